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

/**
 * Builds the sales line item layout with a deemphasised badge: image, primary text and value,
 * secondary text and badge, a divider, and context text.
 */
public class LineItemTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the four rows once and returns a provider that fills them. The object must be a
     * LineItemTemplateValue, or the cast throws ClassCastException.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithDeemphasisedBadgePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithDeemphasisedBadgenoSecondaryOrDerivedValuesVariant1(N4TemplateRowAPI templateRowAPI, final Object object, final Object objectClass,
                                                                                                   N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        Context context = templateRowAPI.getViewContext();

        LineItemTemplateValue lineItem = (LineItemTemplateValue) object;

        // ----- first row
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // A fixed size column for the image, an auto sized column for text that takes the
        // remaining width, and a content sized column on the right for the value or badge.
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView identityImageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XXS, null, null);
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell.setContentView(identityImageCell);
        // The image spans the first two rows, so the second row needs a placeholder in this
        // column.
        cell.setRowSpan(2);
        row.addCell(cell);

        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCell.setLineSpacing(2);
        primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(primaryTextCell);
        row.addCell(cell);

        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateFormattedTextCellView primaryValueCell = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setLineSpacing(2);
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(primaryValueCell);
        row.addCell(cell);

        // Rows are added in order, and that order is the top-to-bottom order on screen.
        templateRowAPI.addRow(row);

        // ----- second row
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Placeholder for the column taken by the spanning image. Without it the secondary text
        // and badge shift left by one column and no longer line up under the primary text and
        // value.
        row.addCell(null);

        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryTextCell.setLineSpacing(2);
        secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell.setContentView(secondaryTextCell);
        row.addCell(cell);

        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateBadgeCellView badgeCell = new N4TemplateBadgeCellView(context);
        badgeCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        badgeCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(badgeCell);
        row.addCell(cell);

        templateRowAPI.addRow(row);

        // ----- third row (divider)
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView divider = new N4TemplateHorizontalDividerCellView(context,
                N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(divider);
        row.addCell(cell);

        templateRowAPI.addRow(row);

        // ----- fourth row
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView contextTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextTextCell.setLineSpacing(2);
        contextTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(contextTextCell);
        row.addCell(cell);

        templateRowAPI.addRow(row);

        // ----- update
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object object, Object objectClass, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

                // This is the object for this call, not the one passed when the layout was built.
                LineItemTemplateValue lineItem = (LineItemTemplateValue) object;

                // ----- first row
                String objectId = N4IconHelper.getIconIDForObject(objectClass);
                identityImageCell.setImage(lineItem.getIdentityImage(), objectClass, objectId);

                primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Each cell gets a new builder, because a builder accumulates text. Reusing one
                // would carry earlier text into the next cell.
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(lineItem);
                builder.appendValue(lineItem.getPrimaryInfo(), null);
                primaryTextCell.setContent(builder.getSpannableText());

                builder = new N4TemplatePortionBuilder(lineItem);
                // The value cell shows three portions in this order: the void value (RED, PAST),
                // the past value (PAST), then the current primary value. Each appendValueClass
                // must be closed by endValueClass before the next one opens, so the portions do
                // not nest.
                builder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                builder.appendValue(lineItem.getVoidPrimaryValue(), null);
                builder.endValueClass();
                builder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                builder.appendValue(lineItem.getPastPrimaryValue(), null);
                builder.endValueClass();
                builder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                builder.appendValue(lineItem.getPrimaryValue(), null);
                builder.endValueClass();
                primaryValueCell.setContent(builder.getSpannableText());

                // ----- second row
                secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(lineItem);
                builder.appendValue(lineItem.getSecondaryInfo(), null);
                secondaryTextCell.setContent(builder.getSpannableText());

                // The badge may be any object, so it is turned to text here before display.
                String text = N4TemplateBuilderBase.objectToString(lineItem.getBadge());
                badgeCell.setText(null, text, null);
                badgeCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Only this call takes its first argument from the item, the item's status level.
                // Every other chooseValue call here passes null first.
                badgeCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(lineItem.getStatusLevel(), null, StatusLevel.NONE));
                // Selects the deemphasised badge style that gives this variant its name.
                badgeCell.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));

                //----- fourth row
                contextTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                contextTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(lineItem);
                builder.appendValue(lineItem.getContext(), null);
                contextTextCell.setContent(builder.getSpannableText());
            }
        };
    }
}
