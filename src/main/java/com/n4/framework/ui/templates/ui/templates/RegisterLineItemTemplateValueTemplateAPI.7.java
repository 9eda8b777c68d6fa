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
 * This class builds the template for a register line item. It lays out the cells once and returns
 * a provider that fills them from each item.
 */
public class RegisterLineItemTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Lays out the rows and cells of the paid placard header variant and returns
     * a provider that fills those cells with the line item's values.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_full_paidPLACARD_HEADERVariant1(
        N4TemplateRowAPI container,
        Object value,
        Object parameter,
        N4TemplateBoxType n4TemplateBoxType,
        N4BasicTemplateStyleSetType styleAssetGroup) {
        final Context __CONTEXT__ = container.getViewContext();
        // This casts the value handed in at layout time. The provider below casts its own argument
        // again on every update.
        final RegisterLineItemTemplateValue __VALUE__ = (RegisterLineItemTemplateValue) value;
        final N4TemplateRow __ROW_0__ = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The image cell has a fixed size, and the square ratio below sets its shape whatever
        // image is loaded.
        com.n4.framework.view.template.N4TemplateCellView identityImage = new N4TemplateCellView(__CONTEXT__, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView identityImage_VIEW_ELEMENT = new N4TemplateImageCellView(__CONTEXT__, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImage_VIEW_ELEMENT.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImage_VIEW_ELEMENT.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        identityImage.setContentView(identityImage_VIEW_ELEMENT);
        // The image spans all four rows built below, so it stays beside every text line. If a row
        // is added or removed, change this span to match.
        identityImage.setRowSpan(4);
        __ROW_0__.addCell(identityImage);
        // The middle column is AUTO_SIZE and the right column is CONTENT_SIZE in every row. This
        // keeps the price, the adjustments and the tag in one right-hand column.
        com.n4.framework.view.template.N4TemplateCellView name_X_price = new N4TemplateCellView(__CONTEXT__, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView name_VIEW_ELEMENT = new N4TemplateTextCellView(__CONTEXT__, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        name_VIEW_ELEMENT.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        name_VIEW_ELEMENT.setLineSpacing(2);
        // The name and the price both align to the text baseline, so their text sits on one line
        // even when the cells differ in height.
        name_VIEW_ELEMENT.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        name_X_price.setContentView(name_VIEW_ELEMENT);
        __ROW_0__.addCell(name_X_price);
        com.n4.framework.view.template.N4TemplateCellView price = new N4TemplateCellView(__CONTEXT__, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateFormattedTextCellView price_VIEW_ELEMENT = new N4TemplateFormattedTextCellView(__CONTEXT__, N4TemplateCellBaseContentAPI.CellSize.M);
        price_VIEW_ELEMENT.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        price_VIEW_ELEMENT.setLineSpacing(2);
        price_VIEW_ELEMENT.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        price.setContentView(price_VIEW_ELEMENT);
        __ROW_0__.addCell(price);
        // Rows are added to the container in order, so they appear top to bottom as rows 0 to 3.
        container.addRow(__ROW_0__);
        final N4TemplateRow __ROW_1__ = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This empty cell holds the column that the spanned image covers. Without it, this row's
        // cells would shift left into the image column.
        __ROW_1__.addCell(null);
        com.n4.framework.view.template.N4TemplateCellView primaryOption_X_primaryOptionPriceAdjustment = new N4TemplateCellView(__CONTEXT__, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryOption_VIEW_ELEMENT = new N4TemplateTextCellView(__CONTEXT__, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        primaryOption_VIEW_ELEMENT.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryOption_VIEW_ELEMENT.setLineSpacing(2);
        primaryOption_VIEW_ELEMENT.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryOption_X_primaryOptionPriceAdjustment.setContentView(primaryOption_VIEW_ELEMENT);
        __ROW_1__.addCell(primaryOption_X_primaryOptionPriceAdjustment);
        com.n4.framework.view.template.N4TemplateCellView primaryOptionPriceAdjustment = new N4TemplateCellView(__CONTEXT__, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateTextCellView primaryOptionPriceAdjustment_VIEW_ELEMENT = new N4TemplateTextCellView(__CONTEXT__, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        primaryOptionPriceAdjustment_VIEW_ELEMENT.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryOptionPriceAdjustment_VIEW_ELEMENT.setLineSpacing(2);
        primaryOptionPriceAdjustment_VIEW_ELEMENT.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryOptionPriceAdjustment.setContentView(primaryOptionPriceAdjustment_VIEW_ELEMENT);
        __ROW_1__.addCell(primaryOptionPriceAdjustment);
        container.addRow(__ROW_1__);
        final N4TemplateRow __ROW_2__ = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This empty cell holds the image column, the same as in the row above.
        __ROW_2__.addCell(null);
        com.n4.framework.view.template.N4TemplateCellView primaryDiscount_X_primaryDiscountPriceAdjustment = new N4TemplateCellView(__CONTEXT__, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryDiscount_VIEW_ELEMENT = new N4TemplateTextCellView(__CONTEXT__, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        primaryDiscount_VIEW_ELEMENT.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryDiscount_VIEW_ELEMENT.setLineSpacing(2);
        primaryDiscount_VIEW_ELEMENT.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryDiscount_X_primaryDiscountPriceAdjustment.setContentView(primaryDiscount_VIEW_ELEMENT);
        __ROW_2__.addCell(primaryDiscount_X_primaryDiscountPriceAdjustment);
        com.n4.framework.view.template.N4TemplateCellView primaryDiscountPriceAdjustment = new N4TemplateCellView(__CONTEXT__, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateTextCellView primaryDiscountPriceAdjustment_VIEW_ELEMENT = new N4TemplateTextCellView(__CONTEXT__, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        primaryDiscountPriceAdjustment_VIEW_ELEMENT.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryDiscountPriceAdjustment_VIEW_ELEMENT.setLineSpacing(2);
        primaryDiscountPriceAdjustment_VIEW_ELEMENT.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryDiscountPriceAdjustment.setContentView(primaryDiscountPriceAdjustment_VIEW_ELEMENT);
        __ROW_2__.addCell(primaryDiscountPriceAdjustment);
        container.addRow(__ROW_2__);
        final N4TemplateRow __ROW_3__ = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This empty cell holds the image column, so the comment and tag line up with the rows
        // above.
        __ROW_3__.addCell(null);
        com.n4.framework.view.template.N4TemplateCellView comment = new N4TemplateCellView(__CONTEXT__, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateFormattedTextCellView comment_VIEW_ELEMENT = new N4TemplateFormattedTextCellView(__CONTEXT__, N4TemplateCellBaseContentAPI.CellSize.M);
        comment_VIEW_ELEMENT.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        comment_VIEW_ELEMENT.setLineSpacing(2);
        comment_VIEW_ELEMENT.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        comment.setContentView(comment_VIEW_ELEMENT);
        __ROW_3__.addCell(comment);
        com.n4.framework.view.template.N4TemplateCellView tag = new N4TemplateCellView(__CONTEXT__, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateBadgeCellView tag_VIEW_ELEMENT = new N4TemplateBadgeCellView(__CONTEXT__);
        // The badge can grow only up to size M, which matches the other cells in this layout.
        tag_VIEW_ELEMENT.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        // The badge is centred vertically, unlike the text cells beside it, which align to the
        // baseline.
        tag_VIEW_ELEMENT.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        tag.setContentView(tag_VIEW_ELEMENT);
        __ROW_3__.addCell(tag);
        container.addRow(__ROW_3__);
        // The provider keeps the view elements created above and only rewrites their content.
        // Layout happens once, and this can run many times with different items.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object parameter, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType styleAssetGroup) {
                // This casts the argument passed to this update, not the value used at layout
                // time, so every update shows the item it was given. A value of any other type
                // fails here with a ClassCastException.
                final RegisterLineItemTemplateValue __VALUE__ = (RegisterLineItemTemplateValue) value;
                // The resource ID is looked up from the parameter, not from the line item. Items
                // that share a parameter get the same ID.
                String identityImage_resourceID = N4IconHelper.getIconIDForObject(parameter);
                identityImage_VIEW_ELEMENT.setImage(__VALUE__.getIdentityImage(), parameter, identityImage_resourceID);
                // All three arguments are constants, so the line item's data never affects this
                // temporal value.
                com.n4.framework.ui.templates.TemporalValue name_VIEW_ELEMENT_temporalValue = N4TemplateBuilderBase.chooseValue(null, com.n4.framework.ui.templates.TemporalValue.NONE, TemporalValue.NONE);
                name_VIEW_ELEMENT.setTemporalValue(name_VIEW_ELEMENT_temporalValue);
                StatusLevel name_VIEW_ELEMENT_statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                name_VIEW_ELEMENT.setStatusLevel(name_VIEW_ELEMENT_statusLevel);
                // A new builder is made on each update, so formatting from an earlier item never
                // carries over into this text.
                final N4TemplatePortionBuilder name_VIEW_ELEMENTPortionBuilder = new N4TemplatePortionBuilder(__VALUE__);
                name_VIEW_ELEMENTPortionBuilder.appendValue(__VALUE__.getName(), null);
                name_VIEW_ELEMENT.setContent(
                    name_VIEW_ELEMENTPortionBuilder.getSpannableText());
                // The price text is built with a text class and a character style wrapped around
                // the value, unlike the plain portions used for the other text cells.
                final N4TemplatePortionBuilder price_VIEW_ELEMENTPortionBuilder = new N4TemplatePortionBuilder(__VALUE__);
                {
                    com.n4.framework.view.template.N4TemplateFormattingClass __textClass = com.n4.framework.view.template.N4TemplateFormattingClass.SECONDARY;
                    com.n4.framework.model.common.StatusLevel __statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                    com.n4.framework.ui.templates.TemporalValue __temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                    price_VIEW_ELEMENTPortionBuilder.appendTextClass(__textClass, __statusLevel, __temporalValue);
                }
                // The character style opens inside the text class and must close first, as
                // endCharacterStyle does before endTextClass. Keep this nesting when adding
                // portions.
                price_VIEW_ELEMENTPortionBuilder.appendCharacterStyle(0, 1, null, true, null, null);
                price_VIEW_ELEMENTPortionBuilder.appendValue(__VALUE__.getPrice(), null);
                price_VIEW_ELEMENTPortionBuilder.endCharacterStyle();
                price_VIEW_ELEMENTPortionBuilder.endTextClass();
                price_VIEW_ELEMENT.setContent(
                    price_VIEW_ELEMENTPortionBuilder.getSpannableText());
                // Unlike the name cell, the second argument here is null and only the last is
                // NONE. None of the arguments comes from the line item.
                com.n4.framework.ui.templates.TemporalValue primaryOption_VIEW_ELEMENT_temporalValue = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
                primaryOption_VIEW_ELEMENT.setTemporalValue(primaryOption_VIEW_ELEMENT_temporalValue);
                StatusLevel primaryOption_VIEW_ELEMENT_statusLevel = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
                primaryOption_VIEW_ELEMENT.setStatusLevel(primaryOption_VIEW_ELEMENT_statusLevel);
                final N4TemplatePortionBuilder primaryOption_VIEW_ELEMENTPortionBuilder = new N4TemplatePortionBuilder(__VALUE__);
                primaryOption_VIEW_ELEMENTPortionBuilder.appendValue(__VALUE__.getPrimaryOption(), null);
                primaryOption_VIEW_ELEMENT.setContent(
                    primaryOption_VIEW_ELEMENTPortionBuilder.getSpannableText());
                com.n4.framework.ui.templates.TemporalValue primaryOptionPriceAdjustment_VIEW_ELEMENT_temporalValue = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
                primaryOptionPriceAdjustment_VIEW_ELEMENT.setTemporalValue(primaryOptionPriceAdjustment_VIEW_ELEMENT_temporalValue);
                StatusLevel primaryOptionPriceAdjustment_VIEW_ELEMENT_statusLevel = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
                primaryOptionPriceAdjustment_VIEW_ELEMENT.setStatusLevel(primaryOptionPriceAdjustment_VIEW_ELEMENT_statusLevel);
                final N4TemplatePortionBuilder primaryOptionPriceAdjustment_VIEW_ELEMENTPortionBuilder = new N4TemplatePortionBuilder(__VALUE__);
                primaryOptionPriceAdjustment_VIEW_ELEMENTPortionBuilder.appendValue(__VALUE__.getPrimaryOptionPriceAdjustment(), null);
                primaryOptionPriceAdjustment_VIEW_ELEMENT.setContent(
                    primaryOptionPriceAdjustment_VIEW_ELEMENTPortionBuilder.getSpannableText());
                com.n4.framework.ui.templates.TemporalValue primaryDiscount_VIEW_ELEMENT_temporalValue = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
                primaryDiscount_VIEW_ELEMENT.setTemporalValue(primaryDiscount_VIEW_ELEMENT_temporalValue);
                StatusLevel primaryDiscount_VIEW_ELEMENT_statusLevel = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
                primaryDiscount_VIEW_ELEMENT.setStatusLevel(primaryDiscount_VIEW_ELEMENT_statusLevel);
                final N4TemplatePortionBuilder primaryDiscount_VIEW_ELEMENTPortionBuilder = new N4TemplatePortionBuilder(__VALUE__);
                primaryDiscount_VIEW_ELEMENTPortionBuilder.appendValue(__VALUE__.getPrimaryDiscount(), null);
                primaryDiscount_VIEW_ELEMENT.setContent(
                    primaryDiscount_VIEW_ELEMENTPortionBuilder.getSpannableText());
                com.n4.framework.ui.templates.TemporalValue primaryDiscountPriceAdjustment_VIEW_ELEMENT_temporalValue = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
                primaryDiscountPriceAdjustment_VIEW_ELEMENT.setTemporalValue(primaryDiscountPriceAdjustment_VIEW_ELEMENT_temporalValue);
                StatusLevel primaryDiscountPriceAdjustment_VIEW_ELEMENT_statusLevel = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
                primaryDiscountPriceAdjustment_VIEW_ELEMENT.setStatusLevel(primaryDiscountPriceAdjustment_VIEW_ELEMENT_statusLevel);
                final N4TemplatePortionBuilder primaryDiscountPriceAdjustment_VIEW_ELEMENTPortionBuilder = new N4TemplatePortionBuilder(__VALUE__);
                primaryDiscountPriceAdjustment_VIEW_ELEMENTPortionBuilder.appendValue(__VALUE__.getPrimaryDiscountPriceAdjustment(), null);
                primaryDiscountPriceAdjustment_VIEW_ELEMENT.setContent(
                    primaryDiscountPriceAdjustment_VIEW_ELEMENTPortionBuilder.getSpannableText());
                final N4TemplatePortionBuilder comment_VIEW_ELEMENTPortionBuilder = new N4TemplatePortionBuilder(__VALUE__);
                // Emphasis covers only the comment value. Every appendEmphasis needs a matching
                // endEmphasis before getSpannableText is read.
                comment_VIEW_ELEMENTPortionBuilder.appendEmphasis();
                comment_VIEW_ELEMENTPortionBuilder.appendValue(__VALUE__.getComment(), null);
                comment_VIEW_ELEMENTPortionBuilder.endEmphasis();
                comment_VIEW_ELEMENT.setContent(
                    comment_VIEW_ELEMENTPortionBuilder.getSpannableText());
                // The badge takes plain text, so the tag is turned into a string instead of
                // passing through a portion builder.
                String tag_VIEW_ELEMENT_text = N4TemplateBuilderBase.objectToString(__VALUE__.getTag());
                tag_VIEW_ELEMENT.setText(null, tag_VIEW_ELEMENT_text, null);
                // The tag's state, status level and display mode come only from constants, never
                // from the item.
                com.n4.framework.ui.templates.TemporalValue tag_VIEW_ELEMENT_state = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                tag_VIEW_ELEMENT.setTemporalValue(tag_VIEW_ELEMENT_state);
                StatusLevel tag_VIEW_ELEMENT_StateStatusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                tag_VIEW_ELEMENT.setStateStatusLevel(tag_VIEW_ELEMENT_StateStatusLevel);
                RibbonAndBadgeCellDisplayMode tag_VIEW_ELEMENT_DisplayMode = N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL);
                tag_VIEW_ELEMENT.setDisplayMode(tag_VIEW_ELEMENT_DisplayMode);
            }
        };
    }

}
