/*
 * Picks and builds a list-row layout for a promotion coupon, choosing one of four layouts from the
 * coupon's variantID and filling that layout in two phases. getTemplateIDFor only decides: it
 * reads variantID through a JSONTransformator selection and returns a fill function for "Draft",
 * "Scheduled", "Active" or "Archived", or null for anything else. A fill function creates the
 * cells, adds five rows to the supplied N4TemplateRowAPI, and returns a TemplateUpdateProvider
 * whose updateTemplate writes coupon data into those same captured cells. The captured cells are
 * the only state shared between the two phases, so a provider can only be updated after its own
 * fill function has built them. All four layouts share an image column spanning five rows, a name
 * title, a target/result line, limitation info, a divider and a description, and differ only in
 * the right-hand cells.
 */
package com.n4.framework.ui.templates.ui.templates.sales.promotions;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.promotions.PromotionCouponTemplateValue;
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
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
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
 * Declares no fields, and the fill methods are static, so every cell built for a row lives only in
 * that fill call's locals and in the provider it returns.
 */
public class PromotionCouponTemplateValueTemplateAPI extends N4TemplateAPIBase{

        /**
         * Returns a fill function only when the container is "PLACARD_LIST" or "PLACARD_HEADER"
         * and selectedItem is null or names the PromotionCoupon template; itemIndex and listIndex
         * play no part in the choice. The variant is read from itemObject on every call, so
         * coupons in different states get different layouts. Example: a coupon whose variantID is
         * "Active", shown in "PLACARD_LIST" with selectedItem null, gets the lambda that calls
         * fillActiveTemplateView, while the same coupon in any other container gets null.
         */
        @Override
        public N4TemplateAPIFillTemplateView getTemplateIDFor(Object itemObject, int itemIndex, String containerIdName, int listIndex, String selectedItem) {
            // A null selectedItem counts as a match, so callers that name no template still get a
            // coupon layout; a non-null value must equal the full template name exactly, case and
            // dots included.
            if (("PLACARD_LIST".equals(containerIdName) || "PLACARD_HEADER".equals(containerIdName)) && (selectedItem == null || selectedItem.equals("n4.ui.templates.sales.promotions.PromotionCouponTemplateValue.PromotionCoupon"))) {
                // This select expression is the only input to the variant choice; it is parsed
                // again on each call rather than kept between calls.
                String transformationJSON = "{\"Select\":\"obj##variantID\"}";
                JSONTransformator.JTLElement transformationJTL = JSONTransformator.transformationFromJSON(transformationJSON);
                // A null parse result ends the call with IllegalArgumentException, so transform is
                // never reached with a null element.
                if (transformationJTL == null) throw new IllegalArgumentException("Generated JTL is invalid");

                // The map binds the item under the name "obj", the same name that opens the select
                // path, and the item is also passed as the source object of the transform.
                Map<String, Object> args = new HashMap<>();
                args.put("obj", itemObject);
                // The cast expects the selection to yield a String or null; a null result matches
                // none of the checks below and the method returns null, while a value of any other
                // type fails here with ClassCastException.
                String res = (String) JSONTransformator.transform(transformationJTL, itemObject, args);

                // The constant goes first, so a null res does not throw. Matches are exact and
                // case-sensitive, so "draft" or "DRAFT" fall through to null.
                if ("Draft".equals(res)) {
                    // The lambda ignores the outer itemObject and itemIndex and passes its own
                    // five arguments on unchanged, so the fill works on whatever item the caller
                    // hands it at that point.
                    return (rowAPI, itemObject2, itemIndex2, gridSize, boxType) -> {
                        return fillDraftTemplateView(rowAPI, itemObject2, itemIndex2, gridSize, boxType);
                    };
                }

                // Scheduled adds an end-date cell on the right of the second row and shows the
                // start date at the top right instead of the last saved date.
                if ("Scheduled".equals(res)) {
                    return (rowAPI, itemObject2, itemIndex2, gridSize, boxType) -> {
                        return fillScheduledTemplateView(rowAPI, itemObject2, itemIndex2, gridSize, boxType);
                    };
                }

                // Active fills the right column on four rows: usage counts at the top, then
                // revenue, cost, and the start and end dates.
                if ("Active".equals(res)) {
                    return (rowAPI, itemObject2, itemIndex2, gridSize, boxType) -> {
                        return fillActiveTemplateView(rowAPI, itemObject2, itemIndex2, gridSize, boxType);
                    };
                }

                // Archived gets the Active cells and data; only the text for the end date uses a
                // different translation key.
                if ("Archived".equals(res)) {
                    return (rowAPI, itemObject2, itemIndex2, gridSize, boxType) -> {
                        return fillArchivedTemplateView(rowAPI, itemObject2, itemIndex2, gridSize, boxType);
                    };
                }
            }

            // Reached for other container names, for a selectedItem that does not match, and for
            // any variantID outside the four values above, null included.
            return null;
        }

    /**
     * Builds the Draft layout: five rows in which only the first has a right-hand value, the last
     * saved date. Only fixed settings are applied while building; the returned provider writes all
     * coupon data into the cells.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillDraftTemplateView(N4TemplateRowAPI rowAPI, Object itemObject, Object itemIndex, N4TemplateBoxType gridSize, N4BasicTemplateStyleSetType boxType) {
        // Every cell below is created with this one context, taken from rowAPI.
        Context context = rowAPI.getViewContext();
        // If the item is not a PromotionCouponTemplateValue, this cast throws ClassCastException
        // before any row is added, so rowAPI is left with no rows from this call.
        PromotionCouponTemplateValue coupon = (PromotionCouponTemplateValue) itemObject;
        // Each local is declared without a value and assigned exactly once, so it stays
        // effectively final and the anonymous provider at the end can capture the content cells;
        // the row and wrapper locals are needed only while building.
        N4TemplateRow row;
        N4TemplateCellView cellView;

        N4TemplateImageCellView cell101;

        N4TemplateCellView cellView2;

        N4TemplateTextCellView cell102;

        N4TemplateCellView cellView3;

        N4TemplateValueCellView cell103;
        N4TemplateRow row1;
        N4TemplateCellView cellView4;

        N4TemplateTextCellView cell202;

        N4TemplateRow row2;
        N4TemplateCellView cellView5;

        N4TemplateTextCellView cell302;

        N4TemplateRow row3;
        N4TemplateCellView cellView6;

        N4TemplateHorizontalDividerCellView divider;

        N4TemplateRow row4;
        N4TemplateCellView cellView7;

        N4TemplateTextCellView cell502;

        // First row: the image, the title, and the top right-hand value.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The image cell starts with a null image; updateTemplate sets the coupon's image later,
        // under the same "Coupon" tag passed here.
        cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "Coupon");
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(cell101);
        // A span of 5 covers this row and the four rows added after it (1 + 4 = 5), which is why
        // each of those rows starts with a null cell in this column. If the number of rows
        // changes, this span and those placeholders have to change with it.
        cellView.setRowSpan(5);
        row.addCell(cellView);

        cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Title cell for the coupon name in PRIMARY formatting; the three lower text lines use
        // SECONDARY, ADDITIONAL and CONTEXT, in that order.
        cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Every text cell in this file gets line spacing 2; the value cells get no line spacing
        // call.
        cell102.setLineSpacing(2);
        // Text and value cells are aligned on TEXT_BASELINE, so the left text and the right value
        // in one row share a baseline; only the image and the divider are centred.
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView2.setContentView(cell102);
        row.addCell(cellView2);

        // The right-hand wrapper is CONTENT_SIZE while the title beside it is AUTO_SIZE; every
        // right-hand cell in this file is paired the same way.
        cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // This is a value cell, with the FormattingClass enum of N4TemplateValueCellView rather
        // than N4TemplateFormattingClass. It is right-aligned and receives a label followed by the
        // last saved date.
        cell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView3.setContentView(cell103);
        row.addCell(cellView3);

        // The row is handed to rowAPI only once all its cells are attached; each later row follows
        // the same pattern.
        rowAPI.addRow(row);

        // Second row: the secondary line of target and result icons and texts.
        row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // empty cell
        row1.addCell(null);

        // In Draft this is the only content cell on the second row, so the right column stays
        // empty here.
        cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView4.setContentView(cell202);
        row1.addCell(cellView4);
        rowAPI.addRow(row1);

        // Third row: the limitation info line in ADDITIONAL formatting.
        row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // empty cell
        row2.addCell(null);

        cellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell302.setLineSpacing(2);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView5.setContentView(cell302);
        row2.addCell(cellView5);
        rowAPI.addRow(row2);

        // Fourth row: a horizontal divider between the limitation info and the description.
        row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // empty cell
        row3.addCell(null);

        cellView6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The divider is sized to CONTENT with CellSize.NONE. The provider does not capture it, so
        // no data ever reaches it.
        divider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView6.setContentView(divider);
        row3.addCell(cellView6);
        rowAPI.addRow(row3);

        // Fifth and last row, the one where the image's span of 5 ends, holding the description in
        // CONTEXT formatting.
        row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // empty cell
        row4.addCell(null);

        cellView7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell502 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell502.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell502.setLineSpacing(2);
        cell502.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView7.setContentView(cell502);
        row4.addCell(cellView7);
        rowAPI.addRow(row4);

        // updateTemplate writes into the cells created above and reads the coupon from its own
        // itemObject2 argument, not from the item given to the fill method, so the same cells show
        // whichever coupon it is called with. Every call sets content on each captured data cell.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object itemObject2, Object itemIndex2, N4TemplateBoxType gridSize2, N4BasicTemplateStyleSetType boxType2) {
                // A second cast, which throws the same ClassCastException if the provider is given
                // a different kind of item.
                PromotionCouponTemplateValue coupon = (PromotionCouponTemplateValue) itemObject2;
                N4TemplatePortionBuilder spannableText;
                // itemIndex2 goes to the image cell along with the coupon's identity image and the
                // "Coupon" tag.
                cell101.setImage(coupon.getIdentityImage(), itemIndex2, "Coupon");

                // For the title, chooseValue gets NONE as both its second and third arguments. The
                // limitation and description cells further down pass null as the second argument
                // instead.
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Each cell gets a fresh builder over the coupon, so even though the variable is
                // reused, portions from one cell never carry into the next.
                spannableText = new N4TemplatePortionBuilder(coupon);
                spannableText.appendValue(coupon.getName(), null);

                // The cell receives the built text once, after all of its portions are appended.
                cell102.setContent(spannableText.getSpannableText());

                cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                spannableText = new N4TemplatePortionBuilder(coupon);
                // appendLabel and endLabel enclose the translated label, and the last saved date
                // is appended after endLabel, outside the label portion.
                spannableText.appendLabel();
                spannableText.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionCouponTemplateValue.lastSavedDate.label");
                spannableText.endLabel();
                spannableText.appendValue(coupon.getLastSavedDate(), null);

                cell103.setContent(spannableText.getSpannableText());

                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                spannableText = new N4TemplatePortionBuilder(coupon);
                // The second line is built from selector paths instead of getters: an icon and
                // text for "target", a dot separator, then an icon and text for "result", with the
                // same false flag on both icons.
                spannableText.appendIconWithSelector("target.icon", false);
                spannableText.appendSelector("target.text", null);
                spannableText.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                spannableText.appendIconWithSelector("result.icon", false);
                spannableText.appendSelector("result.text", null);

                cell202.setContent(spannableText.getSpannableText());

                // Like the description cell, the limitation cell passes null as the second
                // chooseValue argument and NONE only as the third.
                cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                spannableText = new N4TemplatePortionBuilder(coupon);
                // Limitation info fills the third row.
                spannableText.appendValue(coupon.getLimitationInfo(), null);

                cell302.setContent(spannableText.getSpannableText());

                cell502.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell502.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                spannableText = new N4TemplatePortionBuilder(coupon);
                // The description fills the last row, below the divider.
                spannableText.appendValue(coupon.getDescription(), null);

                cell502.setContent(spannableText.getSpannableText());
            }
        };

    }

    /**
     * Builds the Scheduled layout: the Draft grid plus a right-hand value on the second row. The
     * start date sits at the top right and the end date on the second row, each after its own
     * translated label.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillScheduledTemplateView(N4TemplateRowAPI rowAPI, Object itemObject, Object itemIndex, N4TemplateBoxType gridSize, N4BasicTemplateStyleSetType boxType) {
        Context context = rowAPI.getViewContext();
        // A non-coupon item throws ClassCastException here, before any row is added.
        PromotionCouponTemplateValue coupon = (PromotionCouponTemplateValue) itemObject;
        N4TemplateRow row;
        N4TemplateCellView cellView;

        N4TemplateImageCellView cell101;

        N4TemplateCellView cellView2;

        N4TemplateTextCellView cell102;

        N4TemplateCellView cellView3;

        N4TemplateValueCellView cell103;
        N4TemplateRow row1;
        N4TemplateCellView cellView4;

        N4TemplateTextCellView cell202;

        N4TemplateCellView cellView5;

        N4TemplateValueCellView cell203;
        N4TemplateRow row2;
        N4TemplateCellView cellView6;

        N4TemplateTextCellView cell302;

        N4TemplateRow row3;
        N4TemplateCellView cellView7;

        N4TemplateHorizontalDividerCellView divider;

        N4TemplateRow row4;
        N4TemplateCellView cellView8;

        N4TemplateTextCellView cell502;

        // The first row is built exactly as in Draft.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "Coupon");
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(cell101);
        // Again 5, covering the first row and the four rows below it.
        cellView.setRowSpan(5);
        row.addCell(cellView);

        cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView2.setContentView(cell102);
        row.addCell(cellView2);

        cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        cell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView3.setContentView(cell103);
        row.addCell(cellView3);

        rowAPI.addRow(row);

        row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // empty cell
        row1.addCell(null);

        // The left text of the second row, which shares the row with the end-date cell below.
        cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView4.setContentView(cell202);
        row1.addCell(cellView4);

        // The extra right-hand cell of the second row; it is SECONDARY to match the target/result
        // text beside it and holds the end date.
        cellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // A value cell, so it gets no line spacing call, unlike the text cell beside it.
        cell203 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView5.setContentView(cell203);
        row1.addCell(cellView5);

        // The second row now has three cells: the placeholder, the target/result text and the end
        // date.
        rowAPI.addRow(row1);

        row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // empty cell
        row2.addCell(null);

        // The third row keeps only its limitation text; the right column stays empty there in
        // Scheduled.
        cellView6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell302.setLineSpacing(2);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView6.setContentView(cell302);
        row2.addCell(cellView6);
        rowAPI.addRow(row2);

        row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // empty cell
        row3.addCell(null);

        // The divider is set up as in Draft, with no data written to it later.
        cellView7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        divider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView7.setContentView(divider);
        row3.addCell(cellView7);
        rowAPI.addRow(row3);

        // Last row with the description only; Scheduled puts no dates beside it.
        row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // empty cell
        row4.addCell(null);

        cellView8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell502 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell502.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell502.setLineSpacing(2);
        cell502.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView8.setContentView(cell502);
        row4.addCell(cellView8);
        rowAPI.addRow(row4);

        // As in Draft, the provider captures the cells and fills them from its own item argument;
        // cell203 is the one extra cell it writes in this layout.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object itemObject2, Object itemIndex2, N4TemplateBoxType gridSize2, N4BasicTemplateStyleSetType boxType2) {
                PromotionCouponTemplateValue coupon = (PromotionCouponTemplateValue) itemObject2;
                N4TemplatePortionBuilder spannableText;
                cell101.setImage(coupon.getIdentityImage(), itemIndex2, "Coupon");

                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                spannableText = new N4TemplatePortionBuilder(coupon);
                spannableText.appendValue(coupon.getName(), null);

                cell102.setContent(spannableText.getSpannableText());

                cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                spannableText = new N4TemplatePortionBuilder(coupon);
                spannableText.appendLabel();
                // The top right shows the start date with its label, where Draft shows the last
                // saved date.
                spannableText.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionCouponTemplateValue.startDate.label");
                spannableText.endLabel();
                spannableText.appendValue(coupon.getStartDate(), null);

                cell103.setContent(spannableText.getSpannableText());

                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                spannableText = new N4TemplatePortionBuilder(coupon);
                spannableText.appendIconWithSelector("target.icon", false);
                spannableText.appendSelector("target.text", null);
                spannableText.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                spannableText.appendIconWithSelector("result.icon", false);
                spannableText.appendSelector("result.text", null);

                cell202.setContent(spannableText.getSpannableText());

                cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                spannableText = new N4TemplatePortionBuilder(coupon);
                spannableText.appendLabel();
                // The end date goes into the second row's right-hand cell, after its own label.
                spannableText.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionCouponTemplateValue.endDate.label");
                spannableText.endLabel();
                spannableText.appendValue(coupon.getEndDate(), null);

                cell203.setContent(spannableText.getSpannableText());

                // Null as the second chooseValue argument, as in the other lower text cells.
                cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                spannableText = new N4TemplatePortionBuilder(coupon);
                spannableText.appendValue(coupon.getLimitationInfo(), null);

                cell302.setContent(spannableText.getSpannableText());

                cell502.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell502.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                spannableText = new N4TemplatePortionBuilder(coupon);
                // The description is filled as in Draft.
                spannableText.appendValue(coupon.getDescription(), null);

                cell502.setContent(spannableText.getSpannableText());
            }
        };

    }

    /**
     * Builds the Active layout, which fills the right column on every row except the divider row:
     * usage counts at the top, revenue on the second row, cost on the third, and the start and end
     * dates on the last.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillActiveTemplateView(N4TemplateRowAPI rowAPI, Object itemObject, Object itemIndex, N4TemplateBoxType gridSize, N4BasicTemplateStyleSetType boxType) {
        Context context = rowAPI.getViewContext();
        // A non-coupon item throws ClassCastException here, before any row is added.
        PromotionCouponTemplateValue coupon = (PromotionCouponTemplateValue) itemObject;
        N4TemplateRow row;
        N4TemplateCellView cellView;

        N4TemplateImageCellView cell101;

        N4TemplateCellView cellView2;

        N4TemplateTextCellView cell102;

        N4TemplateCellView cellView3;

        N4TemplateValueCellView cell103;
        N4TemplateRow row1;
        N4TemplateCellView cellView4;

        N4TemplateTextCellView cell202;

        N4TemplateCellView cellView5;

        N4TemplateValueCellView cell203;
        N4TemplateRow row2;
        N4TemplateCellView cellView6;

        N4TemplateTextCellView cell302;

        N4TemplateCellView cellView7;

        N4TemplateValueCellView cell303;
        N4TemplateRow row3;
        N4TemplateCellView cellView8;

        N4TemplateHorizontalDividerCellView divider;

        N4TemplateRow row4;
        N4TemplateCellView cellView9;

        N4TemplateTextCellView cell502;

        N4TemplateCellView cellView10;

        N4TemplateTextCellView cell503;
        // Ten cell wrappers in all: three in the first row, two each in the second, third and
        // fifth rows, and one for the divider (3 + 2 + 2 + 1 + 2 = 10).
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "Coupon");
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(cell101);
        // Span 5 again; the null first cell in each later row keeps the added right-hand cells out
        // of the image column.
        cellView.setRowSpan(5);
        row.addCell(cellView);

        cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView2.setContentView(cell102);
        row.addCell(cellView2);

        cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        cell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView3.setContentView(cell103);
        row.addCell(cellView3);

        rowAPI.addRow(row);

        row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // empty cell
        row1.addCell(null);

        cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView4.setContentView(cell202);
        row1.addCell(cellView4);

        cellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Revenue cell, SECONDARY like the target/result text beside it.
        cell203 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView5.setContentView(cell203);
        row1.addCell(cellView5);

        rowAPI.addRow(row1);

        row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // empty cell
        row2.addCell(null);

        cellView6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell302.setLineSpacing(2);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView6.setContentView(cell302);
        row2.addCell(cellView6);

        cellView7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The cost cell uses the DERIVED formatting class, the only right-hand cell in this layout
        // whose class differs from the text beside it.
        cell303 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        cell303.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell303.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView7.setContentView(cell303);
        row2.addCell(cellView7);

        rowAPI.addRow(row2);

        row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // empty cell
        row3.addCell(null);

        cellView8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Still a single-cell divider row; the right column stays empty only here.
        divider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView8.setContentView(divider);
        row3.addCell(cellView8);
        rowAPI.addRow(row3);

        row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // empty cell
        row4.addCell(null);

        cellView9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell502 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell502.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell502.setLineSpacing(2);
        cell502.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView9.setContentView(cell502);
        row4.addCell(cellView9);

        // The dates cell is a text cell, not a value cell. It has CONTEXT formatting and line
        // spacing like the description beside it, but it is right-aligned.
        cellView10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        cell503 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell503.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell503.setLineSpacing(2);
        cell503.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView10.setContentView(cell503);
        row4.addCell(cellView10);
        rowAPI.addRow(row4);

        // The provider fills nine cells: the image, the title, the usage counts, the target/result
        // line, revenue, limitation info, cost, the description and the dates.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object itemObject2, Object itemIndex2, N4TemplateBoxType gridSize2, N4BasicTemplateStyleSetType boxType2) {
                PromotionCouponTemplateValue coupon = (PromotionCouponTemplateValue) itemObject2;
                N4TemplatePortionBuilder spannableText;
                cell101.setImage(coupon.getIdentityImage(), itemIndex2, "Coupon");

                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                spannableText = new N4TemplatePortionBuilder(coupon);
                spannableText.appendValue(coupon.getName(), null);

                cell102.setContent(spannableText.getSpannableText());

                cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                spannableText = new N4TemplatePortionBuilder(coupon);
                spannableText.appendLabel();
                spannableText.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionCouponTemplateValue.usedAndIssuedCount.label");
                spannableText.endLabel();
                // The counts come from a format key with named parameters rather than from
                // appendValue. toHashMap pairs each placeholder name with a value selected by path
                // from the coupon, so with usedCount 12 and issuedCount 40 the map given to the
                // "format" key is used=12, issued=40.
                spannableText.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionCouponTemplateValue.usedAndIssuedCount.format", N4TemplateBuilderBase.toHashMap("used", PathSelector.select(coupon, "usedCount"), "issued", PathSelector.select(coupon, "issuedCount")));

                cell103.setContent(spannableText.getSpannableText());

                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                spannableText = new N4TemplatePortionBuilder(coupon);
                spannableText.appendIconWithSelector("target.icon", false);
                spannableText.appendSelector("target.text", null);
                spannableText.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                spannableText.appendIconWithSelector("result.icon", false);
                spannableText.appendSelector("result.text", null);

                cell202.setContent(spannableText.getSpannableText());

                cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                spannableText = new N4TemplatePortionBuilder(coupon);
                spannableText.appendLabel();
                spannableText.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionCouponTemplateValue.revenueAmount.label");
                spannableText.endLabel();
                // Revenue is appended as a plain value after its label, unlike the formatted
                // counts above.
                spannableText.appendValue(coupon.getRevenueAmount(), null);

                cell203.setContent(spannableText.getSpannableText());

                cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                spannableText = new N4TemplatePortionBuilder(coupon);
                spannableText.appendValue(coupon.getLimitationInfo(), null);

                cell302.setContent(spannableText.getSpannableText());

                cell303.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell303.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                spannableText = new N4TemplatePortionBuilder(coupon);
                spannableText.appendLabel();
                spannableText.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionCouponTemplateValue.costAmount.label");
                spannableText.endLabel();
                // Cost is appended the same way, into the DERIVED cell.
                spannableText.appendValue(coupon.getCostAmount(), null);

                cell303.setContent(spannableText.getSpannableText());

                cell502.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell502.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                spannableText = new N4TemplatePortionBuilder(coupon);
                spannableText.appendValue(coupon.getDescription(), null);

                cell502.setContent(spannableText.getSpannableText());

                cell503.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell503.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                spannableText = new N4TemplatePortionBuilder(coupon);
                // Two formatted dates joined by a dot: startDate fills the "date" placeholder of
                // the started key, and endDate fills a placeholder of the same name in the ends
                // key. Each key gets its own one-entry map, so the shared name "date" cannot mix
                // the two values.
                spannableText.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionCouponTemplateValue.started.format", N4TemplateBuilderBase.toHashMap("date", PathSelector.select(coupon, "startDate")));
                spannableText.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                spannableText.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionCouponTemplateValue.ends.format", N4TemplateBuilderBase.toHashMap("date", PathSelector.select(coupon, "endDate")));

                cell503.setContent(spannableText.getSpannableText());
            }
        };

    }

    /**
     * Builds the Archived layout. Its cells, formatting and data match Active; only the closing
     * date text uses the "ended" key instead of "ends".
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillArchivedTemplateView(N4TemplateRowAPI rowAPI, Object itemObject, Object itemIndex, N4TemplateBoxType gridSize, N4BasicTemplateStyleSetType boxType) {
        Context context = rowAPI.getViewContext();
        // A non-coupon item throws ClassCastException here, before any row is added.
        PromotionCouponTemplateValue coupon = (PromotionCouponTemplateValue) itemObject;
        N4TemplateRow row;
        N4TemplateCellView cellView;

        N4TemplateImageCellView cell101;

        N4TemplateCellView cellView2;

        N4TemplateTextCellView cell102;

        N4TemplateCellView cellView3;

        N4TemplateValueCellView cell103;
        N4TemplateRow row1;
        N4TemplateCellView cellView4;

        N4TemplateTextCellView cell202;

        N4TemplateCellView cellView5;

        N4TemplateValueCellView cell203;
        N4TemplateRow row2;
        N4TemplateCellView cellView6;

        N4TemplateTextCellView cell302;

        N4TemplateCellView cellView7;

        N4TemplateValueCellView cell303;
        N4TemplateRow row3;
        N4TemplateCellView cellView8;

        N4TemplateHorizontalDividerCellView divider;

        N4TemplateRow row4;
        N4TemplateCellView cellView9;

        N4TemplateTextCellView cell502;

        N4TemplateCellView cellView10;

        N4TemplateTextCellView cell503;
        // Same ten wrappers as Active: 3 + 2 + 2 + 1 + 2.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "Coupon");
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(cell101);
        // Span 5, matching the five rows added to rowAPI below.
        cellView.setRowSpan(5);
        row.addCell(cellView);

        cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView2.setContentView(cell102);
        row.addCell(cellView2);

        cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        cell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView3.setContentView(cell103);
        row.addCell(cellView3);

        rowAPI.addRow(row);

        row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // empty cell
        row1.addCell(null);

        cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView4.setContentView(cell202);
        row1.addCell(cellView4);

        cellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        cell203 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView5.setContentView(cell203);
        row1.addCell(cellView5);

        rowAPI.addRow(row1);

        row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // empty cell
        row2.addCell(null);

        cellView6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell302.setLineSpacing(2);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView6.setContentView(cell302);
        row2.addCell(cellView6);

        cellView7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Cost again uses DERIVED, next to the ADDITIONAL limitation text.
        cell303 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        cell303.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell303.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView7.setContentView(cell303);
        row2.addCell(cellView7);

        rowAPI.addRow(row2);

        row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // empty cell
        row3.addCell(null);

        cellView8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        divider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView8.setContentView(divider);
        row3.addCell(cellView8);
        rowAPI.addRow(row3);

        row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // empty cell
        row4.addCell(null);

        cellView9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell502 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell502.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell502.setLineSpacing(2);
        cell502.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView9.setContentView(cell502);
        row4.addCell(cellView9);

        cellView10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The right-aligned dates text cell, as in Active.
        cell503 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell503.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell503.setLineSpacing(2);
        cell503.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView10.setContentView(cell503);
        row4.addCell(cellView10);
        rowAPI.addRow(row4);

        // The provider writes the same nine cells as Active, from its own item argument.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object itemObject2, Object itemIndex2, N4TemplateBoxType gridSize2, N4BasicTemplateStyleSetType boxType2) {
                PromotionCouponTemplateValue coupon = (PromotionCouponTemplateValue) itemObject2;
                N4TemplatePortionBuilder spannableText;
                cell101.setImage(coupon.getIdentityImage(), itemIndex2, "Coupon");

                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                spannableText = new N4TemplatePortionBuilder(coupon);
                spannableText.appendValue(coupon.getName(), null);

                cell102.setContent(spannableText.getSpannableText());

                cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                spannableText = new N4TemplatePortionBuilder(coupon);
                spannableText.appendLabel();
                spannableText.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionCouponTemplateValue.usedAndIssuedCount.label");
                spannableText.endLabel();
                // The same counts format as Active: usedCount and issuedCount are selected from
                // the coupon and passed under the names "used" and "issued".
                spannableText.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionCouponTemplateValue.usedAndIssuedCount.format", N4TemplateBuilderBase.toHashMap("used", PathSelector.select(coupon, "usedCount"), "issued", PathSelector.select(coupon, "issuedCount")));

                cell103.setContent(spannableText.getSpannableText());

                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                spannableText = new N4TemplatePortionBuilder(coupon);
                spannableText.appendIconWithSelector("target.icon", false);
                spannableText.appendSelector("target.text", null);
                spannableText.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                spannableText.appendIconWithSelector("result.icon", false);
                spannableText.appendSelector("result.text", null);

                cell202.setContent(spannableText.getSpannableText());

                cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                spannableText = new N4TemplatePortionBuilder(coupon);
                spannableText.appendLabel();
                spannableText.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionCouponTemplateValue.revenueAmount.label");
                spannableText.endLabel();
                spannableText.appendValue(coupon.getRevenueAmount(), null);

                cell203.setContent(spannableText.getSpannableText());

                cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                spannableText = new N4TemplatePortionBuilder(coupon);
                spannableText.appendValue(coupon.getLimitationInfo(), null);

                cell302.setContent(spannableText.getSpannableText());

                cell303.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell303.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                spannableText = new N4TemplatePortionBuilder(coupon);
                spannableText.appendLabel();
                spannableText.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionCouponTemplateValue.costAmount.label");
                spannableText.endLabel();
                spannableText.appendValue(coupon.getCostAmount(), null);

                cell303.setContent(spannableText.getSpannableText());

                cell502.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell502.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                spannableText = new N4TemplatePortionBuilder(coupon);
                spannableText.appendValue(coupon.getDescription(), null);

                cell502.setContent(spannableText.getSpannableText());

                cell503.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell503.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                spannableText = new N4TemplatePortionBuilder(coupon);
                // The start date is filled with the same started key as in Active.
                spannableText.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionCouponTemplateValue.started.format", N4TemplateBuilderBase.toHashMap("date", PathSelector.select(coupon, "startDate")));
                spannableText.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                // The only difference from Active: the end date goes through the "ended" format
                // key instead of "ends", with the same one-entry "date" map taken from endDate.
                spannableText.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionCouponTemplateValue.ended.format", N4TemplateBuilderBase.toHashMap("date", PathSelector.select(coupon, "endDate")));

                cell503.setContent(spannableText.getSpannableText());
            }
        };

    }

}
