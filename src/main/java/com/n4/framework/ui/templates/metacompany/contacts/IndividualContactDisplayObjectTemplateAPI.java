/*
 * Builds the on-screen cell layout for an IndividualContactDisplayObject under four template IDs
 * and fills it with the contact's data. getTemplateIDFor matches a template ID and an optional
 * key, then returns a lambda that calls one of four private static builders. Each builder adds two
 * rows to the supplied row API. It then returns an update provider that holds the created cells
 * and writes into them the contact name and the organization name of the first professional
 * identity. Building the layout happens once per builder call, and updateTemplate can then be
 * called for each model shown in that layout.
 */
package com.n4.framework.ui.templates.metacompany.contacts;

import android.content.Context;

import com.n4.framework.metacompany.contacts.IndividualContactDisplayObject;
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
 * Template API for contacts: the four builders differ only in the image cell's size, sizing mode
 * and vertical alignment, and in how the image is set during update.
 */
public class IndividualContactDisplayObjectTemplateAPI extends N4TemplateAPIBase {
	/**
	 * Picks a layout builder by template ID; the checks run in a fixed order and the first match
	 * wins.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object model,
			int fillMode, String templateID, int animationHintID,
			String templateKey) {
		// A null templateKey accepts the ID alone, while a non-null key must equal that branch's
		// exact string. For example, ("OUTPUT_LIST", null) returns the list builder, but
		// ("OUTPUT_LIST", "...asViewHeader") matches nothing and ends at the final return null.
		if ("OUTPUT_ACTIVITY_OBJECT".equals(templateID)
				&& (templateKey == null || templateKey.equals("n4.metacompany.contacts.IndividualContactDisplayObject.asActivityObject"))) {
			// The lambda parameters are named fillMode1 and animationHintID1 because Java forbids
			// lambda parameters that reuse names of the enclosing method's parameters.
			return (api, mObj, item, fillMode1, animationHintID1) -> fillTemplateView_n4_metacompany_contacts_IndividualContactDisplayObject_asActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(
					api, mObj, item, fillMode1, animationHintID1);
		}
		if ("PLACARD_HEADER".equals(templateID)
				&& (templateKey == null || templateKey.equals("n4.metacompany.contacts.IndividualContactDisplayObject.asViewHeader"))) {
			return (api, mObj, item, fillMode1, animationHintID1) -> fillTemplateView_n4_metacompany_contacts_IndividualContactDisplayObject_asViewHeaderPLACARD_HEADERVariant1(
					api, mObj, item, fillMode1, animationHintID1);
		}
		if ("OUTPUT_LIST".equals(templateID)
				&& (templateKey == null || templateKey.equals("n4.metacompany.contacts.IndividualContactDisplayObject.asOutputLIST"))) {
			return (api, mObj, item, fillMode1, animationHintID1) -> fillTemplateView_n4_metacompany_contacts_IndividualContactDisplayObject_asOutputLISTOUTPUT_LISTVariant1(
					api, mObj, item, fillMode1, animationHintID1);
		}
		if ("EDIT_DOUBLE_LINE".equals(templateID)
				&& (templateKey == null || templateKey.equals("n4.metacompany.contacts.IndividualContactDisplayObject.asEditDoubleLine"))) {
			return (api, mObj, item, fillMode1, animationHintID1) -> fillTemplateView_n4_metacompany_contacts_IndividualContactDisplayObject_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(
					api, mObj, item, fillMode1, animationHintID1);
		}
		// Null tells the caller that this class has no layout for the given ID and key pair.
		return null;
	}

	/**
	 * Builds the two-row layout for activity-object output and returns the provider that fills it.
	 * The iModel argument must be an IndividualContactDisplayObject, or the cast below throws
	 * ClassCastException before any row is added.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_contacts_IndividualContactDisplayObject_asActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(
			N4TemplateRowAPI rowAPI, Object iModel, Object item, N4TemplateBoxType fillMode,
			N4BasicTemplateStyleSetType animationHintID) {
		Context vContext = rowAPI.getViewContext();
		final IndividualContactDisplayObject model = (IndividualContactDisplayObject) iModel;
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// FIX_SIZE keeps the image column at its set size, while the text columns below use
		// AUTO_SIZE.
		N4TemplateCellView cellView1 = new N4TemplateCellView(vContext, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(vContext, N4TemplateCellGraphicAPI.CellSize.XS, null,
				null);
		// Square aspect ratio at size XS, centered vertically beside the two text lines.
		imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView1.setContentView(imageCell);
		// The image spans two rows, so it sits beside both the primary and the secondary text
		// line.
		cellView1.setRowSpan(2);
		row1.addCell(cellView1);
		N4TemplateCellView cellView2 = new N4TemplateCellView(vContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCell1 = new N4TemplateTextCellView(vContext, N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.PRIMARY);
		textCell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCell1.setLineSpacing(2);
		textCell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView2.setContentView(textCell1);
		row1.addCell(cellView2);
		// Row 1 is added before row 2, and the image cell's two-row span reaches into the row
		// added next.
		rowAPI.addRow(row1);
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// The null first cell leaves row 2's first column empty, where the image cell from row 1
		// extends through its row span, so the secondary text lines up under the primary text.
		row2.addCell(null);
		N4TemplateCellView cellView3 = new N4TemplateCellView(vContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCell2 = new N4TemplateTextCellView(vContext, N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.SECONDARY);
		textCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCell2.setLineSpacing(2);
		textCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView3.setContentView(textCell2);
		row2.addCell(cellView3);
		rowAPI.addRow(row2);
		// The anonymous provider captures the final cell references created above, so every later
		// update writes into these same views rather than building new ones.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object model1, Object item1, N4TemplateBoxType pDefinition,
					N4BasicTemplateStyleSetType style) {
				// Re-casts the model passed to this update rather than reusing the one captured at
				// build time, so the same layout can show a different contact.
				IndividualContactDisplayObject model = (IndividualContactDisplayObject) model1;
				// The icon identifier is derived from item1, not from the contact model.
				String iconIdentifier = N4IconHelper.getIconIDForObject(item1);
				// Passes null as the image together with the icon identifier. The header builder
				// instead calls setImage with model.getIdentityImage().
				imageCell.setIdentityImage(null, item1, iconIdentifier);
				// Temporal value and status level are set on every update before content, so
				// values left by an earlier model are replaced.
				textCell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
						TemporalValue.NONE));
				textCell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// The primary line holds only the contact name, appended as a plain value.
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model);
				builder.appendValue(model.getName(), null);
				textCell1.setContent(builder.getSpannableText());
				textCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
						TemporalValue.NONE));
				textCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A fresh builder is created so that the name appended above does not appear again
				// in the secondary line.
				builder = new N4TemplatePortionBuilder(model);
				// The selector reads organizationName from the element at index 0 of
				// professionalIdentities on the model given to the builder.
				builder.appendSelector(
						"professionalIdentities[0].organizationName", null);
				textCell2.setContent(builder.getSpannableText());
			}
		};
	}

	/**
	 * Builds the placard-header layout. Its cells are identical to the activity-object builder: XS
	 * square image, centered, two-row span, and primary and secondary text.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_contacts_IndividualContactDisplayObject_asViewHeaderPLACARD_HEADERVariant1(
			N4TemplateRowAPI rowAPI, Object iModel, Object item, N4TemplateBoxType fillMode,
			N4BasicTemplateStyleSetType animationHintID) {
		Context vContext = rowAPI.getViewContext();
		final IndividualContactDisplayObject model = (IndividualContactDisplayObject) iModel;
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Same fixed-size image column as the activity layout.
		N4TemplateCellView cellView1 = new N4TemplateCellView(vContext, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(vContext, N4TemplateCellGraphicAPI.CellSize.XS, null,
				null);
		imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView1.setContentView(imageCell);
		// Two-row span pairs with the null first cell added to row 2 below.
		cellView1.setRowSpan(2);
		row1.addCell(cellView1);
		N4TemplateCellView cellView2 = new N4TemplateCellView(vContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCell1 = new N4TemplateTextCellView(vContext, N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.PRIMARY);
		textCell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCell1.setLineSpacing(2);
		textCell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView2.setContentView(textCell1);
		row1.addCell(cellView2);
		rowAPI.addRow(row1);
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Empty slot under the spanning image cell.
		row2.addCell(null);
		N4TemplateCellView cellView3 = new N4TemplateCellView(vContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCell2 = new N4TemplateTextCellView(vContext, N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.SECONDARY);
		textCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCell2.setLineSpacing(2);
		textCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView3.setContentView(textCell2);
		row2.addCell(cellView3);
		rowAPI.addRow(row2);
		// The update provider differs from the other three only in how the image is filled.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object model1, Object item1, N4TemplateBoxType pDefinition,
					N4BasicTemplateStyleSetType style) {
				IndividualContactDisplayObject model = (IndividualContactDisplayObject) model1;
				String iconIdentifier = N4IconHelper.getIconIDForObject(item1);
				// The only builder that uses the contact's own identity image, passing it to
				// setImage along with the item-derived icon identifier.
				imageCell.setImage(model.getIdentityImage(), item1, iconIdentifier);
				textCell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
						TemporalValue.NONE));
				textCell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Name goes into the primary line, as in the other layouts.
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model);
				builder.appendValue(model.getName(), null);
				textCell1.setContent(builder.getSpannableText());
				textCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
						TemporalValue.NONE));
				textCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Separate builder for the organization line, so the two lines stay independent.
				builder = new N4TemplatePortionBuilder(model);
				// Index 0 means only the first professional identity's organization is shown.
				builder.appendSelector(
						"professionalIdentities[0].organizationName", null);
				textCell2.setContent(builder.getSpannableText());
			}
		};
	}

	/**
	 * Builds the list-row layout. It differs from the activity layout only in a larger S image
	 * cell that is top-aligned, so the image lines up with the first text line rather than the
	 * middle of both.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_contacts_IndividualContactDisplayObject_asOutputLISTOUTPUT_LISTVariant1(
			N4TemplateRowAPI rowAPI, Object iModel, Object item, N4TemplateBoxType fillMode,
			N4BasicTemplateStyleSetType animationHintID) {
		Context vContext = rowAPI.getViewContext();
		final IndividualContactDisplayObject model = (IndividualContactDisplayObject) iModel;
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellView1 = new N4TemplateCellView(vContext, N4TemplateCellView.TemplateType.FIX_SIZE);
		// Size S instead of XS. The image column is still FIX_SIZE.
		final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(vContext, N4TemplateCellGraphicAPI.CellSize.S, null,
				null);
		imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
		// TOP alignment, unlike the CENTER alignment used by the activity and header layouts.
		imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cellView1.setContentView(imageCell);
		cellView1.setRowSpan(2);
		row1.addCell(cellView1);
		N4TemplateCellView cellView2 = new N4TemplateCellView(vContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCell1 = new N4TemplateTextCellView(vContext, N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.PRIMARY);
		textCell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCell1.setLineSpacing(2);
		textCell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView2.setContentView(textCell1);
		row1.addCell(cellView2);
		rowAPI.addRow(row1);
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Null first cell keeps the secondary text aligned under the primary text, beside the
		// spanning image.
		row2.addCell(null);
		N4TemplateCellView cellView3 = new N4TemplateCellView(vContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCell2 = new N4TemplateTextCellView(vContext, N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.SECONDARY);
		textCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCell2.setLineSpacing(2);
		textCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView3.setContentView(textCell2);
		row2.addCell(cellView3);
		rowAPI.addRow(row2);
		// Filling follows the same steps as the activity layout: identity image set from the
		// item's icon identifier, then name, then organization.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object model1, Object item1, N4TemplateBoxType pDefinition,
					N4BasicTemplateStyleSetType style) {
				IndividualContactDisplayObject model = (IndividualContactDisplayObject) model1;
				String iconIdentifier = N4IconHelper.getIconIDForObject(item1);
				// Null image with the item-derived icon identifier, as in the activity and edit
				// layouts.
				imageCell.setIdentityImage(null, item1, iconIdentifier);
				textCell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
						TemporalValue.NONE));
				textCell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model);
				builder.appendValue(model.getName(), null);
				textCell1.setContent(builder.getSpannableText());
				textCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
						TemporalValue.NONE));
				textCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// New builder per text cell, so the name is not repeated in the organization line.
				builder = new N4TemplatePortionBuilder(model);
				builder.appendSelector(
						"professionalIdentities[0].organizationName", null);
				textCell2.setContent(builder.getSpannableText());
			}
		};
	}

	/**
	 * Builds the double-line edit layout. It is the only builder whose image cell uses AUTO_SIZE
	 * instead of FIX_SIZE, with a size M image that is top-aligned.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_contacts_IndividualContactDisplayObject_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(
			N4TemplateRowAPI rowAPI, Object iModel, Object item, N4TemplateBoxType fillMode,
			N4BasicTemplateStyleSetType animationHintID) {
		Context vContext = rowAPI.getViewContext();
		final IndividualContactDisplayObject model = (IndividualContactDisplayObject) iModel;
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// AUTO_SIZE here lets the image column size itself, unlike the fixed image columns of the
		// other three layouts.
		N4TemplateCellView cellView1 = new N4TemplateCellView(vContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Size M is the largest image size among the four layouts (XS, XS, S, M).
		final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(vContext, N4TemplateCellGraphicAPI.CellSize.M, null,
				null);
		imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cellView1.setContentView(imageCell);
		// Two-row span covers both the name line and the organization line.
		cellView1.setRowSpan(2);
		row1.addCell(cellView1);
		N4TemplateCellView cellView2 = new N4TemplateCellView(vContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCell1 = new N4TemplateTextCellView(vContext, N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.PRIMARY);
		textCell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCell1.setLineSpacing(2);
		textCell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView2.setContentView(textCell1);
		row1.addCell(cellView2);
		rowAPI.addRow(row1);
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Empty first slot in row 2 under the spanning image.
		row2.addCell(null);
		N4TemplateCellView cellView3 = new N4TemplateCellView(vContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCell2 = new N4TemplateTextCellView(vContext, N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.SECONDARY);
		textCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCell2.setLineSpacing(2);
		textCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView3.setContentView(textCell2);
		row2.addCell(cellView3);
		rowAPI.addRow(row2);
		// Update order matches the other layouts: image, then the primary cell's temporal value,
		// status level and name, then the same three for the secondary cell.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object model1, Object item1, N4TemplateBoxType pDefinition,
					N4BasicTemplateStyleSetType style) {
				IndividualContactDisplayObject model = (IndividualContactDisplayObject) model1;
				String iconIdentifier = N4IconHelper.getIconIDForObject(item1);
				// Null image plus the icon identifier derived from item1.
				imageCell.setIdentityImage(null, item1, iconIdentifier);
				textCell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
						TemporalValue.NONE));
				textCell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model);
				// Primary line shows the contact name.
				builder.appendValue(model.getName(), null);
				textCell1.setContent(builder.getSpannableText());
				textCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
						TemporalValue.NONE));
				textCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Fresh builder, so the secondary line holds only the selector's result.
				builder = new N4TemplatePortionBuilder(model);
				// Reads the first professional identity's organization name through the selector
				// path, like every other layout.
				builder.appendSelector(
						"professionalIdentities[0].organizationName", null);
				textCell2.setContent(builder.getSpannableText());
			}
		};
	}
}
