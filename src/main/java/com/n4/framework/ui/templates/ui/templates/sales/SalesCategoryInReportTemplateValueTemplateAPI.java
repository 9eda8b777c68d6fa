/*
 * Builds the placard-list layout for a sales category report value and fills it from the model.
 * getTemplateIDFor checks the display mode and hint, then evaluates a JSON transformation over the
 * item's taxInfo to choose between a single-tax and a multiple-tax layout. It returns a lambda
 * that, when invoked with a row API, creates the rows and cells once and adds them through
 * api.addRow. That builder returns an updater that holds the created cells and writes the model's
 * name, total amount and taxInfo entries into them on each updateTemplate call. The layout and the
 * updater are always created together, so a cell added to one must also be filled in the other.
 */
package com.n4.framework.ui.templates.ui.templates.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.SalesCategoryInReportTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.HashMap;
import java.util.Map;

public class SalesCategoryInReportTemplateValueTemplateAPI extends N4TemplateAPIBase {

  /**
   * Returns null unless the mode is PLACARD_LIST and the hint is null or the exact qualified name.
   * It also returns null when the transformation yields a string other than the two variant names.
   */
  @Override
  public N4TemplateAPIFillTemplateView getTemplateIDFor(Object obj, int position, String displayMode, int layoutWidth, String hint) {
    // The hint is compared with equals on a literal, so a hint differing only in case or spacing
    // falls through to the final return null.
    if ("PLACARD_LIST".equals(displayMode) && (hint == null || hint.equals("n4.ui.templates.sales.SalesCategoryInReportTemplateValue.SalesCategoryInReport"))) {
      // Chooses the variant by the number of tax entries: more than one means multiple tax rates
      JSONTransformator.JTLElement legOfCondition$5 = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"IsGreater\":[{\"Count\":{\"Each\":[{\"Select\":\"obj##taxInfo\"},null]}},1]},\"MultipleTaxRates\",\"SingleTaxRate\"]}");
      // The expression is parsed on each call, and a parse that yields null is reported as an
      // exception instead of falling back to a default variant.
      if (legOfCondition$5 == null) {
        throw new IllegalArgumentException("Generated JTL is invalid");
      } else {
        // Binds the item under the key obj, the name the expression's Select reads from
        // (obj##taxInfo). The item is also passed as the transform's data argument.
        Map<String, Object> params$5 = new HashMap<String, Object>();
        params$5.put("obj", obj);
        // The cast assumes the expression yields a String; both branches of its IfThenElse are
        // string literals. Example: three taxInfo entries give a count of 3, 3 > 1 holds, and the
        // result is MultipleTaxRates; one or zero entries give SingleTaxRate.
        String result$5 = (String) JSONTransformator.transform(legOfCondition$5, obj, params$5);
        if ("SingleTaxRate".equals(result$5)) {
          // The lambda defers all view creation until the caller supplies the row API, data, extra
          // object, box type and style set; nothing is built during selection.
          return (api, dta, ext, box, style) -> fillTemplateView_n4_ui_templates_sales_SalesCategoryInReportTemplateValue_SalesCategoryInReportPLACARD_LISTn4_ui_templates_sales_SalesCategoryInReportTemplateValue_SalesCategoryInReportSingleTaxRateVariant1( api, dta, ext, box, style);
        } else if ("MultipleTaxRates".equals(result$5)) {
          return (api, dta, ext, box, style) -> fillTemplateView_n4_ui_templates_sales_SalesCategoryInReportTemplateValue_SalesCategoryInReportPLACARD_LISTn4_ui_templates_sales_SalesCategoryInReportTemplateValue_SalesCategoryInReportMultipleTaxRatesVariant1( api, dta, ext, box, style);
        }
      }
    }
    // Reached for other display modes, non-matching hints, and an unrecognised transform result.
    return null;
  }
  /**
   * Builds two rows: the first pairs the name on the left with the total amount on the right, and
   * the second shows the left part of the first tax entry. The returned updater captures the cell
   * views, so later updates rewrite these same cells instead of building new ones.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesCategoryInReportTemplateValue_SalesCategoryInReportPLACARD_LISTn4_ui_templates_sales_SalesCategoryInReportTemplateValue_SalesCategoryInReportSingleTaxRateVariant1(N4TemplateRowAPI api, Object dta, Object ext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
    // The view context is taken from the row API, and every cell in this layout is created with
    // it.
    final Context context = api.getViewContext();
    final SalesCategoryInReportTemplateValue model = (SalesCategoryInReportTemplateValue) dta;
    // The AUTO_SIZE cell takes the remaining width for the name, and the CONTENT_SIZE cell is
    // sized to the amount it shows, placed to its right.
    final N4TemplateRow row$1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      final N4TemplateCellView cellView$11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Line spacing is set only on the text cells; the value cells in this layout have no such
        // call.
        cell101.setLineSpacing(2);
        // Both cells in the row use TEXT_BASELINE vertical alignment, so the name and the amount
        // line up on their text baseline.
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellView$11.setContentView(cell101);
    row$1.addCell(cellView$11);
      final N4TemplateCellView cellView$12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellView$12.setContentView(cell102);
    row$1.addCell(cellView$12);
    // Rows are shown in the order they are added to the API, so the name and amount row comes
    // before the tax row.
    api.addRow(row$1);
    final N4TemplateRow row$2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      final N4TemplateCellView cellView$21 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // SECONDARY formatting sets the tax line apart from the PRIMARY name and amount above it.
        final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellView$21.setContentView(cell201);
    row$2.addCell(cellView$21);
    api.addRow(row$2);
    // The anonymous class can use cell101, cell102 and cell201 only because they are final locals;
    // the updater keeps them reachable as long as it is held.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object dta, Object ext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        // Re-casts the dta passed to this update, shadowing the model from build time, so the
        // content comes from the current item and not from the one used to build the layout.
        final SalesCategoryInReportTemplateValue model = (SalesCategoryInReportTemplateValue) dta;
        // The temporal value and status level are set on every update for each cell, and here both
        // alternatives passed to chooseValue are NONE.
        cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        {
          // Each cell gets its own portion builder tied to the model, so texts from different
          // cells are not mixed in one builder.
          N4TemplatePortionBuilder pb100 = new N4TemplatePortionBuilder(model);
          // The name is passed as an already-read value, while the tax cells below pass path
          // strings for the builder to resolve.
          pb100.appendValue(model.getName(), null);
          cell101.setContent(pb100.getSpannableText());
        }
        cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        {
          N4TemplatePortionBuilder pb101 = new N4TemplatePortionBuilder(model);
          // The total amount goes into a value cell, unlike the name, which goes into a text cell.
          pb101.appendValue(model.getTotalAmount(), null);
          cell102.setContent(pb101.getSpannableText());
        }
        cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        {
          N4TemplatePortionBuilder pb102 = new N4TemplatePortionBuilder(model);
          // The path is a plain string, so renaming taxInfo or its left member is not caught by
          // the compiler and only shows up when the text is built. Only index 0 is read, which
          // matches the single-entry branch of the selection.
          pb102.appendSelector("taxInfo[0].left", null);
          cell201.setContent(pb102.getSpannableText());
        }
      }
    };
  }

  /**
   * Builds the layout used when taxInfo has more than one entry. It has a name and total row, a
   * divider row, and four rows that each pair the left part of a tax entry with its right part,
   * for indices 0 through 3. Entries past index 3 have no row here.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesCategoryInReportTemplateValue_SalesCategoryInReportPLACARD_LISTn4_ui_templates_sales_SalesCategoryInReportTemplateValue_SalesCategoryInReportMultipleTaxRatesVariant1(N4TemplateRowAPI api, Object dta, Object ext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
    final Context context = api.getViewContext();
    final SalesCategoryInReportTemplateValue model = (SalesCategoryInReportTemplateValue) dta;
    final N4TemplateRow row$3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      final N4TemplateCellView cellView$31 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The header row repeats the single-tax layout's first row cell for cell, so both variants
        // show the name and total the same way.
        final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell301.setLineSpacing(2);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellView$31.setContentView(cell301);
    row$3.addCell(cellView$31);
      final N4TemplateCellView cellView$32 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell302 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellView$32.setContentView(cell302);
    row$3.addCell(cellView$32);
    api.addRow(row$3);
    final N4TemplateRow row$4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      final N4TemplateCellView cellView$41 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The divider is the only content of its row and gets no values in the updater; its
        // constructor takes a CONTENT size type and CellSize.NONE.
        final N4TemplateHorizontalDividerCellView cellContent$401 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        // The divider is centred vertically, while the text and value cells use baseline
        // alignment.
        cellContent$401.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cellView$41.setContentView(cellContent$401);
    row$4.addCell(cellView$41);
    api.addRow(row$4);
    // Rows 5 to 8 are the tax rows for indices 0, 1, 2 and 3 in that order. Their cell names
    // (cell501 to cell802) tie each row to its block in the updater.
    final N4TemplateRow row$5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      final N4TemplateCellView cellView$61 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell501 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell501.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell501.setLineSpacing(2);
        cell501.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellView$61.setContentView(cell501);
    row$5.addCell(cellView$61);
      final N4TemplateCellView cellView$62 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The tax value cells use SECONDARY formatting, while the header amount cell uses PRIMARY.
        final N4TemplateValueCellView cell502 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell502.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell502.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellView$62.setContentView(cell502);
    row$5.addCell(cellView$62);
    api.addRow(row$5);
    // The construction repeats the row above, with the same sizes, alignments and formatting, so
    // the four tax rows line up in one column.
    final N4TemplateRow row$6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      final N4TemplateCellView cellView$101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell601 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell601.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell601.setLineSpacing(2);
        cell601.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellView$101.setContentView(cell601);
    row$6.addCell(cellView$101);
      final N4TemplateCellView cellView$102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell602 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell602.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell602.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellView$102.setContentView(cell602);
    row$6.addCell(cellView$102);
    api.addRow(row$6);
    // The row for the third tax entry follows the same pattern as the two rows above it.
    final N4TemplateRow row$7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      final N4TemplateCellView cellView$161 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell701 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell701.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell701.setLineSpacing(2);
        cell701.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellView$161.setContentView(cell701);
    row$7.addCell(cellView$161);
      final N4TemplateCellView cellView$162 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell702 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell702.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell702.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellView$162.setContentView(cell702);
    row$7.addCell(cellView$162);
    api.addRow(row$7);
    // Adds the last tax row, which shows the entry at index 3.
    final N4TemplateRow row$8 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      final N4TemplateCellView cellView$181 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell801 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell801.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell801.setLineSpacing(2);
        cell801.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellView$181.setContentView(cell801);
    row$8.addCell(cellView$181);
      final N4TemplateCellView cellView$182 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell802 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell802.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell802.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellView$182.setContentView(cell802);
    row$8.addCell(cellView$182);
    api.addRow(row$8);
    // The updater holds all ten content cells of this layout; the divider is not captured because
    // it takes no data.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object dta, Object ext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        // As in the single-tax updater, the dta of this update is re-cast so that the current item
        // supplies all texts.
        final SalesCategoryInReportTemplateValue model = (SalesCategoryInReportTemplateValue) dta;
        cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        {
          // The name and total are written exactly as in the single-tax variant, through separate
          // builders bound to the current model.
          N4TemplatePortionBuilder pb103 = new N4TemplatePortionBuilder(model);
          pb103.appendValue(model.getName(), null);
          cell301.setContent(pb103.getSpannableText());
        }
        cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        {
          N4TemplatePortionBuilder pb104 = new N4TemplatePortionBuilder(model);
          pb104.appendValue(model.getTotalAmount(), null);
          cell302.setContent(pb104.getSpannableText());
        }
        cell501.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell501.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        {
          N4TemplatePortionBuilder pb105 = new N4TemplatePortionBuilder(model);
          // Each tax entry is split across one row: the left member goes to the text cell and the
          // right member to the value cell opposite it.
          pb105.appendSelector("taxInfo[0].left", null);
          cell501.setContent(pb105.getSpannableText());
        }
        cell502.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell502.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        {
          N4TemplatePortionBuilder pb106 = new N4TemplatePortionBuilder(model);
          pb106.appendSelector("taxInfo[0].right", null);
          cell502.setContent(pb106.getSpannableText());
        }
        cell601.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell601.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        {
          N4TemplatePortionBuilder pb107 = new N4TemplatePortionBuilder(model);
          // Index 1 exists whenever this variant was chosen, because the selection needs a count
          // greater than 1.
          pb107.appendSelector("taxInfo[1].left", null);
          cell601.setContent(pb107.getSpannableText());
        }
        cell602.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell602.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        {
          N4TemplatePortionBuilder pb108 = new N4TemplatePortionBuilder(model);
          pb108.appendSelector("taxInfo[1].right", null);
          cell602.setContent(pb108.getSpannableText());
        }
        cell701.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell701.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        {
          N4TemplatePortionBuilder pb109 = new N4TemplatePortionBuilder(model);
          // Indices 2 and 3 are read whatever the actual count is, because the variant check only
          // tells one entry from more than one.
          pb109.appendSelector("taxInfo[2].left", null);
          cell701.setContent(pb109.getSpannableText());
        }
        cell702.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell702.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        {
          N4TemplatePortionBuilder pb1010 = new N4TemplatePortionBuilder(model);
          // The builder name pb1010 follows on from pb109; it is a plain local name with no link
          // to the index read.
          pb1010.appendSelector("taxInfo[2].right", null);
          cell702.setContent(pb1010.getSpannableText());
        }
        cell801.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell801.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        {
          N4TemplatePortionBuilder pb1011 = new N4TemplatePortionBuilder(model);
          // Fills the last tax row; pairing indices with rows here must stay in step with the row
          // order built above.
          pb1011.appendSelector("taxInfo[3].left", null);
          cell801.setContent(pb1011.getSpannableText());
        }
        cell802.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell802.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        {
          N4TemplatePortionBuilder pb1012 = new N4TemplatePortionBuilder(model);
          // This is the last content write; no step follows it in the updater.
          pb1012.appendSelector("taxInfo[3].right", null);
          cell802.setContent(pb1012.getSpannableText());
        }
      }
    };
  }

}
