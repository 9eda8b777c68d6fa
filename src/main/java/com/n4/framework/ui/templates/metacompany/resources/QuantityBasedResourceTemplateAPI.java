/*
 * Chooses and builds the row layouts that show a QuantityBasedResource in placard lists, in
 * picker, selection and double-line outputs, and in placard headers. getTemplateIDFor matches the
 * transaction context and view type. For list and header placards it also evaluates a JSON
 * transformation on the resource's class type. It returns a lambda bound to one of five static
 * fill methods, or null when nothing matches. Each fill method adds its rows of cells to the row
 * API once and returns an update provider that keeps those cells and refills their content, so
 * building must come first and every later updateTemplate call must pass a QuantityBasedResource,
 * since each update casts to that type.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import android.content.Context;

import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.N4IconHelper;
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
import com.n4.framework.view.template.content.N4TemplateSpannable;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields of its own. All per-layout state lives in the final cell references captured by
 * each returned update provider, so one instance can hand out layouts for any number of rows.
 */
public class QuantityBasedResourceTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Returns a factory rather than a built layout. The lambda ignores the object seen here and
	 * builds from object2 when it is invoked. Because the class type is read now and the layout is
	 * filled later, the object checked here and the objects later shown in that layout should
	 * share a class type. Only the list and header branches read object at this point.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object object, int typeCode, String transactionContext, int layoutType, String viewType) {
		// A null viewType is accepted by every branch whose context fits. A non-null viewType must
		// equal that branch's exact name. With any other name the method falls through to return
		// null.
		if ("PLACARD_LIST".equals(transactionContext)
				&& (viewType == null || viewType.equals("n4.metacompany.resources.QuantityBasedResource.forInventoryList"))) {{
			// pick the layout variant from the resource's class type
			JSONTransformator.JTLElement multiSwitch_1 = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"Equals\":[{\"Select\":\"obj##classType\"},{\"Constant\":{\"@type\":\"n4.metacompany.resources.ResourceClassType\",\"value\":\"VARIANT_ROOT\"}}]},\"variantRoot\",\"nonVariantRoot\"]}");
			// A null parse result raises IllegalArgumentException instead of reaching return null.
			// That way an unparsable expression is not mistaken for a context with no matching
			// layout.
			if (multiSwitch_1 == null)
				throw new IllegalArgumentException("Generated JTL is invalid");
			// The expression selects obj##classType, so the resource must be bound under the
			// variable name obj. It is also passed as the root object of the transform.
			Map<String, Object> multiSwitch_1_variables = new HashMap<>();
			multiSwitch_1_variables.put("obj", object);
			// Example: a class type of VARIANT_ROOT makes Equals true, and IfThenElse yields
			// variantRoot. Any other class type yields nonVariantRoot. The cast to String matches
			// the two string results the expression can give.
			String multiSwitch_1_switch = (String) JSONTransformator.transform(multiSwitch_1, object, multiSwitch_1_variables);

			// If the switch result equals neither string, neither return runs, and control reaches
			// the final return null.
			if ("nonVariantRoot".equals(multiSwitch_1_switch))
				return (templateApi, object2, context, boxType, styleViewType) -> fillTemplateView_n4_metacompany_resources_QuantityBasedResource_forInventoryListPLACARD_LISTn4_metacompany_resources_QuantityBasedResource_forInventoryListnonVariantRootVariant1(
						templateApi,
						object2,
						context,
						boxType,
						styleViewType);
			else if ("variantRoot".equals(multiSwitch_1_switch))
				return (templateApi, object2, context, boxType, styleViewType) -> fillTemplateView_n4_metacompany_resources_QuantityBasedResource_forInventoryListPLACARD_LISTn4_metacompany_resources_QuantityBasedResource_forInventoryListvariantRootVariant1(
						templateApi,
						object2,
						context,
						boxType,
						styleViewType);
		} } else if (("OUTPUT_LIST".equals(transactionContext) || "OUTPUT_SELECTION".equals(transactionContext)
				|| "OUTPUT_SELECTION_CUSTOMIZABLE".equals(transactionContext)
				|| "OUTPUT_DOUBLE_LINE".equals(transactionContext)
				|| "OUTPUT_MULTI_COLUMN_DOUBLE_LINE".equals(transactionContext)
				|| "EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(transactionContext)
				|| "EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(transactionContext)
				|| "EDIT_DOUBLE_LINE".equals(transactionContext))
				&& (viewType == null || viewType.equals("n4.metacompany.resources.QuantityBasedResource.forPickerAndSelection"))) {
			// All eight list, selection and double-line contexts share this one layout with no
			// class-type switch, so object is not evaluated on this path.
			return (templateApi, object2, context, boxType, styleViewType) -> fillTemplateView_n4_metacompany_resources_QuantityBasedResource_forPickerAndSelectionOUTPUT_LISTVariant1(
					templateApi,
					object2,
					context,
					boxType,
					styleViewType);
		} else if ("PLACARD_HEADER".equals(transactionContext)
				&& (viewType == null || viewType.equals("n4.metacompany.resources.QuantityBasedResource.forHeader"))) {{
			// pick the layout variant from the resource's class type
			JSONTransformator.JTLElement multiSwitch_1 = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"Equals\":[{\"Select\":\"obj##classType\"},{\"Constant\":{\"@type\":\"n4.metacompany.resources.ResourceClassType\",\"value\":\"VARIANT\"}}]},\"variant\",\"root\"]}");
			// Parsed again on each call, like the list switch above. A null result stops with the
			// same exception.
			if (multiSwitch_1 == null)
				throw new IllegalArgumentException("Generated JTL is invalid");
			Map<String, Object> multiSwitch_1_variables = new HashMap<>();
			multiSwitch_1_variables.put("obj", object);
			// Here the constant is VARIANT. A variant resource yields variant and gets the
			// three-row header. Every other class type, VARIANT_ROOT included, yields root and
			// gets the two-row header.
			String multiSwitch_1_switch = (String) JSONTransformator.transform(multiSwitch_1, object, multiSwitch_1_variables);

			// As in the list branch, a switch value outside these two strings falls through to
			// return null.
			if ("variant".equals(multiSwitch_1_switch))
				return (templateApi, object2, context, boxType, styleViewType) -> fillTemplateView_n4_metacompany_resources_QuantityBasedResource_forHeaderPLACARD_HEADERn4_metacompany_resources_QuantityBasedResource_forHeadervariantVariant1(
						templateApi,
						object2,
						context,
						boxType,
						styleViewType);
			else if ("root".equals(multiSwitch_1_switch))
				return (templateApi, object2, context, boxType, styleViewType) -> fillTemplateView_n4_metacompany_resources_QuantityBasedResource_forHeaderPLACARD_HEADERn4_metacompany_resources_QuantityBasedResource_forHeaderrootVariant1(
						templateApi,
						object2,
						context,
						boxType,
						styleViewType);
		} }
		// Reached when no context and view type pair matches, or when a switch result matches no
		// branch. The caller then gets no layout from this API.
		return null;
	}

	/**
	 * Three-row list layout for resources whose class type is not VARIANT_ROOT. The rows are an
	 * image spanning all three rows, then name with in-stock value, then brand with salable value,
	 * then a derived stock-value cell alone in the third row. The cells are final locals so the
	 * anonymous update provider can capture them. Each is assigned exactly once while building,
	 * and updates only change what the cells show.
	 */
	static private N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_resources_QuantityBasedResource_forInventoryListPLACARD_LISTn4_metacompany_resources_QuantityBasedResource_forInventoryListnonVariantRootVariant1(
			final N4TemplateRowAPI templateApi,
			Object object,
			Object context,
			N4TemplateBoxType boxType,
			N4BasicTemplateStyleSetType styleViewType) {
		final N4TemplateImageCellView cell1;
		final N4TemplateTextCellView cell3;
		final N4TemplateValueCellView cell2;
		final N4TemplateTextCellView cell4;
		final N4TemplateValueCellView cell5;
		final N4TemplateValueCellView cell7;

		// Every cell view and content cell below is constructed with this view context.
		final Context viewContext = templateApi.getViewContext();
		final QuantityBasedResource $item = (QuantityBasedResource) object;
		{
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				final N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				cell1 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
				cell1.setAspectRatio(AspectRatio.SQUARE_RATIO);
				cell1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellView.setContentView(cell1);
				// A row span of 3 lets the image cover this row and the two rows added after it.
				// This is why both later rows begin with a null cell.
				cellView.setRowSpan(3);
				row.addCell(cellView);
			}
			{
				final N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// The name cell is left-aligned, and the value cell after it is right-aligned.
				// Label text and figure therefore sit at opposite edges of the same row.
				cell3 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell3.setLineSpacing(2);
				cell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(cell3);
				row.addCell(cellView);
			}
			{
				final N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				cell2 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
				cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(cell2);
				row.addCell(cellView);
			}
			// Rows are added in display order. The row span set above counts this row plus the
			// next two.
			templateApi.addRow(row);
		}
		{
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// Null takes the first column position, which the image above spans. This keeps the
			// brand and salable cells under the name and in-stock cells.
			row.addCell(null);
			{
				final N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell4 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				cell4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell4.setLineSpacing(2);
				cell4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(cell4);
				row.addCell(cellView);
			}
			{
				final N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				cell5 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
				cell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(cell5);
				row.addCell(cellView);
			}
			templateApi.addRow(row);
		}
		{
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// Again null for the spanned image column. This row holds only the stock-value cell,
			// and its cell view here is AUTO_SIZE, while the variant-root layout uses FIX_SIZE for
			// the same cell.
			row.addCell(null);
			{
				final N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell7 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
				cell7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(cell7);
				row.addCell(cellView);
			}
			templateApi.addRow(row);
		}

		// The provider closes over the cell references, so every call refills the same views built
		// above. If updateObject is not a QuantityBasedResource, the cast throws
		// ClassCastException.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object updateObject, Object updateContext, N4TemplateBoxType updateBoxType, N4BasicTemplateStyleSetType updateStyleViewType) {
				final QuantityBasedResource $item = (QuantityBasedResource) updateObject;
				final String icon;

				// The icon ID is derived from the update context rather than from the item. The
				// image cell then receives both the context and that ID.
				icon = N4IconHelper.getIconIDForObject(updateContext);
				cell1.setIdentityImage(null, updateContext, icon);
				{
					final TemporalValue xt1;
					final StatusLevel xt2;
					final N4TemplateSpannable xt1_2;
					// Both fallback arguments are NONE. Temporal value and status level are set on
					// every update, before the content, so values left by a previously shown
					// object are overwritten.
					xt1 =  N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
					xt2 =  N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
					cell3.setTemporalValue(xt1);
					cell3.setStatusLevel(xt2);
					// A fresh builder per cell ties its portions to this item. The name goes in as
					// a direct value, not through a selector path.
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder($item);
					builder.appendValue($item.getName(), null);
					xt1_2 = builder.getSpannableText();
					cell3.setContent(xt1_2);
				}
				{
					final TemporalValue xt1;
					final StatusLevel xt2;
					final N4TemplateSpannable xt1_2;
					xt1 =  N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
					xt2 =  N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
					cell2.setTemporalValue(xt1);
					cell2.setStatusLevel(xt2);
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder($item);
					// A translated label is followed by the value found at
					// inventoryKPI.currentStock. Both end up in one spannable for the
					// right-aligned cell.
					builder.appendTranslate("n4.ui.templates.templatevalues.n4_metacompany_resources_quantitybasedresource.inStock");
					builder.appendSelector("inventoryKPI.currentStock", null);
					xt1_2 = builder.getSpannableText();
					cell2.setContent(xt1_2);
				}
				{
					final TemporalValue xt1;
					final StatusLevel xt2;
					final N4TemplateSpannable xt1_2;
					xt1 =  N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
					xt2 =  N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
					cell4.setTemporalValue(xt1);
					cell4.setStatusLevel(xt2);
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder($item);
					// The brand cell takes only the path brand.#d:name, with no label in front.
					builder.appendSelector("brand.#d:name", null);
					xt1_2 = builder.getSpannableText();
					cell4.setContent(xt1_2);
				}
				{
					final TemporalValue xt1;
					final StatusLevel xt2;
					final N4TemplateSpannable xt1_2;
					xt1 =  N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
					xt2 =  N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
					cell5.setTemporalValue(xt1);
					cell5.setStatusLevel(xt2);
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder($item);
					// Same selector path as the in-stock cell, but under the salable label key.
					builder.appendTranslate("n4.ui.templates.templatevalues.n4_metacompany_resources_quantitybasedresource.salable");
					builder.appendSelector("inventoryKPI.currentStock", null);
					xt1_2 = builder.getSpannableText();
					cell5.setContent(xt1_2);
				}
				{
					final TemporalValue xt1;
					final StatusLevel xt2;
					final N4TemplateSpannable xt1_2;
					xt1 =  N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
					xt2 =  N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
					cell7.setTemporalValue(xt1);
					cell7.setStatusLevel(xt2);
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder($item);
					// The label and value are appended only when whenSetOrNot returns true for
					// inventoryKPI.currentStockValue. Otherwise the builder gets no portions, yet
					// the cell still receives its result, which replaces whatever an earlier item
					// left there.
					if (N4TemplateBuilderBase.whenSetOrNot($item, "inventoryKPI.currentStockValue", null)) {
						builder.appendTranslate("n4.ui.templates.templatevalues.n4_metacompany_resources_quantitybasedresource.stockValue");
						builder.appendSelector("inventoryKPI.currentStockValue", null);
					}
					xt1_2 = builder.getSpannableText();
					cell7.setContent(xt1_2);
				}
			}
		};
	}

	/**
	 * Same frame as the non-variant-root list layout, with one difference in the third row. That
	 * row adds an ADDITIONAL text cell showing the variant count, placed before the derived
	 * stock-value cell, which sits in a FIX_SIZE cell view here.
	 */
	static private N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_resources_QuantityBasedResource_forInventoryListPLACARD_LISTn4_metacompany_resources_QuantityBasedResource_forInventoryListvariantRootVariant1(
			final N4TemplateRowAPI templateApi,
			Object object,
			Object context,
			N4TemplateBoxType boxType,
			N4BasicTemplateStyleSetType styleViewType) {
		final N4TemplateImageCellView cell1;
		final N4TemplateTextCellView cell3;
		final N4TemplateValueCellView cell2;
		final N4TemplateTextCellView cell4;
		final N4TemplateValueCellView cell5;
		final N4TemplateTextCellView cell6;
		final N4TemplateValueCellView cell7;

		final Context viewContext = templateApi.getViewContext();
		final QuantityBasedResource $item = (QuantityBasedResource) object;
		{
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				final N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				cell1 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
				cell1.setAspectRatio(AspectRatio.SQUARE_RATIO);
				cell1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellView.setContentView(cell1);
				// Covers all three rows here as well. The second and third rows start with null
				// for this column.
				cellView.setRowSpan(3);
				row.addCell(cellView);
			}
			{
				final N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell3 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell3.setLineSpacing(2);
				cell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(cell3);
				row.addCell(cellView);
			}
			{
				final N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				cell2 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
				cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(cell2);
				row.addCell(cellView);
			}
			templateApi.addRow(row);
		}
		{
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			row.addCell(null);
			{
				final N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell4 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				cell4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell4.setLineSpacing(2);
				cell4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(cell4);
				row.addCell(cellView);
			}
			{
				final N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				cell5 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
				cell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(cell5);
				row.addCell(cellView);
			}
			templateApi.addRow(row);
		}
		{
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// Null for the spanned image column. The variant-count cell and the stock-value cell
			// then fill the text and value columns.
			row.addCell(null);
			{
				final N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// ADDITIONAL formatting sets this third-row text apart from the primary name and
				// secondary brand above it.
				cell6 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell6.setLineSpacing(2);
				cell6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(cell6);
				row.addCell(cellView);
			}
			{
				final N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				cell7 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
				cell7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(cell7);
				row.addCell(cellView);
			}
			templateApi.addRow(row);
		}

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object updateObject, Object updateContext, N4TemplateBoxType updateBoxType, N4BasicTemplateStyleSetType updateStyleViewType) {
				final QuantityBasedResource $item = (QuantityBasedResource) updateObject;
				final String icon;

				icon = N4IconHelper.getIconIDForObject(updateContext);
				// As in the other layouts, the image depends only on the update context and the
				// icon ID derived from it.
				cell1.setIdentityImage(null, updateContext, icon);
				{
					final TemporalValue xt1;
					final StatusLevel xt2;
					final N4TemplateSpannable xt1_2;
					xt1 =  N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
					xt2 =  N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
					cell3.setTemporalValue(xt1);
					cell3.setStatusLevel(xt2);
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder($item);
					builder.appendValue($item.getName(), null);
					xt1_2 = builder.getSpannableText();
					cell3.setContent(xt1_2);
				}
				{
					final TemporalValue xt1;
					final StatusLevel xt2;
					final N4TemplateSpannable xt1_2;
					xt1 =  N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
					xt2 =  N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
					cell2.setTemporalValue(xt1);
					cell2.setStatusLevel(xt2);
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder($item);
					builder.appendTranslate("n4.ui.templates.templatevalues.n4_metacompany_resources_quantitybasedresource.inStock");
					builder.appendSelector("inventoryKPI.currentStock", null);
					xt1_2 = builder.getSpannableText();
					cell2.setContent(xt1_2);
				}
				{
					final TemporalValue xt1;
					final StatusLevel xt2;
					final N4TemplateSpannable xt1_2;
					xt1 =  N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
					xt2 =  N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
					cell4.setTemporalValue(xt1);
					cell4.setStatusLevel(xt2);
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder($item);
					builder.appendSelector("brand.#d:name", null);
					xt1_2 = builder.getSpannableText();
					cell4.setContent(xt1_2);
				}
				{
					final TemporalValue xt1;
					final StatusLevel xt2;
					final N4TemplateSpannable xt1_2;
					xt1 =  N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
					xt2 =  N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
					cell5.setTemporalValue(xt1);
					cell5.setStatusLevel(xt2);
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder($item);
					builder.appendTranslate("n4.ui.templates.templatevalues.n4_metacompany_resources_quantitybasedresource.salable");
					builder.appendSelector("inventoryKPI.currentStock", null);
					xt1_2 = builder.getSpannableText();
					cell5.setContent(xt1_2);
				}
				{
					final TemporalValue xt1;
					final StatusLevel xt2;
					final N4TemplateSpannable xt1_2;
					// Unlike most cells, the second argument is null here, so NONE appears only as
					// the third argument to chooseValue.
					xt1 =  N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
					xt2 =  N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
					cell6.setTemporalValue(xt1);
					cell6.setStatusLevel(xt2);
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder($item);
					// The count comes first and the translated variants label second. The cell
					// text reads as the number followed by that label.
					builder.appendValue($item.getVariantsCount(), null);
					builder.appendTranslate("n4.ui.templates.templatevalues.n4_metacompany_resources_quantitybasedresource.variants");
					xt1_2 = builder.getSpannableText();
					cell6.setContent(xt1_2);
				}
				{
					final TemporalValue xt1;
					final StatusLevel xt2;
					final N4TemplateSpannable xt1_2;
					xt1 =  N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
					xt2 =  N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
					cell7.setTemporalValue(xt1);
					cell7.setStatusLevel(xt2);
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder($item);
					// Same guard as the non-variant-root layout. Without a stock value set at that
					// path, the derived cell receives a builder result with no portions.
					if (N4TemplateBuilderBase.whenSetOrNot($item, "inventoryKPI.currentStockValue", null)) {
						builder.appendTranslate("n4.ui.templates.templatevalues.n4_metacompany_resources_quantitybasedresource.stockValue");
						builder.appendSelector("inventoryKPI.currentStockValue", null);
					}
					xt1_2 = builder.getSpannableText();
					cell7.setContent(xt1_2);
				}
			}
		};
	}

	/**
	 * Two-row picker and selection layout. An XS image spans both rows, the name is primary text,
	 * and the brand is secondary text beneath it. It has no stock or value cells, so it reads no
	 * inventory paths.
	 */
	static private N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_resources_QuantityBasedResource_forPickerAndSelectionOUTPUT_LISTVariant1(
			final N4TemplateRowAPI templateApi,
			Object object,
			Object context,
			N4TemplateBoxType boxType,
			N4BasicTemplateStyleSetType styleViewType) {
		final N4TemplateImageCellView cell1;
		final N4TemplateTextCellView cell2;
		final N4TemplateTextCellView cell3;

		final Context viewContext = templateApi.getViewContext();
		final QuantityBasedResource $item = (QuantityBasedResource) object;
		{
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				final N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				// The XS image size makes this layout the most compact of the five. The other four
				// all use M.
				cell1 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.XS, null, null);
				cell1.setAspectRatio(AspectRatio.SQUARE_RATIO);
				cell1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellView.setContentView(cell1);
				// A row span of 2 matches the two rows added here. The second row begins with null
				// for this column.
				cellView.setRowSpan(2);
				row.addCell(cellView);
			}
			{
				final N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell2.setLineSpacing(2);
				cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(cell2);
				row.addCell(cellView);
			}
			templateApi.addRow(row);
		}
		{
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// Null for the spanned image column, so the brand text lines up under the name.
			row.addCell(null);
			{
				final N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell3 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				cell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell3.setLineSpacing(2);
				cell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(cell3);
				row.addCell(cellView);
			}
			templateApi.addRow(row);
		}

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object updateObject, Object updateContext, N4TemplateBoxType updateBoxType, N4BasicTemplateStyleSetType updateStyleViewType) {
				final QuantityBasedResource $item = (QuantityBasedResource) updateObject;
				final String icon;

				// The icon again comes from the update context, so the same context must be passed
				// on each update for a stable image.
				icon = N4IconHelper.getIconIDForObject(updateContext);
				cell1.setIdentityImage(null, updateContext, icon);
				{
					final TemporalValue xt1;
					final StatusLevel xt2;
					final N4TemplateSpannable xt1_2;
					xt1 =  N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
					xt2 =  N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
					cell2.setTemporalValue(xt1);
					cell2.setStatusLevel(xt2);
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder($item);
					builder.appendValue($item.getName(), null);
					xt1_2 = builder.getSpannableText();
					cell2.setContent(xt1_2);
				}
				{
					final TemporalValue xt1;
					final StatusLevel xt2;
					final N4TemplateSpannable xt1_2;
					xt1 =  N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
					xt2 =  N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
					cell3.setTemporalValue(xt1);
					cell3.setStatusLevel(xt2);
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder($item);
					// The brand is read through the same selector path used by the list and header
					// layouts.
					builder.appendSelector("brand.#d:name", null);
					xt1_2 = builder.getSpannableText();
					cell3.setContent(xt1_2);
				}
			}
		};
	}

	/**
	 * Three-row header for resources whose class type is VARIANT. The image spans three rows
	 * beside the name, the brand, and an ADDITIONAL text cell in the third row.
	 */
	static private N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_resources_QuantityBasedResource_forHeaderPLACARD_HEADERn4_metacompany_resources_QuantityBasedResource_forHeadervariantVariant1(
			final N4TemplateRowAPI templateApi,
			Object object,
			Object context,
			N4TemplateBoxType boxType,
			N4BasicTemplateStyleSetType styleViewType) {
		final N4TemplateImageCellView cell1;
		final N4TemplateTextCellView cell2;
		final N4TemplateTextCellView cell3;
		final N4TemplateTextCellView cell5;

		final Context viewContext = templateApi.getViewContext();
		final QuantityBasedResource $item = (QuantityBasedResource) object;
		{
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				final N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				cell1 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
				cell1.setAspectRatio(AspectRatio.SQUARE_RATIO);
				cell1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellView.setContentView(cell1);
				// A span of 3 covers the name, brand and third-row cells. Each later row starts
				// with null for this column.
				cellView.setRowSpan(3);
				row.addCell(cellView);
			}
			{
				final N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell2.setLineSpacing(2);
				cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(cell2);
				row.addCell(cellView);
			}
			templateApi.addRow(row);
		}
		{
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			row.addCell(null);
			{
				final N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell3 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				cell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell3.setLineSpacing(2);
				cell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(cell3);
				row.addCell(cellView);
			}
			templateApi.addRow(row);
		}
		{
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			row.addCell(null);
			{
				final N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// The third-row cell uses ADDITIONAL formatting. Its content comes from the update
				// below, not from any item field.
				cell5 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell5.setLineSpacing(2);
				cell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(cell5);
				row.addCell(cellView);
			}
			templateApi.addRow(row);
		}

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object updateObject, Object updateContext, N4TemplateBoxType updateBoxType, N4BasicTemplateStyleSetType updateStyleViewType) {
				final QuantityBasedResource $item = (QuantityBasedResource) updateObject;
				final String icon;

				icon = N4IconHelper.getIconIDForObject(updateContext);
				cell1.setIdentityImage(null, updateContext, icon);
				{
					final TemporalValue xt1;
					final StatusLevel xt2;
					final N4TemplateSpannable xt1_2;
					xt1 =  N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
					xt2 =  N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
					cell2.setTemporalValue(xt1);
					cell2.setStatusLevel(xt2);
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder($item);
					builder.appendValue($item.getName(), null);
					xt1_2 = builder.getSpannableText();
					cell2.setContent(xt1_2);
				}
				{
					final TemporalValue xt1;
					final StatusLevel xt2;
					final N4TemplateSpannable xt1_2;
					xt1 =  N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
					xt2 =  N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
					cell3.setTemporalValue(xt1);
					cell3.setStatusLevel(xt2);
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder($item);
					builder.appendSelector("brand.#d:name", null);
					xt1_2 = builder.getSpannableText();
					cell3.setContent(xt1_2);
				}
				{
					final TemporalValue xt1;
					final StatusLevel xt2;
					final N4TemplateSpannable xt1_2;
					// The second arguments are null here, as in the variant-count cell of the list
					// layout.
					xt1 =  N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
					xt2 =  N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
					cell5.setTemporalValue(xt1);
					cell5.setStatusLevel(xt2);
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder($item);
					// The cell's only portion is a translation of a single space. This third row
					// gets the same content for every item.
					builder.appendTranslate(" ");
					xt1_2 = builder.getSpannableText();
					cell5.setContent(xt1_2);
				}
			}
		};
	}

	/**
	 * Two-row header used for every class type other than VARIANT. The image spans two rows
	 * holding name and brand, which matches the variant header without its third row.
	 */
	static private N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_resources_QuantityBasedResource_forHeaderPLACARD_HEADERn4_metacompany_resources_QuantityBasedResource_forHeaderrootVariant1(
			final N4TemplateRowAPI templateApi,
			Object object,
			Object context,
			N4TemplateBoxType boxType,
			N4BasicTemplateStyleSetType styleViewType) {
		final N4TemplateImageCellView cell1;
		final N4TemplateTextCellView cell2;
		final N4TemplateTextCellView cell3;

		final Context viewContext = templateApi.getViewContext();
		final QuantityBasedResource $item = (QuantityBasedResource) object;
		{
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				final N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				cell1 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
				cell1.setAspectRatio(AspectRatio.SQUARE_RATIO);
				cell1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellView.setContentView(cell1);
				// A row span of 2 because this header has two rows, one fewer than the variant
				// header.
				cellView.setRowSpan(2);
				row.addCell(cellView);
			}
			{
				final N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell2.setLineSpacing(2);
				cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(cell2);
				row.addCell(cellView);
			}
			templateApi.addRow(row);
		}
		{
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// Null for the spanned image column, keeping the brand under the name.
			row.addCell(null);
			{
				final N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell3 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				cell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell3.setLineSpacing(2);
				cell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(cell3);
				row.addCell(cellView);
			}
			templateApi.addRow(row);
		}

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object updateObject, Object updateContext, N4TemplateBoxType updateBoxType, N4BasicTemplateStyleSetType updateStyleViewType) {
				final QuantityBasedResource $item = (QuantityBasedResource) updateObject;
				final String icon;

				icon = N4IconHelper.getIconIDForObject(updateContext);
				// Same icon lookup as the variant header. The item itself does not affect the
				// image.
				cell1.setIdentityImage(null, updateContext, icon);
				{
					final TemporalValue xt1;
					final StatusLevel xt2;
					final N4TemplateSpannable xt1_2;
					xt1 =  N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
					xt2 =  N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
					cell2.setTemporalValue(xt1);
					cell2.setStatusLevel(xt2);
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder($item);
					builder.appendValue($item.getName(), null);
					xt1_2 = builder.getSpannableText();
					cell2.setContent(xt1_2);
				}
				{
					final TemporalValue xt1;
					final StatusLevel xt2;
					final N4TemplateSpannable xt1_2;
					xt1 =  N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
					xt2 =  N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
					cell3.setTemporalValue(xt1);
					cell3.setStatusLevel(xt2);
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder($item);
					// The root header ends with the brand line. Unlike the variant header, it sets
					// no third cell.
					builder.appendSelector("brand.#d:name", null);
					xt1_2 = builder.getSpannableText();
					cell3.setContent(xt1_2);
				}
			}
		};
	}

}
