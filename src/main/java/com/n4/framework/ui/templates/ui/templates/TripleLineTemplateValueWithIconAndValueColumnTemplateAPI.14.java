package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIconAndValueColumn;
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

/**
 * Template API that builds a three-line layout with an icon and a value column
 * and returns providers that refresh the cell content from a column item.
 */
public class TripleLineTemplateValueWithIconAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the three-row layout once and returns a provider that only rewrites cell contents, so
     * a row can be refilled for a new item without rebuilding its views. The second method in this
     * class builds the same layout; any change here has to be repeated there or the two outputs
     * will drift apart.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(N4TemplateRowAPI templateRowAPI, Object item, Object amountparam, N4TemplateBoxType type, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
        Context context = templateRowAPI.getViewContext();
        // The cast makes the build fail with a ClassCastException when item is not a
        // TripleLineTemplateValueWithIconAndValueColumn, before any row is added to
        // templateRowAPI.
        TripleLineTemplateValueWithIconAndValueColumn dataitem = (TripleLineTemplateValueWithIconAndValueColumn) item;

        //
        // Add Row 1
        //
        N4TemplateRow row_primaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Icon
        N4TemplateCellView cellView_iconCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The icon passed here is the string "null", not a null reference. The shown icon is set
        // only in updateTemplate from getIconIdentifier.
        N4TemplateIconCellView cell_iconCell = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell_iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_iconCell.setContentView(cell_iconCell);
        // The icon spans all three rows. That is why rows 2 and 3 each start with a null cell in
        // the icon column, which keeps their text and value cells in the second and third columns.
        // If rows are added or removed, this span and those null cells must change with them.
        cellView_iconCell.setRowSpan(3);

        row_primaryRow.addCell(cellView_iconCell);

        // Primary information
        N4TemplateCellView cellView_primaryInfoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Info cells fill the remaining width (AUTO_SIZE) and value cells take their content width
        // (CONTENT_SIZE). The value column keeps its text, and the info text gets whatever width
        // the icon and value leave.
        N4TemplateTextCellView cell_primaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_primaryInfoCell.setLineSpacing(2);
        // Info and value cells in a row both use TEXT_BASELINE, so their text lines up on one
        // baseline even with different formatting classes. The icon uses CENTER because it spans
        // the rows.
        cell_primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_primaryInfoCell.setContentView(cell_primaryInfoCell);

        row_primaryRow.addCell(cellView_primaryInfoCell);

        // Primary value
        N4TemplateCellView cellView_primaryValueCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView cell_primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell_primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // Value cells start at size M but may be set as large as L. Row 2 uses the same limit, so
        // both value lines follow one rule.
        cell_primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell_primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_primaryValueCell.setContentView(cell_primaryValueCell);

        row_primaryRow.addCell(cellView_primaryValueCell);

        // Rows are added top to bottom, and that order is the display order. The first row must be
        // added first because its icon cell carries the row span that covers the next two.
        templateRowAPI.addRow(row_primaryRow);

        //
        // Add Row 2
        //
        N4TemplateRow row_secondaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Icon
        row_secondaryRow.addCell((N4TemplateCellView)null);

        // Secondary information
        N4TemplateCellView cellView_secondaryInfoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_secondaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell_secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_secondaryInfoCell.setLineSpacing(2);
        cell_secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_secondaryInfoCell.setContentView(cell_secondaryInfoCell);

        row_secondaryRow.addCell(cellView_secondaryInfoCell);

        // Secondary value
        N4TemplateCellView cellView_secondaryValueCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView cell_secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell_secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell_secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell_secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_secondaryValueCell.setContentView(cell_secondaryValueCell);

        row_secondaryRow.addCell(cellView_secondaryValueCell);

        templateRowAPI.addRow(row_secondaryRow);

        //
        // Add Row 3
        //
        N4TemplateRow row_contextRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Icon
        row_contextRow.addCell((N4TemplateCellView)null);

        // Context information
        N4TemplateCellView cellView_contextInfoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_contextInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell_contextInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_contextInfoCell.setLineSpacing(2);
        cell_contextInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_contextInfoCell.setContentView(cell_contextInfoCell);

        row_contextRow.addCell(cellView_contextInfoCell);

        templateRowAPI.addRow(row_contextRow);

        // The returned provider closes over the cell views created above and is the only way their
        // content gets filled. Until updateTemplate runs, the cells show no item data. The outer
        // parameters are shadowed by the ones below, so each update uses only the item it is
        // given.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object parameter, N4TemplateBoxType type, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
                // Each update casts its own item again, so a provider built for one item can be
                // reused for another of the same type. Any other type throws a ClassCastException.
                TripleLineTemplateValueWithIconAndValueColumn dataitem = (TripleLineTemplateValueWithIconAndValueColumn) item;

                // row 1
                cell_iconCell.setIcon(dataitem.getIconIdentifier());
                // Status and temporal values are set again on every update, not once at build
                // time. This way a reused row never keeps the state applied for an earlier item.
                cell_iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                cell_primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // A new portion builder is created for each cell on every update. If one were kept
                // across calls, appended values could pile up from earlier items. Each builder
                // gets exactly one value.
                N4TemplatePortionBuilder primaryInfo_cell_primaryInfoCell = new N4TemplatePortionBuilder(dataitem);
                primaryInfo_cell_primaryInfoCell.appendValue(dataitem.getPrimaryInfo(), null);
                cell_primaryInfoCell.setContent(primaryInfo_cell_primaryInfoCell.getSpannableText());

                cell_primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder primaryValue_cell_primaryValueCell = new N4TemplatePortionBuilder(dataitem);
                primaryValue_cell_primaryValueCell.appendValue(dataitem.getPrimaryValue(), null);
                cell_primaryValueCell.setContent(primaryValue_cell_primaryValueCell.getSpannableText());

                // row 2
                cell_secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder secondaryInfo_cell_secondaryInfoCell = new N4TemplatePortionBuilder(dataitem);
                secondaryInfo_cell_secondaryInfoCell.appendValue(dataitem.getSecondaryInfo(), null);
                cell_secondaryInfoCell.setContent(secondaryInfo_cell_secondaryInfoCell.getSpannableText());

                cell_secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder secondaryValue_cell_secondaryValueCell = new N4TemplatePortionBuilder(dataitem);
                secondaryValue_cell_secondaryValueCell.appendValue(dataitem.getSecondaryValue(), null);
                cell_secondaryValueCell.setContent(secondaryValue_cell_secondaryValueCell.getSpannableText());

                // row 3
                cell_contextInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // Unlike rows 1 and 2, the context row passes null as the second argument to
                // chooseValue for both the temporal value and the status level. Keep that
                // difference deliberate when aligning the rows.
                cell_contextInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder contextInfo_cell_contextInfoCell = new N4TemplatePortionBuilder(dataitem);
                contextInfo_cell_contextInfoCell.appendValue(dataitem.getContext(), null);
                cell_contextInfoCell.setContent(contextInfo_cell_contextInfoCell.getSpannableText());
            }
        };
    }

    /**
     * Builds the same layout and the same update steps as the first method in this class. Only the
     * name differs, so the two must be edited together.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(N4TemplateRowAPI templateRowAPI, Object item, Object amountparam, N4TemplateBoxType type, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
        Context context = templateRowAPI.getViewContext();
        // Same precondition as the first method: item must be a
        // TripleLineTemplateValueWithIconAndValueColumn, or the cast throws before any row is
        // added.
        TripleLineTemplateValueWithIconAndValueColumn dataitem = (TripleLineTemplateValueWithIconAndValueColumn) item;

        //
        // Add Row 1
        //
        N4TemplateRow row_primaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Icon
        N4TemplateCellView cellView_iconCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // As in the first method, the string "null" is passed here, and the shown icon comes only
        // from getIconIdentifier in updateTemplate.
        N4TemplateIconCellView cell_iconCell = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell_iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_iconCell.setContentView(cell_iconCell);
        // The three-row span goes with the null first cells added to rows 2 and 3 below.
        cellView_iconCell.setRowSpan(3);

        row_primaryRow.addCell(cellView_iconCell);

        // Primary information
        N4TemplateCellView cellView_primaryInfoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_primaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_primaryInfoCell.setLineSpacing(2);
        cell_primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_primaryInfoCell.setContentView(cell_primaryInfoCell);

        row_primaryRow.addCell(cellView_primaryInfoCell);

        // Primary value
        N4TemplateCellView cellView_primaryValueCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView cell_primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell_primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell_primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell_primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_primaryValueCell.setContentView(cell_primaryValueCell);

        row_primaryRow.addCell(cellView_primaryValueCell);

        // Row order here is display order, and the spanning icon cell has to be in the first row
        // added.
        templateRowAPI.addRow(row_primaryRow);

        //
        // Add Row 2
        //
        N4TemplateRow row_secondaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Icon
        row_secondaryRow.addCell((N4TemplateCellView)null);

        // Secondary information
        N4TemplateCellView cellView_secondaryInfoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_secondaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell_secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_secondaryInfoCell.setLineSpacing(2);
        cell_secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_secondaryInfoCell.setContentView(cell_secondaryInfoCell);

        row_secondaryRow.addCell(cellView_secondaryInfoCell);

        // Secondary value
        N4TemplateCellView cellView_secondaryValueCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView cell_secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell_secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell_secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell_secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_secondaryValueCell.setContentView(cell_secondaryValueCell);

        row_secondaryRow.addCell(cellView_secondaryValueCell);

        templateRowAPI.addRow(row_secondaryRow);

        //
        // Add Row 3
        //
        N4TemplateRow row_contextRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Icon
        row_contextRow.addCell((N4TemplateCellView)null);

        // Context information
        N4TemplateCellView cellView_contextInfoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_contextInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell_contextInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_contextInfoCell.setLineSpacing(2);
        cell_contextInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_contextInfoCell.setContentView(cell_contextInfoCell);

        row_contextRow.addCell(cellView_contextInfoCell);

        templateRowAPI.addRow(row_contextRow);

        // The provider keeps the cell views built above, and each update refills them in place
        // from the item passed in.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object parameter, N4TemplateBoxType type, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
                TripleLineTemplateValueWithIconAndValueColumn dataitem = (TripleLineTemplateValueWithIconAndValueColumn) item;

                // row 1
                cell_iconCell.setIcon(dataitem.getIconIdentifier());
                // This resets the state on every update, as the first method does, so no earlier
                // item's state carries over.
                cell_iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                cell_primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // A fresh builder per cell per update keeps text from piling up across calls.
                N4TemplatePortionBuilder primaryInfo_cell_primaryInfoCell = new N4TemplatePortionBuilder(dataitem);
                primaryInfo_cell_primaryInfoCell.appendValue(dataitem.getPrimaryInfo(), null);
                cell_primaryInfoCell.setContent(primaryInfo_cell_primaryInfoCell.getSpannableText());

                cell_primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder primaryValue_cell_primaryValueCell = new N4TemplatePortionBuilder(dataitem);
                primaryValue_cell_primaryValueCell.appendValue(dataitem.getPrimaryValue(), null);
                cell_primaryValueCell.setContent(primaryValue_cell_primaryValueCell.getSpannableText());

                // row 2
                cell_secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder secondaryInfo_cell_secondaryInfoCell = new N4TemplatePortionBuilder(dataitem);
                secondaryInfo_cell_secondaryInfoCell.appendValue(dataitem.getSecondaryInfo(), null);
                cell_secondaryInfoCell.setContent(secondaryInfo_cell_secondaryInfoCell.getSpannableText());

                cell_secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder secondaryValue_cell_secondaryValueCell = new N4TemplatePortionBuilder(dataitem);
                secondaryValue_cell_secondaryValueCell.appendValue(dataitem.getSecondaryValue(), null);
                cell_secondaryValueCell.setContent(secondaryValue_cell_secondaryValueCell.getSpannableText());

                // row 3
                cell_contextInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // Matches the first method: the context row passes null as the second argument,
                // where rows 1 and 2 pass NONE.
                cell_contextInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder contextInfo_cell_contextInfoCell = new N4TemplatePortionBuilder(dataitem);
                contextInfo_cell_contextInfoCell.appendValue(dataitem.getContext(), null);
                cell_contextInfoCell.setContent(contextInfo_cell_contextInfoCell.getSpannableText());
            }
        };
    }
};
