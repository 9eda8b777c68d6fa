/*
 * Chooses and builds the list layout for a purchase order line item model, then fills it from that
 * model. getTemplateIDFor accepts only the PLACARD_LIST box with a matching or null class name,
 * runs a constant JTL expression, and when the result is "Generic" returns a callback that runs
 * the private fill method; every other case returns null. The fill method adds six rows to the row
 * API: an image beside four text/value rows, a divider and a special-instructions row. It then
 * returns an updater that keeps the cell views and rewrites their content from the model given at
 * each update.
 */
package com.n4.framework.ui.templates.ui.templates.inventory.purchasing;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.purchasing.PurchaseOrderLineItemTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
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

/**
 * Has no fields, so calls to getTemplateIDFor share nothing; the views of each built layout live
 * only in the updater that the fill method returns.
 */
public class PurchaseOrderLineItemTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Returns a fill callback for a matching model, or null when the box type, class name or
	 * variant check fails. For example, any boxType other than "PLACARD_LIST" returns null at once
	 * without parsing any JTL.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object modelObject, int modelIndex, String boxType, int styleType, String modelClassName) {
		// A null modelClassName counts as a match, so callers that pass no class name still reach
		// the variant check; a non-null name must equal the full dotted string exactly, case
		// included.
		if ("PLACARD_LIST".equals(boxType) && ((modelClassName == null || modelClassName.equals("n4.ui.templates.inventory.purchasing.PurchaseOrderLineItemTemplateValue.PurchaseOrderLineItem")))) {
			// The JTL is parsed from this literal on every call. None of its pieces refers to obj,
			// so the variant picked does not come from any field of the model.
			JSONTransformator.JTLElement jtl_1 = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",\"Generic\",\"\"]}");
			// A null parse result stops the lookup with IllegalArgumentException instead of
			// returning null, so a malformed literal cannot be confused with the no-match result.
			if (jtl_1 == null) throw new IllegalArgumentException("Generated JTL is invalid");
			// The model is exposed to the expression under the variable name obj, and is also
			// passed as the transform's input object.
			Map<String, Object> vars_1 = new HashMap<>();
			vars_1.put("obj", modelObject);
			// The cast assumes the transform yields a String or null; any other result type throws
			// ClassCastException here.
			String var_1 = (String)JSONTransformator.transform(jtl_1, modelObject, vars_1);
			// Only a result equal to "Generic" selects this variant; a null or different result
			// falls through to the final return null. The lambda forwards its own arguments, not
			// the ones given to this method, so each invocation uses the row API and model
			// supplied at that time.
			if ("Generic".equals(var_1)) return (apirow, modelObject2, modelIndex2, element, id) ->
				fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemGenericVariant1(apirow, modelObject2, modelIndex2, element, id);
		}
		// Reached for a non-matching box type, a non-matching class name, or a variant result
		// other than "Generic".
		return null;
	}

	/**
	 * Builds the view tree once per call and returns an updater bound to those views. Rows go to
	 * rowapi top to bottom in the order built here; the null placeholders below are added first in
	 * their rows, in the same position as the image cell in the first row.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemGenericVariant1(N4TemplateRowAPI rowapi, Object modelObject, Object modelIndex, N4TemplateBoxType element, N4BasicTemplateStyleSetType type) {
		// Every cell view below is created with this one context.
		Context context = rowapi.getViewContext();
		// The cast fails with ClassCastException for any other model type. The updater repeats
		// this cast on each update with the object it receives rather than reusing this reference.
		PurchaseOrderLineItemTemplateValue modelData = (PurchaseOrderLineItemTemplateValue)modelObject;
	
	    // build my list
	    N4TemplateRow cellrow_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

	    // Row one starts with a fixed-size cell holding the square image, aligned to the top so it
	    // stays at the upper edge while spanning the rows beneath it.
	    N4TemplateCellView cellview_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
	    // Image cell of size S with null for its last two constructor arguments; its picture is
	    // only set later, by the updater.
	    N4TemplateImageCellView cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
	    cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_1.setAspectRatio(AspectRatio.SQUARE_RATIO);
	    cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
	    cellview_1_1.setContentView(cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_1);
	    // Row span 4 covers this row plus rows two to four, which is why each of those three rows
	    // begins with a null cell instead of its own first-column content.
	    cellview_1_1.setRowSpan(4);
	    cellrow_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_1.addCell(cellview_1_1);
	
	    // Primary text cell, left-aligned; its partner value cell is right-aligned, and both use
	    // text-baseline vertical alignment, as do the matching pairs in rows two to four.
	    N4TemplateCellView cellview_1_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	    N4TemplateTextCellView cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
	    // Final alias of the text cell so the updater's anonymous class can capture it; all
	    // content for this cell is written through the alias.
	    final N4TemplateTextCellView textCellRef_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_2 = cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_2;
	    cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	    // Line spacing 2 is applied to every text cell in this layout, including the
	    // special-instructions cell in row six.
	    cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_2.setLineSpacing(2);
	    cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	    cellview_1_2.setContentView(cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_2);
	    cellrow_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_1.addCell(cellview_1_2);
	
	    N4TemplateCellView cellview_1_4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
	    // Value cell in the PRIMARY formatting class, matching the primary text cell beside it;
	    // rows two to four use SECONDARY for both halves of each pair.
	    N4TemplateValueCellView cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
	    final N4TemplateValueCellView valueCellRef_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_3 = cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_3;
	    cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
	    cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	    cellview_1_4.setContentView(cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_3);
	    cellrow_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_1.addCell(cellview_1_4);
	
	    // The row is handed to rowapi only after all three of its cells have been added.
	    rowapi.addRow(cellrow_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_1);

	    // build my list
	    N4TemplateRow cellrow_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

	    // Null placeholder in the first slot of row two, under the image whose row span of 4
	    // reaches this row.
	    cellrow_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_2.addCell(null);
	
	    N4TemplateCellView cellview_2_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	    // Secondary text cell that the updater fills with the quantity-and-unit-price text; its
	    // right-hand partner shows the total without related products.
	    N4TemplateTextCellView cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
	    final N4TemplateTextCellView textCellRef_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_4 = cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_4;
	    cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	    cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_4.setLineSpacing(2);
	    cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	    cellview_2_2.setContentView(cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_4);
	    cellrow_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_2.addCell(cellview_2_2);
	
	    // Content-sized value cell, right-aligned; in rows two to four the value cells are
	    // SECONDARY to match their text cells.
	    N4TemplateCellView cellview_2_4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
	    N4TemplateValueCellView cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
	    final N4TemplateValueCellView valueCellRef_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_5 = cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_5;
	    cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
	    cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	    cellview_2_4.setContentView(cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_5);
	    cellrow_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_2.addCell(cellview_2_4);
	
	    rowapi.addRow(cellrow_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_2);

	    // build my list
	    N4TemplateRow cellrow_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

	    // Row three repeats row two's shape: a null placeholder, then a text and value pair that
	    // the updater fills from the first entry of mandatoryRelatedProductInfos.
	    cellrow_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_3.addCell(null);
	
	    N4TemplateCellView cellview_3_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	    N4TemplateTextCellView cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_6 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
	    final N4TemplateTextCellView textCellRef_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_6 = cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_6;
	    cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	    cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_6.setLineSpacing(2);
	    cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	    cellview_3_2.setContentView(cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_6);
	    cellrow_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_3.addCell(cellview_3_2);
	
	    N4TemplateCellView cellview_3_4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
	    N4TemplateValueCellView cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_7 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
	    final N4TemplateValueCellView valueCellRef_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_7 = cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_7;
	    cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
	    cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	    cellview_3_4.setContentView(cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_7);
	    cellrow_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_3.addCell(cellview_3_4);
	
	    rowapi.addRow(cellrow_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_3);

	    // build my list
	    N4TemplateRow cellrow_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

	    // Row four has the same shape, filled from the second entry (index 1); it is the last row
	    // that the image's span of 4 reaches.
	    cellrow_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_4.addCell(null);
	
	    N4TemplateCellView cellview_4_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	    N4TemplateTextCellView cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_8 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
	    final N4TemplateTextCellView textCellRef_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_8 = cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_8;
	    cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	    cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_8.setLineSpacing(2);
	    cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	    cellview_4_2.setContentView(cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_8);
	    cellrow_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_4.addCell(cellview_4_2);
	
	    N4TemplateCellView cellview_4_4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
	    N4TemplateValueCellView cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_9 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
	    final N4TemplateValueCellView valueCellRef_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_9 = cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_9;
	    cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_9.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
	    cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_9.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	    cellview_4_4.setContentView(cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_9);
	    cellrow_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_4.addCell(cellview_4_4);
	
	    rowapi.addRow(cellrow_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_4);

	    // build my list
	    N4TemplateRow cellrow_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

	    N4TemplateCellView cellview_5_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	    // Row five holds only a horizontal divider in one auto-size cell, with no null placeholder
	    // because the image span ended at row four. The updater never writes to this cell, so it
	    // stays the same across updates.
	    N4TemplateHorizontalDividerCellView cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_10 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
	    cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_10.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	    cellview_5_1.setContentView(cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_10);
	    cellrow_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_5.addCell(cellview_5_1);
	
	    rowapi.addRow(cellrow_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_5);

	    // build my list
	    N4TemplateRow cellrow_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

	    N4TemplateCellView cellview_6_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	    // Row six is a single text cell in the CONTEXT class for the special instructions, with no
	    // value partner and no placeholder.
	    N4TemplateTextCellView cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_11 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
	    final N4TemplateTextCellView textCellRef_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_11 = cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_11;
	    cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	    // Between one and five lines are allowed; it is the only text cell here with line limits,
	    // the others set just spacing and alignment.
	    cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_11.setMinLines(1);
	    cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_11.setMaxLines(5);
	    cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_11.setLineSpacing(2);
	    cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	    cellview_6_1.setContentView(cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_11);
	    cellrow_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_6.addCell(cellview_6_1);
	
	    // Last row added; after this rowapi receives nothing more from this method.
	    rowapi.addRow(cellrow_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_6);

	    // The updater captures the cell views, not the model, so it can refill the same layout
	    // from a different PurchaseOrderLineItemTemplateValue each time updateTemplate runs.
	    return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object modelObject, Object modelIndex, N4TemplateBoxType element, N4BasicTemplateStyleSetType type) {
				// Uses the update-time model; any other model type throws ClassCastException.
				PurchaseOrderLineItemTemplateValue o = (PurchaseOrderLineItemTemplateValue)modelObject;

	        	String fallbackIcon = o.getFallbackIcon();
				// The fallback icon is read first and passed with the identity image and
				// modelIndex in one setImage call. The image cell is captured directly; it is
				// effectively final, which Java accepts for capture just like the final aliases.
				cell_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_1.setImage(o.getIdentityImage(), modelIndex, fallbackIcon);

			    // Temporal value and status level are set on every update from constant arguments,
			    // none read from o, so each refill gives this cell the same setting; the same pair
			    // of calls precedes every other cell's content below.
			    textCellRef_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			    textCellRef_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			    // A fresh portion builder per cell, bound to o, so no text carries over from one
			    // cell to the next or from the previous update.
			    N4TemplatePortionBuilder pbuilder_1 = new N4TemplatePortionBuilder(o);
			    // The sales item name is appended with a null second argument, as are all other
			    // values and selectors appended in this updater.
			    pbuilder_1.appendValue(o.getSalesItemName(), null);
			    textCellRef_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_2.setContent(pbuilder_1.getSpannableText());

			    valueCellRef_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			    valueCellRef_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			    N4TemplatePortionBuilder pbuilder_4 = new N4TemplatePortionBuilder(o);
			    // Total amount for the right-hand value cell of row one.
			    pbuilder_4.appendValue(o.getTotalAmount(), null);
			    valueCellRef_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_3.setContent(pbuilder_4.getSpannableText());

			    textCellRef_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			    textCellRef_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			    N4TemplatePortionBuilder pbuilder_7 = new N4TemplatePortionBuilder(o);
			    // Row two pairs this quantity-and-price text on the left with the total that
			    // excludes related products on the right.
			    pbuilder_7.appendValue(o.getQuantityAndPricePerUnit(), null);
			    textCellRef_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_4.setContent(pbuilder_7.getSpannableText());

			    valueCellRef_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			    valueCellRef_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			    N4TemplatePortionBuilder pbuilder_10 = new N4TemplatePortionBuilder(o);
			    pbuilder_10.appendValue(o.getTotalAmountWithoutRelatedProducts(), null);
			    valueCellRef_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_5.setContent(pbuilder_10.getSpannableText());

			    textCellRef_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			    textCellRef_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			    N4TemplatePortionBuilder pbuilder_13 = new N4TemplatePortionBuilder(o);
			    // Selectors are string paths that the builder resolves against o, the object given
			    // to its constructor; row three reads index 0 of mandatoryRelatedProductInfos, its
			    // left part here and its right part in the value cell.
			    pbuilder_13.appendSelector("mandatoryRelatedProductInfos[0].left", null);
			    textCellRef_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_6.setContent(pbuilder_13.getSpannableText());

			    valueCellRef_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			    valueCellRef_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			    N4TemplatePortionBuilder pbuilder_16 = new N4TemplatePortionBuilder(o);
			    pbuilder_16.appendSelector("mandatoryRelatedProductInfos[0].right", null);
			    valueCellRef_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_7.setContent(pbuilder_16.getSpannableText());

			    textCellRef_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			    textCellRef_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			    N4TemplatePortionBuilder pbuilder_19 = new N4TemplatePortionBuilder(o);
			    // Row four reads index 1 of the same list. A rename of that model property must be
			    // mirrored in these four strings, since the compiler cannot check paths written as
			    // text.
			    pbuilder_19.appendSelector("mandatoryRelatedProductInfos[1].left", null);
			    textCellRef_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_8.setContent(pbuilder_19.getSpannableText());

			    valueCellRef_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_9.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			    valueCellRef_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_9.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			    N4TemplatePortionBuilder pbuilder_22 = new N4TemplatePortionBuilder(o);
			    pbuilder_22.appendSelector("mandatoryRelatedProductInfos[1].right", null);
			    valueCellRef_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_9.setContent(pbuilder_22.getSpannableText());

			    // Unlike every other cell, the middle argument here is null instead of NONE; the
			    // third argument is still NONE.
			    textCellRef_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
			    textCellRef_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_11.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
			    N4TemplatePortionBuilder pbuilder_25 = new N4TemplatePortionBuilder(o);
			    // The emphasis calls bracket the special-instructions value, so only that one
			    // appended value lies between the opening and closing call.
			    pbuilder_25.appendEmphasis();
			    pbuilder_25.appendValue(o.getSpecialInstructions(), null);
			    pbuilder_25.endEmphasis();
			    // Content is set last, after temporal value and status level, in the same order as
			    // every cell above.
			    textCellRef_n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemTemplateValue_PurchaseOrderLineItemPLACARD_LIST_1_11.setContent(pbuilder_25.getSpannableText());
			}
		};
	}

}
