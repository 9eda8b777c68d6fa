/*
 * Chooses and builds the list-row layouts that display a SalesItemReducedTemplateValue.
 * getTemplateIDFor accepts four display tags and two template idents, reads the item's variant
 * identifier through a JSON transformation, and returns a callback for one of twelve variant
 * kinds, or null when nothing matches. Each callback forwards to a private static builder that
 * adds three rows to the given N4TemplateRowAPI, with a square image spanning all three, and
 * returns a TemplateUpdateProvider. That provider closes over the cell views the builder created
 * and rewrites their image, text, temporal value and status level on each updateTemplate call, so
 * the builder must run first. The SalesItemReduced builders show a price in the first row; the
 * NoPrice builders drop it, and only their root variants put a variant count there.
 */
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
import com.n4.framework.util.PathSelector;

public class SalesItemReducedTemplateValueTemplateAPI extends N4TemplateAPIBase {
	
	/**
	 * Resolves which builder renders a value in three steps. The tag must be one of four fixed
	 * names. Then ident picks the SalesItemReduced family, which is also chosen when ident is
	 * null, or the NoPrice family. Finally the variant identifier read from obj picks one of
	 * twelve builders. A miss at any step ends at the final return null, so callers get null for
	 * an unknown tag, ident or variant. Example: tag PLACARD_HEADER, ident null and variantID
	 * EscrowOut yield the lambda for the plain EscrowOut builder with price.
	 */
	@Override
	
	public N4TemplateAPIFillTemplateView getTemplateIDFor(final Object obj, int rank, String tag, int listSize, String ident) {
		// The four tags share one path and therefore the same builders, all named for
		// PLACARD_LIST. The string literal is the receiver of each equals call, so a null tag
		// fails all four tests instead of throwing.
		if ("PLACARD_LIST".equals(tag) || "PLACARD_CARD".equals(tag) || "PLACARD_HEADER".equals(tag) || "OUTPUT_SELECTION".equals(tag)) {
			// A null ident passes this test, and this branch is checked first, so null always
			// selects the family that shows a price. A non-null ident must equal the fully
			// qualified name exactly, including case.
			if (ident == null || ident.equals("n4.ui.templates.sales.salesitem.SalesItemReducedTemplateValue.SalesItemReduced")) {
				// The JTL text is a constant but is parsed again on every call. It is a single
				// Select whose path starts at the obj binding set up below and ends at variantID.
				JSONTransformator.JTLElement transformation = JSONTransformator.transformationFromJSON("{" +
						"\"Select\":\"obj##variantID\"" +
						"}");
				// A null parse result is turned into an IllegalArgumentException here, before
				// transform can be called with it.
				if (transformation == null) {
					throw new IllegalArgumentException("Generated JTL is invalid");
				}
				// Each call creates a new environment that binds the name obj, where the Select
				// path starts, to the value being matched. The same value is also passed as
				// transform's input.
				Map<String, Object> localEnv = new HashMap<>();
				localEnv.put("obj", obj);
				// The result is cast to String. A selected value of any other type throws
				// ClassCastException here. A null result passes the cast, matches none of the
				// twelve checks below and ends in return null.
				String variantIdent = (String) JSONTransformator.transform(transformation, obj, localEnv);
				// Each match returns a lambda instead of building at once. The builder runs only
				// when the lambda is invoked with a row API, the value, a second object, a box
				// type and a style set, all forwarded unchanged, and the lambda returns the
				// builder's update provider. Matching is exact, so inventory in lower case falls
				// through.
				if ("Inventory".equals(variantIdent)) {
					return (api, obj2, obj3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedInventoryVariant1(api, obj2, obj3, boxType, styleSet);
				}
				// In this family the VariantRoot identifiers map to builders that put a label from
				// the from translation key in front of the price and add a cell for the variant
				// count.
				if ("InventoryVariantRoot".equals(variantIdent)) {
					return (api, obj2, obj3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedInventoryVariantRootVariant1(api, obj2, obj3, boxType, styleSet);
				}
				// The EscrowIn and EscrowOut builders show the same content as the Inventory ones;
				// they differ in the placeholder image name passed to the image cell.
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
				// The Voucher builders use the SalesVoucher placeholder image and otherwise match
				// the Inventory content: name, price, brand or manufacturer, and details.
				if ("Voucher".equals(variantIdent)) {
					return (api, obj2, obj3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedVoucherVariant1(api, obj2, obj3, boxType, styleSet);
				}
				if ("VoucherVariantRoot".equals(variantIdent)) {
					return (api, obj2, obj3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedVoucherVariantRootVariant1(api, obj2, obj3, boxType, styleSet);
				}
				// The BTO builders show optionInfo in the second row instead of the brand or
				// manufacturer pair.
				if ("BTO".equals(variantIdent)) {
					return (api, obj2, obj3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedBTOVariant1(api, obj2, obj3, boxType, styleSet);
				}
				if ("BTOVariantRoot".equals(variantIdent)) {
					return (api, obj2, obj3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedBTOVariantRootVariant1(api, obj2, obj3, boxType, styleSet);
				}
				// The Service builders show the same content as the BTO ones: optionInfo in row 2,
				// with the commodity placeholder image.
				if ("Service".equals(variantIdent)) {
					return (api, obj2, obj3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedServiceVariant1(api, obj2, obj3, boxType, styleSet);
				}
				if ("ServiceVariantRoot".equals(variantIdent)) {
					return (api, obj2, obj3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedServiceVariantRootVariant1(api, obj2, obj3, boxType, styleSet);
				}
			} else if (ident == null || ident.equals("n4.ui.templates.sales.salesitem.SalesItemReducedTemplateValue.SalesItemReducedNoPrice")) {
				// The same Select text as in the first branch, parsed and checked again for this
				// branch only.
				JSONTransformator.JTLElement transformation = JSONTransformator.transformationFromJSON("{" +
						"\"Select\":\"obj##variantID\"" +
						"}");
				if (transformation == null) {
					throw new IllegalArgumentException("Generated JTL is invalid");
				}
				Map<String, Object> localEnv = new HashMap<>();
				localEnv.put("obj", obj);
				// The same String cast applies, with the same outcome for a null or non-String
				// result.
				String variantIdent = (String) JSONTransformator.transform(transformation, obj, localEnv);
				// The same twelve identifiers map here to the NoPrice builders, none of which
				// appends priceInfo. Their root variants show the variant count in the first row
				// instead.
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
		// Reached for a tag that is not listed, an ident that names neither family, or a variant
		// identifier that is null or not among the twelve, for example Bundle.
		return null;
	}
	
	/**
	 * Builds the plain Inventory row for the priced family. Row 1 has the image spanning three
	 * rows, the item name and a right-aligned price. Row 2 has the brand or manufacturer, and row
	 * 3 the article details. Only layout properties are set here. The five content views are kept
	 * in finals and receive content only when the returned provider's updateTemplate runs, which
	 * therefore has to come after this method.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedInventoryVariant1(final N4TemplateRowAPI templateAPI, final Object obj, Object obj1, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		// Every view in this layout is created with the Android context supplied by the row API.
		final Context context = templateAPI.getViewContext();
		// The cast runs while building, so a value of another class throws ClassCastException
		// before any row is added. The provider later casts its own argument separately.
		final SalesItemReducedTemplateValue obj2 = (SalesItemReducedTemplateValue) obj;
		// All three rows use RowSpacing.M, so the spacing between them is the same.
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// The image wrapper is FIX_SIZE, the name wrapper AUTO_SIZE and the price wrapper
		// CONTENT_SIZE. Every builder in this class uses the same three choices for these column
		// roles.
		N4TemplateCellView cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		// The last constructor argument is the placeholder resource name. updateTemplate passes
		// the same name to setImage, so the two strings must be changed together.
		final N4TemplateImageCellView cell1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
		// The square ratio and TOP alignment place the image at the top of the three rows it
		// spans.
		cell1.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cellView1.setContentView(cell1);
		// A row span of 3 makes the image cover this row and the two added below. It must stay
		// equal to the number of rows, each of which opens with a null cell for the covered
		// column.
		cellView1.setRowSpan(3);
		row1.addCell(cellView1);
		N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The name uses PRIMARY formatting, LEFT alignment, line spacing 2 and TEXT_BASELINE.
		// Every text cell in this class uses line spacing 2 and TEXT_BASELINE; only the formatting
		// class and alignment vary.
		final N4TemplateTextCellView cell2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell2.setLineSpacing(2);
		cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView2.setContentView(cell2);
		row1.addCell(cellView2);
		N4TemplateCellView cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// The price goes in a value cell rather than a text cell, with PRIMARY formatting and
		// RIGHT alignment, so it sits at the end of the name row.
		final N4TemplateValueCellView cell3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView3.setContentView(cell3);
		row1.addCell(cellView3);
		// Rows are added in display order. Row 1 has to come first because it carries the spanning
		// image.
		templateAPI.addRow(row1);
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// This null stands in for the column the image covers, so the brand cell moves to the
		// second position, under the name.
		row2.addCell(null);
		N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The brand line uses SECONDARY formatting and is the only content cell in row 2. Row 2
		// therefore has two addCell calls to row 1's three.
		final N4TemplateTextCellView cell4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell4.setLineSpacing(2);
		cell4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView4.setContentView(cell4);
		row2.addCell(cellView4);
		templateAPI.addRow(row2);
		N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row3.addCell(null);
		N4TemplateCellView cellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The detail line uses ADDITIONAL formatting and, like the brand line, follows a null
		// placeholder.
		final N4TemplateTextCellView cell5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell5.setLineSpacing(2);
		cell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView5.setContentView(cell5);
		row3.addCell(cellView5);
		templateAPI.addRow(row3);
		// The anonymous provider captures cell1 to cell5. Every updateTemplate call rewrites all
		// of them, so a second call with another value fully replaces what the first call wrote.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object obj3, Object obj4, N4TemplateBoxType boxType2, N4BasicTemplateStyleSetType styleSetType) {
				// Content comes from obj3, the value handed to updateTemplate, not from the value
				// given to the builder.
				SalesItemReducedTemplateValue updateObj = (SalesItemReducedTemplateValue) obj3;
				// Row 1
				// Cell 1
				cell1.setImage(updateObj.getIdentityImage(), obj4, "IdentityPlaceholderResourcesCommodityInventory");
				// Cell 2
				{
					// chooseValue receives null followed by NONE twice. The result is set on every
					// update, so the cell never keeps a temporal value from an earlier call.
					TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
					cell2.setTemporalValue(temporalValue);
				}
				{
					// The status level follows the same pattern, with StatusLevel.NONE as both the
					// second and third arguments.
					StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
					cell2.setStatusLevel(statusLevel);
				}
				// Text Builder
				N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(updateObj);
				// itemName makes up the whole name line. As in every appendValue call in this
				// class, the second argument is null.
				builder1.appendValue(updateObj.getItemName(), null );
				// The spannable text is taken after the last append and handed to the cell.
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
				// The plain variants show priceInfo on its own; only the root variants put the
				// from label in front of it.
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
				// brandName is appended unconditionally. manufacturerName is added only when the
				// test below passes.
				builder3.appendValue(updateObj.getBrandName(), null );
				// brandName goes in whenSetOrNot's third argument, while the detail checks below
				// pass their names in the second. Read by that order, the manufacturer is appended
				// when no brand name is set. So a set brandName gives one append, the brand, and
				// an unset one gives two, brand then manufacturer.
				if ( N4TemplateBuilderBase.whenSetOrNot(updateObj, null, "brandName") ){
					builder3.appendValue(updateObj.getManufacturerName(), null );
				}
				cell4.setContent(builder3.getSpannableText());
				// Row 3
				// Cell 7
				{
					// Row 3 differs from rows 1 and 2: the second chooseValue argument is null
					// instead of NONE, and only the third is NONE.
					TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
					cell5.setTemporalValue(temporalValue);
				}
				{
					StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
					cell5.setStatusLevel(statusLevel);
				}
				// Text Builder
				N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(updateObj);
				// articleID and salesCategoryName are optional, and each brings its own trailing
				// DOT separator. salesTypeInfo is always appended last, so a separator only falls
				// between two parts. Article A1 without a category gives A1, DOT, salesTypeInfo.
				// With category C it gives A1, DOT, C, DOT, salesTypeInfo. With neither,
				// salesTypeInfo stands alone.
				if ( N4TemplateBuilderBase.whenSetOrNot(updateObj, "articleID", null) ){
					builder4.appendValue(updateObj.getArticleID(), null );
					builder4.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT );
				}
				// This check is independent of articleID, so a category without an article number
				// still gets its separator before salesTypeInfo.
				if ( N4TemplateBuilderBase.whenSetOrNot(updateObj, "salesCategoryName", null) ){
					builder4.appendValue(updateObj.getSalesCategoryName(), null );
					builder4.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT );
				}
				builder4.appendValue(updateObj.getSalesTypeInfo(), null );
				cell5.setContent(builder4.getSpannableText());
			}
		};
	}


  /**
   * Builds the priced Inventory root row. The frame is the plain Inventory one, but row 2 adds a
   * right-aligned count cell and the price is preceded by a label. The provider captures six
   * views: the image plus cell21, cell22, cell31, cell32 and cell41.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedInventoryVariantRootVariant1(N4TemplateRowAPI viewAPI, Object templateValue, Object contextObject, N4TemplateBoxType containerType, N4BasicTemplateStyleSetType guiStyle) {
    final Context context = viewAPI.getViewContext();
    // The cast runs while building and throws for a value of another class. The provider below
    // casts its own argument separately.
    final SalesItemReducedTemplateValue value = (SalesItemReducedTemplateValue) templateValue;

N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
// The rowCell wrappers are needed only until addCell. The provider captures the inner content
// views, not these.
final N4TemplateCellView rowCell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateImageCellView cell1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
cell1.setAspectRatio(AspectRatio.SQUARE_RATIO);
cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
rowCell1.setContentView(cell1);
// A span of 3 matches the three rows added below, each of which reserves the first column with
// null.
rowCell1.setRowSpan(3);
row1.addCell(rowCell1);
final N4TemplateCellView rowCell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView cell21 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
cell21.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
cell21.setLineSpacing(2);
cell21.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
rowCell2.setContentView(cell21);
row1.addCell(rowCell2);
final N4TemplateCellView rowCell3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
// A PRIMARY value cell, right-aligned, holds the labelled price at the end of row 1.
final N4TemplateValueCellView cell22 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
cell22.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
cell22.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
rowCell3.setContentView(cell22);
row1.addCell(rowCell3);
viewAPI.addRow(row1);

 N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
// With the null in place, the brand falls under the name and the count under the price, so row 2
// keeps row 1's three columns.
row2.addCell(null);//hidden row occupator
final N4TemplateCellView rowCell4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView cell31 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
cell31.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
cell31.setLineSpacing(2);
cell31.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
rowCell4.setContentView(cell31);
row2.addCell(rowCell4);
final N4TemplateCellView rowCell5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
// The count uses SECONDARY formatting, compared with PRIMARY for the price above it, and is also
// right-aligned.
final N4TemplateValueCellView cell32 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
cell32.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
cell32.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
rowCell5.setContentView(cell32);
row2.addCell(rowCell5);
viewAPI.addRow(row2);

 N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
// Row 3 has the placeholder and a single detail cell.
row3.addCell(null);//hidden row occupator
final N4TemplateCellView rowCell6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView cell41 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
cell41.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
cell41.setLineSpacing(2);
cell41.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
rowCell6.setContentView(cell41);
row3.addCell(rowCell6);
viewAPI.addRow(row3);

 // The provider fills the image and five content cells on every call, in row order.
 return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object templateValue, Object contextObject, N4TemplateBoxType containerType, N4BasicTemplateStyleSetType guiStyle) {
        // This value shadows the builder's parameter of the same name, so content comes from the
        // object passed to updateTemplate.
        final SalesItemReducedTemplateValue value = (SalesItemReducedTemplateValue) templateValue;

// contextObject is forwarded as setImage's second argument. The placeholder name matches the one
// given to the constructor.
cell1.setImage(value.getIdentityImage(), contextObject, "IdentityPlaceholderResourcesCommodityInventory");
cell21.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell21.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder cellBuilder21 = new N4TemplatePortionBuilder(value);
{
 cellBuilder21.appendValue(value.getItemName(), null);
}
cell21.setContent(cellBuilder21.getSpannableText());
cell22.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell22.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder cellBuilder22 = new N4TemplatePortionBuilder(value);
{
// appendLabel and endLabel wrap the text from the from translation key as a label part. The label
// is closed before priceInfo is appended, so the price stays outside it.
cellBuilder22.appendLabel();
cellBuilder22.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.from");
cellBuilder22.endLabel();
cellBuilder22.appendValue(value.getPriceInfo(), null);
}
cell22.setContent(cellBuilder22.getSpannableText());
cell31.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell31.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder cellBuilder31 = new N4TemplatePortionBuilder(value);
{
 // Brand first, then the manufacturer under the inverted brandName test, as in the plain Inventory
 // builder.
 cellBuilder31.appendValue(value.getBrandName(), null);
if(N4TemplateBuilderBase.whenSetOrNot(value, null, "brandName")) {
cellBuilder31.appendValue(value.getManufacturerName(), null);
}
}
cell31.setContent(cellBuilder31.getSpannableText());
cell32.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell32.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder cellBuilder32 = new N4TemplatePortionBuilder(value);
{
// The count is not read through a getter. PathSelector selects the variantCount path from the
// value, and toHashMap wraps it under the key count, which is the parameter passed to the
// variantCount translation. A variantCount of 4 arrives as count mapped to 4.
cellBuilder32.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(value, "variantCount")));
}
cell32.setContent(cellBuilder32.getSpannableText());
cell41.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
cell41.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
N4TemplatePortionBuilder cellBuilder41 = new N4TemplatePortionBuilder(value);
{
// Optional article ID and category, each followed by a DOT, then salesTypeInfo, which is always
// present.
if(N4TemplateBuilderBase.whenSetOrNot(value, "articleID", null)) {
cellBuilder41.appendValue(value.getArticleID(), null);
cellBuilder41.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
}
if(N4TemplateBuilderBase.whenSetOrNot(value, "salesCategoryName", null)) {
cellBuilder41.appendValue(value.getSalesCategoryName(), null);
cellBuilder41.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
}
cellBuilder41.appendValue(value.getSalesTypeInfo(), null);
}
cell41.setContent(cellBuilder41.getSpannableText());

      }
    };  }  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedEscrowInVariant1(N4TemplateRowAPI viewAPI, Object templateValue, Object contextObject, N4TemplateBoxType containerType, N4BasicTemplateStyleSetType guiStyle) {
    // Builds the plain EscrowIn row for the priced family. It is the plain Inventory layout with
    // the EscrowIn placeholder image: row 1 shows the price without a label, and row 2 holds only
    // the brand line.
    final Context context = viewAPI.getViewContext();
    // The cast runs at build time, so a wrong value type fails before any row exists.
    final SalesItemReducedTemplateValue value = (SalesItemReducedTemplateValue) templateValue;

N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
final N4TemplateCellView rowCell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
// EscrowIn is the placeholder name here, and the same string is passed again to setImage.
final N4TemplateImageCellView cell1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "EscrowIn");
cell1.setAspectRatio(AspectRatio.SQUARE_RATIO);
cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
rowCell1.setContentView(cell1);
// A span of 3 covers this row and the two below. Both of those open with a null cell for it.
rowCell1.setRowSpan(3);
row1.addCell(rowCell1);
final N4TemplateCellView rowCell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView cell21 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
cell21.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
cell21.setLineSpacing(2);
cell21.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
rowCell2.setContentView(cell21);
row1.addCell(rowCell2);
final N4TemplateCellView rowCell3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
final N4TemplateValueCellView cell22 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
cell22.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
cell22.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
rowCell3.setContentView(cell22);
row1.addCell(rowCell3);
viewAPI.addRow(row1);

 N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
// Reserves the image column, so rows 2 and 3 each make two addCell calls.
row2.addCell(null);//hidden row occupator
final N4TemplateCellView rowCell4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView cell31 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
cell31.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
cell31.setLineSpacing(2);
cell31.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
rowCell4.setContentView(cell31);
row2.addCell(rowCell4);
viewAPI.addRow(row2);

 N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
row3.addCell(null);//hidden row occupator
final N4TemplateCellView rowCell5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView cell41 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
cell41.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
cell41.setLineSpacing(2);
cell41.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
rowCell5.setContentView(cell41);
row3.addCell(rowCell5);
viewAPI.addRow(row3);

 // The provider captures cell1, cell21, cell22, cell31 and cell41 and rewrites all of them on each
 // call.
 return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object templateValue, Object contextObject, N4TemplateBoxType containerType, N4BasicTemplateStyleSetType guiStyle) {
        // Shadows the builder's value, so each call renders the object it receives.
        final SalesItemReducedTemplateValue value = (SalesItemReducedTemplateValue) templateValue;

cell1.setImage(value.getIdentityImage(), contextObject, "EscrowIn");
cell21.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell21.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder cellBuilder21 = new N4TemplatePortionBuilder(value);
{
 cellBuilder21.appendValue(value.getItemName(), null);
}
cell21.setContent(cellBuilder21.getSpannableText());
cell22.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell22.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder cellBuilder22 = new N4TemplatePortionBuilder(value);
{
// The price is appended without a label, as in every plain variant.
cellBuilder22.appendValue(value.getPriceInfo(), null);
}
cell22.setContent(cellBuilder22.getSpannableText());
cell31.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell31.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder cellBuilder31 = new N4TemplatePortionBuilder(value);
{
 cellBuilder31.appendValue(value.getBrandName(), null);
// The manufacturer is appended only when the inverted brandName test passes.
if(N4TemplateBuilderBase.whenSetOrNot(value, null, "brandName")) {
cellBuilder31.appendValue(value.getManufacturerName(), null);
}
}
cell31.setContent(cellBuilder31.getSpannableText());
cell41.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
cell41.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
N4TemplatePortionBuilder cellBuilder41 = new N4TemplatePortionBuilder(value);
{
// The detail line has optional parts with trailing separators and ends with salesTypeInfo.
if(N4TemplateBuilderBase.whenSetOrNot(value, "articleID", null)) {
cellBuilder41.appendValue(value.getArticleID(), null);
cellBuilder41.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
}
if(N4TemplateBuilderBase.whenSetOrNot(value, "salesCategoryName", null)) {
cellBuilder41.appendValue(value.getSalesCategoryName(), null);
cellBuilder41.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
}
cellBuilder41.appendValue(value.getSalesTypeInfo(), null);
}
cell41.setContent(cellBuilder41.getSpannableText());

      }
    };  }


	/**
	 * Builds the priced EscrowIn root row: a labelled price, plus a variant count in row 2, like
	 * the Inventory root. The wrapper local cell and the row local row are reused. Each wrapper is
	 * passed to addCell, and each row to addRow, before the local is reassigned, so every object
	 * is added before the name moves on.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedEscrowInVariantRootVariant1(final N4TemplateRowAPI context, final Object storageManager, final Object resourcemodels, final N4TemplateBoxType n4TemplateBoxType, final N4BasicTemplateStyleSetType styleName){
		// The row API parameter is named context. The Android Context used below is the one its
		// getViewContext returns.
		final Context viewContext = context.getViewContext();
		// The cast runs at build time. updateTemplate casts its own argument separately.
		final SalesItemReducedTemplateValue valueObject = (SalesItemReducedTemplateValue) storageManager;

		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.FIX_SIZE);
		// EscrowIn is the placeholder name, repeated in setImage.
		final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M,null,"EscrowIn");
		imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell.setContentView(imageCell);
		// The span of 3 relies on the null first cell in rows 2 and 3.
		cell.setRowSpan(3);
		row.addCell(cell);
		// cell now names a new wrapper; the previous one is already in the row.
		cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
		primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryCell.setLineSpacing(2);
		primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(primaryCell);
		row.addCell(cell);
		cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView primaryValueCell = new N4TemplateValueCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);
		primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(primaryValueCell);
		row.addCell(cell);
		// Row 1 is added before row is pointed at the second row.
		context.addRow(row);
		//Second Row

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// This null occupies the column the image covers.
		row.addCell(null);
		cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
		secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryCell.setLineSpacing(2);
		secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(secondaryCell);
		row.addCell(cell);
		cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// The count gets a SECONDARY value cell, right-aligned under the price.
		final N4TemplateValueCellView secondaryValueCell = new N4TemplateValueCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
		secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(secondaryValueCell);
		row.addCell(cell);
		context.addRow(row);

		//Third Row
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row.addCell(null);
		cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView additionalCell = new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
		additionalCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		additionalCell.setLineSpacing(2);
		additionalCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(additionalCell);
		row.addCell(cell);
		context.addRow(row);

		// The provider captures imageCell, primaryCell, primaryValueCell, secondaryCell,
		// secondaryValueCell and additionalCell.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object t, Object extraData, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType styleName) {
				// t is the value to render. extraData goes to setImage, and the other two
				// parameters shadow the builder's.
				final SalesItemReducedTemplateValue newValueObject = (SalesItemReducedTemplateValue) t;
				imageCell.setImage(newValueObject.getIdentityImage(), extraData, "EscrowIn");
				// The explicit type argument states only what inference would choose; the call is
				// the same either way.
				primaryCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// portionBuilder is reassigned to a new builder for each cell, so no parts carry
				// over between cells.
				N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(newValueObject);
					portionBuilder.appendValue(newValueObject.getItemName(), null);
				primaryCell.setContent(portionBuilder.getSpannableText());

				primaryValueCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryValueCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				portionBuilder = new N4TemplatePortionBuilder(newValueObject);
					// The label from the from key is opened and closed before priceInfo is
					// appended.
					portionBuilder.appendLabel();
					portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.from");
					portionBuilder.endLabel();
					portionBuilder.appendValue(newValueObject.getPriceInfo(), null);
				primaryValueCell.setContent(portionBuilder.getSpannableText());

				secondaryCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				portionBuilder = new N4TemplatePortionBuilder(newValueObject);
					portionBuilder.appendValue(newValueObject.getBrandName(), null);
					// Manufacturer after the brand, only when the inverted brandName test passes.
					if(N4TemplateBuilderBase.whenSetOrNot(newValueObject,null,"brandName")){
						portionBuilder.appendValue(newValueObject.getManufacturerName(), null);
					}
				secondaryCell.setContent(portionBuilder.getSpannableText());

				secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				portionBuilder = new N4TemplatePortionBuilder(newValueObject);
					// The count comes from PathSelector on variantCount and is passed as the count
					// parameter of the translation.
					portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.variantCount",
							N4TemplateBuilderBase.toHashMap("count", PathSelector.select(newValueObject, "variantCount")));
				secondaryValueCell.setContent(portionBuilder.getSpannableText());

				// In row 3, null replaces NONE as the second chooseValue argument.
				additionalCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
				additionalCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));

				portionBuilder = new N4TemplatePortionBuilder(newValueObject);

					// Optional article ID and category with DOT separators, then salesTypeInfo
					// last.
					if(N4TemplateBuilderBase.whenSetOrNot(newValueObject,"articleID",null)){
						portionBuilder.appendValue(newValueObject.getArticleID(), null);
						portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					}
					if(N4TemplateBuilderBase.whenSetOrNot(newValueObject,"salesCategoryName",null)){
						portionBuilder.appendValue(newValueObject.getSalesCategoryName(), null);
						portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					}
					portionBuilder.appendValue(newValueObject.getSalesTypeInfo(), null);
				additionalCell.setContent(portionBuilder.getSpannableText());

			}
		};
	}

	/**
	 * Builds the plain EscrowOut row for the priced family. It uses the same local reuse as the
	 * EscrowIn root builder but has no label and no count cell: name and price, then the brand
	 * line, then the detail line.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedEscrowOutVariant1(final N4TemplateRowAPI context, final Object storageManager, final Object resourcemodels, final N4TemplateBoxType n4TemplateBoxType, final N4BasicTemplateStyleSetType styleName){
		final Context viewContext = context.getViewContext();
		// The cast runs at build time. The provider renders from its own argument.
		final SalesItemReducedTemplateValue valueObject = (SalesItemReducedTemplateValue) storageManager;
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.FIX_SIZE);
		// EscrowOut is the placeholder name, and setImage receives it again.
		final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M,null,"EscrowOut");
		imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell.setContentView(imageCell);
		// The span of 3 matches the three addRow calls.
		cell.setRowSpan(3);
		row.addCell(cell);
		cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
		primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryCell.setLineSpacing(2);
		primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(primaryCell);
		row.addCell(cell);
		cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView primaryValueCell = new N4TemplateValueCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);
		primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(primaryValueCell);
		row.addCell(cell);
		context.addRow(row);
		//Second Row

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Reserves the column under the image.
		row.addCell(null);
		cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
		secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryCell.setLineSpacing(2);
		secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(secondaryCell);
		row.addCell(cell);
		// Row 2 is added with the placeholder and the brand cell only.
		context.addRow(row);

		//Third Row
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row.addCell(null);
		cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView additionalCell = new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
		additionalCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		additionalCell.setLineSpacing(2);
		additionalCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(additionalCell);
		row.addCell(cell);
		context.addRow(row);
		// The provider captures five views and rewrites all of them per call.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object t, Object extraData, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType styleName) {
				final SalesItemReducedTemplateValue newValueObject = (SalesItemReducedTemplateValue) t;
				// extraData goes through to setImage with the EscrowOut placeholder.
				imageCell.setImage(newValueObject.getIdentityImage(), extraData, "EscrowOut");
				primaryCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(newValueObject);
					portionBuilder.appendValue(newValueObject.getItemName(), null);
				primaryCell.setContent(portionBuilder.getSpannableText());

				primaryValueCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryValueCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				portionBuilder = new N4TemplatePortionBuilder(newValueObject);
					// The price is shown without a label.
					portionBuilder.appendValue(newValueObject.getPriceInfo(), null);
				primaryValueCell.setContent(portionBuilder.getSpannableText());

				secondaryCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				portionBuilder = new N4TemplatePortionBuilder(newValueObject);
					portionBuilder.appendValue(newValueObject.getBrandName(), null);
					// Manufacturer only when the inverted brandName test passes.
					if(N4TemplateBuilderBase.whenSetOrNot(newValueObject,null,"brandName")){
						portionBuilder.appendValue(newValueObject.getManufacturerName(), null);
					}
				secondaryCell.setContent(portionBuilder.getSpannableText());

				additionalCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
				additionalCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));

				portionBuilder = new N4TemplatePortionBuilder(newValueObject);

					// Separators follow each optional part, and salesTypeInfo closes the line.
					if(N4TemplateBuilderBase.whenSetOrNot(newValueObject,"articleID",null)){
						portionBuilder.appendValue(newValueObject.getArticleID(), null);
						portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					}
					if(N4TemplateBuilderBase.whenSetOrNot(newValueObject,"salesCategoryName",null)){
						portionBuilder.appendValue(newValueObject.getSalesCategoryName(), null);
						portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					}
					portionBuilder.appendValue(newValueObject.getSalesTypeInfo(), null);
				additionalCell.setContent(portionBuilder.getSpannableText());
			}
		};
	}


    // Three rows: an image spanning all rows, then name/price, brand/variant count and article details.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedEscrowOutVariantRootVariant1(N4TemplateRowAPI __view, Object __data, Object __dataRoot, N4TemplateBoxType __boxtype, N4BasicTemplateStyleSetType __stylesettype){
        // Builds the priced EscrowOut root row: a labelled price, with the variant count
        // right-aligned in row 2. The wrapper locals __item_9 and __item_12 and the row local
        // __row_4 are reused across rows. Only the __cell views are captured by the provider.
        Context __cc= __view.getViewContext();
        // The cast runs at build time and fails for a value of another class.
        SalesItemReducedTemplateValue __typeData = (SalesItemReducedTemplateValue) __data;

        N4TemplateRow __row_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView __item_6 = new N4TemplateCellView(__cc, N4TemplateCellView.TemplateType.FIX_SIZE);
        // EscrowOut is the placeholder name, repeated in setImage.
        N4TemplateImageCellView __cell_7 = new N4TemplateImageCellView(__cc, N4TemplateCellGraphicAPI.CellSize.M, null, "EscrowOut");
        __cell_7.setAspectRatio(AspectRatio.SQUARE_RATIO);
        __cell_7.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        __item_6.setContentView(__cell_7);
        // A span of 3 means rows 2 and 3 must each start with null.
        __item_6.setRowSpan(3);
        __row_4.addCell(__item_6);
        N4TemplateCellView __item_9 = new N4TemplateCellView(__cc, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView __cell_10 = new N4TemplateTextCellView(__cc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        __cell_10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        __cell_10.setLineSpacing(2);
        __cell_10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        __item_9.setContentView(__cell_10);
        __row_4.addCell(__item_9);
        N4TemplateCellView __item_12 = new N4TemplateCellView(__cc, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView __cell_13 = new N4TemplateValueCellView(__cc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        __cell_13.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        __cell_13.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        __item_12.setContentView(__cell_13);
        __row_4.addCell(__item_12);
        // Row 1 is added before __row_4 is pointed at a new row.
        __view.addRow(__row_4);

        __row_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Reserves the image column in row 2.
        __row_4.addCell(null);
        __item_9 = new N4TemplateCellView(__cc, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView __cell_15 = new N4TemplateTextCellView(__cc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        __cell_15.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        __cell_15.setLineSpacing(2);
        __cell_15.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        __item_9.setContentView(__cell_15);
        __row_4.addCell(__item_9);
        __item_12 = new N4TemplateCellView(__cc, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The count gets a SECONDARY value cell, right-aligned under the price.
        N4TemplateValueCellView __cell_16 = new N4TemplateValueCellView(__cc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        __cell_16.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        __cell_16.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        __item_12.setContentView(__cell_16);
        __row_4.addCell(__item_12);
        __view.addRow(__row_4);

        __row_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        __row_4.addCell(null);
        __item_9 = new N4TemplateCellView(__cc, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView __cell_18 = new N4TemplateTextCellView(__cc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        __cell_18.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        __cell_18.setLineSpacing(2);
        __cell_18.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        __item_9.setContentView(__cell_18);
        __row_4.addCell(__item_9);
        // Row 3 holds only the placeholder and the detail cell.
        __view.addRow(__row_4);

        // The provider captures __cell_7, __cell_10, __cell_13, __cell_15, __cell_16 and
        // __cell_18.
        return new N4TemplateProvider.TemplateUpdateProvider() {
          @Override
          public void updateTemplate(Object __data, Object __dataRoot, N4TemplateBoxType __boxtype, N4BasicTemplateStyleSetType __stylesettype) {
            // __data and __dataRoot shadow the builder's parameters, so updates read the values
            // passed now. __dataRoot goes to setImage.
            SalesItemReducedTemplateValue __typeData__ = (SalesItemReducedTemplateValue) __data;
            __cell_7.setImage(__typeData__.getIdentityImage(), __dataRoot, "EscrowOut");

            __cell_10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            __cell_10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder nameBuilder = new N4TemplatePortionBuilder(__typeData__);
            nameBuilder.appendValue(__typeData__.getItemName(), null);
            __cell_10.setContent(nameBuilder.getSpannableText());

            __cell_13.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            __cell_13.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            // nameBuilder is reassigned for the price, brand, count and detail cells, so from here
            // on its name does not describe the content. Each reassignment starts with an empty
            // builder.
            nameBuilder = new N4TemplatePortionBuilder(__typeData__);
              // The label part from the from key comes before priceInfo and is closed before it.
              nameBuilder.appendLabel();
            nameBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.from");
            nameBuilder.endLabel();
            nameBuilder.appendValue(__typeData__.getPriceInfo(), null);
            __cell_13.setContent(nameBuilder.getSpannableText());

            __cell_15.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            __cell_15.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            nameBuilder = new N4TemplatePortionBuilder(__typeData__);
            nameBuilder.appendValue(__typeData__.getBrandName(), null);
            // The manufacturer is appended only when the inverted brandName test passes.
            if (N4TemplateBuilderBase.whenSetOrNot(__typeData__, null, "brandName")) nameBuilder.appendValue(__typeData__.getManufacturerName(), null);

            __cell_15.setContent(nameBuilder.getSpannableText());

            __cell_16.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            __cell_16.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            nameBuilder = new N4TemplatePortionBuilder(__typeData__);
            // The count is selected by path and passed under the key count.
            nameBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(__typeData__, "variantCount")));
            __cell_16.setContent(nameBuilder.getSpannableText());

            __cell_18.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            __cell_18.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
            nameBuilder = new N4TemplatePortionBuilder(__typeData__);
            // Two optional parts, each with a trailing DOT, then salesTypeInfo.
            if (N4TemplateBuilderBase.whenSetOrNot(__typeData__, "articleID", null)) {
              nameBuilder.appendValue(__typeData__.getArticleID(), null);
              nameBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
            }if (N4TemplateBuilderBase.whenSetOrNot(__typeData__, "salesCategoryName", null)) {
              nameBuilder.appendValue(__typeData__.getSalesCategoryName(), null);
              nameBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
            }
            nameBuilder.appendValue(__typeData__.getSalesTypeInfo(), null);
            __cell_18.setContent(nameBuilder.getSpannableText());
          }
        };
    }


    // Three rows: an image spanning all rows, then name/price, brand and article details.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedVoucherVariant1(N4TemplateRowAPI __view, Object __data, Object __dataRoot, N4TemplateBoxType __boxtype, N4BasicTemplateStyleSetType __stylesettype){
        // The cast runs at build time; the provider casts its own argument separately.
        Context __cc= __view.getViewContext();
        // The Android context comes from the row API.
        SalesItemReducedTemplateValue __typeData = (SalesItemReducedTemplateValue) __data;

        N4TemplateRow __row_20 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView __item_22 = new N4TemplateCellView(__cc, N4TemplateCellView.TemplateType.FIX_SIZE);
        // SalesVoucher is the placeholder for both Voucher builders in this family, and it is
        // passed again to setImage.
        N4TemplateImageCellView __cell_23 = new N4TemplateImageCellView(__cc, N4TemplateCellGraphicAPI.CellSize.M, null, "SalesVoucher");
        __cell_23.setAspectRatio(AspectRatio.SQUARE_RATIO);
        __cell_23.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        __item_22.setContentView(__cell_23);
        // A span of 3 covers the two rows below, whose first cell is null.
        __item_22.setRowSpan(3);
        __row_20.addCell(__item_22);
        N4TemplateCellView __item_25 = new N4TemplateCellView(__cc, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView __cell_26 = new N4TemplateTextCellView(__cc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        __cell_26.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        __cell_26.setLineSpacing(2);
        __cell_26.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        __item_25.setContentView(__cell_26);
        __row_20.addCell(__item_25);
        N4TemplateCellView __item_28 = new N4TemplateCellView(__cc, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView __cell_29 = new N4TemplateValueCellView(__cc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        __cell_29.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        __cell_29.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        __item_28.setContentView(__cell_29);
        __row_20.addCell(__item_28);
        __view.addRow(__row_20);

        __row_20 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Reserves the image column in row 2.
        __row_20.addCell(null);
        __item_25 = new N4TemplateCellView(__cc, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView __cell_31 = new N4TemplateTextCellView(__cc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        __cell_31.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        __cell_31.setLineSpacing(2);
        __cell_31.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        __item_25.setContentView(__cell_31);
        __row_20.addCell(__item_25);
        // Row 2 holds only the brand cell, because the plain Voucher row has no count.
        __view.addRow(__row_20);

        __row_20 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        __row_20.addCell(null);
        __item_25 = new N4TemplateCellView(__cc, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView __cell_33 = new N4TemplateTextCellView(__cc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        __cell_33.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        __cell_33.setLineSpacing(2);
        __cell_33.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        __item_25.setContentView(__cell_33);
        __row_20.addCell(__item_25);
        __view.addRow(__row_20);

        // The provider captures __cell_23, __cell_26, __cell_29, __cell_31 and __cell_33.
        return new N4TemplateProvider.TemplateUpdateProvider() {
          @Override
          public void updateTemplate(Object __data, Object __dataRoot, N4TemplateBoxType __boxtype, N4BasicTemplateStyleSetType __stylesettype) {
            // Shadows the builder's __data, so each call renders the value it is given.
            SalesItemReducedTemplateValue __typeData__ = (SalesItemReducedTemplateValue) __data;
            // __dataRoot is forwarded to setImage together with the SalesVoucher placeholder.
            __cell_23.setImage(__typeData__.getIdentityImage(), __dataRoot, "SalesVoucher");

            __cell_26.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            __cell_26.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder nameBuilder = new N4TemplatePortionBuilder(__typeData__);
            nameBuilder.appendValue(__typeData__.getItemName(), null);
            __cell_26.setContent(nameBuilder.getSpannableText());

            __cell_29.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            __cell_29.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            nameBuilder = new N4TemplatePortionBuilder(__typeData__);
            // The price is appended without a label.
            nameBuilder.appendValue(__typeData__.getPriceInfo(), null);
            __cell_29.setContent(nameBuilder.getSpannableText());

            __cell_31.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            __cell_31.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            nameBuilder = new N4TemplatePortionBuilder(__typeData__);
            nameBuilder.appendValue(__typeData__.getBrandName(), null);
            // The manufacturer is appended only when the inverted brandName test passes.
            if (N4TemplateBuilderBase.whenSetOrNot(__typeData__, null, "brandName")) nameBuilder.appendValue(__typeData__.getManufacturerName(), null);

            __cell_31.setContent(nameBuilder.getSpannableText());

            __cell_33.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            __cell_33.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
            nameBuilder = new N4TemplatePortionBuilder(__typeData__);
            // The detail line ends with salesTypeInfo whether or not the optional parts are
            // present.
            if (N4TemplateBuilderBase.whenSetOrNot(__typeData__, "articleID", null)) {
              nameBuilder.appendValue(__typeData__.getArticleID(), null);
              nameBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
            }if (N4TemplateBuilderBase.whenSetOrNot(__typeData__, "salesCategoryName", null)) {
              nameBuilder.appendValue(__typeData__.getSalesCategoryName(), null);
              nameBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
            }
            nameBuilder.appendValue(__typeData__.getSalesTypeInfo(), null);
            __cell_33.setContent(nameBuilder.getSpannableText());
          }
        };
    }


    /**
     * Builds the priced Voucher root row. Each content view is declared final without a value and
     * assigned inside a brace block. Java accepts this because each view is definitely assigned
     * exactly once before the anonymous provider captures it.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedVoucherVariantRootVariant1(N4TemplateRowAPI api, Object o, Object t, N4TemplateBoxType rootBoxType, N4BasicTemplateStyleSetType styleVariantType) {
        final Context context = api.getViewContext();
        // The cast runs at build time. The provider casts its own argument separately.
        final SalesItemReducedTemplateValue model = (SalesItemReducedTemplateValue) o;

        // Beginning of the first row.
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView imageCellView;
        // Declared without a value and assigned once in the block below, which makes it capturable
        // by the provider.
        final N4TemplateImageCellView imageCell;
        {
            imageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
            // SalesVoucher is the placeholder name here and in setImage.
            imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "SalesVoucher");
            imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
            imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
            imageCellView.setContentView(imageCell);
            // A span of 3 matches the three rows added below.
            imageCellView.setRowSpan(3);
            row1.addCell(imageCellView);
        }

        N4TemplateCellView name1CellView;
        final N4TemplateTextCellView nameCell;
        {
            name1CellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            nameCell.setLineSpacing(2);
            nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            name1CellView.setContentView(nameCell);
            row1.addCell(name1CellView);
        }

        N4TemplateCellView price1CellView;
        final N4TemplateValueCellView priceCell;
        {
            price1CellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            // A PRIMARY value cell, right-aligned, holds the labelled price.
            priceCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            priceCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            priceCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            price1CellView.setContentView(priceCell);
            row1.addCell(price1CellView);
        }

        api.addRow(row1);

        // Beginning of the second row.
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Reserves the image column so the brand and count line up under the name and price.
        row2.addCell(null);
        N4TemplateCellView brandName1CellView;
        final N4TemplateTextCellView brandNameCell;
        {
            brandName1CellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            brandNameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            brandNameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            brandNameCell.setLineSpacing(2);
            brandNameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            brandName1CellView.setContentView(brandNameCell);
            row2.addCell(brandName1CellView);
        }

        N4TemplateCellView variantCount1CellView;
        final N4TemplateValueCellView variantCountCell;
        {
            variantCount1CellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            // The count gets a SECONDARY value cell, right-aligned.
            variantCountCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            variantCountCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            variantCountCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            variantCount1CellView.setContentView(variantCountCell);
            row2.addCell(variantCount1CellView);
        }

        api.addRow(row2);

        // Beginning of the third row.
        final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row3.addCell(null);
        N4TemplateCellView salesTypeInfoCellView;
        final N4TemplateTextCellView salesTypeInfoCell;
        {
            salesTypeInfoCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            salesTypeInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            salesTypeInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            salesTypeInfoCell.setLineSpacing(2);
            salesTypeInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            salesTypeInfoCellView.setContentView(salesTypeInfoCell);
            row3.addCell(salesTypeInfoCellView);
        }

        api.addRow(row3);

        // The provider captures imageCell, nameCell, priceCell, brandNameCell, variantCountCell
        // and salesTypeInfoCell.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object o, Object t, N4TemplateBoxType rootBoxType, N4BasicTemplateStyleSetType styleVariantType) {
                // Shadows the builder's model, so each call renders the object passed in.
                final SalesItemReducedTemplateValue model = (SalesItemReducedTemplateValue) o;

                // t goes to setImage, together with the SalesVoucher placeholder.
                imageCell.setImage(model.getIdentityImage(), t, "SalesVoucher");

                nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder nameBuilder = new N4TemplatePortionBuilder(model);
                nameBuilder.appendValue(model.getItemName(), null);
                nameCell.setContent(nameBuilder.getSpannableText());

                priceCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                priceCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder priceBuilder = new N4TemplatePortionBuilder(model);
                // The label from the from key is closed before priceInfo is appended.
                priceBuilder.appendLabel();
                priceBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.from");
                priceBuilder.endLabel();
                priceBuilder.appendValue(model.getPriceInfo(), null);
                priceCell.setContent(priceBuilder.getSpannableText());

                brandNameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                brandNameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder brandNameBuilder = new N4TemplatePortionBuilder(model);
                brandNameBuilder.appendValue(model.getBrandName(), null);
                // The manufacturer stands in when no brand name is set.
                if (N4TemplateBuilderBase.whenSetOrNot(model, null, "brandName")) {
                    brandNameBuilder.appendValue(model.getManufacturerName(), null);
                }
                brandNameCell.setContent(brandNameBuilder.getSpannableText());

                variantCountCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                variantCountCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder variantCountBuilder = new N4TemplatePortionBuilder(model);
                // The count parameter holds whatever PathSelector returns for variantCount.
                variantCountBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.variantCount",
                        N4TemplateBuilderBase.toHashMap("count", PathSelector.select(model, "variantCount")));
                variantCountCell.setContent(variantCountBuilder.getSpannableText());

                salesTypeInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                salesTypeInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder salesTypeInfoBuilder = new N4TemplatePortionBuilder(model);
                // Optional article ID and category, each followed by a DOT, then salesTypeInfo.
                if (N4TemplateBuilderBase.whenSetOrNot(model, "articleID", null)) {
                    salesTypeInfoBuilder.appendValue(model.getArticleID(), null);
                    salesTypeInfoBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(model, "salesCategoryName", null)) {
                    salesTypeInfoBuilder.appendValue(model.getSalesCategoryName(), null);
                    salesTypeInfoBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                salesTypeInfoBuilder.appendValue(model.getSalesTypeInfo(), null);
                salesTypeInfoCell.setContent(salesTypeInfoBuilder.getSpannableText());
            }
        };
    }

    /**
     * Builds the plain BTO row for the priced family: name and a price without a label, then
     * optionInfo alone in row 2, then details. It shares the commodity placeholder with the
     * Inventory and Service builders.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedBTOVariant1(N4TemplateRowAPI api, Object o, Object t, N4TemplateBoxType rootBoxType, N4BasicTemplateStyleSetType styleVariantType) {
        final Context context = api.getViewContext();
        // The cast runs at build time; updateTemplate casts its own argument separately.
        final SalesItemReducedTemplateValue model = (SalesItemReducedTemplateValue) o;

        // Beginning of the first row.
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView imageCellView;
        final N4TemplateImageCellView imageCell;
        {
            imageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
            // The commodity placeholder name is repeated in setImage.
            imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
            imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
            imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
            imageCellView.setContentView(imageCell);
            // A span of 3 relies on the null first cell in rows 2 and 3.
            imageCellView.setRowSpan(3);
            row1.addCell(imageCellView);
        }

        N4TemplateCellView name1CellView;
        final N4TemplateTextCellView nameCell;
        {
            name1CellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            nameCell.setLineSpacing(2);
            nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            name1CellView.setContentView(nameCell);
            row1.addCell(name1CellView);
        }

        N4TemplateCellView price1CellView;
        final N4TemplateValueCellView priceCell;
        {
            price1CellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            priceCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            priceCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            priceCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            price1CellView.setContentView(priceCell);
            row1.addCell(price1CellView);
        }

        api.addRow(row1);

        // Beginning of the second row.
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Reserves the column the image covers.
        row2.addCell(null);
        N4TemplateCellView optionInfo1CellView;
        final N4TemplateTextCellView optionInfoCell;
        {
            optionInfo1CellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // The optionInfo line uses SECONDARY formatting, in the position the brand takes in
            // other variants.
            optionInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            optionInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            optionInfoCell.setLineSpacing(2);
            optionInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            optionInfo1CellView.setContentView(optionInfoCell);
            row2.addCell(optionInfo1CellView);
        }

        api.addRow(row2);

        // Beginning of the third row.
        final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row3.addCell(null);
        N4TemplateCellView salesTypeInfoCellView;
        final N4TemplateTextCellView salesTypeInfoCell;
        {
            salesTypeInfoCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            salesTypeInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            salesTypeInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            salesTypeInfoCell.setLineSpacing(2);
            salesTypeInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            salesTypeInfoCellView.setContentView(salesTypeInfoCell);
            row3.addCell(salesTypeInfoCellView);
        }

        api.addRow(row3);

        // The provider captures the image and four content cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object o, Object t, N4TemplateBoxType rootBoxType, N4BasicTemplateStyleSetType styleVariantType) {
                // Shadows the builder's model, so the value passed in is rendered.
                final SalesItemReducedTemplateValue model = (SalesItemReducedTemplateValue) o;

                // t is passed through to setImage.
                imageCell.setImage(model.getIdentityImage(), t, "IdentityPlaceholderResourcesCommodityInventory");

                nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder nameBuilder = new N4TemplatePortionBuilder(model);
                nameBuilder.appendValue(model.getItemName(), null);
                nameCell.setContent(nameBuilder.getSpannableText());

                priceCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                priceCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder priceBuilder = new N4TemplatePortionBuilder(model);
                // The price is shown without a label, as in the other plain variants.
                priceBuilder.appendValue(model.getPriceInfo(), null);
                priceCell.setContent(priceBuilder.getSpannableText());

                optionInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                optionInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder optionInfoBuilder = new N4TemplatePortionBuilder(model);
                // optionInfo is appended unconditionally as a single value, with no fallback like
                // the brand and manufacturer pair.
                optionInfoBuilder.appendValue(model.getOptionInfo(), null);
                optionInfoCell.setContent(optionInfoBuilder.getSpannableText());

                salesTypeInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                salesTypeInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder salesTypeInfoBuilder = new N4TemplatePortionBuilder(model);
                // Optional parts with DOT separators, then salesTypeInfo.
                if (N4TemplateBuilderBase.whenSetOrNot(model, "articleID", null)) {
                    salesTypeInfoBuilder.appendValue(model.getArticleID(), null);
                    salesTypeInfoBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(model, "salesCategoryName", null)) {
                    salesTypeInfoBuilder.appendValue(model.getSalesCategoryName(), null);
                    salesTypeInfoBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                salesTypeInfoBuilder.appendValue(model.getSalesTypeInfo(), null);
                salesTypeInfoCell.setContent(salesTypeInfoBuilder.getSpannableText());
            }
        };
    }


  /**
   * Builds the priced BTO root row: a labelled price, and in row 2 optionInfo next to the variant
   * count. Here the count sits in a right-aligned SECONDARY text cell with line spacing 2, not in
   * a value cell as in the Inventory root builder.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedBTOVariantRootVariant1(
        N4TemplateRowAPI rowAPI, Object valueObject, Object imagePlaceholder, N4TemplateBoxType listItemType, N4BasicTemplateStyleSetType styleSet) {

    Context context = rowAPI.getViewContext();
    // The cast runs at build time; the provider casts its own argument separately.
    SalesItemReducedTemplateValue value = (SalesItemReducedTemplateValue) valueObject;


    // ROW #1
    final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // CELL 1
    N4TemplateCellView cell1View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
    // The commodity placeholder name is repeated in setImage.
    final N4TemplateImageCellView cell1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
    cell1.setAspectRatio(AspectRatio.SQUARE_RATIO);
    cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    cell1View.setContentView(cell1);
    // A span of 3 matches the three rows added below.
    cell1View.setRowSpan(3);

    row1.addCell(cell1View);

    // CELL 2
    N4TemplateCellView cell2View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell2.setLineSpacing(2);
    cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell2View.setContentView(cell2);

    row1.addCell(cell2View);

    // CELL 3
    N4TemplateCellView cell3View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // A PRIMARY value cell, right-aligned, holds the labelled price.
    final N4TemplateValueCellView cell3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    cell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell3View.setContentView(cell3);

    row1.addCell(cell3View);

    // add row
    rowAPI.addRow(row1);

    // ROW #2
    final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // CELL 1
    row2.addCell(null);

    // CELL 2
    N4TemplateCellView cell4View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    cell4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell4.setLineSpacing(2);
    cell4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell4View.setContentView(cell4);

    row2.addCell(cell4View);

    // CELL 3
    N4TemplateCellView cell5View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // A text cell, not a value cell, holds the count. RIGHT alignment places it under the price.
    final N4TemplateTextCellView cell5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    cell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell5.setLineSpacing(2);
    cell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell5View.setContentView(cell5);

    row2.addCell(cell5View);

    // add row
    rowAPI.addRow(row2);

    // ROW #3
    final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // CELL 1
    row3.addCell(null);

    // CELL 2
    N4TemplateCellView cell6View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell6 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    cell6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell6.setLineSpacing(2);
    cell6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell6View.setContentView(cell6);

    row3.addCell(cell6View);

    // add row
    rowAPI.addRow(row3);



    // The provider captures cell1 to cell6 and rewrites all of them per call.
    return new N4TemplateProvider.TemplateUpdateProvider() {

      // The parameter imagePlaceHolder is the updater's second argument and goes to setImage. The
      // placeholder resource name is the third argument of that call.
      @Override public void updateTemplate(Object valueObject, Object imagePlaceHolder, N4TemplateBoxType listItemType,
            N4BasicTemplateStyleSetType styleSet) {

        SalesItemReducedTemplateValue value = (SalesItemReducedTemplateValue) valueObject;

        // Same placeholder name as at construction.
        cell1.setImage(value.getIdentityImage(), imagePlaceHolder, "IdentityPlaceholderResourcesCommodityInventory");


        // ROW #1
        cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
              TemporalValue.NONE));
        cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder stringBuilder = new N4TemplatePortionBuilder(value);
        stringBuilder.appendValue(value.getItemName(), null);
        cell2.setContent(stringBuilder.getSpannableText());


        cell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
              TemporalValue.NONE));
        cell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        stringBuilder = new N4TemplatePortionBuilder(value);
        // The label from the from key is closed before priceInfo is appended.
        stringBuilder.appendLabel();
        stringBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.from");
        stringBuilder.endLabel();
        stringBuilder.appendValue(value.getPriceInfo(), null);
        cell3.setContent(stringBuilder.getSpannableText());


        // ROW #2
        cell4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
              TemporalValue.NONE));
        cell4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        stringBuilder = new N4TemplatePortionBuilder(value);
        // optionInfo fills the left cell of row 2.
        stringBuilder.appendValue(value.getOptionInfo(), null);
        cell4.setContent(stringBuilder.getSpannableText());


        cell5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
              TemporalValue.NONE));
        cell5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        stringBuilder = new N4TemplatePortionBuilder(value);
        // The count is selected by path and passed as the count translation parameter.
        stringBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.variantCount",       N4TemplateBuilderBase.toHashMap("count", PathSelector.select(value, "variantCount")));
        cell5.setContent(stringBuilder.getSpannableText());



        // ROW #3
        cell6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null,
              TemporalValue.NONE));
        cell6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        stringBuilder = new N4TemplatePortionBuilder(value);
        // The detail line ends with salesTypeInfo in every case.
        if (N4TemplateBuilderBase.whenSetOrNot(value, "articleID", null)) {
          stringBuilder.appendValue(value.getArticleID(), null);
          stringBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        if (N4TemplateBuilderBase.whenSetOrNot(value, "salesCategoryName", null)) {
          stringBuilder.appendValue(value.getSalesCategoryName(), null);
          stringBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        stringBuilder.appendValue(value.getSalesTypeInfo(), null);
        cell6.setContent(stringBuilder.getSpannableText());



      }
    };
  }

  /**
   * Builds the plain Service row for the priced family, with the same content as the plain BTO
   * row: a price without a label, then optionInfo, then details.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedServiceVariant1(
        N4TemplateRowAPI rowAPI, Object valueObject, Object imagePlaceholder, N4TemplateBoxType listItemType, N4BasicTemplateStyleSetType styleSet) {

    Context context = rowAPI.getViewContext();
    // The cast runs at build time and throws for another type.
    SalesItemReducedTemplateValue value = (SalesItemReducedTemplateValue) valueObject;


    // ROW #1
    final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // CELL 1
    N4TemplateCellView cell1View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
    // The commodity placeholder, repeated in setImage.
    final N4TemplateImageCellView cell1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
    cell1.setAspectRatio(AspectRatio.SQUARE_RATIO);
    cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    cell1View.setContentView(cell1);
    // A span of 3 means rows 2 and 3 open with null.
    cell1View.setRowSpan(3);

    row1.addCell(cell1View);

    // CELL 2
    N4TemplateCellView cell2View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell2.setLineSpacing(2);
    cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell2View.setContentView(cell2);

    row1.addCell(cell2View);

    // CELL 3
    N4TemplateCellView cell3View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView cell3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    cell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell3View.setContentView(cell3);

    row1.addCell(cell3View);

    // add row
    rowAPI.addRow(row1);

    // ROW #2
    final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // CELL 1
    row2.addCell(null);

    // CELL 2
    N4TemplateCellView cell4View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // The optionInfo line uses SECONDARY formatting. Row 2 has no count in the plain form.
    final N4TemplateTextCellView cell4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    cell4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell4.setLineSpacing(2);
    cell4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell4View.setContentView(cell4);

    row2.addCell(cell4View);

    // add row
    rowAPI.addRow(row2);

    // ROW #3
    final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // CELL 1
    row3.addCell(null);

    // CELL 2
    N4TemplateCellView cell5View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    cell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell5.setLineSpacing(2);
    cell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell5View.setContentView(cell5);

    row3.addCell(cell5View);

    // add row
    rowAPI.addRow(row3);



    // The provider captures cell1 to cell5.
    return new N4TemplateProvider.TemplateUpdateProvider() {

      @Override public void updateTemplate(Object valueObject, Object imagePlaceHolder, N4TemplateBoxType listItemType,
            N4BasicTemplateStyleSetType styleSet) {

        SalesItemReducedTemplateValue value = (SalesItemReducedTemplateValue) valueObject;

        // imagePlaceHolder is passed through to setImage.
        cell1.setImage(value.getIdentityImage(), imagePlaceHolder, "IdentityPlaceholderResourcesCommodityInventory");


        // ROW #1
        cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
              TemporalValue.NONE));
        cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder stringBuilder = new N4TemplatePortionBuilder(value);
        stringBuilder.appendValue(value.getItemName(), null);
        cell2.setContent(stringBuilder.getSpannableText());


        cell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
              TemporalValue.NONE));
        cell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        stringBuilder = new N4TemplatePortionBuilder(value);
        // The price is appended without a label.
        stringBuilder.appendValue(value.getPriceInfo(), null);
        cell3.setContent(stringBuilder.getSpannableText());


        // ROW #2
        cell4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
              TemporalValue.NONE));
        cell4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        stringBuilder = new N4TemplatePortionBuilder(value);
        // optionInfo is appended unconditionally.
        stringBuilder.appendValue(value.getOptionInfo(), null);
        cell4.setContent(stringBuilder.getSpannableText());



        // ROW #3
        cell5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null,
              TemporalValue.NONE));
        cell5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        stringBuilder = new N4TemplatePortionBuilder(value);
        // Optional parts with trailing DOTs, then salesTypeInfo last.
        if (N4TemplateBuilderBase.whenSetOrNot(value, "articleID", null)) {
          stringBuilder.appendValue(value.getArticleID(), null);
          stringBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        if (N4TemplateBuilderBase.whenSetOrNot(value, "salesCategoryName", null)) {
          stringBuilder.appendValue(value.getSalesCategoryName(), null);
          stringBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        stringBuilder.appendValue(value.getSalesTypeInfo(), null);
        cell5.setContent(stringBuilder.getSpannableText());



      }
    };
  }

	

	/*
	 * "SalesItemReducedPLACARD_LIST", Rule: "SalesItemReducedServiceVariantRootVariant1"
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedServiceVariantRootVariant1(N4TemplateRowAPI api, Object item, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		// Builds the priced Service root row, with the same content as the BTO root: a labelled
		// price, optionInfo next to a right-aligned text cell for the count, then details. The
		// views are named by row and position, cell101 to cell103, cell202, cell203 and cell302,
		// and each is configured inside a block through the short alias cell.
		final Context viewContext1 = api.getViewContext();
		// The cast runs at build time; the provider casts its own argument separately.
		final SalesItemReducedTemplateValue salesItemReducedTemplateValue1 = (SalesItemReducedTemplateValue)item;
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell1 = new N4TemplateCellView(viewContext1, N4TemplateCellView.TemplateType.FIX_SIZE);
		// The commodity placeholder, repeated in setImage.
		final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(viewContext1, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
		{
			// The alias only shortens the calls; it refers to the same view as cell101.
			N4TemplateImageCellView cell = cell101;
			cell.setAspectRatio(AspectRatio.SQUARE_RATIO);
			cell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		}
		cell1.setContentView(cell101);
		// A span of 3 relies on the null first cell in rows 2 and 3.
		cell1.setRowSpan(3);
		row1.addCell(cell1);
		N4TemplateCellView cell2 = new N4TemplateCellView(viewContext1, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(viewContext1, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		{
			N4TemplateTextCellView cell = cell102;
			cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell.setLineSpacing(2);
			cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		}
		cell2.setContentView(cell102);
		row1.addCell(cell2);
		N4TemplateCellView cell4 = new N4TemplateCellView(viewContext1, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(viewContext1, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		{
			N4TemplateValueCellView cell = cell103;
			cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		}
		cell4.setContentView(cell103);
		row1.addCell(cell4);
		api.addRow(row1);
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Reserves the image column in row 2.
		row2.addCell(null);
		N4TemplateCellView cell6 = new N4TemplateCellView(viewContext1, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(viewContext1, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		{
			N4TemplateTextCellView cell = cell202;
			cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell.setLineSpacing(2);
			cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		}
		cell6.setContentView(cell202);
		row2.addCell(cell6);
		N4TemplateCellView cell8 = new N4TemplateCellView(viewContext1, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// The count sits in a SECONDARY text cell, right-aligned under the price.
		final N4TemplateTextCellView cell203 = new N4TemplateTextCellView(viewContext1, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		{
			N4TemplateTextCellView cell = cell203;
			cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			cell.setLineSpacing(2);
			cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		}
		cell8.setContentView(cell203);
		row2.addCell(cell8);
		api.addRow(row2);
		N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row3.addCell(null);
		N4TemplateCellView cell10 = new N4TemplateCellView(viewContext1, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell302 = new N4TemplateTextCellView(viewContext1, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		{
			N4TemplateTextCellView cell = cell302;
			cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell.setLineSpacing(2);
			cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		}
		cell10.setContentView(cell302);
		row3.addCell(cell10);
		api.addRow(row3);
		// The provider captures cell101, cell102, cell103, cell202, cell203 and cell302.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				// The item parameter shadows the builder's, so each call reads the value it is
				// given. data goes to setImage.
				final SalesItemReducedTemplateValue salesItemReducedTemplateValue = (SalesItemReducedTemplateValue)item;
				cell101.setImage(salesItemReducedTemplateValue.getIdentityImage(), data, "IdentityPlaceholderResourcesCommodityInventory");
				{
					// Each block aliases one captured view as cell and runs the same four steps:
					// temporal value, status level, building the parts, setting the content.
					final N4TemplateTextCellView cell = cell102;
					cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(salesItemReducedTemplateValue);
					{
						builder.appendValue(salesItemReducedTemplateValue.getItemName(), null);
					}
					cell.setContent(builder.getSpannableText());
				}
				{
					final N4TemplateValueCellView cell = cell103;
					cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(salesItemReducedTemplateValue);
					{
						// The label is closed before priceInfo is appended.
						builder.appendLabel();
						builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.from");
						builder.endLabel();
						builder.appendValue(salesItemReducedTemplateValue.getPriceInfo(), null);
					}
					cell.setContent(builder.getSpannableText());
				}
				{
					final N4TemplateTextCellView cell = cell202;
					cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(salesItemReducedTemplateValue);
					{
						// optionInfo alone makes up the left cell of row 2.
						builder.appendValue(salesItemReducedTemplateValue.getOptionInfo(), null);
					}
					cell.setContent(builder.getSpannableText());
				}
				{
					final N4TemplateTextCellView cell = cell203;
					cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(salesItemReducedTemplateValue);
					{
						// The count is passed as the count parameter of the variantCount
						// translation.
						builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(salesItemReducedTemplateValue, "variantCount")));
					}
					cell.setContent(builder.getSpannableText());
				}
				{
					final N4TemplateTextCellView cell = cell302;
					cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(salesItemReducedTemplateValue);
					{
						// Optional parts with DOT separators, then salesTypeInfo.
						if (N4TemplateBuilderBase.whenSetOrNot(salesItemReducedTemplateValue, "articleID", null)) {
							builder.appendValue(salesItemReducedTemplateValue.getArticleID(), null);
							builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
						}
						if (N4TemplateBuilderBase.whenSetOrNot(salesItemReducedTemplateValue, "salesCategoryName", null)) {
							builder.appendValue(salesItemReducedTemplateValue.getSalesCategoryName(), null);
							builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
						}
						builder.appendValue(salesItemReducedTemplateValue.getSalesTypeInfo(), null);
					}
					cell.setContent(builder.getSpannableText());
				}
			}
		};
	}

	/*
	 * "SalesItemReducedNoPricePLACARD_LIST", Rule: "SalesItemReducedNoPriceInventoryVariant1"
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPriceInventoryVariant1(N4TemplateRowAPI api, Object item, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		// Builds the NoPrice Inventory row. Row 1 holds only the image and the name, so no cell
		// ever receives priceInfo. Rows 2 and 3 hold the brand or manufacturer and the detail
		// line.
		final Context viewContext1 = api.getViewContext();
		// The cast runs at build time; the provider casts its own argument separately.
		final SalesItemReducedTemplateValue salesItemReducedTemplateValue1 = (SalesItemReducedTemplateValue)item;
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell1 = new N4TemplateCellView(viewContext1, N4TemplateCellView.TemplateType.FIX_SIZE);
		// The commodity placeholder, repeated in setImage.
		final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(viewContext1, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
		{
			N4TemplateImageCellView cell = cell101;
			cell.setAspectRatio(AspectRatio.SQUARE_RATIO);
			cell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		}
		cell1.setContentView(cell101);
		// A span of 3 matches the three rows added below.
		cell1.setRowSpan(3);
		row1.addCell(cell1);
		N4TemplateCellView cell2 = new N4TemplateCellView(viewContext1, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(viewContext1, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		{
			N4TemplateTextCellView cell = cell102;
			cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell.setLineSpacing(2);
			cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		}
		cell2.setContentView(cell102);
		row1.addCell(cell2);
		// Row 1 is added with two cells; this layout has no third column.
		api.addRow(row1);
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Reserves the image column, so the brand falls under the name.
		row2.addCell(null);
		N4TemplateCellView cell4 = new N4TemplateCellView(viewContext1, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(viewContext1, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		{
			N4TemplateTextCellView cell = cell202;
			cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell.setLineSpacing(2);
			cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		}
		cell4.setContentView(cell202);
		row2.addCell(cell4);
		api.addRow(row2);
		N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row3.addCell(null);
		N4TemplateCellView cell6 = new N4TemplateCellView(viewContext1, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell302 = new N4TemplateTextCellView(viewContext1, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		{
			N4TemplateTextCellView cell = cell302;
			cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell.setLineSpacing(2);
			cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		}
		cell6.setContentView(cell302);
		row3.addCell(cell6);
		api.addRow(row3);
		// The provider captures cell101, cell102, cell202 and cell302.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				// Shadows the builder's item, so the value passed in is rendered.
				final SalesItemReducedTemplateValue salesItemReducedTemplateValue = (SalesItemReducedTemplateValue)item;
				// data is passed through to setImage.
				cell101.setImage(salesItemReducedTemplateValue.getIdentityImage(), data, "IdentityPlaceholderResourcesCommodityInventory");
				{
					final N4TemplateTextCellView cell = cell102;
					cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(salesItemReducedTemplateValue);
					{
						// The name line holds itemName only.
						builder.appendValue(salesItemReducedTemplateValue.getItemName(), null);
					}
					cell.setContent(builder.getSpannableText());
				}
				{
					final N4TemplateTextCellView cell = cell202;
					cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(salesItemReducedTemplateValue);
					{
						builder.appendValue(salesItemReducedTemplateValue.getBrandName(), null);
						// The manufacturer is appended only when the inverted brandName test
						// passes.
						if (N4TemplateBuilderBase.whenSetOrNot(salesItemReducedTemplateValue, null, "brandName")) {
							builder.appendValue(salesItemReducedTemplateValue.getManufacturerName(), null);
						}
					}
					cell.setContent(builder.getSpannableText());
				}
				{
					final N4TemplateTextCellView cell = cell302;
					cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(salesItemReducedTemplateValue);
					{
						// Optional parts with trailing DOTs, then salesTypeInfo.
						if (N4TemplateBuilderBase.whenSetOrNot(salesItemReducedTemplateValue, "articleID", null)) {
							builder.appendValue(salesItemReducedTemplateValue.getArticleID(), null);
							builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
						}
						if (N4TemplateBuilderBase.whenSetOrNot(salesItemReducedTemplateValue, "salesCategoryName", null)) {
							builder.appendValue(salesItemReducedTemplateValue.getSalesCategoryName(), null);
							builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
						}
						builder.appendValue(salesItemReducedTemplateValue.getSalesTypeInfo(), null);
					}
					cell.setContent(builder.getSpannableText());
				}
			}
		};
	}

    /**
     * Builds the NoPrice Inventory root row. Because this family shows no price, row 1 pairs the
     * name with a right-aligned PRIMARY value cell that carries the variant count. Rows 2 and 3
     * hold the brand and the details.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPriceInventoryVariantRootVariant1(final N4TemplateRowAPI rowContentContainer, Object model, Object binder, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType ) {
        Context context = rowContentContainer.getViewContext() ;
        // The cast runs at build time; the provider casts its own argument separately.
        SalesItemReducedTemplateValue templateValue = (SalesItemReducedTemplateValue) model;
                
        final N4TemplateRow temp_row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // column_ names each wrapper and temp_ its content view. Only the temp_ views are captured
        // by the provider.
        N4TemplateCellView column_IdentityPlaceholderResources = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        
        // The commodity placeholder, repeated in setImage.
        final N4TemplateImageCellView temp_IdentityPlaceholderResources = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory") ;
        temp_IdentityPlaceholderResources.setAspectRatio(AspectRatio.SQUARE_RATIO);
        temp_IdentityPlaceholderResources.setVerticalAlignment(N4TemplateVerticalAlignment.TOP) ;
        column_IdentityPlaceholderResources.setContentView(temp_IdentityPlaceholderResources);
        // The span of 3 relies on the null first cell in rows 2 and 3.
        column_IdentityPlaceholderResources.setRowSpan(3);
		temp_row.addCell(column_IdentityPlaceholderResources) ;
        
        N4TemplateCellView column_ItemNameVariantNumber = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        // This cell receives only itemName in the updater.
        final N4TemplateTextCellView temp_ItemNameVariantNumber = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);	        	
        temp_ItemNameVariantNumber.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT) ;
                temp_ItemNameVariantNumber.setLineSpacing(2);
        temp_ItemNameVariantNumber.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        column_ItemNameVariantNumber.setContentView(temp_ItemNameVariantNumber);
		temp_row.addCell(column_ItemNameVariantNumber) ;
        
        N4TemplateCellView column_VariantCount = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        
        // A PRIMARY value cell for the variant count, right-aligned where the priced family puts
        // the price.
        final N4TemplateValueCellView temp_VariantCount = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);	        	
        temp_VariantCount.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT) ;
        
        temp_VariantCount.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        column_VariantCount.setContentView(temp_VariantCount);
		temp_row.addCell(column_VariantCount) ;
            
        rowContentContainer.addRow (temp_row);
        
        N4TemplateRow temp_row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // Reserves the image column, so the brand falls under the name.
        temp_row2.addCell( null );
        
        N4TemplateCellView column_BrandNameManufacturerName = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        final N4TemplateTextCellView temp_BrandNameManufacturerName = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);	        	
        temp_BrandNameManufacturerName.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT) ;
                temp_BrandNameManufacturerName.setLineSpacing(2);
        temp_BrandNameManufacturerName.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        column_BrandNameManufacturerName.setContentView(temp_BrandNameManufacturerName);
		temp_row2.addCell(column_BrandNameManufacturerName) ;
            
        rowContentContainer.addRow (temp_row2);
        
        N4TemplateRow temp_row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        temp_row3.addCell( null );
        
        N4TemplateCellView column_AdditionalInfo = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        final N4TemplateTextCellView temp_AdditionalInfo = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);	        	
        temp_AdditionalInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT) ;
                temp_AdditionalInfo.setLineSpacing(2);
        temp_AdditionalInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        column_AdditionalInfo.setContentView(temp_AdditionalInfo);
		temp_row3.addCell(column_AdditionalInfo) ;
            
        rowContentContainer.addRow (temp_row3);
            
		
        // The provider captures four temp_ views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object model, Object binder, N4TemplateBoxType templateType, N4BasicTemplateStyleSetType templateStyleSetType) {
				// model shadows the builder's parameter. binder goes to setImage.
				SalesItemReducedTemplateValue SalesItemReducedTemplateValue_model = (SalesItemReducedTemplateValue)model;
				
				temp_IdentityPlaceholderResources.setImage(SalesItemReducedTemplateValue_model.getIdentityImage(), binder, "IdentityPlaceholderResourcesCommodityInventory");
				
				temp_ItemNameVariantNumber.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				
				temp_ItemNameVariantNumber.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				
				N4TemplatePortionBuilder temp_ItemNameVariantNumber_builder = new N4TemplatePortionBuilder(SalesItemReducedTemplateValue_model);
				
                            temp_ItemNameVariantNumber_builder.appendValue(
                                            SalesItemReducedTemplateValue_model.getItemName(), null );
                
				temp_ItemNameVariantNumber.setContent(temp_ItemNameVariantNumber_builder.getSpannableText());
				
				temp_VariantCount.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				
				temp_VariantCount.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				
				N4TemplatePortionBuilder temp_VariantCount_builder = new N4TemplatePortionBuilder(SalesItemReducedTemplateValue_model);
				
                            // The count is selected by path and passed under the key count.
                            temp_VariantCount_builder.appendTranslateWithParams(
                                            "n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.variantCount",
                                            N4TemplateBuilderBase.toHashMap("count", PathSelector.select(SalesItemReducedTemplateValue_model,   "variantCount")) );
                
				temp_VariantCount.setContent(temp_VariantCount_builder.getSpannableText());
				
				temp_BrandNameManufacturerName.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				
				temp_BrandNameManufacturerName.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				
				N4TemplatePortionBuilder temp_BrandNameManufacturerName_builder = new N4TemplatePortionBuilder(SalesItemReducedTemplateValue_model);
				
                            temp_BrandNameManufacturerName_builder.appendValue(
                                            SalesItemReducedTemplateValue_model.getBrandName(), null);
                // The manufacturer is added only when the inverted brandName test passes.
                if (N4TemplateBuilderBase.whenSetOrNot(SalesItemReducedTemplateValue_model, null, "brandName") ) {
                                temp_BrandNameManufacturerName_builder.appendValue(
                                            SalesItemReducedTemplateValue_model.getManufacturerName(), null);
                            
                    }
                
				temp_BrandNameManufacturerName.setContent(temp_BrandNameManufacturerName_builder.getSpannableText());
				
				temp_AdditionalInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				
				temp_AdditionalInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				
				
				N4TemplatePortionBuilder temp_AdditionalInfo_builder = new N4TemplatePortionBuilder(SalesItemReducedTemplateValue_model);
				
                // Optional parts with DOT separators, then salesTypeInfo.
                if (N4TemplateBuilderBase.whenSetOrNot(SalesItemReducedTemplateValue_model, "articleID", null) ) {
                                temp_AdditionalInfo_builder.appendValue(
                                            SalesItemReducedTemplateValue_model.getArticleID(), null);
                            temp_AdditionalInfo_builder.appendSeparator
                                    (N4TemplateBuilderBase.SeparatorType.DOT );
                            
                    }
                if (N4TemplateBuilderBase.whenSetOrNot(SalesItemReducedTemplateValue_model, "salesCategoryName", null) ) {
                                temp_AdditionalInfo_builder.appendValue(
                                            SalesItemReducedTemplateValue_model.getSalesCategoryName(), null);
                            temp_AdditionalInfo_builder.appendSeparator
                                    (N4TemplateBuilderBase.SeparatorType.DOT );
                            
                    }
                            temp_AdditionalInfo_builder.appendValue(
                                            SalesItemReducedTemplateValue_model.getSalesTypeInfo(), null);
                
				temp_AdditionalInfo.setContent(temp_AdditionalInfo_builder.getSpannableText());
				
			}
		} ;
	}

    /**
     * Builds the NoPrice EscrowIn row: the EscrowIn placeholder image and the name alone in row 1,
     * then the brand and the details.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPriceEscrowInVariant1(final N4TemplateRowAPI rowContentContainer, Object model, Object binder, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType ) {
        Context context = rowContentContainer.getViewContext() ;
        // The cast runs at build time; the provider casts its own argument separately.
        SalesItemReducedTemplateValue templateValue = (SalesItemReducedTemplateValue) model;
                
        final N4TemplateRow temp_row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        N4TemplateCellView column_IdentityPlaceholderResources = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        
        // EscrowIn is the placeholder name, repeated in setImage.
        final N4TemplateImageCellView temp_IdentityPlaceholderResources = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "EscrowIn") ;
        temp_IdentityPlaceholderResources.setAspectRatio(AspectRatio.SQUARE_RATIO);
        temp_IdentityPlaceholderResources.setVerticalAlignment(N4TemplateVerticalAlignment.TOP) ;
        column_IdentityPlaceholderResources.setContentView(temp_IdentityPlaceholderResources);
        // A span of 3 matches the three addRow calls.
        column_IdentityPlaceholderResources.setRowSpan(3);
		temp_row.addCell(column_IdentityPlaceholderResources) ;
        
        N4TemplateCellView column_ItemName = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        final N4TemplateTextCellView temp_ItemName = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);	        	
        temp_ItemName.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT) ;
                temp_ItemName.setLineSpacing(2);
        temp_ItemName.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        column_ItemName.setContentView(temp_ItemName);
		temp_row.addCell(column_ItemName) ;
            
        // Row 1 is added with two cells: the image and the name.
        rowContentContainer.addRow (temp_row);
        
        N4TemplateRow temp_row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // Reserves the image column.
        temp_row2.addCell( null );
        
        N4TemplateCellView column_BrandNameManufacturerName = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        final N4TemplateTextCellView temp_BrandNameManufacturerName = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);	        	
        temp_BrandNameManufacturerName.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT) ;
                temp_BrandNameManufacturerName.setLineSpacing(2);
        temp_BrandNameManufacturerName.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        column_BrandNameManufacturerName.setContentView(temp_BrandNameManufacturerName);
		temp_row2.addCell(column_BrandNameManufacturerName) ;
            
        rowContentContainer.addRow (temp_row2);
        
        N4TemplateRow temp_row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        temp_row3.addCell( null );
        
        N4TemplateCellView column_AdditionalInfo = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        final N4TemplateTextCellView temp_AdditionalInfo = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);	        	
        temp_AdditionalInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT) ;
                temp_AdditionalInfo.setLineSpacing(2);
        temp_AdditionalInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        column_AdditionalInfo.setContentView(temp_AdditionalInfo);
		temp_row3.addCell(column_AdditionalInfo) ;
            
        rowContentContainer.addRow (temp_row3);
            
		
        // The provider captures the image, name, brand and detail views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object model, Object binder, N4TemplateBoxType templateType, N4BasicTemplateStyleSetType templateStyleSetType) {
				// Shadows the builder's model.
				SalesItemReducedTemplateValue SalesItemReducedTemplateValue_model = (SalesItemReducedTemplateValue)model;
				
				// binder is passed through to setImage.
				temp_IdentityPlaceholderResources.setImage(SalesItemReducedTemplateValue_model.getIdentityImage(), binder, "EscrowIn");
				
				temp_ItemName.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				
				temp_ItemName.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				
				N4TemplatePortionBuilder temp_ItemName_builder = new N4TemplatePortionBuilder(SalesItemReducedTemplateValue_model);
				
                            temp_ItemName_builder.appendValue(
                                            SalesItemReducedTemplateValue_model.getItemName(), null );
                
				temp_ItemName.setContent(temp_ItemName_builder.getSpannableText());
				
				temp_BrandNameManufacturerName.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				
				temp_BrandNameManufacturerName.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				
				N4TemplatePortionBuilder temp_BrandNameManufacturerName_builder = new N4TemplatePortionBuilder(SalesItemReducedTemplateValue_model);
				
                            temp_BrandNameManufacturerName_builder.appendValue(
                                            SalesItemReducedTemplateValue_model.getBrandName(), null);
                // The manufacturer is appended only when the inverted brandName test passes.
                if (N4TemplateBuilderBase.whenSetOrNot(SalesItemReducedTemplateValue_model, null, "brandName") ) {
                                temp_BrandNameManufacturerName_builder.appendValue(
                                            SalesItemReducedTemplateValue_model.getManufacturerName(), null);
                            
                    }
                
				temp_BrandNameManufacturerName.setContent(temp_BrandNameManufacturerName_builder.getSpannableText());
				
				temp_AdditionalInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				
				temp_AdditionalInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				
				
				N4TemplatePortionBuilder temp_AdditionalInfo_builder = new N4TemplatePortionBuilder(SalesItemReducedTemplateValue_model);
				
                // Optional parts with trailing DOTs, then salesTypeInfo.
                if (N4TemplateBuilderBase.whenSetOrNot(SalesItemReducedTemplateValue_model, "articleID", null) ) {
                                temp_AdditionalInfo_builder.appendValue(
                                            SalesItemReducedTemplateValue_model.getArticleID(), null);
                            temp_AdditionalInfo_builder.appendSeparator
                                    (N4TemplateBuilderBase.SeparatorType.DOT );
                            
                    }
                if (N4TemplateBuilderBase.whenSetOrNot(SalesItemReducedTemplateValue_model, "salesCategoryName", null) ) {
                                temp_AdditionalInfo_builder.appendValue(
                                            SalesItemReducedTemplateValue_model.getSalesCategoryName(), null);
                            temp_AdditionalInfo_builder.appendSeparator
                                    (N4TemplateBuilderBase.SeparatorType.DOT );
                            
                    }
                            temp_AdditionalInfo_builder.appendValue(
                                            SalesItemReducedTemplateValue_model.getSalesTypeInfo(), null);
                
				temp_AdditionalInfo.setContent(temp_AdditionalInfo_builder.getSpannableText());
				
			}
		} ;
	}


	/**
	 * Builds the NoPrice EscrowIn root row: the name next to a right-aligned value cell for the
	 * variant count, then the brand and the details. The view numbers follow row and position,
	 * cell101 to cell103 in row 1, cell201 in row 2 and cell301 in row 3.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPriceEscrowInVariantRootVariant1(N4TemplateRowAPI api, Object templateValue, Object imageDownloadListener, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        final Context context = api.getViewContext();
        // The cast runs at build time; the provider casts its own argument separately.
        final SalesItemReducedTemplateValue typedTemplateValue = (SalesItemReducedTemplateValue) templateValue;

        
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                
        N4TemplateCellView cellView101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // EscrowIn is the placeholder name, repeated in setImage.
        final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "EscrowIn");
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        cellView101.setContentView(cell101);
        
        // A span of 3 relies on the null first cell in rows 2 and 3.
        cellView101.setRowSpan(3);
        
        row1.addCell(cellView101);

        
        N4TemplateCellView cellView102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView102.setContentView(cell102);
        
        row1.addCell(cellView102);

        
        N4TemplateCellView cellView103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // A PRIMARY value cell holds the count where the priced family puts the price.
        final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView103.setContentView(cell103);
        
        row1.addCell(cellView103);

        api.addRow(row1);
                
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                
        // Reserves the image column.
        row2.addCell(null);
        
        N4TemplateCellView cellView201 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView201.setContentView(cell201);
        
        row2.addCell(cellView201);

        api.addRow(row2);
                
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                
        row3.addCell(null);
        
        N4TemplateCellView cellView301 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell301.setLineSpacing(2);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView301.setContentView(cell301);
        
        row3.addCell(cellView301);

        api.addRow(row3);
                
        // The provider captures cell101 to cell103, cell201 and cell301.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object templateValue, Object imageDownloadListener, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // Shadows the builder's typedTemplateValue, so the value passed in is rendered.
                final SalesItemReducedTemplateValue typedTemplateValue = (SalesItemReducedTemplateValue) templateValue;

                    // imageDownloadListener is the updater's second argument and is forwarded to
                    // setImage as given.
                    cell101.setImage(typedTemplateValue.getIdentityImage(), imageDownloadListener, "EscrowIn");
            {
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedTemplateValue);

                builder.appendValue(typedTemplateValue.getItemName(), null);

                cell102.setContent(builder.getSpannableText());
            }
            
            {
                cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedTemplateValue);

                // The count is passed as the count parameter of the translation.
                builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(typedTemplateValue, "variantCount")));

                cell103.setContent(builder.getSpannableText());
            }
            
            {
                cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedTemplateValue);

                builder.appendValue(typedTemplateValue.getBrandName(), null);
                // The manufacturer is appended only when the inverted brandName test passes.
                if (N4TemplateBuilderBase.whenSetOrNot(typedTemplateValue, null, "brandName")) {
                    builder.appendValue(typedTemplateValue.getManufacturerName(), null);
                }
                

                cell201.setContent(builder.getSpannableText());
            }
            {
                cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedTemplateValue);

                // Optional parts each with a DOT, then salesTypeInfo.
                if (N4TemplateBuilderBase.whenSetOrNot(typedTemplateValue, "articleID", null)) {
                    builder.appendValue(typedTemplateValue.getArticleID(), null);
                    builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
        if (N4TemplateBuilderBase.whenSetOrNot(typedTemplateValue, "salesCategoryName", null)) {
                    builder.appendValue(typedTemplateValue.getSalesCategoryName(), null);
                    builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        builder.appendValue(typedTemplateValue.getSalesTypeInfo(), null);

                cell301.setContent(builder.getSpannableText());
            }

            }
        };
    }

	/**
	 * Builds the NoPrice EscrowOut row, laid out like the NoPrice EscrowIn row but with the
	 * EscrowOut placeholder: two cells in row 1, then the brand and the details.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPriceEscrowOutVariant1(N4TemplateRowAPI api, Object templateValue, Object imageDownloadListener, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        final Context context = api.getViewContext();
        // The cast runs at build time and throws for another type.
        final SalesItemReducedTemplateValue typedTemplateValue = (SalesItemReducedTemplateValue) templateValue;

        
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                
        N4TemplateCellView cellView101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // EscrowOut is the placeholder name, repeated in setImage.
        final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "EscrowOut");
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        cellView101.setContentView(cell101);
        
        // A span of 3 matches the three rows added below.
        cellView101.setRowSpan(3);
        
        row1.addCell(cellView101);

        
        N4TemplateCellView cellView102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView102.setContentView(cell102);
        
        row1.addCell(cellView102);

        // Row 1 holds only the image and the name.
        api.addRow(row1);
                
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                
        // Reserves the image column.
        row2.addCell(null);
        
        N4TemplateCellView cellView201 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView201.setContentView(cell201);
        
        row2.addCell(cellView201);

        api.addRow(row2);
                
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                
        row3.addCell(null);
        
        N4TemplateCellView cellView301 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell301.setLineSpacing(2);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView301.setContentView(cell301);
        
        row3.addCell(cellView301);

        api.addRow(row3);
                
        // The provider captures cell101, cell102, cell201 and cell301.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object templateValue, Object imageDownloadListener, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // Shadows the builder's typedTemplateValue.
                final SalesItemReducedTemplateValue typedTemplateValue = (SalesItemReducedTemplateValue) templateValue;

                    // The second argument is forwarded to setImage with the EscrowOut placeholder.
                    cell101.setImage(typedTemplateValue.getIdentityImage(), imageDownloadListener, "EscrowOut");
            {
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedTemplateValue);

                builder.appendValue(typedTemplateValue.getItemName(), null);

                cell102.setContent(builder.getSpannableText());
            }
            
            {
                cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedTemplateValue);

                builder.appendValue(typedTemplateValue.getBrandName(), null);
                // The manufacturer is appended only when the inverted brandName test passes.
                if (N4TemplateBuilderBase.whenSetOrNot(typedTemplateValue, null, "brandName")) {
                    builder.appendValue(typedTemplateValue.getManufacturerName(), null);
                }
                

                cell201.setContent(builder.getSpannableText());
            }
            {
                cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedTemplateValue);

                // Optional parts with trailing DOTs, then salesTypeInfo.
                if (N4TemplateBuilderBase.whenSetOrNot(typedTemplateValue, "articleID", null)) {
                    builder.appendValue(typedTemplateValue.getArticleID(), null);
                    builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
        if (N4TemplateBuilderBase.whenSetOrNot(typedTemplateValue, "salesCategoryName", null)) {
                    builder.appendValue(typedTemplateValue.getSalesCategoryName(), null);
                    builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        builder.appendValue(typedTemplateValue.getSalesTypeInfo(), null);

                cell301.setContent(builder.getSpannableText());
            }

            }
        };
    }

	/**
	 * Builds the NoPrice EscrowOut root row, laid out like the NoPrice EscrowIn root row but with
	 * the EscrowOut placeholder: name and count, then the brand, then the details.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPriceEscrowOutVariantRootVariant1(N4TemplateRowAPI api, Object templateValue, Object imageDownloadListener, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        final Context context = api.getViewContext();
        // The cast runs at build time; the provider casts its own argument separately.
        final SalesItemReducedTemplateValue typedTemplateValue = (SalesItemReducedTemplateValue) templateValue;

        
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                
        N4TemplateCellView cellView101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // EscrowOut is the placeholder name, repeated in setImage.
        final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "EscrowOut");
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        cellView101.setContentView(cell101);
        
        // A span of 3 relies on the null first cell in rows 2 and 3.
        cellView101.setRowSpan(3);
        
        row1.addCell(cellView101);

        
        N4TemplateCellView cellView102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView102.setContentView(cell102);
        
        row1.addCell(cellView102);

        
        N4TemplateCellView cellView103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // A PRIMARY value cell for the count, right-aligned.
        final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView103.setContentView(cell103);
        
        row1.addCell(cellView103);

        api.addRow(row1);
                
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                
        // Reserves the image column.
        row2.addCell(null);
        
        N4TemplateCellView cellView201 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView201.setContentView(cell201);
        
        row2.addCell(cellView201);

        api.addRow(row2);
                
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                
        row3.addCell(null);
        
        N4TemplateCellView cellView301 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell301.setLineSpacing(2);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView301.setContentView(cell301);
        
        row3.addCell(cellView301);

        api.addRow(row3);
                
        // The provider captures five views and rewrites all of them per call.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object templateValue, Object imageDownloadListener, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // Shadows the builder's typedTemplateValue.
                final SalesItemReducedTemplateValue typedTemplateValue = (SalesItemReducedTemplateValue) templateValue;

                    // The second argument goes to setImage unchanged.
                    cell101.setImage(typedTemplateValue.getIdentityImage(), imageDownloadListener, "EscrowOut");
            {
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedTemplateValue);

                builder.appendValue(typedTemplateValue.getItemName(), null);

                cell102.setContent(builder.getSpannableText());
            }
            
            {
                cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedTemplateValue);

                // The count is passed under the key count.
                builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(typedTemplateValue, "variantCount")));

                cell103.setContent(builder.getSpannableText());
            }
            
            {
                cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedTemplateValue);

                builder.appendValue(typedTemplateValue.getBrandName(), null);
                // The manufacturer is appended only when the inverted brandName test passes.
                if (N4TemplateBuilderBase.whenSetOrNot(typedTemplateValue, null, "brandName")) {
                    builder.appendValue(typedTemplateValue.getManufacturerName(), null);
                }
                

                cell201.setContent(builder.getSpannableText());
            }
            {
                cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedTemplateValue);

                // Optional parts with DOTs, then salesTypeInfo.
                if (N4TemplateBuilderBase.whenSetOrNot(typedTemplateValue, "articleID", null)) {
                    builder.appendValue(typedTemplateValue.getArticleID(), null);
                    builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
        if (N4TemplateBuilderBase.whenSetOrNot(typedTemplateValue, "salesCategoryName", null)) {
                    builder.appendValue(typedTemplateValue.getSalesCategoryName(), null);
                    builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        builder.appendValue(typedTemplateValue.getSalesTypeInfo(), null);

                cell301.setContent(builder.getSpannableText());
            }

            }
        };
    }



  /**
   * Builds the NoPrice Voucher row: the name alone in row 1, then the brand and the details, with
   * the SalesVoucher placeholder. The locals cell and vt are reused while building, so each
   * finished view is copied to its own final (cell101, cell102, cell202, cell302), which the
   * provider captures. vt is reassigned, so the anonymous class could not capture it.
   */
  private static  N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPriceVoucherVariant1(final N4TemplateRowAPI api, Object model, Object context, N4TemplateBoxType boudType, N4BasicTemplateStyleSetType variant)
  {
    Context viewContext = api.getViewContext();
    // The cast runs at build time; the provider casts its own argument separately.
    SalesItemReducedTemplateValue x = (SalesItemReducedTemplateValue) model;
    /* image cell spanning all three rows */
    N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
    // SalesVoucher is the placeholder name, repeated in setImage.
    N4TemplateImageCellView valueView = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "SalesVoucher");
    valueView.setAspectRatio(AspectRatio.SQUARE_RATIO);
    valueView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    cell.setContentView(valueView);
    // cell101 is the final name under which the provider captures the image view.
    final  N4TemplateImageCellView cell101 = valueView;
    // A span of 3 matches the three rows added here.
    cell.setRowSpan(3);
    row.addCell(cell);
    cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView vt = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    vt.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    vt.setLineSpacing(2);
    vt.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell.setContentView(vt);
    // vt is reassigned for rows 2 and 3, so the name view is stored in cell102 now.
    final  N4TemplateTextCellView cell102 = vt;
    row.addCell(cell);
    api.addRow(row);

    /* the first cell of the following rows is covered by the image cell */
    row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    row.addCell(null);
    cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    vt = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    vt.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    vt.setLineSpacing(2);
    vt.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell.setContentView(vt);
    // Stores the brand view before vt is reused.
    final  N4TemplateTextCellView cell202 = vt;
    row.addCell(cell);
    api.addRow(row);

    row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    row.addCell(null);
    cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    vt = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    vt.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    vt.setLineSpacing(2);
    vt.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell.setContentView(vt);
    // Stores the detail view for the provider.
    final  N4TemplateTextCellView cell302 = vt;
    row.addCell(cell);
    api.addRow(row);

    // The provider captures cell101, cell102, cell202 and cell302.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate(Object model, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateVariant)
      {
        // x shadows the builder's x. context here is the updater's second argument, not an Android
        // Context, and it is passed to setImage.
        SalesItemReducedTemplateValue x = (SalesItemReducedTemplateValue) model;

        // SalesVoucher is the same placeholder as at construction.
        cell101.setImage(x.getIdentityImage(), context, "SalesVoucher");
        cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder pm = new N4TemplatePortionBuilder(x);
        pm.appendValue(x.getItemName(), null);
        cell102.setContent(pm.getSpannableText());
        cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        pm = new N4TemplatePortionBuilder(x);
        // The manufacturer is appended only when the inverted brandName test passes.
        pm.appendValue(x.getBrandName(), null);
        if (N4TemplateBuilderBase.whenSetOrNot(x, null, "brandName")){
          pm.appendValue(x.getManufacturerName(), null);
        }
        cell202.setContent(pm.getSpannableText());
        cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        pm = new N4TemplatePortionBuilder(x);
        // Optional parts with trailing DOTs, then salesTypeInfo.
        if (N4TemplateBuilderBase.whenSetOrNot(x, "articleID", null)){
          pm.appendValue(x.getArticleID(), null);
          pm.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        if (N4TemplateBuilderBase.whenSetOrNot(x, "salesCategoryName", null)){
          pm.appendValue(x.getSalesCategoryName(), null);
          pm.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        pm.appendValue(x.getSalesTypeInfo(), null);
        cell302.setContent(pm.getSpannableText());
      }
    };
  }

  /**
   * Builds the NoPrice Voucher root row. It is the NoPrice Voucher layout plus a PRIMARY value
   * cell for the variant count at the end of row 1, and it uses the same final copies of reused
   * locals.
   */
  private static  N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPriceVoucherVariantRootVariant1(final N4TemplateRowAPI api, Object model, Object context, N4TemplateBoxType boudType, N4BasicTemplateStyleSetType variant)
  {
    Context viewContext = api.getViewContext();
    // The cast runs at build time; the provider casts its own argument separately.
    SalesItemReducedTemplateValue x = (SalesItemReducedTemplateValue) model;
    /* image cell spanning all three rows */
    N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
    // SalesVoucher is the placeholder, repeated in setImage.
    N4TemplateImageCellView valueView = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "SalesVoucher");
    valueView.setAspectRatio(AspectRatio.SQUARE_RATIO);
    valueView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    cell.setContentView(valueView);
    final  N4TemplateImageCellView cell101 = valueView;
    // The span of 3 relies on the null first cell in rows 2 and 3.
    cell.setRowSpan(3);
    row.addCell(cell);
    cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView vt = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    vt.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    vt.setLineSpacing(2);
    vt.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell.setContentView(vt);
    final  N4TemplateTextCellView cell102 = vt;
    row.addCell(cell);
    /* right-aligned variant count */
    cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    N4TemplateValueCellView templateValueCellView = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    templateValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    templateValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell.setContentView(templateValueCellView);
    // The count view is stored in cell103 for the provider.
    final  N4TemplateValueCellView cell103 = templateValueCellView;
    row.addCell(cell);
    api.addRow(row);

    /* the first cell of the following rows is covered by the image cell */
    row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Reserves the image column, so the brand falls under the name.
    row.addCell(null);
    cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    vt = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    vt.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    vt.setLineSpacing(2);
    vt.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell.setContentView(vt);
    final  N4TemplateTextCellView cell202 = vt;
    row.addCell(cell);
    api.addRow(row);

    row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    row.addCell(null);
    cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    vt = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    vt.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    vt.setLineSpacing(2);
    vt.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell.setContentView(vt);
    final  N4TemplateTextCellView cell302 = vt;
    row.addCell(cell);
    api.addRow(row);

    // The provider captures five final views.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate(Object model, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateVariant)
      {
        // Shadows the builder's x.
        SalesItemReducedTemplateValue x = (SalesItemReducedTemplateValue) model;

        // The updater's second argument goes to setImage.
        cell101.setImage(x.getIdentityImage(), context, "SalesVoucher");
        cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder pm = new N4TemplatePortionBuilder(x);
        pm.appendValue(x.getItemName(), null);
        cell102.setContent(pm.getSpannableText());
        cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        pm = new N4TemplatePortionBuilder(x);
        // The count is selected by path and passed as the count parameter.
        pm.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(x, "variantCount")));
        cell103.setContent(pm.getSpannableText());
        cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        pm = new N4TemplatePortionBuilder(x);
        pm.appendValue(x.getBrandName(), null);
        // The manufacturer is appended only when the inverted brandName test passes.
        if (N4TemplateBuilderBase.whenSetOrNot(x, null, "brandName")){
          pm.appendValue(x.getManufacturerName(), null);
        }
        cell202.setContent(pm.getSpannableText());
        cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        pm = new N4TemplatePortionBuilder(x);
        // Optional parts with DOT separators, then salesTypeInfo.
        if (N4TemplateBuilderBase.whenSetOrNot(x, "articleID", null)){
          pm.appendValue(x.getArticleID(), null);
          pm.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        if (N4TemplateBuilderBase.whenSetOrNot(x, "salesCategoryName", null)){
          pm.appendValue(x.getSalesCategoryName(), null);
          pm.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        pm.appendValue(x.getSalesTypeInfo(), null);
        cell302.setContent(pm.getSpannableText());
      }
    };
  }

  /**
   * Builds the NoPrice BTO row: the name alone in row 1, optionInfo in row 2, details in row 3,
   * with the commodity placeholder. It stores views in finals the same way as the NoPrice Voucher
   * builder.
   */
  private static  N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPriceBTOVariant1(final N4TemplateRowAPI api, Object model, Object context, N4TemplateBoxType boudType, N4BasicTemplateStyleSetType variant)
  {
    Context viewContext = api.getViewContext();
    // The cast runs at build time; the provider casts its own argument separately.
    SalesItemReducedTemplateValue x = (SalesItemReducedTemplateValue) model;
    /* image cell spanning all three rows */
    N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
    // The commodity placeholder, repeated in setImage.
    N4TemplateImageCellView valueView = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
    valueView.setAspectRatio(AspectRatio.SQUARE_RATIO);
    valueView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    cell.setContentView(valueView);
    final  N4TemplateImageCellView cell101 = valueView;
    // A span of 3 matches the three rows added below.
    cell.setRowSpan(3);
    row.addCell(cell);
    cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView vt = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    vt.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    vt.setLineSpacing(2);
    vt.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell.setContentView(vt);
    final  N4TemplateTextCellView cell102 = vt;
    row.addCell(cell);
    api.addRow(row);

    /* the first cell of the following rows is covered by the image cell */
    row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Reserves the image column in row 2.
    row.addCell(null);
    cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    vt = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    vt.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    vt.setLineSpacing(2);
    vt.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell.setContentView(vt);
    // The optionInfo view is stored in cell202 before vt is reused.
    final  N4TemplateTextCellView cell202 = vt;
    row.addCell(cell);
    api.addRow(row);

    row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    row.addCell(null);
    cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    vt = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    vt.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    vt.setLineSpacing(2);
    vt.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell.setContentView(vt);
    final  N4TemplateTextCellView cell302 = vt;
    row.addCell(cell);
    api.addRow(row);

    // The provider captures cell101, cell102, cell202 and cell302.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate(Object model, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateVariant)
      {
        // Shadows the builder's x.
        SalesItemReducedTemplateValue x = (SalesItemReducedTemplateValue) model;

        // The second argument goes to setImage with the same placeholder.
        cell101.setImage(x.getIdentityImage(), context, "IdentityPlaceholderResourcesCommodityInventory");
        cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder pm = new N4TemplatePortionBuilder(x);
        pm.appendValue(x.getItemName(), null);
        cell102.setContent(pm.getSpannableText());
        cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        pm = new N4TemplatePortionBuilder(x);
        // optionInfo is appended unconditionally, with no fallback value.
        pm.appendValue(x.getOptionInfo(), null);
        cell202.setContent(pm.getSpannableText());
        cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        pm = new N4TemplatePortionBuilder(x);
        // Optional parts with trailing DOTs, then salesTypeInfo.
        if (N4TemplateBuilderBase.whenSetOrNot(x, "articleID", null)){
          pm.appendValue(x.getArticleID(), null);
          pm.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        if (N4TemplateBuilderBase.whenSetOrNot(x, "salesCategoryName", null)){
          pm.appendValue(x.getSalesCategoryName(), null);
          pm.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        pm.appendValue(x.getSalesTypeInfo(), null);
        cell302.setContent(pm.getSpannableText());
      }
    };
  }



    /**
     * Builds the NoPrice BTO root row: the name next to a right-aligned PRIMARY value cell for the
     * variant count, optionInfo in row 2 and details in row 3. Wrappers are named with a Container
     * suffix and content views with a Cell suffix; only the Cell views are captured.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPriceBTOVariantRootVariant1(N4TemplateRowAPI api, Object input, Object parentValue, N4TemplateBoxType boxStyle, N4BasicTemplateStyleSetType styleSet) {
        Context N4TemplateAPIExtContext = api.getViewContext();
        // The cast runs at build time; the provider casts its own argument separately.
        SalesItemReducedTemplateValue templateValue = (SalesItemReducedTemplateValue) input;
        N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView imageCellContainer = new N4TemplateCellView(N4TemplateAPIExtContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The commodity placeholder, repeated in setImage.
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(N4TemplateAPIExtContext, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        imageCellContainer.setContentView(imageCell);
        // The span of 3 relies on the null first cell in rows 2 and 3.
        imageCellContainer.setRowSpan(3);
        firstRow.addCell(imageCellContainer);
        N4TemplateCellView nameCellContainer = new N4TemplateCellView(N4TemplateAPIExtContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView nameCell = new N4TemplateTextCellView(N4TemplateAPIExtContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        nameCell.setLineSpacing(2);
        nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        nameCellContainer.setContentView(nameCell);
        firstRow.addCell(nameCellContainer);
        N4TemplateCellView valueCellContainer = new N4TemplateCellView(N4TemplateAPIExtContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // A PRIMARY value cell holds the count where the priced family puts the price.
        final N4TemplateValueCellView valueCell = new N4TemplateValueCellView(N4TemplateAPIExtContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        valueCellContainer.setContentView(valueCell);
        firstRow.addCell(valueCellContainer);
        api.addRow(firstRow);
        N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // the image cell spans this row
        secondRow.addCell(null);
        N4TemplateCellView optionCellContainer = new N4TemplateCellView(N4TemplateAPIExtContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView optionCell = new N4TemplateTextCellView(N4TemplateAPIExtContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        optionCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        optionCell.setLineSpacing(2);
        optionCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        optionCellContainer.setContentView(optionCell);
        secondRow.addCell(optionCellContainer);
        api.addRow(secondRow);
        N4TemplateRow thirdRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Row 3 also reserves the image column.
        thirdRow.addCell(null);
        N4TemplateCellView detailCellContainer = new N4TemplateCellView(N4TemplateAPIExtContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView detailCell = new N4TemplateTextCellView(N4TemplateAPIExtContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        detailCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        detailCell.setLineSpacing(2);
        detailCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        detailCellContainer.setContentView(detailCell);
        thirdRow.addCell(detailCellContainer);
        api.addRow(thirdRow);
        // The provider captures imageCell, nameCell, valueCell, optionCell and detailCell.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object parentValue, N4TemplateBoxType boxStyle, N4BasicTemplateStyleSetType styleSet) {
                // Shadows the builder's templateValue. parentValue goes to setImage.
                SalesItemReducedTemplateValue templateValue = (SalesItemReducedTemplateValue )data;
                imageCell.setImage(templateValue.getIdentityImage(), parentValue, "IdentityPlaceholderResourcesCommodityInventory");

                nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder nameCellBuilder = new N4TemplatePortionBuilder(templateValue);
                nameCellBuilder.appendValue(templateValue.getItemName(), null);
                nameCell.setContent(nameCellBuilder.getSpannableText());

                valueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder valueCellBuilder = new N4TemplatePortionBuilder(templateValue);
                // The count is passed under the key count.
                valueCellBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.variantCount",  N4TemplateBuilderBase.toHashMap("count", PathSelector.select(templateValue, "variantCount")));
                valueCell.setContent(valueCellBuilder.getSpannableText());

                optionCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                optionCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder optionCellBuilder = new N4TemplatePortionBuilder(templateValue);
                // optionInfo is appended unconditionally.
                optionCellBuilder.appendValue(templateValue.getOptionInfo(), null);
                optionCell.setContent(optionCellBuilder.getSpannableText());

                detailCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                detailCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder detailCellBuilder = new N4TemplatePortionBuilder(templateValue);
                // Optional parts with DOT separators, then salesTypeInfo.
                if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "articleID", null)) {
                    detailCellBuilder.appendValue(templateValue.getArticleID(), null);
                    detailCellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "salesCategoryName", null)) {
                    detailCellBuilder.appendValue(templateValue.getSalesCategoryName(), null);
                    detailCellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                detailCellBuilder.appendValue(templateValue.getSalesTypeInfo(), null);
                detailCell.setContent(detailCellBuilder.getSpannableText());
            }
        };
    }

    /**
     * Builds the NoPrice Service row, the same as the NoPrice BTO row: the name alone in row 1,
     * then optionInfo, then details.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPriceServiceVariant1(N4TemplateRowAPI api, Object input, Object parentValue, N4TemplateBoxType boxStyle, N4BasicTemplateStyleSetType styleSet) {
        Context N4TemplateAPIExtContext = api.getViewContext();
        // The cast runs at build time; the provider casts its own argument separately.
        SalesItemReducedTemplateValue templateValue = (SalesItemReducedTemplateValue) input;
        N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView imageCellContainer = new N4TemplateCellView(N4TemplateAPIExtContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The commodity placeholder, repeated in setImage.
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(N4TemplateAPIExtContext, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        imageCellContainer.setContentView(imageCell);
        // A span of 3 matches the three rows added below.
        imageCellContainer.setRowSpan(3);
        firstRow.addCell(imageCellContainer);
        N4TemplateCellView nameCellContainer = new N4TemplateCellView(N4TemplateAPIExtContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView nameCell = new N4TemplateTextCellView(N4TemplateAPIExtContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        nameCell.setLineSpacing(2);
        nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        nameCellContainer.setContentView(nameCell);
        firstRow.addCell(nameCellContainer);
        // Row 1 is added with only the image and the name.
        api.addRow(firstRow);
        N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // the image cell spans this row
        secondRow.addCell(null);
        N4TemplateCellView optionCellContainer = new N4TemplateCellView(N4TemplateAPIExtContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView optionCell = new N4TemplateTextCellView(N4TemplateAPIExtContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        optionCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        optionCell.setLineSpacing(2);
        optionCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        optionCellContainer.setContentView(optionCell);
        secondRow.addCell(optionCellContainer);
        api.addRow(secondRow);
        N4TemplateRow thirdRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Reserves the image column in row 3.
        thirdRow.addCell(null);
        N4TemplateCellView detailCellContainer = new N4TemplateCellView(N4TemplateAPIExtContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView detailCell = new N4TemplateTextCellView(N4TemplateAPIExtContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        detailCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        detailCell.setLineSpacing(2);
        detailCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        detailCellContainer.setContentView(detailCell);
        thirdRow.addCell(detailCellContainer);
        api.addRow(thirdRow);
        // The provider captures imageCell, nameCell, optionCell and detailCell.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object parentValue, N4TemplateBoxType boxStyle, N4BasicTemplateStyleSetType styleSet) {
                // Shadows the builder's templateValue.
                SalesItemReducedTemplateValue templateValue = (SalesItemReducedTemplateValue )data;
                // parentValue is forwarded to setImage.
                imageCell.setImage(templateValue.getIdentityImage(), parentValue, "IdentityPlaceholderResourcesCommodityInventory");

                nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder nameCellBuilder = new N4TemplatePortionBuilder(templateValue);
                nameCellBuilder.appendValue(templateValue.getItemName(), null);
                nameCell.setContent(nameCellBuilder.getSpannableText());

                optionCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                optionCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder optionCellBuilder = new N4TemplatePortionBuilder(templateValue);
                // optionInfo is appended with no condition.
                optionCellBuilder.appendValue(templateValue.getOptionInfo(), null);
                optionCell.setContent(optionCellBuilder.getSpannableText());

                detailCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                detailCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder detailCellBuilder = new N4TemplatePortionBuilder(templateValue);
                // Optional parts with trailing DOTs, then salesTypeInfo.
                if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "articleID", null)) {
                    detailCellBuilder.appendValue(templateValue.getArticleID(), null);
                    detailCellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "salesCategoryName", null)) {
                    detailCellBuilder.appendValue(templateValue.getSalesCategoryName(), null);
                    detailCellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                detailCellBuilder.appendValue(templateValue.getSalesTypeInfo(), null);
                detailCell.setContent(detailCellBuilder.getSpannableText());
            }
        };
    }

    /**
     * Builds the NoPrice Service root row, the same as the NoPrice BTO root row: name and variant
     * count, then optionInfo, then details.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPriceServiceVariantRootVariant1(N4TemplateRowAPI api, Object input, Object parentValue, N4TemplateBoxType boxStyle, N4BasicTemplateStyleSetType styleSet) {
        Context N4TemplateAPIExtContext = api.getViewContext();
        // The cast runs at build time; the provider casts its own argument separately.
        SalesItemReducedTemplateValue templateValue = (SalesItemReducedTemplateValue) input;
        N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView imageCellContainer = new N4TemplateCellView(N4TemplateAPIExtContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The commodity placeholder, repeated in setImage.
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(N4TemplateAPIExtContext, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        imageCellContainer.setContentView(imageCell);
        // The span of 3 relies on the null first cell in rows 2 and 3.
        imageCellContainer.setRowSpan(3);
        firstRow.addCell(imageCellContainer);
        N4TemplateCellView nameCellContainer = new N4TemplateCellView(N4TemplateAPIExtContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView nameCell = new N4TemplateTextCellView(N4TemplateAPIExtContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        nameCell.setLineSpacing(2);
        nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        nameCellContainer.setContentView(nameCell);
        firstRow.addCell(nameCellContainer);
        N4TemplateCellView valueCellContainer = new N4TemplateCellView(N4TemplateAPIExtContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // A PRIMARY value cell for the count, right-aligned.
        final N4TemplateValueCellView valueCell = new N4TemplateValueCellView(N4TemplateAPIExtContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        valueCellContainer.setContentView(valueCell);
        firstRow.addCell(valueCellContainer);
        api.addRow(firstRow);
        N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // the image cell spans this row
        secondRow.addCell(null);
        N4TemplateCellView optionCellContainer = new N4TemplateCellView(N4TemplateAPIExtContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView optionCell = new N4TemplateTextCellView(N4TemplateAPIExtContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        optionCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        optionCell.setLineSpacing(2);
        optionCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        optionCellContainer.setContentView(optionCell);
        secondRow.addCell(optionCellContainer);
        api.addRow(secondRow);
        N4TemplateRow thirdRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Reserves the image column in row 3.
        thirdRow.addCell(null);
        N4TemplateCellView detailCellContainer = new N4TemplateCellView(N4TemplateAPIExtContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView detailCell = new N4TemplateTextCellView(N4TemplateAPIExtContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        detailCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        detailCell.setLineSpacing(2);
        detailCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        detailCellContainer.setContentView(detailCell);
        thirdRow.addCell(detailCellContainer);
        api.addRow(thirdRow);
        // The provider captures five views and rewrites them on each call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object parentValue, N4TemplateBoxType boxStyle, N4BasicTemplateStyleSetType styleSet) {
                // Shadows the builder's templateValue.
                SalesItemReducedTemplateValue templateValue = (SalesItemReducedTemplateValue )data;
                // parentValue goes to setImage with the commodity placeholder.
                imageCell.setImage(templateValue.getIdentityImage(), parentValue, "IdentityPlaceholderResourcesCommodityInventory");

                nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder nameCellBuilder = new N4TemplatePortionBuilder(templateValue);
                nameCellBuilder.appendValue(templateValue.getItemName(), null);
                nameCell.setContent(nameCellBuilder.getSpannableText());

                valueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder valueCellBuilder = new N4TemplatePortionBuilder(templateValue);
                // The count is selected by path and passed as the count parameter.
                valueCellBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.variantCount",  N4TemplateBuilderBase.toHashMap("count", PathSelector.select(templateValue, "variantCount")));
                valueCell.setContent(valueCellBuilder.getSpannableText());

                optionCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                optionCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder optionCellBuilder = new N4TemplatePortionBuilder(templateValue);
                // optionInfo is appended unconditionally.
                optionCellBuilder.appendValue(templateValue.getOptionInfo(), null);
                optionCell.setContent(optionCellBuilder.getSpannableText());

                detailCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                detailCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder detailCellBuilder = new N4TemplatePortionBuilder(templateValue);
                // Optional parts with DOT separators, then salesTypeInfo.
                if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "articleID", null)) {
                    detailCellBuilder.appendValue(templateValue.getArticleID(), null);
                    detailCellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "salesCategoryName", null)) {
                    detailCellBuilder.appendValue(templateValue.getSalesCategoryName(), null);
                    detailCellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                detailCellBuilder.appendValue(templateValue.getSalesTypeInfo(), null);
                detailCell.setContent(detailCellBuilder.getSpannableText());
            }
        };
    }
}
