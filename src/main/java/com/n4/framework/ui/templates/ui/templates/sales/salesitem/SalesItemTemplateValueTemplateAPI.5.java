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
 * Builds the row layouts for sales item voucher placards in a list. Each method adds its rows to
 * rowAPI once and returns a provider whose updateTemplate writes a SalesItemTemplateValue into the
 * captured cells. The cells stay empty until that call.
 */
public class SalesItemTemplateValueTemplateAPI extends N4TemplateAPIBase
{
    /**
     * Layout: a square image at the left spanning all rows. The first row holds the item name with
     * the price right-aligned. The rows below hold brand or manufacturer, article ID and category,
     * and sales type and channel.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemVoucherVariant1(N4TemplateRowAPI rowAPI, Object content, Object
            context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet)
    {
        Context c = rowAPI.getViewContext();

        SalesItemTemplateValue value = (SalesItemTemplateValue)content;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cell0View = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.FIX_SIZE);

        final N4TemplateImageCellView cell0Content = new N4TemplateImageCellView(c, N4TemplateCellGraphicAPI.CellSize.M, null, "SalesVoucher");
        cell0Content.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell0Content.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell0View.setContentView(cell0Content);
        // The image spans all four rows this method adds. Each later row starts with addCell(null)
        // to leave that column free, so adding or dropping a row means changing this span to
        // match.
        cell0View.setRowSpan(4);
        row.addCell(cell0View);

        N4TemplateCellView cell1View = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView cell1Content = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell1Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1Content.setLineSpacing(2);
        cell1Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1View.setContentView(cell1Content);
        row.addCell(cell1View);

        N4TemplateCellView cell2View = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        final N4TemplateValueCellView cell2Content = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell2Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell2Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2View.setContentView(cell2Content);
        row.addCell(cell2View);

        rowAPI.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row.addCell(null);
        // cell1View is reassigned for each row. Only the final content views are captured by the
        // returned provider, so reusing this variable does not change what gets updated.
        cell1View = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView cell3Content = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell3Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell3Content.setLineSpacing(2);
        cell3Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1View.setContentView(cell3Content);
        row.addCell(cell1View);
        rowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row.addCell(null);
        cell1View = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView cell4Content = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell4Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell4Content.setLineSpacing(2);
        cell4Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1View.setContentView(cell4Content);
        row.addCell(cell1View);
        rowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row.addCell(null);
        cell1View = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView cell5Content = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell5Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell5Content.setLineSpacing(2);
        cell5Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1View.setContentView(cell5Content);
        row.addCell(cell1View);
        rowAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object value, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet)
            {
                // The parameters value and context shadow the enclosing method's local and
                // argument of the same names. Everything here reads what is passed to this update,
                // not what was given while the layout was built. A value that is not a
                // SalesItemTemplateValue throws ClassCastException here.
                SalesItemTemplateValue tmValue = (SalesItemTemplateValue)value;

                // The same "SalesVoucher" name is passed here and when the image cell is created.
                cell0Content.setImage(tmValue.getIdentityImage(), context, "SalesVoucher");
                cell1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                {
                    // Each cell gets its own builder in its own block, so text built for one cell
                    // never carries into the next.
                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(tmValue);

                    b.appendValue(tmValue.getItemName(), null);
                    cell1Content.setContent(b.getSpannableText());
                }
                cell2Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell2Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                {
                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(tmValue);

                    b.appendValue(tmValue.getPriceInfo(), null);
                    cell2Content.setContent(b.getSpannableText());
                }
                cell3Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell3Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                {
                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(tmValue);

                    b.appendValue(tmValue.getBrandName(), null);

                    // brandName is passed as the third argument here, while the other checks pass
                    // their field as the second. Moving it to the other slot changes when the
                    // manufacturer name gets appended.
                    if (N4TemplateBuilderBase.whenSetOrNot(tmValue, null, "brandName"))
                    {
                        b.appendValue(tmValue.getManufacturerName(), null);
                    }
                    cell3Content.setContent(b.getSpannableText());
                }
                // Unlike the calls for the first two rows, these pass null as the second argument
                // as well as the first.
                cell4Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell4Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                {
                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(tmValue);

                    b.appendValue(tmValue.getArticleID(), null);

                    // The dot is added only when both checks pass. The appendValue calls on either
                    // side run regardless, so this test alone decides whether a separator appears
                    // between article ID and category.
                    if (N4TemplateBuilderBase.whenSetOrNot(tmValue, "articleID", null) && N4TemplateBuilderBase.whenSetOrNot(tmValue, "salesCategoryName", null))
                    {
                        b.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    }
                    b.appendValue(tmValue.getSalesCategoryName(), null);
                    cell4Content.setContent(b.getSpannableText());
                }
                cell5Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell5Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                {
                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(tmValue);

                    b.appendIcon("SalesType", false);
                    b.appendValue(tmValue.getSalesTypeInfo(), null);

                    // Separator, channel icon and channel value sit in one block, so they appear
                    // together or not at all. The SalesType icon and value above are always
                    // appended.
                    if (N4TemplateBuilderBase.whenSetOrNot(tmValue, "salesChannelInfo", null))
                    {
                        b.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        b.appendIcon("SalesChannels", false);
                        b.appendValue(tmValue.getSalesChannelInfo(), null);
                    }
                    cell5Content.setContent(b.getSpannableText());
                }
            }
        };
    }

    /**
     * Same layout as the variant above, plus a translated "from" label before the price and a
     * variant count cell beside the brand row. That pushes the article and sales type rows down to
     * cell5 and cell6.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemVoucherVariantRootVariant1(N4TemplateRowAPI rowAPI, Object content, Object
            context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet)
    {
        Context c = rowAPI.getViewContext();

        SalesItemTemplateValue value = (SalesItemTemplateValue)content;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cell0View = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.FIX_SIZE);

        final N4TemplateImageCellView cell0Content = new N4TemplateImageCellView(c, N4TemplateCellGraphicAPI.CellSize.M, null, "SalesVoucher");
        cell0Content.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell0Content.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell0View.setContentView(cell0Content);
        // The image spans the four rows built below. Rows two to four open with addCell(null) for
        // that column, so the span and the row count must change together.
        cell0View.setRowSpan(4);
        row.addCell(cell0View);

        N4TemplateCellView cell1View = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView cell1Content = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell1Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1Content.setLineSpacing(2);
        cell1Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1View.setContentView(cell1Content);
        row.addCell(cell1View);

        N4TemplateCellView cell2View = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        final N4TemplateValueCellView cell2Content = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell2Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell2Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2View.setContentView(cell2Content);
        row.addCell(cell2View);

        rowAPI.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row.addCell(null);
        // Reassigning the cell view variables is harmless; the provider holds on to the content
        // views only.
        cell1View = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView cell3Content = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell3Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell3Content.setLineSpacing(2);
        cell3Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1View.setContentView(cell3Content);
        row.addCell(cell1View);

        // In this variant the second row has a third cell: a right-aligned, content-sized text
        // cell that updateTemplate fills with the variant count.
        cell2View = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        final N4TemplateTextCellView cell4Content = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell4Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell4Content.setLineSpacing(2);
        cell4Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2View.setContentView(cell4Content);
        row.addCell(cell2View);
        rowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row.addCell(null);
        cell1View = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView cell5Content = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell5Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell5Content.setLineSpacing(2);
        cell5Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1View.setContentView(cell5Content);
        row.addCell(cell1View);
        rowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row.addCell(null);
        cell1View = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView cell6Content = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell6Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell6Content.setLineSpacing(2);
        cell6Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1View.setContentView(cell6Content);
        row.addCell(cell1View);
        rowAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object value, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet)
            {
                // As in the first variant, value and context here are the update's own parameters
                // and shadow the builder's. A value of any other type throws ClassCastException.
                SalesItemTemplateValue tmValue = (SalesItemTemplateValue)value;

                cell0Content.setImage(tmValue.getIdentityImage(), context, "SalesVoucher");
                cell1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                {
                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(tmValue);

                    b.appendValue(tmValue.getItemName(), null);
                    cell1Content.setContent(b.getSpannableText());
                }
                cell2Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell2Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                {
                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(tmValue);

                    // The translated "from" text is wrapped in appendLabel/endLabel and placed
                    // ahead of the price. The first variant shows the price without it.
                    b.appendLabel();
                    b.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemTemplateValue.from");
                    b.endLabel();
                    b.appendValue(tmValue.getPriceInfo(), null);
                    cell2Content.setContent(b.getSpannableText());
                }
                cell3Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell3Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                {
                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(tmValue);

                    b.appendValue(tmValue.getBrandName(), null);

                    // Same argument order as the first variant: brandName in the third slot
                    // decides when the manufacturer name is added.
                    if (N4TemplateBuilderBase.whenSetOrNot(tmValue, null, "brandName"))
                    {
                        b.appendValue(tmValue.getManufacturerName(), null);
                    }
                    cell3Content.setContent(b.getSpannableText());
                }
                cell4Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell4Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                {
                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(tmValue);

                    // The count is read from tmValue by the path "variantCount" and passed to the
                    // translated text under the parameter name count.
                    b.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap(
                            "count", PathSelector.select(tmValue, "variantCount")));
                    cell4Content.setContent(b.getSpannableText());
                }
                cell5Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell5Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                {
                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(tmValue);

                    b.appendValue(tmValue.getArticleID(), null);

                    // Only the separator depends on both fields passing the check; article ID and
                    // category name are appended either way.
                    if (N4TemplateBuilderBase.whenSetOrNot(tmValue, "articleID", null) && N4TemplateBuilderBase.whenSetOrNot(tmValue, "salesCategoryName", null))
                    {
                        b.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    }
                    b.appendValue(tmValue.getSalesCategoryName(), null);
                    cell5Content.setContent(b.getSpannableText());
                }
                cell6Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell6Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                {
                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(tmValue);

                    b.appendIcon("SalesType", false);
                    b.appendValue(tmValue.getSalesTypeInfo(), null);

                    // Separator, icon and channel value are added as one unit; the sales type part
                    // before it is unconditional.
                    if (N4TemplateBuilderBase.whenSetOrNot(tmValue, "salesChannelInfo", null))
                    {
                        b.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        b.appendIcon("SalesChannels", false);
                        b.appendValue(tmValue.getSalesChannelInfo(), null);
                    }
                    cell6Content.setContent(b.getSpannableText());
                }
            }
        };
    }

}
