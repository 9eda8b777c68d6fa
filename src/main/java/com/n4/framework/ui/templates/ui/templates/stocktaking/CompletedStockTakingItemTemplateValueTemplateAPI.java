/*
 * Chooses and builds the list-row layout for a completed stock-taking item when the template mode
 * is PLACARD_LIST. getTemplateIDFor reads the item's variantID through a JSON transformation and
 * returns one of two fill functions, one for "NotCounted" and one for "Counted", or null for
 * anything else. Each fill function adds three rows of cells to the owner and returns an update
 * provider that captures those cells. The provider's updateTemplate then writes the image and
 * texts of whatever item it is given into the captured views without rebuilding them, so the build
 * step has to run before any update.
 */
package com.n4.framework.ui.templates.ui.templates.stocktaking;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.stocktaking.CompletedStockTakingItemTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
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

import java.util.HashMap;
import java.util.Map;

/**
 * Template API whose single method picks a row builder from the template mode, the selected
 * variant and the item's own variantID.
 */
public class CompletedStockTakingItemTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Returns null unless templateMode is PLACARD_LIST, selectedVariant is null or the one fully
     * qualified variant name, and the item's variantID is NotCounted or Counted; posInCollection
     * and layoutMode are not read. Example: mode PLACARD_LIST, variant null and variantID Counted
     * give the Counted builder, while mode PLACARD_LIST with variantID Pending gives null.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object item, int posInCollection, String templateMode, int layoutMode, String selectedVariant) {
        // A null selectedVariant counts as a match, so callers that pass no variant still get this
        // template; both string compares are case-sensitive.
        if ("PLACARD_LIST".equals(templateMode) && (selectedVariant == null || selectedVariant.equals("n4.ui.templates.stocktaking.CompletedStockTakingItemTemplateValue.CompletedStockTakingItem"))) {
            // The JTL expression selects the path variantID from the variable obj, which is bound
            // to the item just below; it is parsed again on every call.
            JSONTransformator.JTLElement elemSelectVariantID = JSONTransformator.transformationFromJSON("{\"Select\":\"obj##variantID\"}");
            // A null parse result ends the call with IllegalArgumentException instead of falling
            // through to the null return at the end.
            if (elemSelectVariantID == null)
                throw new IllegalArgumentException("Generated JTL is invalid");
            // Binding obj to the item lets the obj## path in the expression resolve against it;
            // the item is also passed as the transform input.
            Map<String, Object> transVariableMap = new HashMap<>();
            transVariableMap.put("obj", item);
            // The result is cast to String, so a non-string variantID throws ClassCastException; a
            // null variantId matches neither branch below and the method returns null.
            String variantId = (String) JSONTransformator.transform(elemSelectVariantID, item, transVariableMap);
            // NotCounted builder: three rows, with a translated label in the value slot instead of
            // a quantity and no timestamp or staff cells.
            if ("NotCounted".equals(variantId))
                return (owner, item1, imageCache1, boxType1, styleSet1) -> {

                    // This lambda only creates and arranges views; item data is written later by
                    // the provider it returns.
                    Context context = owner.getViewContext();
                    // The cast throws ClassCastException for any other item type; the content
                    // shown comes from the item cast again inside updateTemplate.
                    final CompletedStockTakingItemTemplateValue typedObj = (CompletedStockTakingItemTemplateValue) item1;
                    {
                        // Row 1 holds three cells in column order: a FIX_SIZE image cell, an
                        // AUTO_SIZE name cell and a right-aligned CONTENT_SIZE value cell.
                        final N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                        final N4TemplateCellView imageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
                        // No image is given at build time; setImage in updateTemplate supplies it
                        // and passes the same placeholder name again.
                        final N4TemplateImageCellView staticImageView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
                        staticImageView.setAspectRatio(AspectRatio.SQUARE_RATIO);
                        staticImageView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                        imageCellView.setContentView(staticImageView);
                        // A row span of 3 lets the image cover all three rows, which is why rows 2
                        // and 3 begin with a null cell in that column.
                        imageCellView.setRowSpan(3);

                        // Cells are added left to right, so the image has to be added before the
                        // name and value cells.
                        templateRow.addCell(imageCellView);
                        final N4TemplateCellView nameCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                        // PRIMARY text cell for the inventory item name; its text is set only in
                        // updateTemplate.
                        final N4TemplateTextCellView appendNameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                        appendNameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        appendNameCell.setLineSpacing(2);
                        appendNameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                        nameCellView.setContentView(appendNameCell);

                        templateRow.addCell(nameCellView);
                        final N4TemplateCellView valueCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                        // SECONDARY formatting here holds the not-counted label; the Counted
                        // layout uses PRIMARY for the counted quantity in the same slot.
                        final N4TemplateValueCellView appendValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                        appendValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        appendValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                        valueCellView.setContentView(appendValueCell);

                        templateRow.addCell(valueCellView);
                        // Rows are appended to owner in display order, and rows 2 and 3 depend on
                        // the image spanning down from this first row.
                        owner.addRow(templateRow);

                        //Line 2

                        final N4TemplateRow templateRow2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                        // The null cell fills the first column under the spanning image so the
                        // article ID cell lines up with the name cell above.
                        templateRow2.addCell(null);
                        final N4TemplateCellView articleIdCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                        // SECONDARY text cell for the formatted article ID; the
                        // underscore-prefixed names only keep it apart from the row 1 cell.
                        final N4TemplateTextCellView _appendNameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                        _appendNameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        _appendNameCell.setLineSpacing(2);
                        _appendNameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                        articleIdCellView.setContentView(_appendNameCell);

                        templateRow2.addCell(articleIdCellView);
                        // In this layout row 2 has only the placeholder and the article ID cell,
                        // with nothing on the right.
                        owner.addRow(templateRow2);

                        //Line 3

                        final N4TemplateRow templateRow3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                        // Same null placeholder under the image as in row 2.
                        templateRow3.addCell(null);
                        final N4TemplateCellView categoryCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                        // ADDITIONAL formatting for the sales category name.
                        final N4TemplateTextCellView _appendNameCell2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                        _appendNameCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        _appendNameCell2.setLineSpacing(2);
                        _appendNameCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                        categoryCellView.setContentView(_appendNameCell2);

                        templateRow3.addCell(categoryCellView);
                        // Row 3 ends the NotCounted layout; unlike the Counted layout it has no
                        // right-hand cell.
                        owner.addRow(templateRow3);

                        // The anonymous provider captures the final cell views created above, so
                        // each updateTemplate call rewrites those same views for the item it
                        // receives.
                        return new N4TemplateProvider.TemplateUpdateProvider() {
                            @Override
                            public void updateTemplate(Object item, Object imageCache, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                                // Casts the item passed to this call, not the one the layout was
                                // built with, so a reused row shows the new item.
                                final CompletedStockTakingItemTemplateValue typedObj = (CompletedStockTakingItemTemplateValue) item;

                                {
                                    // Loads the item's identity image through the given
                                    // imageCache, with the placeholder name used at build time.
                                    staticImageView.setImage(typedObj.getInventoryItemIdentityImage(), imageCache, "IdentityPlaceholderResourcesCommodityInventory");
                                    // Each cell gets its temporal value and status level before
                                    // its content; here chooseValue gets null first and NONE in
                                    // both remaining slots.
                                    appendNameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                                    appendNameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                                    // A new builder per cell and per call keeps text from earlier
                                    // updates or from other cells out of this cell.
                                    final N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(typedObj);
                                    templatePortionBuilder.appendValue(typedObj.getInventoryItemName(), null);
                                    appendNameCell.setContent(templatePortionBuilder.getSpannableText());
                                }
                                {
                                    appendValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                                    appendValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                                    final N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(typedObj);
                                    // The label comes from a translation key, not from the item,
                                    // so every NotCounted row shows the same value text.
                                    templatePortionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_CompletedStockTakingItemTemplateValue.info.notCounted");
                                    appendValueCell.setContent(templatePortionBuilder.getSpannableText());
                                }

                                // Line 2
                                {
                                    _appendNameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                                    _appendNameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                                    final N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(typedObj);
                                    // The value at path articleID is passed as parameter id to the
                                    // translated format string; for example an articleID of 4711
                                    // is inserted wherever the format refers to id.
                                    templatePortionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_CompletedStockTakingItemTemplateValue.articleID.format", N4TemplateBuilderBase.toHashMap("id", PathSelector.select(typedObj, "articleID")));
                                    _appendNameCell.setContent(templatePortionBuilder.getSpannableText());
                                }

                                // Line 3
                                {
                                    // The category cell passes null instead of NONE as the second
                                    // chooseValue argument; NONE is still the third.
                                    _appendNameCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                                    _appendNameCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                                    final N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(typedObj);
                                    // Sales category name of the item, appended with a null second
                                    // argument like the other plain values.
                                    templatePortionBuilder.appendValue(typedObj.getSalesCategoryName(), null);
                                    _appendNameCell2.setContent(templatePortionBuilder.getSpannableText());
                                }
                            }
                        };
                    }
                };
            // Counted builder: the same three rows as NotCounted plus a right-hand cell on rows 2
            // and 3 for the completion timestamp and a staff name.
            if ("Counted".equals(variantId))
                return (owner, item1, imageCache1, boxType1, styleSet1) -> {

                    // As in the NotCounted builder, views are created with the owner's context and
                    // filled only by the returned provider.
                    Context context = owner.getViewContext();
                    final CompletedStockTakingItemTemplateValue typedObj = (CompletedStockTakingItemTemplateValue) item1;
                    // Line 1
                    {
                        // Row 1 has the same image, name and value cells as the NotCounted layout;
                        // only the value formatting differs.
                        final N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                        final N4TemplateCellView imageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
                        final N4TemplateImageCellView staticImageView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
                        staticImageView.setAspectRatio(AspectRatio.SQUARE_RATIO);
                        staticImageView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                        imageCellView.setContentView(staticImageView);
                        // The image spans all three rows, so rows 2 and 3 each start with a null
                        // cell.
                        imageCellView.setRowSpan(3);

                        templateRow.addCell(imageCellView);
                        final N4TemplateCellView nameCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                        final N4TemplateTextCellView appendNameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                        appendNameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        appendNameCell.setLineSpacing(2);
                        appendNameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                        nameCellView.setContentView(appendNameCell);

                        templateRow.addCell(nameCellView);
                        final N4TemplateCellView valueCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                        // PRIMARY formatting for the counted quantity, where the NotCounted layout
                        // uses SECONDARY for its label.
                        final N4TemplateValueCellView appendValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                        appendValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        appendValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                        valueCellView.setContentView(appendValueCell);

                        templateRow.addCell(valueCellView);
                        owner.addRow(templateRow);

                        // Line 2
                        final N4TemplateRow templateRow2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                        // Null placeholder under the spanning image keeps the article ID in the
                        // name column.
                        templateRow2.addCell(null);
                        final N4TemplateCellView articleIdCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                        final N4TemplateTextCellView _appendNameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                        _appendNameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        _appendNameCell.setLineSpacing(2);
                        _appendNameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                        articleIdCellView.setContentView(_appendNameCell);

                        templateRow2.addCell(articleIdCellView);
                        // Right-aligned CONTENT_SIZE cell for the completion timestamp, the second
                        // cell of row 2 after the placeholder and article ID.
                        final N4TemplateCellView timestampCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                        final N4TemplateValueCellView _appendValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                        _appendValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        _appendValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                        timestampCellView.setContentView(_appendValueCell);

                        templateRow2.addCell(timestampCellView);
                        // Row 2 is appended after row 1 so the rows keep their display order.
                        owner.addRow(templateRow2);

                        // Line 3
                        final N4TemplateRow templateRow3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                        // Null placeholder again for the image column.
                        templateRow3.addCell(null);
                        final N4TemplateCellView categoryCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                        final N4TemplateTextCellView _appendNameCell2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                        _appendNameCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        _appendNameCell2.setLineSpacing(2);
                        _appendNameCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                        categoryCellView.setContentView(_appendNameCell2);

                        templateRow3.addCell(categoryCellView);
                        final N4TemplateCellView staffCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                        // DERIVED formatting for the staff cell, whose text is picked between two
                        // staff values on update.
                        final N4TemplateValueCellView _appendNameCell3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
                        _appendNameCell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        _appendNameCell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                        staffCellView.setContentView(_appendNameCell3);

                        templateRow3.addCell(staffCellView);
                        // Last row of the Counted layout; the provider below fills seven views in
                        // total.
                        owner.addRow(templateRow3);
                        // Captures the final views above so updateTemplate can rewrite them for
                        // any item without rebuilding the rows.
                        return new N4TemplateProvider.TemplateUpdateProvider() {
                            @Override
                            public void updateTemplate(Object item, Object imageCache, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                                // Casts the item given to this update, so a reused layout shows
                                // the current item.
                                final CompletedStockTakingItemTemplateValue typedObj = (CompletedStockTakingItemTemplateValue) item;

                                {
                                    // Image, then name, are refreshed exactly as in the NotCounted
                                    // provider.
                                    staticImageView.setImage(typedObj.getInventoryItemIdentityImage(), imageCache, "IdentityPlaceholderResourcesCommodityInventory");
                                    appendNameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                                    appendNameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                                    final N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(typedObj);
                                    templatePortionBuilder.appendValue(typedObj.getInventoryItemName(), null);
                                    appendNameCell.setContent(templatePortionBuilder.getSpannableText());
                                }
                                {
                                    appendValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                                    appendValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                                    final N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(typedObj);
                                    // The counted quantity is appended as a plain value from the
                                    // item rather than a translated label.
                                    templatePortionBuilder.appendValue(typedObj.getQuantityCounted(), null);
                                    appendValueCell.setContent(templatePortionBuilder.getSpannableText());
                                }

                                // line2
                                {
                                    _appendNameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                                    _appendNameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                                    final N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(typedObj);
                                    // Same article ID formatting as the NotCounted layout, with
                                    // articleID passed as parameter id.
                                    templatePortionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_CompletedStockTakingItemTemplateValue.articleID.format", N4TemplateBuilderBase.toHashMap("id", PathSelector.select(typedObj, "articleID")));
                                    _appendNameCell.setContent(templatePortionBuilder.getSpannableText());
                                }
                                {
                                    _appendValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                                    _appendValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                                    final N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(typedObj);
                                    // The completion timestamp is appended as a value from the
                                    // item; any date formatting happens inside the builder.
                                    templatePortionBuilder.appendValue(typedObj.getTimestampCompleted(), null);
                                    _appendValueCell.setContent(templatePortionBuilder.getSpannableText());
                                }

                                // Line 3
                                {
                                    // As in the NotCounted layout, the category cell passes null
                                    // rather than NONE as the second chooseValue argument.
                                    _appendNameCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                                    _appendNameCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                                    final N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(typedObj);
                                    templatePortionBuilder.appendValue(typedObj.getSalesCategoryName(), null);
                                    _appendNameCell2.setContent(templatePortionBuilder.getSpannableText());
                                }
                                {
                                    // The staff cell takes NONE for both temporal value and status
                                    // level.
                                    _appendNameCell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                                    _appendNameCell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                                    final N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(typedObj);
                                    // The two whenSetOrNot checks pass staffThatReconciled in
                                    // opposite argument slots to choose between the reconciling
                                    // and the counting staff; if both checks held, both names
                                    // would be appended to this cell in that order.
                                    if (N4TemplateBuilderBase.whenSetOrNot(typedObj, "staffThatReconciled", null))
                                        templatePortionBuilder.appendValue(typedObj.getStaffThatReconciled(), null);
                                    if (N4TemplateBuilderBase.whenSetOrNot(typedObj, null, "staffThatReconciled"))
                                        templatePortionBuilder.appendValue(typedObj.getStaffThatCounted(), null);
                                    // setContent is called even when neither check appended
                                    // anything, so this cell is rewritten on every update.
                                    _appendNameCell3.setContent(templatePortionBuilder.getSpannableText());
                                }
                            }
                        };
                    }
                };
        }
        // Reached for any other template mode, an unmatched selectedVariant, or a variantID other
        // than NotCounted and Counted.
        return null;
    }

}
