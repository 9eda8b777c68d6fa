package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIconAndValueColumn;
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
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builds the row layouts and update providers for the single-line
 * value-with-icon-and-value-column template, one builder per output type.
 */
public class SingleLineTemplateValueWithIconAndValueColumnTemplateAPI extends N4TemplateAPIBase {

  /**
   * Layout for the multi-column double-line output. It is one row with a fixed-size icon cell and
   * an auto-size text cell, and no value cell, so getPrimaryValue is never shown in this output.
   * The row is built and added once per call. The returned provider only refills the captured
   * cells for each item.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(final N4TemplateRowAPI n4TemplateRowAPI, Object item, Object predefinedStyle, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType styleSet) {
    Context context = n4TemplateRowAPI.getViewContext();
    final SingleLineTemplateValueWithIconAndValueColumn singleLineTemplateValueColumn = (SingleLineTemplateValueWithIconAndValueColumn)item;
    N4TemplateRow n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView n4TemplateCell101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
    // The real icon is not known at layout time. updateTemplate sets it from the item's icon
    // identifier on every call.
    final N4TemplateIconCellView n4TemplateIconCell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
    n4TemplateIconCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    n4TemplateCell101.setContentView(n4TemplateIconCell101);
    n4TemplateRow.addCell(n4TemplateCell101);
    N4TemplateCellView n4TemplateCell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView n4TemplateTextCell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    n4TemplateTextCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    n4TemplateTextCell102.setLineSpacing(2);
    n4TemplateTextCell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    n4TemplateCell102.setContentView(n4TemplateTextCell102);
    n4TemplateRow.addCell(n4TemplateCell102);
    // The row is added only after both cells are in place. It is registered with no content, so
    // everything visible comes from the returned provider.
    n4TemplateRowAPI.addRow(n4TemplateRow);
    // return templateUpdate object
    N4TemplateProvider.TemplateUpdateProvider templateUpdate = new N4TemplateProvider.TemplateUpdateProvider() {
      // This holds the final cell views created above. Every call writes into the same views, so
      // calling it with another item replaces the icon, levels and text of the previous one.
      @Override
      public void updateTemplate(Object item, Object predefinedStyle, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType styleSet) {
        // The cast throws ClassCastException for any item that is not a
        // SingleLineTemplateValueWithIconAndValueColumn. Only the item passed to this call is
        // read, not the one given when the layout was built.
        SingleLineTemplateValueWithIconAndValueColumn singleLineTemplateValueColumn = (SingleLineTemplateValueWithIconAndValueColumn)item;
        n4TemplateIconCell101.setIcon(singleLineTemplateValueColumn.getIconIdentifier());
        // Levels are set on every update rather than once at layout time, so a refilled view takes
        // them from this call. Both alternatives passed to chooseValue are NONE.
        n4TemplateIconCell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        n4TemplateTextCell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        n4TemplateTextCell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // A new portion builder is created per update, so appended text from an earlier item is
        // not carried into this one.
        N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(singleLineTemplateValueColumn);
        templatePortionBuilder.appendValue(singleLineTemplateValueColumn.getPrimaryInfo(), null);
        n4TemplateTextCell102.setContent(templatePortionBuilder.getSpannableText());
        
      }
    };
    return templateUpdate;
  }
  /**
   * Layout for the double-line output without an image. It is the same text cell as the
   * double-line variant, but with no icon cell, so getIconIdentifier is never read here. The
   * single auto-size text cell is the only cell in the row.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI n4TemplateRowAPI, Object item, Object predefinedStyle, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType styleSet) {
    Context context = n4TemplateRowAPI.getViewContext();
    final SingleLineTemplateValueWithIconAndValueColumn singleLineTemplateValueColumn = (SingleLineTemplateValueWithIconAndValueColumn)item;
    N4TemplateRow n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView n4TemplateCell101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView n4TemplateTextCell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    n4TemplateTextCell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    n4TemplateTextCell101.setLineSpacing(2);
    n4TemplateTextCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    n4TemplateCell101.setContentView(n4TemplateTextCell101);
    n4TemplateRow.addCell(n4TemplateCell101);
    // The row holds one cell. The provider below must touch only n4TemplateTextCell101.
    n4TemplateRowAPI.addRow(n4TemplateRow);
    // return templateUpdate object
    N4TemplateProvider.TemplateUpdateProvider templateUpdate = new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object item, Object predefinedStyle, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType styleSet) {
        SingleLineTemplateValueWithIconAndValueColumn singleLineTemplateValueColumn = (SingleLineTemplateValueWithIconAndValueColumn)item;
        // Only the text cell gets levels here, because there is no icon cell to give a state
        // level.
        n4TemplateTextCell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        n4TemplateTextCell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(singleLineTemplateValueColumn);
        templatePortionBuilder.appendValue(singleLineTemplateValueColumn.getPrimaryInfo(), null);
        n4TemplateTextCell101.setContent(templatePortionBuilder.getSpannableText());
        
      }
    };
    return templateUpdate;
  }
  /**
   * Layout for the summary output: icon, text and value cells, added left to right in that order.
   * The label, button and footer builders repeat exactly this layout and update as separate
   * copies, so changing one does not change the others.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputSummaryOUTPUT_SUMMARYVariant1(final N4TemplateRowAPI n4TemplateRowAPI, Object item, Object predefinedStyle, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType styleSet) {
    Context context = n4TemplateRowAPI.getViewContext();
    final SingleLineTemplateValueWithIconAndValueColumn singleLineTemplateValueColumn = (SingleLineTemplateValueWithIconAndValueColumn)item;
    N4TemplateRow n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView n4TemplateCell101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
    final N4TemplateIconCellView n4TemplateIconCell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
    n4TemplateIconCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    n4TemplateCell101.setContentView(n4TemplateIconCell101);
    n4TemplateRow.addCell(n4TemplateCell101);
    N4TemplateCellView n4TemplateCell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView n4TemplateTextCell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    n4TemplateTextCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    n4TemplateTextCell102.setLineSpacing(2);
    n4TemplateTextCell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    n4TemplateCell102.setContentView(n4TemplateTextCell102);
    n4TemplateRow.addCell(n4TemplateCell102);
    // The value cell is sized by its content. It starts at size M, may grow to at most L, and is
    // right-aligned next to the auto-size text cell.
    N4TemplateCellView n4TemplateCell103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView n4TemplateValueCell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    n4TemplateValueCell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    n4TemplateValueCell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    n4TemplateValueCell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    n4TemplateCell103.setContentView(n4TemplateValueCell103);
    n4TemplateRow.addCell(n4TemplateCell103);
    // All three cells must be added before the row is handed over. The provider assumes every
    // captured cell belongs to this row.
    n4TemplateRowAPI.addRow(n4TemplateRow);
    // return templateUpdate object
    N4TemplateProvider.TemplateUpdateProvider templateUpdate = new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object item, Object predefinedStyle, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType styleSet) {
        SingleLineTemplateValueWithIconAndValueColumn singleLineTemplateValueColumn = (SingleLineTemplateValueWithIconAndValueColumn)item;
        // The icon comes from the item on every update. The identifier given at construction is
        // not what is shown.
        n4TemplateIconCell101.setIcon(singleLineTemplateValueColumn.getIconIdentifier());
        n4TemplateIconCell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        n4TemplateTextCell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        n4TemplateTextCell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(singleLineTemplateValueColumn);
        templatePortionBuilder.appendValue(singleLineTemplateValueColumn.getPrimaryInfo(), null);
        n4TemplateTextCell102.setContent(templatePortionBuilder.getSpannableText());
        
        // The value cell gets its own temporal and status levels, set independently of the text
        // cell's.
        n4TemplateValueCell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        n4TemplateValueCell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // A second builder keeps getPrimaryValue out of the text cell's content. Appending both
        // values to one builder would join them into a single spannable.
        N4TemplatePortionBuilder templatePortionBuilder2 = new N4TemplatePortionBuilder(singleLineTemplateValueColumn);
        templatePortionBuilder2.appendValue(singleLineTemplateValueColumn.getPrimaryValue(), null);
        n4TemplateValueCell103.setContent(templatePortionBuilder2.getSpannableText());
        
      }
    };
    return templateUpdate;
  }
  /**
   * Layout for the label output. Its cells, sizes, alignments and update are identical to the
   * summary output: icon, primary info text, then a right-aligned primary value capped at size L.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputLabelOUTPUT_LABELVariant1(final N4TemplateRowAPI n4TemplateRowAPI, Object item, Object predefinedStyle, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType styleSet) {
    Context context = n4TemplateRowAPI.getViewContext();
    final SingleLineTemplateValueWithIconAndValueColumn singleLineTemplateValueColumn = (SingleLineTemplateValueWithIconAndValueColumn)item;
    N4TemplateRow n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView n4TemplateCell101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
    final N4TemplateIconCellView n4TemplateIconCell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
    n4TemplateIconCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    n4TemplateCell101.setContentView(n4TemplateIconCell101);
    n4TemplateRow.addCell(n4TemplateCell101);
    N4TemplateCellView n4TemplateCell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView n4TemplateTextCell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    n4TemplateTextCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    n4TemplateTextCell102.setLineSpacing(2);
    n4TemplateTextCell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    n4TemplateCell102.setContentView(n4TemplateTextCell102);
    n4TemplateRow.addCell(n4TemplateCell102);
    N4TemplateCellView n4TemplateCell103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView n4TemplateValueCell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    n4TemplateValueCell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    n4TemplateValueCell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    n4TemplateValueCell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    n4TemplateCell103.setContentView(n4TemplateValueCell103);
    n4TemplateRow.addCell(n4TemplateCell103);
    n4TemplateRowAPI.addRow(n4TemplateRow);
    // return templateUpdate object
    N4TemplateProvider.TemplateUpdateProvider templateUpdate = new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object item, Object predefinedStyle, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType styleSet) {
        SingleLineTemplateValueWithIconAndValueColumn singleLineTemplateValueColumn = (SingleLineTemplateValueWithIconAndValueColumn)item;
        // The same captured cells are refilled per item, so icon, levels and both texts are all
        // set on each call.
        n4TemplateIconCell101.setIcon(singleLineTemplateValueColumn.getIconIdentifier());
        n4TemplateIconCell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        n4TemplateTextCell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        n4TemplateTextCell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(singleLineTemplateValueColumn);
        templatePortionBuilder.appendValue(singleLineTemplateValueColumn.getPrimaryInfo(), null);
        n4TemplateTextCell102.setContent(templatePortionBuilder.getSpannableText());
        
        n4TemplateValueCell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        n4TemplateValueCell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // This is a separate builder so the value cell shows only getPrimaryValue, not the primary
        // info.
        N4TemplatePortionBuilder templatePortionBuilder2 = new N4TemplatePortionBuilder(singleLineTemplateValueColumn);
        templatePortionBuilder2.appendValue(singleLineTemplateValueColumn.getPrimaryValue(), null);
        n4TemplateValueCell103.setContent(templatePortionBuilder2.getSpannableText());
        
      }
    };
    return templateUpdate;
  }
  /**
   * Layout for the button output. It builds the same three-cell row as the summary and label
   * outputs. Nothing in this method adds click handling; it only lays out and fills the cells.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputButtonOUTPUT_BUTTONVariant1(final N4TemplateRowAPI n4TemplateRowAPI, Object item, Object predefinedStyle, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType styleSet) {
    Context context = n4TemplateRowAPI.getViewContext();
    final SingleLineTemplateValueWithIconAndValueColumn singleLineTemplateValueColumn = (SingleLineTemplateValueWithIconAndValueColumn)item;
    N4TemplateRow n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView n4TemplateCell101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
    final N4TemplateIconCellView n4TemplateIconCell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
    n4TemplateIconCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    n4TemplateCell101.setContentView(n4TemplateIconCell101);
    n4TemplateRow.addCell(n4TemplateCell101);
    N4TemplateCellView n4TemplateCell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView n4TemplateTextCell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    n4TemplateTextCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    n4TemplateTextCell102.setLineSpacing(2);
    n4TemplateTextCell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    n4TemplateCell102.setContentView(n4TemplateTextCell102);
    n4TemplateRow.addCell(n4TemplateCell102);
    N4TemplateCellView n4TemplateCell103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView n4TemplateValueCell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    n4TemplateValueCell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    n4TemplateValueCell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    n4TemplateValueCell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    n4TemplateCell103.setContentView(n4TemplateValueCell103);
    n4TemplateRow.addCell(n4TemplateCell103);
    n4TemplateRowAPI.addRow(n4TemplateRow);
    // return templateUpdate object
    N4TemplateProvider.TemplateUpdateProvider templateUpdate = new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object item, Object predefinedStyle, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType styleSet) {
        SingleLineTemplateValueWithIconAndValueColumn singleLineTemplateValueColumn = (SingleLineTemplateValueWithIconAndValueColumn)item;
        // The icon and all levels are written on every call. A view reused for another item
        // therefore never shows the previous item's state.
        n4TemplateIconCell101.setIcon(singleLineTemplateValueColumn.getIconIdentifier());
        n4TemplateIconCell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        n4TemplateTextCell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        n4TemplateTextCell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(singleLineTemplateValueColumn);
        templatePortionBuilder.appendValue(singleLineTemplateValueColumn.getPrimaryInfo(), null);
        n4TemplateTextCell102.setContent(templatePortionBuilder.getSpannableText());
        
        n4TemplateValueCell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        n4TemplateValueCell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // The value cell uses its own builder, so its content stays limited to getPrimaryValue.
        N4TemplatePortionBuilder templatePortionBuilder2 = new N4TemplatePortionBuilder(singleLineTemplateValueColumn);
        templatePortionBuilder2.appendValue(singleLineTemplateValueColumn.getPrimaryValue(), null);
        n4TemplateValueCell103.setContent(templatePortionBuilder2.getSpannableText());
        
      }
    };
    return templateUpdate;
  }
  /**
   * Layout for the footer output. This is the same icon, text and value row as the summary, label
   * and button outputs, with the row added to n4TemplateRowAPI before the provider is returned.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputFooterOUTPUT_FOOTERVariant1(final N4TemplateRowAPI n4TemplateRowAPI, Object item, Object predefinedStyle, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType styleSet) {
    Context context = n4TemplateRowAPI.getViewContext();
    final SingleLineTemplateValueWithIconAndValueColumn singleLineTemplateValueColumn = (SingleLineTemplateValueWithIconAndValueColumn)item;
    N4TemplateRow n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView n4TemplateCell101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
    final N4TemplateIconCellView n4TemplateIconCell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
    n4TemplateIconCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    n4TemplateCell101.setContentView(n4TemplateIconCell101);
    n4TemplateRow.addCell(n4TemplateCell101);
    N4TemplateCellView n4TemplateCell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView n4TemplateTextCell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    n4TemplateTextCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    n4TemplateTextCell102.setLineSpacing(2);
    n4TemplateTextCell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    n4TemplateCell102.setContentView(n4TemplateTextCell102);
    n4TemplateRow.addCell(n4TemplateCell102);
    N4TemplateCellView n4TemplateCell103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView n4TemplateValueCell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    n4TemplateValueCell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    n4TemplateValueCell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    n4TemplateValueCell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    n4TemplateCell103.setContentView(n4TemplateValueCell103);
    n4TemplateRow.addCell(n4TemplateCell103);
    // Registers the row once per call to this method. Later updates go only through the returned
    // provider and add no further rows.
    n4TemplateRowAPI.addRow(n4TemplateRow);
    // return templateUpdate object
    N4TemplateProvider.TemplateUpdateProvider templateUpdate = new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object item, Object predefinedStyle, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType styleSet) {
        SingleLineTemplateValueWithIconAndValueColumn singleLineTemplateValueColumn = (SingleLineTemplateValueWithIconAndValueColumn)item;
        // The icon is refreshed from the item each time, because the icon cell is shared across
        // all updates from this provider.
        n4TemplateIconCell101.setIcon(singleLineTemplateValueColumn.getIconIdentifier());
        n4TemplateIconCell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        n4TemplateTextCell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        n4TemplateTextCell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(singleLineTemplateValueColumn);
        templatePortionBuilder.appendValue(singleLineTemplateValueColumn.getPrimaryInfo(), null);
        n4TemplateTextCell102.setContent(templatePortionBuilder.getSpannableText());
        
        n4TemplateValueCell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        n4TemplateValueCell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // A separate builder keeps the primary value apart from the primary info shown in the text
        // cell.
        N4TemplatePortionBuilder templatePortionBuilder2 = new N4TemplatePortionBuilder(singleLineTemplateValueColumn);
        templatePortionBuilder2.appendValue(singleLineTemplateValueColumn.getPrimaryValue(), null);
        n4TemplateValueCell103.setContent(templatePortionBuilder2.getSpannableText());
        
      }
    };
    return templateUpdate;
  }
}
