package com.n4.framework.ui.templates.ui.templates.resources;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.resources.QuantityBasedResourceVariantTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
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
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplateJoinBuilder;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Template API for QuantityBasedResourceVariantTemplateValue. It maps a display mode and an
 * optional template tag to a builder. The builder lays out the rows once and returns a provider
 * that fills them for each item.
 */
public class QuantityBasedResourceVariantTemplateValueTemplateAPI extends N4TemplateAPIBase {
	public QuantityBasedResourceVariantTemplateValueTemplateAPI() {
	}

	/**
	 * Get the fill function for an object and templateTag in the given context (mode)
	 *
	 * @param mode The context information (mode)
	 * @param templateTag The requested templateTag or null for any
	 *
	 * @return The fill function or null if no template is available
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object object, int designTag, String mode, int modeCharacteristic, String templateTag) {
	// Branches are tried in order and the first one whose mode list and tag both match wins. Modes
	// are tested as "literal".equals(mode), so a null mode matches nothing and ends at the final
	// return null. Tags must match exactly and are case-sensitive, including the spelling
	// 'SingleLineNoimage'.
	if ("EDIT_SINGLE_LINE_NO_IMAGE".equals(mode) || "EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(mode) || "EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE".equals(mode) || "OUTPUT_SINGLE_LINE_NO_IMAGE".equals(mode) || "OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(mode) || "OUTPUT_LABEL".equals(mode) || "OUTPUT_BUTTON".equals(mode) || "OUTPUT_ANCHOR".equals(mode))
		if ( templateTag == null || templateTag.equals("n4.ui.templates.resources.QuantityBasedResourceVariantTemplateValue.SingleLineNoimage"))
			return (rowAPI, value, parentHint, edgeType, designVersion) -> { 
				// The lambda only defers the build until a rowAPI is supplied; the lookup itself
				// creates no views.
				return buildSingleLineNoImage(rowAPI, value, parentHint, edgeType, designVersion);
			};
	if ("EDIT_SINGLE_LINE".equals(mode) || "EDIT_MULTI_COLUMN_SINGLE_LINE".equals(mode) || "EDIT_EDITOR_PICKER_SINGLE_LINE".equals(mode) || "OUTPUT_SINGLE_LINE".equals(mode))
		if ( templateTag == null || templateTag.equals("n4.ui.templates.resources.QuantityBasedResourceVariantTemplateValue.SingleLine"))
			return (rowAPI, value, parentHint, edgeType, designVersion) -> { 
				return buildSingleLine(rowAPI, value, parentHint, edgeType, designVersion);
			};
	if ("EDIT_DOUBLE_LINE_NO_IMAGE".equals(mode) || "EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals(mode) || "OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(mode) || "OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(mode))
		if ( templateTag == null || templateTag.equals("n4.ui.templates.resources.QuantityBasedResourceVariantTemplateValue.DoublelineNoImage"))
			return (rowAPI, value, parentHint, edgeType, designVersion) -> { 
				return buildDoubleLineNoImage(rowAPI, value, parentHint, edgeType, designVersion);
			};
	if ("EDIT_DOUBLE_LINE".equals(mode) || "EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(mode) || "OUTPUT_DOUBLE_LINE".equals(mode) || "OUTPUT_MULTI_COLUMN_DOUBLE_LINE".equals(mode))
		if ( templateTag == null || templateTag.equals("n4.ui.templates.resources.QuantityBasedResourceVariantTemplateValue.Doubleline"))
			return (rowAPI, value, parentHint, edgeType, designVersion) -> { 
				return buildDoubleLine(rowAPI, value, parentHint, edgeType, designVersion);
			};
	// All three placard modes share the 'forHeader' template.
	if ("PLACARD_HEADER".equals(mode) || "PLACARD_LIST".equals(mode) || "PLACARD_CARD".equals(mode))
		if ( templateTag == null || templateTag.equals("n4.ui.templates.resources.QuantityBasedResourceVariantTemplateValue.forHeader"))
			return (rowAPI, value, parentHint, edgeType, designVersion) -> { 
				return buildPlacardHeader(rowAPI, value, parentHint, edgeType, designVersion);
			};
	// The footer has its own mode and tag, but its layout and bindings are the same as the
	// header's.
	if ("PLACARD_FOOTER".equals(mode))
		if ( templateTag == null || templateTag.equals("n4.ui.templates.resources.QuantityBasedResourceVariantTemplateValue.forFooter"))
			return (rowAPI, value, parentHint, edgeType, designVersion) -> { 
				return buildPlacardFooter(rowAPI, value, parentHint, edgeType, designVersion);
			};
	// Reached only with templateTag 'forIdentityHeader', because a null tag for OUTPUT_ANCHOR is
	// taken by the first branch.
	if ("OUTPUT_ANCHOR".equals(mode))
		if ( templateTag == null || templateTag.equals("n4.ui.templates.resources.QuantityBasedResourceVariantTemplateValue.forIdentityHeader"))
			return (rowAPI, value, parentHint, edgeType, designVersion) -> { 
				return buildIdentityHeaderAnchor(rowAPI, value, parentHint, edgeType, designVersion);
			};
		// The unbraced ifs above either return or fall through, so this line runs for every mode
		// and tag pair left unmatched, whatever its indentation suggests.
		return null;
	}

	/**
	 * Build the code for the template with templateTag 'SingleLineNoimage'.
	 * Called from {@link #getTemplateIDFor(Object, int, String, int, String)} after checking the match.
	 * <p>
	 * This will return a template update provider that provides
	 * {@link N4TemplateProvider.TemplateUpdateProvider#updateTemplate(Object, Object, N4TemplateBoxType, N4BasicTemplateStyleSetType)}  which
	 * will be applied to update the template.
	 *
	 * @param rowAPI          The rowAPI that can be filled.
	 * @param item            The object the templateProvider want to display.
	 * @param parentHint      The parent or hint or null
	 * @param edgeType        The box type or null
	 * @param designVersion   The style set type or null
	 *
	 * @return The generated {@link N4TemplateProvider.TemplateUpdateProvider}.
	 **/
	private static N4TemplateProvider.TemplateUpdateProvider buildSingleLineNoImage( final N4TemplateRowAPI rowAPI,  final Object item,
			final Object parentHint, final N4TemplateBoxType edgeType, final N4BasicTemplateStyleSetType designVersion)  {
		final Context context = rowAPI.getViewContext();
		final QuantityBasedResourceVariantTemplateValue value = (QuantityBasedResourceVariantTemplateValue) item;
	
		// One row with one auto-sized PRIMARY text cell. The row is added to rowAPI here because
		// updateTemplate only fills existing views and never adds rows.
		final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
		final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView viewField54 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		viewField54.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		viewField54.setLineSpacing(2);
		viewField54.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(viewField54);
		row.addCell(cell);
		rowAPI.addRow(row);
		// The provider keeps the views created above and sets their content on each call. It may
		// be called again for other items with the same layout. Its item and parentHint parameters
		// shadow those of the build method, so each update uses its own arguments.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(final Object item, final Object parentHint, final N4TemplateBoxType edgeType, final N4BasicTemplateStyleSetType designVersion) {
				// item must be a non-null QuantityBasedResourceVariantTemplateValue. Any other
				// type throws ClassCastException, and null fails at the first getter called on it.
				final QuantityBasedResourceVariantTemplateValue value = (QuantityBasedResourceVariantTemplateValue) item;
				{
					// Temporal value and status level are set on every update, not at build time,
					// so a view reused for another item keeps no state from the previous one.
					viewField54.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					viewField54.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					// A fresh builder is made on each update. Reusing one across calls would
					// append this item's name after the previous item's text.
					final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					builder.appendValue(value.getName(), null);
					viewField54.setContent(builder.getSpannableText());
				}
			}
		};
	}


	/**
	 * Build the code for the template with templateTag 'SingleLine'.
	 * Called from {@link #getTemplateIDFor(Object, int, String, int, String)} after checking the match.
	 * <p>
	 * This will return a template update provider that provides
	 * {@link N4TemplateProvider.TemplateUpdateProvider#updateTemplate(Object, Object, N4TemplateBoxType, N4BasicTemplateStyleSetType)}  which
	 * will be applied to update the template.
	 *
	 * @param rowAPI          The rowAPI that can be filled.
	 * @param item            The object the templateProvider want to display.
	 * @param parentHint      The parent or hint or null
	 * @param edgeType        The box type or null
	 * @param designVersion   The style set type or null
	 *
	 * @return The generated {@link N4TemplateProvider.TemplateUpdateProvider}.
	 **/
	private static N4TemplateProvider.TemplateUpdateProvider buildSingleLine( final N4TemplateRowAPI rowAPI,  final Object item,
			final Object parentHint, final N4TemplateBoxType edgeType, final N4BasicTemplateStyleSetType designVersion)  {
		final Context context = rowAPI.getViewContext();
		final QuantityBasedResourceVariantTemplateValue value = (QuantityBasedResourceVariantTemplateValue) item;
	
		final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
		// The image cell is fixed-size with a square aspect ratio and comes first. The name text
		// cell after it is auto-sized.
		final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateImageCellView viewField349 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		viewField349.setAspectRatio(AspectRatio.SQUARE_RATIO);
		viewField349.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell.setContentView(viewField349);
		row.addCell(cell);
		final N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView viewField351 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		viewField351.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		viewField351.setLineSpacing(2);
		viewField351.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1.setContentView(viewField351);
		row.addCell(cell1);
		rowAPI.addRow(row);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(final Object item, final Object parentHint, final N4TemplateBoxType edgeType, final N4BasicTemplateStyleSetType designVersion) {
				final QuantityBasedResourceVariantTemplateValue value = (QuantityBasedResourceVariantTemplateValue) item;
				{
					// The icon ID comes from this update's parentHint, not from the item. setImage
					// receives both the item's identity image and that ID.
					final String iconID = N4IconHelper.getIconIDForObject(parentHint);
					viewField349.setImage(value.getIdentityImage(), parentHint, iconID);
					viewField351.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					viewField351.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					builder.appendValue(value.getName(), null);
					viewField351.setContent(builder.getSpannableText());
				}
			}
		};
	}


	/**
	 * Build the code for the template with templateTag 'DoublelineNoImage'.
	 * Called from {@link #getTemplateIDFor(Object, int, String, int, String)} after checking the match.
	 * <p>
	 * This will return a template update provider that provides
	 * {@link N4TemplateProvider.TemplateUpdateProvider#updateTemplate(Object, Object, N4TemplateBoxType, N4BasicTemplateStyleSetType)}  which
	 * will be applied to update the template.
	 *
	 * @param rowAPI          The rowAPI that can be filled.
	 * @param item            The object the templateProvider want to display.
	 * @param parentHint      The parent or hint or null
	 * @param edgeType        The box type or null
	 * @param designVersion   The style set type or null
	 *
	 * @return The generated {@link N4TemplateProvider.TemplateUpdateProvider}.
	 **/
	private static N4TemplateProvider.TemplateUpdateProvider buildDoubleLineNoImage( final N4TemplateRowAPI rowAPI,  final Object item,
			final Object parentHint, final N4TemplateBoxType edgeType, final N4BasicTemplateStyleSetType designVersion)  {
		final Context context = rowAPI.getViewContext();
		final QuantityBasedResourceVariantTemplateValue value = (QuantityBasedResourceVariantTemplateValue) item;
	
		// Two rows, each with one auto-sized text cell: the PRIMARY name above the SECONDARY brand
		// name. There is no image column here, so neither row needs a placeholder cell.
		final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
		final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView viewField92 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		viewField92.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		viewField92.setLineSpacing(2);
		viewField92.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(viewField92);
		row.addCell(cell);
		rowAPI.addRow(row);
		// Rows appear in the order they are added to rowAPI, so this row must be added after the
		// name row.
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
		final N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView viewField245 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		viewField245.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		viewField245.setLineSpacing(2);
		viewField245.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1.setContentView(viewField245);
		row1.addCell(cell1);
		rowAPI.addRow(row1);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(final Object item, final Object parentHint, final N4TemplateBoxType edgeType, final N4BasicTemplateStyleSetType designVersion) {
				final QuantityBasedResourceVariantTemplateValue value = (QuantityBasedResourceVariantTemplateValue) item;
				{
					viewField92.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					viewField92.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					builder.appendValue(value.getName(), null);
					viewField92.setContent(builder.getSpannableText());
					viewField245.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					viewField245.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					// A separate builder per field, so the brand name is not appended to the name
					// text.
					final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(value);
					builder1.appendValue(value.getBrandName(), null);
					viewField245.setContent(builder1.getSpannableText());
				}
			}
		};
	}


	/**
	 * Build the code for the template with templateTag 'Doubleline'.
	 * Called from {@link #getTemplateIDFor(Object, int, String, int, String)} after checking the match.
	 * <p>
	 * This will return a template update provider that provides
	 * {@link N4TemplateProvider.TemplateUpdateProvider#updateTemplate(Object, Object, N4TemplateBoxType, N4BasicTemplateStyleSetType)}  which
	 * will be applied to update the template.
	 *
	 * @param rowAPI          The rowAPI that can be filled.
	 * @param item            The object the templateProvider want to display.
	 * @param parentHint      The parent or hint or null
	 * @param edgeType        The box type or null
	 * @param designVersion   The style set type or null
	 *
	 * @return The generated {@link N4TemplateProvider.TemplateUpdateProvider}.
	 **/
	private static N4TemplateProvider.TemplateUpdateProvider buildDoubleLine( final N4TemplateRowAPI rowAPI,  final Object item,
			final Object parentHint, final N4TemplateBoxType edgeType, final N4BasicTemplateStyleSetType designVersion)  {
		final Context context = rowAPI.getViewContext();
		final QuantityBasedResourceVariantTemplateValue value = (QuantityBasedResourceVariantTemplateValue) item;
	
		final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
		final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateImageCellView viewField349 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		viewField349.setAspectRatio(AspectRatio.SQUARE_RATIO);
		viewField349.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell.setContentView(viewField349);
		// The image spans both rows. The second row therefore starts with a null cell in the
		// image's column; the span and the placeholder count must change together.
		cell.setRowSpan(2);
		row.addCell(cell);
		final N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView viewField351 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		viewField351.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		viewField351.setLineSpacing(2);
		viewField351.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1.setContentView(viewField351);
		row.addCell(cell1);
		rowAPI.addRow(row);
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
		// The null placeholder fills the first column, which the spanning image covers. This keeps
		// the brand-name cell in the second column, under the name cell.
		row1.addCell(null);
		final N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView viewField347 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		viewField347.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		viewField347.setLineSpacing(2);
		viewField347.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell2.setContentView(viewField347);
		row1.addCell(cell2);
		rowAPI.addRow(row1);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(final Object item, final Object parentHint, final N4TemplateBoxType edgeType, final N4BasicTemplateStyleSetType designVersion) {
				final QuantityBasedResourceVariantTemplateValue value = (QuantityBasedResourceVariantTemplateValue) item;
				{
					final String iconID = N4IconHelper.getIconIDForObject(parentHint);
					viewField349.setImage(value.getIdentityImage(), parentHint, iconID);
					viewField351.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					viewField351.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					builder.appendValue(value.getName(), null);
					viewField351.setContent(builder.getSpannableText());
					// The brand-name field is refreshed on every update like the name field, so a
					// reused layout shows the current item's brand.
					viewField347.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					viewField347.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(value);
					builder1.appendValue(value.getBrandName(), null);
					viewField347.setContent(builder1.getSpannableText());
				}
			}
		};
	}


	/**
	 * Build the code for the template with templateTag 'forHeader'.
	 * Called from {@link #getTemplateIDFor(Object, int, String, int, String)} after checking the match.
	 * <p>
	 * This will return a template update provider that provides
	 * {@link N4TemplateProvider.TemplateUpdateProvider#updateTemplate(Object, Object, N4TemplateBoxType, N4BasicTemplateStyleSetType)}  which
	 * will be applied to update the template.
	 *
	 * @param rowAPI          The rowAPI that can be filled.
	 * @param item            The object the templateProvider want to display.
	 * @param parentHint      The parent or hint or null
	 * @param edgeType        The box type or null
	 * @param designVersion   The style set type or null
	 *
	 * @return The generated {@link N4TemplateProvider.TemplateUpdateProvider}.
	 **/
	private static N4TemplateProvider.TemplateUpdateProvider buildPlacardHeader( final N4TemplateRowAPI rowAPI,  final Object item,
			final Object parentHint, final N4TemplateBoxType edgeType, final N4BasicTemplateStyleSetType designVersion)  {
		final Context context = rowAPI.getViewContext();
		final QuantityBasedResourceVariantTemplateValue value = (QuantityBasedResourceVariantTemplateValue) item;
	
		final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
		final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateImageCellView viewField349 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		viewField349.setAspectRatio(AspectRatio.SQUARE_RATIO);
		viewField349.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell.setContentView(viewField349);
		// A span of 3 matches the three rows built here. Each of the two later rows begins with a
		// null cell for the image column.
		cell.setRowSpan(3);
		row.addCell(cell);
		final N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView viewField351 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		viewField351.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		viewField351.setLineSpacing(2);
		viewField351.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1.setContentView(viewField351);
		row.addCell(cell1);
		rowAPI.addRow(row);
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
		// This placeholder and the one in the third row pair with the span of 3 above. Adding or
		// removing a row means adjusting both.
		row1.addCell(null);
		final N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView viewField347 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		viewField347.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		viewField347.setLineSpacing(2);
		viewField347.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell2.setContentView(viewField347);
		row1.addCell(cell2);
		rowAPI.addRow(row1);
		final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
		row2.addCell(null);
		final N4TemplateCellView cell3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The third row uses the ADDITIONAL formatting class, below PRIMARY and SECONDARY.
		final N4TemplateTextCellView viewField359 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		viewField359.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		viewField359.setLineSpacing(2);
		viewField359.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell3.setContentView(viewField359);
		row2.addCell(cell3);
		rowAPI.addRow(row2);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(final Object item, final Object parentHint, final N4TemplateBoxType edgeType, final N4BasicTemplateStyleSetType designVersion) {
				final QuantityBasedResourceVariantTemplateValue value = (QuantityBasedResourceVariantTemplateValue) item;
				{
					final String iconID = N4IconHelper.getIconIDForObject(parentHint);
					viewField349.setImage(value.getIdentityImage(), parentHint, iconID);
					viewField351.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					viewField351.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					builder.appendValue(value.getName(), null);
					viewField351.setContent(builder.getSpannableText());
					viewField347.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					viewField347.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(value);
					builder1.appendValue(value.getBrandName(), null);
					viewField347.setContent(builder1.getSpannableText());
					// Unlike the name and brand rows, this row passes null rather than NONE as the
					// middle argument to chooseValue.
					viewField359.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					viewField359.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(value);
					// The join builder is created per update like the portion builders, so variant
					// features from an earlier item are not carried into this one.
					final N4TemplateJoinBuilder joinBuilder = new N4TemplateJoinBuilder();
					joinBuilder.addValue(value.getVariantDefiningFeatures(), null);
					// The joined items come only from getVariantDefiningFeatures; every other
					// appendJoin option is passed as null, 0 or false.
					builder2.appendJoin(null, 0, false, null, null, joinBuilder.getItems(), null);
					viewField359.setContent(builder2.getSpannableText());
				}
			}
		};
	}


	/**
	 * Build the code for the template with templateTag 'forFooter'.
	 * Called from {@link #getTemplateIDFor(Object, int, String, int, String)} after checking the match.
	 * <p>
	 * This will return a template update provider that provides
	 * {@link N4TemplateProvider.TemplateUpdateProvider#updateTemplate(Object, Object, N4TemplateBoxType, N4BasicTemplateStyleSetType)}  which
	 * will be applied to update the template.
	 *
	 * @param rowAPI          The rowAPI that can be filled.
	 * @param item            The object the templateProvider want to display.
	 * @param parentHint      The parent or hint or null
	 * @param edgeType        The box type or null
	 * @param designVersion   The style set type or null
	 *
	 * @return The generated {@link N4TemplateProvider.TemplateUpdateProvider}.
	 **/
	private static N4TemplateProvider.TemplateUpdateProvider buildPlacardFooter( final N4TemplateRowAPI rowAPI,  final Object item,
			final Object parentHint, final N4TemplateBoxType edgeType, final N4BasicTemplateStyleSetType designVersion)  {
		// Same three-row layout and bindings as buildPlacardHeader. Only the mode and tag that
		// select it differ.
		final Context context = rowAPI.getViewContext();
		final QuantityBasedResourceVariantTemplateValue value = (QuantityBasedResourceVariantTemplateValue) item;
	
		final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
		final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateImageCellView viewField349 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		viewField349.setAspectRatio(AspectRatio.SQUARE_RATIO);
		viewField349.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell.setContentView(viewField349);
		// Span 3 pairs with the null first cells of the two following rows, as in the header.
		cell.setRowSpan(3);
		row.addCell(cell);
		final N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView viewField351 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		viewField351.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		viewField351.setLineSpacing(2);
		viewField351.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1.setContentView(viewField351);
		row.addCell(cell1);
		rowAPI.addRow(row);
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
		row1.addCell(null);
		final N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView viewField347 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		viewField347.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		viewField347.setLineSpacing(2);
		viewField347.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell2.setContentView(viewField347);
		row1.addCell(cell2);
		rowAPI.addRow(row1);
		final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
		row2.addCell(null);
		final N4TemplateCellView cell3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView viewField359 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		viewField359.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		viewField359.setLineSpacing(2);
		viewField359.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell3.setContentView(viewField359);
		row2.addCell(cell3);
		rowAPI.addRow(row2);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(final Object item, final Object parentHint, final N4TemplateBoxType edgeType, final N4BasicTemplateStyleSetType designVersion) {
				final QuantityBasedResourceVariantTemplateValue value = (QuantityBasedResourceVariantTemplateValue) item;
				{
					final String iconID = N4IconHelper.getIconIDForObject(parentHint);
					viewField349.setImage(value.getIdentityImage(), parentHint, iconID);
					viewField351.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					viewField351.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					builder.appendValue(value.getName(), null);
					viewField351.setContent(builder.getSpannableText());
					viewField347.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					viewField347.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(value);
					builder1.appendValue(value.getBrandName(), null);
					viewField347.setContent(builder1.getSpannableText());
					viewField359.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					viewField359.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(value);
					final N4TemplateJoinBuilder joinBuilder = new N4TemplateJoinBuilder();
					joinBuilder.addValue(value.getVariantDefiningFeatures(), null);
					builder2.appendJoin(null, 0, false, null, null, joinBuilder.getItems(), null);
					viewField359.setContent(builder2.getSpannableText());
				}
			}
		};
	}


	/**
	 * Build the code for the template with templateTag 'forIdentityHeader'.
	 * Called from {@link #getTemplateIDFor(Object, int, String, int, String)} after checking the match.
	 * <p>
	 * This will return a template update provider that provides
	 * {@link N4TemplateProvider.TemplateUpdateProvider#updateTemplate(Object, Object, N4TemplateBoxType, N4BasicTemplateStyleSetType)}  which
	 * will be applied to update the template.
	 *
	 * @param rowAPI          The rowAPI that can be filled.
	 * @param item            The object the templateProvider want to display.
	 * @param parentHint      The parent or hint or null
	 * @param edgeType        The box type or null
	 * @param designVersion   The style set type or null
	 *
	 * @return The generated {@link N4TemplateProvider.TemplateUpdateProvider}.
	 **/
	private static N4TemplateProvider.TemplateUpdateProvider buildIdentityHeaderAnchor( final N4TemplateRowAPI rowAPI,  final Object item,
			final Object parentHint, final N4TemplateBoxType edgeType, final N4BasicTemplateStyleSetType designVersion)  {
		// Same three-row layout as the placard templates, but the second and third rows show
		// getInfo and getNumber instead of the brand name and variant features.
		final Context context = rowAPI.getViewContext();
		final QuantityBasedResourceVariantTemplateValue value = (QuantityBasedResourceVariantTemplateValue) item;
	
		final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
		final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateImageCellView viewField349 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		viewField349.setAspectRatio(AspectRatio.SQUARE_RATIO);
		viewField349.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell.setContentView(viewField349);
		// Span 3 pairs with the null first cells of the two following rows.
		cell.setRowSpan(3);
		row.addCell(cell);
		final N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView viewField351 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		viewField351.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		viewField351.setLineSpacing(2);
		viewField351.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1.setContentView(viewField351);
		row.addCell(cell1);
		rowAPI.addRow(row);
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
		row1.addCell(null);
		final N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView viewField347 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		viewField347.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		viewField347.setLineSpacing(2);
		viewField347.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell2.setContentView(viewField347);
		row1.addCell(cell2);
		rowAPI.addRow(row1);
		final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
		row2.addCell(null);
		final N4TemplateCellView cell3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView viewField359 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		viewField359.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		viewField359.setLineSpacing(2);
		viewField359.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell3.setContentView(viewField359);
		row2.addCell(cell3);
		rowAPI.addRow(row2);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(final Object item, final Object parentHint, final N4TemplateBoxType edgeType, final N4BasicTemplateStyleSetType designVersion) {
				final QuantityBasedResourceVariantTemplateValue value = (QuantityBasedResourceVariantTemplateValue) item;
				{
					final String iconID = N4IconHelper.getIconIDForObject(parentHint);
					viewField349.setImage(value.getIdentityImage(), parentHint, iconID);
					viewField351.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					viewField351.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					builder.appendValue(value.getName(), null);
					viewField351.setContent(builder.getSpannableText());
					viewField347.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					viewField347.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(value);
					// This row shows getInfo in the SECONDARY slot where the placard templates
					// show the brand name.
					builder1.appendValue(value.getInfo(), null);
					viewField347.setContent(builder1.getSpannableText());
					// The third row uses null as the middle chooseValue argument, as in the
					// placard templates.
					viewField359.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					viewField359.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(value);
					// getNumber is appended as a plain value here, unlike the joined variant
					// features the placard templates show in this row.
					builder2.appendValue(value.getNumber(), null);
					viewField359.setContent(builder2.getSpannableText());
				}
			}
		};
	}

}
