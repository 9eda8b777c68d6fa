package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithValueColumn;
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
 * Builds the cell layouts for TripleLineTemplateValueWithValueColumn in several edit variants.
 * Each fill method runs in two phases. It first builds the rows and cells once, then returns an
 * updater that only rewrites the cell contents. A layout change must therefore be made in both the
 * build part and the returned updater.
 */
public class TripleLineTemplateValueWithValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Two rows, each with a left text cell and a right value cell. Row one holds the primary info
     * and primary value, row two the secondary info and secondary value. This is the only variant
     * here that shows secondaryValue.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object data, Object dataProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        Context context = api.getViewContext();
        TripleLineTemplateValueWithValueColumn castData = (TripleLineTemplateValueWithValueColumn) data;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell;

        // Cells are numbered by row, then column, so cell102 is row 1, column 2 and cell201 is row
        // 2, column 1. They are final so the anonymous updater can capture them and write into
        // these same view objects on every update.
        final N4TemplateTextCellView cell101;
        // The label cell is AUTO_SIZE. The value cell next to it is CONTENT_SIZE with a maximum of
        // CellSize.L, so the value column is bounded even for long values.
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        // Both cells in the row use TEXT_BASELINE, so the label and the value line up on the same
        // text baseline. If the two cells are given different alignments, their text no longer
        // shares a line.
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        // Cells appear in the row in the order they are added, so the text cell must be added
        // before the value cell to stay on the left.
        row.addCell(cell);
        final N4TemplateValueCellView cell102;
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        cell102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell102);
        row.addCell(cell);
        // Rows appear in the order they are added to api. The row is added only after all of its
        // cells are in place.
        api.addRow(row);

        // A new row object is created here. Adding more cells to the previous row instead would
        // put the secondary line beside the primary one.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateTextCellView cell201;
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell201);
        row.addCell(cell);
        final N4TemplateValueCellView cell202;
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        cell202 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell202);
        row.addCell(cell);
        api.addRow(row);

        // The updater reads only the data passed to updateTemplate, not the data given to the fill
        // method. Its parameters shadow the outer ones, so later updates show the new data while
        // reusing the cells built above.
        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(final Object data, final Object dataProvider, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType){
                // The cast throws ClassCastException if the update is handed any other data type.
                // Only TripleLineTemplateValueWithValueColumn may be bound to this template.
                TripleLineTemplateValueWithValueColumn castData = (TripleLineTemplateValueWithValueColumn) data;
                // Temporal value and status level are set on every update, before the content,
                // always with the same fixed arguments. Each update therefore sets all three
                // properties of the cell, not just its text.
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A fresh builder is created for each cell and each update. This way a cell's text
                // holds only its own value and nothing from another cell or an earlier update.
                N4TemplatePortionBuilder builder101 = new N4TemplatePortionBuilder(castData);
                builder101.appendValue(castData.getPrimaryInfo(), null);
                cell101.setContent(builder101.getSpannableText());

                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(castData);
                builder102.appendValue(castData.getPrimaryValue(), null);
                cell102.setContent(builder102.getSpannableText());

                cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder201 = new N4TemplatePortionBuilder(castData);
                builder201.appendValue(castData.getSecondaryInfo(), null);
                cell201.setContent(builder201.getSpannableText());

                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder202 = new N4TemplatePortionBuilder(castData);
                builder202.appendValue(castData.getSecondaryValue(), null);
                cell202.setContent(builder202.getSpannableText());
            }
        };
    }

    /**
     * One row with a single text cell showing only the primary info. This variant has no value
     * column and no second line.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(N4TemplateRowAPI api, Object data, Object dataProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        Context context = api.getViewContext();
        TripleLineTemplateValueWithValueColumn castData = (TripleLineTemplateValueWithValueColumn) data;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell;

        final N4TemplateTextCellView cell101;
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        // Only the first row is added. The updater below must not touch any cell beyond cell101,
        // because no other cell exists in this variant.
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(final Object data, final Object dataProvider, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType){
                TripleLineTemplateValueWithValueColumn castData = (TripleLineTemplateValueWithValueColumn) data;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder101 = new N4TemplatePortionBuilder(castData);
                builder101.appendValue(castData.getPrimaryInfo(), null);
                cell101.setContent(builder101.getSpannableText());
            }
        };
    }

    /**
     * Builds the same single text cell as the EDIT_MULTI_COLUMN_SINGLE_LINE variant. A change to
     * one of these two variants is not carried over to the other.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object data, Object dataProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        Context context = api.getViewContext();
        TripleLineTemplateValueWithValueColumn castData = (TripleLineTemplateValueWithValueColumn) data;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell;

        final N4TemplateTextCellView cell101;
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(final Object data, final Object dataProvider, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType){
                TripleLineTemplateValueWithValueColumn castData = (TripleLineTemplateValueWithValueColumn) data;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder101 = new N4TemplatePortionBuilder(castData);
                builder101.appendValue(castData.getPrimaryInfo(), null);
                cell101.setContent(builder101.getSpannableText());
            }
        };
    }

    /**
     * Two rows, each with only a left text cell: primary info on top, secondary info below. Unlike
     * the EDIT_DOUBLE_LINE_NO_IMAGE variant, neither value is shown.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(N4TemplateRowAPI api, Object data, Object dataProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        Context context = api.getViewContext();
        TripleLineTemplateValueWithValueColumn castData = (TripleLineTemplateValueWithValueColumn) data;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell;

        final N4TemplateTextCellView cell101;
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        api.addRow(row);

        // The second row is a separate row object, so the secondary info is placed under the
        // primary info and not beside it.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateTextCellView cell201;
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell201);
        row.addCell(cell);
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(final Object data, final Object dataProvider, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType){
                TripleLineTemplateValueWithValueColumn castData = (TripleLineTemplateValueWithValueColumn) data;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder101 = new N4TemplatePortionBuilder(castData);
                builder101.appendValue(castData.getPrimaryInfo(), null);
                cell101.setContent(builder101.getSpannableText());

                cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder201 = new N4TemplatePortionBuilder(castData);
                builder201.appendValue(castData.getSecondaryInfo(), null);
                cell201.setContent(builder201.getSpannableText());
            }
        };
    }

    /**
     * Builds the same two text-only rows as the EDIT_MULTI_COLUMN_DOUBLE_LINE variant. The two are
     * kept in separate methods, so each must be edited on its own.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object data, Object dataProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        Context context = api.getViewContext();
        TripleLineTemplateValueWithValueColumn castData = (TripleLineTemplateValueWithValueColumn) data;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell;

        final N4TemplateTextCellView cell101;
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        api.addRow(row);

        // The second row is a separate row object, so the secondary info is placed under the
        // primary info.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateTextCellView cell201;
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell201);
        row.addCell(cell);
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(final Object data, final Object dataProvider, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType){
                TripleLineTemplateValueWithValueColumn castData = (TripleLineTemplateValueWithValueColumn) data;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder101 = new N4TemplatePortionBuilder(castData);
                builder101.appendValue(castData.getPrimaryInfo(), null);
                cell101.setContent(builder101.getSpannableText());

                cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder201 = new N4TemplatePortionBuilder(castData);
                builder201.appendValue(castData.getSecondaryInfo(), null);
                cell201.setContent(builder201.getSpannableText());
            }
        };
    }

    /**
     * One row with the primary info on the left and the primary value on the right. It is laid out
     * like the first row of the EDIT_DOUBLE_LINE_NO_IMAGE variant, except for the vertical
     * alignment.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(N4TemplateRowAPI api, Object data, Object dataProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        Context context = api.getViewContext();
        TripleLineTemplateValueWithValueColumn castData = (TripleLineTemplateValueWithValueColumn) data;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell;

        final N4TemplateTextCellView cell101;
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        // This variant centres both cells vertically instead of aligning them on the text baseline
        // as the other variants do. Both cells use the same alignment so they stay level with each
        // other.
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(cell101);
        row.addCell(cell);
        final N4TemplateValueCellView cell102;
        // The value cell is sized to its content and capped at CellSize.L, the same as in the
        // double-line variant.
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        cell102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(cell102);
        row.addCell(cell);
        api.addRow(row);

        // The updater writes only cell101 and cell102, the two cells built above. The secondary
        // info and secondary value are not shown in this variant.
        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(final Object data, final Object dataProvider, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType){
                TripleLineTemplateValueWithValueColumn castData = (TripleLineTemplateValueWithValueColumn) data;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder101 = new N4TemplatePortionBuilder(castData);
                builder101.appendValue(castData.getPrimaryInfo(), null);
                cell101.setContent(builder101.getSpannableText());

                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(castData);
                builder102.appendValue(castData.getPrimaryValue(), null);
                cell102.setContent(builder102.getSpannableText());
            }
        };
    }

}
