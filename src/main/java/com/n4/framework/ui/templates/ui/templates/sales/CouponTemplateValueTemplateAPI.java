/*
 * Builds the list-style row layouts for a coupon value, picking one of four layouts from a variant
 * string read off the coupon. getTemplateIDFor handles only three template modes and the coupon
 * rule, and it returns a deferred fill function rather than a view. The caller later invokes that
 * function with a row API, which runs one of the four private builders. Each builder adds five
 * rows of cells to the row API and returns an update provider that captures the content cells. The
 * layout is therefore built once, and the provider rebinds it to each coupon item it is given
 * afterwards. The four builders share one grid and differ only in the primary line and the date
 * line.
 */
package com.n4.framework.ui.templates.ui.templates.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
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
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Template API for type CouponTemplateValue
 */
public class CouponTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Maps a template request for a coupon to a fill function, or returns null when this class
     * does not handle it. The mode must be one of three names, and the rule ID must be null or the
     * coupon rule; otherwise objRef is never read. For a handled request, the coupon's variant
     * string picks the layout. For example, mode PLACARD_CARD with a null rule and variant
     * "Expired" yields the Expired builder, while variant "Draft" or mode "DETAIL" yields null.
     * PLACARD_CARD and OUTPUT_SELECTION get exactly the same layouts as PLACARD_LIST.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object objRef, int variantID, String templateMode, int aspectRatioID, String ruleID) {
        // The constant-first equals calls make a null templateMode fail the test instead of
        // throwing. A null ruleID acts as a wildcard, but any non-null ruleID must match the
        // coupon rule string exactly, including case.
        if ((
                ("PLACARD_LIST".equals(templateMode))
                        ||
                        ("PLACARD_CARD".equals(templateMode))
                        ||
                        ("OUTPUT_SELECTION".equals(templateMode))
        ) && ((ruleID == null) || (ruleID.equals("n4.ui.templates.sales.CouponTemplateValue.Coupon")))) {
            // The select expression is parsed again on every handled call. It names the variable
            // obj, which the map built below binds to the coupon.
            JSONTransformator.JTLElement t = JSONTransformator.transformationFromJSON("{\"Select\":\"obj##variantID\"}");
            // A null parse result ends the lookup with an exception rather than passing null on to
            // transform.
            if (t == null) {
                throw new IllegalArgumentException("Generated JTL is invalid");
            }
            // Variables for the transform; only one entry is put in it.
            Map<String, Object> vars = new HashMap<String, Object>();
            // Binds the name obj used in the select expression to the object being laid out.
            vars.put("obj", objRef);
            // The cast expects a String or null, and any other result type raises
            // ClassCastException here. A null variant matches none of the four checks below and
            // falls through to the null return.
            String variant = (String) JSONTransformator.transform(t, objRef, vars);
            // The lambda defers all work: no cells are created here. The builder runs only when
            // the caller invokes the returned function with its own row API, item and image
            // provider, so the objRef above serves only to choose the layout. Active gets the
            // layout whose primary line holds only the name and whose date line shows the validity
            // duration.
            if ("Active".equals(variant)) {
                return (api, item, imageProvider, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_CouponTemplateValue_CouponPLACARD_LISTn4_ui_templates_sales_CouponTemplateValue_CouponActiveVariant1(api, item, imageProvider, boxType, styleSet);
            }
            // Issued adds the de-emphasized coupon ID to the primary line and shows the issue and
            // expiration dates.
            if ("Issued".equals(variant)) {
                return (api, item, imageProvider, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_CouponTemplateValue_CouponPLACARD_LISTn4_ui_templates_sales_CouponTemplateValue_CouponIssuedVariant1(api, item, imageProvider, boxType, styleSet);
            }
            // Expired uses the same grid and data as Issued, but the expiration fragment is
            // rendered through the translation key ending in expired.format instead of
            // expires.format.
            if ("Expired".equals(variant)) {
                return (api, item, imageProvider, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_CouponTemplateValue_CouponPLACARD_LISTn4_ui_templates_sales_CouponTemplateValue_CouponExpiredVariant1(api, item, imageProvider, boxType, styleSet);
            }
            // Redeemed shows the issue date followed by the redemption date in place of the
            // expiration date.
            if ("Redeemed".equals(variant)) {
                return (api, item, imageProvider, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_CouponTemplateValue_CouponPLACARD_LISTn4_ui_templates_sales_CouponTemplateValue_CouponRedeemedVariant1(api, item, imageProvider, boxType, styleSet);
            }
        }
        // Reached for unhandled modes or rules, and for any variant other than the four exact,
        // case-sensitive strings above. Callers get null, not a default layout.
        return null;
    }

    /**
     * Builds the Active layout as five rows. The first row holds a square image cell spanning all
     * five rows and the primary text cell. Rows two to five each start with an empty slot under
     * the image, followed by one content cell. Each row is added to api once it is complete, so
     * the row order on the API follows the order of these calls. The returned provider writes a
     * coupon's data into the captured cells. The build step itself puts no coupon data into the
     * cells, so one built view can be refreshed for any coupon passed to updateTemplate.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_CouponTemplateValue_CouponPLACARD_LISTn4_ui_templates_sales_CouponTemplateValue_CouponActiveVariant1(N4TemplateRowAPI api, Object objRef, Object imageProvider, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSet) {
        // Every cell constructor below takes this context, so all cells belong to the view context
        // the row API supplies.
        Context ctx = api.getViewContext();
        // The cast throws ClassCastException when objRef is not a coupon value, before any row has
        // been added to api.
        com.n4.framework.ui.templates.sales.CouponTemplateValue typedObjRef = (com.n4.framework.ui.templates.sales.CouponTemplateValue)objRef;
        // Row spacing M is used for all five rows in every builder of this class.
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView c100 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Final because the anonymous update provider captures it. The cell is created with a null
        // third argument and the "Coupon" string, and it receives its picture only when
        // updateTemplate calls setImage.
        final N4TemplateImageCellView c101 = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M, null, "Coupon");
        c101.setAspectRatio(com.n4.framework.ui_api.ui.AspectRatio.SQUARE_RATIO);
        c101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        c100.setContentView(c101);
        // A span of 5 matches the five rows this method adds. Rows two to five reserve their first
        // slot with null so that their content lines up to the right of the image; changing the
        // number of rows means changing this span too.
        c100.setRowSpan(5);
        row1.addCell(c100);
        N4TemplateCellView c150 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // PRIMARY formatting marks the headline cell; rows two, three and five use SECONDARY,
        // ADDITIONAL and CONTEXT in turn.
        final N4TemplateTextCellView c102 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        c102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Line spacing 2 with baseline alignment is repeated for every text cell in all four
        // builders, so the text lines share one rhythm.
        c102.setLineSpacing(2);
        c102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        c150.setContentView(c102);
        row1.addCell(c150);
        // Adding the row only after both cells are in place keeps each row complete when the API
        // receives it.
        api.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null slot stands under the row-spanning image, so the secondary text becomes this
        // row's second cell.
        row2.addCell(null);
        N4TemplateCellView c200 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Holds the target and result line, filled with icons and selector text during updates.
        final N4TemplateTextCellView c202 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        c202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c202.setLineSpacing(2);
        c202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        c200.setContentView(c202);
        row2.addCell(c200);
        api.addRow(row2);
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row3.addCell(null);
        N4TemplateCellView c300 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Holds the date or duration line, the only row whose content differs between the four
        // variants apart from the headline.
        final N4TemplateTextCellView c302 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        c302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c302.setLineSpacing(2);
        c302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        c300.setContentView(c302);
        row3.addCell(c300);
        api.addRow(row3);
        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Row four also reserves the image column before its divider.
        row4.addCell(null);
        N4TemplateCellView c400 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The divider takes no data. It is not final and the update provider never references it,
        // so it stays unchanged across updates.
        N4TemplateHorizontalDividerCellView c401 = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        c401.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        c400.setContentView(c401);
        row4.addCell(c400);
        api.addRow(row4);
        N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row5.addCell(null);
        N4TemplateCellView c500 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // CONTEXT-formatted cell for the coupon's limitation info on the last of the five rows.
        final N4TemplateTextCellView c502 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        c502.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c502.setLineSpacing(2);
        c502.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        c500.setContentView(c502);
        row5.addCell(c500);
        api.addRow(row5);
        // The provider holds references to c101, c102, c202, c302 and c502. Each updateTemplate
        // call overwrites all five, so no content from a previously bound coupon survives a
        // rebind. The boxType and styleSet arguments are not read here.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object imageProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // The item can be a different coupon from the objRef the layout was built for. A
                // non-coupon item fails this cast with ClassCastException before any cell changes.
                com.n4.framework.ui.templates.sales.CouponTemplateValue o = (com.n4.framework.ui.templates.sales.CouponTemplateValue)item;
                // The image comes from the imageProvider handed to this update call, not the one
                // given to the builder.
                c101.setImage(o.getIdentityImage(), imageProvider, "Coupon");
                // chooseValue receives only null and NONE constants, so the temporal value and
                // status level set here never depend on the coupon.
                c102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                c102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A fresh portion builder is created from o for each cell and each update, so no
                // text carries over between cells or calls.
                com.n4.framework.view.template.content.N4TemplatePortionBuilder c102b =
                        new com.n4.framework.view.template.content.N4TemplatePortionBuilder(o);
                // In the Active layout the headline is just the name, with no coupon ID appended.
                c102b.appendValue(o.getName(), null);
                c102.setContent(c102b.getSpannableText());
                c202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                c202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                com.n4.framework.view.template.content.N4TemplatePortionBuilder c202b =
                        new com.n4.framework.view.template.content.N4TemplatePortionBuilder(o);
                // The target icon and text, a dot separator, then the result icon and text. The
                // builder was given o, and these selector strings are its only input for this
                // line.
                c202b.appendIconWithSelector("target.icon", false);
                c202b.appendSelector("target.text", null);
                c202b.appendSeparator(com.n4.framework.view.template.content.N4TemplateBuilderBase.SeparatorType.DOT);
                c202b.appendIconWithSelector("result.icon", false);
                c202b.appendSelector("result.text", null);
                c202.setContent(c202b.getSpannableText());
                // The middle argument here is null rather than NONE, unlike the first two rows,
                // but the inputs are still constants only.
                c302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                c302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                com.n4.framework.view.template.content.N4TemplatePortionBuilder c302b =
                        new com.n4.framework.view.template.content.N4TemplatePortionBuilder(o);
                // The validity duration is fetched by path and passed under the key "text" to the
                // format key. For example, a duration value D becomes the map {text: D} for that
                // translation.
                c302b.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_CouponTemplateValue.validityDuration.format",
                        N4TemplateBuilderBase.toHashMap(
                                "text", PathSelector.select(o, "validityDuration")
                        )
                );
                c302.setContent(c302b.getSpannableText());
                c502.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                c502.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                com.n4.framework.view.template.content.N4TemplatePortionBuilder c502b =
                        new com.n4.framework.view.template.content.N4TemplatePortionBuilder(o);
                // The last row shows the limitation info through appendValue, the same way the
                // name is shown in the headline.
                c502b.appendValue(o.getLimitationInfo(), null);
                c502.setContent(c502b.getSpannableText());
            }
        };
    }

    /**
     * Builds the Issued layout. Its grid and cell setup match the Active builder line for line. In
     * the returned provider, the headline adds the coupon ID after the name, and the date line
     * joins the issue date with an expiration fragment that uses the expires wording key.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_CouponTemplateValue_CouponPLACARD_LISTn4_ui_templates_sales_CouponTemplateValue_CouponIssuedVariant1(N4TemplateRowAPI api, Object objRef, Object imageProvider, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSet) {
        Context ctx = api.getViewContext();
        com.n4.framework.ui.templates.sales.CouponTemplateValue typedObjRef = (com.n4.framework.ui.templates.sales.CouponTemplateValue)objRef;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The image column cell created here is the one that spans the rows below, as in the
        // Active builder.
        N4TemplateCellView c100 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView c101 = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M, null, "Coupon");
        c101.setAspectRatio(com.n4.framework.ui_api.ui.AspectRatio.SQUARE_RATIO);
        c101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        c100.setContentView(c101);
        // The span of 5 again equals the rows added here, with rows two to five starting with a
        // null slot.
        c100.setRowSpan(5);
        row1.addCell(c100);
        N4TemplateCellView c150 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView c102 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        c102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c102.setLineSpacing(2);
        c102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        c150.setContentView(c102);
        row1.addCell(c150);
        api.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row2.addCell(null);
        N4TemplateCellView c200 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView c202 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        c202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c202.setLineSpacing(2);
        c202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        c200.setContentView(c202);
        row2.addCell(c200);
        api.addRow(row2);
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row3.addCell(null);
        N4TemplateCellView c300 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView c302 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        c302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c302.setLineSpacing(2);
        c302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        c300.setContentView(c302);
        row3.addCell(c300);
        api.addRow(row3);
        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row4.addCell(null);
        N4TemplateCellView c400 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // A content-sized divider with no data, left out of the update provider.
        N4TemplateHorizontalDividerCellView c401 = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        c401.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        c400.setContentView(c401);
        row4.addCell(c400);
        api.addRow(row4);
        N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row5.addCell(null);
        N4TemplateCellView c500 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView c502 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        c502.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c502.setLineSpacing(2);
        c502.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        c500.setContentView(c502);
        row5.addCell(c500);
        api.addRow(row5);
        // The provider rewrites the same five captured cells on every call, as in the Active
        // builder.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object imageProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // A failed cast here aborts the update before any cell is touched.
                com.n4.framework.ui.templates.sales.CouponTemplateValue o = (com.n4.framework.ui.templates.sales.CouponTemplateValue)item;
                c101.setImage(o.getIdentityImage(), imageProvider, "Coupon");
                c102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                c102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                com.n4.framework.view.template.content.N4TemplatePortionBuilder c102b =
                        new com.n4.framework.view.template.content.N4TemplatePortionBuilder(o);
                c102b.appendValue(o.getName(), null);
                // The dot separator comes before the de-emphasis start, so only the coupon ID
                // between the start and end calls is de-emphasized, while the separator keeps
                // normal styling.
                c102b.appendSeparator(com.n4.framework.view.template.content.N4TemplateBuilderBase.SeparatorType.DOT);
                c102b.appendDeemphasis();
                c102b.appendValue(o.getCouponID(), null);
                // Closes the de-emphasized span opened above, before the builder's text is taken
                // for the cell.
                c102b.endDeemphasis();
                c102.setContent(c102b.getSpannableText());
                c202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                c202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                com.n4.framework.view.template.content.N4TemplatePortionBuilder c202b =
                        new com.n4.framework.view.template.content.N4TemplatePortionBuilder(o);
                c202b.appendIconWithSelector("target.icon", false);
                c202b.appendSelector("target.text", null);
                c202b.appendSeparator(com.n4.framework.view.template.content.N4TemplateBuilderBase.SeparatorType.DOT);
                c202b.appendIconWithSelector("result.icon", false);
                c202b.appendSelector("result.text", null);
                c202.setContent(c202b.getSpannableText());
                c302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                c302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                com.n4.framework.view.template.content.N4TemplatePortionBuilder c302b =
                        new com.n4.framework.view.template.content.N4TemplatePortionBuilder(o);
                // Two translated fragments joined by a dot, each given its own date through
                // PathSelector. Each uses a separate map, so both can use the key "text" without
                // clashing.
                c302b.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_CouponTemplateValue.issueDate.format",
                        N4TemplateBuilderBase.toHashMap(
                                "text", PathSelector.select(o, "issueDate")
                        )
                );
                c302b.appendSeparator(com.n4.framework.view.template.content.N4TemplateBuilderBase.SeparatorType.DOT);
                // The expiration date is rendered through the expires.format key, while the
                // Expired builder uses the expired.format key for the same date.
                c302b.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_CouponTemplateValue.expirationDate.expires.format",
                        N4TemplateBuilderBase.toHashMap(
                                "text", PathSelector.select(o, "expirationDate")
                        )
                );
                c302.setContent(c302b.getSpannableText());
                c502.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                c502.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                com.n4.framework.view.template.content.N4TemplatePortionBuilder c502b =
                        new com.n4.framework.view.template.content.N4TemplatePortionBuilder(o);
                // The limitation row is the same in all four variants.
                c502b.appendValue(o.getLimitationInfo(), null);
                c502.setContent(c502b.getSpannableText());
            }
        };
    }

    /**
     * Builds the Expired layout. The grid, the headline with its de-emphasized coupon ID, and the
     * target and result line are the same as in the Issued builder. The only difference is the
     * translation key used for the expiration date fragment.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_CouponTemplateValue_CouponPLACARD_LISTn4_ui_templates_sales_CouponTemplateValue_CouponExpiredVariant1(N4TemplateRowAPI api, Object objRef, Object imageProvider, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSet) {
        Context ctx = api.getViewContext();
        com.n4.framework.ui.templates.sales.CouponTemplateValue typedObjRef = (com.n4.framework.ui.templates.sales.CouponTemplateValue)objRef;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView c100 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView c101 = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M, null, "Coupon");
        c101.setAspectRatio(com.n4.framework.ui_api.ui.AspectRatio.SQUARE_RATIO);
        c101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        c100.setContentView(c101);
        // A five-row span, matching the five rows added to api below.
        c100.setRowSpan(5);
        row1.addCell(c100);
        N4TemplateCellView c150 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView c102 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        c102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c102.setLineSpacing(2);
        c102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        c150.setContentView(c102);
        row1.addCell(c150);
        api.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row2.addCell(null);
        N4TemplateCellView c200 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView c202 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        c202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c202.setLineSpacing(2);
        c202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        c200.setContentView(c202);
        row2.addCell(c200);
        api.addRow(row2);
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row3.addCell(null);
        N4TemplateCellView c300 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView c302 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        c302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c302.setLineSpacing(2);
        c302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        c300.setContentView(c302);
        row3.addCell(c300);
        api.addRow(row3);
        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row4.addCell(null);
        N4TemplateCellView c400 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The divider stays static because the update provider holds no reference to it.
        N4TemplateHorizontalDividerCellView c401 = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        c401.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        c400.setContentView(c401);
        row4.addCell(c400);
        api.addRow(row4);
        N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row5.addCell(null);
        N4TemplateCellView c500 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView c502 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        c502.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c502.setLineSpacing(2);
        c502.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        c500.setContentView(c502);
        row5.addCell(c500);
        api.addRow(row5);
        // The update provider captures the five content cells so the expired view can be rebound
        // to another coupon without rebuilding rows.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object imageProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                com.n4.framework.ui.templates.sales.CouponTemplateValue o = (com.n4.framework.ui.templates.sales.CouponTemplateValue)item;
                c101.setImage(o.getIdentityImage(), imageProvider, "Coupon");
                c102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                c102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                com.n4.framework.view.template.content.N4TemplatePortionBuilder c102b =
                        new com.n4.framework.view.template.content.N4TemplatePortionBuilder(o);
                // The headline is the name, a dot, then the de-emphasized coupon ID, in the same
                // order as the Issued builder.
                c102b.appendValue(o.getName(), null);
                c102b.appendSeparator(com.n4.framework.view.template.content.N4TemplateBuilderBase.SeparatorType.DOT);
                c102b.appendDeemphasis();
                c102b.appendValue(o.getCouponID(), null);
                c102b.endDeemphasis();
                c102.setContent(c102b.getSpannableText());
                c202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                c202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                com.n4.framework.view.template.content.N4TemplatePortionBuilder c202b =
                        new com.n4.framework.view.template.content.N4TemplatePortionBuilder(o);
                c202b.appendIconWithSelector("target.icon", false);
                c202b.appendSelector("target.text", null);
                c202b.appendSeparator(com.n4.framework.view.template.content.N4TemplateBuilderBase.SeparatorType.DOT);
                c202b.appendIconWithSelector("result.icon", false);
                c202b.appendSelector("result.text", null);
                c202.setContent(c202b.getSpannableText());
                c302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                c302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                com.n4.framework.view.template.content.N4TemplatePortionBuilder c302b =
                        new com.n4.framework.view.template.content.N4TemplatePortionBuilder(o);
                // The issue date fragment and its key are the same as in the Issued and Redeemed
                // layouts.
                c302b.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_CouponTemplateValue.issueDate.format",
                        N4TemplateBuilderBase.toHashMap(
                                "text", PathSelector.select(o, "issueDate")
                        )
                );
                c302b.appendSeparator(com.n4.framework.view.template.content.N4TemplateBuilderBase.SeparatorType.DOT);
                // Only this key differs from the Issued layout, ending in expired.format rather
                // than expires.format. The date value passed in is the same expirationDate path.
                c302b.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_CouponTemplateValue.expirationDate.expired.format",
                        N4TemplateBuilderBase.toHashMap(
                                "text", PathSelector.select(o, "expirationDate")
                        )
                );
                c302.setContent(c302b.getSpannableText());
                c502.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                c502.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                com.n4.framework.view.template.content.N4TemplatePortionBuilder c502b =
                        new com.n4.framework.view.template.content.N4TemplatePortionBuilder(o);
                // Limitation info ends the layout, as in every variant.
                c502b.appendValue(o.getLimitationInfo(), null);
                c502.setContent(c502b.getSpannableText());
            }
        };
    }

    /**
     * Builds the Redeemed layout, with the same grid and headline as the Issued builder. In its
     * date line, the second fragment shows the redemption date instead of the expiration date.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_CouponTemplateValue_CouponPLACARD_LISTn4_ui_templates_sales_CouponTemplateValue_CouponRedeemedVariant1(N4TemplateRowAPI api, Object objRef, Object imageProvider, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSet) {
        Context ctx = api.getViewContext();
        com.n4.framework.ui.templates.sales.CouponTemplateValue typedObjRef = (com.n4.framework.ui.templates.sales.CouponTemplateValue)objRef;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView c100 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView c101 = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M, null, "Coupon");
        c101.setAspectRatio(com.n4.framework.ui_api.ui.AspectRatio.SQUARE_RATIO);
        c101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        c100.setContentView(c101);
        // The row span again equals the five rows added here; rows two to five keep the first slot
        // free with null.
        c100.setRowSpan(5);
        row1.addCell(c100);
        N4TemplateCellView c150 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView c102 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        c102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c102.setLineSpacing(2);
        c102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        c150.setContentView(c102);
        row1.addCell(c150);
        api.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row2.addCell(null);
        N4TemplateCellView c200 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView c202 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        c202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c202.setLineSpacing(2);
        c202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        c200.setContentView(c202);
        row2.addCell(c200);
        api.addRow(row2);
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row3.addCell(null);
        N4TemplateCellView c300 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView c302 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        c302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c302.setLineSpacing(2);
        c302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        c300.setContentView(c302);
        row3.addCell(c300);
        api.addRow(row3);
        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row4.addCell(null);
        N4TemplateCellView c400 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // A static divider between the date row and the limitation row.
        N4TemplateHorizontalDividerCellView c401 = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        c401.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        c400.setContentView(c401);
        row4.addCell(c400);
        api.addRow(row4);
        N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row5.addCell(null);
        N4TemplateCellView c500 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView c502 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        c502.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c502.setLineSpacing(2);
        c502.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        c500.setContentView(c502);
        row5.addCell(c500);
        api.addRow(row5);
        // Each updateTemplate call fills the captured cells for the given redeemed coupon and
        // leaves the divider alone.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object imageProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                com.n4.framework.ui.templates.sales.CouponTemplateValue o = (com.n4.framework.ui.templates.sales.CouponTemplateValue)item;
                c101.setImage(o.getIdentityImage(), imageProvider, "Coupon");
                c102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                c102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                com.n4.framework.view.template.content.N4TemplatePortionBuilder c102b =
                        new com.n4.framework.view.template.content.N4TemplatePortionBuilder(o);
                c102b.appendValue(o.getName(), null);
                c102b.appendSeparator(com.n4.framework.view.template.content.N4TemplateBuilderBase.SeparatorType.DOT);
                c102b.appendDeemphasis();
                // The coupon ID sits inside the de-emphasis pair, so it is styled apart from the
                // name and separator.
                c102b.appendValue(o.getCouponID(), null);
                c102b.endDeemphasis();
                c102.setContent(c102b.getSpannableText());
                c202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                c202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                com.n4.framework.view.template.content.N4TemplatePortionBuilder c202b =
                        new com.n4.framework.view.template.content.N4TemplatePortionBuilder(o);
                c202b.appendIconWithSelector("target.icon", false);
                c202b.appendSelector("target.text", null);
                c202b.appendSeparator(com.n4.framework.view.template.content.N4TemplateBuilderBase.SeparatorType.DOT);
                c202b.appendIconWithSelector("result.icon", false);
                c202b.appendSelector("result.text", null);
                c202.setContent(c202b.getSpannableText());
                c302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                c302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                com.n4.framework.view.template.content.N4TemplatePortionBuilder c302b =
                        new com.n4.framework.view.template.content.N4TemplatePortionBuilder(o);
                // The issue date comes first, then a dot separator and the redemption date.
                c302b.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_CouponTemplateValue.issueDate.format",
                        N4TemplateBuilderBase.toHashMap(
                                "text", PathSelector.select(o, "issueDate")
                        )
                );
                c302b.appendSeparator(com.n4.framework.view.template.content.N4TemplateBuilderBase.SeparatorType.DOT);
                // The redemption date is read by path and passed under "text" to its own format
                // key. For example, a redemption date R becomes {text: R}.
                c302b.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_CouponTemplateValue.redemptionDate.format",
                        N4TemplateBuilderBase.toHashMap(
                                "text", PathSelector.select(o, "redemptionDate")
                        )
                );
                c302.setContent(c302b.getSpannableText());
                c502.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                c502.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                com.n4.framework.view.template.content.N4TemplatePortionBuilder c502b =
                        new com.n4.framework.view.template.content.N4TemplatePortionBuilder(o);
                // The last row shows the limitation info unchanged from the other variants.
                c502b.appendValue(o.getLimitationInfo(), null);
                c502.setContent(c502b.getSpannableText());
            }
        };
    }

}
