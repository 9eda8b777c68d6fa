/*
 * Lays out one fixed set of rows shared by sales register and gastro register line items and their
 * Header variants, then fills the rows for each value. getTemplateIDFor returns build for any of
 * the accepted type names or for a null name. build creates every cell up front and adds six rows
 * through row, which puts text on the left and an optional value on the right. It returns an
 * updater that captures those cells. The updater reads shared fields through
 * ComplexSalesOrderLineItemTemplateValueBase. It reads the void, reconciled and due totals, the
 * notes and the error message from whichever concrete type the value is.
 */
package com.n4.framework.ui.templates.ui.templates.sales.lineitems;

import android.content.Context;

import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.sales.lineitems.ComplexSalesOrderLineItemTemplateValueBase;
import com.n4.framework.ui.templates.sales.lineitems.SalesOrderLineItemGastroRegisterTemplateValue;
import com.n4.framework.ui.templates.sales.lineitems.SalesOrderLineItemSalesRegisterTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.template.content.N4TemplateSpannable;

/**
 * The sales register's line item (and the line item editor's header), one layout for every context and variant, and
 * the gastro register's line item (SalesOrderLineItemGastroRegisterTemplateValueTemplateAPI) in the same layout:
 * the item's name and its total (void, paid or due), the quantity and price per unit with the amount before discounts,
 * the options, the first discount, the notes and a pricing error.
 */
public class SalesOrderLineItemSalesRegisterTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Both type names are also accepted with "Header" appended, so a header request gets this same
     * layout.
     */
    private static final String TYPE = "n4.ui.templates.sales.lineitems.SalesOrderLineItemSalesRegisterTemplateValue.SalesOrderLineItemSalesRegister";
    private static final String GASTRO_TYPE = "n4.ui.templates.sales.lineitems.SalesOrderLineItemGastroRegisterTemplateValue.SalesOrderLineItemGastroRegister";

    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object value, int position, String layout, int templateCount, String typeName) {
        // Five forms match: null, TYPE, TYPE + "Header", GASTRO_TYPE and GASTRO_TYPE + "Header".
        // Any other name gets null.
        if (typeName == null || typeName.equals(TYPE) || typeName.equals(TYPE + "Header") || typeName.equals(GASTRO_TYPE) || typeName.equals(GASTRO_TYPE + "Header")) {
            return SalesOrderLineItemSalesRegisterTemplateValueTemplateAPI::build;
        }
        return null;
    }

    /**
     * Creates all cells first and then groups them into rows. The total is a formatted text cell
     * because the updater builds its content with an explicit value class and status level.
     */
    private static N4TemplateProvider.TemplateUpdateProvider build(N4TemplateRowAPI api, Object templateValue, Object templateReusable, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        final Context ctx = api.getViewContext();
        final N4TemplateTextCellView name = text(ctx, N4TemplateFormattingClass.PRIMARY);
        final N4TemplateFormattedTextCellView total = new N4TemplateFormattedTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M);
        final N4TemplateTextCellView quantity = text(ctx, N4TemplateFormattingClass.SECONDARY);
        final N4TemplateValueCellView baseAmount = value(ctx, N4TemplateValueCellView.FormattingClass.SECONDARY);
        final N4TemplateTextCellView options = text(ctx, N4TemplateFormattingClass.SECONDARY);
        final N4TemplateTextCellView discount = text(ctx, N4TemplateFormattingClass.ADDITIONAL);
        final N4TemplateValueCellView discountAmount = value(ctx, N4TemplateValueCellView.FormattingClass.DERIVED);
        final N4TemplateTextCellView notes = text(ctx, N4TemplateFormattingClass.ADDITIONAL);
        final N4TemplateTextCellView error = text(ctx, N4TemplateFormattingClass.ADDITIONAL);
        total.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        total.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // Six rows are added once, whatever the line's data: name/total, quantity/base amount,
        // options, first discount/its amount, notes, and error. Only the first, second and fourth
        // rows have a right-hand value cell.
        row(api, name, total);
        row(api, quantity, baseAmount);
        row(api, options, null);
        row(api, discount, discountAmount);
        row(api, notes, null);
        row(api, error, null);
        return (value, original, box2, styleSet2) -> {
            // Every value must extend ComplexSalesOrderLineItemTemplateValueBase. A value that is
            // not a gastro value is cast to the sales register type, so any other subclass throws
            // ClassCastException at this point.
            final ComplexSalesOrderLineItemTemplateValueBase line = (ComplexSalesOrderLineItemTemplateValueBase) value;
            // Exactly one of gastro and sales is non-null, and each register-specific read below
            // picks the non-null one.
            final SalesOrderLineItemGastroRegisterTemplateValue gastro = value instanceof SalesOrderLineItemGastroRegisterTemplateValue ? (SalesOrderLineItemGastroRegisterTemplateValue) value : null;
            final SalesOrderLineItemSalesRegisterTemplateValue sales = gastro == null ? (SalesOrderLineItemSalesRegisterTemplateValue) value : null;
            final Money voidAmount = gastro != null ? gastro.getTotalAmountVoid() : sales.getTotalAmountVoid();
            final Money reconciled = gastro != null ? gastro.getTotalAmountReconciled() : sales.getTotalAmountReconciled();
            final Money due = gastro != null ? gastro.getTotalAmountDue() : sales.getTotalAmountDue();
            // Any non-null void amount marks the line as void, whatever its value. Discounted
            // needs a non-null and non-empty discount list.
            boolean isVoid = voidAmount != null, discounted = line.getDiscountInfos() != null && line.getDiscountInfos().size() > 0;
            name.setContent(content(line, line.getSalesItemName(), null));
            N4TemplatePortionBuilder amount = new N4TemplatePortionBuilder(line);
            // The value class is primary in both cases; only the status level differs, red when
            // the line is void.
            amount.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, isVoid ? StatusLevel.RED : StatusLevel.NONE, null);
            // Precedence is void, then reconciled, then due. For example, void null, reconciled
            // null and due 12.50 shows 12.50 with no status. Void 3.00 shows 3.00 in red, whatever
            // the other two are.
            amount.appendValue(isVoid ? voidAmount : reconciled != null ? reconciled : due, null);
            // endValueClass closes the class opened by appendValueClass before the spannable is
            // taken.
            total.setContent(amount.endValueClass().getSpannableText());
            quantity.setContent(content(line, line.getQuantityAndPricePerUnit(), null));
            baseAmount.setContent(content(line, line.getBaseAmountIncludingOptions(), null));
            options.setContent(content(line, line.getShortOptionInfo(), null));
            // Only the first discount is shown, selected by path: its left part goes to the text
            // cell and its right part to the amount cell. Without discounts, both cells get
            // content built from a null value instead.
            discount.setContent(content(line, null, discounted ? "discountInfos[0].left" : null));
            discountAmount.setContent(content(line, null, discounted ? "discountInfos[0].right" : null));
            // The notes are the only content wrapped in emphasis, which is closed before the text
            // is taken.
            N4TemplatePortionBuilder note = new N4TemplatePortionBuilder(line).appendEmphasis();
            note.appendValue(gastro != null ? gastro.getNotes() : sales.getNotes(), null);
            notes.setContent(note.endEmphasis().getSpannableText());
            // The red status is set again on every update, before the content, so the error row is
            // red for every line.
            error.setStatusLevel(StatusLevel.RED);
            error.setContent(content(line, gastro != null ? gastro.getErrorMessage() : sales.getErrorMessage(), null));
        };
    }

    /** A cell's content: the value, or the value at the path of the line (when given). */
    private static N4TemplateSpannable content(ComplexSalesOrderLineItemTemplateValueBase line, Object value, String path) {
        // A non-null path takes precedence, and the value is then ignored; callers pass either a
        // value or a path.
        N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(line);
        if (path != null) {
            builder.appendSelector(path, null);
        } else {
            builder.appendValue(value, null);
        }
        return builder.getSpannableText();
    }

    /**
     * Text cells are returned without a wrapper; row puts each one in an auto-size cell.
     */
    private static N4TemplateTextCellView text(Context ctx, N4TemplateFormattingClass formatting) {
        N4TemplateTextCellView cell = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, formatting);
        cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell.setLineSpacing(2);
        cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        return cell;
    }

    /**
     * Value cells are right-aligned and, unlike text cells, get no line spacing.
     */
    private static N4TemplateValueCellView value(Context ctx, N4TemplateValueCellView.FormattingClass formatting) {
        N4TemplateValueCellView cell = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, formatting);
        cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        return cell;
    }

    /** A row: the text filling the width, and beside it (when given) the value at its content's size. */
    private static void row(N4TemplateRowAPI api, N4TemplateBaseContentCellView text, N4TemplateBaseContentCellView value) {
        // Each call creates a new row and adds it to the API at once, so the order of the row
        // calls in build is the order on screen.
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
