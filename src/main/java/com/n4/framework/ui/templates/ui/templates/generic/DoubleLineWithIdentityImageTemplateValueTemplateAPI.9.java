package com.n4.framework.ui.templates.ui.templates.generic;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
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

/**
 * Template builder that allows to provide a template with a primary and a secondary row and
 * an image placeholder
 * based on a {@link DoubleLineWithIdentityImageTemplateValue}
 */
public class DoubleLineWithIdentityImageTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the right-aligned two-row layout once and returns an updater that refills the same
     * views for each data object. This variant loads the image from the identity image reference
     * and takes the icon from the value's own identity icon.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedwithImageReferenceAndExplicitFallbackIconVariant1(N4TemplateRowAPI rowAPI,
                                                                                                        Object settings,
                                                                                                        Object subData,
                                                                                                        N4TemplateBoxType boxType,
                                                                                                        N4BasicTemplateStyleSetType styleSet) {
        Context context = rowAPI.getViewContext();
        DoubleLineWithIdentityImageTemplateValue value = (DoubleLineWithIdentityImageTemplateValue) settings;

        // add first row and corresponding primary cell and a deemphasised information
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateTextCellView primaryCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // Line spacing 2 and baseline alignment match the secondary cell, so both text lines sit
        // on the same grid. Change them together with the secondary cell.
        primaryCellView.setLineSpacing(2);
        primaryCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        N4TemplateCellView primaryCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        primaryCell.setContentView(primaryCellView);
        row.addCell(primaryCell);

        // set up image cell
        N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        // A square ratio and top alignment keep the image pinned to the first text line while it
        // spans both rows.
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);


        N4TemplateCellView imageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        imageCellView.setContentView(imageCell);
        // The row span of 2 makes the image cover the second row too. That is why the second row
        // fills this column with a null cell.
        imageCellView.setRowSpan(2);
        row.addCell(imageCellView);

        // Rows are added top to bottom. The row span set above reaches into the row added next.
        rowAPI.addRow(row);

        // add second row and corresponding secondary cell
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateTextCellView secondaryCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryCellView.setLineSpacing(2);
        secondaryCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        N4TemplateCellView secondaryCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        secondaryCell.setContentView(secondaryCellView);

        row.addCell(secondaryCell);
        // Null holds the image column of the second row, which the spanning image already covers.
        // Both rows keep two cells, with the text first and the image column second.
        row.addCell(null);
        rowAPI.addRow(row);

        // The returned updater captures the views built above and reuses them on every update.
        // Nothing is rebuilt, so each update must overwrite every state it touches.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object settings, Object subData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // Settings is cast again on every call. Any other type throws ClassCastException.
                DoubleLineWithIdentityImageTemplateValue value = (DoubleLineWithIdentityImageTemplateValue) settings;

                // clean up first cell
                primaryCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Both alternatives are NONE, so the temporal value and status level are reset on
                // each update. Without this, a reused view could keep the state of the previous
                // object.
                primaryCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // set content for first cell
                N4TemplatePortionBuilder priContent = new N4TemplatePortionBuilder(value);
                // A fresh builder per update keeps text from an earlier object out of the result.
                // Portions are appended in order: leading icon, primary info, trailing icon, then
                // the deemphasised tail. Each icon appears only when its property is set, and the
                // property names given as strings must match the value's properties.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null)) {
                    priContent.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                priContent.appendValue(value.getPrimaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null)) {
                    priContent.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                // Deemphasis opens before the dot separator, so the separator is styled with the
                // tail. The separator and the tail appear only together. For example, "Meeting"
                // with deemphasised "2 h" renders as "Meeting", a dot, then "2 h", with the dot
                // and "2 h" deemphasised.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null)) {
                    priContent.appendDeemphasis();
                    priContent.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    priContent.appendValue(value.getPrimaryInfoDeemphasised(), null);
                    // Closes the span opened above before the text is taken out of the builder.
                    priContent.endDeemphasis();
                }
                // Replaces the cell's whole content, not just appends to it.
                primaryCellView.setContent(priContent.getSpannableText());

                // set up image cell
                String referenceIcon = value.getIdentityIcon();
                // The image comes from the identity image reference, with subData passed along.
                // The icon is the value's own identity icon.
                imageCell.setImage(value.getIdentityImageReference(), subData, referenceIcon);

                // clean up second cell
                secondaryCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Same reset as for the primary cell, for the reused secondary view.
                secondaryCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // set content for second cell
                N4TemplatePortionBuilder secContent = new N4TemplatePortionBuilder(value);
                // The secondary line has no deemphasised tail, only optional icons around the
                // secondary info.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoLeadingIcon", null)) {
                    secContent.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                secContent.appendValue(value.getSecondaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoTrailingIcon", null)) {
                    secContent.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                secondaryCellView.setContent(secContent.getSpannableText());
            }
        };
    }

    /**
     * Same layout and text as the reference variant. The image comes from the identity image
     * identifier, and the icon is derived from subData instead of being read from the value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedwithImageIdentifierAndAutoFallbackIconVariant1(N4TemplateRowAPI rowAPI,
                                                                                                        Object settings,
                                                                                                        Object subData,
                                                                                                        N4TemplateBoxType boxType,
                                                                                                        N4BasicTemplateStyleSetType styleSet) {
        Context context = rowAPI.getViewContext();
        DoubleLineWithIdentityImageTemplateValue value = (DoubleLineWithIdentityImageTemplateValue) settings;

        // add first row and corresponding primary cell and a deemphasised information
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateTextCellView primaryCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryCellView.setLineSpacing(2);
        primaryCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        N4TemplateCellView primaryCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        primaryCell.setContentView(primaryCellView);
        row.addCell(primaryCell);

        // set up image cell
        N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);


        N4TemplateCellView imageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        imageCellView.setContentView(imageCell);
        // The image spans the second row, and the null cell there holds its column.
        imageCellView.setRowSpan(2);
        row.addCell(imageCellView);

        rowAPI.addRow(row);

        // add second row and corresponding secondary cell
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateTextCellView secondaryCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryCellView.setLineSpacing(2);
        secondaryCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        N4TemplateCellView secondaryCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        secondaryCell.setContentView(secondaryCellView);

        row.addCell(secondaryCell);
        // Placeholder for the column covered by the spanning image.
        row.addCell(null);
        rowAPI.addRow(row);

        // Views captured here are reused across updates, so every update resets and rewrites them.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object settings, Object subData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                DoubleLineWithIdentityImageTemplateValue value = (DoubleLineWithIdentityImageTemplateValue) settings;

                // clean up first cell
                primaryCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Reset to NONE so a reused view drops the previous object's state.
                primaryCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // set content for first cell
                N4TemplatePortionBuilder priContent = new N4TemplatePortionBuilder(value);
                // The builder is rebuilt per update. Icons appear only when their named property
                // is set.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null)) {
                    priContent.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                priContent.appendValue(value.getPrimaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null)) {
                    priContent.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                // The separator and deemphasised text are added together, inside the deemphasis
                // span.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null)) {
                    priContent.appendDeemphasis();
                    priContent.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    priContent.appendValue(value.getPrimaryInfoDeemphasised(), null);
                    priContent.endDeemphasis();
                }
                primaryCellView.setContent(priContent.getSpannableText());

                // set up image cell
                String referenceIcon = N4IconHelper.getIconIDForObject(subData);
                // The icon comes from N4IconHelper for subData, so the value's identity icon is
                // not used in this variant.
                imageCell.setImage(value.getIdentityImageIdentifier(), subData, referenceIcon);

                // clean up second cell
                secondaryCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Same reset for the reused secondary view.
                secondaryCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // set content for second cell
                N4TemplatePortionBuilder secContent = new N4TemplatePortionBuilder(value);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoLeadingIcon", null)) {
                    secContent.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                secContent.appendValue(value.getSecondaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoTrailingIcon", null)) {
                    secContent.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                secondaryCellView.setContent(secContent.getSpannableText());
            }
        };
    }

    /**
     * Same layout and text as the other variants. The image comes from the identity image
     * identifier, and the icon is the value's own identity icon.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedwithImageIdentifierAndExplicitFallbackIconVariant1(N4TemplateRowAPI rowAPI,
                                                                                                        Object settings,
                                                                                                        Object subData,
                                                                                                        N4TemplateBoxType boxType,
                                                                                                        N4BasicTemplateStyleSetType styleSet) {
        Context context = rowAPI.getViewContext();
        DoubleLineWithIdentityImageTemplateValue value = (DoubleLineWithIdentityImageTemplateValue) settings;

        // add first row and corresponding primary cell and a deemphasised information
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateTextCellView primaryCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryCellView.setLineSpacing(2);
        primaryCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        N4TemplateCellView primaryCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        primaryCell.setContentView(primaryCellView);
        row.addCell(primaryCell);

        // set up image cell
        N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);


        N4TemplateCellView imageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        imageCellView.setContentView(imageCell);
        // The image spans the second row, and the null cell there holds its column.
        imageCellView.setRowSpan(2);
        row.addCell(imageCellView);

        rowAPI.addRow(row);

        // add second row and corresponding secondary cell
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateTextCellView secondaryCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryCellView.setLineSpacing(2);
        secondaryCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        N4TemplateCellView secondaryCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        secondaryCell.setContentView(secondaryCellView);

        row.addCell(secondaryCell);
        // Placeholder for the column covered by the spanning image.
        row.addCell(null);
        rowAPI.addRow(row);

        // Views captured here are reused across updates, so every update resets and rewrites them.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object settings, Object subData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                DoubleLineWithIdentityImageTemplateValue value = (DoubleLineWithIdentityImageTemplateValue) settings;

                // clean up first cell
                primaryCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Reset to NONE so a reused view drops the previous object's state.
                primaryCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // set content for first cell
                N4TemplatePortionBuilder priContent = new N4TemplatePortionBuilder(value);
                // The builder is rebuilt per update. Icons appear only when their named property
                // is set.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null)) {
                    priContent.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                priContent.appendValue(value.getPrimaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null)) {
                    priContent.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                // The separator and deemphasised text are added together, inside the deemphasis
                // span.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null)) {
                    priContent.appendDeemphasis();
                    priContent.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    priContent.appendValue(value.getPrimaryInfoDeemphasised(), null);
                    priContent.endDeemphasis();
                }
                primaryCellView.setContent(priContent.getSpannableText());

                // set up image cell
                String referenceIcon = value.getIdentityIcon();
                // The identifier is combined with the value's explicit identity icon, unlike the
                // previous variant, which derives the icon from subData.
                imageCell.setImage(value.getIdentityImageIdentifier(), subData, referenceIcon);

                // clean up second cell
                secondaryCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Same reset for the reused secondary view.
                secondaryCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // set content for second cell
                N4TemplatePortionBuilder secContent = new N4TemplatePortionBuilder(value);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoLeadingIcon", null)) {
                    secContent.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                secContent.appendValue(value.getSecondaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoTrailingIcon", null)) {
                    secContent.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                secondaryCellView.setContent(secContent.getSpannableText());
            }
        };
    }

}
