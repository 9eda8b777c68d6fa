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

/**
 * Template API for the triple-line identity-image and status-badge layout.
 */
public class TripleLineWithIdentityImageAndStatusBadgeTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Creates the rows and cells and returns an update provider that fills them from the bound value.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageReferenceAndExplicitFallbackIconAndPrimaryValueAndSecondaryValueVariant1(
			final N4TemplateRowAPI api,
			final Object modelObject,
			final Object bindKey,
			final N4TemplateBoxType boxType,
			final N4BasicTemplateStyleSetType styleSetType) {
		// Only the row API is used while building the layout. The other parameters are not read
		// until the provider receives its own copies.
		Context context = api.getViewContext();

		N4TemplateRow row;
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateImageCellView identityImageCellView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		identityImageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
		identityImageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cellView.setContentView(identityImageCellView);
		// The image spans all three rows, which is why rows two and three each begin with an empty
		// slot for its column.
		cellView.setRowSpan(3);
		row.addCell(cellView);

		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryInfoCell.setLineSpacing(2);
		// The primary info and value cells both use baseline alignment, so their text lines up
		// across the row. The third row uses top alignment instead.
		primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(primaryInfoCell);
		row.addCell(cellView);

		// The value cells are sized to their content, while the info cells use auto sizing.
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(primaryValueCell);
		row.addCell(cellView);

		api.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// This null keeps the first column free for the spanning image. Without it, the secondary
		// cells would shift left into the image column.
		row.addCell(null);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView secondaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryInfoCell.setLineSpacing(2);
		secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(secondaryInfoCell);
		row.addCell(cellView);

		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(secondaryValueCell);
		row.addCell(cellView);

		api.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Same placeholder as in row two, holding the image column so the additional-info and
		// badge cells line up with the rows above.
		row.addCell(null);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView additionalInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		additionalInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		additionalInfoCell.setLineSpacing(2);
		additionalInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cellView.setContentView(additionalInfoCell);
		row.addCell(cellView);

		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateBadgeCellView statusBadgeCell = new N4TemplateBadgeCellView(context);
		statusBadgeCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
		statusBadgeCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cellView.setContentView(statusBadgeCell);
		row.addCell(cellView);

		api.addRow(row);

		// The cell views are created once and captured by this provider. Each call to
		// updateTemplate only rewrites their content, so every property set here must be set on
		// every call.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(
					final Object modelObject,
					final Object bindKey,
					final N4TemplateBoxType boxType,
					final N4BasicTemplateStyleSetType styleSetType) {
				// The cast throws ClassCastException for any other model type. A null model passes
				// the cast but fails on the next line.
				TripleLineWithIdentityImageAndStatusBadgeTemplateValue modelValue = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue) modelObject;

				String fallbackIcon = modelValue.getIdentityIcon();
				// bindKey is passed along with the image reference, and the identity icon is
				// handed over as the fallback.
				identityImageCellView.setImage(modelValue.getIdentityImageReference(), bindKey, fallbackIcon);
				// Temporal value and status level are written on every update, even when constant,
				// so no cell keeps a value from an earlier model.
				primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Each cell gets a new builder, so text from one cell never carries into the next.
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(modelValue);
				// The selector name checked here must match the one appended below, or the icon is
				// tested under one property and drawn from another.
				if(N4TemplateBuilderBase.whenSetOrNot(modelValue, "primaryInfoLeadingIcon", null)) {
					builder.appendIconWithSelector("primaryInfoLeadingIcon", false);
				}
				builder.appendValue(
				modelValue.getPrimaryInfo(), null);
				if(N4TemplateBuilderBase.whenSetOrNot(modelValue, "primaryInfoTrailingIcon", null)) {
					builder.appendIconWithSelector("primaryInfoTrailingIcon", false);
				}
				// The dot separator sits inside the deemphasis span, so it is added and styled
				// together with the deemphasised text and is omitted with it.
				if(N4TemplateBuilderBase.whenSetOrNot(modelValue, "primaryInfoDeemphasised", null)) {
					builder.appendDeemphasis();
						builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
						builder.appendValue(
						modelValue.getPrimaryInfoDeemphasised(), null);
					builder.endDeemphasis();
				}
				primaryInfoCell.setContent(builder.getSpannableText());
				primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(modelValue.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(modelValue);
				// The label portion is appended before the value, so the label text comes first in
				// the cell.
				builder.appendLabel();
				builder.appendValue(
				modelValue.getPrimaryValueLabel(), null);
				builder.endLabel();
				builder.appendValue(
				modelValue.getPrimaryValue(), null);
				primaryValueCell.setContent(builder.getSpannableText());
				secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(modelValue);
				if(N4TemplateBuilderBase.whenSetOrNot(modelValue, "secondaryInfoLeadingIcon", null)) {
					builder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
				}
				builder.appendValue(
				modelValue.getSecondaryInfo(), null);
				if(N4TemplateBuilderBase.whenSetOrNot(modelValue, "secondaryInfoTrailingIcon", null)) {
					builder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
				}
				secondaryInfoCell.setContent(builder.getSpannableText());
				secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(modelValue.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(modelValue);
				builder.appendLabel();
				builder.appendValue(
				modelValue.getSecondaryValueLabel(), null);
				builder.endLabel();
				builder.appendValue(
				modelValue.getSecondaryValue(), null);
				secondaryValueCell.setContent(builder.getSpannableText());
				additionalInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				additionalInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(modelValue);
				if(N4TemplateBuilderBase.whenSetOrNot(modelValue, "additionalInfoLeadingIcon", null)) {
					builder.appendIconWithSelector("additionalInfoLeadingIcon", false);
				}
				builder.appendValue(
				modelValue.getAdditionalInfo(), null);
				if(N4TemplateBuilderBase.whenSetOrNot(modelValue, "additionalInfoTrailingIcon", null)) {
					builder.appendIconWithSelector("additionalInfoTrailingIcon", false);
				}
				additionalInfoCell.setContent(builder.getSpannableText());
				// The badge text goes through objectToString, so a model value of any type is
				// turned into text before display.
				statusBadgeCell.setText(
					null,
					N4TemplateBuilderBase.objectToString(modelValue.getStatusBadgeText()), null
				);
				statusBadgeCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				statusBadgeCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(modelValue.getStatusBadgeStatusLevel(), null, StatusLevel.NONE));
				statusBadgeCell.setDisplayMode(N4TemplateBuilderBase.chooseValue(modelValue.getStatusBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
			}
		};
	}
}
