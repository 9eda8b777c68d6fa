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
 * Template API class for the sales item in-register value.
 * Builds the rows and cells for the escrow-out image, the item
 * name, price, brand, article and feature badges, and returns an update
 * provider that fills those cells from the value.
 */
public class SalesItemInRegisterTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the four-row layout once and returns a provider that refills the same cells from each
     * model. The captured cells are final locals, so each must be assigned exactly once before the
     * anonymous provider can use them. The model must be a SalesItemInRegisterTemplateValue or the
     * cast throws ClassCastException. payloadArg, blockStyle and styleSet are not read while the
     * layout is built.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterEscrowOutVariant1(final N4TemplateRowAPI templateAPI,
                                                                      final Object model,
                                                                      final Object payloadArg,
                                                                      final N4TemplateBoxType blockStyle,
                                                                      final N4BasicTemplateStyleSetType styleSet) {
        final Context context = templateAPI.getViewContext();
        // cells kept for the update provider
        final N4TemplateImageCellView escrowOut;
        final N4TemplateTextCellView name;
        final N4TemplateValueCellView price;
        final N4TemplateTextCellView brand;
        final N4TemplateTextCellView articleCategory;
        final N4TemplateTextCellView features;

        final SalesItemInRegisterTemplateValue object = (SalesItemInRegisterTemplateValue) model;
        {
            {
                // first row: image, item name, price
                final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

                {
                    // escrow-out image spanning all four rows
                    final N4TemplateCellView container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
                    // The image cell is the only FIX_SIZE cell in the layout. It occupies the
                    // first column of all four rows.
                    final N4TemplateImageCellView cell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "EscrowOut");
                    {
                        // A square aspect ratio with top alignment keeps the image pinned to the
                        // top of its four-row span.
                        cell.setAspectRatio(AspectRatio.SQUARE_RATIO);
                        cell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                    }

                    // Kept for the update provider, which sets the image on every refresh.
                    escrowOut = cell;
                    container.setContentView(cell);
                    // The span of 4 must equal the number of rows added below. Rows two to four
                    // each start with a null cell that stands in for this column. Adding or
                    // removing a row means changing both the span and the null placeholders.
                    container.setRowSpan(4);
                    row.addCell(container);
                }
                {
                    // item name
                    final N4TemplateCellView container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                    final N4TemplateTextCellView cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell.setLineSpacing(2);
                    cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    name = cell;
                    container.setContentView(cell);
                    row.addCell(container);
                }
                {
                    // price
                    final N4TemplateCellView container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    // The price sits in a CONTENT_SIZE container beside the AUTO_SIZE name, and it
                    // is right-aligned so it lines up at the trailing edge of the first row.
                    final N4TemplateValueCellView cell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                    cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    // Baseline alignment lines the price text up with the item name in the same
                    // row.
                    cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    price = cell;
                    container.setContentView(cell);
                    row.addCell(container);
                }
                // Rows are added in display order. The null placeholders in the later rows depend
                // on this row holding the spanning image in its first column.
                templateAPI.addRow(row);
            }
            {
                // second row: brand
                final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

                {
                    // column taken by the image
                    row.addCell(null);
                }
                {
                    final N4TemplateCellView container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                    // The brand cell uses SECONDARY formatting, one step below the PRIMARY item
                    // name.
                    final N4TemplateTextCellView cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell.setLineSpacing(2);
                    cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    brand = cell;
                    container.setContentView(cell);
                    row.addCell(container);
                }
                templateAPI.addRow(row);
            }
            {
                // third row: article and category
                final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

                {
                    // column taken by the image
                    row.addCell(null);
                }
                {
                    final N4TemplateCellView container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                    // The article/category cell and the feature cell both use ADDITIONAL
                    // formatting.
                    final N4TemplateTextCellView cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell.setLineSpacing(2);
                    cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    articleCategory = cell;
                    container.setContentView(cell);
                    row.addCell(container);
                }
                templateAPI.addRow(row);
            }
            {
                // fourth row: product feature badges
                final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

                {
                    // column taken by the image
                    row.addCell(null);
                }
                {
                    final N4TemplateCellView container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                    final N4TemplateTextCellView cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell.setLineSpacing(2);
                    cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    features = cell;
                    container.setContentView(cell);
                    row.addCell(container);
                }
                templateAPI.addRow(row);
            }
        }

        // The provider keeps the cell views created above and only sets their content, so updating
        // never adds rows or cells. Its parameters shadow the outer method's parameters of the
        // same names, so only the values passed to updateTemplate are used here.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            // fill content into template
            public void updateTemplate(final Object model,
                                       final Object payloadArg,
                                       final N4TemplateBoxType blockStyle,
                                       final N4BasicTemplateStyleSetType styleSet) {
                // This cast is checked again on every update because the model passed here can
                // differ from the one given when the layout was built. It needs the same type, or
                // the cast throws ClassCastException.
                final SalesItemInRegisterTemplateValue object = (SalesItemInRegisterTemplateValue) model;
                {
                    {
                        // escrow-out image
                        final N4TemplateImageCellView cell = escrowOut;
                        // The image is set under the same "EscrowOut" tag that was given to the
                        // image cell when it was created. Keep the two strings the same.
                        cell.setImage(object.getIdentityImage(), payloadArg, "EscrowOut");
                    }
                }
                {
                    {
                        // item name
                        final N4TemplateTextCellView cell = name;
                        cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        // A fresh builder is made for each cell on every update, so the cell's
                        // content is replaced, not appended to.
                        final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(object);
                        builder.appendValue(object.getItemName(), null);
                        cell.setContent(builder.getSpannableText());
                    }
                }
                {
                    {
                        // price
                        final N4TemplateValueCellView cell = price;
                        cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(object);
                        builder.appendValue(object.getPriceInfo(), null);
                        cell.setContent(builder.getSpannableText());
                    }
                }
                {
                    {
                        // brand, with the manufacturer depending on the brand name
                        final N4TemplateTextCellView cell = brand;
                        cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(object);
                        builder.appendValue(object.getBrandName(), null);
                        // The brand name is always appended, and the manufacturer name only when
                        // this check on "brandName" passes. Here the field name is passed as the
                        // third argument, while the article and feature checks pass it as the
                        // second. Keep that position when editing.
                        if (N4TemplateBuilderBase.whenSetOrNot(object, null, "brandName")) {
                            builder.appendValue(object.getManufacturerName(), null);
                        }
                        cell.setContent(builder.getSpannableText());
                    }
                }
                {
                    {
                        // article id, sales category and sales type, separated by dots
                        final N4TemplateTextCellView cell = articleCategory;
                        // The second argument is null here and in the feature cell, whereas the
                        // name, price and brand cells pass NONE in that position.
                        cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                        cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                        final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(object);
                        // A dot separator follows only a value that was present, and the sales
                        // type is always appended last with nothing after it, so no trailing dot
                        // appears. With article ID and category both set the result is article,
                        // dot, category, dot, sales type. With neither set it is the sales type
                        // alone.
                        if (N4TemplateBuilderBase.whenSetOrNot(object, "articleID", null)) {
                            builder.appendValue(object.getArticleID(), null);
                            builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                                        }
                        if (N4TemplateBuilderBase.whenSetOrNot(object, "salesCategoryName", null)) {
                            builder.appendValue(object.getSalesCategoryName(), null);
                            builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                                    }
                        builder.appendValue(object.getSalesTypeInfo(), null);
                        cell.setContent(builder.getSpannableText());
                    }
                }
                {
                    {
                        // product feature badges, each with an icon or a label and its text
                        final N4TemplateTextCellView cell = features;
                        cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                        cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                        final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(object);
                        // Feature badges are unrolled for indices 0 to 7, so at most eight
                        // features are shown and any entry past index 7 is ignored. Each index is
                        // checked twice, icon first and then label. A feature with both set yields
                        // two badges that each repeat its text, for example index 0 with icon and
                        // label gives an icon badge and then a label badge, both ending in
                        // "productFeatures[0].text". Every appendBadge is closed by endBadge
                        // before the next check, so adding an index means copying both blocks
                        // whole.
                        if (N4TemplateBuilderBase.whenSetOrNot(object, "productFeatures[0].icon", null)) {
                            builder.appendBadge(false);
                            builder.appendIconWithSelector("productFeatures[0].icon", false);
                            builder.appendSelector("productFeatures[0].text", null);
                            builder.endBadge();
                        }
                        if (N4TemplateBuilderBase.whenSetOrNot(object, "productFeatures[0].label", null)) {
                            builder.appendBadge(false);
                            builder.appendSelector("productFeatures[0].label", null);
                            builder.appendSelector("productFeatures[0].text", null);
                            builder.endBadge();
                        }
                        if (N4TemplateBuilderBase.whenSetOrNot(object, "productFeatures[1].icon", null)) {
                            builder.appendBadge(false);
                            builder.appendIconWithSelector("productFeatures[1].icon", false);
                            builder.appendSelector("productFeatures[1].text", null);
                            builder.endBadge();
                        }
                        if (N4TemplateBuilderBase.whenSetOrNot(object, "productFeatures[1].label", null)) {
                            builder.appendBadge(false);
                            builder.appendSelector("productFeatures[1].label", null);
                            builder.appendSelector("productFeatures[1].text", null);
                            builder.endBadge();
                        }
                        if (N4TemplateBuilderBase.whenSetOrNot(object, "productFeatures[2].icon", null)) {
                            builder.appendBadge(false);
                            builder.appendIconWithSelector("productFeatures[2].icon", false);
                            builder.appendSelector("productFeatures[2].text", null);
                            builder.endBadge();
                        }
                        if (N4TemplateBuilderBase.whenSetOrNot(object, "productFeatures[2].label", null)) {
                            builder.appendBadge(false);
                            builder.appendSelector("productFeatures[2].label", null);
                            builder.appendSelector("productFeatures[2].text", null);
                            builder.endBadge();
                        }
                        if (N4TemplateBuilderBase.whenSetOrNot(object, "productFeatures[3].icon", null)) {
                            builder.appendBadge(false);
                            builder.appendIconWithSelector("productFeatures[3].icon", false);
                            builder.appendSelector("productFeatures[3].text", null);
                            builder.endBadge();
                        }
                        if (N4TemplateBuilderBase.whenSetOrNot(object, "productFeatures[3].label", null)) {
                            builder.appendBadge(false);
                            builder.appendSelector("productFeatures[3].label", null);
                            builder.appendSelector("productFeatures[3].text", null);
                            builder.endBadge();
                        }
                        if (N4TemplateBuilderBase.whenSetOrNot(object, "productFeatures[4].icon", null)) {
                            builder.appendBadge(false);
                            builder.appendIconWithSelector("productFeatures[4].icon", false);
                            builder.appendSelector("productFeatures[4].text", null);
                            builder.endBadge();
                        }
                        if (N4TemplateBuilderBase.whenSetOrNot(object, "productFeatures[4].label", null)) {
                            builder.appendBadge(false);
                            builder.appendSelector("productFeatures[4].label", null);
                            builder.appendSelector("productFeatures[4].text", null);
                            builder.endBadge();
                        }
                        if (N4TemplateBuilderBase.whenSetOrNot(object, "productFeatures[5].icon", null)) {
                            builder.appendBadge(false);
                            builder.appendIconWithSelector("productFeatures[5].icon", false);
                            builder.appendSelector("productFeatures[5].text", null);
                            builder.endBadge();
                        }
                        if (N4TemplateBuilderBase.whenSetOrNot(object, "productFeatures[5].label", null)) {
                            builder.appendBadge(false);
                            builder.appendSelector("productFeatures[5].label", null);
                            builder.appendSelector("productFeatures[5].text", null);
                            builder.endBadge();
                        }
                        if (N4TemplateBuilderBase.whenSetOrNot(object, "productFeatures[6].icon", null)) {
                            builder.appendBadge(false);
                            builder.appendIconWithSelector("productFeatures[6].icon", false);
                            builder.appendSelector("productFeatures[6].text", null);
                            builder.endBadge();
                        }
                        if (N4TemplateBuilderBase.whenSetOrNot(object, "productFeatures[6].label", null)) {
                            builder.appendBadge(false);
                            builder.appendSelector("productFeatures[6].label", null);
                            builder.appendSelector("productFeatures[6].text", null);
                            builder.endBadge();
                        }
                        if (N4TemplateBuilderBase.whenSetOrNot(object, "productFeatures[7].icon", null)) {
                            builder.appendBadge(false);
                            builder.appendIconWithSelector("productFeatures[7].icon", false);
                            builder.appendSelector("productFeatures[7].text", null);
                            builder.endBadge();
                        }
                        if (N4TemplateBuilderBase.whenSetOrNot(object, "productFeatures[7].label", null)) {
                            builder.appendBadge(false);
                            builder.appendSelector("productFeatures[7].label", null);
                            builder.appendSelector("productFeatures[7].text", null);
                            builder.endBadge();
                        }
                        cell.setContent(builder.getSpannableText());
                    }
                }
            }
        };
    }

}
