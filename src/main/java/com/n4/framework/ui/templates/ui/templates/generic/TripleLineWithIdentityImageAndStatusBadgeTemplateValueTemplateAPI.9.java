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
 * Builds the cell layout for TripleLineWithIdentityImageAndStatusBadgeTemplateValue and returns an
 * updater that fills it. Both variants build the same grid of three rows and three columns (image,
 * text, then value or badge). They differ only in where the image's fallback icon comes from.
 */
public class TripleLineWithIdentityImageAndStatusBadgeTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Creates every view once and returns an updater that captures them. Each later updateTemplate
     * call writes into these same instances, so the grid is not rebuilt per value. In this variant
     * the image fallback icon is derived from extras.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageIdentifierAndAutoFallbackIconAndSecondaryValueVariant1(
            N4TemplateRowAPI api,
            Object value,
            Object extras,
            N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType styleSetType
    ) {
        Context context = api.getViewContext();
        // Fails early when the value is not of the expected template value type.
        TripleLineWithIdentityImageAndStatusBadgeTemplateValue checkedValue = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue)value;
        N4TemplateRow row;
        N4TemplateCellView cell;
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        {
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        }
        N4TemplateImageCellView imageCell;
        {
            imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
            imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
            imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        }
        cell.setContentView(imageCell);
        // Spans all three rows, so the second and third rows each begin with a null in this
        // column.
        cell.setRowSpan(3);
        row.addCell(cell);
        // The shared cell variable is reassigned only after the previous cell has been added.
        // Moving an assignment above its addCell would lose that cell and add the new one twice.
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView primaryTextCell;
        {
            primaryTextCell = new N4TemplateTextCellView(
                    context,
                    N4TemplateCellBaseContentAPI.CellSize.M,
                    N4TemplateFormattingClass.PRIMARY
            );
            primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            primaryTextCell.setLineSpacing(2);
            // TEXT_BASELINE here and on the secondary value cell puts the two first-row texts on
            // one baseline. The cells in the lower rows align to TOP.
            primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }
        cell.setContentView(primaryTextCell);
        row.addCell(cell);
        // The right column (this value, and the badge below) uses CONTENT_SIZE, while the text
        // columns use AUTO_SIZE.
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView secondaryValueCell;
        {
            secondaryValueCell = new N4TemplateValueCellView(
                    context,
                    N4TemplateCellBaseContentAPI.CellSize.M,
                    N4TemplateValueCellView.FormattingClass.SECONDARY
            );
            secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }
        cell.setContentView(secondaryValueCell);
        row.addCell(cell);
        api.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        {
            // This null fills the first column of the second row, which the image cell covers
            // through its three-row span. It keeps the secondary text and the badge in the second
            // and third columns.
            cell = null;
        }
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView secondaryTextCell;
        {
            secondaryTextCell = new N4TemplateTextCellView(
                    context,
                    N4TemplateCellBaseContentAPI.CellSize.M,
                    N4TemplateFormattingClass.SECONDARY
            );
            secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            secondaryTextCell.setLineSpacing(2);
            secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        }
        cell.setContentView(secondaryTextCell);
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateBadgeCellView statusBadgeCell;
        {
            statusBadgeCell = new N4TemplateBadgeCellView(context);
            statusBadgeCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
            statusBadgeCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        }
        cell.setContentView(statusBadgeCell);
        // The badge occupies the right column of the second and third rows, which is why the third
        // row ends with a null.
        cell.setRowSpan(2);
        row.addCell(cell);
        api.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        {
            // Same placeholder for the third row under the image cell's three-row span. If that
            // span changes, the leading nulls in the lower rows have to change with it.
            cell = null;
        }
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView additionalTextCell;
        {
            additionalTextCell = new N4TemplateTextCellView(
                    context,
                    N4TemplateCellBaseContentAPI.CellSize.M,
                    N4TemplateFormattingClass.ADDITIONAL
            );
            additionalTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            additionalTextCell.setLineSpacing(2);
            additionalTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        }
        cell.setContentView(additionalTextCell);
        row.addCell(cell);
        {
            // The third column of the last row is covered by the status badge's two-row span from
            // the row above, so it takes a null instead of a cell.
            cell = null;
        }
        row.addCell(cell);
        api.addRow(row);
        // The updater casts again because value arrives as Object. A value of any other type
        // throws ClassCastException here, at update time rather than at build time.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object extras, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                TripleLineWithIdentityImageAndStatusBadgeTemplateValue templateValue = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue)value;

                // The fallback icon ID is derived from extras, not from the template value. It
                // goes to setImage together with the image identifier and extras.
                String fallbackImage2 = N4IconHelper.getIconIDForObject(extras);

                imageCell.setImage(templateValue.getIdentityImageIdentifier(), extras, fallbackImage2);

                // Every cell property is written on every call, even where the result is a fixed
                // NONE. This means a view reused for a new value keeps none of these settings from
                // the previous value.
                primaryTextCell.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)
                );
                primaryTextCell.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)
                );
                // Builds the primary line in this order: optional leading icon, primary info,
                // optional trailing icon, then the optional deemphasised tail. The property name
                // passed to whenSetOrNot is the same one passed to appendIconWithSelector, so
                // change both together.
                N4TemplatePortionBuilder primaryInfoPrimaryInfoBuilder = new N4TemplatePortionBuilder(templateValue);
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoLeadingIcon", null)) {
                    primaryInfoPrimaryInfoBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                primaryInfoPrimaryInfoBuilder.appendValue(
                        templateValue.getPrimaryInfo(),
                        null
                );
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoTrailingIcon", null)) {
                    primaryInfoPrimaryInfoBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                // The dot separator is appended inside the deemphasis bracket, so it takes the
                // deemphasised styling along with the text. For example, primary info "Pump 3"
                // with deemphasised "offline" shows "Pump 3", then the dot and "offline" both
                // deemphasised.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoDeemphasised", null)) {
                    primaryInfoPrimaryInfoBuilder.appendDeemphasis();
                    primaryInfoPrimaryInfoBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    primaryInfoPrimaryInfoBuilder.appendValue(
                            templateValue.getPrimaryInfoDeemphasised(),
                            null
                    );
                    // Closes the bracket opened above. Both calls sit inside the same if, so they
                    // always come as a pair.
                    primaryInfoPrimaryInfoBuilder.endDeemphasis();
                }
                primaryTextCell.setContent(primaryInfoPrimaryInfoBuilder.getSpannableText());
                secondaryValueCell.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)
                );
                // Only the secondary value cell and the badge take a status level from the
                // template value. The text cells get StatusLevel.NONE on every call.
                secondaryValueCell.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(templateValue.getSecondaryValueStatusLevel(), null, StatusLevel.NONE)
                );
                // The label is appended whether or not it is set. Only what lies between
                // appendLabel and endLabel gets label formatting, and the secondary value follows
                // it in the same cell.
                N4TemplatePortionBuilder secondaryValuePrimaryInfoBuilder = new N4TemplatePortionBuilder(templateValue);
                secondaryValuePrimaryInfoBuilder.appendLabel();
                secondaryValuePrimaryInfoBuilder.appendValue(
                        templateValue.getSecondaryValueLabel(),
                        null
                );
                secondaryValuePrimaryInfoBuilder.endLabel();
                secondaryValuePrimaryInfoBuilder.appendValue(
                        templateValue.getSecondaryValue(),
                        null
                );
                secondaryValueCell.setContent(secondaryValuePrimaryInfoBuilder.getSpannableText());
                secondaryTextCell.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)
                );
                secondaryTextCell.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)
                );
                // Builds the secondary info line with the same leading icon, value, trailing icon
                // order as the primary line, but without a deemphasised tail.
                N4TemplatePortionBuilder primaryInfoSecondaryInfoBuilder = new N4TemplatePortionBuilder(templateValue);
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "secondaryInfoLeadingIcon", null)) {
                    primaryInfoSecondaryInfoBuilder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                primaryInfoSecondaryInfoBuilder.appendValue(
                        templateValue.getSecondaryInfo(),
                        null
                );
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "secondaryInfoTrailingIcon", null)) {
                    primaryInfoSecondaryInfoBuilder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                secondaryTextCell.setContent(primaryInfoSecondaryInfoBuilder.getSpannableText());
                // Only the middle argument of setText is filled. objectToString turns the badge
                // text object into the string shown.
                statusBadgeCell.setText(
                        null,
                        N4TemplateBuilderBase.objectToString(templateValue.getStatusBadgeText()),
                        null
                );
                statusBadgeCell.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)
                );
                // The badge's status level and display mode come from the template value.
                // StatusLevel.NONE and RibbonAndBadgeCellDisplayMode.NORMAL are passed as the last
                // chooseValue arguments.
                statusBadgeCell.setStateStatusLevel(
                        N4TemplateBuilderBase.chooseValue(templateValue.getStatusBadgeStatusLevel(), null, StatusLevel.NONE)
                );
                statusBadgeCell.setDisplayMode(
                        N4TemplateBuilderBase.chooseValue(templateValue.getStatusBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL)
                );
                additionalTextCell.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE)
                );
                additionalTextCell.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE)
                );
                N4TemplatePortionBuilder additionalInfoBuilder = new N4TemplatePortionBuilder(templateValue);
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "additionalInfoLeadingIcon", null)) {
                    additionalInfoBuilder.appendIconWithSelector("additionalInfoLeadingIcon", false);
                }
                additionalInfoBuilder.appendValue(
                        templateValue.getAdditionalInfo(),
                        null
                );
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "additionalInfoTrailingIcon", null)) {
                    additionalInfoBuilder.appendIconWithSelector("additionalInfoTrailingIcon", false);
                }
                additionalTextCell.setContent(additionalInfoBuilder.getSpannableText());
            }
        };
    }


    /**
     * Same layout and fill as the auto-fallback variant. The only difference is that the image
     * fallback is taken from the template value's identity icon rather than derived from extras.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageIdentifierAndExplicitFallbackIconAndSecondaryValueVariant1(
            N4TemplateRowAPI api,
            Object value,
            Object extras,
            N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType styleSetType
    ) {
        Context context = api.getViewContext();
        // Fails early when the value is not of the expected template value type.
        TripleLineWithIdentityImageAndStatusBadgeTemplateValue checkedValue = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue)value;
        N4TemplateRow row;
        N4TemplateCellView cell;
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        {
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        }
        N4TemplateImageCellView imageCell;
        {
            imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
            imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
            imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        }
        cell.setContentView(imageCell);
        // Spans all three rows, so the second and third rows each begin with a null in this
        // column.
        cell.setRowSpan(3);
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView primaryTextCell;
        {
            primaryTextCell = new N4TemplateTextCellView(
                    context,
                    N4TemplateCellBaseContentAPI.CellSize.M,
                    N4TemplateFormattingClass.PRIMARY
            );
            primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            primaryTextCell.setLineSpacing(2);
            primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }
        cell.setContentView(primaryTextCell);
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView secondaryValueCell;
        {
            secondaryValueCell = new N4TemplateValueCellView(
                    context,
                    N4TemplateCellBaseContentAPI.CellSize.M,
                    N4TemplateValueCellView.FormattingClass.SECONDARY
            );
            secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }
        cell.setContentView(secondaryValueCell);
        row.addCell(cell);
        api.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        {
            // Placeholder for the column covered by the image cell's three-row span, keeping the
            // following cells in their columns.
            cell = null;
        }
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView secondaryTextCell;
        {
            secondaryTextCell = new N4TemplateTextCellView(
                    context,
                    N4TemplateCellBaseContentAPI.CellSize.M,
                    N4TemplateFormattingClass.SECONDARY
            );
            secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            secondaryTextCell.setLineSpacing(2);
            secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        }
        cell.setContentView(secondaryTextCell);
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateBadgeCellView statusBadgeCell;
        {
            statusBadgeCell = new N4TemplateBadgeCellView(context);
            statusBadgeCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
            statusBadgeCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        }
        cell.setContentView(statusBadgeCell);
        cell.setRowSpan(2);
        row.addCell(cell);
        api.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        {
            cell = null;
        }
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView additionalTextCell;
        {
            additionalTextCell = new N4TemplateTextCellView(
                    context,
                    N4TemplateCellBaseContentAPI.CellSize.M,
                    N4TemplateFormattingClass.ADDITIONAL
            );
            additionalTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            additionalTextCell.setLineSpacing(2);
            additionalTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        }
        cell.setContentView(additionalTextCell);
        row.addCell(cell);
        {
            // Covered by the status badge's two-row span from the row above.
            cell = null;
        }
        row.addCell(cell);
        api.addRow(row);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object extras, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                TripleLineWithIdentityImageAndStatusBadgeTemplateValue templateValue = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue)value;

                // The fallback comes from the value's own identity icon, so it can differ per item
                // even when extras are the same.
                String fallbackImage2 = templateValue.getIdentityIcon();

                imageCell.setImage(templateValue.getIdentityImageIdentifier(), extras, fallbackImage2);

                primaryTextCell.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)
                );
                primaryTextCell.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)
                );
                N4TemplatePortionBuilder primaryInfoPrimaryInfoBuilder = new N4TemplatePortionBuilder(templateValue);
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoLeadingIcon", null)) {
                    primaryInfoPrimaryInfoBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                primaryInfoPrimaryInfoBuilder.appendValue(
                        templateValue.getPrimaryInfo(),
                        null
                );
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoTrailingIcon", null)) {
                    primaryInfoPrimaryInfoBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                // The separator sits inside the deemphasis bracket and is styled with the
                // deemphasised text. The bracket is opened and closed within this one if.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoDeemphasised", null)) {
                    primaryInfoPrimaryInfoBuilder.appendDeemphasis();
                    primaryInfoPrimaryInfoBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    primaryInfoPrimaryInfoBuilder.appendValue(
                            templateValue.getPrimaryInfoDeemphasised(),
                            null
                    );
                    primaryInfoPrimaryInfoBuilder.endDeemphasis();
                }
                primaryTextCell.setContent(primaryInfoPrimaryInfoBuilder.getSpannableText());
                secondaryValueCell.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)
                );
                secondaryValueCell.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(templateValue.getSecondaryValueStatusLevel(), null, StatusLevel.NONE)
                );
                N4TemplatePortionBuilder secondaryValuePrimaryInfoBuilder = new N4TemplatePortionBuilder(templateValue);
                secondaryValuePrimaryInfoBuilder.appendLabel();
                secondaryValuePrimaryInfoBuilder.appendValue(
                        templateValue.getSecondaryValueLabel(),
                        null
                );
                secondaryValuePrimaryInfoBuilder.endLabel();
                secondaryValuePrimaryInfoBuilder.appendValue(
                        templateValue.getSecondaryValue(),
                        null
                );
                secondaryValueCell.setContent(secondaryValuePrimaryInfoBuilder.getSpannableText());
                secondaryTextCell.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)
                );
                secondaryTextCell.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)
                );
                N4TemplatePortionBuilder primaryInfoSecondaryInfoBuilder = new N4TemplatePortionBuilder(templateValue);
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "secondaryInfoLeadingIcon", null)) {
                    primaryInfoSecondaryInfoBuilder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                primaryInfoSecondaryInfoBuilder.appendValue(
                        templateValue.getSecondaryInfo(),
                        null
                );
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "secondaryInfoTrailingIcon", null)) {
                    primaryInfoSecondaryInfoBuilder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                secondaryTextCell.setContent(primaryInfoSecondaryInfoBuilder.getSpannableText());
                statusBadgeCell.setText(
                        null,
                        N4TemplateBuilderBase.objectToString(templateValue.getStatusBadgeText()),
                        null
                );
                statusBadgeCell.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)
                );
                statusBadgeCell.setStateStatusLevel(
                        N4TemplateBuilderBase.chooseValue(templateValue.getStatusBadgeStatusLevel(), null, StatusLevel.NONE)
                );
                statusBadgeCell.setDisplayMode(
                        N4TemplateBuilderBase.chooseValue(templateValue.getStatusBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL)
                );
                additionalTextCell.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE)
                );
                additionalTextCell.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE)
                );
                N4TemplatePortionBuilder additionalInfoBuilder = new N4TemplatePortionBuilder(templateValue);
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "additionalInfoLeadingIcon", null)) {
                    additionalInfoBuilder.appendIconWithSelector("additionalInfoLeadingIcon", false);
                }
                additionalInfoBuilder.appendValue(
                        templateValue.getAdditionalInfo(),
                        null
                );
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "additionalInfoTrailingIcon", null)) {
                    additionalInfoBuilder.appendIconWithSelector("additionalInfoTrailingIcon", false);
                }
                additionalTextCell.setContent(additionalInfoBuilder.getSpannableText());
            }
        };
    }

}
