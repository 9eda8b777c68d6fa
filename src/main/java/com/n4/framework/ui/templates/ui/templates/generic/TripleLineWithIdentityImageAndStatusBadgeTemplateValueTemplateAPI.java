/*
 * Chooses and builds the cell layout for a TripleLineWithIdentityImageAndStatusBadgeTemplateValue.
 * getTemplateIDFor accepts 24 template types and evaluates a JTL expression on the object to name
 * one of sixteen variants. It returns a lambda bound to the matching static fill method, or null
 * when nothing matches. Each fill method adds three rows to the N4TemplateRowAPI it receives and
 * returns an N4TemplateProvider.TemplateUpdateProvider that captures the created cell views; the
 * updater casts the value it is handed and rewrites those cells, so building the layout and
 * binding data are separate steps. The variants differ in image source (identity image reference
 * or identifier), fallback icon (the value's identityIcon or an icon derived from the extra
 * object) and which value cells appear.
 */
package com.n4.framework.ui.templates.ui.templates.generic;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.util.JSONTransformator;

import java.util.HashMap;
import java.util.Map;
import android.content.Context;
import android.view.View;
import com.n4.framework.model.common.StatusLevel;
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
import com.n4.framework.view.template.content.N4TemplateSpannable;

/**
 * Selects the template view for the triple-line identity image and status badge template,
 * based on the template type, the template class name and a JTL rule evaluated on the object.
 */
public class TripleLineWithIdentityImageAndStatusBadgeTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Returns a view filler for this template, or null when the type, the class name or the
	 * object's defined properties fit none of the handled cases. The returned lambda runs no
	 * layout code itself. It forwards its five arguments unchanged to one of the sixteen static
	 * fill methods below, whose parameters are the row API, the template value, an extra object,
	 * the box type and the style set. The lambda's first parameter therefore carries the row API,
	 * whatever its name suggests.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object obj, int index, String templateType,
			int templateSubtype, String className) {
		// Accepts 24 template types: four PLACARD_ types and twenty OUTPUT_ types. Any other type,
		// including null, goes straight to the null return, because each comparison calls equals
		// on the literal and so tolerates null. The class-name test passes for a null className or
		// for exactly the generic class name given. Example: "OUTPUT_LIST" with className null
		// enters the block, while "OUTPUT_LIST" with any other non-null name does not.
		if (("PLACARD_CARD".equals(templateType) || "PLACARD_LIST".equals(templateType)
				|| "PLACARD_FOOTER".equals(templateType) || "PLACARD_HEADER".equals(templateType)
				|| "OUTPUT_SUMMARY".equals(templateType) || "OUTPUT_LABEL".equals(templateType)
				|| "OUTPUT_BUTTON".equals(templateType) || "OUTPUT_DATAGRID_ITEM".equals(templateType)
				|| "OUTPUT_FOOTER".equals(templateType) || "OUTPUT_ANCHOR".equals(templateType)
				|| "OUTPUT_LIST".equals(templateType) || "OUTPUT_LIST_MULTI_COLUMN".equals(templateType)
				|| "OUTPUT_NOTIFICATION".equals(templateType) || "OUTPUT_PIXELGRID_ITEM".equals(templateType)
				|| "OUTPUT_MENUITEM".equals(templateType) || "OUTPUT_TABLEOUTPUTFIELD".equals(templateType)
				|| "OUTPUT_TEMPLATE_ACTIONLIST".equals(templateType) || "OUTPUT_LIST_ADDITEM".equals(templateType)
				|| "OUTPUT_ACTIVITY_OBJECT".equals(templateType) || "OUTPUT_ACTIVITY_VALUE".equals(templateType)
				|| "OUTPUT_SELECTION".equals(templateType) || "OUTPUT_SELECTION_CUSTOMIZABLE".equals(templateType)
				|| "OUTPUT_CONVERSATION_HEADER".equals(templateType)
				|| "OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(templateType))
				&& (className == null || className.equals("n4.ui.templates.generic.TripleLineWithIdentityImageAndStatusBadgeTemplateValue.Generic"))) {
			// Builds the variant name from which optional values are defined on the object
			JSONTransformator.JTLElement generatedJTL = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##identityImageReference\"}},\"withImageReference\",\"withImageIdentifier\"]},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##identityIcon\"}},\"AndExplicitFallbackIcon\",\"AndAutoFallbackIcon\"]},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##primaryValue\"}},\"AndPrimaryValue\",{\"NoValue\":[]}]},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##secondaryValue\"}},\"AndSecondaryValue\",{\"NoValue\":[]}]}]}");
			// The JSON text is parsed again on every call. A null parse result is reported as an
			// IllegalArgumentException that leaves getTemplateIDFor, rather than falling through
			// to the null return, so a malformed expression is not mistaken for an unsupported
			// object.
			if (generatedJTL == null) {
				throw new IllegalArgumentException( "Generated JTL is invalid" );
			}
			// A new context map is built per call, so calls share nothing. obj is stored under the
			// key "obj", which is the prefix of each Select path in the expression, such as
			// "obj##identityImageReference".
			Map<String, Object> context = new HashMap<>();

			context.put( "obj", obj );

			// Evaluates the expression against obj. It concatenates an empty string with four
			// parts. The first is "withImageReference" when identityImageReference is defined,
			// else "withImageIdentifier". The second is "AndExplicitFallbackIcon" when
			// identityIcon is defined, else "AndAutoFallbackIcon". The last two are
			// "AndPrimaryValue" and "AndSecondaryValue" when those properties are defined, with
			// NoValue in their place otherwise.
			Object __result3 = JSONTransformator.transform( generatedJTL, obj, context );

			// The cast throws ClassCastException if the expression yields a non-String result. A
			// null result passes the cast, matches no branch and ends in the null return. The
			// sixteen literals compared next cover 2 image sources times 2 fallback kinds times 4
			// value combinations, and each leaves out the segment of an undefined value.
			String JTL_STRING2 = (String)__result3;
			// Worked example: an object with identityImageReference, primaryValue and
			// secondaryValue defined and no identityIcon yields "" + "withImageReference" +
			// "AndAutoFallbackIcon" + "AndPrimaryValue" + "AndSecondaryValue". That equals this
			// literal and selects the layout with two value cells and a fallback icon derived from
			// the extra object.
			if ("withImageReferenceAndAutoFallbackIconAndPrimaryValueAndSecondaryValue".equals(JTL_STRING2)) {
				// The fill method runs each time the returned lambda is invoked, not here, so each
				// use of the lambda creates a fresh set of rows and cells. The call goes through
				// this although the target is static.
				return (identityObject, object, index1, value, className1) -> this.fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageReferenceAndAutoFallbackIconAndPrimaryValueAndSecondaryValueVariant1(
						identityObject, object, index1, value, className1);
			}
			// Both value cells again. Here the fallback icon is read from the value's own
			// identityIcon, because that property was defined when the name was built.
			if ("withImageReferenceAndExplicitFallbackIconAndPrimaryValueAndSecondaryValue".equals(JTL_STRING2)) {
				return (identityObject, object, index1, value, className1) -> this.fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageReferenceAndExplicitFallbackIconAndPrimaryValueAndSecondaryValueVariant1(
						identityObject, object, index1, value, className1);
			}
			// Image taken from getIdentityImageIdentifier instead of the reference, with the
			// fallback icon derived from the extra object and both value cells present.
			if ("withImageIdentifierAndAutoFallbackIconAndPrimaryValueAndSecondaryValue".equals(JTL_STRING2)) {
				return (identityObject, object, index1, value, className1) -> this.fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageIdentifierAndAutoFallbackIconAndPrimaryValueAndSecondaryValueVariant1(
						identityObject, object, index1, value, className1);
			}
			// Identifier-based image with the value's identityIcon as fallback. Both value cells
			// are present.
			if ("withImageIdentifierAndExplicitFallbackIconAndPrimaryValueAndSecondaryValue".equals(JTL_STRING2)) {
				return (identityObject, object, index1, value, className1) -> this.fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageIdentifierAndExplicitFallbackIconAndPrimaryValueAndSecondaryValueVariant1(
						identityObject, object, index1, value, className1);
			}
			// Only primaryValue was defined, so the secondary segment dropped out. The selected
			// layout keeps the primary value cell in the first row and gives the status badge
			// column three of rows two and three through a row span of 2.
			if ("withImageReferenceAndAutoFallbackIconAndPrimaryValue".equals(JTL_STRING2)) {
				return (identityObject, object, index1, value, className1) -> this.fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageReferenceAndAutoFallbackIconAndPrimaryValueVariant1(
						identityObject, object, index1, value, className1);
			}
			// Reference-based image, explicit identityIcon fallback, primary value cell only,
			// badge spanning the lower two rows.
			if ("withImageReferenceAndExplicitFallbackIconAndPrimaryValue".equals(JTL_STRING2)) {
				return (identityObject, object, index1, value, className1) -> this.fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageReferenceAndExplicitFallbackIconAndPrimaryValueVariant1(
						identityObject, object, index1, value, className1);
			}
			// Identifier-based image, fallback icon derived from the extra object, primary value
			// cell only.
			if ("withImageIdentifierAndAutoFallbackIconAndPrimaryValue".equals(JTL_STRING2)) {
				return (identityObject, object, index1, value, className1) -> this.fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageIdentifierAndAutoFallbackIconAndPrimaryValueVariant1(
						identityObject, object, index1, value, className1);
			}
			// Identifier-based image, explicit identityIcon fallback, primary value cell only.
			if ("withImageIdentifierAndExplicitFallbackIconAndPrimaryValue".equals(JTL_STRING2)) {
				return (identityObject, object, index1, value, className1) -> this.fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageIdentifierAndExplicitFallbackIconAndPrimaryValueVariant1(
						identityObject, object, index1, value, className1);
			}
			// Only secondaryValue was defined. The chosen layout puts the secondary value label,
			// value and status level into the single value cell of the first row, which uses the
			// SECONDARY formatting class.
			if ("withImageReferenceAndAutoFallbackIconAndSecondaryValue".equals(JTL_STRING2)) {
				return (identityObject, object, index1, value, className1) -> this.fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageReferenceAndAutoFallbackIconAndSecondaryValueVariant1(
						identityObject, object, index1, value, className1);
			}
			// Secondary value only, reference-based image, and the value's identityIcon as
			// fallback.
			if ("withImageReferenceAndExplicitFallbackIconAndSecondaryValue".equals(JTL_STRING2)) {
				return (identityObject, object, index1, value, className1) -> this.fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageReferenceAndExplicitFallbackIconAndSecondaryValueVariant1(
						identityObject, object, index1, value, className1);
			}
			// Secondary value only, identifier-based image, fallback icon derived from the extra
			// object.
			if ("withImageIdentifierAndAutoFallbackIconAndSecondaryValue".equals(JTL_STRING2)) {
				return (identityObject, object, index1, value, className1) -> this.fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageIdentifierAndAutoFallbackIconAndSecondaryValueVariant1(
						identityObject, object, index1, value, className1);
			}
			// Secondary value only, identifier-based image, explicit identityIcon fallback.
			if ("withImageIdentifierAndExplicitFallbackIconAndSecondaryValue".equals(JTL_STRING2)) {
				return (identityObject, object, index1, value, className1) -> this.fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageIdentifierAndExplicitFallbackIconAndSecondaryValueVariant1(
						identityObject, object, index1, value, className1);
			}
			// Neither value is defined, so the name ends after the fallback segment. Example:
			// identityImageReference defined and identityIcon, primaryValue and secondaryValue
			// undefined gives "withImageReferenceAndAutoFallbackIcon". The selected layout has no
			// value cell, and the badge spans all three rows of column three.
			if ("withImageReferenceAndAutoFallbackIcon".equals(JTL_STRING2)) {
				return (identityObject, object, index1, value, className1) -> this.fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageReferenceAndAutoFallbackIconVariant1(
						identityObject, object, index1, value, className1);
			}
			// No value cells; reference-based image with the value's identityIcon as fallback.
			if ("withImageReferenceAndExplicitFallbackIcon".equals(JTL_STRING2)) {
				return (identityObject, object, index1, value, className1) -> this.fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageReferenceAndExplicitFallbackIconVariant1(
						identityObject, object, index1, value, className1);
			}
			// No value cells; identifier-based image with a fallback icon derived from the extra
			// object.
			if ("withImageIdentifierAndAutoFallbackIcon".equals(JTL_STRING2)) {
				return (identityObject, object, index1, value, className1) -> this.fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageIdentifierAndAutoFallbackIconVariant1(
						identityObject, object, index1, value, className1);
			}
			// No value cells; identifier-based image with the value's identityIcon as fallback.
			if ("withImageIdentifierAndExplicitFallbackIcon".equals(JTL_STRING2)) {
				return (identityObject, object, index1, value, className1) -> this.fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageIdentifierAndExplicitFallbackIconVariant1(
						identityObject, object, index1, value, className1);
			}
		}
		// Reached when the template type or class name is not handled, or when the evaluated name
		// equals none of the sixteen literals. The caller then gets null instead of a view filler.
		return null;
	}


    /**
     * Builds the three rows of the template (identity image spanning all rows, text and value
     * cells, and a status badge) and returns the provider that fills those cells from a value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageReferenceAndAutoFallbackIconAndPrimaryValueAndSecondaryValueVariant1(N4TemplateRowAPI templateAPI, Object templateValue, Object additionalInformation, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicTemplateStyleSetCategoryType) {
        // Every view constructor below receives this context from the row API, so all cells of the
        // layout are created against the same context.
        Context context = templateAPI.getViewContext();

        // A template value of another class fails here with ClassCastException before any row is
        // added. The updater does not read this local: it declares its own tv from the value
        // passed to each update.
        TripleLineWithIdentityImageAndStatusBadgeTemplateValue tv = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue) templateValue;


        /* Primary Row */

        N4TemplateRow primaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Column one wraps the image view in an AUTO_SIZE cell. The image view is square at size M
        // and aligned to the top, and its two trailing constructor arguments are null. The picture
        // itself is only supplied later, by the updater.
        N4TemplateCellView imageCellWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        imageCellWrapper.setContentView(imageCell);
        // The identity image spans all three rows
        imageCellWrapper.setRowSpan(3);
        // Added first, so the image takes column one. The null cells that open rows two and three
        // leave that column to the three-row span.
        primaryRow.addCell(imageCellWrapper);

        // Column two holds the primary text: PRIMARY formatting class, left aligned, line spacing
        // 2, aligned on the text baseline. The primary value cell to its right also uses
        // TEXT_BASELINE.
        N4TemplateCellView primaryTextCellWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView primaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCell.setLineSpacing(2);
        primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryTextCellWrapper.setContentView(primaryTextCell);
        primaryRow.addCell(primaryTextCellWrapper);

        // Column three is a CONTENT_SIZE wrapper around a right-aligned value view. The updater
        // fills it with the primary value label, the value text and the primary status level.
        N4TemplateCellView primaryValueCellWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryValueCellWrapper.setContentView(primaryValueCell);
        primaryRow.addCell(primaryValueCellWrapper);

        // First of three addRow calls; the secondary and additional rows follow in that order.
        templateAPI.addRow(primaryRow);

        /* Secondary Row */

        N4TemplateRow secondaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Place taken by the image of the primary row
        secondaryRow.addCell(null);

        // Secondary text: SECONDARY formatting class, with the same left alignment, spacing 2 and
        // baseline alignment as the primary text above it.
        N4TemplateCellView secondaryTextCellWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView secondaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryTextCell.setLineSpacing(2);
        secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryTextCellWrapper.setContentView(secondaryTextCell);
        secondaryRow.addCell(secondaryTextCellWrapper);

        // Mirrors the primary value cell but with the SECONDARY formatting class. It gets its own
        // label, value and status level from the secondary getters.
        N4TemplateCellView secondaryValueCellWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryValueCellWrapper.setContentView(secondaryValueCell);
        secondaryRow.addCell(secondaryValueCellWrapper);

        templateAPI.addRow(secondaryRow);

        /* Additional Row */

        N4TemplateRow additionalRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Place taken by the image of the primary row
        additionalRow.addCell(null);

        // The additional text is aligned to TOP rather than to the text baseline used in the two
        // rows above. The badge beside it is aligned to TOP as well.
        N4TemplateCellView additionalTextCellWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView additionalTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        additionalTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalTextCell.setLineSpacing(2);
        additionalTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        additionalTextCellWrapper.setContentView(additionalTextCell);
        additionalRow.addCell(additionalTextCellWrapper);

        // The badge wrapper gets no row span, because the two value cells already fill column
        // three of rows one and two. The badge therefore sits in column three of row three only.
        N4TemplateCellView statusBadgeCellWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateBadgeCellView statusBadgeCell = new N4TemplateBadgeCellView(context);
        // The badge view receives no size in its constructor; its size is capped at M through
        // setMaxCellSize instead.
        statusBadgeCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        statusBadgeCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        statusBadgeCellWrapper.setContentView(statusBadgeCell);
        additionalRow.addCell(statusBadgeCellWrapper);

        templateAPI.addRow(additionalRow);

        // The anonymous updater captures the effectively final views built above, so every update
        // writes into this layout's own cells. Its parameters shadow the method's: the value
        // passed to updateTemplate is the one shown, not the one given when the layout was built.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object templateValue, Object additionalData, N4TemplateBoxType template, N4BasicTemplateStyleSetType basicTemplateStyleSetCategoryType) {
                // The provider receives Object, so each update casts again. A value of another
                // type throws ClassCastException before any cell changes.
                TripleLineWithIdentityImageAndStatusBadgeTemplateValue tv = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue) templateValue;
                // Automatic fallback: the icon ID is derived by N4IconHelper from the additional
                // data object, not from the template value. It is passed to setImage as the third
                // argument, next to the image reference.
                String fallbackIconID = N4IconHelper.getIconIDForObject(additionalData);

                /*
                 * Update cells of row 'Primary Row'.
                 */

                imageCell.setImage(tv.getIdentityImageReference(), additionalData, fallbackIconID);

                // All three arguments to chooseValue are constants, so the primary text's temporal
                // value does not depend on the bound value. The status level on the next line is
                // set the same way.
                primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));


                { // Scope to avoid name conflicts between multiple portion builders.
                    // Each cell gets a new portion builder, so one cell's portions never run into
                    // another's. It is built from tv, the same value that the whenSetOrNot checks
                    // below inspect.
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(tv);

                    // The leading icon is appended before the info text, and only when
                    // whenSetOrNot accepts the "primaryInfoLeadingIcon" property. The same string
                    // then names the icon for appendIconWithSelector, so the check and the icon
                    // must be renamed together.
                    if (N4TemplateBuilderBase.whenSetOrNot(tv, "primaryInfoLeadingIcon", null)) {
                        builder.appendIconWithSelector("primaryInfoLeadingIcon", false);
                    }

                    // The primary info text itself is appended unconditionally, between the
                    // optional leading and trailing icons.
                    builder.appendValue(tv.getPrimaryInfo(), null);

                    if (N4TemplateBuilderBase.whenSetOrNot(tv, "primaryInfoTrailingIcon", null)) {
                        builder.appendIconWithSelector("primaryInfoTrailingIcon", false);
                    }

                    // The deemphasised tail comes after the trailing icon. appendDeemphasis opens
                    // the span before the dot separator, so both the dot and the text fall inside
                    // it, and endDeemphasis closes the span before the text is read. Example: info
                    // "Invoice 42" with deemphasised "draft" reads as the info, a dot, then
                    // "draft", with the dot and "draft" deemphasised.
                    if (N4TemplateBuilderBase.whenSetOrNot(tv, "primaryInfoDeemphasised", null)) {
                        builder.appendDeemphasis();
                        builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);

                        builder.appendValue(tv.getPrimaryInfoDeemphasised(), null);


                        builder.endDeemphasis();
                    }

                    // The spannable text is read only after every portion has been appended and
                    // the deemphasis span closed, so the cell receives the finished text.
                    primaryTextCell.setContent(builder.getSpannableText());

                }

                primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                // Unlike the text cells, the value cell's status level comes from the value.
                // getPrimaryValueStatusLevel is the first argument, null the second and
                // StatusLevel.NONE the last.
                primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(tv.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));


                { // Scope to avoid name conflicts between multiple portion builders.
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(tv);

                    // The label is wrapped in appendLabel and endLabel and appended before the
                    // value, so the cell reads as the label followed by the value. Both parts come
                    // from tv.
                    builder.appendLabel();

                    builder.appendValue(tv.getPrimaryValueLabel(), null);


                    builder.endLabel();

                    builder.appendValue(tv.getPrimaryValue(), null);


                    primaryValueCell.setContent(builder.getSpannableText());

                }

                /*
                 * Update cells of row 'Secondary Row'.
                 */

                secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));


                { // Scope to avoid name conflicts between multiple portion builders.
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(tv);

                    // Same icon, text and icon sequence as the primary text, keyed on the
                    // secondaryInfo property names, but with no deemphasised tail.
                    if (N4TemplateBuilderBase.whenSetOrNot(tv, "secondaryInfoLeadingIcon", null)) {
                        builder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                    }

                    builder.appendValue(tv.getSecondaryInfo(), null);

                    if (N4TemplateBuilderBase.whenSetOrNot(tv, "secondaryInfoTrailingIcon", null)) {
                        builder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                    }

                    secondaryTextCell.setContent(builder.getSpannableText());

                }

                secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                // The secondary value cell reads its own status level from
                // getSecondaryValueStatusLevel, independent of the primary value's level.
                secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(tv.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));


                { // Scope to avoid name conflicts between multiple portion builders.
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(tv);

                    // Same label-then-value order as the primary value cell, using the secondary
                    // label and value.
                    builder.appendLabel();

                    builder.appendValue(tv.getSecondaryValueLabel(), null);


                    builder.endLabel();

                    builder.appendValue(tv.getSecondaryValue(), null);


                    secondaryValueCell.setContent(builder.getSpannableText());

                }

                /*
                 * Update cells of row 'Additional Row'.
                 */

                additionalTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

                // For the additional text both leading arguments are null, leaving the constant
                // NONE defaults as the only non-null input. The primary and secondary texts pass
                // NONE twice instead.
                additionalTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));


                { // Scope to avoid name conflicts between multiple portion builders.
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(tv);

                    // The additional row repeats the leading icon, info text and trailing icon
                    // pattern with its own property names, and has no deemphasised tail.
                    if (N4TemplateBuilderBase.whenSetOrNot(tv, "additionalInfoLeadingIcon", null)) {
                        builder.appendIconWithSelector("additionalInfoLeadingIcon", false);
                    }

                    builder.appendValue(tv.getAdditionalInfo(), null);

                    if (N4TemplateBuilderBase.whenSetOrNot(tv, "additionalInfoTrailingIcon", null)) {
                        builder.appendIconWithSelector("additionalInfoTrailingIcon", false);
                    }

                    additionalTextCell.setContent(builder.getSpannableText());

                }

                // The badge text goes through objectToString before setText, so the badge text
                // getter need not return a String. The first and last setText arguments are null.
                statusBadgeCell.setText(null, N4TemplateBuilderBase.objectToString(tv.getStatusBadgeText()), null);

                statusBadgeCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                // The badge takes its status through setStateStatusLevel, not the setStatusLevel
                // used by the text and value cells. The value's badge status level is the first
                // argument and NONE the last.
                statusBadgeCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(tv.getStatusBadgeStatusLevel(), null, StatusLevel.NONE));

                // Display mode follows the same three-argument pattern, with
                // RibbonAndBadgeCellDisplayMode.NORMAL as the last argument.
                statusBadgeCell.setDisplayMode(N4TemplateBuilderBase.chooseValue(tv.getStatusBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
            }
        };
    }


	/**
	 * Creates the rows and cells and returns an update provider that fills them from the bound value.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageReferenceAndExplicitFallbackIconAndPrimaryValueAndSecondaryValueVariant1(
			final N4TemplateRowAPI api,
			final Object modelObject,
			final Object bindKey,
			final N4TemplateBoxType boxType,
			final N4BasicTemplateStyleSetType styleSetType) {
		// Same layout as the variant above. Here one row variable and one wrapper variable are
		// reused, and only the content views are kept in final locals for the updater.
		Context context = api.getViewContext();

		// row is reassigned for each of the three rows, and each instance is passed to api.addRow
		// before the variable moves on to the next one.
		N4TemplateRow row;
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// cellView is reused for every wrapper. The updater never touches wrappers, so only the
		// content views need their own final variables.
		N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Final so that the anonymous updater can capture it and set the image on each update.
		final N4TemplateImageCellView identityImageCellView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		identityImageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
		identityImageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cellView.setContentView(identityImageCellView);
		// The three-row span places the image in column one of every row, which is why the second
		// and third rows start with a null cell.
		cellView.setRowSpan(3);
		row.addCell(cellView);

		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The primary info cell uses the PRIMARY formatting class, left alignment, spacing 2 and
		// baseline alignment, matching the value cell beside it.
		final N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryInfoCell.setLineSpacing(2);
		primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(primaryInfoCell);
		row.addCell(cellView);

		// CONTENT_SIZE wrapper for the primary value view, which is right aligned on the text
		// baseline.
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(primaryValueCell);
		row.addCell(cellView);

		// The first row goes to the API before row is pointed at a new instance for the secondary
		// row.
		api.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// The null cell fills column one, which the image from the first row covers.
		row.addCell(null);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The secondary info text is aligned on the text baseline like the secondary value cell
		// next to it.
		final N4TemplateTextCellView secondaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryInfoCell.setLineSpacing(2);
		secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(secondaryInfoCell);
		row.addCell(cellView);

		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// The secondary value cell uses the SECONDARY formatting class and is right aligned.
		final N4TemplateValueCellView secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(secondaryValueCell);
		row.addCell(cellView);

		// Second row added; the additional row is built in the same variable next.
		api.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Again a null slot for column one under the spanning image.
		row.addCell(null);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The additional info text uses the ADDITIONAL formatting class and TOP alignment.
		final N4TemplateTextCellView additionalInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		additionalInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		additionalInfoCell.setLineSpacing(2);
		additionalInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cellView.setContentView(additionalInfoCell);
		row.addCell(cellView);

		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// The badge fills column three of the last row without a row span, below the two value
		// cells.
		final N4TemplateBadgeCellView statusBadgeCell = new N4TemplateBadgeCellView(context);
		statusBadgeCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
		statusBadgeCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cellView.setContentView(statusBadgeCell);
		row.addCell(cellView);

		// Third and last row; the method now returns the updater that binds values into these
		// cells.
		api.addRow(row);

		// The updater's parameter names repeat the method's and shadow them, so modelObject inside
		// refers to the value passed to each update.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(
					final Object modelObject,
					final Object bindKey,
					final N4TemplateBoxType boxType,
					final N4BasicTemplateStyleSetType styleSetType) {
				// The cast throws ClassCastException for any other value type before a cell is
				// touched.
				TripleLineWithIdentityImageAndStatusBadgeTemplateValue modelValue = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue) modelObject;

				// Explicit fallback: the icon comes from the value's own identityIcon, the
				// property whose presence selected this variant in getTemplateIDFor. Whatever the
				// getter returns, including null, is passed on unchanged.
				String fallbackIcon = modelValue.getIdentityIcon();
				// bindKey, the updater's second argument, is passed to setImage between the image
				// reference and the fallback icon.
				identityImageCellView.setImage(modelValue.getIdentityImageReference(), bindKey, fallbackIcon);
				primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// builder is reassigned to a fresh builder before each cell's text, so every cell
				// starts from empty content.
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(modelValue);
				if(N4TemplateBuilderBase.whenSetOrNot(modelValue, "primaryInfoLeadingIcon", null)) {
					builder.appendIconWithSelector("primaryInfoLeadingIcon", false);
				}
				builder.appendValue(
				modelValue.getPrimaryInfo(), null);
				if(N4TemplateBuilderBase.whenSetOrNot(modelValue, "primaryInfoTrailingIcon", null)) {
					builder.appendIconWithSelector("primaryInfoTrailingIcon", false);
				}
				// The dot separator and the deemphasised text both sit between appendDeemphasis
				// and endDeemphasis, after the trailing icon.
				if(N4TemplateBuilderBase.whenSetOrNot(modelValue, "primaryInfoDeemphasised", null)) {
					builder.appendDeemphasis();
						builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
						builder.appendValue(
						modelValue.getPrimaryInfoDeemphasised(), null);
					builder.endDeemphasis();
				}
				// Read after the deemphasis span has been closed, so the primary info cell
				// receives the full text.
				primaryInfoCell.setContent(builder.getSpannableText());
				primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// The primary value's status level comes from the value, with StatusLevel.NONE as
				// the last argument.
				primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(modelValue.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));
				// New builder for the primary value; label inside the label markers first, then
				// the value.
				builder = new N4TemplatePortionBuilder(modelValue);
				builder.appendLabel();
				builder.appendValue(
				modelValue.getPrimaryValueLabel(), null);
				builder.endLabel();
				builder.appendValue(
				modelValue.getPrimaryValue(), null);
				// The value cell receives label and value as one spannable text.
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
				// Secondary info: icon, text and icon only, with no deemphasis.
				secondaryInfoCell.setContent(builder.getSpannableText());
				secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// The secondary value's status level is independent of the primary one.
				secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(modelValue.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(modelValue);
				builder.appendLabel();
				builder.appendValue(
				modelValue.getSecondaryValueLabel(), null);
				builder.endLabel();
				builder.appendValue(
				modelValue.getSecondaryValue(), null);
				// Same label-then-value composition as the primary value cell.
				secondaryValueCell.setContent(builder.getSpannableText());
				// Both leading arguments are null for the additional text, unlike the primary and
				// secondary text cells.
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
				// The additional text closes the text cells; only the badge remains.
				additionalInfoCell.setContent(builder.getSpannableText());
				// The badge text goes through objectToString before being set.
				statusBadgeCell.setText(
					null,
					N4TemplateBuilderBase.objectToString(modelValue.getStatusBadgeText()), null
				);
				statusBadgeCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// The badge state level uses the value's badge status level with NONE as the last
				// argument, and the display mode on the next line defaults to NORMAL.
				statusBadgeCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(modelValue.getStatusBadgeStatusLevel(), null, StatusLevel.NONE));
				statusBadgeCell.setDisplayMode(N4TemplateBuilderBase.chooseValue(modelValue.getStatusBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
			}
		};
	}

  /**
   * Builds the identifier-based variant with an automatically derived fallback icon and both value
   * cells, then returns the updater. Rows and cells live in separate final locals instead of
   * reused variables, but the three-row structure is the same as the two-value reference variants.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageIdentifierAndAutoFallbackIconAndPrimaryValueAndSecondaryValueVariant1(
    final N4TemplateRowAPI templateRowAPI,
    Object templateValueObject,
    Object rowDataObject,
    N4TemplateBoxType  boxType,
    N4BasicTemplateStyleSetType styleSetType
  ) {
    final Context context = templateRowAPI.getViewContext();
    // A value of another type fails here with ClassCastException before the layout starts. The
    // updater casts its own argument and does not read this local.
    final TripleLineWithIdentityImageAndStatusBadgeTemplateValue value = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue) templateValueObject;
    // Each row gets its own final local (templateRow, templateRow1, templateRow2), so no row
    // variable is reassigned.
    final N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    final N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // The image view is final and is captured by the updater, which supplies the image identifier
    // and the fallback.
    final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null,null);
    cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    cell1.setContentView(cell101);
    // Column one is covered for three rows, matching the null first cells of templateRow1 and
    // templateRow2.
    cell1.setRowSpan(3);
    templateRow.addCell(cell1);
    final N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Primary text on the text baseline, matching the value view beside it.
    final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell102.setLineSpacing(2);
    cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell2.setContentView(cell102);
    templateRow.addCell(cell2);
    final N4TemplateCellView cell3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // Right-aligned value view in a CONTENT_SIZE wrapper, bound to the primary value in the
    // updater.
    final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell3.setContentView(cell103);
    templateRow.addCell(cell3);
    // First row handed over; the two further rows follow in order.
    templateRowAPI.addRow(templateRow);
    final N4TemplateRow templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Empty slot for column one, which the three-row image covers.
    templateRow1.addCell(null);
    final N4TemplateCellView cell5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Secondary text shares the baseline alignment of the secondary value cell in this row.
    final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell202.setLineSpacing(2);
    cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell5.setContentView(cell202);
    templateRow1.addCell(cell5);
    final N4TemplateCellView cell6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // Secondary value view in column three of the second row.
    final N4TemplateValueCellView cell203 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell6.setContentView(cell203);
    templateRow1.addCell(cell6);
    templateRowAPI.addRow(templateRow1);
    final N4TemplateRow templateRow2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Another null slot for the image column in the third row.
    templateRow2.addCell(null);
    final N4TemplateCellView cell8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Additional text aligned to TOP, like the badge beside it.
    final N4TemplateTextCellView cell302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell302.setLineSpacing(2);
    cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    cell8.setContentView(cell302);
    templateRow2.addCell(cell8);
    final N4TemplateCellView cell9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // The badge has no row span because both value cells already fill column three of the rows
    // above.
    final N4TemplateBadgeCellView cell303 = new N4TemplateBadgeCellView(context);
    cell303.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
    cell303.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    cell9.setContentView(cell303);
    templateRow2.addCell(cell9);
    templateRowAPI.addRow(templateRow2);
    // The updater captures cell101 through cell303; its parameters shadow the method's own.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object boundValue, Object rowData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        // Each update casts the value it receives, so a later call can bind a different instance
        // to the same cells.
        TripleLineWithIdentityImageAndStatusBadgeTemplateValue templateValue = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue) boundValue;
        // Automatic fallback: the icon ID is derived by N4IconHelper from rowData, the updater's
        // second argument.
        String iconIdForObject = N4IconHelper.getIconIDForObject(rowData);
        // The image source is getIdentityImageIdentifier, matching the "withImageIdentifier"
        // segment of this variant's name.
        cell101.setImage(templateValue.getIdentityImageIdentifier(), rowData, iconIdForObject);
        cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // The builder is named after its cell, and each cell has its own builder, so no portion is
        // shared between cells.
        N4TemplatePortionBuilder cell102Builder = new N4TemplatePortionBuilder(templateValue);
        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoLeadingIcon", null)) {
          cell102Builder.appendIconWithSelector("primaryInfoLeadingIcon", false);
        }
        cell102Builder.appendValue(templateValue.getPrimaryInfo(), null);
        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoTrailingIcon", null)) {
          cell102Builder.appendIconWithSelector("primaryInfoTrailingIcon", false);
        }
        // The dot separator and the deemphasised text are appended inside the deemphasis span,
        // after the trailing icon.
        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoDeemphasised", null)) {
          cell102Builder.appendDeemphasis();
          cell102Builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          cell102Builder.appendValue(templateValue.getPrimaryInfoDeemphasised(), null);
          cell102Builder.endDeemphasis();
        }
        cell102.setContent(cell102Builder.getSpannableText());

        cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // The (StatusLevel) cast on null only gives the generic chooseValue a typed middle
        // argument. The value's own primary status level comes first.
        cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(templateValue.getPrimaryValueStatusLevel(), (StatusLevel) null, StatusLevel.NONE));
        N4TemplatePortionBuilder cell103Builder = new N4TemplatePortionBuilder(templateValue);
        cell103Builder.appendLabel();
        cell103Builder.appendValue(templateValue.getPrimaryValueLabel(), null);
        cell103Builder.endLabel();
        cell103Builder.appendValue(templateValue.getPrimaryValue(), null);
        // The cell gets the label, wrapped in label markers, followed by the primary value.
        cell103.setContent(cell103Builder.getSpannableText());

        cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder cell202Builder = new N4TemplatePortionBuilder(templateValue);
        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "secondaryInfoLeadingIcon", null)) {
          cell202Builder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
        }
        cell202Builder.appendValue(templateValue.getSecondaryInfo(), null);
        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "secondaryInfoTrailingIcon", null)) {
          cell202Builder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
        }
        // Secondary info has icons around the text and no deemphasised part.
        cell202.setContent(cell202Builder.getSpannableText());

        cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // Secondary value level from the value, with the same typed null in the middle.
        cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(templateValue.getSecondaryValueStatusLevel(), (StatusLevel) null, StatusLevel.NONE));
        N4TemplatePortionBuilder cell203Builder = new N4TemplatePortionBuilder(templateValue);
        cell203Builder.appendLabel();
        cell203Builder.appendValue(templateValue.getSecondaryValueLabel(), null);
        cell203Builder.endLabel();
        cell203Builder.appendValue(templateValue.getSecondaryValue(), null);
        // Same label-then-value order as the primary value.
        cell203.setContent(cell203Builder.getSpannableText());

        // Typed nulls fill both leading positions for the additional text, leaving
        // TemporalValue.NONE and StatusLevel.NONE as the non-null inputs.
        cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, (TemporalValue) null, TemporalValue.NONE));
        cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, (StatusLevel) null, StatusLevel.NONE));
        N4TemplatePortionBuilder cell302Builder = new N4TemplatePortionBuilder(templateValue);
        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "additionalInfoLeadingIcon", null)) {
          cell302Builder.appendIconWithSelector("additionalInfoLeadingIcon", false);
        }
        cell302Builder.appendValue(templateValue.getAdditionalInfo(), null);
        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "additionalInfoTrailingIcon", null)) {
          cell302Builder.appendIconWithSelector("additionalInfoTrailingIcon", false);
        }
        // The additional text cell receives icon, text and icon.
        cell302.setContent(cell302Builder.getSpannableText());

        // objectToString converts the badge text before it is passed in the middle position of
        // setText.
        cell303.setText(null, N4TemplateBuilderBase.objectToString(templateValue.getStatusBadgeText()), null);
        cell303.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // The badge state level takes the value's badge status level with a typed null and NONE.
        cell303.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(templateValue.getStatusBadgeStatusLevel(), (StatusLevel) null, StatusLevel.NONE));
        // The display mode falls back on RibbonAndBadgeCellDisplayMode.NORMAL as the last
        // argument.
        cell303.setDisplayMode(N4TemplateBuilderBase.chooseValue(templateValue.getStatusBadgeDisplayMode(), (RibbonAndBadgeCellDisplayMode) null,  RibbonAndBadgeCellDisplayMode.NORMAL));
      }
    };
  }


/**
 * Builds the identifier-based variant with the value's identityIcon as fallback and both value
 * cells. Each content view is reached through a second final alias named with a "forwarder"
 * suffix; the alias and the original refer to the same instance, so setup done through the alias
 * affects the view the updater writes to.
 */
private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageIdentifierAndExplicitFallbackIconAndPrimaryValueAndSecondaryValueVariant1(final N4TemplateRowAPI api, Object templateData, Object images, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {

    final Context context = api.getViewContext();

// A value of another type fails here with ClassCastException. The updater declares its own value
// from its argument, which shadows this one.
TripleLineWithIdentityImageAndStatusBadgeTemplateValue value = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue)templateData;

    //
    // Identity Image TOP Primary Secondary Value Row 1
    //
    final N4TemplateRow row_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // Wrapper for column one; the image view goes inside it.
    final N4TemplateCellView cellView_4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
    // The alias holds the same reference as imageCell, so the aspect ratio and alignment set
    // through it apply to the view the updater later sets the image on.
    final N4TemplateImageCellView imageCellforwarder = imageCell;
    imageCellforwarder.setAspectRatio(AspectRatio.SQUARE_RATIO);
    imageCellforwarder.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

    cellView_4.setContentView(imageCellforwarder);
    // The three-row span covers column one, which rows two and three leave empty with null cells.
    cellView_4.setRowSpan(3);
    row_3.addCell(cellView_4);

    //
    // PrimaryInfo
    //
    final N4TemplateCellView cellView_5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Primary text in column two, configured through its alias.
    final N4TemplateTextCellView primaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    final N4TemplateTextCellView primaryTextCellforwarder = primaryTextCell;
    primaryTextCellforwarder.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    primaryTextCellforwarder.setLineSpacing(2);
    primaryTextCellforwarder.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    // The wrapper receives the alias, which is the same view as primaryTextCell.
    cellView_5.setContentView(primaryTextCellforwarder);
    row_3.addCell(cellView_5);

    //
    // Primary Value
    //
    final N4TemplateCellView cellView_6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // Right-aligned primary value view, bound to the primary label and value.
    final N4TemplateValueCellView primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    final N4TemplateValueCellView primaryValueCellforwarder = primaryValueCell;
    primaryValueCellforwarder.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    primaryValueCellforwarder.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellView_6.setContentView(primaryValueCellforwarder);
    row_3.addCell(cellView_6);

    // First row added; row_2 and row_1 follow, so the row numbers in the names run opposite to the
    // order the rows are added.
    api.addRow(row_3);

    //
    // Identity Image TOP Primary Secondary Value Row 2
    //
    final N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // Column one of the second row stays empty under the spanning image.
    row_2.addCell(null);

    //
    // SecondaryInfo
    //
    final N4TemplateCellView cellView_8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Secondary text on the text baseline, matching the secondary value view.
    final N4TemplateTextCellView secondaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    final N4TemplateTextCellView secondaryTextCellforwarder = secondaryTextCell;
    secondaryTextCellforwarder.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    secondaryTextCellforwarder.setLineSpacing(2);
    secondaryTextCellforwarder.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellView_8.setContentView(secondaryTextCellforwarder);
    row_2.addCell(cellView_8);

    //
    // Secondary Value
    //
    final N4TemplateCellView cellView_9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // Secondary value view in column three of the second row.
    final N4TemplateValueCellView secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    final N4TemplateValueCellView secondaryValueCellforwarder = secondaryValueCell;
    secondaryValueCellforwarder.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    secondaryValueCellforwarder.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellView_9.setContentView(secondaryValueCellforwarder);
    row_2.addCell(cellView_9);

    // Second row added.
    api.addRow(row_2);

    //
    // Identity Image TOP Primary Secondary Value Row 3
    //
    final N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // Third row's null slot under the image.
    row_1.addCell(null);

    //
    // AdditionalInfo
    //
    final N4TemplateCellView cellView_11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Additional text aligned to TOP.
    final N4TemplateTextCellView additionalTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    final N4TemplateTextCellView additionalTextCellforwarder = additionalTextCell;
    additionalTextCellforwarder.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    additionalTextCellforwarder.setLineSpacing(2);
    additionalTextCellforwarder.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    cellView_11.setContentView(additionalTextCellforwarder);
    row_1.addCell(cellView_11);

    //
    // Status Badge Right
    //
    final N4TemplateCellView cellView_12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // The badge view is captured by the updater through badgeCell, and configured through
    // badgeCellforwarder, the same instance.
    final N4TemplateBadgeCellView badgeCell = new N4TemplateBadgeCellView(context);
    final N4TemplateBadgeCellView badgeCellforwarder = badgeCell;
    badgeCellforwarder.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
    badgeCellforwarder.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

    // No row span: column three of the rows above is taken by the value cells.
    cellView_12.setContentView(badgeCellforwarder);
    row_1.addCell(cellView_12);

    // Last row added; the layout is complete.
    api.addRow(row_1);


    // The updater captures the original views, not the aliases, which is equivalent because both
    // names point to the same objects.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        @Override
        public void updateTemplate(Object templateData, Object images, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {
          // Casts the value given to this update, shadowing the method's value.
          TripleLineWithIdentityImageAndStatusBadgeTemplateValue value = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue)templateData;

            //
            // IdentityImageTopPrimarySecondaryValue Row 1
            //
            final String imageSymbol_2 = value.getIdentityIcon();
            // Explicit fallback: imageSymbol_2 comes from the value's identityIcon and goes to
            // setImage with the image identifier and the updater's second argument.
            imageCell.setImage(value.getIdentityImageIdentifier(),  images, imageSymbol_2);

            //
            // Primary Info
            //
            primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            // t_3 is final, and the brace block after it only groups the appends; the builder
            // itself survives the block and is read afterwards.
            final N4TemplatePortionBuilder t_3 = new N4TemplatePortionBuilder(value);
            {

    // The leading icon is appended only when whenSetOrNot accepts "primaryInfoLeadingIcon", and
    // the same string names the icon.
    if(N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null))
    {

        t_3.appendIconWithSelector("primaryInfoLeadingIcon", false);
    }

            t_3.appendValue(value.getPrimaryInfo(), null);

    if(N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null))
    {

        t_3.appendIconWithSelector("primaryInfoTrailingIcon", false);
    }

    // Deemphasised tail: span opened, dot separator and text appended, span closed, all after the
    // trailing icon.
    if(N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null))
    {

        t_3.appendDeemphasis();

        t_3.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);

            t_3.appendValue(value.getPrimaryInfoDeemphasised(), null);

        t_3.endDeemphasis();
    }
            }
            // Read outside the block, once every portion is in place.
            final N4TemplateSpannable primaryText_1 = t_3.getSpannableText();
            primaryTextCell.setContent(primaryText_1);

            //
            // Primary Value
            //
            primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            // The primary value cell takes the value's own status level, unlike the constant level
            // of the text cell.
            primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));
            final N4TemplatePortionBuilder t_14 = new N4TemplatePortionBuilder(value);
            {

            // Label inside the label markers, then the value.
            t_14.appendLabel();

            t_14.appendValue(value.getPrimaryValueLabel(), null);

            t_14.endLabel();

            t_14.appendValue(value.getPrimaryValue(), null);
            }
            final N4TemplateSpannable primaryValue_2 = t_14.getSpannableText();
            primaryValueCell.setContent(primaryValue_2);

            //
            // IdentityImageTopPrimarySecondaryValue Row 2
            //

            //
            // Secondary Info
            //
            secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            // Secondary info builder: icons around the secondary text, no deemphasis.
            final N4TemplatePortionBuilder t_30 = new N4TemplatePortionBuilder(value);
            {

    if(N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoLeadingIcon", null))
    {

        t_30.appendIconWithSelector("secondaryInfoLeadingIcon", false);
    }

            t_30.appendValue(value.getSecondaryInfo(), null);

    if(N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoTrailingIcon", null))
    {

        t_30.appendIconWithSelector("secondaryInfoTrailingIcon", false);
    }
            }
            final N4TemplateSpannable secondaryText_6 = t_30.getSpannableText();
            secondaryTextCell.setContent(secondaryText_6);

            //
            // Secondary Value
            //
            secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            // Secondary value level from the value.
            secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));
            final N4TemplatePortionBuilder t_39 = new N4TemplatePortionBuilder(value);
            {

            // Same label-then-value order as the primary value.
            t_39.appendLabel();

            t_39.appendValue(value.getSecondaryValueLabel(), null);

            t_39.endLabel();

            t_39.appendValue(value.getSecondaryValue(), null);
            }
            final N4TemplateSpannable secondaryValue_7 = t_39.getSpannableText();
            secondaryValueCell.setContent(secondaryValue_7);

            //
            // IdentityImageTopPrimarySecondaryValue Row 3
            //

            //
            // Additional Info
            //
            additionalTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            // Both leading arguments are null for the additional text.
            additionalTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
            // Additional text builder with its own leading and trailing icon properties.
            final N4TemplatePortionBuilder t_46 = new N4TemplatePortionBuilder(value);
            {

    if(N4TemplateBuilderBase.whenSetOrNot(value, "additionalInfoLeadingIcon", null))
    {

        t_46.appendIconWithSelector("additionalInfoLeadingIcon", false);
    }

            t_46.appendValue(value.getAdditionalInfo(), null);

    if(N4TemplateBuilderBase.whenSetOrNot(value, "additionalInfoTrailingIcon", null))
    {

        t_46.appendIconWithSelector("additionalInfoTrailingIcon", false);
    }
            }
            final N4TemplateSpannable additionalText_11 = t_46.getSpannableText();
            additionalTextCell.setContent(additionalText_11);

            //
            // Status Badge
            //
            final String labelString_17 = N4TemplateBuilderBase.objectToString(value.getStatusBadgeText());
            // The badge text is converted by objectToString first and passed as the middle setText
            // argument.
            badgeCell.setText(null, labelString_17, null);
            badgeCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            // The badge state level comes from the value; the display mode on the next line
            // defaults to NORMAL.
            badgeCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(value.getStatusBadgeStatusLevel(), null, StatusLevel.NONE));
            badgeCell.setDisplayMode(N4TemplateBuilderBase.chooseValue(value.getStatusBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
          }
};
}


	/**
	 * Builds the three-row layout of the "withImageReferenceAndExplicitFallbackIconAndPrimaryValue" variant
	 * and returns the callback that binds the template value to its cells. The image cell falls back to the
	 * value's own identity icon.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageReferenceAndExplicitFallbackIconAndPrimaryValueVariant1(N4TemplateRowAPI rowAPI, Object bindFromObject, Object bindToObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		// start of template for variant: withImageReferenceAndExplicitFallbackIconAndPrimaryValue
		Context n4TemplateViewContext = rowAPI.getViewContext();
		// Casting up front makes a value of another type fail with ClassCastException before any
		// row exists. The updater casts its own argument instead of using this local.
		TripleLineWithIdentityImageAndStatusBadgeTemplateValue templateValue = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue) bindFromObject;

		// build templates layout..
		
		final N4TemplateImageCellView el101;
		// el102 through el302, like el101, are declared final without initialisers and assigned
		// exactly once below, which is what lets the anonymous updater capture them.
		final N4TemplateTextCellView el102;
		final N4TemplateValueCellView el103;
		final N4TemplateTextCellView el202;
		final N4TemplateBadgeCellView el203;
		final N4TemplateTextCellView el302;
		// row101 and cell101 start as null and are assigned on the next lines. cell101 is then
		// reused for all three wrappers of the first row.
		N4TemplateRow row101 = null;
		N4TemplateCellView cell101 = null;
		row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// cell for ImageCell
			cell101 = new N4TemplateCellView(n4TemplateViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// Square image view at size M, aligned to the top; the image arrives in the updater.
			el101 = new N4TemplateImageCellView(n4TemplateViewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
			el101.setAspectRatio(AspectRatio.SQUARE_RATIO);
			el101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
			cell101.setContentView(el101);
			// A three-row span covers column one, so both lower rows open with a null cell.
			cell101.setRowSpan( 3 );
			row101.addCell(cell101);
			
			// cell for TextCell
			cell101 = new N4TemplateCellView(n4TemplateViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// Primary text on the text baseline, matching the primary value view beside it.
			el102 = new N4TemplateTextCellView(n4TemplateViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			el102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			el102.setLineSpacing( 2 );
			el102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell101.setContentView(el102);
			row101.addCell(cell101);
			
			// cell for ValueCell
			cell101 = new N4TemplateCellView(n4TemplateViewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			// Right-aligned primary value view in a CONTENT_SIZE wrapper.
			el103 = new N4TemplateValueCellView(n4TemplateViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
			el103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			el103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell101.setContentView(el103);
			row101.addCell(cell101);
		// First row complete.
		rowAPI.addRow(row101);
		N4TemplateRow row102 = null;
		N4TemplateCellView cell102 = null;
		row102 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// cell for EmptyCell
			cell102 = null;
			// cell102 is null at this point, so the first slot of the second row is empty, under
			// the three-row image.
			row102.addCell(cell102);
			
			// cell for TextCell
			cell102 = new N4TemplateCellView(n4TemplateViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// Secondary text aligned to TOP, unlike the two-value layouts where it sits on the
			// text baseline beside a value cell.
			el202 = new N4TemplateTextCellView(n4TemplateViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			el202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			el202.setLineSpacing( 2 );
			el202.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
			cell102.setContentView(el202);
			row102.addCell(cell102);
			
			// cell for BadgeCell
			cell102 = new N4TemplateCellView(n4TemplateViewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			// The badge moves up to the second row in this variant.
			el203 = new N4TemplateBadgeCellView(n4TemplateViewContext);
			el203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
			el203.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
			cell102.setContentView(el203);
			// A two-row span gives the badge column three of rows two and three, which is why the
			// third row ends with a null cell.
			cell102.setRowSpan( 2 );
			row102.addCell(cell102);
		// Second row added.
		rowAPI.addRow(row102);
		N4TemplateRow row103 = null;
		N4TemplateCellView cell103 = null;
		row103 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// cell for EmptyCell
			cell103 = null;
			// Empty first slot of the third row under the image.
			row103.addCell(cell103);
			
			// cell for TextCell
			cell103 = new N4TemplateCellView(n4TemplateViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// Additional text aligned to TOP.
			el302 = new N4TemplateTextCellView(n4TemplateViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
			el302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			el302.setLineSpacing( 2 );
			el302.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
			cell103.setContentView(el302);
			row103.addCell(cell103);
			
			// cell for EmptyCell
			cell103 = null;
			// Trailing null slot under the badge, which spans rows two and three in column three.
			row103.addCell(cell103);
		rowAPI.addRow(row103);
		// The updater writes into the six captured el views and shadows the method's parameters
		// with its own.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object bindFromObject, Object bindToObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
				// Casts the value passed to this update.
				TripleLineWithIdentityImageAndStatusBadgeTemplateValue templateData = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue) bindFromObject;
				
		// Explicit fallback: the icon comes from the value's identityIcon, the property whose
		// presence selected this variant.
		String identityIcon = templateData.getIdentityIcon();
	    // The image source is getIdentityImageReference, with bindToObject passed in the middle.
	    el101.setImage(templateData.getIdentityImageReference(), bindToObject, identityIcon);

 	el102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
 	el102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

	// The first builder collects the primary text: optional icons around the info and an optional
	// deemphasised tail.
	N4TemplatePortionBuilder N4TemplatePortionBuilder1 = new N4TemplatePortionBuilder(templateData);
     	if (N4TemplateBuilderBase.whenSetOrNot(templateData, "primaryInfoLeadingIcon", null)) {
			N4TemplatePortionBuilder1.appendIconWithSelector("primaryInfoLeadingIcon", false);
		}
		N4TemplatePortionBuilder1.appendValue(templateData.getPrimaryInfo(), null);
     	if (N4TemplateBuilderBase.whenSetOrNot(templateData, "primaryInfoTrailingIcon", null)) {
			N4TemplatePortionBuilder1.appendIconWithSelector("primaryInfoTrailingIcon", false);
		}
 		// The dot separator and the deemphasised text sit inside the span opened by
 		// appendDeemphasis.
 		if (N4TemplateBuilderBase.whenSetOrNot(templateData, "primaryInfoDeemphasised", null)) {
			N4TemplatePortionBuilder1.appendDeemphasis();
			N4TemplatePortionBuilder1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
			N4TemplatePortionBuilder1.appendValue(templateData.getPrimaryInfoDeemphasised(), null);
	 		N4TemplatePortionBuilder1.endDeemphasis();
		 }
		el102.setContent(N4TemplatePortionBuilder1.getSpannableText());
 	el103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
 	// The primary value's status level comes from the value, with NONE as the last argument.
 	el103.setStatusLevel(N4TemplateBuilderBase.chooseValue(templateData.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));

	// Label inside the label markers, then the primary value.
	N4TemplatePortionBuilder N4TemplatePortionBuilder2 = new N4TemplatePortionBuilder(templateData);
     N4TemplatePortionBuilder2.appendLabel();
	 N4TemplatePortionBuilder2.appendValue(templateData.getPrimaryValueLabel(), null);
	 N4TemplatePortionBuilder2.endLabel();
	 N4TemplatePortionBuilder2.appendValue(templateData.getPrimaryValue(), null);
		el103.setContent(N4TemplatePortionBuilder2.getSpannableText());
 	el202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
 	el202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

	// Secondary text has icons around it and no deemphasis.
	N4TemplatePortionBuilder N4TemplatePortionBuilder3 = new N4TemplatePortionBuilder(templateData);
     	if (N4TemplateBuilderBase.whenSetOrNot(templateData, "secondaryInfoLeadingIcon", null)) {
			N4TemplatePortionBuilder3.appendIconWithSelector("secondaryInfoLeadingIcon", false);
		}
		N4TemplatePortionBuilder3.appendValue(templateData.getSecondaryInfo(), null);
     	if (N4TemplateBuilderBase.whenSetOrNot(templateData, "secondaryInfoTrailingIcon", null)) {
			N4TemplatePortionBuilder3.appendIconWithSelector("secondaryInfoTrailingIcon", false);
		}
		el202.setContent(N4TemplatePortionBuilder3.getSpannableText());
		// The badge is filled here, between the secondary text and the additional text, because it
		// shares their rows.
		el203.setText(null, N4TemplateBuilderBase.objectToString(templateData.getStatusBadgeText()), null);
 	el203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
 	// The badge's state level comes from the value; display mode defaults to NORMAL.
 	el203.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(templateData.getStatusBadgeStatusLevel(), null, StatusLevel.NONE));
 	el203.setDisplayMode(N4TemplateBuilderBase.chooseValue(templateData.getStatusBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
 	// Both leading arguments are null for the additional text cell.
 	el302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
 	el302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

	// Additional text builder with its own icon property names.
	N4TemplatePortionBuilder N4TemplatePortionBuilder4 = new N4TemplatePortionBuilder(templateData);
     	if (N4TemplateBuilderBase.whenSetOrNot(templateData, "additionalInfoLeadingIcon", null)) {
			N4TemplatePortionBuilder4.appendIconWithSelector("additionalInfoLeadingIcon", false);
		}
		N4TemplatePortionBuilder4.appendValue(templateData.getAdditionalInfo(), null);
     	if (N4TemplateBuilderBase.whenSetOrNot(templateData, "additionalInfoTrailingIcon", null)) {
			N4TemplatePortionBuilder4.appendIconWithSelector("additionalInfoTrailingIcon", false);
		}
		el302.setContent(N4TemplatePortionBuilder4.getSpannableText());
			}
		};
	}
	
	
	/**
	 * Builds the three-row layout of the "withImageReferenceAndAutoFallbackIconAndPrimaryValue" variant
	 * and returns the callback that binds the template value to its cells. The image cell falls back to an
	 * icon derived from the bound object.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageReferenceAndAutoFallbackIconAndPrimaryValueVariant1(N4TemplateRowAPI rowAPI, Object bindFromObject, Object bindToObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		// start of template for variant: withImageReferenceAndAutoFallbackIconAndPrimaryValue
		Context n4TemplateViewContext = rowAPI.getViewContext();
		// Same layout as the variant above; only the source of the fallback icon differs.
		TripleLineWithIdentityImageAndStatusBadgeTemplateValue templateValue = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue) bindFromObject;

		// build templates layout..
		
		final N4TemplateImageCellView el101;
		// el102 through el302 are assigned once below, which allows the updater to capture them.
		final N4TemplateTextCellView el102;
		final N4TemplateValueCellView el103;
		final N4TemplateTextCellView el202;
		final N4TemplateBadgeCellView el203;
		final N4TemplateTextCellView el302;
		// row101 and cell101 are reused for the first row's three wrappers.
		N4TemplateRow row101 = null;
		N4TemplateCellView cell101 = null;
		row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// cell for ImageCell
			cell101 = new N4TemplateCellView(n4TemplateViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// Image view for column one, square and top aligned.
			el101 = new N4TemplateImageCellView(n4TemplateViewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
			el101.setAspectRatio(AspectRatio.SQUARE_RATIO);
			el101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
			cell101.setContentView(el101);
			// Three-row span, matched by the null first cells of rows two and three.
			cell101.setRowSpan( 3 );
			row101.addCell(cell101);
			
			// cell for TextCell
			cell101 = new N4TemplateCellView(n4TemplateViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// Primary text on the baseline beside the value view.
			el102 = new N4TemplateTextCellView(n4TemplateViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			el102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			el102.setLineSpacing( 2 );
			el102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell101.setContentView(el102);
			row101.addCell(cell101);
			
			// cell for ValueCell
			cell101 = new N4TemplateCellView(n4TemplateViewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			// Right-aligned primary value view.
			el103 = new N4TemplateValueCellView(n4TemplateViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
			el103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			el103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell101.setContentView(el103);
			row101.addCell(cell101);
		// First row complete.
		rowAPI.addRow(row101);
		N4TemplateRow row102 = null;
		N4TemplateCellView cell102 = null;
		row102 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// cell for EmptyCell
			cell102 = null;
			// Null slot under the image.
			row102.addCell(cell102);
			
			// cell for TextCell
			cell102 = new N4TemplateCellView(n4TemplateViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// Secondary text aligned to TOP, next to the badge.
			el202 = new N4TemplateTextCellView(n4TemplateViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			el202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			el202.setLineSpacing( 2 );
			el202.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
			cell102.setContentView(el202);
			row102.addCell(cell102);
			
			// cell for BadgeCell
			cell102 = new N4TemplateCellView(n4TemplateViewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			// Badge in the second row for this variant.
			el203 = new N4TemplateBadgeCellView(n4TemplateViewContext);
			el203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
			el203.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
			cell102.setContentView(el203);
			// The badge spans rows two and three of column three.
			cell102.setRowSpan( 2 );
			row102.addCell(cell102);
		rowAPI.addRow(row102);
		N4TemplateRow row103 = null;
		N4TemplateCellView cell103 = null;
		row103 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// cell for EmptyCell
			cell103 = null;
			// Third row opens with the image's slot.
			row103.addCell(cell103);
			
			// cell for TextCell
			cell103 = new N4TemplateCellView(n4TemplateViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// Additional text aligned to TOP.
			el302 = new N4TemplateTextCellView(n4TemplateViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
			el302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			el302.setLineSpacing( 2 );
			el302.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
			cell103.setContentView(el302);
			row103.addCell(cell103);
			
			// cell for EmptyCell
			cell103 = null;
			// Trailing null under the two-row badge.
			row103.addCell(cell103);
		rowAPI.addRow(row103);
		// The updater binds the value it receives into the captured views.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object bindFromObject, Object bindToObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
				// Cast of the update's own value.
				TripleLineWithIdentityImageAndStatusBadgeTemplateValue templateData = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue) bindFromObject;
				
		// Automatic fallback: the icon ID is derived by N4IconHelper from bindToObject, not read
		// from the value.
		String identityIcon = N4IconHelper.getIconIDForObject(bindToObject);
	    // Image reference plus bindToObject plus the derived fallback.
	    el101.setImage(templateData.getIdentityImageReference(), bindToObject, identityIcon);

 	el102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
 	el102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

	// Primary text builder: leading icon, info, trailing icon, then an optional deemphasised tail.
	N4TemplatePortionBuilder N4TemplatePortionBuilder1 = new N4TemplatePortionBuilder(templateData);
     	if (N4TemplateBuilderBase.whenSetOrNot(templateData, "primaryInfoLeadingIcon", null)) {
			N4TemplatePortionBuilder1.appendIconWithSelector("primaryInfoLeadingIcon", false);
		}
		N4TemplatePortionBuilder1.appendValue(templateData.getPrimaryInfo(), null);
     	if (N4TemplateBuilderBase.whenSetOrNot(templateData, "primaryInfoTrailingIcon", null)) {
			N4TemplatePortionBuilder1.appendIconWithSelector("primaryInfoTrailingIcon", false);
		}
 		// The dot and the deemphasised text lie inside the span.
 		if (N4TemplateBuilderBase.whenSetOrNot(templateData, "primaryInfoDeemphasised", null)) {
			N4TemplatePortionBuilder1.appendDeemphasis();
			N4TemplatePortionBuilder1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
			N4TemplatePortionBuilder1.appendValue(templateData.getPrimaryInfoDeemphasised(), null);
	 		N4TemplatePortionBuilder1.endDeemphasis();
		 }
		el102.setContent(N4TemplatePortionBuilder1.getSpannableText());
 	el103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
 	// Value-driven status level for the primary value.
 	el103.setStatusLevel(N4TemplateBuilderBase.chooseValue(templateData.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));

	// Label then value for the primary value cell.
	N4TemplatePortionBuilder N4TemplatePortionBuilder2 = new N4TemplatePortionBuilder(templateData);
     N4TemplatePortionBuilder2.appendLabel();
	 N4TemplatePortionBuilder2.appendValue(templateData.getPrimaryValueLabel(), null);
	 N4TemplatePortionBuilder2.endLabel();
	 N4TemplatePortionBuilder2.appendValue(templateData.getPrimaryValue(), null);
		el103.setContent(N4TemplatePortionBuilder2.getSpannableText());
 	el202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
 	el202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

	// Secondary text builder without deemphasis.
	N4TemplatePortionBuilder N4TemplatePortionBuilder3 = new N4TemplatePortionBuilder(templateData);
     	if (N4TemplateBuilderBase.whenSetOrNot(templateData, "secondaryInfoLeadingIcon", null)) {
			N4TemplatePortionBuilder3.appendIconWithSelector("secondaryInfoLeadingIcon", false);
		}
		N4TemplatePortionBuilder3.appendValue(templateData.getSecondaryInfo(), null);
     	if (N4TemplateBuilderBase.whenSetOrNot(templateData, "secondaryInfoTrailingIcon", null)) {
			N4TemplatePortionBuilder3.appendIconWithSelector("secondaryInfoTrailingIcon", false);
		}
		el202.setContent(N4TemplatePortionBuilder3.getSpannableText());
		// Badge text converted by objectToString.
		el203.setText(null, N4TemplateBuilderBase.objectToString(templateData.getStatusBadgeText()), null);
 	el203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
 	// The badge state level comes from the value, and the display mode falls back to NORMAL.
 	el203.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(templateData.getStatusBadgeStatusLevel(), null, StatusLevel.NONE));
 	el203.setDisplayMode(N4TemplateBuilderBase.chooseValue(templateData.getStatusBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
 	// The additional text gets null in both leading positions.
 	el302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
 	el302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

	// Additional text builder.
	N4TemplatePortionBuilder N4TemplatePortionBuilder4 = new N4TemplatePortionBuilder(templateData);
     	if (N4TemplateBuilderBase.whenSetOrNot(templateData, "additionalInfoLeadingIcon", null)) {
			N4TemplatePortionBuilder4.appendIconWithSelector("additionalInfoLeadingIcon", false);
		}
		N4TemplatePortionBuilder4.appendValue(templateData.getAdditionalInfo(), null);
     	if (N4TemplateBuilderBase.whenSetOrNot(templateData, "additionalInfoTrailingIcon", null)) {
			N4TemplatePortionBuilder4.appendIconWithSelector("additionalInfoTrailingIcon", false);
		}
		el302.setContent(N4TemplatePortionBuilder4.getSpannableText());
			}
		};
	}


	/**
	 * Builds the identifier-based variant with an automatically derived fallback icon and only the
	 * primary value cell, then returns the updater. The six content views are final locals
	 * assigned once inside a block, and chained assignments also store each one in a View variable
	 * that is handed to its wrapper.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageIdentifierAndAutoFallbackIconAndPrimaryValueVariant1(final N4TemplateRowAPI view, Object model, Object imageSourceHint, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

		// pre-locals
		Context context = view.getViewContext();
		// A value of another type throws ClassCastException here. The updater casts its own
		// argument and shadows this local.
		final TripleLineWithIdentityImageAndStatusBadgeTemplateValue value = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue) model;

		// pre build the template
		final N4TemplateImageCellView imageCell;
		// Declared final without a value and assigned once inside the block below; the compiler's
		// definite-assignment check allows the updater to capture them afterwards.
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
			// cellContentView holds each content view as a View just long enough to pass it to
			// setContentView.
			View cellContentView = null;

			// Row [1] - primary row
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// Cell [1-1] - image cell
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// The chained assignment stores the same new view in imageCell and in cellContentView,
			// so the configuration below applies to the view the wrapper receives.
			cellContentView = imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
			imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
			imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
			cell.setContentView(cellContentView);
			// Three-row span over column one, matched by the null cells that open rows two and
			// three.
			cell.setRowSpan(3);
			row.addCell(cell);

			// Cell [1-2] - primary text cell
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// Primary text in column two, on the text baseline like the value view beside it.
			cellContentView = primaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			primaryTextCell.setLineSpacing(2);
			primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(cellContentView);
			row.addCell(cell);

			// Cell [1-3] primary value cell
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			// Right-aligned primary value view in a CONTENT_SIZE wrapper.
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
			// cell is null here, so column one of the second row stays empty under the image.
			row.addCell(cell);

			// Cell [2-2] - secondary text cell
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// Secondary text aligned to TOP, beside the badge.
			cellContentView = secondaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			secondaryTextCell.setLineSpacing(2);
			secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
			cell.setContentView(cellContentView);
			row.addCell(cell);

			// Cell [2-3] - badge cell
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			// The badge sits in the second row in this variant.
			cellContentView = badgeCell = new N4TemplateBadgeCellView(context);
			badgeCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
			badgeCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
			cell.setContentView(cellContentView);
			// The badge spans rows two and three, so row three ends with a null cell.
			cell.setRowSpan(2);
			row.addCell(cell);

			// add row
			view.addRow(row);

			
			// Row [3] - additional row
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// Cell [3-1] - empty
			cell = null;
			// Empty slot under the image in row three.
			row.addCell(cell);

			// Cell [3-2] - additional text cell
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// Additional text aligned to TOP.
			cellContentView = additionalTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
			additionalTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			additionalTextCell.setLineSpacing(2);
			additionalTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
			cell.setContentView(cellContentView);
			row.addCell(cell);

			// Cell [3-3] - empty
			cell = null;
			// Null slot under the two-row badge.
			row.addCell(cell);

			// add row
			view.addRow(row);
		}

		// return updater
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// The updater captures the six final views; its parameter names shadow the method's.
			@Override
			public void updateTemplate(Object model, Object imageSourceHint, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				// locals
				TripleLineWithIdentityImageAndStatusBadgeTemplateValue value = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue) model;

				// [A]
				{
					// [A-1] image cell
					String fallbackIconId = N4IconHelper.getIconIDForObject(imageSourceHint);
					// The image identifier is passed with imageSourceHint and the fallback that
					// N4IconHelper derived from imageSourceHint.
					imageCell.setImage(
						value.getIdentityImageIdentifier(),
						imageSourceHint,
						fallbackIconId);

					// [A-2] primary text
					primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(
						null,
						TemporalValue.NONE,
						TemporalValue.NONE));

					// Constant arguments: the primary text's status level does not depend on the
					// value.
					primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(
						null,
						StatusLevel.NONE,
						StatusLevel.NONE));

					{
						// A builder scoped to this block keeps the primary text portions apart
						// from the other cells.
						N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(value);
						if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null)) {
							portionBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
						}

						portionBuilder.appendValue(value.getPrimaryInfo(), null);

						if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null)) {
							portionBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
						}

						// Optional deemphasised tail: span opened, dot and text appended, span
						// closed.
						if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null)) {
							portionBuilder.appendDeemphasis();
							portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
							portionBuilder.appendValue(value.getPrimaryInfoDeemphasised(), null);
							portionBuilder.endDeemphasis();
						}

						N4TemplateSpannable text = portionBuilder.getSpannableText();
						primaryTextCell.setContent(text);
					}

					// [A-3] primary value		
					primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(
						null,
						TemporalValue.NONE,
						TemporalValue.NONE));

					// The primary value's status level comes from the value, with NONE last.
					primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(
						value.getPrimaryValueStatusLevel(),
						null,
						StatusLevel.NONE));

					{
						N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(value);
						// Label inside the label markers first, then the value.
						portionBuilder.appendLabel();
						portionBuilder.appendValue(value.getPrimaryValueLabel(), null);
						portionBuilder.endLabel();

						portionBuilder.appendValue(value.getPrimaryValue(), null);

						N4TemplateSpannable text = portionBuilder.getSpannableText();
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

					// Constant status level for the secondary text.
					secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(
						null,
						StatusLevel.NONE,
						StatusLevel.NONE));

					{
						// Secondary text builder: icons around the text, no deemphasis.
						N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(value);
						if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoLeadingIcon", null)) {
							portionBuilder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
						}

						portionBuilder.appendValue(value.getSecondaryInfo(), null);

						if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoTrailingIcon", null)) {
							portionBuilder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
						}

						N4TemplateSpannable text = portionBuilder.getSpannableText();
						secondaryTextCell.setContent(text);
					}

					// [B-2] badge
					badgeCell.setText(null,
						N4TemplateBuilderBase.objectToString(
							value.getStatusBadgeText()),
						null);

					// The badge's temporal value uses constants only.
					badgeCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(
						null,
						TemporalValue.NONE,
						TemporalValue.NONE));

					// The badge state level comes from the value's badge status level.
					badgeCell.setStateStatusLevel(
						N4TemplateBuilderBase.chooseValue(
							value.getStatusBadgeStatusLevel(),
							null,
							StatusLevel.NONE));

					// Display mode with NORMAL as the last argument.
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

					// Both leading arguments are null for the additional text.
					additionalTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(
						null,
						null,
						StatusLevel.NONE));

					{
						// Additional text builder with its own icon property names.
						N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(value);
						if (N4TemplateBuilderBase.whenSetOrNot(value, "additionalInfoLeadingIcon", null)) {
							portionBuilder.appendIconWithSelector("additionalInfoLeadingIcon", false);
						}

						portionBuilder.appendValue(value.getAdditionalInfo(), null);

						if (N4TemplateBuilderBase.whenSetOrNot(value, "additionalInfoTrailingIcon", null)) {
							portionBuilder.appendIconWithSelector("additionalInfoTrailingIcon", false);
						}

						N4TemplateSpannable text = portionBuilder.getSpannableText();
						// Last cell written; the update is complete.
						additionalTextCell.setContent(text);
					}

				}
			}
		};
	}

	/**
	 * Builds the identifier-based variant with the value's identityIcon as fallback and only the
	 * primary value cell. The layout code matches the variant above; the updater differs only in
	 * where the fallback icon comes from.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageIdentifierAndExplicitFallbackIconAndPrimaryValueVariant1(final N4TemplateRowAPI view, Object model, Object imageSourceHint, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

		// pre-locals
		Context context = view.getViewContext();
		// A value of another type throws ClassCastException before any view is created.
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
			// Holds each content view as a View for the wrapper call.
			View cellContentView = null;

			// Row [1] - primary row
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// Cell [1-1] - image cell
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// The same instance is stored in imageCell, for the updater, and in cellContentView,
			// for the wrapper.
			cellContentView = imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
			imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
			imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
			cell.setContentView(cellContentView);
			// The three-row span covers column one.
			cell.setRowSpan(3);
			row.addCell(cell);

			// Cell [1-2] - primary text cell
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// Primary text on the text baseline.
			cellContentView = primaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			primaryTextCell.setLineSpacing(2);
			primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(cellContentView);
			row.addCell(cell);

			// Cell [1-3] primary value cell
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			// Right-aligned primary value view.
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
			// Null slot for column one of the second row.
			row.addCell(cell);

			// Cell [2-2] - secondary text cell
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// Secondary text aligned to TOP.
			cellContentView = secondaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			secondaryTextCell.setLineSpacing(2);
			secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
			cell.setContentView(cellContentView);
			row.addCell(cell);

			// Cell [2-3] - badge cell
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			// Badge view in the second row.
			cellContentView = badgeCell = new N4TemplateBadgeCellView(context);
			badgeCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
			badgeCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
			cell.setContentView(cellContentView);
			// Two-row span in column three, which the null at the end of row three leaves free.
			cell.setRowSpan(2);
			row.addCell(cell);

			// add row
			view.addRow(row);

			
			// Row [3] - additional row
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// Cell [3-1] - empty
			cell = null;
			// Null slot under the image.
			row.addCell(cell);

			// Cell [3-2] - additional text cell
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// Additional text aligned to TOP.
			cellContentView = additionalTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
			additionalTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			additionalTextCell.setLineSpacing(2);
			additionalTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
			cell.setContentView(cellContentView);
			row.addCell(cell);

			// Cell [3-3] - empty
			cell = null;
			// Trailing null under the badge.
			row.addCell(cell);

			// add row
			view.addRow(row);
		}

		// return updater
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// The updater writes into the captured views from the value it is handed.
			@Override
			public void updateTemplate(Object model, Object imageSourceHint, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				// locals
				TripleLineWithIdentityImageAndStatusBadgeTemplateValue value = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue) model;

				// [A]
				{
					// [A-1] image cell
					String identityIcon = value.getIdentityIcon();
					// Explicit fallback: the value's identityIcon is passed with the image
					// identifier and imageSourceHint.
					imageCell.setImage(
						value.getIdentityImageIdentifier(),
						imageSourceHint,
						identityIcon);

					// [A-2] primary text
					primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(
						null,
						TemporalValue.NONE,
						TemporalValue.NONE));

					primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(
						null,
						StatusLevel.NONE,
						StatusLevel.NONE));

					{
						// Primary text builder with optional icons and an optional deemphasised
						// tail.
						N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(value);
						if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null)) {
							portionBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
						}

						portionBuilder.appendValue(value.getPrimaryInfo(), null);

						if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null)) {
							portionBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
						}

						// The dot and the deemphasised text stay inside the span.
						if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null)) {
							portionBuilder.appendDeemphasis();
							portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
							portionBuilder.appendValue(value.getPrimaryInfoDeemphasised(), null);
							portionBuilder.endDeemphasis();
						}

						N4TemplateSpannable text = portionBuilder.getSpannableText();
						primaryTextCell.setContent(text);
					}

					// [A-3] primary value		
					primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(
						null,
						TemporalValue.NONE,
						TemporalValue.NONE));

					// Status level for the primary value from the value, NONE last.
					primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(
						value.getPrimaryValueStatusLevel(),
						null,
						StatusLevel.NONE));

					{
						// Label then value.
						N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(value);
						portionBuilder.appendLabel();
						portionBuilder.appendValue(value.getPrimaryValueLabel(), null);
						portionBuilder.endLabel();

						portionBuilder.appendValue(value.getPrimaryValue(), null);

						N4TemplateSpannable text = portionBuilder.getSpannableText();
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

					// Constant status level for the secondary text.
					secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(
						null,
						StatusLevel.NONE,
						StatusLevel.NONE));

					{
						// Secondary text builder.
						N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(value);
						if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoLeadingIcon", null)) {
							portionBuilder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
						}

						portionBuilder.appendValue(value.getSecondaryInfo(), null);

						if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoTrailingIcon", null)) {
							portionBuilder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
						}

						N4TemplateSpannable text = portionBuilder.getSpannableText();
						secondaryTextCell.setContent(text);
					}

					// [B-2] badge
					badgeCell.setText(null,
						N4TemplateBuilderBase.objectToString(
							value.getStatusBadgeText()),
						null);

					// Constant temporal value for the badge.
					badgeCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(
						null,
						TemporalValue.NONE,
						TemporalValue.NONE));

					// The badge state level comes from the value.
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

					// Null in both leading positions for the additional text.
					additionalTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(
						null,
						null,
						StatusLevel.NONE));

					{
						// Additional text builder.
						N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(value);
						if (N4TemplateBuilderBase.whenSetOrNot(value, "additionalInfoLeadingIcon", null)) {
							portionBuilder.appendIconWithSelector("additionalInfoLeadingIcon", false);
						}

						portionBuilder.appendValue(value.getAdditionalInfo(), null);

						if (N4TemplateBuilderBase.whenSetOrNot(value, "additionalInfoTrailingIcon", null)) {
							portionBuilder.appendIconWithSelector("additionalInfoTrailingIcon", false);
						}

						N4TemplateSpannable text = portionBuilder.getSpannableText();
						additionalTextCell.setContent(text);
					}

				}
			}
		};
	}

	/**
	 * Builds the reference-based variant with an automatically derived fallback icon and only the
	 * secondary value cell. Each wrapper's content view is created inside a brace block and copied
	 * into a final viewN local so that the updater can capture it. The value view in row one uses
	 * the SECONDARY formatting class and is bound to the secondary label, value and status level.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageReferenceAndAutoFallbackIconAndSecondaryValueVariant1(final N4TemplateRowAPI templateRowAPI, final Object dataObject, final Object rowDataParameter, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
			// The context is final, although only the build code below reads it.
			final Context context = templateRowAPI.getViewContext();
			// view2 through view14 are assigned once inside the brace blocks, which lets the
			// anonymous updater capture them.
			final N4TemplateImageCellView view2;
			final N4TemplateTextCellView view4;
			final N4TemplateValueCellView view6;
			final N4TemplateTextCellView view9;
			final N4TemplateBadgeCellView view11;
			final N4TemplateTextCellView view14;
			// A value of another type fails here with ClassCastException. The updater declares its
			// own uiModel from its argument.
			TripleLineWithIdentityImageAndStatusBadgeTemplateValue uiModel = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue) dataObject;
			{
				// Each row lives in its own brace block, so the name row can be declared again for
				// the next one.
				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				// The brace block after the wrapper limits the name cellView to one content view
				// at a time.
				N4TemplateCellView view1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);{
					N4TemplateImageCellView cellView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
					cellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
					cellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
					view1.setContentView(cellView);
					// Copying into view2 is what gives the updater a handle on the image view.
					view2 = cellView;
				}
				// The row span is set after the block, on the wrapper that holds the image.
				view1.setRowSpan(3);
				row.addCell(view1);
				N4TemplateCellView view3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);{
					N4TemplateTextCellView cellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
					cellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cellView.setLineSpacing(2);
					cellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					view3.setContentView(cellView);
					view4 = cellView;
				}
				row.addCell(view3);
				N4TemplateCellView view5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);{
					// The first row's value view uses the SECONDARY formatting class, because the
					// updater binds the secondary value to it.
					N4TemplateValueCellView cellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
					cellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
					cellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					view5.setContentView(cellView);
					view6 = cellView;
				}
				row.addCell(view5);
				// First row handed over.
				templateRowAPI.addRow(row);
			}
			{
				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				// covered by the row-spanning image
				row.addCell(null);
				// Secondary text aligned to TOP, beside the badge.
				N4TemplateCellView view8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);{
					N4TemplateTextCellView cellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
					cellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cellView.setLineSpacing(2);
					cellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
					view8.setContentView(cellView);
					view9 = cellView;
				}
				row.addCell(view8);
				N4TemplateCellView view10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);{
					// Badge view for column three of the second row.
					N4TemplateBadgeCellView cellView = new N4TemplateBadgeCellView(context);
					cellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
					cellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
					view10.setContentView(cellView);
					view11 = cellView;
				}
				// The two-row span is the reason the third row ends with a null cell.
				view10.setRowSpan(2);
				row.addCell(view10);
				// Second row handed over.
				templateRowAPI.addRow(row);
			}
			{
				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				// covered by the row-spanning image
				row.addCell(null);
				N4TemplateCellView view13 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);{
					// Additional text aligned to TOP.
					N4TemplateTextCellView cellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
					cellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cellView.setLineSpacing(2);
					cellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
					view13.setContentView(cellView);
					view14 = cellView;
				}
				row.addCell(view13);
				// covered by the row-spanning badge
				row.addCell(null);
				// Third and last row added.
				templateRowAPI.addRow(row);
			}
			// The updater binds whatever value it receives into the six captured views.
			return new N4TemplateProvider.TemplateUpdateProvider() {
				@Override
				public void updateTemplate(Object dataObject, Object rowDataParameter, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
					// Final local cast from the update's own argument.
					final TripleLineWithIdentityImageAndStatusBadgeTemplateValue uiModel = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue) dataObject;
					// Automatic fallback: the icon ID is derived by N4IconHelper from
					// rowDataParameter.
					final String identityImageFallbackIconId = N4IconHelper.getIconIDForObject(rowDataParameter);
					// The image source is getIdentityImageReference.
					view2.setImage(uiModel.getIdentityImageReference(), rowDataParameter, identityImageFallbackIconId);
					{
						view4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						view4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						// The builder is named value, which is unrelated to the template value
						// uiModel; a new one is created in each cell block.
						N4TemplatePortionBuilder value = new N4TemplatePortionBuilder(uiModel);
						{
							// The leading icon is appended only when whenSetOrNot accepts
							// "primaryInfoLeadingIcon".
							boolean evaluateCondition2 = N4TemplateBuilderBase.whenSetOrNot(uiModel, "primaryInfoLeadingIcon", null);
							if (evaluateCondition2) {
								value.appendIconWithSelector("primaryInfoLeadingIcon", false);
							}
						}
						value.appendValue(uiModel.getPrimaryInfo(), null);
						{
							boolean evaluateCondition3 = N4TemplateBuilderBase.whenSetOrNot(uiModel, "primaryInfoTrailingIcon", null);
							if (evaluateCondition3) {
								value.appendIconWithSelector("primaryInfoTrailingIcon", false);
							}
						}
						{
							// Deemphasised tail: span opened, dot and text appended, span closed.
							boolean evaluateCondition4 = N4TemplateBuilderBase.whenSetOrNot(uiModel, "primaryInfoDeemphasised", null);
							if (evaluateCondition4) {
								value.appendDeemphasis();
								value.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
								value.appendValue(uiModel.getPrimaryInfoDeemphasised(), null);
								value.endDeemphasis();
							}
						}
						view4.setContent(value.getSpannableText());
					}
					{
						// The value cell in row one takes the secondary value's data.
						view6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						// Its status level is the secondary value's, with NONE as the last
						// argument.
						view6.setStatusLevel(N4TemplateBuilderBase.chooseValue(uiModel.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));
						N4TemplatePortionBuilder value = new N4TemplatePortionBuilder(uiModel);
						{
							// Secondary value label inside the label markers, then the secondary
							// value.
							value.appendLabel();
							value.appendValue(uiModel.getSecondaryValueLabel(), null);
							value.endLabel();
						}
						value.appendValue(uiModel.getSecondaryValue(), null);
						view6.setContent(value.getSpannableText());
					}
					{
						view9.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						view9.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						N4TemplatePortionBuilder value = new N4TemplatePortionBuilder(uiModel);
						{
							// Secondary text with optional icons and no deemphasis.
							boolean evaluateCondition8 = N4TemplateBuilderBase.whenSetOrNot(uiModel, "secondaryInfoLeadingIcon", null);
							if (evaluateCondition8) {
								value.appendIconWithSelector("secondaryInfoLeadingIcon", false);
							}
						}
						value.appendValue(uiModel.getSecondaryInfo(), null);
						{
							boolean evaluateCondition9 = N4TemplateBuilderBase.whenSetOrNot(uiModel, "secondaryInfoTrailingIcon", null);
							if (evaluateCondition9) {
								value.appendIconWithSelector("secondaryInfoTrailingIcon", false);
							}
						}
						view9.setContent(value.getSpannableText());
					}
					{
						// The badge text is converted by objectToString.
						view11.setText(null, N4TemplateBuilderBase.objectToString(uiModel.getStatusBadgeText()), null);
						view11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						// The badge state level comes from the value, and the display mode falls
						// back to NORMAL.
						view11.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(uiModel.getStatusBadgeStatusLevel(), null, StatusLevel.NONE));
						view11.setDisplayMode(N4TemplateBuilderBase.chooseValue(uiModel.getStatusBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
					}
					{
						// Null in both leading positions for the additional text.
						view14.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
						view14.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
						// Additional text builder with its own icon property names.
						N4TemplatePortionBuilder value = new N4TemplatePortionBuilder(uiModel);
						{
							boolean evaluateCondition15 = N4TemplateBuilderBase.whenSetOrNot(uiModel, "additionalInfoLeadingIcon", null);
							if (evaluateCondition15) {
								value.appendIconWithSelector("additionalInfoLeadingIcon", false);
							}
						}
						value.appendValue(uiModel.getAdditionalInfo(), null);
						{
							boolean evaluateCondition16 = N4TemplateBuilderBase.whenSetOrNot(uiModel, "additionalInfoTrailingIcon", null);
							if (evaluateCondition16) {
								value.appendIconWithSelector("additionalInfoTrailingIcon", false);
							}
						}
						view14.setContent(value.getSpannableText());
					}
				}
			};
		}

	/**
	 * Same layout as the variant above, with the value's identityIcon used as the image fallback
	 * instead of a derived icon.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageReferenceAndExplicitFallbackIconAndSecondaryValueVariant1(final N4TemplateRowAPI templateRowAPI, final Object dataObject, final Object rowDataParameter, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
			// Context shared by all cell constructors below.
			final Context context = templateRowAPI.getViewContext();
			// Final views assigned once in the brace blocks so the updater can capture them.
			final N4TemplateImageCellView view2;
			final N4TemplateTextCellView view4;
			final N4TemplateValueCellView view6;
			final N4TemplateTextCellView view9;
			final N4TemplateBadgeCellView view11;
			final N4TemplateTextCellView view14;
			// Casts up front so that another value type fails with ClassCastException before any
			// row is built.
			TripleLineWithIdentityImageAndStatusBadgeTemplateValue uiModel = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue) dataObject;
			{
				// Each row is built in its own block with a fresh local row.
				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				N4TemplateCellView view1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);{
					// Square, top-aligned image view copied into view2.
					N4TemplateImageCellView cellView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
					cellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
					cellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
					view1.setContentView(cellView);
					view2 = cellView;
				}
				// Three-row span over column one.
				view1.setRowSpan(3);
				row.addCell(view1);
				N4TemplateCellView view3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);{
					N4TemplateTextCellView cellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
					cellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cellView.setLineSpacing(2);
					cellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					view3.setContentView(cellView);
					view4 = cellView;
				}
				row.addCell(view3);
				N4TemplateCellView view5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);{
					// The value view in row one uses the SECONDARY formatting class and shows the
					// secondary value.
					N4TemplateValueCellView cellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
					cellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
					cellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					view5.setContentView(cellView);
					view6 = cellView;
				}
				row.addCell(view5);
				// First row handed over.
				templateRowAPI.addRow(row);
			}
			{
				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				// covered by the row-spanning image
				row.addCell(null);
				N4TemplateCellView view8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);{
					// Secondary text aligned to TOP.
					N4TemplateTextCellView cellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
					cellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cellView.setLineSpacing(2);
					cellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
					view8.setContentView(cellView);
					view9 = cellView;
				}
				row.addCell(view8);
				N4TemplateCellView view10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);{
					// Badge view for the second row.
					N4TemplateBadgeCellView cellView = new N4TemplateBadgeCellView(context);
					cellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
					cellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
					view10.setContentView(cellView);
					view11 = cellView;
				}
				// Two-row span over column three.
				view10.setRowSpan(2);
				row.addCell(view10);
				templateRowAPI.addRow(row);
			}
			{
				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				// covered by the row-spanning image
				row.addCell(null);
				N4TemplateCellView view13 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);{
					// Additional text aligned to TOP.
					N4TemplateTextCellView cellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
					cellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cellView.setLineSpacing(2);
					cellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
					view13.setContentView(cellView);
					view14 = cellView;
				}
				// The additional text takes column two; the null added next fills column three
				// under the badge.
				row.addCell(view13);
				// covered by the row-spanning badge
				row.addCell(null);
				templateRowAPI.addRow(row);
			}
			// The updater reads the value passed to each update.
			return new N4TemplateProvider.TemplateUpdateProvider() {
				@Override
				public void updateTemplate(Object dataObject, Object rowDataParameter, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
					final TripleLineWithIdentityImageAndStatusBadgeTemplateValue uiModel = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue) dataObject;
					// Explicit fallback: the value's own identityIcon is passed unchanged, even
					// when the getter returns null.
					final String identityImageFallbackIconId = uiModel.getIdentityIcon
						();
					// Image reference, rowDataParameter and the explicit fallback go to setImage.
					view2.setImage(uiModel.getIdentityImageReference(), rowDataParameter, identityImageFallbackIconId);
					{
						view4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						view4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						// A new builder for the primary text.
						N4TemplatePortionBuilder value = new N4TemplatePortionBuilder(uiModel);
						{
							boolean evaluateCondition1 = N4TemplateBuilderBase.whenSetOrNot(uiModel, "primaryInfoLeadingIcon", null);
							if (evaluateCondition1) {
								value.appendIconWithSelector("primaryInfoLeadingIcon", false);
							}
						}
						value.appendValue(uiModel.getPrimaryInfo(), null);
						{
							boolean evaluateCondition2 = N4TemplateBuilderBase.whenSetOrNot(uiModel, "primaryInfoTrailingIcon", null);
							if (evaluateCondition2) {
								value.appendIconWithSelector("primaryInfoTrailingIcon", false);
							}
						}
						{
							// The dot and the deemphasised text sit inside the span.
							boolean evaluateCondition3 = N4TemplateBuilderBase.whenSetOrNot(uiModel, "primaryInfoDeemphasised", null);
							if (evaluateCondition3) {
								value.appendDeemphasis();
								value.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
								value.appendValue(uiModel.getPrimaryInfoDeemphasised(), null);
								value.endDeemphasis();
							}
						}
						view4.setContent(value.getSpannableText());
					}
					{
						view6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						// The row-one value cell takes the secondary value's status level.
						view6.setStatusLevel(N4TemplateBuilderBase.chooseValue(uiModel.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));
						N4TemplatePortionBuilder value = new N4TemplatePortionBuilder(uiModel);
						{
							// Secondary label, then the secondary value.
							value.appendLabel();
							value.appendValue(uiModel.getSecondaryValueLabel(), null);
							value.endLabel();
						}
						value.appendValue(uiModel.getSecondaryValue(), null);
						view6.setContent(value.getSpannableText());
					}
					{
						view9.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						view9.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						N4TemplatePortionBuilder value = new N4TemplatePortionBuilder(uiModel);
						{
							// Secondary text icons keyed on the secondaryInfo property names.
							boolean evaluateCondition7 = N4TemplateBuilderBase.whenSetOrNot(uiModel, "secondaryInfoLeadingIcon", null);
							if (evaluateCondition7) {
								value.appendIconWithSelector("secondaryInfoLeadingIcon", false);
							}
						}
						value.appendValue(uiModel.getSecondaryInfo(), null);
						{
							boolean evaluateCondition8 = N4TemplateBuilderBase.whenSetOrNot(uiModel, "secondaryInfoTrailingIcon", null);
							if (evaluateCondition8) {
								value.appendIconWithSelector("secondaryInfoTrailingIcon", false);
							}
						}
						view9.setContent(value.getSpannableText());
					}
					{
						// Badge text converted by objectToString.
						view11.setText(null, N4TemplateBuilderBase.objectToString(uiModel.getStatusBadgeText()), null);
						view11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						// The badge state level comes from the value.
						view11.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(uiModel.getStatusBadgeStatusLevel(), null, StatusLevel.NONE));
						view11.setDisplayMode(N4TemplateBuilderBase.chooseValue(uiModel.getStatusBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
					}
					{
						// Null in both leading positions for the additional text.
						view14.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
						view14.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
						// Additional text builder.
						N4TemplatePortionBuilder value = new N4TemplatePortionBuilder(uiModel);
						{
							boolean evaluateCondition14 = N4TemplateBuilderBase.whenSetOrNot(uiModel, "additionalInfoLeadingIcon", null);
							if (evaluateCondition14) {
								value.appendIconWithSelector("additionalInfoLeadingIcon", false);
							}
						}
						value.appendValue(uiModel.getAdditionalInfo(), null);
						{
							boolean evaluateCondition15 = N4TemplateBuilderBase.whenSetOrNot(uiModel, "additionalInfoTrailingIcon", null);
							if (evaluateCondition15) {
								value.appendIconWithSelector("additionalInfoTrailingIcon", false);
							}
						}
						view14.setContent(value.getSpannableText());
					}
				}
			};
		}


    /**
     * Builds the identifier-based variant with an automatically derived fallback icon and only the
     * secondary value cell. One row variable and one cell variable are reused, while each content
     * view has its own local that is assigned exactly once, so it is effectively final and can be
     * captured by the updater.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageIdentifierAndAutoFallbackIconAndSecondaryValueVariant1(
            N4TemplateRowAPI api,
            Object value,
            Object extras,
            N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType styleSetType
    ) {
        // Context for all cell constructors.
        Context context = api.getViewContext();
        // Fails early when the value is not of the expected template value type.
        TripleLineWithIdentityImageAndStatusBadgeTemplateValue checkedValue = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue)value;
        // row and cell are reassigned throughout the method and are never captured by the updater.
        N4TemplateRow row;
        N4TemplateCellView cell;
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        {
            // The brace blocks here only group statements; cell keeps its value after each block
            // closes.
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        }
        // Declared without a value and assigned exactly once, so it is effectively final and the
        // anonymous updater can capture it.
        N4TemplateImageCellView imageCell;
        {
            imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
            imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
            imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        }
        cell.setContentView(imageCell);
        // Three-row span over column one.
        cell.setRowSpan(3);
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Primary text view, assigned once in the block.
        N4TemplateTextCellView primaryTextCell;
        {
            primaryTextCell = new N4TemplateTextCellView(
                    context,
                    N4TemplateCellBaseContentAPI.CellSize.M,
                    N4TemplateFormattingClass.PRIMARY
            );
            primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            primaryTextCell.setLineSpacing(2);
            // Baseline alignment matches the value view beside it.
            primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }
        cell.setContentView(primaryTextCell);
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The first row's value view is the secondary value cell in this variant.
        N4TemplateValueCellView secondaryValueCell;
        {
            secondaryValueCell = new N4TemplateValueCellView(
                    context,
                    N4TemplateCellBaseContentAPI.CellSize.M,
                    N4TemplateValueCellView.FormattingClass.SECONDARY
            );
            secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }
        cell.setContentView(secondaryValueCell);
        row.addCell(cell);
        // First row added; row is then pointed at a new instance.
        api.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        {
            // Setting cell to null makes the next addCell insert an empty slot under the image.
            cell = null;
        }
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView secondaryTextCell;
        {
            // Secondary text view, aligned to TOP.
            secondaryTextCell = new N4TemplateTextCellView(
                    context,
                    N4TemplateCellBaseContentAPI.CellSize.M,
                    N4TemplateFormattingClass.SECONDARY
            );
            secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            secondaryTextCell.setLineSpacing(2);
            secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        }
        cell.setContentView(secondaryTextCell);
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateBadgeCellView statusBadgeCell;
        {
            // Badge view in the second row.
            statusBadgeCell = new N4TemplateBadgeCellView(context);
            statusBadgeCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
            statusBadgeCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        }
        cell.setContentView(statusBadgeCell);
        // Two-row span over column three.
        cell.setRowSpan(2);
        row.addCell(cell);
        api.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        {
            // Null slot for column one of row three.
            cell = null;
        }
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView additionalTextCell;
        {
            // Additional text view, aligned to TOP.
            additionalTextCell = new N4TemplateTextCellView(
                    context,
                    N4TemplateCellBaseContentAPI.CellSize.M,
                    N4TemplateFormattingClass.ADDITIONAL
            );
            additionalTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            additionalTextCell.setLineSpacing(2);
            additionalTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        }
        cell.setContentView(additionalTextCell);
        row.addCell(cell);
        {
            // This null fills column three of row three under the badge.
            cell = null;
        }
        row.addCell(cell);
        // Last row added.
        api.addRow(row);
        // The updater binds the value it receives into the captured effectively final views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object extras, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // Cast of the update's own value.
                TripleLineWithIdentityImageAndStatusBadgeTemplateValue templateValue = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue)value;

                // Automatic fallback: the icon ID is derived by N4IconHelper from extras, the
                // updater's second argument.
                String fallbackImage2 = N4IconHelper.getIconIDForObject(extras);

                // The image source is getIdentityImageIdentifier.
                imageCell.setImage(templateValue.getIdentityImageIdentifier(), extras, fallbackImage2);

                primaryTextCell.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)
                );
                primaryTextCell.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)
                );
                // Primary text builder.
                N4TemplatePortionBuilder primaryInfoPrimaryInfoBuilder = new N4TemplatePortionBuilder(templateValue);
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoLeadingIcon", null)) {
                    primaryInfoPrimaryInfoBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                primaryInfoPrimaryInfoBuilder.appendValue(
                        templateValue.getPrimaryInfo(),
                        null
                );
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoTrailingIcon", null)) {
                    primaryInfoPrimaryInfoBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                // Deemphasised tail inside the span, after the trailing icon.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoDeemphasised", null)) {
                    primaryInfoPrimaryInfoBuilder.appendDeemphasis();
                    primaryInfoPrimaryInfoBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    primaryInfoPrimaryInfoBuilder.appendValue(
                            templateValue.getPrimaryInfoDeemphasised(),
                            null
                    );
                    primaryInfoPrimaryInfoBuilder.endDeemphasis();
                }
                primaryTextCell.setContent(primaryInfoPrimaryInfoBuilder.getSpannableText());
                secondaryValueCell.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)
                );
                // Status level from the secondary value, with NONE last.
                secondaryValueCell.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(templateValue.getSecondaryValueStatusLevel(), null, StatusLevel.NONE)
                );
                // Builder for the secondary value cell in row one: label, then value.
                N4TemplatePortionBuilder secondaryValuePrimaryInfoBuilder = new N4TemplatePortionBuilder(templateValue);
                secondaryValuePrimaryInfoBuilder.appendLabel();
                secondaryValuePrimaryInfoBuilder.appendValue(
                        templateValue.getSecondaryValueLabel(),
                        null
                );
                secondaryValuePrimaryInfoBuilder.endLabel();
                secondaryValuePrimaryInfoBuilder.appendValue(
                        templateValue.getSecondaryValue(),
                        null
                );
                secondaryValueCell.setContent(secondaryValuePrimaryInfoBuilder.getSpannableText());
                secondaryTextCell.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)
                );
                secondaryTextCell.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)
                );
                // Builder for the secondary text; icons around it and no deemphasis.
                N4TemplatePortionBuilder primaryInfoSecondaryInfoBuilder = new N4TemplatePortionBuilder(templateValue);
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "secondaryInfoLeadingIcon", null)) {
                    primaryInfoSecondaryInfoBuilder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                primaryInfoSecondaryInfoBuilder.appendValue(
                        templateValue.getSecondaryInfo(),
                        null
                );
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "secondaryInfoTrailingIcon", null)) {
                    primaryInfoSecondaryInfoBuilder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                secondaryTextCell.setContent(primaryInfoSecondaryInfoBuilder.getSpannableText());
                // Badge text via objectToString in the middle argument.
                statusBadgeCell.setText(
                        null,
                        N4TemplateBuilderBase.objectToString(templateValue.getStatusBadgeText()),
                        null
                );
                statusBadgeCell.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)
                );
                // Badge state level from the value; the display mode below falls back to NORMAL.
                statusBadgeCell.setStateStatusLevel(
                        N4TemplateBuilderBase.chooseValue(templateValue.getStatusBadgeStatusLevel(), null, StatusLevel.NONE)
                );
                statusBadgeCell.setDisplayMode(
                        N4TemplateBuilderBase.chooseValue(templateValue.getStatusBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL)
                );
                // Null in both leading positions for the additional text.
                additionalTextCell.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE)
                );
                additionalTextCell.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE)
                );
                // Additional text builder.
                N4TemplatePortionBuilder additionalInfoBuilder = new N4TemplatePortionBuilder(templateValue);
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "additionalInfoLeadingIcon", null)) {
                    additionalInfoBuilder.appendIconWithSelector("additionalInfoLeadingIcon", false);
                }
                additionalInfoBuilder.appendValue(
                        templateValue.getAdditionalInfo(),
                        null
                );
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "additionalInfoTrailingIcon", null)) {
                    additionalInfoBuilder.appendIconWithSelector("additionalInfoTrailingIcon", false);
                }
                additionalTextCell.setContent(additionalInfoBuilder.getSpannableText());
            }
        };
    }


    /**
     * Builds the identifier-based variant with the value's identityIcon as fallback and only the
     * secondary value cell. The layout code is identical to the variant above; only the fallback
     * source in the updater changes.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageIdentifierAndExplicitFallbackIconAndSecondaryValueVariant1(
            N4TemplateRowAPI api,
            Object value,
            Object extras,
            N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType styleSetType
    ) {
        // Context shared by every cell constructor below.
        Context context = api.getViewContext();
        // Fails early when the value is not of the expected template value type.
        TripleLineWithIdentityImageAndStatusBadgeTemplateValue checkedValue = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue)value;
        N4TemplateRow row;
        N4TemplateCellView cell;
        // First row; row and cell are reused for all rows and wrappers.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        {
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        }
        // Assigned once, so it stays effectively final for the updater.
        N4TemplateImageCellView imageCell;
        {
            imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
            imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
            imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        }
        cell.setContentView(imageCell);
        // Three-row span over column one.
        cell.setRowSpan(3);
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView primaryTextCell;
        {
            // Primary text view on the text baseline.
            primaryTextCell = new N4TemplateTextCellView(
                    context,
                    N4TemplateCellBaseContentAPI.CellSize.M,
                    N4TemplateFormattingClass.PRIMARY
            );
            primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            primaryTextCell.setLineSpacing(2);
            primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }
        cell.setContentView(primaryTextCell);
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView secondaryValueCell;
        {
            // Row one's value view shows the secondary value with the SECONDARY formatting class.
            secondaryValueCell = new N4TemplateValueCellView(
                    context,
                    N4TemplateCellBaseContentAPI.CellSize.M,
                    N4TemplateValueCellView.FormattingClass.SECONDARY
            );
            secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }
        cell.setContentView(secondaryValueCell);
        row.addCell(cell);
        // First row added.
        api.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        {
            // Null slot under the image in row two.
            cell = null;
        }
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView secondaryTextCell;
        {
            // Secondary text aligned to TOP.
            secondaryTextCell = new N4TemplateTextCellView(
                    context,
                    N4TemplateCellBaseContentAPI.CellSize.M,
                    N4TemplateFormattingClass.SECONDARY
            );
            secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            secondaryTextCell.setLineSpacing(2);
            secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        }
        cell.setContentView(secondaryTextCell);
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateBadgeCellView statusBadgeCell;
        {
            // Badge view in row two.
            statusBadgeCell = new N4TemplateBadgeCellView(context);
            statusBadgeCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
            statusBadgeCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        }
        cell.setContentView(statusBadgeCell);
        // The two-row span frees column three of row three for the badge.
        cell.setRowSpan(2);
        row.addCell(cell);
        api.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        {
            // Null slot under the image in row three.
            cell = null;
        }
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView additionalTextCell;
        {
            // Additional text aligned to TOP.
            additionalTextCell = new N4TemplateTextCellView(
                    context,
                    N4TemplateCellBaseContentAPI.CellSize.M,
                    N4TemplateFormattingClass.ADDITIONAL
            );
            additionalTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            additionalTextCell.setLineSpacing(2);
            additionalTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        }
        cell.setContentView(additionalTextCell);
        row.addCell(cell);
        {
            // Null slot under the badge.
            cell = null;
        }
        row.addCell(cell);
        // Third row added.
        api.addRow(row);
        // The updater binds the value it receives into the captured views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object extras, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                TripleLineWithIdentityImageAndStatusBadgeTemplateValue templateValue = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue)value;

                // Explicit fallback taken from the value's identityIcon.
                String fallbackImage2 = templateValue.getIdentityIcon();

                // Image identifier, extras and the explicit fallback go to setImage.
                imageCell.setImage(templateValue.getIdentityImageIdentifier(), extras, fallbackImage2);

                primaryTextCell.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)
                );
                primaryTextCell.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)
                );
                // Primary text builder with icons and an optional deemphasised tail.
                N4TemplatePortionBuilder primaryInfoPrimaryInfoBuilder = new N4TemplatePortionBuilder(templateValue);
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoLeadingIcon", null)) {
                    primaryInfoPrimaryInfoBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                primaryInfoPrimaryInfoBuilder.appendValue(
                        templateValue.getPrimaryInfo(),
                        null
                );
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoTrailingIcon", null)) {
                    primaryInfoPrimaryInfoBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                // The dot and the deemphasised text sit inside the span.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoDeemphasised", null)) {
                    primaryInfoPrimaryInfoBuilder.appendDeemphasis();
                    primaryInfoPrimaryInfoBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    primaryInfoPrimaryInfoBuilder.appendValue(
                            templateValue.getPrimaryInfoDeemphasised(),
                            null
                    );
                    primaryInfoPrimaryInfoBuilder.endDeemphasis();
                }
                primaryTextCell.setContent(primaryInfoPrimaryInfoBuilder.getSpannableText());
                secondaryValueCell.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)
                );
                // Status level from the secondary value.
                secondaryValueCell.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(templateValue.getSecondaryValueStatusLevel(), null, StatusLevel.NONE)
                );
                // Secondary label, then the secondary value.
                N4TemplatePortionBuilder secondaryValuePrimaryInfoBuilder = new N4TemplatePortionBuilder(templateValue);
                secondaryValuePrimaryInfoBuilder.appendLabel();
                secondaryValuePrimaryInfoBuilder.appendValue(
                        templateValue.getSecondaryValueLabel(),
                        null
                );
                secondaryValuePrimaryInfoBuilder.endLabel();
                secondaryValuePrimaryInfoBuilder.appendValue(
                        templateValue.getSecondaryValue(),
                        null
                );
                secondaryValueCell.setContent(secondaryValuePrimaryInfoBuilder.getSpannableText());
                secondaryTextCell.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)
                );
                secondaryTextCell.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)
                );
                // Secondary text builder.
                N4TemplatePortionBuilder primaryInfoSecondaryInfoBuilder = new N4TemplatePortionBuilder(templateValue);
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "secondaryInfoLeadingIcon", null)) {
                    primaryInfoSecondaryInfoBuilder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                primaryInfoSecondaryInfoBuilder.appendValue(
                        templateValue.getSecondaryInfo(),
                        null
                );
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "secondaryInfoTrailingIcon", null)) {
                    primaryInfoSecondaryInfoBuilder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                secondaryTextCell.setContent(primaryInfoSecondaryInfoBuilder.getSpannableText());
                // Badge text converted by objectToString.
                statusBadgeCell.setText(
                        null,
                        N4TemplateBuilderBase.objectToString(templateValue.getStatusBadgeText()),
                        null
                );
                statusBadgeCell.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)
                );
                // Badge state level from the value.
                statusBadgeCell.setStateStatusLevel(
                        N4TemplateBuilderBase.chooseValue(templateValue.getStatusBadgeStatusLevel(), null, StatusLevel.NONE)
                );
                statusBadgeCell.setDisplayMode(
                        N4TemplateBuilderBase.chooseValue(templateValue.getStatusBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL)
                );
                additionalTextCell.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE)
                );
                // Constant-only status level for the additional text.
                additionalTextCell.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE)
                );
                // Additional text builder.
                N4TemplatePortionBuilder additionalInfoBuilder = new N4TemplatePortionBuilder(templateValue);
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "additionalInfoLeadingIcon", null)) {
                    additionalInfoBuilder.appendIconWithSelector("additionalInfoLeadingIcon", false);
                }
                additionalInfoBuilder.appendValue(
                        templateValue.getAdditionalInfo(),
                        null
                );
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "additionalInfoTrailingIcon", null)) {
                    additionalInfoBuilder.appendIconWithSelector("additionalInfoTrailingIcon", false);
                }
                additionalTextCell.setContent(additionalInfoBuilder.getSpannableText());
            }
        };
    }


  /**
   * Builds the reference-based variant with an automatically derived fallback icon and no value
   * cells, then returns the updater. The first row holds the image, the primary text and a badge;
   * image and badge each span three rows, so rows two and three carry a single text cell between
   * two null slots.
   */
  @SuppressWarnings({"unused", "deprecation"})
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageReferenceAndAutoFallbackIconVariant1(final N4TemplateRowAPI rowAPI, Object arg, Object originatingObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
  {
    
    // Context for the cell constructors below.
    final Context viewContext = rowAPI.getViewContext();
    // A value of another type throws ClassCastException here. The updater casts its own argument
    // and shadows this local.
    final TripleLineWithIdentityImageAndStatusBadgeTemplateValue templateValue = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue)arg;
    N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // Final with deferred assignment, so the updater can capture it once it is set below.
    final N4TemplateImageCellView cell101;
    N4TemplateCellView cell101backing = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Square, top-aligned image view at size M.
    cell101 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
    //N4TemplateImageCellView subviews
    {
      //N4TemplateImageCellView setup
      {
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      }
      // The wrapper receives the configured image view.
      cell101backing.setContentView(cell101);

      //N4TemplateCellView dimensions and spanning

      cell101backing.setRowSpan(3);
    }
    // The image goes into column one of the first row.
    firstRow.addCell(cell101backing);

    final N4TemplateTextCellView cell102;
    N4TemplateCellView cell102backing = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Primary text view in column two.
    cell102 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    //N4TemplateTextCellView subviews
    {
      //N4TemplateTextCellView setup
      {
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        // Aligned to TOP rather than to the text baseline, since no value cell stands beside it in
        // this variant.
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      }
      cell102backing.setContentView(cell102);
    }
    firstRow.addCell(cell102backing);

    final N4TemplateBadgeCellView cell103;
    N4TemplateCellView cell103backing = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // The badge occupies column three of the first row here.
    cell103 = new N4TemplateBadgeCellView(viewContext);
    //N4TemplateBadgeCellView subviews
    {
      //N4TemplateBadgeCellView setup
      {
        // Size capped at M, aligned to the top.
        cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      }
      cell103backing.setContentView(cell103);

      //N4TemplateCellView dimensions and spanning

      cell103backing.setRowSpan(3);
    }
    // The badge wrapper was given a three-row span above, so rows two and three each end with a
    // null slot.
    firstRow.addCell(cell103backing);

    // First row added.
    rowAPI.addRow(firstRow);
    N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Null slot under the three-row image.
    secondRow.addCell(null);

    final N4TemplateTextCellView cell202;
    N4TemplateCellView cell202backing = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Secondary text aligned to TOP.
    cell202 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    //N4TemplateTextCellView subviews
    {
      //N4TemplateTextCellView setup
      {
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      }
      cell202backing.setContentView(cell202);
    }
    secondRow.addCell(cell202backing);

    // Null slot under the three-row badge.
    secondRow.addCell(null);

    // Second row added.
    rowAPI.addRow(secondRow);
    N4TemplateRow thirdRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Null slot under the image in row three.
    thirdRow.addCell(null);

    final N4TemplateTextCellView cell302;
    N4TemplateCellView cell302backing = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Additional text aligned to TOP.
    cell302 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    //N4TemplateTextCellView subviews
    {
      //N4TemplateTextCellView setup
      {
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell302.setLineSpacing(2);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      }
      cell302backing.setContentView(cell302);
    }
    thirdRow.addCell(cell302backing);

    // Null slot under the badge in row three.
    thirdRow.addCell(null);

    rowAPI.addRow(thirdRow);

    // The updater writes into the four captured views from the value it receives.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate(Object arg, Object originatingObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
      {
        // Final local cast from the update's own argument.
        final TripleLineWithIdentityImageAndStatusBadgeTemplateValue templateValue = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue)arg;

        // Automatic fallback: the icon ID is derived by N4IconHelper from originatingObject.
        String iconID = N4IconHelper.getIconIDForObject(originatingObject);

        // N4ImageCellView updates
        cell101.setImage(templateValue.getIdentityImageReference(), originatingObject, iconID);
      
        // N4TemplateTextCellView updates

        cell102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

        // The explicit type argument on chooseValue fixes the generic type; all three arguments
        // are constants here.
        cell102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

	    // Primary text builder: icons around the info, then the optional deemphasised tail.
	    N4TemplatePortionBuilder portionBuilder0 = new N4TemplatePortionBuilder(templateValue);
	    if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoLeadingIcon", null))
	    {
	        portionBuilder0.appendIconWithSelector("primaryInfoLeadingIcon", false);
	    }
	    portionBuilder0.appendValue(templateValue.getPrimaryInfo(), null);
	    if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoTrailingIcon", null))
	    {
	        portionBuilder0.appendIconWithSelector("primaryInfoTrailingIcon", false);
	    }
	    // The dot and the deemphasised text sit inside the span.
	    if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoDeemphasised", null))
	    {
	        portionBuilder0.appendDeemphasis();
	        portionBuilder0.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
	        portionBuilder0.appendValue(templateValue.getPrimaryInfoDeemphasised(), null);
	        portionBuilder0.endDeemphasis();
	    }
	    // Text read after the span is closed.
	    cell102.setContent(portionBuilder0.getSpannableText());

        // N4TemplateBadgeCellView updates

        cell103.setText(null, N4TemplateBuilderBase.objectToString(templateValue.getStatusBadgeText()), null);

        // Constant temporal value for the badge.
        cell103.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

        // The badge state level comes from the value's badge status level.
        cell103.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(templateValue.getStatusBadgeStatusLevel(), null, StatusLevel.NONE));

        // Display mode with NORMAL as the last argument.
        cell103.setDisplayMode(N4TemplateBuilderBase.<RibbonAndBadgeCellDisplayMode>chooseValue(templateValue.getStatusBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));

      
        // N4TemplateTextCellView updates

        cell202.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

        // Constant status level for the secondary text.
        cell202.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

	    // Secondary text builder without deemphasis.
	    N4TemplatePortionBuilder portionBuilder11 = new N4TemplatePortionBuilder(templateValue);
	    if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "secondaryInfoLeadingIcon", null))
	    {
	        portionBuilder11.appendIconWithSelector("secondaryInfoLeadingIcon", false);
	    }
	    portionBuilder11.appendValue(templateValue.getSecondaryInfo(), null);
	    if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "secondaryInfoTrailingIcon", null))
	    {
	        portionBuilder11.appendIconWithSelector("secondaryInfoTrailingIcon", false);
	    }
	    cell202.setContent(portionBuilder11.getSpannableText());

      
        // N4TemplateTextCellView updates

        cell302.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));

        // The additional text passes null in both leading positions.
        cell302.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));

	    // Additional text builder.
	    N4TemplatePortionBuilder portionBuilder20 = new N4TemplatePortionBuilder(templateValue);
	    if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "additionalInfoLeadingIcon", null))
	    {
	        portionBuilder20.appendIconWithSelector("additionalInfoLeadingIcon", false);
	    }
	    portionBuilder20.appendValue(templateValue.getAdditionalInfo(), null);
	    if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "additionalInfoTrailingIcon", null))
	    {
	        portionBuilder20.appendIconWithSelector("additionalInfoTrailingIcon", false);
	    }
	    cell302.setContent(portionBuilder20.getSpannableText());

      }
    };
  }

  /**
   * Same three-row layout as the variant above, with image and badge each spanning all rows. The
   * updater takes the fallback icon from the value's identityIcon.
   */
  @SuppressWarnings({"unused", "deprecation"})
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageReferenceAndExplicitFallbackIconVariant1(final N4TemplateRowAPI rowAPI, Object arg, Object originatingObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
  {
    
    // Context for every view constructor below.
    final Context viewContext = rowAPI.getViewContext();
    // Fails with ClassCastException for another value type before any row exists.
    final TripleLineWithIdentityImageAndStatusBadgeTemplateValue templateValue = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue)arg;
    N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // Final with deferred assignment so the updater can capture it.
    final N4TemplateImageCellView cell101;
    N4TemplateCellView cell101backing = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Square, top-aligned image view.
    cell101 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
    //N4TemplateImageCellView subviews
    {
      //N4TemplateImageCellView setup
      {
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      }
      cell101backing.setContentView(cell101);

      //N4TemplateCellView dimensions and spanning

      cell101backing.setRowSpan(3);
    }
    // Image in column one of the first row.
    firstRow.addCell(cell101backing);

    final N4TemplateTextCellView cell102;
    N4TemplateCellView cell102backing = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Primary text view.
    cell102 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    //N4TemplateTextCellView subviews
    {
      //N4TemplateTextCellView setup
      {
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        // Aligned to TOP, as there is no value cell in this row.
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      }
      cell102backing.setContentView(cell102);
    }
    firstRow.addCell(cell102backing);

    final N4TemplateBadgeCellView cell103;
    N4TemplateCellView cell103backing = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // The badge takes column three of the first row.
    cell103 = new N4TemplateBadgeCellView(viewContext);
    //N4TemplateBadgeCellView subviews
    {
      //N4TemplateBadgeCellView setup
      {
        cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      }
      cell103backing.setContentView(cell103);

      //N4TemplateCellView dimensions and spanning

      cell103backing.setRowSpan(3);
    }
    // The three-row span on the badge wrapper frees column three of the lower rows.
    firstRow.addCell(cell103backing);

    // First row added.
    rowAPI.addRow(firstRow);
    N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Null slot under the image.
    secondRow.addCell(null);

    final N4TemplateTextCellView cell202;
    N4TemplateCellView cell202backing = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Secondary text aligned to TOP.
    cell202 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    //N4TemplateTextCellView subviews
    {
      //N4TemplateTextCellView setup
      {
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      }
      cell202backing.setContentView(cell202);
    }
    secondRow.addCell(cell202backing);

    // Null slot under the badge.
    secondRow.addCell(null);

    // Second row added.
    rowAPI.addRow(secondRow);
    N4TemplateRow thirdRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Null slot under the image in row three.
    thirdRow.addCell(null);

    final N4TemplateTextCellView cell302;
    N4TemplateCellView cell302backing = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Additional text aligned to TOP.
    cell302 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    //N4TemplateTextCellView subviews
    {
      //N4TemplateTextCellView setup
      {
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell302.setLineSpacing(2);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      }
      cell302backing.setContentView(cell302);
    }
    thirdRow.addCell(cell302backing);

    // Null slot under the badge in row three.
    thirdRow.addCell(null);

    rowAPI.addRow(thirdRow);

    // The updater binds the value it receives.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate(Object arg, Object originatingObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
      {
        // Cast of the update's own value.
        final TripleLineWithIdentityImageAndStatusBadgeTemplateValue templateValue = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue)arg;

        // Explicit fallback from the value's identityIcon, passed unchanged even when null.
        String iconID = templateValue.getIdentityIcon();

        // N4ImageCellView updates
        cell101.setImage(templateValue.getIdentityImageReference(), originatingObject, iconID);
      
        // N4TemplateTextCellView updates

        cell102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

        // Constant status level for the primary text.
        cell102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

	    // Primary text builder with optional icons and deemphasised tail.
	    N4TemplatePortionBuilder portionBuilder0 = new N4TemplatePortionBuilder(templateValue);
	    if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoLeadingIcon", null))
	    {
	        portionBuilder0.appendIconWithSelector("primaryInfoLeadingIcon", false);
	    }
	    portionBuilder0.appendValue(templateValue.getPrimaryInfo(), null);
	    if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoTrailingIcon", null))
	    {
	        portionBuilder0.appendIconWithSelector("primaryInfoTrailingIcon", false);
	    }
	    // The dot and the deemphasised text sit inside the span.
	    if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoDeemphasised", null))
	    {
	        portionBuilder0.appendDeemphasis();
	        portionBuilder0.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
	        portionBuilder0.appendValue(templateValue.getPrimaryInfoDeemphasised(), null);
	        portionBuilder0.endDeemphasis();
	    }
	    cell102.setContent(portionBuilder0.getSpannableText());

        // N4TemplateBadgeCellView updates

        cell103.setText(null, N4TemplateBuilderBase.objectToString(templateValue.getStatusBadgeText()), null);

        cell103.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

        // Badge state level from the value.
        cell103.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(templateValue.getStatusBadgeStatusLevel(), null, StatusLevel.NONE));

        // Display mode defaults to NORMAL.
        cell103.setDisplayMode(N4TemplateBuilderBase.<RibbonAndBadgeCellDisplayMode>chooseValue(templateValue.getStatusBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));

      
        // N4TemplateTextCellView updates

        cell202.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

        cell202.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

	    // Secondary text builder.
	    N4TemplatePortionBuilder portionBuilder11 = new N4TemplatePortionBuilder(templateValue);
	    if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "secondaryInfoLeadingIcon", null))
	    {
	        portionBuilder11.appendIconWithSelector("secondaryInfoLeadingIcon", false);
	    }
	    portionBuilder11.appendValue(templateValue.getSecondaryInfo(), null);
	    if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "secondaryInfoTrailingIcon", null))
	    {
	        portionBuilder11.appendIconWithSelector("secondaryInfoTrailingIcon", false);
	    }
	    cell202.setContent(portionBuilder11.getSpannableText());

      
        // N4TemplateTextCellView updates

        cell302.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));

        // Null in both leading positions for the additional text.
        cell302.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));

	    // Additional text builder.
	    N4TemplatePortionBuilder portionBuilder20 = new N4TemplatePortionBuilder(templateValue);
	    if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "additionalInfoLeadingIcon", null))
	    {
	        portionBuilder20.appendIconWithSelector("additionalInfoLeadingIcon", false);
	    }
	    portionBuilder20.appendValue(templateValue.getAdditionalInfo(), null);
	    if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "additionalInfoTrailingIcon", null))
	    {
	        portionBuilder20.appendIconWithSelector("additionalInfoTrailingIcon", false);
	    }
	    cell302.setContent(portionBuilder20.getSpannableText());

      }
    };
  }

    /**
     * Builds the identifier-based variant with an automatically derived fallback icon and no value
     * cells. The image and the badge in the first row both span three rows, and the lower rows
     * carry only their text cell between null slots. The parameter named contextParamList carries
     * the template value, and the one named skinContext the extra object.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageIdentifierAndAutoFallbackIconVariant1(N4TemplateRowAPI template, Object contextParamList, Object skinContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
    {
        // Context for the view constructors.
        Context context = template.getViewContext();

        // A value of another type fails here with ClassCastException. The updater casts its own
        // argument and does not read this local.
        TripleLineWithIdentityImageAndStatusBadgeTemplateValue typedContext = ((TripleLineWithIdentityImageAndStatusBadgeTemplateValue) contextParamList);

        // First row of three.
        N4TemplateRow templateRow_101f1c0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView templateCell_101f240 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Final image view captured by the updater.
        final N4TemplateImageCellView cell_101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cell_101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell_101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        templateCell_101f240.setContentView(cell_101);
        // Three-row span over column one.
        templateCell_101f240.setRowSpan(3);
        templateRow_101f1c0.addCell(templateCell_101f240);

        N4TemplateCellView templateCell_101f2c0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Primary text view.
        final N4TemplateTextCellView cell_102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_102.setLineSpacing(2);
        // Aligned to TOP, as there is no value cell beside it.
        cell_102.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        templateCell_101f2c0.setContentView(cell_102);
        templateRow_101f1c0.addCell(templateCell_101f2c0);

        N4TemplateCellView templateCell_101f399 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // The badge is in the first row and is captured by the updater.
        final N4TemplateBadgeCellView cell_103 = new N4TemplateBadgeCellView(context);
        cell_103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cell_103.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        templateCell_101f399.setContentView(cell_103);
        // Three-row span over column three, matched by the trailing null cells below.
        templateCell_101f399.setRowSpan(3);
        templateRow_101f1c0.addCell(templateCell_101f399);
        
        // First row added.
        template.addRow(templateRow_101f1c0);



        N4TemplateRow templateRow_101f470 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null slot under the image.
        templateRow_101f470.addCell(null);

        N4TemplateCellView templateCell_101f4f0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Secondary text aligned to TOP.
        final N4TemplateTextCellView cell_202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell_202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_202.setLineSpacing(2);
        cell_202.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        templateCell_101f4f0.setContentView(cell_202);
        templateRow_101f470.addCell(templateCell_101f4f0);

        // Null slot under the badge.
        templateRow_101f470.addCell(null);

        // Second row added.
        template.addRow(templateRow_101f470);



        N4TemplateRow templateRow_101f690 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null slot under the image in row three.
        templateRow_101f690.addCell(null);

        N4TemplateCellView templateCell_101f710 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Additional text aligned to TOP.
        final N4TemplateTextCellView cell_303 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell_303.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_303.setLineSpacing(2);
        cell_303.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        templateCell_101f710.setContentView(cell_303);
        templateRow_101f690.addCell(templateCell_101f710);

        // Null slot under the badge in row three.
        templateRow_101f690.addCell(null);

        template.addRow(templateRow_101f690);

        // The updater's second parameter, skinParams, receives the extra object.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object value, Object skinParams, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                // Cast of the update's own value.
                TripleLineWithIdentityImageAndStatusBadgeTemplateValue fixedValue = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue) value;
                
                // Automatic fallback: the icon ID is derived by N4IconHelper from skinParams.
                String identityIconIdentifier = N4IconHelper.getIconIDForObject(skinParams);

                // The image source is the identity image identifier.
                String identityImageIdentifier = fixedValue.getIdentityImageIdentifier();

                // Identifier, skinParams and the derived fallback go to setImage.
                cell_101.setImage(identityImageIdentifier, skinParams, identityIconIdentifier);

                cell_102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                cell_102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Primary text builder.
                N4TemplatePortionBuilder builder1f5e0 = new N4TemplatePortionBuilder(fixedValue);

                // Without braces only the single following statement is conditional, so any second
                // statement added here would run unconditionally.
                if (N4TemplateBuilderBase.whenSetOrNot(fixedValue, "primaryInfoLeadingIcon", null))
                    builder1f5e0.appendIconWithSelector("primaryInfoLeadingIcon", false);

                builder1f5e0.appendValue(fixedValue.getPrimaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(fixedValue, "primaryInfoTrailingIcon", null))
                    builder1f5e0.appendIconWithSelector("primaryInfoTrailingIcon", false);

                // Deemphasised tail: span opened, dot and text appended, span closed.
                if (N4TemplateBuilderBase.whenSetOrNot(fixedValue, "primaryInfoDeemphasised", null))
                {
                    builder1f5e0.appendDeemphasis();
                    builder1f5e0.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    builder1f5e0.appendValue(fixedValue.getPrimaryInfoDeemphasised(), null);
                    builder1f5e0.endDeemphasis();
                }

                // Text read after the span is closed.
                cell_102.setContent(builder1f5e0.getSpannableText());

                // Badge text converted by objectToString.
                cell_103.setText(null, N4TemplateBuilderBase.objectToString(fixedValue.getStatusBadgeText()), null);

                cell_103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                // The badge state level comes from the value, and the display mode below falls
                // back to NORMAL.
                cell_103.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(fixedValue.getStatusBadgeStatusLevel(), null, StatusLevel.NONE));

                cell_103.setDisplayMode(N4TemplateBuilderBase.chooseValue(fixedValue.getStatusBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));



                cell_202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                cell_202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Secondary text builder.
                N4TemplatePortionBuilder builder1f780 = new N4TemplatePortionBuilder(fixedValue);

                if (N4TemplateBuilderBase.whenSetOrNot(fixedValue, "secondaryInfoLeadingIcon", null))
                    builder1f780.appendIconWithSelector("secondaryInfoLeadingIcon", false);

                builder1f780.appendValue(fixedValue.getSecondaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(fixedValue, "secondaryInfoTrailingIcon", null))
                    builder1f780.appendIconWithSelector("secondaryInfoTrailingIcon", false);

                cell_202.setContent(builder1f780.getSpannableText());



                // Null in both leading positions for the additional text.
                cell_303.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

                cell_303.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                // Additional text builder.
                N4TemplatePortionBuilder builder1f820 = new N4TemplatePortionBuilder(fixedValue);

                if (N4TemplateBuilderBase.whenSetOrNot(fixedValue, "additionalInfoLeadingIcon", null))
                    builder1f820.appendIconWithSelector("additionalInfoLeadingIcon", false);

                builder1f820.appendValue(fixedValue.getAdditionalInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(fixedValue, "additionalInfoTrailingIcon", null))
                    builder1f820.appendIconWithSelector("additionalInfoTrailingIcon", false);

                cell_303.setContent(builder1f820.getSpannableText());

            }
        };
    }

    /**
     * Same layout as the variant above; the updater takes the fallback icon from the value's
     * identityIcon instead of deriving it.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageIdentifierAndExplicitFallbackIconVariant1(N4TemplateRowAPI template, Object contextParamList, Object skinContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
    {
        // Context for the view constructors.
        Context context = template.getViewContext();

        // Casts up front so that another type fails with ClassCastException before the layout is
        // built.
        TripleLineWithIdentityImageAndStatusBadgeTemplateValue typedContext = ((TripleLineWithIdentityImageAndStatusBadgeTemplateValue) contextParamList);

        // First row of three.
        N4TemplateRow templateRow_101f1c0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView templateCell_101f240 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Final image view captured by the updater.
        final N4TemplateImageCellView cell_101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cell_101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell_101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        templateCell_101f240.setContentView(cell_101);
        // Three-row span over column one.
        templateCell_101f240.setRowSpan(3);
        templateRow_101f1c0.addCell(templateCell_101f240);

        N4TemplateCellView templateCell_101f2c0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Primary text view.
        final N4TemplateTextCellView cell_102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_102.setLineSpacing(2);
        // Aligned to TOP, as there is no value cell beside it.
        cell_102.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        templateCell_101f2c0.setContentView(cell_102);
        templateRow_101f1c0.addCell(templateCell_101f2c0);

        N4TemplateCellView templateCell_101f399 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // Badge in column three of the first row.
        final N4TemplateBadgeCellView cell_103 = new N4TemplateBadgeCellView(context);
        cell_103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cell_103.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        templateCell_101f399.setContentView(cell_103);
        // Three-row span over column three.
        templateCell_101f399.setRowSpan(3);
        templateRow_101f1c0.addCell(templateCell_101f399);
        
        // First row added.
        template.addRow(templateRow_101f1c0);



        N4TemplateRow templateRow_101f470 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null slot under the image.
        templateRow_101f470.addCell(null);

        N4TemplateCellView templateCell_101f4f0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Secondary text aligned to TOP.
        final N4TemplateTextCellView cell_202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell_202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_202.setLineSpacing(2);
        cell_202.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        templateCell_101f4f0.setContentView(cell_202);
        templateRow_101f470.addCell(templateCell_101f4f0);

        // Null slot under the badge.
        templateRow_101f470.addCell(null);

        // Second row added.
        template.addRow(templateRow_101f470);



        N4TemplateRow templateRow_101f690 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null slot under the image in row three.
        templateRow_101f690.addCell(null);

        N4TemplateCellView templateCell_101f710 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Additional text aligned to TOP.
        final N4TemplateTextCellView cell_303 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell_303.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_303.setLineSpacing(2);
        cell_303.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        templateCell_101f710.setContentView(cell_303);
        templateRow_101f690.addCell(templateCell_101f710);

        // Null slot under the badge in row three.
        templateRow_101f690.addCell(null);

        template.addRow(templateRow_101f690);

        // The updater binds the value it receives into the captured views.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object value, Object skinParams, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                // Cast of the update's own value.
                TripleLineWithIdentityImageAndStatusBadgeTemplateValue fixedValue = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue) value;
                
                // Explicit fallback from the value's identityIcon, passed unchanged.
                String identityIconIdentifier = fixedValue.getIdentityIcon();

                String identityImageIdentifier = fixedValue.getIdentityImageIdentifier();

                // Identifier, skinParams and the explicit fallback go to setImage.
                cell_101.setImage(identityImageIdentifier, skinParams, identityIconIdentifier);

                cell_102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                cell_102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Primary text builder.
                N4TemplatePortionBuilder builder1f5e0 = new N4TemplatePortionBuilder(fixedValue);

                // Braceless if: only the next statement depends on the condition.
                if (N4TemplateBuilderBase.whenSetOrNot(fixedValue, "primaryInfoLeadingIcon", null))
                    builder1f5e0.appendIconWithSelector("primaryInfoLeadingIcon", false);

                builder1f5e0.appendValue(fixedValue.getPrimaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(fixedValue, "primaryInfoTrailingIcon", null))
                    builder1f5e0.appendIconWithSelector("primaryInfoTrailingIcon", false);

                // Deemphasised tail inside the span.
                if (N4TemplateBuilderBase.whenSetOrNot(fixedValue, "primaryInfoDeemphasised", null))
                {
                    builder1f5e0.appendDeemphasis();
                    builder1f5e0.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    builder1f5e0.appendValue(fixedValue.getPrimaryInfoDeemphasised(), null);
                    builder1f5e0.endDeemphasis();
                }

                cell_102.setContent(builder1f5e0.getSpannableText());

                // Badge text via objectToString.
                cell_103.setText(null, N4TemplateBuilderBase.objectToString(fixedValue.getStatusBadgeText()), null);

                cell_103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                // Badge state level from the value.
                cell_103.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(fixedValue.getStatusBadgeStatusLevel(), null, StatusLevel.NONE));

                cell_103.setDisplayMode(N4TemplateBuilderBase.chooseValue(fixedValue.getStatusBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));



                cell_202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                cell_202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Secondary text builder.
                N4TemplatePortionBuilder builder1f780 = new N4TemplatePortionBuilder(fixedValue);

                if (N4TemplateBuilderBase.whenSetOrNot(fixedValue, "secondaryInfoLeadingIcon", null))
                    builder1f780.appendIconWithSelector("secondaryInfoLeadingIcon", false);

                builder1f780.appendValue(fixedValue.getSecondaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(fixedValue, "secondaryInfoTrailingIcon", null))
                    builder1f780.appendIconWithSelector("secondaryInfoTrailingIcon", false);

                cell_202.setContent(builder1f780.getSpannableText());



                // Null in both leading positions for the additional text.
                cell_303.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

                cell_303.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                // Additional text builder.
                N4TemplatePortionBuilder builder1f820 = new N4TemplatePortionBuilder(fixedValue);

                if (N4TemplateBuilderBase.whenSetOrNot(fixedValue, "additionalInfoLeadingIcon", null))
                    builder1f820.appendIconWithSelector("additionalInfoLeadingIcon", false);

                builder1f820.appendValue(fixedValue.getAdditionalInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(fixedValue, "additionalInfoTrailingIcon", null))
                    builder1f820.appendIconWithSelector("additionalInfoTrailingIcon", false);

                // Last cell written; the update is complete.
                cell_303.setContent(builder1f820.getSpannableText());

            }
        };
    }
}
