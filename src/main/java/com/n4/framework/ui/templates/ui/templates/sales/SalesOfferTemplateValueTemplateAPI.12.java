package com.n4.framework.ui.templates.ui.templates.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.SalesOfferTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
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

// Template API for sales offer values. The header card builder below lays out the rows and
// cells and returns an update provider that fills each cell's text, status and badge from the
// sales offer value.
public class SalesOfferTemplateValueTemplateAPI extends N4TemplateAPIBase {

  /**
   * Builds the seven-row header layout once and returns a provider that refills the same cell
   * objects on every update. Rows 2 and 6 hold only dividers; every other row pairs a left-aligned
   * text cell with a right-hand cell.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderPLACARD_HEADERn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderActive_noInvoiceAddressVariant1(N4TemplateRowAPI template, Object value, Object alternativeData, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType addressRowStyleType) {
    final Context context = template.getViewContext();

    // A value that is not a SalesOfferTemplateValue fails here with a ClassCastException, before
    // any row is added. The layout below never reads data; all content comes from the update
    // provider.
    SalesOfferTemplateValue data = (SalesOfferTemplateValue) value;

    // row 
    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // cell
    N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // In each two-cell row, an AUTO_SIZE cell on the left is paired with a CONTENT_SIZE cell on
    // the right. Row 7 is the exception and uses AUTO_SIZE for both.
    final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell101.setLineSpacing(2);
    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell1.setContentView(cell101);
    row1.addCell(cell1);

    // cell
    N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell102.setLineSpacing(2);
    cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell2.setContentView(cell102);
    row1.addCell(cell2);

    // Rows appear in the order they are added. The update provider reaches cells through these
    // captured variables, not by position, so reordering rows does not change which cell gets
    // which content.
    template.addRow(row1);

    // row 
    N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // cell
    N4TemplateCellView cell3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // The divider cell gets no content in the update provider; it only separates the header row
    // from the customer block.
    N4TemplateHorizontalDividerCellView cell201 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
    cell201.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cell3.setContentView(cell201);
    row2.addCell(cell3);

    template.addRow(row2);

    // row 
    N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // cell
    N4TemplateCellView cell4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell301.setLineSpacing(2);
    cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell4.setContentView(cell301);
    row3.addCell(cell4);

    // cell
    N4TemplateCellView cell5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView cell302 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell5.setContentView(cell302);
    row3.addCell(cell5);

    template.addRow(row3);

    // row 
    N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // cell
    N4TemplateCellView cell6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell401 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell401.setLineSpacing(2);
    cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell6.setContentView(cell401);
    row4.addCell(cell6);

    // cell
    N4TemplateCellView cell7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView cell402 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    cell402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell7.setContentView(cell402);
    row4.addCell(cell7);

    template.addRow(row4);

    // row 
    N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // cell
    N4TemplateCellView cell8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell501 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    cell501.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell501.setLineSpacing(2);
    cell501.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell8.setContentView(cell501);
    row5.addCell(cell8);

    // cell
    N4TemplateCellView cell9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // The badge cell is filled through setText and setStateStatusLevel, not setContent and
    // setStatusLevel like the other cells.
    final N4TemplateBadgeCellView cell502 = new N4TemplateBadgeCellView(context);
    cell502.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
    cell502.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cell9.setContentView(cell502);
    row5.addCell(cell9);

    template.addRow(row5);

    // row 
    N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // cell
    N4TemplateCellView cell10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateHorizontalDividerCellView cell601 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
    cell601.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cell10.setContentView(cell601);
    row6.addCell(cell10);

    template.addRow(row6);

    // row 
    N4TemplateRow row7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // cell
    N4TemplateCellView cell11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell701 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    cell701.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell701.setLineSpacing(2);
    cell701.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell11.setContentView(cell701);
    row7.addCell(cell11);

    // cell
    N4TemplateCellView cell12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell702 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    cell702.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell702.setLineSpacing(2);
    cell702.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell12.setContentView(cell702);
    row7.addCell(cell12);

    template.addRow(row7);

    // The returned provider uses its own value argument, not the one passed to the builder. This
    // lets one layout be refilled with different offers.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object value, Object alternativeData, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType addressRowStyleType) {
        // Shadows the outer data; the outer data must not be captured in here, or refills would
        // show the first offer.
        SalesOfferTemplateValue data = (SalesOfferTemplateValue) value;

        // Temporal value and status level are set again on every update. A cell reused for a new
        // offer therefore never keeps state from an earlier one.
        cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder portionBuilder101 = new N4TemplatePortionBuilder(data);
        portionBuilder101.appendValue(data.getMerchantName(), null);
        cell101.setContent(portionBuilder101.getSpannableText());

        cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null,  TemporalValue.NONE));
        cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder portionBuilder102 = new N4TemplatePortionBuilder(data);
        // The two checks put offerNumber in opposite argument slots of whenSetOrNot. Each branch
        // appends on its own, so if both held, both texts would be concatenated.
        if (N4TemplateBuilderBase.whenSetOrNot(data, "offerNumber", null)) {
          portionBuilder102.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.offer", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(data, "offerNumber")));
        }
        if (N4TemplateBuilderBase.whenSetOrNot(data, null, "offerNumber")) {
          portionBuilder102.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noOfferNumber");
        }
        cell102.setContent(portionBuilder102.getSpannableText());

        cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder portionBuilder301 = new N4TemplatePortionBuilder(data);
        // These conditions are independent ifs that all append to one builder, not an else-if
        // chain. Any that match are appended in this order, so keep the argument slots of each
        // whenSetOrNot call consistent with the others when editing one.
        if (N4TemplateBuilderBase.whenSetOrNot(data, "customerName", "customerCompanyName")) {
          portionBuilder301.appendValue(data.getCustomerName(), null);
        }
        if (N4TemplateBuilderBase.whenSetOrNot(data, "customerCompanyName", "customerName")) {
          portionBuilder301.appendValue(data.getCustomerCompanyName(), null);
        }
        // The combined form writes the customer name, then a dot separator and the company name.
        if (N4TemplateBuilderBase.whenSetOrNot(data, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(data, "customerCompanyName", null)) {
          portionBuilder301.appendValue(data.getCustomerName(), null);
          // Deemphasis starts before the separator, so both the dot and the company name are
          // de-emphasized. Every appendDeemphasis needs its matching endDeemphasis.
          portionBuilder301.appendDeemphasis();
          portionBuilder301.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          portionBuilder301.appendValue(data.getCustomerCompanyName(), null);
          portionBuilder301.endDeemphasis();
        }
        if (N4TemplateBuilderBase.whenSetOrNot(data, "offerNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(data, null, "customerCompanyName")) {
          // Uses the same translation key and "number" parameter as the right cell of row 1.
          portionBuilder301.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.offer", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(data, "offerNumber")));
        }
        // The noOfferNumber text is appended only when customerName, customerCompanyName and
        // offerNumber all sit in the third argument slot.
        if (N4TemplateBuilderBase.whenSetOrNot(data, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(data, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(data, null, "offerNumber")) {
          portionBuilder301.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noOfferNumber");
        }
        cell301.setContent(portionBuilder301.getSpannableText());

        cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder portionBuilder302 = new N4TemplatePortionBuilder(data);
        portionBuilder302.appendValue(data.getAmount(), null);
        cell302.setContent(portionBuilder302.getSpannableText());

        cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder portionBuilder401 = new N4TemplatePortionBuilder(data);
        portionBuilder401.appendValue(data.getLineItems(), null);
        cell401.setContent(portionBuilder401.getSpannableText());

        cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell402.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder portionBuilder402 = new N4TemplatePortionBuilder(data);
        portionBuilder402.appendValue(data.getListOfSalesTypes(), null);
        cell402.setContent(portionBuilder402.getSpannableText());

        cell501.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        cell501.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder portionBuilder501 = new N4TemplatePortionBuilder(data);
        // The left cell holds only a medium space, so the badge is the only visible content in
        // this row.
        portionBuilder501.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
        cell501.setContent(portionBuilder501.getSpannableText());

        // Both badge texts go through objectToString rather than being passed as raw objects. The
        // first text argument is always null.
        cell502.setText(null, N4TemplateBuilderBase.objectToString(data.getBadgeValueText()), N4TemplateBuilderBase.objectToString(data.getBadgeContextText()));
        cell502.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // The badge status and display mode come from the data as the first chooseValue argument.
        // StatusLevel.NONE and RibbonAndBadgeCellDisplayMode.NORMAL are the last arguments.
        cell502.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(data.getBadgeStatusLevel(), null, StatusLevel.NONE));
        cell502.setDisplayMode(N4TemplateBuilderBase.chooseValue(data.getBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));

        cell701.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        cell701.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder portionBuilder701 = new N4TemplatePortionBuilder(data);
        portionBuilder701.appendIcon("SalesOffer", false);
        // Passes salesChannelName, offerNumber and offerDate as name/value pairs to one translated
        // string. A renamed key here must match the parameter name in that translation.
        portionBuilder701.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.salesChannelOfferNumberAndOfferDate", N4TemplateBuilderBase.toHashMap("salesChannelName", PathSelector.select(data, "salesChannelName"), "offerNumber", PathSelector.select(data, "offerNumber"), "offerDate", PathSelector.select(data, "offerDate")));
        cell701.setContent(portionBuilder701.getSpannableText());

        cell702.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        cell702.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder portionBuilder702 = new N4TemplatePortionBuilder(data);
        // Entry 0 is appended without a whenSetOrNot check, unlike entries 1 and 2.
        portionBuilder702.appendIconWithSelector("validityInfoAndReferences[0].icon", false);
        portionBuilder702.appendSelector("validityInfoAndReferences[0].text", null);
        // A dot separator is appended only before entries 1 and 2, so separators fall between
        // entries and never lead. Entries after index 2 are never shown.
        if (N4TemplateBuilderBase.whenSetOrNot(data, "validityInfoAndReferences[1]", null)) {
          portionBuilder702.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          portionBuilder702.appendIconWithSelector("validityInfoAndReferences[1].icon", false);
          portionBuilder702.appendSelector("validityInfoAndReferences[1].text", null);
        }
        if (N4TemplateBuilderBase.whenSetOrNot(data, "validityInfoAndReferences[2]", null)) {
          portionBuilder702.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          portionBuilder702.appendIconWithSelector("validityInfoAndReferences[2].icon", false);
          portionBuilder702.appendSelector("validityInfoAndReferences[2].text", null);
        }
        cell702.setContent(portionBuilder702.getSpannableText());
      }
    };
  }
}
