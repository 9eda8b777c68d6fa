package com.n4.framework.ui.templates.ui.templates.sales.orders;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.orders.SalesReturnTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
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

public class SalesReturnTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the rows and cells of the sales return placard with invoice address and returns
     * an updater that fills them with values from a sales return.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnActive_withInvoiceAddressVariant1(N4TemplateRowAPI rowApi, Object data, Object dataTimestamp, N4TemplateBoxType activeBoxType, N4BasicTemplateStyleSetType activeStyleSetType) {
        final Context context = rowApi.getViewContext();
        // The build step uses only the view context. All values are set later by the returned
        // updater.
        final SalesReturnTemplateValue templateValue = (SalesReturnTemplateValue)data;

        // Creating n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnActive_withInvoiceAddressVariant1
        // Row 0
        N4TemplateRow row8663 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Cell 0
        N4TemplateCellView cell8664 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell8664Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell8664Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell8664Content.setLineSpacing(2);
        cell8664Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell8664.setContentView(cell8664Content);
        row8663.addCell(cell8664);

        // Cell 1
        N4TemplateCellView cell8665 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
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
        final N4TemplateTextCellView cell8667Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell8667Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell8667Content.setLineSpacing(2);
        cell8667Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell8667.setContentView(cell8667Content);
        row8666.addCell(cell8667);

        // Cell 1
        N4TemplateCellView cell8668 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell8668Content = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell8668Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell8668Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell8668.setContentView(cell8668Content);
        row8666.addCell(cell8668);

        // Add completed row
        rowApi.addRow(row8666);

        // Row 2
        N4TemplateRow row8669 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Only row 2 sets a text lane position. Its badge is centered vertically while the text
        // next to it stays on the baseline.
        row8669.setTextLanePosition(N4TemplateRow.TextLanePosition.TOP);

        // Cell 0
        N4TemplateCellView cell8670 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell8670Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell8670Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell8670Content.setLineSpacing(2);
        cell8670Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell8670.setContentView(cell8670Content);
        row8669.addCell(cell8670);

        // Cell 1
        N4TemplateCellView cell8671 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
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
        // The divider takes no size class and has no value to update, so its cell only separates
        // the amount and address rows from the reference row.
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
        final N4TemplateTextCellView cell8675Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell8675Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell8675Content.setLineSpacing(2);
        cell8675Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell8675.setContentView(cell8675Content);
        row8674.addCell(cell8675);

        // Cell 1
        N4TemplateCellView cell8676 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell8676Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell8676Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell8676Content.setLineSpacing(2);
        cell8676Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell8676.setContentView(cell8676Content);
        row8674.addCell(cell8676);

        // Add completed row
        rowApi.addRow(row8674);

        // The updater captures the content views built above and rebuilds every portion with a
        // fresh builder on each call. No text is carried over from one data item to the next. Row
        // 3 has no update step, so the divider stays as built.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object dataTimestamp, N4TemplateBoxType activeBoxType, N4BasicTemplateStyleSetType activeStyleSetType) {
                // This cast throws ClassCastException if the data passed to the update is not a
                // SalesReturnTemplateValue.
                final SalesReturnTemplateValue templateValue = (SalesReturnTemplateValue)data;

                // Updating n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnActive_withInvoiceAddressVariant1
                // Row 0
                // Cell 0
                cell8664Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell8664Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder8677 = new N4TemplatePortionBuilder(templateValue);
                // Each condition names one path that must be set and one that must not. The four
                // branches in this cell match distinct combinations of customer name and company
                // name, so exactly one of them appends text.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "customerName", "customerCompanyName")) {
                    portionBuilder8677.appendValue(templateValue.getCustomerName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "customerCompanyName", "customerName")) {
                    portionBuilder8677.appendValue(templateValue.getCustomerCompanyName(), null);
                }
                // With both names set, the company name follows the customer name after a dot
                // separator. The separator and the company name are deemphasized, but the customer
                // name is not.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(templateValue, "customerCompanyName", null)) {
                    portionBuilder8677.appendValue(templateValue.getCustomerName(), null);
                    // Every appendDeemphasis needs a matching endDeemphasis in the same branch.
                    // Otherwise the emphasis change spreads into later portions of this cell.
                    portionBuilder8677.appendDeemphasis();
                    portionBuilder8677.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    portionBuilder8677.appendValue(templateValue.getCustomerCompanyName(), null);
                    portionBuilder8677.endDeemphasis();
                }
                // The return number is shown only when neither name is set. Together with the
                // branches above, a title always appears, even for a return that has no names.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "salesReturnNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "customerCompanyName")) {
                    portionBuilder8677.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(templateValue, "salesReturnNumber")));
                }
                // This is the last fallback: no customer name, no company name and no return
                // number gives a fixed translated placeholder.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "salesReturnNumber")) {
                    portionBuilder8677.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noSalesReturnNumber");
                }
                cell8664Content.setContent(portionBuilder8677.getSpannableText());

                // Cell 1
                final N4TemplatePortionBuilder portionBuilder8678 = new N4TemplatePortionBuilder(templateValue);
                // Every value class opened here is closed by endValueClass before the next one
                // opens. Keep the calls paired when adding classes.
                portionBuilder8678.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE) );
                // The first value class is used only when an unpaid amount exists. It differs from
                // the second only by its temporal argument and by deemphasis, so the same getter
                // gives two looks depending on that path.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "unpaidAmount", null)) {
                    portionBuilder8678.appendDeemphasis();
                    portionBuilder8678.appendValue(templateValue.getPaidAmount(), null);
                    portionBuilder8678.endDeemphasis();
                }
                portionBuilder8678.endValueClass();
                portionBuilder8678.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE) );
                // This is the counterpart of the branch above. Each update therefore appends the
                // paid amount exactly once, in one of the two value classes.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "unpaidAmount")) {
                    portionBuilder8678.appendValue(templateValue.getPaidAmount(), null);
                }
                portionBuilder8678.endValueClass();
                // The unpaid amount is always appended, with no condition, and its status argument
                // is RED where the other classes use NONE.
                portionBuilder8678.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE) );
                portionBuilder8678.appendValue(templateValue.getUnpaidAmount(), null);
                portionBuilder8678.endValueClass();
                cell8665Content.setContent(portionBuilder8678.getSpannableText());

                // Row 1
                // Cell 0
                cell8667Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell8667Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder8679 = new N4TemplatePortionBuilder(templateValue);
                portionBuilder8679.appendValue(templateValue.getInvoiceAddress(), null);
                cell8667Content.setContent(portionBuilder8679.getSpannableText());

                // Cell 1
                cell8668Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell8668Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder8680 = new N4TemplatePortionBuilder(templateValue);
                // The list of return types goes into a value cell, not a text cell. That is why no
                // line spacing is set for it in row 1.
                portionBuilder8680.appendValue(templateValue.getListOfReturnTypes(), null);
                cell8668Content.setContent(portionBuilder8680.getSpannableText());

                // Row 2
                // Cell 0
                cell8670Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell8670Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder8681 = new N4TemplatePortionBuilder(templateValue);
                portionBuilder8681.appendValue(templateValue.getReturnLineItems(), null);
                cell8670Content.setContent(portionBuilder8681.getSpannableText());

                // Cell 1
                cell8671Content.setText(null, N4TemplateBuilderBase.objectToString(templateValue.getBadgeValueText()), N4TemplateBuilderBase.objectToString(templateValue.getBadgeContextText()));
                cell8671Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The badge status level and display mode come from the template value, with NONE
                // and NORMAL passed as the last argument for each.
                cell8671Content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(templateValue.getBadgeStatusLevel(), null, StatusLevel.NONE));
                cell8671Content.setDisplayMode(N4TemplateBuilderBase.chooseValue(templateValue.getBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));

                // Row 4
                // Cell 0
                cell8675Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell8675Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder8682 = new N4TemplatePortionBuilder(templateValue);
                portionBuilder8682.appendIcon("SalesReturn", false);
                // The return number and date are selected by path when the update runs and are
                // passed as the "number" and "date" parameters of the translated text.
                portionBuilder8682.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumberAndDate", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(templateValue, "salesReturnNumber"), "date", PathSelector.select(templateValue, "salesReturnDate")));
                cell8675Content.setContent(portionBuilder8682.getSpannableText());

                // Cell 1
                cell8676Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell8676Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder8683 = new N4TemplatePortionBuilder(templateValue);
                // Only when no first reference exists does the cell show a translated fallback
                // text. Otherwise the references are listed instead, so the two cases never appear
                // together.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "references[0]")) {
                    portionBuilder8683.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.notAccounted");
                }
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "references[0]", null)) {
                    portionBuilder8683.appendIconWithSelector("references[0].icon", false);
                    portionBuilder8683.appendSelector("references[0].text", null);
                }
                // Dot separators come only before the second and third references, so the list
                // never starts with a separator. References past index 2 are never shown.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "references[1]", null)) {
                    portionBuilder8683.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    portionBuilder8683.appendIconWithSelector("references[1].icon", false);
                    portionBuilder8683.appendSelector("references[1].text", null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "references[2]", null)) {
                    portionBuilder8683.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    portionBuilder8683.appendIconWithSelector("references[2].icon", false);
                    portionBuilder8683.appendSelector("references[2].text", null);
                }
                cell8676Content.setContent(portionBuilder8683.getSpannableText());
            }
        };
    }
}
