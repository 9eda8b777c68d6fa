package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIdentityImage;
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
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builds the cell layouts that show a TripleLineTemplateValueWithIdentityImage in four output
 * variants. Each fill method creates its rows and cells once and returns a provider that only
 * refills those same cells, so the layout is set up a single time and the update step can run
 * again for other bound objects.
 */
public class TripleLineTemplateValueWithIdentityImageTemplateAPI extends N4TemplateAPIBase {

	/**
	 * The multi-column double-line variant has no image cell. It shows only the primary and
	 * secondary lines, one per row, each a single auto-sized cell. The identity image and the
	 * context value are never read in this variant.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI templateRowAPI, Object boundObject, Object identityObject, final N4TemplateBoxType styleSet, N4BasicTemplateStyleSetType basicStyleSet) {
		final Context context = templateRowAPI.getViewContext();
		final TripleLineTemplateValueWithIdentityImage object = (TripleLineTemplateValueWithIdentityImage) boundObject;

		N4TemplateRow row;
		N4TemplateCellView cell;

		// Each row is added to templateRowAPI only after its cells. The order of addCell calls
		// sets the column order within the row.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The cell views are final locals because the returned anonymous provider captures them
		// and writes new content into them on each update.
		final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryCell.setLineSpacing(2);
		primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(primaryCell);
		row.addCell(cell);
		templateRowAPI.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryCell.setLineSpacing(2);
		secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(secondaryCell);
		row.addCell(cell);
		templateRowAPI.addRow(row);

		// The returned provider is the only way to put content into the cells. Until
		// updateTemplate runs, the cells built above stay empty.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object boundObject, Object identityObject, N4TemplateBoxType styleSet, N4BasicTemplateStyleSetType basicStyleSet) {
				// The update reads the object passed to it, not the one cast at build time. The
				// same cells can therefore show a different bound object on a later call. A bound
				// object of any other type fails here with a ClassCastException.
				TripleLineTemplateValueWithIdentityImage object = (TripleLineTemplateValueWithIdentityImage) boundObject;

				// The temporal value and status level are set before the content, on every update,
				// so the values from an earlier bound object do not remain on the cell.
				primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Each cell gets a new builder, so text appended for one line never carries over
				// into the next cell.
				N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(object);
				portionBuilder.appendValue(object.getPrimaryInfo(), null);
				primaryCell.setContent(portionBuilder.getSpannableText());

				secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				portionBuilder = new N4TemplatePortionBuilder(object);
				portionBuilder.appendValue(object.getSecondaryInfo(), null);
				secondaryCell.setContent(portionBuilder.getSpannableText());
			}
		};
	}

	/**
	 * The summary variant is a grid of three rows and two columns. The first column holds one
	 * square image, centred vertically across all three rows. The second column holds the primary,
	 * secondary and context lines, in that order.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputSummaryOUTPUT_SUMMARYVariant1(N4TemplateRowAPI templateRowAPI, Object boundObject, Object identityObject, final N4TemplateBoxType styleSet, N4BasicTemplateStyleSetType basicStyleSet) {
		final Context context = templateRowAPI.getViewContext();
		final TripleLineTemplateValueWithIdentityImage object = (TripleLineTemplateValueWithIdentityImage) boundObject;

		N4TemplateRow row;
		N4TemplateCellView cell;

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The image cell is created with both trailing arguments null. Its picture is supplied
		// only later, through setImage in the update step.
		final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(imageCell);
		// The image spans three rows, one for each text line. The second and third rows start with
		// a null placeholder, so this number must match the count of rows added below it. Adding
		// or removing a text row without changing the span would shift the text cells out of the
		// second column.
		cell.setRowSpan(3);
		row.addCell(cell);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryCell.setLineSpacing(2);
		primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(primaryCell);
		row.addCell(cell);
		templateRowAPI.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// placeholder under the image cell spanning the rows
		row.addCell(null);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryCell.setLineSpacing(2);
		secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(secondaryCell);
		row.addCell(cell);
		templateRowAPI.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// placeholder under the image cell spanning the rows
		row.addCell(null);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		contextCell.setLineSpacing(2);
		contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(contextCell);
		row.addCell(cell);
		templateRowAPI.addRow(row);

		// The image is updated first, then the lines from top to bottom. Each text cell is filled
		// by the same three steps: temporal value, status level, then content.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object boundObject, Object identityObject, N4TemplateBoxType styleSet, N4BasicTemplateStyleSetType basicStyleSet) {
				TripleLineTemplateValueWithIdentityImage object = (TripleLineTemplateValueWithIdentityImage) boundObject;

				// The icon ID comes from the identity object, not the bound object. It is passed
				// along with the image, so the image cell receives both sources.
				String iconID = N4IconHelper.getIconIDForObject(identityObject);
				imageCell.setImage(object.getIdentityImage(), identityObject, iconID);

				primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(object);
				portionBuilder.appendValue(object.getPrimaryInfo(), null);
				primaryCell.setContent(portionBuilder.getSpannableText());

				secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				portionBuilder = new N4TemplatePortionBuilder(object);
				portionBuilder.appendValue(object.getSecondaryInfo(), null);
				secondaryCell.setContent(portionBuilder.getSpannableText());

				// The context line passes null as the middle argument, while the primary and
				// secondary lines pass NONE there. The last argument is NONE in every call. Keep
				// this difference when copying code between cells.
				contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				portionBuilder = new N4TemplatePortionBuilder(object);
				portionBuilder.appendValue(object.getContext(), null);
				contextCell.setContent(portionBuilder.getSpannableText());
			}
		};
	}

	/**
	 * The label variant builds the same layout as the summary variant: a square image spanning
	 * three rows beside the primary, secondary and context lines. A change to one of these two
	 * variants needs the same change in the other.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputLabelOUTPUT_LABELVariant1(N4TemplateRowAPI templateRowAPI, Object boundObject, Object identityObject, final N4TemplateBoxType styleSet, N4BasicTemplateStyleSetType basicStyleSet) {
		final Context context = templateRowAPI.getViewContext();
		final TripleLineTemplateValueWithIdentityImage object = (TripleLineTemplateValueWithIdentityImage) boundObject;

		N4TemplateRow row;
		N4TemplateCellView cell;

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(imageCell);
		// This span of 3 covers the primary, secondary and context rows, as in the summary
		// variant. Keep it in step with the number of rows added below.
		cell.setRowSpan(3);
		row.addCell(cell);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryCell.setLineSpacing(2);
		primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(primaryCell);
		row.addCell(cell);
		templateRowAPI.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// placeholder under the image cell spanning the rows
		row.addCell(null);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryCell.setLineSpacing(2);
		secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(secondaryCell);
		row.addCell(cell);
		templateRowAPI.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// placeholder under the image cell spanning the rows
		row.addCell(null);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		contextCell.setLineSpacing(2);
		contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(contextCell);
		row.addCell(cell);
		templateRowAPI.addRow(row);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object boundObject, Object identityObject, N4TemplateBoxType styleSet, N4BasicTemplateStyleSetType basicStyleSet) {
				TripleLineTemplateValueWithIdentityImage object = (TripleLineTemplateValueWithIdentityImage) boundObject;

				String iconID = N4IconHelper.getIconIDForObject(identityObject);
				imageCell.setImage(object.getIdentityImage(), identityObject, iconID);

				primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(object);
				portionBuilder.appendValue(object.getPrimaryInfo(), null);
				primaryCell.setContent(portionBuilder.getSpannableText());

				secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				portionBuilder = new N4TemplatePortionBuilder(object);
				portionBuilder.appendValue(object.getSecondaryInfo(), null);
				secondaryCell.setContent(portionBuilder.getSpannableText());

				contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				portionBuilder = new N4TemplatePortionBuilder(object);
				portionBuilder.appendValue(object.getContext(), null);
				contextCell.setContent(portionBuilder.getSpannableText());
			}
		};
	}

	/**
	 * The button variant shows the image beside only the primary and secondary lines. It uses
	 * RowSpacing.S where the other variants use M.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputButtonOUTPUT_BUTTONVariant1(N4TemplateRowAPI templateRowAPI, Object boundObject, Object identityObject, final N4TemplateBoxType styleSet, N4BasicTemplateStyleSetType basicStyleSet) {
		final Context context = templateRowAPI.getViewContext();
		final TripleLineTemplateValueWithIdentityImage object = (TripleLineTemplateValueWithIdentityImage) boundObject;

		N4TemplateRow row;
		N4TemplateCellView cell;

		// Both rows here use small spacing. Mixing spacings between rows of the same template
		// would make the two lines sit unevenly next to the image.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.S);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(imageCell);
		// This variant has only two text rows, so the span is 2 rather than 3. It also uses small
		// row spacing and has no context line.
		cell.setRowSpan(2);
		row.addCell(cell);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryCell.setLineSpacing(2);
		primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(primaryCell);
		row.addCell(cell);
		templateRowAPI.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.S);

		// placeholder under the image cell spanning the rows
		row.addCell(null);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryCell.setLineSpacing(2);
		secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(secondaryCell);
		row.addCell(cell);
		templateRowAPI.addRow(row);

		// This provider fills the image, primary and secondary cells only. The context value of
		// the bound object is not read in this variant.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object boundObject, Object identityObject, N4TemplateBoxType styleSet, N4BasicTemplateStyleSetType basicStyleSet) {
				TripleLineTemplateValueWithIdentityImage object = (TripleLineTemplateValueWithIdentityImage) boundObject;

				String iconID = N4IconHelper.getIconIDForObject(identityObject);
				imageCell.setImage(object.getIdentityImage(), identityObject, iconID);

				primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(object);
				portionBuilder.appendValue(object.getPrimaryInfo(), null);
				primaryCell.setContent(portionBuilder.getSpannableText());

				secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				portionBuilder = new N4TemplatePortionBuilder(object);
				portionBuilder.appendValue(object.getSecondaryInfo(), null);
				secondaryCell.setContent(portionBuilder.getSpannableText());
			}
		};
	}

}
