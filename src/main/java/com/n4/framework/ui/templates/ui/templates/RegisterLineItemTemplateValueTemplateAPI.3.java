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
 * Builds the cell layouts for register line item template values and supplies the
 * update providers that fill those cells with data.
 */
public class RegisterLineItemTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the four-row list layout: an image spanning every row, then name and price, primary
     * option and its adjustment, primary discount and its adjustment, and comment and tag. It
     * returns the provider that fills those cells.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_full_paidPLACARD_LISTVariant1(N4TemplateRowAPI api, Object _boundObject, Object _extraTemplateData, N4TemplateBoxType _boxType, N4BasicTemplateStyleSetType _templateStyleSetType) {

        Context _context = api.getViewContext();
        // The cast throws ClassCastException before any row is added when the bound object is not
        // a RegisterLineItemTemplateValue.
        RegisterLineItemTemplateValue _updateable = (RegisterLineItemTemplateValue) _boundObject;


        //row 1
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //row1 column1
        N4TemplateCellView row_1_column_1 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The image is XXS and square, and pinned to the top so it stays level with the name while
        // spanning the rows below.
        N4TemplateImageCellView row_1_column_1_content = new N4TemplateImageCellView(_context, N4TemplateCellGraphicAPI.CellSize.XXS, null, null);
        row_1_column_1_content.setAspectRatio(AspectRatio.SQUARE_RATIO);
        row_1_column_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        row_1_column_1.setContentView(row_1_column_1_content);
        // The image spans all four rows, which is why column 1 of rows 2 to 4 gets a null cell
        // instead of a view. Changing this span means changing those null placeholders too.
        row_1_column_1.setRowSpan(4);
        row1.addCell(row_1_column_1);

        //row1 column2
        N4TemplateCellView row_1_column_2 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row_1_column_2_content = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        row_1_column_2_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row_1_column_2_content.setLineSpacing(2);
        row_1_column_2_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row_1_column_2.setContentView(row_1_column_2_content);
        row1.addCell(row_1_column_2);

        //row1 column3
        N4TemplateCellView row_1_column_3 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // This is a formatted text cell because the price content brings its own text class and
        // character style from the builder. No formatting class is set on the cell itself.
        N4TemplateFormattedTextCellView row_1_column_3_content = new N4TemplateFormattedTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M);
        row_1_column_3_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row_1_column_3_content.setLineSpacing(2);
        row_1_column_3_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row_1_column_3.setContentView(row_1_column_3_content);
        row1.addCell(row_1_column_3);

        // Rows appear in the order they are added to the API, so this call order fixes the
        // vertical order.
        api.addRow(row1);

        //row 2
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //row2 column1
        N4TemplateCellView row_2_column_1 = null;
        // The null holds column 1's slot so the primary option and its price line up under the
        // name and price. Row 1's image spans into this slot.
        row2.addCell(row_2_column_1);

        //row2 column2
        N4TemplateCellView row_2_column_2 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row_2_column_2_content = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        row_2_column_2_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row_2_column_2_content.setLineSpacing(2);
        row_2_column_2_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row_2_column_2.setContentView(row_2_column_2_content);
        row2.addCell(row_2_column_2);

        //row2 column3
        N4TemplateCellView row_2_column_3 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateTextCellView row_2_column_3_content = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        row_2_column_3_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row_2_column_3_content.setLineSpacing(2);
        row_2_column_3_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row_2_column_3.setContentView(row_2_column_3_content);
        row2.addCell(row_2_column_3);

        api.addRow(row2);

        //row 3
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //row3 column1
        N4TemplateCellView row_3_column_1 = null;
        // The null keeps column 1 empty here because the row 1 image spans this row. Removing it
        // would shift the discount cells one column left.
        row3.addCell(row_3_column_1);

        //row3 column2
        N4TemplateCellView row_3_column_2 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row_3_column_2_content = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        row_3_column_2_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row_3_column_2_content.setLineSpacing(2);
        row_3_column_2_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row_3_column_2.setContentView(row_3_column_2_content);
        row3.addCell(row_3_column_2);

        //row3 column3
        N4TemplateCellView row_3_column_3 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateTextCellView row_3_column_3_content = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        row_3_column_3_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row_3_column_3_content.setLineSpacing(2);
        row_3_column_3_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row_3_column_3.setContentView(row_3_column_3_content);
        row3.addCell(row_3_column_3);

        api.addRow(row3);

        //row 4
        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //row4 column1
        N4TemplateCellView row_4_column_1 = null;
        // The null is the last slot covered by the image's row span of 4. Adding a fifth row would
        // need a larger span or a real cell here.
        row4.addCell(row_4_column_1);

        //row4 column2
        N4TemplateCellView row_4_column_2 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateFormattedTextCellView row_4_column_2_content = new N4TemplateFormattedTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M);
        row_4_column_2_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row_4_column_2_content.setLineSpacing(2);
        row_4_column_2_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row_4_column_2.setContentView(row_4_column_2_content);
        row4.addCell(row_4_column_2);

        //row4 column3
        N4TemplateCellView row_4_column_3 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The badge's size is capped at M through setMaxCellSize instead of a constructor size. It
        // is centered rather than baseline-aligned like the text beside it.
        N4TemplateBadgeCellView row_4_column_3_content = new N4TemplateBadgeCellView(_context);
        row_4_column_3_content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        row_4_column_3_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        row_4_column_3.setContentView(row_4_column_3_content);
        row4.addCell(row_4_column_3);

        api.addRow(row4);
        // The returned provider captures the content views built above and only writes values into
        // them. Each update must run against the rows this call added, never against a freshly
        // built layout.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object _updateable, Object _boundObject, N4TemplateBoxType _boxType, N4BasicTemplateStyleSetType _templateStyleSetType) {
                // Values come from the update's own object, while the icon ID below and the
                // image's second argument use the update's bound object. Both parameters shadow
                // the outer method's arguments of the same names.
                RegisterLineItemTemplateValue updateable = ((RegisterLineItemTemplateValue) _updateable);
                String imageLoader = N4IconHelper.getIconIDForObject(_boundObject);

                //row 1
                //row1 column1
                row_1_column_1_content.setImage(updateable.getIdentityImage(), _boundObject, imageLoader);


                //row1 column2
                row_1_column_2_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                row_1_column_2_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder is made on every update, so spans from a previous item never carry
                // into this content.
                N4TemplatePortionBuilder row_1_column_2_content_portion_builder = new N4TemplatePortionBuilder(updateable);
                row_1_column_2_content_portion_builder.appendValue(updateable.getName(), null);
                row_1_column_2_content.setContent(row_1_column_2_content_portion_builder.getSpannableText());

                //row1 column3
                N4TemplatePortionBuilder row_1_column_3_content_portion_builder = new N4TemplatePortionBuilder(updateable);
                // The text class is opened before the character style and closed after it, so the
                // price sits inside both. The end calls must mirror this opening order.
                row_1_column_3_content_portion_builder.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                row_1_column_3_content_portion_builder.appendCharacterStyle(0, 1, null, true, null,null);
                row_1_column_3_content_portion_builder.appendValue(updateable.getPrice(), null);
                // The character style must end before the text class. Reversing these two calls
                // would break the nesting opened above.
                row_1_column_3_content_portion_builder.endCharacterStyle();
                row_1_column_3_content_portion_builder.endTextClass();
                row_1_column_3_content.setContent(row_1_column_3_content_portion_builder.getSpannableText());

                //row 2
                //row2 column1

                //row2 column2
                row_2_column_2_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // Rows 2 and 3 pass null as the second choice, where row 1 passes NONE. Keep this
                // difference when copying a row's setup.
                row_2_column_2_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder row_2_column_2_content_portion_builder = new N4TemplatePortionBuilder(updateable);
                row_2_column_2_content_portion_builder.appendValue(updateable.getPrimaryOption(), null);
                row_2_column_2_content.setContent(row_2_column_2_content_portion_builder.getSpannableText());

                //row2 column3
                row_2_column_3_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                row_2_column_3_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder row_2_column_3_content_portion_builder = new N4TemplatePortionBuilder(updateable);
                row_2_column_3_content_portion_builder.appendValue(updateable.getPrimaryOptionPriceAdjustment(), null);
                row_2_column_3_content.setContent(row_2_column_3_content_portion_builder.getSpannableText());

                //row 3
                //row3 column1

                //row3 column2
                row_3_column_2_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                row_3_column_2_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder row_3_column_2_content_portion_builder = new N4TemplatePortionBuilder(updateable);
                row_3_column_2_content_portion_builder.appendValue(updateable.getPrimaryDiscount(), null);
                row_3_column_2_content.setContent(row_3_column_2_content_portion_builder.getSpannableText());

                //row3 column3
                row_3_column_3_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                row_3_column_3_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder row_3_column_3_content_portion_builder = new N4TemplatePortionBuilder(updateable);
                row_3_column_3_content_portion_builder.appendValue(updateable.getPrimaryDiscountPriceAdjustment(), null);
                row_3_column_3_content.setContent(row_3_column_3_content_portion_builder.getSpannableText());

                //row 4
                //row4 column1

                //row4 column2
                N4TemplatePortionBuilder row_4_column_2_content_portion_builder = new N4TemplatePortionBuilder(updateable);
                // Emphasis wraps only the comment. It must be ended before the spannable text is
                // taken.
                row_4_column_2_content_portion_builder.appendEmphasis();
                row_4_column_2_content_portion_builder.appendValue(updateable.getComment(), null);
                row_4_column_2_content_portion_builder.endEmphasis();
                row_4_column_2_content.setContent(row_4_column_2_content_portion_builder.getSpannableText());

                //row4 column3
                row_4_column_3_content.setText(null, N4TemplateBuilderBase.objectToString(updateable.getTag()), null);
                row_4_column_3_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Badges take their status through setStateStatusLevel, not the setStatusLevel
                // used by the text cells.
                row_4_column_3_content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                row_4_column_3_content.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));


            }
        };
    }

    /**
     * Builds a single-row edit layout of image, name and price. With no row span, no null
     * placeholder cells are needed.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_edit_single_lineEDIT_SINGLE_LINEVariant1(N4TemplateRowAPI api, Object _boundObject, Object _extraTemplateData, N4TemplateBoxType _boxType, N4BasicTemplateStyleSetType _templateStyleSetType) {

        Context _context = api.getViewContext();
        RegisterLineItemTemplateValue _updateable = (RegisterLineItemTemplateValue) _boundObject;


        //row 1
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //row1 column1
        N4TemplateCellView row_1_column_1 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Here the image is M-sized and centered in an auto-size cell, since it shares its height
        // with one row only.
        N4TemplateImageCellView row_1_column_1_content = new N4TemplateImageCellView(_context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        row_1_column_1_content.setAspectRatio(AspectRatio.SQUARE_RATIO);
        row_1_column_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        row_1_column_1.setContentView(row_1_column_1_content);
        row1.addCell(row_1_column_1);

        //row1 column2
        N4TemplateCellView row_1_column_2 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView row_1_column_2_content = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        row_1_column_2_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row_1_column_2_content.setLineSpacing(2);
        row_1_column_2_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row_1_column_2.setContentView(row_1_column_2_content);
        row1.addCell(row_1_column_2);

        //row1 column3
        N4TemplateCellView row_1_column_3 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The price cell carries SECONDARY as its own formatting class. The full variant instead
        // applies SECONDARY through the portion builder.
        N4TemplateTextCellView row_1_column_3_content = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        row_1_column_3_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row_1_column_3_content.setLineSpacing(2);
        row_1_column_3_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row_1_column_3.setContentView(row_1_column_3_content);
        row1.addCell(row_1_column_3);

        api.addRow(row1);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object _updateable, Object _boundObject, N4TemplateBoxType _boxType, N4BasicTemplateStyleSetType _templateStyleSetType) {
                RegisterLineItemTemplateValue updateable = ((RegisterLineItemTemplateValue) _updateable);
                String imageLoader = N4IconHelper.getIconIDForObject(_boundObject);

                //row 1
                //row1 column1
                row_1_column_1_content.setImage(updateable.getIdentityImage(), _boundObject, imageLoader);


                //row1 column2
                row_1_column_2_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                row_1_column_2_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder row_1_column_2_content_portion_builder = new N4TemplatePortionBuilder(updateable);
                row_1_column_2_content_portion_builder.appendValue(updateable.getName(), null);
                row_1_column_2_content.setContent(row_1_column_2_content_portion_builder.getSpannableText());

                //row1 column3
                row_1_column_3_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                row_1_column_3_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder row_1_column_3_content_portion_builder = new N4TemplatePortionBuilder(updateable);
                // The price is appended plain, with no character style, unlike the full variant's
                // price.
                row_1_column_3_content_portion_builder.appendValue(updateable.getPrice(), null);
                row_1_column_3_content.setContent(row_1_column_3_content_portion_builder.getSpannableText());

            }
        };
    }

}
