/*
 * Picks and builds one of four row layouts for a sales-voucher template value, chosen by the
 * value's variant ID. getTemplateIDFor checks the display context and object scope, reads
 * variantID through a JSON transformation, and returns a lambda that forwards to the matching
 * build method, or null when nothing matches. Each build method creates its cell views once, adds
 * five rows to the supplied row API, and returns an update provider that keeps those views and
 * refills them from a template value each time updateTemplate runs. The four layouts share the
 * image, the name line, the content line, the divider and the type line, and differ in the
 * right-hand value cells and the date line.
 */
package com.n4.framework.ui.templates.ui.templates.sales.salesvoucher;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.salesvoucher.SalesVoucherActiveOrderTemplateValue;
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
 * Has no fields, so all state for a built layout lives in the cell views captured by the update
 * provider that each build method returns.
 */
public class SalesVoucherActiveOrderTemplateValueTemplateAPI extends N4TemplateAPIBase {
    /**
     * Returns a builder for a layout, not a built view: the caller later invokes the returned
     * function with a row API, the value, mode, role and style category. Only context, oscope and
     * the variant ID read from obj decide which builder comes back; mode and tscope play no part
     * in the choice.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object obj, int mode, String context, int tscope, String oscope) {
        // Four contexts qualify: PLACARD_LIST, PLACARD_FOOTER, OUTPUT_SELECTION and
        // OUTPUT_SELECTION_CUSTOMIZABLE. Calling equals on the literals means a null context
        // simply fails the test instead of throwing. oscope must be null or exactly the fully
        // qualified scope string; oscope is checked for null before equals is called on it. For
        // example, PLACARD_FOOTER with a null oscope passes, while the same context with any other
        // scope string goes to the final null return.
        if (("PLACARD_LIST".equals(context) || "PLACARD_FOOTER".equals(context) || "OUTPUT_SELECTION".equals(context) || "OUTPUT_SELECTION_CUSTOMIZABLE".equals(context)) && (oscope == null || oscope.equals("n4.ui.templates.sales.salesvoucher.SalesVoucherActiveOrderTemplateValue.SalesVoucherActiveOrder"))) {
            // The transformation is parsed from a fixed JSON string on every call. Its selector
            // names the obj parameter bound below together with the variantID path, so the variant
            // is read from whatever object was passed in.
            JSONTransformator.JTLElement jtl = JSONTransformator.transformationFromJSON("{\"Select\":\"obj##variantID\"}");
            // A null result means the fixed JSON could not be turned into a transformation. That
            // case is thrown as IllegalArgumentException rather than returned as null like the
            // non-matching cases.
            if (jtl != null) {
                // Binds the raw object under the name obj, which is the name the selector refers
                // to; without this entry the selector would have nothing to resolve.
                Map<String, Object> params = new HashMap();
                params.put("obj", obj);
                // The cast requires the selected value to be a String or null; any other type
                // raises ClassCastException here. A null or unlisted variant matches none of the
                // branches below and yields null.
                String tmp = (String) JSONTransformator.transform(jtl, obj, params);
                // Each branch returns a lambda that passes its five arguments through unchanged,
                // so no view is built until the caller invokes it. For example, variantID "Issued"
                // selects the layout whose top-right cell shows the usable value with no label.
                // The string comparisons are exact and case-sensitive.
                if ("Issued".equals(tmp)) {
                    return (context1, obj2, mode2, role, category) -> buildIssuedTemplateView(context1, obj2, mode2, role, category);
                } else if ("PartiallyRedeemed".equals(tmp)) {
                    return (context12, obj22, mode22, role2, category2) -> buildPartiallyRedeemedTemplateView(context12, obj22, mode22, role2, category2);
                } else if ("FullyRedeemed".equals(tmp)) {
                    return (context13, obj23, mode23, role3, category3) -> buildFullyRedeemedTemplateView(context13, obj23, mode23, role3, category3);
                } else if ("Expired".equals(tmp)) {
                    return (context14, obj24, mode24, role4, category4) -> buildExpiredTemplateView(context14, obj24, mode24, role4, category4);
                } else {
                    // Any other variant string gets no template; for example "issued" in lower
                    // case ends up here, because the comparisons are exact.
                    return null;
                }
            } else {
                // This is the only throw in the method; every other mismatch returns null.
                throw new IllegalArgumentException("Generated JTL is invalid");
            }
        } else {
            // Contexts or scopes outside the accepted set return null before obj is inspected, so
            // obj may be of any type on this path.
            return null;
        }
    }

    /**
     * Builds the Issued layout into templateAPI and returns its updater. The cell views are
     * created once here and captured as finals by the anonymous provider, so later updateTemplate
     * calls change only their content, never the grid. obj must be a
     * SalesVoucherActiveOrderTemplateValue or the cast below throws ClassCastException; role and
     * category do not affect this layout.
     */
    private static N4TemplateProvider.TemplateUpdateProvider buildIssuedTemplateView(N4TemplateRowAPI templateAPI, Object obj, Object mode, N4TemplateBoxType role, N4BasicTemplateStyleSetType category) {
        final Context c = templateAPI.getViewContext();
        SalesVoucherActiveOrderTemplateValue tv = (SalesVoucherActiveOrderTemplateValue) obj;
        N4TemplateRow baseTemplateRow;
        N4TemplateCellView baseTemplateCell;
        // Row one has three cells: the image, the auto-sized primary text, and a content-sized
        // value cell aligned to the right.
        baseTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        baseTemplateCell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(c, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        // A square aspect ratio and centred vertical alignment keep the icon the same shape and
        // centre it within the rows it spans.
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        baseTemplateCell.setContentView(imageCellView);
        // Row span 5 matches the five rows this method adds, so the image runs down the whole
        // block. Adding or removing a row below means changing this number to match, or the image
        // and the null placeholders in later rows no longer line up.
        baseTemplateCell.setRowSpan(5);
        baseTemplateRow.addCell(baseTemplateCell);
        baseTemplateCell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // PRIMARY formatting for the name line. The text cells in this method use line spacing 2
        // and baseline alignment; the value cells use baseline alignment as well, so text and
        // value in the same row share a baseline.
        final N4TemplateTextCellView primaryTextCellView = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCellView.setLineSpacing(2);
        primaryTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        baseTemplateCell.setContentView(primaryTextCellView);
        baseTemplateRow.addCell(baseTemplateCell);
        // Content-sized rather than auto-sized, and right-aligned, so the amount sits at the
        // trailing edge of the first row next to the name text.
        baseTemplateCell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueCellView = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        baseTemplateCell.setContentView(valueCellView);
        baseTemplateRow.addCell(baseTemplateCell);
        templateAPI.addRow(baseTemplateRow);
        // Row two: the content line alone on the right of the image.
        baseTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null first cell leaves the image's column empty in this row; the image from row one
        // reaches into it through its row span. Each later row starts the same way.
        baseTemplateRow.addCell(null);
        baseTemplateCell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // SECONDARY formatting distinguishes the content line from the PRIMARY name line above it.
        final N4TemplateTextCellView secondaryTextCellView = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryTextCellView.setLineSpacing(2);
        secondaryTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        baseTemplateCell.setContentView(secondaryTextCellView);
        baseTemplateRow.addCell(baseTemplateCell);
        templateAPI.addRow(baseTemplateRow);
        // Row three: the issue and expiration dates, in ADDITIONAL formatting.
        baseTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        baseTemplateRow.addCell(null);
        baseTemplateCell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView additionalTextCellView = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        additionalTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalTextCellView.setLineSpacing(2);
        additionalTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        baseTemplateCell.setContentView(additionalTextCellView);
        baseTemplateRow.addCell(baseTemplateCell);
        templateAPI.addRow(baseTemplateRow);
        // Row four holds only a horizontal divider, created with CONTENT size type and
        // CellSize.NONE. It is never touched by the updater, because it has no content to fill.
        baseTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        baseTemplateRow.addCell(null);
        baseTemplateCell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateHorizontalDividerCellView dividerCellView = new N4TemplateHorizontalDividerCellView(c, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        dividerCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        baseTemplateCell.setContentView(dividerCellView);
        baseTemplateRow.addCell(baseTemplateCell);
        templateAPI.addRow(baseTemplateRow);
        // Row five: voucher type and invoice info, in CONTEXT formatting.
        baseTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        baseTemplateRow.addCell(null);
        baseTemplateCell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView lowerLeftTextCellView = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        lowerLeftTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        lowerLeftTextCellView.setLineSpacing(2);
        lowerLeftTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        baseTemplateCell.setContentView(lowerLeftTextCellView);
        baseTemplateRow.addCell(baseTemplateCell);
        templateAPI.addRow(baseTemplateRow);
        // The returned provider holds the only references to the cell views that this class keeps,
        // so all content changes for this layout go through updateTemplate.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object template, Object mode, N4TemplateBoxType role, N4BasicTemplateStyleSetType category) {
                // template must be the same value type; a different object throws
                // ClassCastException here, at update time, not when the layout was built.
                SalesVoucherActiveOrderTemplateValue tv = (SalesVoucherActiveOrderTemplateValue) template;
                String fallbackIconLiteral = tv.getFallbackIconID();
                // The identity image is passed together with the current mode and the fallback
                // icon ID read from the same value, so both image sources come from one template
                // object.
                imageCellView.setImage(tv.getIdentityImage(), mode, fallbackIconLiteral);
                // Every chooseValue call in these providers passes null as its first argument. For
                // the primary text both remaining arguments are NONE, for TemporalValue and for
                // StatusLevel alike.
                primaryTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Each cell gets its own fresh portion builder over tv, so the de-emphasis, labels
                // and separators built for one cell never carry into the next.
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(tv);
                portionBuilder.appendValue(tv.getVoucherName(), null);
                // Only the dot separator and the voucher ID sit between appendDeemphasis and
                // endDeemphasis, so the voucher name stays outside the de-emphasised part. The
                // resulting text is name, dot, then the de-emphasised ID.
                portionBuilder.appendDeemphasis();
                portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                portionBuilder.appendValue(tv.getVoucherID(), null);
                portionBuilder.endDeemphasis();
                primaryTextCellView.setContent(portionBuilder.getSpannableText());
                // In this layout the top-right value cell shows the usable value on its own, with
                // no label in front of it.
                valueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(tv);
                portionBuilder.appendValue(tv.getUsableValue(), null);
                valueCellView.setContent(portionBuilder.getSpannableText());
                secondaryTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The content line is a single value with no separators or labels.
                portionBuilder = new N4TemplatePortionBuilder(tv);
                portionBuilder.appendValue(tv.getContent(), null);
                secondaryTextCellView.setContent(portionBuilder.getSpannableText());
                // The additional and lower-left cells pass null as the middle chooseValue
                // argument, where the other cells pass NONE; only the last argument is NONE here.
                additionalTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                additionalTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(tv);
                // Both dates are read through PathSelector by path name and handed to translation
                // keys as the parameter named text. The issue-date key and the expires key are
                // joined by a dot separator, so the line carries both dates.
                portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherActiveOrderTemplateValue.issueDate.format", N4TemplateBuilderBase.toHashMap("text", PathSelector.select(tv, "issueDate")));
                portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherActiveOrderTemplateValue.expirationDate.expires.format", N4TemplateBuilderBase.toHashMap("text", PathSelector.select(tv, "expirationDate")));
                additionalTextCellView.setContent(portionBuilder.getSpannableText());
                lowerLeftTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                lowerLeftTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(tv);
                // Voucher type and invoice info come from getters and are joined by a dot
                // separator; this line is identical in all four layouts.
                portionBuilder.appendValue(tv.getVoucherType(), null);
                portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                portionBuilder.appendValue(tv.getInvoiceInfo(), null);
                lowerLeftTextCellView.setContent(portionBuilder.getSpannableText());
            }
        };
    }

    /**
     * Builds the PartiallyRedeemed layout. The grid is the Issued one plus two more right-hand
     * value cells: rows two and three each hold a null placeholder, a text cell and a value cell,
     * so the content line and the date line gain amounts on their right. The image still spans
     * five rows. obj must be a SalesVoucherActiveOrderTemplateValue, or the cast throws
     * ClassCastException.
     */
    private static N4TemplateProvider.TemplateUpdateProvider buildPartiallyRedeemedTemplateView(N4TemplateRowAPI templateAPI, Object obj, Object mode, N4TemplateBoxType role, N4BasicTemplateStyleSetType category) {
        final Context c = templateAPI.getViewContext();
        SalesVoucherActiveOrderTemplateValue tv = (SalesVoucherActiveOrderTemplateValue) obj;
        N4TemplateRow baseTemplateRow;
        N4TemplateCellView baseTemplateCell;
        baseTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        baseTemplateCell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(c, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        baseTemplateCell.setContentView(imageCellView);
        baseTemplateCell.setRowSpan(5);
        baseTemplateRow.addCell(baseTemplateCell);
        baseTemplateCell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryTextCellView = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCellView.setLineSpacing(2);
        primaryTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        baseTemplateCell.setContentView(primaryTextCellView);
        baseTemplateRow.addCell(baseTemplateCell);
        // Top-right value cell, PRIMARY formatting; in this layout the updater fills it with a
        // label and the remaining amount instead of a bare value.
        baseTemplateCell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView primaryValueCellView = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        baseTemplateCell.setContentView(primaryValueCellView);
        baseTemplateRow.addCell(baseTemplateCell);
        templateAPI.addRow(baseTemplateRow);
        baseTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        baseTemplateRow.addCell(null);
        baseTemplateCell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryTextCellView = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryTextCellView.setLineSpacing(2);
        secondaryTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        baseTemplateCell.setContentView(secondaryTextCellView);
        baseTemplateRow.addCell(baseTemplateCell);
        // A second content-sized, right-aligned value cell in row two, with SECONDARY formatting,
        // holding the original value beside the content line.
        baseTemplateCell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView secondaryValueCellView = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        baseTemplateCell.setContentView(secondaryValueCellView);
        baseTemplateRow.addCell(baseTemplateCell);
        templateAPI.addRow(baseTemplateRow);
        baseTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        baseTemplateRow.addCell(null);
        baseTemplateCell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView additionalTextCellView = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        additionalTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalTextCellView.setLineSpacing(2);
        additionalTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        baseTemplateCell.setContentView(additionalTextCellView);
        baseTemplateRow.addCell(baseTemplateCell);
        // Row three gets a right-hand value cell too, which the Issued layout lacks.
        baseTemplateCell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // A value cell despite its name, with DERIVED formatting, right-aligned beside the issue
        // and expiry line.
        final N4TemplateValueCellView lowerRightTextCellView = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        lowerRightTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        lowerRightTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        baseTemplateCell.setContentView(lowerRightTextCellView);
        baseTemplateRow.addCell(baseTemplateCell);
        templateAPI.addRow(baseTemplateRow);
        // The divider row and the type row below match the Issued layout exactly; only rows one to
        // three differ.
        baseTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        baseTemplateRow.addCell(null);
        baseTemplateCell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateHorizontalDividerCellView dividerCellView = new N4TemplateHorizontalDividerCellView(c, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        dividerCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        baseTemplateCell.setContentView(dividerCellView);
        baseTemplateRow.addCell(baseTemplateCell);
        templateAPI.addRow(baseTemplateRow);
        baseTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        baseTemplateRow.addCell(null);
        baseTemplateCell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView lowerLeftTextCellView = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        lowerLeftTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        lowerLeftTextCellView.setLineSpacing(2);
        lowerLeftTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        baseTemplateCell.setContentView(lowerLeftTextCellView);
        baseTemplateRow.addCell(baseTemplateCell);
        templateAPI.addRow(baseTemplateRow);
        // Updater for the PartiallyRedeemed layout; it fills seven content cells where the Issued
        // updater fills five, with the divider again left untouched.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object template, Object mode, N4TemplateBoxType role, N4BasicTemplateStyleSetType category) {
                SalesVoucherActiveOrderTemplateValue tv = (SalesVoucherActiveOrderTemplateValue) template;
                String fallbackIconLiteral = tv.getFallbackIconID();
                imageCellView.setImage(tv.getIdentityImage(), mode, fallbackIconLiteral);
                // The image, name line and content line are filled exactly as in the Issued
                // updater, so a change to one of them has to be repeated in all four providers.
                primaryTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(tv);
                portionBuilder.appendValue(tv.getVoucherName(), null);
                portionBuilder.appendDeemphasis();
                portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                portionBuilder.appendValue(tv.getVoucherID(), null);
                portionBuilder.endDeemphasis();
                primaryTextCellView.setContent(portionBuilder.getSpannableText());
                primaryValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(tv);
                // Label and value share one builder: the translated remaining-value label is
                // wrapped in appendLabel and endLabel, and the usable value follows it, so the
                // cell reads label then amount. The same getter fills the unlabelled value cell in
                // the Issued layout.
                portionBuilder.appendLabel();
                portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherActiveOrderTemplateValue.remainingValue.label");
                portionBuilder.endLabel();
                portionBuilder.appendValue(tv.getUsableValue(), null);
                primaryValueCellView.setContent(portionBuilder.getSpannableText());
                secondaryTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(tv);
                portionBuilder.appendValue(tv.getContent(), null);
                secondaryTextCellView.setContent(portionBuilder.getSpannableText());
                // The secondary value cell follows the same label-then-value pattern, using the
                // original-value label key and getOriginalValue.
                secondaryValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(tv);
                portionBuilder.appendLabel();
                portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherActiveOrderTemplateValue.originalValue.label");
                portionBuilder.endLabel();
                portionBuilder.appendValue(tv.getOriginalValue(), null);
                secondaryValueCellView.setContent(portionBuilder.getSpannableText());
                additionalTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                additionalTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(tv);
                // The issue and expiration date line is the same as in the Issued layout, both
                // dates read by path name.
                portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherActiveOrderTemplateValue.issueDate.format", N4TemplateBuilderBase.toHashMap("text", PathSelector.select(tv, "issueDate")));
                portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherActiveOrderTemplateValue.expirationDate.expires.format", N4TemplateBuilderBase.toHashMap("text", PathSelector.select(tv, "expirationDate")));
                additionalTextCellView.setContent(portionBuilder.getSpannableText());
                // Unlike the additional text beside it, this value cell passes NONE as the middle
                // chooseValue argument.
                lowerRightTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                lowerRightTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(tv);
                portionBuilder.appendLabel();
                // The last-used date comes from the getter directly, not from PathSelector like
                // the two dates on the left of this row, and it sits after a translated label.
                portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherActiveOrderTemplateValue.lastUsedDate.label");
                portionBuilder.endLabel();
                portionBuilder.appendValue(tv.getLastUsedDate(), null);
                lowerRightTextCellView.setContent(portionBuilder.getSpannableText());
                lowerLeftTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                lowerLeftTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // The type and invoice line is unchanged from the Issued layout.
                portionBuilder = new N4TemplatePortionBuilder(tv);
                portionBuilder.appendValue(tv.getVoucherType(), null);
                portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                portionBuilder.appendValue(tv.getInvoiceInfo(), null);
                lowerLeftTextCellView.setContent(portionBuilder.getSpannableText());
            }
        };
    }

    /**
     * Builds the FullyRedeemed layout. Its grid matches the PartiallyRedeemed one cell for cell,
     * including the image's row span of 5 and the DERIVED value cell in row three; only the
     * updater differs, in the top-right cell. obj must be a SalesVoucherActiveOrderTemplateValue,
     * or the cast throws ClassCastException.
     */
    private static N4TemplateProvider.TemplateUpdateProvider buildFullyRedeemedTemplateView(N4TemplateRowAPI templateAPI, Object obj, Object mode, N4TemplateBoxType role, N4BasicTemplateStyleSetType category) {
        final Context c = templateAPI.getViewContext();
        SalesVoucherActiveOrderTemplateValue tv = (SalesVoucherActiveOrderTemplateValue) obj;
        N4TemplateRow baseTemplateRow;
        N4TemplateCellView baseTemplateCell;
        baseTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        baseTemplateCell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(c, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        baseTemplateCell.setContentView(imageCellView);
        baseTemplateCell.setRowSpan(5);
        baseTemplateRow.addCell(baseTemplateCell);
        baseTemplateCell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryTextCellView = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCellView.setLineSpacing(2);
        primaryTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        baseTemplateCell.setContentView(primaryTextCellView);
        baseTemplateRow.addCell(baseTemplateCell);
        // Top-right value cell; this updater puts fixed translated text here rather than an
        // amount.
        baseTemplateCell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView primaryValueCellView = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        baseTemplateCell.setContentView(primaryValueCellView);
        baseTemplateRow.addCell(baseTemplateCell);
        templateAPI.addRow(baseTemplateRow);
        baseTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        baseTemplateRow.addCell(null);
        baseTemplateCell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryTextCellView = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryTextCellView.setLineSpacing(2);
        secondaryTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        baseTemplateCell.setContentView(secondaryTextCellView);
        baseTemplateRow.addCell(baseTemplateCell);
        // Right-hand value cell of row two, kept so the original value still shows once the
        // voucher is used up.
        baseTemplateCell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView secondaryValueCellView = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        baseTemplateCell.setContentView(secondaryValueCellView);
        baseTemplateRow.addCell(baseTemplateCell);
        templateAPI.addRow(baseTemplateRow);
        baseTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        baseTemplateRow.addCell(null);
        baseTemplateCell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView additionalTextCellView = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        additionalTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalTextCellView.setLineSpacing(2);
        additionalTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        baseTemplateCell.setContentView(additionalTextCellView);
        baseTemplateRow.addCell(baseTemplateCell);
        // DERIVED value cell for the last-used date, as in the PartiallyRedeemed layout.
        baseTemplateCell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView lowerRightTextCellView = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        lowerRightTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        lowerRightTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        baseTemplateCell.setContentView(lowerRightTextCellView);
        baseTemplateRow.addCell(baseTemplateCell);
        templateAPI.addRow(baseTemplateRow);
        baseTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        baseTemplateRow.addCell(null);
        baseTemplateCell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateHorizontalDividerCellView dividerCellView = new N4TemplateHorizontalDividerCellView(c, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        dividerCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        baseTemplateCell.setContentView(dividerCellView);
        baseTemplateRow.addCell(baseTemplateCell);
        templateAPI.addRow(baseTemplateRow);
        baseTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        baseTemplateRow.addCell(null);
        baseTemplateCell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView lowerLeftTextCellView = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        lowerLeftTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        lowerLeftTextCellView.setLineSpacing(2);
        lowerLeftTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        baseTemplateCell.setContentView(lowerLeftTextCellView);
        baseTemplateRow.addCell(baseTemplateCell);
        templateAPI.addRow(baseTemplateRow);
        // Updater for the FullyRedeemed layout; apart from the top-right cell it fills each cell
        // exactly as the PartiallyRedeemed updater does.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object template, Object mode, N4TemplateBoxType role, N4BasicTemplateStyleSetType category) {
                SalesVoucherActiveOrderTemplateValue tv = (SalesVoucherActiveOrderTemplateValue) template;
                String fallbackIconLiteral = tv.getFallbackIconID();
                imageCellView.setImage(tv.getIdentityImage(), mode, fallbackIconLiteral);
                // The image, name line and content line match the other three updaters.
                primaryTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(tv);
                portionBuilder.appendValue(tv.getVoucherName(), null);
                portionBuilder.appendDeemphasis();
                portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                portionBuilder.appendValue(tv.getVoucherID(), null);
                portionBuilder.endDeemphasis();
                primaryTextCellView.setContent(portionBuilder.getSpannableText());
                primaryValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(tv);
                // No amount and no label span here: the cell shows only the translated used-up
                // text, whatever the voucher's usable value is.
                portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherActiveOrderTemplateValue.usedUp");
                primaryValueCellView.setContent(portionBuilder.getSpannableText());
                secondaryTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(tv);
                portionBuilder.appendValue(tv.getContent(), null);
                secondaryTextCellView.setContent(portionBuilder.getSpannableText());
                secondaryValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The original value is still shown with its label, so the face value stays
                // visible after the voucher has been fully redeemed.
                portionBuilder = new N4TemplatePortionBuilder(tv);
                portionBuilder.appendLabel();
                portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherActiveOrderTemplateValue.originalValue.label");
                portionBuilder.endLabel();
                portionBuilder.appendValue(tv.getOriginalValue(), null);
                secondaryValueCellView.setContent(portionBuilder.getSpannableText());
                additionalTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                additionalTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(tv);
                // Issue date and expiration date, read by path name and joined by a dot, as in the
                // two layouts above.
                portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherActiveOrderTemplateValue.issueDate.format", N4TemplateBuilderBase.toHashMap("text", PathSelector.select(tv, "issueDate")));
                portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherActiveOrderTemplateValue.expirationDate.expires.format", N4TemplateBuilderBase.toHashMap("text", PathSelector.select(tv, "expirationDate")));
                additionalTextCellView.setContent(portionBuilder.getSpannableText());
                lowerRightTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                lowerRightTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The last-used date is labelled and read by getter, as in the PartiallyRedeemed
                // updater.
                portionBuilder = new N4TemplatePortionBuilder(tv);
                portionBuilder.appendLabel();
                portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherActiveOrderTemplateValue.lastUsedDate.label");
                portionBuilder.endLabel();
                portionBuilder.appendValue(tv.getLastUsedDate(), null);
                lowerRightTextCellView.setContent(portionBuilder.getSpannableText());
                lowerLeftTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                lowerLeftTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // The type and invoice line is unchanged.
                portionBuilder = new N4TemplatePortionBuilder(tv);
                portionBuilder.appendValue(tv.getVoucherType(), null);
                portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                portionBuilder.appendValue(tv.getInvoiceInfo(), null);
                lowerLeftTextCellView.setContent(portionBuilder.getSpannableText());
            }
        };
    }

    /**
     * Builds the Expired layout on the same grid as the two redeemed layouts: image spanning five
     * rows, and value cells on the right of rows one to three. The difference lies in how the
     * updater fills the cells: fixed expired text at top right, a usable and original summary
     * below it, only the issue date on the date line, and the expiration date on the right. obj
     * must be a SalesVoucherActiveOrderTemplateValue, or the cast throws ClassCastException.
     */
    private static N4TemplateProvider.TemplateUpdateProvider buildExpiredTemplateView(N4TemplateRowAPI templateAPI, Object obj, Object mode, N4TemplateBoxType role, N4BasicTemplateStyleSetType category) {
        final Context c = templateAPI.getViewContext();
        SalesVoucherActiveOrderTemplateValue tv = (SalesVoucherActiveOrderTemplateValue) obj;
        N4TemplateRow baseTemplateRow;
        N4TemplateCellView baseTemplateCell;
        baseTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        baseTemplateCell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(c, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        baseTemplateCell.setContentView(imageCellView);
        baseTemplateCell.setRowSpan(5);
        baseTemplateRow.addCell(baseTemplateCell);
        baseTemplateCell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryTextCellView = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCellView.setLineSpacing(2);
        primaryTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        baseTemplateCell.setContentView(primaryTextCellView);
        baseTemplateRow.addCell(baseTemplateCell);
        // Top-right value cell; here it receives the translated expired text rather than an
        // amount.
        baseTemplateCell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView primaryValueCellView = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        baseTemplateCell.setContentView(primaryValueCellView);
        baseTemplateRow.addCell(baseTemplateCell);
        templateAPI.addRow(baseTemplateRow);
        baseTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        baseTemplateRow.addCell(null);
        baseTemplateCell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryTextCellView = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryTextCellView.setLineSpacing(2);
        secondaryTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        baseTemplateCell.setContentView(secondaryTextCellView);
        baseTemplateRow.addCell(baseTemplateCell);
        // Right-hand value cell of row two; this layout puts a combined summary of two amounts
        // here instead of a single value.
        baseTemplateCell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView secondaryValueCellView = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        baseTemplateCell.setContentView(secondaryValueCellView);
        baseTemplateRow.addCell(baseTemplateCell);
        templateAPI.addRow(baseTemplateRow);
        baseTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        baseTemplateRow.addCell(null);
        baseTemplateCell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView additionalTextCellView = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        additionalTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalTextCellView.setLineSpacing(2);
        additionalTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        baseTemplateCell.setContentView(additionalTextCellView);
        baseTemplateRow.addCell(baseTemplateCell);
        // DERIVED value cell; in this layout it carries the expiration date instead of the
        // last-used date.
        baseTemplateCell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView lowerRightTextCellView = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        lowerRightTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        lowerRightTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        baseTemplateCell.setContentView(lowerRightTextCellView);
        baseTemplateRow.addCell(baseTemplateCell);
        templateAPI.addRow(baseTemplateRow);
        // Divider and type rows match the other layouts.
        baseTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        baseTemplateRow.addCell(null);
        baseTemplateCell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateHorizontalDividerCellView dividerCellView = new N4TemplateHorizontalDividerCellView(c, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        dividerCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        baseTemplateCell.setContentView(dividerCellView);
        baseTemplateRow.addCell(baseTemplateCell);
        templateAPI.addRow(baseTemplateRow);
        baseTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        baseTemplateRow.addCell(null);
        baseTemplateCell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView lowerLeftTextCellView = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        lowerLeftTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        lowerLeftTextCellView.setLineSpacing(2);
        lowerLeftTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        baseTemplateCell.setContentView(lowerLeftTextCellView);
        baseTemplateRow.addCell(baseTemplateCell);
        templateAPI.addRow(baseTemplateRow);
        // Updater for the Expired layout. It fills the same seven content cells as the redeemed
        // updaters, but the date line and the right-hand cells of rows two and three carry
        // different data.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object template, Object mode, N4TemplateBoxType role, N4BasicTemplateStyleSetType category) {
                SalesVoucherActiveOrderTemplateValue tv = (SalesVoucherActiveOrderTemplateValue) template;
                String fallbackIconLiteral = tv.getFallbackIconID();
                imageCellView.setImage(tv.getIdentityImage(), mode, fallbackIconLiteral);
                // The image, name line and content line are filled exactly as in the other three
                // updaters.
                primaryTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(tv);
                portionBuilder.appendValue(tv.getVoucherName(), null);
                portionBuilder.appendDeemphasis();
                portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                portionBuilder.appendValue(tv.getVoucherID(), null);
                portionBuilder.endDeemphasis();
                primaryTextCellView.setContent(portionBuilder.getSpannableText());
                primaryValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(tv);
                // Only the translated expired text goes here, with no label and no amount.
                portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherActiveOrderTemplateValue.expired");
                primaryValueCellView.setContent(portionBuilder.getSpannableText());
                secondaryTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(tv);
                portionBuilder.appendValue(tv.getContent(), null);
                secondaryTextCellView.setContent(portionBuilder.getSpannableText());
                secondaryValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(tv);
                portionBuilder.appendLabel();
                // The label is wrapped in appendLabel and endLabel as elsewhere, but what follows
                // it is a formatted translation instead of a plain value.
                portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherActiveOrderTemplateValue.expiredValue.label");
                portionBuilder.endLabel();
                // The format key receives two named parameters, usable and original, both read by
                // path name, so one translated string carries both amounts; the key's wording
                // decides their order and the text around them.
                portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherActiveOrderTemplateValue.expiredValue.format", N4TemplateBuilderBase.toHashMap("usable", PathSelector.select(tv, "usableValue"), "original", PathSelector.select(tv, "originalValue")));
                secondaryValueCellView.setContent(portionBuilder.getSpannableText());
                additionalTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                additionalTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(tv);
                // Only the issue date is shown on this line, with no dot separator, because the
                // expiration date moves to the right-hand cell of this row.
                portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherActiveOrderTemplateValue.issueDate.format", N4TemplateBuilderBase.toHashMap("text", PathSelector.select(tv, "issueDate")));
                additionalTextCellView.setContent(portionBuilder.getSpannableText());
                lowerRightTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                lowerRightTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Label plus expiration date; the date comes from the getter here, while the other
                // layouts read it by path name inside the date-line format.
                portionBuilder = new N4TemplatePortionBuilder(tv);
                portionBuilder.appendLabel();
                portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherActiveOrderTemplateValue.expirationDate.expired.label");
                portionBuilder.endLabel();
                portionBuilder.appendValue(tv.getExpirationDate(), null);
                lowerRightTextCellView.setContent(portionBuilder.getSpannableText());
                lowerLeftTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                lowerLeftTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // The type and invoice line is the same in all four layouts, so it is filled last
                // here just as in the others.
                portionBuilder = new N4TemplatePortionBuilder(tv);
                portionBuilder.appendValue(tv.getVoucherType(), null);
                portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                portionBuilder.appendValue(tv.getInvoiceInfo(), null);
                lowerLeftTextCellView.setContent(portionBuilder.getSpannableText());
            }
        };
    }
}
