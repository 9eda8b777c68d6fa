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
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

public class TripleLineWithIdentityImageAndStatusBadgeTemplateValueTemplateAPI extends N4TemplateAPIBase
{
    /**
     * Builds a three-row card once and returns an updater that refills the same cell views for
     * each value. The identity icon comes from N4IconHelper.getIconIDForObject(skinParams), not
     * from the value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageIdentifierAndAutoFallbackIconVariant1(N4TemplateRowAPI template, Object contextParamList, Object skinContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
    {
        Context context = template.getViewContext();

        TripleLineWithIdentityImageAndStatusBadgeTemplateValue typedContext = ((TripleLineWithIdentityImageAndStatusBadgeTemplateValue) contextParamList);

        // Column 0 holds the image and column 2 the badge, each spanning all three rows. The three
        // text lines share column 1.
        N4TemplateRow templateRow_101f1c0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView templateCell_101f240 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateImageCellView cell_101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cell_101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell_101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        templateCell_101f240.setContentView(cell_101);
        // A span of 3 covers the primary, secondary and additional rows. Changing the row count
        // without changing this leaves a gap or overlaps the next row.
        templateCell_101f240.setRowSpan(3);
        templateRow_101f1c0.addCell(templateCell_101f240);

        N4TemplateCellView templateCell_101f2c0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView cell_102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_102.setLineSpacing(2);
        cell_102.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        templateCell_101f2c0.setContentView(cell_102);
        templateRow_101f1c0.addCell(templateCell_101f2c0);

        // CONTENT_SIZE lets the badge column take only its content's width, while the AUTO_SIZE
        // text column takes the rest.
        N4TemplateCellView templateCell_101f399 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        final N4TemplateBadgeCellView cell_103 = new N4TemplateBadgeCellView(context);
        cell_103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cell_103.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        templateCell_101f399.setContentView(cell_103);
        templateCell_101f399.setRowSpan(3);
        templateRow_101f1c0.addCell(templateCell_101f399);
        
        template.addRow(templateRow_101f1c0);



        N4TemplateRow templateRow_101f470 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null cells keep columns 0 and 2 empty under the spanning image and badge. Without
        // them this row's text would shift into column 0.
        templateRow_101f470.addCell(null);

        N4TemplateCellView templateCell_101f4f0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView cell_202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell_202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_202.setLineSpacing(2);
        cell_202.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        templateCell_101f4f0.setContentView(cell_202);
        templateRow_101f470.addCell(templateCell_101f4f0);

        // This trailing null fills column 2, which the badge's span covers.
        templateRow_101f470.addCell(null);

        template.addRow(templateRow_101f470);



        N4TemplateRow templateRow_101f690 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Same placeholder pattern as the second row: null, text, null.
        templateRow_101f690.addCell(null);

        N4TemplateCellView templateCell_101f710 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView cell_303 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell_303.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_303.setLineSpacing(2);
        cell_303.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        templateCell_101f710.setContentView(cell_303);
        templateRow_101f690.addCell(templateCell_101f710);

        templateRow_101f690.addCell(null);

        template.addRow(templateRow_101f690);

        // The cells are captured as finals, so every updateTemplate call writes into the views
        // built above rather than creating new ones.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object value, Object skinParams, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                TripleLineWithIdentityImageAndStatusBadgeTemplateValue fixedValue = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue) value;
                
                // The icon identifier is derived from skinParams, so it can change between updates
                // even for the same value.
                String identityIconIdentifier = N4IconHelper.getIconIDForObject(skinParams);

                String identityImageIdentifier = fixedValue.getIdentityImageIdentifier();

                // The icon identifier goes in as the third argument alongside the value's image
                // identifier.
                cell_101.setImage(identityImageIdentifier, skinParams, identityIconIdentifier);

                // Every non-null candidate here is NONE, so the primary line gets no temporal
                // styling from the value.
                cell_102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                cell_102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // A new builder is made on each update, so text from a previous value never
                // carries over.
                N4TemplatePortionBuilder builder1f5e0 = new N4TemplatePortionBuilder(fixedValue);

                // Flags are looked up by property name string. Renaming the matching getter on the
                // value class is not caught by the compiler here.
                if (N4TemplateBuilderBase.whenSetOrNot(fixedValue, "primaryInfoLeadingIcon", null))
                    builder1f5e0.appendIconWithSelector("primaryInfoLeadingIcon", false);

                // Order is leading icon, value, trailing icon, then the deemphasised tail.
                // Reordering these calls changes the rendered sequence.
                builder1f5e0.appendValue(fixedValue.getPrimaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(fixedValue, "primaryInfoTrailingIcon", null))
                    builder1f5e0.appendIconWithSelector("primaryInfoTrailingIcon", false);

                if (N4TemplateBuilderBase.whenSetOrNot(fixedValue, "primaryInfoDeemphasised", null))
                {
                    // The dot separator is appended after appendDeemphasis, so it gets the same
                    // deemphasised styling as the tail. appendDeemphasis and endDeemphasis must
                    // stay paired.
                    builder1f5e0.appendDeemphasis();
                    builder1f5e0.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    builder1f5e0.appendValue(fixedValue.getPrimaryInfoDeemphasised(), null);
                    builder1f5e0.endDeemphasis();
                }

                cell_102.setContent(builder1f5e0.getSpannableText());

                // Only the middle text argument is set, and the badge text is passed through
                // objectToString.
                cell_103.setText(null, N4TemplateBuilderBase.objectToString(fixedValue.getStatusBadgeText()), null);

                cell_103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                // The value's own status level is the first candidate, and NONE is the last.
                cell_103.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(fixedValue.getStatusBadgeStatusLevel(), null, StatusLevel.NONE));

                // The value's display mode is the first candidate, and NORMAL is the last.
                cell_103.setDisplayMode(N4TemplateBuilderBase.chooseValue(fixedValue.getStatusBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));



                cell_202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                cell_202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // The secondary line follows the same icon, value, icon order but has no
                // deemphasised tail.
                N4TemplatePortionBuilder builder1f780 = new N4TemplatePortionBuilder(fixedValue);

                if (N4TemplateBuilderBase.whenSetOrNot(fixedValue, "secondaryInfoLeadingIcon", null))
                    builder1f780.appendIconWithSelector("secondaryInfoLeadingIcon", false);

                builder1f780.appendValue(fixedValue.getSecondaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(fixedValue, "secondaryInfoTrailingIcon", null))
                    builder1f780.appendIconWithSelector("secondaryInfoTrailingIcon", false);

                cell_202.setContent(builder1f780.getSpannableText());



                // The only non-null candidate here is NONE.
                cell_303.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

                cell_303.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                // The additional line uses the same icon, value, icon order as the secondary line.
                N4TemplatePortionBuilder builder1f820 = new N4TemplatePortionBuilder(fixedValue);

                if (N4TemplateBuilderBase.whenSetOrNot(fixedValue, "additionalInfoLeadingIcon", null))
                    builder1f820.appendIconWithSelector("additionalInfoLeadingIcon", false);

                builder1f820.appendValue(fixedValue.getAdditionalInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(fixedValue, "additionalInfoTrailingIcon", null))
                    builder1f820.appendIconWithSelector("additionalInfoTrailingIcon", false);

                cell_303.setContent(builder1f820.getSpannableText());

            }
        };
    }

    /**
     * Same layout and update steps as the auto-fallback variant. The identity icon here comes from
     * the value's own getIdentityIcon instead of from skinParams.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageIdentifierAndExplicitFallbackIconVariant1(N4TemplateRowAPI template, Object contextParamList, Object skinContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
    {
        Context context = template.getViewContext();

        TripleLineWithIdentityImageAndStatusBadgeTemplateValue typedContext = ((TripleLineWithIdentityImageAndStatusBadgeTemplateValue) contextParamList);

        N4TemplateRow templateRow_101f1c0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView templateCell_101f240 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateImageCellView cell_101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cell_101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell_101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        templateCell_101f240.setContentView(cell_101);
        // The image spans all three rows, as in the other variant.
        templateCell_101f240.setRowSpan(3);
        templateRow_101f1c0.addCell(templateCell_101f240);

        N4TemplateCellView templateCell_101f2c0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView cell_102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_102.setLineSpacing(2);
        cell_102.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        templateCell_101f2c0.setContentView(cell_102);
        templateRow_101f1c0.addCell(templateCell_101f2c0);

        // The badge column is CONTENT_SIZE and spans three rows, as in the other variant.
        N4TemplateCellView templateCell_101f399 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        final N4TemplateBadgeCellView cell_103 = new N4TemplateBadgeCellView(context);
        cell_103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cell_103.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        templateCell_101f399.setContentView(cell_103);
        templateCell_101f399.setRowSpan(3);
        templateRow_101f1c0.addCell(templateCell_101f399);
        
        template.addRow(templateRow_101f1c0);



        N4TemplateRow templateRow_101f470 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null cells in the second and third rows keep columns 0 and 2 free under the spanning
        // image and badge.
        templateRow_101f470.addCell(null);

        N4TemplateCellView templateCell_101f4f0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView cell_202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell_202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_202.setLineSpacing(2);
        cell_202.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        templateCell_101f4f0.setContentView(cell_202);
        templateRow_101f470.addCell(templateCell_101f4f0);

        templateRow_101f470.addCell(null);

        template.addRow(templateRow_101f470);



        N4TemplateRow templateRow_101f690 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        templateRow_101f690.addCell(null);

        N4TemplateCellView templateCell_101f710 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView cell_303 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell_303.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_303.setLineSpacing(2);
        cell_303.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        templateCell_101f710.setContentView(cell_303);
        templateRow_101f690.addCell(templateCell_101f710);

        templateRow_101f690.addCell(null);

        template.addRow(templateRow_101f690);

        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object value, Object skinParams, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                TripleLineWithIdentityImageAndStatusBadgeTemplateValue fixedValue = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue) value;
                
                // The icon identifier is read from the value, so for the same value it does not
                // vary with skinParams.
                String identityIconIdentifier = fixedValue.getIdentityIcon();

                String identityImageIdentifier = fixedValue.getIdentityImageIdentifier();

                cell_101.setImage(identityImageIdentifier, skinParams, identityIconIdentifier);

                cell_102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                cell_102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // A new builder is made per update, so no spans from an earlier value remain.
                N4TemplatePortionBuilder builder1f5e0 = new N4TemplatePortionBuilder(fixedValue);

                if (N4TemplateBuilderBase.whenSetOrNot(fixedValue, "primaryInfoLeadingIcon", null))
                    builder1f5e0.appendIconWithSelector("primaryInfoLeadingIcon", false);

                builder1f5e0.appendValue(fixedValue.getPrimaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(fixedValue, "primaryInfoTrailingIcon", null))
                    builder1f5e0.appendIconWithSelector("primaryInfoTrailingIcon", false);

                // The deemphasised tail is appended only when its flag is set. The dot separator
                // sits inside the deemphasis pair.
                if (N4TemplateBuilderBase.whenSetOrNot(fixedValue, "primaryInfoDeemphasised", null))
                {
                    builder1f5e0.appendDeemphasis();
                    builder1f5e0.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    builder1f5e0.appendValue(fixedValue.getPrimaryInfoDeemphasised(), null);
                    builder1f5e0.endDeemphasis();
                }

                cell_102.setContent(builder1f5e0.getSpannableText());

                cell_103.setText(null, N4TemplateBuilderBase.objectToString(fixedValue.getStatusBadgeText()), null);

                cell_103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                // The badge level and display mode take the value's getters first, with NONE and
                // NORMAL as the last candidates.
                cell_103.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(fixedValue.getStatusBadgeStatusLevel(), null, StatusLevel.NONE));

                cell_103.setDisplayMode(N4TemplateBuilderBase.chooseValue(fixedValue.getStatusBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));



                cell_202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                cell_202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builder1f780 = new N4TemplatePortionBuilder(fixedValue);

                if (N4TemplateBuilderBase.whenSetOrNot(fixedValue, "secondaryInfoLeadingIcon", null))
                    builder1f780.appendIconWithSelector("secondaryInfoLeadingIcon", false);

                builder1f780.appendValue(fixedValue.getSecondaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(fixedValue, "secondaryInfoTrailingIcon", null))
                    builder1f780.appendIconWithSelector("secondaryInfoTrailingIcon", false);

                cell_202.setContent(builder1f780.getSpannableText());



                cell_303.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

                cell_303.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                // The additional line is rebuilt with the same leading icon, value, trailing icon
                // order.
                N4TemplatePortionBuilder builder1f820 = new N4TemplatePortionBuilder(fixedValue);

                if (N4TemplateBuilderBase.whenSetOrNot(fixedValue, "additionalInfoLeadingIcon", null))
                    builder1f820.appendIconWithSelector("additionalInfoLeadingIcon", false);

                builder1f820.appendValue(fixedValue.getAdditionalInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(fixedValue, "additionalInfoTrailingIcon", null))
                    builder1f820.appendIconWithSelector("additionalInfoTrailingIcon", false);

                cell_303.setContent(builder1f820.getSpannableText());

            }
        };
    }

}
