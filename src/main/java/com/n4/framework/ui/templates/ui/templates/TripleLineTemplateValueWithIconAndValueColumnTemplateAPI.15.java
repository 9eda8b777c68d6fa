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
 * Template API for a three-line row with an icon at the left, text and value columns on the first
 * two lines, and a context line as the third. The two fill methods below build identical layouts
 * and differ only in name, so a change to one must be copied into the other.
 */
public class TripleLineTemplateValueWithIconAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the cell views once and returns a provider that refills the same cells. Layout
     * changes belong in this build part; per-content data belongs in updateTemplate. The cast
     * below throws ClassCastException if cellContent is any other type.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(N4TemplateRowAPI templateRow, Object cellContent, Object contentData, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet ) {
        final Context context = templateRow.getViewContext();
        final TripleLineTemplateValueWithIconAndValueColumn content = (TripleLineTemplateValueWithIconAndValueColumn)cellContent;
        final N4TemplateIconCellView iconCell;
        final N4TemplateTextCellView primaryTextCell;
        final N4TemplateValueCellView primaryValueCell;
        final N4TemplateTextCellView secondaryTextCell;
        final N4TemplateValueCellView secondaryValueCell;
        final N4TemplateTextCellView contextTextCell;

        // Cells are added left to right and rows top to bottom, so the call order here is the
        // on-screen order.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The icon cell is fixed size (S), so its column width does not change with the icon
        // shown.
        N4TemplateCellView iconCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // This is the string "null", not a null reference; the real icon is set on each update.
        iconCell = new N4TemplateIconCellView (context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        iconCellView.setContentView(iconCell);
        // A span of 3 covers all three rows added below. If a row is added or removed, this span
        // and the null placeholders in the later rows must change with it.
        iconCellView.setRowSpan(3);
        row.addCell(iconCellView);
        // The text column is AUTO_SIZE and the value column is CONTENT_SIZE, so the value is sized
        // to its content and the text takes what remains.
        N4TemplateCellView primaryTextCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        primaryTextCell = new N4TemplateTextCellView (context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCell.setLineSpacing(2);
        // Text and value cells on one row both use TEXT_BASELINE, so their text lines up on a
        // shared baseline even though their formatting classes differ.
        primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryTextCellView.setContentView(primaryTextCell);
        row.addCell(primaryTextCellView);
        N4TemplateCellView primaryValueCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        primaryValueCell = new N4TemplateValueCellView (context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The value can grow from M up to L and no further; this bounds how much width it takes
        // from the text column.
        primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryValueCellView.setContentView(primaryValueCell);
        row.addCell(primaryValueCellView);
        templateRow.addRow(row);
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This placeholder holds the first column, which the icon above spans into. Without it the
        // secondary text would shift left into the icon column and stop lining up under the
        // primary text.
        row1.addCell(null);
        N4TemplateCellView secondaryTextCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        secondaryTextCell = new N4TemplateTextCellView (context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryTextCell.setLineSpacing(2);
        secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryTextCellView.setContentView(secondaryTextCell);
        row1.addCell(secondaryTextCellView);
        N4TemplateCellView secondaryValueCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        secondaryValueCell = new N4TemplateValueCellView (context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryValueCellView.setContentView(secondaryValueCell);
        row1.addCell(secondaryValueCellView);
        templateRow.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This placeholder has the same role as in row1. The context row has no value cell, so it
        // holds only the placeholder and the text.
        row2.addCell(null);
        N4TemplateCellView contextTextCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        contextTextCell = new N4TemplateTextCellView (context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextTextCell.setLineSpacing(2);
        contextTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contextTextCellView.setContentView(contextTextCell);
        row2.addCell(contextTextCellView);
        templateRow.addRow(row2);
        // The provider captures the final cell references from above. Every call to updateTemplate
        // overwrites the icon, the status, temporal values and text of every cell, so values from
        // earlier content never remain.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object cellContent, Object contentData, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet ) {
                // The content is re-read from this call's argument rather than from the one the
                // layout was built with, so the cells show whatever content is passed in now. A
                // null here makes the getter calls below throw NullPointerException.
                final TripleLineTemplateValueWithIconAndValueColumn content = (TripleLineTemplateValueWithIconAndValueColumn)cellContent;

                // The icon cell gets only an icon and a state status level; it takes no temporal
                // value and no text.
                iconCell.setIcon(content.getIconIdentifier());
                iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Each cell gets a fresh builder, so the text appended for one cell never carries
                // over into another.
                N4TemplatePortionBuilder primaryTextBuilder = new N4TemplatePortionBuilder(content);
                primaryTextBuilder.appendValue(content.getPrimaryInfo(), null);
                primaryTextCell.setContent(primaryTextBuilder.getSpannableText());
                primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(content);
                primaryValueBuilder.appendValue(content.getPrimaryValue(), null);
                primaryValueCell.setContent(primaryValueBuilder.getSpannableText());
                secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryTextBuilder = new N4TemplatePortionBuilder(content);
                secondaryTextBuilder.appendValue(content.getSecondaryInfo(), null);
                secondaryTextCell.setContent(secondaryTextBuilder.getSpannableText());
                secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryValueBuilder = new N4TemplatePortionBuilder(content);
                secondaryValueBuilder.appendValue(content.getSecondaryValue(), null);
                secondaryValueCell.setContent(secondaryValueBuilder.getSpannableText());
                // Unlike the other cells, the context cell passes null as the second argument,
                // with NONE only as the third. The same holds for its status level on the next
                // line.
                contextTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null , TemporalValue.NONE));
                contextTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null , StatusLevel.NONE));
                N4TemplatePortionBuilder contextTextBuilder = new N4TemplatePortionBuilder(content);
                contextTextBuilder.appendValue(content.getContext(), null);
                contextTextCell.setContent(contextTextBuilder.getSpannableText());
            }
        };
    }

    /**
     * This variant repeats the ActivityObject variant above line for line: same three rows, same
     * icon span, same placeholders and same update order.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(N4TemplateRowAPI templateRow, Object cellContent, Object contentData, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet ) {
        final Context context = templateRow.getViewContext();
        final TripleLineTemplateValueWithIconAndValueColumn content = (TripleLineTemplateValueWithIconAndValueColumn)cellContent;
        final N4TemplateIconCellView iconCell;
        final N4TemplateTextCellView primaryTextCell;
        final N4TemplateValueCellView primaryValueCell;
        final N4TemplateTextCellView secondaryTextCell;
        final N4TemplateValueCellView secondaryValueCell;
        final N4TemplateTextCellView contextTextCell;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView iconCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        iconCell = new N4TemplateIconCellView (context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        iconCellView.setContentView(iconCell);
        // This span must stay equal to the number of rows added in this method, which is three.
        iconCellView.setRowSpan(3);
        row.addCell(iconCellView);
        N4TemplateCellView primaryTextCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        primaryTextCell = new N4TemplateTextCellView (context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCell.setLineSpacing(2);
        primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryTextCellView.setContentView(primaryTextCell);
        row.addCell(primaryTextCellView);
        N4TemplateCellView primaryValueCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        primaryValueCell = new N4TemplateValueCellView (context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryValueCellView.setContentView(primaryValueCell);
        row.addCell(primaryValueCellView);
        templateRow.addRow(row);
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This placeholder keeps the secondary cells aligned past the icon column, which the icon
        // spans into.
        row1.addCell(null);
        N4TemplateCellView secondaryTextCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        secondaryTextCell = new N4TemplateTextCellView (context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryTextCell.setLineSpacing(2);
        secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryTextCellView.setContentView(secondaryTextCell);
        row1.addCell(secondaryTextCellView);
        N4TemplateCellView secondaryValueCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        secondaryValueCell = new N4TemplateValueCellView (context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryValueCellView.setContentView(secondaryValueCell);
        row1.addCell(secondaryValueCellView);
        templateRow.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This placeholder keeps the context text aligned past the icon column.
        row2.addCell(null);
        N4TemplateCellView contextTextCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        contextTextCell = new N4TemplateTextCellView (context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextTextCell.setLineSpacing(2);
        contextTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contextTextCellView.setContentView(contextTextCell);
        row2.addCell(contextTextCellView);
        templateRow.addRow(row2);
        // As above, each call rewrites every property of every captured cell from the content
        // passed in.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object cellContent, Object contentData, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet ) {
                final TripleLineTemplateValueWithIconAndValueColumn content = (TripleLineTemplateValueWithIconAndValueColumn)cellContent;

                iconCell.setIcon(content.getIconIdentifier());
                iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryTextBuilder = new N4TemplatePortionBuilder(content);
                primaryTextBuilder.appendValue(content.getPrimaryInfo(), null);
                primaryTextCell.setContent(primaryTextBuilder.getSpannableText());
                primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(content);
                primaryValueBuilder.appendValue(content.getPrimaryValue(), null);
                primaryValueCell.setContent(primaryValueBuilder.getSpannableText());
                secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryTextBuilder = new N4TemplatePortionBuilder(content);
                secondaryTextBuilder.appendValue(content.getSecondaryInfo(), null);
                secondaryTextCell.setContent(secondaryTextBuilder.getSpannableText());
                secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryValueBuilder = new N4TemplatePortionBuilder(content);
                secondaryValueBuilder.appendValue(content.getSecondaryValue(), null);
                secondaryValueCell.setContent(secondaryValueBuilder.getSpannableText());
                // The context cell again passes null as the middle argument of chooseValue, in
                // contrast to the other cells.
                contextTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null , TemporalValue.NONE));
                contextTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null , StatusLevel.NONE));
                N4TemplatePortionBuilder contextTextBuilder = new N4TemplatePortionBuilder(content);
                contextTextBuilder.appendValue(content.getContext(), null);
                contextTextCell.setContent(contextTextBuilder.getSpannableText());
            }
        };
    }
}
