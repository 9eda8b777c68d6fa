/*
 * Defines display templates for group display info. getTemplateIDFor picks a fill function from
 * the display context and the variant ID. Each fill function builds one row with a fixed-size
 * square image cell and an auto-size text cell, adds that row to the row API, and returns an
 * update provider. The provider later fills those same cell views from the object and values it is
 * given, so layout is built once and content is refreshed through the provider. Both variants
 * currently produce the same layout and the same update logic.
 */
package com.n4.framework.ui.templates.metacompany.groups;

import android.content.Context;

import com.n4.framework.metacompany.groups.GroupDisplayInfo;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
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
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Definition of templates
 */
public class GroupDisplayInfoTemplateAPI extends N4TemplateAPIBase {

	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object cObject, int cAttributeID, String cContext, int cFunctionOutputID, String cTemplateVariantID) {

		// A null variant ID selects this context's only variant, just as its explicit ID does.
		if ("OUTPUT_ACTIVITY_VALUE".equals(cContext)) {
			if (cTemplateVariantID == null || cTemplateVariantID.equals("n4.metacompany.groups.GroupDisplayInfo.asActivityValue")) {
				// The lambda adapts the fill-view callback to the static builder and passes every
				// argument through unchanged.
				return (cTemplateRowAPI, cObject1, cValues1, cBoxType1, cSetID1) -> fillTemplateView_n4_metacompany_groups_GroupDisplayInfo_asActivityValueOUTPUT_ACTIVITY_VALUEVariant1(cTemplateRowAPI, cObject1, cValues1, cBoxType1, cSetID1);
			}
		}

		// A variant ID that belongs to the other context does not match here, so it falls through
		// to null.
		if ("PLACARD_HEADER".equals(cContext)) {
			if (cTemplateVariantID == null || cTemplateVariantID.equals("n4.metacompany.groups.GroupDisplayInfo.asViewHeader")) {
				return (cTemplateRowAPI, cObject1, cValues1, cBoxType1, cSetID1) -> fillTemplateView_n4_metacompany_groups_GroupDisplayInfo_asViewHeaderPLACARD_HEADERVariant1(cTemplateRowAPI, cObject1, cValues1, cBoxType1, cSetID1);
			}
		}

		// A null return means no template is defined for this context and variant pair.
		return null;
	}

	/**
	 * Builds the activity-value layout: one medium-spaced row with an extra-small square image and
	 * a medium primary-text label. It keeps the two content views in final locals so the returned
	 * provider can update them without rebuilding the row.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_groups_GroupDisplayInfo_asActivityValueOUTPUT_ACTIVITY_VALUEVariant1(
			N4TemplateRowAPI cTemplateAPI, Object cObject, Object cValues, N4TemplateBoxType cBoxType, N4BasicTemplateStyleSetType cSetID) {
		Context context = cTemplateAPI.getViewContext();
		GroupDisplayInfo displayInfo = (GroupDisplayInfo)cObject;

		// Build a row
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Create a Cell
		N4TemplateCellView N4TemplateCellView100 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		// Create the content of the Cell
		// CHECKSTYLE:OFF
		final N4TemplateImageCellView imageCellView101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XS, null, null);
		// CHECKSTYLE:ON

		imageCellView101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		// The image is centred vertically, while the text cell aligns to the text baseline.
		imageCellView101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		// Add content to cell
		N4TemplateCellView100.setContentView(imageCellView101);
		// Add cell to row
		row1.addCell(N4TemplateCellView100);

		// Create a Cell
		N4TemplateCellView N4TemplateCellView102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Create the content of the Cell
		// CHECKSTYLE:OFF
		final N4TemplateTextCellView textCellView103 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		// CHECKSTYLE:ON

		textCellView103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		// The line spacing of 2 applies to the text cell only.
		textCellView103.setLineSpacing(2);
		textCellView103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		// Add content to cell
		N4TemplateCellView102.setContentView(textCellView103);
		// Add cell to row
		row1.addCell(N4TemplateCellView102);

		// Add row to template
		cTemplateAPI.addRow(row1);

		// build update provider
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// Called each time content changes; it reuses the views captured when the row was
			// built.
			@Override
			public void updateTemplate(Object cObject, Object cValues, N4TemplateBoxType cBoxType, N4BasicTemplateStyleSetType cSetID) {
				// This cObject is the update-time object, which shadows the one passed to the
				// builder.
				final GroupDisplayInfo displayInfo = (GroupDisplayInfo)cObject;
				// The icon ID and the identity image come from cValues, not from the group object.
				final String temp_id025 = N4IconHelper.getIconIDForObject(cValues);
				imageCellView101.setIdentityImage(null, cValues, temp_id025);
				// Temporal value and status level are resolved with no source value and NONE for
				// both alternatives.
				textCellView103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textCellView103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// The text content is only the group's name, appended with no extra formatting
				// argument.
				final N4TemplatePortionBuilder _template_builder104 = new N4TemplatePortionBuilder(displayInfo);
				_template_builder104.appendValue(displayInfo.getName(), null);
				// Replacing the content on each update keeps the text cell showing only the latest
				// name.
				textCellView103.setContent(_template_builder104.getSpannableText());

			}
		};
	}

	/**
	 * Builds the view-header layout; its cells, sizes, alignments and update logic match the
	 * activity-value variant exactly, so a change meant for both templates has to be made in both
	 * methods.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_groups_GroupDisplayInfo_asViewHeaderPLACARD_HEADERVariant1(
			N4TemplateRowAPI cTemplateAPI, Object cObject, Object cValues, N4TemplateBoxType cBoxType, N4BasicTemplateStyleSetType cSetID) {
		Context context = cTemplateAPI.getViewContext();
		GroupDisplayInfo displayInfo = (GroupDisplayInfo)cObject;

		// Build a row
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Create a Cell
		N4TemplateCellView N4TemplateCellView100 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		// Create the content of the Cell
		// CHECKSTYLE:OFF
		final N4TemplateImageCellView imageCellView101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XS, null, null);
		// CHECKSTYLE:ON

		imageCellView101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		// The image is centred vertically, while the text beside it aligns on the baseline.
		imageCellView101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		// Add content to cell
		N4TemplateCellView100.setContentView(imageCellView101);
		// Add cell to row
		row1.addCell(N4TemplateCellView100);

		// Create a Cell
		N4TemplateCellView N4TemplateCellView102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Create the content of the Cell
		// CHECKSTYLE:OFF
		final N4TemplateTextCellView textCellView103 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		// CHECKSTYLE:ON

		textCellView103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellView103.setLineSpacing(2);
		textCellView103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		// Add content to cell
		N4TemplateCellView102.setContentView(textCellView103);
		// Add cell to row
		row1.addCell(N4TemplateCellView102);

		// Add row to template
		cTemplateAPI.addRow(row1);

		// build update provider
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// Each update refills the views created once when the header row was built.
			@Override
			public void updateTemplate(Object cObject, Object cValues, N4TemplateBoxType cBoxType, N4BasicTemplateStyleSetType cSetID) {
				final GroupDisplayInfo displayInfo = (GroupDisplayInfo)cObject;
				// The header icon is also chosen from cValues, so the image depends on the values
				// passed, not on the group.
				final String temp_id025 = N4IconHelper.getIconIDForObject(cValues);
				imageCellView101.setIdentityImage(null, cValues, temp_id025);
				// Temporal value and status level are set the same way as in the activity variant,
				// with NONE for both alternatives.
				textCellView103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textCellView103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// The portion builder is created around the group and its output replaces the
				// whole label content.
				final N4TemplatePortionBuilder _template_builder104 = new N4TemplatePortionBuilder(displayInfo);
				_template_builder104.appendValue(displayInfo.getName(), null);
				textCellView103.setContent(_template_builder104.getSpannableText());

			}
		};
	}

}
