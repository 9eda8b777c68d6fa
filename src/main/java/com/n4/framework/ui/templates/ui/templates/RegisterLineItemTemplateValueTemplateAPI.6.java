package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RegisterLineItemTemplateValue;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Holds the builder for one register line item template variant. It lays out the cells and returns
 * the provider that fills them.
 */
public class RegisterLineItemTemplateValueTemplateAPI extends N4TemplateAPIBase
{
  /**
   * Builds the four-row layout and returns a provider that fills its cells from a register line item.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_partial_paidPLACARD_HEADERVariant1(N4TemplateRowAPI row, Object itemData, Object data, N4TemplateBoxType styleType, N4BasicTemplateStyleSetType styleSet)
  {
    Context context = row.getViewContext();
    RegisterLineItemTemplateValue item = ((RegisterLineItemTemplateValue) itemData);
    // First row: identity image, item name, then price and remaining due.
    N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
    // The square ratio and top alignment keep the image pinned to the top of the four-row block
    // instead of stretching or centring across it.
    final N4TemplateImageCellView imageCell0 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
    imageCell0.setAspectRatio(AspectRatio.SQUARE_RATIO);
    imageCell0.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    cell0.setContentView(imageCell0);
    // The image spans all four rows, so rows 1 to 3 each start with a null cell for this column.
    // If the row count changes, this span and those placeholders must change with it.
    cell0.setRowSpan(4);
    row0.addCell(cell0);
    N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Text cells align on the text baseline so neighbouring text in a row lines up. The badge in
    // the last row is centred instead.
    final N4TemplateTextCellView textCell2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    textCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCell2.setLineSpacing(2);
    textCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell1.setContentView(textCell2);
    row0.addCell(cell1);
    // Every row follows the same column pattern: the image slot, then an auto-size cell, then a
    // content-size cell. This keeps the columns aligned from row to row.
    N4TemplateCellView cell0_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateFormattedTextCellView textCell0_0_0_0 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
    textCell0_0_0_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCell0_0_0_0.setLineSpacing(2);
    textCell0_0_0_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell0_0.setContentView(textCell0_0_0_0);
    row0.addCell(cell0_0);
    row.addRow(row0);
    // Primary option on the left, its price adjustment on the right.
    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Placeholder for the first column, which cell0 already covers through its row span of 4.
    // Without it, the row's cells would shift one column left under the image.
    row1.addCell(null);
    N4TemplateCellView cell1_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView textCell1_0_0_0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    textCell1_0_0_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCell1_0_0_0.setLineSpacing(2);
    textCell1_0_0_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell1_0.setContentView(textCell1_0_0_0);
    row1.addCell(cell1_0);
    N4TemplateCellView cell0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateTextCellView textCell0_0_0_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    textCell0_0_0_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCell0_0_0_1.setLineSpacing(2);
    textCell0_0_0_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell0_1.setContentView(textCell0_0_0_1);
    row1.addCell(cell0_1);
    row.addRow(row1);
    // Primary discount on the left, its price adjustment on the right.
    N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    row2.addCell(null);
    N4TemplateCellView cell1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView textCell1_0_1_0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    textCell1_0_1_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCell1_0_1_0.setLineSpacing(2);
    textCell1_0_1_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell1_1.setContentView(textCell1_0_1_0);
    row2.addCell(cell1_1);
    N4TemplateCellView cell0_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateTextCellView textCell0_0_0_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    textCell0_0_0_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCell0_0_0_2.setLineSpacing(2);
    textCell0_0_0_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell0_2.setContentView(textCell0_0_0_2);
    row2.addCell(cell0_2);
    row.addRow(row2);
    // Emphasised comment on the left, the item's tag as a badge on the right.
    N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    row3.addCell(null);
    N4TemplateCellView cell1_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateFormattedTextCellView textCell1_0_2_0 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
    textCell1_0_2_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCell1_0_2_0.setLineSpacing(2);
    textCell1_0_2_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell1_2.setContentView(textCell1_0_2_0);
    row3.addCell(cell1_2);
    N4TemplateCellView cell0_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateBadgeCellView textCell0_0_0_3 = new N4TemplateBadgeCellView(context);
    textCell0_0_0_3.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
    textCell0_0_0_3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cell0_3.setContentView(textCell0_0_0_3);
    row3.addCell(cell0_3);
    row.addRow(row3);
    
    // The layout is built once and the cell views are captured as finals. Each call to
    // updateTemplate only refills content and styling, so it must set every cell it fills and must
    // not add rows or cells.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate(Object itemData, Object data, N4TemplateBoxType styleType, N4BasicTemplateStyleSetType styleSet )
      {
        // Casts its own itemData rather than reusing the outer item, so each update shows the item
        // passed in. A value of any other type fails here with a ClassCastException.
        RegisterLineItemTemplateValue item = ((RegisterLineItemTemplateValue) itemData);
        // The icon ID comes from data, not from the item. The image itself comes from the item.
        String templateID = N4IconHelper.getIconIDForObject(data);
        imageCell0.setImage(item.getIdentityImage(), data, templateID);
        textCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        textCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // Each cell gets its own builder over the same item. The builder's spannable text becomes
        // that cell's whole content.
        N4TemplatePortionBuilder builder0 = new N4TemplatePortionBuilder(item);
        builder0.appendValue(item.getName(), null);
        textCell2.setContent(builder0.getSpannableText());
        N4TemplatePortionBuilder builder0_0 = new N4TemplatePortionBuilder(item);
        // The spans nest: the text class wraps both values, and the de-emphasis and character
        // style wrap only the price. Each end call closes the most recent open one, so they must
        // stay in reverse order of the appends. Only the remaining due is shown without
        // de-emphasis.
        builder0_0.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        builder0_0.appendDeemphasis();
        builder0_0.appendCharacterStyle(0, 1, null, true, null, null);
        builder0_0.appendValue(item.getPrice(), null);
        builder0_0.endCharacterStyle();
        builder0_0.endDeemphasis();
        builder0_0.appendValue(item.getRemainingDue(), null);
        builder0_0.endTextClass();
        textCell0_0_0_0.setContent(builder0_0.getSpannableText());
        textCell1_0_0_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        textCell1_0_0_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder builder1_0_0 = new N4TemplatePortionBuilder(item);
        builder1_0_0.appendValue(item.getPrimaryOption(), null);
        textCell1_0_0_0.setContent(builder1_0_0.getSpannableText());
        textCell0_0_0_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        textCell0_0_0_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder builder0_0_0 = new N4TemplatePortionBuilder(item);
        builder0_0_0.appendValue(item.getPrimaryOptionPriceAdjustment(), null);
        textCell0_0_0_1.setContent(builder0_0_0.getSpannableText());
        textCell1_0_1_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        textCell1_0_1_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder builder1_0_1 = new N4TemplatePortionBuilder(item);
        builder1_0_1.appendValue(item.getPrimaryDiscount(), null);
        textCell1_0_1_0.setContent(builder1_0_1.getSpannableText());
        textCell0_0_0_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        textCell0_0_0_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder builder0_0_1 = new N4TemplatePortionBuilder(item);
        builder0_0_1.appendValue(item.getPrimaryDiscountPriceAdjustment(), null);
        textCell0_0_0_2.setContent(builder0_0_1.getSpannableText());
        N4TemplatePortionBuilder builder1_0_2 = new N4TemplatePortionBuilder(item);
        builder1_0_2.appendEmphasis();
        builder1_0_2.appendValue(item.getComment(), null);
        builder1_0_2.endEmphasis();
        textCell1_0_2_0.setContent(builder1_0_2.getSpannableText());
        // The tag goes through objectToString because the badge takes a string rather than the raw
        // value.
        textCell0_0_0_3.setText(null, N4TemplateBuilderBase.objectToString(item.getTag()), null);
        textCell0_0_0_3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        textCell0_0_0_3.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        textCell0_0_0_3.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
      }
    };
  }
  
}
