package com.n4.framework.ui.templates.ui.templates.sales.salesitem;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.salesitem.SalesItemReducedTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.HashMap;
import java.util.Map;

public class SalesItemReducedTemplateValueTemplateAPI extends N4TemplateAPIBase {
	
	@Override
	
	public N4TemplateAPIFillTemplateView getTemplateIDFor(final Object obj, int rank, String tag, int listSize, String ident) {
		// Only these four tags get a template, and all four share the same fill methods. Any other
		// tag falls through to the null return.
		if ("PLACARD_LIST".equals(tag) || "PLACARD_CARD".equals(tag) || "PLACARD_HEADER".equals(tag) || "OUTPUT_SELECTION".equals(tag)) {
			// A null ident always takes this branch, so the NoPrice branch below is reached only
			// when ident names it exactly.
			if (ident == null || ident.equals("n4.ui.templates.sales.salesitem.SalesItemReducedTemplateValue.SalesItemReduced")) {
				// The transformation is parsed again on every call. It selects variantID from the
				// object bound as "obj" in the local environment.
				JSONTransformator.JTLElement transformation = JSONTransformator.transformationFromJSON("{" +
						"\"Select\":\"obj##variantID\"" +
						"}");
				// A parse failure is raised at once instead of returning null, so a bad expression
				// is not mistaken for "no template".
				if (transformation == null) {
					throw new IllegalArgumentException("Generated JTL is invalid");
				}
				Map<String, Object> localEnv = new HashMap<>();
				localEnv.put("obj", obj);
				// The cast needs the selected variantID to be a String or null. Any other type
				// throws ClassCastException here.
				String variantIdent = (String) JSONTransformator.transform(transformation, obj, localEnv);
				// A null or unlisted variantID matches none of these checks and ends in the null
				// return. The NoPrice branch is not tried as a fallback.
				if ("Inventory".equals(variantIdent)) {
					return (api, obj2, obj3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedInventoryVariant1(api, obj2, obj3, boxType, styleSet);
				}
				if ("InventoryVariantRoot".equals(variantIdent)) {
					return (api, obj2, obj3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedInventoryVariantRootVariant1(api, obj2, obj3, boxType, styleSet);
				}
				if ("EscrowIn".equals(variantIdent)) {
					return (api, obj2, obj3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedEscrowInVariant1(api, obj2, obj3, boxType, styleSet);
				}
				if ("EscrowInVariantRoot".equals(variantIdent)) {
					return (api, obj2, obj3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedEscrowInVariantRootVariant1(api, obj2, obj3, boxType, styleSet);
				}
				if ("EscrowOut".equals(variantIdent)) {
					return (api, obj2, obj3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedEscrowOutVariant1(api, obj2, obj3, boxType, styleSet);
				}
				if ("EscrowOutVariantRoot".equals(variantIdent)) {
					return (api, obj2, obj3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedEscrowOutVariantRootVariant1(api, obj2, obj3, boxType, styleSet);
				}
				if ("Voucher".equals(variantIdent)) {
					return (api, obj2, obj3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedVoucherVariant1(api, obj2, obj3, boxType, styleSet);
				}
				if ("VoucherVariantRoot".equals(variantIdent)) {
					return (api, obj2, obj3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedVoucherVariantRootVariant1(api, obj2, obj3, boxType, styleSet);
				}
				if ("BTO".equals(variantIdent)) {
					return (api, obj2, obj3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedBTOVariant1(api, obj2, obj3, boxType, styleSet);
				}
				if ("BTOVariantRoot".equals(variantIdent)) {
					return (api, obj2, obj3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedBTOVariantRootVariant1(api, obj2, obj3, boxType, styleSet);
				}
				if ("Service".equals(variantIdent)) {
					return (api, obj2, obj3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedServiceVariant1(api, obj2, obj3, boxType, styleSet);
				}
				if ("ServiceVariantRoot".equals(variantIdent)) {
					return (api, obj2, obj3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedServiceVariantRootVariant1(api, obj2, obj3, boxType, styleSet);
				}
			} else if (ident == null || ident.equals("n4.ui.templates.sales.salesitem.SalesItemReducedTemplateValue.SalesItemReducedNoPrice")) {
				JSONTransformator.JTLElement transformation = JSONTransformator.transformationFromJSON("{" +
						"\"Select\":\"obj##variantID\"" +
						"}");
				if (transformation == null) {
					throw new IllegalArgumentException("Generated JTL is invalid");
				}
				Map<String, Object> localEnv = new HashMap<>();
				localEnv.put("obj", obj);
				String variantIdent = (String) JSONTransformator.transform(transformation, obj, localEnv);
				if ("Inventory".equals(variantIdent)) {
					return (api, obj2, obj3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPriceInventoryVariant1(api, obj2, obj3, boxType, styleSet);
				}
				if ("InventoryVariantRoot".equals(variantIdent)) {
					return (api, obj2, obj3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPriceInventoryVariantRootVariant1(api, obj2, obj3, boxType, styleSet);
				}
				if ("EscrowIn".equals(variantIdent)) {
					return (api, obj2, obj3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPriceEscrowInVariant1(api, obj2, obj3, boxType, styleSet);
				}
				if ("EscrowInVariantRoot".equals(variantIdent)) {
					return (api, obj2, obj3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPriceEscrowInVariantRootVariant1(api, obj2, obj3, boxType, styleSet);
				}
				if ("EscrowOut".equals(variantIdent)) {
					return (api, obj2, obj3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPriceEscrowOutVariant1(api, obj2, obj3, boxType, styleSet);
				}
				if ("EscrowOutVariantRoot".equals(variantIdent)) {
					return (api, obj2, obj3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPriceEscrowOutVariantRootVariant1(api, obj2, obj3, boxType, styleSet);
				}
				if ("Voucher".equals(variantIdent)) {
					return (api, obj2, obj3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPriceVoucherVariant1(api, obj2, obj3, boxType, styleSet);
				}
				if ("VoucherVariantRoot".equals(variantIdent)) {
					return (api, obj2, obj3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPriceVoucherVariantRootVariant1(api, obj2, obj3, boxType, styleSet);
				}
				if ("BTO".equals(variantIdent)) {
					return (api, obj2, obj3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPriceBTOVariant1(api, obj2, obj3, boxType, styleSet);
				}
				if ("BTOVariantRoot".equals(variantIdent)) {
					return (api, obj2, obj3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPriceBTOVariantRootVariant1(api, obj2, obj3, boxType, styleSet);
				}
				if ("Service".equals(variantIdent)) {
					return (api, obj2, obj3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPriceServiceVariant1(api, obj2, obj3, boxType, styleSet);
				}
				if ("ServiceVariantRoot".equals(variantIdent)) {
					return (api, obj2, obj3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPriceServiceVariantRootVariant1(api, obj2, obj3, boxType, styleSet);
				}
			}
		}
		// Null tells the caller that no template exists for this tag, ident and variant
		// combination.
		return null;
	}
	
	/**
	 * Builds the three-row layout once and returns an updater that only sets content on the
	 * captured cells. Rows and cells are never added during an update. The first cell spans all
	 * three rows, so rows two and three open with an empty slot.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedInventoryVariant1(final N4TemplateRowAPI templateAPI, final Object obj, Object obj1, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		final Context context = templateAPI.getViewContext();
		// The object must be a SalesItemReducedTemplateValue, otherwise the cast throws.
		final SalesItemReducedTemplateValue obj2 = (SalesItemReducedTemplateValue) obj;
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		// The placeholder resource named here is passed again when setImage runs in the updater.
		// Both places need to change together.
		final N4TemplateImageCellView cell1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
		cell1.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cellView1.setContentView(cell1);
		// The span of 3 matches the three rows added below. Adding or removing a row means
		// changing this value.
		cellView1.setRowSpan(3);
		row1.addCell(cellView1);
		N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell2.setLineSpacing(2);
		cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView2.setContentView(cell2);
		row1.addCell(cellView2);
		N4TemplateCellView cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView3.setContentView(cell3);
		row1.addCell(cellView3);
		templateAPI.addRow(row1);
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// This null keeps column alignment under the spanning image cell, so the text lands in the
		// second column.
		row2.addCell(null);
		N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell4.setLineSpacing(2);
		cell4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView4.setContentView(cell4);
		row2.addCell(cellView4);
		templateAPI.addRow(row2);
		N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Same null placeholder as in row two, for the image's third spanned row.
		row3.addCell(null);
		N4TemplateCellView cellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell5.setLineSpacing(2);
		cell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView5.setContentView(cell5);
		row3.addCell(cellView5);
		templateAPI.addRow(row3);
		// The updater refers to cell1 through cell5 directly. Its cell order has to follow the
		// layout built above.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object obj3, Object obj4, N4TemplateBoxType boxType2, N4BasicTemplateStyleSetType styleSetType) {
				// The update object must also be a SalesItemReducedTemplateValue, otherwise the
				// cast throws.
				SalesItemReducedTemplateValue updateObj = (SalesItemReducedTemplateValue) obj3;
				// Row 1
				// Cell 1
				cell1.setImage(updateObj.getIdentityImage(), obj4, "IdentityPlaceholderResourcesCommodityInventory");
				// Cell 2
				{
					TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
					cell2.setTemporalValue(temporalValue);
				}
				{
					StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
					cell2.setStatusLevel(statusLevel);
				}
				// Text Builder
				N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(updateObj);
				// The item name is appended without any set check.
				builder1.appendValue(updateObj.getItemName(), null );
				cell2.setContent(builder1.getSpannableText());
				// Cell 3
				{
					TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
					cell3.setTemporalValue(temporalValue);
				}
				{
					StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
					cell3.setStatusLevel(statusLevel);
				}
				// Value Builder
				N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(updateObj);
				// The price info goes into the right-aligned value cell of row one.
				builder2.appendValue(updateObj.getPriceInfo(), null );
				cell3.setContent(builder2.getSpannableText());
				// Row 2
				// Cell 5
				{
					TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
					cell4.setTemporalValue(temporalValue);
				}
				{
					StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
					cell4.setStatusLevel(statusLevel);
				}
				// Text Builder
				N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(updateObj);
				builder3.appendValue(updateObj.getBrandName(), null );
				// Here brandName sits in the third argument of whenSetOrNot, while articleID and
				// salesCategoryName below use the second. The position decides the condition under
				// which the manufacturer name is appended, so swapping it changes what is shown.
				if ( N4TemplateBuilderBase.whenSetOrNot(updateObj, null, "brandName") ){
					builder3.appendValue(updateObj.getManufacturerName(), null );
				}
				cell4.setContent(builder3.getSpannableText());
				// Row 3
				// Cell 7
				{
					// Unlike the other cells, the second argument here is null, leaving only the
					// third as NONE.
					TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
					cell5.setTemporalValue(temporalValue);
				}
				{
					StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
					cell5.setStatusLevel(statusLevel);
				}
				// Text Builder
				N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(updateObj);
				// Each optional value brings its own trailing dot, so a missing value leaves no
				// stray separator. With both set, the text reads articleID, dot,
				// salesCategoryName, dot, salesTypeInfo. With neither set, it is salesTypeInfo
				// alone.
				if ( N4TemplateBuilderBase.whenSetOrNot(updateObj, "articleID", null) ){
					builder4.appendValue(updateObj.getArticleID(), null );
					builder4.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT );
				}
				if ( N4TemplateBuilderBase.whenSetOrNot(updateObj, "salesCategoryName", null) ){
					builder4.appendValue(updateObj.getSalesCategoryName(), null );
					builder4.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT );
				}
				// The sales type info is always appended and always comes last. This is why the
				// dots above only ever fall between values.
				builder4.appendValue(updateObj.getSalesTypeInfo(), null );
				cell5.setContent(builder4.getSpannableText());
			}
		};
	}
}
