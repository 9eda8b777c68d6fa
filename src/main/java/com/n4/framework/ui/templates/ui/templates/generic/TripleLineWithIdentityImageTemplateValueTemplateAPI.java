/*
 * Maps a view type and template variant name to a builder that lays out rows of template cells for
 * a TripleLineWithIdentityImageTemplateValue, then returns a TemplateUpdateProvider that fills
 * those cells. getTemplateIDFor runs first. It matches the view type against six groups, and for
 * four of them it evaluates a JTL expression on the data object to build a selector string that
 * names one of the builder methods below. The chosen builder runs once against an N4TemplateRowAPI
 * and adds rows whose content views the returned provider captures. The provider then refills
 * those same views each time updateTemplate receives a value. Every text and value cell is filled
 * through a fresh N4TemplatePortionBuilder that turns optional icons, labels, deemphasised parts
 * and value classes into spannable text.
 */
package com.n4.framework.ui.templates.ui.templates.generic;

import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.util.JSONTransformator;
import android.content.Context;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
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

/*
 * Picks the fill-template-view handler for a given view type and template variant by checking the type string
 * and the variant name, then consulting a JSON transformation that reports the identity image and icon choices.
 */
public class TripleLineWithIdentityImageTemplateValueTemplateAPI extends N4TemplateAPIBase {
    /**
     * Returns null in three cases: no view type group matches, templateVariant names a different
     * variant, or the computed selector matches none of the listed cases. A null templateVariant
     * accepts whichever group the view type falls in. For example, OUTPUT_LIST with a null variant
     * enters the Generic branch, but OUTPUT_LIST with the SingleLine variant name fails the first
     * test and matches no later group, so null comes back. The returned lambda captures nothing;
     * it hands its five arguments to a static builder when the caller invokes it.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object obj, int dataObjectIndex, String viewType, int templateIndex, String templateVariant) {
        // First group: placard and general output view types, all served by the three-row Generic
        // layout. If templateVariant is neither null nor the Generic name, the whole condition is
        // false and control moves down the else-if chain. No later group shares any of these view
        // type strings, so such a call ends at the final return null.
        if(("PLACARD_CARD".equals(viewType) || "PLACARD_LIST".equals(viewType) || "PLACARD_FOOTER".equals(viewType) || "PLACARD_HEADER".equals(viewType) || "OUTPUT_SUMMARY".equals(viewType) || "OUTPUT_LABEL".equals(viewType) || "OUTPUT_BUTTON".equals(viewType) || "OUTPUT_DATAGRID_ITEM".equals(viewType) || "OUTPUT_FOOTER".equals(viewType) || "OUTPUT_ANCHOR".equals(viewType) || "OUTPUT_LIST".equals(viewType) || "OUTPUT_LIST_MULTI_COLUMN".equals(viewType) || "OUTPUT_NOTIFICATION".equals(viewType) || "OUTPUT_PIXELGRID_ITEM".equals(viewType) || "OUTPUT_MENUITEM".equals(viewType) || "OUTPUT_TABLEOUTPUTFIELD".equals(viewType) || "OUTPUT_TEMPLATE_ACTIONLIST".equals(viewType) || "OUTPUT_LIST_ADDITEM".equals(viewType) || "OUTPUT_ACTIVITY_OBJECT".equals(viewType) || "OUTPUT_ACTIVITY_VALUE".equals(viewType) || "OUTPUT_SELECTION".equals(viewType) || "OUTPUT_SELECTION_CUSTOMIZABLE".equals(viewType) || "OUTPUT_CONVERSATION_HEADER".equals(viewType) || "OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(viewType))
                && (templateVariant == null || templateVariant.equals("n4.ui.templates.generic.TripleLineWithIdentityImageTemplateValue.Generic")))
        {
            // JTL("obj",<String>{"Concat":["",{"IfThenElse":[{"IsDefined":{"Select":"obj##identityImageReference"}},"withImageReference","withImageIdentifier"]},"And",{"IfThenElse":[{"IsDefined":{"Select":"obj##identityIcon"}},"ExplicitFallbackIcon","AutoFallbackIcon"]},{"IfThenElse":[{"IsDefined":{"Select":"obj##primaryValuePast"}},"AndPastValue",""]}]})
            JSONTransformator.JTLElement jtl = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##identityImageReference\"}},\"withImageReference\",\"withImageIdentifier\"]},\"And\",{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##identityIcon\"}},\"ExplicitFallbackIcon\",\"AutoFallbackIcon\"]},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##primaryValuePast\"}},\"AndPastValue\",\"\"]}]}");
            // The expression text is a constant, so a null parse result here does not depend on
            // obj. Throwing keeps a broken expression from being mistaken for the null that
            // callers read as no match.
            if(jtl == null)
                throw new IllegalArgumentException("Generated JTL is invalid");

            // The parameter map exposes obj under the name obj, which is the name the expression's
            // Select paths start with, as in obj##identityImageReference. The same obj is also
            // passed as the transform's root. A new map is built on each call, so nothing carries
            // over between calls.
            java.util.Map<String, Object> params = new java.util.HashMap<>();
            params.put("obj", obj);

            // The selector is three choices joined in order. The first is withImageReference if
            // identityImageReference is defined, otherwise withImageIdentifier. Then comes the
            // literal And, then ExplicitFallbackIcon if identityIcon is defined, otherwise
            // AutoFallbackIcon. AndPastValue is added only when primaryValuePast is defined.
            // Example: a reference, no identity icon and a past value give
            // withImageReferenceAndAutoFallbackIconAndPastValue. The String cast throws
            // ClassCastException for any other result type; a null result matches no case.
            String selector = (String) JSONTransformator.transform(jtl, obj, params);

            // These eight checks cover every combination of two image sources, two icon sources
            // and the optional past value. The choice is made once, from this obj. The returned
            // lambda never re-evaluates the selector, so the layout it builds stays tied to what
            // obj held at this moment.
            if("withImageReferenceAndAutoFallbackIconAndPastValue".equals(selector))
                return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericwithImageReferenceAndAutoFallbackIconAndPastValueVariant1(api, view, data, dt, temp);
            if("withImageReferenceAndAutoFallbackIcon".equals(selector))
                return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericwithImageReferenceAndAutoFallbackIconVariant1(api, view, data, dt, temp);
            // Explicit variants read the fallback icon from the value's getIdentityIcon during
            // each update. Auto variants instead ask N4IconHelper for an icon ID derived from the
            // options object passed to the provider.
            if("withImageReferenceAndExplicitFallbackIconAndPastValue".equals(selector))
                return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericwithImageReferenceAndExplicitFallbackIconAndPastValueVariant1(api, view, data, dt, temp);
            if("withImageReferenceAndExplicitFallbackIcon".equals(selector))
                return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericwithImageReferenceAndExplicitFallbackIconVariant1(api, view, data, dt, temp);
            // Identifier cases pick builders that give the image cell getIdentityImageIdentifier
            // instead of getIdentityImageReference. Apart from that source, their rows and cells
            // match the reference builder with the same icon and past-value choice.
            if("withImageIdentifierAndAutoFallbackIconAndPastValue".equals(selector))
                return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericwithImageIdentifierAndAutoFallbackIconAndPastValueVariant1(api, view, data, dt, temp);
            if("withImageIdentifierAndAutoFallbackIcon".equals(selector))
                return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericwithImageIdentifierAndAutoFallbackIconVariant1(api, view, data, dt, temp);
            // Identifier plus explicit icon plus past value: the builder uses the three-segment
            // formatted primary value cell and takes its fallback icon from getIdentityIcon.
            if("withImageIdentifierAndExplicitFallbackIconAndPastValue".equals(selector))
                return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericwithImageIdentifierAndExplicitFallbackIconAndPastValueVariant1(api, view, data, dt, temp);
            if("withImageIdentifierAndExplicitFallbackIcon".equals(selector))
                return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericwithImageIdentifierAndExplicitFallbackIconVariant1(api, view, data, dt, temp);
        }
        else if( ("EDIT_SINGLE_LINE".equals(viewType) || "EDIT_MULTI_COLUMN_SINGLE_LINE".equals(viewType) || "EDIT_EDITOR_PICKER_SINGLE_LINE".equals(viewType) || "OUTPUT_SINGLE_LINE".equals(viewType) || "OUTPUT_MULTI_COLUMN_SINGLE_LINE".equals(viewType))
                && (templateVariant == null || templateVariant.equals("n4.ui.templates.generic.TripleLineWithIdentityImageTemplateValue.SingleLine")) )
        {
            // JTL("obj",<String>{"Concat":["",{"IfThenElse":[{"IsDefined":{"Select":"obj##identityImageReference"}},"withImageReference","withImageIdentifier"]},"And",{"IfThenElse":[{"IsDefined":{"Select":"obj##identityIcon"}},"ExplicitFallbackIcon","AutoFallbackIcon"]}]})
            JSONTransformator.JTLElement jtl = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##identityImageReference\"}},\"withImageReference\",\"withImageIdentifier\"]},\"And\",{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##identityIcon\"}},\"ExplicitFallbackIcon\",\"AutoFallbackIcon\"]}]}");
            // Same parse and null check as the Generic branch. This expression has no AndPastValue
            // part because the single-line layouts show no value cells, so only four selectors can
            // come out.
            if(jtl == null)
                throw new IllegalArgumentException("Generated JTL is invalid");

            java.util.Map<String, Object> params = new java.util.HashMap<>();
            params.put("obj", obj);

            // Example: an object with an identity image identifier and an identity icon, but no
            // reference, yields withImageIdentifierAndExplicitFallbackIcon and takes the last case
            // below. A selector that still carried a past-value suffix could not occur here, since
            // this expression has no such part.
            String selector = (String) JSONTransformator.transform(jtl, obj, params);

            // The single-line builders add one row holding an image and the primary info text.
            // Only the image source and the fallback icon source differ between these four cases.
            if("withImageReferenceAndAutoFallbackIcon".equals(selector))
                return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_SingleLineEDIT_SINGLE_LINEn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_SingleLinewithImageReferenceAndAutoFallbackIconVariant1(api, view, data, dt, temp);
            if("withImageReferenceAndExplicitFallbackIcon".equals(selector))
                return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_SingleLineEDIT_SINGLE_LINEn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_SingleLinewithImageReferenceAndExplicitFallbackIconVariant1(api, view, data, dt, temp);
            if("withImageIdentifierAndAutoFallbackIcon".equals(selector))
                return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_SingleLineEDIT_SINGLE_LINEn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_SingleLinewithImageIdentifierAndAutoFallbackIconVariant1(api, view, data, dt, temp);
            if("withImageIdentifierAndExplicitFallbackIcon".equals(selector))
                return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_SingleLineEDIT_SINGLE_LINEn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_SingleLinewithImageIdentifierAndExplicitFallbackIconVariant1(api, view, data, dt, temp);
        }
        else if( ("EDIT_SINGLE_LINE_NO_IMAGE".equals(viewType) || "EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(viewType) || "EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE".equals(viewType) || "OUTPUT_SINGLE_LINE_NO_IMAGE".equals(viewType) || "OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(viewType))
                && (templateVariant == null || templateVariant.equals("n4.ui.templates.generic.TripleLineWithIdentityImageTemplateValue.SingleLineNoImage")) )
            return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_SingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(api, view, data, dt, temp);
        else if( ("EDIT_DOUBLE_LINE".equals(viewType) || "EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(viewType) || "EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(viewType) || "OUTPUT_DOUBLE_LINE".equals(viewType) || "OUTPUT_MULTI_COLUMN_DOUBLE_LINE".equals(viewType))
                && (templateVariant == null || templateVariant.equals("n4.ui.templates.generic.TripleLineWithIdentityImageTemplateValue.DoubleLine")) )
        {
            // JTL("obj",<String>{"Concat":["",{"IfThenElse":[{"IsDefined":{"Select":"obj##identityImageReference"}},"withImageReference","withImageIdentifier"]},"And",{"IfThenElse":[{"IsDefined":{"Select":"obj##identityIcon"}},"ExplicitFallbackIcon","AutoFallbackIcon"]}]})
            JSONTransformator.JTLElement jtl = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##identityImageReference\"}},\"withImageReference\",\"withImageIdentifier\"]},\"And\",{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##identityIcon\"}},\"ExplicitFallbackIcon\",\"AutoFallbackIcon\"]}]}");
            // The double-line branch computes its selector exactly as the single-line branch does,
            // so a given object gets the same image and icon suffix in both. Only the builders
            // differ: these add two rows, with the image spanning both.
            if(jtl == null)
                throw new IllegalArgumentException("Generated JTL is invalid");

            java.util.Map<String, Object> params = new java.util.HashMap<>();
            params.put("obj", obj);

            // Same four-way outcome as the single-line branch. A selector outside those four
            // strings falls through to the final return null.
            String selector = (String) JSONTransformator.transform(jtl, obj, params);

            if("withImageReferenceAndAutoFallbackIcon".equals(selector))
                return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineEDIT_DOUBLE_LINEn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLinewithImageReferenceAndAutoFallbackIconVariant1(api, view, data, dt, temp);
            if("withImageReferenceAndExplicitFallbackIcon".equals(selector))
                return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineEDIT_DOUBLE_LINEn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLinewithImageReferenceAndExplicitFallbackIconVariant1(api, view, data, dt, temp);
            if("withImageIdentifierAndAutoFallbackIcon".equals(selector))
                return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineEDIT_DOUBLE_LINEn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLinewithImageIdentifierAndAutoFallbackIconVariant1(api, view, data, dt, temp);
            if("withImageIdentifierAndExplicitFallbackIcon".equals(selector))
                return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineEDIT_DOUBLE_LINEn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLinewithImageIdentifierAndExplicitFallbackIconVariant1(api, view, data, dt, temp);
        }
        else if( ("EDIT_DOUBLE_LINE_NO_IMAGE".equals(viewType) || "EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(viewType) || "EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals(viewType) || "OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(viewType) || "OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(viewType))
                && (templateVariant == null || templateVariant.equals("n4.ui.templates.generic.TripleLineWithIdentityImageTemplateValue.DoubleLineNoImage")) )
            return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(api, view, data, dt, temp);
        else if( "OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED".equals(viewType)
                && (templateVariant == null || templateVariant.equals("n4.ui.templates.generic.TripleLineWithIdentityImageTemplateValue.DoubleLineRightAligned")) )
        {
            // JTL("obj",<String>{"Concat":["",{"IfThenElse":[{"IsDefined":{"Select":"obj##identityImageReference"}},"withImageReference","withImageIdentifier"]},"And",{"IfThenElse":[{"IsDefined":{"Select":"obj##identityIcon"}},"ExplicitFallbackIcon","AutoFallbackIcon"]}]})
            JSONTransformator.JTLElement jtl = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##identityImageReference\"}},\"withImageReference\",\"withImageIdentifier\"]},\"And\",{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##identityIcon\"}},\"ExplicitFallbackIcon\",\"AutoFallbackIcon\"]}]}");
            // OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED is the only view type in this group. The two
            // NO_IMAGE groups above return their builder without any JTL evaluation, because their
            // layouts have no image whose source or fallback needs choosing.
            if(jtl == null)
                throw new IllegalArgumentException("Generated JTL is invalid");

            java.util.Map<String, Object> params = new java.util.HashMap<>();
            params.put("obj", obj);

            String selector = (String) JSONTransformator.transform(jtl, obj, params);

            // Right-aligned builders mirror the double-line grid: the text sits in the first
            // column and the image, spanning two rows, in the second.
            if("withImageReferenceAndAutoFallbackIcon".equals(selector))
                return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedwithImageReferenceAndAutoFallbackIconVariant1(api, view, data, dt, temp);
            if("withImageReferenceAndExplicitFallbackIcon".equals(selector))
                return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedwithImageReferenceAndExplicitFallbackIconVariant1(api, view, data, dt, temp);
            if("withImageIdentifierAndAutoFallbackIcon".equals(selector))
                return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedwithImageIdentifierAndAutoFallbackIconVariant1(api, view, data, dt, temp);
            if("withImageIdentifierAndExplicitFallbackIcon".equals(selector))
                return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedwithImageIdentifierAndExplicitFallbackIconVariant1(api, view, data, dt, temp);
        }

        // Reached when no group matched, when a group's variant test failed, or when a selector
        // string matched none of its group's cases. Callers get null rather than an exception in
        // each of these cases.
        return null;
    }

	
	// Creates the rows and cells of the layout and returns a provider that fills them in.
	// The image cell spans all three rows and shows the identity image, falling back to the object's icon.
	// The first line shows the primary info with optional icons and a deemphasised part, and on the right
	// the optional primary value label, the past primary value and the current primary value.
	// The second and third lines show the secondary and additional info with the secondary and derived values.
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericwithImageReferenceAndAutoFallbackIconAndPastValueVariant1(final N4TemplateRowAPI api, Object item, Object options, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType n4BasicTemplateStyle) {
		// All cell views are built once here against the row API's view context, and no content is
		// set before the provider is returned. The layout therefore shows nothing until the
		// provider's updateTemplate runs with a value.
		final Context context = api.getViewContext();
		// The cast throws ClassCastException when item is some other type. A null item passes the
		// cast unchanged.
		final TripleLineWithIdentityImageTemplateValue obj = (TripleLineWithIdentityImageTemplateValue) item;
		N4TemplateRow.RowSpacing spacing = null;
		
		N4TemplateRow row;
		N4TemplateCellView cellImage;
		// Content views that the provider fills are final so the anonymous class below can capture
		// them. The N4TemplateCellView wrappers stay non-final because only this layout code
		// touches them.
		final N4TemplateImageCellView cellImageImage;
		N4TemplateCellView cell;
		final N4TemplateTextCellView cellText;
		N4TemplateCellView cellValue;
		// The primary value slot is a formatted text view rather than a value cell view. The
		// update writes three separately classed segments into it: the label, the past value and
		// the current value.
		final N4TemplateFormattedTextCellView cellFormattedTextValue;
		N4TemplateCellView cell2;
		final N4TemplateTextCellView cellText2;
		N4TemplateCellView cellValue2;
		final N4TemplateValueCellView cellValueValue;
		N4TemplateCellView cell3;
		final N4TemplateTextCellView cellText3;
		N4TemplateCellView cellValue3;
		final N4TemplateValueCellView cellValueValue2;
		//
		// Row
		//
		spacing = com.n4.framework.view.template.N4TemplateRow.RowSpacing.M;
		// Every row in this layout uses RowSpacing.M. The spacing local is reassigned to the same
		// constant before each row.
		row = new N4TemplateRow(spacing);
		//
		//     CellImage
		//
		cellImage = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		cellImageImage = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		cellImageImage.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cellImageImage.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cellImage.setContentView(cellImageImage);
		// A row span of 3 lets the image cell occupy the first column of all three rows. The
		// second and third rows each add a null first cell in its place, and the span and those
		// nulls must be changed together.
		cellImage.setRowSpan(3);
		row.addCell(cellImage);
		//
		//     Cell
		//
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// In each row, the info text cell is AUTO_SIZE and left aligned, and the value cell beside
		// it is CONTENT_SIZE and right aligned. Both use TEXT_BASELINE, while the image alone is
		// aligned TOP.
		cellText = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cellText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellText.setLineSpacing(2);
		cellText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cellText);
		row.addCell(cell);
		//
		//     CellValue
		//
		cellValue = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// Unlike the value cell views in rows two and three, this formatted text cell gets no
		// formatting class in its constructor. Its classes come from appendValueClass during each
		// update.
		cellFormattedTextValue = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
		cellFormattedTextValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellFormattedTextValue.setLineSpacing(2);
		cellFormattedTextValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellValue.setContentView(cellFormattedTextValue);
		row.addCell(cellValue);
		//
		api.addRow(row);
		//
		// Row
		//
		spacing = com.n4.framework.view.template.N4TemplateRow.RowSpacing.M;
		// The row local is reused for the next row. The previous row object was already passed to
		// api.addRow, and reassigning a local never changes the object it pointed to before.
		row = new N4TemplateRow(spacing);
		//
		//     Cell
		//
		row.addCell(null);
		//
		//     Cell
		//
		cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Second row: SECONDARY text for secondary info, with a SECONDARY value cell view to its
		// right that holds one labelled value.
		cellText2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cellText2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellText2.setLineSpacing(2);
		cellText2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell2.setContentView(cellText2);
		row.addCell(cell2);
		//
		//     CellValue
		//
		cellValue2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// A plain value cell view is enough here because only one value and its label go in. The
		// formatting class is fixed at construction instead of per segment.
		cellValueValue = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cellValueValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellValueValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellValue2.setContentView(cellValueValue);
		row.addCell(cellValue2);
		//
		api.addRow(row);
		//
		// Row
		//
		spacing = com.n4.framework.view.template.N4TemplateRow.RowSpacing.M;
		row = new N4TemplateRow(spacing);
		//
		//     Cell
		//
		row.addCell(null);
		//
		//     Cell
		//
		cell3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Third row: ADDITIONAL text and a value cell view with the DERIVED class, filled from
		// getAdditionalInfo and getDerivedValue in the update.
		cellText3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cellText3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellText3.setLineSpacing(2);
		cellText3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell3.setContentView(cellText3);
		row.addCell(cell3);
		//
		//     CellValue
		//
		cellValue3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		cellValueValue2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
		cellValueValue2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellValueValue2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellValue3.setContentView(cellValueValue2);
		row.addCell(cellValue3);
		//
		api.addRow(row);
		//
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// Called for each value to display. Every cell is set on every call, and each text is
			// assembled with a new N4TemplatePortionBuilder, so no text assembled for an earlier
			// value is reused.
			@Override
			public void updateTemplate(final Object o, final Object options, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType n4BasicTemplateStyle) {
				// The parameters shadow item, options, boxType and the style of the enclosing
				// method, so the cast uses o from this call. A null o passes the cast but throws
				// NullPointerException at the first getter below.
				final TripleLineWithIdentityImageTemplateValue obj = (TripleLineWithIdentityImageTemplateValue) o;

				// Auto fallback: the icon ID comes from N4IconHelper applied to the per-call
				// options. The Explicit variants read getIdentityIcon from the value here instead.
				final String icon = N4IconHelper.getIconIDForObject(options);
				// Reference variant: the image source is getIdentityImageReference, and options
				// and the icon ID go along as the other two arguments.
				cellImageImage.setImage(obj.getIdentityImageReference(), options, icon);
				// Every chooseValue argument for the primary info cell is a constant; none is
				// taken from obj. Only the value cells' status levels below are fed from the data.
				TemporalValue _chooseValue = N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				cellText.setTemporalValue(_chooseValue);
				StatusLevel _chooseValue_1 = N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				cellText.setStatusLevel(_chooseValue_1);
				// Primary info text is built in this append order: optional leading icon, primary
				// info, optional trailing icon, then an optional deemphasised part after a dot
				// separator.
				final N4TemplatePortionBuilder gen = new N4TemplatePortionBuilder(obj);
				boolean _when_1 = false;
				// whenSetOrNot is keyed by a property name string. The string must match the value
				// object's property exactly, because the compiler does not tie it to
				// getPrimaryInfoLeadingIcon.
				if (N4TemplateBuilderBase.whenSetOrNot(obj, "primaryInfoLeadingIcon", null)) {
					_when_1 = true;
				}
				if (_when_1) {
					// The same property name is given to appendIconWithSelector, so renaming the
					// property means changing both strings in this block.
					gen.appendIconWithSelector("primaryInfoLeadingIcon", false);
				}
				gen.appendValue(obj.getPrimaryInfo(), null);
				boolean _when_3 = false;
				if (N4TemplateBuilderBase.whenSetOrNot(obj, "primaryInfoTrailingIcon", null)) {
					_when_3 = true;
				}
				if (_when_3) {
					gen.appendIconWithSelector("primaryInfoTrailingIcon", false);
				}
				boolean _when_5 = false;
				// The deemphasised part is optional. When primaryInfoDeemphasised is unset,
				// neither the dot separator nor the deemphasis bracket is added.
				if (N4TemplateBuilderBase.whenSetOrNot(obj, "primaryInfoDeemphasised", null)) {
					_when_5 = true;
				}
				if (_when_5) {
					// appendDeemphasis and endDeemphasis bracket the separator and the text. Both
					// sit inside the same if, so they always come in pairs.
					gen.appendDeemphasis();
					gen.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					gen.appendValue(obj.getPrimaryInfoDeemphasised(), null);
					gen.endDeemphasis();
				}
				cellText.setContent(gen.getSpannableText());
				// gen_1 fills the single formatted primary value cell with three value classes in
				// sequence. Each appendValueClass is closed by endValueClass before the next one
				// opens.
				final N4TemplatePortionBuilder gen_1 = new N4TemplatePortionBuilder(obj);
				StatusLevel _chooseValue_2 = N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				TemporalValue _chooseValue_3 = N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				// First class: PRIMARY with constant status and temporal arguments. It holds only
				// the optional label.
				gen_1.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, _chooseValue_2, _chooseValue_3);
				boolean _when_7 = false;
				// Here the label is gated by whenSetOrNot, while the non-past variants append
				// their primary label unconditionally. The value class around it is opened and
				// closed even when no label is added.
				if (N4TemplateBuilderBase.whenSetOrNot(obj, "primaryValueLabel", null)) {
					_when_7 = true;
				}
				if (_when_7) {
					gen_1.appendLabel();
					gen_1.appendValue(obj.getPrimaryValueLabel(), null);
					gen_1.endLabel();
				}
				gen_1.endValueClass();
				StatusLevel _chooseValue_4 = N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				// The past-value class is the only one that passes TemporalValue.PAST in the
				// middle chooseValue argument. primaryValuePast is appended unconditionally, since
				// this builder was chosen because the selector saw that field defined.
				TemporalValue _chooseValue_5 = N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.PAST, TemporalValue.NONE);
				gen_1.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, _chooseValue_4, _chooseValue_5);
				gen_1.appendValue(obj.getPrimaryValuePast(), null);
				gen_1.endValueClass();
				// Current-value class: its status level is the only one in this cell fed from the
				// data, via getPrimaryValueStatusLevel.
				StatusLevel _chooseValue_6 = N4TemplateBuilderBase.<StatusLevel>chooseValue(obj.getPrimaryValueStatusLevel(), null, StatusLevel.NONE);
				TemporalValue _chooseValue_7 = N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				gen_1.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, _chooseValue_6, _chooseValue_7);
				gen_1.appendValue(obj.getPrimaryValue(), null);
				gen_1.endValueClass();
				// The formatted cell gets no setTemporalValue or setStatusLevel call. Its styling
				// travels inside the value classes, whereas the text and value cell views below
				// are styled on the cell itself.
				cellFormattedTextValue.setContent(gen_1.getSpannableText());
				TemporalValue _chooseValue_8 = N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				cellText2.setTemporalValue(_chooseValue_8);
				StatusLevel _chooseValue_9 = N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				cellText2.setStatusLevel(_chooseValue_9);
				final N4TemplatePortionBuilder gen_2 = new N4TemplatePortionBuilder(obj);
				boolean _when_10 = false;
				// The secondary info has only leading and trailing icons around the text, with no
				// deemphasised part.
				if (N4TemplateBuilderBase.whenSetOrNot(obj, "secondaryInfoLeadingIcon", null)) {
					_when_10 = true;
				}
				if (_when_10) {
					gen_2.appendIconWithSelector("secondaryInfoLeadingIcon", false);
				}
				gen_2.appendValue(obj.getSecondaryInfo(), null);
				boolean _when_12 = false;
				if (N4TemplateBuilderBase.whenSetOrNot(obj, "secondaryInfoTrailingIcon", null)) {
					_when_12 = true;
				}
				if (_when_12) {
					gen_2.appendIconWithSelector("secondaryInfoTrailingIcon", false);
				}
				cellText2.setContent(gen_2.getSpannableText());
				TemporalValue _chooseValue_10 = N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				cellValueValue.setTemporalValue(_chooseValue_10);
				// The secondary value cell takes its status level from
				// getSecondaryValueStatusLevel, and its temporal value is constant.
				StatusLevel _chooseValue_11 = N4TemplateBuilderBase.<StatusLevel>chooseValue(obj.getSecondaryValueStatusLevel(), null, StatusLevel.NONE);
				cellValueValue.setStatusLevel(_chooseValue_11);
				final N4TemplatePortionBuilder gen_3 = new N4TemplatePortionBuilder(obj);
				// The secondary label portion is appended whether or not getSecondaryValueLabel
				// holds anything. The label bracket is closed before the value is appended after
				// it.
				gen_3.appendLabel();
				gen_3.appendValue(obj.getSecondaryValueLabel(), null);
				gen_3.endLabel();
				gen_3.appendValue(obj.getSecondaryValue(), null);
				cellValueValue.setContent(gen_3.getSpannableText());
				// Additional info is the only text cell that passes null in the middle slot of
				// both chooseValue calls, where the other text cells pass NONE. The last argument
				// is NONE in every case.
				TemporalValue _chooseValue_12 = N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE);
				cellText3.setTemporalValue(_chooseValue_12);
				StatusLevel _chooseValue_13 = N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE);
				cellText3.setStatusLevel(_chooseValue_13);
				final N4TemplatePortionBuilder gen_4 = new N4TemplatePortionBuilder(obj);
				boolean _when_16 = false;
				// The icon gating for additional info follows the same pattern as the primary and
				// secondary lines, with property names prefixed additionalInfo.
				if (N4TemplateBuilderBase.whenSetOrNot(obj, "additionalInfoLeadingIcon", null)) {
					_when_16 = true;
				}
				if (_when_16) {
					gen_4.appendIconWithSelector("additionalInfoLeadingIcon", false);
				}
				gen_4.appendValue(obj.getAdditionalInfo(), null);
				boolean _when_18 = false;
				if (N4TemplateBuilderBase.whenSetOrNot(obj, "additionalInfoTrailingIcon", null)) {
					_when_18 = true;
				}
				if (_when_18) {
					gen_4.appendIconWithSelector("additionalInfoTrailingIcon", false);
				}
				cellText3.setContent(gen_4.getSpannableText());
				TemporalValue _chooseValue_14 = N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				cellValueValue2.setTemporalValue(_chooseValue_14);
				// The derived value mirrors the secondary value: status from
				// getDerivedValueStatusLevel, an unconditional label, then the value.
				StatusLevel _chooseValue_15 = N4TemplateBuilderBase.<StatusLevel>chooseValue(obj.getDerivedValueStatusLevel(), null, StatusLevel.NONE);
				cellValueValue2.setStatusLevel(_chooseValue_15);
				final N4TemplatePortionBuilder gen_5 = new N4TemplatePortionBuilder(obj);
				gen_5.appendLabel();
				gen_5.appendValue(obj.getDerivedValueLabel(), null);
				gen_5.endLabel();
				gen_5.appendValue(obj.getDerivedValue(), null);
				cellValueValue2.setContent(gen_5.getSpannableText());
			}
		};
	}


    // Builds the rows and cells of a triple-line template with an identity image and returns
    // the provider that fills those cells with values on each update.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericwithImageReferenceAndAutoFallbackIconVariant1(
            N4TemplateRowAPI api, Object objTemplateValue,
            Object objFallbackIconNameOrUrl, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        // The grid matches the past-value variant of the same image and icon choice, with one
        // difference. The first row's value slot is a value cell view with class PRIMARY, because
        // no separate past segment needs styling.
        Context context = api.getViewContext();
        // This cast of the creation-time value throws ClassCastException for other types. The
        // cells are still filled only through the provider.
        final TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) objTemplateValue;

        // ---------------------- First row -----------------------------------------   
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // ---------------------- row 1 cell 101 -----------------------------------------
        N4TemplateCellView cellView101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView image101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M,null, null);
        image101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        image101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellView101.setContentView(image101);
        // This span of 3 pairs with the null first cells of row2 and row3, so the two must stay in
        // step.
        cellView101.setRowSpan(3);
        row1.addCell(cellView101);
        // ---------------------- row 1 cell 102 -----------------------------------------
        N4TemplateCellView cellView102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellText102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateFormattingClass.PRIMARY);
        cellText102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellText102.setLineSpacing(2);
        cellText102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView102.setContentView(cellText102);
        row1.addCell(cellView102);
        // ---------------------- row 1 cell 103 -----------------------------------------
        N4TemplateCellView cellView103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The PRIMARY class is fixed in this constructor, so during updates this cell needs no
        // appendValueClass or endValueClass brackets.
        final N4TemplateValueCellView cellValue103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cellValue103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellValue103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView103.setContentView(cellValue103);
        row1.addCell(cellView103);
        // ---------------------- Add row 1 -----------------------------------------
        api.addRow(row1);

        // ---------------------- Second row -----------------------------------------   
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // ---------------------- row 2 cell 201 -----------------------------------------
        row2.addCell(null);
        // ---------------------- row 2 cell 202 -----------------------------------------
        N4TemplateCellView cellView202 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellText202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateFormattingClass.SECONDARY);
        cellText202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellText202.setLineSpacing(2);
        cellText202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView202.setContentView(cellText202);
        row2.addCell(cellView202);
        // ---------------------- row 2 cell 203 -----------------------------------------
        N4TemplateCellView cellView203 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cellValue203 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cellValue203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellValue203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView203.setContentView(cellValue203);
        row2.addCell(cellView203);
        // ---------------------- Add row 2 -----------------------------------------
        api.addRow(row2);

        // ---------------------- Third row -----------------------------------------   
        final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // ---------------------- row 3 cell 301 -----------------------------------------
        row3.addCell(null);
        // ---------------------- row 3 cell 302 -----------------------------------------
        N4TemplateCellView cellView302 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellText302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateFormattingClass.ADDITIONAL);
        cellText302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellText302.setLineSpacing(2);
        cellText302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView302.setContentView(cellText302);
        row3.addCell(cellView302);
        // ---------------------- row 3 cell 303 -----------------------------------------
        N4TemplateCellView cellView303 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cellValue303 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        cellValue303.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellValue303.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView303.setContentView(cellValue303);
        row3.addCell(cellView303);
        // ---------------------- Add row 3 -----------------------------------------
        api.addRow(row3);

        // The provider is kept in tup and returned. Its updateTemplate parameters reuse the outer
        // names, so inside it objFallbackIconNameOrUrl and styleSet mean the per-call arguments.
        N4TemplateProvider.TemplateUpdateProvider tup = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object objValue, Object objFallbackIconNameOrUrl, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) objValue;
                // Auto fallback: N4IconHelper derives an icon ID from the per-call
                // objFallbackIconNameOrUrl. The same object is also given to setImage as its
                // second argument.
                String fallbackIconId = N4IconHelper.getIconIDForObject(objFallbackIconNameOrUrl);
                // Reference variant, so getIdentityImageReference supplies the image.
                image101.setImage(value.getIdentityImageReference(), objFallbackIconNameOrUrl, fallbackIconId);
                // ---------------------- Update row 1 cell 102 -----------------------------------------
                cellText102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                // Both styling calls for the primary info cell use constant arguments only.
                cellText102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder101_N4TemplateTextCellView = new N4TemplatePortionBuilder(value);
// Each optional icon is gated by whenSetOrNot with the property name. The same name string is
// passed to appendIconWithSelector, so a rename must update both.
if (N4TemplateBuilderBase.whenSetOrNot(value,"primaryInfoLeadingIcon",null)) {
                builder101_N4TemplateTextCellView.appendIconWithSelector("primaryInfoLeadingIcon", false);
}
                builder101_N4TemplateTextCellView.appendValue(value.getPrimaryInfo(), null);
if (N4TemplateBuilderBase.whenSetOrNot(value,"primaryInfoTrailingIcon",null)) {
                builder101_N4TemplateTextCellView.appendIconWithSelector("primaryInfoTrailingIcon", false);
}
// The deemphasised part appears only when primaryInfoDeemphasised is set. Its dot separator stays
// inside the deemphasis bracket.
if (N4TemplateBuilderBase.whenSetOrNot(value,"primaryInfoDeemphasised",null)) {
                builder101_N4TemplateTextCellView.appendDeemphasis();
                builder101_N4TemplateTextCellView.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                builder101_N4TemplateTextCellView.appendValue(value.getPrimaryInfoDeemphasised(), null);
                builder101_N4TemplateTextCellView.endDeemphasis();
}
                cellText102.setContent(builder101_N4TemplateTextCellView.getSpannableText());
                // ---------------------- Update row 1 cell 103 -----------------------------------------
                cellValue103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                // The primary value's status level comes from the value. It is set on the value
                // cell view itself rather than inside a value class, since there is no past
                // segment.
                cellValue103.setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getPrimaryValueStatusLevel(),null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder102_N4TemplateValueCellView = new N4TemplatePortionBuilder(value);
                // Label, then value. The label bracket is closed before the value is appended, and
                // in this variant the label is not checked with whenSetOrNot first.
                builder102_N4TemplateValueCellView.appendLabel();
                builder102_N4TemplateValueCellView.appendValue(value.getPrimaryValueLabel(), null);
                builder102_N4TemplateValueCellView.endLabel();
                builder102_N4TemplateValueCellView.appendValue(value.getPrimaryValue(), null);
                cellValue103.setContent(builder102_N4TemplateValueCellView.getSpannableText());
                // ---------------------- Update row 2 cell 202 -----------------------------------------
                cellText202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cellText202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder201_N4TemplateTextCellView = new N4TemplatePortionBuilder(value);
if (N4TemplateBuilderBase.whenSetOrNot(value,"secondaryInfoLeadingIcon",null)) {
                builder201_N4TemplateTextCellView.appendIconWithSelector("secondaryInfoLeadingIcon", false);
}
                builder201_N4TemplateTextCellView.appendValue(value.getSecondaryInfo(), null);
if (N4TemplateBuilderBase.whenSetOrNot(value,"secondaryInfoTrailingIcon",null)) {
                builder201_N4TemplateTextCellView.appendIconWithSelector("secondaryInfoTrailingIcon", false);
}
                cellText202.setContent(builder201_N4TemplateTextCellView.getSpannableText());
                // ---------------------- Update row 2 cell 203 -----------------------------------------
                cellValue203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                // Secondary value status comes from the data; its temporal argument is constant.
                cellValue203.setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getSecondaryValueStatusLevel(),null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder202_N4TemplateValueCellView = new N4TemplatePortionBuilder(value);
                builder202_N4TemplateValueCellView.appendLabel();
                builder202_N4TemplateValueCellView.appendValue(value.getSecondaryValueLabel(), null);
                builder202_N4TemplateValueCellView.endLabel();
                builder202_N4TemplateValueCellView.appendValue(value.getSecondaryValue(), null);
                cellValue203.setContent(builder202_N4TemplateValueCellView.getSpannableText());
                // ---------------------- Update row 3 cell 302 -----------------------------------------
                cellText302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null, TemporalValue.NONE));
                // The third-row text takes null, null and NONE for both styling calls, the same as
                // the additional info cell in every three-row builder.
                cellText302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder301_N4TemplateTextCellView = new N4TemplatePortionBuilder(value);
if (N4TemplateBuilderBase.whenSetOrNot(value,"additionalInfoLeadingIcon",null)) {
                builder301_N4TemplateTextCellView.appendIconWithSelector("additionalInfoLeadingIcon", false);
}
                builder301_N4TemplateTextCellView.appendValue(value.getAdditionalInfo(), null);
if (N4TemplateBuilderBase.whenSetOrNot(value,"additionalInfoTrailingIcon",null)) {
                builder301_N4TemplateTextCellView.appendIconWithSelector("additionalInfoTrailingIcon", false);
}
                cellText302.setContent(builder301_N4TemplateTextCellView.getSpannableText());
                // ---------------------- Update row 3 cell 303 -----------------------------------------
                cellValue303.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                // The derived value status comes from getDerivedValueStatusLevel; its label and
                // value follow the secondary value pattern.
                cellValue303.setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getDerivedValueStatusLevel(),null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder302_N4TemplateValueCellView = new N4TemplatePortionBuilder(value);
                builder302_N4TemplateValueCellView.appendLabel();
                builder302_N4TemplateValueCellView.appendValue(value.getDerivedValueLabel(), null);
                builder302_N4TemplateValueCellView.endLabel();
                builder302_N4TemplateValueCellView.appendValue(value.getDerivedValue(), null);
                cellValue303.setContent(builder302_N4TemplateValueCellView.getSpannableText());
            }

        };

        // The caller receives the provider. The three rows are already in the row API at this
        // point.
        return tup;
    }


    /**
     * Builds the rows and cells of a triple-line template with an identity image
     * and returns an update callback that fills those cells from the template value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericwithImageReferenceAndExplicitFallbackIconAndPastValueVariant1(
            N4TemplateRowAPI templateRowAPI, Object context, Object m, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

        // viewContext is the Android context used for every view. The parameter named context is
        // the data object, and m is the options object.
        Context viewContext = templateRowAPI.getViewContext();
        // The cast throws ClassCastException for other types of context; a null passes it.
        final TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue)context;

        // row 1
        N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell0row0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell0row0.setContentView(imageCell);
        // A span of 3 over all three rows; templateRow1 and templateRow2 add null first cells in
        // its place.
        cell0row0.setRowSpan(3);
        templateRow.addCell(cell0row0);

        N4TemplateCellView cell1row0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoCell.setLineSpacing(2);
        primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1row0.setContentView(primaryInfoCell);
        templateRow.addCell(cell1row0);

        N4TemplateCellView cell2row0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // A formatted text cell for the three-segment primary value, as in the other past-value
        // variants. Line spacing 2 matches the info cells.
        final N4TemplateFormattedTextCellView primaryValueCell = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setLineSpacing(2);
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2row0.setContentView(primaryValueCell);
        templateRow.addCell(cell2row0);
        templateRowAPI.addRow(templateRow);

        // row 2
        N4TemplateRow templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Holding the null placeholder in a named local changes nothing: addCell still receives
        // null for the image column.
        N4TemplateCellView cell0row1 = null;
        templateRow1.addCell(cell0row1);

        N4TemplateCellView cell1row1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryInfoCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoCell.setLineSpacing(2);
        secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1row1.setContentView(secondaryInfoCell);
        templateRow1.addCell(cell1row1);

        N4TemplateCellView cell2row1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView secondaryValueCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2row1.setContentView(secondaryValueCell);
        templateRow1.addCell(cell2row1);
        templateRowAPI.addRow(templateRow1);

        // row 3
        N4TemplateRow templateRow2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The same null placeholder for the third row.
        N4TemplateCellView cell0row2 = null;
        templateRow2.addCell(cell0row2);

        N4TemplateCellView cell1row2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView additionalInfoCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        additionalInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalInfoCell.setLineSpacing(2);
        additionalInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1row2.setContentView(additionalInfoCell);
        templateRow2.addCell(cell1row2);

        N4TemplateCellView cell2row2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView derivedValueCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        derivedValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        derivedValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2row2.setContentView(derivedValueCell);
        templateRow2.addCell(cell2row2);
        templateRowAPI.addRow(templateRow2);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
                public void updateTemplate(Object templateData, Object backingStoreFactory, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                final TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue)templateData;

                // image cell
                String icon = value.getIdentityIcon();
                // Explicit fallback: the icon passed here is getIdentityIcon, the field whose
                // presence made the selector choose an Explicit variant. The image source is the
                // reference.
                imageCell.setImage(value.getIdentityImageReference(), backingStoreFactory, icon);

                // primaryInfoCell
                primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Constant styling for the primary info cell; only value cells get data-driven
                // status levels.
                primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryInfoCellBuilder = new N4TemplatePortionBuilder(value);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null)) {
                    primaryInfoCellBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                primaryInfoCellBuilder.appendValue(value.getPrimaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null)) {
                    primaryInfoCellBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }

                // The deemphasised part is added only when primaryInfoDeemphasised is set, and the
                // dot separator goes inside the bracket with it.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null)) {
                    // entering deemphasised section
                    primaryInfoCellBuilder.appendDeemphasis();
                    primaryInfoCellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    primaryInfoCellBuilder.appendValue(value.getPrimaryInfoDeemphasised(), null);

                    // leaving deemphasised section
                    primaryInfoCellBuilder.endDeemphasis();
                }
                primaryInfoCell.setContent(primaryInfoCellBuilder.getSpannableText());

                // primaryValueCell
                N4TemplatePortionBuilder primaryValueCellBuilder = new N4TemplatePortionBuilder(value);
                // entering value class
                primaryValueCellBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));


                // The label is optional inside the first value class, which is opened and closed
                // even when it stays empty.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryValueLabel", null)) {
                    // entering label
                    primaryValueCellBuilder.appendLabel();
                    primaryValueCellBuilder.appendValue(value.getPrimaryValueLabel(), null);

                    // leaving label
                    primaryValueCellBuilder.endLabel();
                }

                // leaving value class
                primaryValueCellBuilder.endValueClass();



                // entering value class
                primaryValueCellBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                // TemporalValue.PAST in the middle chooseValue argument of this class sets it
                // apart from the label and current-value classes. The past value is appended
                // unconditionally.
                primaryValueCellBuilder.appendValue(value.getPrimaryValuePast(), null);

                // leaving value class
                primaryValueCellBuilder.endValueClass();

                // entering value class
                primaryValueCellBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(value.getPrimaryValueStatusLevel(), null, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The current value's class takes its status from getPrimaryValueStatusLevel, and
                // its temporal argument is constant.
                primaryValueCellBuilder.appendValue(value.getPrimaryValue(), null);

                // leaving value class
                primaryValueCellBuilder.endValueClass();
                // All three value classes are closed before the spannable is taken. An unclosed
                // class would leave the builder inside a segment.
                primaryValueCell.setContent(primaryValueCellBuilder.getSpannableText());

                // secondaryInfoCell
                secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Secondary info text has constant styling and the usual optional leading and
                // trailing icons.
                secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryInfoCellBuilder = new N4TemplatePortionBuilder(value);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoLeadingIcon", null)) {
                     secondaryInfoCellBuilder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                secondaryInfoCellBuilder.appendValue(value.getSecondaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoTrailingIcon", null)) {
                     secondaryInfoCellBuilder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                secondaryInfoCell.setContent(secondaryInfoCellBuilder.getSpannableText());

                // secondaryValueCell
                secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The secondary value status comes from the data, and its label is appended
                // without a whenSetOrNot check.
                secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryValueCellBuilder = new N4TemplatePortionBuilder(value);

                secondaryValueCellBuilder.appendLabel();
                secondaryValueCellBuilder.appendValue(value.getSecondaryValueLabel(), null);

                secondaryValueCellBuilder.endLabel();
                secondaryValueCellBuilder.appendValue(value.getSecondaryValue(), null);
                secondaryValueCell.setContent(secondaryValueCellBuilder.getSpannableText());

                // additionalInfoCell
                additionalInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // Additional info passes null in the middle slot of both styling calls, where the
                // other text cells pass NONE.
                additionalInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder additionalInfoCellBuilder = new N4TemplatePortionBuilder(value);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "additionalInfoLeadingIcon", null)) {
                     additionalInfoCellBuilder.appendIconWithSelector("additionalInfoLeadingIcon", false);
                }
                additionalInfoCellBuilder.appendValue(value.getAdditionalInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "additionalInfoTrailingIcon", null)) {
                     additionalInfoCellBuilder.appendIconWithSelector("additionalInfoTrailingIcon", false);
                }
                additionalInfoCell.setContent(additionalInfoCellBuilder.getSpannableText());

                // derivedValueCell
                derivedValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The derived value status comes from getDerivedValueStatusLevel. The label and
                // value follow in the same order as for the secondary value.
                derivedValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getDerivedValueStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder derivedValueCellBuilder = new N4TemplatePortionBuilder(value);

                derivedValueCellBuilder.appendLabel();
                derivedValueCellBuilder.appendValue(value.getDerivedValueLabel(), null);

                derivedValueCellBuilder.endLabel();
                derivedValueCellBuilder.appendValue(value.getDerivedValue(), null);
                derivedValueCell.setContent(derivedValueCellBuilder.getSpannableText());
            }
        };

    }


    // Builds the three-row layout (identity image spanning all rows, info text and value per row)
    // and returns the provider that fills the cells from a template value.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericwithImageReferenceAndExplicitFallbackIconVariant1(
          N4TemplateRowAPI templateRowAPI, Object templateValue, Object metadataObj, N4TemplateBoxType boxType,
          N4BasicTemplateStyleSetType styleSetType) {
        // Reference image with explicit fallback and no past value: the same three-row grid as the
        // other Generic builders, with a plain PRIMARY value cell in the first row.
        Context context = templateRowAPI.getViewContext();

        //Get handle on actual template value representing this template
        TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue)
                templateValue;

        //Create Content Row 1
        N4TemplateRow contentRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //Graphic cell
        N4TemplateCellView cellView101 = new N4TemplateCellView(context,
              N4TemplateCellView.TemplateType.AUTO_SIZE);
        // These content views are not declared final but are never reassigned, so the anonymous
        // provider can still capture them. Assigning any of them again would make that capture a
        // compile error.
        N4TemplateImageCellView cell101ImageView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
                  cell101ImageView.setAspectRatio(AspectRatio.SQUARE_RATIO);
                  cell101ImageView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
          cellView101.setContentView(cell101ImageView);

        // A span of 3 matches the null first cells added to contentRow2 and contentRow3.
        cellView101.setRowSpan(3);
        contentRow1.addCell(cellView101);

        //Text cell
        N4TemplateCellView cellView102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
          N4TemplateTextCellView cell102TextView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                  cell102TextView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                  cell102TextView.setLineSpacing(2);
                  cell102TextView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cellView102.setContentView(cell102TextView);

        contentRow1.addCell(cellView102);

        //Value cell
        N4TemplateCellView cellView103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
          // The PRIMARY value cell is filled with label and value directly. With no past segment,
          // no value classes are needed.
          N4TemplateValueCellView cell103ValueView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                  cell103ValueView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                  cell103ValueView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cellView103.setContentView(cell103ValueView);

        contentRow1.addCell(cellView103);

        // The first row is added before contentRow2 is created, so the rows reach the row API in
        // display order.
        templateRowAPI.addRow(contentRow1);

        //Create Content Row 2
        N4TemplateRow contentRow2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //Graphic cell (covered by the row span of row 1)
            contentRow2.addCell(null);

        //Text cell
        N4TemplateCellView cellView201 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
          // Second row: secondary info text on the left, then a SECONDARY value cell.
          N4TemplateTextCellView cell201TextView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                  cell201TextView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                  cell201TextView.setLineSpacing(2);
                  cell201TextView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cellView201.setContentView(cell201TextView);

        contentRow2.addCell(cellView201);

        //Value cell
        N4TemplateCellView cellView202 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
          N4TemplateValueCellView cell202ValueView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                  cell202ValueView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                  cell202ValueView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cellView202.setContentView(cell202ValueView);

        contentRow2.addCell(cellView202);

        templateRowAPI.addRow(contentRow2);

        //Create Content Row 3
        N4TemplateRow contentRow3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //Graphic cell (covered by the row span of row 1)
            contentRow3.addCell(null);

        //Text cell
        N4TemplateCellView cellView301 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
          // Third row: ADDITIONAL info text on the left, then a DERIVED value cell.
          N4TemplateTextCellView cell301TextView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                  cell301TextView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                  cell301TextView.setLineSpacing(2);
                  cell301TextView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cellView301.setContentView(cell301TextView);

        contentRow3.addCell(cellView301);

        //Value cell
        N4TemplateCellView cellView302 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
          N4TemplateValueCellView cell302ValueView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
                  cell302ValueView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                  cell302ValueView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cellView302.setContentView(cell302ValueView);

        contentRow3.addCell(cellView302);

        // After the third addRow the grid is complete. The provider below only sets content on
        // these views and adds no rows.
        templateRowAPI.addRow(contentRow3);

      // The update parameters shadow templateValue and metadataObj, so the per-call metadataObj is
      // the one that reaches setImage.
      return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object templateValue, Object metadataObj, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
              //Get handle on actual template value representing this template
              TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue)
                        templateValue;

              //Graphic image
              String fallbackUrl = value.getIdentityIcon();
              // Explicit fallback with a reference source: getIdentityImageReference supplies the
              // image and the value's identityIcon the fallback.
              cell101ImageView.setImage(value.getIdentityImageReference(), metadataObj, fallbackUrl);

              //Text
                cell102TextView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Constant styling on the primary text cell.
                cell102TextView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilderCell102 = new N4TemplatePortionBuilder(value);

                //Append the optional leading icon if any
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null)) {
                    portionBuilderCell102.appendIconWithSelector("primaryInfoLeadingIcon",
                            false);
                }

                //Append the primary information string
                portionBuilderCell102.appendValue(value.getPrimaryInfo(), null);

                //Append the optional trailing icon if any
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon",
                            null)) {
                    portionBuilderCell102.appendIconWithSelector("primaryInfoTrailingIcon",
                            false);
                }
                // The deemphasised part is skipped entirely when primaryInfoDeemphasised is unset.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised",
                            null)) {
                    portionBuilderCell102.appendDeemphasis();
                    portionBuilderCell102.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);

                    //Append optional info deemphasised statement
                    portionBuilderCell102.appendValue(value.getPrimaryInfoDeemphasised(),
                            null);
                    portionBuilderCell102.endDeemphasis();
                }

                cell102TextView.setContent(portionBuilderCell102.getSpannableText());

              //Value
                cell103ValueView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The primary value status comes from the data, and the temporal value is
                // constant.
                cell103ValueView.setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilderCell103 = new N4TemplatePortionBuilder(value);

                //Label
                portionBuilderCell103.appendLabel();
                // The label is appended without a whenSetOrNot check here, while the past-value
                // variants check primaryValueLabel first.
                portionBuilderCell103.appendValue(value.getPrimaryValueLabel(), null);

                portionBuilderCell103.endLabel();
                //append the value
                portionBuilderCell103.appendValue(value.getPrimaryValue(), null);
                cell103ValueView.setContent(portionBuilderCell103.getSpannableText());

              //Text
                cell201TextView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201TextView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilderCell201TextView = new N4TemplatePortionBuilder(value);

                //Append the optional leading icon if any
                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoLeadingIcon", null)) {
                    portionBuilderCell201TextView.appendIconWithSelector("secondaryInfoLeadingIcon",
                            false);
                }

                //Append the information string
                portionBuilderCell201TextView.appendValue(value.getSecondaryInfo(), null);

                //Append the optional trailing icon if any
                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoTrailingIcon",
                            null)) {
                    portionBuilderCell201TextView.appendIconWithSelector("secondaryInfoTrailingIcon",
                            false);
                }

                cell201TextView.setContent(portionBuilderCell201TextView.getSpannableText());

              //Value
                cell202ValueView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The secondary value status comes from getSecondaryValueStatusLevel.
                cell202ValueView.setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilderCell202ValueView = new N4TemplatePortionBuilder(value);

                //Label
                portionBuilderCell202ValueView.appendLabel();
                portionBuilderCell202ValueView.appendValue(value.getSecondaryValueLabel(), null);

                portionBuilderCell202ValueView.endLabel();
                //append the value
                portionBuilderCell202ValueView.appendValue(value.getSecondaryValue(), null);
                cell202ValueView.setContent(portionBuilderCell202ValueView.getSpannableText());

              //Text
                cell301TextView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // Additional info takes null in the middle slot of both chooseValue calls.
                cell301TextView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilderCell301TextView = new N4TemplatePortionBuilder(value);

                //Append the optional leading icon if any
                if (N4TemplateBuilderBase.whenSetOrNot(value, "additionalInfoLeadingIcon", null)) {
                    portionBuilderCell301TextView.appendIconWithSelector("additionalInfoLeadingIcon",
                            false);
                }

                //Append the information string
                portionBuilderCell301TextView.appendValue(value.getAdditionalInfo(), null);

                //Append the optional trailing icon if any
                if (N4TemplateBuilderBase.whenSetOrNot(value, "additionalInfoTrailingIcon",
                            null)) {
                    portionBuilderCell301TextView.appendIconWithSelector("additionalInfoTrailingIcon",
                            false);
                }

                cell301TextView.setContent(portionBuilderCell301TextView.getSpannableText());

              //Value
                cell302ValueView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The derived value status comes from getDerivedValueStatusLevel, followed by an
                // unconditional label and the value.
                cell302ValueView.setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getDerivedValueStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilderCell302ValueView = new N4TemplatePortionBuilder(value);

                //Label
                portionBuilderCell302ValueView.appendLabel();
                portionBuilderCell302ValueView.appendValue(value.getDerivedValueLabel(), null);

                portionBuilderCell302ValueView.endLabel();
                //append the value
                portionBuilderCell302ValueView.appendValue(value.getDerivedValue(), null);
                cell302ValueView.setContent(portionBuilderCell302ValueView.getSpannableText());
            }
        };
    }


    /**
     * Identifier image with auto fallback icon and past value. The grid matches the reference
     * builder of the same icon and past-value choice. The one update difference is that
     * getIdentityImageIdentifier feeds the image cell.
     */
    static private N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericwithImageIdentifierAndAutoFallbackIconAndPastValueVariant1(N4TemplateRowAPI api, Object data, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        // n4imagecell0 and the two cell-view locals are reused for all three rows. The provider
        // reaches the content views only through the final_ copies.
        N4TemplateRow n4imagecell0;
        N4TemplateCellView primaryNameValueCell;
        N4TemplateCellView primaryValueValueCell;
        Context context = api.getViewContext();
        TripleLineWithIdentityImageTemplateValue modelObject = (TripleLineWithIdentityImageTemplateValue) data;
        // First row: identity image spanning all three rows, primary info and primary value
        n4imagecell0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Image Cell Code Start
        N4TemplateCellView imageCell;
        imageCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Get size constant
        N4TemplateCellGraphicAPI.CellSize imageHeight = N4TemplateCellGraphicAPI.CellSize.M;
        // Size M and TOP alignment are held in locals first. They carry the same values the other
        // three-row builders pass inline.
        N4TemplateVerticalAlignment templateVerticalAlign = N4TemplateVerticalAlignment.TOP;
        N4TemplateImageCellView modelObjectImage = new N4TemplateImageCellView(context, imageHeight, null, null);
        modelObjectImage.setAspectRatio(AspectRatio.SQUARE_RATIO);
        modelObjectImage.setVerticalAlignment(templateVerticalAlign);
        imageCell.setContentView(modelObjectImage);
        // We need to set the row span if row span is not 1 for image cells
        imageCell.setRowSpan(3);
        // The final_ copy gives the anonymous provider a final reference. The original local is
        // not reassigned either.
        final N4TemplateImageCellView final_modelObjectImage = modelObjectImage;
        // Image Cell Code End
        n4imagecell0.addCell(imageCell);
        primaryNameValueCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView primaryNameTemplateCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryNameTemplateCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryNameTemplateCellView.setLineSpacing(2);
        primaryNameTemplateCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryNameValueCell.setContentView(primaryNameTemplateCellView);
        n4imagecell0.addCell(primaryNameValueCell);
        final N4TemplateTextCellView final_primaryNameTemplateCellView = primaryNameTemplateCellView;
        primaryValueValueCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The formatted text cell holds the label, past value and current value segments in one
        // view.
        N4TemplateFormattedTextCellView primaryValueTemplateCellView = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        primaryValueTemplateCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueTemplateCellView.setLineSpacing(2);
        primaryValueTemplateCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryValueValueCell.setContentView(primaryValueTemplateCellView);
        n4imagecell0.addCell(primaryValueValueCell);
        final N4TemplateFormattedTextCellView final_primaryValueTemplateCellView = primaryValueTemplateCellView;
        // addRow takes the first row before n4imagecell0 is pointed at a new row, so reusing the
        // variable leaves the added row untouched.
        api.addRow(n4imagecell0);
        // Second row: the image column is already taken by the spanning image cell
        n4imagecell0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        n4imagecell0.addCell(null);
        // primaryNameValueCell now wraps the secondary text. Only the local name carries over from
        // the first row.
        primaryNameValueCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView secondaryNameTemplateCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryNameTemplateCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryNameTemplateCellView.setLineSpacing(2);
        secondaryNameTemplateCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryNameValueCell.setContentView(secondaryNameTemplateCellView);
        n4imagecell0.addCell(primaryNameValueCell);
        final N4TemplateTextCellView final_secondaryNameTemplateCellView = secondaryNameTemplateCellView;
        // primaryValueValueCell is reused in the same way for the SECONDARY value cell of the
        // second row.
        primaryValueValueCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView secondaryValueTemplateCellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueTemplateCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueTemplateCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryValueValueCell.setContentView(secondaryValueTemplateCellView);
        n4imagecell0.addCell(primaryValueValueCell);
        final N4TemplateValueCellView final_secondaryValueTemplateCellView = secondaryValueTemplateCellView;
        api.addRow(n4imagecell0);
        // Third row: additional info and derived value
        n4imagecell0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The third row's first slot is null again, the last row covered by the image's span of 3.
        n4imagecell0.addCell(null);
        primaryNameValueCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView additionalInfoTemplateCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        additionalInfoTemplateCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalInfoTemplateCellView.setLineSpacing(2);
        additionalInfoTemplateCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryNameValueCell.setContentView(additionalInfoTemplateCellView);
        n4imagecell0.addCell(primaryNameValueCell);
        final N4TemplateTextCellView final_additionalInfoTemplateCellView = additionalInfoTemplateCellView;
        primaryValueValueCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView derivedValueTemplateCellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        derivedValueTemplateCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        derivedValueTemplateCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryValueValueCell.setContentView(derivedValueTemplateCellView);
        n4imagecell0.addCell(primaryValueValueCell);
        final N4TemplateValueCellView final_derivedValueTemplateCellView = derivedValueTemplateCellView;
        api.addRow(n4imagecell0);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object extra, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSet) {
                // This cast uses the per-call data, which shadows the outer parameter of the same
                // name.
                TripleLineWithIdentityImageTemplateValue modelObject = (TripleLineWithIdentityImageTemplateValue) data;
                // Auto fallback: the icon ID comes from the per-call extra object, which also goes
                // to setImage as its second argument.
                String idForObject = N4IconHelper.getIconIDForObject(extra);
                // Identifier variant: getIdentityImageIdentifier supplies the image.
                final_modelObjectImage.setImage(modelObject.getIdentityImageIdentifier(), extra, idForObject);
                // The (TemporalValue) null cast fixes the type argument of the generic
                // chooseValue. Other builders get it from inference or an explicit type argument.
                TemporalValue primaryInfoTemporalValue = N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE);
                final_primaryNameTemplateCellView.setTemporalValue(primaryInfoTemporalValue);
                StatusLevel primaryInfoStatusLevel = N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE);
                final_primaryNameTemplateCellView.setStatusLevel(primaryInfoStatusLevel);
                N4TemplatePortionBuilder primaryInfoStatuspan = new N4TemplatePortionBuilder(modelObject);

                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "primaryInfoLeadingIcon", null)) {
                    // The selector string is held in a local first. It is the same property name
                    // that whenSetOrNot just tested.
                    String primaryInfoLeadingIconColorSelector = "primaryInfoLeadingIcon";
                    primaryInfoStatuspan.appendIconWithSelector(primaryInfoLeadingIconColorSelector, false);
                }

                primaryInfoStatuspan.appendValue(modelObject.getPrimaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "primaryInfoTrailingIcon", null)) {
                    String primaryInfoTrailingIconColorSelector = "primaryInfoTrailingIcon";
                    primaryInfoStatuspan.appendIconWithSelector(primaryInfoTrailingIconColorSelector, false);
                }

                // The deemphasised part is added only when set, with its dot separator inside the
                // bracket.
                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "primaryInfoDeemphasised", null)) {
                    primaryInfoStatuspan.appendDeemphasis();
                    primaryInfoStatuspan.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    primaryInfoStatuspan.appendValue(modelObject.getPrimaryInfoDeemphasised(), null);
                    primaryInfoStatuspan.endDeemphasis();
                }
                final_primaryNameTemplateCellView.setContent(primaryInfoStatuspan.getSpannableText());
                // Three value classes go into one formatted cell: label, past value, current
                // value. Each must be closed with endValueClass before the next opens.
                StatusLevel primaryValueStatusLevel = N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE);
                TemporalValue primaryValueTemporalValue = N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE);
                N4TemplatePortionBuilder primaryValueStatuspan = new N4TemplatePortionBuilder(modelObject);
                // primaryValueLabelFormattingClass is PRIMARY and is reused for the current-value
                // class below, so changing it affects both segments.
                N4TemplateValueCellView.FormattingClass primaryValueLabelFormattingClass = N4TemplateValueCellView.FormattingClass.PRIMARY;
                primaryValueStatuspan.appendValueClass(primaryValueLabelFormattingClass, primaryValueStatusLevel, primaryValueTemporalValue);

                // The label is optional; the first class is still opened and closed without it.
                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "primaryValueLabel", null)) {
                    primaryValueStatuspan.appendLabel();
                    primaryValueStatuspan.appendValue(modelObject.getPrimaryValueLabel(), null);
                    primaryValueStatuspan.endLabel();
                }
                primaryValueStatuspan.endValueClass();
                N4TemplateValueCellView.FormattingClass primaryValuePastFormattingClass = N4TemplateValueCellView.FormattingClass.PRIMARY;
                StatusLevel primaryValuePastStatusLevel = N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE);
                // PAST in the middle argument marks the past-value class; the label and
                // current-value classes pass NONE there.
                TemporalValue primaryValuePastTemporalValue = N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.PAST, TemporalValue.NONE);
                primaryValueStatuspan.appendValueClass(primaryValuePastFormattingClass, primaryValuePastStatusLevel, primaryValuePastTemporalValue);
                primaryValueStatuspan.appendValue(modelObject.getPrimaryValuePast(), null);
                primaryValueStatuspan.endValueClass();

                // The current value's status comes from the model. Only this class and the
                // secondary and derived value cells carry a status level taken from data.
                StatusLevel primaryValueStatusLevel0 = N4TemplateBuilderBase.chooseValue(modelObject.getPrimaryValueStatusLevel(), (StatusLevel) null, StatusLevel.NONE);
                TemporalValue primaryValueTemporalValue0 = N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE);
                primaryValueStatuspan.appendValueClass(primaryValueLabelFormattingClass, primaryValueStatusLevel0, primaryValueTemporalValue0);
                primaryValueStatuspan.appendValue(modelObject.getPrimaryValue(), null);
                primaryValueStatuspan.endValueClass();
                final_primaryValueTemplateCellView.setContent(primaryValueStatuspan.getSpannableText());
                TemporalValue secondaryInfoTemporalValue = N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE);
                final_secondaryNameTemplateCellView.setTemporalValue(secondaryInfoTemporalValue);
                StatusLevel secondaryInfoStatusLevel = N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE);
                final_secondaryNameTemplateCellView.setStatusLevel(secondaryInfoStatusLevel);
                N4TemplatePortionBuilder secondaryInfoStatuspan = new N4TemplatePortionBuilder(modelObject);

                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "secondaryInfoLeadingIcon", null)) {
                    String secondaryInfoLeadingIconColorSelector = "secondaryInfoLeadingIcon";
                    secondaryInfoStatuspan.appendIconWithSelector(secondaryInfoLeadingIconColorSelector, false);
                }

                secondaryInfoStatuspan.appendValue(modelObject.getSecondaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "secondaryInfoTrailingIcon", null)) {
                    String secondaryInfoTrailingIconColorSelector = "secondaryInfoTrailingIcon";
                    secondaryInfoStatuspan.appendIconWithSelector(secondaryInfoTrailingIconColorSelector, false);
                }

                final_secondaryNameTemplateCellView.setContent(secondaryInfoStatuspan.getSpannableText());
                TemporalValue secondaryValueTemporalValue = N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE);
                final_secondaryValueTemplateCellView.setTemporalValue(secondaryValueTemporalValue);
                // The secondary value status comes from the data; the temporal value is constant.
                StatusLevel secondaryValueStatusLevel = N4TemplateBuilderBase.chooseValue(modelObject.getSecondaryValueStatusLevel(), (StatusLevel) null, StatusLevel.NONE);
                final_secondaryValueTemplateCellView.setStatusLevel(secondaryValueStatusLevel);
                N4TemplatePortionBuilder secondaryValueStatuspan = new N4TemplatePortionBuilder(modelObject);
                // The secondary label is appended without a whenSetOrNot check.
                secondaryValueStatuspan.appendLabel();
                secondaryValueStatuspan.appendValue(modelObject.getSecondaryValueLabel(), null);
                secondaryValueStatuspan.endLabel();
                secondaryValueStatuspan.appendValue(modelObject.getSecondaryValue(), null);

                final_secondaryValueTemplateCellView.setContent(secondaryValueStatuspan.getSpannableText());
                // Additional info passes null as both of the first two chooseValue arguments, with
                // NONE last.
                TemporalValue additionalInfoTemporalValue = N4TemplateBuilderBase.chooseValue((TemporalValue) null, (TemporalValue) null, TemporalValue.NONE);
                final_additionalInfoTemplateCellView.setTemporalValue(additionalInfoTemporalValue);
                StatusLevel additionalInfoStatusLevel = N4TemplateBuilderBase.chooseValue((StatusLevel) null, (StatusLevel) null, StatusLevel.NONE);
                final_additionalInfoTemplateCellView.setStatusLevel(additionalInfoStatusLevel);
                N4TemplatePortionBuilder additionalInfoStatuspan = new N4TemplatePortionBuilder(modelObject);

                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "additionalInfoLeadingIcon", null)) {
                    String additionalInfoLeadingIconColorSelector = "additionalInfoLeadingIcon";
                    additionalInfoStatuspan.appendIconWithSelector(additionalInfoLeadingIconColorSelector, false);
                }

                additionalInfoStatuspan.appendValue(modelObject.getAdditionalInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(modelObject, "additionalInfoTrailingIcon", null)) {
                    String additionalInfoTrailingIconColorSelector = "additionalInfoTrailingIcon";
                    additionalInfoStatuspan.appendIconWithSelector(additionalInfoTrailingIconColorSelector, false);
                }

                final_additionalInfoTemplateCellView.setContent(additionalInfoStatuspan.getSpannableText());
                TemporalValue derivedValueTemporalValue = N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE);
                final_derivedValueTemplateCellView.setTemporalValue(derivedValueTemporalValue);
                // The derived value status comes from the model, and its label is unconditional.
                StatusLevel derivedValueStatusLevel = N4TemplateBuilderBase.chooseValue(modelObject.getDerivedValueStatusLevel(), (StatusLevel) null, StatusLevel.NONE);
                final_derivedValueTemplateCellView.setStatusLevel(derivedValueStatusLevel);
                N4TemplatePortionBuilder derivedValueStatuspan = new N4TemplatePortionBuilder(modelObject);
                derivedValueStatuspan.appendLabel();
                derivedValueStatuspan.appendValue(modelObject.getDerivedValueLabel(), null);
                derivedValueStatuspan.endLabel();
                derivedValueStatuspan.appendValue(modelObject.getDerivedValue(), null);

                final_derivedValueTemplateCellView.setContent(derivedValueStatuspan.getSpannableText());
            }
        };
    }


    /**
     * Identifier image with auto fallback icon and no past value. The three-row grid has plain
     * value cells, and the update gives the image getIdentityImageIdentifier.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericwithImageIdentifierAndAutoFallbackIconVariant1(N4TemplateRowAPI templateRowAPI, Object value, Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){

        Context context = templateRowAPI.getViewContext();

        // This cast throws ClassCastException for other types. The cells are filled by the
        // provider, not here.
        TripleLineWithIdentityImageTemplateValue typedValue = (TripleLineWithIdentityImageTemplateValue)value;

//----------Row1---------------
        final N4TemplateRow generateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The row and wrapper locals are final here too, although only the content views are read
        // by the provider.
        final N4TemplateCellView generateCellImageView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);

        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        // the identity image spans all three rows
        generateCellImageView1.setContentView(imageCell);
        generateCellImageView1.setRowSpan(3);
        generateRow1.addCell(generateCellImageView1);

        final N4TemplateCellView generateCellTextView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView primaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        primaryTextCell.setLineSpacing(2);

        primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        generateCellTextView1.setContentView(primaryTextCell);
        generateRow1.addCell(generateCellTextView1);

        final N4TemplateCellView generateCellValueView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // PRIMARY value cell view; during updates it gets label and value directly.
        final N4TemplateValueCellView primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);

        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        generateCellValueView1.setContentView(primaryValueCell);
        generateRow1.addCell(generateCellValueView1);

        templateRowAPI.addRow(generateRow1);

//----------Row2---------------
        final N4TemplateRow generateRow2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // A null placeholder for the image column, which generateCellImageView1's span of 3
        // covers.
        generateRow2.addCell(null);

        final N4TemplateCellView generateCellTextView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView secondaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        secondaryTextCell.setLineSpacing(2);

        secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        generateCellTextView2.setContentView(secondaryTextCell);
        generateRow2.addCell(generateCellTextView2);

        final N4TemplateCellView generateCellValueView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        final N4TemplateValueCellView secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);

        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        generateCellValueView2.setContentView(secondaryValueCell);
        generateRow2.addCell(generateCellValueView2);

        templateRowAPI.addRow(generateRow2);

//----------Row3---------------
        final N4TemplateRow generateRow3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The same placeholder in the third row.
        generateRow3.addCell(null);

        final N4TemplateCellView generateCellTextView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView additionalTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);

        additionalTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        additionalTextCell.setLineSpacing(2);

        additionalTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        generateCellTextView3.setContentView(additionalTextCell);
        generateRow3.addCell(generateCellTextView3);

        final N4TemplateCellView generateCellValueView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        final N4TemplateValueCellView derivedValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);

        derivedValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

        derivedValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        generateCellValueView3.setContentView(derivedValueCell);
        generateRow3.addCell(generateCellValueView3);

        templateRowAPI.addRow(generateRow3);

        // The provider is held in a local named updateTemplate before being returned. Its
        // parameters value and object shadow the outer ones.
        N4TemplateProvider.TemplateUpdateProvider updateTemplate = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                TripleLineWithIdentityImageTemplateValue typedValue = (TripleLineWithIdentityImageTemplateValue)value;


//-----------row1 binding-----------------

                String iconidentifier0=N4IconHelper.getIconIDForObject(object);
                // Identifier source with auto fallback: the icon ID comes from the per-call
                // object, which is also passed as the middle argument.
                imageCell.setImage(typedValue.getIdentityImageIdentifier(), object,iconidentifier0);

                // Constant styling on the primary text cell.
                primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder portionBuilder0_primaryTextCelltext = new N4TemplatePortionBuilder(typedValue);
                if(N4TemplateBuilderBase.whenSetOrNot(typedValue,"primaryInfoLeadingIcon",null)){
                //---Is LeadingIcon Set---
                    portionBuilder0_primaryTextCelltext.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
              //---Append primaryinfo---
                portionBuilder0_primaryTextCelltext.appendValue(typedValue.getPrimaryInfo(), null);
                if(N4TemplateBuilderBase.whenSetOrNot(typedValue,"primaryInfoTrailingIcon",null)){
                //---Is primaryInfoTrailingIcon Set---
                    portionBuilder0_primaryTextCelltext.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                // The deemphasised part and its dot are added only when primaryInfoDeemphasised is
                // set.
                if(N4TemplateBuilderBase.whenSetOrNot(typedValue,"primaryInfoDeemphasised",null)){
                //---Is primaryInfoDeemphasised Set---
                    portionBuilder0_primaryTextCelltext.appendDeemphasis();
                    portionBuilder0_primaryTextCelltext.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        //---Append primaryInfoDeemphasised---
                    portionBuilder0_primaryTextCelltext.appendValue(typedValue.getPrimaryInfoDeemphasised(), null);
                    portionBuilder0_primaryTextCelltext.endDeemphasis();
                }
                primaryTextCell.setContent(portionBuilder0_primaryTextCelltext.getSpannableText());

                primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The primary value status comes from getPrimaryValueStatusLevel.
                primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(typedValue.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));

                    //---Append primaryvaluelabel---
                N4TemplatePortionBuilder portionBuilder1_primaryValueCelltext = new N4TemplatePortionBuilder(typedValue);
                // The label is unconditional in this non-past variant.
                portionBuilder1_primaryValueCelltext.appendLabel();
                portionBuilder1_primaryValueCelltext.appendValue(typedValue.getPrimaryValueLabel(), null);
                portionBuilder1_primaryValueCelltext.endLabel();
                portionBuilder1_primaryValueCelltext.appendValue(typedValue.getPrimaryValue(), null);
                primaryValueCell.setContent(portionBuilder1_primaryValueCelltext.getSpannableText());

//-----------row2 binding-----------------

                secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder portionBuilder0_secondaryTextCelltext = new N4TemplatePortionBuilder(typedValue);
                if(N4TemplateBuilderBase.whenSetOrNot(typedValue,"secondaryInfoLeadingIcon",null)){
                    //---Is LeadingIcon Set---
                    portionBuilder0_secondaryTextCelltext.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                //---Append secondaryInfo---
                portionBuilder0_secondaryTextCelltext.appendValue(typedValue.getSecondaryInfo(), null);
                if(N4TemplateBuilderBase.whenSetOrNot(typedValue,"secondaryInfoTrailingIcon",null)){
                //---Is secondaryInfoTrailingIcon Set---
                    portionBuilder0_secondaryTextCelltext.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                secondaryTextCell.setContent(portionBuilder0_secondaryTextCelltext.getSpannableText());

                secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The secondary value status comes from the data.
                secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(typedValue.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));

                    //---Append secondaryvaluelabel---
                N4TemplatePortionBuilder portionBuilder1_secondaryValueCelltext = new N4TemplatePortionBuilder(typedValue);
                portionBuilder1_secondaryValueCelltext.appendLabel();
                portionBuilder1_secondaryValueCelltext.appendValue(typedValue.getSecondaryValueLabel(), null);
                portionBuilder1_secondaryValueCelltext.endLabel();
                portionBuilder1_secondaryValueCelltext.appendValue(typedValue.getSecondaryValue(), null);
                secondaryValueCell.setContent(portionBuilder1_secondaryValueCelltext.getSpannableText());

//-----------row3 binding-----------------

                additionalTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // Additional info styling uses null in the middle slot.
                additionalTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder portionBuilder0_additionalTextCelltext = new N4TemplatePortionBuilder(typedValue);
                if(N4TemplateBuilderBase.whenSetOrNot(typedValue,"additionalInfoLeadingIcon",null)){
                //---Is LeadingIcon Set---
                    portionBuilder0_additionalTextCelltext.appendIconWithSelector("additionalInfoLeadingIcon", false);
                }
                portionBuilder0_additionalTextCelltext.appendValue(typedValue.getAdditionalInfo(), null);
                if(N4TemplateBuilderBase.whenSetOrNot(typedValue,"additionalInfoTrailingIcon",null)){
                //---Is additionalInfoTrailingIcon Set---
                    portionBuilder0_additionalTextCelltext.appendIconWithSelector("additionalInfoTrailingIcon", false);
                }
                additionalTextCell.setContent(portionBuilder0_additionalTextCelltext.getSpannableText());

                derivedValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The derived value status comes from getDerivedValueStatusLevel.
                derivedValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(typedValue.getDerivedValueStatusLevel(), null, StatusLevel.NONE));

                //---Append derivedvaluelabel---
                N4TemplatePortionBuilder portionBuilder1_derivedValueCelltext = new N4TemplatePortionBuilder(typedValue);
                portionBuilder1_derivedValueCelltext.appendLabel();
                portionBuilder1_derivedValueCelltext.appendValue(typedValue.getDerivedValueLabel(), null);
                portionBuilder1_derivedValueCelltext.endLabel();
                portionBuilder1_derivedValueCelltext.appendValue(typedValue.getDerivedValue(), null);
            derivedValueCell.setContent(portionBuilder1_derivedValueCelltext.getSpannableText());

            }
        };
        // The provider is returned after all three rows are in the row API.
        return updateTemplate;
    }

    /**
     * Identifier image with explicit fallback icon and past value. The layout code sits in nested
     * blocks so that each block's local named cell stays scoped to it, while the seven content
     * views are declared up front.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericwithImageIdentifierAndExplicitFallbackIconAndPastValueVariant1(N4TemplateRowAPI row, Object value, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = row.getViewContext();
        final TripleLineWithIdentityImageTemplateValue castContext = ((TripleLineWithIdentityImageTemplateValue)value);
        N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Content cells are kept here so the update provider can fill them later.
        final N4TemplateImageCellView identityImageCell;
        // These are declared final without an initialiser. Java's definite-assignment rules
        // require each to be assigned exactly once below before the provider captures it, so
        // moving an assignment into a conditional branch would be a compile error.
        final N4TemplateTextCellView primaryInfoCell;
        final N4TemplateFormattedTextCellView primaryValueCell;
        final N4TemplateTextCellView secondaryInfoCell;
        final N4TemplateValueCellView secondaryValueCell;
        final N4TemplateTextCellView additionalInfoCell;
        final N4TemplateValueCellView derivedValueCell;
        {
            {
                // Each block declares its own cell local, so the same name can repeat without
                // clashing.
                N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                identityImageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
                identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
                identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                cell.setContentView(identityImageCell);
                // A span of 3 pairs with the null cells that secondRow and thirdRow add first.
                cell.setRowSpan(3);
                firstRow.addCell(cell);
            }

            {
                N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                primaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                primaryInfoCell.setLineSpacing(2);
                primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell.setContentView(primaryInfoCell);
                firstRow.addCell(cell);
            }

            {
                N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                // The formatted text cell for the label, past value and current value segments.
                primaryValueCell = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
                primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                primaryValueCell.setLineSpacing(2);
                primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell.setContentView(primaryValueCell);
                firstRow.addCell(cell);
            }

            // The first row is added inside its block, before secondRow exists.
            row.addRow(firstRow);
        }

        {
            {
                N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                {
                    {
                        // A null placeholder for the spanned image column in the second row.
                        secondRow.addCell(null);
                    }

                    {
                        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                        secondaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                        secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        secondaryInfoCell.setLineSpacing(2);
                        secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                        cell.setContentView(secondaryInfoCell);
                        secondRow.addCell(cell);
                    }

                    {
                        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                        secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                        cell.setContentView(secondaryValueCell);
                        secondRow.addCell(cell);
                    }

                    row.addRow(secondRow);
                }

            }

            {
                {
                    N4TemplateRow thirdRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    {
                        {
                            // The third row's placeholder for the same column.
                            thirdRow.addCell(null);
                        }

                        {
                            N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                            additionalInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                            additionalInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                            additionalInfoCell.setLineSpacing(2);
                            additionalInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                            cell.setContentView(additionalInfoCell);
                            thirdRow.addCell(cell);
                        }

                        {
                            N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                            derivedValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
                            derivedValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                            derivedValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                            cell.setContentView(derivedValueCell);
                            thirdRow.addCell(cell);
                        }

                        row.addRow(thirdRow);
                    }

                }

            }

        }

        // The provider closes over the seven final content views assigned above.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object boundValue, Object imageData, N4TemplateBoxType updateBoxType, N4BasicTemplateStyleSetType updateStyleSet) {
                // Inside the provider, context names the template value, not the Android Context
                // of the enclosing method. The anonymous class is allowed to shadow that local.
                TripleLineWithIdentityImageTemplateValue context = ((TripleLineWithIdentityImageTemplateValue)boundValue);
                final String identityIcon = context.getIdentityIcon();
                // Identifier source with explicit fallback: getIdentityImageIdentifier supplies
                // the image, identityIcon the fallback, and the per-call imageData is the middle
                // argument.
                identityImageCell.setImage(context.getIdentityImageIdentifier(), imageData, identityIcon);
                primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(context);
                // Optional icons around the primary info are gated by property-name strings that
                // must match the value's properties.
                if(N4TemplateBuilderBase.whenSetOrNot(context, "primaryInfoLeadingIcon", null)) {
                    primaryInfoBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                primaryInfoBuilder.appendValue(context.getPrimaryInfo(), null);
                if(N4TemplateBuilderBase.whenSetOrNot(context, "primaryInfoTrailingIcon", null)) {
                    primaryInfoBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                if(N4TemplateBuilderBase.whenSetOrNot(context, "primaryInfoDeemphasised", null)) {
                    primaryInfoBuilder.appendDeemphasis();
                    primaryInfoBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    primaryInfoBuilder.appendValue(context.getPrimaryInfoDeemphasised(), null);
                    primaryInfoBuilder.endDeemphasis();
                }
                primaryInfoCell.setContent(primaryInfoBuilder.getSpannableText());
                N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(context);
                // The first of three value classes, holding only the optional primary value label.
                primaryValueBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                if(N4TemplateBuilderBase.whenSetOrNot(context, "primaryValueLabel", null)) {
                    primaryValueBuilder.appendLabel();
                    primaryValueBuilder.appendValue(context.getPrimaryValueLabel(), null);
                    primaryValueBuilder.endLabel();
                }
                primaryValueBuilder.endValueClass();
                // The PAST temporal argument marks the past-value class.
                primaryValueBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                primaryValueBuilder.appendValue(context.getPrimaryValuePast(), null);
                primaryValueBuilder.endValueClass();
                // The current value class takes its status from getPrimaryValueStatusLevel.
                primaryValueBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(context.getPrimaryValueStatusLevel(), null, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueBuilder.appendValue(context.getPrimaryValue(), null);
                primaryValueBuilder.endValueClass();
                primaryValueCell.setContent(primaryValueBuilder.getSpannableText());
                secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryInfoBuilder = new N4TemplatePortionBuilder(context);
                if(N4TemplateBuilderBase.whenSetOrNot(context, "secondaryInfoLeadingIcon", null)) {
                    secondaryInfoBuilder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                secondaryInfoBuilder.appendValue(context.getSecondaryInfo(), null);
                if(N4TemplateBuilderBase.whenSetOrNot(context, "secondaryInfoTrailingIcon", null)) {
                    secondaryInfoBuilder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                secondaryInfoCell.setContent(secondaryInfoBuilder.getSpannableText());
                secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The secondary value status comes from the data; the label is appended
                // unconditionally.
                secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(context.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryValueBuilder = new N4TemplatePortionBuilder(context);
                secondaryValueBuilder.appendLabel();
                secondaryValueBuilder.appendValue(context.getSecondaryValueLabel(), null);
                secondaryValueBuilder.endLabel();
                secondaryValueBuilder.appendValue(context.getSecondaryValue(), null);
                secondaryValueCell.setContent(secondaryValueBuilder.getSpannableText());
                additionalInfoCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
                // Additional info styling passes null in the middle slot.
                additionalInfoCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder additionalInfoBuilder = new N4TemplatePortionBuilder(context);
                if(N4TemplateBuilderBase.whenSetOrNot(context, "additionalInfoLeadingIcon", null)) {
                    additionalInfoBuilder.appendIconWithSelector("additionalInfoLeadingIcon", false);
                }
                additionalInfoBuilder.appendValue(context.getAdditionalInfo(), null);
                if(N4TemplateBuilderBase.whenSetOrNot(context, "additionalInfoTrailingIcon", null)) {
                    additionalInfoBuilder.appendIconWithSelector("additionalInfoTrailingIcon", false);
                }
                additionalInfoCell.setContent(additionalInfoBuilder.getSpannableText());
                derivedValueCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The derived value status comes from the data.
                derivedValueCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(context.getDerivedValueStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder derivedValueBuilder = new N4TemplatePortionBuilder(context);
                derivedValueBuilder.appendLabel();
                derivedValueBuilder.appendValue(context.getDerivedValueLabel(), null);
                derivedValueBuilder.endLabel();
                derivedValueBuilder.appendValue(context.getDerivedValue(), null);
                derivedValueCell.setContent(derivedValueBuilder.getSpannableText());
            }

        };
    }


	/**
	 * Identifier image with explicit fallback icon and no past value. content0 to content6 are the
	 * captured views, in the order image, primary text, primary value, secondary text, secondary
	 * value, additional text, derived value.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericwithImageIdentifierAndExplicitFallbackIconVariant1(
		N4TemplateRowAPI builderView, final Object templateContent,
		final Object storage, final N4TemplateBoxType size,
		final N4BasicTemplateStyleSetType style) {

		// value0 is the cast of templateContent. All content is set later by the provider.
		Context context = builderView.getViewContext();
		final TripleLineWithIdentityImageTemplateValue value0 = (TripleLineWithIdentityImageTemplateValue) templateContent;

				N4TemplateRow primary = new N4TemplateRow(N4TemplateRow.RowSpacing.M);



				N4TemplateCellView cellView0 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateImageCellView content0 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null) ;
				content0.setAspectRatio(AspectRatio.SQUARE_RATIO);
				content0.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
				cellView0.setContentView(content0);
				// A span of 3 pairs with the null first cells of row and row0.
				cellView0.setRowSpan(3);
				primary.addCell(cellView0);


				N4TemplateCellView cellView1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView content1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY) ;
				content1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				content1.setLineSpacing(2);
				content1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView1.setContentView(content1);
				primary.addCell(cellView1);


				N4TemplateCellView cellView2 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				// PRIMARY value cell view, filled with label and value directly.
				final N4TemplateValueCellView content2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY) ;
				content2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				content2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView2.setContentView(content2);
				primary.addCell(cellView2);


				builderView.addRow(primary);

				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

				// A null placeholder for the spanned image column.
				row.addCell(null);

				N4TemplateCellView cellView3 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView content3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY) ;
				content3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				content3.setLineSpacing(2);
				content3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView3.setContentView(content3);
				row.addCell(cellView3);


				N4TemplateCellView cellView4 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				final N4TemplateValueCellView content4 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY) ;
				content4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				content4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView4.setContentView(content4);
				row.addCell(cellView4);


				builderView.addRow(row);

				N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

				// The same placeholder in the third row, row0.
				row0.addCell(null);

				N4TemplateCellView cellView5 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView content5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL) ;
				content5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				content5.setLineSpacing(2);
				content5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView5.setContentView(content5);
				row0.addCell(cellView5);


				N4TemplateCellView cellView6 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				final N4TemplateValueCellView content6 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED) ;
				content6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				content6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView6.setContentView(content6);
				row0.addCell(cellView6);


				builderView.addRow(row0);

		// The update parameters repeat the outer parameter names and shadow them, so storage here
		// is the per-call argument.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(
				Object templateContent,
				Object storage,
				N4TemplateBoxType size,
				N4BasicTemplateStyleSetType style) {

				final TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) templateContent;


				// Explicit fallback: the icon is the value's identityIcon, and the image source
				// below is getIdentityImageIdentifier.
				String fallbackIcon = value.getIdentityIcon();

    						   // updating the image
								content0
					   .setImage(value.getIdentityImageIdentifier(), storage, fallbackIcon);

				 // updating the info texts
				content1
					   .setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Constant styling on the primary text cell.
				content1
					   .setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder portion0 = new N4TemplatePortionBuilder(value);
				if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null)) {
					portion0.appendIconWithSelector("primaryInfoLeadingIcon", false);
				}

				portion0
					   .appendValue(value.getPrimaryInfo(), null)	;
				if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null)) {
					portion0.appendIconWithSelector("primaryInfoTrailingIcon", false);
				}

				// The deemphasised part is added only when set, bracketed with its dot separator.
				if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null)) {
					portion0
						   .appendDeemphasis();
					portion0
						   .appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					portion0
						   .appendValue(value.getPrimaryInfoDeemphasised(), null)	;
					portion0
						   .endDeemphasis();
				}

				content1.setContent(portion0.getSpannableText());
				content2
					   .setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// The primary value status comes from getPrimaryValueStatusLevel.
				content2
					   .setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));

				N4TemplatePortionBuilder portion1 = new N4TemplatePortionBuilder(value);

				// The label is unconditional in this non-past variant.
				portion1.appendLabel();

				portion1
					   .appendValue(value.getPrimaryValueLabel(), null)	;
				portion1.endLabel();

				portion1
					   .appendValue(value.getPrimaryValue(), null)	;

				content2.setContent(portion1.getSpannableText());
				content3
					   .setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				content3
					   .setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder portion2 = new N4TemplatePortionBuilder(value);
				if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoLeadingIcon", null)) {
					portion2.appendIconWithSelector("secondaryInfoLeadingIcon", false);
				}

				portion2
					   .appendValue(value.getSecondaryInfo(), null)	;
				if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoTrailingIcon", null)) {
					portion2.appendIconWithSelector("secondaryInfoTrailingIcon", false);
				}

				content3.setContent(portion2.getSpannableText());
				content4
					   .setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// The secondary value status comes from the data.
				content4
					   .setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));

				N4TemplatePortionBuilder portion3 = new N4TemplatePortionBuilder(value);

				portion3.appendLabel();

				portion3
					   .appendValue(value.getSecondaryValueLabel(), null)	;
				portion3.endLabel();

				portion3
					   .appendValue(value.getSecondaryValue(), null)	;

				content4.setContent(portion3.getSpannableText());
				content5
					   .setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				// Additional info styling uses null in the middle slot.
				content5
					   .setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

				N4TemplatePortionBuilder portion4 = new N4TemplatePortionBuilder(value);
				if (N4TemplateBuilderBase.whenSetOrNot(value, "additionalInfoLeadingIcon", null)) {
					portion4.appendIconWithSelector("additionalInfoLeadingIcon", false);
				}

				portion4
					   .appendValue(value.getAdditionalInfo(), null)	;
				if (N4TemplateBuilderBase.whenSetOrNot(value, "additionalInfoTrailingIcon", null)) {
					portion4.appendIconWithSelector("additionalInfoTrailingIcon", false);
				}

				content5.setContent(portion4.getSpannableText());
				content6
					   .setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// The derived value status comes from getDerivedValueStatusLevel.
				content6
					   .setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getDerivedValueStatusLevel(), null, StatusLevel.NONE));

				N4TemplatePortionBuilder portion5 = new N4TemplatePortionBuilder(value);

				portion5.appendLabel();

				portion5
					   .appendValue(value.getDerivedValueLabel(), null)	;
				portion5.endLabel();

				portion5
					   .appendValue(value.getDerivedValue(), null)	;

				content6.setContent(portion5.getSpannableText());
			}
		};
	}

	/**
	 * Single-line layout with a reference image and an auto fallback icon: one row holding a
	 * square image and the primary info text. Both are centred vertically, and there is no row
	 * span.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_SingleLineEDIT_SINGLE_LINEn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_SingleLinewithImageReferenceAndAutoFallbackIconVariant1(
		N4TemplateRowAPI builderView, final Object templateContent,
		final Object storage, final N4TemplateBoxType size,
		final N4BasicTemplateStyleSetType style) {

		Context context = builderView.getViewContext();
		final TripleLineWithIdentityImageTemplateValue value0 = (TripleLineWithIdentityImageTemplateValue) templateContent;

				// Only one row is built. No value cell and no secondary, additional or value
				// fields appear in this layout.
				N4TemplateRow primary = new N4TemplateRow(N4TemplateRow.RowSpacing.M);



				N4TemplateCellView cellView0 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateImageCellView content0 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null) ;
				content0.setAspectRatio(AspectRatio.SQUARE_RATIO);
				// CENTER alignment on the image, where the multi-row layouts use TOP.
				content0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellView0.setContentView(content0);
				// No setRowSpan call, since there is no second row for the image to cover.
				primary.addCell(cellView0);


				N4TemplateCellView cellView1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView content1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY) ;
				content1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				content1.setLineSpacing(2);
				// CENTER on the text too, not the TEXT_BASELINE used by the multi-row and no-image
				// layouts.
				content1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellView1.setContentView(content1);
				primary.addCell(cellView1);


				builderView.addRow(primary);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(
				Object templateContent,
				Object storage,
				N4TemplateBoxType size,
				N4BasicTemplateStyleSetType style) {

				final TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) templateContent;


				// Auto fallback: the icon ID comes from N4IconHelper applied to the per-call
				// storage object.
				String fallbackIcon = N4IconHelper.getIconIDForObject(storage);

    						   // updating the image
								content0
					   .setImage(value.getIdentityImageReference(), storage, fallbackIcon);

				 // updating the info texts
				content1
					   .setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Constant styling on the single text cell.
				content1
					   .setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder portion0 = new N4TemplatePortionBuilder(value);
				if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null)) {
					portion0.appendIconWithSelector("primaryInfoLeadingIcon", false);
				}

				portion0
					   .appendValue(value.getPrimaryInfo(), null)	;
				if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null)) {
					portion0.appendIconWithSelector("primaryInfoTrailingIcon", false);
				}

				// The deemphasised part is still supported in the single line, after a dot
				// separator.
				if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null)) {
					portion0
						   .appendDeemphasis();
					portion0
						   .appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					portion0
						   .appendValue(value.getPrimaryInfoDeemphasised(), null)	;
					portion0
						   .endDeemphasis();
				}

				content1.setContent(portion0.getSpannableText());
			}
		};
	}

	/**
	 * The same single row as the auto-fallback single-line builder; only the fallback icon source
	 * differs.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_SingleLineEDIT_SINGLE_LINEn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_SingleLinewithImageReferenceAndExplicitFallbackIconVariant1(
		N4TemplateRowAPI builderView, final Object templateContent,
		final Object storage, final N4TemplateBoxType size,
		final N4BasicTemplateStyleSetType style) {

		Context context = builderView.getViewContext();
		final TripleLineWithIdentityImageTemplateValue value0 = (TripleLineWithIdentityImageTemplateValue) templateContent;

				N4TemplateRow primary = new N4TemplateRow(N4TemplateRow.RowSpacing.M);



				N4TemplateCellView cellView0 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateImageCellView content0 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null) ;
				content0.setAspectRatio(AspectRatio.SQUARE_RATIO);
				// Image vertically centred, matching the text cell beside it.
				content0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellView0.setContentView(content0);
				primary.addCell(cellView0);


				N4TemplateCellView cellView1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView content1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY) ;
				content1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				content1.setLineSpacing(2);
				content1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellView1.setContentView(content1);
				primary.addCell(cellView1);


				builderView.addRow(primary);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(
				Object templateContent,
				Object storage,
				N4TemplateBoxType size,
				N4BasicTemplateStyleSetType style) {

				final TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) templateContent;


				// Explicit fallback: the value's identityIcon is passed to setImage, with
				// getIdentityImageReference as the source.
				String fallbackIcon = value.getIdentityIcon();

    						   // updating the image
								content0
					   .setImage(value.getIdentityImageReference(), storage, fallbackIcon);

				 // updating the info texts
				content1
					   .setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				content1
					   .setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder portion0 = new N4TemplatePortionBuilder(value);
				// Primary info with optional icons and deemphasised part; the line shows nothing
				// else.
				if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null)) {
					portion0.appendIconWithSelector("primaryInfoLeadingIcon", false);
				}

				portion0
					   .appendValue(value.getPrimaryInfo(), null)	;
				if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null)) {
					portion0.appendIconWithSelector("primaryInfoTrailingIcon", false);
				}

				if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null)) {
					portion0
						   .appendDeemphasis();
					portion0
						   .appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					portion0
						   .appendValue(value.getPrimaryInfoDeemphasised(), null)	;
					portion0
						   .endDeemphasis();
				}

				content1.setContent(portion0.getSpannableText());
			}
		};
	}


    /**
     * Single-line layout with an identifier image and an auto fallback icon.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_SingleLineEDIT_SINGLE_LINEn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_SingleLinewithImageIdentifierAndAutoFallbackIconVariant1(N4TemplateRowAPI insertPoint, Object valueObj, Object dataObj, N4TemplateBoxType layoutType, N4BasicTemplateStyleSetType displayStyle) {
        Context pContext = insertPoint.getViewContext();
        final TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) valueObj;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // cellInRow is reused for the text cell after the image cell has been added to the row.
        N4TemplateCellView cellInRow = new N4TemplateCellView(pContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(pContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);

        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // CENTER alignment on the image, as in the other single-line builders.
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellInRow.setContentView(cell101);
        row.addCell(cellInRow);

        cellInRow = new N4TemplateCellView(pContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(pContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellInRow.setContentView(cell102);
        row.addCell(cellInRow);
        insertPoint.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object valueObj, Object dataObj, N4TemplateBoxType layoutType, N4BasicTemplateStyleSetType displayStyle) {
                TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) valueObj;
                // Auto fallback: the icon ID is derived from the per-call dataObj.
                String fallbackIconId = N4IconHelper.getIconIDForObject(dataObj);
                // Identifier variant: getIdentityImageIdentifier is the image source.
                cell101.setImage(value.getIdentityImageIdentifier(), dataObj, fallbackIconId);
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder ptb = new N4TemplatePortionBuilder(value);

                // Braceless if statements: each guards only the append on the next line, so adding
                // a second statement needs braces.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null))
                    ptb.appendIconWithSelector("primaryInfoLeadingIcon", false);

                ptb.appendValue(value.getPrimaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null))
                    ptb.appendIconWithSelector("primaryInfoTrailingIcon", false);

                // The deemphasised part is added only when set.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null)) {
                    ptb.appendDeemphasis();
                    ptb.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    ptb.appendValue(value.getPrimaryInfoDeemphasised(), null);
                    ptb.endDeemphasis();
                }

                cell102.setContent(ptb.getSpannableText());
            }

        };
    }

    /**
     * Single-line layout with an identifier image and an explicit fallback icon.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_SingleLineEDIT_SINGLE_LINEn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_SingleLinewithImageIdentifierAndExplicitFallbackIconVariant1(N4TemplateRowAPI insertPoint, Object valueObj, Object dataObj, N4TemplateBoxType layoutType, N4BasicTemplateStyleSetType displayStyle) {
        Context pContext = insertPoint.getViewContext();
        final TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) valueObj;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cellInRow = new N4TemplateCellView(pContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(pContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);

        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellInRow.setContentView(cell101);
        row.addCell(cellInRow);

        cellInRow = new N4TemplateCellView(pContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(pContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellInRow.setContentView(cell102);
        row.addCell(cellInRow);
        insertPoint.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object valueObj, Object dataObj, N4TemplateBoxType layoutType, N4BasicTemplateStyleSetType displayStyle) {
                TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) valueObj;
                // Explicit fallback from the value's identityIcon.
                String fallbackIconId = value.getIdentityIcon();
                // getIdentityImageIdentifier is the image source, and the per-call dataObj is the
                // middle argument.
                cell101.setImage(value.getIdentityImageIdentifier(), dataObj, fallbackIconId);
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder ptb = new N4TemplatePortionBuilder(value);

                // The optional icons follow the single-statement if pattern here too.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null))
                    ptb.appendIconWithSelector("primaryInfoLeadingIcon", false);

                ptb.appendValue(value.getPrimaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null))
                    ptb.appendIconWithSelector("primaryInfoTrailingIcon", false);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null)) {
                    ptb.appendDeemphasis();
                    ptb.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    ptb.appendValue(value.getPrimaryInfoDeemphasised(), null);
                    ptb.endDeemphasis();
                }

                cell102.setContent(ptb.getSpannableText());
            }

        };
    }

    /**
     * Single-line layout without an image. The dispatcher returns it for the NO_IMAGE single-line
     * view types without evaluating any selector, so it builds one text cell and never reads image
     * or icon fields.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_SingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI insertPoint, Object valueObj, Object dataObj, N4TemplateBoxType layoutType, N4BasicTemplateStyleSetType displayStyle) {
        Context pContext = insertPoint.getViewContext();
        final TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) valueObj;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cellInRow = new N4TemplateCellView(pContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(pContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        // TEXT_BASELINE alignment, unlike the CENTER used by the single-line builders that include
        // an image.
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellInRow.setContentView(cell101);
        // A single cell in a single row; there is no image column to reserve.
        row.addCell(cellInRow);
        insertPoint.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object valueObj, Object dataObj, N4TemplateBoxType layoutType, N4BasicTemplateStyleSetType displayStyle) {
                TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) valueObj;
                // Constant styling on the only cell.
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder ptb = new N4TemplatePortionBuilder(value);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null))
                    ptb.appendIconWithSelector("primaryInfoLeadingIcon", false);

                ptb.appendValue(value.getPrimaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null))
                    ptb.appendIconWithSelector("primaryInfoTrailingIcon", false);

                // The deemphasised part is the only optional segment after the trailing icon.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null)) {
                    ptb.appendDeemphasis();
                    ptb.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    ptb.appendValue(value.getPrimaryInfoDeemphasised(), null);
                    ptb.endDeemphasis();
                }

                cell101.setContent(ptb.getSpannableText());
            }

        };
    }

    /**
     * Two-row layout with a reference image and an auto fallback icon. The image spans both rows
     * in the first column; primary info goes in row one and secondary info in row two, with no
     * value cells.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineEDIT_DOUBLE_LINEn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLinewithImageReferenceAndAutoFallbackIconVariant1(N4TemplateRowAPI insertPoint, Object valueObj, Object dataObj, N4TemplateBoxType layoutType, N4BasicTemplateStyleSetType displayStyle) {
        Context pContext = insertPoint.getViewContext();
        final TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) valueObj;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cellInRow = new N4TemplateCellView(pContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(pContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);

        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        cellInRow.setContentView(cell101);
        // A span of 2 matches the null first cell of the second row.
        cellInRow.setRowSpan(2);
        row.addCell(cellInRow);

        cellInRow = new N4TemplateCellView(pContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(pContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellInRow.setContentView(cell102);
        row.addCell(cellInRow);
        insertPoint.addRow(row);
        // row is reassigned only after addRow has taken the first row.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // A null placeholder for the spanned image column.
        row.addCell(null);

        cellInRow = new N4TemplateCellView(pContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(pContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellInRow.setContentView(cell202);
        row.addCell(cellInRow);
        insertPoint.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object valueObj, Object dataObj, N4TemplateBoxType layoutType, N4BasicTemplateStyleSetType displayStyle) {
                TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) valueObj;
                // Auto fallback from the per-call dataObj.
                String fallbackIconId = N4IconHelper.getIconIDForObject(dataObj);
                // The reference image source.
                cell101.setImage(value.getIdentityImageReference(), dataObj, fallbackIconId);
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder ptb = new N4TemplatePortionBuilder(value);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null))
                    ptb.appendIconWithSelector("primaryInfoLeadingIcon", false);

                ptb.appendValue(value.getPrimaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null))
                    ptb.appendIconWithSelector("primaryInfoTrailingIcon", false);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null)) {
                    ptb.appendDeemphasis();
                    ptb.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    ptb.appendValue(value.getPrimaryInfoDeemphasised(), null);
                    ptb.endDeemphasis();
                }

                cell102.setContent(ptb.getSpannableText());
                // Secondary info has no deemphasised part, only a leading icon, the text and a
                // trailing icon.
                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder ptb1 = new N4TemplatePortionBuilder(value);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoLeadingIcon", null))
                    ptb1.appendIconWithSelector("secondaryInfoLeadingIcon", false);

                ptb1.appendValue(value.getSecondaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoTrailingIcon", null))
                    ptb1.appendIconWithSelector("secondaryInfoTrailingIcon", false);

                cell202.setContent(ptb1.getSpannableText());
            }

        };
    }

    /**
     * Two-row layout with a reference image and an explicit fallback icon; the grid matches the
     * auto-fallback double-line builder.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineEDIT_DOUBLE_LINEn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLinewithImageReferenceAndExplicitFallbackIconVariant1(N4TemplateRowAPI insertPoint, Object valueObj, Object dataObj, N4TemplateBoxType layoutType, N4BasicTemplateStyleSetType displayStyle) {
        Context pContext = insertPoint.getViewContext();
        final TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) valueObj;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cellInRow = new N4TemplateCellView(pContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(pContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);

        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        cellInRow.setContentView(cell101);
        // A span of 2 pairs with the null first cell of the second row.
        cellInRow.setRowSpan(2);
        row.addCell(cellInRow);

        cellInRow = new N4TemplateCellView(pContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(pContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellInRow.setContentView(cell102);
        row.addCell(cellInRow);
        insertPoint.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row.addCell(null);

        cellInRow = new N4TemplateCellView(pContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(pContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellInRow.setContentView(cell202);
        row.addCell(cellInRow);
        insertPoint.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object valueObj, Object dataObj, N4TemplateBoxType layoutType, N4BasicTemplateStyleSetType displayStyle) {
                TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) valueObj;
                // Explicit fallback from the value's identityIcon.
                String fallbackIconId = value.getIdentityIcon();
                // The reference image source with the per-call dataObj.
                cell101.setImage(value.getIdentityImageReference(), dataObj, fallbackIconId);
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder ptb = new N4TemplatePortionBuilder(value);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null))
                    ptb.appendIconWithSelector("primaryInfoLeadingIcon", false);

                ptb.appendValue(value.getPrimaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null))
                    ptb.appendIconWithSelector("primaryInfoTrailingIcon", false);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null)) {
                    ptb.appendDeemphasis();
                    ptb.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    ptb.appendValue(value.getPrimaryInfoDeemphasised(), null);
                    ptb.endDeemphasis();
                }

                cell102.setContent(ptb.getSpannableText());
                // Constant styling on the secondary text cell.
                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder ptb1 = new N4TemplatePortionBuilder(value);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoLeadingIcon", null))
                    ptb1.appendIconWithSelector("secondaryInfoLeadingIcon", false);

                ptb1.appendValue(value.getSecondaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoTrailingIcon", null))
                    ptb1.appendIconWithSelector("secondaryInfoTrailingIcon", false);

                cell202.setContent(ptb1.getSpannableText());
            }

        };
    }


    /**
     * Two-row layout with an identifier image and an auto fallback icon.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineEDIT_DOUBLE_LINEn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLinewithImageIdentifierAndAutoFallbackIconVariant1(N4TemplateRowAPI api, Object object, Object callingObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
        Context context = api.getViewContext();
        TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) object;

        // Locals are declared up front. The final content views are each assigned once below and
        // then captured by the provider.
        N4TemplateRow row1;
        N4TemplateCellView cellview_0_0;
        final N4TemplateImageCellView cellview_0_0_content;
        N4TemplateCellView cellview_0_1;
        final N4TemplateTextCellView cellview_0_1_content;
        N4TemplateRow row2;
        N4TemplateCellView cellview_1_1;
        final N4TemplateTextCellView cellview_1_1_content;
        row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // auto-size cell
        cellview_0_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cellview_0_0_content = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cellview_0_0_content.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cellview_0_0_content.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellview_0_0.setContentView(cellview_0_0_content);
        // A span of 2 matches the null placeholder in row2.
        cellview_0_0.setRowSpan(2);
        row1.addCell(cellview_0_0);
        // auto-size cell
        cellview_0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cellview_0_1_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cellview_0_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellview_0_1_content.setLineSpacing(2);
        cellview_0_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellview_0_1.setContentView(cellview_0_1_content);
        row1.addCell(cellview_0_1);
        api.addRow(row1);
        row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // A null placeholder for the image column in the second row.
        row2.addCell(null);
        // auto-size cell
        cellview_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cellview_1_1_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cellview_1_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellview_1_1_content.setLineSpacing(2);
        cellview_1_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellview_1_1.setContentView(cellview_1_1_content);
        row2.addCell(cellview_1_1);
        api.addRow(row2);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object cellObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
                TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) object;

                // image updates
                String tempArg0 = N4IconHelper.getIconIDForObject(cellObject);
                // Auto fallback: tempArg0 is the icon ID derived from cellObject. The image source
                // is the identifier.
                cellview_0_0_content.setImage(value.getIdentityImageIdentifier(), cellObject, tempArg0);

                // Constant styling on the primary text cell.
                cellview_0_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellview_0_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Portions are optional, so we use a builder
                N4TemplatePortionBuilder cellBuilder_0_1 = new N4TemplatePortionBuilder(value);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null)) {
                    cellBuilder_0_1.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                cellBuilder_0_1.appendValue(value.getPrimaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null)) {
                    cellBuilder_0_1.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null)) {
                    // de-emphasised part, set off by a dot
                    cellBuilder_0_1.appendDeemphasis();
                    cellBuilder_0_1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    cellBuilder_0_1.appendValue(value.getPrimaryInfoDeemphasised(), null);
                    cellBuilder_0_1.endDeemphasis();
                }
                cellview_0_1_content.setContent(cellBuilder_0_1.getSpannableText());
                // Constant styling on the secondary text cell.
                cellview_1_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellview_1_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Portions are optional, so we use a builder
                N4TemplatePortionBuilder cellBuilder_1_1 = new N4TemplatePortionBuilder(value);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoLeadingIcon", null)) {
                    cellBuilder_1_1.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                cellBuilder_1_1.appendValue(value.getSecondaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoTrailingIcon", null)) {
                    cellBuilder_1_1.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                cellview_1_1_content.setContent(cellBuilder_1_1.getSpannableText());
            }
        };
    }

    /**
     * Two-row layout with an identifier image and an explicit fallback icon.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineEDIT_DOUBLE_LINEn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLinewithImageIdentifierAndExplicitFallbackIconVariant1(N4TemplateRowAPI api, Object object, Object callingObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
        Context context = api.getViewContext();
        TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) object;

        N4TemplateRow row1;
        N4TemplateCellView cellview_0_0;
        final N4TemplateImageCellView cellview_0_0_content;
        N4TemplateCellView cellview_0_1;
        final N4TemplateTextCellView cellview_0_1_content;
        N4TemplateRow row2;
        N4TemplateCellView cellview_1_1;
        final N4TemplateTextCellView cellview_1_1_content;
        row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // auto-size cell
        cellview_0_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cellview_0_0_content = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cellview_0_0_content.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cellview_0_0_content.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellview_0_0.setContentView(cellview_0_0_content);
        // A span of 2 over row1 and row2.
        cellview_0_0.setRowSpan(2);
        row1.addCell(cellview_0_0);
        // auto-size cell
        cellview_0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cellview_0_1_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cellview_0_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellview_0_1_content.setLineSpacing(2);
        cellview_0_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellview_0_1.setContentView(cellview_0_1_content);
        row1.addCell(cellview_0_1);
        api.addRow(row1);
        row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // A null placeholder for the image column.
        row2.addCell(null);
        // auto-size cell
        cellview_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cellview_1_1_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cellview_1_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellview_1_1_content.setLineSpacing(2);
        cellview_1_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellview_1_1.setContentView(cellview_1_1_content);
        row2.addCell(cellview_1_1);
        api.addRow(row2);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object cellObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
                TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) object;

                // image updates, with the value's own icon as fallback
                String tempArg0 = value.getIdentityIcon();
                // Identifier source with the value's identityIcon as fallback and the per-call
                // cellObject as the middle argument.
                cellview_0_0_content.setImage(value.getIdentityImageIdentifier(), cellObject, tempArg0);

                cellview_0_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellview_0_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Portions are optional, so we use a builder
                N4TemplatePortionBuilder cellBuilder_0_1 = new N4TemplatePortionBuilder(value);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null)) {
                    cellBuilder_0_1.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                cellBuilder_0_1.appendValue(value.getPrimaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null)) {
                    cellBuilder_0_1.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null)) {
                    // de-emphasised part, set off by a dot
                    cellBuilder_0_1.appendDeemphasis();
                    cellBuilder_0_1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    cellBuilder_0_1.appendValue(value.getPrimaryInfoDeemphasised(), null);
                    cellBuilder_0_1.endDeemphasis();
                }
                cellview_0_1_content.setContent(cellBuilder_0_1.getSpannableText());
                // The secondary line has no deemphasised part.
                cellview_1_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellview_1_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Portions are optional, so we use a builder
                N4TemplatePortionBuilder cellBuilder_1_1 = new N4TemplatePortionBuilder(value);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoLeadingIcon", null)) {
                    cellBuilder_1_1.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                cellBuilder_1_1.appendValue(value.getSecondaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoTrailingIcon", null)) {
                    cellBuilder_1_1.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                cellview_1_1_content.setContent(cellBuilder_1_1.getSpannableText());
            }
        };
    }

    /**
     * Two-row layout without an image. The dispatcher returns it for the NO_IMAGE double-line view
     * types without selector evaluation, and it never reads image fields.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object object, Object callingObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
        Context context = api.getViewContext();
        TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) object;

        N4TemplateRow row1;
        N4TemplateCellView cellview_0_0;
        final N4TemplateTextCellView cellview_0_0_content;
        N4TemplateRow row2;
        N4TemplateCellView cellview_1_0;
        final N4TemplateTextCellView cellview_1_0_content;
        row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // auto-size cell
        cellview_0_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cellview_0_0_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cellview_0_0_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellview_0_0_content.setLineSpacing(2);
        cellview_0_0_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellview_0_0.setContentView(cellview_0_0_content);
        row1.addCell(cellview_0_0);
        api.addRow(row1);
        // The second row starts directly with its text cell. There is no image column, so no null
        // placeholder is added.
        row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // auto-size cell
        cellview_1_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cellview_1_0_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cellview_1_0_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellview_1_0_content.setLineSpacing(2);
        cellview_1_0_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellview_1_0.setContentView(cellview_1_0_content);
        row2.addCell(cellview_1_0);
        api.addRow(row2);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object cellObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
                TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) object;

                // Constant styling on the primary text cell.
                cellview_0_0_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellview_0_0_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Portions are optional, so we use a builder
                N4TemplatePortionBuilder cellBuilder_0_0 = new N4TemplatePortionBuilder(value);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null)) {
                    cellBuilder_0_0.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                cellBuilder_0_0.appendValue(value.getPrimaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null)) {
                    cellBuilder_0_0.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null)) {
                    // de-emphasised part, set off by a dot
                    cellBuilder_0_0.appendDeemphasis();
                    cellBuilder_0_0.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    cellBuilder_0_0.appendValue(value.getPrimaryInfoDeemphasised(), null);
                    cellBuilder_0_0.endDeemphasis();
                }
                cellview_0_0_content.setContent(cellBuilder_0_0.getSpannableText());
                // Constant styling on the secondary text cell.
                cellview_1_0_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellview_1_0_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Portions are optional, so we use a builder
                N4TemplatePortionBuilder cellBuilder_1_0 = new N4TemplatePortionBuilder(value);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoLeadingIcon", null)) {
                    cellBuilder_1_0.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                cellBuilder_1_0.appendValue(value.getSecondaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoTrailingIcon", null)) {
                    cellBuilder_1_0.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                cellview_1_0_content.setContent(cellBuilder_1_0.getSpannableText());
            }
        };
    }

    /**
     * Right-aligned two-row layout with a reference image and an auto fallback icon. The text
     * cells come first in each row, aligned right, and the image sits in column two spanning both
     * rows.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedwithImageReferenceAndAutoFallbackIconVariant1(N4TemplateRowAPI api, Object object, Object callingObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
        Context context = api.getViewContext();
        TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) object;

        N4TemplateRow row1;
        N4TemplateCellView cellview_0_0;
        final N4TemplateTextCellView cellview_0_0_content;
        N4TemplateCellView cellview_0_1;
        final N4TemplateImageCellView cellview_0_1_content;
        N4TemplateRow row2;
        N4TemplateCellView cellview_1_0;
        final N4TemplateTextCellView cellview_1_0_content;
        row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // auto-size cell
        cellview_0_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cellview_0_0_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // RIGHT alignment on the primary text, where the left-to-right layouts align text LEFT.
        cellview_0_0_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellview_0_0_content.setLineSpacing(2);
        cellview_0_0_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellview_0_0.setContentView(cellview_0_0_content);
        row1.addCell(cellview_0_0);
        // auto-size cell
        cellview_0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cellview_0_1_content = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cellview_0_1_content.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cellview_0_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellview_0_1.setContentView(cellview_0_1_content);
        // The image spans 2 rows from the second column of row1.
        cellview_0_1.setRowSpan(2);
        row1.addCell(cellview_0_1);
        api.addRow(row1);
        row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // auto-size cell
        cellview_1_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cellview_1_0_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cellview_1_0_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellview_1_0_content.setLineSpacing(2);
        cellview_1_0_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellview_1_0.setContentView(cellview_1_0_content);
        row2.addCell(cellview_1_0);
        // The null goes after the text cell, in column two, which the image's span covers. Here
        // the placeholder sits at the end of the row rather than the start.
        row2.addCell(null);
        api.addRow(row2);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object cellObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
                TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) object;

                // The text is filled before the image in this provider. Each cell is set
                // independently of the others.
                cellview_0_0_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellview_0_0_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Portions are optional, so we use a builder
                N4TemplatePortionBuilder cellBuilder_0_0 = new N4TemplatePortionBuilder(value);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null)) {
                    cellBuilder_0_0.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                cellBuilder_0_0.appendValue(value.getPrimaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null)) {
                    cellBuilder_0_0.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null)) {
                    // de-emphasised part, set off by a dot
                    cellBuilder_0_0.appendDeemphasis();
                    cellBuilder_0_0.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    cellBuilder_0_0.appendValue(value.getPrimaryInfoDeemphasised(), null);
                    cellBuilder_0_0.endDeemphasis();
                }
                cellview_0_0_content.setContent(cellBuilder_0_0.getSpannableText());
                // image updates
                String tempArg0 = N4IconHelper.getIconIDForObject(cellObject);
                // Reference source with auto fallback: the icon ID comes from the per-call
                // cellObject.
                cellview_0_1_content.setImage(value.getIdentityImageReference(), cellObject, tempArg0);

                // Constant styling on the secondary text cell.
                cellview_1_0_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellview_1_0_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Portions are optional, so we use a builder
                N4TemplatePortionBuilder cellBuilder_1_0 = new N4TemplatePortionBuilder(value);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoLeadingIcon", null)) {
                    cellBuilder_1_0.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                cellBuilder_1_0.appendValue(value.getSecondaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoTrailingIcon", null)) {
                    cellBuilder_1_0.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                cellview_1_0_content.setContent(cellBuilder_1_0.getSpannableText());
            }
        };
    }


    /**
     * Template Components:
     * <p>
     * The Image:
     * Image Reference with an explicit fallback icon.
     * <p>
     * The Primary Area:
     * Left Icon
     * Primary Info
     * Right Icon
     * Deemphasized Primary  (Deemphasized Style, after a dot separator)
     * <p>
     * The Secondary Area:
     * Left Icon
     * Secondary Info
     * Right Icon
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedwithImageReferenceAndExplicitFallbackIconVariant1(
            N4TemplateRowAPI contentView,
            Object data,
            Object locator,
            N4TemplateBoxType itemType,
            N4BasicTemplateStyleSetType styleSet) {

        // The layout code is the same as in the auto-fallback right-aligned builder; only the
        // fallback icon source in the update differs.
        final Context context = contentView.getViewContext();
        final TripleLineWithIdentityImageTemplateValue tripleLineValue = (TripleLineWithIdentityImageTemplateValue) data;

        // #################### Row Primary:
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Column 1.
        N4TemplateCellView primaryCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // Right-aligned primary text in column one.
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryCellView.setContentView(primaryCell);
        row.addCell(primaryCellView);
        // Column 2.
        N4TemplateCellView identityImageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView identityImageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        identityImageCellView.setContentView(identityImageCell);
        // A span of 2 matches the null second cell of secondaryRow.
        identityImageCellView.setRowSpan(2);
        row.addCell(identityImageCellView);
        // Add it to the rows.
        contentView.addRow(row);

        // #################### Row Secondary:
        N4TemplateRow secondaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Column 1.
        N4TemplateCellView secondaryCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryCellView.setContentView(secondaryCell);
        secondaryRow.addCell(secondaryCellView);
        // Column 2.
        secondaryRow.addCell(null);
        // Add it to the rows.
        contentView.addRow(secondaryRow);

        // The update parameters data and locator shadow the outer parameters.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object locator, N4TemplateBoxType itemType, N4BasicTemplateStyleSetType styleSet) {
                final TripleLineWithIdentityImageTemplateValue tripleLineValue = (TripleLineWithIdentityImageTemplateValue) data;
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder primaryLineBuilder = new N4TemplatePortionBuilder(tripleLineValue);
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineValue, "primaryInfoLeadingIcon", null)) {
                    primaryLineBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                primaryLineBuilder.appendValue(tripleLineValue.getPrimaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineValue, "primaryInfoTrailingIcon", null)) {
                    primaryLineBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineValue, "primaryInfoDeemphasised", null)) {
                    primaryLineBuilder.appendDeemphasis();
                    primaryLineBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    primaryLineBuilder.appendValue(tripleLineValue.getPrimaryInfoDeemphasised(), null);
                    primaryLineBuilder.endDeemphasis();
                }
                primaryCell.setContent(primaryLineBuilder.getSpannableText());

                // Explicit fallback from the value's identityIcon.
                String iconIdentifier = tripleLineValue.getIdentityIcon();
                // Reference source; the per-call locator is the middle argument.
                identityImageCell.setImage(tripleLineValue.getIdentityImageReference(), locator, iconIdentifier);

                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder secondaryLineBuilder = new N4TemplatePortionBuilder(tripleLineValue);
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineValue, "secondaryInfoLeadingIcon", null)) {
                    secondaryLineBuilder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                secondaryLineBuilder.appendValue(tripleLineValue.getSecondaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineValue, "secondaryInfoTrailingIcon", null)) {
                    secondaryLineBuilder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                // The secondary line carries only its icons and text.
                secondaryCell.setContent(secondaryLineBuilder.getSpannableText());
            }
        };
    }

    /**
     * Template Components:
     * <p>
     * The Image:
     * Image Identifier with a fallback icon derived from the locator object.
     * <p>
     * The Primary Area:
     * Left Icon
     * Primary Info
     * Right Icon
     * Deemphasized Primary  (Deemphasized Style, after a dot separator)
     * <p>
     * The Secondary Area:
     * Left Icon
     * Secondary Info
     * Right Icon
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedwithImageIdentifierAndAutoFallbackIconVariant1(
            N4TemplateRowAPI contentView,
            Object data,
            Object locator,
            N4TemplateBoxType itemType,
            N4BasicTemplateStyleSetType styleSet) {

        // Right-aligned two-row grid, identical in layout to the other right-aligned builders.
        final Context context = contentView.getViewContext();
        final TripleLineWithIdentityImageTemplateValue tripleLineValue = (TripleLineWithIdentityImageTemplateValue) data;

        // #################### Row Primary:
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Column 1.
        N4TemplateCellView primaryCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryCellView.setContentView(primaryCell);
        row.addCell(primaryCellView);
        // Column 2.
        N4TemplateCellView identityImageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView identityImageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        identityImageCellView.setContentView(identityImageCell);
        // A span of 2 pairs with the null cell that secondaryRow adds after its text.
        identityImageCellView.setRowSpan(2);
        row.addCell(identityImageCellView);
        // Add it to the rows.
        contentView.addRow(row);

        // #################### Row Secondary:
        N4TemplateRow secondaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Column 1.
        N4TemplateCellView secondaryCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryCellView.setContentView(secondaryCell);
        secondaryRow.addCell(secondaryCellView);
        // Column 2.
        secondaryRow.addCell(null);
        // Add it to the rows.
        contentView.addRow(secondaryRow);

        // The provider fills the primary text, the image and then the secondary text.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object locator, N4TemplateBoxType itemType, N4BasicTemplateStyleSetType styleSet) {
                final TripleLineWithIdentityImageTemplateValue tripleLineValue = (TripleLineWithIdentityImageTemplateValue) data;
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder primaryLineBuilder = new N4TemplatePortionBuilder(tripleLineValue);
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineValue, "primaryInfoLeadingIcon", null)) {
                    primaryLineBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                primaryLineBuilder.appendValue(tripleLineValue.getPrimaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineValue, "primaryInfoTrailingIcon", null)) {
                    primaryLineBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineValue, "primaryInfoDeemphasised", null)) {
                    primaryLineBuilder.appendDeemphasis();
                    primaryLineBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    primaryLineBuilder.appendValue(tripleLineValue.getPrimaryInfoDeemphasised(), null);
                    primaryLineBuilder.endDeemphasis();
                }
                primaryCell.setContent(primaryLineBuilder.getSpannableText());

                // Auto fallback: the icon ID comes from N4IconHelper applied to the per-call
                // locator.
                String iconIdentifier = N4IconHelper.getIconIDForObject(locator);
                // The identifier image source.
                identityImageCell.setImage(tripleLineValue.getIdentityImageIdentifier(), locator, iconIdentifier);

                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder secondaryLineBuilder = new N4TemplatePortionBuilder(tripleLineValue);
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineValue, "secondaryInfoLeadingIcon", null)) {
                    secondaryLineBuilder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                secondaryLineBuilder.appendValue(tripleLineValue.getSecondaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineValue, "secondaryInfoTrailingIcon", null)) {
                    secondaryLineBuilder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                secondaryCell.setContent(secondaryLineBuilder.getSpannableText());
            }
        };
    }

    /**
     * Template Components:
     * <p>
     * The Image:
     * Image Identifier with an explicit fallback icon.
     * <p>
     * The Primary Area:
     * Left Icon
     * Primary Info
     * Right Icon
     * Deemphasized Primary  (Deemphasized Style, after a dot separator)
     * <p>
     * The Secondary Area:
     * Left Icon
     * Secondary Info
     * Right Icon
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedwithImageIdentifierAndExplicitFallbackIconVariant1(
            N4TemplateRowAPI contentView,
            Object data,
            Object locator,
            N4TemplateBoxType itemType,
            N4BasicTemplateStyleSetType styleSet) {

        // Right-aligned two-row grid with an identifier image and an explicit fallback icon.
        final Context context = contentView.getViewContext();
        final TripleLineWithIdentityImageTemplateValue tripleLineValue = (TripleLineWithIdentityImageTemplateValue) data;

        // #################### Row Primary:
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Column 1.
        N4TemplateCellView primaryCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryCellView.setContentView(primaryCell);
        row.addCell(primaryCellView);
        // Column 2.
        N4TemplateCellView identityImageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView identityImageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        identityImageCellView.setContentView(identityImageCell);
        // A span of 2 from column two of the first row.
        identityImageCellView.setRowSpan(2);
        row.addCell(identityImageCellView);
        // Add it to the rows.
        contentView.addRow(row);

        // #################### Row Secondary:
        N4TemplateRow secondaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Column 1.
        N4TemplateCellView secondaryCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryCellView.setContentView(secondaryCell);
        secondaryRow.addCell(secondaryCellView);
        // Column 2.
        secondaryRow.addCell(null);
        // Add it to the rows.
        contentView.addRow(secondaryRow);

        // The update parameters shadow the outer ones of the same names.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object locator, N4TemplateBoxType itemType, N4BasicTemplateStyleSetType styleSet) {
                final TripleLineWithIdentityImageTemplateValue tripleLineValue = (TripleLineWithIdentityImageTemplateValue) data;
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder primaryLineBuilder = new N4TemplatePortionBuilder(tripleLineValue);
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineValue, "primaryInfoLeadingIcon", null)) {
                    primaryLineBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                primaryLineBuilder.appendValue(tripleLineValue.getPrimaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineValue, "primaryInfoTrailingIcon", null)) {
                    primaryLineBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineValue, "primaryInfoDeemphasised", null)) {
                    primaryLineBuilder.appendDeemphasis();
                    primaryLineBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    primaryLineBuilder.appendValue(tripleLineValue.getPrimaryInfoDeemphasised(), null);
                    primaryLineBuilder.endDeemphasis();
                }
                primaryCell.setContent(primaryLineBuilder.getSpannableText());

                // Explicit fallback from the value's identityIcon.
                String iconIdentifier = tripleLineValue.getIdentityIcon();
                // Identifier source, with the per-call locator as the middle argument.
                identityImageCell.setImage(tripleLineValue.getIdentityImageIdentifier(), locator, iconIdentifier);

                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder secondaryLineBuilder = new N4TemplatePortionBuilder(tripleLineValue);
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineValue, "secondaryInfoLeadingIcon", null)) {
                    secondaryLineBuilder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                secondaryLineBuilder.appendValue(tripleLineValue.getSecondaryInfo(), null);
                // The trailing icon is the last portion of the secondary line.
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineValue, "secondaryInfoTrailingIcon", null)) {
                    secondaryLineBuilder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                secondaryCell.setContent(secondaryLineBuilder.getSpannableText());
            }
        };
    }
}
