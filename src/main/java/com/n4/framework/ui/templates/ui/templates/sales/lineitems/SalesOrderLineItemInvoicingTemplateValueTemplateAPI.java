/*
 * Builds the cell layout for an invoicing line item once, then returns a callback that fills those
 * cells for each value. getTemplateIDFor answers with build only for a null or matching type name.
 * build adds three rows through the row API: the name with a right-aligned total, the quantity,
 * and the notes. It keeps the inner cells in final locals that the returned lambda captures, so
 * later updates only set content and add no rows. Every cell's content goes through portion.
 */
package com.n4.framework.ui.templates.ui.templates.sales.lineitems;

import android.content.Context;

import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.sales.lineitems.SalesOrderLineItemInvoicingTemplateValue;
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
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.template.content.N4TemplateSpannable;

/**
 * An invoicing order's line item ("SalesOrderLineItemInvoicing", as LineItemCDOTemplateConvertAPI fills it): the
 * item's name beside its total, the quantity and price per unit, the notes.
 */
public class SalesOrderLineItemInvoicingTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Only this exact name matches; other non-null names get null, including one with a "Header"
     * suffix.
     */
    private static final String TYPE = "n4.ui.templates.sales.lineitems.SalesOrderLineItemInvoicingTemplateValue.SalesOrderLineItemInvoicing";

    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object value, int position, String layout, int templateCount, String typeName) {
        // A null type name also matches. The value, position, layout and count are not consulted
        // here.
        return typeName == null || typeName.equals(TYPE) ? SalesOrderLineItemInvoicingTemplateValueTemplateAPI::build : null;
    }

    /**
     * The layout does not depend on the template value, box or style set, so every line gets the
     * same three rows.
     */
    private static N4TemplateProvider.TemplateUpdateProvider build(N4TemplateRowAPI api, Object templateValue, Object templateReusable, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        final Context ctx = api.getViewContext();
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateTextCellView name = text(ctx, row, N4TemplateFormattingClass.PRIMARY);
        // The total sits in a content-sized cell and the name in an auto-sized one, so the total
        // keeps the width of its text beside the name.
        N4TemplateCellView totalView = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView total = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        total.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        total.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        totalView.setContentView(total);
        row.addCell(totalView);
        api.addRow(row);
        // Reassigning row does not affect the row already handed to api.addRow; each line of the
        // item gets its own row object.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateTextCellView quantity = text(ctx, row, N4TemplateFormattingClass.SECONDARY);
        api.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateTextCellView notes = text(ctx, row, N4TemplateFormattingClass.ADDITIONAL);
        api.addRow(row);
        // The cast is unchecked, so the value must be a SalesOrderLineItemInvoicingTemplateValue,
        // or a ClassCastException is thrown on update.
        return (value, original, box2, styleSet2) -> {
            SalesOrderLineItemInvoicingTemplateValue line = (SalesOrderLineItemInvoicingTemplateValue) value;
            name.setContent(portion(line, line.getSalesItemName()));
            total.setContent(portion(line, line.getTotalAmount()));
            quantity.setContent(portion(line, line.getQuantityAndPricePerUnit()));
            notes.setContent(portion(line, line.getNotes()));
        };
    }

    /**
     * Makes the spannable for one value, using a builder created for the whole line. The name,
     * total, quantity and notes all share this helper.
     */
    private static N4TemplateSpannable portion(SalesOrderLineItemInvoicingTemplateValue line, Object value) {
        N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(line);
        builder.appendValue(value, null);
        return builder.getSpannableText();
    }

    /**
     * Wraps a left- and baseline-aligned text cell with line spacing 2 in an auto-size cell and
     * adds it to the row. Only the inner cell is returned, because the updater needs nothing but
     * its content.
     */
    private static N4TemplateTextCellView text(Context ctx, N4TemplateRow row, N4TemplateFormattingClass formatting) {
        N4TemplateCellView cellView = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, formatting);
        cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell.setLineSpacing(2);
        cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell);
        row.addCell(cellView);
        return cell;
    }
}
