package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithValueColumn;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Template API for double-line value-with-value-column templates. The methods here build the
 * row and cell layouts for several output variants and return update providers that fill those
 * cells from the column's values.
 */
public class DoubleLineTemplateValueWithValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds two rows. Each row pairs a value cell on the left with a text cell on the right. The
     * method returns a provider that fills all four cells. The first row uses PRIMARY formatting
     * for the primary value and primary info, and the second uses SECONDARY for the secondary
     * value and secondary info. valueAsObj must be a DoubleLineTemplateValueWithValueColumn, or
     * the cast throws ClassCastException.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(final N4TemplateRowAPI templateRowAPI, Object valueAsObj, Object originalValueAsObj, N4TemplateBoxType typePreference, N4BasicTemplateStyleSetType currentStyleSet) {
        Context viewContext = templateRowAPI.getViewContext();
        final DoubleLineTemplateValueWithValueColumn value = (DoubleLineTemplateValueWithValueColumn) valueAsObj;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView tmpl_cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // The value cell is CONTENT_SIZE and left-aligned, and setMaxCellSize lets it grow from M
        // up to L. The info cell beside it is AUTO_SIZE and right-aligned.
        final N4TemplateValueCellView cell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);

        cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        // Both cells in a row use TEXT_BASELINE so the value and its info line up on the same
        // baseline.
        cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpl_cell.setContentView(cell);
        row.addCell(tmpl_cell);
        // The previous cell view is already added to the row, so the variable can be reused.
        // Reassigning it before addCell would drop that cell from the row.
        tmpl_cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView tcell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        tcell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        tcell.setLineSpacing(2);
        tcell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpl_cell.setContentView(tcell);
        row.addCell(tmpl_cell);

        templateRowAPI.addRow(row);
        // The primary row has already been handed to templateRowAPI. This new instance starts the
        // secondary row, so rows go in primary-then-secondary order.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        tmpl_cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // Same setup as the first value cell, but with SECONDARY formatting, which sets the second
        // line apart from the first.
        final N4TemplateValueCellView cell2 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);

        cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpl_cell.setContentView(cell2);
        row.addCell(tmpl_cell);
        tmpl_cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView tcell2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        tcell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        tcell2.setLineSpacing(2);
        tcell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpl_cell.setContentView(tcell2);
        row.addCell(tmpl_cell);
        templateRowAPI.addRow(row);

        // The provider holds on to the four cells built above and only changes their content. The
        // layout is built once per call to this method and can then be refilled many times. The
        // cells are final so this anonymous class can capture them.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object valueAsObj, Object originalValueAsObj, N4TemplateBoxType typePreference, N4BasicTemplateStyleSetType currentStyleSet) {
                // Each update casts the value it is given rather than reusing the one from build
                // time, so a refill shows the newest value. A value of another type throws
                // ClassCastException here.
                DoubleLineTemplateValueWithValueColumn value = (DoubleLineTemplateValueWithValueColumn) valueAsObj;
                StatusLevel default_status = StatusLevel.NONE;
                TemporalValue default_temporal = TemporalValue.NONE;
                // Temporal value and status level are set on every update, before the content,
                // with no source value and NONE as both defaults. Keep this for every cell so a
                // refill always sets both again rather than relying on what an earlier update left
                // behind.
                cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, default_temporal, default_temporal));
                cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, default_status, default_status));
                // Each cell gets a fresh builder, so its text is built only from its own field.
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getPrimaryValue(), null);
                cell.setContent(builder.getSpannableText());
                tcell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, default_temporal, default_temporal));
                tcell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, default_status, default_status));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getPrimaryInfo(), null);
                tcell.setContent(builder.getSpannableText());
                // Second-row cells are filled in the same order as the first row: value cell, then
                // info cell.
                cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, default_temporal, default_temporal));
                cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, default_status, default_status));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getSecondaryValue(), null);
                cell2.setContent(builder.getSpannableText());
                tcell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, default_temporal, default_temporal));
                tcell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, default_status, default_status));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getSecondaryInfo(), null);
                tcell2.setContent(builder.getSpannableText());
            }
        };
    }

    /**
     * Builds a single row with one left-aligned PRIMARY text cell. Only the primary info is shown;
     * the primary value and both secondary fields are not used by this layout.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(final N4TemplateRowAPI templateRowAPI, Object valueAsObj, Object originalValueAsObj, N4TemplateBoxType typePreference, N4BasicTemplateStyleSetType currentStyleSet) {
        Context viewContext = templateRowAPI.getViewContext();
        final DoubleLineTemplateValueWithValueColumn value = (DoubleLineTemplateValueWithValueColumn) valueAsObj;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // There is no value cell here, so the single text cell is AUTO_SIZE and left-aligned
        // rather than right-aligned.
        N4TemplateCellView tmpl_cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView tcell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        tcell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        tcell.setLineSpacing(2);
        tcell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpl_cell.setContentView(tcell);
        row.addCell(tmpl_cell);

        templateRowAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object valueAsObj, Object originalValueAsObj, N4TemplateBoxType typePreference, N4BasicTemplateStyleSetType currentStyleSet) {
                DoubleLineTemplateValueWithValueColumn value = (DoubleLineTemplateValueWithValueColumn) valueAsObj;
                StatusLevel default_status = StatusLevel.NONE;
                TemporalValue default_temporal = TemporalValue.NONE;
                tcell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, default_temporal, default_temporal));
                tcell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, default_status, default_status));
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getPrimaryInfo(), null);
                tcell.setContent(builder.getSpannableText());
            }
        };
    }

    /**
     * Builds the same layout and fill as the multi-column single-line variant. Keep the two in
     * step if either one changes.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI templateRowAPI, Object valueAsObj, Object originalValueAsObj, N4TemplateBoxType typePreference, N4BasicTemplateStyleSetType currentStyleSet) {
        Context viewContext = templateRowAPI.getViewContext();
        final DoubleLineTemplateValueWithValueColumn value = (DoubleLineTemplateValueWithValueColumn) valueAsObj;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView tmpl_cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView tcell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        tcell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        tcell.setLineSpacing(2);
        tcell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpl_cell.setContentView(tcell);
        row.addCell(tmpl_cell);

        templateRowAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object valueAsObj, Object originalValueAsObj, N4TemplateBoxType typePreference, N4BasicTemplateStyleSetType currentStyleSet) {
                DoubleLineTemplateValueWithValueColumn value = (DoubleLineTemplateValueWithValueColumn) valueAsObj;
                StatusLevel default_status = StatusLevel.NONE;
                TemporalValue default_temporal = TemporalValue.NONE;
                tcell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, default_temporal, default_temporal));
                tcell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, default_status, default_status));
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getPrimaryInfo(), null);
                tcell.setContent(builder.getSpannableText());
            }
        };
    }

    /**
     * Builds two rows, each holding one left-aligned text cell. The first shows primary info in
     * PRIMARY formatting and the second shows secondary info in SECONDARY formatting. No value
     * cells are built, so neither value field is shown.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(final N4TemplateRowAPI templateRowAPI, Object valueAsObj, Object originalValueAsObj, N4TemplateBoxType typePreference, N4BasicTemplateStyleSetType currentStyleSet) {
        Context viewContext = templateRowAPI.getViewContext();
        final DoubleLineTemplateValueWithValueColumn value = (DoubleLineTemplateValueWithValueColumn) valueAsObj;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView tmpl_cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView tcell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        tcell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        tcell.setLineSpacing(2);
        tcell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpl_cell.setContentView(tcell);
        row.addCell(tmpl_cell);

        templateRowAPI.addRow(row);
        // The first row is already added; this instance starts the SECONDARY row below it.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        tmpl_cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView tcell2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        tcell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        tcell2.setLineSpacing(2);
        tcell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpl_cell.setContentView(tcell2);
        row.addCell(tmpl_cell);
        templateRowAPI.addRow(row);

        // Fills tcell and then tcell2 in row order, with a separate builder for each.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object valueAsObj, Object originalValueAsObj, N4TemplateBoxType typePreference, N4BasicTemplateStyleSetType currentStyleSet) {
                DoubleLineTemplateValueWithValueColumn value = (DoubleLineTemplateValueWithValueColumn) valueAsObj;
                StatusLevel default_status = StatusLevel.NONE;
                TemporalValue default_temporal = TemporalValue.NONE;
                tcell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, default_temporal, default_temporal));
                tcell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, default_status, default_status));
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getPrimaryInfo(), null);
                tcell.setContent(builder.getSpannableText());
                tcell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, default_temporal, default_temporal));
                tcell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, default_status, default_status));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getSecondaryInfo(), null);
                tcell2.setContent(builder.getSpannableText());
            }
        };
    }

    /**
     * Builds the same layout and fill as the multi-column double-line variant. Keep both in step
     * if either one changes.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI templateRowAPI, Object valueAsObj, Object originalValueAsObj, N4TemplateBoxType typePreference, N4BasicTemplateStyleSetType currentStyleSet) {
        Context viewContext = templateRowAPI.getViewContext();
        final DoubleLineTemplateValueWithValueColumn value = (DoubleLineTemplateValueWithValueColumn) valueAsObj;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView tmpl_cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView tcell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        tcell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        tcell.setLineSpacing(2);
        tcell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpl_cell.setContentView(tcell);
        row.addCell(tmpl_cell);

        templateRowAPI.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        tmpl_cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView tcell2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        tcell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        tcell2.setLineSpacing(2);
        tcell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpl_cell.setContentView(tcell2);
        row.addCell(tmpl_cell);
        templateRowAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object valueAsObj, Object originalValueAsObj, N4TemplateBoxType typePreference, N4BasicTemplateStyleSetType currentStyleSet) {
                DoubleLineTemplateValueWithValueColumn value = (DoubleLineTemplateValueWithValueColumn) valueAsObj;
                StatusLevel default_status = StatusLevel.NONE;
                TemporalValue default_temporal = TemporalValue.NONE;
                tcell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, default_temporal, default_temporal));
                tcell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, default_status, default_status));
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getPrimaryInfo(), null);
                tcell.setContent(builder.getSpannableText());
                tcell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, default_temporal, default_temporal));
                tcell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, default_status, default_status));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getSecondaryInfo(), null);
                tcell2.setContent(builder.getSpannableText());
            }
        };
    }
}
