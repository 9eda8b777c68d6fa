/*
 * Picks and builds the list row layout for a stock-taking item according to its variant, then
 * returns an object that writes that item's values into the layout. getTemplateIDFor accepts the
 * PLACARD_LIST and PLACARD_FOOTER keys with a matching or null class name. It reads the item's
 * variantID through a one-line JSON transformation and maps five variant strings to five private
 * static builders through lambdas. Each builder adds three rows of cell views to the row API and
 * returns an update provider that captures those same cell views. Each later updateTemplate call
 * rewrites only content, images and status levels on the captured cells.
 */
package com.n4.framework.ui.templates.ui.templates.stocktaking;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.stocktaking.StockTakingItemTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellIconAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateIconCellView;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.N4TemplateVerticalDividerCellView;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * API to fill Templates
 */
public class StockTakingItemTemplateValueTemplateAPI extends N4TemplateAPIBase {


    /**
     * Returns null instead of throwing in three cases: a key other than PLACARD_LIST or
     * PLACARD_FOOTER, a non-null class name other than the StockTakingItem name, or a variant
     * string outside the five known ones. Both accepted keys lead to the same five builders. Of
     * the parameters, only data, key and className affect the result. For example, key
     * PLACARD_FOOTER, className null and variantID Paused pass the first check and return a lambda
     * for the Paused builder. The same key with className "x.Other" returns null from the last
     * line.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object data, int dataIndex, String key, int boxIndex, String className) {
        // check template key and class
        if(("PLACARD_LIST".equals(key) || "PLACARD_FOOTER".equals(key)) && (null == className || className.equals("n4.ui.templates.stocktaking.StockTakingItemTemplateValue.StockTakingItem"))) {
            // select() -> obj##variantID
            JSONTransformator.JTLElement transformation = JSONTransformator.transformationFromJSON("{\"Select\":\"obj##variantID\"}");
            // A null parse result becomes an IllegalArgumentException. The JSON text is a literal,
            // so this outcome does not depend on the data or key. If it happened, it would happen
            // on every call that passes the key and class check.
            if (null == transformation) {
                throw new IllegalArgumentException("Generated JTL is invalid");
            }
            // The select expression names the variable obj, so this map must bind exactly that
            // name. The literal in the JSON and the key put here have to change together.
            Map<String, Object> transformator_variables_dataRoot = new HashMap<>();
            transformator_variables_dataRoot.put("obj", data);
            // The same object is passed as the transformation root and as the obj variable. The
            // path obj##variantID therefore reads from the item whose variant is being chosen.
            Object result = JSONTransformator.transform(transformation, data, transformator_variables_dataRoot);
            // The cast accepts a String or null. Any other result type throws ClassCastException
            // here, before any variant is compared. A null outcome passes this line and falls
            // through every equals test below to the final else, which returns null.
            String outcome = (String)result;
            // work on outcome
            if ("NotCounted".equals(outcome)) {
                // The literal is the receiver of equals, so a null outcome never throws. Matching
                // is exact and case-sensitive: "notcounted" would not select this branch. The
                // lambda does not use this method's data argument. The object passed as
                // data1_unused when the view is filled reaches the builder as its data, despite
                // the parameter name. The builder casts that object to
                // StockTakingItemTemplateValue.
                return (N4TemplateRowAPI origRowAPI, Object data1_unused, Object userContext_unused, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) -> fillTemplateView_n4_ui_templates_stocktaking_StockTakingItemTemplateValue_StockTakingItemPLACARD_LISTn4_ui_templates_stocktaking_StockTakingItemTemplateValue_StockTakingItemNotCountedVariant1(origRowAPI, data1_unused, userContext_unused, templateBoxType, styleSetType);
            } else if ("Pending".equals(outcome)) {
                // Pending goes to a builder whose layout matches NotCounted cell for cell. The two
                // differ only in the icon state level set at update time and in the translation
                // key shown in the second row.
                return (N4TemplateRowAPI origRowAPI, Object data1_unused, Object userContext_unused, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) -> fillTemplateView_n4_ui_templates_stocktaking_StockTakingItemTemplateValue_StockTakingItemPLACARD_LISTn4_ui_templates_stocktaking_StockTakingItemTemplateValue_StockTakingItemPendingVariant1(origRowAPI, data1_unused, userContext_unused, templateBoxType, styleSetType);
            } else if ("Paused".equals(outcome)) {
                // Paused goes to the builder that uses the Pause icon. That builder shows the
                // counted quantity in the first row and moves the in-stock quantity to the second
                // row.
                return (N4TemplateRowAPI origRowAPI, Object data1_unused, Object userContext_unused, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) -> fillTemplateView_n4_ui_templates_stocktaking_StockTakingItemTemplateValue_StockTakingItemPLACARD_LISTn4_ui_templates_stocktaking_StockTakingItemTemplateValue_StockTakingItemPausedVariant1(origRowAPI, data1_unused, userContext_unused, templateBoxType, styleSetType);
            } else if ("CountedUnreconciled".equals(outcome)) {
                // CountedUnreconciled goes to a builder that adds a DERIVED value cell to the
                // third row. Its main detail shows the unreconciled quantity under a RED status.
                return (N4TemplateRowAPI origRowAPI, Object data1_unused, Object userContext_unused, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) -> fillTemplateView_n4_ui_templates_stocktaking_StockTakingItemTemplateValue_StockTakingItemPLACARD_LISTn4_ui_templates_stocktaking_StockTakingItemTemplateValue_StockTakingItemCountedUnreconciledVariant1(origRowAPI, data1_unused, userContext_unused, templateBoxType, styleSetType);
            } else if ("CountedReconciled".equals(outcome)) {
                // CountedReconciled is the last recognised string. Any other value reaches the
                // else branch and yields null, as an unknown key does.
                return (N4TemplateRowAPI origRowAPI, Object data1_unused, Object userContext_unused, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) -> fillTemplateView_n4_ui_templates_stocktaking_StockTakingItemTemplateValue_StockTakingItemPLACARD_LISTn4_ui_templates_stocktaking_StockTakingItemTemplateValue_StockTakingItemCountedReconciledVariant1(origRowAPI, data1_unused, userContext_unused, templateBoxType, styleSetType);
            } else {
                // no variant match -> skip
                return null;
            }
        }
        // Reached when the key or class name check fails. This null and the one from the else
        // branch look the same to the caller, so a null result cannot tell an unknown key from an
        // unknown variant.
        return null;
    }

    /**
     * Placard List variant template for StockTakingItem.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_stocktaking_StockTakingItemTemplateValue_StockTakingItemPLACARD_LISTn4_ui_templates_stocktaking_StockTakingItemTemplateValue_StockTakingItemNotCountedVariant1(N4TemplateRowAPI origRowAPI, Object data, Object userContext_overwritten, N4TemplateBoxType templateBoxType_overwritten, N4BasicTemplateStyleSetType styleSetType_overwritten) {
        // setup rows
        Context viewContext = origRowAPI.getViewContext();
        // The cast checks the type once while the layout is built. A wrong data type therefore
        // throws ClassCastException before any row is added. updateTemplate does not use this
        // model; it casts its own data argument into a separate local of the same name.
        final StockTakingItemTemplateValue model = (StockTakingItemTemplateValue) data;
        // Cell views that carry per-item data are declared final outside the row blocks because
        // the anonymous update provider captures them. They are the only link between the layout
        // built here and the values written later. The placeholder name given here is passed again
        // with every setImage call in updateTemplate.
        final N4TemplateImageCellView n4TemplateImageCellView124 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
        // PRIMARY formatting for the item name. The second and third rows use SECONDARY and
        // ADDITIONAL for their text cells, so each row of the middle column has its own formatting
        // class.
        final N4TemplateTextCellView n4TemplateTextCellView126 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // This value cell becomes the right-hand detail of the first row. In this variant it
        // receives a labelled in-stock quantity.
        final N4TemplateValueCellView n4TemplateValueCellView130 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        // L is the only L-sized cell in the layout; the image, text and value cells are all M. The
        // icon name is fixed when the cell is built. Pending passes the same name, so in this cell
        // the two variants differ only by the state level chosen in updateTemplate.
        final N4TemplateIconCellView n4TemplateIconCellView128 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.L, "InputFieldsModifierNumpad");
        {
            // create row 
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // add image
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
                // A square ratio with TOP alignment keeps the image anchored at the top while it
                // spans all three rows.
                n4TemplateImageCellView124.setAspectRatio(AspectRatio.SQUARE_RATIO);
                n4TemplateImageCellView124.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                tmpItem.setContentView(n4TemplateImageCellView124);
                // A span of 3 matches the three addRow calls in this method. Rows two and three
                // put null in their first slot where this cell already covers the space. Adding or
                // removing a row would require changing the spans on the image, the divider and
                // the icon together.
                tmpItem.setRowSpan(3);
                row.addCell(tmpItem);
            }
            {
                // add item
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // Left alignment, line spacing 2 and baseline alignment recur on the id and
                // category text cells. The middle column therefore uses the same alignment and
                // spacing in all three rows.
                n4TemplateTextCellView126.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                n4TemplateTextCellView126.setLineSpacing(2);
                n4TemplateTextCellView126.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                tmpItem.setContentView(n4TemplateTextCellView126);
                row.addCell(tmpItem);
            }
            {
                // add detail
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                // Right-aligned on the text baseline, so the detail value shares a baseline with
                // the item name on its left. The CONTENT_SIZE cell type differs from the AUTO_SIZE
                // type used for the name.
                n4TemplateValueCellView130.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                n4TemplateValueCellView130.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                tmpItem.setContentView(n4TemplateValueCellView130);
                row.addCell(tmpItem);
            }
            {
                // add line
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                // The divider is scoped to this block, so the update provider cannot reach it. It
                // receives no per-item data, and the false flag is the only setting passed at
                // construction.
                final N4TemplateVerticalDividerCellView n4TemplateVerticalDividerCellView106 = new N4TemplateVerticalDividerCellView(viewContext, false);
                n4TemplateVerticalDividerCellView106.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                tmpItem.setContentView(n4TemplateVerticalDividerCellView106);
                // Like the image and the icon, the divider spans all three rows. These three
                // spanning cells are why rows two and three carry null in their first, fourth and
                // fifth slots.
                tmpItem.setRowSpan(3);
                row.addCell(tmpItem);
            }
            {
                // add icon
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
                // CENTER alignment places the icon in the middle of the three spanned rows, while
                // the image at the other end of the row is aligned to TOP.
                n4TemplateIconCellView128.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                tmpItem.setContentView(n4TemplateIconCellView128);
                // The third row-spanning cell of this row. The icon column stays a single block
                // beside all three rows.
                tmpItem.setRowSpan(3);
                row.addCell(tmpItem);
            }
            // The row is added only after all five cells are attached. Rows are added in the order
            // they appear in this method, and the null slots of the next two rows are placed to
            // match this first row.
            origRowAPI.addRow(row);
        }
        // The second-row cells are created just before their row, after the first row has been
        // added. They are final for the same reason as the first-row cells: updateTemplate writes
        // into them.
        final N4TemplateTextCellView n4TemplateTextCellView132 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        final N4TemplateValueCellView n4TemplateValueCellView136 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        {
            // create row 
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // ignore col 
                row.addCell(null);
            }
            {
                // add id
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // The article-id text sits under the item name. It uses the same left and baseline
                // settings so both lines share one edge.
                n4TemplateTextCellView132.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                n4TemplateTextCellView132.setLineSpacing(2);
                n4TemplateTextCellView132.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                tmpItem.setContentView(n4TemplateTextCellView132);
                row.addCell(tmpItem);
            }
            {
                // add counted
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                // This is the right-hand value slot of the second row. Despite the block label, in
                // NotCounted it receives only a translated notice, not a quantity.
                n4TemplateValueCellView136.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                n4TemplateValueCellView136.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                tmpItem.setContentView(n4TemplateValueCellView136);
                row.addCell(tmpItem);
            }
            {
                // ignore col 
                row.addCell(null);
            }
            {
                // ignore col 
                row.addCell(null);
            }
            // The second row ends up with five slots in this order: null, id, value, null, null.
            // Its slot count and order match the first row, so the id and value fall under the
            // name and detail cells.
            origRowAPI.addRow(row);
        }
        // Only one content cell is created for the third row in this variant. Its value slot stays
        // null, while the two Counted builders fill that slot with a DERIVED cell.
        final N4TemplateTextCellView n4TemplateTextCellView138 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        {
            // create row 
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // ignore col 
                row.addCell(null);
            }
            {
                // add category
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                n4TemplateTextCellView138.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                n4TemplateTextCellView138.setLineSpacing(2);
                n4TemplateTextCellView138.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                tmpItem.setContentView(n4TemplateTextCellView138);
                row.addCell(tmpItem);
            }
            {
                // ignore col 
                row.addCell(null);
            }
            {
                // ignore col 
                row.addCell(null);
            }
            // The third row is null, category, null, null, null. After this call the three rows
            // covered by the image, divider and icon spans all exist, and the method moves on to
            // build the update provider.
            origRowAPI.addRow(row);
        }
        // setup update provider
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // Called for a data item after the layout exists. Each call sets new content on every
            // per-item cell through fresh portion builders, so no text from a previous item
            // remains. Only the settings made during setup persist between calls.
            @Override
            public void updateTemplate(Object data, Object userContext, N4TemplateBoxType templateBoxType_overwritten, N4BasicTemplateStyleSetType styleSetType_unused) {
                // This cast uses the data given to updateTemplate, not the object passed to the
                // builder. The local shadows the outer model, so edits in this body read the item
                // currently being shown.
                final StockTakingItemTemplateValue model = (StockTakingItemTemplateValue) data;
                // for row - cell 
                n4TemplateImageCellView124.setImage(model.getInventoryItemIdentityImage(), userContext, "IdentityPlaceholderResourcesCommodityInventory");
                // for row - cell 
                n4TemplateTextCellView126.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // chooseValue receives null and two constants. The same pattern repeats for every
                // cell in every variant; only the constants change. For the text cells in the
                // first two rows both constants are NONE.
                n4TemplateTextCellView126.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Each cell gets its own portion builder made from the current model. Builders are
                // not shared between cells, so one cell's portions cannot end up in another cell.
                final N4TemplatePortionBuilder n4TemplatePortionBuilder125 = new N4TemplatePortionBuilder(model);
                {
                    // for content field set content 
                    n4TemplatePortionBuilder125.appendValue(model.getInventoryItemName(), null);
                }
                // Content is set once per cell, after its builder has received all of its
                // portions.
                n4TemplateTextCellView126.setContent(n4TemplatePortionBuilder125.getSpannableText());
                // for row - cell 
                n4TemplateValueCellView130.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // NONE here. The Paused builder sets ORANGE and CountedUnreconciled sets RED on
                // the same detail cell, while Pending and CountedReconciled also leave it at NONE.
                n4TemplateValueCellView130.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // This builder makes label-then-value text: appendLabel opens a label, the
                // translated inStock key goes inside it, endLabel closes it, and the in-stock
                // quantity follows. The label calls come as a pair around the key. The Paused
                // builder uses the same shape with the counted key and quantity.
                final N4TemplatePortionBuilder n4TemplatePortionBuilder129 = new N4TemplatePortionBuilder(model);
                {
                    // for content label set content 
                    n4TemplatePortionBuilder129.appendLabel();
                    // for label key set content 
                    n4TemplatePortionBuilder129.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingItemTemplateValue.valueLabels.inStock");
                    n4TemplatePortionBuilder129.endLabel();
                }
                {
                    // for content field set content 
                    n4TemplatePortionBuilder129.appendValue(model.getQuantityInStock(), null);
                }
                // For NotCounted the first row pairs the item name with the in-stock quantity. No
                // counted figure appears anywhere in this variant.
                n4TemplateValueCellView130.setContent(n4TemplatePortionBuilder129.getSpannableText());
                // for row - cell 
                n4TemplateIconCellView128.setIcon(null);
                // Across the variants only the second argument of this call changes: BLUE here,
                // ORANGE for Pending and Paused, RED for CountedUnreconciled and GREEN for
                // CountedReconciled. setIcon receives null on every update, and the icon name is
                // given only when the cell is built.
                n4TemplateIconCellView128.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.BLUE, StatusLevel.NONE));
                // for row - cell 
                n4TemplateTextCellView132.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Same NONE pair as the name cell; the article-id row carries no status of its
                // own.
                n4TemplateTextCellView132.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // appendTranslateWithParams fills the articleID.format key with a map holding one
                // entry named id. The value of that entry comes from PathSelector reading the
                // articleID path of the model. The map key id is the name the translation
                // receives, so it and the text behind the format key must agree.
                final N4TemplatePortionBuilder n4TemplatePortionBuilder131 = new N4TemplatePortionBuilder(model);
                {
                    // for content format with literal set content 
                    // for literal id set content 
                    n4TemplatePortionBuilder131.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingItemTemplateValue.articleID.format", N4TemplateBuilderBase.toHashMap("id", PathSelector.select(model, "articleID")));
                }
                n4TemplateTextCellView132.setContent(n4TemplatePortionBuilder131.getSpannableText());
                // for row - cell 
                n4TemplateValueCellView136.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4TemplateValueCellView136.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A translated literal with no model field, so every NotCounted item shows the
                // same notCounted text in this slot. Pending uses beingCounted in the same place.
                final N4TemplatePortionBuilder n4TemplatePortionBuilder135 = new N4TemplatePortionBuilder(model);
                {
                    // for literal key set content 
                    n4TemplatePortionBuilder135.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingItemTemplateValue.info.notCounted");
                }
                n4TemplateValueCellView136.setContent(n4TemplatePortionBuilder135.getSpannableText());
                // for row - cell 
                n4TemplateTextCellView138.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // The category cell passes null as the second argument of both chooseValue calls,
                // where the other cells pass NONE. Only the third argument is a constant here, and
                // the same null-null-NONE shape appears for the category cell of every variant.
                n4TemplateTextCellView138.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // The sales category name is the only content of the third row in this variant. It
                // is written with the ADDITIONAL formatting set at construction.
                final N4TemplatePortionBuilder n4TemplatePortionBuilder137 = new N4TemplatePortionBuilder(model);
                {
                    // for content field set content 
                    n4TemplatePortionBuilder137.appendValue(model.getSalesCategoryName(), null);
                }
                n4TemplateTextCellView138.setContent(n4TemplatePortionBuilder137.getSpannableText());
            }
        };
    }

    /**
     * Placard List variant template for StockTakingItem.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_stocktaking_StockTakingItemTemplateValue_StockTakingItemPLACARD_LISTn4_ui_templates_stocktaking_StockTakingItemTemplateValue_StockTakingItemPendingVariant1(N4TemplateRowAPI origRowAPI, Object data, Object userContext_overwritten, N4TemplateBoxType templateBoxType_overwritten, N4BasicTemplateStyleSetType styleSetType_overwritten) {
        // setup rows
        Context viewContext = origRowAPI.getViewContext();
        // The cast fails before any row is built if data is not a StockTakingItemTemplateValue.
        // The layout that follows matches the NotCounted builder cell for cell. Each builder
        // creates its own cells, so a layout change made in one builder is not seen by the others.
        final StockTakingItemTemplateValue model = (StockTakingItemTemplateValue) data;
        // Same placeholder name as in every variant. updateTemplate passes it again with the
        // item's identity image.
        final N4TemplateImageCellView n4TemplateImageCellView141 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
        final N4TemplateTextCellView n4TemplateTextCellView143 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        final N4TemplateValueCellView n4TemplateValueCellView147 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        // Same numpad icon name as NotCounted. In this cell the two variants differ only through
        // the ORANGE state level set in updateTemplate.
        final N4TemplateIconCellView n4TemplateIconCellView145 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.L, "InputFieldsModifierNumpad");
        {
            // create row 
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // add image
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
                n4TemplateImageCellView141.setAspectRatio(AspectRatio.SQUARE_RATIO);
                n4TemplateImageCellView141.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                tmpItem.setContentView(n4TemplateImageCellView141);
                // Span 3, matching the three addRow calls below, as in every builder here.
                tmpItem.setRowSpan(3);
                row.addCell(tmpItem);
            }
            {
                // add item
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                n4TemplateTextCellView143.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                n4TemplateTextCellView143.setLineSpacing(2);
                n4TemplateTextCellView143.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                tmpItem.setContentView(n4TemplateTextCellView143);
                // The item name cell is AUTO_SIZE, while the detail and divider cells are
                // CONTENT_SIZE and the image and icon are FIX_SIZE.
                row.addCell(tmpItem);
            }
            {
                // add detail
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                n4TemplateValueCellView147.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                n4TemplateValueCellView147.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                tmpItem.setContentView(n4TemplateValueCellView147);
                row.addCell(tmpItem);
            }
            {
                // add line
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                // A layout-only divider scoped to its block. No update step refers to it.
                final N4TemplateVerticalDividerCellView n4TemplateVerticalDividerCellView107 = new N4TemplateVerticalDividerCellView(viewContext, false);
                n4TemplateVerticalDividerCellView107.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                tmpItem.setContentView(n4TemplateVerticalDividerCellView107);
                // The divider spans three rows, so rows two and three leave their fourth slot
                // null.
                tmpItem.setRowSpan(3);
                row.addCell(tmpItem);
            }
            {
                // add icon
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
                n4TemplateIconCellView145.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                tmpItem.setContentView(n4TemplateIconCellView145);
                // With this span, the first row's three spanning cells are complete: image,
                // divider and icon.
                tmpItem.setRowSpan(3);
                row.addCell(tmpItem);
            }
            // The first row is added after its five cells are attached. The null slots of the two
            // following rows line up with it.
            origRowAPI.addRow(row);
        }
        // The second-row cells are final so the update provider can write the article id and the
        // beingCounted notice into them.
        final N4TemplateTextCellView n4TemplateTextCellView149 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        final N4TemplateValueCellView n4TemplateValueCellView153 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        {
            // create row 
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // ignore col 
                row.addCell(null);
            }
            {
                // add id
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                n4TemplateTextCellView149.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                n4TemplateTextCellView149.setLineSpacing(2);
                n4TemplateTextCellView149.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                tmpItem.setContentView(n4TemplateTextCellView149);
                row.addCell(tmpItem);
            }
            {
                // add counted
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                // The right-hand value slot of the second row. In Pending it shows a translated
                // literal, as in NotCounted.
                n4TemplateValueCellView153.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                n4TemplateValueCellView153.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                tmpItem.setContentView(n4TemplateValueCellView153);
                row.addCell(tmpItem);
            }
            {
                // ignore col 
                row.addCell(null);
            }
            {
                // ignore col 
                row.addCell(null);
            }
            // Five slots: null, id, value, null, null, matching the first row.
            origRowAPI.addRow(row);
        }
        // As in NotCounted, the third row holds only the category text cell, and its value slot
        // stays null.
        final N4TemplateTextCellView n4TemplateTextCellView155 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        {
            // create row 
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // ignore col 
                row.addCell(null);
            }
            {
                // add category
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                n4TemplateTextCellView155.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                n4TemplateTextCellView155.setLineSpacing(2);
                n4TemplateTextCellView155.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                tmpItem.setContentView(n4TemplateTextCellView155);
                row.addCell(tmpItem);
            }
            {
                // ignore col 
                row.addCell(null);
            }
            {
                // ignore col 
                row.addCell(null);
            }
            // Third row: null, category, null, null, null. This is the last layout step before the
            // provider is returned.
            origRowAPI.addRow(row);
        }
        // setup update provider
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object userContext, N4TemplateBoxType templateBoxType_overwritten, N4BasicTemplateStyleSetType styleSetType_unused) {
                // A fresh cast of the data handed to this update, shadowing the model from setup.
                final StockTakingItemTemplateValue model = (StockTakingItemTemplateValue) data;
                // for row - cell 
                n4TemplateImageCellView141.setImage(model.getInventoryItemIdentityImage(), userContext, "IdentityPlaceholderResourcesCommodityInventory");
                // for row - cell 
                n4TemplateTextCellView143.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // NONE for the item name. Status colour in this variant appears only on the icon.
                n4TemplateTextCellView143.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder n4TemplatePortionBuilder142 = new N4TemplatePortionBuilder(model);
                {
                    // for content field set content 
                    n4TemplatePortionBuilder142.appendValue(model.getInventoryItemName(), null);
                }
                n4TemplateTextCellView143.setContent(n4TemplatePortionBuilder142.getSpannableText());
                // for row - cell 
                n4TemplateValueCellView147.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4TemplateValueCellView147.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Label-then-value text for the detail: the inStock label wraps the translated
                // key, then the in-stock quantity is appended, the same as NotCounted.
                final N4TemplatePortionBuilder n4TemplatePortionBuilder146 = new N4TemplatePortionBuilder(model);
                {
                    // for content label set content 
                    n4TemplatePortionBuilder146.appendLabel();
                    // for label key set content 
                    n4TemplatePortionBuilder146.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingItemTemplateValue.valueLabels.inStock");
                    n4TemplatePortionBuilder146.endLabel();
                }
                {
                    // for content field set content 
                    n4TemplatePortionBuilder146.appendValue(model.getQuantityInStock(), null);
                }
                n4TemplateValueCellView147.setContent(n4TemplatePortionBuilder146.getSpannableText());
                // for row - cell 
                n4TemplateIconCellView145.setIcon(null);
                // ORANGE marks the icon for Pending. The detail cell stays NONE, unlike Paused,
                // where the detail cell and the icon are both ORANGE.
                n4TemplateIconCellView145.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.ORANGE, StatusLevel.NONE));
                // for row - cell 
                n4TemplateTextCellView149.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4TemplateTextCellView149.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The article id is written through the same format key and the single id
                // parameter in all five variants.
                final N4TemplatePortionBuilder n4TemplatePortionBuilder148 = new N4TemplatePortionBuilder(model);
                {
                    // for content format with literal set content 
                    // for literal id set content 
                    n4TemplatePortionBuilder148.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingItemTemplateValue.articleID.format", N4TemplateBuilderBase.toHashMap("id", PathSelector.select(model, "articleID")));
                }
                n4TemplateTextCellView149.setContent(n4TemplatePortionBuilder148.getSpannableText());
                // for row - cell 
                n4TemplateValueCellView153.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4TemplateValueCellView153.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The beingCounted literal takes the place of the notCounted literal. No model
                // field is read for this cell.
                final N4TemplatePortionBuilder n4TemplatePortionBuilder152 = new N4TemplatePortionBuilder(model);
                {
                    // for literal key set content 
                    n4TemplatePortionBuilder152.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingItemTemplateValue.info.beingCounted");
                }
                n4TemplateValueCellView153.setContent(n4TemplatePortionBuilder152.getSpannableText());
                // for row - cell 
                n4TemplateTextCellView155.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                n4TemplateTextCellView155.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // The category text is filled the same way in every builder, from the sales
                // category name.
                final N4TemplatePortionBuilder n4TemplatePortionBuilder154 = new N4TemplatePortionBuilder(model);
                {
                    // for content field set content 
                    n4TemplatePortionBuilder154.appendValue(model.getSalesCategoryName(), null);
                }
                n4TemplateTextCellView155.setContent(n4TemplatePortionBuilder154.getSpannableText());
            }
        };
    }

    /**
     * Placard List variant template for StockTakingItem.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_stocktaking_StockTakingItemTemplateValue_StockTakingItemPLACARD_LISTn4_ui_templates_stocktaking_StockTakingItemTemplateValue_StockTakingItemPausedVariant1(N4TemplateRowAPI origRowAPI, Object data, Object userContext_overwritten, N4TemplateBoxType templateBoxType_overwritten, N4BasicTemplateStyleSetType styleSetType_overwritten) {
        // setup rows
        Context viewContext = origRowAPI.getViewContext();
        // The cast fails early on a wrong data type. The Paused layout keeps the same first-row
        // structure but changes the icon name and what the detail cells show.
        final StockTakingItemTemplateValue model = (StockTakingItemTemplateValue) data;
        final N4TemplateImageCellView n4TemplateImageCellView158 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
        final N4TemplateTextCellView n4TemplateTextCellView160 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        final N4TemplateValueCellView n4TemplateValueCellView164 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        // The Pause icon name replaces the numpad name. The state level set in updateTemplate is
        // ORANGE, the same as Pending.
        final N4TemplateIconCellView n4TemplateIconCellView162 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.L, "Pause");
        {
            // create row 
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // add image
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
                n4TemplateImageCellView158.setAspectRatio(AspectRatio.SQUARE_RATIO);
                n4TemplateImageCellView158.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                tmpItem.setContentView(n4TemplateImageCellView158);
                tmpItem.setRowSpan(3);
                // The image spans three rows, matching the three rows this builder adds.
                row.addCell(tmpItem);
            }
            {
                // add item
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                n4TemplateTextCellView160.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                n4TemplateTextCellView160.setLineSpacing(2);
                n4TemplateTextCellView160.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                tmpItem.setContentView(n4TemplateTextCellView160);
                row.addCell(tmpItem);
            }
            {
                // add detail
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                n4TemplateValueCellView164.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                n4TemplateValueCellView164.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                tmpItem.setContentView(n4TemplateValueCellView164);
                // This detail cell receives the counted quantity in Paused, and at update time it
                // gets the ORANGE status.
                row.addCell(tmpItem);
            }
            {
                // add line
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                final N4TemplateVerticalDividerCellView n4TemplateVerticalDividerCellView108 = new N4TemplateVerticalDividerCellView(viewContext, false);
                n4TemplateVerticalDividerCellView108.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                tmpItem.setContentView(n4TemplateVerticalDividerCellView108);
                tmpItem.setRowSpan(3);
                // The divider spans three rows. The second and third rows keep their fourth slot
                // null for it.
                row.addCell(tmpItem);
            }
            {
                // add icon
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
                n4TemplateIconCellView162.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                tmpItem.setContentView(n4TemplateIconCellView162);
                tmpItem.setRowSpan(3);
                row.addCell(tmpItem);
            }
            // The first row is complete. The two following rows use null slots in the image,
            // divider and icon positions.
            origRowAPI.addRow(row);
        }
        // This text cell shows the article id, the same as in the other variants.
        final N4TemplateTextCellView n4TemplateTextCellView166 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        // This value cell is the one the block below calls expected. It receives the labelled
        // in-stock quantity that the other variants show in the first row.
        final N4TemplateValueCellView n4TemplateValueCellView170 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        {
            // create row 
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // ignore col 
                row.addCell(null);
            }
            {
                // add id
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                n4TemplateTextCellView166.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                n4TemplateTextCellView166.setLineSpacing(2);
                n4TemplateTextCellView166.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                tmpItem.setContentView(n4TemplateTextCellView166);
                row.addCell(tmpItem);
            }
            {
                // add expected
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                // Right-aligned on the baseline, so the in-stock figure sits directly under the
                // counted figure of the first row.
                n4TemplateValueCellView170.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                n4TemplateValueCellView170.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                tmpItem.setContentView(n4TemplateValueCellView170);
                row.addCell(tmpItem);
            }
            {
                // ignore col 
                row.addCell(null);
            }
            {
                // ignore col 
                row.addCell(null);
            }
            // Five slots: null, id, expected value, null, null.
            origRowAPI.addRow(row);
        }
        // The third row again holds only the category, with its value slot left null.
        final N4TemplateTextCellView n4TemplateTextCellView172 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        {
            // create row 
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // ignore col 
                row.addCell(null);
            }
            {
                // add category
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                n4TemplateTextCellView172.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                n4TemplateTextCellView172.setLineSpacing(2);
                n4TemplateTextCellView172.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                tmpItem.setContentView(n4TemplateTextCellView172);
                row.addCell(tmpItem);
            }
            {
                // ignore col 
                row.addCell(null);
            }
            {
                // ignore col 
                row.addCell(null);
            }
            // Third row: null, category, null, null, null.
            origRowAPI.addRow(row);
        }
        // setup update provider
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object userContext, N4TemplateBoxType templateBoxType_overwritten, N4BasicTemplateStyleSetType styleSetType_unused) {
                // Cast of the updated item; it shadows the model from setup.
                final StockTakingItemTemplateValue model = (StockTakingItemTemplateValue) data;
                // for row - cell 
                n4TemplateImageCellView158.setImage(model.getInventoryItemIdentityImage(), userContext, "IdentityPlaceholderResourcesCommodityInventory");
                // for row - cell 
                n4TemplateTextCellView160.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4TemplateTextCellView160.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder n4TemplatePortionBuilder159 = new N4TemplatePortionBuilder(model);
                {
                    // for content field set content 
                    n4TemplatePortionBuilder159.appendValue(model.getInventoryItemName(), null);
                }
                n4TemplateTextCellView160.setContent(n4TemplatePortionBuilder159.getSpannableText());
                // for row - cell 
                n4TemplateValueCellView164.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Paused is the only variant that sets ORANGE on the first-row detail cell.
                // CountedUnreconciled uses RED on this cell, and the others use NONE.
                n4TemplateValueCellView164.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.ORANGE, StatusLevel.NONE));
                // Label-then-value text: the counted label key inside appendLabel and endLabel,
                // followed by quantityCounted. For an item with a counted quantity and an in-stock
                // quantity, the first row shows the counted label with the counted figure, and the
                // row below shows the inStock label with the in-stock figure.
                final N4TemplatePortionBuilder n4TemplatePortionBuilder163 = new N4TemplatePortionBuilder(model);
                {
                    // for content label set content 
                    n4TemplatePortionBuilder163.appendLabel();
                    // for label key set content 
                    n4TemplatePortionBuilder163.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingItemTemplateValue.valueLabels.counted");
                    n4TemplatePortionBuilder163.endLabel();
                }
                {
                    // for content field set content 
                    n4TemplatePortionBuilder163.appendValue(model.getQuantityCounted(), null);
                }
                n4TemplateValueCellView164.setContent(n4TemplatePortionBuilder163.getSpannableText());
                // for row - cell 
                n4TemplateIconCellView162.setIcon(null);
                // The icon state is ORANGE, matching the detail cell in this variant.
                n4TemplateIconCellView162.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.ORANGE, StatusLevel.NONE));
                // for row - cell 
                n4TemplateTextCellView166.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4TemplateTextCellView166.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder n4TemplatePortionBuilder165 = new N4TemplatePortionBuilder(model);
                {
                    // for content format with literal set content 
                    // for literal id set content 
                    n4TemplatePortionBuilder165.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingItemTemplateValue.articleID.format", N4TemplateBuilderBase.toHashMap("id", PathSelector.select(model, "articleID")));
                }
                n4TemplateTextCellView166.setContent(n4TemplatePortionBuilder165.getSpannableText());
                // for row - cell 
                n4TemplateValueCellView170.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4TemplateValueCellView170.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The in-stock label and quantity are built with the same label-then-value shape
                // used for the first-row detail in NotCounted and Pending.
                final N4TemplatePortionBuilder n4TemplatePortionBuilder169 = new N4TemplatePortionBuilder(model);
                {
                    // for content label set content 
                    n4TemplatePortionBuilder169.appendLabel();
                    // for label key set content 
                    n4TemplatePortionBuilder169.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingItemTemplateValue.valueLabels.inStock");
                    n4TemplatePortionBuilder169.endLabel();
                }
                {
                    // for content field set content 
                    n4TemplatePortionBuilder169.appendValue(model.getQuantityInStock(), null);
                }
                n4TemplateValueCellView170.setContent(n4TemplatePortionBuilder169.getSpannableText());
                // for row - cell 
                n4TemplateTextCellView172.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // The category cell uses the same null-null-NONE arguments as in the other
                // variants.
                n4TemplateTextCellView172.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // The sales category name is the third row's only content in Paused.
                final N4TemplatePortionBuilder n4TemplatePortionBuilder171 = new N4TemplatePortionBuilder(model);
                {
                    // for content field set content 
                    n4TemplatePortionBuilder171.appendValue(model.getSalesCategoryName(), null);
                }
                n4TemplateTextCellView172.setContent(n4TemplatePortionBuilder171.getSpannableText());
            }
        };
    }

    /**
     * Placard List variant template for StockTakingItem.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_stocktaking_StockTakingItemTemplateValue_StockTakingItemPLACARD_LISTn4_ui_templates_stocktaking_StockTakingItemTemplateValue_StockTakingItemCountedUnreconciledVariant1(N4TemplateRowAPI origRowAPI, Object data, Object userContext_overwritten, N4TemplateBoxType templateBoxType_overwritten, N4BasicTemplateStyleSetType styleSetType_overwritten) {
        // setup rows
        Context viewContext = origRowAPI.getViewContext();
        // The cast fails early on a wrong data type. This builder is the first of two that fill a
        // fourth value cell in the third row.
        final StockTakingItemTemplateValue model = (StockTakingItemTemplateValue) data;
        final N4TemplateImageCellView n4TemplateImageCellView175 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
        final N4TemplateTextCellView n4TemplateTextCellView177 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        final N4TemplateValueCellView n4TemplateValueCellView181 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        // The ModeReconcile icon name. Its state level is set to RED on each update.
        final N4TemplateIconCellView n4TemplateIconCellView179 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.L, "ModeReconcile");
        {
            // create row 
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // add image
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
                n4TemplateImageCellView175.setAspectRatio(AspectRatio.SQUARE_RATIO);
                n4TemplateImageCellView175.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                tmpItem.setContentView(n4TemplateImageCellView175);
                tmpItem.setRowSpan(3);
                row.addCell(tmpItem);
            }
            {
                // add item
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                n4TemplateTextCellView177.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                n4TemplateTextCellView177.setLineSpacing(2);
                n4TemplateTextCellView177.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                tmpItem.setContentView(n4TemplateTextCellView177);
                row.addCell(tmpItem);
            }
            {
                // add detail
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                n4TemplateValueCellView181.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                n4TemplateValueCellView181.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                // The detail cell shows the unreconciled quantity, and at update time it gets the
                // RED status.
                tmpItem.setContentView(n4TemplateValueCellView181);
                row.addCell(tmpItem);
            }
            {
                // add line
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                final N4TemplateVerticalDividerCellView n4TemplateVerticalDividerCellView109 = new N4TemplateVerticalDividerCellView(viewContext, false);
                n4TemplateVerticalDividerCellView109.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                tmpItem.setContentView(n4TemplateVerticalDividerCellView109);
                // The divider spans three rows, as in every builder.
                tmpItem.setRowSpan(3);
                row.addCell(tmpItem);
            }
            {
                // add icon
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
                n4TemplateIconCellView179.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                tmpItem.setContentView(n4TemplateIconCellView179);
                tmpItem.setRowSpan(3);
                row.addCell(tmpItem);
            }
            // First row complete, with the same five-slot shape as the other variants.
            origRowAPI.addRow(row);
        }
        // The second-row value cell receives the counted timestamp in this variant, not a
        // quantity.
        final N4TemplateTextCellView n4TemplateTextCellView183 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        final N4TemplateValueCellView n4TemplateValueCellView187 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        {
            // create row 
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // ignore col 
                row.addCell(null);
            }
            {
                // add id
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                n4TemplateTextCellView183.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                n4TemplateTextCellView183.setLineSpacing(2);
                n4TemplateTextCellView183.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                tmpItem.setContentView(n4TemplateTextCellView183);
                row.addCell(tmpItem);
            }
            {
                // add counted
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                n4TemplateValueCellView187.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                n4TemplateValueCellView187.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                tmpItem.setContentView(n4TemplateValueCellView187);
                row.addCell(tmpItem);
            }
            {
                // ignore col 
                row.addCell(null);
            }
            {
                // ignore col 
                row.addCell(null);
            }
            // Five slots: null, id, value, null, null.
            origRowAPI.addRow(row);
        }
        // The category text cell for the third row.
        final N4TemplateTextCellView n4TemplateTextCellView189 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        // DERIVED formatting is used only in the two Counted builders. This cell is the third-row
        // value slot that the other variants leave null.
        final N4TemplateValueCellView n4TemplateValueCellView193 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        {
            // create row 
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // ignore col 
                row.addCell(null);
            }
            {
                // add category
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                n4TemplateTextCellView189.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                n4TemplateTextCellView189.setLineSpacing(2);
                n4TemplateTextCellView189.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                tmpItem.setContentView(n4TemplateTextCellView189);
                row.addCell(tmpItem);
            }
            {
                // add derived
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                // Right-aligned on the baseline, so the staff value lines up under the timestamp
                // and the detail above it.
                n4TemplateValueCellView193.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                n4TemplateValueCellView193.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                tmpItem.setContentView(n4TemplateValueCellView193);
                row.addCell(tmpItem);
            }
            {
                // ignore col 
                row.addCell(null);
            }
            {
                // ignore col 
                row.addCell(null);
            }
            // Third row: null, category, derived, null, null. This is the only row shape here that
            // differs from the earlier variants.
            origRowAPI.addRow(row);
        }
        // setup update provider
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object userContext, N4TemplateBoxType templateBoxType_overwritten, N4BasicTemplateStyleSetType styleSetType_unused) {
                // Cast of the updated item, shadowing the model from setup.
                final StockTakingItemTemplateValue model = (StockTakingItemTemplateValue) data;
                // for row - cell 
                n4TemplateImageCellView175.setImage(model.getInventoryItemIdentityImage(), userContext, "IdentityPlaceholderResourcesCommodityInventory");
                // for row - cell 
                n4TemplateTextCellView177.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4TemplateTextCellView177.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder n4TemplatePortionBuilder176 = new N4TemplatePortionBuilder(model);
                {
                    // for content field set content 
                    n4TemplatePortionBuilder176.appendValue(model.getInventoryItemName(), null);
                }
                n4TemplateTextCellView177.setContent(n4TemplatePortionBuilder176.getSpannableText());
                // for row - cell 
                n4TemplateValueCellView181.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // RED on the detail cell. Together with the RED icon below, this variant marks
                // both the first-row detail and the icon.
                n4TemplateValueCellView181.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE));
                // The unreconciled label key is wrapped by appendLabel and endLabel, then
                // quantityUnreconciled is appended as the value.
                final N4TemplatePortionBuilder n4TemplatePortionBuilder180 = new N4TemplatePortionBuilder(model);
                {
                    // for content label set content 
                    n4TemplatePortionBuilder180.appendLabel();
                    // for label key set content 
                    n4TemplatePortionBuilder180.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingItemTemplateValue.valueLabels.unreconciled");
                    n4TemplatePortionBuilder180.endLabel();
                }
                {
                    // for content field set content 
                    n4TemplatePortionBuilder180.appendValue(model.getQuantityUnreconciled(), null);
                }
                n4TemplateValueCellView181.setContent(n4TemplatePortionBuilder180.getSpannableText());
                // for row - cell 
                n4TemplateIconCellView179.setIcon(null);
                // The icon state is RED, matching the detail cell.
                n4TemplateIconCellView179.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE));
                // for row - cell 
                n4TemplateTextCellView183.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4TemplateTextCellView183.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The article id is filled through the shared format key with its single id
                // parameter.
                final N4TemplatePortionBuilder n4TemplatePortionBuilder182 = new N4TemplatePortionBuilder(model);
                {
                    // for content format with literal set content 
                    // for literal id set content 
                    n4TemplatePortionBuilder182.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingItemTemplateValue.articleID.format", N4TemplateBuilderBase.toHashMap("id", PathSelector.select(model, "articleID")));
                }
                n4TemplateTextCellView183.setContent(n4TemplatePortionBuilder182.getSpannableText());
                // for row - cell 
                n4TemplateValueCellView187.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4TemplateValueCellView187.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The counted timestamp is appended as a value with null as the second argument,
                // the same call used for the quantities. How it is formatted depends on
                // appendValue.
                final N4TemplatePortionBuilder n4TemplatePortionBuilder186 = new N4TemplatePortionBuilder(model);
                {
                    // for content delegate set content 
                    n4TemplatePortionBuilder186.appendValue(model.getTimestampCounted(), null);
                }
                n4TemplateValueCellView187.setContent(n4TemplatePortionBuilder186.getSpannableText());
                // for row - cell 
                n4TemplateTextCellView189.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                n4TemplateTextCellView189.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // The sales category name goes to the ADDITIONAL-formatted text cell.
                final N4TemplatePortionBuilder n4TemplatePortionBuilder188 = new N4TemplatePortionBuilder(model);
                {
                    // for content field set content 
                    n4TemplatePortionBuilder188.appendValue(model.getSalesCategoryName(), null);
                }
                n4TemplateTextCellView189.setContent(n4TemplatePortionBuilder188.getSpannableText());
                // for row - cell 
                n4TemplateValueCellView193.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4TemplateValueCellView193.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The DERIVED cell shows staffThatCounted unconditionally in this variant.
                // CountedReconciled chooses between two staff fields instead.
                final N4TemplatePortionBuilder n4TemplatePortionBuilder192 = new N4TemplatePortionBuilder(model);
                {
                    // for content delegate set content 
                    n4TemplatePortionBuilder192.appendValue(model.getStaffThatCounted(), null);
                }
                n4TemplateValueCellView193.setContent(n4TemplatePortionBuilder192.getSpannableText());
            }
        };
    }

    /**
     * Placard List variant template for StockTakingItem.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_stocktaking_StockTakingItemTemplateValue_StockTakingItemPLACARD_LISTn4_ui_templates_stocktaking_StockTakingItemTemplateValue_StockTakingItemCountedReconciledVariant1(N4TemplateRowAPI origRowAPI, Object data, Object userContext_overwritten, N4TemplateBoxType templateBoxType_overwritten, N4BasicTemplateStyleSetType styleSetType_overwritten) {
        // setup rows
        Context viewContext = origRowAPI.getViewContext();
        // The cast fails early on a wrong data type. The layout matches CountedUnreconciled,
        // including the DERIVED third-row cell, but uses a different icon name and different
        // update content.
        final StockTakingItemTemplateValue model = (StockTakingItemTemplateValue) data;
        final N4TemplateImageCellView n4TemplateImageCellView196 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
        final N4TemplateTextCellView n4TemplateTextCellView198 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        final N4TemplateValueCellView n4TemplateValueCellView202 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        // The Checkmark icon name. Its state level is set to GREEN on each update.
        final N4TemplateIconCellView n4TemplateIconCellView200 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.L, "Checkmark");
        {
            // create row 
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // add image
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
                n4TemplateImageCellView196.setAspectRatio(AspectRatio.SQUARE_RATIO);
                n4TemplateImageCellView196.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                tmpItem.setContentView(n4TemplateImageCellView196);
                tmpItem.setRowSpan(3);
                row.addCell(tmpItem);
            }
            {
                // add item
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                n4TemplateTextCellView198.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                n4TemplateTextCellView198.setLineSpacing(2);
                n4TemplateTextCellView198.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                tmpItem.setContentView(n4TemplateTextCellView198);
                row.addCell(tmpItem);
            }
            {
                // add detail
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                n4TemplateValueCellView202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                n4TemplateValueCellView202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                tmpItem.setContentView(n4TemplateValueCellView202);
                // This detail cell receives the counted quantity with no label, and its status
                // stays NONE.
                row.addCell(tmpItem);
            }
            {
                // add line
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                final N4TemplateVerticalDividerCellView n4TemplateVerticalDividerCellView110 = new N4TemplateVerticalDividerCellView(viewContext, false);
                n4TemplateVerticalDividerCellView110.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                tmpItem.setContentView(n4TemplateVerticalDividerCellView110);
                tmpItem.setRowSpan(3);
                // The divider spans three rows, matching the three addRow calls.
                row.addCell(tmpItem);
            }
            {
                // add icon
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
                n4TemplateIconCellView200.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                tmpItem.setContentView(n4TemplateIconCellView200);
                tmpItem.setRowSpan(3);
                row.addCell(tmpItem);
            }
            // First row complete.
            origRowAPI.addRow(row);
        }
        final N4TemplateTextCellView n4TemplateTextCellView204 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        // The second-row value cell receives the completed timestamp in this variant.
        final N4TemplateValueCellView n4TemplateValueCellView208 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        {
            // create row 
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // ignore col 
                row.addCell(null);
            }
            {
                // add id
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                n4TemplateTextCellView204.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                n4TemplateTextCellView204.setLineSpacing(2);
                n4TemplateTextCellView204.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                tmpItem.setContentView(n4TemplateTextCellView204);
                row.addCell(tmpItem);
            }
            {
                // add counted
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                n4TemplateValueCellView208.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                n4TemplateValueCellView208.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                tmpItem.setContentView(n4TemplateValueCellView208);
                row.addCell(tmpItem);
            }
            {
                // ignore col 
                row.addCell(null);
            }
            {
                // ignore col 
                row.addCell(null);
            }
            // Five slots: null, id, value, null, null.
            origRowAPI.addRow(row);
        }
        final N4TemplateTextCellView n4TemplateTextCellView210 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        // The DERIVED value cell for the third row, as in CountedUnreconciled.
        final N4TemplateValueCellView n4TemplateValueCellView214 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        {
            // create row 
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // ignore col 
                row.addCell(null);
            }
            {
                // add category
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                n4TemplateTextCellView210.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                n4TemplateTextCellView210.setLineSpacing(2);
                n4TemplateTextCellView210.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                tmpItem.setContentView(n4TemplateTextCellView210);
                row.addCell(tmpItem);
            }
            {
                // add derived
                N4TemplateCellView tmpItem = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                n4TemplateValueCellView214.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                n4TemplateValueCellView214.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                tmpItem.setContentView(n4TemplateValueCellView214);
                row.addCell(tmpItem);
            }
            {
                // ignore col 
                row.addCell(null);
            }
            {
                // ignore col 
                row.addCell(null);
            }
            // Third row: null, category, derived, null, null.
            origRowAPI.addRow(row);
        }
        // setup update provider
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object userContext, N4TemplateBoxType templateBoxType_overwritten, N4BasicTemplateStyleSetType styleSetType_unused) {
                // Cast of the updated item, shadowing the model from setup.
                final StockTakingItemTemplateValue model = (StockTakingItemTemplateValue) data;
                // for row - cell 
                n4TemplateImageCellView196.setImage(model.getInventoryItemIdentityImage(), userContext, "IdentityPlaceholderResourcesCommodityInventory");
                // for row - cell 
                n4TemplateTextCellView198.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4TemplateTextCellView198.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder n4TemplatePortionBuilder197 = new N4TemplatePortionBuilder(model);
                {
                    // for content field set content 
                    n4TemplatePortionBuilder197.appendValue(model.getInventoryItemName(), null);
                }
                n4TemplateTextCellView198.setContent(n4TemplatePortionBuilder197.getSpannableText());
                // for row - cell 
                n4TemplateValueCellView202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // NONE on the detail cell. Of the two Counted variants, only CountedUnreconciled
                // colours this cell.
                n4TemplateValueCellView202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // This is the only first-row detail among the five variants that appends a value
                // without a label. It shows quantityCounted alone.
                final N4TemplatePortionBuilder n4TemplatePortionBuilder201 = new N4TemplatePortionBuilder(model);
                {
                    // for content field set content 
                    n4TemplatePortionBuilder201.appendValue(model.getQuantityCounted(), null);
                }
                n4TemplateValueCellView202.setContent(n4TemplatePortionBuilder201.getSpannableText());
                // for row - cell 
                n4TemplateIconCellView200.setIcon(null);
                // GREEN for the icon state, completing the set of BLUE, ORANGE, RED and GREEN used
                // across the variants.
                n4TemplateIconCellView200.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.GREEN, StatusLevel.NONE));
                // for row - cell 
                n4TemplateTextCellView204.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4TemplateTextCellView204.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder n4TemplatePortionBuilder203 = new N4TemplatePortionBuilder(model);
                {
                    // for content format with literal set content 
                    // for literal id set content 
                    n4TemplatePortionBuilder203.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingItemTemplateValue.articleID.format", N4TemplateBuilderBase.toHashMap("id", PathSelector.select(model, "articleID")));
                }
                n4TemplateTextCellView204.setContent(n4TemplatePortionBuilder203.getSpannableText());
                // for row - cell 
                n4TemplateValueCellView208.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4TemplateValueCellView208.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // timestampCompleted is used here where CountedUnreconciled uses timestampCounted,
                // in the same second-row slot.
                final N4TemplatePortionBuilder n4TemplatePortionBuilder207 = new N4TemplatePortionBuilder(model);
                {
                    // for content delegate set content 
                    n4TemplatePortionBuilder207.appendValue(model.getTimestampCompleted(), null);
                }
                n4TemplateValueCellView208.setContent(n4TemplatePortionBuilder207.getSpannableText());
                // for row - cell 
                n4TemplateTextCellView210.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                n4TemplateTextCellView210.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // The sales category name goes to the third-row text cell.
                final N4TemplatePortionBuilder n4TemplatePortionBuilder209 = new N4TemplatePortionBuilder(model);
                {
                    // for content field set content 
                    n4TemplatePortionBuilder209.appendValue(model.getSalesCategoryName(), null);
                }
                n4TemplateTextCellView210.setContent(n4TemplatePortionBuilder209.getSpannableText());
                // for row - cell 
                n4TemplateValueCellView214.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4TemplateValueCellView214.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The first check passes the field name staffThatReconciled in the second
                // position. When it passes, the reconciling staff value is appended to this
                // builder.
                final N4TemplatePortionBuilder n4TemplatePortionBuilder213 = new N4TemplatePortionBuilder(model);
                {
                    // when set (first source) else second source 
                    if ((N4TemplateBuilderBase.whenSetOrNot(model, "staffThatReconciled", null))) {
                        // for content field set content 
                        n4TemplatePortionBuilder213.appendValue(model.getStaffThatReconciled(), null);
                    }
                    // The second check moves the same field name to the third position and appends
                    // staffThatCounted when it passes. The two checks are separate ifs, not if and
                    // else. Whether one name or the other appears therefore relies on whenSetOrNot
                    // giving opposite answers for the swapped argument order. If both returned
                    // true, both names would be appended into this one cell.
                    if ((N4TemplateBuilderBase.whenSetOrNot(model, null, "staffThatReconciled"))) {
                        // for content field set content 
                        n4TemplatePortionBuilder213.appendValue(model.getStaffThatCounted(), null);
                    }
                }
                // Content is set after both checks. If neither check passes, the builder has
                // received no portion, and the cell gets whatever getSpannableText returns for an
                // empty builder.
                n4TemplateValueCellView214.setContent(n4TemplatePortionBuilder213.getSpannableText());
            }
        };
    }
}
