package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithValueColumn;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builds the placard row layouts for a triple-line template with a value
 * column; each factory method returns an update provider that fills those
 * cells from the bound item.
 */
public class TripleLineTemplateValueWithValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the list-variant layout as three rows added to viewManager in order. The first two
     * rows hold a label and a right-aligned value, and the third holds only the context label. The
     * cells are created once here. The returned provider only rewrites their content and state on
     * each updateTemplate call and never adds rows. If data is not a
     * TripleLineTemplateValueWithValueColumn, the cast below throws ClassCastException before any
     * row is added.
     */
    @SuppressWarnings("UnusedAssignment")
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asPlacardListPLACARD_LISTVariant1(N4TemplateRowAPI viewManager, final Object data, final Object record, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context mViewContext = viewManager.getViewContext();
        final TripleLineTemplateValueWithValueColumn viewModel = (TripleLineTemplateValueWithValueColumn) data;
        // This is reused for every cell. Its null start value is overwritten before it is ever
        // read, which is what the UnusedAssignment suppression on the method covers.
        N4TemplateCellView cell = null;
        final N4TemplateTextCellView primaryLabel;
        final N4TemplateValueCellView primaryValue;
        final N4TemplateTextCellView secondaryLabel;
        final N4TemplateValueCellView secondaryValue;
        final N4TemplateTextCellView contextLabel;
        // row 1: primary info label
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                cell = new N4TemplateCellView(mViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    // The chained assignment keeps the final reference the update provider
                    // captures, while the local name is used to configure the cell here.
                    N4TemplateTextCellView content = primaryLabel = new N4TemplateTextCellView(mViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    // Line spacing is set on the three label cells only, and the value cells keep
                    // their default.
                    content.setLineSpacing(2);
                    content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(content);
                }
                row.addCell(cell);
            }
            //    primary value
            {
                // The value cell is CONTENT_SIZE while the label cell beside it is AUTO_SIZE.
                cell = new N4TemplateCellView(mViewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    // Value cells take N4TemplateValueCellView.FormattingClass, not the
                    // N4TemplateFormattingClass used by the text cells. The two enums are not
                    // interchangeable.
                    N4TemplateValueCellView content = primaryValue = new N4TemplateValueCellView(mViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                    content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    // The value text starts at CellSize.M and is allowed up to CellSize.L, one
                    // step above the label cells, which set no maximum.
                    content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                    // TEXT_BASELINE matches the label cell in the same row, so label and value
                    // share one baseline. Change both together.
                    content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(content);
                }
                row.addCell(cell);
            }
            // Rows are added in the order they are built, so this row is the first in the
            // template.
            viewManager.addRow(row);
        }
        // row 2: secondary info label
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                cell = new N4TemplateCellView(mViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    N4TemplateTextCellView content = secondaryLabel = new N4TemplateTextCellView(mViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    content.setLineSpacing(2);
                    content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(content);
                }
                row.addCell(cell);
            }
            //    secondary value
            {
                cell = new N4TemplateCellView(mViewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    N4TemplateValueCellView content = secondaryValue = new N4TemplateValueCellView(mViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                    content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                    content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(content);
                }
                row.addCell(cell);
            }
            viewManager.addRow(row);
        }
        // row 3: context label
        {
            // The third row holds a single AUTO_SIZE cell and has no value column.
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                cell = new N4TemplateCellView(mViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    N4TemplateTextCellView content = contextLabel = new N4TemplateTextCellView(mViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                    content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    content.setLineSpacing(2);
                    content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(content);
                }
                row.addCell(cell);
            }
            viewManager.addRow(row);
        }
        // The anonymous provider captures the five final cell references, so each must be
        // definitely assigned exactly once above. A new cell needs another final local, assigned
        // in the build blocks before this point, or Java rejects the capture.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object data, Object Record, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // The item comes from this call's data argument, not from the object passed when
                // the layout was built. One built layout can therefore show a different item on
                // each update. Any other type makes the cast throw ClassCastException.
                TripleLineTemplateValueWithValueColumn viewModel = (TripleLineTemplateValueWithValueColumn) data;
                {
                    // All three choices are constants and none is read from the item, so the
                    // temporal value and status level never depend on the data. They are still
                    // written on every update, before the content.
                    primaryLabel.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                            null,
                            TemporalValue.NONE,
                            TemporalValue.NONE));
                    primaryLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                            null,
                            StatusLevel.NONE,
                            StatusLevel.NONE));
                    {
                        // Each cell gets a fresh builder, so text appended for one cell never
                        // carries into the next.
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(viewModel);
                        portionBuilder.appendValue(viewModel.getPrimaryInfo(), null);
                        primaryLabel.setContent(portionBuilder.getSpannableText());
                    }
                    primaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                            null,
                            TemporalValue.NONE,
                            TemporalValue.NONE));
                    primaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                            null,
                            StatusLevel.NONE,
                            StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(viewModel);
                        portionBuilder.appendValue(viewModel.getPrimaryValue(), null);
                        primaryValue.setContent(portionBuilder.getSpannableText());
                    }
                    secondaryLabel.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                            null,
                            TemporalValue.NONE,
                            TemporalValue.NONE));
                    secondaryLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                            null,
                            StatusLevel.NONE,
                            StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(viewModel);
                        portionBuilder.appendValue(viewModel.getSecondaryInfo(), null);
                        secondaryLabel.setContent(portionBuilder.getSpannableText());
                    }
                    secondaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                            null,
                            TemporalValue.NONE,
                            TemporalValue.NONE));
                    secondaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                            null,
                            StatusLevel.NONE,
                            StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(viewModel);
                        portionBuilder.appendValue(viewModel.getSecondaryValue(), null);
                        secondaryValue.setContent(portionBuilder.getSpannableText());
                    }
                    // Here the middle choice is null, where every other cell passes
                    // TemporalValue.NONE. The context label's result rests on how chooseValue
                    // treats that second null. The status level call below does the same.
                    contextLabel.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                            null,
                            null,
                            TemporalValue.NONE));
                    contextLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                            null,
                            null,
                            StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(viewModel);
                        portionBuilder.appendValue(viewModel.getContext(), null);
                        contextLabel.setContent(portionBuilder.getSpannableText());
                    }
                }
            }
        };
    }

    /**
     * Card variant. It builds the same three rows with the same cell settings and update logic as
     * the list variant above, so a layout or binding change in one needs the same change in the
     * other two.
     */
    @SuppressWarnings("UnusedAssignment")
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asPlacardCardPLACARD_CARDVariant1(N4TemplateRowAPI viewManager, final Object data, final Object record, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context mViewContext = viewManager.getViewContext();
        // As in the list variant, a data object of another type throws ClassCastException here
        // before any row is added.
        final TripleLineTemplateValueWithValueColumn viewModel = (TripleLineTemplateValueWithValueColumn) data;
        N4TemplateCellView cell = null;
        final N4TemplateTextCellView primaryLabel;
        final N4TemplateValueCellView primaryValue;
        final N4TemplateTextCellView secondaryLabel;
        final N4TemplateValueCellView secondaryValue;
        final N4TemplateTextCellView contextLabel;
        // row 1: primary info label
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                cell = new N4TemplateCellView(mViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    N4TemplateTextCellView content = primaryLabel = new N4TemplateTextCellView(mViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    content.setLineSpacing(2);
                    content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(content);
                }
                row.addCell(cell);
            }
            //    primary value
            {
                cell = new N4TemplateCellView(mViewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    N4TemplateValueCellView content = primaryValue = new N4TemplateValueCellView(mViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                    content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                    content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(content);
                }
                row.addCell(cell);
            }
            viewManager.addRow(row);
        }
        // row 2: secondary info label
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                cell = new N4TemplateCellView(mViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    N4TemplateTextCellView content = secondaryLabel = new N4TemplateTextCellView(mViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    content.setLineSpacing(2);
                    content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(content);
                }
                row.addCell(cell);
            }
            //    secondary value
            {
                cell = new N4TemplateCellView(mViewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    N4TemplateValueCellView content = secondaryValue = new N4TemplateValueCellView(mViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                    content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                    content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(content);
                }
                row.addCell(cell);
            }
            viewManager.addRow(row);
        }
        // row 3: context label
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                cell = new N4TemplateCellView(mViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    N4TemplateTextCellView content = contextLabel = new N4TemplateTextCellView(mViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                    content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    content.setLineSpacing(2);
                    content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(content);
                }
                row.addCell(cell);
            }
            viewManager.addRow(row);
        }
        // The captured final cells must be assigned once in the build blocks above, as in the list
        // variant.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object data, Object Record, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // The item is read from each call's data, not from the object used at build time.
                TripleLineTemplateValueWithValueColumn viewModel = (TripleLineTemplateValueWithValueColumn) data;
                {
                    primaryLabel.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                            null,
                            TemporalValue.NONE,
                            TemporalValue.NONE));
                    primaryLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                            null,
                            StatusLevel.NONE,
                            StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(viewModel);
                        portionBuilder.appendValue(viewModel.getPrimaryInfo(), null);
                        primaryLabel.setContent(portionBuilder.getSpannableText());
                    }
                    primaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                            null,
                            TemporalValue.NONE,
                            TemporalValue.NONE));
                    primaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                            null,
                            StatusLevel.NONE,
                            StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(viewModel);
                        portionBuilder.appendValue(viewModel.getPrimaryValue(), null);
                        primaryValue.setContent(portionBuilder.getSpannableText());
                    }
                    secondaryLabel.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                            null,
                            TemporalValue.NONE,
                            TemporalValue.NONE));
                    secondaryLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                            null,
                            StatusLevel.NONE,
                            StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(viewModel);
                        portionBuilder.appendValue(viewModel.getSecondaryInfo(), null);
                        secondaryLabel.setContent(portionBuilder.getSpannableText());
                    }
                    secondaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                            null,
                            TemporalValue.NONE,
                            TemporalValue.NONE));
                    secondaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                            null,
                            StatusLevel.NONE,
                            StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(viewModel);
                        portionBuilder.appendValue(viewModel.getSecondaryValue(), null);
                        secondaryValue.setContent(portionBuilder.getSpannableText());
                    }
                    // The middle choice is null here, unlike the other cells, which pass
                    // TemporalValue.NONE.
                    contextLabel.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                            null,
                            null,
                            TemporalValue.NONE));
                    contextLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                            null,
                            null,
                            StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(viewModel);
                        portionBuilder.appendValue(viewModel.getContext(), null);
                        contextLabel.setContent(portionBuilder.getSpannableText());
                    }
                }
            }
        };
    }

    /**
     * Header variant. It builds the same rows, cells and bindings as the list and card variants,
     * so keep all three in step when changing one.
     */
    @SuppressWarnings("UnusedAssignment")
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asPlacardHeaderPLACARD_HEADERVariant1(N4TemplateRowAPI viewManager, final Object data, final Object record, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context mViewContext = viewManager.getViewContext();
        // A data object of another type throws ClassCastException here before any row is added.
        final TripleLineTemplateValueWithValueColumn viewModel = (TripleLineTemplateValueWithValueColumn) data;
        N4TemplateCellView cell = null;
        final N4TemplateTextCellView primaryLabel;
        final N4TemplateValueCellView primaryValue;
        final N4TemplateTextCellView secondaryLabel;
        final N4TemplateValueCellView secondaryValue;
        final N4TemplateTextCellView contextLabel;
        // row 1: primary info label
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                cell = new N4TemplateCellView(mViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    N4TemplateTextCellView content = primaryLabel = new N4TemplateTextCellView(mViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    content.setLineSpacing(2);
                    content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(content);
                }
                row.addCell(cell);
            }
            //    primary value
            {
                cell = new N4TemplateCellView(mViewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    N4TemplateValueCellView content = primaryValue = new N4TemplateValueCellView(mViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                    content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                    content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(content);
                }
                row.addCell(cell);
            }
            viewManager.addRow(row);
        }
        // row 2: secondary info label
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                cell = new N4TemplateCellView(mViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    N4TemplateTextCellView content = secondaryLabel = new N4TemplateTextCellView(mViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    content.setLineSpacing(2);
                    content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(content);
                }
                row.addCell(cell);
            }
            //    secondary value
            {
                cell = new N4TemplateCellView(mViewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    N4TemplateValueCellView content = secondaryValue = new N4TemplateValueCellView(mViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                    content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                    content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(content);
                }
                row.addCell(cell);
            }
            viewManager.addRow(row);
        }
        // row 3: context label
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                cell = new N4TemplateCellView(mViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    N4TemplateTextCellView content = contextLabel = new N4TemplateTextCellView(mViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                    content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    content.setLineSpacing(2);
                    content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(content);
                }
                row.addCell(cell);
            }
            viewManager.addRow(row);
        }
        // The captured final cells must be assigned once in the build blocks above.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object data, Object Record, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // The item is read from each call's data, not from the object used at build time.
                TripleLineTemplateValueWithValueColumn viewModel = (TripleLineTemplateValueWithValueColumn) data;
                {
                    primaryLabel.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                            null,
                            TemporalValue.NONE,
                            TemporalValue.NONE));
                    primaryLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                            null,
                            StatusLevel.NONE,
                            StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(viewModel);
                        portionBuilder.appendValue(viewModel.getPrimaryInfo(), null);
                        primaryLabel.setContent(portionBuilder.getSpannableText());
                    }
                    primaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                            null,
                            TemporalValue.NONE,
                            TemporalValue.NONE));
                    primaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                            null,
                            StatusLevel.NONE,
                            StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(viewModel);
                        portionBuilder.appendValue(viewModel.getPrimaryValue(), null);
                        primaryValue.setContent(portionBuilder.getSpannableText());
                    }
                    secondaryLabel.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                            null,
                            TemporalValue.NONE,
                            TemporalValue.NONE));
                    secondaryLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                            null,
                            StatusLevel.NONE,
                            StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(viewModel);
                        portionBuilder.appendValue(viewModel.getSecondaryInfo(), null);
                        secondaryLabel.setContent(portionBuilder.getSpannableText());
                    }
                    secondaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                            null,
                            TemporalValue.NONE,
                            TemporalValue.NONE));
                    secondaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                            null,
                            StatusLevel.NONE,
                            StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(viewModel);
                        portionBuilder.appendValue(viewModel.getSecondaryValue(), null);
                        secondaryValue.setContent(portionBuilder.getSpannableText());
                    }
                    // The middle choice is null here, unlike the other cells, which pass
                    // TemporalValue.NONE.
                    contextLabel.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                            null,
                            null,
                            TemporalValue.NONE));
                    contextLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                            null,
                            null,
                            StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(viewModel);
                        portionBuilder.appendValue(viewModel.getContext(), null);
                        contextLabel.setContent(portionBuilder.getSpannableText());
                    }
                }
            }
        };
    }

}
