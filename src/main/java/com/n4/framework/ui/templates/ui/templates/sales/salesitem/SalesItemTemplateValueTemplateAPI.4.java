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

// Template builders for sales item values: each one lays out the rows and cells of a
// placard list entry and returns an updater that fills them from a sales item.
public class SalesItemTemplateValueTemplateAPI extends N4TemplateAPIBase
{

  /**
   * Builds a four-row list entry: a square image spanning all rows on the left, the item name and
   * price in row 1, then brand, article and category, and sales type and channel below. The
   * returned updater holds on to the cell views it made and refills their content each time it is
   * called.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemEscrowOutVariant1(N4TemplateRowAPI templateRowAPI, Object value, Object identityImageProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicTemplateStyleType)
  {
    // All cell views for this entry are created with the context of the row API they are added to.
    Context local_Context = templateRowAPI.getViewContext();
    SalesItemTemplateValue salesItemTemplateValue = (SalesItemTemplateValue)value;

    // row creation

    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // The image cell is fixed size. The name cell beside it is auto-sized, and the price cell
    // sizes to its content.
    N4TemplateCellView row1_cell1 = new N4TemplateCellView(local_Context, N4TemplateCellView.TemplateType.FIX_SIZE);
    N4TemplateImageCellView row1_cell1_image = new N4TemplateImageCellView(local_Context, N4TemplateCellGraphicAPI.CellSize.M, null, "EscrowOut");
    row1_cell1_image.setAspectRatio(AspectRatio.SQUARE_RATIO);
    row1_cell1_image.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    row1_cell1.setContentView(row1_cell1_image);
    // The span of 4 must equal the number of rows added below, each of which leaves its first cell
    // null. Adding or removing a row means changing this span too.
    row1_cell1.setRowSpan(4);
    row1.addCell(row1_cell1);
    N4TemplateCellView row1_cell2 = new N4TemplateCellView(local_Context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView row1_cell2_text = new N4TemplateTextCellView(local_Context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    row1_cell2_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    row1_cell2_text.setLineSpacing(2);
    row1_cell2_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    row1_cell2.setContentView(row1_cell2_text);
    row1.addCell(row1_cell2);
    N4TemplateCellView row1_cell3 = new N4TemplateCellView(local_Context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // The price uses a value cell view rather than a text cell. Unlike the text cells, it sets no
    // line spacing.
    N4TemplateValueCellView row1_cell3_text = new N4TemplateValueCellView(local_Context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    row1_cell3_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    row1_cell3_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    row1_cell3.setContentView(row1_cell3_text);
    row1.addCell(row1_cell3);
    // Rows must be added in display order, since the row span of the image counts the rows that
    // follow it.
    templateRowAPI.addRow(row1);

    N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // A null cell keeps the first column empty in this row. The image from row 1 spans it, so the
    // text below lines up under the item name.
    row2.addCell(null);
    N4TemplateCellView row2_cell2 = new N4TemplateCellView(local_Context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView row2_cell2_text = new N4TemplateTextCellView(local_Context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    row2_cell2_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    row2_cell2_text.setLineSpacing(2);
    row2_cell2_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    row2_cell2.setContentView(row2_cell2_text);
    row2.addCell(row2_cell2);
    templateRowAPI.addRow(row2);

    N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    row3.addCell(null);
    N4TemplateCellView row3_cell2 = new N4TemplateCellView(local_Context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView row3_cell2_text = new N4TemplateTextCellView(local_Context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    row3_cell2_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    row3_cell2_text.setLineSpacing(2);
    row3_cell2_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    row3_cell2.setContentView(row3_cell2_text);
    row3.addCell(row3_cell2);
    templateRowAPI.addRow(row3);

    N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    row4.addCell(null);
    N4TemplateCellView row4_cell2 = new N4TemplateCellView(local_Context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView row4_cell2_text = new N4TemplateTextCellView(local_Context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    row4_cell2_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    row4_cell2_text.setLineSpacing(2);
    row4_cell2_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    row4_cell2.setContentView(row4_cell2_text);
    row4.addCell(row4_cell2);
    templateRowAPI.addRow(row4);


    // return updater creation

    return new N4TemplateProvider.TemplateUpdateProvider() {

      @Override
      public void updateTemplate(Object value, Object identityImageProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicTemplateStyleType) {
        // This cast throws ClassCastException if the updater is handed anything other than a
        // SalesItemTemplateValue.
        SalesItemTemplateValue salesItemTemplateValue = (SalesItemTemplateValue)value;
        
        // row cell content

        row1_cell1_image.setImage(salesItemTemplateValue.getIdentityImage(), identityImageProvider, "EscrowOut");

        // Temporal value and status level are set again on every update, not only when the row is
        // built. So a reused row does not keep the state left by a previous item.
        row1_cell2_text.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        row1_cell2_text.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // A new portion builder is made for each cell on every update. So content is rebuilt from
        // scratch and nothing carries over from the last item.
        N4TemplatePortionBuilder row1_cell2_portionBuilder = new N4TemplatePortionBuilder(salesItemTemplateValue);
        row1_cell2_portionBuilder.appendValue(salesItemTemplateValue.getItemName(), null);
        row1_cell2_text.setContent(row1_cell2_portionBuilder.getSpannableText());
        
        row1_cell3_text.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        row1_cell3_text.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder row1_cell3_portionBuilder = new N4TemplatePortionBuilder(salesItemTemplateValue);
        row1_cell3_portionBuilder.appendValue(salesItemTemplateValue.getPriceInfo(), null);
        row1_cell3_text.setContent(row1_cell3_portionBuilder.getSpannableText());
        
        row2_cell2_text.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        row2_cell2_text.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder row2_cell2_portionBuilder = new N4TemplatePortionBuilder(salesItemTemplateValue);
        row2_cell2_portionBuilder.appendValue(salesItemTemplateValue.getBrandName(), null);
        // brandName goes in the third argument here, while the checks in rows 3 and 4 pass their
        // field names second. Keep each name in its position, because the argument slot decides
        // when the manufacturer name is appended after the brand.
        if (N4TemplateBuilderBase.whenSetOrNot(salesItemTemplateValue, null, "brandName"))
        {
          row2_cell2_portionBuilder.appendValue(salesItemTemplateValue.getManufacturerName(), null);
        }
        row2_cell2_text.setContent(row2_cell2_portionBuilder.getSpannableText());
        
        // Rows 3 and 4 pass null as the second argument where rows 1 and 2 pass NONE. Every row
        // passes NONE as the last argument.
        row3_cell2_text.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
        row3_cell2_text.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder row3_cell2_portionBuilder = new N4TemplatePortionBuilder(salesItemTemplateValue);
        row3_cell2_portionBuilder.appendValue(salesItemTemplateValue.getArticleID(), null);
        // The dot is appended only when the check passes for both articleID and salesCategoryName.
        // It sits between the two appendValue calls, so moving it changes where the dot lands.
        if (N4TemplateBuilderBase.whenSetOrNot(salesItemTemplateValue, "articleID", null) && N4TemplateBuilderBase.whenSetOrNot(salesItemTemplateValue, "salesCategoryName", null))
        {
          row3_cell2_portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        row3_cell2_portionBuilder.appendValue(salesItemTemplateValue.getSalesCategoryName(), null);
        row3_cell2_text.setContent(row3_cell2_portionBuilder.getSpannableText());
        
        row4_cell2_text.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
        row4_cell2_text.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder row4_cell2_portionBuilder = new N4TemplatePortionBuilder(salesItemTemplateValue);
        row4_cell2_portionBuilder.appendIcon("SalesType", false);
        row4_cell2_portionBuilder.appendValue(salesItemTemplateValue.getSalesTypeInfo(), null);
        // The separator, the channel icon and the channel value are appended together, and only
        // under this check. The sales type icon and value above are always appended.
        if (N4TemplateBuilderBase.whenSetOrNot(salesItemTemplateValue, "salesChannelInfo", null))
        {
          row4_cell2_portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          row4_cell2_portionBuilder.appendIcon("SalesChannels", false);
          row4_cell2_portionBuilder.appendValue(salesItemTemplateValue.getSalesChannelInfo(), null);
        }
        row4_cell2_text.setContent(row4_cell2_portionBuilder.getSpannableText());

      }
    };

  }

  /**
   * Same layout as the method above, with two additions: row 2 gets a right-hand cell for the
   * variant count, and the price is prefixed with a translated label.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemEscrowOutVariantRootVariant1(N4TemplateRowAPI templateRowAPI, Object value, Object identityImageProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicTemplateStyleType)
  {
    Context local_Context = templateRowAPI.getViewContext();
    SalesItemTemplateValue salesItemTemplateValue = (SalesItemTemplateValue)value;

    // row creation

    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView row1_cell1 = new N4TemplateCellView(local_Context, N4TemplateCellView.TemplateType.FIX_SIZE);
    N4TemplateImageCellView row1_cell1_image = new N4TemplateImageCellView(local_Context, N4TemplateCellGraphicAPI.CellSize.M, null, "EscrowOut");
    row1_cell1_image.setAspectRatio(AspectRatio.SQUARE_RATIO);
    row1_cell1_image.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    row1_cell1.setContentView(row1_cell1_image);
    // As above, the span must equal the four rows added by this method.
    row1_cell1.setRowSpan(4);
    row1.addCell(row1_cell1);
    N4TemplateCellView row1_cell2 = new N4TemplateCellView(local_Context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView row1_cell2_text = new N4TemplateTextCellView(local_Context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    row1_cell2_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    row1_cell2_text.setLineSpacing(2);
    row1_cell2_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    row1_cell2.setContentView(row1_cell2_text);
    row1.addCell(row1_cell2);
    N4TemplateCellView row1_cell3 = new N4TemplateCellView(local_Context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    N4TemplateValueCellView row1_cell3_text = new N4TemplateValueCellView(local_Context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    row1_cell3_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    row1_cell3_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    row1_cell3.setContentView(row1_cell3_text);
    row1.addCell(row1_cell3);
    templateRowAPI.addRow(row1);

    N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Null keeps the first column free for the image, which spans into this row.
    row2.addCell(null);
    N4TemplateCellView row2_cell2 = new N4TemplateCellView(local_Context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView row2_cell2_text = new N4TemplateTextCellView(local_Context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    row2_cell2_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    row2_cell2_text.setLineSpacing(2);
    row2_cell2_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    row2_cell2.setContentView(row2_cell2_text);
    row2.addCell(row2_cell2);
    // This extra cell sizes to its content, so the variant count takes only the width it needs.
    // The brand cell, which is auto-sized, takes the rest of the row.
    N4TemplateCellView row2_cell3 = new N4TemplateCellView(local_Context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    N4TemplateTextCellView row2_cell3_text = new N4TemplateTextCellView(local_Context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    row2_cell3_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    row2_cell3_text.setLineSpacing(2);
    row2_cell3_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    row2_cell3.setContentView(row2_cell3_text);
    row2.addCell(row2_cell3);
    templateRowAPI.addRow(row2);

    N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    row3.addCell(null);
    N4TemplateCellView row3_cell2 = new N4TemplateCellView(local_Context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView row3_cell2_text = new N4TemplateTextCellView(local_Context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    row3_cell2_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    row3_cell2_text.setLineSpacing(2);
    row3_cell2_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    row3_cell2.setContentView(row3_cell2_text);
    row3.addCell(row3_cell2);
    templateRowAPI.addRow(row3);

    N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    row4.addCell(null);
    N4TemplateCellView row4_cell2 = new N4TemplateCellView(local_Context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView row4_cell2_text = new N4TemplateTextCellView(local_Context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    row4_cell2_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    row4_cell2_text.setLineSpacing(2);
    row4_cell2_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    row4_cell2.setContentView(row4_cell2_text);
    row4.addCell(row4_cell2);
    templateRowAPI.addRow(row4);


    // return updater creation

    return new N4TemplateProvider.TemplateUpdateProvider() {

      @Override
      public void updateTemplate(Object value, Object identityImageProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicTemplateStyleType) {
        SalesItemTemplateValue salesItemTemplateValue = (SalesItemTemplateValue)value;
        
        // row cell content

        row1_cell1_image.setImage(salesItemTemplateValue.getIdentityImage(), identityImageProvider, "EscrowOut");

        row1_cell2_text.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        row1_cell2_text.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder row1_cell2_portionBuilder = new N4TemplatePortionBuilder(salesItemTemplateValue);
        row1_cell2_portionBuilder.appendValue(salesItemTemplateValue.getItemName(), null);
        row1_cell2_text.setContent(row1_cell2_portionBuilder.getSpannableText());
        
        row1_cell3_text.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        row1_cell3_text.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder row1_cell3_portionBuilder = new N4TemplatePortionBuilder(salesItemTemplateValue);
        // appendLabel and endLabel wrap the translated text so it is marked as a label in front of
        // the price. Keep them paired and before the appendValue call.
        row1_cell3_portionBuilder.appendLabel();
        row1_cell3_portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemTemplateValue.from");
        row1_cell3_portionBuilder.endLabel();
        row1_cell3_portionBuilder.appendValue(salesItemTemplateValue.getPriceInfo(), null);
        row1_cell3_text.setContent(row1_cell3_portionBuilder.getSpannableText());
        
        row2_cell2_text.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        row2_cell2_text.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder row2_cell2_portionBuilder = new N4TemplatePortionBuilder(salesItemTemplateValue);
        row2_cell2_portionBuilder.appendValue(salesItemTemplateValue.getBrandName(), null);
        // Same argument order as the matching check in the first method; keep the two methods in
        // step.
        if (N4TemplateBuilderBase.whenSetOrNot(salesItemTemplateValue, null, "brandName"))
        {
          row2_cell2_portionBuilder.appendValue(salesItemTemplateValue.getManufacturerName(), null);
        }
        row2_cell2_text.setContent(row2_cell2_portionBuilder.getSpannableText());
        
        row2_cell3_text.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        row2_cell3_text.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder row2_cell3_portionBuilder = new N4TemplatePortionBuilder(salesItemTemplateValue);
        // The map key "count" is the parameter name handed to the translation, and its value is
        // read by the string path "variantCount". Neither string is checked at compile time, so
        // renaming the property will not fail the build.
        row2_cell3_portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(salesItemTemplateValue, "variantCount")));
        row2_cell3_text.setContent(row2_cell3_portionBuilder.getSpannableText());
        
        row3_cell2_text.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
        row3_cell2_text.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder row3_cell2_portionBuilder = new N4TemplatePortionBuilder(salesItemTemplateValue);
        row3_cell2_portionBuilder.appendValue(salesItemTemplateValue.getArticleID(), null);
        // As in the first method, the dot appears only when the check passes for both article ID
        // and category.
        if (N4TemplateBuilderBase.whenSetOrNot(salesItemTemplateValue, "articleID", null) && N4TemplateBuilderBase.whenSetOrNot(salesItemTemplateValue, "salesCategoryName", null))
        {
          row3_cell2_portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        row3_cell2_portionBuilder.appendValue(salesItemTemplateValue.getSalesCategoryName(), null);
        row3_cell2_text.setContent(row3_cell2_portionBuilder.getSpannableText());
        
        row4_cell2_text.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
        row4_cell2_text.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder row4_cell2_portionBuilder = new N4TemplatePortionBuilder(salesItemTemplateValue);
        row4_cell2_portionBuilder.appendIcon("SalesType", false);
        row4_cell2_portionBuilder.appendValue(salesItemTemplateValue.getSalesTypeInfo(), null);
        // Channel icon, separator and value are appended only under this check, matching the first
        // method.
        if (N4TemplateBuilderBase.whenSetOrNot(salesItemTemplateValue, "salesChannelInfo", null))
        {
          row4_cell2_portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          row4_cell2_portionBuilder.appendIcon("SalesChannels", false);
          row4_cell2_portionBuilder.appendValue(salesItemTemplateValue.getSalesChannelInfo(), null);
        }
        row4_cell2_text.setContent(row4_cell2_portionBuilder.getSpannableText());

      }
    };

  }

}
