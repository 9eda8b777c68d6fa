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
 * Template API for the line item template value. The static method below builds one layout variant
 * and returns the updater that fills it.
 */
public class LineItemTemplateValueTemplateAPI extends N4TemplateAPIBase {

    // Builds the rows and cells of the line item layout with an emphasised badge and returns
    // an update provider that fills those cells with the values of a line item.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithEmphasisedBadgePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithEmphasisedBadgenoSecondaryOrDerivedValuesVariant1(final N4TemplateRowAPI templateView, Object content, Object source, N4TemplateBoxType variant, N4BasicTemplateStyleSetType basicTemplateStyle) {
        Context ctx = templateView.getViewContext();
        LineItemTemplateValue value = (LineItemTemplateValue) content;
        N4TemplateRow valueRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView identityCellView = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The image cell starts with no image. The identity image is set on each update from the
        // line item.
        final N4TemplateImageCellView identityCell = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.XXS, null, null);
        identityCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        identityCellView.setContentView(identityCell);
        // The image spans two rows, the value row and the secondary row. The secondary row's
        // leading null cell keeps that column free, so the span and that placeholder must change
        // together.
        identityCellView.setRowSpan(2);
        valueRow.addCell(identityCellView);
        N4TemplateCellView primaryInfoCellView = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoCell.setLineSpacing(2);
        primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryInfoCellView.setContentView(primaryInfoCell);
        valueRow.addCell(primaryInfoCellView);
        N4TemplateCellView primaryValueCellView = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateFormattedTextCellView primaryValueCell = new N4TemplateFormattedTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setLineSpacing(2);
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryValueCellView.setContentView(primaryValueCell);
        valueRow.addCell(primaryValueCellView);
        templateView.addRow(valueRow);
        N4TemplateRow secondaryValueRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // the identity image spans this row, so the leading cell stays empty
        secondaryValueRow.addCell(null);
        N4TemplateCellView secondaryInfoCellView = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryInfoCell = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoCell.setLineSpacing(2);
        secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        secondaryInfoCellView.setContentView(secondaryInfoCell);
        secondaryValueRow.addCell(secondaryInfoCellView);
        N4TemplateCellView emptyTrailingCellView = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateBadgeCellView emptyTrailingCell = new N4TemplateBadgeCellView(ctx);
        // The badge cell's size is capped at M, the same size as the text cells beside it.
        emptyTrailingCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        emptyTrailingCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        emptyTrailingCellView.setContentView(emptyTrailingCell);
        secondaryValueRow.addCell(emptyTrailingCellView);
        templateView.addRow(secondaryValueRow);
        // A single divider cell separates the two value rows above from the context row below.
        N4TemplateRow dividerRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView dividerCellView = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView dividerCell = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        dividerCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        dividerCellView.setContentView(dividerCell);
        dividerRow.addCell(dividerCellView);
        templateView.addRow(dividerRow);
        N4TemplateRow contextRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView contextInfoCellView = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView contextInfoCell = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextInfoCell.setLineSpacing(2);
        contextInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contextInfoCellView.setContentView(contextInfoCell);
        contextRow.addCell(contextInfoCellView);
        templateView.addRow(contextRow);
        // The returned updater writes into the cell views created above, which it captures as
        // finals. The layout is built once, and each update only replaces the content of those
        // cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object content, Object source, N4TemplateBoxType variant, N4BasicTemplateStyleSetType styleSet) {
                // Content must be a LineItemTemplateValue. Any other type throws
                // ClassCastException, and null content fails at the first getter call below.
                LineItemTemplateValue value = (LineItemTemplateValue) content;
                String fallback = N4IconHelper.getIconIDForObject(source);
                identityCell.setImage(value.getIdentityImage(), source, fallback);
                primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getPrimaryInfo(), null);
                primaryInfoCell.setContent(builder.getSpannableText());
                N4TemplatePortionBuilder pvb = new N4TemplatePortionBuilder(value);
                // The value cell shows three portions in one text: the void value, then the past
                // value, then the current primary value. Each appendValueClass is closed by
                // endValueClass before the next one opens, and the call order here is the order in
                // the text.
                StatusLevel contentTopPrimaryValueClass = N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE);
                pvb.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, contentTopPrimaryValueClass, N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                pvb.appendValue(value.getVoidPrimaryValue(), null);
                pvb.endValueClass();
                // The status class is passed when each portion opens, so reassigning it here
                // affects only the next portion, not the one already appended.
                contentTopPrimaryValueClass = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                pvb.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, contentTopPrimaryValueClass, N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                pvb.appendValue(value.getPastPrimaryValue(), null);
                pvb.endValueClass();
                contentTopPrimaryValueClass = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                pvb.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, contentTopPrimaryValueClass, N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                pvb.appendValue(value.getPrimaryValue(), null);
                pvb.endValueClass();
                primaryValueCell.setContent(pvb.getSpannableText());
                secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder is made for each cell so that each cell's text is built only from
                // its own value. Appending to the earlier builder would carry the primary info
                // portions into this cell.
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getSecondaryInfo(), null);
                secondaryInfoCell.setContent(builder.getSpannableText());
                // The badge text is the line item's badge passed through objectToString. The first
                // and last arguments of setText stay null.
                emptyTrailingCell.setText(null, N4TemplateBuilderBase.objectToString(value.getBadge()), null);
                emptyTrailingCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The badge state is the only status in this update taken from the line item.
                // Every other status and temporal value is chosen from fixed arguments.
                emptyTrailingCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(value.getStatusLevel(), null, StatusLevel.NONE));
                emptyTrailingCell.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.EMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));
                contextInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                contextInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                builder.appendValue(value.getContext(), null);
                contextInfoCell.setContent(builder.getSpannableText());
            }
        };
    }
}
