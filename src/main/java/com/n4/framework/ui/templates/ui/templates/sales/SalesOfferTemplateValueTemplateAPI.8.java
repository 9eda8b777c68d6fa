package com.n4.framework.ui.templates.ui.templates.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.SalesOfferTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.PathSelector;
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

// Builds the rows of the sales offer header template and returns a provider that fills those cells with values.
public class SalesOfferTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds six rows once: merchant and offer number, a divider, customer and amount, line items
     * and sales types, a divider, then channel/date and validity references. The returned updater
     * only refills these cells, so any layout change must be made here. A templateValue that is
     * not a SalesOfferTemplateValue fails the cast with a ClassCastException.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderPLACARD_HEADERn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderGeneric_noInvoiceAddressVariant1(N4TemplateRowAPI api, java.lang.Object templateValue, java.lang.Object context, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType forcedStyleSet){
        Context ctx = api.getViewContext();
        SalesOfferTemplateValue value = (SalesOfferTemplateValue)templateValue;
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView row001 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row00101 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        // Text cells on the left of each row align LEFT and their partners on the right align
        // RIGHT. Both use TEXT_BASELINE so the two texts of a row share one baseline.
        row00101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row00101.setLineSpacing(2);
        row00101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row001.setContentView(row00101);
        row0.addCell(row001);
        // The right cell is CONTENT_SIZE while the left one is AUTO_SIZE, so the offer number
        // keeps its width and the merchant name gets the rest of the row.
        N4TemplateCellView row002 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateTextCellView row00201 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        row00201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        row00201.setLineSpacing(2);
        row00201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row002.setContentView(row00201);
        row0.addCell(row002);
        api.addRow(row0);
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView row101 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // This divider row and the one at row4 hold no content and are never touched by the
        // updater.
        N4TemplateHorizontalDividerCellView row10101 = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        row10101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        row101.setContentView(row10101);
        row1.addCell(row101);
        api.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView row201 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row20101 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        row20101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row20101.setLineSpacing(2);
        row20101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row201.setContentView(row20101);
        row2.addCell(row201);
        N4TemplateCellView row202 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView row20201 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        row20201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        row20201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row202.setContentView(row20201);
        row2.addCell(row202);
        api.addRow(row2);
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView row301 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row30101 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        row30101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row30101.setLineSpacing(2);
        row30101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row301.setContentView(row30101);
        row3.addCell(row301);
        N4TemplateCellView row302 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView row30201 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        row30201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        row30201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row302.setContentView(row30201);
        row3.addCell(row302);
        api.addRow(row3);
        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView row401 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView row40101 = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        row40101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        row401.setContentView(row40101);
        row4.addCell(row401);
        api.addRow(row4);
        N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView row501 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row50101 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        row50101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row50101.setLineSpacing(2);
        row50101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row501.setContentView(row50101);
        row5.addCell(row501);
        // Unlike the rows above, both footer cells are AUTO_SIZE.
        N4TemplateCellView row502 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row50201 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        row50201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        row50201.setLineSpacing(2);
        row50201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row502.setContentView(row50201);
        row5.addCell(row502);
        api.addRow(row5);
        // The anonymous class captures the cell views built above. Each update rewrites every
        // cell's content, temporal value and status level, so values from an earlier templateValue
        // never remain in a reused view.
        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(java.lang.Object templateValue, java.lang.Object context, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType forcedStyleSet){
                // Cast from the parameter, not the value seen at build time, because the same
                // views are refilled for later values.
                SalesOfferTemplateValue value = (SalesOfferTemplateValue)templateValue;
                {
                    row00101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    row00101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(value);
                    builder3.appendValue(value.getMerchantName(), null);
                    row00101.setContent(builder3.getSpannableText());
                }
                {
                    row00201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    row00201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder5 = new N4TemplatePortionBuilder(value);
                    // These two checks swap offerNumber between the second and third argument.
                    // This gives either the formatted offer number or the no-number text, and the
                    // same pattern returns at row 2 and row 5.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "offerNumber", null)){
                        builder5.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.offer", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "offerNumber")));
                    }
                    // The noOfferNumber key is also used in the last fallback of row 2, so
                    // renaming it affects both cells.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, null, "offerNumber")){
                        builder5.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noOfferNumber");
                    }
                    row00201.setContent(builder5.getSpannableText());
                }
                {
                    row20101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    row20101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder8 = new N4TemplatePortionBuilder(value);
                    // The five checks split on customerName and customerCompanyName: one alone,
                    // the other alone, both, and, when neither is present, the offer number or the
                    // no-number text. Changing one condition can make two branches append for the
                    // same value or leave the cell empty.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "customerName", "customerCompanyName")){
                        builder8.appendValue(value.getCustomerName(), null);
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "customerCompanyName", "customerName")){
                        builder8.appendValue(value.getCustomerCompanyName(), null);
                    }
                    // Both names present: the name stays primary and the dot plus company name are
                    // deemphasised. For example, a customer and a company give "customer ·
                    // company" with the second part muted.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(value, "customerCompanyName", null)){
                        builder8.appendValue(value.getCustomerName(), null);
                        builder8.appendDeemphasis();
                        builder8.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        builder8.appendValue(value.getCustomerCompanyName(), null);
                        builder8.endDeemphasis();
                    }
                    // With no customer data the title falls back to the offer label, which repeats
                    // the text of row 0's right cell.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "offerNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(value, null, "customerCompanyName")){
                        builder8.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.offer", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "offerNumber")));
                    }
                    // All three paths are checked here, so this text appears only when neither
                    // name nor offer number can be shown.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(value, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(value, null, "offerNumber")){
                        builder8.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noOfferNumber");
                    }
                    row20101.setContent(builder8.getSpannableText());
                }
                {
                    row20201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    row20201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder10 = new N4TemplatePortionBuilder(value);
                    // The amount is appended without a check, and the same holds for line items
                    // and sales types below, so an empty value simply leaves the cell blank.
                    builder10.appendValue(value.getAmount(), null);
                    row20201.setContent(builder10.getSpannableText());
                }
                {
                    row30101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    row30101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder12 = new N4TemplatePortionBuilder(value);
                    builder12.appendValue(value.getLineItems(), null);
                    row30101.setContent(builder12.getSpannableText());
                }
                {
                    row30201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    row30201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder14 = new N4TemplatePortionBuilder(value);
                    builder14.appendValue(value.getListOfSalesTypes(), null);
                    row30201.setContent(builder14.getSpannableText());
                }
                {
                    row50101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    row50101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder16 = new N4TemplatePortionBuilder(value);
                    // The icon comes first in every case; the text after it depends on offerDate.
                    builder16.appendIcon("SalesOffer", false);
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "offerDate", null)){
                        // The translation receives both salesChannelName and offerDate as
                        // parameters, so the date text also carries the channel.
                        builder16.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.salesChannelAndOfferDate", N4TemplateBuilderBase.toHashMap("salesChannelName", PathSelector.select(value, "salesChannelName"), "offerDate", PathSelector.select(value, "offerDate")));
                    }
                    // Without a date only the plain channel name is shown after the icon.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, null, "offerDate")){
                        builder16.appendValue(value.getSalesChannelName(), null);
                    }
                    row50101.setContent(builder16.getSpannableText());
                }
                {
                    row50201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    row50201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder18 = new N4TemplatePortionBuilder(value);
                    // Entry 0 is appended with no check, while entries 1 and 2 are checked first.
                    // Entries past index 2 are never shown.
                    builder18.appendIconWithSelector("validityInfoAndReferences[0].icon", false);
                    builder18.appendSelector("validityInfoAndReferences[0].text", null);
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "validityInfoAndReferences[1]", null)){
                        // Each later entry is prefixed by a dot separator, so entry 0 never gets a
                        // leading dot. For example, three entries give "A · B · C".
                        builder18.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        builder18.appendIconWithSelector("validityInfoAndReferences[1].icon", false);
                        builder18.appendSelector("validityInfoAndReferences[1].text", null);
                    }
                    // This check does not test entry 1, so entry 2 is shown even when entry 1 is
                    // skipped.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "validityInfoAndReferences[2]", null)){
                        builder18.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        builder18.appendIconWithSelector("validityInfoAndReferences[2].icon", false);
                        builder18.appendSelector("validityInfoAndReferences[2].text", null);
                    }
                    row50201.setContent(builder18.getSpannableText());
                }
            }
        };
    }
}
