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
 * Builds row layouts for triple-line value templates and returns update
 * providers that fill the cells.
 */
public class TripleLineTemplateValueWithValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds one row with a text cell on the left and a value cell on the right, adds it to api,
     * and returns a provider that fills both cells. The layout is built once here. Only the
     * returned provider runs for each data item.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(
            final N4TemplateRowAPI api, Object data, Object cache, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType bts) {
        final Context viewContext = api.getViewContext();
        // Any other type of data throws ClassCastException here. A null data passes the cast.
        final TripleLineTemplateValueWithValueColumn casted_data = (TripleLineTemplateValueWithValueColumn) data;

        N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The text cell is added to the row before the value cell, so it sits on the left. The
        // right alignment of the value cell depends on it coming second.
        N4TemplateCellView cell101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellContent101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cellContent101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Line spacing is set only on text cells. Value cells keep their own default.
        cellContent101.setLineSpacing(2);
        cellContent101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell101.setContentView(cellContent101);
        row101.addCell(cell101);

        // The value column is sized to its content, starting at M and limited to L by
        // setMaxCellSize. The auto-size text cell beside it takes what remains of the row.
        N4TemplateCellView cell102 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cellContent102 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cellContent102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellContent102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cellContent102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell102.setContentView(cellContent102);
        row101.addCell(cell102);

        api.addRow(row101);

        // The provider holds the content views created above, which is why they are final. Use it
        // only with the rows this call added to api, because updating it changes those views and
        // no others.
        N4TemplateProvider.TemplateUpdateProvider updateProvider = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object cache, N4TemplateBoxType bt, N4BasicTemplateStyleSetType bts) {
                // Reads from the data passed to this call, not the data the layout was built with.
                // One provider can therefore show a different item on each update. The same type
                // rule applies: any other type throws ClassCastException.
                final TripleLineTemplateValueWithValueColumn casted_data = (TripleLineTemplateValueWithValueColumn) data;

                // Temporal value and status level are set again on every update, not once at build
                // time. Both alternatives given are NONE and the first argument is null, so
                // neither setting depends on the data.
                cellContent101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellContent101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder for each cell keeps one cell's portions out of the next cell's
                // spannable text.
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(casted_data);
                // The second argument to appendValue is null for every cell in this class.
                portionBuilder.appendValue(casted_data.getPrimaryInfo(), null);
                cellContent101.setContent(portionBuilder.getSpannableText());

                cellContent102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellContent102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(casted_data);
                portionBuilder2.appendValue(casted_data.getPrimaryValue(), null);
                cellContent102.setContent(portionBuilder2.getSpannableText());
            }
        };

        return updateProvider;
    }

    /**
     * Builds two rows. The first holds primary info and primary value, and the second holds
     * secondary info and secondary value beneath it. Both rows use the same split: an auto-size
     * text cell on the left and a content-size value cell capped at L on the right. Returns one
     * provider that fills all four cells.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(
            final N4TemplateRowAPI api, Object data, Object cache, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType bts) {
        final Context viewContext = api.getViewContext();
        final TripleLineTemplateValueWithValueColumn casted_data = (TripleLineTemplateValueWithValueColumn) data;

        N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellContent101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cellContent101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellContent101.setLineSpacing(2);
        // In the double-line variants every cell uses TEXT_BASELINE, while the single-line
        // variants use CENTER. Changing it on one cell of a row leaves that cell out of line with
        // its neighbour.
        cellContent101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell101.setContentView(cellContent101);
        row101.addCell(cell101);

        N4TemplateCellView cell102 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cellContent102 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cellContent102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellContent102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cellContent102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell102.setContentView(cellContent102);
        row101.addCell(cell102);

        api.addRow(row101);

        // Second row repeats the shape of row101, with SECONDARY formatting on both the text and
        // the value cell.
        N4TemplateRow row201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell201 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellContent201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cellContent201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellContent201.setLineSpacing(2);
        cellContent201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell201.setContentView(cellContent201);
        row201.addCell(cell201);

        N4TemplateCellView cell202 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cellContent202 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cellContent202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellContent202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cellContent202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell202.setContentView(cellContent202);
        row201.addCell(cell202);

        api.addRow(row201);

        // Fills all four cells from the same data. Each cell is set in the same order: temporal
        // value, then status level, then content.
        N4TemplateProvider.TemplateUpdateProvider updateProvider = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object cache, N4TemplateBoxType bt, N4BasicTemplateStyleSetType bts) {
                final TripleLineTemplateValueWithValueColumn casted_data = (TripleLineTemplateValueWithValueColumn) data;

                cellContent101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellContent101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(casted_data);
                portionBuilder.appendValue(casted_data.getPrimaryInfo(), null);
                cellContent101.setContent(portionBuilder.getSpannableText());

                cellContent102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellContent102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(casted_data);
                portionBuilder2.appendValue(casted_data.getPrimaryValue(), null);
                cellContent102.setContent(portionBuilder2.getSpannableText());

                // The second row reads getSecondaryInfo and getSecondaryValue. The first row reads
                // the primary pair.
                cellContent201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellContent201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(casted_data);
                portionBuilder3.appendValue(casted_data.getSecondaryInfo(), null);
                cellContent201.setContent(portionBuilder3.getSpannableText());

                cellContent202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellContent202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(casted_data);
                portionBuilder4.appendValue(casted_data.getSecondaryValue(), null);
                cellContent202.setContent(portionBuilder4.getSpannableText());
            }
        };

        return updateProvider;
    }

    /**
     * Builds the same rows, alignments and update as the double-line variant above. Only the name
     * differs, so a change to one has to be made to the other by hand.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(
            final N4TemplateRowAPI api, Object data, Object cache, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType bts) {
        final Context viewContext = api.getViewContext();
        final TripleLineTemplateValueWithValueColumn casted_data = (TripleLineTemplateValueWithValueColumn) data;

        N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellContent101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cellContent101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellContent101.setLineSpacing(2);
        cellContent101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell101.setContentView(cellContent101);
        row101.addCell(cell101);

        N4TemplateCellView cell102 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cellContent102 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cellContent102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellContent102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cellContent102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell102.setContentView(cellContent102);
        row101.addCell(cell102);

        api.addRow(row101);

        N4TemplateRow row201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell201 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellContent201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cellContent201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellContent201.setLineSpacing(2);
        cellContent201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell201.setContentView(cellContent201);
        row201.addCell(cell201);

        N4TemplateCellView cell202 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cellContent202 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cellContent202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellContent202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cellContent202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell202.setContentView(cellContent202);
        row201.addCell(cell202);

        api.addRow(row201);

        N4TemplateProvider.TemplateUpdateProvider updateProvider = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object cache, N4TemplateBoxType bt, N4BasicTemplateStyleSetType bts) {
                final TripleLineTemplateValueWithValueColumn casted_data = (TripleLineTemplateValueWithValueColumn) data;

                cellContent101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellContent101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(casted_data);
                portionBuilder.appendValue(casted_data.getPrimaryInfo(), null);
                cellContent101.setContent(portionBuilder.getSpannableText());

                cellContent102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellContent102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(casted_data);
                portionBuilder2.appendValue(casted_data.getPrimaryValue(), null);
                cellContent102.setContent(portionBuilder2.getSpannableText());

                cellContent201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellContent201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(casted_data);
                portionBuilder3.appendValue(casted_data.getSecondaryInfo(), null);
                cellContent201.setContent(portionBuilder3.getSpannableText());

                cellContent202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellContent202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(casted_data);
                portionBuilder4.appendValue(casted_data.getSecondaryValue(), null);
                cellContent202.setContent(portionBuilder4.getSpannableText());
            }
        };

        return updateProvider;
    }

    /**
     * Builds the same single row and update as the first single-line variant, with CENTER vertical
     * alignment on both cells.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(
            final N4TemplateRowAPI api, Object data, Object cache, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType bts) {
        final Context viewContext = api.getViewContext();
        final TripleLineTemplateValueWithValueColumn casted_data = (TripleLineTemplateValueWithValueColumn) data;

        N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellContent101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cellContent101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellContent101.setLineSpacing(2);
        cellContent101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell101.setContentView(cellContent101);
        row101.addCell(cell101);

        N4TemplateCellView cell102 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cellContent102 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cellContent102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellContent102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cellContent102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell102.setContentView(cellContent102);
        row101.addCell(cell102);

        api.addRow(row101);

        N4TemplateProvider.TemplateUpdateProvider updateProvider = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object cache, N4TemplateBoxType bt, N4BasicTemplateStyleSetType bts) {
                final TripleLineTemplateValueWithValueColumn casted_data = (TripleLineTemplateValueWithValueColumn) data;

                cellContent101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellContent101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(casted_data);
                portionBuilder.appendValue(casted_data.getPrimaryInfo(), null);
                cellContent101.setContent(portionBuilder.getSpannableText());

                cellContent102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellContent102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(casted_data);
                portionBuilder2.appendValue(casted_data.getPrimaryValue(), null);
                cellContent102.setContent(portionBuilder2.getSpannableText());
            }
        };

        return updateProvider;
    }

}
