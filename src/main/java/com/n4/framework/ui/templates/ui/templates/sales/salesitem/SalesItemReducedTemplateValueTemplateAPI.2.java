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

/**
 * Generated Template APIs.
 */
public class SalesItemReducedTemplateValueTemplateAPI extends N4TemplateAPIBase {

  /**
   * Builds the three-row layout once and returns an updater that only refills the cells it
   * captured. The cells are final so the anonymous updater can reach them, and the layout is not
   * rebuilt on each update. Casting to SalesItemReducedTemplateValue throws ClassCastException for
   * any other value type.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedInventoryVariantRootVariant1(N4TemplateRowAPI viewAPI, Object templateValue, Object contextObject, N4TemplateBoxType containerType, N4BasicTemplateStyleSetType guiStyle) {
    final Context context = viewAPI.getViewContext();
    final SalesItemReducedTemplateValue value = (SalesItemReducedTemplateValue) templateValue;

N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
final N4TemplateCellView rowCell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateImageCellView cell1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
cell1.setAspectRatio(AspectRatio.SQUARE_RATIO);
cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
rowCell1.setContentView(cell1);
// The image spans all three rows. Rows 2 and 3 therefore begin with a null cell so their text
// stays in the columns after the image. If this span or the number of rows changes, the leading
// nulls below must change with it.
rowCell1.setRowSpan(3);
row1.addCell(rowCell1);
final N4TemplateCellView rowCell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView cell21 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
cell21.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
cell21.setLineSpacing(2);
cell21.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
rowCell2.setContentView(cell21);
row1.addCell(rowCell2);
final N4TemplateCellView rowCell3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
final N4TemplateValueCellView cell22 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
cell22.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
cell22.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
rowCell3.setContentView(cell22);
row1.addCell(rowCell3);
viewAPI.addRow(row1);

 N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
row2.addCell(null);//hidden row occupator
final N4TemplateCellView rowCell4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView cell31 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
cell31.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
cell31.setLineSpacing(2);
cell31.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
rowCell4.setContentView(cell31);
row2.addCell(rowCell4);
final N4TemplateCellView rowCell5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
final N4TemplateValueCellView cell32 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
cell32.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
cell32.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
rowCell5.setContentView(cell32);
row2.addCell(rowCell5);
viewAPI.addRow(row2);

 N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
row3.addCell(null);//hidden row occupator
final N4TemplateCellView rowCell6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView cell41 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
cell41.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
cell41.setLineSpacing(2);
cell41.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
rowCell6.setContentView(cell41);
row3.addCell(rowCell6);
viewAPI.addRow(row3);

 return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object templateValue, Object contextObject, N4TemplateBoxType containerType, N4BasicTemplateStyleSetType guiStyle) {
        // Update reuses the cells captured at build time. It sets every cell's temporal value,
        // status level and content on each call, so nothing is left over from an earlier value.
        final SalesItemReducedTemplateValue value = (SalesItemReducedTemplateValue) templateValue;

// Uses the same placeholder name as the constructor. Change both together.
cell1.setImage(value.getIdentityImage(), contextObject, "IdentityPlaceholderResourcesCommodityInventory");
cell21.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell21.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
// The braces below only scope each builder's appends, and the builder is bound to this value.
// getSpannableText is read after the last append, so a value appended after setContent would not
// show.
N4TemplatePortionBuilder cellBuilder21 = new N4TemplatePortionBuilder(value);
{
 cellBuilder21.appendValue(value.getItemName(), null);
}
cell21.setContent(cellBuilder21.getSpannableText());
cell22.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell22.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder cellBuilder22 = new N4TemplatePortionBuilder(value);
{
// The translated "from" text sits between appendLabel and endLabel, so it is marked as a label and
// placed before the price. Moving appendValue inside the label or above it changes what is styled
// as the label.
cellBuilder22.appendLabel();
cellBuilder22.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.from");
cellBuilder22.endLabel();
cellBuilder22.appendValue(value.getPriceInfo(), null);
}
cell22.setContent(cellBuilder22.getSpannableText());
cell31.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell31.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder cellBuilder31 = new N4TemplatePortionBuilder(value);
{
 cellBuilder31.appendValue(value.getBrandName(), null);
// The brand name is always appended. This check passes "brandName" in the third argument, where
// the articleID and salesCategoryName checks use the second, so the manufacturer name depends on
// the brand path in the opposite slot.
if(N4TemplateBuilderBase.whenSetOrNot(value, null, "brandName")) {
cellBuilder31.appendValue(value.getManufacturerName(), null);
}
}
cell31.setContent(cellBuilder31.getSpannableText());
cell32.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell32.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder cellBuilder32 = new N4TemplatePortionBuilder(value);
{
// The variant count is read by path and passed to the translation as the "count" parameter. The
// key must match the placeholder name in the translated text.
cellBuilder32.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(value, "variantCount")));
}
cell32.setContent(cellBuilder32.getSpannableText());
// The middle argument is null here, unlike the NONE used for the other cells. Keep the two calls
// in this cell alike.
cell41.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
cell41.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
N4TemplatePortionBuilder cellBuilder41 = new N4TemplatePortionBuilder(value);
{
// Each dot is appended together with the value it follows, inside the same check. The sales type
// info is always appended last without a separator, so a dot is always followed by a value. With
// only articleID set, the line reads "articleID · salesTypeInfo"; with neither set, it is the
// sales type info alone.
if(N4TemplateBuilderBase.whenSetOrNot(value, "articleID", null)) {
cellBuilder41.appendValue(value.getArticleID(), null);
cellBuilder41.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
}
if(N4TemplateBuilderBase.whenSetOrNot(value, "salesCategoryName", null)) {
cellBuilder41.appendValue(value.getSalesCategoryName(), null);
cellBuilder41.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
}
cellBuilder41.appendValue(value.getSalesTypeInfo(), null);
}
cell41.setContent(cellBuilder41.getSpannableText());

      }
    };  }  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedEscrowInVariant1(N4TemplateRowAPI viewAPI, Object templateValue, Object contextObject, N4TemplateBoxType containerType, N4BasicTemplateStyleSetType guiStyle) {
    // Same layout as the inventory variant, with the EscrowIn placeholder image. The price has no
    // "from" label, and row 2 has no variant count cell, so rows 2 and 3 each hold one text cell
    // after the leading null.
    final Context context = viewAPI.getViewContext();
    final SalesItemReducedTemplateValue value = (SalesItemReducedTemplateValue) templateValue;

N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
final N4TemplateCellView rowCell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateImageCellView cell1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "EscrowIn");
cell1.setAspectRatio(AspectRatio.SQUARE_RATIO);
cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
rowCell1.setContentView(cell1);
// Spans the three rows added below, and rows 2 and 3 begin with null for it. Keep the span and the
// row count equal.
rowCell1.setRowSpan(3);
row1.addCell(rowCell1);
final N4TemplateCellView rowCell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView cell21 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
cell21.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
cell21.setLineSpacing(2);
cell21.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
rowCell2.setContentView(cell21);
row1.addCell(rowCell2);
final N4TemplateCellView rowCell3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
final N4TemplateValueCellView cell22 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
cell22.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
cell22.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
rowCell3.setContentView(cell22);
row1.addCell(rowCell3);
viewAPI.addRow(row1);

 N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
row2.addCell(null);//hidden row occupator
final N4TemplateCellView rowCell4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView cell31 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
cell31.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
cell31.setLineSpacing(2);
cell31.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
rowCell4.setContentView(cell31);
row2.addCell(rowCell4);
viewAPI.addRow(row2);

 N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
row3.addCell(null);//hidden row occupator
final N4TemplateCellView rowCell5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView cell41 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
cell41.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
cell41.setLineSpacing(2);
cell41.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
rowCell5.setContentView(cell41);
row3.addCell(rowCell5);
viewAPI.addRow(row3);

 return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object templateValue, Object contextObject, N4TemplateBoxType containerType, N4BasicTemplateStyleSetType guiStyle) {
        final SalesItemReducedTemplateValue value = (SalesItemReducedTemplateValue) templateValue;

// Uses the same placeholder name as the constructor. Change both together.
cell1.setImage(value.getIdentityImage(), contextObject, "EscrowIn");
cell21.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell21.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder cellBuilder21 = new N4TemplatePortionBuilder(value);
{
 cellBuilder21.appendValue(value.getItemName(), null);
}
cell21.setContent(cellBuilder21.getSpannableText());
cell22.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell22.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder cellBuilder22 = new N4TemplatePortionBuilder(value);
{
cellBuilder22.appendValue(value.getPriceInfo(), null);
}
cell22.setContent(cellBuilder22.getSpannableText());
cell31.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell31.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder cellBuilder31 = new N4TemplatePortionBuilder(value);
{
 cellBuilder31.appendValue(value.getBrandName(), null);
// The brand path is passed in the third argument, as in the inventory variant, while the checks in
// cell41 use the second.
if(N4TemplateBuilderBase.whenSetOrNot(value, null, "brandName")) {
cellBuilder31.appendValue(value.getManufacturerName(), null);
}
}
cell31.setContent(cellBuilder31.getSpannableText());
cell41.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
cell41.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
N4TemplatePortionBuilder cellBuilder41 = new N4TemplatePortionBuilder(value);
{
// Each dot is appended only with its value, and the sales type info always comes last. The line
// therefore never ends in a dot; with neither field set, it shows only the sales type info.
if(N4TemplateBuilderBase.whenSetOrNot(value, "articleID", null)) {
cellBuilder41.appendValue(value.getArticleID(), null);
cellBuilder41.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
}
if(N4TemplateBuilderBase.whenSetOrNot(value, "salesCategoryName", null)) {
cellBuilder41.appendValue(value.getSalesCategoryName(), null);
cellBuilder41.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
}
cellBuilder41.appendValue(value.getSalesTypeInfo(), null);
}
cell41.setContent(cellBuilder41.getSpannableText());

      }
    };  }
}
