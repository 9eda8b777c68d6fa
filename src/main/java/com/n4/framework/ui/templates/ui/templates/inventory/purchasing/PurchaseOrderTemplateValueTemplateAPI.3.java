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

public class PurchaseOrderTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Builds five rows once (three label/value pairs, a divider, and a footer with two text cells)
	 * and returns an updater that only refills the content of the views created here. Rows are
	 * added in the order they should appear. Reusing the returned updater for another object
	 * therefore changes text, not layout.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderDraft_withSupplierAddressVariant1(
			N4TemplateRowAPI templateRowAPI, Object o_obj, Object useJQ, N4TemplateBoxType ignore, N4BasicTemplateStyleSetType styleSet){
			  // These views are final because the anonymous updater below captures them. The
			  // divider is never read there, so it needn't be.
			  final N4TemplateTextCellView n4_TextView_101;
			  final N4TemplateValueCellView n4_ValueView_101;
			  final N4TemplateTextCellView n4_TextView_201;
			  final N4TemplateValueCellView n4_ValueView_201;
			  final N4TemplateTextCellView n4_TextView_301;
			  final N4TemplateValueCellView n4_ValueView_301;
			  N4TemplateHorizontalDividerCellView n4_HorizontalDividerView_101;
			  final N4TemplateTextCellView n4_TextView_501;
			  final N4TemplateTextCellView n4_TextView_502;
			  Context c = templateRowAPI.getViewContext();
			  final PurchaseOrderTemplateValue o = (PurchaseOrderTemplateValue)o_obj;
		  N4TemplateRow invocationResult_101 =new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		  {
		    // Every label/value row pairs an AUTO_SIZE, left-aligned text cell with a
		    // CONTENT_SIZE, right-aligned value cell. Both cells use baseline alignment so their
		    // text lines up.
		    N4TemplateCellView cell_101 = new N4TemplateCellView(c,N4TemplateCellView.TemplateType.AUTO_SIZE);

	      n4_TextView_101 = new N4TemplateTextCellView(c,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
           n4_TextView_101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
           n4_TextView_101.setLineSpacing(2);
           n4_TextView_101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		    cell_101.setContentView(n4_TextView_101);
		    invocationResult_101.addCell(cell_101);
		  }

		  {
		    N4TemplateCellView cell_102 = new N4TemplateCellView(c,N4TemplateCellView.TemplateType.CONTENT_SIZE);

	      n4_ValueView_101 = new N4TemplateValueCellView(c,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);
           n4_ValueView_101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
           n4_ValueView_101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		    cell_102.setContentView(n4_ValueView_101);
		    invocationResult_101.addCell(cell_102);
		  }

		  templateRowAPI.addRow(invocationResult_101);
		  N4TemplateRow invocationResult_201 =new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		  {
		    N4TemplateCellView cell_201 = new N4TemplateCellView(c,N4TemplateCellView.TemplateType.AUTO_SIZE);

	      n4_TextView_201 = new N4TemplateTextCellView(c,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
           n4_TextView_201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
           n4_TextView_201.setLineSpacing(2);
           n4_TextView_201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		    cell_201.setContentView(n4_TextView_201);
		    invocationResult_201.addCell(cell_201);
		  }

		  {
		    N4TemplateCellView cell_202 = new N4TemplateCellView(c,N4TemplateCellView.TemplateType.CONTENT_SIZE);

	      n4_ValueView_201 = new N4TemplateValueCellView(c,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
           n4_ValueView_201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
           n4_ValueView_201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		    cell_202.setContentView(n4_ValueView_201);
		    invocationResult_201.addCell(cell_202);
		  }

		  templateRowAPI.addRow(invocationResult_201);
		  N4TemplateRow invocationResult_301 =new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		  {
		    N4TemplateCellView cell_301 = new N4TemplateCellView(c,N4TemplateCellView.TemplateType.AUTO_SIZE);

	      n4_TextView_301 = new N4TemplateTextCellView(c,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
           n4_TextView_301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
           n4_TextView_301.setLineSpacing(2);
           n4_TextView_301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		    cell_301.setContentView(n4_TextView_301);
		    invocationResult_301.addCell(cell_301);
		  }

		  {
		    N4TemplateCellView cell_302 = new N4TemplateCellView(c,N4TemplateCellView.TemplateType.CONTENT_SIZE);

	      n4_ValueView_301 = new N4TemplateValueCellView(c,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.DERIVED);
           n4_ValueView_301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
           n4_ValueView_301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		    cell_302.setContentView(n4_ValueView_301);
		    invocationResult_301.addCell(cell_302);
		  }

		  templateRowAPI.addRow(invocationResult_301);
		  N4TemplateRow invocationResult_302 =new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		  {
		    N4TemplateCellView cell_401 = new N4TemplateCellView(c,N4TemplateCellView.TemplateType.AUTO_SIZE);

	      // The divider row holds a single cell and has no entry in the updater, so it looks the
	      // same for every object.
	      n4_HorizontalDividerView_101 = new N4TemplateHorizontalDividerCellView(c,N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,N4TemplateCellBaseContentAPI.CellSize.NONE,false);
           n4_HorizontalDividerView_101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

		    cell_401.setContentView(n4_HorizontalDividerView_101);
		    invocationResult_302.addCell(cell_401);
		  }

		  templateRowAPI.addRow(invocationResult_302);
		  N4TemplateRow invocationResult_303 =new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		  {
		    N4TemplateCellView cell_501 = new N4TemplateCellView(c,N4TemplateCellView.TemplateType.AUTO_SIZE);

	      n4_TextView_501 = new N4TemplateTextCellView(c,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.CONTEXT);
           n4_TextView_501.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
           n4_TextView_501.setLineSpacing(2);
           n4_TextView_501.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		    cell_501.setContentView(n4_TextView_501);
		    invocationResult_303.addCell(cell_501);
		  }

		  {
		    // Both footer cells are AUTO_SIZE, unlike the value cells above. Last-saved info is
		    // right-aligned opposite the left-aligned reference details.
		    N4TemplateCellView cell_502 = new N4TemplateCellView(c,N4TemplateCellView.TemplateType.AUTO_SIZE);

	      n4_TextView_502 = new N4TemplateTextCellView(c,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.CONTEXT);
           n4_TextView_502.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
           n4_TextView_502.setLineSpacing(2);
           n4_TextView_502.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		    cell_502.setContentView(n4_TextView_502);
		    invocationResult_303.addCell(cell_502);
		  }

		  templateRowAPI.addRow(invocationResult_303);
		  return new N4TemplateProvider.TemplateUpdateProvider(){
		    @Override
		    public void updateTemplate(Object o_obj, Object useJQ, N4TemplateBoxType ignore, N4BasicTemplateStyleSetType styleSet){
		   // This cast is of the updater's own parameter, which hides the one given at build time.
		   // Every update renders the object passed to updateTemplate, so one layout can be reused
		   // for different purchase orders.
		   final PurchaseOrderTemplateValue o = (PurchaseOrderTemplateValue)o_obj;
		   {{
		     // Temporal value and status level are set again on every update, so a reused view
		     // never keeps a marker from a previous object.
		     n4_TextView_101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		     n4_TextView_101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
		     // A new builder for every cell and every update means no text carries over from an
		     // earlier object or a neighbouring cell.
		     final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(o);
		     builder.appendValue(o.getSupplierName(), null);
		     // The representative's name is added only when set, after a dot, inside a
		     // de-emphasised span. appendDeemphasis and endDeemphasis must stay paired, so both
		     // belong inside this condition.
		     if(N4TemplateBuilderBase.whenSetOrNot(o, "supplierRepresentativeName", null)){
		       builder.appendDeemphasis();
		       builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
		       builder.appendValue(o.getSupplierRepresentativeName(), null);
		       builder.endDeemphasis();}
		     n4_TextView_101.setContent(builder.getSpannableText());
		   }

		   {
		     n4_ValueView_101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		     n4_ValueView_101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
		     final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(o);
		     builder.appendValue(o.getPoAmount(), null);
		     n4_ValueView_101.setContent(builder.getSpannableText());
		   }

		   {
		     n4_TextView_201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		     n4_TextView_201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
		     final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(o);
		     builder.appendValue(o.getSupplierAddress(), null);
		     n4_TextView_201.setContent(builder.getSpannableText());
		   }

		   {
		     n4_ValueView_201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		     n4_ValueView_201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
		     final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(o);
		     builder.appendValue(o.getDeliveryDate(), null);
		     n4_ValueView_201.setContent(builder.getSpannableText());
		   }

		   {
		     // Here chooseValue gets null as its second argument, where the first two rows pass
		     // NONE. The footer cells below do the same.
		     n4_TextView_301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
		     n4_TextView_301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
		     final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(o);
		     builder.appendValue(o.getLineItems(), null);
		     n4_TextView_301.setContent(builder.getSpannableText());
		   }

		   {
		     n4_ValueView_301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		     n4_ValueView_301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
		     final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(o);
		     // This value cell always shows the same translated text, whatever the object holds.
		     builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.draft");
		     n4_ValueView_301.setContent(builder.getSpannableText());
		   }

		   {
		     n4_TextView_501.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
		     n4_TextView_501.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
		     final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(o);
		     // Each footer part (RFQ reference, delivery address, purchaser) is added only when
		     // its field is set. Each dot is added only when the parts on both sides of it are
		     // set. If a part's condition changes, the separator conditions next to it must change
		     // with it, or a dot appears at an end or between missing parts.
		     if(N4TemplateBuilderBase.whenSetOrNot(o, "referencedRFQNumber", null)){
		       builder.appendIcon("RequestForQuote", false);
		       // The map key "number" is the parameter name the translated text receives. Renaming
		       // it on one side only breaks the substitution.
		       builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(o, "referencedRFQNumber")));}
		     if(N4TemplateBuilderBase.whenSetOrNot(o, "referencedRFQNumber", null) && N4TemplateBuilderBase.whenSetOrNot(o, "deliveryAddress", null)){
		       builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);}
		     if(N4TemplateBuilderBase.whenSetOrNot(o, "deliveryAddress", null)){
		       builder.appendIcon("DeliveryAddress", false);
		       builder.appendValue(o.getDeliveryAddress(), null);}
		     if(N4TemplateBuilderBase.whenSetOrNot(o, "deliveryAddress", null) && N4TemplateBuilderBase.whenSetOrNot(o, "purchaserName", null)){
		       builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);}
		     // Unlike the other checks, this one passes the delivery-address key as the second
		     // argument. Any change to the delivery-address conditions above has to be matched
		     // here.
		     if(N4TemplateBuilderBase.whenSetOrNot(o, "referencedRFQNumber", "deliveryAddress") && N4TemplateBuilderBase.whenSetOrNot(o, "purchaserName", null)){
		       builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);}
		     if(N4TemplateBuilderBase.whenSetOrNot(o, "purchaserName", null)){
		       builder.appendIcon("UserAccount", false);
		       builder.appendValue(o.getPurchaserName(), null);}
		     n4_TextView_501.setContent(builder.getSpannableText());
		   }

		   {
		     n4_TextView_502.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
		     n4_TextView_502.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
		     final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(o);
		     builder.appendValue(o.getLastSavedInfo(), null);
		     n4_TextView_502.setContent(builder.getSpannableText());
		   }

		   }}
		    };
		  }
}
