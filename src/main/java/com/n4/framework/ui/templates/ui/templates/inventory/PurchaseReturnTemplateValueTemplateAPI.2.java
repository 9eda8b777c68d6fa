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

public class PurchaseReturnTemplateValueTemplateAPI extends N4TemplateAPIBase
{
	/**
	 * Builds a fixed five-row layout under root and returns an updater that fills the cells from a
	 * PurchaseReturnTemplateValue. Layout happens once here. The updater only sets content, so
	 * cell references are captured as finals and reused on every update.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnPLACARD_LISTn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnGeneric_noSupplierDeliveryAddressVariant1(
			N4TemplateRowAPI root, Object valueData, Object contextData,
			N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
	{
		Context ctx = root.getViewContext();
		// valueData must be a PurchaseReturnTemplateValue, or this cast throws ClassCastException.
		final PurchaseReturnTemplateValue uidlTemplateValue = (PurchaseReturnTemplateValue) valueData;
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// The left cell is AUTO_SIZE and its neighbour is CONTENT_SIZE. That pairing is shared by
		// rows 0 and 1.
		N4TemplateCellView row0_cell0 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView r0_c0 = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		r0_c0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		r0_c0.setLineSpacing(2);
		r0_c0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		row0_cell0.setContentView(r0_c0);
		row0.addCell(row0_cell0);
		N4TemplateCellView row0_cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView r0_c1 = new N4TemplateValueCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		r0_c1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		r0_c1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		row0_cell1.setContentView(r0_c1);
		row0.addCell(row0_cell1);
		// Rows are added in order, so row0 sits at the top and the numbering of the r*_c* fields
		// follows display order.
		root.addRow(row0);
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView row1_cell0 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView r1_c0 = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		r1_c0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		r1_c0.setLineSpacing(2);
		r1_c0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		row1_cell0.setContentView(r1_c0);
		row1.addCell(row1_cell0);
		N4TemplateCellView row1_cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView r1_c1 = new N4TemplateValueCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		r1_c1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		r1_c1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		row1_cell1.setContentView(r1_c1);
		row1.addCell(row1_cell1);
		root.addRow(row1);
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView row2_cell0 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateValueCellView r2_c0 = new N4TemplateValueCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
		r2_c0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		r2_c0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		row2_cell0.setContentView(r2_c0);
		row2.addCell(row2_cell0);
		root.addRow(row2); 
		N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView row3_cell0 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// This divider gets no content in the updater. It is static once added.
		final N4TemplateHorizontalDividerCellView r3_c0 = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		r3_c0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		row3_cell0.setContentView(r3_c0);
		row3.addCell(row3_cell0);
		root.addRow(row3);
		N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView row4_cell0 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateTextCellView r4_c0 = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		r4_c0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		r4_c0.setLineSpacing(2);
		r4_c0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		row4_cell0.setContentView(r4_c0);
		row4.addCell(row4_cell0);
		N4TemplateCellView row4_cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateTextCellView r4_c1 = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		r4_c1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		r4_c1.setLineSpacing(2);
		r4_c1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		row4_cell1.setContentView(r4_c1);
		row4.addCell(row4_cell1);
		root.addRow(row4);
		// A fresh portion builder is made for every cell on every update, so no text from an
		// earlier value carries over into the next one.
		return new N4TemplateProvider.TemplateUpdateProvider() {@Override public void updateTemplate(Object valueData, Object contextData,N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){ final PurchaseReturnTemplateValue uidlTemplateValue = (PurchaseReturnTemplateValue) valueData;
				r0_c0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				r0_c0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder r0_c0_pB = new N4TemplatePortionBuilder(uidlTemplateValue);
				// The four branches below each use a different pairing of supplierName and
				// supplierCompanyName in whenSetOrNot's second and third arguments. Each branch
				// writes into the same builder, so their order fixes the order of the text.
				if(N4TemplateBuilderBase.whenSetOrNot(uidlTemplateValue,"supplierName",null)&&
				    N4TemplateBuilderBase.whenSetOrNot(uidlTemplateValue,"supplierCompanyName",null)) {
					// With both names present, the company name leads. The dot separator and the
					// supplier name are wrapped together in one deemphasis span, so
					// appendDeemphasis and endDeemphasis must stay paired around them.
					r0_c0_pB.appendValue(uidlTemplateValue.getSupplierCompanyName(),null);
					r0_c0_pB.appendDeemphasis();
					r0_c0_pB.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					r0_c0_pB.appendValue(uidlTemplateValue.getSupplierName(),null);
					r0_c0_pB.endDeemphasis();
				}
				if(N4TemplateBuilderBase.whenSetOrNot(uidlTemplateValue,"supplierName","supplierCompanyName")) {
					r0_c0_pB.appendValue(uidlTemplateValue.getSupplierName(),null);
				}
				if(N4TemplateBuilderBase.whenSetOrNot(uidlTemplateValue,"supplierCompanyName","supplierName")) {
					r0_c0_pB.appendValue(uidlTemplateValue.getSupplierCompanyName(),null);
				}
				// Neither supplier field named as set: the title falls back to the translated
				// purchase-return number. It uses the same key and "number" parameter as row 2.
				if(N4TemplateBuilderBase.whenSetOrNot(uidlTemplateValue,null,"supplierName")&&
				    N4TemplateBuilderBase.whenSetOrNot(uidlTemplateValue,null,"supplierCompanyName")) {
					// The "number" placeholder in the translation is filled from the prNumber
					// path. Renaming either side breaks the substitution here and in row 2.
					r0_c0_pB.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.purchaseReturnNr", N4TemplateBuilderBase.toHashMap("number",PathSelector.select(uidlTemplateValue,"prNumber")));
				}
				r0_c0.setContent(r0_c0_pB.getSpannableText());
				r0_c1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				r0_c1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder r0_c1_pB = new N4TemplatePortionBuilder(uidlTemplateValue);
				r0_c1_pB.appendValue(uidlTemplateValue.getPrimaryValue(),null);
				r0_c1.setContent(r0_c1_pB.getSpannableText());
				// Rows 1 and 4 pass null as the middle argument of chooseValue, while rows 0 and 2
				// pass NONE there.
				r1_c0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				r1_c0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder r1_c0_pB = new N4TemplatePortionBuilder(uidlTemplateValue);
				r1_c0_pB.appendValue(uidlTemplateValue.getLineItems(),null);
				r1_c0.setContent(r1_c0_pB.getSpannableText());
				r1_c1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				r1_c1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder r1_c1_pB = new N4TemplatePortionBuilder(uidlTemplateValue);
				r1_c1_pB.appendValue(uidlTemplateValue.getReturnTypes(),null);
				r1_c1.setContent(r1_c1_pB.getSpannableText());
				r2_c0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				r2_c0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder r2_c0_pB = new N4TemplatePortionBuilder(uidlTemplateValue);
				// Row 2 shows the purchase-return number unconditionally, so it can repeat the
				// row-0 fallback text.
				r2_c0_pB.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.purchaseReturnNr", N4TemplateBuilderBase.toHashMap("number",PathSelector.select(uidlTemplateValue,"prNumber")));
				r2_c0.setContent(r2_c0_pB.getSpannableText());
				r4_c0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				r4_c0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder r4_c0_pB = new N4TemplatePortionBuilder(uidlTemplateValue);
				// Delivery address and purchaser name are appended in this order. The separator
				// step sits between them and is guarded by both of their conditions, so a dot
				// appears only when both parts are written.
				if(N4TemplateBuilderBase.whenSetOrNot(uidlTemplateValue,"deliveryAddress",null)) {
					// Each icon is appended just before its value and inside the same condition,
					// so a missing field drops both the icon and the text.
					r4_c0_pB.appendIcon("DeliveryAddress",false);
					r4_c0_pB.appendValue(uidlTemplateValue.getDeliveryAddress(),null);
				}
				if(N4TemplateBuilderBase.whenSetOrNot(uidlTemplateValue,"deliveryAddress",null)&&
				    N4TemplateBuilderBase.whenSetOrNot(uidlTemplateValue,"purchaserName",null)) {
					r4_c0_pB.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				}
				if(N4TemplateBuilderBase.whenSetOrNot(uidlTemplateValue,"purchaserName",null)) {
					r4_c0_pB.appendIcon("UserAccount",false);
					r4_c0_pB.appendValue(uidlTemplateValue.getPurchaserName(),null);
				}
				r4_c0.setContent(r4_c0_pB.getSpannableText());
				r4_c1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				r4_c1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder r4_c1_pB = new N4TemplatePortionBuilder(uidlTemplateValue);
				r4_c1_pB.appendValue(uidlTemplateValue.getPrDate(),null);
				r4_c1.setContent(r4_c1_pB.getSpannableText());
				}}; }
}
