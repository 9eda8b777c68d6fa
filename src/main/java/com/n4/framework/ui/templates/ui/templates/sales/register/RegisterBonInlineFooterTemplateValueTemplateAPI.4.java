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

public class RegisterBonInlineFooterTemplateValueTemplateAPI extends N4TemplateAPIBase {

    // Lays out four discount rows and a total row, separated by dividers, and returns a provider
    // which fills their text from the bound value.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_4_entriesVariant1(final N4TemplateRowAPI templateRowAPI, final Object someInstance, final Object someKey, final N4TemplateBoxType InParamBoxType, final N4BasicTemplateStyleSetType InParamStyleSetType) {
        final Context context = templateRowAPI.getViewContext();
        // someInstance must be a RegisterBonInlineFooterTemplateValue, or this cast throws before
        // any row has been added to templateRowAPI.
        final RegisterBonInlineFooterTemplateValue templateInstance = (RegisterBonInlineFooterTemplateValue)someInstance;

        // Row
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Each text row holds two auto-sized cells. The left one takes a label with an optional
        // icon, and the right one takes the matching value, aligned to the opposite edge.
        final N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView2.setLineSpacing(2);
        // Both cells of a row align to the text baseline, so their lines sit level with each other
        // even when the left cell also carries an icon.
        textCellView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView2.setContentView(textCellView2);
        row1.addCell(cellView2);

        final N4TemplateCellView cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCellView3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        textCellView3.setLineSpacing(2);
        textCellView3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView3.setContentView(textCellView3);
        row1.addCell(cellView3);

        // Rows appear in the order addRow is called. The provider below reaches these cells
        // through the captured variables, not by position, so reordering rows moves their content
        // with them.
        templateRowAPI.addRow(row1);

        // Row
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // A divider row holds a single content-sized cell and no text, and the provider never
        // touches it.
        final N4TemplateHorizontalDividerCellView horizontalDividerCellView5 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        horizontalDividerCellView5.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellView5.setContentView(horizontalDividerCellView5);
        row2.addCell(cellView5);

        templateRowAPI.addRow(row2);

        // Row
        final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView8 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCellView8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView8.setLineSpacing(2);
        textCellView8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView8.setContentView(textCellView8);
        row3.addCell(cellView8);

        final N4TemplateCellView cellView9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView9 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCellView9.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        textCellView9.setLineSpacing(2);
        textCellView9.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView9.setContentView(textCellView9);
        row3.addCell(cellView9);

        templateRowAPI.addRow(row3);

        // Row
        final N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateHorizontalDividerCellView horizontalDividerCellView11 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        horizontalDividerCellView11.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellView11.setContentView(horizontalDividerCellView11);
        row4.addCell(cellView11);

        templateRowAPI.addRow(row4);

        // Row
        final N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView14 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView14 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCellView14.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView14.setLineSpacing(2);
        textCellView14.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView14.setContentView(textCellView14);
        row5.addCell(cellView14);

        final N4TemplateCellView cellView15 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView15 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCellView15.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        textCellView15.setLineSpacing(2);
        textCellView15.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView15.setContentView(textCellView15);
        row5.addCell(cellView15);

        templateRowAPI.addRow(row5);

        // Row
        final N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView17 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateHorizontalDividerCellView horizontalDividerCellView17 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        horizontalDividerCellView17.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellView17.setContentView(horizontalDividerCellView17);
        row6.addCell(cellView17);

        templateRowAPI.addRow(row6);

        // Row
        final N4TemplateRow row7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView20 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView20 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCellView20.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView20.setLineSpacing(2);
        textCellView20.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView20.setContentView(textCellView20);
        row7.addCell(cellView20);

        final N4TemplateCellView cellView21 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView21 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCellView21.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        textCellView21.setLineSpacing(2);
        textCellView21.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView21.setContentView(textCellView21);
        row7.addCell(cellView21);

        templateRowAPI.addRow(row7);

        // Row
        final N4TemplateRow row9 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView26 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateHorizontalDividerCellView horizontalDividerCellView26 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        horizontalDividerCellView26.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellView26.setContentView(horizontalDividerCellView26);
        row9.addCell(cellView26);

        templateRowAPI.addRow(row9);

        // Row
        final N4TemplateRow row10 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView29 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView29 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCellView29.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView29.setLineSpacing(2);
        textCellView29.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView29.setContentView(textCellView29);
        row10.addCell(cellView29);

        final N4TemplateCellView cellView30 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView30 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCellView30.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        textCellView30.setLineSpacing(2);
        textCellView30.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView30.setContentView(textCellView30);
        row10.addCell(cellView30);

        // The total row comes last. Unlike the discount rows, its cells are filled without any
        // guard.
        templateRowAPI.addRow(row10);

        // The layout is built once per call of this method. The returned provider only rewrites
        // the content of the captured text cells and adds no rows, however often it runs.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(final Object someInstance, final Object someKey, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
                // This casts the instance passed to each update and shadows the one given at
                // layout time. The builders below read only this one, and the same type rule
                // applies.
                final RegisterBonInlineFooterTemplateValue templateInstance = (RegisterBonInlineFooterTemplateValue)someInstance;

                // Temporal value and status level are reassigned on every update, before the
                // content, so these fields keep nothing from an earlier binding.
                textCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // Every cell gets a fresh builder on every update. setContent runs even when the
                // guard below fails, so the cell always receives this call's builder output
                // instead of keeping its earlier text.
                final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(templateInstance);
                // The left and right cells of a discount row test the same selector, so both
                // halves fill or stay empty together. Change the two guards as a pair or the row
                // splits.
                if (N4TemplateBuilderBase.whenSetOrNot(templateInstance, "discounts[0]", null)) {
                    // The icon is appended before the label so it leads the left cell. The right
                    // cell of a discount row never gets an icon.
                    builder2.appendIconWithSelector("discounts[0].icon", false);
                    builder2.appendSelector("discounts[0].left", null);
                }
                textCellView2.setContent(builder2.getSpannableText());

                textCellView3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCellView3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(templateInstance);
                if (N4TemplateBuilderBase.whenSetOrNot(templateInstance, "discounts[0]", null)) {
                    builder3.appendSelector("discounts[0].right", null);
                }
                textCellView3.setContent(builder3.getSpannableText());

                textCellView8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCellView8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder8 = new N4TemplatePortionBuilder(templateInstance);
                if (N4TemplateBuilderBase.whenSetOrNot(templateInstance, "discounts[1]", null)) {
                    builder8.appendIconWithSelector("discounts[1].icon", false);
                    builder8.appendSelector("discounts[1].left", null);
                }
                textCellView8.setContent(builder8.getSpannableText());

                textCellView9.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCellView9.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder9 = new N4TemplatePortionBuilder(templateInstance);
                if (N4TemplateBuilderBase.whenSetOrNot(templateInstance, "discounts[1]", null)) {
                    builder9.appendSelector("discounts[1].right", null);
                }
                textCellView9.setContent(builder9.getSpannableText());

                textCellView14.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCellView14.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder14 = new N4TemplatePortionBuilder(templateInstance);
                if (N4TemplateBuilderBase.whenSetOrNot(templateInstance, "discounts[2]", null)) {
                    builder14.appendIconWithSelector("discounts[2].icon", false);
                    builder14.appendSelector("discounts[2].left", null);
                }
                textCellView14.setContent(builder14.getSpannableText());

                textCellView15.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCellView15.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder15 = new N4TemplatePortionBuilder(templateInstance);
                if (N4TemplateBuilderBase.whenSetOrNot(templateInstance, "discounts[2]", null)) {
                    builder15.appendSelector("discounts[2].right", null);
                }
                textCellView15.setContent(builder15.getSpannableText());

                textCellView20.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCellView20.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder20 = new N4TemplatePortionBuilder(templateInstance);
                // discounts[3] is the last index this template reads. Entries past it are never
                // shown, and fewer than four leaves the extra rows empty.
                if (N4TemplateBuilderBase.whenSetOrNot(templateInstance, "discounts[3]", null)) {
                    builder20.appendIconWithSelector("discounts[3].icon", false);
                    builder20.appendSelector("discounts[3].left", null);
                }
                textCellView20.setContent(builder20.getSpannableText());

                textCellView21.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCellView21.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder21 = new N4TemplatePortionBuilder(templateInstance);
                if (N4TemplateBuilderBase.whenSetOrNot(templateInstance, "discounts[3]", null)) {
                    builder21.appendSelector("discounts[3].right", null);
                }
                textCellView21.setContent(builder21.getSpannableText());

                textCellView29.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCellView29.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder29 = new N4TemplatePortionBuilder(templateInstance);
                // Emphasis opens before the selector and closes after it, so only the total's
                // label text is emphasised. The total row has no guard, so these selectors are
                // appended on every update.
                builder29.appendEmphasis();
                builder29.appendSelector("total.left", null);
                builder29.endEmphasis();
                textCellView29.setContent(builder29.getSpannableText());

                textCellView30.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCellView30.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder30 = new N4TemplatePortionBuilder(templateInstance);
                // The value side of the total gets the same emphasis as its label, keeping both
                // halves of the row styled alike.
                builder30.appendEmphasis();
                builder30.appendSelector("total.right", null);
                builder30.endEmphasis();
                textCellView30.setContent(builder30.getSpannableText());
            }
        };
    }

}
