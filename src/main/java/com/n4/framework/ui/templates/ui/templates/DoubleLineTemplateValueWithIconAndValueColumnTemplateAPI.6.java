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

/**
 * Builds row layouts for DoubleLineTemplateValueWithIconAndValueColumn content. Each builder adds
 * its rows and cells to the template once. It returns an updater that only rewrites cell content,
 * so the column structure is fixed when the builder runs.
 */
public class DoubleLineTemplateValueWithIconAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Two rows with three columns each: icon, info, value. The icon cell spans both rows. The
     * first row carries the primary info and value, and the second carries the secondary pair.
     * Content must be a DoubleLineTemplateValueWithIconAndValueColumn.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(final N4TemplateRowAPI template, Object content, Object style, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType styleSet) {
        final Context context = template.getViewContext();
        final DoubleLineTemplateValueWithIconAndValueColumn model = (DoubleLineTemplateValueWithIconAndValueColumn) content;
        final N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The icon column has a fixed size, the info column auto-sizes, and the value column is
        // sized by its content. The cells are added to the row in that order.
        final N4TemplateCellView iconCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView iconView = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        iconCell.setContentView(iconView);
        // The second row fills its first slot with null to match this span of 2. Change the span
        // and that placeholder together, or the second row's info and value cells fall under the
        // wrong columns.
        iconCell.setRowSpan(2);
        firstRow.addCell(iconCell);
        final N4TemplateCellView primaryInfoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryInfoView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoView.setLineSpacing(2);
        // Baseline alignment keeps this text on the same line as the value cell to its right. That
        // cell starts at M but may grow to L, so its text can be larger than this one.
        primaryInfoView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryInfoCell.setContentView(primaryInfoView);
        firstRow.addCell(primaryInfoCell);
        final N4TemplateCellView primaryValueCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView primaryValueView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The value cell starts at M and is capped at L, which limits how much width it can take
        // from the auto-sized info cell beside it.
        primaryValueView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryValueCell.setContentView(primaryValueView);
        firstRow.addCell(primaryValueCell);
        template.addRow(firstRow);
        // The second row must supply one slot per column of the first row, so its cells line up
        // under icon, info and value.
        final N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // the icon cell above spans both rows, so this slot stays empty
        secondRow.addCell(null);
        final N4TemplateCellView secondaryInfoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryInfoView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoView.setLineSpacing(2);
        secondaryInfoView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryInfoCell.setContentView(secondaryInfoView);
        secondRow.addCell(secondaryInfoCell);
        final N4TemplateCellView secondaryValueCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView secondaryValueView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValueView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryValueCell.setContentView(secondaryValueView);
        secondRow.addCell(secondaryValueCell);
        template.addRow(secondRow);
        // The updater captures the views built above, and every update writes into these same
        // instances. Each field is therefore set again on every call, so nothing from the previous
        // model stays on screen. Changing the layout means running the builder again.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object content, Object style, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
                // The content is cast again on every update. A model of any other type throws
                // ClassCastException here, even if the builder accepted the right type earlier.
                DoubleLineTemplateValueWithIconAndValueColumn model = (DoubleLineTemplateValueWithIconAndValueColumn) content;
                // The icon is taken from the model on each update, not from the argument passed
                // when the icon view was built.
                iconView.setIcon(model.getIconIdentifier());
                // Both fallback arguments are NONE, so whichever of them chooseValue returns, the
                // level is NONE. Calling it on every update still resets any level an earlier call
                // set on this view.
                iconView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                primaryInfoView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Each cell gets a fresh builder on each update. Text from another cell or from an
                // earlier call cannot build up in it.
                final N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(model);
                primaryInfoBuilder.appendValue(model.getPrimaryInfo(), null);
                primaryInfoView.setContent(primaryInfoBuilder.getSpannableText());
                primaryValueView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(model);
                primaryValueBuilder.appendValue(model.getPrimaryValue(), null);
                primaryValueView.setContent(primaryValueBuilder.getSpannableText());
                secondaryInfoView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder secondaryInfoBuilder = new N4TemplatePortionBuilder(model);
                secondaryInfoBuilder.appendValue(model.getSecondaryInfo(), null);
                secondaryInfoView.setContent(secondaryInfoBuilder.getSpannableText());
                secondaryValueView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder secondaryValueBuilder = new N4TemplatePortionBuilder(model);
                secondaryValueBuilder.appendValue(model.getSecondaryValue(), null);
                secondaryValueView.setContent(secondaryValueBuilder.getSpannableText());
            }
        };
    }

    /**
     * The same two-row layout without the icon column. With only two columns, the second row needs
     * no null placeholder and the updater never touches an icon.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI template, Object content, Object style, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType styleSet) {
        final Context context = template.getViewContext();
        final DoubleLineTemplateValueWithIconAndValueColumn model = (DoubleLineTemplateValueWithIconAndValueColumn) content;
        final N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView primaryInfoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryInfoView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoView.setLineSpacing(2);
        primaryInfoView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryInfoCell.setContentView(primaryInfoView);
        firstRow.addCell(primaryInfoCell);
        final N4TemplateCellView primaryValueCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView primaryValueView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryValueCell.setContentView(primaryValueView);
        firstRow.addCell(primaryValueCell);
        template.addRow(firstRow);
        final N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView secondaryInfoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryInfoView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoView.setLineSpacing(2);
        secondaryInfoView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryInfoCell.setContentView(secondaryInfoView);
        secondRow.addCell(secondaryInfoCell);
        final N4TemplateCellView secondaryValueCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView secondaryValueView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValueView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryValueCell.setContentView(secondaryValueView);
        secondRow.addCell(secondaryValueCell);
        template.addRow(secondRow);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object content, Object style, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
                // This follows the same refresh sequence as the icon variant, minus the icon:
                // status and temporal values are reset, then each cell's text is rebuilt from the
                // model.
                DoubleLineTemplateValueWithIconAndValueColumn model = (DoubleLineTemplateValueWithIconAndValueColumn) content;
                primaryInfoView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(model);
                primaryInfoBuilder.appendValue(model.getPrimaryInfo(), null);
                primaryInfoView.setContent(primaryInfoBuilder.getSpannableText());
                primaryValueView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(model);
                primaryValueBuilder.appendValue(model.getPrimaryValue(), null);
                primaryValueView.setContent(primaryValueBuilder.getSpannableText());
                secondaryInfoView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder secondaryInfoBuilder = new N4TemplatePortionBuilder(model);
                secondaryInfoBuilder.appendValue(model.getSecondaryInfo(), null);
                secondaryInfoView.setContent(secondaryInfoBuilder.getSpannableText());
                secondaryValueView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder secondaryValueBuilder = new N4TemplatePortionBuilder(model);
                secondaryValueBuilder.appendValue(model.getSecondaryValue(), null);
                secondaryValueView.setContent(secondaryValueBuilder.getSpannableText());
            }
        };
    }

    /**
     * A single row with icon, primary info and primary value. The model's secondary info and
     * secondary value are read by none of this variant's code.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(final N4TemplateRowAPI template, Object content, Object style, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType styleSet) {
        final Context context = template.getViewContext();
        final DoubleLineTemplateValueWithIconAndValueColumn model = (DoubleLineTemplateValueWithIconAndValueColumn) content;
        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView iconCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The icon cell has no row span here because there is no second row to cover.
        final N4TemplateIconCellView iconView = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        iconCell.setContentView(iconView);
        row.addCell(iconCell);
        final N4TemplateCellView primaryInfoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryInfoView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoView.setLineSpacing(2);
        // This single-row variant uses CENTER where the two-row variants use TEXT_BASELINE. Keep
        // the info and value cells alike so they still line up in the one row.
        primaryInfoView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        primaryInfoCell.setContentView(primaryInfoView);
        row.addCell(primaryInfoCell);
        final N4TemplateCellView primaryValueCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView primaryValueView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        primaryValueCell.setContentView(primaryValueView);
        row.addCell(primaryValueCell);
        template.addRow(row);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object content, Object style, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
                DoubleLineTemplateValueWithIconAndValueColumn model = (DoubleLineTemplateValueWithIconAndValueColumn) content;
                // The icon is read from the model on each update, just as in the two-row icon
                // variant.
                iconView.setIcon(model.getIconIdentifier());
                iconView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                primaryInfoView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(model);
                primaryInfoBuilder.appendValue(model.getPrimaryInfo(), null);
                primaryInfoView.setContent(primaryInfoBuilder.getSpannableText());
                primaryValueView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(model);
                primaryValueBuilder.appendValue(model.getPrimaryValue(), null);
                primaryValueView.setContent(primaryValueBuilder.getSpannableText());
            }
        };
    }

    /**
     * A single row with primary info and primary value only. There is no icon column, and the
     * secondary fields are never read.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI template, Object content, Object style, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType styleSet) {
        final Context context = template.getViewContext();
        final DoubleLineTemplateValueWithIconAndValueColumn model = (DoubleLineTemplateValueWithIconAndValueColumn) content;
        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView primaryInfoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryInfoView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoView.setLineSpacing(2);
        // This uses CENTER to match the value cell in the same row, as in the single-row icon
        // variant.
        primaryInfoView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        primaryInfoCell.setContentView(primaryInfoView);
        row.addCell(primaryInfoCell);
        final N4TemplateCellView primaryValueCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView primaryValueView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        primaryValueCell.setContentView(primaryValueView);
        row.addCell(primaryValueCell);
        template.addRow(row);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object content, Object style, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
                // Content must be the same model type as in the builder, or this cast throws
                // ClassCastException.
                DoubleLineTemplateValueWithIconAndValueColumn model = (DoubleLineTemplateValueWithIconAndValueColumn) content;
                primaryInfoView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(model);
                primaryInfoBuilder.appendValue(model.getPrimaryInfo(), null);
                primaryInfoView.setContent(primaryInfoBuilder.getSpannableText());
                primaryValueView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(model);
                primaryValueBuilder.appendValue(model.getPrimaryValue(), null);
                primaryValueView.setContent(primaryValueBuilder.getSpannableText());
            }
        };
    }
}
