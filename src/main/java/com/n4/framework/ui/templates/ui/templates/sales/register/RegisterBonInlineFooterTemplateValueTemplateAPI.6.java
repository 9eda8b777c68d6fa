package com.n4.framework.ui.templates.ui.templates.sales.register;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.register.RegisterBonInlineFooterTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateObjectEnumerationCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateStrengthType;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.template.content.N4TemplateStringBuilder;
import com.n4.framework.view.widget.N4ObjectEnumerationValueView;

// Builds the footer rows for the register bon inline footer template: each method adds the
// rows and cells to the API and returns an update provider that fills the cells from the bound data.
public class RegisterBonInlineFooterTemplateValueTemplateAPI extends N4TemplateAPIBase {

  /**
   * Builds the footer for the case with no entries. Rows are added in this order: total (left and
   * right), divider, earned-rewards text, list of earned rewards. Cell names give row and column,
   * so cell102 is row 1, column 2, and row 2 holds only the divider.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_0_entries_and_earnedRewardsVariant1(N4TemplateRowAPI templateRowAPI, Object param, Object groupByValues, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
    final Context context = templateRowAPI.getViewContext();
    // param must be a RegisterBonInlineFooterTemplateValue, or this cast throws
    // ClassCastException.
    final RegisterBonInlineFooterTemplateValue value = (RegisterBonInlineFooterTemplateValue) param;
    N4TemplateCellView cellView;
    N4TemplateRow row;
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell101.setLineSpacing(2);
      cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellView.setContentView(cell101);
      row.addCell(cellView);
      cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cell102.setLineSpacing(2);
      cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellView.setContentView(cell102);
      row.addCell(cellView);
    // A row is added to the API only after all of its cells are in place, and rows show in the
    // order they are added.
    templateRowAPI.addRow(row);
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // This divider sits between the total row and the earned-rewards text and passes true, like
      // totalDivider in the one-entry variant.
      N4TemplateHorizontalDividerCellView divider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, true);
      divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cellView.setContentView(divider);
      row.addCell(cellView);
    templateRowAPI.addRow(row);
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
      cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell301.setLineSpacing(2);
      cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellView.setContentView(cell301);
      row.addCell(cellView);
    templateRowAPI.addRow(row);
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // DOUBLE_LINE_ICON matches the addDoubleLineWithIcon calls made in the update, which give
      // each reward a main line, a second line and an icon.
      final N4TemplateObjectEnumerationCellView cell401 = new N4TemplateObjectEnumerationCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY, N4ObjectEnumerationValueView.Mode.DOUBLE_LINE_ICON, N4TemplateStrengthType.DEEMPHASISED);
      cell401.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cellView.setContentView(cell401);
      row.addCell(cellView);
    templateRowAPI.addRow(row);

    // The cells built above are captured by this provider. Each updateTemplate call rewrites their
    // content from its own param, not from the param that was passed when the rows were built, so
    // the layout is created once and then refilled.
    return new N4TemplateProvider.TemplateUpdateProvider() {

      @Override
      public void updateTemplate(final Object param, final Object groupByValues, final N4TemplateBoxType n4TemplateBoxType, final N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        // The param passed to the update must also be a RegisterBonInlineFooterTemplateValue, or
        // this cast throws ClassCastException.
        final RegisterBonInlineFooterTemplateValue value = (RegisterBonInlineFooterTemplateValue) param;
        // Both candidates are null, so NONE is the only non-null argument given for the temporal
        // value and the status level.
        cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder n4TemplatePortionBuilder1;
        n4TemplatePortionBuilder1 = new N4TemplatePortionBuilder(value);
        // The total is wrapped in emphasis, and endEmphasis must follow the selector so the
        // emphasis covers only the total text.
        n4TemplatePortionBuilder1.appendEmphasis();
        n4TemplatePortionBuilder1.appendSelector("total.left", null);
        n4TemplatePortionBuilder1.endEmphasis();
        cell101.setContent(n4TemplatePortionBuilder1.getSpannableText());
        cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder n4TemplatePortionBuilder3;
        n4TemplatePortionBuilder3 = new N4TemplatePortionBuilder(value);
        n4TemplatePortionBuilder3.appendEmphasis();
        n4TemplatePortionBuilder3.appendSelector("total.right", null);
        n4TemplatePortionBuilder3.endEmphasis();
        cell102.setContent(n4TemplatePortionBuilder3.getSpannableText());
        cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder n4TemplatePortionBuilder6;
        n4TemplatePortionBuilder6 = new N4TemplatePortionBuilder(value);
        // The count parameter comes from the path "earnedRewards.length", so three earned rewards
        // pass count 3 to the translation.
        n4TemplatePortionBuilder6.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue.earnedRewards", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(value, "earnedRewards.length")));
        cell301.setContent(n4TemplatePortionBuilder6.getSpannableText());
        final N4ObjectEnumerationValueView<Void> objectEnumerationValueView7;
        objectEnumerationValueView7 = cell401.getObjectEnumerationView();
        objectEnumerationValueView7.beginUpdate();
        String mainValue8;
        // Every reward is added between beginUpdate and endUpdate. A null earnedRewards throws
        // NullPointerException here, before endUpdate runs.
        for (final Object item : value.getEarnedRewards()) {
          final N4TemplateStringBuilder stringBuilder9;
          stringBuilder9 = new N4TemplateStringBuilder(item);
          stringBuilder9.appendSelector("left", null);
          // The same builder is reused: mainValue8 is captured after only "left" has been
          // appended, and the second line is read after "right" has been appended to that same
          // builder.
          mainValue8 = stringBuilder9.getString();
          stringBuilder9.appendSelector("right", null);
          // The first argument is null, and the icon is cast to String, so an icon value of any
          // other type throws ClassCastException.
          objectEnumerationValueView7.addDoubleLineWithIcon(null, mainValue8, stringBuilder9.getString(), (String) PathSelector.select(item, "icon"));
        }
        objectEnumerationValueView7.endUpdate();
      }
    };
  }

  /**
   * Builds the footer for the case with one entry. Rows are added in this order: first discount,
   * divider, total, divider, earned-rewards text, list of earned rewards. Cell names give row and
   * column, so cell302 is row 3, column 2.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_1_entry_and_earnedRewardsVariant1(N4TemplateRowAPI templateRowAPI, Object param, Object groupByValues, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
    final Context context = templateRowAPI.getViewContext();
    final RegisterBonInlineFooterTemplateValue value = (RegisterBonInlineFooterTemplateValue) param;
    N4TemplateCellView cellView;
    N4TemplateRow row;
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell101.setLineSpacing(2);
      cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellView.setContentView(cell101);
      row.addCell(cellView);
      cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cell102.setLineSpacing(2);
      cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellView.setContentView(cell102);
      row.addCell(cellView);
    templateRowAPI.addRow(row);
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // This divider under the discount row passes false. Only the divider above the
      // earned-rewards text passes true, as in the variant without entries.
      N4TemplateHorizontalDividerCellView divider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
      divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cellView.setContentView(divider);
      row.addCell(cellView);
    templateRowAPI.addRow(row);
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell301.setLineSpacing(2);
      cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellView.setContentView(cell301);
      row.addCell(cellView);
      cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cell302.setLineSpacing(2);
      cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellView.setContentView(cell302);
      row.addCell(cellView);
    templateRowAPI.addRow(row);
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      N4TemplateHorizontalDividerCellView totalDivider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, true);
      totalDivider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cellView.setContentView(totalDivider);
      row.addCell(cellView);
    templateRowAPI.addRow(row);
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // The earned-rewards text uses CONTEXT formatting, while the discount and total rows above
      // it use ADDITIONAL.
      final N4TemplateTextCellView cell501 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
      cell501.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell501.setLineSpacing(2);
      cell501.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellView.setContentView(cell501);
      row.addCell(cellView);
    templateRowAPI.addRow(row);
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // DOUBLE_LINE_ICON matches the addDoubleLineWithIcon calls made in the update, which give
      // each reward a main line, a second line and an icon.
      final N4TemplateObjectEnumerationCellView cell601 = new N4TemplateObjectEnumerationCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY, N4ObjectEnumerationValueView.Mode.DOUBLE_LINE_ICON, N4TemplateStrengthType.DEEMPHASISED);
      cell601.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cellView.setContentView(cell601);
      row.addCell(cellView);
    templateRowAPI.addRow(row);

    // The cells built above are captured by this provider. Each updateTemplate call rewrites their
    // content from its own param, not from the param that was passed when the rows were built, so
    // the layout is created once and then refilled.
    return new N4TemplateProvider.TemplateUpdateProvider() {

      @Override
      public void updateTemplate(final Object param, final Object groupByValues, final N4TemplateBoxType n4TemplateBoxType, final N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        final RegisterBonInlineFooterTemplateValue value = (RegisterBonInlineFooterTemplateValue) param;
        // Both candidates are null, so NONE is the only non-null argument given for the temporal
        // value and the status level.
        cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder n4TemplatePortionBuilder1;
        n4TemplatePortionBuilder1 = new N4TemplatePortionBuilder(value);
        // Only discounts[0] is read, and further discounts never appear in this variant. When no
        // first discount is set, the builder stays empty and the cell is still set, which clears
        // any earlier content.
        if (N4TemplateBuilderBase.whenSetOrNot(value, "discounts[0]", null)) {
          // The icon is appended before the left text, so it leads the discount line.
          n4TemplatePortionBuilder1.appendIconWithSelector("discounts[0].icon", false);
          n4TemplatePortionBuilder1.appendSelector("discounts[0].left", null);
        }
        cell101.setContent(n4TemplatePortionBuilder1.getSpannableText());
        cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder n4TemplatePortionBuilder3;
        n4TemplatePortionBuilder3 = new N4TemplatePortionBuilder(value);
        // This guard is repeated on its own, so the right cell follows the same rule as the left
        // cell and is emptied when there is no first discount.
        if (N4TemplateBuilderBase.whenSetOrNot(value, "discounts[0]", null)) {
          n4TemplatePortionBuilder3.appendSelector("discounts[0].right", null);
        }
        cell102.setContent(n4TemplatePortionBuilder3.getSpannableText());
        cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder n4TemplatePortionBuilder6;
        n4TemplatePortionBuilder6 = new N4TemplatePortionBuilder(value);
        // The total is wrapped in emphasis, and endEmphasis must follow the selector so the
        // emphasis covers only the total text.
        n4TemplatePortionBuilder6.appendEmphasis();
        n4TemplatePortionBuilder6.appendSelector("total.left", null);
        n4TemplatePortionBuilder6.endEmphasis();
        cell301.setContent(n4TemplatePortionBuilder6.getSpannableText());
        cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder n4TemplatePortionBuilder9;
        n4TemplatePortionBuilder9 = new N4TemplatePortionBuilder(value);
        n4TemplatePortionBuilder9.appendEmphasis();
        n4TemplatePortionBuilder9.appendSelector("total.right", null);
        n4TemplatePortionBuilder9.endEmphasis();
        cell302.setContent(n4TemplatePortionBuilder9.getSpannableText());
        cell501.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        cell501.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder n4TemplatePortionBuilder12;
        n4TemplatePortionBuilder12 = new N4TemplatePortionBuilder(value);
        // The count parameter comes from the path "earnedRewards.length", so three earned rewards
        // pass count 3 to the translation.
        n4TemplatePortionBuilder12.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue.earnedRewards", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(value, "earnedRewards.length")));
        cell501.setContent(n4TemplatePortionBuilder12.getSpannableText());
        final N4ObjectEnumerationValueView<Void> objectEnumerationValueView13;
        objectEnumerationValueView13 = cell601.getObjectEnumerationView();
        objectEnumerationValueView13.beginUpdate();
        String mainValue14;
        // Every reward is added between beginUpdate and endUpdate. A null earnedRewards throws
        // NullPointerException here, before endUpdate runs.
        for (final Object item : value.getEarnedRewards()) {
          final N4TemplateStringBuilder stringBuilder15;
          stringBuilder15 = new N4TemplateStringBuilder(item);
          stringBuilder15.appendSelector("left", null);
          // The same builder is reused: mainValue14 is captured after only "left" has been
          // appended, and the second line is read after "right" has been appended to that same
          // builder.
          mainValue14 = stringBuilder15.getString();
          stringBuilder15.appendSelector("right", null);
          // The first argument is null, and the icon is cast to String, so an icon value of any
          // other type throws ClassCastException.
          objectEnumerationValueView13.addDoubleLineWithIcon(null, mainValue14, stringBuilder15.getString(), (String) PathSelector.select(item, "icon"));
        }
        objectEnumerationValueView13.endUpdate();
      }
    };
  }

}
