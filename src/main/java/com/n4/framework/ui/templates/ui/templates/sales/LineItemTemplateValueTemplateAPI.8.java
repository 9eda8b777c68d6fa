package com.n4.framework.ui.templates.ui.templates.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.LineItemTemplateValue;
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
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

public class LineItemTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the fixed layout for one line item: eight rows, with the image on the left and
     * info/value pairs beside it. It returns an updater that only fills content, so the layout is
     * built once and reused for every bound item. The build-time boundItem, actionsHolderType and
     * templateStyle are not used here.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithEmphasisedBadgePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithEmphasisedBadgefullVariant1(N4TemplateRowAPI rowAPI, Object boundItem, Object animatedImageView, N4TemplateBoxType actionsHolderType, N4BasicTemplateStyleSetType templateStyle) {

        Context context = rowAPI.getViewContext();
        // boundItem must be a LineItemTemplateValue, or this cast throws ClassCastException.
        LineItemTemplateValue item = (LineItemTemplateValue) boundItem;
        N4TemplateRow row;
        N4TemplateCellView templateCellView;

        //Row 1
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        //Row 1 - cell 1: identity image spanning six rows
        templateCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Declared final so the returned updater can write into this same view on each update. The
        // same holds for every content view below.
        final N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XXS, null, null);
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        templateCellView.setContentView(imageCellView);
        // A span of 6 covers rows 1 to 6. Each of rows 2 to 6 therefore starts with a null cell
        // for this column, and rows 7 and 8, past the span, do not. Changing the span means
        // changing those placeholders too.
        templateCellView.setRowSpan(6);
        row.addCell(templateCellView);

        //Row 1 - cell 2
        templateCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Each info/value row pairs an AUTO_SIZE text cell on the left with a CONTENT_SIZE cell on
        // the right.
        final N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoCell.setLineSpacing(2);
        primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView.setContentView(primaryInfoCell);
        row.addCell(templateCellView);

        //Row 1 - cell 3
        templateCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // A formatted-text cell rather than a value cell, because the updater puts up to three
        // separately styled values (void, past, current) into it.
        final N4TemplateFormattedTextCellView formattedTextCellView = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        formattedTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        formattedTextCellView.setLineSpacing(2);
        formattedTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView.setContentView(formattedTextCellView);
        row.addCell(templateCellView);

        rowAPI.addRow(row);

        //Row 2
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        //Row 2 - cell 1: covered by the image
        row.addCell(null);
        templateCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoCell.setLineSpacing(2);
        secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView.setContentView(secondaryInfoCell);
        row.addCell(templateCellView);

        //Row 2 - cell 3
        templateCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView.setContentView(secondaryValueCell);
        row.addCell(templateCellView);

        rowAPI.addRow(row);

        //Row 3
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // As in row 2, the null stands in for the column the image spans. Without it, the info and
        // value cells would shift one column left.
        row.addCell(null);
        templateCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryInfoCell2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoCell2.setLineSpacing(2);
        secondaryInfoCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView.setContentView(secondaryInfoCell2);
        row.addCell(templateCellView);

        templateCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView secondaryValueCell2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView.setContentView(secondaryValueCell2);
        row.addCell(templateCellView);

        rowAPI.addRow(row);

        //Row 4
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null placeholder for the spanned image column, as in rows 2 and 3.
        row.addCell(null);
        templateCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryInfoCell3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoCell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoCell3.setLineSpacing(2);
        secondaryInfoCell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView.setContentView(secondaryInfoCell3);
        row.addCell(templateCellView);

        templateCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView secondaryValueCell3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView.setContentView(secondaryValueCell3);
        row.addCell(templateCellView);

        rowAPI.addRow(row);

        //Row 5
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null placeholder for the spanned image column.
        row.addCell(null);
        templateCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView additionalInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        additionalInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalInfoCell.setLineSpacing(2);
        additionalInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView.setContentView(additionalInfoCell);
        row.addCell(templateCellView);

        templateCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Uses the DERIVED formatting class, unlike the SECONDARY value cells above. The updater
        // fills it from getDerivedValue().
        final N4TemplateValueCellView additionalValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        additionalValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        additionalValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView.setContentView(additionalValueCell);
        row.addCell(templateCellView);

        rowAPI.addRow(row);

        //Row 6
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Last null placeholder; row 6 is the sixth row under the image's span.
        row.addCell(null);
        templateCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The left cell of the badge row. The updater only fills it with a medium space, never
        // text.
        final N4TemplateTextCellView badgeInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        badgeInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        badgeInfoCell.setLineSpacing(2);
        badgeInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView.setContentView(badgeInfoCell);
        row.addCell(templateCellView);

        templateCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateBadgeCellView badgeCell = new N4TemplateBadgeCellView(context);
        badgeCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        // Centered rather than aligned to the text baseline like the other cells, and capped at
        // size M.
        badgeCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        templateCellView.setContentView(badgeCell);
        row.addCell(templateCellView);

        rowAPI.addRow(row);

        //Row 7: divider
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // There is no null placeholder because the image span ended with row 6, so the divider
        // starts in the first column.
        templateCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView dividerCell = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        dividerCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        templateCellView.setContentView(dividerCell);
        row.addCell(templateCellView);

        rowAPI.addRow(row);

        //Row 8: context
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The context row likewise starts in the first column, after the image span.
        templateCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextCell.setLineSpacing(2);
        contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView.setContentView(contextCell);
        row.addCell(templateCellView);

        rowAPI.addRow(row);


        // The updater uses its own boundItem, not the one given at build time, so each update
        // shows the item passed in that call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object boundItem, Object animatedImageView, N4TemplateBoxType actionsHolderType, N4BasicTemplateStyleSetType templateStyle) {

                // Same precondition as at build time: the item must be a LineItemTemplateValue.
                LineItemTemplateValue item = (LineItemTemplateValue) boundItem;
                // The placeholder ID comes from animatedImageView and is passed with the identity
                // image to setImage.
                String placeholderID = N4IconHelper.getIconIDForObject(animatedImageView);

                //Row 1 - cell 1
                imageCellView.setImage(item.getIdentityImage(), animatedImageView, placeholderID);

                //Row 1 - cell 2
                primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Temporal value and status level are set on every update, not once at build,
                // since the same view objects are written again for each item. All arguments here
                // are constants, so each update sets the same values.
                primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A fresh builder per cell keeps each cell's text to its own portions.
                N4TemplatePortionBuilder portionBuilder=new N4TemplatePortionBuilder(item);

                portionBuilder.appendValue(item.getPrimaryInfo(), null);
                primaryInfoCell.setContent(portionBuilder.getSpannableText());

                //Row 1 - cell 3: void, past and current primary values
                portionBuilder=new N4TemplatePortionBuilder(item);
                // The void value is the first portion and the only one given StatusLevel.RED; its
                // temporal argument is PAST. Each appendValueClass is closed by endValueClass
                // before the next one opens.
                portionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                portionBuilder.appendValue(item.getVoidPrimaryValue(), null);
                portionBuilder.endValueClass();

                // The past value comes second. Its temporal argument is PAST, like the void
                // value's, but its status is NONE.
                portionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                portionBuilder.appendValue(item.getPastPrimaryValue(), null);
                portionBuilder.endValueClass();

                // The current value comes last, with NONE for both status and temporal. The order
                // void, past, current is the order the three appear in the cell.
                portionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                portionBuilder.appendValue(item.getPrimaryValue(), null);
                portionBuilder.endValueClass();

                formattedTextCellView.setContent(portionBuilder.getSpannableText());

                //Row 2 - cell 2
                secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder=new N4TemplatePortionBuilder(item);
                portionBuilder.appendValue(item.getSecondaryInfo(), null);
                secondaryInfoCell.setContent(portionBuilder.getSpannableText());

                //Row 2 - cell 3
                secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder=new N4TemplatePortionBuilder(item);
                portionBuilder.appendValue(item.getSecondaryValue(), null);
                secondaryValueCell.setContent(portionBuilder.getSpannableText());

                //Row 3 - cell 2
                secondaryInfoCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder=new N4TemplatePortionBuilder(item);
                portionBuilder.appendValue(item.getSecondaryInfo2(), null);
                secondaryInfoCell2.setContent(portionBuilder.getSpannableText());

                //Row 3 - cell 3
                secondaryValueCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder=new N4TemplatePortionBuilder(item);
                portionBuilder.appendValue(item.getSecondaryValue2(), null);
                secondaryValueCell2.setContent(portionBuilder.getSpannableText());

                //Row 4 - cell 2
                secondaryInfoCell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoCell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder=new N4TemplatePortionBuilder(item);
                portionBuilder.appendValue(item.getSecondaryInfo3(), null);
                secondaryInfoCell3.setContent(portionBuilder.getSpannableText());

                //Row 4 - cell 3
                secondaryValueCell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueCell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder=new N4TemplatePortionBuilder(item);
                portionBuilder.appendValue(item.getSecondaryValue3(), null);
                secondaryValueCell3.setContent(portionBuilder.getSpannableText());

                //Row 5 - cell 2
                additionalInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                additionalInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                portionBuilder=new N4TemplatePortionBuilder(item);
                // The icon is added only when whenSetOrNot returns true for "additionalInfoIcon".
                // Because it is appended before the text, it leads the text.
                if (N4TemplateBuilderBase.whenSetOrNot(item, "additionalInfoIcon", null))
                    portionBuilder.appendIconWithSelector("additionalInfoIcon", false);
                portionBuilder.appendValue(item.getAdditionalInfo(), null);
                additionalInfoCell.setContent(portionBuilder.getSpannableText());

                //Row 5 - cell 3
                additionalValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                additionalValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder=new N4TemplatePortionBuilder(item);
                portionBuilder.appendValue(item.getDerivedValue(), null);
                additionalValueCell.setContent(portionBuilder.getSpannableText());

                //Row 6 - cell 2
                badgeInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                badgeInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                portionBuilder=new N4TemplatePortionBuilder(item);
                // Only a medium space goes in, so this cell holds no text of its own.
                portionBuilder.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
                badgeInfoCell.setContent(portionBuilder.getSpannableText());

                //Row 6 - cell 3
                badgeCell.setText(null, N4TemplateBuilderBase.objectToString(item.getBadge()), null);
                badgeCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // This is the only state here that comes from the item itself:
                // item.getStatusLevel() is passed as the first argument, with NONE as the last.
                badgeCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(item.getStatusLevel(), null, StatusLevel.NONE));
                // The display mode arguments are constants, EMPHASISED and NORMAL, so every update
                // gets the same mode.
                badgeCell.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.EMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));

                //Row 8 - cell 1
                contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // Row 7, the divider, has no entry here because it carries no content.
                contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                portionBuilder=new N4TemplatePortionBuilder(item);
                portionBuilder.appendValue(item.getContext(), null);
                contextCell.setContent(portionBuilder.getSpannableText());
            }

        };
    }
}
