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

    /**
     * Builds the credit memo header once as six rows: merchant name and memo number, a divider,
     * customer and amounts, invoice address and memo date, a second divider, then invoice/staff
     * and refund info. It returns the updater that fills those views from a
     * SalesCreditMemoTemplateValue.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderPLACARD_HEADERn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderRefundedOrNoRefundPartlyPaid_withInvoiceAddressVariant1(final N4TemplateRowAPI api, Object source, Object additionalData, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleset) {
        final Context context = api.getViewContext();
        SalesCreditMemoTemplateValue salesCreditMemoTemplateValue_0 = (SalesCreditMemoTemplateValue)source;
        N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell_0 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        //text - tmp_108
        N4TemplateTextCellView text_0 = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
        text_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text_0.setLineSpacing(2);
        text_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // A final alias lets the anonymous updater below capture this view. The same pattern holds
        // for every tmp_ variable in this method.
        final N4TemplateTextCellView tmp_108 = text_0;

        cell_0.setContentView(text_0);
        //addcell
        {
             row_0.addCell(cell_0);
        }
        // Right-hand cells in the text rows are CONTENT_SIZE and left-hand ones AUTO_SIZE, so the
        // right value keeps its width and the left text takes the rest.
        N4TemplateCellView cell_1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        //text - tmp_110
        N4TemplateTextCellView text_1 = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
        text_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        text_1.setLineSpacing(2);
        text_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        final N4TemplateTextCellView tmp_110 = text_1;

        cell_1.setContentView(text_1);
        //addcell
        {
             row_0.addCell(cell_1);
        }
        // Rows appear in the order they are added to api, so moving an addRow call moves that row
        // in the header.
        api.addRow(row_0);
        N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell_2 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Divider rows hold a single divider cell, with no text, and get no update in the updater.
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
        final N4TemplateValueCellView tmp_124 = value_0;

        cell_6.setContentView(value_0);
        //addcell
        {
             row_3.addCell(cell_6);
        }
        api.addRow(row_3);
        N4TemplateRow row_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell_7 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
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
        final N4TemplateTextCellView tmp_130 = text_5;

        cell_8.setContentView(text_5);
        //addcell
        {
             row_5.addCell(cell_8);
        }
        // In the last row both cells are AUTO_SIZE, unlike the rows above where the right cell is
        // CONTENT_SIZE.
        N4TemplateCellView cell_9 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        //text - tmp_132
        N4TemplateTextCellView text_6 = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.CONTEXT);
        text_6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        text_6.setLineSpacing(2);
        text_6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        final N4TemplateTextCellView tmp_132 = text_6;

        cell_9.setContentView(text_6);
        //addcell
        {
             row_5.addCell(cell_9);
        }
        api.addRow(row_5);
        // The returned updater is the only part that runs for later data. It writes content into
        // the views captured above and never adds or removes rows, so the layout built here is
        // fixed. Each call makes new portion builders, so no text carries over from an earlier
        // source.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object source, Object additionalData, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleset)
            {
                // The cast uses the source passed to updateTemplate, not the one given when the
                // rows were built. A source of another type throws ClassCastException here. A null
                // source fails at the first getter call at the latest.
                SalesCreditMemoTemplateValue salesCreditMemoTemplateValue_0 = (SalesCreditMemoTemplateValue)source;
                tmp_108.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,null,TemporalValue.NONE));
                tmp_108.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,null,StatusLevel.NONE));
                final N4TemplatePortionBuilder builder_tmp_108 = new N4TemplatePortionBuilder(salesCreditMemoTemplateValue_0);
                {
                    final N4TemplatePortionBuilder builder = builder_tmp_108;
                    builder.appendValue(salesCreditMemoTemplateValue_0.getMerchantName(), null);
                }

                tmp_108.setContent(builder_tmp_108.getSpannableText());
                tmp_110.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,null,TemporalValue.NONE));
                tmp_110.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,null,StatusLevel.NONE));
                final N4TemplatePortionBuilder builder_tmp_110 = new N4TemplatePortionBuilder(salesCreditMemoTemplateValue_0);
                {
                    final N4TemplatePortionBuilder builder = builder_tmp_110;
                    // This check and the next one name creditMemoNumber in opposite argument
                    // positions. One appends the number as the "number" parameter of the
                    // translation and the other appends the fallback text.
                    if(N4TemplateBuilderBase.whenSetOrNot(salesCreditMemoTemplateValue_0,"creditMemoNumber",null))
                    {
                        {

                            builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber",N4TemplateBuilderBase.toHashMap("number", PathSelector.<Object>select(salesCreditMemoTemplateValue_0,  "creditMemoNumber")));
                        }
                    }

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
                    // Both customer fields are present: name first, then a dot, then the company
                    // in deemphasised text. The two single-field branches below cover the cases
                    // where only one of them is present.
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

                    // When neither customer field passes, the customer line shows the credit memo
                    // number instead. In that case the number appears here and also on the right
                    // of the first row.
                    if(N4TemplateBuilderBase.whenSetOrNot(salesCreditMemoTemplateValue_0,"creditMemoNumber","customerName")&&N4TemplateBuilderBase.whenSetOrNot(salesCreditMemoTemplateValue_0,null,"customerCompanyName"))
                    {
                        {

                            builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber",N4TemplateBuilderBase.toHashMap("number", PathSelector.<Object>select(salesCreditMemoTemplateValue_0,  "creditMemoNumber")));
                        }
                    }

                    // This is the last fallback for the customer line: no name, no company and no
                    // credit memo number. The conditions above and this one are meant to leave the
                    // line with exactly one variant.
                    if(N4TemplateBuilderBase.whenSetOrNot(salesCreditMemoTemplateValue_0,null,"customerName")&&N4TemplateBuilderBase.whenSetOrNot(salesCreditMemoTemplateValue_0,null,"customerCompanyName")&&N4TemplateBuilderBase.whenSetOrNot(salesCreditMemoTemplateValue_0,null,"creditMemoNumber"))
                    {
                        {

                            builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
                        }
                    }
                }

                tmp_117.setContent(builder_tmp_117.getSpannableText());
                // This formatted cell gets no cell-wide temporal value or status level, unlike the
                // other cells. Its styling comes only from the value classes appended below.
                final N4TemplatePortionBuilder builder_tmp_119 = new N4TemplatePortionBuilder(salesCreditMemoTemplateValue_0);
                {
                    final N4TemplatePortionBuilder builder = builder_tmp_119;
                    // The right cell of the customer row holds two value classes in a row: the
                    // invoice amount, deemphasised and marked PAST, then the paid amount with no
                    // temporal marking. The endValueClass calls must pair with these appends, or
                    // the second amount would be nested in the first.
                    builder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,N4TemplateBuilderBase.<StatusLevel>chooseValue(null,StatusLevel.NONE,StatusLevel.NONE),N4TemplateBuilderBase.<TemporalValue>chooseValue(null,TemporalValue.PAST,TemporalValue.NONE));
                    {

                        builder.appendDeemphasis();
                        builder.appendValue(salesCreditMemoTemplateValue_0.getInvoiceAmount(), null);
                        builder.endDeemphasis();
                    }

                    builder.endValueClass();
                    builder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,N4TemplateBuilderBase.<StatusLevel>chooseValue(null,StatusLevel.NONE,StatusLevel.NONE),N4TemplateBuilderBase.<TemporalValue>chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                    {

                        builder.appendValue(salesCreditMemoTemplateValue_0.getPaidAmount(), null);
                    }

                    builder.endValueClass();
                }

                tmp_119.setContent(builder_tmp_119.getSpannableText());
                tmp_122.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                tmp_122.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                final N4TemplatePortionBuilder builder_tmp_122 = new N4TemplatePortionBuilder(salesCreditMemoTemplateValue_0);
                {
                    final N4TemplatePortionBuilder builder = builder_tmp_122;
                    builder.appendValue(salesCreditMemoTemplateValue_0.getInvoiceAddress(), null);
                }

                tmp_122.setContent(builder_tmp_122.getSpannableText());
                tmp_124.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                tmp_124.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                final N4TemplatePortionBuilder builder_tmp_124 = new N4TemplatePortionBuilder(salesCreditMemoTemplateValue_0);
                {
                    final N4TemplatePortionBuilder builder = builder_tmp_124;
                    builder.appendValue(salesCreditMemoTemplateValue_0.getCreditMemoDate(), null);
                }

                tmp_124.setContent(builder_tmp_124.getSpannableText());
                tmp_130.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,null,TemporalValue.NONE));
                tmp_130.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,null,StatusLevel.NONE));
                final N4TemplatePortionBuilder builder_tmp_130 = new N4TemplatePortionBuilder(salesCreditMemoTemplateValue_0);
                {
                    final N4TemplatePortionBuilder builder = builder_tmp_130;
                    if(N4TemplateBuilderBase.whenSetOrNot(salesCreditMemoTemplateValue_0,"invoiceNumber",null))
                    {
                        {

                            // The invoice icon is appended only together with the invoice number,
                            // so the icon never appears alone.
                            builder.appendIcon("Invoice", false);
                            builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.invoiceNumber",N4TemplateBuilderBase.toHashMap("number", PathSelector.<Object>select(salesCreditMemoTemplateValue_0, "invoiceNumber")));
                        }
                    }

                }

                // This separator sits between the invoice part and the staff part, so it is added
                // only when both invoiceNumber and staffMemberName pass their checks. Without the
                // first check the line could start with a dot; without the second it could end
                // with one.
                if(N4TemplateBuilderBase.whenSetOrNot(salesCreditMemoTemplateValue_0,"invoiceNumber",null)&&N4TemplateBuilderBase.whenSetOrNot(salesCreditMemoTemplateValue_0,"staffMemberName",null))
                {
                    {

                        builder_tmp_130.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    }
                }

                // This appends to builder_tmp_130 outside the block where it was filled, so it
                // lands after the invoice text and the separator. Moving it above them would
                // change the order shown in the cell.
                if(N4TemplateBuilderBase.whenSetOrNot(salesCreditMemoTemplateValue_0,"staffMemberName",null))
                {
                    {

                        // The staff icon and name are appended together under the same check, for
                        // the same reason.
                        builder_tmp_130.appendIcon("UserAccount", false);
                        builder_tmp_130.appendValue(salesCreditMemoTemplateValue_0.getStaffMemberName(), null);
                    }
                }

                // setContent has to come after every append to builder_tmp_130, including those
                // outside its block, or the separator and staff member would be left out.
                tmp_130.setContent(builder_tmp_130.getSpannableText());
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
}
