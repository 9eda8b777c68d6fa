/*
 * Chooses and builds the card layouts that display a SalesCreditMemoTemplateValue, either as a
 * list placard or as a header placard. getTemplateIDFor runs a small JSON transformation (JTL) on
 * the data object. It joins the object's variantID with a suffix that says whether an
 * invoiceAddress is defined, and compares the resulting string with eight known IDs for each
 * placard type. On a match it returns a lambda that forwards to one of sixteen private static fill
 * methods; on no match it returns null. A fill method adds its rows of cells to the
 * N4TemplateRowAPI once and returns a TemplateUpdateProvider, whose updateTemplate rewrites the
 * captured cells from a credit memo value. The intended order is therefore select, fill once, then
 * update for each value; both fill and update cast their value to SalesCreditMemoTemplateValue.
 */
package com.n4.framework.ui.templates.ui.templates.sales;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.util.JSONTransformator;

import java.util.HashMap;
import java.util.Map;
import android.content.Context;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.SalesCreditMemoTemplateValue;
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
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;

// Picks the template for sales credit memo placards (list and header), based on the placard name,
// the template class name and the refund and invoice address state of the object.
public class SalesCreditMemoTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Gives null unless templateType is PLACARD_LIST or PLACARD_HEADER and contextObject is null
     * or the exact qualified name for that type. Past those checks, the result depends only on the
     * data object, through its variantID and whether it has an invoiceAddress. Both branches build
     * the same ID string, so one object picks parallel variants in the two placard types. For
     * example, NotRefunded with an address selects the NotRefunded_withInvoiceAddress builder of
     * the list or of the header.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object dataObject, int templateContext,
            String templateType, int templateClass, String contextObject) {

        // Check for PLACARD_LIST context
        if ("PLACARD_LIST".equals(templateType)) {
            // A null contextObject counts as a match, so a caller that passes no context still
            // gets a list layout. Any other string, including the header class name, skips the
            // block and reaches the final return null. The else-if for headers is not tried once
            // templateType has matched PLACARD_LIST.
            if (contextObject == null || contextObject.equals("n4.ui.templates.sales.SalesCreditMemoTemplateValue.SalesCreditMemo")) {
                // Filled from the transformation result below. It is compared only with equals
                // calls on string literals, so a null value is handled without a
                // NullPointerException.
                String templateID;
                // Holds the named inputs of the transformation. A new map is built per call, so
                // calls do not share state through it.
                Map<String, Object> variables;

                // Generate JTL expression for template selection
                JSONTransformator.JTLElement jtlElement = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"Select\":\"obj##variantID\"},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##invoiceAddress\"}},\"_withInvoiceAddress\",\"_noInvoiceAddress\"]}]}");

                // The expression concatenates an empty string, the value selected at
                // obj##variantID, and a suffix chosen by whether obj##invoiceAddress is defined. A
                // variantID of NotRefunded with a defined address gives
                // NotRefunded_withInvoiceAddress; without an address it gives
                // NotRefunded_noInvoiceAddress. The text is parsed again on every call. A null
                // parse result is turned into an IllegalArgumentException, so a broken expression
                // surfaces as an exception rather than as a missing layout.
                if (jtlElement == null) {
                    throw new IllegalArgumentException("Generated JTL is invalid");
                }

                // Prepare variables for the transformation
                variables = new HashMap<>();
                // The selects in the expression begin with obj##, which matches this key, so the
                // two names are kept in step. The data object is also passed to transform directly
                // as its second argument.
                variables.put("obj", dataObject);

                // The result is cast to String without a type check. A result of any other type
                // throws ClassCastException on the next line. A null result passes the cast,
                // matches none of the eight IDs and ends in return null.
                Object transformationResult = JSONTransformator.transform(jtlElement, dataObject, variables);
                // From here on only this string decides the layout; the data object is not
                // consulted again in this branch.
                templateID = (String) transformationResult;

                // Check against different variations to find the matching templateID
                if ("NotRefunded_withInvoiceAddress".equals(templateID)) {
                    // Each match returns a lambda; nothing is built at this point. By position,
                    // its five parameters become the fill method's row API, value, context object,
                    // box type and style set. The data object used for selection is not captured,
                    // so the fill method works on whatever value it receives later. That value
                    // should be of the same kind, because the layout was chosen from this one.
                    return (templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner) ->
                            fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoPLACARD_LISTn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoNotRefunded_withInvoiceAddressVariant1(templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner);
                }

                // The part before the underscore is variantID exactly as stored, and the part
                // after comes from the IsDefined test. equals is case-sensitive, so a variantID
                // outside the four names used here, or spelled with different case, matches
                // nothing and yields null.
                if ("NotRefunded_noInvoiceAddress".equals(templateID)) {
                    return (templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner) ->
                            fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoPLACARD_LISTn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoNotRefunded_noInvoiceAddressVariant1(templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner);
                }

                // PartlyPaid variants route to builders whose top-right cell is a formatted text
                // cell holding two amounts, instead of a single value cell.
                if ("NotRefundedPartlyPaid_withInvoiceAddress".equals(templateID)) {
                    return (templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner) ->
                            fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoPLACARD_LISTn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoNotRefundedPartlyPaid_withInvoiceAddressVariant1(templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner);
                }

                // These are separate if statements in sequence. Each compares with a different
                // literal, so at most one can match a given string, and their order does not
                // change the result.
                if ("NotRefundedPartlyPaid_noInvoiceAddress".equals(templateID)) {
                    return (templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner) ->
                            fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoPLACARD_LISTn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoNotRefundedPartlyPaid_noInvoiceAddressVariant1(templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner);
                }

                // RefundedOrNoRefund builders show the paid amount where the NotRefunded ones show
                // the unpaid amount, and they never pass StatusLevel.RED as a status candidate for
                // it.
                if ("RefundedOrNoRefund_withInvoiceAddress".equals(templateID)) {
                    return (templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner) ->
                            fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoPLACARD_LISTn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoRefundedOrNoRefund_withInvoiceAddressVariant1(templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner);
                }

                // noInvoiceAddress builders have no address cell. The line items move up beside
                // the date, and the credit memo number takes a row of its own.
                if ("RefundedOrNoRefund_noInvoiceAddress".equals(templateID)) {
                    return (templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner) ->
                            fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoPLACARD_LISTn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoRefundedOrNoRefund_noInvoiceAddressVariant1(templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner);
                }

                // This list builder combines the two-amount formatted cell (invoice amount and
                // paid amount) with the address row.
                if ("RefundedOrNoRefundPartlyPaid_withInvoiceAddress".equals(templateID)) {
                    return (templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner) ->
                            fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoPLACARD_LISTn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoRefundedOrNoRefundPartlyPaid_withInvoiceAddressVariant1(templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner);
                }

                // Last list ID. If none matched, control leaves this branch and reaches the final
                // return null.
                if ("RefundedOrNoRefundPartlyPaid_noInvoiceAddress".equals(templateID)) {
                    return (templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner) ->
                            fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoPLACARD_LISTn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoRefundedOrNoRefundPartlyPaid_noInvoiceAddressVariant1(templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner);
                }
            }
        } 
        // Check for PLACARD_HEADER context
        else if ("PLACARD_HEADER".equals(templateType)) {
            // Header requests must pass null or the header class name in contextObject, and the
            // list class name is rejected here. So for the same object, the context string keeps
            // list and header layouts apart.
            if (contextObject == null || contextObject.equals("n4.ui.templates.sales.SalesCreditMemoTemplateValue.SalesCreditMemoHeader")) {
                String templateID;
                Map<String, Object> variables;

                // Generate JTL expression for template selection
                JSONTransformator.JTLElement jtlElement = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"Select\":\"obj##variantID\"},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##invoiceAddress\"}},\"_withInvoiceAddress\",\"_noInvoiceAddress\"]}]}");

                // The header branch parses the same expression text as the list branch. One data
                // object therefore yields the same ID string for both placard types; only the set
                // of builders differs.
                if (jtlElement == null) {
                    throw new IllegalArgumentException("Generated JTL is invalid");
                }

                // Prepare variables for the transformation
                variables = new HashMap<>();
                // Same binding as in the list branch: the obj## selects in the expression
                // correspond to this entry.
                variables.put("obj", dataObject);

                // As in the list branch, a null result leaves templateID null, and a non-String
                // result throws ClassCastException at the cast.
                Object transformationResult = JSONTransformator.transform(jtlElement, dataObject, variables);
                templateID = (String) transformationResult;

                // Check against different variations to find the matching templateID
                if ("NotRefunded_withInvoiceAddress".equals(templateID)) {
                    // Header builders lay out six rows with two dividers, beginning with the
                    // merchant name and the credit memo number. The list builders have five rows
                    // and begin with the customer.
                    return (templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner) ->
                            fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderPLACARD_HEADERn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderNotRefunded_withInvoiceAddressVariant1(templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner);
                }

                // Header without address: the fourth row keeps only the credit memo date, right
                // aligned.
                if ("NotRefunded_noInvoiceAddress".equals(templateID)) {
                    return (templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner) ->
                            fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderPLACARD_HEADERn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderNotRefunded_noInvoiceAddressVariant1(templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner);
                }

                // PartlyPaid header: the customer row ends in a formatted cell with the invoice
                // amount deemphasized ahead of the unpaid amount.
                if ("NotRefundedPartlyPaid_withInvoiceAddress".equals(templateID)) {
                    return (templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner) ->
                            fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderPLACARD_HEADERn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderNotRefundedPartlyPaid_withInvoiceAddressVariant1(templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner);
                }

                // Combines the PartlyPaid amount pair with the address-free fourth row.
                if ("NotRefundedPartlyPaid_noInvoiceAddress".equals(templateID)) {
                    return (templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner) ->
                            fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderPLACARD_HEADERn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderNotRefundedPartlyPaid_noInvoiceAddressVariant1(templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner);
                }

                // Refunded or no-refund header: the customer row shows the paid amount in a plain
                // PRIMARY value cell.
                if ("RefundedOrNoRefund_withInvoiceAddress".equals(templateID)) {
                    return (templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner) ->
                            fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderPLACARD_HEADERn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderRefundedOrNoRefund_withInvoiceAddressVariant1(templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner);
                }

                // Paid amount in the customer row, and the date alone in row four.
                if ("RefundedOrNoRefund_noInvoiceAddress".equals(templateID)) {
                    return (templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner) ->
                            fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderPLACARD_HEADERn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderRefundedOrNoRefund_noInvoiceAddressVariant1(templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner);
                }

                // Invoice amount with paid amount in the formatted cell, plus the address and date
                // row.
                if ("RefundedOrNoRefundPartlyPaid_withInvoiceAddress".equals(templateID)) {
                    return (templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner) ->
                            fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderPLACARD_HEADERn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderRefundedOrNoRefundPartlyPaid_withInvoiceAddressVariant1(templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner);
                }

                // Last header ID. An unmatched string falls out of both branches to the return
                // null below.
                if ("RefundedOrNoRefundPartlyPaid_noInvoiceAddress".equals(templateID)) {
                    return (templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner) ->
                            fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderPLACARD_HEADERn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderRefundedOrNoRefundPartlyPaid_noInvoiceAddressVariant1(templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner);
                }
            }
        }

        // Default case: return null if no matches are found
        return null;
    }


	// Creates the rows and cells of the credit memo layout, then returns a provider that
	// fills those cells with values from the credit memo.
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoPLACARD_LISTn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoNotRefunded_withInvoiceAddressVariant1(N4TemplateRowAPI view, Object value, Object callContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType androidStyle)
	{
		// The Context is read once here. Every cell view constructor in the layout phase needs it;
		// updateTemplate does not use it.
		final Context context = view.getViewContext();
		// A value that is not a credit memo fails this cast with ClassCastException before any row
		// is added. updateTemplate casts again the value it is given.
		final SalesCreditMemoTemplateValue templateValue = (SalesCreditMemoTemplateValue)value;
		// One row variable is reused for every row. Each row gets its cells, goes to addRow, and
		// only then is the variable pointed at a new row. Reassigning it before addRow would
		// silently drop the row under construction.
		N4TemplateRow row  = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Every cell is a pair: an N4TemplateCellView container sized by TemplateType, and a
		// content view placed in it with setContentView. Left cells use AUTO_SIZE and right value
		// cells use CONTENT_SIZE. The containers are not touched after layout, which is why only
		// the content views get final locals.
		N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// cell1, a PRIMARY text cell on the left, receives the customer line. The final modifier
		// lets the anonymous provider below capture it.
		final N4TemplateTextCellView cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		// Text cells get line spacing 2. The value cells in this method get no setLineSpacing
		// call.
		cell1.setLineSpacing(2);
		cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cell1);
		row.addCell(cell);
		// The same container variable is reused for the next cell. The previous container is
		// already inside the row, so nothing is lost by reassigning it.
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// cell2 is a value cell with PRIMARY value formatting. updateTemplate writes the unpaid
		// amount into it and offers StatusLevel.RED as its status candidate.
		final N4TemplateValueCellView cell2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cell2);
		row.addCell(cell);
		view.addRow(row);
		// Second row: invoice address (SECONDARY text) on the left and credit memo date (SECONDARY
		// value) on the right.
		row  = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell3.setLineSpacing(2);
		cell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cell3);
		row.addCell(cell);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell4 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cell4);
		row.addCell(cell);
		view.addRow(row);
		// Third row: line items as ADDITIONAL text and the credit memo number in a DERIVED value
		// cell.
		row  = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell5.setLineSpacing(2);
		cell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cell5);
		row.addCell(cell);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// DERIVED formatting marks the number cell. It still receives translated text built from
		// the number, not the bare value.
		final N4TemplateValueCellView cell6 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
		cell6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cell6);
		row.addCell(cell);
		view.addRow(row);
		// The fourth row holds only a horizontal divider: content sizing, CellSize.NONE, false as
		// the last flag, centered vertically. It has nothing to update.
		row  = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The divider is never referenced after setContentView, so the provider does not depend on
		// it.
		final N4TemplateHorizontalDividerCellView DIVIDER = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		DIVIDER.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(DIVIDER);
		row.addCell(cell);
		view.addRow(row);
		// Last row: two CONTEXT text cells, both AUTO_SIZE. The invoice and staff line is on the
		// left and the refund info is right aligned.
		row  = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell7 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell7.setLineSpacing(2);
		cell7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cell7);
		row.addCell(cell);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell8 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell8.setLineSpacing(2);
		cell8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cell8);
		row.addCell(cell);
		view.addRow(row);
		// The layout is now fixed; the returned provider only changes content. It closes over
		// cell1 to cell8, so every updateTemplate call writes to the views created above and
		// creates no new ones.
		return  new N4TemplateProvider.TemplateUpdateProvider(){

			@Override
			public void updateTemplate(Object value, Object callContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType androidStyle) {
				// This value parameter shadows the outer one. The cast uses the credit memo passed
				// to this call, not the one used during layout, so the same provider can show
				// different memos in turn.
				final SalesCreditMemoTemplateValue templateValue = (SalesCreditMemoTemplateValue)value;
				// Every cell update follows the same order: temporal value, status level, then a
				// fresh N4TemplatePortionBuilder whose spannable text becomes the content.
				// chooseValue gets null as its first argument in every call in this class; here
				// both candidates are NONE.
				cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(templateValue);
				// Customer line cascade. whenSetOrNot is called with a path in a set position and
				// a path in an unset position, with null where a side is not tested. The branches
				// pair up into five outcomes: "name · company" with the company deemphasized; name
				// alone; company alone; the credit memo number when neither name exists; or the
				// no-number text when all three are missing.
				if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "customerName", null)) {
					if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "customerCompanyName", null)) {
						// The DOT separator goes between the two parts. Only the company is
						// bracketed by appendDeemphasis and endDeemphasis, so the name keeps
						// normal weight.
						builder1.appendValue(templateValue.getCustomerName(), null);
						builder1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
						builder1.appendDeemphasis();
						builder1.appendValue(templateValue.getCustomerCompanyName(), null);
						builder1.endDeemphasis();
					}
				}
				// Name set and company unset: the name alone, with no separator.
				if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "customerName", "customerCompanyName")) {
					builder1.appendValue(templateValue.getCustomerName(), null);
				}
				// Mirror case: company set and name unset gives the company alone.
				if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "customerCompanyName", "customerName")) {
					builder1.appendValue(templateValue.getCustomerCompanyName(), null);
				}
				// Runs only when customerName is unset, and the inner test requires
				// customerCompanyName unset too, with creditMemoNumber in the set position. The
				// translation gets a one-entry map from "number" to the value PathSelector reads
				// at creditMemoNumber. No getter is used for the number.
				if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "creditMemoNumber", "customerName")) {
					if(N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "customerCompanyName")) {
						builder1.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(templateValue, "creditMemoNumber")));
					}
				}
				// All three fields unset gives the no-number text, so the primary line is not left
				// empty. If a number exists while a name also exists, neither of these two
				// fallbacks runs and only the name branch contributes.
				if(N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "customerName")) {
					if(N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "customerCompanyName")) {
						if(N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "creditMemoNumber")) {
							builder1.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
						}
					}
				}
				// getSpannableText is taken after every append. The parts appear in the order of
				// the branches above.
				cell1.setContent(builder1.getSpannableText());
				cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Only the unpaid amount receives StatusLevel.RED as a candidate in this layout;
				// all other cells offer NONE or null.
				cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(templateValue);
				// appendValue gets the raw getter result and null as its second argument, as in
				// every appendValue call in this class. Formatting the amount is left to the
				// builder.
				builder2.appendValue(templateValue.getUnpaidAmount(), null);
				cell2.setContent(builder2.getSpannableText());
				cell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(templateValue);
				// The address is appended with no test. This builder is selected only for IDs
				// ending in _withInvoiceAddress, which the transformation produces when
				// invoiceAddress is defined at selection time.
				builder3.appendValue(templateValue.getInvoiceAddress(), null);
				cell3.setContent(builder3.getSpannableText());
				cell4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(templateValue);
				// The credit memo date goes to the SECONDARY value cell to the right of the
				// address.
				builder4.appendValue(templateValue.getCreditMemoDate(), null);
				cell4.setContent(builder4.getSpannableText());
				// cell5 and the two CONTEXT cells pass null as the middle chooseValue candidate,
				// where the PRIMARY and SECONDARY cells pass NONE.
				cell5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder5 = new N4TemplatePortionBuilder(templateValue);
				// The line items are appended as one value; how they are rendered is left to the
				// builder.
				builder5.appendValue(templateValue.getLineItems(), null);
				cell5.setContent(builder5.getSpannableText());
				cell6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder6 = new N4TemplatePortionBuilder(templateValue);
				// Number cell: translated creditMemoNumber text with the number as its parameter
				// when the number is set. The next gate is the mirror image and appends the
				// no-number text instead.
				if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "creditMemoNumber", null)) {
					builder6.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(templateValue, "creditMemoNumber")));
				}
				// With creditMemoNumber in the unset position, this adds the fallback text. The
				// DERIVED cell therefore has content whether or not a number exists.
				if(N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "creditMemoNumber")) {
					builder6.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
				}
				cell6.setContent(builder6.getSpannableText());
				cell7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder7 = new N4TemplatePortionBuilder(templateValue);
				// Footer line, worked cases. Invoice number and staff both set give [Invoice icon]
				// invoice text · [UserAccount icon] staff name. Only the invoice number gives its
				// icon and text, and only the staff member gives its icon and name. Neither gives
				// empty content.
				if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "invoiceNumber", null)) {
					builder7.appendIcon("Invoice", false);
					builder7.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.invoiceNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(templateValue, "invoiceNumber")));
				}
				// The DOT is added only when both parts exist, and the invoice part is already
				// appended by then. A single part never carries a stray separator.
				if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "invoiceNumber", null)) {
					if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "staffMemberName", null)) {
						builder7.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					}
				}
				// The staff part comes last, so with both parts present it follows the separator.
				if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "staffMemberName", null)) {
					// Both icons in this line are appended with false as the second argument.
					builder7.appendIcon("UserAccount", false);
					builder7.appendValue(templateValue.getStaffMemberName(), null);
				}
				cell7.setContent(builder7.getSpannableText());
				cell8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder8 = new N4TemplatePortionBuilder(templateValue);
				// The refund info is appended as-is in the right-hand CONTEXT cell, with no
				// condition.
				builder8.appendValue(templateValue.getRefundInfo(), null);
				cell8.setContent(builder8.getSpannableText());

			}
		};
	}


    /**
     * Builds the rows and cells of the credit memo placard (not refunded, no invoice address)
     * and returns the provider that fills them with the values of a credit memo.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoPLACARD_LISTn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoNotRefunded_noInvoiceAddressVariant1(N4TemplateRowAPI builder,
                                                                                     Object modelValue, Object label, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        // Every row and cell is built inside brace blocks. A block creates a container and its
        // content view, and only the content view leaves it, through a final local declared before
        // the block.
        final Context context = builder.getViewContext();
        // A value that is not a credit memo fails this cast before any row exists.
        final SalesCreditMemoTemplateValue creditMemo = (SalesCreditMemoTemplateValue)modelValue;
        // Row 1 holds the customer text and the unpaid amount.
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Declared without an initializer and assigned exactly once inside the next block. Java's
        // definite assignment rules allow this for a final local that the provider captures later.
        final N4TemplateTextCellView customerCell;
        {
            // cell1 exists only within this block; a new block can reuse the name for the next
            // container.
            N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            customerCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            customerCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            customerCell.setLineSpacing(2);
            customerCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell1.setContentView(customerCell);
            row1.addCell(cell1);
        }
        // unpaidAmountCell is a PRIMARY value cell. updateTemplate offers RED as its status
        // candidate.
        final N4TemplateValueCellView unpaidAmountCell;
        {
            // CONTENT_SIZE container for the right-hand amount, as in the other layouts.
            N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            unpaidAmountCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            unpaidAmountCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            unpaidAmountCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell1.setContentView(unpaidAmountCell);
            row1.addCell(cell1);
        }
        builder.addRow(row1);
        // Row 2 differs from the variant with an address: the line items take the left cell, and
        // the date stays on the right.
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // lineItemsCell is an ADDITIONAL text cell and gets the null-middle chooseValue candidates
        // during update.
        final N4TemplateTextCellView lineItemsCell;
        {
            N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            lineItemsCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            lineItemsCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            lineItemsCell.setLineSpacing(2);
            lineItemsCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell1.setContentView(lineItemsCell);
            row2.addCell(cell1);
        }
        final N4TemplateValueCellView dateCell;
        {
            N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            // The date cell keeps SECONDARY value formatting even though it now sits beside the
            // line items rather than an address.
            dateCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            dateCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            dateCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell1.setContentView(dateCell);
            row2.addCell(cell1);
        }
        builder.addRow(row2);
        // Row 3 has a single AUTO_SIZE cell holding the credit memo number, right aligned. Its
        // left neighbour from the address variant, the line items, moved up a row.
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateValueCellView numberCell;
        {
            N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // DERIVED value formatting, as for the number cell in every list layout.
            numberCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
            numberCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            numberCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell1.setContentView(numberCell);
            row3.addCell(cell1);
        }
        builder.addRow(row3);
        // Divider row. The divider view stays local to its block because nothing updates it.
        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        {
            N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // Same divider settings as in all other layouts: content sizing, CellSize.NONE and
            // false.
            N4TemplateHorizontalDividerCellView divider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
            divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cell1.setContentView(divider);
            row4.addCell(cell1);
        }
        builder.addRow(row4);
        N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Row 5: invoice and staff on the left, refund info on the right, both CONTEXT text.
        final N4TemplateTextCellView invoiceCell;
        {
            N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            invoiceCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            invoiceCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            invoiceCell.setLineSpacing(2);
            invoiceCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell1.setContentView(invoiceCell);
            row5.addCell(cell1);
        }
        // refundCell uses an AUTO_SIZE container, like its left neighbour, unlike the CONTENT_SIZE
        // value cells above.
        final N4TemplateTextCellView refundCell;
        {
            N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            refundCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            refundCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            refundCell.setLineSpacing(2);
            refundCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell1.setContentView(refundCell);
            row5.addCell(cell1);
        }
        builder.addRow(row5);
        // The returned provider captures seven content views: customer, unpaid amount, line items,
        // date, number, invoice and refund. The divider has no counterpart here.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object newValue, Object newLabel, N4TemplateBoxType newBoxType, N4BasicTemplateStyleSetType newStyleSetType) {
                // memo is cast per call. Consecutive calls can pass different memos to the same
                // layout.
                SalesCreditMemoTemplateValue memo = (SalesCreditMemoTemplateValue) newValue;
                // Customer cell: temporal and status candidates are both NONE.
                customerCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                customerCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder customerText = new N4TemplatePortionBuilder(memo);
                // Worked example: name set, company unset. This branch fails and the name-only
                // branch appends the name. Both fallbacks require customerName unset and add
                // nothing, so the line is just the name.
                if (N4TemplateBuilderBase.whenSetOrNot(memo, "customerName", null)
                        && N4TemplateBuilderBase.whenSetOrNot(memo, "customerCompanyName", null)) {
                    customerText.appendValue(memo.getCustomerName(), null);
                    customerText.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    customerText.appendDeemphasis();
                    customerText.appendValue(memo.getCustomerCompanyName(), null);
                    customerText.endDeemphasis();
                }
                // Both customer fields set makes this test fail, because the company must be
                // unset. The combined branch above has already written "name · company".
                if (N4TemplateBuilderBase.whenSetOrNot(memo, "customerName", "customerCompanyName")) {
                    customerText.appendValue(memo.getCustomerName(), null);
                }
                // Mirror of the previous test: a company without a name appends only the company.
                if (N4TemplateBuilderBase.whenSetOrNot(memo, "customerCompanyName", "customerName")) {
                    customerText.appendValue(memo.getCustomerCompanyName(), null);
                }
                // Without any customer the credit memo number is shown instead
                if (N4TemplateBuilderBase.whenSetOrNot(memo, "creditMemoNumber", "customerName")
                        && N4TemplateBuilderBase.whenSetOrNot(memo, null, "customerCompanyName")) {
                    customerText.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber",
                            N4TemplateBuilderBase.toHashMap("number", PathSelector.select(memo, "creditMemoNumber")));
                }
                // Worked example: no name, no company, no number. Only this branch appends, giving
                // the no-number translation, so the PRIMARY line still shows text.
                if (N4TemplateBuilderBase.whenSetOrNot(memo, null, "customerName")
                        && N4TemplateBuilderBase.whenSetOrNot(memo, null, "customerCompanyName")
                        && N4TemplateBuilderBase.whenSetOrNot(memo, null, "creditMemoNumber")) {
                    customerText.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
                }
                customerCell.setContent(customerText.getSpannableText());
                // Unpaid amount: temporal candidates are NONE/NONE and the status candidates are
                // RED then NONE.
                unpaidAmountCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                unpaidAmountCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE));
                // A new builder for each cell keeps the customer parts out of the amount text.
                N4TemplatePortionBuilder unpaidAmountText = new N4TemplatePortionBuilder(memo);
                unpaidAmountText.appendValue(memo.getUnpaidAmount(), null);
                unpaidAmountCell.setContent(unpaidAmountText.getSpannableText());
                // The line items moved to row 2 but still get the null-middle candidates used for
                // ADDITIONAL text elsewhere.
                lineItemsCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                lineItemsCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder lineItemsText = new N4TemplatePortionBuilder(memo);
                lineItemsText.appendValue(memo.getLineItems(), null);
                lineItemsCell.setContent(lineItemsText.getSpannableText());
                dateCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                dateCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The date text is built from getCreditMemoDate alone, with no condition.
                N4TemplatePortionBuilder dateText = new N4TemplatePortionBuilder(memo);
                dateText.appendValue(memo.getCreditMemoDate(), null);
                dateCell.setContent(dateText.getSpannableText());
                // numberCell is a DERIVED value cell, yet it receives translated text rather than
                // a plain value, built the same way as the number in the header layouts.
                numberCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                numberCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder numberText = new N4TemplatePortionBuilder(memo);
                // Number set: translation with the number as its "number" parameter. Number unset:
                // the no-number text from the next gate.
                if (N4TemplateBuilderBase.whenSetOrNot(memo, "creditMemoNumber", null)) {
                    numberText.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber",
                            N4TemplateBuilderBase.toHashMap("number", PathSelector.select(memo, "creditMemoNumber")));
                }
                // Mirror gate for a missing number. Together with the previous gate, it gives the
                // cell one of two texts.
                if (N4TemplateBuilderBase.whenSetOrNot(memo, null, "creditMemoNumber")) {
                    numberText.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
                }
                numberCell.setContent(numberText.getSpannableText());
                invoiceCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                invoiceCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder invoiceText = new N4TemplatePortionBuilder(memo);
                // Invoice part: the Invoice icon followed by the invoiceNumber translation, whose
                // parameter is read through PathSelector at invoiceNumber.
                if (N4TemplateBuilderBase.whenSetOrNot(memo, "invoiceNumber", null)) {
                    invoiceText.appendIcon("Invoice", false);
                    invoiceText.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.invoiceNumber",
                            N4TemplateBuilderBase.toHashMap("number", PathSelector.select(memo, "invoiceNumber")));
                }
                // Separator only when both the invoice number and the staff member exist. The
                // invoice part has been appended first, so the DOT falls between them.
                if (N4TemplateBuilderBase.whenSetOrNot(memo, "invoiceNumber", null)
                        && N4TemplateBuilderBase.whenSetOrNot(memo, "staffMemberName", null)) {
                    invoiceText.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                // The staff part adds the UserAccount icon and then the staff member name from its
                // getter.
                if (N4TemplateBuilderBase.whenSetOrNot(memo, "staffMemberName", null)) {
                    invoiceText.appendIcon("UserAccount", false);
                    invoiceText.appendValue(memo.getStaffMemberName(), null);
                }
                invoiceCell.setContent(invoiceText.getSpannableText());
                refundCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                refundCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder refundText = new N4TemplatePortionBuilder(memo);
                // Refund info text from getRefundInfo, appended with no condition.
                refundText.appendValue(memo.getRefundInfo(), null);
                refundCell.setContent(refundText.getSpannableText());
            }
        };
    }


    /*
     * Builds the rows of the credit memo list card and returns a provider that
     * fills their texts and values from a credit memo value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoPLACARD_LISTn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoNotRefundedPartlyPaid_withInvoiceAddressVariant1(N4TemplateRowAPI api, Object object, Object sourceDataModel, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        // Each container and content view here has its own final local named after its row and
        // position, so the layout reads as a grid. Only the ...Content views are used by the
        // provider.
        final Context context = api.getViewContext();
        // The cast checks the type before any row is built. updateTemplate casts again its own
        // argument.
        final SalesCreditMemoTemplateValue creditMemoValue = (SalesCreditMemoTemplateValue) object;
        // Row 1: customer text on the left and a formatted amount cell on the right.
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView row1Cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // row1Cell1Content receives the customer cascade during update.
        final N4TemplateTextCellView row1Cell1Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        row1Cell1Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row1Cell1Content.setLineSpacing(2);
        row1Cell1Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row1Cell1.setContentView(row1Cell1Content);
        row1.addCell(row1Cell1);
        // The CONTENT_SIZE container holds the formatted amount text.
        final N4TemplateCellView row1Cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // A formatted text cell is built with a size only and no formatting class. Each run of
        // text gets its class later through appendValueClass in updateTemplate.
        final N4TemplateFormattedTextCellView row1Cell2Content = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        row1Cell2Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        row1Cell2Content.setLineSpacing(2);
        row1Cell2Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row1Cell2.setContentView(row1Cell2Content);
        row1.addCell(row1Cell2);
        api.addRow(row1);
        // Row 2: invoice address and credit memo date, as in the NotRefunded variant with an
        // address.
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView row2Cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView row2Cell1Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        row2Cell1Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row2Cell1Content.setLineSpacing(2);
        row2Cell1Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row2Cell1.setContentView(row2Cell1Content);
        row2.addCell(row2Cell1);
        final N4TemplateCellView row2Cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // SECONDARY value cell for the date.
        final N4TemplateValueCellView row2Cell2Content = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        row2Cell2Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        row2Cell2Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row2Cell2.setContentView(row2Cell2Content);
        row2.addCell(row2Cell2);
        api.addRow(row2);
        // Row 3: line items (ADDITIONAL) and credit memo number (DERIVED value).
        final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView row3Cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView row3Cell1Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        row3Cell1Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row3Cell1Content.setLineSpacing(2);
        row3Cell1Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row3Cell1.setContentView(row3Cell1Content);
        row3.addCell(row3Cell1);
        final N4TemplateCellView row3Cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The number cell gets translated text, not a plain value, during update.
        final N4TemplateValueCellView row3Cell2Content = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        row3Cell2Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        row3Cell2Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row3Cell2.setContentView(row3Cell2Content);
        row3.addCell(row3Cell2);
        api.addRow(row3);
        // Divider row. Its content view is final like the others but is never used again.
        final N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView row4Cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateHorizontalDividerCellView row4Cell1Content = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        row4Cell1Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        row4Cell1.setContentView(row4Cell1Content);
        row4.addCell(row4Cell1);
        api.addRow(row4);
        // Row 5: two CONTEXT text cells, each in an AUTO_SIZE container.
        final N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView row5Cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView row5Cell1Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        row5Cell1Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row5Cell1Content.setLineSpacing(2);
        row5Cell1Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row5Cell1.setContentView(row5Cell1Content);
        row5.addCell(row5Cell1);
        final N4TemplateCellView row5Cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The refund info cell is right aligned.
        final N4TemplateTextCellView row5Cell2Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        row5Cell2Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        row5Cell2Content.setLineSpacing(2);
        row5Cell2Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row5Cell2.setContentView(row5Cell2Content);
        row5.addCell(row5Cell2);
        api.addRow(row5);
        // The provider captures the seven content views. The divider and all containers stay as
        // laid out.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object model, Object sourceDataModel, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                // value is taken from the model argument of this call.
                final SalesCreditMemoTemplateValue value = (SalesCreditMemoTemplateValue) model;
                // Customer cell: NONE candidates for temporal value and status.
                row1Cell1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                row1Cell1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder row1Cell1ContentBuilder = new N4TemplatePortionBuilder(value);
                // Worked example: name and company set. This branch writes name, DOT and the
                // deemphasized company. The name-only and company-only gates each need the other
                // field unset, so they add nothing, and the two fallbacks need the name unset.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(value, "customerCompanyName", null)) {
                    row1Cell1ContentBuilder.appendValue(value.getCustomerName(), null);
                    row1Cell1ContentBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    row1Cell1ContentBuilder.appendDeemphasis();
                    row1Cell1ContentBuilder.appendValue(value.getCustomerCompanyName(), null);
                    row1Cell1ContentBuilder.endDeemphasis();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "customerName", "customerCompanyName")) {
                    row1Cell1ContentBuilder.appendValue(value.getCustomerName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "customerCompanyName", "customerName")) {
                    row1Cell1ContentBuilder.appendValue(value.getCustomerCompanyName(), null);
                }
                // Neither name present but a number set gives the creditMemoNumber translation.
                // The number cell in row 3 shows the same number again.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "creditMemoNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(value, null, "customerCompanyName")) {
                    row1Cell1ContentBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "creditMemoNumber")));
                }
                // All three missing gives the no-number text.
                if (N4TemplateBuilderBase.whenSetOrNot(value, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(value, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(value, null, "creditMemoNumber")) {
                    row1Cell1ContentBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
                }
                row1Cell1Content.setContent(row1Cell1ContentBuilder.getSpannableText());
                // The formatted cell gets no setTemporalValue or setStatusLevel call. Its status
                // and temporal state are passed per run through appendValueClass.
                N4TemplatePortionBuilder row1Cell2ContentBuilder = new N4TemplatePortionBuilder(value);
                // First run: PRIMARY class, status candidates NONE/NONE and temporal candidates
                // PAST/NONE, enclosing the deemphasized invoice amount. The calls nest as value
                // class, then deemphasis, then value, and close in reverse order: endDeemphasis
                // before endValueClass.
                row1Cell2ContentBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                // Deemphasis covers only the invoice amount; it is closed before the second run
                // opens.
                row1Cell2ContentBuilder.appendDeemphasis();
                row1Cell2ContentBuilder.appendValue(value.getInvoiceAmount(), null);
                row1Cell2ContentBuilder.endDeemphasis();
                row1Cell2ContentBuilder.endValueClass();
                // Second run: the unpaid amount in its own PRIMARY run, with RED as status
                // candidate and no deemphasis. For example, invoice amount 100 and unpaid amount
                // 40 give a deemphasized 100 followed by a plain 40.
                row1Cell2ContentBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Only one value inside this run, closed by the endValueClass that follows.
                row1Cell2ContentBuilder.appendValue(value.getUnpaidAmount(), null);
                row1Cell2ContentBuilder.endValueClass();
                row1Cell2Content.setContent(row1Cell2ContentBuilder.getSpannableText());
                // Address cell: NONE candidates.
                row2Cell1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                row2Cell1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder row2Cell1ContentBuilder = new N4TemplatePortionBuilder(value);
                row2Cell1ContentBuilder.appendValue(value.getInvoiceAddress(), null);
                row2Cell1Content.setContent(row2Cell1ContentBuilder.getSpannableText());
                // Date cell: NONE candidates and the date value.
                row2Cell2Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                row2Cell2Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder row2Cell2ContentBuilder = new N4TemplatePortionBuilder(value);
                row2Cell2ContentBuilder.appendValue(value.getCreditMemoDate(), null);
                row2Cell2Content.setContent(row2Cell2ContentBuilder.getSpannableText());
                // Line items: null-middle candidates.
                row3Cell1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                row3Cell1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder row3Cell1ContentBuilder = new N4TemplatePortionBuilder(value);
                row3Cell1ContentBuilder.appendValue(value.getLineItems(), null);
                row3Cell1Content.setContent(row3Cell1ContentBuilder.getSpannableText());
                row3Cell2Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                row3Cell2Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder row3Cell2ContentBuilder = new N4TemplatePortionBuilder(value);
                // Number cell: translated text with the number, or the no-number text.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "creditMemoNumber", null)) {
                    row3Cell2ContentBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "creditMemoNumber")));
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, null, "creditMemoNumber")) {
                    row3Cell2ContentBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
                }
                row3Cell2Content.setContent(row3Cell2ContentBuilder.getSpannableText());
                // Footer left: invoice and staff line with null-middle candidates.
                row5Cell1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                row5Cell1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder row5Cell1ContentBuilder = new N4TemplatePortionBuilder(value);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "invoiceNumber", null)) {
                    row5Cell1ContentBuilder.appendIcon("Invoice", false);
                    row5Cell1ContentBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.invoiceNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "invoiceNumber")));
                }
                // DOT only when both the invoice number and the staff member are set.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "invoiceNumber", null) && N4TemplateBuilderBase.whenSetOrNot(value, "staffMemberName", null)) {
                    row5Cell1ContentBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "staffMemberName", null)) {
                    row5Cell1ContentBuilder.appendIcon("UserAccount", false);
                    row5Cell1ContentBuilder.appendValue(value.getStaffMemberName(), null);
                }
                row5Cell1Content.setContent(row5Cell1ContentBuilder.getSpannableText());
                // Refund info: null-middle candidates, then the refund text.
                row5Cell2Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                row5Cell2Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder row5Cell2ContentBuilder = new N4TemplatePortionBuilder(value);
                row5Cell2ContentBuilder.appendValue(value.getRefundInfo(), null);
                row5Cell2Content.setContent(row5Cell2ContentBuilder.getSpannableText());
            }
        };
    }


	/**
	 * Layout for NotRefundedPartlyPaid without an address. Rows: customer with the invoice and
	 * unpaid amounts; line items with the date; the number alone; a divider; then invoice/staff
	 * with refund info. The content views are plain locals, not final, but each is assigned once.
	 * Java therefore treats them as effectively final, and the anonymous provider may capture
	 * them.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoPLACARD_LISTn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoNotRefundedPartlyPaid_noInvoiceAddressVariant1(N4TemplateRowAPI rowAPI, Object value, Object entity, N4TemplateBoxType boxSize, N4BasicTemplateStyleSetType styleset) {
		// The view context is used only by the constructors in this layout phase.
		Context viewContext = rowAPI.getViewContext();
		// A wrong value type fails here with ClassCastException before any row is added.
		SalesCreditMemoTemplateValue viewModel = (SalesCreditMemoTemplateValue)value;
		// Declared up front without values. A second assignment to any of these would end their
		// effectively final status and stop the provider below from compiling.
		N4TemplateTextCellView headerLeftCell;
		N4TemplateFormattedTextCellView headerRightCell;
		N4TemplateValueCellView detailRightCell;
		N4TemplateValueCellView valueCell;
		N4TemplateTextCellView footerLeftCell;
		N4TemplateTextCellView footerRightCell;
		// Header row: customer text and the formatted amounts.
		N4TemplateRow headerRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView headerLeftView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		headerLeftCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		headerLeftCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		headerLeftCell.setLineSpacing(2);
		headerLeftCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		headerLeftView.setContentView(headerLeftCell);
		headerRow.addCell(headerLeftView);
		// CONTENT_SIZE container for the formatted amounts on the right.
		N4TemplateCellView headerRightView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// A formatted cell with no formatting class of its own; the value classes are given per
		// run in updateTemplate.
		headerRightCell = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
		headerRightCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		headerRightCell.setLineSpacing(2);
		headerRightCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		headerRightView.setContentView(headerRightCell);
		headerRow.addCell(headerRightView);
		rowAPI.addRow(headerRow);

		// Detail row: line items on the left and date on the right.
		N4TemplateRow detailRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView detailLeftView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// detailLeftCell is declared at its assignment rather than in the list above, but it is
		// captured the same way.
		N4TemplateTextCellView detailLeftCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		detailLeftCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		detailLeftCell.setLineSpacing(2);
		detailLeftCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		detailLeftView.setContentView(detailLeftCell);
		detailRow.addCell(detailLeftView);
		// The date sits in a CONTENT_SIZE container.
		N4TemplateCellView detailRightView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		detailRightCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		detailRightCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		detailRightCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		detailRightView.setContentView(detailRightCell);
		detailRow.addCell(detailRightView);
		rowAPI.addRow(detailRow);
		// Value row: the credit memo number alone, in an AUTO_SIZE container and right aligned.
		N4TemplateRow valueRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView valueView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// DERIVED value formatting for the number, as in all list layouts.
		valueCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
		valueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		valueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		valueView.setContentView(valueCell);
		valueRow.addCell(valueView);
		rowAPI.addRow(valueRow);
		// Divider row. Its views are not captured.
		N4TemplateRow dividerRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView dividerView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateHorizontalDividerCellView dividerCell = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		dividerCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		dividerView.setContentView(dividerCell);
		dividerRow.addCell(dividerView);
		rowAPI.addRow(dividerRow);
		// Footer row: invoice/staff and refund info.
		N4TemplateRow footerRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView footerLeftView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		footerLeftCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		footerLeftCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		footerLeftCell.setLineSpacing(2);
		footerLeftCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		footerLeftView.setContentView(footerLeftCell);
		footerRow.addCell(footerLeftView);
		// The right footer cell also uses AUTO_SIZE, so both footer cells are auto-sized.
		N4TemplateCellView footerRightView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		footerRightCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		footerRightCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		footerRightCell.setLineSpacing(2);
		footerRightCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		footerRightView.setContentView(footerRightCell);
		footerRow.addCell(footerRightView);
		rowAPI.addRow(footerRow);
		// The provider closes over headerLeftCell, headerRightCell, detailLeftCell,
		// detailRightCell, valueCell, footerLeftCell and footerRightCell.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object value, Object entity, N4TemplateBoxType boxSize, N4BasicTemplateStyleSetType styleset) {
				// This viewModel is the cast of the call's value and shadows the outer viewModel
				// of the layout phase.
				SalesCreditMemoTemplateValue viewModel = (SalesCreditMemoTemplateValue)value;
				// Header left cell: NONE candidates.
				headerLeftCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				headerLeftCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder headerLeftCellBuilder = new N4TemplatePortionBuilder(viewModel);
				// Both names set gives "name · company" with the company deemphasized.
				if (N4TemplateBuilderBase.whenSetOrNot(viewModel, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(viewModel, "customerCompanyName", null)){
					headerLeftCellBuilder.appendValue(viewModel.getCustomerName(), null);
					headerLeftCellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					headerLeftCellBuilder.appendDeemphasis();
					headerLeftCellBuilder.appendValue(viewModel.getCustomerCompanyName(), null);
					headerLeftCellBuilder.endDeemphasis();
				}

				if (N4TemplateBuilderBase.whenSetOrNot(viewModel, "customerName", "customerCompanyName")){
					headerLeftCellBuilder.appendValue(viewModel.getCustomerName(), null);
				}

				if (N4TemplateBuilderBase.whenSetOrNot(viewModel, "customerCompanyName", "customerName")){
					headerLeftCellBuilder.appendValue(viewModel.getCustomerCompanyName(), null);
				}

				// Fallback to the credit memo number when no customer name of either kind exists.
				if (N4TemplateBuilderBase.whenSetOrNot(viewModel, "creditMemoNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(viewModel, null, "customerCompanyName")){
					headerLeftCellBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(viewModel, "creditMemoNumber")));
				}

				// All three missing gives the no-number text.
				if (N4TemplateBuilderBase.whenSetOrNot(viewModel, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(viewModel, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(viewModel, null, "creditMemoNumber")){
					headerLeftCellBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
				}
				headerLeftCell.setContent(headerLeftCellBuilder.getSpannableText());
				// The formatted cell needs no temporal or status setters because each run carries
				// its own.
				N4TemplatePortionBuilder headerRightCellBuilder = new N4TemplatePortionBuilder(viewModel);
				// Invoice amount run: PRIMARY class, status NONE/NONE, temporal PAST/NONE, and
				// deemphasized.
				headerRightCellBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
				headerRightCellBuilder.appendDeemphasis();
				headerRightCellBuilder.appendValue(viewModel.getInvoiceAmount(), null);
				headerRightCellBuilder.endDeemphasis();
				headerRightCellBuilder.endValueClass();
				// Unpaid amount run: PRIMARY class, status RED/NONE, temporal NONE/NONE, not
				// deemphasized.
				headerRightCellBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// The unpaid amount is appended after the invoice amount, so it is the second
				// figure in the cell.
				headerRightCellBuilder.appendValue(viewModel.getUnpaidAmount(), null);
				headerRightCellBuilder.endValueClass();
				headerRightCell.setContent(headerRightCellBuilder.getSpannableText());
				// Detail left: line items with null-middle candidates.
				detailLeftCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				detailLeftCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder detailLeftCellBuilder = new N4TemplatePortionBuilder(viewModel);
				detailLeftCellBuilder.appendValue(viewModel.getLineItems(), null);
				detailLeftCell.setContent(detailLeftCellBuilder.getSpannableText());
				// Detail right: the credit memo date.
				detailRightCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				detailRightCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder detailRightCellBuilder = new N4TemplatePortionBuilder(viewModel);
				detailRightCellBuilder.appendValue(viewModel.getCreditMemoDate(), null);
				detailRightCell.setContent(detailRightCellBuilder.getSpannableText());
				// Value cell: NONE candidates, then the number text.
				valueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				valueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder valueCellBuilder = new N4TemplatePortionBuilder(viewModel);
				// A set number gives the creditMemoNumber translation with "number" mapped to the
				// selected value.
				if (N4TemplateBuilderBase.whenSetOrNot(viewModel, "creditMemoNumber", null)){
					valueCellBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(viewModel, "creditMemoNumber")));
				}

				if (N4TemplateBuilderBase.whenSetOrNot(viewModel, null, "creditMemoNumber")){
					valueCellBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
				}
				valueCell.setContent(valueCellBuilder.getSpannableText());
				// Footer left: null-middle candidates.
				footerLeftCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				footerLeftCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder footerLeftCellBuilder = new N4TemplatePortionBuilder(viewModel);
				if (N4TemplateBuilderBase.whenSetOrNot(viewModel, "invoiceNumber", null)) {
					footerLeftCellBuilder.appendIcon("Invoice", false);
					footerLeftCellBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.invoiceNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(viewModel, "invoiceNumber")));
				}

				// DOT between the invoice and staff parts, only when both exist.
				if (N4TemplateBuilderBase.whenSetOrNot(viewModel, "invoiceNumber", null) && N4TemplateBuilderBase.whenSetOrNot(viewModel, "staffMemberName", null)) {
					footerLeftCellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				}

				if (N4TemplateBuilderBase.whenSetOrNot(viewModel, "staffMemberName", null)) {
					footerLeftCellBuilder.appendIcon("UserAccount", false);
					footerLeftCellBuilder.appendValue(viewModel.getStaffMemberName(), null);
				}
				footerLeftCell.setContent(footerLeftCellBuilder.getSpannableText());
				// Footer right: the refund info text.
				footerRightCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				footerRightCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder footerRightCellBuilder = new N4TemplatePortionBuilder(viewModel);
				footerRightCellBuilder.appendValue(viewModel.getRefundInfo(), null);
				footerRightCell.setContent(footerRightCellBuilder.getSpannableText());
			}
		};
	}


    /**
     * Layout for RefundedOrNoRefund with an address. Rows: customer and paid amount; address and
     * date; line items and number; a divider; then invoice/staff and refund. Every container and
     * content view is declared at the top as a named local and assigned inside nested blocks, one
     * block per row and one per cell.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoPLACARD_LISTn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoRefundedOrNoRefund_withInvoiceAddressVariant1(N4TemplateRowAPI api, Object value, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
        // $androidContext is an ordinary Java identifier. It is the Context passed to every view
        // constructor.
        Context $androidContext = api.getViewContext();
        // memo is a checked cast of the value; the layout phase does not read any of its fields.
        final SalesCreditMemoTemplateValue memo = (SalesCreditMemoTemplateValue)value;
        // The container views (...CellView) are not captured and so need no final. The content
        // cells are final because updateTemplate writes to them.
        N4TemplateCellView primaryLabelCellView;
        // The final content locals are assigned later inside the row blocks. Each must be assigned
        // exactly once before the provider is created.
        final N4TemplateTextCellView primaryLabelCell;
        N4TemplateCellView primaryValueCellView;
        final N4TemplateValueCellView primaryValueCell;
        N4TemplateCellView secondaryLabelCellView;
        final N4TemplateTextCellView secondaryLabelCell;
        N4TemplateCellView secondaryValueCellView;
        final N4TemplateValueCellView secondaryValueCell;
        N4TemplateCellView additionalLabelCellView;
        final N4TemplateTextCellView additionalLabelCell;
        N4TemplateCellView additionalValueCellView;
        final N4TemplateValueCellView additionalValueCell;
        N4TemplateCellView dividerCellView;
        final N4TemplateHorizontalDividerCellView dividerCell;
        N4TemplateCellView contextLeftCellView;
        final N4TemplateTextCellView contextLeftCell;
        N4TemplateCellView contextRightCellView;
        final N4TemplateTextCellView contextRightCell;
        {
            // horizontalRow is local to its block, so each row block declares its own. The row is
            // complete when addRow runs at the end of the block.
            N4TemplateRow horizontalRow;
            // Every row in this class is created with RowSpacing.M.
            horizontalRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // Left container first: cells are added to a row in the order they should appear,
                // left before right.
                primaryLabelCellView = new N4TemplateCellView($androidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                primaryLabelCell = new N4TemplateTextCellView($androidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                primaryLabelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                primaryLabelCell.setLineSpacing(2);
                primaryLabelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                primaryLabelCellView.setContentView(primaryLabelCell);
            }
            horizontalRow.addCell(primaryLabelCellView);
            {
                // The paid amount goes in a PRIMARY value cell. Unlike the NotRefunded layouts,
                // updateTemplate offers no RED candidate for it.
                primaryValueCellView = new N4TemplateCellView($androidContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                // Paid amount cell: PRIMARY value formatting, right aligned.
                primaryValueCell = new N4TemplateValueCellView($androidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                primaryValueCellView.setContentView(primaryValueCell);
            }
            horizontalRow.addCell(primaryValueCellView);
            // The first row is added before the second row's block begins.
            api.addRow(horizontalRow);
        }
        {
            N4TemplateRow horizontalRow;
            horizontalRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // Second row: the SECONDARY address text.
                secondaryLabelCellView = new N4TemplateCellView($androidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                secondaryLabelCell = new N4TemplateTextCellView($androidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                secondaryLabelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                secondaryLabelCell.setLineSpacing(2);
                secondaryLabelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                secondaryLabelCellView.setContentView(secondaryLabelCell);
            }
            horizontalRow.addCell(secondaryLabelCellView);
            {
                secondaryValueCellView = new N4TemplateCellView($androidContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                secondaryValueCell = new N4TemplateValueCellView($androidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                secondaryValueCellView.setContentView(secondaryValueCell);
            }
            horizontalRow.addCell(secondaryValueCellView);
            api.addRow(horizontalRow);
        }
        {
            N4TemplateRow horizontalRow;
            horizontalRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                additionalLabelCellView = new N4TemplateCellView($androidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                additionalLabelCell = new N4TemplateTextCellView($androidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                additionalLabelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                additionalLabelCell.setLineSpacing(2);
                additionalLabelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                additionalLabelCellView.setContentView(additionalLabelCell);
            }
            horizontalRow.addCell(additionalLabelCellView);
            {
                // Third row, right side: the DERIVED number cell in a CONTENT_SIZE container.
                additionalValueCellView = new N4TemplateCellView($androidContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                // additionalValueCell receives the translated credit memo number.
                additionalValueCell = new N4TemplateValueCellView($androidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
                additionalValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                additionalValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                additionalValueCellView.setContentView(additionalValueCell);
            }
            horizontalRow.addCell(additionalValueCellView);
            api.addRow(horizontalRow);
        }
        {
            N4TemplateRow horizontalRow;
            horizontalRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // Divider row: the divider is assigned to a final local but used only here.
                dividerCellView = new N4TemplateCellView($androidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // Divider constructor arguments match every other divider in this class.
                dividerCell = new N4TemplateHorizontalDividerCellView($androidContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
                dividerCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                dividerCellView.setContentView(dividerCell);
            }
            horizontalRow.addCell(dividerCellView);
            api.addRow(horizontalRow);
        }
        {
            N4TemplateRow horizontalRow;
            horizontalRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // Fifth row, left: the CONTEXT text for the invoice and staff line.
                contextLeftCellView = new N4TemplateCellView($androidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                contextLeftCell = new N4TemplateTextCellView($androidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                contextLeftCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                contextLeftCell.setLineSpacing(2);
                contextLeftCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                contextLeftCellView.setContentView(contextLeftCell);
            }
            horizontalRow.addCell(contextLeftCellView);
            {
                // Fifth row, right: CONTEXT text for the refund info in an AUTO_SIZE container.
                contextRightCellView = new N4TemplateCellView($androidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                contextRightCell = new N4TemplateTextCellView($androidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                contextRightCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                contextRightCell.setLineSpacing(2);
                contextRightCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                contextRightCellView.setContentView(contextRightCell);
            }
            horizontalRow.addCell(contextRightCellView);
            api.addRow(horizontalRow);
        }
        // The provider captures all eight final content locals, including dividerCell.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
                // The memo is re-cast per call and shadows the layout-phase memo.
                final SalesCreditMemoTemplateValue memo = (SalesCreditMemoTemplateValue)value;
                {
                    // Each cell's update has its own block and its own portionBuilder, so two
                    // cells never share a builder.
                    N4TemplatePortionBuilder portionBuilder;
                    // Primary label: temporal NONE/NONE.
                    primaryLabelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryLabelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    portionBuilder = new N4TemplatePortionBuilder(memo);
                    // The gates are stored in booleans (then, then_1, ...) before use. Worked
                    // example: company set, name unset. then is false, then_1 is false, then_2 is
                    // true and appends the company. then_3 and then_4 need the name unset and the
                    // company unset, so both fail, and the line is the company name.
                    final boolean then = N4TemplateBuilderBase.whenSetOrNot(memo, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(memo, "customerCompanyName", null);
                    if (then) {
                        portionBuilder.appendValue(memo.getCustomerName(), null);
                        portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        portionBuilder.appendDeemphasis();
                        portionBuilder.appendValue(memo.getCustomerCompanyName(), null);
                        portionBuilder.endDeemphasis();
                    }
                    // then_1: name in the set position, company in the unset position.
                    final boolean then_1 = N4TemplateBuilderBase.whenSetOrNot(memo, "customerName", "customerCompanyName");
                    if (then_1) {
                        portionBuilder.appendValue(memo.getCustomerName(), null);
                    }
                    // then_2 mirrors then_1 with the fields swapped.
                    final boolean then_2 = N4TemplateBuilderBase.whenSetOrNot(memo, "customerCompanyName", "customerName");
                    if (then_2) {
                        portionBuilder.appendValue(memo.getCustomerCompanyName(), null);
                    }
                    // Worked example: name and company unset, number set. then_3 is true and gives
                    // the creditMemoNumber text with {number: that value}. then_4 needs the number
                    // unset, so it stays false.
                    final boolean then_3 = N4TemplateBuilderBase.whenSetOrNot(memo, "creditMemoNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(memo, null, "customerCompanyName");
                    if (then_3) {
                        portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(memo, "creditMemoNumber")));
                    }
                    // then_4 requires all three paths unset.
                    final boolean then_4 = N4TemplateBuilderBase.whenSetOrNot(memo, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(memo, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(memo, null, "creditMemoNumber");
                    if (then_4) {
                        portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
                    }
                    primaryLabelCell.setContent(portionBuilder.getSpannableText());
                }
                {
                    N4TemplatePortionBuilder portionBuilder;
                    // Paid amount: status NONE/NONE, so this layout never proposes RED.
                    primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    portionBuilder = new N4TemplatePortionBuilder(memo);
                    // getPaidAmount is appended with no condition.
                    portionBuilder.appendValue(memo.getPaidAmount(), null);
                    primaryValueCell.setContent(portionBuilder.getSpannableText());
                }
                {
                    N4TemplatePortionBuilder portionBuilder;
                    secondaryLabelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryLabelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    portionBuilder = new N4TemplatePortionBuilder(memo);
                    // Invoice address, appended with no condition; this builder is used only for
                    // the with-address IDs.
                    portionBuilder.appendValue(memo.getInvoiceAddress(), null);
                    secondaryLabelCell.setContent(portionBuilder.getSpannableText());
                }
                {
                    N4TemplatePortionBuilder portionBuilder;
                    // Date cell: NONE candidates.
                    secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    portionBuilder = new N4TemplatePortionBuilder(memo);
                    portionBuilder.appendValue(memo.getCreditMemoDate(), null);
                    secondaryValueCell.setContent(portionBuilder.getSpannableText());
                }
                {
                    N4TemplatePortionBuilder portionBuilder;
                    // Line items: null-middle candidates.
                    additionalLabelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    additionalLabelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    portionBuilder = new N4TemplatePortionBuilder(memo);
                    // The line items value is appended as one portion.
                    portionBuilder.appendValue(memo.getLineItems(), null);
                    additionalLabelCell.setContent(portionBuilder.getSpannableText());
                }
                {
                    N4TemplatePortionBuilder portionBuilder;
                    additionalValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    additionalValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    portionBuilder = new N4TemplatePortionBuilder(memo);
                    // then_5 and then_6 mirror each other on creditMemoNumber: the number
                    // translation or the no-number text.
                    final boolean then_5 = N4TemplateBuilderBase.whenSetOrNot(memo, "creditMemoNumber", null);
                    if (then_5) {
                        portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(memo, "creditMemoNumber")));
                    }
                    // then_6: number missing gives the fallback text.
                    final boolean then_6 = N4TemplateBuilderBase.whenSetOrNot(memo, null, "creditMemoNumber");
                    if (then_6) {
                        portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
                    }
                    additionalValueCell.setContent(portionBuilder.getSpannableText());
                }
                {
                    N4TemplatePortionBuilder portionBuilder;
                    contextLeftCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    contextLeftCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    portionBuilder = new N4TemplatePortionBuilder(memo);
                    // then_7: invoice number set adds the Invoice icon and the invoiceNumber
                    // translation.
                    final boolean then_7 = N4TemplateBuilderBase.whenSetOrNot(memo, "invoiceNumber", null);
                    if (then_7) {
                        portionBuilder.appendIcon("Invoice", false);
                        portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.invoiceNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(memo, "invoiceNumber")));
                    }
                    // then_8 needs both parts and adds the DOT between them.
                    final boolean then_8 = N4TemplateBuilderBase.whenSetOrNot(memo, "invoiceNumber", null) && N4TemplateBuilderBase.whenSetOrNot(memo, "staffMemberName", null);
                    if (then_8) {
                        portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    }
                    // then_9: staff set adds the UserAccount icon and the name.
                    final boolean then_9 = N4TemplateBuilderBase.whenSetOrNot(memo, "staffMemberName", null);
                    if (then_9) {
                        portionBuilder.appendIcon("UserAccount", false);
                        portionBuilder.appendValue(memo.getStaffMemberName(), null);
                    }
                    contextLeftCell.setContent(portionBuilder.getSpannableText());
                }
                {
                    N4TemplatePortionBuilder portionBuilder;
                    contextRightCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    contextRightCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    portionBuilder = new N4TemplatePortionBuilder(memo);
                    // Refund info, with no condition.
                    portionBuilder.appendValue(memo.getRefundInfo(), null);
                    contextRightCell.setContent(portionBuilder.getSpannableText());
                }
            }
        };
    }


  /**
   * Builds the rows and cells of the sales credit memo template and returns the provider
   * that fills them with values on each update.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoPLACARD_LISTn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoRefundedOrNoRefund_noInvoiceAddressVariant1(final N4TemplateRowAPI api, Object data, final Object params, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) { Context ctx = api.getViewContext();
  // Layout for RefundedOrNoRefund without an address: customer and paid amount; line items and
  // date; the number alone; a divider; then invoice/staff and refund. The containers have
  // generated names (_cellView, _cellView_1, ...), and each row has its own _row variable. The
  // content views have final descriptive locals because updateTemplate writes to them.
  final SalesCreditMemoTemplateValue dataRef = (SalesCreditMemoTemplateValue) data;
  
  // RowSpacing is written fully qualified here; it is the same N4TemplateRow.RowSpacing.M as
  // elsewhere.
  N4TemplateRow _row = new N4TemplateRow(com.n4.framework.view.template.N4TemplateRow.RowSpacing.M);
  // First container: AUTO_SIZE for the customer text.
  N4TemplateCellView _cellView = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
  // primaryLabelCell receives the customer cascade.
  final N4TemplateTextCellView primaryLabelCell = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
  primaryLabelCell.setHorizontalAlignment(com.n4.framework.view.template.N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
  primaryLabelCell.setLineSpacing(2);
  primaryLabelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
  _cellView.setContentView(primaryLabelCell);
  _row.addCell(_cellView);
  // CONTENT_SIZE container for the paid amount.
  N4TemplateCellView _cellView_1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
  // primaryValueCell: PRIMARY value cell for the paid amount, with no RED candidate.
  final N4TemplateValueCellView primaryValueCell = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
  primaryValueCell.setHorizontalAlignment(com.n4.framework.view.template.N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
  primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
  _cellView_1.setContentView(primaryValueCell);
  _row.addCell(_cellView_1);
  // The first row is complete when it is added.
  api.addRow(_row);
  // Second row: line items and date.
  N4TemplateRow _row_1 = new N4TemplateRow(com.n4.framework.view.template.N4TemplateRow.RowSpacing.M);
  N4TemplateCellView _cellView_2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
  // additionalLabelCell: ADDITIONAL text for the line items.
  final N4TemplateTextCellView additionalLabelCell = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
  additionalLabelCell.setHorizontalAlignment(com.n4.framework.view.template.N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
  additionalLabelCell.setLineSpacing(2);
  additionalLabelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
  _cellView_2.setContentView(additionalLabelCell);
  _row_1.addCell(_cellView_2);
  N4TemplateCellView _cellView_3 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
  // additionalValueCell: SECONDARY value cell that receives the credit memo date.
  final N4TemplateValueCellView additionalValueCell = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
  additionalValueCell.setHorizontalAlignment(com.n4.framework.view.template.N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
  additionalValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
  _cellView_3.setContentView(additionalValueCell);
  _row_1.addCell(_cellView_3);
  api.addRow(_row_1);
  // Third row: the number alone.
  N4TemplateRow _row_2 = new N4TemplateRow(com.n4.framework.view.template.N4TemplateRow.RowSpacing.M);
  N4TemplateCellView _cellView_4 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
  // derivedCell: DERIVED value cell, right aligned in an AUTO_SIZE container.
  final N4TemplateValueCellView derivedCell = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
  derivedCell.setHorizontalAlignment(com.n4.framework.view.template.N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
  derivedCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
  _cellView_4.setContentView(derivedCell);
  _row_2.addCell(_cellView_4);
  api.addRow(_row_2);
  // Divider row.
  N4TemplateRow _row_3 = new N4TemplateRow(com.n4.framework.view.template.N4TemplateRow.RowSpacing.M);
  N4TemplateCellView _cellView_5 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
  // The divider is not captured, so it is a plain local.
  N4TemplateHorizontalDividerCellView _horizontalDividerCellView = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
  _horizontalDividerCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
  _cellView_5.setContentView(_horizontalDividerCellView);
  _row_3.addCell(_cellView_5);
  api.addRow(_row_3);
  // Footer row: two CONTEXT cells.
  N4TemplateRow _row_4 = new N4TemplateRow(com.n4.framework.view.template.N4TemplateRow.RowSpacing.M);
  N4TemplateCellView _cellView_6 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
  final N4TemplateTextCellView contextLeftCell = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
  contextLeftCell.setHorizontalAlignment(com.n4.framework.view.template.N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
  contextLeftCell.setLineSpacing(2);
  contextLeftCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
  _cellView_6.setContentView(contextLeftCell);
  _row_4.addCell(_cellView_6);
  // The right footer container is AUTO_SIZE like the left one.
  N4TemplateCellView _cellView_7 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
  final N4TemplateTextCellView contextRightCell = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
  contextRightCell.setHorizontalAlignment(com.n4.framework.view.template.N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
  contextRightCell.setLineSpacing(2);
  contextRightCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
  _cellView_7.setContentView(contextRightCell);
  _row_4.addCell(_cellView_7);
  api.addRow(_row_4);
  // The provider closes over six content views: primary label and value, additional label and
  // value, derived and the two context cells.
  return new N4TemplateProvider.TemplateUpdateProvider() {
    @Override
    public void updateTemplate(Object data, Object params, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) { SalesCreditMemoTemplateValue valueRef = (SalesCreditMemoTemplateValue) data;
  // Primary label: NONE candidates.
  primaryLabelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
  primaryLabelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
  // One builder per cell; the numbered names (_uidlTemplateBuilder_1, ...) keep the builders apart
  // within the method.
  N4TemplatePortionBuilder _uidlTemplateBuilder = new N4TemplatePortionBuilder(valueRef);
  // Worked example: name set, company set. This gives "name · company"; the single-name gates need
  // the other name unset, and the fallbacks need the name unset.
  if ((N4TemplateBuilderBase.whenSetOrNot(valueRef, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(valueRef, "customerCompanyName", null))) {
  _uidlTemplateBuilder.appendValue(valueRef.getCustomerName(), null);
  _uidlTemplateBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
  _uidlTemplateBuilder.appendDeemphasis();
  _uidlTemplateBuilder.appendValue(valueRef.getCustomerCompanyName(), null);
  _uidlTemplateBuilder.endDeemphasis();
  }
  if (N4TemplateBuilderBase.whenSetOrNot(valueRef, "customerName", "customerCompanyName")) {
  _uidlTemplateBuilder.appendValue(valueRef.getCustomerName(), null);
  }
  if (N4TemplateBuilderBase.whenSetOrNot(valueRef, "customerCompanyName", "customerName")) {
  _uidlTemplateBuilder.appendValue(valueRef.getCustomerCompanyName(), null);
  }
  // No name of either kind but a number set: the number translation.
  if ((N4TemplateBuilderBase.whenSetOrNot(valueRef, "creditMemoNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(valueRef, null, "customerCompanyName"))) {
  _uidlTemplateBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(valueRef, "creditMemoNumber")));
  }
  // Nothing set: the no-number text.
  if ((N4TemplateBuilderBase.whenSetOrNot(valueRef, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(valueRef, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(valueRef, null, "creditMemoNumber"))) {
  _uidlTemplateBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
  }
  primaryLabelCell.setContent(_uidlTemplateBuilder.getSpannableText());
  // Paid amount: NONE/NONE for status and temporal value.
  primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
  primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
  // The paid amount is appended with no condition.
  N4TemplatePortionBuilder _uidlTemplateBuilder_1 = new N4TemplatePortionBuilder(valueRef);
  _uidlTemplateBuilder_1.appendValue(valueRef.getPaidAmount(), null);
  primaryValueCell.setContent(_uidlTemplateBuilder_1.getSpannableText());
  // Line items: null-middle candidates.
  additionalLabelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
  additionalLabelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
  N4TemplatePortionBuilder _uidlTemplateBuilder_2 = new N4TemplatePortionBuilder(valueRef);
  _uidlTemplateBuilder_2.appendValue(valueRef.getLineItems(), null);
  additionalLabelCell.setContent(_uidlTemplateBuilder_2.getSpannableText());
  // additionalValueCell receives the credit memo date.
  additionalValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
  additionalValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
  N4TemplatePortionBuilder _uidlTemplateBuilder_3 = new N4TemplatePortionBuilder(valueRef);
  _uidlTemplateBuilder_3.appendValue(valueRef.getCreditMemoDate(), null);
  additionalValueCell.setContent(_uidlTemplateBuilder_3.getSpannableText());
  // Derived cell: NONE candidates, then the number text.
  derivedCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
  derivedCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
  N4TemplatePortionBuilder _uidlTemplateBuilder_4 = new N4TemplatePortionBuilder(valueRef);
  // Number set gives the translation with the number; the next gate covers a missing number.
  if (N4TemplateBuilderBase.whenSetOrNot(valueRef, "creditMemoNumber", null)) {
  _uidlTemplateBuilder_4.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(valueRef, "creditMemoNumber")));
  }
  if (N4TemplateBuilderBase.whenSetOrNot(valueRef, null, "creditMemoNumber")) {
  _uidlTemplateBuilder_4.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
  }
  derivedCell.setContent(_uidlTemplateBuilder_4.getSpannableText());
  // Context left: null-middle candidates.
  contextLeftCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
  contextLeftCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
  N4TemplatePortionBuilder _uidlTemplateBuilder_5 = new N4TemplatePortionBuilder(valueRef);
  if (N4TemplateBuilderBase.whenSetOrNot(valueRef, "invoiceNumber", null)) {
  _uidlTemplateBuilder_5.appendIcon("Invoice", false);
  _uidlTemplateBuilder_5.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.invoiceNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(valueRef, "invoiceNumber")));
  }
  // DOT only when both the invoice number and the staff member are set.
  if ((N4TemplateBuilderBase.whenSetOrNot(valueRef, "invoiceNumber", null) && N4TemplateBuilderBase.whenSetOrNot(valueRef, "staffMemberName", null))) {
  _uidlTemplateBuilder_5.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
  }
  if (N4TemplateBuilderBase.whenSetOrNot(valueRef, "staffMemberName", null)) {
  _uidlTemplateBuilder_5.appendIcon("UserAccount", false);
  _uidlTemplateBuilder_5.appendValue(valueRef.getStaffMemberName(), null);
  }
  contextLeftCell.setContent(_uidlTemplateBuilder_5.getSpannableText());
  // Context right: null-middle candidates.
  contextRightCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
  contextRightCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
  N4TemplatePortionBuilder _uidlTemplateBuilder_6 = new N4TemplatePortionBuilder(valueRef);
  // The refund info fills the right footer cell.
  _uidlTemplateBuilder_6.appendValue(valueRef.getRefundInfo(), null);
  contextRightCell.setContent(_uidlTemplateBuilder_6.getSpannableText());
  }
  };
   }


    // Builds the layout rows for a credit memo list placard and returns a provider
    // that fills those rows with the memo's values.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoPLACARD_LISTn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoRefundedOrNoRefundPartlyPaid_withInvoiceAddressVariant1(N4TemplateRowAPI api, final Object pathRoot, Object definitionContext, N4TemplateBoxType rowType, N4BasicTemplateStyleSetType styleSetType) {

        // Rows and containers reuse the two variables declared next (row and cellView). The
        // content views the provider needs get final locals; the divider does not.
        final Context context = api.getViewContext();
        // Reassigned to a fresh row after each addRow.
        N4TemplateRow row;
        // Reassigned for every container. Each earlier container is already inside its row.
        N4TemplateCellView cellView;
        // A wrong value type fails here before any row is added.
        final SalesCreditMemoTemplateValue bind = (SalesCreditMemoTemplateValue) pathRoot;
        // Spacing is held in a separate variable per row (rowSpacing, rowSpacing1, ...), each set
        // to M. Changing one affects only its own row.
        N4TemplateRow.RowSpacing rowSpacing;
        rowSpacing = N4TemplateRow.RowSpacing.M;
        // First row: customer text and the formatted amounts.
        row = new N4TemplateRow(rowSpacing);

        // headerTextCell is final so the provider can write the customer line into it.
        final N4TemplateTextCellView headerTextCell;
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        headerTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        headerTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        headerTextCell.setLineSpacing(2);
        headerTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(headerTextCell);
        row.addCell(cellView);
        // amountCell is a formatted text cell and gets its value classes per run during update.
        final N4TemplateFormattedTextCellView amountCell;
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Constructed with CellSize.M only; no formatting class is given.
        amountCell = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        amountCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        amountCell.setLineSpacing(2);
        amountCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(amountCell);
        row.addCell(cellView);
        // The first row is added once both cells are in place.
        api.addRow(row);

        // Second row: address and date.
        N4TemplateRow.RowSpacing rowSpacing1;
        rowSpacing1 = N4TemplateRow.RowSpacing.M;
        row = new N4TemplateRow(rowSpacing1);

        // addressCell: SECONDARY text for the invoice address.
        final N4TemplateTextCellView addressCell;
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        addressCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        addressCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        addressCell.setLineSpacing(2);
        addressCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(addressCell);
        row.addCell(cellView);
        // dateCell: SECONDARY value cell for the credit memo date.
        final N4TemplateValueCellView dateCell;
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        dateCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        dateCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        dateCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(dateCell);
        row.addCell(cellView);
        api.addRow(row);

        N4TemplateRow.RowSpacing rowSpacing2;
        rowSpacing2 = N4TemplateRow.RowSpacing.M;
        row = new N4TemplateRow(rowSpacing2);

        // Third row: line items.
        final N4TemplateTextCellView lineItemsCell;
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        lineItemsCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        lineItemsCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        lineItemsCell.setLineSpacing(2);
        lineItemsCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(lineItemsCell);
        row.addCell(cellView);
        // numberCell: DERIVED value cell for the translated number.
        final N4TemplateValueCellView numberCell;
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        numberCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        numberCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        numberCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(numberCell);
        row.addCell(cellView);
        api.addRow(row);

        N4TemplateRow.RowSpacing rowSpacing3;
        rowSpacing3 = N4TemplateRow.RowSpacing.M;
        row = new N4TemplateRow(rowSpacing3);

        // Divider row: a container with one horizontal divider.
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView cellView1;
        // cellView1 is the divider view, not a container, despite the shared name stem.
        cellView1 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cellView1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(cellView1);
        row.addCell(cellView);
        api.addRow(row);

        N4TemplateRow.RowSpacing rowSpacing4;
        rowSpacing4 = N4TemplateRow.RowSpacing.M;
        row = new N4TemplateRow(rowSpacing4);

        // staffCell receives the invoice and staff line.
        final N4TemplateTextCellView staffCell;
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        staffCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        staffCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        staffCell.setLineSpacing(2);
        staffCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(staffCell);
        row.addCell(cellView);
        // refundCell: right-aligned CONTEXT text.
        final N4TemplateTextCellView refundCell;
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        refundCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        refundCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        refundCell.setLineSpacing(2);
        refundCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(refundCell);
        row.addCell(cellView);
        api.addRow(row);

        // The provider captures headerTextCell, amountCell, addressCell, dateCell, lineItemsCell,
        // numberCell, staffCell and refundCell.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object pathRoot, Object listIndex, N4TemplateBoxType rowType, N4BasicTemplateStyleSetType styleSetType) {

                // bind is re-cast from the pathRoot argument of each call.
                SalesCreditMemoTemplateValue bind = (SalesCreditMemoTemplateValue) pathRoot;

                // Header text: NONE candidates.
                headerTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                headerTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));


                // A new builder per call, so text from an earlier update is never appended to.
                N4TemplatePortionBuilder headerTextCellBuilder = new N4TemplatePortionBuilder(bind);

                // Worked example: company set, name unset. This branch fails, the company-only
                // branch appends the company, and the fallbacks need the company unset.
                if(N4TemplateBuilderBase.whenSetOrNot(bind, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(bind, "customerCompanyName", null)) {

                    headerTextCellBuilder.appendValue(bind.getCustomerName(), null);
                    headerTextCellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    headerTextCellBuilder.appendDeemphasis();
                    headerTextCellBuilder.appendValue(bind.getCustomerCompanyName(), null);
                    headerTextCellBuilder.endDeemphasis();

                }
                if(N4TemplateBuilderBase.whenSetOrNot(bind, "customerName", "customerCompanyName")) {

                    headerTextCellBuilder.appendValue(bind.getCustomerName(), null);

                }
                if(N4TemplateBuilderBase.whenSetOrNot(bind, "customerCompanyName", "customerName")) {

                    headerTextCellBuilder.appendValue(bind.getCustomerCompanyName(), null);

                }
                // Number fallback for a memo with no customer names.
                if(N4TemplateBuilderBase.whenSetOrNot(bind, "creditMemoNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(bind, null, "customerCompanyName")) {

                    headerTextCellBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(bind, "creditMemoNumber")));

                }
                // All three missing: the no-number text.
                if(N4TemplateBuilderBase.whenSetOrNot(bind, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(bind, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(bind, null, "creditMemoNumber")) {

                    headerTextCellBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");

                }

                // The customer text is set only after every branch has run.
                headerTextCell.setContent(headerTextCellBuilder.getSpannableText());


                // No temporal or status setters for amountCell; the runs below carry that state.
                N4TemplatePortionBuilder amountCellBuilder = new N4TemplatePortionBuilder(bind);

                // First run: invoice amount deemphasized, PAST offered as temporal candidate,
                // status NONE/NONE.
                amountCellBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                amountCellBuilder.appendDeemphasis();
                amountCellBuilder.appendValue(bind.getInvoiceAmount(), null);
                amountCellBuilder.endDeemphasis();
                amountCellBuilder.endValueClass();
                // Second run: paid amount with status and temporal candidates all NONE. Unlike the
                // NotRefunded variant, nothing here is offered RED.
                amountCellBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The paid amount is not deemphasized, so it stands out against the dimmed invoice
                // amount before it.
                amountCellBuilder.appendValue(bind.getPaidAmount(), null);
                amountCellBuilder.endValueClass();

                amountCell.setContent(amountCellBuilder.getSpannableText());

                // Address: NONE candidates.
                addressCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                addressCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder addressCellBuilder = new N4TemplatePortionBuilder(bind);

                // The invoice address is appended with no condition; selection already required it
                // to be defined.
                addressCellBuilder.appendValue(bind.getInvoiceAddress(), null);

                addressCell.setContent(addressCellBuilder.getSpannableText());

                dateCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                dateCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder dateCellBuilder = new N4TemplatePortionBuilder(bind);

                dateCellBuilder.appendValue(bind.getCreditMemoDate(), null);

                dateCell.setContent(dateCellBuilder.getSpannableText());

                // Line items: null-middle candidates.
                lineItemsCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                lineItemsCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder lineItemsCellBuilder = new N4TemplatePortionBuilder(bind);

                lineItemsCellBuilder.appendValue(bind.getLineItems(), null);

                lineItemsCell.setContent(lineItemsCellBuilder.getSpannableText());

                // Number: NONE candidates.
                numberCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                numberCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder numberCellBuilder = new N4TemplatePortionBuilder(bind);

                // Number set gives the translation with the number.
                if(N4TemplateBuilderBase.whenSetOrNot(bind, "creditMemoNumber", null)) {

                    numberCellBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(bind, "creditMemoNumber")));

                }
                // Number missing gives the fallback text.
                if(N4TemplateBuilderBase.whenSetOrNot(bind, null, "creditMemoNumber")) {

                    numberCellBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");

                }

                numberCell.setContent(numberCellBuilder.getSpannableText());

                staffCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                staffCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder staffCellBuilder = new N4TemplatePortionBuilder(bind);

                // Invoice part: icon, then translation.
                if(N4TemplateBuilderBase.whenSetOrNot(bind, "invoiceNumber", null)) {

                    staffCellBuilder.appendIcon("Invoice", false);
                    staffCellBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.invoiceNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(bind, "invoiceNumber")));

                }
                // DOT between the two parts when both exist.
                if(N4TemplateBuilderBase.whenSetOrNot(bind, "invoiceNumber", null) && N4TemplateBuilderBase.whenSetOrNot(bind, "staffMemberName", null)) {

                    staffCellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);

                }
                if(N4TemplateBuilderBase.whenSetOrNot(bind, "staffMemberName", null)) {

                    staffCellBuilder.appendIcon("UserAccount", false);
                    staffCellBuilder.appendValue(bind.getStaffMemberName(), null);

                }

                staffCell.setContent(staffCellBuilder.getSpannableText());

                // Refund: null-middle candidates.
                refundCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                refundCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder refundCellBuilder = new N4TemplatePortionBuilder(bind);

                // The refund info completes the footer.
                refundCellBuilder.appendValue(bind.getRefundInfo(), null);

                refundCell.setContent(refundCellBuilder.getSpannableText());

            }
        };
    }


	/**
	 * Layout for RefundedOrNoRefundPartlyPaid without an address. Rows: customer with the invoice
	 * and paid amounts; line items with the date; the number alone; a divider; then invoice/staff
	 * and refund. Each cell is built in its own block, and the final content locals are assigned
	 * inside it.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoPLACARD_LISTn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoRefundedOrNoRefundPartlyPaid_noInvoiceAddressVariant1(N4TemplateRowAPI fieldDescriptionAPI, Object data, Object configuration, N4TemplateBoxType boxTypeField, N4BasicTemplateStyleSetType styleField) {
		// The Context is captured only by the layout phase.
		final Context context = fieldDescriptionAPI.getViewContext();
		// A wrong value type fails here before layout. The provider declares its own dataValue.
		final SalesCreditMemoTemplateValue dataValue = (SalesCreditMemoTemplateValue)data;
		// Row 1 is final and added with addRow once both cells are in.
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// customerContent is declared before its block and assigned once inside it.
		final N4TemplateTextCellView customerContent;
		{
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			customerContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			customerContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			customerContent.setLineSpacing(2);
			customerContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(customerContent);
			row1.addCell(cell);
		}
		// amountsContent is the formatted cell for the two amounts.
		final N4TemplateFormattedTextCellView amountsContent;
		{
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			// Formatted cells take no formatting class in the constructor.
			amountsContent = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
			amountsContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			amountsContent.setLineSpacing(2);
			amountsContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(amountsContent);
			row1.addCell(cell);
		}
		fieldDescriptionAPI.addRow(row1);
		// Row 2: line items and date.
		final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateTextCellView lineItemsContent;
		{
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			lineItemsContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
			lineItemsContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			lineItemsContent.setLineSpacing(2);
			lineItemsContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(lineItemsContent);
			row2.addCell(cell);
		}
		final N4TemplateValueCellView dateContent;
		{
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			dateContent = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
			dateContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			dateContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(dateContent);
			row2.addCell(cell);
		}
		fieldDescriptionAPI.addRow(row2);
		// Row 3: the number alone.
		final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateValueCellView numberContent;
		{
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// DERIVED value cell, right aligned.
			numberContent = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
			numberContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			numberContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(numberContent);
			row3.addCell(cell);
		}
		fieldDescriptionAPI.addRow(row3);
		// Row 4: divider.
		final N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// The divider view is local to its block.
			final N4TemplateHorizontalDividerCellView content = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
			content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell.setContentView(content);
			row4.addCell(cell);
		}
		fieldDescriptionAPI.addRow(row4);
		// Row 5: invoice/staff and refund.
		final N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateTextCellView invoiceContent;
		{
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			invoiceContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
			invoiceContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			invoiceContent.setLineSpacing(2);
			invoiceContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(invoiceContent);
			row5.addCell(cell);
		}
		final N4TemplateTextCellView refundContent;
		{
			// The refund container is AUTO_SIZE.
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			refundContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
			refundContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			refundContent.setLineSpacing(2);
			refundContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(refundContent);
			row5.addCell(cell);
		}
		fieldDescriptionAPI.addRow(row5);
		// Fills the cells built above with the values of the given credit memo
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object dataInner, Object configurationInner, N4TemplateBoxType boxTypeInner, N4BasicTemplateStyleSetType styleInner) {
				// Shadows the outer dataValue. Each block below declares its own portionBuilder,
				// which is allowed because the previous one went out of scope when its block
				// closed.
				final SalesCreditMemoTemplateValue dataValue = (SalesCreditMemoTemplateValue)dataInner;
				{
					// Customer: NONE candidates.
					customerContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					customerContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					// A fresh builder for this cell only.
					final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(dataValue);
					// Worked example: name unset, company set, number set. Branch one fails and
					// the company-only branch appends the company. The number fallback needs the
					// company unset and fails, so the number appears only in row 3.
					if (N4TemplateBuilderBase.whenSetOrNot(dataValue, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(dataValue, "customerCompanyName", null)) {
						portionBuilder.appendValue(dataValue.getCustomerName(), null);
						portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
						portionBuilder.appendDeemphasis();
						portionBuilder.appendValue(dataValue.getCustomerCompanyName(), null);
						portionBuilder.endDeemphasis();
					}
					if (N4TemplateBuilderBase.whenSetOrNot(dataValue, "customerName", "customerCompanyName")) {
						portionBuilder.appendValue(dataValue.getCustomerName(), null);
					}
					if (N4TemplateBuilderBase.whenSetOrNot(dataValue, "customerCompanyName", "customerName")) {
						portionBuilder.appendValue(dataValue.getCustomerCompanyName(), null);
					}
					// Number shown here only when both names are missing.
					if (N4TemplateBuilderBase.whenSetOrNot(dataValue, "creditMemoNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(dataValue, null, "customerCompanyName")) {
						portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(dataValue, "creditMemoNumber")));
					}
					// No-number text when everything is missing.
					if (N4TemplateBuilderBase.whenSetOrNot(dataValue, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(dataValue, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(dataValue, null, "creditMemoNumber")) {
						portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
					}
					customerContent.setContent(portionBuilder.getSpannableText());
				}
				{
					// No temporal or status setters for the formatted cell.
					final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(dataValue);
					// Invoice amount run: PRIMARY, status NONE/NONE, temporal PAST/NONE,
					// deemphasized.
					portionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
					portionBuilder.appendDeemphasis();
					portionBuilder.appendValue(dataValue.getInvoiceAmount(), null);
					portionBuilder.endDeemphasis();
					portionBuilder.endValueClass();
					// Paid amount run: PRIMARY with all-NONE candidates.
					portionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					portionBuilder.appendValue(dataValue.getPaidAmount(), null);
					portionBuilder.endValueClass();
					amountsContent.setContent(portionBuilder.getSpannableText());
				}
				{
					// Line items: null-middle candidates.
					lineItemsContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					lineItemsContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(dataValue);
					portionBuilder.appendValue(dataValue.getLineItems(), null);
					lineItemsContent.setContent(portionBuilder.getSpannableText());
				}
				{
					// Date: NONE candidates.
					dateContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					dateContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(dataValue);
					portionBuilder.appendValue(dataValue.getCreditMemoDate(), null);
					dateContent.setContent(portionBuilder.getSpannableText());
				}
				{
					// Number: NONE candidates.
					numberContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					numberContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(dataValue);
					// The two mirrored gates pick the number translation or the fallback.
					if (N4TemplateBuilderBase.whenSetOrNot(dataValue, "creditMemoNumber", null)) {
						portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(dataValue, "creditMemoNumber")));
					}
					if (N4TemplateBuilderBase.whenSetOrNot(dataValue, null, "creditMemoNumber")) {
						portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
					}
					numberContent.setContent(portionBuilder.getSpannableText());
				}
				{
					// Invoice and staff: null-middle candidates.
					invoiceContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					invoiceContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(dataValue);
					if (N4TemplateBuilderBase.whenSetOrNot(dataValue, "invoiceNumber", null)) {
						portionBuilder.appendIcon("Invoice", false);
						portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.invoiceNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(dataValue, "invoiceNumber")));
					}
					// DOT only between two present parts.
					if (N4TemplateBuilderBase.whenSetOrNot(dataValue, "invoiceNumber", null) && N4TemplateBuilderBase.whenSetOrNot(dataValue, "staffMemberName", null)) {
						portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					}
					if (N4TemplateBuilderBase.whenSetOrNot(dataValue, "staffMemberName", null)) {
						portionBuilder.appendIcon("UserAccount", false);
						portionBuilder.appendValue(dataValue.getStaffMemberName(), null);
					}
					invoiceContent.setContent(portionBuilder.getSpannableText());
				}
				{
					// Refund: null-middle candidates and the refund text.
					refundContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					refundContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(dataValue);
					portionBuilder.appendValue(dataValue.getRefundInfo(), null);
					refundContent.setContent(portionBuilder.getSpannableText());
				}
			}
		};
	}


    // Lays out the credit memo header rows (merchant and number, dividers, customer and unpaid amount,
    // invoice address and date, invoice/staff and refund info) and returns a provider that fills
    // those cells from the credit memo value.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderPLACARD_HEADERn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderNotRefunded_withInvoiceAddressVariant1(N4TemplateRowAPI a_api, Object a_data, Object a_itemData, N4TemplateBoxType a_boxType, N4BasicTemplateStyleSetType a_styleSetType) {
        // Variable names encode row and cell: cell101 is row 1 cell 1 and cell302 is row 3 cell 2.
        // The Text, Value or Divider suffix names the content view type held by that container.
        final Context context = a_api.getViewContext();
        // A non-credit-memo value fails this cast before layout.
        final SalesCreditMemoTemplateValue data = (SalesCreditMemoTemplateValue)(a_data);

        // Row 1: merchant name and credit memo number.
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The merchant name is ADDITIONAL text on the left. The header's first row carries the
        // merchant and the number, where the list layouts begin with the customer.
        final N4TemplateTextCellView cell101Text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell101Text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101Text.setLineSpacing(2);
        cell101Text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell101.setContentView(cell101Text);
        row1.addCell(cell101);
        N4TemplateCellView cell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // cell102Text is a text cell in a CONTENT_SIZE container. In the list layouts the number
        // sits in a DERIVED value cell instead.
        final N4TemplateTextCellView cell102Text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell102Text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102Text.setLineSpacing(2);
        cell102Text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell102.setContentView(cell102Text);
        row1.addCell(cell102);
        a_api.addRow(row1);

        // Row 2: first divider.
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell201 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // cell201Divider is not final because nothing captures it.
        N4TemplateHorizontalDividerCellView cell201Divider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell201Divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell201.setContentView(cell201Divider);
        row2.addCell(cell201);
        a_api.addRow(row2);

        // Row 3: customer and unpaid amount.
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell301 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell301Text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell301Text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell301Text.setLineSpacing(2);
        cell301Text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell301.setContentView(cell301Text);
        row3.addCell(cell301);
        N4TemplateCellView cell302 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // cell302Value is a PRIMARY value cell for the unpaid amount.
        final N4TemplateValueCellView cell302Value = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell302Value.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell302Value.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell302.setContentView(cell302Value);
        row3.addCell(cell302);
        a_api.addRow(row3);

        // Row 4: invoice address and date.
        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell401 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell401Text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell401Text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell401Text.setLineSpacing(2);
        cell401Text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell401.setContentView(cell401Text);
        row4.addCell(cell401);
        N4TemplateCellView cell402 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The date goes in a SECONDARY value cell.
        final N4TemplateValueCellView cell402Value = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell402Value.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell402Value.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell402.setContentView(cell402Value);
        row4.addCell(cell402);
        a_api.addRow(row4);

        // Row 5: second divider.
        N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell501 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView cell501Divider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell501Divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell501.setContentView(cell501Divider);
        row5.addCell(cell501);
        a_api.addRow(row5);

        // Row 6: invoice/staff and refund info.
        N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell601 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell601Text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell601Text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell601Text.setLineSpacing(2);
        cell601Text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell601.setContentView(cell601Text);
        row6.addCell(cell601);
        // The right footer container is AUTO_SIZE.
        N4TemplateCellView cell602 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell602Text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell602Text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell602Text.setLineSpacing(2);
        cell602Text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell602.setContentView(cell602Text);
        row6.addCell(cell602);
        a_api.addRow(row6);

        // The provider captures the eight text and value cells; the two dividers are fixed.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object a_data, Object a_itemData, N4TemplateBoxType a_boxType, N4BasicTemplateStyleSetType a_styleSetType) {
                // data is re-cast from a_data on each call.
                SalesCreditMemoTemplateValue data = (SalesCreditMemoTemplateValue)(a_data);

                // The explicit <TemporalValue> and <StatusLevel> type witnesses fix the generic
                // type of chooseValue. They do not change which candidate is picked.
                cell101Text.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
                cell101Text.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder cell101Text_builder = new N4TemplatePortionBuilder(data);
                // The merchant name is appended with no condition.
                cell101Text_builder.appendValue(data.getMerchantName(), null);
                cell101Text.setContent(cell101Text_builder.getSpannableText());

                cell102Text.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
                cell102Text.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder cell102Text_builder = new N4TemplatePortionBuilder(data);
                // Number cell: translation when set, fallback when unset.
                if (N4TemplateBuilderBase.whenSetOrNot((data), "creditMemoNumber", null)) {
                    cell102Text_builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(data, "creditMemoNumber")));
                }
                if (N4TemplateBuilderBase.whenSetOrNot((data), null, "creditMemoNumber")) {
                    cell102Text_builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
                }
                cell102Text.setContent(cell102Text_builder.getSpannableText());

                // Customer cell: NONE candidates.
                cell301Text.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell301Text.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell301Text_builder = new N4TemplatePortionBuilder(data);
                // With no customer, the number appears twice: in cell102Text at the top and here
                // as the primary line's fallback.
                if (N4TemplateBuilderBase.whenSetOrNot((data), "customerName", null) && N4TemplateBuilderBase.whenSetOrNot((data), "customerCompanyName", null)) {
                    cell301Text_builder.appendValue(data.getCustomerName(), null);
                    cell301Text_builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    cell301Text_builder.appendDeemphasis();
                    cell301Text_builder.appendValue(data.getCustomerCompanyName(), null);
                    cell301Text_builder.endDeemphasis();
                }
                if (N4TemplateBuilderBase.whenSetOrNot((data), "customerName", "customerCompanyName")) {
                    cell301Text_builder.appendValue(data.getCustomerName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot((data), "customerCompanyName", "customerName")) {
                    cell301Text_builder.appendValue(data.getCustomerCompanyName(), null);
                }
                // Fallback to the number when both names are unset.
                if (N4TemplateBuilderBase.whenSetOrNot((data), "creditMemoNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot((data), null, "customerCompanyName")) {
                    cell301Text_builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(data, "creditMemoNumber")));
                }
                if (N4TemplateBuilderBase.whenSetOrNot((data), null, "customerName") && N4TemplateBuilderBase.whenSetOrNot((data), null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot((data), null, "creditMemoNumber")) {
                    cell301Text_builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
                }
                cell301Text.setContent(cell301Text_builder.getSpannableText());

                // Amount cell: temporal NONE/NONE.
                cell302Value.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The unpaid amount receives RED as its status candidate, as in every NotRefunded
                // layout.
                cell302Value.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.RED, StatusLevel.NONE));
                N4TemplatePortionBuilder cell302Value_builder = new N4TemplatePortionBuilder(data);
                cell302Value_builder.appendValue(data.getUnpaidAmount(), null);
                cell302Value.setContent(cell302Value_builder.getSpannableText());

                cell401Text.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell401Text.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell401Text_builder = new N4TemplatePortionBuilder(data);
                // Address, with no condition.
                cell401Text_builder.appendValue(data.getInvoiceAddress(), null);
                cell401Text.setContent(cell401Text_builder.getSpannableText());

                // Date: NONE candidates.
                cell402Value.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell402Value.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell402Value_builder = new N4TemplatePortionBuilder(data);
                cell402Value_builder.appendValue(data.getCreditMemoDate(), null);
                cell402Value.setContent(cell402Value_builder.getSpannableText());

                // Footer left: null-middle candidates.
                cell601Text.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
                cell601Text.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder cell601Text_builder = new N4TemplatePortionBuilder(data);
                if (N4TemplateBuilderBase.whenSetOrNot((data), "invoiceNumber", null)) {
                    cell601Text_builder.appendIcon("Invoice", false);
                    cell601Text_builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.invoiceNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(data, "invoiceNumber")));
                }
                // DOT between the invoice and staff parts when both exist.
                if (N4TemplateBuilderBase.whenSetOrNot((data), "invoiceNumber", null) && N4TemplateBuilderBase.whenSetOrNot((data), "staffMemberName", null)) {
                    cell601Text_builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if (N4TemplateBuilderBase.whenSetOrNot((data), "staffMemberName", null)) {
                    cell601Text_builder.appendIcon("UserAccount", false);
                    cell601Text_builder.appendValue(data.getStaffMemberName(), null);
                }
                cell601Text.setContent(cell601Text_builder.getSpannableText());

                // Footer right: refund text.
                cell602Text.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
                cell602Text.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder cell602Text_builder = new N4TemplatePortionBuilder(data);
                cell602Text_builder.appendValue(data.getRefundInfo(), null);
                cell602Text.setContent(cell602Text_builder.getSpannableText());
            }
        };

    }

	// Builds the rows and cells of the sales credit memo header and attaches them
	// to the row API; the returned updater fills their content and status from
	// the credit memo value.
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderPLACARD_HEADERn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderNotRefunded_noInvoiceAddressVariant1(
		N4TemplateRowAPI env,		
		Object object,
		Object objectSubType,
		N4TemplateBoxType box,
		N4BasicTemplateStyleSetType style
	) {
		// Each row is built in its own brace block. The final content views are declared just
		// before the row that assigns them.
		final Context viewContext = env.getViewContext();
		// A wrong value type fails this cast before layout.
		final SalesCreditMemoTemplateValue value = (SalesCreditMemoTemplateValue)object;
		
		// leftText receives the merchant name.
		final N4TemplateTextCellView leftText;	
		// rightText receives the credit memo number text.
		final N4TemplateTextCellView rightText;	
		
		{
		
			// Row 1 is block-local; each later block declares its own row.
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
					
			{
				final N4TemplateCellView templateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
					
				// ADDITIONAL text, left aligned, line spacing 2.
				leftText = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
					 leftText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT); leftText.setLineSpacing(2); 
						leftText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					templateCellView.setContentView(leftText);
					row.addCell(templateCellView);
			}
			
			{
				// CONTENT_SIZE container for the number.
				final N4TemplateCellView templateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE );
					
				// ADDITIONAL text, right aligned.
				rightText = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
					 rightText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT); rightText.setLineSpacing(2); 
						rightText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					templateCellView.setContentView(rightText);
					row.addCell(templateCellView);
			}
			
			env.addRow(row);
		}
			
		{
		
			// Divider row.
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
					
			{
				final N4TemplateCellView templateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
					{
						// The divider exists only inside its block.
						final N4TemplateHorizontalDividerCellView cell = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false ); cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
						templateCellView.setContentView(cell);
					}
					row.addCell(templateCellView);
			}
			
			env.addRow(row);
		}
			
		// customerText and amountValue are declared before the third row's block.
		final N4TemplateTextCellView customerText;	
		final N4TemplateValueCellView amountValue;	
		
		{
		
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
					
			{
				final N4TemplateCellView templateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
					
				// PRIMARY text for the customer line.
				customerText = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
					 customerText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT); customerText.setLineSpacing(2); 
						customerText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					templateCellView.setContentView(customerText);
					row.addCell(templateCellView);
			}
			
			{
				final N4TemplateCellView templateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE );
					
				// PRIMARY value cell for the unpaid amount.
				amountValue = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
					 amountValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
						amountValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					templateCellView.setContentView(amountValue);
					row.addCell(templateCellView);
			}
			
			env.addRow(row);
		}
			
		// dateValue is alone in row four because this variant has no address.
		final N4TemplateValueCellView dateValue;	
		
		{
		
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
					
			{
				final N4TemplateCellView templateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
					
				// SECONDARY value formatting, right aligned, for the date.
				dateValue = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
					 dateValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
						dateValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					templateCellView.setContentView(dateValue);
					row.addCell(templateCellView);
			}
			
			env.addRow(row);
		}
			
		{
		
			// Second divider.
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
					
			{
				final N4TemplateCellView templateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
					{
						final N4TemplateHorizontalDividerCellView cell = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false ); cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
						templateCellView.setContentView(cell);
					}
					row.addCell(templateCellView);
			}
			
			env.addRow(row);
		}
			
		// staffText and refundText for the footer.
		final N4TemplateTextCellView staffText;	
		final N4TemplateTextCellView refundText;	
		
		{
		
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
					
			{
				final N4TemplateCellView templateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
					
				// CONTEXT text for the invoice and staff line.
				staffText = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT );
					 staffText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT); staffText.setLineSpacing(2); 
						staffText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					templateCellView.setContentView(staffText);
					row.addCell(templateCellView);
			}
			
			{
				final N4TemplateCellView templateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
					
				// CONTEXT text for the refund info.
				refundText = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT );
					 refundText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT); refundText.setLineSpacing(2); 
						refundText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					templateCellView.setContentView(refundText);
					row.addCell(templateCellView);
			}
			
			env.addRow(row);
		}
			
	
		// The provider captures leftText, rightText, customerText, amountValue, dateValue,
		// staffText and refundText.
		return new N4TemplateProvider.TemplateUpdateProvider() {
	
	      @Override
	      public void updateTemplate(final Object object, final Object objectSubType, final N4TemplateBoxType box, final N4BasicTemplateStyleSetType style) {
	      	// value is the cast of this call's object.
	      	final SalesCreditMemoTemplateValue value = (SalesCreditMemoTemplateValue)object;
					
		 // Two statements share this line: temporal value, then status, both with null-middle
		 // candidates.
		 leftText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE )); leftText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder leftText_b = new N4TemplatePortionBuilder(value);				
				leftText_b.appendValue( value.getMerchantName(), null );
			leftText.setContent(leftText_b.getSpannableText());
			
		 
		 // Number cell: null-middle candidates.
		 rightText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE )); rightText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder rightText_b = new N4TemplatePortionBuilder(value);				
				// A set number gives the translation; the mirrored next test gives the fallback.
				if( N4TemplateBuilderBase.whenSetOrNot(value, "creditMemoNumber", null) ) { rightText_b.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "creditMemoNumber"))) ; } 
				if( N4TemplateBuilderBase.whenSetOrNot(value, null, "creditMemoNumber") ) { rightText_b.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber") ; } 
				
			rightText.setContent(rightText_b.getSpannableText());
			
		 // Customer: NONE candidates.
		 customerText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE )); customerText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder customerText_b = new N4TemplatePortionBuilder(value);				
				// Both names set gives "name · company" with the company deemphasized.
				if( N4TemplateBuilderBase.whenSetOrNot(value, "customerName", null)  && N4TemplateBuilderBase.whenSetOrNot(value, "customerCompanyName", null) ) { 
					customerText_b.appendValue( value.getCustomerName(), null );
						customerText_b.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
							customerText_b.appendDeemphasis();
								customerText_b.appendValue( value.getCustomerCompanyName(), null );
								
							  customerText_b.endDeemphasis();
						
				}
				// Name alone when the company is unset.
				if( N4TemplateBuilderBase.whenSetOrNot(value, "customerName", "customerCompanyName") ) { customerText_b.appendValue( value.getCustomerName(),null); } 
				// Company alone when the name is unset.
				if( N4TemplateBuilderBase.whenSetOrNot(value, "customerCompanyName", "customerName") ) { customerText_b.appendValue( value.getCustomerCompanyName(),null); } 
				// Number shown when both names are unset.
				if( N4TemplateBuilderBase.whenSetOrNot(value, "creditMemoNumber","customerName")  && N4TemplateBuilderBase.whenSetOrNot(value, null, "customerCompanyName") ) { customerText_b.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "creditMemoNumber"))) ; } 
				// No-number text when all three are unset.
				if( N4TemplateBuilderBase.whenSetOrNot(value, null, "customerName")  && N4TemplateBuilderBase.whenSetOrNot(value, null, "customerCompanyName")  && N4TemplateBuilderBase.whenSetOrNot(value, null, "creditMemoNumber") ) { customerText_b.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber") ; } 
				
			customerText.setContent(customerText_b.getSpannableText());
			
		 
		 // The unpaid amount gets RED as its status candidate.
		 amountValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE )); amountValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE));
			final N4TemplatePortionBuilder amountValue_b = new N4TemplatePortionBuilder(value);				
				
								// The unpaid amount is appended with no condition.
								amountValue_b.appendValue( value.getUnpaidAmount(),
	null);
						
				
			amountValue.setContent(amountValue_b.getSpannableText());
			
		 // Date: NONE candidates.
		 dateValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE )); dateValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder dateValue_b = new N4TemplatePortionBuilder(value);				
				
								// Credit memo date text.
								dateValue_b.appendValue( value.getCreditMemoDate(),
	null);
						
				
			dateValue.setContent(dateValue_b.getSpannableText());
			
		 // Staff line: null-middle candidates.
		 staffText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE )); staffText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder staffText_b = new N4TemplatePortionBuilder(value);				
				// Invoice part first: icon, then translation.
				if( N4TemplateBuilderBase.whenSetOrNot(value, "invoiceNumber", null) ) { 
					staffText_b.appendIcon("Invoice",false); 
					
					staffText_b.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.invoiceNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "invoiceNumber")));
				}
				// DOT only when both parts are present.
				if( N4TemplateBuilderBase.whenSetOrNot(value, "invoiceNumber", null)  && N4TemplateBuilderBase.whenSetOrNot(value, "staffMemberName", null) ) { staffText_b.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT); } 
				// Staff part last: icon, then name.
				if( N4TemplateBuilderBase.whenSetOrNot(value, "staffMemberName", null) ) { staffText_b.appendIcon("UserAccount",false); 
					staffText_b.appendValue( value.getStaffMemberName(), null ); } 
				
			staffText.setContent(staffText_b.getSpannableText());
			
		 // Refund: null-middle candidates.
		 refundText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE )); refundText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder refundText_b = new N4TemplatePortionBuilder(value);				
				
								// Refund info text.
								refundText_b.appendValue( value.getRefundInfo(),
	null);
						
				
			refundText.setContent(refundText_b.getSpannableText());
			
		
	      }
	    };
	}


    /**
     * Header layout for NotRefundedPartlyPaid with an address. Rows: merchant and number; divider;
     * customer with the invoice and unpaid amounts; address and date; divider; then invoice/staff
     * and refund. All cells are created in straight-line code with reused scratch variables, and
     * only the content views go to final locals.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderPLACARD_HEADERn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderNotRefundedPartlyPaid_withInvoiceAddressVariant1(N4TemplateRowAPI templateRowApi, Object valueObject, Object outerObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        // The Context is used only in this layout phase.
        Context context = templateRowApi.getViewContext();
        // The cast checks the type before layout.
        SalesCreditMemoTemplateValue creditMemoValue = (SalesCreditMemoTemplateValue) valueObject;

        // Scratch variable for rows, reassigned after each addRow.
        N4TemplateRow row;
        // csv is the reused container variable.
        N4TemplateCellView csv;
        // chdv is reused for both dividers; neither is referenced after its row is added.
        N4TemplateHorizontalDividerCellView chdv;

        // Final content views declared up front and assigned once each below.
        final N4TemplateTextCellView cell101;
        final N4TemplateTextCellView cell102;
        final N4TemplateTextCellView cell301;
        // cell302 is the formatted amount cell.
        final N4TemplateFormattedTextCellView cell302;
        final N4TemplateTextCellView cell401;
        final N4TemplateValueCellView cell402;
        final N4TemplateTextCellView cell601;
        final N4TemplateTextCellView cell602;

        // Row 1: merchant and number.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        csv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Merchant: ADDITIONAL text, left.
        cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        csv.setContentView(cell101);
        row.addCell(csv);

        csv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // Number: ADDITIONAL text, right, CONTENT_SIZE.
        cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        csv.setContentView(cell102);
        row.addCell(csv);
        templateRowApi.addRow(row);

        // Row 2: divider.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        csv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // First divider.
        chdv = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        chdv.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        csv.setContentView(chdv);
        row.addCell(csv);
        templateRowApi.addRow(row);

        // Row 3: customer and the formatted amounts.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        csv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell301.setLineSpacing(2);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        csv.setContentView(cell301);
        row.addCell(csv);

        csv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // Formatted cell; its value classes come from the update.
        cell302 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell302.setLineSpacing(2);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        csv.setContentView(cell302);
        row.addCell(csv);
        templateRowApi.addRow(row);

        // Row 4: address and date.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        csv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        cell401 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell401.setLineSpacing(2);
        cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        csv.setContentView(cell401);
        row.addCell(csv);

        csv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // Date: SECONDARY value cell.
        cell402 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        csv.setContentView(cell402);
        row.addCell(csv);
        templateRowApi.addRow(row);

        // Row 5: second divider.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        csv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // chdv now points to the second divider.
        chdv = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        chdv.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        csv.setContentView(chdv);
        row.addCell(csv);
        templateRowApi.addRow(row);

        // Row 6: invoice/staff and refund.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        csv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        cell601 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell601.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell601.setLineSpacing(2);
        cell601.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        csv.setContentView(cell601);
        row.addCell(csv);

        csv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Refund: CONTEXT text, right, AUTO_SIZE.
        cell602 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell602.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell602.setLineSpacing(2);
        cell602.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        csv.setContentView(cell602);
        row.addCell(csv);
        templateRowApi.addRow(row);

        // The provider captures the eight final content views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object valueObject, Object outerObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // templateValue is cast from this call's valueObject.
                SalesCreditMemoTemplateValue templateValue = (SalesCreditMemoTemplateValue) valueObject;

                // One portionBuilder variable is pointed at a new builder for each cell. Each
                // cell's text is taken with getSpannableText before the next reassignment, so no
                // cell receives another cell's parts.
                N4TemplatePortionBuilder portionBuilder;

                // Merchant: null-middle candidates.
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // Fresh builder for the merchant name.
                portionBuilder = new N4TemplatePortionBuilder(templateValue);
                portionBuilder.appendValue(templateValue.getMerchantName(), null);
                cell101.setContent(portionBuilder.getSpannableText());

                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(templateValue);
                // Number translation when set.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "creditMemoNumber", null)) {
                    portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(templateValue, "creditMemoNumber")));
                }
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "creditMemoNumber")) {
                    portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
                }
                cell102.setContent(portionBuilder.getSpannableText());

                // Customer: NONE candidates.
                cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(templateValue);
                // Both names set gives the combined line.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(templateValue, "customerCompanyName", null)) {
                    portionBuilder.appendValue(templateValue.getCustomerName(), null);
                    portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    portionBuilder.appendDeemphasis();
                    portionBuilder.appendValue(templateValue.getCustomerCompanyName(), null);
                    portionBuilder.endDeemphasis();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "customerName", "customerCompanyName")) {
                    portionBuilder.appendValue(templateValue.getCustomerName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "customerCompanyName", "customerName")) {
                    portionBuilder.appendValue(templateValue.getCustomerCompanyName(), null);
                }
                // Number fallback when both names are missing.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "creditMemoNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "customerCompanyName")) {
                    portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(templateValue, "creditMemoNumber")));
                }
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "creditMemoNumber")) {
                    portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
                }
                cell301.setContent(portionBuilder.getSpannableText());

                // The formatted cell gets no temporal or status setters; appendValueClass carries
                // them.
                portionBuilder = new N4TemplatePortionBuilder(templateValue);
                // Invoice amount run: PRIMARY, status NONE/NONE, temporal PAST/NONE, deemphasized.
                portionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                portionBuilder.appendDeemphasis();
                portionBuilder.appendValue(templateValue.getInvoiceAmount(), null);
                portionBuilder.endDeemphasis();
                portionBuilder.endValueClass();
                // Unpaid amount run: PRIMARY with RED offered as status.
                portionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                portionBuilder.appendValue(templateValue.getUnpaidAmount(), null);
                portionBuilder.endValueClass();
                cell302.setContent(portionBuilder.getSpannableText());

                // Address: NONE candidates.
                cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(templateValue);
                portionBuilder.appendValue(templateValue.getInvoiceAddress(), null);
                cell401.setContent(portionBuilder.getSpannableText());

                // Date: NONE candidates.
                cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell402.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(templateValue);
                portionBuilder.appendValue(templateValue.getCreditMemoDate(), null);
                cell402.setContent(portionBuilder.getSpannableText());

                // Footer left: null-middle candidates.
                cell601.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell601.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(templateValue);
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "invoiceNumber", null)) {
                    portionBuilder.appendIcon("Invoice", false);
                    portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.invoiceNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(templateValue, "invoiceNumber")));
                }
                // DOT between two present parts.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "invoiceNumber", null) && N4TemplateBuilderBase.whenSetOrNot(templateValue, "staffMemberName", null)) {
                    portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "staffMemberName", null)) {
                    portionBuilder.appendIcon("UserAccount", false);
                    portionBuilder.appendValue(templateValue.getStaffMemberName(), null);
                }
                cell601.setContent(portionBuilder.getSpannableText());

                // Refund: null-middle candidates.
                cell602.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell602.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(templateValue);
                portionBuilder.appendValue(templateValue.getRefundInfo(), null);
                cell602.setContent(portionBuilder.getSpannableText());
            }
        };
    }


	// Builds the rows and cells of the credit memo header and returns a provider that fills
	// their text and values from the credit memo data.
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderPLACARD_HEADERn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderNotRefundedPartlyPaid_noInvoiceAddressVariant1(
			N4TemplateRowAPI parent, final Object node,
			final Object context, final N4TemplateBoxType box,
			final N4BasicTemplateStyleSetType style) {
		// Declarations follow one scheme: r1c1p is the container and r1c1v the content view of row
		// 1, cell 1, and so on. Each is final and assigned inside its own brace block.
		final Context androidContext = parent.getViewContext();
		// A wrong value type fails here before layout.
		final SalesCreditMemoTemplateValue data = (SalesCreditMemoTemplateValue) node;

		// Row 1
		final N4TemplateRow r1;
		{
			// Row 1 holds the merchant name and the number.
			r1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		}
		// Cell 1
		final N4TemplateCellView r1c1p;
		{
			r1c1p = new N4TemplateCellView(androidContext,
					N4TemplateCellView.TemplateType.AUTO_SIZE);
		}
		// r1c1v: ADDITIONAL text for the merchant.
		final N4TemplateTextCellView r1c1v;
		{
			// Left aligned with line spacing 2.
			r1c1v = new N4TemplateTextCellView(androidContext,
					N4TemplateCellBaseContentAPI.CellSize.M,
					N4TemplateFormattingClass.ADDITIONAL);
			r1c1v.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			r1c1v.setLineSpacing(2);
			r1c1v.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		}
		r1c1p.setContentView(r1c1v);
		r1.addCell(r1c1p);
		// Cell 2
		final N4TemplateCellView r1c2p;
		{
			r1c2p = new N4TemplateCellView(androidContext,
					N4TemplateCellView.TemplateType.CONTENT_SIZE);
		}
		final N4TemplateTextCellView r1c2v;
		{
			// r1c2v: ADDITIONAL text for the number, right aligned.
			r1c2v = new N4TemplateTextCellView(androidContext,
					N4TemplateCellBaseContentAPI.CellSize.M,
					N4TemplateFormattingClass.ADDITIONAL);
			r1c2v.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			r1c2v.setLineSpacing(2);
			r1c2v.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		}
		r1c2p.setContentView(r1c2v);
		r1.addCell(r1c2p);
		parent.addRow(r1);
		// Row 2
		final N4TemplateRow r2;
		{
			// Row 2: divider.
			r2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		}
		// Cell 1
		final N4TemplateCellView r2c1p;
		{
			r2c1p = new N4TemplateCellView(androidContext,
					N4TemplateCellView.TemplateType.AUTO_SIZE);
		}
		// r2c1v is final but only the layout phase uses it.
		final N4TemplateHorizontalDividerCellView r2c1v;
		{
			// Same divider arguments as elsewhere.
			r2c1v = new N4TemplateHorizontalDividerCellView(
					androidContext,
					N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
					N4TemplateCellBaseContentAPI.CellSize.NONE, false);
			r2c1v.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		}
		r2c1p.setContentView(r2c1v);
		r2.addCell(r2c1p);
		parent.addRow(r2);
		// Row 3
		final N4TemplateRow r3;
		{
			// Row 3: customer and the formatted amounts.
			r3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		}
		// Cell 1
		final N4TemplateCellView r3c1p;
		{
			r3c1p = new N4TemplateCellView(androidContext,
					N4TemplateCellView.TemplateType.AUTO_SIZE);
		}
		final N4TemplateTextCellView r3c1v;
		{
			r3c1v = new N4TemplateTextCellView(androidContext,
					N4TemplateCellBaseContentAPI.CellSize.M,
					N4TemplateFormattingClass.PRIMARY);
			r3c1v.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			r3c1v.setLineSpacing(2);
			r3c1v.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		}
		r3c1p.setContentView(r3c1v);
		r3.addCell(r3c1p);
		// Cell 2
		final N4TemplateCellView r3c2p;
		{
			r3c2p = new N4TemplateCellView(androidContext,
					N4TemplateCellView.TemplateType.CONTENT_SIZE);
		}
		// r3c2v is the formatted text cell.
		final N4TemplateFormattedTextCellView r3c2v;
		{
			// No formatting class in the constructor.
			r3c2v = new N4TemplateFormattedTextCellView(androidContext,
					N4TemplateCellBaseContentAPI.CellSize.M);
			r3c2v.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			r3c2v.setLineSpacing(2);
			r3c2v.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		}
		r3c2p.setContentView(r3c2v);
		r3.addCell(r3c2p);
		parent.addRow(r3);
		// Row 4
		final N4TemplateRow r4;
		{
			// Row 4: the date alone.
			r4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		}
		// Cell 1
		final N4TemplateCellView r4c1p;
		{
			r4c1p = new N4TemplateCellView(androidContext,
					N4TemplateCellView.TemplateType.AUTO_SIZE);
		}
		// r4c1v: SECONDARY value cell for the date.
		final N4TemplateValueCellView r4c1v;
		{
			// Right aligned inside an AUTO_SIZE container.
			r4c1v = new N4TemplateValueCellView(androidContext,
					N4TemplateCellBaseContentAPI.CellSize.M,
					N4TemplateValueCellView.FormattingClass.SECONDARY);
			r4c1v.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			r4c1v.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		}
		r4c1p.setContentView(r4c1v);
		r4.addCell(r4c1p);
		parent.addRow(r4);
		// Row 5
		final N4TemplateRow r5;
		{
			// Row 5: second divider.
			r5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		}
		// Cell 1
		final N4TemplateCellView r5c1p;
		{
			r5c1p = new N4TemplateCellView(androidContext,
					N4TemplateCellView.TemplateType.AUTO_SIZE);
		}
		final N4TemplateHorizontalDividerCellView r5c1v;
		{
			// Second divider view.
			r5c1v = new N4TemplateHorizontalDividerCellView(
					androidContext,
					N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
					N4TemplateCellBaseContentAPI.CellSize.NONE, false);
			r5c1v.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		}
		r5c1p.setContentView(r5c1v);
		r5.addCell(r5c1p);
		parent.addRow(r5);
		// Row 6
		final N4TemplateRow r6;
		{
			// Row 6: invoice/staff and refund.
			r6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		}
		// Cell 1
		final N4TemplateCellView r6c1p;
		{
			r6c1p = new N4TemplateCellView(androidContext,
					N4TemplateCellView.TemplateType.AUTO_SIZE);
		}
		final N4TemplateTextCellView r6c1v;
		{
			r6c1v = new N4TemplateTextCellView(androidContext,
					N4TemplateCellBaseContentAPI.CellSize.M,
					N4TemplateFormattingClass.CONTEXT);
			r6c1v.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			r6c1v.setLineSpacing(2);
			r6c1v.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		}
		r6c1p.setContentView(r6c1v);
		r6.addCell(r6c1p);
		// Cell 2
		final N4TemplateCellView r6c2p;
		{
			r6c2p = new N4TemplateCellView(androidContext,
					N4TemplateCellView.TemplateType.AUTO_SIZE);
		}
		// r6c2v: CONTEXT text for the refund info.
		final N4TemplateTextCellView r6c2v;
		{
			r6c2v = new N4TemplateTextCellView(androidContext,
					N4TemplateCellBaseContentAPI.CellSize.M,
					N4TemplateFormattingClass.CONTEXT);
			r6c2v.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			r6c2v.setLineSpacing(2);
			r6c2v.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		}
		r6c2p.setContentView(r6c2v);
		r6.addCell(r6c2p);
		parent.addRow(r6);
		// The provider captures r1c1v, r1c2v, r3c1v, r3c2v, r4c1v, r6c1v and r6c2v.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(
					Object node,
					Object context, N4TemplateBoxType box,
					N4BasicTemplateStyleSetType style) {
				// data is cast from this call's node.
				final SalesCreditMemoTemplateValue data = (SalesCreditMemoTemplateValue) node;
				// Row 1, cell 1
				r1c1v.setTemporalValue(N4TemplateBuilderBase.chooseValue(
						null, null,
						TemporalValue.NONE));
				// Merchant status: null-middle candidates.
				r1c1v.setStatusLevel(N4TemplateBuilderBase.chooseValue(
						null, null,
						StatusLevel.NONE));
				{
					final N4TemplatePortionBuilder pb;
					{
						// Fresh builder for this cell.
						pb = new N4TemplatePortionBuilder(data);
					}
					// The merchant name is appended with no condition.
					pb.appendValue(data.getMerchantName(), null);
					r1c1v.setContent(pb.getSpannableText());
				}
				// Row 1, cell 2
				r1c2v.setTemporalValue(N4TemplateBuilderBase.chooseValue(
						null, null,
						TemporalValue.NONE));
				r1c2v.setStatusLevel(N4TemplateBuilderBase.chooseValue(
						null, null,
						StatusLevel.NONE));
				{
					final N4TemplatePortionBuilder pb;
					{
						pb = new N4TemplatePortionBuilder(data);
					}
					// A set number gives the translation with "number" read through PathSelector.
					if (N4TemplateBuilderBase.whenSetOrNot(
							data,
							"creditMemoNumber",
							null)) {
						pb.appendTranslateWithParams(
								"n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber",
								N4TemplateBuilderBase.toHashMap(
										"number",
										PathSelector.select(
												data,
												"creditMemoNumber")));
					}
					// An unset number gives the no-number text.
					if (N4TemplateBuilderBase.whenSetOrNot(
							data,
							null,
							"creditMemoNumber")) {
						pb.appendTranslate(
								"n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
					}
					r1c2v.setContent(pb.getSpannableText());
				}
				// Row 3, cell 1
				r3c1v.setTemporalValue(N4TemplateBuilderBase.chooseValue(
						null, TemporalValue.NONE,
						TemporalValue.NONE));
				r3c1v.setStatusLevel(N4TemplateBuilderBase.chooseValue(
						null, StatusLevel.NONE,
						StatusLevel.NONE));
				{
					final N4TemplatePortionBuilder pb;
					{
						pb = new N4TemplatePortionBuilder(data);
					}
					// Both names set gives "name · company".
					if (N4TemplateBuilderBase.whenSetOrNot(
							data,
							"customerName",
							null)
							&&
							N4TemplateBuilderBase.whenSetOrNot(
									data,
									"customerCompanyName",
									null)) {
						pb.appendValue(data.getCustomerName(), null);
						pb.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
						pb.appendDeemphasis();
						pb.appendValue(data.getCustomerCompanyName(), null);
						pb.endDeemphasis();
					}
					if (N4TemplateBuilderBase.whenSetOrNot(
							data,
							"customerName",
							"customerCompanyName")) {
						pb.appendValue(data.getCustomerName(), null);
					}
					if (N4TemplateBuilderBase.whenSetOrNot(
							data,
							"customerCompanyName",
							"customerName")) {
						pb.appendValue(data.getCustomerCompanyName(), null);
					}
					// Number fallback with both names unset.
					if (N4TemplateBuilderBase.whenSetOrNot(
							data,
							"creditMemoNumber",
							"customerName")
							&&
							N4TemplateBuilderBase.whenSetOrNot(
									data,
									null,
									"customerCompanyName")) {
						pb.appendTranslateWithParams(
								"n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber",
								N4TemplateBuilderBase.toHashMap(
										"number",
										PathSelector.select(
												data,
												"creditMemoNumber")));
					}
					// No-number text with all three unset.
					if (N4TemplateBuilderBase.whenSetOrNot(
							data,
							null,
							"customerName")
							&&
							N4TemplateBuilderBase.whenSetOrNot(
									data,
									null,
									"customerCompanyName")
							&&
							N4TemplateBuilderBase.whenSetOrNot(
									data,
									null,
									"creditMemoNumber")) {
						pb.appendTranslate(
								"n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
					}
					r3c1v.setContent(pb.getSpannableText());
				}
				// Row 3, cell 2
				{
					// The formatted cell has no temporal or status setters.
					final N4TemplatePortionBuilder pb;
					{
						pb = new N4TemplatePortionBuilder(data);
					}
					// Invoice amount run: PRIMARY, NONE/NONE status, PAST/NONE temporal,
					// deemphasized.
					pb.appendValueClass(
							N4TemplateValueCellView.FormattingClass.PRIMARY,
							N4TemplateBuilderBase.chooseValue(
									null, StatusLevel.NONE,
									StatusLevel.NONE),
							N4TemplateBuilderBase.chooseValue(
									null, TemporalValue.PAST,
									TemporalValue.NONE));
					pb.appendDeemphasis();
					pb.appendValue(data.getInvoiceAmount(), null);
					pb.endDeemphasis();
					pb.endValueClass();
					// Unpaid amount run: RED offered as status.
					pb.appendValueClass(
							N4TemplateValueCellView.FormattingClass.PRIMARY,
							N4TemplateBuilderBase.chooseValue(
									null, StatusLevel.RED,
									StatusLevel.NONE),
							N4TemplateBuilderBase.chooseValue(
									null, TemporalValue.NONE,
									TemporalValue.NONE));
					pb.appendValue(data.getUnpaidAmount(), null);
					pb.endValueClass();
					r3c2v.setContent(pb.getSpannableText());
				}
				// Row 4, cell 1
				r4c1v.setTemporalValue(N4TemplateBuilderBase.chooseValue(
						null, TemporalValue.NONE,
						TemporalValue.NONE));
				r4c1v.setStatusLevel(N4TemplateBuilderBase.chooseValue(
						null, StatusLevel.NONE,
						StatusLevel.NONE));
				{
					// Date cell builder.
					final N4TemplatePortionBuilder pb;
					{
						pb = new N4TemplatePortionBuilder(data);
					}
					// Credit memo date text.
					pb.appendValue(data.getCreditMemoDate(), null);
					r4c1v.setContent(pb.getSpannableText());
				}
				// Row 6, cell 1
				r6c1v.setTemporalValue(N4TemplateBuilderBase.chooseValue(
						null, null,
						TemporalValue.NONE));
				r6c1v.setStatusLevel(N4TemplateBuilderBase.chooseValue(
						null, null,
						StatusLevel.NONE));
				{
					// Invoice and staff builder.
					final N4TemplatePortionBuilder pb;
					{
						pb = new N4TemplatePortionBuilder(data);
					}
					if (N4TemplateBuilderBase.whenSetOrNot(
							data,
							"invoiceNumber",
							null)) {
						pb.appendIcon("Invoice", false);
						pb.appendTranslateWithParams(
								"n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.invoiceNumber",
								N4TemplateBuilderBase.toHashMap(
										"number",
										PathSelector.select(
												data,
												"invoiceNumber")));
					}
					// DOT only when both parts exist.
					if (N4TemplateBuilderBase.whenSetOrNot(
							data,
							"invoiceNumber",
							null)
							&&
							N4TemplateBuilderBase.whenSetOrNot(
									data,
									"staffMemberName",
									null)) {
						pb.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					}
					// Staff part: icon, then name.
					if (N4TemplateBuilderBase.whenSetOrNot(
							data,
							"staffMemberName",
							null)) {
						pb.appendIcon("UserAccount", false);
						pb.appendValue(data.getStaffMemberName(), null);
					}
					r6c1v.setContent(pb.getSpannableText());
				}
				// Row 6, cell 2
				r6c2v.setTemporalValue(N4TemplateBuilderBase.chooseValue(
						null, null,
						TemporalValue.NONE));
				r6c2v.setStatusLevel(N4TemplateBuilderBase.chooseValue(
						null, null,
						StatusLevel.NONE));
				{
					// Refund builder.
					final N4TemplatePortionBuilder pb;
					{
						pb = new N4TemplatePortionBuilder(data);
					}
					// Refund info text.
					pb.appendValue(data.getRefundInfo(), null);
					r6c2v.setContent(pb.getSpannableText());
				}
			}
		};
	}


    /**
     * Header layout for RefundedOrNoRefund with an address. Rows: merchant and number; divider;
     * customer and paid amount; address and date; divider; then invoice/staff and refund. The
     * final content locals are declared first and assigned inside nested row and cell blocks.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderPLACARD_HEADERn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderRefundedOrNoRefund_withInvoiceAddressVariant1(final N4TemplateRowAPI templateRow, final Object parent, final Object value, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        // The Context is used by the constructors below.
        Context context = templateRow.getViewContext();
        // The credit memo arrives as the second parameter (parent) and is cast here.
        final  SalesCreditMemoTemplateValue  _SalesCreditMemoTemplateValue = (SalesCreditMemoTemplateValue) parent;
        // Content cells are filled later by the returned update provider.
        final N4TemplateTextCellView merchantNameCell;
        // creditMemoNumberCell is a text cell, as in all header layouts.
        final N4TemplateTextCellView creditMemoNumberCell;
        final N4TemplateTextCellView customerCell;
        final N4TemplateValueCellView paidAmountCell;
        final N4TemplateTextCellView invoiceAddressCell;
        final N4TemplateValueCellView creditMemoDateCell;
        final N4TemplateTextCellView invoiceStaffCell;
        final N4TemplateTextCellView refundInfoCell;
        {
            // Row blocks each declare _n4TemplateRow afresh.
            N4TemplateRow _n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // AUTO_SIZE container for the merchant.
                N4TemplateCellView _n4TemplateCellView_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                merchantNameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M , N4TemplateFormattingClass.ADDITIONAL);
                merchantNameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                merchantNameCell.setLineSpacing(2);
                merchantNameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                _n4TemplateCellView_1.setContentView(merchantNameCell);
                _n4TemplateRow.addCell(_n4TemplateCellView_1);
            }
            {
                // CONTENT_SIZE container for the number.
                N4TemplateCellView _n4TemplateCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                creditMemoNumberCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M , N4TemplateFormattingClass.ADDITIONAL);
                creditMemoNumberCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                creditMemoNumberCell.setLineSpacing(2);
                creditMemoNumberCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                _n4TemplateCellView.setContentView(creditMemoNumberCell);
                _n4TemplateRow.addCell(_n4TemplateCellView);
            }
            templateRow.addRow(_n4TemplateRow);
        }
        {
            // Divider row.
            N4TemplateRow _n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView _n4TemplateCellView_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // myN4TemplateViewChild is the divider, local to its block.
                final N4TemplateHorizontalDividerCellView myN4TemplateViewChild = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT , N4TemplateCellBaseContentAPI.CellSize.NONE , false);
                myN4TemplateViewChild.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                _n4TemplateCellView_1.setContentView(myN4TemplateViewChild);
                _n4TemplateRow.addCell(_n4TemplateCellView_1);
            }
            templateRow.addRow(_n4TemplateRow);
        }
        {
            // Customer row.
            N4TemplateRow _n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView _n4TemplateCellView_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                customerCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M , N4TemplateFormattingClass.PRIMARY);
                customerCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                customerCell.setLineSpacing(2);
                customerCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                _n4TemplateCellView_1.setContentView(customerCell);
                _n4TemplateRow.addCell(_n4TemplateCellView_1);
            }
            {
                N4TemplateCellView _n4TemplateCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                // paidAmountCell: PRIMARY value cell, no RED candidate.
                paidAmountCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M , N4TemplateValueCellView.FormattingClass.PRIMARY);
                paidAmountCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                paidAmountCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                _n4TemplateCellView.setContentView(paidAmountCell);
                _n4TemplateRow.addCell(_n4TemplateCellView);
            }
            templateRow.addRow(_n4TemplateRow);
        }
        {
            // Address and date row.
            N4TemplateRow _n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView _n4TemplateCellView_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                invoiceAddressCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M , N4TemplateFormattingClass.SECONDARY);
                invoiceAddressCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                invoiceAddressCell.setLineSpacing(2);
                invoiceAddressCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                _n4TemplateCellView_1.setContentView(invoiceAddressCell);
                _n4TemplateRow.addCell(_n4TemplateCellView_1);
            }
            {
                N4TemplateCellView _n4TemplateCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                // creditMemoDateCell: SECONDARY value cell.
                creditMemoDateCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M , N4TemplateValueCellView.FormattingClass.SECONDARY);
                creditMemoDateCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                creditMemoDateCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                _n4TemplateCellView.setContentView(creditMemoDateCell);
                _n4TemplateRow.addCell(_n4TemplateCellView);
            }
            templateRow.addRow(_n4TemplateRow);
        }
        {
            // Second divider row.
            N4TemplateRow _n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView _n4TemplateCellView_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateHorizontalDividerCellView myN4TemplateViewChild = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT , N4TemplateCellBaseContentAPI.CellSize.NONE , false);
                myN4TemplateViewChild.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                _n4TemplateCellView_1.setContentView(myN4TemplateViewChild);
                _n4TemplateRow.addCell(_n4TemplateCellView_1);
            }
            templateRow.addRow(_n4TemplateRow);
        }
        {
            // Footer row.
            N4TemplateRow _n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView _n4TemplateCellView_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                invoiceStaffCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M , N4TemplateFormattingClass.CONTEXT);
                invoiceStaffCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                invoiceStaffCell.setLineSpacing(2);
                invoiceStaffCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                _n4TemplateCellView_1.setContentView(invoiceStaffCell);
                _n4TemplateRow.addCell(_n4TemplateCellView_1);
            }
            {
                N4TemplateCellView _n4TemplateCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // refundInfoCell: right-aligned CONTEXT text.
                refundInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M , N4TemplateFormattingClass.CONTEXT);
                refundInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                refundInfoCell.setLineSpacing(2);
                refundInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                _n4TemplateCellView.setContentView(refundInfoCell);
                _n4TemplateRow.addCell(_n4TemplateCellView);
            }
            templateRow.addRow(_n4TemplateRow);
        }
        // The provider captures the eight final content cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object parent, Object viewModel, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // Cast of this call's parent argument.
                final  SalesCreditMemoTemplateValue  _SalesCreditMemoTemplateValue = (SalesCreditMemoTemplateValue) parent;
                {
                    // Merchant: null-middle candidates.
                    merchantNameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                    merchantNameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(_SalesCreditMemoTemplateValue);
                    {
                        builder.appendValue(_SalesCreditMemoTemplateValue.getMerchantName(), null);
                    }
                    merchantNameCell.setContent(builder.getSpannableText());
                }
                {
                    // Number: null-middle candidates.
                    creditMemoNumberCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                    creditMemoNumberCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(_SalesCreditMemoTemplateValue);
                    {
                        // Translation when a number is set.
                        if (N4TemplateBuilderBase.whenSetOrNot(_SalesCreditMemoTemplateValue,"creditMemoNumber",null)) {
                            builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(_SalesCreditMemoTemplateValue, "creditMemoNumber")));
                        }
                    }
                    {
                        if (N4TemplateBuilderBase.whenSetOrNot(_SalesCreditMemoTemplateValue,null,"creditMemoNumber")) {
                            builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
                        }
                    }
                    creditMemoNumberCell.setContent(builder.getSpannableText());
                }
                {
                    // Customer: NONE candidates.
                    customerCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                    customerCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(_SalesCreditMemoTemplateValue);
                    {
                        // Both names set gives the combined line with the company deemphasized.
                        if (N4TemplateBuilderBase.whenSetOrNot(_SalesCreditMemoTemplateValue,"customerName",null) && N4TemplateBuilderBase.whenSetOrNot(_SalesCreditMemoTemplateValue,"customerCompanyName",null)) {
                            builder.appendValue(_SalesCreditMemoTemplateValue.getCustomerName(), null);
                            builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                            builder.appendDeemphasis();
                            builder.appendValue(_SalesCreditMemoTemplateValue.getCustomerCompanyName(), null);
                            builder.endDeemphasis();
                        }
                    }
                    {
                        if (N4TemplateBuilderBase.whenSetOrNot(_SalesCreditMemoTemplateValue,"customerName","customerCompanyName")) {
                            builder.appendValue(_SalesCreditMemoTemplateValue.getCustomerName(), null);
                        }
                    }
                    {
                        if (N4TemplateBuilderBase.whenSetOrNot(_SalesCreditMemoTemplateValue,"customerCompanyName","customerName")) {
                            builder.appendValue(_SalesCreditMemoTemplateValue.getCustomerCompanyName(), null);
                        }
                    }
                    {
                        if (N4TemplateBuilderBase.whenSetOrNot(_SalesCreditMemoTemplateValue,"creditMemoNumber","customerName") && N4TemplateBuilderBase.whenSetOrNot(_SalesCreditMemoTemplateValue,null,"customerCompanyName")) {
                            builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(_SalesCreditMemoTemplateValue, "creditMemoNumber")));
                        }
                    }
                    {
                        // No-number text when all three are unset.
                        if (N4TemplateBuilderBase.whenSetOrNot(_SalesCreditMemoTemplateValue,null,"customerName") && N4TemplateBuilderBase.whenSetOrNot(_SalesCreditMemoTemplateValue,null,"customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(_SalesCreditMemoTemplateValue,null,"creditMemoNumber")) {
                            builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
                        }
                    }
                    customerCell.setContent(builder.getSpannableText());
                }
                {
                    // Paid amount: NONE/NONE status and temporal value.
                    paidAmountCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                    paidAmountCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(_SalesCreditMemoTemplateValue);
                    {
                        builder.appendValue(_SalesCreditMemoTemplateValue.getPaidAmount(), null);
                    }
                    paidAmountCell.setContent(builder.getSpannableText());
                }
                {
                    // Address: NONE candidates.
                    invoiceAddressCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                    invoiceAddressCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(_SalesCreditMemoTemplateValue);
                    {
                        builder.appendValue(_SalesCreditMemoTemplateValue.getInvoiceAddress(), null);
                    }
                    invoiceAddressCell.setContent(builder.getSpannableText());
                }
                {
                    // Date: NONE candidates.
                    creditMemoDateCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                    creditMemoDateCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(_SalesCreditMemoTemplateValue);
                    {
                        builder.appendValue(_SalesCreditMemoTemplateValue.getCreditMemoDate(), null);
                    }
                    creditMemoDateCell.setContent(builder.getSpannableText());
                }
                {
                    // Invoice and staff: null-middle candidates.
                    invoiceStaffCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                    invoiceStaffCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(_SalesCreditMemoTemplateValue);
                    {
                        if (N4TemplateBuilderBase.whenSetOrNot(_SalesCreditMemoTemplateValue,"invoiceNumber",null)) {
                            builder.appendIcon("Invoice", false);
                            builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.invoiceNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(_SalesCreditMemoTemplateValue, "invoiceNumber")));
                        }
                    }
                    {
                        // DOT only between two present parts.
                        if (N4TemplateBuilderBase.whenSetOrNot(_SalesCreditMemoTemplateValue,"invoiceNumber",null) && N4TemplateBuilderBase.whenSetOrNot(_SalesCreditMemoTemplateValue,"staffMemberName",null)) {
                            builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        }
                    }
                    {
                        if (N4TemplateBuilderBase.whenSetOrNot(_SalesCreditMemoTemplateValue,"staffMemberName",null)) {
                            builder.appendIcon("UserAccount", false);
                            builder.appendValue(_SalesCreditMemoTemplateValue.getStaffMemberName(), null);
                        }
                    }
                    invoiceStaffCell.setContent(builder.getSpannableText());
                }
                {
                    // Refund: null-middle candidates.
                    refundInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                    refundInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(_SalesCreditMemoTemplateValue);
                    {
                        builder.appendValue(_SalesCreditMemoTemplateValue.getRefundInfo(), null);
                    }
                    refundInfoCell.setContent(builder.getSpannableText());
                }
            }
        };
    }


	/**
	 * Builds the placard header layout of a credit memo without an invoice address:
	 * merchant and credit memo number, a divider, customer and paid amount, the credit memo date,
	 * another divider, and the invoice and staff line next to the refund info.
	 * Returns an updater that fills these cells from the template value.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderPLACARD_HEADERn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderRefundedOrNoRefund_noInvoiceAddressVariant1(final N4TemplateRowAPI api, final Object templateValue, final Object view, final N4TemplateBoxType nodeBoxType, final N4BasicTemplateStyleSetType styleSet) {
		// Rows are built in straight-line code. Container views use cellView and a row/cell
		// number, content views use cell and the same number, and only the content views are
		// final.
		final Context context = api.getViewContext();
		// A wrong value type fails here before layout.
		final SalesCreditMemoTemplateValue v = (SalesCreditMemoTemplateValue)templateValue;
		// Row 1: merchant and number.
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellView101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView101.setContentView(cell101);
		row.addCell(cellView101);
		// CONTENT_SIZE container for the number.
		N4TemplateCellView cellView102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell102.setLineSpacing(2);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView102.setContentView(cell102);
		row.addCell(cellView102);
		api.addRow(row);
		// First divider row.
		N4TemplateRow dividerRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView dividerCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateHorizontalDividerCellView divider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		dividerCellView.setContentView(divider);
		dividerRow.addCell(dividerCellView);
		api.addRow(dividerRow);
		// Row 3: customer and paid amount.
		N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellView301 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell301.setLineSpacing(2);
		cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView301.setContentView(cell301);
		row3.addCell(cellView301);
		N4TemplateCellView cellView302 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// cell302: PRIMARY value cell for the paid amount.
		final N4TemplateValueCellView cell302 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView302.setContentView(cell302);
		row3.addCell(cellView302);
		api.addRow(row3);
		// Row 4: the date alone, since this variant has no address.
		N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellView401 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// cell401: SECONDARY value cell, right aligned.
		final N4TemplateValueCellView cell401 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView401.setContentView(cell401);
		row4.addCell(cellView401);
		api.addRow(row4);
		// Second divider row.
		N4TemplateRow dividerRow2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView dividerCellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateHorizontalDividerCellView divider2 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		divider2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		dividerCellView2.setContentView(divider2);
		dividerRow2.addCell(dividerCellView2);
		api.addRow(dividerRow2);
		// Row 6: invoice/staff and refund.
		N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellView601 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell601 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell601.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell601.setLineSpacing(2);
		cell601.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView601.setContentView(cell601);
		row6.addCell(cellView601);
		// The right footer container is AUTO_SIZE.
		N4TemplateCellView cellView602 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell602 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell602.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell602.setLineSpacing(2);
		cell602.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView602.setContentView(cell602);
		row6.addCell(cellView602);
		api.addRow(row6);
		// The provider captures cell101, cell102, cell301, cell302, cell401, cell601 and cell602.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object templateValue1, Object view1, N4TemplateBoxType nodeBoxType1, N4BasicTemplateStyleSetType styleSet1) {
				// v1 is cast from this call's templateValue1.
				SalesCreditMemoTemplateValue v1 = (SalesCreditMemoTemplateValue)templateValue1;
				// Merchant: null-middle candidates.
				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder101 = new N4TemplatePortionBuilder(v1);
				builder101.appendValue(v1.getMerchantName(), null);
				cell101.setContent(builder101.getSpannableText());
				// Number: null-middle candidates.
				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(v1);
				// Translation with the number when it is set.
				if (N4TemplateBuilderBase.whenSetOrNot(v1, "creditMemoNumber", null)) {
					builder102.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(v1, "creditMemoNumber")));
				}
				if (N4TemplateBuilderBase.whenSetOrNot(v1, null, "creditMemoNumber")) {
					builder102.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
				}
				cell102.setContent(builder102.getSpannableText());
				// Customer: NONE candidates.
				cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder301 = new N4TemplatePortionBuilder(v1);
				// Both names set gives the combined line.
				if (N4TemplateBuilderBase.whenSetOrNot(v1, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(v1, "customerCompanyName", null)) {
					builder301.appendValue(v1.getCustomerName(), null);
					builder301.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					builder301.appendDeemphasis();
					builder301.appendValue(v1.getCustomerCompanyName(), null);
					builder301.endDeemphasis();
				}
				if (N4TemplateBuilderBase.whenSetOrNot(v1, "customerName", "customerCompanyName")) {
					builder301.appendValue(v1.getCustomerName(), null);
				}
				if (N4TemplateBuilderBase.whenSetOrNot(v1, "customerCompanyName", "customerName")) {
					builder301.appendValue(v1.getCustomerCompanyName(), null);
				}
				// Number fallback when neither name exists.
				if (N4TemplateBuilderBase.whenSetOrNot(v1, "creditMemoNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(v1, null, "customerCompanyName")) {
					builder301.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(v1, "creditMemoNumber")));
				}
				if (N4TemplateBuilderBase.whenSetOrNot(v1, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(v1, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(v1, null, "creditMemoNumber")) {
					builder301.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
				}
				cell301.setContent(builder301.getSpannableText());
				// Paid amount: NONE candidates throughout.
				cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder302 = new N4TemplatePortionBuilder(v1);
				builder302.appendValue(v1.getPaidAmount(), null);
				cell302.setContent(builder302.getSpannableText());
				// Date: NONE candidates.
				cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder401 = new N4TemplatePortionBuilder(v1);
				builder401.appendValue(v1.getCreditMemoDate(), null);
				cell401.setContent(builder401.getSpannableText());
				// Footer left: null-middle candidates.
				cell601.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell601.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder601 = new N4TemplatePortionBuilder(v1);
				if (N4TemplateBuilderBase.whenSetOrNot(v1, "invoiceNumber", null)) {
					builder601.appendIcon("Invoice", false);
					builder601.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.invoiceNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(v1, "invoiceNumber")));
				}
				// DOT between the invoice and staff parts when both exist.
				if (N4TemplateBuilderBase.whenSetOrNot(v1, "invoiceNumber", null) && N4TemplateBuilderBase.whenSetOrNot(v1, "staffMemberName", null)) {
					builder601.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				}
				if (N4TemplateBuilderBase.whenSetOrNot(v1, "staffMemberName", null)) {
					builder601.appendIcon("UserAccount", false);
					builder601.appendValue(v1.getStaffMemberName(), null);
				}
				cell601.setContent(builder601.getSpannableText());
				// Refund: null-middle candidates.
				cell602.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell602.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder602 = new N4TemplatePortionBuilder(v1);
				builder602.appendValue(v1.getRefundInfo(), null);
				cell602.setContent(builder602.getSpannableText());
			}
		};
	}


    /**
     * Header layout for RefundedOrNoRefundPartlyPaid with an address. Rows: merchant and number;
     * divider; customer with the invoice and paid amounts; address and date; divider; then
     * invoice/staff and refund. Each content view gets a final tmp_ alias, and the provider works
     * only through these aliases.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderPLACARD_HEADERn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderRefundedOrNoRefundPartlyPaid_withInvoiceAddressVariant1(final N4TemplateRowAPI api, Object source, Object additionalData, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleset) {
        // The Context is used by the constructors below.
        final Context context = api.getViewContext();
        // A non-credit-memo value fails this cast before layout.
        SalesCreditMemoTemplateValue salesCreditMemoTemplateValue_0 = (SalesCreditMemoTemplateValue)source;
        // Row 0 in this naming: merchant and number.
        N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell_0 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        //text - tmp_108
        N4TemplateTextCellView text_0 = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
        text_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text_0.setLineSpacing(2);
        text_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // tmp_108 is a final alias of text_0. The provider refers to the alias; the tmp_ numbers
        // serve only as labels.
        final N4TemplateTextCellView tmp_108 = text_0;

        cell_0.setContentView(text_0);
        //addcell
        {
             row_0.addCell(cell_0);
        }
        // CONTENT_SIZE container for the number text.
        N4TemplateCellView cell_1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        //text - tmp_110
        N4TemplateTextCellView text_1 = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
        text_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        text_1.setLineSpacing(2);
        text_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // tmp_110 is the alias of the number text cell.
        final N4TemplateTextCellView tmp_110 = text_1;

        cell_1.setContentView(text_1);
        //addcell
        {
             row_0.addCell(cell_1);
        }
        // The first row is complete.
        api.addRow(row_0);
        N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell_2 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        // First divider.
        N4TemplateHorizontalDividerCellView divider_0 = new N4TemplateHorizontalDividerCellView(context,N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,N4TemplateCellBaseContentAPI.CellSize.NONE,false);
        divider_0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cell_2.setContentView(divider_0);
        //addcell
        {
             row_1.addCell(cell_2);
        }
        api.addRow(row_1);
        N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell_3 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        //text - tmp_117
        N4TemplateTextCellView text_2 = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
        text_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text_2.setLineSpacing(2);
        text_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // tmp_117 is the customer text cell.
        final N4TemplateTextCellView tmp_117 = text_2;

        cell_3.setContentView(text_2);
        //addcell
        {
             row_2.addCell(cell_3);
        }
        N4TemplateCellView cell_4 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        //text - tmp_119
        N4TemplateFormattedTextCellView text_3 = new N4TemplateFormattedTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M);
        text_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        text_3.setLineSpacing(2);
        text_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // The alias of the formatted cell.
        final N4TemplateFormattedTextCellView tmp_119 = text_3;

        cell_4.setContentView(text_3);
        //addcell
        {
             row_2.addCell(cell_4);
        }
        api.addRow(row_2);
        N4TemplateRow row_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell_5 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        //text - tmp_122
        N4TemplateTextCellView text_4 = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
        text_4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text_4.setLineSpacing(2);
        text_4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // tmp_122 is the address text.
        final N4TemplateTextCellView tmp_122 = text_4;

        cell_5.setContentView(text_4);
        //addcell
        {
             row_3.addCell(cell_5);
        }
        N4TemplateCellView cell_6 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        //value - tmp_124
        N4TemplateValueCellView value_0 = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
        value_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        value_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // tmp_124 is the alias of the date cell.
        final N4TemplateValueCellView tmp_124 = value_0;

        cell_6.setContentView(value_0);
        //addcell
        {
             row_3.addCell(cell_6);
        }
        api.addRow(row_3);
        N4TemplateRow row_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell_7 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Second divider.
        N4TemplateHorizontalDividerCellView divider_1 = new N4TemplateHorizontalDividerCellView(context,N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,N4TemplateCellBaseContentAPI.CellSize.NONE,false);
        divider_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cell_7.setContentView(divider_1);
        //addcell
        {
             row_4.addCell(cell_7);
        }
        api.addRow(row_4);
        N4TemplateRow row_5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell_8 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        //text - tmp_130
        N4TemplateTextCellView text_5 = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.CONTEXT);
        text_5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text_5.setLineSpacing(2);
        text_5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // tmp_130 is the invoice and staff text.
        final N4TemplateTextCellView tmp_130 = text_5;

        cell_8.setContentView(text_5);
        //addcell
        {
             row_5.addCell(cell_8);
        }
        N4TemplateCellView cell_9 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        //text - tmp_132
        N4TemplateTextCellView text_6 = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.CONTEXT);
        text_6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        text_6.setLineSpacing(2);
        text_6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // tmp_132 is the refund text.
        final N4TemplateTextCellView tmp_132 = text_6;

        cell_9.setContentView(text_6);
        //addcell
        {
             row_5.addCell(cell_9);
        }
        api.addRow(row_5);
        // The provider captures the seven tmp_ aliases.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object source, Object additionalData, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleset)
            {
                // Cast of this call's source.
                SalesCreditMemoTemplateValue salesCreditMemoTemplateValue_0 = (SalesCreditMemoTemplateValue)source;
                // Merchant: null-middle candidates with explicit type witnesses.
                tmp_108.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,null,TemporalValue.NONE));
                tmp_108.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,null,StatusLevel.NONE));
                final N4TemplatePortionBuilder builder_tmp_108 = new N4TemplatePortionBuilder(salesCreditMemoTemplateValue_0);
                {
                    // builder is a block-local alias for builder_tmp_108; appends through either
                    // name reach the same object.
                    final N4TemplatePortionBuilder builder = builder_tmp_108;
                    builder.appendValue(salesCreditMemoTemplateValue_0.getMerchantName(), null);
                }

                // The merchant content is taken after the block.
                tmp_108.setContent(builder_tmp_108.getSpannableText());
                tmp_110.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,null,TemporalValue.NONE));
                tmp_110.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,null,StatusLevel.NONE));
                final N4TemplatePortionBuilder builder_tmp_110 = new N4TemplatePortionBuilder(salesCreditMemoTemplateValue_0);
                {
                    final N4TemplatePortionBuilder builder = builder_tmp_110;
                    // Number translation when set.
                    if(N4TemplateBuilderBase.whenSetOrNot(salesCreditMemoTemplateValue_0,"creditMemoNumber",null))
                    {
                        {

                            builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber",N4TemplateBuilderBase.toHashMap("number", PathSelector.<Object>select(salesCreditMemoTemplateValue_0,  "creditMemoNumber")));
                        }
                    }

                    // No-number text when unset.
                    if(N4TemplateBuilderBase.whenSetOrNot(salesCreditMemoTemplateValue_0,null,"creditMemoNumber"))
                    {
                        {

                            builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
                        }
                    }
                }

                tmp_110.setContent(builder_tmp_110.getSpannableText());
                tmp_117.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                tmp_117.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                final N4TemplatePortionBuilder builder_tmp_117 = new N4TemplatePortionBuilder(salesCreditMemoTemplateValue_0);
                {
                    final N4TemplatePortionBuilder builder = builder_tmp_117;
                    // Both names set gives the combined line.
                    if(N4TemplateBuilderBase.whenSetOrNot(salesCreditMemoTemplateValue_0,"customerName",null)&&N4TemplateBuilderBase.whenSetOrNot(salesCreditMemoTemplateValue_0,"customerCompanyName",null))
                    {
                        {

                            builder.appendValue(salesCreditMemoTemplateValue_0.getCustomerName(), null);
                            builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                            builder.appendDeemphasis();
                            builder.appendValue(salesCreditMemoTemplateValue_0.getCustomerCompanyName(), null);
                            builder.endDeemphasis();
                        }
                    }

                    if(N4TemplateBuilderBase.whenSetOrNot(salesCreditMemoTemplateValue_0,"customerName","customerCompanyName"))
                    {
                        {

                            builder.appendValue(salesCreditMemoTemplateValue_0.getCustomerName(), null);
                        }
                    }

                    if(N4TemplateBuilderBase.whenSetOrNot(salesCreditMemoTemplateValue_0,"customerCompanyName","customerName"))
                    {
                        {

                            builder.appendValue(salesCreditMemoTemplateValue_0.getCustomerCompanyName(), null);
                        }
                    }

                    // Number fallback without names.
                    if(N4TemplateBuilderBase.whenSetOrNot(salesCreditMemoTemplateValue_0,"creditMemoNumber","customerName")&&N4TemplateBuilderBase.whenSetOrNot(salesCreditMemoTemplateValue_0,null,"customerCompanyName"))
                    {
                        {

                            builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber",N4TemplateBuilderBase.toHashMap("number", PathSelector.<Object>select(salesCreditMemoTemplateValue_0,  "creditMemoNumber")));
                        }
                    }

                    // No-number text when all three are unset.
                    if(N4TemplateBuilderBase.whenSetOrNot(salesCreditMemoTemplateValue_0,null,"customerName")&&N4TemplateBuilderBase.whenSetOrNot(salesCreditMemoTemplateValue_0,null,"customerCompanyName")&&N4TemplateBuilderBase.whenSetOrNot(salesCreditMemoTemplateValue_0,null,"creditMemoNumber"))
                    {
                        {

                            builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
                        }
                    }
                }

                // Customer content set.
                tmp_117.setContent(builder_tmp_117.getSpannableText());
                // No temporal or status setters for the formatted cell.
                final N4TemplatePortionBuilder builder_tmp_119 = new N4TemplatePortionBuilder(salesCreditMemoTemplateValue_0);
                {
                    final N4TemplatePortionBuilder builder = builder_tmp_119;
                    // Invoice amount run: PRIMARY, NONE/NONE status, PAST/NONE temporal,
                    // deemphasized inside.
                    builder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,N4TemplateBuilderBase.<StatusLevel>chooseValue(null,StatusLevel.NONE,StatusLevel.NONE),N4TemplateBuilderBase.<TemporalValue>chooseValue(null,TemporalValue.PAST,TemporalValue.NONE));
                    {

                        builder.appendDeemphasis();
                        builder.appendValue(salesCreditMemoTemplateValue_0.getInvoiceAmount(), null);
                        builder.endDeemphasis();
                    }

                    builder.endValueClass();
                    // Paid amount run with all-NONE candidates.
                    builder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,N4TemplateBuilderBase.<StatusLevel>chooseValue(null,StatusLevel.NONE,StatusLevel.NONE),N4TemplateBuilderBase.<TemporalValue>chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                    {

                        builder.appendValue(salesCreditMemoTemplateValue_0.getPaidAmount(), null);
                    }

                    builder.endValueClass();
                }

                // The formatted content is set after both runs are closed.
                tmp_119.setContent(builder_tmp_119.getSpannableText());
                // Address: NONE candidates.
                tmp_122.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                tmp_122.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                final N4TemplatePortionBuilder builder_tmp_122 = new N4TemplatePortionBuilder(salesCreditMemoTemplateValue_0);
                {
                    final N4TemplatePortionBuilder builder = builder_tmp_122;
                    builder.appendValue(salesCreditMemoTemplateValue_0.getInvoiceAddress(), null);
                }

                tmp_122.setContent(builder_tmp_122.getSpannableText());
                // Date: NONE candidates.
                tmp_124.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                tmp_124.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                final N4TemplatePortionBuilder builder_tmp_124 = new N4TemplatePortionBuilder(salesCreditMemoTemplateValue_0);
                {
                    final N4TemplatePortionBuilder builder = builder_tmp_124;
                    builder.appendValue(salesCreditMemoTemplateValue_0.getCreditMemoDate(), null);
                }

                tmp_124.setContent(builder_tmp_124.getSpannableText());
                // Invoice and staff: null-middle candidates.
                tmp_130.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,null,TemporalValue.NONE));
                tmp_130.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,null,StatusLevel.NONE));
                final N4TemplatePortionBuilder builder_tmp_130 = new N4TemplatePortionBuilder(salesCreditMemoTemplateValue_0);
                {
                    final N4TemplatePortionBuilder builder = builder_tmp_130;
                    // Invoice part: icon, then translation.
                    if(N4TemplateBuilderBase.whenSetOrNot(salesCreditMemoTemplateValue_0,"invoiceNumber",null))
                    {
                        {

                            builder.appendIcon("Invoice", false);
                            builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.invoiceNumber",N4TemplateBuilderBase.toHashMap("number", PathSelector.<Object>select(salesCreditMemoTemplateValue_0, "invoiceNumber")));
                        }
                    }

                }

                // These two gates append through builder_tmp_130 directly, outside the alias
                // block. It is the same builder, so these parts come after the invoice part.
                if(N4TemplateBuilderBase.whenSetOrNot(salesCreditMemoTemplateValue_0,"invoiceNumber",null)&&N4TemplateBuilderBase.whenSetOrNot(salesCreditMemoTemplateValue_0,"staffMemberName",null))
                {
                    {

                        builder_tmp_130.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    }
                }

                // Staff part: icon, then name.
                if(N4TemplateBuilderBase.whenSetOrNot(salesCreditMemoTemplateValue_0,"staffMemberName",null))
                {
                    {

                        builder_tmp_130.appendIcon("UserAccount", false);
                        builder_tmp_130.appendValue(salesCreditMemoTemplateValue_0.getStaffMemberName(), null);
                    }
                }

                tmp_130.setContent(builder_tmp_130.getSpannableText());
                // Refund: null-middle candidates.
                tmp_132.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,null,TemporalValue.NONE));
                tmp_132.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,null,StatusLevel.NONE));
                final N4TemplatePortionBuilder builder_tmp_132 = new N4TemplatePortionBuilder(salesCreditMemoTemplateValue_0);
                {
                    final N4TemplatePortionBuilder builder = builder_tmp_132;
                    builder.appendValue(salesCreditMemoTemplateValue_0.getRefundInfo(), null);
                }

                tmp_132.setContent(builder_tmp_132.getSpannableText());
            }
        };
    }



    /**
     * Lays out the header, divider, customer/amount, date, divider and footer rows of the
     * sales credit memo template and returns a provider that fills their content on update.
     */
    private static N4TemplateProvider.TemplateUpdateProvider  fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderPLACARD_HEADERn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderRefundedOrNoRefundPartlyPaid_noInvoiceAddressVariant1(N4TemplateRowAPI target, Object value, Object displayOptions, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType boxStyle){

        // The Context is used by every constructor below.
        final Context context = target.getViewContext();

        // A wrong value type fails here before layout.
        SalesCreditMemoTemplateValue v = (SalesCreditMemoTemplateValue) value;

        // --- CELL BUILDING
        N4TemplateRow cell_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The cell_N numbering counts rows, containers and content views together. cell_0 is a
        // row, cell_1 its container and cell_2 the merchant text view.
        N4TemplateCellView cell_1;
        N4TemplateTextCellView cell_2;
        // AUTO_SIZE container for the merchant.
        cell_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_2.setLineSpacing(2);
        cell_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1.setContentView(cell_2);
        cell_0.addCell(cell_1);
        N4TemplateCellView cell_3;
        N4TemplateTextCellView cell_4;
        // CONTENT_SIZE container for the number; cell_4 is its text.
        cell_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        cell_4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell_4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell_4.setLineSpacing(2);
        cell_4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_3.setContentView(cell_4);
        cell_0.addCell(cell_3);
        target.addRow(cell_0);
        // cell_5 is the first divider row.
        N4TemplateRow cell_5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell_6;
        N4TemplateHorizontalDividerCellView cell_7;
        cell_6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // cell_7 is the divider view.
        cell_7 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell_7.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell_6.setContentView(cell_7);
        cell_5.addCell(cell_6);
        target.addRow(cell_5);
        // cell_8 is the customer row.
        N4TemplateRow cell_8 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell_9;
        N4TemplateTextCellView cell_10;
        cell_9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell_10 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_10.setLineSpacing(2);
        cell_10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_9.setContentView(cell_10);
        cell_8.addCell(cell_9);
        N4TemplateCellView cell_11;
        // cell_12 is the formatted amount cell.
        N4TemplateFormattedTextCellView cell_12;
        cell_11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // No formatting class in the constructor.
        cell_12 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        cell_12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell_12.setLineSpacing(2);
        cell_12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_11.setContentView(cell_12);
        cell_8.addCell(cell_11);
        target.addRow(cell_8);
        // cell_13 is the date row.
        N4TemplateRow cell_13 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell_14;
        N4TemplateValueCellView cell_15;
        cell_14 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // cell_15: SECONDARY value cell for the date.
        cell_15 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell_15.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell_15.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_14.setContentView(cell_15);
        cell_13.addCell(cell_14);
        target.addRow(cell_13);
        // cell_16 is the second divider row.
        N4TemplateRow cell_16 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell_17;
        N4TemplateHorizontalDividerCellView cell_18;
        cell_17 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell_18 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell_18.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell_17.setContentView(cell_18);
        cell_16.addCell(cell_17);
        target.addRow(cell_16);
        // cell_19 is the footer row.
        N4TemplateRow cell_19 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell_20;
        N4TemplateTextCellView cell_21;
        cell_20 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell_21 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell_21.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_21.setLineSpacing(2);
        cell_21.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_20.setContentView(cell_21);
        cell_19.addCell(cell_20);
        N4TemplateCellView cell_22;
        N4TemplateTextCellView cell_23;
        // cell_22 is the refund container, AUTO_SIZE.
        cell_22 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell_23 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell_23.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell_23.setLineSpacing(2);
        cell_23.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_22.setContentView(cell_23);
        cell_19.addCell(cell_22);
        target.addRow(cell_19);
        // The provider captures cell_2, cell_4, cell_10, cell_12, cell_15, cell_21 and cell_23.
        // They are not declared final but are assigned once, so they are effectively final.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object value, Object displayOptions, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType boxStyle)
            {
                // v is cast from this call's value.
                SalesCreditMemoTemplateValue v = (SalesCreditMemoTemplateValue) value;

                // --- CELL UPDATE
                cell_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // The merchant builder.
                N4TemplatePortionBuilder merchantNameTemplateBuilder = new N4TemplatePortionBuilder(v);
                merchantNameTemplateBuilder.appendValue(v.getMerchantName(), null);
                cell_2.setContent(merchantNameTemplateBuilder.getSpannableText());
                // Number: null-middle candidates.
                cell_4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell_4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder templateDocNumberTemplateBuilder = new N4TemplatePortionBuilder(v);
                // Translation when a number is set.
                if (N4TemplateBuilderBase.whenSetOrNot(v, "creditMemoNumber", null))
                {
                    templateDocNumberTemplateBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(v, "creditMemoNumber")));
                }
                // Fallback when the number is unset.
                if (N4TemplateBuilderBase.whenSetOrNot(v, null, "creditMemoNumber"))
                {
                    templateDocNumberTemplateBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
                }
                cell_4.setContent(templateDocNumberTemplateBuilder.getSpannableText());
                cell_10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder customerTemplateBuilder = new N4TemplatePortionBuilder(v);
                // Both names set gives the combined line.
                if (N4TemplateBuilderBase.whenSetOrNot(v, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(v, "customerCompanyName", null))
                {
                    customerTemplateBuilder.appendValue(v.getCustomerName(), null);
                    customerTemplateBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    customerTemplateBuilder.appendDeemphasis();
                    customerTemplateBuilder.appendValue(v.getCustomerCompanyName(), null);
                    customerTemplateBuilder.endDeemphasis();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(v, "customerName", "customerCompanyName"))
                {
                    customerTemplateBuilder.appendValue(v.getCustomerName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(v, "customerCompanyName", "customerName"))
                {
                    customerTemplateBuilder.appendValue(v.getCustomerCompanyName(), null);
                }
                // Number fallback without names.
                if (N4TemplateBuilderBase.whenSetOrNot(v, "creditMemoNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(v, null, "customerCompanyName"))
                {
                    customerTemplateBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(v, "creditMemoNumber")));
                }
                if (N4TemplateBuilderBase.whenSetOrNot(v, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(v, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(v, null, "creditMemoNumber"))
                {
                    customerTemplateBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
                }
                cell_10.setContent(customerTemplateBuilder.getSpannableText());
                // No temporal or status setters for the formatted cell.
                N4TemplatePortionBuilder amountTemplateBuilder = new N4TemplatePortionBuilder(v);
                // Invoice amount run: deemphasized, PAST temporal candidate.
                amountTemplateBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                amountTemplateBuilder.appendDeemphasis();
                amountTemplateBuilder.appendValue(v.getInvoiceAmount(), null);
                amountTemplateBuilder.endDeemphasis();
                amountTemplateBuilder.endValueClass();
                // Paid amount run: all-NONE candidates.
                amountTemplateBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                amountTemplateBuilder.appendValue(v.getPaidAmount(), null);
                amountTemplateBuilder.endValueClass();
                cell_12.setContent(amountTemplateBuilder.getSpannableText());
                // Date: NONE candidates.
                cell_15.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_15.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder invoiceDateTemplateBuilder = new N4TemplatePortionBuilder(v);
                invoiceDateTemplateBuilder.appendValue(v.getCreditMemoDate(), null);
                cell_15.setContent(invoiceDateTemplateBuilder.getSpannableText());
                // Invoice and staff: null-middle candidates.
                cell_21.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell_21.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder salesInvoiceTemplateBuilder = new N4TemplatePortionBuilder(v);
                if (N4TemplateBuilderBase.whenSetOrNot(v, "invoiceNumber", null))
                {
                    salesInvoiceTemplateBuilder.appendIcon("Invoice", false);
                    salesInvoiceTemplateBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.invoiceNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(v, "invoiceNumber")));
                }
                // DOT only between two present parts.
                if (N4TemplateBuilderBase.whenSetOrNot(v, "invoiceNumber", null) && N4TemplateBuilderBase.whenSetOrNot(v, "staffMemberName", null))
                {
                    salesInvoiceTemplateBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(v, "staffMemberName", null))
                {
                    salesInvoiceTemplateBuilder.appendIcon("UserAccount", false);
                    salesInvoiceTemplateBuilder.appendValue(v.getStaffMemberName(), null);
                }
                cell_21.setContent(salesInvoiceTemplateBuilder.getSpannableText());
                // Refund: null-middle candidates.
                cell_23.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell_23.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder refundInfoTemplateBuilder = new N4TemplatePortionBuilder(v);
                refundInfoTemplateBuilder.appendValue(v.getRefundInfo(), null);
                cell_23.setContent(refundInfoTemplateBuilder.getSpannableText());
            }
        };
    }
}
