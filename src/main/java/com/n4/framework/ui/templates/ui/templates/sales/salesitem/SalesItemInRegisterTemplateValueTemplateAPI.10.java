package com.n4.framework.ui.templates.ui.templates.sales.salesitem;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.salesitem.SalesItemInRegisterTemplateValue;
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
 * Builds the register sales-item placard layout: a square image on the left beside four text rows
 * holding name and price, option info and variant count, sales info, and feature badges.
 */
public class SalesItemInRegisterTemplateValueTemplateAPI extends N4TemplateAPIBase {
    /**
     * Creates the cells once and returns an updater that only refills their content. Throws
     * ClassCastException if value is not a SalesItemInRegisterTemplateValue.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterBTOVariantRootVariant1(N4TemplateRowAPI viewModel, Object value, Object imageLoader, N4TemplateBoxType style, N4BasicTemplateStyleSetType extendedStyle) {
        Context context = viewModel.getViewContext();
        SalesItemInRegisterTemplateValue valueData = (SalesItemInRegisterTemplateValue)value;
        // Each cell reference is assigned exactly once inside its block, which keeps it
        // effectively final so the anonymous updater below can capture it.
        N4TemplateImageCellView imageCell;
        N4TemplateTextCellView itemNameCell;
        N4TemplateValueCellView priceCell;
        N4TemplateTextCellView optionInfoCell;
        N4TemplateTextCellView variantCountCell;
        N4TemplateTextCellView salesInfoCell;
        N4TemplateTextCellView featuresCell;


        {
            N4TemplateRow row = null;
            // Rows are added to viewModel in display order, and the image's row span of 4 counts
            // these four rows. Adding or removing a row means changing that span.
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView cell = null;
                cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
                // create cell content
                {
                    N4TemplateImageCellView cellContent = null;
                    // This placeholder resource name is passed again in updateTemplate; the two
                    // must match so the placeholder looks the same before and after the first
                    // update.
                    cellContent = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
                    cellContent.setAspectRatio(AspectRatio.SQUARE_RATIO);
                    cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                    cell.setContentView(cellContent);
                    imageCell = cellContent;
                }
                // The image spans all four rows, which is why each later row starts with a null
                // cell for the column it occupies.
                cell.setRowSpan(4);
                row.addCell(cell);
            }
            {
                N4TemplateCellView cell = null;
                cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // create cell content
                {
                    N4TemplateTextCellView cellContent = null;
                    cellContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cellContent.setLineSpacing(2);
                    cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(cellContent);
                    itemNameCell = cellContent;
                }
                row.addCell(cell);
            }
            {
                N4TemplateCellView cell = null;
                cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                // create cell content
                {
                    N4TemplateValueCellView cellContent = null;
                    cellContent = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                    cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(cellContent);
                    priceCell = cellContent;
                }
                row.addCell(cell);
            }
            viewModel.addRow(row);
        }

        {
            N4TemplateRow row = null;
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // A null first cell leaves the image column empty so this row's text lines up under
            // the item name, not under the image.
            row.addCell(null);
            {
                N4TemplateCellView cell = null;
                cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // create cell content
                {
                    N4TemplateTextCellView cellContent = null;
                    cellContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cellContent.setLineSpacing(2);
                    cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(cellContent);
                    optionInfoCell = cellContent;
                }
                row.addCell(cell);
            }
            {
                N4TemplateCellView cell = null;
                cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                // create cell content
                {
                    N4TemplateTextCellView cellContent = null;
                    cellContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    cellContent.setLineSpacing(2);
                    cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(cellContent);
                    variantCountCell = cellContent;
                }
                row.addCell(cell);
            }
            viewModel.addRow(row);
        }

        {
            N4TemplateRow row = null;
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Same empty image column as the row above; without it this row would shift left by
            // one column.
            row.addCell(null);
            {
                N4TemplateCellView cell = null;
                cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // create cell content
                {
                    N4TemplateTextCellView cellContent = null;
                    cellContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cellContent.setLineSpacing(2);
                    cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(cellContent);
                    salesInfoCell = cellContent;
                }
                row.addCell(cell);
            }
            viewModel.addRow(row);
        }

        {
            N4TemplateRow row = null;
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Same empty image column; the feature badges line up with the other text rows.
            row.addCell(null);
            {
                N4TemplateCellView cell = null;
                cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // create cell content
                {
                    N4TemplateTextCellView cellContent = null;
                    cellContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cellContent.setLineSpacing(2);
                    cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(cellContent);
                    featuresCell = cellContent;
                }
                row.addCell(cell);
            }
            viewModel.addRow(row);
        }

        // Runs on every bound value, and every cell gets fresh content each time, so nothing from
        // a previously shown item stays behind.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object imageLoader, N4TemplateBoxType style, N4BasicTemplateStyleSetType extendedStyle) {
                // This is the value passed to the update, not the one given when the layout was
                // built.
                SalesItemInRegisterTemplateValue valueData = (SalesItemInRegisterTemplateValue) value;

                // The placeholder name here must stay equal to the one given when the image cell
                // was created.
                imageCell.setImage(valueData.getIdentityImage(), imageLoader, "IdentityPlaceholderResourcesCommodityInventory");

                // All three arguments are constants, so this cell's temporal value and status
                // level never depend on the item.
                itemNameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                itemNameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    N4TemplatePortionBuilder portionBuilder;

                    // A new builder per cell and per update, so portions from an earlier value or
                    // another cell are never appended twice.
                    portionBuilder = new N4TemplatePortionBuilder(valueData);
                    portionBuilder.appendValue(valueData.getItemName(), null);
                    itemNameCell.setContent(portionBuilder.getSpannableText());
                }

                priceCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                priceCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    N4TemplatePortionBuilder portionBuilder;

                    portionBuilder = new N4TemplatePortionBuilder(valueData);
                    // The translated word is wrapped as a label so it renders apart from the price
                    // value that follows. The key is in the SalesItemReducedTemplateValue
                    // namespace, so changes to that template's keys also change this cell.
                    portionBuilder.appendLabel();
                    portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.from");
                    portionBuilder.endLabel();
                    portionBuilder.appendValue(valueData.getPriceInfo(), null);
                    priceCell.setContent(portionBuilder.getSpannableText());
                }

                optionInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                optionInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    N4TemplatePortionBuilder portionBuilder;

                    portionBuilder = new N4TemplatePortionBuilder(valueData);
                    portionBuilder.appendValue(valueData.getOptionInfo(), null);
                    optionInfoCell.setContent(portionBuilder.getSpannableText());
                }

                variantCountCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                variantCountCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    N4TemplatePortionBuilder portionBuilder;

                    portionBuilder = new N4TemplatePortionBuilder(valueData);
                    // The count is read by the property path "variantCount", not through a getter.
                    // Renaming that property will not be caught by the compiler and only shows up
                    // when the cell renders.
                    portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(valueData, "variantCount")));
                    variantCountCell.setContent(portionBuilder.getSpannableText());
                }

                // Unlike the cells above, the middle argument is null here; the value still comes
                // only from constants, never from the item.
                salesInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                salesInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                {
                    N4TemplatePortionBuilder portionBuilder;

                    portionBuilder = new N4TemplatePortionBuilder(valueData);
                    // Each optional part is followed by its own dot separator only when present,
                    // so the text never starts with or holds a doubled separator. With article ID
                    // and category set, the order is article ID, dot, category, dot, sales type.
                    // With neither set, only the sales type shows.
                    if (N4TemplateBuilderBase.whenSetOrNot(valueData, "articleID", null)) {
                        portionBuilder.appendValue(valueData.getArticleID(), null);
                        portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(valueData, "salesCategoryName", null)) {
                        portionBuilder.appendValue(valueData.getSalesCategoryName(), null);
                        portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    }
                    // The sales type is always appended and has no separator after it, so it
                    // always closes the line.
                    portionBuilder.appendValue(valueData.getSalesTypeInfo(), null);
                    salesInfoCell.setContent(portionBuilder.getSpannableText());
                }

                featuresCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                featuresCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                {
                    N4TemplatePortionBuilder portionBuilder;

                    portionBuilder = new N4TemplatePortionBuilder(valueData);
                    // Features are checked by fixed index from 0 to 7, so at most eight features
                    // are shown and any beyond index 7 are ignored. A missing index is skipped,
                    // not an error, because each path is checked before it is read.
                    if (N4TemplateBuilderBase.whenSetOrNot(valueData, "productFeatures[0].icon", null)) {
                        portionBuilder.appendBadge(false);
                        portionBuilder.appendIconWithSelector("productFeatures[0].icon", false);
                        portionBuilder.appendSelector("productFeatures[0].text", null);
                        portionBuilder.endBadge();
                    }
                    // The icon check and the label check are independent. A feature with both an
                    // icon and a label gets two badges, and each repeats that feature's text.
                    if (N4TemplateBuilderBase.whenSetOrNot(valueData, "productFeatures[0].label", null)) {
                        portionBuilder.appendBadge(false);
                        portionBuilder.appendSelector("productFeatures[0].label", null);
                        portionBuilder.appendSelector("productFeatures[0].text", null);
                        portionBuilder.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(valueData, "productFeatures[1].icon", null)) {
                        portionBuilder.appendBadge(false);
                        portionBuilder.appendIconWithSelector("productFeatures[1].icon", false);
                        portionBuilder.appendSelector("productFeatures[1].text", null);
                        portionBuilder.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(valueData, "productFeatures[1].label", null)) {
                        portionBuilder.appendBadge(false);
                        portionBuilder.appendSelector("productFeatures[1].label", null);
                        portionBuilder.appendSelector("productFeatures[1].text", null);
                        portionBuilder.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(valueData, "productFeatures[2].icon", null)) {
                        portionBuilder.appendBadge(false);
                        portionBuilder.appendIconWithSelector("productFeatures[2].icon", false);
                        portionBuilder.appendSelector("productFeatures[2].text", null);
                        portionBuilder.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(valueData, "productFeatures[2].label", null)) {
                        portionBuilder.appendBadge(false);
                        portionBuilder.appendSelector("productFeatures[2].label", null);
                        portionBuilder.appendSelector("productFeatures[2].text", null);
                        portionBuilder.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(valueData, "productFeatures[3].icon", null)) {
                        portionBuilder.appendBadge(false);
                        portionBuilder.appendIconWithSelector("productFeatures[3].icon", false);
                        portionBuilder.appendSelector("productFeatures[3].text", null);
                        portionBuilder.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(valueData, "productFeatures[3].label", null)) {
                        portionBuilder.appendBadge(false);
                        portionBuilder.appendSelector("productFeatures[3].label", null);
                        portionBuilder.appendSelector("productFeatures[3].text", null);
                        portionBuilder.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(valueData, "productFeatures[4].icon", null)) {
                        portionBuilder.appendBadge(false);
                        portionBuilder.appendIconWithSelector("productFeatures[4].icon", false);
                        portionBuilder.appendSelector("productFeatures[4].text", null);
                        portionBuilder.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(valueData, "productFeatures[4].label", null)) {
                        portionBuilder.appendBadge(false);
                        portionBuilder.appendSelector("productFeatures[4].label", null);
                        portionBuilder.appendSelector("productFeatures[4].text", null);
                        portionBuilder.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(valueData, "productFeatures[5].icon", null)) {
                        portionBuilder.appendBadge(false);
                        portionBuilder.appendIconWithSelector("productFeatures[5].icon", false);
                        portionBuilder.appendSelector("productFeatures[5].text", null);
                        portionBuilder.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(valueData, "productFeatures[5].label", null)) {
                        portionBuilder.appendBadge(false);
                        portionBuilder.appendSelector("productFeatures[5].label", null);
                        portionBuilder.appendSelector("productFeatures[5].text", null);
                        portionBuilder.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(valueData, "productFeatures[6].icon", null)) {
                        portionBuilder.appendBadge(false);
                        portionBuilder.appendIconWithSelector("productFeatures[6].icon", false);
                        portionBuilder.appendSelector("productFeatures[6].text", null);
                        portionBuilder.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(valueData, "productFeatures[6].label", null)) {
                        portionBuilder.appendBadge(false);
                        portionBuilder.appendSelector("productFeatures[6].label", null);
                        portionBuilder.appendSelector("productFeatures[6].text", null);
                        portionBuilder.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(valueData, "productFeatures[7].icon", null)) {
                        portionBuilder.appendBadge(false);
                        portionBuilder.appendIconWithSelector("productFeatures[7].icon", false);
                        portionBuilder.appendSelector("productFeatures[7].text", null);
                        portionBuilder.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(valueData, "productFeatures[7].label", null)) {
                        portionBuilder.appendBadge(false);
                        portionBuilder.appendSelector("productFeatures[7].label", null);
                        portionBuilder.appendSelector("productFeatures[7].text", null);
                        portionBuilder.endBadge();
                    }
                    // If no feature path is set, the builder gets nothing appended and the cell
                    // receives whatever the empty builder produces.
                    featuresCell.setContent(portionBuilder.getSpannableText());
                }

            }
        };
    }

}
