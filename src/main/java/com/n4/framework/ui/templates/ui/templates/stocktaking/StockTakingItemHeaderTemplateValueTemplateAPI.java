/*
 * Builds the placard header for a stock-taking item in one of three layouts, picked by the item's
 * variantID, and fills it with the item's data. getTemplateIDFor reads the variant through a JSON
 * transformation and returns a lambda that calls one of the three fill methods. Each fill method
 * adds three rows of cell views to the row API once. It then returns an update provider that keeps
 * references to those views and rewrites their content from a StockTakingItemHeaderTemplateValue
 * each time updateTemplate is called. The layouts share the image column, item name and article
 * line, and differ in which quantities they show.
 */
package com.n4.framework.ui.templates.ui.templates.stocktaking;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.stocktaking.StockTakingItemHeaderTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.I18N;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.PathSelector;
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

/**
 * Template API for the stock-taking item header, with one fill method per variant; it keeps no
 * fields, so all view state lives in the objects each fill call captures.
 */
public class StockTakingItemHeaderTemplateValueTemplateAPI extends N4TemplateAPIBase {
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object object, int spanCount, String viewType, int viewWidth, String templateName) {
		// Only the PLACARD_HEADER view type is handled, and only when the caller names no template
		// or names exactly this one; any other combination falls through to return null.
		if (("PLACARD_HEADER".equals(viewType)) && ((templateName == null) || (templateName.equals("n4.ui.templates.stocktaking.StockTakingItemHeaderTemplateValue.StockTakingItemHeader")))) {
			// The expression selects variantID from the variable obj, so the object must be put
			// into the variables map under that exact name before transforming.
			String jtl = "{\"Select\":\"obj##variantID\"}";
			JSONTransformator.JTLElement jtle = JSONTransformator.transformationFromJSON(jtl);
			// A null parse result means the fixed expression above failed to parse, which is
			// treated as an invalid argument instead of returning no template.
			if (jtle == null) {
				throw new IllegalArgumentException("Generated JTL is invalid");
			}
			// The map binds obj to the displayed object, so the select path obj##variantID
			// resolves against it; the object is also passed as the transform source.
			Map variables = new HashMap<>();
			variables.put("obj", object);
			// The cast needs the selected value to be a String or null; a null result matches none
			// of the three equals checks below and leads to returning null.
			String variantName = (String)JSONTransformator.transform(jtle, object, variables);
			// Each variant gets its own lambda that forwards all five arguments unchanged to the
			// matching fill method, so the choice is made once here and not on every fill.
			if ("Counting".equals(variantName)) {
				return (mainView, v, margins, styleSet, viewIndex) -> fillCountingTemplateView(mainView, v, margins, styleSet, viewIndex);
			}
			if ("CountingBlind".equals(variantName)) {
				return (mainView, v, margins, styleSet, viewIndex) -> fillCountingBlindTemplateView(mainView, v, margins, styleSet, viewIndex);
			}
			if ("Reconciliation".equals(variantName)) {
				return (mainView, v, margins, styleSet, viewIndex) -> fillReconciliationTemplateView(mainView, v, margins, styleSet, viewIndex);
			}
		}
		// No template when the view type, template name or variant does not match, which leaves it
		// to the caller to try another provider.
		return null;
	}

	/**
	 * Counting layout: item name with counted quantity, article line with stock quantity, and
	 * barcode line with the difference. The parameters are bound positionally by the lambda in
	 * getTemplateIDFor, so their types decide what each one receives, not their names.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillCountingTemplateView(N4TemplateRowAPI _templateAPI, Object _v, Object _margins, N4TemplateBoxType _spanCount, N4BasicTemplateStyleSetType _boxType) {
		final Context _context = _templateAPI.getViewContext();
		final StockTakingItemHeaderTemplateValue it = (StockTakingItemHeaderTemplateValue)_v;
		// row0
		final N4TemplateRow r0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// The first column is a fixed-size cell holding a square, top-aligned image that the
		// update fills from the item's identity.
		N4TemplateCellView c0 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateImageCellView r0c0v = new N4TemplateImageCellView(_context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		r0c0v.setAspectRatio(AspectRatio.SQUARE_RATIO);
		r0c0v.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		c0.setContentView(r0c0v);
		// The image cell spans all three rows, so rows 1 and 2 must begin with a null cell to keep
		// their columns aligned under the text and value cells of row 0.
		c0.setRowSpan(3);
		r0.addCell(c0);
		// The auto-size text cell takes the remaining width for the item name, left-aligned on the
		// text baseline so it lines up with the value on the right.
		N4TemplateCellView c1 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView r0c1v = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		r0c1v.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		r0c1v.setLineSpacing(2);
		r0c1v.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c1.setContentView(r0c1v);
		r0.addCell(c1);
		// The content-size value cell only takes the width its content needs and is right-aligned,
		// forming the right-hand quantity column shared by all three rows.
		N4TemplateCellView c2 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView r0c2v = new N4TemplateValueCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		r0c2v.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		r0c2v.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c2.setContentView(r0c2v);
		r0.addCell(c2);
		// Rows are added in order 0, 1, 2; the row span of the image cell relies on this order,
		// since it covers the two rows added after row 0.
		_templateAPI.addRow(r0);
		// row1
		final N4TemplateRow r1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// The null placeholder fills the slot that the spanning image occupies in this row.
		r1.addCell(null);
		N4TemplateCellView c3 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView r1c0v = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		r1c0v.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		r1c0v.setLineSpacing(2);
		r1c0v.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c3.setContentView(r1c0v);
		r1.addCell(c3);
		N4TemplateCellView c4 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView r1c1v = new N4TemplateValueCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		r1c1v.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		r1c1v.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c4.setContentView(r1c1v);
		r1.addCell(c4);
		_templateAPI.addRow(r1);
		// row2
		final N4TemplateRow r2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Same placeholder as in row 1, covering the third row of the image span.
		r2.addCell(null);
		N4TemplateCellView c5 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView r2c0v = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		r2c0v.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		r2c0v.setLineSpacing(2);
		r2c0v.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c5.setContentView(r2c0v);
		r2.addCell(c5);
		N4TemplateCellView c6 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// The difference value uses the DERIVED formatting class, unlike the PRIMARY and SECONDARY
		// values above it.
		final N4TemplateValueCellView r2c1v = new N4TemplateValueCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
		r2c1v.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		r2c1v.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c6.setContentView(r2c1v);
		r2.addCell(c6);
		_templateAPI.addRow(r2);
		// The provider captures the final cell views built above and only changes their content,
		// so repeated updates reuse one view tree. The item is cast again from the updateTemplate
		// argument, so each call displays the item it is given.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object _v, Object boxSize, N4TemplateBoxType margins, N4BasicTemplateStyleSetType boxType) {
				final StockTakingItemHeaderTemplateValue it = (StockTakingItemHeaderTemplateValue)_v;
				{
					// The icon name and the image reference both go to setImage together with
					// boxSize, so the image view gets the size it is drawn at on each update.
					String c = it.getIdentityIcon();
					r0c0v.setImage(it.getIdentityImageReference(), boxSize, c);
				}
				{
					// The cells that show no live state pass null and two NONE constants to
					// chooseValue, so temporal value and status level are reset on every update
					// and never carry over from a previous item.
					r0c1v.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					r0c1v.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					// A new portion builder per cell and per update keeps text from one item out
					// of the next; the builder gets the item so its appended values can be
					// resolved against it.
					N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(it);
					portionBuilder.appendValue(it.getInventoryItemName(), null);
					r0c1v.setContent(portionBuilder.getSpannableText());
				}
				{
					r0c2v.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					r0c2v.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(it);
					// The label is bracketed by appendLabel and endLabel, and the translated count
					// label is placed inside, ahead of the quantity. Example: count 12 yields the
					// localized count label followed by 12.
					portionBuilder.appendLabel();
					{
						String c = "n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingItemHeaderTemplateValue.valueLabels.count";
						portionBuilder.appendTranslate(c);
					}
					portionBuilder.endLabel();
					portionBuilder.appendValue(it.getQuantityCount(), null);
					r0c2v.setContent(portionBuilder.getSpannableText());
				}
				{
					r1c0v.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					r1c0v.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(it);
					{
						// When articleID is set, it is selected from the item and put into the
						// format pattern under the key id.
						boolean c = N4TemplateBuilderBase.whenSetOrNot(it, "articleID", null);
						if (c) {
							String translatePattern = "n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingItemHeaderTemplateValue.articleID.format";
							Map<String, Object> parameters = N4TemplateBuilderBase.toHashMap("id", PathSelector.select(it, "articleID"));
							portionBuilder.appendTranslateWithParams(translatePattern, parameters);
						}
					}
					{
						// Same format pattern with the path moved to the third argument: in this
						// branch the id parameter is the translated fallback text, not the
						// selected value, so the line reads the same way whether or not an article
						// ID exists.
						boolean c = N4TemplateBuilderBase.whenSetOrNot(it, null, "articleID");
						if (c) {
							String translatePattern = "n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingItemHeaderTemplateValue.articleID.format";
							String fallbackValue = "n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingItemHeaderTemplateValue.articleID.fallback";
							Map<String, Object> parameters = N4TemplateBuilderBase.toHashMap("id", I18N.translate(fallbackValue));
							portionBuilder.appendTranslateWithParams(translatePattern, parameters);
						}
					}
					r1c0v.setContent(portionBuilder.getSpannableText());
				}
				{
					r1c1v.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					r1c1v.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(it);
					portionBuilder.appendLabel();
					{
						String c = "n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingItemHeaderTemplateValue.valueLabels.inStock";
						portionBuilder.appendTranslate(c);
					}
					portionBuilder.endLabel();
					portionBuilder.appendValue(it.getQuantityInStock(), null);
					r1c1v.setContent(portionBuilder.getSpannableText());
				}
				{
					// The barcode cell passes null in both of the first two chooseValue slots and
					// keeps NONE only as the last one, unlike the other cells that also pass NONE
					// in the second slot.
					r2c0v.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					r2c0v.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(it);
					{
						// The barcode icon and value are appended only when barcode is set;
						// otherwise the cell gets the empty builder's text, so no lone icon
						// appears.
						boolean c = N4TemplateBuilderBase.whenSetOrNot(it, "barcode", null);
						if (c) {
							String c7 = "Barcode";
							portionBuilder.appendIcon(c7, false);
							portionBuilder.appendValue(it.getBarcode(), null);
						}
					}
					r2c0v.setContent(portionBuilder.getSpannableText());
				}
				{
					r2c1v.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					// This is the only cell in the counting layout whose status level comes from
					// the item, so the difference can be styled by its own status while the other
					// cells stay at NONE.
					r2c1v.setStatusLevel(N4TemplateBuilderBase.chooseValue(it.getQuantityDifferenceStatusLevel(), null, StatusLevel.NONE));
					N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(it);
					portionBuilder.appendLabel();
					{
						String c = "n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingItemHeaderTemplateValue.valueLabels.difference";
						portionBuilder.appendTranslate(c);
					}
					portionBuilder.endLabel();
					// The difference shown is the item's own getQuantityDifference value and is
					// not computed here from count and stock.
					portionBuilder.appendValue(it.getQuantityDifference(), null);
					r2c1v.setContent(portionBuilder.getSpannableText());
				}
			}
		};
	}

	/**
	 * Blind counting layout: the same three rows and the same item name, count, article and
	 * barcode content as the counting layout, but rows 1 and 2 have no right-hand value cell, so
	 * stock quantity and difference are never put on screen.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillCountingBlindTemplateView(N4TemplateRowAPI _templateAPI, Object _v, Object _margins, N4TemplateBoxType _spanCount, N4BasicTemplateStyleSetType _boxType) {
		final Context _context = _templateAPI.getViewContext();
		final StockTakingItemHeaderTemplateValue it = (StockTakingItemHeaderTemplateValue)_v;
		// row0
		final N4TemplateRow r0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView c0 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateImageCellView r0c0v = new N4TemplateImageCellView(_context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		r0c0v.setAspectRatio(AspectRatio.SQUARE_RATIO);
		r0c0v.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		c0.setContentView(r0c0v);
		// Row span of three still applies with only one text cell per lower row; the null first
		// cells below hold the image column.
		c0.setRowSpan(3);
		r0.addCell(c0);
		N4TemplateCellView c1 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView r0c1v = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		r0c1v.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		r0c1v.setLineSpacing(2);
		r0c1v.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c1.setContentView(r0c1v);
		r0.addCell(c1);
		N4TemplateCellView c2 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView r0c2v = new N4TemplateValueCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		r0c2v.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		r0c2v.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c2.setContentView(r0c2v);
		r0.addCell(c2);
		_templateAPI.addRow(r0);
		// row1
		final N4TemplateRow r1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		r1.addCell(null);
		N4TemplateCellView c3 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView r1c0v = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		r1c0v.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		r1c0v.setLineSpacing(2);
		r1c0v.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c3.setContentView(r1c0v);
		r1.addCell(c3);
		// Row 1 holds just the placeholder and the article text, so nothing from
		// getQuantityInStock is rendered in this layout.
		_templateAPI.addRow(r1);
		// row2
		final N4TemplateRow r2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		r2.addCell(null);
		N4TemplateCellView c4 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView r2c0v = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		r2c0v.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		r2c0v.setLineSpacing(2);
		r2c0v.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c4.setContentView(r2c0v);
		r2.addCell(c4);
		// Row 2 holds just the placeholder and the barcode text; there is no difference cell to
		// receive a status level.
		_templateAPI.addRow(r2);
		// The update fills only the five views this layout created, in the same way the counting
		// update fills the matching cells.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object _v, Object boxSize, N4TemplateBoxType margins, N4BasicTemplateStyleSetType boxType) {
				final StockTakingItemHeaderTemplateValue it = (StockTakingItemHeaderTemplateValue)_v;
				{
					String c = it.getIdentityIcon();
					r0c0v.setImage(it.getIdentityImageReference(), boxSize, c);
				}
				{
					r0c1v.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					r0c1v.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(it);
					portionBuilder.appendValue(it.getInventoryItemName(), null);
					r0c1v.setContent(portionBuilder.getSpannableText());
				}
				{
					r0c2v.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					r0c2v.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(it);
					portionBuilder.appendLabel();
					{
						String c = "n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingItemHeaderTemplateValue.valueLabels.count";
						portionBuilder.appendTranslate(c);
					}
					portionBuilder.endLabel();
					portionBuilder.appendValue(it.getQuantityCount(), null);
					r0c2v.setContent(portionBuilder.getSpannableText());
				}
				{
					r1c0v.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					r1c0v.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(it);
					{
						boolean c = N4TemplateBuilderBase.whenSetOrNot(it, "articleID", null);
						if (c) {
							String translatePattern = "n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingItemHeaderTemplateValue.articleID.format";
							Map<String, Object> parameters = N4TemplateBuilderBase.toHashMap("id", PathSelector.select(it, "articleID"));
							portionBuilder.appendTranslateWithParams(translatePattern, parameters);
						}
					}
					{
						boolean c = N4TemplateBuilderBase.whenSetOrNot(it, null, "articleID");
						if (c) {
							String translatePattern = "n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingItemHeaderTemplateValue.articleID.format";
							String fallbackValue = "n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingItemHeaderTemplateValue.articleID.fallback";
							Map<String, Object> parameters = N4TemplateBuilderBase.toHashMap("id", I18N.translate(fallbackValue));
							portionBuilder.appendTranslateWithParams(translatePattern, parameters);
						}
					}
					r1c0v.setContent(portionBuilder.getSpannableText());
				}
				{
					r2c0v.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					r2c0v.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(it);
					{
						boolean c = N4TemplateBuilderBase.whenSetOrNot(it, "barcode", null);
						if (c) {
							String c5 = "Barcode";
							portionBuilder.appendIcon(c5, false);
							portionBuilder.appendValue(it.getBarcode(), null);
						}
					}
					r2c0v.setContent(portionBuilder.getSpannableText());
				}
			}
		};
	}

	/**
	 * Reconciliation layout: the top-right value is the difference with its status level, the
	 * article row adds the correction, and the barcode row adds a right-aligned text summary of
	 * stock and counted quantities.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillReconciliationTemplateView(N4TemplateRowAPI _templateAPI, Object _v, Object _margins, N4TemplateBoxType _spanCount, N4BasicTemplateStyleSetType _boxType) {
		final Context _context = _templateAPI.getViewContext();
		final StockTakingItemHeaderTemplateValue it = (StockTakingItemHeaderTemplateValue)_v;
		// row0
		final N4TemplateRow r0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView c0 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateImageCellView r0c0v = new N4TemplateImageCellView(_context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		r0c0v.setAspectRatio(AspectRatio.SQUARE_RATIO);
		r0c0v.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		c0.setContentView(r0c0v);
		c0.setRowSpan(3);
		r0.addCell(c0);
		N4TemplateCellView c1 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView r0c1v = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		r0c1v.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		r0c1v.setLineSpacing(2);
		r0c1v.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c1.setContentView(r0c1v);
		r0.addCell(c1);
		N4TemplateCellView c2 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView r0c2v = new N4TemplateValueCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		r0c2v.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		r0c2v.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c2.setContentView(r0c2v);
		r0.addCell(c2);
		_templateAPI.addRow(r0);
		// row1
		final N4TemplateRow r1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		r1.addCell(null);
		N4TemplateCellView c3 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView r1c0v = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		r1c0v.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		r1c0v.setLineSpacing(2);
		r1c0v.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c3.setContentView(r1c0v);
		r1.addCell(c3);
		N4TemplateCellView c4 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView r1c1v = new N4TemplateValueCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		r1c1v.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		r1c1v.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c4.setContentView(r1c1v);
		r1.addCell(c4);
		_templateAPI.addRow(r1);
		// row2
		final N4TemplateRow r2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		r2.addCell(null);
		N4TemplateCellView c5 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView r2c0v = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		r2c0v.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		r2c0v.setLineSpacing(2);
		r2c0v.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c5.setContentView(r2c0v);
		r2.addCell(c5);
		N4TemplateCellView c6 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// The right cell of row 2 is a text cell with CONTEXT formatting, not a value cell,
		// because it shows translated sentences built from several quantities and not a single
		// labelled number.
		final N4TemplateTextCellView r2c1v = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		r2c1v.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		r2c1v.setLineSpacing(2);
		r2c1v.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c6.setContentView(r2c1v);
		r2.addCell(c6);
		_templateAPI.addRow(r2);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object _v, Object boxSize, N4TemplateBoxType margins, N4BasicTemplateStyleSetType boxType) {
				final StockTakingItemHeaderTemplateValue it = (StockTakingItemHeaderTemplateValue)_v;
				{
					String c = it.getIdentityIcon();
					r0c0v.setImage(it.getIdentityImageReference(), boxSize, c);
				}
				{
					r0c1v.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					r0c1v.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(it);
					portionBuilder.appendValue(it.getInventoryItemName(), null);
					r0c1v.setContent(portionBuilder.getSpannableText());
				}
				{
					r0c2v.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					// Here the difference takes the top-right position that holds the count in the
					// other two layouts, and it receives the item's difference status level.
					r0c2v.setStatusLevel(N4TemplateBuilderBase.chooseValue(it.getQuantityDifferenceStatusLevel(), null, StatusLevel.NONE));
					N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(it);
					portionBuilder.appendLabel();
					{
						String c = "n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingItemHeaderTemplateValue.valueLabels.difference";
						portionBuilder.appendTranslate(c);
					}
					portionBuilder.endLabel();
					portionBuilder.appendValue(it.getQuantityDifference(), null);
					r0c2v.setContent(portionBuilder.getSpannableText());
				}
				{
					r1c0v.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					r1c0v.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(it);
					{
						boolean c = N4TemplateBuilderBase.whenSetOrNot(it, "articleID", null);
						if (c) {
							String translatePattern = "n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingItemHeaderTemplateValue.articleID.format";
							Map<String, Object> parameters = N4TemplateBuilderBase.toHashMap("id", PathSelector.select(it, "articleID"));
							portionBuilder.appendTranslateWithParams(translatePattern, parameters);
						}
					}
					{
						boolean c = N4TemplateBuilderBase.whenSetOrNot(it, null, "articleID");
						if (c) {
							String translatePattern = "n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingItemHeaderTemplateValue.articleID.format";
							String fallbackValue = "n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingItemHeaderTemplateValue.articleID.fallback";
							Map<String, Object> parameters = N4TemplateBuilderBase.toHashMap("id", I18N.translate(fallbackValue));
							portionBuilder.appendTranslateWithParams(translatePattern, parameters);
						}
					}
					r1c0v.setContent(portionBuilder.getSpannableText());
				}
				{
					r1c1v.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					r1c1v.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(it);
					portionBuilder.appendLabel();
					{
						// The correction value replaces the in-stock value of the counting layout
						// in row 1, using the same label-then-value pattern.
						String c = "n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingItemHeaderTemplateValue.valueLabels.correction";
						portionBuilder.appendTranslate(c);
					}
					portionBuilder.endLabel();
					portionBuilder.appendValue(it.getQuantityCorrection(), null);
					r1c1v.setContent(portionBuilder.getSpannableText());
				}
				{
					r2c0v.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					r2c0v.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(it);
					{
						boolean c = N4TemplateBuilderBase.whenSetOrNot(it, "barcode", null);
						if (c) {
							String c7 = "Barcode";
							portionBuilder.appendIcon(c7, false);
							portionBuilder.appendValue(it.getBarcode(), null);
						}
					}
					r2c0v.setContent(portionBuilder.getSpannableText());
				}
				{
					r2c1v.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					r2c1v.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(it);
					{
						// The in-stock sentence and a dot separator are appended only when
						// quantityInStock is set, so the separator never starts the text when
						// stock is missing.
						boolean c = N4TemplateBuilderBase.whenSetOrNot(it, "quantityInStock", null);
						if (c) {
							String translatePattern = "n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingItemHeaderTemplateValue.context.inStock";
							Map<String, Object> parameters = N4TemplateBuilderBase.toHashMap("quantity", PathSelector.select(it, "quantityInStock"));
							portionBuilder.appendTranslateWithParams(translatePattern, parameters);
							N4TemplateBuilderBase.SeparatorType separatorType = N4TemplateBuilderBase.SeparatorType.DOT;
							portionBuilder.appendSeparator(separatorType);
						}
					}
					{
						// The counted sentence is appended on every update, with quantityCount
						// selected by path. Example: stock 40 and count 37 give the in-stock text,
						// a dot, then the counted text; without stock only the counted text
						// remains.
						String translatePattern = "n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingItemHeaderTemplateValue.context.counted";
						Map<String, Object> parameters = N4TemplateBuilderBase.toHashMap("quantity", PathSelector.select(it, "quantityCount"));
						portionBuilder.appendTranslateWithParams(translatePattern, parameters);
					}
					r2c1v.setContent(portionBuilder.getSpannableText());
				}
			}
		};
	}
}
