package com.n4.framework.ui.templates.ui.templates.inventory;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.PurchaseReturnTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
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
 * Template API that builds the purchase return header layout and binds PurchaseReturnTemplateValue
 * data to it.
 */
public class PurchaseReturnTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Builds the rows and cells of the purchase return header and returns a
	 * provider that binds the purchase return values to those cells.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderActive_withSupplierDeliveryAddressVariant1(
			N4TemplateRowAPI templateRowAPI, Object value, Object additionalValue, N4TemplateBoxType templateLevel, N4BasicTemplateStyleSetType styleType) {
		// Builds a seven-row header: merchant name with the return number, a divider, supplier
		// with the primary value, supplier delivery address with the return types, line items with
		// the status badge, a divider, and delivery address and purchaser with the date. Rows are
		// added in display order, so moving a block changes where it appears.
		final Context context = templateRowAPI.getViewContext();
		final PurchaseReturnTemplateValue purchaseReturnTemplateValue = (PurchaseReturnTemplateValue)value;
		N4TemplateBadgeCellView cell502 = null;
		N4TemplateValueCellView cell302 = null;
		N4TemplateTextCellView cell501 = null;
		N4TemplateValueCellView cell402 = null;
		N4TemplateTextCellView cell102 = null;
		N4TemplateTextCellView cell702 = null;
		N4TemplateTextCellView cell101 = null;
		N4TemplateTextCellView cell301 = null;
		N4TemplateTextCellView cell401 = null;
		N4TemplateTextCellView cell701 = null;
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// In each two-cell row the left cell is auto-sized and the right one is content-sized, so
		// the right value keeps its width and the left text takes the remaining space.
		N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cell101);
		row.addCell(cell);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell102.setLineSpacing(2);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cell102);
		row.addCell(cell);
		templateRowAPI.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Each divider takes a row of its own, between the header line and the body and again
		// before the footer line.
		N4TemplateHorizontalDividerCellView divider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(divider);
		row.addCell(cell);
		templateRowAPI.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell301.setLineSpacing(2);
		cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cell301);
		row.addCell(cell);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		cell302 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cell302);
		row.addCell(cell);
		templateRowAPI.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		cell401 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell401.setLineSpacing(2);
		cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cell401);
		row.addCell(cell);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		cell402 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cell402);
		row.addCell(cell);
		templateRowAPI.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		cell501 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell501.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell501.setLineSpacing(2);
		// This cell aligns to the top, unlike the baseline-aligned text cells, because it sits
		// next to the centred status badge in the same row.
		cell501.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell.setContentView(cell501);
		row.addCell(cell);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		cell502 = new N4TemplateBadgeCellView(context);
		cell502.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
		cell502.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(cell502);
		row.addCell(cell);
		templateRowAPI.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		divider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(divider);
		row.addCell(cell);
		templateRowAPI.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		cell701 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell701.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell701.setLineSpacing(2);
		cell701.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cell701);
		row.addCell(cell);
		// This row uses two auto-sized cells, unlike the rows above, so the date does not get a
		// fixed content-sized column.
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		cell702 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell702.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell702.setLineSpacing(2);
		cell702.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cell702);
		row.addCell(cell);
		templateRowAPI.addRow(row);
		// The cell variables start as null and are assigned again later, so they are not
		// effectively final and an anonymous class cannot capture them. These final copies are
		// what the update provider reads, and each one refers to the view already added to its
		// row.
		final N4TemplateBadgeCellView cell502_0 = cell502;
		final N4TemplateValueCellView cell302_0 = cell302;
		final N4TemplateTextCellView cell501_0 = cell501;
		final N4TemplateValueCellView cell402_0 = cell402;
		final N4TemplateTextCellView cell102_0 = cell102;
		final N4TemplateTextCellView cell702_0 = cell702;
		final N4TemplateTextCellView cell101_0 = cell101;
		final N4TemplateTextCellView cell301_0 = cell301;
		final N4TemplateTextCellView cell401_0 = cell401;
		final N4TemplateTextCellView cell701_0 = cell701;
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object value, Object additionalValue, N4TemplateBoxType templateLevel, N4BasicTemplateStyleSetType styleType) {
				// The update binds the value passed to it, not the one given at build time, so the
				// same views can be bound to another purchase return. A value of any other type
				// fails this cast with a ClassCastException, and a null value fails at the first
				// getter.
				PurchaseReturnTemplateValue purchaseReturnTemplateValue = (PurchaseReturnTemplateValue)value;
				// The temporal value and status level are set again on every update, so nothing
				// set for an earlier value stays on the cell.
				cell101_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell101_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				// Every cell gets a new builder, so no text carries over from one cell to the
				// next.
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(purchaseReturnTemplateValue);
				builder.appendValue(purchaseReturnTemplateValue.getMerchantName(), null);
				cell101_0.setContent(builder.getSpannableText());
				cell102_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell102_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(purchaseReturnTemplateValue);
				builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.purchaseReturnNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(purchaseReturnTemplateValue, "prNumber")));
				cell102_0.setContent(builder.getSpannableText());
				cell301_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell301_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(purchaseReturnTemplateValue);
				// whenSetOrNot takes a field that must be set and a field that must not be set, so
				// these four branches cover both names, only the supplier name, only the company
				// name, and neither. At most one branch adds text, and the cell is never left
				// without content.
				if (N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, "supplierCompanyName", null)) {
					builder.appendValue(purchaseReturnTemplateValue.getSupplierCompanyName(), null);
					// The dot and the supplier name after the company name are de-emphasised. This
					// call must stay paired with endDeemphasis below, or the rest of the text
					// would be de-emphasised too.
					builder.appendDeemphasis();
					builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					builder.appendValue(purchaseReturnTemplateValue.getSupplierName(), null);
					builder.endDeemphasis();
				}
				if (N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, "supplierName", "supplierCompanyName")) {
					builder.appendValue(purchaseReturnTemplateValue.getSupplierName(), null);
				}
				if (N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, "supplierCompanyName", "supplierName")) {
					builder.appendValue(purchaseReturnTemplateValue.getSupplierCompanyName(), null);
				}
				// Without any supplier the return number is shown instead
				if (N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, null, "supplierCompanyName")) {
					// This uses the same translation key and "prNumber" parameter as the return
					// number cell in the first row. Keep the two in step, because here the number
					// stands in for the missing supplier.
					builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.purchaseReturnNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(purchaseReturnTemplateValue, "prNumber")));
				}
				cell301_0.setContent(builder.getSpannableText());
				cell302_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell302_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(purchaseReturnTemplateValue);
				builder.appendValue(purchaseReturnTemplateValue.getPrimaryValue(), null);
				cell302_0.setContent(builder.getSpannableText());
				cell401_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell401_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(purchaseReturnTemplateValue);
				builder.appendValue(purchaseReturnTemplateValue.getSupplierDeliveryAddress(), null);
				cell401_0.setContent(builder.getSpannableText());
				cell402_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell402_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(purchaseReturnTemplateValue);
				builder.appendValue(purchaseReturnTemplateValue.getReturnTypes(), null);
				cell402_0.setContent(builder.getSpannableText());
				cell501_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell501_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(purchaseReturnTemplateValue);
				builder.appendValue(purchaseReturnTemplateValue.getLineItems(), null);
				cell501_0.setContent(builder.getSpannableText());
				// The badge text comes from the return status. Its state status level and display
				// mode come from fixed defaults, not from the value.
				cell502_0.setText(null, N4TemplateBuilderBase.objectToString(purchaseReturnTemplateValue.getPrStatus()), null);
				cell502_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell502_0.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				cell502_0.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
				cell701_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell701_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(purchaseReturnTemplateValue);
				// The icon is added only together with its value, so a missing delivery address
				// leaves no icon behind.
				if (N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, "deliveryAddress", null)) {
					builder.appendIcon("DeliveryAddress", false);
					builder.appendValue(purchaseReturnTemplateValue.getDeliveryAddress(), null);
				}
				// The dot is added only when both the delivery address and the purchaser are
				// present, so it never leads or trails. It must stay between the two appends.
				if (N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, "deliveryAddress", null) && N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, "purchaserName", null)) {
					builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				}
				if (N4TemplateBuilderBase.whenSetOrNot(purchaseReturnTemplateValue, "purchaserName", null)) {
					builder.appendIcon("UserAccount", false);
					builder.appendValue(purchaseReturnTemplateValue.getPurchaserName(), null);
				}
				cell701_0.setContent(builder.getSpannableText());
				cell702_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell702_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(purchaseReturnTemplateValue);
				builder.appendValue(purchaseReturnTemplateValue.getPrDate(), null);
				cell702_0.setContent(builder.getSpannableText());
			}
		};
	}

}
