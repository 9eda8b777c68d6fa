/*
 * Builds the card layout for a TripleLineWithHeaderTemplateValue in one of two variants, chosen
 * per data value. getTemplateIDFor filters on the box type string and the expected class name. It
 * then evaluates a JTL expression against the data value and returns a lambda that calls the
 * matching factory. Each factory builds five rows once: a two-cell header, a divider, and three
 * label/value rows. Each factory then returns a TemplateUpdateProvider whose updateTemplate fills
 * the captured cells from a data value. The two variants differ only in the primary value cell,
 * which either combines label, past value and current value in one formatted cell, or shows only
 * label and current value.
 */
package com.n4.framework.ui.templates.ui.templates.generic;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.generic.TripleLineWithHeaderTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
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
 * Holds no fields, so every piece of per-card state lives in the cell views captured by each
 * provider that the factories return.
 */
public class TripleLineWithHeaderTemplateValueTemplateAPI extends N4TemplateAPIBase {
    /**
     * Returns null in three cases: the type is outside the five accepted box types,
     * expectedClassName names another class, or the JTL result is neither variant string.
     * collisionId and position play no part in the choice.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object dataValue, int collisionId, String type, int position, String expectedClassName) {
        // The constants sit on the left of equals, so a null type simply fails every test and the
        // method returns null instead of throwing.
        if ("PLACARD_CARD".equals(type) || "PLACARD_LIST".equals(type) || "PLACARD_HEADER".equals(type) || "OUTPUT_ANCHOR".equals(type) || "OUTPUT_NOTIFICATION".equals(type)) {
            // A null expectedClassName acts as a wildcard. Any other value must match the generic
            // class name exactly, including the trailing ".Generic".
            if (expectedClassName == null || expectedClassName.equals("n4.ui.templates.generic.TripleLineWithHeaderTemplateValue.Generic")) {
                // Picks the variant depending on whether a past primary value is present
                JSONTransformator.JTLElement jtl = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##primaryValuePast\"}},\"WithPastValue\",\"NoPastValue\"]}");
                // The JTL is parsed again on every call. A parse that yields null becomes an
                // IllegalArgumentException rather than a silent null return.
                if (jtl == null) {
                    throw new IllegalArgumentException("Generated JTL is invalid");
                }
                // Binding "obj" to the data value lets the selector "obj##primaryValuePast"
                // resolve against it. The same object is also passed as the transform's root
                // input.
                Map<String, Object> vars = new HashMap<>();
                vars.put("obj", dataValue);
                Object transformed = JSONTransformator.transform(jtl, dataValue, vars);
                // A non-String result throws ClassCastException here. A null result passes the
                // cast and falls through to the final null return.
                String result = (String) transformed;
                if ("WithPastValue".equals(result)) {
                    // The lambda only defers the build. Its second argument is forwarded as the
                    // factory's dataValue, and the others pass through unchanged, so no layout
                    // exists until the caller invokes it.
                    return (api, template, placeholder, inputType, styleType) -> {
                        return createWithPastValueTemplate(api, template, placeholder, inputType, styleType);
                    };
                }
                if ("NoPastValue".equals(result)) {
                    return (api2, template2, placeholder2, inputType2, styleType2) -> {
                        return createNoPastValueTemplate(api2, template2, placeholder2, inputType2, styleType2);
                    };
                }
                // Reached only when the transform produced something other than the two expected
                // strings.
                return null;
            }
            return null;
        }
        return null;
    }

    /**
     * Adds five rows to api and keeps the eight content cells that need data in final locals. At
     * this stage it only sets alignment, size and spacing; no text is shown until the returned
     * provider's updateTemplate runs.
     */
    private static N4TemplateProvider.TemplateUpdateProvider createWithPastValueTemplate(N4TemplateRowAPI api, Object dataValue, Object jtParm, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleType) {
        // Every cell view below is created with this one Context taken from api.
        Context c = api.getViewContext();
        TripleLineWithHeaderTemplateValue dataValueC = (TripleLineWithHeaderTemplateValue) dataValue;
        // Row 1 is the header: a left and a right text cell, both in the CONTEXT formatting class.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellWrapper = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Declared final so the anonymous provider below can capture the cell and refill it on
        // each update.
        final N4TemplateTextCellView text = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text.setLineSpacing(2);
        text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // Each content view is wrapped in a N4TemplateCellView, and the row receives the wrapper,
        // not the content view.
        cellWrapper.setContentView(text);
        row.addCell(cellWrapper);
        N4TemplateCellView cellWrapper2 = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView text2 = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        text2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        text2.setLineSpacing(2);
        text2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWrapper2.setContentView(text2);
        row.addCell(cellWrapper2);
        // The row goes to api only after both of its cells are attached.
        api.addRow(row);
        // Row 2 holds only a horizontal divider. No reference to it survives this method, so
        // updateTemplate never changes it.
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView divCw = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The divider is built with CONTENT sizing, CellSize.NONE and a false flag; these values
        // are copied the same in both factories.
        N4TemplateHorizontalDividerCellView divider = new N4TemplateHorizontalDividerCellView(c, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        divCw.setContentView(divider);
        row2.addCell(divCw);
        api.addRow(row2);
        // Row 3 is the primary line: a left PRIMARY text cell for the info, and a right cell for
        // the value.
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellWrapper3 = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView text3 = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        text3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text3.setLineSpacing(2);
        text3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWrapper3.setContentView(text3);
        row3.addCell(cellWrapper3);
        // The right-hand value cells use CONTENT_SIZE while the left-hand text cells use
        // AUTO_SIZE.
        N4TemplateCellView cellWrapper4 = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Unlike the value cells of rows 4 and 5, this formatted text cell takes no formatting
        // class. Classes are applied per span in updateTemplate through appendValueClass, which
        // lets one cell mix past and current value styling.
        final N4TemplateFormattedTextCellView text4 = new N4TemplateFormattedTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M);
        text4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        text4.setLineSpacing(2);
        text4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWrapper4.setContentView(text4);
        row3.addCell(cellWrapper4);
        api.addRow(row3);
        // Row 4 is the secondary line. Its right cell is a value cell in the SECONDARY class, and
        // like the other value cells it gets no setLineSpacing call.
        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellWrapper5 = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView text5 = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        text5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text5.setLineSpacing(2);
        text5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWrapper5.setContentView(text5);
        row4.addCell(cellWrapper5);
        N4TemplateCellView cellWrapper6 = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView text6 = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        text6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        text6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWrapper6.setContentView(text6);
        row4.addCell(cellWrapper6);
        api.addRow(row4);
        // Row 5 pairs the additional info text on the left with a DERIVED-class value cell on the
        // right.
        N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellWrapper7 = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView text7 = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        text7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text7.setLineSpacing(2);
        text7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWrapper7.setContentView(text7);
        row5.addCell(cellWrapper7);
        N4TemplateCellView cellWrapper8 = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView text8 = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        text8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        text8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWrapper8.setContentView(text8);
        row5.addCell(cellWrapper8);
        api.addRow(row5);
        // The provider may be called many times with new data values on the same cells. Every call
        // rebuilds the content of all eight cells from scratch, so text from an earlier value is
        // always replaced.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object dataValue2, Object jtParm2, N4TemplateBoxType type2, N4BasicTemplateStyleSetType styleType2) {
                // The data value must be a TripleLineWithHeaderTemplateValue; any other type
                // throws ClassCastException before any cell is touched.
                TripleLineWithHeaderTemplateValue dataValueC2 = (TripleLineWithHeaderTemplateValue) dataValue2;
                // Both header cells pass null as the first two chooseValue arguments, leaving only
                // the NONE fallback as a non-null choice.
                text.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                text.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // Each cell gets its own builder, so spans opened for one cell cannot carry over
                // into another.
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dataValueC2);
                builder.appendValue(dataValueC2.getHeaderLeft(), null);
                text.setContent(builder.getSpannableText());
                text2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                text2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(dataValueC2);
                builder2.appendValue(dataValueC2.getHeaderRight(), null);
                text2.setContent(builder2.getSpannableText());
                text3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(dataValueC2);
                // The primary info is assembled in this order: leading icon, info text, trailing
                // icon, then the deemphasised tail. Each icon is added only when whenSetOrNot
                // passes for its property name.
                if (N4TemplateBuilderBase.whenSetOrNot(dataValueC2, "primaryInfoLeadingIcon", null)) {
                    builder3.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                builder3.appendValue(dataValueC2.getPrimaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(dataValueC2, "primaryInfoTrailingIcon", null)) {
                    builder3.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                // The separator and the deemphasised value sit between appendDeemphasis and
                // endDeemphasis, so both take the deemphasised style; the pair must stay balanced.
                if (N4TemplateBuilderBase.whenSetOrNot(dataValueC2, "primaryInfoDeemphasised", null)) {
                    builder3.appendDeemphasis();
                    builder3.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    builder3.appendValue(dataValueC2.getPrimaryInfoDeemphasised(), null);
                    builder3.endDeemphasis();
                }
                text3.setContent(builder3.getSpannableText());
                // builder4 writes three value-class spans in sequence: label, past value, current
                // value. Each appendValueClass is closed by endValueClass before the next one
                // opens.
                N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(dataValueC2);
                // The label span uses fixed NONE status and temporal values, and its label text is
                // added only when primaryValueLabel passes whenSetOrNot.
                builder4.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                if (N4TemplateBuilderBase.whenSetOrNot(dataValueC2, "primaryValueLabel", null)) {
                    builder4.appendLabel();
                    builder4.appendValue(dataValueC2.getPrimaryValueLabel(), null);
                    builder4.endLabel();
                }
                builder4.endValueClass();
                // Only the past-value span passes TemporalValue.PAST as the second temporal
                // argument. This is what separates its styling from the current value that
                // follows.
                builder4.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                builder4.appendValue(dataValueC2.getPrimaryValuePast(), null);
                builder4.endValueClass();
                // The current-value span takes the data's primaryValueStatusLevel as the first
                // status argument, with NONE as the last fallback.
                builder4.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(dataValueC2.getPrimaryValueStatusLevel(), null, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                builder4.appendValue(dataValueC2.getPrimaryValue(), null);
                builder4.endValueClass();
                // text4 receives no setTemporalValue or setStatusLevel call, because those
                // settings travel inside its spans.
                text4.setContent(builder4.getSpannableText());
                text5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder5 = new N4TemplatePortionBuilder(dataValueC2);
                // The secondary info follows the same icon, text, icon order as the primary info,
                // but has no deemphasised tail.
                if (N4TemplateBuilderBase.whenSetOrNot(dataValueC2, "secondaryInfoLeadingIcon", null)) {
                    builder5.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                builder5.appendValue(dataValueC2.getSecondaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(dataValueC2, "secondaryInfoTrailingIcon", null)) {
                    builder5.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                text5.setContent(builder5.getSpannableText());
                // For the secondary value cell, the status comes from the data's
                // secondaryValueStatusLevel, while the temporal value stays fixed.
                text6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text6.setStatusLevel(N4TemplateBuilderBase.chooseValue(dataValueC2.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder6 = new N4TemplatePortionBuilder(dataValueC2);
                // The label is added here with no whenSetOrNot check, unlike the primary label in
                // builder4.
                builder6.appendLabel();
                builder6.appendValue(dataValueC2.getSecondaryValueLabel(), null);
                builder6.endLabel();
                builder6.appendValue(dataValueC2.getSecondaryValue(), null);
                text6.setContent(builder6.getSpannableText());
                // Like the header cells, the additional info cell passes null for both leading
                // chooseValue arguments.
                text7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                text7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder7 = new N4TemplatePortionBuilder(dataValueC2);
                if (N4TemplateBuilderBase.whenSetOrNot(dataValueC2, "additionalInfoLeadingIcon", null)) {
                    builder7.appendIconWithSelector("additionalInfoLeadingIcon", false);
                }
                builder7.appendValue(dataValueC2.getAdditionalInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(dataValueC2, "additionalInfoTrailingIcon", null)) {
                    builder7.appendIconWithSelector("additionalInfoTrailingIcon", false);
                }
                text7.setContent(builder7.getSpannableText());
                text8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The derived value cell takes its status from derivedValueStatusLevel, which
                // mirrors the secondary value handling in rows 4 and 5.
                text8.setStatusLevel(N4TemplateBuilderBase.chooseValue(dataValueC2.getDerivedValueStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder8 = new N4TemplatePortionBuilder(dataValueC2);
                builder8.appendLabel();
                builder8.appendValue(dataValueC2.getDerivedValueLabel(), null);
                builder8.endLabel();
                builder8.appendValue(dataValueC2.getDerivedValue(), null);
                text8.setContent(builder8.getSpannableText());
            }
        };
    }

    /**
     * Builds the same five rows as createWithPastValueTemplate, except for row 3's right cell.
     * There it is a PRIMARY-class value cell rather than a formatted text cell, so no past value
     * appears anywhere in this variant.
     */
    private static N4TemplateProvider.TemplateUpdateProvider createNoPastValueTemplate(N4TemplateRowAPI api, Object dataValue, Object jtParm, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleType) {
        Context c = api.getViewContext();
        TripleLineWithHeaderTemplateValue dataValueC = (TripleLineWithHeaderTemplateValue) dataValue;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellWrapper = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView text = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text.setLineSpacing(2);
        text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWrapper.setContentView(text);
        row.addCell(cellWrapper);
        N4TemplateCellView cellWrapper2 = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView text2 = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        text2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        text2.setLineSpacing(2);
        text2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWrapper2.setContentView(text2);
        row.addCell(cellWrapper2);
        api.addRow(row);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView divCw = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView divider = new N4TemplateHorizontalDividerCellView(c, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        divCw.setContentView(divider);
        row2.addCell(divCw);
        api.addRow(row2);
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellWrapper3 = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView text3 = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        text3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text3.setLineSpacing(2);
        text3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWrapper3.setContentView(text3);
        row3.addCell(cellWrapper3);
        N4TemplateCellView cellWrapper4 = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Because the formatting class is fixed on the cell here, updateTemplate sets status and
        // temporal values on the cell itself instead of per span.
        final N4TemplateValueCellView text4 = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        text4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        text4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWrapper4.setContentView(text4);
        row3.addCell(cellWrapper4);
        api.addRow(row3);
        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellWrapper5 = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView text5 = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        text5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text5.setLineSpacing(2);
        text5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWrapper5.setContentView(text5);
        row4.addCell(cellWrapper5);
        N4TemplateCellView cellWrapper6 = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView text6 = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        text6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        text6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWrapper6.setContentView(text6);
        row4.addCell(cellWrapper6);
        api.addRow(row4);
        N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellWrapper7 = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView text7 = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        text7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text7.setLineSpacing(2);
        text7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWrapper7.setContentView(text7);
        row5.addCell(cellWrapper7);
        N4TemplateCellView cellWrapper8 = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView text8 = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        text8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        text8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWrapper8.setContentView(text8);
        row5.addCell(cellWrapper8);
        api.addRow(row5);
        // As in the other variant, each call fully rewrites all eight captured cells, so the same
        // provider can be reused across data values.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object dataValue2, Object jtParm2, N4TemplateBoxType type2, N4BasicTemplateStyleSetType styleType2) {
                // A data value of any other type throws ClassCastException before any cell is
                // updated.
                TripleLineWithHeaderTemplateValue dataValueC2 = (TripleLineWithHeaderTemplateValue) dataValue2;
                text.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                text.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dataValueC2);
                builder.appendValue(dataValueC2.getHeaderLeft(), null);
                text.setContent(builder.getSpannableText());
                text2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                text2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(dataValueC2);
                builder2.appendValue(dataValueC2.getHeaderRight(), null);
                text2.setContent(builder2.getSpannableText());
                text3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(dataValueC2);
                if (N4TemplateBuilderBase.whenSetOrNot(dataValueC2, "primaryInfoLeadingIcon", null)) {
                    builder3.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                builder3.appendValue(dataValueC2.getPrimaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(dataValueC2, "primaryInfoTrailingIcon", null)) {
                    builder3.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(dataValueC2, "primaryInfoDeemphasised", null)) {
                    builder3.appendDeemphasis();
                    builder3.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    builder3.appendValue(dataValueC2.getPrimaryInfoDeemphasised(), null);
                    builder3.endDeemphasis();
                }
                text3.setContent(builder3.getSpannableText());
                // The primary value takes primaryValueStatusLevel with a NONE temporal value, set
                // directly on text4.
                text4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text4.setStatusLevel(N4TemplateBuilderBase.chooseValue(dataValueC2.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(dataValueC2);
                // The primary label here is written unconditionally, while the past-value variant
                // writes it only when primaryValueLabel passes whenSetOrNot.
                builder4.appendLabel();
                builder4.appendValue(dataValueC2.getPrimaryValueLabel(), null);
                builder4.endLabel();
                builder4.appendValue(dataValueC2.getPrimaryValue(), null);
                text4.setContent(builder4.getSpannableText());
                text5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder5 = new N4TemplatePortionBuilder(dataValueC2);
                // The secondary icons are gated on whenSetOrNot exactly as in the other variant.
                if (N4TemplateBuilderBase.whenSetOrNot(dataValueC2, "secondaryInfoLeadingIcon", null)) {
                    builder5.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                builder5.appendValue(dataValueC2.getSecondaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(dataValueC2, "secondaryInfoTrailingIcon", null)) {
                    builder5.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                text5.setContent(builder5.getSpannableText());
                text6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text6.setStatusLevel(N4TemplateBuilderBase.chooseValue(dataValueC2.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder6 = new N4TemplatePortionBuilder(dataValueC2);
                builder6.appendLabel();
                builder6.appendValue(dataValueC2.getSecondaryValueLabel(), null);
                builder6.endLabel();
                builder6.appendValue(dataValueC2.getSecondaryValue(), null);
                text6.setContent(builder6.getSpannableText());
                // The additional info cell keeps null leading chooseValue arguments, matching the
                // header cells.
                text7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                text7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder7 = new N4TemplatePortionBuilder(dataValueC2);
                if (N4TemplateBuilderBase.whenSetOrNot(dataValueC2, "additionalInfoLeadingIcon", null)) {
                    builder7.appendIconWithSelector("additionalInfoLeadingIcon", false);
                }
                builder7.appendValue(dataValueC2.getAdditionalInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(dataValueC2, "additionalInfoTrailingIcon", null)) {
                    builder7.appendIconWithSelector("additionalInfoTrailingIcon", false);
                }
                text7.setContent(builder7.getSpannableText());
                // The derived value keeps a fixed NONE temporal value and takes its status from
                // derivedValueStatusLevel.
                text8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text8.setStatusLevel(N4TemplateBuilderBase.chooseValue(dataValueC2.getDerivedValueStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder8 = new N4TemplatePortionBuilder(dataValueC2);
                builder8.appendLabel();
                builder8.appendValue(dataValueC2.getDerivedValueLabel(), null);
                builder8.endLabel();
                builder8.appendValue(dataValueC2.getDerivedValue(), null);
                text8.setContent(builder8.getSpannableText());
            }
        };
    }
}
