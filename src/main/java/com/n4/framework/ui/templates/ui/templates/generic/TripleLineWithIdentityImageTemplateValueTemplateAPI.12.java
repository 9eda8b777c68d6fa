package com.n4.framework.ui.templates.ui.templates.generic;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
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

// Private helpers that build double-line, right-aligned template rows with an identity image
// and return the update providers that refresh those rows.
public class TripleLineWithIdentityImageTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Template Components:
     * <p>
     * The Image:
     * Image Reference with an explicit fallback icon.
     * <p>
     * The Primary Area:
     * Left Icon
     * Primary Info
     * Right Icon
     * Deemphasized Primary  (Deemphasized Style, after a dot separator)
     * <p>
     * The Secondary Area:
     * Left Icon
     * Secondary Info
     * Right Icon
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedwithImageReferenceAndExplicitFallbackIconVariant1(
            N4TemplateRowAPI contentView,
            Object data,
            Object locator,
            N4TemplateBoxType itemType,
            N4BasicTemplateStyleSetType styleSet) {

        final Context context = contentView.getViewContext();
        // data must be a TripleLineWithIdentityImageTemplateValue. Any other type throws
        // ClassCastException here, before any row is added to contentView.
        final TripleLineWithIdentityImageTemplateValue tripleLineValue = (TripleLineWithIdentityImageTemplateValue) data;

        // #################### Row Primary:
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Column 1.
        N4TemplateCellView primaryCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The text and image cells are final because the returned provider captures them and fills
        // these same instances on every update.
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryCellView.setContentView(primaryCell);
        row.addCell(primaryCellView);
        // Column 2.
        N4TemplateCellView identityImageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // No image is given at construction; updateTemplate sets it.
        final N4TemplateImageCellView identityImageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        identityImageCellView.setContentView(identityImageCell);
        // The image spans both rows. This must match the two rows this method adds, and the null
        // column-2 cell in the secondary row depends on it.
        identityImageCellView.setRowSpan(2);
        row.addCell(identityImageCellView);
        // Add it to the rows.
        contentView.addRow(row);

        // #################### Row Secondary:
        N4TemplateRow secondaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Column 1.
        N4TemplateCellView secondaryCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryCellView.setContentView(secondaryCell);
        // After this cell, column 2 of the row gets a null cell. That slot is covered by the
        // identity image, which spans down from the primary row, so no second image cell is built.
        secondaryRow.addCell(secondaryCellView);
        // Column 2.
        secondaryRow.addCell(null);
        // Add it to the rows.
        contentView.addRow(secondaryRow);

        // The rows have no text or image until updateTemplate runs. The caller has to call it with
        // the data to fill them.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object locator, N4TemplateBoxType itemType, N4BasicTemplateStyleSetType styleSet) {
                // The update reads the data passed to this call, not the value cast when the rows
                // were built, so one provider can refresh the same cells for new data. Data of any
                // other type throws ClassCastException here.
                final TripleLineWithIdentityImageTemplateValue tripleLineValue = (TripleLineWithIdentityImageTemplateValue) data;
                // Both candidates are NONE, so the cell gets NONE whichever one is chosen. Setting
                // it on every update overwrites any state left by earlier data.
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder per update, so the cell text is rebuilt from the current data
                // instead of growing on each refresh.
                final N4TemplatePortionBuilder primaryLineBuilder = new N4TemplatePortionBuilder(tripleLineValue);
                // The same property name goes to whenSetOrNot and appendIconWithSelector. The icon
                // is appended only when that property is set, and a rename must change both
                // strings.
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineValue, "primaryInfoLeadingIcon", null)) {
                    primaryLineBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                // Primary info is appended whether or not the icons are set. The append order here
                // is the order the line reads: leading icon, info, trailing icon, then the
                // deemphasized part.
                primaryLineBuilder.appendValue(tripleLineValue.getPrimaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineValue, "primaryInfoTrailingIcon", null)) {
                    primaryLineBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineValue, "primaryInfoDeemphasised", null)) {
                    // Deemphasis opens before the separator, so the dot takes the deemphasized
                    // style as well. Moving the separator above this call would draw it in the
                    // primary style. endDeemphasis closes the span after the deemphasized value.
                    primaryLineBuilder.appendDeemphasis();
                    primaryLineBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    primaryLineBuilder.appendValue(tripleLineValue.getPrimaryInfoDeemphasised(), null);
                    primaryLineBuilder.endDeemphasis();
                }
                primaryCell.setContent(primaryLineBuilder.getSpannableText());

                // This variant takes the image from the identity image reference and the fallback
                // icon from the value's own identity icon. The locator is passed through to
                // setImage unchanged.
                String iconIdentifier = tripleLineValue.getIdentityIcon();
                identityImageCell.setImage(tripleLineValue.getIdentityImageReference(), locator, iconIdentifier);

                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder secondaryLineBuilder = new N4TemplatePortionBuilder(tripleLineValue);
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineValue, "secondaryInfoLeadingIcon", null)) {
                    secondaryLineBuilder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                // The secondary line has no deemphasized part: leading icon, info, trailing icon.
                secondaryLineBuilder.appendValue(tripleLineValue.getSecondaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineValue, "secondaryInfoTrailingIcon", null)) {
                    secondaryLineBuilder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                secondaryCell.setContent(secondaryLineBuilder.getSpannableText());
            }
        };
    }

    /**
     * Template Components:
     * <p>
     * The Image:
     * Image Identifier with a fallback icon derived from the locator object.
     * <p>
     * The Primary Area:
     * Left Icon
     * Primary Info
     * Right Icon
     * Deemphasized Primary  (Deemphasized Style, after a dot separator)
     * <p>
     * The Secondary Area:
     * Left Icon
     * Secondary Info
     * Right Icon
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedwithImageIdentifierAndAutoFallbackIconVariant1(
            N4TemplateRowAPI contentView,
            Object data,
            Object locator,
            N4TemplateBoxType itemType,
            N4BasicTemplateStyleSetType styleSet) {

        final Context context = contentView.getViewContext();
        final TripleLineWithIdentityImageTemplateValue tripleLineValue = (TripleLineWithIdentityImageTemplateValue) data;

        // #################### Row Primary:
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Column 1.
        N4TemplateCellView primaryCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Captured by the update provider, which fills this instance on each update.
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryCellView.setContentView(primaryCell);
        row.addCell(primaryCellView);
        // Column 2.
        N4TemplateCellView identityImageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView identityImageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        identityImageCellView.setContentView(identityImageCell);
        // As in the other variants, the image spans both rows and fills column 2 of the secondary
        // row.
        identityImageCellView.setRowSpan(2);
        row.addCell(identityImageCellView);
        // Add it to the rows.
        contentView.addRow(row);

        // #################### Row Secondary:
        N4TemplateRow secondaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Column 1.
        N4TemplateCellView secondaryCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryCellView.setContentView(secondaryCell);
        secondaryRow.addCell(secondaryCellView);
        // Column 2.
        secondaryRow.addCell(null);
        // Add it to the rows.
        contentView.addRow(secondaryRow);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object locator, N4TemplateBoxType itemType, N4BasicTemplateStyleSetType styleSet) {
                // Reads the data passed to this update; a value of another type throws
                // ClassCastException.
                final TripleLineWithIdentityImageTemplateValue tripleLineValue = (TripleLineWithIdentityImageTemplateValue) data;
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder primaryLineBuilder = new N4TemplatePortionBuilder(tripleLineValue);
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineValue, "primaryInfoLeadingIcon", null)) {
                    primaryLineBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                primaryLineBuilder.appendValue(tripleLineValue.getPrimaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineValue, "primaryInfoTrailingIcon", null)) {
                    primaryLineBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineValue, "primaryInfoDeemphasised", null)) {
                    // The separator sits inside the deemphasis span, so the dot is styled with the
                    // deemphasized text.
                    primaryLineBuilder.appendDeemphasis();
                    primaryLineBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    primaryLineBuilder.appendValue(tripleLineValue.getPrimaryInfoDeemphasised(), null);
                    primaryLineBuilder.endDeemphasis();
                }
                primaryCell.setContent(primaryLineBuilder.getSpannableText());

                // The fallback icon is derived from the locator through N4IconHelper, not read
                // from the value; getIdentityIcon is not used in this variant.
                String iconIdentifier = N4IconHelper.getIconIDForObject(locator);
                // The image comes from the identity image identifier, with the same locator passed
                // to both the helper and setImage.
                identityImageCell.setImage(tripleLineValue.getIdentityImageIdentifier(), locator, iconIdentifier);

                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder secondaryLineBuilder = new N4TemplatePortionBuilder(tripleLineValue);
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineValue, "secondaryInfoLeadingIcon", null)) {
                    secondaryLineBuilder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                secondaryLineBuilder.appendValue(tripleLineValue.getSecondaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineValue, "secondaryInfoTrailingIcon", null)) {
                    secondaryLineBuilder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                secondaryCell.setContent(secondaryLineBuilder.getSpannableText());
            }
        };
    }

    /**
     * Template Components:
     * <p>
     * The Image:
     * Image Identifier with an explicit fallback icon.
     * <p>
     * The Primary Area:
     * Left Icon
     * Primary Info
     * Right Icon
     * Deemphasized Primary  (Deemphasized Style, after a dot separator)
     * <p>
     * The Secondary Area:
     * Left Icon
     * Secondary Info
     * Right Icon
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedwithImageIdentifierAndExplicitFallbackIconVariant1(
            N4TemplateRowAPI contentView,
            Object data,
            Object locator,
            N4TemplateBoxType itemType,
            N4BasicTemplateStyleSetType styleSet) {

        final Context context = contentView.getViewContext();
        final TripleLineWithIdentityImageTemplateValue tripleLineValue = (TripleLineWithIdentityImageTemplateValue) data;

        // #################### Row Primary:
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Column 1.
        N4TemplateCellView primaryCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Captured by the update provider and filled on each update.
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryCellView.setContentView(primaryCell);
        row.addCell(primaryCellView);
        // Column 2.
        N4TemplateCellView identityImageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView identityImageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        identityImageCellView.setContentView(identityImageCell);
        // The image covers column 2 of both rows; the secondary row adds a null there.
        identityImageCellView.setRowSpan(2);
        row.addCell(identityImageCellView);
        // Add it to the rows.
        contentView.addRow(row);

        // #################### Row Secondary:
        N4TemplateRow secondaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Column 1.
        N4TemplateCellView secondaryCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryCellView.setContentView(secondaryCell);
        secondaryRow.addCell(secondaryCellView);
        // Column 2.
        secondaryRow.addCell(null);
        // Add it to the rows.
        contentView.addRow(secondaryRow);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object locator, N4TemplateBoxType itemType, N4BasicTemplateStyleSetType styleSet) {
                final TripleLineWithIdentityImageTemplateValue tripleLineValue = (TripleLineWithIdentityImageTemplateValue) data;
                // Both candidates are NONE; set on every update so earlier state is overwritten.
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder primaryLineBuilder = new N4TemplatePortionBuilder(tripleLineValue);
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineValue, "primaryInfoLeadingIcon", null)) {
                    primaryLineBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                primaryLineBuilder.appendValue(tripleLineValue.getPrimaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineValue, "primaryInfoTrailingIcon", null)) {
                    primaryLineBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineValue, "primaryInfoDeemphasised", null)) {
                    // Deemphasis opens before the separator so the dot is deemphasized too.
                    primaryLineBuilder.appendDeemphasis();
                    primaryLineBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    primaryLineBuilder.appendValue(tripleLineValue.getPrimaryInfoDeemphasised(), null);
                    primaryLineBuilder.endDeemphasis();
                }
                primaryCell.setContent(primaryLineBuilder.getSpannableText());

                // The fallback icon comes from the value itself, as in the reference variant. Only
                // the image source differs: the identifier here, not the reference.
                String iconIdentifier = tripleLineValue.getIdentityIcon();
                identityImageCell.setImage(tripleLineValue.getIdentityImageIdentifier(), locator, iconIdentifier);

                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder secondaryLineBuilder = new N4TemplatePortionBuilder(tripleLineValue);
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineValue, "secondaryInfoLeadingIcon", null)) {
                    secondaryLineBuilder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                secondaryLineBuilder.appendValue(tripleLineValue.getSecondaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(tripleLineValue, "secondaryInfoTrailingIcon", null)) {
                    secondaryLineBuilder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                secondaryCell.setContent(secondaryLineBuilder.getSpannableText());
            }
        };
    }
}
