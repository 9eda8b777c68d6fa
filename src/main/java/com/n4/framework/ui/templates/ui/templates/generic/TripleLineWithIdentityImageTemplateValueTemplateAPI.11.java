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

/**
 * Builds the row layouts for triple-line identity-image templates and returns
 * the matching update providers that fill those rows with values.
 */
public class TripleLineWithIdentityImageTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Variant with the image on the left and an automatic fallback icon. It builds the two rows
     * once and returns a provider. That provider refills the same cell views on every later update
     * instead of rebuilding the rows.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineEDIT_DOUBLE_LINEn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLinewithImageIdentifierAndAutoFallbackIconVariant1(N4TemplateRowAPI api, Object object, Object callingObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
        Context context = api.getViewContext();
        // The object must be a TripleLineWithIdentityImageTemplateValue. Any other type throws
        // ClassCastException here, before any row reaches the api.
        TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) object;

        N4TemplateRow row1;
        N4TemplateCellView cellview_0_0;
        // The content views are final because the anonymous update provider captures them. Every
        // update writes into these same instances.
        final N4TemplateImageCellView cellview_0_0_content;
        N4TemplateCellView cellview_0_1;
        final N4TemplateTextCellView cellview_0_1_content;
        N4TemplateRow row2;
        N4TemplateCellView cellview_1_1;
        final N4TemplateTextCellView cellview_1_1_content;
        row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // auto-size cell
        cellview_0_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cellview_0_0_content = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cellview_0_0_content.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cellview_0_0_content.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellview_0_0.setContentView(cellview_0_0_content);
        // The image cell spans both rows, so row 2 gets no real cell in this column.
        cellview_0_0.setRowSpan(2);
        row1.addCell(cellview_0_0);
        // auto-size cell
        cellview_0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cellview_0_1_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cellview_0_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellview_0_1_content.setLineSpacing(2);
        cellview_0_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellview_0_1.setContentView(cellview_0_1_content);
        row1.addCell(cellview_0_1);
        // Rows are added in display order: primary line first, then secondary.
        api.addRow(row1);
        row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This null fills the slot under the spanning image. It keeps the secondary text at index
        // 1, in line with cell 0_1 above it.
        row2.addCell(null);
        // auto-size cell
        cellview_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cellview_1_1_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cellview_1_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellview_1_1_content.setLineSpacing(2);
        cellview_1_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellview_1_1.setContentView(cellview_1_1_content);
        row2.addCell(cellview_1_1);
        api.addRow(row2);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object cellObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
                // This casts the object passed to this update, not the one the layout was built
                // from. It must still be a TripleLineWithIdentityImageTemplateValue.
                TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) object;

                // image updates
                String tempArg0 = N4IconHelper.getIconIDForObject(cellObject);
                // The identity image identifier is used first. The fallback icon ID, tempArg0, is
                // derived from cellObject, not from the value.
                cellview_0_0_content.setImage(value.getIdentityImageIdentifier(), cellObject, tempArg0);

                // Both calls pass null as the chosen value, so the temporal value and status level
                // become NONE on every update. This overwrites whatever an earlier update set.
                cellview_0_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellview_0_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Portions are optional, so we use a builder
                N4TemplatePortionBuilder cellBuilder_0_1 = new N4TemplatePortionBuilder(value);
                // A new builder is made per update, so text from an earlier value never carries
                // over. Each selector string appears twice, in the check and in the append, and
                // both copies must stay identical.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null)) {
                    cellBuilder_0_1.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                // The primary info is always appended; only the icons and the de-emphasised part
                // are optional. Appends run in the order shown: leading icon, text, trailing icon,
                // then the de-emphasised part.
                cellBuilder_0_1.appendValue(value.getPrimaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null)) {
                    cellBuilder_0_1.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null)) {
                    // de-emphasised part, set off by a dot
                    cellBuilder_0_1.appendDeemphasis();
                    // The dot comes after appendDeemphasis, so the separator takes the same
                    // de-emphasised styling as the text after it. endDeemphasis must follow to
                    // close that styling before the text is read out.
                    cellBuilder_0_1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    cellBuilder_0_1.appendValue(value.getPrimaryInfoDeemphasised(), null);
                    cellBuilder_0_1.endDeemphasis();
                }
                // getSpannableText is read only after every portion has been appended.
                cellview_0_1_content.setContent(cellBuilder_0_1.getSpannableText());
                cellview_1_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellview_1_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Portions are optional, so we use a builder
                N4TemplatePortionBuilder cellBuilder_1_1 = new N4TemplatePortionBuilder(value);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoLeadingIcon", null)) {
                    cellBuilder_1_1.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                // The secondary line has leading and trailing icons but no de-emphasised part,
                // unlike the primary line.
                cellBuilder_1_1.appendValue(value.getSecondaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoTrailingIcon", null)) {
                    cellBuilder_1_1.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                cellview_1_1_content.setContent(cellBuilder_1_1.getSpannableText());
            }
        };
    }

    /**
     * Same two-row layout as the automatic-fallback variant, with the image on the left. Only the
     * source of the fallback icon differs.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineEDIT_DOUBLE_LINEn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLinewithImageIdentifierAndExplicitFallbackIconVariant1(N4TemplateRowAPI api, Object object, Object callingObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
        Context context = api.getViewContext();
        TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) object;

        N4TemplateRow row1;
        N4TemplateCellView cellview_0_0;
        // Final so the update provider can capture them.
        final N4TemplateImageCellView cellview_0_0_content;
        N4TemplateCellView cellview_0_1;
        final N4TemplateTextCellView cellview_0_1_content;
        N4TemplateRow row2;
        N4TemplateCellView cellview_1_1;
        final N4TemplateTextCellView cellview_1_1_content;
        row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // auto-size cell
        cellview_0_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cellview_0_0_content = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cellview_0_0_content.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cellview_0_0_content.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellview_0_0.setContentView(cellview_0_0_content);
        // The image spans both rows, which is why row 2 starts with a null placeholder.
        cellview_0_0.setRowSpan(2);
        row1.addCell(cellview_0_0);
        // auto-size cell
        cellview_0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cellview_0_1_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cellview_0_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellview_0_1_content.setLineSpacing(2);
        cellview_0_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellview_0_1.setContentView(cellview_0_1_content);
        row1.addCell(cellview_0_1);
        api.addRow(row1);
        row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This null holds the column covered by the spanning image, keeping the secondary text at
        // index 1.
        row2.addCell(null);
        // auto-size cell
        cellview_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cellview_1_1_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cellview_1_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellview_1_1_content.setLineSpacing(2);
        cellview_1_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellview_1_1.setContentView(cellview_1_1_content);
        row2.addCell(cellview_1_1);
        api.addRow(row2);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object cellObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
                TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) object;

                // image updates, with the value's own icon as fallback
                String tempArg0 = value.getIdentityIcon();
                // The fallback icon comes from the value's own getIdentityIcon, not from
                // N4IconHelper. The same cellObject can therefore show a different fallback for
                // different values.
                cellview_0_0_content.setImage(value.getIdentityImageIdentifier(), cellObject, tempArg0);

                cellview_0_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellview_0_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Portions are optional, so we use a builder
                N4TemplatePortionBuilder cellBuilder_0_1 = new N4TemplatePortionBuilder(value);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null)) {
                    cellBuilder_0_1.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                cellBuilder_0_1.appendValue(value.getPrimaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null)) {
                    cellBuilder_0_1.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null)) {
                    // de-emphasised part, set off by a dot
                    cellBuilder_0_1.appendDeemphasis();
                    cellBuilder_0_1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    cellBuilder_0_1.appendValue(value.getPrimaryInfoDeemphasised(), null);
                    cellBuilder_0_1.endDeemphasis();
                }
                cellview_0_1_content.setContent(cellBuilder_0_1.getSpannableText());
                cellview_1_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellview_1_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Portions are optional, so we use a builder
                N4TemplatePortionBuilder cellBuilder_1_1 = new N4TemplatePortionBuilder(value);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoLeadingIcon", null)) {
                    cellBuilder_1_1.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                cellBuilder_1_1.appendValue(value.getSecondaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoTrailingIcon", null)) {
                    cellBuilder_1_1.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                cellview_1_1_content.setContent(cellBuilder_1_1.getSpannableText());
            }
        };
    }

    /**
     * Variant without an image. It has two single-cell rows, so there is no row span, no null
     * placeholder, and both text cells sit at column 0.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object object, Object callingObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
        Context context = api.getViewContext();
        TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) object;

        N4TemplateRow row1;
        N4TemplateCellView cellview_0_0;
        // Final so the update provider can capture them.
        final N4TemplateTextCellView cellview_0_0_content;
        N4TemplateRow row2;
        N4TemplateCellView cellview_1_0;
        final N4TemplateTextCellView cellview_1_0_content;
        row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // auto-size cell
        cellview_0_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cellview_0_0_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cellview_0_0_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellview_0_0_content.setLineSpacing(2);
        cellview_0_0_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellview_0_0.setContentView(cellview_0_0_content);
        row1.addCell(cellview_0_0);
        api.addRow(row1);
        row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // auto-size cell
        cellview_1_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cellview_1_0_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cellview_1_0_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellview_1_0_content.setLineSpacing(2);
        cellview_1_0_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellview_1_0.setContentView(cellview_1_0_content);
        row2.addCell(cellview_1_0);
        api.addRow(row2);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object cellObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
                TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) object;

                // Like the other variants, this resets the temporal value and status level to NONE
                // on every update.
                cellview_0_0_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellview_0_0_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Portions are optional, so we use a builder
                N4TemplatePortionBuilder cellBuilder_0_0 = new N4TemplatePortionBuilder(value);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null)) {
                    cellBuilder_0_0.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                cellBuilder_0_0.appendValue(value.getPrimaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null)) {
                    cellBuilder_0_0.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null)) {
                    // de-emphasised part, set off by a dot
                    cellBuilder_0_0.appendDeemphasis();
                    cellBuilder_0_0.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    cellBuilder_0_0.appendValue(value.getPrimaryInfoDeemphasised(), null);
                    cellBuilder_0_0.endDeemphasis();
                }
                cellview_0_0_content.setContent(cellBuilder_0_0.getSpannableText());
                cellview_1_0_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellview_1_0_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Portions are optional, so we use a builder
                N4TemplatePortionBuilder cellBuilder_1_0 = new N4TemplatePortionBuilder(value);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoLeadingIcon", null)) {
                    cellBuilder_1_0.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                // The secondary info is always appended, whether or not any icon is set.
                cellBuilder_1_0.appendValue(value.getSecondaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoTrailingIcon", null)) {
                    cellBuilder_1_0.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                cellview_1_0_content.setContent(cellBuilder_1_0.getSpannableText());
            }
        };
    }

    /**
     * Right-aligned variant. Text sits in the first column, aligned right, and the image sits in
     * the last column, spanning both rows. The image comes from getIdentityImageReference rather
     * than the identifier, and the fallback icon is derived automatically from cellObject.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedwithImageReferenceAndAutoFallbackIconVariant1(N4TemplateRowAPI api, Object object, Object callingObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
        Context context = api.getViewContext();
        TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) object;

        N4TemplateRow row1;
        N4TemplateCellView cellview_0_0;
        final N4TemplateTextCellView cellview_0_0_content;
        N4TemplateCellView cellview_0_1;
        // Final so the update provider can capture them.
        final N4TemplateImageCellView cellview_0_1_content;
        N4TemplateRow row2;
        N4TemplateCellView cellview_1_0;
        final N4TemplateTextCellView cellview_1_0_content;
        row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // auto-size cell
        cellview_0_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cellview_0_0_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // Both text cells use RIGHT alignment so the text sits against the image on its right.
        cellview_0_0_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellview_0_0_content.setLineSpacing(2);
        cellview_0_0_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellview_0_0.setContentView(cellview_0_0_content);
        row1.addCell(cellview_0_0);
        // auto-size cell
        cellview_0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cellview_0_1_content = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cellview_0_1_content.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cellview_0_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellview_0_1.setContentView(cellview_0_1_content);
        // The image spans both rows from the last column, so row 2 needs a placeholder at its end
        // rather than its start.
        cellview_0_1.setRowSpan(2);
        row1.addCell(cellview_0_1);
        api.addRow(row1);
        row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // auto-size cell
        cellview_1_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cellview_1_0_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cellview_1_0_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellview_1_0_content.setLineSpacing(2);
        cellview_1_0_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellview_1_0.setContentView(cellview_1_0_content);
        row2.addCell(cellview_1_0);
        // Here the null comes after the text because the spanning image is in the last column. Its
        // position must mirror the image cell's position in row 1.
        row2.addCell(null);
        api.addRow(row2);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object cellObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
                TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) object;

                cellview_0_0_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellview_0_0_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Portions are optional, so we use a builder
                N4TemplatePortionBuilder cellBuilder_0_0 = new N4TemplatePortionBuilder(value);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null)) {
                    cellBuilder_0_0.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                cellBuilder_0_0.appendValue(value.getPrimaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null)) {
                    cellBuilder_0_0.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null)) {
                    // de-emphasised part, set off by a dot
                    cellBuilder_0_0.appendDeemphasis();
                    cellBuilder_0_0.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    cellBuilder_0_0.appendValue(value.getPrimaryInfoDeemphasised(), null);
                    cellBuilder_0_0.endDeemphasis();
                }
                cellview_0_0_content.setContent(cellBuilder_0_0.getSpannableText());
                // image updates
                String tempArg0 = N4IconHelper.getIconIDForObject(cellObject);
                // The image is set between the two text cells. Each cell is written independently,
                // so this order does not affect the result. The fallback again comes from
                // N4IconHelper for cellObject.
                cellview_0_1_content.setImage(value.getIdentityImageReference(), cellObject, tempArg0);

                cellview_1_0_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellview_1_0_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Portions are optional, so we use a builder
                N4TemplatePortionBuilder cellBuilder_1_0 = new N4TemplatePortionBuilder(value);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoLeadingIcon", null)) {
                    cellBuilder_1_0.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                // As in the other variants, the secondary info is always appended and has no
                // de-emphasised part.
                cellBuilder_1_0.appendValue(value.getSecondaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoTrailingIcon", null)) {
                    cellBuilder_1_0.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                cellview_1_0_content.setContent(cellBuilder_1_0.getSpannableText());
            }
        };
    }

}
