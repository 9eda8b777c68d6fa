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
 * Builds the placard-list template views for sales item values, creating the rows and
 * cells and returning an update provider that fills them from the item data.
 */
public class SalesItemTemplateValueTemplateAPI extends N4TemplateAPIBase {

  /**
   * Builds the four-row inventory placard once and returns an update provider that only refills
   * it. The cell views are final locals captured by the provider, so every update writes into
   * these same instances. Row 1 holds the image, item name and price. Rows 2 to 4 hold the brand,
   * the article and category, and the sales type and channel.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemInventoryVariant1(N4TemplateRowAPI rowAPI, Object data, Object element, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

    final Context viewContext = rowAPI.getViewContext();
    final SalesItemTemplateValue currentData = (SalesItemTemplateValue) data;
    N4TemplateRow staticTemplateRow = null;
    N4TemplateCellView staticTemplateCellView = null;
    final N4TemplateImageCellView identityImageCellView;
    final N4TemplateTextCellView itemNameCellView;
    final N4TemplateValueCellView priceInfoCellView;
    final N4TemplateTextCellView brandCellView;
    final N4TemplateTextCellView articleCellView;
    final N4TemplateTextCellView salesTypeCellView;

    {
      staticTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      staticTemplateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
      // The same placeholder name is passed to setImage on every update; keep the two names in
      // step.
      identityImageCellView = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
      identityImageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
      identityImageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      staticTemplateCellView.setContentView(identityImageCellView);
      // The image spans 4 rows, matching the four rows added to rowAPI below. Each later row
      // starts with a null cell for the column the image covers. Adding or removing a row means
      // changing this span and those null cells together.
      staticTemplateCellView.setRowSpan(4);
      staticTemplateRow.addCell(staticTemplateCellView);

      staticTemplateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
      itemNameCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      itemNameCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      itemNameCellView.setLineSpacing(2);
      itemNameCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      staticTemplateCellView.setContentView(itemNameCellView);
      staticTemplateRow.addCell(staticTemplateCellView);

      // The price is sized to its content and right aligned, leaving the auto-sized name cell the
      // rest of the first row.
      staticTemplateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      priceInfoCellView = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
      priceInfoCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      priceInfoCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      staticTemplateCellView.setContentView(priceInfoCellView);
      staticTemplateRow.addCell(staticTemplateCellView);
      rowAPI.addRow(staticTemplateRow);

      staticTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // This null stands in for the image column covered by the row span of the first row.
      staticTemplateRow.addCell(null);

      staticTemplateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
      brandCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      brandCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      brandCellView.setLineSpacing(2);
      brandCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      staticTemplateCellView.setContentView(brandCellView);
      staticTemplateRow.addCell(staticTemplateCellView);
      rowAPI.addRow(staticTemplateRow);

      staticTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      staticTemplateRow.addCell(null);

      staticTemplateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
      articleCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      articleCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      articleCellView.setLineSpacing(2);
      articleCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      staticTemplateCellView.setContentView(articleCellView);
      staticTemplateRow.addCell(staticTemplateCellView);
      rowAPI.addRow(staticTemplateRow);

      staticTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      staticTemplateRow.addCell(null);

      staticTemplateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
      salesTypeCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
      salesTypeCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      salesTypeCellView.setLineSpacing(2);
      salesTypeCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      staticTemplateCellView.setContentView(salesTypeCellView);
      staticTemplateRow.addCell(staticTemplateCellView);
      rowAPI.addRow(staticTemplateRow);
    }

    return new N4TemplateProvider.TemplateUpdateProvider() {

      @Override
      public void updateTemplate(Object data, Object element, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        // The provider reads its own data argument, not the one captured at build time, so the
        // same views can be refilled for another item. Null data fails at the first getter, and
        // data of any other type fails at this cast.
        final SalesItemTemplateValue currentData = (SalesItemTemplateValue) data;

        identityImageCellView.setImage(currentData.getIdentityImage(), element, "IdentityPlaceholderResourcesCommodityInventory");

        itemNameCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        itemNameCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // Each cell gets a fresh builder, so text appended for one cell never carries into the
        // next.
        N4TemplatePortionBuilder staticTemplatePortionBuilder = new N4TemplatePortionBuilder(currentData);
        staticTemplatePortionBuilder.appendValue(currentData.getItemName(), null);
        itemNameCellView.setContent(staticTemplatePortionBuilder.getSpannableText());

        priceInfoCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        priceInfoCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        staticTemplatePortionBuilder = new N4TemplatePortionBuilder(currentData);
        staticTemplatePortionBuilder.appendValue(currentData.getPriceInfo(), null);
        priceInfoCellView.setContent(staticTemplatePortionBuilder.getSpannableText());

        brandCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        brandCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        staticTemplatePortionBuilder = new N4TemplatePortionBuilder(currentData);
        staticTemplatePortionBuilder.appendValue(currentData.getBrandName(), null);
        // the manufacturer is shown only when no brand name is set
        if (N4TemplateBuilderBase.whenSetOrNot(currentData, null, "brandName")) {
          staticTemplatePortionBuilder.appendValue(currentData.getManufacturerName(), null);
        }
        brandCellView.setContent(staticTemplatePortionBuilder.getSpannableText());

        articleCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        articleCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        staticTemplatePortionBuilder = new N4TemplatePortionBuilder(currentData);
        staticTemplatePortionBuilder.appendValue(currentData.getArticleID(), null);
        // The dot goes in only when both the article ID and the sales category name are set, so it
        // appears only between two present values.
        if (N4TemplateBuilderBase.whenSetOrNot(currentData, "articleID", null) && N4TemplateBuilderBase.whenSetOrNot(currentData, "salesCategoryName", null)) {
          staticTemplatePortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        staticTemplatePortionBuilder.appendValue(currentData.getSalesCategoryName(), null);
        articleCellView.setContent(staticTemplatePortionBuilder.getSpannableText());

        salesTypeCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        salesTypeCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        staticTemplatePortionBuilder = new N4TemplatePortionBuilder(currentData);
        // The sales type icon is appended whether or not salesTypeInfo is set. Only the channel
        // part, with its separator and icon, depends on salesChannelInfo being set.
        staticTemplatePortionBuilder.appendIcon("SalesType", false);
        staticTemplatePortionBuilder.appendValue(currentData.getSalesTypeInfo(), null);
        if (N4TemplateBuilderBase.whenSetOrNot(currentData, "salesChannelInfo", null)) {
          staticTemplatePortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          staticTemplatePortionBuilder.appendIcon("SalesChannels", false);
          staticTemplatePortionBuilder.appendValue(currentData.getSalesChannelInfo(), null);
        }
        salesTypeCellView.setContent(staticTemplatePortionBuilder.getSpannableText());
      }

    };
  }

  /**
   * Root-variant form of the inventory placard. It has the same four rows and the same 4-row image
   * span, plus a right-aligned variant count beside the brand and a translated label in front of
   * the price. As above, the views are built once and captured by the returned provider.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemInventoryVariantRootVariant1(N4TemplateRowAPI rowAPI, Object data, Object element, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

    final Context viewContext = rowAPI.getViewContext();
    final SalesItemTemplateValue currentData = (SalesItemTemplateValue) data;
    N4TemplateRow staticTemplateRow = null;
    N4TemplateCellView staticTemplateCellView = null;
    final N4TemplateImageCellView identityImageCellView;
    final N4TemplateTextCellView itemNameCellView;
    final N4TemplateValueCellView priceInfoCellView;
    final N4TemplateTextCellView brandCellView;
    final N4TemplateTextCellView variantCountCellView;
    final N4TemplateTextCellView articleCellView;
    final N4TemplateTextCellView salesTypeCellView;

    {
      staticTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      staticTemplateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
      identityImageCellView = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
      identityImageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
      identityImageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      staticTemplateCellView.setContentView(identityImageCellView);
      // The span must equal the four rows added to rowAPI below, each of which leaves its first
      // cell null for this image.
      staticTemplateCellView.setRowSpan(4);
      staticTemplateRow.addCell(staticTemplateCellView);

      staticTemplateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
      itemNameCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      itemNameCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      itemNameCellView.setLineSpacing(2);
      itemNameCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      staticTemplateCellView.setContentView(itemNameCellView);
      staticTemplateRow.addCell(staticTemplateCellView);

      staticTemplateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      priceInfoCellView = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
      priceInfoCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      priceInfoCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      staticTemplateCellView.setContentView(priceInfoCellView);
      staticTemplateRow.addCell(staticTemplateCellView);
      rowAPI.addRow(staticTemplateRow);

      staticTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // This null keeps the image column free in the second row.
      staticTemplateRow.addCell(null);

      staticTemplateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
      brandCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      brandCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      brandCellView.setLineSpacing(2);
      brandCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      staticTemplateCellView.setContentView(brandCellView);
      staticTemplateRow.addCell(staticTemplateCellView);

      // The variant count shares the brand row. It is content-sized and right aligned, so it lines
      // up under the price while the brand takes the remaining width.
      staticTemplateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      variantCountCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      variantCountCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      variantCountCellView.setLineSpacing(2);
      variantCountCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      staticTemplateCellView.setContentView(variantCountCellView);
      staticTemplateRow.addCell(staticTemplateCellView);
      rowAPI.addRow(staticTemplateRow);

      staticTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // This null keeps the image column free in the third row.
      staticTemplateRow.addCell(null);

      staticTemplateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
      articleCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      articleCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      articleCellView.setLineSpacing(2);
      articleCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      staticTemplateCellView.setContentView(articleCellView);
      staticTemplateRow.addCell(staticTemplateCellView);
      rowAPI.addRow(staticTemplateRow);

      staticTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // This null keeps the image column free in the fourth row.
      staticTemplateRow.addCell(null);

      staticTemplateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
      salesTypeCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
      salesTypeCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      salesTypeCellView.setLineSpacing(2);
      salesTypeCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      staticTemplateCellView.setContentView(salesTypeCellView);
      staticTemplateRow.addCell(staticTemplateCellView);
      rowAPI.addRow(staticTemplateRow);
    }

    return new N4TemplateProvider.TemplateUpdateProvider() {

      @Override
      public void updateTemplate(Object data, Object element, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        // The views built once above are refilled from the data passed to this call. Null data or
        // data of another type fails here or at the first getter.
        final SalesItemTemplateValue currentData = (SalesItemTemplateValue) data;

        identityImageCellView.setImage(currentData.getIdentityImage(), element, "IdentityPlaceholderResourcesCommodityInventory");

        itemNameCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        itemNameCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder staticTemplatePortionBuilder = new N4TemplatePortionBuilder(currentData);
        staticTemplatePortionBuilder.appendValue(currentData.getItemName(), null);
        itemNameCellView.setContent(staticTemplatePortionBuilder.getSpannableText());

        priceInfoCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        priceInfoCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        staticTemplatePortionBuilder = new N4TemplatePortionBuilder(currentData);
        // The translated text goes between appendLabel and endLabel and comes before the price
        // value in the same cell.
        staticTemplatePortionBuilder.appendLabel();
        staticTemplatePortionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemTemplateValue.from");
        staticTemplatePortionBuilder.endLabel();
        staticTemplatePortionBuilder.appendValue(currentData.getPriceInfo(), null);
        priceInfoCellView.setContent(staticTemplatePortionBuilder.getSpannableText());

        brandCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        brandCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        staticTemplatePortionBuilder = new N4TemplatePortionBuilder(currentData);
        staticTemplatePortionBuilder.appendValue(currentData.getBrandName(), null);
        // the manufacturer is shown only when no brand name is set
        if (N4TemplateBuilderBase.whenSetOrNot(currentData, null, "brandName")) {
          staticTemplatePortionBuilder.appendValue(currentData.getManufacturerName(), null);
        }
        brandCellView.setContent(staticTemplatePortionBuilder.getSpannableText());

        variantCountCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        variantCountCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        staticTemplatePortionBuilder = new N4TemplatePortionBuilder(currentData);
        // The count is read by the path "variantCount" rather than a getter and handed to the
        // translation under the key "count"; a variantCount of 3 is passed as count 3.
        staticTemplatePortionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(currentData, "variantCount")));
        variantCountCellView.setContent(staticTemplatePortionBuilder.getSpannableText());

        articleCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        articleCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        staticTemplatePortionBuilder = new N4TemplatePortionBuilder(currentData);
        staticTemplatePortionBuilder.appendValue(currentData.getArticleID(), null);
        // The dot separator is added only when both the article ID and the sales category name are
        // set.
        if (N4TemplateBuilderBase.whenSetOrNot(currentData, "articleID", null) && N4TemplateBuilderBase.whenSetOrNot(currentData, "salesCategoryName", null)) {
          staticTemplatePortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        staticTemplatePortionBuilder.appendValue(currentData.getSalesCategoryName(), null);
        articleCellView.setContent(staticTemplatePortionBuilder.getSpannableText());

        salesTypeCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        salesTypeCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        staticTemplatePortionBuilder = new N4TemplatePortionBuilder(currentData);
        // Only the channel part below is conditional; the sales type icon and value are always
        // appended.
        staticTemplatePortionBuilder.appendIcon("SalesType", false);
        staticTemplatePortionBuilder.appendValue(currentData.getSalesTypeInfo(), null);
        if (N4TemplateBuilderBase.whenSetOrNot(currentData, "salesChannelInfo", null)) {
          staticTemplatePortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          staticTemplatePortionBuilder.appendIcon("SalesChannels", false);
          staticTemplatePortionBuilder.appendValue(currentData.getSalesChannelInfo(), null);
        }
        salesTypeCellView.setContent(staticTemplatePortionBuilder.getSpannableText());
      }

    };
  }

}
