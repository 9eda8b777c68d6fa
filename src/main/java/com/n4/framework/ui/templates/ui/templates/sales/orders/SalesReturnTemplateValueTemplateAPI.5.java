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
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

public class SalesReturnTemplateValueTemplateAPI extends N4TemplateAPIBase
{
    /**
     * Builds the layout for a sales return placard as five rows, added in this order: title,
     * details, draft marker, divider and footer. It returns the provider that fills those cells
     * from a SalesReturnTemplateValue.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraft_noInvoiceAddressVariant1(N4TemplateRowAPI rowAPI, Object templateValue, Object additionalContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
    {
        Context context = rowAPI.getViewContext();
        final SalesReturnTemplateValue value = (SalesReturnTemplateValue) templateValue;
        final N4TemplateTextCellView titleCellView;
        final N4TemplateValueCellView amountCellView;
        final N4TemplateTextCellView detailLabelCellView;
        final N4TemplateValueCellView detailValueCellView;
        final N4TemplateValueCellView draftCellView;
        final N4TemplateTextCellView footerLeftCellView;
        final N4TemplateTextCellView footerRightCellView;
        // In the title row, the text cell is AUTO_SIZE and the amount cell is CONTENT_SIZE. Both
        // are set to TEXT_BASELINE vertical alignment.
        N4TemplateRow titleRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        titleCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        titleCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        titleCellView.setLineSpacing(2);
        titleCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(titleCellView);
        titleRow.addCell(cellView);
        // cellView is reused for each wrapper. Each wrapper is added to its row before the
        // variable is reassigned.
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        amountCellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        amountCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        amountCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(amountCellView);
        titleRow.addCell(cellView);
        rowAPI.addRow(titleRow);
        // The label and value cells use the same sizing and alignment pattern as the title row,
        // with different formatting classes.
        N4TemplateRow detailsRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        detailLabelCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        detailLabelCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        detailLabelCellView.setLineSpacing(2);
        detailLabelCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(detailLabelCellView);
        detailsRow.addCell(cellView);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        detailValueCellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        detailValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        detailValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(detailValueCellView);
        detailsRow.addCell(cellView);
        rowAPI.addRow(detailsRow);
        // This row has one cell, right-aligned, whose content is always the same translated draft
        // text.
        N4TemplateRow draftRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        draftCellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        draftCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        draftCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(draftCellView);
        draftRow.addCell(cellView);
        rowAPI.addRow(draftRow);
        // This row holds only a horizontal divider, centred vertically, between the draft row and
        // the footer.
        N4TemplateRow dividerRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView dividerCellView = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        dividerCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(dividerCellView);
        dividerRow.addCell(cellView);
        rowAPI.addRow(dividerRow);
        // Both footer cells are AUTO_SIZE and use the CONTEXT formatting class. One is aligned
        // left and the other right.
        N4TemplateRow footerRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        footerLeftCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        footerLeftCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        footerLeftCellView.setLineSpacing(2);
        footerLeftCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(footerLeftCellView);
        footerRow.addCell(cellView);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        footerRightCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        footerRightCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        footerRightCellView.setLineSpacing(2);
        footerRightCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(footerRightCellView);
        footerRow.addCell(cellView);
        rowAPI.addRow(footerRow);
        // The rows and cells are built once, before this provider is returned. updateTemplate only
        // sets content and styling on the captured cell views, so a layout change has to go above,
        // not in updateTemplate. The cell views are final because the anonymous class captures
        // them.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object templateValue, Object additionalContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                // The cast throws ClassCastException if this provider is given anything other than
                // a SalesReturnTemplateValue. additionalContext, boxType and styleSetType are not
                // read here.
                SalesReturnTemplateValue value = (SalesReturnTemplateValue) templateValue;
                titleCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                titleCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder n4TemplatePortionBuilder = new N4TemplatePortionBuilder(value);
                // These five branches test the same three fields: customerName,
                // customerCompanyName and salesReturnNumber. They all append to one builder, so
                // when more than one branch matches, their output is joined in this order. Keep
                // the branch conditions in step with each other, or the title can show a part
                // twice or not at all.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "customerName", "customerCompanyName"))
                {
                    n4TemplatePortionBuilder.appendValue(value.getCustomerName(), null);
                }
                // This mirrors the check above with the two field names swapped.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "customerCompanyName", "customerName"))
                {
                    n4TemplatePortionBuilder.appendValue(value.getCustomerCompanyName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(value, "customerCompanyName", null))
                {
                    n4TemplatePortionBuilder.appendValue(value.getCustomerName(), null);
                    // The deemphasis span covers the dot separator and the company name, so only
                    // the customer name keeps full emphasis. Every appendDeemphasis needs a
                    // matching endDeemphasis before getSpannableText is read.
                    n4TemplatePortionBuilder.appendDeemphasis();
                    n4TemplatePortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    n4TemplatePortionBuilder.appendValue(value.getCustomerCompanyName(), null);
                    n4TemplatePortionBuilder.endDeemphasis();
                }
                // This passes null as the second argument, unlike the other two-field checks in
                // this title.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "salesReturnNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(value, null, "customerCompanyName"))
                {
                    // The map key "number" is the parameter name supplied with this translation
                    // key. The value is read by path through PathSelector rather than through a
                    // getter.
                    n4TemplatePortionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "salesReturnNumber")));
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(value, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(value, null, "salesReturnNumber"))
                {
                    n4TemplatePortionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noSalesReturnNumber");
                }
                // Content is set after the temporal value and status level for every cell in this
                // method.
                titleCellView.setContent(n4TemplatePortionBuilder.getSpannableText());
                amountCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                amountCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Each cell gets a new builder. Reusing the previous one would carry the title
                // text into the amount cell.
                n4TemplatePortionBuilder = new N4TemplatePortionBuilder(value);
                n4TemplatePortionBuilder.appendValue(value.getUnpaidAmount(), null);
                amountCellView.setContent(n4TemplatePortionBuilder.getSpannableText());
                detailLabelCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                detailLabelCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                n4TemplatePortionBuilder = new N4TemplatePortionBuilder(value);
                n4TemplatePortionBuilder.appendValue(value.getReturnLineItems(), null);
                detailLabelCellView.setContent(n4TemplatePortionBuilder.getSpannableText());
                detailValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                detailValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                n4TemplatePortionBuilder = new N4TemplatePortionBuilder(value);
                n4TemplatePortionBuilder.appendValue(value.getListOfReturnTypes(), null);
                detailValueCellView.setContent(n4TemplatePortionBuilder.getSpannableText());
                draftCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                draftCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                n4TemplatePortionBuilder = new N4TemplatePortionBuilder(value);
                n4TemplatePortionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.draft");
                draftCellView.setContent(n4TemplatePortionBuilder.getSpannableText());
                footerLeftCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                footerLeftCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                n4TemplatePortionBuilder = new N4TemplatePortionBuilder(value);
                // The date is always preceded by its icon, and the staff name below by its own
                // icon.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "salesReturnDate", null))
                {
                    n4TemplatePortionBuilder.appendIcon("SalesReturn", false);
                    n4TemplatePortionBuilder.appendValue(value.getSalesReturnDate(), null);
                }
                // The dot is appended only when both the date and the staff member name pass their
                // checks. It must stay between the two appends so it separates them and never
                // leads or trails the footer text.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "salesReturnDate", null) && N4TemplateBuilderBase.whenSetOrNot(value, "staffMemberName", null))
                {
                    n4TemplatePortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "staffMemberName", null))
                {
                    n4TemplatePortionBuilder.appendIcon("UserAccount", false);
                    n4TemplatePortionBuilder.appendValue(value.getStaffMemberName(), null);
                }
                footerLeftCellView.setContent(n4TemplatePortionBuilder.getSpannableText());
                footerRightCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                footerRightCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                n4TemplatePortionBuilder = new N4TemplatePortionBuilder(value);
                n4TemplatePortionBuilder.appendValue(value.getLastSavedInfo(), null);
                footerRightCellView.setContent(n4TemplatePortionBuilder.getSpannableText());
            }
        };
    }
}
