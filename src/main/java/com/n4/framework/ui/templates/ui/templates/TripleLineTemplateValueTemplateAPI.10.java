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
 * Builds template rows for triple-line value items. Each private factory
 * method adds its rows and cells to the given row API and returns a provider
 * that refreshes those cells from a new item.
 */
public class TripleLineTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /** Primary cell (M), secondary cell (M), context cell (M), one per row. */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(
        N4TemplateRowAPI outRow,
        Object object,
        Object extra,
        N4TemplateBoxType boxType,
        N4BasicTemplateStyleSetType styleSet
    ) {
        final Context context = outRow.getViewContext();
        // The local is never read while building; the returned provider casts the item again on
        // each update.
        final TripleLineTemplateValue state = (TripleLineTemplateValue) object;
        N4TemplateRow row;
        N4TemplateCellView cellView;

        // Rows are added to outRow in the order primary, secondary, context. The update code
        // reaches cells through content1 to content3, not by position, so reordering rows here
        // needs no change there.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView content1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        content1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        content1.setLineSpacing(2);
        content1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(content1);
        row.addCell(cellView);
        // After addRow the row variable is reassigned to a new row. Any cell added after this line
        // lands in the next row, not this one.
        outRow.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView content2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        content2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        content2.setLineSpacing(2);
        content2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(content2);
        row.addCell(cellView);
        outRow.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView content3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);

        content3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        content3.setLineSpacing(2);
        content3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(content3);
        row.addCell(cellView);
        outRow.addRow(row);

        // The provider captures content1 to content3, so each update rewrites these same views
        // without rebuilding rows. It reads only the object argument; extra, boxType and styleSet
        // are ignored.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // The item must be a TripleLineTemplateValue or this cast throws
                // ClassCastException. A null item passes the cast but fails at the first getter
                // call below.
                final TripleLineTemplateValue state = (TripleLineTemplateValue) object;

                // Temporal value and status level are set again on every update, not only at build
                // time, so a reused cell never keeps settings from an earlier item.
                content1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                content1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A fresh builder per cell and per update means this text holds only the primary
                // info. A shared builder would carry earlier fields or items into the cell.
                N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(state);
                portionBuilder1.appendValue(state.getPrimaryInfo(), null);
                content1.setContent(portionBuilder1.getSpannableText());

                content2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                content2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(state);
                portionBuilder2.appendValue(state.getSecondaryInfo(), null);
                content2.setContent(portionBuilder2.getSpannableText());

                // Unlike the first two cells, the context cell passes null as the middle argument
                // to chooseValue. Keep this difference when aligning the cells.
                content3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                content3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(state);
                portionBuilder3.appendValue(state.getContext(), null);
                content3.setContent(portionBuilder3.getSpannableText());
            }
        };
    }

    /** Primary cell (L) and secondary cell (M) in the first row, context cell (M) in the second. */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputSelectionTwoColumnsOUTPUT_SELECTIONVariant1(
        N4TemplateRowAPI outRow,
        Object object,
        Object extra,
        N4TemplateBoxType boxType,
        N4BasicTemplateStyleSetType styleSet
    ) {
        final Context context = outRow.getViewContext();
        // The local is never read while building; the returned provider casts the item again on
        // each update.
        final TripleLineTemplateValue state = (TripleLineTemplateValue) object;
        N4TemplateRow row;
        N4TemplateCellView cellView;

        // The primary and secondary cells share this row, so addRow waits until both cells are
        // added.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The primary cell is fixed size while the secondary cell beside it auto-sizes. The
        // secondary cell takes whatever width the fixed cell leaves.
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateTextCellView content1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.L, N4TemplateFormattingClass.PRIMARY);

        // Right alignment on the large primary cell, against left alignment on the secondary,
        // keeps both columns' text toward their shared edge.
        content1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        content1.setLineSpacing(2);
        content1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(content1);
        row.addCell(cellView);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView content2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        content2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        content2.setLineSpacing(2);
        content2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(content2);
        row.addCell(cellView);

        // Calling addRow before the second addCell would still add the secondary cell to this row
        // object. The row is only complete once both cells are in.
        outRow.addRow(row);

        // The context cell sits alone in the second row, below the two columns.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView content3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);

        content3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        content3.setLineSpacing(2);
        content3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(content3);
        row.addCell(cellView);
        outRow.addRow(row);

        // The provider captures content1 to content3, so each update rewrites these views without
        // rebuilding rows. It reads only the object argument.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                final TripleLineTemplateValue state = (TripleLineTemplateValue) object;

                content1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                content1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A fresh builder per cell and per update means this text holds only the primary
                // info.
                N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(state);
                portionBuilder1.appendValue(state.getPrimaryInfo(), null);
                content1.setContent(portionBuilder1.getSpannableText());

                content2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                content2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(state);
                portionBuilder2.appendValue(state.getSecondaryInfo(), null);
                content2.setContent(portionBuilder2.getSpannableText());

                // As in the other layouts, the context cell passes null as the middle argument to
                // chooseValue while the primary and secondary cells pass NONE.
                content3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                content3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(state);
                portionBuilder3.appendValue(state.getContext(), null);
                content3.setContent(portionBuilder3.getSpannableText());
            }
        };
    }

    /** Primary cell (M), secondary cell (M), context cell (M), one per row. */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(
        N4TemplateRowAPI outRow,
        Object object,
        Object extra,
        N4TemplateBoxType boxType,
        N4BasicTemplateStyleSetType styleSet
    ) {
        final Context context = outRow.getViewContext();
        // The local is never read while building; the returned provider casts the item again on
        // each update.
        final TripleLineTemplateValue state = (TripleLineTemplateValue) object;
        N4TemplateRow row;
        N4TemplateCellView cellView;

        // Same three stacked rows as the customizable selection layout. A change to one of these
        // layouts is not carried to the others.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView content1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        content1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        content1.setLineSpacing(2);
        content1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(content1);
        row.addCell(cellView);
        outRow.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView content2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        content2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        content2.setLineSpacing(2);
        content2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(content2);
        row.addCell(cellView);
        outRow.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView content3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);

        content3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        content3.setLineSpacing(2);
        content3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(content3);
        row.addCell(cellView);
        outRow.addRow(row);

        // The provider captures content1 to content3 and rewrites them from each new item. The
        // item must be a TripleLineTemplateValue or the cast throws ClassCastException.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                final TripleLineTemplateValue state = (TripleLineTemplateValue) object;

                content1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                content1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(state);
                portionBuilder1.appendValue(state.getPrimaryInfo(), null);
                content1.setContent(portionBuilder1.getSpannableText());

                content2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                content2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(state);
                portionBuilder2.appendValue(state.getSecondaryInfo(), null);
                content2.setContent(portionBuilder2.getSpannableText());

                // The context cell passes null as the middle argument to chooseValue, unlike the
                // primary and secondary cells.
                content3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                content3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(state);
                portionBuilder3.appendValue(state.getContext(), null);
                content3.setContent(portionBuilder3.getSpannableText());
            }
        };
    }

    /** Primary cell (M), secondary cell (M), context cell (M), one per row. */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(
        N4TemplateRowAPI outRow,
        Object object,
        Object extra,
        N4TemplateBoxType boxType,
        N4BasicTemplateStyleSetType styleSet
    ) {
        final Context context = outRow.getViewContext();
        // The local is never read while building; the returned provider casts the item again on
        // each update.
        final TripleLineTemplateValue state = (TripleLineTemplateValue) object;
        N4TemplateRow row;
        N4TemplateCellView cellView;

        // Same three stacked rows as the expanded header. Collapsing does not change the cell
        // sizes or formatting classes set here.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView content1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        content1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        content1.setLineSpacing(2);
        content1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(content1);
        row.addCell(cellView);
        outRow.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView content2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        content2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        content2.setLineSpacing(2);
        content2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(content2);
        row.addCell(cellView);
        outRow.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView content3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);

        content3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        content3.setLineSpacing(2);
        content3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(content3);
        row.addCell(cellView);
        outRow.addRow(row);

        // The provider captures content1 to content3 and rewrites them from each new item. It
        // reads only the object argument.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                final TripleLineTemplateValue state = (TripleLineTemplateValue) object;

                content1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                content1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(state);
                portionBuilder1.appendValue(state.getPrimaryInfo(), null);
                content1.setContent(portionBuilder1.getSpannableText());

                content2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                content2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(state);
                portionBuilder2.appendValue(state.getSecondaryInfo(), null);
                content2.setContent(portionBuilder2.getSpannableText());

                // The context cell passes null as the middle argument to chooseValue, unlike the
                // primary and secondary cells.
                content3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                content3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(state);
                portionBuilder3.appendValue(state.getContext(), null);
                content3.setContent(portionBuilder3.getSpannableText());
            }
        };
    }

}
