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
 * Builds the cell layouts for the variants of
 * DoubleLineTemplateValueWithIdentityImageAndValueColumn. Each method lays out the rows once, then
 * returns an updater that only rewrites the content of the cells it captured.
 */
public class DoubleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * No code in this class calls these private methods; the annotation only silences that
     * warning. Two-row variant: the identity image sits to the left of both rows, primary text and
     * value are in row 0, and secondary text and value are in row 1.
     */
    @SuppressWarnings("unused")
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardFooterPLACARD_FOOTERVariant1(final N4TemplateRowAPI api, Object obj, final Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style){
        final Context myContext = api.getViewContext();

        // Throws ClassCastException unless obj is a
        // DoubleLineTemplateValueWithIdentityImageAndValueColumn; the updater takes its content
        // from its own data argument, not from this object.
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn aspect = (DoubleLineTemplateValueWithIdentityImageAndValueColumn)obj;

        //Row 0
        final N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView imageContainer = new N4TemplateCellView(myContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(myContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        imageContainer.setContentView(imageCell);
        // The image spans both rows, so row 1 must leave its first column empty.
        imageContainer.setRowSpan(2);
        row0.addCell(imageContainer);
        final N4TemplateCellView primaryContainer = new N4TemplateCellView(myContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(myContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        // Text and value cells in the same row share TEXT_BASELINE, so their text lines up along
        // one baseline even where the sizes differ.
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryContainer.setContentView(primaryCell);
        row0.addCell(primaryContainer);
        // The value column uses CONTENT_SIZE and the text column AUTO_SIZE, giving the two columns
        // different sizing rules.
        final N4TemplateCellView primaryValueContainer = new N4TemplateCellView(myContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView primaryValueCell = new N4TemplateValueCellView(myContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The value cell starts at size M and has a maximum of size L.
        primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryValueContainer.setContentView(primaryValueCell);
        row0.addCell(primaryValueContainer);
        api.addRow(row0);

        //Row 1
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This null placeholder fills the column taken by the spanning image. Without it the
        // secondary cells would shift one column left, out from under the primary cells.
        row1.addCell(null);
        final N4TemplateCellView secondaryContainer = new N4TemplateCellView(myContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(myContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryContainer.setContentView(secondaryCell);
        row1.addCell(secondaryContainer);
        final N4TemplateCellView secondaryValueContainer = new N4TemplateCellView(myContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView secondaryValueCell = new N4TemplateValueCellView(myContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryValueContainer.setContentView(secondaryValueCell);
        row1.addCell(secondaryValueContainer);
        api.addRow(row1);

        // The updater captures the cells created above as final locals. Each call overwrites their
        // content, so the same rows can be filled again with new data without being rebuilt.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style){

                // The data argument must be the same aspect type, or this cast throws
                // ClassCastException.
                final DoubleLineTemplateValueWithIdentityImageAndValueColumn aspect = (DoubleLineTemplateValueWithIdentityImageAndValueColumn)data;

                // This uses the context passed to updateTemplate, which hides the outer method's
                // context parameter.
                String debugInfo = N4IconHelper.getIconIDForObject(context);

                //Image
                imageCell.setImage(aspect.getIdentityImage(), context, debugInfo);
                //Primary
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Temporal value and status level are set on every call, so nothing set by an
                // earlier data object is carried over.
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Each cell gets a fresh builder bound to the current aspect, so text from an
                // earlier call is never appended to.
                N4TemplatePortionBuilder primaryBuilder = new N4TemplatePortionBuilder(aspect);
                primaryBuilder.appendValue(aspect.getPrimaryInfo(), null);
                primaryCell.setContent(primaryBuilder.getSpannableText());
                //Primary Value
                primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(aspect);
                primaryValueBuilder.appendValue(aspect.getPrimaryValue(), null);
                primaryValueCell.setContent(primaryValueBuilder.getSpannableText());
                //Secondary
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryBuilder = new N4TemplatePortionBuilder(aspect);
                secondaryBuilder.appendValue(aspect.getSecondaryInfo(), null);
                secondaryCell.setContent(secondaryBuilder.getSpannableText());
                //Secondary Value
                secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryValueBuilder = new N4TemplatePortionBuilder(aspect);
                secondaryValueBuilder.appendValue(aspect.getSecondaryValue(), null);
                secondaryValueCell.setContent(secondaryValueBuilder.getSpannableText());
            }
        };

    }

    /**
     * Single-row variant. Since there is only one row, the image needs no row span and no
     * placeholder cell. The secondary fields are not shown.
     */
    @SuppressWarnings("unused")
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asEditSingleLineEDIT_SINGLE_LINEVariant1(final N4TemplateRowAPI api, Object obj, final Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style){
        final Context myContext = api.getViewContext();

        final DoubleLineTemplateValueWithIdentityImageAndValueColumn aspect = (DoubleLineTemplateValueWithIdentityImageAndValueColumn)obj;

        //One Row
        final N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView imageContainer = new N4TemplateCellView(myContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(myContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        imageContainer.setContentView(imageCell);
        row0.addCell(imageContainer);
        final N4TemplateCellView primaryContainer = new N4TemplateCellView(myContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(myContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        // With only one row there is no second text line to line up with, so text and value are
        // centered vertically like the image.
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        primaryContainer.setContentView(primaryCell);
        row0.addCell(primaryContainer);
        final N4TemplateCellView primaryValueContainer = new N4TemplateCellView(myContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView primaryValueCell = new N4TemplateValueCellView(myContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        primaryValueContainer.setContentView(primaryValueCell);
        row0.addCell(primaryValueContainer);
        api.addRow(row0);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style){

                final DoubleLineTemplateValueWithIdentityImageAndValueColumn aspect = (DoubleLineTemplateValueWithIdentityImageAndValueColumn)data;

                String debugInfo = N4IconHelper.getIconIDForObject(context);

                //Image
                imageCell.setImage(aspect.getIdentityImage(), context, debugInfo);
                //Primary
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryBuilder = new N4TemplatePortionBuilder(aspect);
                primaryBuilder.appendValue(aspect.getPrimaryInfo(), null);
                primaryCell.setContent(primaryBuilder.getSpannableText());
                //Primary Value
                primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(aspect);
                primaryValueBuilder.appendValue(aspect.getPrimaryValue(), null);
                primaryValueCell.setContent(primaryValueBuilder.getSpannableText());
            }
        };

    }

    /**
     * Single-row variant without the image. Primary text and value are the only cells.
     */
    @SuppressWarnings("unused")
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI api, Object obj, final Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style){
        final Context myContext = api.getViewContext();

        final DoubleLineTemplateValueWithIdentityImageAndValueColumn aspect = (DoubleLineTemplateValueWithIdentityImageAndValueColumn)obj;

        //One Row
        final N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView primaryContainer = new N4TemplateCellView(myContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(myContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        primaryContainer.setContentView(primaryCell);
        row0.addCell(primaryContainer);
        final N4TemplateCellView primaryValueContainer = new N4TemplateCellView(myContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView primaryValueCell = new N4TemplateValueCellView(myContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        primaryValueContainer.setContentView(primaryValueCell);
        row0.addCell(primaryValueContainer);
        api.addRow(row0);
        // No image cell exists here, so the updater never looks up an icon id.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style){

                final DoubleLineTemplateValueWithIdentityImageAndValueColumn aspect = (DoubleLineTemplateValueWithIdentityImageAndValueColumn)data;
                //Primary
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryBuilder = new N4TemplatePortionBuilder(aspect);
                primaryBuilder.appendValue(aspect.getPrimaryInfo(), null);
                primaryCell.setContent(primaryBuilder.getSpannableText());
                //Primary Value
                primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(aspect);
                primaryValueBuilder.appendValue(aspect.getPrimaryValue(), null);
                primaryValueCell.setContent(primaryValueBuilder.getSpannableText());
            }
        };

    }

}
