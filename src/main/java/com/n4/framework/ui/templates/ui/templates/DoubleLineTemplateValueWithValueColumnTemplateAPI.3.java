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

// Static helpers that build the row layouts for the double-line
// value-with-value-column template and return the matching update providers.
public class DoubleLineTemplateValueWithValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the placard footer layout: two rows, each with a left-aligned text cell and a
     * right-aligned value cell. It returns a provider that fills those four cells. The layout is
     * built once per call; later model changes go only through the returned provider.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asPlacardFooterPLACARD_FOOTERVariant1(N4TemplateRowAPI templateRowApi, Object viewModel, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final N4TemplateRowAPI templateRowAPI_DFL = templateRowApi;
        final Context viewContext = templateRowAPI_DFL.getViewContext();

        final DoubleLineTemplateValueWithValueColumn modelObject_DFL = (DoubleLineTemplateValueWithValueColumn) viewModel;

        // first row: primary info on the left, primary value on the right
        final N4TemplateRow row_DFL_O_O = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView_DFL_O_O_O = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Primary formatting on the text cell and the value cell of this row, with SECONDARY used
        // on the second row, is the only visual difference between the two rows.
        final N4TemplateTextCellView cellContentAPI_DFL_O_O_O =  new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);

            cellContentAPI_DFL_O_O_O.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cellContentAPI_DFL_O_O_O.setLineSpacing(2);
            // TEXT_BASELINE on both cells lines up the info text and the value on a shared
            // baseline, even though the cells may differ in height.
            cellContentAPI_DFL_O_O_O.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_DFL_O_O_O.setContentView(cellContentAPI_DFL_O_O_O);

        row_DFL_O_O.addCell(cellView_DFL_O_O_O);
        final N4TemplateCellView cellView_DFL_O_O_O1 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The value cell starts at CellSize.M but may grow up to CellSize.L, while the text cell
        // is fixed at CellSize.M.
        final N4TemplateValueCellView cellContentAPI_DFL_O_O_O1 =  new N4TemplateValueCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);

            cellContentAPI_DFL_O_O_O1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cellContentAPI_DFL_O_O_O1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cellContentAPI_DFL_O_O_O1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_DFL_O_O_O1.setContentView(cellContentAPI_DFL_O_O_O1);

        row_DFL_O_O.addCell(cellView_DFL_O_O_O1);
        // Rows are added in order, so this primary row is placed before the secondary row.
        templateRowAPI_DFL.addRow(row_DFL_O_O);
        // second row: secondary info on the left, secondary value on the right
        final N4TemplateRow row_DFL_O_O1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView_DFL_O_O_O2 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellContentAPI_DFL_O_O_O2 =  new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);

            cellContentAPI_DFL_O_O_O2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cellContentAPI_DFL_O_O_O2.setLineSpacing(2);
            cellContentAPI_DFL_O_O_O2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_DFL_O_O_O2.setContentView(cellContentAPI_DFL_O_O_O2);

        row_DFL_O_O1.addCell(cellView_DFL_O_O_O2);
        final N4TemplateCellView cellView_DFL_O_O_O3 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cellContentAPI_DFL_O_O_O3 =  new N4TemplateValueCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);

            cellContentAPI_DFL_O_O_O3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cellContentAPI_DFL_O_O_O3.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cellContentAPI_DFL_O_O_O3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_DFL_O_O_O3.setContentView(cellContentAPI_DFL_O_O_O3);

        row_DFL_O_O1.addCell(cellView_DFL_O_O_O3);
        templateRowAPI_DFL.addRow(row_DFL_O_O1);
        // The provider captures the four final content views created above. Each updateTemplate
        // call rewrites their content and adds no new rows or cells, so it can run repeatedly on
        // the same layout.
        N4TemplateProvider.TemplateUpdateProvider templateUpdateProvider = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object context, Object model,N4TemplateBoxType boxtype, N4BasicTemplateStyleSetType templateStyleType) {

                // The first argument, not model, is cast here. Callers must pass a
                // DoubleLineTemplateValueWithValueColumn as that argument, or a ClassCastException
                // is thrown before any cell is touched.
                DoubleLineTemplateValueWithValueColumn modelObject_FA = (DoubleLineTemplateValueWithValueColumn) context;

                // Temporal value and status level are set from constant arguments only, so every
                // update gives each cell the same values whatever the model holds.
                cellContentAPI_DFL_O_O_O.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cellContentAPI_DFL_O_O_O.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                // A new builder is made for each cell on each call, so text from an earlier update
                // is never carried into this one.
                final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(modelObject_FA);
                portionBuilder.appendValue(modelObject_FA.getPrimaryInfo(),null);
                cellContentAPI_DFL_O_O_O.setContent(portionBuilder.getSpannableText());


                cellContentAPI_DFL_O_O_O1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cellContentAPI_DFL_O_O_O1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder_1 = new N4TemplatePortionBuilder(modelObject_FA);
                portionBuilder_1.appendValue(modelObject_FA.getPrimaryValue(),null);
                cellContentAPI_DFL_O_O_O1.setContent(portionBuilder_1.getSpannableText());


                // The second row reads getSecondaryInfo and getSecondaryValue, and only the
                // two-row variants read them.
                cellContentAPI_DFL_O_O_O2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cellContentAPI_DFL_O_O_O2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder_2 = new N4TemplatePortionBuilder(modelObject_FA);
                portionBuilder_2.appendValue(modelObject_FA.getSecondaryInfo(),null);
                cellContentAPI_DFL_O_O_O2.setContent(portionBuilder_2.getSpannableText());


                cellContentAPI_DFL_O_O_O3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cellContentAPI_DFL_O_O_O3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder_3 = new N4TemplatePortionBuilder(modelObject_FA);
                portionBuilder_3.appendValue(modelObject_FA.getSecondaryValue(),null);
                cellContentAPI_DFL_O_O_O3.setContent(portionBuilder_3.getSpannableText());

            }
        };
        return templateUpdateProvider;
    }

    /**
     * Builds the single-line edit layout: one row with primary info on the left and the primary
     * value on the right. The secondary fields of the model are never shown or read here.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditSingleLineEDIT_SINGLE_LINEVariant1(N4TemplateRowAPI templateRowApi, Object viewModel, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final N4TemplateRowAPI templateRowAPI_DFL = templateRowApi;
        final Context viewContext = templateRowAPI_DFL.getViewContext();

        final DoubleLineTemplateValueWithValueColumn modelObject_DFL = (DoubleLineTemplateValueWithValueColumn) viewModel;

        // single row: primary info on the left, primary value on the right
        final N4TemplateRow row_DFL_O_O = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView_DFL_O_O_O = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellContentAPI_DFL_O_O_O =  new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);

            cellContentAPI_DFL_O_O_O.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cellContentAPI_DFL_O_O_O.setLineSpacing(2);
            // CENTER is used here, while the two-row variants use TEXT_BASELINE for the same
            // cells.
            cellContentAPI_DFL_O_O_O.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_DFL_O_O_O.setContentView(cellContentAPI_DFL_O_O_O);

        row_DFL_O_O.addCell(cellView_DFL_O_O_O);
        final N4TemplateCellView cellView_DFL_O_O_O1 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cellContentAPI_DFL_O_O_O1 =  new N4TemplateValueCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);

            cellContentAPI_DFL_O_O_O1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cellContentAPI_DFL_O_O_O1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cellContentAPI_DFL_O_O_O1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_DFL_O_O_O1.setContentView(cellContentAPI_DFL_O_O_O1);

        row_DFL_O_O.addCell(cellView_DFL_O_O_O1);
        templateRowAPI_DFL.addRow(row_DFL_O_O);
        // The provider captures only the two content views of the single row and rewrites them on
        // every call.
        N4TemplateProvider.TemplateUpdateProvider templateUpdateProvider = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object context, Object model,N4TemplateBoxType boxtype, N4BasicTemplateStyleSetType templateStyleType) {

                // The first argument is cast to the model type, so it must be a
                // DoubleLineTemplateValueWithValueColumn or a ClassCastException is thrown.
                DoubleLineTemplateValueWithValueColumn modelObject_FA = (DoubleLineTemplateValueWithValueColumn) context;

                cellContentAPI_DFL_O_O_O.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cellContentAPI_DFL_O_O_O.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                // A fresh builder per call keeps each update from appending to earlier text.
                final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(modelObject_FA);
                portionBuilder.appendValue(modelObject_FA.getPrimaryInfo(),null);
                cellContentAPI_DFL_O_O_O.setContent(portionBuilder.getSpannableText());


                cellContentAPI_DFL_O_O_O1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cellContentAPI_DFL_O_O_O1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder_1 = new N4TemplatePortionBuilder(modelObject_FA);
                portionBuilder_1.appendValue(modelObject_FA.getPrimaryValue(),null);
                cellContentAPI_DFL_O_O_O1.setContent(portionBuilder_1.getSpannableText());

            }
        };
        return templateUpdateProvider;
    }

    /**
     * Builds a layout with the same rows, cells, sizes, alignments and update steps as the
     * single-line edit variant. A change made in one method does not carry over to the other.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI templateRowApi, Object viewModel, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final N4TemplateRowAPI templateRowAPI_DFL = templateRowApi;
        final Context viewContext = templateRowAPI_DFL.getViewContext();

        final DoubleLineTemplateValueWithValueColumn modelObject_DFL = (DoubleLineTemplateValueWithValueColumn) viewModel;

        // single row: primary info on the left, primary value on the right
        final N4TemplateRow row_DFL_O_O = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView_DFL_O_O_O = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellContentAPI_DFL_O_O_O =  new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);

            cellContentAPI_DFL_O_O_O.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cellContentAPI_DFL_O_O_O.setLineSpacing(2);
            cellContentAPI_DFL_O_O_O.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_DFL_O_O_O.setContentView(cellContentAPI_DFL_O_O_O);

        row_DFL_O_O.addCell(cellView_DFL_O_O_O);
        final N4TemplateCellView cellView_DFL_O_O_O1 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cellContentAPI_DFL_O_O_O1 =  new N4TemplateValueCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);

            cellContentAPI_DFL_O_O_O1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cellContentAPI_DFL_O_O_O1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cellContentAPI_DFL_O_O_O1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_DFL_O_O_O1.setContentView(cellContentAPI_DFL_O_O_O1);

        row_DFL_O_O.addCell(cellView_DFL_O_O_O1);
        templateRowAPI_DFL.addRow(row_DFL_O_O);
        // The update reads only getPrimaryInfo and getPrimaryValue, matching the single row built
        // above.
        N4TemplateProvider.TemplateUpdateProvider templateUpdateProvider = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object context, Object model,N4TemplateBoxType boxtype, N4BasicTemplateStyleSetType templateStyleType) {

                // The cast applies to the first argument, which must hold the model object.
                DoubleLineTemplateValueWithValueColumn modelObject_FA = (DoubleLineTemplateValueWithValueColumn) context;

                cellContentAPI_DFL_O_O_O.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cellContentAPI_DFL_O_O_O.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(modelObject_FA);
                portionBuilder.appendValue(modelObject_FA.getPrimaryInfo(),null);
                cellContentAPI_DFL_O_O_O.setContent(portionBuilder.getSpannableText());


                cellContentAPI_DFL_O_O_O1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cellContentAPI_DFL_O_O_O1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder_1 = new N4TemplatePortionBuilder(modelObject_FA);
                portionBuilder_1.appendValue(modelObject_FA.getPrimaryValue(),null);
                cellContentAPI_DFL_O_O_O1.setContent(portionBuilder_1.getSpannableText());

            }
        };
        return templateUpdateProvider;
    }

    /**
     * Builds the double-line edit layout, which has the same two rows, cell sizes, TEXT_BASELINE
     * alignment and update steps as the placard footer variant. Edits to one method are not shared
     * with the other.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(N4TemplateRowAPI templateRowApi, Object viewModel, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final N4TemplateRowAPI templateRowAPI_DFL = templateRowApi;
        final Context viewContext = templateRowAPI_DFL.getViewContext();

        final DoubleLineTemplateValueWithValueColumn modelObject_DFL = (DoubleLineTemplateValueWithValueColumn) viewModel;

        // first row: primary info on the left, primary value on the right
        final N4TemplateRow row_DFL_O_O = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView_DFL_O_O_O = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellContentAPI_DFL_O_O_O =  new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);

            cellContentAPI_DFL_O_O_O.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cellContentAPI_DFL_O_O_O.setLineSpacing(2);
            cellContentAPI_DFL_O_O_O.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_DFL_O_O_O.setContentView(cellContentAPI_DFL_O_O_O);

        row_DFL_O_O.addCell(cellView_DFL_O_O_O);
        final N4TemplateCellView cellView_DFL_O_O_O1 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cellContentAPI_DFL_O_O_O1 =  new N4TemplateValueCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);

            cellContentAPI_DFL_O_O_O1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cellContentAPI_DFL_O_O_O1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cellContentAPI_DFL_O_O_O1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_DFL_O_O_O1.setContentView(cellContentAPI_DFL_O_O_O1);

        row_DFL_O_O.addCell(cellView_DFL_O_O_O1);
        // The primary row is added before the secondary row, which fixes their order in the
        // template.
        templateRowAPI_DFL.addRow(row_DFL_O_O);
        // second row: secondary info on the left, secondary value on the right
        final N4TemplateRow row_DFL_O_O1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView_DFL_O_O_O2 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellContentAPI_DFL_O_O_O2 =  new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);

            cellContentAPI_DFL_O_O_O2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cellContentAPI_DFL_O_O_O2.setLineSpacing(2);
            cellContentAPI_DFL_O_O_O2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_DFL_O_O_O2.setContentView(cellContentAPI_DFL_O_O_O2);

        row_DFL_O_O1.addCell(cellView_DFL_O_O_O2);
        final N4TemplateCellView cellView_DFL_O_O_O3 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cellContentAPI_DFL_O_O_O3 =  new N4TemplateValueCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);

            cellContentAPI_DFL_O_O_O3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cellContentAPI_DFL_O_O_O3.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cellContentAPI_DFL_O_O_O3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_DFL_O_O_O3.setContentView(cellContentAPI_DFL_O_O_O3);

        row_DFL_O_O1.addCell(cellView_DFL_O_O_O3);
        templateRowAPI_DFL.addRow(row_DFL_O_O1);
        // The provider writes into all four captured content views on each call. Both rows are
        // filled together, never one alone.
        N4TemplateProvider.TemplateUpdateProvider templateUpdateProvider = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object context, Object model,N4TemplateBoxType boxtype, N4BasicTemplateStyleSetType templateStyleType) {

                // The first argument is cast, so callers must pass the model object in that
                // position.
                DoubleLineTemplateValueWithValueColumn modelObject_FA = (DoubleLineTemplateValueWithValueColumn) context;

                cellContentAPI_DFL_O_O_O.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cellContentAPI_DFL_O_O_O.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(modelObject_FA);
                portionBuilder.appendValue(modelObject_FA.getPrimaryInfo(),null);
                cellContentAPI_DFL_O_O_O.setContent(portionBuilder.getSpannableText());


                cellContentAPI_DFL_O_O_O1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cellContentAPI_DFL_O_O_O1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder_1 = new N4TemplatePortionBuilder(modelObject_FA);
                portionBuilder_1.appendValue(modelObject_FA.getPrimaryValue(),null);
                cellContentAPI_DFL_O_O_O1.setContent(portionBuilder_1.getSpannableText());


                // The secondary text and value are built in separate new builders, just as the
                // primary pair is.
                cellContentAPI_DFL_O_O_O2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cellContentAPI_DFL_O_O_O2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder_2 = new N4TemplatePortionBuilder(modelObject_FA);
                portionBuilder_2.appendValue(modelObject_FA.getSecondaryInfo(),null);
                cellContentAPI_DFL_O_O_O2.setContent(portionBuilder_2.getSpannableText());


                cellContentAPI_DFL_O_O_O3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cellContentAPI_DFL_O_O_O3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder_3 = new N4TemplatePortionBuilder(modelObject_FA);
                portionBuilder_3.appendValue(modelObject_FA.getSecondaryValue(),null);
                cellContentAPI_DFL_O_O_O3.setContent(portionBuilder_3.getSpannableText());

            }
        };
        return templateUpdateProvider;
    }
}
