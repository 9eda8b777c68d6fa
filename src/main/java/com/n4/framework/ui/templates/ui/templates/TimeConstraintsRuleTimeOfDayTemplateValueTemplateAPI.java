/*
 * Chooses and builds the list-cell layout for a TimeConstraintsRuleTimeOfDayTemplateValue: a day
 * label beside a column of up to five times, with horizontal dividers between them.
 * getTemplateIDFor accepts seven output key paths when the variant is null or the default name. It
 * evaluates a JTL expression over the data to find the highest defined times field and returns a
 * callback that delegates to one of five static fill methods. Each fill method adds its rows to
 * the supplied N4TemplateRowAPI once and returns an update provider that holds the text views it
 * created. Later calls to that provider's updateTemplate write the day and times values into those
 * views, but never add or remove rows, so the row count is fixed by the data seen when the layout
 * was chosen.
 */
package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TimeConstraintsRuleTimeOfDayTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * Declares no fields, and every fill method is static, so all view state lives in the rows handed
 * to rowAPI and in the anonymous update providers that capture the text views. Nothing here is
 * shared between calls or between the layouts built for different list items.
 */
public class TimeConstraintsRuleTimeOfDayTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Returns null when keyPath is not one of the seven listed names or when variant is neither
     * null nor the default name. Otherwise it returns a callback bound to one of five layouts,
     * chosen from the data passed in at this moment. The callback receives its own data when
     * invoked, so the layout choice and the later content can come from different objects.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object data, int itemType, String keyPath, int bundleType,
            String variant) {
        // variant is tested for null before equals is called on it, so a null variant never
        // throws. The same five layouts serve all seven key paths, although the fill method names
        // only mention PLACARD_LIST. A key path with different letter case does not match, because
        // equals compares exactly.
        if (("PLACARD_LIST".equals(keyPath) || "OUTPUT_LIST".equals(keyPath) || "OUTPUT_FOOTER".equals(keyPath)
                || "OUTPUT_ANCHOR".equals(keyPath) || "OUTPUT_BUTTON".equals(keyPath)
                || "OUTPUT_SELECTION".equals(keyPath) || "OUTPUT_SELECTION_CUSTOMIZABLE".equals(keyPath))
                && (variant == null || variant.equals("n4.ui.templates.TimeConstraintsRuleTimeOfDayTemplateValue.default"))) {
            // Picks the layout by the highest defined times field
            String jtlDefinition = "{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##times5\"}},\"five\",{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##times4\"}},\"four\",{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##times3\"}},\"three\",{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##times2\"}},\"two\",\"one\"]}]}]}]}";
            // The JTL text is parsed again on every call to this method. A null parse result is
            // turned into an IllegalArgumentException, so a malformed expression fails here
            // instead of reaching transform with no root element.
            JSONTransformator.JTLElement rootElement = JSONTransformator.transformationFromJSON(jtlDefinition);
            // This check is the only guard on the parse; once it passes, rootElement is used
            // without further validation.
            if (rootElement == null) {
                throw new IllegalArgumentException("Generated JTL is invalid");
            }
            // The expression selects its fields through the variable name obj, so data must be
            // registered under exactly that key. data is also passed as the transform's direct
            // input, and the map is built fresh for each call.
            Map<String, Object> jtlVariables = new HashMap<String, Object>();
            jtlVariables.put("obj", data);
            // The nested IfThenElse tests times5, then times4, times3 and times2, and falls back
            // to "one". For example, if times1, times2 and times3 are defined but times4 and
            // times5 are not, the first two tests fail and the third yields "three". If none of
            // times2 to times5 is defined, the result is "one" even when times1 is missing too. A
            // non-String result makes this cast throw ClassCastException. A null result matches no
            // branch below and falls through to return null.
            String viewVariant = (String) JSONTransformator.transform(rootElement, data, jtlVariables);
            // Each branch returns a lambda with the N4TemplateAPIFillTemplateView shape. Nothing
            // is built until the caller invokes it, and it then passes that call's arguments
            // straight to the fill method. The branch order does not matter, because the five
            // strings are distinct.
            if ("five".equals(viewVariant)) {
                return (rowAPI, dataSet, extra, boxType, styleSet) -> fillTemplateView_n4_ui_templates_TimeConstraintsRuleTimeOfDayTemplateValue_defaultPLACARD_LISTn4_ui_templates_TimeConstraintsRuleTimeOfDayTemplateValue_defaultfiveVariant1(rowAPI, dataSet, extra, boxType, styleSet);
            }
            if ("four".equals(viewVariant)) {
                return (rowAPI, dataSet, extra, boxType, styleSet) -> fillTemplateView_n4_ui_templates_TimeConstraintsRuleTimeOfDayTemplateValue_defaultPLACARD_LISTn4_ui_templates_TimeConstraintsRuleTimeOfDayTemplateValue_defaultfourVariant1(rowAPI, dataSet, extra, boxType, styleSet);
            }
            if ("three".equals(viewVariant)) {
                return (rowAPI, dataSet, extra, boxType, styleSet) -> fillTemplateView_n4_ui_templates_TimeConstraintsRuleTimeOfDayTemplateValue_defaultPLACARD_LISTn4_ui_templates_TimeConstraintsRuleTimeOfDayTemplateValue_defaultthreeVariant1(rowAPI, dataSet, extra, boxType, styleSet);
            }
            if ("two".equals(viewVariant)) {
                return (rowAPI, dataSet, extra, boxType, styleSet) -> fillTemplateView_n4_ui_templates_TimeConstraintsRuleTimeOfDayTemplateValue_defaultPLACARD_LISTn4_ui_templates_TimeConstraintsRuleTimeOfDayTemplateValue_defaulttwoVariant1(rowAPI, dataSet, extra, boxType, styleSet);
            }
            // The expression's innermost else is "one", so every string it can produce is covered
            // by one of these five branches.
            if ("one".equals(viewVariant)) {
                return (rowAPI, dataSet, extra, boxType, styleSet) -> fillTemplateView_n4_ui_templates_TimeConstraintsRuleTimeOfDayTemplateValue_defaultPLACARD_LISTn4_ui_templates_TimeConstraintsRuleTimeOfDayTemplateValue_defaultoneVariant1(rowAPI, dataSet, extra, boxType, styleSet);
            }
        }
        // Reached for an unmatched key path or variant, or when the transform result is none of
        // the five strings.
        return null;
    }

    /**
     * Builds nine rows. Row 1 holds the day cell and times1, dividers fill rows 2, 4, 6 and 8, and
     * times2 to times5 fill rows 3, 5, 7 and 9. Each view is created once here and kept by the
     * returned provider, so later updates only replace text. The data, extra, boxType and styleSet
     * arguments play no part in the structure built here.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TimeConstraintsRuleTimeOfDayTemplateValue_defaultPLACARD_LISTn4_ui_templates_TimeConstraintsRuleTimeOfDayTemplateValue_defaultfiveVariant1(
            N4TemplateRowAPI rowAPI, Object data, Object extra, N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType styleSet) {
        // All cell views in this method are created with the context returned by rowAPI, so the
        // views belong to the same context as the rows they are added to.
        Context napkinContext = rowAPI.getViewContext();
        TimeConstraintsRuleTimeOfDayTemplateValue dataSet = (TimeConstraintsRuleTimeOfDayTemplateValue) data;
        // Every row in this file uses spacing M. Rows are added to rowAPI in the order they are
        // built, and that order fixes their vertical position.
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The day cell is FIX_SIZE with an S-sized PRIMARY text view. Every times cell is
        // AUTO_SIZE with an M-sized SECONDARY text view, so the day and the times are styled
        // differently.
        N4TemplateCellView row1_cell1 = new N4TemplateCellView(napkinContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateTextCellView row1_cell1_view0 = new N4TemplateTextCellView(napkinContext,
                N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.PRIMARY);
        row1_cell1_view0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row1_cell1_view0.setLineSpacing(2);
        // Centered vertically because this cell spans all nine rows. The times cells beside it use
        // TEXT_BASELINE instead.
        row1_cell1_view0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        row1_cell1.setContentView(row1_cell1_view0);
        // The span equals the total row count: five text rows plus four divider rows makes 9, so
        // the day cell covers the whole height of the times column. Adding or removing a row
        // requires changing this value to match.
        row1_cell1.setRowSpan(9);

        // Cells are added left to right, the day cell first and then the times1 cell, so the day
        // always occupies the first position.
        row1.addCell(row1_cell1);
        N4TemplateCellView row1_cell2 = new N4TemplateCellView(napkinContext,
                N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row1_cell2_view0 = new N4TemplateTextCellView(napkinContext,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        row1_cell2_view0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row1_cell2_view0.setLineSpacing(2);
        row1_cell2_view0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row1_cell2.setContentView(row1_cell2_view0);

        row1.addCell(row1_cell2);
        // Row 1 is added before every row that its day cell spans into.
        rowAPI.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null first cell leaves the position under the spanning day cell empty, so the
        // divider lands in the second position beside it. Every row after row 1 in the spanning
        // variants starts this way.
        row2.addCell(null);
        N4TemplateCellView row2_cell2 = new N4TemplateCellView(napkinContext,
                N4TemplateCellView.TemplateType.AUTO_SIZE);
        // A divider view with size type CONTENT and cell size NONE. It receives no data, and
        // updateTemplate never touches it.
        N4TemplateHorizontalDividerCellView row2_cell2_view0 = new N4TemplateHorizontalDividerCellView(napkinContext,
                N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE,
                true);
        row2_cell2_view0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        row2_cell2.setContentView(row2_cell2_view0);

        row2.addCell(row2_cell2);
        rowAPI.addRow(row2);
        // Text rows sit at odd indexes: row 3 shows times2, row 5 times3, row 7 times4 and row 9
        // times5. In general timesK appears in row 2K-1, so times4 lands in row 7.
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row3.addCell(null);
        N4TemplateCellView row3_cell2 = new N4TemplateCellView(napkinContext,
                N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row3_cell2_view0 = new N4TemplateTextCellView(napkinContext,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        row3_cell2_view0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row3_cell2_view0.setLineSpacing(2);
        row3_cell2_view0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row3_cell2.setContentView(row3_cell2_view0);

        row3.addCell(row3_cell2);
        rowAPI.addRow(row3);
        // Second divider, placed between the times2 row and the times3 row.
        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row4.addCell(null);
        N4TemplateCellView row4_cell2 = new N4TemplateCellView(napkinContext,
                N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView row4_cell2_view0 = new N4TemplateHorizontalDividerCellView(napkinContext,
                N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE,
                true);
        row4_cell2_view0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        row4_cell2.setContentView(row4_cell2_view0);

        row4.addCell(row4_cell2);
        rowAPI.addRow(row4);
        N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row5.addCell(null);
        N4TemplateCellView row5_cell2 = new N4TemplateCellView(napkinContext,
                N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row5_cell2_view0 = new N4TemplateTextCellView(napkinContext,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        row5_cell2_view0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row5_cell2_view0.setLineSpacing(2);
        row5_cell2_view0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row5_cell2.setContentView(row5_cell2_view0);

        row5.addCell(row5_cell2);
        rowAPI.addRow(row5);
        // Third divider, placed between the times3 row and the times4 row.
        N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row6.addCell(null);
        N4TemplateCellView row6_cell2 = new N4TemplateCellView(napkinContext,
                N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView row6_cell2_view0 = new N4TemplateHorizontalDividerCellView(napkinContext,
                N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE,
                true);
        row6_cell2_view0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        row6_cell2.setContentView(row6_cell2_view0);

        row6.addCell(row6_cell2);
        rowAPI.addRow(row6);
        N4TemplateRow row7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row7.addCell(null);
        N4TemplateCellView row7_cell2 = new N4TemplateCellView(napkinContext,
                N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row7_cell2_view0 = new N4TemplateTextCellView(napkinContext,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        row7_cell2_view0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row7_cell2_view0.setLineSpacing(2);
        row7_cell2_view0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row7_cell2.setContentView(row7_cell2_view0);

        row7.addCell(row7_cell2);
        rowAPI.addRow(row7);
        // Fourth and last divider, placed between the times4 row and the times5 row.
        N4TemplateRow row8 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row8.addCell(null);
        N4TemplateCellView row8_cell2 = new N4TemplateCellView(napkinContext,
                N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView row8_cell2_view0 = new N4TemplateHorizontalDividerCellView(napkinContext,
                N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE,
                true);
        row8_cell2_view0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        row8_cell2.setContentView(row8_cell2_view0);

        row8.addCell(row8_cell2);
        rowAPI.addRow(row8);
        // Final row, holding times5. No divider follows it, so the block ends on a text row like
        // every other variant.
        N4TemplateRow row9 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row9.addCell(null);
        N4TemplateCellView row9_cell2 = new N4TemplateCellView(napkinContext,
                N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row9_cell2_view0 = new N4TemplateTextCellView(napkinContext,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        row9_cell2_view0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row9_cell2_view0.setLineSpacing(2);
        row9_cell2_view0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row9_cell2.setContentView(row9_cell2_view0);

        row9.addCell(row9_cell2);
        rowAPI.addRow(row9);
        // The anonymous provider captures the six text views as effectively final locals and holds
        // no other state. The same provider can therefore be updated any number of times, and each
        // update overwrites the previous content.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object data, Object extra, N4TemplateBoxType boxType,
                    N4BasicTemplateStyleSetType styleSet) {
                // Casts the update's own data argument, so passing any other type throws
                // ClassCastException. The object given to the fill method is not reused here.
                TimeConstraintsRuleTimeOfDayTemplateValue dataSet = (TimeConstraintsRuleTimeOfDayTemplateValue) data;
                // The condition passed is null and both alternatives are NONE, and the status
                // level call below follows the same pattern. No cell in this template takes a
                // data-dependent temporal value or status level.
                row1_cell1_view0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,
                        TemporalValue.NONE, TemporalValue.NONE));
                row1_cell1_view0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                        StatusLevel.NONE, StatusLevel.NONE));
                // A fresh builder is created for each cell on every update and is given the whole
                // dataSet. The new content is therefore built from scratch, and no text from an
                // earlier update is carried over.
                N4TemplatePortionBuilder row1_cell1_view0Builder = new N4TemplatePortionBuilder(dataSet);
                // Only getDay feeds the day cell. The second argument to appendValue is null in
                // every call in this file.
                row1_cell1_view0Builder.appendValue(dataSet.getDay(), null);
                row1_cell1_view0.setContent(row1_cell1_view0Builder.getSpannableText());
                row1_cell2_view0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,
                        TemporalValue.NONE, TemporalValue.NONE));
                row1_cell2_view0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                        StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder row1_cell2_view0Builder = new N4TemplatePortionBuilder(dataSet);
                // times1 shares row 1 with the day, which is why row 1 is the only row with two
                // filled cells.
                row1_cell2_view0Builder.appendValue(dataSet.getTimes1(), null);
                row1_cell2_view0.setContent(row1_cell2_view0Builder.getSpannableText());
                row3_cell2_view0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,
                        TemporalValue.NONE, TemporalValue.NONE));
                row3_cell2_view0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                        StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder row3_cell2_view0Builder = new N4TemplatePortionBuilder(dataSet);
                // Row 3 receives times2. Rows 2, 4, 6 and 8 are skipped because they hold dividers
                // with no content to bind.
                row3_cell2_view0Builder.appendValue(dataSet.getTimes2(), null);
                row3_cell2_view0.setContent(row3_cell2_view0Builder.getSpannableText());
                row5_cell2_view0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,
                        TemporalValue.NONE, TemporalValue.NONE));
                row5_cell2_view0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                        StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder row5_cell2_view0Builder = new N4TemplatePortionBuilder(dataSet);
                // Row 5 receives times3.
                row5_cell2_view0Builder.appendValue(dataSet.getTimes3(), null);
                row5_cell2_view0.setContent(row5_cell2_view0Builder.getSpannableText());
                row7_cell2_view0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,
                        TemporalValue.NONE, TemporalValue.NONE));
                row7_cell2_view0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                        StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder row7_cell2_view0Builder = new N4TemplatePortionBuilder(dataSet);
                // Row 7 receives times4.
                row7_cell2_view0Builder.appendValue(dataSet.getTimes4(), null);
                row7_cell2_view0.setContent(row7_cell2_view0Builder.getSpannableText());
                row9_cell2_view0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,
                        TemporalValue.NONE, TemporalValue.NONE));
                row9_cell2_view0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                        StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder row9_cell2_view0Builder = new N4TemplatePortionBuilder(dataSet);
                // getTimes5 is read only in this nine-row variant. The other four update providers
                // never call it.
                row9_cell2_view0Builder.appendValue(dataSet.getTimes5(), null);
                row9_cell2_view0.setContent(row9_cell2_view0Builder.getSpannableText());
            }

        };
    }


    /**
     * Same structure as the nine-row variant without its last divider and the times5 row. It
     * builds seven rows, with times1 to times4 in rows 1, 3, 5 and 7 and dividers in rows 2, 4 and
     * 6.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TimeConstraintsRuleTimeOfDayTemplateValue_defaultPLACARD_LISTn4_ui_templates_TimeConstraintsRuleTimeOfDayTemplateValue_defaultfourVariant1(
            N4TemplateRowAPI rowAPI, Object data, Object extra, N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType styleSet) {
        Context napkinContext = rowAPI.getViewContext();
        TimeConstraintsRuleTimeOfDayTemplateValue dataSet = (TimeConstraintsRuleTimeOfDayTemplateValue) data;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView row1_cell1 = new N4TemplateCellView(napkinContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateTextCellView row1_cell1_view0 = new N4TemplateTextCellView(napkinContext,
                N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.PRIMARY);
        row1_cell1_view0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row1_cell1_view0.setLineSpacing(2);
        row1_cell1_view0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        row1_cell1.setContentView(row1_cell1_view0);
        // Four text rows plus three dividers makes 7, matching the rows built below.
        row1_cell1.setRowSpan(7);

        row1.addCell(row1_cell1);
        N4TemplateCellView row1_cell2 = new N4TemplateCellView(napkinContext,
                N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row1_cell2_view0 = new N4TemplateTextCellView(napkinContext,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        row1_cell2_view0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row1_cell2_view0.setLineSpacing(2);
        row1_cell2_view0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row1_cell2.setContentView(row1_cell2_view0);

        row1.addCell(row1_cell2);
        rowAPI.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row2.addCell(null);
        N4TemplateCellView row2_cell2 = new N4TemplateCellView(napkinContext,
                N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView row2_cell2_view0 = new N4TemplateHorizontalDividerCellView(napkinContext,
                N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE,
                true);
        row2_cell2_view0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        row2_cell2.setContentView(row2_cell2_view0);

        row2.addCell(row2_cell2);
        rowAPI.addRow(row2);
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row3.addCell(null);
        N4TemplateCellView row3_cell2 = new N4TemplateCellView(napkinContext,
                N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row3_cell2_view0 = new N4TemplateTextCellView(napkinContext,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        row3_cell2_view0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row3_cell2_view0.setLineSpacing(2);
        row3_cell2_view0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row3_cell2.setContentView(row3_cell2_view0);

        row3.addCell(row3_cell2);
        rowAPI.addRow(row3);
        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row4.addCell(null);
        N4TemplateCellView row4_cell2 = new N4TemplateCellView(napkinContext,
                N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView row4_cell2_view0 = new N4TemplateHorizontalDividerCellView(napkinContext,
                N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE,
                true);
        row4_cell2_view0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        row4_cell2.setContentView(row4_cell2_view0);

        row4.addCell(row4_cell2);
        rowAPI.addRow(row4);
        N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row5.addCell(null);
        N4TemplateCellView row5_cell2 = new N4TemplateCellView(napkinContext,
                N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row5_cell2_view0 = new N4TemplateTextCellView(napkinContext,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        row5_cell2_view0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row5_cell2_view0.setLineSpacing(2);
        row5_cell2_view0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row5_cell2.setContentView(row5_cell2_view0);

        row5.addCell(row5_cell2);
        rowAPI.addRow(row5);
        N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row6.addCell(null);
        N4TemplateCellView row6_cell2 = new N4TemplateCellView(napkinContext,
                N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView row6_cell2_view0 = new N4TemplateHorizontalDividerCellView(napkinContext,
                N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE,
                true);
        row6_cell2_view0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        row6_cell2.setContentView(row6_cell2_view0);

        row6.addCell(row6_cell2);
        rowAPI.addRow(row6);
        // Last row of this variant, holding times4. No divider is added after it.
        N4TemplateRow row7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row7.addCell(null);
        N4TemplateCellView row7_cell2 = new N4TemplateCellView(napkinContext,
                N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row7_cell2_view0 = new N4TemplateTextCellView(napkinContext,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        row7_cell2_view0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row7_cell2_view0.setLineSpacing(2);
        row7_cell2_view0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row7_cell2.setContentView(row7_cell2_view0);

        row7.addCell(row7_cell2);
        rowAPI.addRow(row7);
        // Captures five text views: the day, times1, times2, times3 and times4 views.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object data, Object extra, N4TemplateBoxType boxType,
                    N4BasicTemplateStyleSetType styleSet) {
                // The update's own data is cast again, so a different type throws
                // ClassCastException.
                TimeConstraintsRuleTimeOfDayTemplateValue dataSet = (TimeConstraintsRuleTimeOfDayTemplateValue) data;
                row1_cell1_view0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,
                        TemporalValue.NONE, TemporalValue.NONE));
                row1_cell1_view0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                        StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder row1_cell1_view0Builder = new N4TemplatePortionBuilder(dataSet);
                row1_cell1_view0Builder.appendValue(dataSet.getDay(), null);
                row1_cell1_view0.setContent(row1_cell1_view0Builder.getSpannableText());
                row1_cell2_view0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,
                        TemporalValue.NONE, TemporalValue.NONE));
                row1_cell2_view0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                        StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder row1_cell2_view0Builder = new N4TemplatePortionBuilder(dataSet);
                row1_cell2_view0Builder.appendValue(dataSet.getTimes1(), null);
                row1_cell2_view0.setContent(row1_cell2_view0Builder.getSpannableText());
                row3_cell2_view0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,
                        TemporalValue.NONE, TemporalValue.NONE));
                row3_cell2_view0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                        StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder row3_cell2_view0Builder = new N4TemplatePortionBuilder(dataSet);
                row3_cell2_view0Builder.appendValue(dataSet.getTimes2(), null);
                row3_cell2_view0.setContent(row3_cell2_view0Builder.getSpannableText());
                row5_cell2_view0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,
                        TemporalValue.NONE, TemporalValue.NONE));
                row5_cell2_view0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                        StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder row5_cell2_view0Builder = new N4TemplatePortionBuilder(dataSet);
                row5_cell2_view0Builder.appendValue(dataSet.getTimes3(), null);
                row5_cell2_view0.setContent(row5_cell2_view0Builder.getSpannableText());
                row7_cell2_view0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,
                        TemporalValue.NONE, TemporalValue.NONE));
                row7_cell2_view0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                        StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder row7_cell2_view0Builder = new N4TemplatePortionBuilder(dataSet);
                // getTimes4 is the highest field this variant reads. If later data also defines
                // times5, it is not shown, because this layout has no row for it.
                row7_cell2_view0Builder.appendValue(dataSet.getTimes4(), null);
                row7_cell2_view0.setContent(row7_cell2_view0Builder.getSpannableText());
            }
        };
    }

    /**
     * Five rows: times1, times2 and times3 in rows 1, 3 and 5, with dividers in rows 2 and 4.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TimeConstraintsRuleTimeOfDayTemplateValue_defaultPLACARD_LISTn4_ui_templates_TimeConstraintsRuleTimeOfDayTemplateValue_defaultthreeVariant1(
            N4TemplateRowAPI rowAPI, Object data, Object extra, N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType styleSet) {
        Context napkinContext = rowAPI.getViewContext();
        TimeConstraintsRuleTimeOfDayTemplateValue dataSet = (TimeConstraintsRuleTimeOfDayTemplateValue) data;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView row1_cell1 = new N4TemplateCellView(napkinContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateTextCellView row1_cell1_view0 = new N4TemplateTextCellView(napkinContext,
                N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.PRIMARY);
        row1_cell1_view0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row1_cell1_view0.setLineSpacing(2);
        row1_cell1_view0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        row1_cell1.setContentView(row1_cell1_view0);
        // Three text rows plus two dividers makes 5.
        row1_cell1.setRowSpan(5);

        row1.addCell(row1_cell1);
        N4TemplateCellView row1_cell2 = new N4TemplateCellView(napkinContext,
                N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row1_cell2_view0 = new N4TemplateTextCellView(napkinContext,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        row1_cell2_view0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row1_cell2_view0.setLineSpacing(2);
        row1_cell2_view0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row1_cell2.setContentView(row1_cell2_view0);

        row1.addCell(row1_cell2);
        rowAPI.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row2.addCell(null);
        N4TemplateCellView row2_cell2 = new N4TemplateCellView(napkinContext,
                N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView row2_cell2_view0 = new N4TemplateHorizontalDividerCellView(napkinContext,
                N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE,
                true);
        row2_cell2_view0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        row2_cell2.setContentView(row2_cell2_view0);

        row2.addCell(row2_cell2);
        rowAPI.addRow(row2);
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row3.addCell(null);
        N4TemplateCellView row3_cell2 = new N4TemplateCellView(napkinContext,
                N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row3_cell2_view0 = new N4TemplateTextCellView(napkinContext,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        row3_cell2_view0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row3_cell2_view0.setLineSpacing(2);
        row3_cell2_view0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row3_cell2.setContentView(row3_cell2_view0);

        row3.addCell(row3_cell2);
        rowAPI.addRow(row3);
        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row4.addCell(null);
        N4TemplateCellView row4_cell2 = new N4TemplateCellView(napkinContext,
                N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView row4_cell2_view0 = new N4TemplateHorizontalDividerCellView(napkinContext,
                N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE,
                true);
        row4_cell2_view0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        row4_cell2.setContentView(row4_cell2_view0);

        row4.addCell(row4_cell2);
        rowAPI.addRow(row4);
        N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row5.addCell(null);
        N4TemplateCellView row5_cell2 = new N4TemplateCellView(napkinContext,
                N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row5_cell2_view0 = new N4TemplateTextCellView(napkinContext,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        row5_cell2_view0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row5_cell2_view0.setLineSpacing(2);
        row5_cell2_view0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row5_cell2.setContentView(row5_cell2_view0);

        row5.addCell(row5_cell2);
        rowAPI.addRow(row5);
        // Captures four text views: the day, times1, times2 and times3 views.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object data, Object extra, N4TemplateBoxType boxType,
                    N4BasicTemplateStyleSetType styleSet) {
                TimeConstraintsRuleTimeOfDayTemplateValue dataSet = (TimeConstraintsRuleTimeOfDayTemplateValue) data;
                row1_cell1_view0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,
                        TemporalValue.NONE, TemporalValue.NONE));
                row1_cell1_view0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                        StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder row1_cell1_view0Builder = new N4TemplatePortionBuilder(dataSet);
                row1_cell1_view0Builder.appendValue(dataSet.getDay(), null);
                row1_cell1_view0.setContent(row1_cell1_view0Builder.getSpannableText());
                row1_cell2_view0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,
                        TemporalValue.NONE, TemporalValue.NONE));
                row1_cell2_view0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                        StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder row1_cell2_view0Builder = new N4TemplatePortionBuilder(dataSet);
                row1_cell2_view0Builder.appendValue(dataSet.getTimes1(), null);
                row1_cell2_view0.setContent(row1_cell2_view0Builder.getSpannableText());
                row3_cell2_view0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,
                        TemporalValue.NONE, TemporalValue.NONE));
                row3_cell2_view0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                        StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder row3_cell2_view0Builder = new N4TemplatePortionBuilder(dataSet);
                row3_cell2_view0Builder.appendValue(dataSet.getTimes2(), null);
                row3_cell2_view0.setContent(row3_cell2_view0Builder.getSpannableText());
                row5_cell2_view0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,
                        TemporalValue.NONE, TemporalValue.NONE));
                row5_cell2_view0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                        StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder row5_cell2_view0Builder = new N4TemplatePortionBuilder(dataSet);
                // getTimes3 is the last value bound here. Any times4 or times5 value has no row in
                // this layout.
                row5_cell2_view0Builder.appendValue(dataSet.getTimes3(), null);
                row5_cell2_view0.setContent(row5_cell2_view0Builder.getSpannableText());
            }
        };
    }

    /**
     * Three rows: times1 in row 1, a divider in row 2 and times2 in row 3.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TimeConstraintsRuleTimeOfDayTemplateValue_defaultPLACARD_LISTn4_ui_templates_TimeConstraintsRuleTimeOfDayTemplateValue_defaulttwoVariant1(
            N4TemplateRowAPI rowAPI, Object data, Object extra, N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType styleSet) {
        Context napkinContext = rowAPI.getViewContext();
        TimeConstraintsRuleTimeOfDayTemplateValue dataSet = (TimeConstraintsRuleTimeOfDayTemplateValue) data;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView row1_cell1 = new N4TemplateCellView(napkinContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateTextCellView row1_cell1_view0 = new N4TemplateTextCellView(napkinContext,
                N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.PRIMARY);
        row1_cell1_view0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row1_cell1_view0.setLineSpacing(2);
        row1_cell1_view0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        row1_cell1.setContentView(row1_cell1_view0);
        // Two text rows plus one divider makes 3.
        row1_cell1.setRowSpan(3);

        row1.addCell(row1_cell1);
        N4TemplateCellView row1_cell2 = new N4TemplateCellView(napkinContext,
                N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row1_cell2_view0 = new N4TemplateTextCellView(napkinContext,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        row1_cell2_view0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row1_cell2_view0.setLineSpacing(2);
        row1_cell2_view0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row1_cell2.setContentView(row1_cell2_view0);

        row1.addCell(row1_cell2);
        rowAPI.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row2.addCell(null);
        N4TemplateCellView row2_cell2 = new N4TemplateCellView(napkinContext,
                N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView row2_cell2_view0 = new N4TemplateHorizontalDividerCellView(napkinContext,
                N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE,
                true);
        row2_cell2_view0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        row2_cell2.setContentView(row2_cell2_view0);

        row2.addCell(row2_cell2);
        rowAPI.addRow(row2);
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row3.addCell(null);
        N4TemplateCellView row3_cell2 = new N4TemplateCellView(napkinContext,
                N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row3_cell2_view0 = new N4TemplateTextCellView(napkinContext,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        row3_cell2_view0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row3_cell2_view0.setLineSpacing(2);
        row3_cell2_view0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row3_cell2.setContentView(row3_cell2_view0);

        row3.addCell(row3_cell2);
        rowAPI.addRow(row3);
        // Captures three text views: the day, times1 and times2 views.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object data, Object extra, N4TemplateBoxType boxType,
                    N4BasicTemplateStyleSetType styleSet) {
                TimeConstraintsRuleTimeOfDayTemplateValue dataSet = (TimeConstraintsRuleTimeOfDayTemplateValue) data;
                row1_cell1_view0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,
                        TemporalValue.NONE, TemporalValue.NONE));
                row1_cell1_view0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                        StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder row1_cell1_view0Builder = new N4TemplatePortionBuilder(dataSet);
                row1_cell1_view0Builder.appendValue(dataSet.getDay(), null);
                row1_cell1_view0.setContent(row1_cell1_view0Builder.getSpannableText());
                row1_cell2_view0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,
                        TemporalValue.NONE, TemporalValue.NONE));
                row1_cell2_view0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                        StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder row1_cell2_view0Builder = new N4TemplatePortionBuilder(dataSet);
                row1_cell2_view0Builder.appendValue(dataSet.getTimes1(), null);
                row1_cell2_view0.setContent(row1_cell2_view0Builder.getSpannableText());
                row3_cell2_view0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,
                        TemporalValue.NONE, TemporalValue.NONE));
                row3_cell2_view0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                        StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder row3_cell2_view0Builder = new N4TemplatePortionBuilder(dataSet);
                // getTimes2 is the last value bound in this variant.
                row3_cell2_view0Builder.appendValue(dataSet.getTimes2(), null);
                row3_cell2_view0.setContent(row3_cell2_view0Builder.getSpannableText());
            }
        };
    }

    /**
     * A single row with no dividers. The day cell shares that row with times1 and is given no row
     * span.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TimeConstraintsRuleTimeOfDayTemplateValue_defaultPLACARD_LISTn4_ui_templates_TimeConstraintsRuleTimeOfDayTemplateValue_defaultoneVariant1(
            N4TemplateRowAPI rowAPI, Object data, Object extra, N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType styleSet) {
        Context napkinContext = rowAPI.getViewContext();
        TimeConstraintsRuleTimeOfDayTemplateValue dataSet = (TimeConstraintsRuleTimeOfDayTemplateValue) data;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView row1_cell1 = new N4TemplateCellView(napkinContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateTextCellView row1_cell1_view0 = new N4TemplateTextCellView(napkinContext,
                N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.PRIMARY);
        row1_cell1_view0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row1_cell1_view0.setLineSpacing(2);
        // TEXT_BASELINE here, where the spanning variants use CENTER, because the day cell sits in
        // one row next to the times1 text rather than across several rows.
        row1_cell1_view0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row1_cell1.setContentView(row1_cell1_view0);

        // setRowSpan is not called for this cell, unlike the other four variants, since there are
        // no later rows to span into.
        row1.addCell(row1_cell1);
        N4TemplateCellView row1_cell2 = new N4TemplateCellView(napkinContext,
                N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row1_cell2_view0 = new N4TemplateTextCellView(napkinContext,
                N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        row1_cell2_view0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row1_cell2_view0.setLineSpacing(2);
        row1_cell2_view0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row1_cell2.setContentView(row1_cell2_view0);

        row1.addCell(row1_cell2);
        rowAPI.addRow(row1);
        // Captures only the day and times1 views.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object data, Object extra, N4TemplateBoxType boxType,
                    N4BasicTemplateStyleSetType styleSet) {
                TimeConstraintsRuleTimeOfDayTemplateValue dataSet = (TimeConstraintsRuleTimeOfDayTemplateValue) data;
                row1_cell1_view0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,
                        TemporalValue.NONE, TemporalValue.NONE));
                row1_cell1_view0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                        StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder row1_cell1_view0Builder = new N4TemplatePortionBuilder(dataSet);
                row1_cell1_view0Builder.appendValue(dataSet.getDay(), null);
                row1_cell1_view0.setContent(row1_cell1_view0Builder.getSpannableText());
                row1_cell2_view0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,
                        TemporalValue.NONE, TemporalValue.NONE));
                row1_cell2_view0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                        StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder row1_cell2_view0Builder = new N4TemplatePortionBuilder(dataSet);
                // getTimes1 is read here even though the choice of "one" does not require times1
                // to be defined. The builder receives whatever the getter returns.
                row1_cell2_view0Builder.appendValue(dataSet.getTimes1(), null);
                row1_cell2_view0.setContent(row1_cell2_view0Builder.getSpannableText());
            }
        };
    }
}
