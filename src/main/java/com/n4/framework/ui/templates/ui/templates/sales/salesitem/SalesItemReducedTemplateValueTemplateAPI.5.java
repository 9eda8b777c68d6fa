package com.n4.framework.ui.templates.ui.templates.sales.salesitem;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.salesitem.SalesItemReducedTemplateValue;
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
 * Layout builders for SalesItemReducedTemplateValue in a list placard. Each method adds the rows
 * and empty cells once and returns a provider that later fills those same cells from a model.
 */
public class SalesItemReducedTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the voucher variant. An image on the left spans all three rows. Item name and price
     * form row one, brand and variant count form row two, and sales type info forms row three.
     * Object o must be a SalesItemReducedTemplateValue or the cast throws ClassCastException. No
     * data is shown until the returned provider is called.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedVoucherVariantRootVariant1(N4TemplateRowAPI api, Object o, Object t, N4TemplateBoxType rootBoxType, N4BasicTemplateStyleSetType styleVariantType) {
        final Context context = api.getViewContext();
        final SalesItemReducedTemplateValue model = (SalesItemReducedTemplateValue) o;

        // Beginning of the first row.
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView imageCellView;
        final N4TemplateImageCellView imageCell;
        {
            imageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
            // The same placeholder name is passed again to setImage in the provider, so change
            // both together.
            imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "SalesVoucher");
            imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
            imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
            imageCellView.setContentView(imageCell);
            // The span of 3 matches the three rows added below. This span is why rows two and
            // three each open with a null cell.
            imageCellView.setRowSpan(3);
            row1.addCell(imageCellView);
        }

        N4TemplateCellView name1CellView;
        final N4TemplateTextCellView nameCell;
        {
            name1CellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            nameCell.setLineSpacing(2);
            nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            name1CellView.setContentView(nameCell);
            row1.addCell(name1CellView);
        }

        N4TemplateCellView price1CellView;
        final N4TemplateValueCellView priceCell;
        {
            price1CellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            priceCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            priceCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            priceCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            price1CellView.setContentView(priceCell);
            row1.addCell(price1CellView);
        }

        // Rows appear in the order they are added, so row1 must be added before row2 and row3.
        api.addRow(row1);

        // Beginning of the second row.
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null cell holds the column under the spanned image, so the brand name lines up under
        // the item name instead of sitting in the image column.
        row2.addCell(null);
        N4TemplateCellView brandName1CellView;
        final N4TemplateTextCellView brandNameCell;
        {
            brandName1CellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            brandNameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            brandNameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            brandNameCell.setLineSpacing(2);
            brandNameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            brandName1CellView.setContentView(brandNameCell);
            row2.addCell(brandName1CellView);
        }

        N4TemplateCellView variantCount1CellView;
        final N4TemplateValueCellView variantCountCell;
        {
            variantCount1CellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            variantCountCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            variantCountCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            variantCountCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            variantCount1CellView.setContentView(variantCountCell);
            row2.addCell(variantCount1CellView);
        }

        api.addRow(row2);

        // Beginning of the third row.
        final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null cell holds the image column, as in row two.
        row3.addCell(null);
        N4TemplateCellView salesTypeInfoCellView;
        final N4TemplateTextCellView salesTypeInfoCell;
        {
            salesTypeInfoCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            salesTypeInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            salesTypeInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            salesTypeInfoCell.setLineSpacing(2);
            salesTypeInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            salesTypeInfoCellView.setContentView(salesTypeInfoCell);
            row3.addCell(salesTypeInfoCellView);
        }

        api.addRow(row3);

        // The provider holds the final cell references created above. Each call sets every cell's
        // temporal value, status level and content again, using fresh builders, so nothing from an
        // earlier call is kept.
        final N4TemplateProvider.TemplateUpdateProvider updateProvider = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object o, Object t, N4TemplateBoxType rootBoxType, N4BasicTemplateStyleSetType styleVariantType) {
                // The provider casts its own argument instead of reusing the model the layout was
                // built with. The cells therefore show the model passed to this call.
                final SalesItemReducedTemplateValue model = (SalesItemReducedTemplateValue) o;

                imageCell.setImage(model.getIdentityImage(), t, "SalesVoucher");

                nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder nameBuilder = new N4TemplatePortionBuilder(model);
                nameBuilder.appendValue(model.getItemName(), null);
                nameCell.setContent(nameBuilder.getSpannableText());

                priceCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                priceCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder priceBuilder = new N4TemplatePortionBuilder(model);
                // In this variant the price is preceded by the translated "from" key, wrapped as a
                // label. The BTO variant shows the bare price.
                priceBuilder.appendLabel();
                priceBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.from");
                priceBuilder.endLabel();
                priceBuilder.appendValue(model.getPriceInfo(), null);
                priceCell.setContent(priceBuilder.getSpannableText());

                brandNameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                brandNameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder brandNameBuilder = new N4TemplatePortionBuilder(model);
                brandNameBuilder.appendValue(model.getBrandName(), null);
                // The manufacturer stands in when no brand name is set.
                if (N4TemplateBuilderBase.whenSetOrNot(model, null, "brandName")) {
                    brandNameBuilder.appendValue(model.getManufacturerName(), null);
                }
                brandNameCell.setContent(brandNameBuilder.getSpannableText());

                variantCountCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                variantCountCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder variantCountBuilder = new N4TemplatePortionBuilder(model);
                // The variant count is read by path and passed as the "count" parameter, so the
                // translated text must use that parameter name.
                variantCountBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.variantCount",
                        N4TemplateBuilderBase.toHashMap("count", PathSelector.select(model, "variantCount")));
                variantCountCell.setContent(variantCountBuilder.getSpannableText());

                salesTypeInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                salesTypeInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder salesTypeInfoBuilder = new N4TemplatePortionBuilder(model);
                // Article ID and sales category each carry their own trailing dot separator and
                // are skipped together with it when unset. With both set, the text reads article
                // ID, dot, category, dot, sales type info. With neither set, only the sales type
                // info appears.
                if (N4TemplateBuilderBase.whenSetOrNot(model, "articleID", null)) {
                    salesTypeInfoBuilder.appendValue(model.getArticleID(), null);
                    salesTypeInfoBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(model, "salesCategoryName", null)) {
                    salesTypeInfoBuilder.appendValue(model.getSalesCategoryName(), null);
                    salesTypeInfoBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                // Sales type info is always appended last, after any separators added above.
                salesTypeInfoBuilder.appendValue(model.getSalesTypeInfo(), null);
                salesTypeInfoCell.setContent(salesTypeInfoBuilder.getSpannableText());
            }
        };
        return updateProvider;
    }

    /**
     * Builds the BTO variant. It keeps the same three-row frame and image span, but uses a
     * different placeholder image, puts option info alone in row two and shows the price without a
     * label.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedBTOVariant1(N4TemplateRowAPI api, Object o, Object t, N4TemplateBoxType rootBoxType, N4BasicTemplateStyleSetType styleVariantType) {
        final Context context = api.getViewContext();
        final SalesItemReducedTemplateValue model = (SalesItemReducedTemplateValue) o;

        // Beginning of the first row.
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView imageCellView;
        final N4TemplateImageCellView imageCell;
        {
            imageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
            // The same placeholder name is passed again to setImage in the provider, so change
            // both together.
            imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
            imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
            imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
            imageCellView.setContentView(imageCell);
            // The span of 3 matches the three rows added below, and the null cells in rows two and
            // three leave its column free.
            imageCellView.setRowSpan(3);
            row1.addCell(imageCellView);
        }

        N4TemplateCellView name1CellView;
        final N4TemplateTextCellView nameCell;
        {
            name1CellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            nameCell.setLineSpacing(2);
            nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            name1CellView.setContentView(nameCell);
            row1.addCell(name1CellView);
        }

        N4TemplateCellView price1CellView;
        final N4TemplateValueCellView priceCell;
        {
            price1CellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            priceCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            priceCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            priceCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            price1CellView.setContentView(priceCell);
            row1.addCell(price1CellView);
        }

        api.addRow(row1);

        // Beginning of the second row.
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null cell holds the image column, so option info lines up under the item name.
        row2.addCell(null);
        N4TemplateCellView optionInfo1CellView;
        final N4TemplateTextCellView optionInfoCell;
        {
            optionInfo1CellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            optionInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            optionInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            optionInfoCell.setLineSpacing(2);
            optionInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            optionInfo1CellView.setContentView(optionInfoCell);
            row2.addCell(optionInfo1CellView);
        }

        api.addRow(row2);

        // Beginning of the third row.
        final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null cell holds the image column, as in row two.
        row3.addCell(null);
        N4TemplateCellView salesTypeInfoCellView;
        final N4TemplateTextCellView salesTypeInfoCell;
        {
            salesTypeInfoCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            salesTypeInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            salesTypeInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            salesTypeInfoCell.setLineSpacing(2);
            salesTypeInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            salesTypeInfoCellView.setContentView(salesTypeInfoCell);
            row3.addCell(salesTypeInfoCellView);
        }

        api.addRow(row3);

        // Each call sets every cell again with fresh builders, using the model passed to that
        // call.
        final N4TemplateProvider.TemplateUpdateProvider updateProvider = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object o, Object t, N4TemplateBoxType rootBoxType, N4BasicTemplateStyleSetType styleVariantType) {
                final SalesItemReducedTemplateValue model = (SalesItemReducedTemplateValue) o;

                imageCell.setImage(model.getIdentityImage(), t, "IdentityPlaceholderResourcesCommodityInventory");

                nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder nameBuilder = new N4TemplatePortionBuilder(model);
                nameBuilder.appendValue(model.getItemName(), null);
                nameCell.setContent(nameBuilder.getSpannableText());

                priceCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                priceCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder priceBuilder = new N4TemplatePortionBuilder(model);
                // Unlike the voucher variant, no "from" label is placed before the price.
                priceBuilder.appendValue(model.getPriceInfo(), null);
                priceCell.setContent(priceBuilder.getSpannableText());

                optionInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                optionInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder optionInfoBuilder = new N4TemplatePortionBuilder(model);
                optionInfoBuilder.appendValue(model.getOptionInfo(), null);
                optionInfoCell.setContent(optionInfoBuilder.getSpannableText());

                salesTypeInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                salesTypeInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder salesTypeInfoBuilder = new N4TemplatePortionBuilder(model);
                // The same rule applies as in the voucher variant. Article ID and category are
                // each followed by a dot only when set, and sales type info always comes last.
                if (N4TemplateBuilderBase.whenSetOrNot(model, "articleID", null)) {
                    salesTypeInfoBuilder.appendValue(model.getArticleID(), null);
                    salesTypeInfoBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(model, "salesCategoryName", null)) {
                    salesTypeInfoBuilder.appendValue(model.getSalesCategoryName(), null);
                    salesTypeInfoBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                salesTypeInfoBuilder.appendValue(model.getSalesTypeInfo(), null);
                salesTypeInfoCell.setContent(salesTypeInfoBuilder.getSpannableText());
            }
        };
        return updateProvider;
    }

}
