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

/**
 * Template API for the register bon inline footer, with two discount entries, a total and the
 * earned rewards. The static method below does the row building and provides the update logic.
 */
public class RegisterBonInlineFooterTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the footer rows for the register bon inline footer and returns the provider
     * that fills those rows with values.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_2_entries_and_earnedRewardsVariant1(N4TemplateRowAPI templateRowAPI, Object data, Object context, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        Context myContext = templateRowAPI.getViewContext();
        RegisterBonInlineFooterTemplateValue myData = (RegisterBonInlineFooterTemplateValue)data;

        // Cell and content views are kept as locals so the returned provider can capture them.
        // Those locals must stay effectively final for the inner class to use them.
        N4TemplateRow n4TemplateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView n4TemplateCellView1 = new N4TemplateCellView(myContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

            // The left and right cells of a row share size, formatting class, line spacing and
            // baseline alignment. Changing one side alone makes the pair differ in layout.
            N4TemplateTextCellView n4TemplateTextCellView1 = new N4TemplateTextCellView(myContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            n4TemplateTextCellView1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            n4TemplateTextCellView1.setLineSpacing(2);
            n4TemplateTextCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView1.setContentView(n4TemplateTextCellView1);
        n4TemplateRow1.addCell(n4TemplateCellView1);
        N4TemplateCellView n4TemplateCellView2 = new N4TemplateCellView(myContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

            N4TemplateTextCellView n4TemplateTextCellView2 = new N4TemplateTextCellView(myContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            n4TemplateTextCellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            n4TemplateTextCellView2.setLineSpacing(2);
            n4TemplateTextCellView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView2.setContentView(n4TemplateTextCellView2);
        n4TemplateRow1.addCell(n4TemplateCellView2);
        templateRowAPI.addRow(n4TemplateRow1);

        // Row numbering skips even indices. Only the rows added to templateRowAPI count, and their
        // order is the display order.
        N4TemplateRow n4TemplateRow3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView n4TemplateCellView3 = new N4TemplateCellView(myContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

            N4TemplateHorizontalDividerCellView n4TemplateHorizontalDividerCellView1 = new N4TemplateHorizontalDividerCellView(myContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
            n4TemplateHorizontalDividerCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        n4TemplateCellView3.setContentView(n4TemplateHorizontalDividerCellView1);
        n4TemplateRow3.addCell(n4TemplateCellView3);
        templateRowAPI.addRow(n4TemplateRow3);

        N4TemplateRow n4TemplateRow5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView n4TemplateCellView5 = new N4TemplateCellView(myContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

            N4TemplateTextCellView n4TemplateTextCellView5 = new N4TemplateTextCellView(myContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            n4TemplateTextCellView5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            n4TemplateTextCellView5.setLineSpacing(2);
            n4TemplateTextCellView5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView5.setContentView(n4TemplateTextCellView5);
        n4TemplateRow5.addCell(n4TemplateCellView5);
        N4TemplateCellView n4TemplateCellView6 = new N4TemplateCellView(myContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

            N4TemplateTextCellView n4TemplateTextCellView6 = new N4TemplateTextCellView(myContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            n4TemplateTextCellView6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            n4TemplateTextCellView6.setLineSpacing(2);
            n4TemplateTextCellView6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView6.setContentView(n4TemplateTextCellView6);
        n4TemplateRow5.addCell(n4TemplateCellView6);
        templateRowAPI.addRow(n4TemplateRow5);

        N4TemplateRow n4TemplateRow7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView n4TemplateCellView7 = new N4TemplateCellView(myContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

            N4TemplateHorizontalDividerCellView n4TemplateHorizontalDividerCellView2 = new N4TemplateHorizontalDividerCellView(myContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
            n4TemplateHorizontalDividerCellView2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        n4TemplateCellView7.setContentView(n4TemplateHorizontalDividerCellView2);
        n4TemplateRow7.addCell(n4TemplateCellView7);
        templateRowAPI.addRow(n4TemplateRow7);

        N4TemplateRow n4TemplateRow9 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView n4TemplateCellView9 = new N4TemplateCellView(myContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

            N4TemplateTextCellView n4TemplateTextCellView9 = new N4TemplateTextCellView(myContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            n4TemplateTextCellView9.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            n4TemplateTextCellView9.setLineSpacing(2);
            n4TemplateTextCellView9.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView9.setContentView(n4TemplateTextCellView9);
        n4TemplateRow9.addCell(n4TemplateCellView9);
        N4TemplateCellView n4TemplateCellView10 = new N4TemplateCellView(myContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

            N4TemplateTextCellView n4TemplateTextCellView10 = new N4TemplateTextCellView(myContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            n4TemplateTextCellView10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            n4TemplateTextCellView10.setLineSpacing(2);
            n4TemplateTextCellView10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView10.setContentView(n4TemplateTextCellView10);
        n4TemplateRow9.addCell(n4TemplateCellView10);
        templateRowAPI.addRow(n4TemplateRow9);

        N4TemplateRow n4TemplateRow11 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView n4TemplateCellView11 = new N4TemplateCellView(myContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

            // This divider is the only one built with the last argument true. It sits between the
            // total row and the earned-rewards header.
            N4TemplateHorizontalDividerCellView n4TemplateHorizontalDividerCellView3 = new N4TemplateHorizontalDividerCellView(myContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, true);
            n4TemplateHorizontalDividerCellView3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        n4TemplateCellView11.setContentView(n4TemplateHorizontalDividerCellView3);
        n4TemplateRow11.addCell(n4TemplateCellView11);
        templateRowAPI.addRow(n4TemplateRow11);

        N4TemplateRow n4TemplateRow13 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView n4TemplateCellView13 = new N4TemplateCellView(myContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

            // The rewards header uses the CONTEXT formatting class, unlike the ADDITIONAL class of
            // the discount and total rows.
            N4TemplateTextCellView n4TemplateTextCellView13 = new N4TemplateTextCellView(myContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            n4TemplateTextCellView13.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            n4TemplateTextCellView13.setLineSpacing(2);
            n4TemplateTextCellView13.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView13.setContentView(n4TemplateTextCellView13);
        n4TemplateRow13.addCell(n4TemplateCellView13);
        templateRowAPI.addRow(n4TemplateRow13);

        N4TemplateRow n4TemplateRow15 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView n4TemplateCellView15 = new N4TemplateCellView(myContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

            // The list cell is PRIMARY and DEEMPHASISED, and it is centered vertically like the
            // dividers, not on the text baseline.
            N4TemplateObjectEnumerationCellView n4TemplateObjectEnumerationCellView1 = new N4TemplateObjectEnumerationCellView(myContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY, N4ObjectEnumerationValueView.Mode.DOUBLE_LINE_ICON, N4TemplateStrengthType.DEEMPHASISED);
            n4TemplateObjectEnumerationCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        n4TemplateCellView15.setContentView(n4TemplateObjectEnumerationCellView1);
        n4TemplateRow15.addCell(n4TemplateCellView15);
        templateRowAPI.addRow(n4TemplateRow15);

    return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object data, Object context, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                // This cast is repeated because the data passed to an update may be a different
                // object from the one used when the rows were built. A value of another type fails
                // here with a ClassCastException.
                RegisterBonInlineFooterTemplateValue myData = (RegisterBonInlineFooterTemplateValue)data;

                        // Temporal value and status level are set on every update, so a reused
                        // cell does not depend on what an earlier update left in it.
                        n4TemplateTextCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                        n4TemplateTextCellView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                        N4TemplatePortionBuilder n4TemplatePortionBuilder1 = new N4TemplatePortionBuilder(myData);
                        // The discount rows are always present. This guard only decides whether
                        // the icon and the left text are appended; without it, the cell gets the
                        // content of an empty builder.
                        if (N4TemplateBuilderBase.whenSetOrNot(myData, "discounts[0]", null)) {
                        n4TemplatePortionBuilder1.appendIconWithSelector("discounts[0].icon", false);
                        n4TemplatePortionBuilder1.appendSelector("discounts[0].left", null);
                        }
                        n4TemplateTextCellView1.setContent(n4TemplatePortionBuilder1.getSpannableText());

                        n4TemplateTextCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                        n4TemplateTextCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                        N4TemplatePortionBuilder n4TemplatePortionBuilder2 = new N4TemplatePortionBuilder(myData);
                            // This checks the same selector as the left cell, so the right text of
                            // a discount appears exactly when its left text does.
                            if (N4TemplateBuilderBase.whenSetOrNot(myData, "discounts[0]", null)) {
                        n4TemplatePortionBuilder2.appendSelector("discounts[0].right", null);
                            }
                        n4TemplateTextCellView2.setContent(n4TemplatePortionBuilder2.getSpannableText());

                        n4TemplateTextCellView5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                        n4TemplateTextCellView5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                        N4TemplatePortionBuilder n4TemplatePortionBuilder5 = new N4TemplatePortionBuilder(myData);
                        if (N4TemplateBuilderBase.whenSetOrNot(myData, "discounts[1]", null)) {
                        n4TemplatePortionBuilder5.appendIconWithSelector("discounts[1].icon", false);
                        n4TemplatePortionBuilder5.appendSelector("discounts[1].left", null);
                        }
                        n4TemplateTextCellView5.setContent(n4TemplatePortionBuilder5.getSpannableText());

                        n4TemplateTextCellView6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                        n4TemplateTextCellView6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                        N4TemplatePortionBuilder n4TemplatePortionBuilder6 = new N4TemplatePortionBuilder(myData);
                            if (N4TemplateBuilderBase.whenSetOrNot(myData, "discounts[1]", null)) {
                        n4TemplatePortionBuilder6.appendSelector("discounts[1].right", null);
                            }
                        n4TemplateTextCellView6.setContent(n4TemplatePortionBuilder6.getSpannableText());

                        n4TemplateTextCellView9.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                        n4TemplateTextCellView9.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                        N4TemplatePortionBuilder n4TemplatePortionBuilder9 = new N4TemplatePortionBuilder(myData);
                            // Emphasis opens before the selected text and closes after it. Moving
                            // text outside the pair or dropping endEmphasis changes which part is
                            // emphasised. The total is not guarded, unlike the discounts.
                            n4TemplatePortionBuilder9.appendEmphasis();
                        n4TemplatePortionBuilder9.appendSelector("total.left", null);
                            n4TemplatePortionBuilder9.endEmphasis();
                        n4TemplateTextCellView9.setContent(n4TemplatePortionBuilder9.getSpannableText());

                        n4TemplateTextCellView10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                        n4TemplateTextCellView10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                        N4TemplatePortionBuilder n4TemplatePortionBuilder10 = new N4TemplatePortionBuilder(myData);
                            n4TemplatePortionBuilder10.appendEmphasis();
                        n4TemplatePortionBuilder10.appendSelector("total.right", null);
                            n4TemplatePortionBuilder10.endEmphasis();
                        n4TemplateTextCellView10.setContent(n4TemplatePortionBuilder10.getSpannableText());

                        n4TemplateTextCellView13.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                        n4TemplateTextCellView13.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                        N4TemplatePortionBuilder n4TemplatePortionBuilder13 = new N4TemplatePortionBuilder(myData);
                            // The parameter "count" is the number of earned rewards. For example,
                            // three rewards give count 3. The header row is added unconditionally,
                            // so it also appears with count 0 when the list is empty.
                            n4TemplatePortionBuilder13.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue.earnedRewards",
                                    N4TemplateBuilderBase.toHashMap("count", PathSelector.select(myData, "earnedRewards.length")));
                        n4TemplateTextCellView13.setContent(n4TemplatePortionBuilder13.getSpannableText());

                        // The enumeration view was built in DOUBLE_LINE_ICON mode, which matches
                        // the addDoubleLineWithIcon calls below. A line type that differs from the
                        // mode would not match what the cell was created for.
                        N4ObjectEnumerationValueView<Void> n4TemplateObjectEnumerationView23 = n4TemplateObjectEnumerationCellView1.getObjectEnumerationView();
                        // beginUpdate and endUpdate bracket every line added for one update. An
                        // exception inside the loop leaves endUpdate unreached.
                        n4TemplateObjectEnumerationView23.beginUpdate();
                        // getEarnedRewards() must not return null here, because a for-each over
                        // null throws a NullPointerException. Each element is read only through
                        // selectors ("left", "right", "icon").
                        for (Object reward : myData.getEarnedRewards()) {
                        N4TemplateStringBuilder rewardTextBuilder = new N4TemplateStringBuilder(reward);
                        rewardTextBuilder.appendSelector("left", null);
                        // The left text is captured before "right" is appended. With left "A" and
                        // right "B", the first line is "A" and the second line is "AB". Moving
                        // this line below the next append would make both lines "AB".
                        String leftText = rewardTextBuilder.getString();
                        // the builder keeps appending, so the second line holds left and right text
                        rewardTextBuilder.appendSelector("right", null);
                        // The icon is cast to String, so a non-String icon throws a
                        // ClassCastException. A null icon passes the cast.
                        n4TemplateObjectEnumerationView23.addDoubleLineWithIcon(null, leftText, rewardTextBuilder.getString(), (String) PathSelector.select(reward, "icon"));
                        }
                        n4TemplateObjectEnumerationView23.endUpdate();
            }
        };
    }

}
