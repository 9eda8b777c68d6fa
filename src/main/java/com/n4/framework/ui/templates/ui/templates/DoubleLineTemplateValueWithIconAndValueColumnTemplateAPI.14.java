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
 * Binds one column type to three output variants. Each variant lays out the same two-row grid and
 * returns an updater that fills it. The grid has an icon spanning both rows, then a text cell and
 * a value cell on each row.
 */
public class DoubleLineTemplateValueWithIconAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the grid once into templateView and returns the provider that fills it. Call
     * updateTemplate only after this method has returned, because the cells it writes to exist
     * only once the layout below has run.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(final N4TemplateRowAPI templateView, final Object UI_objectToBePresented, final Object UI_nativeViewInfo, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet){

        // template declarations:

        // icon
        final N4TemplateIconCellView iconCell;
        
        // primary text/info
        final N4TemplateTextCellView primaryTextCell;

        // primary value
        final N4TemplateValueCellView primaryValueCell;

        // secondary text/info
        final N4TemplateTextCellView secondaryTextCell;

        // secondary value
        final N4TemplateValueCellView secondaryValueCell;
        final Context context = templateView.getViewContext();

        // The cast throws ClassCastException for any object that is not a
        // DoubleLineTemplateValueWithIconAndValueColumn, so callers must route only that type
        // here.
        final DoubleLineTemplateValueWithIconAndValueColumn column = (DoubleLineTemplateValueWithIconAndValueColumn) UI_objectToBePresented;

        
        // First row: the icon, the primary text and the primary value.
        N4TemplateRow templateRow_0_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // FIX_SIZE keeps the icon column at a set width whatever the text beside it needs.
        N4TemplateCellView templateCell_0_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

        // The cell views are kept in final locals so the anonymous updater below can write to them
        // on every later update.
        iconCell = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        // The icon is centred vertically because it spans both text lines rather than sitting on
        // one baseline.
        iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        templateCell_0_2.setContentView(iconCell);

        

        // A span of 2 makes the icon cover the first column of the second row as well.
        templateCell_0_2.setRowSpan(2);

        templateRow_0_1.addCell(templateCell_0_2);

        // AUTO_SIZE lets the text column take the width that the fixed icon and the content-sized
        // value leave over.
        N4TemplateCellView templateCell_1_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        primaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCell.setLineSpacing(2);
        
        // Text and value on the same row both use TEXT_BASELINE, so their first lines share a
        // baseline even when their sizes differ.
        primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        templateCell_1_2.setContentView(primaryTextCell);

        templateRow_0_1.addCell(templateCell_1_2);

        // CONTENT_SIZE sizes the value column to its content, so the value is not squeezed by a
        // long primary text.
        N4TemplateCellView templateCell_2_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The value starts at size M and may grow to at most L.
        primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        templateCell_2_2.setContentView(primaryValueCell);

        templateRow_0_1.addCell(templateCell_2_2);

        // This row is added before the second one, so its cells come first in templateView and the
        // icon span reaches into the row added next.
        templateView.addRow(templateRow_0_1);

        // Second row: the secondary text and the secondary value.
        N4TemplateRow templateRow_1_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The null entry fills the first column, which the icon above already covers through its
        // row span. Without it, the secondary text and value would shift one column left and no
        // longer sit under the primary text and value.
        templateRow_1_1.addCell(null);

        N4TemplateCellView templateCell_1_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        secondaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryTextCell.setLineSpacing(2);
        
        secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        templateCell_1_3.setContentView(secondaryTextCell);

        templateRow_1_1.addCell(templateCell_1_3);

        // Same sizing as the primary value cell, so both value cells line up on the right edge of
        // the same column.
        N4TemplateCellView templateCell_2_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        
        
        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        templateCell_2_3.setContentView(secondaryValueCell);

        templateRow_1_1.addCell(templateCell_2_3);

        templateView.addRow(templateRow_1_1);

        // The updater can run many times on the same views. Each run sets the state and content of
        // every cell again, so nothing from a previously shown object stays on screen.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object UI_objectToBePresented, final Object UI_nativeViewInfo, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // This casts the object passed to this call, not the one given at build time. A
                // reused view therefore shows the values of the current object.
                final DoubleLineTemplateValueWithIconAndValueColumn column = (DoubleLineTemplateValueWithIconAndValueColumn) UI_objectToBePresented;

                // template update:

                // icon:
                iconCell.setIcon(column.getIconIdentifier());
                // No field of the column feeds any state in this template. The first argument is
                // always null and both candidates are NONE, so only the content below changes
                // between objects.
                iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // primary text/info
                // state
                primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // content
                {
                    // Each cell gets a fresh builder, so text appended for one cell never ends up
                    // in another. The braces scope the local, which lets each of the four blocks
                    // reuse the same name.
                    N4TemplatePortionBuilder N4TemplatePortionBuilder = new N4TemplatePortionBuilder(column);

                    // Inside this block the name refers to the local builder, not to the class.
                    // Java resolves a simple name to the variable first, so appendValue and
                    // getSpannableText are calls on this instance.
                    N4TemplatePortionBuilder.appendValue(column.getPrimaryInfo(), null);

                    // The spannable text is built in full before it is handed to the cell; the
                    // cell receives only the finished result.
                    primaryTextCell.setContent(N4TemplatePortionBuilder.getSpannableText());

                }

                // primary value
                // state
                primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // content
                {
                    N4TemplatePortionBuilder N4TemplatePortionBuilder = new N4TemplatePortionBuilder(column);

                    // Same pattern as the primary text: a new builder, one appended value, then
                    // the result is set on the value cell.
                    N4TemplatePortionBuilder.appendValue(column.getPrimaryValue(), null);

                    primaryValueCell.setContent(N4TemplatePortionBuilder.getSpannableText());

                }

                // secondary text/info
                // state
                secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // content
                {
                    N4TemplatePortionBuilder N4TemplatePortionBuilder = new N4TemplatePortionBuilder(column);

                    // The secondary line draws only on getSecondaryInfo; none of the primary
                    // fields reach it.
                    N4TemplatePortionBuilder.appendValue(column.getSecondaryInfo(), null);

                    secondaryTextCell.setContent(N4TemplatePortionBuilder.getSpannableText());

                }

                // secondary value
                // state
                secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // content
                {
                    N4TemplatePortionBuilder N4TemplatePortionBuilder = new N4TemplatePortionBuilder(column);

                    // The last cell to be filled. The order among the four blocks does not matter,
                    // since each one reads the column and writes only its own cell.
                    N4TemplatePortionBuilder.appendValue(column.getSecondaryValue(), null);

                    secondaryValueCell.setContent(N4TemplatePortionBuilder.getSpannableText());

                }

            }
        };

    }

    /**
     * Builds exactly the same two rows and returns the same update steps as the output-selection
     * variant. The three methods share no code, so a layout change made in one does not reach the
     * others.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(final N4TemplateRowAPI templateView, final Object UI_objectToBePresented, final Object UI_nativeViewInfo, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet){

        // template declarations:

        // icon
        final N4TemplateIconCellView iconCell;
        
        // primary text/info
        final N4TemplateTextCellView primaryTextCell;

        // primary value
        final N4TemplateValueCellView primaryValueCell;

        // secondary text/info
        final N4TemplateTextCellView secondaryTextCell;

        // secondary value
        final N4TemplateValueCellView secondaryValueCell;
        final Context context = templateView.getViewContext();

        final DoubleLineTemplateValueWithIconAndValueColumn column = (DoubleLineTemplateValueWithIconAndValueColumn) UI_objectToBePresented;

        
        N4TemplateRow templateRow_0_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView templateCell_0_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

        iconCell = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        templateCell_0_2.setContentView(iconCell);

        

        // As in the other variants, the icon spans both rows, and the null first cell of the
        // second row depends on this span.
        templateCell_0_2.setRowSpan(2);

        templateRow_0_1.addCell(templateCell_0_2);

        N4TemplateCellView templateCell_1_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        primaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCell.setLineSpacing(2);
        
        primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        templateCell_1_2.setContentView(primaryTextCell);

        templateRow_0_1.addCell(templateCell_1_2);

        N4TemplateCellView templateCell_2_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        templateCell_2_2.setContentView(primaryValueCell);

        templateRow_0_1.addCell(templateCell_2_2);

        templateView.addRow(templateRow_0_1);

        N4TemplateRow templateRow_1_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // This fills the column covered by the icon's row span, keeping the secondary cells under
        // the primary ones.
        templateRow_1_1.addCell(null);

        N4TemplateCellView templateCell_1_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        secondaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryTextCell.setLineSpacing(2);
        
        secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        templateCell_1_3.setContentView(secondaryTextCell);

        templateRow_1_1.addCell(templateCell_1_3);

        N4TemplateCellView templateCell_2_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        
        
        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        templateCell_2_3.setContentView(secondaryValueCell);

        templateRow_1_1.addCell(templateCell_2_3);

        templateView.addRow(templateRow_1_1);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object UI_objectToBePresented, final Object UI_nativeViewInfo, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // Casts the object passed to this call, so views built for one header can be
                // refilled for another.
                final DoubleLineTemplateValueWithIconAndValueColumn column = (DoubleLineTemplateValueWithIconAndValueColumn) UI_objectToBePresented;

                // template update:

                // icon:
                iconCell.setIcon(column.getIconIdentifier());
                iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // primary text/info
                // state
                primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // content
                {
                    // A fresh builder per cell, scoped by the braces; the local name takes
                    // precedence over the class name inside the block.
                    N4TemplatePortionBuilder N4TemplatePortionBuilder = new N4TemplatePortionBuilder(column);

                    N4TemplatePortionBuilder.appendValue(column.getPrimaryInfo(), null);

                    primaryTextCell.setContent(N4TemplatePortionBuilder.getSpannableText());

                }

                // primary value
                // state
                primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // content
                {
                    N4TemplatePortionBuilder N4TemplatePortionBuilder = new N4TemplatePortionBuilder(column);

                    N4TemplatePortionBuilder.appendValue(column.getPrimaryValue(), null);

                    primaryValueCell.setContent(N4TemplatePortionBuilder.getSpannableText());

                }

                // secondary text/info
                // state
                secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // content
                {
                    N4TemplatePortionBuilder N4TemplatePortionBuilder = new N4TemplatePortionBuilder(column);

                    N4TemplatePortionBuilder.appendValue(column.getSecondaryInfo(), null);

                    secondaryTextCell.setContent(N4TemplatePortionBuilder.getSpannableText());

                }

                // secondary value
                // state
                secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // content
                {
                    N4TemplatePortionBuilder N4TemplatePortionBuilder = new N4TemplatePortionBuilder(column);

                    N4TemplatePortionBuilder.appendValue(column.getSecondaryValue(), null);

                    secondaryValueCell.setContent(N4TemplatePortionBuilder.getSpannableText());

                }

            }
        };

    }

    /**
     * Identical layout and update steps to the two variants above. Only the method name ties this
     * one to its output variant.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(final N4TemplateRowAPI templateView, final Object UI_objectToBePresented, final Object UI_nativeViewInfo, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet){

        // template declarations:

        // icon
        final N4TemplateIconCellView iconCell;
        
        // primary text/info
        final N4TemplateTextCellView primaryTextCell;

        // primary value
        final N4TemplateValueCellView primaryValueCell;

        // secondary text/info
        final N4TemplateTextCellView secondaryTextCell;

        // secondary value
        final N4TemplateValueCellView secondaryValueCell;
        final Context context = templateView.getViewContext();

        final DoubleLineTemplateValueWithIconAndValueColumn column = (DoubleLineTemplateValueWithIconAndValueColumn) UI_objectToBePresented;

        
        N4TemplateRow templateRow_0_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView templateCell_0_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

        iconCell = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        templateCell_0_2.setContentView(iconCell);

        

        // The row span of 2 pairs with the null cell added at the start of the second row.
        templateCell_0_2.setRowSpan(2);

        templateRow_0_1.addCell(templateCell_0_2);

        N4TemplateCellView templateCell_1_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        primaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCell.setLineSpacing(2);
        
        primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        templateCell_1_2.setContentView(primaryTextCell);

        templateRow_0_1.addCell(templateCell_1_2);

        N4TemplateCellView templateCell_2_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        templateCell_2_2.setContentView(primaryValueCell);

        templateRow_0_1.addCell(templateCell_2_2);

        templateView.addRow(templateRow_0_1);

        N4TemplateRow templateRow_1_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // This fills the first column of the second row, which the icon above already covers.
        templateRow_1_1.addCell(null);

        N4TemplateCellView templateCell_1_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        secondaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryTextCell.setLineSpacing(2);
        
        secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        templateCell_1_3.setContentView(secondaryTextCell);

        templateRow_1_1.addCell(templateCell_1_3);

        N4TemplateCellView templateCell_2_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        
        
        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        templateCell_2_3.setContentView(secondaryValueCell);

        templateRow_1_1.addCell(templateCell_2_3);

        templateView.addRow(templateRow_1_1);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object UI_objectToBePresented, final Object UI_nativeViewInfo, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // Casts the object passed to this call, so the values of the currently shown
                // object fill the cells.
                final DoubleLineTemplateValueWithIconAndValueColumn column = (DoubleLineTemplateValueWithIconAndValueColumn) UI_objectToBePresented;

                // template update:

                // icon:
                iconCell.setIcon(column.getIconIdentifier());
                iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // primary text/info
                // state
                primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // content
                {
                    // A fresh builder per cell; the braces let each block reuse the local name
                    // without a clash.
                    N4TemplatePortionBuilder N4TemplatePortionBuilder = new N4TemplatePortionBuilder(column);

                    N4TemplatePortionBuilder.appendValue(column.getPrimaryInfo(), null);

                    primaryTextCell.setContent(N4TemplatePortionBuilder.getSpannableText());

                }

                // primary value
                // state
                primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // content
                {
                    N4TemplatePortionBuilder N4TemplatePortionBuilder = new N4TemplatePortionBuilder(column);

                    N4TemplatePortionBuilder.appendValue(column.getPrimaryValue(), null);

                    primaryValueCell.setContent(N4TemplatePortionBuilder.getSpannableText());

                }

                // secondary text/info
                // state
                secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // content
                {
                    N4TemplatePortionBuilder N4TemplatePortionBuilder = new N4TemplatePortionBuilder(column);

                    N4TemplatePortionBuilder.appendValue(column.getSecondaryInfo(), null);

                    secondaryTextCell.setContent(N4TemplatePortionBuilder.getSpannableText());

                }

                // secondary value
                // state
                secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // content
                {
                    N4TemplatePortionBuilder N4TemplatePortionBuilder = new N4TemplatePortionBuilder(column);

                    N4TemplatePortionBuilder.appendValue(column.getSecondaryValue(), null);

                    secondaryValueCell.setContent(N4TemplatePortionBuilder.getSpannableText());

                }

            }
        };

    }

}
