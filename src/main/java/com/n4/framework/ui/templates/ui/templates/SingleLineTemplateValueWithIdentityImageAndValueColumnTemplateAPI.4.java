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
 * Builds row templates for SingleLineTemplateValueWithIdentityImageAndValueColumn data. Each fill
 * method lays out the cells once and returns a provider that writes data into those same cells, so
 * layout and content stay separate.
 */
public class SingleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Edit-picker single-line layout with image, text and value columns. dataArg must be a
	 * SingleLineTemplateValueWithIdentityImageAndValueColumn, or the cast throws
	 * ClassCastException before any row is added.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(final N4TemplateRowAPI api,
			Object dataArg, Object dataRelated, N4TemplateBoxType templateTypeArg, N4BasicTemplateStyleSetType styleSetArg) {
		final Context ctx = api.getViewContext();
		final SingleLineTemplateValueWithIdentityImageAndValueColumn data = (SingleLineTemplateValueWithIdentityImageAndValueColumn)dataArg;

		// The cells are added to this row in order, so the column order is the addCell order
		// below. The update stanzas must refer to the same cells.
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// AUTO_SIZE for the image column, unlike the FIX_SIZE used in the double-line variant.
		N4TemplateCellView view = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		// The do/while(false) block runs once. It gives its locals their own scope, and a break
		// inside it would leave only this stanza.
		do { // Start of stanza
			cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		} while (false); // End of stanza
		view.setContentView(cell101);
		row.addCell(view);

		N4TemplateCellView view2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		do { // Start of stanza
			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell102.setLineSpacing(2);
			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		} while (false); // End of stanza
		view2.setContentView(cell102);
		row.addCell(view2);

		// CONTENT_SIZE lets the value column take the width of its text, up to the maximum set
		// below. The text column beside it is AUTO_SIZE.
		N4TemplateCellView view4 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		do { // Start of stanza
			cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			// Caps how far the value cell can grow: it starts at M and goes no larger than L.
			cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		} while (false); // End of stanza
		view4.setContentView(cell103);
		row.addCell(view4);

		// The row is attached before the provider exists, so the view structure is complete even
		// if updateTemplate is never called.
		api.addRow(row);

		// The returned provider captures the final cell references. Each call rewrites their
		// content without rebuilding the row. It must be given data of the same type as the fill
		// call.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object dataArg1, Object dataRelated, N4TemplateBoxType templateTypeArg1, N4BasicTemplateStyleSetType styleSetArg1) {
				// Same type rule as the fill method: a different data type throws
				// ClassCastException here on every update.
				final SingleLineTemplateValueWithIdentityImageAndValueColumn data = (SingleLineTemplateValueWithIdentityImageAndValueColumn)dataArg1;

				do { // Start of stanza

					// The icon id comes from dataRelated, the parameter of this update. It does
					// not come from the object passed when the row was built, because the inner
					// parameter shadows that one.
					String iconId = N4IconHelper.getIconIDForObject(dataRelated);
					cell101.setImage(data.getIdentityImage(), dataRelated, iconId);

				} while (false); // End of stanza

				do { // Start of stanza

					// Temporal value and status level are set again on every update. A reused cell
					// therefore never keeps the values it got from earlier data.
					cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					// A new builder on each update means the content holds only this data's
					// primary info. Nothing is appended to text from a previous call.
					N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(data);
					b.appendValue(data.getPrimaryInfo(), null);
					cell102.setContent(b.getSpannableText());

				} while (false); // End of stanza

				do { // Start of stanza

					cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(data);
					// The value column shows getPrimaryValue, while the text column shows
					// getPrimaryInfo. Swapping the two getters swaps what the columns display.
					b.appendValue(data.getPrimaryValue(), null);
					cell103.setContent(b.getSpannableText());

				} while (false); // End of stanza
			}
		};
	} // End of function

	/**
	 * Single-line layout without the image column. With one cell fewer, cell101 is the text cell
	 * and cell102 is the value cell. Keep the update stanzas matched to these names.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI api,
			Object dataArg, Object dataRelated, N4TemplateBoxType templateTypeArg, N4BasicTemplateStyleSetType styleSetArg) {
		final Context ctx = api.getViewContext();
		final SingleLineTemplateValueWithIdentityImageAndValueColumn data = (SingleLineTemplateValueWithIdentityImageAndValueColumn)dataArg;

		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView view = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		do { // Start of stanza
			cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell101.setLineSpacing(2);
			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		} while (false); // End of stanza
		view.setContentView(cell101);
		row.addCell(view);

		// The value column keeps the same sizing, CONTENT_SIZE and capped at L, as in the variants
		// that have an image.
		N4TemplateCellView view2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell102 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		do { // Start of stanza
			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		} while (false); // End of stanza
		view2.setContentView(cell102);
		row.addCell(view2);

		api.addRow(row);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object dataArg1, Object dataRelated, N4TemplateBoxType templateTypeArg1, N4BasicTemplateStyleSetType styleSetArg1) {
				final SingleLineTemplateValueWithIdentityImageAndValueColumn data = (SingleLineTemplateValueWithIdentityImageAndValueColumn)dataArg1;

				// This variant has no image stanza, so getIdentityImage and dataRelated are not
				// read during updates.
				do { // Start of stanza

					cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(data);
					b.appendValue(data.getPrimaryInfo(), null);
					cell101.setContent(b.getSpannableText());

				} while (false); // End of stanza

				do { // Start of stanza

					cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(data);
					b.appendValue(data.getPrimaryValue(), null);
					cell102.setContent(b.getSpannableText());

				} while (false); // End of stanza
			}
		};
	} // End of function

	/**
	 * Double-line layout with an image. It differs from the single-line one only in the image
	 * column, which is FIX_SIZE at size S instead of AUTO_SIZE at M. The text and value columns
	 * are the same.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(final N4TemplateRowAPI api,
			Object dataArg, Object dataRelated, N4TemplateBoxType templateTypeArg, N4BasicTemplateStyleSetType styleSetArg) {
		final Context ctx = api.getViewContext();
		final SingleLineTemplateValueWithIdentityImageAndValueColumn data = (SingleLineTemplateValueWithIdentityImageAndValueColumn)dataArg;

		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// With FIX_SIZE the image column keeps its set size instead of adapting like the AUTO_SIZE
		// columns.
		N4TemplateCellView view = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.S, null, null);
		do { // Start of stanza
			// The square ratio together with the fixed S size gives the image cell equal width and
			// height.
			cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		} while (false); // End of stanza
		view.setContentView(cell101);
		row.addCell(view);

		N4TemplateCellView view2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		do { // Start of stanza
			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell102.setLineSpacing(2);
			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		} while (false); // End of stanza
		view2.setContentView(cell102);
		row.addCell(view2);

		N4TemplateCellView view4 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		do { // Start of stanza
			cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		} while (false); // End of stanza
		view4.setContentView(cell103);
		row.addCell(view4);

		api.addRow(row);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object dataArg1, Object dataRelated, N4TemplateBoxType templateTypeArg1, N4BasicTemplateStyleSetType styleSetArg1) {
				final SingleLineTemplateValueWithIdentityImageAndValueColumn data = (SingleLineTemplateValueWithIdentityImageAndValueColumn)dataArg1;

				do { // Start of stanza

					String iconId = N4IconHelper.getIconIDForObject(dataRelated);
					cell101.setImage(data.getIdentityImage(), dataRelated, iconId);

				} while (false); // End of stanza

				do { // Start of stanza

					cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(data);
					b.appendValue(data.getPrimaryInfo(), null);
					cell102.setContent(b.getSpannableText());

				} while (false); // End of stanza

				do { // Start of stanza

					cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(data);
					b.appendValue(data.getPrimaryValue(), null);
					cell103.setContent(b.getSpannableText());

				} while (false); // End of stanza
			}
		};
	} // End of function

	/**
	 * Double-line layout without an image. Its cells and updates match the single-line no-image
	 * variant, with cell101 as text and cell102 as value.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI api,
			Object dataArg, Object dataRelated, N4TemplateBoxType templateTypeArg, N4BasicTemplateStyleSetType styleSetArg) {
		final Context ctx = api.getViewContext();
		final SingleLineTemplateValueWithIdentityImageAndValueColumn data = (SingleLineTemplateValueWithIdentityImageAndValueColumn)dataArg;

		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView view = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		do { // Start of stanza
			cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell101.setLineSpacing(2);
			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		} while (false); // End of stanza
		view.setContentView(cell101);
		row.addCell(view);

		N4TemplateCellView view2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell102 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		do { // Start of stanza
			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		} while (false); // End of stanza
		view2.setContentView(cell102);
		row.addCell(view2);

		api.addRow(row);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object dataArg1, Object dataRelated, N4TemplateBoxType templateTypeArg1, N4BasicTemplateStyleSetType styleSetArg1) {
				final SingleLineTemplateValueWithIdentityImageAndValueColumn data = (SingleLineTemplateValueWithIdentityImageAndValueColumn)dataArg1;

				do { // Start of stanza

					cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(data);
					b.appendValue(data.getPrimaryInfo(), null);
					cell101.setContent(b.getSpannableText());

				} while (false); // End of stanza

				do { // Start of stanza

					cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(data);
					b.appendValue(data.getPrimaryValue(), null);
					cell102.setContent(b.getSpannableText());

				} while (false); // End of stanza
			}
		};
	} // End of function

	/**
	 * Output single-line layout. Its cells and settings match the edit-picker single-line variant
	 * with an image: image at M and AUTO_SIZE, text, and value capped at L.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(final N4TemplateRowAPI api,
			Object dataArg, Object dataRelated, N4TemplateBoxType templateTypeArg, N4BasicTemplateStyleSetType styleSetArg) {
		final Context ctx = api.getViewContext();
		final SingleLineTemplateValueWithIdentityImageAndValueColumn data = (SingleLineTemplateValueWithIdentityImageAndValueColumn)dataArg;

		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView view = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		do { // Start of stanza
			cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		} while (false); // End of stanza
		view.setContentView(cell101);
		row.addCell(view);

		N4TemplateCellView view2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		do { // Start of stanza
			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell102.setLineSpacing(2);
			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		} while (false); // End of stanza
		view2.setContentView(cell102);
		row.addCell(view2);

		N4TemplateCellView view4 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		do { // Start of stanza
			cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		} while (false); // End of stanza
		view4.setContentView(cell103);
		row.addCell(view4);

		api.addRow(row);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object dataArg1, Object dataRelated, N4TemplateBoxType templateTypeArg1, N4BasicTemplateStyleSetType styleSetArg1) {
				final SingleLineTemplateValueWithIdentityImageAndValueColumn data = (SingleLineTemplateValueWithIdentityImageAndValueColumn)dataArg1;

				do { // Start of stanza

					// As in the other image variants, the icon id and the image are resolved on
					// every update, so a reused cell follows the current dataRelated.
					String iconId = N4IconHelper.getIconIDForObject(dataRelated);
					cell101.setImage(data.getIdentityImage(), dataRelated, iconId);

				} while (false); // End of stanza

				do { // Start of stanza

					cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(data);
					b.appendValue(data.getPrimaryInfo(), null);
					cell102.setContent(b.getSpannableText());

				} while (false); // End of stanza

				do { // Start of stanza

					cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(data);
					b.appendValue(data.getPrimaryValue(), null);
					cell103.setContent(b.getSpannableText());

				} while (false); // End of stanza
			}
		};
	} // End of function
}
