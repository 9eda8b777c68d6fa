/*
 * Maps a sales return onto one of twelve fixed row-and-cell layouts, six for the PLACARD_LIST
 * placard and six for PLACARD_HEADER, and fills those layouts with text. getTemplateIDFor runs a
 * small JSON transformation on the context node that joins its variantID with a suffix saying
 * whether invoiceAddress is defined, then returns a lambda that forwards to the fill method for
 * that key. Each fill method adds its rows to the given N4TemplateRowAPI once, keeps the content
 * views in final or effectively final locals, and returns a TemplateUpdateProvider whose
 * updateTemplate rewrites those same views from a SalesReturnTemplateValue, so a fill call must
 * come before any update of its views. Cell text is assembled with N4TemplatePortionBuilder under
 * whenSetOrNot tests that choose between fields that are present and translated fallback keys.
 */
package com.n4.framework.ui.templates.ui.templates.sales.orders;

import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.util.JSONTransformator;

import java.util.HashMap;
import java.util.Map;
import android.content.Context;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.orders.SalesReturnTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.view.template.N4TemplateBadgeCellView;

/*
 * Selects the template view for the placard list and placard header of sales returns,
 * based on the variant and on whether an invoice address is defined.
 */
public class SalesReturnTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Returns the fill function for one placard and context node, or null. The PLACARD_LIST branch
     * accepts an expectedType of null or the SalesReturn type name, the PLACARD_HEADER branch null
     * or the SalesReturnHeader type name, and any other placard or type falls through to null.
     * Inside a branch the key built by the transformation picks one of six methods; for example
     * variantID "Draft" on a node without invoiceAddress gives "Draft_noInvoiceAddress".
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object contextNode, int variantIndex, String placard, int mode, final String expectedType) {
        // variant selection
        if ("PLACARD_LIST".equals(placard)
                && (expectedType == null || "n4.ui.templates.sales.orders.SalesReturnTemplateValue.SalesReturn".equals(expectedType))) {
            // The expression concatenates an empty string, the variantID selected from obj, and
            // either "_withInvoiceAddress" or "_noInvoiceAddress" depending on whether
            // invoiceAddress is defined on obj. With variantID "Generic" and an invoice address
            // present the key is "Generic_withInvoiceAddress". The expression is parsed again on
            // every call of this method.
            final JSONTransformator.JTLElement jtl = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"Select\":\"obj##variantID\"},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##invoiceAddress\"}},\"_withInvoiceAddress\",\"_noInvoiceAddress\"]}]}");
            // A null from transformationFromJSON means the expression text could not be turned
            // into an element; throwing IllegalArgumentException keeps that case apart from the
            // null return that means no layout matches.
            if (jtl == null) throw new IllegalArgumentException("Generated JTL is invalid");
            // The variables map binds the name obj to the context node, which is what lets the
            // "obj##..." selects in the expression resolve; the node is also passed as the
            // transform input itself.
            final Map<String, Object> __vars_obj = new HashMap<>();
            __vars_obj.put("obj", contextNode);
            // The transform result is cast to String, so a result of any other type throws
            // ClassCastException here; a null result matches none of the six keys below and ends
            // in the final return null.
            final String result = (String) JSONTransformator.transform(jtl, contextNode, __vars_obj);
            // Each key is compared by calling equals on the literal, so a null result is handled
            // without an exception. The returned lambda passes its five arguments unchanged to the
            // fill method, whose parameters are the row API, the value, a second object, the box
            // type and the style set type.
            if ("Generic_withInvoiceAddress".equals(result)) {
                return (templateAPI, object, variant, index, variantSelector) -> fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnGeneric_withInvoiceAddressVariant1(templateAPI, object, variant, index, variantSelector);
            }
            // Generic list layout without an invoice address: its rows contain no address cell at
            // all.
            if ("Generic_noInvoiceAddress".equals(result)) {
                return (templateAPI, object, variant, index, variantSelector) -> fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnGeneric_noInvoiceAddressVariant1(templateAPI, object, variant, index, variantSelector);
            }
            // Draft list layout with an invoice address, which adds a translated draft label and
            // the last-saved info in the footer.
            if ("Draft_withInvoiceAddress".equals(result)) {
                return (templateAPI, object, variant, index, variantSelector) -> fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraft_withInvoiceAddressVariant1(templateAPI, object, variant, index, variantSelector);
            }
            // Draft list layout without an invoice address; the draft label sits alone in its own
            // row there.
            if ("Draft_noInvoiceAddress".equals(result)) {
                return (templateAPI, object, variant, index, variantSelector) -> fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraft_noInvoiceAddressVariant1(templateAPI, object, variant, index, variantSelector);
            }
            // Active list layout with an invoice address, which replaces the number cell with a
            // badge row.
            if ("Active_withInvoiceAddress".equals(result)) {
                return (templateAPI, object, variant, index, variantSelector) -> fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnActive_withInvoiceAddressVariant1(templateAPI, object, variant, index, variantSelector);
            }
            // Active list layout without an invoice address; its badge row has a spacer on the
            // left instead of line items.
            if ("Active_noInvoiceAddress".equals(result)) {
                return (templateAPI, object, variant, index, variantSelector) -> fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnActive_noInvoiceAddressVariant1(templateAPI, object, variant, index, variantSelector);
            }
        } else if ("PLACARD_HEADER".equals(placard)
                && (expectedType == null || "n4.ui.templates.sales.orders.SalesReturnTemplateValue.SalesReturnHeader".equals(expectedType))) {
            // Same expression as in the list branch, so the header keys are the same six strings;
            // only the target methods differ, building header layouts that add a merchant-name row
            // on top.
            final JSONTransformator.JTLElement jtl = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"Select\":\"obj##variantID\"},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##invoiceAddress\"}},\"_withInvoiceAddress\",\"_noInvoiceAddress\"]}]}");
            // Same guard as above: an unreadable expression throws instead of returning null.
            if (jtl == null) throw new IllegalArgumentException("Generated JTL is invalid");
            final Map<String, Object> __vars_obj = new HashMap<>();
            __vars_obj.put("obj", contextNode);
            // Same cast as in the list branch; a null result falls through every comparison to the
            // final null.
            final String result = (String) JSONTransformator.transform(jtl, contextNode, __vars_obj);
            // Generic header layout with the invoice address row.
            if ("Generic_withInvoiceAddress".equals(result)) {
                return (templateAPI, object, variant, index, variantSelector) -> fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderPLACARD_HEADERn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderGeneric_withInvoiceAddressVariant1(templateAPI, object, variant, index, variantSelector);
            }
            if ("Generic_noInvoiceAddress".equals(result)) {
                return (templateAPI, object, variant, index, variantSelector) -> fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderPLACARD_HEADERn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderGeneric_noInvoiceAddressVariant1(templateAPI, object, variant, index, variantSelector);
            }
            // Draft header layout with the invoice address row and the draft label.
            if ("Draft_withInvoiceAddress".equals(result)) {
                return (templateAPI, object, variant, index, variantSelector) -> fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderPLACARD_HEADERn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderDraft_withInvoiceAddressVariant1(templateAPI, object, variant, index, variantSelector);
            }
            if ("Draft_noInvoiceAddress".equals(result)) {
                return (templateAPI, object, variant, index, variantSelector) -> fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderPLACARD_HEADERn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderDraft_noInvoiceAddressVariant1(templateAPI, object, variant, index, variantSelector);
            }
            // Active header layout with the invoice address row and the badge.
            if ("Active_withInvoiceAddress".equals(result)) {
                return (templateAPI, object, variant, index, variantSelector) -> fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderPLACARD_HEADERn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderActive_withInvoiceAddressVariant1(templateAPI, object, variant, index, variantSelector);
            }
            if ("Active_noInvoiceAddress".equals(result)) {
                return (templateAPI, object, variant, index, variantSelector) -> fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderPLACARD_HEADERn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderActive_noInvoiceAddressVariant1(templateAPI, object, variant, index, variantSelector);
            }
        }

        // Reached when the placard is neither PLACARD_LIST nor PLACARD_HEADER, when expectedType
        // names another type, or when the key is none of the six, for example a variantID other
        // than Generic, Draft or Active; the caller gets null and no rows are built.
        return null;
    }


    // Builds the sales return rows and returns the provider that refreshes their contents from a sales return value.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnGeneric_withInvoiceAddressVariant1(N4TemplateRowAPI templateRowAPI, Object objValue, Object rootValue, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetType) {
        // Create template
        final Context context = templateRowAPI.getViewContext();
        // The cast throws ClassCastException before any row is added when the value is not a
        // SalesReturnTemplateValue.
        final SalesReturnTemplateValue value = (SalesReturnTemplateValue) objValue;

        // Content views refreshed by the update provider
        final N4TemplateTextCellView cell101;
        // The content views are declared final without a value so that each block below assigns
        // one exactly once and the anonymous updater can capture it; the compiler rejects a
        // missing or a second assignment.
        final N4TemplateFormattedTextCellView cell102;
        final N4TemplateTextCellView cell201;
        // Value cells show the return types in row 1 and the sales return number in row 2; unlike
        // the text cells they get no line spacing call.
        final N4TemplateValueCellView cell202;
        final N4TemplateTextCellView cell301;
        final N4TemplateValueCellView cell302;
        // The two footer cells, both CONTEXT text: date on the left, references on the right.
        final N4TemplateTextCellView cell501;
        final N4TemplateTextCellView cell502;

        // Build sales return template row definitions

        // Row 0
        {
            // Every row in this layout uses RowSpacing.M, including the divider row.
            final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            {
                // Left cells of the two-cell rows are AUTO_SIZE and right cells CONTENT_SIZE; the
                // footer row is the exception, with AUTO_SIZE on both sides.
                final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // PRIMARY text for the title, which shows the customer or, failing that, the
                // return number.
                final N4TemplateTextCellView cellContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                // Text cells get line spacing 2 and TEXT_BASELINE vertical alignment; the value
                // cells in the same rows use TEXT_BASELINE as well, so both cells of a row share
                // that alignment.
                cellContent.setLineSpacing(2);
                cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                // The content view goes into its wrapper cell and the wrapper into the row, but
                // only the content view is kept in cell101, because the updater writes text to the
                // content view and never touches the wrapper.
                cell.setContentView(cellContent);
                row.addCell(cell);
                cell101 = cellContent;
            }

            {
                final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                // The formatted text cell takes no formatting class of its own, because the
                // updater gives each portion a class through appendValueClass.
                final N4TemplateFormattedTextCellView cellContent = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
                cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                cellContent.setLineSpacing(2);
                cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell.setContentView(cellContent);
                row.addCell(cell);
                cell102 = cellContent;
            }

            // The row is handed to the row API only after both of its cells are in place; addRow
            // is called once per row, in the order the rows are built here.
            templateRowAPI.addRow(row);
        }

        // Row 1
        {
            final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            {
                final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // SECONDARY text for the invoice address, which this variant always shows because
                // it is only chosen when the address is defined.
                final N4TemplateTextCellView cellContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cellContent.setLineSpacing(2);
                cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell.setContentView(cellContent);
                row.addCell(cell);
                cell201 = cellContent;
            }

            {
                final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                // Value cells take their class from N4TemplateValueCellView.FormattingClass, not
                // from N4TemplateFormattingClass as the text cells do.
                final N4TemplateValueCellView cellContent = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell.setContentView(cellContent);
                row.addCell(cell);
                cell202 = cellContent;
            }

            templateRowAPI.addRow(row);
        }

        // Row 2
        {
            final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            {
                final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // ADDITIONAL text for the return line items.
                final N4TemplateTextCellView cellContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cellContent.setLineSpacing(2);
                cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell.setContentView(cellContent);
                row.addCell(cell);
                cell301 = cellContent;
            }

            {
                final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                // DERIVED value class for the cell that shows the sales return number or its
                // fallback text.
                final N4TemplateValueCellView cellContent = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
                cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell.setContentView(cellContent);
                row.addCell(cell);
                cell302 = cellContent;
            }

            templateRowAPI.addRow(row);
        }

        // Row 3: divider
        {
            // Divider row: a single cell whose content view is not stored, so the updater never
            // changes it.
            final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            {
                final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // The divider is created with CellSizeType.CONTENT, CellSize.NONE and false, and
                // is centered vertically instead of sitting on the text baseline.
                final N4TemplateHorizontalDividerCellView cellContent = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
                cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                cell.setContentView(cellContent);
                row.addCell(cell);
            }

            templateRowAPI.addRow(row);
        }

        // Row 4
        {
            // Footer row; it is the fifth row added, after the divider, and the updater refers to
            // it as row 4.
            final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            {
                final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateTextCellView cellContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cellContent.setLineSpacing(2);
                cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell.setContentView(cellContent);
                row.addCell(cell);
                cell501 = cellContent;
            }

            {
                // Unlike the other right-hand cells, the references cell is AUTO_SIZE while still
                // being right aligned.
                final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateTextCellView cellContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                cellContent.setLineSpacing(2);
                cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell.setContentView(cellContent);
                row.addCell(cell);
                cell502 = cellContent;
            }

            templateRowAPI.addRow(row);
        }


        // Update template definition from template value
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // Called for each value to display. Every content view gets text from a new builder,
            // so nothing from an earlier value remains; the divider has no content and is skipped.
            @Override
            public void updateTemplate(Object objValue, Object rootValue, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetType) {
                // The value is read from this argument on every call, not from the one given when
                // the rows were built; a value of another type throws ClassCastException here.
                final SalesReturnTemplateValue value = (SalesReturnTemplateValue) objValue;

                // Row 0, cell 0: customer or return number
                {
                    // All arguments to chooseValue are constants, so every update sets the same
                    // temporal value and status level on this cell; cells differ only in whether
                    // the middle candidate is NONE or null.
                    cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    // A fresh builder per cell; its spannable text replaces this cell's content at
                    // the end of the block.
                    final N4TemplatePortionBuilder tmp = new N4TemplatePortionBuilder(value);
                    // whenSetOrNot(value, a, b) is used as a test that path a is set and path b is
                    // not, with null leaving a side open, as the code's own comments further down
                    // describe. Read that way the five tests never overlap and exactly one fires:
                    // name only, company only, both, neither name but a number, or none of the
                    // three.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "customerName", "customerCompanyName")) {
                        tmp.appendValue(value.getCustomerName(), null);
                    }
                    // Company name alone, for example customerName unset and customerCompanyName
                    // set: only the company name is appended.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "customerCompanyName", "customerName")) {
                        tmp.appendValue(value.getCustomerCompanyName(), null);
                    }
                    // Both names set: the customer name, then a deemphasized dot and company name;
                    // appendDeemphasis and endDeemphasis bracket that second part and must stay
                    // paired.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(value, "customerCompanyName", null)) {
                        tmp.appendValue(value.getCustomerName(), null);
                        tmp.appendDeemphasis();
                        tmp.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        tmp.appendValue(value.getCustomerCompanyName(), null);
                        tmp.endDeemphasis();
                    }
                    // Neither name set but a sales return number present: the translated
                    // salesReturnNumber text is shown, with the number passed under the key
                    // "number".
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "salesReturnNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(value, null, "customerCompanyName")) {
                        // The parameter value is read with PathSelector.select on the path
                        // "salesReturnNumber", while the names above come from getters.
                        tmp.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "salesReturnNumber")));
                    }
                    // None of customerName, customerCompanyName and salesReturnNumber set: the
                    // translated noSalesReturnNumber text becomes the whole title.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(value, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(value, null, "salesReturnNumber")) {
                        tmp.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noSalesReturnNumber");
                    }
                    cell101.setContent(tmp.getSpannableText());
                }

                // Row 0, cell 1: paid and unpaid amounts
                {
                    // The amount text is built from three value classes in sequence; each
                    // appendValueClass has its endValueClass even when nothing is appended between
                    // them.
                    final N4TemplatePortionBuilder tmp = new N4TemplatePortionBuilder(value);
                    // First class: PRIMARY, status candidates NONE and NONE, temporal candidates
                    // PAST then NONE; it receives the paid amount only when an unpaid amount
                    // exists.
                    tmp.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                    // With an unpaid amount set, the paid amount is shown deemphasized ahead of
                    // it; for paid 40 and unpaid 10 the cell reads a muted 40 followed by 10 in
                    // the third class.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "unpaidAmount", null)) {
                        tmp.appendDeemphasis();
                        tmp.appendValue(value.getPaidAmount(), null);
                        tmp.endDeemphasis();
                    }
                    // Called whether or not the paid amount was appended, so every opened class is
                    // closed before the next opens.
                    tmp.endValueClass();
                    // Second class: the paid amount in normal emphasis, used only when no unpaid
                    // amount is set, so the paid amount appears in exactly one of the first two
                    // classes.
                    tmp.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    if (N4TemplateBuilderBase.whenSetOrNot(value, null, "unpaidAmount")) {
                        tmp.appendValue(value.getPaidAmount(), null);
                    }
                    tmp.endValueClass();
                    // Third class is always appended with RED as the first status candidate, so
                    // the unpaid amount always ends the text; when unpaidAmount is not set its
                    // getter's result is still passed to appendValue.
                    tmp.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    tmp.appendValue(value.getUnpaidAmount(), null);
                    tmp.endValueClass();
                    // This cell gets no setTemporalValue or setStatusLevel call; temporal value
                    // and status travel with each value class instead.
                    cell102.setContent(tmp.getSpannableText());
                }

                // Row 1, cell 0
                {
                    // Invoice address cell: constant temporal value and status level on each
                    // update.
                    cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    final N4TemplatePortionBuilder tmp = new N4TemplatePortionBuilder(value);
                    // Appended without a condition, since this layout is only selected when
                    // invoiceAddress is defined.
                    tmp.appendValue(value.getInvoiceAddress(), null);
                    cell201.setContent(tmp.getSpannableText());
                }

                // Row 1, cell 1
                {
                    // Return types cell in row 1, with NONE for both candidates.
                    cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    final N4TemplatePortionBuilder tmp = new N4TemplatePortionBuilder(value);
                    // The return types value is appended as one value; how a list is rendered is
                    // left to appendValue.
                    tmp.appendValue(value.getListOfReturnTypes(), null);
                    cell202.setContent(tmp.getSpannableText());
                }

                // Row 2, cell 0
                {
                    // Here the middle candidate is null and NONE comes last, unlike the NONE, NONE
                    // pairs of the cells in rows 0 and 1.
                    cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    final N4TemplatePortionBuilder tmp = new N4TemplatePortionBuilder(value);
                    // Line items are appended without a condition.
                    tmp.appendValue(value.getReturnLineItems(), null);
                    cell301.setContent(tmp.getSpannableText());
                }

                // Row 2, cell 1
                {
                    // Number cell in row 2: NONE for both candidates.
                    cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    final N4TemplatePortionBuilder tmp = new N4TemplatePortionBuilder(value);
                    // The two tests are opposites, so the cell shows either the translated number
                    // or the noSalesReturnNumber text, never both.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "salesReturnNumber", null)) {
                        tmp.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "salesReturnNumber")));
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(value, null, "salesReturnNumber")) {
                        tmp.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noSalesReturnNumber");
                    }
                    cell302.setContent(tmp.getSpannableText());
                }

                // Row 4, cell 0
                {
                    // Date cell of the footer, with a null middle candidate.
                    cell501.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell501.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    final N4TemplatePortionBuilder tmp = new N4TemplatePortionBuilder(value);
                    // The SalesReturn icon and the date appear together and only when
                    // salesReturnDate is set; with no date nothing is appended to this builder.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "salesReturnDate", null)) {
                        tmp.appendIcon("SalesReturn", false);
                        tmp.appendValue(value.getSalesReturnDate(), null);
                    }
                    cell501.setContent(tmp.getSpannableText());
                }

                // Row 4, cell 1: up to three references
                {
                    // References cell: constant temporal value and status level.
                    cell502.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell502.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    final N4TemplatePortionBuilder tmp = new N4TemplatePortionBuilder(value);
                    // With no first reference the translated notAccounted text stands in its
                    // place; the following block needs references[0] to be set, so the two never
                    // both apply.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, null, "references[0]")) {
                        tmp.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.notAccounted");
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "references[0]", null)) {
                        // A reference's icon and text are read by path, references[0].icon and
                        // references[0].text, rather than through getters.
                        tmp.appendIconWithSelector("references[0].icon", false);
                        tmp.appendSelector("references[0].text", null);
                    }
                    // Each later reference is preceded by a dot separator; with two references the
                    // cell reads icon0 text0, dot, icon1 text1.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "references[1]", null)) {
                        tmp.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        tmp.appendIconWithSelector("references[1].icon", false);
                        tmp.appendSelector("references[1].text", null);
                    }
                    // Third reference, the last index this cell looks at; further entries are not
                    // shown.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "references[2]", null)) {
                        tmp.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        tmp.appendIconWithSelector("references[2].icon", false);
                        tmp.appendSelector("references[2].text", null);
                    }
                    cell502.setContent(tmp.getSpannableText());
                }
            }
        };
    }


  // Builds the rows and cells of the sales return template and returns an update provider
  // which fills those cells from a SalesReturnTemplateValue.
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnGeneric_noInvoiceAddressVariant1(N4TemplateRowAPI templateRowAPI, Object templateData, Object templateOrTemplateViewData, N4TemplateBoxType appliedBoxType, N4BasicTemplateStyleSetType appliedStyleSetType) {
    final Context context = templateRowAPI.getViewContext();
    // The cast throws ClassCastException before any row is added when the value has the wrong
    // type.
    SalesReturnTemplateValue data = (SalesReturnTemplateValue) templateData;
    // -- View for row 0
    N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Create cellView
    N4TemplateCellView cell_0_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // create content
    
    final N4TemplateTextCellView cell_content_0_to_AUTO_SIZE = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    // PRIMARY title cell, left aligned, with line spacing 2 on the text baseline.
    cell_content_0_to_AUTO_SIZE.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell_content_0_to_AUTO_SIZE.setLineSpacing(2);
    cell_content_0_to_AUTO_SIZE.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    
    cell_0_0.setContentView(cell_content_0_to_AUTO_SIZE);

    // The wrapper joins row 0; the final content view cell_content_0_to_AUTO_SIZE is what the
    // updater later writes to.
    row_0.addCell(cell_0_0);
    // Create cellView
    N4TemplateCellView cell_0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // create content
    
    final N4TemplateFormattedTextCellView cell_content_1_to_CONTENT_SIZE = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
    // Right-aligned formatted cell for paid and unpaid amounts; it has no formatting class of its
    // own because each portion gets one.
    cell_content_1_to_CONTENT_SIZE.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell_content_1_to_CONTENT_SIZE.setLineSpacing(2);
    cell_content_1_to_CONTENT_SIZE.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    
    cell_0_1.setContentView(cell_content_1_to_CONTENT_SIZE);

    row_0.addCell(cell_0_1);
    // Row 0 is added once both of its cells are in place.
    templateRowAPI.addRow(row_0);
    // -- View for row 1
    N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Create cellView
    N4TemplateCellView cell_1_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // create content
    
    final N4TemplateTextCellView cell_content_2_to_AUTO_SIZE = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    // Row 1 here begins with the ADDITIONAL line-items cell, because this variant has no invoice
    // address row.
    cell_content_2_to_AUTO_SIZE.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell_content_2_to_AUTO_SIZE.setLineSpacing(2);
    cell_content_2_to_AUTO_SIZE.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    
    cell_1_0.setContentView(cell_content_2_to_AUTO_SIZE);

    row_1.addCell(cell_1_0);
    // Create cellView
    N4TemplateCellView cell_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // create content
    
    final N4TemplateValueCellView cell_content_3_to_CONTENT_SIZE = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    // Return types on the right, in a SECONDARY value cell.
    cell_content_3_to_CONTENT_SIZE.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell_content_3_to_CONTENT_SIZE.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    
    cell_1_1.setContentView(cell_content_3_to_CONTENT_SIZE);

    row_1.addCell(cell_1_1);
    templateRowAPI.addRow(row_1);
    // -- View for row 2
    N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Create cellView
    N4TemplateCellView cell_2_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // create content
    
    final N4TemplateValueCellView cell_content_4_to_AUTO_SIZE = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
    // Row 2 holds a single DERIVED value cell for the number; the cell is AUTO_SIZE but its
    // content is right aligned.
    cell_content_4_to_AUTO_SIZE.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell_content_4_to_AUTO_SIZE.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    
    cell_2_0.setContentView(cell_content_4_to_AUTO_SIZE);

    row_2.addCell(cell_2_0);
    // Row 2 is complete with its one cell.
    templateRowAPI.addRow(row_2);
    // -- View for row 3
    N4TemplateRow row_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Create cellView
    N4TemplateCellView cell_3_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // create content
    
    final N4TemplateHorizontalDividerCellView cell_content_5_to_AUTO_SIZE = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
    // The divider is centered vertically and not kept for the updater.
    cell_content_5_to_AUTO_SIZE.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    
    cell_3_0.setContentView(cell_content_5_to_AUTO_SIZE);

    row_3.addCell(cell_3_0);
    templateRowAPI.addRow(row_3);
    // -- View for row 4
    N4TemplateRow row_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Create cellView
    N4TemplateCellView cell_4_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // create content
    
    final N4TemplateTextCellView cell_content_6_to_AUTO_SIZE = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    // Footer left cell for the date.
    cell_content_6_to_AUTO_SIZE.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell_content_6_to_AUTO_SIZE.setLineSpacing(2);
    cell_content_6_to_AUTO_SIZE.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    
    cell_4_0.setContentView(cell_content_6_to_AUTO_SIZE);

    row_4.addCell(cell_4_0);
    // Create cellView
    N4TemplateCellView cell_4_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // create content
    
    final N4TemplateTextCellView cell_content_7_to_AUTO_SIZE = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    // Footer right cell for the references; it is AUTO_SIZE like the left footer cell.
    cell_content_7_to_AUTO_SIZE.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell_content_7_to_AUTO_SIZE.setLineSpacing(2);
    cell_content_7_to_AUTO_SIZE.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    
    cell_4_1.setContentView(cell_content_7_to_AUTO_SIZE);

    row_4.addCell(cell_4_1);
    templateRowAPI.addRow(row_4);
    // The updater captures the seven content views; after this method returns it is the only code
    // here that gives them text.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object templateData, Object templateOrTemplateViewData, N4TemplateBoxType appliedBoxType, N4BasicTemplateStyleSetType appliedStyleSetType) {
        // The value comes from this argument on every call; a wrong type throws
        // ClassCastException.
        SalesReturnTemplateValue data = (SalesReturnTemplateValue) templateData;
        
        // Update values for row 0
        {
          // The explicit type arguments on chooseValue change nothing; all arguments are
          // constants, so temporal value and status level are the same on every update.
          cell_content_0_to_AUTO_SIZE.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          cell_content_0_to_AUTO_SIZE.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          // Title builder; the five tests below pick exactly one of the name, company, both,
          // number or fallback forms.
          N4TemplatePortionBuilder builder_content_0_to_AUTO_SIZE = new N4TemplatePortionBuilder(data);
          // conditionals
          if (N4TemplateBuilderBase.<Object>whenSetOrNot(data, "customerName", "customerCompanyName")) {
            builder_content_0_to_AUTO_SIZE.appendValue(data.getCustomerName(), null);
          }
          // The mirror case: company name set without a customer name.
          if (N4TemplateBuilderBase.<Object>whenSetOrNot(data, "customerCompanyName", "customerName")) {
            builder_content_0_to_AUTO_SIZE.appendValue(data.getCustomerCompanyName(), null);
          }
          // Both names set: name, then a deemphasized dot and company name; the deemphasis is
          // opened and closed inside this branch.
          if (N4TemplateBuilderBase.<Object>whenSetOrNot(data, "customerName", null) && N4TemplateBuilderBase.<Object>whenSetOrNot(data, "customerCompanyName", null)) {
            builder_content_0_to_AUTO_SIZE.appendValue(data.getCustomerName(), null);
            builder_content_0_to_AUTO_SIZE.appendDeemphasis();
            builder_content_0_to_AUTO_SIZE.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
            builder_content_0_to_AUTO_SIZE.appendValue(data.getCustomerCompanyName(), null);
            builder_content_0_to_AUTO_SIZE.endDeemphasis();
          }
  
          // The parameter map holds one entry, "number", taken by path from salesReturnNumber.
          if (N4TemplateBuilderBase.<Object>whenSetOrNot(data, "salesReturnNumber", "customerName") && N4TemplateBuilderBase.<Object>whenSetOrNot(data, null, "customerCompanyName")) {
            Map<String, Object> params = N4TemplateBuilderBase.toHashMap("number", PathSelector.select(data, "salesReturnNumber"));
            builder_content_0_to_AUTO_SIZE.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumber", params);
          }
          // None of the three fields set: the translated noSalesReturnNumber text.
          if (N4TemplateBuilderBase.<Object>whenSetOrNot(data, null, "customerName") && N4TemplateBuilderBase.<Object>whenSetOrNot(data, null, "customerCompanyName") && N4TemplateBuilderBase.<Object>whenSetOrNot(data, null, "salesReturnNumber")) {
            builder_content_0_to_AUTO_SIZE.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noSalesReturnNumber");
          }
          // The title cell receives the built text before the amount cell is filled.
          cell_content_0_to_AUTO_SIZE.setContent(builder_content_0_to_AUTO_SIZE.getSpannableText());
          // The amount cell is filled inside the row 0 block, right after the title.
          N4TemplatePortionBuilder builder_content_1_to_CONTENT_SIZE = new N4TemplatePortionBuilder(data);
          // conditionals
          builder_content_1_to_CONTENT_SIZE.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
          // Unpaid amount set: the paid amount is deemphasized and the unpaid amount follows in
          // the third class.
          if (N4TemplateBuilderBase.<Object>whenSetOrNot(data, "unpaidAmount", null)) {
            builder_content_1_to_CONTENT_SIZE.appendDeemphasis();
            builder_content_1_to_CONTENT_SIZE.appendValue(data.getPaidAmount(), null);
            builder_content_1_to_CONTENT_SIZE.endDeemphasis();
          }
          // Closes the first class whether or not anything was appended.
          builder_content_1_to_CONTENT_SIZE.endValueClass();
          // Second class, with NONE candidates throughout.
          builder_content_1_to_CONTENT_SIZE.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          // No unpaid amount: the paid amount is shown here in normal emphasis instead.
          if (N4TemplateBuilderBase.<Object>whenSetOrNot(data, null, "unpaidAmount")) {
            builder_content_1_to_CONTENT_SIZE.appendValue(data.getPaidAmount(), null);
          }
          builder_content_1_to_CONTENT_SIZE.endValueClass();
          // Third class, with RED as the first status candidate, always carries the unpaid amount.
          builder_content_1_to_CONTENT_SIZE.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.RED, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          builder_content_1_to_CONTENT_SIZE.appendValue(data.getUnpaidAmount(), null);
          builder_content_1_to_CONTENT_SIZE.endValueClass();
          // The formatted cell gets its content; no temporal value or status level is set on it
          // directly.
          cell_content_1_to_CONTENT_SIZE.setContent(builder_content_1_to_CONTENT_SIZE.getSpannableText());
        }
        
        // Update values for row 1
        {
          // Row 1 left cell holds line items, with null middle candidates.
          cell_content_2_to_AUTO_SIZE.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
          cell_content_2_to_AUTO_SIZE.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
          N4TemplatePortionBuilder builder_content_2_to_AUTO_SIZE = new N4TemplatePortionBuilder(data);
          // Line items appended without a condition.
          builder_content_2_to_AUTO_SIZE.appendValue(data.getReturnLineItems(), null);
          cell_content_2_to_AUTO_SIZE.setContent(builder_content_2_to_AUTO_SIZE.getSpannableText());
          // Row 1 right cell holds return types, with NONE candidates.
          cell_content_3_to_CONTENT_SIZE.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          cell_content_3_to_CONTENT_SIZE.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder_content_3_to_CONTENT_SIZE = new N4TemplatePortionBuilder(data);
          builder_content_3_to_CONTENT_SIZE.appendValue(data.getListOfReturnTypes(), null);
          cell_content_3_to_CONTENT_SIZE.setContent(builder_content_3_to_CONTENT_SIZE.getSpannableText());
        }
        
        // Update values for row 2
        {
          // Row 2 number cell with NONE for both candidates.
          cell_content_4_to_AUTO_SIZE.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          cell_content_4_to_AUTO_SIZE.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder_content_4_to_AUTO_SIZE = new N4TemplatePortionBuilder(data);
          // conditionals
          if (N4TemplateBuilderBase.<Object>whenSetOrNot(data, "salesReturnNumber", null)) {
            Map<String, Object> params = N4TemplateBuilderBase.toHashMap("number", PathSelector.select(data, "salesReturnNumber"));
            builder_content_4_to_AUTO_SIZE.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumber", params);
          }
          // Number absent: noSalesReturnNumber; the two tests are opposites, so exactly one
          // applies.
          if (N4TemplateBuilderBase.<Object>whenSetOrNot(data, null, "salesReturnNumber")) {
            builder_content_4_to_AUTO_SIZE.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noSalesReturnNumber");
          }
          cell_content_4_to_AUTO_SIZE.setContent(builder_content_4_to_AUTO_SIZE.getSpannableText());
        }
        
        // Update values for row 4
        {
          // Row 4 is the footer; the divider row 3 has no update block because it holds no text.
          cell_content_6_to_AUTO_SIZE.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
          cell_content_6_to_AUTO_SIZE.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
          N4TemplatePortionBuilder builder_content_6_to_AUTO_SIZE = new N4TemplatePortionBuilder(data);
          // conditionals
          if (N4TemplateBuilderBase.<Object>whenSetOrNot(data, "salesReturnDate", null)) {
            builder_content_6_to_AUTO_SIZE.appendIcon("SalesReturn", false);
            builder_content_6_to_AUTO_SIZE.appendValue(data.getSalesReturnDate(), null);
          }
          cell_content_6_to_AUTO_SIZE.setContent(builder_content_6_to_AUTO_SIZE.getSpannableText());
          // References cell, constant candidates.
          cell_content_7_to_AUTO_SIZE.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
          cell_content_7_to_AUTO_SIZE.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
          N4TemplatePortionBuilder builder_content_7_to_AUTO_SIZE = new N4TemplatePortionBuilder(data);
          // conditionals
          if (N4TemplateBuilderBase.<Object>whenSetOrNot(data, null, "references[0]")) {
            builder_content_7_to_AUTO_SIZE.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.notAccounted");
          }
          // First reference: icon and text read by path.
          if (N4TemplateBuilderBase.<Object>whenSetOrNot(data, "references[0]", null)) {
            builder_content_7_to_AUTO_SIZE.appendIconWithSelector("references[0].icon", false);
            builder_content_7_to_AUTO_SIZE.appendSelector("references[0].text", null);
          }
          // Second reference preceded by a dot.
          if (N4TemplateBuilderBase.<Object>whenSetOrNot(data, "references[1]", null)) {
            builder_content_7_to_AUTO_SIZE.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
            builder_content_7_to_AUTO_SIZE.appendIconWithSelector("references[1].icon", false);
            builder_content_7_to_AUTO_SIZE.appendSelector("references[1].text", null);
          }
          // Third reference preceded by a dot; no higher index is read.
          if (N4TemplateBuilderBase.<Object>whenSetOrNot(data, "references[2]", null)) {
            builder_content_7_to_AUTO_SIZE.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
            builder_content_7_to_AUTO_SIZE.appendIconWithSelector("references[2].icon", false);
            builder_content_7_to_AUTO_SIZE.appendSelector("references[2].text", null);
          }
          // The references text replaces the footer right cell's content.
          cell_content_7_to_AUTO_SIZE.setContent(builder_content_7_to_AUTO_SIZE.getSpannableText());
        }
        
      }
    }
    ;
  }


	/**
	 * Builds the list layout for a draft sales return with an invoice address: customer title and
	 * unpaid amount, address and return types, line items and a translated draft label, a divider,
	 * and a footer of date, staff member and last-saved info. Returns an updater that rewrites the
	 * eight content views on each call.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraft_withInvoiceAddressVariant1(N4TemplateRowAPI template, Object value, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
		final Context context = template.getViewContext();
		// The cast throws ClassCastException before any row is built when the value has the wrong
		// type.
		final SalesReturnTemplateValue castValue = (SalesReturnTemplateValue)value;

		// Row
				//  CreateRowAndLine
				final N4TemplateRow salesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraftvariant125 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// Cell
				//  CreateCellAndContent
				N4TemplateCellView cellView28 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// These content views are not declared final, yet the anonymous updater captures
				// them; that compiles only because none is assigned again, which keeps each
				// effectively final.
				N4TemplateTextCellView cellContent26 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cellContent26.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellContent26.setLineSpacing(2);
				cellContent26.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView28.setContentView(cellContent26);
			// The wrapper is added to the row object named ...variant125, the title row.
			salesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraftvariant125.addCell(cellView28);

			// Cell

				//  CreateCellAndContent
				N4TemplateCellView cellView29 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				// The title row's right cell is a plain PRIMARY value cell, not a formatted one,
				// because the draft layout shows only the unpaid amount.
				N4TemplateValueCellView cellContent27 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
				cellContent27.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cellContent27.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView29.setContentView(cellContent27);
			salesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraftvariant125.addCell(cellView29);

		// Title row added first.
		template.addRow(salesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraftvariant125);
		// Row
				//  CreateRowAndLine
				final N4TemplateRow salesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraftvariant126 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// Cell
				//  CreateCellAndContent
				N4TemplateCellView cellView30 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// SECONDARY text for the invoice address.
				N4TemplateTextCellView cellContent28 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				cellContent28.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellContent28.setLineSpacing(2);
				cellContent28.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView30.setContentView(cellContent28);
			salesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraftvariant126.addCell(cellView30);

			// Cell

				//  CreateCellAndContent
				N4TemplateCellView cellView31 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				// SECONDARY value cell for return types.
				N4TemplateValueCellView cellContent29 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
				cellContent29.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cellContent29.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView31.setContentView(cellContent29);
			salesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraftvariant126.addCell(cellView31);

		template.addRow(salesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraftvariant126);
		// Row
				//  CreateRowAndLine
				final N4TemplateRow salesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraftvariant127 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// Cell
				//  CreateCellAndContent
				N4TemplateCellView cellView32 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// ADDITIONAL text for line items.
				N4TemplateTextCellView cellContent30 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cellContent30.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellContent30.setLineSpacing(2);
				cellContent30.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView32.setContentView(cellContent30);
			salesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraftvariant127.addCell(cellView32);

			// Cell

				//  CreateCellAndContent
				N4TemplateCellView cellView33 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				// DERIVED value cell that will hold the translated draft label.
				N4TemplateValueCellView cellContent31 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
				cellContent31.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cellContent31.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView33.setContentView(cellContent31);
			salesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraftvariant127.addCell(cellView33);

		// Third row added: line items and the draft label.
		template.addRow(salesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraftvariant127);
		// Row
				//  CreateRowAndLine
				final N4TemplateRow salesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraftvariant128 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// Cell
				//  CreateCellAndContent
				N4TemplateCellView cellView34 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// Divider, not captured by the updater.
				N4TemplateHorizontalDividerCellView cellContent32 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
				cellContent32.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellView34.setContentView(cellContent32);
			salesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraftvariant128.addCell(cellView34);

		// Divider row added between the data rows and the footer.
		template.addRow(salesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraftvariant128);
		// Row
				//  CreateRowAndLine
				final N4TemplateRow salesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraftvariant129 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// Cell
				//  CreateCellAndContent
				N4TemplateCellView cellView35 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// Footer left: date and staff member.
				N4TemplateTextCellView cellContent33 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
				cellContent33.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellContent33.setLineSpacing(2);
				cellContent33.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView35.setContentView(cellContent33);
			salesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraftvariant129.addCell(cellView35);

			// Cell

				//  CreateCellAndContent
				N4TemplateCellView cellView36 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// Footer right: last-saved info.
				N4TemplateTextCellView cellContent34 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
				cellContent34.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cellContent34.setLineSpacing(2);
				cellContent34.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView36.setContentView(cellContent34);
			salesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraftvariant129.addCell(cellView36);

		// Footer row added last.
		template.addRow(salesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraftvariant129);
		// The updater captures eight content views; the divider is left out because it carries no
		// text.
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			@Override
			public void updateTemplate(Object value, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
				// The value comes from this argument on every call.
				final SalesReturnTemplateValue castValue = (SalesReturnTemplateValue) value;

					// The fully qualified TemporalValue and StatusLevel name the same types as the
					// imports; the arguments are constants, so the setting is the same on every
					// update.
					cellContent26.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.ui.templates.TemporalValue.NONE, com.n4.framework.ui.templates.TemporalValue.NONE));
					cellContent26.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.model.common.StatusLevel.NONE, com.n4.framework.model.common.StatusLevel.NONE));
						// Title builder; exactly one of the five tests below applies to a given
						// value.
						N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(castValue);
							// Customer name set and company name not set.
							if (N4TemplateBuilderBase.whenSetOrNot(castValue,"customerName","customerCompanyName")) {
								builder.appendValue(castValue.getCustomerName(), null);
							}
							// Company name set and customer name not set.
							if (N4TemplateBuilderBase.whenSetOrNot(castValue,"customerCompanyName","customerName")) {
								builder.appendValue(castValue.getCustomerCompanyName(), null);
							}
							// Both set: name, deemphasized dot, company name.
							if (N4TemplateBuilderBase.whenSetOrNot(castValue,"customerName",null) && N4TemplateBuilderBase.whenSetOrNot(castValue,"customerCompanyName",null)) {
								builder.appendValue(castValue.getCustomerName(), null);
								builder.appendDeemphasis();
								builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
								builder.appendValue(castValue.getCustomerCompanyName(), null);
								builder.endDeemphasis();
							}
							// Neither name set, number present: translated number text.
							if (N4TemplateBuilderBase.whenSetOrNot(castValue,"salesReturnNumber","customerName") && N4TemplateBuilderBase.whenSetOrNot(castValue,null,"customerCompanyName")) {
								builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(castValue, "salesReturnNumber")));
							}
							// Nothing set: the noSalesReturnNumber fallback.
							if (N4TemplateBuilderBase.whenSetOrNot(castValue,null,"customerName") && N4TemplateBuilderBase.whenSetOrNot(castValue,null,"customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(castValue,null,"salesReturnNumber")) {
								builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noSalesReturnNumber");
							}
						// The title text replaces the cell content.
						cellContent26.setContent(builder.getSpannableText());

					// Amount cell candidates are constants.
					cellContent27.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.ui.templates.TemporalValue.NONE, com.n4.framework.ui.templates.TemporalValue.NONE));
					cellContent27.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.model.common.StatusLevel.NONE, com.n4.framework.model.common.StatusLevel.NONE));
						N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(castValue);
							// Only the unpaid amount is shown, with no paid amount and no value
							// classes, unlike the generic and active layouts.
							builder1.appendValue(castValue.getUnpaidAmount(), null);
						cellContent27.setContent(builder1.getSpannableText());

					// Address cell with constant candidates.
					cellContent28.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.ui.templates.TemporalValue.NONE, com.n4.framework.ui.templates.TemporalValue.NONE));
					cellContent28.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.model.common.StatusLevel.NONE, com.n4.framework.model.common.StatusLevel.NONE));
						N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(castValue);
							// Appended without a condition; this layout is selected only when
							// invoiceAddress is defined.
							builder2.appendValue(castValue.getInvoiceAddress(), null);
						cellContent28.setContent(builder2.getSpannableText());

					// Return types cell with constant candidates.
					cellContent29.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.ui.templates.TemporalValue.NONE, com.n4.framework.ui.templates.TemporalValue.NONE));
					cellContent29.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.model.common.StatusLevel.NONE, com.n4.framework.model.common.StatusLevel.NONE));
						N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(castValue);
							// Return types appended as a single value.
							builder3.appendValue(castValue.getListOfReturnTypes(), null);
						cellContent29.setContent(builder3.getSpannableText());

					// Line items cell, null middle candidates.
					cellContent30.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, com.n4.framework.ui.templates.TemporalValue.NONE));
					cellContent30.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, com.n4.framework.model.common.StatusLevel.NONE));
						N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(castValue);
							// Line items appended without a condition.
							builder4.appendValue(castValue.getReturnLineItems(), null);
						cellContent30.setContent(builder4.getSpannableText());

					// Draft label cell with constant candidates.
					cellContent31.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.ui.templates.TemporalValue.NONE, com.n4.framework.ui.templates.TemporalValue.NONE));
					cellContent31.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.model.common.StatusLevel.NONE, com.n4.framework.model.common.StatusLevel.NONE));
						N4TemplatePortionBuilder builder5 = new N4TemplatePortionBuilder(castValue);
							// The label is a fixed translation key; no field of the value is read
							// for this cell.
							builder5.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.draft");
						cellContent31.setContent(builder5.getSpannableText());

					// Footer left cell: constant candidates with a null middle one.
					cellContent33.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, com.n4.framework.ui.templates.TemporalValue.NONE));
					cellContent33.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, com.n4.framework.model.common.StatusLevel.NONE));
						N4TemplatePortionBuilder builder6 = new N4TemplatePortionBuilder(castValue);
							// Date and its SalesReturn icon only when salesReturnDate is set.
							if (N4TemplateBuilderBase.whenSetOrNot(castValue,"salesReturnDate",null)) {
								builder6.appendIcon("SalesReturn", false);
								builder6.appendValue(castValue.getSalesReturnDate(), null);
							}
							// The dot goes in only when both date and staff member are set, so a
							// date alone or a name alone has no separator; for example a date with
							// no staff name gives just the icon and the date.
							if (N4TemplateBuilderBase.whenSetOrNot(castValue,"salesReturnDate",null) && N4TemplateBuilderBase.whenSetOrNot(castValue,"staffMemberName",null)) {
								builder6.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
							}
							// Staff member with the UserAccount icon, only when staffMemberName is
							// set.
							if (N4TemplateBuilderBase.whenSetOrNot(castValue,"staffMemberName",null)) {
								builder6.appendIcon("UserAccount", false);
								builder6.appendValue(castValue.getStaffMemberName(), null);
							}
						cellContent33.setContent(builder6.getSpannableText());

					// Footer right cell: constant candidates.
					cellContent34.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, com.n4.framework.ui.templates.TemporalValue.NONE));
					cellContent34.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, com.n4.framework.model.common.StatusLevel.NONE));
						N4TemplatePortionBuilder builder7 = new N4TemplatePortionBuilder(castValue);
							// Last-saved info appended without a condition.
							builder7.appendValue(castValue.getLastSavedInfo(), null);
						cellContent34.setContent(builder7.getSpannableText());
			}
		};
	}

    /**
     * Builds the list layout for a draft sales return without an invoice address: customer title
     * and unpaid amount, line items beside return types, a row holding only the draft label, a
     * divider, and a footer of date, staff member and last-saved info. Returns an updater for the
     * seven content views.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraft_noInvoiceAddressVariant1(N4TemplateRowAPI rowAPI, Object templateValue, Object additionalContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
    {
        // Every view below is created with this context.
        Context context = rowAPI.getViewContext();
        // The cast throws ClassCastException at build time when the value has the wrong type.
        final SalesReturnTemplateValue value = (SalesReturnTemplateValue) templateValue;
        // The seven content views are final and blank; each is assigned once below before the
        // updater captures it.
        final N4TemplateTextCellView titleCellView;
        final N4TemplateValueCellView amountCellView;
        final N4TemplateTextCellView detailLabelCellView;
        final N4TemplateValueCellView detailValueCellView;
        final N4TemplateValueCellView draftCellView;
        final N4TemplateTextCellView footerLeftCellView;
        final N4TemplateTextCellView footerRightCellView;
        // Title row: customer title on the left, unpaid amount on the right.
        N4TemplateRow titleRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // cellView is one local reused for every wrapper; each wrapper has already been passed to
        // addCell before the local is pointed at a new N4TemplateCellView.
        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        titleCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        titleCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        titleCellView.setLineSpacing(2);
        titleCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(titleCellView);
        titleRow.addCell(cellView);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // PRIMARY value cell for the unpaid amount.
        amountCellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        amountCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        amountCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(amountCellView);
        titleRow.addCell(cellView);
        // Title row added first.
        rowAPI.addRow(titleRow);
        // Details row: line items and return types, with no address cell in this variant.
        N4TemplateRow detailsRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // ADDITIONAL text for line items.
        detailLabelCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        detailLabelCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        detailLabelCellView.setLineSpacing(2);
        detailLabelCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(detailLabelCellView);
        detailsRow.addCell(cellView);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // SECONDARY value cell for return types.
        detailValueCellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        detailValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        detailValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(detailValueCellView);
        detailsRow.addCell(cellView);
        // Details row added second.
        rowAPI.addRow(detailsRow);
        // Row with a single AUTO_SIZE cell whose DERIVED value content is right aligned and shows
        // the draft label.
        N4TemplateRow draftRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        draftCellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        draftCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        draftCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(draftCellView);
        draftRow.addCell(cellView);
        rowAPI.addRow(draftRow);
        // Divider row; its content view is not kept for the updater.
        N4TemplateRow dividerRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView dividerCellView = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        dividerCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(dividerCellView);
        dividerRow.addCell(cellView);
        rowAPI.addRow(dividerRow);
        // Footer row with two AUTO_SIZE CONTEXT text cells.
        N4TemplateRow footerRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        footerLeftCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        footerLeftCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        footerLeftCellView.setLineSpacing(2);
        footerLeftCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(footerLeftCellView);
        footerRow.addCell(cellView);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Footer right cell for last-saved info, right aligned.
        footerRightCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        footerRightCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        footerRightCellView.setLineSpacing(2);
        footerRightCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(footerRightCellView);
        footerRow.addCell(cellView);
        rowAPI.addRow(footerRow);
        // The updater captures the seven final content views.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object templateValue, Object additionalContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                // One builder variable serves every cell and is pointed at a new builder before
                // each cell; appending to the old one would carry the previous cell's text into
                // the next.
                SalesReturnTemplateValue value = (SalesReturnTemplateValue) templateValue;
                // Constant candidates, so every update sets the same temporal value and status
                // level.
                titleCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                titleCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder n4TemplatePortionBuilder = new N4TemplatePortionBuilder(value);
                // First of five tests of which exactly one applies: customer name set without
                // company name.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "customerName", "customerCompanyName"))
                {
                    n4TemplatePortionBuilder.appendValue(value.getCustomerName(), null);
                }
                // Company name set without customer name.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "customerCompanyName", "customerName"))
                {
                    n4TemplatePortionBuilder.appendValue(value.getCustomerCompanyName(), null);
                }
                // Both set: name, deemphasized dot, company name.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(value, "customerCompanyName", null))
                {
                    n4TemplatePortionBuilder.appendValue(value.getCustomerName(), null);
                    n4TemplatePortionBuilder.appendDeemphasis();
                    n4TemplatePortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    n4TemplatePortionBuilder.appendValue(value.getCustomerCompanyName(), null);
                    n4TemplatePortionBuilder.endDeemphasis();
                }
                // Neither name set, number present: translated number with the "number" parameter.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "salesReturnNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(value, null, "customerCompanyName"))
                {
                    n4TemplatePortionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "salesReturnNumber")));
                }
                // None of the three set: noSalesReturnNumber.
                if (N4TemplateBuilderBase.whenSetOrNot(value, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(value, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(value, null, "salesReturnNumber"))
                {
                    n4TemplatePortionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noSalesReturnNumber");
                }
                // Title text replaces the cell content.
                titleCellView.setContent(n4TemplatePortionBuilder.getSpannableText());
                // Amount cell: constant candidates.
                amountCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                amountCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // New builder for the amount, holding only the unpaid amount.
                n4TemplatePortionBuilder = new N4TemplatePortionBuilder(value);
                n4TemplatePortionBuilder.appendValue(value.getUnpaidAmount(), null);
                amountCellView.setContent(n4TemplatePortionBuilder.getSpannableText());
                // Line items cell, null middle candidates.
                detailLabelCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                detailLabelCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                n4TemplatePortionBuilder = new N4TemplatePortionBuilder(value);
                // Line items appended without a condition.
                n4TemplatePortionBuilder.appendValue(value.getReturnLineItems(), null);
                detailLabelCellView.setContent(n4TemplatePortionBuilder.getSpannableText());
                // Return types cell with NONE candidates.
                detailValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                detailValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                n4TemplatePortionBuilder = new N4TemplatePortionBuilder(value);
                // Return types appended as one value.
                n4TemplatePortionBuilder.appendValue(value.getListOfReturnTypes(), null);
                detailValueCellView.setContent(n4TemplatePortionBuilder.getSpannableText());
                // Draft cell with NONE candidates.
                draftCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                draftCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                n4TemplatePortionBuilder = new N4TemplatePortionBuilder(value);
                // Fixed translation key; no field of the value is read.
                n4TemplatePortionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.draft");
                draftCellView.setContent(n4TemplatePortionBuilder.getSpannableText());
                // Footer left: null middle candidates.
                footerLeftCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                footerLeftCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                n4TemplatePortionBuilder = new N4TemplatePortionBuilder(value);
                // Date with its icon only when salesReturnDate is set.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "salesReturnDate", null))
                {
                    n4TemplatePortionBuilder.appendIcon("SalesReturn", false);
                    n4TemplatePortionBuilder.appendValue(value.getSalesReturnDate(), null);
                }
                // Dot only when both date and staff member are set.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "salesReturnDate", null) && N4TemplateBuilderBase.whenSetOrNot(value, "staffMemberName", null))
                {
                    n4TemplatePortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                // Staff member with the UserAccount icon when set.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "staffMemberName", null))
                {
                    n4TemplatePortionBuilder.appendIcon("UserAccount", false);
                    n4TemplatePortionBuilder.appendValue(value.getStaffMemberName(), null);
                }
                footerLeftCellView.setContent(n4TemplatePortionBuilder.getSpannableText());
                // Footer right: null middle candidates.
                footerRightCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                footerRightCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                n4TemplatePortionBuilder = new N4TemplatePortionBuilder(value);
                // Last-saved info appended without a condition.
                n4TemplatePortionBuilder.appendValue(value.getLastSavedInfo(), null);
                footerRightCellView.setContent(n4TemplatePortionBuilder.getSpannableText());
            }
        };
    }


    /**
     * Builds the rows and cells of the sales return placard with invoice address and returns
     * an updater that fills them with values from a sales return.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnActive_withInvoiceAddressVariant1(N4TemplateRowAPI rowApi, Object data, Object dataTimestamp, N4TemplateBoxType activeBoxType, N4BasicTemplateStyleSetType activeStyleSetType) {
        // Every view below is created with the row API's context.
        final Context context = rowApi.getViewContext();
        // The cast throws ClassCastException at build time when the value has the wrong type.
        final SalesReturnTemplateValue templateValue = (SalesReturnTemplateValue)data;

        // Creating n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnActive_withInvoiceAddressVariant1
        // Row 0
        N4TemplateRow row8663 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Cell 0
        N4TemplateCellView cell8664 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // PRIMARY title cell, kept final for the updater.
        final N4TemplateTextCellView cell8664Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell8664Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell8664Content.setLineSpacing(2);
        cell8664Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell8664.setContentView(cell8664Content);
        row8663.addCell(cell8664);

        // Cell 1
        N4TemplateCellView cell8665 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Formatted amount cell; each portion later gets its own value class.
        final N4TemplateFormattedTextCellView cell8665Content = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        cell8665Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell8665Content.setLineSpacing(2);
        cell8665Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell8665.setContentView(cell8665Content);
        row8663.addCell(cell8665);

        // Add completed row
        rowApi.addRow(row8663);

        // Row 1
        N4TemplateRow row8666 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Cell 0
        N4TemplateCellView cell8667 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // SECONDARY text for the invoice address.
        final N4TemplateTextCellView cell8667Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell8667Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell8667Content.setLineSpacing(2);
        cell8667Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell8667.setContentView(cell8667Content);
        row8666.addCell(cell8667);

        // Cell 1
        N4TemplateCellView cell8668 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // SECONDARY value cell for return types.
        final N4TemplateValueCellView cell8668Content = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell8668Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell8668Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell8668.setContentView(cell8668Content);
        row8666.addCell(cell8668);

        // Add completed row
        rowApi.addRow(row8666);

        // Row 2
        N4TemplateRow row8669 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Row 2, which pairs line items with the badge, is given TextLanePosition.TOP; no other
        // row in this layout sets a text lane.
        row8669.setTextLanePosition(N4TemplateRow.TextLanePosition.TOP);

        // Cell 0
        N4TemplateCellView cell8670 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // ADDITIONAL text for line items, left of the badge.
        final N4TemplateTextCellView cell8670Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell8670Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell8670Content.setLineSpacing(2);
        cell8670Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell8670.setContentView(cell8670Content);
        row8669.addCell(cell8670);

        // Cell 1
        N4TemplateCellView cell8671 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The badge content takes only the context; its size is capped with setMaxCellSize(M) and
        // it is centered vertically rather than placed on the text baseline.
        final N4TemplateBadgeCellView cell8671Content = new N4TemplateBadgeCellView(context);
        cell8671Content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cell8671Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell8671.setContentView(cell8671Content);
        row8669.addCell(cell8671);

        // Add completed row
        rowApi.addRow(row8669);

        // Row 3
        N4TemplateRow row8672 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Cell 0
        N4TemplateCellView cell8673 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Divider, not captured by the updater.
        final N4TemplateHorizontalDividerCellView cell8673Content = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell8673Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell8673.setContentView(cell8673Content);
        row8672.addCell(cell8673);

        // Add completed row
        rowApi.addRow(row8672);

        // Row 4
        N4TemplateRow row8674 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Cell 0
        N4TemplateCellView cell8675 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Footer left cell for the icon with number and date.
        final N4TemplateTextCellView cell8675Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell8675Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell8675Content.setLineSpacing(2);
        cell8675Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell8675.setContentView(cell8675Content);
        row8674.addCell(cell8675);

        // Cell 1
        N4TemplateCellView cell8676 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Footer right cell for references.
        final N4TemplateTextCellView cell8676Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell8676Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell8676Content.setLineSpacing(2);
        cell8676Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell8676.setContentView(cell8676Content);
        row8674.addCell(cell8676);

        // Add completed row
        rowApi.addRow(row8674);

        // The updater captures nine content views, the badge among them; the divider is left out.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object dataTimestamp, N4TemplateBoxType activeBoxType, N4BasicTemplateStyleSetType activeStyleSetType) {
                // The value comes from this argument on every call.
                final SalesReturnTemplateValue templateValue = (SalesReturnTemplateValue)data;

                // Updating n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnActive_withInvoiceAddressVariant1
                // Row 0
                // Cell 0
                cell8664Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell8664Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Title builder; exactly one of the five tests below applies.
                final N4TemplatePortionBuilder portionBuilder8677 = new N4TemplatePortionBuilder(templateValue);
                // Customer name set without company name.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "customerName", "customerCompanyName")) {
                    portionBuilder8677.appendValue(templateValue.getCustomerName(), null);
                }
                // Company name set without customer name.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "customerCompanyName", "customerName")) {
                    portionBuilder8677.appendValue(templateValue.getCustomerCompanyName(), null);
                }
                // Both set: name, deemphasized dot, company name.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(templateValue, "customerCompanyName", null)) {
                    portionBuilder8677.appendValue(templateValue.getCustomerName(), null);
                    portionBuilder8677.appendDeemphasis();
                    portionBuilder8677.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    portionBuilder8677.appendValue(templateValue.getCustomerCompanyName(), null);
                    portionBuilder8677.endDeemphasis();
                }
                // Neither name set, number present: translated number text.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "salesReturnNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "customerCompanyName")) {
                    portionBuilder8677.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(templateValue, "salesReturnNumber")));
                }
                // None of the three set: noSalesReturnNumber.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "salesReturnNumber")) {
                    portionBuilder8677.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noSalesReturnNumber");
                }
                // Title text replaces the cell content.
                cell8664Content.setContent(portionBuilder8677.getSpannableText());

                // Cell 1
                final N4TemplatePortionBuilder portionBuilder8678 = new N4TemplatePortionBuilder(templateValue);
                // First of three value classes: PAST first among temporal candidates, holding the
                // paid amount when an unpaid amount exists.
                portionBuilder8678.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE) );
                // Unpaid amount set: paid amount deemphasized ahead of it.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "unpaidAmount", null)) {
                    portionBuilder8678.appendDeemphasis();
                    portionBuilder8678.appendValue(templateValue.getPaidAmount(), null);
                    portionBuilder8678.endDeemphasis();
                }
                // Closes the first class whether or not anything was appended.
                portionBuilder8678.endValueClass();
                // Second class with NONE candidates.
                portionBuilder8678.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE) );
                // No unpaid amount: the paid amount goes here in normal emphasis.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "unpaidAmount")) {
                    portionBuilder8678.appendValue(templateValue.getPaidAmount(), null);
                }
                portionBuilder8678.endValueClass();
                // Third class with RED as its first status candidate always carries the unpaid
                // amount.
                portionBuilder8678.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE) );
                portionBuilder8678.appendValue(templateValue.getUnpaidAmount(), null);
                portionBuilder8678.endValueClass();
                // The formatted cell gets no temporal value or status level of its own.
                cell8665Content.setContent(portionBuilder8678.getSpannableText());

                // Row 1
                // Cell 0
                cell8667Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell8667Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder8679 = new N4TemplatePortionBuilder(templateValue);
                // Appended without a condition; this layout is selected only when invoiceAddress
                // is defined.
                portionBuilder8679.appendValue(templateValue.getInvoiceAddress(), null);
                cell8667Content.setContent(portionBuilder8679.getSpannableText());

                // Cell 1
                cell8668Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell8668Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder8680 = new N4TemplatePortionBuilder(templateValue);
                // Return types appended as one value.
                portionBuilder8680.appendValue(templateValue.getListOfReturnTypes(), null);
                cell8668Content.setContent(portionBuilder8680.getSpannableText());

                // Row 2
                // Cell 0
                cell8670Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell8670Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder8681 = new N4TemplatePortionBuilder(templateValue);
                // Line items appended without a condition.
                portionBuilder8681.appendValue(templateValue.getReturnLineItems(), null);
                cell8670Content.setContent(portionBuilder8681.getSpannableText());

                // Cell 1
                cell8671Content.setText(null, N4TemplateBuilderBase.objectToString(templateValue.getBadgeValueText()), N4TemplateBuilderBase.objectToString(templateValue.getBadgeContextText()));
                // Constant temporal candidates for the badge.
                cell8671Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The status level comes from the value's own badge status level, with null and
                // NONE as the other candidates, so it can differ between values, unlike the
                // constant levels on the text cells.
                cell8671Content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(templateValue.getBadgeStatusLevel(), null, StatusLevel.NONE));
                // The display mode likewise comes from the value, with
                // RibbonAndBadgeCellDisplayMode.NORMAL as the last candidate.
                cell8671Content.setDisplayMode(N4TemplateBuilderBase.chooseValue(templateValue.getBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));

                // Row 4
                // Cell 0
                cell8675Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell8675Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder8682 = new N4TemplatePortionBuilder(templateValue);
                // The footer always shows the SalesReturn icon and the translated
                // salesReturnNumberAndDate text with two parameters, "number" and "date", both
                // read by path; this layout has no staff member text.
                portionBuilder8682.appendIcon("SalesReturn", false);
                portionBuilder8682.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumberAndDate", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(templateValue, "salesReturnNumber"), "date", PathSelector.select(templateValue, "salesReturnDate")));
                cell8675Content.setContent(portionBuilder8682.getSpannableText());

                // Cell 1
                cell8676Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell8676Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder8683 = new N4TemplatePortionBuilder(templateValue);
                // No first reference: notAccounted takes its place.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "references[0]")) {
                    portionBuilder8683.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.notAccounted");
                }
                // First reference: icon and text read by path.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "references[0]", null)) {
                    portionBuilder8683.appendIconWithSelector("references[0].icon", false);
                    portionBuilder8683.appendSelector("references[0].text", null);
                }
                // Second reference preceded by a dot.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "references[1]", null)) {
                    portionBuilder8683.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    portionBuilder8683.appendIconWithSelector("references[1].icon", false);
                    portionBuilder8683.appendSelector("references[1].text", null);
                }
                // Third reference preceded by a dot; no higher index is read.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "references[2]", null)) {
                    portionBuilder8683.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    portionBuilder8683.appendIconWithSelector("references[2].icon", false);
                    portionBuilder8683.appendSelector("references[2].text", null);
                }
                // The references text replaces the cell content.
                cell8676Content.setContent(portionBuilder8683.getSpannableText());
            }
        };
    }

    /**
     * Builds the list layout for an active sales return without an invoice address: title and
     * amounts, line items and return types, a spacer beside the badge, a divider, and a footer of
     * number with date and references. Returns an updater for the eight content views.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnActive_noInvoiceAddressVariant1(N4TemplateRowAPI api, Object value, Object container, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        // Every view below is created with this context; this method does not cast its value
        // argument while building.
        Context context = api.getViewContext();
        
        
        // Row 0
        final N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // Row 0 Cell 0
        N4TemplateCellView cell_R0C0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // PRIMARY title cell.
        final N4TemplateTextCellView cellView_R0C0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cellView_R0C0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellView_R0C0.setLineSpacing(2);
        cellView_R0C0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_R0C0.setContentView(cellView_R0C0);
        row0.addCell(cell_R0C0);
        
        // Row 0 Cell 1
        N4TemplateCellView cell_R0C1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Formatted cell for the paid and unpaid amounts.
        final N4TemplateFormattedTextCellView cellView_R0C1 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        cellView_R0C1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellView_R0C1.setLineSpacing(2);
        cellView_R0C1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_R0C1.setContentView(cellView_R0C1);
        row0.addCell(cell_R0C1);
        api.addRow(row0); // Add row 0
        
        
        // Row 1
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // Row 1 Cell 0
        N4TemplateCellView cell_R1C0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Row 1 starts with the line items here; in the with-address variant they sit in row 2
        // beside the badge.
        final N4TemplateTextCellView cellView_R1C0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cellView_R1C0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellView_R1C0.setLineSpacing(2);
        cellView_R1C0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_R1C0.setContentView(cellView_R1C0);
        row1.addCell(cell_R1C0);
        
        // Row 1 Cell 1
        N4TemplateCellView cell_R1C1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // SECONDARY value cell for return types.
        final N4TemplateValueCellView cellView_R1C1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cellView_R1C1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellView_R1C1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_R1C1.setContentView(cellView_R1C1);
        row1.addCell(cell_R1C1);
        api.addRow(row1); // Add row 1
        
        
        // Row 2
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The badge row is given TextLanePosition.TOP.
        row2.setTextLanePosition(N4TemplateRow.TextLanePosition.TOP);
        
        // Row 2 Cell 0
        N4TemplateCellView cell_R2C0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // ADDITIONAL text cell that only ever receives a space from the updater.
        final N4TemplateTextCellView cellView_R2C0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cellView_R2C0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellView_R2C0.setLineSpacing(2);
        cellView_R2C0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_R2C0.setContentView(cellView_R2C0);
        row2.addCell(cell_R2C0);
        
        // Row 2 Cell 1
        N4TemplateCellView cell_R2C1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Badge content with a capped size M and vertical centering.
        final N4TemplateBadgeCellView cellView_R2C1 = new N4TemplateBadgeCellView(context);
        cellView_R2C1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cellView_R2C1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell_R2C1.setContentView(cellView_R2C1);
        row2.addCell(cell_R2C1);
        api.addRow(row2); // Add row 2
        
        
        // Row 3
        final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // Row 3 Cell 0
        N4TemplateCellView cell_R3C0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Divider, not captured by the updater.
        final N4TemplateHorizontalDividerCellView cellView_R3C0 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cellView_R3C0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell_R3C0.setContentView(cellView_R3C0);
        row3.addCell(cell_R3C0);
        api.addRow(row3); // Add row 3
        
        
        // Row 4
        final N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // Row 4 Cell 0
        N4TemplateCellView cell_R4C0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Footer left cell for the icon with number and date.
        final N4TemplateTextCellView cellView_R4C0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cellView_R4C0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellView_R4C0.setLineSpacing(2);
        cellView_R4C0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_R4C0.setContentView(cellView_R4C0);
        row4.addCell(cell_R4C0);
        
        // Row 4 Cell 1
        N4TemplateCellView cell_R4C1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Footer right cell for references.
        final N4TemplateTextCellView cellView_R4C1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cellView_R4C1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellView_R4C1.setLineSpacing(2);
        cellView_R4C1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_R4C1.setContentView(cellView_R4C1);
        row4.addCell(cell_R4C1);
        api.addRow(row4); // Add row 4
        
        
        // The updater captures eight content views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object indexPath_value, Object container, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // The value from this argument is cast on every call; the local is named
                // indexPath.
                SalesReturnTemplateValue indexPath = (SalesReturnTemplateValue)indexPath_value;
                
                // Row 0
                {
                    // Cell 0
                    {
                        // Constant candidates for the title.
                        cellView_R0C0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        cellView_R0C0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        N4TemplatePortionBuilder text = new N4TemplatePortionBuilder(indexPath);
                        
                        
                        // This segment makes the condition for customerName but not customerCompanyName
                        
                        if (N4TemplateBuilderBase.whenSetOrNot(indexPath, "customerName", "customerCompanyName"))
                        {
                            // The customer name alone is shown in this case.
                            text.appendValue(indexPath.getCustomerName(), null);
                        }
                        
                        
                        // This segment makes the condition for customerCompanyName but not customerName
                        
                        if (N4TemplateBuilderBase.whenSetOrNot(indexPath, "customerCompanyName", "customerName"))
                        {
                            // The company name alone is shown in this case.
                            text.appendValue(indexPath.getCustomerCompanyName(), null);
                        }
                        
                        
                        // This segment makes the condition for customerName and customerCompanyName
                        
                        if (N4TemplateBuilderBase.whenSetOrNot(indexPath, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(indexPath, "customerCompanyName", null))
                        {
                            // Name first, then a deemphasized dot and company name.
                            text.appendValue(indexPath.getCustomerName(), null);
                            text.appendDeemphasis();
                            text.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                            text.appendValue(indexPath.getCustomerCompanyName(), null);
                            text.endDeemphasis();
                        }
                        
                        
                        // This segment makes the condition for salesReturnNumber without customerName and customerCompanyName
                        
                        if (N4TemplateBuilderBase.whenSetOrNot(indexPath, "salesReturnNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(indexPath, null, "customerCompanyName"))
                        {
                            
                            // The number parameter is read by path from salesReturnNumber.
                            text.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(indexPath, "salesReturnNumber")));
                        }
                        
                        
                        // This segment makes the condition for _no_value_ for customerName, customerCompanyName and salesReturnNumber
                        
                        if (N4TemplateBuilderBase.whenSetOrNot(indexPath, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(indexPath, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(indexPath, null, "salesReturnNumber"))
                        {
                            // Shown only when customer name, company name and number are all
                            // absent.
                            text.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noSalesReturnNumber");
                        }
                        cellView_R0C0.setContent(text.getSpannableText());
                    }
                    
                    // Cell 1
                    {
                        // Amount builder with three value classes in sequence.
                        N4TemplatePortionBuilder text = new N4TemplatePortionBuilder(indexPath);
                        // First class: PAST first among temporal candidates, for the paid amount
                        // when an unpaid amount exists.
                        text.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                        // Unpaid amount set: paid amount deemphasized.
                        if (N4TemplateBuilderBase.whenSetOrNot(indexPath, "unpaidAmount", null))
                        {
                            text.appendDeemphasis();
                            text.appendValue(indexPath.getPaidAmount(), null);
                            text.endDeemphasis();
                        }
                        // Closes the first class whether or not anything was appended.
                        text.endValueClass();
                        // Second class with NONE candidates.
                        text.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        // No unpaid amount: paid amount in normal emphasis.
                        if (N4TemplateBuilderBase.whenSetOrNot(indexPath, null, "unpaidAmount"))
                        {
                            text.appendValue(indexPath.getPaidAmount(), null);
                        }
                        text.endValueClass();
                        // Third class with RED as its first status candidate always holds the
                        // unpaid amount.
                        text.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        text.appendValue(indexPath.getUnpaidAmount(), null);
                        text.endValueClass();
                        
                        // The formatted cell receives no temporal value or status level of its
                        // own.
                        cellView_R0C1.setContent(text.getSpannableText());
                    }
                }
                
                // Row 1
                {
                    // Cell 0
                    {
                        // Line items cell with null middle candidates.
                        cellView_R1C0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                        cellView_R1C0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                        N4TemplatePortionBuilder text = new N4TemplatePortionBuilder(indexPath);
                        // Line items appended without a condition.
                        text.appendValue(indexPath.getReturnLineItems(), null);
                        cellView_R1C0.setContent(text.getSpannableText());
                    }
                    
                    // Cell 1
                    {
                        // Return types cell with NONE candidates.
                        cellView_R1C1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        cellView_R1C1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        N4TemplatePortionBuilder text = new N4TemplatePortionBuilder(indexPath);
                        // Return types appended as one value.
                        text.appendValue(indexPath.getListOfReturnTypes(), null);
                        cellView_R1C1.setContent(text.getSpannableText());
                    }
                }
                
                // Row 2
                {
                    // Cell 0
                    {
                        // Spacer cell: null middle candidates.
                        cellView_R2C0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                        cellView_R2C0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                        N4TemplatePortionBuilder text = new N4TemplatePortionBuilder(indexPath);
                        // A medium space is the only content, filling the left side of the badge
                        // row where the with-address variant shows line items.
                        text.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
                        cellView_R2C0.setContent(text.getSpannableText());
                    }
                    
                    // Cell 1
                    {
                        // Badge text through setText: null, then badge value text and badge
                        // context text converted with objectToString.
                        cellView_R2C1.setText(null, N4TemplateBuilderBase.objectToString(indexPath.getBadgeValueText()), N4TemplateBuilderBase.objectToString(indexPath.getBadgeContextText()));
                        // Constant temporal candidates for the badge.
                        cellView_R2C1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        // Status level from the value's own badge status level, with NONE as the
                        // last candidate.
                        cellView_R2C1.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(indexPath.getBadgeStatusLevel(), null, StatusLevel.NONE));
                        // Display mode from the value, with NORMAL as the last candidate.
                        cellView_R2C1.setDisplayMode(N4TemplateBuilderBase.chooseValue(indexPath.getBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
                    }
                }
                
                // Row 4
                {
                    // Cell 0
                    {
                        // Footer left: null middle candidates.
                        cellView_R4C0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                        cellView_R4C0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                        N4TemplatePortionBuilder text = new N4TemplatePortionBuilder(indexPath);
                        text.appendIcon("SalesReturn", false);
                        // Always the icon and the salesReturnNumberAndDate translation, with
                        // "number" and "date" read by path.
                        text.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumberAndDate", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(indexPath, "salesReturnNumber"), "date", PathSelector.select(indexPath, "salesReturnDate")));
                        cellView_R4C0.setContent(text.getSpannableText());
                    }
                    
                    // Cell 1
                    {
                        // Footer right: null middle candidates.
                        cellView_R4C1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                        cellView_R4C1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                        N4TemplatePortionBuilder text = new N4TemplatePortionBuilder(indexPath);
                        
                        // This segment makes the condition for _no_value_ for first array element
                        
                        if (N4TemplateBuilderBase.whenSetOrNot(indexPath, null, "references[0]"))
                        {
                            
                            // Without a first reference only notAccounted is shown.
                            text.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.notAccounted");
                        }
                        
                        
                        // This segment makes the condition for first array element
                        
                        if (N4TemplateBuilderBase.whenSetOrNot(indexPath, "references[0]", null))
                        {
                            
                            // Icon and text of the first reference, read by path.
                            text.appendIconWithSelector("references[0].icon", false);
                            text.appendSelector("references[0].text", null);
                        }
                        
                        
                        // This segment makes the condition for second array element
                        
                        if (N4TemplateBuilderBase.whenSetOrNot(indexPath, "references[1]", null))
                        {
                            
                            // A dot precedes the second reference.
                            text.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                            text.appendIconWithSelector("references[1].icon", false);
                            text.appendSelector("references[1].text", null);
                        }
                        
                        
                        // This segment makes the condition for third array element
                        
                        if (N4TemplateBuilderBase.whenSetOrNot(indexPath, "references[2]", null))
                        {
                            
                            // A dot precedes the third reference; no higher index is read.
                            text.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                            text.appendIconWithSelector("references[2].icon", false);
                            text.appendSelector("references[2].text", null);
                        }
                        // The references text replaces the cell content.
                        cellView_R4C1.setContent(text.getSpannableText());
                    }
                }
            }
        };
    }


    /**
     * Builds the header rows of the sales return template view and returns a provider
     * that fills their cells with values.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderPLACARD_HEADERn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderGeneric_withInvoiceAddressVariant1(N4TemplateRowAPI view, Object rawData, Object rawFormatOverride, N4TemplateBoxType fixedBoxType, N4BasicTemplateStyleSetType fixedStyleSet) {

        // Every view below is created with the row API's context.
        final Context context = view.getViewContext();
        // The cast throws ClassCastException at build time when the value has the wrong type.
        final SalesReturnTemplateValue data = (SalesReturnTemplateValue)rawData;

        // First row: merchant name and sales return number, both ADDITIONAL text; header layouts
        // put this row above the customer row, which list layouts do not have.
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView3 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
        // Merchant name cell, left aligned.
        final N4TemplateTextCellView cell4 = new N4TemplateTextCellView(
                context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
        cell4.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
        cell4.setLineSpacing( 2 );
        cell4.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        cellView3.setContentView( cell4 );
        row2.addCell( cellView3 );
        // Right cell sized to its content for the number text.
        N4TemplateCellView cellView5 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.CONTENT_SIZE );
        final N4TemplateTextCellView cell6 = new N4TemplateTextCellView(
                context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
        cell6.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
        cell6.setLineSpacing( 2 );
        cell6.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        cellView5.setContentView( cell6 );
        row2.addCell( cellView5 );
        // Merchant row added first.
        view.addRow( row2 );
        // Divider row between the merchant row and the customer row.
        N4TemplateRow row7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView8 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
        // Divider content, not captured by the updater.
        final N4TemplateHorizontalDividerCellView cellView9 = new N4TemplateHorizontalDividerCellView( context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false );
        cellView9.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );
        cellView8.setContentView( cellView9 );
        row7.addCell( cellView8 );
        view.addRow( row7 );
        // Customer row: PRIMARY title and formatted amounts.
        N4TemplateRow row11 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView12 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
        // PRIMARY title cell.
        final N4TemplateTextCellView cell13 = new N4TemplateTextCellView(
                context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
        cell13.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
        cell13.setLineSpacing( 2 );
        cell13.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        cellView12.setContentView( cell13 );
        row11.addCell( cellView12 );
        N4TemplateCellView cellView14 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.CONTENT_SIZE );
        // Formatted amount cell without a class of its own.
        final N4TemplateFormattedTextCellView cell15 = new N4TemplateFormattedTextCellView(
                context, N4TemplateCellBaseContentAPI.CellSize.M );
        cell15.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
        cell15.setLineSpacing( 2 );
        cell15.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        cellView14.setContentView( cell15 );
        row11.addCell( cellView14 );
        // Customer row added after the divider.
        view.addRow( row11 );
        // Address row: SECONDARY invoice address and return types.
        N4TemplateRow row16 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView17 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView cell18 = new N4TemplateTextCellView(
                context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY );
        cell18.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
        cell18.setLineSpacing( 2 );
        cell18.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        cellView17.setContentView( cell18 );
        row16.addCell( cellView17 );
        N4TemplateCellView cellView19 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.CONTENT_SIZE );
        // SECONDARY value cell for return types.
        final N4TemplateValueCellView cell20 = new N4TemplateValueCellView(
                context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY );
        cell20.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
        cell20.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        cellView19.setContentView( cell20 );
        row16.addCell( cellView19 );
        view.addRow( row16 );
        // Row with a single ADDITIONAL cell for the line items.
        N4TemplateRow row21 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView22 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView cell23 = new N4TemplateTextCellView(
                context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
        cell23.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
        cell23.setLineSpacing( 2 );
        cell23.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        cellView22.setContentView( cell23 );
        row21.addCell( cellView22 );
        view.addRow( row21 );
        // Second divider, before the footer.
        N4TemplateRow row26 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView27 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateHorizontalDividerCellView cellView28 = new N4TemplateHorizontalDividerCellView( context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false );
        cellView28.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );
        cellView27.setContentView( cellView28 );
        row26.addCell( cellView27 );
        view.addRow( row26 );
        // Footer row with two AUTO_SIZE CONTEXT cells.
        N4TemplateRow row29 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView30 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView cell31 = new N4TemplateTextCellView(
                context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT );
        cell31.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
        cell31.setLineSpacing( 2 );
        cell31.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        cellView30.setContentView( cell31 );
        row29.addCell( cellView30 );
        N4TemplateCellView cellView32 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
        // Right footer cell for the references.
        final N4TemplateTextCellView cell33 = new N4TemplateTextCellView(
                context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT );
        cell33.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
        cell33.setLineSpacing( 2 );
        cell33.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        cellView32.setContentView( cell33 );
        row29.addCell( cellView32 );
        // Footer row added last; the rows appear in this build order.
        view.addRow( row29 );
        // The updater captures the eight text and formatted views; the two dividers are left out.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object rawDataInside, Object rawFormatOverrideInside, N4TemplateBoxType fixedBoxTypeInside, N4BasicTemplateStyleSetType fixedStyleSetInside) {
                // The value from this argument is cast on every call.
                SalesReturnTemplateValue data2 = (SalesReturnTemplateValue) rawDataInside;

                // Merchant cell: null middle candidates.
                cell4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder value7 =
                        new N4TemplatePortionBuilder(data2);
                // Merchant name appended without a condition.
                value7.appendValue(data2.getMerchantName(), null);

                cell4.setContent(value7.getSpannableText());
                // Number cell: null middle candidates.
                cell6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder value9 =
                        new N4TemplatePortionBuilder(data2);
                // Number present: translated salesReturnNumber with the "number" parameter.
                if (N4TemplateBuilderBase.whenSetOrNot(data2, "salesReturnNumber", null)) {
                    value9.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumber",
                            N4TemplateBuilderBase.toHashMap("number", PathSelector.select(data2, "salesReturnNumber")));
                }
                // Number absent: noSalesReturnNumber; exactly one of the two applies.
                if (N4TemplateBuilderBase.whenSetOrNot(data2, null, "salesReturnNumber")) {
                    value9.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noSalesReturnNumber");
                }

                cell6.setContent(value9.getSpannableText());
                // Title cell: constant NONE candidates.
                cell13.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell13.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder value11 =
                        new N4TemplatePortionBuilder(data2);
                // Customer name set without company name.
                if (N4TemplateBuilderBase.whenSetOrNot(data2, "customerName", "customerCompanyName")) {
                    value11.appendValue(data2.getCustomerName(), null);
                }
                // Company name set without customer name.
                if (N4TemplateBuilderBase.whenSetOrNot(data2, "customerCompanyName", "customerName")) {
                    value11.appendValue(data2.getCustomerCompanyName(), null);
                }
                // Both set: name, deemphasized dot, company name.
                if (N4TemplateBuilderBase.whenSetOrNot(data2, "customerName", null)
                        && N4TemplateBuilderBase.whenSetOrNot(data2, "customerCompanyName", null)) {
                    value11.appendValue(data2.getCustomerName(), null);
                    value11.appendDeemphasis();
                    value11.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    value11.appendValue(data2.getCustomerCompanyName(), null);
                    value11.endDeemphasis();
                }
                // Neither name set, number present: translated number, so the number can appear
                // both here and in the merchant row.
                if (N4TemplateBuilderBase.whenSetOrNot(data2, "salesReturnNumber", "customerName")
                        && N4TemplateBuilderBase.whenSetOrNot(data2, null, "customerCompanyName")) {
                    value11.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumber",
                            N4TemplateBuilderBase.toHashMap("number", PathSelector.select(data2, "salesReturnNumber")));
                }
                // None of the three set: noSalesReturnNumber.
                if (N4TemplateBuilderBase.whenSetOrNot(data2, null, "customerName")
                        && N4TemplateBuilderBase.whenSetOrNot(data2, null, "customerCompanyName")
                        && N4TemplateBuilderBase.whenSetOrNot(data2, null, "salesReturnNumber")) {
                    value11.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noSalesReturnNumber");
                }

                cell13.setContent(value11.getSpannableText());
                // Amount builder with three value classes.
                N4TemplatePortionBuilder value16 =
                        new N4TemplatePortionBuilder(data2);
                // First class with PAST first among temporal candidates.
                value16.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE),
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                // Unpaid amount set: paid amount deemphasized ahead of it.
                if (N4TemplateBuilderBase.whenSetOrNot(data2, "unpaidAmount", null)){
                    value16.appendDeemphasis();
                    value16.appendValue(data2.getPaidAmount(), null);

                    value16.endDeemphasis();
                }
                // Closes the first class whether or not anything was appended.
                value16.endValueClass();
                value16.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE),
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // No unpaid amount: paid amount in normal emphasis.
                if (N4TemplateBuilderBase.whenSetOrNot(data2, null, "unpaidAmount")){
                    value16.appendValue(data2.getPaidAmount(), null);
                }
                value16.endValueClass();
                // Third class with RED as its first status candidate, always holding the unpaid
                // amount.
                value16.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE),
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                value16.appendValue(data2.getUnpaidAmount(), null);

                value16.endValueClass();

                // The formatted cell gets no separate temporal value or status level.
                cell15.setContent(value16.getSpannableText());
                // Address cell: constant candidates.
                cell18.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell18.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder value19 =
                        new N4TemplatePortionBuilder(data2);
                // Appended without a condition; this layout is chosen only when invoiceAddress is
                // defined.
                value19.appendValue(data2.getInvoiceAddress(), null);

                cell18.setContent(value19.getSpannableText());
                // Return types cell: constant candidates.
                cell20.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell20.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder value21 =
                        new N4TemplatePortionBuilder(data2);
                // Return types appended as one value.
                value21.appendValue(data2.getListOfReturnTypes(), null);

                cell20.setContent(value21.getSpannableText());
                // Line items cell: null middle candidates.
                cell23.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell23.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder value24 =
                        new N4TemplatePortionBuilder(data2);
                // Line items appended without a condition.
                value24.appendValue(data2.getReturnLineItems(), null);

                cell23.setContent(value24.getSpannableText());
                // Footer left: null middle candidates.
                cell31.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell31.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder value34 =
                        new N4TemplatePortionBuilder(data2);
                // Date with its SalesReturn icon only when salesReturnDate is set.
                if (N4TemplateBuilderBase.whenSetOrNot(data2, "salesReturnDate", null)) {

                    value34.appendIcon("SalesReturn", false);
                    value34.appendValue(data2.getSalesReturnDate(), null);

                }
                // Dot only when both date and staff member are set.
                if (N4TemplateBuilderBase.whenSetOrNot(data2, "salesReturnDate", null)
                        && N4TemplateBuilderBase.whenSetOrNot(data2, "staffMemberName", null)) {
                    value34.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                // Staff member with the UserAccount icon when set.
                if (N4TemplateBuilderBase.whenSetOrNot(data2, "staffMemberName", null)) {
                    value34.appendIcon("UserAccount", false);
                    value34.appendValue(data2.getStaffMemberName(), null);
                }

                cell31.setContent(value34.getSpannableText());
                // Footer right: null middle candidates.
                cell33.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell33.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder value37 =
                        new N4TemplatePortionBuilder(data2);
                // No first reference: notAccounted.
                if (N4TemplateBuilderBase.whenSetOrNot(data2, null, "references[0]")) {
                    value37.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.notAccounted");
                }
                // First reference: icon and text by path.
                if (N4TemplateBuilderBase.whenSetOrNot(data2, "references[0]", null)) {

                    value37.appendIconWithSelector("references[0].icon", false);
                    value37.appendSelector("references[0].text", null);

                }
                // Second reference after a dot.
                if (N4TemplateBuilderBase.whenSetOrNot(data2, "references[1]", null)) {
                    value37.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    value37.appendIconWithSelector("references[1].icon", false);
                    value37.appendSelector("references[1].text", null);
                }
                // Third reference after a dot; no higher index is read.
                if (N4TemplateBuilderBase.whenSetOrNot(data2, "references[2]", null)) {
                    value37.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    value37.appendIconWithSelector("references[2].icon", false);
                    value37.appendSelector("references[2].text", null);
                }

                // References text replaces the footer right cell's content.
                cell33.setContent(value37.getSpannableText());
            }
        };
    }


  /**
   * Lays out the rows and cells of the sales return header on the given row API
   * and returns an updater that fills those cells from a sales return value.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderPLACARD_HEADERn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderGeneric_noInvoiceAddressVariant1(
          N4TemplateRowAPI aRowAPI,
          Object aData,
          Object aStyleSetProvider,
          N4TemplateBoxType aTemplateBoxType,
          N4BasicTemplateStyleSetType aTemplateSetType)
  {

    // SRowAPI is a final alias of aRowAPI; rows are added through it, so both names reach the same
    // row API.
    final N4TemplateRowAPI SRowAPI = aRowAPI;
    // Every view below is created with this context.
    final Context SContext = aRowAPI.getViewContext();
    
    // The cast throws ClassCastException at build time when the value has the wrong type.
    final SalesReturnTemplateValue SData = (SalesReturnTemplateValue) aData;

    //Row 1
    final N4TemplateRow GRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // The content view is created before its wrapper here; the wrapper receives it through
    // setContentView, so the creation order has no effect on the result.
    final N4TemplateTextCellView GMerchantName = new N4TemplateTextCellView(
            SContext,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.ADDITIONAL);
    GMerchantName.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    GMerchantName.setLineSpacing(2);
    GMerchantName.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    // AUTO_SIZE wrapper for the merchant name.
    final N4TemplateCellView GMerchantNameCell = new N4TemplateCellView(SContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    GMerchantNameCell.setContentView(GMerchantName);
    GRow1.addCell(GMerchantNameCell);
    // ADDITIONAL text for the sales return number, right aligned.
    final N4TemplateTextCellView GSalesReturnNumberLabel = new N4TemplateTextCellView(
            SContext,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.ADDITIONAL);
    GSalesReturnNumberLabel.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    GSalesReturnNumberLabel.setLineSpacing(2);
    GSalesReturnNumberLabel.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    // CONTENT_SIZE wrapper for the number label.
    final N4TemplateCellView GSalesReturnNumberLabelCell = new N4TemplateCellView(SContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    GSalesReturnNumberLabelCell.setContentView(GSalesReturnNumberLabel);
    GRow1.addCell(GSalesReturnNumberLabelCell);
    // Merchant row added first.
    SRowAPI.addRow(GRow1);

    // Divider between row 1 and row 2. 
    final N4TemplateRow GDividerRow1Row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Divider between the merchant row and the customer row, not captured by the updater.
    final N4TemplateHorizontalDividerCellView GDividerRow1Row2Divider = new N4TemplateHorizontalDividerCellView(
            SContext, 
            N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, 
            N4TemplateCellBaseContentAPI.CellSize.NONE,
            false);
    GDividerRow1Row2Divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    final N4TemplateCellView GDividerRow1Row2DividerCell = new N4TemplateCellView(SContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    GDividerRow1Row2DividerCell.setContentView(GDividerRow1Row2Divider);
    GDividerRow1Row2.addCell(GDividerRow1Row2DividerCell);
    // Divider row added second.
    SRowAPI.addRow(GDividerRow1Row2);

    //Row 2
    final N4TemplateRow GRow2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // PRIMARY customer title.
    final N4TemplateTextCellView GCustomer = new N4TemplateTextCellView(
            SContext,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.PRIMARY);
    GCustomer.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    GCustomer.setLineSpacing(2);
    GCustomer.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    final N4TemplateCellView GCustomerCell = new N4TemplateCellView(SContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    GCustomerCell.setContentView(GCustomer);
    GRow2.addCell(GCustomerCell);
    // Formatted amount cell without a class of its own.
    final N4TemplateFormattedTextCellView GAmount = new N4TemplateFormattedTextCellView(
            SContext,
            N4TemplateCellBaseContentAPI.CellSize.M);
    GAmount.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    GAmount.setLineSpacing(2);
    GAmount.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    final N4TemplateCellView GAmountCell = new N4TemplateCellView(SContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    GAmountCell.setContentView(GAmount);
    GRow2.addCell(GAmountCell);
    // Customer row added third.
    SRowAPI.addRow(GRow2);

    //Row 3
    final N4TemplateRow GRow3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // ADDITIONAL line items cell; this variant has no address row, so line items share a row with
    // return types.
    final N4TemplateTextCellView GLineItems = new N4TemplateTextCellView(
            SContext,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.ADDITIONAL);
    GLineItems.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    GLineItems.setLineSpacing(2);
    GLineItems.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    final N4TemplateCellView GLineItemsCell = new N4TemplateCellView(SContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    GLineItemsCell.setContentView(GLineItems);
    GRow3.addCell(GLineItemsCell);
    // SECONDARY value cell for return types.
    final N4TemplateValueCellView GReturnTypes = new N4TemplateValueCellView(
            SContext,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.SECONDARY);
    GReturnTypes.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    GReturnTypes.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    final N4TemplateCellView GReturnTypesCell = new N4TemplateCellView(SContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    GReturnTypesCell.setContentView(GReturnTypes);
    GRow3.addCell(GReturnTypesCell);
    // Line items row added fourth.
    SRowAPI.addRow(GRow3);

    // Divider between row 3 and row 4. 
    final N4TemplateRow GDividerRow3Row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Second divider, before the footer.
    final N4TemplateHorizontalDividerCellView GDividerRow3Row4Divider = new N4TemplateHorizontalDividerCellView(
            SContext, 
            N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, 
            N4TemplateCellBaseContentAPI.CellSize.NONE,
            false);
    GDividerRow3Row4Divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    final N4TemplateCellView GDividerRow3Row4DividerCell = new N4TemplateCellView(SContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    GDividerRow3Row4DividerCell.setContentView(GDividerRow3Row4Divider);
    GDividerRow3Row4.addCell(GDividerRow3Row4DividerCell);
    SRowAPI.addRow(GDividerRow3Row4);

    //Row 4
    final N4TemplateRow GRow4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Footer left: date and staff member.
    final N4TemplateTextCellView GDate = new N4TemplateTextCellView(
            SContext,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.CONTEXT);
    GDate.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    GDate.setLineSpacing(2);
    GDate.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    final N4TemplateCellView GDateCell = new N4TemplateCellView(SContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    GDateCell.setContentView(GDate);
    GRow4.addCell(GDateCell);
    // Footer right: references.
    final N4TemplateTextCellView GReferences = new N4TemplateTextCellView(
            SContext,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.CONTEXT);
    GReferences.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    GReferences.setLineSpacing(2);
    GReferences.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    final N4TemplateCellView GReferencesCell = new N4TemplateCellView(SContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    GReferencesCell.setContentView(GReferences);
    GRow4.addCell(GReferencesCell);
    // Footer row added last.
    SRowAPI.addRow(GRow4);

    // The updater captures the seven text views; the dividers are left out.
    return new N4TemplateProvider.TemplateUpdateProvider() {
    
        @Override
        public void updateTemplate(
              Object aData, 
              Object aStyleSetProvider, 
              N4TemplateBoxType aTemplateBoxType, 
              N4BasicTemplateStyleSetType aTemplateSetType)
        {
          // The value from this argument is cast on every call.
          final SalesReturnTemplateValue SValue = (SalesReturnTemplateValue) aData;

          //Row 1

          //Merchant Name
          GMerchantName.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          
          // Merchant cell: null middle candidates.
          GMerchantName.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          
          final N4TemplatePortionBuilder GMerchantNamePortionBuilder = new N4TemplatePortionBuilder(SValue);
          // Merchant name appended without a condition.
          GMerchantNamePortionBuilder.appendValue(SValue.getMerchantName(), null);
          GMerchantName.setContent(GMerchantNamePortionBuilder.getSpannableText());

          //Sales Return Number
          GSalesReturnNumberLabel.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          
          // Number label: null middle candidates.
          GSalesReturnNumberLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          
          final N4TemplatePortionBuilder GSalesReturnNumberLabelPortionBuilder = new N4TemplatePortionBuilder(SValue);
          // Number present: translated number with the "number" parameter.
          if (N4TemplateBuilderBase.whenSetOrNot(SValue, "salesReturnNumber", null))
          {
            GSalesReturnNumberLabelPortionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumber" , N4TemplateBuilderBase.toHashMap(
                "number", PathSelector.select(SValue, "salesReturnNumber")
            ));
          }
          // Number absent: noSalesReturnNumber; exactly one of the two applies.
          if (N4TemplateBuilderBase.whenSetOrNot(SValue, null, "salesReturnNumber"))
          {
            GSalesReturnNumberLabelPortionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noSalesReturnNumber");
          }
          GSalesReturnNumberLabel.setContent(GSalesReturnNumberLabelPortionBuilder.getSpannableText());

          //Row 2
          
          //Customer
          GCustomer.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          
          // Customer cell: constant NONE candidates.
          GCustomer.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          
          final N4TemplatePortionBuilder GCustomerPortionBuilder = new N4TemplatePortionBuilder(SValue);
          // Customer name set without company name.
          if (N4TemplateBuilderBase.whenSetOrNot(SValue, "customerName", "customerCompanyName"))
          {
            GCustomerPortionBuilder.appendValue(SValue.getCustomerName(), null);
          }
          // Company name set without customer name.
          if (N4TemplateBuilderBase.whenSetOrNot(SValue, "customerCompanyName", "customerName"))
          {
            GCustomerPortionBuilder.appendValue(SValue.getCustomerCompanyName(), null);
          }
          // Both set: name, deemphasized dot, company name.
          if (N4TemplateBuilderBase.whenSetOrNot(SValue, "customerName", null) && 
              N4TemplateBuilderBase.whenSetOrNot(SValue, "customerCompanyName", null)) 
          {
            GCustomerPortionBuilder.appendValue(SValue.getCustomerName(), null);
            GCustomerPortionBuilder.appendDeemphasis();
            GCustomerPortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
            GCustomerPortionBuilder.appendValue(SValue.getCustomerCompanyName(), null);
            GCustomerPortionBuilder.endDeemphasis();
          }
          // Neither name set, number present: translated number.
          if (N4TemplateBuilderBase.whenSetOrNot(SValue, "salesReturnNumber" , "customerName") && 
              N4TemplateBuilderBase.whenSetOrNot(SValue, null,  "customerCompanyName"))
          {
            GCustomerPortionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumber" , N4TemplateBuilderBase.toHashMap(
                "number", PathSelector.select(SValue, "salesReturnNumber")
            ));
          }
          // None of the three set: noSalesReturnNumber.
          if (N4TemplateBuilderBase.whenSetOrNot(SValue, null, "customerName") && 
                  N4TemplateBuilderBase.whenSetOrNot(SValue, null, "customerCompanyName") &&
                  N4TemplateBuilderBase.whenSetOrNot(SValue, null, "salesReturnNumber"))
          {
            GCustomerPortionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noSalesReturnNumber");
          }
          GCustomer.setContent(GCustomerPortionBuilder.getSpannableText());

          //Amount
          final N4TemplatePortionBuilder GAmountPortionBuilder = new N4TemplatePortionBuilder(SValue);
          // First value class with PAST first among temporal candidates.
          GAmountPortionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, 
                  N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE),
                  N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
          // Unpaid amount set: paid amount deemphasized.
          if (N4TemplateBuilderBase.whenSetOrNot(SValue, "unpaidAmount", null))
          {
            GAmountPortionBuilder.appendDeemphasis();
            GAmountPortionBuilder.appendValue(SValue.getPaidAmount(), null);
            GAmountPortionBuilder.endDeemphasis();
          }
          // Closes the first class whether or not anything was appended.
          GAmountPortionBuilder.endValueClass();
          GAmountPortionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, 
                  N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE),
                  N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          // No unpaid amount: paid amount in normal emphasis.
          if (N4TemplateBuilderBase.whenSetOrNot(SValue, null, "unpaidAmount"))
          {
            GAmountPortionBuilder.appendValue(SValue.getPaidAmount(), null);
          }
          GAmountPortionBuilder.endValueClass();
          // Third class with RED as its first status candidate, always holding the unpaid amount.
          GAmountPortionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, 
                  N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE),
                  N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          GAmountPortionBuilder.appendValue(SValue.getUnpaidAmount(), null);
          GAmountPortionBuilder.endValueClass();
          // No separate temporal value or status level on the formatted cell.
          GAmount.setContent(GAmountPortionBuilder.getSpannableText());


          //Row 3

          //Line Items
          GLineItems.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          
          // Line items: null middle candidates.
          GLineItems.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          
          final N4TemplatePortionBuilder GLineItemsPortionBuilder = new N4TemplatePortionBuilder(SValue);
          // Line items appended without a condition.
          GLineItemsPortionBuilder.appendValue(SValue.getReturnLineItems(), null);
          
          GLineItems.setContent(GLineItemsPortionBuilder.getSpannableText());
          
          //ReturnTypes
          GReturnTypes.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          
          // Return types: constant NONE candidates.
          GReturnTypes.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          
          final N4TemplatePortionBuilder GReturnTypesPortionBuilder = new N4TemplatePortionBuilder(SValue);
          // Return types appended as one value.
          GReturnTypesPortionBuilder.appendValue(SValue.getListOfReturnTypes(), null);
          GReturnTypes.setContent(GReturnTypesPortionBuilder.getSpannableText());


          //Row 4                        
        
          //Date
          GDate.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          
          // Date cell: null middle candidates.
          GDate.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          
          final N4TemplatePortionBuilder GDatePortionBuilder = new N4TemplatePortionBuilder(SValue);
          // Date and its icon only when salesReturnDate is set.
          if (N4TemplateBuilderBase.whenSetOrNot(SValue, "salesReturnDate", null))
          {
            GDatePortionBuilder.appendIcon("SalesReturn", false);
            GDatePortionBuilder.appendValue(SValue.getSalesReturnDate(), null);
          }
          // Dot only when both date and staff member are set.
          if ((N4TemplateBuilderBase.whenSetOrNot(SValue, "salesReturnDate", null)) && 
              (N4TemplateBuilderBase.whenSetOrNot(SValue, "staffMemberName", null)))
          {
            GDatePortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          }
          // Staff member with the UserAccount icon when set.
          if (N4TemplateBuilderBase.whenSetOrNot(SValue, "staffMemberName", null))
          {
            GDatePortionBuilder.appendIcon("UserAccount", false);
            GDatePortionBuilder.appendValue(SValue.getStaffMemberName(), null);
          }
          GDate.setContent(GDatePortionBuilder.getSpannableText()); 

          //References
          GReferences.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          
          // References cell: null middle candidates.
          GReferences.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          
          final N4TemplatePortionBuilder GReferencesPortionBuilder = new N4TemplatePortionBuilder(SValue);
          // No first reference: notAccounted.
          if (N4TemplateBuilderBase.whenSetOrNot(SValue, null, "references[0]"))
          {
            GReferencesPortionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.notAccounted");
          }
          // First reference: icon and text by path.
          if (N4TemplateBuilderBase.whenSetOrNot(SValue, "references[0]", null))
          {
            GReferencesPortionBuilder.appendIconWithSelector("references[0].icon", false);
            GReferencesPortionBuilder.appendSelector("references[0].text", null);
          }
          // Second reference after a dot.
          if (N4TemplateBuilderBase.whenSetOrNot(SValue, "references[1]", null))
          {
            GReferencesPortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
            GReferencesPortionBuilder.appendIconWithSelector("references[1].icon", false);
            GReferencesPortionBuilder.appendSelector("references[1].text", null);
          }
          // Third reference after a dot; no higher index is read.
          if (N4TemplateBuilderBase.whenSetOrNot(SValue, "references[2]", null))
          {
            GReferencesPortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
            GReferencesPortionBuilder.appendIconWithSelector("references[2].icon", false);
            GReferencesPortionBuilder.appendSelector("references[2].text", null);
          }
          // References text replaces the cell content.
          GReferences.setContent(GReferencesPortionBuilder.getSpannableText());
        }
        
        
    };
  }

	/**
	 *
	 * Fill template for:
     *     style: PLACARD_HEADER
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderPLACARD_HEADERn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderDraft_withInvoiceAddressVariant1(
            N4TemplateRowAPI rowAPI,
			Object _value_,
			Object _context_,
			N4TemplateBoxType _placard_,
			N4BasicTemplateStyleSetType _styleSet_
	) {
		// Every view below is created with this context.
		Context viewContext = rowAPI.getViewContext();
		// Fails early when the value has the wrong type
		SalesReturnTemplateValue templateValue = (SalesReturnTemplateValue) _value_;

		 // Merchant name
		 N4TemplateRow headerRow_Row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		  // The content views in this method are not declared final; the updater can capture them
		  // because none is assigned again.
		  N4TemplateCellView headerLeftCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

		   // ADDITIONAL text for the merchant name.
		   N4TemplateTextCellView headerLeftText = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		   headerLeftText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		   headerLeftText.setLineSpacing(2);
		   headerLeftText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		    headerLeftCell.setContentView(headerLeftText);

		  headerRow_Row1.addCell(headerLeftCell);

		 // SalesReturn number
		 N4TemplateCellView headerRightCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

		  // ADDITIONAL text for the sales return number, right aligned.
		  N4TemplateTextCellView headerRightText = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		  headerRightText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		  headerRightText.setLineSpacing(2);
		  headerRightText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		   headerRightCell.setContentView(headerRightText);

		 headerRow_Row1.addCell(headerRightCell);

		// Merchant row added first.
		rowAPI.addRow(headerRow_Row1);

		 // Divider
		 N4TemplateRow headerDividerRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		  // Wrapper for the first divider.
		  N4TemplateCellView headerDividerCellHolder = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

		  // Divider content, not captured by the updater.
		  N4TemplateHorizontalDividerCellView headerDividerCell = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);

		  headerDividerCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

		   headerDividerCellHolder.setContentView(headerDividerCell);

		 headerDividerRow.addCell(headerDividerCellHolder);

		// Divider row added second.
		rowAPI.addRow(headerDividerRow);

		 // Customer name, SalesReturn number and unpaid amount
		 N4TemplateRow numberRow_Row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		  N4TemplateCellView numberLeftCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

		   // PRIMARY text for the customer title.
		   N4TemplateTextCellView numberLeftText = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		   numberLeftText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		   numberLeftText.setLineSpacing(2);
		   numberLeftText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		    numberLeftCell.setContentView(numberLeftText);

		  numberRow_Row1.addCell(numberLeftCell);

		 //UnpaidAmount
		 N4TemplateCellView numberRightCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

		  // PRIMARY value cell for the unpaid amount alone; the draft header has no formatted
		  // amount cell.
		  N4TemplateValueCellView numberRightValue = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		  numberRightValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		  numberRightValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		   numberRightCell.setContentView(numberRightValue);

		 numberRow_Row1.addCell(numberRightCell);

		// Customer row added third.
		rowAPI.addRow(numberRow_Row1);

		 // InvoiceAddress and ListOfReturnType
		 N4TemplateRow addressRow_Row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		  // InvoiceAddress
		  N4TemplateCellView addressLeftCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

		   // SECONDARY text for the invoice address.
		   N4TemplateTextCellView addressLeftText = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		   addressLeftText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		   addressLeftText.setLineSpacing(2);
		   addressLeftText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		    addressLeftCell.setContentView(addressLeftText);

		  addressRow_Row1.addCell(addressLeftCell);

		  //ListOfReturnType
		  N4TemplateCellView addressRightCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

		   // SECONDARY value cell for return types.
		   N4TemplateValueCellView addressRightValue = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		   addressRightValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		   addressRightValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		    addressRightCell.setContentView(addressRightValue);

		  addressRow_Row1.addCell(addressRightCell);

		// Address row added fourth.
		rowAPI.addRow(addressRow_Row1);

		 // Items and Order status
		 N4TemplateRow itemsRow_Row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		  // Items
		  N4TemplateCellView itemsLeftCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

		   // ADDITIONAL text for line items.
		   N4TemplateTextCellView itemsLeftText = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		   itemsLeftText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		   itemsLeftText.setLineSpacing(2);
		   itemsLeftText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		    itemsLeftCell.setContentView(itemsLeftText);

		  itemsRow_Row1.addCell(itemsLeftCell);

		  // Return order status
		  N4TemplateCellView itemsRightCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

		   // DERIVED value cell for the translated draft label.
		   N4TemplateValueCellView itemsRightValue = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
		   itemsRightValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		   itemsRightValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		    itemsRightCell.setContentView(itemsRightValue);

		  itemsRow_Row1.addCell(itemsRightCell);

		// Items row added fifth.
		rowAPI.addRow(itemsRow_Row1);

		 // Divider
		 N4TemplateRow footerDividerRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		  N4TemplateCellView footerDividerCellHolder = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

		  // Second divider, before the footer.
		  N4TemplateHorizontalDividerCellView footerDividerCell = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);

		  footerDividerCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

		   footerDividerCellHolder.setContentView(footerDividerCell);

		 footerDividerRow.addCell(footerDividerCellHolder);

		// Second divider row added.
		rowAPI.addRow(footerDividerRow);

		 // Footer
		 N4TemplateRow footerRow_Row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		  // Date and owner
		  N4TemplateCellView footerLeftCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

		   // Footer left: date and staff member.
		   N4TemplateTextCellView footerLeftText = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		   footerLeftText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		   footerLeftText.setLineSpacing(2);
		   footerLeftText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		    footerLeftCell.setContentView(footerLeftText);

		  footerRow_Row1.addCell(footerLeftCell);

		  // Last saved info
		  N4TemplateCellView footerRightCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

		   // Footer right: last-saved info.
		   N4TemplateTextCellView footerRightText = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		   footerRightText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		   footerRightText.setLineSpacing(2);
		   footerRightText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		    footerRightCell.setContentView(footerRightText);

		  footerRow_Row1.addCell(footerRightCell);

		// Footer row added last.
		rowAPI.addRow(footerRow_Row1);

		// The updater captures the nine text and value views; the dividers are left out.
		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object _value_, Object _context_, N4TemplateBoxType _placard_, N4BasicTemplateStyleSetType _styleSet_) {
				 // The value from this argument is cast on every call.
				 SalesReturnTemplateValue myValue = (SalesReturnTemplateValue) _value_;
				 // Merchant name
				 {
					  {
							// The nested blocks give each cell its own scope, so every block can
							// name its builder "builder".
							headerLeftText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
							headerLeftText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
							N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(myValue);
							// Merchant name appended without a condition.
							builder.appendValue(myValue.getMerchantName(), null);
							headerLeftText.setContent(builder.getSpannableText());
						}
				 }
				 // SalesReturn number
				 {
					  {
							// Number cell: null middle candidates.
							headerRightText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
							headerRightText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
							N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(myValue);
								// Number present: translated number with the "number" parameter.
								if ( N4TemplateBuilderBase.whenSetOrNot(myValue, "salesReturnNumber", null) ) {
									builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(myValue, "salesReturnNumber")));
								}
								// Number absent: noSalesReturnNumber.
								if ( N4TemplateBuilderBase.whenSetOrNot(myValue, null, "salesReturnNumber") ) {
									builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noSalesReturnNumber");
								}
							headerRightText.setContent(builder.getSpannableText());
						}
				 }
				 // Customer name, SalesReturn number and unpaid amount
				 {
					  {
							// Customer cell: constant NONE candidates.
							numberLeftText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
							numberLeftText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
							N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(myValue);
								// Customer name set without company name.
								if ( N4TemplateBuilderBase.whenSetOrNot(myValue, "customerName", "customerCompanyName") ) {
									builder.appendValue(myValue.getCustomerName(), null);
								}
								// Company name set without customer name.
								if ( N4TemplateBuilderBase.whenSetOrNot(myValue, "customerCompanyName", "customerName") ) {
									builder.appendValue(myValue.getCustomerCompanyName(), null);
								}
								// Both set: name, deemphasized dot, company name.
								if ( N4TemplateBuilderBase.whenSetOrNot(myValue, "customerName", null)
										&& N4TemplateBuilderBase.whenSetOrNot(myValue, "customerCompanyName", null) ) {
									builder.appendValue(myValue.getCustomerName(), null);
									builder.appendDeemphasis();
									builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
									builder.appendValue(myValue.getCustomerCompanyName(), null);
									builder.endDeemphasis();
								}
								// The nested ifs require both conditions, the same as the && form
								// used in the other layouts: number set without customer name, and
								// no company name.
								if ( N4TemplateBuilderBase.whenSetOrNot(myValue, "salesReturnNumber", "customerName") ) {
									if ( N4TemplateBuilderBase.whenSetOrNot(myValue, null, "customerCompanyName") ) {
										builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(myValue, "salesReturnNumber")));
									}
								}
								// Three nested tests, all required: none of customer name, company
								// name and number set.
								if ( N4TemplateBuilderBase.whenSetOrNot(myValue, null, "customerName") ) {
									if ( N4TemplateBuilderBase.whenSetOrNot(myValue, null, "customerCompanyName") ) {
										if ( N4TemplateBuilderBase.whenSetOrNot(myValue, null, "salesReturnNumber") ) {
											builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noSalesReturnNumber");
										}
									}
								}
							// Title text replaces the cell content.
							numberLeftText.setContent(builder.getSpannableText());
						}
				 }
				 //UnpaidAmount
				 {
					  {
							// Amount cell: constant NONE candidates.
							numberRightValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
							numberRightValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
							N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(myValue);
							// Only the unpaid amount, with no value classes.
							builder.appendValue(myValue.getUnpaidAmount(), null);
							numberRightValue.setContent(builder.getSpannableText());
						}
				 }
				 // InvoiceAddress
				 {
					  {
							// Address cell: constant candidates.
							addressLeftText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
							addressLeftText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
							N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(myValue);
							// Appended without a condition; this layout is chosen only when
							// invoiceAddress is defined.
							builder.appendValue(myValue.getInvoiceAddress(), null);
							addressLeftText.setContent(builder.getSpannableText());
						}
				 }
				 //ListOfReturnType
				 {
					  {
							// Return types cell: constant candidates.
							addressRightValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
							addressRightValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
							N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(myValue);
							// Return types appended as one value.
							builder.appendValue(myValue.getListOfReturnTypes(), null);
							addressRightValue.setContent(builder.getSpannableText());
						}
				 }
				 // Items
				 {
					  {
							// Items cell: null middle candidates.
							itemsLeftText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
							itemsLeftText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
							N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(myValue);
							// Line items appended without a condition.
							builder.appendValue(myValue.getReturnLineItems(), null);
							itemsLeftText.setContent(builder.getSpannableText());
						}
				 }
				 // Return order status
				 {
					  {
							// Draft label cell: constant candidates.
							itemsRightValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
							itemsRightValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
							N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(myValue);
							// Fixed translation key; no field of the value is read.
							builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.draft");
							itemsRightValue.setContent(builder.getSpannableText());
						}
				 }
				 // Date and owner
				 {
					  {
							// Footer left: null middle candidates.
							footerLeftText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
							footerLeftText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
							N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(myValue);
								// Date with its icon only when salesReturnDate is set.
								if ( N4TemplateBuilderBase.whenSetOrNot(myValue, "salesReturnDate", null) ) {
									builder.appendIcon("SalesReturn", false);
									builder.appendValue(myValue.getSalesReturnDate(), null);
								}
								// Dot only when both date and staff member are set.
								if ( N4TemplateBuilderBase.whenSetOrNot(myValue, "salesReturnDate", null)
										&& N4TemplateBuilderBase.whenSetOrNot(myValue, "staffMemberName", null) ) {
									builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
								}
								// Staff member with the UserAccount icon when set.
								if ( N4TemplateBuilderBase.whenSetOrNot(myValue, "staffMemberName", null) ) {
									builder.appendIcon("UserAccount", false);
									builder.appendValue(myValue.getStaffMemberName(), null);
								}
							footerLeftText.setContent(builder.getSpannableText());
						}
				 }
				 // Last saved info
				 {
					  {
							// Footer right: null middle candidates.
							footerRightText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
							footerRightText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
							N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(myValue);
							// Last-saved info appended without a condition.
							builder.appendValue(myValue.getLastSavedInfo(), null);
							footerRightText.setContent(builder.getSpannableText());
						}
				 }
			}
		};
	}


  /**
   * Builds the rows of the sales return header template and returns the provider that fills them in.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderPLACARD_HEADERn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderDraft_noInvoiceAddressVariant1(
    final N4TemplateRowAPI api, final Object data, final Object collectionTemplateBuilderData, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType basicTemplateStyleSetType)
  {
    // Every view below is created with this context.
    Context context = api.getViewContext();
    // The cast throws ClassCastException at build time when the value has the wrong type.
    final SalesReturnTemplateValue value = (SalesReturnTemplateValue)data;
    //
    // row
    //
    N4TemplateRow row1 = new N4TemplateRow( N4TemplateRow.RowSpacing.M);
    //
    // N4TemplateCellview
    //
    N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    //
    // text cell
    //
    final N4TemplateTextCellView text3Cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    // ADDITIONAL merchant name cell, left aligned.
    text3Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    text3Cell.setLineSpacing(2);
    text3Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    //
    // end text cell
    //
    cellView2.setContentView( text3Cell);
    //
    // end N4TemplateCellview
    //
    row1.addCell(cellView2);
    //
    // N4TemplateCellview
    //
    N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    //
    // text cell
    //
    final N4TemplateTextCellView text5Cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    // ADDITIONAL number cell, right aligned in a CONTENT_SIZE wrapper.
    text5Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    text5Cell.setLineSpacing(2);
    text5Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    //
    // end text cell
    //
    cellView4.setContentView( text5Cell);
    //
    // end N4TemplateCellview
    //
    row1.addCell(cellView4);
    //
    // end row
    //
    api.addRow(row1);
    //
    // row
    //
    N4TemplateRow row6 = new N4TemplateRow( N4TemplateRow.RowSpacing.M);
    //
    // N4TemplateCellview
    //
    N4TemplateCellView cellView7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    //
    // horizontalDivider cell
    //
    N4TemplateHorizontalDividerCellView horizontalDivider8Cell = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
    // First divider, not captured by the updater.
    horizontalDivider8Cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    //
    // end horizontalDivider cell
    //
    cellView7.setContentView( horizontalDivider8Cell);
    //
    // end N4TemplateCellview
    //
    row6.addCell(cellView7);
    //
    // end row
    //
    api.addRow(row6);
    //
    // row
    //
    N4TemplateRow row9 = new N4TemplateRow( N4TemplateRow.RowSpacing.M);
    //
    // N4TemplateCellview
    //
    N4TemplateCellView cellView10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    //
    // text cell
    //
    final N4TemplateTextCellView text11Cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    // PRIMARY customer title.
    text11Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    text11Cell.setLineSpacing(2);
    text11Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    //
    // end text cell
    //
    cellView10.setContentView( text11Cell);
    //
    // end N4TemplateCellview
    //
    row9.addCell(cellView10);
    //
    // N4TemplateCellview
    //
    N4TemplateCellView cellView12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    //
    // valueText cell
    //
    final N4TemplateValueCellView value13Cell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    // PRIMARY value cell for the unpaid amount alone.
    value13Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    value13Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    //
    // end valueText cell
    //
    cellView12.setContentView( value13Cell);
    //
    // end N4TemplateCellview
    //
    row9.addCell(cellView12);
    //
    // end row
    //
    api.addRow(row9);
    //
    // row
    //
    N4TemplateRow row14 = new N4TemplateRow( N4TemplateRow.RowSpacing.M);
    //
    // N4TemplateCellview
    //
    N4TemplateCellView cellView15 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    //
    // text cell
    //
    final N4TemplateTextCellView text16Cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    // ADDITIONAL line items cell; this variant has no address row.
    text16Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    text16Cell.setLineSpacing(2);
    text16Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    //
    // end text cell
    //
    cellView15.setContentView( text16Cell);
    //
    // end N4TemplateCellview
    //
    row14.addCell(cellView15);
    //
    // N4TemplateCellview
    //
    N4TemplateCellView cellView17 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    //
    // valueText cell
    //
    final N4TemplateValueCellView value18Cell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    // SECONDARY value cell for return types.
    value18Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    value18Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    //
    // end valueText cell
    //
    cellView17.setContentView( value18Cell);
    //
    // end N4TemplateCellview
    //
    row14.addCell(cellView17);
    //
    // end row
    //
    api.addRow(row14);
    //
    // row
    //
    N4TemplateRow row19 = new N4TemplateRow( N4TemplateRow.RowSpacing.M);
    //
    // N4TemplateCellview
    //
    N4TemplateCellView cellView20 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    //
    // valueText cell
    //
    final N4TemplateValueCellView value21Cell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
    // Single DERIVED value cell for the draft label, right aligned within an AUTO_SIZE wrapper.
    value21Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    value21Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    //
    // end valueText cell
    //
    cellView20.setContentView( value21Cell);
    //
    // end N4TemplateCellview
    //
    row19.addCell(cellView20);
    //
    // end row
    //
    api.addRow(row19);
    //
    // row
    //
    N4TemplateRow row22 = new N4TemplateRow( N4TemplateRow.RowSpacing.M);
    //
    // N4TemplateCellview
    //
    N4TemplateCellView cellView23 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    //
    // horizontalDivider cell
    //
    N4TemplateHorizontalDividerCellView horizontalDivider24Cell = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
    // Second divider, before the footer.
    horizontalDivider24Cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    //
    // end horizontalDivider cell
    //
    cellView23.setContentView( horizontalDivider24Cell);
    //
    // end N4TemplateCellview
    //
    row22.addCell(cellView23);
    //
    // end row
    //
    api.addRow(row22);
    //
    // row
    //
    N4TemplateRow row25 = new N4TemplateRow( N4TemplateRow.RowSpacing.M);
    //
    // N4TemplateCellview
    //
    N4TemplateCellView cellView26 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    //
    // text cell
    //
    final N4TemplateTextCellView text27Cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    // Footer left: date and staff member.
    text27Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    text27Cell.setLineSpacing(2);
    text27Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    //
    // end text cell
    //
    cellView26.setContentView( text27Cell);
    //
    // end N4TemplateCellview
    //
    row25.addCell(cellView26);
    //
    // N4TemplateCellview
    //
    N4TemplateCellView cellView28 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    //
    // text cell
    //
    final N4TemplateTextCellView text29Cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    // Footer right: last-saved info.
    text29Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    text29Cell.setLineSpacing(2);
    text29Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    //
    // end text cell
    //
    cellView28.setContentView( text29Cell);
    //
    // end N4TemplateCellview
    //
    row25.addCell(cellView28);
    //
    // end row
    //
    api.addRow(row25);

    // The updater captures the eight text and value views; the dividers are left out.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate(Object data,
                                 Object collectionTemplateBuilderData, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType)
      {
        // The value from this argument is cast on every call.
        SalesReturnTemplateValue value = (SalesReturnTemplateValue) data;
        //
        // text3
        //
        //
        // cell 
        //
        text3Cell.setTemporalValue(
          N4TemplateBuilderBase.<TemporalValue>chooseValue(
            null,
            null,
            TemporalValue.NONE));
        // Merchant cell: null middle candidates, NONE last.
        text3Cell.setStatusLevel(
          N4TemplateBuilderBase.<StatusLevel>chooseValue(
            null,
            null,
            StatusLevel.NONE));        
        N4TemplatePortionBuilder text3PortionBuilder = new N4TemplatePortionBuilder(value);
        // Merchant name appended without a condition.
        text3PortionBuilder.appendValue(value.getMerchantName(), null);
        text3Cell.setContent( text3PortionBuilder.getSpannableText());
        //
        // end cell 
        //
        //
        // end text3
        //
        //
        // text5
        //
        //
        // cell 
        //
        text5Cell.setTemporalValue(
          N4TemplateBuilderBase.<TemporalValue>chooseValue(
            null,
            null,
            TemporalValue.NONE));
        // Number cell: null middle candidates.
        text5Cell.setStatusLevel(
          N4TemplateBuilderBase.<StatusLevel>chooseValue(
            null,
            null,
            StatusLevel.NONE));        
        N4TemplatePortionBuilder text5PortionBuilder = new N4TemplatePortionBuilder(value);
        // Number present: translated number.
        if ( N4TemplateBuilderBase.whenSetOrNot(value, "salesReturnNumber", null))
        {
          // The explicit Object type argument on toHashMap does not change the single "number"
          // entry.
          text5PortionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumber",  N4TemplateBuilderBase.<Object>toHashMap("number", PathSelector.select(value, "salesReturnNumber")));
        }
        // Number absent: noSalesReturnNumber; exactly one of the two applies.
        if ( N4TemplateBuilderBase.whenSetOrNot(value, null, "salesReturnNumber"))
        {
          text5PortionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noSalesReturnNumber");
        }
        text5Cell.setContent( text5PortionBuilder.getSpannableText());
        //
        // end cell 
        //
        //
        // end text5
        //
        //
        // text11
        //
        //
        // cell 
        //
        text11Cell.setTemporalValue(
          N4TemplateBuilderBase.<TemporalValue>chooseValue(
            null,
            TemporalValue.NONE,
            TemporalValue.NONE));
        // Customer cell: constant NONE candidates.
        text11Cell.setStatusLevel(
          N4TemplateBuilderBase.<StatusLevel>chooseValue(
            null,
            StatusLevel.NONE,
            StatusLevel.NONE));        
        N4TemplatePortionBuilder text11PortionBuilder = new N4TemplatePortionBuilder(value);
        // Customer name set without company name.
        if ( N4TemplateBuilderBase.whenSetOrNot(value, "customerName", "customerCompanyName"))
        {
          text11PortionBuilder.appendValue(value.getCustomerName(), null);
        }
        // Company name set without customer name.
        if ( N4TemplateBuilderBase.whenSetOrNot(value, "customerCompanyName", "customerName"))
        {
          text11PortionBuilder.appendValue(value.getCustomerCompanyName(), null);
        }
        // Both set: name, deemphasized dot, company name.
        if ( N4TemplateBuilderBase.whenSetOrNot(value, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(value, "customerCompanyName", null))
        {
          text11PortionBuilder.appendValue(value.getCustomerName(), null);
          text11PortionBuilder.appendDeemphasis();
          text11PortionBuilder.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT);
          text11PortionBuilder.appendValue(value.getCustomerCompanyName(), null);
          text11PortionBuilder.endDeemphasis();
        }
        // Neither name set, number present: translated number.
        if ( N4TemplateBuilderBase.whenSetOrNot(value, "salesReturnNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(value, null, "customerCompanyName"))
        {
          text11PortionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumber",  N4TemplateBuilderBase.<Object>toHashMap("number", PathSelector.select(value, "salesReturnNumber")));
        }
        // None of the three set: noSalesReturnNumber.
        if ( N4TemplateBuilderBase.whenSetOrNot(value, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(value, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(value, null, "salesReturnNumber"))
        {
          text11PortionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noSalesReturnNumber");
        }
        text11Cell.setContent( text11PortionBuilder.getSpannableText());
        //
        // end cell 
        //
        //
        // end text11
        //
        //
        // value13
        //
        //
        // cell 
        //
        value13Cell.setTemporalValue(
          N4TemplateBuilderBase.<TemporalValue>chooseValue(
            null,
            TemporalValue.NONE,
            TemporalValue.NONE));
        // Amount cell: constant candidates.
        value13Cell.setStatusLevel(
          N4TemplateBuilderBase.<StatusLevel>chooseValue(
            null,
            StatusLevel.NONE,
            StatusLevel.NONE));        
        N4TemplatePortionBuilder value13PortionBuilder = new N4TemplatePortionBuilder(value);
        // Only the unpaid amount, with no paid amount or value classes.
        value13PortionBuilder.appendValue(value.getUnpaidAmount(), null);
        value13Cell.setContent( value13PortionBuilder.getSpannableText());
        //
        // end cell 
        //
        //
        // end value13
        //
        //
        // text16
        //
        //
        // cell 
        //
        text16Cell.setTemporalValue(
          N4TemplateBuilderBase.<TemporalValue>chooseValue(
            null,
            null,
            TemporalValue.NONE));
        // Line items cell: null middle candidates.
        text16Cell.setStatusLevel(
          N4TemplateBuilderBase.<StatusLevel>chooseValue(
            null,
            null,
            StatusLevel.NONE));        
        N4TemplatePortionBuilder text16PortionBuilder = new N4TemplatePortionBuilder(value);
        // Line items appended without a condition.
        text16PortionBuilder.appendValue(value.getReturnLineItems(), null);
        text16Cell.setContent( text16PortionBuilder.getSpannableText());
        //
        // end cell 
        //
        //
        // end text16
        //
        //
        // value18
        //
        //
        // cell 
        //
        value18Cell.setTemporalValue(
          N4TemplateBuilderBase.<TemporalValue>chooseValue(
            null,
            TemporalValue.NONE,
            TemporalValue.NONE));
        // Return types: constant candidates.
        value18Cell.setStatusLevel(
          N4TemplateBuilderBase.<StatusLevel>chooseValue(
            null,
            StatusLevel.NONE,
            StatusLevel.NONE));        
        N4TemplatePortionBuilder value18PortionBuilder = new N4TemplatePortionBuilder(value);
        // Return types appended as one value.
        value18PortionBuilder.appendValue(value.getListOfReturnTypes(), null);
        value18Cell.setContent( value18PortionBuilder.getSpannableText());
        //
        // end cell 
        //
        //
        // end value18
        //
        //
        // value21
        //
        //
        // cell 
        //
        value21Cell.setTemporalValue(
          N4TemplateBuilderBase.<TemporalValue>chooseValue(
            null,
            TemporalValue.NONE,
            TemporalValue.NONE));
        // Draft cell: constant candidates.
        value21Cell.setStatusLevel(
          N4TemplateBuilderBase.<StatusLevel>chooseValue(
            null,
            StatusLevel.NONE,
            StatusLevel.NONE));        
        N4TemplatePortionBuilder value21PortionBuilder = new N4TemplatePortionBuilder(value);
        // Fixed translation key; no field of the value is read.
        value21PortionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.draft");
        value21Cell.setContent( value21PortionBuilder.getSpannableText());
        //
        // end cell 
        //
        //
        // end value21
        //
        //
        // text27
        //
        //
        // cell 
        //
        text27Cell.setTemporalValue(
          N4TemplateBuilderBase.<TemporalValue>chooseValue(
            null,
            null,
            TemporalValue.NONE));
        // Footer left: null middle candidates.
        text27Cell.setStatusLevel(
          N4TemplateBuilderBase.<StatusLevel>chooseValue(
            null,
            null,
            StatusLevel.NONE));        
        N4TemplatePortionBuilder text27PortionBuilder = new N4TemplatePortionBuilder(value);
        // Date with its icon only when salesReturnDate is set.
        if ( N4TemplateBuilderBase.whenSetOrNot(value, "salesReturnDate", null))
        {
          text27PortionBuilder.appendIcon("SalesReturn", false);
          text27PortionBuilder.appendValue(value.getSalesReturnDate(), null);
        }
        // Dot only when both date and staff member are set.
        if ( N4TemplateBuilderBase.whenSetOrNot(value, "salesReturnDate", null) && N4TemplateBuilderBase.whenSetOrNot(value, "staffMemberName", null))
        {
          text27PortionBuilder.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT);
        }
        // Staff member with the UserAccount icon when set.
        if ( N4TemplateBuilderBase.whenSetOrNot(value, "staffMemberName", null))
        {
          text27PortionBuilder.appendIcon("UserAccount", false);
          text27PortionBuilder.appendValue(value.getStaffMemberName(), null);
        }
        text27Cell.setContent( text27PortionBuilder.getSpannableText());
        //
        // end cell 
        //
        //
        // end text27
        //
        //
        // text29
        //
        //
        // cell 
        //
        text29Cell.setTemporalValue(
          N4TemplateBuilderBase.<TemporalValue>chooseValue(
            null,
            null,
            TemporalValue.NONE));
        // Footer right: null middle candidates.
        text29Cell.setStatusLevel(
          N4TemplateBuilderBase.<StatusLevel>chooseValue(
            null,
            null,
            StatusLevel.NONE));        
        N4TemplatePortionBuilder text29PortionBuilder = new N4TemplatePortionBuilder(value);
        // Last-saved info appended without a condition.
        text29PortionBuilder.appendValue(value.getLastSavedInfo(), null);
        text29Cell.setContent( text29PortionBuilder.getSpannableText());
        //
        // end cell 
        //
        //
        // end text29
        //
      }
    };
  }

    /**
     * Builds the header layout for an active sales return with an invoice address: merchant and
     * number, a divider, customer and amounts, address and return types, line items beside a
     * badge, a second divider, and a footer of date, staff member and references. Returns an
     * updater for the ten content views.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderPLACARD_HEADERn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderActive_withInvoiceAddressVariant1(N4TemplateRowAPI templateAPI, Object originalData, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        // Every view below is created with this context.
        final Context context = templateAPI.getViewContext();
        // The cast throws ClassCastException at build time when the value has the wrong type.
        final SalesReturnTemplateValue salesReturnModel = (SalesReturnTemplateValue)originalData;
        N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // ADDITIONAL merchant name cell.
        final N4TemplateTextCellView cellTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cellTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellTextCellView.setLineSpacing(2);
        cellTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell102.setContentView(cellTextCellView);
        row101.addCell(cell102);
        N4TemplateCellView cell103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // ADDITIONAL number cell, right aligned.
        final N4TemplateTextCellView cellTextCellView104 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cellTextCellView104.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellTextCellView104.setLineSpacing(2);
        cellTextCellView104.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell103.setContentView(cellTextCellView104);
        row101.addCell(cell103);
        // Merchant row added first.
        templateAPI.addRow(row101);
        N4TemplateRow row105 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell106 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // First divider, not captured by the updater.
        N4TemplateHorizontalDividerCellView cellDividerCellView = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cellDividerCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell106.setContentView(cellDividerCellView);
        row105.addCell(cell106);
        templateAPI.addRow(row105);
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // PRIMARY customer title.
        final N4TemplateTextCellView cellTextCellView5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cellTextCellView5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellTextCellView5.setLineSpacing(2);
        cellTextCellView5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell4.setContentView(cellTextCellView5);
        row3.addCell(cell4);
        N4TemplateCellView cell6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Formatted amount cell without a class of its own.
        final N4TemplateFormattedTextCellView cellFormattedTextCellView7 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        cellFormattedTextCellView7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellFormattedTextCellView7.setLineSpacing(2);
        cellFormattedTextCellView7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell6.setContentView(cellFormattedTextCellView7);
        row3.addCell(cell6);
        // Customer row added third, after the divider.
        templateAPI.addRow(row3);
        N4TemplateRow row107 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell108 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // SECONDARY invoice address cell.
        final N4TemplateTextCellView cellTextCellView109 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cellTextCellView109.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellTextCellView109.setLineSpacing(2);
        cellTextCellView109.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell108.setContentView(cellTextCellView109);
        row107.addCell(cell108);
        N4TemplateCellView cell110 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // SECONDARY value cell for return types.
        final N4TemplateValueCellView cellValueCellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cellValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell110.setContentView(cellValueCellView);
        row107.addCell(cell110);
        templateAPI.addRow(row107);
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The row pairing line items with the badge is given TextLanePosition.TOP; no other row
        // here sets a text lane.
        row1.setTextLanePosition(N4TemplateRow.TextLanePosition.TOP);
        N4TemplateCellView cell11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // ADDITIONAL line items cell, left of the badge.
        final N4TemplateTextCellView cellTextCellView12 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cellTextCellView12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellTextCellView12.setLineSpacing(2);
        cellTextCellView12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell11.setContentView(cellTextCellView12);
        row1.addCell(cell11);
        N4TemplateCellView cell13 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Badge content with a capped size M and vertical centering.
        final N4TemplateBadgeCellView cellBadgeCellView14 = new N4TemplateBadgeCellView(context);
        cellBadgeCellView14.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cellBadgeCellView14.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell13.setContentView(cellBadgeCellView14);
        row1.addCell(cell13);
        templateAPI.addRow(row1);
        N4TemplateRow row113 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell114 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Second divider, before the footer.
        N4TemplateHorizontalDividerCellView cellDividerCellView115 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cellDividerCellView115.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell114.setContentView(cellDividerCellView115);
        row113.addCell(cell114);
        templateAPI.addRow(row113);
        N4TemplateRow row116 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell117 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Footer left: date and staff member.
        final N4TemplateTextCellView cellTextCellView118 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cellTextCellView118.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellTextCellView118.setLineSpacing(2);
        cellTextCellView118.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell117.setContentView(cellTextCellView118);
        row116.addCell(cell117);
        N4TemplateCellView cell119 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Footer right: references.
        final N4TemplateTextCellView cellTextCellView120 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cellTextCellView120.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellTextCellView120.setLineSpacing(2);
        cellTextCellView120.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell119.setContentView(cellTextCellView120);
        row116.addCell(cell119);
        // Footer row added last.
        templateAPI.addRow(row116);
        // Final aliases give the updater fixed names for the ten content views; they refer to the
        // same objects as the locals above.
        final N4TemplateTextCellView cell___101 = cellTextCellView;
        final N4TemplateTextCellView cell___102 = cellTextCellView104;
        final N4TemplateTextCellView cell___301 = cellTextCellView5;
        final N4TemplateFormattedTextCellView cell___302 = cellFormattedTextCellView7;
        final N4TemplateTextCellView cell___401 = cellTextCellView109;
        final N4TemplateValueCellView cell___402 = cellValueCellView;
        final N4TemplateTextCellView cell___501 = cellTextCellView12;
        final N4TemplateBadgeCellView cell___502 = cellBadgeCellView14;
        final N4TemplateTextCellView cell___701 = cellTextCellView118;
        final N4TemplateTextCellView cell___702 = cellTextCellView120;
        // The updater writes only through the aliases.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object updatedData, Object oldData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // The value from this argument is cast on every call.
                final SalesReturnTemplateValue updatedModel = (SalesReturnTemplateValue)updatedData;
                cell___101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell___101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // One builder variable is reused, pointed at a new builder before each cell so no
                // text carries over between cells.
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(updatedModel);
                // Merchant name appended without a condition.
                portionBuilder.appendValue(updatedModel.getMerchantName(), null);
                cell___101.setContent(portionBuilder.getSpannableText());
                cell___102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell___102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(updatedModel);
                // Each braceless if guards exactly one statement; adding a second one to a branch
                // needs braces. Number present: translated number.
                if(N4TemplateBuilderBase.whenSetOrNot(updatedModel, "salesReturnNumber", null))
                    portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(updatedModel, "salesReturnNumber")));
                // Number absent: noSalesReturnNumber.
                if(N4TemplateBuilderBase.whenSetOrNot(updatedModel, null, "salesReturnNumber"))
                    portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noSalesReturnNumber");
                cell___102.setContent(portionBuilder.getSpannableText());
                // Customer cell: constant NONE candidates.
                cell___301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell___301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(updatedModel);
                // Customer name set without company name.
                if(N4TemplateBuilderBase.whenSetOrNot(updatedModel, "customerName", "customerCompanyName"))
                    portionBuilder.appendValue(updatedModel.getCustomerName(), null);
                // Company name set without customer name.
                if(N4TemplateBuilderBase.whenSetOrNot(updatedModel, "customerCompanyName", "customerName"))
                    portionBuilder.appendValue(updatedModel.getCustomerCompanyName(), null);
                // Both set: name, deemphasized dot, company name.
                if(N4TemplateBuilderBase.whenSetOrNot(updatedModel, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(updatedModel, "customerCompanyName", null)) {
                    portionBuilder.appendValue(updatedModel.getCustomerName(), null);
                    portionBuilder.appendDeemphasis();
                    portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    portionBuilder.appendValue(updatedModel.getCustomerCompanyName(), null);
                    portionBuilder.endDeemphasis();
                }
                // Neither name set, number present: translated number.
                if(N4TemplateBuilderBase.whenSetOrNot(updatedModel, "salesReturnNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(updatedModel, null, "customerCompanyName"))
                    portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(updatedModel, "salesReturnNumber")));
                // None of the three set: noSalesReturnNumber.
                if(N4TemplateBuilderBase.whenSetOrNot(updatedModel, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(updatedModel, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(updatedModel, null, "salesReturnNumber"))
                    portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noSalesReturnNumber");
                cell___301.setContent(portionBuilder.getSpannableText());
                // New builder for the amount text of three value classes.
                portionBuilder = new N4TemplatePortionBuilder(updatedModel);
                // First class with PAST first among temporal candidates.
                portionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                // Unpaid amount set: paid amount deemphasized.
                if(N4TemplateBuilderBase.whenSetOrNot(updatedModel, "unpaidAmount", null)) {
                    portionBuilder.appendDeemphasis();
                    portionBuilder.appendValue(updatedModel.getPaidAmount(), null);
                    portionBuilder.endDeemphasis();
                }
                // Closes the first class whether or not anything was appended.
                portionBuilder.endValueClass();
                portionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // No unpaid amount: paid amount in normal emphasis.
                if(N4TemplateBuilderBase.whenSetOrNot(updatedModel, null, "unpaidAmount"))
                    portionBuilder.appendValue(updatedModel.getPaidAmount(), null);
                portionBuilder.endValueClass();
                // Third class with RED as its first status candidate, always holding the unpaid
                // amount.
                portionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                portionBuilder.appendValue(updatedModel.getUnpaidAmount(), null);
                portionBuilder.endValueClass();
                // No separate temporal value or status level on the formatted cell.
                cell___302.setContent(portionBuilder.getSpannableText());
                cell___401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell___401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(updatedModel);
                // Address appended without a condition; this layout is chosen only when
                // invoiceAddress is defined.
                portionBuilder.appendValue(updatedModel.getInvoiceAddress(), null);
                cell___401.setContent(portionBuilder.getSpannableText());
                cell___402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell___402.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(updatedModel);
                // Return types appended as one value.
                portionBuilder.appendValue(updatedModel.getListOfReturnTypes(), null);
                cell___402.setContent(portionBuilder.getSpannableText());
                cell___501.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell___501.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(updatedModel);
                // Line items appended without a condition.
                portionBuilder.appendValue(updatedModel.getReturnLineItems(), null);
                cell___501.setContent(portionBuilder.getSpannableText());
                // Badge text through setText: null, then badge value and context texts converted
                // with objectToString.
                cell___502.setText(null, N4TemplateBuilderBase.objectToString(updatedModel.getBadgeValueText()), N4TemplateBuilderBase.objectToString(updatedModel.getBadgeContextText()));
                cell___502.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Status level from the value's own badge status level, with NONE last.
                cell___502.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(updatedModel.getBadgeStatusLevel(), null, StatusLevel.NONE));
                // Display mode from the value, with NORMAL last.
                cell___502.setDisplayMode(N4TemplateBuilderBase.chooseValue(updatedModel.getBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
                cell___701.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell___701.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(updatedModel);
                // Date with its icon only when salesReturnDate is set.
                if(N4TemplateBuilderBase.whenSetOrNot(updatedModel, "salesReturnDate", null)) {
                    portionBuilder.appendIcon("SalesReturn", false);
                    portionBuilder.appendValue(updatedModel.getSalesReturnDate(), null);
                }
                // Dot only when both date and staff member are set.
                if(N4TemplateBuilderBase.whenSetOrNot(updatedModel, "salesReturnDate", null) && N4TemplateBuilderBase.whenSetOrNot(updatedModel, "staffMemberName", null))
                    portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                // Staff member with the UserAccount icon when set.
                if(N4TemplateBuilderBase.whenSetOrNot(updatedModel, "staffMemberName", null)) {
                    portionBuilder.appendIcon("UserAccount", false);
                    portionBuilder.appendValue(updatedModel.getStaffMemberName(), null);
                }
                cell___701.setContent(portionBuilder.getSpannableText());
                cell___702.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell___702.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(updatedModel);
                // No first reference: notAccounted.
                if(N4TemplateBuilderBase.whenSetOrNot(updatedModel, null, "references[0]"))
                    portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.notAccounted");
                // First reference: icon and text by path.
                if(N4TemplateBuilderBase.whenSetOrNot(updatedModel, "references[0]", null)) {
                    portionBuilder.appendIconWithSelector("references[0].icon", false);
                    portionBuilder.appendSelector("references[0].text", null);
                }
                // Second reference after a dot.
                if(N4TemplateBuilderBase.whenSetOrNot(updatedModel, "references[1]", null)) {
                    portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    portionBuilder.appendIconWithSelector("references[1].icon", false);
                    portionBuilder.appendSelector("references[1].text", null);
                }
                // Third reference after a dot; no higher index is read.
                if(N4TemplateBuilderBase.whenSetOrNot(updatedModel, "references[2]", null)) {
                    portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    portionBuilder.appendIconWithSelector("references[2].icon", false);
                    portionBuilder.appendSelector("references[2].text", null);
                }
                // References text replaces the footer right cell's content.
                cell___702.setContent(portionBuilder.getSpannableText());
            }
        };
    }

	/**
	 * Builds the header layout for an active sales return without an invoice address: merchant and
	 * number, a divider, customer and amounts, line items and return types, a spacer beside the
	 * badge, a second divider, and a footer of date, staff member and references. Returns an
	 * updater for the nine content views.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderPLACARD_HEADERn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderActive_noInvoiceAddressVariant1(
			N4TemplateRowAPI api, Object initialValue, Object allPossibleValues, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet
	) {
    // Every view below is created with this context.
    Context context = api.getViewContext();
    // The cast throws ClassCastException at build time when the value has the wrong type.
    final SalesReturnTemplateValue T = (SalesReturnTemplateValue) initialValue;
    // Row0
    N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Row0.Cell0
    N4TemplateCellView view00 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // ADDITIONAL merchant name cell.
    final N4TemplateTextCellView textCellView00 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    textCellView00.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCellView00.setLineSpacing(2);
    textCellView00.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    view00.setContentView(textCellView00);
    row0.addCell(view00);
    // Row0.Cell1
    N4TemplateCellView view01 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // ADDITIONAL number cell, right aligned.
    final N4TemplateTextCellView textCellView01 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    textCellView01.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    textCellView01.setLineSpacing(2);
    textCellView01.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    view01.setContentView(textCellView01);
    row0.addCell(view01);
    // Merchant row added first.
    api.addRow(row0);
    // Row1
    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Row1.Cell0
    N4TemplateCellView view10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // First divider, not captured by the updater.
    final N4TemplateHorizontalDividerCellView horizontalDividerCellView10 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
    horizontalDividerCellView10.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    view10.setContentView(horizontalDividerCellView10);
    row1.addCell(view10);
    api.addRow(row1);
    // Row2
    N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Row2.Cell0
    N4TemplateCellView view20 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // PRIMARY customer title.
    final N4TemplateTextCellView textCellView20 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    textCellView20.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCellView20.setLineSpacing(2);
    textCellView20.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    view20.setContentView(textCellView20);
    row2.addCell(view20);
    // Row2.Cell1
    N4TemplateCellView view21 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // Formatted amount cell without a class of its own.
    final N4TemplateFormattedTextCellView formattedTextCellView21 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
    formattedTextCellView21.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    formattedTextCellView21.setLineSpacing(2);
    formattedTextCellView21.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    view21.setContentView(formattedTextCellView21);
    row2.addCell(view21);
    api.addRow(row2);
    // Row3
    N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Row3.Cell0
    N4TemplateCellView view30 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // ADDITIONAL line items cell; without an address row they share row 3 with return types.
    final N4TemplateTextCellView textCellView30 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    textCellView30.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCellView30.setLineSpacing(2);
    textCellView30.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    view30.setContentView(textCellView30);
    row3.addCell(view30);
    // Row3.Cell1
    N4TemplateCellView view31 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // SECONDARY value cell for return types.
    final N4TemplateValueCellView valueCellView31 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    valueCellView31.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    valueCellView31.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    view31.setContentView(valueCellView31);
    row3.addCell(view31);
    api.addRow(row3);
    // Row4
    N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // The badge row is given TextLanePosition.TOP.
    row4.setTextLanePosition(N4TemplateRow.TextLanePosition.TOP);
    // Row4.Cell0
    N4TemplateCellView view40 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // ADDITIONAL cell that only ever receives a space.
    final N4TemplateTextCellView textCellView40 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    textCellView40.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCellView40.setLineSpacing(2);
    textCellView40.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    view40.setContentView(textCellView40);
    row4.addCell(view40);
    // Row4.Cell1
    N4TemplateCellView view41 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // Badge content with a capped size M and vertical centering.
    final N4TemplateBadgeCellView badgeCellView41 = new N4TemplateBadgeCellView(context);
    badgeCellView41.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
    badgeCellView41.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    view41.setContentView(badgeCellView41);
    row4.addCell(view41);
    api.addRow(row4);
    // Row5
    N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Row5.Cell0
    N4TemplateCellView view50 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Second divider, before the footer.
    final N4TemplateHorizontalDividerCellView horizontalDividerCellView50 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
    horizontalDividerCellView50.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    view50.setContentView(horizontalDividerCellView50);
    row5.addCell(view50);
    api.addRow(row5);
    // Row6
    N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Row6.Cell0
    N4TemplateCellView view60 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Footer left: date and staff member.
    final N4TemplateTextCellView textCellView60 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    textCellView60.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCellView60.setLineSpacing(2);
    textCellView60.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    view60.setContentView(textCellView60);
    row6.addCell(view60);
    // Row6.Cell1
    N4TemplateCellView view61 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Footer right: references.
    final N4TemplateTextCellView textCellView61 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    textCellView61.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    textCellView61.setLineSpacing(2);
    textCellView61.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    view61.setContentView(textCellView61);
    row6.addCell(view61);
    // Footer row added last.
    api.addRow(row6);
    // The updater captures the nine content views; the dividers are left out.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(
      		 Object value, Object allPossibleValues, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet
      ) {
        // This T shadows the one cast while building; every update reads only the argument it is
        // given.
        final SalesReturnTemplateValue T = (SalesReturnTemplateValue) value;
        // Row0.Cell0
        textCellView00.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        // Merchant cell: null middle candidates.
        textCellView00.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder textCellPortionBuilder00 = new N4TemplatePortionBuilder(T);
        // Merchant name appended without a condition.
        textCellPortionBuilder00.appendValue(T.getMerchantName(), null);
        textCellView00.setContent(textCellPortionBuilder00.getSpannableText());
        // Row0.Cell1
        textCellView01.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        textCellView01.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder textCellPortionBuilder01 = new N4TemplatePortionBuilder(T);
        // Number present: translated number with the "number" parameter.
        if (N4TemplateBuilderBase.whenSetOrNot(T, "salesReturnNumber", null)) {
          textCellPortionBuilder01.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(T, "salesReturnNumber")));
        }
        // Number absent: noSalesReturnNumber.
        if (N4TemplateBuilderBase.whenSetOrNot(T, null, "salesReturnNumber")) {
          textCellPortionBuilder01.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noSalesReturnNumber");
        }
        textCellView01.setContent(textCellPortionBuilder01.getSpannableText());
        // Row2.Cell0
        textCellView20.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // Customer cell: constant NONE candidates.
        textCellView20.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder textCellPortionBuilder20 = new N4TemplatePortionBuilder(T);
        // Customer name set without company name.
        if (N4TemplateBuilderBase.whenSetOrNot(T, "customerName", "customerCompanyName")) {
          textCellPortionBuilder20.appendValue(T.getCustomerName(), null);
        }
        // Company name set without customer name.
        if (N4TemplateBuilderBase.whenSetOrNot(T, "customerCompanyName", "customerName")) {
          textCellPortionBuilder20.appendValue(T.getCustomerCompanyName(), null);
        }
        // Both set: name, deemphasized dot, company name.
        if (N4TemplateBuilderBase.whenSetOrNot(T, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(T, "customerCompanyName", null)) {
          textCellPortionBuilder20.appendValue(T.getCustomerName(), null);
          textCellPortionBuilder20.appendDeemphasis();
          textCellPortionBuilder20.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          textCellPortionBuilder20.appendValue(T.getCustomerCompanyName(), null);
          textCellPortionBuilder20.endDeemphasis();
        }
        // Neither name set, number present: translated number.
        if (N4TemplateBuilderBase.whenSetOrNot(T, "salesReturnNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(T, null, "customerCompanyName")) {
          textCellPortionBuilder20.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(T, "salesReturnNumber")));
        }
        // None of the three set: noSalesReturnNumber.
        if (N4TemplateBuilderBase.whenSetOrNot(T, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(T, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(T, null, "salesReturnNumber")) {
          textCellPortionBuilder20.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noSalesReturnNumber");
        }
        textCellView20.setContent(textCellPortionBuilder20.getSpannableText());
        // Row2.Cell1
        N4TemplatePortionBuilder formattedTextCellPortionBuilder21 = new N4TemplatePortionBuilder(T);
        // First value class with PAST first among temporal candidates.
        formattedTextCellPortionBuilder21.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
        // Unpaid amount set: paid amount deemphasized ahead of it.
        if (N4TemplateBuilderBase.whenSetOrNot(T, "unpaidAmount", null)) {
          formattedTextCellPortionBuilder21.appendDeemphasis();
          formattedTextCellPortionBuilder21.appendValue(T.getPaidAmount(), null);
          formattedTextCellPortionBuilder21.endDeemphasis();
        }
        // Closes the first class whether or not anything was appended.
        formattedTextCellPortionBuilder21.endValueClass();
        formattedTextCellPortionBuilder21.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // No unpaid amount: paid amount in normal emphasis.
        if (N4TemplateBuilderBase.whenSetOrNot(T, null, "unpaidAmount")) {
          formattedTextCellPortionBuilder21.appendValue(T.getPaidAmount(), null);
        }
        formattedTextCellPortionBuilder21.endValueClass();
        // Third class with RED as its first status candidate, always holding the unpaid amount.
        formattedTextCellPortionBuilder21.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        formattedTextCellPortionBuilder21.appendValue(T.getUnpaidAmount(), null);
        formattedTextCellPortionBuilder21.endValueClass();
        // No separate temporal value or status level on the formatted cell.
        formattedTextCellView21.setContent(formattedTextCellPortionBuilder21.getSpannableText());
        // Row3.Cell0
        textCellView30.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        textCellView30.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder textCellPortionBuilder30 = new N4TemplatePortionBuilder(T);
        // Line items appended without a condition.
        textCellPortionBuilder30.appendValue(T.getReturnLineItems(), null);
        textCellView30.setContent(textCellPortionBuilder30.getSpannableText());
        // Row3.Cell1
        valueCellView31.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        valueCellView31.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder valueCellPortionBuilder31 = new N4TemplatePortionBuilder(T);
        // Return types appended as one value.
        valueCellPortionBuilder31.appendValue(T.getListOfReturnTypes(), null);
        valueCellView31.setContent(valueCellPortionBuilder31.getSpannableText());
        // Row4.Cell0
        textCellView40.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        textCellView40.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder textCellPortionBuilder40 = new N4TemplatePortionBuilder(T);
        // A medium space is the only content, filling the left side of the badge row.
        textCellPortionBuilder40.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
        textCellView40.setContent(textCellPortionBuilder40.getSpannableText());
        // Row4.Cell1
        badgeCellView41.setText(null, N4TemplateBuilderBase.objectToString(T.getBadgeValueText()), N4TemplateBuilderBase.objectToString(T.getBadgeContextText()));
        badgeCellView41.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // Status level from the value's own badge status level, with NONE last.
        badgeCellView41.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(T.getBadgeStatusLevel(), null, StatusLevel.NONE));
        // Display mode from the value, with NORMAL last.
        badgeCellView41.setDisplayMode(N4TemplateBuilderBase.chooseValue(T.getBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
        // Row6.Cell0
        textCellView60.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        textCellView60.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder textCellPortionBuilder60 = new N4TemplatePortionBuilder(T);
        // Date with its icon only when salesReturnDate is set.
        if (N4TemplateBuilderBase.whenSetOrNot(T, "salesReturnDate", null)) {
          textCellPortionBuilder60.appendIcon("SalesReturn", false);
          textCellPortionBuilder60.appendValue(T.getSalesReturnDate(), null);
        }
        // Dot only when both date and staff member are set.
        if (N4TemplateBuilderBase.whenSetOrNot(T, "salesReturnDate", null) && N4TemplateBuilderBase.whenSetOrNot(T, "staffMemberName", null)) {
          textCellPortionBuilder60.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        // Staff member with the UserAccount icon when set.
        if (N4TemplateBuilderBase.whenSetOrNot(T, "staffMemberName", null)) {
          textCellPortionBuilder60.appendIcon("UserAccount", false);
          textCellPortionBuilder60.appendValue(T.getStaffMemberName(), null);
        }
        textCellView60.setContent(textCellPortionBuilder60.getSpannableText());
        // Row6.Cell1
        textCellView61.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        textCellView61.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder textCellPortionBuilder61 = new N4TemplatePortionBuilder(T);
        // No first reference: notAccounted.
        if (N4TemplateBuilderBase.whenSetOrNot(T, null, "references[0]")) {
          textCellPortionBuilder61.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.notAccounted");
        }
        // First reference: icon and text by path.
        if (N4TemplateBuilderBase.whenSetOrNot(T, "references[0]", null)) {
          textCellPortionBuilder61.appendIconWithSelector("references[0].icon", false);
          textCellPortionBuilder61.appendSelector("references[0].text", null);
        }
        // Second reference after a dot.
        if (N4TemplateBuilderBase.whenSetOrNot(T, "references[1]", null)) {
          textCellPortionBuilder61.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          textCellPortionBuilder61.appendIconWithSelector("references[1].icon", false);
          textCellPortionBuilder61.appendSelector("references[1].text", null);
        }
        // Third reference after a dot; no higher index is read.
        if (N4TemplateBuilderBase.whenSetOrNot(T, "references[2]", null)) {
          textCellPortionBuilder61.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          textCellPortionBuilder61.appendIconWithSelector("references[2].icon", false);
          textCellPortionBuilder61.appendSelector("references[2].text", null);
        }
        // References text replaces the footer right cell's content.
        textCellView61.setContent(textCellPortionBuilder61.getSpannableText());
      }
    };
  }
}
