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
 * Builds the row layouts and update providers for the reduced sales item
 * placard list, in its root-variant and service-variant forms.
 */
public class SalesItemReducedTemplateValueTemplateAPI
  extends N4TemplateAPIBase {

  /**
   * Root-variant layout. An image spans three rows. Beside it sit the item name and a "from"
   * price, then option info and the variant count, then a dotted line of article ID, category and
   * sales type. The cells are built once here, and the returned provider only rebinds their
   * content, so the same views are reused for every value passed to updateTemplate.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedBTOVariantRootVariant1(
        N4TemplateRowAPI rowAPI, Object valueObject, Object imagePlaceholder, N4TemplateBoxType listItemType, N4BasicTemplateStyleSetType styleSet) {

    Context context = rowAPI.getViewContext();
    SalesItemReducedTemplateValue value = (SalesItemReducedTemplateValue) valueObject;


    // ROW #1
    final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // CELL 1
    N4TemplateCellView cell1View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
    final N4TemplateImageCellView cell1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
    cell1.setAspectRatio(AspectRatio.SQUARE_RATIO);
    cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    cell1View.setContentView(cell1);
    // The image spans all three rows, so rows 2 and 3 each begin with a null cell. That keeps
    // their text cells in the second and third columns; without it they would slide under the
    // image.
    cell1View.setRowSpan(3);

    row1.addCell(cell1View);

    // CELL 2
    N4TemplateCellView cell2View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell2.setLineSpacing(2);
    cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell2View.setContentView(cell2);

    row1.addCell(cell2View);

    // CELL 3
    N4TemplateCellView cell3View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView cell3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    cell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell3View.setContentView(cell3);

    row1.addCell(cell3View);

    // add row
    rowAPI.addRow(row1);

    // ROW #2
    final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // CELL 1
    row2.addCell(null);

    // CELL 2
    N4TemplateCellView cell4View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    cell4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell4.setLineSpacing(2);
    cell4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell4View.setContentView(cell4);

    row2.addCell(cell4View);

    // CELL 3
    N4TemplateCellView cell5View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateTextCellView cell5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    cell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell5.setLineSpacing(2);
    cell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell5View.setContentView(cell5);

    row2.addCell(cell5View);

    // add row
    rowAPI.addRow(row2);

    // ROW #3
    final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // CELL 1
    row3.addCell(null);

    // CELL 2
    N4TemplateCellView cell6View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell6 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    cell6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell6.setLineSpacing(2);
    cell6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell6View.setContentView(cell6);

    row3.addCell(cell6View);

    // add row
    rowAPI.addRow(row3);



    // The cell views above are captured as final locals, and updateTemplate never adds or removes
    // cells. Any value shown by this provider needs its cell built above first.
    return new N4TemplateProvider.TemplateUpdateProvider() {

      @Override public void updateTemplate(Object valueObject, Object imagePlaceHolder, N4TemplateBoxType listItemType,
            N4BasicTemplateStyleSetType styleSet) {

        // This cast throws ClassCastException for any other value type, so this provider can only
        // be handed a SalesItemReducedTemplateValue.
        SalesItemReducedTemplateValue value = (SalesItemReducedTemplateValue) valueObject;

        // This placeholder name repeats the one given when the cell was constructed; keep the two
        // in step.
        cell1.setImage(value.getIdentityImage(), imagePlaceHolder, "IdentityPlaceholderResourcesCommodityInventory");


        // ROW #1
        cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
              TemporalValue.NONE));
        cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // Each cell gets a fresh builder so one cell's portions never leak into the next.
        N4TemplatePortionBuilder stringBuilder = new N4TemplatePortionBuilder(value);
        stringBuilder.appendValue(value.getItemName(), null);
        cell2.setContent(stringBuilder.getSpannableText());


        cell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
              TemporalValue.NONE));
        cell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        stringBuilder = new N4TemplatePortionBuilder(value);
        // In this variant the translated "from" text is wrapped as a label in front of the price.
        // The service variant shows the price alone.
        stringBuilder.appendLabel();
        stringBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.from");
        stringBuilder.endLabel();
        stringBuilder.appendValue(value.getPriceInfo(), null);
        cell3.setContent(stringBuilder.getSpannableText());


        // ROW #2
        cell4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
              TemporalValue.NONE));
        cell4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        stringBuilder = new N4TemplatePortionBuilder(value);
        stringBuilder.appendValue(value.getOptionInfo(), null);
        cell4.setContent(stringBuilder.getSpannableText());


        cell5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
              TemporalValue.NONE));
        cell5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        stringBuilder = new N4TemplatePortionBuilder(value);
        // The map key "count" is the parameter name handed to the translation. Its value is read
        // from the value's variantCount path.
        stringBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue.variantCount",       N4TemplateBuilderBase.toHashMap("count", PathSelector.select(value, "variantCount")));
        cell5.setContent(stringBuilder.getSpannableText());



        // ROW #3
        cell6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null,
              TemporalValue.NONE));
        cell6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        stringBuilder = new N4TemplatePortionBuilder(value);
        // Each optional part appends its own trailing dot, so a dot only appears between it and a
        // later part. Sales type is always appended last and never gets a dot after it. With both
        // optional parts set, the line reads "article · category · type"; with neither set, it
        // shows only the sales type.
        if (N4TemplateBuilderBase.whenSetOrNot(value, "articleID", null)) {
          stringBuilder.appendValue(value.getArticleID(), null);
          stringBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        if (N4TemplateBuilderBase.whenSetOrNot(value, "salesCategoryName", null)) {
          stringBuilder.appendValue(value.getSalesCategoryName(), null);
          stringBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        // This is appended unconditionally, so row 3 is never left empty of its last portion even
        // when both optional parts are skipped.
        stringBuilder.appendValue(value.getSalesTypeInfo(), null);
        cell6.setContent(stringBuilder.getSpannableText());



      }
    };
  }

  /**
   * Service-variant layout. The grid matches the root variant, with two differences: the price has
   * no "from" label, and row 2 has no variant-count cell. As a result, row 3's text cell is cell5
   * here, not cell6. The cells are built once, and the returned provider only rebinds their
   * content.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemReducedTemplateValue_SalesItemReducedServiceVariant1(
        N4TemplateRowAPI rowAPI, Object valueObject, Object imagePlaceholder, N4TemplateBoxType listItemType, N4BasicTemplateStyleSetType styleSet) {

    Context context = rowAPI.getViewContext();
    SalesItemReducedTemplateValue value = (SalesItemReducedTemplateValue) valueObject;


    // ROW #1
    final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // CELL 1
    N4TemplateCellView cell1View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
    final N4TemplateImageCellView cell1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
    cell1.setAspectRatio(AspectRatio.SQUARE_RATIO);
    cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    cell1View.setContentView(cell1);
    // The image spans all three rows; rows 2 and 3 each begin with a null cell so their text cells
    // stay in the column beside it.
    cell1View.setRowSpan(3);

    row1.addCell(cell1View);

    // CELL 2
    N4TemplateCellView cell2View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell2.setLineSpacing(2);
    cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell2View.setContentView(cell2);

    row1.addCell(cell2View);

    // CELL 3
    N4TemplateCellView cell3View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView cell3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    cell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell3View.setContentView(cell3);

    row1.addCell(cell3View);

    // add row
    rowAPI.addRow(row1);

    // ROW #2
    final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // CELL 1
    row2.addCell(null);

    // CELL 2
    N4TemplateCellView cell4View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // This is the only content cell in row 2 for this variant, so the option info has the row to
    // itself.
    final N4TemplateTextCellView cell4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    cell4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell4.setLineSpacing(2);
    cell4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell4View.setContentView(cell4);

    row2.addCell(cell4View);

    // add row
    rowAPI.addRow(row2);

    // ROW #3
    final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // CELL 1
    row3.addCell(null);

    // CELL 2
    N4TemplateCellView cell5View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    cell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell5.setLineSpacing(2);
    cell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell5View.setContentView(cell5);

    row3.addCell(cell5View);

    // add row
    rowAPI.addRow(row3);



    // The cells above are captured as final locals, and updateTemplate only refreshes their
    // content. Layout changes belong above, not in here.
    return new N4TemplateProvider.TemplateUpdateProvider() {

      @Override public void updateTemplate(Object valueObject, Object imagePlaceHolder, N4TemplateBoxType listItemType,
            N4BasicTemplateStyleSetType styleSet) {

        // This cast throws ClassCastException for any other value type.
        SalesItemReducedTemplateValue value = (SalesItemReducedTemplateValue) valueObject;

        // This placeholder name repeats the one given when the cell was constructed; keep the two
        // in step.
        cell1.setImage(value.getIdentityImage(), imagePlaceHolder, "IdentityPlaceholderResourcesCommodityInventory");


        // ROW #1
        cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
              TemporalValue.NONE));
        cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder stringBuilder = new N4TemplatePortionBuilder(value);
        stringBuilder.appendValue(value.getItemName(), null);
        cell2.setContent(stringBuilder.getSpannableText());


        cell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
              TemporalValue.NONE));
        cell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        stringBuilder = new N4TemplatePortionBuilder(value);
        // The price is appended without the label the root variant puts in front of it.
        stringBuilder.appendValue(value.getPriceInfo(), null);
        cell3.setContent(stringBuilder.getSpannableText());


        // ROW #2
        cell4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
              TemporalValue.NONE));
        cell4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        stringBuilder = new N4TemplatePortionBuilder(value);
        stringBuilder.appendValue(value.getOptionInfo(), null);
        cell4.setContent(stringBuilder.getSpannableText());



        // ROW #3
        cell5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null,
              TemporalValue.NONE));
        cell5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        stringBuilder = new N4TemplatePortionBuilder(value);
        // Same separator rule as the root variant: each optional part carries its own trailing
        // dot, and sales type always comes last with no dot after it.
        if (N4TemplateBuilderBase.whenSetOrNot(value, "articleID", null)) {
          stringBuilder.appendValue(value.getArticleID(), null);
          stringBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        if (N4TemplateBuilderBase.whenSetOrNot(value, "salesCategoryName", null)) {
          stringBuilder.appendValue(value.getSalesCategoryName(), null);
          stringBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        stringBuilder.appendValue(value.getSalesTypeInfo(), null);
        cell5.setContent(stringBuilder.getSpannableText());



      }
    };
  }

}
