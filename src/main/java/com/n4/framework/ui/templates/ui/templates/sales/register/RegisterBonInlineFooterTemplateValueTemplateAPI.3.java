package com.n4.framework.ui.templates.ui.templates.sales.register;

import android.content.Context;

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

/**
 * Template API for the register bon inline footer with three discount entries. The layout is fixed
 * at seven rows: three discount rows and a total row, with divider rows between them.
 */
public class RegisterBonInlineFooterTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the footer rows for three discount entries and a total, separated by dividers,
     * and returns the provider that fills their text from the value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_3_entriesVariant1(
            final N4TemplateRowAPI row,
            final Object params,
            final Object model,
            final N4TemplateBoxType boxConfig,
            final N4BasicTemplateStyleSetType basicTemplateStyleSet) {

        // Row: 'row0'
        final Context context = row.getViewContext();
        // The cast requires params to be a RegisterBonInlineFooterTemplateValue, or it throws
        // ClassCastException before any view is built.
        final RegisterBonInlineFooterTemplateValue value = (RegisterBonInlineFooterTemplateValue) params;
        final N4TemplateRow dynamicRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);


        // Cell: 'cell0'
        final N4TemplateCellView cellH = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The text views are final locals so that the returned provider can capture them. Each
        // provider writes only into the views created in this call.
        final N4TemplateTextCellView contentView0 = new N4TemplateTextCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.ADDITIONAL);

        // Text alignment
        contentView0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
          // Every text cell in this footer uses the same line spacing of 2. Changing it in one
          // cell only makes the rows differ in height.
          contentView0.setLineSpacing(2);
        // Both cells of a row align on the text baseline so that the left and right texts line up
        // even when their sizes differ.
        contentView0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellH.setContentView(contentView0);

        // The left cell is added before the right one, which fixes their order within the row.
        dynamicRow.addCell(cellH);


        // Cell: 'cell1'
        final N4TemplateCellView cellH1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView contentView2 = new N4TemplateTextCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.ADDITIONAL);

        // Text alignment
        contentView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
          contentView2.setLineSpacing(2);
        contentView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellH1.setContentView(contentView2);

        dynamicRow.addCell(cellH1);

        // Rows are added in this order, and the row indexes in the update comments (0, 2, 4, 6)
        // depend on it. Rows 1, 3 and 5 are dividers and get no content in the update.
        row.addRow(dynamicRow);
        // END Row: 'row0'

        // Row: 'row1'
        final N4TemplateRow dynamicRow2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);


        // Cell: 'cell0'
        final N4TemplateCellView cellH2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // A divider row holds a single cell with no text. Its content-sized type and NONE cell
        // size keep it apart from the M-sized text cells.
        final N4TemplateHorizontalDividerCellView contentView4 = new N4TemplateHorizontalDividerCellView(context,
                N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
                N4TemplateCellBaseContentAPI.CellSize.NONE,
                false);

        // Content alignment
        contentView4.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellH2.setContentView(contentView4);

        dynamicRow2.addCell(cellH2);

        // This divider separates the first and second discount rows.
        row.addRow(dynamicRow2);
        // END Row: 'row1'

        // Row: 'row2'
        final N4TemplateRow dynamicRow4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);


        // Cell: 'cell0'
        final N4TemplateCellView cellH4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView contentView6 = new N4TemplateTextCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.ADDITIONAL);

        // Text alignment
        contentView6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
          contentView6.setLineSpacing(2);
        contentView6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellH4.setContentView(contentView6);

        dynamicRow4.addCell(cellH4);


        // Cell: 'cell1'
        final N4TemplateCellView cellH5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView contentView8 = new N4TemplateTextCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.ADDITIONAL);

        // Text alignment
        contentView8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
          contentView8.setLineSpacing(2);
        contentView8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellH5.setContentView(contentView8);

        dynamicRow4.addCell(cellH5);

        row.addRow(dynamicRow4);
        // END Row: 'row2'

        // Row: 'row3'
        final N4TemplateRow dynamicRow6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);


        // Cell: 'cell0'
        final N4TemplateCellView cellH6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateHorizontalDividerCellView contentView10 = new N4TemplateHorizontalDividerCellView(context,
                N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
                N4TemplateCellBaseContentAPI.CellSize.NONE,
                false);

        // Content alignment
        contentView10.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellH6.setContentView(contentView10);

        dynamicRow6.addCell(cellH6);

        // This divider separates the second and third discount rows.
        row.addRow(dynamicRow6);
        // END Row: 'row3'

        // Row: 'row4'
        final N4TemplateRow dynamicRow8 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);


        // Cell: 'cell0'
        final N4TemplateCellView cellH8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView contentView12 = new N4TemplateTextCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.ADDITIONAL);

        // Text alignment
        contentView12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
          contentView12.setLineSpacing(2);
        contentView12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellH8.setContentView(contentView12);

        dynamicRow8.addCell(cellH8);


        // Cell: 'cell1'
        final N4TemplateCellView cellH9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView contentView14 = new N4TemplateTextCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.ADDITIONAL);

        // Text alignment
        contentView14.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
          contentView14.setLineSpacing(2);
        contentView14.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellH9.setContentView(contentView14);

        dynamicRow8.addCell(cellH9);

        row.addRow(dynamicRow8);
        // END Row: 'row4'

        // Row: 'row5'
        final N4TemplateRow dynamicRow10 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);


        // Cell: 'cell0'
        final N4TemplateCellView cellH10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateHorizontalDividerCellView contentView16 = new N4TemplateHorizontalDividerCellView(context,
                N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
                N4TemplateCellBaseContentAPI.CellSize.NONE,
                false);

        // Content alignment
        contentView16.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellH10.setContentView(contentView16);

        dynamicRow10.addCell(cellH10);

        // This divider separates the last discount row from the total row.
        row.addRow(dynamicRow10);
        // END Row: 'row5'

        // Row: 'row6'
        final N4TemplateRow dynamicRow12 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);


        // Cell: 'cell0'
        final N4TemplateCellView cellH12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView contentView18 = new N4TemplateTextCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.ADDITIONAL);

        // Text alignment
        contentView18.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
          contentView18.setLineSpacing(2);
        contentView18.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellH12.setContentView(contentView18);

        dynamicRow12.addCell(cellH12);


        // Cell: 'cell1'
        final N4TemplateCellView cellH13 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView contentView20 = new N4TemplateTextCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.ADDITIONAL);

        // Text alignment
        contentView20.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
          contentView20.setLineSpacing(2);
        contentView20.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellH13.setContentView(contentView20);

        dynamicRow12.addCell(cellH13);

        // The total row is added last, so it always sits at the bottom of the footer.
        row.addRow(dynamicRow12);
        // END Row: 'row6'



        return new N4TemplateProvider.TemplateUpdateProvider() {
            /**
             * Fills the text cells of the footer rows from the given value.
             */
            @Override
            public void updateTemplate(Object params, Object model, final N4TemplateBoxType boxConfig, final N4BasicTemplateStyleSetType basicTemplateStyleSet) {

                // Each update casts and reads the params passed to that call, not the params given
                // at build time. So one built layout can be refilled with a new value, which must
                // be a RegisterBonInlineFooterTemplateValue or the cast throws ClassCastException.
                final RegisterBonInlineFooterTemplateValue template = (RegisterBonInlineFooterTemplateValue)params;

                // ROW 0, CELL Cell0
        contentView0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        // Temporal value and status level are set again on every update, each from a chooseValue
        // call whose only non-null argument is NONE.
        contentView0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                // A fresh builder is made on every update, so text appended in an earlier update
                // does not carry over into this cell.
                final N4TemplatePortionBuilder pathBuilderLanguage0 = new N4TemplatePortionBuilder(template);

                // Only when discounts[0] is set
                if (N4TemplateBuilderBase.whenSetOrNot(template, "discounts[0]", null)) {
                    // The icon is appended before the left text, so it comes first in the cell.
                    // Swapping these two calls changes the visible order.
                    pathBuilderLanguage0.appendIconWithSelector("discounts[0].icon", false);
                    pathBuilderLanguage0.appendSelector("discounts[0].left", null);

                }

                // The left text and icon of the first discount go into the left cell of row 0.
                contentView0.setContent(pathBuilderLanguage0.getSpannableText());


                // ROW 0, CELL Cell1
        contentView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        contentView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                final N4TemplatePortionBuilder pathBuilderLanguage1 = new N4TemplatePortionBuilder(template);

                // Only when discounts[0] is set
                if (N4TemplateBuilderBase.whenSetOrNot(template, "discounts[0]", null)) {
                    // The right cell takes only the right text of the same discount, with no icon.
                    // Its guard checks the same path as the left cell, so both halves of a row
                    // follow the same set or unset state.
                    pathBuilderLanguage1.appendSelector("discounts[0].right", null);

                }

                contentView2.setContent(pathBuilderLanguage1.getSpannableText());


                // ROW 2, CELL Cell0
        contentView6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        contentView6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                final N4TemplatePortionBuilder pathBuilderLanguage5 = new N4TemplatePortionBuilder(template);

                // Only when discounts[1] is set
                if (N4TemplateBuilderBase.whenSetOrNot(template, "discounts[1]", null)) {
                    pathBuilderLanguage5.appendIconWithSelector("discounts[1].icon", false);
                    pathBuilderLanguage5.appendSelector("discounts[1].left", null);

                }

                // The second discount fills row 2, following the same pattern as row 0.
                contentView6.setContent(pathBuilderLanguage5.getSpannableText());


                // ROW 2, CELL Cell1
        contentView8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        contentView8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                final N4TemplatePortionBuilder pathBuilderLanguage6 = new N4TemplatePortionBuilder(template);

                // Only when discounts[1] is set
                if (N4TemplateBuilderBase.whenSetOrNot(template, "discounts[1]", null)) {
                    pathBuilderLanguage6.appendSelector("discounts[1].right", null);

                }

                contentView8.setContent(pathBuilderLanguage6.getSpannableText());


                // ROW 4, CELL Cell0
        contentView12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        contentView12.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                final N4TemplatePortionBuilder pathBuilderLanguage10 = new N4TemplatePortionBuilder(template);

                // Only when discounts[2] is set
                if (N4TemplateBuilderBase.whenSetOrNot(template, "discounts[2]", null)) {
                    pathBuilderLanguage10.appendIconWithSelector("discounts[2].icon", false);
                    pathBuilderLanguage10.appendSelector("discounts[2].left", null);

                }

                // The third discount fills row 4. There is no row for a fourth entry, so any later
                // discounts are not shown.
                contentView12.setContent(pathBuilderLanguage10.getSpannableText());


                // ROW 4, CELL Cell1
        contentView14.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        contentView14.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                final N4TemplatePortionBuilder pathBuilderLanguage11 = new N4TemplatePortionBuilder(template);

                // Only when discounts[2] is set
                if (N4TemplateBuilderBase.whenSetOrNot(template, "discounts[2]", null)) {
                    pathBuilderLanguage11.appendSelector("discounts[2].right", null);

                }

                contentView14.setContent(pathBuilderLanguage11.getSpannableText());


                // ROW 6, CELL Cell0
        contentView18.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        contentView18.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                final N4TemplatePortionBuilder pathBuilderLanguage15 = new N4TemplatePortionBuilder(template);


                // The total is appended without a whenSetOrNot guard, unlike the discounts. The
                // append sits between appendEmphasis and endEmphasis, so only the total text is
                // emphasised.
                pathBuilderLanguage15.appendEmphasis();
                pathBuilderLanguage15.appendSelector("total.left", null);

                pathBuilderLanguage15.endEmphasis();

                contentView18.setContent(pathBuilderLanguage15.getSpannableText());


                // ROW 6, CELL Cell1
        contentView20.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        contentView20.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                final N4TemplatePortionBuilder pathBuilderLanguage16 = new N4TemplatePortionBuilder(template);


                // The same emphasis wrapping as the left total cell keeps both halves of the total
                // row styled alike.
                pathBuilderLanguage16.appendEmphasis();
                pathBuilderLanguage16.appendSelector("total.right", null);

                pathBuilderLanguage16.endEmphasis();

                contentView20.setContent(pathBuilderLanguage16.getSpannableText());

            }


        };

    }
}
