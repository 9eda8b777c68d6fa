/*
 * Builds the placard for one line item of an invoice or credit memo, and for its header. build
 * first creates all eight content cells, then places them into five rows through row(). It returns
 * a lambda that rewrites each cell's content from a SalesIncomeTransactionLineItemTemplateValue.
 * content() turns either a direct value or a path into the line into cell text. The discount row
 * reads the first discount entry by path, and the last row joins the void info and its reason.
 */
package com.n4.framework.ui.templates.ui.templates.sales.lineitems;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.sales.lineitems.SalesIncomeTransactionLineItemTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.template.content.N4TemplateSpannable;

/**
 * An invoice's (or credit memo's) line item in the invoice view, and its header, one layout for every variant
 * (InvoiceGeneric, InvoiceVoid, CreditMemoGeneric): the item's name and total (red when voided), the quantity and price
 * per unit with the amount before options and discounts, the first discount, the special instructions, and what was
 * voided with its reason.
 */
public class SalesIncomeTransactionLineItemTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Fully qualified template name; the header variant is this name with "Header" appended.
     */
    private static final String TYPE = "n4.ui.templates.sales.lineitems.SalesIncomeTransactionLineItemTemplateValue.SalesIncomeTransactionLineItem";

    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object value, int position, String layout, int templateCount, String typeName) {
        // Only the type name is checked. Position, layout and count are ignored, so any layout
        // type qualifies whenever the name is absent or matches one of the two names.
        if (typeName == null || typeName.equals(TYPE) || typeName.equals(TYPE + "Header")) {
            return SalesIncomeTransactionLineItemTemplateValueTemplateAPI::build;
        }
        return null;
    }

    /**
     * Cells are created before any row exists. The helpers do not attach them, and row() does that
     * afterwards. The order of the row calls fixes the top-to-bottom order.
     */
    private static N4TemplateProvider.TemplateUpdateProvider build(N4TemplateRowAPI api, Object templateValue, Object templateReusable, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        final Context ctx = api.getViewContext();
        final N4TemplateTextCellView name = text(ctx, N4TemplateFormattingClass.PRIMARY);
        final N4TemplateValueCellView total = value(ctx, N4TemplateValueCellView.FormattingClass.PRIMARY);
        final N4TemplateTextCellView quantity = text(ctx, N4TemplateFormattingClass.SECONDARY);
        final N4TemplateValueCellView baseAmount = value(ctx, N4TemplateValueCellView.FormattingClass.SECONDARY);
        final N4TemplateTextCellView discount = text(ctx, N4TemplateFormattingClass.ADDITIONAL);
        final N4TemplateValueCellView discountAmount = value(ctx, N4TemplateValueCellView.FormattingClass.DERIVED);
        final N4TemplateTextCellView instructions = text(ctx, N4TemplateFormattingClass.ADDITIONAL);
        final N4TemplateTextCellView voided = text(ctx, N4TemplateFormattingClass.CONTEXT);
        row(api, name, total);
        row(api, quantity, baseAmount);
        row(api, discount, discountAmount);
        // Instructions and void info have no value cell, so their text spans the whole row.
        row(api, instructions, null);
        row(api, voided, null);
        return (value, original, box2, styleSet2) -> {
            final SalesIncomeTransactionLineItemTemplateValue line = (SalesIncomeTransactionLineItemTemplateValue) value;
            // A discount is shown only when the list exists and has at least one entry, which
            // keeps the index 0 in the paths below in range.
            boolean discounted = line.getDiscountInfos() != null && line.getDiscountInfos().size() > 0;
            name.setContent(content(line, line.getSalesItemName(), null));
            // Only the InvoiceVoid variant marks the total red; a null variant stays NONE.
            total.setStatusLevel("InvoiceVoid".equals(line.getVariantID()) ? StatusLevel.RED : StatusLevel.NONE);
            total.setContent(content(line, line.getTotalAmount(), null));
            quantity.setContent(content(line, line.getQuantityAndPricePerUnit(), null));
            baseAmount.setContent(content(line, line.getTotalAmountWithoutOptionsDepositsAndDiscounts(), null));
            // The discount's label and amount come from the left and right parts of the first
            // entry by path. Without discounts, both value and path are null, so content appends a
            // null value.
            discount.setContent(content(line, null, discounted ? "discountInfos[0].left" : null));
            discountAmount.setContent(content(line, null, discounted ? "discountInfos[0].right" : null));
            instructions.setContent(content(line, line.getSpecialInstructions(), null));
            N4TemplatePortionBuilder voidInfo = new N4TemplatePortionBuilder(line);
            voidInfo.appendValue(line.getVoidInfo(), null);
            // appendValue is called for both parts even when one is null. The dot goes in only
            // when both are non-null, so "Voided · Wrong item" needs both values.
            if (line.getVoidInfo() != null && line.getVoidReason() != null) voidInfo.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
            voidInfo.appendValue(line.getVoidReason(), null);
            voided.setContent(voidInfo.getSpannableText());
        };
    }

    /** A cell's content: the value, or the value at the path of the line (when given). */
    private static N4TemplateSpannable content(SalesIncomeTransactionLineItemTemplateValue line, Object value, String path) {
        // A non-null path wins, and the value argument is then ignored; otherwise the value is
        // appended as given.
        N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(line);
        if (path != null) {
            builder.appendSelector(path, null);
        } else {
            builder.appendValue(value, null);
        }
        return builder.getSpannableText();
    }

    /**
     * Returns an unattached left-aligned text cell; row() later wraps it in an AUTO_SIZE cell
     * view.
     */
    private static N4TemplateTextCellView text(Context ctx, N4TemplateFormattingClass formatting) {
        N4TemplateTextCellView cell = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, formatting);
        cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell.setLineSpacing(2);
        cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        return cell;
    }

    /**
     * Returns an unattached right-aligned value cell. Unlike text cells, it sets no line spacing.
     */
    private static N4TemplateValueCellView value(Context ctx, N4TemplateValueCellView.FormattingClass formatting) {
        N4TemplateValueCellView cell = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, formatting);
        cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        return cell;
    }

    /** A row: the text filling the width, and beside it (when given) the value at its content's size. */
    private static void row(N4TemplateRowAPI api, N4TemplateBaseContentCellView text, N4TemplateBaseContentCellView value) {
        // A new cell view is made for each row, while the content cells passed in come from build
        // and are reused across updates.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView left = new N4TemplateCellView(api.getViewContext(), N4TemplateCellView.TemplateType.AUTO_SIZE);
        left.setContentView(text);
        row.addCell(left);
        if (value != null) {
            N4TemplateCellView right = new N4TemplateCellView(api.getViewContext(), N4TemplateCellView.TemplateType.CONTENT_SIZE);
            right.setContentView(value);
            row.addCell(right);
        }
        api.addRow(row);
    }
}
