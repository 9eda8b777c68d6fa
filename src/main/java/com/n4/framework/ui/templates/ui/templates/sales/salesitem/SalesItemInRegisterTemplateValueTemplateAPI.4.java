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
 * Holds only a static builder: it lays out the rows once and returns a provider that refills the
 * same cell views for each value.
 */
public class SalesItemInRegisterTemplateValueTemplateAPI extends N4TemplateAPIBase {

    // Builds the 4-row layout for the escrow-in sales item,
    // then returns an update provider that binds real item values.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterEscrowInVariantRootVariant1(N4TemplateRowAPI api, Object value, Object parentValue, N4TemplateBoxType styleBox, N4BasicTemplateStyleSetType styleSet) {
        final Context context = api.getViewContext();

        // Only the four text cells use this size. The price and variant count cells pass
        // CellSize.M themselves, so changing this value leaves them unchanged.
        final N4TemplateCellBaseContentAPI.CellSize textCellSize = N4TemplateCellBaseContentAPI.CellSize.M;

        // First row
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Square escrow-in icon
        N4TemplateCellView iconCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The "EscrowIn" key must match iconType in updateTemplate, which passes it again to
        // setImage on every update.
        final N4TemplateImageCellView image = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "EscrowIn");
        image.setAspectRatio(AspectRatio.SQUARE_RATIO);
        image.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        iconCell.setContentView(image);
        // The icon spans all 4 rows
        iconCell.setRowSpan(4);
        // The icon is the first cell of the first row, so it fills the left column. Rows two to
        // four start with a null cell to keep that column free. The span of 4 and the number of
        // rows added below must change together.
        row.addCell(iconCell);

        // name
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView nameContent = new N4TemplateTextCellView(context, textCellSize, N4TemplateFormattingClass.PRIMARY);
        nameContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        nameContent.setLineSpacing(2);
        // Name and price share this row and both align to the text baseline, so their first lines
        // line up even though the cells size differently.
        nameContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(nameContent);
        row.addCell(cell);

        // price
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView priceValue = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        priceValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        priceValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(priceValue);
        row.addCell(cell);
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

        // The cell views above are built once and captured here. Each update starts a new portion
        // builder per cell and sets its content, so every builder starts empty for the new value.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // value must be a SalesItemInRegisterTemplateValue, otherwise the cast throws
            // ClassCastException. A null value fails with NullPointerException at the first getter
            // call.
            @Override
            public void updateTemplate(Object value, Object parentValue, N4TemplateBoxType styleBox, N4BasicTemplateStyleSetType styleSet) {
                // IdentityImage
                SalesItemInRegisterTemplateValue concreteValue = (SalesItemInRegisterTemplateValue) value;
                // Same key as the icon given at layout time.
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
                // The translated "from" text is wrapped as a label in front of the price.
                // appendLabel and endLabel must stay paired.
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
                // Here "brandName" is passed in the third argument. The sales info and feature
                // guards below pass their path in the second. Swapping the slots changes when the
                // manufacturer is appended after the brand.
                if (N4TemplateBuilderBase.whenSetOrNot(concreteValue, null, "brandName")) {
                    brand.appendValue(concreteValue.getManufacturerName(), null);
                }
                brandContent.setContent(brand.getSpannableText());

                // variantCount
                variantValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                variantValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder variantCount = new N4TemplatePortionBuilder(concreteValue);
                // The count is read by path lookup rather than a getter. The map key "count" must
                // match the parameter name the translation expects.
                variantCount.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(concreteValue, "variantCount")));
                variantValue.setContent(variantCount.getSpannableText());

                // article id, sales category and sales type
                salesInfoContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                salesInfoContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder salesInfo = new N4TemplatePortionBuilder(concreteValue);
                // Each guarded element adds its own trailing dot. The sales type is appended last
                // with no guard, so every dot is followed by it. With article id and category set,
                // the line reads article id, dot, category, dot, sales type. With only the
                // category set, it reads category, dot, sales type. With neither set, it is just
                // the sales type.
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
                // No guard, so the sales type is always the final element of this line.
                salesInfo.appendValue(concreteValue.getSalesTypeInfo(), null);
                salesInfoContent.setContent(salesInfo.getSpannableText());

                // product features, one badge per set icon or label
                productFeaturesContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                productFeaturesContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder productFeatures = new N4TemplatePortionBuilder(concreteValue);
                // Only feature indexes 0 to 7 are read, so later entries are never shown. Each
                // index can give two badges, one for its icon and one for its label, and both
                // carry the same text. A feature with both icon and label set therefore shows its
                // text twice. Badges follow index order, with the icon before the label.
                if (N4TemplateBuilderBase.whenSetOrNot(concreteValue, "productFeatures[0].icon", null)) {
                    // Every appendBadge must be closed by endBadge before the next badge starts,
                    // or the badge content runs together.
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
                productFeaturesContent.setContent(productFeatures.getSpannableText());
            }
        };
    }
}
