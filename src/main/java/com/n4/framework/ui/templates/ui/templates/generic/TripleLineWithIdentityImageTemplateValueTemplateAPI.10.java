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

// Static factory methods that each build the row and cell layout for one variant of the
// triple-line identity image template and return an update provider that fills the cells
// with values at render time.
public class TripleLineWithIdentityImageTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds one row: a square image cell, then a primary text cell, both centred vertically.
     * Returns the provider that fills them. The row is added to insertPoint here, so calling this
     * twice adds two rows.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_SingleLineEDIT_SINGLE_LINEn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_SingleLinewithImageIdentifierAndAutoFallbackIconVariant1(N4TemplateRowAPI insertPoint, Object valueObj, Object dataObj, N4TemplateBoxType layoutType, N4BasicTemplateStyleSetType displayStyle) {
        Context pContext = insertPoint.getViewContext();
        final TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) valueObj;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cellInRow = new N4TemplateCellView(pContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(pContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);

        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // Centred so the single text line sits level with the middle of the image.
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellInRow.setContentView(cell101);
        row.addCell(cellInRow);

        cellInRow = new N4TemplateCellView(pContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(pContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellInRow.setContentView(cell102);
        row.addCell(cellInRow);
        insertPoint.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {

            // Called for each render with the current value and data object. It only fills cells
            // created above and adds no rows.
            @Override
            public void updateTemplate(Object valueObj, Object dataObj, N4TemplateBoxType layoutType, N4BasicTemplateStyleSetType displayStyle) {
                // Re-cast on each call so the update uses the value passed in now, not the one
                // given when the layout was built. A value of any other type throws
                // ClassCastException.
                TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) valueObj;
                String fallbackIconId = N4IconHelper.getIconIDForObject(dataObj);
                cell101.setImage(value.getIdentityImageIdentifier(), dataObj, fallbackIconId);
                // Both candidate values are NONE, so this cell shows no temporal or status
                // marking. It is set on every update, not once at build time.
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder ptb = new N4TemplatePortionBuilder(value);

                // Property names are passed as strings here and to appendIconWithSelector.
                // Renaming a property on the value class requires changing these literals too.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null))
                    ptb.appendIconWithSelector("primaryInfoLeadingIcon", false);

                // The order of appends is the reading order: leading icon, primary text, trailing
                // icon, then the deemphasised suffix.
                ptb.appendValue(value.getPrimaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null))
                    ptb.appendIconWithSelector("primaryInfoTrailingIcon", false);

                // The separator and the deemphasised text are both appended between
                // appendDeemphasis and endDeemphasis, so the dot is styled like the text it
                // introduces. Every appendDeemphasis needs its endDeemphasis before
                // getSpannableText.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null)) {
                    ptb.appendDeemphasis();
                    ptb.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    ptb.appendValue(value.getPrimaryInfoDeemphasised(), null);
                    ptb.endDeemphasis();
                }

                cell102.setContent(ptb.getSpannableText());
            }

        };
    }

    /**
     * Same layout as the auto-fallback single-line variant. Only the source of the fallback icon
     * differs.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_SingleLineEDIT_SINGLE_LINEn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_SingleLinewithImageIdentifierAndExplicitFallbackIconVariant1(N4TemplateRowAPI insertPoint, Object valueObj, Object dataObj, N4TemplateBoxType layoutType, N4BasicTemplateStyleSetType displayStyle) {
        Context pContext = insertPoint.getViewContext();
        final TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) valueObj;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cellInRow = new N4TemplateCellView(pContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(pContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);

        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellInRow.setContentView(cell101);
        row.addCell(cellInRow);

        cellInRow = new N4TemplateCellView(pContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(pContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellInRow.setContentView(cell102);
        row.addCell(cellInRow);
        insertPoint.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object valueObj, Object dataObj, N4TemplateBoxType layoutType, N4BasicTemplateStyleSetType displayStyle) {
                TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) valueObj;
                // The fallback icon comes from the value itself, not from dataObj. Apart from
                // that, this variant matches the auto-fallback single-line variant.
                String fallbackIconId = value.getIdentityIcon();
                cell101.setImage(value.getIdentityImageIdentifier(), dataObj, fallbackIconId);
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder ptb = new N4TemplatePortionBuilder(value);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null))
                    ptb.appendIconWithSelector("primaryInfoLeadingIcon", false);

                ptb.appendValue(value.getPrimaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null))
                    ptb.appendIconWithSelector("primaryInfoTrailingIcon", false);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null)) {
                    ptb.appendDeemphasis();
                    ptb.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    ptb.appendValue(value.getPrimaryInfoDeemphasised(), null);
                    ptb.endDeemphasis();
                }

                cell102.setContent(ptb.getSpannableText());
            }

        };
    }

    /**
     * Single row holding only the primary text cell. It has no image, so no fallback icon is
     * needed.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_SingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI insertPoint, Object valueObj, Object dataObj, N4TemplateBoxType layoutType, N4BasicTemplateStyleSetType displayStyle) {
        Context pContext = insertPoint.getViewContext();
        final TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) valueObj;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cellInRow = new N4TemplateCellView(pContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(pContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        // Aligned to the text baseline because there is no image in this row to centre against.
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellInRow.setContentView(cell101);
        row.addCell(cellInRow);
        insertPoint.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object valueObj, Object dataObj, N4TemplateBoxType layoutType, N4BasicTemplateStyleSetType displayStyle) {
                TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) valueObj;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder ptb = new N4TemplatePortionBuilder(value);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null))
                    ptb.appendIconWithSelector("primaryInfoLeadingIcon", false);

                ptb.appendValue(value.getPrimaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null))
                    ptb.appendIconWithSelector("primaryInfoTrailingIcon", false);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null)) {
                    ptb.appendDeemphasis();
                    ptb.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    ptb.appendValue(value.getPrimaryInfoDeemphasised(), null);
                    ptb.endDeemphasis();
                }

                cell101.setContent(ptb.getSpannableText());
            }

        };
    }

    /**
     * Builds two rows. Row one holds the image, spanning both rows, and the primary text. Row two
     * holds a placeholder and the secondary text. The fallback icon is derived from dataObj.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineEDIT_DOUBLE_LINEn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLinewithImageReferenceAndAutoFallbackIconVariant1(N4TemplateRowAPI insertPoint, Object valueObj, Object dataObj, N4TemplateBoxType layoutType, N4BasicTemplateStyleSetType displayStyle) {
        Context pContext = insertPoint.getViewContext();
        final TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) valueObj;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cellInRow = new N4TemplateCellView(pContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(pContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);

        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // The image is aligned to the top because it spans two rows. Centring it would move it
        // away from the primary line.
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        cellInRow.setContentView(cell101);
        // The image spans both text rows, so the next row must start with a null placeholder for
        // this column. Changing the span means changing the placeholders to match.
        cellInRow.setRowSpan(2);
        row.addCell(cellInRow);

        cellInRow = new N4TemplateCellView(pContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(pContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        // The text cells in both rows use baseline alignment, so the two lines line up as text
        // rather than as boxes.
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellInRow.setContentView(cell102);
        row.addCell(cellInRow);
        // The first row must be added before the second is built. The row variable is then reused
        // for the second row.
        insertPoint.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null cell fills the first column of the second row, which the image from the first
        // row covers through its row span of 2. It keeps cell202 in the second column, under
        // cell102.
        row.addCell(null);

        cellInRow = new N4TemplateCellView(pContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // SECONDARY formatting separates this line from the primary line above it.
        final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(pContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellInRow.setContentView(cell202);
        row.addCell(cellInRow);
        insertPoint.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object valueObj, Object dataObj, N4TemplateBoxType layoutType, N4BasicTemplateStyleSetType displayStyle) {
                TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) valueObj;
                // This variant takes the fallback icon from the data object rather than from the
                // value. The explicit-fallback variants use value.getIdentityIcon() instead.
                String fallbackIconId = N4IconHelper.getIconIDForObject(dataObj);
                // The double-line variants read the identity image reference. The single-line
                // variants read the identity image identifier.
                cell101.setImage(value.getIdentityImageReference(), dataObj, fallbackIconId);
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder ptb = new N4TemplatePortionBuilder(value);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null))
                    ptb.appendIconWithSelector("primaryInfoLeadingIcon", false);

                ptb.appendValue(value.getPrimaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null))
                    ptb.appendIconWithSelector("primaryInfoTrailingIcon", false);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null)) {
                    ptb.appendDeemphasis();
                    ptb.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    ptb.appendValue(value.getPrimaryInfoDeemphasised(), null);
                    ptb.endDeemphasis();
                }

                cell102.setContent(ptb.getSpannableText());
                // The second line resets its own temporal and status values. The settings on
                // cell102 do not carry over.
                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A separate builder is used so the secondary text is not appended to the primary
                // text.
                N4TemplatePortionBuilder ptb1 = new N4TemplatePortionBuilder(value);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoLeadingIcon", null))
                    ptb1.appendIconWithSelector("secondaryInfoLeadingIcon", false);

                // Unlike the primary line, the secondary line has no deemphasised suffix.
                ptb1.appendValue(value.getSecondaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoTrailingIcon", null))
                    ptb1.appendIconWithSelector("secondaryInfoTrailingIcon", false);

                cell202.setContent(ptb1.getSpannableText());
            }

        };
    }

    /**
     * Same two-row layout as the auto-fallback double-line variant, with the fallback icon taken
     * from the value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineEDIT_DOUBLE_LINEn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLinewithImageReferenceAndExplicitFallbackIconVariant1(N4TemplateRowAPI insertPoint, Object valueObj, Object dataObj, N4TemplateBoxType layoutType, N4BasicTemplateStyleSetType displayStyle) {
        Context pContext = insertPoint.getViewContext();
        final TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) valueObj;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cellInRow = new N4TemplateCellView(pContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(pContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);

        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        cellInRow.setContentView(cell101);
        cellInRow.setRowSpan(2);
        row.addCell(cellInRow);

        cellInRow = new N4TemplateCellView(pContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(pContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellInRow.setContentView(cell102);
        row.addCell(cellInRow);
        insertPoint.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for the column covered by the image's row span, as in the auto-fallback
        // double-line variant.
        row.addCell(null);

        cellInRow = new N4TemplateCellView(pContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(pContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellInRow.setContentView(cell202);
        row.addCell(cellInRow);
        insertPoint.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object valueObj, Object dataObj, N4TemplateBoxType layoutType, N4BasicTemplateStyleSetType displayStyle) {
                TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue) valueObj;
                // The fallback icon comes from the value itself, not from dataObj.
                String fallbackIconId = value.getIdentityIcon();
                cell101.setImage(value.getIdentityImageReference(), dataObj, fallbackIconId);
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder ptb = new N4TemplatePortionBuilder(value);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null))
                    ptb.appendIconWithSelector("primaryInfoLeadingIcon", false);

                ptb.appendValue(value.getPrimaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null))
                    ptb.appendIconWithSelector("primaryInfoTrailingIcon", false);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null)) {
                    ptb.appendDeemphasis();
                    ptb.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    ptb.appendValue(value.getPrimaryInfoDeemphasised(), null);
                    ptb.endDeemphasis();
                }

                cell102.setContent(ptb.getSpannableText());
                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A separate builder for the secondary line, as in the other double-line variant.
                N4TemplatePortionBuilder ptb1 = new N4TemplatePortionBuilder(value);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoLeadingIcon", null))
                    ptb1.appendIconWithSelector("secondaryInfoLeadingIcon", false);

                ptb1.appendValue(value.getSecondaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoTrailingIcon", null))
                    ptb1.appendIconWithSelector("secondaryInfoTrailingIcon", false);

                cell202.setContent(ptb1.getSpannableText());
            }

        };
    }

}
