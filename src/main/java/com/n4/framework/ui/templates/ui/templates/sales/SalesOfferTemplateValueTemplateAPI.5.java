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

/**
 * Template API for sales offer list placards. It holds only the static builder below.
 */
public class SalesOfferTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds a five-row layout once: title with amount, invoice address with sales types, line
     * items with badge, a divider, then channel and date with validity. The returned provider
     * fills the cells for each value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferPLACARD_LISTn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferActive_withInvoiceAddressVariant1(final N4TemplateRowAPI templateApi, Object o, Object options, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        final Context viewContext = templateApi.getViewContext();

        // The cast checks the type once at build time, but the value is not read here. All content
        // is bound in updateTemplate.
        final SalesOfferTemplateValue value = (SalesOfferTemplateValue) o;


        // ROW 1
        final N4TemplateRow rowtitle = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Customer name or customer company name or offer number
        N4TemplateCellView contentViewauto1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Baseline alignment lets the left and right texts sit on one line even when their
        // formatting classes use different sizes.
        final N4TemplateTextCellView auto1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        auto1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        auto1.setLineSpacing(2);
        auto1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contentViewauto1.setContentView(auto1);
        rowtitle.addCell(contentViewauto1);

        // Amount
        N4TemplateCellView contentViewcontentSize1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // The right-hand cells use CONTENT_SIZE so they take only the width their value needs and
        // leave the rest to the AUTO_SIZE cell on the left.
        final N4TemplateValueCellView contentSize1 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        contentSize1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        contentSize1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contentViewcontentSize1.setContentView(contentSize1);
        rowtitle.addCell(contentViewcontentSize1);
        // Rows are shown in the order they are added, so reordering the addRow calls reorders the
        // placard.
        templateApi.addRow(rowtitle);

        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Invoice Address
        N4TemplateCellView contentViewauto2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView auto2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        auto2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        auto2.setLineSpacing(2);
        auto2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contentViewauto2.setContentView(auto2);
        row1.addCell(contentViewauto2);

        // Sales Types
        N4TemplateCellView contentViewcontentSize2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        final N4TemplateValueCellView contentSize2 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        contentSize2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        contentSize2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contentViewcontentSize2.setContentView(contentSize2);
        row1.addCell(contentViewcontentSize2);
        templateApi.addRow(row1);


        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Line items
        N4TemplateCellView contentViewauto3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView auto3 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        auto3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        auto3.setLineSpacing(2);
        auto3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contentViewauto3.setContentView(auto3);
        row2.addCell(contentViewauto3);

        // Badge
        N4TemplateCellView contentViewcontentSize3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // The badge is centred vertically rather than baseline-aligned, because it is set through
        // setText instead of text content.
        final N4TemplateBadgeCellView contentSize3 = new N4TemplateBadgeCellView(viewContext);
        contentSize3.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        contentSize3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        contentViewcontentSize3.setContentView(contentSize3);
        row2.addCell(contentViewcontentSize3);
        templateApi.addRow(row2);


        final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Horizontal divider
        N4TemplateCellView contentViewauto4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // The divider takes a full row of its own with one AUTO_SIZE cell, so it spans the width
        // left by the row.
        final N4TemplateHorizontalDividerCellView auto4 = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        auto4.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        contentViewauto4.setContentView(auto4);
        row3.addCell(contentViewauto4);
        templateApi.addRow(row3);


        final N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Sales Channel and Offer Date
        N4TemplateCellView contentViewauto6 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView auto6 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        auto6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        auto6.setLineSpacing(2);
        auto6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contentViewauto6.setContentView(auto6);
        row6.addCell(contentViewauto6);

        // Validity
        N4TemplateCellView contentViewcontentSize6 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView contentSize6 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contentSize6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        contentSize6.setLineSpacing(2);
        contentSize6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contentViewcontentSize6.setContentView(contentSize6);
        row6.addCell(contentViewcontentSize6);
        templateApi.addRow(row6);



        // The returned provider only rebinds content into the cells captured above. It must not
        // add rows or cells, because it runs on a layout that has already been built.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object pudate, Object updateOptions, N4TemplateBoxType updateBoxType, N4BasicTemplateStyleSetType updateStyleSet) {
                // The update object must also be a SalesOfferTemplateValue, or this cast throws
                // ClassCastException.
                SalesOfferTemplateValue updateValue = (SalesOfferTemplateValue) pudate;


                // Customer name or customer company name or offer number

                auto1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));


                auto1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));


                N4TemplatePortionBuilder portionBuilder0 = new N4TemplatePortionBuilder(updateValue);

                // The five conditions below appear to read as (path that must be set, path that
                // must be unset), with null meaning no condition. Read that way, they cover name
                // only, company only, both, offer number alone and none of the three, so exactly
                // one branch fills the title.
                if (N4TemplateBuilderBase.whenSetOrNot(updateValue, "customerName", "customerCompanyName")) {

                    portionBuilder0.appendValue(updateValue.getCustomerName(), null);
                }

                if (N4TemplateBuilderBase.whenSetOrNot(updateValue, "customerCompanyName", "customerName")) {

                    portionBuilder0.appendValue(updateValue.getCustomerCompanyName(), null);
                }

                // When both names are set, the company follows the customer name after a dot and
                // is de-emphasised. endDeemphasis must close the span opened here, or the styling
                // runs on into later portions.
                if (N4TemplateBuilderBase.whenSetOrNot(updateValue, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(updateValue, "customerCompanyName", null)) {

                    portionBuilder0.appendValue(updateValue.getCustomerName(), null);

                    portionBuilder0.appendDeemphasis();
                    portionBuilder0.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    portionBuilder0.appendValue(updateValue.getCustomerCompanyName(), null);
                    portionBuilder0.endDeemphasis();
                }

                // The offer number only becomes the title when neither name is set. The context
                // row below shows it again in every case, so here it serves as a fallback.
                if (N4TemplateBuilderBase.whenSetOrNot(updateValue, "offerNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(updateValue, null, "customerCompanyName")) {

                    portionBuilder0.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.offer",
                            N4TemplateBuilderBase.toHashMap("number", PathSelector.select(updateValue, "offerNumber")));
                }

                // This placeholder text keeps the title from ending up empty when the name,
                // company and offer number are all missing.
                if (N4TemplateBuilderBase.whenSetOrNot(updateValue, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(updateValue, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(updateValue, null, "offerNumber")) {

                    portionBuilder0.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noOfferNumber");
                }
                auto1.setContent(portionBuilder0.getSpannableText());

                // Amount

                contentSize1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));


                contentSize1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));


                N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(updateValue);



                // The amount is appended with no condition, so this cell depends on what
                // appendValue does with a null amount.
                portionBuilder1.appendValue(updateValue.getAmount(), null);
                contentSize1.setContent(portionBuilder1.getSpannableText());

                // Invoice Address

                auto2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));


                auto2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));


                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(updateValue);



                portionBuilder2.appendValue(updateValue.getInvoiceAddress(), null);
                auto2.setContent(portionBuilder2.getSpannableText());

                // Sales Types

                contentSize2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));


                contentSize2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));


                N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(updateValue);



                portionBuilder3.appendValue(updateValue.getListOfSalesTypes(), null);
                contentSize2.setContent(portionBuilder3.getSpannableText());

                // Line items

                auto3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));


                auto3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));


                N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(updateValue);



                portionBuilder4.appendValue(updateValue.getLineItems(), null);
                auto3.setContent(portionBuilder4.getSpannableText());

                // Badge

                contentSize3.setText(null, N4TemplateBuilderBase.objectToString(updateValue.getBadgeValueText()), N4TemplateBuilderBase.objectToString(updateValue.getBadgeContextText()));
                contentSize3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                // The badge status level comes from the value and falls back to NONE when it is
                // null. The same applies to the display mode, which falls back to NORMAL.
                contentSize3.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(updateValue.getBadgeStatusLevel(), null, StatusLevel.NONE));

                contentSize3.setDisplayMode(N4TemplateBuilderBase.chooseValue(updateValue.getBadgeDisplayMode(), null
                        , RibbonAndBadgeCellDisplayMode.NORMAL));



                // Sales Channel and Offer Date

                auto6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));


                auto6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));


                N4TemplatePortionBuilder portionBuilder6 = new N4TemplatePortionBuilder(updateValue);

                // The icon is appended before the translated text, so it leads the line.
                portionBuilder6.appendIcon("SalesOffer", false);

                // The translation gets salesChannelName, offerNumber and offerDate through
                // selectors. The placeholders in the text decide which of them are shown and in
                // what order.
                portionBuilder6.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.salesChannelOfferNumberAndOfferDate",
                        N4TemplateBuilderBase.toHashMap("salesChannelName", PathSelector.select(updateValue, "salesChannelName"), "offerNumber", PathSelector.select(updateValue, "offerNumber"), "offerDate", PathSelector.select(updateValue, "offerDate")));
                auto6.setContent(portionBuilder6.getSpannableText());

                // Validity

                contentSize6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));


                contentSize6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));


                N4TemplatePortionBuilder portionBuilder7 = new N4TemplatePortionBuilder(updateValue);

                // Entry 0 is appended without a check. Entries 1 and 2 are added only when
                // present, and anything past index 2 is never shown.
                portionBuilder7.appendIconWithSelector("validityInfoAndReferences[0].icon", false);
                portionBuilder7.appendSelector("validityInfoAndReferences[0].text", null);

                // Each extra entry puts its dot before itself, so the text never starts or ends
                // with a separator.
                if (N4TemplateBuilderBase.whenSetOrNot(updateValue, "validityInfoAndReferences[1]", null)) {

                    portionBuilder7.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);

                    portionBuilder7.appendIconWithSelector("validityInfoAndReferences[1].icon", false);
                    portionBuilder7.appendSelector("validityInfoAndReferences[1].text", null);
                }

                if (N4TemplateBuilderBase.whenSetOrNot(updateValue, "validityInfoAndReferences[2]", null)) {

                    portionBuilder7.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);

                    portionBuilder7.appendIconWithSelector("validityInfoAndReferences[2].icon", false);
                    portionBuilder7.appendSelector("validityInfoAndReferences[2].text", null);
                }
                contentSize6.setContent(portionBuilder7.getSpannableText());
            }
        };

    }

}
