/*
 * Builds the sales-invoice placard for a list row or a header and fills it again for each invoice
 * shown. getTemplateIDFor decides whether this class serves a request and hands back
 * fillTemplateView. fillTemplateView lays out four rows of cells once, then returns an update
 * lambda. The lambda keeps those cells and rewrites only their content from each
 * SalesInvoiceTemplateValue it is given. The cells are created by the text and value helpers, and
 * single-value content comes from portion. The invoice's variant decides whether the amount is
 * marked orange and whether the unpaid amount appears.
 */
package com.n4.framework.ui.templates.ui.templates.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.sales.SalesInvoiceTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.template.content.N4TemplateSpannable;

/**
 * The sales invoice templates: the sales history's list row ("SalesInvoice", in a list placard) and the
 * opened invoice's header ("SalesInvoiceHeader", in a header placard), as SalesCreditMemoTemplateValueTemplateAPI has
 * them for credit memos. Every variant (Generic, Unpaid, PartlyUnpaid) has the same layout: the customer (or the
 * invoice number) and the invoice amount, the line items and the date, a divider, then the order number and staff
 * member beside what is paid or due.
 */
public class SalesInvoiceTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Prefix of the translation keys; the keys "invoiceNumber", "orderNumber" and "unpaidInfo" are
     * appended to it, each filled with a named parameter.
     */
    private static final String PREFIX = "n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesInvoiceTemplateValue.";

    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object dataObject, int templateContext, String templateType, int templateClass, String contextObject) {
        // A list placard qualifies when no context object is given or when it names the
        // SalesInvoice template exactly. The data object, template context and template class are
        // not consulted.
        boolean list = "PLACARD_LIST".equals(templateType)
            && (contextObject == null || contextObject.equals("n4.ui.templates.sales.SalesInvoiceTemplateValue.SalesInvoice"));
        // The header placard follows the same rule with the SalesInvoiceHeader name.
        boolean header = "PLACARD_HEADER".equals(templateType)
            && (contextObject == null || contextObject.equals("n4.ui.templates.sales.SalesInvoiceTemplateValue.SalesInvoiceHeader"));
        // Any other template type or context name gets null, meaning this class offers no fill
        // method for it.
        return list || header ? SalesInvoiceTemplateValueTemplateAPI::fillTemplateView : null;
    }

    /**
     * Wraps a medium text cell in an AUTO_SIZE cell view and adds it to the row. It returns the
     * inner cell, not the wrapper, because the update lambda sets content on the inner cell. The
     * left flag picks left or right alignment; both sides share the text-baseline alignment so
     * cells in one row line up.
     */
    private static N4TemplateTextCellView text(Context ctx, N4TemplateRow row, N4TemplateFormattingClass formatting, boolean left) {
        N4TemplateCellView cellView = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, formatting);
        cell.setHorizontalAlignment(left ? N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT : N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell.setLineSpacing(2);
        cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell);
        row.addCell(cellView);
        return cell;
    }

    /**
     * Same as text, but the wrapper is CONTENT_SIZE and the value is always right-aligned. Beside
     * an AUTO_SIZE text cell, the value takes only its own width and the text takes the rest.
     */
    private static N4TemplateValueCellView value(Context ctx, N4TemplateRow row, N4TemplateValueCellView.FormattingClass formatting) {
        N4TemplateCellView cellView = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView cell = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, formatting);
        cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell);
        row.addCell(cellView);
        return cell;
    }

    /**
     * Content made of one value, formatted by a portion builder bound to the invoice.
     */
    private static N4TemplateSpannable portion(SalesInvoiceTemplateValue invoice, Object value) {
        N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(invoice);
        b.appendValue(value, null);
        return b.getSpannableText();
    }

    /**
     * The layout is built once per call, and the returned lambda does the per-item work. Cells are
     * declared final so the lambda can capture them. The data, context, box type and style set
     * parameters are not read while building.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView(N4TemplateRowAPI api, Object data, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context ctx = api.getViewContext();
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateTextCellView primaryLabel = text(ctx, row, N4TemplateFormattingClass.PRIMARY, true);
        final N4TemplateValueCellView primaryValue = value(ctx, row, N4TemplateValueCellView.FormattingClass.PRIMARY);
        api.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateTextCellView additionalLabel = text(ctx, row, N4TemplateFormattingClass.ADDITIONAL, true);
        final N4TemplateValueCellView additionalValue = value(ctx, row, N4TemplateValueCellView.FormattingClass.SECONDARY);
        api.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView dividerView = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The third row holds only a horizontal divider, centred vertically, separating the
        // amounts above from the context line below.
        N4TemplateHorizontalDividerCellView divider = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        dividerView.setContentView(divider);
        row.addCell(dividerView);
        api.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateTextCellView contextLeft = text(ctx, row, N4TemplateFormattingClass.CONTEXT, true);
        final N4TemplateTextCellView contextRight = text(ctx, row, N4TemplateFormattingClass.CONTEXT, false);
        api.addRow(row);
        // The value is cast unchecked; anything that is not a SalesInvoiceTemplateValue throws
        // ClassCastException here.
        return (value, source, box, style) -> {
            SalesInvoiceTemplateValue invoice = (SalesInvoiceTemplateValue) value;
            // Any variant other than "Generic", including a null one, counts as due. Unpaid and
            // PartlyUnpaid therefore both get the orange amount and the unpaid text.
            boolean due = !"Generic".equals(invoice.getVariantID());
            N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(invoice);
            // Title: customer name, then company name, with a dot only when both are set. For
            // example, name "Ana" and company "Nordlicht" give "Ana · Nordlicht", and only a
            // company gives just the company.
            if (N4TemplateBuilderBase.whenSetOrNot(invoice, "customerName", null)) b.appendValue(invoice.getCustomerName(), null);
            if (N4TemplateBuilderBase.whenSetOrNot(invoice, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(invoice, "customerCompanyName", null)) {
                b.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
            }
            if (N4TemplateBuilderBase.whenSetOrNot(invoice, "customerCompanyName", null)) b.appendValue(invoice.getCustomerCompanyName(), null);
            // When the field is passed as the third argument, the check covers the opposite case.
            // The translated invoice number, taken by the path "invoiceNumber", appears only as
            // the fallback when neither customer field is set.
            if (N4TemplateBuilderBase.whenSetOrNot(invoice, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(invoice, null, "customerCompanyName")) {
                b.appendTranslateWithParams(PREFIX + "invoiceNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(invoice, "invoiceNumber")));
            }
            primaryLabel.setContent(b.getSpannableText());
            primaryValue.setStatusLevel(due ? StatusLevel.ORANGE : StatusLevel.NONE);
            // Amount, line items and date each take a whole cell, so each gets its own
            // single-value portion.
            primaryValue.setContent(portion(invoice, invoice.getInvoiceAmount()));
            additionalLabel.setContent(portion(invoice, invoice.getLineItems()));
            additionalValue.setContent(portion(invoice, invoice.getInvoiceDate()));
            // A new builder is needed here; the title builder's text has already been handed to
            // primaryLabel.
            b = new N4TemplatePortionBuilder(invoice);
            if (N4TemplateBuilderBase.whenSetOrNot(invoice, "orderNumber", null)) {
                b.appendTranslateWithParams(PREFIX + "orderNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(invoice, "orderNumber")));
            }
            if (N4TemplateBuilderBase.whenSetOrNot(invoice, "orderNumber", null) && N4TemplateBuilderBase.whenSetOrNot(invoice, "staffMemberName", null)) {
                b.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
            }
            if (N4TemplateBuilderBase.whenSetOrNot(invoice, "staffMemberName", null)) {
                // The staff name is preceded by a user-account icon. The icon is added only
                // together with the name, so it never stands alone.
                b.appendIcon("UserAccount", false);
                b.appendValue(invoice.getStaffMemberName(), null);
            }
            contextLeft.setContent(b.getSpannableText());
            b = new N4TemplatePortionBuilder(invoice);
            // The unpaid text reads the amount by the path "unpaidAmount", so Generic invoices
            // show only the payment info. The dot goes in only when both the unpaid text and the
            // payment info are present.
            if (due) b.appendTranslateWithParams(PREFIX + "unpaidInfo", N4TemplateBuilderBase.toHashMap("amount", PathSelector.select(invoice, "unpaidAmount")));
            if (due && N4TemplateBuilderBase.whenSetOrNot(invoice, "paymentInfo", null)) b.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
            if (N4TemplateBuilderBase.whenSetOrNot(invoice, "paymentInfo", null)) b.appendValue(invoice.getPaymentInfo(), null);
            contextRight.setContent(b.getSpannableText());
        };
    }
}
