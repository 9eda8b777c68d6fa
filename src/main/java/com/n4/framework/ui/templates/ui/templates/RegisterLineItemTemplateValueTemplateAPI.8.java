package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RegisterLineItemTemplateValue;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Template API for a register line item, shown with an identity image, pricing rows and a comment
 * with a tag.
 */
public class RegisterLineItemTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the view tree once: the image on the left spans all four rows, beside the name and
     * price, the primary option and its adjustment, the discount and its adjustment, and the
     * comment and tag. The returned provider fills those views with each value it is given.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_output_selectionOUTPUT_SELECTIONVariant1(N4TemplateRowAPI templateAPI, Object output, Object holder, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyle) {
        final Context context = templateAPI.getViewContext();

        // construct views and attach them to the top container view
        RegisterLineItemTemplateValue item = (RegisterLineItemTemplateValue) output;
        N4TemplateRow columnsNewRow;
        N4TemplateRow row0col1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView image_holder_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The cells are final so the anonymous provider below can capture them and update the same
        // instances later.
        final N4TemplateImageCellView image = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        image.setAspectRatio(AspectRatio.SQUARE_RATIO);
        image.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        image_holder_0.setContentView(image);
        // The image spans four rows, matching the four addRow calls here. Adding or removing a row
        // without changing this span leaves the image and the other columns misaligned.
        image_holder_0.setRowSpan(4);
        row0col1.addCell(image_holder_0);
        N4TemplateCellView col1_holder_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        nameCell.setLineSpacing(2);
        nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        col1_holder_0.setContentView(nameCell);
        row0col1.addCell(col1_holder_0);
        N4TemplateCellView col2_holder_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateTextCellView priceCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        priceCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        priceCell.setLineSpacing(2);
        priceCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        col2_holder_0.setContentView(priceCell);
        row0col1.addCell(col2_holder_0);
        templateAPI.addRow(row0col1);

        // The variable is reused for rows two to four, but each is a new row object, so rows
        // already added are not changed.
        columnsNewRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null cell fills the first column slot, which the image above already covers through
        // its row span. Without it, the two text cells would shift left under the image instead of
        // sitting under the name and price.
        columnsNewRow.addCell(null);
        N4TemplateCellView col1_holder_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryOptionCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        primaryOptionCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryOptionCell.setLineSpacing(2);
        primaryOptionCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        col1_holder_2.setContentView(primaryOptionCell);
        columnsNewRow.addCell(col1_holder_2);
        N4TemplateCellView col2_holder_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateTextCellView primaryOptionPriceAdjustmentCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        primaryOptionPriceAdjustmentCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryOptionPriceAdjustmentCell.setLineSpacing(2);
        primaryOptionPriceAdjustmentCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        col2_holder_2.setContentView(primaryOptionPriceAdjustmentCell);
        columnsNewRow.addCell(col2_holder_2);
        templateAPI.addRow(columnsNewRow);

        columnsNewRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null cell keeps this row's columns under the image's row span, as in the row above.
        columnsNewRow.addCell(null);
        N4TemplateCellView col1_holder_4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView discountCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        discountCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        discountCell.setLineSpacing(2);
        discountCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        col1_holder_4.setContentView(discountCell);
        columnsNewRow.addCell(col1_holder_4);
        N4TemplateCellView col2_holder_4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateTextCellView discountPriceAdjustmentCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        discountPriceAdjustmentCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        discountPriceAdjustmentCell.setLineSpacing(2);
        discountPriceAdjustmentCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        col2_holder_4.setContentView(discountPriceAdjustmentCell);
        columnsNewRow.addCell(col2_holder_4);
        templateAPI.addRow(columnsNewRow);

        columnsNewRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null cell keeps this row's columns under the image's row span, as in the rows above.
        columnsNewRow.addCell(null);
        N4TemplateCellView col1_holder_6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateFormattedTextCellView commentCell = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        commentCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        commentCell.setLineSpacing(2);
        commentCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        col1_holder_6.setContentView(commentCell);
        columnsNewRow.addCell(col1_holder_6);
        N4TemplateCellView col2_holder_6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateBadgeCellView tagCell = new N4TemplateBadgeCellView(context);
        tagCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        tagCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        col2_holder_6.setContentView(tagCell);
        columnsNewRow.addCell(col2_holder_6);
        templateAPI.addRow(columnsNewRow);

        // return provider
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // Every cell is set again on each call, so when the same views are updated with
            // another value, nothing from the earlier value is left behind. Any new cell needs its
            // own setter here, or it keeps stale content.
            @Override
            public void updateTemplate(Object templateValue, Object holder, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType style) {
                // The value must be a RegisterLineItemTemplateValue, or this cast throws
                // ClassCastException.
                RegisterLineItemTemplateValue value = (RegisterLineItemTemplateValue) templateValue;
                // The selection id comes from the holder, not the value, so the image can depend
                // on which holder is being bound.
                String selectionId = N4IconHelper.getIconIDForObject(holder);
                N4TemplatePortionBuilder builder;
                image.setImage(value.getIdentityImage(), holder, selectionId);
                nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Each cell gets a new builder, so the text and spans of one field never run into
                // the next cell.
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getName(), null);
                nameCell.setContent(builder.getSpannableText());
                priceCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                priceCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getPrice(), null);
                priceCell.setContent(builder.getSpannableText());
                primaryOptionCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                primaryOptionCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getPrimaryOption(), null);
                primaryOptionCell.setContent(builder.getSpannableText());
                primaryOptionPriceAdjustmentCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                primaryOptionPriceAdjustmentCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getPrimaryOptionPriceAdjustment(), null);
                primaryOptionPriceAdjustmentCell.setContent(builder.getSpannableText());
                discountCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                discountCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getPrimaryDiscount(), null);
                discountCell.setContent(builder.getSpannableText());
                discountPriceAdjustmentCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                discountPriceAdjustmentCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getPrimaryDiscountPriceAdjustment(), null);
                discountPriceAdjustmentCell.setContent(builder.getSpannableText());
                // The emphasis opened here must be closed before getSpannableText. Otherwise the
                // comment text would be returned inside an open emphasis span.
                builder = new N4TemplatePortionBuilder(value);
                builder.appendEmphasis();
                builder.appendValue(value.getComment(), null);
                builder.endEmphasis();
                commentCell.setContent(builder.getSpannableText());
                // The tag goes through objectToString before display, because the badge takes text
                // rather than the raw tag object.
                tagCell.setText(null, N4TemplateBuilderBase.objectToString(value.getTag()), null);
                tagCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                tagCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                tagCell.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
            }
        };
    }

}
