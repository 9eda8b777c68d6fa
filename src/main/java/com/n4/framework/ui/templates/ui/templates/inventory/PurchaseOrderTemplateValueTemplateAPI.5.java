package com.n4.framework.ui.templates.ui.templates.inventory;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.PurchaseOrderTemplateValue;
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
 * Builds the list placard for an active purchase order with the supplier address. There are five
 * rows: supplier and amount, address and delivery date, line items and status badge, a divider,
 * then references and the order number with its date.
 */
public class PurchaseOrderTemplateValueTemplateAPI extends N4TemplateAPIBase
{

/**
 * Creates the cell views once and adds them to the row API in order. The returned provider only
 * writes content into those same views. The row and cell structure is therefore fixed, and the
 * value can change only the text inside each cell.
 */
private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderActive_withSupplierAddressVariant1(final N4TemplateRowAPI templateRowAPI, Object o, Object o1, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
	Context context = templateRowAPI.getViewContext();
	final PurchaseOrderTemplateValue templateValue = (PurchaseOrderTemplateValue) o;

	N4TemplateRow r1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	N4TemplateTextCellView n4TemplateValueCellView1_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
	n4TemplateValueCellView1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	n4TemplateValueCellView1_1.setLineSpacing(2);
	n4TemplateValueCellView1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	{
		N4TemplateCellView autoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		autoCell.setContentView(n4TemplateValueCellView1_1);
		r1.addCell(autoCell);
	}
	N4TemplateValueCellView n4TemplateValueCellView1_2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
	n4TemplateValueCellView1_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
	n4TemplateValueCellView1_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	{
		N4TemplateCellView contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		contentCell.setContentView(n4TemplateValueCellView1_2);
		r1.addCell(contentCell);
	}
	templateRowAPI.addRow(r1);

	N4TemplateRow r2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	N4TemplateTextCellView n4TemplateValueCellView2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
	n4TemplateValueCellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	n4TemplateValueCellView2.setLineSpacing(2);
	n4TemplateValueCellView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	{
		N4TemplateCellView autoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		autoCell.setContentView(n4TemplateValueCellView2);
		r2.addCell(autoCell);
	}
	N4TemplateValueCellView n4TemplateValueCellView3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
	n4TemplateValueCellView3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
	n4TemplateValueCellView3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	{
		N4TemplateCellView contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		contentCell.setContentView(n4TemplateValueCellView3);
		r2.addCell(contentCell);
	}
	templateRowAPI.addRow(r2);

	N4TemplateRow r3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	N4TemplateTextCellView n4TemplateValueCellView4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
	n4TemplateValueCellView4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	n4TemplateValueCellView4.setLineSpacing(2);
	n4TemplateValueCellView4.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
	{
		N4TemplateCellView autoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		autoCell.setContentView(n4TemplateValueCellView4);
		r3.addCell(autoCell);
	}
	N4TemplateBadgeCellView n4TemplateValueCellView5 = new N4TemplateBadgeCellView(context);
	n4TemplateValueCellView5.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
	n4TemplateValueCellView5.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	{
		N4TemplateCellView contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		contentCell.setContentView(n4TemplateValueCellView5);
		r3.addCell(contentCell);
	}
	templateRowAPI.addRow(r3);

	N4TemplateRow r4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	// Row four holds only a horizontal divider and no content, so updateTemplate never touches it.
	N4TemplateHorizontalDividerCellView n4TemplateValueCellView6 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
	n4TemplateValueCellView6.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	{
		N4TemplateCellView autoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		autoCell.setContentView(n4TemplateValueCellView6);
		r4.addCell(autoCell);
	}
	templateRowAPI.addRow(r4);

	N4TemplateRow r5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	N4TemplateTextCellView n4TemplateValueCellView7 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
	n4TemplateValueCellView7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	n4TemplateValueCellView7.setLineSpacing(2);
	n4TemplateValueCellView7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	{
		N4TemplateCellView autoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		autoCell.setContentView(n4TemplateValueCellView7);
		r5.addCell(autoCell);
	}
	N4TemplateTextCellView n4TemplateValueCellView7_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
	n4TemplateValueCellView7_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
	n4TemplateValueCellView7_1.setLineSpacing(2);
	n4TemplateValueCellView7_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	{
		N4TemplateCellView autoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		autoCell.setContentView(n4TemplateValueCellView7_1);
		r5.addCell(autoCell);
	}
	templateRowAPI.addRow(r5);

	// The anonymous provider keeps the cell views built above. Each call to updateTemplate
	// overwrites every cell's content, temporal value and status level, so nothing from the
	// previous value is meant to remain.
	return new N4TemplateProvider.TemplateUpdateProvider() {
		@Override
		public void updateTemplate(Object value, Object status, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
			// This shadows the value cast at build time. Each update reads the value passed to
			// that call, so a reused layout shows the current order.
			final PurchaseOrderTemplateValue templateValue = (PurchaseOrderTemplateValue) value;

			//r1r1
			n4TemplateValueCellView1_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			n4TemplateValueCellView1_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

			// A new builder is created on every update, so portions appended for an earlier value
			// are not carried into this one.
			N4TemplatePortionBuilder builder1_1 = new N4TemplatePortionBuilder(templateValue);
			// The second argument of these checks is a field that must be set and the third a
			// field that must be unset. Read that way, the four conditions cover both set, name
			// only, company only, and neither. Exactly one branch appends to the title.
			if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(templateValue, "supplierCompanyName", null)) {
				builder1_1.appendValue(templateValue.getSupplierCompanyName(), null);
				// Deemphasis starts after the company name. The dot and the supplier name are
				// styled as deemphasized, and the company name is not.
				builder1_1.appendDeemphasis();
				builder1_1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				builder1_1.appendValue(templateValue.getSupplierName(), null);
				builder1_1.endDeemphasis();
			}
			// Only the supplier name is set, so it is shown alone with no separator.
			if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "supplierName", "supplierCompanyName")) {
				builder1_1.appendValue(templateValue.getSupplierName(), null);
			}
			if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "supplierCompanyName", "supplierName")) {
				builder1_1.appendValue(templateValue.getSupplierCompanyName(), null);
			}
			// When neither supplier field is set, the title falls back to the purchase order
			// number. The same number then appears twice, because the right cell of row five
			// always shows it.
			if(N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "supplierCompanyName")) {
				builder1_1.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(templateValue,"poNumber")));
			}
			n4TemplateValueCellView1_1.setContent(builder1_1.getSpannableText());
			//r1r2
			n4TemplateValueCellView1_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			n4TemplateValueCellView1_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

			N4TemplatePortionBuilder builder1_2 = new N4TemplatePortionBuilder(templateValue);
			builder1_2.appendValue(templateValue.getPoAmount(), null);
			n4TemplateValueCellView1_2.setContent(builder1_2.getSpannableText());

			//r2r1
			n4TemplateValueCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			n4TemplateValueCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

			N4TemplatePortionBuilder builder2_1 = new N4TemplatePortionBuilder(templateValue);
			builder2_1.appendValue(templateValue.getSupplierAddress(), null);
			n4TemplateValueCellView2.setContent(builder2_1.getSpannableText());
			//r2r2
			n4TemplateValueCellView3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			n4TemplateValueCellView3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

			N4TemplatePortionBuilder builder2_2 = new N4TemplatePortionBuilder(templateValue);
			builder2_2.appendValue(templateValue.getDeliveryDate(), null);
			n4TemplateValueCellView3.setContent(builder2_2.getSpannableText());

			//r3r1
			n4TemplateValueCellView4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
			n4TemplateValueCellView4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

			N4TemplatePortionBuilder builder3_1 = new N4TemplatePortionBuilder(templateValue);
			builder3_1.appendValue(templateValue.getLineItems(), null);
			n4TemplateValueCellView4.setContent(builder3_1.getSpannableText());

			//r3r2
			n4TemplateValueCellView5.setText(null, N4TemplateBuilderBase.objectToString(templateValue.getPoProcessingStatus()), null);
			n4TemplateValueCellView5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			n4TemplateValueCellView5.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			n4TemplateValueCellView5.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));

			//r5r1
			n4TemplateValueCellView7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
			n4TemplateValueCellView7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

			N4TemplatePortionBuilder builder5_1 = new N4TemplatePortionBuilder(templateValue);
			// The reference segment is added only when an RFQ number exists. It ends with its own
			// dot so that the delivery address that follows stays separated.
			if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "referencedRFQNumber", null)) {
				builder5_1.appendIcon("RequestForQuote", false);
				builder5_1.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(templateValue,"referencedRFQNumber")));
				builder5_1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
			}
			// The delivery address portion is always appended, even when no RFQ segment came
			// before it.
			builder5_1.appendIcon("DeliveryAddress", false);
			builder5_1.appendValue(templateValue.getDeliveryAddress(), null);
			// The dot goes before the purchaser portion and only when a purchaser exists. This way
			// the line never ends with a dangling separator.
			if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "purchaserName", null)) {
				builder5_1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				builder5_1.appendIcon("UserAccount", false);
				builder5_1.appendValue(templateValue.getPurchaserName(), null);
			}
			n4TemplateValueCellView7.setContent(builder5_1.getSpannableText());

			//r5r2
			n4TemplateValueCellView7_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
			n4TemplateValueCellView7_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

			N4TemplatePortionBuilder builder7_1 = new N4TemplatePortionBuilder(templateValue);
			// This cell always shows the order number and date, whether or not the title fell back
			// to the number.
			builder7_1.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(templateValue,"poNumber")));
			builder7_1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
			builder7_1.appendValue(templateValue.getPoDate(), null);
			n4TemplateValueCellView7_1.setContent(builder7_1.getSpannableText());
		}
	};
}

}
