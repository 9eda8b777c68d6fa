package com.n4.framework.ui.templates.ui.templates.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.SalesCreditMemoTemplateValue;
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

public class SalesCreditMemoTemplateValueTemplateAPI extends N4TemplateAPIBase {

    // Builds the layout rows for a credit memo list placard and returns a provider
    // that fills those rows with the memo's values.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoPLACARD_LISTn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoRefundedOrNoRefundPartlyPaid_withInvoiceAddressVariant1(N4TemplateRowAPI api, final Object pathRoot, Object definitionContext, N4TemplateBoxType rowType, N4BasicTemplateStyleSetType styleSetType) {

        final Context context = api.getViewContext();
        N4TemplateRow row;
        N4TemplateCellView cellView;
        // This cast runs when the layout is built, so a pathRoot of any other type fails here
        // before any row is added. The provider below casts its own pathRoot again.
        final SalesCreditMemoTemplateValue bind = (SalesCreditMemoTemplateValue) pathRoot;
        N4TemplateRow.RowSpacing rowSpacing;
        rowSpacing = N4TemplateRow.RowSpacing.M;
        // The layout has five rows, added top to bottom: header and amount, address and date, line
        // items and number, a divider, then staff and refund. Within a row, cells appear in the
        // order addCell is called.
        row = new N4TemplateRow(rowSpacing);

        // Cells that updateTemplate fills are declared final so the returned provider can capture
        // them. The provider writes only into these instances, so rebuilding a cell here without
        // the matching capture leaves it blank.
        final N4TemplateTextCellView headerTextCell;
        // The left cell of each row is AUTO_SIZE and the right one CONTENT_SIZE. This pairs the
        // variable-width text on the left with a value on the right that keeps its own width.
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        headerTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        headerTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        headerTextCell.setLineSpacing(2);
        headerTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(headerTextCell);
        row.addCell(cellView);
        final N4TemplateFormattedTextCellView amountCell;
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        amountCell = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        amountCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        amountCell.setLineSpacing(2);
        amountCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(amountCell);
        row.addCell(cellView);
        api.addRow(row);

        N4TemplateRow.RowSpacing rowSpacing1;
        rowSpacing1 = N4TemplateRow.RowSpacing.M;
        row = new N4TemplateRow(rowSpacing1);

        final N4TemplateTextCellView addressCell;
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        addressCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        addressCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        addressCell.setLineSpacing(2);
        addressCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(addressCell);
        row.addCell(cellView);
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

        final N4TemplateTextCellView lineItemsCell;
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        lineItemsCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        lineItemsCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        lineItemsCell.setLineSpacing(2);
        lineItemsCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(lineItemsCell);
        row.addCell(cellView);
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

        // The divider row holds a single AUTO_SIZE cell. Its content is sized NONE and centered
        // vertically rather than on the text baseline like the other rows.
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView cellView1;
        cellView1 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cellView1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(cellView1);
        row.addCell(cellView);
        api.addRow(row);

        N4TemplateRow.RowSpacing rowSpacing4;
        rowSpacing4 = N4TemplateRow.RowSpacing.M;
        row = new N4TemplateRow(rowSpacing4);

        final N4TemplateTextCellView staffCell;
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        staffCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        staffCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        staffCell.setLineSpacing(2);
        staffCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(staffCell);
        row.addCell(cellView);
        final N4TemplateTextCellView refundCell;
        // Unlike the value cells on the right of the rows above, the refund cell is AUTO_SIZE,
        // right-aligned text.
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        refundCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        refundCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        refundCell.setLineSpacing(2);
        refundCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(refundCell);
        row.addCell(cellView);
        api.addRow(row);

        // updateTemplate can run many times against the views built above, for example once per
        // list item. Each call starts a new builder per cell and replaces the content with
        // setContent, so nothing from a previous item carries over.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object pathRoot, Object listIndex, N4TemplateBoxType rowType, N4BasicTemplateStyleSetType styleSetType) {

                // This is the pathRoot passed to this call, not the one captured when the layout
                // was built. Each update therefore reads the current item.
                SalesCreditMemoTemplateValue bind = (SalesCreditMemoTemplateValue) pathRoot;

                headerTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                headerTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));


                // All header branches append to this one builder in sequence. If more than one
                // condition held, their text would be joined. Only the first branch adds its own
                // DOT separator, between customer name and company name.
                N4TemplatePortionBuilder headerTextCellBuilder = new N4TemplatePortionBuilder(bind);

                if(N4TemplateBuilderBase.whenSetOrNot(bind, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(bind, "customerCompanyName", null)) {

                    headerTextCellBuilder.appendValue(bind.getCustomerName(), null);
                    headerTextCellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    // The company name is de-emphasized only in the combined form. On its own, the
                    // company name is appended plainly.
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
                // The header may show the credit memo number or the noCreditMemoNumber text. These
                // come from the same translation keys that numberCell uses below.
                if(N4TemplateBuilderBase.whenSetOrNot(bind, "creditMemoNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(bind, null, "customerCompanyName")) {

                    headerTextCellBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(bind, "creditMemoNumber")));

                }
                if(N4TemplateBuilderBase.whenSetOrNot(bind, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(bind, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(bind, null, "creditMemoNumber")) {

                    headerTextCellBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");

                }

                headerTextCell.setContent(headerTextCellBuilder.getSpannableText());


                N4TemplatePortionBuilder amountCellBuilder = new N4TemplatePortionBuilder(bind);

                // Invoice amount and paid amount each get their own PRIMARY value class in one
                // cell. The invoice amount is de-emphasized and carries a PAST temporal hint,
                // while the paid amount uses NONE.
                amountCellBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                amountCellBuilder.appendDeemphasis();
                amountCellBuilder.appendValue(bind.getInvoiceAmount(), null);
                amountCellBuilder.endDeemphasis();
                amountCellBuilder.endValueClass();
                amountCellBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                amountCellBuilder.appendValue(bind.getPaidAmount(), null);
                amountCellBuilder.endValueClass();

                amountCell.setContent(amountCellBuilder.getSpannableText());

                addressCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                addressCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder addressCellBuilder = new N4TemplatePortionBuilder(bind);

                addressCellBuilder.appendValue(bind.getInvoiceAddress(), null);

                addressCell.setContent(addressCellBuilder.getSpannableText());

                dateCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                dateCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder dateCellBuilder = new N4TemplatePortionBuilder(bind);

                dateCellBuilder.appendValue(bind.getCreditMemoDate(), null);

                dateCell.setContent(dateCellBuilder.getSpannableText());

                lineItemsCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                lineItemsCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder lineItemsCellBuilder = new N4TemplatePortionBuilder(bind);

                lineItemsCellBuilder.appendValue(bind.getLineItems(), null);

                lineItemsCell.setContent(lineItemsCellBuilder.getSpannableText());

                numberCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                numberCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder numberCellBuilder = new N4TemplatePortionBuilder(bind);

                // The two branches here test creditMemoNumber in opposite argument positions. They
                // choose between the formatted number and the noCreditMemoNumber text.
                if(N4TemplateBuilderBase.whenSetOrNot(bind, "creditMemoNumber", null)) {

                    // The translation receives the value selected by the path "creditMemoNumber"
                    // under the parameter name "number". The same pattern is used for
                    // invoiceNumber below.
                    numberCellBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(bind, "creditMemoNumber")));

                }
                if(N4TemplateBuilderBase.whenSetOrNot(bind, null, "creditMemoNumber")) {

                    numberCellBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");

                }

                numberCell.setContent(numberCellBuilder.getSpannableText());

                staffCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                staffCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder staffCellBuilder = new N4TemplatePortionBuilder(bind);

                // The staff line is built from up to three pieces: an invoice icon and number, a
                // DOT separator, then a user icon and staff name.
                if(N4TemplateBuilderBase.whenSetOrNot(bind, "invoiceNumber", null)) {

                    staffCellBuilder.appendIcon("Invoice", false);
                    staffCellBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.invoiceNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(bind, "invoiceNumber")));

                }
                // The separator is appended only under both the invoiceNumber and the
                // staffMemberName conditions. It therefore sits between the two pieces and never
                // leads or trails on its own.
                if(N4TemplateBuilderBase.whenSetOrNot(bind, "invoiceNumber", null) && N4TemplateBuilderBase.whenSetOrNot(bind, "staffMemberName", null)) {

                    staffCellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);

                }
                // This check repeats the staffMemberName test from the separator condition. The
                // order of these three blocks sets the order of the output.
                if(N4TemplateBuilderBase.whenSetOrNot(bind, "staffMemberName", null)) {

                    staffCellBuilder.appendIcon("UserAccount", false);
                    staffCellBuilder.appendValue(bind.getStaffMemberName(), null);

                }

                staffCell.setContent(staffCellBuilder.getSpannableText());

                refundCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                refundCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder refundCellBuilder = new N4TemplatePortionBuilder(bind);

                // The refund info is appended as one value, with no condition and no translation.
                refundCellBuilder.appendValue(bind.getRefundInfo(), null);

                refundCell.setContent(refundCellBuilder.getSpannableText());

            }
        };
    }

}
