package com.n4.framework.ui.templates.ui.templates.inventory.purchasing;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.purchasing.PurchaseOrderTemplateValue;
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
 * Builds and fills the placard rows for a purchase order value. The rows, in order, are supplier
 * and amount, line items and delivery date, order number, a divider, and finally RFQ number,
 * delivery address and purchaser beside the order date.
 */
public class PurchaseOrderTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the purchase order template rows and returns a provider that fills their cells
     * from a purchase order value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderGeneric_noSupplierAddressVariant1( N4TemplateRowAPI currentRowAPI, Object currentItem, Object signalRef, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyleSet ) {
        Context localContext = currentRowAPI.getViewContext();

        // The cast fails with a ClassCastException before any row is added when the item is not a
        // PurchaseOrderTemplateValue. A wrong item type therefore leaves the row API without
        // partial rows from this template.
        PurchaseOrderTemplateValue recastItem = (PurchaseOrderTemplateValue)currentItem;

        // content views filled later by the update provider
        final N4TemplateTextCellView cell101;
        // The views are final so the anonymous provider returned below can capture them. Each is
        // assigned exactly once, inside its own row block, before the provider is created.
        final N4TemplateValueCellView cell102;
        final N4TemplateTextCellView cell201;
        final N4TemplateValueCellView cell202;
        final N4TemplateValueCellView cell301;
        final N4TemplateTextCellView cell501;
        final N4TemplateTextCellView cell502;


        // Row: [SUPP_NAME, PO_AMOUNT]
        {
            N4TemplateRow row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

            // cell: SUPP_NAME
            {
                N4TemplateCellView cell = new N4TemplateCellView( localContext, N4TemplateCellView.TemplateType.AUTO_SIZE );

                N4TemplateTextCellView contentView = new N4TemplateTextCellView( localContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
                contentView.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
                contentView.setLineSpacing( 2 );
                contentView.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
                cell.setContentView( contentView );
                row.addCell( cell );
                cell101 = contentView;
            }
            // cell: PO_AMOUNT
            {
                N4TemplateCellView cell = new N4TemplateCellView( localContext, N4TemplateCellView.TemplateType.CONTENT_SIZE );

                N4TemplateValueCellView contentView = new N4TemplateValueCellView( localContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY );
                contentView.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
                contentView.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
                cell.setContentView( contentView );
                row.addCell( cell );
                cell102 = contentView;
            }

            // Rows are appended in the order they are built here. The update provider reaches the
            // views by reference, not by position, so reordering rows needs no change in the
            // update code.
            currentRowAPI.addRow( row );
        }


        // Row: [LINE_ITEMS, DELIVERY_DATE]
        {
            N4TemplateRow row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

            // cell: LINE_ITEMS
            {
                N4TemplateCellView cell = new N4TemplateCellView( localContext, N4TemplateCellView.TemplateType.AUTO_SIZE );

                N4TemplateTextCellView contentView = new N4TemplateTextCellView( localContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
                contentView.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
                contentView.setLineSpacing( 2 );
                contentView.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
                cell.setContentView( contentView );
                row.addCell( cell );
                cell201 = contentView;
            }
            // cell: DELIVERY_DATE
            {
                N4TemplateCellView cell = new N4TemplateCellView( localContext, N4TemplateCellView.TemplateType.CONTENT_SIZE );

                N4TemplateValueCellView contentView = new N4TemplateValueCellView( localContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY );
                contentView.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
                contentView.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
                cell.setContentView( contentView );
                row.addCell( cell );
                cell202 = contentView;
            }

            currentRowAPI.addRow( row );
        }


        // Row: [PO_NR]
        {
            N4TemplateRow row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

            // cell: PO_NR
            {
                N4TemplateCellView cell = new N4TemplateCellView( localContext, N4TemplateCellView.TemplateType.AUTO_SIZE );

                N4TemplateValueCellView contentView = new N4TemplateValueCellView( localContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED );
                contentView.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
                contentView.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
                cell.setContentView( contentView );
                row.addCell( cell );
                cell301 = contentView;
            }

            currentRowAPI.addRow( row );
        }


        // Row: [HORIZONTAL_LINE]
        {
            // This row keeps no reference to its view, because the update provider never changes
            // the divider.
            N4TemplateRow row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

            // cell: HORIZONTAL_LINE
            {
                N4TemplateCellView cell = new N4TemplateCellView( localContext, N4TemplateCellView.TemplateType.AUTO_SIZE );

                N4TemplateHorizontalDividerCellView contentView = new N4TemplateHorizontalDividerCellView( localContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false );
                contentView.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );
                cell.setContentView( contentView );
                row.addCell( cell );
            }

            currentRowAPI.addRow( row );
        }


        // Row: [RFQ_NR_ICON_DELIVERY_ADDR, PO_DATE]
        {
            N4TemplateRow row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

            // cell: RFQ_NR_ICON_DELIVERY_ADDR
            {
                N4TemplateCellView cell = new N4TemplateCellView( localContext, N4TemplateCellView.TemplateType.AUTO_SIZE );

                N4TemplateTextCellView contentView = new N4TemplateTextCellView( localContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT );
                contentView.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
                contentView.setLineSpacing( 2 );
                contentView.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
                cell.setContentView( contentView );
                row.addCell( cell );
                cell501 = contentView;
            }
            // cell: PO_DATE
            {
                N4TemplateCellView cell = new N4TemplateCellView( localContext, N4TemplateCellView.TemplateType.AUTO_SIZE );

                N4TemplateTextCellView contentView = new N4TemplateTextCellView( localContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT );
                contentView.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
                contentView.setLineSpacing( 2 );
                contentView.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
                cell.setContentView( contentView );
                row.addCell( cell );
                cell502 = contentView;
            }

            currentRowAPI.addRow( row );
        }

        // Only the content views captured above are touched from here on. Row order, cell sizing,
        // alignment and formatting class are fixed when the rows are built, so changes to them
        // belong in the build section, not in this update.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object currentItem, Object signalRef, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyleSet) {
                // These parameters shadow those of the enclosing method. Every update reads the
                // item passed here, not the one the rows were built with, so the same built rows
                // can be refilled with another purchase order. An item of any other type fails
                // this cast with a ClassCastException.
                PurchaseOrderTemplateValue recastItem = (PurchaseOrderTemplateValue)currentItem;

                N4TemplatePortionBuilder portionBuilder = null;


                // Row: [SUPP_NAME, PO_AMOUNT]
                {
                    // cell: SUPP_NAME
                    {
                        N4TemplateTextCellView contentView = cell101;
                        TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE );
                        // Temporal value and status level are assigned on every update, not only
                        // on the first. A refilled view therefore does not keep the state set for
                        // an earlier item.
                        contentView.setTemporalValue(temporalValue);
                        contentView.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ));
                        // A fresh builder per cell keeps one cell's text from running into the
                        // next. Reusing the one variable works because each cell resets it before
                        // appending anything.
                        portionBuilder = new N4TemplatePortionBuilder( recastItem );
                        portionBuilder.appendValue(recastItem.getSupplierName(), null);
                        // The representative name is added only when set, together with its
                        // leading dot, so a missing representative leaves just the supplier name.
                        // The deemphasis start and end stay paired inside the branch, so the
                        // deemphasised run covers only the dot and the representative name.
                        if( N4TemplateBuilderBase.whenSetOrNot(recastItem, "supplierRepresentativeName", null) )
                        {
                            portionBuilder.appendDeemphasis();
                            portionBuilder.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT );
                            portionBuilder.appendValue(recastItem.getSupplierRepresentativeName(), null);

                            portionBuilder.endDeemphasis();
                        }
                        contentView.setContent(portionBuilder.getSpannableText());
                    }
                    // cell: PO_AMOUNT
                    {
                        N4TemplateValueCellView contentView = cell102;
                        TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE );
                        contentView.setTemporalValue(temporalValue);
                        contentView.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ));
                        portionBuilder = new N4TemplatePortionBuilder( recastItem );
                        portionBuilder.appendValue(recastItem.getPoAmount(), null);

                        contentView.setContent(portionBuilder.getSpannableText());
                    }
                }

                // Row: [LINE_ITEMS, DELIVERY_DATE]
                {
                    // cell: LINE_ITEMS
                    {
                        N4TemplateTextCellView contentView = cell201;
                        TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE );
                        contentView.setTemporalValue(temporalValue);
                        contentView.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ));
                        portionBuilder = new N4TemplatePortionBuilder( recastItem );
                        portionBuilder.appendValue(recastItem.getLineItems(), null);

                        contentView.setContent(portionBuilder.getSpannableText());
                    }
                    // cell: DELIVERY_DATE
                    {
                        N4TemplateValueCellView contentView = cell202;
                        TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE );
                        contentView.setTemporalValue(temporalValue);
                        contentView.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ));
                        portionBuilder = new N4TemplatePortionBuilder( recastItem );
                        portionBuilder.appendValue(recastItem.getDeliveryDate(), null);

                        contentView.setContent(portionBuilder.getSpannableText());
                    }
                }

                // Row: [PO_NR]
                {
                    // cell: PO_NR
                    {
                        N4TemplateValueCellView contentView = cell301;
                        TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE );
                        contentView.setTemporalValue(temporalValue);
                        contentView.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ));
                        portionBuilder = new N4TemplatePortionBuilder( recastItem );
                        if( N4TemplateBuilderBase.whenSetOrNot(recastItem, "poNumber", null) )
                        {
                            // The map key "number" is the parameter name handed to the
                            // translation, so a rename has to be matched in the translated text.
                            // The value is read by path here, not through a getter.
                            portionBuilder.appendTranslateWithParams( "n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(recastItem,"poNumber")) );
                        }
                        // This check is the counterpart of the one above. The cell shows either
                        // the numbered label when poNumber is set or the no-number label when it
                        // is not, never both.
                        if( N4TemplateBuilderBase.whenSetOrNot(recastItem, null, "poNumber") )
                        {
                            portionBuilder.appendTranslate( "n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.noPurchaseOrderNr" );
                        }

                        contentView.setContent(portionBuilder.getSpannableText());
                    }
                }

                // Row: [RFQ_NR_ICON_DELIVERY_ADDR, PO_DATE]
                {
                    // cell: RFQ_NR_ICON_DELIVERY_ADDR
                    {
                        N4TemplateTextCellView contentView = cell501;
                        TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE );
                        contentView.setTemporalValue(temporalValue);
                        contentView.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ));
                        portionBuilder = new N4TemplatePortionBuilder( recastItem );
                        if( N4TemplateBuilderBase.whenSetOrNot(recastItem, "referencedRFQNumber", null) )
                        {
                            portionBuilder.appendIcon("RequestForQuote", false);
                            portionBuilder.appendTranslateWithParams( "n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(recastItem,"referencedRFQNumber")) );
                        }
                        // A separator is added only when both of its neighbours are present, so a
                        // missing part never leaves a leading, trailing or doubled dot. These
                        // blocks run in display order. Moving one block moves its text and breaks
                        // the pairing of the separators around it.
                        if( (N4TemplateBuilderBase.whenSetOrNot(recastItem, "referencedRFQNumber", null) && N4TemplateBuilderBase.whenSetOrNot(recastItem, "deliveryAddress", null)) )
                        {
                            portionBuilder.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT );
                        }
                        if( N4TemplateBuilderBase.whenSetOrNot(recastItem, "deliveryAddress", null) )
                        {
                            portionBuilder.appendIcon("DeliveryAddress", false);
                            portionBuilder.appendValue(recastItem.getDeliveryAddress(), null);

                        }
                        if( (N4TemplateBuilderBase.whenSetOrNot(recastItem, "deliveryAddress", null) && N4TemplateBuilderBase.whenSetOrNot(recastItem, "purchaserName", null)) )
                        {
                            portionBuilder.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT );
                        }
                        // Puts the dot between the request-for-quote number and the purchaser when
                        // no delivery address stands between them. When the address is set, the
                        // two checks above place the dots on either side of it and this branch
                        // stays out. With an RFQ number and a purchaser but no address, the cell
                        // reads RFQ icon, RFQ label, one dot, purchaser icon, purchaser name. With
                        // all three set there are two dots.
                        if( (N4TemplateBuilderBase.whenSetOrNot(recastItem, "referencedRFQNumber", "deliveryAddress") && N4TemplateBuilderBase.whenSetOrNot(recastItem, "purchaserName", null)) )
                        {
                            portionBuilder.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT );
                        }
                        // The purchaser part always ends the cell. Any dot before it comes from
                        // one of the two separator checks above, depending on whether a delivery
                        // address is shown.
                        if( N4TemplateBuilderBase.whenSetOrNot(recastItem, "purchaserName", null) )
                        {
                            portionBuilder.appendIcon("UserAccount", false);
                            portionBuilder.appendValue(recastItem.getPurchaserName(), null);

                        }

                        contentView.setContent(portionBuilder.getSpannableText());
                    }
                    // cell: PO_DATE
                    {
                        N4TemplateTextCellView contentView = cell502;
                        TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE );
                        contentView.setTemporalValue(temporalValue);
                        contentView.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ));
                        portionBuilder = new N4TemplatePortionBuilder( recastItem );
                        portionBuilder.appendValue(recastItem.getPoDate(), null);

                        contentView.setContent(portionBuilder.getSpannableText());
                    }
                }
            }
        };
    }
}
