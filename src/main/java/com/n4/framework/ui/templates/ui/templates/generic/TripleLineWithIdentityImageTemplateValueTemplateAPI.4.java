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
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Template API for the triple-line layout with an identity image. The layout is three rows, each
 * with an image column, an info column and a value column.
 */
public class TripleLineWithIdentityImageTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the rows and cells of a triple-line template with an identity image
     * and returns an update callback that fills those cells from the template value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericwithImageReferenceAndExplicitFallbackIconAndPastValueVariant1(
            N4TemplateRowAPI templateRowAPI, Object context, Object m, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

        Context viewContext = templateRowAPI.getViewContext();
        final TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue)context;

        // row 1
        N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Info columns use AUTO_SIZE and value columns use CONTENT_SIZE in every row. Keeping this
        // pattern identical across the three rows keeps the columns consistent.
        N4TemplateCellView cell0row0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell0row0.setContentView(imageCell);
        // The image spans all three rows. Rows 2 and 3 therefore leave their first slot empty
        // instead of adding another image cell.
        cell0row0.setRowSpan(3);
        templateRow.addCell(cell0row0);

        N4TemplateCellView cell1row0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoCell.setLineSpacing(2);
        primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1row0.setContentView(primaryInfoCell);
        templateRow.addCell(cell1row0);

        N4TemplateCellView cell2row0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateFormattedTextCellView primaryValueCell = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setLineSpacing(2);
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2row0.setContentView(primaryValueCell);
        templateRow.addCell(cell2row0);
        templateRowAPI.addRow(templateRow);

        // row 2
        N4TemplateRow templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This null entry fills the column the image spans from row 1, so the info and value cells
        // stay at the same index as in row 1. Dropping it would put the secondary text under the
        // image column.
        N4TemplateCellView cell0row1 = null;
        templateRow1.addCell(cell0row1);

        N4TemplateCellView cell1row1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryInfoCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoCell.setLineSpacing(2);
        secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1row1.setContentView(secondaryInfoCell);
        templateRow1.addCell(cell1row1);

        N4TemplateCellView cell2row1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView secondaryValueCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2row1.setContentView(secondaryValueCell);
        templateRow1.addCell(cell2row1);
        templateRowAPI.addRow(templateRow1);

        // row 3
        N4TemplateRow templateRow2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This is the same null entry as in row 2, for the column the image from row 1 spans.
        N4TemplateCellView cell0row2 = null;
        templateRow2.addCell(cell0row2);

        N4TemplateCellView cell1row2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView additionalInfoCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        additionalInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalInfoCell.setLineSpacing(2);
        additionalInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1row2.setContentView(additionalInfoCell);
        templateRow2.addCell(cell1row2);

        N4TemplateCellView cell2row2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView derivedValueCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        derivedValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        derivedValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2row2.setContentView(derivedValueCell);
        templateRow2.addCell(cell2row2);
        templateRowAPI.addRow(templateRow2);

        // The callback captures the final cell references built above, so it fills those same
        // cells. Each call creates new portion builders, so text built for an earlier value is not
        // appended to.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
                public void updateTemplate(Object templateData, Object backingStoreFactory, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // templateData must be a TripleLineWithIdentityImageTemplateValue. Any other type
                // throws ClassCastException here.
                final TripleLineWithIdentityImageTemplateValue value = (TripleLineWithIdentityImageTemplateValue)templateData;

                // image cell
                String icon = value.getIdentityIcon();
                // The image reference and the identity icon are passed in one call, and the
                // backing store factory is handed through unchanged.
                imageCell.setImage(value.getIdentityImageReference(), backingStoreFactory, icon);

                // primaryInfoCell
                primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryInfoCellBuilder = new N4TemplatePortionBuilder(value);
                // The field name string must match the selector passed to appendIconWithSelector
                // below. Renaming the property means changing both literals.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null)) {
                    primaryInfoCellBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                primaryInfoCellBuilder.appendValue(value.getPrimaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null)) {
                    primaryInfoCellBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }

                // The dot separator is appended after appendDeemphasis, so it is styled with the
                // deemphasised text rather than the primary info. appendDeemphasis and
                // endDeemphasis must stay paired inside this block.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null)) {
                    // entering deemphasised section
                    primaryInfoCellBuilder.appendDeemphasis();
                    primaryInfoCellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    primaryInfoCellBuilder.appendValue(value.getPrimaryInfoDeemphasised(), null);

                    // leaving deemphasised section
                    primaryInfoCellBuilder.endDeemphasis();
                }
                primaryInfoCell.setContent(primaryInfoCellBuilder.getSpannableText());

                // primaryValueCell
                N4TemplatePortionBuilder primaryValueCellBuilder = new N4TemplatePortionBuilder(value);
                // entering value class
                primaryValueCellBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));


                // The primary value label is optional and appears only when set. The secondary and
                // derived labels further down are appended unconditionally.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryValueLabel", null)) {
                    // entering label
                    primaryValueCellBuilder.appendLabel();
                    primaryValueCellBuilder.appendValue(value.getPrimaryValueLabel(), null);

                    // leaving label
                    primaryValueCellBuilder.endLabel();
                }

                // leaving value class
                primaryValueCellBuilder.endValueClass();



                // entering value class
                primaryValueCellBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                primaryValueCellBuilder.appendValue(value.getPrimaryValuePast(), null);

                // leaving value class
                primaryValueCellBuilder.endValueClass();

                // entering value class
                primaryValueCellBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(value.getPrimaryValueStatusLevel(), null, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueCellBuilder.appendValue(value.getPrimaryValue(), null);

                // leaving value class
                primaryValueCellBuilder.endValueClass();
                primaryValueCell.setContent(primaryValueCellBuilder.getSpannableText());

                // secondaryInfoCell
                secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryInfoCellBuilder = new N4TemplatePortionBuilder(value);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoLeadingIcon", null)) {
                     secondaryInfoCellBuilder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                secondaryInfoCellBuilder.appendValue(value.getSecondaryInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoTrailingIcon", null)) {
                     secondaryInfoCellBuilder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                secondaryInfoCell.setContent(secondaryInfoCellBuilder.getSpannableText());

                // secondaryValueCell
                secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // For the secondary value the status level is set on the whole cell rather than on
                // a value class, so it covers the label too.
                secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryValueCellBuilder = new N4TemplatePortionBuilder(value);

                // appendLabel and endLabel bracket only the label text. The value is appended
                // after endLabel so it is not styled as a label.
                secondaryValueCellBuilder.appendLabel();
                secondaryValueCellBuilder.appendValue(value.getSecondaryValueLabel(), null);

                secondaryValueCellBuilder.endLabel();
                secondaryValueCellBuilder.appendValue(value.getSecondaryValue(), null);
                secondaryValueCell.setContent(secondaryValueCellBuilder.getSpannableText());

                // additionalInfoCell
                additionalInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                additionalInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder additionalInfoCellBuilder = new N4TemplatePortionBuilder(value);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "additionalInfoLeadingIcon", null)) {
                     additionalInfoCellBuilder.appendIconWithSelector("additionalInfoLeadingIcon", false);
                }
                additionalInfoCellBuilder.appendValue(value.getAdditionalInfo(), null);

                if (N4TemplateBuilderBase.whenSetOrNot(value, "additionalInfoTrailingIcon", null)) {
                     additionalInfoCellBuilder.appendIconWithSelector("additionalInfoTrailingIcon", false);
                }
                additionalInfoCell.setContent(additionalInfoCellBuilder.getSpannableText());

                // derivedValueCell
                derivedValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The derived cell follows the same pattern as the secondary value cell: cell-wide
                // status level from the value, then a bracketed label, then the value itself.
                derivedValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getDerivedValueStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder derivedValueCellBuilder = new N4TemplatePortionBuilder(value);

                derivedValueCellBuilder.appendLabel();
                derivedValueCellBuilder.appendValue(value.getDerivedValueLabel(), null);

                derivedValueCellBuilder.endLabel();
                derivedValueCellBuilder.appendValue(value.getDerivedValue(), null);
                derivedValueCell.setContent(derivedValueCellBuilder.getSpannableText());
            }
        };

    }
}
