package com.n4.framework.ui.templates.ui.templates.inventory;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.PurchaseReturnTemplateValue;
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
 * Provides set of API methods for fill/update template with Mobile UIDL template
 */
public class PurchaseReturnTemplateValueTemplateAPI extends N4TemplateAPIBase {


	/**
	 * Builds a fixed six-row layout. Rows one, three, four and six hold two cells each, and rows
	 * two and five hold a single horizontal divider. Rows are added to templateRowAPI in the order
	 * they are built. The returned provider fills the text and value cells.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_noSupplierDeliveryAddressVariant1(N4TemplateRowAPI templateRowAPI, final Object templateData, final Object templateSelector, final N4TemplateBoxType matchedBoxType, final N4BasicTemplateStyleSetType matchedStyleSet) {
		final Context context = templateRowAPI.getViewContext();
		final PurchaseReturnTemplateValue data = (PurchaseReturnTemplateValue) templateData;
		final N4TemplateRow templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell1011 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell1011.setContentView(cell101);
		templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row1.addCell(templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell1011);
		// The right cell is CONTENT_SIZE while the left is AUTO_SIZE. Rows three and four use the
		// same split, but row six makes both cells AUTO_SIZE.
		final N4TemplateCellView templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell1012 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell102.setLineSpacing(2);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell1012.setContentView(cell102);
		templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row1.addCell(templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell1012);
		templateRowAPI.addRow(templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row1);
		final N4TemplateRow templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell2021 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// This divider cell is never referenced in updateTemplate, so updates leave the divider
		// rows unchanged.
		final N4TemplateHorizontalDividerCellView horizontalDividerCell = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		horizontalDividerCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell2021.setContentView(horizontalDividerCell);
		templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row2.addCell(templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell2021);
		templateRowAPI.addRow(templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row2);
		final N4TemplateRow templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell3031 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell301.setLineSpacing(2);
		cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell3031.setContentView(cell301);
		templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row3.addCell(templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell3031);
		final N4TemplateCellView templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell3032 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// This is a value cell rather than a text cell, filled from getPrimaryValue. Its
		// formatting class comes from N4TemplateValueCellView.FormattingClass, not from
		// N4TemplateFormattingClass.
		final N4TemplateValueCellView cell302 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell3032.setContentView(cell302);
		templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row3.addCell(templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell3032);
		templateRowAPI.addRow(templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row3);
		final N4TemplateRow templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell4041 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell401 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell401.setLineSpacing(2);
		cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell4041.setContentView(cell401);
		templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row4.addCell(templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell4041);
		final N4TemplateCellView templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell4042 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// Same value cell type as in row three, but with SECONDARY formatting. It is filled from
		// getReturnTypes.
		final N4TemplateValueCellView cell402 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell4042.setContentView(cell402);
		templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row4.addCell(templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell4042);
		templateRowAPI.addRow(templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row4);
		final N4TemplateRow templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell5051 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateHorizontalDividerCellView horizontalDividerCell2 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		horizontalDividerCell2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell5051.setContentView(horizontalDividerCell2);
		templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row5.addCell(templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell5051);
		templateRowAPI.addRow(templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row5);
		final N4TemplateRow templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell6061 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Row six holds two CONTEXT text cells. The left cell shows delivery address and
		// purchaser, and the right cell shows the purchase return date.
		final N4TemplateTextCellView cell601 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell601.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell601.setLineSpacing(2);
		cell601.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell6061.setContentView(cell601);
		templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row6.addCell(templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell6061);
		final N4TemplateCellView templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell6062 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell602 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell602.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell602.setLineSpacing(2);
		cell602.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell6062.setContentView(cell602);
		templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row6.addCell(templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_cell6062);
		templateRowAPI.addRow(templateRow_POOLn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_row6);

		// The rows and cells are created once above. This provider only writes content into the
		// captured cells, so it can run many times against the same layout. The cells are final
		// locals because the anonymous class captures them.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object templateData, Object templateSelector, N4TemplateBoxType matchedBoxType, N4BasicTemplateStyleSetType matchedStyleSet) {
				// This casts the argument of this call rather than using the data cast at build
				// time, so each update renders the object passed to that update. Any other type
				// throws ClassCastException here, before any cell is changed.
				PurchaseReturnTemplateValue data = (PurchaseReturnTemplateValue) templateData;
			cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
			cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
			// Each cell gets a new builder on every update, so no portion from an earlier cell or
			// an earlier update carries into this text.
			N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(data);
			portionBuilder.appendValue(data.getMerchantName(), null);
			cell101.setContent(portionBuilder.getSpannableText());
			cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
			cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
			N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(data);
			// The "number" parameter is read by the path "prNumber" through PathSelector rather
			// than through a getter on data.
			portionBuilder2.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.purchaseReturnNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(data ,"prNumber")));
			cell102.setContent(portionBuilder2.getSpannableText());
			// Unlike cell101 and cell102, the second argument of chooseValue here is NONE rather
			// than null. Cells 302 and 402 follow the same pattern.
			cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(data);
			// These four supplier checks are separate if statements, not an else-if chain. Each
			// one runs on every update, and every check that passes appends to the same builder in
			// this order. They differ only in which argument slot of whenSetOrNot holds
			// supplierName and supplierCompanyName. Which branches fire for a given value
			// therefore depends on that pairing staying exactly as written.
			if(N4TemplateBuilderBase.whenSetOrNot(data, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(data, "supplierCompanyName", null)) {
				portionBuilder3.appendValue(data.getSupplierCompanyName(), null);
				// The deemphasis opened here is closed after the supplier name below. The company
				// name keeps normal styling, while the dot and the supplier name between the two
				// calls are deemphasized.
				portionBuilder3.appendDeemphasis();
				portionBuilder3.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				portionBuilder3.appendValue(data.getSupplierName(), null);
				portionBuilder3.endDeemphasis();
			}
			if(N4TemplateBuilderBase.whenSetOrNot(data, "supplierName", "supplierCompanyName")) {
				portionBuilder3.appendValue(data.getSupplierName(), null);
			}
			if(N4TemplateBuilderBase.whenSetOrNot(data, "supplierCompanyName", "supplierName")) {
				portionBuilder3.appendValue(data.getSupplierCompanyName(), null);
			}
			// With neither supplier field in the first slot, this branch falls back to the
			// purchase return number. It uses the same translation key and "number" parameter as
			// cell102, so a change to one should be made to both.
			if(N4TemplateBuilderBase.whenSetOrNot(data, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(data, null, "supplierCompanyName")) {
				portionBuilder3.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.purchaseReturnNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(data ,"prNumber")));
			}
			cell301.setContent(portionBuilder3.getSpannableText());
			cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(data);
			portionBuilder4.appendValue(data.getPrimaryValue(), null);
			cell302.setContent(portionBuilder4.getSpannableText());
			cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
			cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
			N4TemplatePortionBuilder portionBuilder5 = new N4TemplatePortionBuilder(data);
			portionBuilder5.appendValue(data.getLineItems(), null);
			cell401.setContent(portionBuilder5.getSpannableText());
			cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			cell402.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			N4TemplatePortionBuilder portionBuilder6 = new N4TemplatePortionBuilder(data);
			portionBuilder6.appendValue(data.getReturnTypes(), null);
			cell402.setContent(portionBuilder6.getSpannableText());
			cell601.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
			cell601.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
			N4TemplatePortionBuilder portionBuilder7 = new N4TemplatePortionBuilder(data);
			// The icon and the address are appended under one condition, so the icon never appears
			// without its value. The purchaser block below follows the same rule.
			if(N4TemplateBuilderBase.whenSetOrNot(data, "deliveryAddress", null)) {
				portionBuilder7.appendIcon("DeliveryAddress", false);
				portionBuilder7.appendValue(data.getDeliveryAddress(), null);
			}
			// The dot is appended only when the deliveryAddress and purchaserName checks both
			// pass. It sits between the address block and the purchaser block only because it runs
			// after the first and before the second. Reordering these three blocks moves the
			// separator to an edge of the text.
			if(N4TemplateBuilderBase.whenSetOrNot(data, "deliveryAddress", null) && N4TemplateBuilderBase.whenSetOrNot(data, "purchaserName", null)) {
				portionBuilder7.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
			}
			if(N4TemplateBuilderBase.whenSetOrNot(data, "purchaserName", null)) {
				portionBuilder7.appendIcon("UserAccount", false);
				portionBuilder7.appendValue(data.getPurchaserName(), null);
			}
			cell601.setContent(portionBuilder7.getSpannableText());
			cell602.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
			cell602.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
			N4TemplatePortionBuilder portionBuilder8 = new N4TemplatePortionBuilder(data);
			portionBuilder8.appendValue(data.getPrDate(), null);
			cell602.setContent(portionBuilder8.getSpannableText());
			}
};
	}

}
