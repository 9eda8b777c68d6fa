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

public class SalesOfferTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the five rows of this sales offer layout once and returns an updater that only
     * refills the cells created here. Rows appear in the order they are added: customer and
     * amount, line items and sales types, the badge, a divider, then channel and validity details.
     * The o, ex, boxType and styleSetType given here are not read during setup; the updater
     * receives its own.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferPLACARD_LISTn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferActive_noInvoiceAddressVariant1(N4TemplateRowAPI api, Object o, Object ex, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {

        // Every cell view below is created with this context, so all of them belong to the same
        // view hierarchy as the row API.
        Context mContext = api.getViewContext();

    
        // These are final so the anonymous updater can capture them. Each is assigned exactly once
        // inside its row block. The digits give row then column, so cell502 is the right cell of
        // row 5. Row 4 holds only the divider and has no named cell.
        final N4TemplateValueCellView cell102;
        final N4TemplateTextCellView cell101;
        final N4TemplateValueCellView cell202;
        final N4TemplateTextCellView cell201;
        final N4TemplateTextCellView cell301;
        final N4TemplateBadgeCellView cell302;
        final N4TemplateTextCellView cell501;
        final N4TemplateTextCellView cell502;
        {
            N4TemplateRow tRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Text
            {
                N4TemplateCellView tCellView = null;
                    // AUTO_SIZE on the text cell and CONTENT_SIZE on the value cell. The same
                    // pairing recurs in the rows below.
                    tCellView = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                    cell101 = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell101.setLineSpacing(2);
                    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    tCellView.setContentView(cell101);
                tRow.addCell(tCellView);
            }
            // Value
            {
                N4TemplateCellView tCellView = null;
                    tCellView = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    cell102 = new N4TemplateValueCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                    cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    tCellView.setContentView(cell102);
                tRow.addCell(tCellView);
            }
            api.addRow(tRow);
        }
        {
            N4TemplateRow tRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Text
            {
                N4TemplateCellView tCellView = null;
                    tCellView = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                    cell201 = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell201.setLineSpacing(2);
                    cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    tCellView.setContentView(cell201);
                tRow.addCell(tCellView);
            }
            // Value
            {
                N4TemplateCellView tCellView = null;
                    tCellView = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    cell202 = new N4TemplateValueCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                    cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    tCellView.setContentView(cell202);
                tRow.addCell(tCellView);
            }
            api.addRow(tRow);
        }
        {
            N4TemplateRow tRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Text
            {
                N4TemplateCellView tCellView = null;
                    tCellView = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                    cell301 = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell301.setLineSpacing(2);
                    cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    tCellView.setContentView(cell301);
                tRow.addCell(tCellView);
            }
            // Badge
            {
                N4TemplateCellView tCellView = null;
                    tCellView = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    // The badge gets only a maximum size, not a formatting class. Its look is set
                    // per value through the status level and display mode in the updater.
                    cell302 = new N4TemplateBadgeCellView(mContext);
                    cell302.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
                    cell302.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                    tCellView.setContentView(cell302);
                tRow.addCell(tCellView);
            }
            api.addRow(tRow);
        }
        {
            N4TemplateRow tRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Horizontal Divider
            {
                N4TemplateCellView tCellView = null;
                    tCellView = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                    N4TemplateHorizontalDividerCellView tCellContent;
                        // The divider is the only content of its row and keeps no reference,
                        // because the updater has nothing to fill in it.
                        tCellContent = new N4TemplateHorizontalDividerCellView(mContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
                        tCellContent.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                    tCellView.setContentView(tCellContent);
                tRow.addCell(tCellView);
            }
            api.addRow(tRow);
        }
        {
            N4TemplateRow tRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Text
            {
                N4TemplateCellView tCellView = null;
                    tCellView = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                    cell501 = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                    cell501.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell501.setLineSpacing(2);
                    cell501.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    tCellView.setContentView(cell501);
                tRow.addCell(tCellView);
            }
            // Text
            {
                N4TemplateCellView tCellView = null;
                    tCellView = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                    cell502 = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                    cell502.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    cell502.setLineSpacing(2);
                    cell502.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    tCellView.setContentView(cell502);
                tRow.addCell(tCellView);
            }
            api.addRow(tRow);
        }

        return new N4TemplateProvider.TemplateUpdateProvider() {
            
            @Override
            public void updateTemplate(Object o, Object ex, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

                // A value of any other type throws ClassCastException here. A null o passes the
                // cast but fails no later than the getAmount call below.
                SalesOfferTemplateValue templateValue = (SalesOfferTemplateValue) o;

                // fill data
                // Text
                {
                    cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, (TemporalValue) TemporalValue.NONE, (TemporalValue) TemporalValue.NONE));
                    cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, (StatusLevel) StatusLevel.NONE, (StatusLevel) StatusLevel.NONE));

                    {
                        N4TemplatePortionBuilder builderTemp = new N4TemplatePortionBuilder(templateValue);

                        // Each whenSetOrNot call names one field in its second argument and
                        // another in its third. Read that way, the five checks cover: name only,
                        // company only, both, neither but an offer number, and none of the three.
                        // This gives exactly one text per combination. Changing one argument pair
                        // can make two branches append or leave the cell empty.
                        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "customerName", "customerCompanyName")) {
                            builderTemp.appendValue(templateValue.getCustomerName(), null);
                        }
                        
                        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "customerCompanyName", "customerName")) {
                            builderTemp.appendValue(templateValue.getCustomerCompanyName(), null);
                        }
                        
                        // When both name and company are present, the dot separator and company
                        // name sit inside the deemphasis span, so the name keeps full emphasis.
                        // appendDeemphasis and endDeemphasis must stay paired.
                        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(templateValue, "customerCompanyName", null)) {
                            builderTemp.appendValue(templateValue.getCustomerName(), null);
                            builderTemp.appendDeemphasis();
                            builderTemp.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                            builderTemp.appendValue(templateValue.getCustomerCompanyName(), null);
                            builderTemp.endDeemphasis();
                        }
                        
                        // The offer number is taken by path and passed under the key "number".
                        // That key must match the parameter name in the translation entry.
                        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "offerNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "customerCompanyName")) {
                            builderTemp.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.offer", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(templateValue, "offerNumber")));
                        }
                        
                        // Fallback text when there is no name, no company and no offer number.
                        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "offerNumber")) {
                            builderTemp.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noOfferNumber");
                        }
                        cell101.setContent(builderTemp.getSpannableText());
                    }
                }
                // Value
                {
                    // Unlike cell201 and cell301, this cell passes TemporalValue.NONE as both
                    // alternatives, not null and NONE.
                    cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, ( TemporalValue ) TemporalValue.NONE, (TemporalValue) TemporalValue.NONE));
                    cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, (StatusLevel) StatusLevel.NONE, (StatusLevel) StatusLevel.NONE));
                    
                    {
                        N4TemplatePortionBuilder builderTemp = new N4TemplatePortionBuilder(templateValue);
                        builderTemp.appendValue(templateValue.getAmount(), null);
                        cell102.setContent(builderTemp.getSpannableText());
                    }
                }
                // Text
                {
                    cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, (TemporalValue) TemporalValue.NONE));
                    cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, (StatusLevel) StatusLevel.NONE));
                    
                    {
                        N4TemplatePortionBuilder builderTemp = new N4TemplatePortionBuilder(templateValue);
                        builderTemp.appendValue(templateValue.getLineItems(), null);
                        cell201.setContent(builderTemp.getSpannableText());
                    }
                }
                // Value
                {
                    cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, (TemporalValue) TemporalValue.NONE, (TemporalValue) TemporalValue.NONE));
                    cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, (StatusLevel) StatusLevel.NONE, (StatusLevel) StatusLevel.NONE));
                    
                    {
                        N4TemplatePortionBuilder builderTemp = new N4TemplatePortionBuilder(templateValue);
                        builderTemp.appendValue(templateValue.getListOfSalesTypes(), null);
                        cell202.setContent(builderTemp.getSpannableText());
                    }
                }
                // Text
                {
                    cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, (TemporalValue) TemporalValue.NONE));
                    cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, (StatusLevel) StatusLevel.NONE));
                    
                    {
                        N4TemplatePortionBuilder builderTemp = new N4TemplatePortionBuilder(templateValue);
                        // The left cell of the badge row holds only a medium space, so the only
                        // data shown in that row is the badge.
                        builderTemp.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
                        cell301.setContent(builderTemp.getSpannableText());
                    }
                }
                // Badge
                {
                    // The first text argument is always null here. Only the badge value text and
                    // context text come from the template value.
                    cell302.setText(null, N4TemplateBuilderBase.objectToString(templateValue.getBadgeValueText()), N4TemplateBuilderBase.objectToString(templateValue.getBadgeContextText()));
                    cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, (TemporalValue) TemporalValue.NONE, (TemporalValue) TemporalValue.NONE));
                    // The badge is the only cell whose status level and display mode come from the
                    // template value. Every other cell gets fixed NONE alternatives, with NORMAL
                    // as the display mode here.
                    cell302.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(templateValue.getBadgeStatusLevel(), null, StatusLevel.NONE));
                    cell302.setDisplayMode(N4TemplateBuilderBase.chooseValue(templateValue.getBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
                }
                // Text
                {
                    cell501.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, (TemporalValue) TemporalValue.NONE));
                    cell501.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, (StatusLevel) StatusLevel.NONE));
                    
                    {
                        N4TemplatePortionBuilder builderTemp = new N4TemplatePortionBuilder(templateValue);
                        builderTemp.appendIcon("SalesOffer", false);
                        // Three values are selected by path and passed under the names
                        // salesChannelName, offerNumber and offerDate. Renaming a key breaks its
                        // substitution in the translated text.
                        builderTemp.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.salesChannelOfferNumberAndOfferDate", N4TemplateBuilderBase.toHashMap("salesChannelName", PathSelector.select(templateValue, "salesChannelName"), "offerNumber", PathSelector.select(templateValue, "offerNumber"), "offerDate", PathSelector.select(templateValue, "offerDate")));
                        cell501.setContent(builderTemp.getSpannableText());
                    }
                }
                // Text
                {
                    cell502.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, (TemporalValue) TemporalValue.NONE));
                    cell502.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, (StatusLevel) StatusLevel.NONE));
                    
                    {
                        N4TemplatePortionBuilder builderTemp = new N4TemplatePortionBuilder(templateValue);
                        // Entry 0 is appended with no check. Entries 1 and 2 are appended only
                        // when present, each preceded by a dot, so separators fall only between
                        // shown entries. Entries from index 3 on are never shown.
                        builderTemp.appendIconWithSelector("validityInfoAndReferences[0].icon", false);
                        builderTemp.appendSelector("validityInfoAndReferences[0].text", null);
                        // The icon and text of one entry are appended together behind a single
                        // check. Splitting them would leave a separator with a missing icon or
                        // missing text.
                        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "validityInfoAndReferences[1]", null)) {
                            builderTemp.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                            builderTemp.appendIconWithSelector("validityInfoAndReferences[1].icon", false);
                            builderTemp.appendSelector("validityInfoAndReferences[1].text", null);
                        }
                        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "validityInfoAndReferences[2]", null)) {
                            builderTemp.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                            builderTemp.appendIconWithSelector("validityInfoAndReferences[2].icon", false);
                            builderTemp.appendSelector("validityInfoAndReferences[2].text", null);
                        }
                        cell502.setContent(builderTemp.getSpannableText());
                    }
                }

            }
        };
    }

}
