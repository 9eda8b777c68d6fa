package com.n4.framework.ui.templates.ui.templates.inventory;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.PurchaseOrderTemplateValue;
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
 * Desc:
 *  Template Value definition for {@link  com.n4.framework.ui.templates.inventory.PurchaseOrderTemplateValue}
 */
public class PurchaseOrderTemplateValueTemplateAPI extends N4TemplateAPIBase {
                                                                                                                      
    /**
     * Builds the purchase order header layout once, as six rows added top to bottom: merchant name
     * and PO number, a divider, supplier and amount, line items and delivery date, a second
     * divider, then RFQ, delivery address and purchaser beside the PO date. No content is set
     * here. The returned provider fills the cells, so the row and cell order below must stay in
     * step with the fill code.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderHeaderGeneric_noSupplierAddressVariant1(N4TemplateRowAPI templateAPI, Object value, Object parentValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType parentStyleType) {
        final Context context = templateAPI.getViewContext();
        PurchaseOrderTemplateValue current = (PurchaseOrderTemplateValue)value;
    
    /* ROWS       */
    
            
            N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
                
                // The left cell of each text row is AUTO_SIZE and the right one is CONTENT_SIZE,
                // except in the last row, where both are AUTO_SIZE. Changing a type here changes
                // how that row splits its width.
                N4TemplateCellView cellView1011 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                
                // The cells are final because the anonymous provider below captures them and
                // writes into them on every update.
                final N4TemplateTextCellView cell101  =  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                
                cell101.setHorizontalAlignment(  N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
                
                
                cell101.setLineSpacing(2);
                
                
                cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
                cellView1011.setContentView( cell101);
                
                row101.addCell (cellView1011);
            
                
                N4TemplateCellView cellView1012 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                
                final N4TemplateTextCellView cell102  =  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                
                cell102.setHorizontalAlignment(  N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
                
                
                cell102.setLineSpacing(2);
                
                
                cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
                cellView1012.setContentView( cell102);
                
                row101.addCell (cellView1012);
            
        templateAPI.addRow (row101);
    
            
            N4TemplateRow row201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
                
                N4TemplateCellView cellView2011 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                
                
            
                // This divider row has the same settings as the one built for row501; keep the two
                // in step if the header should look symmetric.
                N4TemplateHorizontalDividerCellView horizontalDivider1  = new N4TemplateHorizontalDividerCellView(context,N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE,false);
                horizontalDivider1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                
        
            cellView2011.setContentView(horizontalDivider1);
        
                
                row201.addCell (cellView2011);
            
        templateAPI.addRow (row201);
    
            
            N4TemplateRow row301 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
                
                N4TemplateCellView cellView3011 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                
                final N4TemplateTextCellView cell301  =  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                
                cell301.setHorizontalAlignment(  N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
                
                
                cell301.setLineSpacing(2);
                
                
                cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
                cellView3011.setContentView( cell301);
                
                row301.addCell (cellView3011);
            
                
                N4TemplateCellView cellView3012 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                
                final N4TemplateValueCellView cell302 =  new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                
                cell302.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
                
                
                cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
                cellView3012.setContentView( cell302);
                
                row301.addCell (cellView3012);
            
        templateAPI.addRow (row301);
    
            
            N4TemplateRow row401 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
                
                N4TemplateCellView cellView4011 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                
                final N4TemplateTextCellView cell401  =  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                
                cell401.setHorizontalAlignment(  N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
                
                
                cell401.setLineSpacing(2);
                
                
                cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
                cellView4011.setContentView( cell401);
                
                row401.addCell (cellView4011);
            
                
                N4TemplateCellView cellView4012 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                
                final N4TemplateValueCellView cell402 =  new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                
                cell402.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
                
                
                cell402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
                cellView4012.setContentView( cell402);
                
                row401.addCell (cellView4012);
            
        templateAPI.addRow (row401);
    
            
            N4TemplateRow row501 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
                
                N4TemplateCellView cellView5011 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                
                
            
                N4TemplateHorizontalDividerCellView horizontalDivider2  = new N4TemplateHorizontalDividerCellView(context,N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE,false);
                horizontalDivider2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                
        
            cellView5011.setContentView(horizontalDivider2);
        
                
                row501.addCell (cellView5011);
            
        templateAPI.addRow (row501);
    
            
            N4TemplateRow row601 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
                
                N4TemplateCellView cellView6011 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                
                final N4TemplateTextCellView cell601  =  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                
                cell601.setHorizontalAlignment(  N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
                
                
                cell601.setLineSpacing(2);
                
                
                cell601.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
                cellView6011.setContentView( cell601);
                
                row601.addCell (cellView6011);
            
                
                N4TemplateCellView cellView6012 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                
                final N4TemplateTextCellView cell602  =  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                
                cell602.setHorizontalAlignment(  N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
                
                
                cell602.setLineSpacing(2);
                
                
                cell602.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
                cellView6012.setContentView( cell602);
                
                row601.addCell (cellView6012);
            
        templateAPI.addRow (row601);
    
        // The returned provider holds on to the cells built above and only replaces their content.
        // It can therefore be called many times for one layout, with a new value each time,
        // without adding rows.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            
        @Override
            public void updateTemplate(final Object value, final Object parentValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType parentStyleType)
            {
                // It casts its own value parameter, not the one passed when the layout was built,
                // so each update shows the object it is given. Any other type fails here with a
                // ClassCastException.
                final PurchaseOrderTemplateValue value1 = (PurchaseOrderTemplateValue) value;
                    
    /* fill row  : row101                                                                                          */
                    cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                    cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
    
                    // Each fill step creates a new portion builder, so text from an earlier update
                    // never stays behind in a cell.
                    final N4TemplatePortionBuilder tb1011 = 
                        new N4TemplatePortionBuilder(value1);
    
                tb1011.appendValue(value1.getMerchantName(), null);
                    cell101.setContent(tb1011.getSpannableText());
                    
    /* fill row  : row101                                                                                          */
                    cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                    cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
    
                    final N4TemplatePortionBuilder tb1021 = 
                        new N4TemplatePortionBuilder(value1);
    
                // The PO number reaches the translation as the "number" parameter and is read by
                // path, not through a getter. The same key and parameter appear again in the
                // fallback of the supplier cell.
                tb1021.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap("number",PathSelector.<Object>select(value1,"poNumber")) );
                    cell102.setContent(tb1021.getSpannableText());
                    
    /* fill row  : row301                                                                                          */
                    cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                    cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
    
                    final N4TemplatePortionBuilder tb3011 = 
                        new N4TemplatePortionBuilder(value1);
    
                // The four supplier checks below are separate ifs, not an else-if chain. Every
                // check that passes appends to the same builder, so the cell text is the joined
                // output of all passing branches, in this order.
                if ( N4TemplateBuilderBase.whenSetOrNot(value1,"supplierName",null) && N4TemplateBuilderBase.whenSetOrNot(value1,"supplierCompanyName",null) )
                {
                    
 /* supplierName supplierCompanyName */
                
                tb3011.appendValue(value1.getSupplierCompanyName(),  null);
                    tb3011.appendDeemphasis();
                    tb3011.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                
                tb3011.appendValue(value1.getSupplierName(),  null);
                
                    // This must pair with the appendDeemphasis above. If it is removed, the
                    // deemphasis is not ended inside this branch.
                    tb3011.endDeemphasis();
                
                }
            
                if ( N4TemplateBuilderBase.whenSetOrNot(value1,"supplierName", "supplierCompanyName") ) 
                {
                    
 /* supplierName */
                
                
                tb3011.appendValue(value1.getSupplierName(),  null);
                
                }
            
                if ( N4TemplateBuilderBase.whenSetOrNot(value1,"supplierCompanyName", "supplierName") ) 
                {
                    
 /* supplierCompanyName */
                
                
                tb3011.appendValue(value1.getSupplierCompanyName(),  null);
                
                }
            
                // This is the fallback for the primary line. It shows the PO number through the
                // same translation as the top right cell, so when it runs the number appears twice
                // in the header.
                if ( N4TemplateBuilderBase.whenSetOrNot(value1, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(value1, null, "supplierCompanyName") )
                {
                    
 /* neither supplierName nor supplierCompanyName */
                
                tb3011.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap("number",PathSelector.<Object>select(value1,"poNumber")) );
                
                }
            
                    cell301.setContent(tb3011.getSpannableText());
                    
    /* fill row  : row301                                                                                          */
                    cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                    cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
    
                    final N4TemplatePortionBuilder tb3021 = 
                        new N4TemplatePortionBuilder(value1);
    
                // The amount goes into a value cell, not a text cell. Its text comes only from the
                // builder, with no translation or condition.
                tb3021.appendValue(value1.getPoAmount(), null);
                    cell302.setContent(tb3021.getSpannableText());
                    
    /* fill row  : row401                                                                                          */
                    cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                    cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
    
                    final N4TemplatePortionBuilder tb4011 = 
                        new N4TemplatePortionBuilder(value1);
    
                tb4011.appendValue(value1.getLineItems(), null);
                    cell401.setContent(tb4011.getSpannableText());
                    
    /* fill row  : row401                                                                                          */
                    cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                    cell402.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
    
                    final N4TemplatePortionBuilder tb4021 = 
                        new N4TemplatePortionBuilder(value1);
    
                tb4021.appendValue(value1.getDeliveryDate(), null);
                    cell402.setContent(tb4021.getSpannableText());
                    
    /* fill row  : row601                                                                                          */
                    cell601.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                    cell601.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
    
                    final N4TemplatePortionBuilder tb6011 = 
                        new N4TemplatePortionBuilder(value1);
    
                // The RFQ part is optional. When it is added it ends with its own dot separator,
                // because the delivery address after it is always appended.
                if ( N4TemplateBuilderBase.whenSetOrNot(value1,"referencedRFQNumber",null)  ) 
                {
                    
                tb6011.appendIcon("RequestForQuote",  false);
                
                tb6011.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number",PathSelector.<Object>select(value1,"referencedRFQNumber")) );
                
                tb6011.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
            
                
                // The delivery icon and address are appended on every update, whatever the other
                // checks return. This makes the address the fixed anchor that the optional parts
                // are separated from.
                tb6011.appendIcon("DeliveryAddress",  false);
                
                tb6011.appendValue(value1.getDeliveryAddress(), null);
                
                
                // The purchaser part puts its separator before its icon and value, inside the
                // condition. When there is no purchaser, nothing follows the address, so no stray
                // dot is added.
                if ( N4TemplateBuilderBase.whenSetOrNot(value1,"purchaserName",null)  ) 
                {
                    tb6011.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                tb6011.appendIcon("UserAccount",  false);
                
                tb6011.appendValue(value1.getPurchaserName(), null);
                
                }
            
                    cell601.setContent(tb6011.getSpannableText());
                    
    /* fill row  : row601                                                                                          */
                    cell602.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                    cell602.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
    
                    final N4TemplatePortionBuilder tb6021 = 
                        new N4TemplatePortionBuilder(value1);
    
                // The PO date is appended with no condition. The right cell of the last row is
                // filled even when the left cell holds only the address.
                tb6021.appendValue(value1.getPoDate(), null);
                    cell602.setContent(tb6021.getSpannableText());
                
        }
        };
    }

}
