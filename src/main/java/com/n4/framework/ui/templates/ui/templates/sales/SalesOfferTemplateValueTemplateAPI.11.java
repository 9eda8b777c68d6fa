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
     * Builds a seven-line offer header: merchant and offer number, a divider, customer and amount,
     * invoice address and sales types, line items and a badge, a second divider, then channel
     * details and validity info. The data must be a SalesOfferTemplateValue, or the cast throws
     * ClassCastException.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderPLACARD_HEADERn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderActive_withInvoiceAddressVariant1(N4TemplateRowAPI rowAPI, Object data, Object extendedData, N4TemplateBoxType boxtype, N4BasicTemplateStyleSetType styleSetType) {
        Context viewContext = rowAPI.getViewContext();
        SalesOfferTemplateValue sData = (SalesOfferTemplateValue)data;
        // Declared outside the row blocks so the update provider below can reach every cell. Each
        // is assigned exactly once, before the provider is created.
        N4TemplateTextCellView cell101;
        N4TemplateTextCellView cell102;
        N4TemplateTextCellView cell301;
        N4TemplateValueCellView cell302;
        N4TemplateTextCellView cell401;
        N4TemplateValueCellView cell402;
        N4TemplateTextCellView cell501;
        N4TemplateBadgeCellView cell502;
        N4TemplateTextCellView cell701;
        N4TemplateTextCellView cell702;
        //Line 1
        {
            N4TemplateRow rowbase_SalesOfferTemplateValue = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView cellbase = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell101.setLineSpacing(2);
                    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                }
                cellbase.setContentView(cell101);
                rowbase_SalesOfferTemplateValue.addCell(cellbase);
            }
            {
                N4TemplateCellView cellbase = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    cell102 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    cell102.setLineSpacing(2);
                    cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                }
                cellbase.setContentView(cell102);
                rowbase_SalesOfferTemplateValue.addCell(cellbase);
            }
            rowAPI.addRow(rowbase_SalesOfferTemplateValue);
        }
        //Line 2
        {
            N4TemplateRow rowbase_SalesOfferTemplateValue = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView cellbase = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    N4TemplateHorizontalDividerCellView horizontal = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
                    horizontal.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                    cellbase.setContentView(horizontal);
                }
                rowbase_SalesOfferTemplateValue.addCell(cellbase);
            }
            rowAPI.addRow(rowbase_SalesOfferTemplateValue);
        }
        //Line 3
        {
            N4TemplateRow rowbase_SalesOfferTemplateValue = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView cellbase = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    cell301 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell301.setLineSpacing(2);
                    cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                }
                cellbase.setContentView(cell301);
                rowbase_SalesOfferTemplateValue.addCell(cellbase);
            }
            {
                N4TemplateCellView cellbase = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    cell302 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                    cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                }
                cellbase.setContentView(cell302);
                rowbase_SalesOfferTemplateValue.addCell(cellbase);
            }
            rowAPI.addRow(rowbase_SalesOfferTemplateValue);
        }
        //Line 4
        {
            N4TemplateRow rowbase_SalesOfferTemplateValue = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView cellbase = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    cell401 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell401.setLineSpacing(2);
                    cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                }
                cellbase.setContentView(cell401);
                rowbase_SalesOfferTemplateValue.addCell(cellbase);
            }
            {
                N4TemplateCellView cellbase = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    cell402 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                    cell402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    cell402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                }
                cellbase.setContentView(cell402);
                rowbase_SalesOfferTemplateValue.addCell(cellbase);
            }
            rowAPI.addRow(rowbase_SalesOfferTemplateValue);
        }
        //Line 5
        {
            N4TemplateRow rowbase_SalesOfferTemplateValue = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView cellbase = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    cell501 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    cell501.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell501.setLineSpacing(2);
                    cell501.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                }
                cellbase.setContentView(cell501);
                rowbase_SalesOfferTemplateValue.addCell(cellbase);
            }
            {
                N4TemplateCellView cellbase = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    // The badge cell takes no formatting class at creation. Its size is only
                    // capped at M, and its text and state are set on each update.
                    cell502 = new N4TemplateBadgeCellView(viewContext);
                    cell502.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
                    cell502.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                }
                cellbase.setContentView(cell502);
                rowbase_SalesOfferTemplateValue.addCell(cellbase);
            }
            rowAPI.addRow(rowbase_SalesOfferTemplateValue);
        }
        //Line 6
        {
            N4TemplateRow rowbase_SalesOfferTemplateValue = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView cellbase = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    N4TemplateHorizontalDividerCellView horizontal = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
                    horizontal.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                    cellbase.setContentView(horizontal);
                }
                rowbase_SalesOfferTemplateValue.addCell(cellbase);
            }
            rowAPI.addRow(rowbase_SalesOfferTemplateValue);
        }
        //Line 7
        {
            N4TemplateRow rowbase_SalesOfferTemplateValue = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView cellbase = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    cell701 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                    cell701.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell701.setLineSpacing(2);
                    cell701.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                }
                cellbase.setContentView(cell701);
                rowbase_SalesOfferTemplateValue.addCell(cellbase);
            }
            {
                // Unlike the other text rows, both cells on this line are AUTO_SIZE and share the
                // width.
                N4TemplateCellView cellbase = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    cell702 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                    cell702.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    cell702.setLineSpacing(2);
                    cell702.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                }
                cellbase.setContentView(cell702);
                rowbase_SalesOfferTemplateValue.addCell(cellbase);
            }
            rowAPI.addRow(rowbase_SalesOfferTemplateValue);
        }
        // The rows and cells above are built once per call. The returned provider only refills
        // those same cell objects, so each update must set every cell's content again or the
        // previous record's text stays visible.
        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(Object data, Object extendedData, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleType) {
                // The data passed to each update is cast afresh. The object passed when the layout
                // was built is not reused, so a provider may show different records over time.
                SalesOfferTemplateValue sData = (SalesOfferTemplateValue)data;
                //Line 1
                {
                    cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
                    cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
                    N4TemplatePortionBuilder details1 = new N4TemplatePortionBuilder(sData);
                    details1.appendValue(sData.getMerchantName(), null);
                    cell101.setContent(details1.getSpannableText());
                }
                {
                    cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
                    cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
                    N4TemplatePortionBuilder details2 = new N4TemplatePortionBuilder(sData);
                    // The same path appears in the second argument here and in the third below,
                    // pairing a set case with an unset case, so the cell shows either the numbered
                    // offer text or the no-number text.
                    if(N4TemplateBuilderBase.whenSetOrNot(sData, "offerNumber", null)){
                        details2.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.offer", N4TemplateBuilderBase.toHashMap ("number", PathSelector.select(sData, "offerNumber")));
                    }
                    if(N4TemplateBuilderBase.whenSetOrNot(sData, null, "offerNumber")){
                        details2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noOfferNumber");
                    }
                    cell102.setContent(details2.getSpannableText());
                }
                //Line 3
                {
                    // For this cell and the others, the only non-null candidate given to
                    // chooseValue is NONE, so data never changes its temporal value or status
                    // level.
                    cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
                    cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder details3 = new N4TemplatePortionBuilder(sData);
                    if(N4TemplateBuilderBase.whenSetOrNot(sData, "customerName", "customerCompanyName")){
                        details3.appendValue(sData.getCustomerName(), null);
                    }
                    if(N4TemplateBuilderBase.whenSetOrNot(sData, "customerCompanyName", "customerName")){
                        details3.appendValue(sData.getCustomerCompanyName(), null);
                    }
                    if(N4TemplateBuilderBase.whenSetOrNot(sData, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(sData, "customerCompanyName", null)){
                        details3.appendValue(sData.getCustomerName(), null);
                        // Only the separator and the company name sit inside the de-emphasised
                        // span. The customer name before it keeps normal weight.
                        details3.appendDeemphasis();
                        details3.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        details3.appendValue(sData.getCustomerCompanyName(), null);
                        details3.endDeemphasis();
                    }
                    // This branch needs the offer number and neither customer field, so it is the
                    // only fallback when both names are missing and a number exists.
                    if(N4TemplateBuilderBase.whenSetOrNot(sData, "offerNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(sData, null, "customerCompanyName")){
                        details3.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.offer", N4TemplateBuilderBase.toHashMap ("number", PathSelector.select(sData, "offerNumber")));
                    }
                    // All three paths must be unset here, which keeps this branch apart from every
                    // branch above.
                    if(N4TemplateBuilderBase.whenSetOrNot(sData, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(sData, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(sData, null, "offerNumber")){
                        details3.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noOfferNumber");
                    }
                    cell301.setContent(details3.getSpannableText());
                }
                {
                    cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
                    cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder details4 = new N4TemplatePortionBuilder(sData);
                    // The amount is appended as a value with no prefix. Any formatting comes from
                    // the value itself.
                    details4.appendValue(sData.getAmount(), null);
                    cell302.setContent(details4.getSpannableText());
                }
                //Line 4
                {
                    cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
                    cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder details5 = new N4TemplatePortionBuilder(sData);
                    details5.appendValue(sData.getInvoiceAddress(), null);
                    cell401.setContent(details5.getSpannableText());
                }
                {
                    cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
                    cell402.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder details6 = new N4TemplatePortionBuilder(sData);
                    details6.appendValue(sData.getListOfSalesTypes(), null);
                    cell402.setContent(details6.getSpannableText());
                }
                //Line 5
                {
                    cell501.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
                    cell501.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
                    N4TemplatePortionBuilder details7 = new N4TemplatePortionBuilder(sData);
                    details7.appendValue(sData.getLineItems(), null);
                    cell501.setContent(details7.getSpannableText());
                }
                {
                    // The first text argument is always null, so only the value and context texts
                    // reach the badge.
                    cell502.setText((String)null, N4TemplateBuilderBase.objectToString(sData.getBadgeValueText()), N4TemplateBuilderBase.objectToString(sData.getBadgeContextText()));
                    cell502.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
                    // The badge is the only cell whose status level and display mode come from the
                    // data. NONE and NORMAL are the last candidates when the data gives nothing.
                    cell502.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(sData.getBadgeStatusLevel(), (StatusLevel)null, StatusLevel.NONE));
                    cell502.setDisplayMode(N4TemplateBuilderBase.chooseValue(sData.getBadgeDisplayMode(), (RibbonAndBadgeCellDisplayMode)null, RibbonAndBadgeCellDisplayMode.NORMAL));
                }
                //Line 7
                {
                    cell701.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
                    cell701.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
                    N4TemplatePortionBuilder details8 = new N4TemplatePortionBuilder(sData);
                    // The icon comes first, so it always leads the channel text in this cell.
                    details8.appendIcon("SalesOffer", false);
                    // The translation takes three named parameters. The keys passed here must
                    // match the placeholders in the translated text.
                    details8.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.salesChannelOfferNumberAndOfferDate", N4TemplateBuilderBase.toHashMap ("salesChannelName", PathSelector.select(sData, "salesChannelName"), "offerNumber", PathSelector.select(sData, "offerNumber"), "offerDate", PathSelector.select(sData, "offerDate")));
                    cell701.setContent(details8.getSpannableText());
                }
                {
                    cell702.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
                    cell702.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
                    N4TemplatePortionBuilder details10 = new N4TemplatePortionBuilder(sData);
                    // Entry 0 is always appended, but entries 1 and 2 only when present. Each
                    // later entry brings its own leading dot, so separators fall only between
                    // shown entries, and entries past index 2 are never shown.
                    details10.appendIconWithSelector("validityInfoAndReferences[0].icon", false);
                    details10.appendSelector("validityInfoAndReferences[0].text", (String)null);
                    // Paths such as this are plain strings, so nothing checks them at compile time
                    // against SalesOfferTemplateValue's properties. Renaming a property means
                    // updating every matching path here.
                    if(N4TemplateBuilderBase.whenSetOrNot(sData, "validityInfoAndReferences[1]", null)){
                        details10.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        details10.appendIconWithSelector("validityInfoAndReferences[1].icon", false);
                        details10.appendSelector("validityInfoAndReferences[1].text", (String)null);
                    }
                    if(N4TemplateBuilderBase.whenSetOrNot(sData, "validityInfoAndReferences[2]", null)){
                        details10.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        details10.appendIconWithSelector("validityInfoAndReferences[2].icon", false);
                        details10.appendSelector("validityInfoAndReferences[2].text", (String)null);
                    }
                    cell702.setContent(details10.getSpannableText());
                }
            }
        };
    }
}
