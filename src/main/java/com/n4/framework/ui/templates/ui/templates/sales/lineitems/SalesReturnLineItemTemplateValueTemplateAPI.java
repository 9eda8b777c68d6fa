/*
 * Chooses and builds row layouts for sales return line items shown in list or header placards.
 * getTemplateIDFor reads a variant ID from the object through a one-step JTL selection. For
 * Refund, Return, Repair or Replace it returns a fill function; any other variant, placard or
 * supertype gives null. Each fill method adds its rows to the row API, keeps the created cell
 * views in final locals, and returns an updater that later writes an item's data into those same
 * views, so building must come before any update. All four layouts share an image spanning the top
 * rows, item, price and additional rows, a divider and a context row; Replace adds a row of
 * replacement items.
 */
package com.n4.framework.ui.templates.ui.templates.sales.lineitems;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.lineitems.SalesReturnLineItemTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateObjectEnumerationCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateStrengthType;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.template.content.N4TemplateStringBuilder;
import com.n4.framework.view.widget.N4ObjectEnumerationValueView;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields. getTemplateIDFor is the only instance entry point, and the four static fill
 * methods share no state, so each layout build depends only on the arguments it receives.
 */
public class SalesReturnLineItemTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Returns a fill function rather than building anything. The caller later supplies the row
     * API, value, list value, box type and style set, and the chosen fill method then adds rows
     * and returns an updater. index and size are not read here, so a variant maps to the same
     * layout at every list position.
     */
    @Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object obj, int index, String placard, int size, String superTypeName) {
		// Only list and header placards qualify, and superTypeName must be null or equal this
		// exact qualified name. For example, PLACARD_LIST with a null superTypeName passes, while
		// any other placard goes straight to the null return without evaluating the JTL.
		if (("PLACARD_LIST".equals(placard) || "PLACARD_HEADER".equals(placard)) && (superTypeName == null || superTypeName.equals("n4.ui.templates.sales.lineitems.SalesReturnLineItemTemplateValue.SalesReturnLineItem")))
		{
			// The JTL expression is a single select of variantID on the object bound under the key
			// obj in the closure, so the closure built below must use that same key.
			String generatedJTL = "{\"Select\":\"obj##variantID\"}";
	        
			// The expression is parsed on every call. A null parse result becomes an
			// IllegalArgumentException, so a null element never reaches transform.
			JSONTransformator.JTLElement jtl = JSONTransformator.transformationFromJSON(generatedJTL);
	        if (jtl == null) {
	        	throw new IllegalArgumentException("Generated JTL is invalid");
	        }
	        
	        // Binds the object under the name the expression refers to; the same object is also
	        // passed directly as the transform input.
	        Map<String, Object> closure = new HashMap<String, Object>();
	        closure.put("obj", obj);
	        Object variantIdRes = JSONTransformator.transform(jtl, obj, closure);
	        
	        // A non-String result makes this cast throw ClassCastException. A null result passes
	        // the cast and then matches none of the branches below.
	        String variantID = (String)variantIdRes;
	        // Each comparison calls equals on the literal, so a null variantID causes no
	        // exception, and matching is case-sensitive: Refund selects fillRefundView while
	        // refund selects nothing. Each lambda only forwards its five arguments, so the layout
	        // is built only when the caller invokes it.
	        if ("Refund".equals(variantID)) { return (rowAPI, value, listValue, boxType, styleSetType) -> fillRefundView(rowAPI, value, listValue, boxType, styleSetType); }
			// The Return and Repair layouts have identical cells and update steps; they differ
			// only in the translated type label.
			if ("Return".equals(variantID)) { return (rowAPI, value, listValue, boxType, styleSetType) -> fillReturnView(rowAPI, value, listValue, boxType, styleSetType); }
			if ("Repair".equals(variantID)) { return (rowAPI, value, listValue, boxType, styleSetType) -> fillRepairView(rowAPI, value, listValue, boxType, styleSetType); }
			// Replace is the only variant with a replacement-items row and a four-row image span.
			if ("Replace".equals(variantID)) { return (rowAPI, value, listValue, boxType, styleSetType) -> fillReplaceView(rowAPI, value, listValue, boxType, styleSetType); }
		}
		// Null means this API has no template for the given placard, supertype or variant,
		// including any variant string outside the four listed.
		return null;
	}

	/**
	 * Builds the Refund layout into rowAPI as five rows in order: item row, price row, reason and
	 * fees row, a divider, and a context row. The created cell views stay in final locals so the
	 * returned updater can fill them. Building sets only fixed sizes and alignment; item data
	 * arrives only through updateTemplate.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillRefundView(N4TemplateRowAPI rowAPI, final Object value, final Object listValue, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
		// The context comes from the row API and is shared by every cell view created below.
		final Context context = rowAPI.getViewContext();
		// The cast runs before any row is added, so a value of another type fails here with
		// ClassCastException and leaves rowAPI untouched.
		final SalesReturnLineItemTemplateValue localTypeValue = (SalesReturnLineItemTemplateValue)value;
			
		// row and cellView are reassigned for each row and cell; the views the updater needs are
		// held in separate final locals instead.
		N4TemplateRow row;
		N4TemplateCellView cellView;
		
		// First row: image, primary text and primary value, in that column order.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
				// Small image cell with a square aspect ratio, aligned to the top of its span.
				final N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
				imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
				imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
			cellView.setContentView(imageCellView);
			// The image spans three rows, which is why the second and third rows start with a null
			// cell. The divider and context rows come after the span and need no placeholder.
			cellView.setRowSpan(3);
		row.addCell(cellView);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// Left-aligned primary text in an auto-size cell, paired with a right-aligned
				// content-size value cell. Both align on the text baseline so the two sit on one
				// line.
				final N4TemplateTextCellView primaryTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				primaryTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				primaryTextCellView.setLineSpacing(2);
				primaryTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cellView.setContentView(primaryTextCellView);
		row.addCell(cellView);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				final N4TemplateValueCellView primaryValueCellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
				primaryValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				primaryValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cellView.setContentView(primaryValueCellView);
		row.addCell(cellView);
		// Rows appear in the order they are added, so the row-span count above depends on this
		// order.
		rowAPI.addRow(row);
		
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// Placeholder for the column covered by the image span; without it the secondary cells
			// would shift under the image.
			row.addCell(null);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView secondaryTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				secondaryTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				secondaryTextCellView.setLineSpacing(2);
				secondaryTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cellView.setContentView(secondaryTextCellView);
		row.addCell(cellView);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				final N4TemplateValueCellView secondaryValueCellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
				secondaryValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				secondaryValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cellView.setContentView(secondaryValueCellView);
		row.addCell(cellView);
		rowAPI.addRow(row);
		
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			row.addCell(null);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView additionalTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				additionalTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				additionalTextCellView.setLineSpacing(2);
				additionalTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cellView.setContentView(additionalTextCellView);
		row.addCell(cellView);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				// The right cell of the third row uses the DERIVED formatting class; the updater
				// fills it with fees.
				final N4TemplateValueCellView derivedValueCellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
				derivedValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				derivedValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cellView.setContentView(derivedValueCellView);
		row.addCell(cellView);
		rowAPI.addRow(row);
		
        // Divider row with a single auto-size cell and no placeholder, so it starts after the
        // image span has ended.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        	cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        		N4TemplateHorizontalDividerCellView horizontalDividerCellView = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        		horizontalDividerCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        	cellView.setContentView(horizontalDividerCellView);
        row.addCell(cellView);
        rowAPI.addRow(row);
		
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// Context text fills the last row on its own, left-aligned, and receives the
				// source order info on update.
				final N4TemplateTextCellView contextTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
				contextTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				contextTextCellView.setLineSpacing(2);
				contextTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cellView.setContentView(contextTextCellView);
		row.addCell(cellView);
		rowAPI.addRow(row);
		
		// The updater reads the object passed to each updateTemplate call, not the value given at
		// build time, so the same built rows can show another item of this variant. It writes only
		// into the captured cell views, so it is usable only after this method has returned them.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			
			@Override
			public void updateTemplate(Object value2, Object listValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
				
				SalesReturnLineItemTemplateValue typeValue = (SalesReturnLineItemTemplateValue)value2;
				
				// An icon ID derived from listValue is passed to setImage along with the item's
				// identity image.
				String fallbackIconID  = N4IconHelper.getIconIDForObject(listValue);
				imageCellView.setImage(typeValue.getIdentityImage(), listValue, fallbackIconID);
				
				// Each cell gets its temporal value and status level on every update, before its
				// content, and each uses a fresh portion builder.
				primaryTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE ,TemporalValue.NONE));
				primaryTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE ,StatusLevel.NONE));
				// A new builder per cell keeps portions appended for one cell out of the next.
				N4TemplatePortionBuilder pBuilder = new N4TemplatePortionBuilder(typeValue);
				pBuilder.appendValue(typeValue.getSalesItemName(), null);
				primaryTextCellView.setContent(pBuilder.getSpannableText());
				primaryValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE ,TemporalValue.NONE));
				primaryValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE ,StatusLevel.NONE));
				pBuilder = new N4TemplatePortionBuilder(typeValue);
				// Returned quantity goes in the right-hand value cell of the first row, beside the
				// item name.
				pBuilder.appendValue(typeValue.getReturnedQuantity(), null);
				primaryValueCellView.setContent(pBuilder.getSpannableText());
				secondaryTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE ,TemporalValue.NONE));
				secondaryTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE ,StatusLevel.NONE));
				pBuilder = new N4TemplatePortionBuilder(typeValue);
				pBuilder.appendValue(typeValue.getSalesPriceInfo(), null);
				secondaryTextCellView.setContent(pBuilder.getSpannableText());
				secondaryValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE ,TemporalValue.NONE));
				secondaryValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE ,StatusLevel.NONE));
				pBuilder = new N4TemplatePortionBuilder(typeValue);
				// The type label is a fixed translation key per fill method, so it always matches
				// the variant chosen in getTemplateIDFor rather than any field of the value.
				pBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_lineitems_SalesReturnLineItemTemplateValue.returnType.refund");
				secondaryValueCellView.setContent(pBuilder.getSpannableText());
				// For the additional and context cells, the middle chooseValue argument is null,
				// whereas the primary, secondary and derived cells pass NONE in both places.
				additionalTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null ,TemporalValue.NONE));
				additionalTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null ,StatusLevel.NONE));
				pBuilder = new N4TemplatePortionBuilder(typeValue);
				// Refund shows only the reason. If reasonInfo is not set, the builder stays empty
				// and the cell gets whatever an empty builder yields; this variant adds no
				// condition and no separator.
				if (N4TemplateBuilderBase.whenSetOrNot(typeValue, "reasonInfo", null)) {
					// Icon and text are read through selector paths relative to the typeValue
					// given to the builder, not through typed getters.
					pBuilder.appendIconWithSelector("reasonInfo.icon", false);
					pBuilder.appendSelector("reasonInfo.text", null);
				}
				additionalTextCellView.setContent(pBuilder.getSpannableText());
				derivedValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE ,TemporalValue.NONE));
				derivedValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE ,StatusLevel.NONE));
				pBuilder = new N4TemplatePortionBuilder(typeValue);
				// Fees alone fill the derived cell here; only Replace prefixes a price difference.
				pBuilder.appendValue(typeValue.getFeesInfo(), null);
				derivedValueCellView.setContent(pBuilder.getSpannableText());
				contextTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null ,TemporalValue.NONE));
				contextTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null ,StatusLevel.NONE));
				pBuilder = new N4TemplatePortionBuilder(typeValue);
				// Source order info is set on every update with no presence check, like the name,
				// quantity, price and fees.
				pBuilder.appendValue(typeValue.getSourceOrderInfo(), null);
				contextTextCellView.setContent(pBuilder.getSpannableText());
			}
		};
	}
	/**
	 * Builds the Return layout with the same five rows, cell types and three-row span as
	 * fillRefundView. It differs in the translated type label and in the additional line, which
	 * joins condition and reason.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillReturnView(N4TemplateRowAPI rowAPI, final Object value, final Object listValue, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
		final Context context = rowAPI.getViewContext();
		final SalesReturnLineItemTemplateValue localTypeValue = (SalesReturnLineItemTemplateValue)value;
			
		N4TemplateRow row;
		N4TemplateCellView cellView;
		
		// Same first row as the Refund layout: image, primary text and primary value.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
				final N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
				imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
				imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
			cellView.setContentView(imageCellView);
			// Three-row span, matching the two placeholder cells in the rows below.
			cellView.setRowSpan(3);
		row.addCell(cellView);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView primaryTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				primaryTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				primaryTextCellView.setLineSpacing(2);
				primaryTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cellView.setContentView(primaryTextCellView);
		row.addCell(cellView);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				final N4TemplateValueCellView primaryValueCellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
				primaryValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				primaryValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cellView.setContentView(primaryValueCellView);
		row.addCell(cellView);
		rowAPI.addRow(row);
		
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// Placeholder under the image span, keeping the secondary cells in the text column.
			row.addCell(null);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView secondaryTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				secondaryTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				secondaryTextCellView.setLineSpacing(2);
				secondaryTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cellView.setContentView(secondaryTextCellView);
		row.addCell(cellView);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				final N4TemplateValueCellView secondaryValueCellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
				secondaryValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				secondaryValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cellView.setContentView(secondaryValueCellView);
		row.addCell(cellView);
		rowAPI.addRow(row);
		
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			row.addCell(null);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView additionalTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				additionalTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				additionalTextCellView.setLineSpacing(2);
				additionalTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cellView.setContentView(additionalTextCellView);
		row.addCell(cellView);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				final N4TemplateValueCellView derivedValueCellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
				derivedValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				derivedValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cellView.setContentView(derivedValueCellView);
		row.addCell(cellView);
		rowAPI.addRow(row);
		
        // Divider row after the span, with no placeholder cell.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        	cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        		N4TemplateHorizontalDividerCellView horizontalDividerCellView = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        		horizontalDividerCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        	cellView.setContentView(horizontalDividerCellView);
        row.addCell(cellView);
        rowAPI.addRow(row);
		
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView contextTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
				contextTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				contextTextCellView.setLineSpacing(2);
				contextTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cellView.setContentView(contextTextCellView);
		row.addCell(cellView);
		rowAPI.addRow(row);
		
		// As in the other variants, the updater keeps no state between calls other than the
		// captured views.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			
			@Override
			public void updateTemplate(Object value2, Object listValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
				
				SalesReturnLineItemTemplateValue typeValue = (SalesReturnLineItemTemplateValue)value2;
				
				// The image is set first on each update, from the item's identity image and the
				// list value's icon ID.
				String fallbackIconID  = N4IconHelper.getIconIDForObject(listValue);
				imageCellView.setImage(typeValue.getIdentityImage(), listValue, fallbackIconID);
				
				primaryTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE ,TemporalValue.NONE));
				primaryTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE ,StatusLevel.NONE));
				N4TemplatePortionBuilder pBuilder = new N4TemplatePortionBuilder(typeValue);
				pBuilder.appendValue(typeValue.getSalesItemName(), null);
				primaryTextCellView.setContent(pBuilder.getSpannableText());
				primaryValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE ,TemporalValue.NONE));
				primaryValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE ,StatusLevel.NONE));
				pBuilder = new N4TemplatePortionBuilder(typeValue);
				// Returned quantity in the first row's value cell.
				pBuilder.appendValue(typeValue.getReturnedQuantity(), null);
				primaryValueCellView.setContent(pBuilder.getSpannableText());
				secondaryTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE ,TemporalValue.NONE));
				secondaryTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE ,StatusLevel.NONE));
				pBuilder = new N4TemplatePortionBuilder(typeValue);
				pBuilder.appendValue(typeValue.getSalesPriceInfo(), null);
				secondaryTextCellView.setContent(pBuilder.getSpannableText());
				secondaryValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE ,TemporalValue.NONE));
				secondaryValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE ,StatusLevel.NONE));
				pBuilder = new N4TemplatePortionBuilder(typeValue);
				// Translation key for the Return label.
				pBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_lineitems_SalesReturnLineItemTemplateValue.returnType.return");
				secondaryValueCellView.setContent(pBuilder.getSpannableText());
				additionalTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null ,TemporalValue.NONE));
				additionalTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null ,StatusLevel.NONE));
				pBuilder = new N4TemplatePortionBuilder(typeValue);
				// Condition comes first when it is set.
				if (N4TemplateBuilderBase.whenSetOrNot(typeValue, "conditionInfo", null)) {
					pBuilder.appendIconWithSelector("conditionInfo.icon", false);
					pBuilder.appendSelector("conditionInfo.text", null);
				}
				// The dot is appended only when both parts are set, so a lone part gets no stray
				// separator. For example, condition set and reason unset gives just the condition
				// icon and text; both set gives condition, dot, reason.
				if (N4TemplateBuilderBase.whenSetOrNot(typeValue, "conditionInfo", null) && N4TemplateBuilderBase.whenSetOrNot(typeValue, "reasonInfo", null)) {
					pBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				}
				// Reason comes last, after any separator, so the output order is condition, dot,
				// reason.
				if (N4TemplateBuilderBase.whenSetOrNot(typeValue, "reasonInfo", null)) {
					pBuilder.appendIconWithSelector("reasonInfo.icon", false);
					pBuilder.appendSelector("reasonInfo.text", null);
				}
				additionalTextCellView.setContent(pBuilder.getSpannableText());
				derivedValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE ,TemporalValue.NONE));
				derivedValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE ,StatusLevel.NONE));
				pBuilder = new N4TemplatePortionBuilder(typeValue);
				// Fees alone fill the derived cell in this variant.
				pBuilder.appendValue(typeValue.getFeesInfo(), null);
				derivedValueCellView.setContent(pBuilder.getSpannableText());
				contextTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null ,TemporalValue.NONE));
				contextTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null ,StatusLevel.NONE));
				pBuilder = new N4TemplatePortionBuilder(typeValue);
				pBuilder.appendValue(typeValue.getSourceOrderInfo(), null);
				contextTextCellView.setContent(pBuilder.getSpannableText());
			}
		};
	}
	/**
	 * Builds the Repair layout. Its rows, cells and update steps match fillReturnView; the repair
	 * translation key is the only difference.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillRepairView(N4TemplateRowAPI rowAPI, final Object value, final Object listValue, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
		final Context context = rowAPI.getViewContext();
		final SalesReturnLineItemTemplateValue localTypeValue = (SalesReturnLineItemTemplateValue)value;
			
		N4TemplateRow row;
		N4TemplateCellView cellView;
		
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
				final N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
				imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
				imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
			cellView.setContentView(imageCellView);
			// Three-row span covering the item, price and additional rows.
			cellView.setRowSpan(3);
		row.addCell(cellView);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView primaryTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				primaryTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				primaryTextCellView.setLineSpacing(2);
				primaryTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cellView.setContentView(primaryTextCellView);
		row.addCell(cellView);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				final N4TemplateValueCellView primaryValueCellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
				primaryValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				primaryValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cellView.setContentView(primaryValueCellView);
		row.addCell(cellView);
		rowAPI.addRow(row);
		
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// Placeholder under the image span.
			row.addCell(null);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView secondaryTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				secondaryTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				secondaryTextCellView.setLineSpacing(2);
				secondaryTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cellView.setContentView(secondaryTextCellView);
		row.addCell(cellView);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				final N4TemplateValueCellView secondaryValueCellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
				secondaryValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				secondaryValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cellView.setContentView(secondaryValueCellView);
		row.addCell(cellView);
		rowAPI.addRow(row);
		
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			row.addCell(null);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView additionalTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				additionalTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				additionalTextCellView.setLineSpacing(2);
				additionalTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cellView.setContentView(additionalTextCellView);
		row.addCell(cellView);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				final N4TemplateValueCellView derivedValueCellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
				derivedValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				derivedValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cellView.setContentView(derivedValueCellView);
		row.addCell(cellView);
		rowAPI.addRow(row);
		
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        	cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        		N4TemplateHorizontalDividerCellView horizontalDividerCellView = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        		horizontalDividerCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        	cellView.setContentView(horizontalDividerCellView);
        row.addCell(cellView);
        rowAPI.addRow(row);
		
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView contextTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
				contextTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				contextTextCellView.setLineSpacing(2);
				contextTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cellView.setContentView(contextTextCellView);
		row.addCell(cellView);
		rowAPI.addRow(row);
		
		return new N4TemplateProvider.TemplateUpdateProvider() {
			
			@Override
			public void updateTemplate(Object value2, Object listValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
				
				SalesReturnLineItemTemplateValue typeValue = (SalesReturnLineItemTemplateValue)value2;
				
				// The image is set first, from the identity image and the icon ID derived from
				// listValue.
				String fallbackIconID  = N4IconHelper.getIconIDForObject(listValue);
				imageCellView.setImage(typeValue.getIdentityImage(), listValue, fallbackIconID);
				
				primaryTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE ,TemporalValue.NONE));
				primaryTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE ,StatusLevel.NONE));
				N4TemplatePortionBuilder pBuilder = new N4TemplatePortionBuilder(typeValue);
				pBuilder.appendValue(typeValue.getSalesItemName(), null);
				primaryTextCellView.setContent(pBuilder.getSpannableText());
				primaryValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE ,TemporalValue.NONE));
				primaryValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE ,StatusLevel.NONE));
				pBuilder = new N4TemplatePortionBuilder(typeValue);
				pBuilder.appendValue(typeValue.getReturnedQuantity(), null);
				primaryValueCellView.setContent(pBuilder.getSpannableText());
				secondaryTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE ,TemporalValue.NONE));
				secondaryTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE ,StatusLevel.NONE));
				pBuilder = new N4TemplatePortionBuilder(typeValue);
				pBuilder.appendValue(typeValue.getSalesPriceInfo(), null);
				secondaryTextCellView.setContent(pBuilder.getSpannableText());
				secondaryValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE ,TemporalValue.NONE));
				secondaryValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE ,StatusLevel.NONE));
				pBuilder = new N4TemplatePortionBuilder(typeValue);
				// Repair label key; this line alone sets the Repair layout apart from the Return
				// layout.
				pBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_lineitems_SalesReturnLineItemTemplateValue.returnType.repair");
				secondaryValueCellView.setContent(pBuilder.getSpannableText());
				additionalTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null ,TemporalValue.NONE));
				additionalTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null ,StatusLevel.NONE));
				pBuilder = new N4TemplatePortionBuilder(typeValue);
				// Same condition, dot, reason assembly as in fillReturnView.
				if (N4TemplateBuilderBase.whenSetOrNot(typeValue, "conditionInfo", null)) {
					pBuilder.appendIconWithSelector("conditionInfo.icon", false);
					pBuilder.appendSelector("conditionInfo.text", null);
				}
				if (N4TemplateBuilderBase.whenSetOrNot(typeValue, "conditionInfo", null) && N4TemplateBuilderBase.whenSetOrNot(typeValue, "reasonInfo", null)) {
					pBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				}
				if (N4TemplateBuilderBase.whenSetOrNot(typeValue, "reasonInfo", null)) {
					pBuilder.appendIconWithSelector("reasonInfo.icon", false);
					pBuilder.appendSelector("reasonInfo.text", null);
				}
				additionalTextCellView.setContent(pBuilder.getSpannableText());
				derivedValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE ,TemporalValue.NONE));
				derivedValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE ,StatusLevel.NONE));
				pBuilder = new N4TemplatePortionBuilder(typeValue);
				// Fees alone fill the derived cell; no price difference is shown for Repair.
				pBuilder.appendValue(typeValue.getFeesInfo(), null);
				derivedValueCellView.setContent(pBuilder.getSpannableText());
				contextTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null ,TemporalValue.NONE));
				contextTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null ,StatusLevel.NONE));
				pBuilder = new N4TemplatePortionBuilder(typeValue);
				pBuilder.appendValue(typeValue.getSourceOrderInfo(), null);
				contextTextCellView.setContent(pBuilder.getSpannableText());
			}
		};
	}
	/**
	 * Builds the Replace layout, the only one with six rows. It adds a row listing replacement
	 * items between the additional row and the divider, so the image spans four rows instead of
	 * three. Its update also puts a price difference before the fees when one is set.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillReplaceView(N4TemplateRowAPI rowAPI, final Object value, final Object listValue, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
		final Context context = rowAPI.getViewContext();
		final SalesReturnLineItemTemplateValue localTypeValue = (SalesReturnLineItemTemplateValue)value;
			
		N4TemplateRow row;
		N4TemplateCellView cellView;
		
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
				final N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
				imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
				imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
			cellView.setContentView(imageCellView);
			// A span of four covers the item, price, additional and replacement rows. It must
			// match the number of rows that begin with a null placeholder, three here, plus the
			// first row.
			cellView.setRowSpan(4);
		row.addCell(cellView);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView primaryTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				primaryTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				primaryTextCellView.setLineSpacing(2);
				primaryTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cellView.setContentView(primaryTextCellView);
		row.addCell(cellView);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				final N4TemplateValueCellView primaryValueCellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
				primaryValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				primaryValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cellView.setContentView(primaryValueCellView);
		row.addCell(cellView);
		rowAPI.addRow(row);
		
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			row.addCell(null);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView secondaryTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				secondaryTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				secondaryTextCellView.setLineSpacing(2);
				secondaryTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cellView.setContentView(secondaryTextCellView);
		row.addCell(cellView);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				final N4TemplateValueCellView secondaryValueCellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
				secondaryValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				secondaryValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cellView.setContentView(secondaryValueCellView);
		row.addCell(cellView);
		rowAPI.addRow(row);
		
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			row.addCell(null);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView additionalTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				additionalTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				additionalTextCellView.setLineSpacing(2);
				additionalTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cellView.setContentView(additionalTextCellView);
		row.addCell(cellView);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				final N4TemplateValueCellView derivedValueCellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
				derivedValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				derivedValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cellView.setContentView(derivedValueCellView);
		row.addCell(cellView);
		rowAPI.addRow(row);
		
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// Third placeholder, for the replacement row that the four-row span also covers.
			row.addCell(null);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// Enumeration cell in double-line mode with PRIMARY formatting and DEEMPHASISED
				// strength; each replacement item becomes one entry with a left and a right
				// string.
				final N4TemplateObjectEnumerationCellView objectEnumerationCellView = new N4TemplateObjectEnumerationCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY, N4ObjectEnumerationValueView.Mode.DOUBLE_LINE, N4TemplateStrengthType.DEEMPHASISED);
				objectEnumerationCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellView.setContentView(objectEnumerationCellView);
		row.addCell(cellView);
		rowAPI.addRow(row);
		
        // The divider follows the enumeration row, so it sits below the four-row span.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        	cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        		N4TemplateHorizontalDividerCellView horizontalDividerCellView = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        		horizontalDividerCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        	cellView.setContentView(horizontalDividerCellView);
        row.addCell(cellView);
        rowAPI.addRow(row);
		
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView contextTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
				contextTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				contextTextCellView.setLineSpacing(2);
				contextTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cellView.setContentView(contextTextCellView);
		row.addCell(cellView);
		rowAPI.addRow(row);
		
		return new N4TemplateProvider.TemplateUpdateProvider() {
			
			@Override
			public void updateTemplate(Object value2, Object listValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
				
				SalesReturnLineItemTemplateValue typeValue = (SalesReturnLineItemTemplateValue)value2;
				
				// The image is set first on each update, as in the other layouts.
				String fallbackIconID  = N4IconHelper.getIconIDForObject(listValue);
				imageCellView.setImage(typeValue.getIdentityImage(), listValue, fallbackIconID);
				
				primaryTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE ,TemporalValue.NONE));
				primaryTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE ,StatusLevel.NONE));
				N4TemplatePortionBuilder pBuilder = new N4TemplatePortionBuilder(typeValue);
				pBuilder.appendValue(typeValue.getSalesItemName(), null);
				primaryTextCellView.setContent(pBuilder.getSpannableText());
				primaryValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE ,TemporalValue.NONE));
				primaryValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE ,StatusLevel.NONE));
				pBuilder = new N4TemplatePortionBuilder(typeValue);
				pBuilder.appendValue(typeValue.getReturnedQuantity(), null);
				primaryValueCellView.setContent(pBuilder.getSpannableText());
				secondaryTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE ,TemporalValue.NONE));
				secondaryTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE ,StatusLevel.NONE));
				pBuilder = new N4TemplatePortionBuilder(typeValue);
				pBuilder.appendValue(typeValue.getSalesPriceInfo(), null);
				secondaryTextCellView.setContent(pBuilder.getSpannableText());
				secondaryValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE ,TemporalValue.NONE));
				secondaryValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE ,StatusLevel.NONE));
				pBuilder = new N4TemplatePortionBuilder(typeValue);
				// Replace label key.
				pBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_lineitems_SalesReturnLineItemTemplateValue.returnType.replace");
				secondaryValueCellView.setContent(pBuilder.getSpannableText());
				additionalTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null ,TemporalValue.NONE));
				additionalTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null ,StatusLevel.NONE));
				pBuilder = new N4TemplatePortionBuilder(typeValue);
				// Condition and reason are joined the same way as in the Return and Repair
				// layouts.
				if (N4TemplateBuilderBase.whenSetOrNot(typeValue, "conditionInfo", null)) {
					pBuilder.appendIconWithSelector("conditionInfo.icon", false);
					pBuilder.appendSelector("conditionInfo.text", null);
				}
				if (N4TemplateBuilderBase.whenSetOrNot(typeValue, "conditionInfo", null) && N4TemplateBuilderBase.whenSetOrNot(typeValue, "reasonInfo", null)) {
					pBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				}
				if (N4TemplateBuilderBase.whenSetOrNot(typeValue, "reasonInfo", null)) {
					pBuilder.appendIconWithSelector("reasonInfo.icon", false);
					pBuilder.appendSelector("reasonInfo.text", null);
				}
				additionalTextCellView.setContent(pBuilder.getSpannableText());
				derivedValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE ,TemporalValue.NONE));
				derivedValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE ,StatusLevel.NONE));
				pBuilder = new N4TemplatePortionBuilder(typeValue);
				// When priceDifferenceInfo is set, it goes before the fees with a dot between
				// them; otherwise the cell shows fees alone. For example, a set price difference
				// gives difference, dot, fees, and an unset one gives only fees.
				if (N4TemplateBuilderBase.whenSetOrNot(typeValue, "priceDifferenceInfo", null)) {
					pBuilder.appendValue(typeValue.getPriceDifferenceInfo(), null);
					pBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				}
				// Fees are appended in both cases, after the optional difference.
				pBuilder.appendValue(typeValue.getFeesInfo(), null);
				derivedValueCellView.setContent(pBuilder.getSpannableText());
				// The enumeration view is fetched from the cell on each update, and its entries
				// are added inside a beginUpdate and endUpdate pair.
				final N4ObjectEnumerationValueView<Void> objEnumView = objectEnumerationCellView.getObjectEnumerationView();
				// Opens the batch that endUpdate closes after the loop; every entry for this
				// update is added inside it.
				objEnumView.beginUpdate();
					// If getReplacementItems returns null, the for-each throws
					// NullPointerException; an empty collection adds no entries.
					for (Object object : typeValue.getReplacementItems())
					{
						// The string builder wraps the current replacement item, so its selectors
						// read left and right from that item rather than from typeValue.
						final N4TemplateStringBuilder sBuilder = new N4TemplateStringBuilder(object);
						sBuilder.appendSelector("left", null);
						final String leftItem = sBuilder.getString();
						sBuilder.appendSelector("right", null);
						final String rightItem = sBuilder.getString();
						// The entry's image comes from the item's image path, converted by
						// N4CoreHelper, and its icon from the fallbackIcon path. A non-String
						// value at that path makes the cast throw ClassCastException.
						objEnumView.addDoubleLineWithImage(null, leftItem, rightItem, N4CoreHelper.getIdentityImageFromRef(PathSelector.select(object, "image")), (String)PathSelector.select(object, "fallbackIcon"));
					}
				// Closes the batch opened by beginUpdate once every replacement item has been
				// added.
				objEnumView.endUpdate();
				// Context text is set after the enumeration, as the last cell, matching the row
				// order.
				contextTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null ,TemporalValue.NONE));
				contextTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null ,StatusLevel.NONE));
				pBuilder = new N4TemplatePortionBuilder(typeValue);
				pBuilder.appendValue(typeValue.getSourceOrderInfo(), null);
				contextTextCellView.setContent(pBuilder.getSpannableText());
			}
		};
	}
}
