package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImage;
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
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

// Factory methods that lay out each output variant's rows and cells and return
// an update provider which fills the image and the two text cells from the value.
public class DoubleLineTemplateValueWithIdentityImageTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the anchor output layout and returns its update provider. Row 1 holds a square image
     * spanning two rows and the primary text. Row 2 holds a placeholder under the image and the
     * secondary text. The five variants in this class build the same layout and fill it the same
     * way, so a change made to one does not carry over to the others.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputAnchorOUTPUT_ANCHORVariant1(
    		N4TemplateRowAPI templateAPI, Object content, Object displayConfiguration, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
    {
        Context context = templateAPI.getViewContext();
        DoubleLineTemplateValueWithIdentityImage value = (DoubleLineTemplateValueWithIdentityImage)content;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell11View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateImageCellView cell11 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cell11.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // The image is centred over the height of both rows, while the two text cells align on
        // their text baseline.
        cell11.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell11View.setContentView(cell11);
        // Spanning two rows lets the one image sit beside both text lines. The span reaches into
        // the row added after row1, so row2 must be the next row added.
        cell11View.setRowSpan(2);
        row1.addCell(cell11View);
        N4TemplateCellView cell12View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell12 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell12.setLineSpacing(2);
        cell12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell12View.setContentView(cell12);
        row1.addCell(cell12View);
        templateAPI.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This empty slot stands in for the column the image cell already covers through its row
        // span of 2, so cell21 lands under cell12 rather than under the image. If the span or the
        // cell order in row1 changes, this placeholder has to change with it.
        row2.addCell(null);
        N4TemplateCellView cell21View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell21 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell21.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell21.setLineSpacing(2);
        cell21.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell21View.setContentView(cell21);
        row2.addCell(cell21View);
        templateAPI.addRow(row2);
        // The provider captures the cells built above, so the layout is made once and each update
        // only refills those same views. No row or cell is added or removed on update.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object content, Object displayConfiguration, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // Content is cast again because an update may carry a different value than the one
                // seen when the layout was built. Any other type throws ClassCastException here.
                DoubleLineTemplateValueWithIdentityImage value = (DoubleLineTemplateValueWithIdentityImage)content;
                // The icon ID comes from the display configuration passed to this update, not the
                // one passed when the layout was built.
                String anchorIconID = N4IconHelper.getIconIDForObject(displayConfiguration);
                cell11.setImage(value.getIdentityImage(), displayConfiguration, anchorIconID);
                // Both choices passed are NONE, and this runs on every update, so whatever
                // temporal value or status level the cell held before is replaced each time.
                cell12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell12.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A fresh builder per cell and per update keeps text from an earlier value from
                // carrying over. This cell's text is built from the primary info alone.
                N4TemplatePortionBuilder portionBuilder12 = new N4TemplatePortionBuilder(value);
                portionBuilder12.appendValue(value.getPrimaryInfo(), null);
                cell12.setContent(portionBuilder12.getSpannableText());
                cell21.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell21.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Same as for cell12, but the text comes from the secondary info alone.
                N4TemplatePortionBuilder portionBuilder21 = new N4TemplatePortionBuilder(value);
                portionBuilder21.appendValue(value.getSecondaryInfo(), null);
                cell21.setContent(portionBuilder21.getSpannableText());
            }
        };
    }

    /**
     * List variant. Its layout and update match the anchor variant cell for cell; keep them in
     * step when changing either.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputListOUTPUT_LISTVariant1(
    		N4TemplateRowAPI templateAPI, Object content, Object displayConfiguration, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
    {
        Context context = templateAPI.getViewContext();
        DoubleLineTemplateValueWithIdentityImage value = (DoubleLineTemplateValueWithIdentityImage)content;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell11View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateImageCellView cell11 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cell11.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell11.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell11View.setContentView(cell11);
        // Span of 2 reaches into row2, which is why row2 starts with an empty slot.
        cell11View.setRowSpan(2);
        row1.addCell(cell11View);
        N4TemplateCellView cell12View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell12 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell12.setLineSpacing(2);
        cell12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell12View.setContentView(cell12);
        row1.addCell(cell12View);
        templateAPI.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for the column the spanning image covers; keep it in step with the span
        // above.
        row2.addCell(null);
        N4TemplateCellView cell21View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell21 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell21.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell21.setLineSpacing(2);
        cell21.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell21View.setContentView(cell21);
        row2.addCell(cell21View);
        templateAPI.addRow(row2);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object content, Object displayConfiguration, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // Cast again on each update, since the content here may differ from the one seen
                // at build time.
                DoubleLineTemplateValueWithIdentityImage value = (DoubleLineTemplateValueWithIdentityImage)content;
                String anchorIconID = N4IconHelper.getIconIDForObject(displayConfiguration);
                cell11.setImage(value.getIdentityImage(), displayConfiguration, anchorIconID);
                cell12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell12.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder12 = new N4TemplatePortionBuilder(value);
                portionBuilder12.appendValue(value.getPrimaryInfo(), null);
                cell12.setContent(portionBuilder12.getSpannableText());
                cell21.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell21.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder21 = new N4TemplatePortionBuilder(value);
                portionBuilder21.appendValue(value.getSecondaryInfo(), null);
                cell21.setContent(portionBuilder21.getSpannableText());
            }
        };
    }

    /**
     * Multi-column list variant. Its layout and update match the anchor variant cell for cell;
     * keep them in step when changing either.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(
    		N4TemplateRowAPI templateAPI, Object content, Object displayConfiguration, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
    {
        Context context = templateAPI.getViewContext();
        DoubleLineTemplateValueWithIdentityImage value = (DoubleLineTemplateValueWithIdentityImage)content;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell11View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateImageCellView cell11 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cell11.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell11.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell11View.setContentView(cell11);
        // Span of 2 reaches into row2, which is why row2 starts with an empty slot.
        cell11View.setRowSpan(2);
        row1.addCell(cell11View);
        N4TemplateCellView cell12View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell12 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell12.setLineSpacing(2);
        cell12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell12View.setContentView(cell12);
        row1.addCell(cell12View);
        templateAPI.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for the column the spanning image covers; keep it in step with the span
        // above.
        row2.addCell(null);
        N4TemplateCellView cell21View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell21 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell21.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell21.setLineSpacing(2);
        cell21.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell21View.setContentView(cell21);
        row2.addCell(cell21View);
        templateAPI.addRow(row2);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object content, Object displayConfiguration, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // Cast again on each update, since the content here may differ from the one seen
                // at build time.
                DoubleLineTemplateValueWithIdentityImage value = (DoubleLineTemplateValueWithIdentityImage)content;
                String anchorIconID = N4IconHelper.getIconIDForObject(displayConfiguration);
                cell11.setImage(value.getIdentityImage(), displayConfiguration, anchorIconID);
                cell12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell12.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder12 = new N4TemplatePortionBuilder(value);
                portionBuilder12.appendValue(value.getPrimaryInfo(), null);
                cell12.setContent(portionBuilder12.getSpannableText());
                cell21.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell21.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder21 = new N4TemplatePortionBuilder(value);
                portionBuilder21.appendValue(value.getSecondaryInfo(), null);
                cell21.setContent(portionBuilder21.getSpannableText());
            }
        };
    }

    /**
     * Notification variant. Its layout and update match the anchor variant cell for cell; keep
     * them in step when changing either.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(
    		N4TemplateRowAPI templateAPI, Object content, Object displayConfiguration, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
    {
        Context context = templateAPI.getViewContext();
        DoubleLineTemplateValueWithIdentityImage value = (DoubleLineTemplateValueWithIdentityImage)content;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell11View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateImageCellView cell11 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cell11.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell11.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell11View.setContentView(cell11);
        // Span of 2 reaches into row2, which is why row2 starts with an empty slot.
        cell11View.setRowSpan(2);
        row1.addCell(cell11View);
        N4TemplateCellView cell12View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell12 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell12.setLineSpacing(2);
        cell12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell12View.setContentView(cell12);
        row1.addCell(cell12View);
        templateAPI.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for the column the spanning image covers; keep it in step with the span
        // above.
        row2.addCell(null);
        N4TemplateCellView cell21View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell21 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell21.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell21.setLineSpacing(2);
        cell21.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell21View.setContentView(cell21);
        row2.addCell(cell21View);
        templateAPI.addRow(row2);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object content, Object displayConfiguration, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // Cast again on each update, since the content here may differ from the one seen
                // at build time.
                DoubleLineTemplateValueWithIdentityImage value = (DoubleLineTemplateValueWithIdentityImage)content;
                String anchorIconID = N4IconHelper.getIconIDForObject(displayConfiguration);
                cell11.setImage(value.getIdentityImage(), displayConfiguration, anchorIconID);
                cell12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell12.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder12 = new N4TemplatePortionBuilder(value);
                portionBuilder12.appendValue(value.getPrimaryInfo(), null);
                cell12.setContent(portionBuilder12.getSpannableText());
                cell21.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell21.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder21 = new N4TemplatePortionBuilder(value);
                portionBuilder21.appendValue(value.getSecondaryInfo(), null);
                cell21.setContent(portionBuilder21.getSpannableText());
            }
        };
    }

    /**
     * Pixel grid item variant. Its layout and update match the anchor variant cell for cell; keep
     * them in step when changing either.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(
    		N4TemplateRowAPI templateAPI, Object content, Object displayConfiguration, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
    {
        Context context = templateAPI.getViewContext();
        DoubleLineTemplateValueWithIdentityImage value = (DoubleLineTemplateValueWithIdentityImage)content;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell11View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateImageCellView cell11 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cell11.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell11.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell11View.setContentView(cell11);
        // Span of 2 reaches into row2, which is why row2 starts with an empty slot.
        cell11View.setRowSpan(2);
        row1.addCell(cell11View);
        N4TemplateCellView cell12View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell12 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell12.setLineSpacing(2);
        cell12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell12View.setContentView(cell12);
        row1.addCell(cell12View);
        templateAPI.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for the column the spanning image covers; keep it in step with the span
        // above.
        row2.addCell(null);
        N4TemplateCellView cell21View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell21 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell21.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell21.setLineSpacing(2);
        cell21.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell21View.setContentView(cell21);
        row2.addCell(cell21View);
        templateAPI.addRow(row2);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object content, Object displayConfiguration, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // Cast again on each update, since the content here may differ from the one seen
                // at build time.
                DoubleLineTemplateValueWithIdentityImage value = (DoubleLineTemplateValueWithIdentityImage)content;
                String anchorIconID = N4IconHelper.getIconIDForObject(displayConfiguration);
                cell11.setImage(value.getIdentityImage(), displayConfiguration, anchorIconID);
                cell12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell12.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder12 = new N4TemplatePortionBuilder(value);
                portionBuilder12.appendValue(value.getPrimaryInfo(), null);
                cell12.setContent(portionBuilder12.getSpannableText());
                cell21.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell21.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder21 = new N4TemplatePortionBuilder(value);
                portionBuilder21.appendValue(value.getSecondaryInfo(), null);
                cell21.setContent(portionBuilder21.getSpannableText());
            }
        };
    }

}
