package com.n4.framework.ui.templates.ui.templates.generic;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageAndStatusBadgeTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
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

// Static helpers here lay out a placard card's rows and cells for this template and return
// the callbacks that later refill those cells from a value object.
public class TripleLineWithIdentityImageAndStatusBadgeTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Builds the three-row placard card once into the view and returns an updater that refills the
	 * same cells from each model. In this variant the image's fallback icon is derived from the
	 * image source hint.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageIdentifierAndAutoFallbackIconAndPrimaryValueVariant1(final N4TemplateRowAPI view, Object model, Object imageSourceHint, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

		// pre-locals
		Context context = view.getViewContext();
		final TripleLineWithIdentityImageAndStatusBadgeTemplateValue value = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue) model;

		// pre build the template
		final N4TemplateImageCellView imageCell;
		// These locals are final and assigned exactly once in the block below, so the anonymous
		// updater can capture them and write into the same cell views on every update.
		final N4TemplateTextCellView primaryTextCell;
		final N4TemplateValueCellView primaryValueCell;
		final N4TemplateTextCellView secondaryTextCell;
		final N4TemplateBadgeCellView badgeCell;
		final N4TemplateTextCellView additionalTextCell;

		{
			// row being filled
			N4TemplateRow row = null;

			// cell to be added
			N4TemplateCellView cell = null;
			N4TemplateCellBaseContentAPI cellContentView = null;

			// Row [1] - primary row
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// Cell [1-1] - image cell
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// The chained assignment keeps a typed handle for the updater, while the generic
			// content reference is what gets attached to the cell.
			cellContentView = imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
			imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
			imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
			cell.setContentView(cellContentView);
			// The image spans all three rows, so rows 2 and 3 each start with an empty slot in its
			// column.
			cell.setRowSpan(3);
			row.addCell(cell);

			// Cell [1-2] - primary text cell
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			cellContentView = primaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			primaryTextCell.setLineSpacing(2);
			// The primary text and primary value both align to the text baseline, so their first
			// lines line up across row 1 even with different formatting classes.
			primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(cellContentView);
			row.addCell(cell);

			// Cell [1-3] primary value cell
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			// The value cell is sized to its content and right-aligned, so the auto-sized primary
			// text takes the remaining width of row 1.
			cellContentView = primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
			primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(cellContentView);
			row.addCell(cell);

			// add row
			view.addRow(row);

			
			// Row [2] - secondary row
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// Cell [2-1] - empty
			cell = null;
			// A null cell holds the first column under the image's three-row span, so the
			// secondary text stays in the second column.
			row.addCell(cell);

			// Cell [2-2] - secondary text cell
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			cellContentView = secondaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			secondaryTextCell.setLineSpacing(2);
			secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
			cell.setContentView(cellContentView);
			row.addCell(cell);

			// Cell [2-3] - badge cell
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			cellContentView = badgeCell = new N4TemplateBadgeCellView(context);
			badgeCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
			badgeCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
			cell.setContentView(cellContentView);
			// The badge spans rows 2 and 3, so row 3 ends with an empty slot in the third column.
			cell.setRowSpan(2);
			row.addCell(cell);

			// add row
			view.addRow(row);

			
			// Row [3] - additional row
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// Cell [3-1] - empty
			cell = null;
			// A null placeholder again, covering the third row of the image's span.
			row.addCell(cell);

			// Cell [3-2] - additional text cell
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			cellContentView = additionalTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
			additionalTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			additionalTextCell.setLineSpacing(2);
			additionalTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
			cell.setContentView(cellContentView);
			row.addCell(cell);

			// Cell [3-3] - empty
			cell = null;
			// The placeholder is under the badge's two-row span; without it row 3 would have one
			// column fewer than rows 1 and 2.
			row.addCell(cell);

			// add row
			view.addRow(row);
		}

		// return updater
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// Runs on every update with the model passed to it, not the one given at build time,
			// and only sets content on the cells created above. The rows themselves are never
			// rebuilt here.
			@Override
			public void updateTemplate(Object model, Object imageSourceHint, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				// locals
				TripleLineWithIdentityImageAndStatusBadgeTemplateValue value = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue) model;

				// [A]
				{
					// image cell
					String fallbackIconId = N4IconHelper.getIconIDForObject(imageSourceHint);
					// The fallback icon comes from the source hint, not from the model; the second
					// method differs from this one only in taking it from the value's identity
					// icon.
					imageCell.setImage(
						value.getIdentityImageIdentifier(),
						imageSourceHint,
						fallbackIconId);

					// primary text
					primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(
						null,
						TemporalValue.NONE,
						TemporalValue.NONE));

					primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(
						null,
						StatusLevel.NONE,
						StatusLevel.NONE));

					{
						N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(value);
						// Leading and trailing icons are picked by property name as text, so
						// renaming the matching property on the value is not caught by the
						// compiler.
						if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null)) {
							portionBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
						}

						portionBuilder.appendValue(value.getPrimaryInfo(), null);

						if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null)) {
							portionBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
						}

						// The dot separator and the deemphasised text are appended only when that
						// property is set, and both sit inside the deemphasis span. The separator
						// is therefore styled like the text it introduces, and appendDeemphasis
						// and endDeemphasis must stay paired.
						if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null)) {
							portionBuilder.appendDeemphasis();
							portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
							portionBuilder.appendValue(value.getPrimaryInfoDeemphasised(), null);
							portionBuilder.endDeemphasis();
						}

						CharSequence text = portionBuilder.getSpannableText();
						primaryTextCell.setContent(text);
					}

					// primary value		
					primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(
						null,
						TemporalValue.NONE,
						TemporalValue.NONE));

					// Unlike the primary text, the value cell takes its status level from the
					// model first, with StatusLevel.NONE as the last candidate.
					primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(
						value.getPrimaryValueStatusLevel(),
						null,
						StatusLevel.NONE));

					{
						N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(value);
						// The label is wrapped in its own label span and placed before the value,
						// so the label and the value get separate formatting within one cell.
						portionBuilder.appendLabel();
						portionBuilder.appendValue(value.getPrimaryValueLabel(), null);
						portionBuilder.endLabel();

						portionBuilder.appendValue(value.getPrimaryValue(), null);

						CharSequence text = portionBuilder.getSpannableText();
						primaryValueCell.setContent(text);
					}
				}

				// [B]
				{

					// [B-1] secondary text
					secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(
						null,
						TemporalValue.NONE,
						TemporalValue.NONE));

					secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(
						null,
						StatusLevel.NONE,
						StatusLevel.NONE));

					{
						N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(value);
						if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoLeadingIcon", null)) {
							portionBuilder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
						}

						portionBuilder.appendValue(value.getSecondaryInfo(), null);

						if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoTrailingIcon", null)) {
							portionBuilder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
						}

						CharSequence text = portionBuilder.getSpannableText();
						secondaryTextCell.setContent(text);
					}

					// [B-2] badge
					badgeCell.setText(null,
						N4TemplateBuilderBase.objectToString(
							value.getStatusBadgeText()),
						null);

					badgeCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(
						null,
						TemporalValue.NONE,
						TemporalValue.NONE));

					// The status level and display mode are taken from the model, with
					// StatusLevel.NONE and RibbonAndBadgeCellDisplayMode.NORMAL as the last
					// candidates.
					badgeCell.setStateStatusLevel(
						N4TemplateBuilderBase.chooseValue(
							value.getStatusBadgeStatusLevel(),
							null,
							StatusLevel.NONE));

					badgeCell.setDisplayMode(
						N4TemplateBuilderBase.chooseValue(
							value.getStatusBadgeDisplayMode(),
							null,
							RibbonAndBadgeCellDisplayMode.NORMAL));
				}

				// [C-1]
				{
					// additional text
					additionalTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(
						null,
						null,
						TemporalValue.NONE));

					additionalTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(
						null,
						null,
						StatusLevel.NONE));

					{
						N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(value);
						if (N4TemplateBuilderBase.whenSetOrNot(value, "additionalInfoLeadingIcon", null)) {
							portionBuilder.appendIconWithSelector("additionalInfoLeadingIcon", false);
						}

						portionBuilder.appendValue(value.getAdditionalInfo(), null);

						if (N4TemplateBuilderBase.whenSetOrNot(value, "additionalInfoTrailingIcon", null)) {
							portionBuilder.appendIconWithSelector("additionalInfoTrailingIcon", false);
						}

						CharSequence text = portionBuilder.getSpannableText();
						additionalTextCell.setContent(text);
					}

				}
			}
		};
	}

	/**
	 * Same layout and same updater as the auto-fallback variant above. The only difference is the
	 * image fallback icon, which here comes explicitly from the value's identity icon.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageIdentifierAndExplicitFallbackIconAndPrimaryValueVariant1(final N4TemplateRowAPI view, Object model, Object imageSourceHint, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

		// pre-locals
		Context context = view.getViewContext();
		final TripleLineWithIdentityImageAndStatusBadgeTemplateValue value = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue) model;

		// pre build the template
		final N4TemplateImageCellView imageCell;
		final N4TemplateTextCellView primaryTextCell;
		final N4TemplateValueCellView primaryValueCell;
		final N4TemplateTextCellView secondaryTextCell;
		final N4TemplateBadgeCellView badgeCell;
		final N4TemplateTextCellView additionalTextCell;

		{
			// row being filled
			N4TemplateRow row = null;

			// cell to be added
			N4TemplateCellView cell = null;
			N4TemplateCellBaseContentAPI cellContentView = null;

			// Row [1] - primary row
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// Cell [1-1] - image cell
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// The chained assignment keeps a typed handle for the updater, while the generic
			// content reference is what gets attached to the cell.
			cellContentView = imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
			imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
			imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
			cell.setContentView(cellContentView);
			// The image spans all three rows, so rows 2 and 3 each start with an empty slot in its
			// column.
			cell.setRowSpan(3);
			row.addCell(cell);

			// Cell [1-2] - primary text cell
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			cellContentView = primaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			primaryTextCell.setLineSpacing(2);
			primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(cellContentView);
			row.addCell(cell);

			// Cell [1-3] primary value cell
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			cellContentView = primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
			primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(cellContentView);
			row.addCell(cell);

			// add row
			view.addRow(row);

			
			// Row [2] - secondary row
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// Cell [2-1] - empty
			cell = null;
			// A null cell holds the first column under the image's span.
			row.addCell(cell);

			// Cell [2-2] - secondary text cell
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			cellContentView = secondaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			secondaryTextCell.setLineSpacing(2);
			secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
			cell.setContentView(cellContentView);
			row.addCell(cell);

			// Cell [2-3] - badge cell
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			cellContentView = badgeCell = new N4TemplateBadgeCellView(context);
			badgeCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
			badgeCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
			cell.setContentView(cellContentView);
			// The badge spans rows 2 and 3, so row 3 ends with an empty slot in the third column.
			cell.setRowSpan(2);
			row.addCell(cell);

			// add row
			view.addRow(row);

			
			// Row [3] - additional row
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// Cell [3-1] - empty
			cell = null;
			// A null placeholder covers the third row of the image's span.
			row.addCell(cell);

			// Cell [3-2] - additional text cell
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			cellContentView = additionalTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
			additionalTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			additionalTextCell.setLineSpacing(2);
			additionalTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
			cell.setContentView(cellContentView);
			row.addCell(cell);

			// Cell [3-3] - empty
			cell = null;
			// The placeholder is under the badge's two-row span and keeps row 3 at three columns.
			row.addCell(cell);

			// add row
			view.addRow(row);
		}

		// return updater
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// Refills the cells captured above from the model passed to each call; the rows are
			// not rebuilt.
			@Override
			public void updateTemplate(Object model, Object imageSourceHint, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				// locals
				TripleLineWithIdentityImageAndStatusBadgeTemplateValue value = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue) model;

				// [A]
				{
					// image cell
					String identityIcon = value.getIdentityIcon();
					// The fallback is the model's own identity icon rather than one derived from
					// the image source hint.
					imageCell.setImage(
						value.getIdentityImageIdentifier(),
						imageSourceHint,
						identityIcon);

					// primary text
					primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(
						null,
						TemporalValue.NONE,
						TemporalValue.NONE));

					primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(
						null,
						StatusLevel.NONE,
						StatusLevel.NONE));

					{
						N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(value);
						// Icons are selected by property name as text, so these strings must track
						// the value's property names by hand.
						if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null)) {
							portionBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
						}

						portionBuilder.appendValue(value.getPrimaryInfo(), null);

						if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null)) {
							portionBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
						}

						// The separator and the deemphasised text are both inside the deemphasis
						// span and appear only when that property is set. Keep appendDeemphasis
						// and endDeemphasis paired.
						if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null)) {
							portionBuilder.appendDeemphasis();
							portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
							portionBuilder.appendValue(value.getPrimaryInfoDeemphasised(), null);
							portionBuilder.endDeemphasis();
						}

						CharSequence text = portionBuilder.getSpannableText();
						primaryTextCell.setContent(text);
					}

					// primary value		
					primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(
						null,
						TemporalValue.NONE,
						TemporalValue.NONE));

					primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(
						value.getPrimaryValueStatusLevel(),
						null,
						StatusLevel.NONE));

					{
						N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(value);
						// The label is wrapped in its own label span ahead of the value, so the
						// two are formatted separately within one cell.
						portionBuilder.appendLabel();
						portionBuilder.appendValue(value.getPrimaryValueLabel(), null);
						portionBuilder.endLabel();

						portionBuilder.appendValue(value.getPrimaryValue(), null);

						CharSequence text = portionBuilder.getSpannableText();
						primaryValueCell.setContent(text);
					}
				}

				// [B]
				{

					// [B-1] secondary text
					secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(
						null,
						TemporalValue.NONE,
						TemporalValue.NONE));

					secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(
						null,
						StatusLevel.NONE,
						StatusLevel.NONE));

					{
						N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(value);
						if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoLeadingIcon", null)) {
							portionBuilder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
						}

						portionBuilder.appendValue(value.getSecondaryInfo(), null);

						if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoTrailingIcon", null)) {
							portionBuilder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
						}

						CharSequence text = portionBuilder.getSpannableText();
						secondaryTextCell.setContent(text);
					}

					// [B-2] badge
					badgeCell.setText(null,
						N4TemplateBuilderBase.objectToString(
							value.getStatusBadgeText()),
						null);

					badgeCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(
						null,
						TemporalValue.NONE,
						TemporalValue.NONE));

					badgeCell.setStateStatusLevel(
						N4TemplateBuilderBase.chooseValue(
							value.getStatusBadgeStatusLevel(),
							null,
							StatusLevel.NONE));

					badgeCell.setDisplayMode(
						N4TemplateBuilderBase.chooseValue(
							value.getStatusBadgeDisplayMode(),
							null,
							RibbonAndBadgeCellDisplayMode.NORMAL));
				}

				// [C-1]
				{
					// additional text
					additionalTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(
						null,
						null,
						TemporalValue.NONE));

					additionalTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(
						null,
						null,
						StatusLevel.NONE));

					{
						N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(value);
						if (N4TemplateBuilderBase.whenSetOrNot(value, "additionalInfoLeadingIcon", null)) {
							portionBuilder.appendIconWithSelector("additionalInfoLeadingIcon", false);
						}

						portionBuilder.appendValue(value.getAdditionalInfo(), null);

						if (N4TemplateBuilderBase.whenSetOrNot(value, "additionalInfoTrailingIcon", null)) {
							portionBuilder.appendIconWithSelector("additionalInfoTrailingIcon", false);
						}

						CharSequence text = portionBuilder.getSpannableText();
						additionalTextCell.setContent(text);
					}

				}
			}
		};
	}
}
