package com.n4.framework.ui.templates.ui.templates.sales.salesitem;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.salesitem.SalesItemTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.PathSelector;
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

/**
 * Template API Class for <p>sales.salesitem.SalesItemTemplateValue</p>.
 */
public class SalesItemTemplateValueTemplateAPI extends N4TemplateAPIBase {



    // --------------------------------
    // PLACARD stuff
    // --------------------------------
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPriceServiceVariant1(N4TemplateRowAPI rowAPI, Object data, Object imageContext, N4TemplateBoxType cellType, N4BasicTemplateStyleSetType variant) {
        // Builds the four-row layout once and returns a provider that refills the same cells for
        // each item. The layout reads no item fields; item data only flows in through
        // updateTemplate.
        final Context context = rowAPI.getViewContext();
        // The cast throws a ClassCastException when data is not a SalesItemTemplateValue, so even
        // building the layout requires that type.
        final SalesItemTemplateValue value = (SalesItemTemplateValue) data;
        N4TemplateRow row = null;
        N4TemplateCellView cellView = null;

        // Image Cell
        N4TemplateImageCellView imageCell;
        {
            // The row variable is reused for every row, so each row has to be passed to addRow
            // before it is replaced.
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
            // The placeholder name here is the same one passed to setImage in the update. Change
            // both together so the empty and the loaded image states agree.
            imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
            {
                imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
                imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

                cellView.setContentView(imageCell);
                // Spans the image over all four rows. Rows 2 to 4 each start with a null cell that
                // stands in for this column, so adding or removing a row means changing this span
                // and those null cells together.
                cellView.setRowSpan(4);
                row.addCell(cellView);
            }
        }
        // Text Cell
        N4TemplateTextCellView nameCell;
        {
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            {
                nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                nameCell.setLineSpacing(2);
                nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            }
            cellView.setContentView(nameCell);
            row.addCell(cellView);
        }

        // register this new row
        rowAPI.addRow(row);
        // Row 2 ...
        // Row Creation
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Spanning Cell
        row.addCell(null);
        // Text Cell
        N4TemplateTextCellView optionCell;
        {
            // The null cell added just before keeps the option text in the second column, under
            // the name.
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            optionCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            {
                optionCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                optionCell.setLineSpacing(2);
                optionCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            }
            cellView.setContentView(optionCell);
            row.addCell(cellView);
        }

        // register this new row
        rowAPI.addRow(row);
        // Row 3 ...
        // Row Creation
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Spanning Cell
        row.addCell(null);
        // Text Cell
        N4TemplateTextCellView articleCell;
        {
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            articleCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            {
                articleCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                articleCell.setLineSpacing(2);
                articleCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            }
            cellView.setContentView(articleCell);
            row.addCell(cellView);
        }

        // register this new row
        rowAPI.addRow(row);
        // Row 4 ...
        // Row Creation
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Spanning Cell
        row.addCell(null);
        // Text Cell
        N4TemplateTextCellView channelCell;
        {
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            channelCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            {
                channelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                channelCell.setLineSpacing(2);
                channelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            }
            cellView.setContentView(channelCell);
            row.addCell(cellView);
        }

        // register this new row
        rowAPI.addRow(row);
        // Return provider for filling this template
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // The cells created above are captured by this provider, so every update writes into
            // the same views instead of building new rows.
            @Override
            public void updateTemplate(Object data, Object imageContext, N4TemplateBoxType cellType, N4BasicTemplateStyleSetType variant) {
                // Reads from the data passed to this call, not from the item the layout was built
                // with, so one built layout can be refilled with different items.
                SalesItemTemplateValue value = (SalesItemTemplateValue) data;

                // Update image cell
                    imageCell.setImage(value.getIdentityImage(), imageContext, "IdentityPlaceholderResourcesCommodityInventory");

                // Update nameCell cell
                    nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    // A new builder on every update, so text from the previous item never carries
                    // over into this cell.
                    N4TemplatePortionBuilder nameCellBuilder = new N4TemplatePortionBuilder(value);
                    nameCellBuilder.appendValue(value.getItemName(), null);
                    nameCell.setContent(nameCellBuilder.getSpannableText());

                // Update optionCell cell
                    optionCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    optionCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    N4TemplatePortionBuilder optionCellBuilder = new N4TemplatePortionBuilder(value);
                    optionCellBuilder.appendValue(value.getOptionInfo(), null);
                    optionCell.setContent(optionCellBuilder.getSpannableText());

                // Update articleCell cell
                    articleCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    articleCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    N4TemplatePortionBuilder articleCellBuilder = new N4TemplatePortionBuilder(value);
                    articleCellBuilder.appendValue(value.getArticleID(), null);
                    // The dot is added only when both checks pass, so a lone article ID or a lone
                    // category gets no separator next to it.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "articleID", null)  &&   N4TemplateBuilderBase.whenSetOrNot(value, "salesCategoryName", null)  ) {
                        articleCellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    }
                    articleCellBuilder.appendValue(value.getSalesCategoryName(), null);
                    articleCell.setContent(articleCellBuilder.getSpannableText());

                // Update channelCell cell
                    channelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    channelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    N4TemplatePortionBuilder channelCellBuilder = new N4TemplatePortionBuilder(value);
                    // The sales-channel icon is appended on every update, whatever the channel
                    // value holds.
                    channelCellBuilder.appendIcon("SalesChannels", false);
                    channelCellBuilder.appendValue(value.getSalesChannelInfo(), null);
                    // Separator, staff icon and provider value sit under one check, so they are
                    // added all together or not at all.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "serviceProviderInfo", null)) {
                        channelCellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        channelCellBuilder.appendIcon("Staff", false);
                        channelCellBuilder.appendValue(value.getServiceProviderInfo(), null);
                    }
                    channelCell.setContent(channelCellBuilder.getSpannableText());
            }
        };
    }
    /**
     * Same layout as the variant above, plus a count cell at the end of the first row. The other
     * rows, spans and update steps are identical, so a change to one usually belongs in both.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPriceServiceVariantRootVariant1(N4TemplateRowAPI rowAPI, Object data, Object imageContext, N4TemplateBoxType cellType, N4BasicTemplateStyleSetType variant) {
        // Builds the layout once and returns a provider that refills the same cells for each item.
        // The layout reads no item fields.
        final Context context = rowAPI.getViewContext();
        final SalesItemTemplateValue value = (SalesItemTemplateValue) data;
        N4TemplateRow row = null;
        N4TemplateCellView cellView = null;

        // Image Cell
        N4TemplateImageCellView imageCell;
        {
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
            // The placeholder name must match the one passed to setImage in the update.
            imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
            {
                imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
                imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

                cellView.setContentView(imageCell);
                // Spans the image over all four rows, matched by the null first cell in rows 2 to
                // 4. Keep the span and the row count in step.
                cellView.setRowSpan(4);
                row.addCell(cellView);
            }
        }
        // Text Cell
        N4TemplateTextCellView nameCell;
        {
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            {
                nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                nameCell.setLineSpacing(2);
                nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            }
            cellView.setContentView(nameCell);
            row.addCell(cellView);
        }
        // Value Cell
        N4TemplateValueCellView variantCountCell;
        {
            // Unlike the name cell, this one is CONTENT_SIZE and right-aligned, so it sits after
            // the name at the end of the first row.
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            variantCountCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            {
                variantCountCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                variantCountCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            }
            cellView.setContentView(variantCountCell);
            row.addCell(cellView);
        }

        // register this new row
        rowAPI.addRow(row);
        // Row 2 ...
        // Row Creation
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Spanning Cell
        row.addCell(null);
        // Text Cell
        N4TemplateTextCellView optionCell;
        {
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            optionCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            {
                optionCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                optionCell.setLineSpacing(2);
                optionCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            }
            cellView.setContentView(optionCell);
            row.addCell(cellView);
        }

        // register this new row
        rowAPI.addRow(row);
        // Row 3 ...
        // Row Creation
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Spanning Cell
        row.addCell(null);
        // Text Cell
        N4TemplateTextCellView articleCell;
        {
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            articleCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            {
                articleCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                articleCell.setLineSpacing(2);
                articleCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            }
            cellView.setContentView(articleCell);
            row.addCell(cellView);
        }

        // register this new row
        rowAPI.addRow(row);
        // Row 4 ...
        // Row Creation
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Spanning Cell
        row.addCell(null);
        // Text Cell
        N4TemplateTextCellView channelCell;
        {
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            channelCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            {
                channelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                channelCell.setLineSpacing(2);
                channelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            }
            cellView.setContentView(channelCell);
            row.addCell(cellView);
        }

        // register this new row
        rowAPI.addRow(row);
        // Return provider for filling this template
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object imageContext, N4TemplateBoxType cellType, N4BasicTemplateStyleSetType variant) {
                // Reads from the data passed to this call, not from the item the layout was built
                // with, so one built layout can be refilled with different items.
                SalesItemTemplateValue value = (SalesItemTemplateValue) data;

                // Update image cell
                    imageCell.setImage(value.getIdentityImage(), imageContext, "IdentityPlaceholderResourcesCommodityInventory");

                // Update nameCell cell
                    nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    // A new builder on every update, so text from the previous item never carries
                    // over into this cell.
                    N4TemplatePortionBuilder nameCellBuilder = new N4TemplatePortionBuilder(value);
                    nameCellBuilder.appendValue(value.getItemName(), null);
                    nameCell.setContent(nameCellBuilder.getSpannableText());

                // Update variantCount cell
                    variantCountCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    variantCountCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    // A new builder on every update, so the previous item's count never carries
                    // over.
                    N4TemplatePortionBuilder variantCountCellBuilder = new N4TemplatePortionBuilder(value);
                    // The count is read by the path "variantCount" and passed to the translation
                    // as the parameter "count". Both names must stay in step with the property and
                    // with the placeholder in the translated text.
                    variantCountCellBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(value, "variantCount")));
                    variantCountCell.setContent(variantCountCellBuilder.getSpannableText());

                // Update optionCell cell
                    optionCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    optionCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    N4TemplatePortionBuilder optionCellBuilder = new N4TemplatePortionBuilder(value);
                    optionCellBuilder.appendValue(value.getOptionInfo(), null);
                    optionCell.setContent(optionCellBuilder.getSpannableText());

                // Update articleCell cell
                    articleCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    articleCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    N4TemplatePortionBuilder articleCellBuilder = new N4TemplatePortionBuilder(value);
                    articleCellBuilder.appendValue(value.getArticleID(), null);
                    // The dot is added only when both checks pass, so a lone article ID or a lone
                    // category gets no separator next to it.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "articleID", null)  &&   N4TemplateBuilderBase.whenSetOrNot(value, "salesCategoryName", null)  ) {
                        articleCellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    }
                    articleCellBuilder.appendValue(value.getSalesCategoryName(), null);
                    articleCell.setContent(articleCellBuilder.getSpannableText());

                // Update channelCell cell
                    channelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    channelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    N4TemplatePortionBuilder channelCellBuilder = new N4TemplatePortionBuilder(value);
                    channelCellBuilder.appendIcon("SalesChannels", false);
                    channelCellBuilder.appendValue(value.getSalesChannelInfo(), null);
                    // Separator, staff icon and provider value sit under one check, so they are
                    // added all together or not at all.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "serviceProviderInfo", null)) {
                        channelCellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        channelCellBuilder.appendIcon("Staff", false);
                        channelCellBuilder.appendValue(value.getServiceProviderInfo(), null);
                    }
                    channelCell.setContent(channelCellBuilder.getSpannableText());
            }
        };
    }

}
