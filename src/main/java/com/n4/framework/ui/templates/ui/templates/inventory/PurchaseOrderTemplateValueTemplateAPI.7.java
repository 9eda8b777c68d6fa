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
 * Builds the purchase order header layout and returns a provider that fills that layout's cells
 * from a purchase order value.
 */
public class PurchaseOrderTemplateValueTemplateAPI extends N4TemplateAPIBase {
	// Adds the purchase order header rows and cells to the template API and returns a provider
	// that fills their content from a purchase order value.
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderHeaderGeneric_withSupplierAddressVariant1(N4TemplateRowAPI rowAPI, Object contentProvider, Object contentSelector, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet)
	{
		// Every view below is created with the row API's context, so the cells belong to the view
		// hierarchy that the row API builds.
		Context context = rowAPI.getViewContext();
		PurchaseOrderTemplateValue purchaseOrder = (PurchaseOrderTemplateValue) contentProvider;
		N4TemplateRow row;
		N4TemplateCellView cell;
		N4TemplateHorizontalDividerCellView divider;
		// Rows appear in the order they are added. Each two-cell row puts a left-aligned AUTO_SIZE
		// text cell beside a right-aligned CONTENT_SIZE cell. The last row is the exception, where
		// both cells are AUTO_SIZE.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView merchantName = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		merchantName.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		merchantName.setLineSpacing(2);
		merchantName.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(merchantName);
		row.addCell(cell);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateTextCellView poNumber = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		poNumber.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		poNumber.setLineSpacing(2);
		poNumber.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(poNumber);
		row.addCell(cell);
		rowAPI.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// A row holding only a divider separates the merchant line from the supplier block. The
		// second divider, added the same way, separates the line items from the delivery line.
		divider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(divider);
		row.addCell(cell);
		rowAPI.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView supplier = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		supplier.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		supplier.setLineSpacing(2);
		supplier.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(supplier);
		row.addCell(cell);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView poAmount = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		poAmount.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		poAmount.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(poAmount);
		row.addCell(cell);
		rowAPI.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView supplierAddress = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		supplierAddress.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		supplierAddress.setLineSpacing(2);
		supplierAddress.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(supplierAddress);
		row.addCell(cell);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView deliveryDate = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		deliveryDate.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		deliveryDate.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(deliveryDate);
		row.addCell(cell);
		rowAPI.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView lineItems = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		lineItems.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		lineItems.setLineSpacing(2);
		lineItems.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(lineItems);
		row.addCell(cell);
		rowAPI.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		divider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(divider);
		row.addCell(cell);
		rowAPI.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView deliveryAddress = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		deliveryAddress.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		deliveryAddress.setLineSpacing(2);
		deliveryAddress.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(deliveryAddress);
		row.addCell(cell);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView poDate = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		poDate.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		poDate.setLineSpacing(2);
		poDate.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(poDate);
		row.addCell(cell);
		rowAPI.addRow(row);
		// The provider keeps the cell views created above and only replaces their content. The
		// layout is therefore fixed here, and updateTemplate can run again with another model
		// without adding rows.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object contentProvider, Object contentSelector, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet)
			{
				// The model is cast on every update, so a content provider of any other type
				// throws ClassCastException here.
				PurchaseOrderTemplateValue model = (PurchaseOrderTemplateValue) contentProvider;
				// Temporal value and status level are set on every update before the content, so
				// nothing from a previous model remains on the cell.
				merchantName.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				merchantName.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				// Each cell gets a new builder, because appended parts accumulate and would
				// otherwise run into the next cell's text.
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model);
				builder.appendValue(model.getMerchantName(), null);
				merchantName.setContent(builder.getSpannableText());
				poNumber.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				poNumber.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(model);
				// The poNumber value is passed as the "number" parameter of the translated text
				// rather than appended directly.
				builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(model, "poNumber")));
				poNumber.setContent(builder.getSpannableText());
				supplier.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				supplier.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(model);
				// The supplier text depends on which of supplierName and supplierCompanyName each
				// check reports. The branches all append to one builder, so if more than one
				// holds, their parts are joined in the order of these checks.
				if (N4TemplateBuilderBase.whenSetOrNot(model, "supplierName", null)
						&& N4TemplateBuilderBase.whenSetOrNot(model, "supplierCompanyName", null))
				{
					// When both names are used, the company name leads and the dot and supplier
					// name follow in de-emphasized style.
					builder.appendValue(model.getSupplierCompanyName(), null);
					builder.appendDeemphasis();
					builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					builder.appendValue(model.getSupplierName(), null);
					builder.endDeemphasis();
				}
				if (N4TemplateBuilderBase.whenSetOrNot(model, "supplierName", "supplierCompanyName"))
				{
					builder.appendValue(model.getSupplierName(), null);
				}
				if (N4TemplateBuilderBase.whenSetOrNot(model, "supplierCompanyName", "supplierName"))
				{
					builder.appendValue(model.getSupplierCompanyName(), null);
				}
				// When neither name is used, the supplier cell falls back to the same translated
				// purchase order number text shown in the poNumber cell.
				if (N4TemplateBuilderBase.whenSetOrNot(model, null, "supplierName")
						&& N4TemplateBuilderBase.whenSetOrNot(model, null, "supplierCompanyName"))
				{
					builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(model, "poNumber")));
				}
				supplier.setContent(builder.getSpannableText());
				poAmount.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				poAmount.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(model);
				builder.appendValue(model.getPoAmount(), null);
				poAmount.setContent(builder.getSpannableText());
				supplierAddress.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				supplierAddress.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(model);
				builder.appendValue(model.getSupplierAddress(), null);
				supplierAddress.setContent(builder.getSpannableText());
				deliveryDate.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				deliveryDate.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(model);
				builder.appendValue(model.getDeliveryDate(), null);
				deliveryDate.setContent(builder.getSpannableText());
				lineItems.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				lineItems.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(model);
				builder.appendValue(model.getLineItems(), null);
				lineItems.setContent(builder.getSpannableText());
				deliveryAddress.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				deliveryAddress.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(model);
				// The optional RFQ part ends with its own dot separator, and the optional
				// purchaser part starts with one. This way no leading or trailing dot appears when
				// either part is absent, and the delivery address is always shown between them.
				if (N4TemplateBuilderBase.whenSetOrNot(model, "referencedRFQNumber", null))
				{
					builder.appendIcon("RequestForQuote", false);
					builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(model, "referencedRFQNumber")));
					builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				}
				builder.appendIcon("DeliveryAddress", false);
				builder.appendValue(model.getDeliveryAddress(), null);
				if (N4TemplateBuilderBase.whenSetOrNot(model, "purchaserName", null))
				{
					builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					builder.appendIcon("UserAccount", false);
					builder.appendValue(model.getPurchaserName(), null);
				}
				deliveryAddress.setContent(builder.getSpannableText());
				poDate.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				poDate.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(model);
				builder.appendValue(model.getPoDate(), null);
				poDate.setContent(builder.getSpannableText());
			}
		};
	}
}
