package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn;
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
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builds a two-row, three-column layout for DoubleLineTemplateValueWithIconAndValueColumn models
 * in three variants: output label, output button and output footer. The three builders are
 * identical except that the button variant uses row spacing S where the other two use M, so a
 * layout change has to be repeated in all three.
 */
public class DoubleLineTemplateValueWithIconAndValueColumnTemplateAPI extends N4TemplateAPIBase {

  // OUTPUT_LABEL
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputLabelOUTPUT_LABELVariant1(
      N4TemplateRowAPI rowAPI,
      Object model,
      Object viewModelSettings,
      N4TemplateBoxType boxType,
      N4BasicTemplateStyleSetType styleConfiguration) {

    // Builds the label variant once and returns a provider that fills the cells later. Row 1 holds
    // icon, primary info and primary value; row 2 holds an empty slot, secondary info and
    // secondary value. The viewModelSettings, boxType and styleConfiguration parameters are not
    // read here.
    Context context = rowAPI.getViewContext();
    // This cast throws ClassCastException for a model of another type before any row is added to
    // rowAPI. The typed model is not used later in this method; content comes from the model
    // handed to updateTemplate.
    DoubleLineTemplateValueWithIconAndValueColumn typedModel = (DoubleLineTemplateValueWithIconAndValueColumn) model;

// Row configuration for Row1
    final N4TemplateRow row1cells = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

// Configuration of Row1Cell1 of Row1
    N4TemplateCellView row1cell1;

    // The icon column is FIX_SIZE, the info column AUTO_SIZE and the value column CONTENT_SIZE, so
    // the value keeps its content width and the info text takes what space is left.
    row1cell1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.FIX_SIZE);

// Configuration of IconCell for Row1 and Cell1
    final N4TemplateIconCellView iconCell;
    iconCell = new N4TemplateIconCellView(context,N4TemplateCellIconAPI.CellSize.S, "null");
    iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
// Add cell to row
    row1cell1.setContentView(iconCell);
    // The icon spans both rows and is centred vertically, so it sits beside both text lines
    // instead of only the first one.
    row1cell1.setRowSpan(2);
    row1cells.addCell(row1cell1);

// Configuration of Row1Cell2 of Row1
    N4TemplateCellView row1cell2;

    row1cell2 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);

// Configuration of PrimaryInfoCell for Row1 and Cell2
    final N4TemplateTextCellView primaryInfoCell;
    primaryInfoCell = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    primaryInfoCell.setLineSpacing(2);
    // Info and value cells in the same row all use TEXT_BASELINE, so the left text and right value
    // line up on one baseline even though the two columns size differently.
    primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
// Add cell to row
    row1cell2.setContentView(primaryInfoCell);
    row1cells.addCell(row1cell2);

// Configuration of Row1Cell3 of Row1
    N4TemplateCellView row1cell3;

    row1cell3 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);

// Configuration of PrimaryValueCell for Row1 and Cell3
    final N4TemplateValueCellView primaryValueCell;
    primaryValueCell = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    // The value starts at size M and may grow no further than L; a longer value cannot push the
    // info column out entirely.
    primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
// Add cell to row
    row1cell3.setContentView(primaryValueCell);
    row1cells.addCell(row1cell3);

// Add row to API
    rowAPI.addRow(row1cells);

// Row configuration for Row2
    final N4TemplateRow row2cells = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

// Configuration of Row2Cell1 of Row2
    row2cells.addCell(null);

// Configuration of Row2Cell2 of Row2
    N4TemplateCellView row2cell2;

    // The null added just above fills the first slot of row 2, the slot the icon's row span of 2
    // covers. Without it the secondary cells would move one position left and no longer sit under
    // the primary cells.
    row2cell2 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);

// Configuration of SecondaryInfoCell for Row2 and Cell2
    final N4TemplateTextCellView secondaryInfoCell;
    secondaryInfoCell = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    secondaryInfoCell.setLineSpacing(2);
    secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
// Add cell to row
    row2cell2.setContentView(secondaryInfoCell);
    row2cells.addCell(row2cell2);

// Configuration of Row2Cell3 of Row2
    N4TemplateCellView row2cell3;

    row2cell3 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);

// Configuration of SecondaryValueCell for Row2 and Cell3
    final N4TemplateValueCellView secondaryValueCell;
    secondaryValueCell = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
// Add cell to row
    row2cell3.setContentView(secondaryValueCell);
    row2cells.addCell(row2cell3);

// Add row to API
    rowAPI.addRow(row2cells);


    // The cells are declared final so that this anonymous provider can capture them. Each call to
    // updateTemplate rewrites all five cells from the model passed to that call, so the same views
    // can be refilled for a different model without rebuilding the rows.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object model, Object viewModelSettings, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleConfiguration) {
        // A model of any other type fails here with ClassCastException before any cell is changed.
        DoubleLineTemplateValueWithIconAndValueColumn typedModel = (DoubleLineTemplateValueWithIconAndValueColumn) model;
      iconCell.setIcon(typedModel.getIconIdentifier());
      // Both candidates given to chooseValue are NONE, so this template takes no status level or
      // temporal value from the model. Every update resets these fields to NONE rather than
      // leaving whatever an earlier update set.
      iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
      primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      // A new portion builder is made for each cell on every update rather than shared across
      // cells or calls. Each appendValue passes null as its second argument.
      N4TemplatePortionBuilder primaryInfoPortionBuilder = new N4TemplatePortionBuilder(typedModel);
      primaryInfoPortionBuilder.appendValue(typedModel.getPrimaryInfo(),null);
      // The spannable text replaces the cell's content as a whole; the four text cells are filled
      // in the order primary info, primary value, secondary info, secondary value.
      primaryInfoCell.setContent(primaryInfoPortionBuilder.getSpannableText());
      primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,  TemporalValue.NONE, TemporalValue.NONE));
      primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,  StatusLevel.NONE, StatusLevel.NONE));
      N4TemplatePortionBuilder primaryValuePortionBuilder = new N4TemplatePortionBuilder(typedModel);
      primaryValuePortionBuilder.appendValue(typedModel.getPrimaryValue(),null);
      primaryValueCell.setContent(primaryValuePortionBuilder.getSpannableText());
      secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
      secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      N4TemplatePortionBuilder secondaryInfoPortionBuilder = new N4TemplatePortionBuilder(typedModel);
      secondaryInfoPortionBuilder.appendValue(typedModel.getSecondaryInfo(),null);
      secondaryInfoCell.setContent(secondaryInfoPortionBuilder.getSpannableText());
      secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,  TemporalValue.NONE, TemporalValue.NONE));
      secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,  StatusLevel.NONE, StatusLevel.NONE));
      N4TemplatePortionBuilder secondaryValuePortionBuilder = new N4TemplatePortionBuilder(typedModel);
      secondaryValuePortionBuilder.appendValue(typedModel.getSecondaryValue(),null);
      secondaryValueCell.setContent(secondaryValuePortionBuilder.getSpannableText());
      }
    };
  }

  // OUTPUT_BUTTON
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputButtonOUTPUT_BUTTONVariant1(
      N4TemplateRowAPI rowAPI,
      Object model,
      Object viewModelSettings,
      N4TemplateBoxType boxType,
      N4BasicTemplateStyleSetType styleConfiguration) {

    // Button variant: same cells, sizes, alignments and update steps as the label variant, with
    // row spacing S on both rows instead of M.
    Context context = rowAPI.getViewContext();
    DoubleLineTemplateValueWithIconAndValueColumn typedModel = (DoubleLineTemplateValueWithIconAndValueColumn) model;

// Row configuration for Row1
    final N4TemplateRow row1cells = new N4TemplateRow(N4TemplateRow.RowSpacing.S);

// Configuration of Row1Cell1 of Row1
    N4TemplateCellView row1cell1;

    row1cell1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.FIX_SIZE);

// Configuration of IconCell for Row1 and Cell1
    final N4TemplateIconCellView iconCell;
    iconCell = new N4TemplateIconCellView(context,N4TemplateCellIconAPI.CellSize.S, "null");
    iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
// Add cell to row
    row1cell1.setContentView(iconCell);
    row1cell1.setRowSpan(2);
    row1cells.addCell(row1cell1);

// Configuration of Row1Cell2 of Row1
    N4TemplateCellView row1cell2;

    row1cell2 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);

// Configuration of PrimaryInfoCell for Row1 and Cell2
    final N4TemplateTextCellView primaryInfoCell;
    primaryInfoCell = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    primaryInfoCell.setLineSpacing(2);
    primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
// Add cell to row
    row1cell2.setContentView(primaryInfoCell);
    row1cells.addCell(row1cell2);

// Configuration of Row1Cell3 of Row1
    N4TemplateCellView row1cell3;

    row1cell3 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);

// Configuration of PrimaryValueCell for Row1 and Cell3
    final N4TemplateValueCellView primaryValueCell;
    primaryValueCell = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
// Add cell to row
    row1cell3.setContentView(primaryValueCell);
    row1cells.addCell(row1cell3);

// Add row to API
    rowAPI.addRow(row1cells);

// Row configuration for Row2
    final N4TemplateRow row2cells = new N4TemplateRow(N4TemplateRow.RowSpacing.S);

// Configuration of Row2Cell1 of Row2
    row2cells.addCell(null);

// Configuration of Row2Cell2 of Row2
    N4TemplateCellView row2cell2;

    // As in the label variant, the null added just above leaves room under the row-spanning icon
    // so the secondary cells stay in the second and third columns.
    row2cell2 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);

// Configuration of SecondaryInfoCell for Row2 and Cell2
    final N4TemplateTextCellView secondaryInfoCell;
    secondaryInfoCell = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    secondaryInfoCell.setLineSpacing(2);
    secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
// Add cell to row
    row2cell2.setContentView(secondaryInfoCell);
    row2cells.addCell(row2cell2);

// Configuration of Row2Cell3 of Row2
    N4TemplateCellView row2cell3;

    row2cell3 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);

// Configuration of SecondaryValueCell for Row2 and Cell3
    final N4TemplateValueCellView secondaryValueCell;
    secondaryValueCell = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
// Add cell to row
    row2cell3.setContentView(secondaryValueCell);
    row2cells.addCell(row2cell3);

// Add row to API
    rowAPI.addRow(row2cells);


    // Returned provider for the button variant; it refills the captured cells on each update in
    // the same way as the label variant.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object model, Object viewModelSettings, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleConfiguration) {
        DoubleLineTemplateValueWithIconAndValueColumn typedModel = (DoubleLineTemplateValueWithIconAndValueColumn) model;
      iconCell.setIcon(typedModel.getIconIdentifier());
      iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
      primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      N4TemplatePortionBuilder primaryInfoPortionBuilder = new N4TemplatePortionBuilder(typedModel);
      primaryInfoPortionBuilder.appendValue(typedModel.getPrimaryInfo(),null);
      primaryInfoCell.setContent(primaryInfoPortionBuilder.getSpannableText());
      primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,  TemporalValue.NONE, TemporalValue.NONE));
      primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,  StatusLevel.NONE, StatusLevel.NONE));
      N4TemplatePortionBuilder primaryValuePortionBuilder = new N4TemplatePortionBuilder(typedModel);
      primaryValuePortionBuilder.appendValue(typedModel.getPrimaryValue(),null);
      primaryValueCell.setContent(primaryValuePortionBuilder.getSpannableText());
      secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
      secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      N4TemplatePortionBuilder secondaryInfoPortionBuilder = new N4TemplatePortionBuilder(typedModel);
      secondaryInfoPortionBuilder.appendValue(typedModel.getSecondaryInfo(),null);
      secondaryInfoCell.setContent(secondaryInfoPortionBuilder.getSpannableText());
      secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,  TemporalValue.NONE, TemporalValue.NONE));
      secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,  StatusLevel.NONE, StatusLevel.NONE));
      N4TemplatePortionBuilder secondaryValuePortionBuilder = new N4TemplatePortionBuilder(typedModel);
      secondaryValuePortionBuilder.appendValue(typedModel.getSecondaryValue(),null);
      secondaryValueCell.setContent(secondaryValuePortionBuilder.getSpannableText());
      }
    };
  }

  // OUTPUT_FOOTER
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputFooterOUTPUT_FOOTERVariant1(
      N4TemplateRowAPI rowAPI,
      Object model,
      Object viewModelSettings,
      N4TemplateBoxType boxType,
      N4BasicTemplateStyleSetType styleConfiguration) {

    // Footer variant: identical to the label variant, including row spacing M, icon row span of 2
    // and the null first slot in row 2.
    Context context = rowAPI.getViewContext();
    DoubleLineTemplateValueWithIconAndValueColumn typedModel = (DoubleLineTemplateValueWithIconAndValueColumn) model;

// Row configuration for Row1
    final N4TemplateRow row1cells = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

// Configuration of Row1Cell1 of Row1
    N4TemplateCellView row1cell1;

    row1cell1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.FIX_SIZE);

// Configuration of IconCell for Row1 and Cell1
    final N4TemplateIconCellView iconCell;
    iconCell = new N4TemplateIconCellView(context,N4TemplateCellIconAPI.CellSize.S, "null");
    iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
// Add cell to row
    row1cell1.setContentView(iconCell);
    row1cell1.setRowSpan(2);
    row1cells.addCell(row1cell1);

// Configuration of Row1Cell2 of Row1
    N4TemplateCellView row1cell2;

    row1cell2 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);

// Configuration of PrimaryInfoCell for Row1 and Cell2
    final N4TemplateTextCellView primaryInfoCell;
    primaryInfoCell = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    primaryInfoCell.setLineSpacing(2);
    primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
// Add cell to row
    row1cell2.setContentView(primaryInfoCell);
    row1cells.addCell(row1cell2);

// Configuration of Row1Cell3 of Row1
    N4TemplateCellView row1cell3;

    row1cell3 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);

// Configuration of PrimaryValueCell for Row1 and Cell3
    final N4TemplateValueCellView primaryValueCell;
    primaryValueCell = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
// Add cell to row
    row1cell3.setContentView(primaryValueCell);
    row1cells.addCell(row1cell3);

// Add row to API
    rowAPI.addRow(row1cells);

// Row configuration for Row2
    final N4TemplateRow row2cells = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

// Configuration of Row2Cell1 of Row2
    row2cells.addCell(null);

// Configuration of Row2Cell2 of Row2
    N4TemplateCellView row2cell2;

    // The null added just above keeps the secondary cells aligned under the primary cells, beside
    // the icon that spans both rows.
    row2cell2 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);

// Configuration of SecondaryInfoCell for Row2 and Cell2
    final N4TemplateTextCellView secondaryInfoCell;
    secondaryInfoCell = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    secondaryInfoCell.setLineSpacing(2);
    secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
// Add cell to row
    row2cell2.setContentView(secondaryInfoCell);
    row2cells.addCell(row2cell2);

// Configuration of Row2Cell3 of Row2
    N4TemplateCellView row2cell3;

    row2cell3 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);

// Configuration of SecondaryValueCell for Row2 and Cell3
    final N4TemplateValueCellView secondaryValueCell;
    secondaryValueCell = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
// Add cell to row
    row2cell3.setContentView(secondaryValueCell);
    row2cells.addCell(row2cell3);

// Add row to API
    rowAPI.addRow(row2cells);


    // Returned provider for the footer variant; every call resets status and temporal values to
    // NONE and rebuilds all four texts from the passed model.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object model, Object viewModelSettings, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleConfiguration) {
        DoubleLineTemplateValueWithIconAndValueColumn typedModel = (DoubleLineTemplateValueWithIconAndValueColumn) model;
      iconCell.setIcon(typedModel.getIconIdentifier());
      iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
      primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      N4TemplatePortionBuilder primaryInfoPortionBuilder = new N4TemplatePortionBuilder(typedModel);
      primaryInfoPortionBuilder.appendValue(typedModel.getPrimaryInfo(),null);
      primaryInfoCell.setContent(primaryInfoPortionBuilder.getSpannableText());
      primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,  TemporalValue.NONE, TemporalValue.NONE));
      primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,  StatusLevel.NONE, StatusLevel.NONE));
      N4TemplatePortionBuilder primaryValuePortionBuilder = new N4TemplatePortionBuilder(typedModel);
      primaryValuePortionBuilder.appendValue(typedModel.getPrimaryValue(),null);
      primaryValueCell.setContent(primaryValuePortionBuilder.getSpannableText());
      secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
      secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      N4TemplatePortionBuilder secondaryInfoPortionBuilder = new N4TemplatePortionBuilder(typedModel);
      secondaryInfoPortionBuilder.appendValue(typedModel.getSecondaryInfo(),null);
      secondaryInfoCell.setContent(secondaryInfoPortionBuilder.getSpannableText());
      secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,  TemporalValue.NONE, TemporalValue.NONE));
      secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,  StatusLevel.NONE, StatusLevel.NONE));
      N4TemplatePortionBuilder secondaryValuePortionBuilder = new N4TemplatePortionBuilder(typedModel);
      secondaryValuePortionBuilder.appendValue(typedModel.getSecondaryValue(),null);
      secondaryValueCell.setContent(secondaryValuePortionBuilder.getSpannableText());
      }
    };
  }

}
