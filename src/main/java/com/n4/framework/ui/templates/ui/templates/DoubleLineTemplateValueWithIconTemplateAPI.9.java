package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIcon;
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
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builds double-line templates with an icon: the static factory methods lay out the rows and
 * cells for each output variant and return an updater that fills them with icon and info values.
 */
public class DoubleLineTemplateValueWithIconTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds a two-row layout on rowAPI and returns the updater that fills it. The icon spans both
     * rows, the primary text sits beside it in the first row, and the secondary text sits below
     * the primary text in the second row.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(N4TemplateRowAPI rowAPI, Object value, Object obj, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {

        Context context = rowAPI.getViewContext();

        DoubleLineTemplateValueWithIcon templateValue = (DoubleLineTemplateValueWithIcon) value;

        // These are final and assigned exactly once inside the blocks below. Java requires them to
        // be definitely assigned before the anonymous updater can capture them, so each must keep
        // a single assignment on every path.
        final N4TemplateIconCellView iconCell;
        final N4TemplateTextCellView primaryCell;
        final N4TemplateTextCellView secondaryCell;

        {
            N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                {
                    // The icon column has a fixed size, while both text columns use AUTO_SIZE.
                    N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

                    // This identifier only holds until the first update, because updateTemplate
                    // always sets the value's own icon identifier.
                    iconCell = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");

                    iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                    cellView.setContentView(iconCell);

                    // Because the icon cell spans both rows, the second row starts with an empty
                    // slot instead of a cell of its own.
                    cellView.setRowSpan(2);
                    templateRow.addCell(cellView);
                }

                {
                    N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                    // The formatting class is the only setting that differs between this cell and
                    // the secondary cell. Size, left alignment, line spacing 2 and baseline
                    // alignment match, so both lines line up in the same column.
                    primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    primaryCell.setLineSpacing(2);
                    // The text cells align on the text baseline, while the icon is centred over
                    // the full height of both rows.
                    primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cellView.setContentView(primaryCell);

                    templateRow.addCell(cellView);
                }
            }
            // The first row added holds the icon and the primary text, and the second holds the
            // empty slot and the secondary text.
            rowAPI.addRow(templateRow);
        }

        {
            N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // empty slot below the icon, which spans both rows
                {
                    N4TemplateCellView cellView = null;

                    // The null goes in before the secondary cell so that the secondary cell is
                    // second in its row, the same position the primary cell has in the first row.
                    templateRow.addCell(cellView);
                }

                {
                    N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                    secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    secondaryCell.setLineSpacing(2);
                    secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cellView.setContentView(secondaryCell);

                    templateRow.addCell(cellView);
                }
            }
            rowAPI.addRow(templateRow);
        }

        // The updater only writes into the three cells captured above and never adds rows or
        // cells. Layout happens once per call of this method, and content changes go through
        // updateTemplate.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object obj, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {

                // This cast reads the updater's own value parameter, which shadows the outer one.
                // The cells therefore show the value passed at update time, not the one given when
                // the layout was built. A value of any other type throws ClassCastException here.
                DoubleLineTemplateValueWithIcon templateValue = (DoubleLineTemplateValueWithIcon) value;

                {
                    {
                        iconCell.setIcon(templateValue.getIconIdentifier());

                        // The state level is set on every update together with the icon, so it is
                        // always reassigned whenever the icon changes.
                        iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    }
                }

                {
                    {
                        // The temporal value and status level are assigned before the content on
                        // every update. Each call sets them again and does not depend on what an
                        // earlier update left in the cell.
                        primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                        primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    }
                    {
                        // Each cell gets its own builder instance, so the primary and secondary
                        // texts are never built in the same one.
                        N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(templateValue);

                        valueBuilder.appendValue(templateValue.getPrimaryInfo(), null);

                        // The cell receives the builder's spannable text, not the raw primary
                        // info.
                        primaryCell.setContent(valueBuilder.getSpannableText());
                    }
                }

                {
                    {
                        // The secondary cell is reset the same way as the primary one so that both
                        // lines carry the same temporal value and status level after an update.
                        secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                        secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    }
                    {
                        N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(templateValue);

                        // This mirrors the primary block, with the secondary info in a separate
                        // builder.
                        valueBuilder.appendValue(templateValue.getSecondaryInfo(), null);

                        secondaryCell.setContent(valueBuilder.getSpannableText());
                    }
                }
            }

        };

    }

    /**
     * This has the same rows, cells and updater as the activity-value variant, and only the output
     * type named in the method differs. A layout change made in one variant has to be repeated in
     * the others to keep them alike.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputSelectionOUTPUT_SELECTIONVariant1(N4TemplateRowAPI rowAPI, Object value, Object obj, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {

        Context context = rowAPI.getViewContext();

        DoubleLineTemplateValueWithIcon templateValue = (DoubleLineTemplateValueWithIcon) value;

        final N4TemplateIconCellView iconCell;
        final N4TemplateTextCellView primaryCell;
        final N4TemplateTextCellView secondaryCell;

        {
            N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                {
                    N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

                    iconCell = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");

                    iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                    cellView.setContentView(iconCell);

                    // The icon spans both rows here too, which is why the second row begins with
                    // an empty slot.
                    cellView.setRowSpan(2);
                    templateRow.addCell(cellView);
                }

                {
                    N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                    primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    primaryCell.setLineSpacing(2);
                    primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cellView.setContentView(primaryCell);

                    templateRow.addCell(cellView);
                }
            }
            rowAPI.addRow(templateRow);
        }

        {
            N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // empty slot below the icon, which spans both rows
                {
                    N4TemplateCellView cellView = null;

                    // The empty slot keeps the secondary cell second in its row, matching the
                    // primary cell above it.
                    templateRow.addCell(cellView);
                }

                {
                    N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                    secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    secondaryCell.setLineSpacing(2);
                    secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cellView.setContentView(secondaryCell);

                    templateRow.addCell(cellView);
                }
            }
            rowAPI.addRow(templateRow);
        }

        // The updater writes only into the captured cells. The layout is not rebuilt on update.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object obj, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {

                // The cast uses the updater's own value parameter, so a value of another type
                // throws ClassCastException here.
                DoubleLineTemplateValueWithIcon templateValue = (DoubleLineTemplateValueWithIcon) value;

                {
                    {
                        iconCell.setIcon(templateValue.getIconIdentifier());

                        iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    }
                }

                {
                    {
                        primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                        primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    }
                    {
                        N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(templateValue);

                        valueBuilder.appendValue(templateValue.getPrimaryInfo(), null);

                        primaryCell.setContent(valueBuilder.getSpannableText());
                    }
                }

                {
                    {
                        secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                        secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    }
                    {
                        N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(templateValue);

                        valueBuilder.appendValue(templateValue.getSecondaryInfo(), null);

                        secondaryCell.setContent(valueBuilder.getSpannableText());
                    }
                }
            }

        };

    }

    /**
     * This has the same rows, cells and updater as the activity-value variant, and only the output
     * type named in the method differs. A layout change made in one variant has to be repeated in
     * the others to keep them alike.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(N4TemplateRowAPI rowAPI, Object value, Object obj, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {

        Context context = rowAPI.getViewContext();

        DoubleLineTemplateValueWithIcon templateValue = (DoubleLineTemplateValueWithIcon) value;

        final N4TemplateIconCellView iconCell;
        final N4TemplateTextCellView primaryCell;
        final N4TemplateTextCellView secondaryCell;

        {
            N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                {
                    N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

                    iconCell = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");

                    iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                    cellView.setContentView(iconCell);

                    // The icon spans both rows here too, which is why the second row begins with
                    // an empty slot.
                    cellView.setRowSpan(2);
                    templateRow.addCell(cellView);
                }

                {
                    N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                    primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    primaryCell.setLineSpacing(2);
                    primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cellView.setContentView(primaryCell);

                    templateRow.addCell(cellView);
                }
            }
            rowAPI.addRow(templateRow);
        }

        {
            N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // empty slot below the icon, which spans both rows
                {
                    N4TemplateCellView cellView = null;

                    // The empty slot keeps the secondary cell second in its row, matching the
                    // primary cell above it.
                    templateRow.addCell(cellView);
                }

                {
                    N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                    secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    secondaryCell.setLineSpacing(2);
                    secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cellView.setContentView(secondaryCell);

                    templateRow.addCell(cellView);
                }
            }
            rowAPI.addRow(templateRow);
        }

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object obj, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {

                // The cast uses the updater's own value parameter, so a value of another type
                // throws ClassCastException here.
                DoubleLineTemplateValueWithIcon templateValue = (DoubleLineTemplateValueWithIcon) value;

                {
                    {
                        iconCell.setIcon(templateValue.getIconIdentifier());

                        iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    }
                }

                {
                    {
                        primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                        primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    }
                    {
                        N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(templateValue);

                        valueBuilder.appendValue(templateValue.getPrimaryInfo(), null);

                        primaryCell.setContent(valueBuilder.getSpannableText());
                    }
                }

                {
                    {
                        secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                        secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    }
                    {
                        N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(templateValue);

                        valueBuilder.appendValue(templateValue.getSecondaryInfo(), null);

                        secondaryCell.setContent(valueBuilder.getSpannableText());
                    }
                }
            }

        };

    }

    /**
     * This has the same rows, cells and updater as the activity-value variant, and only the output
     * type named in the method differs. A layout change made in one variant has to be repeated in
     * the others to keep them alike.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(N4TemplateRowAPI rowAPI, Object value, Object obj, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {

        Context context = rowAPI.getViewContext();

        DoubleLineTemplateValueWithIcon templateValue = (DoubleLineTemplateValueWithIcon) value;

        final N4TemplateIconCellView iconCell;
        final N4TemplateTextCellView primaryCell;
        final N4TemplateTextCellView secondaryCell;

        {
            N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                {
                    N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

                    iconCell = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");

                    iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                    cellView.setContentView(iconCell);

                    // The icon spans both rows here too, which is why the second row begins with
                    // an empty slot.
                    cellView.setRowSpan(2);
                    templateRow.addCell(cellView);
                }

                {
                    N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                    primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    primaryCell.setLineSpacing(2);
                    primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cellView.setContentView(primaryCell);

                    templateRow.addCell(cellView);
                }
            }
            rowAPI.addRow(templateRow);
        }

        {
            N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // empty slot below the icon, which spans both rows
                {
                    N4TemplateCellView cellView = null;

                    // The empty slot keeps the secondary cell second in its row, matching the
                    // primary cell above it.
                    templateRow.addCell(cellView);
                }

                {
                    N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                    secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    secondaryCell.setLineSpacing(2);
                    secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cellView.setContentView(secondaryCell);

                    templateRow.addCell(cellView);
                }
            }
            rowAPI.addRow(templateRow);
        }

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object obj, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {

                // The cast uses the updater's own value parameter, so a value of another type
                // throws ClassCastException here.
                DoubleLineTemplateValueWithIcon templateValue = (DoubleLineTemplateValueWithIcon) value;

                {
                    {
                        iconCell.setIcon(templateValue.getIconIdentifier());

                        iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    }
                }

                {
                    {
                        primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                        primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    }
                    {
                        N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(templateValue);

                        valueBuilder.appendValue(templateValue.getPrimaryInfo(), null);

                        primaryCell.setContent(valueBuilder.getSpannableText());
                    }
                }

                {
                    {
                        secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                        secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    }
                    {
                        N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(templateValue);

                        valueBuilder.appendValue(templateValue.getSecondaryInfo(), null);

                        secondaryCell.setContent(valueBuilder.getSpannableText());
                    }
                }
            }

        };

    }

    /**
     * This has the same rows, cells and updater as the activity-value variant, even though its
     * output type is the collapsed header. Any difference between the collapsed and expanded
     * header would have to be made here, because the code for the two is identical.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(N4TemplateRowAPI rowAPI, Object value, Object obj, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {

        Context context = rowAPI.getViewContext();

        DoubleLineTemplateValueWithIcon templateValue = (DoubleLineTemplateValueWithIcon) value;

        final N4TemplateIconCellView iconCell;
        final N4TemplateTextCellView primaryCell;
        final N4TemplateTextCellView secondaryCell;

        {
            N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                {
                    N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

                    iconCell = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");

                    iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                    cellView.setContentView(iconCell);

                    // The icon spans both rows here too, which is why the second row begins with
                    // an empty slot.
                    cellView.setRowSpan(2);
                    templateRow.addCell(cellView);
                }

                {
                    N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                    primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    primaryCell.setLineSpacing(2);
                    primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cellView.setContentView(primaryCell);

                    templateRow.addCell(cellView);
                }
            }
            rowAPI.addRow(templateRow);
        }

        {
            N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // empty slot below the icon, which spans both rows
                {
                    N4TemplateCellView cellView = null;

                    // The empty slot keeps the secondary cell second in its row, matching the
                    // primary cell above it.
                    templateRow.addCell(cellView);
                }

                {
                    N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                    secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    secondaryCell.setLineSpacing(2);
                    secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cellView.setContentView(secondaryCell);

                    templateRow.addCell(cellView);
                }
            }
            rowAPI.addRow(templateRow);
        }

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object obj, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {

                // The cast uses the updater's own value parameter, so a value of another type
                // throws ClassCastException here.
                DoubleLineTemplateValueWithIcon templateValue = (DoubleLineTemplateValueWithIcon) value;

                {
                    {
                        iconCell.setIcon(templateValue.getIconIdentifier());

                        iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    }
                }

                {
                    {
                        primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                        primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    }
                    {
                        N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(templateValue);

                        valueBuilder.appendValue(templateValue.getPrimaryInfo(), null);

                        primaryCell.setContent(valueBuilder.getSpannableText());
                    }
                }

                {
                    {
                        secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                        secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    }
                    {
                        N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(templateValue);

                        valueBuilder.appendValue(templateValue.getSecondaryInfo(), null);

                        secondaryCell.setContent(valueBuilder.getSpannableText());
                    }
                }
            }

        };

    }
}
