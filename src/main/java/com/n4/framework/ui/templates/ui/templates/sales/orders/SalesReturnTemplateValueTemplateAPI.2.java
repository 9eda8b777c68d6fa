package com.n4.framework.ui.templates.ui.templates.sales.orders;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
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

/**
 * Builds the row layout for a SalesReturnTemplateValue and returns the provider that fills those
 * rows from a value.
 */
public class SalesReturnTemplateValueTemplateAPI extends N4TemplateAPIBase {

    // Builds the sales return rows and returns the provider that refreshes their contents from a sales return value.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnGeneric_withInvoiceAddressVariant1(N4TemplateRowAPI templateRowAPI, Object objValue, Object rootValue, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetType) {
        // Create template
        final Context context = templateRowAPI.getViewContext();
        // Throws ClassCastException if objValue is not a SalesReturnTemplateValue.
        final SalesReturnTemplateValue value = (SalesReturnTemplateValue) objValue;

        // Content views refreshed by the update provider
        final N4TemplateTextCellView cell101;
        final N4TemplateFormattedTextCellView cell102;
        final N4TemplateTextCellView cell201;
        final N4TemplateValueCellView cell202;
        final N4TemplateTextCellView cell301;
        final N4TemplateValueCellView cell302;
        final N4TemplateTextCellView cell501;
        final N4TemplateTextCellView cell502;

        // Build sales return template row definitions

        // Row 0
        {
            final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            {
                final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateTextCellView cellContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                // Text cells set line spacing 2; the value cells in rows 1 and 2 keep their
                // default.
                cellContent.setLineSpacing(2);
                cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell.setContentView(cellContent);
                row.addCell(cell);
                cell101 = cellContent;
            }

            {
                final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                final N4TemplateFormattedTextCellView cellContent = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
                cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                cellContent.setLineSpacing(2);
                cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell.setContentView(cellContent);
                row.addCell(cell);
                cell102 = cellContent;
            }

            templateRowAPI.addRow(row);
        }

        // Row 1
        {
            final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            {
                final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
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
            final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            {
                final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // The divider has no changing content, so no reference is kept and the update
                // provider never touches it.
                final N4TemplateHorizontalDividerCellView cellContent = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
                cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                cell.setContentView(cellContent);
                row.addCell(cell);
            }

            templateRowAPI.addRow(row);
        }

        // Row 4
        {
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
            @Override
            public void updateTemplate(Object objValue, Object rootValue, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetType) {
                // This local shadows the build-time value, so every read below uses the objValue
                // passed to updateTemplate. It throws ClassCastException for any other type.
                final SalesReturnTemplateValue value = (SalesReturnTemplateValue) objValue;

                // Row 0, cell 0: customer or return number
                {
                    // The same view objects are reused on every update, so temporal value and
                    // status are set each time rather than kept from the previous value.
                    cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    final N4TemplatePortionBuilder tmp = new N4TemplatePortionBuilder(value);
                    // Taking the first path of whenSetOrNot as required set and the second as
                    // required unset, the five branches below are mutually exclusive: name only,
                    // company only, both, neither but a return number, and none of the three.
                    // Exactly one of them adds text.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "customerName", "customerCompanyName")) {
                        tmp.appendValue(value.getCustomerName(), null);
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "customerCompanyName", "customerName")) {
                        tmp.appendValue(value.getCustomerCompanyName(), null);
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(value, "customerCompanyName", null)) {
                        tmp.appendValue(value.getCustomerName(), null);
                        // The de-emphasis covers the dot and the company name, so when both are
                        // set only the customer name keeps full weight.
                        tmp.appendDeemphasis();
                        tmp.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        tmp.appendValue(value.getCustomerCompanyName(), null);
                        tmp.endDeemphasis();
                    }
                    // The return number stands in for the customer only when both customer fields
                    // are unset. With either one set, the number appears only in row 2.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "salesReturnNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(value, null, "customerCompanyName")) {
                        // The translation receives the return number under the parameter name
                        // number. The selected path has to stay in step with the salesReturnNumber
                        // checks around it.
                        tmp.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "salesReturnNumber")));
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(value, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(value, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(value, null, "salesReturnNumber")) {
                        tmp.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noSalesReturnNumber");
                    }
                    cell101.setContent(tmp.getSpannableText());
                }

                // Row 0, cell 1: paid and unpaid amounts
                {
                    final N4TemplatePortionBuilder tmp = new N4TemplatePortionBuilder(value);
                    // Each appendValueClass here is closed by endValueClass before the next one
                    // opens, even when its condition added nothing inside it.
                    tmp.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                    // The paid amount lands in exactly one of the first two value classes. It goes
                    // into the PAST-styled class, de-emphasised, when an unpaid amount is set, and
                    // into the plain class otherwise. The unpaid amount always follows in its own
                    // class with RED status.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "unpaidAmount", null)) {
                        tmp.appendDeemphasis();
                        tmp.appendValue(value.getPaidAmount(), null);
                        tmp.endDeemphasis();
                    }
                    tmp.endValueClass();
                    tmp.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    if (N4TemplateBuilderBase.whenSetOrNot(value, null, "unpaidAmount")) {
                        tmp.appendValue(value.getPaidAmount(), null);
                    }
                    tmp.endValueClass();
                    tmp.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    tmp.appendValue(value.getUnpaidAmount(), null);
                    tmp.endValueClass();
                    cell102.setContent(tmp.getSpannableText());
                }

                // Row 1, cell 0
                {
                    cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    final N4TemplatePortionBuilder tmp = new N4TemplatePortionBuilder(value);
                    tmp.appendValue(value.getInvoiceAddress(), null);
                    cell201.setContent(tmp.getSpannableText());
                }

                // Row 1, cell 1
                {
                    cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    final N4TemplatePortionBuilder tmp = new N4TemplatePortionBuilder(value);
                    tmp.appendValue(value.getListOfReturnTypes(), null);
                    cell202.setContent(tmp.getSpannableText());
                }

                // Row 2, cell 0
                {
                    cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    final N4TemplatePortionBuilder tmp = new N4TemplatePortionBuilder(value);
                    tmp.appendValue(value.getReturnLineItems(), null);
                    cell301.setContent(tmp.getSpannableText());
                }

                // Row 2, cell 1
                {
                    cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    final N4TemplatePortionBuilder tmp = new N4TemplatePortionBuilder(value);
                    // This cell shows the return number whenever one is set. When no customer
                    // field is set, the same number also appears in the first cell of row 0.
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
                    cell501.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell501.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    final N4TemplatePortionBuilder tmp = new N4TemplatePortionBuilder(value);
                    // The icon and the date are added together, so a missing date leaves this cell
                    // empty with no icon.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "salesReturnDate", null)) {
                        tmp.appendIcon("SalesReturn", false);
                        tmp.appendValue(value.getSalesReturnDate(), null);
                    }
                    cell501.setContent(tmp.getSpannableText());
                }

                // Row 4, cell 1: up to three references
                {
                    cell502.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell502.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    final N4TemplatePortionBuilder tmp = new N4TemplatePortionBuilder(value);
                    // Only references[0] decides whether the notAccounted text appears.
                    // references[1] and references[2] are checked on their own, so with
                    // references[0] unset and references[1] set the cell shows the notAccounted
                    // text, then a dot, then reference 1. Entries past index 2 are never shown.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, null, "references[0]")) {
                        tmp.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.notAccounted");
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "references[0]", null)) {
                        // Icon and text are both read by selector path, so the index must match
                        // across all three strings of a branch.
                        tmp.appendIconWithSelector("references[0].icon", false);
                        tmp.appendSelector("references[0].text", null);
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "references[1]", null)) {
                        tmp.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        tmp.appendIconWithSelector("references[1].icon", false);
                        tmp.appendSelector("references[1].text", null);
                    }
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

}
