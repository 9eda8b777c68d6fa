package com.n4.framework.ui.templates.ui.templates.sales.salesitem;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.salesitem.SalesItemInRegisterTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Template binding for a sales item shown in the register. Its method builds a fixed four-row
 * layout: one image that spans every row, a text column, and a value column in the first two rows.
 */
public class SalesItemInRegisterTemplateValueTemplateAPI extends N4TemplateAPIBase {

    // Builds the four register rows for a sales item and returns an updater that fills
    // those rows with the item's values, features and labels.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterInventoryVariantRootVariant1(final N4TemplateRowAPI templateAPI, final Object obj, Object routeContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSetType) {
        Context context = templateAPI.getViewContext();
        // The object must be a SalesItemInRegisterTemplateValue, or this cast throws
        // ClassCastException before any row is added.
        final SalesItemInRegisterTemplateValue value = (SalesItemInRegisterTemplateValue) obj;
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell0_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The same placeholder name is passed again to setImage in the updater. Keep the two in
        // step so the image shown before and after binding matches.
        final N4TemplateImageCellView cell0_0Val = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
        cell0_0Val.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell0_0Val.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell0_0.setContentView(cell0_0Val);
        // The span of 4 has to equal the number of rows added below. Adding or removing a row
        // without changing it leaves the image too short or hanging past the last row.
        cell0_0.setRowSpan(4);
        row0.addCell(cell0_0);
        N4TemplateCellView cell0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell0_1Val = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell0_1Val.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0_1Val.setLineSpacing(2);
        cell0_1Val.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell0_1.setContentView(cell0_1Val);
        row0.addCell(cell0_1);
        N4TemplateCellView cell0_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell0_2Val = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell0_2Val.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell0_2Val.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell0_2.setContentView(cell0_2Val);
        row0.addCell(cell0_2);
        
        templateAPI.addRow(row0);
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell1_0 = null;
        // The null cell keeps column 0 free for the image spanning down from row0, so the text
        // still lands in column 1 under the item name. Rows 2 and 3 do the same.
        row1.addCell(cell1_0);
        N4TemplateCellView cell1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell1_1Val = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell1_1Val.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1_1Val.setLineSpacing(2);
        cell1_1Val.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1_1.setContentView(cell1_1Val);
        row1.addCell(cell1_1);
        N4TemplateCellView cell1_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell1_2Val = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell1_2Val.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell1_2Val.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1_2.setContentView(cell1_2Val);
        row1.addCell(cell1_2);
        
        templateAPI.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell2_0 = null;
        row2.addCell(cell2_0);
        N4TemplateCellView cell2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell2_1Val = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell2_1Val.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell2_1Val.setLineSpacing(2);
        cell2_1Val.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2_1.setContentView(cell2_1Val);
        row2.addCell(cell2_1);
        
        templateAPI.addRow(row2);
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell3_0 = null;
        row3.addCell(cell3_0);
        N4TemplateCellView cell3_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell3_1Val = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell3_1Val.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell3_1Val.setLineSpacing(2);
        cell3_1Val.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell3_1.setContentView(cell3_1Val);
        row3.addCell(cell3_1);
        
        templateAPI.addRow(row3);

        
        // The cells above are created once and captured here. Each update only rewrites their
        // content, so the layout is not rebuilt. Every object passed in must also be a
        // SalesItemInRegisterTemplateValue.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object obj2, Object routeContext2, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSetType) {
                SalesItemInRegisterTemplateValue value = (SalesItemInRegisterTemplateValue) obj2;
                cell0_0Val.setImage( value.getIdentityImage() , routeContext2, "IdentityPlaceholderResourcesCommodityInventory");
                // Text and value cells in rows 0 and 1 pass NONE as both fallbacks. Rows 2 and 3
                // pass null as the second argument, so changing one pattern does not change the
                // other.
                cell0_1Val.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE,TemporalValue.NONE));
                cell0_1Val.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE,StatusLevel.NONE));
                
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(value);
                portionBuilder.appendValue(  value.getItemName() , null);
                
                cell0_1Val.setContent(portionBuilder.getSpannableText());
                cell0_2Val.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE,TemporalValue.NONE));
                cell0_2Val.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE,StatusLevel.NONE));
                
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(value);
                // The translated word is wrapped as a label so it is styled apart from the price
                // that follows it in the same cell.
                portionBuilder2.appendLabel();
                portionBuilder2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.from");
                portionBuilder2.endLabel();
                portionBuilder2.appendValue(  value.getPriceInfo() , null);
                
                cell0_2Val.setContent(portionBuilder2.getSpannableText());
                cell1_1Val.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE,TemporalValue.NONE));
                cell1_1Val.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE,StatusLevel.NONE));
                
                N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(value);
                portionBuilder3.appendValue(  value.getBrandName() , null);
                // With the path in the third argument, this is the not-set case. The manufacturer
                // name is appended only when brandName is not set, so it never sits next to a
                // brand.
                if (N4TemplateBuilderBase.whenSetOrNot(value, null, "brandName")) {
                    portionBuilder3.appendValue(  value.getManufacturerName() , null);
                }
                
                cell1_1Val.setContent(portionBuilder3.getSpannableText());
                cell1_2Val.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE,TemporalValue.NONE));
                cell1_2Val.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE,StatusLevel.NONE));
                
                N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(value);
                // The variant count is read by path and handed to the translation as the "count"
                // parameter. The wording and plural form come from the translation key, not from
                // this code.
                portionBuilder4.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select( value ,  "variantCount" )));
                
                cell1_2Val.setContent(portionBuilder4.getSpannableText());
                cell2_1Val.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, null,TemporalValue.NONE));
                cell2_1Val.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, null,StatusLevel.NONE));
                
                N4TemplatePortionBuilder portionBuilder5 = new N4TemplatePortionBuilder(value);
                // A dot separator is appended only after a value that is present. Sales type info
                // always comes last with no separator after it. With articleID "A1" set and no
                // category, the text is "A1", a dot, then the type info, with no doubled or
                // leading dot.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "articleID", null)) {
                    portionBuilder5.appendValue(  value.getArticleID() , null);
                    portionBuilder5.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "salesCategoryName", null)) {
                    portionBuilder5.appendValue(  value.getSalesCategoryName() , null);
                    portionBuilder5.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                portionBuilder5.appendValue(  value.getSalesTypeInfo() , null);
                
                cell2_1Val.setContent(portionBuilder5.getSpannableText());
                cell3_1Val.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, null,TemporalValue.NONE));
                cell3_1Val.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, null,StatusLevel.NONE));
                
                N4TemplatePortionBuilder portionBuilder6 = new N4TemplatePortionBuilder(value);
                // Only features 0 through 7 are checked, so a ninth or later feature is never
                // shown. Each index can add up to two badges, one for an icon and one for a label.
                // Both repeat the same text, so a feature with both set shows its text twice. The
                // icon badge always comes first.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[0].icon", null)) {
                    // Every appendBadge is closed by endBadge inside the same branch. A skipped
                    // branch therefore leaves no badge open for the next feature.
                    portionBuilder6.appendBadge(false);
                    portionBuilder6.appendIconWithSelector("productFeatures[0].icon",  false );
                    portionBuilder6.appendSelector("productFeatures[0].text", null);
                    portionBuilder6.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[0].label", null)) {
                    portionBuilder6.appendBadge(false);
                    portionBuilder6.appendSelector("productFeatures[0].label", null);
                    portionBuilder6.appendSelector("productFeatures[0].text", null);
                    portionBuilder6.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[1].icon", null)) {
                    portionBuilder6.appendBadge(false);
                    portionBuilder6.appendIconWithSelector("productFeatures[1].icon",  false );
                    portionBuilder6.appendSelector("productFeatures[1].text", null);
                    portionBuilder6.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[1].label", null)) {
                    portionBuilder6.appendBadge(false);
                    portionBuilder6.appendSelector("productFeatures[1].label", null);
                    portionBuilder6.appendSelector("productFeatures[1].text", null);
                    portionBuilder6.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[2].icon", null)) {
                    portionBuilder6.appendBadge(false);
                    portionBuilder6.appendIconWithSelector("productFeatures[2].icon",  false );
                    portionBuilder6.appendSelector("productFeatures[2].text", null);
                    portionBuilder6.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[2].label", null)) {
                    portionBuilder6.appendBadge(false);
                    portionBuilder6.appendSelector("productFeatures[2].label", null);
                    portionBuilder6.appendSelector("productFeatures[2].text", null);
                    portionBuilder6.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[3].icon", null)) {
                    portionBuilder6.appendBadge(false);
                    portionBuilder6.appendIconWithSelector("productFeatures[3].icon",  false );
                    portionBuilder6.appendSelector("productFeatures[3].text", null);
                    portionBuilder6.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[3].label", null)) {
                    portionBuilder6.appendBadge(false);
                    portionBuilder6.appendSelector("productFeatures[3].label", null);
                    portionBuilder6.appendSelector("productFeatures[3].text", null);
                    portionBuilder6.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[4].icon", null)) {
                    portionBuilder6.appendBadge(false);
                    portionBuilder6.appendIconWithSelector("productFeatures[4].icon",  false );
                    portionBuilder6.appendSelector("productFeatures[4].text", null);
                    portionBuilder6.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[4].label", null)) {
                    portionBuilder6.appendBadge(false);
                    portionBuilder6.appendSelector("productFeatures[4].label", null);
                    portionBuilder6.appendSelector("productFeatures[4].text", null);
                    portionBuilder6.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[5].icon", null)) {
                    portionBuilder6.appendBadge(false);
                    portionBuilder6.appendIconWithSelector("productFeatures[5].icon",  false );
                    portionBuilder6.appendSelector("productFeatures[5].text", null);
                    portionBuilder6.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[5].label", null)) {
                    portionBuilder6.appendBadge(false);
                    portionBuilder6.appendSelector("productFeatures[5].label", null);
                    portionBuilder6.appendSelector("productFeatures[5].text", null);
                    portionBuilder6.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[6].icon", null)) {
                    portionBuilder6.appendBadge(false);
                    portionBuilder6.appendIconWithSelector("productFeatures[6].icon",  false );
                    portionBuilder6.appendSelector("productFeatures[6].text", null);
                    portionBuilder6.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[6].label", null)) {
                    portionBuilder6.appendBadge(false);
                    portionBuilder6.appendSelector("productFeatures[6].label", null);
                    portionBuilder6.appendSelector("productFeatures[6].text", null);
                    portionBuilder6.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[7].icon", null)) {
                    portionBuilder6.appendBadge(false);
                    portionBuilder6.appendIconWithSelector("productFeatures[7].icon",  false );
                    portionBuilder6.appendSelector("productFeatures[7].text", null);
                    portionBuilder6.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[7].label", null)) {
                    portionBuilder6.appendBadge(false);
                    portionBuilder6.appendSelector("productFeatures[7].label", null);
                    portionBuilder6.appendSelector("productFeatures[7].text", null);
                    portionBuilder6.endBadge();
                }
                
                // When no feature index has an icon or a label set, the builder is still used and
                // the cell gets the empty result rather than keeping text from a previous object.
                cell3_1Val.setContent(portionBuilder6.getSpannableText());
            }
        };
    }

}
