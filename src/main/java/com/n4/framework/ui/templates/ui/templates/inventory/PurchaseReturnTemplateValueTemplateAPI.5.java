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
 * Template API for purchase return template values.
 */
@SuppressWarnings("all")
public class PurchaseReturnTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Creates the rows and cells of the list placard layout and returns an updater
	 * that fills their content from the value.
	 */
	@SuppressWarnings({ "unused", "unchecked", "rawtypes" })
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnPLACARD_LISTn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnActive_withSupplierDeliveryAddressVariant1(N4TemplateRowAPI api, Object object, Object masterValue, N4TemplateBoxType templateType, N4BasicTemplateStyleSetType templateStyle) {
		Context context = api.getViewContext();
		// The cast throws ClassCastException if object is not a PurchaseReturnTemplateValue. The
		// layout code below does not read the value; the updater casts its own object argument
		// again on every update.
		PurchaseReturnTemplateValue value = (PurchaseReturnTemplateValue) object;
		// row 1
		N4TemplateRow r = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// cell 1.1
			N4TemplateCellView table_cell_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				N4TemplateTextCellView cell_0_0_text0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell_0_0_text0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell_0_0_text0.setLineSpacing(2);
					cell_0_0_text0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				table_cell_0.setContentView(cell_0_0_text0);
			r.addCell(table_cell_0);
		// cell 1.2
			N4TemplateCellView table_cell_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				N4TemplateValueCellView cell_1_0_value0 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
				cell_1_0_value0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
					cell_1_0_value0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				table_cell_1.setContentView(cell_1_0_value0);
			r.addCell(table_cell_1);
		api.addRow(r);
		// row 2
		r = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// cell 2.1
			N4TemplateCellView table_cell_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				N4TemplateTextCellView cell_3_0_text1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				cell_3_0_text1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell_3_0_text1.setLineSpacing(2);
					cell_3_0_text1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				table_cell_3.setContentView(cell_3_0_text1);
			r.addCell(table_cell_3);
		// cell 2.2
			N4TemplateCellView table_cell_4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				N4TemplateValueCellView cell_4_0_value1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
				cell_4_0_value1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
					cell_4_0_value1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				table_cell_4.setContentView(cell_4_0_value1);
			r.addCell(table_cell_4);
		api.addRow(r);
		// row 3
		r = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// cell 3.1
			N4TemplateCellView table_cell_6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				N4TemplateTextCellView cell_6_0_text2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell_6_0_text2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell_6_0_text2.setLineSpacing(2);
					cell_6_0_text2.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
				table_cell_6.setContentView(cell_6_0_text2);
			r.addCell(table_cell_6);
		// cell 3.2
			N4TemplateCellView table_cell_7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				N4TemplateBadgeCellView cell_7_0_badge0 = new N4TemplateBadgeCellView(context);
				cell_7_0_badge0.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
					cell_7_0_badge0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				table_cell_7.setContentView(cell_7_0_badge0);
			r.addCell(table_cell_7);
		api.addRow(r);
		// row 4
		r = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// cell 4.1
			N4TemplateCellView table_cell_9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// The divider row has no entry in the updater, so it keeps this fixed setup for
				// every value.
				N4TemplateHorizontalDividerCellView cell_9_0_divider0 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
					cell_9_0_divider0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				table_cell_9.setContentView(cell_9_0_divider0);
			r.addCell(table_cell_9);
		api.addRow(r);
		// row 5
		r = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// cell 5.1
			N4TemplateCellView table_cell_11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				N4TemplateTextCellView cell_11_0_text3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
				cell_11_0_text3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell_11_0_text3.setLineSpacing(2);
					cell_11_0_text3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				table_cell_11.setContentView(cell_11_0_text3);
			r.addCell(table_cell_11);
		// cell 5.2
			N4TemplateCellView table_cell_12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				N4TemplateTextCellView cell_12_0_text4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
				cell_12_0_text4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell_12_0_text4.setLineSpacing(2);
					cell_12_0_text4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				table_cell_12.setContentView(cell_12_0_text4);
			r.addCell(table_cell_12);
		api.addRow(r);

		// create the update provider that sets the values
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// The updater keeps references to the cell views built above and writes into those
			// same instances. It must only be used with the rows this call added to api. Each call
			// builds new portion builders, so the content is replaced rather than added to earlier
			// text.
			@Override
			public void updateTemplate(Object object, Object masterValue, N4TemplateBoxType templateType, N4BasicTemplateStyleSetType templateStyle) {
				// initialize
				PurchaseReturnTemplateValue value = (PurchaseReturnTemplateValue) object;
				// row 1
		 			cell_0_0_text0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, (TemporalValue) TemporalValue.NONE, (TemporalValue) TemporalValue.NONE));
					cell_0_0_text0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, (StatusLevel) StatusLevel.NONE, (StatusLevel) StatusLevel.NONE));
					N4TemplatePortionBuilder portionBuilder0 = new N4TemplatePortionBuilder(value);
						// The four conditions pass the same two fields, supplierName and
						// supplierCompanyName, in four argument arrangements, so each arrangement
						// leads to its own content. When both names are set, the company name
						// comes first and the separator and supplier name are de-emphasised, e.g.
						// "Acme Ltd · J. Smith" with "· J. Smith" in the lighter style.
						if (N4TemplateBuilderBase.whenSetOrNot(value,"supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(value,"supplierCompanyName", null)){
						portionBuilder0.appendValue(value.getSupplierCompanyName(), null);
						// The de-emphasis opened here is closed by endDeemphasis below; the
						// separator and supplier name appended in between take the lighter style.
						portionBuilder0.appendDeemphasis();
						portionBuilder0.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
						portionBuilder0.appendValue(value.getSupplierName(), null);
						portionBuilder0.endDeemphasis();
					}
					// These two checks repeat the field pair in both orders, so each one appends a
					// single name with no separator or de-emphasis.
					if (N4TemplateBuilderBase.whenSetOrNot(value,"supplierName", "supplierCompanyName")){
						portionBuilder0.appendValue(value.getSupplierName(), null);
					}
					if (N4TemplateBuilderBase.whenSetOrNot(value,"supplierCompanyName", "supplierName")){
						portionBuilder0.appendValue(value.getSupplierCompanyName(), null);
					}
					// When neither name is set, the first line falls back to the translated
					// purchase return number. The same key and "number" parameter also fill the
					// right cell of row 5, so in this case the number appears in both places.
					if (N4TemplateBuilderBase.whenSetOrNot(value,null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(value,null, "supplierCompanyName")){
					portionBuilder0.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.purchaseReturnNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value,"prNumber")));
					}
					cell_0_0_text0.setContent(portionBuilder0.getSpannableText());
		 			cell_1_0_value0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, (TemporalValue) TemporalValue.NONE, (TemporalValue) TemporalValue.NONE));
					cell_1_0_value0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, (StatusLevel) StatusLevel.NONE, (StatusLevel) StatusLevel.NONE));
					N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(value);
					// This cell only shows getPrimaryValue. It uses the value cell view, which is
					// right aligned next to the auto-sized text of the same row.
					portionBuilder1.appendValue(value.getPrimaryValue(), null);
					cell_1_0_value0.setContent(portionBuilder1.getSpannableText());
				// row 2
		 			cell_3_0_text1.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, (TemporalValue) TemporalValue.NONE, (TemporalValue) TemporalValue.NONE));
					cell_3_0_text1.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, (StatusLevel) StatusLevel.NONE, (StatusLevel) StatusLevel.NONE));
					N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(value);
					portionBuilder2.appendValue(value.getSupplierDeliveryAddress(), null);
					cell_3_0_text1.setContent(portionBuilder2.getSpannableText());
		 			cell_4_0_value1.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, (TemporalValue) TemporalValue.NONE, (TemporalValue) TemporalValue.NONE));
					cell_4_0_value1.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, (StatusLevel) StatusLevel.NONE, (StatusLevel) StatusLevel.NONE));
					N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(value);
					portionBuilder3.appendValue(value.getReturnTypes(), null);
					cell_4_0_value1.setContent(portionBuilder3.getSpannableText());
				// row 3
		 			cell_6_0_text2.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, (TemporalValue) null, (TemporalValue) TemporalValue.NONE));
					cell_6_0_text2.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, (StatusLevel) null, (StatusLevel) StatusLevel.NONE));
					N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(value);
					portionBuilder4.appendValue(value.getLineItems(), null);
					cell_6_0_text2.setContent(portionBuilder4.getSpannableText());
					// The badge text is the status object turned into a string by objectToString.
					// The status level and display mode set after it are fixed and do not depend
					// on that status.
					cell_7_0_badge0.setText(null, N4TemplateBuilderBase.objectToString(value.getPrStatus()), null);
		 			cell_7_0_badge0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, (TemporalValue) TemporalValue.NONE, (TemporalValue) TemporalValue.NONE));
					cell_7_0_badge0.setStateStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, (StatusLevel) StatusLevel.NONE, (StatusLevel) StatusLevel.NONE));
					cell_7_0_badge0.setDisplayMode(N4TemplateBuilderBase.chooseValue((RibbonAndBadgeCellDisplayMode) null, (RibbonAndBadgeCellDisplayMode) RibbonAndBadgeCellDisplayMode.NORMAL, (RibbonAndBadgeCellDisplayMode) RibbonAndBadgeCellDisplayMode.NORMAL));
				// row 5
		 			cell_11_0_text3.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, (TemporalValue) null, (TemporalValue) TemporalValue.NONE));
					cell_11_0_text3.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, (StatusLevel) null, (StatusLevel) StatusLevel.NONE));
					N4TemplatePortionBuilder portionBuilder5 = new N4TemplatePortionBuilder(value);
						// The address part and the purchaser part each start with their own icon.
						// Some example results: only the address gives "[icon] address"; only the
						// purchaser gives "[icon] name"; neither gives empty text.
						if (N4TemplateBuilderBase.whenSetOrNot(value,"deliveryAddress", null)){
						portionBuilder5.appendIcon("DeliveryAddress", false);
						portionBuilder5.appendValue(value.getDeliveryAddress(), null);
					}
					// The dot is added only when both parts are present, so a single part never
					// has a dot before or after it.
					if (N4TemplateBuilderBase.whenSetOrNot(value,"deliveryAddress", null) && N4TemplateBuilderBase.whenSetOrNot(value,"purchaserName", null)){
						portionBuilder5.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					}
					if (N4TemplateBuilderBase.whenSetOrNot(value,"purchaserName", null)){
						portionBuilder5.appendIcon("UserAccount", false);
						portionBuilder5.appendValue(value.getPurchaserName(), null);
					}
					cell_11_0_text3.setContent(portionBuilder5.getSpannableText());
		 			cell_12_0_text4.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, (TemporalValue) null, (TemporalValue) TemporalValue.NONE));
					cell_12_0_text4.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, (StatusLevel) null, (StatusLevel) StatusLevel.NONE));
					N4TemplatePortionBuilder portionBuilder6 = new N4TemplatePortionBuilder(value);
					// The number is read through PathSelector by the path "prNumber" and passed
					// under the "number" parameter. This row always shows it, whatever names are
					// set.
					portionBuilder6.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.purchaseReturnNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value,"prNumber")));
					portionBuilder6.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					portionBuilder6.appendValue(value.getPrDate(), null);
					cell_12_0_text4.setContent(portionBuilder6.getSpannableText());
			}
		};
	}

}
