/*
 * Turns an inventory item stock-info value into a small stack of labelled quantity rows for a
 * table output field. getTemplateIDFor evaluates a JSON transformation expression against the
 * value to build one of four template names, then returns a factory that builds the matching
 * layout. Each factory call appends single-cell rows to the supplied row API and returns an
 * updater whose anonymous class captures those cell views, so building must happen before any
 * update, and every later update writes into the same cells. The four layouts share the
 * current-stock and disposed rows and differ in whether an available or a shortage row follows,
 * and in whether a divider and a virtual-stock row end the stack.
 */
package com.n4.framework.ui.templates.ui.templates.inventory.inventoryitem;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.inventoryitem.InventoryItemStockInfoTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields; all per-layout state lives in the final locals each builder method creates and
 * its updater captures.
 */
public class InventoryItemStockInfoTemplateValueTemplateAPI extends N4TemplateAPIBase
{

   /**
    * Answers only for fieldName "OUTPUT_TABLEOUTPUTFIELD" with a null typeName or the exact
    * stock-info type name; any other combination, and any expression result outside the four known
    * names, yields null. The result depends only on fieldName, typeName and the value provider;
    * methodID and templateIndex play no part.
    */
   @Override
   public N4TemplateAPIFillTemplateView getTemplateIDFor( Object valueProvider, int methodID, String fieldName, int templateIndex, String typeName )
   {
      // InventoryItemStockInfoTemplateValue.Generic
      if ( "OUTPUT_TABLEOUTPUTFIELD".equals(fieldName) && ( (typeName==null) || typeName.equals("n4.ui.templates.inventory.inventoryitem.InventoryItemStockInfoTemplateValue.InventoryItemStockInfo") ) )
      {
         // The expression concatenates an empty string, "Generic", a quantity suffix and an
         // optional virtual-stock suffix. When availableQuantity is defined and
         // virtualStockQuantity is not, that gives "" + "Generic" + "_withAvailableQuantity" + ""
         // = "Generic_withAvailableQuantity"; when both are defined it gives
         // "Generic_withAvailableQuantity_andVirtualStockQuantity"; when neither is defined it
         // gives "Generic_withShortageQuantity". The shortage suffix is chosen whenever
         // availableQuantity is undefined, so only the four names tested below can come out.
         String jtl = "{\"Concat\":[\"\",\"Generic\",{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##availableQuantity\"}},\"_withAvailableQuantity\",\"_withShortageQuantity\"]},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##virtualStockQuantity\"}},\"_andVirtualStockQuantity\",\"\"]}]}";
         // The expression is parsed again on every lookup; a null parse result raises
         // IllegalArgumentException instead of returning no template.
         JSONTransformator.JTLElement transformation = JSONTransformator.transformationFromJSON( jtl );
         if ( transformation == null )
            throw new IllegalArgumentException( "Generated JTL is invalid" );

         // Binding the value under the key "obj" is what lets the expression's "obj##..."
         // selections reach the value's fields; renaming this key without changing the expression
         // would break every lookup.
         Map<String, Object> map = new HashMap<String, Object>();
         map.put( "obj", valueProvider );

         // The cast expects a String result; a name that matches none of the four checks below
         // falls through to the null return.
         String templateName = (String) com.n4.framework.util.JSONTransformator.transform( transformation, valueProvider, map );
         // Each returned lambda does not capture the value inspected here and passes its own value
         // argument on, so the layout is chosen from one value but built from whatever the caller
         // supplies later. A new set of cells is created on every invocation of the lambda.
         if ( "Generic_withAvailableQuantity".equals(templateName) )
            return (rowAPI, value, layout, boxType, styleType) -> { return createGenericWithAvailableQuantityView(rowAPI, value, layout, boxType, styleType);};
         if ( "Generic_withAvailableQuantity_andVirtualStockQuantity".equals(templateName) )
            return (rowAPI, value, layout, boxType, styleType) -> { return createGenericWithAvailableQuantityAndVirtualStockQuantityView(rowAPI, value, layout, boxType, styleType);};
         if ( "Generic_withShortageQuantity".equals(templateName) )
            return (rowAPI, value, layout, boxType, styleType) -> { return createGenericWithShortageQuantityView(rowAPI, value, layout, boxType, styleType);};
         if ( "Generic_withShortageQuantity_andVirtualStockQuantity".equals(templateName) )
            return (rowAPI, value, layout, boxType, styleType) -> { return createGenericWithShortageQuantityAndVirtualStockQuantityView(rowAPI, value, layout, boxType, styleType);};
      }
      // Reached for a non-matching field or type, or for a template name none of the checks above
      // accepted.
      return null;
   }




   /**
    * InventoryItemStockInfoTemplateValue.Generic_withAvailableQuantity
    *
    */
   private static N4TemplateProvider.TemplateUpdateProvider createGenericWithAvailableQuantityView( N4TemplateRowAPI rowAPI, Object valueProvider, Object layout, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType )
   {
      // Builds three rows in display order: current stock, disposed stock, available quantity.
      // Rows appear in the order addRow is called, so reordering these blocks reorders the visible
      // stack; all views share the context taken from the row API.
      Context context = rowAPI.getViewContext();
      // The cast throws ClassCastException if the factory is handed a value of another type.
      final InventoryItemStockInfoTemplateValue template = (InventoryItemStockInfoTemplateValue) valueProvider;
      // Cell
      final N4TemplateValueCellView currentStock;
      {
         // Every value sits alone in its own row with M spacing inside an AUTO_SIZE cell wrapper;
         // the value view is right-aligned on the text baseline so numbers line up down the stack.
         N4TemplateRow row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
         N4TemplateCellView cellView = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
         // Current stock uses the PRIMARY formatting class, disposed stock SECONDARY and available
         // quantity DERIVED, which is how the three rows are told apart visually.
         currentStock = new N4TemplateValueCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY );
         currentStock.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
         currentStock.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
         cellView.setContentView( currentStock );
         row.addCell( cellView );
         // The row is added only after its cell view is configured and attached to it.
         rowAPI.addRow(row);
      }
      // Cell
      final N4TemplateValueCellView disposedStock;
      {
         N4TemplateRow row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
         N4TemplateCellView cellView = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
         disposedStock = new N4TemplateValueCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY );
         disposedStock.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
         disposedStock.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
         cellView.setContentView( disposedStock );
         row.addCell( cellView );
         rowAPI.addRow(row);
      }
      // Cell
      final N4TemplateValueCellView availableQuantity;
      {
         N4TemplateRow row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
         N4TemplateCellView cellView = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
         availableQuantity = new N4TemplateValueCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED );
         availableQuantity.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
         availableQuantity.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
         cellView.setContentView( availableQuantity );
         row.addCell( cellView );
         rowAPI.addRow(row);
      }

      // The updater adds no rows; it only rewrites temporal value, status and content of the three
      // captured cells, so it can run repeatedly on the same layout with fresh stock-info values.
      return new N4TemplateProvider.TemplateUpdateProvider()
      {
         @Override
         public void updateTemplate( Object valueProvider, Object layout, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType )
         {
            // This valueProvider parameter shadows the one given at build time, so each update
            // renders the value passed now rather than the one the cells were built for.
            final InventoryItemStockInfoTemplateValue template = (InventoryItemStockInfoTemplateValue) valueProvider;
            // Cell
            {
               // The first argument is null and both other arguments are NONE, so neither the
               // temporal value nor the status of this cell is taken from the data.
               currentStock.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
               currentStock.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );

               // A fresh builder per cell keeps text from one cell, or from a previous update, out
               // of the next.
               N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder( template );
               // Field
               builder.appendValue( template.getCurrentStockQuantity(), null );
               // The current-stock cell shows the bare quantity with no label, unlike every other
               // value cell in these layouts.
               currentStock.setContent( builder.getSpannableText() );
            }
            // Cell
            {
               disposedStock.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
               disposedStock.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );

               N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder( template );
               // Field
               builder.appendLabel();
               // The translation key is appended between appendLabel and endLabel, so the
               // translated text forms the label portion, and the quantity appended next follows
               // it in the same spannable text.
               builder.appendTranslate( "n4.ui.templates.templatevalues.n4_ui_templates_inventory_inventoryitem_InventoryItemStockInfoTemplateValue.valueLabels.disposedQuantity" );
               builder.endLabel();
               builder.appendValue( template.getDisposedQuantity(), null );
               disposedStock.setContent( builder.getSpannableText() );
            }
            // Cell
            {
               availableQuantity.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
               // The available-quantity cell is the only one in this layout whose status can come
               // from the value: the value's own status level goes first, with null and NONE as
               // the other arguments.
               availableQuantity.setStatusLevel( N4TemplateBuilderBase.chooseValue( template.getAvailableQuantityStatusLevel(), null, StatusLevel.NONE ) );

               N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder( template );
               // Field
               builder.appendLabel();
               builder.appendTranslate( "n4.ui.templates.templatevalues.n4_ui_templates_inventory_inventoryitem_InventoryItemStockInfoTemplateValue.valueLabels.availableQuantity" );
               builder.endLabel();
               builder.appendValue( template.getAvailableQuantity(), null );
               // The spannable text set here carries both the label portion and the quantity built
               // just above.
               availableQuantity.setContent( builder.getSpannableText() );
            }
         }
      };
   }



   /**
    * InventoryItemStockInfoTemplateValue.Generic_withAvailableQuantity_andVirtualStockQuantity
    *
    */
   private static N4TemplateProvider.TemplateUpdateProvider createGenericWithAvailableQuantityAndVirtualStockQuantityView( N4TemplateRowAPI rowAPI, Object valueProvider, Object layout, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType )
   {
      // Same first three rows as the plain available-quantity layout, then a horizontal divider
      // row and a virtual-stock row, five rows in total, added in this order.
      Context context = rowAPI.getViewContext();
      final InventoryItemStockInfoTemplateValue template = (InventoryItemStockInfoTemplateValue) valueProvider;
      // Cell
      final N4TemplateValueCellView currentStock;
      {
         N4TemplateRow row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
         N4TemplateCellView cellView = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
         currentStock = new N4TemplateValueCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY );
         currentStock.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
         currentStock.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
         cellView.setContentView( currentStock );
         row.addCell( cellView );
         rowAPI.addRow(row);
      }
      // Cell
      final N4TemplateValueCellView disposedStock;
      {
         N4TemplateRow row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
         N4TemplateCellView cellView = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
         disposedStock = new N4TemplateValueCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY );
         disposedStock.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
         disposedStock.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
         cellView.setContentView( disposedStock );
         row.addCell( cellView );
         rowAPI.addRow(row);
      }
      // Cell
      final N4TemplateValueCellView availableQuantity;
      {
         N4TemplateRow row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
         N4TemplateCellView cellView = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
         availableQuantity = new N4TemplateValueCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED );
         availableQuantity.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
         availableQuantity.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
         cellView.setContentView( availableQuantity );
         row.addCell( cellView );
         rowAPI.addRow(row);
      }
      // Cell
      final N4TemplateHorizontalDividerCellView divider;
      {
         N4TemplateRow row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
         N4TemplateCellView cellView = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
         // The divider carries no data and the updater never touches it; it is centred vertically
         // rather than baseline-aligned like the value cells, and sized by CONTENT with cell size
         // NONE.
         divider = new N4TemplateHorizontalDividerCellView( context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
         divider.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );
         cellView.setContentView( divider );
         row.addCell( cellView );
         rowAPI.addRow(row);
      }
      // Cell
      final N4TemplateValueCellView virtualStockQuantity;
      {
         N4TemplateRow row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
         N4TemplateCellView cellView = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
         // Virtual stock uses the SECONDARY formatting class, the same as disposed stock.
         virtualStockQuantity = new N4TemplateValueCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY );
         virtualStockQuantity.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
         virtualStockQuantity.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
         cellView.setContentView( virtualStockQuantity );
         row.addCell( cellView );
         rowAPI.addRow(row);
      }

      // Fills four value cells, the three shared with the plain available-quantity layout plus
      // virtual stock; the divider keeps whatever it was built with.
      return new N4TemplateProvider.TemplateUpdateProvider()
      {
         @Override
         public void updateTemplate( Object valueProvider, Object layout, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType )
         {
            // As in the other updaters, the value comes from this call, and the cast throws
            // ClassCastException for any other type.
            final InventoryItemStockInfoTemplateValue template = (InventoryItemStockInfoTemplateValue) valueProvider;
            // Cell
            {
               currentStock.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
               currentStock.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );

               N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder( template );
               // Field
               builder.appendValue( template.getCurrentStockQuantity(), null );
               currentStock.setContent( builder.getSpannableText() );
            }
            // Cell
            {
               disposedStock.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
               disposedStock.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );

               N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder( template );
               // Field
               builder.appendLabel();
               builder.appendTranslate( "n4.ui.templates.templatevalues.n4_ui_templates_inventory_inventoryitem_InventoryItemStockInfoTemplateValue.valueLabels.disposedQuantity" );
               builder.endLabel();
               builder.appendValue( template.getDisposedQuantity(), null );
               disposedStock.setContent( builder.getSpannableText() );
            }
            // Cell
            {
               availableQuantity.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
               // Status for available quantity again comes first from the value's status level,
               // with null and NONE as the remaining arguments.
               availableQuantity.setStatusLevel( N4TemplateBuilderBase.chooseValue( template.getAvailableQuantityStatusLevel(), null, StatusLevel.NONE ) );

               N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder( template );
               // Field
               builder.appendLabel();
               builder.appendTranslate( "n4.ui.templates.templatevalues.n4_ui_templates_inventory_inventoryitem_InventoryItemStockInfoTemplateValue.valueLabels.availableQuantity" );
               builder.endLabel();
               builder.appendValue( template.getAvailableQuantity(), null );
               availableQuantity.setContent( builder.getSpannableText() );
            }
            // Cell
            {
               virtualStockQuantity.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
               // Virtual stock gets a fixed NONE status, like current and disposed stock.
               virtualStockQuantity.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );

               N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder( template );
               // Field
               builder.appendLabel();
               // The virtual-stock label uses its own translation key; the quantity from
               // getVirtualStockQuantity follows it in the same text.
               builder.appendTranslate( "n4.ui.templates.templatevalues.n4_ui_templates_inventory_inventoryitem_InventoryItemStockInfoTemplateValue.valueLabels.virtualStockQuantity" );
               builder.endLabel();
               builder.appendValue( template.getVirtualStockQuantity(), null );
               virtualStockQuantity.setContent( builder.getSpannableText() );
            }
         }
      };
   }



   /**
    * InventoryItemStockInfoTemplateValue.Generic_withShortageQuantity
    *
    */
   private static N4TemplateProvider.TemplateUpdateProvider createGenericWithShortageQuantityView( N4TemplateRowAPI rowAPI, Object valueProvider, Object layout, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType )
   {
      // Builds current stock, disposed stock and shortage rows, in that order; this layout is
      // chosen when the expression finds no availableQuantity and no virtualStockQuantity.
      Context context = rowAPI.getViewContext();
      final InventoryItemStockInfoTemplateValue template = (InventoryItemStockInfoTemplateValue) valueProvider;
      // Cell
      final N4TemplateValueCellView currentStock;
      {
         N4TemplateRow row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
         N4TemplateCellView cellView = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
         currentStock = new N4TemplateValueCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY );
         currentStock.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
         currentStock.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
         cellView.setContentView( currentStock );
         row.addCell( cellView );
         rowAPI.addRow(row);
      }
      // Cell
      final N4TemplateValueCellView disposedStock;
      {
         N4TemplateRow row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
         N4TemplateCellView cellView = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
         disposedStock = new N4TemplateValueCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY );
         disposedStock.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
         disposedStock.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
         cellView.setContentView( disposedStock );
         row.addCell( cellView );
         rowAPI.addRow(row);
      }
      // Cell
      final N4TemplateValueCellView shortageQuantity;
      {
         N4TemplateRow row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
         N4TemplateCellView cellView = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
         // Shortage takes the DERIVED formatting class that the available row uses in the other
         // layouts, so it fills the same visual slot in the stack.
         shortageQuantity = new N4TemplateValueCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED );
         shortageQuantity.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
         shortageQuantity.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
         cellView.setContentView( shortageQuantity );
         row.addCell( cellView );
         rowAPI.addRow(row);
      }

      // Updates three cells with the same pattern as the available variant, except for how the
      // third cell's status is chosen.
      return new N4TemplateProvider.TemplateUpdateProvider()
      {
         @Override
         public void updateTemplate( Object valueProvider, Object layout, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType )
         {
            final InventoryItemStockInfoTemplateValue template = (InventoryItemStockInfoTemplateValue) valueProvider;
            // Cell
            {
               currentStock.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
               currentStock.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );

               N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder( template );
               // Field
               builder.appendValue( template.getCurrentStockQuantity(), null );
               currentStock.setContent( builder.getSpannableText() );
            }
            // Cell
            {
               disposedStock.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
               disposedStock.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );

               N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder( template );
               // Field
               builder.appendLabel();
               builder.appendTranslate( "n4.ui.templates.templatevalues.n4_ui_templates_inventory_inventoryitem_InventoryItemStockInfoTemplateValue.valueLabels.disposedQuantity" );
               builder.endLabel();
               builder.appendValue( template.getDisposedQuantity(), null );
               disposedStock.setContent( builder.getSpannableText() );
            }
            // Cell
            {
               shortageQuantity.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
               // Unlike the available-quantity cell, the status here is not read from the value:
               // the arguments are null, RED and NONE, identical on every update.
               shortageQuantity.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.RED, StatusLevel.NONE ) );

               N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder( template );
               // Field
               builder.appendLabel();
               // The shortage label has its own translation key and precedes the quantity from
               // getShortageQuantity.
               builder.appendTranslate( "n4.ui.templates.templatevalues.n4_ui_templates_inventory_inventoryitem_InventoryItemStockInfoTemplateValue.valueLabels.shortageQuantity" );
               builder.endLabel();
               builder.appendValue( template.getShortageQuantity(), null );
               shortageQuantity.setContent( builder.getSpannableText() );
            }
         }
      };
   }



   /**
    * InventoryItemStockInfoTemplateValue.Generic_withShortageQuantity_andVirtualStockQuantity
    *
    */
   private static N4TemplateProvider.TemplateUpdateProvider createGenericWithShortageQuantityAndVirtualStockQuantityView( N4TemplateRowAPI rowAPI, Object valueProvider, Object layout, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType )
   {
      // Shortage layout with a divider and virtual stock appended: five rows, current stock,
      // disposed stock, shortage, divider and virtual stock, added in that order.
      Context context = rowAPI.getViewContext();
      final InventoryItemStockInfoTemplateValue template = (InventoryItemStockInfoTemplateValue) valueProvider;
      // Cell
      final N4TemplateValueCellView currentStock;
      {
         N4TemplateRow row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
         N4TemplateCellView cellView = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
         currentStock = new N4TemplateValueCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY );
         currentStock.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
         currentStock.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
         cellView.setContentView( currentStock );
         row.addCell( cellView );
         rowAPI.addRow(row);
      }
      // Cell
      final N4TemplateValueCellView disposedStock;
      {
         N4TemplateRow row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
         N4TemplateCellView cellView = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
         disposedStock = new N4TemplateValueCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY );
         disposedStock.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
         disposedStock.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
         cellView.setContentView( disposedStock );
         row.addCell( cellView );
         rowAPI.addRow(row);
      }
      // Cell
      final N4TemplateValueCellView shortageQuantity;
      {
         N4TemplateRow row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
         N4TemplateCellView cellView = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
         shortageQuantity = new N4TemplateValueCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED );
         shortageQuantity.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
         shortageQuantity.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
         cellView.setContentView( shortageQuantity );
         row.addCell( cellView );
         rowAPI.addRow(row);
      }
      // Cell
      final N4TemplateHorizontalDividerCellView divider;
      {
         N4TemplateRow row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
         N4TemplateCellView cellView = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
         // Same divider setup as in the available variant with virtual stock; no update ever
         // writes to it.
         divider = new N4TemplateHorizontalDividerCellView( context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
         divider.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );
         cellView.setContentView( divider );
         row.addCell( cellView );
         rowAPI.addRow(row);
      }
      // Cell
      final N4TemplateValueCellView virtualStockQuantity;
      {
         N4TemplateRow row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
         N4TemplateCellView cellView = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
         // SECONDARY formatting for virtual stock, matching disposed stock.
         virtualStockQuantity = new N4TemplateValueCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY );
         virtualStockQuantity.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
         virtualStockQuantity.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
         cellView.setContentView( virtualStockQuantity );
         row.addCell( cellView );
         rowAPI.addRow(row);
      }

      // Updates the four value cells; the divider is left untouched.
      return new N4TemplateProvider.TemplateUpdateProvider()
      {
         @Override
         public void updateTemplate( Object valueProvider, Object layout, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType )
         {
            final InventoryItemStockInfoTemplateValue template = (InventoryItemStockInfoTemplateValue) valueProvider;
            // Cell
            {
               currentStock.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
               currentStock.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );

               N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder( template );
               // Field
               builder.appendValue( template.getCurrentStockQuantity(), null );
               currentStock.setContent( builder.getSpannableText() );
            }
            // Cell
            {
               disposedStock.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
               disposedStock.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );

               N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder( template );
               // Field
               builder.appendLabel();
               builder.appendTranslate( "n4.ui.templates.templatevalues.n4_ui_templates_inventory_inventoryitem_InventoryItemStockInfoTemplateValue.valueLabels.disposedQuantity" );
               builder.endLabel();
               builder.appendValue( template.getDisposedQuantity(), null );
               disposedStock.setContent( builder.getSpannableText() );
            }
            // Cell
            {
               shortageQuantity.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
               // Same fixed arguments null, RED and NONE as in the plain shortage layout, so the
               // value never changes this status.
               shortageQuantity.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.RED, StatusLevel.NONE ) );

               N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder( template );
               // Field
               builder.appendLabel();
               builder.appendTranslate( "n4.ui.templates.templatevalues.n4_ui_templates_inventory_inventoryitem_InventoryItemStockInfoTemplateValue.valueLabels.shortageQuantity" );
               builder.endLabel();
               builder.appendValue( template.getShortageQuantity(), null );
               shortageQuantity.setContent( builder.getSpannableText() );
            }
            // Cell
            {
               virtualStockQuantity.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
               virtualStockQuantity.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );

               N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder( template );
               // Field
               builder.appendLabel();
               // The virtual-stock label precedes the quantity from getVirtualStockQuantity,
               // completing the last row of the stack.
               builder.appendTranslate( "n4.ui.templates.templatevalues.n4_ui_templates_inventory_inventoryitem_InventoryItemStockInfoTemplateValue.valueLabels.virtualStockQuantity" );
               builder.endLabel();
               builder.appendValue( template.getVirtualStockQuantity(), null );
               virtualStockQuantity.setContent( builder.getSpannableText() );
            }
         }
      };
   }




}
