/*
 * Chooses and builds the Android row layouts that show an AbstractTimeBasedResourceTemplateValue
 * as a card, a header or a selection entry. getTemplateIDFor matches the template ID and local
 * template ID. For the card and selection families it first runs a small JTL expression on the
 * value to choose between a "providesAllServices" and a "generic" variant. Each fill method works
 * in two phases. It builds the rows and cells once through the row API, then returns a
 * TemplateUpdateProvider that keeps those cells and rewrites their content on every updateTemplate
 * call. Layout must therefore exist before any update, and the content comes from the value given
 * to each update.
 */
package com.n4.framework.ui.templates.ui.templates.resources;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.resources.AbstractTimeBasedResourceTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateAction;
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
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplateJoinBuilder;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.template.content.N4TemplateStringBuilder;
import com.n4.framework.view.widget.N4ObjectEnumerationValueView;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Holds no fields; every fill method is static and takes all its state from its arguments, so one
 * instance can serve any number of template lookups.
 */
@SuppressWarnings("unchecked")
public class AbstractTimeBasedResourceTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Returns a fill function, not a view: the variant is decided here from val at lookup time,
	 * while the returned lambda builds rows later from the rowAPI and value the caller passes
	 * then. The lambda parameters value and flag arrive in the fill methods as val and auxVal. A
	 * matching template ID with a non-null localTemplateID other than the expected full name falls
	 * through to null, as does any unknown template ID.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object val, int fragmentRef, String templateID, int version, String localTemplateID) {
		// A null localTemplateID accepts the card template for any caller; a non-null one must
		// equal the collections name exactly, since equals is case-sensitive.
		if ("PLACARD_CARD".equals(templateID) && 
		(localTemplateID == null || localTemplateID.equals("n4.ui.templates.resources.AbstractTimeBasedResourceTemplateValue.collections"))) {
			// Picks the variant depending on whether the resource provides all services
			com.n4.framework.util.JSONTransformator.JTLElement transformation = com.n4.framework.util.JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"Select\":\"obj##providesAllServices\"},\"providesAllServices\",\"generic\"]}");
			// A null parse result is treated as a defect in the embedded expression and stops the
			// lookup with IllegalArgumentException instead of defaulting to a variant.
			if (transformation == null) {
				throw new IllegalArgumentException("Generated JTL is invalid");
			}
			// The expression reads "obj##providesAllServices", so val is bound under the name
			// "obj"; val is also passed as the transform input, giving the expression two routes
			// to the same object.
			Map<String, Object> variables = new HashMap<String, Object>();
			variables.put("obj", val);
			// The IfThenElse yields "providesAllServices" when the selected flag holds and
			// "generic" otherwise; a true flag therefore routes to the providesAllServices card. A
			// non-String result throws ClassCastException here, and a null result matches neither
			// check below, so the method returns null.
			String variant = (String)com.n4.framework.util.JSONTransformator.transform(transformation, val, variables);
			// The generic card lists each provided service on its own line in its fifth row.
			if ("generic".equals(variant)) 
				return (rowAPI, value, flag, boxType, styleSet) -> {
					return fillTemplateView_n4_ui_templates_resources_AbstractTimeBasedResourceTemplateValue_collectionsPLACARD_CARDn4_ui_templates_resources_AbstractTimeBasedResourceTemplateValue_collectionsgenericVariant1(rowAPI, value, flag, boxType, styleSet);
				};
			// This card replaces the service list with one translated label, because listing every
			// service adds nothing when all of them are provided.
			if ("providesAllServices".equals(variant)) 
				return (rowAPI, value, flag, boxType, styleSet) -> {
					return fillTemplateView_n4_ui_templates_resources_AbstractTimeBasedResourceTemplateValue_collectionsPLACARD_CARDn4_ui_templates_resources_AbstractTimeBasedResourceTemplateValue_collectionsprovidesAllServicesVariant1(rowAPI, value, flag, boxType, styleSet);
				};
		}
		else if ("PLACARD_HEADER".equals(templateID) && 
		(localTemplateID == null || localTemplateID.equals("n4.ui.templates.resources.AbstractTimeBasedResourceTemplateValue.header"))) {
			// The header has a single layout, so no expression is evaluated and val does not
			// influence which fill method runs.
			return (rowAPI, value, flag, boxType, styleSet) -> {
				return fillTemplateView_n4_ui_templates_resources_AbstractTimeBasedResourceTemplateValue_headerPLACARD_HEADERVariant1(rowAPI, value, flag, boxType, styleSet);
			};
		}
		else if (("OUTPUT_SELECTION".equals(templateID) || "OUTPUT_SELECTION_CUSTOMIZABLE".equals(templateID)) && 
		(localTemplateID == null || localTemplateID.equals("n4.ui.templates.resources.AbstractTimeBasedResourceTemplateValue.selection"))) {
			// Picks the variant depending on whether the resource provides all services
			com.n4.framework.util.JSONTransformator.JTLElement transformation = com.n4.framework.util.JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"Select\":\"obj##providesAllServices\"},\"providesAllServices\",\"generic\"]}");
			// Same guard as the card branch; both branches parse the expression again on every
			// lookup, so a failure appears on each call, not once.
			if (transformation == null) {
				throw new IllegalArgumentException("Generated JTL is invalid");
			}
			// A fresh map per lookup keeps the "obj" binding from leaking between values.
			Map<String, Object> variables = new HashMap<String, Object>();
			variables.put("obj", val);
			// Same two outcomes as the card branch; an unexpected string ends in the final return
			// null.
			String variant = (String)com.n4.framework.util.JSONTransformator.transform(transformation, val, variables);
			// OUTPUT_SELECTION and OUTPUT_SELECTION_CUSTOMIZABLE share these fill methods, so both
			// template IDs render identically.
			if ("generic".equals(variant)) 
				return (rowAPI, value, flag, boxType, styleSet) -> {
					return fillTemplateView_n4_ui_templates_resources_AbstractTimeBasedResourceTemplateValue_selectionOUTPUT_SELECTIONn4_ui_templates_resources_AbstractTimeBasedResourceTemplateValue_selectiongenericVariant1(rowAPI, value, flag, boxType, styleSet);
				};
			// In this variant the third row shows a translated label instead of the joined service
			// names.
			if ("providesAllServices".equals(variant)) 
				return (rowAPI, value, flag, boxType, styleSet) -> {
					return fillTemplateView_n4_ui_templates_resources_AbstractTimeBasedResourceTemplateValue_selectionOUTPUT_SELECTIONn4_ui_templates_resources_AbstractTimeBasedResourceTemplateValue_selectionprovidesAllServicesVariant1(rowAPI, value, flag, boxType, styleSet);
				};
		}
		// Reached for unmatched template IDs, for a non-null local ID that differs from the
		// expected name, and for a variant string that is neither expected value.
		return null;
	}

	
	/**
	 * Builds the generic card in five rows: the image beside primary text, then secondary text,
	 * additional text, a divider and a list of provided services. The image spans the three text
	 * rows. The returned updater captures the five content cells and fills them from the value
	 * passed to each update call.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_resources_AbstractTimeBasedResourceTemplateValue_collectionsPLACARD_CARDn4_ui_templates_resources_AbstractTimeBasedResourceTemplateValue_collectionsgenericVariant1(N4TemplateRowAPI rowAPI, Object val, Object auxVal, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		// Every cell in this layout is created with this context, so the views belong to whatever
		// the row API is attached to.
		final Context context = rowAPI.getViewContext();
		// A val of another type throws ClassCastException here, before any row is added to rowAPI.
		final AbstractTimeBasedResourceTemplateValue castedVal = (AbstractTimeBasedResourceTemplateValue)val;

		// Rows are appended to rowAPI in creation order, which fixes their vertical order on the
		// card.
		N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cellView_3 = 	new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

		// Both trailing arguments are null; the image, object and icon ID are supplied later by
		// setImage in the updater.
		N4TemplateImageCellView imageCell = 	new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XXS, null, null);

		// Square ratio with the XXS size keeps the thumbnail at a fixed footprint regardless of
		// the source image shape.
		imageCell.setAspectRatio(com.n4.framework.ui_api.ui.AspectRatio.SQUARE_RATIO);
		imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cellView_3.setContentView(imageCell);
		// The span of 3 covers the primary, secondary and additional rows, which is why the next
		// two rows begin with a null cell: their text lands in the second column, beside the
		// image.
		cellView_3.setRowSpan(3);
		row_2.addCell(cellView_3);

		// AUTO_SIZE lets the text column take the width left over after the FIX_SIZE image cell.
		N4TemplateCellView cellView_7 = 	new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		N4TemplateTextCellView primaryTextCell = 	new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

		primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		// The same spacing and baseline alignment are applied to each text cell, so the three text
		// rows line up evenly next to the image.
		primaryTextCell.setLineSpacing(2);
		primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView_7.setContentView(primaryTextCell);
		row_2.addCell(cellView_7);
		// Adding the row only after its cells are attached ensures rowAPI receives the finished
		// row.
		rowAPI.addRow(row_2);

		N4TemplateRow row_13 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Placeholder for the first column, which the image above occupies through its row span.
		row_13.addCell(null);

		N4TemplateCellView cellView_15 = 	new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		N4TemplateTextCellView secondaryTextCell = 	new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

		secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryTextCell.setLineSpacing(2);
		secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView_15.setContentView(secondaryTextCell);
		row_13.addCell(cellView_15);
		rowAPI.addRow(row_13);

		N4TemplateRow row_21 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Same placeholder as the previous row; removing it would shift the additional text under
		// the image.
		row_21.addCell(null);

		N4TemplateCellView cellView_23 = 	new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		N4TemplateTextCellView additionalTextCell = 	new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);

		additionalTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		additionalTextCell.setLineSpacing(2);
		additionalTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView_23.setContentView(additionalTextCell);
		row_21.addCell(cellView_23);
		rowAPI.addRow(row_21);

		// Not indented by a null cell, so the divider and the following service list start in the
		// first column below the image.
		N4TemplateRow row_29 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cellView_30 = 	new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// CONTENT sizing with CellSize.NONE and false; this cell is never touched by the updater,
		// so the divider is static.
		N4TemplateHorizontalDividerCellView horizontalDividerCell = 	new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);

		horizontalDividerCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView_30.setContentView(horizontalDividerCell);
		row_29.addCell(cellView_30);
		rowAPI.addRow(row_29);

		N4TemplateRow row_36 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cellView_39 = 	new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// Single-line mode without graphics and deemphasised strength keep each service entry to
		// one plain line.
		N4TemplateObjectEnumerationCellView objectEnumerationCell = 	new N4TemplateObjectEnumerationCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT, N4ObjectEnumerationValueView.Mode.SINGLE_LINE_NO_GRAPHIC, N4TemplateStrengthType.DEEMPHASISED);

		objectEnumerationCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView_39.setContentView(objectEnumerationCell);
		row_36.addCell(cellView_39);
		rowAPI.addRow(row_36);

		// Each call recomputes all content from its own val and auxVal, so one built layout can be
		// refreshed for new data without rebuilding rows.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object val, Object auxVal, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				// Casts the update-time value, which may be a different object from the one the
				// layout was built with.
				AbstractTimeBasedResourceTemplateValue castedVal = (AbstractTimeBasedResourceTemplateValue)val;
				// The icon ID comes from auxVal, not from the resource value, and is handed to
				// setImage together with auxVal and the identity image.
				String iconId_4 = N4IconHelper.getIconIDForObject(auxVal);
				imageCell.setImage(castedVal.getIdentityImage(), auxVal, iconId_4);
				// Primary and secondary cells pass NONE as the second chooseValue argument, while
				// the additional cell further down passes null there; keep that difference when
				// editing either call.
				primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A new builder per update keeps text from earlier calls from piling up in the
				// cell.
				N4TemplatePortionBuilder primaryTextBuilder_10 = new N4TemplatePortionBuilder(castedVal);
				primaryTextBuilder_10.appendValue(castedVal.getPrimaryInfo(), null);
				primaryTextCell.setContent(primaryTextBuilder_10.getSpannableText());
				// Secondary text shows only the features value, with no icons or separators.
				secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder secondaryTextBuilder_17 = new N4TemplatePortionBuilder(castedVal);
				secondaryTextBuilder_17.appendValue(castedVal.getFeatures(), null);
				secondaryTextCell.setContent(secondaryTextBuilder_17.getSpannableText());
				// Temporal value and status level are reset on each update before the content is
				// set.
				additionalTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				additionalTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				// Additional text is built in up to three parts: optional location icon and
				// location, a dot separator, then the service areas.
				N4TemplatePortionBuilder additionalTextBuilder_24 = new N4TemplatePortionBuilder(castedVal);

				// Location icon and value only when a service location is set
				if(N4TemplateBuilderBase.whenSetOrNot(castedVal, "serviceLocation", null)){
				{
					// Icon name passed to appendIcon; the false flag is the builder's second
					// option, left unset here.
					String iconValue_27 = "organizationlocation";
					additionalTextBuilder_24.appendIcon(iconValue_27, false);
				}
				// The location value sits inside the condition, so neither the icon nor the
				// location is appended when no service location is set.
				additionalTextBuilder_24.appendValue(castedVal.getServiceLocation(), null);
				}
				{
					// Outside the condition, so the dot separator is appended whether or not a
					// location was written before it.
					N4TemplateBuilderBase.SeparatorType separator_34 = N4TemplateBuilderBase.SeparatorType.DOT;
					additionalTextBuilder_24.appendSeparator(separator_34);
				}
				// Service areas are appended unconditionally after the separator.
				additionalTextBuilder_24.appendValue(castedVal.getServiceAreas(), null);
				additionalTextCell.setContent(additionalTextBuilder_24.getSpannableText());

	// Setup objectEnumerationCell
{
// The enumeration view is typed Void, matching the null first argument passed to addSingleLine
// below.
N4ObjectEnumerationValueView<Void> objectEnumerationView = objectEnumerationCell.getObjectEnumerationView();
	// One line per provided service
	objectEnumerationView.beginUpdate();
	// Iterates the provided services directly; a null collection throws NullPointerException in
	// this for-each.
	for(Object o : castedVal.getProvidedServices()){
				// A separate string builder per service resolves the "#d:name" selector against
				// that service object, not the resource.
				N4TemplateStringBuilder labelBuilder = new N4TemplateStringBuilder(o);
		labelBuilder.appendSelector("#d:name", null);
		// The null first argument leaves each line without an associated object, so each entry is
		// only its label.
		objectEnumerationView.addSingleLine(null, labelBuilder.getString());

	}
	// Ends the batch opened by beginUpdate; both calls must stay paired around the additions.
	objectEnumerationView.endUpdate();

}
			}
		};
	}

	
	/**
	 * Builds the card used when all services are provided: the first four rows match the generic
	 * card, but the fifth row is a CONTEXT text cell showing a fixed translated label instead of
	 * an enumeration of services. The updater fills the same image and three text cells as the
	 * generic card, then the label cell.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_resources_AbstractTimeBasedResourceTemplateValue_collectionsPLACARD_CARDn4_ui_templates_resources_AbstractTimeBasedResourceTemplateValue_collectionsprovidesAllServicesVariant1(N4TemplateRowAPI rowAPI, Object val, Object auxVal, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		final Context context = rowAPI.getViewContext();
		final AbstractTimeBasedResourceTemplateValue castedVal = (AbstractTimeBasedResourceTemplateValue)val;

		// Row order and spans mirror the generic card, so both variants keep the same height for
		// their first four rows.
		N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cellView_3 = 	new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

		N4TemplateImageCellView imageCell = 	new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XXS, null, null);

		imageCell.setAspectRatio(com.n4.framework.ui_api.ui.AspectRatio.SQUARE_RATIO);
		imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cellView_3.setContentView(imageCell);
		// Spans the three text rows, paired with the null leading cells of the next two rows.
		cellView_3.setRowSpan(3);
		row_2.addCell(cellView_3);

		N4TemplateCellView cellView_7 = 	new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		N4TemplateTextCellView primaryTextCell = 	new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

		primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryTextCell.setLineSpacing(2);
		primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView_7.setContentView(primaryTextCell);
		row_2.addCell(cellView_7);
		rowAPI.addRow(row_2);

		N4TemplateRow row_13 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Null cell leaves the first column to the spanning image.
		row_13.addCell(null);

		N4TemplateCellView cellView_15 = 	new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		N4TemplateTextCellView secondaryTextCell = 	new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

		secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryTextCell.setLineSpacing(2);
		secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView_15.setContentView(secondaryTextCell);
		row_13.addCell(cellView_15);
		rowAPI.addRow(row_13);

		N4TemplateRow row_21 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Same placeholder as the row above for the third text row.
		row_21.addCell(null);

		N4TemplateCellView cellView_23 = 	new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		N4TemplateTextCellView additionalTextCell = 	new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);

		additionalTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		additionalTextCell.setLineSpacing(2);
		additionalTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView_23.setContentView(additionalTextCell);
		row_21.addCell(cellView_23);
		rowAPI.addRow(row_21);

		// Starts in the first column, below the image.
		N4TemplateRow row_29 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cellView_30 = 	new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// Static divider; the updater never changes it.
		N4TemplateHorizontalDividerCellView horizontalDividerCell = 	new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);

		horizontalDividerCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView_30.setContentView(horizontalDividerCell);
		row_29.addCell(cellView_30);
		rowAPI.addRow(row_29);

		N4TemplateRow row_36 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cellView_39 = 	new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// A plain text cell with CONTEXT formatting stands where the generic card puts its object
		// enumeration.
		N4TemplateTextCellView contextCell = 	new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);

		contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		contextCell.setLineSpacing(2);
		contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView_39.setContentView(contextCell);
		row_36.addCell(cellView_39);
		rowAPI.addRow(row_36);

		// As in the generic card, the updater rewrites every dynamic cell on each call from the
		// value it receives.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object val, Object auxVal, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				AbstractTimeBasedResourceTemplateValue castedVal = (AbstractTimeBasedResourceTemplateValue)val;
				// Image handling is identical to the generic card: icon ID derived from auxVal,
				// image from the resource value.
				String iconId_4 = N4IconHelper.getIconIDForObject(auxVal);
				imageCell.setImage(castedVal.getIdentityImage(), auxVal, iconId_4);
				primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder primaryTextBuilder_10 = new N4TemplatePortionBuilder(castedVal);
				primaryTextBuilder_10.appendValue(castedVal.getPrimaryInfo(), null);
				primaryTextCell.setContent(primaryTextBuilder_10.getSpannableText());
				secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder secondaryTextBuilder_17 = new N4TemplatePortionBuilder(castedVal);
				secondaryTextBuilder_17.appendValue(castedVal.getFeatures(), null);
				secondaryTextCell.setContent(secondaryTextBuilder_17.getSpannableText());
				additionalTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				additionalTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				// The additional line is assembled exactly as in the generic card: optional
				// location, dot separator, service areas.
				N4TemplatePortionBuilder additionalTextBuilder_24 = new N4TemplatePortionBuilder(castedVal);

				// Location icon and value only when a service location is set
				if(N4TemplateBuilderBase.whenSetOrNot(castedVal, "serviceLocation", null)){
				{
					String iconValue_27 = "organizationlocation";
					additionalTextBuilder_24.appendIcon(iconValue_27, false);
				}
				// Only appended when serviceLocation is set, together with the icon above.
				additionalTextBuilder_24.appendValue(castedVal.getServiceLocation(), null);
				}
				{
					N4TemplateBuilderBase.SeparatorType separator_34 = N4TemplateBuilderBase.SeparatorType.DOT;
					// Appended regardless of whether a location preceded it.
					additionalTextBuilder_24.appendSeparator(separator_34);
				}
				additionalTextBuilder_24.appendValue(castedVal.getServiceAreas(), null);
				additionalTextCell.setContent(additionalTextBuilder_24.getSpannableText());
				// The label cell gets the same temporal and status arguments as the additional
				// text cell.
				contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder contextBuilder_40 = new N4TemplatePortionBuilder(castedVal);
				{
					// Translation key looked up by appendTranslate; the shown text depends on the
					// current locale's resources, not on the value's data.
					String keyLabel_43 = "n4.ui.templates.templatevalues.n4_ui_templates_resources_AbstractTimeBasedResourceTemplateValue.textCell.providesAllServices";
					contextBuilder_40.appendTranslate(keyLabel_43);
				}
				// The label cell shows only the translated key, so its content does not vary with
				// the resource value.
				contextCell.setContent(contextBuilder_40.getSpannableText());
			}
		};
	}

	
	/**
	 * Builds the header in three rows: image beside primary text, then secondary and additional
	 * text. Unlike the cards, the image carries an action that fires an "editIdentityImage" event,
	 * and the updater also passes auxVal to the image cell as its value. No divider or service
	 * list is added.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_resources_AbstractTimeBasedResourceTemplateValue_headerPLACARD_HEADERVariant1(N4TemplateRowAPI rowAPI, Object val, Object auxVal, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		final Context context = rowAPI.getViewContext();
		final AbstractTimeBasedResourceTemplateValue castedVal = (AbstractTimeBasedResourceTemplateValue)val;

		N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cellView_3 = 	new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

		// Same XXS square image as the cards, created without image data until the first update.
		N4TemplateImageCellView imageCell = 	new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XXS, null, null);

		imageCell.setAspectRatio(com.n4.framework.ui_api.ui.AspectRatio.SQUARE_RATIO);
		// The anonymous Function is applied at once with null, so only the single N4TemplateAction
		// it returns is kept; the null second argument to setActions is left as given.
		imageCell.setActions(new Function<Void, N4TemplateAction>() {
			@Override
			public N4TemplateAction apply(Void arg) {
				// FIRE_EVENT means a tap emits the named event instead of performing a built-in
				// operation.
				N4TemplateAction.Operation imageOperation_4 = N4TemplateAction.Operation.FIRE_EVENT;

				N4TemplateAction.Variant variant_5 = N4TemplateAction.Variant.TEXT_ONLY;
				String eventName_6 = "editIdentityImage";

				// Arguments in order: operation, TEXT_ONLY variant, two nulls, false, the event
				// name, false, NORMAL type and null.
				return new N4TemplateAction(imageOperation_4, variant_5, null, null, false, eventName_6, false, N4TemplateAction.Type.NORMAL, null);
			}
		}.apply(null), null);
		imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cellView_3.setContentView(imageCell);
		// Spans the three text rows, matching the null leading cells of the next two rows.
		cellView_3.setRowSpan(3);
		row_2.addCell(cellView_3);

		N4TemplateCellView cellView_7 = 	new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		N4TemplateTextCellView primaryTextCell = 	new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

		primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryTextCell.setLineSpacing(2);
		primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView_7.setContentView(primaryTextCell);
		row_2.addCell(cellView_7);
		rowAPI.addRow(row_2);

		N4TemplateRow row_13 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Placeholder keeping the first column for the spanning image.
		row_13.addCell(null);

		N4TemplateCellView cellView_15 = 	new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		N4TemplateTextCellView secondaryTextCell = 	new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

		secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryTextCell.setLineSpacing(2);
		secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView_15.setContentView(secondaryTextCell);
		row_13.addCell(cellView_15);
		rowAPI.addRow(row_13);

		N4TemplateRow row_21 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Same placeholder for the third text row.
		row_21.addCell(null);

		N4TemplateCellView cellView_23 = 	new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		N4TemplateTextCellView additionalTextCell = 	new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);

		additionalTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		additionalTextCell.setLineSpacing(2);
		additionalTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView_23.setContentView(additionalTextCell);
		row_21.addCell(cellView_23);
		rowAPI.addRow(row_21);

		// The header updater matches the card updaters except for setValue on the image cell and
		// the absence of a fifth row.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object val, Object auxVal, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				AbstractTimeBasedResourceTemplateValue castedVal = (AbstractTimeBasedResourceTemplateValue)val;
				// auxVal supplies both the icon ID and the object passed to setImage and setValue.
				String iconId_4 = N4IconHelper.getIconIDForObject(auxVal);
				imageCell.setImage(castedVal.getIdentityImage(), auxVal, iconId_4);
				// Only the header and selection layouts call setValue; the card layouts do not,
				// although they also receive auxVal.
				imageCell.setValue(auxVal);
				primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder primaryTextBuilder_10 = new N4TemplatePortionBuilder(castedVal);
				primaryTextBuilder_10.appendValue(castedVal.getPrimaryInfo(), null);
				primaryTextCell.setContent(primaryTextBuilder_10.getSpannableText());
				secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder secondaryTextBuilder_17 = new N4TemplatePortionBuilder(castedVal);
				secondaryTextBuilder_17.appendValue(castedVal.getFeatures(), null);
				secondaryTextCell.setContent(secondaryTextBuilder_17.getSpannableText());
				additionalTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				additionalTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				// Additional text follows the same location, separator and service-area sequence
				// as the cards.
				N4TemplatePortionBuilder additionalTextBuilder_24 = new N4TemplatePortionBuilder(castedVal);

				// Location icon and value only when a service location is set
				if(N4TemplateBuilderBase.whenSetOrNot(castedVal, "serviceLocation", null)){
				{
					String iconValue_27 = "organizationlocation";
					additionalTextBuilder_24.appendIcon(iconValue_27, false);
				}
				// Inside the serviceLocation condition together with its icon.
				additionalTextBuilder_24.appendValue(castedVal.getServiceLocation(), null);
				}
				{
					N4TemplateBuilderBase.SeparatorType separator_34 = N4TemplateBuilderBase.SeparatorType.DOT;
					// The dot separator is appended even when no location was written.
					additionalTextBuilder_24.appendSeparator(separator_34);
				}
				additionalTextBuilder_24.appendValue(castedVal.getServiceAreas(), null);
				additionalTextCell.setContent(additionalTextBuilder_24.getSpannableText());
			}
		};
	}

	
	/**
	 * Builds the generic selection entry in three rows: an image with the same "editIdentityImage"
	 * action as the header, then primary, secondary and additional text. In the additional row,
	 * the names of all provided services are joined into one text instead of showing location and
	 * service areas.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_resources_AbstractTimeBasedResourceTemplateValue_selectionOUTPUT_SELECTIONn4_ui_templates_resources_AbstractTimeBasedResourceTemplateValue_selectiongenericVariant1(N4TemplateRowAPI rowAPI, Object val, Object auxVal, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		final Context context = rowAPI.getViewContext();
		final AbstractTimeBasedResourceTemplateValue castedVal = (AbstractTimeBasedResourceTemplateValue)val;

		N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cellView_3 = 	new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

		N4TemplateImageCellView imageCell = 	new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XXS, null, null);

		imageCell.setAspectRatio(com.n4.framework.ui_api.ui.AspectRatio.SQUARE_RATIO);
		// Same immediately-applied function as in the header, producing one FIRE_EVENT action
		// named "editIdentityImage".
		imageCell.setActions(new Function<Void, N4TemplateAction>() {
			@Override
			public N4TemplateAction apply(Void arg) {
				N4TemplateAction.Operation imageOperation_4 = N4TemplateAction.Operation.FIRE_EVENT;

				N4TemplateAction.Variant variant_5 = N4TemplateAction.Variant.TEXT_ONLY;
				String eventName_6 = "editIdentityImage";

				return new N4TemplateAction(imageOperation_4, variant_5, null, null, false, eventName_6, false, N4TemplateAction.Type.NORMAL, null);
			}
		}.apply(null), null);
		imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cellView_3.setContentView(imageCell);
		// Covers the three text rows; the next two rows begin with null cells for the same reason
		// as in the header.
		cellView_3.setRowSpan(3);
		row_2.addCell(cellView_3);

		N4TemplateCellView cellView_7 = 	new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		N4TemplateTextCellView primaryTextCell = 	new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

		primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryTextCell.setLineSpacing(2);
		primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView_7.setContentView(primaryTextCell);
		row_2.addCell(cellView_7);
		rowAPI.addRow(row_2);

		N4TemplateRow row_13 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Placeholder for the first column under the spanning image.
		row_13.addCell(null);

		N4TemplateCellView cellView_15 = 	new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		N4TemplateTextCellView secondaryTextCell = 	new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

		secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryTextCell.setLineSpacing(2);
		secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView_15.setContentView(secondaryTextCell);
		row_13.addCell(cellView_15);
		rowAPI.addRow(row_13);

		N4TemplateRow row_21 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Same placeholder before the additional text cell.
		row_21.addCell(null);

		N4TemplateCellView cellView_23 = 	new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		N4TemplateTextCellView additionalTextCell = 	new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);

		additionalTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		additionalTextCell.setLineSpacing(2);
		additionalTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView_23.setContentView(additionalTextCell);
		row_21.addCell(cellView_23);
		rowAPI.addRow(row_21);

		// Rebuilds all three texts and the image on each call from the value passed in.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object val, Object auxVal, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				AbstractTimeBasedResourceTemplateValue castedVal = (AbstractTimeBasedResourceTemplateValue)val;
				String iconId_4 = N4IconHelper.getIconIDForObject(auxVal);
				imageCell.setImage(castedVal.getIdentityImage(), auxVal, iconId_4);
				// As in the header, auxVal is handed to the image cell as its value as well as for
				// the icon.
				imageCell.setValue(auxVal);
				primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder primaryTextBuilder_10 = new N4TemplatePortionBuilder(castedVal);
				primaryTextBuilder_10.appendValue(castedVal.getPrimaryInfo(), null);
				primaryTextCell.setContent(primaryTextBuilder_10.getSpannableText());
				secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder secondaryTextBuilder_17 = new N4TemplatePortionBuilder(castedVal);
				secondaryTextBuilder_17.appendValue(castedVal.getFeatures(), null);
				secondaryTextCell.setContent(secondaryTextBuilder_17.getSpannableText());
				additionalTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				additionalTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				// The additional text here holds only the joined service names; location and
				// service areas are not shown in selection entries.
				N4TemplatePortionBuilder additionalTextBuilder_24 = new N4TemplatePortionBuilder(castedVal);
				{	// Joins the names of all provided services
					N4TemplateJoinBuilder joinBuilder_26 = new N4TemplateJoinBuilder();
					// The path "providedServices[*].#d:name" collects the name of each provided
					// service into one result, which addValue passes to the join builder as a
					// single value.
					joinBuilder_26.addValue(PathSelector.select(castedVal, "providedServices[*].#d:name"), null);
					// Only the join items are passed; the remaining arguments stay null, 0 or
					// false, so the builder's own defaults decide how the names are separated.
					additionalTextBuilder_24.appendJoin(null, 0, false, null, null, joinBuilder_26.getItems(), null);
				}
				additionalTextCell.setContent(additionalTextBuilder_24.getSpannableText());
			}
		};
	}

	
	/**
	 * Builds the selection entry used when all services are provided: the same three rows and
	 * image action as the generic selection, but the additional text shows a fixed translated
	 * label instead of joined service names. No extra row is added, unlike the providesAllServices
	 * card.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_resources_AbstractTimeBasedResourceTemplateValue_selectionOUTPUT_SELECTIONn4_ui_templates_resources_AbstractTimeBasedResourceTemplateValue_selectionprovidesAllServicesVariant1(N4TemplateRowAPI rowAPI, Object val, Object auxVal, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		final Context context = rowAPI.getViewContext();
		final AbstractTimeBasedResourceTemplateValue castedVal = (AbstractTimeBasedResourceTemplateValue)val;

		N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cellView_3 = 	new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

		N4TemplateImageCellView imageCell = 	new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XXS, null, null);

		imageCell.setAspectRatio(com.n4.framework.ui_api.ui.AspectRatio.SQUARE_RATIO);
		// Same single "editIdentityImage" action as the other selection and header layouts.
		imageCell.setActions(new Function<Void, N4TemplateAction>() {
			@Override
			public N4TemplateAction apply(Void arg) {
				N4TemplateAction.Operation imageOperation_4 = N4TemplateAction.Operation.FIRE_EVENT;

				N4TemplateAction.Variant variant_5 = N4TemplateAction.Variant.TEXT_ONLY;
				String eventName_6 = "editIdentityImage";

				return new N4TemplateAction(imageOperation_4, variant_5, null, null, false, eventName_6, false, N4TemplateAction.Type.NORMAL, null);
			}
		}.apply(null), null);
		imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cellView_3.setContentView(imageCell);
		// Three-row span paired with the null leading cells of the two following rows.
		cellView_3.setRowSpan(3);
		row_2.addCell(cellView_3);

		N4TemplateCellView cellView_7 = 	new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		N4TemplateTextCellView primaryTextCell = 	new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

		primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryTextCell.setLineSpacing(2);
		primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView_7.setContentView(primaryTextCell);
		row_2.addCell(cellView_7);
		rowAPI.addRow(row_2);

		N4TemplateRow row_13 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Null placeholder under the spanning image.
		row_13.addCell(null);

		N4TemplateCellView cellView_15 = 	new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		N4TemplateTextCellView secondaryTextCell = 	new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

		secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryTextCell.setLineSpacing(2);
		secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView_15.setContentView(secondaryTextCell);
		row_13.addCell(cellView_15);
		rowAPI.addRow(row_13);

		N4TemplateRow row_21 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Same placeholder before the additional text.
		row_21.addCell(null);

		N4TemplateCellView cellView_23 = 	new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		N4TemplateTextCellView additionalTextCell = 	new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);

		additionalTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		additionalTextCell.setLineSpacing(2);
		additionalTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView_23.setContentView(additionalTextCell);
		row_21.addCell(cellView_23);
		rowAPI.addRow(row_21);

		// Updates image, primary and secondary text exactly as the generic selection does; only
		// the additional text differs.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object val, Object auxVal, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				AbstractTimeBasedResourceTemplateValue castedVal = (AbstractTimeBasedResourceTemplateValue)val;
				String iconId_4 = N4IconHelper.getIconIDForObject(auxVal);
				imageCell.setImage(castedVal.getIdentityImage(), auxVal, iconId_4);
				// auxVal again serves as the image cell value, matching the other selection
				// variant.
				imageCell.setValue(auxVal);
				primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder primaryTextBuilder_10 = new N4TemplatePortionBuilder(castedVal);
				primaryTextBuilder_10.appendValue(castedVal.getPrimaryInfo(), null);
				primaryTextCell.setContent(primaryTextBuilder_10.getSpannableText());
				secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder secondaryTextBuilder_17 = new N4TemplatePortionBuilder(castedVal);
				secondaryTextBuilder_17.appendValue(castedVal.getFeatures(), null);
				secondaryTextCell.setContent(secondaryTextBuilder_17.getSpannableText());
				additionalTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				additionalTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				// The additional builder receives only the translated label, so nothing from the
				// provided services appears in this entry.
				N4TemplatePortionBuilder additionalTextBuilder_24 = new N4TemplatePortionBuilder(castedVal);
				{
					// Same translation key as the providesAllServices card label, so both show
					// identical wording.
					String keyLabel_26 = "n4.ui.templates.templatevalues.n4_ui_templates_resources_AbstractTimeBasedResourceTemplateValue.textCell.providesAllServices";
					additionalTextBuilder_24.appendTranslate(keyLabel_26);
				}
				// Setting content last, after temporal value and status level, matches the order
				// used for every other text cell in this file.
				additionalTextCell.setContent(additionalTextBuilder_24.getSpannableText());
			}
		};
	}

	
}
