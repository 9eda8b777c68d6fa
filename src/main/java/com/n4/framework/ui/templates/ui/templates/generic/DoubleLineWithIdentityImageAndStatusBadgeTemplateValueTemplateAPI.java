/*
 * Picks and builds a two-row display layout for a
 * DoubleLineWithIdentityImageAndStatusBadgeTemplateValue record. getTemplateIDFor accepts only
 * certain usage types and a matching or null mode, then evaluates a JSON transformation on the
 * object to get one of four variant names. It returns a lambda that calls the matching private
 * builder. Each builder first adds the rows and cells to the given template row API, then returns
 * an update provider that captures those cell views and fills them from a record on each call. The
 * four builders differ only in which record field feeds the image cell and where its fallback icon
 * ID comes from.
 */
package com.n4.framework.ui.templates.ui.templates.generic;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageAndStatusBadgeTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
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
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields, so all state lives in the cell views that each builder creates and its returned
 * closure captures.
 */
public class DoubleLineWithIdentityImageAndStatusBadgeTemplateValueTemplateAPI extends N4TemplateAPIBase {
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object theObj, int boxWidth, String usageType, int boxHeightHint, String modeID) {
       // The usage type must equal one of the listed PLACARD_ or OUTPUT_ strings exactly; equals
       // is called on the constants, so a null usageType simply fails every test instead of
       // throwing.
       if(     ("PLACARD_CARD".equals(usageType) || "PLACARD_LIST".equals(usageType) || "PLACARD_FOOTER".equals(usageType) || "PLACARD_HEADER".equals(usageType)
               || "OUTPUT_SUMMARY".equals(usageType)
               || "OUTPUT_LABEL".equals(usageType) || "OUTPUT_BUTTON".equals(usageType)
               || "OUTPUT_DATAGRID_ITEM".equals(usageType) || "OUTPUT_FOOTER".equals(usageType) || "OUTPUT_ANCHOR".equals(usageType)
               || "OUTPUT_LIST".equals(usageType) || "OUTPUT_LIST_MULTI_COLUMN".equals(usageType) || "OUTPUT_NOTIFICATION".equals(usageType) || "OUTPUT_PIXELGRID_ITEM".equals(usageType)
               || "OUTPUT_MENUITEM".equals(usageType) || "OUTPUT_TABLEOUTPUTFIELD".equals(usageType) || "OUTPUT_TEMPLATE_ACTIONLIST".equals(usageType) || "OUTPUT_LIST_ADDITEM".equals(usageType)
               || "OUTPUT_ACTIVITY_OBJECT".equals(usageType) || "OUTPUT_ACTIVITY_VALUE".equals(usageType)
               || "OUTPUT_SELECTION".equals(usageType) || "OUTPUT_SELECTION_CUSTOMIZABLE".equals(usageType)
               || "OUTPUT_CONVERSATION_HEADER".equals(usageType) || "OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(usageType)
       )
               && (modeID == null || modeID.equals("n4.ui.templates.generic.DoubleLineWithIdentityImageAndStatusBadgeTemplateValue.Generic"))) {
            // The expression is parsed from its JSON text on every call, before any variant can be
            // chosen.
            JSONTransformator.JTLElement __theExpression__;
// Builds the variant name from four parts: an empty string, then "withImageReference" if
// obj##identityImageReference is defined or else "withImageIdentifier", then "And", then
// "ExplicitFallbackIcon" if obj##identityIcon is defined or else "AutoFallbackIcon". For example,
// a reference with no icon yields "withImageReferenceAndAutoFallbackIcon".
__theExpression__ = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##identityImageReference\"}},\"withImageReference\",\"withImageIdentifier\"]},\"And\",{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##identityIcon\"}},\"ExplicitFallbackIcon\",\"AutoFallbackIcon\"]}]}");
// A parse result of null aborts with IllegalArgumentException rather than returning null, so a
// broken expression is reported instead of looking like an unsupported usage type.
if (__theExpression__ == null)
throw new IllegalArgumentException("Generated JTL is invalid");
// The Select paths in the expression start with "obj##", so the object has to be bound under the
// variable name "obj" for them to resolve.
final Map<String, Object> variables = new HashMap<>();
variables.put("obj", theObj);
// The result is cast to String, so a non-string result would throw ClassCastException here rather
// than fall through to the null return.
String theIdentifier =  (String) JSONTransformator.transform(__theExpression__,theObj,variables);
            // Each branch returns a lambda instead of building right away, so the layout is built
            // only once the caller supplies the row API, record, parameters, box type and style
            // set.
            if("withImageReferenceAndAutoFallbackIcon".equals(theIdentifier)) {
                return (theAPI,theRecord,parameters,boxType,styleSet) -> fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_DoubleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageReferenceAndAutoFallbackIconVariant1(theAPI,theRecord,parameters,boxType,styleSet);
            }
            // Chosen when identityImageReference and identityIcon are both defined.
            if("withImageReferenceAndExplicitFallbackIcon".equals(theIdentifier)) {
                return (theAPI,theRecord,parameters,boxType,styleSet) -> fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_DoubleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageReferenceAndExplicitFallbackIconVariant1(theAPI,theRecord,parameters,boxType,styleSet);
            }
            // Chosen when identityImageReference is not defined and identityIcon is not defined
            // either.
            if("withImageIdentifierAndAutoFallbackIcon".equals(theIdentifier)) {
                return (theAPI,theRecord,parameters,boxType,styleSet) -> fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_DoubleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageIdentifierAndAutoFallbackIconVariant1(theAPI,theRecord,parameters,boxType,styleSet);
            }
            // Chosen when identityImageReference is not defined but identityIcon is.
            if("withImageIdentifierAndExplicitFallbackIcon".equals(theIdentifier)) {
                return (theAPI,theRecord,parameters,boxType,styleSet) -> fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_DoubleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageIdentifierAndExplicitFallbackIconVariant1(theAPI,theRecord,parameters,boxType,styleSet);
            }
        }
        // Also reached when usage type and mode match but the computed name equals none of the
        // four strings.
        return null;
   }

   /**
    * Builds the layout for an image reference with an icon ID taken from the parameters. Row one
    * holds an image cell and a badge cell, both spanning two rows, with the primary text between
    * them. Row two holds only the secondary text, with null at the first and third positions where
    * row one's spanning cells sit. The returned closure must be called to put any content into
    * these cells.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_DoubleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageReferenceAndAutoFallbackIconVariant1(N4TemplateRowAPI theTemplate, Object theRecord, Object parameters, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
       Context ctx = theTemplate.getViewContext();
       DoubleLineWithIdentityImageAndStatusBadgeTemplateValue record = ((DoubleLineWithIdentityImageAndStatusBadgeTemplateValue) (theRecord));
N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // The wrapper cells for the image and the two text cells use AUTO_SIZE; only the badge wrapper
    // below uses CONTENT_SIZE.
    N4TemplateCellView cell_1_1_contents = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // The two null arguments mean no image is set at build time; the closure supplies it later
    // through setImage.
    N4TemplateImageCellView cell101 = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M,
                                                                  null,
                                                                  null);
    cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    cell_1_1_contents.setContentView(cell101);
    // Span of 2 lets the image cover both text lines; row two reserves this column with a null
    // entry.
    cell_1_1_contents.setRowSpan(2);
row1.addCell(cell_1_1_contents);
    N4TemplateCellView cell_1_2_contents = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView cell102 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M,
                                                                N4TemplateFormattingClass.PRIMARY);
    cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    // Both text cells get the same line spacing of 2 and baseline alignment, so the primary and
    // secondary lines follow the same text metrics.
    cell102.setLineSpacing(2);
    cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell_1_2_contents.setContentView(cell102);
row1.addCell(cell_1_2_contents);
    // CONTENT_SIZE lets the badge column take its width from its content, while the AUTO_SIZE text
    // column takes the rest.
    N4TemplateCellView cell_1_3_contents = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    N4TemplateBadgeCellView cell103 = new N4TemplateBadgeCellView(ctx);
    cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
    cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    cell_1_3_contents.setContentView(cell103);
    // Like the image cell, the badge spans both rows, so row two holds null in the third position.
    cell_1_3_contents.setRowSpan(2);
row1.addCell(cell_1_3_contents);
// Row one must be added before row two, since the rows are added in display order and row two's
// null entries line up with row one's spanning cells.
theTemplate.addRow(row1);
N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
// Placeholder for the column that the row-spanning image cell occupies.
row2.addCell(null);
    N4TemplateCellView cell_2_2_contents = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView cell202 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M,
                                                                N4TemplateFormattingClass.SECONDARY);
    cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell202.setLineSpacing(2);
    cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell_2_2_contents.setContentView(cell202);
row2.addCell(cell_2_2_contents);
// Placeholder for the column that the row-spanning badge cell occupies.
row2.addCell(null);
theTemplate.addRow(row2);
// Each call writes into the same four captured views (cell101, cell102, cell103, cell202),
// replacing what an earlier call set; the layout arguments of the enclosing method are not
// consulted again.
return (myRecord, parameters2, boxType1, styleSet1) -> {
    DoubleLineWithIdentityImageAndStatusBadgeTemplateValue obj = ((DoubleLineWithIdentityImageAndStatusBadgeTemplateValue) (myRecord));
    // Auto fallback: the icon ID comes from the call's parameters object, not from the record.
    String iconID = N4IconHelper.getIconIDForObject(parameters2);
    // The image comes from identityImageReference, which the variant expression found defined when
    // this builder was chosen.
    cell101.setImage(obj.getIdentityImageReference(),parameters2,iconID);
    // Every argument here is fixed, so the primary line's temporal value never depends on the
    // record.
    cell102.setTemporalValue(
        N4TemplateBuilderBase.chooseValue(
            null,TemporalValue.NONE,
            TemporalValue.NONE));
    // Like the temporal value, the primary line's status level uses only fixed arguments.
    cell102.setStatusLevel(
        N4TemplateBuilderBase.chooseValue(
            null,StatusLevel.NONE,
            StatusLevel.NONE));
    // Builds styled text by appending pieces in order: optional leading icon, primary info,
    // optional trailing icon, then an optional deemphasised tail.
    N4TemplatePortionBuilder bld102 =
        new N4TemplatePortionBuilder(obj);
    // The icon is appended only when whenSetOrNot reports the named property as set on obj;
    // otherwise nothing is added, not even a gap.
    if(N4TemplateBuilderBase.whenSetOrNot(obj,"primaryInfoLeadingIcon",null)) {
        bld102.appendIconWithSelector("primaryInfoLeadingIcon",false);
    }
    // Primary info is appended even when both icons are absent, so the line always holds at least
    // this value.
    bld102.appendValue(obj.getPrimaryInfo(),null);
    if(N4TemplateBuilderBase.whenSetOrNot(obj,"primaryInfoTrailingIcon",null)) {
        bld102.appendIconWithSelector("primaryInfoTrailingIcon",false);
    }
    // appendDeemphasis and endDeemphasis enclose the dot separator and the deemphasised value, so
    // both are styled as deemphasised; dropping the end call would leave the span open.
    if(N4TemplateBuilderBase.whenSetOrNot(obj,"primaryInfoDeemphasised", null)) {
        bld102.appendDeemphasis();
        bld102.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        bld102.appendValue(obj.getPrimaryInfoDeemphasised(), null);
        bld102.endDeemphasis();
    }
    // The text is taken from the builder only after all appends, so nothing appended later would
    // reach the cell.
    cell102.setContent(bld102.getSpannableText());
    // The badge shows the record's value converted by objectToString; the null first and third
    // arguments leave its other slots empty.
    cell103.setText(null,N4TemplateBuilderBase.objectToString(obj.getValue()),null);
    cell103.setTemporalValue(
        N4TemplateBuilderBase.chooseValue(
            null,TemporalValue.NONE,
            TemporalValue.NONE));
    // The record's own value status level is passed first, with StatusLevel.NONE as the last
    // argument.
    cell103.setStateStatusLevel(
        N4TemplateBuilderBase.chooseValue(
            obj.getValueStatusLevel(),null,
            StatusLevel.NONE));
    // The record's display mode is passed first, with RibbonAndBadgeCellDisplayMode.NORMAL as the
    // last argument.
    cell103.setDisplayMode(
        N4TemplateBuilderBase.chooseValue(
            obj.getValueDisplayMode(),null,
            RibbonAndBadgeCellDisplayMode.NORMAL));
    // The secondary line takes the same fixed temporal value and status level as the primary line.
    cell202.setTemporalValue(
        N4TemplateBuilderBase.chooseValue(
            null,TemporalValue.NONE,
            TemporalValue.NONE));
    cell202.setStatusLevel(
        N4TemplateBuilderBase.chooseValue(
            null,StatusLevel.NONE,
            StatusLevel.NONE));
    // Second builder for the secondary line: optional leading icon, secondary info, optional
    // trailing icon, and no deemphasised tail.
    N4TemplatePortionBuilder bld202 =
        new N4TemplatePortionBuilder(obj);
    if(N4TemplateBuilderBase.whenSetOrNot(obj,"secondaryInfoLeadingIcon",null)) {
        bld202.appendIconWithSelector("secondaryInfoLeadingIcon",false);
    }
    bld202.appendValue(obj.getSecondaryInfo(),null);
    if(N4TemplateBuilderBase.whenSetOrNot(obj,"secondaryInfoTrailingIcon",null)) {
        bld202.appendIconWithSelector("secondaryInfoTrailingIcon",false);
    }
    // Each call makes new builders, so text from an earlier record is never carried into the next
    // one.
    cell202.setContent(bld202.getSpannableText());
};

}

   /**
    * Same layout as the reference variant with auto fallback; only the image update differs,
    * taking the fallback icon from the record's identityIcon instead of the parameters.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_DoubleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageReferenceAndExplicitFallbackIconVariant1(N4TemplateRowAPI theTemplate, Object theRecord, Object parameters, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
       Context ctx = theTemplate.getViewContext();
       DoubleLineWithIdentityImageAndStatusBadgeTemplateValue record = ((DoubleLineWithIdentityImageAndStatusBadgeTemplateValue) (theRecord));
N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateCellView cell_1_1_contents = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Starts with no image, like every variant; content arrives only through the closure.
    N4TemplateImageCellView cell101 = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M,
                                                                  null,
                                                                  null);
    cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    cell_1_1_contents.setContentView(cell101);
    cell_1_1_contents.setRowSpan(2);
row1.addCell(cell_1_1_contents);
    N4TemplateCellView cell_1_2_contents = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView cell102 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M,
                                                                N4TemplateFormattingClass.PRIMARY);
    cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell102.setLineSpacing(2);
    cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell_1_2_contents.setContentView(cell102);
row1.addCell(cell_1_2_contents);
    N4TemplateCellView cell_1_3_contents = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    N4TemplateBadgeCellView cell103 = new N4TemplateBadgeCellView(ctx);
    cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
    cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    cell_1_3_contents.setContentView(cell103);
    cell_1_3_contents.setRowSpan(2);
row1.addCell(cell_1_3_contents);
// Row order and the row-spanning cells match the other builders, so the four variants lay out the
// same grid.
theTemplate.addRow(row1);
N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
row2.addCell(null);
    N4TemplateCellView cell_2_2_contents = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView cell202 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M,
                                                                N4TemplateFormattingClass.SECONDARY);
    cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell202.setLineSpacing(2);
    cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell_2_2_contents.setContentView(cell202);
row2.addCell(cell_2_2_contents);
row2.addCell(null);
theTemplate.addRow(row2);
// Captures the same four views as in the other builders; only the image source differs.
return (myRecord, parameters2, boxType1, styleSet1) -> {
    DoubleLineWithIdentityImageAndStatusBadgeTemplateValue obj = ((DoubleLineWithIdentityImageAndStatusBadgeTemplateValue) (myRecord));
    // Explicit fallback: the icon string comes from the record's identityIcon, which the variant
    // expression found defined.
    String imageRef = obj.getIdentityIcon();
    // The image still comes from identityImageReference; parameters2 is passed on unchanged.
    cell101.setImage(obj.getIdentityImageReference(),parameters2,imageRef);
    cell102.setTemporalValue(
        N4TemplateBuilderBase.chooseValue(
            null,TemporalValue.NONE,
            TemporalValue.NONE));
    cell102.setStatusLevel(
        N4TemplateBuilderBase.chooseValue(
            null,StatusLevel.NONE,
            StatusLevel.NONE));
    N4TemplatePortionBuilder bld102 =
        new N4TemplatePortionBuilder(obj);
    if(N4TemplateBuilderBase.whenSetOrNot(obj,"primaryInfoLeadingIcon",null)) {
        bld102.appendIconWithSelector("primaryInfoLeadingIcon",false);
    }
    bld102.appendValue(obj.getPrimaryInfo(),null);
    if(N4TemplateBuilderBase.whenSetOrNot(obj,"primaryInfoTrailingIcon",null)) {
        bld102.appendIconWithSelector("primaryInfoTrailingIcon",false);
    }
    // The deemphasised tail is added only when primaryInfoDeemphasised is set, the same as in the
    // other variants.
    if(N4TemplateBuilderBase.whenSetOrNot(obj,"primaryInfoDeemphasised", null)) {
        bld102.appendDeemphasis();
        bld102.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        bld102.appendValue(obj.getPrimaryInfoDeemphasised(), null);
        bld102.endDeemphasis();
    }
    cell102.setContent(bld102.getSpannableText());
    cell103.setText(null,N4TemplateBuilderBase.objectToString(obj.getValue()),null);
    cell103.setTemporalValue(
        N4TemplateBuilderBase.chooseValue(
            null,TemporalValue.NONE,
            TemporalValue.NONE));
    // Badge status and display mode come from the record here, as in every variant.
    cell103.setStateStatusLevel(
        N4TemplateBuilderBase.chooseValue(
            obj.getValueStatusLevel(),null,
            StatusLevel.NONE));
    cell103.setDisplayMode(
        N4TemplateBuilderBase.chooseValue(
            obj.getValueDisplayMode(),null,
            RibbonAndBadgeCellDisplayMode.NORMAL));
    cell202.setTemporalValue(
        N4TemplateBuilderBase.chooseValue(
            null,TemporalValue.NONE,
            TemporalValue.NONE));
    cell202.setStatusLevel(
        N4TemplateBuilderBase.chooseValue(
            null,StatusLevel.NONE,
            StatusLevel.NONE));
    N4TemplatePortionBuilder bld202 =
        new N4TemplatePortionBuilder(obj);
    if(N4TemplateBuilderBase.whenSetOrNot(obj,"secondaryInfoLeadingIcon",null)) {
        bld202.appendIconWithSelector("secondaryInfoLeadingIcon",false);
    }
    bld202.appendValue(obj.getSecondaryInfo(),null);
    if(N4TemplateBuilderBase.whenSetOrNot(obj,"secondaryInfoTrailingIcon",null)) {
        bld202.appendIconWithSelector("secondaryInfoTrailingIcon",false);
    }
    cell202.setContent(bld202.getSpannableText());
};

}

   /**
    * Used when identityImageReference is not defined: the image comes from identityImageIdentifier
    * and the fallback icon ID from the parameters.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_DoubleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageIdentifierAndAutoFallbackIconVariant1(N4TemplateRowAPI theTemplate, Object theRecord, Object parameters, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
       Context ctx = theTemplate.getViewContext();
       DoubleLineWithIdentityImageAndStatusBadgeTemplateValue record = ((DoubleLineWithIdentityImageAndStatusBadgeTemplateValue) (theRecord));
N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateCellView cell_1_1_contents = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateImageCellView cell101 = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M,
                                                                  null,
                                                                  null);
    cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    cell_1_1_contents.setContentView(cell101);
    cell_1_1_contents.setRowSpan(2);
row1.addCell(cell_1_1_contents);
    N4TemplateCellView cell_1_2_contents = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView cell102 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M,
                                                                N4TemplateFormattingClass.PRIMARY);
    cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell102.setLineSpacing(2);
    cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell_1_2_contents.setContentView(cell102);
row1.addCell(cell_1_2_contents);
    N4TemplateCellView cell_1_3_contents = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    N4TemplateBadgeCellView cell103 = new N4TemplateBadgeCellView(ctx);
    cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
    cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    cell_1_3_contents.setContentView(cell103);
    cell_1_3_contents.setRowSpan(2);
row1.addCell(cell_1_3_contents);
// The grid matches the other variants: three columns, with the outer two spanning both rows.
theTemplate.addRow(row1);
N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
row2.addCell(null);
    N4TemplateCellView cell_2_2_contents = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView cell202 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M,
                                                                N4TemplateFormattingClass.SECONDARY);
    cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell202.setLineSpacing(2);
    cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell_2_2_contents.setContentView(cell202);
row2.addCell(cell_2_2_contents);
row2.addCell(null);
theTemplate.addRow(row2);
// Like the first variant, this closure derives the icon ID from the parameters on each call.
return (myRecord, parameters2, boxType1, styleSet1) -> {
    DoubleLineWithIdentityImageAndStatusBadgeTemplateValue obj = ((DoubleLineWithIdentityImageAndStatusBadgeTemplateValue) (myRecord));
    String iconID = N4IconHelper.getIconIDForObject(parameters2);
    // Uses identityImageIdentifier because this variant is chosen only when no image reference is
    // defined.
    cell101.setImage(obj.getIdentityImageIdentifier(),parameters2,iconID);
    cell102.setTemporalValue(
        N4TemplateBuilderBase.chooseValue(
            null,TemporalValue.NONE,
            TemporalValue.NONE));
    cell102.setStatusLevel(
        N4TemplateBuilderBase.chooseValue(
            null,StatusLevel.NONE,
            StatusLevel.NONE));
    N4TemplatePortionBuilder bld102 =
        new N4TemplatePortionBuilder(obj);
    if(N4TemplateBuilderBase.whenSetOrNot(obj,"primaryInfoLeadingIcon",null)) {
        bld102.appendIconWithSelector("primaryInfoLeadingIcon",false);
    }
    bld102.appendValue(obj.getPrimaryInfo(),null);
    if(N4TemplateBuilderBase.whenSetOrNot(obj,"primaryInfoTrailingIcon",null)) {
        bld102.appendIconWithSelector("primaryInfoTrailingIcon",false);
    }
    if(N4TemplateBuilderBase.whenSetOrNot(obj,"primaryInfoDeemphasised", null)) {
        bld102.appendDeemphasis();
        bld102.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        bld102.appendValue(obj.getPrimaryInfoDeemphasised(), null);
        bld102.endDeemphasis();
    }
    cell102.setContent(bld102.getSpannableText());
    // The badge text is recomputed from getValue on every call, so changing the record's value
    // needs only another call, not a rebuild.
    cell103.setText(null,N4TemplateBuilderBase.objectToString(obj.getValue()),null);
    cell103.setTemporalValue(
        N4TemplateBuilderBase.chooseValue(
            null,TemporalValue.NONE,
            TemporalValue.NONE));
    cell103.setStateStatusLevel(
        N4TemplateBuilderBase.chooseValue(
            obj.getValueStatusLevel(),null,
            StatusLevel.NONE));
    cell103.setDisplayMode(
        N4TemplateBuilderBase.chooseValue(
            obj.getValueDisplayMode(),null,
            RibbonAndBadgeCellDisplayMode.NORMAL));
    // The secondary line gets the same fixed temporal value and status level as in the other
    // variants.
    cell202.setTemporalValue(
        N4TemplateBuilderBase.chooseValue(
            null,TemporalValue.NONE,
            TemporalValue.NONE));
    cell202.setStatusLevel(
        N4TemplateBuilderBase.chooseValue(
            null,StatusLevel.NONE,
            StatusLevel.NONE));
    N4TemplatePortionBuilder bld202 =
        new N4TemplatePortionBuilder(obj);
    if(N4TemplateBuilderBase.whenSetOrNot(obj,"secondaryInfoLeadingIcon",null)) {
        bld202.appendIconWithSelector("secondaryInfoLeadingIcon",false);
    }
    bld202.appendValue(obj.getSecondaryInfo(),null);
    if(N4TemplateBuilderBase.whenSetOrNot(obj,"secondaryInfoTrailingIcon",null)) {
        bld202.appendIconWithSelector("secondaryInfoTrailingIcon",false);
    }
    cell202.setContent(bld202.getSpannableText());
};

}

   /**
    * Used when identityImageReference is not defined but identityIcon is: the image comes from
    * identityImageIdentifier and the fallback from identityIcon.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_DoubleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageIdentifierAndExplicitFallbackIconVariant1(N4TemplateRowAPI theTemplate, Object theRecord, Object parameters, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
       Context ctx = theTemplate.getViewContext();
       DoubleLineWithIdentityImageAndStatusBadgeTemplateValue record = ((DoubleLineWithIdentityImageAndStatusBadgeTemplateValue) (theRecord));
N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateCellView cell_1_1_contents = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateImageCellView cell101 = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M,
                                                                  null,
                                                                  null);
    cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    cell_1_1_contents.setContentView(cell101);
    cell_1_1_contents.setRowSpan(2);
row1.addCell(cell_1_1_contents);
    N4TemplateCellView cell_1_2_contents = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView cell102 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M,
                                                                N4TemplateFormattingClass.PRIMARY);
    cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell102.setLineSpacing(2);
    cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell_1_2_contents.setContentView(cell102);
row1.addCell(cell_1_2_contents);
    N4TemplateCellView cell_1_3_contents = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    N4TemplateBadgeCellView cell103 = new N4TemplateBadgeCellView(ctx);
    cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
    cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    cell_1_3_contents.setContentView(cell103);
    cell_1_3_contents.setRowSpan(2);
row1.addCell(cell_1_3_contents);
// Row one is added before row two here as well, keeping the spanning cells above row two's null
// entries.
theTemplate.addRow(row1);
N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
row2.addCell(null);
    N4TemplateCellView cell_2_2_contents = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView cell202 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M,
                                                                N4TemplateFormattingClass.SECONDARY);
    cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell202.setLineSpacing(2);
    cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell_2_2_contents.setContentView(cell202);
row2.addCell(cell_2_2_contents);
row2.addCell(null);
theTemplate.addRow(row2);
// This closure takes nothing from the parameters except what it passes to setImage.
return (myRecord, parameters2, boxType1, styleSet1) -> {
    DoubleLineWithIdentityImageAndStatusBadgeTemplateValue obj = ((DoubleLineWithIdentityImageAndStatusBadgeTemplateValue) (myRecord));
    // The explicit icon string from the record replaces the helper-derived ID used by the auto
    // variants.
    String imageRef = obj.getIdentityIcon();
    // The identifier and the record's icon are combined because the variant expression found no
    // image reference but an identityIcon.
    cell101.setImage(obj.getIdentityImageIdentifier(),parameters2,imageRef);
    cell102.setTemporalValue(
        N4TemplateBuilderBase.chooseValue(
            null,TemporalValue.NONE,
            TemporalValue.NONE));
    cell102.setStatusLevel(
        N4TemplateBuilderBase.chooseValue(
            null,StatusLevel.NONE,
            StatusLevel.NONE));
    N4TemplatePortionBuilder bld102 =
        new N4TemplatePortionBuilder(obj);
    if(N4TemplateBuilderBase.whenSetOrNot(obj,"primaryInfoLeadingIcon",null)) {
        bld102.appendIconWithSelector("primaryInfoLeadingIcon",false);
    }
    bld102.appendValue(obj.getPrimaryInfo(),null);
    if(N4TemplateBuilderBase.whenSetOrNot(obj,"primaryInfoTrailingIcon",null)) {
        bld102.appendIconWithSelector("primaryInfoTrailingIcon",false);
    }
    if(N4TemplateBuilderBase.whenSetOrNot(obj,"primaryInfoDeemphasised", null)) {
        bld102.appendDeemphasis();
        bld102.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        bld102.appendValue(obj.getPrimaryInfoDeemphasised(), null);
        bld102.endDeemphasis();
    }
    cell102.setContent(bld102.getSpannableText());
    // The badge cell gets its text before its status level and display mode, in the same order as
    // the other variants.
    cell103.setText(null,N4TemplateBuilderBase.objectToString(obj.getValue()),null);
    cell103.setTemporalValue(
        N4TemplateBuilderBase.chooseValue(
            null,TemporalValue.NONE,
            TemporalValue.NONE));
    cell103.setStateStatusLevel(
        N4TemplateBuilderBase.chooseValue(
            obj.getValueStatusLevel(),null,
            StatusLevel.NONE));
    cell103.setDisplayMode(
        N4TemplateBuilderBase.chooseValue(
            obj.getValueDisplayMode(),null,
            RibbonAndBadgeCellDisplayMode.NORMAL));
    cell202.setTemporalValue(
        N4TemplateBuilderBase.chooseValue(
            null,TemporalValue.NONE,
            TemporalValue.NONE));
    cell202.setStatusLevel(
        N4TemplateBuilderBase.chooseValue(
            null,StatusLevel.NONE,
            StatusLevel.NONE));
    N4TemplatePortionBuilder bld202 =
        new N4TemplatePortionBuilder(obj);
    if(N4TemplateBuilderBase.whenSetOrNot(obj,"secondaryInfoLeadingIcon",null)) {
        bld202.appendIconWithSelector("secondaryInfoLeadingIcon",false);
    }
    bld202.appendValue(obj.getSecondaryInfo(),null);
    if(N4TemplateBuilderBase.whenSetOrNot(obj,"secondaryInfoTrailingIcon",null)) {
        bld202.appendIconWithSelector("secondaryInfoTrailingIcon",false);
    }
    // Setting the secondary content is the last step, so after the closure returns all four cells
    // hold values from this record.
    cell202.setContent(bld202.getSpannableText());
};

}

}
