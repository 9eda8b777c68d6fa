package com.n4.framework.ui.templates.ui.templates.inventory.purchasing;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.purchasing.PurchaseOrderTemplateValue;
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

public class PurchaseOrderTemplateValueTemplateAPI extends N4TemplateAPIBase  {

    /**
     * Builds the fixed set of rows for this card once and returns the updater that fills them. The
     * cell views are held as final locals so that each later updateTemplate call writes into these
     * same views. Rows appear top to bottom in the order they are added: supplier and amount,
     * address and delivery date, line items and badge, divider, then the two context lines.
     */
    private static N4TemplateProvider.TemplateUpdateProvider
	fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderActive_withSupplierAddressVariant1(N4TemplateRowAPI templateAPI, Object value, Object additionalValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		final Context context = templateAPI.getViewContext();
	// This cast throws ClassCastException for any value that is not a PurchaseOrderTemplateValue.
	// A null passes the cast.
	PurchaseOrderTemplateValue typedValue = (PurchaseOrderTemplateValue) value;
	
	
		// The left cell is auto-sized and left-aligned, and the right cell is content-sized and
		// right-aligned. Both use TEXT_BASELINE, so the primary text and the value share one
		// baseline.
		final N4TemplateRow row57 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	N4TemplateCellView row57cellTemplate58 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	final N4TemplateTextCellView row57textCell59 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
	row57textCell59.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	row57textCell59.setLineSpacing(2);
	row57textCell59.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	row57cellTemplate58.setContentView(row57textCell59);
	row57.addCell(row57cellTemplate58);
	N4TemplateCellView row57cellTemplate60 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
	final N4TemplateValueCellView row57textCell61 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
	row57textCell61.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
	row57textCell61.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	row57cellTemplate60.setContentView(row57textCell61);
	row57.addCell(row57cellTemplate60);
	templateAPI.addRow(row57);

		final N4TemplateRow row62 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	N4TemplateCellView row62cellTemplate63 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	final N4TemplateTextCellView row62textCell64 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
	row62textCell64.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	row62textCell64.setLineSpacing(2);
	row62textCell64.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	row62cellTemplate63.setContentView(row62textCell64);
	row62.addCell(row62cellTemplate63);
	N4TemplateCellView row62cellTemplate65 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
	final N4TemplateValueCellView row62textCell66 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
	row62textCell66.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
	row62textCell66.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	row62cellTemplate65.setContentView(row62textCell66);
	row62.addCell(row62cellTemplate65);
	templateAPI.addRow(row62);

		// This row pairs the line-items text with a badge. Only the badge is centred vertically;
		// the text stays on the baseline.
		final N4TemplateRow row67 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	row67.setTextLanePosition(N4TemplateRow.TextLanePosition.TOP);
	N4TemplateCellView row67cellTemplate68 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	final N4TemplateTextCellView row67textCell69 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
	row67textCell69.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	row67textCell69.setLineSpacing(2);
	row67textCell69.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	row67cellTemplate68.setContentView(row67textCell69);
	row67.addCell(row67cellTemplate68);
	N4TemplateCellView row67cellTemplate70 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
	final N4TemplateBadgeCellView row67cellType71 = new N4TemplateBadgeCellView(context);
	row67cellType71.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
	row67cellType71.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	row67cellTemplate70.setContentView(row67cellType71);
	row67.addCell(row67cellTemplate70);
	templateAPI.addRow(row67);

		// This divider row holds a single cell and takes no content in updateTemplate.
		final N4TemplateRow row72 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	N4TemplateCellView row72cellTemplate73 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	final N4TemplateHorizontalDividerCellView row72cellType74 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
	row72cellType74.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	row72cellTemplate73.setContentView(row72cellType74);
	row72.addCell(row72cellTemplate73);
	templateAPI.addRow(row72);

		// Both cells here use the CONTEXT formatting class. The left cell carries the RFQ,
		// delivery and purchaser parts, and the right cell carries the PO number and date.
		final N4TemplateRow row75 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	N4TemplateCellView row75cellTemplate76 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	final N4TemplateTextCellView row75textCell77 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
	row75textCell77.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	row75textCell77.setLineSpacing(2);
	row75textCell77.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	row75cellTemplate76.setContentView(row75textCell77);
	row75.addCell(row75cellTemplate76);
	N4TemplateCellView row75cellTemplate78 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	final N4TemplateTextCellView row75textCell79 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
	row75textCell79.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
	row75textCell79.setLineSpacing(2);
	row75textCell79.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	row75cellTemplate78.setContentView(row75textCell79);
	row75.addCell(row75cellTemplate78);
	templateAPI.addRow(row75);

		// Every cell gets new content on each call, so reusing the views for another order does
		// not depend on what was shown before. The value is cast again here, so the same
		// ClassCastException rule applies.
		return new N4TemplateProvider.TemplateUpdateProvider() {
		@Override
		public void updateTemplate(Object value, Object additionalValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
			PurchaseOrderTemplateValue typedValue = (PurchaseOrderTemplateValue) value;
			
			
	row57textCell59.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
	row57textCell59.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	// A new builder is made per cell per call, so no text carries over between cells or between
	// updates.
	N4TemplatePortionBuilder row57row57textCell59 = new N4TemplatePortionBuilder(typedValue);
	row57row57textCell59.appendValue(typedValue.getSupplierName(), null);
// The representative part is appended only when that field is set. Its dot separator sits inside
// the deemphasis, so it is styled like the name. appendDeemphasis and endDeemphasis must stay
// paired inside this branch.
if (N4TemplateBuilderBase.<Object, Object>whenSetOrNot(typedValue, "supplierRepresentativeName", null)) {
	row57row57textCell59.appendDeemphasis();
	row57row57textCell59.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
	row57row57textCell59.appendValue(typedValue.getSupplierRepresentativeName(), null);
	row57row57textCell59.endDeemphasis();
}
	row57textCell59.setContent(row57row57textCell59.getSpannableText());
	row57textCell61.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
	row57textCell61.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	N4TemplatePortionBuilder row57row57textCell61 = new N4TemplatePortionBuilder(typedValue);
	row57row57textCell61.appendValue(typedValue.getPoAmount(), null);
	row57textCell61.setContent(row57row57textCell61.getSpannableText());
	row62textCell64.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
	row62textCell64.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	N4TemplatePortionBuilder row57row62textCell64 = new N4TemplatePortionBuilder(typedValue);
	row57row62textCell64.appendValue(typedValue.getSupplierAddress(), null);
	row62textCell64.setContent(row57row62textCell64.getSpannableText());
	row62textCell66.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
	row62textCell66.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	N4TemplatePortionBuilder row57row62textCell66 = new N4TemplatePortionBuilder(typedValue);
	row57row62textCell66.appendValue(typedValue.getDeliveryDate(), null);
	row62textCell66.setContent(row57row62textCell66.getSpannableText());
	row67textCell69.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
	row67textCell69.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
	N4TemplatePortionBuilder row57row67textCell69 = new N4TemplatePortionBuilder(typedValue);
	row57row67textCell69.appendValue(typedValue.getLineItems(), null);
	row67textCell69.setContent(row57row67textCell69.getSpannableText());
	// The badge texts pass through objectToString before they are handed to the badge.
	row67cellType71.setText(null, N4TemplateBuilderBase.objectToString(typedValue.getBadgeValueText()), N4TemplateBuilderBase.objectToString(typedValue.getBadgeContextText()));
	row67cellType71.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
	row67cellType71.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(typedValue.getBadgeStatusLevel(), null, StatusLevel.NONE));
	row67cellType71.setDisplayMode(N4TemplateBuilderBase.<RibbonAndBadgeCellDisplayMode>chooseValue(typedValue.getBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
	row75textCell77.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
	row75textCell77.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
	// The context line holds up to three parts in a fixed order: RFQ number, delivery address,
	// purchaser. A dot goes between parts only when the parts on both sides are set. For example,
	// with only an address and a purchaser the line reads address, dot, purchaser, with no leading
	// dot.
	N4TemplatePortionBuilder row57row75textCell77 = new N4TemplatePortionBuilder(typedValue);
if (N4TemplateBuilderBase.<Object, Object>whenSetOrNot(typedValue, "referencedRFQNumber", null)) {
	row57row75textCell77.appendIcon("RequestForQuote", false);
	// The map key "number" is the parameter name passed with this translation key. The value is
	// read by path from referencedRFQNumber rather than through a getter.
	row57row75textCell77.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.<String, Object>toHashMap("number", PathSelector.<Object>select(typedValue, "referencedRFQNumber")));
}
// This separator check sits between the two parts it joins. Reordering the parts means moving the
// separator checks with them.
if (N4TemplateBuilderBase.<Object, Object>whenSetOrNot(typedValue, "referencedRFQNumber", null) && N4TemplateBuilderBase.<Object, String>whenSetOrNot(typedValue, "deliveryAddress", null)) {
	row57row75textCell77.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
}
if (N4TemplateBuilderBase.<Object, Object>whenSetOrNot(typedValue, "deliveryAddress", null)) {
	row57row75textCell77.appendIcon("DeliveryAddress", false);
	row57row75textCell77.appendValue(typedValue.getDeliveryAddress(), null);
}
// This places a dot between the address and the purchaser, only when both are set.
if (N4TemplateBuilderBase.<Object, String>whenSetOrNot(typedValue, "deliveryAddress", null) && N4TemplateBuilderBase.<Object, Object>whenSetOrNot(typedValue, "purchaserName", null)) {
	row57row75textCell77.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
}
if (N4TemplateBuilderBase.<Object, Object>whenSetOrNot(typedValue, "referencedRFQNumber", "deliveryAddress") && N4TemplateBuilderBase.<Object, String>whenSetOrNot(typedValue, "purchaserName", null)) {
	row57row75textCell77.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
}
if (N4TemplateBuilderBase.<Object, String>whenSetOrNot(typedValue, "purchaserName", null)) {
	row57row75textCell77.appendIcon("UserAccount", false);
	row57row75textCell77.appendValue(typedValue.getPurchaserName(), null);
}
	row75textCell77.setContent(row57row75textCell77.getSpannableText());
	row75textCell79.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
	row75textCell79.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
	N4TemplatePortionBuilder row57row75textCell79 = new N4TemplatePortionBuilder(typedValue);
// The PO number and its trailing dot appear only when poNumber is set. The date is always
// appended, so without a number the cell shows the date alone.
if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "poNumber", null)) {
	row57row75textCell79.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.<String, Object>toHashMap("number", PathSelector.<Object>select(typedValue, "poNumber")));
	row57row75textCell79.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
}
	row57row75textCell79.appendValue(typedValue.getPoDate(), null);
	row75textCell79.setContent(row57row75textCell79.getSpannableText());
		}
	};
	}

}
