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

/**
 * TemplateAPI for templates of the 'n4.ui.templates.sales.orders.SalesReturnTemplateValue' model type.
 */
public class SalesReturnTemplateValueTemplateAPI extends N4TemplateAPIBase {
    /**
     * Builds the five-row list placard once for a sales return with no invoice address, then
     * returns the provider that fills it for each value. Row 3 is a divider, and every other row
     * has a left cell and, except for the divider, a right cell.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnActive_noInvoiceAddressVariant1(N4TemplateRowAPI api, Object value, Object container, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        
        
        // Row 0
        final N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // Row 0 Cell 0
        N4TemplateCellView cell_R0C0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellView_R0C0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cellView_R0C0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellView_R0C0.setLineSpacing(2);
        cellView_R0C0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_R0C0.setContentView(cellView_R0C0);
        row0.addCell(cell_R0C0);
        
        // Row 0 Cell 1
        N4TemplateCellView cell_R0C1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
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
        final N4TemplateTextCellView cellView_R1C0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cellView_R1C0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellView_R1C0.setLineSpacing(2);
        cellView_R1C0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_R1C0.setContentView(cellView_R1C0);
        row1.addCell(cell_R1C0);
        
        // Row 1 Cell 1
        N4TemplateCellView cell_R1C1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cellView_R1C1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cellView_R1C1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellView_R1C1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_R1C1.setContentView(cellView_R1C1);
        row1.addCell(cell_R1C1);
        api.addRow(row1); // Add row 1
        
        
        // Row 2
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The text lane of this row is placed at the top, while the badge cell is centred
        // vertically.
        row2.setTextLanePosition(N4TemplateRow.TextLanePosition.TOP);
        
        // Row 2 Cell 0
        N4TemplateCellView cell_R2C0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellView_R2C0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cellView_R2C0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellView_R2C0.setLineSpacing(2);
        cellView_R2C0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_R2C0.setContentView(cellView_R2C0);
        row2.addCell(cell_R2C0);
        
        // Row 2 Cell 1
        N4TemplateCellView cell_R2C1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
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
        // The divider row has no block in updateTemplate; it looks the same for every value.
        final N4TemplateHorizontalDividerCellView cellView_R3C0 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cellView_R3C0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell_R3C0.setContentView(cellView_R3C0);
        row3.addCell(cell_R3C0);
        api.addRow(row3); // Add row 3
        
        
        // Row 4
        final N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // Row 4 Cell 0
        N4TemplateCellView cell_R4C0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellView_R4C0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cellView_R4C0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellView_R4C0.setLineSpacing(2);
        cellView_R4C0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_R4C0.setContentView(cellView_R4C0);
        row4.addCell(cell_R4C0);
        
        // Row 4 Cell 1
        N4TemplateCellView cell_R4C1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellView_R4C1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cellView_R4C1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellView_R4C1.setLineSpacing(2);
        cellView_R4C1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_R4C1.setContentView(cellView_R4C1);
        row4.addCell(cell_R4C1);
        api.addRow(row4); // Add row 4
        
        
        // The row and cell views above are built once, and this provider only refills their
        // content. updateTemplate may run again for other values on the same views, so it must
        // never add rows or cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object indexPath_value, Object container, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // The cast throws ClassCastException for any value that is not a
                // SalesReturnTemplateValue.
                SalesReturnTemplateValue indexPath = (SalesReturnTemplateValue)indexPath_value;
                
                // Row 0
                {
                    // Cell 0
                    {
                        // Temporal value and status level are set on every update, not at
                        // construction. This way each value overwrites whatever the previous value
                        // left on the reused view.
                        cellView_R0C0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        cellView_R0C0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        N4TemplatePortionBuilder text = new N4TemplatePortionBuilder(indexPath);
                        
                        
                        // This segment makes the condition for customerName but not customerCompanyName
                        
                        if (N4TemplateBuilderBase.whenSetOrNot(indexPath, "customerName", "customerCompanyName"))
                        {
                            text.appendValue(indexPath.getCustomerName(), null);
                        }
                        
                        
                        // This segment makes the condition for customerCompanyName but not customerName
                        
                        if (N4TemplateBuilderBase.whenSetOrNot(indexPath, "customerCompanyName", "customerName"))
                        {
                            text.appendValue(indexPath.getCustomerCompanyName(), null);
                        }
                        
                        
                        // This segment makes the condition for customerName and customerCompanyName
                        
                        if (N4TemplateBuilderBase.whenSetOrNot(indexPath, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(indexPath, "customerCompanyName", null))
                        {
                            text.appendValue(indexPath.getCustomerName(), null);
                            text.appendDeemphasis();
                            text.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                            text.appendValue(indexPath.getCustomerCompanyName(), null);
                            text.endDeemphasis();
                        }
                        
                        
                        // This segment makes the condition for salesReturnNumber without customerName and customerCompanyName
                        
                        if (N4TemplateBuilderBase.whenSetOrNot(indexPath, "salesReturnNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(indexPath, null, "customerCompanyName"))
                        {
                            
                            // These quoted property paths are resolved at run time by PathSelector
                            // and whenSetOrNot. Renaming a model property does not update them, so
                            // they must be changed by hand to match.
                            text.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(indexPath, "salesReturnNumber")));
                        }
                        
                        
                        // This segment makes the condition for _no_value_ for customerName, customerCompanyName and salesReturnNumber
                        
                        if (N4TemplateBuilderBase.whenSetOrNot(indexPath, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(indexPath, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(indexPath, null, "salesReturnNumber"))
                        {
                            text.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noSalesReturnNumber");
                        }
                        cellView_R0C0.setContent(text.getSpannableText());
                    }
                    
                    // Cell 1
                    {
                        N4TemplatePortionBuilder text = new N4TemplatePortionBuilder(indexPath);
                        // All three value classes are always opened and closed, even when their
                        // condition appends nothing. Every appendValueClass needs its
                        // endValueClass, or the following content lands in the wrong class.
                        text.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                        // With paid 40 and unpaid 60 this shows a de-emphasised, past-styled "40"
                        // and then "60". With unpaid unset, only the plain "40" from the second
                        // class appears.
                        if (N4TemplateBuilderBase.whenSetOrNot(indexPath, "unpaidAmount", null))
                        {
                            text.appendDeemphasis();
                            text.appendValue(indexPath.getPaidAmount(), null);
                            text.endDeemphasis();
                        }
                        text.endValueClass();
                        text.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        if (N4TemplateBuilderBase.whenSetOrNot(indexPath, null, "unpaidAmount"))
                        {
                            text.appendValue(indexPath.getPaidAmount(), null);
                        }
                        text.endValueClass();
                        // Unpaid amount is appended with no condition and carries the RED status
                        // level, unlike the paid amount before it.
                        text.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        text.appendValue(indexPath.getUnpaidAmount(), null);
                        text.endValueClass();
                        
                        cellView_R0C1.setContent(text.getSpannableText());
                    }
                }
                
                // Row 1
                {
                    // Cell 0
                    {
                        cellView_R1C0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                        cellView_R1C0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                        N4TemplatePortionBuilder text = new N4TemplatePortionBuilder(indexPath);
                        // The return line items go into the left cell of row 1 and the list of
                        // return types into the right one, with no condition on either.
                        text.appendValue(indexPath.getReturnLineItems(), null);
                        cellView_R1C0.setContent(text.getSpannableText());
                    }
                    
                    // Cell 1
                    {
                        cellView_R1C1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        cellView_R1C1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        N4TemplatePortionBuilder text = new N4TemplatePortionBuilder(indexPath);
                        // The right value cell uses the SECONDARY formatting class, and its
                        // content is set without a line-spacing setting, unlike the text cells.
                        text.appendValue(indexPath.getListOfReturnTypes(), null);
                        cellView_R1C1.setContent(text.getSpannableText());
                    }
                }
                
                // Row 2
                {
                    // Cell 0
                    {
                        cellView_R2C0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                        cellView_R2C0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                        N4TemplatePortionBuilder text = new N4TemplatePortionBuilder(indexPath);
                        // This cell holds only a medium space, so row 2 carries no visible text
                        // beside the badge.
                        text.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
                        cellView_R2C0.setContent(text.getSpannableText());
                    }
                    
                    // Cell 1
                    {
                        // Badge value and context texts go through objectToString before being
                        // handed to the badge; the first text argument is passed as null.
                        cellView_R2C1.setText(null, N4TemplateBuilderBase.objectToString(indexPath.getBadgeValueText()), N4TemplateBuilderBase.objectToString(indexPath.getBadgeContextText()));
                        cellView_R2C1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        // Status level and display mode are taken from the value here, not fixed
                        // like in the other cells. StatusLevel.NONE and NORMAL are the last
                        // arguments to chooseValue.
                        cellView_R2C1.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(indexPath.getBadgeStatusLevel(), null, StatusLevel.NONE));
                        cellView_R2C1.setDisplayMode(N4TemplateBuilderBase.chooseValue(indexPath.getBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
                    }
                }
                
                // Row 4
                {
                    // Cell 0
                    {
                        cellView_R4C0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                        cellView_R4C0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                        N4TemplatePortionBuilder text = new N4TemplatePortionBuilder(indexPath);
                        // The fixed "SalesReturn" icon comes before the number and date text.
                        text.appendIcon("SalesReturn", false);
                        // The "number" and "date" keys must match the placeholders of this
                        // translation entry. The values are read by path from the same model as
                        // the conditions above.
                        text.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.salesReturnNumberAndDate", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(indexPath, "salesReturnNumber"), "date", PathSelector.select(indexPath, "salesReturnDate")));
                        cellView_R4C0.setContent(text.getSpannableText());
                    }
                    
                    // Cell 1
                    {
                        cellView_R4C1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                        cellView_R4C1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                        N4TemplatePortionBuilder text = new N4TemplatePortionBuilder(indexPath);
                        
                        // This segment makes the condition for _no_value_ for first array element
                        
                        if (N4TemplateBuilderBase.whenSetOrNot(indexPath, null, "references[0]"))
                        {
                            
                            text.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.notAccounted");
                        }
                        
                        
                        // This segment makes the condition for first array element
                        
                        if (N4TemplateBuilderBase.whenSetOrNot(indexPath, "references[0]", null))
                        {
                            
                            text.appendIconWithSelector("references[0].icon", false);
                            text.appendSelector("references[0].text", null);
                        }
                        
                        
                        // This segment makes the condition for second array element
                        
                        if (N4TemplateBuilderBase.whenSetOrNot(indexPath, "references[1]", null))
                        {
                            
                            // The dot comes before the second and third elements only, so the
                            // first shown reference has no leading separator. Each element shows
                            // its own icon and then its text.
                            text.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                            text.appendIconWithSelector("references[1].icon", false);
                            text.appendSelector("references[1].text", null);
                        }
                        
                        
                        // This segment makes the condition for third array element
                        
                        if (N4TemplateBuilderBase.whenSetOrNot(indexPath, "references[2]", null))
                        {
                            
                            text.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                            text.appendIconWithSelector("references[2].icon", false);
                            text.appendSelector("references[2].text", null);
                        }
                        cellView_R4C1.setContent(text.getSpannableText());
                    }
                }
            }
        };
    }
}
