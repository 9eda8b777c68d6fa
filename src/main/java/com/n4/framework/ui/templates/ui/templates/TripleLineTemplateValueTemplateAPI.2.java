package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * API for TripleLineTemplateValue. API will generate template for each of the TemplateTypes
 * applicable for the bean.
 */
public class TripleLineTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the placard list layout as three stacked rows, each holding one AUTO_SIZE cell. Rows
     * are added to templateRowAPI in the order primary, secondary, context. The cells are created
     * once here and kept by the returned updater, so this method runs once per layout and the
     * updater runs once per bind. data must be a TripleLineTemplateValue, or the cast throws
     * ClassCastException before any row is added.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asPlacardListPLACARD_LISTVariant1(
            N4TemplateRowAPI templateRowAPI, final Object data, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
        Context viewContext = templateRowAPI.getViewContext();
        final TripleLineTemplateValue beanValue = (TripleLineTemplateValue)data;

        // Each row gets its own cell view. templateRow and cellView are reassigned for the next
        // row only after this row has been handed to addRow, so the earlier row keeps its cell.
        N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        // All three cells share left alignment, line spacing 2 and baseline alignment. Only the
        // formatting class differs between them: PRIMARY, SECONDARY or CONTEXT.
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(primaryCell);
        templateRow.addCell(cellView);
        templateRowAPI.addRow(templateRow);

        templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(viewContext,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(secondaryCell);
        templateRow.addCell(cellView);
        templateRowAPI.addRow(templateRow);

        templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView contextCell = new N4TemplateTextCellView(viewContext,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.CONTEXT);
        contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextCell.setLineSpacing(2);
        contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(contextCell);
        templateRow.addCell(cellView);
        templateRowAPI.addRow(templateRow);


        // The updater captures the three final cells and fills them from its own data argument,
        // not from the bean passed to the builder. So a layout built once can be refilled with a
        // different bean, and that argument must also be a TripleLineTemplateValue.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
                // Primary cell value
                TripleLineTemplateValue beanValue = (TripleLineTemplateValue)data;
                // Every candidate passed to chooseValue here is null or NONE. No field of the bean
                // feeds the temporal value or the status level.
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A fresh builder is made on each update, so the text is built only from this
                // call's bean.
                N4TemplatePortionBuilder primaryContentBuilder = new N4TemplatePortionBuilder(beanValue);
                primaryContentBuilder.appendValue(beanValue.getPrimaryInfo(), null);
                primaryCell.setContent(primaryContentBuilder.getSpannableText());

                // Secondary cell value
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryContentBuilder = new N4TemplatePortionBuilder(beanValue);
                secondaryContentBuilder.appendValue(beanValue.getSecondaryInfo(), null);
                secondaryCell.setContent(secondaryContentBuilder.getSpannableText());

                // Context cell value
                contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // Unlike the primary and secondary cells, the context cell passes null rather than
                // NONE as its second candidate. NONE appears only as the last argument.
                contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder contextContentBuilder = new N4TemplatePortionBuilder(beanValue);
                contextContentBuilder.appendValue(beanValue.getContext(), null);
                contextCell.setContent(contextContentBuilder.getSpannableText());
            }
        };
    }

    /**
     * Card variant: builds the same three rows, with the same cell settings and the same updater,
     * as the list variant. A data object of another type makes the cast throw before any row is
     * added.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asPlacardCardPLACARD_CARDVariant1(
            N4TemplateRowAPI templateRowAPI, final Object data, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
        Context viewContext = templateRowAPI.getViewContext();
        final TripleLineTemplateValue beanValue = (TripleLineTemplateValue)data;

        // Rows are added in the order primary, secondary, context, and the updater writes them in
        // the same order.
        N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(primaryCell);
        templateRow.addCell(cellView);
        templateRowAPI.addRow(templateRow);

        templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(viewContext,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(secondaryCell);
        templateRow.addCell(cellView);
        templateRowAPI.addRow(templateRow);

        templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView contextCell = new N4TemplateTextCellView(viewContext,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.CONTEXT);
        contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextCell.setLineSpacing(2);
        contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(contextCell);
        templateRow.addCell(cellView);
        templateRowAPI.addRow(templateRow);


        // Refills the captured cells from the data passed to each update, which must be a
        // TripleLineTemplateValue. The layout is not rebuilt.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
                // Primary cell value
                TripleLineTemplateValue beanValue = (TripleLineTemplateValue)data;
                // Every chooseValue candidate is null or NONE, so the bean has no say in temporal
                // value or status level.
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryContentBuilder = new N4TemplatePortionBuilder(beanValue);
                primaryContentBuilder.appendValue(beanValue.getPrimaryInfo(), null);
                primaryCell.setContent(primaryContentBuilder.getSpannableText());

                // Secondary cell value
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryContentBuilder = new N4TemplatePortionBuilder(beanValue);
                secondaryContentBuilder.appendValue(beanValue.getSecondaryInfo(), null);
                secondaryCell.setContent(secondaryContentBuilder.getSpannableText());

                // Context cell value
                contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // The context cell passes null in the slot where the other two cells pass NONE.
                contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder contextContentBuilder = new N4TemplatePortionBuilder(beanValue);
                contextContentBuilder.appendValue(beanValue.getContext(), null);
                contextCell.setContent(contextContentBuilder.getSpannableText());
            }
        };
    }

    /**
     * Header variant: identical in rows, cell settings and updater to the list and card variants.
     * The cast requires data to be a TripleLineTemplateValue.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asPlacardHeaderPLACARD_HEADERVariant1(
            N4TemplateRowAPI templateRowAPI, final Object data, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
        Context viewContext = templateRowAPI.getViewContext();
        final TripleLineTemplateValue beanValue = (TripleLineTemplateValue)data;

        // One AUTO_SIZE cell per row with medium spacing, as in the other placard variants.
        N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(primaryCell);
        templateRow.addCell(cellView);
        templateRowAPI.addRow(templateRow);

        templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(viewContext,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(secondaryCell);
        templateRow.addCell(cellView);
        templateRowAPI.addRow(templateRow);

        templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView contextCell = new N4TemplateTextCellView(viewContext,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.CONTEXT);
        contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextCell.setLineSpacing(2);
        contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(contextCell);
        templateRow.addCell(cellView);
        templateRowAPI.addRow(templateRow);


        // Holds the three cells built above and rewrites all of them from each update's data
        // argument.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
                // Primary cell value
                TripleLineTemplateValue beanValue = (TripleLineTemplateValue)data;
                // No bean field reaches chooseValue here; every candidate is null or NONE.
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryContentBuilder = new N4TemplatePortionBuilder(beanValue);
                primaryContentBuilder.appendValue(beanValue.getPrimaryInfo(), null);
                primaryCell.setContent(primaryContentBuilder.getSpannableText());

                // Secondary cell value
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryContentBuilder = new N4TemplatePortionBuilder(beanValue);
                secondaryContentBuilder.appendValue(beanValue.getSecondaryInfo(), null);
                secondaryCell.setContent(secondaryContentBuilder.getSpannableText());

                // Context cell value
                contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // The context cell passes null where the other cells pass NONE.
                contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder contextContentBuilder = new N4TemplatePortionBuilder(beanValue);
                contextContentBuilder.appendValue(beanValue.getContext(), null);
                contextCell.setContent(contextContentBuilder.getSpannableText());
            }
        };
    }

    /**
     * Footer variant: same three rows, settings and updater as the other placard variants. data
     * must be a TripleLineTemplateValue, or the cast throws before any row is added.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asPlacardFooterPLACARD_FOOTERVariant1(
            N4TemplateRowAPI templateRowAPI, final Object data, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
        Context viewContext = templateRowAPI.getViewContext();
        final TripleLineTemplateValue beanValue = (TripleLineTemplateValue)data;

        // Primary, secondary and context rows are added in that order.
        N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(primaryCell);
        templateRow.addCell(cellView);
        templateRowAPI.addRow(templateRow);

        templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(viewContext,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(secondaryCell);
        templateRow.addCell(cellView);
        templateRowAPI.addRow(templateRow);

        templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView contextCell = new N4TemplateTextCellView(viewContext,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.CONTEXT);
        contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextCell.setLineSpacing(2);
        contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(contextCell);
        templateRow.addCell(cellView);
        templateRowAPI.addRow(templateRow);


        // Refills the captured cells from the data passed to each update rather than from the bean
        // used at build time.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
                // Primary cell value
                TripleLineTemplateValue beanValue = (TripleLineTemplateValue)data;
                // Every chooseValue candidate is null or NONE, so temporal value and status level
                // never come from the bean.
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryContentBuilder = new N4TemplatePortionBuilder(beanValue);
                primaryContentBuilder.appendValue(beanValue.getPrimaryInfo(), null);
                primaryCell.setContent(primaryContentBuilder.getSpannableText());

                // Secondary cell value
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryContentBuilder = new N4TemplatePortionBuilder(beanValue);
                secondaryContentBuilder.appendValue(beanValue.getSecondaryInfo(), null);
                secondaryCell.setContent(secondaryContentBuilder.getSpannableText());

                // Context cell value
                contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // The context cell passes null where the other two cells pass NONE.
                contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder contextContentBuilder = new N4TemplatePortionBuilder(beanValue);
                contextContentBuilder.appendValue(beanValue.getContext(), null);
                contextCell.setContent(contextContentBuilder.getSpannableText());
            }
        };
    }

    /**
     * The single-line edit variant builds only the primary row. Secondary info and context are
     * never read, so only primary info is shown. As in the other variants, data must be a
     * TripleLineTemplateValue.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditSingleLineEDIT_SINGLE_LINEVariant1(
            N4TemplateRowAPI templateRowAPI, final Object data, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
        Context viewContext = templateRowAPI.getViewContext();
        final TripleLineTemplateValue beanValue = (TripleLineTemplateValue)data;

        // This is the only row; its cell settings match the primary cell of the placard variants.
        N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(primaryCell);
        templateRow.addCell(cellView);
        templateRowAPI.addRow(templateRow);


        // Updates only primaryCell, because no other cell exists in this layout. The data given to
        // each update must be a TripleLineTemplateValue.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
                // Primary cell value
                TripleLineTemplateValue beanValue = (TripleLineTemplateValue)data;
                // Both chooseValue calls receive only null or NONE, so the bean does not affect
                // temporal value or status level.
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder is made on each update, so the primary text comes from this call's
                // bean alone.
                N4TemplatePortionBuilder primaryContentBuilder = new N4TemplatePortionBuilder(beanValue);
                primaryContentBuilder.appendValue(beanValue.getPrimaryInfo(), null);
                primaryCell.setContent(primaryContentBuilder.getSpannableText());
            }
        };
    }

}
