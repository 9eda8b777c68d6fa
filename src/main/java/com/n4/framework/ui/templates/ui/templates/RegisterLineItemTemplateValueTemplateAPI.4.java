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
 * Template API for the register line item output list. It lays out an icon beside four rows: name
 * and price, primary option and its price adjustment, primary discount and its price adjustment,
 * and a comment with a tag badge.
 */
public class RegisterLineItemTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the rows of the register line item output list template and returns a provider
     * that fills them with a line item's values.
     *
     * @param api An instance of the row API to create a template row
     * @param lineItem The line item the template is built for
     * @param parentObject The parent object
     * @param boxType The box type
     * @param styleSet The style set
     * @return An {@link N4TemplateProvider.TemplateUpdateProvider} to fill the template with runtime values
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_output_listOUTPUT_LISTVariant1(
            final N4TemplateRowAPI api,
            final Object lineItem,
            final Object parentObject,
            final N4TemplateBoxType boxType,
            final N4BasicTemplateStyleSetType styleSet) {
        // All views below are created with the row API's context, so the template rows belong to
        // that view hierarchy.
        Context context = api.getViewContext();

        // lineItem must be a RegisterLineItemTemplateValue, or this cast throws ClassCastException
        // before any row is built.
        RegisterLineItemTemplateValue valueTemplate =
                (RegisterLineItemTemplateValue) lineItem;

        // First row: the icon, the name and the price.
        N4TemplateRow templateRow9 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // FIX_SIZE keeps the square icon column the same width for every line item.
        N4TemplateCellView cellView10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView imageCellView11 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XXS, null, null);
        imageCellView11.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCellView11.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        cellView10.setContentView(imageCellView11);
        // The image spans all four rows added below, so the span must equal the number of
        // api.addRow calls. Adding or removing a row without changing this leaves the image column
        // misaligned.
        cellView10.setRowSpan(4);
        templateRow9.addCell(cellView10);

        // AUTO_SIZE lets the middle column take the space left over, while the CONTENT_SIZE cell
        // on the right keeps only the width its text needs.
        N4TemplateCellView cellView12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView13 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView13.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView13.setLineSpacing(2);
        textCellView13.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView12.setContentView(textCellView13);
        templateRow9.addCell(cellView12);

        N4TemplateCellView cellView14 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateTextCellView textCellView15 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        textCellView15.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView15.setLineSpacing(2);
        textCellView15.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView14.setContentView(textCellView15);
        templateRow9.addCell(cellView14);

        // Rows are shown in the order they are added, and the provider fills the cells in that
        // same order.
        api.addRow(templateRow9);

        // Second row: the primary option and its price adjustment.
        N4TemplateRow templateRow16 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Null fills the column occupied by the row-spanned image, so the two text cells line up
        // under the name and price cells of the first row. Rows 3 and 4 start the same way for the
        // same reason.
        templateRow16.addCell(null);

        N4TemplateCellView cellView17 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView18 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCellView18.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView18.setLineSpacing(2);
        textCellView18.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView17.setContentView(textCellView18);
        templateRow16.addCell(cellView17);

        N4TemplateCellView cellView19 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateTextCellView textCellView20 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCellView20.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView20.setLineSpacing(2);
        textCellView20.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView19.setContentView(textCellView20);
        templateRow16.addCell(cellView19);

        api.addRow(templateRow16);

        // Third row: the primary discount and its price adjustment.
        N4TemplateRow templateRow21 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        templateRow21.addCell(null);

        N4TemplateCellView cellView22 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView23 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCellView23.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView23.setLineSpacing(2);
        textCellView23.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView22.setContentView(textCellView23);
        templateRow21.addCell(cellView22);

        N4TemplateCellView cellView24 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateTextCellView textCellView25 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCellView25.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView25.setLineSpacing(2);
        textCellView25.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView24.setContentView(textCellView25);
        templateRow21.addCell(cellView24);

        api.addRow(templateRow21);

        // Fourth row: a formatted comment and a tag badge.
        N4TemplateRow templateRow26 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        templateRow26.addCell(null);

        N4TemplateCellView cellView27 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // A formatted-text cell is used here because the comment carries an emphasis span, unlike
        // the plain text cells above.
        final N4TemplateFormattedTextCellView formatCellView28 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        formatCellView28.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        formatCellView28.setLineSpacing(2);
        formatCellView28.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView27.setContentView(formatCellView28);
        templateRow26.addCell(cellView27);

        N4TemplateCellView cellView29 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The badge is capped at size M and centered vertically. The text cells use TEXT_BASELINE
        // instead.
        final N4TemplateBadgeCellView badgeCellView30 = new N4TemplateBadgeCellView(context);
        badgeCellView30.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        badgeCellView30.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellView29.setContentView(badgeCellView30);
        templateRow26.addCell(cellView29);

        api.addRow(templateRow26);

        // Each cell view is created once here and captured by this provider. Every call to
        // updateTemplate overwrites the same view instances, so all content must be set on every
        // update.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object value,
                                       final Object parentObject,
                                       final N4TemplateBoxType boxType,
                                       final N4BasicTemplateStyleSetType styleSet) {
                // The value must be a RegisterLineItemTemplateValue; any other type throws
                // ClassCastException here on every update.
                final RegisterLineItemTemplateValue _valueTemplate =
                        (RegisterLineItemTemplateValue) value;

                // The icon id comes from the parent object, not from the line item, so line items
                // under the same parent get the same fallback icon id.
                String iconId = N4IconHelper.getIconIDForObject(parentObject);
                imageCellView11.setImage(_valueTemplate.getIdentityImage(), parentObject, iconId);

                textCellView13.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                textCellView13.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // A fresh builder is created per cell and per update, so portions from a previous
                // line item or another cell never leak into this text.
                N4TemplatePortionBuilder templatePortionBuilder0 = new N4TemplatePortionBuilder(_valueTemplate);

                templatePortionBuilder0.appendValue(_valueTemplate.getName(), null);

                textCellView13.setContent(templatePortionBuilder0.getSpannableText());

                textCellView15.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                textCellView15.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder templatePortionBuilder31 = new N4TemplatePortionBuilder(_valueTemplate);

                templatePortionBuilder31.appendValue(_valueTemplate.getPrice(), null);

                textCellView15.setContent(templatePortionBuilder31.getSpannableText());

                // The rows below the first pass null as the second argument where the first row
                // and the badge pass NONE. Keep this pattern when adding or moving cells between
                // rows.
                textCellView18.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

                textCellView18.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder templatePortionBuilder32 = new N4TemplatePortionBuilder(_valueTemplate);

                templatePortionBuilder32.appendValue(_valueTemplate.getPrimaryOption(), null);

                textCellView18.setContent(templatePortionBuilder32.getSpannableText());

                textCellView20.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

                textCellView20.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder templatePortionBuilder33 = new N4TemplatePortionBuilder(_valueTemplate);

                templatePortionBuilder33.appendValue(_valueTemplate.getPrimaryOptionPriceAdjustment(), null);

                textCellView20.setContent(templatePortionBuilder33.getSpannableText());

                textCellView23.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

                textCellView23.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder templatePortionBuilder34 = new N4TemplatePortionBuilder(_valueTemplate);

                templatePortionBuilder34.appendValue(_valueTemplate.getPrimaryDiscount(), null);

                textCellView23.setContent(templatePortionBuilder34.getSpannableText());

                textCellView25.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

                textCellView25.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder templatePortionBuilder35 = new N4TemplatePortionBuilder(_valueTemplate);

                templatePortionBuilder35.appendValue(_valueTemplate.getPrimaryDiscountPriceAdjustment(), null);

                textCellView25.setContent(templatePortionBuilder35.getSpannableText());

                N4TemplatePortionBuilder templatePortionBuilder1 = new N4TemplatePortionBuilder(_valueTemplate);

                // The whole comment is wrapped in one emphasis span. endEmphasis must follow the
                // value, or the span is left open when the spannable text is built.
                templatePortionBuilder1.appendEmphasis();
                templatePortionBuilder1.appendValue(_valueTemplate.getComment(), null);
                templatePortionBuilder1.endEmphasis();

                formatCellView28.setContent(templatePortionBuilder1.getSpannableText());

                // The tag goes through objectToString because the badge takes text rather than an
                // arbitrary object.
                badgeCellView30.setText(null, N4TemplateBuilderBase.objectToString(_valueTemplate.getTag()), null);

                badgeCellView30.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                badgeCellView30.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                badgeCellView30.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
            }
        };
    }
}
