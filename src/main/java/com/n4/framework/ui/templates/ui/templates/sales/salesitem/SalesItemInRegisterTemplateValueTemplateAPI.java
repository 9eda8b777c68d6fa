/*
 * Chooses and builds a four-row layout for a sales item value. getTemplateIDFor accepts four box
 * types when the resource ID is null or the one register ID. It reads variantID from the value
 * through a one-step JSON transformation and returns a filler for one of twelve variant IDs, or
 * null for anything else. Each filler adds four rows to the given row API, with a square image
 * spanning all four rows in the first column, and returns an update provider that holds the
 * created content views. Each later updateTemplate call writes the item name, price, brand or
 * option info, the article line and up to sixteen feature badges into those views from a
 * SalesItemInRegisterTemplateValue. The variants differ in the placeholder image name, in whether
 * the price carries a translated from label and the second row a variant count, and in showing
 * option info instead of brand and manufacturer.
 */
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
import com.n4.framework.util.PathSelector;

/**
 * Declares no fields, so nothing is shared between calls. getTemplateIDFor is its only public
 * entry point. Every view a filler creates lives only in the closure of the provider that filler
 * returns, and each filler call creates new views, so two built layouts never hold the same cell
 * views.
 */
public class SalesItemInRegisterTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Works in three stages. This call only decides which filler applies and returns it as a
     * lambda. The rows are built when the caller invokes that lambda with a row API, and the cells
     * get their content when the caller invokes the provider the lambda returned. A null result
     * means this class offers no layout for the given arguments.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object templateValue, int inputBoxParameters, String boxType, int inputStyleSet, String inputResourceID) {
        // Each equals call is made on the string constant, so a null boxType fails all four tests
        // and the method falls through to null instead of throwing. The resource test accepts null
        // and otherwise needs the one exact register ID, compared case-sensitively.
        if (("PLACARD_LIST".equals(boxType) || "PLACARD_CARD".equals(boxType) || "PLACARD_HEADER".equals(boxType) || "OUTPUT_SELECTION".equals(boxType))
                && (inputResourceID == null || inputResourceID.equals("n4.ui.templates.sales.salesitem.SalesItemInRegisterTemplateValue.SalesItemInRegister"))) {
            // Declared before the block so it stays in scope after the transformation's temporary
            // names end with the block.
            String variantID;
            {
                // The transformation text is parsed again on every call. Its Select expression
                // reads the variantID path of the object bound to the name obj, and the args map
                // below binds that name to templateValue.
                JSONTransformator.JTLElement rootElement = JSONTransformator.transformationFromJSON("{\"Select\":\"obj##variantID\"}");
                // A null root means the fixed transformation text could not be parsed. The method
                // then throws IllegalArgumentException rather than return a filler for an unknown
                // variant.
                if (rootElement == null)
                    throw new IllegalArgumentException("Generated JTL is invalid");
                // The key obj must match the name used inside the Select expression above. The
                // same templateValue is also passed to transform directly as its second argument.
                Map<String, Object> args = new HashMap<String, Object>();
                args.put("obj", templateValue);
                // The result is cast to String, so a variantID of any other type raises
                // ClassCastException here. A null result passes the cast, matches no branch below
                // and ends in the final null return.
                variantID = (String) JSONTransformator.transform(rootElement, templateValue, args);
            }

            // Every test calls equals on the constant, so a null variantID matches nothing and at
            // most one branch fires. Each returned lambda captures no local state and forwards its
            // own five parameters to a filler. The same lambda therefore works for any later value
            // and builds a new set of cells each time it runs.
            if ("Inventory".equals(variantID))
                return (N4TemplateRowAPI api, Object templateValue1, Object extraValue, N4TemplateBoxType boxType1, N4BasicTemplateStyleSetType styleSet) -> {
                    return fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterInventoryVariant1(api, templateValue1, extraValue, boxType1, styleSet);
                };
            // A VariantRoot ID selects the filler whose price portion is preceded by a translated
            // from label and whose second row gains a right-aligned variant count. The image,
            // article and feature rows match those of the plain Inventory filler.
            if ("InventoryVariantRoot".equals(variantID))
                return (N4TemplateRowAPI api, Object templateValue1, Object extraValue, N4TemplateBoxType boxType1, N4BasicTemplateStyleSetType styleSet) -> {
                    return fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterInventoryVariantRootVariant1(api, templateValue1, extraValue, boxType1, styleSet);
                };
            // The escrow-in fillers build the same rows and content as the inventory ones. They
            // differ in passing EscrowIn as the placeholder name, both when the image cell is
            // created and when its image is set.
            if ("EscrowIn".equals(variantID))
                return (N4TemplateRowAPI api, Object templateValue1, Object extraValue, N4TemplateBoxType boxType1, N4BasicTemplateStyleSetType styleSet) -> {
                    return fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterEscrowInVariant1(api, templateValue1, extraValue, boxType1, styleSet);
                };
            // The root form adds the from label and the variant count, as InventoryVariantRoot
            // does.
            if ("EscrowInVariantRoot".equals(variantID))
                return (N4TemplateRowAPI api, Object templateValue1, Object extraValue, N4TemplateBoxType boxType1, N4BasicTemplateStyleSetType styleSet) -> {
                    return fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterEscrowInVariantRootVariant1(api, templateValue1, extraValue, boxType1, styleSet);
                };
            // The escrow-out pair mirrors the escrow-in pair, with EscrowOut as the placeholder
            // name in both places.
            if ("EscrowOut".equals(variantID))
                return (N4TemplateRowAPI api, Object templateValue1, Object extraValue, N4TemplateBoxType boxType1, N4BasicTemplateStyleSetType styleSet) -> {
                    return fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterEscrowOutVariant1(api, templateValue1, extraValue, boxType1, styleSet);
                };
            if ("EscrowOutVariantRoot".equals(variantID))
                return (N4TemplateRowAPI api, Object templateValue1, Object extraValue, N4TemplateBoxType boxType1, N4BasicTemplateStyleSetType styleSet) -> {
                    return fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterEscrowOutVariantRootVariant1(api, templateValue1, extraValue, boxType1, styleSet);
                };
            // The voucher pair uses SalesVoucher as the placeholder name. Its rows and content
            // otherwise follow the inventory pair, with brand and manufacturer in the second row.
            if ("Voucher".equals(variantID))
                return (N4TemplateRowAPI api, Object templateValue1, Object extraValue, N4TemplateBoxType boxType1, N4BasicTemplateStyleSetType styleSet) -> {
                    return fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterVoucherVariant1(api, templateValue1, extraValue, boxType1, styleSet);
                };
            if ("VoucherVariantRoot".equals(variantID))
                return (N4TemplateRowAPI api, Object templateValue1, Object extraValue, N4TemplateBoxType boxType1, N4BasicTemplateStyleSetType styleSet) -> {
                    return fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterVoucherVariantRootVariant1(api, templateValue1, extraValue, boxType1, styleSet);
                };
            // The BTO pair uses the commodity placeholder name again, but fills the second row's
            // text cell from getOptionInfo instead of brand and manufacturer.
            if ("BTO".equals(variantID))
                return (N4TemplateRowAPI api, Object templateValue1, Object extraValue, N4TemplateBoxType boxType1, N4BasicTemplateStyleSetType styleSet) -> {
                    return fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterBTOVariant1(api, templateValue1, extraValue, boxType1, styleSet);
                };
            if ("BTOVariantRoot".equals(variantID))
                return (N4TemplateRowAPI api, Object templateValue1, Object extraValue, N4TemplateBoxType boxType1, N4BasicTemplateStyleSetType styleSet) -> {
                    return fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterBTOVariantRootVariant1(api, templateValue1, extraValue, boxType1, styleSet);
                };
            // The Service pair builds the same rows and content as the BTO pair: option info in
            // the second row and the commodity placeholder image.
            if ("Service".equals(variantID))
                return (N4TemplateRowAPI api, Object templateValue1, Object extraValue, N4TemplateBoxType boxType1, N4BasicTemplateStyleSetType styleSet) -> {
                    return fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterServiceVariant1(api, templateValue1, extraValue, boxType1, styleSet);
                };
            // ServiceVariantRoot is the last ID tested. Because there is no default branch, a
            // variant ID not listed here yields no layout at all.
            if ("ServiceVariantRoot".equals(variantID))
                return (N4TemplateRowAPI api, Object templateValue1, Object extraValue, N4TemplateBoxType boxType1, N4BasicTemplateStyleSetType styleSet) -> {
                    return fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterServiceVariantRootVariant1(api, templateValue1, extraValue, boxType1, styleSet);
                };
        }
        // Reached for a box type or resource ID outside the accepted set, or for a variantID that
        // none of the twelve branches names. No default filler is returned, so callers must handle
        // null.
        return null;
    }

    /**
     * Builds the plain Inventory layout and returns its provider. Each row is complete before it
     * is passed to api.addRow, and the rows are added in display order from top to bottom. The
     * provider later writes the name, price, brand with manufacturer, the article line and the
     * feature badges. It reads the value and extra argument given to updateTemplate, not the ones
     * passed here.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterInventoryVariant1(N4TemplateRowAPI api, Object templateValue,
                                                                                                                                                                                                                                    Object extraValue,
                                                                                                                                                                                                                                    N4TemplateBoxType boxType,
                                                                                                                                                                                                                                    N4BasicTemplateStyleSetType styleSet) {
        // Every cell view in this filler is created with the row API's view context.
        Context context = api.getViewContext();
        SalesItemInRegisterTemplateValue typedTemplateValue = (SalesItemInRegisterTemplateValue) templateValue;
        // These six content views start at null and get their real views inside the blocks below.
        // Because they are reassigned they are not effectively final, which is why final copies
        // are made just before the provider is created.
        N4TemplateImageCellView cellIdentityImage0 = null;
        N4TemplateTextCellView cellItemName1 = null;
        N4TemplateValueCellView cellPriceInfo2 = null;
        N4TemplateTextCellView cellBrandName3 = null;
        N4TemplateTextCellView cellArticleID4 = null;
        N4TemplateTextCellView cellProductFeatures5 = null;
        // One row variable serves all four rows. Each row is passed to api.addRow before the
        // variable is pointed at the next new row, so no row is lost when the variable is
        // replaced.
        N4TemplateRow row;

        {
            // First row, from left to right: the image, the item name and the price.
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // FIX_SIZE wraps the image. Its content view is built with CellSize.M and the
                // commodity placeholder name, and the updater passes the same name to setImage
                // again.
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
                N4TemplateImageCellView content = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
                content.setAspectRatio(AspectRatio.SQUARE_RATIO);
                // The image aligns at TOP, while the text and value cells beside and below it
                // align on TEXT_BASELINE.
                content.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                cellView.setContentView(content);
                // A row span of 4 covers this row and the three added after it, which matches the
                // four addRow calls in this filler. If a row is added or removed, this number has
                // to change with it, or the span and the rows no longer match.
                cellView.setRowSpan(4);
                row.addCell(cellView);
                // The content view is kept rather than its wrapper cell, because the provider only
                // ever writes to content views.
                cellIdentityImage0 = content;
            }
            {
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // The name uses PRIMARY formatting with line spacing 2. In this row the image
                // wrapper is FIX_SIZE, the name wrapper AUTO_SIZE and the price wrapper
                // CONTENT_SIZE, one of each kind.
                N4TemplateTextCellView content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                content.setLineSpacing(2);
                content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(content);
                row.addCell(cellView);
                cellItemName1 = content;
            }
            {
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                // The price uses a value cell with the value cell's own PRIMARY formatting class
                // and right alignment. Unlike the text cells, it gets no line spacing.
                N4TemplateValueCellView content = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(content);
                row.addCell(cellView);
                cellPriceInfo2 = content;
            }
            // Added before the next row is built, which makes this the top row of the template.
            api.addRow(row);
        }
        {
            // Second row: the brand text in SECONDARY formatting, which ranks below the PRIMARY
            // name.
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // A null cell takes the first position, the column the row-spanning image covers,
                // so the brand cell comes second just as the name does in the first row.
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
            // Third row: the article line in ADDITIONAL formatting, again placed after a null
            // first cell.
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
            // Fourth row: the feature badges, also ADDITIONAL. It is the last row covered by the
            // image's span of 4.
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

        // Final copies of the six content views, because an anonymous class may only capture final
        // or effectively final locals. The copies always point to the views built above.
        N4TemplateTextCellView finalCellItemName = cellItemName1;
        N4TemplateValueCellView finalCellPriceInfo = cellPriceInfo2;
        N4TemplateTextCellView finalCellBrandName = cellBrandName3;
        N4TemplateTextCellView finalCellArticleID = cellArticleID4;
        N4TemplateTextCellView finalCellProductFeatures = cellProductFeatures5;
        N4TemplateImageCellView finalCellIdentityImage = cellIdentityImage0;

        // The provider keeps only the six views. Each updateTemplate call writes all of them from
        // its own value, with a new portion builder per cell, so no text from an earlier value
        // remains. It can run any number of times on the same rows.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object localTemplateValue, Object localExtraValue, N4TemplateBoxType localBoxType, N4BasicTemplateStyleSetType localStyleSet) {
            // The value is cast on every update, so a value of any other type raises
            // ClassCastException before any cell has changed.
            final SalesItemInRegisterTemplateValue templateValue1 = (SalesItemInRegisterTemplateValue) localTemplateValue;
            {
                // The second updateTemplate argument is passed to setImage together with the
                // identity image and the same placeholder name used when the view was created.
                finalCellIdentityImage.setImage(templateValue1.getIdentityImage(), localExtraValue, "IdentityPlaceholderResourcesCommodityInventory");
                // Every chooseValue call in this file gets null as its first argument. For the
                // name cell the other two arguments are both NONE, so the result depends only on
                // how chooseValue treats a null first argument.
                finalCellItemName.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                finalCellItemName.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Each cell gets its own builder over the same value. getSpannableText turns what
                // was appended into the cell's content.
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(templateValue1);
                builder.appendValue(templateValue1.getItemName(), null);
                finalCellItemName.setContent(builder.getSpannableText());
            }
            {
                // The plain price appends only getPriceInfo, with no from label, because this is
                // not a VariantRoot layout.
                finalCellPriceInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                finalCellPriceInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(templateValue1);
                builder.appendValue(templateValue1.getPriceInfo(), null);
                finalCellPriceInfo.setContent(builder.getSpannableText());
            }
            {
                // The brand cell takes the same NONE arguments as the name and price cells.
                finalCellBrandName.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                finalCellBrandName.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(templateValue1);
                builder.appendValue(templateValue1.getBrandName(), null);
                // Here whenSetOrNot gets the path as its third argument with null as its second,
                // the reverse of the article and feature checks below. The manufacturer is
                // appended after the brand only when this call returns true.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue1, null, "brandName")) {
                    builder.appendValue(templateValue1.getManufacturerName(), null);
                }
                finalCellBrandName.setContent(builder.getSpannableText());
            }
            {
                // From this cell on, the second chooseValue argument is null rather than NONE,
                // which leaves NONE only as the third argument.
                finalCellArticleID.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                finalCellArticleID.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(templateValue1);
                // Example: with articleID set and salesCategoryName unset, the portions are
                // articleID, DOT separator, salesTypeInfo. With both unset, salesTypeInfo stands
                // alone. With both set there are five portions.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue1, "articleID", null)) {
                    builder.appendValue(templateValue1.getArticleID(), null);
                    builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue1, "salesCategoryName", null)) {
                    builder.appendValue(templateValue1.getSalesCategoryName(), null);
                    builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                // Appended with no check, so the sales type is always the last portion and a DOT
                // separator is never the final thing appended.
                builder.appendValue(templateValue1.getSalesTypeInfo(), null);
                finalCellArticleID.setContent(builder.getSpannableText());
            }
            {
                // The feature cell takes the same null and NONE chooseValue arguments as the
                // article cell.
                finalCellProductFeatures.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                finalCellProductFeatures.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(templateValue1);
                // Indices 0 to 7 are each checked for an icon and then for a label. A hit opens a
                // badge with appendBadge(false), adds the icon or label through its path, adds the
                // text at the same index, and closes the badge with endBadge.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue1, "productFeatures[0].icon", null)) {
                    builder.appendBadge(false);
                    builder.appendIconWithSelector("productFeatures[0].icon", false);
                    builder.appendSelector("productFeatures[0].text", null);
                    builder.endBadge();
                }
                // The label check does not depend on the icon check. A feature with both an icon
                // and a label therefore gets two badges, and each badge repeats that feature's
                // text.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue1, "productFeatures[0].label", null)) {
                    builder.appendBadge(false);
                    builder.appendSelector("productFeatures[0].label", null);
                    builder.appendSelector("productFeatures[0].text", null);
                    builder.endBadge();
                }
                // Index 1 is checked even when index 0 had nothing. The checks never stop early,
                // so a gap in the list does not hide later features.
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
                // Each appendBadge call has its endBadge in the same block, so every badge is
                // closed before the next check starts and badges never nest.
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
                // Example: an icon at index 1 and a label at index 3 give two badges in that
                // order, first icon 1 with text 1, then label 3 with text 3. The other fourteen
                // checks append nothing.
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
                // The icon is appended through its path with appendIconWithSelector and false as
                // the second argument. The label and text go through appendSelector with a null
                // second argument.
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
                // Index 7 is the last one checked, so features at index 8 or higher never appear
                // in this cell.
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
                // If no icon or label is set at any index, nothing is appended before
                // getSpannableText is called.
                finalCellProductFeatures.setContent(builder.getSpannableText());
            }
            }
        };
    }


    // Builds the four register rows for a sales item and returns an updater that fills
    // those rows with the item's values, features and labels.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterInventoryVariantRootVariant1(final N4TemplateRowAPI templateAPI, final Object obj, Object routeContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSetType) {
        Context context = templateAPI.getViewContext();
        final SalesItemInRegisterTemplateValue value = (SalesItemInRegisterTemplateValue) obj;
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell0_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The commodity placeholder name is passed again when the updater calls setImage.
        final N4TemplateImageCellView cell0_0Val = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
        cell0_0Val.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell0_0Val.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell0_0.setContentView(cell0_0Val);
        // The span of 4 matches the four rows this filler adds to templateAPI.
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
        
        // The order of the addRow calls is the order of the four rows, so this row is first.
        templateAPI.addRow(row0);
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // An explicit null placeholder at the image's column, the same role the bare null plays in
        // the plain filler.
        N4TemplateCellView cell1_0 = null;
        row1.addCell(cell1_0);
        N4TemplateCellView cell1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell1_1Val = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell1_1Val.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1_1Val.setLineSpacing(2);
        cell1_1Val.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1_1.setContentView(cell1_1Val);
        row1.addCell(cell1_1);
        // A second value cell, SECONDARY and right aligned, holds the variant count. Only the
        // VariantRoot layouts have this third cell in the second row.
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
        // The article row has only two positions, the null placeholder and the text cell, so
        // nothing sits under the variant count.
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

        
        // The provider captures the final content views directly. Its obj2 and routeContext2
        // parameters take the place of the build-time arguments.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object obj2, Object routeContext2, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSetType) {
                // This local value shadows the outer final value, which a method of an anonymous
                // class may do. Every read below uses the updateTemplate argument, never the value
                // the rows were built with.
                SalesItemInRegisterTemplateValue value = (SalesItemInRegisterTemplateValue) obj2;
                // routeContext2 is the second argument to setImage, alongside the placeholder name
                // used when the view was created.
                cell0_0Val.setImage( value.getIdentityImage() , routeContext2, "IdentityPlaceholderResourcesCommodityInventory");
                cell0_1Val.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE,TemporalValue.NONE));
                cell0_1Val.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE,StatusLevel.NONE));
                
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(value);
                portionBuilder.appendValue(  value.getItemName() , null);
                
                cell0_1Val.setContent(portionBuilder.getSpannableText());
                cell0_2Val.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE,TemporalValue.NONE));
                cell0_2Val.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE,StatusLevel.NONE));
                
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(value);
                // Price portion: appendLabel opens a label, appendTranslate adds the text for the
                // key ending in .from, endLabel closes the label, and the price value follows
                // outside it. Swapping these calls would put the label after the price or leave it
                // open.
                portionBuilder2.appendLabel();
                portionBuilder2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.from");
                portionBuilder2.endLabel();
                portionBuilder2.appendValue(  value.getPriceInfo() , null);
                
                cell0_2Val.setContent(portionBuilder2.getSpannableText());
                cell1_1Val.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE,TemporalValue.NONE));
                cell1_1Val.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE,StatusLevel.NONE));
                
                N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(value);
                portionBuilder3.appendValue(  value.getBrandName() , null);
                // The same reversed whenSetOrNot call as in the plain layout, with the path third.
                // The manufacturer follows the brand only when it returns true.
                if (N4TemplateBuilderBase.whenSetOrNot(value, null, "brandName")) {
                    portionBuilder3.appendValue(  value.getManufacturerName() , null);
                }
                
                cell1_1Val.setContent(portionBuilder3.getSpannableText());
                cell1_2Val.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE,TemporalValue.NONE));
                cell1_2Val.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE,StatusLevel.NONE));
                
                N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(value);
                // The count is read with PathSelector on the variantCount path rather than through
                // a getter. It is then put into a map under the name count for the translation key
                // ending in .variantCount. Example: a variantCount of 3 passes a map built from
                // count and 3.
                portionBuilder4.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select( value ,  "variantCount" )));
                
                cell1_2Val.setContent(portionBuilder4.getSpannableText());
                cell2_1Val.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, null,TemporalValue.NONE));
                cell2_1Val.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, null,StatusLevel.NONE));
                
                N4TemplatePortionBuilder portionBuilder5 = new N4TemplatePortionBuilder(value);
                // Example: with salesCategoryName set and articleID unset, the portions are
                // salesCategoryName, DOT separator, salesTypeInfo.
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
                // These are the same sixteen independent checks as in the plain layout, icon and
                // then label for each index from 0 to 7.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[0].icon", null)) {
                    portionBuilder6.appendBadge(false);
                    portionBuilder6.appendIconWithSelector("productFeatures[0].icon",  false );
                    portionBuilder6.appendSelector("productFeatures[0].text", null);
                    portionBuilder6.endBadge();
                }
                // A label badge has no icon. It carries the label text followed by the feature
                // text.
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
                
                // The from label and the variant count are the only content that differs from the
                // plain inventory updater.
                cell3_1Val.setContent(portionBuilder6.getSpannableText());
            }
        };
    }

    /**
     * Builds the rows of the escrow-in register template on the given API and returns
     * a provider that fills their content later.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterEscrowInVariant1 (N4TemplateRowAPI templateAPI, Object _model_, Object imageOptions, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
    {
        Context _context_ = templateAPI.getViewContext();
        SalesItemInRegisterTemplateValue model = (SalesItemInRegisterTemplateValue)_model_;

        // Create row, cell, content and provider.
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cell00 = new N4TemplateCellView(_context_, N4TemplateCellView.TemplateType.FIX_SIZE);
        // EscrowIn is the placeholder name here and again when the updater calls setImage. Both
        // places must change together if the name changes.
        N4TemplateImageCellView cell00_template = new N4TemplateImageCellView(_context_, N4TemplateCellGraphicAPI.CellSize.M, null, "EscrowIn");
        cell00_template.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell00_template.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell00.setContentView(cell00_template);
        // The span of 4 covers the four rows built in this method.
        cell00.setRowSpan(4);
        row0.addCell(cell00);

        N4TemplateCellView cell01 = new N4TemplateCellView(_context_, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell01_template = new N4TemplateTextCellView(_context_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell01_template.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell01_template.setLineSpacing(2);
        cell01_template.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell01.setContentView(cell01_template);
        row0.addCell(cell01);

        N4TemplateCellView cell02 = new N4TemplateCellView(_context_, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView cell02_template = new N4TemplateValueCellView(_context_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell02_template.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell02_template.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell02.setContentView(cell02_template);
        row0.addCell(cell02);
        // The first row has all three cells before it is passed to the API.
        templateAPI.addRow(row0);

        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // null keeps the first position free, under the spanning image.
        row1.addCell(null);

        N4TemplateCellView cell10 = new N4TemplateCellView(_context_, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell10_template = new N4TemplateTextCellView(_context_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell10_template.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell10_template.setLineSpacing(2);
        cell10_template.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell10.setContentView(cell10_template);
        row1.addCell(cell10);
        templateAPI.addRow(row1);

        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row2.addCell(null);

        N4TemplateCellView cell20 = new N4TemplateCellView(_context_, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell20_template = new N4TemplateTextCellView(_context_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell20_template.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell20_template.setLineSpacing(2);
        cell20_template.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell20.setContentView(cell20_template);
        row2.addCell(cell20);
        templateAPI.addRow(row2);

        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row3.addCell(null);

        N4TemplateCellView cell30 = new N4TemplateCellView(_context_, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell30_template = new N4TemplateTextCellView(_context_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell30_template.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell30_template.setLineSpacing(2);
        cell30_template.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell30.setContentView(cell30_template);
        row3.addCell(cell30);
        templateAPI.addRow(row3);

        // The provider captures the six content views. Nothing else from the build step is used
        // later.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object _model_, Object imageOptions, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                // Cast model object.
                SalesItemInRegisterTemplateValue model = (SalesItemInRegisterTemplateValue)_model_;

                // Update cell and contents.
                {
                    // The imageOptions argument of the update call is forwarded to setImage.
                    cell00_template.setImage(model.getIdentityImage(),  imageOptions, "EscrowIn");
                    
                    cell01_template.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell01_template.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder cell01_content_builder$ = new N4TemplatePortionBuilder(model);
                    cell01_content_builder$.appendValue(model.getItemName(), null);
                    cell01_template.setContent(cell01_content_builder$.getSpannableText());

                    // No from label here: the plain escrow-in price shows only getPriceInfo.
                    cell02_template.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell02_template.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder cell02_content_builder$ = new N4TemplatePortionBuilder(model);
                    cell02_content_builder$.appendValue(model.getPriceInfo(), null);
                    cell02_template.setContent(cell02_content_builder$.getSpannableText());

                    cell10_template.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell10_template.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder cell10_content_builder$ = new N4TemplatePortionBuilder(model);
                    cell10_content_builder$.appendValue(model.getBrandName(), null);
                    // The manufacturer depends on the same reversed whenSetOrNot call, with the
                    // path in third position.
                    if (N4TemplateBuilderBase.whenSetOrNot(model, null, "brandName")) {
                        cell10_content_builder$.appendValue(model.getManufacturerName(), null);
                    }
                    cell10_template.setContent(cell10_content_builder$.getSpannableText());

                    cell20_template.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell20_template.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder cell20_content_builder$ = new N4TemplatePortionBuilder(model);
                    // Example: with both articleID and salesCategoryName set, the portions are
                    // articleID, DOT, salesCategoryName, DOT, salesTypeInfo.
                    if (N4TemplateBuilderBase.whenSetOrNot(model, "articleID", null)) {
                        cell20_content_builder$.appendValue(model.getArticleID(), null);
                        cell20_content_builder$.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(model, "salesCategoryName", null)) {
                        cell20_content_builder$.appendValue(model.getSalesCategoryName(), null);
                        cell20_content_builder$.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    }
                    cell20_content_builder$.appendValue(model.getSalesTypeInfo(), null);
                    cell20_template.setContent(cell20_content_builder$.getSpannableText());

                    cell30_template.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell30_template.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder cell30_content_builder$ = new N4TemplatePortionBuilder(model);
                    // Sixteen independent checks, icon then label for each index from 0 to 7. Each
                    // hit adds one closed badge.
                    if (N4TemplateBuilderBase.whenSetOrNot(model, "productFeatures[0].icon", null)) {
                        cell30_content_builder$.appendBadge(false);
                        cell30_content_builder$.appendIconWithSelector("productFeatures[0].icon", false);
                        cell30_content_builder$.appendSelector("productFeatures[0].text", null);
                        cell30_content_builder$.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(model, "productFeatures[0].label", null)) {
                        cell30_content_builder$.appendBadge(false);
                        cell30_content_builder$.appendSelector("productFeatures[0].label", null);
                        cell30_content_builder$.appendSelector("productFeatures[0].text", null);
                        cell30_content_builder$.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(model, "productFeatures[1].icon", null)) {
                        cell30_content_builder$.appendBadge(false);
                        cell30_content_builder$.appendIconWithSelector("productFeatures[1].icon", false);
                        cell30_content_builder$.appendSelector("productFeatures[1].text", null);
                        cell30_content_builder$.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(model, "productFeatures[1].label", null)) {
                        cell30_content_builder$.appendBadge(false);
                        cell30_content_builder$.appendSelector("productFeatures[1].label", null);
                        cell30_content_builder$.appendSelector("productFeatures[1].text", null);
                        cell30_content_builder$.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(model, "productFeatures[2].icon", null)) {
                        cell30_content_builder$.appendBadge(false);
                        cell30_content_builder$.appendIconWithSelector("productFeatures[2].icon", false);
                        cell30_content_builder$.appendSelector("productFeatures[2].text", null);
                        cell30_content_builder$.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(model, "productFeatures[2].label", null)) {
                        cell30_content_builder$.appendBadge(false);
                        cell30_content_builder$.appendSelector("productFeatures[2].label", null);
                        cell30_content_builder$.appendSelector("productFeatures[2].text", null);
                        cell30_content_builder$.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(model, "productFeatures[3].icon", null)) {
                        cell30_content_builder$.appendBadge(false);
                        cell30_content_builder$.appendIconWithSelector("productFeatures[3].icon", false);
                        cell30_content_builder$.appendSelector("productFeatures[3].text", null);
                        cell30_content_builder$.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(model, "productFeatures[3].label", null)) {
                        cell30_content_builder$.appendBadge(false);
                        cell30_content_builder$.appendSelector("productFeatures[3].label", null);
                        cell30_content_builder$.appendSelector("productFeatures[3].text", null);
                        cell30_content_builder$.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(model, "productFeatures[4].icon", null)) {
                        cell30_content_builder$.appendBadge(false);
                        cell30_content_builder$.appendIconWithSelector("productFeatures[4].icon", false);
                        cell30_content_builder$.appendSelector("productFeatures[4].text", null);
                        cell30_content_builder$.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(model, "productFeatures[4].label", null)) {
                        cell30_content_builder$.appendBadge(false);
                        cell30_content_builder$.appendSelector("productFeatures[4].label", null);
                        cell30_content_builder$.appendSelector("productFeatures[4].text", null);
                        cell30_content_builder$.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(model, "productFeatures[5].icon", null)) {
                        cell30_content_builder$.appendBadge(false);
                        cell30_content_builder$.appendIconWithSelector("productFeatures[5].icon", false);
                        cell30_content_builder$.appendSelector("productFeatures[5].text", null);
                        cell30_content_builder$.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(model, "productFeatures[5].label", null)) {
                        cell30_content_builder$.appendBadge(false);
                        cell30_content_builder$.appendSelector("productFeatures[5].label", null);
                        cell30_content_builder$.appendSelector("productFeatures[5].text", null);
                        cell30_content_builder$.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(model, "productFeatures[6].icon", null)) {
                        cell30_content_builder$.appendBadge(false);
                        cell30_content_builder$.appendIconWithSelector("productFeatures[6].icon", false);
                        cell30_content_builder$.appendSelector("productFeatures[6].text", null);
                        cell30_content_builder$.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(model, "productFeatures[6].label", null)) {
                        cell30_content_builder$.appendBadge(false);
                        cell30_content_builder$.appendSelector("productFeatures[6].label", null);
                        cell30_content_builder$.appendSelector("productFeatures[6].text", null);
                        cell30_content_builder$.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(model, "productFeatures[7].icon", null)) {
                        cell30_content_builder$.appendBadge(false);
                        cell30_content_builder$.appendIconWithSelector("productFeatures[7].icon", false);
                        cell30_content_builder$.appendSelector("productFeatures[7].text", null);
                        cell30_content_builder$.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(model, "productFeatures[7].label", null)) {
                        cell30_content_builder$.appendBadge(false);
                        cell30_content_builder$.appendSelector("productFeatures[7].label", null);
                        cell30_content_builder$.appendSelector("productFeatures[7].text", null);
                        cell30_content_builder$.endBadge();
                    }
                    // Each cell's content is set once per update, after all of its portions have
                    // been appended.
                    cell30_template.setContent(cell30_content_builder$.getSpannableText());

                }
            }
        };
    }


    // Builds the 4-row layout for the escrow-in sales item,
    // then returns an update provider that binds real item values.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterEscrowInVariantRootVariant1(N4TemplateRowAPI api, Object value, Object parentValue, N4TemplateBoxType styleBox, N4BasicTemplateStyleSetType styleSet) {
        final Context context = api.getViewContext();

        // textCellSize is used only for the text cells. The image and value cells pass CellSize.M
        // directly, which is the same size.
        final N4TemplateCellBaseContentAPI.CellSize textCellSize = N4TemplateCellBaseContentAPI.CellSize.M;

        // First row
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Square escrow-in icon
        N4TemplateCellView iconCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The placeholder name EscrowIn is given again through iconType in the updater.
        final N4TemplateImageCellView image = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "EscrowIn");
        image.setAspectRatio(AspectRatio.SQUARE_RATIO);
        image.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        iconCell.setContentView(image);
        // The icon spans all 4 rows
        iconCell.setRowSpan(4);
        // The spanning icon is the first cell of the first row.
        row.addCell(iconCell);

        // name
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView nameContent = new N4TemplateTextCellView(context, textCellSize, N4TemplateFormattingClass.PRIMARY);
        nameContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        nameContent.setLineSpacing(2);
        nameContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(nameContent);
        row.addCell(cell);

        // price
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Value cell for the price, right aligned, with PRIMARY taken from the value cell's own
        // formatting enum.
        final N4TemplateValueCellView priceValue = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        priceValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        priceValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(priceValue);
        row.addCell(cell);
        // Each row is added to the API as soon as it is complete.
        api.addRow(row);

        // Second row
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        row.addCell(null); // empty cell below the icon

        // brand
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView brandContent = new N4TemplateTextCellView(context, textCellSize, N4TemplateFormattingClass.SECONDARY);
        brandContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        brandContent.setLineSpacing(2);
        brandContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(brandContent);
        row.addCell(cell);

        // variant count
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Right-hand value cell of the second row, later filled with the translated variant count.
        final N4TemplateValueCellView variantValue = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        variantValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        variantValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(variantValue);
        row.addCell(cell);
        api.addRow(row);

        // Third row
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        row.addCell(null); // empty cell below the icon

        // article id, sales category and sales type
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Text cell for the article line. This row has only two positions.
        final N4TemplateTextCellView salesInfoContent = new N4TemplateTextCellView(context, textCellSize, N4TemplateFormattingClass.ADDITIONAL);
        salesInfoContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        salesInfoContent.setLineSpacing(2);
        salesInfoContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(salesInfoContent);
        row.addCell(cell);
        api.addRow(row);

        // Fourth row
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        row.addCell(null); // empty cell below the icon

        // product features
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView productFeaturesContent = new N4TemplateTextCellView(context, textCellSize, N4TemplateFormattingClass.ADDITIONAL);
        productFeaturesContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        productFeaturesContent.setLineSpacing(2);
        productFeaturesContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(productFeaturesContent);
        row.addCell(cell);
        api.addRow(row);

        // The provider captures the final content views. Its value parameter shadows the outer
        // one, so the updater reads only its own argument.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object parentValue, N4TemplateBoxType styleBox, N4BasicTemplateStyleSetType styleSet) {
                // IdentityImage
                SalesItemInRegisterTemplateValue concreteValue = (SalesItemInRegisterTemplateValue) value;
                // iconType holds the same placeholder name that was used when the image view was
                // built.
                String iconType = "EscrowIn";
                image.setImage(concreteValue.getIdentityImage(), parentValue, iconType);

                // name
                nameContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                nameContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder name = new N4TemplatePortionBuilder(concreteValue);
                name.appendValue(concreteValue.getItemName(), null);
                nameContent.setContent(name.getSpannableText());

                // price
                priceValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                priceValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder price = new N4TemplatePortionBuilder(concreteValue);
                // appendLabel and endLabel enclose the translated text, and the price is appended
                // after endLabel, outside the label.
                price.appendLabel();
                    price.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.from");
                price.endLabel();
                price.appendValue(concreteValue.getPriceInfo(), null);
                priceValue.setContent(price.getSpannableText());

                // brand, manufacturer when brand is not set
                brandContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                brandContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder brand = new N4TemplatePortionBuilder(concreteValue);
                brand.appendValue(concreteValue.getBrandName(), null);
                // The path is in third position here. The result of this call alone decides
                // whether the manufacturer is appended.
                if (N4TemplateBuilderBase.whenSetOrNot(concreteValue, null, "brandName")) {
                    brand.appendValue(concreteValue.getManufacturerName(), null);
                }
                brandContent.setContent(brand.getSpannableText());

                // variantCount
                variantValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                variantValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder variantCount = new N4TemplatePortionBuilder(concreteValue);
                // Example: a variantCount of 5 gives a map built from count and 5, which is passed
                // with the translation key to the builder.
                variantCount.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(concreteValue, "variantCount")));
                variantValue.setContent(variantCount.getSpannableText());

                // article id, sales category and sales type
                salesInfoContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                salesInfoContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder salesInfo = new N4TemplatePortionBuilder(concreteValue);
                // Example: with articleID set and the category unset, the portions are articleID,
                // DOT, salesTypeInfo.
                if (N4TemplateBuilderBase.whenSetOrNot(concreteValue, "articleID", null)) {
                    salesInfo.appendValue(concreteValue.getArticleID(), null);
                    // dot separator between elements
                    salesInfo.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(concreteValue, "salesCategoryName", null)) {
                    salesInfo.appendValue(concreteValue.getSalesCategoryName(), null);
                    // dot separator between elements
                    salesInfo.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                salesInfo.appendValue(concreteValue.getSalesTypeInfo(), null);
                salesInfoContent.setContent(salesInfo.getSpannableText());

                // product features, one badge per set icon or label
                productFeaturesContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                productFeaturesContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder productFeatures = new N4TemplatePortionBuilder(concreteValue);
                // Example: an icon and a label both set at index 0 give two badges, the icon badge
                // first, each followed by text 0.
                if (N4TemplateBuilderBase.whenSetOrNot(concreteValue, "productFeatures[0].icon", null)) {
                    productFeatures.appendBadge(false);
                        productFeatures.appendIconWithSelector("productFeatures[0].icon", false);
                        productFeatures.appendSelector("productFeatures[0].text", null);
                    productFeatures.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(concreteValue, "productFeatures[0].label", null)) {
                    productFeatures.appendBadge(false);
                        productFeatures.appendSelector("productFeatures[0].label", null);
                        productFeatures.appendSelector("productFeatures[0].text", null);
                    productFeatures.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(concreteValue, "productFeatures[1].icon", null)) {
                    productFeatures.appendBadge(false);
                        productFeatures.appendIconWithSelector("productFeatures[1].icon", false);
                        productFeatures.appendSelector("productFeatures[1].text", null);
                    productFeatures.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(concreteValue, "productFeatures[1].label", null)) {
                    productFeatures.appendBadge(false);
                        productFeatures.appendSelector("productFeatures[1].label", null);
                        productFeatures.appendSelector("productFeatures[1].text", null);
                    productFeatures.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(concreteValue, "productFeatures[2].icon", null)) {
                    productFeatures.appendBadge(false);
                        productFeatures.appendIconWithSelector("productFeatures[2].icon", false);
                        productFeatures.appendSelector("productFeatures[2].text", null);
                    productFeatures.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(concreteValue, "productFeatures[2].label", null)) {
                    productFeatures.appendBadge(false);
                        productFeatures.appendSelector("productFeatures[2].label", null);
                        productFeatures.appendSelector("productFeatures[2].text", null);
                    productFeatures.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(concreteValue, "productFeatures[3].icon", null)) {
                    productFeatures.appendBadge(false);
                        productFeatures.appendIconWithSelector("productFeatures[3].icon", false);
                        productFeatures.appendSelector("productFeatures[3].text", null);
                    productFeatures.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(concreteValue, "productFeatures[3].label", null)) {
                    productFeatures.appendBadge(false);
                        productFeatures.appendSelector("productFeatures[3].label", null);
                        productFeatures.appendSelector("productFeatures[3].text", null);
                    productFeatures.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(concreteValue, "productFeatures[4].icon", null)) {
                    productFeatures.appendBadge(false);
                        productFeatures.appendIconWithSelector("productFeatures[4].icon", false);
                        productFeatures.appendSelector("productFeatures[4].text", null);
                    productFeatures.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(concreteValue, "productFeatures[4].label", null)) {
                    productFeatures.appendBadge(false);
                        productFeatures.appendSelector("productFeatures[4].label", null);
                        productFeatures.appendSelector("productFeatures[4].text", null);
                    productFeatures.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(concreteValue, "productFeatures[5].icon", null)) {
                    productFeatures.appendBadge(false);
                        productFeatures.appendIconWithSelector("productFeatures[5].icon", false);
                        productFeatures.appendSelector("productFeatures[5].text", null);
                    productFeatures.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(concreteValue, "productFeatures[5].label", null)) {
                    productFeatures.appendBadge(false);
                        productFeatures.appendSelector("productFeatures[5].label", null);
                        productFeatures.appendSelector("productFeatures[5].text", null);
                    productFeatures.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(concreteValue, "productFeatures[6].icon", null)) {
                    productFeatures.appendBadge(false);
                        productFeatures.appendIconWithSelector("productFeatures[6].icon", false);
                        productFeatures.appendSelector("productFeatures[6].text", null);
                    productFeatures.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(concreteValue, "productFeatures[6].label", null)) {
                    productFeatures.appendBadge(false);
                        productFeatures.appendSelector("productFeatures[6].label", null);
                        productFeatures.appendSelector("productFeatures[6].text", null);
                    productFeatures.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(concreteValue, "productFeatures[7].icon", null)) {
                    productFeatures.appendBadge(false);
                        productFeatures.appendIconWithSelector("productFeatures[7].icon", false);
                        productFeatures.appendSelector("productFeatures[7].text", null);
                    productFeatures.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(concreteValue, "productFeatures[7].label", null)) {
                    productFeatures.appendBadge(false);
                        productFeatures.appendSelector("productFeatures[7].label", null);
                        productFeatures.appendSelector("productFeatures[7].text", null);
                    productFeatures.endBadge();
                }
                // Set once, after all sixteen checks.
                productFeaturesContent.setContent(productFeatures.getSpannableText());
            }
        };
    }


    /**
     * Six final content views are declared without values and assigned exactly once inside the
     * nested blocks. Java's definite-assignment rules then let the provider capture them; a path
     * that assigned one twice, or not at all, would not compile.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterEscrowOutVariant1(final N4TemplateRowAPI templateAPI,
                                                                      final Object model,
                                                                      final Object payloadArg,
                                                                      final N4TemplateBoxType blockStyle,
                                                                      final N4BasicTemplateStyleSetType styleSet) {
        final Context context = templateAPI.getViewContext();
        // cells kept for the update provider
        final N4TemplateImageCellView escrowOut;
        final N4TemplateTextCellView name;
        final N4TemplateValueCellView price;
        final N4TemplateTextCellView brand;
        final N4TemplateTextCellView articleCategory;
        final N4TemplateTextCellView features;

        final SalesItemInRegisterTemplateValue object = (SalesItemInRegisterTemplateValue) model;
        {
            {
                // first row: image, item name, price
                final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

                {
                    // escrow-out image spanning all four rows
                    final N4TemplateCellView container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
                    // EscrowOut placeholder name, used again in setImage.
                    final N4TemplateImageCellView cell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "EscrowOut");
                    {
                        cell.setAspectRatio(AspectRatio.SQUARE_RATIO);
                        cell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                    }

                    // Stored in the outer final local so the provider can reach this view after
                    // the block ends.
                    escrowOut = cell;
                    container.setContentView(cell);
                    // The span of 4 covers this row and the three added next.
                    container.setRowSpan(4);
                    row.addCell(container);
                }
                {
                    // item name
                    final N4TemplateCellView container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                    final N4TemplateTextCellView cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell.setLineSpacing(2);
                    cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    name = cell;
                    container.setContentView(cell);
                    row.addCell(container);
                }
                {
                    // price
                    final N4TemplateCellView container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    final N4TemplateValueCellView cell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                    cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    price = cell;
                    container.setContentView(cell);
                    row.addCell(container);
                }
                // The first row gets all three cells before it is added.
                templateAPI.addRow(row);
            }
            {
                // second row: brand
                final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

                {
                    // column taken by the image
                    row.addCell(null);
                }
                {
                    // Brand text cell, in the second position after the null placeholder.
                    final N4TemplateCellView container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                    final N4TemplateTextCellView cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell.setLineSpacing(2);
                    cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    brand = cell;
                    container.setContentView(cell);
                    row.addCell(container);
                }
                templateAPI.addRow(row);
            }
            {
                // third row: article and category
                final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

                {
                    // column taken by the image
                    row.addCell(null);
                }
                {
                    final N4TemplateCellView container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                    final N4TemplateTextCellView cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell.setLineSpacing(2);
                    cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    articleCategory = cell;
                    container.setContentView(cell);
                    row.addCell(container);
                }
                templateAPI.addRow(row);
            }
            {
                // fourth row: product feature badges
                final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

                {
                    // column taken by the image
                    row.addCell(null);
                }
                {
                    final N4TemplateCellView container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                    final N4TemplateTextCellView cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell.setLineSpacing(2);
                    cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    features = cell;
                    container.setContentView(cell);
                    row.addCell(container);
                }
                templateAPI.addRow(row);
            }
        }

        // The provider's parameters have the same names as the outer method's and shadow them, so
        // object inside is the update argument, not the build-time value.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            // fill content into template
            public void updateTemplate(final Object model,
                                       final Object payloadArg,
                                       final N4TemplateBoxType blockStyle,
                                       final N4BasicTemplateStyleSetType styleSet) {
                // Cast on every update. A value of a different type throws before any cell
                // changes.
                final SalesItemInRegisterTemplateValue object = (SalesItemInRegisterTemplateValue) model;
                {
                    {
                        // escrow-out image
                        final N4TemplateImageCellView cell = escrowOut;
                        // payloadArg is the second argument to setImage.
                        cell.setImage(object.getIdentityImage(), payloadArg, "EscrowOut");
                    }
                }
                {
                    {
                        // item name
                        final N4TemplateTextCellView cell = name;
                        cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(object);
                        builder.appendValue(object.getItemName(), null);
                        cell.setContent(builder.getSpannableText());
                    }
                }
                {
                    {
                        // price
                        final N4TemplateValueCellView cell = price;
                        cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(object);
                        // Plain price, without a from label.
                        builder.appendValue(object.getPriceInfo(), null);
                        cell.setContent(builder.getSpannableText());
                    }
                }
                {
                    {
                        // brand, with the manufacturer depending on the brand name
                        final N4TemplateTextCellView cell = brand;
                        cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(object);
                        builder.appendValue(object.getBrandName(), null);
                        // The manufacturer is appended only when this whenSetOrNot call, with the
                        // path third, returns true.
                        if (N4TemplateBuilderBase.whenSetOrNot(object, null, "brandName")) {
                            builder.appendValue(object.getManufacturerName(), null);
                        }
                        cell.setContent(builder.getSpannableText());
                    }
                }
                {
                    {
                        // article id, sales category and sales type, separated by dots
                        final N4TemplateTextCellView cell = articleCategory;
                        cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                        cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                        final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(object);
                        // Each DOT separator is appended together with the part it follows, so a
                        // missing part adds no separator.
                        if (N4TemplateBuilderBase.whenSetOrNot(object, "articleID", null)) {
                            builder.appendValue(object.getArticleID(), null);
                            builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                                        }
                        if (N4TemplateBuilderBase.whenSetOrNot(object, "salesCategoryName", null)) {
                            builder.appendValue(object.getSalesCategoryName(), null);
                            builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                                    }
                        builder.appendValue(object.getSalesTypeInfo(), null);
                        cell.setContent(builder.getSpannableText());
                    }
                }
                {
                    {
                        // product feature badges, each with an icon or a label and its text
                        final N4TemplateTextCellView cell = features;
                        cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                        cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                        final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(object);
                        // Example: an icon at index 2 alone yields a single badge, icon 2 followed
                        // by text 2.
                        if (N4TemplateBuilderBase.whenSetOrNot(object, "productFeatures[0].icon", null)) {
                            builder.appendBadge(false);
                            builder.appendIconWithSelector("productFeatures[0].icon", false);
                            builder.appendSelector("productFeatures[0].text", null);
                            builder.endBadge();
                        }
                        if (N4TemplateBuilderBase.whenSetOrNot(object, "productFeatures[0].label", null)) {
                            builder.appendBadge(false);
                            builder.appendSelector("productFeatures[0].label", null);
                            builder.appendSelector("productFeatures[0].text", null);
                            builder.endBadge();
                        }
                        if (N4TemplateBuilderBase.whenSetOrNot(object, "productFeatures[1].icon", null)) {
                            builder.appendBadge(false);
                            builder.appendIconWithSelector("productFeatures[1].icon", false);
                            builder.appendSelector("productFeatures[1].text", null);
                            builder.endBadge();
                        }
                        if (N4TemplateBuilderBase.whenSetOrNot(object, "productFeatures[1].label", null)) {
                            builder.appendBadge(false);
                            builder.appendSelector("productFeatures[1].label", null);
                            builder.appendSelector("productFeatures[1].text", null);
                            builder.endBadge();
                        }
                        if (N4TemplateBuilderBase.whenSetOrNot(object, "productFeatures[2].icon", null)) {
                            builder.appendBadge(false);
                            builder.appendIconWithSelector("productFeatures[2].icon", false);
                            builder.appendSelector("productFeatures[2].text", null);
                            builder.endBadge();
                        }
                        if (N4TemplateBuilderBase.whenSetOrNot(object, "productFeatures[2].label", null)) {
                            builder.appendBadge(false);
                            builder.appendSelector("productFeatures[2].label", null);
                            builder.appendSelector("productFeatures[2].text", null);
                            builder.endBadge();
                        }
                        if (N4TemplateBuilderBase.whenSetOrNot(object, "productFeatures[3].icon", null)) {
                            builder.appendBadge(false);
                            builder.appendIconWithSelector("productFeatures[3].icon", false);
                            builder.appendSelector("productFeatures[3].text", null);
                            builder.endBadge();
                        }
                        if (N4TemplateBuilderBase.whenSetOrNot(object, "productFeatures[3].label", null)) {
                            builder.appendBadge(false);
                            builder.appendSelector("productFeatures[3].label", null);
                            builder.appendSelector("productFeatures[3].text", null);
                            builder.endBadge();
                        }
                        if (N4TemplateBuilderBase.whenSetOrNot(object, "productFeatures[4].icon", null)) {
                            builder.appendBadge(false);
                            builder.appendIconWithSelector("productFeatures[4].icon", false);
                            builder.appendSelector("productFeatures[4].text", null);
                            builder.endBadge();
                        }
                        if (N4TemplateBuilderBase.whenSetOrNot(object, "productFeatures[4].label", null)) {
                            builder.appendBadge(false);
                            builder.appendSelector("productFeatures[4].label", null);
                            builder.appendSelector("productFeatures[4].text", null);
                            builder.endBadge();
                        }
                        if (N4TemplateBuilderBase.whenSetOrNot(object, "productFeatures[5].icon", null)) {
                            builder.appendBadge(false);
                            builder.appendIconWithSelector("productFeatures[5].icon", false);
                            builder.appendSelector("productFeatures[5].text", null);
                            builder.endBadge();
                        }
                        if (N4TemplateBuilderBase.whenSetOrNot(object, "productFeatures[5].label", null)) {
                            builder.appendBadge(false);
                            builder.appendSelector("productFeatures[5].label", null);
                            builder.appendSelector("productFeatures[5].text", null);
                            builder.endBadge();
                        }
                        if (N4TemplateBuilderBase.whenSetOrNot(object, "productFeatures[6].icon", null)) {
                            builder.appendBadge(false);
                            builder.appendIconWithSelector("productFeatures[6].icon", false);
                            builder.appendSelector("productFeatures[6].text", null);
                            builder.endBadge();
                        }
                        if (N4TemplateBuilderBase.whenSetOrNot(object, "productFeatures[6].label", null)) {
                            builder.appendBadge(false);
                            builder.appendSelector("productFeatures[6].label", null);
                            builder.appendSelector("productFeatures[6].text", null);
                            builder.endBadge();
                        }
                        if (N4TemplateBuilderBase.whenSetOrNot(object, "productFeatures[7].icon", null)) {
                            builder.appendBadge(false);
                            builder.appendIconWithSelector("productFeatures[7].icon", false);
                            builder.appendSelector("productFeatures[7].text", null);
                            builder.endBadge();
                        }
                        if (N4TemplateBuilderBase.whenSetOrNot(object, "productFeatures[7].label", null)) {
                            builder.appendBadge(false);
                            builder.appendSelector("productFeatures[7].label", null);
                            builder.appendSelector("productFeatures[7].text", null);
                            builder.endBadge();
                        }
                        // All badges end up in one spannable text for this one cell.
                        cell.setContent(builder.getSpannableText());
                    }
                }
            }
        };
    }

    /**
     * The wrapper and content views are declared first and assigned in per-row blocks. The content
     * views are then copied into final locals with an f prefix, and the provider captures those
     * copies. The wrappers are used only while building.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterEscrowOutVariantRootVariant1(N4TemplateRowAPI templateAPI, Object main, Object context, N4TemplateBoxType style, N4BasicTemplateStyleSetType styleSet)
    {
        Context viewContext = templateAPI.getViewContext();
        SalesItemInRegisterTemplateValue  value  = (SalesItemInRegisterTemplateValue ) main;
        N4TemplateCellView cellView001;
        N4TemplateCellView cellView002;
        N4TemplateCellView cellView004;
        N4TemplateCellView cellView006;
        N4TemplateCellView cellView008;
        N4TemplateCellView cellView010;
        N4TemplateCellView cellView012;
        N4TemplateImageCellView imageView101;
        N4TemplateTextCellView textView102;
        N4TemplateValueCellView valueView103;
        N4TemplateTextCellView textView202;
        N4TemplateValueCellView valueView203;
        N4TemplateTextCellView textView302;
        N4TemplateTextCellView textView402;

        // fill ROW 0
        {
            N4TemplateRow row001 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                cellView001 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
                // EscrowOut placeholder name, repeated in setImage.
                imageView101 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "EscrowOut");
                imageView101.setAspectRatio(AspectRatio.SQUARE_RATIO);
                imageView101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                cellView001.setContentView(imageView101);
                // The span of 4 covers the four rows built below.
                cellView001.setRowSpan(4);
                row001.addCell(cellView001);
            }
            {
                cellView002 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                textView102 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                textView102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                textView102.setLineSpacing(2);
                textView102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView002.setContentView(textView102);
                row001.addCell(cellView002);
            }
            {
                cellView004 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                valueView103 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                valueView103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                valueView103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView004.setContentView(valueView103);
                row001.addCell(cellView004);
            }
            // Row 0 is added complete, with image, name and price.
            templateAPI.addRow(row001);
        }

        // fill ROW 1
        {
            N4TemplateRow row002 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // Null placeholder under the spanning image.
                row002.addCell(null);
            }
            {
                cellView006 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                textView202 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                textView202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                textView202.setLineSpacing(2);
                textView202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView006.setContentView(textView202);
                row002.addCell(cellView006);
            }
            {
                cellView008 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                // SECONDARY value cell at the right of row 1, for the variant count.
                valueView203 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                valueView203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                valueView203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView008.setContentView(valueView203);
                row002.addCell(cellView008);
            }
            templateAPI.addRow(row002);
        }

        // fill ROW 2
        {
            N4TemplateRow row003 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                row003.addCell(null);
            }
            {
                cellView010 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                textView302 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                textView302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                textView302.setLineSpacing(2);
                textView302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView010.setContentView(textView302);
                row003.addCell(cellView010);
            }
            templateAPI.addRow(row003);
        }

        // fill ROW 3
        {
            N4TemplateRow row004 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                row004.addCell(null);
            }
            {
                cellView012 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                textView402 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                textView402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                textView402.setLineSpacing(2);
                textView402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView012.setContentView(textView402);
                row004.addCell(cellView012);
            }
            templateAPI.addRow(row004);
        }

        // Final copies of the seven content views, one per updated cell. The provider uses these
        // copies.
        final N4TemplateImageCellView fimageView101 = imageView101;
        final N4TemplateTextCellView ftextView102 = textView102;
        final N4TemplateValueCellView fvalueView103 = valueView103;
        final N4TemplateTextCellView ftextView202 = textView202;
        final N4TemplateValueCellView fvalueView203 = valueView203;
        final N4TemplateTextCellView ftextView302 = textView302;
        final N4TemplateTextCellView ftextView402 = textView402;

        // Its parameters main and context shadow the outer ones. Here context is a plain Object
        // that is forwarded to setImage, not the Android Context kept in viewContext.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object main, Object context, N4TemplateBoxType style, N4BasicTemplateStyleSetType styleSet)
            {
                SalesItemInRegisterTemplateValue value = (SalesItemInRegisterTemplateValue) main;
                // update cell #1
                fimageView101.setImage(value.getIdentityImage(), context, "EscrowOut");

                // update cell #2
                ftextView102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                ftextView102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder103 = new N4TemplatePortionBuilder(value);
                builder103.appendValue(value.getItemName(), null);
                ftextView102.setContent(builder103.getSpannableText());

                // update cell #4
                fvalueView103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                fvalueView103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder110 = new N4TemplatePortionBuilder(value);
                // A label span around the translated text, followed by the price.
                builder110.appendLabel();
                builder110.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.from");
                builder110.endLabel();
                builder110.appendValue(value.getPriceInfo(), null);
                fvalueView103.setContent(builder110.getSpannableText());

                // update cell #6
                ftextView202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                ftextView202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder206 = new N4TemplatePortionBuilder(value);
                builder206.appendValue(value.getBrandName(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(value, null, "brandName")) {
                    builder206.appendValue(value.getManufacturerName(), null);
                }
                ftextView202.setContent(builder206.getSpannableText());

                // update cell #8
                fvalueView203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                fvalueView203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder208 = new N4TemplatePortionBuilder(value);
                // The count is read through PathSelector on the variantCount path, not through a
                // getter.
                builder208.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(value, "variantCount")));
                fvalueView203.setContent(builder208.getSpannableText());

                // update cell #10
                ftextView302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                ftextView302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder303 = new N4TemplatePortionBuilder(value);
                // Example: with articleID unset and the category set, the portions are category,
                // DOT, salesTypeInfo.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "articleID", null)) {
                    builder303.appendValue(value.getArticleID(), null);
                    builder303.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "salesCategoryName", null)) {
                    builder303.appendValue(value.getSalesCategoryName(), null);
                    builder303.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                builder303.appendValue(value.getSalesTypeInfo(), null);
                ftextView302.setContent(builder303.getSpannableText());

                // update cell #12
                ftextView402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                ftextView402.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder403 = new N4TemplatePortionBuilder(value);
                // Example: labels set only at indices 0 and 7 give two badges, label 0 with text
                // 0, then label 7 with text 7.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[0].icon", null)) {
                    builder403.appendBadge(false);
                    builder403.appendIconWithSelector("productFeatures[0].icon", false);
                    builder403.appendSelector("productFeatures[0].text", null);
                    builder403.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[0].label", null)) {
                    builder403.appendBadge(false);
                    builder403.appendSelector("productFeatures[0].label", null);
                    builder403.appendSelector("productFeatures[0].text", null);
                    builder403.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[1].icon", null)) {
                    builder403.appendBadge(false);
                    builder403.appendIconWithSelector("productFeatures[1].icon", false);
                    builder403.appendSelector("productFeatures[1].text", null);
                    builder403.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[1].label", null)) {
                    builder403.appendBadge(false);
                    builder403.appendSelector("productFeatures[1].label", null);
                    builder403.appendSelector("productFeatures[1].text", null);
                    builder403.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[2].icon", null)) {
                    builder403.appendBadge(false);
                    builder403.appendIconWithSelector("productFeatures[2].icon", false);
                    builder403.appendSelector("productFeatures[2].text", null);
                    builder403.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[2].label", null)) {
                    builder403.appendBadge(false);
                    builder403.appendSelector("productFeatures[2].label", null);
                    builder403.appendSelector("productFeatures[2].text", null);
                    builder403.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[3].icon", null)) {
                    builder403.appendBadge(false);
                    builder403.appendIconWithSelector("productFeatures[3].icon", false);
                    builder403.appendSelector("productFeatures[3].text", null);
                    builder403.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[3].label", null)) {
                    builder403.appendBadge(false);
                    builder403.appendSelector("productFeatures[3].label", null);
                    builder403.appendSelector("productFeatures[3].text", null);
                    builder403.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[4].icon", null)) {
                    builder403.appendBadge(false);
                    builder403.appendIconWithSelector("productFeatures[4].icon", false);
                    builder403.appendSelector("productFeatures[4].text", null);
                    builder403.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[4].label", null)) {
                    builder403.appendBadge(false);
                    builder403.appendSelector("productFeatures[4].label", null);
                    builder403.appendSelector("productFeatures[4].text", null);
                    builder403.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[5].icon", null)) {
                    builder403.appendBadge(false);
                    builder403.appendIconWithSelector("productFeatures[5].icon", false);
                    builder403.appendSelector("productFeatures[5].text", null);
                    builder403.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[5].label", null)) {
                    builder403.appendBadge(false);
                    builder403.appendSelector("productFeatures[5].label", null);
                    builder403.appendSelector("productFeatures[5].text", null);
                    builder403.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[6].icon", null)) {
                    builder403.appendBadge(false);
                    builder403.appendIconWithSelector("productFeatures[6].icon", false);
                    builder403.appendSelector("productFeatures[6].text", null);
                    builder403.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[6].label", null)) {
                    builder403.appendBadge(false);
                    builder403.appendSelector("productFeatures[6].label", null);
                    builder403.appendSelector("productFeatures[6].text", null);
                    builder403.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[7].icon", null)) {
                    builder403.appendBadge(false);
                    builder403.appendIconWithSelector("productFeatures[7].icon", false);
                    builder403.appendSelector("productFeatures[7].text", null);
                    builder403.endBadge();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "productFeatures[7].label", null)) {
                    builder403.appendBadge(false);
                    builder403.appendSelector("productFeatures[7].label", null);
                    builder403.appendSelector("productFeatures[7].text", null);
                    builder403.endBadge();
                }
                // The features cell is written last, after the other six content views.
                ftextView402.setContent(builder403.getSpannableText());
            }
        };
    }

    /**
     * The content views are final locals assigned where they are declared, and the provider
     * captures them directly. The wrapper views are not kept after building.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterVoucherVariant1(N4TemplateRowAPI rowAPI, Object dataObject, Object localized, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

        Context context = rowAPI.getViewContext();
        SalesItemInRegisterTemplateValue data = (SalesItemInRegisterTemplateValue) dataObject;

        N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Cell
        N4TemplateCellView cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // SalesVoucher placeholder name, passed again to setImage.
        final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "SalesVoucher");
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellView1.setContentView(cell101);
        // The span of 4 covers firstRow through fourthRow.
        cellView1.setRowSpan(4);
        firstRow.addCell(cellView1);

        // Cell
        N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView2.setContentView(cell102);
        firstRow.addCell(cellView2);

        // Cell
        N4TemplateCellView cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView3.setContentView(cell103);
        firstRow.addCell(cellView3);

        // firstRow is added before secondRow is created, so it is the top row.
        rowAPI.addRow(firstRow);

        // Row
        N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Null placeholder first, under the image.
        secondRow.addCell(null);


        // Cell
        N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView4.setContentView(cell202);
        secondRow.addCell(cellView4);

        rowAPI.addRow(secondRow);

        // Row
        N4TemplateRow thirdRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        thirdRow.addCell(null);


        // Cell
        N4TemplateCellView cellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell302.setLineSpacing(2);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView5.setContentView(cell302);
        thirdRow.addCell(cellView5);

        rowAPI.addRow(thirdRow);

        // Row
        N4TemplateRow fourthRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        fourthRow.addCell(null);


        // Cell
        N4TemplateCellView cellView6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell402 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell402.setLineSpacing(2);
        cell402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView6.setContentView(cell402);
        fourthRow.addCell(cellView6);

        rowAPI.addRow(fourthRow);

        // The provider's parameters reuse the outer names. localized is the argument passed to
        // setImage.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object dataObject, Object localized, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                SalesItemInRegisterTemplateValue data = (SalesItemInRegisterTemplateValue) dataObject;

                // 1. cell
                cell101.setImage(data.getIdentityImage(), localized, "SalesVoucher");

                // 2. cell
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builderForTheText103 = new N4TemplatePortionBuilder(data);
                builderForTheText103.appendValue(data.getItemName(), null);
                cell102.setContent(builderForTheText103.getSpannableText());

                // 3. cell
                cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builderForTheText104 = new N4TemplatePortionBuilder(data);
                // No from label: this is the plain price.
                builderForTheText104.appendValue(data.getPriceInfo(), null);
                cell103.setContent(builderForTheText104.getSpannableText());

                // 4. cell
                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builderForTheText201 = new N4TemplatePortionBuilder(data);
                builderForTheText201.appendValue(data.getBrandName(), null);
                // Single-line form of the same check: the manufacturer follows the brand only if
                // whenSetOrNot, with the path third, returns true.
                if (N4TemplateBuilderBase.whenSetOrNot(data, null,"brandName")) builderForTheText201.appendValue(data.getManufacturerName(), null);
                cell202.setContent(builderForTheText201.getSpannableText());

                // 5. cell
                cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builderForTheText301 = new N4TemplatePortionBuilder(data);

                // The doubled parentheses do not change the test. Example: with neither part set,
                // salesTypeInfo stands alone.
                if ((N4TemplateBuilderBase.whenSetOrNot(data, "articleID", null))) {
                    builderForTheText301.appendValue(data.getArticleID(), null);
                    builderForTheText301.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(data, "salesCategoryName", null))) {
                    builderForTheText301.appendValue(data.getSalesCategoryName(), null);
                    builderForTheText301.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                builderForTheText301.appendValue(data.getSalesTypeInfo(), null);
                cell302.setContent(builderForTheText301.getSpannableText());

                // 6. cell
                cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell402.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builderForTheText401 = new N4TemplatePortionBuilder(data);

                // Example: icons at indices 0, 1 and 2 give three badges in index order.
                if ((N4TemplateBuilderBase.whenSetOrNot(data, "productFeatures[0].icon", null))) {
                    builderForTheText401.appendBadge(false);
                    builderForTheText401.appendIconWithSelector("productFeatures[0].icon", false);
                    builderForTheText401.appendSelector("productFeatures[0].text", null);
                    builderForTheText401.endBadge();
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(data, "productFeatures[0].label", null))) {
                    builderForTheText401.appendBadge(false);
                    builderForTheText401.appendSelector("productFeatures[0].label", null);
                    builderForTheText401.appendSelector("productFeatures[0].text", null);
                    builderForTheText401.endBadge();
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(data, "productFeatures[1].icon", null))) {
                    builderForTheText401.appendBadge(false);
                    builderForTheText401.appendIconWithSelector("productFeatures[1].icon", false);
                    builderForTheText401.appendSelector("productFeatures[1].text", null);
                    builderForTheText401.endBadge();
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(data, "productFeatures[1].label", null))) {
                    builderForTheText401.appendBadge(false);
                    builderForTheText401.appendSelector("productFeatures[1].label", null);
                    builderForTheText401.appendSelector("productFeatures[1].text", null);
                    builderForTheText401.endBadge();
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(data, "productFeatures[2].icon", null))) {
                    builderForTheText401.appendBadge(false);
                    builderForTheText401.appendIconWithSelector("productFeatures[2].icon", false);
                    builderForTheText401.appendSelector("productFeatures[2].text", null);
                    builderForTheText401.endBadge();
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(data, "productFeatures[2].label", null))) {
                    builderForTheText401.appendBadge(false);
                    builderForTheText401.appendSelector("productFeatures[2].label", null);
                    builderForTheText401.appendSelector("productFeatures[2].text", null);
                    builderForTheText401.endBadge();
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(data, "productFeatures[3].icon", null))) {
                    builderForTheText401.appendBadge(false);
                    builderForTheText401.appendIconWithSelector("productFeatures[3].icon", false);
                    builderForTheText401.appendSelector("productFeatures[3].text", null);
                    builderForTheText401.endBadge();
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(data, "productFeatures[3].label", null))) {
                    builderForTheText401.appendBadge(false);
                    builderForTheText401.appendSelector("productFeatures[3].label", null);
                    builderForTheText401.appendSelector("productFeatures[3].text", null);
                    builderForTheText401.endBadge();
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(data, "productFeatures[4].icon", null))) {
                    builderForTheText401.appendBadge(false);
                    builderForTheText401.appendIconWithSelector("productFeatures[4].icon", false);
                    builderForTheText401.appendSelector("productFeatures[4].text", null);
                    builderForTheText401.endBadge();
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(data, "productFeatures[4].label", null))) {
                    builderForTheText401.appendBadge(false);
                    builderForTheText401.appendSelector("productFeatures[4].label", null);
                    builderForTheText401.appendSelector("productFeatures[4].text", null);
                    builderForTheText401.endBadge();
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(data, "productFeatures[5].icon", null))) {
                    builderForTheText401.appendBadge(false);
                    builderForTheText401.appendIconWithSelector("productFeatures[5].icon", false);
                    builderForTheText401.appendSelector("productFeatures[5].text", null);
                    builderForTheText401.endBadge();
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(data, "productFeatures[5].label", null))) {
                    builderForTheText401.appendBadge(false);
                    builderForTheText401.appendSelector("productFeatures[5].label", null);
                    builderForTheText401.appendSelector("productFeatures[5].text", null);
                    builderForTheText401.endBadge();
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(data, "productFeatures[6].icon", null))) {
                    builderForTheText401.appendBadge(false);
                    builderForTheText401.appendIconWithSelector("productFeatures[6].icon", false);
                    builderForTheText401.appendSelector("productFeatures[6].text", null);
                    builderForTheText401.endBadge();
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(data, "productFeatures[6].label", null))) {
                    builderForTheText401.appendBadge(false);
                    builderForTheText401.appendSelector("productFeatures[6].label", null);
                    builderForTheText401.appendSelector("productFeatures[6].text", null);
                    builderForTheText401.endBadge();
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(data, "productFeatures[7].icon", null))) {
                    builderForTheText401.appendBadge(false);
                    builderForTheText401.appendIconWithSelector("productFeatures[7].icon", false);
                    builderForTheText401.appendSelector("productFeatures[7].text", null);
                    builderForTheText401.endBadge();
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(data, "productFeatures[7].label", null))) {
                    builderForTheText401.appendBadge(false);
                    builderForTheText401.appendSelector("productFeatures[7].label", null);
                    builderForTheText401.appendSelector("productFeatures[7].text", null);
                    builderForTheText401.endBadge();
                }

                // Written last, after all sixteen checks.
                cell402.setContent(builderForTheText401.getSpannableText());

            }
        };
    }



    // Builds the four register rows for a sales voucher item and returns an updater that fills
    // their cells from a SalesItemInRegisterTemplateValue.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterVoucherVariantRootVariant1(final N4TemplateRowAPI api, final Object originator, final Object presenter, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType styleSet) {
        // All views use this view context.
        final Context __ctx = api.getViewContext();
        final SalesItemInRegisterTemplateValue origin = (SalesItemInRegisterTemplateValue) originator;
        // Seven final content views, each assigned once inside the row blocks. cell203, for the
        // variant count, exists only in this VariantRoot form.
        final N4TemplateImageCellView cell101;
        final N4TemplateTextCellView cell102;
        final N4TemplateValueCellView cell103;
        final N4TemplateTextCellView cell202;
        final N4TemplateValueCellView cell203;
        final N4TemplateTextCellView cell302;
        final N4TemplateTextCellView cell402;
        // begin row
        {
            final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // begin cell
            {
                final N4TemplateCellView cell = new N4TemplateCellView(__ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
                // SalesVoucher placeholder name, the same one used in setImage below.
                cell101 = new N4TemplateImageCellView(__ctx, N4TemplateCellGraphicAPI.CellSize.M, null, "SalesVoucher");

                cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
                cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

                cell.setContentView(cell101);
                // The span of 4 covers the four rows this method adds.
                cell.setRowSpan(4);
                // append cell
                row.addCell(cell);

            }
            // end cell
            // begin cell
            {
                final N4TemplateCellView cell = new N4TemplateCellView(__ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
                cell102 = new N4TemplateTextCellView(__ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

                cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell102.setLineSpacing(2);
                cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                cell.setContentView(cell102);
                // append cell
                row.addCell(cell);

            }
            // end cell
            // begin cell
            {
                final N4TemplateCellView cell = new N4TemplateCellView(__ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                cell103 = new N4TemplateValueCellView(__ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);

                cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                cell.setContentView(cell103);
                // append cell
                row.addCell(cell);

            }
            // end cell
            api.addRow(row);
        }
        // end row
        // begin row
        {
            final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // begin cell
            {
                // A final variable holding null is passed to addCell as the placeholder for the
                // image column.
                final N4TemplateCellView cell = null;
                // append cell
                row.addCell(cell);

            }
            // end cell
            // begin cell
            {
                final N4TemplateCellView cell = new N4TemplateCellView(__ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
                cell202 = new N4TemplateTextCellView(__ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

                cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell202.setLineSpacing(2);
                cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                cell.setContentView(cell202);
                // append cell
                row.addCell(cell);

            }
            // end cell
            // begin cell
            {
                final N4TemplateCellView cell = new N4TemplateCellView(__ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                // Variant count value cell, SECONDARY and right aligned.
                cell203 = new N4TemplateValueCellView(__ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);

                cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                cell.setContentView(cell203);
                // append cell
                row.addCell(cell);

            }
            // end cell
            api.addRow(row);
        }
        // end row
        // begin row
        {
            final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // begin cell
            {
                final N4TemplateCellView cell = null;
                // append cell
                row.addCell(cell);

            }
            // end cell
            // begin cell
            {
                final N4TemplateCellView cell = new N4TemplateCellView(__ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
                cell302 = new N4TemplateTextCellView(__ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);

                cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell302.setLineSpacing(2);
                cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                cell.setContentView(cell302);
                // append cell
                row.addCell(cell);

            }
            // end cell
            api.addRow(row);
        }
        // end row
        // begin row
        {
            final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // begin cell
            {
                final N4TemplateCellView cell = null;
                // append cell
                row.addCell(cell);

            }
            // end cell
            // begin cell
            {
                final N4TemplateCellView cell = new N4TemplateCellView(__ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
                cell402 = new N4TemplateTextCellView(__ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);

                cell402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell402.setLineSpacing(2);
                cell402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                cell.setContentView(cell402);
                // append cell
                row.addCell(cell);

            }
            // end cell
            api.addRow(row);
        }
        // end row
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // originator and presenter shadow the outer parameters. presenter goes to setImage.
            @Override
            public void updateTemplate(final Object originator, final Object presenter, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType styleSet) {
                final SalesItemInRegisterTemplateValue objOrigin = (SalesItemInRegisterTemplateValue) originator;
                // begin cell
                {
                    cell101.setImage(objOrigin.getIdentityImage(), presenter, "SalesVoucher");
                }
                // end cell
                // begin cell
                {
                    cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // Each block declares its own builderDefaultTextBase. The block braces keep
                    // these same-named builders apart.
                    final N4TemplatePortionBuilder builderDefaultTextBase = new N4TemplatePortionBuilder(objOrigin);
                    builderDefaultTextBase.appendValue(objOrigin.getItemName(), null);
                    cell102.setContent(builderDefaultTextBase.getSpannableText());
                }
                // end cell
                // begin cell
                {
                    cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    final N4TemplatePortionBuilder builderDefaultTextBase = new N4TemplatePortionBuilder(objOrigin);
                    // The label wraps the translated from text, and the price follows after
                    // endLabel.
                    builderDefaultTextBase.appendLabel();
                    builderDefaultTextBase.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.from");
                    builderDefaultTextBase.endLabel();
                    builderDefaultTextBase.appendValue(objOrigin.getPriceInfo(), null);
                    cell103.setContent(builderDefaultTextBase.getSpannableText());
                }
                // end cell
                // begin cell
                {
                    cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    final N4TemplatePortionBuilder builderDefaultTextBase = new N4TemplatePortionBuilder(objOrigin);
                    builderDefaultTextBase.appendValue(objOrigin.getBrandName(), null);
                    // Path in third position; the manufacturer is appended only on a true result.
                    if (N4TemplateBuilderBase.whenSetOrNot(objOrigin, null, "brandName")) {
                        builderDefaultTextBase.appendValue(objOrigin.getManufacturerName(), null);
                    }
                    cell202.setContent(builderDefaultTextBase.getSpannableText());
                }
                // end cell
                // begin cell
                {
                    cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    final N4TemplatePortionBuilder builderDefaultTextBase = new N4TemplatePortionBuilder(objOrigin);
                    // variantCount is read through PathSelector and passed in a map under count.
                    builderDefaultTextBase.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(objOrigin, "variantCount")));
                    cell203.setContent(builderDefaultTextBase.getSpannableText());
                }
                // end cell
                // begin cell
                {
                    cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    final N4TemplatePortionBuilder builderDefaultTextBase = new N4TemplatePortionBuilder(objOrigin);
                    // Example: with articleID set and the category unset, the portions are
                    // articleID, DOT, salesTypeInfo.
                    if (N4TemplateBuilderBase.whenSetOrNot(objOrigin, "articleID", null)) {
                        builderDefaultTextBase.appendValue(objOrigin.getArticleID(), null);
                        builderDefaultTextBase.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(objOrigin, "salesCategoryName", null)) {
                        builderDefaultTextBase.appendValue(objOrigin.getSalesCategoryName(), null);
                        builderDefaultTextBase.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    }
                    builderDefaultTextBase.appendValue(objOrigin.getSalesTypeInfo(), null);
                    cell302.setContent(builderDefaultTextBase.getSpannableText());
                }
                // end cell
                // begin cell
                {
                    cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell402.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    final N4TemplatePortionBuilder builderFeatureListTextBase = new N4TemplatePortionBuilder(objOrigin);
                    // Example: an icon at index 4 and a label at index 5 give two badges in that
                    // order.
                    if (N4TemplateBuilderBase.whenSetOrNot(objOrigin, "productFeatures[0].icon", null)) {
                        builderFeatureListTextBase.appendBadge(false);
                        builderFeatureListTextBase.appendIconWithSelector("productFeatures[0].icon", false);
                        builderFeatureListTextBase.appendSelector("productFeatures[0].text", null);
                        builderFeatureListTextBase.endBadge();
                    }

                    if (N4TemplateBuilderBase.whenSetOrNot(objOrigin, "productFeatures[0].label", null)) {
                        builderFeatureListTextBase.appendBadge(false);
                        builderFeatureListTextBase.appendSelector("productFeatures[0].label", null);
                        builderFeatureListTextBase.appendSelector("productFeatures[0].text", null);
                        builderFeatureListTextBase.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(objOrigin, "productFeatures[1].icon", null)) {
                        builderFeatureListTextBase.appendBadge(false);
                        builderFeatureListTextBase.appendIconWithSelector("productFeatures[1].icon", false);
                        builderFeatureListTextBase.appendSelector("productFeatures[1].text", null);
                        builderFeatureListTextBase.endBadge();
                    }

                    if (N4TemplateBuilderBase.whenSetOrNot(objOrigin, "productFeatures[1].label", null)) {
                        builderFeatureListTextBase.appendBadge(false);
                        builderFeatureListTextBase.appendSelector("productFeatures[1].label", null);
                        builderFeatureListTextBase.appendSelector("productFeatures[1].text", null);
                        builderFeatureListTextBase.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(objOrigin, "productFeatures[2].icon", null)) {
                        builderFeatureListTextBase.appendBadge(false);
                        builderFeatureListTextBase.appendIconWithSelector("productFeatures[2].icon", false);
                        builderFeatureListTextBase.appendSelector("productFeatures[2].text", null);
                        builderFeatureListTextBase.endBadge();
                    }

                    if (N4TemplateBuilderBase.whenSetOrNot(objOrigin, "productFeatures[2].label", null)) {
                        builderFeatureListTextBase.appendBadge(false);
                        builderFeatureListTextBase.appendSelector("productFeatures[2].label", null);
                        builderFeatureListTextBase.appendSelector("productFeatures[2].text", null);
                        builderFeatureListTextBase.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(objOrigin, "productFeatures[3].icon", null)) {
                        builderFeatureListTextBase.appendBadge(false);
                        builderFeatureListTextBase.appendIconWithSelector("productFeatures[3].icon", false);
                        builderFeatureListTextBase.appendSelector("productFeatures[3].text", null);
                        builderFeatureListTextBase.endBadge();
                    }

                    if (N4TemplateBuilderBase.whenSetOrNot(objOrigin, "productFeatures[3].label", null)) {
                        builderFeatureListTextBase.appendBadge(false);
                        builderFeatureListTextBase.appendSelector("productFeatures[3].label", null);
                        builderFeatureListTextBase.appendSelector("productFeatures[3].text", null);
                        builderFeatureListTextBase.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(objOrigin, "productFeatures[4].icon", null)) {
                        builderFeatureListTextBase.appendBadge(false);
                        builderFeatureListTextBase.appendIconWithSelector("productFeatures[4].icon", false);
                        builderFeatureListTextBase.appendSelector("productFeatures[4].text", null);
                        builderFeatureListTextBase.endBadge();
                    }

                    if (N4TemplateBuilderBase.whenSetOrNot(objOrigin, "productFeatures[4].label", null)) {
                        builderFeatureListTextBase.appendBadge(false);
                        builderFeatureListTextBase.appendSelector("productFeatures[4].label", null);
                        builderFeatureListTextBase.appendSelector("productFeatures[4].text", null);
                        builderFeatureListTextBase.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(objOrigin, "productFeatures[5].icon", null)) {
                        builderFeatureListTextBase.appendBadge(false);
                        builderFeatureListTextBase.appendIconWithSelector("productFeatures[5].icon", false);
                        builderFeatureListTextBase.appendSelector("productFeatures[5].text", null);
                        builderFeatureListTextBase.endBadge();
                    }

                    if (N4TemplateBuilderBase.whenSetOrNot(objOrigin, "productFeatures[5].label", null)) {
                        builderFeatureListTextBase.appendBadge(false);
                        builderFeatureListTextBase.appendSelector("productFeatures[5].label", null);
                        builderFeatureListTextBase.appendSelector("productFeatures[5].text", null);
                        builderFeatureListTextBase.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(objOrigin, "productFeatures[6].icon", null)) {
                        builderFeatureListTextBase.appendBadge(false);
                        builderFeatureListTextBase.appendIconWithSelector("productFeatures[6].icon", false);
                        builderFeatureListTextBase.appendSelector("productFeatures[6].text", null);
                        builderFeatureListTextBase.endBadge();
                    }

                    if (N4TemplateBuilderBase.whenSetOrNot(objOrigin, "productFeatures[6].label", null)) {
                        builderFeatureListTextBase.appendBadge(false);
                        builderFeatureListTextBase.appendSelector("productFeatures[6].label", null);
                        builderFeatureListTextBase.appendSelector("productFeatures[6].text", null);
                        builderFeatureListTextBase.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(objOrigin, "productFeatures[7].icon", null)) {
                        builderFeatureListTextBase.appendBadge(false);
                        builderFeatureListTextBase.appendIconWithSelector("productFeatures[7].icon", false);
                        builderFeatureListTextBase.appendSelector("productFeatures[7].text", null);
                        builderFeatureListTextBase.endBadge();
                    }

                    if (N4TemplateBuilderBase.whenSetOrNot(objOrigin, "productFeatures[7].label", null)) {
                        builderFeatureListTextBase.appendBadge(false);
                        builderFeatureListTextBase.appendSelector("productFeatures[7].label", null);
                        builderFeatureListTextBase.appendSelector("productFeatures[7].text", null);
                        builderFeatureListTextBase.endBadge();
                    }
                    // All badges end up in one text for the features cell.
                    cell402.setContent(builderFeatureListTextBase.getSpannableText());
                }
                // end cell
            }
        };
    }

	/**
	 * The content views are declared uninitialized at the top and assigned once, so they stay
	 * effectively final and the provider captures them as they are. The second row shows option
	 * info, not the brand.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterBTOVariant1(N4TemplateRowAPI the_row_builder, Object the_template_value, Object the_template_value_context, N4TemplateBoxType the_template_box_type, N4BasicTemplateStyleSetType the_template_style)
	{
		/** Variables declaration. */
		// for - MainRow.
		N4TemplateRow row1;
		N4TemplateCellView row1_cell1_cellview;
		N4TemplateImageCellView row1_cell1_content;
		N4TemplateCellView row1_cell2_cellview;
		N4TemplateTextCellView row1_cell2_content;
		N4TemplateCellView row1_cell3_cellview;
		N4TemplateValueCellView row1_cell3_content;

		// for - OptionRow.
		N4TemplateRow row2;
		N4TemplateCellView row2_cell1_cellview;
		N4TemplateTextCellView row2_cell1_content;

		// for - SalesTypeRow.
		N4TemplateRow row3;
		N4TemplateCellView row3_cell1_cellview;
		N4TemplateTextCellView row3_cell1_content;

		// for - ProductFeatureRow.
		N4TemplateRow row4;
		N4TemplateCellView row4_cell1_cellview;
		N4TemplateTextCellView row4_cell1_content;

		/** Row and element construction. */
		Context context 	= the_row_builder.getViewContext();
		SalesItemInRegisterTemplateValue the_placard = (SalesItemInRegisterTemplateValue) the_template_value;
		// build the MainRow
		{
			row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// build the cell - Image
			{
				row1_cell1_cellview 			= new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
				// Commodity placeholder name, reused in setImage.
				row1_cell1_content 				= new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
				row1_cell1_content.setAspectRatio(AspectRatio.SQUARE_RATIO);
				row1_cell1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
				row1_cell1_cellview.setContentView(row1_cell1_content);
				// set the image size of the first cell (Spanning vertically).
				row1_cell1_cellview.setRowSpan(4);
				row1.addCell(row1_cell1_cellview);
			}

			// build the cell - Name
			{
				row1_cell2_cellview 			= new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				row1_cell2_content 				= new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY); 
				row1_cell2_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				row1_cell2_content.setLineSpacing(2);
				row1_cell2_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				row1_cell2_cellview.setContentView(row1_cell2_content);
				row1.addCell(row1_cell2_cellview);
			}

			// build the cell - Price
			{
				row1_cell3_cellview				= new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				row1_cell3_content				= new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
				row1_cell3_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				row1_cell3_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				row1_cell3_cellview.setContentView(row1_cell3_content);
				row1.addCell(row1_cell3_cellview);
			}

			// add the row to the template
			the_row_builder.addRow(row1);
		}

		// build the OptionRow
		{
			row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// build the cell - No Cell.
			{
				// Null placeholder under the spanning image.
				row2.addCell(null);
			}

			// build the cell - Options
			{
				// Option cell, SECONDARY, filled later from getOptionInfo.
				row2_cell1_cellview 			= new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				row2_cell1_content 				= new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY); 
				row2_cell1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				row2_cell1_content.setLineSpacing(2);
				row2_cell1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				row2_cell1_cellview.setContentView(row2_cell1_content);
				row2.addCell(row2_cell1_cellview);
			}

			// add the row to the template
			the_row_builder.addRow(row2);
		}

		// build the SalesTypeRow
		{
			row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// build the cell - No Cell.
			{
				row3.addCell(null);
			}

			// build the cell - Sales Type
			{
				row3_cell1_cellview 			= new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				row3_cell1_content 				= new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL); 
				row3_cell1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				row3_cell1_content.setLineSpacing(2);
				row3_cell1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				row3_cell1_cellview.setContentView(row3_cell1_content);
				row3.addCell(row3_cell1_cellview);
			}

			// add the row to the template
			the_row_builder.addRow(row3);
		}

		// build the ProductFeatureRow
		{
			row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// build the cell - No Cell.
			{
				row4.addCell(null);
			}

			// build the cell - Product Feature
			{
				row4_cell1_cellview 			= new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				row4_cell1_content 				= new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL); 
				row4_cell1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				row4_cell1_content.setLineSpacing(2);
				row4_cell1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				row4_cell1_cellview.setContentView(row4_cell1_content);
				row4.addCell(row4_cell1_cellview);
			}

			// add the row to the template
			the_row_builder.addRow(row4);
		}

		/** Update. */
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			@Override
			public void updateTemplate(Object the_template_value, Object the_template_value_context, N4TemplateBoxType the_template_box_type, N4BasicTemplateStyleSetType the_template_style)
			{
					/** Val declaration. */
					SalesItemInRegisterTemplateValue value 	= (SalesItemInRegisterTemplateValue) the_template_value;
					// Two helper locals shared by all five text cells. Each is set right before
					// its use, so a value for one cell never reaches another.
					TemporalValue original_or_new			= null;
					StatusLevel original_or_status			= null;

					/** Member elements value are set. */
					// Image
					{
						// the_template_value_context is passed on to setImage.
						row1_cell1_content.setImage(value.getIdentityImage(), the_template_value_context, "IdentityPlaceholderResourcesCommodityInventory");
					}

					// Item Name
					{
						// chooseValue gets null and NONE twice for the first-row and option cells.
						original_or_new = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
						row1_cell2_content.setTemporalValue(original_or_new);
						original_or_status = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
						row1_cell2_content.setStatusLevel(original_or_status);
						N4TemplatePortionBuilder portion_builder = new N4TemplatePortionBuilder(value);
						{
							portion_builder.appendValue(value.getItemName(), null);
						}
						row1_cell2_content.setContent(portion_builder.getSpannableText());
					}

					// Price Info
					{
						original_or_new = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
						row1_cell3_content.setTemporalValue(original_or_new);
						original_or_status = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
						row1_cell3_content.setStatusLevel(original_or_status);
						N4TemplatePortionBuilder portion_builder = new N4TemplatePortionBuilder(value);
						{
							portion_builder.appendValue(value.getPriceInfo(), null);
						}
						row1_cell3_content.setContent(portion_builder.getSpannableText());
					}

					// Option Info
					{
						original_or_new = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
						row2_cell1_content.setTemporalValue(original_or_new);
						original_or_status = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
						row2_cell1_content.setStatusLevel(original_or_status);
						N4TemplatePortionBuilder portion_builder = new N4TemplatePortionBuilder(value);
						{
							// Option info takes the place of brand and manufacturer, and no
							// whenSetOrNot check guards it.
							portion_builder.appendValue(value.getOptionInfo(), null);
						}
						row2_cell1_content.setContent(portion_builder.getSpannableText());
					}

					// Sales Type Info
					{
						original_or_new = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
						row3_cell1_content.setTemporalValue(original_or_new);
						original_or_status = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
						row3_cell1_content.setStatusLevel(original_or_status);
						N4TemplatePortionBuilder portion_builder = new N4TemplatePortionBuilder(value);
						{
							// Create a sequence like this   : "[articleID][Separator][salesCategoryName][Separator][salesTypeInfo]" or "[salesCategoryName][separator][salesTypeInfo]" or "[articleID][separator][salesTypeInfo]"
							if (N4TemplateBuilderBase.whenSetOrNot(value, "articleID", null)) 
                			{ 
                				// Each separator is appended only together with its part.
                				portion_builder.appendValue(value.getArticleID(), null); 
                				portion_builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT); 
                			}
							
							if (N4TemplateBuilderBase.whenSetOrNot(value, "salesCategoryName", null))
							{ 
								portion_builder.appendValue(value.getSalesCategoryName(), null); 
								portion_builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
							}

							portion_builder.appendValue(value.getSalesTypeInfo(), null);
						}
						row3_cell1_content.setContent(portion_builder.getSpannableText());
					}

					// Product Features
					{
						original_or_new = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
						row4_cell1_content.setTemporalValue(original_or_new);
						original_or_status = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
						row4_cell1_content.setStatusLevel(original_or_status);
						N4TemplatePortionBuilder portion_builder = new N4TemplatePortionBuilder(value);

						// index selects the feature that the paths point to. The paths are built
						// by concatenation, so index 3 gives productFeatures[3].icon and
						// productFeatures[3].text.
						int index 			= 0;
                		String show_result 	= "productFeatures[" + index + "].icon";

                		if (N4TemplateBuilderBase.whenSetOrNot(value, show_result, null)) 
                		{ 
                			portion_builder.appendBadge(false); 
                			portion_builder.appendIconWithSelector(show_result, false); 
                			String show_text_result = "productFeatures[" + index + "].text";
                			portion_builder.appendSelector(show_text_result, null); 
                			portion_builder.endBadge(); 
                		}

                		// show_result is reused for the label path of the same index before index
                		// moves on.
                		show_result 	= "productFeatures[" + index + "].label";

                		if (N4TemplateBuilderBase.whenSetOrNot(value, show_result, null)) 
                		{
                			portion_builder.appendBadge(false); 
                			portion_builder.appendSelector(show_result, null); 
                			String show_text_result = "productFeatures[" + index + "].text";
                			portion_builder.appendSelector(show_text_result, null);
                			portion_builder.endBadge(); 
                		} 

                		// The indices are set one by one up to 7, with no loop, so each further
                		// index needs both its icon block and its label block.
                		index 			= 1;
                		show_result 	= "productFeatures[" + index + "].icon";

                		if (N4TemplateBuilderBase.whenSetOrNot(value, show_result, null)) 
                		{ 
                			portion_builder.appendBadge(false); 
                			portion_builder.appendIconWithSelector(show_result, false); 
                			String show_text_result = "productFeatures[" + index + "].text";
                			portion_builder.appendSelector(show_text_result, null); 
                			portion_builder.endBadge(); 
                		}

                		show_result 	= "productFeatures[" + index + "].label";

                		if (N4TemplateBuilderBase.whenSetOrNot(value, show_result, null)) 
                		{
                			portion_builder.appendBadge(false); 
                			portion_builder.appendSelector(show_result, null); 
                			String show_text_result = "productFeatures[" + index + "].text";
                			portion_builder.appendSelector(show_text_result, null);
                			portion_builder.endBadge(); 
                		} 

                		index 			= 2;
                		show_result 	= "productFeatures[" + index + "].icon";

                		if (N4TemplateBuilderBase.whenSetOrNot(value, show_result, null)) 
                		{ 
                			portion_builder.appendBadge(false); 
                			portion_builder.appendIconWithSelector(show_result, false); 
                			String show_text_result = "productFeatures[" + index + "].text";
                			portion_builder.appendSelector(show_text_result, null); 
                			portion_builder.endBadge(); 
                		}

                		show_result 	= "productFeatures[" + index + "].label";

                		if (N4TemplateBuilderBase.whenSetOrNot(value, show_result, null)) 
                		{
                			portion_builder.appendBadge(false); 
                			portion_builder.appendSelector(show_result, null); 
                			String show_text_result = "productFeatures[" + index + "].text";
                			portion_builder.appendSelector(show_text_result, null);
                			portion_builder.endBadge(); 
                		} 

                		index 			= 3;
                		show_result 	= "productFeatures[" + index + "].icon";

                		if (N4TemplateBuilderBase.whenSetOrNot(value, show_result, null)) 
                		{ 
                			portion_builder.appendBadge(false); 
                			portion_builder.appendIconWithSelector(show_result, false); 
                			String show_text_result = "productFeatures[" + index + "].text";
                			portion_builder.appendSelector(show_text_result, null); 
                			portion_builder.endBadge(); 
                		}

                		show_result 	= "productFeatures[" + index + "].label";

                		if (N4TemplateBuilderBase.whenSetOrNot(value, show_result, null)) 
                		{
                			portion_builder.appendBadge(false); 
                			portion_builder.appendSelector(show_result, null); 
                			String show_text_result = "productFeatures[" + index + "].text";
                			portion_builder.appendSelector(show_text_result, null);
                			portion_builder.endBadge(); 
                		} 

                		index 			= 4;
                		show_result 	= "productFeatures[" + index + "].icon";

                		if (N4TemplateBuilderBase.whenSetOrNot(value, show_result, null)) 
                		{ 
                			portion_builder.appendBadge(false); 
                			portion_builder.appendIconWithSelector(show_result, false); 
                			String show_text_result = "productFeatures[" + index + "].text";
                			portion_builder.appendSelector(show_text_result, null); 
                			portion_builder.endBadge(); 
                		}

                		show_result 	= "productFeatures[" + index + "].label";

                		if (N4TemplateBuilderBase.whenSetOrNot(value, show_result, null)) 
                		{
                			portion_builder.appendBadge(false); 
                			portion_builder.appendSelector(show_result, null); 
                			String show_text_result = "productFeatures[" + index + "].text";
                			portion_builder.appendSelector(show_text_result, null);
                			portion_builder.endBadge(); 
                		} 

                		index 			= 5;
                		show_result 	= "productFeatures[" + index + "].icon";

                		if (N4TemplateBuilderBase.whenSetOrNot(value, show_result, null)) 
                		{ 
                			portion_builder.appendBadge(false); 
                			portion_builder.appendIconWithSelector(show_result, false); 
                			String show_text_result = "productFeatures[" + index + "].text";
                			portion_builder.appendSelector(show_text_result, null); 
                			portion_builder.endBadge(); 
                		}

                		show_result 	= "productFeatures[" + index + "].label";

                		if (N4TemplateBuilderBase.whenSetOrNot(value, show_result, null)) 
                		{
                			portion_builder.appendBadge(false); 
                			portion_builder.appendSelector(show_result, null); 
                			String show_text_result = "productFeatures[" + index + "].text";
                			portion_builder.appendSelector(show_text_result, null);
                			portion_builder.endBadge(); 
                		} 

                		index 			= 6;
                		show_result 	= "productFeatures[" + index + "].icon";

                		if (N4TemplateBuilderBase.whenSetOrNot(value, show_result, null)) 
                		{ 
                			portion_builder.appendBadge(false); 
                			portion_builder.appendIconWithSelector(show_result, false); 
                			String show_text_result = "productFeatures[" + index + "].text";
                			portion_builder.appendSelector(show_text_result, null); 
                			portion_builder.endBadge(); 
                		}

                		show_result 	= "productFeatures[" + index + "].label";

                		if (N4TemplateBuilderBase.whenSetOrNot(value, show_result, null)) 
                		{
                			portion_builder.appendBadge(false); 
                			portion_builder.appendSelector(show_result, null); 
                			String show_text_result = "productFeatures[" + index + "].text";
                			portion_builder.appendSelector(show_text_result, null);
                			portion_builder.endBadge(); 
                		} 

                		index 			= 7;
                		show_result 	= "productFeatures[" + index + "].icon";

                		if (N4TemplateBuilderBase.whenSetOrNot(value, show_result, null)) 
                		{ 
                			portion_builder.appendBadge(false); 
                			portion_builder.appendIconWithSelector(show_result, false); 
                			String show_text_result = "productFeatures[" + index + "].text";
                			portion_builder.appendSelector(show_text_result, null); 
                			portion_builder.endBadge(); 
                		}

                		show_result 	= "productFeatures[" + index + "].label";

                		if (N4TemplateBuilderBase.whenSetOrNot(value, show_result, null)) 
                		{
                			portion_builder.appendBadge(false); 
                			portion_builder.appendSelector(show_result, null); 
                			String show_text_result = "productFeatures[" + index + "].text";
                			portion_builder.appendSelector(show_text_result, null);
                			portion_builder.endBadge(); 
                		} 

						// Written once, after all sixteen checks.
						row4_cell1_content.setContent(portion_builder.getSpannableText());
					}
			}
		};
	}

    /**
     * Builds the BTOVariantRoot layout: option info in the second row, a from label before the
     * price, and a variant count. Unlike the other VariantRoot fillers except ServiceVariantRoot,
     * the count sits in a text cell with line spacing 2 rather than a value cell.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterBTOVariantRootVariant1(N4TemplateRowAPI viewModel, Object value, Object imageLoader, N4TemplateBoxType style, N4BasicTemplateStyleSetType extendedStyle) {
        Context context = viewModel.getViewContext();
        SalesItemInRegisterTemplateValue valueData = (SalesItemInRegisterTemplateValue)value;
        // Seven content views, declared uninitialized and assigned once, so the provider captures
        // them directly.
        N4TemplateImageCellView imageCell;
        N4TemplateTextCellView itemNameCell;
        N4TemplateValueCellView priceCell;
        N4TemplateTextCellView optionInfoCell;
        N4TemplateTextCellView variantCountCell;
        N4TemplateTextCellView salesInfoCell;
        N4TemplateTextCellView featuresCell;


        {
            // Only the content views are captured. The row and cell variables end with their
            // blocks.
            N4TemplateRow row = null;
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView cell = null;
                cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
                // create cell content
                {
                    N4TemplateImageCellView cellContent = null;
                    cellContent = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
                    cellContent.setAspectRatio(AspectRatio.SQUARE_RATIO);
                    cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                    cell.setContentView(cellContent);
                    imageCell = cellContent;
                }
                // The span is set after the content is attached. It covers four rows.
                cell.setRowSpan(4);
                row.addCell(cell);
            }
            {
                N4TemplateCellView cell = null;
                cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // create cell content
                {
                    N4TemplateTextCellView cellContent = null;
                    cellContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cellContent.setLineSpacing(2);
                    cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(cellContent);
                    itemNameCell = cellContent;
                }
                row.addCell(cell);
            }
            {
                N4TemplateCellView cell = null;
                cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                // create cell content
                {
                    N4TemplateValueCellView cellContent = null;
                    cellContent = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                    cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(cellContent);
                    priceCell = cellContent;
                }
                row.addCell(cell);
            }
            viewModel.addRow(row);
        }

        {
            N4TemplateRow row = null;
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Null placeholder under the image.
            row.addCell(null);
            {
                N4TemplateCellView cell = null;
                cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // create cell content
                {
                    N4TemplateTextCellView cellContent = null;
                    cellContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cellContent.setLineSpacing(2);
                    cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(cellContent);
                    optionInfoCell = cellContent;
                }
                row.addCell(cell);
            }
            {
                N4TemplateCellView cell = null;
                cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                // create cell content
                {
                    N4TemplateTextCellView cellContent = null;
                    // A text cell, not a value cell, holds the variant count.
                    cellContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    cellContent.setLineSpacing(2);
                    cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(cellContent);
                    variantCountCell = cellContent;
                }
                row.addCell(cell);
            }
            viewModel.addRow(row);
        }

        {
            N4TemplateRow row = null;
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            row.addCell(null);
            {
                N4TemplateCellView cell = null;
                cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // create cell content
                {
                    N4TemplateTextCellView cellContent = null;
                    cellContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cellContent.setLineSpacing(2);
                    cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(cellContent);
                    salesInfoCell = cellContent;
                }
                row.addCell(cell);
            }
            viewModel.addRow(row);
        }

        {
            N4TemplateRow row = null;
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            row.addCell(null);
            {
                N4TemplateCellView cell = null;
                cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // create cell content
                {
                    N4TemplateTextCellView cellContent = null;
                    cellContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cellContent.setLineSpacing(2);
                    cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(cellContent);
                    featuresCell = cellContent;
                }
                row.addCell(cell);
            }
            viewModel.addRow(row);
        }

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object imageLoader, N4TemplateBoxType style, N4BasicTemplateStyleSetType extendedStyle) {
                SalesItemInRegisterTemplateValue valueData = (SalesItemInRegisterTemplateValue) value;

                // imageLoader is passed to setImage.
                imageCell.setImage(valueData.getIdentityImage(), imageLoader, "IdentityPlaceholderResourcesCommodityInventory");

                itemNameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                itemNameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    N4TemplatePortionBuilder portionBuilder;

                    portionBuilder = new N4TemplatePortionBuilder(valueData);
                    portionBuilder.appendValue(valueData.getItemName(), null);
                    itemNameCell.setContent(portionBuilder.getSpannableText());
                }

                priceCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                priceCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    N4TemplatePortionBuilder portionBuilder;

                    portionBuilder = new N4TemplatePortionBuilder(valueData);
                    // The label wraps the translated from text, and the price follows it.
                    portionBuilder.appendLabel();
                    portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.from");
                    portionBuilder.endLabel();
                    portionBuilder.appendValue(valueData.getPriceInfo(), null);
                    priceCell.setContent(portionBuilder.getSpannableText());
                }

                optionInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                optionInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    N4TemplatePortionBuilder portionBuilder;

                    portionBuilder = new N4TemplatePortionBuilder(valueData);
                    // Option info, with no check.
                    portionBuilder.appendValue(valueData.getOptionInfo(), null);
                    optionInfoCell.setContent(portionBuilder.getSpannableText());
                }

                variantCountCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                variantCountCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    N4TemplatePortionBuilder portionBuilder;

                    portionBuilder = new N4TemplatePortionBuilder(valueData);
                    // variantCount is read through PathSelector and passed in a map under count.
                    portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(valueData, "variantCount")));
                    variantCountCell.setContent(portionBuilder.getSpannableText());
                }

                salesInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                salesInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                {
                    N4TemplatePortionBuilder portionBuilder;

                    portionBuilder = new N4TemplatePortionBuilder(valueData);
                    // Example: with both parts set, the portions are articleID, DOT, category,
                    // DOT, salesTypeInfo.
                    if (N4TemplateBuilderBase.whenSetOrNot(valueData, "articleID", null)) {
                        portionBuilder.appendValue(valueData.getArticleID(), null);
                        portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(valueData, "salesCategoryName", null)) {
                        portionBuilder.appendValue(valueData.getSalesCategoryName(), null);
                        portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    }
                    portionBuilder.appendValue(valueData.getSalesTypeInfo(), null);
                    salesInfoCell.setContent(portionBuilder.getSpannableText());
                }

                featuresCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                featuresCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                {
                    N4TemplatePortionBuilder portionBuilder;

                    portionBuilder = new N4TemplatePortionBuilder(valueData);
                    // Example: only a label at index 6 gives a single badge.
                    if (N4TemplateBuilderBase.whenSetOrNot(valueData, "productFeatures[0].icon", null)) {
                        portionBuilder.appendBadge(false);
                        portionBuilder.appendIconWithSelector("productFeatures[0].icon", false);
                        portionBuilder.appendSelector("productFeatures[0].text", null);
                        portionBuilder.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(valueData, "productFeatures[0].label", null)) {
                        portionBuilder.appendBadge(false);
                        portionBuilder.appendSelector("productFeatures[0].label", null);
                        portionBuilder.appendSelector("productFeatures[0].text", null);
                        portionBuilder.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(valueData, "productFeatures[1].icon", null)) {
                        portionBuilder.appendBadge(false);
                        portionBuilder.appendIconWithSelector("productFeatures[1].icon", false);
                        portionBuilder.appendSelector("productFeatures[1].text", null);
                        portionBuilder.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(valueData, "productFeatures[1].label", null)) {
                        portionBuilder.appendBadge(false);
                        portionBuilder.appendSelector("productFeatures[1].label", null);
                        portionBuilder.appendSelector("productFeatures[1].text", null);
                        portionBuilder.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(valueData, "productFeatures[2].icon", null)) {
                        portionBuilder.appendBadge(false);
                        portionBuilder.appendIconWithSelector("productFeatures[2].icon", false);
                        portionBuilder.appendSelector("productFeatures[2].text", null);
                        portionBuilder.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(valueData, "productFeatures[2].label", null)) {
                        portionBuilder.appendBadge(false);
                        portionBuilder.appendSelector("productFeatures[2].label", null);
                        portionBuilder.appendSelector("productFeatures[2].text", null);
                        portionBuilder.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(valueData, "productFeatures[3].icon", null)) {
                        portionBuilder.appendBadge(false);
                        portionBuilder.appendIconWithSelector("productFeatures[3].icon", false);
                        portionBuilder.appendSelector("productFeatures[3].text", null);
                        portionBuilder.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(valueData, "productFeatures[3].label", null)) {
                        portionBuilder.appendBadge(false);
                        portionBuilder.appendSelector("productFeatures[3].label", null);
                        portionBuilder.appendSelector("productFeatures[3].text", null);
                        portionBuilder.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(valueData, "productFeatures[4].icon", null)) {
                        portionBuilder.appendBadge(false);
                        portionBuilder.appendIconWithSelector("productFeatures[4].icon", false);
                        portionBuilder.appendSelector("productFeatures[4].text", null);
                        portionBuilder.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(valueData, "productFeatures[4].label", null)) {
                        portionBuilder.appendBadge(false);
                        portionBuilder.appendSelector("productFeatures[4].label", null);
                        portionBuilder.appendSelector("productFeatures[4].text", null);
                        portionBuilder.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(valueData, "productFeatures[5].icon", null)) {
                        portionBuilder.appendBadge(false);
                        portionBuilder.appendIconWithSelector("productFeatures[5].icon", false);
                        portionBuilder.appendSelector("productFeatures[5].text", null);
                        portionBuilder.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(valueData, "productFeatures[5].label", null)) {
                        portionBuilder.appendBadge(false);
                        portionBuilder.appendSelector("productFeatures[5].label", null);
                        portionBuilder.appendSelector("productFeatures[5].text", null);
                        portionBuilder.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(valueData, "productFeatures[6].icon", null)) {
                        portionBuilder.appendBadge(false);
                        portionBuilder.appendIconWithSelector("productFeatures[6].icon", false);
                        portionBuilder.appendSelector("productFeatures[6].text", null);
                        portionBuilder.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(valueData, "productFeatures[6].label", null)) {
                        portionBuilder.appendBadge(false);
                        portionBuilder.appendSelector("productFeatures[6].label", null);
                        portionBuilder.appendSelector("productFeatures[6].text", null);
                        portionBuilder.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(valueData, "productFeatures[7].icon", null)) {
                        portionBuilder.appendBadge(false);
                        portionBuilder.appendIconWithSelector("productFeatures[7].icon", false);
                        portionBuilder.appendSelector("productFeatures[7].text", null);
                        portionBuilder.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(valueData, "productFeatures[7].label", null)) {
                        portionBuilder.appendBadge(false);
                        portionBuilder.appendSelector("productFeatures[7].label", null);
                        portionBuilder.appendSelector("productFeatures[7].text", null);
                        portionBuilder.endBadge();
                    }
                    // Set once per update.
                    featuresCell.setContent(portionBuilder.getSpannableText());
                }

            }
        };
    }


	/**
	 * Builds the plain Service layout and is reached from the Service branch of the dispatcher.
	 * Its four rows and content match those of the plain BTO filler. The content views are
	 * declared inside an extra block and assigned once, and the provider is returned from inside
	 * that block.
	 */
	@SuppressWarnings("unused")
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterServiceVariant1(N4TemplateRowAPI api, Object data, Object value, N4TemplateBoxType type, N4BasicTemplateStyleSetType style) {
		{
			Context context = api.getViewContext();
			N4TemplateImageCellView cell0_r1_i0;
			N4TemplateValueCellView cell2_r0_i0;
			N4TemplateTextCellView cell1_r0_i0;
			N4TemplateTextCellView cell1_r1_i0;
			{
				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				{
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
					// Commodity placeholder name, reused in setImage.
					cell0_r1_i0 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
					cell0_r1_i0.setAspectRatio(AspectRatio.SQUARE_RATIO);
					cell0_r1_i0.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
					cell.setContentView(cell0_r1_i0);
					// The span of 4 covers the four rows added to api.
					cell.setRowSpan(4);
					row.addCell(cell);
				}
				{
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					cell1_r0_i0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
					cell1_r0_i0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell1_r0_i0.setLineSpacing(2);
					cell1_r0_i0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					cell.setContentView(cell1_r0_i0);
					row.addCell(cell);
				}
				{
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
					cell2_r0_i0 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
					cell2_r0_i0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
					cell2_r0_i0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					cell.setContentView(cell2_r0_i0);
					row.addCell(cell);
				}
				api.addRow(row);
			}
			{
				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				// Null placeholder under the image.
				row.addCell(null);
				{
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					cell1_r1_i0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
					cell1_r1_i0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell1_r1_i0.setLineSpacing(2);
					cell1_r1_i0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					cell.setContentView(cell1_r1_i0);
					row.addCell(cell);
				}
				api.addRow(row);
			}
			// Declared just before its row block and assigned inside it, still exactly once, so
			// the provider can capture it.
			N4TemplateTextCellView cell1_r2_i0;
			{
				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				row.addCell(null);
				{
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					cell1_r2_i0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
					cell1_r2_i0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell1_r2_i0.setLineSpacing(2);
					cell1_r2_i0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					cell.setContentView(cell1_r2_i0);
					row.addCell(cell);
				}
				api.addRow(row);
			}
			N4TemplateTextCellView cell2_r1_i0;
			{
				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				row.addCell(null);
				{
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					cell2_r1_i0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
					cell2_r1_i0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell2_r1_i0.setLineSpacing(2);
					cell2_r1_i0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					cell.setContentView(cell2_r1_i0);
					row.addCell(cell);
				}
				api.addRow(row);
			}
			// The parameters data and value shadow the outer ones. value is passed to setImage.
			return new N4TemplateProvider.TemplateUpdateProvider() {
				@Override
				public void updateTemplate(Object data, Object value, N4TemplateBoxType type, N4BasicTemplateStyleSetType style) {
					SalesItemInRegisterTemplateValue typedValue = (SalesItemInRegisterTemplateValue) data;
					{
						cell0_r1_i0.setImage(typedValue.getIdentityImage(), value, "IdentityPlaceholderResourcesCommodityInventory");
					}
					{
						cell1_r0_i0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						cell1_r0_i0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedValue);
						builder.appendValue(typedValue.getItemName(), null);
						cell1_r0_i0.setContent(builder.getSpannableText());
					}
					{
						cell2_r0_i0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						cell2_r0_i0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedValue);
						// Plain price, without a label.
						builder.appendValue(typedValue.getPriceInfo(), null);
						cell2_r0_i0.setContent(builder.getSpannableText());
					}
					{
						cell1_r1_i0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						cell1_r1_i0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedValue);
						// Option info, where the non-BTO layouts show the brand.
						builder.appendValue(typedValue.getOptionInfo(), null);
						cell1_r1_i0.setContent(builder.getSpannableText());
					}
					{
						cell1_r2_i0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
						cell1_r2_i0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
						N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedValue);
						// Example: with neither part set, salesTypeInfo stands alone.
						if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "articleID", null)) {
							builder.appendValue(typedValue.getArticleID(), null);
							builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
						}
						if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "salesCategoryName", null)) {
							builder.appendValue(typedValue.getSalesCategoryName(), null);
							builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
						}
						builder.appendValue(typedValue.getSalesTypeInfo(), null);
						cell1_r2_i0.setContent(builder.getSpannableText());
					}
					{
						cell2_r1_i0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
						cell2_r1_i0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
						N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedValue);
						// Example: an icon at index 7 alone gives one badge.
						if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "productFeatures[0].icon", null)) {
							builder.appendBadge(false);
							builder.appendIconWithSelector("productFeatures[0].icon", false);
							builder.appendSelector("productFeatures[0].text", null);
							builder.endBadge();
						}
						if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "productFeatures[0].label", null)) {
							builder.appendBadge(false);
							builder.appendSelector("productFeatures[0].label", null);
							builder.appendSelector("productFeatures[0].text", null);
							builder.endBadge();
						}
						if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "productFeatures[1].icon", null)) {
							builder.appendBadge(false);
							builder.appendIconWithSelector("productFeatures[1].icon", false);
							builder.appendSelector("productFeatures[1].text", null);
							builder.endBadge();
						}
						if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "productFeatures[1].label", null)) {
							builder.appendBadge(false);
							builder.appendSelector("productFeatures[1].label", null);
							builder.appendSelector("productFeatures[1].text", null);
							builder.endBadge();
						}
						if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "productFeatures[2].icon", null)) {
							builder.appendBadge(false);
							builder.appendIconWithSelector("productFeatures[2].icon", false);
							builder.appendSelector("productFeatures[2].text", null);
							builder.endBadge();
						}
						if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "productFeatures[2].label", null)) {
							builder.appendBadge(false);
							builder.appendSelector("productFeatures[2].label", null);
							builder.appendSelector("productFeatures[2].text", null);
							builder.endBadge();
						}
						if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "productFeatures[3].icon", null)) {
							builder.appendBadge(false);
							builder.appendIconWithSelector("productFeatures[3].icon", false);
							builder.appendSelector("productFeatures[3].text", null);
							builder.endBadge();
						}
						if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "productFeatures[3].label", null)) {
							builder.appendBadge(false);
							builder.appendSelector("productFeatures[3].label", null);
							builder.appendSelector("productFeatures[3].text", null);
							builder.endBadge();
						}
						if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "productFeatures[4].icon", null)) {
							builder.appendBadge(false);
							builder.appendIconWithSelector("productFeatures[4].icon", false);
							builder.appendSelector("productFeatures[4].text", null);
							builder.endBadge();
						}
						if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "productFeatures[4].label", null)) {
							builder.appendBadge(false);
							builder.appendSelector("productFeatures[4].label", null);
							builder.appendSelector("productFeatures[4].text", null);
							builder.endBadge();
						}
						if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "productFeatures[5].icon", null)) {
							builder.appendBadge(false);
							builder.appendIconWithSelector("productFeatures[5].icon", false);
							builder.appendSelector("productFeatures[5].text", null);
							builder.endBadge();
						}
						if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "productFeatures[5].label", null)) {
							builder.appendBadge(false);
							builder.appendSelector("productFeatures[5].label", null);
							builder.appendSelector("productFeatures[5].text", null);
							builder.endBadge();
						}
						if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "productFeatures[6].icon", null)) {
							builder.appendBadge(false);
							builder.appendIconWithSelector("productFeatures[6].icon", false);
							builder.appendSelector("productFeatures[6].text", null);
							builder.endBadge();
						}
						if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "productFeatures[6].label", null)) {
							builder.appendBadge(false);
							builder.appendSelector("productFeatures[6].label", null);
							builder.appendSelector("productFeatures[6].text", null);
							builder.endBadge();
						}
						if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "productFeatures[7].icon", null)) {
							builder.appendBadge(false);
							builder.appendIconWithSelector("productFeatures[7].icon", false);
							builder.appendSelector("productFeatures[7].text", null);
							builder.endBadge();
						}
						if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "productFeatures[7].label", null)) {
							builder.appendBadge(false);
							builder.appendSelector("productFeatures[7].label", null);
							builder.appendSelector("productFeatures[7].text", null);
							builder.endBadge();
						}
						// Written last.
						cell2_r1_i0.setContent(builder.getSpannableText());
					}
				}
			};
		}
	}


    /**
     * Builds the rows of the sales item register template and returns a provider
     * that refreshes their contents from a template value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterServiceVariantRootVariant1(N4TemplateRowAPI rowContainer, Object selectorTarget, Object imageOwner, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
        Context context = rowContainer.getViewContext();
        SalesItemInRegisterTemplateValue selectorTarget_ = (SalesItemInRegisterTemplateValue) selectorTarget;

        /*set up view*/
        N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cellView_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Commodity placeholder name, reused in setImage.
        N4TemplateImageCellView imageCellView_0 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
        imageCellView_0.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCellView_0.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellView_0.setContentView(imageCellView_0);
        // The span of 4 covers row_0 through row_3.
        cellView_0.setRowSpan(4);
        row_0.addCell(cellView_0);

        N4TemplateCellView cellView_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView_0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView_0.setLineSpacing(2);
        textCellView_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_1.setContentView(textCellView_0);
        row_0.addCell(cellView_1);

        N4TemplateCellView cellView_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView valueCellView_0 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCellView_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCellView_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_2.setContentView(valueCellView_0);
        row_0.addCell(cellView_2);

        rowContainer.addRow(row_0);
        N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Null placeholder under the image.
        row_1.addCell(null);

        N4TemplateCellView cellView_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        textCellView_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView_1.setLineSpacing(2);
        textCellView_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_3.setContentView(textCellView_1);
        row_1.addCell(cellView_3);

        N4TemplateCellView cellView_4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // A right-aligned text cell for the variant count.
        N4TemplateTextCellView textCellView_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        textCellView_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        textCellView_2.setLineSpacing(2);
        textCellView_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_4.setContentView(textCellView_2);
        row_1.addCell(cellView_4);

        rowContainer.addRow(row_1);
        N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        row_2.addCell(null);

        N4TemplateCellView cellView_5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView_3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCellView_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView_3.setLineSpacing(2);
        textCellView_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_5.setContentView(textCellView_3);
        row_2.addCell(cellView_5);

        rowContainer.addRow(row_2);
        N4TemplateRow row_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        row_3.addCell(null);

        N4TemplateCellView cellView_6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView_4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCellView_4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView_4.setLineSpacing(2);
        textCellView_4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_6.setContentView(textCellView_4);
        row_3.addCell(cellView_6);

        rowContainer.addRow(row_3);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object selector, Object imageOwner, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {

                // This local shadows the outer selectorTarget_, so updates read their own
                // argument.
                SalesItemInRegisterTemplateValue selectorTarget_ = (SalesItemInRegisterTemplateValue) selector;
                // One builder variable is replaced with a new builder for each cell, so no
                // portions carry over from one cell to the next.
                N4TemplatePortionBuilder portionBuilder;
                imageCellView_0.setImage(selectorTarget_.getIdentityImage(), imageOwner, "IdentityPlaceholderResourcesCommodityInventory");

                textCellView_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(selectorTarget_);
                portionBuilder.appendValue(selectorTarget_.getItemName(), null);
                textCellView_0.setContent(portionBuilder.getSpannableText());

                valueCellView_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(selectorTarget_);
                // The label wraps the translated from text before the price.
                portionBuilder.appendLabel();
                portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.from");
                portionBuilder.endLabel();
                portionBuilder.appendValue(selectorTarget_.getPriceInfo(), null);
                valueCellView_0.setContent(portionBuilder.getSpannableText());

                textCellView_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(selectorTarget_);
                portionBuilder.appendValue(selectorTarget_.getOptionInfo(), null);
                textCellView_1.setContent(portionBuilder.getSpannableText());

                textCellView_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(selectorTarget_);
                // key_0 is the parameter name that the variantCount translation receives.
                String key_0 = "count";
                portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.variantCount",
                        N4TemplateBuilderBase.toHashMap(key_0, PathSelector.select(selectorTarget_, "variantCount")));
                textCellView_2.setContent(portionBuilder.getSpannableText());

                textCellView_3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCellView_3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(selectorTarget_);

                // Example: with articleID set and the category unset, the portions are articleID,
                // DOT, salesTypeInfo.
                if (N4TemplateBuilderBase.whenSetOrNot(selectorTarget_, "articleID", null)) {
                    portionBuilder.appendValue(selectorTarget_.getArticleID(), null);
                    portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }

                if (N4TemplateBuilderBase.whenSetOrNot(selectorTarget_, "salesCategoryName", null)) {
                    portionBuilder.appendValue(selectorTarget_.getSalesCategoryName(), null);
                    portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }

                portionBuilder.appendValue(selectorTarget_.getSalesTypeInfo(), null);
                textCellView_3.setContent(portionBuilder.getSpannableText());

                textCellView_4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCellView_4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(selectorTarget_);

                // one badge per product feature, shown as icon or as label together with its text
                if (N4TemplateBuilderBase.whenSetOrNot(selectorTarget_, "productFeatures[0].icon", null)) {
                    portionBuilder.appendBadge(false);
                    {
                        String key = "productFeatures[0].icon";
                        // ignoreStyle holds false for appendIconWithSelector.
                        boolean ignoreStyle = false;

                        portionBuilder.appendIconWithSelector(key, ignoreStyle);
                        String key_1 = "productFeatures[0].text";

                        portionBuilder.appendSelector(key_1, null);
                    }
                    portionBuilder.endBadge();
                }


                // A label badge is built from the label path and the text path.
                if (N4TemplateBuilderBase.whenSetOrNot(selectorTarget_, "productFeatures[0].label", null)) {
                    portionBuilder.appendBadge(false);
                    {
                        String key_2 = "productFeatures[0].label";

                        portionBuilder.appendSelector(key_2, null);
                        String key_3 = "productFeatures[0].text";

                        portionBuilder.appendSelector(key_3, null);
                    }
                    portionBuilder.endBadge();
                }


                if (N4TemplateBuilderBase.whenSetOrNot(selectorTarget_, "productFeatures[1].icon", null)) {
                    portionBuilder.appendBadge(false);
                    {
                        String key = "productFeatures[1].icon";
                        boolean ignoreStyle = false;

                        portionBuilder.appendIconWithSelector(key, ignoreStyle);
                        String key_1 = "productFeatures[1].text";

                        portionBuilder.appendSelector(key_1, null);
                    }
                    portionBuilder.endBadge();
                }


                if (N4TemplateBuilderBase.whenSetOrNot(selectorTarget_, "productFeatures[1].label", null)) {
                    portionBuilder.appendBadge(false);
                    {
                        String key_2 = "productFeatures[1].label";

                        portionBuilder.appendSelector(key_2, null);
                        String key_3 = "productFeatures[1].text";

                        portionBuilder.appendSelector(key_3, null);
                    }
                    portionBuilder.endBadge();
                }


                if (N4TemplateBuilderBase.whenSetOrNot(selectorTarget_, "productFeatures[2].icon", null)) {
                    portionBuilder.appendBadge(false);
                    {
                        String key = "productFeatures[2].icon";
                        boolean ignoreStyle = false;

                        portionBuilder.appendIconWithSelector(key, ignoreStyle);
                        String key_1 = "productFeatures[2].text";

                        portionBuilder.appendSelector(key_1, null);
                    }
                    portionBuilder.endBadge();
                }


                if (N4TemplateBuilderBase.whenSetOrNot(selectorTarget_, "productFeatures[2].label", null)) {
                    portionBuilder.appendBadge(false);
                    {
                        String key_2 = "productFeatures[2].label";

                        portionBuilder.appendSelector(key_2, null);
                        String key_3 = "productFeatures[2].text";

                        portionBuilder.appendSelector(key_3, null);
                    }
                    portionBuilder.endBadge();
                }


                if (N4TemplateBuilderBase.whenSetOrNot(selectorTarget_, "productFeatures[3].icon", null)) {
                    portionBuilder.appendBadge(false);
                    {
                        String key = "productFeatures[3].icon";
                        boolean ignoreStyle = false;

                        portionBuilder.appendIconWithSelector(key, ignoreStyle);
                        String key_1 = "productFeatures[3].text";

                        portionBuilder.appendSelector(key_1, null);
                    }
                    portionBuilder.endBadge();
                }


                if (N4TemplateBuilderBase.whenSetOrNot(selectorTarget_, "productFeatures[3].label", null)) {
                    portionBuilder.appendBadge(false);
                    {
                        String key_2 = "productFeatures[3].label";

                        portionBuilder.appendSelector(key_2, null);
                        String key_3 = "productFeatures[3].text";

                        portionBuilder.appendSelector(key_3, null);
                    }
                    portionBuilder.endBadge();
                }


                if (N4TemplateBuilderBase.whenSetOrNot(selectorTarget_, "productFeatures[4].icon", null)) {
                    portionBuilder.appendBadge(false);
                    {
                        String key = "productFeatures[4].icon";
                        boolean ignoreStyle = false;

                        portionBuilder.appendIconWithSelector(key, ignoreStyle);
                        String key_1 = "productFeatures[4].text";

                        portionBuilder.appendSelector(key_1, null);
                    }
                    portionBuilder.endBadge();
                }


                if (N4TemplateBuilderBase.whenSetOrNot(selectorTarget_, "productFeatures[4].label", null)) {
                    portionBuilder.appendBadge(false);
                    {
                        String key_2 = "productFeatures[4].label";

                        portionBuilder.appendSelector(key_2, null);
                        String key_3 = "productFeatures[4].text";

                        portionBuilder.appendSelector(key_3, null);
                    }
                    portionBuilder.endBadge();
                }


                if (N4TemplateBuilderBase.whenSetOrNot(selectorTarget_, "productFeatures[5].icon", null)) {
                    portionBuilder.appendBadge(false);
                    {
                        String key = "productFeatures[5].icon";
                        boolean ignoreStyle = false;

                        portionBuilder.appendIconWithSelector(key, ignoreStyle);
                        String key_1 = "productFeatures[5].text";

                        portionBuilder.appendSelector(key_1, null);
                    }
                    portionBuilder.endBadge();
                }


                if (N4TemplateBuilderBase.whenSetOrNot(selectorTarget_, "productFeatures[5].label", null)) {
                    portionBuilder.appendBadge(false);
                    {
                        String key_2 = "productFeatures[5].label";

                        portionBuilder.appendSelector(key_2, null);
                        String key_3 = "productFeatures[5].text";

                        portionBuilder.appendSelector(key_3, null);
                    }
                    portionBuilder.endBadge();
                }


                if (N4TemplateBuilderBase.whenSetOrNot(selectorTarget_, "productFeatures[6].icon", null)) {
                    portionBuilder.appendBadge(false);
                    {
                        String key = "productFeatures[6].icon";
                        boolean ignoreStyle = false;

                        portionBuilder.appendIconWithSelector(key, ignoreStyle);
                        String key_1 = "productFeatures[6].text";

                        portionBuilder.appendSelector(key_1, null);
                    }
                    portionBuilder.endBadge();
                }


                if (N4TemplateBuilderBase.whenSetOrNot(selectorTarget_, "productFeatures[6].label", null)) {
                    portionBuilder.appendBadge(false);
                    {
                        String key_2 = "productFeatures[6].label";

                        portionBuilder.appendSelector(key_2, null);
                        String key_3 = "productFeatures[6].text";

                        portionBuilder.appendSelector(key_3, null);
                    }
                    portionBuilder.endBadge();
                }


                if (N4TemplateBuilderBase.whenSetOrNot(selectorTarget_, "productFeatures[7].icon", null)) {
                    portionBuilder.appendBadge(false);
                    {
                        String key = "productFeatures[7].icon";
                        boolean ignoreStyle = false;

                        portionBuilder.appendIconWithSelector(key, ignoreStyle);
                        String key_1 = "productFeatures[7].text";

                        portionBuilder.appendSelector(key_1, null);
                    }
                    portionBuilder.endBadge();
                }


                if (N4TemplateBuilderBase.whenSetOrNot(selectorTarget_, "productFeatures[7].label", null)) {
                    portionBuilder.appendBadge(false);
                    {
                        String key_2 = "productFeatures[7].label";

                        portionBuilder.appendSelector(key_2, null);
                        String key_3 = "productFeatures[7].text";

                        portionBuilder.appendSelector(key_3, null);
                    }
                    portionBuilder.endBadge();
                }


                // Written once, after all sixteen checks.
                textCellView_4.setContent(portionBuilder.getSpannableText());
            }
        };
    }
}
