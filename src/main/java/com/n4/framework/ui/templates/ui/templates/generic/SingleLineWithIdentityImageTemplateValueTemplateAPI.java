/*
 * Picks and builds the row layout that shows a SingleLineWithIdentityImageTemplateValue model.
 * getTemplateIDFor checks the package name, and the optional fcn, against four groups. For three
 * of those groups it runs a JSON transformation over the model object to get a variant id, and
 * each id maps to a lambda that calls one private fill method. Each fill method builds the cells
 * of one N4TemplateRow once, passes the row to the row API, and returns an update provider. That
 * provider keeps those cells and rewrites their image and text from the model each time
 * updateTemplate is called. Groups differ in how many cells they have and in their order; variants
 * within a group differ in image source, fallback icon and value column.
 */
package com.n4.framework.ui.templates.ui.templates.generic;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.generic.SingleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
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

import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields, and every fill method is static, so all per-row state lives in the cell views
 * captured by each returned update provider. The only instance method is the getTemplateIDFor
 * override, which dispatches to those static methods through lambdas.
 */
public class SingleLineWithIdentityImageTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Tries the groups in order and returns on the first matching variant. A null packageName
	 * makes every "CONST".equals check false, so it ends at return null. A null fcn acts as a
	 * wildcard; a non-null fcn must equal the group's full name exactly. The variant id is
	 * computed from object here, but the returned lambda builds nothing until the caller invokes
	 * it with the row API and state. The layout is therefore fixed at selection time, and later
	 * updates run it even if the model's optional fields have changed.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(final Object object,
			final int variant, final String packageName, final int status, final String fcn) {
		// Generic group: twenty-four package names (four PLACARD_ and twenty OUTPUT_) share the
		// same sixteen layouts. The package only gates entry here; the chosen fill method does not
		// depend on which of the names matched. Every fill method name carries PLACARD_CARD
		// whatever the package was.
		if (("PLACARD_CARD".equals(packageName)
				|| "PLACARD_LIST".equals(packageName)
				|| "PLACARD_FOOTER".equals(packageName)
				|| "PLACARD_HEADER".equals(packageName)
				|| "OUTPUT_SUMMARY".equals(packageName)
				|| "OUTPUT_LABEL".equals(packageName)
				|| "OUTPUT_BUTTON".equals(packageName)
				|| "OUTPUT_DATAGRID_ITEM".equals(packageName)
				|| "OUTPUT_FOOTER".equals(packageName)
				|| "OUTPUT_ANCHOR".equals(packageName)
				|| "OUTPUT_LIST".equals(packageName)
				|| "OUTPUT_LIST_MULTI_COLUMN".equals(packageName)
				|| "OUTPUT_NOTIFICATION".equals(packageName)
				|| "OUTPUT_PIXELGRID_ITEM".equals(packageName)
				|| "OUTPUT_MENUITEM".equals(packageName)
				|| "OUTPUT_TABLEOUTPUTFIELD".equals(packageName)
				|| "OUTPUT_TEMPLATE_ACTIONLIST".equals(packageName)
				|| "OUTPUT_LIST_ADDITEM".equals(packageName)
				|| "OUTPUT_ACTIVITY_OBJECT".equals(packageName)
				|| "OUTPUT_ACTIVITY_VALUE".equals(packageName)
				|| "OUTPUT_SELECTION".equals(packageName)
				|| "OUTPUT_SELECTION_CUSTOMIZABLE".equals(packageName)
				|| "OUTPUT_CONVERSATION_HEADER".equals(packageName)
				|| "OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(packageName))
			&& ((fcn == null) || fcn.equals("n4.ui.templates.generic.SingleLineWithIdentityImageTemplateValue.Generic"))) {

			// the transformation yields the variant name derived from which optional fields are set
			JSONTransformator.JTLElement transformation = JSONTransformator
					.transformationFromJSON("{\"Concat\":[\"\",{\"IfThenElse\":[{\"Select\":\"obj##useLargeImage\"},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##identityImageReference\"}},\"withLargeImageReference\",\"withLargeImageIdentifier\"]},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##identityImageReference\"}},\"withImageReference\",\"withImageIdentifier\"]}]},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##identityIcon\"}},\"AndExplicitFallbackIcon\",\"AndAutoFallbackIcon\"]},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##primaryValuePast\"}},\"AndPastValue\",\"\"]}]}");
			// A null parse result throws IllegalArgumentException out of getTemplateIDFor. It does
			// not fall through to the later groups. The expression text is parsed again on every
			// call of this method.
			if (transformation == null) {
				throw new IllegalArgumentException("Generated JTL is invalid");
			}
			// Every selector in the expression starts with the name obj, which is bound here to
			// the model object. The same object is also passed directly as the transform's input.
			Map<String, Object> variables = new HashMap<String, Object>();
			variables.put("obj", object);

			// The cast throws ClassCastException if the transform returns a non-String. A null id
			// matches none of the checks below, so control leaves this block. Worked example:
			// useLargeImage true, identityImageReference undefined, identityIcon defined and
			// primaryValuePast undefined give "" + "withLargeImageIdentifier" +
			// "AndExplicitFallbackIcon" + "", which is
			// "withLargeImageIdentifierAndExplicitFallbackIcon".
			String id = (String) JSONTransformator.transform(transformation,
					object, variables);

			// The expression can build 2 sizes × 2 image sources × 2 fallback kinds × 2 past-value
			// states = 16 ids, and each of them has one check in this block. Each check returns a
			// lambda with the N4TemplateAPIFillTemplateView signature that forwards its five
			// arguments unchanged to one fill method. Order does not matter, because the ids are
			// distinct strings.
			if ("withImageReferenceAndAutoFallbackIconAndPastValue".equals(id)) {
				return (api, state, oVM, type, flags) -> fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericwithImageReferenceAndAutoFallbackIconAndPastValueVariant1(
						api, state, oVM, type, flags);
			}

			if ("withImageReferenceAndAutoFallbackIcon".equals(id)) {
				return (api, state, oVM, type, flags) -> fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericwithImageReferenceAndAutoFallbackIconVariant1(
						api, state, oVM, type, flags);
			}

			if ("withImageReferenceAndExplicitFallbackIconAndPastValue"
					.equals(id)) {
				return (api, state, oVM, type, flags) -> fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericwithImageReferenceAndExplicitFallbackIconAndPastValueVariant1(
						api, state, oVM, type, flags);
			}

			if ("withImageReferenceAndExplicitFallbackIcon".equals(id)) {
				return (api, state, oVM, type, flags) -> fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericwithImageReferenceAndExplicitFallbackIconVariant1(
						api, state, oVM, type, flags);
			}

			if ("withImageIdentifierAndAutoFallbackIconAndPastValue".equals(id)) {
				return (api, state, oVM, type, flags) -> fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericwithImageIdentifierAndAutoFallbackIconAndPastValueVariant1(
						api, state, oVM, type, flags);
			}

			if ("withImageIdentifierAndAutoFallbackIcon".equals(id)) {
				return (api, state, oVM, type, flags) -> fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericwithImageIdentifierAndAutoFallbackIconVariant1(
						api, state, oVM, type, flags);
			}

			if ("withImageIdentifierAndExplicitFallbackIconAndPastValue"
					.equals(id)) {
				return (api, state, oVM, type, flags) -> fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericwithImageIdentifierAndExplicitFallbackIconAndPastValueVariant1(
						api, state, oVM, type, flags);
			}

			if ("withImageIdentifierAndExplicitFallbackIcon".equals(id)) {
				return (api, state, oVM, type, flags) -> fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericwithImageIdentifierAndExplicitFallbackIconVariant1(
						api, state, oVM, type, flags);
			}

			// The next eight checks cover the ids that begin with withLarge, produced when
			// useLargeImage selects the first branch. Their fill methods differ from the first
			// eight only in the image cell: a FIX_SIZE container and an XXS image instead of
			// AUTO_SIZE and M.
			if ("withLargeImageReferenceAndAutoFallbackIconAndPastValue"
					.equals(id)) {
				return (api, state, oVM, type, flags) -> fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericwithLargeImageReferenceAndAutoFallbackIconAndPastValueVariant1(
						api, state, oVM, type, flags);
			}

			if ("withLargeImageReferenceAndAutoFallbackIcon".equals(id)) {
				return (api, state, oVM, type, flags) -> fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericwithLargeImageReferenceAndAutoFallbackIconVariant1(
						api, state, oVM, type, flags);
			}

			if ("withLargeImageReferenceAndExplicitFallbackIconAndPastValue"
					.equals(id)) {
				return (api, state, oVM, type, flags) -> fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericwithLargeImageReferenceAndExplicitFallbackIconAndPastValueVariant1(
						api, state, oVM, type, flags);
			}

			if ("withLargeImageReferenceAndExplicitFallbackIcon".equals(id)) {
				return (api, state, oVM, type, flags) -> fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericwithLargeImageReferenceAndExplicitFallbackIconVariant1(
						api, state, oVM, type, flags);
			}

			if ("withLargeImageIdentifierAndAutoFallbackIconAndPastValue"
					.equals(id)) {
				return (api, state, oVM, type, flags) -> fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericwithLargeImageIdentifierAndAutoFallbackIconAndPastValueVariant1(
						api, state, oVM, type, flags);
			}

			if ("withLargeImageIdentifierAndAutoFallbackIcon".equals(id)) {
				return (api, state, oVM, type, flags) -> fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericwithLargeImageIdentifierAndAutoFallbackIconVariant1(
						api, state, oVM, type, flags);
			}

			if ("withLargeImageIdentifierAndExplicitFallbackIconAndPastValue"
					.equals(id)) {
				return (api, state, oVM, type, flags) -> fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericwithLargeImageIdentifierAndExplicitFallbackIconAndPastValueVariant1(
						api, state, oVM, type, flags);
			}

			if ("withLargeImageIdentifierAndExplicitFallbackIcon".equals(id)) {
				return (api, state, oVM, type, flags) -> fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericwithLargeImageIdentifierAndExplicitFallbackIconVariant1(
						api, state, oVM, type, flags);
			}

		}

		// WithoutValueColumn group: ten single-line and double-line EDIT_/OUTPUT_ package names
		// share four two-cell layouts (image, then info text) with no value column. The fill
		// method names all mention EDIT_SINGLE_LINE, whichever of the ten names matched. These
		// names do not overlap the Generic list, so at most one group can match a given package.
		if (("EDIT_SINGLE_LINE".equals(packageName)
				|| "EDIT_MULTI_COLUMN_SINGLE_LINE".equals(packageName)
				|| "EDIT_EDITOR_PICKER_SINGLE_LINE".equals(packageName)
				|| "OUTPUT_SINGLE_LINE".equals(packageName)
				|| "OUTPUT_MULTI_COLUMN_SINGLE_LINE".equals(packageName)
				|| "EDIT_DOUBLE_LINE".equals(packageName)
				|| "EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(packageName)
				|| "EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(packageName)
				|| "OUTPUT_DOUBLE_LINE".equals(packageName) || "OUTPUT_MULTI_COLUMN_DOUBLE_LINE"
					.equals(packageName))
			&& ((fcn == null) || fcn.equals("n4.ui.templates.generic.SingleLineWithIdentityImageTemplateValue.WithoutValueColumn"))) {

			// This expression has no useLargeImage or primaryValuePast branch, so it yields only
			// four ids. The "And" here is its own Concat element, while the Generic expression
			// puts it inside the fallback strings. Example: identityImageReference defined and
			// identityIcon undefined give "withImageReference" + "And" + "AutoFallbackIcon", which
			// is "withImageReferenceAndAutoFallbackIcon".
			JSONTransformator.JTLElement transformation = JSONTransformator
					.transformationFromJSON("{\"Concat\":[\"\",{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##identityImageReference\"}},\"withImageReference\",\"withImageIdentifier\"]},\"And\",{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##identityIcon\"}},\"ExplicitFallbackIcon\",\"AutoFallbackIcon\"]}]}");
			if (transformation == null) {
				throw new IllegalArgumentException("Generated JTL is invalid");
			}
			Map<String, Object> variables = new HashMap<String, Object>();
			variables.put("obj", object);

			String id = (String) JSONTransformator.transform(transformation,
					object, variables);

			// Each of the four checks forwards to a two-cell fill method. The reference/identifier
			// part picks which model property feeds setImage, and the Auto/Explicit part picks the
			// fallback icon argument.
			if ("withImageReferenceAndAutoFallbackIcon".equals(id)) {
				return (api, state, oVM, type, flags) -> fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_WithoutValueColumnEDIT_SINGLE_LINEn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_WithoutValueColumnwithImageReferenceAndAutoFallbackIconVariant1(
						api, state, oVM, type, flags);
			}

			if ("withImageReferenceAndExplicitFallbackIcon".equals(id)) {
				return (api, state, oVM, type, flags) -> fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_WithoutValueColumnEDIT_SINGLE_LINEn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_WithoutValueColumnwithImageReferenceAndExplicitFallbackIconVariant1(
						api, state, oVM, type, flags);
			}

			if ("withImageIdentifierAndAutoFallbackIcon".equals(id)) {
				return (api, state, oVM, type, flags) -> fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_WithoutValueColumnEDIT_SINGLE_LINEn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_WithoutValueColumnwithImageIdentifierAndAutoFallbackIconVariant1(
						api, state, oVM, type, flags);
			}

			if ("withImageIdentifierAndExplicitFallbackIcon".equals(id)) {
				return (api, state, oVM, type, flags) -> fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_WithoutValueColumnEDIT_SINGLE_LINEn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_WithoutValueColumnwithImageIdentifierAndExplicitFallbackIconVariant1(
						api, state, oVM, type, flags);
			}

		}

		// WithoutImage group: the ten _NO_IMAGE package names need no transformation. The model
		// object is not read here, and every match returns the same single-text-cell layout.
		if (("EDIT_SINGLE_LINE_NO_IMAGE".equals(packageName)
				|| "EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(packageName)
				|| "EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE".equals(packageName)
				|| "OUTPUT_SINGLE_LINE_NO_IMAGE".equals(packageName)
				|| "OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(packageName)
				|| "EDIT_DOUBLE_LINE_NO_IMAGE".equals(packageName)
				|| "EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(packageName)
				|| "EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals(packageName)
				|| "OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(packageName)
				|| "OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(packageName))
			&& ((fcn == null) || fcn.equals("n4.ui.templates.generic.SingleLineWithIdentityImageTemplateValue.WithoutImage"))) {

			// Returns right away, so the RightAligned check below is never reached for these
			// packages.
			return (api, state, oVM, type, flags) -> fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_WithoutImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(
					api, state, oVM, type, flags);

		}

		// RightAligned group: only OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED matches. Its layout mirrors
		// WithoutValueColumn, with the text cell first and right-aligned and the image cell
		// second.
		if ("OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED".equals(packageName)
				&& ((fcn == null) || fcn.equals("n4.ui.templates.generic.SingleLineWithIdentityImageTemplateValue.RightAligned"))) {

			// The expression text is the same as the WithoutValueColumn one, so the same four ids
			// come out. Example: identityImageReference undefined and identityIcon defined give
			// "withImageIdentifierAndExplicitFallbackIcon".
			JSONTransformator.JTLElement transformation = JSONTransformator
					.transformationFromJSON("{\"Concat\":[\"\",{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##identityImageReference\"}},\"withImageReference\",\"withImageIdentifier\"]},\"And\",{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##identityIcon\"}},\"ExplicitFallbackIcon\",\"AutoFallbackIcon\"]}]}");
			if (transformation == null) {
				throw new IllegalArgumentException("Generated JTL is invalid");
			}
			Map<String, Object> variables = new HashMap<String, Object>();
			variables.put("obj", object);

			String id = (String) JSONTransformator.transform(transformation,
					object, variables);

			// If the ids change, these four checks must be kept in step with the expression above;
			// an unmatched id drops through to return null.
			if ("withImageReferenceAndAutoFallbackIcon".equals(id)) {
				return (api, state, oVM, type, flags) -> fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_RightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_RightAlignedwithImageReferenceAndAutoFallbackIconVariant1(
						api, state, oVM, type, flags);
			}

			if ("withImageReferenceAndExplicitFallbackIcon".equals(id)) {
				return (api, state, oVM, type, flags) -> fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_RightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_RightAlignedwithImageReferenceAndExplicitFallbackIconVariant1(
						api, state, oVM, type, flags);
			}

			if ("withImageIdentifierAndAutoFallbackIcon".equals(id)) {
				return (api, state, oVM, type, flags) -> fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_RightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_RightAlignedwithImageIdentifierAndAutoFallbackIconVariant1(
						api, state, oVM, type, flags);
			}

			if ("withImageIdentifierAndExplicitFallbackIcon".equals(id)) {
				return (api, state, oVM, type, flags) -> fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_RightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_RightAlignedwithImageIdentifierAndExplicitFallbackIconVariant1(
						api, state, oVM, type, flags);
			}

		}

		// Reached when no group matches the package name, when fcn names a different template, or
		// when a group matches but its id fits none of the variants. The caller receives null
		// instead of a fill lambda.
		return null;

	}


	/**
	 * Layout for Generic with image reference, derived fallback icon and a past value. It places
	 * three cells left to right: image, info text, and a formatted text cell that holds the whole
	 * value column as spans. The build phase runs once per call. The returned provider keeps the
	 * three cells and fills them on each updateTemplate.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericwithImageReferenceAndAutoFallbackIconAndPastValueVariant1(
			N4TemplateRowAPI api, Object initialState, Object oVM,
			N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {
		// Every cell constructor in this row takes this context, so all views share the host's
		// view context.
		Context context = api.getViewContext();

		// The cast throws ClassCastException right away if initialState is another type; a null
		// passes the cast.
		SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) initialState;

		N4TemplateImageCellView cell101;
		N4TemplateTextCellView cell102;
		N4TemplateFormattedTextCellView cell103;
		N4TemplateRow line101 = null;

		// The row is created before the cell blocks so that each block can add its container to it
		// straight away.
		line101 = new N4TemplateRow(
				N4TemplateRow.RowSpacing.M);

		//vertical position 101
		//horizontal position 1
		{
			// Each block declares its own cellContainer001 inside a separate brace scope, so the
			// same name can be reused. The container wraps one content view and is what the row
			// receives.
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			// No image content is given at build time; setImage in the update provider supplies it
			// on every update.
			cell101 = new N4TemplateImageCellView(
					context, N4TemplateCellGraphicAPI.CellSize.M, null,
					null);

			// Square ratio for the identity image, matching the other image-bearing variants.
			cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);

			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell101);
			// Cells are added in horizontal-position order, so call order decides left-to-right
			// placement: image first, info second, value third.
			line101.addCell(cellContainer001);
		}

		//vertical position 101
		//horizontal position 2
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			// Primary formatting is set once in the constructor for the info text; the portion
			// builder adds finer styling per update.
			cell102 = new N4TemplateTextCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

			// Line spacing 2 is set on both text cells of this variant. The
			// N4TemplateValueCellView used by the non-past variants never gets it.
			cell102.setLineSpacing(2);
			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell102);
			line101.addCell(cellContainer001);
		}

		//vertical position 101
		//horizontal position 3
		{
			// This container uses CONTENT_SIZE, unlike the two AUTO_SIZE containers before it, and
			// it holds the value column.
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

			// The formatted text cell takes no formatting class in its constructor. Its formatting
			// comes per span from appendValueClass during updates.
			cell103 = new N4TemplateFormattedTextCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M);

			// Right alignment keeps the value column at the trailing edge of the row.
			cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

			cell103.setLineSpacing(2);
			cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell103);
			line101.addCell(cellContainer001);
		}

		// The row is handed to api only after all three cells are added. By then cell101 to
		// cell103 are definitely assigned once, which the anonymous class below needs in order to
		// capture them.
		api.addRow(line101);

		// The provider holds the three cell views for as long as it lives. Each updateTemplate
		// call overwrites their content from its own oVM argument, not from initialState.
		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate( Object oVM,
					Object output,
					N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {

				// This local hides the outer dataModel, so every value written below comes from
				// the update's model. A model of another type throws ClassCastException.
				SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) oVM;

				// The image comes from identityImageReference. The third argument, the fallback,
				// is an icon id computed from output by N4IconHelper, not read from the model.
				cell101.setImage( dataModel.getIdentityImageReference(), output, N4IconHelper.getIconIDForObject(output));

				// Temporal value and status level of the info cell are set again on every update,
				// so values from an earlier update are overwritten. Both calls pass null first and
				// NONE constants after it.
				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A new builder per update means the spannable text is rebuilt from scratch and
				// nothing carries over from the last content.
				N4TemplatePortionBuilder portion101 = new N4TemplatePortionBuilder(dataModel);
				// The leading icon is added only when whenSetOrNot reports the property set. The
				// property is named by string here, not through a getter.
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoLeadingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoLeadingIcon", false);
				}
				portion101.appendValue( dataModel.getPrimaryInfo(), null);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoTrailingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoTrailingIcon", false);
				}
				// The deemphasised segment is opened, given a dot separator and the value, then
				// closed. Example: info "Invoice" and deemphasised "Draft" give "Invoice" followed
				// by a dot and "Draft", with only the dot and "Draft" inside the deemphasis span.
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoDeemphasised", null)){
					portion101.appendDeemphasis();
					portion101.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT);
					portion101.appendValue( dataModel.getPrimaryInfoDeemphasised(), null);
					portion101.endDeemphasis();
				}
				// The text is set once, after every append, so the cell gets the complete span set
				// in a single call.
				cell102.setContent( portion101.getSpannableText());

				// A second builder builds the value column as three value-class spans in order: a
				// label span, a past-value span and the current-value span. Each opening
				// appendValueClass is closed by endValueClass before the next one opens.
				N4TemplatePortionBuilder portion102 = new N4TemplatePortionBuilder(dataModel);
				// The first span uses PRIMARY with NONE status and NONE temporal value and wraps
				// only the optional label. If primaryValueLabel is not set, the span is opened and
				// closed with nothing inside.
				portion102.appendValueClass( N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryValueLabel", null)){
					portion102.appendLabel();
					portion102.appendValue( dataModel.getPrimaryValueLabel(), null);
					portion102.endLabel();
				}
				portion102.endValueClass();

				// The past span passes TemporalValue.PAST as chooseValue's second argument. The
				// past value is appended without a whenSetOrNot check, because this variant was
				// chosen when primaryValuePast was defined.
				portion102.appendValueClass( N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
				portion102.appendValue( dataModel.getPrimaryValuePast(), null);
				portion102.endValueClass();

				// Only the current-value span reads the model's status level. It is passed as
				// chooseValue's first argument, with null and StatusLevel.NONE after it.
				portion102.appendValueClass( N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(dataModel.getPrimaryValueStatusLevel(), null, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				portion102.appendValue( dataModel.getPrimaryValue(), null);
				portion102.endValueClass();

				// One setContent call carries all three spans into the formatted cell.
				cell103.setContent( portion102.getSpannableText());
			}

		};
	}

	/**
	 * Layout for Generic with image reference and derived fallback icon but no past value. The
	 * value column here is an N4TemplateValueCellView, so its status level and temporal value are
	 * set on the whole cell instead of on spans, and there is one plain label-then-value text.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericwithImageReferenceAndAutoFallbackIconVariant1(
			N4TemplateRowAPI api, Object initialState, Object oVM,
			N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {
		Context context = api.getViewContext();

		SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) initialState;

		N4TemplateImageCellView cell101;
		N4TemplateTextCellView cell102;
		N4TemplateValueCellView cell103;
		N4TemplateRow line101 = null;

		line101 = new N4TemplateRow(
				N4TemplateRow.RowSpacing.M);

		//vertical position 101
		//horizontal position 1
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			cell101 = new N4TemplateImageCellView(
					context, N4TemplateCellGraphicAPI.CellSize.M, null,
					null);

			cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);

			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell101);
			line101.addCell(cellContainer001);
		}

		//vertical position 101
		//horizontal position 2
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			cell102 = new N4TemplateTextCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

			cell102.setLineSpacing(2);
			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell102);
			line101.addCell(cellContainer001);
		}

		//vertical position 101
		//horizontal position 3
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

			// The value cell takes PRIMARY formatting in its constructor and gets no
			// setLineSpacing call, unlike the formatted cell in the past variants.
			cell103 = new N4TemplateValueCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);

			cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

			cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell103);
			line101.addCell(cellContainer001);
		}

		api.addRow(line101);

		// The provider keeps all three cells. The image and info-text steps are the same as in the
		// past variant; only the value-column step differs.
		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate( Object oVM,
					Object output,
					N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {

				SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) oVM;

				// Same image source and derived fallback as the reference/auto past variant; the
				// past value has no part in the image step.
				cell101.setImage( dataModel.getIdentityImageReference(), output, N4IconHelper.getIconIDForObject(output));

				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portion101 = new N4TemplatePortionBuilder(dataModel);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoLeadingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoLeadingIcon", false);
				}
				portion101.appendValue( dataModel.getPrimaryInfo(), null);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoTrailingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoTrailingIcon", false);
				}
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoDeemphasised", null)){
					portion101.appendDeemphasis();
					portion101.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT);
					portion101.appendValue( dataModel.getPrimaryInfoDeemphasised(), null);
					portion101.endDeemphasis();
				}
				cell102.setContent( portion101.getSpannableText());

				// The value cell's temporal value is always NONE here, because this layout has no
				// past span.
				cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// The model's status level goes on the whole value cell, since this cell has no
				// separate value-class spans.
				cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(dataModel.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));
				N4TemplatePortionBuilder portion102 = new N4TemplatePortionBuilder(dataModel);
				// The label is appended without a whenSetOrNot check here, unlike the past
				// variants, which check primaryValueLabel first.
				portion102.appendLabel();
				portion102.appendValue( dataModel.getPrimaryValueLabel(), null);
				portion102.endLabel();
				// The value is appended after endLabel, so it sits outside the label span.
				// Example: label "Total" and value "42" give a label-styled "Total" followed by
				// plain "42".
				portion102.appendValue( dataModel.getPrimaryValue(), null);

				// The cell already has its status and temporal value from above; this call only
				// replaces its text.
				cell103.setContent( portion102.getSpannableText());
			}

		};
	}

	/**
	 * Layout for Generic with image reference, explicit fallback icon and a past value. Cell setup
	 * and both text builders match the reference/auto past variant; only the fallback passed to
	 * setImage differs.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericwithImageReferenceAndExplicitFallbackIconAndPastValueVariant1(
			N4TemplateRowAPI api, Object initialState, Object oVM,
			N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {
		Context context = api.getViewContext();

		SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) initialState;

		N4TemplateImageCellView cell101;
		N4TemplateTextCellView cell102;
		N4TemplateFormattedTextCellView cell103;
		N4TemplateRow line101 = null;

		line101 = new N4TemplateRow(
				N4TemplateRow.RowSpacing.M);

		//vertical position 101
		//horizontal position 1
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			cell101 = new N4TemplateImageCellView(
					context, N4TemplateCellGraphicAPI.CellSize.M, null,
					null);

			cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);

			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell101);
			line101.addCell(cellContainer001);
		}

		//vertical position 101
		//horizontal position 2
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			cell102 = new N4TemplateTextCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

			cell102.setLineSpacing(2);
			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell102);
			line101.addCell(cellContainer001);
		}

		//vertical position 101
		//horizontal position 3
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

			cell103 = new N4TemplateFormattedTextCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M);

			cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

			cell103.setLineSpacing(2);
			cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell103);
			line101.addCell(cellContainer001);
		}

		api.addRow(line101);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate( Object oVM,
					Object output,
					N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {

				SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) oVM;

				// The fallback is the model's identityIcon, which was defined when the variant was
				// chosen. The auto variants pass a computed icon id instead.
				cell101.setImage( dataModel.getIdentityImageReference(), output, dataModel.getIdentityIcon());

				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portion101 = new N4TemplatePortionBuilder(dataModel);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoLeadingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoLeadingIcon", false);
				}
				portion101.appendValue( dataModel.getPrimaryInfo(), null);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoTrailingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoTrailingIcon", false);
				}
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoDeemphasised", null)){
					portion101.appendDeemphasis();
					portion101.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT);
					portion101.appendValue( dataModel.getPrimaryInfoDeemphasised(), null);
					portion101.endDeemphasis();
				}
				cell102.setContent( portion101.getSpannableText());

				N4TemplatePortionBuilder portion102 = new N4TemplatePortionBuilder(dataModel);
				portion102.appendValueClass( N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryValueLabel", null)){
					portion102.appendLabel();
					portion102.appendValue( dataModel.getPrimaryValueLabel(), null);
					portion102.endLabel();
				}
				portion102.endValueClass();

				portion102.appendValueClass( N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
				portion102.appendValue( dataModel.getPrimaryValuePast(), null);
				portion102.endValueClass();

				portion102.appendValueClass( N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(dataModel.getPrimaryValueStatusLevel(), null, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				portion102.appendValue( dataModel.getPrimaryValue(), null);
				portion102.endValueClass();

				cell103.setContent( portion102.getSpannableText());
			}

		};
	}

	/**
	 * Layout for Generic with image reference, explicit fallback icon and no past value. It has
	 * three cells, with a plain value cell on the right that carries the model's status level.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericwithImageReferenceAndExplicitFallbackIconVariant1(
			N4TemplateRowAPI api, Object initialState, Object oVM,
			N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {
		Context context = api.getViewContext();

		SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) initialState;

		N4TemplateImageCellView cell101;
		N4TemplateTextCellView cell102;
		N4TemplateValueCellView cell103;
		N4TemplateRow line101 = null;

		line101 = new N4TemplateRow(
				N4TemplateRow.RowSpacing.M);

		//vertical position 101
		//horizontal position 1
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			cell101 = new N4TemplateImageCellView(
					context, N4TemplateCellGraphicAPI.CellSize.M, null,
					null);

			cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);

			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell101);
			line101.addCell(cellContainer001);
		}

		//vertical position 101
		//horizontal position 2
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			cell102 = new N4TemplateTextCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

			cell102.setLineSpacing(2);
			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell102);
			line101.addCell(cellContainer001);
		}

		//vertical position 101
		//horizontal position 3
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

			cell103 = new N4TemplateValueCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);

			cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

			cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell103);
			line101.addCell(cellContainer001);
		}

		api.addRow(line101);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate( Object oVM,
					Object output,
					N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {

				SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) oVM;

				// Both image arguments come from the model: the reference and the explicit
				// identityIcon.
				cell101.setImage( dataModel.getIdentityImageReference(), output, dataModel.getIdentityIcon());

				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portion101 = new N4TemplatePortionBuilder(dataModel);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoLeadingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoLeadingIcon", false);
				}
				portion101.appendValue( dataModel.getPrimaryInfo(), null);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoTrailingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoTrailingIcon", false);
				}
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoDeemphasised", null)){
					portion101.appendDeemphasis();
					portion101.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT);
					portion101.appendValue( dataModel.getPrimaryInfoDeemphasised(), null);
					portion101.endDeemphasis();
				}
				cell102.setContent( portion101.getSpannableText());

				cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// The value status depends only on getPrimaryValueStatusLevel here. The info cell
				// above always passes null first and NONE constants.
				cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(dataModel.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));
				N4TemplatePortionBuilder portion102 = new N4TemplatePortionBuilder(dataModel);
				portion102.appendLabel();
				portion102.appendValue( dataModel.getPrimaryValueLabel(), null);
				portion102.endLabel();
				portion102.appendValue( dataModel.getPrimaryValue(), null);

				cell103.setContent( portion102.getSpannableText());
			}

		};
	}

	/**
	 * Layout for Generic with image identifier, derived fallback icon and a past value. It matches
	 * the reference/auto past variant except that setImage reads identityImageIdentifier, the
	 * branch taken when identityImageReference was undefined.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericwithImageIdentifierAndAutoFallbackIconAndPastValueVariant1(
			N4TemplateRowAPI api, Object initialState, Object oVM,
			N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {
		Context context = api.getViewContext();

		SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) initialState;

		N4TemplateImageCellView cell101;
		N4TemplateTextCellView cell102;
		N4TemplateFormattedTextCellView cell103;
		N4TemplateRow line101 = null;

		line101 = new N4TemplateRow(
				N4TemplateRow.RowSpacing.M);

		//vertical position 101
		//horizontal position 1
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			cell101 = new N4TemplateImageCellView(
					context, N4TemplateCellGraphicAPI.CellSize.M, null,
					null);

			cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);

			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell101);
			line101.addCell(cellContainer001);
		}

		//vertical position 101
		//horizontal position 2
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			cell102 = new N4TemplateTextCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

			cell102.setLineSpacing(2);
			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell102);
			line101.addCell(cellContainer001);
		}

		//vertical position 101
		//horizontal position 3
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

			cell103 = new N4TemplateFormattedTextCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M);

			cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

			cell103.setLineSpacing(2);
			cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell103);
			line101.addCell(cellContainer001);
		}

		api.addRow(line101);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate( Object oVM,
					Object output,
					N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {

				SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) oVM;

				// The image comes from identityImageIdentifier, with the fallback icon id computed
				// from output.
				cell101.setImage( dataModel.getIdentityImageIdentifier(), output, N4IconHelper.getIconIDForObject(output));

				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portion101 = new N4TemplatePortionBuilder(dataModel);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoLeadingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoLeadingIcon", false);
				}
				portion101.appendValue( dataModel.getPrimaryInfo(), null);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoTrailingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoTrailingIcon", false);
				}
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoDeemphasised", null)){
					portion101.appendDeemphasis();
					portion101.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT);
					portion101.appendValue( dataModel.getPrimaryInfoDeemphasised(), null);
					portion101.endDeemphasis();
				}
				cell102.setContent( portion101.getSpannableText());

				N4TemplatePortionBuilder portion102 = new N4TemplatePortionBuilder(dataModel);
				portion102.appendValueClass( N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryValueLabel", null)){
					portion102.appendLabel();
					portion102.appendValue( dataModel.getPrimaryValueLabel(), null);
					portion102.endLabel();
				}
				portion102.endValueClass();

				portion102.appendValueClass( N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
				portion102.appendValue( dataModel.getPrimaryValuePast(), null);
				portion102.endValueClass();

				portion102.appendValueClass( N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(dataModel.getPrimaryValueStatusLevel(), null, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				portion102.appendValue( dataModel.getPrimaryValue(), null);
				portion102.endValueClass();

				cell103.setContent( portion102.getSpannableText());
			}

		};
	}

	/**
	 * Layout for Generic with image identifier and derived fallback icon, no past value: image,
	 * info text and a plain value cell on one row.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericwithImageIdentifierAndAutoFallbackIconVariant1(
			N4TemplateRowAPI api, Object initialState, Object oVM,
			N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {
		Context context = api.getViewContext();

		SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) initialState;

		N4TemplateImageCellView cell101;
		N4TemplateTextCellView cell102;
		N4TemplateValueCellView cell103;
		N4TemplateRow line101 = null;

		line101 = new N4TemplateRow(
				N4TemplateRow.RowSpacing.M);

		//vertical position 101
		//horizontal position 1
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			cell101 = new N4TemplateImageCellView(
					context, N4TemplateCellGraphicAPI.CellSize.M, null,
					null);

			cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);

			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell101);
			line101.addCell(cellContainer001);
		}

		//vertical position 101
		//horizontal position 2
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			cell102 = new N4TemplateTextCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

			cell102.setLineSpacing(2);
			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell102);
			line101.addCell(cellContainer001);
		}

		//vertical position 101
		//horizontal position 3
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

			cell103 = new N4TemplateValueCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);

			cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

			cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell103);
			line101.addCell(cellContainer001);
		}

		api.addRow(line101);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate( Object oVM,
					Object output,
					N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {

				SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) oVM;

				// The identifier supplies the image, and N4IconHelper derives the fallback from
				// output.
				cell101.setImage( dataModel.getIdentityImageIdentifier(), output, N4IconHelper.getIconIDForObject(output));

				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portion101 = new N4TemplatePortionBuilder(dataModel);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoLeadingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoLeadingIcon", false);
				}
				portion101.appendValue( dataModel.getPrimaryInfo(), null);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoTrailingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoTrailingIcon", false);
				}
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoDeemphasised", null)){
					portion101.appendDeemphasis();
					portion101.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT);
					portion101.appendValue( dataModel.getPrimaryInfoDeemphasised(), null);
					portion101.endDeemphasis();
				}
				cell102.setContent( portion101.getSpannableText());

				cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(dataModel.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));
				N4TemplatePortionBuilder portion102 = new N4TemplatePortionBuilder(dataModel);
				// The label span is always written even if primaryValueLabel is unset; whatever
				// appendValue does with a missing value decides what shows.
				portion102.appendLabel();
				portion102.appendValue( dataModel.getPrimaryValueLabel(), null);
				portion102.endLabel();
				portion102.appendValue( dataModel.getPrimaryValue(), null);

				cell103.setContent( portion102.getSpannableText());
			}

		};
	}

	/**
	 * Layout for Generic with image identifier, explicit fallback icon and a past value. It has
	 * the same three-span formatted value column as the other past variants.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericwithImageIdentifierAndExplicitFallbackIconAndPastValueVariant1(
			N4TemplateRowAPI api, Object initialState, Object oVM,
			N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {
		Context context = api.getViewContext();

		SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) initialState;

		N4TemplateImageCellView cell101;
		N4TemplateTextCellView cell102;
		N4TemplateFormattedTextCellView cell103;
		N4TemplateRow line101 = null;

		line101 = new N4TemplateRow(
				N4TemplateRow.RowSpacing.M);

		//vertical position 101
		//horizontal position 1
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			cell101 = new N4TemplateImageCellView(
					context, N4TemplateCellGraphicAPI.CellSize.M, null,
					null);

			cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);

			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell101);
			line101.addCell(cellContainer001);
		}

		//vertical position 101
		//horizontal position 2
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			cell102 = new N4TemplateTextCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

			cell102.setLineSpacing(2);
			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell102);
			line101.addCell(cellContainer001);
		}

		//vertical position 101
		//horizontal position 3
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

			cell103 = new N4TemplateFormattedTextCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M);

			cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

			cell103.setLineSpacing(2);
			cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell103);
			line101.addCell(cellContainer001);
		}

		api.addRow(line101);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate( Object oVM,
					Object output,
					N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {

				SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) oVM;

				// The identifier and identityIcon both come from the update's model, so nothing in
				// this call depends on output apart from its being passed through.
				cell101.setImage( dataModel.getIdentityImageIdentifier(), output, dataModel.getIdentityIcon());

				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portion101 = new N4TemplatePortionBuilder(dataModel);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoLeadingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoLeadingIcon", false);
				}
				portion101.appendValue( dataModel.getPrimaryInfo(), null);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoTrailingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoTrailingIcon", false);
				}
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoDeemphasised", null)){
					portion101.appendDeemphasis();
					portion101.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT);
					portion101.appendValue( dataModel.getPrimaryInfoDeemphasised(), null);
					portion101.endDeemphasis();
				}
				cell102.setContent( portion101.getSpannableText());

				N4TemplatePortionBuilder portion102 = new N4TemplatePortionBuilder(dataModel);
				portion102.appendValueClass( N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryValueLabel", null)){
					portion102.appendLabel();
					portion102.appendValue( dataModel.getPrimaryValueLabel(), null);
					portion102.endLabel();
				}
				portion102.endValueClass();

				// The middle span marks only the past value as PAST. The label span before it and
				// the current-value span after it both pass TemporalValue.NONE.
				portion102.appendValueClass( N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
				portion102.appendValue( dataModel.getPrimaryValuePast(), null);
				portion102.endValueClass();

				portion102.appendValueClass( N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(dataModel.getPrimaryValueStatusLevel(), null, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				portion102.appendValue( dataModel.getPrimaryValue(), null);
				portion102.endValueClass();

				cell103.setContent( portion102.getSpannableText());
			}

		};
	}

	/**
	 * Layout for Generic with image identifier, explicit fallback icon and no past value. It is
	 * the last of the eight normal-size Generic layouts.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericwithImageIdentifierAndExplicitFallbackIconVariant1(
			N4TemplateRowAPI api, Object initialState, Object oVM,
			N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {
		Context context = api.getViewContext();

		SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) initialState;

		N4TemplateImageCellView cell101;
		N4TemplateTextCellView cell102;
		N4TemplateValueCellView cell103;
		N4TemplateRow line101 = null;

		line101 = new N4TemplateRow(
				N4TemplateRow.RowSpacing.M);

		//vertical position 101
		//horizontal position 1
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			cell101 = new N4TemplateImageCellView(
					context, N4TemplateCellGraphicAPI.CellSize.M, null,
					null);

			cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);

			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell101);
			line101.addCell(cellContainer001);
		}

		//vertical position 101
		//horizontal position 2
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			cell102 = new N4TemplateTextCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

			cell102.setLineSpacing(2);
			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell102);
			line101.addCell(cellContainer001);
		}

		//vertical position 101
		//horizontal position 3
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

			cell103 = new N4TemplateValueCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);

			cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

			cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell103);
			line101.addCell(cellContainer001);
		}

		api.addRow(line101);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate( Object oVM,
					Object output,
					N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {

				SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) oVM;

				// The image is drawn from identityImageIdentifier, with identityIcon as the
				// model-supplied fallback.
				cell101.setImage( dataModel.getIdentityImageIdentifier(), output, dataModel.getIdentityIcon());

				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portion101 = new N4TemplatePortionBuilder(dataModel);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoLeadingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoLeadingIcon", false);
				}
				portion101.appendValue( dataModel.getPrimaryInfo(), null);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoTrailingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoTrailingIcon", false);
				}
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoDeemphasised", null)){
					portion101.appendDeemphasis();
					portion101.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT);
					portion101.appendValue( dataModel.getPrimaryInfoDeemphasised(), null);
					portion101.endDeemphasis();
				}
				cell102.setContent( portion101.getSpannableText());

				cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(dataModel.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));
				N4TemplatePortionBuilder portion102 = new N4TemplatePortionBuilder(dataModel);
				portion102.appendLabel();
				portion102.appendValue( dataModel.getPrimaryValueLabel(), null);
				portion102.endLabel();
				portion102.appendValue( dataModel.getPrimaryValue(), null);

				cell103.setContent( portion102.getSpannableText());
			}

		};
	}

	/**
	 * Layout for Generic with the large-image flag, image reference, derived fallback and a past
	 * value. Only the image cell's container type and size differ from the reference/auto past
	 * variant; both text cells are unchanged.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericwithLargeImageReferenceAndAutoFallbackIconAndPastValueVariant1(
			N4TemplateRowAPI api, Object initialState, Object oVM,
			N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {
		Context context = api.getViewContext();

		SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) initialState;

		N4TemplateImageCellView cell101;
		N4TemplateTextCellView cell102;
		N4TemplateFormattedTextCellView cell103;
		N4TemplateRow line101 = null;

		line101 = new N4TemplateRow(
				N4TemplateRow.RowSpacing.M);

		//vertical position 101
		//horizontal position 1
		{
			// Variants chosen through useLargeImage put the image in a FIX_SIZE container instead
			// of AUTO_SIZE.
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.FIX_SIZE);

			// These variants use CellSize.XXS for the image where the others use M; the layout
			// sizes here follow the code as written, not the variant name.
			cell101 = new N4TemplateImageCellView(
					context, N4TemplateCellGraphicAPI.CellSize.XXS, null,
					null);

			cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);

			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell101);
			line101.addCell(cellContainer001);
		}

		//vertical position 101
		//horizontal position 2
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			cell102 = new N4TemplateTextCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

			cell102.setLineSpacing(2);
			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell102);
			line101.addCell(cellContainer001);
		}

		//vertical position 101
		//horizontal position 3
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

			cell103 = new N4TemplateFormattedTextCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M);

			cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

			cell103.setLineSpacing(2);
			cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell103);
			line101.addCell(cellContainer001);
		}

		api.addRow(line101);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate( Object oVM,
					Object output,
					N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {

				SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) oVM;

				// The update step is the same as in the normal-size reference/auto past variant;
				// the large flag affects only the build phase.
				cell101.setImage( dataModel.getIdentityImageReference(), output, N4IconHelper.getIconIDForObject(output));

				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portion101 = new N4TemplatePortionBuilder(dataModel);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoLeadingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoLeadingIcon", false);
				}
				portion101.appendValue( dataModel.getPrimaryInfo(), null);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoTrailingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoTrailingIcon", false);
				}
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoDeemphasised", null)){
					portion101.appendDeemphasis();
					portion101.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT);
					portion101.appendValue( dataModel.getPrimaryInfoDeemphasised(), null);
					portion101.endDeemphasis();
				}
				cell102.setContent( portion101.getSpannableText());

				N4TemplatePortionBuilder portion102 = new N4TemplatePortionBuilder(dataModel);
				portion102.appendValueClass( N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryValueLabel", null)){
					portion102.appendLabel();
					portion102.appendValue( dataModel.getPrimaryValueLabel(), null);
					portion102.endLabel();
				}
				portion102.endValueClass();

				portion102.appendValueClass( N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
				portion102.appendValue( dataModel.getPrimaryValuePast(), null);
				portion102.endValueClass();

				portion102.appendValueClass( N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(dataModel.getPrimaryValueStatusLevel(), null, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				portion102.appendValue( dataModel.getPrimaryValue(), null);
				portion102.endValueClass();

				cell103.setContent( portion102.getSpannableText());
			}

		};
	}

	/**
	 * Layout for Generic, large flag, image reference, derived fallback, no past value: a fixed
	 * XXS image, the info text and a plain value cell.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericwithLargeImageReferenceAndAutoFallbackIconVariant1(
			N4TemplateRowAPI api, Object initialState, Object oVM,
			N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {
		Context context = api.getViewContext();

		SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) initialState;

		N4TemplateImageCellView cell101;
		N4TemplateTextCellView cell102;
		N4TemplateValueCellView cell103;
		N4TemplateRow line101 = null;

		line101 = new N4TemplateRow(
				N4TemplateRow.RowSpacing.M);

		//vertical position 101
		//horizontal position 1
		{
			// A FIX_SIZE container again; the info and value containers keep AUTO_SIZE and
			// CONTENT_SIZE as in every Generic layout.
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.FIX_SIZE);

			cell101 = new N4TemplateImageCellView(
					context, N4TemplateCellGraphicAPI.CellSize.XXS, null,
					null);

			cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);

			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell101);
			line101.addCell(cellContainer001);
		}

		//vertical position 101
		//horizontal position 2
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			cell102 = new N4TemplateTextCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

			cell102.setLineSpacing(2);
			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell102);
			line101.addCell(cellContainer001);
		}

		//vertical position 101
		//horizontal position 3
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

			cell103 = new N4TemplateValueCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);

			cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

			cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell103);
			line101.addCell(cellContainer001);
		}

		api.addRow(line101);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate( Object oVM,
					Object output,
					N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {

				SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) oVM;

				// The image comes from the reference with a derived fallback; there is no size
				// argument here, since the size was fixed at build time.
				cell101.setImage( dataModel.getIdentityImageReference(), output, N4IconHelper.getIconIDForObject(output));

				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portion101 = new N4TemplatePortionBuilder(dataModel);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoLeadingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoLeadingIcon", false);
				}
				portion101.appendValue( dataModel.getPrimaryInfo(), null);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoTrailingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoTrailingIcon", false);
				}
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoDeemphasised", null)){
					portion101.appendDeemphasis();
					portion101.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT);
					portion101.appendValue( dataModel.getPrimaryInfoDeemphasised(), null);
					portion101.endDeemphasis();
				}
				cell102.setContent( portion101.getSpannableText());

				cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Status level on the whole value cell, taken from the model on each update.
				cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(dataModel.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));
				N4TemplatePortionBuilder portion102 = new N4TemplatePortionBuilder(dataModel);
				portion102.appendLabel();
				portion102.appendValue( dataModel.getPrimaryValueLabel(), null);
				portion102.endLabel();
				portion102.appendValue( dataModel.getPrimaryValue(), null);

				cell103.setContent( portion102.getSpannableText());
			}

		};
	}

	/**
	 * Layout for Generic, large flag, image reference, explicit fallback and a past value: a small
	 * fixed image, info text and the three-span formatted value column.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericwithLargeImageReferenceAndExplicitFallbackIconAndPastValueVariant1(
			N4TemplateRowAPI api, Object initialState, Object oVM,
			N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {
		Context context = api.getViewContext();

		SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) initialState;

		N4TemplateImageCellView cell101;
		N4TemplateTextCellView cell102;
		N4TemplateFormattedTextCellView cell103;
		N4TemplateRow line101 = null;

		line101 = new N4TemplateRow(
				N4TemplateRow.RowSpacing.M);

		//vertical position 101
		//horizontal position 1
		{
			// A FIX_SIZE container holding an XXS image, as in all large variants.
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.FIX_SIZE);

			cell101 = new N4TemplateImageCellView(
					context, N4TemplateCellGraphicAPI.CellSize.XXS, null,
					null);

			cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);

			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell101);
			line101.addCell(cellContainer001);
		}

		//vertical position 101
		//horizontal position 2
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			cell102 = new N4TemplateTextCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

			cell102.setLineSpacing(2);
			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell102);
			line101.addCell(cellContainer001);
		}

		//vertical position 101
		//horizontal position 3
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

			cell103 = new N4TemplateFormattedTextCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M);

			cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

			cell103.setLineSpacing(2);
			cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell103);
			line101.addCell(cellContainer001);
		}

		api.addRow(line101);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate( Object oVM,
					Object output,
					N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {

				SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) oVM;

				// Explicit fallback: identityIcon is passed next to the reference.
				cell101.setImage( dataModel.getIdentityImageReference(), output, dataModel.getIdentityIcon());

				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portion101 = new N4TemplatePortionBuilder(dataModel);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoLeadingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoLeadingIcon", false);
				}
				portion101.appendValue( dataModel.getPrimaryInfo(), null);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoTrailingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoTrailingIcon", false);
				}
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoDeemphasised", null)){
					portion101.appendDeemphasis();
					portion101.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT);
					portion101.appendValue( dataModel.getPrimaryInfoDeemphasised(), null);
					portion101.endDeemphasis();
				}
				cell102.setContent( portion101.getSpannableText());

				N4TemplatePortionBuilder portion102 = new N4TemplatePortionBuilder(dataModel);
				portion102.appendValueClass( N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryValueLabel", null)){
					portion102.appendLabel();
					portion102.appendValue( dataModel.getPrimaryValueLabel(), null);
					portion102.endLabel();
				}
				portion102.endValueClass();

				portion102.appendValueClass( N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
				portion102.appendValue( dataModel.getPrimaryValuePast(), null);
				portion102.endValueClass();

				portion102.appendValueClass( N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(dataModel.getPrimaryValueStatusLevel(), null, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				portion102.appendValue( dataModel.getPrimaryValue(), null);
				portion102.endValueClass();

				cell103.setContent( portion102.getSpannableText());
			}

		};
	}

	/**
	 * Layout for Generic, large flag, image reference, explicit fallback, no past value.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericwithLargeImageReferenceAndExplicitFallbackIconVariant1(
			N4TemplateRowAPI api, Object initialState, Object oVM,
			N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {
		Context context = api.getViewContext();

		SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) initialState;

		N4TemplateImageCellView cell101;
		N4TemplateTextCellView cell102;
		N4TemplateValueCellView cell103;
		N4TemplateRow line101 = null;

		line101 = new N4TemplateRow(
				N4TemplateRow.RowSpacing.M);

		//vertical position 101
		//horizontal position 1
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.FIX_SIZE);

			cell101 = new N4TemplateImageCellView(
					context, N4TemplateCellGraphicAPI.CellSize.XXS, null,
					null);

			cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);

			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell101);
			line101.addCell(cellContainer001);
		}

		//vertical position 101
		//horizontal position 2
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			cell102 = new N4TemplateTextCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

			cell102.setLineSpacing(2);
			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell102);
			line101.addCell(cellContainer001);
		}

		//vertical position 101
		//horizontal position 3
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

			cell103 = new N4TemplateValueCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);

			cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

			cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell103);
			line101.addCell(cellContainer001);
		}

		api.addRow(line101);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate( Object oVM,
					Object output,
					N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {

				SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) oVM;

				// The image and the fallback are both read from the update's model each time.
				cell101.setImage( dataModel.getIdentityImageReference(), output, dataModel.getIdentityIcon());

				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portion101 = new N4TemplatePortionBuilder(dataModel);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoLeadingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoLeadingIcon", false);
				}
				portion101.appendValue( dataModel.getPrimaryInfo(), null);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoTrailingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoTrailingIcon", false);
				}
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoDeemphasised", null)){
					portion101.appendDeemphasis();
					portion101.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT);
					portion101.appendValue( dataModel.getPrimaryInfoDeemphasised(), null);
					portion101.endDeemphasis();
				}
				cell102.setContent( portion101.getSpannableText());

				cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(dataModel.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));
				N4TemplatePortionBuilder portion102 = new N4TemplatePortionBuilder(dataModel);
				portion102.appendLabel();
				portion102.appendValue( dataModel.getPrimaryValueLabel(), null);
				portion102.endLabel();
				portion102.appendValue( dataModel.getPrimaryValue(), null);

				cell103.setContent( portion102.getSpannableText());
			}

		};
	}

	/**
	 * Layout for Generic, large flag, image identifier, derived fallback and a past value.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericwithLargeImageIdentifierAndAutoFallbackIconAndPastValueVariant1(
			N4TemplateRowAPI api, Object initialState, Object oVM,
			N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {
		Context context = api.getViewContext();

		SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) initialState;

		N4TemplateImageCellView cell101;
		N4TemplateTextCellView cell102;
		N4TemplateFormattedTextCellView cell103;
		N4TemplateRow line101 = null;

		line101 = new N4TemplateRow(
				N4TemplateRow.RowSpacing.M);

		//vertical position 101
		//horizontal position 1
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.FIX_SIZE);

			cell101 = new N4TemplateImageCellView(
					context, N4TemplateCellGraphicAPI.CellSize.XXS, null,
					null);

			cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);

			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell101);
			line101.addCell(cellContainer001);
		}

		//vertical position 101
		//horizontal position 2
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			cell102 = new N4TemplateTextCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

			cell102.setLineSpacing(2);
			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell102);
			line101.addCell(cellContainer001);
		}

		//vertical position 101
		//horizontal position 3
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

			cell103 = new N4TemplateFormattedTextCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M);

			cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

			cell103.setLineSpacing(2);
			cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell103);
			line101.addCell(cellContainer001);
		}

		api.addRow(line101);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate( Object oVM,
					Object output,
					N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {

				SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) oVM;

				// The identifier is the source, chosen because identityImageReference was
				// undefined at selection; N4IconHelper supplies the fallback.
				cell101.setImage( dataModel.getIdentityImageIdentifier(), output, N4IconHelper.getIconIDForObject(output));

				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portion101 = new N4TemplatePortionBuilder(dataModel);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoLeadingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoLeadingIcon", false);
				}
				portion101.appendValue( dataModel.getPrimaryInfo(), null);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoTrailingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoTrailingIcon", false);
				}
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoDeemphasised", null)){
					portion101.appendDeemphasis();
					portion101.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT);
					portion101.appendValue( dataModel.getPrimaryInfoDeemphasised(), null);
					portion101.endDeemphasis();
				}
				cell102.setContent( portion101.getSpannableText());

				N4TemplatePortionBuilder portion102 = new N4TemplatePortionBuilder(dataModel);
				portion102.appendValueClass( N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryValueLabel", null)){
					portion102.appendLabel();
					portion102.appendValue( dataModel.getPrimaryValueLabel(), null);
					portion102.endLabel();
				}
				portion102.endValueClass();

				portion102.appendValueClass( N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
				portion102.appendValue( dataModel.getPrimaryValuePast(), null);
				portion102.endValueClass();

				portion102.appendValueClass( N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(dataModel.getPrimaryValueStatusLevel(), null, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				portion102.appendValue( dataModel.getPrimaryValue(), null);
				portion102.endValueClass();

				cell103.setContent( portion102.getSpannableText());
			}

		};
	}

	/**
	 * Layout for Generic, large flag, image identifier, derived fallback, no past value.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericwithLargeImageIdentifierAndAutoFallbackIconVariant1(
			N4TemplateRowAPI api, Object initialState, Object oVM,
			N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {
		Context context = api.getViewContext();

		SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) initialState;

		N4TemplateImageCellView cell101;
		N4TemplateTextCellView cell102;
		N4TemplateValueCellView cell103;
		N4TemplateRow line101 = null;

		line101 = new N4TemplateRow(
				N4TemplateRow.RowSpacing.M);

		//vertical position 101
		//horizontal position 1
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.FIX_SIZE);

			cell101 = new N4TemplateImageCellView(
					context, N4TemplateCellGraphicAPI.CellSize.XXS, null,
					null);

			cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);

			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell101);
			line101.addCell(cellContainer001);
		}

		//vertical position 101
		//horizontal position 2
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			cell102 = new N4TemplateTextCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

			cell102.setLineSpacing(2);
			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell102);
			line101.addCell(cellContainer001);
		}

		//vertical position 101
		//horizontal position 3
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

			cell103 = new N4TemplateValueCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);

			cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

			cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell103);
			line101.addCell(cellContainer001);
		}

		api.addRow(line101);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate( Object oVM,
					Object output,
					N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {

				SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) oVM;

				// Same image arguments as the normal-size identifier/auto variant; only the cell
				// built earlier is smaller and fixed.
				cell101.setImage( dataModel.getIdentityImageIdentifier(), output, N4IconHelper.getIconIDForObject(output));

				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portion101 = new N4TemplatePortionBuilder(dataModel);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoLeadingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoLeadingIcon", false);
				}
				portion101.appendValue( dataModel.getPrimaryInfo(), null);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoTrailingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoTrailingIcon", false);
				}
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoDeemphasised", null)){
					portion101.appendDeemphasis();
					portion101.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT);
					portion101.appendValue( dataModel.getPrimaryInfoDeemphasised(), null);
					portion101.endDeemphasis();
				}
				cell102.setContent( portion101.getSpannableText());

				cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(dataModel.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));
				N4TemplatePortionBuilder portion102 = new N4TemplatePortionBuilder(dataModel);
				portion102.appendLabel();
				portion102.appendValue( dataModel.getPrimaryValueLabel(), null);
				portion102.endLabel();
				portion102.appendValue( dataModel.getPrimaryValue(), null);

				cell103.setContent( portion102.getSpannableText());
			}

		};
	}

	/**
	 * Layout for Generic, large flag, image identifier, explicit fallback and a past value.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericwithLargeImageIdentifierAndExplicitFallbackIconAndPastValueVariant1(
			N4TemplateRowAPI api, Object initialState, Object oVM,
			N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {
		Context context = api.getViewContext();

		SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) initialState;

		N4TemplateImageCellView cell101;
		N4TemplateTextCellView cell102;
		N4TemplateFormattedTextCellView cell103;
		N4TemplateRow line101 = null;

		line101 = new N4TemplateRow(
				N4TemplateRow.RowSpacing.M);

		//vertical position 101
		//horizontal position 1
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.FIX_SIZE);

			cell101 = new N4TemplateImageCellView(
					context, N4TemplateCellGraphicAPI.CellSize.XXS, null,
					null);

			cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);

			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell101);
			line101.addCell(cellContainer001);
		}

		//vertical position 101
		//horizontal position 2
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			cell102 = new N4TemplateTextCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

			cell102.setLineSpacing(2);
			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell102);
			line101.addCell(cellContainer001);
		}

		//vertical position 101
		//horizontal position 3
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

			cell103 = new N4TemplateFormattedTextCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M);

			cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

			cell103.setLineSpacing(2);
			cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell103);
			line101.addCell(cellContainer001);
		}

		api.addRow(line101);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate( Object oVM,
					Object output,
					N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {

				SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) oVM;

				// The identifier and identityIcon are given together.
				cell101.setImage( dataModel.getIdentityImageIdentifier(), output, dataModel.getIdentityIcon());

				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portion101 = new N4TemplatePortionBuilder(dataModel);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoLeadingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoLeadingIcon", false);
				}
				portion101.appendValue( dataModel.getPrimaryInfo(), null);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoTrailingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoTrailingIcon", false);
				}
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoDeemphasised", null)){
					portion101.appendDeemphasis();
					portion101.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT);
					portion101.appendValue( dataModel.getPrimaryInfoDeemphasised(), null);
					portion101.endDeemphasis();
				}
				cell102.setContent( portion101.getSpannableText());

				N4TemplatePortionBuilder portion102 = new N4TemplatePortionBuilder(dataModel);
				portion102.appendValueClass( N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryValueLabel", null)){
					portion102.appendLabel();
					portion102.appendValue( dataModel.getPrimaryValueLabel(), null);
					portion102.endLabel();
				}
				portion102.endValueClass();

				// The past value is appended with no set-check. If a later model has no past
				// value, whatever appendValue does with it decides the span's content.
				portion102.appendValueClass( N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
				portion102.appendValue( dataModel.getPrimaryValuePast(), null);
				portion102.endValueClass();

				portion102.appendValueClass( N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(dataModel.getPrimaryValueStatusLevel(), null, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				portion102.appendValue( dataModel.getPrimaryValue(), null);
				portion102.endValueClass();

				cell103.setContent( portion102.getSpannableText());
			}

		};
	}

	/**
	 * Layout for Generic, large flag, image identifier, explicit fallback, no past value. It is
	 * the last of the sixteen Generic layouts.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_GenericwithLargeImageIdentifierAndExplicitFallbackIconVariant1(
			N4TemplateRowAPI api, Object initialState, Object oVM,
			N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {
		Context context = api.getViewContext();

		SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) initialState;

		N4TemplateImageCellView cell101;
		N4TemplateTextCellView cell102;
		N4TemplateValueCellView cell103;
		N4TemplateRow line101 = null;

		line101 = new N4TemplateRow(
				N4TemplateRow.RowSpacing.M);

		//vertical position 101
		//horizontal position 1
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.FIX_SIZE);

			cell101 = new N4TemplateImageCellView(
					context, N4TemplateCellGraphicAPI.CellSize.XXS, null,
					null);

			cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);

			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell101);
			line101.addCell(cellContainer001);
		}

		//vertical position 101
		//horizontal position 2
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			cell102 = new N4TemplateTextCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

			cell102.setLineSpacing(2);
			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell102);
			line101.addCell(cellContainer001);
		}

		//vertical position 101
		//horizontal position 3
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

			cell103 = new N4TemplateValueCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);

			cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

			cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell103);
			line101.addCell(cellContainer001);
		}

		api.addRow(line101);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate( Object oVM,
					Object output,
					N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {

				SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) oVM;

				// The image comes from identityImageIdentifier, and identityIcon is passed as the
				// fallback.
				cell101.setImage( dataModel.getIdentityImageIdentifier(), output, dataModel.getIdentityIcon());

				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portion101 = new N4TemplatePortionBuilder(dataModel);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoLeadingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoLeadingIcon", false);
				}
				portion101.appendValue( dataModel.getPrimaryInfo(), null);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoTrailingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoTrailingIcon", false);
				}
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoDeemphasised", null)){
					portion101.appendDeemphasis();
					portion101.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT);
					portion101.appendValue( dataModel.getPrimaryInfoDeemphasised(), null);
					portion101.endDeemphasis();
				}
				cell102.setContent( portion101.getSpannableText());

				cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(dataModel.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));
				N4TemplatePortionBuilder portion102 = new N4TemplatePortionBuilder(dataModel);
				portion102.appendLabel();
				portion102.appendValue( dataModel.getPrimaryValueLabel(), null);
				portion102.endLabel();
				portion102.appendValue( dataModel.getPrimaryValue(), null);

				cell103.setContent( portion102.getSpannableText());
			}

		};
	}

	/**
	 * Layout for WithoutValueColumn with image reference and derived fallback: two AUTO_SIZE
	 * cells, an M square image and left-aligned info text, with no value column or value builder.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_WithoutValueColumnEDIT_SINGLE_LINEn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_WithoutValueColumnwithImageReferenceAndAutoFallbackIconVariant1(
			N4TemplateRowAPI api, Object initialState, Object oVM,
			N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {
		Context context = api.getViewContext();

		SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) initialState;

		N4TemplateImageCellView cell101;
		N4TemplateTextCellView cell102;
		N4TemplateRow line101 = null;

		line101 = new N4TemplateRow(
				N4TemplateRow.RowSpacing.M);

		//vertical position 101
		//horizontal position 1
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			cell101 = new N4TemplateImageCellView(
					context, N4TemplateCellGraphicAPI.CellSize.M, null,
					null);

			cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);

			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell101);
			line101.addCell(cellContainer001);
		}

		//vertical position 101
		//horizontal position 2
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			cell102 = new N4TemplateTextCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

			cell102.setLineSpacing(2);
			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell102);
			line101.addCell(cellContainer001);
		}

		// The row is added with only two cells; no third position is created for this group.
		api.addRow(line101);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate( Object oVM,
					Object output,
					N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {

				SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) oVM;

				// The image comes from the reference, and the fallback id is computed from output.
				cell101.setImage( dataModel.getIdentityImageReference(), output, N4IconHelper.getIconIDForObject(output));

				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portion101 = new N4TemplatePortionBuilder(dataModel);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoLeadingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoLeadingIcon", false);
				}
				portion101.appendValue( dataModel.getPrimaryInfo(), null);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoTrailingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoTrailingIcon", false);
				}
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoDeemphasised", null)){
					portion101.appendDeemphasis();
					portion101.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT);
					portion101.appendValue( dataModel.getPrimaryInfoDeemphasised(), null);
					portion101.endDeemphasis();
				}
				// The info text is the last write; no value data from the model is read in this
				// group.
				cell102.setContent( portion101.getSpannableText());
			}

		};
	}

	/**
	 * Layout for WithoutValueColumn with image reference and explicit fallback icon.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_WithoutValueColumnEDIT_SINGLE_LINEn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_WithoutValueColumnwithImageReferenceAndExplicitFallbackIconVariant1(
			N4TemplateRowAPI api, Object initialState, Object oVM,
			N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {
		Context context = api.getViewContext();

		SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) initialState;

		N4TemplateImageCellView cell101;
		N4TemplateTextCellView cell102;
		N4TemplateRow line101 = null;

		line101 = new N4TemplateRow(
				N4TemplateRow.RowSpacing.M);

		//vertical position 101
		//horizontal position 1
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			cell101 = new N4TemplateImageCellView(
					context, N4TemplateCellGraphicAPI.CellSize.M, null,
					null);

			cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);

			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell101);
			line101.addCell(cellContainer001);
		}

		//vertical position 101
		//horizontal position 2
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			cell102 = new N4TemplateTextCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

			cell102.setLineSpacing(2);
			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell102);
			line101.addCell(cellContainer001);
		}

		api.addRow(line101);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate( Object oVM,
					Object output,
					N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {

				SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) oVM;

				// Explicit fallback: the model's identityIcon goes beside the reference.
				cell101.setImage( dataModel.getIdentityImageReference(), output, dataModel.getIdentityIcon());

				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portion101 = new N4TemplatePortionBuilder(dataModel);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoLeadingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoLeadingIcon", false);
				}
				portion101.appendValue( dataModel.getPrimaryInfo(), null);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoTrailingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoTrailingIcon", false);
				}
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoDeemphasised", null)){
					portion101.appendDeemphasis();
					portion101.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT);
					portion101.appendValue( dataModel.getPrimaryInfoDeemphasised(), null);
					portion101.endDeemphasis();
				}
				cell102.setContent( portion101.getSpannableText());
			}

		};
	}

	/**
	 * Layout for WithoutValueColumn with image identifier and derived fallback icon.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_WithoutValueColumnEDIT_SINGLE_LINEn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_WithoutValueColumnwithImageIdentifierAndAutoFallbackIconVariant1(
			N4TemplateRowAPI api, Object initialState, Object oVM,
			N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {
		Context context = api.getViewContext();

		SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) initialState;

		N4TemplateImageCellView cell101;
		N4TemplateTextCellView cell102;
		N4TemplateRow line101 = null;

		line101 = new N4TemplateRow(
				N4TemplateRow.RowSpacing.M);

		//vertical position 101
		//horizontal position 1
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			cell101 = new N4TemplateImageCellView(
					context, N4TemplateCellGraphicAPI.CellSize.M, null,
					null);

			cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);

			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell101);
			line101.addCell(cellContainer001);
		}

		//vertical position 101
		//horizontal position 2
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			cell102 = new N4TemplateTextCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

			cell102.setLineSpacing(2);
			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell102);
			line101.addCell(cellContainer001);
		}

		api.addRow(line101);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate( Object oVM,
					Object output,
					N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {

				SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) oVM;

				// The identifier is used because identityImageReference was undefined when the
				// variant was chosen.
				cell101.setImage( dataModel.getIdentityImageIdentifier(), output, N4IconHelper.getIconIDForObject(output));

				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portion101 = new N4TemplatePortionBuilder(dataModel);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoLeadingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoLeadingIcon", false);
				}
				portion101.appendValue( dataModel.getPrimaryInfo(), null);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoTrailingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoTrailingIcon", false);
				}
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoDeemphasised", null)){
					portion101.appendDeemphasis();
					portion101.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT);
					portion101.appendValue( dataModel.getPrimaryInfoDeemphasised(), null);
					portion101.endDeemphasis();
				}
				cell102.setContent( portion101.getSpannableText());
			}

		};
	}

	/**
	 * Layout for WithoutValueColumn with image identifier and explicit fallback icon.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_WithoutValueColumnEDIT_SINGLE_LINEn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_WithoutValueColumnwithImageIdentifierAndExplicitFallbackIconVariant1(
			N4TemplateRowAPI api, Object initialState, Object oVM,
			N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {
		Context context = api.getViewContext();

		SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) initialState;

		N4TemplateImageCellView cell101;
		N4TemplateTextCellView cell102;
		N4TemplateRow line101 = null;

		line101 = new N4TemplateRow(
				N4TemplateRow.RowSpacing.M);

		//vertical position 101
		//horizontal position 1
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			cell101 = new N4TemplateImageCellView(
					context, N4TemplateCellGraphicAPI.CellSize.M, null,
					null);

			cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);

			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell101);
			line101.addCell(cellContainer001);
		}

		//vertical position 101
		//horizontal position 2
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			cell102 = new N4TemplateTextCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

			cell102.setLineSpacing(2);
			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell102);
			line101.addCell(cellContainer001);
		}

		api.addRow(line101);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate( Object oVM,
					Object output,
					N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {

				SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) oVM;

				// Both image inputs, identifier and identityIcon, come from the model.
				cell101.setImage( dataModel.getIdentityImageIdentifier(), output, dataModel.getIdentityIcon());

				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portion101 = new N4TemplatePortionBuilder(dataModel);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoLeadingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoLeadingIcon", false);
				}
				portion101.appendValue( dataModel.getPrimaryInfo(), null);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoTrailingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoTrailingIcon", false);
				}
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoDeemphasised", null)){
					portion101.appendDeemphasis();
					portion101.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT);
					portion101.appendValue( dataModel.getPrimaryInfoDeemphasised(), null);
					portion101.endDeemphasis();
				}
				cell102.setContent( portion101.getSpannableText());
			}

		};
	}

	/**
	 * Layout for WithoutImage: one text cell only, so the model's image, icon and value properties
	 * are never read. The same method serves all ten _NO_IMAGE packages.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_WithoutImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(
			N4TemplateRowAPI api, Object initialState, Object oVM,
			N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {
		Context context = api.getViewContext();

		SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) initialState;

		N4TemplateTextCellView cell101;
		N4TemplateRow line101 = null;

		line101 = new N4TemplateRow(
				N4TemplateRow.RowSpacing.M);

		//vertical position 101
		//horizontal position 1
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			// The only cell is a text cell, so it takes position 1, which the image holds in the
			// other groups.
			cell101 = new N4TemplateTextCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

			cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

			cell101.setLineSpacing(2);
			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell101);
			line101.addCell(cellContainer001);
		}

		api.addRow(line101);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate( Object oVM,
					Object output,
					N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {

				SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) oVM;

				// The status level and temporal value are set on the single cell with the same
				// null-first calls used for info cells elsewhere.
				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portion101 = new N4TemplatePortionBuilder(dataModel);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoLeadingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoLeadingIcon", false);
				}
				portion101.appendValue( dataModel.getPrimaryInfo(), null);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoTrailingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoTrailingIcon", false);
				}
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoDeemphasised", null)){
					portion101.appendDeemphasis();
					portion101.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT);
					portion101.appendValue( dataModel.getPrimaryInfoDeemphasised(), null);
					portion101.endDeemphasis();
				}
				// The cell's whole content is the info text: leading icon, info, trailing icon and
				// the optional deemphasised part.
				cell101.setContent( portion101.getSpannableText());
			}

		};
	}

	/**
	 * Layout for RightAligned with image reference and derived fallback. The text cell comes first
	 * and is right-aligned, and the image follows at position 2; both containers are AUTO_SIZE.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_RightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_RightAlignedwithImageReferenceAndAutoFallbackIconVariant1(
			N4TemplateRowAPI api, Object initialState, Object oVM,
			N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {
		Context context = api.getViewContext();

		SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) initialState;

		N4TemplateTextCellView cell101;
		N4TemplateImageCellView cell102;
		N4TemplateRow line101 = null;

		line101 = new N4TemplateRow(
				N4TemplateRow.RowSpacing.M);

		//vertical position 101
		//horizontal position 1
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			cell101 = new N4TemplateTextCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

			// Right alignment puts the info text next to the image on its right.
			cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

			cell101.setLineSpacing(2);
			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell101);
			line101.addCell(cellContainer001);
		}

		//vertical position 101
		//horizontal position 2
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			// Here the image cell is cell102, the reverse of the other groups where cell101 is the
			// image.
			cell102 = new N4TemplateImageCellView(
					context, N4TemplateCellGraphicAPI.CellSize.M, null,
					null);

			cell102.setAspectRatio(AspectRatio.SQUARE_RATIO);

			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell102);
			line101.addCell(cellContainer001);
		}

		api.addRow(line101);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate( Object oVM,
					Object output,
					N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {

				SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) oVM;

				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portion101 = new N4TemplatePortionBuilder(dataModel);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoLeadingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoLeadingIcon", false);
				}
				portion101.appendValue( dataModel.getPrimaryInfo(), null);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoTrailingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoTrailingIcon", false);
				}
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoDeemphasised", null)){
					portion101.appendDeemphasis();
					portion101.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT);
					portion101.appendValue( dataModel.getPrimaryInfoDeemphasised(), null);
					portion101.endDeemphasis();
				}
				cell101.setContent( portion101.getSpannableText());
				// In this group the image is set after the text content; each cell is written
				// independently, so the order only follows the cell numbering.
				cell102.setImage( dataModel.getIdentityImageReference(), output, N4IconHelper.getIconIDForObject(output));
			}

		};
	}

	/**
	 * Layout for RightAligned with image reference and explicit fallback icon.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_RightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_RightAlignedwithImageReferenceAndExplicitFallbackIconVariant1(
			N4TemplateRowAPI api, Object initialState, Object oVM,
			N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {
		Context context = api.getViewContext();

		SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) initialState;

		N4TemplateTextCellView cell101;
		N4TemplateImageCellView cell102;
		N4TemplateRow line101 = null;

		line101 = new N4TemplateRow(
				N4TemplateRow.RowSpacing.M);

		//vertical position 101
		//horizontal position 1
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			cell101 = new N4TemplateTextCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

			cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

			cell101.setLineSpacing(2);
			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell101);
			line101.addCell(cellContainer001);
		}

		//vertical position 101
		//horizontal position 2
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			cell102 = new N4TemplateImageCellView(
					context, N4TemplateCellGraphicAPI.CellSize.M, null,
					null);

			cell102.setAspectRatio(AspectRatio.SQUARE_RATIO);

			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell102);
			line101.addCell(cellContainer001);
		}

		api.addRow(line101);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate( Object oVM,
					Object output,
					N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {

				SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) oVM;

				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portion101 = new N4TemplatePortionBuilder(dataModel);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoLeadingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoLeadingIcon", false);
				}
				portion101.appendValue( dataModel.getPrimaryInfo(), null);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoTrailingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoTrailingIcon", false);
				}
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoDeemphasised", null)){
					portion101.appendDeemphasis();
					portion101.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT);
					portion101.appendValue( dataModel.getPrimaryInfoDeemphasised(), null);
					portion101.endDeemphasis();
				}
				cell101.setContent( portion101.getSpannableText());
				// The image cell at position 2 receives the reference and identityIcon.
				cell102.setImage( dataModel.getIdentityImageReference(), output, dataModel.getIdentityIcon());
			}

		};
	}

	/**
	 * Layout for RightAligned with image identifier and derived fallback icon.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_RightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_RightAlignedwithImageIdentifierAndAutoFallbackIconVariant1(
			N4TemplateRowAPI api, Object initialState, Object oVM,
			N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {
		Context context = api.getViewContext();

		SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) initialState;

		N4TemplateTextCellView cell101;
		N4TemplateImageCellView cell102;
		N4TemplateRow line101 = null;

		line101 = new N4TemplateRow(
				N4TemplateRow.RowSpacing.M);

		//vertical position 101
		//horizontal position 1
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			cell101 = new N4TemplateTextCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

			cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

			cell101.setLineSpacing(2);
			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell101);
			line101.addCell(cellContainer001);
		}

		//vertical position 101
		//horizontal position 2
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			cell102 = new N4TemplateImageCellView(
					context, N4TemplateCellGraphicAPI.CellSize.M, null,
					null);

			cell102.setAspectRatio(AspectRatio.SQUARE_RATIO);

			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell102);
			line101.addCell(cellContainer001);
		}

		api.addRow(line101);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate( Object oVM,
					Object output,
					N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {

				SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) oVM;

				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portion101 = new N4TemplatePortionBuilder(dataModel);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoLeadingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoLeadingIcon", false);
				}
				portion101.appendValue( dataModel.getPrimaryInfo(), null);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoTrailingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoTrailingIcon", false);
				}
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoDeemphasised", null)){
					portion101.appendDeemphasis();
					portion101.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT);
					portion101.appendValue( dataModel.getPrimaryInfoDeemphasised(), null);
					portion101.endDeemphasis();
				}
				cell101.setContent( portion101.getSpannableText());
				// The identifier and the derived fallback go to cell102, the image on the right.
				cell102.setImage( dataModel.getIdentityImageIdentifier(), output, N4IconHelper.getIconIDForObject(output));
			}

		};
	}

	/**
	 * Layout for RightAligned with image identifier and explicit fallback icon. It is the last of
	 * the four RightAligned variants.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_RightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDn4_ui_templates_generic_SingleLineWithIdentityImageTemplateValue_RightAlignedwithImageIdentifierAndExplicitFallbackIconVariant1(
			N4TemplateRowAPI api, Object initialState, Object oVM,
			N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {
		Context context = api.getViewContext();

		SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) initialState;

		N4TemplateTextCellView cell101;
		N4TemplateImageCellView cell102;
		N4TemplateRow line101 = null;

		line101 = new N4TemplateRow(
				N4TemplateRow.RowSpacing.M);

		//vertical position 101
		//horizontal position 1
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			cell101 = new N4TemplateTextCellView(
					context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

			cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

			cell101.setLineSpacing(2);
			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell101);
			line101.addCell(cellContainer001);
		}

		//vertical position 101
		//horizontal position 2
		{
			N4TemplateCellView cellContainer001 = new N4TemplateCellView(
					context, N4TemplateCellView.TemplateType.AUTO_SIZE);

			cell102 = new N4TemplateImageCellView(
					context, N4TemplateCellGraphicAPI.CellSize.M, null,
					null);

			cell102.setAspectRatio(AspectRatio.SQUARE_RATIO);

			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellContainer001.setContentView(cell102);
			line101.addCell(cellContainer001);
		}

		api.addRow(line101);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate( Object oVM,
					Object output,
					N4TemplateBoxType type, N4BasicTemplateStyleSetType flags) {

				SingleLineWithIdentityImageTemplateValue dataModel = (SingleLineWithIdentityImageTemplateValue) oVM;

				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portion101 = new N4TemplatePortionBuilder(dataModel);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoLeadingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoLeadingIcon", false);
				}
				portion101.appendValue( dataModel.getPrimaryInfo(), null);
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoTrailingIcon", null)){
					portion101.appendIconWithSelector( "primaryInfoTrailingIcon", false);
				}
				if(N4TemplateBuilderBase.whenSetOrNot(dataModel, "primaryInfoDeemphasised", null)){
					portion101.appendDeemphasis();
					portion101.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT);
					portion101.appendValue( dataModel.getPrimaryInfoDeemphasised(), null);
					portion101.endDeemphasis();
				}
				cell101.setContent( portion101.getSpannableText());
				// Both image arguments come from the model, written to the right-hand image cell
				// after the text.
				cell102.setImage( dataModel.getIdentityImageIdentifier(), output, dataModel.getIdentityIcon());
			}

		};
	}

}
