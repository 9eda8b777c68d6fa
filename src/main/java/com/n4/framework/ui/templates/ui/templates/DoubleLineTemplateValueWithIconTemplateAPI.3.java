package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellIconAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateIconCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builds the cells for each edit variant of DoubleLineTemplateValueWithIcon and returns an updater
 * that fills them from a view model. The NoImage variants leave out the fixed-size icon cell. The
 * double-line variants add a second row for the secondary info. Each multi-column variant builds
 * the same layout as its plain counterpart.
 */
public class DoubleLineTemplateValueWithIconTemplateAPI extends N4TemplateAPIBase {
    
    /**
     * Builds one row: a fixed-size icon cell, then an auto-sized primary text cell. The view model
     * must be a DoubleLineTemplateValueWithIcon or the cast fails. Spec, box type and style set
     * are not read while building.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditSingleLineEDIT_SINGLE_LINEVariant1(N4TemplateRowAPI api, Object viewModel, Object spec, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
    final Context viewContext = api.getViewContext();
    final DoubleLineTemplateValueWithIcon valueWithIcon = (DoubleLineTemplateValueWithIcon)viewModel;
    /* create row */
    N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    /* create cells */
    N4TemplateCellView cell100 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
    // The icon actually shown comes from getIconIdentifier, set on every update.
    final N4TemplateIconCellView cell101 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
    // The icon is centered vertically while the text cells align on the text baseline.
    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cell100.setContentView(cell101);
    /* add cells to row */
    row.addCell(cell100);
    /* create cells */
    N4TemplateCellView cell102 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Auto size lets the text take the width left over beside the fixed-size icon cell.
    final N4TemplateTextCellView cell103 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell103.setLineSpacing(2);
    cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell102.setContentView(cell103);
    /* add cells to row */
    row.addCell(cell102);
    /* add row */
    api.addRow(row);
    // The updater keeps the cells built above and refills only their content. The layout is built
    // once, and the content follows each view model passed to updateTemplate.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override public void updateTemplate(Object viewModel, Object spec, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
// The view model given to this call is cast, not the one captured when building. Any other type
// throws ClassCastException here, and a null one fails at its first getter.
final DoubleLineTemplateValueWithIcon valueWithIcon = (DoubleLineTemplateValueWithIcon)viewModel;
cell101.setIcon(valueWithIcon.getIconIdentifier());
// Both choices passed are NONE, so the view model contributes no state status level to the icon.
cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
// Both choices are NONE; neither temporal value nor status level comes from the view model for
// this cell.
cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
// A fresh builder on each update keeps text appended for an earlier view model out of the new
// content.
N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(valueWithIcon);
builder.appendValue(valueWithIcon.getPrimaryInfo(), null);
cell103.setContent(builder.getSpannableText());
      }
    };
  }

    /**
     * Same single row as the icon variant, minus the icon cell. The primary text cell takes the
     * first column.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object viewModel, Object spec, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
    final Context viewContext = api.getViewContext();
    final DoubleLineTemplateValueWithIcon valueWithIcon = (DoubleLineTemplateValueWithIcon)viewModel;
    /* create row */
    N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    /* create cells */
    N4TemplateCellView cell100 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell101.setLineSpacing(2);
    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell100.setContentView(cell101);
    /* add cells to row */
    row.addCell(cell100);
    /* add row */
    api.addRow(row);
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override public void updateTemplate(Object viewModel, Object spec, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
final DoubleLineTemplateValueWithIcon valueWithIcon = (DoubleLineTemplateValueWithIcon)viewModel;
// Only text is set here; this variant has no icon cell to update.
cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(valueWithIcon);
builder.appendValue(valueWithIcon.getPrimaryInfo(), null);
cell101.setContent(builder.getSpannableText());
      }
    };
  }

    /**
     * Builds two rows. An icon spans both rows, the primary text fills the first row, and the
     * secondary text fills the second. The second row needs a null first cell to leave room for
     * the spanning icon.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(N4TemplateRowAPI api, Object viewModel, Object spec, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
    final Context viewContext = api.getViewContext();
    final DoubleLineTemplateValueWithIcon valueWithIcon = (DoubleLineTemplateValueWithIcon)viewModel;
    /* create row */
    N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    /* create cells */
    N4TemplateCellView cell100 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
    // The icon cell is fixed-size, so only the text cell next to it grows or shrinks with the row.
    final N4TemplateIconCellView cell101 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cell100.setContentView(cell101);
    // A row span of 2 lets the icon stand beside both text lines. It pairs with the null first
    // cell added to the second row below; change both together or neither.
    cell100.setRowSpan(2);
    /* add cells to row */
    row.addCell(cell100);
    /* create cells */
    N4TemplateCellView cell102 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell103 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell103.setLineSpacing(2);
    cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell102.setContentView(cell103);
    /* add cells to row */
    row.addCell(cell102);
    /* add row */
    api.addRow(row);
    /* create row */
    row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    /* create cells */
    N4TemplateCellView cell200 = null;
    // This first slot stays null because the icon cell on the row above spans two rows and already
    // covers this column. The secondary text cell that follows therefore sits under the primary
    // text. Dropping the null slot or the row span shifts the columns out of line.
    row.addCell(cell200);
    /* create cells */
    N4TemplateCellView cell201 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // The secondary formatting sets the second line apart from the primary one above it.
    final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell202.setLineSpacing(2);
    cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell201.setContentView(cell202);
    /* add cells to row */
    row.addCell(cell201);
    /* add row */
    api.addRow(row);
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override public void updateTemplate(Object viewModel, Object spec, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
final DoubleLineTemplateValueWithIcon valueWithIcon = (DoubleLineTemplateValueWithIcon)viewModel;
cell101.setIcon(valueWithIcon.getIconIdentifier());
cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(valueWithIcon);
builder.appendValue(valueWithIcon.getPrimaryInfo(), null);
cell103.setContent(builder.getSpannableText());
// The second-line cell gets the same NONE temporal value and status level as the first.
cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(valueWithIcon);
// The second line shows getSecondaryInfo; the first shows getPrimaryInfo.
builder1.appendValue(valueWithIcon.getSecondaryInfo(), null);
cell202.setContent(builder1.getSpannableText());
      }
    };
  }

    /**
     * Builds two text rows with no icon. No cell spans rows, so the second row needs no empty
     * first slot.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object viewModel, Object spec, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
    final Context viewContext = api.getViewContext();
    final DoubleLineTemplateValueWithIcon valueWithIcon = (DoubleLineTemplateValueWithIcon)viewModel;
    /* create row */
    N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    /* create cells */
    N4TemplateCellView cell100 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell101.setLineSpacing(2);
    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell100.setContentView(cell101);
    /* add cells to row */
    row.addCell(cell100);
    /* add row */
    api.addRow(row);
    /* create row */
    row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    /* create cells */
    N4TemplateCellView cell200 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // The secondary formatting marks the second line, as in the double-line variant with icon.
    final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell201.setLineSpacing(2);
    cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell200.setContentView(cell201);
    /* add cells to row */
    row.addCell(cell200);
    /* add row */
    api.addRow(row);
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override public void updateTemplate(Object viewModel, Object spec, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
final DoubleLineTemplateValueWithIcon valueWithIcon = (DoubleLineTemplateValueWithIcon)viewModel;
cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(valueWithIcon);
builder.appendValue(valueWithIcon.getPrimaryInfo(), null);
cell101.setContent(builder.getSpannableText());
cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(valueWithIcon);
builder1.appendValue(valueWithIcon.getSecondaryInfo(), null);
cell201.setContent(builder1.getSpannableText());
      }
    };
  }

    /**
     * The layout matches the single-line variant with icon cell for cell. An edit to one leaves
     * the two different unless it is repeated in the other.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(N4TemplateRowAPI api, Object viewModel, Object spec, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
    final Context viewContext = api.getViewContext();
    final DoubleLineTemplateValueWithIcon valueWithIcon = (DoubleLineTemplateValueWithIcon)viewModel;
    /* create row */
    N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    /* create cells */
    N4TemplateCellView cell100 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
    final N4TemplateIconCellView cell101 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cell100.setContentView(cell101);
    /* add cells to row */
    row.addCell(cell100);
    /* create cells */
    N4TemplateCellView cell102 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell103 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell103.setLineSpacing(2);
    cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell102.setContentView(cell103);
    /* add cells to row */
    row.addCell(cell102);
    /* add row */
    api.addRow(row);
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override public void updateTemplate(Object viewModel, Object spec, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
final DoubleLineTemplateValueWithIcon valueWithIcon = (DoubleLineTemplateValueWithIcon)viewModel;
cell101.setIcon(valueWithIcon.getIconIdentifier());
cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(valueWithIcon);
builder.appendValue(valueWithIcon.getPrimaryInfo(), null);
cell103.setContent(builder.getSpannableText());
      }
    };
  }

    /**
     * The layout matches the single-line variant without icon. Keep both alike when editing
     * either.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object viewModel, Object spec, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
    final Context viewContext = api.getViewContext();
    final DoubleLineTemplateValueWithIcon valueWithIcon = (DoubleLineTemplateValueWithIcon)viewModel;
    /* create row */
    N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    /* create cells */
    N4TemplateCellView cell100 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell101.setLineSpacing(2);
    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell100.setContentView(cell101);
    /* add cells to row */
    row.addCell(cell100);
    /* add row */
    api.addRow(row);
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override public void updateTemplate(Object viewModel, Object spec, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
final DoubleLineTemplateValueWithIcon valueWithIcon = (DoubleLineTemplateValueWithIcon)viewModel;
cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(valueWithIcon);
builder.appendValue(valueWithIcon.getPrimaryInfo(), null);
cell101.setContent(builder.getSpannableText());
      }
    };
  }

    /**
     * The layout matches the double-line variant with icon, including the row span and the null
     * slot on the second row.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(N4TemplateRowAPI api, Object viewModel, Object spec, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
    final Context viewContext = api.getViewContext();
    final DoubleLineTemplateValueWithIcon valueWithIcon = (DoubleLineTemplateValueWithIcon)viewModel;
    /* create row */
    N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    /* create cells */
    N4TemplateCellView cell100 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
    final N4TemplateIconCellView cell101 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cell100.setContentView(cell101);
    // This pairs with the null first cell of the second row, exactly as in the plain double-line
    // variant.
    cell100.setRowSpan(2);
    /* add cells to row */
    row.addCell(cell100);
    /* create cells */
    N4TemplateCellView cell102 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell103 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell103.setLineSpacing(2);
    cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell102.setContentView(cell103);
    /* add cells to row */
    row.addCell(cell102);
    /* add row */
    api.addRow(row);
    /* create row */
    row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    /* create cells */
    N4TemplateCellView cell200 = null;
    // The slot is null because the icon cell above spans both rows. It keeps the secondary text
    // under the primary text, matching the plain double-line variant.
    row.addCell(cell200);
    /* create cells */
    N4TemplateCellView cell201 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell202.setLineSpacing(2);
    cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell201.setContentView(cell202);
    /* add cells to row */
    row.addCell(cell201);
    /* add row */
    api.addRow(row);
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override public void updateTemplate(Object viewModel, Object spec, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
final DoubleLineTemplateValueWithIcon valueWithIcon = (DoubleLineTemplateValueWithIcon)viewModel;
cell101.setIcon(valueWithIcon.getIconIdentifier());
cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(valueWithIcon);
builder.appendValue(valueWithIcon.getPrimaryInfo(), null);
cell103.setContent(builder.getSpannableText());
cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(valueWithIcon);
builder1.appendValue(valueWithIcon.getSecondaryInfo(), null);
cell202.setContent(builder1.getSpannableText());
      }
    };
  }

}
