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

// Builds the template for the card-style generic layout of a triple-line item with an
// identity image and a status badge. It creates the cells and rows for that layout and
// returns an update provider that fills their content from the bound value.
public class TripleLineWithIdentityImageAndStatusBadgeTemplateValueTemplateAPI extends N4TemplateAPIBase{

/**
 * Builds the three rows of the card layout and returns a provider that refills the same cells on
 * every update. The cell views created here are captured by the anonymous provider, so this method
 * must run before any updateTemplate call. templateData must be a
 * TripleLineWithIdentityImageAndStatusBadgeTemplateValue, or the cast throws ClassCastException.
 */
private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageIdentifierAndExplicitFallbackIconAndPrimaryValueAndSecondaryValueVariant1(final N4TemplateRowAPI api, Object templateData, Object images, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {

    final Context context = api.getViewContext();

TripleLineWithIdentityImageAndStatusBadgeTemplateValue value = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue)templateData;

    //
    // Identity Image TOP Primary Secondary Value Row 1
    //
    final N4TemplateRow row_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    final N4TemplateCellView cellView_4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
    // The forwarder is the same object as imageCell, so settings made through it also apply to the
    // cell the update provider writes to.
    final N4TemplateImageCellView imageCellforwarder = imageCell;
    imageCellforwarder.setAspectRatio(AspectRatio.SQUARE_RATIO);
    imageCellforwarder.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

    cellView_4.setContentView(imageCellforwarder);
    // The image spans all three rows. That is why rows 2 and 3 start with an empty first cell
    // rather than an image cell.
    cellView_4.setRowSpan(3);
    row_3.addCell(cellView_4);

    //
    // PrimaryInfo
    //
    final N4TemplateCellView cellView_5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView primaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    final N4TemplateTextCellView primaryTextCellforwarder = primaryTextCell;
    primaryTextCellforwarder.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    primaryTextCellforwarder.setLineSpacing(2);
    primaryTextCellforwarder.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellView_5.setContentView(primaryTextCellforwarder);
    row_3.addCell(cellView_5);

    //
    // Primary Value
    //
    final N4TemplateCellView cellView_6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    final N4TemplateValueCellView primaryValueCellforwarder = primaryValueCell;
    primaryValueCellforwarder.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    primaryValueCellforwarder.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellView_6.setContentView(primaryValueCellforwarder);
    row_3.addCell(cellView_6);

    // Rows appear in the order they are added. row_3 is added first and is the top row, so the
    // variable numbers run opposite to the Row 1 to Row 3 comments.
    api.addRow(row_3);

    //
    // Identity Image TOP Primary Secondary Value Row 2
    //
    final N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // The null cell fills the first column, which the spanning image already covers. Without it,
    // the secondary text would move into the image column.
    row_2.addCell(null);

    //
    // SecondaryInfo
    //
    final N4TemplateCellView cellView_8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView secondaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    final N4TemplateTextCellView secondaryTextCellforwarder = secondaryTextCell;
    secondaryTextCellforwarder.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    secondaryTextCellforwarder.setLineSpacing(2);
    secondaryTextCellforwarder.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellView_8.setContentView(secondaryTextCellforwarder);
    row_2.addCell(cellView_8);

    //
    // Secondary Value
    //
    final N4TemplateCellView cellView_9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    final N4TemplateValueCellView secondaryValueCellforwarder = secondaryValueCell;
    secondaryValueCellforwarder.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    secondaryValueCellforwarder.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellView_9.setContentView(secondaryValueCellforwarder);
    row_2.addCell(cellView_9);

    api.addRow(row_2);

    //
    // Identity Image TOP Primary Secondary Value Row 3
    //
    final N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    row_1.addCell(null);

    //
    // AdditionalInfo
    //
    final N4TemplateCellView cellView_11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView additionalTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    final N4TemplateTextCellView additionalTextCellforwarder = additionalTextCell;
    additionalTextCellforwarder.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    additionalTextCellforwarder.setLineSpacing(2);
    // The additional text is aligned to TOP rather than the text baseline used in the rows above,
    // so it lines up with the badge, which is also TOP-aligned.
    additionalTextCellforwarder.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    cellView_11.setContentView(additionalTextCellforwarder);
    row_1.addCell(cellView_11);

    //
    // Status Badge Right
    //
    final N4TemplateCellView cellView_12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateBadgeCellView badgeCell = new N4TemplateBadgeCellView(context);
    final N4TemplateBadgeCellView badgeCellforwarder = badgeCell;
    badgeCellforwarder.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
    badgeCellforwarder.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

    cellView_12.setContentView(badgeCellforwarder);
    row_1.addCell(cellView_12);

    api.addRow(row_1);


    return new N4TemplateProvider.TemplateUpdateProvider() {
        @Override
        public void updateTemplate(Object templateData, Object images, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {
          // These parameters shadow the outer method's parameters, so each update reads the value
          // passed to that call, not the one given at build time. The value must still be of the
          // same type as at build time.
          TripleLineWithIdentityImageAndStatusBadgeTemplateValue value = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue)templateData;

            //
            // IdentityImageTopPrimarySecondaryValue Row 1
            //
            final String imageSymbol_2 = value.getIdentityIcon();
            imageCell.setImage(value.getIdentityImageIdentifier(),  images, imageSymbol_2);

            //
            // Primary Info
            //
            primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            // Every argument here is null or NONE, so nothing from the bound value can change the
            // temporal value or status level of this cell.
            primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            // Each update builds the text in a new builder, so text from an earlier value is not
            // reused.
            final N4TemplatePortionBuilder t_3 = new N4TemplatePortionBuilder(value);
            {

    // The property name is passed as a string and is used again by appendIconWithSelector.
    // Renaming the property on the value class will not cause a compile error here, so both
    // strings must be changed by hand.
    if(N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null))
    {

        t_3.appendIconWithSelector("primaryInfoLeadingIcon", false);
    }

            // The pieces are appended in reading order: leading icon, info text, trailing icon,
            // then the de-emphasised tail.
            t_3.appendValue(value.getPrimaryInfo(), null);

    if(N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null))
    {

        t_3.appendIconWithSelector("primaryInfoTrailingIcon", false);
    }

    if(N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null))
    {

        // appendDeemphasis and endDeemphasis are called as a pair inside the same branch, so the
        // dot separator and the extra text are both inside the de-emphasised span. Adding an early
        // exit between them would leave the span unclosed.
        t_3.appendDeemphasis();

        t_3.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);

            t_3.appendValue(value.getPrimaryInfoDeemphasised(), null);

        t_3.endDeemphasis();
    }
            }
            final CharSequence primaryText_1 = t_3.getSpannableText();
            primaryTextCell.setContent(primaryText_1);

            //
            // Primary Value
            //
            primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            // Only the value cells and the badge take a status level from the bound value. The
            // text cells always pass NONE.
            primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));
            final N4TemplatePortionBuilder t_14 = new N4TemplatePortionBuilder(value);
            {

            // The label is placed in its own span, between appendLabel and endLabel, before the
            // value. Keep the pair balanced, as with de-emphasis.
            t_14.appendLabel();

            t_14.appendValue(value.getPrimaryValueLabel(), null);

            t_14.endLabel();

            t_14.appendValue(value.getPrimaryValue(), null);
            }
            final CharSequence primaryValue_2 = t_14.getSpannableText();
            primaryValueCell.setContent(primaryValue_2);

            //
            // IdentityImageTopPrimarySecondaryValue Row 2
            //

            //
            // Secondary Info
            //
            secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            final N4TemplatePortionBuilder t_30 = new N4TemplatePortionBuilder(value);
            {

    if(N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoLeadingIcon", null))
    {

        t_30.appendIconWithSelector("secondaryInfoLeadingIcon", false);
    }

            t_30.appendValue(value.getSecondaryInfo(), null);

    if(N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoTrailingIcon", null))
    {

        t_30.appendIconWithSelector("secondaryInfoTrailingIcon", false);
    }
            }
            final CharSequence secondaryText_6 = t_30.getSpannableText();
            secondaryTextCell.setContent(secondaryText_6);

            //
            // Secondary Value
            //
            secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));
            final N4TemplatePortionBuilder t_39 = new N4TemplatePortionBuilder(value);
            {

            t_39.appendLabel();

            t_39.appendValue(value.getSecondaryValueLabel(), null);

            t_39.endLabel();

            t_39.appendValue(value.getSecondaryValue(), null);
            }
            final CharSequence secondaryValue_7 = t_39.getSpannableText();
            secondaryValueCell.setContent(secondaryValue_7);

            //
            // IdentityImageTopPrimarySecondaryValue Row 3
            //

            //
            // Additional Info
            //
            additionalTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            // Unlike the other text cells, the middle argument here is null as well, with NONE
            // only as the last argument.
            additionalTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
            final N4TemplatePortionBuilder t_46 = new N4TemplatePortionBuilder(value);
            {

    if(N4TemplateBuilderBase.whenSetOrNot(value, "additionalInfoLeadingIcon", null))
    {

        t_46.appendIconWithSelector("additionalInfoLeadingIcon", false);
    }

            t_46.appendValue(value.getAdditionalInfo(), null);

    if(N4TemplateBuilderBase.whenSetOrNot(value, "additionalInfoTrailingIcon", null))
    {

        t_46.appendIconWithSelector("additionalInfoTrailingIcon", false);
    }
            }
            final CharSequence additionalText_11 = t_46.getSpannableText();
            additionalTextCell.setContent(additionalText_11);

            //
            // Status Badge
            //
            final String labelString_17 = N4TemplateBuilderBase.objectToString(value.getStatusBadgeText());
            // The badge text goes through objectToString, so any object type can be bound here.
            // Only the middle text argument is set.
            badgeCell.setText(null, labelString_17, null);
            badgeCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            badgeCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(value.getStatusBadgeStatusLevel(), null, StatusLevel.NONE));
            // The display mode falls back to NORMAL as the final argument, as StatusLevel.NONE
            // does for the status level above.
            badgeCell.setDisplayMode(N4TemplateBuilderBase.chooseValue(value.getStatusBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
          }
};
}
}
