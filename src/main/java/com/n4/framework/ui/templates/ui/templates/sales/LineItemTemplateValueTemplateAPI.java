package com.n4.framework.ui.templates.ui.templates.sales;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.util.JSONTransformator;

import java.util.HashMap;
import java.util.Map;
import android.content.Context;
import android.view.View;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.LineItemTemplateValue;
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
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.template.N4TemplateAction;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
import java.util.function.Function;

/**
 * Has no instance state. The only field is the static constant IDENTITY_IMAGE_ACTION_ID, and all
 * fourteen fill methods are static, so all per-layout state lives in locals captured by the
 * returned providers. Each lookup that is invoked yields its own set of cell views, and one
 * instance can answer any number of lookups without them affecting each other.
 */
public class LineItemTemplateValueTemplateAPI extends N4TemplateAPIBase {

    //------------------------------------------------------------------------
    // Public
    //------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(
            final Object anObject,
            final int aType,
            final String aTemplateType,
            final int aSubType,
            final String aTemplateName) {

        //
        // PLACARD_LIST - salesLineItem
        // ========================
        if (("PLACARD_LIST".equals(aTemplateType)
                || "PLACARD_HEADER".equals(aTemplateType)
                || "PLACARD_FOOTER".equals(aTemplateType)
                || "OUTPUT_SELECTION".equals(aTemplateType)
                || "OUTPUT_SELECTION_CUSTOMIZABLE".equals(aTemplateType)
                || "OUTPUT_ANCHOR".equals(aTemplateType))
                && (aTemplateName == null
                || aTemplateName.equals("n4.ui.templates.sales.LineItemTemplateValue.salesLineItem"))
         ) {
            // A null template name matches this first block for every one of the six types. All
            // blocks below are therefore reached only when a name is given, and inserting a block
            // above this one changes what a null name resolves to.
            // The lambda forwards its five arguments unchanged, and a new instance is returned on
            // every call.
            return (api, o1, o2, o3, o4) -> fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemPLACARD_LISTVariant1(api, o1, o2, o3, o4);
        }
        //
        // PLACARD_LIST - salesLineItemWithActionableIdentityImage
        // ========================
        if (("PLACARD_LIST".equals(aTemplateType)
                || "PLACARD_HEADER".equals(aTemplateType)
                || "PLACARD_FOOTER".equals(aTemplateType)
                || "OUTPUT_SELECTION".equals(aTemplateType)
                || "OUTPUT_SELECTION_CUSTOMIZABLE".equals(aTemplateType)
                || "OUTPUT_ANCHOR".equals(aTemplateType))
                && (aTemplateName == null
                || aTemplateName.equals("n4.ui.templates.sales.LineItemTemplateValue.salesLineItemWithActionableIdentityImage"))
         ) {
            // This block returns its fill function without looking at anObject. For this name the
            // layout is the same for every line item: the image sits beside five rows, and the
            // secondary and derived rows are always built whether or not the item has values for
            // them. Name matching uses String.equals, so it is exact and case-sensitive; a name
            // that differs only in letter case matches none of the blocks.
            return (api, o1, o2, o3, o4) -> fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithActionableIdentityImagePLACARD_LISTVariant1(api, o1, o2, o3, o4);
        }
        //
        // PLACARD_LIST - salesLineItemWithBadge
        // ========================
        if (("PLACARD_LIST".equals(aTemplateType)
                || "PLACARD_HEADER".equals(aTemplateType)
                || "PLACARD_FOOTER".equals(aTemplateType)
                || "OUTPUT_SELECTION".equals(aTemplateType)
                || "OUTPUT_SELECTION_CUSTOMIZABLE".equals(aTemplateType)
                || "OUTPUT_ANCHOR".equals(aTemplateType))
                && (aTemplateName == null
                || aTemplateName.equals("n4.ui.templates.sales.LineItemTemplateValue.salesLineItemWithBadge"))
         ) {
            // The body of this part is derived from JTL
            // {"IfThenElse":[{"Or":[{"IsDefined":{"Select":"obj##secondaryValue"}},{"IsDefined":{"Select":"obj##secondaryValue2"}},{"IsDefined":{"Select":"obj##secondaryValue3"}},{"IsDefined":{"Select":"obj##derivedValue"}}]},"full","noSecondaryOrDerivedValues"]}
            JSONTransformator.JTLElement transformation = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"Or\":[{\"IsDefined\":{\"Select\":\"obj##secondaryValue\"}},{\"IsDefined\":{\"Select\":\"obj##secondaryValue2\"}},{\"IsDefined\":{\"Select\":\"obj##secondaryValue3\"}},{\"IsDefined\":{\"Select\":\"obj##derivedValue\"}}]},\"full\",\"noSecondaryOrDerivedValues\"]}");
            // The string literal is parsed again on every call that reaches this block. A null
            // parse result becomes an IllegalArgumentException here, so a malformed expression
            // stops the lookup instead of reaching transform with a null element.
            if (transformation == null)
                throw new IllegalArgumentException("Generated JTL is invalid");
            // A new map on each call keeps the variable binding local to this lookup. No state is
            // shared between calls, or between this block and the other badge blocks.
            Map<String, Object> vars = new HashMap<>();
            // The key obj matches the prefix of each Select path in the expression
            // (obj##secondaryValue and so on), so the key and the expression must change together.
            // anObject is also passed directly as transform's second argument.
            vars.put("obj", anObject);
            // transform
            final String transformationResult = (String)JSONTransformator.transform(transformation, anObject, vars);
            // The (String) cast throws ClassCastException if transform returns any other type. A
            // null result passes the cast but equals neither label, so it falls through to this
            // block's return null, as does any string other than the two labels.
            if("full".equals(transformationResult)) {
                // Example: an object for which the expression yields full gets the eight-row
                // layout. Its image spans six rows, and the three secondary rows and the
                // additional/derived row sit beside it.
                return (api, o1, o2, o3, o4) -> fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithBadgePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithBadgefullVariant1(api, o1, o2, o3, o4);
            }
            if("noSecondaryOrDerivedValues".equals(transformationResult)) {
                return (api, o1, o2, o3, o4) -> fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithBadgePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithBadgenoSecondaryOrDerivedValuesVariant1(api, o1, o2, o3, o4);
            }
            // no variant matched: later templates are not tried
            return null;
        }
        //
        // PLACARD_LIST - salesLineItemWithBadgeAndActionableIdentityImage
        // ========================
        if (("PLACARD_LIST".equals(aTemplateType)
                || "PLACARD_HEADER".equals(aTemplateType)
                || "PLACARD_FOOTER".equals(aTemplateType)
                || "OUTPUT_SELECTION".equals(aTemplateType)
                || "OUTPUT_SELECTION_CUSTOMIZABLE".equals(aTemplateType)
                || "OUTPUT_ANCHOR".equals(aTemplateType))
                && (aTemplateName == null
                || aTemplateName.equals("n4.ui.templates.sales.LineItemTemplateValue.salesLineItemWithBadgeAndActionableIdentityImage"))
         ) {
            // The body of this part is derived from JTL
            // {"IfThenElse":[{"Or":[{"IsDefined":{"Select":"obj##secondaryValue"}},{"IsDefined":{"Select":"obj##secondaryValue2"}},{"IsDefined":{"Select":"obj##secondaryValue3"}},{"IsDefined":{"Select":"obj##derivedValue"}}]},"full","noSecondaryOrDerivedValues"]}
            JSONTransformator.JTLElement transformation = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"Or\":[{\"IsDefined\":{\"Select\":\"obj##secondaryValue\"}},{\"IsDefined\":{\"Select\":\"obj##secondaryValue2\"}},{\"IsDefined\":{\"Select\":\"obj##secondaryValue3\"}},{\"IsDefined\":{\"Select\":\"obj##derivedValue\"}}]},\"full\",\"noSecondaryOrDerivedValues\"]}");
            // Same expression and labels as the salesLineItemWithBadge block. A change to how the
            // variant is chosen has to be made in all six badge blocks, since each one carries its
            // own copy of the string.
            if (transformation == null)
                throw new IllegalArgumentException("Generated JTL is invalid");
            // The binding and the cast behave exactly as in the block above; only the two fill
            // functions that can be returned differ.
            Map<String, Object> vars = new HashMap<>();
            vars.put("obj", anObject);
            // transform
            final String transformationResult = (String)JSONTransformator.transform(transformation, anObject, vars);
            // The full actionable variant gives the image cell a FIRE_EVENT action with the id
            // identityImage. On each update it also hands the second update argument to the image
            // cell through setValue.
            if("full".equals(transformationResult)) {
                return (api, o1, o2, o3, o4) -> fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithBadgeAndActionableIdentityImagePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithBadgeAndActionableIdentityImagefullVariant1(api, o1, o2, o3, o4);
            }
            // A result equal to neither label leaves through the return null below, without trying
            // the remaining badge names. Since aTemplateName is non-null here and equals this
            // block's name, none of the later names could match anyway.
            if("noSecondaryOrDerivedValues".equals(transformationResult)) {
                return (api, o1, o2, o3, o4) -> fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithBadgeAndActionableIdentityImagePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithBadgeAndActionableIdentityImagenoSecondaryOrDerivedValuesVariant1(api, o1, o2, o3, o4);
            }
            // no variant matched: later templates are not tried
            return null;
        }
        //
        // PLACARD_LIST - salesLineItemWithEmphasisedBadge
        // ========================
        if (("PLACARD_LIST".equals(aTemplateType)
                || "PLACARD_HEADER".equals(aTemplateType)
                || "PLACARD_FOOTER".equals(aTemplateType)
                || "OUTPUT_SELECTION".equals(aTemplateType)
                || "OUTPUT_SELECTION_CUSTOMIZABLE".equals(aTemplateType)
                || "OUTPUT_ANCHOR".equals(aTemplateType))
                && (aTemplateName == null
                || aTemplateName.equals("n4.ui.templates.sales.LineItemTemplateValue.salesLineItemWithEmphasisedBadge"))
         ) {
            // The body of this part is derived from JTL
            // {"IfThenElse":[{"Or":[{"IsDefined":{"Select":"obj##secondaryValue"}},{"IsDefined":{"Select":"obj##secondaryValue2"}},{"IsDefined":{"Select":"obj##secondaryValue3"}},{"IsDefined":{"Select":"obj##derivedValue"}}]},"full","noSecondaryOrDerivedValues"]}
            JSONTransformator.JTLElement transformation = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"Or\":[{\"IsDefined\":{\"Select\":\"obj##secondaryValue\"}},{\"IsDefined\":{\"Select\":\"obj##secondaryValue2\"}},{\"IsDefined\":{\"Select\":\"obj##secondaryValue3\"}},{\"IsDefined\":{\"Select\":\"obj##derivedValue\"}}]},\"full\",\"noSecondaryOrDerivedValues\"]}");
            // Third copy of the expression. The emphasised layouts differ from the plain badge
            // ones only in the display mode candidate their providers give the badge cell.
            if (transformation == null)
                throw new IllegalArgumentException("Generated JTL is invalid");
            Map<String, Object> vars = new HashMap<>();
            // obj is bound to the same anObject that transform also receives directly, as in the
            // other badge blocks.
            vars.put("obj", anObject);
            // transform
            final String transformationResult = (String)JSONTransformator.transform(transformation, anObject, vars);
            // Full emphasised variant: eight rows with the image spanning six, and the badge
            // beside a space-only text cell in the sixth row.
            if("full".equals(transformationResult)) {
                return (api, o1, o2, o3, o4) -> fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithEmphasisedBadgePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithEmphasisedBadgefullVariant1(api, o1, o2, o3, o4);
            }
            if("noSecondaryOrDerivedValues".equals(transformationResult)) {
                return (api, o1, o2, o3, o4) -> fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithEmphasisedBadgePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithEmphasisedBadgenoSecondaryOrDerivedValuesVariant1(api, o1, o2, o3, o4);
            }
            // no variant matched: later templates are not tried
            return null;
        }
        //
        // PLACARD_LIST - salesLineItemWithEmphasisedBadgeAndActionableIdentityImage
        // ========================
        if (("PLACARD_LIST".equals(aTemplateType)
                || "PLACARD_HEADER".equals(aTemplateType)
                || "PLACARD_FOOTER".equals(aTemplateType)
                || "OUTPUT_SELECTION".equals(aTemplateType)
                || "OUTPUT_SELECTION_CUSTOMIZABLE".equals(aTemplateType)
                || "OUTPUT_ANCHOR".equals(aTemplateType))
                && (aTemplateName == null
                || aTemplateName.equals("n4.ui.templates.sales.LineItemTemplateValue.salesLineItemWithEmphasisedBadgeAndActionableIdentityImage"))
         ) {
            // The body of this part is derived from JTL
            // {"IfThenElse":[{"Or":[{"IsDefined":{"Select":"obj##secondaryValue"}},{"IsDefined":{"Select":"obj##secondaryValue2"}},{"IsDefined":{"Select":"obj##secondaryValue3"}},{"IsDefined":{"Select":"obj##derivedValue"}}]},"full","noSecondaryOrDerivedValues"]}
            JSONTransformator.JTLElement transformation = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"Or\":[{\"IsDefined\":{\"Select\":\"obj##secondaryValue\"}},{\"IsDefined\":{\"Select\":\"obj##secondaryValue2\"}},{\"IsDefined\":{\"Select\":\"obj##secondaryValue3\"}},{\"IsDefined\":{\"Select\":\"obj##derivedValue\"}}]},\"full\",\"noSecondaryOrDerivedValues\"]}");
            // The expression is parsed anew here as well; no parsed element is kept between
            // lookups or shared between blocks.
            if (transformation == null)
                throw new IllegalArgumentException("Generated JTL is invalid");
            Map<String, Object> vars = new HashMap<>();
            // As in every badge block, the object is the only variable bound for the expression.
            vars.put("obj", anObject);
            // transform
            final String transformationResult = (String)JSONTransformator.transform(transformation, anObject, vars);
            // Full emphasised actionable variant: eight rows, plus the identityImage action at
            // build time and the setValue call on each update.
            if("full".equals(transformationResult)) {
                return (api, o1, o2, o3, o4) -> fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithEmphasisedBadgeAndActionableIdentityImagePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithEmphasisedBadgeAndActionableIdentityImagefullVariant1(api, o1, o2, o3, o4);
            }
            // Four-row emphasised actionable variant. Its image carries the identityImage action
            // too, but spans only two rows.
            if("noSecondaryOrDerivedValues".equals(transformationResult)) {
                return (api, o1, o2, o3, o4) -> fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithEmphasisedBadgeAndActionableIdentityImagePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithEmphasisedBadgeAndActionableIdentityImagenoSecondaryOrDerivedValuesVariant1(api, o1, o2, o3, o4);
            }
            // no variant matched: later templates are not tried
            return null;
        }
        //
        // PLACARD_LIST - salesLineItemWithDeemphasisedBadge
        // ========================
        if (("PLACARD_LIST".equals(aTemplateType)
                || "PLACARD_HEADER".equals(aTemplateType)
                || "PLACARD_FOOTER".equals(aTemplateType)
                || "OUTPUT_SELECTION".equals(aTemplateType)
                || "OUTPUT_SELECTION_CUSTOMIZABLE".equals(aTemplateType)
                || "OUTPUT_ANCHOR".equals(aTemplateType))
                && (aTemplateName == null
                || aTemplateName.equals("n4.ui.templates.sales.LineItemTemplateValue.salesLineItemWithDeemphasisedBadge"))
         ) {
            // The body of this part is derived from JTL
            // {"IfThenElse":[{"Or":[{"IsDefined":{"Select":"obj##secondaryValue"}},{"IsDefined":{"Select":"obj##secondaryValue2"}},{"IsDefined":{"Select":"obj##secondaryValue3"}},{"IsDefined":{"Select":"obj##derivedValue"}}]},"full","noSecondaryOrDerivedValues"]}
            JSONTransformator.JTLElement transformation = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"Or\":[{\"IsDefined\":{\"Select\":\"obj##secondaryValue\"}},{\"IsDefined\":{\"Select\":\"obj##secondaryValue2\"}},{\"IsDefined\":{\"Select\":\"obj##secondaryValue3\"}},{\"IsDefined\":{\"Select\":\"obj##derivedValue\"}}]},\"full\",\"noSecondaryOrDerivedValues\"]}");
            // The de-emphasised blocks use the same expression. Only the badge display mode
            // candidate, DEEMPHASISED, separates their layouts from the plain and emphasised ones.
            if (transformation == null)
                throw new IllegalArgumentException("Generated JTL is invalid");
            Map<String, Object> vars = new HashMap<>();
            // Same single binding as the blocks above.
            vars.put("obj", anObject);
            // transform
            final String transformationResult = (String)JSONTransformator.transform(transformation, anObject, vars);
            // Full de-emphasised variant. Its method first holds the cell views in
            // null-initialised locals, then copies them into finals before creating the provider.
            if("full".equals(transformationResult)) {
                return (api, o1, o2, o3, o4) -> fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithDeemphasisedBadgePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithDeemphasisedBadgefullVariant1(api, o1, o2, o3, o4);
            }
            if("noSecondaryOrDerivedValues".equals(transformationResult)) {
                return (api, o1, o2, o3, o4) -> fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithDeemphasisedBadgePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithDeemphasisedBadgenoSecondaryOrDerivedValuesVariant1(api, o1, o2, o3, o4);
            }
            // no variant matched: later templates are not tried
            return null;
        }
        //
        // PLACARD_LIST - salesLineItemWithDeemphasisedBadgeAndActionableIdentityImage
        // ========================
        if (("PLACARD_LIST".equals(aTemplateType)
                || "PLACARD_HEADER".equals(aTemplateType)
                || "PLACARD_FOOTER".equals(aTemplateType)
                || "OUTPUT_SELECTION".equals(aTemplateType)
                || "OUTPUT_SELECTION_CUSTOMIZABLE".equals(aTemplateType)
                || "OUTPUT_ANCHOR".equals(aTemplateType))
                && (aTemplateName == null
                || aTemplateName.equals("n4.ui.templates.sales.LineItemTemplateValue.salesLineItemWithDeemphasisedBadgeAndActionableIdentityImage"))
         ) {
            // The body of this part is derived from JTL
            // {"IfThenElse":[{"Or":[{"IsDefined":{"Select":"obj##secondaryValue"}},{"IsDefined":{"Select":"obj##secondaryValue2"}},{"IsDefined":{"Select":"obj##secondaryValue3"}},{"IsDefined":{"Select":"obj##derivedValue"}}]},"full","noSecondaryOrDerivedValues"]}
            JSONTransformator.JTLElement transformation = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"Or\":[{\"IsDefined\":{\"Select\":\"obj##secondaryValue\"}},{\"IsDefined\":{\"Select\":\"obj##secondaryValue2\"}},{\"IsDefined\":{\"Select\":\"obj##secondaryValue3\"}},{\"IsDefined\":{\"Select\":\"obj##derivedValue\"}}]},\"full\",\"noSecondaryOrDerivedValues\"]}");
            // Last block. Unlike the blocks above it has no return null of its own: an unmatched
            // label falls out of the if and reaches the method's final return null, with the same
            // result.
            if (transformation == null)
                throw new IllegalArgumentException("Generated JTL is invalid");
            Map<String, Object> vars = new HashMap<>();
            // Bound as in the other badge blocks; the result decides between the two de-emphasised
            // actionable variants.
            vars.put("obj", anObject);
            // transform
            final String transformationResult = (String)JSONTransformator.transform(transformation, anObject, vars);
            // Full de-emphasised actionable variant. It names its rows row1 to row7 with an extra
            // row3b, eight rows in all.
            if("full".equals(transformationResult)) {
                return (api, o1, o2, o3, o4) -> fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithDeemphasisedBadgeAndActionableIdentityImagePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithDeemphasisedBadgeAndActionableIdentityImagefullVariant1(api, o1, o2, o3, o4);
            }
            // Four-row de-emphasised actionable variant, the only variant whose action id comes
            // from the IDENTITY_IMAGE_ACTION_ID constant instead of a literal.
            if("noSecondaryOrDerivedValues".equals(transformationResult)) {
                return (api, o1, o2, o3, o4) -> fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithDeemphasisedBadgeAndActionableIdentityImagePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithDeemphasisedBadgeAndActionableIdentityImagenoSecondaryOrDerivedValuesVariant1(api, o1, o2, o3, o4);
            }
        }
        // Reached when the type is not one of the six accepted ones, when a non-null name matches
        // none of the eight layouts, or when the last block's expression yields neither label.
        // Example: type PLACARD_LIST with the name
        // n4.ui.templates.sales.LineItemTemplateValue.other passes every type check, fails every
        // name check, and returns null here.
        return null;
    }

	/**
	 * Build phase of the salesLineItem layout. It has seven rows: the identity image in a
	 * fixed-size first column spanning five of them, a title with three primary value portions,
	 * three secondary info/value rows, an additional info row with the derived value, a full-width
	 * divider, and a context row. No content is written here. The returned provider writes it on
	 * each updateTemplate call, into the very views created in this method.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemPLACARD_LISTVariant1(N4TemplateRowAPI holder, Object inItem,
			 Object pModel,  N4TemplateBoxType type, N4BasicTemplateStyleSetType theStyle) {
		Context context = holder.getViewContext();
		// The cast runs before any row is added, so a non-LineItemTemplateValue fails with
		// ClassCastException while holder is still untouched. The provider does its own cast on
		// each update.
		final LineItemTemplateValue item = (LineItemTemplateValue) inItem;
		// Every row uses medium spacing. Rows 0 to 4 keep one slot order: image, left text, right
		// value. Rows 1 to 4 put null into the image slot.
		final N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// initialize item 0
		N4TemplateCellView cellt0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		// Both trailing constructor arguments are null. The image itself arrives later through
		// setImage in the provider, together with the string from getIconIDForObject.
		N4TemplateImageCellView cellt0c0 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XXS, null, null);
		cellt0c0.setAspectRatio(AspectRatio.SQUARE_RATIO);
		// The image is the only cell in this row aligned to TOP; the text and value cells beside
		// it align to TEXT_BASELINE.
		cellt0c0.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cellt0.setContentView(cellt0c0);
		// Span 5 covers row0 to row4. Rows 1 to 4 each open with addCell(null) for the slot the
		// image holds, and row5 opens without one because the span has ended. The span and the
		// number of null placeholders must change together.
		cellt0.setRowSpan(5);
		row0.addCell(cellt0);
		// initialize item 1
		N4TemplateCellView cellt1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// AUTO_SIZE cell with PRIMARY text; the provider fills it from getPrimaryInfo.
		N4TemplateTextCellView cellt1c1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cellt1c1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellt1c1.setLineSpacing(2);
		cellt1c1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellt1.setContentView(cellt1c1);
		row0.addCell(cellt1);
		// initialize item 2
		N4TemplateCellView cellt2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// A formatted-text cell rather than a value cell, because the provider builds three value
		// portions into it: void, past and current primary value, each opened with its own
		// appendValueClass.
		N4TemplateFormattedTextCellView cellt2c2 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
		cellt2c2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellt2c2.setLineSpacing(2);
		cellt2c2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellt2.setContentView(cellt2c2);
		row0.addCell(cellt2);
		holder.addRow(row0);
		// row1 to row3 share one shape: null for the image slot, SECONDARY text on the left, and a
		// SECONDARY value cell on the right. They show the first, second and third secondary
		// info/value pairs.
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// initialize item 1
		row1.addCell(null);
		N4TemplateCellView cellr1t1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Left text of the first secondary pair, filled from getSecondaryInfo.
		N4TemplateTextCellView cellr1t1c1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cellr1t1c1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellr1t1c1.setLineSpacing(2);
		cellr1t1c1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellr1t1.setContentView(cellr1t1c1);
		row1.addCell(cellr1t1);
		// initialize item 2
		N4TemplateCellView cellr1t2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// Value cells set horizontal and vertical alignment but no line spacing, unlike the text
		// cells. This one is filled from getSecondaryValue.
		N4TemplateValueCellView cellr1t2c2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cellr1t2c2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellr1t2c2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellr1t2.setContentView(cellr1t2c2);
		row1.addCell(cellr1t2);
		holder.addRow(row1);
		final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// initialize item 1
		row2.addCell(null);
		N4TemplateCellView cellr2t1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Second secondary pair: getSecondaryInfo2 on the left, getSecondaryValue2 on the right.
		N4TemplateTextCellView cellr2t1c1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cellr2t1c1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellr2t1c1.setLineSpacing(2);
		cellr2t1c1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellr2t1.setContentView(cellr2t1c1);
		row2.addCell(cellr2t1);
		// initialize item 2
		N4TemplateCellView cellr2t2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView cellr2t2c2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cellr2t2c2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellr2t2c2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellr2t2.setContentView(cellr2t2c2);
		row2.addCell(cellr2t2);
		holder.addRow(row2);
		final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// initialize item 1
		row3.addCell(null);
		N4TemplateCellView cellr3t1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Third secondary pair: getSecondaryInfo3 on the left, getSecondaryValue3 on the right.
		N4TemplateTextCellView cellr3t1c1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cellr3t1c1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellr3t1c1.setLineSpacing(2);
		cellr3t1c1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellr3t1.setContentView(cellr3t1c1);
		row3.addCell(cellr3t1);
		// initialize item 2
		N4TemplateCellView cellr3t2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView cellr3t2c2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cellr3t2c2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellr3t2c2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellr3t2.setContentView(cellr3t2c2);
		row3.addCell(cellr3t2);
		holder.addRow(row3);
		final N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// initialize item 1
		row4.addCell(null);
		N4TemplateCellView cellr4t1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// ADDITIONAL formatting for row4's text, which the provider may prefix with the
		// additionalInfoIcon before getAdditionalInfo.
		N4TemplateTextCellView cellr4t1c1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cellr4t1c1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellr4t1c1.setLineSpacing(2);
		cellr4t1c1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellr4t1.setContentView(cellr4t1c1);
		row4.addCell(cellr4t1);
		// initialize item 2
		N4TemplateCellView cellr4t2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// The last value cell uses the DERIVED formatting class rather than SECONDARY; it shows
		// getDerivedValue.
		N4TemplateValueCellView cellr4t2c2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
		cellr4t2c2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellr4t2c2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellr4t2.setContentView(cellr4t2c2);
		row4.addCell(cellr4t2);
		holder.addRow(row4);
		final N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// initialize item 0
		N4TemplateCellView cellr5t0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Row5 has a single cell and no null placeholder, because the image span ended at row4.
		// The divider takes no content, so the provider never refers to it.
		N4TemplateHorizontalDividerCellView cellr5t0c0 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cellr5t0c0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellr5t0.setContentView(cellr5t0c0);
		row5.addCell(cellr5t0);
		holder.addRow(row5);
		final N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// initialize item 0
		N4TemplateCellView cellr6t0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// CONTEXT text in one full-width cell, filled from getContext on each update.
		N4TemplateTextCellView cellr6t0c0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cellr6t0c0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellr6t0c0.setLineSpacing(2);
		cellr6t0c0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellr6t0.setContentView(cellr6t0c0);
		row6.addCell(cellr6t0);
		holder.addRow(row6);
		// The anonymous provider captures the content views created above. They are not declared
		// final but are never reassigned, so they are effectively final. Each updateTemplate call
		// sets the content of these same views again instead of creating new ones.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override 
			public void updateTemplate(Object pItem, Object pModel,  N4TemplateBoxType type, N4BasicTemplateStyleSetType theStyle) { 
				// The item is cast from pItem on every call. The build-phase inItem is not read
				// here, so each update shows exactly the item it is given.
				final LineItemTemplateValue item = (LineItemTemplateValue) pItem;
				// The string is computed from pModel, not from the item, and setImage receives
				// pModel and that string along with the item's identity image.
				String toModelTypeKey = N4IconHelper.getIconIDForObject(pModel);
				cellt0c0.setImage(item.getIdentityImage(), pModel, toModelTypeKey);
				// The first chooseValue argument is null and both candidates are NONE, so nothing
				// from the item reaches the title's temporal value or status level.
				cellt1c1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellt1c1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Each cell gets its own N4TemplatePortionBuilder, so portions built for one cell
				// never reach the next. Every builder is constructed with the item.
				final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(item);
				builder.appendValue(item.getPrimaryInfo(), null);
				cellt1c1.setContent(builder.getSpannableText());
				// paragraph 1
				final N4TemplatePortionBuilder primaryPortionBuilder = new N4TemplatePortionBuilder(item);
				// The three value classes are appended in the order void, past, current, which
				// fixes their order inside the right-hand cell. Only the void portion gets RED as
				// its status candidate. Void and past both get PAST as their temporal candidate,
				// and the current value gets NONE for both.
				primaryPortionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.RED, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
				primaryPortionBuilder.appendValue(item.getVoidPrimaryValue(), null);
				// Each appendValueClass is closed by endValueClass before the next one opens; the
				// three pairs must stay balanced when a portion is added or removed.
				primaryPortionBuilder.endValueClass();
				primaryPortionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
				primaryPortionBuilder.appendValue(item.getPastPrimaryValue(), null);
				primaryPortionBuilder.endValueClass();
				primaryPortionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryPortionBuilder.appendValue(item.getPrimaryValue(), null);
				primaryPortionBuilder.endValueClass();
				// The spannable text is taken once, after the third endValueClass, so it covers
				// all three portions.
				cellt2c2.setContent(primaryPortionBuilder.getSpannableText());
				// paragraph 2
				cellr1t1c1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellr1t1c1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder secondLevelBuilder = new N4TemplatePortionBuilder(item);
				secondLevelBuilder.appendValue(item.getSecondaryInfo(), null);
				cellr1t1c1.setContent(secondLevelBuilder.getSpannableText());
				cellr1t2c2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellr1t2c2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder secondLevelNumberBuilder = new N4TemplatePortionBuilder(item);
				secondLevelNumberBuilder.appendValue(item.getSecondaryValue(), null);
				cellr1t2c2.setContent(secondLevelNumberBuilder.getSpannableText());
				// paragraph 3
				cellr2t1c1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellr2t1c1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder secondLevelBuilder2 = new N4TemplatePortionBuilder(item);
				secondLevelBuilder2.appendValue(item.getSecondaryInfo2(), null);
				cellr2t1c1.setContent(secondLevelBuilder2.getSpannableText());
				cellr2t2c2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellr2t2c2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder secondLevelNumberBuilder2 = new N4TemplatePortionBuilder(item);
				secondLevelNumberBuilder2.appendValue(item.getSecondaryValue2(), null);
				cellr2t2c2.setContent(secondLevelNumberBuilder2.getSpannableText());
				// paragraph 4
				cellr3t1c1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellr3t1c1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder secondLevelBuilder3 = new N4TemplatePortionBuilder(item);
				secondLevelBuilder3.appendValue(item.getSecondaryInfo3(), null);
				cellr3t1c1.setContent(secondLevelBuilder3.getSpannableText());
				cellr3t2c2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellr3t2c2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder secondLevelNumberBuilder3 = new N4TemplatePortionBuilder(item);
				secondLevelNumberBuilder3.appendValue(item.getSecondaryValue3(), null);
				cellr3t2c2.setContent(secondLevelNumberBuilder3.getSpannableText());
				// paragraph 5
				cellr4t1c1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
				cellr4t1c1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder additionalInfoPortionBuilder = new N4TemplatePortionBuilder(item);
				// whenSetOrNot is called with the item, the selector name and null. Only when it
				// returns true is the icon appended, and it goes before the text, so the
				// additional info appears with or without the icon.
				if (N4TemplateBuilderBase.whenSetOrNot(item, "additionalInfoIcon", null)) {
					// The icon is addressed by the selector string additionalInfoIcon rather than
					// by a getter, so this string must match the one checked on the line above.
					additionalInfoPortionBuilder.appendIconWithSelector("additionalInfoIcon", false);
				}
				additionalInfoPortionBuilder.appendValue(item.getAdditionalInfo(), null);
				cellr4t1c1.setContent(additionalInfoPortionBuilder.getSpannableText());
				cellr4t2c2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellr4t2c2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder additionalNumberBuilder = new N4TemplatePortionBuilder(item);
				// The derived value is appended without a value class. The only formatting class
				// involved is the DERIVED one given to the cell at build time.
				additionalNumberBuilder.appendValue(item.getDerivedValue(), null);
				cellr4t2c2.setContent(additionalNumberBuilder.getSpannableText());
				// paragraph 6 is a divider without content
				// paragraph 7
				cellr6t0c0.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
				cellr6t0c0.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
				// The context cell is the last one filled; the divider in row5 has nothing to
				// update.
				final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(item);
				portionBuilder.appendValue(item.getContext(), null);
				cellr6t0c0.setContent(portionBuilder.getSpannableText());
			} 
		};
	}


	/**
	 * Build phase of the salesLineItemWithActionableIdentityImage layout. Rows and cells match the
	 * salesLineItem layout: seven rows, with the image spanning five. The image cell also gets a
	 * FIRE_EVENT action with the id identityImage, and each update hands the second update
	 * argument to the image cell through setValue. The Cell markers step by 100 per slot, counting
	 * the null placeholders 600, 900, 1200 and 1500.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithActionableIdentityImagePLACARD_LISTVariant1(
			N4TemplateRowAPI pTemplate, Object boundObject, Object boundContext, N4TemplateBoxType pBoxType, N4BasicTemplateStyleSetType pStyleSet )
	{
		Context vc = pTemplate.getViewContext();
		// Cast before any row is added, so a wrong object type fails with ClassCastException while
		// pTemplate is still empty. The provider casts its own argument again on each update.
		final LineItemTemplateValue model = (LineItemTemplateValue) boundObject;

		// Every row uses medium spacing, as in the other layouts of this class.
		N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		
		// Cell 100 -->
		N4TemplateCellView cell100 = new N4TemplateCellView(vc, N4TemplateCellView.TemplateType.FIX_SIZE);
		// Declared final so the anonymous provider can capture it; the other content views below
		// are final for the same reason.
		final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(vc, N4TemplateCellGraphicAPI.CellSize.XXS, null, null);
		cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		// Tapping the identity image fires the "identityImage" event
		cell101.setActions(new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
				null, null, false, "identityImage", false, N4TemplateAction.Type.NORMAL, null), null);
		// As in the other layouts, only the image is TOP-aligned; the cells beside it use
		// TEXT_BASELINE.
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell100.setContentView(cell101);
		// Span 5 covers firstRow and rows1 to rows4. Those four rows open with addCell(null), and
		// rows5 opens without one because the image no longer holds the first slot.
		cell100.setRowSpan(5);
		firstRow.addCell(cell100);
		// <-- Cell 100
		// Cell 200 -->
		N4TemplateCellView cell200 = new N4TemplateCellView(vc, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// PRIMARY text for the title, left-aligned on the text baseline like the other left-hand
		// texts.
		final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(vc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell201.setLineSpacing(2);
		cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell200.setContentView(cell201);
		firstRow.addCell(cell200);
		// <-- Cell 200
		// Cell 400 -->
		N4TemplateCellView cell400 = new N4TemplateCellView(vc, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// Formatted text cell that receives three separately classed portions from the provider.
		final N4TemplateFormattedTextCellView cell401 = new N4TemplateFormattedTextCellView(vc, N4TemplateCellBaseContentAPI.CellSize.M);
		cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell401.setLineSpacing(2);
		cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell400.setContentView(cell401);
		firstRow.addCell(cell400);
		// <-- Cell 400
		pTemplate.addRow(firstRow);

		// rows1 to rows3 show the three secondary info/value pairs, each with a null first slot
		// under the image.
		N4TemplateRow rows1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Cell 600 -->
		rows1.addCell(null);
		// <-- Cell 600
		// Cell 700 -->
		N4TemplateCellView cell700 = new N4TemplateCellView(vc, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell701 = new N4TemplateTextCellView(vc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell701.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell701.setLineSpacing(2);
		cell701.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell700.setContentView(cell701);
		rows1.addCell(cell700);
		// <-- Cell 700
		// Cell 800 -->
		N4TemplateCellView cell800 = new N4TemplateCellView(vc, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// SECONDARY value cell for getSecondaryValue. As with every value cell, no line spacing is
		// set.
		final N4TemplateValueCellView cell801 = new N4TemplateValueCellView(vc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell801.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell801.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell800.setContentView(cell801);
		rows1.addCell(cell800);
		// <-- Cell 800
		pTemplate.addRow(rows1);

		N4TemplateRow rows2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Cell 900 -->
		rows2.addCell(null);
		// <-- Cell 900
		// Cell 1000 -->
		N4TemplateCellView cell1000 = new N4TemplateCellView(vc, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Left text of the second secondary pair, filled from getSecondaryInfo2.
		final N4TemplateTextCellView cell1001 = new N4TemplateTextCellView(vc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell1001.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell1001.setLineSpacing(2);
		cell1001.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1000.setContentView(cell1001);
		rows2.addCell(cell1000);
		// <-- Cell 1000
		// Cell 1100 -->
		N4TemplateCellView cell1100 = new N4TemplateCellView(vc, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell1101 = new N4TemplateValueCellView(vc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell1101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell1101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1100.setContentView(cell1101);
		rows2.addCell(cell1100);
		// <-- Cell 1100
		pTemplate.addRow(rows2);

		N4TemplateRow rows3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Cell 1200 -->
		rows3.addCell(null);
		// <-- Cell 1200
		// Cell 1300 -->
		N4TemplateCellView cell1300 = new N4TemplateCellView(vc, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Left text of the third secondary pair, filled from getSecondaryInfo3.
		final N4TemplateTextCellView cell1301 = new N4TemplateTextCellView(vc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell1301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell1301.setLineSpacing(2);
		cell1301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1300.setContentView(cell1301);
		rows3.addCell(cell1300);
		// <-- Cell 1300
		// Cell 1400 -->
		N4TemplateCellView cell1400 = new N4TemplateCellView(vc, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell1401 = new N4TemplateValueCellView(vc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell1401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell1401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1400.setContentView(cell1401);
		rows3.addCell(cell1400);
		// <-- Cell 1400
		pTemplate.addRow(rows3);

		N4TemplateRow rows4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Cell 1500 -->
		rows4.addCell(null);
		// <-- Cell 1500
		// Cell 1600 -->
		N4TemplateCellView cell1600 = new N4TemplateCellView(vc, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// ADDITIONAL formatting for the row whose text may begin with the additionalInfoIcon.
		final N4TemplateTextCellView cell1601 = new N4TemplateTextCellView(vc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell1601.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell1601.setLineSpacing(2);
		cell1601.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1600.setContentView(cell1601);
		rows4.addCell(cell1600);
		// <-- Cell 1600
		// Cell 1700 -->
		N4TemplateCellView cell1700 = new N4TemplateCellView(vc, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// DERIVED value cell for getDerivedValue, the last cell beside the image.
		final N4TemplateValueCellView cell1701 = new N4TemplateValueCellView(vc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
		cell1701.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell1701.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1700.setContentView(cell1701);
		rows4.addCell(cell1700);
		// <-- Cell 1700
		pTemplate.addRow(rows4);

		N4TemplateRow rows5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Cell 1800 -->
		N4TemplateCellView cell1800 = new N4TemplateCellView(vc, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The divider is final like the others, but the provider never writes to it.
		final N4TemplateHorizontalDividerCellView cell1801 = new N4TemplateHorizontalDividerCellView(vc, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cell1801.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell1800.setContentView(cell1801);
		rows5.addCell(cell1800);
		// <-- Cell 1800
		pTemplate.addRow(rows5);

		N4TemplateRow rows6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Cell 1900 -->
		N4TemplateCellView cell1900 = new N4TemplateCellView(vc, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// CONTEXT text across the last row, filled from getContext.
		final N4TemplateTextCellView cell1901 = new N4TemplateTextCellView(vc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell1901.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell1901.setLineSpacing(2);
		cell1901.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1900.setContentView(cell1901);
		rows6.addCell(cell1900);
		// <-- Cell 1900
		pTemplate.addRow(rows6);

		// The provider captures the final content views; each updateTemplate call sets their
		// content again from the object given to it.
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			@Override
			public void updateTemplate( Object boundObject2, Object boundContext2, N4TemplateBoxType boundBoxType, N4BasicTemplateStyleSetType boundCommonStyleSet )
			{
				// Set the data for item 0 in the cell
				{
					// The bound object is cast here instead of being taken from model, so the
					// provider follows the object of each call. A non-line-item argument throws
					// ClassCastException.
					final LineItemTemplateValue boundData = (LineItemTemplateValue) boundObject2;
					// The string is computed from boundContext2, the same object that is passed to
					// setImage and then to setValue.
					final String iconSelector = N4IconHelper.getIconIDForObject(boundContext2);
					cell101.setImage(boundData.getIdentityImage(), boundContext2, iconSelector);
					// This setValue call is absent from the non-actionable salesLineItem provider.
					// It hands boundContext2 to the image cell, alongside the identityImage action
					// set at build time.
					cell101.setValue(boundContext2);
					// chooseValue is called here without a type witness; Java infers the type from
					// the setter's parameter, whereas the salesLineItem provider writes
					// <TemporalValue> explicitly.
					cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					final N4TemplatePortionBuilder builder201 = new N4TemplatePortionBuilder(boundData);
					builder201.appendValue(boundData.getPrimaryInfo(),null);
					cell201.setContent(builder201.getSpannableText());
					final N4TemplatePortionBuilder builder401 = new N4TemplatePortionBuilder(boundData);
					{
						// Add the value portions
						builder401.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null,StatusLevel.RED,StatusLevel.NONE),N4TemplateBuilderBase.chooseValue(null,TemporalValue.PAST,TemporalValue.NONE));
						// Void primary value: the only portion with RED as its status candidate.
						// It shares the PAST temporal candidate with the past value.
						builder401.appendValue(boundData.getVoidPrimaryValue(),null);
						builder401.endValueClass();
					}
					{
						// Add the value portions
						builder401.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE),N4TemplateBuilderBase.chooseValue(null,TemporalValue.PAST,TemporalValue.NONE));
						// Past primary value: PAST temporal candidate, NONE as status.
						builder401.appendValue(boundData.getPastPrimaryValue(),null);
						builder401.endValueClass();
					}
					{
						// Add the value portions
						builder401.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE),N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
						// Current primary value: NONE for both candidates. It is appended last,
						// after the void and past values.
						builder401.appendValue(boundData.getPrimaryValue(),null);
						builder401.endValueClass();
					}
					// The text is handed over only after all three value classes are closed.
					cell401.setContent(builder401.getSpannableText());
					cell701.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell701.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					final N4TemplatePortionBuilder builder701 = new N4TemplatePortionBuilder(boundData);
					builder701.appendValue(boundData.getSecondaryInfo(),null);
					cell701.setContent(builder701.getSpannableText());
					cell801.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell801.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					final N4TemplatePortionBuilder builder801 = new N4TemplatePortionBuilder(boundData);
					// The secondary value is appended without a value class; its formatting comes
					// only from the SECONDARY class set on the cell at build time.
					builder801.appendValue(boundData.getSecondaryValue(),null);
					cell801.setContent(builder801.getSpannableText());
					cell1001.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell1001.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					final N4TemplatePortionBuilder builder1001 = new N4TemplatePortionBuilder(boundData);
					builder1001.appendValue(boundData.getSecondaryInfo2(),null);
					cell1001.setContent(builder1001.getSpannableText());
					cell1101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell1101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					final N4TemplatePortionBuilder builder1101 = new N4TemplatePortionBuilder(boundData);
					builder1101.appendValue(boundData.getSecondaryValue2(),null);
					cell1101.setContent(builder1101.getSpannableText());
					cell1301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell1301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					final N4TemplatePortionBuilder builder1301 = new N4TemplatePortionBuilder(boundData);
					builder1301.appendValue(boundData.getSecondaryInfo3(),null);
					cell1301.setContent(builder1301.getSpannableText());
					cell1401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell1401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					final N4TemplatePortionBuilder builder1401 = new N4TemplatePortionBuilder(boundData);
					builder1401.appendValue(boundData.getSecondaryValue3(),null);
					cell1401.setContent(builder1401.getSpannableText());
					// Like the context cell, the additional info cell passes null as the second
					// chooseValue argument; the other cells pass NONE.
					cell1601.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
					cell1601.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
					final N4TemplatePortionBuilder builder1601 = new N4TemplatePortionBuilder(boundData);
					// The icon is appended only when whenSetOrNot returns true for the selector
					// additionalInfoIcon; the additional info text follows either way.
					if(N4TemplateBuilderBase.whenSetOrNot(boundData,"additionalInfoIcon",null))
					{
						builder1601.appendIconWithSelector("additionalInfoIcon",false);
					}
					builder1601.appendValue(boundData.getAdditionalInfo(),null);
					cell1601.setContent(builder1601.getSpannableText());
					cell1701.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell1701.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					final N4TemplatePortionBuilder builder1701 = new N4TemplatePortionBuilder(boundData);
					// The derived value is appended without a value class; the DERIVED class set
					// on the cell at build time is the only formatting class involved.
					builder1701.appendValue(boundData.getDerivedValue(),null);
					cell1701.setContent(builder1701.getSpannableText());
					cell1901.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
					cell1901.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
					final N4TemplatePortionBuilder builder1901 = new N4TemplatePortionBuilder(boundData);
					// Last write of the update; the divider needs none.
					builder1901.appendValue(boundData.getContext(),null);
					cell1901.setContent(builder1901.getSpannableText());
				}
			}
		};
	}


	/**
	 * Build phase of the full salesLineItemWithBadge variant, chosen when the JTL expression
	 * yields full. It has eight rows: the image spanning six, the primary row, three secondary
	 * rows, the additional/derived row, a row with a space-only text beside the badge, then the
	 * divider and the context. The returned provider fills every content view except the divider.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithBadgePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithBadgefullVariant1(
			N4TemplateRowAPI api, Object template, Object context,
			N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		final Context ctx = api.getViewContext();
		// The cast fails with ClassCastException before any row is added; the provider then casts
		// its own argument on each update.
		LineItemTemplateValue template_ = (LineItemTemplateValue) template;
		// cell_, cellContentView_ and row_ are scratch variables reused for every row and cell.
		// The provider never refers to them, so reassigning them has no effect on it.
		N4TemplateCellView cell_;
		View cellContentView_;
		N4TemplateRow row_;

		// Each named content view below is assigned exactly once, which keeps it effectively final
		// so the anonymous provider can capture it. Assigning any of them a second time would stop
		// the code compiling.
		N4TemplateImageCellView cell101;
		N4TemplateTextCellView cell102;
		N4TemplateFormattedTextCellView cell103;
		N4TemplateTextCellView cell202;
		N4TemplateValueCellView cell203;
		N4TemplateTextCellView cell302;
		N4TemplateValueCellView cell303;
		N4TemplateTextCellView cell402;
		N4TemplateValueCellView cell403;
		N4TemplateTextCellView cell502;
		N4TemplateValueCellView cell503;
		N4TemplateTextCellView cell602;
		N4TemplateBadgeCellView cell603;
		N4TemplateTextCellView cell801;

		// ROW  
		row_ = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// CELL  
		cell_ = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE );
		// The chained assignment stores the new view both in the scratch variable, which goes to
		// setContentView, and in cell101, which the provider keeps.
		cellContentView_ = cell101 = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.XXS, null, null);
		cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell_.setContentView(cellContentView_);
		// Span 6 covers the first six rows. Rows two to six each open with a null cell marked
		// MERGED, five placeholders in all.
		cell_.setRowSpan(6);
		row_.addCell(cell_);
		// CELL  
		cell_ = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
		// PRIMARY title text, filled from getPrimaryInfo.
		cellContentView_ = cell102 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell102.setLineSpacing(2);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_.setContentView(cellContentView_);
		row_.addCell(cell_);
		// CELL  
		cell_ = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE );
		// Formatted text cell for the three primary value portions.
		cellContentView_ = cell103 = new N4TemplateFormattedTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M);
		cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell103.setLineSpacing(2);
		cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_.setContentView(cellContentView_);
		row_.addCell(cell_);
		api.addRow(row_);
		// ROW  
		row_ = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// CELL  MERGED 
		row_.addCell(null);
		// CELL  
		cell_ = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
		// First of the three SECONDARY info/value rows; cell302/303 and cell402/403 repeat the
		// shape for the second and third pairs.
		cellContentView_ = cell202 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell202.setLineSpacing(2);
		cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_.setContentView(cellContentView_);
		row_.addCell(cell_);
		// CELL  
		cell_ = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE );
		cellContentView_ = cell203 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_.setContentView(cellContentView_);
		row_.addCell(cell_);
		api.addRow(row_);
		// ROW  
		row_ = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// CELL  MERGED 
		row_.addCell(null);
		// CELL  
		cell_ = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
		cellContentView_ = cell302 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell302.setLineSpacing(2);
		cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_.setContentView(cellContentView_);
		row_.addCell(cell_);
		// CELL  
		cell_ = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE );
		cellContentView_ = cell303 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell303.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell303.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_.setContentView(cellContentView_);
		row_.addCell(cell_);
		api.addRow(row_);
		// ROW  
		row_ = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// CELL  MERGED 
		row_.addCell(null);
		// CELL  
		cell_ = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
		cellContentView_ = cell402 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell402.setLineSpacing(2);
		cell402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_.setContentView(cellContentView_);
		row_.addCell(cell_);
		// CELL  
		cell_ = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE );
		cellContentView_ = cell403 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell403.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell403.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_.setContentView(cellContentView_);
		row_.addCell(cell_);
		api.addRow(row_);
		// ROW  
		row_ = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// CELL  MERGED 
		row_.addCell(null);
		// CELL  
		cell_ = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
		// ADDITIONAL text for the row that may start with the additionalInfoIcon.
		cellContentView_ = cell502 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell502.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell502.setLineSpacing(2);
		cell502.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_.setContentView(cellContentView_);
		row_.addCell(cell_);
		// CELL  
		cell_ = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE );
		// DERIVED value cell for getDerivedValue.
		cellContentView_ = cell503 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
		cell503.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell503.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_.setContentView(cellContentView_);
		row_.addCell(cell_);
		api.addRow(row_);
		// ROW  
		row_ = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// CELL  MERGED 
		row_.addCell(null);
		// CELL  
		cell_ = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
		// This ADDITIONAL text cell only ever receives a medium space from the provider, so in the
		// sixth row item data appears only in the badge.
		cellContentView_ = cell602 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell602.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell602.setLineSpacing(2);
		cell602.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_.setContentView(cellContentView_);
		row_.addCell(cell_);
		// CELL  
		cell_ = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE );
		// The badge view takes only the context. Its text, temporal value, status and display mode
		// are all set by the provider.
		cellContentView_ = cell603 = new N4TemplateBadgeCellView(ctx);
		// Capped at size M. The badge is centred vertically rather than placed on the text
		// baseline.
		cell603.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
		cell603.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell_.setContentView(cellContentView_);
		row_.addCell(cell_);
		api.addRow(row_);
		// ROW  
		row_ = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// CELL  
		cell_ = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
		// The divider is assigned only to the scratch variable, so the provider has no reference
		// to it. The cast on the next line is needed because cellContentView_ is declared as View.
		cellContentView_ = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		((N4TemplateHorizontalDividerCellView) cellContentView_).setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell_.setContentView(cellContentView_);
		row_.addCell(cell_);
		api.addRow(row_);
		// ROW  
		row_ = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// CELL  
		cell_ = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
		// CONTEXT text, the last content view the provider fills.
		cellContentView_ = cell801 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell801.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell801.setLineSpacing(2);
		cell801.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_.setContentView(cellContentView_);
		row_.addCell(cell_);
		api.addRow(row_);
		// The provider captures cell101 to cell801; each updateTemplate call sets their content
		// again.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object template, Object context,
					N4TemplateBoxType boxType,
					N4BasicTemplateStyleSetType styleSet) {

				// This template_ is a new local inside the provider and hides the build-phase one;
				// from here on only the update argument is read.
				LineItemTemplateValue template_ = (LineItemTemplateValue) template;
				// ROW  
				// CELL  
				// SET CONTENT
				String iconId_ = N4IconHelper.getIconIDForObject(context);
				// The string from getIconIDForObject is computed from the second update argument,
				// which setImage also receives. No setValue follows, because this image has no
				// action.
				cell101.setImage(template_.getIdentityImage(), context, iconId_);
				
				// CELL  
				// SET CONTENT
				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Null first argument and NONE twice for both title settings, so neither the
				// title's temporal value nor its status level comes from the item.
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder_102 = new N4TemplatePortionBuilder(template_);
				portionBuilder_102.appendValue(template_.getPrimaryInfo(), null);
				cell102.setContent(portionBuilder_102.getSpannableText());
				// CELL  
				// SET CONTENT
				N4TemplatePortionBuilder portionBuilder_103 = new N4TemplatePortionBuilder(template_);
				// Void, past and current primary values, in that order. Only the void portion has
				// RED as its status candidate; void and past both carry PAST as their temporal
				// candidate.
				portionBuilder_103.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
				portionBuilder_103.appendValue(template_.getVoidPrimaryValue(), null);
				portionBuilder_103.endValueClass();
				portionBuilder_103.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
				portionBuilder_103.appendValue(template_.getPastPrimaryValue(), null);
				portionBuilder_103.endValueClass();
				portionBuilder_103.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				portionBuilder_103.appendValue(template_.getPrimaryValue(), null);
				portionBuilder_103.endValueClass();
				// Set after the third endValueClass, so all three portions are included.
				cell103.setContent(portionBuilder_103.getSpannableText());
				// ROW  
				// CELL  MERGED 
				// CELL  
				// SET CONTENT
				cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder_202 = new N4TemplatePortionBuilder(template_);
				portionBuilder_202.appendValue(template_.getSecondaryInfo(), null);
				// Secondary info of the second row; the value beside it follows the same pattern.
				cell202.setContent(portionBuilder_202.getSpannableText());
				// CELL  
				// SET CONTENT
				cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder_203 = new N4TemplatePortionBuilder(template_);
				portionBuilder_203.appendValue(template_.getSecondaryValue(), null);
				cell203.setContent(portionBuilder_203.getSpannableText());
				// ROW  
				// CELL  MERGED 
				// CELL  
				// SET CONTENT
				cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder_302 = new N4TemplatePortionBuilder(template_);
				portionBuilder_302.appendValue(template_.getSecondaryInfo2(), null);
				cell302.setContent(portionBuilder_302.getSpannableText());
				// CELL  
				// SET CONTENT
				cell303.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell303.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder_303 = new N4TemplatePortionBuilder(template_);
				portionBuilder_303.appendValue(template_.getSecondaryValue2(), null);
				cell303.setContent(portionBuilder_303.getSpannableText());
				// ROW  
				// CELL  MERGED 
				// CELL  
				// SET CONTENT
				cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell402.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder_402 = new N4TemplatePortionBuilder(template_);
				portionBuilder_402.appendValue(template_.getSecondaryInfo3(), null);
				cell402.setContent(portionBuilder_402.getSpannableText());
				// CELL  
				// SET CONTENT
				cell403.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell403.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder_403 = new N4TemplatePortionBuilder(template_);
				portionBuilder_403.appendValue(template_.getSecondaryValue3(), null);
				cell403.setContent(portionBuilder_403.getSpannableText());
				// ROW  
				// CELL  MERGED 
				// CELL  
				// SET CONTENT
				cell502.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				// The additional text passes null as the second chooseValue argument, where the
				// secondary text and value cells pass NONE.
				cell502.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder_502 = new N4TemplatePortionBuilder(template_);
				// The icon is prepended only when whenSetOrNot reports the additionalInfoIcon
				// selector as set.
				if (N4TemplateBuilderBase.whenSetOrNot(template_, "additionalInfoIcon", null))
					portionBuilder_502.appendIconWithSelector("additionalInfoIcon", false);
				portionBuilder_502.appendValue(template_.getAdditionalInfo(), null);
				cell502.setContent(portionBuilder_502.getSpannableText());
				// CELL  
				// SET CONTENT
				cell503.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell503.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder_503 = new N4TemplatePortionBuilder(template_);
				// Derived value, appended without a value class.
				portionBuilder_503.appendValue(template_.getDerivedValue(), null);
				cell503.setContent(portionBuilder_503.getSpannableText());
				// ROW  
				// CELL  MERGED 
				// CELL  
				// SET CONTENT
				cell602.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				// The space-only cell still gets temporal and status settings, like the other
				// ADDITIONAL text.
				cell602.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder_602 = new N4TemplatePortionBuilder(template_);
				// appendSpace with size M is the only portion, so this cell shows no item data; it
				// sits left of the badge.
				portionBuilder_602.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
				cell602.setContent(portionBuilder_602.getSpannableText());
				// CELL  
				// SET CONTENT
				cell603.setText(null, N4TemplateBuilderBase.objectToString(template_.getBadge()), null);
				// The badge text comes from getBadge() through objectToString, with null for the
				// other two setText arguments; the temporal value uses constant candidates.
				cell603.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Within this provider, the only chooseValue call whose first argument comes from
				// the item: getStatusLevel(), followed by null and NONE.
				cell603.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(template_.getStatusLevel(), null, StatusLevel.NONE));
				// Both display mode candidates are NORMAL here, whereas the emphasised and
				// de-emphasised layouts pass EMPHASISED or DEEMPHASISED as the second candidate.
				cell603.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
				// ROW  
				// CELL  
				// ROW  
				// CELL  
				// SET CONTENT
				cell801.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell801.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder_801 = new N4TemplatePortionBuilder(template_);
				// Context text from getContext. Rows seven and eight have only this to fill, since
				// the divider has no content.
				portionBuilder_801.appendValue(template_.getContext(), null);
				cell801.setContent(portionBuilder_801.getSpannableText());
			}
		};

	}



private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithBadgePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithBadgenoSecondaryOrDerivedValuesVariant1(final N4TemplateRowAPI api, Object dataObject, final Object idSource, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
        final Context context = api.getViewContext();
        // Cast before any row is added, so a wrong type fails with ClassCastException and api
        // stays empty.
        final LineItemTemplateValue data = (LineItemTemplateValue) dataObject;
        // row and cell are reused for each row and slot, and the provider does not capture them.
        N4TemplateRow row;
        N4TemplateCellView cell;
        // These content views are final and assigned once inside the row blocks. Java's
        // definite-assignment rules guarantee each one is set before the provider below captures
        // it.
        final N4TemplateImageCellView imageCell;
        final N4TemplateTextCellView primaryInfoCell;
        final N4TemplateFormattedTextCellView primaryValueCell;
        final N4TemplateTextCellView secondaryInfoCell;
        final N4TemplateBadgeCellView badgeCell;
        final N4TemplateTextCellView contextCell;
        { // Row 1: image, primary info and primary values
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            
                    { // Column 1
                        cell = new N4TemplateCellView(context,
                                N4TemplateCellView.TemplateType.FIX_SIZE);
                    
                        imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XXS,
                                null, null);
                        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
                        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                        // Span 2 covers rows 1 and 2. Row 2 opens with one null placeholder for
                        // the image slot, and rows 3 and 4 open without one.
                        cell.setContentView(imageCell);cell.setRowSpan(2);
                        row.addCell(cell);
                    } 
                    { // Column 2
                        cell = new N4TemplateCellView(context,
                                N4TemplateCellView.TemplateType.AUTO_SIZE);
                    
                        primaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                                N4TemplateFormattingClass.PRIMARY);
                        primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        primaryInfoCell.setLineSpacing(2);
                        primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                        cell.setContentView(primaryInfoCell);
                        row.addCell(cell);
                    } 
                    { // Column 3
                        cell = new N4TemplateCellView(context,
                                N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    
                        // Formatted text for the void, past and current primary value portions.
                        primaryValueCell = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
                        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        primaryValueCell.setLineSpacing(2);
                        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                        cell.setContentView(primaryValueCell);
                        row.addCell(cell);
                    } 
            api.addRow(row);
        } 
        { // Row 2: secondary info and badge
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            
                    // Column 1 is covered by the image spanning two rows
                    row.addCell(null);
                    { // Column 2
                        cell = new N4TemplateCellView(context,
                                N4TemplateCellView.TemplateType.AUTO_SIZE);
                    
                        secondaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                                N4TemplateFormattingClass.SECONDARY);
                        secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        secondaryInfoCell.setLineSpacing(2);
                        // Secondary info is aligned to TOP in this variant, while the full
                        // variants align it to TEXT_BASELINE; the badge beside it is centred.
                        secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                        cell.setContentView(secondaryInfoCell);
                        row.addCell(cell);
                    } 
                    { // Column 3
                        cell = new N4TemplateCellView(context,
                                N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    
                        // The badge view is created with only the context; the provider sets all
                        // of its data.
                        badgeCell = new N4TemplateBadgeCellView(context);
                        badgeCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
                        badgeCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                        cell.setContentView(badgeCell);
                        row.addCell(cell);
                    } 
            api.addRow(row);
        } 
        { // Row 3: divider
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            
                    { // Column 1
                        cell = new N4TemplateCellView(context,
                                N4TemplateCellView.TemplateType.AUTO_SIZE);
                    
                        // The divider is a block-local variable and never reaches the provider.
                        final N4TemplateHorizontalDividerCellView fvCell = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
                                N4TemplateCellBaseContentAPI.CellSize.NONE, false);
                        fvCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                        cell.setContentView(fvCell);
                        row.addCell(cell);
                    } 
            api.addRow(row);
        } 
        { // Row 4: context
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            
                    { // Column 1
                        cell = new N4TemplateCellView(context,
                                N4TemplateCellView.TemplateType.AUTO_SIZE);
                    
                        // CONTEXT text for the last row.
                        contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                                N4TemplateFormattingClass.CONTEXT);
                        contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        contextCell.setLineSpacing(2);
                        contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                        cell.setContentView(contextCell);
                        row.addCell(cell);
                    } 
            api.addRow(row);
        } 


        // The provider captures the six final content views and sets their content again on each
        // call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object valueObject, Object iconSource, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // Cast from valueObject rather than taken from data, so each call shows the item
                // it is given; a non-line-item throws ClassCastException.
                LineItemTemplateValue item = (LineItemTemplateValue) valueObject;
                // The string is computed from iconSource, which setImage also receives. No
                // setValue follows, since this image has no action.
                String identifier = N4IconHelper.getIconIDForObject(iconSource);
                imageCell.setImage(item.getIdentityImage(), iconSource, identifier);

                primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A fresh builder per cell keeps each cell's portions separate.
                N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(item);
                primaryInfoBuilder.appendValue(item.getPrimaryInfo(), null);
                primaryInfoCell.setContent(primaryInfoBuilder.getSpannableText());

                // Void, past and current primary values, each with its own formatting
                N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(item);
                primaryValueBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE),
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                // Only this void portion gets RED as its status candidate; the past and current
                // portions below get NONE.
                primaryValueBuilder.appendValue(item.getVoidPrimaryValue(), null);
                primaryValueBuilder.endValueClass();
                primaryValueBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE),
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                primaryValueBuilder.appendValue(item.getPastPrimaryValue(), null);
                primaryValueBuilder.endValueClass();
                primaryValueBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE),
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueBuilder.appendValue(item.getPrimaryValue(), null);
                primaryValueBuilder.endValueClass();
                // Set after the three classes are closed, so all portions are included.
                primaryValueCell.setContent(primaryValueBuilder.getSpannableText());

                secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryInfoBuilder = new N4TemplatePortionBuilder(item);
                secondaryInfoBuilder.appendValue(item.getSecondaryInfo(), null);
                // Only the secondary info is shown in this variant's second row; getSecondaryValue
                // is never read here.
                secondaryInfoCell.setContent(secondaryInfoBuilder.getSpannableText());

                // The badge text is getBadge() converted by objectToString, with null for the
                // other two setText arguments.
                badgeCell.setText(null, N4TemplateBuilderBase.objectToString(item.getBadge()), null);
                badgeCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The item's getStatusLevel() is the first chooseValue argument here, the only
                // item-derived value passed to chooseValue in this provider.
                badgeCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(item.getStatusLevel(), null,
                        StatusLevel.NONE));
                // Both display mode candidates are NORMAL, as in the full plain badge layout.
                badgeCell.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL,
                        RibbonAndBadgeCellDisplayMode.NORMAL));

                // The context cell passes null as the second chooseValue argument, like the
                // additional info cells elsewhere.
                contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder contextBuilder = new N4TemplatePortionBuilder(item);
                contextBuilder.appendValue(item.getContext(), null);
                contextCell.setContent(contextBuilder.getSpannableText());
            } 
        };
    }


  /**
   * Builds the template view for a LineItemTemplateValue in the format salesLineItemWithBadgeAndActionableIdentityImage.
   * There are 8 rows as follows
   * Row 1 Left: an actionable identity image spanning 6 rows
   *       Right: a primary info text and a formatted primary value
   * Row 2 Left: none, Right: a secondary info text and a secondary value
   * Row 3 Left: none, Right: a secondary info text and a secondary value
   * Row 4 Left: none, Right: a secondary info text and a secondary value
   * Row 5 Left: none, Right: an additional info text and a derived value
   * Row 6 Left: none, Right: a spacer text and a badge
   * Row 7: a horizontal divider
   * Row 8: a context text
   *
   * Returns a provider that fills the cells with the values of a line item.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithBadgeAndActionableIdentityImagePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithBadgeAndActionableIdentityImagefullVariant1(N4TemplateRowAPI view,  Object jsonData, Object item, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet){
    
    // This view context is used for every cell below. data is cast on the next line before any row
    // is added, so a wrong type fails with ClassCastException while view is still empty.
    Context context = view.getViewContext();
    
    LineItemTemplateValue data = (LineItemTemplateValue) jsonData;
    
    
          // Row1. 
      
        N4TemplateRow cellsRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
    		// Row1, Left. 
          N4TemplateCellView row1LeftCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        
            // identityImageImageCell and the other content views are not final but are each
            // assigned once, so they are effectively final and the anonymous provider can capture
            // them.
            N4TemplateImageCellView identityImageImageCell = 
              new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XXS, null, null);
          
              identityImageImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
            
              
    
              // The anonymous Function is applied immediately with null, so setActions receives a
              // single N4TemplateAction built now, not a function. The action carries the event id
              // identityImage.
              identityImageImageCell.setActions(new Function<Void, N4TemplateAction>() {
                @Override
                public N4TemplateAction apply(Void input) {
                  return new N4TemplateAction(
                    N4TemplateAction.Operation.FIRE_EVENT,
                    N4TemplateAction.Variant.TEXT_ONLY,
                    null, 
                    null,
                    false,
                    "identityImage",
                    false, 
                    N4TemplateAction.Type.NORMAL, 
                    null
                  );
                }
              }.apply(null), null);
              
              
              
            // Only the image is TOP-aligned; the text and value cells use TEXT_BASELINE.
            identityImageImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    
          row1LeftCellView.setContentView(identityImageImageCell);
          // Span 6 covers rows 1 to 6, matching the five null placeholders that open rows 2 to 6.
          // Rows 7 and 8 open without one.
          row1LeftCellView.setRowSpan(6);
          cellsRow1.addCell(row1LeftCellView);
        
    		// end of Row1, Left.
    	
    		// Row1, Right. 
          N4TemplateCellView row1RightCell1View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
            // PRIMARY title text, filled from getPrimaryInfo.
            N4TemplateTextCellView primaryInfoCell = 
              new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
          
            // Horizontal alignment of a cell inside the cell view: left.
            
    
          primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        
            // Line spacing between sub-lines: 2.
            
    
          primaryInfoCell.setLineSpacing(2);
        
            // Vertical alignment: text baseline.
            
    
          primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
          row1RightCell1View.setContentView(primaryInfoCell);
          cellsRow1.addCell(row1RightCell1View);
        
    		// end of Row1, Right.
    	
    	
    		// Row1, Right. 
          N4TemplateCellView row1RightCell2View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        
            // Formatted text cell for the three primary value portions.
            N4TemplateFormattedTextCellView primaryValueCell = 
              new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
          
            // Horizontal alignment of a cell inside the cell view: right.
            
    
          primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        
            // Line spacing between sub-lines: 2.
            
    
          primaryValueCell.setLineSpacing(2);
        
            // Vertical alignment: text baseline.
            
    
          primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
          row1RightCell2View.setContentView(primaryValueCell);
          cellsRow1.addCell(row1RightCell2View);
        
    		// end of Row1, Right.
    	
        view.addRow(cellsRow1);
        
      // Row 2. 
        N4TemplateRow cellsRow2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        
          // Row2, Left. 
          cellsRow2.addCell(null);
          // end of Row2, Left.
    	
    		// Row2, Right. 
          N4TemplateCellView row2RightCell1View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
            // First SECONDARY info text. Rows 2 to 4 repeat this shape for the first, second and
            // third secondary pairs.
            N4TemplateTextCellView secondaryInfoCell = 
              new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
          
            // Horizontal alignment of a cell inside the cell view: left.
            
    
          secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        
            // Line spacing between sub-lines: 2.
            
    
          secondaryInfoCell.setLineSpacing(2);
        
            // Vertical alignment: text baseline.
            
    
          secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
          row2RightCell1View.setContentView(secondaryInfoCell);
          cellsRow2.addCell(row2RightCell1View);
        
    		// end of Row2, Right.
    	
    	
    		// Row2, Right. 
          N4TemplateCellView row2RightCell2View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        
            // SECONDARY value cell for getSecondaryValue; value cells set no line spacing.
            N4TemplateValueCellView secondaryValueCell = 
              new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
          
            // Horizontal alignment of a cell inside the cell view: right.
            
    
          secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        
            // Vertical alignment: text baseline.
            
    
          secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
          row2RightCell2View.setContentView(secondaryValueCell);
          cellsRow2.addCell(row2RightCell2View);
        
    		// end of Row2, Right.
    	
        view.addRow(cellsRow2);
        
      // Row 3. 
        N4TemplateRow cellsRow3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        
          // Row3, Left. 
          cellsRow3.addCell(null);
          // end of Row3, Left.
    	
    		// Row3, Right. 
          N4TemplateCellView row3RightCell1View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
            // Left text of the second secondary pair, filled from getSecondaryInfo2.
            N4TemplateTextCellView secondaryInfo2Cell = 
              new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
          
            // Horizontal alignment of a cell inside the cell view: left.
            
    
          secondaryInfo2Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        
            // Line spacing between sub-lines: 2.
            
    
          secondaryInfo2Cell.setLineSpacing(2);
        
            // Vertical alignment: text baseline.
            
    
          secondaryInfo2Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
          row3RightCell1View.setContentView(secondaryInfo2Cell);
          cellsRow3.addCell(row3RightCell1View);
        
    		// end of Row3, Right.
    	
    	
    		// Row3, Right. 
          N4TemplateCellView row3RightCell2View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        
            N4TemplateValueCellView secondaryValue2Cell = 
              new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
          
            // Horizontal alignment of a cell inside the cell view: right.
            
    
          secondaryValue2Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        
            // Vertical alignment: text baseline.
            
    
          secondaryValue2Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
          row3RightCell2View.setContentView(secondaryValue2Cell);
          cellsRow3.addCell(row3RightCell2View);
        
    		// end of Row3, Right.
    	
        view.addRow(cellsRow3);
        
      // Row 4. 
        N4TemplateRow cellsRow4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        
          // Row4, Left. 
          cellsRow4.addCell(null);
          // end of Row4, Left.
    	
    		// Row4, Right. 
          N4TemplateCellView row4RightCell1View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
            // Left text of the third secondary pair, filled from getSecondaryInfo3.
            N4TemplateTextCellView secondaryInfo3Cell = 
              new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
          
            // Horizontal alignment of a cell inside the cell view: left.
            
    
          secondaryInfo3Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        
            // Line spacing between sub-lines: 2.
            
    
          secondaryInfo3Cell.setLineSpacing(2);
        
            // Vertical alignment: text baseline.
            
    
          secondaryInfo3Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
          row4RightCell1View.setContentView(secondaryInfo3Cell);
          cellsRow4.addCell(row4RightCell1View);
        
    		// end of Row4, Right.
    	
    	
    		// Row4, Right. 
          N4TemplateCellView row4RightCell2View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        
            N4TemplateValueCellView secondaryValue3Cell = 
              new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
          
            // Horizontal alignment of a cell inside the cell view: right.
            
    
          secondaryValue3Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        
            // Vertical alignment: text baseline.
            
    
          secondaryValue3Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
          row4RightCell2View.setContentView(secondaryValue3Cell);
          cellsRow4.addCell(row4RightCell2View);
        
    		// end of Row4, Right.
    	
        view.addRow(cellsRow4);
        
      // Row 5. 
        N4TemplateRow cellsRow5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        
          // Row5, Left. 
          cellsRow5.addCell(null);
          // end of Row5, Left.
    	
    		// Row5, Right. 
          N4TemplateCellView row5RightCell1View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
            // ADDITIONAL text; the provider may prepend the additionalInfoIcon.
            N4TemplateTextCellView additionalInfoCell = 
              new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
          
            // Horizontal alignment of a cell inside the cell view: left.
            
    
          additionalInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        
            // Line spacing between sub-lines: 2.
            
    
          additionalInfoCell.setLineSpacing(2);
        
            // Vertical alignment: text baseline.
            
    
          additionalInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
          row5RightCell1View.setContentView(additionalInfoCell);
          cellsRow5.addCell(row5RightCell1View);
        
    		// end of Row5, Right.
    	
    	
    		// Row5, Right. 
          N4TemplateCellView row5RightCell2View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        
            // DERIVED value cell for getDerivedValue.
            N4TemplateValueCellView derivedValueCell = 
              new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
          
            // Horizontal alignment of a cell inside the cell view: right.
            
    
          derivedValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        
            // Vertical alignment: text baseline.
            
    
          derivedValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
          row5RightCell2View.setContentView(derivedValueCell);
          cellsRow5.addCell(row5RightCell2View);
        
    		// end of Row5, Right.
    	
        view.addRow(cellsRow5);
        
      // Row 6. 
        N4TemplateRow cellsRow6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        
          // Row6, Left. 
          cellsRow6.addCell(null);
          // end of Row6, Left.
    	
    		// Row6, Right. 
          N4TemplateCellView row6RightCell1View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
            // spacerCell is an ADDITIONAL text cell that the provider fills with only a medium
            // space, beside the badge.
            N4TemplateTextCellView spacerCell = 
              new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
          
            // Horizontal alignment of a cell inside the cell view: left.
            
    
          spacerCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        
            // Line spacing between sub-lines: 2.
            
    
          spacerCell.setLineSpacing(2);
        
            // Vertical alignment: text baseline.
            
    
          spacerCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
          row6RightCell1View.setContentView(spacerCell);
          cellsRow6.addCell(row6RightCell1View);
        
    		// end of Row6, Right.
    	
    	
    		// Row6, Right. 
          N4TemplateCellView row6RightCell2View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        
            // The badge view needs only the context; the provider sets its text, temporal value,
            // status level and display mode.
            N4TemplateBadgeCellView badgeCell = 
              new N4TemplateBadgeCellView(context);
          
            badgeCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        
            // Vertical alignment: center.
            
    
          badgeCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            
          row6RightCell2View.setContentView(badgeCell);
          cellsRow6.addCell(row6RightCell2View);
        
    		// end of Row6, Right.
    	
        view.addRow(cellsRow6);
        
      // Row 7. 
        N4TemplateRow cellsRow7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        
          N4TemplateCellView row7Cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
          // The provider does not reference the divider; it needs no content.
          N4TemplateHorizontalDividerCellView horizontalDividerCell =
              new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, 
                                                           N4TemplateCellBaseContentAPI.CellSize.NONE, false);
            
          horizontalDividerCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
          
          row7Cell1.setContentView(horizontalDividerCell);
          cellsRow7.addCell(row7Cell1);
        
        view.addRow(cellsRow7);
        
      // Row 8. 
        N4TemplateRow cellsRow8 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        
          // Row8, Left. 
          N4TemplateCellView row8LeftCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
            // CONTEXT text filling the single cell of row 8.
            N4TemplateTextCellView contextCell = 
              new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
          
            // Horizontal alignment of a cell inside the cell view: left.
            
    
          contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        
            // Line spacing between sub-lines: 2.
            
    
          contextCell.setLineSpacing(2);
        
            // Vertical alignment: text baseline.
            
    
          contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
          row8LeftCellView.setContentView(contextCell);
          cellsRow8.addCell(row8LeftCellView);
        
        view.addRow(cellsRow8);
        
       
    // The provider captures the content views above and sets their content again on every
    // updateTemplate call.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object jsonData, Object item, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        // The parameters jsonData and item hide the build-phase parameters of the same names, so
        // inside this method they are the update arguments. data is cast again from the update's
        // jsonData.
        LineItemTemplateValue data = (LineItemTemplateValue) jsonData;
        
            
              
                // Row1, Left.
                
                  String variant1 = N4IconHelper.getIconIDForObject(item); 
                  // variant1 is the string from getIconIDForObject, computed from item, which
                  // setImage also receives.
                  identityImageImageCell.setImage(data.getIdentityImage(), item, variant1);
                    // setValue hands item to the image cell. Only the actionable layouts make this
                    // call.
                    identityImageImageCell.setValue(item);
              // end of Row1, Left.
              
              
                // Row1, Right.
                
            primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          
            // The type witnesses such as <StatusLevel> are written out here; other methods let
            // Java infer the same types from the setter parameters.
            primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          
                    // A new builder per cell. portionBuilder to portionBuilder11 are each used for
                    // one cell only.
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(data);
                  
                    portionBuilder.appendValue(data.getPrimaryInfo(), null);
                  
                  primaryInfoCell.setContent(portionBuilder.getSpannableText());
                // end of Row1, Right.
            
              
                // Row1, Right.
                
        N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(data);
      
          
          
                    
              {
                  // Void primary value: RED as the status candidate and PAST as the temporal
                  // candidate.
                  portionBuilder1.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, 
                    N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.RED, StatusLevel.NONE), 
                    
                      N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.PAST, TemporalValue.NONE)
                    );
            
                  portionBuilder1.appendValue(data.getVoidPrimaryValue(), null);
                  
                
                portionBuilder1.endValueClass();
              }
              
            
              
                
              {
                  // Past primary value: NONE as status, PAST as temporal.
                  portionBuilder1.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, 
                    N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), 
                    
                      N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.PAST, TemporalValue.NONE)
                    );
            
                  portionBuilder1.appendValue(data.getPastPrimaryValue(), null);
                  
                
                portionBuilder1.endValueClass();
              }
              
            
              
                
              {
                  // Current primary value: NONE for both, appended last.
                  portionBuilder1.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, 
                    N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), 
                    
                      N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)
                    );
            
                  portionBuilder1.appendValue(data.getPrimaryValue(), null);
                  
                
                portionBuilder1.endValueClass();
              }
              
            
          // Handed to the cell only after the three value classes are closed.
          primaryValueCell.setContent(portionBuilder1.getSpannableText());
        
                // end of Row1, Right.
              
              
                // Row2, Right.
                
            secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          
            secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          
                    N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(data);
                  
                    portionBuilder2.appendValue(data.getSecondaryInfo(), null);
                  
                  secondaryInfoCell.setContent(portionBuilder2.getSpannableText());
                // end of Row2, Right.
            
              
                // Row2, Right.
                
            secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          
            secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          
                    N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(data);
                  
                    portionBuilder3.appendValue(data.getSecondaryValue(), null);
                  
                  secondaryValueCell.setContent(portionBuilder3.getSpannableText());
                // end of Row2, Right.
            
              
                // Row3, Right.
                
            secondaryInfo2Cell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          
            secondaryInfo2Cell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          
                    N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(data);
                  
                    portionBuilder4.appendValue(data.getSecondaryInfo2(), null);
                  
                  secondaryInfo2Cell.setContent(portionBuilder4.getSpannableText());
                // end of Row3, Right.
            
              
                // Row3, Right.
                
            secondaryValue2Cell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          
            secondaryValue2Cell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          
                    N4TemplatePortionBuilder portionBuilder5 = new N4TemplatePortionBuilder(data);
                  
                    portionBuilder5.appendValue(data.getSecondaryValue2(), null);
                  
                  secondaryValue2Cell.setContent(portionBuilder5.getSpannableText());
                // end of Row3, Right.
            
              
                // Row4, Right.
                
            secondaryInfo3Cell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          
            secondaryInfo3Cell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          
                    N4TemplatePortionBuilder portionBuilder6 = new N4TemplatePortionBuilder(data);
                  
                    portionBuilder6.appendValue(data.getSecondaryInfo3(), null);
                  
                  secondaryInfo3Cell.setContent(portionBuilder6.getSpannableText());
                // end of Row4, Right.
            
              
                // Row4, Right.
                
            secondaryValue3Cell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          
            secondaryValue3Cell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          
                    N4TemplatePortionBuilder portionBuilder7 = new N4TemplatePortionBuilder(data);
                  
                    portionBuilder7.appendValue(data.getSecondaryValue3(), null);
                  
                  secondaryValue3Cell.setContent(portionBuilder7.getSpannableText());
                // end of Row4, Right.
            
              
                // Row5, Right.
                
            additionalInfoCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
            // The additional info, spacer and context cells pass null as the second chooseValue
            // argument; the secondary and value cells pass NONE.
            additionalInfoCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder imageSpanBuilder8 = new N4TemplatePortionBuilder(data);
                    
                      // The icon goes before the additional text, and only when whenSetOrNot
                      // reports the additionalInfoIcon selector as set.
                      if (N4TemplateBuilderBase.whenSetOrNot(data, "additionalInfoIcon", null)) {
                    imageSpanBuilder8.appendIconWithSelector("additionalInfoIcon", false); 
                  }
                imageSpanBuilder8.appendValue(data.getAdditionalInfo(), null);
                    

                  additionalInfoCell.setContent(imageSpanBuilder8.getSpannableText());
                // end of Row5, Right.
            
              
                // Row5, Right.
                
            derivedValueCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          
            derivedValueCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          
                    N4TemplatePortionBuilder portionBuilder9 = new N4TemplatePortionBuilder(data);
                  
                    portionBuilder9.appendValue(data.getDerivedValue(), null);
                  
                  derivedValueCell.setContent(portionBuilder9.getSpannableText());
                // end of Row5, Right.
            
              
                // Row6, Right.
                
            spacerCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
            spacerCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder spaceBuilder10 = new N4TemplatePortionBuilder(data);
                  
                    
    
                  // A medium space is the spacer cell's only portion.
                  spaceBuilder10.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
                  

                  spacerCell.setContent(spaceBuilder10.getSpannableText());
                // end of Row6, Right.
            
              
                // Row6, Right.
                
            badgeCell.setText(null, N4TemplateBuilderBase.objectToString(data.getBadge()), null);
          
            badgeCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          
            // The item's status level is the first chooseValue argument, with null and NONE as the
            // remaining candidates.
            badgeCell.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(data.getStatusLevel(), null, StatusLevel.NONE));
            
            // NORMAL twice: the plain badge display mode.
            badgeCell.setDisplayMode(N4TemplateBuilderBase.<RibbonAndBadgeCellDisplayMode>chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
                // end of Row6, Right.
            
              
                // Row8, Left.
                
            contextCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
            contextCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder11 = new N4TemplatePortionBuilder(data);
                  
                    // Row 7 is the divider and has nothing to update, so the context is the last
                    // write.
                    portionBuilder11.appendValue(data.getContext(), null);
                  
                  contextCell.setContent(portionBuilder11.getSpannableText());
                // end of Row8, Left.
            
              
      }
    };
  }


    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithBadgeAndActionableIdentityImagePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithBadgeAndActionableIdentityImagenoSecondaryOrDerivedValuesVariant1(N4TemplateRowAPI forFillingTemplate, Object dataObject, Object viewHint, N4TemplateBoxType nullable, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
        final Context viewContext = forFillingTemplate.getViewContext();
        // Fails early when the data object is not a line item
        final LineItemTemplateValue lineItem = (LineItemTemplateValue) dataObject;
        // Row 1
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Cell 1.1
        final N4TemplateCellView cell1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Final so the provider can capture it, as are the other content views.
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.XXS, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // The anonymous Function is applied on the spot, so setActions gets one action, built now,
        // with the event id identityImage.
        imageCell.setActions(new Function<Void, N4TemplateAction>() {
            @Override
            public N4TemplateAction apply(Void unused) {
                return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "identityImage", false, N4TemplateAction.Type.NORMAL, null);
            }
        }.apply(null), null);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell1.setContentView(imageCell);
        // Span 2 covers row1 and row2. row2 opens with the one null placeholder, and rows 3 and 4
        // open without one.
        cell1.setRowSpan(2);
        row1.addCell(cell1);
        // Cell 1.2
        final N4TemplateCellView cell2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView titleCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        titleCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        titleCell.setLineSpacing(2);
        titleCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2.setContentView(titleCell);
        row1.addCell(cell2);
        // Cell 1.3
        final N4TemplateCellView cell3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Formatted text for the three primary value portions.
        final N4TemplateFormattedTextCellView formattedCell = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        formattedCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        formattedCell.setLineSpacing(2);
        formattedCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell3.setContentView(formattedCell);
        row1.addCell(cell3);
        forFillingTemplate.addRow(row1);
        // Row 2
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Cell 2.1
        row2.addCell(null);
        // Cell 2.2
        final N4TemplateCellView cell5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondTextCell.setLineSpacing(2);
        // TOP alignment for the secondary text, as in the other four-row variants; the full
        // variants use TEXT_BASELINE.
        secondTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell5.setContentView(secondTextCell);
        row2.addCell(cell5);
        // Cell 2.3
        final N4TemplateCellView cell6 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Badge view beside the secondary info; its content is set only in the provider.
        final N4TemplateBadgeCellView badgeCell = new N4TemplateBadgeCellView(viewContext);
        badgeCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        badgeCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell6.setContentView(badgeCell);
        row2.addCell(cell6);
        forFillingTemplate.addRow(row2);
        // Row 3
        final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Cell 3.1
        final N4TemplateCellView cell8 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The divider has no content, and the provider does not use it.
        final N4TemplateHorizontalDividerCellView cell9 = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell9.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell8.setContentView(cell9);
        row3.addCell(cell8);
        forFillingTemplate.addRow(row3);
        // Row 4
        final N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Cell 4.1
        final N4TemplateCellView cell11 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // footerCell holds the CONTEXT text.
        final N4TemplateTextCellView footerCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        footerCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        footerCell.setLineSpacing(2);
        footerCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell11.setContentView(footerCell);
        row4.addCell(cell11);
        forFillingTemplate.addRow(row4);
        // The updater fills the cells built above with the item's values
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object primaryObject, Object pluralObject, N4TemplateBoxType nullable, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
                // This dataObject is a new local that hides the build-phase parameter of the same
                // name; it is cast from primaryObject on each call.
                final LineItemTemplateValue dataObject = (LineItemTemplateValue) primaryObject;
                // typeKey comes from pluralObject, which setImage and setValue also receive.
                final String typeKey = N4IconHelper.getIconIDForObject(pluralObject);
                imageCell.setImage(dataObject.getIdentityImage(), pluralObject, typeKey);
                // setValue passes pluralObject to the actionable image cell on every update.
                imageCell.setValue(pluralObject);
                titleCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                titleCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // portionBuilder4 to portionBuilder10 are separate builders, one per cell.
                final N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(dataObject);
                portionBuilder4.appendValue(dataObject.getPrimaryInfo(), null);
                titleCell.setContent(portionBuilder4.getSpannableText());
                final N4TemplatePortionBuilder portionBuilder5 = new N4TemplatePortionBuilder(dataObject);
                // Void, past and current primary values, in that order; only the first has RED as
                // its status candidate.
                portionBuilder5.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                portionBuilder5.appendValue(dataObject.getVoidPrimaryValue(), null);
                portionBuilder5.endValueClass();
                portionBuilder5.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                portionBuilder5.appendValue(dataObject.getPastPrimaryValue(), null);
                portionBuilder5.endValueClass();
                portionBuilder5.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                portionBuilder5.appendValue(dataObject.getPrimaryValue(), null);
                portionBuilder5.endValueClass();
                formattedCell.setContent(portionBuilder5.getSpannableText());
                secondTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder7 = new N4TemplatePortionBuilder(dataObject);
                portionBuilder7.appendValue(dataObject.getSecondaryInfo(), null);
                secondTextCell.setContent(portionBuilder7.getSpannableText());
                // Badge text from getBadge() through objectToString.
                badgeCell.setText(null, N4TemplateBuilderBase.objectToString(dataObject.getBadge()), null);
                badgeCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Status level candidates: the item's getStatusLevel(), then null, then NONE.
                badgeCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(dataObject.getStatusLevel(), null, StatusLevel.NONE));
                // NORMAL for both display mode candidates, the plain badge case.
                badgeCell.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
                // Null is the second candidate for the context cell's temporal value and status
                // level.
                footerCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                footerCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder10 = new N4TemplatePortionBuilder(dataObject);
                portionBuilder10.appendValue(dataObject.getContext(), null);
                footerCell.setContent(portionBuilder10.getSpannableText());
            }
        };
    }


    /**
     * Build phase of the full salesLineItemWithEmphasisedBadge variant. The eight rows match the
     * full plain badge layout, and the image has no action. The only difference in the provider is
     * EMPHASISED as the second display mode candidate for the badge.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithEmphasisedBadgePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithEmphasisedBadgefullVariant1(N4TemplateRowAPI rowAPI, Object boundItem, Object animatedImageView, N4TemplateBoxType actionsHolderType, N4BasicTemplateStyleSetType templateStyle) {

        Context context = rowAPI.getViewContext();
        // Cast before any row is added; a wrong type fails with ClassCastException and rowAPI
        // stays empty.
        LineItemTemplateValue item = (LineItemTemplateValue) boundItem;
        N4TemplateRow row;
        // row and templateCellView are reassigned for every row and cell and are never captured by
        // the provider; the content views are held in final locals instead.
        N4TemplateCellView templateCellView;

        //Row 1
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        //Row 1 - cell 1: identity image spanning six rows
        templateCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XXS, null, null);
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        templateCellView.setContentView(imageCellView);
        // Span 6 covers rows 1 to 6. Rows 2 to 6 each open with addCell(null), five placeholders
        // in all.
        templateCellView.setRowSpan(6);
        row.addCell(templateCellView);

        //Row 1 - cell 2
        templateCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoCell.setLineSpacing(2);
        primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView.setContentView(primaryInfoCell);
        row.addCell(templateCellView);

        //Row 1 - cell 3
        templateCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Formatted text for the void, past and current primary value portions.
        final N4TemplateFormattedTextCellView formattedTextCellView = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        formattedTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        formattedTextCellView.setLineSpacing(2);
        formattedTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView.setContentView(formattedTextCellView);
        row.addCell(templateCellView);

        rowAPI.addRow(row);

        //Row 2
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        //Row 2 - cell 1: covered by the image
        row.addCell(null);
        // First of the three SECONDARY info/value rows.
        templateCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoCell.setLineSpacing(2);
        secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView.setContentView(secondaryInfoCell);
        row.addCell(templateCellView);

        //Row 2 - cell 3
        templateCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView.setContentView(secondaryValueCell);
        row.addCell(templateCellView);

        rowAPI.addRow(row);

        //Row 3
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null placeholder for the image slot, as in rows 2 to 6.
        row.addCell(null);
        templateCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryInfoCell2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoCell2.setLineSpacing(2);
        secondaryInfoCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView.setContentView(secondaryInfoCell2);
        row.addCell(templateCellView);

        templateCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView secondaryValueCell2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView.setContentView(secondaryValueCell2);
        row.addCell(templateCellView);

        rowAPI.addRow(row);

        //Row 4
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row.addCell(null);
        templateCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryInfoCell3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoCell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoCell3.setLineSpacing(2);
        secondaryInfoCell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView.setContentView(secondaryInfoCell3);
        row.addCell(templateCellView);

        templateCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView secondaryValueCell3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView.setContentView(secondaryValueCell3);
        row.addCell(templateCellView);

        rowAPI.addRow(row);

        //Row 5
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row.addCell(null);
        templateCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // ADDITIONAL text that may start with the additionalInfoIcon.
        final N4TemplateTextCellView additionalInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        additionalInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalInfoCell.setLineSpacing(2);
        additionalInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView.setContentView(additionalInfoCell);
        row.addCell(templateCellView);

        templateCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // DERIVED value cell, filled from getDerivedValue.
        final N4TemplateValueCellView additionalValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        additionalValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        additionalValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView.setContentView(additionalValueCell);
        row.addCell(templateCellView);

        rowAPI.addRow(row);

        //Row 6
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row.addCell(null);
        templateCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // badgeInfoCell receives only a medium space from the provider, so in row 6 item data
        // appears only in the badge.
        final N4TemplateTextCellView badgeInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        badgeInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        badgeInfoCell.setLineSpacing(2);
        badgeInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView.setContentView(badgeInfoCell);
        row.addCell(templateCellView);

        templateCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Badge view, centred beside it; its text and modes come from the provider.
        final N4TemplateBadgeCellView badgeCell = new N4TemplateBadgeCellView(context);
        badgeCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        badgeCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        templateCellView.setContentView(badgeCell);
        row.addCell(templateCellView);

        rowAPI.addRow(row);

        //Row 7: divider
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        templateCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The divider is not final, and the provider does not reference it.
        N4TemplateHorizontalDividerCellView dividerCell = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        dividerCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        templateCellView.setContentView(dividerCell);
        row.addCell(templateCellView);

        rowAPI.addRow(row);

        //Row 8: context
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        templateCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // CONTEXT text for row 8.
        final N4TemplateTextCellView contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextCell.setLineSpacing(2);
        contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView.setContentView(contextCell);
        row.addCell(templateCellView);

        rowAPI.addRow(row);


        // The provider captures the final content views and sets their content again on each call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object boundItem, Object animatedImageView, N4TemplateBoxType actionsHolderType, N4BasicTemplateStyleSetType templateStyle) {

                // The parameters repeat the build-phase names; item here is cast from the update's
                // boundItem.
                LineItemTemplateValue item = (LineItemTemplateValue) boundItem;
                // placeholderID is computed from animatedImageView, the second update argument,
                // which setImage also receives.
                String placeholderID = N4IconHelper.getIconIDForObject(animatedImageView);

                //Row 1 - cell 1
                imageCellView.setImage(item.getIdentityImage(), animatedImageView, placeholderID);

                //Row 1 - cell 2
                primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // One builder variable is reassigned to a new builder before each cell, so no
                // portions carry over between cells.
                N4TemplatePortionBuilder portionBuilder=new N4TemplatePortionBuilder(item);

                portionBuilder.appendValue(item.getPrimaryInfo(), null);
                primaryInfoCell.setContent(portionBuilder.getSpannableText());

                //Row 1 - cell 3: void, past and current primary values
                portionBuilder=new N4TemplatePortionBuilder(item);
                // Void value: RED as status candidate, PAST as temporal candidate.
                portionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                portionBuilder.appendValue(item.getVoidPrimaryValue(), null);
                portionBuilder.endValueClass();

                portionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                portionBuilder.appendValue(item.getPastPrimaryValue(), null);
                portionBuilder.endValueClass();

                portionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                portionBuilder.appendValue(item.getPrimaryValue(), null);
                portionBuilder.endValueClass();

                // Set after the three classes are closed.
                formattedTextCellView.setContent(portionBuilder.getSpannableText());

                //Row 2 - cell 2
                secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder=new N4TemplatePortionBuilder(item);
                portionBuilder.appendValue(item.getSecondaryInfo(), null);
                secondaryInfoCell.setContent(portionBuilder.getSpannableText());

                //Row 2 - cell 3
                secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder=new N4TemplatePortionBuilder(item);
                portionBuilder.appendValue(item.getSecondaryValue(), null);
                secondaryValueCell.setContent(portionBuilder.getSpannableText());

                //Row 3 - cell 2
                secondaryInfoCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder=new N4TemplatePortionBuilder(item);
                portionBuilder.appendValue(item.getSecondaryInfo2(), null);
                secondaryInfoCell2.setContent(portionBuilder.getSpannableText());

                //Row 3 - cell 3
                secondaryValueCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder=new N4TemplatePortionBuilder(item);
                portionBuilder.appendValue(item.getSecondaryValue2(), null);
                secondaryValueCell2.setContent(portionBuilder.getSpannableText());

                //Row 4 - cell 2
                secondaryInfoCell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoCell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder=new N4TemplatePortionBuilder(item);
                portionBuilder.appendValue(item.getSecondaryInfo3(), null);
                secondaryInfoCell3.setContent(portionBuilder.getSpannableText());

                //Row 4 - cell 3
                secondaryValueCell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueCell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder=new N4TemplatePortionBuilder(item);
                portionBuilder.appendValue(item.getSecondaryValue3(), null);
                secondaryValueCell3.setContent(portionBuilder.getSpannableText());

                //Row 5 - cell 2
                additionalInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                additionalInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                portionBuilder=new N4TemplatePortionBuilder(item);
                // The icon is prepended only when whenSetOrNot reports additionalInfoIcon as set;
                // the text follows either way.
                if (N4TemplateBuilderBase.whenSetOrNot(item, "additionalInfoIcon", null))
                    portionBuilder.appendIconWithSelector("additionalInfoIcon", false);
                portionBuilder.appendValue(item.getAdditionalInfo(), null);
                additionalInfoCell.setContent(portionBuilder.getSpannableText());

                //Row 5 - cell 3
                additionalValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                additionalValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder=new N4TemplatePortionBuilder(item);
                portionBuilder.appendValue(item.getDerivedValue(), null);
                additionalValueCell.setContent(portionBuilder.getSpannableText());

                //Row 6 - cell 2
                badgeInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                badgeInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                portionBuilder=new N4TemplatePortionBuilder(item);
                // A medium space is the only content of the cell left of the badge.
                portionBuilder.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
                badgeInfoCell.setContent(portionBuilder.getSpannableText());

                //Row 6 - cell 3
                badgeCell.setText(null, N4TemplateBuilderBase.objectToString(item.getBadge()), null);
                badgeCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The first chooseValue argument is the item's getStatusLevel().
                badgeCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(item.getStatusLevel(), null, StatusLevel.NONE));
                // EMPHASISED is the second display mode candidate and NORMAL the third; this line
                // is what sets the emphasised layouts apart.
                badgeCell.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.EMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));

                //Row 8 - cell 1
                contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                portionBuilder=new N4TemplatePortionBuilder(item);
                portionBuilder.appendValue(item.getContext(), null);
                contextCell.setContent(portionBuilder.getSpannableText());
            }

        };
    }


    // Builds the rows and cells of the line item layout with an emphasised badge and returns
    // an update provider that fills those cells with the values of a line item.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithEmphasisedBadgePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithEmphasisedBadgenoSecondaryOrDerivedValuesVariant1(final N4TemplateRowAPI templateView, Object content, Object source, N4TemplateBoxType variant, N4BasicTemplateStyleSetType basicTemplateStyle) {
        Context ctx = templateView.getViewContext();
        // Cast before any row is added, so a non-LineItemTemplateValue fails with
        // ClassCastException while templateView is still empty.
        LineItemTemplateValue value = (LineItemTemplateValue) content;
        // valueRow holds the image, primary info and primary values. secondaryValueRow, dividerRow
        // and contextRow follow, four rows in all.
        N4TemplateRow valueRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView identityCellView = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView identityCell = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.XXS, null, null);
        identityCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        identityCellView.setContentView(identityCell);
        // Span 2 covers valueRow and secondaryValueRow; only secondaryValueRow opens with a null
        // placeholder.
        identityCellView.setRowSpan(2);
        valueRow.addCell(identityCellView);
        N4TemplateCellView primaryInfoCellView = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoCell.setLineSpacing(2);
        primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryInfoCellView.setContentView(primaryInfoCell);
        valueRow.addCell(primaryInfoCellView);
        N4TemplateCellView primaryValueCellView = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Formatted text for the three primary value portions.
        final N4TemplateFormattedTextCellView primaryValueCell = new N4TemplateFormattedTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setLineSpacing(2);
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryValueCellView.setContentView(primaryValueCell);
        valueRow.addCell(primaryValueCellView);
        templateView.addRow(valueRow);
        N4TemplateRow secondaryValueRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // the identity image spans this row, so the leading cell stays empty
        secondaryValueRow.addCell(null);
        N4TemplateCellView secondaryInfoCellView = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryInfoCell = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoCell.setLineSpacing(2);
        // TOP alignment for the secondary text, as in the other four-row variants.
        secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        secondaryInfoCellView.setContentView(secondaryInfoCell);
        secondaryValueRow.addCell(secondaryInfoCellView);
        N4TemplateCellView emptyTrailingCellView = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // emptyTrailingCell is the badge of this layout. The provider sets its text from getBadge,
        // its status from the item's getStatusLevel, and EMPHASISED as a display mode candidate.
        final N4TemplateBadgeCellView emptyTrailingCell = new N4TemplateBadgeCellView(ctx);
        emptyTrailingCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        emptyTrailingCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        emptyTrailingCellView.setContentView(emptyTrailingCell);
        secondaryValueRow.addCell(emptyTrailingCellView);
        templateView.addRow(secondaryValueRow);
        N4TemplateRow dividerRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView dividerCellView = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The provider does not capture the divider.
        N4TemplateHorizontalDividerCellView dividerCell = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        dividerCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        dividerCellView.setContentView(dividerCell);
        dividerRow.addCell(dividerCellView);
        templateView.addRow(dividerRow);
        N4TemplateRow contextRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView contextInfoCellView = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // CONTEXT text for the last row.
        final N4TemplateTextCellView contextInfoCell = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextInfoCell.setLineSpacing(2);
        contextInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contextInfoCellView.setContentView(contextInfoCell);
        contextRow.addCell(contextInfoCellView);
        templateView.addRow(contextRow);
        // The provider captures the final content views and sets their content on each
        // updateTemplate call.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object content, Object source, N4TemplateBoxType variant, N4BasicTemplateStyleSetType styleSet) {
                // The value local inside the provider hides the build-phase one; it is cast from
                // content on each call.
                LineItemTemplateValue value = (LineItemTemplateValue) content;
                // fallback is the string from getIconIDForObject, computed from source and passed
                // with source to setImage. This image has no action, so no setValue follows.
                String fallback = N4IconHelper.getIconIDForObject(source);
                identityCell.setImage(value.getIdentityImage(), source, fallback);
                primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // builder is reused: it is reassigned to a new builder before the secondary info
                // and again before the context.
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getPrimaryInfo(), null);
                primaryInfoCell.setContent(builder.getSpannableText());
                N4TemplatePortionBuilder pvb = new N4TemplatePortionBuilder(value);
                // contentTopPrimaryValueClass holds the status candidate for each value class in
                // turn: RED for the void value, then NONE for the past and current values.
                StatusLevel contentTopPrimaryValueClass = N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE);
                pvb.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, contentTopPrimaryValueClass, N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                pvb.appendValue(value.getVoidPrimaryValue(), null);
                pvb.endValueClass();
                contentTopPrimaryValueClass = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                pvb.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, contentTopPrimaryValueClass, N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                pvb.appendValue(value.getPastPrimaryValue(), null);
                pvb.endValueClass();
                contentTopPrimaryValueClass = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                pvb.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, contentTopPrimaryValueClass, N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                pvb.appendValue(value.getPrimaryValue(), null);
                pvb.endValueClass();
                // Set after the third endValueClass, so all three portions are included.
                primaryValueCell.setContent(pvb.getSpannableText());
                secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getSecondaryInfo(), null);
                secondaryInfoCell.setContent(builder.getSpannableText());
                // Badge text from getBadge() through objectToString; the other two setText
                // arguments are null.
                emptyTrailingCell.setText(null, N4TemplateBuilderBase.objectToString(value.getBadge()), null);
                emptyTrailingCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                emptyTrailingCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(value.getStatusLevel(), null, StatusLevel.NONE));
                // EMPHASISED as second candidate, NORMAL as third.
                emptyTrailingCell.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.EMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));
                // Null as the second candidate for the context settings.
                contextInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                contextInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getContext(), null);
                contextInfoCell.setContent(builder.getSpannableText());
            }
        };
    }


	/**
	 * Build phase of the full salesLineItemWithEmphasisedBadgeAndActionableIdentityImage variant.
	 * It has eight rows: an image spanning six with an identityImage FIRE_EVENT action, the
	 * primary row, three secondary rows, the additional/derived row, a space cell beside the
	 * emphasised badge, a divider and the context. Each row and cell is built inside its own
	 * block, so the cellViewNNN locals stay inside their block while the content views declared at
	 * the top stay visible to the provider.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithEmphasisedBadgeAndActionableIdentityImagePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithEmphasisedBadgeAndActionableIdentityImagefullVariant1(
		N4TemplateRowAPI rootAPI, Object object, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {

		final Context viewContext = rootAPI.getViewContext();
		// Cast before any row is added; a wrong type throws ClassCastException while rootAPI is
		// still empty.
		final LineItemTemplateValue entityCast = (LineItemTemplateValue) object;

		// assigned exactly once below so the update provider can capture them
		N4TemplateImageCellView cell101;
		N4TemplateTextCellView cell102;
		N4TemplateFormattedTextCellView cell103;
		N4TemplateTextCellView cell202;
		N4TemplateValueCellView cell203;
		N4TemplateTextCellView cell302;
		N4TemplateValueCellView cell303;
		N4TemplateTextCellView cell402;
		N4TemplateValueCellView cell403;
		N4TemplateTextCellView cell502;
		N4TemplateValueCellView cell503;
		N4TemplateTextCellView cell602;
		N4TemplateBadgeCellView cell603;
		N4TemplateTextCellView cell801;

		{
			// Row 1 holds the image, the title and the primary values; rows 2 to 6 open with a
			// null placeholder under the image.
			N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView cellView104 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE) ;
				{
					cell101 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.XXS, null , null);
					cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
					// The anonymous Function is applied immediately with null, so setActions
					// receives a single action built now. The event id is the literal
					// identityImage.
					cell101.setActions(new Function<Void, N4TemplateAction>() {
						public N4TemplateAction apply(Void input) {
							return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "identityImage", false, N4TemplateAction.Type.NORMAL, null);
						}
					}.apply(null), null);

					cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

					cellView104.setContentView(cell101) ;
				}

				// Span 6 covers rows 1 to 6, matching the five null placeholders in rows 2 to 6.
				cellView104.setRowSpan(6) ;
				row1.addCell(cellView104);
			}

			{
				N4TemplateCellView cellView105 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE) ;
				{
					// PRIMARY title text.
					cell102 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

					cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

					cell102.setLineSpacing(2);
					cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

					cellView105.setContentView(cell102) ;
				}

				row1.addCell(cellView105);
			}

			{
				N4TemplateCellView cellView107 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE) ;
				{
					// Formatted text cell for the three primary value portions.
					cell103 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);

					cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);


					cell103.setLineSpacing(2);
					cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

					cellView107.setContentView(cell103) ;
				}

				row1.addCell(cellView107);
			}

			rootAPI.addRow(row1);
		}

		{
			N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				// Placeholder for the slot that the spanning image occupies.
				row2.addCell(null);
			}

			{
				N4TemplateCellView cellView110 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE) ;
				{
					cell202 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

					cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

					cell202.setLineSpacing(2);
					cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

					cellView110.setContentView(cell202) ;
				}

				row2.addCell(cellView110);
			}

			{
				N4TemplateCellView cellView112 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE) ;
				{
					// SECONDARY value for getSecondaryValue.
					cell203 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);

					cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

					cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

					cellView112.setContentView(cell203) ;
				}

				row2.addCell(cellView112);
			}

			rootAPI.addRow(row2);
		}

		{
			N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				row3.addCell(null);
			}

			{
				N4TemplateCellView cellView115 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE) ;
				{
					cell302 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

					cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

					cell302.setLineSpacing(2);
					cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

					cellView115.setContentView(cell302) ;
				}

				row3.addCell(cellView115);
			}

			{
				N4TemplateCellView cellView117 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE) ;
				{
					cell303 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);

					cell303.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

					cell303.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

					cellView117.setContentView(cell303) ;
				}

				row3.addCell(cellView117);
			}

			rootAPI.addRow(row3);
		}

		{
			N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				row4.addCell(null);
			}

			{
				N4TemplateCellView cellView120 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE) ;
				{
					cell402 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

					cell402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

					cell402.setLineSpacing(2);
					cell402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

					cellView120.setContentView(cell402) ;
				}

				row4.addCell(cellView120);
			}

			{
				N4TemplateCellView cellView122 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE) ;
				{
					cell403 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);

					cell403.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

					cell403.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

					cellView122.setContentView(cell403) ;
				}

				row4.addCell(cellView122);
			}

			rootAPI.addRow(row4);
		}

		{
			N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				row5.addCell(null);
			}

			{
				N4TemplateCellView cellView125 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE) ;
				{
					// ADDITIONAL text, which may start with the additionalInfoIcon.
					cell502 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);

					cell502.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

					cell502.setLineSpacing(2);
					cell502.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

					cellView125.setContentView(cell502) ;
				}

				row5.addCell(cellView125);
			}

			{
				N4TemplateCellView cellView127 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE) ;
				{
					// DERIVED value cell.
					cell503 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);

					cell503.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

					cell503.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

					cellView127.setContentView(cell503) ;
				}

				row5.addCell(cellView127);
			}

			rootAPI.addRow(row5);
		}

		{
			N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				row6.addCell(null);
			}

			{
				N4TemplateCellView cellView130 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE) ;
				{
					// cell602 only ever gets a medium space from the provider.
					cell602 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);

					cell602.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

					cell602.setLineSpacing(2);
					cell602.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

					cellView130.setContentView(cell602) ;
				}

				row6.addCell(cellView130);
			}

			{
				N4TemplateCellView cellView132 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE) ;
				{
					// Badge view with no data yet; the provider sets it.
					cell603 = new N4TemplateBadgeCellView(viewContext);

					cell603.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);

					cell603.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

					cellView132.setContentView(cell603) ;
				}

				row6.addCell(cellView132);
			}

			rootAPI.addRow(row6);
		}

		{
			N4TemplateRow row7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView cellView135 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE) ;
				{
					// The divider is local to its block, so the provider cannot reach it.
					N4TemplateHorizontalDividerCellView dividerView = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
					dividerView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
					cellView135.setContentView(dividerView);
				}

				row7.addCell(cellView135);
			}

			rootAPI.addRow(row7);
		}

		{
			N4TemplateRow row8 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView cellView140 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE) ;
				{
					// CONTEXT text, the last content view.
					cell801 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);

					cell801.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

					cell801.setLineSpacing(2);
					cell801.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

					cellView140.setContentView(cell801) ;
				}

				row8.addCell(cellView140);
			}

			rootAPI.addRow(row8);
		}

		// updateTemplate is declared here without @Override; it still implements the interface
		// method, because the signature matches.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			public void updateTemplate(Object object, Object newValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
				// Cast from the update argument object, which hides the build-phase parameter of
				// the same name.
				final LineItemTemplateValue localEntityCast = (LineItemTemplateValue) object;
				// iconId is computed from newValue, which setImage and setValue also receive.
				String iconId = N4IconHelper.getIconIDForObject(newValue);
				cell101.setImage(localEntityCast.getIdentityImage(), newValue, iconId);
				// setValue hands newValue to the actionable image cell on every update.
				cell101.setValue(newValue);
				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// The fully qualified name refers to the same N4TemplatePortionBuilder class that
				// the file imports.
				com.n4.framework.view.template.content.N4TemplatePortionBuilder portionBuilder498 = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(localEntityCast);
				portionBuilder498.appendValue(localEntityCast.getPrimaryInfo(), null);
				cell102.setContent(portionBuilder498.getSpannableText());
				{
					com.n4.framework.view.template.content.N4TemplatePortionBuilder portionBuilder499 = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(localEntityCast);
					// Void, past and current primary values, in that order; only the void portion
					// has RED as its status candidate.
					portionBuilder499.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
					portionBuilder499.appendValue(localEntityCast.getVoidPrimaryValue(), null);
					portionBuilder499.endValueClass();
					portionBuilder499.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
					portionBuilder499.appendValue(localEntityCast.getPastPrimaryValue(), null);
					portionBuilder499.endValueClass();
					portionBuilder499.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					portionBuilder499.appendValue(localEntityCast.getPrimaryValue(), null);
					portionBuilder499.endValueClass();
					// Set after the third endValueClass.
					cell103.setContent(portionBuilder499.getSpannableText());
				}

				cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				com.n4.framework.view.template.content.N4TemplatePortionBuilder portionBuilder500 = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(localEntityCast);
				portionBuilder500.appendValue(localEntityCast.getSecondaryInfo(), null);
				cell202.setContent(portionBuilder500.getSpannableText());
				cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				com.n4.framework.view.template.content.N4TemplatePortionBuilder portionBuilder501 = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(localEntityCast);
				portionBuilder501.appendValue(localEntityCast.getSecondaryValue(), null);
				cell203.setContent(portionBuilder501.getSpannableText());
				cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				com.n4.framework.view.template.content.N4TemplatePortionBuilder portionBuilder502 = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(localEntityCast);
				portionBuilder502.appendValue(localEntityCast.getSecondaryInfo2(), null);
				cell302.setContent(portionBuilder502.getSpannableText());
				cell303.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell303.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				com.n4.framework.view.template.content.N4TemplatePortionBuilder portionBuilder503 = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(localEntityCast);
				portionBuilder503.appendValue(localEntityCast.getSecondaryValue2(), null);
				cell303.setContent(portionBuilder503.getSpannableText());
				cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell402.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				com.n4.framework.view.template.content.N4TemplatePortionBuilder portionBuilder504 = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(localEntityCast);
				portionBuilder504.appendValue(localEntityCast.getSecondaryInfo3(), null);
				cell402.setContent(portionBuilder504.getSpannableText());
				cell403.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell403.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				com.n4.framework.view.template.content.N4TemplatePortionBuilder portionBuilder505 = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(localEntityCast);
				portionBuilder505.appendValue(localEntityCast.getSecondaryValue3(), null);
				cell403.setContent(portionBuilder505.getSpannableText());

				// Null as the second candidate for the additional info settings.
				cell502.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell502.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

				com.n4.framework.view.template.content.N4TemplatePortionBuilder portionBuilder506 = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(localEntityCast);
				// The icon is prepended only when whenSetOrNot reports additionalInfoIcon as set.
				if (N4TemplateBuilderBase.whenSetOrNot(localEntityCast, "additionalInfoIcon", null)) {
					portionBuilder506.appendIconWithSelector("additionalInfoIcon", false);
				}
				portionBuilder506.appendValue(localEntityCast.getAdditionalInfo(), null);
				cell502.setContent(portionBuilder506.getSpannableText());
				cell503.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell503.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				com.n4.framework.view.template.content.N4TemplatePortionBuilder portionBuilder507 = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(localEntityCast);
				portionBuilder507.appendValue(localEntityCast.getDerivedValue(), null);
				cell503.setContent(portionBuilder507.getSpannableText());
				cell602.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell602.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

				com.n4.framework.view.template.content.N4TemplatePortionBuilder portionBuilder508 = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(localEntityCast);
				// Only a medium space for the cell left of the badge.
				portionBuilder508.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
				cell602.setContent(portionBuilder508.getSpannableText());

				cell603.setText(null, N4TemplateBuilderBase.objectToString(localEntityCast.getBadge()), null);
				cell603.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// The first chooseValue argument is the item's getStatusLevel().
				cell603.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(localEntityCast.getStatusLevel(), null, StatusLevel.NONE));
				// EMPHASISED second, NORMAL third.
				cell603.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.EMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));
				cell801.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell801.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

				com.n4.framework.view.template.content.N4TemplatePortionBuilder portionBuilder509 = new com.n4.framework.view.template.content.N4TemplatePortionBuilder(localEntityCast);
				portionBuilder509.appendValue(localEntityCast.getContext(), null);
				cell801.setContent(portionBuilder509.getSpannableText());

			}
		};
	}


  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithEmphasisedBadgeAndActionableIdentityImagePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithEmphasisedBadgeAndActionableIdentityImagenoSecondaryOrDerivedValuesVariant1(
      final N4TemplateRowAPI api,
      final Object _o,
      final Object _view,
      final N4TemplateBoxType boxType,
      final N4BasicTemplateStyleSetType styleSetType
  ) {
    final Context context = api.getViewContext();
    // Cast before any row is added; a wrong type throws ClassCastException while api is still
    // empty.
    final LineItemTemplateValue template = (LineItemTemplateValue)_o;

    // row and cell are reassigned for every row. The six content views below are each assigned
    // once, so they are effectively final and the provider can capture them.
    N4TemplateRow row;
    N4TemplateCellView cell;
    N4TemplateImageCellView imageCell;
    N4TemplateTextCellView primaryText;
    N4TemplateFormattedTextCellView temporalValueText;
    N4TemplateTextCellView secondaryText;
    N4TemplateBadgeCellView badge;
    N4TemplateTextCellView contextText;

    // Row 1
    row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

    imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XXS, null, null);
    imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
    // The lambda is cast to Function and applied at once with null, so setActions receives one
    // action, built now, with the event id identityImage.
    imageCell.setActions(((Function<Void, N4TemplateAction>)__ -> new N4TemplateAction(
      N4TemplateAction.Operation.FIRE_EVENT,
      N4TemplateAction.Variant.TEXT_ONLY,
      null,
      null,
      false,
      "identityImage",
      false,
      N4TemplateAction.Type.NORMAL,
      null)).apply(null), null);
    imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    
    cell.setContentView(imageCell);
    // Span 2 covers rows 1 and 2; row 2 opens with the one null placeholder.
    cell.setRowSpan(2);
    row.addCell(cell);

    cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    primaryText = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    primaryText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    primaryText.setLineSpacing(2);
    primaryText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell.setContentView(primaryText);
    row.addCell(cell);

    cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // temporalValueText is the formatted cell that receives the three primary value portions.
    temporalValueText = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
    temporalValueText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    temporalValueText.setLineSpacing(2);
    temporalValueText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell.setContentView(temporalValueText);
    row.addCell(cell);

    api.addRow(row);

    // Row 2
    row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    row.addCell(null);

    cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    secondaryText = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    secondaryText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    secondaryText.setLineSpacing(2);
    // TOP alignment for the secondary text, as in the other four-row variants.
    secondaryText.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    cell.setContentView(secondaryText);
    row.addCell(cell);

    cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // Badge view; its text and modes are set only by the provider.
    badge = new N4TemplateBadgeCellView(context);
    badge.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
    badge.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cell.setContentView(badge);
    row.addCell(cell);

    api.addRow(row);

    // Row 3
    row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    
    // The provider does not capture the divider.
    N4TemplateHorizontalDividerCellView divider = new N4TemplateHorizontalDividerCellView(
      context, 
      N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, 
      N4TemplateCellBaseContentAPI.CellSize.NONE,
      false);
    divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cell.setContentView(divider);

    row.addCell(cell);

    api.addRow(row);

    // Row 4
    row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    contextText = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    contextText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    contextText.setLineSpacing(2);
    contextText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

    cell.setContentView(contextText);
    row.addCell(cell);

    api.addRow(row);

    // The provider captures the six content views and sets their content again on each call.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(final Object _o, final Object _view, final N4TemplateBoxType boxType,
          final N4BasicTemplateStyleSetType styleSetType) {

        // This template local hides the build-phase one; it is cast from the update's _o.
        final LineItemTemplateValue template = (LineItemTemplateValue) _o;

        // The string is computed inline from _view, which setImage and setValue also receive.
        imageCell.setImage(template.getIdentityImage(), _view, N4IconHelper.getIconIDForObject(_view));
        imageCell.setValue(_view);
      
        primaryText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        primaryText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // temp103, temp501, temp201 and temp401 are separate builders, one per cell.
        final N4TemplatePortionBuilder temp103 = new N4TemplatePortionBuilder(template);
        temp103.appendValue(template.getPrimaryInfo(), null);
        primaryText.setContent(temp103.getSpannableText());
        
        final N4TemplatePortionBuilder temp501 = new N4TemplatePortionBuilder(template);
        // Void value first, with RED as status candidate; the past and current values follow with
        // NONE.
        temp501.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, 
          N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE), 
          N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
        temp501.appendValue(template.getVoidPrimaryValue(), null);
        temp501.endValueClass();
        temp501.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, 
          N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), 
          N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
        temp501.appendValue(template.getPastPrimaryValue(), null);
        temp501.endValueClass();
        temp501.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, 
          N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), 
          N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        temp501.appendValue(template.getPrimaryValue(), null);
        temp501.endValueClass();
        temporalValueText.setContent(temp501.getSpannableText());
      
        secondaryText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        secondaryText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        final N4TemplatePortionBuilder temp201 = new N4TemplatePortionBuilder(template);
        temp201.appendValue(template.getSecondaryInfo(), null);
        secondaryText.setContent(temp201.getSpannableText());
        
        // Badge text from getBadge() through objectToString.
        badge.setText(null, N4TemplateBuilderBase.objectToString(template.getBadge()), null);
        badge.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        badge.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(template.getStatusLevel(), null, StatusLevel.NONE));
        // EMPHASISED second, NORMAL third for the display mode.
        badge.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.EMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));

        contextText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        contextText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        final N4TemplatePortionBuilder temp401 = new N4TemplatePortionBuilder(template);
        temp401.appendValue(template.getContext(), null);
        contextText.setContent(temp401.getSpannableText());
      }
    };
  }


	/**
	 * Build phase of the full salesLineItemWithDeemphasisedBadge variant. It has eight rows: the
	 * image spanning six without an action, the primary row, three secondary rows, the
	 * additional/derived row, a space cell beside the de-emphasised badge, a divider and the
	 * context. The content views are first held in null-initialised locals, then copied into
	 * finals before the provider is created.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithDeemphasisedBadgePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithDeemphasisedBadgefullVariant1(N4TemplateRowAPI api,
			Object modelArg, Object renderCtxExtra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType){

		Context context = api.getViewContext();
		// Cast before any row is added, so a wrong type fails with ClassCastException while api is
		// still empty.
		LineItemTemplateValue model = (LineItemTemplateValue)modelArg;

		
	    // ------------------ First define templated view hierarchy -----------------------
		N4TemplateImageCellView imageCellContent = null;
		N4TemplateTextCellView primaryInfoCellContent = null; 
		N4TemplateFormattedTextCellView primaryValueCellContent = null; 
		N4TemplateTextCellView secondaryInfoCellContent = null; 
		N4TemplateValueCellView secondaryValueCellContent = null; 
		N4TemplateTextCellView secondaryInfo2CellContent = null; 
		N4TemplateValueCellView secondaryValue2CellContent = null; 
		N4TemplateTextCellView secondaryInfo3CellContent = null; 
		N4TemplateValueCellView secondaryValue3CellContent = null; 
		N4TemplateTextCellView additionalInfoCellContent = null; 
		N4TemplateValueCellView derivedValueCellContent = null; 
		N4TemplateTextCellView emptyLastLine1CellContent = null; 
		N4TemplateBadgeCellView statusTextCellContent = null; 
		N4TemplateHorizontalDividerCellView dividerCellContent = null; 
		N4TemplateTextCellView contextCellContent = null; 
		
		// cells going into the first row in template 
		{
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView cell;

			// first column
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
			imageCellContent = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XXS,null,null);
			imageCellContent.setAspectRatio(AspectRatio.SQUARE_RATIO);
			imageCellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
			cell.setContentView(imageCellContent);
			// Span 6 covers the first six rows; each of the next five row blocks opens with
			// addCell(null).
			cell.setRowSpan(6);			
			row.addCell(cell);

			// __ additional column __ 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			primaryInfoCellContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY); 
			primaryInfoCellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			primaryInfoCellContent.setLineSpacing(2);
			primaryInfoCellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(primaryInfoCellContent);
			row.addCell(cell);

			// __ additional column __ 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			// Formatted text for the three primary value portions.
			primaryValueCellContent = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M); 
			primaryValueCellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			primaryValueCellContent.setLineSpacing(2);
			primaryValueCellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(primaryValueCellContent);
			row.addCell(cell);

			api.addRow(row);
		} 

		
		// cells going into the next row in template 
		{
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView cell;

			// first column
			row.addCell(null); 
			
			// __ additional column __ 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// First SECONDARY info text; the next two row blocks repeat this shape for the second
			// and third pairs.
			secondaryInfoCellContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY); 
			secondaryInfoCellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			secondaryInfoCellContent.setLineSpacing(2);
			secondaryInfoCellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(secondaryInfoCellContent);
			row.addCell(cell);

			// __ additional column __ 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			secondaryValueCellContent = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY); 
			secondaryValueCellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			secondaryValueCellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(secondaryValueCellContent);
			row.addCell(cell);

			api.addRow(row);
		} 

		
		// cells going into the next row in template 
		{
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView cell;

			// first column
			row.addCell(null); 
			
			// __ additional column __ 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			secondaryInfo2CellContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY); 
			secondaryInfo2CellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			secondaryInfo2CellContent.setLineSpacing(2);
			secondaryInfo2CellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(secondaryInfo2CellContent);
			row.addCell(cell);

			// __ additional column __ 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			secondaryValue2CellContent = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY); 
			secondaryValue2CellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			secondaryValue2CellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(secondaryValue2CellContent);
			row.addCell(cell);

			api.addRow(row);
		} 

		
		// cells going into the next row in template 
		{
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView cell;

			// first column
			row.addCell(null); 
			
			// __ additional column __ 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			secondaryInfo3CellContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY); 
			secondaryInfo3CellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			secondaryInfo3CellContent.setLineSpacing(2);
			secondaryInfo3CellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(secondaryInfo3CellContent);
			row.addCell(cell);

			// __ additional column __ 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			secondaryValue3CellContent = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY); 
			secondaryValue3CellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			secondaryValue3CellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(secondaryValue3CellContent);
			row.addCell(cell);

			api.addRow(row);
		} 

		
		// cells going into the next row in template 
		{
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView cell;

			// first column
			row.addCell(null); 
			
			// __ additional column __ 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// ADDITIONAL text, filled with the optional additionalInfoIcon and the additional
			// info.
			additionalInfoCellContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL); 
			additionalInfoCellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			additionalInfoCellContent.setLineSpacing(2);
			additionalInfoCellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(additionalInfoCellContent);
			row.addCell(cell);

			// __ additional column __ 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			// DERIVED value cell.
			derivedValueCellContent = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED); 
			derivedValueCellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			derivedValueCellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(derivedValueCellContent);
			row.addCell(cell);

			api.addRow(row);
		} 

		
		// cells going into the next row in template 
		{
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView cell;

			// first column
			row.addCell(null); 
			
			// __ additional column __ 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// emptyLastLine1CellContent receives only a medium space from the provider.
			emptyLastLine1CellContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL); 
			emptyLastLine1CellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			emptyLastLine1CellContent.setLineSpacing(2);
			emptyLastLine1CellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(emptyLastLine1CellContent);
			row.addCell(cell);

			// __ additional column __ 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			// statusTextCellContent is the badge cell; the provider sets its text from getBadge.
			statusTextCellContent = new N4TemplateBadgeCellView(context); 
			statusTextCellContent.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
			statusTextCellContent.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell.setContentView(statusTextCellContent);
			row.addCell(cell);

			api.addRow(row);
		} 

		
		// cells going into the next row in template 
		{
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView cell;

			// __ additional column __ 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// The divider is stored in dividerCellContent, which gets no final copy below, so the
			// provider does not reach it.
			dividerCellContent = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false); 
			dividerCellContent.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell.setContentView(dividerCellContent);
			row.addCell(cell);

			api.addRow(row);
		} 

		
		// cells going into the next row in template 
		{
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView cell;

			// __ additional column __ 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			contextCellContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT); 
			contextCellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			contextCellContent.setLineSpacing(2);
			contextCellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(contextCellContent);
			row.addCell(cell);

			api.addRow(row);
		} 

		
		// ------------------ Now implement provider for the newly constructed template --- 
		final N4TemplateImageCellView imageCell = imageCellContent;
		final N4TemplateTextCellView primaryCell = primaryInfoCellContent;
		final N4TemplateFormattedTextCellView primaryPriceCell = primaryValueCellContent;
		final N4TemplateTextCellView secondaryCell = secondaryInfoCellContent;
		final N4TemplateValueCellView secondaryPriceCell = secondaryValueCellContent;
		final N4TemplateTextCellView secondaryCell2 = secondaryInfo2CellContent;
		final N4TemplateValueCellView secondaryPriceCell2 = secondaryValue2CellContent;
		final N4TemplateTextCellView secondaryCell3 = secondaryInfo3CellContent;
		final N4TemplateValueCellView secondaryPriceCell3 = secondaryValue3CellContent;
		// terciaryCell and terciaryPriceCell are the additional info cell and the derived value
		// cell of the fifth row.
		final N4TemplateTextCellView terciaryCell = additionalInfoCellContent;
		final N4TemplateValueCellView terciaryPriceCell = derivedValueCellContent;
		final N4TemplateTextCellView emptyLastLine1Cell = emptyLastLine1CellContent;
		final N4TemplateBadgeCellView statusTextCell = statusTextCellContent;
		final N4TemplateTextCellView contextCell = contextCellContent;
		
		// The provider captures the final copies and sets their content again on each
		// updateTemplate call.
		return new N4TemplateProvider.TemplateUpdateProvider(){
			@Override
			public void updateTemplate(Object modelItem, Object renderContextExtra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType){
				// This model local hides the build-phase one and is cast from modelItem on each
				// call.
				LineItemTemplateValue model = (LineItemTemplateValue)modelItem;
				
				// id is computed from renderContextExtra, which setImage also receives. No
				// setValue follows, because this image has no action.
				String id = N4IconHelper.getIconIDForObject(renderContextExtra );
				imageCell.setImage( model.getIdentityImage() , renderContextExtra, id );

				// ----------------------------------------------------------------------------------------
				//  Line #1 - Identity label 
				// ----------------------------------------------------------------------------------------				
				// set properties of primary info cell content 
				primaryCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE) ); 
				primaryCell.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) ); 
				
				// assign content to primary info cell content 
				{
					// Each block builds its own builder, so portions never carry over between
					// cells.
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model);
					builder.appendValue( model.getPrimaryInfo(), null );
					primaryCell.setContent(builder.getSpannableText()); 
				}

				// assign content to primary price cell content 
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model);

					// ----------------------------------------------------------------------------------------
					//  Line #1 - Void Primary Price  
					// ----------------------------------------------------------------------------------------				
					builder.appendValueClass( N4TemplateValueCellView.FormattingClass.PRIMARY, 
							   N4TemplateBuilderBase.chooseValue( null, StatusLevel.RED, StatusLevel.NONE) , 
							   N4TemplateBuilderBase.chooseValue( null, TemporalValue.PAST, TemporalValue.NONE) );
					// Void value, with RED as status candidate and PAST as temporal candidate.
					builder.appendValue( model.getVoidPrimaryValue() ,null );
					builder.endValueClass();

					// ----------------------------------------------------------------------------------------
					//  Line #1 - Past Primary Price  
					// ----------------------------------------------------------------------------------------				
					builder.appendValueClass( N4TemplateValueCellView.FormattingClass.PRIMARY, 
							   N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE) , 
							   N4TemplateBuilderBase.chooseValue( null, TemporalValue.PAST, TemporalValue.NONE) );
					builder.appendValue( model.getPastPrimaryValue() ,null );
					builder.endValueClass();

					// ----------------------------------------------------------------------------------------
					//  Line #1 - Primary Price  
					// ----------------------------------------------------------------------------------------				
					builder.appendValueClass( N4TemplateValueCellView.FormattingClass.PRIMARY, 
							   N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE) , 
							   N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE) );
					builder.appendValue( model.getPrimaryValue() ,null );
					builder.endValueClass();
					// Set after the third endValueClass, so all three portions are included.
					primaryPriceCell.setContent(builder.getSpannableText()); 
				}

				// ----------------------------------------------------------------------------------------
				//  Line #2 - Secondary info 
				// ----------------------------------------------------------------------------------------				
				// set properties of secondary info cell content 
				secondaryCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE) ); 
				secondaryCell.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) ); 

				// assign content to secondary info cell content 
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model);
					builder.appendValue( model.getSecondaryInfo(), null );
					secondaryCell.setContent(builder.getSpannableText()); 
				}

				// ----------------------------------------------------------------------------------------
				//  Line #2 - Secondary Price  
				// ----------------------------------------------------------------------------------------				
				// set properties of secondary price cell content
				secondaryPriceCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE) ); 
				secondaryPriceCell.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) ); 

				// assign content to secondary price cell content 
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model);
					builder.appendValue( model.getSecondaryValue() ,null );
					secondaryPriceCell.setContent(builder.getSpannableText()); 
				}

				// ----------------------------------------------------------------------------------------
				//  Line #3 - Secondary info 
				// ----------------------------------------------------------------------------------------				
				// set properties of secondary info cell content 
				secondaryCell2.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE) ); 
				secondaryCell2.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) ); 

				// assign content to secondary info cell content 
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model);
					builder.appendValue( model.getSecondaryInfo2(), null );
					secondaryCell2.setContent(builder.getSpannableText()); 
				}

				// ----------------------------------------------------------------------------------------
				//  Line #3 - Secondary Price  
				// ----------------------------------------------------------------------------------------				
				// set properties of secondary price cell content
				secondaryPriceCell2.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE) ); 
				secondaryPriceCell2.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) ); 

				// assign content to secondary price cell content 
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model);
					builder.appendValue( model.getSecondaryValue2() ,null );
					secondaryPriceCell2.setContent(builder.getSpannableText()); 
				}

				// ----------------------------------------------------------------------------------------
				//  Line #4 - Secondary info 
				// ----------------------------------------------------------------------------------------				
				// set properties of secondary info cell content 
				secondaryCell3.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE) ); 
				secondaryCell3.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) ); 

				// assign content to secondary info cell content 
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model);
					builder.appendValue( model.getSecondaryInfo3(), null );
					secondaryCell3.setContent(builder.getSpannableText()); 
				}

				// ----------------------------------------------------------------------------------------
				//  Line #4 - Secondary Price  
				// ----------------------------------------------------------------------------------------				
				// set properties of secondary price cell content
				secondaryPriceCell3.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE) ); 
				secondaryPriceCell3.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) ); 

				// assign content to secondary price cell content 
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model);
					builder.appendValue( model.getSecondaryValue3() ,null );
					secondaryPriceCell3.setContent(builder.getSpannableText()); 
				}

				// ----------------------------------------------------------------------------------------
				//  Line #5 - Additional info 
				// ----------------------------------------------------------------------------------------				
				// set properties of terciary info cell content 
				terciaryCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE) ); 
				// Null as the second candidate for the additional info settings, as for the space
				// and context cells.
				terciaryCell.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) ); 

				// assign content to terciary info cell content 
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model);
					// The icon goes before the text, and only when whenSetOrNot reports
					// additionalInfoIcon as set.
					if( N4TemplateBuilderBase.whenSetOrNot(model, "additionalInfoIcon", null) ){
					    builder.appendIconWithSelector("additionalInfoIcon", false );
					}
					builder.appendValue( model.getAdditionalInfo(),null );
					terciaryCell.setContent(builder.getSpannableText()); 
				}

				// ----------------------------------------------------------------------------------------
				//  Line #5 - Derived Price  
				// ----------------------------------------------------------------------------------------				
				// set properties of terciarity price cell content
				terciaryPriceCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE) ); 
				terciaryPriceCell.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) ); 

				// assign content to terciarity price cell content 
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model);
					builder.appendValue( model.getDerivedValue(),null );
					terciaryPriceCell.setContent(builder.getSpannableText()); 
				}

				// ----------------------------------------------------------------------------------------
				// Line #6 - Empty label 
				// ----------------------------------------------------------------------------------------				
				// set properties of emptyLastLine cell content 
				emptyLastLine1Cell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE) ); 
				emptyLastLine1Cell.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) ); 

				// assign content to emptyLastLine cell content 
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model);
					// A medium space is this cell's only content.
					builder.appendSpace( N4TemplateBuilderBase.SpaceSizeType.M );
					emptyLastLine1Cell.setContent(builder.getSpannableText()); 
				}

				// ----------------------------------------------------------------------------------------
				// Line #6 - Status text 
				// ----------------------------------------------------------------------------------------				
				// set properties of status text cell content 
				statusTextCell.setText( null, N4TemplateBuilderBase.objectToString(model.getBadge()), null );
				statusTextCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE) ); 
				// The item's getStatusLevel() is the first chooseValue argument.
				statusTextCell.setStateStatusLevel( N4TemplateBuilderBase.chooseValue( model.getStatusLevel(), null, StatusLevel.NONE) );
				// DEEMPHASISED as second candidate and NORMAL as third; this separates the
				// de-emphasised layouts from the plain and emphasised ones.
				statusTextCell.setDisplayMode( N4TemplateBuilderBase.chooseValue( null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL) );

				// ----------------------------------------------------------------------------------------
				// Line #8 - Contextual info  
				// ----------------------------------------------------------------------------------------				
				// set properties of context cell content 
				contextCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE) ); 
				contextCell.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) ); 

				// assign content to context cell content 
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model);
					// Context text; the divider row needs no update.
					builder.appendValue( model.getContext(),null );
					contextCell.setContent(builder.getSpannableText()); 
				}
			}
		};
	}


    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithDeemphasisedBadgePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithDeemphasisedBadgenoSecondaryOrDerivedValuesVariant1(N4TemplateRowAPI templateRowAPI, final Object object, final Object objectClass,
                                                                                                   N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        Context context = templateRowAPI.getViewContext();

        // Cast before any row is added; a wrong type throws ClassCastException while
        // templateRowAPI is still empty.
        LineItemTemplateValue lineItem = (LineItemTemplateValue) object;

        // ----- first row
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // row and cell are reassigned for each row and slot, and the provider does not capture
        // them.
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView identityImageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XXS, null, null);
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell.setContentView(identityImageCell);
        // Span 2 covers the first two rows; only the second opens with a null placeholder.
        cell.setRowSpan(2);
        row.addCell(cell);

        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCell.setLineSpacing(2);
        primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(primaryTextCell);
        row.addCell(cell);

        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Formatted text for the three primary value portions.
        final N4TemplateFormattedTextCellView primaryValueCell = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setLineSpacing(2);
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(primaryValueCell);
        row.addCell(cell);

        templateRowAPI.addRow(row);

        // ----- second row
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        row.addCell(null);

        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryTextCell.setLineSpacing(2);
        // TOP alignment for the secondary text, as in the other four-row variants.
        secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell.setContentView(secondaryTextCell);
        row.addCell(cell);

        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Badge view; its text and modes are set only in the provider.
        final N4TemplateBadgeCellView badgeCell = new N4TemplateBadgeCellView(context);
        badgeCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        badgeCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(badgeCell);
        row.addCell(cell);

        templateRowAPI.addRow(row);

        // ----- third row (divider)
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The divider is not final, and the provider does not capture it.
        N4TemplateHorizontalDividerCellView divider = new N4TemplateHorizontalDividerCellView(context,
                N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(divider);
        row.addCell(cell);

        templateRowAPI.addRow(row);

        // ----- fourth row
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // CONTEXT text for the last row.
        final N4TemplateTextCellView contextTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextTextCell.setLineSpacing(2);
        contextTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(contextTextCell);
        row.addCell(cell);

        templateRowAPI.addRow(row);

        // ----- update
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object object, Object objectClass, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

                // This lineItem hides the build-phase local; it is cast from the update's object
                // on each call.
                LineItemTemplateValue lineItem = (LineItemTemplateValue) object;

                // ----- first row
                String objectId = N4IconHelper.getIconIDForObject(objectClass);
                // The string comes from objectClass, the second update argument, which setImage
                // also receives.
                identityImageCell.setImage(lineItem.getIdentityImage(), objectClass, objectId);

                primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(lineItem);
                builder.appendValue(lineItem.getPrimaryInfo(), null);
                primaryTextCell.setContent(builder.getSpannableText());

                // builder is reassigned to a new builder before each cell, so no portions carry
                // over.
                builder = new N4TemplatePortionBuilder(lineItem);
                // Void value first, with RED as status candidate; the past and current values
                // follow.
                builder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                builder.appendValue(lineItem.getVoidPrimaryValue(), null);
                builder.endValueClass();
                builder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                builder.appendValue(lineItem.getPastPrimaryValue(), null);
                builder.endValueClass();
                builder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                builder.appendValue(lineItem.getPrimaryValue(), null);
                builder.endValueClass();
                primaryValueCell.setContent(builder.getSpannableText());

                // ----- second row
                secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(lineItem);
                builder.appendValue(lineItem.getSecondaryInfo(), null);
                secondaryTextCell.setContent(builder.getSpannableText());

                // Badge text from getBadge() through objectToString.
                String text = N4TemplateBuilderBase.objectToString(lineItem.getBadge());
                badgeCell.setText(null, text, null);
                badgeCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The item's status level as the first chooseValue argument.
                badgeCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(lineItem.getStatusLevel(), null, StatusLevel.NONE));
                // DEEMPHASISED second, NORMAL third.
                badgeCell.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));

                //----- fourth row
                contextTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                contextTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(lineItem);
                builder.appendValue(lineItem.getContext(), null);
                contextTextCell.setContent(builder.getSpannableText());
            }
        };
    }


	/**
	 * Builds the eight-row layout once and returns a provider that only fills content. Every view
	 * the provider writes to is a final local, so each updateTemplate call reuses the views
	 * created here instead of making new ones. modelFromApp must be a LineItemTemplateValue, or
	 * the cast below throws ClassCastException.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithDeemphasisedBadgeAndActionableIdentityImagePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithDeemphasisedBadgeAndActionableIdentityImagefullVariant1(N4TemplateRowAPI rowAPI, Object modelFromApp, Object modelFromUI, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType cellType) {
		// Every cell below is created with this context; the cast on the next line happens before
		// any row is added.
		final Context context = rowAPI.getViewContext();
		final LineItemTemplateValue model = (LineItemTemplateValue) modelFromApp;

		//ROW1
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//row span 6
		N4TemplateCellView identityImageCell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		// Final so the provider can capture it, like the other content views its provider writes
		// to.
		final N4TemplateImageCellView identityImageCell1View = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XXS, null, null);
		identityImageCell1View.setAspectRatio(AspectRatio.SQUARE_RATIO);
		// The lambda is cast to Function and applied at once with null, so setActions receives one
		// action built now. The event id is the literal identityImage, the same string as
		// IDENTITY_IMAGE_ACTION_ID.
		identityImageCell1View.setActions(((Function<Void, N4TemplateAction>) o -> new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "identityImage", false, N4TemplateAction.Type.NORMAL, null)).apply(null), null);
		identityImageCell1View.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		identityImageCell1.setContentView(identityImageCell1View);
		// Rows 2 to 6 each add a null first cell so this image keeps the first column. If the span
		// or the number of null placeholders changes, the other must change with it, or later
		// cells move left under the image.
		identityImageCell1.setRowSpan(6);
		row1.addCell(identityImageCell1);

		N4TemplateCellView primaryLeftTextCell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// PRIMARY title text.
		final N4TemplateTextCellView primaryLeftTextCell1View = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		primaryLeftTextCell1View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryLeftTextCell1View.setLineSpacing(2);
		primaryLeftTextCell1View.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		primaryLeftTextCell1.setContentView(primaryLeftTextCell1View);
		row1.addCell(primaryLeftTextCell1);

		N4TemplateCellView primaryRightTextCell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// Formatted text for the three primary value portions.
		final N4TemplateFormattedTextCellView primaryRightTextCell1View = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
		primaryRightTextCell1View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		primaryRightTextCell1View.setLineSpacing(2);
		primaryRightTextCell1View.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		primaryRightTextCell1.setContentView(primaryRightTextCell1View);
		row1.addCell(primaryRightTextCell1);

		rowAPI.addRow(row1);

		//ROW2
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//row span 6
		row2.addCell(null);

		// Second row: SECONDARY info and value, the first of three such pairs.
		N4TemplateCellView secondaryLeftCell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView secondaryLeftCell2View = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		secondaryLeftCell2View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryLeftCell2View.setLineSpacing(2);
		secondaryLeftCell2View.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondaryLeftCell2.setContentView(secondaryLeftCell2View);
		row2.addCell(secondaryLeftCell2);

		final N4TemplateCellView secondaryRightCell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// secondaryRightCell2View is not declared final, but it is assigned once, so it is
		// effectively final and the provider can still capture it.
		N4TemplateValueCellView secondaryRightCell2View = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		secondaryRightCell2View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		secondaryRightCell2View.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondaryRightCell2.setContentView(secondaryRightCell2View);
		row2.addCell(secondaryRightCell2);

		rowAPI.addRow(row2);


		//ROW3
		N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//row span 6
		row3.addCell(null);

		N4TemplateCellView secondaryLeftCell3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView secondaryLeftCell3View = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		secondaryLeftCell3View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryLeftCell3View.setLineSpacing(2);
		secondaryLeftCell3View.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondaryLeftCell3.setContentView(secondaryLeftCell3View);
		row3.addCell(secondaryLeftCell3);

		N4TemplateCellView secondaryRightCell3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView secondaryRightCell3View = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		secondaryRightCell3View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		secondaryRightCell3View.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondaryRightCell3.setContentView(secondaryRightCell3View);
		row3.addCell(secondaryRightCell3);

		rowAPI.addRow(row3);


		//ROW3b
		N4TemplateRow row3b = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//row span 6
		row3b.addCell(null);

		N4TemplateCellView secondaryLeftCell3b = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView secondaryLeftCell3bView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		secondaryLeftCell3bView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryLeftCell3bView.setLineSpacing(2);
		secondaryLeftCell3bView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondaryLeftCell3b.setContentView(secondaryLeftCell3bView);
		row3b.addCell(secondaryLeftCell3b);

		N4TemplateCellView secondaryRightCell3b = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView secondaryRightCell3bView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		secondaryRightCell3bView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		secondaryRightCell3bView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondaryRightCell3b.setContentView(secondaryRightCell3bView);
		row3b.addCell(secondaryRightCell3b);

		rowAPI.addRow(row3b);


		//ROW4
		N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//row span 6
		row4.addCell(null);

		N4TemplateCellView additionalLeftCell4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// ADDITIONAL text for the optional icon and the additional info.
		final N4TemplateTextCellView additionalLeftCell4View = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		additionalLeftCell4View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		additionalLeftCell4View.setLineSpacing(2);
		additionalLeftCell4View.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		additionalLeftCell4.setContentView(additionalLeftCell4View);
		row4.addCell(additionalLeftCell4);

		N4TemplateCellView derivedRightCell4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// DERIVED value cell.
		final N4TemplateValueCellView derivedRightCell4View = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
		derivedRightCell4View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		derivedRightCell4View.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		derivedRightCell4.setContentView(derivedRightCell4View);
		row4.addCell(derivedRightCell4);

		rowAPI.addRow(row4);


		//ROW5
		N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//row span 6
		row5.addCell(null);

		N4TemplateCellView additionalLeftCell5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// additionalLeftCell5View receives only a medium space from the provider, beside the
		// badge.
		final N4TemplateTextCellView additionalLeftCell5View = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		additionalLeftCell5View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		additionalLeftCell5View.setLineSpacing(2);
		additionalLeftCell5View.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		additionalLeftCell5.setContentView(additionalLeftCell5View);
		row5.addCell(additionalLeftCell5);

		N4TemplateCellView badgeRightCell5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// Badge view; all its data comes from the provider.
		final N4TemplateBadgeCellView badgeRightCell5View = new N4TemplateBadgeCellView(context);
		badgeRightCell5View.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
		badgeRightCell5View.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		badgeRightCell5.setContentView(badgeRightCell5View);
		row5.addCell(badgeRightCell5);

		rowAPI.addRow(row5);


		//ROW6
		N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView separatorCell6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The divider is not final, and the provider does not capture it.
		N4TemplateHorizontalDividerCellView separatorCell6View = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		separatorCell6View.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		separatorCell6.setContentView(separatorCell6View);
		row6.addCell(separatorCell6);

		rowAPI.addRow(row6);


		//ROW7
		N4TemplateRow row7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView contextLeftCell7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// CONTEXT text for the last row.
		final N4TemplateTextCellView contextLeftCell7View = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		contextLeftCell7View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		contextLeftCell7View.setLineSpacing(2);
		contextLeftCell7View.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		contextLeftCell7.setContentView(contextLeftCell7View);
		row7.addCell(contextLeftCell7);

		rowAPI.addRow(row7);

		// The provider captures the content views above and sets their content again on each call.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object modelFromApp, Object modelFromUI, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType cellType) {
				// model here hides the final build-phase model; it is cast from the update's
				// modelFromApp on each call.
				LineItemTemplateValue model = (LineItemTemplateValue) modelFromApp;
				// The string is computed from modelFromUI, which setImage and setValue also
				// receive.
				String identityImageIcon = N4IconHelper.getIconIDForObject(modelFromUI);
				identityImageCell1View.setImage(model.getIdentityImage(), modelFromUI, identityImageIcon);
				// setValue passes modelFromUI to the actionable image cell.
				identityImageCell1View.setValue(modelFromUI);

				primaryLeftTextCell1View.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryLeftTextCell1View.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				{
					// Each block has its own builder, so the names reused in later blocks refer to
					// new builders.
					N4TemplatePortionBuilder primaryLeftPortionBuilder = new N4TemplatePortionBuilder(model);
					primaryLeftPortionBuilder.appendValue(model.getPrimaryInfo(), null);
					primaryLeftTextCell1View.setContent(primaryLeftPortionBuilder.getSpannableText());
				}

				{
					N4TemplatePortionBuilder primaryRightPortionBuilder = new N4TemplatePortionBuilder(model);

					// Void value first, with RED as status candidate and PAST as temporal; the
					// past and current values follow.
					primaryRightPortionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
					primaryRightPortionBuilder.appendValue(model.getVoidPrimaryValue(), null);
					primaryRightPortionBuilder.endValueClass();
					primaryRightPortionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
					primaryRightPortionBuilder.appendValue(model.getPastPrimaryValue(), null);
					primaryRightPortionBuilder.endValueClass();
					primaryRightPortionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					primaryRightPortionBuilder.appendValue(model.getPrimaryValue(), null);
					primaryRightPortionBuilder.endValueClass();

					// Set after all three classes are closed.
					primaryRightTextCell1View.setContent(primaryRightPortionBuilder.getSpannableText());
				}

				secondaryLeftCell2View.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryLeftCell2View.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				{
					N4TemplatePortionBuilder secondaryLeftPortionBuilder = new N4TemplatePortionBuilder(model);
					secondaryLeftPortionBuilder.appendValue(model.getSecondaryInfo(), null);
					secondaryLeftCell2View.setContent(secondaryLeftPortionBuilder.getSpannableText());
				}

				secondaryRightCell2View.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryRightCell2View.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				{
					N4TemplatePortionBuilder secondaryRightPortionBuilder = new N4TemplatePortionBuilder(model);
					secondaryRightPortionBuilder.appendValue(model.getSecondaryValue(), null);
					secondaryRightCell2View.setContent(secondaryRightPortionBuilder.getSpannableText());
				}

				secondaryLeftCell3View.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryLeftCell3View.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				{
					N4TemplatePortionBuilder secondaryLeftPortionBuilder = new N4TemplatePortionBuilder(model);
					secondaryLeftPortionBuilder.appendValue(model.getSecondaryInfo2(), null);
					secondaryLeftCell3View.setContent(secondaryLeftPortionBuilder.getSpannableText());
				}

				secondaryRightCell3View.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryRightCell3View.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				{
					N4TemplatePortionBuilder secondaryRightPortionBuilder = new N4TemplatePortionBuilder(model);
					secondaryRightPortionBuilder.appendValue(model.getSecondaryValue2(), null);
					secondaryRightCell3View.setContent(secondaryRightPortionBuilder.getSpannableText());
				}

				secondaryLeftCell3bView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryLeftCell3bView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				{
					N4TemplatePortionBuilder secondaryLeftPortionBuilder = new N4TemplatePortionBuilder(model);
					secondaryLeftPortionBuilder.appendValue(model.getSecondaryInfo3(), null);
					secondaryLeftCell3bView.setContent(secondaryLeftPortionBuilder.getSpannableText());
				}

				secondaryRightCell3bView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryRightCell3bView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				{
					N4TemplatePortionBuilder secondaryRightPortionBuilder = new N4TemplatePortionBuilder(model);
					secondaryRightPortionBuilder.appendValue(model.getSecondaryValue3(), null);
					secondaryRightCell3bView.setContent(secondaryRightPortionBuilder.getSpannableText());
				}

				// Null as the second candidate for the additional info settings.
				additionalLeftCell4View.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				additionalLeftCell4View.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				{
					N4TemplatePortionBuilder additionalLeftPortionBuilder = new N4TemplatePortionBuilder(model);
					//icon(additionalInfoIcon)
					if (N4TemplateBuilderBase.whenSetOrNot(model, "additionalInfoIcon", null)) additionalLeftPortionBuilder.appendIconWithSelector("additionalInfoIcon", false);
					additionalLeftPortionBuilder.appendValue(model.getAdditionalInfo(), null);
					additionalLeftCell4View.setContent(additionalLeftPortionBuilder.getSpannableText());
				}

				derivedRightCell4View.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				derivedRightCell4View.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				{
					N4TemplatePortionBuilder derivedRightPortionBuilder = new N4TemplatePortionBuilder(model);
					derivedRightPortionBuilder.appendValue(model.getDerivedValue(), null);
					derivedRightCell4View.setContent(derivedRightPortionBuilder.getSpannableText());
				}

				additionalLeftCell5View.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				additionalLeftCell5View.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				{
					{
						N4TemplatePortionBuilder additionalLeftPortionBuilder = new N4TemplatePortionBuilder(model);
						// A medium space is the only portion.
						additionalLeftPortionBuilder.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
						additionalLeftCell5View.setContent(additionalLeftPortionBuilder.getSpannableText());
					}
				}

				{
					badgeRightCell5View.setText(null, N4TemplateBuilderBase.objectToString(model.getBadge()), null);
					badgeRightCell5View.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					// The item's status level as the first chooseValue argument.
					badgeRightCell5View.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(model.getStatusLevel(), null, StatusLevel.NONE));
					// DEEMPHASISED second, NORMAL third.
					badgeRightCell5View.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));
				}

				contextLeftCell7View.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				contextLeftCell7View.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				{
					N4TemplatePortionBuilder contextLeftPortionBuilder = new N4TemplatePortionBuilder(model);
					contextLeftPortionBuilder.appendValue(model.getContext(), null);
					contextLeftCell7View.setContent(contextLeftPortionBuilder.getSpannableText());
				}

			}
		};
	}


    /**
     * Event id for the identity image action. Only the last fill method reads it; the other
     * actionable methods pass the literal identityImage, so changing this value alone would make
     * the variants fire different ids.
     */
    private final static String IDENTITY_IMAGE_ACTION_ID = "identityImage";

    // Lays out the rows and cells of a sales line item with a de-emphasised badge and an actionable
    // identity image, and returns a provider that fills those cells from a line item value.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithDeemphasisedBadgeAndActionableIdentityImagePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithDeemphasisedBadgeAndActionableIdentityImagenoSecondaryOrDerivedValuesVariant1(final N4TemplateRowAPI treeNodeViewAPI, Object model, final Object context, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType styleSet) {
        // viewContext is the Android Context used for every cell below; it is separate from the
        // Object parameter named context.
        final Context viewContext = treeNodeViewAPI.getViewContext();
        // Cast before any row is added; a wrong type throws ClassCastException while
        // treeNodeViewAPI is still empty.
        final LineItemTemplateValue lineItem = (LineItemTemplateValue) model;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // imageCell is the FIX_SIZE container and imageCellView is the image inside it; the
        // provider writes only to imageCellView.
        final N4TemplateCellView imageCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.XXS, null, null);
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // The anonymous Function is applied immediately with null, so setActions receives one
        // action built now.
        imageCellView.setActions(new Function<Void, N4TemplateAction>() {
                @Override public N4TemplateAction apply(Void input) {
                    // The only action built from IDENTITY_IMAGE_ACTION_ID; its value is the same
                    // string the other actionable variants write as a literal.
                    return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, LineItemTemplateValueTemplateAPI.IDENTITY_IMAGE_ACTION_ID, false, N4TemplateAction.Type.NORMAL, null);
                }
            }.apply(null), null);
        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        imageCell.setContentView(imageCellView);
        // Span 2 covers row1 and row2. row2 opens with the null placeholder below, and rows 3 and
        // 4 open without one.
        imageCell.setRowSpan(2);
        row1.addCell(imageCell);
        final N4TemplateCellView cellView1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView1.setLineSpacing(2);
        textCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView1.setContentView(textCellView1);
        row1.addCell(cellView1);
        final N4TemplateCellView cellView2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // textCellView2 is the formatted cell for the three primary value portions.
        final N4TemplateFormattedTextCellView textCellView2 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        textCellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        textCellView2.setLineSpacing(2);
        textCellView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView2.setContentView(textCellView2);
        row1.addCell(cellView2);
        treeNodeViewAPI.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The image of the first row spans this row, so its slot stays empty here
        final N4TemplateCellView imageCellView2 = null;
        row2.addCell(imageCellView2);
        final N4TemplateCellView cellView3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView3 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        textCellView3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView3.setLineSpacing(2);
        // TOP alignment for the secondary text, as in the other four-row variants.
        textCellView3.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellView3.setContentView(textCellView3);
        row2.addCell(cellView3);
        final N4TemplateCellView cellView4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Badge view beside the secondary text; the provider sets its data.
        final N4TemplateBadgeCellView badgeCellView1 = new N4TemplateBadgeCellView(viewContext);
        badgeCellView1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        badgeCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView4.setContentView(badgeCellView1);
        row2.addCell(cellView4);
        treeNodeViewAPI.addRow(row2);
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The fully qualified CellSizeType names the same nested type that the other methods reach
        // through the import.
        final N4TemplateHorizontalDividerCellView dividerCellView = new N4TemplateHorizontalDividerCellView(viewContext, com.n4.framework.view.template.N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        dividerCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView5.setContentView(dividerCellView);
        row3.addCell(cellView5);
        treeNodeViewAPI.addRow(row3);
        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView6 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // CONTEXT text for the last row.
        final N4TemplateTextCellView textCellView6 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        textCellView6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView6.setLineSpacing(2);
        textCellView6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView6.setContentView(textCellView6);
        row4.addCell(cellView6);
        treeNodeViewAPI.addRow(row4);
        return new N4TemplateProvider.TemplateUpdateProvider() {

                // The parameters hide the final build-phase parameters of the same names. Here
                // context is the second update argument, an Object, not the Android Context kept
                // in viewContext.
                @Override public void updateTemplate(Object model, Object context, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
                    // Cast from the update's model on each call.
                    final LineItemTemplateValue lineItem = (LineItemTemplateValue) model;
                    // tintColorID1 is the string from getIconIDForObject, computed from context
                    // and passed with it to setImage.
                    String tintColorID1 = N4IconHelper.getIconIDForObject(context);
                    imageCellView.setImage(lineItem.getIdentityImage(), context, tintColorID1);
                    // setValue hands context to the actionable image cell on every update.
                    imageCellView.setValue(context);
                    textCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    textCellView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    {
                        // Each block declares its own portionBuilder1, so the repeated name always
                        // refers to a fresh builder.
                        N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(lineItem);
                        portionBuilder1.appendValue(lineItem.getPrimaryInfo(), null);
                        textCellView1.setContent(portionBuilder1.getSpannableText());
                    }
                    {
                        N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(lineItem);
                        // Void value with RED as status candidate; the past and current values
                        // follow with NONE as status.
                        portionBuilder1.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                        portionBuilder1.appendValue(lineItem.getVoidPrimaryValue(), null);
                        portionBuilder1.endValueClass();
                        portionBuilder1.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                        portionBuilder1.appendValue(lineItem.getPastPrimaryValue(), null);
                        portionBuilder1.endValueClass();
                        portionBuilder1.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        portionBuilder1.appendValue(lineItem.getPrimaryValue(), null);
                        portionBuilder1.endValueClass();
                        // Set after the third endValueClass.
                        textCellView2.setContent(portionBuilder1.getSpannableText());
                    }
                    textCellView3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    textCellView3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(lineItem);
                        portionBuilder1.appendValue(lineItem.getSecondaryInfo(), null);
                        textCellView3.setContent(portionBuilder1.getSpannableText());
                    }
                    // Badge text from getBadge() through objectToString.
                    badgeCellView1.setText(null, N4TemplateBuilderBase.objectToString(lineItem.getBadge()), null);
                    badgeCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    // The item's getStatusLevel() is the first chooseValue argument.
                    badgeCellView1.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(lineItem.getStatusLevel(), null, StatusLevel.NONE));
                    // DEEMPHASISED second, NORMAL third.
                    badgeCellView1.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));
                    textCellView6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    textCellView6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(lineItem);
                        // Context text, the last write; the divider has none.
                        portionBuilder1.appendValue(lineItem.getContext(), null);
                        textCellView6.setContent(portionBuilder1.getSpannableText());
                    }
                }
            };
    }
}
