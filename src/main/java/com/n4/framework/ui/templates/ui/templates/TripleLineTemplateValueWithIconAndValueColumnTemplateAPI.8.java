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
 * This section of the {@link TripleLineTemplateValueWithIconAndValueColumnTemplateAPI} defines the
 * layout of the different formats using the template layout API and provides the bindings from the
 * data values to the cells populating the template.
 */
public class TripleLineTemplateValueWithIconAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the rows for the multi column single line display and returns the
     * update provider that fills the cells from the data value.
     * @param rowAPI the row-based API to assemble the template rows for the template layout.
     * @param data A {@link TripleLineTemplateValueWithIconAndValueColumn} data item.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(
            N4TemplateRowAPI rowAPI,
            Object data,
            Object callback,
            N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType styleSet) {

        // The layout is built once per call, and the returned provider refills the same cells on
        // each update. To show a new item, call updateTemplate on the provider rather than calling
        // this method again.
        Context context = rowAPI.getViewContext();
        // The cast fails with ClassCastException if the data is of another type. It happens while
        // the rows are built, before any row is added to rowAPI.
        final TripleLineTemplateValueWithIconAndValueColumn dataValue =
                (TripleLineTemplateValueWithIconAndValueColumn) data;

        // First row with icon to the left and the primary label taking up the rest
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The icon column is FIX_SIZE, so its width does not change with the item's content. The
        // AUTO_SIZE primary label beside it takes up the rest of the row.
        N4TemplateCellView iconView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView iconCell =
                new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null"); // NOSONAR
        iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        iconView.setContentView(iconCell);
        row1.addCell(iconView);


        N4TemplateCellView primaryView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        // Text cells align on the text baseline, while the icon is centred vertically. Any further
        // text cell added to this row needs the same setting to stay on one line with the label.
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryView.setContentView(primaryCell);
        row1.addCell(primaryView);

        // Add the first row to the template API.
        rowAPI.addRow(row1);

        // The anonymous provider captures the final cells built above, so the cells must stay
        // final. updateTemplate casts its own data argument, not the data passed to this method.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data,
                                       Object callback,
                                       N4TemplateBoxType boxType,
                                       N4BasicTemplateStyleSetType boxArrangement) {
                // Any other type fails this cast with ClassCastException. A null item passes the
                // cast but fails at the first getter call.
                final TripleLineTemplateValueWithIconAndValueColumn item =
                        (TripleLineTemplateValueWithIconAndValueColumn) data;
                // Set the icon to the current icon string.
                iconCell.setIcon(item.getIconIdentifier());

                // Update the cell to the given status level.
                iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // The arguments to chooseValue are fixed, so every update passes the same input
                // for temporal value and status level. Only the text content comes from the item.
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new portion builder is made on every update, so the spannable text is built
                // from this item alone. Nothing is carried over from the previous item shown in
                // the cell.
                N4TemplatePortionBuilder primaryPortionBuilder = new N4TemplatePortionBuilder(item);
                primaryPortionBuilder.appendValue(item.getPrimaryInfo(), null);
                primaryCell.setContent(primaryPortionBuilder.getSpannableText());

            }
        };
    }


    /**
     * Builds the rows for the multi column single line display without an image and
     * returns the update provider that fills the cells from the data value.
     * @param rowAPI the row-based API to assemble the template rows for the template layout.
     * @param data A {@link TripleLineTemplateValueWithIconAndValueColumn} data item.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(
            N4TemplateRowAPI rowAPI,
            Object data,
            Object callback,
            N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType styleSet) {

        Context context = rowAPI.getViewContext();
        final TripleLineTemplateValueWithIconAndValueColumn dataValue =
                (TripleLineTemplateValueWithIconAndValueColumn) data;

        // First row with the primary label only
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // This variant builds no icon cell, so the primary label sits in the first column and its
        // updateTemplate sets no icon.
        N4TemplateCellView primaryView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryView.setContentView(primaryCell);
        row1.addCell(primaryView);

        // Add the first row to the template API.
        rowAPI.addRow(row1);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data,
                                       Object callback,
                                       N4TemplateBoxType boxType,
                                       N4BasicTemplateStyleSetType boxArrangement) {
                final TripleLineTemplateValueWithIconAndValueColumn item =
                        (TripleLineTemplateValueWithIconAndValueColumn) data;

                // Here too the chooseValue arguments are constant, so only the primary info text
                // depends on the item.
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryPortionBuilder = new N4TemplatePortionBuilder(item);
                primaryPortionBuilder.appendValue(item.getPrimaryInfo(), null);
                primaryCell.setContent(primaryPortionBuilder.getSpannableText());

            }
        };
    }

    /**
     * Builds the rows for the multi column double line display and returns the
     * update provider that fills the cells from the data value.
     * @param rowAPI the row-based API to assemble the template rows for the template layout.
     * @param data A {@link TripleLineTemplateValueWithIconAndValueColumn} data item.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(
            N4TemplateRowAPI rowAPI,
            Object data,
            Object callback,
            N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType styleSet) {

        Context context = rowAPI.getViewContext();
        final TripleLineTemplateValueWithIconAndValueColumn dataValue =
                (TripleLineTemplateValueWithIconAndValueColumn) data;

        // First row with icon to the left and the primary label taking up the rest
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView iconView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView iconCell =
                new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");// NOSONAR
        iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        iconView.setContentView(iconCell);
        // The icon spans both rows. Because of that, row2 starts with a null entry at this column,
        // and the span and that placeholder must change together.
        iconView.setRowSpan(2);
        row1.addCell(iconView);


        N4TemplateCellView primaryView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryView.setContentView(primaryCell);
        row1.addCell(primaryView);

        // Add the first row to the template API.
        rowAPI.addRow(row1);

        // Second row: the icon spans into the first cell, followed by the secondary label.
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This null fills the column covered by the spanned icon. Without it the secondary label
        // would move into the icon column instead of lining up under the primary label.
        row2.addCell(null);
        N4TemplateCellView secondaryView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryView.setContentView(secondaryCell);
        row2.addCell(secondaryView);
        // Add the second row to the template API.
        rowAPI.addRow(row2);

        // Return the setup template update provider.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data,
                                       Object callback,
                                       N4TemplateBoxType boxType,
                                       N4BasicTemplateStyleSetType boxArrangement) {
                final TripleLineTemplateValueWithIconAndValueColumn item =
                        (TripleLineTemplateValueWithIconAndValueColumn) data;
                // Set the icon to the current icon string.
                iconCell.setIcon(item.getIconIdentifier());

                // Update the cell to the given status level.
                iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Set the primary cell contents.
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A fresh builder per cell and per update keeps the primary and secondary text
                // apart.
                N4TemplatePortionBuilder primaryPortionBuilder = new N4TemplatePortionBuilder(item);
                primaryPortionBuilder.appendValue(item.getPrimaryInfo(), null);
                primaryCell.setContent(primaryPortionBuilder.getSpannableText());

                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The secondary text is built the same way as the primary text, but from
                // getSecondaryInfo.
                N4TemplatePortionBuilder secondaryPortionBuilder = new N4TemplatePortionBuilder(item);
                secondaryPortionBuilder.appendValue(item.getSecondaryInfo(), null);
                secondaryCell.setContent(secondaryPortionBuilder.getSpannableText());
            }
        };
    }


    /**
     * Builds the rows for the multi column double line display without an image and
     * returns the update provider that fills the cells from the data value.
     * @param rowAPI the row-based API to assemble the template rows for the template layout.
     * @param data A {@link TripleLineTemplateValueWithIconAndValueColumn} data item.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(
            N4TemplateRowAPI rowAPI,
            Object data,
            Object callback,
            N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType styleSet) {

        Context context = rowAPI.getViewContext();
        final TripleLineTemplateValueWithIconAndValueColumn dataValue =
                (TripleLineTemplateValueWithIconAndValueColumn) data;

        // First row with the primary label only
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView primaryView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryView.setContentView(primaryCell);
        row1.addCell(primaryView);

        // Add the first row to the template API.
        rowAPI.addRow(row1);

        // Second row with secondary label on the first cell.
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // There is no null placeholder before this cell, because this layout has no icon column.
        // The secondary label takes the first column, directly under the primary label.
        N4TemplateCellView secondaryView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryView.setContentView(secondaryCell);
        row2.addCell(secondaryView);
        // Add the second row to the template API.
        rowAPI.addRow(row2);

        // Return the setup template update provider.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data,
                                       Object callback,
                                       N4TemplateBoxType boxType,
                                       N4BasicTemplateStyleSetType boxArrangement) {
                final TripleLineTemplateValueWithIconAndValueColumn item =
                        (TripleLineTemplateValueWithIconAndValueColumn) data;

                // Set the primary cell contents.
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A fresh builder per update keeps text from an earlier item out of this cell.
                N4TemplatePortionBuilder primaryPortionBuilder = new N4TemplatePortionBuilder(item);
                primaryPortionBuilder.appendValue(item.getPrimaryInfo(), null);
                primaryCell.setContent(primaryPortionBuilder.getSpannableText());

                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryPortionBuilder = new N4TemplatePortionBuilder(item);
                secondaryPortionBuilder.appendValue(item.getSecondaryInfo(), null);
                secondaryCell.setContent(secondaryPortionBuilder.getSpannableText());
            }
        };
    }

    /**
     * Builds the rows for the summary display and returns the update provider that
     * fills the cells from the data value.
     * @param rowAPI the row-based API to assemble the template rows for the template layout.
     * @param data A {@link TripleLineTemplateValueWithIconAndValueColumn} data item.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputSummaryOUTPUT_SUMMARYVariant1(N4TemplateRowAPI rowAPI,
                                                                                 Object data,
                                                                                 Object callback,
                                                                                 N4TemplateBoxType boxType,
                                                                                 N4BasicTemplateStyleSetType styleSet) {

        Context context = rowAPI.getViewContext();
        final TripleLineTemplateValueWithIconAndValueColumn dataValue =
                (TripleLineTemplateValueWithIconAndValueColumn) data;

        // First row with icon to the left, primary label, and primary value taking up the rest
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView iconView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView iconCell =
                new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null"); // NOSONAR
        iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        iconView.setContentView(iconCell);
        // A span of 3 covers row1 to row3, and row2 and row3 each begin with a null for this
        // column. Adding or removing a row means changing this span and those placeholders
        // together.
        iconView.setRowSpan(3);
        row1.addCell(iconView);

        N4TemplateCellView primaryView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryView.setContentView(primaryCell);
        row1.addCell(primaryView);


        // The value column is CONTENT_SIZE, so it is as wide as its text, up to the L cap set
        // below. The AUTO_SIZE primary label takes the remaining width.
        N4TemplateCellView primaryValueView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueCell = new N4TemplateValueCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.PRIMARY);
        // The primary and secondary values are both right-aligned with the same L cap, so their
        // right edges line up across rows 1 and 2.
        valueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        // The value shares the text baseline with the primary label in the same row, so both sit
        // on one line.
        valueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryValueView.setContentView(valueCell);
        row1.addCell(primaryValueView);

        // Add the first row to the template API.
        rowAPI.addRow(row1);

        // Second row: the icon spans into the first cell, followed by the secondary label and the secondary value cell.
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This placeholder sits under the icon spanned from row1. It keeps secondaryCell in the
        // same column as primaryCell.
        row2.addCell(null);
        N4TemplateCellView secondaryView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryView.setContentView(secondaryCell);
        row2.addCell(secondaryView);

        // This CONTENT_SIZE column matches the primary value column in row1. Rows 1 and 2
        // therefore both have three columns: icon, label and value.
        N4TemplateCellView secondaryValueView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView secondaryValueCell = new N4TemplateValueCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryValueView.setContentView(secondaryValueCell);
        row2.addCell(secondaryValueView);
        // Add the second row to the template API.
        rowAPI.addRow(row2);


        // Third row with the context label
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This placeholder is for the third row of the icon's span of 3. Row3 has only two
        // entries, so the context label sits under the labels and no cell is placed under the
        // value column.
        row3.addCell(null);
        N4TemplateCellView contextView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView contextCell = new N4TemplateTextCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.CONTEXT);
        contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextCell.setLineSpacing(2);
        contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contextView.setContentView(contextCell);
        row3.addCell(contextView);
        // Add the third row to the template API.
        rowAPI.addRow(row3);


        // Return the setup template update provider.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data,
                                       Object callback,
                                       N4TemplateBoxType boxType,
                                       N4BasicTemplateStyleSetType boxArrangement) {
                final TripleLineTemplateValueWithIconAndValueColumn item =
                        (TripleLineTemplateValueWithIconAndValueColumn) data;

                // Set the icon to the current icon string.
                iconCell.setIcon(item.getIconIdentifier());

                // Update the cell to the given status level.
                iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Set the primary cell contents.
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryPortionBuilder = new N4TemplatePortionBuilder(item);
                primaryPortionBuilder.appendValue(item.getPrimaryInfo(), null);
                primaryCell.setContent(primaryPortionBuilder.getSpannableText());


                // The value cell is filled the same way as the label cells, with text from
                // getPrimaryValue.
                valueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryValuePortionBuilder = new N4TemplatePortionBuilder(item);
                primaryValuePortionBuilder.appendValue(item.getPrimaryValue(), null);
                valueCell.setContent(primaryValuePortionBuilder.getSpannableText());

                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryPortionBuilder = new N4TemplatePortionBuilder(item);
                secondaryPortionBuilder.appendValue(item.getSecondaryInfo(), null);
                secondaryCell.setContent(secondaryPortionBuilder.getSpannableText());

                // The secondary value is filled from getSecondaryValue, which matches the
                // right-aligned column set up in row2.
                secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryValuePortionBuilder = new N4TemplatePortionBuilder(item);
                secondaryValuePortionBuilder.appendValue(item.getSecondaryValue(), null);
                secondaryValueCell.setContent(secondaryValuePortionBuilder.getSpannableText());

                // Unlike every other cell, the context cell passes null as the second argument and
                // TemporalValue.NONE only as the third. The same applies to the status level
                // below.
                contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder contextPortionBuilder = new N4TemplatePortionBuilder(item);
                contextPortionBuilder.appendValue(item.getContext(), null);
                contextCell.setContent(contextPortionBuilder.getSpannableText());
            }
        };
    }
}
