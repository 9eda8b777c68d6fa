/*
 * Picks and builds the list-row layout used to show a SalesItemInventoryTemplateValue in the
 * PLACARD_LIST position. getTemplateIDFor runs a JSON transformation on the object's classType and
 * returns a lambda that forwards to one of two private builders: one for variant roots, one for
 * everything else. Each builder adds three rows of cells to the supplied row API and returns an
 * update provider whose updateTemplate refills the captured views from an object. Layout creation
 * therefore has to happen before any update, and later updates write into those same views.
 */
package com.n4.framework.ui.templates.ui.templates.inventory;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.SalesItemInventoryTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.N4IconHelper;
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
 * Template API for inventory sales items; holds no fields, so all per-layout state lives in the
 * views captured by the returned providers.
 */
public class SalesItemInventoryTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Returns null unless position is PLACARD_LIST and styleSetID is either null or the
     * forInventoryList id. For example, ("PLACARD_LIST", null) is accepted, while any other
     * position returns null at once. boxType and deviceTypeOrdinal do not affect the result.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object obj, int boxType, String position, int deviceTypeOrdinal, String styleSetID) {
        if ("PLACARD_LIST".equals(position)) {
            if (styleSetID == null || styleSetID.equals("n4.ui.templates.inventory.SalesItemInventoryTemplateValue.forInventoryList")) {
                // The rule reads: if the selected obj##classType equals the ResourceClassType
                // constant VARIANT_ROOT, yield "variantRoot", otherwise "nonVariantRoot". An item
                // whose classType is VARIANT_ROOT maps to "variantRoot", and any other class type
                // maps to "nonVariantRoot".
                String transformation = "{\"IfThenElse\":[{\"Equals\":[{\"Select\":\"obj##classType\"},{\"Constant\":{\"@type\":\"n4.metacompany.resources.ResourceClassType\",\"value\":\"VARIANT_ROOT\"}}]},\"variantRoot\",\"nonVariantRoot\"]}";
                // The JSON is parsed again on every call. A null result means parsing failed, and
                // it is turned into an exception rather than passed on to transform.
                JSONTransformator.JTLElement source = JSONTransformator.transformationFromJSON(transformation);
                if (source == null)
                    throw new IllegalArgumentException("Generated JTL is invalid");

                // The Select path begins with obj, which matches the key bound here, and the
                // object is also passed to transform as the root.
                Map<String, Object> transformContext = new HashMap<>();
                transformContext.put("obj", obj);
                // The cast assumes the transformation yields a String. Both branches of the
                // IfThenElse are string literals, so with a valid classType the result is one of
                // the two names checked below.
                String mapped = (String) JSONTransformator.transform(source, obj, transformContext);

                // Neither builder runs here: the returned lambda calls it only when the framework
                // fills the view. The lambda's own arguments, not the obj seen by this method, are
                // what reach the builder.
                if ("nonVariantRoot".equals(mapped)) return (api, iitem, isource, iboxType, iprops) -> nonVariantRootTemplate(api, iitem, isource, iboxType, iprops);
                if ("variantRoot".equals(mapped)) return (api, iitem, isource, iboxType, iprops) -> variantRootTemplate(api, iitem, isource, iboxType, iprops);
            }
        }
        // Reached when position or style set don't match, or when the mapped name is neither of
        // the two literals.
        return null;
    }

    // Template for variant root

    private static N4TemplateProvider.TemplateUpdateProvider variantRootTemplate(N4TemplateRowAPI api, Object obj, Object src, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {

        // Templates builder: rows
        Context mContext = api.getViewContext();

        // Throws ClassCastException if the framework passes an object of another type. The layout
        // below does not depend on any of the item's values.
        SalesItemInventoryTemplateValue item = (SalesItemInventoryTemplateValue) obj;

        // -- The main row holds image, name and stock quantity

        final N4TemplateRow mainRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The layout is a grid. The first column is a square, fixed-size image. Text cells use
        // AUTO_SIZE and right-aligned value cells use CONTENT_SIZE. Each row has the image slot,
        // then a text cell, then a value cell.
        final N4TemplateCellView imageCell = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.FIX_SIZE);

        final N4TemplateImageCellView image = new N4TemplateImageCellView(mContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);

        image.setAspectRatio(AspectRatio.SQUARE_RATIO);
        image.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        imageCell.setContentView(image);
        // The span of 3 equals the number of rows this method adds. If a row is added or removed,
        // this span must be changed to match, or the image and the rows below will no longer line
        // up.
        imageCell.setRowSpan(3);

        mainRow.addCell(imageCell);

        final N4TemplateCellView nameCell = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView nameText = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        nameText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        nameText.setLineSpacing(2);
        nameText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        nameCell.setContentView(nameText);

        mainRow.addCell(nameCell);

        final N4TemplateCellView inStockCell = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // PRIMARY formatting matches the name cell, so the in-stock quantity has the same emphasis
        // as the item name on the first row.
        final N4TemplateValueCellView inStockValue = new N4TemplateValueCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);

        inStockValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        inStockValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        inStockCell.setContentView(inStockValue);

        mainRow.addCell(inStockCell);

        // Rows are added in the order they should appear. The image's row span starts from this
        // first row.
        api.addRow(mainRow);

        // -- The second row is for brand and salable

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Null takes the first column slot, which the image spanning from the main row covers, so
        // brand and salable line up under name and in-stock.
        row.addCell(null);

        final N4TemplateCellView brandCell = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView brandText = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        brandText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        brandText.setLineSpacing(2);
        brandText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        brandCell.setContentView(brandText);

        row.addCell(brandCell);

        final N4TemplateCellView salableCell = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        final N4TemplateValueCellView salableValue = new N4TemplateValueCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);

        salableValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        salableValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        salableCell.setContentView(salableValue);

        row.addCell(salableCell);

        api.addRow(row);

        // -- the third row is dedicated to current stock value and number of variants

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Same placeholder as the second row; without it, variantsText would fall into the image's
        // column.
        row.addCell(null);

        final N4TemplateCellView variantsCell = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView variantsText = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);

        variantsText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        variantsText.setLineSpacing(2);
        variantsText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        variantsCell.setContentView(variantsText);

        row.addCell(variantsCell);

        final N4TemplateCellView stockValueCell = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // DERIVED formatting sets the stock value apart from the PRIMARY and SECONDARY quantities
        // above it.
        final N4TemplateValueCellView stockValue = new N4TemplateValueCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);

        stockValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        stockValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        stockValueCell.setContentView(stockValue);

        row.addCell(stockValueCell);

        api.addRow(row);

        // The anonymous provider captures the final view references built above. Each
        // updateTemplate call rewrites every one of them from the given object, so nothing from an
        // earlier object stays visible.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object obj, Object src, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {

                // This obj parameter hides the builder's own obj. Values always come from the
                // object passed to this update, not from the one that chose the layout.
                SalesItemInventoryTemplateValue x = (SalesItemInventoryTemplateValue) obj;

                // Row interface
                // - path: identityImage

                String cursor0 = N4IconHelper.getIconIDForObject(src);

                // The image gets the item's identityImage together with src and the icon id
                // computed from src.
                image.setImage(x.getIdentityImage(), src, cursor0);

                // Row interface
                // - path: name, inventoryCurrentStockQuantity

                nameText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Every cell except variantsText gets TemporalValue.NONE and StatusLevel.NONE as
                // both alternatives to chooseValue.
                nameText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // A new builder is made for each cell on each update, so parts added for one
                // object are never appended to another's text. The builder is given x so that
                // selector parts can resolve against it.
                N4TemplatePortionBuilder nameBuilder = new N4TemplatePortionBuilder(x);

                nameBuilder.appendValue(x.getName(), null);

                nameText.setContent(nameBuilder.getSpannableText());

                inStockValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                inStockValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder inStockBuilder = new N4TemplatePortionBuilder(x);

                inStockBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_metacompany_resources_quantitybasedresource.inStock");
                // The translated label is appended before the quantity, so the label comes first
                // in the cell.
                inStockBuilder.appendValue(x.getInventoryCurrentStockQuantity(), null);

                inStockValue.setContent(inStockBuilder.getSpannableText());

                // Row interface
                // - path: brand, inventorySalableStockQuantity

                brandText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                brandText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder brandBuilder = new N4TemplatePortionBuilder(x);

                // The brand text comes from a selector path resolved by the builder, not from a
                // getter on x.
                brandBuilder.appendSelector("brand.#d:name", null);

                brandText.setContent(brandBuilder.getSpannableText());

                salableValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                salableValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder salableBuilder = new N4TemplatePortionBuilder(x);

                salableBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_metacompany_resources_quantitybasedresource.salable");
                // The salable quantity follows its translated label, in the same order as the
                // in-stock cell.
                salableBuilder.appendValue(x.getInventorySalableStockQuantity(), null);

                salableValue.setContent(salableBuilder.getSpannableText());

                // Row interface
                // - path: variantsCount inventoryCurrentStockValue

                variantsText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // Here the middle alternative passed to chooseValue is null, unlike every other
                // cell, while the last alternative is still NONE.
                variantsText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder variantsBuilder = new N4TemplatePortionBuilder(x);

                variantsBuilder.appendValue(x.getVariantsCount(), null);
                // The order is the reverse of the other value cells: the count comes first and the
                // translated label follows it.
                variantsBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_metacompany_resources_quantitybasedresource.variants");

                variantsText.setContent(variantsBuilder.getSpannableText());

                stockValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                stockValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder stockValueBuilder = new N4TemplatePortionBuilder(x);

                // The label and value are appended only when whenSetOrNot reports
                // inventoryCurrentStockValue as set on x. Otherwise the builder stays empty.
                if (N4TemplateBuilderBase.whenSetOrNot(x, "inventoryCurrentStockValue", null)) {
                    stockValueBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_metacompany_resources_quantitybasedresource.stockValue");
                    stockValueBuilder.appendValue(x.getInventoryCurrentStockValue(), null);
                }

                // setContent is called even when nothing was appended. The empty builder's text
                // then replaces whatever an earlier object left in this cell.
                stockValue.setContent(stockValueBuilder.getSpannableText());

            }
        };
    }

    // Template for non variant root

    private static N4TemplateProvider.TemplateUpdateProvider nonVariantRootTemplate(N4TemplateRowAPI api, Object obj, Object src, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {

        // Templates builder: rows
        Context mContext = api.getViewContext();

        // Same cast and same failure on a wrong type as in the variant-root builder. This layout
        // has no variants cell.
        SalesItemInventoryTemplateValue item = (SalesItemInventoryTemplateValue) obj;

        // -- The main row holds image, name and stock quantity

        final N4TemplateRow mainRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The first two rows are built exactly as in variantRootTemplate. Any change to one
        // layout's shared rows must be made in both builders.
        final N4TemplateCellView imageCell = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.FIX_SIZE);

        final N4TemplateImageCellView image = new N4TemplateImageCellView(mContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);

        image.setAspectRatio(AspectRatio.SQUARE_RATIO);
        image.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        imageCell.setContentView(image);
        // The image still spans 3 rows, since this builder also adds three rows, even though the
        // last one has only one content cell.
        imageCell.setRowSpan(3);

        mainRow.addCell(imageCell);

        final N4TemplateCellView nameCell = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView nameText = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        nameText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        nameText.setLineSpacing(2);
        nameText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        nameCell.setContentView(nameText);

        mainRow.addCell(nameCell);

        final N4TemplateCellView inStockCell = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        final N4TemplateValueCellView inStockValue = new N4TemplateValueCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);

        inStockValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        inStockValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        inStockCell.setContentView(inStockValue);

        mainRow.addCell(inStockCell);

        // The main row is added first, so the image's three-row span starts here.
        api.addRow(mainRow);

        // -- The second row is for brand and salable

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Null keeps the first column under the spanning image, as in the other layout.
        row.addCell(null);

        final N4TemplateCellView brandCell = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView brandText = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        brandText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        brandText.setLineSpacing(2);
        brandText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        brandCell.setContentView(brandText);

        row.addCell(brandCell);

        final N4TemplateCellView salableCell = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        final N4TemplateValueCellView salableValue = new N4TemplateValueCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);

        salableValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        salableValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        salableCell.setContentView(salableValue);

        row.addCell(salableCell);

        api.addRow(row);

        // -- the third row is dedicated to current stock value

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The placeholder is still needed in the third row, so the stock value does not move into
        // the image column.
        row.addCell(null);

        // AUTO_SIZE here, where the variant layout uses CONTENT_SIZE, because no variants text
        // cell shares this row. The right-aligned value takes the row's free width.
        final N4TemplateCellView stockValueCell = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateValueCellView stockValue = new N4TemplateValueCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);

        stockValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        stockValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        stockValueCell.setContentView(stockValue);

        row.addCell(stockValueCell);

        api.addRow(row);

        // Fills the same cells as the variant-root provider, minus variantsText. Each call
        // overwrites every captured view.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object obj, Object src, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {

                // The update's own obj again hides the builder parameter, so every value comes
                // from this call's object.
                SalesItemInventoryTemplateValue x = (SalesItemInventoryTemplateValue) obj;

                // Row interface
                // - path: identityImage

                String cursor0 = N4IconHelper.getIconIDForObject(src);

                // The image takes identityImage, src and the icon id derived from src, as in the
                // variant layout.
                image.setImage(x.getIdentityImage(), src, cursor0);

                // Row interface
                // - path: name, inventoryCurrentStockQuantity

                nameText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                nameText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder nameBuilder = new N4TemplatePortionBuilder(x);

                nameBuilder.appendValue(x.getName(), null);

                nameText.setContent(nameBuilder.getSpannableText());

                inStockValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                inStockValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder inStockBuilder = new N4TemplatePortionBuilder(x);

                inStockBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_metacompany_resources_quantitybasedresource.inStock");
                // As in the variant layout, the label goes before the current stock quantity.
                inStockBuilder.appendValue(x.getInventoryCurrentStockQuantity(), null);

                inStockValue.setContent(inStockBuilder.getSpannableText());

                // Row interface
                // - path: brand, inventorySalableStockQuantity

                brandText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                brandText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder brandBuilder = new N4TemplatePortionBuilder(x);

                // The brand selector path is resolved against x, the object given to the builder.
                brandBuilder.appendSelector("brand.#d:name", null);

                brandText.setContent(brandBuilder.getSpannableText());

                salableValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                salableValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder salableBuilder = new N4TemplatePortionBuilder(x);

                salableBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_metacompany_resources_quantitybasedresource.salable");
                // The label goes before the salable quantity, matching the in-stock cell above.
                salableBuilder.appendValue(x.getInventorySalableStockQuantity(), null);

                salableValue.setContent(salableBuilder.getSpannableText());

                // Row interface
                // - path: inventoryCurrentStockValue

                stockValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                stockValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder stockValueBuilder = new N4TemplatePortionBuilder(x);

                // The stock value label and amount appear only if inventoryCurrentStockValue is
                // reported as set. Otherwise the cell gets the empty builder's text.
                if (N4TemplateBuilderBase.whenSetOrNot(x, "inventoryCurrentStockValue", null)) {
                    stockValueBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_metacompany_resources_quantitybasedresource.stockValue");
                    stockValueBuilder.appendValue(x.getInventoryCurrentStockValue(), null);
                }

                // Always called, so an object without a stock value clears text left behind by an
                // earlier object.
                stockValue.setContent(stockValueBuilder.getSpannableText());

            }
        };
    }
}
