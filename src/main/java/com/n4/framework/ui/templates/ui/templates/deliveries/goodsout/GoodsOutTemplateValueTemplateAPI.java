/*
 * Picks and builds the cell layouts that show a goods-out record as either a list placard or a
 * header placard. getTemplateIDFor runs a JSON transformation on the record to form a variant key
 * from its variantID plus an optional "_withBadge" suffix. It then maps the template ID and that
 * key to one of eight static builders, wrapped in a lambda. Each builder, when the caller runs
 * that lambda, creates text, value, badge and divider cells and adds them row by row to the
 * supplied row API. It returns a TemplateUpdateProvider whose updateTemplate writes a record's
 * fields into the captured cells, so building must come before any update. A null result from
 * getTemplateIDFor means no layout is offered for that request.
 */
package com.n4.framework.ui.templates.ui.templates.deliveries.goodsout;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.deliveries.goodsout.GoodsOutTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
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

import java.util.HashMap;
import java.util.Map;

/**
 * The class declares no fields of its own. All per-template state lives in the cell views that
 * each builder creates and captures in the updater it returns, so every built placard has its own
 * independent set of cells.
 */
public class GoodsOutTemplateValueTemplateAPI extends N4TemplateAPIBase {
	/**
	 * Resolves a template request to a fill function, or null when no layout applies. Only
	 * aTemplateID, typeName and the record itself decide the branch; templateWidthPx and itemIndex
	 * are not read. The returned lambda delays all view creation until the caller invokes it with
	 * a row API, so resolving a template creates no views.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object object,int templateWidthPx,
			String aTemplateID, int itemIndex, String typeName) {
		// The template ID is compared with the literal on the left, so a null aTemplateID fails
		// the test instead of throwing. A null typeName matches, but a non-null one must equal the
		// full GoodsOut type name exactly, or the method falls through to the header test and then
		// to null.
		if ("PLACARD_LIST".equals(aTemplateID) && (typeName == null || typeName.equals("n4.ui.templates.deliveries.goodsout.GoodsOutTemplateValue.GoodsOut"))) {
			// The expression concatenates an empty string, the record's variantID read through the
			// obj variable, and the suffix _withBadge when badgeValueText is defined. For example,
			// variantID GenericDelivery with a badge text gives GenericDelivery_withBadge, and
			// without one gives GenericDelivery. The expression is parsed again on each call.
			JSONTransformator.JTLElement jtl = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"Select\":\"obj##variantID\"},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##badgeValueText\"}},\"_withBadge\",\"\"]}]}");
			// A null parse result is turned into an IllegalArgumentException instead of reaching
			// the null return at the end. That keeps a broken embedded expression from looking the
			// same as a record whose variant has no layout.
			if (jtl == null) {
				throw new java.lang.IllegalArgumentException("Generated JTL is invalid");
			}
			// The record is bound under the name obj because the expression's Select paths start
			// with obj##. The key here and that prefix must stay in step.
			Map<String, Object> transformerInputVariables = new HashMap<String, Object>();
			transformerInputVariables.put("obj", object);
			// The transform result is cast to String. A null result passes the cast, matches none
			// of the four keys below and leads to the final null return. A non-string result would
			// make the cast throw ClassCastException.
			String valueID = (String)JSONTransformator.transform(jtl, object, transformerInputVariables);
			// Each recognised key returns a lambda that forwards its five parameters unchanged to
			// one static builder. The builder runs only when the caller invokes the lambda, not
			// here.
			if ("GenericDelivery".equals(valueID)) {
				return (api, item, beaconInformation, boxType, styleSetType) -> buildPlacardListGenericDelivery(api, item, beaconInformation, boxType, styleSetType);
			}
			else if ("GenericDelivery_withBadge".equals(valueID)) {
				return (api, item, beaconInformation, boxType, styleSetType) -> buildPlacardListGenericDeliveryWithBadge(api, item, beaconInformation, boxType, styleSetType);
			}
			else if ("GenericPickup".equals(valueID)) {
				return (api, item, beaconInformation, boxType, styleSetType) -> buildPlacardListGenericPickup(api, item, beaconInformation, boxType, styleSetType);
			}
			else if ("GenericPickup_withBadge".equals(valueID)) {
				return (api, item, beaconInformation, boxType, styleSetType) -> buildPlacardListGenericPickupWithBadge(api, item, beaconInformation, boxType, styleSetType);
			}
		}
		else if ("PLACARD_HEADER".equals(aTemplateID) && (typeName == null || typeName.equals("n4.ui.templates.deliveries.goodsout.GoodsOutTemplateValue.GoodsOutHeader"))) {
			// This is the same expression text as the list branch, so a given record yields the
			// same variant key on both placards. If only one copy changed, list and header could
			// pick different variants for the same record.
			JSONTransformator.JTLElement jtl = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"Select\":\"obj##variantID\"},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##badgeValueText\"}},\"_withBadge\",\"\"]}]}");
			if (jtl == null) {
				throw new java.lang.IllegalArgumentException("Generated JTL is invalid");
			}
			// As in the list branch, the record is bound under obj to match the obj## prefix in
			// the Select paths.
			Map<String, Object> transformerInputVariables = new HashMap<String, Object>();
			transformerInputVariables.put("obj", object);
			// A null or unexpected result again matches no key and ends in the null return.
			String valueID = (String)JSONTransformator.transform(jtl, object, transformerInputVariables);
			// Plain delivery header: the customer row's right cell gets the translated delivery
			// label.
			if ("GenericDelivery".equals(valueID)) {
				return (api, item, beaconInformation, boxType, styleSetType) -> buildPlacardHeaderGenericDelivery(api, item, beaconInformation, boxType, styleSetType);
			}
			else if ("GenericDelivery_withBadge".equals(valueID)) {
				return (api, item, beaconInformation, boxType, styleSetType) -> buildPlacardHeaderGenericDeliveryWithBadge(api, item, beaconInformation, boxType, styleSetType);
			}
			else if ("GenericPickup".equals(valueID)) {
				return (api, item, beaconInformation, boxType, styleSetType) -> buildPlacardHeaderGenericPickup(api, item, beaconInformation, boxType, styleSetType);
			}
			else if ("GenericPickup_withBadge".equals(valueID)) {
				return (api, item, beaconInformation, boxType, styleSetType) -> buildPlacardHeaderGenericPickupWithBadge(api, item, beaconInformation, boxType, styleSetType);
			}
		}
		// Reached when the template ID or type name does not match, or when the variant key is
		// none of the four known values. That covers an unknown variantID, for example, or a null
		// transform result. The caller then gets no fill function from this class.
		return null;
	}
	/**
	 * Builds the five-row list placard for a delivery record without a badge: customer name and
	 * delivery label, then details and goods-out number, then a location and count line, a
	 * divider, and finally source info beside the partial order amount. Rows go to api in the
	 * order they are built. The returned updater must run before the cells show any record data.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider buildPlacardListGenericDelivery(N4TemplateRowAPI api,
			Object _item, Object beaconInformation,
			N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		// Every cell view below is constructed with this one view context taken from the row API.
		final Context ctx = api.getViewContext();
		// The cast throws ClassCastException if the lambda is run with anything other than a
		// GoodsOutTemplateValue. The updater casts its own item argument again rather than reusing
		// this one.
		final GoodsOutTemplateValue item = (GoodsOutTemplateValue)_item;
		  
			// row0
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Each slot pairs an N4TemplateCellView wrapper with a content view. In every two-cell row
		// of this file the left wrapper is AUTO_SIZE and the right one CONTENT_SIZE.
		N4TemplateCellView cell0_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// This is a PRIMARY text cell for the customer name. It is final because the anonymous
		// updater at the end captures it, and the same holds for each content view the updater
		// fills.
		final N4TemplateTextCellView cell_0_0 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell_0_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_0_0.setLineSpacing(2);
		cell_0_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		// The content view is attached to its wrapper before the wrapper joins the row, and the
		// row joins api only after all of its cells are added. Every row here follows this order.
		cell0_0.setContentView(cell_0_0);
		row0.addCell(cell0_0);
		N4TemplateCellView cell0_1 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// This is a value cell with its own FormattingClass enum rather than a text cell, and it
		// gets no setLineSpacing call. In this builder it receives the translated delivery label.
		final N4TemplateValueCellView cell_0_1 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell_0_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_0_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0_1.setContentView(cell_0_1);
		row0.addCell(cell0_1);
		// Row zero is handed to api only after both of its cells are in place.
		api.addRow(row0);
		  
			// row1
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell1_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The second row holds the goods-out details in a SECONDARY text cell on the left. On the
		// right, a SECONDARY value cell takes the goods-out number.
		final N4TemplateTextCellView cell_1_0 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell_1_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_1_0.setLineSpacing(2);
		cell_1_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1_0.setContentView(cell_1_0);
		row1.addCell(cell1_0);
		N4TemplateCellView cell1_1 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell_1_1 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell_1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1_1.setContentView(cell_1_1);
		row1.addCell(cell1_1);
		api.addRow(row1);
		  
			// row2
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell2_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The third row has a single ADDITIONAL text cell, which later holds the assembly location
		// and the line-item count. The badge builders add a second cell to this row.
		final N4TemplateTextCellView cell_2_0 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell_2_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_2_0.setLineSpacing(2);
		cell_2_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell2_0.setContentView(cell_2_0);
		row2.addCell(cell2_0);
		api.addRow(row2);
		  
			// row3
		N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell3_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// A horizontal divider with CONTENT sizing, cell size NONE and false as its last argument.
		// The updater never writes to it, so it looks the same for every record.
		final N4TemplateHorizontalDividerCellView cell_3_0 = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cell_3_0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell3_0.setContentView(cell_3_0);
		row3.addCell(cell3_0);
		api.addRow(row3);
		  
			// row4
		N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell4_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The context row has two CONTEXT text cells. The left one takes the source icon and text,
		// and the right-aligned one takes the partial order amount.
		final N4TemplateTextCellView cell_4_0 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell_4_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_4_0.setLineSpacing(2);
		cell_4_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell4_0.setContentView(cell_4_0);
		row4.addCell(cell4_0);
		N4TemplateCellView cell4_1 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateTextCellView cell_4_1 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell_4_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_4_1.setLineSpacing(2);
		cell_4_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell4_1.setContentView(cell_4_1);
		row4.addCell(cell4_1);
		api.addRow(row4);
		   		   
		// The updater keeps references to the final cell views, so one built layout can be
		// refilled for many records. Each call builds every text again with a fresh portion
		// builder per cell, so no text from an earlier record survives.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item,
					Object beaconInformation,
					N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
				// Data comes from this item argument, not from the record the layout was built
				// for. The row and cell set was fixed when the builder ran and does not change
				// here.
				GoodsOutTemplateValue forItem = (GoodsOutTemplateValue) item;
				// Temporal value and status level are chosen only from null and NONE constants. No
				// record field feeds them, so for these cells they do not vary from record to
				// record.
				cell_0_0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				cell_0_0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				// Each portion builder is given the record. The selector-based appends further
				// down name only a path, so they read from this record.
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(forItem);
				// The customer name is appended as a value. The second argument of appendValue is
				// null in each call in this file.
				builder.appendValue(forItem.getCustomerName(), null);
				cell_0_0.setContent(builder.getSpannableText());
				cell_0_1.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				cell_0_1.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(forItem);
				// The label comes from a fixed translation key, not a record field, so all records
				// laid out by this builder show the same text here. The pickup builders put
				// getPagerNumberOrPickupCode in this cell instead.
				builder2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsout_GoodsOutTemplateValue.salesType.delivery");
				cell_0_1.setContent(builder2.getSpannableText());
				cell_1_0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				cell_1_0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(forItem);
				// The details text fills the left cell of the second row.
				builder3.appendValue(forItem.getGoodsOutDetails(), null);
				cell_1_0.setContent(builder3.getSpannableText());
				cell_1_1.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				cell_1_1.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(forItem);
				// The goods-out number goes straight into the value cell. The header builders
				// instead pass it through a translation key.
				builder4.appendValue(forItem.getGoodsOutNumber(), null);
				cell_1_1.setContent(builder4.getSpannableText());
				// From this row on, the middle candidate is a null cast rather than NONE, leaving
				// NONE only as the last argument. Like the first rows, none of these inputs depend
				// on the record.
				cell_2_0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
				cell_2_0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder5 = new N4TemplatePortionBuilder(forItem);
				// The location name and a dot separator are added only when whenSetOrNot reports
				// assemblyLocationName as set. Otherwise the line starts directly with the count,
				// so no stray leading separator appears.
				if (N4TemplateBuilderBase.whenSetOrNot(forItem, "assemblyLocationName", null)) {
					builder5.appendValue(forItem.getAssemblyLocationName(), null);
					builder5.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				}
				// The count is read by path, not by getter, and passed as the count parameter of
				// the lineItemCount translation. With numberOfLineItems 3 the map is count=3. With
				// a location set, the cell reads the name, a dot, then the translated count.
				builder5.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsout_GoodsOutTemplateValue.lineItemCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(forItem, "numberOfLineItems")));
				cell_2_0.setContent(builder5.getSpannableText());
				cell_4_0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
				cell_4_0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder6 = new N4TemplatePortionBuilder(forItem);
				// The icon and text of sourceInfo are both read by path, and only when sourceInfo
				// is set. The icon comes before the text in the resulting span.
				if (N4TemplateBuilderBase.whenSetOrNot(forItem, "sourceInfo", null)) {
					builder6.appendIconWithSelector("sourceInfo.icon", false);
					builder6.appendSelector("sourceInfo.text", null);
				}
				// setContent runs whether or not the guard passed. A reused cell therefore gets
				// the empty builder's result instead of keeping the previous record's source info.
				cell_4_0.setContent(builder6.getSpannableText());
				cell_4_1.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
				cell_4_1.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder7 = new N4TemplatePortionBuilder(forItem);
				// The partial order amount is appended as a plain value into the right context
				// cell.
				builder7.appendValue(forItem.getPartialOrderAmount(), null);
				cell_4_1.setContent(builder7.getSpannableText());
			}
		};
	}
	/**
	 * Builds the same five rows as the plain delivery list placard. The difference is a badge cell
	 * next to the location and count text in the third row, whose text lane is set to TOP. It is
	 * chosen when the record's badgeValueText is defined.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider buildPlacardListGenericDeliveryWithBadge(N4TemplateRowAPI api,
			Object _item, Object beaconInformation,
			N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		// Cell views are created with the row API's view context, as in the plain delivery
		// builder.
		final Context ctx = api.getViewContext();
		final GoodsOutTemplateValue item = (GoodsOutTemplateValue)_item;
		  
			// row0
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell0_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Rows zero and one match the plain delivery layout cell for cell, so their content is
		// filled the same way below.
		final N4TemplateTextCellView cell_0_0 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell_0_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_0_0.setLineSpacing(2);
		cell_0_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0_0.setContentView(cell_0_0);
		row0.addCell(cell0_0);
		N4TemplateCellView cell0_1 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell_0_1 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell_0_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_0_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0_1.setContentView(cell_0_1);
		row0.addCell(cell0_1);
		api.addRow(row0);
		  
			// row1
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell1_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell_1_0 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell_1_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_1_0.setLineSpacing(2);
		cell_1_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1_0.setContentView(cell_1_0);
		row1.addCell(cell1_0);
		N4TemplateCellView cell1_1 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell_1_1 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell_1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1_1.setContentView(cell_1_1);
		row1.addCell(cell1_1);
		api.addRow(row1);
		  
			// row2
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// TOP text lane is set only on rows that also hold a badge cell, in each badge builder of
		// this file.
		row2.setTextLanePosition(N4TemplateRow.TextLanePosition.TOP);
		N4TemplateCellView cell2_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The left cell still carries the location and count text. It keeps its AUTO_SIZE wrapper
		// beside the badge's CONTENT_SIZE wrapper.
		final N4TemplateTextCellView cell_2_0 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell_2_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_2_0.setLineSpacing(2);
		cell_2_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell2_0.setContentView(cell_2_0);
		row2.addCell(cell2_0);
		N4TemplateCellView cell2_1 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// The badge cell is created with only the context. Its size is capped at M and it is
		// centred vertically, not aligned to the text baseline like its neighbour.
		final N4TemplateBadgeCellView cell_2_1 = new N4TemplateBadgeCellView(ctx);
		cell_2_1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
		cell_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell2_1.setContentView(cell_2_1);
		row2.addCell(cell2_1);
		api.addRow(row2);
		  
			// row3
		N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell3_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The divider row is unchanged from the plain layout and also receives no data in the
		// updater.
		final N4TemplateHorizontalDividerCellView cell_3_0 = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cell_3_0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell3_0.setContentView(cell_3_0);
		row3.addCell(cell3_0);
		api.addRow(row3);
		  
			// row4
		N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell4_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell_4_0 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell_4_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_4_0.setLineSpacing(2);
		cell_4_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell4_0.setContentView(cell_4_0);
		row4.addCell(cell4_0);
		N4TemplateCellView cell4_1 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateTextCellView cell_4_1 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell_4_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_4_1.setLineSpacing(2);
		cell_4_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell4_1.setContentView(cell_4_1);
		row4.addCell(cell4_1);
		api.addRow(row4);
		   		   
		// This updater repeats the plain delivery fill steps and adds four calls that set up the
		// badge cell from the record.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item,
					Object beaconInformation,
					N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
				// The badge calls below read the badge getters directly from this item, whatever
				// record the layout was built from.
				GoodsOutTemplateValue forItem = (GoodsOutTemplateValue) item;
				cell_0_0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				cell_0_0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(forItem);
				builder.appendValue(forItem.getCustomerName(), null);
				cell_0_0.setContent(builder.getSpannableText());
				cell_0_1.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				cell_0_1.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(forItem);
				// The same fixed delivery label key as the plain delivery list builder.
				builder2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsout_GoodsOutTemplateValue.salesType.delivery");
				cell_0_1.setContent(builder2.getSpannableText());
				cell_1_0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				cell_1_0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(forItem);
				builder3.appendValue(forItem.getGoodsOutDetails(), null);
				cell_1_0.setContent(builder3.getSpannableText());
				cell_1_1.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				cell_1_1.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(forItem);
				builder4.appendValue(forItem.getGoodsOutNumber(), null);
				cell_1_1.setContent(builder4.getSpannableText());
				cell_2_0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
				cell_2_0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder5 = new N4TemplatePortionBuilder(forItem);
				// The location guard and dot separator behave as in the plain list builder, so the
				// badge has no effect on the text to its left.
				if (N4TemplateBuilderBase.whenSetOrNot(forItem, "assemblyLocationName", null)) {
					builder5.appendValue(forItem.getAssemblyLocationName(), null);
					builder5.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				}
				builder5.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsout_GoodsOutTemplateValue.lineItemCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(forItem, "numberOfLineItems")));
				cell_2_0.setContent(builder5.getSpannableText());
				// The badge text is set from the badge value and context texts, each turned into a
				// string by objectToString. The first setText argument is passed as null.
				cell_2_1.setText(null, N4TemplateBuilderBase.objectToString(forItem.getBadgeValueText()), N4TemplateBuilderBase.objectToString(forItem.getBadgeContextText()));
				// The badge's temporal value comes from null and NONE only, like the other cells.
				cell_2_1.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				// This is the only status in the list placards that comes from the record.
				// getBadgeStatusLevel is the first candidate, null the second and NONE the last,
				// and the value goes through setStateStatusLevel rather than setStatusLevel.
				cell_2_1.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(forItem.getBadgeStatusLevel(), (StatusLevel)null, StatusLevel.NONE));
				// The display mode starts from getBadgeDisplayMode, with NORMAL as the last
				// candidate.
				cell_2_1.setDisplayMode(N4TemplateBuilderBase.chooseValue(forItem.getBadgeDisplayMode(), (RibbonAndBadgeCellDisplayMode)null, RibbonAndBadgeCellDisplayMode.NORMAL));
				cell_4_0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
				cell_4_0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder6 = new N4TemplatePortionBuilder(forItem);
				// The source info guard and the unconditional setContent work as in the plain
				// builder.
				if (N4TemplateBuilderBase.whenSetOrNot(forItem, "sourceInfo", null)) {
					builder6.appendIconWithSelector("sourceInfo.icon", false);
					builder6.appendSelector("sourceInfo.text", null);
				}
				cell_4_0.setContent(builder6.getSpannableText());
				cell_4_1.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
				cell_4_1.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder7 = new N4TemplatePortionBuilder(forItem);
				builder7.appendValue(forItem.getPartialOrderAmount(), null);
				cell_4_1.setContent(builder7.getSpannableText());
			}
		};
	}
	/**
	 * Builds the pickup list placard. It has the same five rows and cell types as the plain
	 * delivery list builder. Only the first row's right value cell differs: it shows the record's
	 * pager number or pickup code instead of a translated label.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider buildPlacardListGenericPickup(N4TemplateRowAPI api,
			Object _item, Object beaconInformation,
			N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		// Cell construction uses the row API's view context, as in the other builders.
		final Context ctx = api.getViewContext();
		final GoodsOutTemplateValue item = (GoodsOutTemplateValue)_item;
		  
			// row0
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell0_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell_0_0 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell_0_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_0_0.setLineSpacing(2);
		cell_0_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0_0.setContentView(cell_0_0);
		row0.addCell(cell0_0);
		N4TemplateCellView cell0_1 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// This PRIMARY value cell is filled with a record value below, not a translation.
		final N4TemplateValueCellView cell_0_1 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell_0_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_0_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0_1.setContentView(cell_0_1);
		row0.addCell(cell0_1);
		api.addRow(row0);
		  
			// row1
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell1_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell_1_0 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell_1_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_1_0.setLineSpacing(2);
		cell_1_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1_0.setContentView(cell_1_0);
		row1.addCell(cell1_0);
		N4TemplateCellView cell1_1 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell_1_1 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell_1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1_1.setContentView(cell_1_1);
		row1.addCell(cell1_1);
		api.addRow(row1);
		  
			// row2
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell2_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The single ADDITIONAL cell in the third row, with no badge in this variant.
		final N4TemplateTextCellView cell_2_0 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell_2_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_2_0.setLineSpacing(2);
		cell_2_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell2_0.setContentView(cell_2_0);
		row2.addCell(cell2_0);
		api.addRow(row2);
		  
			// row3
		N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell3_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The divider between the location line and the context row, left untouched by the
		// updater.
		final N4TemplateHorizontalDividerCellView cell_3_0 = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cell_3_0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell3_0.setContentView(cell_3_0);
		row3.addCell(cell3_0);
		api.addRow(row3);
		  
			// row4
		N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell4_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell_4_0 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell_4_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_4_0.setLineSpacing(2);
		cell_4_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell4_0.setContentView(cell_4_0);
		row4.addCell(cell4_0);
		N4TemplateCellView cell4_1 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateTextCellView cell_4_1 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell_4_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_4_1.setLineSpacing(2);
		cell_4_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell4_1.setContentView(cell_4_1);
		row4.addCell(cell4_1);
		api.addRow(row4);
		   		   
		// The fill steps match the plain delivery updater except for the first row's right cell.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item,
					Object beaconInformation,
					N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
				// The cast throws if the item is not a GoodsOutTemplateValue.
				GoodsOutTemplateValue forItem = (GoodsOutTemplateValue) item;
				cell_0_0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				cell_0_0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(forItem);
				builder.appendValue(forItem.getCustomerName(), null);
				cell_0_0.setContent(builder.getSpannableText());
				cell_0_1.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				cell_0_1.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(forItem);
				// The pager number or pickup code comes from the record, so it varies per item,
				// unlike the fixed delivery label.
				builder2.appendValue(forItem.getPagerNumberOrPickupCode(), null);
				cell_0_1.setContent(builder2.getSpannableText());
				cell_1_0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				cell_1_0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(forItem);
				builder3.appendValue(forItem.getGoodsOutDetails(), null);
				cell_1_0.setContent(builder3.getSpannableText());
				cell_1_1.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				cell_1_1.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(forItem);
				builder4.appendValue(forItem.getGoodsOutNumber(), null);
				cell_1_1.setContent(builder4.getSpannableText());
				cell_2_0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
				cell_2_0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder5 = new N4TemplatePortionBuilder(forItem);
				// Location and separator appear only when assemblyLocationName is set.
				if (N4TemplateBuilderBase.whenSetOrNot(forItem, "assemblyLocationName", null)) {
					builder5.appendValue(forItem.getAssemblyLocationName(), null);
					builder5.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				}
				// As before, numberOfLineItems is read by path into the count parameter.
				builder5.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsout_GoodsOutTemplateValue.lineItemCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(forItem, "numberOfLineItems")));
				cell_2_0.setContent(builder5.getSpannableText());
				cell_4_0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
				cell_4_0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder6 = new N4TemplatePortionBuilder(forItem);
				// Source icon and text appear only when sourceInfo is set.
				if (N4TemplateBuilderBase.whenSetOrNot(forItem, "sourceInfo", null)) {
					builder6.appendIconWithSelector("sourceInfo.icon", false);
					builder6.appendSelector("sourceInfo.text", null);
				}
				cell_4_0.setContent(builder6.getSpannableText());
				cell_4_1.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
				cell_4_1.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder7 = new N4TemplatePortionBuilder(forItem);
				// The partial order amount fills the right context cell.
				builder7.appendValue(forItem.getPartialOrderAmount(), null);
				cell_4_1.setContent(builder7.getSpannableText());
			}
		};
	}
	/**
	 * Builds the pickup list placard with a badge. It combines the pickup first row with a badge
	 * cell and TOP text lane in the third row, laid out as in the delivery badge builder.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider buildPlacardListGenericPickupWithBadge(N4TemplateRowAPI api,
			Object _item, Object beaconInformation,
			N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		// Cells use the row API's view context.
		final Context ctx = api.getViewContext();
		final GoodsOutTemplateValue item = (GoodsOutTemplateValue)_item;
		  
			// row0
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell0_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell_0_0 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell_0_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_0_0.setLineSpacing(2);
		cell_0_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0_0.setContentView(cell_0_0);
		row0.addCell(cell0_0);
		N4TemplateCellView cell0_1 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell_0_1 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell_0_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_0_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0_1.setContentView(cell_0_1);
		row0.addCell(cell0_1);
		api.addRow(row0);
		  
			// row1
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell1_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell_1_0 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell_1_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_1_0.setLineSpacing(2);
		cell_1_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1_0.setContentView(cell_1_0);
		row1.addCell(cell1_0);
		N4TemplateCellView cell1_1 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell_1_1 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell_1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1_1.setContentView(cell_1_1);
		row1.addCell(cell1_1);
		api.addRow(row1);
		  
			// row2
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// The TOP text lane goes with the badge cell in this row.
		row2.setTextLanePosition(N4TemplateRow.TextLanePosition.TOP);
		N4TemplateCellView cell2_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell_2_0 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell_2_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_2_0.setLineSpacing(2);
		cell_2_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell2_0.setContentView(cell_2_0);
		row2.addCell(cell2_0);
		N4TemplateCellView cell2_1 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// The badge cell is capped at size M and centred vertically.
		final N4TemplateBadgeCellView cell_2_1 = new N4TemplateBadgeCellView(ctx);
		cell_2_1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
		cell_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell2_1.setContentView(cell_2_1);
		row2.addCell(cell2_1);
		api.addRow(row2);
		  
			// row3
		N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell3_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateHorizontalDividerCellView cell_3_0 = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cell_3_0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell3_0.setContentView(cell_3_0);
		row3.addCell(cell3_0);
		api.addRow(row3);
		  
			// row4
		N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell4_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell_4_0 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell_4_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_4_0.setLineSpacing(2);
		cell_4_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell4_0.setContentView(cell_4_0);
		row4.addCell(cell4_0);
		N4TemplateCellView cell4_1 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateTextCellView cell_4_1 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell_4_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_4_1.setLineSpacing(2);
		cell_4_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell4_1.setContentView(cell_4_1);
		row4.addCell(cell4_1);
		api.addRow(row4);
		   		   
		// The updater fills the pickup code, the shared rows and the badge cell.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item,
					Object beaconInformation,
					N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
				GoodsOutTemplateValue forItem = (GoodsOutTemplateValue) item;
				cell_0_0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				cell_0_0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(forItem);
				builder.appendValue(forItem.getCustomerName(), null);
				cell_0_0.setContent(builder.getSpannableText());
				cell_0_1.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				cell_0_1.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(forItem);
				// The pager number or pickup code from the record fills the first row's right
				// cell.
				builder2.appendValue(forItem.getPagerNumberOrPickupCode(), null);
				cell_0_1.setContent(builder2.getSpannableText());
				cell_1_0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				cell_1_0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(forItem);
				builder3.appendValue(forItem.getGoodsOutDetails(), null);
				cell_1_0.setContent(builder3.getSpannableText());
				cell_1_1.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				cell_1_1.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(forItem);
				builder4.appendValue(forItem.getGoodsOutNumber(), null);
				cell_1_1.setContent(builder4.getSpannableText());
				cell_2_0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
				cell_2_0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder5 = new N4TemplatePortionBuilder(forItem);
				// The location guard keeps the dot separator out when no location is set.
				if (N4TemplateBuilderBase.whenSetOrNot(forItem, "assemblyLocationName", null)) {
					builder5.appendValue(forItem.getAssemblyLocationName(), null);
					builder5.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				}
				builder5.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsout_GoodsOutTemplateValue.lineItemCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(forItem, "numberOfLineItems")));
				cell_2_0.setContent(builder5.getSpannableText());
				// Badge value and context texts are converted with objectToString. The first
				// setText argument is null.
				cell_2_1.setText(null, N4TemplateBuilderBase.objectToString(forItem.getBadgeValueText()), N4TemplateBuilderBase.objectToString(forItem.getBadgeContextText()));
				cell_2_1.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				// The badge status comes from getBadgeStatusLevel, with NONE as the last
				// candidate.
				cell_2_1.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(forItem.getBadgeStatusLevel(), (StatusLevel)null, StatusLevel.NONE));
				// The badge display mode comes from getBadgeDisplayMode, with NORMAL as the last
				// candidate.
				cell_2_1.setDisplayMode(N4TemplateBuilderBase.chooseValue(forItem.getBadgeDisplayMode(), (RibbonAndBadgeCellDisplayMode)null, RibbonAndBadgeCellDisplayMode.NORMAL));
				cell_4_0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
				cell_4_0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder6 = new N4TemplatePortionBuilder(forItem);
				// Source info is added only when set, and setContent follows regardless.
				if (N4TemplateBuilderBase.whenSetOrNot(forItem, "sourceInfo", null)) {
					builder6.appendIconWithSelector("sourceInfo.icon", false);
					builder6.appendSelector("sourceInfo.text", null);
				}
				cell_4_0.setContent(builder6.getSpannableText());
				cell_4_1.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
				cell_4_1.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder7 = new N4TemplatePortionBuilder(forItem);
				// The partial order amount fills the right context cell.
				builder7.appendValue(forItem.getPartialOrderAmount(), null);
				cell_4_1.setContent(builder7.getSpannableText());
			}
		};
	}
	/**
	 * Builds the seven-row header placard for a delivery record. Row zero has the merchant name
	 * and formatted goods-out number, row one a divider, and row two the customer name with the
	 * delivery label. Then come the details row, the location and count row, a second divider, and
	 * source info beside the partial order amount.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider buildPlacardHeaderGenericDelivery(N4TemplateRowAPI api,
			Object _item, Object beaconInformation,
			N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		// All header cells share the row API's view context.
		final Context ctx = api.getViewContext();
		final GoodsOutTemplateValue item = (GoodsOutTemplateValue)_item;
		  
			// row0
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell0_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Both top-row cells are ADDITIONAL text cells, so the goods-out number here is formatted
		// text rather than the value cell used in the list placards.
		final N4TemplateTextCellView cell_0_0 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell_0_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_0_0.setLineSpacing(2);
		cell_0_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0_0.setContentView(cell_0_0);
		row0.addCell(cell0_0);
		N4TemplateCellView cell0_1 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateTextCellView cell_0_1 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell_0_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_0_1.setLineSpacing(2);
		cell_0_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0_1.setContentView(cell_0_1);
		row0.addCell(cell0_1);
		api.addRow(row0);
		  
			// row1
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell1_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The first divider separates the merchant row from the customer row. The updater leaves
		// it alone.
		final N4TemplateHorizontalDividerCellView cell_1_0 = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cell_1_0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell1_0.setContentView(cell_1_0);
		row1.addCell(cell1_0);
		api.addRow(row1);
		  
			// row2
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell2_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// In the header, the PRIMARY customer row sits third, below the merchant row and divider.
		final N4TemplateTextCellView cell_2_0 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell_2_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_2_0.setLineSpacing(2);
		cell_2_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell2_0.setContentView(cell_2_0);
		row2.addCell(cell2_0);
		N4TemplateCellView cell2_1 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// This PRIMARY value cell gets the translated delivery label, as in the list placard's
		// first row.
		final N4TemplateValueCellView cell_2_1 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell2_1.setContentView(cell_2_1);
		row2.addCell(cell2_1);
		api.addRow(row2);
		  
			// row3
		N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell3_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The details row has a single SECONDARY text cell, and the goods-out number is not
		// repeated here.
		final N4TemplateTextCellView cell_3_0 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell_3_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_3_0.setLineSpacing(2);
		cell_3_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell3_0.setContentView(cell_3_0);
		row3.addCell(cell3_0);
		api.addRow(row3);
		  
			// row4
		N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell4_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The location and count cell moves to the fifth row in the header.
		final N4TemplateTextCellView cell_4_0 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell_4_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_4_0.setLineSpacing(2);
		cell_4_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell4_0.setContentView(cell_4_0);
		row4.addCell(cell4_0);
		api.addRow(row4);
		  
			// row5
		N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell5_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The second divider sits between the location line and the context row.
		final N4TemplateHorizontalDividerCellView cell_5_0 = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cell_5_0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell5_0.setContentView(cell_5_0);
		row5.addCell(cell5_0);
		api.addRow(row5);
		  
			// row6
		N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell6_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The context row keeps the same source info and partial amount cells as the list
		// placards.
		final N4TemplateTextCellView cell_6_0 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell_6_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_6_0.setLineSpacing(2);
		cell_6_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell6_0.setContentView(cell_6_0);
		row6.addCell(cell6_0);
		N4TemplateCellView cell6_1 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateTextCellView cell_6_1 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell_6_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_6_1.setLineSpacing(2);
		cell_6_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell6_1.setContentView(cell_6_1);
		row6.addCell(cell6_1);
		api.addRow(row6);
		   		   
		// The header updater writes to rows zero, two, three, four and six. The two divider rows
		// get no data.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item,
					Object beaconInformation,
					N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
				// The fill uses this item argument; the cast throws for any other type.
				GoodsOutTemplateValue forItem = (GoodsOutTemplateValue) item;
				// The top-row cells use null as both first candidates, with NONE as the last. No
				// record data enters.
				cell_0_0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
				cell_0_0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(forItem);
				// The merchant name appears only in the header builders.
				builder.appendValue(forItem.getMerchantName(), null);
				cell_0_0.setContent(builder.getSpannableText());
				cell_0_1.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
				cell_0_1.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(forItem);
				// goodsOutNumber is read by path and passed as the number parameter of the
				// goodsOutNumber translation. For a number 1042 the map is number=1042, and the
				// translation supplies the surrounding text.
				builder2.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsout_GoodsOutTemplateValue.goodsOutNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(forItem, "goodsOutNumber")));
				cell_0_1.setContent(builder2.getSpannableText());
				cell_2_0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				cell_2_0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(forItem);
				// The customer name fills the PRIMARY left cell of row two.
				builder3.appendValue(forItem.getCustomerName(), null);
				cell_2_0.setContent(builder3.getSpannableText());
				cell_2_1.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				cell_2_1.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(forItem);
				// The fixed delivery label key, shared with the delivery list placards.
				builder4.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsout_GoodsOutTemplateValue.salesType.delivery");
				cell_2_1.setContent(builder4.getSpannableText());
				cell_3_0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				cell_3_0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder5 = new N4TemplatePortionBuilder(forItem);
				// The details text fills the single-cell row three.
				builder5.appendValue(forItem.getGoodsOutDetails(), null);
				cell_3_0.setContent(builder5.getSpannableText());
				cell_4_0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
				cell_4_0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder6 = new N4TemplatePortionBuilder(forItem);
				// The location and dot separator are added only when assemblyLocationName is set.
				if (N4TemplateBuilderBase.whenSetOrNot(forItem, "assemblyLocationName", null)) {
					builder6.appendValue(forItem.getAssemblyLocationName(), null);
					builder6.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				}
				// The line-item count goes through the lineItemCount translation with the count
				// parameter.
				builder6.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsout_GoodsOutTemplateValue.lineItemCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(forItem, "numberOfLineItems")));
				cell_4_0.setContent(builder6.getSpannableText());
				cell_6_0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
				cell_6_0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder7 = new N4TemplatePortionBuilder(forItem);
				// Source icon and text appear only when sourceInfo is set. The setContent after
				// the guard still clears stale text.
				if (N4TemplateBuilderBase.whenSetOrNot(forItem, "sourceInfo", null)) {
					builder7.appendIconWithSelector("sourceInfo.icon", false);
					builder7.appendSelector("sourceInfo.text", null);
				}
				cell_6_0.setContent(builder7.getSpannableText());
				cell_6_1.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
				cell_6_1.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder8 = new N4TemplatePortionBuilder(forItem);
				// The partial order amount fills the right cell of the last row.
				builder8.appendValue(forItem.getPartialOrderAmount(), null);
				cell_6_1.setContent(builder8.getSpannableText());
			}
		};
	}
	/**
	 * Builds the same seven rows as the delivery header. The details row gets a TOP text lane and
	 * a badge cell, and the badge cell is filled from the record's badge getters.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider buildPlacardHeaderGenericDeliveryWithBadge(N4TemplateRowAPI api,
			Object _item, Object beaconInformation,
			N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		// Cells use the row API's view context.
		final Context ctx = api.getViewContext();
		final GoodsOutTemplateValue item = (GoodsOutTemplateValue)_item;
		  
			// row0
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell0_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell_0_0 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell_0_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_0_0.setLineSpacing(2);
		cell_0_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0_0.setContentView(cell_0_0);
		row0.addCell(cell0_0);
		N4TemplateCellView cell0_1 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateTextCellView cell_0_1 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell_0_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_0_1.setLineSpacing(2);
		cell_0_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0_1.setContentView(cell_0_1);
		row0.addCell(cell0_1);
		api.addRow(row0);
		  
			// row1
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell1_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateHorizontalDividerCellView cell_1_0 = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cell_1_0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell1_0.setContentView(cell_1_0);
		row1.addCell(cell1_0);
		api.addRow(row1);
		  
			// row2
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell2_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell_2_0 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell_2_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_2_0.setLineSpacing(2);
		cell_2_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell2_0.setContentView(cell_2_0);
		row2.addCell(cell2_0);
		N4TemplateCellView cell2_1 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell_2_1 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell2_1.setContentView(cell_2_1);
		row2.addCell(cell2_1);
		api.addRow(row2);
		  
			// row3
		N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// The TOP text lane is set on the details row because it now holds the badge cell.
		row3.setTextLanePosition(N4TemplateRow.TextLanePosition.TOP);
		N4TemplateCellView cell3_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell_3_0 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell_3_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_3_0.setLineSpacing(2);
		cell_3_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell3_0.setContentView(cell_3_0);
		row3.addCell(cell3_0);
		N4TemplateCellView cell3_1 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// The badge cell is capped at size M and centred vertically, occupying only this row.
		final N4TemplateBadgeCellView cell_3_1 = new N4TemplateBadgeCellView(ctx);
		cell_3_1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
		cell_3_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell3_1.setContentView(cell_3_1);
		row3.addCell(cell3_1);
		api.addRow(row3);
		  
			// row4
		N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell4_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell_4_0 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell_4_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_4_0.setLineSpacing(2);
		cell_4_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell4_0.setContentView(cell_4_0);
		row4.addCell(cell4_0);
		api.addRow(row4);
		  
			// row5
		N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell5_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The second divider is unchanged from the plain delivery header.
		final N4TemplateHorizontalDividerCellView cell_5_0 = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cell_5_0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell5_0.setContentView(cell_5_0);
		row5.addCell(cell5_0);
		api.addRow(row5);
		  
			// row6
		N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell6_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell_6_0 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell_6_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_6_0.setLineSpacing(2);
		cell_6_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell6_0.setContentView(cell_6_0);
		row6.addCell(cell6_0);
		N4TemplateCellView cell6_1 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateTextCellView cell_6_1 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell_6_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_6_1.setLineSpacing(2);
		cell_6_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell6_1.setContentView(cell_6_1);
		row6.addCell(cell6_1);
		api.addRow(row6);
		   		   
		// The updater matches the delivery header fill, plus the badge cell in row three.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item,
					Object beaconInformation,
					N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
				GoodsOutTemplateValue forItem = (GoodsOutTemplateValue) item;
				cell_0_0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
				cell_0_0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(forItem);
				// The merchant name fills the top-left cell.
				builder.appendValue(forItem.getMerchantName(), null);
				cell_0_0.setContent(builder.getSpannableText());
				cell_0_1.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
				cell_0_1.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(forItem);
				// goodsOutNumber is read by path into the number parameter of its translation.
				builder2.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsout_GoodsOutTemplateValue.goodsOutNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(forItem, "goodsOutNumber")));
				cell_0_1.setContent(builder2.getSpannableText());
				cell_2_0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				cell_2_0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(forItem);
				builder3.appendValue(forItem.getCustomerName(), null);
				cell_2_0.setContent(builder3.getSpannableText());
				cell_2_1.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				cell_2_1.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(forItem);
				// The fixed delivery label in the customer row's value cell.
				builder4.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsout_GoodsOutTemplateValue.salesType.delivery");
				cell_2_1.setContent(builder4.getSpannableText());
				cell_3_0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				cell_3_0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder5 = new N4TemplatePortionBuilder(forItem);
				builder5.appendValue(forItem.getGoodsOutDetails(), null);
				cell_3_0.setContent(builder5.getSpannableText());
				// Badge value and context texts are converted with objectToString. The first
				// argument is null.
				cell_3_1.setText(null, N4TemplateBuilderBase.objectToString(forItem.getBadgeValueText()), N4TemplateBuilderBase.objectToString(forItem.getBadgeContextText()));
				cell_3_1.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				// The badge status starts from the record's getBadgeStatusLevel, with NONE last.
				cell_3_1.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(forItem.getBadgeStatusLevel(), (StatusLevel)null, StatusLevel.NONE));
				// The badge display mode starts from getBadgeDisplayMode, with NORMAL last.
				cell_3_1.setDisplayMode(N4TemplateBuilderBase.chooseValue(forItem.getBadgeDisplayMode(), (RibbonAndBadgeCellDisplayMode)null, RibbonAndBadgeCellDisplayMode.NORMAL));
				cell_4_0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
				cell_4_0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder6 = new N4TemplatePortionBuilder(forItem);
				// The location guard keeps a separator from appearing without a name.
				if (N4TemplateBuilderBase.whenSetOrNot(forItem, "assemblyLocationName", null)) {
					builder6.appendValue(forItem.getAssemblyLocationName(), null);
					builder6.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				}
				builder6.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsout_GoodsOutTemplateValue.lineItemCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(forItem, "numberOfLineItems")));
				cell_4_0.setContent(builder6.getSpannableText());
				cell_6_0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
				cell_6_0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder7 = new N4TemplatePortionBuilder(forItem);
				// Source info is added only when set, and the cell is overwritten regardless.
				if (N4TemplateBuilderBase.whenSetOrNot(forItem, "sourceInfo", null)) {
					builder7.appendIconWithSelector("sourceInfo.icon", false);
					builder7.appendSelector("sourceInfo.text", null);
				}
				cell_6_0.setContent(builder7.getSpannableText());
				cell_6_1.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
				cell_6_1.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder8 = new N4TemplatePortionBuilder(forItem);
				// The partial order amount fills the bottom-right cell.
				builder8.appendValue(forItem.getPartialOrderAmount(), null);
				cell_6_1.setContent(builder8.getSpannableText());
			}
		};
	}
	/**
	 * Builds the seven-row pickup header. It has the same rows as the delivery header, but the
	 * customer row's right value cell shows the pager number or pickup code instead of a
	 * translated label.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider buildPlacardHeaderGenericPickup(N4TemplateRowAPI api,
			Object _item, Object beaconInformation,
			N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		// Cells use the row API's view context.
		final Context ctx = api.getViewContext();
		final GoodsOutTemplateValue item = (GoodsOutTemplateValue)_item;
		  
			// row0
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell0_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell_0_0 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell_0_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_0_0.setLineSpacing(2);
		cell_0_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0_0.setContentView(cell_0_0);
		row0.addCell(cell0_0);
		N4TemplateCellView cell0_1 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateTextCellView cell_0_1 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell_0_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_0_1.setLineSpacing(2);
		cell_0_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0_1.setContentView(cell_0_1);
		row0.addCell(cell0_1);
		api.addRow(row0);
		  
			// row1
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell1_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The first divider gets no record data.
		final N4TemplateHorizontalDividerCellView cell_1_0 = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cell_1_0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell1_0.setContentView(cell_1_0);
		row1.addCell(cell1_0);
		api.addRow(row1);
		  
			// row2
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell2_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell_2_0 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell_2_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_2_0.setLineSpacing(2);
		cell_2_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell2_0.setContentView(cell_2_0);
		row2.addCell(cell2_0);
		N4TemplateCellView cell2_1 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// This PRIMARY value cell takes the pickup code below.
		final N4TemplateValueCellView cell_2_1 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell2_1.setContentView(cell_2_1);
		row2.addCell(cell2_1);
		api.addRow(row2);
		  
			// row3
		N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell3_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell_3_0 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell_3_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_3_0.setLineSpacing(2);
		cell_3_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell3_0.setContentView(cell_3_0);
		row3.addCell(cell3_0);
		api.addRow(row3);
		  
			// row4
		N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell4_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell_4_0 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell_4_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_4_0.setLineSpacing(2);
		cell_4_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell4_0.setContentView(cell_4_0);
		row4.addCell(cell4_0);
		api.addRow(row4);
		  
			// row5
		N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell5_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The second divider also gets no record data.
		final N4TemplateHorizontalDividerCellView cell_5_0 = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cell_5_0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell5_0.setContentView(cell_5_0);
		row5.addCell(cell5_0);
		api.addRow(row5);
		  
			// row6
		N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell6_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell_6_0 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell_6_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_6_0.setLineSpacing(2);
		cell_6_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell6_0.setContentView(cell_6_0);
		row6.addCell(cell6_0);
		N4TemplateCellView cell6_1 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateTextCellView cell_6_1 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell_6_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_6_1.setLineSpacing(2);
		cell_6_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell6_1.setContentView(cell_6_1);
		row6.addCell(cell6_1);
		api.addRow(row6);
		   		   
		// The updater fills the same cells as the delivery header, except row two's right cell.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item,
					Object beaconInformation,
					N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
				GoodsOutTemplateValue forItem = (GoodsOutTemplateValue) item;
				cell_0_0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
				cell_0_0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(forItem);
				builder.appendValue(forItem.getMerchantName(), null);
				cell_0_0.setContent(builder.getSpannableText());
				cell_0_1.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
				cell_0_1.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(forItem);
				// The goods-out number is formatted through its translation with the number
				// parameter.
				builder2.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsout_GoodsOutTemplateValue.goodsOutNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(forItem, "goodsOutNumber")));
				cell_0_1.setContent(builder2.getSpannableText());
				cell_2_0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				cell_2_0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(forItem);
				builder3.appendValue(forItem.getCustomerName(), null);
				cell_2_0.setContent(builder3.getSpannableText());
				cell_2_1.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				cell_2_1.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(forItem);
				// The pager number or pickup code comes from the record, so the text varies per
				// item.
				builder4.appendValue(forItem.getPagerNumberOrPickupCode(), null);
				cell_2_1.setContent(builder4.getSpannableText());
				cell_3_0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				cell_3_0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder5 = new N4TemplatePortionBuilder(forItem);
				builder5.appendValue(forItem.getGoodsOutDetails(), null);
				cell_3_0.setContent(builder5.getSpannableText());
				cell_4_0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
				cell_4_0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder6 = new N4TemplatePortionBuilder(forItem);
				// The location name and separator are added only when assemblyLocationName is set.
				if (N4TemplateBuilderBase.whenSetOrNot(forItem, "assemblyLocationName", null)) {
					builder6.appendValue(forItem.getAssemblyLocationName(), null);
					builder6.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				}
				builder6.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsout_GoodsOutTemplateValue.lineItemCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(forItem, "numberOfLineItems")));
				cell_4_0.setContent(builder6.getSpannableText());
				cell_6_0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
				cell_6_0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder7 = new N4TemplatePortionBuilder(forItem);
				// Source icon and text appear only when sourceInfo is set.
				if (N4TemplateBuilderBase.whenSetOrNot(forItem, "sourceInfo", null)) {
					builder7.appendIconWithSelector("sourceInfo.icon", false);
					builder7.appendSelector("sourceInfo.text", null);
				}
				cell_6_0.setContent(builder7.getSpannableText());
				cell_6_1.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
				cell_6_1.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder8 = new N4TemplatePortionBuilder(forItem);
				// The partial order amount fills the bottom-right cell.
				builder8.appendValue(forItem.getPartialOrderAmount(), null);
				cell_6_1.setContent(builder8.getSpannableText());
			}
		};
	}
	/**
	 * Builds the pickup header with a badge. Unlike the other badge builders, its badge cell spans
	 * two rows: the details row and the location and count row below. The lower row therefore
	 * holds a null placeholder in its second slot.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider buildPlacardHeaderGenericPickupWithBadge(N4TemplateRowAPI api,
			Object _item, Object beaconInformation,
			N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		// Cells use the row API's view context.
		final Context ctx = api.getViewContext();
		final GoodsOutTemplateValue item = (GoodsOutTemplateValue)_item;
		  
			// row0
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell0_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell_0_0 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell_0_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_0_0.setLineSpacing(2);
		cell_0_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0_0.setContentView(cell_0_0);
		row0.addCell(cell0_0);
		N4TemplateCellView cell0_1 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateTextCellView cell_0_1 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell_0_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_0_1.setLineSpacing(2);
		cell_0_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0_1.setContentView(cell_0_1);
		row0.addCell(cell0_1);
		api.addRow(row0);
		  
			// row1
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell1_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateHorizontalDividerCellView cell_1_0 = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cell_1_0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell1_0.setContentView(cell_1_0);
		row1.addCell(cell1_0);
		api.addRow(row1);
		  
			// row2
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell2_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell_2_0 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell_2_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_2_0.setLineSpacing(2);
		cell_2_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell2_0.setContentView(cell_2_0);
		row2.addCell(cell2_0);
		N4TemplateCellView cell2_1 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell_2_1 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell2_1.setContentView(cell_2_1);
		row2.addCell(cell2_1);
		api.addRow(row2);
		  
			// row3
		N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// The TOP text lane marks the row that holds the badge cell.
		row3.setTextLanePosition(N4TemplateRow.TextLanePosition.TOP);
		N4TemplateCellView cell3_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell_3_0 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell_3_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_3_0.setLineSpacing(2);
		cell_3_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell3_0.setContentView(cell_3_0);
		row3.addCell(cell3_0);
		N4TemplateCellView cell3_1 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// The badge cell is capped at size M and centred vertically.
		final N4TemplateBadgeCellView cell_3_1 = new N4TemplateBadgeCellView(ctx);
		cell_3_1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
		cell_3_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell3_1.setContentView(cell_3_1);
		// A row span of 2 extends the badge wrapper over this row and the next one. That is why
		// row four adds null in its second slot instead of a cell of its own.
		cell3_1.setRowSpan(2);
		row3.addCell(cell3_1);
		api.addRow(row3);
		  
			// row4
		N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell4_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell_4_0 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell_4_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_4_0.setLineSpacing(2);
		cell_4_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell4_0.setContentView(cell_4_0);
		row4.addCell(cell4_0);
		// The null slot stands where the spanning badge already sits. Row four thus lists two
		// slots like row three, with only the location and count text as real content.
		row4.addCell(null);
		api.addRow(row4);
		  
			// row5
		N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell5_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateHorizontalDividerCellView cell_5_0 = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cell_5_0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell5_0.setContentView(cell_5_0);
		row5.addCell(cell5_0);
		api.addRow(row5);
		  
			// row6
		N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell6_0 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell_6_0 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell_6_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_6_0.setLineSpacing(2);
		cell_6_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell6_0.setContentView(cell_6_0);
		row6.addCell(cell6_0);
		N4TemplateCellView cell6_1 = new N4TemplateCellView(ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateTextCellView cell_6_1 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell_6_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_6_1.setLineSpacing(2);
		cell_6_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell6_1.setContentView(cell_6_1);
		row6.addCell(cell6_1);
		api.addRow(row6);
		   		   
		// The updater fills the pickup code, the shared rows and the two-row badge cell.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item,
					Object beaconInformation,
					N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
				GoodsOutTemplateValue forItem = (GoodsOutTemplateValue) item;
				cell_0_0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
				cell_0_0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(forItem);
				builder.appendValue(forItem.getMerchantName(), null);
				cell_0_0.setContent(builder.getSpannableText());
				cell_0_1.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
				cell_0_1.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(forItem);
				// goodsOutNumber is read by path into the number parameter of its translation.
				builder2.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsout_GoodsOutTemplateValue.goodsOutNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(forItem, "goodsOutNumber")));
				cell_0_1.setContent(builder2.getSpannableText());
				cell_2_0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				cell_2_0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(forItem);
				builder3.appendValue(forItem.getCustomerName(), null);
				cell_2_0.setContent(builder3.getSpannableText());
				cell_2_1.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				cell_2_1.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(forItem);
				// The record's pager number or pickup code fills the customer row's value cell.
				builder4.appendValue(forItem.getPagerNumberOrPickupCode(), null);
				cell_2_1.setContent(builder4.getSpannableText());
				cell_3_0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				cell_3_0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder5 = new N4TemplatePortionBuilder(forItem);
				builder5.appendValue(forItem.getGoodsOutDetails(), null);
				cell_3_0.setContent(builder5.getSpannableText());
				// Badge value and context texts are converted with objectToString. The first
				// setText argument is null.
				cell_3_1.setText(null, N4TemplateBuilderBase.objectToString(forItem.getBadgeValueText()), N4TemplateBuilderBase.objectToString(forItem.getBadgeContextText()));
				cell_3_1.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
				// The badge status comes from getBadgeStatusLevel, with NONE as the last
				// candidate.
				cell_3_1.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(forItem.getBadgeStatusLevel(), (StatusLevel)null, StatusLevel.NONE));
				// The badge display mode comes from getBadgeDisplayMode, with NORMAL as the last
				// candidate.
				cell_3_1.setDisplayMode(N4TemplateBuilderBase.chooseValue(forItem.getBadgeDisplayMode(), (RibbonAndBadgeCellDisplayMode)null, RibbonAndBadgeCellDisplayMode.NORMAL));
				cell_4_0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
				cell_4_0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder6 = new N4TemplatePortionBuilder(forItem);
				// The location and separator are added only when assemblyLocationName is set. The
				// text shares its height with the lower half of the spanning badge.
				if (N4TemplateBuilderBase.whenSetOrNot(forItem, "assemblyLocationName", null)) {
					builder6.appendValue(forItem.getAssemblyLocationName(), null);
					builder6.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				}
				builder6.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsout_GoodsOutTemplateValue.lineItemCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(forItem, "numberOfLineItems")));
				cell_4_0.setContent(builder6.getSpannableText());
				cell_6_0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
				cell_6_0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder7 = new N4TemplatePortionBuilder(forItem);
				// Source icon and text appear only when sourceInfo is set, and setContent still
				// runs after the guard.
				if (N4TemplateBuilderBase.whenSetOrNot(forItem, "sourceInfo", null)) {
					builder7.appendIconWithSelector("sourceInfo.icon", false);
					builder7.appendSelector("sourceInfo.text", null);
				}
				cell_6_0.setContent(builder7.getSpannableText());
				cell_6_1.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
				cell_6_1.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder8 = new N4TemplatePortionBuilder(forItem);
				// The partial order amount fills the last row's right cell.
				builder8.appendValue(forItem.getPartialOrderAmount(), null);
				cell_6_1.setContent(builder8.getSpannableText());
			}
		};
	}
}
