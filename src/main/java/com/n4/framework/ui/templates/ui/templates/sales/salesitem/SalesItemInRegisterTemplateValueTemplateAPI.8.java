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
 * Template API for a sales item shown in a register. The builder below lays out a fixed grid of
 * four rows: an image on the left and text or value cells to its right.
 */
public class SalesItemInRegisterTemplateValueTemplateAPI extends N4TemplateAPIBase {


    // Builds the four register rows for a sales voucher item and returns an updater that fills
    // their cells from a SalesItemInRegisterTemplateValue.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterVoucherVariantRootVariant1(final N4TemplateRowAPI api, final Object originator, final Object presenter, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType styleSet) {
        final Context __ctx = api.getViewContext();
        // Throws ClassCastException if the originator is not a SalesItemInRegisterTemplateValue;
        // null passes the cast.
        final SalesItemInRegisterTemplateValue origin = (SalesItemInRegisterTemplateValue) originator;
        // Cell names encode row then column: cell203 is row 2, column 3. Each is final and
        // assigned exactly once in the blocks below, because the anonymous updater captures them.
        // Java requires every one to be definitely assigned before the return.
        final N4TemplateImageCellView cell101;
        final N4TemplateTextCellView cell102;
        final N4TemplateValueCellView cell103;
        final N4TemplateTextCellView cell202;
        final N4TemplateValueCellView cell203;
        final N4TemplateTextCellView cell302;
        final N4TemplateTextCellView cell402;
        // begin row
        {
            final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // begin cell
            {
                final N4TemplateCellView cell = new N4TemplateCellView(__ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
                // The "SalesVoucher" key here must match the one passed to setImage in the
                // updater.
                cell101 = new N4TemplateImageCellView(__ctx, N4TemplateCellGraphicAPI.CellSize.M, null, "SalesVoucher");

                // The image is square and sticks to the top, so it does not stretch with the text
                // cells beside it.
                cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
                cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

                cell.setContentView(cell101);
                // The image spans all four rows. That is why rows 2 to 4 each start with a null
                // cell. Changing the span or the number of rows means adding or removing those
                // placeholders to keep the columns aligned.
                cell.setRowSpan(4);
                // append cell
                row.addCell(cell);

            }
            // end cell
            // begin cell
            {
                // The text column is AUTO_SIZE while the value column is CONTENT_SIZE. Rows 1 and
                // 2 use the same pair, so their second and third columns line up.
                final N4TemplateCellView cell = new N4TemplateCellView(__ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
                cell102 = new N4TemplateTextCellView(__ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

                cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell102.setLineSpacing(2);
                // Text and value cells align on the text baseline, so the left and right texts of
                // a row sit on one line.
                cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                cell.setContentView(cell102);
                // append cell
                row.addCell(cell);

            }
            // end cell
            // begin cell
            {
                final N4TemplateCellView cell = new N4TemplateCellView(__ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                cell103 = new N4TemplateValueCellView(__ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);

                cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                cell.setContentView(cell103);
                // append cell
                row.addCell(cell);

            }
            // end cell
            api.addRow(row);
        }
        // end row
        // begin row
        {
            final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // begin cell
            {
                // Placeholder for column 1, which the row-spanning image already covers. It keeps
                // cell202 and cell203 in columns 2 and 3.
                final N4TemplateCellView cell = null;
                // append cell
                row.addCell(cell);

            }
            // end cell
            // begin cell
            {
                final N4TemplateCellView cell = new N4TemplateCellView(__ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
                cell202 = new N4TemplateTextCellView(__ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

                cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell202.setLineSpacing(2);
                cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                cell.setContentView(cell202);
                // append cell
                row.addCell(cell);

            }
            // end cell
            // begin cell
            {
                final N4TemplateCellView cell = new N4TemplateCellView(__ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                cell203 = new N4TemplateValueCellView(__ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);

                cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                cell.setContentView(cell203);
                // append cell
                row.addCell(cell);

            }
            // end cell
            api.addRow(row);
        }
        // end row
        // begin row
        {
            final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // begin cell
            {
                // Same column 1 placeholder as in row 2.
                final N4TemplateCellView cell = null;
                // append cell
                row.addCell(cell);

            }
            // end cell
            // begin cell
            {
                final N4TemplateCellView cell = new N4TemplateCellView(__ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
                cell302 = new N4TemplateTextCellView(__ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);

                cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell302.setLineSpacing(2);
                cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                cell.setContentView(cell302);
                // append cell
                row.addCell(cell);

            }
            // end cell
            api.addRow(row);
        }
        // end row
        // begin row
        {
            final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // begin cell
            {
                // Same column 1 placeholder as in row 2.
                final N4TemplateCellView cell = null;
                // append cell
                row.addCell(cell);

            }
            // end cell
            // begin cell
            {
                final N4TemplateCellView cell = new N4TemplateCellView(__ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
                cell402 = new N4TemplateTextCellView(__ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);

                cell402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell402.setLineSpacing(2);
                cell402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                cell.setContentView(cell402);
                // append cell
                row.addCell(cell);

            }
            // end cell
            api.addRow(row);
        }
        // end row
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // May run many times on the same cells. Every call builds fresh text and sets it,
            // replacing whatever an earlier value left behind.
            @Override
            public void updateTemplate(final Object originator, final Object presenter, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType styleSet) {
                final SalesItemInRegisterTemplateValue objOrigin = (SalesItemInRegisterTemplateValue) originator;
                // begin cell
                {
                    cell101.setImage(objOrigin.getIdentityImage(), presenter, "SalesVoucher");
                }
                // end cell
                // begin cell
                {
                    // Rows 1 and 2 pass NONE in both fallback positions. Rows 3 and 4 pass null in
                    // the middle position instead.
                    cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // A new builder is made per cell and per update, tied to objOrigin so
                    // selector-based appends read from this value.
                    final N4TemplatePortionBuilder builderDefaultTextBase = new N4TemplatePortionBuilder(objOrigin);
                    builderDefaultTextBase.appendValue(objOrigin.getItemName(), null);
                    cell102.setContent(builderDefaultTextBase.getSpannableText());
                }
                // end cell
                // begin cell
                {
                    cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    final N4TemplatePortionBuilder builderDefaultTextBase = new N4TemplatePortionBuilder(objOrigin);
                    builderDefaultTextBase.appendLabel();
                    // The key lives under the SalesItemReducedTemplateValue namespace. Changing
                    // that entry changes this label as well. The label is closed before the price
                    // is appended.
                    builderDefaultTextBase.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.from");
                    builderDefaultTextBase.endLabel();
                    builderDefaultTextBase.appendValue(objOrigin.getPriceInfo(), null);
                    cell103.setContent(builderDefaultTextBase.getSpannableText());
                }
                // end cell
                // begin cell
                {
                    cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    final N4TemplatePortionBuilder builderDefaultTextBase = new N4TemplatePortionBuilder(objOrigin);
                    builderDefaultTextBase.appendValue(objOrigin.getBrandName(), null);
                    // Whether the manufacturer name follows the brand depends on brandName. Here
                    // brandName is given in the third argument rather than the second, which every
                    // other check in this method uses.
                    if (N4TemplateBuilderBase.whenSetOrNot(objOrigin, null, "brandName")) {
                        builderDefaultTextBase.appendValue(objOrigin.getManufacturerName(), null);
                    }
                    cell202.setContent(builderDefaultTextBase.getSpannableText());
                }
                // end cell
                // begin cell
                {
                    cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    final N4TemplatePortionBuilder builderDefaultTextBase = new N4TemplatePortionBuilder(objOrigin);
                    // variantCount is read by path and passed as the "count" parameter of the
                    // translated text.
                    builderDefaultTextBase.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(objOrigin, "variantCount")));
                    cell203.setContent(builderDefaultTextBase.getSpannableText());
                }
                // end cell
                // begin cell
                {
                    // The middle fallback is null here, unlike rows 1 and 2.
                    cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    final N4TemplatePortionBuilder builderDefaultTextBase = new N4TemplatePortionBuilder(objOrigin);
                    // Each optional part appends its own trailing DOT separator. salesTypeInfo is
                    // always appended last, so a dot appears only between parts. Example:
                    // articleID "A1", no category, sales type "T" gives A1, dot, T.
                    if (N4TemplateBuilderBase.whenSetOrNot(objOrigin, "articleID", null)) {
                        builderDefaultTextBase.appendValue(objOrigin.getArticleID(), null);
                        builderDefaultTextBase.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(objOrigin, "salesCategoryName", null)) {
                        builderDefaultTextBase.appendValue(objOrigin.getSalesCategoryName(), null);
                        builderDefaultTextBase.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    }
                    // Unconditional, so the line is never left ending on a separator.
                    builderDefaultTextBase.appendValue(objOrigin.getSalesTypeInfo(), null);
                    cell302.setContent(builderDefaultTextBase.getSpannableText());
                }
                // end cell
                // begin cell
                {
                    cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell402.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    final N4TemplatePortionBuilder builderFeatureListTextBase = new N4TemplatePortionBuilder(objOrigin);
                    // Features are checked by fixed index 0 to 7. Any feature past index 7 is
                    // never shown. The icon test and the label test run independently, so a
                    // feature with both gives two badges, each repeating that feature's text. If
                    // none are set, the cell gets the builder's empty output.
                    if (N4TemplateBuilderBase.whenSetOrNot(objOrigin, "productFeatures[0].icon", null)) {
                        // Every appendBadge is closed by endBadge in the same block; a check that
                        // adds one without the other leaves the badge open.
                        builderFeatureListTextBase.appendBadge(false);
                        builderFeatureListTextBase.appendIconWithSelector("productFeatures[0].icon", false);
                        builderFeatureListTextBase.appendSelector("productFeatures[0].text", null);
                        builderFeatureListTextBase.endBadge();
                    }

                    // Label badge for feature 0, tested separately from its icon.
                    if (N4TemplateBuilderBase.whenSetOrNot(objOrigin, "productFeatures[0].label", null)) {
                        builderFeatureListTextBase.appendBadge(false);
                        builderFeatureListTextBase.appendSelector("productFeatures[0].label", null);
                        builderFeatureListTextBase.appendSelector("productFeatures[0].text", null);
                        builderFeatureListTextBase.endBadge();
                    }
                    // Same icon and label pattern as index 0. Adding indices means copying both
                    // blocks.
                    if (N4TemplateBuilderBase.whenSetOrNot(objOrigin, "productFeatures[1].icon", null)) {
                        builderFeatureListTextBase.appendBadge(false);
                        builderFeatureListTextBase.appendIconWithSelector("productFeatures[1].icon", false);
                        builderFeatureListTextBase.appendSelector("productFeatures[1].text", null);
                        builderFeatureListTextBase.endBadge();
                    }

                    if (N4TemplateBuilderBase.whenSetOrNot(objOrigin, "productFeatures[1].label", null)) {
                        builderFeatureListTextBase.appendBadge(false);
                        builderFeatureListTextBase.appendSelector("productFeatures[1].label", null);
                        builderFeatureListTextBase.appendSelector("productFeatures[1].text", null);
                        builderFeatureListTextBase.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(objOrigin, "productFeatures[2].icon", null)) {
                        builderFeatureListTextBase.appendBadge(false);
                        builderFeatureListTextBase.appendIconWithSelector("productFeatures[2].icon", false);
                        builderFeatureListTextBase.appendSelector("productFeatures[2].text", null);
                        builderFeatureListTextBase.endBadge();
                    }

                    if (N4TemplateBuilderBase.whenSetOrNot(objOrigin, "productFeatures[2].label", null)) {
                        builderFeatureListTextBase.appendBadge(false);
                        builderFeatureListTextBase.appendSelector("productFeatures[2].label", null);
                        builderFeatureListTextBase.appendSelector("productFeatures[2].text", null);
                        builderFeatureListTextBase.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(objOrigin, "productFeatures[3].icon", null)) {
                        builderFeatureListTextBase.appendBadge(false);
                        builderFeatureListTextBase.appendIconWithSelector("productFeatures[3].icon", false);
                        builderFeatureListTextBase.appendSelector("productFeatures[3].text", null);
                        builderFeatureListTextBase.endBadge();
                    }

                    if (N4TemplateBuilderBase.whenSetOrNot(objOrigin, "productFeatures[3].label", null)) {
                        builderFeatureListTextBase.appendBadge(false);
                        builderFeatureListTextBase.appendSelector("productFeatures[3].label", null);
                        builderFeatureListTextBase.appendSelector("productFeatures[3].text", null);
                        builderFeatureListTextBase.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(objOrigin, "productFeatures[4].icon", null)) {
                        builderFeatureListTextBase.appendBadge(false);
                        builderFeatureListTextBase.appendIconWithSelector("productFeatures[4].icon", false);
                        builderFeatureListTextBase.appendSelector("productFeatures[4].text", null);
                        builderFeatureListTextBase.endBadge();
                    }

                    if (N4TemplateBuilderBase.whenSetOrNot(objOrigin, "productFeatures[4].label", null)) {
                        builderFeatureListTextBase.appendBadge(false);
                        builderFeatureListTextBase.appendSelector("productFeatures[4].label", null);
                        builderFeatureListTextBase.appendSelector("productFeatures[4].text", null);
                        builderFeatureListTextBase.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(objOrigin, "productFeatures[5].icon", null)) {
                        builderFeatureListTextBase.appendBadge(false);
                        builderFeatureListTextBase.appendIconWithSelector("productFeatures[5].icon", false);
                        builderFeatureListTextBase.appendSelector("productFeatures[5].text", null);
                        builderFeatureListTextBase.endBadge();
                    }

                    if (N4TemplateBuilderBase.whenSetOrNot(objOrigin, "productFeatures[5].label", null)) {
                        builderFeatureListTextBase.appendBadge(false);
                        builderFeatureListTextBase.appendSelector("productFeatures[5].label", null);
                        builderFeatureListTextBase.appendSelector("productFeatures[5].text", null);
                        builderFeatureListTextBase.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(objOrigin, "productFeatures[6].icon", null)) {
                        builderFeatureListTextBase.appendBadge(false);
                        builderFeatureListTextBase.appendIconWithSelector("productFeatures[6].icon", false);
                        builderFeatureListTextBase.appendSelector("productFeatures[6].text", null);
                        builderFeatureListTextBase.endBadge();
                    }

                    if (N4TemplateBuilderBase.whenSetOrNot(objOrigin, "productFeatures[6].label", null)) {
                        builderFeatureListTextBase.appendBadge(false);
                        builderFeatureListTextBase.appendSelector("productFeatures[6].label", null);
                        builderFeatureListTextBase.appendSelector("productFeatures[6].text", null);
                        builderFeatureListTextBase.endBadge();
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(objOrigin, "productFeatures[7].icon", null)) {
                        builderFeatureListTextBase.appendBadge(false);
                        builderFeatureListTextBase.appendIconWithSelector("productFeatures[7].icon", false);
                        builderFeatureListTextBase.appendSelector("productFeatures[7].text", null);
                        builderFeatureListTextBase.endBadge();
                    }

                    if (N4TemplateBuilderBase.whenSetOrNot(objOrigin, "productFeatures[7].label", null)) {
                        builderFeatureListTextBase.appendBadge(false);
                        builderFeatureListTextBase.appendSelector("productFeatures[7].label", null);
                        builderFeatureListTextBase.appendSelector("productFeatures[7].text", null);
                        builderFeatureListTextBase.endBadge();
                    }
                    // Set even when nothing was appended, so text from an earlier value is
                    // cleared.
                    cell402.setContent(builderFeatureListTextBase.getSpannableText());
                }
                // end cell
            }
        };
    }


}
