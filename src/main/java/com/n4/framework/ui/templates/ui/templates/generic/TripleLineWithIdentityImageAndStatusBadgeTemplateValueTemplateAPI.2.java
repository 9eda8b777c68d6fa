package com.n4.framework.ui.templates.ui.templates.generic;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageAndStatusBadgeTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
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
 * Template API for the triple-line layout: an identity image over three rows, a text and a value
 * cell in the upper two rows, and additional text with a status badge in the last row.
 */
public class TripleLineWithIdentityImageAndStatusBadgeTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the three rows of the template (identity image spanning all rows, text and value
     * cells, and a status badge) and returns the provider that fills those cells from a value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageReferenceAndAutoFallbackIconAndPrimaryValueAndSecondaryValueVariant1(N4TemplateRowAPI templateAPI, Object templateValue, Object additionalInformation, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicTemplateStyleSetCategoryType) {
        Context context = templateAPI.getViewContext();

        TripleLineWithIdentityImageAndStatusBadgeTemplateValue tv = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue) templateValue;


        /* Primary Row */

        N4TemplateRow primaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView imageCellWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        // Square and top aligned, so the image starts at the top of the primary row while spanning
        // all three rows.
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        imageCellWrapper.setContentView(imageCell);
        // The identity image spans all three rows
        imageCellWrapper.setRowSpan(3);
        // Added first so it occupies the first column. Because of its row span, the secondary and
        // additional rows each start with a null cell for this column.
        primaryRow.addCell(imageCellWrapper);

        N4TemplateCellView primaryTextCellWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView primaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCell.setLineSpacing(2);
        // Text and value cells in this row both align to the text baseline, so the two texts share
        // one line.
        primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryTextCellWrapper.setContentView(primaryTextCell);
        primaryRow.addCell(primaryTextCellWrapper);

        // The value cell is sized by its content (CONTENT_SIZE), while the text cell beside it is
        // AUTO_SIZE.
        N4TemplateCellView primaryValueCellWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryValueCellWrapper.setContentView(primaryValueCell);
        primaryRow.addCell(primaryValueCellWrapper);

        // Rows are added top to bottom. The null first cell of the next two rows relies on this
        // row being added before them.
        templateAPI.addRow(primaryRow);

        /* Secondary Row */

        N4TemplateRow secondaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Place taken by the image of the primary row
        secondaryRow.addCell(null);

        N4TemplateCellView secondaryTextCellWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView secondaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryTextCell.setLineSpacing(2);
        secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryTextCellWrapper.setContentView(secondaryTextCell);
        secondaryRow.addCell(secondaryTextCellWrapper);

        N4TemplateCellView secondaryValueCellWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryValueCellWrapper.setContentView(secondaryValueCell);
        secondaryRow.addCell(secondaryValueCellWrapper);

        templateAPI.addRow(secondaryRow);

        /* Additional Row */

        N4TemplateRow additionalRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Place taken by the image of the primary row
        additionalRow.addCell(null);

        N4TemplateCellView additionalTextCellWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView additionalTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        additionalTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalTextCell.setLineSpacing(2);
        // This row aligns its text and the badge to the top rather than to the text baseline, as
        // the identity image is.
        additionalTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        additionalTextCellWrapper.setContentView(additionalTextCell);
        additionalRow.addCell(additionalTextCellWrapper);

        N4TemplateCellView statusBadgeCellWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateBadgeCellView statusBadgeCell = new N4TemplateBadgeCellView(context);
        statusBadgeCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        statusBadgeCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        statusBadgeCellWrapper.setContentView(statusBadgeCell);
        additionalRow.addCell(statusBadgeCellWrapper);

        templateAPI.addRow(additionalRow);

        // The returned provider keeps references to the cells built above and sets every one of
        // them on each call. The same rows can therefore be refilled for another value without
        // content from the previous value remaining.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object templateValue, Object additionalData, N4TemplateBoxType template, N4BasicTemplateStyleSetType basicTemplateStyleSetCategoryType) {
                // templateValue must be a TripleLineWithIdentityImageAndStatusBadgeTemplateValue,
                // or this cast throws a ClassCastException. A null value passes the cast but
                // throws a NullPointerException at the first getter.
                TripleLineWithIdentityImageAndStatusBadgeTemplateValue tv = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue) templateValue;
                // The fallback icon comes from additionalData, not from the value, and is passed
                // to the image cell together with the image reference.
                String fallbackIconID = N4IconHelper.getIconIDForObject(additionalData);

                /*
                 * Update cells of row 'Primary Row'.
                 */

                imageCell.setImage(tv.getIdentityImageReference(), additionalData, fallbackIconID);

                // Only constants are passed here, so the temporal value of this cell does not
                // depend on tv.
                primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));


                { // Scope to avoid name conflicts between multiple portion builders.
                    // Each cell gets its own builder over tv, so portions appended for one cell
                    // never reach another.
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(tv);

                    // The selector string names a property of the value and appears twice, in the
                    // check and in the append. Both must match, or the icon is tested on one
                    // property and drawn from another.
                    if (N4TemplateBuilderBase.whenSetOrNot(tv, "primaryInfoLeadingIcon", null)) {
                        builder.appendIconWithSelector("primaryInfoLeadingIcon", false);
                    }

                    // Appends are shown in the order made: leading icon, then the info, then the
                    // trailing icon, then the deemphasised part.
                    builder.appendValue(tv.getPrimaryInfo(), null);

                    if (N4TemplateBuilderBase.whenSetOrNot(tv, "primaryInfoTrailingIcon", null)) {
                        builder.appendIconWithSelector("primaryInfoTrailingIcon", false);
                    }

                    // The dot separator and the deemphasised text both sit between
                    // appendDeemphasis and endDeemphasis, so the dot takes the deemphasised
                    // styling as well. These two calls must stay paired.
                    if (N4TemplateBuilderBase.whenSetOrNot(tv, "primaryInfoDeemphasised", null)) {
                        builder.appendDeemphasis();
                        builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);

                        builder.appendValue(tv.getPrimaryInfoDeemphasised(), null);


                        builder.endDeemphasis();
                    }

                    primaryTextCell.setContent(builder.getSpannableText());

                }

                primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                // The level is read from the value, with StatusLevel.NONE given as the last
                // choice.
                primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(tv.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));


                { // Scope to avoid name conflicts between multiple portion builders.
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(tv);

                    // The label is bracketed by appendLabel and endLabel and appended before the
                    // value, so it appears ahead of the value in the same cell.
                    builder.appendLabel();

                    builder.appendValue(tv.getPrimaryValueLabel(), null);


                    builder.endLabel();

                    builder.appendValue(tv.getPrimaryValue(), null);


                    primaryValueCell.setContent(builder.getSpannableText());

                }

                /*
                 * Update cells of row 'Secondary Row'.
                 */

                secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));


                { // Scope to avoid name conflicts between multiple portion builders.
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(tv);

                    if (N4TemplateBuilderBase.whenSetOrNot(tv, "secondaryInfoLeadingIcon", null)) {
                        builder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                    }

                    builder.appendValue(tv.getSecondaryInfo(), null);

                    if (N4TemplateBuilderBase.whenSetOrNot(tv, "secondaryInfoTrailingIcon", null)) {
                        builder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                    }

                    secondaryTextCell.setContent(builder.getSpannableText());

                }

                secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(tv.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));


                { // Scope to avoid name conflicts between multiple portion builders.
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(tv);

                    builder.appendLabel();

                    builder.appendValue(tv.getSecondaryValueLabel(), null);


                    builder.endLabel();

                    builder.appendValue(tv.getSecondaryValue(), null);


                    secondaryValueCell.setContent(builder.getSpannableText());

                }

                /*
                 * Update cells of row 'Additional Row'.
                 */

                additionalTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

                additionalTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));


                { // Scope to avoid name conflicts between multiple portion builders.
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(tv);

                    if (N4TemplateBuilderBase.whenSetOrNot(tv, "additionalInfoLeadingIcon", null)) {
                        builder.appendIconWithSelector("additionalInfoLeadingIcon", false);
                    }

                    builder.appendValue(tv.getAdditionalInfo(), null);

                    if (N4TemplateBuilderBase.whenSetOrNot(tv, "additionalInfoTrailingIcon", null)) {
                        builder.appendIconWithSelector("additionalInfoTrailingIcon", false);
                    }

                    additionalTextCell.setContent(builder.getSpannableText());

                }

                // The badge text is converted with objectToString before being set. The other two
                // text arguments are left null.
                statusBadgeCell.setText(null, N4TemplateBuilderBase.objectToString(tv.getStatusBadgeText()), null);

                statusBadgeCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                // The badge takes its level through setStateStatusLevel, with StatusLevel.NONE as
                // the last choice.
                statusBadgeCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(tv.getStatusBadgeStatusLevel(), null, StatusLevel.NONE));

                // The display mode is read from the value, with
                // RibbonAndBadgeCellDisplayMode.NORMAL as the last choice.
                statusBadgeCell.setDisplayMode(N4TemplateBuilderBase.chooseValue(tv.getStatusBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
            }
        };
    }

}
