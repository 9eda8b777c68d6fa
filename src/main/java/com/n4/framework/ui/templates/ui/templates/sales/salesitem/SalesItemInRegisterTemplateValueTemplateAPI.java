package com.n4.framework.ui.templates.ui.templates.sales.salesitem;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.salesitem.SalesItemInRegisterTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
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

import java.util.HashMap;
import java.util.Map;

/**
 * Picks and fills the in-register sales item layout. A variant ID read from the template value
 * chooses which fill function is returned, and that function builds the cell views and returns an
 * updater for their content.
 */
public class SalesItemInRegisterTemplateValueTemplateAPI extends N4TemplateAPIBase {

    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object templateValue, int inputBoxParameters, String boxType, int inputStyleSet, String inputResourceID) {
        // Only the four box types listed here are served, and only when no resource ID is given or
        // it names this exact SalesItemInRegister template. Anything else falls through to the
        // null return. All four box types get the same layout: boxType is not looked at again, and
        // no other branch exists.
        if (("PLACARD_LIST".equals(boxType) || "PLACARD_CARD".equals(boxType) || "PLACARD_HEADER".equals(boxType) || "OUTPUT_SELECTION".equals(boxType))
                && (inputResourceID == null || inputResourceID.equals("n4.ui.templates.sales.salesitem.SalesItemInRegisterTemplateValue.SalesItemInRegister"))) {
            String variantID;
            {
                // The transformation text is parsed on every call. If it does not parse, this
                // throws IllegalArgumentException instead of quietly picking no layout.
                JSONTransformator.JTLElement rootElement = JSONTransformator.transformationFromJSON("{\"Select\":\"obj##variantID\"}");
                if (rootElement == null)
                    throw new IllegalArgumentException("Generated JTL is invalid");
                // The selector in the transformation starts with "obj", so the template value has
                // to be registered under that exact key. Renaming the key breaks the variantID
                // lookup.
                Map<String, Object> args = new HashMap<String, Object>();
                args.put("obj", templateValue);
                // The selected value is cast to String. A null variantID matches none of the
                // checks below, so the method returns null.
                variantID = (String) JSONTransformator.transform(rootElement, templateValue, args);
            }

            // Each returned function ignores the templateValue captured above and works only on
            // the value passed to it later. variantID picks the layout here, but the later value
            // is what gets rendered. The variant names must match exactly and are case-sensitive;
            // the first match wins.
            if ("Inventory".equals(variantID))
                return (N4TemplateRowAPI api, Object templateValue1, Object extraValue, N4TemplateBoxType boxType1, N4BasicTemplateStyleSetType styleSet) -> {
                    return fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterInventoryVariant1(api, templateValue1, extraValue, boxType1, styleSet);
                };
            if ("InventoryVariantRoot".equals(variantID))
                return (N4TemplateRowAPI api, Object templateValue1, Object extraValue, N4TemplateBoxType boxType1, N4BasicTemplateStyleSetType styleSet) -> {
                    return fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterInventoryVariantRootVariant1(api, templateValue1, extraValue, boxType1, styleSet);
                };
            if ("EscrowIn".equals(variantID))
                return (N4TemplateRowAPI api, Object templateValue1, Object extraValue, N4TemplateBoxType boxType1, N4BasicTemplateStyleSetType styleSet) -> {
                    return fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterEscrowInVariant1(api, templateValue1, extraValue, boxType1, styleSet);
                };
            if ("EscrowInVariantRoot".equals(variantID))
                return (N4TemplateRowAPI api, Object templateValue1, Object extraValue, N4TemplateBoxType boxType1, N4BasicTemplateStyleSetType styleSet) -> {
                    return fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterEscrowInVariantRootVariant1(api, templateValue1, extraValue, boxType1, styleSet);
                };
            if ("EscrowOut".equals(variantID))
                return (N4TemplateRowAPI api, Object templateValue1, Object extraValue, N4TemplateBoxType boxType1, N4BasicTemplateStyleSetType styleSet) -> {
                    return fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterEscrowOutVariant1(api, templateValue1, extraValue, boxType1, styleSet);
                };
            if ("EscrowOutVariantRoot".equals(variantID))
                return (N4TemplateRowAPI api, Object templateValue1, Object extraValue, N4TemplateBoxType boxType1, N4BasicTemplateStyleSetType styleSet) -> {
                    return fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterEscrowOutVariantRootVariant1(api, templateValue1, extraValue, boxType1, styleSet);
                };
            if ("Voucher".equals(variantID))
                return (N4TemplateRowAPI api, Object templateValue1, Object extraValue, N4TemplateBoxType boxType1, N4BasicTemplateStyleSetType styleSet) -> {
                    return fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterVoucherVariant1(api, templateValue1, extraValue, boxType1, styleSet);
                };
            if ("VoucherVariantRoot".equals(variantID))
                return (N4TemplateRowAPI api, Object templateValue1, Object extraValue, N4TemplateBoxType boxType1, N4BasicTemplateStyleSetType styleSet) -> {
                    return fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterVoucherVariantRootVariant1(api, templateValue1, extraValue, boxType1, styleSet);
                };
            if ("BTO".equals(variantID))
                return (N4TemplateRowAPI api, Object templateValue1, Object extraValue, N4TemplateBoxType boxType1, N4BasicTemplateStyleSetType styleSet) -> {
                    return fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterBTOVariant1(api, templateValue1, extraValue, boxType1, styleSet);
                };
            if ("BTOVariantRoot".equals(variantID))
                return (N4TemplateRowAPI api, Object templateValue1, Object extraValue, N4TemplateBoxType boxType1, N4BasicTemplateStyleSetType styleSet) -> {
                    return fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterBTOVariantRootVariant1(api, templateValue1, extraValue, boxType1, styleSet);
                };
            if ("Service".equals(variantID))
                return (N4TemplateRowAPI api, Object templateValue1, Object extraValue, N4TemplateBoxType boxType1, N4BasicTemplateStyleSetType styleSet) -> {
                    return fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterServiceVariant1(api, templateValue1, extraValue, boxType1, styleSet);
                };
            if ("ServiceVariantRoot".equals(variantID))
                return (N4TemplateRowAPI api, Object templateValue1, Object extraValue, N4TemplateBoxType boxType1, N4BasicTemplateStyleSetType styleSet) -> {
                    return fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterServiceVariantRootVariant1(api, templateValue1, extraValue, boxType1, styleSet);
                };
        }
        // Null tells the caller that this API has no layout for this combination of box type,
        // resource ID and variant.
        return null;
    }

    /**
     * Builds the Inventory layout once: four rows, with the image in column one spanning all rows.
     * Row one holds name and price, then one row each for brand, article line and product
     * features. It returns a provider that only writes content into the cells created here, so
     * repeated updates reuse the same views.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterInventoryVariant1(N4TemplateRowAPI api, Object templateValue,
                                                                                                                                                                                                                                    Object extraValue,
                                                                                                                                                                                                                                    N4TemplateBoxType boxType,
                                                                                                                                                                                                                                    N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        SalesItemInRegisterTemplateValue typedTemplateValue = (SalesItemInRegisterTemplateValue) templateValue;
        N4TemplateImageCellView cellIdentityImage0 = null;
        N4TemplateTextCellView cellItemName1 = null;
        N4TemplateValueCellView cellPriceInfo2 = null;
        N4TemplateTextCellView cellBrandName3 = null;
        N4TemplateTextCellView cellArticleID4 = null;
        N4TemplateTextCellView cellProductFeatures5 = null;
        N4TemplateRow row;

        {
            // The same row variable is reused for each row. A row must be handed to api.addRow
            // before the variable is reassigned. The order of the addRow calls is the order the
            // rows appear on screen.
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
                N4TemplateImageCellView content = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
                content.setAspectRatio(AspectRatio.SQUARE_RATIO);
                content.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                cellView.setContentView(content);
                // The image spans four rows, matching the four rows built in this method. Adding
                // or removing a row means changing this span and the null placeholders below.
                cellView.setRowSpan(4);
                row.addCell(cellView);
                cellIdentityImage0 = content;
            }
            {
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                N4TemplateTextCellView content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                content.setLineSpacing(2);
                content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(content);
                row.addCell(cellView);
                cellItemName1 = content;
            }
            {
                // Price is sized to its content and right-aligned, next to the auto-sized name
                // cell in the same row.
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                N4TemplateValueCellView content = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(content);
                row.addCell(cellView);
                cellPriceInfo2 = content;
            }
            // The first row is complete only after all three cells are added: image, name, price.
            // Cell order sets the column order that the following rows rely on.
            api.addRow(row);
        }
        {
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // A null first cell keeps this row's text in the second column, under the image
                // spanned from the first row. Leaving it out would move the text under the image.
                row.addCell(null);
            }
            {
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                N4TemplateTextCellView content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                content.setLineSpacing(2);
                content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(content);
                row.addCell(cellView);
                cellBrandName3 = content;
            }
            api.addRow(row);
        }
        {
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                row.addCell(null);
            }
            {
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                N4TemplateTextCellView content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                content.setLineSpacing(2);
                content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(content);
                row.addCell(cellView);
                cellArticleID4 = content;
            }
            api.addRow(row);
        }
        {
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                row.addCell(null);
            }
            {
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                N4TemplateTextCellView content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                content.setLineSpacing(2);
                content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(content);
                row.addCell(cellView);
                cellProductFeatures5 = content;
            }
            api.addRow(row);
        }

        // Each cell variable is assigned twice (null, then the view), so it is not effectively
        // final and the anonymous class cannot capture it. These single-assignment copies exist
        // only for that capture.
        N4TemplateTextCellView finalCellItemName = cellItemName1;
        N4TemplateValueCellView finalCellPriceInfo = cellPriceInfo2;
        N4TemplateTextCellView finalCellBrandName = cellBrandName3;
        N4TemplateTextCellView finalCellArticleID = cellArticleID4;
        N4TemplateTextCellView finalCellProductFeatures = cellProductFeatures5;
        N4TemplateImageCellView finalCellIdentityImage = cellIdentityImage0;

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object localTemplateValue, Object localExtraValue, N4TemplateBoxType localBoxType, N4BasicTemplateStyleSetType localStyleSet) {
            // The value passed to the update is cast again here, so a value of another type fails
            // with ClassCastException at update time. Apart from extraValue, which goes to the
            // image, the box type, style set and extra value passed in are not used.
            final SalesItemInRegisterTemplateValue templateValue1 = (SalesItemInRegisterTemplateValue) localTemplateValue;
            {
                // extraValue is passed only to the image cell, together with the same placeholder
                // name used when the cell was created.
                finalCellIdentityImage.setImage(templateValue1.getIdentityImage(), localExtraValue, "IdentityPlaceholderResourcesCommodityInventory");
                // Temporal value and status level are set on every update. The same cells are
                // reused across updates, so skipping this would leave the previous item's state on
                // the cell.
                finalCellItemName.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                finalCellItemName.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Each cell gets a fresh builder, so text portions never carry over from one cell
                // into the next.
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(templateValue1);
                builder.appendValue(templateValue1.getItemName(), null);
                finalCellItemName.setContent(builder.getSpannableText());
            }
            {
                finalCellPriceInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                finalCellPriceInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(templateValue1);
                builder.appendValue(templateValue1.getPriceInfo(), null);
                finalCellPriceInfo.setContent(builder.getSpannableText());
            }
            {
                finalCellBrandName.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                finalCellBrandName.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(templateValue1);
                builder.appendValue(templateValue1.getBrandName(), null);
                // Here the selector is passed as the third argument, while the article, category
                // and feature checks pass it as the second. So the manufacturer name is added
                // under the opposite condition on brandName from the one those checks use on their
                // own fields.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue1, null, "brandName")) {
                    builder.appendValue(templateValue1.getManufacturerName(), null);
                }
                finalCellBrandName.setContent(builder.getSpannableText());
            }
            {
                // The article and feature rows pass null as the second choice, where the name,
                // price and brand rows pass NONE. Keep that difference in mind when aligning these
                // calls.
                finalCellArticleID.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                finalCellArticleID.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(templateValue1);
                // Each optional part carries its own trailing DOT separator, and salesTypeInfo is
                // always appended last without one. A separator never trails the text. With
                // article and category set the cell reads "article · category · type"; with
                // neither set it reads just "type".
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue1, "articleID", null)) {
                    builder.appendValue(templateValue1.getArticleID(), null);
                    builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue1, "salesCategoryName", null)) {
                    builder.appendValue(templateValue1.getSalesCategoryName(), null);
                    builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                builder.appendValue(templateValue1.getSalesTypeInfo(), null);
                finalCellArticleID.setContent(builder.getSpannableText());
            }
            {
                finalCellProductFeatures.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                finalCellProductFeatures.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(templateValue1);
                // Product features are read through fixed selectors for indexes 0 to 7, so at most
                // eight features are ever shown. For each index, an icon badge is added when the
                // icon is set and a separate label badge when the label is set. Both badges repeat
                // the same text, so a feature with both icon and label shows its text twice. Icon
                // comes before label within an index, and indexes appear in ascending order.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue1, "productFeatures[0].icon", null)) {
                    // Every appendBadge is closed by endBadge before the next badge starts. Keep
                    // the pairs balanced when adding slots.
                    builder.appendBadge(false);
                    builder.appendIconWithSelector("productFeatures[0].icon", false);
                    builder.appendSelector("productFeatures[0].text", null);
                    builder.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue1, "productFeatures[0].label", null)) {
                    builder.appendBadge(false);
                    builder.appendSelector("productFeatures[0].label", null);
                    builder.appendSelector("productFeatures[0].text", null);
                    builder.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue1, "productFeatures[1].icon", null)) {
                    builder.appendBadge(false);
                    builder.appendIconWithSelector("productFeatures[1].icon", false);
                    builder.appendSelector("productFeatures[1].text", null);
                    builder.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue1, "productFeatures[1].label", null)) {
                    builder.appendBadge(false);
                    builder.appendSelector("productFeatures[1].label", null);
                    builder.appendSelector("productFeatures[1].text", null);
                    builder.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue1, "productFeatures[2].icon", null)) {
                    builder.appendBadge(false);
                    builder.appendIconWithSelector("productFeatures[2].icon", false);
                    builder.appendSelector("productFeatures[2].text", null);
                    builder.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue1, "productFeatures[2].label", null)) {
                    builder.appendBadge(false);
                    builder.appendSelector("productFeatures[2].label", null);
                    builder.appendSelector("productFeatures[2].text", null);
                    builder.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue1, "productFeatures[3].icon", null)) {
                    builder.appendBadge(false);
                    builder.appendIconWithSelector("productFeatures[3].icon", false);
                    builder.appendSelector("productFeatures[3].text", null);
                    builder.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue1, "productFeatures[3].label", null)) {
                    builder.appendBadge(false);
                    builder.appendSelector("productFeatures[3].label", null);
                    builder.appendSelector("productFeatures[3].text", null);
                    builder.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue1, "productFeatures[4].icon", null)) {
                    builder.appendBadge(false);
                    builder.appendIconWithSelector("productFeatures[4].icon", false);
                    builder.appendSelector("productFeatures[4].text", null);
                    builder.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue1, "productFeatures[4].label", null)) {
                    builder.appendBadge(false);
                    builder.appendSelector("productFeatures[4].label", null);
                    builder.appendSelector("productFeatures[4].text", null);
                    builder.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue1, "productFeatures[5].icon", null)) {
                    builder.appendBadge(false);
                    builder.appendIconWithSelector("productFeatures[5].icon", false);
                    builder.appendSelector("productFeatures[5].text", null);
                    builder.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue1, "productFeatures[5].label", null)) {
                    builder.appendBadge(false);
                    builder.appendSelector("productFeatures[5].label", null);
                    builder.appendSelector("productFeatures[5].text", null);
                    builder.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue1, "productFeatures[6].icon", null)) {
                    builder.appendBadge(false);
                    builder.appendIconWithSelector("productFeatures[6].icon", false);
                    builder.appendSelector("productFeatures[6].text", null);
                    builder.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue1, "productFeatures[6].label", null)) {
                    builder.appendBadge(false);
                    builder.appendSelector("productFeatures[6].label", null);
                    builder.appendSelector("productFeatures[6].text", null);
                    builder.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue1, "productFeatures[7].icon", null)) {
                    builder.appendBadge(false);
                    builder.appendIconWithSelector("productFeatures[7].icon", false);
                    builder.appendSelector("productFeatures[7].text", null);
                    builder.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue1, "productFeatures[7].label", null)) {
                    builder.appendBadge(false);
                    builder.appendSelector("productFeatures[7].label", null);
                    builder.appendSelector("productFeatures[7].text", null);
                    builder.endBadge();
                }
                finalCellProductFeatures.setContent(builder.getSpannableText());
            }
            }
        };
    }

}
