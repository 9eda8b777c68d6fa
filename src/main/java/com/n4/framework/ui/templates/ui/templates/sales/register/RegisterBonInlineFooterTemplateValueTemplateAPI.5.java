package com.n4.framework.ui.templates.ui.templates.sales.register;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.register.RegisterBonInlineFooterTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import lombok.val;

/**
 * Template API for the inline footer of the register receipt. It supports at most five discount
 * lines, discounts[0] to discounts[4], followed by one total line. A higher discount index has no
 * row and is not shown unless a row pair and its update block are added.
 */
public class RegisterBonInlineFooterTemplateValueTemplateAPI extends N4TemplateAPIBase {

    // Builds the footer template of the register receipt: the rows and cells of the layout,
    // and a provider that fills in the discount and total values on each update.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_5_entriesVariant1 (final N4TemplateRowAPI value_root, final Object quick, final Object jabba, final N4TemplateBoxType box, final N4BasicTemplateStyleSetType type) {

      // Every cell below is created with this one view context, the context of the root they are
      // added to.
      val context = value_root.getViewContext();
      RegisterBonInlineFooterTemplateValue value = (RegisterBonInlineFooterTemplateValue)quick;

      //Set the grid row definition
      N4TemplateRow row_complete0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      val row0_left = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      // Left cells are left-aligned and right cells right-aligned, so each row's label and amount
      // sit at opposite edges.
      val cell0_0_0_cell_left = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cell0_0_0_cell_left.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell0_0_0_cell_left.setLineSpacing(2);
      // Both text cells of a row use TEXT_BASELINE and line spacing 2, so the left and right texts
      // line up. Changing one side alone breaks that alignment.
      cell0_0_0_cell_left.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row0_left.setContentView(cell0_0_0_cell_left);
      row_complete0.addCell(row0_left);

      val row0_right = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      val cell0_0_1_cell_right = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cell0_0_1_cell_right.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cell0_0_1_cell_right.setLineSpacing(2);
      cell0_0_1_cell_right.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row0_right.setContentView(cell0_0_1_cell_right);
      row_complete0.addCell(row0_right);

      // Each row is added to value_root only after all of its cells are added to it.
      value_root.addRow(row_complete0);
      N4TemplateRow row_complete1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      val row1_left = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      // Divider rows have one cell, sized to content with no cell size and the false flag, and
      // centred vertically. Each divider separates a discount row from the next row.
      val cell1_0_0_cell_left = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
      cell1_0_0_cell_left.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.CENTER);
      row1_left.setContentView(cell1_0_0_cell_left);
      row_complete1.addCell(row1_left);

      value_root.addRow(row_complete1);
      N4TemplateRow row_complete2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      val row2_left = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      val cell2_0_0_cell_left = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cell2_0_0_cell_left.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell2_0_0_cell_left.setLineSpacing(2);
      cell2_0_0_cell_left.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row2_left.setContentView(cell2_0_0_cell_left);
      row_complete2.addCell(row2_left);

      val row2_right = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      val cell2_0_1_cell_right = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cell2_0_1_cell_right.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cell2_0_1_cell_right.setLineSpacing(2);
      cell2_0_1_cell_right.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row2_right.setContentView(cell2_0_1_cell_right);
      row_complete2.addCell(row2_right);

      value_root.addRow(row_complete2);
      N4TemplateRow row_complete3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      val row3_left = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      val cell3_0_0_cell_left = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
      cell3_0_0_cell_left.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      row3_left.setContentView(cell3_0_0_cell_left);
      row_complete3.addCell(row3_left);

      value_root.addRow(row_complete3);
      N4TemplateRow row_complete4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      val row4_left = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      val cell4_0_0_cell_left = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cell4_0_0_cell_left.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell4_0_0_cell_left.setLineSpacing(2);
      cell4_0_0_cell_left.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row4_left.setContentView(cell4_0_0_cell_left);
      row_complete4.addCell(row4_left);

      val row4_right = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      val cell4_0_1_cell_right = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cell4_0_1_cell_right.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cell4_0_1_cell_right.setLineSpacing(2);
      cell4_0_1_cell_right.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row4_right.setContentView(cell4_0_1_cell_right);
      row_complete4.addCell(row4_right);

      value_root.addRow(row_complete4);
      N4TemplateRow row_complete5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      val row5_left = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      val cell5_0_0_cell_left = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
      cell5_0_0_cell_left.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      row5_left.setContentView(cell5_0_0_cell_left);
      row_complete5.addCell(row5_left);

      value_root.addRow(row_complete5);
      N4TemplateRow row_complete6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      val row6_left = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      val cell6_0_0_cell_left = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cell6_0_0_cell_left.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell6_0_0_cell_left.setLineSpacing(2);
      cell6_0_0_cell_left.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row6_left.setContentView(cell6_0_0_cell_left);
      row_complete6.addCell(row6_left);

      val row6_right = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      val cell6_0_1_cell_right = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cell6_0_1_cell_right.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cell6_0_1_cell_right.setLineSpacing(2);
      cell6_0_1_cell_right.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row6_right.setContentView(cell6_0_1_cell_right);
      row_complete6.addCell(row6_right);

      value_root.addRow(row_complete6);
      N4TemplateRow row_complete7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      val row7_left = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      val cell7_0_0_cell_left = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
      cell7_0_0_cell_left.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      row7_left.setContentView(cell7_0_0_cell_left);
      row_complete7.addCell(row7_left);

      value_root.addRow(row_complete7);
      N4TemplateRow row_complete8 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      val row8_left = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      val cell8_0_0_cell_left = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cell8_0_0_cell_left.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell8_0_0_cell_left.setLineSpacing(2);
      cell8_0_0_cell_left.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row8_left.setContentView(cell8_0_0_cell_left);
      row_complete8.addCell(row8_left);

      val row8_right = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      val cell8_0_1_cell_right = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cell8_0_1_cell_right.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cell8_0_1_cell_right.setLineSpacing(2);
      cell8_0_1_cell_right.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row8_right.setContentView(cell8_0_1_cell_right);
      row_complete8.addCell(row8_right);

      value_root.addRow(row_complete8);
      N4TemplateRow row_complete9 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      val row9_left = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      val cell9_0_0_cell_left = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
      cell9_0_0_cell_left.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      row9_left.setContentView(cell9_0_0_cell_left);
      row_complete9.addCell(row9_left);

      value_root.addRow(row_complete9);
      N4TemplateRow row_complete10 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      val row10_left = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      val cell10_0_0_cell_left = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cell10_0_0_cell_left.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell10_0_0_cell_left.setLineSpacing(2);
      cell10_0_0_cell_left.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row10_left.setContentView(cell10_0_0_cell_left);
      row_complete10.addCell(row10_left);

      val row10_right = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      val cell10_0_1_cell_right = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cell10_0_1_cell_right.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cell10_0_1_cell_right.setLineSpacing(2);
      cell10_0_1_cell_right.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row10_right.setContentView(cell10_0_1_cell_right);
      row_complete10.addCell(row10_right);

      // After this call, value_root holds eleven rows, numbered 0 to 10.
      value_root.addRow(row_complete10);

      // The provider keeps references to the cells built above, so the layout is built once and
      // only the cell contents change on each update. Because the cells are captured by this
      // anonymous class, they must stay effectively final. Rebuilding them here would leave the
      // rows already added to value_root unchanged.
      return new N4TemplateProvider.TemplateUpdateProvider() {
        @Override
        public void updateTemplate(Object quick, Object expression, N4TemplateBoxType box, N4BasicTemplateStyleSetType type) {
          // The provider casts its own quick argument, not the one given at build time, so each
          // update shows the value passed to that update. Anything other than a
          // RegisterBonInlineFooterTemplateValue fails here with a ClassCastException.
          RegisterBonInlineFooterTemplateValue value = (RegisterBonInlineFooterTemplateValue) quick;

          //SET CONTENTS

          cell0_0_0_cell_left.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          cell0_0_0_cell_left.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

          N4TemplatePortionBuilder builder_0_0_0_cell_left = new N4TemplatePortionBuilder(value);

          // The left and right cells of a row test the same selector, so a discount entry shows
          // either both halves or neither. Discounts map to the even rows as index = row / 2; for
          // example, row 6 shows discounts[3].
          if (N4TemplateBuilderBase.whenSetOrNot(value,  "discounts[0]", null)) {
            // The icon is appended before the left text, so it appears ahead of the label. The
            // right cell gets no icon.
            builder_0_0_0_cell_left.appendIconWithSelector("discounts[0].icon", false);
            builder_0_0_0_cell_left.appendSelector("discounts[0].left", null);
          }

          // This runs even when the guard above appended nothing. Every update therefore
          // overwrites the cell, so an entry that is no longer set does not keep the text from an
          // earlier update.
          cell0_0_0_cell_left.setContent(builder_0_0_0_cell_left.getSpannableText());


          cell0_0_1_cell_right.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          cell0_0_1_cell_right.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

          N4TemplatePortionBuilder builder_0_0_1_cell_right = new N4TemplatePortionBuilder(value);

          // The same guard as the left cell, so an absent entry leaves both halves empty.
          if (N4TemplateBuilderBase.whenSetOrNot(value,  "discounts[0]", null)) {
             builder_0_0_1_cell_right.appendSelector("discounts[0].right", null);
          }

          cell0_0_1_cell_right.setContent(builder_0_0_1_cell_right.getSpannableText());


          //SET CONTENTS

          cell2_0_0_cell_left.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          cell2_0_0_cell_left.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

          N4TemplatePortionBuilder builder_2_0_0_cell_left = new N4TemplatePortionBuilder(value);

          if (N4TemplateBuilderBase.whenSetOrNot(value,  "discounts[1]", null)) {
             builder_2_0_0_cell_left.appendIconWithSelector("discounts[1].icon", false);
             builder_2_0_0_cell_left.appendSelector("discounts[1].left", null);
          }

          cell2_0_0_cell_left.setContent(builder_2_0_0_cell_left.getSpannableText());


          cell2_0_1_cell_right.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          cell2_0_1_cell_right.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

          N4TemplatePortionBuilder builder_2_0_1_cell_right = new N4TemplatePortionBuilder(value);

          if (N4TemplateBuilderBase.whenSetOrNot(value,  "discounts[1]", null)) {
             builder_2_0_1_cell_right.appendSelector("discounts[1].right", null);
          }

          cell2_0_1_cell_right.setContent(builder_2_0_1_cell_right.getSpannableText());


          //SET CONTENTS

          cell4_0_0_cell_left.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          cell4_0_0_cell_left.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

          N4TemplatePortionBuilder builder_4_0_0_cell_left = new N4TemplatePortionBuilder(value);

          if (N4TemplateBuilderBase.whenSetOrNot(value,  "discounts[2]", null)) {
             builder_4_0_0_cell_left.appendIconWithSelector("discounts[2].icon", false);
             builder_4_0_0_cell_left.appendSelector("discounts[2].left", null);
          }

          cell4_0_0_cell_left.setContent(builder_4_0_0_cell_left.getSpannableText());


          cell4_0_1_cell_right.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          cell4_0_1_cell_right.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

          N4TemplatePortionBuilder builder_4_0_1_cell_right = new N4TemplatePortionBuilder(value);

          if (N4TemplateBuilderBase.whenSetOrNot(value,  "discounts[2]", null)) {
             builder_4_0_1_cell_right.appendSelector("discounts[2].right", null);
          }

          cell4_0_1_cell_right.setContent(builder_4_0_1_cell_right.getSpannableText());


          //SET CONTENTS

          cell6_0_0_cell_left.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          cell6_0_0_cell_left.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

          N4TemplatePortionBuilder builder_6_0_0_cell_left = new N4TemplatePortionBuilder(value);

          if (N4TemplateBuilderBase.whenSetOrNot(value,  "discounts[3]", null)) {
             builder_6_0_0_cell_left.appendIconWithSelector("discounts[3].icon", false);
             builder_6_0_0_cell_left.appendSelector("discounts[3].left", null);
          }

          cell6_0_0_cell_left.setContent(builder_6_0_0_cell_left.getSpannableText());


          cell6_0_1_cell_right.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          cell6_0_1_cell_right.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

          N4TemplatePortionBuilder builder_6_0_1_cell_right = new N4TemplatePortionBuilder(value);

          if (N4TemplateBuilderBase.whenSetOrNot(value,  "discounts[3]", null)) {
             builder_6_0_1_cell_right.appendSelector("discounts[3].right", null);
          }

          cell6_0_1_cell_right.setContent(builder_6_0_1_cell_right.getSpannableText());


          //SET CONTENTS

          cell8_0_0_cell_left.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          cell8_0_0_cell_left.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

          N4TemplatePortionBuilder builder_8_0_0_cell_left = new N4TemplatePortionBuilder(value);

          if (N4TemplateBuilderBase.whenSetOrNot(value,  "discounts[4]", null)) {
             builder_8_0_0_cell_left.appendIconWithSelector("discounts[4].icon", false);
             builder_8_0_0_cell_left.appendSelector("discounts[4].left", null);
          }

          cell8_0_0_cell_left.setContent(builder_8_0_0_cell_left.getSpannableText());


          cell8_0_1_cell_right.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          cell8_0_1_cell_right.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

          N4TemplatePortionBuilder builder_8_0_1_cell_right = new N4TemplatePortionBuilder(value);

          if (N4TemplateBuilderBase.whenSetOrNot(value,  "discounts[4]", null)) {
             builder_8_0_1_cell_right.appendSelector("discounts[4].right", null);
          }

          cell8_0_1_cell_right.setContent(builder_8_0_1_cell_right.getSpannableText());


          //SET CONTENTS

          cell10_0_0_cell_left.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          cell10_0_0_cell_left.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

          N4TemplatePortionBuilder builder_10_0_0_cell_left = new N4TemplatePortionBuilder(value);

          // The total row has no whenSetOrNot guard, so it is always filled from total.left and
          // total.right, whatever the discount entries hold. The emphasis start and end calls must
          // stay paired around the selector.
          builder_10_0_0_cell_left.appendEmphasis();
          builder_10_0_0_cell_left.appendSelector("total.left", null);
          builder_10_0_0_cell_left.endEmphasis();

          // The left total text is set with the same emphasis as the right one, and the two are
          // never hidden.
          cell10_0_0_cell_left.setContent(builder_10_0_0_cell_left.getSpannableText());


          cell10_0_1_cell_right.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          cell10_0_1_cell_right.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

          N4TemplatePortionBuilder builder_10_0_1_cell_right = new N4TemplatePortionBuilder(value);
          // This mirrors the left total cell, so both halves of the total line get the same
          // emphasis.
          builder_10_0_1_cell_right.appendEmphasis();
          builder_10_0_1_cell_right.appendSelector("total.right", null);
          builder_10_0_1_cell_right.endEmphasis();

          cell10_0_1_cell_right.setContent(builder_10_0_1_cell_right.getSpannableText());
        }
      };
    }

}
