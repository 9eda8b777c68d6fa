/*
 * Selects and builds the cell layouts that show a TripleLineTemplateValue in the template
 * framework. getTemplateIDFor maps a template ID and an optional variant name to one of five
 * static filler methods, returned as method references. Each filler runs in two phases. It first
 * builds rows and cells once on the given N4TemplateRowAPI. It then returns a
 * TemplateUpdateProvider whose updateTemplate writes text, icons, labels and status or temporal
 * styling into those same cells for each view object it is given. The cells are held only as final
 * locals captured by the anonymous updater, so no state is shared between fillers or kept on the
 * class.
 */
package com.n4.framework.ui.templates.ui.templates.generic;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.generic.TripleLineTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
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
 * Implementation of the N4TemplateAPIBase methods that decides the right template to be used
 * with a view object.
 */
@SuppressWarnings("unused")
public class TripleLineTemplateValueTemplateAPI extends N4TemplateAPIBase {
    /**
     * Holds no fields, so one instance can serve every lookup; all the real work is done by the
     * static fillers that getTemplateIDFor hands back.
     */
    public TripleLineTemplateValueTemplateAPI() {
    }

    /**
     * Returns the filler to use, or null when this class has no layout for the request. Only
     * templateID, variant and, for the card and list group, viewObject affect the choice. A group
     * is chosen when templateID is one of its listed IDs and variant is null or exactly that
     * group's variant name. For example, "EDIT_SINGLE_LINE_NO_IMAGE" with variant
     * "n4.ui.templates.generic.TripleLineTemplateValue.DoubleLine" fails the single-line test on
     * the variant. Its ID is not in any later group, so the call ends with null.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object viewObject, int level, String templateID, int cellType, String variant) {
        // The placard, summary, list and similar IDs all share the Generic variant. It is the only
        // group whose layout also depends on the data, through the JTL test below. The template ID
        // lists of the groups do not overlap, so a variant mismatch here can never fall through to
        // another group's layout.
        if (("PLACARD_CARD".equals(templateID)
                || "PLACARD_LIST".equals(templateID)
                || "PLACARD_FOOTER".equals(templateID)
                || "PLACARD_HEADER".equals(templateID)
                || "OUTPUT_SUMMARY".equals(templateID)
                || "OUTPUT_LABEL".equals(templateID)
                || "OUTPUT_BUTTON".equals(templateID)
                || "OUTPUT_DATAGRID_ITEM".equals(templateID)
                || "OUTPUT_FOOTER".equals(templateID)
                || "OUTPUT_ANCHOR".equals(templateID)
                || "OUTPUT_LIST".equals(templateID)
                || "OUTPUT_LIST_MULTI_COLUMN".equals(templateID)
                || "OUTPUT_NOTIFICATION".equals(templateID)
                || "OUTPUT_PIXELGRID_ITEM".equals(templateID)
                || "OUTPUT_MENUITEM".equals(templateID)
                || "OUTPUT_TABLEOUTPUTFIELD".equals(templateID)
                || "OUTPUT_TEMPLATE_ACTIONLIST".equals(templateID)
                || "OUTPUT_LIST_ADDITEM".equals(templateID)
                || "OUTPUT_ACTIVITY_OBJECT".equals(templateID)
                || "OUTPUT_ACTIVITY_VALUE".equals(templateID)
                || "OUTPUT_SELECTION".equals(templateID)
                || "OUTPUT_SELECTION_CUSTOMIZABLE".equals(templateID)
                || "OUTPUT_CONVERSATION_HEADER".equals(templateID)
                || "OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(templateID)) && (variant == null || variant.equals("n4.ui.templates.generic.TripleLineTemplateValue.Generic"))) {
            // The JTL expression yields "WithPastValue" when the object defines primaryValuePast
            // and "NoPastValue" otherwise. It is parsed again on every call to this method rather
            // than stored.
            JSONTransformator.JTLElement jtlExpected1 = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##primaryValuePast\"}},\"WithPastValue\",\"NoPastValue\"]}");
            // transformationFromJSON returns null for JTL it cannot build. Turning that into an
            // exception stops a broken expression from silently falling through to the null
            // result.
            if (jtlExpected1 == null) throw new IllegalArgumentException("Generated JTL is invalid");
            // The expression selects through "obj##...", so the view object must be bound under
            // the variable name "obj". Without this entry the Select would have nothing to resolve
            // against.
            Map<String, Object> vars1 = new HashMap<String, Object>();
            vars1.put("obj", viewObject);
            // The cast assumes the transform returns a String. A result of another type would
            // throw ClassCastException here instead of reaching the comparisons below.
            String result1 = (String) JSONTransformator.transform(jtlExpected1, viewObject, vars1);
            // With a past value, the card uses the layout whose top-right cell draws past and
            // current primary values side by side.
            if ("WithPastValue".equals(result1)) {
                return TripleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_generic_TripleLineTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineTemplateValue_GenericWithPastValueVariant1;
            }
            // Without a past value, a plain value cell is used. Any other transform result,
            // including null, matches neither test and ends in the final return null.
            if ("NoPastValue".equals(result1)) {
                return TripleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_generic_TripleLineTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineTemplateValue_GenericNoPastValueVariant1;
            }
        } else if (("EDIT_SINGLE_LINE".equals(templateID)
                || "EDIT_MULTI_COLUMN_SINGLE_LINE".equals(templateID)
                || "EDIT_EDITOR_PICKER_SINGLE_LINE".equals(templateID)
                || "OUTPUT_SINGLE_LINE".equals(templateID)
                || "OUTPUT_MULTI_COLUMN_SINGLE_LINE".equals(templateID)
                || "EDIT_SINGLE_LINE_NO_IMAGE".equals(templateID)
                || "EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(templateID)
                || "EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE".equals(templateID)
                || "OUTPUT_SINGLE_LINE_NO_IMAGE".equals(templateID)
                || "OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(templateID)) && (variant == null || variant.equals("n4.ui.templates.generic.TripleLineTemplateValue.SingleLine"))) {
            // All ten single-line IDs, edit or output and with or without image, share one filler
            // that draws only the primary info line.
            return TripleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_generic_TripleLineTemplateValue_SingleLineEDIT_SINGLE_LINEVariant1;
        } else if (("EDIT_DOUBLE_LINE".equals(templateID)
                || "EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(templateID)
                || "EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(templateID)
                || "OUTPUT_DOUBLE_LINE".equals(templateID)
                || "OUTPUT_MULTI_COLUMN_DOUBLE_LINE".equals(templateID)
                || "EDIT_DOUBLE_LINE_NO_IMAGE".equals(templateID)
                || "EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(templateID)
                || "EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals(templateID)
                || "OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(templateID)
                || "OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(templateID)) && (variant == null || variant.equals("n4.ui.templates.generic.TripleLineTemplateValue.DoubleLine"))) {
            // The ten double-line IDs share one filler with left-aligned primary and secondary
            // info lines.
            return TripleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_generic_TripleLineTemplateValue_DoubleLineEDIT_DOUBLE_LINEVariant1;
        } else if ("OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED".equals(templateID) && (variant == null || variant.equals("n4.ui.templates.generic.TripleLineTemplateValue.DoubleLineRightAligned"))) {
            // Only this one ID gets the right-aligned two-line layout. It differs from the
            // double-line filler only in horizontal alignment.
            return TripleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_generic_TripleLineTemplateValue_DoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1;
        }
        // Reached when no group matches, or when the JTL result is neither expected string.
        return null;
    }

    /**
     * This function is the one that will be actually called by the framework
     * when the cellAPI should fill the template based on the data.
     *
     * @param cellAPI The n4TemplateRowAPI that is currently filling a template
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineTemplateValue_GenericWithPastValueVariant1(final N4TemplateRowAPI cellAPI, Object data, Object state, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

        // The cell views are final locals so the anonymous updater can capture them. Every
        // updateTemplate call writes into these same instances, created once here.
        final N4TemplateTextCellView primaryInfo;
        final N4TemplateFormattedTextCellView primaryValue;
        final N4TemplateTextCellView secondaryInfo;
        final N4TemplateValueCellView secondaryValue;
        final N4TemplateTextCellView additionalInfo;
        final N4TemplateValueCellView derivedValue;

        // The view context from cellAPI is needed to construct every cell and content view below.
        final Context context = cellAPI.getViewContext();
        // The cast requires data to be a TripleLineTemplateValue or null; any other type throws
        // ClassCastException before any row is built.
        final TripleLineTemplateValue tripleLineTemplateValue = (TripleLineTemplateValue) data;
        // Every row in every filler of this class uses medium row spacing.
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Info cells use AUTO_SIZE, while the matching value cells in the same row use
        // CONTENT_SIZE. All three rows of the card keep this pairing.
        N4TemplateCellView cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        primaryInfo = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfo.setLineSpacing(2);
        primaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView1.setContentView(primaryInfo);
        row1.addCell(cellView1);
        N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Unlike the no-past-value card, the top-right cell is a formatted text view with no
        // formatting class of its own. The label, past and current value each carry their own
        // value class, inside the spans built by the updater.
        primaryValue = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        primaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // Only the text-based views get a line spacing of 2 in this layout; the value cell views
        // below are never given one.
        primaryValue.setLineSpacing(2);
        primaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView2.setContentView(primaryValue);
        row1.addCell(cellView2);
        // The row is handed to cellAPI only after both of its cells are attached, and rows go in
        // top to bottom: primary, secondary, then additional and derived.
        cellAPI.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        secondaryInfo = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfo.setLineSpacing(2);
        secondaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView3.setContentView(secondaryInfo);
        row2.addCell(cellView3);
        N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The secondary value is a value cell with the SECONDARY formatting class, so its status
        // level is set on the cell itself by the updater.
        secondaryValue = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView4.setContentView(secondaryValue);
        row2.addCell(cellView4);
        cellAPI.addRow(row2);
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        additionalInfo = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        additionalInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalInfo.setLineSpacing(2);
        additionalInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView5.setContentView(additionalInfo);
        row3.addCell(cellView5);
        N4TemplateCellView cellView6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The derived value uses the DERIVED formatting class and receives its own status level
        // from the object in updateTemplate.
        derivedValue = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        derivedValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        derivedValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView6.setContentView(derivedValue);
        row3.addCell(cellView6);
        cellAPI.addRow(row3);
        // The returned updater refills the captured cells and never adds rows. Rebuilding the
        // layout means calling the filler again on a fresh cellAPI.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            /**
             * Fills the template cells with the viewObject.
             *
             * @param viewObject The TripleLineTemplateValue object containing all the data used to fill the template.
             */
            @Override
            public void updateTemplate(Object viewObject, Object viewOptions, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // The updater works on the object passed to updateTemplate, not on the data given
                // when the layout was built. This lets one layout be refilled with different
                // TripleLineTemplateValue instances.
                final TripleLineTemplateValue tripleLineTemplateValue = (TripleLineTemplateValue) viewObject;
                // Only constants are passed to chooseValue here, so the primary info cell's
                // temporal value and status level never depend on the data.
                primaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The portion builder gets the object so icon selectors given by property name can
                // be applied to it. One builder is created per cell, and its spannable text
                // becomes that cell's whole content.
                N4TemplatePortionBuilder portion1 = new N4TemplatePortionBuilder(tripleLineTemplateValue);
                // Leading icon, text, then trailing icon. Each icon is added only when
                // whenSetOrNot reports that property, so an object with neither icon yields just
                // the info text.
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineTemplateValue, "primaryInfoLeadingIcon", null)) {
                    portion1.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                portion1.appendValue(tripleLineTemplateValue.getPrimaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineTemplateValue, "primaryInfoTrailingIcon", null)) {
                    portion1.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                // The de-emphasised suffix is bracketed by appendDeemphasis and endDeemphasis,
                // with a dot separator inside the bracket. Its text is appended only when
                // primaryInfoDeemphasised passes the whenSetOrNot check.
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineTemplateValue, "primaryInfoDeemphasised", null)) {
                    portion1.appendDeemphasis();
                    portion1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    portion1.appendValue(tripleLineTemplateValue.getPrimaryInfoDeemphasised(), null);
                    portion1.endDeemphasis();
                }
                // Content is set once per cell after the whole portion is built, replacing what an
                // earlier update wrote.
                primaryInfo.setContent(portion1.getSpannableText());
                N4TemplatePortionBuilder portion2 = new N4TemplatePortionBuilder(tripleLineTemplateValue);
                // The first of three value-class spans in the primary value cell. It can be empty
                // when there is no label, in which case it holds only the opening and closing
                // class markers.
                portion2.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Here the label is optional, unlike the secondary and derived cells, whose labels
                // are always appended.
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineTemplateValue, "primaryValueLabel", null)) {
                    portion2.appendLabel();
                    portion2.appendValue(tripleLineTemplateValue.getPrimaryValueLabel(), null);
                    portion2.endLabel();
                }
                // Every appendValueClass has a matching endValueClass before the next one opens,
                // so the three spans never nest.
                portion2.endValueClass();
                // The past value span passes TemporalValue.PAST to chooseValue for its temporal
                // argument. It is the only place in the class where PAST appears, and it is what
                // distinguishes the past value from the current one.
                portion2.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                portion2.appendValue(tripleLineTemplateValue.getPrimaryValuePast(), null);
                portion2.endValueClass();
                // The current value span takes its status level from the object's
                // primaryValueStatusLevel, with StatusLevel.NONE as the last argument. This styles
                // the current value by status, while the past span uses only constants.
                portion2.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(tripleLineTemplateValue.getPrimaryValueStatusLevel(), null, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                portion2.appendValue(tripleLineTemplateValue.getPrimaryValue(), null);
                portion2.endValueClass();
                // The label, past value and current value end up in this one cell's text, in that
                // order, from left to right.
                primaryValue.setContent(portion2.getSpannableText());
                // Secondary info follows the same icon and text pattern as primary info, but has
                // no de-emphasised suffix.
                secondaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portion3 = new N4TemplatePortionBuilder(tripleLineTemplateValue);
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineTemplateValue, "secondaryInfoLeadingIcon", null)) {
                    portion3.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                portion3.appendValue(tripleLineTemplateValue.getSecondaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineTemplateValue, "secondaryInfoTrailingIcon", null)) {
                    portion3.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                secondaryInfo.setContent(portion3.getSpannableText());
                secondaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Status for the secondary value comes from the object and is applied to the whole
                // cell, not to a span.
                secondaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(tripleLineTemplateValue.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder portion4 = new N4TemplatePortionBuilder(tripleLineTemplateValue);
                // The label is appended without a whenSetOrNot check, so the label markers are
                // always present even if the object has no secondary value label.
                portion4.appendLabel();
                portion4.appendValue(tripleLineTemplateValue.getSecondaryValueLabel(), null);
                portion4.endLabel();
                portion4.appendValue(tripleLineTemplateValue.getSecondaryValue(), null);
                secondaryValue.setContent(portion4.getSpannableText());
                // The additional info cell passes null as the second argument to chooseValue,
                // where every other cell passes a NONE constant. Its only non-null input is the
                // last argument, NONE.
                additionalInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                additionalInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portion5 = new N4TemplatePortionBuilder(tripleLineTemplateValue);
                // The additional info row repeats the leading icon, text and trailing icon
                // pattern, with no de-emphasis.
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineTemplateValue, "additionalInfoLeadingIcon", null)) {
                    portion5.appendIconWithSelector("additionalInfoLeadingIcon", false);
                }
                portion5.appendValue(tripleLineTemplateValue.getAdditionalInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineTemplateValue, "additionalInfoTrailingIcon", null)) {
                    portion5.appendIconWithSelector("additionalInfoTrailingIcon", false);
                }
                additionalInfo.setContent(portion5.getSpannableText());
                derivedValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The derived value cell gets its status level from getDerivedValueStatusLevel,
                // applied to the whole cell as with the secondary value.
                derivedValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(tripleLineTemplateValue.getDerivedValueStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder portion6 = new N4TemplatePortionBuilder(tripleLineTemplateValue);
                // As with the secondary value, the label is always bracketed before the derived
                // value itself.
                portion6.appendLabel();
                portion6.appendValue(tripleLineTemplateValue.getDerivedValueLabel(), null);
                portion6.endLabel();
                portion6.appendValue(tripleLineTemplateValue.getDerivedValue(), null);
                derivedValue.setContent(portion6.getSpannableText());
            }
        };
    }

    /**
     * This function is the one that will be actually called by the framework
     * when the cellAPI should fill the template based on the data.
     *
     * @param cellAPI The n4TemplateRowAPI that is currently filling a template
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineTemplateValue_GenericNoPastValueVariant1(final N4TemplateRowAPI cellAPI, Object data, Object state, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

        final N4TemplateTextCellView primaryInfo;
        // In this layout primaryValue is a plain value cell with the PRIMARY class, not a
        // formatted text view. Status and temporal styling are set on the cell as a whole.
        final N4TemplateValueCellView primaryValue;
        final N4TemplateTextCellView secondaryInfo;
        final N4TemplateValueCellView secondaryValue;
        final N4TemplateTextCellView additionalInfo;
        final N4TemplateValueCellView derivedValue;

        final Context context = cellAPI.getViewContext();
        final TripleLineTemplateValue tripleLineTemplateValue = (TripleLineTemplateValue) data;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        primaryInfo = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfo.setLineSpacing(2);
        primaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView1.setContentView(primaryInfo);
        row1.addCell(cellView1);
        N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // This value cell gets no line spacing call, like the other value cells, unlike the
        // formatted text cell in the past-value card.
        primaryValue = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView2.setContentView(primaryValue);
        row1.addCell(cellView2);
        cellAPI.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        secondaryInfo = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfo.setLineSpacing(2);
        secondaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView3.setContentView(secondaryInfo);
        row2.addCell(cellView3);
        N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        secondaryValue = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView4.setContentView(secondaryValue);
        row2.addCell(cellView4);
        cellAPI.addRow(row2);
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        additionalInfo = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        additionalInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalInfo.setLineSpacing(2);
        additionalInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView5.setContentView(additionalInfo);
        row3.addCell(cellView5);
        N4TemplateCellView cellView6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        derivedValue = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        derivedValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        derivedValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView6.setContentView(derivedValue);
        row3.addCell(cellView6);
        cellAPI.addRow(row3);
        // The updater mirrors the past-value card for every cell except primaryValue.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            /**
             * Fills the template cells with the viewObject.
             *
             * @param viewObject The TripleLineTemplateValue object containing all the data used to fill the template.
             */
            @Override
            public void updateTemplate(Object viewObject, Object viewOptions, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // As in every updater here, the object passed at update time is cast again; a
                // wrong type fails at this cast.
                final TripleLineTemplateValue tripleLineTemplateValue = (TripleLineTemplateValue) viewObject;
                // Primary info is filled exactly as in the past-value card, including the optional
                // de-emphasised suffix.
                primaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portion1 = new N4TemplatePortionBuilder(tripleLineTemplateValue);
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineTemplateValue, "primaryInfoLeadingIcon", null)) {
                    portion1.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                portion1.appendValue(tripleLineTemplateValue.getPrimaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineTemplateValue, "primaryInfoTrailingIcon", null)) {
                    portion1.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineTemplateValue, "primaryInfoDeemphasised", null)) {
                    portion1.appendDeemphasis();
                    portion1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    portion1.appendValue(tripleLineTemplateValue.getPrimaryInfoDeemphasised(), null);
                    portion1.endDeemphasis();
                }
                primaryInfo.setContent(portion1.getSpannableText());
                // The primary value's status level comes from the object and is applied to the
                // whole cell. The past-value card applies it only to the current value span.
                primaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(tripleLineTemplateValue.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder portion2 = new N4TemplatePortionBuilder(tripleLineTemplateValue);
                // Here the primary label is always bracketed, while the past-value card adds it
                // only when primaryValueLabel passes whenSetOrNot.
                portion2.appendLabel();
                portion2.appendValue(tripleLineTemplateValue.getPrimaryValueLabel(), null);
                portion2.endLabel();
                portion2.appendValue(tripleLineTemplateValue.getPrimaryValue(), null);
                // The cell shows only the label followed by the current value; primaryValuePast is
                // never read in this layout.
                primaryValue.setContent(portion2.getSpannableText());
                secondaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portion3 = new N4TemplatePortionBuilder(tripleLineTemplateValue);
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineTemplateValue, "secondaryInfoLeadingIcon", null)) {
                    portion3.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                portion3.appendValue(tripleLineTemplateValue.getSecondaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineTemplateValue, "secondaryInfoTrailingIcon", null)) {
                    portion3.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                secondaryInfo.setContent(portion3.getSpannableText());
                // The secondary value, additional info and derived value below are filled the same
                // way as in the past-value card.
                secondaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(tripleLineTemplateValue.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder portion4 = new N4TemplatePortionBuilder(tripleLineTemplateValue);
                portion4.appendLabel();
                portion4.appendValue(tripleLineTemplateValue.getSecondaryValueLabel(), null);
                portion4.endLabel();
                portion4.appendValue(tripleLineTemplateValue.getSecondaryValue(), null);
                secondaryValue.setContent(portion4.getSpannableText());
                // The null second argument for additional info matches the other card, so both
                // cards style this cell the same way.
                additionalInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                additionalInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portion5 = new N4TemplatePortionBuilder(tripleLineTemplateValue);
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineTemplateValue, "additionalInfoLeadingIcon", null)) {
                    portion5.appendIconWithSelector("additionalInfoLeadingIcon", false);
                }
                portion5.appendValue(tripleLineTemplateValue.getAdditionalInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineTemplateValue, "additionalInfoTrailingIcon", null)) {
                    portion5.appendIconWithSelector("additionalInfoTrailingIcon", false);
                }
                additionalInfo.setContent(portion5.getSpannableText());
                derivedValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                derivedValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(tripleLineTemplateValue.getDerivedValueStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder portion6 = new N4TemplatePortionBuilder(tripleLineTemplateValue);
                portion6.appendLabel();
                portion6.appendValue(tripleLineTemplateValue.getDerivedValueLabel(), null);
                portion6.endLabel();
                portion6.appendValue(tripleLineTemplateValue.getDerivedValue(), null);
                derivedValue.setContent(portion6.getSpannableText());
            }
        };
    }

    /**
     * This function is the one that will be actually called by the framework
     * when the cellAPI should fill the template based on the data.
     *
     * @param cellAPI The n4TemplateRowAPI that is currently filling a template
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineTemplateValue_SingleLineEDIT_SINGLE_LINEVariant1(final N4TemplateRowAPI cellAPI, Object data, Object state, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

        // The one cell is named info, but it is filled from the primary info properties and uses
        // the PRIMARY formatting class.
        final N4TemplateTextCellView info;

        final Context context = cellAPI.getViewContext();
        final TripleLineTemplateValue tripleLineTemplateValue = (TripleLineTemplateValue) data;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Left-aligned, AUTO_SIZE and line spacing 2, the same settings as the primary info cell
        // in the cards.
        info = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        info.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        info.setLineSpacing(2);
        info.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView1.setContentView(info);
        row1.addCell(cellView1);
        cellAPI.addRow(row1);
        // The updater touches only this one cell. Secondary, additional and value properties of
        // the object are ignored in this layout.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            /**
             * Fills the template cells with the viewObject.
             *
             * @param viewObject The TripleLineTemplateValue object containing all the data used to fill the template.
             */
            @Override
            public void updateTemplate(Object viewObject, Object viewOptions, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // The cast to TripleLineTemplateValue is repeated because updateTemplate receives
                // a plain Object.
                final TripleLineTemplateValue tripleLineTemplateValue = (TripleLineTemplateValue) viewObject;
                info.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                info.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portion1 = new N4TemplatePortionBuilder(tripleLineTemplateValue);
                // The same optional leading and trailing icons used for primary info in the cards
                // are applied to the single cell.
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineTemplateValue, "primaryInfoLeadingIcon", null)) {
                    portion1.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                portion1.appendValue(tripleLineTemplateValue.getPrimaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineTemplateValue, "primaryInfoTrailingIcon", null)) {
                    portion1.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                // The de-emphasised suffix is still included, so a single line can read as text, a
                // dot, then the de-emphasised text.
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineTemplateValue, "primaryInfoDeemphasised", null)) {
                    portion1.appendDeemphasis();
                    portion1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    portion1.appendValue(tripleLineTemplateValue.getPrimaryInfoDeemphasised(), null);
                    portion1.endDeemphasis();
                }
                // The whole line is set as the cell's content in one call after the builder is
                // finished.
                info.setContent(portion1.getSpannableText());
            }
        };
    }

    /**
     * This function is the one that will be actually called by the framework
     * when the cellAPI should fill the template based on the data.
     *
     * @param cellAPI The n4TemplateRowAPI that is currently filling a template
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineTemplateValue_DoubleLineEDIT_DOUBLE_LINEVariant1(final N4TemplateRowAPI cellAPI, Object data, Object state, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

        // Only two cells are captured; the layout has no value cells, so no status level ever
        // comes from the object.
        final N4TemplateTextCellView primaryInfo;
        final N4TemplateTextCellView secondaryInfo;

        final Context context = cellAPI.getViewContext();
        final TripleLineTemplateValue tripleLineTemplateValue = (TripleLineTemplateValue) data;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Both rows use a single AUTO_SIZE text cell, so each line has the full row to itself.
        primaryInfo = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfo.setLineSpacing(2);
        primaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView1.setContentView(primaryInfo);
        row1.addCell(cellView1);
        cellAPI.addRow(row1);
        // The second row is added after the first, which keeps secondary info under primary info.
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        secondaryInfo = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfo.setLineSpacing(2);
        secondaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView2.setContentView(secondaryInfo);
        row2.addCell(cellView2);
        cellAPI.addRow(row2);
        // The updater fills primary info with icons and de-emphasis, then secondary info with
        // icons only.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            /**
             * Fills the template cells with the viewObject.
             *
             * @param viewObject The TripleLineTemplateValue object containing all the data used to fill the template.
             */
            @Override
            public void updateTemplate(Object viewObject, Object viewOptions, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // Cast at update time; the data given to the filler is not read here.
                final TripleLineTemplateValue tripleLineTemplateValue = (TripleLineTemplateValue) viewObject;
                // Primary info styling uses only constants, the same as in the other layouts.
                primaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portion1 = new N4TemplatePortionBuilder(tripleLineTemplateValue);
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineTemplateValue, "primaryInfoLeadingIcon", null)) {
                    portion1.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                portion1.appendValue(tripleLineTemplateValue.getPrimaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineTemplateValue, "primaryInfoTrailingIcon", null)) {
                    portion1.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineTemplateValue, "primaryInfoDeemphasised", null)) {
                    portion1.appendDeemphasis();
                    portion1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    portion1.appendValue(tripleLineTemplateValue.getPrimaryInfoDeemphasised(), null);
                    portion1.endDeemphasis();
                }
                primaryInfo.setContent(portion1.getSpannableText());
                // Secondary info also uses only constants, so the secondary status and temporal
                // styling never vary with the data here.
                secondaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portion2 = new N4TemplatePortionBuilder(tripleLineTemplateValue);
                // Secondary icons are optional in the same way as the primary ones: each is
                // appended only when whenSetOrNot reports its property.
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineTemplateValue, "secondaryInfoLeadingIcon", null)) {
                    portion2.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                portion2.appendValue(tripleLineTemplateValue.getSecondaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineTemplateValue, "secondaryInfoTrailingIcon", null)) {
                    portion2.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                // Secondary info never gets a de-emphasised suffix in any layout of this class.
                secondaryInfo.setContent(portion2.getSpannableText());
            }
        };
    }

    /**
     * This function is the one that will be actually called by the framework
     * when the cellAPI should fill the template based on the data.
     *
     * @param cellAPI The n4TemplateRowAPI that is currently filling a template
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineTemplateValue_DoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(final N4TemplateRowAPI cellAPI, Object data, Object state, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

        final N4TemplateTextCellView primaryInfo;
        final N4TemplateTextCellView secondaryInfo;

        final Context context = cellAPI.getViewContext();
        final TripleLineTemplateValue tripleLineTemplateValue = (TripleLineTemplateValue) data;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        primaryInfo = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // RIGHT alignment on the primary info is one of only two settings that differ from the
        // double-line filler.
        primaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryInfo.setLineSpacing(2);
        primaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView1.setContentView(primaryInfo);
        row1.addCell(cellView1);
        cellAPI.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        secondaryInfo = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        // The secondary info is right-aligned as well, so both lines share the right edge.
        secondaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryInfo.setLineSpacing(2);
        secondaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView2.setContentView(secondaryInfo);
        row2.addCell(cellView2);
        cellAPI.addRow(row2);
        // The updater body is the same as the double-line filler's; only the alignment chosen when
        // the cells were built differs.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            /**
             * Fills the template cells with the viewObject.
             *
             * @param viewObject The TripleLineTemplateValue object containing all the data used to fill the template.
             */
            @Override
            public void updateTemplate(Object viewObject, Object viewOptions, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                final TripleLineTemplateValue tripleLineTemplateValue = (TripleLineTemplateValue) viewObject;
                // Primary info keeps its icons and optional de-emphasised suffix; right alignment
                // applies to the whole built text.
                primaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portion1 = new N4TemplatePortionBuilder(tripleLineTemplateValue);
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineTemplateValue, "primaryInfoLeadingIcon", null)) {
                    portion1.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                portion1.appendValue(tripleLineTemplateValue.getPrimaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineTemplateValue, "primaryInfoTrailingIcon", null)) {
                    portion1.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineTemplateValue, "primaryInfoDeemphasised", null)) {
                    portion1.appendDeemphasis();
                    portion1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    portion1.appendValue(tripleLineTemplateValue.getPrimaryInfoDeemphasised(), null);
                    portion1.endDeemphasis();
                }
                // The finished primary text replaces the cell's content on each update.
                primaryInfo.setContent(portion1.getSpannableText());
                secondaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Secondary info uses a fresh builder so its spans stay separate from the primary
                // line's.
                N4TemplatePortionBuilder portion2 = new N4TemplatePortionBuilder(tripleLineTemplateValue);
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineTemplateValue, "secondaryInfoLeadingIcon", null)) {
                    portion2.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                portion2.appendValue(tripleLineTemplateValue.getSecondaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineTemplateValue, "secondaryInfoTrailingIcon", null)) {
                    portion2.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                // The last step of the update writes the secondary line. No cell here is cleared
                // when a property is missing; it just receives whatever the builder produced.
                secondaryInfo.setContent(portion2.getSpannableText());
            }
        };
    }
}
