/*
 * Chooses and fills one of four placard-header layouts for a sales-order reassignment value
 * object. getTemplateIDFor answers only for the PLACARD_HEADER template with a null or matching
 * selector. It reads the object's variantID through a JSONTransformator selection and returns a
 * callback for the matching variant, or null. Each callback first builds four rows of cells into
 * the given row API, then returns a TemplateUpdateProvider whose updateTemplate writes a value
 * object's data into those captured cells, so building has to happen before any update. The four
 * builders share one layout and differ in whether customer name or tags lead the header, which
 * amount is shown, and which status level is offered for that amount.
 */
package com.n4.framework.ui.templates.ui.templates.sales.orders;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.orders.SalesOrderReassignmentTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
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

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields of its own; all per-layout state lives in the cell views each fill method
 * creates and in the update provider that captures them.
 */
public class SalesOrderReassignmentTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Works out the fill callback from the template ID, the selector and the object's own
     * variantID, and returns null when any of them does not match. Nothing is built here; the
     * returned lambda defers all view creation until the caller invokes it.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object aValueObject, int aVariantID, String aTemplateID,
            int aViewType, String aSelector) {

        // Only the PLACARD_HEADER template is handled, and a null selector counts as a match. The
        // null test runs before equals, so a missing selector never reaches the equals call. Any
        // other template ID skips the whole block and ends at the null return.
        if ( "PLACARD_HEADER".equals(aTemplateID) && (aSelector == null || aSelector
                .equals("n4.ui.templates.sales.orders.SalesOrderReassignmentTemplateValue.SalesOrderReassignment")) ) {

            // Selects the variant ID of the value object
            JSONTransformator.JTLElement tmpJTLElement = JSONTransformator
                    .transformationFromJSON("{\"Select\":\"obj##variantID\"}");
            // transformationFromJSON parses the selection expression on every call. A null result
            // means the expression produced no JTL element, and that is reported as an
            // IllegalArgumentException rather than as a null callback, so callers can tell a
            // broken expression from an unknown variant.
            if ( tmpJTLElement == null )
                throw new IllegalArgumentException("Generated JTL is invalid");
            // The symbol table binds the name obj to the value object, which is how the obj prefix
            // in the Select expression finds it.
            Map<String,Object> tmpSymbolTable = new HashMap<String,Object>();
            tmpSymbolTable.put("obj", aValueObject);
            // Evaluates the selection against the value object with that binding, yielding
            // whatever the object holds as its variantID.
            Object tmpValue = JSONTransformator.transform(tmpJTLElement, aValueObject, tmpSymbolTable);
            // The cast throws ClassCastException if the selected value is not a String. A null
            // result casts without error, matches none of the four names below, and leads to the
            // null return.
            String tmpVariantSelectorValue = (String) tmpValue;

            // Each known variant name maps to a lambda that passes its five arguments, in order,
            // to the matching fill method. Example: a variantID of OrderByCustomerPaid yields the
            // builder that puts the customer name first and shows the paid amount.
            if ( "OrderByCustomerPaid".equals(tmpVariantSelectorValue) ) {
                return (tmpRowAPI, tmpValueObject, tmpExtra, tmpStyleInfoID, tmpLayoutInfoBlob) -> fillTemplateView_n4_ui_templates_sales_orders_SalesOrderReassignmentTemplateValue_SalesOrderReassignmentPLACARD_HEADERn4_ui_templates_sales_orders_SalesOrderReassignmentTemplateValue_SalesOrderReassignmentOrderByCustomerPaidVariant1(
                        tmpRowAPI, tmpValueObject, tmpExtra, tmpStyleInfoID, tmpLayoutInfoBlob);
            }

            // OrderByCustomerUnpaid keeps the customer-first header but shows the unpaid amount,
            // with StatusLevel.RED passed as one of the amount cell's status options.
            if ( "OrderByCustomerUnpaid".equals(tmpVariantSelectorValue) ) {
                return (tmpRowAPI, tmpValueObject, tmpExtra, tmpStyleInfoID, tmpLayoutInfoBlob) -> fillTemplateView_n4_ui_templates_sales_orders_SalesOrderReassignmentTemplateValue_SalesOrderReassignmentPLACARD_HEADERn4_ui_templates_sales_orders_SalesOrderReassignmentTemplateValue_SalesOrderReassignmentOrderByCustomerUnpaidVariant1(
                        tmpRowAPI, tmpValueObject, tmpExtra, tmpStyleInfoID, tmpLayoutInfoBlob);
            }

            // OrderByTagPaid puts the tags before the customer name in the header and shows the
            // paid amount.
            if ( "OrderByTagPaid".equals(tmpVariantSelectorValue) ) {
                return (tmpRowAPI, tmpValueObject, tmpExtra, tmpStyleInfoID, tmpLayoutInfoBlob) -> fillTemplateView_n4_ui_templates_sales_orders_SalesOrderReassignmentTemplateValue_SalesOrderReassignmentPLACARD_HEADERn4_ui_templates_sales_orders_SalesOrderReassignmentTemplateValue_SalesOrderReassignmentOrderByTagPaidVariant1(
                        tmpRowAPI, tmpValueObject, tmpExtra, tmpStyleInfoID, tmpLayoutInfoBlob);
            }

            // OrderByTagUnpaid puts the tags first and shows the unpaid amount with the RED status
            // option, combining the two differences of the other variants.
            if ( "OrderByTagUnpaid".equals(tmpVariantSelectorValue) ) {
                return (tmpRowAPI, tmpValueObject, tmpExtra, tmpStyleInfoID, tmpLayoutInfoBlob) -> fillTemplateView_n4_ui_templates_sales_orders_SalesOrderReassignmentTemplateValue_SalesOrderReassignmentPLACARD_HEADERn4_ui_templates_sales_orders_SalesOrderReassignmentTemplateValue_SalesOrderReassignmentOrderByTagUnpaidVariant1(
                        tmpRowAPI, tmpValueObject, tmpExtra, tmpStyleInfoID, tmpLayoutInfoBlob);
            }

        }

        // Reached for another template ID, for a selector that does not match, or for a variantID
        // outside the four names. The comparisons are case-sensitive, so a value such as
        // orderByTagPaid also ends here.
        return null;
    }

    /**
     * Builds the customer-first, paid-amount header into aRowAPI and returns the provider that
     * fills it. The layout has four rows: a primary header line with the amount, a secondary line
     * with line items and order number, a divider, and a context line with staff, date and
     * references. The returned provider keeps references to the six content cells, so the same
     * views can be refilled on every update without being rebuilt.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesOrderReassignmentTemplateValue_SalesOrderReassignmentPLACARD_HEADERn4_ui_templates_sales_orders_SalesOrderReassignmentTemplateValue_SalesOrderReassignmentOrderByCustomerPaidVariant1(
            N4TemplateRowAPI aRowAPI, Object aValueObject, Object aDataArgument, N4TemplateBoxType aBoxType,
            N4BasicTemplateStyleSetType aStyleInfoID) {

        // Every cell view below is constructed with this one context, taken from the row API that
        // will receive the rows.
        Context tmpContext = aRowAPI.getViewContext();
        // Casting up front makes a value of the wrong type fail with ClassCastException before any
        // row is added to aRowAPI, so no half-built layout is left behind.
        final SalesOrderReassignmentTemplateValue tmpTypedValue = (SalesOrderReassignmentTemplateValue) aValueObject;
        N4TemplateRow tmpRow;
        N4TemplateCellView tmpCell;

        // Row one pairs a left-aligned PRIMARY text cell, which takes the header line, with a
        // right-aligned PRIMARY value cell, which takes the amount. Both use TEXT_BASELINE
        // vertical alignment, so their text lines up on one baseline even though the two cells are
        // of different kinds.
        tmpRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        tmpCell = new N4TemplateCellView(tmpContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView tmpTextCell101 = new N4TemplateTextCellView(tmpContext,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        tmpTextCell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        tmpTextCell101.setLineSpacing(2);
        tmpTextCell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpCell.setContentView(tmpTextCell101);
        tmpRow.addCell(tmpCell);
        // The amount cell is wrapped in a CONTENT_SIZE cell, while the header text beside it uses
        // AUTO_SIZE. Rows one and two both repeat this AUTO_SIZE then CONTENT_SIZE pairing.
        tmpCell = new N4TemplateCellView(tmpContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView tmpValueCell102 = new N4TemplateValueCellView(tmpContext,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        tmpValueCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        tmpValueCell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpCell.setContentView(tmpValueCell102);
        tmpRow.addCell(tmpCell);
        // The four addRow calls run in this order: header, line items, divider, context line.
        // Reordering them reorders the placard.
        aRowAPI.addRow(tmpRow);

        // Row two repeats the shape of row one with SECONDARY formatting. Line items go on the
        // left, and the order label or its fallback goes in the right value cell.
        tmpRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        tmpCell = new N4TemplateCellView(tmpContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView tmpTextCell201 = new N4TemplateTextCellView(tmpContext,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        tmpTextCell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        tmpTextCell201.setLineSpacing(2);
        tmpTextCell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpCell.setContentView(tmpTextCell201);
        tmpRow.addCell(tmpCell);
        tmpCell = new N4TemplateCellView(tmpContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView tmpValueCell202 = new N4TemplateValueCellView(tmpContext,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        tmpValueCell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        tmpValueCell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpCell.setContentView(tmpValueCell202);
        tmpRow.addCell(tmpCell);
        aRowAPI.addRow(tmpRow);

        // Row three holds one horizontal divider cell, of CONTENT size type with CellSize.NONE and
        // centred vertically. updateTemplate never references it, so it carries no data and looks
        // the same for every value object.
        tmpRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        tmpCell = new N4TemplateCellView(tmpContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView tmpHorizontalDividerCell9 = new N4TemplateHorizontalDividerCellView(
                tmpContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
                N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        tmpHorizontalDividerCell9.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        tmpCell.setContentView(tmpHorizontalDividerCell9);
        tmpRow.addCell(tmpCell);
        aRowAPI.addRow(tmpRow);

        // Row four has two CONTEXT text cells, both AUTO_SIZE: staff and date on the left, order
        // references on the right.
        tmpRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        tmpCell = new N4TemplateCellView(tmpContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView tmpTextCell401 = new N4TemplateTextCellView(tmpContext,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        tmpTextCell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        tmpTextCell401.setLineSpacing(2);
        tmpTextCell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpCell.setContentView(tmpTextCell401);
        tmpRow.addCell(tmpCell);
        // Unlike rows one and two, the right-hand cell here is a text cell rather than a value
        // cell. Its content mixes icons, translated text and selector-read strings.
        tmpCell = new N4TemplateCellView(tmpContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView tmpTextCell402 = new N4TemplateTextCellView(tmpContext,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        tmpTextCell402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        tmpTextCell402.setLineSpacing(2);
        tmpTextCell402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpCell.setContentView(tmpTextCell402);
        tmpRow.addCell(tmpCell);
        aRowAPI.addRow(tmpRow);

        // The anonymous provider captures the six content cells as effectively final locals. Each
        // updateTemplate call creates a fresh builder for every cell, so no text from an earlier
        // call survives in a builder. Calling it with another reassignment object rewrites all six
        // cells from that object alone.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override public void updateTemplate(Object aValueObject, Object aDataArgument,
                    N4TemplateBoxType aBoxType, N4BasicTemplateStyleSetType aStyleInfoID) {
                // The object passed to updateTemplate is cast again rather than reusing the
                // build-time one, so the layout can be refilled with a different value. An object
                // of another type throws ClassCastException here, before any cell is changed.
                SalesOrderReassignmentTemplateValue aTypedValue = (SalesOrderReassignmentTemplateValue) aValueObject;

                // Each cell gets its temporal value and status level before its content. In this
                // call chooseValue receives null first and TemporalValue.NONE as both remaining
                // options, so every candidate it can return here is NONE.
                tmpTextCell101.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                tmpTextCell101.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Each cell gets its own N4TemplatePortionBuilder bound to the typed value.
                // Appends collect in that builder, and getSpannableText hands the finished text to
                // the cell in a single setContent call.
                N4TemplatePortionBuilder tmpBuilder101 = new N4TemplatePortionBuilder(aTypedValue);
                // The next five guards pick the header text from which of customerName, tags and
                // orderNumber are present. Each whenSetOrNot call names a path to require and a
                // path to exclude, with null meaning none. Under that reading the cases are: name
                // and tags, name only, tags only, order number only, and none of the three. This
                // first case puts the name first, then the dot separator and the tags inside a
                // deemphasis span. For example, name X and tags Y read X · Y, with the part from
                // the dot on toned down.
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, "customerName", null)
                        && N4TemplateBuilderBase.whenSetOrNot(aTypedValue, "tags", null) ) {
                    tmpBuilder101.appendValue(aTypedValue.getCustomerName(), null);
                    tmpBuilder101.appendDeemphasis();
                    tmpBuilder101.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    tmpBuilder101.appendValue(aTypedValue.getTags(), null);
                    tmpBuilder101.endDeemphasis();
                }
                // Customer name without tags: the name alone, with no separator and no deemphasis
                // span.
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, "customerName", "tags") ) {
                    tmpBuilder101.appendValue(aTypedValue.getCustomerName(), null);
                }
                // Tags without a customer name: the tags alone, shown without deemphasis, unlike
                // the combined case.
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, "tags", "customerName") ) {
                    tmpBuilder101.appendValue(aTypedValue.getTags(), null);
                }
                // When neither customerName nor tags is present, the translated order label fills
                // the header. Its number parameter comes from PathSelector reading orderNumber, so
                // the header is not left empty while an order number exists.
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, "orderNumber", "customerName")
                        && N4TemplateBuilderBase.whenSetOrNot(aTypedValue, null, "tags") ) {
                    tmpBuilder101.appendTranslateWithParams(
                            "n4.ui.templates.templatevalues." + "n4_ui_templates_sales_orders_SalesOrderReassignmentTemplateValue"
                                    + ".order", N4TemplateBuilderBase
                                    .toHashMap("number", PathSelector.select(aTypedValue, "orderNumber")));
                }
                // Last fallback: with customerName, tags and orderNumber all absent, the
                // translated noOrderNumber text is shown. Under the required/excluded reading,
                // exactly one of the five branches adds text for any combination of the three
                // paths.
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, null, "customerName")
                        && N4TemplateBuilderBase.whenSetOrNot(aTypedValue, null, "tags")
                        && N4TemplateBuilderBase.whenSetOrNot(aTypedValue, null, "orderNumber") ) {
                    tmpBuilder101.appendTranslate(
                            "n4.ui.templates.templatevalues." + "n4_ui_templates_sales_orders_SalesOrderReassignmentTemplateValue"
                                    + ".noOrderNumber");
                }
                // setContent runs once, after every branch has had its chance to append, so the
                // cell gets the whole header at one time.
                tmpTextCell101.setContent(tmpBuilder101.getSpannableText());

                // In the paid variants the amount cell gets NONE for both status options. The
                // unpaid variants pass StatusLevel.RED as the middle option instead.
                tmpValueCell102.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                tmpValueCell102.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The paid amount is appended through its getter with no guard. Like every
                // appendValue call in this file, it passes null as the second argument.
                N4TemplatePortionBuilder tmpBuilder102 = new N4TemplatePortionBuilder(aTypedValue);
                tmpBuilder102.appendValue(aTypedValue.getPaidAmount(), null);
                tmpValueCell102.setContent(tmpBuilder102.getSpannableText());

                // Line items also have no guard, so this cell is written on every update whether
                // or not lineItems holds anything.
                tmpTextCell201.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                tmpTextCell201.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder tmpBuilder201 = new N4TemplatePortionBuilder(aTypedValue);
                tmpBuilder201.appendValue(aTypedValue.getLineItems(), null);
                tmpTextCell201.setContent(tmpBuilder201.getSpannableText());

                tmpValueCell202.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                tmpValueCell202.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The right cell of row two uses its own builder and does not depend on the header
                // branches above.
                N4TemplatePortionBuilder tmpBuilder202 = new N4TemplatePortionBuilder(aTypedValue);
                // These two guards are the set and unset halves of one test on orderNumber. The
                // order label with its number appears when it is set, and noOrderNumber when it is
                // not. Because this test ignores customer name and tags, an object with only an
                // order number shows the order label in both row one and row two.
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, "orderNumber", null) ) {
                    tmpBuilder202.appendTranslateWithParams(
                            "n4.ui.templates.templatevalues." + "n4_ui_templates_sales_orders_SalesOrderReassignmentTemplateValue"
                                    + ".order", N4TemplateBuilderBase
                                    .toHashMap("number", PathSelector.select(aTypedValue, "orderNumber")));
                }
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, null, "orderNumber") ) {
                    tmpBuilder202.appendTranslate(
                            "n4.ui.templates.templatevalues." + "n4_ui_templates_sales_orders_SalesOrderReassignmentTemplateValue"
                                    + ".noOrderNumber");
                }
                tmpValueCell202.setContent(tmpBuilder202.getSpannableText());

                // Both row-four cells pass null as the middle option of chooseValue as well as the
                // first, with NONE only as the last. This differs from rows one and two, where
                // NONE fills both of the last two places.
                tmpTextCell401.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                tmpTextCell401.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder tmpBuilder401 = new N4TemplatePortionBuilder(aTypedValue);
                // Staff segment: the UserAccount icon, the staff member's name and a trailing dot
                // separator. It is added only when staffMemberName is set, so a missing name
                // leaves no stray dot in front of the calendar icon.
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, "staffMemberName", null) ) {
                    tmpBuilder401.appendIcon("UserAccount", false);
                    tmpBuilder401.appendValue(aTypedValue.getStaffMemberName(), null);
                    tmpBuilder401.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                // The calendar icon and order date are appended without a guard, so this cell
                // always carries at least the calendar icon. For example, staff S renders as icon
                // S · icon date, and with no staff it reads icon date.
                tmpBuilder401.appendIcon("Calendar", false);
                tmpBuilder401.appendValue(aTypedValue.getOrderDateAndTime(), null);
                tmpTextCell401.setContent(tmpBuilder401.getSpannableText());

                tmpTextCell402.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                tmpTextCell402.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // The reference cell builds a dot-separated list of at most three references from
                // the references path.
                N4TemplatePortionBuilder tmpBuilder402 = new N4TemplatePortionBuilder(aTypedValue);
                // When references[0] is absent, the translated notAccounted text is written where
                // the references would go.
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, null, "references[0]") ) {
                    tmpBuilder402.appendTranslate(
                            "n4.ui.templates.templatevalues." + "n4_ui_templates_sales_orders_SalesOrderReassignmentTemplateValue"
                                    + ".notAccounted");
                }
                // The first reference contributes its icon and its text, both read through
                // selector paths on the value rather than through getters, and it has no leading
                // separator.
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, "references[0]", null) ) {
                    tmpBuilder402.appendIconWithSelector("references[0].icon", false);
                    tmpBuilder402.appendSelector("references[0].text", null);
                }
                // The second and third references each begin with a dot separator, so dots appear
                // only between entries. For example, three references render as r0 · r1 · r2. Each
                // index is checked on its own, so references[1] is still shown after the
                // notAccounted text when index 0 is absent.
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, "references[1]", null) ) {
                    tmpBuilder402.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    tmpBuilder402.appendIconWithSelector("references[1].icon", false);
                    tmpBuilder402.appendSelector("references[1].text", null);
                }
                // This is the last index examined, so any reference past index 2 never appears in
                // the cell.
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, "references[2]", null) ) {
                    tmpBuilder402.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    tmpBuilder402.appendIconWithSelector("references[2].icon", false);
                    tmpBuilder402.appendSelector("references[2].text", null);
                }
                // The reference text reaches the cell only after all three index checks have
                // appended their parts.
                tmpTextCell402.setContent(tmpBuilder402.getSpannableText());
            }
        };
    }

    /**
     * Builds the customer-first header with the unpaid amount. The rows, cells and update steps
     * match the customer-paid builder. The amount cell differs: it reads getUnpaidAmount, and
     * StatusLevel.RED is passed to chooseValue as its middle status option.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesOrderReassignmentTemplateValue_SalesOrderReassignmentPLACARD_HEADERn4_ui_templates_sales_orders_SalesOrderReassignmentTemplateValue_SalesOrderReassignmentOrderByCustomerUnpaidVariant1(
            N4TemplateRowAPI aRowAPI, Object aValueObject, Object aDataArgument, N4TemplateBoxType aBoxType,
            N4BasicTemplateStyleSetType aStyleInfoID) {

        // As in the other builders, the context comes from aRowAPI, so the cells are made for the
        // same view that the rows are added to.
        Context tmpContext = aRowAPI.getViewContext();
        // Fails fast on a wrong value type before aRowAPI receives any rows.
        final SalesOrderReassignmentTemplateValue tmpTypedValue = (SalesOrderReassignmentTemplateValue) aValueObject;
        N4TemplateRow tmpRow;
        N4TemplateCellView tmpCell;

        // The header row is identical to the paid variant. PRIMARY text on the left and a PRIMARY
        // value cell on the right hold the header line and the unpaid amount.
        tmpRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        tmpCell = new N4TemplateCellView(tmpContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView tmpTextCell101 = new N4TemplateTextCellView(tmpContext,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        tmpTextCell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        tmpTextCell101.setLineSpacing(2);
        tmpTextCell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpCell.setContentView(tmpTextCell101);
        tmpRow.addCell(tmpCell);
        tmpCell = new N4TemplateCellView(tmpContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView tmpValueCell102 = new N4TemplateValueCellView(tmpContext,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        tmpValueCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        tmpValueCell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpCell.setContentView(tmpValueCell102);
        tmpRow.addCell(tmpCell);
        aRowAPI.addRow(tmpRow);

        // Row two is the SECONDARY pair for line items and the order label, unchanged from the
        // paid layout.
        tmpRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        tmpCell = new N4TemplateCellView(tmpContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView tmpTextCell201 = new N4TemplateTextCellView(tmpContext,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        tmpTextCell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        tmpTextCell201.setLineSpacing(2);
        tmpTextCell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpCell.setContentView(tmpTextCell201);
        tmpRow.addCell(tmpCell);
        tmpCell = new N4TemplateCellView(tmpContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView tmpValueCell202 = new N4TemplateValueCellView(tmpContext,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        tmpValueCell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        tmpValueCell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpCell.setContentView(tmpValueCell202);
        tmpRow.addCell(tmpCell);
        aRowAPI.addRow(tmpRow);

        // The divider row gets no content in updateTemplate; it only separates the amount rows
        // from the context line.
        tmpRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        tmpCell = new N4TemplateCellView(tmpContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView tmpHorizontalDividerCell9 = new N4TemplateHorizontalDividerCellView(
                tmpContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
                N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        tmpHorizontalDividerCell9.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        tmpCell.setContentView(tmpHorizontalDividerCell9);
        tmpRow.addCell(tmpCell);
        aRowAPI.addRow(tmpRow);

        // Context row: staff and date on the left, references on the right, both in CONTEXT
        // formatting.
        tmpRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        tmpCell = new N4TemplateCellView(tmpContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView tmpTextCell401 = new N4TemplateTextCellView(tmpContext,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        tmpTextCell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        tmpTextCell401.setLineSpacing(2);
        tmpTextCell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpCell.setContentView(tmpTextCell401);
        tmpRow.addCell(tmpCell);
        tmpCell = new N4TemplateCellView(tmpContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView tmpTextCell402 = new N4TemplateTextCellView(tmpContext,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        tmpTextCell402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        tmpTextCell402.setLineSpacing(2);
        tmpTextCell402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpCell.setContentView(tmpTextCell402);
        tmpRow.addCell(tmpCell);
        aRowAPI.addRow(tmpRow);

        // The provider keeps the six content cells and refills all of them on each update. Only
        // the amount cell's status option and the amount source differ from the customer-paid
        // provider.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override public void updateTemplate(Object aValueObject, Object aDataArgument,
                    N4TemplateBoxType aBoxType, N4BasicTemplateStyleSetType aStyleInfoID) {
                // Re-cast of the update-time object. It may differ from the one used while
                // building, as long as it is a SalesOrderReassignmentTemplateValue.
                SalesOrderReassignmentTemplateValue aTypedValue = (SalesOrderReassignmentTemplateValue) aValueObject;

                tmpTextCell101.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                tmpTextCell101.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder tmpBuilder101 = new N4TemplatePortionBuilder(aTypedValue);
                // Customer-first header, same as the paid variant. With both name and tags
                // present, the name leads and the dot plus tags are deemphasized.
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, "customerName", null)
                        && N4TemplateBuilderBase.whenSetOrNot(aTypedValue, "tags", null) ) {
                    tmpBuilder101.appendValue(aTypedValue.getCustomerName(), null);
                    tmpBuilder101.appendDeemphasis();
                    tmpBuilder101.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    tmpBuilder101.appendValue(aTypedValue.getTags(), null);
                    tmpBuilder101.endDeemphasis();
                }
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, "customerName", "tags") ) {
                    tmpBuilder101.appendValue(aTypedValue.getCustomerName(), null);
                }
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, "tags", "customerName") ) {
                    tmpBuilder101.appendValue(aTypedValue.getTags(), null);
                }
                // Order-label fallback, used only when customer name and tags are both absent,
                // with the number taken from orderNumber by PathSelector.
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, "orderNumber", "customerName")
                        && N4TemplateBuilderBase.whenSetOrNot(aTypedValue, null, "tags") ) {
                    tmpBuilder101.appendTranslateWithParams(
                            "n4.ui.templates.templatevalues." + "n4_ui_templates_sales_orders_SalesOrderReassignmentTemplateValue"
                                    + ".order", N4TemplateBuilderBase
                                    .toHashMap("number", PathSelector.select(aTypedValue, "orderNumber")));
                }
                // Fallback to noOrderNumber when none of the three header paths is present, so the
                // header line always gets some text under the required/excluded reading.
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, null, "customerName")
                        && N4TemplateBuilderBase.whenSetOrNot(aTypedValue, null, "tags")
                        && N4TemplateBuilderBase.whenSetOrNot(aTypedValue, null, "orderNumber") ) {
                    tmpBuilder101.appendTranslate(
                            "n4.ui.templates.templatevalues." + "n4_ui_templates_sales_orders_SalesOrderReassignmentTemplateValue"
                                    + ".noOrderNumber");
                }
                tmpTextCell101.setContent(tmpBuilder101.getSpannableText());

                tmpValueCell102.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // StatusLevel.RED is the middle option given to chooseValue for the amount cell,
                // where the paid variants give NONE. Which of RED and NONE ends up on the cell is
                // decided inside chooseValue from its null first argument.
                tmpValueCell102.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE));
                N4TemplatePortionBuilder tmpBuilder102 = new N4TemplatePortionBuilder(aTypedValue);
                // The unpaid amount replaces the paid amount here. It is appended without a guard,
                // like the paid amount in the paid variants.
                tmpBuilder102.appendValue(aTypedValue.getUnpaidAmount(), null);
                tmpValueCell102.setContent(tmpBuilder102.getSpannableText());

                tmpTextCell201.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                tmpTextCell201.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder tmpBuilder201 = new N4TemplatePortionBuilder(aTypedValue);
                tmpBuilder201.appendValue(aTypedValue.getLineItems(), null);
                tmpTextCell201.setContent(tmpBuilder201.getSpannableText());

                tmpValueCell202.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                tmpValueCell202.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder tmpBuilder202 = new N4TemplatePortionBuilder(aTypedValue);
                // Order label in row two when orderNumber is set. The set and unset guards on the
                // same path make this an either-or with noOrderNumber.
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, "orderNumber", null) ) {
                    tmpBuilder202.appendTranslateWithParams(
                            "n4.ui.templates.templatevalues." + "n4_ui_templates_sales_orders_SalesOrderReassignmentTemplateValue"
                                    + ".order", N4TemplateBuilderBase
                                    .toHashMap("number", PathSelector.select(aTypedValue, "orderNumber")));
                }
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, null, "orderNumber") ) {
                    tmpBuilder202.appendTranslate(
                            "n4.ui.templates.templatevalues." + "n4_ui_templates_sales_orders_SalesOrderReassignmentTemplateValue"
                                    + ".noOrderNumber");
                }
                tmpValueCell202.setContent(tmpBuilder202.getSpannableText());

                tmpTextCell401.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                tmpTextCell401.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder tmpBuilder401 = new N4TemplatePortionBuilder(aTypedValue);
                // Staff segment with a trailing dot, added only when a staff member name is
                // present.
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, "staffMemberName", null) ) {
                    tmpBuilder401.appendIcon("UserAccount", false);
                    tmpBuilder401.appendValue(aTypedValue.getStaffMemberName(), null);
                    tmpBuilder401.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                // Calendar icon and order date, appended on every update regardless of the staff
                // segment.
                tmpBuilder401.appendIcon("Calendar", false);
                tmpBuilder401.appendValue(aTypedValue.getOrderDateAndTime(), null);
                tmpTextCell401.setContent(tmpBuilder401.getSpannableText());

                tmpTextCell402.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                tmpTextCell402.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder tmpBuilder402 = new N4TemplatePortionBuilder(aTypedValue);
                // With no first reference, notAccounted is shown. The later index checks still run
                // on their own.
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, null, "references[0]") ) {
                    tmpBuilder402.appendTranslate(
                            "n4.ui.templates.templatevalues." + "n4_ui_templates_sales_orders_SalesOrderReassignmentTemplateValue"
                                    + ".notAccounted");
                }
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, "references[0]", null) ) {
                    tmpBuilder402.appendIconWithSelector("references[0].icon", false);
                    tmpBuilder402.appendSelector("references[0].text", null);
                }
                // A second reference is shown after a dot, whether or not a first one was present.
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, "references[1]", null) ) {
                    tmpBuilder402.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    tmpBuilder402.appendIconWithSelector("references[1].icon", false);
                    tmpBuilder402.appendSelector("references[1].text", null);
                }
                // The third reference is the last one read; later indices are never shown.
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, "references[2]", null) ) {
                    tmpBuilder402.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    tmpBuilder402.appendIconWithSelector("references[2].icon", false);
                    tmpBuilder402.appendSelector("references[2].text", null);
                }
                tmpTextCell402.setContent(tmpBuilder402.getSpannableText());
            }
        };
    }

    /**
     * Builds the tags-first header with the paid amount. The layout and the other five cells match
     * the customer-paid builder. Only the combined header case differs: when both customer name
     * and tags are present, the tags lead and the customer name follows in the deemphasized part.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesOrderReassignmentTemplateValue_SalesOrderReassignmentPLACARD_HEADERn4_ui_templates_sales_orders_SalesOrderReassignmentTemplateValue_SalesOrderReassignmentOrderByTagPaidVariant1(
            N4TemplateRowAPI aRowAPI, Object aValueObject, Object aDataArgument, N4TemplateBoxType aBoxType,
            N4BasicTemplateStyleSetType aStyleInfoID) {

        // Context for every cell view in this layout, taken from the row API that receives the
        // rows.
        Context tmpContext = aRowAPI.getViewContext();
        // Casting at build time rejects a wrong value type before any row is added.
        final SalesOrderReassignmentTemplateValue tmpTypedValue = (SalesOrderReassignmentTemplateValue) aValueObject;
        N4TemplateRow tmpRow;
        N4TemplateCellView tmpCell;

        // The PRIMARY header and amount row is set up the same way as in the customer-first
        // builders.
        tmpRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        tmpCell = new N4TemplateCellView(tmpContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView tmpTextCell101 = new N4TemplateTextCellView(tmpContext,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        tmpTextCell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        tmpTextCell101.setLineSpacing(2);
        tmpTextCell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpCell.setContentView(tmpTextCell101);
        tmpRow.addCell(tmpCell);
        tmpCell = new N4TemplateCellView(tmpContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView tmpValueCell102 = new N4TemplateValueCellView(tmpContext,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        tmpValueCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        tmpValueCell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpCell.setContentView(tmpValueCell102);
        tmpRow.addCell(tmpCell);
        aRowAPI.addRow(tmpRow);

        // SECONDARY row for line items and the order label, unchanged across all four variants.
        tmpRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        tmpCell = new N4TemplateCellView(tmpContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView tmpTextCell201 = new N4TemplateTextCellView(tmpContext,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        tmpTextCell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        tmpTextCell201.setLineSpacing(2);
        tmpTextCell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpCell.setContentView(tmpTextCell201);
        tmpRow.addCell(tmpCell);
        tmpCell = new N4TemplateCellView(tmpContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView tmpValueCell202 = new N4TemplateValueCellView(tmpContext,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        tmpValueCell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        tmpValueCell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpCell.setContentView(tmpValueCell202);
        tmpRow.addCell(tmpCell);
        aRowAPI.addRow(tmpRow);

        // Divider row; it holds no data and is not updated.
        tmpRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        tmpCell = new N4TemplateCellView(tmpContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView tmpHorizontalDividerCell9 = new N4TemplateHorizontalDividerCellView(
                tmpContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
                N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        tmpHorizontalDividerCell9.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        tmpCell.setContentView(tmpHorizontalDividerCell9);
        tmpRow.addCell(tmpCell);
        aRowAPI.addRow(tmpRow);

        // Context row with staff, date and references, identical in all variants.
        tmpRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        tmpCell = new N4TemplateCellView(tmpContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView tmpTextCell401 = new N4TemplateTextCellView(tmpContext,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        tmpTextCell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        tmpTextCell401.setLineSpacing(2);
        tmpTextCell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpCell.setContentView(tmpTextCell401);
        tmpRow.addCell(tmpCell);
        tmpCell = new N4TemplateCellView(tmpContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView tmpTextCell402 = new N4TemplateTextCellView(tmpContext,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        tmpTextCell402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        tmpTextCell402.setLineSpacing(2);
        tmpTextCell402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpCell.setContentView(tmpTextCell402);
        tmpRow.addCell(tmpCell);
        aRowAPI.addRow(tmpRow);

        // The returned provider refills the same six cells on every call. The only difference from
        // the customer-paid provider is the order of the two header values.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override public void updateTemplate(Object aValueObject, Object aDataArgument,
                    N4TemplateBoxType aBoxType, N4BasicTemplateStyleSetType aStyleInfoID) {
                // Re-cast so that any reassignment value can be written into the layout built
                // earlier.
                SalesOrderReassignmentTemplateValue aTypedValue = (SalesOrderReassignmentTemplateValue) aValueObject;

                tmpTextCell101.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                tmpTextCell101.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder tmpBuilder101 = new N4TemplatePortionBuilder(aTypedValue);
                // With both present, the order is swapped relative to the customer variants. The
                // tags come first, then a deemphasized dot and the customer name. For example,
                // tags Y and name X read Y · X, with the dot and X toned down.
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, "customerName", null)
                        && N4TemplateBuilderBase.whenSetOrNot(aTypedValue, "tags", null) ) {
                    tmpBuilder101.appendValue(aTypedValue.getTags(), null);
                    tmpBuilder101.appendDeemphasis();
                    tmpBuilder101.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    tmpBuilder101.appendValue(aTypedValue.getCustomerName(), null);
                    tmpBuilder101.endDeemphasis();
                }
                // When only one of customer name and tags is present, the single-value cases match
                // the customer-first variants, so the two layouts differ only when both values are
                // there.
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, "customerName", "tags") ) {
                    tmpBuilder101.appendValue(aTypedValue.getCustomerName(), null);
                }
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, "tags", "customerName") ) {
                    tmpBuilder101.appendValue(aTypedValue.getTags(), null);
                }
                // Order-label fallback when neither customer name nor tags is present.
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, "orderNumber", "customerName")
                        && N4TemplateBuilderBase.whenSetOrNot(aTypedValue, null, "tags") ) {
                    tmpBuilder101.appendTranslateWithParams(
                            "n4.ui.templates.templatevalues." + "n4_ui_templates_sales_orders_SalesOrderReassignmentTemplateValue"
                                    + ".order", N4TemplateBuilderBase
                                    .toHashMap("number", PathSelector.select(aTypedValue, "orderNumber")));
                }
                // noOrderNumber appears only when customer name, tags and order number are all
                // absent.
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, null, "customerName")
                        && N4TemplateBuilderBase.whenSetOrNot(aTypedValue, null, "tags")
                        && N4TemplateBuilderBase.whenSetOrNot(aTypedValue, null, "orderNumber") ) {
                    tmpBuilder101.appendTranslate(
                            "n4.ui.templates.templatevalues." + "n4_ui_templates_sales_orders_SalesOrderReassignmentTemplateValue"
                                    + ".noOrderNumber");
                }
                tmpTextCell101.setContent(tmpBuilder101.getSpannableText());

                tmpValueCell102.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                tmpValueCell102.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder tmpBuilder102 = new N4TemplatePortionBuilder(aTypedValue);
                // The paid amount, appended without a guard, with both status options NONE just
                // above.
                tmpBuilder102.appendValue(aTypedValue.getPaidAmount(), null);
                tmpValueCell102.setContent(tmpBuilder102.getSpannableText());

                tmpTextCell201.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                tmpTextCell201.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder tmpBuilder201 = new N4TemplatePortionBuilder(aTypedValue);
                tmpBuilder201.appendValue(aTypedValue.getLineItems(), null);
                tmpTextCell201.setContent(tmpBuilder201.getSpannableText());

                tmpValueCell202.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                tmpValueCell202.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder tmpBuilder202 = new N4TemplatePortionBuilder(aTypedValue);
                // Order label or its fallback, decided only by orderNumber and independent of the
                // header branches.
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, "orderNumber", null) ) {
                    tmpBuilder202.appendTranslateWithParams(
                            "n4.ui.templates.templatevalues." + "n4_ui_templates_sales_orders_SalesOrderReassignmentTemplateValue"
                                    + ".order", N4TemplateBuilderBase
                                    .toHashMap("number", PathSelector.select(aTypedValue, "orderNumber")));
                }
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, null, "orderNumber") ) {
                    tmpBuilder202.appendTranslate(
                            "n4.ui.templates.templatevalues." + "n4_ui_templates_sales_orders_SalesOrderReassignmentTemplateValue"
                                    + ".noOrderNumber");
                }
                tmpValueCell202.setContent(tmpBuilder202.getSpannableText());

                tmpTextCell401.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                tmpTextCell401.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder tmpBuilder401 = new N4TemplatePortionBuilder(aTypedValue);
                // Staff name with its icon and trailing dot, shown only when the name is set.
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, "staffMemberName", null) ) {
                    tmpBuilder401.appendIcon("UserAccount", false);
                    tmpBuilder401.appendValue(aTypedValue.getStaffMemberName(), null);
                    tmpBuilder401.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                // Calendar icon and date are always appended, so this cell is never left without
                // content.
                tmpBuilder401.appendIcon("Calendar", false);
                tmpBuilder401.appendValue(aTypedValue.getOrderDateAndTime(), null);
                tmpTextCell401.setContent(tmpBuilder401.getSpannableText());

                tmpTextCell402.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                tmpTextCell402.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder tmpBuilder402 = new N4TemplatePortionBuilder(aTypedValue);
                // notAccounted stands in the reference cell when there is no first reference.
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, null, "references[0]") ) {
                    tmpBuilder402.appendTranslate(
                            "n4.ui.templates.templatevalues." + "n4_ui_templates_sales_orders_SalesOrderReassignmentTemplateValue"
                                    + ".notAccounted");
                }
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, "references[0]", null) ) {
                    tmpBuilder402.appendIconWithSelector("references[0].icon", false);
                    tmpBuilder402.appendSelector("references[0].text", null);
                }
                // Later references each add a leading dot, so no dot comes before the first shown
                // reference when index 0 is present.
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, "references[1]", null) ) {
                    tmpBuilder402.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    tmpBuilder402.appendIconWithSelector("references[1].icon", false);
                    tmpBuilder402.appendSelector("references[1].text", null);
                }
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, "references[2]", null) ) {
                    tmpBuilder402.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    tmpBuilder402.appendIconWithSelector("references[2].icon", false);
                    tmpBuilder402.appendSelector("references[2].text", null);
                }
                tmpTextCell402.setContent(tmpBuilder402.getSpannableText());
            }
        };
    }

    /**
     * Builds the tags-first header with the unpaid amount, combining the tag-first header order
     * with the unpaid amount cell and its RED status option. The rows and the remaining cells
     * match the other three builders.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesOrderReassignmentTemplateValue_SalesOrderReassignmentPLACARD_HEADERn4_ui_templates_sales_orders_SalesOrderReassignmentTemplateValue_SalesOrderReassignmentOrderByTagUnpaidVariant1(
            N4TemplateRowAPI aRowAPI, Object aValueObject, Object aDataArgument, N4TemplateBoxType aBoxType,
            N4BasicTemplateStyleSetType aStyleInfoID) {

        // As in the other builders, all views are created from this context.
        Context tmpContext = aRowAPI.getViewContext();
        // Build-time cast; a wrong type fails here, before aRowAPI receives any rows.
        final SalesOrderReassignmentTemplateValue tmpTypedValue = (SalesOrderReassignmentTemplateValue) aValueObject;
        N4TemplateRow tmpRow;
        N4TemplateCellView tmpCell;

        // Header row with the PRIMARY text cell and the PRIMARY value cell for the unpaid amount.
        tmpRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        tmpCell = new N4TemplateCellView(tmpContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView tmpTextCell101 = new N4TemplateTextCellView(tmpContext,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        tmpTextCell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        tmpTextCell101.setLineSpacing(2);
        tmpTextCell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpCell.setContentView(tmpTextCell101);
        tmpRow.addCell(tmpCell);
        tmpCell = new N4TemplateCellView(tmpContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView tmpValueCell102 = new N4TemplateValueCellView(tmpContext,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        tmpValueCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        tmpValueCell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpCell.setContentView(tmpValueCell102);
        tmpRow.addCell(tmpCell);
        aRowAPI.addRow(tmpRow);

        // Line-items row, the same across all four layouts.
        tmpRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        tmpCell = new N4TemplateCellView(tmpContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView tmpTextCell201 = new N4TemplateTextCellView(tmpContext,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        tmpTextCell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        tmpTextCell201.setLineSpacing(2);
        tmpTextCell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpCell.setContentView(tmpTextCell201);
        tmpRow.addCell(tmpCell);
        tmpCell = new N4TemplateCellView(tmpContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView tmpValueCell202 = new N4TemplateValueCellView(tmpContext,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        tmpValueCell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        tmpValueCell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpCell.setContentView(tmpValueCell202);
        tmpRow.addCell(tmpCell);
        aRowAPI.addRow(tmpRow);

        // Divider row, not touched during updates.
        tmpRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        tmpCell = new N4TemplateCellView(tmpContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView tmpHorizontalDividerCell9 = new N4TemplateHorizontalDividerCellView(
                tmpContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
                N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        tmpHorizontalDividerCell9.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        tmpCell.setContentView(tmpHorizontalDividerCell9);
        tmpRow.addCell(tmpCell);
        aRowAPI.addRow(tmpRow);

        // Context row for staff, date and references.
        tmpRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        tmpCell = new N4TemplateCellView(tmpContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView tmpTextCell401 = new N4TemplateTextCellView(tmpContext,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        tmpTextCell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        tmpTextCell401.setLineSpacing(2);
        tmpTextCell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpCell.setContentView(tmpTextCell401);
        tmpRow.addCell(tmpCell);
        tmpCell = new N4TemplateCellView(tmpContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView tmpTextCell402 = new N4TemplateTextCellView(tmpContext,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        tmpTextCell402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        tmpTextCell402.setLineSpacing(2);
        tmpTextCell402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpCell.setContentView(tmpTextCell402);
        tmpRow.addCell(tmpCell);
        aRowAPI.addRow(tmpRow);

        // The update provider keeps all six content cells and rebuilds each one's text on every
        // call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override public void updateTemplate(Object aValueObject, Object aDataArgument,
                    N4TemplateBoxType aBoxType, N4BasicTemplateStyleSetType aStyleInfoID) {
                // The update-time object is cast again; it does not have to be the one passed when
                // building.
                SalesOrderReassignmentTemplateValue aTypedValue = (SalesOrderReassignmentTemplateValue) aValueObject;

                tmpTextCell101.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                tmpTextCell101.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder tmpBuilder101 = new N4TemplatePortionBuilder(aTypedValue);
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, "customerName", null)
                        && N4TemplateBuilderBase.whenSetOrNot(aTypedValue, "tags", null) ) {
                    // Tags lead when both tags and customer name are present, with the dot and the
                    // name deemphasized, as in the tag-paid variant.
                    tmpBuilder101.appendValue(aTypedValue.getTags(), null);
                    tmpBuilder101.appendDeemphasis();
                    tmpBuilder101.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    tmpBuilder101.appendValue(aTypedValue.getCustomerName(), null);
                    tmpBuilder101.endDeemphasis();
                }
                // Single-value header cases, identical in all four variants.
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, "customerName", "tags") ) {
                    tmpBuilder101.appendValue(aTypedValue.getCustomerName(), null);
                }
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, "tags", "customerName") ) {
                    tmpBuilder101.appendValue(aTypedValue.getTags(), null);
                }
                // When customer name and tags are both absent, the order label with its number
                // fills the header.
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, "orderNumber", "customerName")
                        && N4TemplateBuilderBase.whenSetOrNot(aTypedValue, null, "tags") ) {
                    tmpBuilder101.appendTranslateWithParams(
                            "n4.ui.templates.templatevalues." + "n4_ui_templates_sales_orders_SalesOrderReassignmentTemplateValue"
                                    + ".order", N4TemplateBuilderBase
                                    .toHashMap("number", PathSelector.select(aTypedValue, "orderNumber")));
                }
                // Translated noOrderNumber text when none of the three header paths is present.
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, null, "customerName")
                        && N4TemplateBuilderBase.whenSetOrNot(aTypedValue, null, "tags")
                        && N4TemplateBuilderBase.whenSetOrNot(aTypedValue, null, "orderNumber") ) {
                    tmpBuilder101.appendTranslate(
                            "n4.ui.templates.templatevalues." + "n4_ui_templates_sales_orders_SalesOrderReassignmentTemplateValue"
                                    + ".noOrderNumber");
                }
                tmpTextCell101.setContent(tmpBuilder101.getSpannableText());

                tmpValueCell102.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // RED is offered as a status option for the unpaid amount, as in the
                // customer-unpaid variant. The choice between RED and NONE is made inside
                // chooseValue.
                tmpValueCell102.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE));
                N4TemplatePortionBuilder tmpBuilder102 = new N4TemplatePortionBuilder(aTypedValue);
                // The unpaid amount, appended without a guard.
                tmpBuilder102.appendValue(aTypedValue.getUnpaidAmount(), null);
                tmpValueCell102.setContent(tmpBuilder102.getSpannableText());

                tmpTextCell201.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                tmpTextCell201.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder tmpBuilder201 = new N4TemplatePortionBuilder(aTypedValue);
                tmpBuilder201.appendValue(aTypedValue.getLineItems(), null);
                tmpTextCell201.setContent(tmpBuilder201.getSpannableText());

                tmpValueCell202.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                tmpValueCell202.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder tmpBuilder202 = new N4TemplatePortionBuilder(aTypedValue);
                // Row-two order label, driven only by whether orderNumber is set.
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, "orderNumber", null) ) {
                    tmpBuilder202.appendTranslateWithParams(
                            "n4.ui.templates.templatevalues." + "n4_ui_templates_sales_orders_SalesOrderReassignmentTemplateValue"
                                    + ".order", N4TemplateBuilderBase
                                    .toHashMap("number", PathSelector.select(aTypedValue, "orderNumber")));
                }
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, null, "orderNumber") ) {
                    tmpBuilder202.appendTranslate(
                            "n4.ui.templates.templatevalues." + "n4_ui_templates_sales_orders_SalesOrderReassignmentTemplateValue"
                                    + ".noOrderNumber");
                }
                tmpValueCell202.setContent(tmpBuilder202.getSpannableText());

                tmpTextCell401.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                tmpTextCell401.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder tmpBuilder401 = new N4TemplatePortionBuilder(aTypedValue);
                // Optional staff segment, with a trailing dot only when the name is present.
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, "staffMemberName", null) ) {
                    tmpBuilder401.appendIcon("UserAccount", false);
                    tmpBuilder401.appendValue(aTypedValue.getStaffMemberName(), null);
                    tmpBuilder401.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                // Calendar icon and order date are always appended, whatever the staff segment
                // did.
                tmpBuilder401.appendIcon("Calendar", false);
                tmpBuilder401.appendValue(aTypedValue.getOrderDateAndTime(), null);
                tmpTextCell401.setContent(tmpBuilder401.getSpannableText());

                tmpTextCell402.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                tmpTextCell402.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder tmpBuilder402 = new N4TemplatePortionBuilder(aTypedValue);
                // notAccounted text when references[0] is absent.
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, null, "references[0]") ) {
                    tmpBuilder402.appendTranslate(
                            "n4.ui.templates.templatevalues." + "n4_ui_templates_sales_orders_SalesOrderReassignmentTemplateValue"
                                    + ".notAccounted");
                }
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, "references[0]", null) ) {
                    tmpBuilder402.appendIconWithSelector("references[0].icon", false);
                    tmpBuilder402.appendSelector("references[0].text", null);
                }
                // Second reference, preceded by a dot.
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, "references[1]", null) ) {
                    tmpBuilder402.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    tmpBuilder402.appendIconWithSelector("references[1].icon", false);
                    tmpBuilder402.appendSelector("references[1].text", null);
                }
                // Third and final reference, preceded by a dot; indices past 2 are not read.
                if ( N4TemplateBuilderBase.whenSetOrNot(aTypedValue, "references[2]", null) ) {
                    tmpBuilder402.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    tmpBuilder402.appendIconWithSelector("references[2].icon", false);
                    tmpBuilder402.appendSelector("references[2].text", null);
                }
                // The reference cell receives its text only after all three index checks are done,
                // which completes this update for all six cells.
                tmpTextCell402.setContent(tmpBuilder402.getSpannableText());
            }
        };
    }
}
