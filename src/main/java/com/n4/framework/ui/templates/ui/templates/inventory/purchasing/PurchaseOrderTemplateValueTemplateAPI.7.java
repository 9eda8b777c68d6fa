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
 * Template API for the purchase order header with the supplier address variant. The view tree is
 * built once and refilled on every update.
 */
public class PurchaseOrderTemplateValueTemplateAPI extends N4TemplateAPIBase {
    // Builds the rows and cells of a purchase order header template and supplies the callback
    // that fills those cells with values from a purchase order.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderGeneric_withSupplierAddressVariant1(N4TemplateRowAPI rowAPI, Object templateValue, Object sourceValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
    // All views below are created with this context taken from rowAPI.
    final Context context = rowAPI.getViewContext();
    //template values begin
    final PurchaseOrderTemplateValue purchaseOrderTemplateValue = (PurchaseOrderTemplateValue) templateValue;

		    // Rows are added to rowAPI in the order they are built, so moving a block changes the
		    // order of the rows. Each value filled in the provider lands in the cell built here
		    // under the same variable name.
		    N4TemplateRow row_73 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		    N4TemplateCellView cell_74 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		    final N4TemplateTextCellView merchantNameText = new N4TemplateTextCellView ( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		    merchantNameText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		    merchantNameText.setLineSpacing(2);
		    merchantNameText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		    cell_74.setContentView(merchantNameText);
		    row_73.addCell(cell_74);
		    // The left cell of this row uses AUTO_SIZE and the right one CONTENT_SIZE. Most
		    // two-cell rows below follow the same pairing.
		    N4TemplateCellView cell_75 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		    final N4TemplateTextCellView poNumberText = new N4TemplateTextCellView ( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		    poNumberText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		    poNumberText.setLineSpacing(2);
		    poNumberText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		    cell_75.setContentView(poNumberText);
		    row_73.addCell(cell_75);
		    rowAPI.addRow(row_73);
		

		    N4TemplateRow row_76 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		    N4TemplateCellView cell_77 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		    // Divider rows hold no data. The provider never touches them.
		    N4TemplateHorizontalDividerCellView dividerCell_78 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		    dividerCell_78.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		    cell_77.setContentView(dividerCell_78);
		    row_76.addCell(cell_77);
		    rowAPI.addRow(row_76);
		

		    N4TemplateRow row_79 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		    N4TemplateCellView cell_80 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		    final N4TemplateTextCellView supplierNameText = new N4TemplateTextCellView ( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		    supplierNameText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		    supplierNameText.setLineSpacing(2);
		    supplierNameText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		    cell_80.setContentView(supplierNameText);
		    row_79.addCell(cell_80);
		    N4TemplateCellView cell_81 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		    final N4TemplateValueCellView poAmountValue = new N4TemplateValueCellView (context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		    poAmountValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		    poAmountValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		    cell_81.setContentView(poAmountValue);
		    row_79.addCell(cell_81);
		    rowAPI.addRow(row_79);
		

		    N4TemplateRow row_82 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		    N4TemplateCellView cell_83 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		    final N4TemplateTextCellView supplierAddressText = new N4TemplateTextCellView ( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		    supplierAddressText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		    supplierAddressText.setLineSpacing(2);
		    supplierAddressText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		    cell_83.setContentView(supplierAddressText);
		    row_82.addCell(cell_83);
		    N4TemplateCellView cell_84 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		    final N4TemplateValueCellView deliveryDateValue = new N4TemplateValueCellView (context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		    deliveryDateValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		    deliveryDateValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		    cell_84.setContentView(deliveryDateValue);
		    row_82.addCell(cell_84);
		    rowAPI.addRow(row_82);
		

		    N4TemplateRow row_85 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		    N4TemplateCellView cell_86 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		    final N4TemplateTextCellView lineItemsText = new N4TemplateTextCellView ( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		    lineItemsText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		    lineItemsText.setLineSpacing(2);
		    lineItemsText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		    cell_86.setContentView(lineItemsText);
		    row_85.addCell(cell_86);
		    rowAPI.addRow(row_85);
		

		    N4TemplateRow row_87 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		    N4TemplateCellView cell_88 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		    N4TemplateHorizontalDividerCellView dividerCell_89 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		    dividerCell_89.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		    cell_88.setContentView(dividerCell_89);
		    row_87.addCell(cell_88);
		    rowAPI.addRow(row_87);
		

		    N4TemplateRow row_90 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		    N4TemplateCellView cell_91 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		    final N4TemplateTextCellView contextText = new N4TemplateTextCellView ( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		    contextText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		    contextText.setLineSpacing(2);
		    contextText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		    cell_91.setContentView(contextText);
		    row_90.addCell(cell_91);
		    // Unlike the other two-cell rows, both cells in this row use AUTO_SIZE.
		    N4TemplateCellView cell_92 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		    final N4TemplateTextCellView poDateText = new N4TemplateTextCellView ( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		    poDateText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		    poDateText.setLineSpacing(2);
		    poDateText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		    cell_92.setContentView(poDateText);
		    row_90.addCell(cell_92);
		    rowAPI.addRow(row_90);
		

		    // The returned provider keeps the final cell views created above and refills them on
		    // each call. It reads only the templateValue passed to that call, never the one given
		    // when the views were built. Each call casts it to PurchaseOrderTemplateValue again,
		    // so any other type throws ClassCastException.
		    return new N4TemplateProvider.TemplateUpdateProvider() {
		      @Override
		      public void updateTemplate(Object templateValue, Object sourceValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet){
			//template values begin
			PurchaseOrderTemplateValue purchaseOrderTemplateValue = (PurchaseOrderTemplateValue) templateValue;
			// Temporal value and status level are set on every update for every cell. This
			// overwrites whatever an earlier update left on the same view.
			merchantNameText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null, TemporalValue.NONE));
			merchantNameText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null, StatusLevel.NONE));
			// A new builder is created for each cell on every update. Reusing one would add the
			// new text after the text from an earlier call.
			N4TemplatePortionBuilder formattedValue_c1 = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
			formattedValue_c1.appendValue(purchaseOrderTemplateValue.getMerchantName(),null);
			merchantNameText.setContent(formattedValue_c1.getSpannableText());
			poNumberText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null, TemporalValue.NONE));
			poNumberText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null, StatusLevel.NONE));
			N4TemplatePortionBuilder formattedValue_c2 = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
			// Exactly one of this branch and the next runs, because the same path is tested as set
			// here and as not set there. The cell therefore shows either the numbered label or the
			// no number label, never both and never neither.
			if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "poNumber",null)) {
				// The parameter key "number" has to match the placeholder in the translated text
				// for this key. Renaming either side leaves the number out.
				formattedValue_c2.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap("number",  PathSelector.select(purchaseOrderTemplateValue, "poNumber")));
			}
			if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, null,  "poNumber")) {
				formattedValue_c2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.noPurchaseOrderNr");
			}
			poNumberText.setContent(formattedValue_c2.getSpannableText());
			supplierNameText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
			supplierNameText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
			N4TemplatePortionBuilder formattedValue_c3 = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
			formattedValue_c3.appendValue(purchaseOrderTemplateValue.getSupplierName(),null);
			// The representative name is added only when that path is set. It follows a dot and is
			// deemphasized. appendDeemphasis and endDeemphasis stay inside the same branch so
			// every opened deemphasis is closed.
			if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "supplierRepresentativeName",null)) {
				 formattedValue_c3.appendDeemphasis();
				formattedValue_c3.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				formattedValue_c3.appendValue(purchaseOrderTemplateValue.getSupplierRepresentativeName(),null);
				 formattedValue_c3.endDeemphasis();
			}
			supplierNameText.setContent(formattedValue_c3.getSpannableText());
			poAmountValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
			poAmountValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
			N4TemplatePortionBuilder formattedValue_c4 = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
			formattedValue_c4.appendValue(purchaseOrderTemplateValue.getPoAmount(),null);
			poAmountValue.setContent(formattedValue_c4.getSpannableText());
			supplierAddressText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
			supplierAddressText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
			N4TemplatePortionBuilder formattedValue_c5 = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
			formattedValue_c5.appendValue(purchaseOrderTemplateValue.getSupplierAddress(),null);
			supplierAddressText.setContent(formattedValue_c5.getSpannableText());
			deliveryDateValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
			deliveryDateValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
			N4TemplatePortionBuilder formattedValue_c6 = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
			formattedValue_c6.appendValue(purchaseOrderTemplateValue.getDeliveryDate(),null);
			deliveryDateValue.setContent(formattedValue_c6.getSpannableText());
			lineItemsText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null, TemporalValue.NONE));
			lineItemsText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null, StatusLevel.NONE));
			N4TemplatePortionBuilder formattedValue_c7 = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
			formattedValue_c7.appendValue(purchaseOrderTemplateValue.getLineItems(),null);
			lineItemsText.setContent(formattedValue_c7.getSpannableText());
			contextText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null, TemporalValue.NONE));
			contextText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null, StatusLevel.NONE));
			N4TemplatePortionBuilder formattedValue_c8 = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
			if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "referencedRFQNumber",null)) {
				formattedValue_c8.appendIcon("RequestForQuote", false);
				formattedValue_c8.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number",  PathSelector.select(purchaseOrderTemplateValue, "referencedRFQNumber")));
			}
			// whenSetOrNot is used throughout with the second argument naming a path that must be
			// set, and the third naming one that must not be.
			if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "referencedRFQNumber",null)
 && N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "deliveryAddress",null)) {
				formattedValue_c8.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
			}
			if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "deliveryAddress",null)) {
				 formattedValue_c8.appendIcon("DeliveryAddress", false);
				formattedValue_c8.appendValue(purchaseOrderTemplateValue.getDeliveryAddress(),null);
			}
			if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "deliveryAddress",null)
 && N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "purchaserName",null)) {
				formattedValue_c8.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
			}
			// Here the quote number must be set and the delivery address must not be. This is the
			// only dot that joins the quote number directly to the purchaser. If the address is
			// present, the dot at 202 already separates it from the purchaser, so this one is
			// skipped.
			if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "referencedRFQNumber", "deliveryAddress")
 && N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "purchaserName",null)) {
				formattedValue_c8.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
			}
			if (N4TemplateBuilderBase.whenSetOrNot(purchaseOrderTemplateValue, "purchaserName",null)) {
				 formattedValue_c8.appendIcon("UserAccount", false);
				formattedValue_c8.appendValue(purchaseOrderTemplateValue.getPurchaserName(),null);
			}
			contextText.setContent(formattedValue_c8.getSpannableText());
			poDateText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null, TemporalValue.NONE));
			poDateText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null, StatusLevel.NONE));
			N4TemplatePortionBuilder formattedValue_c9 = new N4TemplatePortionBuilder(purchaseOrderTemplateValue);
			formattedValue_c9.appendValue(purchaseOrderTemplateValue.getPoDate(),null);
			poDateText.setContent(formattedValue_c9.getSpannableText());
		      }
		    };
		  }
}
