package com.n4.framework.ui.templates.ui.templates.inventory;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.RequestForQuoteTemplateValue;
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

public class RequestForQuoteTemplateValueTemplateAPI extends N4TemplateAPIBase{
    
    /**
     * Builds the five-row layout once and returns a provider that refills the captured cells on
     * every update. Layout and content are split this way, so a cell added here shows nothing
     * until updateTemplate sets its content.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuotePLACARD_LISTn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteGeneric_noSupplierAddressVariant1(
                            N4TemplateRowAPI templateApi, Object templateObject, Object templateTitleObject, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType styleSet)
    {
        Context context = templateApi.getViewContext();
        // The cast fails with ClassCastException for any other type. Layout code below reads
        // nothing from the value, so the rows do not depend on the data.
        final RequestForQuoteTemplateValue templateValue = (RequestForQuoteTemplateValue) templateObject;

        // Rows are added to templateApi in creation order: title and status, line items and
        // expiry, number, divider, then staff and date.
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Declared final so the anonymous provider below can capture it. Every content cell here
        // follows that rule.
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context,   N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell1.setContentView(cell101);
        row1.addCell(cell1);
        // CONTENT_SIZE on the right cell, against AUTO_SIZE on the left, differs from row 5, where
        // both cells are AUTO_SIZE.
        N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell102 = new N4TemplateValueCellView(context,   N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell2.setContentView(cell102);
        row1.addCell(cell2);
        templateApi.addRow(row1);

        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        N4TemplateCellView cell3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context,   N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell3.setContentView(cell201);
        row2.addCell(cell3);
        N4TemplateCellView cell4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell202 = new N4TemplateValueCellView(context,   N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell4.setContentView(cell202);
        row2.addCell(cell4);
        templateApi.addRow(row2);

        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        N4TemplateCellView cell5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // This row holds one value cell aligned right. Its content is the translated request
        // number set in updateTemplate.
        final N4TemplateValueCellView cell301 = new N4TemplateValueCellView(context,   N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell5.setContentView(cell301);
        row3.addCell(cell5);
        templateApi.addRow(row3);

        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        N4TemplateCellView cell6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // Row 4 holds only a divider cell, with no content set during update.
                N4TemplateHorizontalDividerCellView horizontalDivider2 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        

        horizontalDivider2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                cell6.setContentView(horizontalDivider2);
        row4.addCell(cell6);
        templateApi.addRow(row4);

        N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        N4TemplateCellView cell7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell501 = new N4TemplateTextCellView(context,   N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell501.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell501.setLineSpacing(2);
        cell501.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell7.setContentView(cell501);
        row5.addCell(cell7);
        N4TemplateCellView cell8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell502 = new N4TemplateTextCellView(context,   N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell502.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell502.setLineSpacing(2);
        cell502.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell8.setContentView(cell502);
        row5.addCell(cell8);
        templateApi.addRow(row5);

        return new N4TemplateProvider.TemplateUpdateProvider() {
                @Override public void updateTemplate(Object templateObject,
                    Object templateTitleObject,
                    N4TemplateBoxType templateBox,
                    N4BasicTemplateStyleSetType styleSet) {
                    // A null templateObject passes this cast, but it fails at the latest at the
                    // unconditional getStatus() call below.
                    final RequestForQuoteTemplateValue templateValue = (RequestForQuoteTemplateValue) templateObject;
                            
        // Most cells pass NONE as the second chooseValue argument. Cells 201, 501 and 502 pass
        // null there instead, so a change to one pattern should be checked against the other.
        cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
        cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(  null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(templateValue);
        // The four checks below are independent ifs, not an else chain. Every condition that holds
        // appends to builder1 in turn, in this order.
        if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(templateValue, "supplierCompanyName", null) ) {
            // In this branch the company name comes first. The supplier name follows after a dot
            // separator inside the deemphasis span.
            builder1.appendValue(templateValue.getSupplierCompanyName(), null);
            // appendDeemphasis and endDeemphasis must stay paired around the separator and name,
            // or the span is left open.
            builder1.appendDeemphasis();
            builder1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
            builder1.appendValue(templateValue.getSupplierName(), null);
            builder1.endDeemphasis();
        }
        if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "supplierName", "supplierCompanyName")) {
            builder1.appendValue(templateValue.getSupplierName(), null);
        }
        if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "supplierCompanyName", "supplierName")) {
            builder1.appendValue(templateValue.getSupplierCompanyName(), null);
        }
        if(N4TemplateBuilderBase.whenSetOrNot(templateValue,  null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "supplierCompanyName") ) {
            // Same key and "number" parameter as in cell301. When this branch runs, the request
            // number appears both here and in row 3.
            builder1.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.requestForQuoteNr",  N4TemplateBuilderBase.toHashMap("number",PathSelector.select(templateValue, "rfqNumber")));
        }
        cell101.setContent(builder1.getSpannableText());
        cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
        cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(  null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(templateValue);
        // Each cell gets its own builder from templateValue, so content never leaks between cells.
        builder2.appendValue(templateValue.getStatus(), null);
        cell102.setContent(builder2.getSpannableText());
        cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE));
        cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(  null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(templateValue);
        builder3.appendValue(templateValue.getLineItems(), null);
        cell201.setContent(builder3.getSpannableText());
        cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
        cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(  null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(templateValue);
        builder4.appendValue(templateValue.getExpirationDate(), null);
        cell202.setContent(builder4.getSpannableText());
        cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
        cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(  null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder builder5 = new N4TemplatePortionBuilder(templateValue);
        builder5.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.requestForQuoteNr",  N4TemplateBuilderBase.toHashMap("number",PathSelector.select(templateValue, "rfqNumber")));
        cell301.setContent(builder5.getSpannableText());
        cell501.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE));
        cell501.setStatusLevel(N4TemplateBuilderBase.chooseValue(  null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder builder6 = new N4TemplatePortionBuilder(templateValue);
        // Appends run in order, so the icon is placed before the staff name.
        builder6.appendIcon("UserAccount", false);
        builder6.appendValue(templateValue.getStaffPersonName(), null);
        cell501.setContent(builder6.getSpannableText());
        cell502.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE));
        cell502.setStatusLevel(N4TemplateBuilderBase.chooseValue(  null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder builder7 = new N4TemplatePortionBuilder(templateValue);
        builder7.appendValue(templateValue.getRfqDate(), null);
        cell502.setContent(builder7.getSpannableText());
    
                    }
                };
    }

}
