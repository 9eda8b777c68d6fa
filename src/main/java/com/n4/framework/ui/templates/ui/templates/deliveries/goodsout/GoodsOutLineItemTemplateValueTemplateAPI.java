/*
 * Chooses and builds the placard-list layout for a goods-out line item, then fills it with the
 * item's fields. getTemplateIDFor accepts only the PLACARD_LIST view type with a null or matching
 * variant ID. It evaluates a JTL expression to pick the variant and returns a lambda that forwards
 * to the static fill method. The fill method adds four rows to the given N4TemplateRowAPI: a
 * square image spanning all four rows beside the sales item name and quantity, then lines for
 * notes, options and article ID. It returns an update provider that keeps the cell views it
 * created and, on each updateTemplate call, writes the current item's values into them.
 */
package com.n4.framework.ui.templates.ui.templates.deliveries.goodsout;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.deliveries.goodsout.GoodsOutLineItemTemplateValue;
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

public class GoodsOutLineItemTemplateValueTemplateAPI extends N4TemplateAPIBase {
    /**
     * Gives a fill function only for one combination of view type, variant ID and evaluated
     * variant, and returns null for every other combination.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object item, int sec, String viewTypeID, int lastModTime, String variantID) {
        // Calling equals on the constant makes a null viewTypeID fall through to the null return
        // instead of throwing.
        if ("PLACARD_LIST".equals(viewTypeID)) {
            // A null variantID counts as a match. The null check has to come first, because
            // variantID.equals would throw a NullPointerException on null.
            if (variantID == null || variantID.equals("n4.ui.templates.deliveries.goodsout.GoodsOutLineItemTemplateValue.GoodsOutLineItem")) {
                // The expression is parsed again on every call. Its parts are the literals "",
                // "Generic" and "", with no reference to the item.
                JSONTransformator.JTLElement jtl = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",\"Generic\",\"\"]}");
                // A null parse result becomes an IllegalArgumentException here rather than being
                // passed on to transform.
                if (jtl == null) {
                    throw new IllegalArgumentException("Generated JTL is invalid");
                }
                // Binds the item under the name obj for the expression, and the item is also
                // passed directly as the transform context.
                Map<String, Object> map1 = new HashMap<>();
                map1.put("obj", item);
                // The cast expects a String result, so a result of any other type raises
                // ClassCastException.
                String variant = (String) (JSONTransformator.transform(jtl, item, map1));
                // Only the result Generic selects the layout. A null or any other string falls
                // through to the null return.
                if ("Generic".equals(variant)) {
                    // Nothing is built here: rows and cells are created only when the caller
                    // invokes the returned lambda with a row API and values.
                    return (api, rv, val, prosody, styleSet) -> fillTemplateView_n4_ui_templates_deliveries_goodsout_GoodsOutLineItemTemplateValue_GoodsOutLineItemPLACARD_LISTn4_ui_templates_deliveries_goodsout_GoodsOutLineItemTemplateValue_GoodsOutLineItemGenericVariant1(api,rv,val,prosody,styleSet);
                }
            }
        }
        return null;
    }
    /**
     * Builds the cell views once per call, adds them row by row in display order, and returns the
     * provider that fills them. The cells are final locals so that the anonymous provider can
     * capture them.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_deliveries_goodsout_GoodsOutLineItemTemplateValue_GoodsOutLineItemPLACARD_LISTn4_ui_templates_deliveries_goodsout_GoodsOutLineItemTemplateValue_GoodsOutLineItemGenericVariant1(N4TemplateRowAPI api, Object rv, Object val, N4TemplateBoxType prosody, N4BasicTemplateStyleSetType styleSet) {
        Context ctx = api.getViewContext();
        // rv must be a GoodsOutLineItemTemplateValue. Any other type fails here with
        // ClassCastException before any row is added.
        final GoodsOutLineItemTemplateValue ourVal = (GoodsOutLineItemTemplateValue) rv;
        N4TemplateRow tr_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // A fixed-size cell holding a small square image aligned to the top.
        N4TemplateCellView cell_21 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell_21.setContentView(imageCell);
        // A row span of 4 lets the image cover this row and the three rows below it, which matches
        // the four rows this method adds.
        cell_21.setRowSpan(4);
        tr_0.addCell(cell_21);
        N4TemplateCellView cell_23 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView salesItemNameCell = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        salesItemNameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        salesItemNameCell.setLineSpacing(2);
        salesItemNameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_23.setContentView(salesItemNameCell);
        tr_0.addCell(cell_23);
        // A content-sized cell holds the right-aligned quantity next to the auto-size name cell.
        N4TemplateCellView cell_25 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView quantityCell = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        quantityCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        quantityCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_25.setContentView(quantityCell);
        tr_0.addCell(cell_25);
        api.addRow(tr_0);
        N4TemplateRow tr_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null first cell takes the position under the row-spanning image, so the notes line
        // up under the sales item name. Rows 2 and 3 repeat this.
        tr_1.addCell(null);
        N4TemplateCellView cell_27 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView notesCell = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        notesCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Notes show between one and five lines.
        notesCell.setMinLines(1);
        notesCell.setMaxLines(5);
        notesCell.setLineSpacing(2);
        notesCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell_27.setContentView(notesCell);
        tr_1.addCell(cell_27);
        api.addRow(tr_1);
        N4TemplateRow tr_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        tr_2.addCell(null);
        N4TemplateCellView cell_29 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView optionsCell = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        optionsCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        optionsCell.setMinLines(1);
        // Options allow up to ten lines, twice the limit for notes.
        optionsCell.setMaxLines(10);
        optionsCell.setLineSpacing(2);
        optionsCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_29.setContentView(optionsCell);
        tr_2.addCell(cell_29);
        api.addRow(tr_2);
        N4TemplateRow tr_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        tr_3.addCell(null);
        N4TemplateCellView cell_31 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The ADDITIONAL formatting class sets the article ID line apart from the SECONDARY notes
        // and options above it.
        final N4TemplateTextCellView articleIdCell = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        articleIdCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        articleIdCell.setLineSpacing(2);
        articleIdCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_31.setContentView(articleIdCell);
        tr_3.addCell(cell_31);
        api.addRow(tr_3);
        // updateTemplate reads from the rv passed to it, not from the rv used to build the layout,
        // so the same cells can be refilled with another line item.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object rv, Object val, N4TemplateBoxType prosody, N4BasicTemplateStyleSetType styleSet) {
                final GoodsOutLineItemTemplateValue obj2 = (GoodsOutLineItemTemplateValue) rv;
                String fallbackID = obj2.getFallbackIcon();
                // The item's identity image and fallback icon ID are passed together with val in a
                // single setImage call.
                imageCell.setImage(obj2.getIdentityImage(),val,fallbackID);
                // Each text cell gets its temporal value and status level set before its content.
                // Every argument here is null or a NONE constant, so nothing from the item affects
                // them.
                salesItemNameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                salesItemNameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                // A new portion builder per cell, seeded with the item, turns the appended value
                // into the spannable text that the cell shows.
                N4TemplatePortionBuilder salesItemNameBuilder = new N4TemplatePortionBuilder(obj2);
                salesItemNameBuilder.appendValue(obj2.getSalesItemName(),null);
                salesItemNameCell.setContent(salesItemNameBuilder.getSpannableText());
                quantityCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                quantityCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder quantityBuilder = new N4TemplatePortionBuilder(obj2);
                quantityBuilder.appendValue(obj2.getQuantity(),null);
                quantityCell.setContent(quantityBuilder.getSpannableText());
                notesCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                notesCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder notesBuilder = new N4TemplatePortionBuilder(obj2);
                // The notes value sits between appendEmphasis and endEmphasis, so the emphasis
                // applies to that value.
                notesBuilder.appendEmphasis();
                notesBuilder.appendValue(obj2.getNotes(),null);
                notesBuilder.endEmphasis();
                notesCell.setContent(notesBuilder.getSpannableText());
                optionsCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                optionsCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder optionsBuilder = new N4TemplatePortionBuilder(obj2);
                optionsBuilder.appendValue(obj2.getOptions(),null);
                optionsCell.setContent(optionsBuilder.getSpannableText());
                // Unlike the other text cells, the middle argument here is null rather than NONE.
                articleIdCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                articleIdCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
                N4TemplatePortionBuilder articleIdBuilder = new N4TemplatePortionBuilder(obj2);
                // The article ID is read through the path articleID rather than a getter. It
                // becomes the id parameter of a translated text instead of being appended
                // directly.
                articleIdBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsout_GoodsOutLineItemTemplateValue.articleID", N4TemplateBuilderBase.toHashMap("id",PathSelector.select(obj2, "articleID")));
                articleIdCell.setContent(articleIdBuilder.getSpannableText());
            }
        };
    }
}
