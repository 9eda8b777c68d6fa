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

// Builds the row layouts for sales item cards and returns providers that fill
// those cells with values from the item.
public class SalesItemTemplateValueTemplateAPI extends N4TemplateAPIBase {

  /**
   * Builds four rows: the image with the item name, then the brand, the article and category, and
   * the sales type and channel context. Any non-null object of another type than
   * SalesItemTemplateValue throws ClassCastException at the cast below, before any row is added.
   * Cell values are set only by the returned provider.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPriceEscrowInVariant1(N4TemplateRowAPI templateRowAPI, Object object, Object listType, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleType) {
    // Determine context
    Context context = templateRowAPI.getViewContext();
    // Cast object to value type
    SalesItemTemplateValue value = (SalesItemTemplateValue) object;
    // Define row
    final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Create cell
    final N4TemplateCellView imageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
    // Create image cell
    final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "EscrowIn");
    // Define properties of IMAGE
    imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
    // The image is aligned to the top of its four-row span, while the text cells use baseline
    // alignment.
    imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    // Set content of cell
    imageCellView.setContentView(imageCell);
    // The image spans all four rows added below, and rows 2 to 4 each open with a null cell where
    // row 1 has the image. Adding or removing a row means changing this span and those null cells
    // together.
    imageCellView.setRowSpan(4);
    // Add cell to row
    row1.addCell(imageCellView);
    // Create cell
    final N4TemplateCellView nameCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Create text cell
    final N4TemplateTextCellView nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    // Define appearance of cell
    nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    // All four text cells share line spacing 2, left alignment and baseline alignment. Only the
    // formatting class (PRIMARY, SECONDARY, ADDITIONAL, CONTEXT) tells them apart.
    nameCell.setLineSpacing(2);
    nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    // Set content of cell
    nameCellView.setContentView(nameCell);
    // Add cell to row
    row1.addCell(nameCellView);
    // Add row to template
    templateRowAPI.addRow(row1);
    // Define row
    final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Create empty cell
    final N4TemplateCellView emptyCellView2 = null;
    // Add cell
    row2.addCell(emptyCellView2);
    // Create cell
    final N4TemplateCellView brandCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Create text cell
    final N4TemplateTextCellView brandCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    // Define appearance of cell
    brandCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    brandCell.setLineSpacing(2);
    brandCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    // Set content of cell
    brandCellView.setContentView(brandCell);
    // Add cell to row
    row2.addCell(brandCellView);
    // Add row to template
    templateRowAPI.addRow(row2);
    // Define row
    final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Create empty cell
    final N4TemplateCellView emptyCellView3 = null;
    // Add cell
    row3.addCell(emptyCellView3);
    // Create cell
    final N4TemplateCellView articleCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Create text cell
    final N4TemplateTextCellView articleCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    // Define appearance of cell
    articleCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    articleCell.setLineSpacing(2);
    articleCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    // Set content of cell
    articleCellView.setContentView(articleCell);
    // Add cell to row
    row3.addCell(articleCellView);
    // Add row to template
    templateRowAPI.addRow(row3);
    // Define row
    final N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Create empty cell
    final N4TemplateCellView emptyCellView4 = null;
    // Add cell
    row4.addCell(emptyCellView4);
    // Create cell
    final N4TemplateCellView contextCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Create text cell
    final N4TemplateTextCellView contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    // Define appearance of cell
    contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    contextCell.setLineSpacing(2);
    contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    // Set content of cell
    contextCellView.setContentView(contextCell);
    // Add cell to row
    row4.addCell(contextCellView);
    // Add row to template
    templateRowAPI.addRow(row4);
    // The provider keeps the final cells created above and writes into them on every call, so one
    // layout can be refilled for different items. Each call casts its own object argument, which
    // must also be a SalesItemTemplateValue.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object object, Object listType, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleType) {
        SalesItemTemplateValue value = (SalesItemTemplateValue) object;
        // The "EscrowIn" key here matches the one given when the image cell was created; change
        // both together.
        imageCell.setImage(value.getIdentityImage(), listType, "EscrowIn");
        // Determine temporal information
        nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // Determine status information
        nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // A new builder on every call, so nothing appended for an earlier item is carried over.
        // Its text replaces the cell content below.
        final N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(value);
        // Append text to portion builder
        portionBuilder3.appendValue(value.getItemName(), null);
        // Set text
        nameCell.setContent(portionBuilder3.getSpannableText());
        // Determine temporal information
        brandCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // Determine status information
        brandCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // The brand name is appended first, and the manufacturer name follows only when the
        // brandName check below passes.
        final N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(value);
        // Append text to portion builder
        portionBuilder4.appendValue(value.getBrandName(), null);
        // The manufacturer name is added only when this check passes. Here the field name is the
        // third argument, while the checks on articleID, salesCategoryName and salesChannelInfo
        // pass it as the second. Field names are plain strings, so a renamed property on
        // SalesItemTemplateValue is not caught by the compiler.
        if (N4TemplateBuilderBase.whenSetOrNot(value, null, "brandName")) {
          // Determine value
          portionBuilder4.appendValue(value.getManufacturerName(), null);
        }
        // Set text
        brandCell.setContent(portionBuilder4.getSpannableText());
        // Determine temporal information
        articleCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        // Determine status information
        articleCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        final N4TemplatePortionBuilder portionBuilder6 = new N4TemplatePortionBuilder(value);
        // Append text to portion builder
        portionBuilder6.appendValue(value.getArticleID(), null);
        // The dot is added only when both articleID and salesCategoryName pass the check, so it
        // never appears with just one of them. The category value itself is appended either way.
        if (N4TemplateBuilderBase.whenSetOrNot(value, "articleID", null)
          && N4TemplateBuilderBase.whenSetOrNot(value, "salesCategoryName", null)) {
          // Add separator
          portionBuilder6.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        // Determine value
        portionBuilder6.appendValue(value.getSalesCategoryName(), null);
        // Set text
        articleCell.setContent(portionBuilder6.getSpannableText());
        // Determine temporal information
        contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        // Determine status information
        contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        // The icon goes in before the text, so the sales type info always follows the SalesType
        // icon.
        final N4TemplatePortionBuilder portionBuilder8 = new N4TemplatePortionBuilder(value);
        // Add icon
        portionBuilder8.appendIcon("SalesType", false);
        // Append text to portion builder
        portionBuilder8.appendValue(value.getSalesTypeInfo(), null);
        // Add condition
        if (N4TemplateBuilderBase.whenSetOrNot(value, "salesChannelInfo", null)) {
          // Add separator
          portionBuilder8.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          // The separator, channel icon and channel text are all inside this condition. The
          // SalesType icon above is appended on every call, even when there is no sales type info.
          portionBuilder8.appendIcon("SalesChannels", false);
          // Append text to portion builder
          portionBuilder8.appendValue(value.getSalesChannelInfo(), null);
        }
        // Set after the condition, so one builder yields the type info either alone or followed by
        // the channel part.
        contextCell.setContent(portionBuilder8.getSpannableText());
      }
    };
  }

  /**
   * Same layout as the other variant, plus a right-aligned CONTENT_SIZE value cell in row 1 for
   * the translated variant count. The same cast rule applies to object.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPriceEscrowInVariantRootVariant1(N4TemplateRowAPI templateRowAPI, Object object, Object listType, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleType) {
    // Determine context
    Context context = templateRowAPI.getViewContext();
    // Cast object to value type
    SalesItemTemplateValue value = (SalesItemTemplateValue) object;
    // Define row
    final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Create cell
    final N4TemplateCellView imageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
    // Create image cell
    final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "EscrowIn");
    // Define properties of IMAGE
    imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
    // Top alignment for the image, baseline alignment for the text and value cells, as in the
    // other layout.
    imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    // Set content of cell
    imageCellView.setContentView(imageCell);
    // Same four-row span as the other layout. Rows 2 to 4 again open with a null cell, so only row
    // 1 holds a third cell, the variant count.
    imageCellView.setRowSpan(4);
    // Add cell to row
    row1.addCell(imageCellView);
    // Create cell
    final N4TemplateCellView nameCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Create text cell
    final N4TemplateTextCellView nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    // Define appearance of cell
    nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    // Same shared text settings as in the other layout; the value cell added next in row 1 gets no
    // line spacing.
    nameCell.setLineSpacing(2);
    nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    // Set content of cell
    nameCellView.setContentView(nameCell);
    // Add cell to row
    row1.addCell(nameCellView);
    // Create cell
    final N4TemplateCellView variantCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // Create value cell
    final N4TemplateValueCellView variantCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    // Define appearance of cell
    variantCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    // The value cell is right-aligned and uses CONTENT_SIZE, unlike the AUTO_SIZE text cells in
    // the same row.
    variantCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    // Set content of cell
    variantCellView.setContentView(variantCell);
    // Add cell to row
    row1.addCell(variantCellView);
    // Add row to template
    templateRowAPI.addRow(row1);
    // Define row
    final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Create empty cell
    final N4TemplateCellView emptyCellView2 = null;
    // Add cell
    row2.addCell(emptyCellView2);
    // Create cell
    final N4TemplateCellView brandCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Create text cell
    final N4TemplateTextCellView brandCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    // Define appearance of cell
    brandCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    brandCell.setLineSpacing(2);
    brandCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    // Set content of cell
    brandCellView.setContentView(brandCell);
    // Add cell to row
    row2.addCell(brandCellView);
    // Add row to template
    templateRowAPI.addRow(row2);
    // Define row
    final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Create empty cell
    final N4TemplateCellView emptyCellView3 = null;
    // Add cell
    row3.addCell(emptyCellView3);
    // Create cell
    final N4TemplateCellView articleCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Create text cell
    final N4TemplateTextCellView articleCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    // Define appearance of cell
    articleCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    articleCell.setLineSpacing(2);
    articleCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    // Set content of cell
    articleCellView.setContentView(articleCell);
    // Add cell to row
    row3.addCell(articleCellView);
    // Add row to template
    templateRowAPI.addRow(row3);
    // Define row
    final N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Create empty cell
    final N4TemplateCellView emptyCellView4 = null;
    // Add cell
    row4.addCell(emptyCellView4);
    // Create cell
    final N4TemplateCellView contextCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Create text cell
    final N4TemplateTextCellView contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    // Define appearance of cell
    contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    contextCell.setLineSpacing(2);
    contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    // Set content of cell
    contextCellView.setContentView(contextCell);
    // Add cell to row
    row4.addCell(contextCellView);
    // Add row to template
    templateRowAPI.addRow(row4);
    // As in the other layout, this provider writes into the captured cells on every call, and its
    // object argument must be a SalesItemTemplateValue.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object object, Object listType, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleType) {
        SalesItemTemplateValue value = (SalesItemTemplateValue) object;
        // Same "EscrowIn" key as at creation of the image cell; keep the two in step.
        imageCell.setImage(value.getIdentityImage(), listType, "EscrowIn");
        // Determine temporal information
        nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // Determine status information
        nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // Each cell gets its own new builder on every call, so text from an earlier item is never
        // carried into this one.
        final N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(value);
        // Append text to portion builder
        portionBuilder3.appendValue(value.getItemName(), null);
        // Set text
        nameCell.setContent(portionBuilder3.getSpannableText());
        // Determine temporal information
        variantCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // Determine status information
        variantCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // The count is read through the path string "variantCount" and passed to the translation
        // under the name "count". Neither string is checked by the compiler, so both must be kept
        // in step with the property and the translation.
        final N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(value);
        // Append translate with params to portion builder
        portionBuilder4.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemTemplateValue.variantCount",
          N4TemplateBuilderBase.toHashMap("count", PathSelector.select(value, "variantCount")));
        // Set text
        variantCell.setContent(portionBuilder4.getSpannableText());
        // Determine temporal information
        brandCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // Determine status information
        brandCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        final N4TemplatePortionBuilder portionBuilder6 = new N4TemplatePortionBuilder(value);
        // Append text to portion builder
        portionBuilder6.appendValue(value.getBrandName(), null);
        // Same check on brandName as in the other layout, with the field name as the third
        // argument.
        if (N4TemplateBuilderBase.whenSetOrNot(value, null, "brandName")) {
          // Determine value
          portionBuilder6.appendValue(value.getManufacturerName(), null);
        }
        // Set text
        brandCell.setContent(portionBuilder6.getSpannableText());
        // Determine temporal information
        articleCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        // Determine status information
        articleCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        final N4TemplatePortionBuilder portionBuilder8 = new N4TemplatePortionBuilder(value);
        // Append text to portion builder
        portionBuilder8.appendValue(value.getArticleID(), null);
        // Same rule as the other layout: the dot needs both checks to pass, and the category value
        // is appended regardless.
        if (N4TemplateBuilderBase.whenSetOrNot(value, "articleID", null)
          && N4TemplateBuilderBase.whenSetOrNot(value, "salesCategoryName", null)) {
          // Add separator
          portionBuilder8.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        // Determine value
        portionBuilder8.appendValue(value.getSalesCategoryName(), null);
        // Set text
        articleCell.setContent(portionBuilder8.getSpannableText());
        // Determine temporal information
        contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        // Determine status information
        contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        final N4TemplatePortionBuilder portionBuilder10 = new N4TemplatePortionBuilder(value);
        // Add icon
        portionBuilder10.appendIcon("SalesType", false);
        // Append text to portion builder
        portionBuilder10.appendValue(value.getSalesTypeInfo(), null);
        // Add condition
        if (N4TemplateBuilderBase.whenSetOrNot(value, "salesChannelInfo", null)) {
          // Add separator
          portionBuilder10.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          // As in the other layout, only the channel part is conditional; the SalesType icon is
          // always appended.
          portionBuilder10.appendIcon("SalesChannels", false);
          // Append text to portion builder
          portionBuilder10.appendValue(value.getSalesChannelInfo(), null);
        }
        // Set after the condition, so the cell shows the type info either alone or followed by the
        // channel part.
        contextCell.setContent(portionBuilder10.getSpannableText());
      }
    };
  }
}
