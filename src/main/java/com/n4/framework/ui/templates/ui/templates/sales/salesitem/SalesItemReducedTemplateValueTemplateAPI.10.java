package com.n4.framework.ui.templates.ui.templates.sales.salesitem;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.salesitem.SalesItemReducedTemplateValue;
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

// Private static factory methods that build sales-item row layouts and return update
// providers that fill those layouts from a reduced sales item value.
public class SalesItemReducedTemplateValueTemplateAPI extends N4TemplateAPIBase
{


  /**
   * Builds the voucher layout: a square image spanning three rows beside primary, secondary and
   * additional text rows. Returns a provider that writes one model's values into those views. The
   * layout is built once, and the provider can be called again for each new model.
   */
  private static  N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPriceVoucherVariant1(final N4TemplateRowAPI api, Object model, Object context, N4TemplateBoxType boudType, N4BasicTemplateStyleSetType variant)
  {
    Context viewContext = api.getViewContext();
    SalesItemReducedTemplateValue x = (SalesItemReducedTemplateValue) model;
    /* image cell spanning all three rows */
    N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
    N4TemplateImageCellView valueView = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "SalesVoucher");
    valueView.setAspectRatio(AspectRatio.SQUARE_RATIO);
    valueView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    cell.setContentView(valueView);
    final  N4TemplateImageCellView cell101 = valueView;
    // The span of 3 must match the three rows added below. Each later row opens with a null cell
    // for the column this image occupies.
    cell.setRowSpan(3);
    row.addCell(cell);
    cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView vt = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    vt.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    vt.setLineSpacing(2);
    vt.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell.setContentView(vt);
    final  N4TemplateTextCellView cell102 = vt;
    row.addCell(cell);
    api.addRow(row);

    /* the first cell of the following rows is covered by the image cell */
    row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // This null keeps the text cell in the second column under the spanning image. Removing it
    // shifts the row's cells one column to the left.
    row.addCell(null);
    cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    vt = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    vt.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    vt.setLineSpacing(2);
    vt.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell.setContentView(vt);
    final  N4TemplateTextCellView cell202 = vt;
    row.addCell(cell);
    api.addRow(row);

    row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    row.addCell(null);
    cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    vt = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    vt.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    vt.setLineSpacing(2);
    vt.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell.setContentView(vt);
    final  N4TemplateTextCellView cell302 = vt;
    row.addCell(cell);
    api.addRow(row);

    // The provider captures the final cell references built above. Every call sets the image and
    // the content of every cell, so text from an earlier model is always replaced.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate(Object model, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateVariant)
      {
        // Fails with a ClassCastException if the model is not a SalesItemReducedTemplateValue.
        SalesItemReducedTemplateValue x = (SalesItemReducedTemplateValue) model;

        // The placeholder name matches the one given when the image view was built. Change both
        // together.
        cell101.setImage(x.getIdentityImage(), context, "SalesVoucher");
        cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // A new builder is made for each cell so portions from one cell never carry into the next.
        N4TemplatePortionBuilder pm = new N4TemplatePortionBuilder(x);
        pm.appendValue(x.getItemName(), null);
        cell102.setContent(pm.getSpannableText());
        cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        pm = new N4TemplatePortionBuilder(x);
        pm.appendValue(x.getBrandName(), null);
        // brandName goes in the third argument here, but articleID and salesCategoryName use the
        // second. Keep each name in its position when editing, because the helper receives them as
        // separate arguments.
        if (N4TemplateBuilderBase.whenSetOrNot(x, null, "brandName")){
          pm.appendValue(x.getManufacturerName(), null);
        }
        cell202.setContent(pm.getSpannableText());
        // For this cell the second argument is null, unlike the other cells, which pass NONE
        // there.
        cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        pm = new N4TemplatePortionBuilder(x);
        // The dot separator is appended only inside each branch, so it appears only after a value
        // that is present. The sales type info is always appended last, so a separator never ends
        // the text. With both fields set, the line reads "articleID · category · salesTypeInfo";
        // with neither, it is just the sales type info.
        if (N4TemplateBuilderBase.whenSetOrNot(x, "articleID", null)){
          pm.appendValue(x.getArticleID(), null);
          pm.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        if (N4TemplateBuilderBase.whenSetOrNot(x, "salesCategoryName", null)){
          pm.appendValue(x.getSalesCategoryName(), null);
          pm.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        pm.appendValue(x.getSalesTypeInfo(), null);
        cell302.setContent(pm.getSpannableText());
      }
    };
  }

  /**
   * Same layout as the voucher variant, plus a content-sized, right-aligned value cell in the
   * first row showing the variant count.
   */
  private static  N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPriceVoucherVariantRootVariant1(final N4TemplateRowAPI api, Object model, Object context, N4TemplateBoxType boudType, N4BasicTemplateStyleSetType variant)
  {
    Context viewContext = api.getViewContext();
    SalesItemReducedTemplateValue x = (SalesItemReducedTemplateValue) model;
    /* image cell spanning all three rows */
    N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
    N4TemplateImageCellView valueView = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "SalesVoucher");
    valueView.setAspectRatio(AspectRatio.SQUARE_RATIO);
    valueView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    cell.setContentView(valueView);
    final  N4TemplateImageCellView cell101 = valueView;
    cell.setRowSpan(3);
    row.addCell(cell);
    cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView vt = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    vt.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    vt.setLineSpacing(2);
    vt.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell.setContentView(vt);
    final  N4TemplateTextCellView cell102 = vt;
    row.addCell(cell);
    /* right-aligned variant count */
    cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // Sized to its content so the count takes only the width it needs and the item name's
    // auto-size cell gets the rest of the row.
    N4TemplateValueCellView templateValueCellView = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    templateValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    templateValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell.setContentView(templateValueCellView);
    final  N4TemplateValueCellView cell103 = templateValueCellView;
    row.addCell(cell);
    api.addRow(row);

    /* the first cell of the following rows is covered by the image cell */
    row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    row.addCell(null);
    cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    vt = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    vt.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    vt.setLineSpacing(2);
    vt.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell.setContentView(vt);
    final  N4TemplateTextCellView cell202 = vt;
    row.addCell(cell);
    api.addRow(row);

    row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    row.addCell(null);
    cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    vt = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    vt.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    vt.setLineSpacing(2);
    vt.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell.setContentView(vt);
    final  N4TemplateTextCellView cell302 = vt;
    row.addCell(cell);
    api.addRow(row);

    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate(Object model, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateVariant)
      {
        SalesItemReducedTemplateValue x = (SalesItemReducedTemplateValue) model;

        cell101.setImage(x.getIdentityImage(), context, "SalesVoucher");
        cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder pm = new N4TemplatePortionBuilder(x);
        pm.appendValue(x.getItemName(), null);
        cell102.setContent(pm.getSpannableText());
        cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        pm = new N4TemplatePortionBuilder(x);
        // The parameter name "count" must match the placeholder used by this translation key. The
        // value is read by path from the model's variantCount.
        pm.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(x, "variantCount")));
        cell103.setContent(pm.getSpannableText());
        cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        pm = new N4TemplatePortionBuilder(x);
        pm.appendValue(x.getBrandName(), null);
        if (N4TemplateBuilderBase.whenSetOrNot(x, null, "brandName")){
          pm.appendValue(x.getManufacturerName(), null);
        }
        cell202.setContent(pm.getSpannableText());
        cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        pm = new N4TemplatePortionBuilder(x);
        if (N4TemplateBuilderBase.whenSetOrNot(x, "articleID", null)){
          pm.appendValue(x.getArticleID(), null);
          pm.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        if (N4TemplateBuilderBase.whenSetOrNot(x, "salesCategoryName", null)){
          pm.appendValue(x.getSalesCategoryName(), null);
          pm.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        pm.appendValue(x.getSalesTypeInfo(), null);
        cell302.setContent(pm.getSpannableText());
      }
    };
  }

  /**
   * Layout for the BTO variant. It uses a different image placeholder and shows option info in the
   * secondary row instead of brand or manufacturer.
   */
  private static  N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedNoPriceBTOVariant1(final N4TemplateRowAPI api, Object model, Object context, N4TemplateBoxType boudType, N4BasicTemplateStyleSetType variant)
  {
    Context viewContext = api.getViewContext();
    SalesItemReducedTemplateValue x = (SalesItemReducedTemplateValue) model;
    /* image cell spanning all three rows */
    N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
    // This placeholder name is repeated in setImage inside the provider. Keep the two strings
    // identical.
    N4TemplateImageCellView valueView = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
    valueView.setAspectRatio(AspectRatio.SQUARE_RATIO);
    valueView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    cell.setContentView(valueView);
    final  N4TemplateImageCellView cell101 = valueView;
    cell.setRowSpan(3);
    row.addCell(cell);
    cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView vt = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    vt.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    vt.setLineSpacing(2);
    vt.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell.setContentView(vt);
    final  N4TemplateTextCellView cell102 = vt;
    row.addCell(cell);
    api.addRow(row);

    /* the first cell of the following rows is covered by the image cell */
    row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    row.addCell(null);
    cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    vt = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    vt.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    vt.setLineSpacing(2);
    vt.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell.setContentView(vt);
    final  N4TemplateTextCellView cell202 = vt;
    row.addCell(cell);
    api.addRow(row);

    row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    row.addCell(null);
    cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    vt = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    vt.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    vt.setLineSpacing(2);
    vt.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell.setContentView(vt);
    final  N4TemplateTextCellView cell302 = vt;
    row.addCell(cell);
    api.addRow(row);

    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate(Object model, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateVariant)
      {
        SalesItemReducedTemplateValue x = (SalesItemReducedTemplateValue) model;

        cell101.setImage(x.getIdentityImage(), context, "IdentityPlaceholderResourcesCommodityInventory");
        cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder pm = new N4TemplatePortionBuilder(x);
        pm.appendValue(x.getItemName(), null);
        cell102.setContent(pm.getSpannableText());
        cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        pm = new N4TemplatePortionBuilder(x);
        // Option info is appended without a condition, so this row is always filled from a single
        // field.
        pm.appendValue(x.getOptionInfo(), null);
        cell202.setContent(pm.getSpannableText());
        cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        pm = new N4TemplatePortionBuilder(x);
        if (N4TemplateBuilderBase.whenSetOrNot(x, "articleID", null)){
          pm.appendValue(x.getArticleID(), null);
          pm.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        if (N4TemplateBuilderBase.whenSetOrNot(x, "salesCategoryName", null)){
          pm.appendValue(x.getSalesCategoryName(), null);
          pm.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        pm.appendValue(x.getSalesTypeInfo(), null);
        cell302.setContent(pm.getSpannableText());
      }
    };
  }


}
