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
 * Builds the cells of the DoubleLineTemplateValueWithIconAndValueColumn template in three layouts:
 * icon on the left, no icon, and mirrored with the icon on the right. Each method adds two rows to
 * the given API and returns a provider that refills those same cells from a model.
 */
public class DoubleLineTemplateValueWithIconAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Sets up and returns provider which fills template with given types parameters types
     * Cell layout for DoubleLineTemplateValueWithIconAndValueColumn:
     * cell101 - contains iconIdentifier of DoubleLineTemplateValueWithIconAndValueColumn
     * cell102 - contains primaryInfo of DoubleLineTemplateValueWithIconAndValueColumn
     * cell103 - contains primaryValue of DoubleLineTemplateValueWithIconAndValueColumn
     * cell202 - contains secondaryInfo of DoubleLineTemplateValueWithIconAndValueColumn
     * cell203 - contains secondaryValue of DoubleLineTemplateValueWithIconAndValueColumn
     * @param api row API to which rows are added
     * @return instance of provider
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(N4TemplateRowAPI api, Object dataType, Object templateConfiguration, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType testStyleSet) {

        Context context = api.getViewContext();
        final DoubleLineTemplateValueWithIconAndValueColumn type = (DoubleLineTemplateValueWithIconAndValueColumn) dataType;

        // Cells are numbered by row then column, so cell203 is row 2, column 3. Columns follow the
        // order of addCell calls, so both rows add their cells in the same column order.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cellCenterwrapIcon = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The icon given here is only a starting value; updateTemplate sets the model's icon
        // identifier on every refresh.
        final N4TemplateIconCellView cell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");

        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellCenterwrapIcon.setContentView(cell101);
        // Spanning two rows makes the icon also fill the first column of row2, which is why row2
        // starts with a null cell. Dropping either one shifts the second-line info and value out
        // from under the first-line ones.
        cellCenterwrapIcon.setRowSpan(2);

        row.addCell(cellCenterwrapIcon);

        N4TemplateCellView cellFill = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cell102.setLineSpacing(2);

        // Info and value cells in a row both align to the text baseline, so the two texts line up
        // although they are separate views.
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellFill.setContentView(cell102);

        row.addCell(cellFill);

        // The value column is sized to its content and capped at CellSize.L below, while the info
        // cell before it is AUTO_SIZE.
        N4TemplateCellView cellWrap = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);

        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

        cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);

        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellWrap.setContentView(cell103);

        row.addCell(cellWrap);

        api.addRow(row);

        // The second line uses the SECONDARY formatting classes but the same sizes, alignments and
        // line spacing as the first, keeping info under info and value under value.
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // empty slot below the icon, which spans both rows
        row2.addCell(null);

        N4TemplateCellView cellFill2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cell202.setLineSpacing(2);

        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellFill2.setContentView(cell202);

        row2.addCell(cellFill2);

        N4TemplateCellView cellWrap2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell203 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);

        cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

        cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);

        cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellWrap2.setContentView(cell203);

        row2.addCell(cellWrap2);

        api.addRow(row2);

        // The returned provider holds these final cell views. The layout is built once here, and
        // updates only change content and state.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object dataType, Object templateConfiguration, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType testStyleSet) {
                // This casts the dataType of this call, not the one seen at build time, so the
                // same cell views are refilled for each new model. A dataType of any other class
                // throws ClassCastException here.
                DoubleLineTemplateValueWithIconAndValueColumn model = (DoubleLineTemplateValueWithIconAndValueColumn) dataType;
                {
                    cell101.setIcon(model.getIconIdentifier());

                    // Every property is set again on each update because the cells are reused
                    // between models; a property left out would keep what the previous model set.
                    // Both choices are StatusLevel.NONE and nothing from the model is passed.
                    cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                }
                {
                    // Both choices are TemporalValue.NONE and no model value is passed, so this
                    // template gives no cell a temporal or status marking from the model.
                    cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                    cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        // A new builder is made per cell, so each cell's text holds only the one
                        // value appended to it and nothing from a neighbouring cell.
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(model);

                        portionBuilder.appendValue(model.getPrimaryInfo(), null);

                        cell102.setContent(portionBuilder.getSpannableText());
                    }
                }
                {
                    cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                    cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(model);

                        portionBuilder.appendValue(model.getPrimaryValue(), null);

                        cell103.setContent(portionBuilder.getSpannableText());
                    }
                }
                {
                    cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                    cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(model);

                        portionBuilder.appendValue(model.getSecondaryInfo(), null);

                        cell202.setContent(portionBuilder.getSpannableText());
                    }
                }
                {
                    cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                    cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(model);

                        portionBuilder.appendValue(model.getSecondaryValue(), null);

                        cell203.setContent(portionBuilder.getSpannableText());
                    }
                }
            }

        };
    }

    /**
     * Sets up and returns provider which fills template with given types parameters types
     * Cell layout for DoubleLineTemplateValueWithIconAndValueColumn:
     * cell101 - contains primaryInfo of DoubleLineTemplateValueWithIconAndValueColumn
     * cell102 - contains primaryValue of DoubleLineTemplateValueWithIconAndValueColumn
     * cell201 - contains secondaryInfo of DoubleLineTemplateValueWithIconAndValueColumn
     * cell202 - contains secondaryValue of DoubleLineTemplateValueWithIconAndValueColumn
     * @param api row API to which rows are added
     * @return instance of provider
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object dataType, Object templateConfiguration, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType testStyleSet) {

        Context context = api.getViewContext();
        final DoubleLineTemplateValueWithIconAndValueColumn type = (DoubleLineTemplateValueWithIconAndValueColumn) dataType;

        // Without an icon nothing spans both rows, so neither row needs a null placeholder and the
        // second line's cells are numbered from column 1.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cellFill = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cell101.setLineSpacing(2);

        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellFill.setContentView(cell101);

        row.addCell(cellFill);

        // As in the icon layout, the value column sizes to its content, capped at CellSize.L,
        // beside an AUTO_SIZE info cell.
        N4TemplateCellView cellWrap = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);

        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

        cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);

        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellWrap.setContentView(cell102);

        row.addCell(cellWrap);

        api.addRow(row);

        // The second line matches the first in sizes and alignments, using SECONDARY formatting,
        // so the columns of both lines stay aligned.
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cellFill2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cell201.setLineSpacing(2);

        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellFill2.setContentView(cell201);

        row2.addCell(cellFill2);

        N4TemplateCellView cellWrap2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell202 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);

        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

        cell202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);

        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellWrap2.setContentView(cell202);

        row2.addCell(cellWrap2);

        api.addRow(row2);

        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object dataType, Object templateConfiguration, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType testStyleSet) {
                // This casts the model passed to this call; the cells built above are refilled for
                // every model, and any other class throws ClassCastException.
                DoubleLineTemplateValueWithIconAndValueColumn model = (DoubleLineTemplateValueWithIconAndValueColumn) dataType;
                {
                    // State is set to NONE on each update so nothing from a previous model stays
                    // on a reused cell.
                    cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                    cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(model);

                        portionBuilder.appendValue(model.getPrimaryInfo(), null);

                        cell101.setContent(portionBuilder.getSpannableText());
                    }
                }
                {
                    cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                    cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(model);

                        portionBuilder.appendValue(model.getPrimaryValue(), null);

                        cell102.setContent(portionBuilder.getSpannableText());
                    }
                }
                {
                    cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                    cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(model);

                        portionBuilder.appendValue(model.getSecondaryInfo(), null);

                        cell201.setContent(portionBuilder.getSpannableText());
                    }
                }
                {
                    cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                    cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(model);

                        portionBuilder.appendValue(model.getSecondaryValue(), null);

                        cell202.setContent(portionBuilder.getSpannableText());
                    }
                }
            }

        };
    }

    /**
     * Sets up and returns provider which fills template with given types parameters types
     * Cell layout for DoubleLineTemplateValueWithIconAndValueColumn:
     * cell101 - contains primaryValue of DoubleLineTemplateValueWithIconAndValueColumn
     * cell102 - contains primaryInfo of DoubleLineTemplateValueWithIconAndValueColumn
     * cell201 - contains secondaryValue of DoubleLineTemplateValueWithIconAndValueColumn
     * cell202 - contains secondaryInfo of DoubleLineTemplateValueWithIconAndValueColumn
     * cell103 - contains iconIdentifier of DoubleLineTemplateValueWithIconAndValueColumn
     * @param api row API to which rows are added
     * @return instance of provider
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(N4TemplateRowAPI api, Object dataType, Object templateConfiguration, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType testStyleSet) {

        Context context = api.getViewContext();
        final DoubleLineTemplateValueWithIconAndValueColumn type = (DoubleLineTemplateValueWithIconAndValueColumn) dataType;

        // This is the mirrored layout: the value comes first and is left-aligned, the info is
        // right-aligned, and the icon is last.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cellWrap = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The value column sizes to its content, capped at CellSize.L, and sits at the start of
        // the row in this layout.
        final N4TemplateValueCellView cell101 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);

        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cell101.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);

        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellWrap.setContentView(cell101);

        row.addCell(cellWrap);

        N4TemplateCellView cellFill = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        // The info is right-aligned so that it sits toward the icon column at the end of the row.
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

        cell102.setLineSpacing(2);

        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellFill.setContentView(cell102);

        row.addCell(cellFill);

        N4TemplateCellView cellCenterwrapIcon = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView cell103 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");

        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellCenterwrapIcon.setContentView(cell103);
        // This is the same two-row span as in the icon-first layout, but in the last column, so
        // row2 ends with the null placeholder instead of starting with it.
        cellCenterwrapIcon.setRowSpan(2);

        row.addCell(cellCenterwrapIcon);

        api.addRow(row);

        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Row2 keeps the first line's column order, value then info, so secondary values stay
        // under the primary value.
        N4TemplateCellView cellWrap2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell201 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);

        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cell201.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);

        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellWrap2.setContentView(cell201);

        row2.addCell(cellWrap2);

        N4TemplateCellView cellFill2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

        cell202.setLineSpacing(2);

        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellFill2.setContentView(cell202);

        row2.addCell(cellFill2);

        // empty slot below the icon, which spans both rows
        row2.addCell(null);

        api.addRow(row2);

        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object dataType, Object templateConfiguration, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType testStyleSet) {
                // This casts the model passed to this call, as in the other layouts; any other
                // class throws ClassCastException.
                DoubleLineTemplateValueWithIconAndValueColumn model = (DoubleLineTemplateValueWithIconAndValueColumn) dataType;
                {
                    // Temporal value and status are reset to NONE on each update, so a reused cell
                    // keeps nothing from the previous model.
                    cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                    cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(model);

                        portionBuilder.appendValue(model.getPrimaryValue(), null);

                        cell101.setContent(portionBuilder.getSpannableText());
                    }
                }
                {
                    cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                    cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(model);

                        portionBuilder.appendValue(model.getPrimaryInfo(), null);

                        cell102.setContent(portionBuilder.getSpannableText());
                    }
                }
                {
                    // The icon is filled between the first-row text cells and the second-row ones,
                    // matching its place as the third column of row 1.
                    cell103.setIcon(model.getIconIdentifier());

                    // The icon state is reset to NONE on each update, the same as the text cells.
                    cell103.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                }
                {
                    cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                    cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(model);

                        portionBuilder.appendValue(model.getSecondaryValue(), null);

                        cell201.setContent(portionBuilder.getSpannableText());
                    }
                }
                {
                    cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                    cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(model);

                        portionBuilder.appendValue(model.getSecondaryInfo(), null);

                        cell202.setContent(portionBuilder.getSpannableText());
                    }
                }
            }

        };
    }

}
