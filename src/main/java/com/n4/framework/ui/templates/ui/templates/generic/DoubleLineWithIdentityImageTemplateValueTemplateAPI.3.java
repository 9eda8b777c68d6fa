package com.n4.framework.ui.templates.ui.templates.generic;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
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
 * Template API for items of {@code com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue}.
 */
public class DoubleLineWithIdentityImageTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Builds the two-row layout (identity image, primary info and a formatted primary value with its label and
	 * past value; secondary info and secondary value) for a {@code DoubleLineWithIdentityImageTemplateValue}.
	 * 
	 * @param api
	 *            the templating API to which the created rows are added
	 * @param data
	 *            the templating data item
	 * @param invokingActivity
	 *            the parent object
	 * @param boxType
	 *            the box type
	 * @param styleSet
	 *            the styleset
	 * @return the {@code TemplateUpdateProvider} that fills the cells from an item
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericwithImageReferenceAndExplicitFallbackIconAndPastValueVariant1(N4TemplateRowAPI api,
			Object data,
			Object invokingActivity, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

		final Context ctx = api.getViewContext();

		final DoubleLineWithIdentityImageTemplateValue chosenData = (DoubleLineWithIdentityImageTemplateValue) data;

		N4TemplateRow row;
		N4TemplateCellView cell;

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// identity image cell
		final N4TemplateImageCellView identityImageCell = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
		identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell.setContentView(identityImageCell);
		// Row span 2 only works together with the null placeholder that opens the second row.
		// Change or drop one without the other and every later cell of the second row shifts one
		// column.
		cell.setRowSpan(2);
		row.addCell(cell);

		cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryInfoCell.setLineSpacing(2);
		primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(primaryInfoCell);
		row.addCell(cell);

		// Value cells use CONTENT_SIZE, while the info cells beside them use AUTO_SIZE. Changing
		// either type alters how the row's width is shared.
		cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// primary value cell
		final N4TemplateFormattedTextCellView primaryValueCell = new N4TemplateFormattedTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M);
		primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		primaryValueCell.setLineSpacing(2);
		primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(primaryValueCell);
		row.addCell(cell);
		api.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// the image of the first row spans into this one
		row.addCell(null);

		cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView secondaryInfoCell = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryInfoCell.setLineSpacing(2);
		secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(secondaryInfoCell);
		row.addCell(cell);

		cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// secondary value cell
		final N4TemplateValueCellView secondaryValueCell = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(secondaryValueCell);
		row.addCell(cell);
		api.addRow(row);

		// The returned provider closes over the cell views built above. Each update only refills
		// their content and never adds rows, so one layout serves every item passed to it.
		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object item, Object parent, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				// The item given at update time is what gets rendered, not the data used to build
				// the layout. It must be a DoubleLineWithIdentityImageTemplateValue, or the cast
				// throws ClassCastException.
				final DoubleLineWithIdentityImageTemplateValue chosenData = (DoubleLineWithIdentityImageTemplateValue) item;

				final String identityIcon = chosenData.getIdentityIcon();

				identityImageCell.setImage(chosenData.getIdentityImageReference(), parent, identityIcon);
				N4TemplatePortionBuilder portionBuilder;

				// Temporal value and status level are set on every update, so a cell reused for
				// another item does not keep the earlier item's settings.
				primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A new builder is created for each cell's content, so no spans carry over from
				// one cell to the next.
				portionBuilder = new N4TemplatePortionBuilder(chosenData);

				// The same property name is both the condition and the icon selector. A leading
				// icon is appended before the info text only when this property is set.
				if (N4TemplateBuilderBase.whenSetOrNot(chosenData, "primaryInfoLeadingIcon", null)) {
					portionBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
				}

				portionBuilder.appendValue(chosenData.getPrimaryInfo(), null);
				// The trailing icon is appended after the info text and before any deemphasised
				// part.
				if (N4TemplateBuilderBase.whenSetOrNot(chosenData, "primaryInfoTrailingIcon", null)) {
					portionBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
				}

				// The dot separator is appended after appendDeemphasis. It is therefore styled
				// with the deemphasised text and appears only when that text is set.
				// appendDeemphasis and endDeemphasis must stay paired.
				if (N4TemplateBuilderBase.whenSetOrNot(chosenData, "primaryInfoDeemphasised", null)) {
					portionBuilder.appendDeemphasis();
					portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);

					portionBuilder.appendValue(chosenData.getPrimaryInfoDeemphasised(), null);
					portionBuilder.endDeemphasis();
				}
				primaryInfoCell.setContent(portionBuilder.getSpannableText());

				portionBuilder = new N4TemplatePortionBuilder(chosenData);
				// Three value classes are appended in order: the optional label, the past value,
				// then the current value. Their order in the spannable text is their display
				// order. Each appendValueClass must be closed by endValueClass before the next one
				// opens.
				portionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE),
						N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Here the label is appended only when primaryValueLabel is set. The other layout
				// in this class always appends it.
				if (N4TemplateBuilderBase.whenSetOrNot(chosenData, "primaryValueLabel", null)) {
					portionBuilder.appendLabel();
					portionBuilder.appendValue(chosenData.getPrimaryValueLabel(), null);
					portionBuilder.endLabel();
				}
				portionBuilder.endValueClass();
				// The past value is the only part marked with TemporalValue.PAST. Its status level
				// stays NONE.
				portionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE),
						N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
				portionBuilder.appendValue(chosenData.getPrimaryValuePast(), null);
				portionBuilder.endValueClass();
				// Only the current value carries the item's status level, with NONE as the last
				// argument. The label and past-value classes pass NONE only.
				portionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(chosenData.getPrimaryValueStatusLevel(), null, StatusLevel.NONE),
						N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				portionBuilder.appendValue(chosenData.getPrimaryValue(), null);
				portionBuilder.endValueClass();
				primaryValueCell.setContent(portionBuilder.getSpannableText());

				secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				portionBuilder = new N4TemplatePortionBuilder(chosenData);

				if (N4TemplateBuilderBase.whenSetOrNot(chosenData, "secondaryInfoLeadingIcon", null)) {
					portionBuilder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
				}

				portionBuilder.appendValue(chosenData.getSecondaryInfo(), null);
				if (N4TemplateBuilderBase.whenSetOrNot(chosenData, "secondaryInfoTrailingIcon", null)) {
					portionBuilder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
				}
				secondaryInfoCell.setContent(portionBuilder.getSpannableText());

				secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// The secondary value cell takes its status level from the item, with NONE as the
				// last argument. Its temporal value is always NONE.
				secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(chosenData.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));
				portionBuilder = new N4TemplatePortionBuilder(chosenData);

				// The secondary label is appended whether or not it is set. Only the leading and
				// trailing icons of the info cells are conditional.
				portionBuilder.appendLabel();
				portionBuilder.appendValue(chosenData.getSecondaryValueLabel(), null);
				portionBuilder.endLabel();
				portionBuilder.appendValue(chosenData.getSecondaryValue(), null);
				secondaryValueCell.setContent(portionBuilder.getSpannableText());

			}
		};

	}

	/**
	 * Builds the two-row layout (identity image, primary info and primary value; secondary info and secondary
	 * value) for a {@code DoubleLineWithIdentityImageTemplateValue}.
	 * 
	 * @param api
	 *            the templating API to which the created rows are added
	 * @param data
	 *            the templating data item
	 * @param invokingActivity
	 *            the parent object
	 * @param boxType
	 *            the box type
	 * @param styleSet
	 *            the styleset
	 * @return the {@code TemplateUpdateProvider} that fills the cells from an item
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericwithImageReferenceAndExplicitFallbackIconVariant1(N4TemplateRowAPI api,
			Object data,
			Object invokingActivity, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

		final Context ctx = api.getViewContext();

		final DoubleLineWithIdentityImageTemplateValue chosenData = (DoubleLineWithIdentityImageTemplateValue) data;

		N4TemplateRow row;
		N4TemplateCellView cell;

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// identity image cell
		final N4TemplateImageCellView identityImageCell = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
		identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell.setContentView(identityImageCell);
		// This cell spans both rows, so the second row must begin with a null placeholder in its
		// first column.
		cell.setRowSpan(2);
		row.addCell(cell);

		cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryInfoCell.setLineSpacing(2);
		primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(primaryInfoCell);
		row.addCell(cell);

		cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// primary value cell
		final N4TemplateValueCellView primaryValueCell = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(primaryValueCell);
		row.addCell(cell);
		api.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// the image of the first row spans into this one
		row.addCell(null);

		cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView secondaryInfoCell = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryInfoCell.setLineSpacing(2);
		secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(secondaryInfoCell);
		row.addCell(cell);

		cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// secondary value cell
		final N4TemplateValueCellView secondaryValueCell = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(secondaryValueCell);
		row.addCell(cell);
		api.addRow(row);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object item, Object parent, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				final DoubleLineWithIdentityImageTemplateValue chosenData = (DoubleLineWithIdentityImageTemplateValue) item;

				final String identityIcon = chosenData.getIdentityIcon();

				// The identity icon is passed together with the image reference in one call.
				identityImageCell.setImage(chosenData.getIdentityImageReference(), parent, identityIcon);
				N4TemplatePortionBuilder portionBuilder;

				primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				portionBuilder = new N4TemplatePortionBuilder(chosenData);

				if (N4TemplateBuilderBase.whenSetOrNot(chosenData, "primaryInfoLeadingIcon", null)) {
					portionBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
				}

				portionBuilder.appendValue(chosenData.getPrimaryInfo(), null);
				if (N4TemplateBuilderBase.whenSetOrNot(chosenData, "primaryInfoTrailingIcon", null)) {
					portionBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
				}

				// The dot and the deemphasised text are both omitted when primaryInfoDeemphasised
				// is not set.
				if (N4TemplateBuilderBase.whenSetOrNot(chosenData, "primaryInfoDeemphasised", null)) {
					portionBuilder.appendDeemphasis();
					portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);

					portionBuilder.appendValue(chosenData.getPrimaryInfoDeemphasised(), null);
					portionBuilder.endDeemphasis();
				}
				primaryInfoCell.setContent(portionBuilder.getSpannableText());

				primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// With a plain value cell, status level and temporal value apply to the whole
				// cell, not to parts of its text.
				primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(chosenData.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));
				portionBuilder = new N4TemplatePortionBuilder(chosenData);

				// The primary label is appended even when it is not set, and always comes before
				// the value.
				portionBuilder.appendLabel();
				portionBuilder.appendValue(chosenData.getPrimaryValueLabel(), null);
				portionBuilder.endLabel();
				portionBuilder.appendValue(chosenData.getPrimaryValue(), null);
				primaryValueCell.setContent(portionBuilder.getSpannableText());

				secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				portionBuilder = new N4TemplatePortionBuilder(chosenData);

				if (N4TemplateBuilderBase.whenSetOrNot(chosenData, "secondaryInfoLeadingIcon", null)) {
					portionBuilder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
				}

				portionBuilder.appendValue(chosenData.getSecondaryInfo(), null);
				if (N4TemplateBuilderBase.whenSetOrNot(chosenData, "secondaryInfoTrailingIcon", null)) {
					portionBuilder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
				}
				secondaryInfoCell.setContent(portionBuilder.getSpannableText());

				secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(chosenData.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));
				portionBuilder = new N4TemplatePortionBuilder(chosenData);

				portionBuilder.appendLabel();
				portionBuilder.appendValue(chosenData.getSecondaryValueLabel(), null);
				portionBuilder.endLabel();
				portionBuilder.appendValue(chosenData.getSecondaryValue(), null);
				secondaryValueCell.setContent(portionBuilder.getSpannableText());

			}
		};

	}

}
