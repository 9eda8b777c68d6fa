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
 * The template API lays out and fills the credit memo placard shown in sales lists.
 */
public class SalesCreditMemoTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * The method builds the placard list layout for a credit memo with the invoice address. It
     * creates, in order: a primary label/value row, a secondary label/value row, an additional
     * label/value row, a horizontal divider, and a context row with left and right cells. It
     * returns the provider that fills those cells.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoPLACARD_LISTn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoRefundedOrNoRefund_withInvoiceAddressVariant1(N4TemplateRowAPI api, Object value, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
        Context $androidContext = api.getViewContext();
        // This cast only checks the type when the rows are built. The memo shown in the cells is
        // always taken from the value given to updateTemplate.
        final SalesCreditMemoTemplateValue memo = (SalesCreditMemoTemplateValue)value;
        // The cells are declared final here and assigned once inside the blocks below, because the
        // anonymous update provider captures them. Java only allows that for final or effectively
        // final locals.
        N4TemplateCellView<N4TemplateTextCellView> primaryLabelCellView;
        final N4TemplateTextCellView primaryLabelCell;
        N4TemplateCellView<N4TemplateValueCellView> primaryValueCellView;
        final N4TemplateValueCellView primaryValueCell;
        N4TemplateCellView<N4TemplateTextCellView> secondaryLabelCellView;
        final N4TemplateTextCellView secondaryLabelCell;
        N4TemplateCellView<N4TemplateValueCellView> secondaryValueCellView;
        final N4TemplateValueCellView secondaryValueCell;
        N4TemplateCellView<N4TemplateTextCellView> additionalLabelCellView;
        final N4TemplateTextCellView additionalLabelCell;
        N4TemplateCellView<N4TemplateValueCellView> additionalValueCellView;
        final N4TemplateValueCellView additionalValueCell;
        N4TemplateCellView dividerCellView;
        final N4TemplateHorizontalDividerCellView dividerCell;
        N4TemplateCellView<N4TemplateTextCellView> contextLeftCellView;
        final N4TemplateTextCellView contextLeftCell;
        N4TemplateCellView<N4TemplateTextCellView> contextRightCellView;
        final N4TemplateTextCellView contextRightCell;
        {
            N4TemplateRow horizontalRow;
            // Rows appear in the order they are passed to api.addRow. Moving a block changes the
            // on-screen order of the lines.
            horizontalRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                primaryLabelCellView = new N4TemplateCellView<N4TemplateTextCellView>($androidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                primaryLabelCell = new N4TemplateTextCellView($androidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                primaryLabelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                primaryLabelCell.setLineSpacing(2);
                primaryLabelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                primaryLabelCellView.setContentView(primaryLabelCell);
            }
            // Cells are added left to right, so each label is added before its right-aligned
            // value.
            horizontalRow.addCell(primaryLabelCellView);
            {
                // The value cell is sized to its content, and the label cell next to it uses
                // AUTO_SIZE.
                primaryValueCellView = new N4TemplateCellView<N4TemplateValueCellView>($androidContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                primaryValueCell = new N4TemplateValueCellView($androidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                primaryValueCellView.setContentView(primaryValueCell);
            }
            horizontalRow.addCell(primaryValueCellView);
            api.addRow(horizontalRow);
        }
        {
            N4TemplateRow horizontalRow;
            horizontalRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                secondaryLabelCellView = new N4TemplateCellView<N4TemplateTextCellView>($androidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                secondaryLabelCell = new N4TemplateTextCellView($androidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                secondaryLabelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                secondaryLabelCell.setLineSpacing(2);
                secondaryLabelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                secondaryLabelCellView.setContentView(secondaryLabelCell);
            }
            horizontalRow.addCell(secondaryLabelCellView);
            {
                secondaryValueCellView = new N4TemplateCellView<N4TemplateValueCellView>($androidContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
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
                additionalLabelCellView = new N4TemplateCellView<N4TemplateTextCellView>($androidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                additionalLabelCell = new N4TemplateTextCellView($androidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                additionalLabelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                additionalLabelCell.setLineSpacing(2);
                additionalLabelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                additionalLabelCellView.setContentView(additionalLabelCell);
            }
            horizontalRow.addCell(additionalLabelCellView);
            {
                additionalValueCellView = new N4TemplateCellView<N4TemplateValueCellView>($androidContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                additionalValueCell = new N4TemplateValueCellView($androidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
                additionalValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                additionalValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                additionalValueCellView.setContentView(additionalValueCell);
            }
            horizontalRow.addCell(additionalValueCellView);
            api.addRow(horizontalRow);
        }
        {
            // The divider row holds a single cell and has no content set in updateTemplate, so it
            // looks the same for every memo.
            N4TemplateRow horizontalRow;
            horizontalRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                dividerCellView = new N4TemplateCellView($androidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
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
                contextLeftCellView = new N4TemplateCellView<N4TemplateTextCellView>($androidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                contextLeftCell = new N4TemplateTextCellView($androidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                contextLeftCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                contextLeftCell.setLineSpacing(2);
                contextLeftCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                contextLeftCellView.setContentView(contextLeftCell);
            }
            horizontalRow.addCell(contextLeftCellView);
            {
                contextRightCellView = new N4TemplateCellView<N4TemplateTextCellView>($androidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                contextRightCell = new N4TemplateTextCellView($androidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                contextRightCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                contextRightCell.setLineSpacing(2);
                contextRightCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                contextRightCellView.setContentView(contextRightCell);
            }
            horizontalRow.addCell(contextRightCellView);
            api.addRow(horizontalRow);
        }
        // The rows are built once per call, but the returned provider can be run again for each
        // new value. Every run rewrites all cell contents, so nothing from an earlier memo remains
        // visible.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
                // The cast uses the value passed to updateTemplate, not the one given when the
                // rows were built. A value of any other type throws ClassCastException here.
                final SalesCreditMemoTemplateValue memo = (SalesCreditMemoTemplateValue)value;
                {
                    N4TemplatePortionBuilder portionBuilder;
                    primaryLabelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryLabelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // Each cell gets a new portion builder, so text appended for one cell never
                    // leaks into the next.
                    portionBuilder = new N4TemplatePortionBuilder(memo);
                    // Each customer check passes a path in the first position and a path in the
                    // second, and the checks below reuse customerName and customerCompanyName in
                    // swapped positions. The effect is that each combination of the two fields
                    // picks one branch of this label. Keep that pairing when adding a field, or
                    // two branches can append to the same label.
                    final boolean then = N4TemplateBuilderBase.whenSetOrNot(memo, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(memo, "customerCompanyName", null);
                    if (then) {
                        portionBuilder.appendValue(memo.getCustomerName(), null);
                        // The dot goes between the two names only in the branch where both are
                        // present.
                        portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        // appendDeemphasis and endDeemphasis are paired, so only the company name
                        // is shown de-emphasised after the dot.
                        portionBuilder.appendDeemphasis();
                        portionBuilder.appendValue(memo.getCustomerCompanyName(), null);
                        portionBuilder.endDeemphasis();
                    }
                    final boolean then_1 = N4TemplateBuilderBase.whenSetOrNot(memo, "customerName", "customerCompanyName");
                    if (then_1) {
                        portionBuilder.appendValue(memo.getCustomerName(), null);
                    }
                    final boolean then_2 = N4TemplateBuilderBase.whenSetOrNot(memo, "customerCompanyName", "customerName");
                    if (then_2) {
                        portionBuilder.appendValue(memo.getCustomerCompanyName(), null);
                    }
                    // When neither customer field is present, the label falls back to the credit
                    // memo number. Together with the next check, which puts creditMemoNumber in
                    // the second position, exactly one of the two fallbacks appends text.
                    final boolean then_3 = N4TemplateBuilderBase.whenSetOrNot(memo, "creditMemoNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(memo, null, "customerCompanyName");
                    if (then_3) {
                        // The parameter name "number" must match the placeholder in this
                        // translation. The same key and parameter are used again for the
                        // additional value cell, so a change to the translation affects both.
                        portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(memo, "creditMemoNumber")));
                    }
                    final boolean then_4 = N4TemplateBuilderBase.whenSetOrNot(memo, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(memo, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(memo, null, "creditMemoNumber");
                    if (then_4) {
                        portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber");
                    }
                    primaryLabelCell.setContent(portionBuilder.getSpannableText());
                }
                {
                    N4TemplatePortionBuilder portionBuilder;
                    primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    portionBuilder = new N4TemplatePortionBuilder(memo);
                    portionBuilder.appendValue(memo.getPaidAmount(), null);
                    primaryValueCell.setContent(portionBuilder.getSpannableText());
                }
                {
                    N4TemplatePortionBuilder portionBuilder;
                    secondaryLabelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryLabelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    portionBuilder = new N4TemplatePortionBuilder(memo);
                    // The invoice address fills the secondary label and the credit memo date fills
                    // the value on the same row.
                    portionBuilder.appendValue(memo.getInvoiceAddress(), null);
                    secondaryLabelCell.setContent(portionBuilder.getSpannableText());
                }
                {
                    N4TemplatePortionBuilder portionBuilder;
                    secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    portionBuilder = new N4TemplatePortionBuilder(memo);
                    portionBuilder.appendValue(memo.getCreditMemoDate(), null);
                    secondaryValueCell.setContent(portionBuilder.getSpannableText());
                }
                {
                    N4TemplatePortionBuilder portionBuilder;
                    additionalLabelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    additionalLabelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    portionBuilder = new N4TemplatePortionBuilder(memo);
                    // The line items are passed to appendValue as one value, so they fill a single
                    // label.
                    portionBuilder.appendValue(memo.getLineItems(), null);
                    additionalLabelCell.setContent(portionBuilder.getSpannableText());
                }
                {
                    N4TemplatePortionBuilder portionBuilder;
                    additionalValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    additionalValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    portionBuilder = new N4TemplatePortionBuilder(memo);
                    // The check and its counterpart below put creditMemoNumber in opposite
                    // positions. That way the cell shows either the formatted number or the
                    // no-number text.
                    final boolean then_5 = N4TemplateBuilderBase.whenSetOrNot(memo, "creditMemoNumber", null);
                    if (then_5) {
                        portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(memo, "creditMemoNumber")));
                    }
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
                    // The path strings passed to whenSetOrNot and PathSelector.select name memo
                    // properties as text. Renaming a property without updating these strings
                    // changes which branches run or what is displayed.
                    final boolean then_7 = N4TemplateBuilderBase.whenSetOrNot(memo, "invoiceNumber", null);
                    if (then_7) {
                        // The icon is appended before the translated invoice text, so it appears
                        // in front of the number.
                        portionBuilder.appendIcon("Invoice", false);
                        portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.invoiceNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(memo, "invoiceNumber")));
                    }
                    // The separator is appended only when both the invoice part and the staff part
                    // are present. This keeps the cell from starting or ending with a dangling dot
                    // when one of them is missing.
                    final boolean then_8 = N4TemplateBuilderBase.whenSetOrNot(memo, "invoiceNumber", null) && N4TemplateBuilderBase.whenSetOrNot(memo, "staffMemberName", null);
                    if (then_8) {
                        portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    }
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
                    // The refund information fills the right context cell. It is appended without
                    // a condition, unlike the left context cell, where each part is checked first.
                    portionBuilder.appendValue(memo.getRefundInfo(), null);
                    contextRightCell.setContent(portionBuilder.getSpannableText());
                }
            }
        };
    }

}
