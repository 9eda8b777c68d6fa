package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellIconAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateIconCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

// Builds editable double-line template layouts: the factory methods lay out rows and cells for
// several edit variants and return update providers that fill those cells with icons, temporal
// values, status levels and text.
public class DoubleLineTemplateValueWithIconAndValueColumnTemplateAPI
        extends N4TemplateAPIBase {

    /**
     * Two-row edit layout. A small icon in the first column spans both rows, the primary info goes
     * in row 1 and the secondary info in row 2, both left-aligned on the text baseline.
     * Precondition: the model is a DoubleLineTemplateValueWithIconAndValueColumn.
     */
    private static N4TemplateProvider.TemplateUpdateProvider
            fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(
                final N4TemplateRowAPI N4TemplateAPI,
                Object model,
                Object userData,
                final N4TemplateBoxType templateSize,
                final N4BasicTemplateStyleSetType styleSet) {
        final Context _context =
                N4TemplateAPI.getViewContext();

        // Fails fast with ClassCastException when the template is bound to a model of another
        // type.
        final DoubleLineTemplateValueWithIconAndValueColumn m =
                (DoubleLineTemplateValueWithIconAndValueColumn)model;

        final N4TemplateIconCellView cell101;

        final N4TemplateTextCellView cell102;

        final N4TemplateTextCellView cell202;

        // Row 1
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // A fixed-size column keeps the icon width constant, so the text columns line up from row
        // to row.
        final N4TemplateCellView row1_cell1 =
                new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.FIX_SIZE);

        // The real icon is set from the model's icon identifier on every update; the identifier
        // given here is only what the cell holds before the first update.
        cell101 = new N4TemplateIconCellView(
                _context,
                N4TemplateCellIconAPI.CellSize.S,
                "null");

        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        row1_cell1.setContentView(cell101);

        // The icon spans both rows. Row 2 reserves its first column with a null cell to match;
        // changing the span without that placeholder (or the reverse) shifts the secondary text
        // under the icon.
        row1_cell1.setRowSpan(2);

        row1.addCell(row1_cell1);

        final N4TemplateCellView row1_cell2 =
                new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        cell102 = new N4TemplateTextCellView(
                _context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);

        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cell102.setLineSpacing(2);

        // Baseline alignment keeps the two stacked text lines aligned with each other, unlike the
        // centered single-line variants.
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        row1_cell2.setContentView(cell102);

        row1.addCell(row1_cell2);
        N4TemplateAPI.addRow(row1);

        // Row 2
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The icon cell of row 1 spans this row, so the first column is left empty
        row2.addCell(null);

        final N4TemplateCellView row2_cell2 =
                new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        cell202 = new N4TemplateTextCellView(
                _context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY);

        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cell202.setLineSpacing(2);

        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        row2_cell2.setContentView(cell202);

        row2.addCell(row2_cell2);
        N4TemplateAPI.addRow(row2);

        // The layout is built once above; this provider only refills the captured cells. It must
        // be called for each model before anything is shown, because no content is set at build
        // time.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            public void updateTemplate(
                    Object model,
                    Object userData,
                    N4TemplateBoxType templateSize,
                    N4BasicTemplateStyleSetType styleSet) {

                // The parameter shadows the outer model, so each update casts its own argument. A
                // model of another type throws ClassCastException here.
                final DoubleLineTemplateValueWithIconAndValueColumn m =
                        (DoubleLineTemplateValueWithIconAndValueColumn)model;

                cell101.setIcon(m.getIconIdentifier());
                // Both alternatives are NONE, so this cell's state level does not follow the
                // model.
                cell101.setStateStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Both alternatives are NONE, so temporal and status styling are reset on each
                // update rather than taken from the model.
                cell102.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // A fresh builder on every update makes the content replace the previous text
                // instead of adding to it.
                final N4TemplatePortionBuilder cell102Builder = new N4TemplatePortionBuilder(m);
                cell102Builder.appendValue(m.getPrimaryInfo(), null);
                cell102.setContent(cell102Builder.getSpannableText());

                cell202.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                final N4TemplatePortionBuilder cell202Builder = new N4TemplatePortionBuilder(m);
                cell202Builder.appendValue(m.getSecondaryInfo(), null);
                cell202.setContent(cell202Builder.getSpannableText());

            }
        };
    }

    /**
     * Same two text rows as the icon variant but without the icon column, so row 2 needs no null
     * placeholder and its text starts in the first column.
     */
    private static N4TemplateProvider.TemplateUpdateProvider
            fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(
                final N4TemplateRowAPI N4TemplateAPI,
                Object model,
                Object userData,
                final N4TemplateBoxType templateSize,
                final N4BasicTemplateStyleSetType styleSet) {
        final Context _context =
                N4TemplateAPI.getViewContext();

        final DoubleLineTemplateValueWithIconAndValueColumn m =
                (DoubleLineTemplateValueWithIconAndValueColumn)model;

        final N4TemplateTextCellView cell101;

        final N4TemplateTextCellView cell201;

        // Row 1
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView row1_cell1 =
                new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        cell101 = new N4TemplateTextCellView(
                _context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);

        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cell101.setLineSpacing(2);

        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        row1_cell1.setContentView(cell101);

        row1.addCell(row1_cell1);
        N4TemplateAPI.addRow(row1);

        // Row 2
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView row2_cell1 =
                new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        cell201 = new N4TemplateTextCellView(
                _context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY);

        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cell201.setLineSpacing(2);

        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        row2_cell1.setContentView(cell201);

        row2.addCell(row2_cell1);
        N4TemplateAPI.addRow(row2);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            public void updateTemplate(
                    Object model,
                    Object userData,
                    N4TemplateBoxType templateSize,
                    N4BasicTemplateStyleSetType styleSet) {

                final DoubleLineTemplateValueWithIconAndValueColumn m =
                        (DoubleLineTemplateValueWithIconAndValueColumn)model;

                cell101.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                final N4TemplatePortionBuilder cell101Builder = new N4TemplatePortionBuilder(m);
                cell101Builder.appendValue(m.getPrimaryInfo(), null);
                cell101.setContent(cell101Builder.getSpannableText());

                cell201.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                final N4TemplatePortionBuilder cell201Builder = new N4TemplatePortionBuilder(m);
                cell201Builder.appendValue(m.getSecondaryInfo(), null);
                cell201.setContent(cell201Builder.getSpannableText());

            }
        };
    }

    /**
     * Single-row picker layout: a fixed-size icon, the primary info in an auto-size column and the
     * primary value right-aligned in a content-size column. Everything is centered vertically
     * because there is no second line to align to.
     */
    private static N4TemplateProvider.TemplateUpdateProvider
            fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(
                final N4TemplateRowAPI N4TemplateAPI,
                Object model,
                Object userData,
                final N4TemplateBoxType templateSize,
                final N4BasicTemplateStyleSetType styleSet) {
        final Context _context =
                N4TemplateAPI.getViewContext();

        final DoubleLineTemplateValueWithIconAndValueColumn m =
                (DoubleLineTemplateValueWithIconAndValueColumn)model;

        final N4TemplateIconCellView cell101;

        final N4TemplateTextCellView cell102;

        final N4TemplateValueCellView cell103;

        // Row 1
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView row1_cell1 =
                new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.FIX_SIZE);

        cell101 = new N4TemplateIconCellView(
                _context,
                N4TemplateCellIconAPI.CellSize.S,
                "null");

        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        row1_cell1.setContentView(cell101);

        row1.addCell(row1_cell1);

        final N4TemplateCellView row1_cell2 =
                new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        cell102 = new N4TemplateTextCellView(
                _context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);

        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cell102.setLineSpacing(2);

        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        row1_cell2.setContentView(cell102);

        row1.addCell(row1_cell2);

        // The value column takes the width of its content and the auto-size text column gets what
        // remains. A long value grows the column only up to the maximum set below.
        final N4TemplateCellView row1_cell3 =
                new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        cell103 = new N4TemplateValueCellView(
                _context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.PRIMARY);

        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);


        // Caps the content-sized value column at size L, so an overlong value cannot push the text
        // column out.
        cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        row1_cell3.setContentView(cell103);

        row1.addCell(row1_cell3);
        N4TemplateAPI.addRow(row1);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            public void updateTemplate(
                    Object model,
                    Object userData,
                    N4TemplateBoxType templateSize,
                    N4BasicTemplateStyleSetType styleSet) {

                final DoubleLineTemplateValueWithIconAndValueColumn m =
                        (DoubleLineTemplateValueWithIconAndValueColumn)model;

                cell101.setIcon(m.getIconIdentifier());
                cell101.setStateStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                cell102.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                final N4TemplatePortionBuilder cell102Builder = new N4TemplatePortionBuilder(m);
                cell102Builder.appendValue(m.getPrimaryInfo(), null);
                cell102.setContent(cell102Builder.getSpannableText());

                cell103.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell103.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // The value cell shows getPrimaryValue, while the text cell beside it shows
                // getPrimaryInfo.
                final N4TemplatePortionBuilder cell103Builder = new N4TemplatePortionBuilder(m);
                cell103Builder.appendValue(m.getPrimaryValue(), null);
                cell103.setContent(cell103Builder.getSpannableText());

            }
        };
    }

    /**
     * Single-row picker layout without an icon: the primary info on the left and the primary value
     * right-aligned in a content-size column capped at size L.
     */
    private static N4TemplateProvider.TemplateUpdateProvider
            fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(
                final N4TemplateRowAPI N4TemplateAPI,
                Object model,
                Object userData,
                final N4TemplateBoxType templateSize,
                final N4BasicTemplateStyleSetType styleSet) {
        final Context _context =
                N4TemplateAPI.getViewContext();

        final DoubleLineTemplateValueWithIconAndValueColumn m =
                (DoubleLineTemplateValueWithIconAndValueColumn)model;

        final N4TemplateTextCellView cell101;

        final N4TemplateValueCellView cell102;

        // Row 1
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView row1_cell1 =
                new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        cell101 = new N4TemplateTextCellView(
                _context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);

        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cell101.setLineSpacing(2);

        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        row1_cell1.setContentView(cell101);

        row1.addCell(row1_cell1);

        // Content-sized, so the right-hand value column takes only the width it needs and the
        // auto-size text column fills the rest.
        final N4TemplateCellView row1_cell2 =
                new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        cell102 = new N4TemplateValueCellView(
                _context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.PRIMARY);

        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);


        // Caps the value column at size L, so the text column keeps some room when the value is
        // long.
        cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        row1_cell2.setContentView(cell102);

        row1.addCell(row1_cell2);
        N4TemplateAPI.addRow(row1);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            public void updateTemplate(
                    Object model,
                    Object userData,
                    N4TemplateBoxType templateSize,
                    N4BasicTemplateStyleSetType styleSet) {

                final DoubleLineTemplateValueWithIconAndValueColumn m =
                        (DoubleLineTemplateValueWithIconAndValueColumn)model;

                cell101.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                final N4TemplatePortionBuilder cell101Builder = new N4TemplatePortionBuilder(m);
                cell101Builder.appendValue(m.getPrimaryInfo(), null);
                cell101.setContent(cell101Builder.getSpannableText());

                cell102.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                final N4TemplatePortionBuilder cell102Builder = new N4TemplatePortionBuilder(m);
                cell102Builder.appendValue(m.getPrimaryValue(), null);
                cell102.setContent(cell102Builder.getSpannableText());

            }
        };
    }
}
