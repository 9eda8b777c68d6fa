package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn;
import com.n4.framework.ui.templates.TemporalValue;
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
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builds the row layouts of single-line identity-image and value templates. Each private
 * static method here adds its rows to the given API and returns a provider that later fills
 * those cells with data.
 */
public class SingleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Builds the double-line multi-column row with an identity image and primary info, then
	 * returns the provider that fills it. The layout reads no model field, so the cells can be
	 * filled later for any object of this type.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(final N4TemplateRowAPI api,
	                                                                                                                                                                                                                          final Object typeCompatibleModelObject,
	                                                                                                                                                                                                                          final Object typeCompatibleReuseObject,
	                                                                                                                                                                                                                          final N4TemplateBoxType templateBoxType,
	                                                                                                                                                                                                                          final N4BasicTemplateStyleSetType templateBasicStyleSet) {
		// Every cell view in the row is created with this single context, taken from the row API.
		final Context context = api.getViewContext();

		//
		//  Check that object reference argument is of expected type.
		//
		SingleLineTemplateValueWithIdentityImageAndValueColumn modelObject = (SingleLineTemplateValueWithIdentityImageAndValueColumn) typeCompatibleModelObject;

		// All variants in this class use RowSpacing.M for their single row.
		final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Declared final outside the block so the returned provider can capture this exact cell.
		// The provider only ever writes into cells built by the same call.
		final N4TemplateImageCellView imageCell;
		{
			/* Add image cell: Identity Image */
			imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);

			// The image cell is fixed at CellSize.S with a square ratio and sits in a FIX_SIZE
			// wrapper. The text cell beside it uses AUTO_SIZE instead.
			imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
			imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			final N4TemplateCellView contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
			contentCell.setContentView(imageCell);
			row.addCell(contentCell);
		}
		// Captured by the provider the same way as the image cell.
		final N4TemplateTextCellView textCell;
		{
			/* Add text cell: Primary Info */
			final N4TemplateCellView cellantCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// The text cell starts at CellSize.M with PRIMARY formatting. It is left-aligned and
			// vertically centred to line up with the image.
			textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			textCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			textCell.setLineSpacing(2);
			textCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellantCell.setContentView(textCell);
			row.addCell(cellantCell);
		}
		// The row is handed to the API only after all of its cells have been added.
		api.addRow(row);

		//
		//  Returned update provider completes the filling of the layout template view
		//  with content.
		//
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// Casts its own argument, not the object seen at layout time. A different type throws
			// ClassCastException here. A null model object passes the cast but fails at its first
			// getter.
			@Override
			public void updateTemplate(final Object typeCompatibleModelObject, final Object typeCompatibleReuseObject, final N4TemplateBoxType templateBoxType, final N4BasicTemplateStyleSetType templateBasicStyleSet) {

				//
				//  Populate identity image and primary info from the model object.
				//
				final SingleLineTemplateValueWithIdentityImageAndValueColumn modelObject = (SingleLineTemplateValueWithIdentityImageAndValueColumn) typeCompatibleModelObject;
				// The icon id is derived from the reuse object, not the model object, and is
				// passed to setImage together with that reuse object.
				final String iconID = N4IconHelper.getIconIDForObject(typeCompatibleReuseObject);
				imageCell.setImage(modelObject.getIdentityImage(), typeCompatibleReuseObject, iconID);
				// Temporal value and status level are written on every update, with NONE given as
				// both choices to chooseValue. Each fill therefore sets them afresh, and no model
				// field affects them.
				textCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder text;
				// A fresh builder is used on each update, so text is never appended to what an
				// earlier fill produced.
				text = new N4TemplatePortionBuilder(modelObject);
				text.appendValue(modelObject.getPrimaryInfo(), null);
				textCell.setContent(text.getSpannableText());
			}
		};

	}

	/**
	 * No-image variant. The row holds only the text cell, configured as in the other variants. Its
	 * provider sets no image and does not use the reuse object.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI api,
	                                                                                                                                                                                                                                   final Object typeCompatibleModelObject,
	                                                                                                                                                                                                                                   final Object typeCompatibleReuseObject,
	                                                                                                                                                                                                                                   final N4TemplateBoxType templateBoxType,
	                                                                                                                                                                                                                                   final N4BasicTemplateStyleSetType templateBasicStyleSet) {
		final Context context = api.getViewContext();

		//
		//  Check that object reference argument is of expected type.
		//
		SingleLineTemplateValueWithIdentityImageAndValueColumn modelObject = (SingleLineTemplateValueWithIdentityImageAndValueColumn) typeCompatibleModelObject;

		// Same row spacing as the variants with an image.
		final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Declared final outside the block so the provider can capture it. This is the only cell
		// the provider fills.
		final N4TemplateTextCellView textCell;
		{
			/* Add text cell: Primary Info */
			final N4TemplateCellView cellantCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			textCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			textCell.setLineSpacing(2);
			textCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellantCell.setContentView(textCell);
			row.addCell(cellantCell);
		}
		api.addRow(row);

		//
		//  Returned update provider completes the filling of the layout template view
		//  with content.
		//
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// Casts its own argument. A different type throws ClassCastException, and a null model
			// object fails at getPrimaryInfo.
			@Override
			public void updateTemplate(final Object typeCompatibleModelObject, final Object typeCompatibleReuseObject, final N4TemplateBoxType templateBoxType, final N4BasicTemplateStyleSetType templateBasicStyleSet) {

				//
				//  Populate primary info from the model object.
				//
				final SingleLineTemplateValueWithIdentityImageAndValueColumn modelObject = (SingleLineTemplateValueWithIdentityImageAndValueColumn) typeCompatibleModelObject;
				// The same NONE resets as the image variants, written on every update.
				textCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder text;
				// A new builder per update keeps earlier content out of this fill.
				text = new N4TemplatePortionBuilder(modelObject);
				text.appendValue(modelObject.getPrimaryInfo(), null);
				textCell.setContent(text.getSpannableText());
			}
		};

	}

	/**
	 * Summary variant with identity image, primary info and primary value in one row. The label,
	 * button and footer variants below build the same layout with the same settings. A change made
	 * here does not carry over to them.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSummaryOUTPUT_SUMMARYVariant1(final N4TemplateRowAPI api,
	                                                                                                                                                                                        final Object typeCompatibleModelObject,
	                                                                                                                                                                                        final Object typeCompatibleReuseObject,
	                                                                                                                                                                                        final N4TemplateBoxType templateBoxType,
	                                                                                                                                                                                        final N4BasicTemplateStyleSetType templateBasicStyleSet) {
		final Context context = api.getViewContext();

		//
		//  Check that object reference argument is of expected type.
		//
		SingleLineTemplateValueWithIdentityImageAndValueColumn modelObject = (SingleLineTemplateValueWithIdentityImageAndValueColumn) typeCompatibleModelObject;

		final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Captured by the provider. The image is set on every update.
		final N4TemplateImageCellView imageCell;
		{
			/* Add image cell: Identity Image */
			imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);

			// Fixed at CellSize.S with a square ratio in a FIX_SIZE wrapper, the same as in the
			// other image variants.
			imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
			imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			final N4TemplateCellView contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
			contentCell.setContentView(imageCell);
			row.addCell(contentCell);
		}
		// Captured by the provider for primary info.
		final N4TemplateTextCellView textCell;
		{
			/* Add text cell: Primary Info */
			final N4TemplateCellView cellantCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			textCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			textCell.setLineSpacing(2);
			textCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellantCell.setContentView(textCell);
			row.addCell(cellantCell);
		}
		// Captured by the provider for primary value. It is the third cell added, after the image
		// and text cells.
		final N4TemplateValueCellView valueCell;
		{
			/* Add value cell: Primary Value */
			final N4TemplateCellView cellantCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			// The value cell starts at CellSize.M and may grow to CellSize.L through
			// setMaxCellSize. It sits in a CONTENT_SIZE wrapper, unlike the text cell's AUTO_SIZE
			// one.
			valueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
			// Right-aligned, facing the left-aligned text cell.
			valueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			valueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			valueCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellantCell.setContentView(valueCell);
			row.addCell(cellantCell);
		}
		// The row is handed over only once all three cells are in place.
		api.addRow(row);

		//
		//  Returned update provider completes the filling of the layout template view
		//  with content.
		//
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// Casts its own argument. A different type throws ClassCastException, and a null model
			// object fails at its first getter.
			@Override
			public void updateTemplate(final Object typeCompatibleModelObject, final Object typeCompatibleReuseObject, final N4TemplateBoxType templateBoxType, final N4BasicTemplateStyleSetType templateBasicStyleSet) {

				//
				//  Populate identity image, primary info and primary value from the model object.
				//
				final SingleLineTemplateValueWithIdentityImageAndValueColumn modelObject = (SingleLineTemplateValueWithIdentityImageAndValueColumn) typeCompatibleModelObject;
				// The icon id comes from the reuse object, as in the other image variants.
				final String iconID = N4IconHelper.getIconIDForObject(typeCompatibleReuseObject);
				imageCell.setImage(modelObject.getIdentityImage(), typeCompatibleReuseObject, iconID);
				// Temporal value and status level are reset to NONE on every update and never read
				// from the model.
				textCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder text;
				// Separate builders for text and value, so primary info and primary value never
				// share one spannable.
				text = new N4TemplatePortionBuilder(modelObject);
				text.appendValue(modelObject.getPrimaryInfo(), null);
				textCell.setContent(text.getSpannableText());
				// The value cell gets the same NONE resets as the text cell, written on each
				// update.
				valueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				valueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder value;
				// A fresh builder holds only the primary value for this fill.
				value = new N4TemplatePortionBuilder(modelObject);
				value.appendValue(modelObject.getPrimaryValue(), null);
				valueCell.setContent(value.getSpannableText());
			}
		};

	}

	/**
	 * Label variant. Its layout and fill are identical to the summary variant, but it is kept
	 * separate, so each copy must be edited on its own.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputLabelOUTPUT_LABELVariant1(final N4TemplateRowAPI api,
	                                                                                                                                                                                    final Object typeCompatibleModelObject,
	                                                                                                                                                                                    final Object typeCompatibleReuseObject,
	                                                                                                                                                                                    final N4TemplateBoxType templateBoxType,
	                                                                                                                                                                                    final N4BasicTemplateStyleSetType templateBasicStyleSet) {
		final Context context = api.getViewContext();

		//
		//  Check that object reference argument is of expected type.
		//
		SingleLineTemplateValueWithIdentityImageAndValueColumn modelObject = (SingleLineTemplateValueWithIdentityImageAndValueColumn) typeCompatibleModelObject;

		final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Captured by the provider and set on every update.
		final N4TemplateImageCellView imageCell;
		{
			/* Add image cell: Identity Image */
			imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);

			imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
			imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			final N4TemplateCellView contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
			contentCell.setContentView(imageCell);
			row.addCell(contentCell);
		}
		final N4TemplateTextCellView textCell;
		{
			/* Add text cell: Primary Info */
			final N4TemplateCellView cellantCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			textCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			textCell.setLineSpacing(2);
			textCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellantCell.setContentView(textCell);
			row.addCell(cellantCell);
		}
		// Captured by the provider. It grows from CellSize.M up to CellSize.L at most.
		final N4TemplateValueCellView valueCell;
		{
			/* Add value cell: Primary Value */
			final N4TemplateCellView cellantCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			valueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
			valueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			valueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			valueCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellantCell.setContentView(valueCell);
			row.addCell(cellantCell);
		}
		api.addRow(row);

		//
		//  Returned update provider completes the filling of the layout template view
		//  with content.
		//
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// Casts its own argument. A different type throws ClassCastException, and a null model
			// object fails at its first getter.
			@Override
			public void updateTemplate(final Object typeCompatibleModelObject, final Object typeCompatibleReuseObject, final N4TemplateBoxType templateBoxType, final N4BasicTemplateStyleSetType templateBasicStyleSet) {

				//
				//  Populate identity image, primary info and primary value from the model object.
				//
				final SingleLineTemplateValueWithIdentityImageAndValueColumn modelObject = (SingleLineTemplateValueWithIdentityImageAndValueColumn) typeCompatibleModelObject;
				// The icon id is taken from the reuse object, not the model object.
				final String iconID = N4IconHelper.getIconIDForObject(typeCompatibleReuseObject);
				imageCell.setImage(modelObject.getIdentityImage(), typeCompatibleReuseObject, iconID);
				// NONE is given as both choices, so these values never depend on the model.
				textCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder text;
				text = new N4TemplatePortionBuilder(modelObject);
				text.appendValue(modelObject.getPrimaryInfo(), null);
				textCell.setContent(text.getSpannableText());
				valueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				valueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder value;
				// A separate builder keeps the value's spannable apart from the text's.
				value = new N4TemplatePortionBuilder(modelObject);
				value.appendValue(modelObject.getPrimaryValue(), null);
				valueCell.setContent(value.getSpannableText());
			}
		};

	}

	/**
	 * Button variant. Its layout and fill are identical to the summary variant, and this copy must
	 * be edited separately.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputButtonOUTPUT_BUTTONVariant1(final N4TemplateRowAPI api,
	                                                                                                                                                                                      final Object typeCompatibleModelObject,
	                                                                                                                                                                                      final Object typeCompatibleReuseObject,
	                                                                                                                                                                                      final N4TemplateBoxType templateBoxType,
	                                                                                                                                                                                      final N4BasicTemplateStyleSetType templateBasicStyleSet) {
		final Context context = api.getViewContext();

		//
		//  Check that object reference argument is of expected type.
		//
		SingleLineTemplateValueWithIdentityImageAndValueColumn modelObject = (SingleLineTemplateValueWithIdentityImageAndValueColumn) typeCompatibleModelObject;

		final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Captured by the provider and set on every update.
		final N4TemplateImageCellView imageCell;
		{
			/* Add image cell: Identity Image */
			imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);

			imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
			imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			final N4TemplateCellView contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
			contentCell.setContentView(imageCell);
			row.addCell(contentCell);
		}
		final N4TemplateTextCellView textCell;
		{
			/* Add text cell: Primary Info */
			final N4TemplateCellView cellantCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			textCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			textCell.setLineSpacing(2);
			textCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellantCell.setContentView(textCell);
			row.addCell(cellantCell);
		}
		// Captured by the provider. It grows from CellSize.M up to CellSize.L at most.
		final N4TemplateValueCellView valueCell;
		{
			/* Add value cell: Primary Value */
			final N4TemplateCellView cellantCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			valueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
			valueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			valueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			valueCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellantCell.setContentView(valueCell);
			row.addCell(cellantCell);
		}
		api.addRow(row);

		//
		//  Returned update provider completes the filling of the layout template view
		//  with content.
		//
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// Casts its own argument. A different type throws ClassCastException, and a null model
			// object fails at its first getter.
			@Override
			public void updateTemplate(final Object typeCompatibleModelObject, final Object typeCompatibleReuseObject, final N4TemplateBoxType templateBoxType, final N4BasicTemplateStyleSetType templateBasicStyleSet) {

				//
				//  Populate identity image, primary info and primary value from the model object.
				//
				final SingleLineTemplateValueWithIdentityImageAndValueColumn modelObject = (SingleLineTemplateValueWithIdentityImageAndValueColumn) typeCompatibleModelObject;
				// The icon id is taken from the reuse object, not the model object.
				final String iconID = N4IconHelper.getIconIDForObject(typeCompatibleReuseObject);
				imageCell.setImage(modelObject.getIdentityImage(), typeCompatibleReuseObject, iconID);
				// NONE is given as both choices, so these values never depend on the model.
				textCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder text;
				text = new N4TemplatePortionBuilder(modelObject);
				text.appendValue(modelObject.getPrimaryInfo(), null);
				textCell.setContent(text.getSpannableText());
				valueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				valueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder value;
				// A separate builder keeps the value's spannable apart from the text's.
				value = new N4TemplatePortionBuilder(modelObject);
				value.appendValue(modelObject.getPrimaryValue(), null);
				valueCell.setContent(value.getSpannableText());
			}
		};

	}

	/**
	 * Footer variant. Its layout and fill are identical to the summary variant, and this copy must
	 * be edited separately.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputFooterOUTPUT_FOOTERVariant1(final N4TemplateRowAPI api,
	                                                                                                                                                                                      final Object typeCompatibleModelObject,
	                                                                                                                                                                                      final Object typeCompatibleReuseObject,
	                                                                                                                                                                                      final N4TemplateBoxType templateBoxType,
	                                                                                                                                                                                      final N4BasicTemplateStyleSetType templateBasicStyleSet) {
		final Context context = api.getViewContext();

		//
		//  Check that object reference argument is of expected type.
		//
		SingleLineTemplateValueWithIdentityImageAndValueColumn modelObject = (SingleLineTemplateValueWithIdentityImageAndValueColumn) typeCompatibleModelObject;

		final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Captured by the provider and set on every update.
		final N4TemplateImageCellView imageCell;
		{
			/* Add image cell: Identity Image */
			imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);

			imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
			imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			final N4TemplateCellView contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
			contentCell.setContentView(imageCell);
			row.addCell(contentCell);
		}
		final N4TemplateTextCellView textCell;
		{
			/* Add text cell: Primary Info */
			final N4TemplateCellView cellantCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			textCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			textCell.setLineSpacing(2);
			textCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellantCell.setContentView(textCell);
			row.addCell(cellantCell);
		}
		// Captured by the provider. It grows from CellSize.M up to CellSize.L at most.
		final N4TemplateValueCellView valueCell;
		{
			/* Add value cell: Primary Value */
			final N4TemplateCellView cellantCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			valueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
			valueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			valueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			valueCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellantCell.setContentView(valueCell);
			row.addCell(cellantCell);
		}
		api.addRow(row);

		//
		//  Returned update provider completes the filling of the layout template view
		//  with content.
		//
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// Casts its own argument. A different type throws ClassCastException, and a null model
			// object fails at its first getter.
			@Override
			public void updateTemplate(final Object typeCompatibleModelObject, final Object typeCompatibleReuseObject, final N4TemplateBoxType templateBoxType, final N4BasicTemplateStyleSetType templateBasicStyleSet) {

				//
				//  Populate identity image, primary info and primary value from the model object.
				//
				final SingleLineTemplateValueWithIdentityImageAndValueColumn modelObject = (SingleLineTemplateValueWithIdentityImageAndValueColumn) typeCompatibleModelObject;
				// The icon id is taken from the reuse object, not the model object.
				final String iconID = N4IconHelper.getIconIDForObject(typeCompatibleReuseObject);
				imageCell.setImage(modelObject.getIdentityImage(), typeCompatibleReuseObject, iconID);
				// NONE is given as both choices, so these values never depend on the model.
				textCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder text;
				text = new N4TemplatePortionBuilder(modelObject);
				text.appendValue(modelObject.getPrimaryInfo(), null);
				textCell.setContent(text.getSpannableText());
				valueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				valueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder value;
				// A separate builder keeps the value's spannable apart from the text's.
				value = new N4TemplatePortionBuilder(modelObject);
				value.appendValue(modelObject.getPrimaryValue(), null);
				valueCell.setContent(value.getSpannableText());
			}
		};

	}

}
