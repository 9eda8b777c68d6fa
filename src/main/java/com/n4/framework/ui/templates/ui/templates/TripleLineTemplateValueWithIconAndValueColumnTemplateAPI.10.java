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
 * Template API for the triple-line template with icon and value column: it builds
 * the rows and cells of the template and returns a provider that fills those cells
 * from the bound column data.
 */
public class TripleLineTemplateValueWithIconAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Footer variant: builds a three-row layout into the parent row API. An icon fills the first
     * column of all rows. Row one has primary info and value, row two has secondary info and
     * value, and row three has the context text. The returned provider fills these cells.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputFooterOUTPUT_FOOTERVariant1(N4TemplateRowAPI ____parentRowAPI, Object _data, Object _optionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        Context context = ____parentRowAPI.getViewContext();
        TripleLineTemplateValueWithIconAndValueColumn data = (TripleLineTemplateValueWithIconAndValueColumn)_data;
        N4TemplateRowAPI api = ____parentRowAPI;

        N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Column widths use three sizing types: the icon column is FIX_SIZE, the info text is
        // AUTO_SIZE, and the value is CONTENT_SIZE.
        N4TemplateCellView iconCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The icon is created with the literal string "null", not a null reference. The shown icon
        // comes from getIconIdentifier() each time updateTemplate runs.
        N4TemplateIconCellView iconCell = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        iconCellView.setContentView(iconCell);
        // the icon spans all three rows
        iconCellView.setRowSpan(3);
        // The span of 3 must equal the number of rows added below. Rows two and three each reserve
        // this column with a leading null cell.
        firstRow.addCell(iconCellView);

        N4TemplateCellView primaryInfoCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoCell.setLineSpacing(2);
        // The info and value cells in one row both align on TEXT_BASELINE, so their texts share a
        // baseline. The icon is centred instead, across the rows it spans.
        primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryInfoCellView.setContentView(primaryInfoCell);
        firstRow.addCell(primaryInfoCellView);

        N4TemplateCellView primaryValueCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The value cell is created at size M and capped at L.
        primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryValueCellView.setContentView(primaryValueCell);
        firstRow.addCell(primaryValueCellView);
        // Rows are added in display order: primary line, then secondary line, then context line.
        api.addRow(firstRow);

        N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // placeholder for the column covered by the icon
        secondRow.addCell(null);
        // Because of the null in front, this cell sits in the second column, under the primary
        // info cell. Dropping the null would move every later cell in this row one column to the
        // left.
        N4TemplateCellView secondaryInfoCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView secondaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoCell.setLineSpacing(2);
        secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryInfoCellView.setContentView(secondaryInfoCell);
        secondRow.addCell(secondaryInfoCellView);

        N4TemplateCellView secondaryValueCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryValueCellView.setContentView(secondaryValueCell);
        secondRow.addCell(secondaryValueCellView);
        api.addRow(secondRow);

        N4TemplateRow thirdRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // placeholder for the column covered by the icon
        thirdRow.addCell(null);
        // This row has only two entries, so the context text sits under the info column and has no
        // value column beside it.
        N4TemplateCellView contextCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextCell.setLineSpacing(2);
        contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contextCellView.setContentView(contextCell);
        thirdRow.addCell(contextCellView);
        api.addRow(thirdRow);

        // The returned provider keeps the cells created above, so each updateTemplate call only
        // rewrites their content and state on the same layout. It casts its own _data again, so a
        // data object of any other type fails with a ClassCastException there, not here.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object _data, Object _optionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                final TripleLineTemplateValueWithIconAndValueColumn data = (TripleLineTemplateValueWithIconAndValueColumn)_data;

                // Only the icon identifier comes from the data. The icon's state status level is
                // chosen from null and NONE candidates only.
                iconCell.setIcon(data.getIconIdentifier());
                iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // All text cells take their temporal value and status level from chooseValue,
                // using fixed candidates rather than anything in the data.
                primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Each cell gets a new portion builder on every update, so no text from an earlier
                // update can carry over into this one.
                N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(data);
                primaryInfoBuilder.appendValue(data.getPrimaryInfo(), null);
                primaryInfoCell.setContent(primaryInfoBuilder.getSpannableText());
                primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(data);
                primaryValueBuilder.appendValue(data.getPrimaryValue(), null);
                primaryValueCell.setContent(primaryValueBuilder.getSpannableText());
                secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder secondaryInfoBuilder = new N4TemplatePortionBuilder(data);
                secondaryInfoBuilder.appendValue(data.getSecondaryInfo(), null);
                secondaryInfoCell.setContent(secondaryInfoBuilder.getSpannableText());
                secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder secondaryValueBuilder = new N4TemplatePortionBuilder(data);
                secondaryValueBuilder.appendValue(data.getSecondaryValue(), null);
                secondaryValueCell.setContent(secondaryValueBuilder.getSpannableText());
                // Unlike the other cells, the context cell passes null as the second candidate to
                // chooseValue, and only the third candidate is NONE. Keep the two arguments in
                // this order when editing.
                contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder contextBuilder = new N4TemplatePortionBuilder(data);
                contextBuilder.appendValue(data.getContext(), null);
                contextCell.setContent(contextBuilder.getSpannableText());
            }
        };
    }

    /**
     * Anchor variant: rows, cells, sizes and bindings are the same as the footer variant above. A
     * change to either method has to be repeated in the other, or the two will render the same
     * data differently.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputAnchorOUTPUT_ANCHORVariant1(N4TemplateRowAPI ____parentRowAPI, Object _data, Object _optionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        Context context = ____parentRowAPI.getViewContext();
        TripleLineTemplateValueWithIconAndValueColumn data = (TripleLineTemplateValueWithIconAndValueColumn)_data;
        N4TemplateRowAPI api = ____parentRowAPI;

        N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView iconCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateIconCellView iconCell = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        iconCellView.setContentView(iconCell);
        // the icon spans all three rows
        iconCellView.setRowSpan(3);
        firstRow.addCell(iconCellView);

        N4TemplateCellView primaryInfoCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoCell.setLineSpacing(2);
        primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryInfoCellView.setContentView(primaryInfoCell);
        firstRow.addCell(primaryInfoCellView);

        N4TemplateCellView primaryValueCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryValueCellView.setContentView(primaryValueCell);
        firstRow.addCell(primaryValueCellView);
        api.addRow(firstRow);

        N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // placeholder for the column covered by the icon
        secondRow.addCell(null);
        N4TemplateCellView secondaryInfoCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView secondaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoCell.setLineSpacing(2);
        secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryInfoCellView.setContentView(secondaryInfoCell);
        secondRow.addCell(secondaryInfoCellView);

        N4TemplateCellView secondaryValueCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryValueCellView.setContentView(secondaryValueCell);
        secondRow.addCell(secondaryValueCellView);
        api.addRow(secondRow);

        N4TemplateRow thirdRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // placeholder for the column covered by the icon
        thirdRow.addCell(null);
        N4TemplateCellView contextCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextCell.setLineSpacing(2);
        contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contextCellView.setContentView(contextCell);
        thirdRow.addCell(contextCellView);
        // The third row is added last, after the rows that hold the icon's span.
        api.addRow(thirdRow);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object _data, Object _optionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // Casts this call's own _data, not the object the layout was built with. A data
                // object of any other type fails with a ClassCastException here.
                final TripleLineTemplateValueWithIconAndValueColumn data = (TripleLineTemplateValueWithIconAndValueColumn)_data;

                iconCell.setIcon(data.getIconIdentifier());
                iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // A new portion builder per cell on every update, so no text from an earlier
                // update is carried over.
                N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(data);
                primaryInfoBuilder.appendValue(data.getPrimaryInfo(), null);
                primaryInfoCell.setContent(primaryInfoBuilder.getSpannableText());
                primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(data);
                primaryValueBuilder.appendValue(data.getPrimaryValue(), null);
                primaryValueCell.setContent(primaryValueBuilder.getSpannableText());
                secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder secondaryInfoBuilder = new N4TemplatePortionBuilder(data);
                secondaryInfoBuilder.appendValue(data.getSecondaryInfo(), null);
                secondaryInfoCell.setContent(secondaryInfoBuilder.getSpannableText());
                secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder secondaryValueBuilder = new N4TemplatePortionBuilder(data);
                secondaryValueBuilder.appendValue(data.getSecondaryValue(), null);
                secondaryValueCell.setContent(secondaryValueBuilder.getSpannableText());
                // As in the footer variant, the context cell's second candidate is null and only
                // the third is NONE.
                contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder contextBuilder = new N4TemplatePortionBuilder(data);
                contextBuilder.appendValue(data.getContext(), null);
                contextCell.setContent(contextBuilder.getSpannableText());
            }
        };
    }
}
