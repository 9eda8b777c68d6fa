package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builds cell layouts for DoubleLineTemplateValueWithIdentityImageAndValueColumn in three
 * variants. Each variant builds its two rows once on the given row API. It then returns an update
 * provider that refills the captured cell views from each bound object.
 */
public class DoubleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends N4TemplateAPIBase
{

    /*---------------------------------------------------------------------*/
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(final N4TemplateRowAPI templateRowAPI, final Object viewObject, final Object bindingObject, final N4TemplateBoxType N4TemplateBoxType, final N4BasicTemplateStyleSetType N4BasicTemplateStyleSetType)
    {
        // viewObject must be a DoubleLineTemplateValueWithIdentityImageAndValueColumn, or this
        // cast throws ClassCastException before any row is built. Row 1 holds the image, primary
        // info and primary value. Row 2 holds an empty slot, secondary info and secondary value.
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn cachedObject = (DoubleLineTemplateValueWithIdentityImageAndValueColumn)viewObject;
        final N4TemplateProvider.TemplateUpdateProvider templateUpdateProvider;

        Context viewContext = templateRowAPI.getViewContext();
        // row 1
        N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateImageCellView image_1;
        {
            final N4TemplateCellView cell_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // The image cell is created without initial content; the update provider sets its
            // image on every call.
            image_1 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
            image_1.setAspectRatio(AspectRatio.SQUARE_RATIO);
            image_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cell_1.setContentView(image_1);
            // The image covers both rows, so row 2 has to reserve this first column with an empty
            // cell at the same position.
            cell_1.setRowSpan(2);
            row_0.addCell(cell_1);
        }
        final N4TemplateTextCellView text_1;
        {
            final N4TemplateCellView cell_2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            text_1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            text_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            text_1.setLineSpacing(2);
            // The text and value cells of a row both use TEXT_BASELINE so their text shares one
            // baseline. The two-row image is centered instead.
            text_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_2.setContentView(text_1);
            row_0.addCell(cell_2);
        }
        final N4TemplateValueCellView value_1;
        {
            // CONTENT_SIZE with a max of L means the value column takes the width of its content,
            // but no more than CellSize.L.
            final N4TemplateCellView cell_3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            value_1 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateValueCellView.FormattingClass.PRIMARY);
            value_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            value_1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            value_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_3.setContentView(value_1);
            row_0.addCell(cell_3);
        }
        // Row 1 is added before row 2, so the second row of the spanning image falls on row_1.
        templateRowAPI.addRow(row_0);
        // row 2
        N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // This empty slot sits in row 2 under the image, which spans both rows from the first
        // column. It keeps text_2 and value_2 in the same columns as text_1 and value_1. Removing
        // it, or adding it after the other cells, shifts row 2 one column against row 1.
        row_1.addCell(null);
        final N4TemplateTextCellView text_2;
        {
            final N4TemplateCellView cell_4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            text_2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            text_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            text_2.setLineSpacing(2);
            text_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_4.setContentView(text_2);
            row_1.addCell(cell_4);
        }
        final N4TemplateValueCellView value_2;
        {
            final N4TemplateCellView cell_5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            value_2 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateValueCellView.FormattingClass.SECONDARY);
            value_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            value_2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            value_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_5.setContentView(value_2);
            row_1.addCell(cell_5);
        }
        templateRowAPI.addRow(row_1);
        // The provider closes over the cell views built above. Every call sets each cell's
        // temporal value, status level and content again, so nothing from an earlier bound object
        // is left in a cell.
        templateUpdateProvider = new N4TemplateProvider.TemplateUpdateProvider()
        {
            // objectToBind must be a DoubleLineTemplateValueWithIdentityImageAndValueColumn; the
            // cast below throws ClassCastException otherwise.
            @Override
            public void updateTemplate(Object objectToBind, Object objectToLoad, N4TemplateBoxType _boxType, N4BasicTemplateStyleSetType _style)
            {
                //set the wrapper from binder object
                final DoubleLineTemplateValueWithIdentityImageAndValueColumn wrapper = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) objectToBind;
                // The icon id is looked up from objectToLoad, not from the wrapper. The image cell
                // gets it together with the wrapper's identity image and objectToLoad.
                final String iconId = N4IconHelper.getIconIDForObject(objectToLoad);
                image_1.setImage(wrapper.getIdentityImage(), objectToLoad, iconId);
                {
                    // No source value is passed and both alternatives are NONE, so the temporal
                    // value and status level here do not depend on the bound object.
                    text_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    text_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) );
                    // Each cell gets a new builder, so its text holds only this cell's portion and
                    // nothing appended for another cell.
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(wrapper);
                    builder.appendValue(wrapper.getPrimaryInfo(), null);
                    text_1.setContent(builder.getSpannableText());
                }

                {
                    value_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    value_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) );
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(wrapper);
                    builder.appendValue(wrapper.getPrimaryValue(), null);
                    value_1.setContent(builder.getSpannableText());
                }

                {
                    text_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    text_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) );
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(wrapper);
                    builder.appendValue(wrapper.getSecondaryInfo(), null);
                    text_2.setContent(builder.getSpannableText());
                }

                {
                    value_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    value_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) );
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(wrapper);
                    builder.appendValue(wrapper.getSecondaryValue(), null);
                    value_2.setContent(builder.getSpannableText());
                }
            }
        };
        return templateUpdateProvider;
    }
    /*---------------------------------------------------------------------*/
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI templateRowAPI, final Object viewObject, final Object bindingObject, final N4TemplateBoxType N4TemplateBoxType, final N4BasicTemplateStyleSetType N4BasicTemplateStyleSetType)
    {
        // viewObject must be a DoubleLineTemplateValueWithIdentityImageAndValueColumn, or this
        // cast throws ClassCastException. This is the same two-row layout as the image variant,
        // but without the image column.
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn cachedObject = (DoubleLineTemplateValueWithIdentityImageAndValueColumn)viewObject;
        final N4TemplateProvider.TemplateUpdateProvider templateUpdateProvider;

        Context viewContext = templateRowAPI.getViewContext();
        // row 1
        N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateTextCellView text_1;
        {
            // Without the image, the text cell is the first column and starts at the left edge of
            // the row.
            final N4TemplateCellView cell_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            text_1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            text_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            text_1.setLineSpacing(2);
            text_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_1.setContentView(text_1);
            row_0.addCell(cell_1);
        }
        final N4TemplateValueCellView value_1;
        {
            final N4TemplateCellView cell_2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            value_1 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateValueCellView.FormattingClass.PRIMARY);
            value_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            value_1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            value_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_2.setContentView(value_1);
            row_0.addCell(cell_2);
        }
        templateRowAPI.addRow(row_0);
        // row 2
        N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // This layout has no image and no spanning cell, so row 2 needs no empty slot. Its cells
        // match row 1 one for one.
        final N4TemplateTextCellView text_2;
        {
            final N4TemplateCellView cell_3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            text_2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            text_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            text_2.setLineSpacing(2);
            text_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_3.setContentView(text_2);
            row_1.addCell(cell_3);
        }
        final N4TemplateValueCellView value_2;
        {
            final N4TemplateCellView cell_4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            value_2 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateValueCellView.FormattingClass.SECONDARY);
            value_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            value_2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            value_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_4.setContentView(value_2);
            row_1.addCell(cell_4);
        }
        templateRowAPI.addRow(row_1);
        templateUpdateProvider = new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object objectToBind, Object objectToLoad, N4TemplateBoxType _boxType, N4BasicTemplateStyleSetType _style)
            {
                //set the wrapper from binder object
                final DoubleLineTemplateValueWithIdentityImageAndValueColumn wrapper = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) objectToBind;
                {
                    // No source value is passed and both alternatives are NONE, so this cell's
                    // temporal value and status level do not depend on the bound object.
                    text_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    text_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) );
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(wrapper);
                    builder.appendValue(wrapper.getPrimaryInfo(), null);
                    text_1.setContent(builder.getSpannableText());
                }

                {
                    value_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    value_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) );
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(wrapper);
                    builder.appendValue(wrapper.getPrimaryValue(), null);
                    value_1.setContent(builder.getSpannableText());
                }

                {
                    text_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    text_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) );
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(wrapper);
                    builder.appendValue(wrapper.getSecondaryInfo(), null);
                    text_2.setContent(builder.getSpannableText());
                }

                {
                    value_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    value_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) );
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(wrapper);
                    builder.appendValue(wrapper.getSecondaryValue(), null);
                    value_2.setContent(builder.getSpannableText());
                }
            }
        };
        return templateUpdateProvider;
    }
    /*---------------------------------------------------------------------*/
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(final N4TemplateRowAPI templateRowAPI, final Object viewObject, final Object bindingObject, final N4TemplateBoxType N4TemplateBoxType, final N4BasicTemplateStyleSetType N4BasicTemplateStyleSetType)
    {
        // viewObject must be a DoubleLineTemplateValueWithIdentityImageAndValueColumn, or this
        // cast throws ClassCastException. This is the mirrored layout: the value comes first and
        // left-aligned, then the right-aligned text, then the two-row image in the last column.
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn cachedObject = (DoubleLineTemplateValueWithIdentityImageAndValueColumn)viewObject;
        final N4TemplateProvider.TemplateUpdateProvider templateUpdateProvider;

        Context viewContext = templateRowAPI.getViewContext();
        // row 1
        N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateValueCellView value_1;
        {
            final N4TemplateCellView cell_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            value_1 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateValueCellView.FormattingClass.PRIMARY);
            // In the mirrored layout the value is left-aligned at the start of the row, opposite
            // the image variant, where it is right-aligned at the end.
            value_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            value_1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            value_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_1.setContentView(value_1);
            row_0.addCell(cell_1);
        }
        final N4TemplateTextCellView text_1;
        {
            final N4TemplateCellView cell_2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            text_1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            // The text is right-aligned here so it sits against the image in the last column.
            text_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            text_1.setLineSpacing(2);
            text_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_2.setContentView(text_1);
            row_0.addCell(cell_2);
        }
        final N4TemplateImageCellView image_1;
        {
            final N4TemplateCellView cell_3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            image_1 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
            image_1.setAspectRatio(AspectRatio.SQUARE_RATIO);
            image_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cell_3.setContentView(image_1);
            // This image spans both rows from the last column, so row 2 ends with an empty cell
            // for it.
            cell_3.setRowSpan(2);
            row_0.addCell(cell_3);
        }
        templateRowAPI.addRow(row_0);
        // row 2
        N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateValueCellView value_2;
        {
            final N4TemplateCellView cell_4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            value_2 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateValueCellView.FormattingClass.SECONDARY);
            value_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            value_2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            value_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_4.setContentView(value_2);
            row_1.addCell(cell_4);
        }
        final N4TemplateTextCellView text_2;
        {
            final N4TemplateCellView cell_5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            text_2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            text_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            text_2.setLineSpacing(2);
            text_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_5.setContentView(text_2);
            row_1.addCell(cell_5);
        }
        // The empty slot goes last here because the two-row image is the last cell of row 1. It
        // must stay after value_2 and text_2 so that they line up under value_1 and text_1.
        row_1.addCell(null);
        templateRowAPI.addRow(row_1);
        templateUpdateProvider = new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object objectToBind, Object objectToLoad, N4TemplateBoxType _boxType, N4BasicTemplateStyleSetType _style)
            {
                //set the wrapper from binder object
                final DoubleLineTemplateValueWithIdentityImageAndValueColumn wrapper = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) objectToBind;
                {
                    // No source value is passed and both alternatives are NONE, so this cell's
                    // temporal value and status level do not depend on the bound object. The new
                    // builder holds only the primary value.
                    value_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    value_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) );
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(wrapper);
                    builder.appendValue(wrapper.getPrimaryValue(), null);
                    value_1.setContent(builder.getSpannableText());
                }

                {
                    text_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    text_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) );
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(wrapper);
                    builder.appendValue(wrapper.getPrimaryInfo(), null);
                    text_1.setContent(builder.getSpannableText());
                }

                // The icon id is looked up from objectToLoad, not from the wrapper. The image is
                // filled between the row 1 and row 2 cells, matching the order in which its column
                // was built.
                final String iconId = N4IconHelper.getIconIDForObject(objectToLoad);
                image_1.setImage(wrapper.getIdentityImage(), objectToLoad, iconId);
                {
                    value_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    value_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) );
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(wrapper);
                    builder.appendValue(wrapper.getSecondaryValue(), null);
                    value_2.setContent(builder.getSpannableText());
                }

                {
                    text_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    text_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) );
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(wrapper);
                    builder.appendValue(wrapper.getSecondaryInfo(), null);
                    text_2.setContent(builder.getSpannableText());
                }
            }
        };
        return templateUpdateProvider;
    }
}
