/*
 * Builds the sales-order placard used for list rows, selection outputs and headers.
 * getTemplateIDFor hands out fillTemplateView. That method builds three rows once and returns a
 * lambda that rewrites their content for each SalesOrderTemplateValue. The variant ID drives two
 * choices: whether the title leads with tags or with the customer, and whether the amount is
 * marked orange.
 */
package com.n4.framework.ui.templates.ui.templates.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.sales.SalesOrderTemplateValue;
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

/**
 * The sales order template of the register's order switcher ("SalesOrderSwitcher", a list placard, also an option of a
 * table's order chooser, a selection's list item), of the order history's rows ("SalesOrder") and of an order's header
 * ("SalesOrderHeader_Draft" and the other variants), as OrderTemplateConvertAPI fills it: the tags (searched by tag) or
 * the customer, else the order number, beside the order amount (orange while unpaid); the line items beside when the
 * order was last saved; the staff member.
 */
public class SalesOrderTemplateValueTemplateAPI extends N4TemplateAPIBase {

    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object dataObject, int templateContext, String templateType, int templateClass, String contextObject) {
        // String.matches must match the whole string, so only the exact SalesOrder and
        // SalesOrderSwitcher names qualify, with the dots escaped. Selection outputs use the same
        // rule as list placards.
        boolean switcher = ("PLACARD_LIST".equals(templateType) || "OUTPUT_SELECTION".equals(templateType))
            && (contextObject == null || contextObject.matches("n4\\.ui\\.templates\\.sales\\.SalesOrderTemplateValue\\.SalesOrder(Switcher)?"));
        // The header needs no context object or exactly the SalesOrderHeader name.
        boolean header = "PLACARD_HEADER".equals(templateType)
            && (contextObject == null || contextObject.equals("n4.ui.templates.sales.SalesOrderTemplateValue.SalesOrderHeader"));
        return switcher || header ? SalesOrderTemplateValueTemplateAPI::fillTemplateView : null;
    }

    /**
     * Left cells are AUTO_SIZE and fill the free width. Right cells are CONTENT_SIZE and
     * right-aligned, so in the second row "last saved" hugs the right edge beside the line items.
     */
    private static N4TemplateTextCellView text(Context ctx, N4TemplateRow row, N4TemplateFormattingClass formatting, boolean left) {
        N4TemplateCellView cellView = new N4TemplateCellView(ctx, left ? N4TemplateCellView.TemplateType.AUTO_SIZE : N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateTextCellView cell = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, formatting);
        cell.setHorizontalAlignment(left ? N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT : N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell.setLineSpacing(2);
        cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell);
        row.addCell(cellView);
        return cell;
    }

    /**
     * Row one is title plus amount, with the amount's value cell built inline rather than through
     * a helper. Row two is line items plus last-saved info, and row three is the staff member
     * alone.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView(N4TemplateRowAPI api, Object data, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context ctx = api.getViewContext();
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateTextCellView title = text(ctx, row, N4TemplateFormattingClass.PRIMARY, true);
        N4TemplateCellView amountView = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView amount = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        amount.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        amount.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        amountView.setContentView(amount);
        row.addCell(amountView);
        api.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateTextCellView lineItems = text(ctx, row, N4TemplateFormattingClass.ADDITIONAL, true);
        final N4TemplateTextCellView lastSaved = text(ctx, row, N4TemplateFormattingClass.SECONDARY, false);
        api.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateTextCellView staff = text(ctx, row, N4TemplateFormattingClass.CONTEXT, true);
        api.addRow(row);
        return (value, source, box, style) -> {
            SalesOrderTemplateValue order = (SalesOrderTemplateValue) value;
            // A null variant is checked first, so it simply means "not by tag" instead of
            // throwing.
            boolean byTag = order.getVariantID() != null && order.getVariantID().startsWith("OrderByTag");
            // By tag, the title fields are tags then customer name; otherwise they are customer
            // name then company name. For example, variant "OrderByTagUnpaid" with tags "Table 4"
            // and customer "Ana" gives "Table 4 · Ana".
            String first = byTag ? "tags" : "customerName", second = byTag ? "customerName" : "customerCompanyName";
            N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(order);
            if (N4TemplateBuilderBase.whenSetOrNot(order, first, null)) b.appendValue(byTag ? order.getTags() : order.getCustomerName(), null);
            if (N4TemplateBuilderBase.whenSetOrNot(order, first, null) && N4TemplateBuilderBase.whenSetOrNot(order, second, null)) {
                b.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
            }
            if (N4TemplateBuilderBase.whenSetOrNot(order, second, null)) b.appendValue(byTag ? order.getCustomerName() : order.getCustomerCompanyName(), null);
            // When neither chosen field is set, the order number is shown instead. It is appended
            // as a plain value, not through a translation key.
            if (N4TemplateBuilderBase.whenSetOrNot(order, null, first) && N4TemplateBuilderBase.whenSetOrNot(order, null, second)) b.appendValue(order.getOrderNumber(), null);
            title.setContent(b.getSpannableText());
            // Only a variant ending in "Unpaid" turns the amount orange; a null variant stays
            // NONE.
            amount.setStatusLevel(order.getVariantID() != null && order.getVariantID().endsWith("Unpaid") ? StatusLevel.ORANGE : StatusLevel.NONE);
            amount.setContent(portion(order, order.getOrderAmount()));
            lineItems.setContent(portion(order, order.getLineItems()));
            lastSaved.setContent(portion(order, order.getLastSavedInfo()));
            staff.setContent(portion(order, order.getStaffMemberName()));
        };
    }

    /**
     * Content made of one value, formatted by a builder bound to the order. The update lambda uses
     * it for every cell except the title.
     */
    private static com.n4.framework.view.template.content.N4TemplateSpannable portion(SalesOrderTemplateValue order, Object value) {
        N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(order);
        b.appendValue(value, null);
        return b.getSpannableText();
    }
}
