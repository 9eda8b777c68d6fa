/*
 * Renders one item as a three-row template: a square, tappable identity image spans all rows on
 * the left, and each row pairs a left-aligned text line with a right-aligned value.
 * getTemplateIDFor accepts only certain section names and a null or matching style set. It then
 * evaluates a JSON transformation over the item to pick one of eight layout variants and returns a
 * callback that later runs the matching fill method. Each fill method adds three rows of cell
 * views to the row API once and returns an update provider that keeps those views and rewrites
 * their content each time it is called. The variants differ in three independent choices: the
 * image source, where the fallback icon comes from, and whether a past primary value is shown
 * beside the current one.
 */
package com.n4.framework.ui.templates.ui.templates.generic;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.generic.TripleLineWithActionableIdentityImageTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateAction;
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
import java.util.function.Function;

/**
 * Declares no fields: all per-template state lives in the cell views captured by the update
 * providers that the static fill methods return, so one instance can answer any number of lookups.
 */
public class TripleLineWithActionableIdentityImageTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Returns null unless the section name is one of the ten listed and the style set ID is null
     * or the generic one; otherwise it picks a variant from the item and returns a fill callback
     * for it. The variant is fixed by the item given here, while the callback fills with whatever
     * item it receives later, so the layout follows this item even if the callback is run with
     * another.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object data_item, int item_index, String section_index, int usecase_index, String stylesetID) {
        // Stays null on every path where the section, the style set or the computed variant name
        // matches nothing.
        N4TemplateAPIFillTemplateView fw = null;
        // Both conditions must hold. A section name outside this list, or a non-null style set ID
        // other than the generic one, skips the evaluation entirely. Because equals is called on
        // the string literals, a null section_index fails every test instead of throwing.
        if( ("PLACARD_CARD".equals(section_index) || "PLACARD_LIST".equals(section_index) ||
             "PLACARD_FOOTER".equals(section_index) || "PLACARD_HEADER".equals(section_index) ||
             "OUTPUT_FOOTER".equals(section_index) || "OUTPUT_ANCHOR".equals(section_index) ||
             "OUTPUT_LIST".equals(section_index) || "OUTPUT_LIST_MULTI_COLUMN".equals(section_index) ||
             "OUTPUT_SELECTION".equals(section_index) || "OUTPUT_SELECTION_CUSTOMIZABLE".equals(section_index) )
            && ( (stylesetID==null) ||  ("n4.ui.templates.generic.TripleLineWithActionableIdentityImageTemplateValue.Generic".equals(stylesetID) ))) {
            // The expression builds the variant name from three tests on the item. The first part
            // is withImageReference when identityImageReference is defined, else
            // withImageIdentifier; then comes And; then ExplicitFallbackIcon when identityIcon is
            // defined, else AutoFallbackIcon; then AndPastValue only when primaryValuePast is
            // defined. Example: an item with an image reference, no identity icon and a past value
            // yields withImageReferenceAndAutoFallbackIconAndPastValue. The text is parsed again
            // on every call.
            final JSONTransformator.JTLElement jtl =  JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##identityImageReference\"}},\"withImageReference\",\"withImageIdentifier\"]},\"And\",{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##identityIcon\"}},\"ExplicitFallbackIcon\",\"AutoFallbackIcon\"]},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##primaryValuePast\"}},\"AndPastValue\",\"\"]}]}");
            // A null parse result means the embedded expression text could not be read; stopping
            // here keeps transform from running without an expression.
            if ( jtl == null ) throw new IllegalArgumentException("Generated JTL is invalid");
            Map<String, Object> environment = new HashMap<String, Object>();
            // The selects in the expression go through the name obj, so the item must be bound
            // under that key before transform runs; it is also passed directly as transform's
            // input.
            environment.put("obj",data_item);
            // The cast relies on the Concat expression producing a String; the result is then
            // compared against the eight possible names below.
            final String result = (String)JSONTransformator.transform(jtl, data_item, environment);
            // The eight branches cover every combination of the three choices, 2 image sources
            // times 2 icon sources times with or without a past value. Each lambda only forwards
            // its arguments to the fill method of the same name.
            if ( "withImageReferenceAndAutoFallbackIconAndPastValue".equals(result) ) {
                // data_item2 is the item supplied when the template is filled, not the data_item
                // used above to pick the variant.
                fw = (N4TemplateRowAPI api, Object data_item2, Object data_shared, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) ->
                    fillPlacardCardWithImageReferenceAndAutoFallbackIconAndPastValue(api,data_item2,data_shared,n4TemplateBoxType,n4BasicTemplateStyleSetType) ;
            } else if ( "withImageReferenceAndAutoFallbackIcon".equals(result) ) {
                // Image reference with the icon from the shared data and no past value, so the
                // primary value cell becomes a single value view.
                fw = (N4TemplateRowAPI api, Object data_item2, Object data_shared, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) ->
                    fillPlacardCardWithImageReferenceAndAutoFallbackIcon(api,data_item2,data_shared,n4TemplateBoxType,n4BasicTemplateStyleSetType) ;
            } else if ( "withImageReferenceAndExplicitFallbackIconAndPastValue".equals(result) ) {
                // Image reference with the icon taken from the item's identityIcon, plus the
                // three-segment primary value that includes the past value.
                fw = (N4TemplateRowAPI api, Object data_item2, Object data_shared, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) ->
                    fillPlacardCardWithImageReferenceAndExplicitFallbackIconAndPastValue(api,data_item2,data_shared,n4TemplateBoxType,n4BasicTemplateStyleSetType) ;
            } else if ( "withImageReferenceAndExplicitFallbackIcon".equals(result) ) {
                // Image reference with the item's own icon and a plain primary value.
                fw = (N4TemplateRowAPI api, Object data_item2, Object data_shared, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) ->
                    fillPlacardCardWithImageReferenceAndExplicitFallbackIcon(api,data_item2,data_shared,n4TemplateBoxType,n4BasicTemplateStyleSetType) ;
            } else if ( "withImageIdentifierAndAutoFallbackIconAndPastValue".equals(result) ) {
                // Reached when identityImageReference is not defined: the image comes from the
                // identifier, the icon from the shared data, and the past value is shown.
                fw = (N4TemplateRowAPI api, Object data_item2, Object data_shared, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) ->
                    fillPlacardCardWithImageIdentifierAndAutoFallbackIconAndPastValue(api,data_item2,data_shared,n4TemplateBoxType,n4BasicTemplateStyleSetType) ;
            } else if ( "withImageIdentifierAndAutoFallbackIcon".equals(result) ) {
                // Identifier image, icon from the shared data, no past value.
                fw = (N4TemplateRowAPI api, Object data_item2, Object data_shared, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) ->
                    fillPlacardCardWithImageIdentifierAndAutoFallbackIcon(api,data_item2,data_shared,n4TemplateBoxType,n4BasicTemplateStyleSetType) ;
            } else if ( "withImageIdentifierAndExplicitFallbackIconAndPastValue".equals(result) ) {
                // Identifier image, the item's identityIcon, and the past value shown.
                fw = (N4TemplateRowAPI api, Object data_item2, Object data_shared, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) ->
                    fillPlacardCardWithImageIdentifierAndExplicitFallbackIconAndPastValue(api,data_item2,data_shared,n4TemplateBoxType,n4BasicTemplateStyleSetType) ;
            } else if ( "withImageIdentifierAndExplicitFallbackIcon".equals(result) ) {
                // Identifier image, the item's identityIcon, no past value.
                fw = (N4TemplateRowAPI api, Object data_item2, Object data_shared, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) ->
                    fillPlacardCardWithImageIdentifierAndExplicitFallbackIcon(api,data_item2,data_shared,n4TemplateBoxType,n4BasicTemplateStyleSetType) ;
            }
        }
        // Null tells the caller that this class offers no template for this section, style set or
        // item.
        return fw;
    }





    /**
     * Builds the layout for an item with an image reference, an icon resolved from the shared
     * data, and a past primary value, then returns the provider that fills it. Construction and
     * content are split: this method adds the three rows to template_api once, and the returned
     * provider can be called repeatedly to rewrite the same views. The layout matches the other
     * seven fill methods cell for cell except for the primary value cell, so a layout change made
     * here must be repeated in each of them to keep the variants alike.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillPlacardCardWithImageReferenceAndAutoFallbackIconAndPastValue(N4TemplateRowAPI template_api, Object data_item, Object data_shared, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        // Every cell view below is created with this context from the row API.
        final Context context = template_api.getViewContext();
        // The cast requires a TripleLineWithActionableIdentityImageTemplateValue; any other type
        // throws ClassCastException before any row is added.
        final TripleLineWithActionableIdentityImageTemplateValue data = (TripleLineWithActionableIdentityImageTemplateValue)data_item;
        // Row 1 holds the image, the primary info text and the primary value; all three rows use
        // spacing M.
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell101 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Image view of size M with both optional constructor arguments null; the picture itself
        // arrives later through setImage in the provider.
        N4TemplateImageCellView cell101_tmp = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M,null,null);
        cell101_tmp.setAspectRatio(com.n4.framework.ui_api.ui.AspectRatio.SQUARE_RATIO);
        // The Function is applied to null at once, so setActions receives one finished
        // N4TemplateAction rather than a factory. The action fires the event editIdentityImage as
        // a text-only, normal action; the second setActions argument is null.
        cell101_tmp.setActions(((Function<Void, N4TemplateAction>)(v->{
                N4TemplateAction action = new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
                return action;}))
                .apply(null), null);
        // Top alignment keeps the image level with the first text line while its cell grows to
        // cover three rows.
        cell101_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell101.setContentView(cell101_tmp);
        // Spanning three rows is why rows 2 and 3 each start with a null cell, which keeps that
        // column reserved under the image.
        cell101.setRowSpan(3);
        row1.addCell(cell101);
            // The primary info cell is AUTO_SIZE and takes the free width, while the value cell
            // beside it is CONTENT_SIZE and only as wide as its content.
            N4TemplateCellView cell102 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
            // Left aligned, line spacing 2 and baseline aligned, so the text shares a baseline
            // with the value on the right; the two text cells in the lower rows are set up the
            // same way.
            N4TemplateTextCellView cell102_tmp = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            cell102_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell102_tmp.setLineSpacing(2);
            cell102_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell102.setContentView(cell102_tmp);
            row1.addCell(cell102);
            // In the past-value variants the primary value is a formatted text view, because it
            // must hold several value segments, each with its own status and temporal styling; the
            // other variants use a single N4TemplateValueCellView here.
            N4TemplateCellView cell103 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
            N4TemplateFormattedTextCellView cell103_tmp = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
            cell103_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell103_tmp.setLineSpacing(2);
            cell103_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell103.setContentView(cell103_tmp);
            row1.addCell(cell103);
        // Rows are handed to the API in display order, row 1 first.
        template_api.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for the column covered by the image from row 1, so the next two cells land
        // in columns 2 and 3.
        row2.addCell(null);
            N4TemplateCellView cell202 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
            // The second line uses formatting class SECONDARY, both for the text and for the value
            // view beside it.
            N4TemplateTextCellView cell202_tmp = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            cell202_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell202_tmp.setLineSpacing(2);
            cell202_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell202.setContentView(cell202_tmp);
            row2.addCell(cell202);
            N4TemplateCellView cell203 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
            // A single value view: its status level is set on the view as a whole in the provider,
            // not per segment as in the primary value cell.
            N4TemplateValueCellView cell203_tmp = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            cell203_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell203_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell203.setContentView(cell203_tmp);
            row2.addCell(cell203);
        template_api.addRow(row2);
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Same placeholder as in row 2, reserving the image column.
        row3.addCell(null);
            N4TemplateCellView cell302 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
            // The third line pairs ADDITIONAL text with a value view of class DERIVED.
            N4TemplateTextCellView cell302_tmp = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            cell302_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell302_tmp.setLineSpacing(2);
            cell302_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell302.setContentView(cell302_tmp);
            row3.addCell(cell302);
            N4TemplateCellView cell303 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
            N4TemplateValueCellView cell303_tmp = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
            cell303_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell303_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell303.setContentView(cell303_tmp);
            row3.addCell(cell303);
        template_api.addRow(row3);
        // The anonymous provider captures the *_tmp views built above. Each call rebuilds their
        // content from its own data_item and data_shared, so the views are created once and
        // refreshed as often as the provider is called.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data_item, Object data_shared, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                // Uses the item passed to this call, not the one cast while the layout was built.
                final TripleLineWithActionableIdentityImageTemplateValue data = (TripleLineWithActionableIdentityImageTemplateValue) data_item;
                // Automatic fallback: the icon ID is derived by N4IconHelper from the shared data
                // rather than read from the item.
                String icon = N4IconHelper.getIconIDForObject(data_shared);
                // The image source is the item's identityImageReference; the shared data and the
                // icon ID go to setImage with it.
                cell101_tmp.setImage(data.getIdentityImageReference(), data_shared,icon);
                cell101_tmp.setValue(data_shared);
                // Every candidate given for the primary text's temporal value and status level is
                // null or NONE, so this line carries no item-driven state.
                cell102_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cell102_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                // A new builder per call, so spans from earlier updates are not carried into this
                // one.
                N4TemplatePortionBuilder cell102_tmpb = new N4TemplatePortionBuilder(data);
                // Leading icon, then primaryInfo, then trailing icon. Each icon is added only when
                // whenSetOrNot accepts the member named by the string, and appendIconWithSelector
                // reads it by that same name.
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"primaryInfoLeadingIcon",null) ) cell102_tmpb.appendIconWithSelector("primaryInfoLeadingIcon",false);
                cell102_tmpb.appendValue(data.getPrimaryInfo(),null);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"primaryInfoTrailingIcon",null) ) cell102_tmpb.appendIconWithSelector("primaryInfoTrailingIcon",false);
                // Optional deemphasised suffix: the DOT separator and primaryInfoDeemphasised both
                // sit inside the appendDeemphasis/endDeemphasis pair, which must stay balanced.
                // Example: with primaryInfo and primaryInfoDeemphasised both present the line
                // reads the info, a dot, then the deemphasised text.
                if  ( N4TemplateBuilderBase.whenSetOrNot(data,"primaryInfoDeemphasised",null) ) {
                    cell102_tmpb.appendDeemphasis();
                    cell102_tmpb.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    cell102_tmpb.appendValue(data.getPrimaryInfoDeemphasised(), null);
                    cell102_tmpb.endDeemphasis();
                }
                // The spannable text is taken only after every portion has been appended.
                cell102_tmp.setContent(cell102_tmpb.getSpannableText());
                // Three PRIMARY value classes follow in order, label, past value and current
                // value, each closed by endValueClass before the next opens.
                N4TemplatePortionBuilder cell103_tmpb = new N4TemplatePortionBuilder(data);
                // The label segment gets only null or NONE candidates for status and time. The
                // label text goes inside it only when primaryValueLabel passes whenSetOrNot,
                // leaving an empty segment otherwise.
                cell103_tmpb.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE),N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"primaryValueLabel",null) ) {
                    cell103_tmpb.appendLabel();
                    cell103_tmpb.appendValue(data.getPrimaryValueLabel(),null);
                    cell103_tmpb.endLabel();
                }
                cell103_tmpb.endValueClass();
                // The past segment is the only place in this provider that offers
                // TemporalValue.PAST as a candidate; its status candidates are null or NONE.
                cell103_tmpb.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE),N4TemplateBuilderBase.chooseValue(null,TemporalValue.PAST,TemporalValue.NONE));
                cell103_tmpb.appendValue(data.getPrimaryValuePast(),null);
                cell103_tmpb.endValueClass();
                // The current value segment takes its status candidate from
                // primaryValueStatusLevel, with NONE as the last candidate, and has no temporal
                // marking. Example: an item with a label, a past value and a current value yields
                // the label, the past value styled as past, and then the current value styled by
                // its status.
                cell103_tmpb.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,N4TemplateBuilderBase.chooseValue(data.getPrimaryValueStatusLevel(),null,StatusLevel.NONE),N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cell103_tmpb.appendValue(data.getPrimaryValue(),null);
                cell103_tmpb.endValueClass();
                cell103_tmp.setContent(cell103_tmpb.getSpannableText());
                // The secondary text, like the primary text, gets only null or NONE candidates for
                // both settings.
                cell202_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cell202_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                // The secondary line has no deemphasised suffix; only its leading and trailing
                // icons are optional.
                N4TemplatePortionBuilder cell202_tmpb = new N4TemplatePortionBuilder(data);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"secondaryInfoLeadingIcon",null) ) cell202_tmpb.appendIconWithSelector("secondaryInfoLeadingIcon",false);
                cell202_tmpb.appendValue(data.getSecondaryInfo(),null);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"secondaryInfoTrailingIcon",null) ) cell202_tmpb.appendIconWithSelector("secondaryInfoTrailingIcon",false);
                cell202_tmp.setContent(cell202_tmpb.getSpannableText());
                // Status for the secondary value comes from secondaryValueStatusLevel, with NONE
                // as the last candidate, and is applied to the whole view.
                cell203_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cell203_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(data.getSecondaryValueStatusLevel(),null,StatusLevel.NONE));
                N4TemplatePortionBuilder cell203_tmpb = new N4TemplatePortionBuilder(data);
                // Unlike the primary label in this variant, this label is appended with no
                // whenSetOrNot check, wrapped in appendLabel/endLabel just before the value.
                cell203_tmpb.appendLabel();
                cell203_tmpb.appendValue(data.getSecondaryValueLabel(),null);
                cell203_tmpb.endLabel();
                cell203_tmpb.appendValue(data.getSecondaryValue(),null);
                cell203_tmp.setContent(cell203_tmpb.getSpannableText());
                // For the additional-info line, NONE is the only non-null candidate for both the
                // temporal value and the status level.
                cell302_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                cell302_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
                N4TemplatePortionBuilder cell302_tmpb = new N4TemplatePortionBuilder(data);
                // The same optional icon pair as the other text lines, keyed by the additionalInfo
                // member names.
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"additionalInfoLeadingIcon",null) ) cell302_tmpb.appendIconWithSelector("additionalInfoLeadingIcon",false);
                cell302_tmpb.appendValue(data.getAdditionalInfo(),null);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"additionalInfoTrailingIcon",null) ) cell302_tmpb.appendIconWithSelector("additionalInfoTrailingIcon",false);
                cell302_tmp.setContent(cell302_tmpb.getSpannableText());
                // The derived value cell follows the shape of the secondary value: no temporal
                // marking, status from derivedValueStatusLevel, label and then value.
                cell303_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cell303_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(data.getDerivedValueStatusLevel(),null,StatusLevel.NONE));
                N4TemplatePortionBuilder cell303_tmpb = new N4TemplatePortionBuilder(data);
                cell303_tmpb.appendLabel();
                cell303_tmpb.appendValue(data.getDerivedValueLabel(),null);
                cell303_tmpb.endLabel();
                cell303_tmpb.appendValue(data.getDerivedValue(),null);
                cell303_tmp.setContent(cell303_tmpb.getSpannableText());
            }
        };
    }

    /**
     * Builds the layout for an item with an image reference and an icon resolved from the shared
     * data but without a past primary value. The rows match the past-value variant except that the
     * primary value is a single N4TemplateValueCellView of class PRIMARY. The update therefore
     * writes one label and one value into it, with no value classes.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillPlacardCardWithImageReferenceAndAutoFallbackIcon(N4TemplateRowAPI template_api, Object data_item, Object data_shared, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        final Context context = template_api.getViewContext();
        final TripleLineWithActionableIdentityImageTemplateValue data = (TripleLineWithActionableIdentityImageTemplateValue)data_item;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell101 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Same square, top-aligned M image as every variant; only the source passed to setImage
        // and the icon lookup differ between the eight methods.
        N4TemplateImageCellView cell101_tmp = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M,null,null);
        cell101_tmp.setAspectRatio(com.n4.framework.ui_api.ui.AspectRatio.SQUARE_RATIO);
        // One action, built at once by applying the Function to null, fires editIdentityImage when
        // the image is used.
        cell101_tmp.setActions(((Function<Void, N4TemplateAction>)(v->{
                N4TemplateAction action = new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
                return action;}))
                .apply(null), null);
        cell101_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell101.setContentView(cell101_tmp);
        // The image covers all three rows, so rows 2 and 3 below open with a null placeholder.
        cell101.setRowSpan(3);
        row1.addCell(cell101);
            N4TemplateCellView cell102 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView cell102_tmp = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            cell102_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell102_tmp.setLineSpacing(2);
            cell102_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell102.setContentView(cell102_tmp);
            row1.addCell(cell102);
            // The value column is CONTENT_SIZE on all three rows, so the text column to its left
            // takes the remaining width.
            N4TemplateCellView cell103 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
            // The primary value uses the same single value view as the secondary and derived
            // values; no line spacing is set on these value views, unlike the text cells.
            N4TemplateValueCellView cell103_tmp = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            cell103_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell103_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell103.setContentView(cell103_tmp);
            row1.addCell(cell103);
        template_api.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Keeps column 1 free for the spanning image cell.
        row2.addCell(null);
            N4TemplateCellView cell202 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView cell202_tmp = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            cell202_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell202_tmp.setLineSpacing(2);
            cell202_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell202.setContentView(cell202_tmp);
            row2.addCell(cell202);
            N4TemplateCellView cell203 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
            N4TemplateValueCellView cell203_tmp = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            cell203_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell203_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell203.setContentView(cell203_tmp);
            row2.addCell(cell203);
        template_api.addRow(row2);
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row3.addCell(null);
            N4TemplateCellView cell302 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView cell302_tmp = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            cell302_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell302_tmp.setLineSpacing(2);
            cell302_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell302.setContentView(cell302_tmp);
            row3.addCell(cell302);
            N4TemplateCellView cell303 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
            N4TemplateValueCellView cell303_tmp = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
            cell303_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell303_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell303.setContentView(cell303_tmp);
            row3.addCell(cell303);
        template_api.addRow(row3);
        // The provider closes over the views created above and rewrites their content on each
        // call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data_item, Object data_shared, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                final TripleLineWithActionableIdentityImageTemplateValue data = (TripleLineWithActionableIdentityImageTemplateValue) data_item;
                // The icon ID comes from N4IconHelper applied to data_shared, not from the item.
                String icon = N4IconHelper.getIconIDForObject(data_shared);
                // This variant is chosen when identityImageReference is defined, so the reference
                // is what setImage receives.
                cell101_tmp.setImage(data.getIdentityImageReference(), data_shared,icon);
                cell101_tmp.setValue(data_shared);
                // Only null or NONE are offered as candidates for the primary text's temporal
                // value and status level.
                cell102_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cell102_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder cell102_tmpb = new N4TemplatePortionBuilder(data);
                // Icons are optional around primaryInfo, guarded by whenSetOrNot on their member
                // names.
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"primaryInfoLeadingIcon",null) ) cell102_tmpb.appendIconWithSelector("primaryInfoLeadingIcon",false);
                cell102_tmpb.appendValue(data.getPrimaryInfo(),null);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"primaryInfoTrailingIcon",null) ) cell102_tmpb.appendIconWithSelector("primaryInfoTrailingIcon",false);
                // When primaryInfoDeemphasised passes the check it is added after a DOT separator
                // inside a deemphasis span, closed before the text is taken.
                if  ( N4TemplateBuilderBase.whenSetOrNot(data,"primaryInfoDeemphasised",null) ) {
                    cell102_tmpb.appendDeemphasis();
                    cell102_tmpb.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    cell102_tmpb.appendValue(data.getPrimaryInfoDeemphasised(), null);
                    cell102_tmpb.endDeemphasis();
                }
                cell102_tmp.setContent(cell102_tmpb.getSpannableText());
                // The primary value view gets no temporal marking; its candidates are null and
                // NONE.
                cell103_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                // Status applies to the whole cell here, from primaryValueStatusLevel with NONE
                // last, since there are no segments to carry it.
                cell103_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(data.getPrimaryValueStatusLevel(),null,StatusLevel.NONE));
                N4TemplatePortionBuilder cell103_tmpb = new N4TemplatePortionBuilder(data);
                // The label is appended without a whenSetOrNot guard in the non-past variants,
                // then the value follows it.
                cell103_tmpb.appendLabel();
                cell103_tmpb.appendValue(data.getPrimaryValueLabel(),null);
                cell103_tmpb.endLabel();
                cell103_tmpb.appendValue(data.getPrimaryValue(),null);
                cell103_tmp.setContent(cell103_tmpb.getSpannableText());
                // The secondary text line receives no item-driven temporal value or status; both
                // candidates are NONE.
                cell202_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cell202_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                // A fresh builder per line and per call keeps each cell's spans separate.
                N4TemplatePortionBuilder cell202_tmpb = new N4TemplatePortionBuilder(data);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"secondaryInfoLeadingIcon",null) ) cell202_tmpb.appendIconWithSelector("secondaryInfoLeadingIcon",false);
                cell202_tmpb.appendValue(data.getSecondaryInfo(),null);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"secondaryInfoTrailingIcon",null) ) cell202_tmpb.appendIconWithSelector("secondaryInfoTrailingIcon",false);
                cell202_tmp.setContent(cell202_tmpb.getSpannableText());
                // The secondary value gets no temporal marking; its status comes from
                // secondaryValueStatusLevel, with NONE as the last candidate.
                cell203_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cell203_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(data.getSecondaryValueStatusLevel(),null,StatusLevel.NONE));
                N4TemplatePortionBuilder cell203_tmpb = new N4TemplatePortionBuilder(data);
                cell203_tmpb.appendLabel();
                cell203_tmpb.appendValue(data.getSecondaryValueLabel(),null);
                cell203_tmpb.endLabel();
                cell203_tmpb.appendValue(data.getSecondaryValue(),null);
                cell203_tmp.setContent(cell203_tmpb.getSpannableText());
                // For the third text line the only non-null candidate for both settings is NONE.
                cell302_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                cell302_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
                N4TemplatePortionBuilder cell302_tmpb = new N4TemplatePortionBuilder(data);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"additionalInfoLeadingIcon",null) ) cell302_tmpb.appendIconWithSelector("additionalInfoLeadingIcon",false);
                cell302_tmpb.appendValue(data.getAdditionalInfo(),null);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"additionalInfoTrailingIcon",null) ) cell302_tmpb.appendIconWithSelector("additionalInfoTrailingIcon",false);
                cell302_tmp.setContent(cell302_tmpb.getSpannableText());
                // The derived value, like the other single value views, takes its status from the
                // matching status-level getter, here derivedValueStatusLevel.
                cell303_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cell303_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(data.getDerivedValueStatusLevel(),null,StatusLevel.NONE));
                N4TemplatePortionBuilder cell303_tmpb = new N4TemplatePortionBuilder(data);
                cell303_tmpb.appendLabel();
                cell303_tmpb.appendValue(data.getDerivedValueLabel(),null);
                cell303_tmpb.endLabel();
                cell303_tmpb.appendValue(data.getDerivedValue(),null);
                cell303_tmp.setContent(cell303_tmpb.getSpannableText());
            }
        };
    }

    /**
     * Builds the layout for an item with an image reference, an explicit identity icon and a past
     * primary value. Its rows equal those of the first fill method, including the formatted text
     * view for the three-segment primary value. Only the icon source in the provider differs: the
     * icon comes from the item's identityIcon instead of being derived from the shared data.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillPlacardCardWithImageReferenceAndExplicitFallbackIconAndPastValue(N4TemplateRowAPI template_api, Object data_item, Object data_shared, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        final Context context = template_api.getViewContext();
        final TripleLineWithActionableIdentityImageTemplateValue data = (TripleLineWithActionableIdentityImageTemplateValue)data_item;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell101 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Image view of size M; as in every variant it gets its picture only when the provider
        // calls setImage.
        N4TemplateImageCellView cell101_tmp = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M,null,null);
        cell101_tmp.setAspectRatio(com.n4.framework.ui_api.ui.AspectRatio.SQUARE_RATIO);
        // The action is built eagerly by applying the Function to null and fires
        // editIdentityImage.
        cell101_tmp.setActions(((Function<Void, N4TemplateAction>)(v->{
                N4TemplateAction action = new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
                return action;}))
                .apply(null), null);
        cell101_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell101.setContentView(cell101_tmp);
        // Row span 3 ties this cell to the null placeholders added at the start of rows 2 and 3.
        cell101.setRowSpan(3);
        row1.addCell(cell101);
            N4TemplateCellView cell102 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView cell102_tmp = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            cell102_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell102_tmp.setLineSpacing(2);
            cell102_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell102.setContentView(cell102_tmp);
            row1.addCell(cell102);
            N4TemplateCellView cell103 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
            // A formatted text view rather than a value view, because the past-value variants
            // build the primary value from three separately styled segments.
            N4TemplateFormattedTextCellView cell103_tmp = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
            cell103_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell103_tmp.setLineSpacing(2);
            cell103_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell103.setContentView(cell103_tmp);
            row1.addCell(cell103);
        template_api.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null keeps the image column empty in row 2.
        row2.addCell(null);
            N4TemplateCellView cell202 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView cell202_tmp = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            cell202_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell202_tmp.setLineSpacing(2);
            cell202_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell202.setContentView(cell202_tmp);
            row2.addCell(cell202);
            N4TemplateCellView cell203 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
            N4TemplateValueCellView cell203_tmp = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            cell203_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell203_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell203.setContentView(cell203_tmp);
            row2.addCell(cell203);
        template_api.addRow(row2);
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null keeps the image column empty in row 3.
        row3.addCell(null);
            N4TemplateCellView cell302 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView cell302_tmp = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            cell302_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell302_tmp.setLineSpacing(2);
            cell302_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell302.setContentView(cell302_tmp);
            row3.addCell(cell302);
            N4TemplateCellView cell303 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
            N4TemplateValueCellView cell303_tmp = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
            cell303_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell303_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell303.setContentView(cell303_tmp);
            row3.addCell(cell303);
        template_api.addRow(row3);
        // The returned provider is the only handle to the views created here; each call rewrites
        // them from the data passed in.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data_item, Object data_shared, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                final TripleLineWithActionableIdentityImageTemplateValue data = (TripleLineWithActionableIdentityImageTemplateValue) data_item;
                // Explicit icon: this variant is chosen when identityIcon is defined, so the
                // item's own icon ID is passed to setImage instead of one derived from the shared
                // data.
                String icon = data.getIdentityIcon();
                // The image itself still comes from identityImageReference, as in the other
                // reference variants.
                cell101_tmp.setImage(data.getIdentityImageReference(), data_shared,icon);
                cell101_tmp.setValue(data_shared);
                // The primary text gets only null and NONE candidates for its temporal value and
                // status.
                cell102_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cell102_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder cell102_tmpb = new N4TemplatePortionBuilder(data);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"primaryInfoLeadingIcon",null) ) cell102_tmpb.appendIconWithSelector("primaryInfoLeadingIcon",false);
                cell102_tmpb.appendValue(data.getPrimaryInfo(),null);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"primaryInfoTrailingIcon",null) ) cell102_tmpb.appendIconWithSelector("primaryInfoTrailingIcon",false);
                // The deemphasised part goes after the trailing icon: a DOT separator and
                // primaryInfoDeemphasised inside one deemphasis span.
                if  ( N4TemplateBuilderBase.whenSetOrNot(data,"primaryInfoDeemphasised",null) ) {
                    cell102_tmpb.appendDeemphasis();
                    cell102_tmpb.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    cell102_tmpb.appendValue(data.getPrimaryInfoDeemphasised(), null);
                    cell102_tmpb.endDeemphasis();
                }
                cell102_tmp.setContent(cell102_tmpb.getSpannableText());
                // A new builder assembles the three PRIMARY segments in label, past, current
                // order; reordering them changes the visible order in the cell.
                N4TemplatePortionBuilder cell103_tmpb = new N4TemplatePortionBuilder(data);
                cell103_tmpb.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE),N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                // The label segment is opened even when the label fails the check, so the past
                // segment always follows a possibly empty label segment.
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"primaryValueLabel",null) ) {
                    cell103_tmpb.appendLabel();
                    cell103_tmpb.appendValue(data.getPrimaryValueLabel(),null);
                    cell103_tmpb.endLabel();
                }
                cell103_tmpb.endValueClass();
                // TemporalValue.PAST is a candidate only for this segment, so only the past value
                // is styled as past.
                cell103_tmpb.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE),N4TemplateBuilderBase.chooseValue(null,TemporalValue.PAST,TemporalValue.NONE));
                cell103_tmpb.appendValue(data.getPrimaryValuePast(),null);
                cell103_tmpb.endValueClass();
                // Only the current value segment gets a status candidate from the item,
                // primaryValueStatusLevel, with NONE as the last one.
                cell103_tmpb.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,N4TemplateBuilderBase.chooseValue(data.getPrimaryValueStatusLevel(),null,StatusLevel.NONE),N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cell103_tmpb.appendValue(data.getPrimaryValue(),null);
                cell103_tmpb.endValueClass();
                // The cell receives the complete spannable text only after all three segments are
                // closed.
                cell103_tmp.setContent(cell103_tmpb.getSpannableText());
                // Secondary text: no item-driven temporal value or status level.
                cell202_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cell202_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder cell202_tmpb = new N4TemplatePortionBuilder(data);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"secondaryInfoLeadingIcon",null) ) cell202_tmpb.appendIconWithSelector("secondaryInfoLeadingIcon",false);
                cell202_tmpb.appendValue(data.getSecondaryInfo(),null);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"secondaryInfoTrailingIcon",null) ) cell202_tmpb.appendIconWithSelector("secondaryInfoTrailingIcon",false);
                cell202_tmp.setContent(cell202_tmpb.getSpannableText());
                // The secondary value's status comes from secondaryValueStatusLevel, with NONE
                // last, and is applied to the whole view.
                cell203_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cell203_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(data.getSecondaryValueStatusLevel(),null,StatusLevel.NONE));
                N4TemplatePortionBuilder cell203_tmpb = new N4TemplatePortionBuilder(data);
                cell203_tmpb.appendLabel();
                cell203_tmpb.appendValue(data.getSecondaryValueLabel(),null);
                cell203_tmpb.endLabel();
                cell203_tmpb.appendValue(data.getSecondaryValue(),null);
                cell203_tmp.setContent(cell203_tmpb.getSpannableText());
                // The additional-info line offers only NONE as a non-null candidate for both
                // settings.
                cell302_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                cell302_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
                N4TemplatePortionBuilder cell302_tmpb = new N4TemplatePortionBuilder(data);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"additionalInfoLeadingIcon",null) ) cell302_tmpb.appendIconWithSelector("additionalInfoLeadingIcon",false);
                cell302_tmpb.appendValue(data.getAdditionalInfo(),null);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"additionalInfoTrailingIcon",null) ) cell302_tmpb.appendIconWithSelector("additionalInfoTrailingIcon",false);
                cell302_tmp.setContent(cell302_tmpb.getSpannableText());
                cell303_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                // The derived value's status comes from derivedValueStatusLevel, with NONE last;
                // the label is appended unguarded, before the value.
                cell303_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(data.getDerivedValueStatusLevel(),null,StatusLevel.NONE));
                N4TemplatePortionBuilder cell303_tmpb = new N4TemplatePortionBuilder(data);
                cell303_tmpb.appendLabel();
                cell303_tmpb.appendValue(data.getDerivedValueLabel(),null);
                cell303_tmpb.endLabel();
                cell303_tmpb.appendValue(data.getDerivedValue(),null);
                cell303_tmp.setContent(cell303_tmpb.getSpannableText());
            }
        };
    }

    /**
     * Builds the layout for an item with an image reference and an explicit identity icon but no
     * past value. The primary value is a single PRIMARY value view whose label and value are
     * appended directly. Its status is set on the view rather than per segment.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillPlacardCardWithImageReferenceAndExplicitFallbackIcon(N4TemplateRowAPI template_api, Object data_item, Object data_shared, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        final Context context = template_api.getViewContext();
        final TripleLineWithActionableIdentityImageTemplateValue data = (TripleLineWithActionableIdentityImageTemplateValue)data_item;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell101 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Image view of size M with a square aspect ratio and top alignment, identical across all
        // variants.
        N4TemplateImageCellView cell101_tmp = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M,null,null);
        cell101_tmp.setAspectRatio(com.n4.framework.ui_api.ui.AspectRatio.SQUARE_RATIO);
        // The Function applied to null returns the one editIdentityImage action given to the image
        // cell.
        cell101_tmp.setActions(((Function<Void, N4TemplateAction>)(v->{
                N4TemplateAction action = new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
                return action;}))
                .apply(null), null);
        cell101_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell101.setContentView(cell101_tmp);
        // The three-row span must stay in step with the null cells leading rows 2 and 3.
        cell101.setRowSpan(3);
        row1.addCell(cell101);
            N4TemplateCellView cell102 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView cell102_tmp = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            cell102_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell102_tmp.setLineSpacing(2);
            cell102_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell102.setContentView(cell102_tmp);
            row1.addCell(cell102);
            N4TemplateCellView cell103 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
            // Non-past variant: a single value view of class PRIMARY takes the place of the
            // formatted text view.
            N4TemplateValueCellView cell103_tmp = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            cell103_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell103_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell103.setContentView(cell103_tmp);
            row1.addCell(cell103);
        template_api.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder so that row 2's text and value fall under row 1's text and value.
        row2.addCell(null);
            N4TemplateCellView cell202 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView cell202_tmp = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            cell202_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell202_tmp.setLineSpacing(2);
            cell202_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell202.setContentView(cell202_tmp);
            row2.addCell(cell202);
            N4TemplateCellView cell203 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
            N4TemplateValueCellView cell203_tmp = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            cell203_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell203_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell203.setContentView(cell203_tmp);
            row2.addCell(cell203);
        template_api.addRow(row2);
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder so that row 3's text and value fall under the same columns.
        row3.addCell(null);
            N4TemplateCellView cell302 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView cell302_tmp = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            cell302_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell302_tmp.setLineSpacing(2);
            cell302_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell302.setContentView(cell302_tmp);
            row3.addCell(cell302);
            N4TemplateCellView cell303 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
            N4TemplateValueCellView cell303_tmp = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
            cell303_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell303_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell303.setContentView(cell303_tmp);
            row3.addCell(cell303);
        template_api.addRow(row3);
        // The provider keeps the views created above and refreshes them on every call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data_item, Object data_shared, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                final TripleLineWithActionableIdentityImageTemplateValue data = (TripleLineWithActionableIdentityImageTemplateValue) data_item;
                // Taken from the item, because this variant is selected only when identityIcon is
                // defined.
                String icon = data.getIdentityIcon();
                // The image source is identityImageReference, paired with the item's own icon ID.
                cell101_tmp.setImage(data.getIdentityImageReference(), data_shared,icon);
                cell101_tmp.setValue(data_shared);
                cell102_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cell102_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder cell102_tmpb = new N4TemplatePortionBuilder(data);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"primaryInfoLeadingIcon",null) ) cell102_tmpb.appendIconWithSelector("primaryInfoLeadingIcon",false);
                cell102_tmpb.appendValue(data.getPrimaryInfo(),null);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"primaryInfoTrailingIcon",null) ) cell102_tmpb.appendIconWithSelector("primaryInfoTrailingIcon",false);
                // Optional deemphasised suffix: opened, a DOT separator, the deemphasised text,
                // then closed.
                if  ( N4TemplateBuilderBase.whenSetOrNot(data,"primaryInfoDeemphasised",null) ) {
                    cell102_tmpb.appendDeemphasis();
                    cell102_tmpb.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    cell102_tmpb.appendValue(data.getPrimaryInfoDeemphasised(), null);
                    cell102_tmpb.endDeemphasis();
                }
                cell102_tmp.setContent(cell102_tmpb.getSpannableText());
                // No temporal marking on the primary value: the candidates are null and NONE.
                cell103_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                // The cell-wide status comes from primaryValueStatusLevel, with NONE last.
                cell103_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(data.getPrimaryValueStatusLevel(),null,StatusLevel.NONE));
                N4TemplatePortionBuilder cell103_tmpb = new N4TemplatePortionBuilder(data);
                // Label then value, with no whenSetOrNot check on the label in this non-past
                // variant.
                cell103_tmpb.appendLabel();
                cell103_tmpb.appendValue(data.getPrimaryValueLabel(),null);
                cell103_tmpb.endLabel();
                cell103_tmpb.appendValue(data.getPrimaryValue(),null);
                cell103_tmp.setContent(cell103_tmpb.getSpannableText());
                cell202_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cell202_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder cell202_tmpb = new N4TemplatePortionBuilder(data);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"secondaryInfoLeadingIcon",null) ) cell202_tmpb.appendIconWithSelector("secondaryInfoLeadingIcon",false);
                cell202_tmpb.appendValue(data.getSecondaryInfo(),null);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"secondaryInfoTrailingIcon",null) ) cell202_tmpb.appendIconWithSelector("secondaryInfoTrailingIcon",false);
                cell202_tmp.setContent(cell202_tmpb.getSpannableText());
                cell203_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                // The secondary value's status comes from secondaryValueStatusLevel, with NONE
                // last.
                cell203_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(data.getSecondaryValueStatusLevel(),null,StatusLevel.NONE));
                N4TemplatePortionBuilder cell203_tmpb = new N4TemplatePortionBuilder(data);
                cell203_tmpb.appendLabel();
                cell203_tmpb.appendValue(data.getSecondaryValueLabel(),null);
                cell203_tmpb.endLabel();
                cell203_tmpb.appendValue(data.getSecondaryValue(),null);
                cell203_tmp.setContent(cell203_tmpb.getSpannableText());
                // The additional-info text has NONE as its only non-null candidate for time and
                // status.
                cell302_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                cell302_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
                N4TemplatePortionBuilder cell302_tmpb = new N4TemplatePortionBuilder(data);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"additionalInfoLeadingIcon",null) ) cell302_tmpb.appendIconWithSelector("additionalInfoLeadingIcon",false);
                cell302_tmpb.appendValue(data.getAdditionalInfo(),null);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"additionalInfoTrailingIcon",null) ) cell302_tmpb.appendIconWithSelector("additionalInfoTrailingIcon",false);
                cell302_tmp.setContent(cell302_tmpb.getSpannableText());
                cell303_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                // The derived value's status comes from derivedValueStatusLevel; label and value
                // follow without guards.
                cell303_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(data.getDerivedValueStatusLevel(),null,StatusLevel.NONE));
                N4TemplatePortionBuilder cell303_tmpb = new N4TemplatePortionBuilder(data);
                cell303_tmpb.appendLabel();
                cell303_tmpb.appendValue(data.getDerivedValueLabel(),null);
                cell303_tmpb.endLabel();
                cell303_tmpb.appendValue(data.getDerivedValue(),null);
                cell303_tmp.setContent(cell303_tmpb.getSpannableText());
            }
        };
    }

    /**
     * Builds the layout for an item without an image reference, with an icon resolved from the
     * shared data, and with a past primary value. The rows match the first fill method, including
     * the three-segment primary value. The only change is that the image comes from
     * identityImageIdentifier.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillPlacardCardWithImageIdentifierAndAutoFallbackIconAndPastValue(N4TemplateRowAPI template_api, Object data_item, Object data_shared, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        final Context context = template_api.getViewContext();
        final TripleLineWithActionableIdentityImageTemplateValue data = (TripleLineWithActionableIdentityImageTemplateValue)data_item;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell101 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Size M image view; its source is set per update, not here.
        N4TemplateImageCellView cell101_tmp = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M,null,null);
        cell101_tmp.setAspectRatio(com.n4.framework.ui_api.ui.AspectRatio.SQUARE_RATIO);
        // The image cell fires editIdentityImage through the action built by applying this
        // Function to null.
        cell101_tmp.setActions(((Function<Void, N4TemplateAction>)(v->{
                N4TemplateAction action = new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
                return action;}))
                .apply(null), null);
        cell101_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell101.setContentView(cell101_tmp);
        // Spanning three rows requires rows 2 and 3 to start with a null placeholder.
        cell101.setRowSpan(3);
        row1.addCell(cell101);
            N4TemplateCellView cell102 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView cell102_tmp = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            cell102_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell102_tmp.setLineSpacing(2);
            cell102_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell102.setContentView(cell102_tmp);
            row1.addCell(cell102);
            N4TemplateCellView cell103 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
            // Formatted text view, needed to hold the label, past and current value segments of
            // the primary value.
            N4TemplateFormattedTextCellView cell103_tmp = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
            cell103_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell103_tmp.setLineSpacing(2);
            cell103_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell103.setContentView(cell103_tmp);
            row1.addCell(cell103);
        template_api.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Reserves the image column in row 2.
        row2.addCell(null);
            N4TemplateCellView cell202 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView cell202_tmp = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            cell202_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell202_tmp.setLineSpacing(2);
            cell202_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell202.setContentView(cell202_tmp);
            row2.addCell(cell202);
            N4TemplateCellView cell203 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
            N4TemplateValueCellView cell203_tmp = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            cell203_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell203_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell203.setContentView(cell203_tmp);
            row2.addCell(cell203);
        template_api.addRow(row2);
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Reserves the image column in row 3.
        row3.addCell(null);
            N4TemplateCellView cell302 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView cell302_tmp = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            cell302_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell302_tmp.setLineSpacing(2);
            cell302_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell302.setContentView(cell302_tmp);
            row3.addCell(cell302);
            N4TemplateCellView cell303 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
            N4TemplateValueCellView cell303_tmp = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
            cell303_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell303_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell303.setContentView(cell303_tmp);
            row3.addCell(cell303);
        template_api.addRow(row3);
        // Each call of the returned provider rewrites the views created above from the data it
        // receives.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data_item, Object data_shared, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                final TripleLineWithActionableIdentityImageTemplateValue data = (TripleLineWithActionableIdentityImageTemplateValue) data_item;
                // No explicit icon in this variant, so the icon ID is derived by N4IconHelper from
                // data_shared.
                String icon = N4IconHelper.getIconIDForObject(data_shared);
                // identityImageReference was not defined when the variant was picked, so the image
                // comes from identityImageIdentifier.
                cell101_tmp.setImage(data.getIdentityImageIdentifier(), data_shared,icon);
                cell101_tmp.setValue(data_shared);
                cell102_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cell102_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder cell102_tmpb = new N4TemplatePortionBuilder(data);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"primaryInfoLeadingIcon",null) ) cell102_tmpb.appendIconWithSelector("primaryInfoLeadingIcon",false);
                cell102_tmpb.appendValue(data.getPrimaryInfo(),null);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"primaryInfoTrailingIcon",null) ) cell102_tmpb.appendIconWithSelector("primaryInfoTrailingIcon",false);
                // The deemphasised suffix is optional; when present it follows a DOT separator
                // inside a deemphasis span.
                if  ( N4TemplateBuilderBase.whenSetOrNot(data,"primaryInfoDeemphasised",null) ) {
                    cell102_tmpb.appendDeemphasis();
                    cell102_tmpb.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    cell102_tmpb.appendValue(data.getPrimaryInfoDeemphasised(), null);
                    cell102_tmpb.endDeemphasis();
                }
                cell102_tmp.setContent(cell102_tmpb.getSpannableText());
                // Three PRIMARY segments in fixed order: label, past value, current value.
                N4TemplatePortionBuilder cell103_tmpb = new N4TemplatePortionBuilder(data);
                cell103_tmpb.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE),N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                // The label goes into the first segment only when primaryValueLabel passes
                // whenSetOrNot; the segment itself is always opened and closed.
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"primaryValueLabel",null) ) {
                    cell103_tmpb.appendLabel();
                    cell103_tmpb.appendValue(data.getPrimaryValueLabel(),null);
                    cell103_tmpb.endLabel();
                }
                cell103_tmpb.endValueClass();
                // The past value segment is the one offered TemporalValue.PAST as a temporal
                // candidate.
                cell103_tmpb.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE),N4TemplateBuilderBase.chooseValue(null,TemporalValue.PAST,TemporalValue.NONE));
                cell103_tmpb.appendValue(data.getPrimaryValuePast(),null);
                cell103_tmpb.endValueClass();
                // The current value segment's status candidate is primaryValueStatusLevel, with
                // NONE last.
                cell103_tmpb.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,N4TemplateBuilderBase.chooseValue(data.getPrimaryValueStatusLevel(),null,StatusLevel.NONE),N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cell103_tmpb.appendValue(data.getPrimaryValue(),null);
                cell103_tmpb.endValueClass();
                cell103_tmp.setContent(cell103_tmpb.getSpannableText());
                cell202_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cell202_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder cell202_tmpb = new N4TemplatePortionBuilder(data);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"secondaryInfoLeadingIcon",null) ) cell202_tmpb.appendIconWithSelector("secondaryInfoLeadingIcon",false);
                cell202_tmpb.appendValue(data.getSecondaryInfo(),null);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"secondaryInfoTrailingIcon",null) ) cell202_tmpb.appendIconWithSelector("secondaryInfoTrailingIcon",false);
                cell202_tmp.setContent(cell202_tmpb.getSpannableText());
                cell203_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                // Status for the secondary value comes from the item's secondaryValueStatusLevel,
                // with NONE last.
                cell203_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(data.getSecondaryValueStatusLevel(),null,StatusLevel.NONE));
                N4TemplatePortionBuilder cell203_tmpb = new N4TemplatePortionBuilder(data);
                cell203_tmpb.appendLabel();
                cell203_tmpb.appendValue(data.getSecondaryValueLabel(),null);
                cell203_tmpb.endLabel();
                cell203_tmpb.appendValue(data.getSecondaryValue(),null);
                cell203_tmp.setContent(cell203_tmpb.getSpannableText());
                // Only NONE is offered as a non-null candidate for the additional-info text.
                cell302_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                cell302_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
                N4TemplatePortionBuilder cell302_tmpb = new N4TemplatePortionBuilder(data);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"additionalInfoLeadingIcon",null) ) cell302_tmpb.appendIconWithSelector("additionalInfoLeadingIcon",false);
                cell302_tmpb.appendValue(data.getAdditionalInfo(),null);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"additionalInfoTrailingIcon",null) ) cell302_tmpb.appendIconWithSelector("additionalInfoTrailingIcon",false);
                cell302_tmp.setContent(cell302_tmpb.getSpannableText());
                cell303_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                // Status for the derived value comes from derivedValueStatusLevel, with NONE last.
                cell303_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(data.getDerivedValueStatusLevel(),null,StatusLevel.NONE));
                N4TemplatePortionBuilder cell303_tmpb = new N4TemplatePortionBuilder(data);
                cell303_tmpb.appendLabel();
                cell303_tmpb.appendValue(data.getDerivedValueLabel(),null);
                cell303_tmpb.endLabel();
                cell303_tmpb.appendValue(data.getDerivedValue(),null);
                cell303_tmp.setContent(cell303_tmpb.getSpannableText());
            }
        };
    }

    /**
     * Builds the layout for an item without an image reference, with an icon resolved from the
     * shared data and no past value. The primary value is a single PRIMARY value view. The image
     * comes from identityImageIdentifier.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillPlacardCardWithImageIdentifierAndAutoFallbackIcon(N4TemplateRowAPI template_api, Object data_item, Object data_shared, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        final Context context = template_api.getViewContext();
        final TripleLineWithActionableIdentityImageTemplateValue data = (TripleLineWithActionableIdentityImageTemplateValue)data_item;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell101 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Square, top-aligned image view of size M, like every variant.
        N4TemplateImageCellView cell101_tmp = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M,null,null);
        cell101_tmp.setAspectRatio(com.n4.framework.ui_api.ui.AspectRatio.SQUARE_RATIO);
        // The action handed to setActions fires the editIdentityImage event.
        cell101_tmp.setActions(((Function<Void, N4TemplateAction>)(v->{
                N4TemplateAction action = new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
                return action;}))
                .apply(null), null);
        cell101_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell101.setContentView(cell101_tmp);
        // Three-row span, matched by the null placeholders in rows 2 and 3.
        cell101.setRowSpan(3);
        row1.addCell(cell101);
            N4TemplateCellView cell102 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView cell102_tmp = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            cell102_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell102_tmp.setLineSpacing(2);
            cell102_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell102.setContentView(cell102_tmp);
            row1.addCell(cell102);
            N4TemplateCellView cell103 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
            // Single value view for the primary value, since this variant has no past-value
            // segment.
            N4TemplateValueCellView cell103_tmp = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            cell103_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell103_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell103.setContentView(cell103_tmp);
            row1.addCell(cell103);
        template_api.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder keeping row 2's cells out of the image column.
        row2.addCell(null);
            N4TemplateCellView cell202 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView cell202_tmp = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            cell202_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell202_tmp.setLineSpacing(2);
            cell202_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell202.setContentView(cell202_tmp);
            row2.addCell(cell202);
            N4TemplateCellView cell203 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
            N4TemplateValueCellView cell203_tmp = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            cell203_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell203_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell203.setContentView(cell203_tmp);
            row2.addCell(cell203);
        template_api.addRow(row2);
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder keeping row 3's cells out of the image column.
        row3.addCell(null);
            N4TemplateCellView cell302 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView cell302_tmp = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            cell302_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell302_tmp.setLineSpacing(2);
            cell302_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell302.setContentView(cell302_tmp);
            row3.addCell(cell302);
            N4TemplateCellView cell303 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
            N4TemplateValueCellView cell303_tmp = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
            cell303_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell303_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell303.setContentView(cell303_tmp);
            row3.addCell(cell303);
        template_api.addRow(row3);
        // The provider refreshes the views created above each time it is called.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data_item, Object data_shared, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                final TripleLineWithActionableIdentityImageTemplateValue data = (TripleLineWithActionableIdentityImageTemplateValue) data_item;
                // The icon ID is derived from data_shared by N4IconHelper, as in every
                // automatic-fallback variant.
                String icon = N4IconHelper.getIconIDForObject(data_shared);
                // The identifier is the image source here, because the reference was not defined
                // when the variant was chosen.
                cell101_tmp.setImage(data.getIdentityImageIdentifier(), data_shared,icon);
                cell101_tmp.setValue(data_shared);
                cell102_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cell102_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder cell102_tmpb = new N4TemplatePortionBuilder(data);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"primaryInfoLeadingIcon",null) ) cell102_tmpb.appendIconWithSelector("primaryInfoLeadingIcon",false);
                cell102_tmpb.appendValue(data.getPrimaryInfo(),null);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"primaryInfoTrailingIcon",null) ) cell102_tmpb.appendIconWithSelector("primaryInfoTrailingIcon",false);
                // When primaryInfoDeemphasised passes the check, a dot and that text are appended
                // inside a deemphasis span.
                if  ( N4TemplateBuilderBase.whenSetOrNot(data,"primaryInfoDeemphasised",null) ) {
                    cell102_tmpb.appendDeemphasis();
                    cell102_tmpb.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    cell102_tmpb.appendValue(data.getPrimaryInfoDeemphasised(), null);
                    cell102_tmpb.endDeemphasis();
                }
                cell102_tmp.setContent(cell102_tmpb.getSpannableText());
                // The primary value gets no temporal marking.
                cell103_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                // The whole value view takes its status from primaryValueStatusLevel, with NONE
                // last.
                cell103_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(data.getPrimaryValueStatusLevel(),null,StatusLevel.NONE));
                N4TemplatePortionBuilder cell103_tmpb = new N4TemplatePortionBuilder(data);
                // The label is appended unguarded, then the primary value.
                cell103_tmpb.appendLabel();
                cell103_tmpb.appendValue(data.getPrimaryValueLabel(),null);
                cell103_tmpb.endLabel();
                cell103_tmpb.appendValue(data.getPrimaryValue(),null);
                cell103_tmp.setContent(cell103_tmpb.getSpannableText());
                cell202_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cell202_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder cell202_tmpb = new N4TemplatePortionBuilder(data);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"secondaryInfoLeadingIcon",null) ) cell202_tmpb.appendIconWithSelector("secondaryInfoLeadingIcon",false);
                cell202_tmpb.appendValue(data.getSecondaryInfo(),null);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"secondaryInfoTrailingIcon",null) ) cell202_tmpb.appendIconWithSelector("secondaryInfoTrailingIcon",false);
                cell202_tmp.setContent(cell202_tmpb.getSpannableText());
                cell203_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                // The secondary value's status comes from secondaryValueStatusLevel, with NONE
                // last.
                cell203_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(data.getSecondaryValueStatusLevel(),null,StatusLevel.NONE));
                N4TemplatePortionBuilder cell203_tmpb = new N4TemplatePortionBuilder(data);
                cell203_tmpb.appendLabel();
                cell203_tmpb.appendValue(data.getSecondaryValueLabel(),null);
                cell203_tmpb.endLabel();
                cell203_tmpb.appendValue(data.getSecondaryValue(),null);
                cell203_tmp.setContent(cell203_tmpb.getSpannableText());
                // For the additional-info text, NONE is the only non-null candidate for both
                // settings.
                cell302_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                cell302_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
                N4TemplatePortionBuilder cell302_tmpb = new N4TemplatePortionBuilder(data);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"additionalInfoLeadingIcon",null) ) cell302_tmpb.appendIconWithSelector("additionalInfoLeadingIcon",false);
                cell302_tmpb.appendValue(data.getAdditionalInfo(),null);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"additionalInfoTrailingIcon",null) ) cell302_tmpb.appendIconWithSelector("additionalInfoTrailingIcon",false);
                cell302_tmp.setContent(cell302_tmpb.getSpannableText());
                cell303_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                // The derived value's status comes from derivedValueStatusLevel, with NONE last.
                cell303_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(data.getDerivedValueStatusLevel(),null,StatusLevel.NONE));
                N4TemplatePortionBuilder cell303_tmpb = new N4TemplatePortionBuilder(data);
                cell303_tmpb.appendLabel();
                cell303_tmpb.appendValue(data.getDerivedValueLabel(),null);
                cell303_tmpb.endLabel();
                cell303_tmpb.appendValue(data.getDerivedValue(),null);
                cell303_tmp.setContent(cell303_tmpb.getSpannableText());
            }
        };
    }

    /**
     * Builds the layout for an item without an image reference, with an explicit identity icon and
     * a past primary value. The rows match the first fill method. The image comes from
     * identityImageIdentifier and the icon from identityIcon.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillPlacardCardWithImageIdentifierAndExplicitFallbackIconAndPastValue(N4TemplateRowAPI template_api, Object data_item, Object data_shared, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        final Context context = template_api.getViewContext();
        final TripleLineWithActionableIdentityImageTemplateValue data = (TripleLineWithActionableIdentityImageTemplateValue)data_item;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell101 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Image view of size M; the picture and the icon come from the provider.
        N4TemplateImageCellView cell101_tmp = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M,null,null);
        cell101_tmp.setAspectRatio(com.n4.framework.ui_api.ui.AspectRatio.SQUARE_RATIO);
        // Applying the Function to null yields the editIdentityImage action at once.
        cell101_tmp.setActions(((Function<Void, N4TemplateAction>)(v->{
                N4TemplateAction action = new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
                return action;}))
                .apply(null), null);
        cell101_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell101.setContentView(cell101_tmp);
        // Spanning three rows, matched by the null cells in rows 2 and 3.
        cell101.setRowSpan(3);
        row1.addCell(cell101);
            N4TemplateCellView cell102 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView cell102_tmp = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            cell102_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell102_tmp.setLineSpacing(2);
            cell102_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell102.setContentView(cell102_tmp);
            row1.addCell(cell102);
            N4TemplateCellView cell103 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
            // Formatted text view so that the label, past and current segments can each carry
            // their own styling.
            N4TemplateFormattedTextCellView cell103_tmp = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
            cell103_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell103_tmp.setLineSpacing(2);
            cell103_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell103.setContentView(cell103_tmp);
            row1.addCell(cell103);
        template_api.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null slot under the image in row 2.
        row2.addCell(null);
            N4TemplateCellView cell202 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView cell202_tmp = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            cell202_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell202_tmp.setLineSpacing(2);
            cell202_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell202.setContentView(cell202_tmp);
            row2.addCell(cell202);
            N4TemplateCellView cell203 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
            N4TemplateValueCellView cell203_tmp = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            cell203_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell203_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell203.setContentView(cell203_tmp);
            row2.addCell(cell203);
        template_api.addRow(row2);
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null slot under the image in row 3.
        row3.addCell(null);
            N4TemplateCellView cell302 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView cell302_tmp = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            cell302_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell302_tmp.setLineSpacing(2);
            cell302_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell302.setContentView(cell302_tmp);
            row3.addCell(cell302);
            N4TemplateCellView cell303 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
            N4TemplateValueCellView cell303_tmp = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
            cell303_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell303_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell303.setContentView(cell303_tmp);
            row3.addCell(cell303);
        template_api.addRow(row3);
        // The provider keeps the created views and rewrites them on each call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data_item, Object data_shared, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                final TripleLineWithActionableIdentityImageTemplateValue data = (TripleLineWithActionableIdentityImageTemplateValue) data_item;
                // Explicit icon: read from the item's identityIcon, which was defined when this
                // variant was chosen.
                String icon = data.getIdentityIcon();
                // Image from identityImageIdentifier, since no image reference was defined at
                // selection.
                cell101_tmp.setImage(data.getIdentityImageIdentifier(), data_shared,icon);
                cell101_tmp.setValue(data_shared);
                cell102_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cell102_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder cell102_tmpb = new N4TemplatePortionBuilder(data);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"primaryInfoLeadingIcon",null) ) cell102_tmpb.appendIconWithSelector("primaryInfoLeadingIcon",false);
                cell102_tmpb.appendValue(data.getPrimaryInfo(),null);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"primaryInfoTrailingIcon",null) ) cell102_tmpb.appendIconWithSelector("primaryInfoTrailingIcon",false);
                // Optional deemphasised suffix after the trailing icon, separated by a dot.
                if  ( N4TemplateBuilderBase.whenSetOrNot(data,"primaryInfoDeemphasised",null) ) {
                    cell102_tmpb.appendDeemphasis();
                    cell102_tmpb.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    cell102_tmpb.appendValue(data.getPrimaryInfoDeemphasised(), null);
                    cell102_tmpb.endDeemphasis();
                }
                cell102_tmp.setContent(cell102_tmpb.getSpannableText());
                // The segments are appended in label, past, current order, each opened and closed
                // in turn.
                N4TemplatePortionBuilder cell103_tmpb = new N4TemplatePortionBuilder(data);
                cell103_tmpb.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE),N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                // The label is added to its segment only when primaryValueLabel passes the check.
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"primaryValueLabel",null) ) {
                    cell103_tmpb.appendLabel();
                    cell103_tmpb.appendValue(data.getPrimaryValueLabel(),null);
                    cell103_tmpb.endLabel();
                }
                cell103_tmpb.endValueClass();
                // The past segment is offered TemporalValue.PAST as a candidate and no item
                // status.
                cell103_tmpb.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE),N4TemplateBuilderBase.chooseValue(null,TemporalValue.PAST,TemporalValue.NONE));
                cell103_tmpb.appendValue(data.getPrimaryValuePast(),null);
                cell103_tmpb.endValueClass();
                // The current segment's status candidate is primaryValueStatusLevel, with NONE
                // last.
                cell103_tmpb.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,N4TemplateBuilderBase.chooseValue(data.getPrimaryValueStatusLevel(),null,StatusLevel.NONE),N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cell103_tmpb.appendValue(data.getPrimaryValue(),null);
                cell103_tmpb.endValueClass();
                cell103_tmp.setContent(cell103_tmpb.getSpannableText());
                cell202_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cell202_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder cell202_tmpb = new N4TemplatePortionBuilder(data);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"secondaryInfoLeadingIcon",null) ) cell202_tmpb.appendIconWithSelector("secondaryInfoLeadingIcon",false);
                cell202_tmpb.appendValue(data.getSecondaryInfo(),null);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"secondaryInfoTrailingIcon",null) ) cell202_tmpb.appendIconWithSelector("secondaryInfoTrailingIcon",false);
                cell202_tmp.setContent(cell202_tmpb.getSpannableText());
                cell203_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                // The secondary value's status comes from secondaryValueStatusLevel, with NONE
                // last.
                cell203_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(data.getSecondaryValueStatusLevel(),null,StatusLevel.NONE));
                N4TemplatePortionBuilder cell203_tmpb = new N4TemplatePortionBuilder(data);
                cell203_tmpb.appendLabel();
                cell203_tmpb.appendValue(data.getSecondaryValueLabel(),null);
                cell203_tmpb.endLabel();
                cell203_tmpb.appendValue(data.getSecondaryValue(),null);
                cell203_tmp.setContent(cell203_tmpb.getSpannableText());
                // The additional-info text has only NONE as a non-null candidate.
                cell302_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                cell302_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
                N4TemplatePortionBuilder cell302_tmpb = new N4TemplatePortionBuilder(data);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"additionalInfoLeadingIcon",null) ) cell302_tmpb.appendIconWithSelector("additionalInfoLeadingIcon",false);
                cell302_tmpb.appendValue(data.getAdditionalInfo(),null);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"additionalInfoTrailingIcon",null) ) cell302_tmpb.appendIconWithSelector("additionalInfoTrailingIcon",false);
                cell302_tmp.setContent(cell302_tmpb.getSpannableText());
                cell303_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                // The derived value's status comes from derivedValueStatusLevel, with NONE last.
                cell303_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(data.getDerivedValueStatusLevel(),null,StatusLevel.NONE));
                N4TemplatePortionBuilder cell303_tmpb = new N4TemplatePortionBuilder(data);
                cell303_tmpb.appendLabel();
                cell303_tmpb.appendValue(data.getDerivedValueLabel(),null);
                cell303_tmpb.endLabel();
                cell303_tmpb.appendValue(data.getDerivedValue(),null);
                cell303_tmp.setContent(cell303_tmpb.getSpannableText());
            }
        };
    }

    /**
     * Builds the layout for an item without an image reference, with an explicit identity icon and
     * no past value. The primary value is a single PRIMARY value view. The image comes from
     * identityImageIdentifier and the icon from identityIcon.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillPlacardCardWithImageIdentifierAndExplicitFallbackIcon(N4TemplateRowAPI template_api, Object data_item, Object data_shared, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        final Context context = template_api.getViewContext();
        final TripleLineWithActionableIdentityImageTemplateValue data = (TripleLineWithActionableIdentityImageTemplateValue)data_item;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell101 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Size M image view with a square aspect ratio, aligned to the top.
        N4TemplateImageCellView cell101_tmp = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M,null,null);
        cell101_tmp.setAspectRatio(com.n4.framework.ui_api.ui.AspectRatio.SQUARE_RATIO);
        // The one action given to the image cell fires editIdentityImage.
        cell101_tmp.setActions(((Function<Void, N4TemplateAction>)(v->{
                N4TemplateAction action = new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
                return action;}))
                .apply(null), null);
        cell101_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell101.setContentView(cell101_tmp);
        // The three-row span is what the null placeholders in rows 2 and 3 rely on.
        cell101.setRowSpan(3);
        row1.addCell(cell101);
            N4TemplateCellView cell102 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView cell102_tmp = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            cell102_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell102_tmp.setLineSpacing(2);
            cell102_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell102.setContentView(cell102_tmp);
            row1.addCell(cell102);
            N4TemplateCellView cell103 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
            // A single value view of class PRIMARY, as in every variant without a past value.
            N4TemplateValueCellView cell103_tmp = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            cell103_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell103_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell103.setContentView(cell103_tmp);
            row1.addCell(cell103);
        template_api.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null placeholder under the image in row 2.
        row2.addCell(null);
            N4TemplateCellView cell202 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView cell202_tmp = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            cell202_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell202_tmp.setLineSpacing(2);
            cell202_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell202.setContentView(cell202_tmp);
            row2.addCell(cell202);
            N4TemplateCellView cell203 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
            N4TemplateValueCellView cell203_tmp = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            cell203_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell203_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell203.setContentView(cell203_tmp);
            row2.addCell(cell203);
        template_api.addRow(row2);
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null placeholder under the image in row 3.
        row3.addCell(null);
            N4TemplateCellView cell302 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView cell302_tmp = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            cell302_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell302_tmp.setLineSpacing(2);
            cell302_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell302.setContentView(cell302_tmp);
            row3.addCell(cell302);
            N4TemplateCellView cell303 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
            N4TemplateValueCellView cell303_tmp = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
            cell303_tmp.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell303_tmp.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell303.setContentView(cell303_tmp);
            row3.addCell(cell303);
        template_api.addRow(row3);
        // The provider closes over the views created above and refreshes them on each call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data_item, Object data_shared, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                final TripleLineWithActionableIdentityImageTemplateValue data = (TripleLineWithActionableIdentityImageTemplateValue) data_item;
                // The icon ID comes straight from the item's identityIcon.
                String icon = data.getIdentityIcon();
                // The image comes from identityImageIdentifier, the source used when no reference
                // is defined.
                cell101_tmp.setImage(data.getIdentityImageIdentifier(), data_shared,icon);
                cell101_tmp.setValue(data_shared);
                cell102_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cell102_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder cell102_tmpb = new N4TemplatePortionBuilder(data);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"primaryInfoLeadingIcon",null) ) cell102_tmpb.appendIconWithSelector("primaryInfoLeadingIcon",false);
                cell102_tmpb.appendValue(data.getPrimaryInfo(),null);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"primaryInfoTrailingIcon",null) ) cell102_tmpb.appendIconWithSelector("primaryInfoTrailingIcon",false);
                // A dot and primaryInfoDeemphasised inside a deemphasis span, added only when that
                // member passes the check.
                if  ( N4TemplateBuilderBase.whenSetOrNot(data,"primaryInfoDeemphasised",null) ) {
                    cell102_tmpb.appendDeemphasis();
                    cell102_tmpb.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    cell102_tmpb.appendValue(data.getPrimaryInfoDeemphasised(), null);
                    cell102_tmpb.endDeemphasis();
                }
                cell102_tmp.setContent(cell102_tmpb.getSpannableText());
                // No temporal marking on the primary value.
                cell103_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                // The cell-wide status comes from primaryValueStatusLevel, with NONE last.
                cell103_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(data.getPrimaryValueStatusLevel(),null,StatusLevel.NONE));
                N4TemplatePortionBuilder cell103_tmpb = new N4TemplatePortionBuilder(data);
                // The label is appended without a guard, followed by the primary value.
                cell103_tmpb.appendLabel();
                cell103_tmpb.appendValue(data.getPrimaryValueLabel(),null);
                cell103_tmpb.endLabel();
                cell103_tmpb.appendValue(data.getPrimaryValue(),null);
                cell103_tmp.setContent(cell103_tmpb.getSpannableText());
                cell202_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cell202_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder cell202_tmpb = new N4TemplatePortionBuilder(data);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"secondaryInfoLeadingIcon",null) ) cell202_tmpb.appendIconWithSelector("secondaryInfoLeadingIcon",false);
                cell202_tmpb.appendValue(data.getSecondaryInfo(),null);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"secondaryInfoTrailingIcon",null) ) cell202_tmpb.appendIconWithSelector("secondaryInfoTrailingIcon",false);
                cell202_tmp.setContent(cell202_tmpb.getSpannableText());
                cell203_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                // The secondary value's status comes from secondaryValueStatusLevel, with NONE
                // last.
                cell203_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(data.getSecondaryValueStatusLevel(),null,StatusLevel.NONE));
                N4TemplatePortionBuilder cell203_tmpb = new N4TemplatePortionBuilder(data);
                cell203_tmpb.appendLabel();
                cell203_tmpb.appendValue(data.getSecondaryValueLabel(),null);
                cell203_tmpb.endLabel();
                cell203_tmpb.appendValue(data.getSecondaryValue(),null);
                cell203_tmp.setContent(cell203_tmpb.getSpannableText());
                // The additional-info text has NONE as its only non-null candidate for time and
                // status.
                cell302_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                cell302_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
                N4TemplatePortionBuilder cell302_tmpb = new N4TemplatePortionBuilder(data);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"additionalInfoLeadingIcon",null) ) cell302_tmpb.appendIconWithSelector("additionalInfoLeadingIcon",false);
                cell302_tmpb.appendValue(data.getAdditionalInfo(),null);
                if ( N4TemplateBuilderBase.whenSetOrNot(data,"additionalInfoTrailingIcon",null) ) cell302_tmpb.appendIconWithSelector("additionalInfoTrailingIcon",false);
                cell302_tmp.setContent(cell302_tmpb.getSpannableText());
                cell303_tmp.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                // The derived value's status comes from derivedValueStatusLevel; label then value,
                // both unguarded.
                cell303_tmp.setStatusLevel( N4TemplateBuilderBase.chooseValue(data.getDerivedValueStatusLevel(),null,StatusLevel.NONE));
                N4TemplatePortionBuilder cell303_tmpb = new N4TemplatePortionBuilder(data);
                cell303_tmpb.appendLabel();
                cell303_tmpb.appendValue(data.getDerivedValueLabel(),null);
                cell303_tmpb.endLabel();
                cell303_tmpb.appendValue(data.getDerivedValue(),null);
                // The last cell is written here, so after one call every captured view holds
                // content from this item.
                cell303_tmp.setContent(cell303_tmpb.getSpannableText());
            }
        };
    }


}
