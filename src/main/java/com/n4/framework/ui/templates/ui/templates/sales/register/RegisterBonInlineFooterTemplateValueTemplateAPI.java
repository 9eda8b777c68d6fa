/*
 * Chooses and builds one of twelve footer row layouts for a RegisterBonInlineFooterTemplateValue,
 * keyed on how many discounts it has and whether it has any earned rewards. getTemplateIDFor
 * evaluates a JSON transformation expression against the value to get a layout name such as
 * with_2_entries, then returns a lambda that calls the matching static fill method. Each fill
 * method appends its rows to the given N4TemplateRowAPI once and returns a TemplateUpdateProvider
 * that keeps the content cells it created. Each later updateTemplate call rewrites those cells
 * from the value it receives, without adding or removing rows.
 */
package com.n4.framework.ui.templates.ui.templates.sales.register;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.register.RegisterBonInlineFooterTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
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

import java.util.HashMap;
import java.util.Map;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateObjectEnumerationCellView;
import com.n4.framework.view.template.N4TemplateStrengthType;
import com.n4.framework.view.template.content.N4TemplateStringBuilder;
import com.n4.framework.view.widget.N4ObjectEnumerationValueView;

// Picks and builds the footer template view for the register bon inline footer, based on
// the template name, the class name and the discount and reward counts of the data object.
public class RegisterBonInlineFooterTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Returns a fill function only when templateName is OUTPUT_FOOTER and baseClass is either null
     * or the one footer class name tested below; every other request gets null. The layout is
     * chosen from the value passed to this method, so the returned lambda is tied to that value's
     * discount count and to whether it had rewards, even though the lambda receives a value again
     * when it is invoked and passes that one on.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object value, int variant, String templateName, int adjectiveCount, String baseClass) {
        // The test is written as "OUTPUT_FOOTER".equals(templateName) rather than
        // templateName.equals(...), so a null templateName just fails the test instead of throwing
        // NullPointerException. A null baseClass counts as a match, so a caller that passes no
        // class still reaches the layout selection; a non-null baseClass must equal the full class
        // string exactly.
        if (("OUTPUT_FOOTER".equals(templateName) && (baseClass == null || baseClass.equals("n4.ui.templates.sales.register.RegisterBonInlineFooterTemplateValue.RegisterBonInlineFooter")))) {
            // The expression concatenates an empty string, with_, a count suffix and a reward
            // suffix. The count suffix comes from discounts.length: 0 gives 0_entries, 1 gives
            // 1_entry, 2 to 4 give 2_entries to 4_entries, and any other length falls to the final
            // else, 5_entries. The reward suffix is _and_earnedRewards when earnedRewards.length
            // is at least 1, otherwise empty. Example: three discounts and two rewards give
            // with_3_entries_and_earnedRewards; seven discounts and no rewards give
            // with_5_entries.
            JSONTransformator.JTLElement jtl = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",\"with_\",{\"IfThenElse\":[{\"Is\":[{\"Select\":\"obj##discounts.length\"},0]},\"0_entries\",{\"Is\":[{\"Select\":\"obj##discounts.length\"},1]},\"1_entry\",{\"Is\":[{\"Select\":\"obj##discounts.length\"},2]},\"2_entries\",{\"Is\":[{\"Select\":\"obj##discounts.length\"},3]},\"3_entries\",{\"Is\":[{\"Select\":\"obj##discounts.length\"},4]},\"4_entries\",\"5_entries\"]},{\"IfThenElse\":[{\"IsGreaterOrEqual\":[{\"Select\":\"obj##earnedRewards.length\"},1]},\"_and_earnedRewards\",\"\"]}]}");
            // A null result from parsing the expression makes the request fail with
            // IllegalArgumentException instead of returning null, so a broken expression cannot be
            // confused with a request this class simply does not handle, which returns null
            // further down.
            if (jtl == null) {
                throw new IllegalArgumentException("Generated JTL is invalid");
            } else {
                // The transformation reads the footer value through this variable map; the single
                // key obj matches the obj## prefix that every selector in the expression uses. The
                // same value is also passed directly as the transform's second argument.
                Map<String, Object> variables = new HashMap<String, Object>();
                variables.put("obj", value);
                // The result is cast to String, so a transform that produced any other type would
                // fail here with ClassCastException before any branch below is tested.
                String templateNameNew = (String) JSONTransformator.transform(jtl, value, variables);
                // Each branch compares the computed name with one literal and returns at the first
                // match. With no discounts and no rewards the expression yields with_0_entries and
                // this branch wins; a value with one discount and one reward passes all six
                // plain-count branches and matches with_1_entry_and_earnedRewards further down.
                if ("with_0_entries".equals(templateNameNew)) {
                    // The lambda parameter is named value1 because a lambda parameter may not
                    // reuse the name of a parameter or local of the enclosing method, here value.
                    // The lambda forwards its own arguments to the static fill method, so that
                    // method sees the value handed to the lambda, not necessarily the one used
                    // above to choose the layout.
                    return (N4TemplateRowAPI api, Object value1, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) -> fillTemplateView_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_0_entriesVariant1(api, value1, context, boxType, styleType);
                }
                if ("with_1_entry".equals(templateNameNew)) {
                    // The singular spelling matters: for exactly one discount the expression
                    // produces 1_entry, not 1_entries, so this literal and its reward counterpart
                    // must stay in step with that spelling in the expression.
                    return (N4TemplateRowAPI api, Object value1, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) -> fillTemplateView_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_1_entryVariant1(api, value1, context, boxType, styleType);
                }
                if ("with_2_entries".equals(templateNameNew)) {
                    return (N4TemplateRowAPI api, Object value1, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) -> fillTemplateView_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_2_entriesVariant1(api, value1, context, boxType, styleType);
                }
                if ("with_3_entries".equals(templateNameNew)) {
                    return (N4TemplateRowAPI api, Object value1, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) -> fillTemplateView_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_3_entriesVariant1(api, value1, context, boxType, styleType);
                }
                if ("with_4_entries".equals(templateNameNew)) {
                    return (N4TemplateRowAPI api, Object value1, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) -> fillTemplateView_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_4_entriesVariant1(api, value1, context, boxType, styleType);
                }
                // This branch also covers any discount count other than 0 to 4, because 5_entries
                // is the expression's final else. A value with eight discounts therefore gets the
                // five-discount layout, whose cells read only discounts[0] to discounts[4].
                if ("with_5_entries".equals(templateNameNew)) {
                    return (N4TemplateRowAPI api, Object value1, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) -> fillTemplateView_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_5_entriesVariant1(api, value1, context, boxType, styleType);
                }
                // The reward names are tested after all six plain names. The order has no effect
                // on the result, because each test is an exact equals, so with_0_entries can never
                // match with_0_entries_and_earnedRewards or the other way round.
                if ("with_0_entries_and_earnedRewards".equals(templateNameNew)) {
                    return (N4TemplateRowAPI api, Object value1, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) -> fillTemplateView_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_0_entries_and_earnedRewardsVariant1(api, value1, context, boxType, styleType);
                }
                if ("with_1_entry_and_earnedRewards".equals(templateNameNew)) {
                    return (N4TemplateRowAPI api, Object value1, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) -> fillTemplateView_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_1_entry_and_earnedRewardsVariant1(api, value1, context, boxType, styleType);
                }
                if ("with_2_entries_and_earnedRewards".equals(templateNameNew)) {
                    return (N4TemplateRowAPI api, Object value1, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) -> fillTemplateView_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_2_entries_and_earnedRewardsVariant1(api, value1, context, boxType, styleType);
                }
                if ("with_3_entries_and_earnedRewards".equals(templateNameNew)) {
                    return (N4TemplateRowAPI api, Object value1, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) -> fillTemplateView_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_3_entries_and_earnedRewardsVariant1(api, value1, context, boxType, styleType);
                }
                if ("with_4_entries_and_earnedRewards".equals(templateNameNew)) {
                    return (N4TemplateRowAPI api, Object value1, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) -> fillTemplateView_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_4_entries_and_earnedRewardsVariant1(api, value1, context, boxType, styleType);
                }
                if ("with_5_entries_and_earnedRewards".equals(templateNameNew)) {
                    return (N4TemplateRowAPI api, Object value1, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) -> fillTemplateView_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_5_entries_and_earnedRewardsVariant1(api, value1, context, boxType, styleType);
                }
                // Reached only if the computed name equals none of the twelve literals. Those
                // twelve cover the six count suffixes combined with the two reward suffixes that
                // the expression can append.
                return null;
            }
        } else {
            // Requests for any other template name, or for a non-null base class other than the
            // footer class, end here, so this class offers no fill function for them.
            return null;
        }
    }

    /**
     * Layout for a value with no discounts and no earned rewards: one row with a left-aligned and
     * a right-aligned text cell that show the total. The row goes to api at once, and the returned
     * provider fills both cells on each update. The total row is built the same way in every
     * layout of this class, so a style change to the total has to be made in each of the twelve
     * fill methods.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_0_entriesVariant1(N4TemplateRowAPI api, Object value, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
        final Context appContext = api.getViewContext();
        RegisterBonInlineFooterTemplateValue value0 = (RegisterBonInlineFooterTemplateValue) value;
        // RowSpacing.M is passed for every row in all twelve layouts, so discount, divider, total
        // and reward rows all use the same spacing setting.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The N4TemplateCellView is the row's slot, sized with AUTO_SIZE; the text view set into
        // it below is what holds the content.
        N4TemplateCellView cell0 = new N4TemplateCellView(appContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Both total cells use size M and formatting class ADDITIONAL, the same as the discount
        // cells in the other layouts, so in the cell setup the total differs from a discount only
        // by the emphasis the provider adds around its text.
        final N4TemplateTextCellView cell0Cell0 = new N4TemplateTextCellView(appContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell0Cell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Line spacing 2 and TEXT_BASELINE vertical alignment are set the same way on every text
        // cell in this class, so the left and right cells of a row always share one vertical
        // alignment.
        cell0Cell0.setLineSpacing(2);
        cell0Cell0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // The text view is set into its cell, and the cell added to the row, before the row is
        // passed to api, so api never receives a row that is still missing a cell.
        cell0.setContentView(cell0Cell0);
        row.addCell(cell0);
        N4TemplateCellView cell1 = new N4TemplateCellView(appContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell1Cell0 = new N4TemplateTextCellView(appContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell1Cell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell1Cell0.setLineSpacing(2);
        cell1Cell0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(cell1Cell0);
        row.addCell(cell1);
        // After this call api holds this layout's only row; neither this method nor its provider
        // adds any other row.
        api.addRow(row);

        // The provider captures cell0Cell0 and cell1Cell0, which are final so the anonymous class
        // may refer to them. Calling updateTemplate again rewrites the content of those two cells;
        // it never adds rows, so the layout stays fixed once built.
        return new N4TemplateProvider.TemplateUpdateProvider () {
            public void updateTemplate(Object value, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
                // Every selector below is resolved against this cast of the update's own argument,
                // so the cells show whatever value the latest update passed in.
                RegisterBonInlineFooterTemplateValue value0 = (RegisterBonInlineFooterTemplateValue) value;
                // chooseValue gets two null candidates and the fallback TemporalValue.NONE, the
                // same constant arguments on every call, so each update sets the same temporal
                // value; the next line does the same for the status level with StatusLevel.NONE.
                cell0Cell0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, null, TemporalValue.NONE));
                cell0Cell0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, null, StatusLevel.NONE));
                // A new builder is created for each cell on each update, so text built during an
                // earlier update is never appended to again.
                N4TemplatePortionBuilder builder0 = new N4TemplatePortionBuilder(value0);
                // appendEmphasis is called before and endEmphasis after the total.left selector,
                // so only the total text lies inside the emphasis; the right cell below repeats
                // the pattern for total.right.
                builder0.appendEmphasis();
                builder0.appendSelector("total.left", null);
                builder0.endEmphasis();
                // setContent runs only after the builder is complete, so the cell receives the
                // finished spannable text in a single assignment.
                cell0Cell0.setContent(builder0.getSpannableText());
                cell1Cell0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, null, TemporalValue.NONE));
                cell1Cell0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(value0);
                builder1.appendEmphasis();
                builder1.appendSelector("total.right", null);
                builder1.endEmphasis();
                cell1Cell0.setContent(builder1.getSpannableText());
            }

        };
    }

    /**
     * Layout for exactly one discount and no rewards: three rows, in order the discount row, a
     * divider row and the total row. The plain layouts follow the rule 2n+1 rows for n discounts,
     * so here 2*1+1 = 3. The returned provider captures the four text views only; the divider has
     * no content to update.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_1_entryVariant1(N4TemplateRowAPI api, Object value, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
        final Context appContext = api.getViewContext();
        RegisterBonInlineFooterTemplateValue value0 = (RegisterBonInlineFooterTemplateValue) value;
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell0 = new N4TemplateCellView(appContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The left cell of a discount row is later given the discount's icon followed by its left
        // text; the right cell is given only the right text, with no icon.
        final N4TemplateTextCellView cell0Cell0 = new N4TemplateTextCellView(appContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell0Cell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0Cell0.setLineSpacing(2);
        cell0Cell0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell0.setContentView(cell0Cell0);
        row0.addCell(cell0);
        N4TemplateCellView cell1 = new N4TemplateCellView(appContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell1Cell0 = new N4TemplateTextCellView(appContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell1Cell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell1Cell0.setLineSpacing(2);
        cell1Cell0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(cell1Cell0);
        row0.addCell(cell1);
        api.addRow(row0);
        // The divider row sits between the discount and the total, giving the order discount,
        // divider, total.
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell2 = new N4TemplateCellView(appContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The divider is built with CellSizeType.CONTENT, CellSize.NONE and false as its last
        // argument. In the reward layouts the divider directly after the total passes true
        // instead, so that flag is what sets the two kinds of divider apart.
        final N4TemplateHorizontalDividerCellView cell2Cell0 = new N4TemplateHorizontalDividerCellView(appContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        // Dividers are centred vertically with CENTER, whereas the text cells use TEXT_BASELINE.
        cell2Cell0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell2.setContentView(cell2Cell0);
        row1.addCell(cell2);
        api.addRow(row1);
        // The total row is set up exactly like the single row of the zero-discount layout and is
        // always the last row of a plain layout.
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell3 = new N4TemplateCellView(appContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell3Cell0 = new N4TemplateTextCellView(appContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell3Cell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell3Cell0.setLineSpacing(2);
        cell3Cell0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell3.setContentView(cell3Cell0);
        row2.addCell(cell3);
        N4TemplateCellView cell4 = new N4TemplateCellView(appContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell4Cell0 = new N4TemplateTextCellView(appContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell4Cell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell4Cell0.setLineSpacing(2);
        cell4Cell0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell4.setContentView(cell4Cell0);
        row2.addCell(cell4);
        api.addRow(row2);

        // The provider closes over cell0Cell0, cell1Cell0, cell3Cell0 and cell4Cell0; there is no
        // cell2 text view because the index 2 went to the divider cell.
        return new N4TemplateProvider.TemplateUpdateProvider () {
            public void updateTemplate(Object value, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
                RegisterBonInlineFooterTemplateValue value0 = (RegisterBonInlineFooterTemplateValue) value;
                cell0Cell0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, null, TemporalValue.NONE));
                cell0Cell0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder0 = new N4TemplatePortionBuilder(value0);
                // The icon and left text of discounts[0] are appended only when whenSetOrNot
                // reports that entry as set. When it does not, nothing from discount 0 is
                // appended, and the cell still receives setContent with that builder's text, so
                // every update assigns fresh content to this cell.
                if (N4TemplateBuilderBase.whenSetOrNot(value0, "discounts[0]", null)) {
                    builder0.appendIconWithSelector("discounts[0].icon", false);
                    builder0.appendSelector("discounts[0].left", null);
                }
                cell0Cell0.setContent(builder0.getSpannableText());
                cell1Cell0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, null, TemporalValue.NONE));
                cell1Cell0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(value0);
                // The right cell repeats the whenSetOrNot test on its own instead of reusing the
                // left cell's result, so each cell's content depends only on its own guard.
                if (N4TemplateBuilderBase.whenSetOrNot(value0, "discounts[0]", null)) {
                    builder1.appendSelector("discounts[0].right", null);
                }
                cell1Cell0.setContent(builder1.getSpannableText());
                // The total cells have no guard: total.left and total.right are selected on every
                // update, whatever the number of discounts.
                cell3Cell0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, null, TemporalValue.NONE));
                cell3Cell0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(value0);
                builder2.appendEmphasis();
                builder2.appendSelector("total.left", null);
                builder2.endEmphasis();
                cell3Cell0.setContent(builder2.getSpannableText());
                cell4Cell0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, null, TemporalValue.NONE));
                cell4Cell0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(value0);
                builder3.appendEmphasis();
                builder3.appendSelector("total.right", null);
                builder3.endEmphasis();
                cell4Cell0.setContent(builder3.getSpannableText());
            }

        };
    }


    // Builds the footer rows for two discount lines and the total, each followed by a divider,
    // and returns an updater that fills the text cells from the bound value.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_2_entriesVariant1(final N4TemplateRowAPI tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_2_entries, 
        Object at_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_2_entriesVariant1View,
        Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType formattingClassSet) {
        
        // The long first parameter is the row API that every addRow call below appends to; the
        // data parameter is cast to the footer value on the next line, in the same position as
        // value in the other fill methods.
        final Context ctx = tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_2_entries.getViewContext();
        final RegisterBonInlineFooterTemplateValue value = (RegisterBonInlineFooterTemplateValue) data;
        
        // The row variable is later reassigned for each divider row, so each instance has to be
        // passed to addRow before that reassignment, as the code below does; reassigning first
        // would lose the earlier row.
        N4TemplateRow row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
        
            // first discount row
            
            N4TemplateCellView leftCell = new N4TemplateCellView( ctx,  N4TemplateCellView.TemplateType.AUTO_SIZE );
            
            // Each text view gets its own variable and is never reassigned, because the updater
            // below captures it and Java only lets an anonymous class capture effectively final
            // locals. The cell views and rows are not captured, which is why leftCell and row can
            // be reused for later rows.
            N4TemplateTextCellView tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts__left = new N4TemplateTextCellView( ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
            
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts__left.setHorizontalAlignment (N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts__left.setLineSpacing( 2 );
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts__left.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            leftCell.setContentView( tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts__left );
            
            row.addCell( leftCell );
            
            // The right cell of the first discount row gets its own N4TemplateCellView instead of
            // reusing leftCell, since both cells must be in the row at the same time.
            N4TemplateCellView rightCell = new N4TemplateCellView( ctx,  N4TemplateCellView.TemplateType.AUTO_SIZE );
            
            N4TemplateTextCellView tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts__right = new N4TemplateTextCellView( ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
            
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts__right.setHorizontalAlignment (N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts__right.setLineSpacing( 2 );
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts__right.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            rightCell.setContentView( tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts__right );
            
            row.addCell( rightCell );
            
            // Appends the first discount row; the row API now holds one row, and the divider row
            // built next becomes the second.
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_2_entries.addRow( row );
            
            // divider row
            
            row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
            
            leftCell = new N4TemplateCellView( ctx,  N4TemplateCellView.TemplateType.AUTO_SIZE );
            
            N4TemplateHorizontalDividerCellView tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_null = new N4TemplateHorizontalDividerCellView( ctx,  N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false );
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_null.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            
            leftCell.setContentView( tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_null );
            
            row.addCell( leftCell );
            
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_2_entries.addRow( row );
            
            // second discount row
            
            N4TemplateRow discount1Row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
            
            N4TemplateCellView discount1LeftCell = new N4TemplateCellView( ctx,  N4TemplateCellView.TemplateType.AUTO_SIZE );
            
            N4TemplateTextCellView tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts___index_1left = new N4TemplateTextCellView( ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
            
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts___index_1left.setHorizontalAlignment (N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts___index_1left.setLineSpacing( 2 );
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts___index_1left.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            discount1LeftCell.setContentView( tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts___index_1left );
            
            discount1Row.addCell( discount1LeftCell );
            
            N4TemplateCellView discount1RightCell = new N4TemplateCellView( ctx,  N4TemplateCellView.TemplateType.AUTO_SIZE );
            
            N4TemplateTextCellView tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts___index_1right = new N4TemplateTextCellView( ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
            
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts___index_1right.setHorizontalAlignment (N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts___index_1right.setLineSpacing( 2 );
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts___index_1right.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            discount1RightCell.setContentView( tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts___index_1right );
            
            discount1Row.addCell( discount1RightCell );
            
            // After this call the row API holds three rows: discount 0, divider, discount 1. The
            // second divider and the total follow, for 2*2+1 = 5 rows in all.
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_2_entries.addRow( discount1Row );
            
            // divider row
            
            row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
            
            // leftCell can be reused here because its earlier cell was already added to its row and
            // is not captured.
            leftCell = new N4TemplateCellView( ctx,  N4TemplateCellView.TemplateType.AUTO_SIZE );
            
            N4TemplateHorizontalDividerCellView tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_null_index_1 = new N4TemplateHorizontalDividerCellView( ctx,  N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false );
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_null_index_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            
            leftCell.setContentView( tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_null_index_1 );
            
            row.addCell( leftCell );
            
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_2_entries.addRow( row );
            
        // total row
        N4TemplateRow totalRow = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
        
        // The total row uses its own named cells and is added last, making it the fifth row.
        N4TemplateCellView totalLeftCell = new N4TemplateCellView( ctx,  N4TemplateCellView.TemplateType.AUTO_SIZE );
            
            N4TemplateTextCellView tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_totalleft = new N4TemplateTextCellView( ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
            
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_totalleft.setHorizontalAlignment (N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_totalleft.setLineSpacing( 2 );
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_totalleft.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            totalLeftCell.setContentView( tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_totalleft );
        
        totalRow.addCell( totalLeftCell );
        
        N4TemplateCellView totalRightCell = new N4TemplateCellView( ctx,  N4TemplateCellView.TemplateType.AUTO_SIZE );
            
            N4TemplateTextCellView tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_totalright = new N4TemplateTextCellView( ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
            
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_totalright.setHorizontalAlignment (N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_totalright.setLineSpacing( 2 );
            tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_totalright.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            totalRightCell.setContentView( tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_totalright );
        
        totalRow.addCell( totalRightCell );
        
        tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_2_entries.addRow( totalRow );
        
        // The provider is kept in a local and returned at the end. It captures the six text views
        // for discount 0, discount 1 and the total, and none of the dividers.
        N4TemplateProvider.TemplateUpdateProvider provider = new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object templateValue, Object context, N4TemplateBoxType boxType,
                    N4BasicTemplateStyleSetType formattingClassSet) {
                        // A method of an anonymous class may declare a local with the same name as
                        // a local of the enclosing method, which a lambda may not. Here value
                        // shadows the outer value, so every selector below reads the value given
                        // to this update.
                        RegisterBonInlineFooterTemplateValue value = (RegisterBonInlineFooterTemplateValue) templateValue;

                        // first discount row
                        tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts__left.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
                        tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts__left.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );
                        
                        N4TemplatePortionBuilder discountLeftBuilder = new N4TemplatePortionBuilder(value);
                        
                // discounts[0] is tested before its icon and left text are appended; when the
                // guard is false the left cell still gets setContent, with nothing from discount 0
                // in its text.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "discounts[0]", null)) 
                {
                discountLeftBuilder.appendIconWithSelector("discounts[0].icon", false);
                discountLeftBuilder.appendSelector( "discounts[0].left", null );
                }
                        tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts__left.setContent( discountLeftBuilder.getSpannableText() );

                        tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts__right.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
                        tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts__right.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );
                        
                        N4TemplatePortionBuilder discountRightBuilder = new N4TemplatePortionBuilder(value);
                        
                        if (N4TemplateBuilderBase.whenSetOrNot(value, "discounts[0]", null)) 
                {
                discountRightBuilder.appendSelector( "discounts[0].right", null );
                }
                        tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts__right.setContent( discountRightBuilder.getSpannableText() );

                        // second discount row
                        tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts___index_1left.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
                        tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts___index_1left.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );
                        
                        N4TemplatePortionBuilder discount1LeftBuilder = new N4TemplatePortionBuilder(value);
                        
                // The same guard for index 1. If this provider is later updated with a value for
                // which whenSetOrNot reports discounts[1] as not set, the second discount row gets
                // no discount text, while the row itself stays in the layout.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "discounts[1]", null)) 
                {
                discount1LeftBuilder.appendIconWithSelector("discounts[1].icon", false);
                discount1LeftBuilder.appendSelector( "discounts[1].left", null );
                }
                        tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts___index_1left.setContent( discount1LeftBuilder.getSpannableText() );

                        tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts___index_1right.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
                        tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts___index_1right.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );
                        
                        N4TemplatePortionBuilder discount1RightBuilder = new N4TemplatePortionBuilder(value);
                        
                        if (N4TemplateBuilderBase.whenSetOrNot(value, "discounts[1]", null)) 
                {
                discount1RightBuilder.appendSelector( "discounts[1].right", null );
                }
                        tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_discounts___index_1right.setContent( discount1RightBuilder.getSpannableText() );

                        // total row
                        tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_totalleft.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
                        tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_totalleft.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );
                        
                        N4TemplatePortionBuilder totalLeftBuilder = new N4TemplatePortionBuilder(value);
                        
                        // Both total texts are placed inside an emphasis and selected without a
                        // guard, as in every layout of this class.
                        totalLeftBuilder.appendEmphasis();
                        totalLeftBuilder.appendSelector( "total.left", null);
                        totalLeftBuilder.endEmphasis(); 
                                
                        tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_totalleft.setContent( totalLeftBuilder.getSpannableText() );                   
                    
                        tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_totalright.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
                        tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_totalright.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );
                        
                        N4TemplatePortionBuilder totalRightBuilder = new N4TemplatePortionBuilder(value);
                        
                        totalRightBuilder.appendEmphasis();
                        totalRightBuilder.appendSelector( "total.right", null);
                        totalRightBuilder.endEmphasis(); 
                                
                        tmp_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooter_totalright.setContent( totalRightBuilder.getSpannableText() );                   
            }

    };

        // The caller receives only this provider. The rows were already appended to the row API
        // above, and no setContent call was made on their cells while building, so the cells get
        // content only through this provider's updateTemplate.
        return provider;
    }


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
        final RegisterBonInlineFooterTemplateValue value = (RegisterBonInlineFooterTemplateValue) params;
        // Here row is the N4TemplateRowAPI parameter, not a single row; each dynamicRow is a new
        // N4TemplateRow appended to it. The three-discount layout builds 2*3+1 = 7 rows: discount,
        // divider, discount, divider, discount, divider, total.
        final N4TemplateRow dynamicRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);


        // Cell: 'cell0'
        final N4TemplateCellView cellH = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // contentView0 is the left cell of row 0 and is written by the provider block labelled ROW
        // 0, CELL Cell0; it is final so the provider can read it.
        final N4TemplateTextCellView contentView0 = new N4TemplateTextCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.ADDITIONAL);

        // Text alignment
        contentView0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
          contentView0.setLineSpacing(2);
        contentView0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellH.setContentView(contentView0);

        dynamicRow.addCell(cellH);


        // Cell: 'cell1'
        final N4TemplateCellView cellH1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // contentView2 is the right cell of row 0 and receives discounts[0].right, without an
        // icon.
        final N4TemplateTextCellView contentView2 = new N4TemplateTextCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.ADDITIONAL);

        // Text alignment
        contentView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
          contentView2.setLineSpacing(2);
        contentView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellH1.setContentView(contentView2);

        dynamicRow.addCell(cellH1);

        // Appends row 0; row 1, the first divider, is built next.
        row.addRow(dynamicRow);
        // END Row: 'row0'

        // Row: 'row1'
        final N4TemplateRow dynamicRow2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);


        // Cell: 'cell0'
        final N4TemplateCellView cellH2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // contentView4 is a divider, not a text view, so the provider has no block for it; that is
        // why the provider's block labels jump from ROW 0 to ROW 2.
        final N4TemplateHorizontalDividerCellView contentView4 = new N4TemplateHorizontalDividerCellView(context,
                N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
                N4TemplateCellBaseContentAPI.CellSize.NONE,
                false);

        // Content alignment
        contentView4.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellH2.setContentView(contentView4);

        dynamicRow2.addCell(cellH2);

        row.addRow(dynamicRow2);
        // END Row: 'row1'

        // Row: 'row2'
        final N4TemplateRow dynamicRow4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);


        // Cell: 'cell0'
        final N4TemplateCellView cellH4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // contentView6 and contentView8 form row 2, the second discount, which the provider fills
        // from discounts[1].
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

        row.addRow(dynamicRow6);
        // END Row: 'row3'

        // Row: 'row4'
        final N4TemplateRow dynamicRow8 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);


        // Cell: 'cell0'
        final N4TemplateCellView cellH8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Row 4 holds the third discount, discounts[2], in contentView12 and contentView14; it is
        // the highest discount index this layout reads.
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
        // Row 5 is the divider between the last discount and the total; in this plain layout it
        // passes false, like the other two dividers.
        final N4TemplateHorizontalDividerCellView contentView16 = new N4TemplateHorizontalDividerCellView(context,
                N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
                N4TemplateCellBaseContentAPI.CellSize.NONE,
                false);

        // Content alignment
        contentView16.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellH10.setContentView(contentView16);

        dynamicRow10.addCell(cellH10);

        row.addRow(dynamicRow10);
        // END Row: 'row5'

        // Row: 'row6'
        final N4TemplateRow dynamicRow12 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);


        // Cell: 'cell0'
        final N4TemplateCellView cellH12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Row 6, the last row, holds the total in contentView18 and contentView20.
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

        // After this call the row API holds seven rows, numbered 0 to 6 as in the row labels
        // above.
        row.addRow(dynamicRow12);
        // END Row: 'row6'



        return new N4TemplateProvider.TemplateUpdateProvider() {
            /**
             * Fills the text cells of the footer rows from the given value.
             */
            @Override
            public void updateTemplate(Object params, Object model, final N4TemplateBoxType boxConfig, final N4BasicTemplateStyleSetType basicTemplateStyleSet) {

                // Inside the provider, params is this update's value; its cast is named template,
                // and every selector below reads from it.
                final RegisterBonInlineFooterTemplateValue template = (RegisterBonInlineFooterTemplateValue)params;

                // ROW 0, CELL Cell0
        contentView0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        contentView0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                final N4TemplatePortionBuilder pathBuilderLanguage0 = new N4TemplatePortionBuilder(template);

                // Only when discounts[0] is set
                if (N4TemplateBuilderBase.whenSetOrNot(template, "discounts[0]", null)) {
                    // The icon is appended before the left text, so it comes first in the cell's
                    // content.
                    pathBuilderLanguage0.appendIconWithSelector("discounts[0].icon", false);
                    pathBuilderLanguage0.appendSelector("discounts[0].left", null);

                }

                contentView0.setContent(pathBuilderLanguage0.getSpannableText());


                // ROW 0, CELL Cell1
        contentView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        contentView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                final N4TemplatePortionBuilder pathBuilderLanguage1 = new N4TemplatePortionBuilder(template);

                // Only when discounts[0] is set
                if (N4TemplateBuilderBase.whenSetOrNot(template, "discounts[0]", null)) {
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

                // contentView12 is given content even when the discounts[2] guard is false, so the
                // third discount row is assigned fresh content on every update.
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


                // Row 6's left cell gets total.left between appendEmphasis and endEmphasis; the
                // emphasis is closed before getSpannableText is called on the builder.
                pathBuilderLanguage15.appendEmphasis();
                pathBuilderLanguage15.appendSelector("total.left", null);

                pathBuilderLanguage15.endEmphasis();

                contentView18.setContent(pathBuilderLanguage15.getSpannableText());


                // ROW 6, CELL Cell1
        contentView20.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        contentView20.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                final N4TemplatePortionBuilder pathBuilderLanguage16 = new N4TemplatePortionBuilder(template);


                pathBuilderLanguage16.appendEmphasis();
                pathBuilderLanguage16.appendSelector("total.right", null);

                pathBuilderLanguage16.endEmphasis();

                contentView20.setContent(pathBuilderLanguage16.getSpannableText());

            }


        };

    }


    // Lays out four discount rows and a total row, separated by dividers, and returns a provider
    // which fills their text from the bound value.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_4_entriesVariant1(final N4TemplateRowAPI templateRowAPI, final Object someInstance, final Object someKey, final N4TemplateBoxType InParamBoxType, final N4BasicTemplateStyleSetType InParamStyleSetType) {
        // Four-discount layout: 2*4+1 = 9 rows. The variable names row1 to row10 skip row8 and do
        // not count rows; the order of the addRow calls alone sets the order of rows in the row
        // API.
        final Context context = templateRowAPI.getViewContext();
        final RegisterBonInlineFooterTemplateValue templateInstance = (RegisterBonInlineFooterTemplateValue)someInstance;

        // Row
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // cellView2 and textCellView2 form the left half of the first discount row; the numbers in
        // these names are not row indices.
        final N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView2.setLineSpacing(2);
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

        templateRowAPI.addRow(row1);

        // Row
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Every divider in this layout passes false; a plain layout has no reward section, so no
        // true divider appears.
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

        // row3 is the second discount row, filled from discounts[1] by the provider.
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

        // row5 is the third discount row, filled from discounts[2].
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

        // row7 is the fourth discount row, filled from discounts[3], the highest index this layout
        // reads.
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

        // The fourth divider goes in here, so the next row, the total, is the ninth.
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

        // The final addRow appends the total row; the row API now holds nine rows.
        templateRowAPI.addRow(row10);

        // The provider captures ten text views, two for each discount row and two for the total,
        // and writes every one of them on each update.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(final Object someInstance, final Object someKey, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
                final RegisterBonInlineFooterTemplateValue templateInstance = (RegisterBonInlineFooterTemplateValue)someInstance;

                textCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(templateInstance);
                // When whenSetOrNot reports discounts[0] as not set, the left cell of the first
                // row gets neither icon nor text from that entry.
                if (N4TemplateBuilderBase.whenSetOrNot(templateInstance, "discounts[0]", null)) {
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
                // discounts[3] is the last entry this provider shows; no cell here reads
                // discounts[4], so a fifth discount in an updated value is not displayed by this
                // layout.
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
                // The total cells textCellView29 and textCellView30 are written last, each inside
                // an emphasis.
                builder29.appendEmphasis();
                builder29.appendSelector("total.left", null);
                builder29.endEmphasis();
                textCellView29.setContent(builder29.getSpannableText());

                textCellView30.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCellView30.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder30 = new N4TemplatePortionBuilder(templateInstance);
                builder30.appendEmphasis();
                builder30.appendSelector("total.right", null);
                builder30.endEmphasis();
                textCellView30.setContent(builder30.getSpannableText());
            }
        };
    }


    // Builds the footer template of the register receipt: the rows and cells of the layout,
    // and a provider that fills in the discount and total values on each update.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_5_entriesVariant1 (final N4TemplateRowAPI rowAPI, final Object instance, final Object dataSource, final N4TemplateBoxType box, final N4BasicTemplateStyleSetType type) {

      // Five-discount layout, which the selection expression also uses for any discount count
      // outside 0 to 4. It builds 2*5+1 = 11 rows: discount rows at the even indices 0 to 8, a
      // divider after each, then the total at index 10.
      final Context context = rowAPI.getViewContext();
      RegisterBonInlineFooterTemplateValue value = (RegisterBonInlineFooterTemplateValue)instance;

      //Set the grid row definition
      N4TemplateRow row_complete0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // The names encode row and side: row0_left and cell0_0_0_cell_left belong to row 0, left
      // side, and the provider's builder names follow the same pattern, such as
      // builder_0_0_0_cell_left.
      final N4TemplateCellView row0_left = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      final N4TemplateTextCellView cell0_0_0_cell_left = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cell0_0_0_cell_left.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell0_0_0_cell_left.setLineSpacing(2);
      cell0_0_0_cell_left.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row0_left.setContentView(cell0_0_0_cell_left);
      row_complete0.addCell(row0_left);

      final N4TemplateCellView row0_right = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      final N4TemplateTextCellView cell0_0_1_cell_right = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cell0_0_1_cell_right.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cell0_0_1_cell_right.setLineSpacing(2);
      cell0_0_1_cell_right.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row0_right.setContentView(cell0_0_1_cell_right);
      row_complete0.addCell(row0_right);

      // Each row is added to rowAPI only after all of its cells are added to it.
      rowAPI.addRow(row_complete0);
      N4TemplateRow row_complete1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      final N4TemplateCellView row1_left = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      // The odd rows 1, 3, 5, 7 and 9 each hold only a divider cell, and the provider has no code
      // for them.
      final N4TemplateHorizontalDividerCellView cell1_0_0_cell_left = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
      cell1_0_0_cell_left.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.CENTER);
      row1_left.setContentView(cell1_0_0_cell_left);
      row_complete1.addCell(row1_left);

      rowAPI.addRow(row_complete1);
      N4TemplateRow row_complete2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      final N4TemplateCellView row2_left = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      final N4TemplateTextCellView cell2_0_0_cell_left = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cell2_0_0_cell_left.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell2_0_0_cell_left.setLineSpacing(2);
      cell2_0_0_cell_left.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row2_left.setContentView(cell2_0_0_cell_left);
      row_complete2.addCell(row2_left);

      final N4TemplateCellView row2_right = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      final N4TemplateTextCellView cell2_0_1_cell_right = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cell2_0_1_cell_right.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cell2_0_1_cell_right.setLineSpacing(2);
      cell2_0_1_cell_right.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row2_right.setContentView(cell2_0_1_cell_right);
      row_complete2.addCell(row2_right);

      rowAPI.addRow(row_complete2);
      N4TemplateRow row_complete3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      final N4TemplateCellView row3_left = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      final N4TemplateHorizontalDividerCellView cell3_0_0_cell_left = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
      cell3_0_0_cell_left.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      row3_left.setContentView(cell3_0_0_cell_left);
      row_complete3.addCell(row3_left);

      rowAPI.addRow(row_complete3);
      N4TemplateRow row_complete4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      final N4TemplateCellView row4_left = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      final N4TemplateTextCellView cell4_0_0_cell_left = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cell4_0_0_cell_left.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell4_0_0_cell_left.setLineSpacing(2);
      cell4_0_0_cell_left.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row4_left.setContentView(cell4_0_0_cell_left);
      row_complete4.addCell(row4_left);

      final N4TemplateCellView row4_right = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      final N4TemplateTextCellView cell4_0_1_cell_right = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cell4_0_1_cell_right.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cell4_0_1_cell_right.setLineSpacing(2);
      cell4_0_1_cell_right.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row4_right.setContentView(cell4_0_1_cell_right);
      row_complete4.addCell(row4_right);

      rowAPI.addRow(row_complete4);
      N4TemplateRow row_complete5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      final N4TemplateCellView row5_left = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      final N4TemplateHorizontalDividerCellView cell5_0_0_cell_left = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
      cell5_0_0_cell_left.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      row5_left.setContentView(cell5_0_0_cell_left);
      row_complete5.addCell(row5_left);

      rowAPI.addRow(row_complete5);
      N4TemplateRow row_complete6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      final N4TemplateCellView row6_left = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      final N4TemplateTextCellView cell6_0_0_cell_left = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cell6_0_0_cell_left.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell6_0_0_cell_left.setLineSpacing(2);
      cell6_0_0_cell_left.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row6_left.setContentView(cell6_0_0_cell_left);
      row_complete6.addCell(row6_left);

      final N4TemplateCellView row6_right = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      final N4TemplateTextCellView cell6_0_1_cell_right = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cell6_0_1_cell_right.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cell6_0_1_cell_right.setLineSpacing(2);
      cell6_0_1_cell_right.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row6_right.setContentView(cell6_0_1_cell_right);
      row_complete6.addCell(row6_right);

      rowAPI.addRow(row_complete6);
      N4TemplateRow row_complete7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      final N4TemplateCellView row7_left = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      final N4TemplateHorizontalDividerCellView cell7_0_0_cell_left = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
      cell7_0_0_cell_left.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      row7_left.setContentView(cell7_0_0_cell_left);
      row_complete7.addCell(row7_left);

      rowAPI.addRow(row_complete7);
      N4TemplateRow row_complete8 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      final N4TemplateCellView row8_left = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      // Row 8 is the fifth discount row, filled from discounts[4].
      final N4TemplateTextCellView cell8_0_0_cell_left = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cell8_0_0_cell_left.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell8_0_0_cell_left.setLineSpacing(2);
      cell8_0_0_cell_left.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row8_left.setContentView(cell8_0_0_cell_left);
      row_complete8.addCell(row8_left);

      final N4TemplateCellView row8_right = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      final N4TemplateTextCellView cell8_0_1_cell_right = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cell8_0_1_cell_right.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cell8_0_1_cell_right.setLineSpacing(2);
      cell8_0_1_cell_right.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row8_right.setContentView(cell8_0_1_cell_right);
      row_complete8.addCell(row8_right);

      rowAPI.addRow(row_complete8);
      N4TemplateRow row_complete9 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      final N4TemplateCellView row9_left = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      final N4TemplateHorizontalDividerCellView cell9_0_0_cell_left = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
      cell9_0_0_cell_left.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      row9_left.setContentView(cell9_0_0_cell_left);
      row_complete9.addCell(row9_left);

      rowAPI.addRow(row_complete9);
      N4TemplateRow row_complete10 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      final N4TemplateCellView row10_left = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      // Row 10 is the total; its left and right text views are the last two cells the provider
      // writes.
      final N4TemplateTextCellView cell10_0_0_cell_left = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cell10_0_0_cell_left.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell10_0_0_cell_left.setLineSpacing(2);
      cell10_0_0_cell_left.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row10_left.setContentView(cell10_0_0_cell_left);
      row_complete10.addCell(row10_left);

      final N4TemplateCellView row10_right = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      final N4TemplateTextCellView cell10_0_1_cell_right = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cell10_0_1_cell_right.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cell10_0_1_cell_right.setLineSpacing(2);
      cell10_0_1_cell_right.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row10_right.setContentView(cell10_0_1_cell_right);
      row_complete10.addCell(row10_right);

      // After this call, rowAPI holds eleven rows, numbered 0 to 10.
      rowAPI.addRow(row_complete10);

      // The provider keeps references to the cells built above, so the layout is built once and
      // only the cell contents change on each update. Because the cells are captured by this
      // anonymous class, they must stay effectively final. Rebuilding them here would leave the
      // rows already added to rowAPI unchanged.
      return new N4TemplateProvider.TemplateUpdateProvider() {
        @Override
        public void updateTemplate(Object instance, Object expression, N4TemplateBoxType box, N4BasicTemplateStyleSetType type) {
          // The provider casts its own instance argument, not the one given at build time, so each
          // update shows the value passed to that update. Anything other than a
          // RegisterBonInlineFooterTemplateValue fails here with a ClassCastException.
          RegisterBonInlineFooterTemplateValue value = (RegisterBonInlineFooterTemplateValue) instance;

          //SET CONTENTS

          cell0_0_0_cell_left.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          cell0_0_0_cell_left.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

          N4TemplatePortionBuilder builder_0_0_0_cell_left = new N4TemplatePortionBuilder(value);

          // Row 0 reads discounts[0]. The guard is evaluated separately for the left and the right
          // cell, and in either case the cell receives setContent afterwards.
          if (N4TemplateBuilderBase.whenSetOrNot(value,  "discounts[0]", null)) {
            builder_0_0_0_cell_left.appendIconWithSelector("discounts[0].icon", false);
            builder_0_0_0_cell_left.appendSelector("discounts[0].left", null);
          }

          cell0_0_0_cell_left.setContent(builder_0_0_0_cell_left.getSpannableText());


          cell0_0_1_cell_right.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          cell0_0_1_cell_right.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

          N4TemplatePortionBuilder builder_0_0_1_cell_right = new N4TemplatePortionBuilder(value);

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

          // discounts[4] is the last index read. Example: a value with seven discounts is also
          // given this layout, and since only indices 0 to 4 are read, entries 5 and 6 do not
          // appear in the footer.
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

          // The total row, index 10, is written last, with emphasis around both selectors.
          builder_10_0_0_cell_left.appendEmphasis();
          builder_10_0_0_cell_left.appendSelector("total.left", null);
          builder_10_0_0_cell_left.endEmphasis();

          cell10_0_0_cell_left.setContent(builder_10_0_0_cell_left.getSpannableText());


          cell10_0_1_cell_right.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          cell10_0_1_cell_right.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

          N4TemplatePortionBuilder builder_10_0_1_cell_right = new N4TemplatePortionBuilder(value);
          builder_10_0_1_cell_right.appendEmphasis();
          builder_10_0_1_cell_right.appendSelector("total.right", null);
          builder_10_0_1_cell_right.endEmphasis();

          cell10_0_1_cell_right.setContent(builder_10_0_1_cell_right.getSpannableText());
        }
      };
    }


  /**
   * Layout for no discounts with at least one earned reward: 2*0+4 = 4 rows, namely the total, a
   * divider, a reward header and a reward list. Unlike the plain layouts, the reward layouts place
   * a divider after the total, and that divider passes true where the discount dividers pass
   * false.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_0_entries_and_earnedRewardsVariant1(N4TemplateRowAPI templateRowAPI, Object param, Object groupByValues, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
    final Context context = templateRowAPI.getViewContext();
    final RegisterBonInlineFooterTemplateValue value = (RegisterBonInlineFooterTemplateValue) param;
    // cellView and row are reused for every row. They are not captured by the provider, so
    // reassigning them is allowed, whereas cell101, cell102, cell301 and cell401 are final because
    // the provider reads them.
    N4TemplateCellView cellView;
    N4TemplateRow row;
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // Names such as cell101 and cell301 combine a row number and a cell number: row 1 cell 1,
      // row 3 cell 1. Row 2 is the divider and row 4, with cell401, is the list.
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
    // Each addRow comes after the row's last addCell; the next statement then reassigns row to a
    // new instance for the following row.
    templateRowAPI.addRow(row);
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // The last constructor argument is true here, where the dividers between discounts pass
      // false; in every reward layout this is the divider right below the total.
      N4TemplateHorizontalDividerCellView divider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, true);
      divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cellView.setContentView(divider);
      row.addCell(cellView);
    templateRowAPI.addRow(row);
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // The reward header uses formatting class CONTEXT instead of ADDITIONAL and sits alone in
      // its row, with no right cell.
      final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
      cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell301.setLineSpacing(2);
      cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellView.setContentView(cell301);
      row.addCell(cellView);
    templateRowAPI.addRow(row);
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // The reward list is an N4TemplateObjectEnumerationCellView in DOUBLE_LINE_ICON mode with
      // PRIMARY formatting and DEEMPHASISED strength; the provider fills its enumeration view with
      // one entry per reward.
      final N4TemplateObjectEnumerationCellView cell401 = new N4TemplateObjectEnumerationCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY, N4ObjectEnumerationValueView.Mode.DOUBLE_LINE_ICON, N4TemplateStrengthType.DEEMPHASISED);
      cell401.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cellView.setContentView(cell401);
      row.addCell(cellView);
    templateRowAPI.addRow(row);

    // The provider writes the two total cells, then the header, then the list, in row order.
    return new N4TemplateProvider.TemplateUpdateProvider() {

      @Override
      public void updateTemplate(final Object param, final Object groupByValues, final N4TemplateBoxType n4TemplateBoxType, final N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        final RegisterBonInlineFooterTemplateValue value = (RegisterBonInlineFooterTemplateValue) param;
        cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder n4TemplatePortionBuilder1;
        n4TemplatePortionBuilder1 = new N4TemplatePortionBuilder(value);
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
        // The header text comes from a translation key with one parameter, count, set to
        // earnedRewards.length read through PathSelector. With three rewards the map passed holds
        // count mapped to that length, 3.
        n4TemplatePortionBuilder6.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue.earnedRewards", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(value, "earnedRewards.length")));
        cell301.setContent(n4TemplatePortionBuilder6.getSpannableText());
        final N4ObjectEnumerationValueView<Void> objectEnumerationValueView7;
        // The enumeration view belongs to cell401, which is built once; each update refills that
        // same view instead of creating a new one.
        objectEnumerationValueView7 = cell401.getObjectEnumerationView();
        // beginUpdate here and endUpdate after the loop bracket all additions, so the entries for
        // this update are added inside one begin and end pair.
        objectEnumerationValueView7.beginUpdate();
        String mainValue8;
        // Iterates getEarnedRewards directly; if it returned null, the for-each would throw
        // NullPointerException. This layout is chosen only when the selecting value had at least
        // one reward, but updateTemplate does not check that again for the value it receives.
        for (final Object item : value.getEarnedRewards()) {
          final N4TemplateStringBuilder stringBuilder9;
          // The string builder is seeded with the reward item, not the footer value, so the
          // selectors left and right are looked up on the reward itself.
          stringBuilder9 = new N4TemplateStringBuilder(item);
          stringBuilder9.appendSelector("left", null);
          // getString is called once after left has been appended, and that result becomes the
          // main line; the same builder is used again after right is appended, with no clearing in
          // between.
          mainValue8 = stringBuilder9.getString();
          stringBuilder9.appendSelector("right", null);
          // Passes null as the first argument, then the main line, the builder's string taken
          // after the right selector, and the icon selected from the item and cast to String; an
          // icon of another type throws ClassCastException.
          objectEnumerationValueView7.addDoubleLineWithIcon(null, mainValue8, stringBuilder9.getString(), (String) PathSelector.select(item, "icon"));
        }
        // Closes the update opened by beginUpdate once every reward has been added.
        objectEnumerationValueView7.endUpdate();
      }
    };
  }

  /**
   * One discount plus rewards: 2*1+4 = 6 rows, in order discount, divider (false), total, divider
   * (true), header and list. Cell names use row and cell numbers, so cell301 and cell302 are the
   * total in row 3, cell501 the header and cell601 the list.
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
      // This divider separates the discount from the total and passes false as its last argument.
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
      // totalDivider passes true and follows the total, separating it from the reward section.
      N4TemplateHorizontalDividerCellView totalDivider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, true);
      totalDivider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cellView.setContentView(totalDivider);
      row.addCell(cellView);
    templateRowAPI.addRow(row);
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // cell501 is the reward header, formatted CONTEXT, in row 5.
      final N4TemplateTextCellView cell501 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
      cell501.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell501.setLineSpacing(2);
      cell501.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellView.setContentView(cell501);
      row.addCell(cellView);
    templateRowAPI.addRow(row);
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // cell601 is the reward list in row 6, the last row.
      final N4TemplateObjectEnumerationCellView cell601 = new N4TemplateObjectEnumerationCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY, N4ObjectEnumerationValueView.Mode.DOUBLE_LINE_ICON, N4TemplateStrengthType.DEEMPHASISED);
      cell601.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cellView.setContentView(cell601);
      row.addCell(cellView);
    templateRowAPI.addRow(row);

    return new N4TemplateProvider.TemplateUpdateProvider() {

      @Override
      public void updateTemplate(final Object param, final Object groupByValues, final N4TemplateBoxType n4TemplateBoxType, final N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        final RegisterBonInlineFooterTemplateValue value = (RegisterBonInlineFooterTemplateValue) param;
        cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder n4TemplatePortionBuilder1;
        n4TemplatePortionBuilder1 = new N4TemplatePortionBuilder(value);
        // Only discounts[0] is read in this layout, for its single discount row.
        if (N4TemplateBuilderBase.whenSetOrNot(value, "discounts[0]", null)) {
          n4TemplatePortionBuilder1.appendIconWithSelector("discounts[0].icon", false);
          n4TemplatePortionBuilder1.appendSelector("discounts[0].left", null);
        }
        cell101.setContent(n4TemplatePortionBuilder1.getSpannableText());
        cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder n4TemplatePortionBuilder3;
        n4TemplatePortionBuilder3 = new N4TemplatePortionBuilder(value);
        if (N4TemplateBuilderBase.whenSetOrNot(value, "discounts[0]", null)) {
          n4TemplatePortionBuilder3.appendSelector("discounts[0].right", null);
        }
        cell102.setContent(n4TemplatePortionBuilder3.getSpannableText());
        cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder n4TemplatePortionBuilder6;
        n4TemplatePortionBuilder6 = new N4TemplatePortionBuilder(value);
        // The total goes to cell301 and cell302 here, because the discount row and its divider
        // come before it.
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
        // The header count is read from earnedRewards.length on the same value whose rewards the
        // loop below iterates, so within one update the count and the list come from one value.
        n4TemplatePortionBuilder12.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue.earnedRewards", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(value, "earnedRewards.length")));
        cell501.setContent(n4TemplatePortionBuilder12.getSpannableText());
        final N4ObjectEnumerationValueView<Void> objectEnumerationValueView13;
        objectEnumerationValueView13 = cell601.getObjectEnumerationView();
        objectEnumerationValueView13.beginUpdate();
        String mainValue14;
        // Each reward becomes one double-line entry; with two rewards, two entries are added
        // between beginUpdate and endUpdate.
        for (final Object item : value.getEarnedRewards()) {
          final N4TemplateStringBuilder stringBuilder15;
          stringBuilder15 = new N4TemplateStringBuilder(item);
          stringBuilder15.appendSelector("left", null);
          mainValue14 = stringBuilder15.getString();
          stringBuilder15.appendSelector("right", null);
          objectEnumerationValueView13.addDoubleLineWithIcon(null, mainValue14, stringBuilder15.getString(), (String) PathSelector.select(item, "icon"));
        }
        objectEnumerationValueView13.endUpdate();
      }
    };
  }


    /**
     * Builds the footer rows for the register bon inline footer and returns the provider
     * that fills those rows with values.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_2_entries_and_earnedRewardsVariant1(N4TemplateRowAPI templateRowAPI, Object data, Object context, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        // The row variables use odd numbers, n4TemplateRow1, 3, 5 and so on up to 15, one per row,
        // so there are eight rows: 2*2+4 = 8.
        Context myContext = templateRowAPI.getViewContext();
        RegisterBonInlineFooterTemplateValue myData = (RegisterBonInlineFooterTemplateValue)data;

        N4TemplateRow n4TemplateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView n4TemplateCellView1 = new N4TemplateCellView(myContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

            // The text views here are not declared final, but none is ever reassigned, so each is
            // effectively final and the anonymous provider below may still capture it.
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

        N4TemplateRow n4TemplateRow3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView n4TemplateCellView3 = new N4TemplateCellView(myContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

            // The divider after the first discount passes false, as does the one after the second
            // discount in n4TemplateRow7.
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

            // n4TemplateRow9 is the total row, after two discount rows and two dividers.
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

            // This third divider passes true and follows the total, opening the reward section.
            N4TemplateHorizontalDividerCellView n4TemplateHorizontalDividerCellView3 = new N4TemplateHorizontalDividerCellView(myContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, true);
            n4TemplateHorizontalDividerCellView3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        n4TemplateCellView11.setContentView(n4TemplateHorizontalDividerCellView3);
        n4TemplateRow11.addCell(n4TemplateCellView11);
        templateRowAPI.addRow(n4TemplateRow11);

        N4TemplateRow n4TemplateRow13 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView n4TemplateCellView13 = new N4TemplateCellView(myContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

            // The reward header uses CONTEXT formatting and is the only cell in its row.
            N4TemplateTextCellView n4TemplateTextCellView13 = new N4TemplateTextCellView(myContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            n4TemplateTextCellView13.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            n4TemplateTextCellView13.setLineSpacing(2);
            n4TemplateTextCellView13.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView13.setContentView(n4TemplateTextCellView13);
        n4TemplateRow13.addCell(n4TemplateCellView13);
        templateRowAPI.addRow(n4TemplateRow13);

        N4TemplateRow n4TemplateRow15 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView n4TemplateCellView15 = new N4TemplateCellView(myContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

            // The reward list is in the last row; the provider fetches its enumeration view on
            // each update.
            N4TemplateObjectEnumerationCellView n4TemplateObjectEnumerationCellView1 = new N4TemplateObjectEnumerationCellView(myContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY, N4ObjectEnumerationValueView.Mode.DOUBLE_LINE_ICON, N4TemplateStrengthType.DEEMPHASISED);
            n4TemplateObjectEnumerationCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        n4TemplateCellView15.setContentView(n4TemplateObjectEnumerationCellView1);
        n4TemplateRow15.addCell(n4TemplateCellView15);
        templateRowAPI.addRow(n4TemplateRow15);

    // updateTemplate declares its own myData, which shadows the outer local of that name, so every
    // cell is filled from the value of the current update.
    return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object data, Object context, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                RegisterBonInlineFooterTemplateValue myData = (RegisterBonInlineFooterTemplateValue)data;

                        n4TemplateTextCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                        n4TemplateTextCellView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                        N4TemplatePortionBuilder n4TemplatePortionBuilder1 = new N4TemplatePortionBuilder(myData);
                        // The four discount cells are guarded by discounts[0] and discounts[1];
                        // the total and header cells further down have no guard.
                        if (N4TemplateBuilderBase.whenSetOrNot(myData, "discounts[0]", null)) {
                        n4TemplatePortionBuilder1.appendIconWithSelector("discounts[0].icon", false);
                        n4TemplatePortionBuilder1.appendSelector("discounts[0].left", null);
                        }
                        n4TemplateTextCellView1.setContent(n4TemplatePortionBuilder1.getSpannableText());

                        n4TemplateTextCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                        n4TemplateTextCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                        N4TemplatePortionBuilder n4TemplatePortionBuilder2 = new N4TemplatePortionBuilder(myData);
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
                            // The count parameter is whatever PathSelector.select returns for
                            // earnedRewards.length, passed on without conversion.
                            n4TemplatePortionBuilder13.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue.earnedRewards",
                                    N4TemplateBuilderBase.toHashMap("count", PathSelector.select(myData, "earnedRewards.length")));
                        n4TemplateTextCellView13.setContent(n4TemplatePortionBuilder13.getSpannableText());

                        // The view is fetched from the captured enumeration cell on each update
                        // rather than stored, and the same view is refilled every time.
                        N4ObjectEnumerationValueView<Void> n4TemplateObjectEnumerationView23 = n4TemplateObjectEnumerationCellView1.getObjectEnumerationView();
                        n4TemplateObjectEnumerationView23.beginUpdate();
                        // Each reward builder is seeded with the reward, not with myData, so left,
                        // right and icon are looked up on that reward.
                        for (Object reward : myData.getEarnedRewards()) {
                        N4TemplateStringBuilder rewardTextBuilder = new N4TemplateStringBuilder(reward);
                        rewardTextBuilder.appendSelector("left", null);
                        String leftText = rewardTextBuilder.getString();
                        // the builder keeps appending, so the second line holds left and right text
                        rewardTextBuilder.appendSelector("right", null);
                        n4TemplateObjectEnumerationView23.addDoubleLineWithIcon(null, leftText, rewardTextBuilder.getString(), (String) PathSelector.select(reward, "icon"));
                        }
                        n4TemplateObjectEnumerationView23.endUpdate();
            }
        };
    }


  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_3_entries_and_earnedRewardsVariant1(final N4TemplateRowAPI templateRowAPI, final Object templateValue, final Object templateConfig, final N4TemplateBoxType templateBoxType, final N4BasicTemplateStyleSetType styleType) {
  // Three discounts plus rewards: 2*3+4 = 10 rows. The row order is set by the order of the addRow
  // calls, which follow the Row 0 to Row 8 labels and then the list row; the row variable names do
  // not count rows.
  final Context context = templateRowAPI.getViewContext();

  final RegisterBonInlineFooterTemplateValue typedTemplateValue = (RegisterBonInlineFooterTemplateValue) templateValue;
	// Row 0
	final N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Each text view is paired with a cell named ...Container; the provider captures only the
		// text views, through final names such as discountLeft and totalRight.
		final N4TemplateCellView discountLeftContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView discountLeft = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		discountLeft.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		discountLeft.setLineSpacing(2);
		discountLeft.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		discountLeftContainer.setContentView(discountLeft);
		firstRow.addCell(discountLeftContainer);
			final N4TemplateCellView discountRightContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView discountRight = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
			discountRight.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			discountRight.setLineSpacing(2);
			discountRight.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			discountRightContainer.setContentView(discountRight);
			firstRow.addCell(discountRightContainer);
			templateRowAPI.addRow(firstRow);
	// Row 1
	final N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// The first divider, after the first discount, passes false.
		final N4TemplateCellView dividerContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateHorizontalDividerCellView divider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		dividerContainer.setContentView(divider);
		secondRow.addCell(dividerContainer);
		templateRowAPI.addRow(secondRow);
	// Row 2
	final N4TemplateRow fourthRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// The second discount row, which the provider's Row 2 block fills from discounts[1].
		final N4TemplateCellView secondDiscountLeftContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView secondDiscountLeft = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		secondDiscountLeft.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondDiscountLeft.setLineSpacing(2);
		secondDiscountLeft.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondDiscountLeftContainer.setContentView(secondDiscountLeft);
		fourthRow.addCell(secondDiscountLeftContainer);
			final N4TemplateCellView secondDiscountRightContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView secondDiscountRight = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
			secondDiscountRight.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			secondDiscountRight.setLineSpacing(2);
			secondDiscountRight.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			secondDiscountRightContainer.setContentView(secondDiscountRight);
			fourthRow.addCell(secondDiscountRightContainer);
			templateRowAPI.addRow(fourthRow);
	// Row 3
	final N4TemplateRow fifthRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView secondDividerContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateHorizontalDividerCellView secondDivider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		secondDivider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		secondDividerContainer.setContentView(secondDivider);
		fifthRow.addCell(secondDividerContainer);
		templateRowAPI.addRow(fifthRow);
	// Row 4
	final N4TemplateRow seventhRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// The third discount row reads discounts[2], the highest index this layout uses.
		final N4TemplateCellView thirdDiscountLeftContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView thirdDiscountLeft = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		thirdDiscountLeft.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		thirdDiscountLeft.setLineSpacing(2);
		thirdDiscountLeft.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		thirdDiscountLeftContainer.setContentView(thirdDiscountLeft);
		seventhRow.addCell(thirdDiscountLeftContainer);
			final N4TemplateCellView thirdDiscountRightContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView thirdDiscountRight = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
			thirdDiscountRight.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			thirdDiscountRight.setLineSpacing(2);
			thirdDiscountRight.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			thirdDiscountRightContainer.setContentView(thirdDiscountRight);
			seventhRow.addCell(thirdDiscountRightContainer);
			templateRowAPI.addRow(seventhRow);
	// Row 5
	final N4TemplateRow ninethRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView thirdDividerContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateHorizontalDividerCellView thirdDivider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		thirdDivider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		thirdDividerContainer.setContentView(thirdDivider);
		ninethRow.addCell(thirdDividerContainer);
		templateRowAPI.addRow(ninethRow);
	// Row 6
	final N4TemplateRow tenthRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// The total row, Row 6, after three discount rows and three dividers.
		final N4TemplateCellView totalLeftContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView totalLeft = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		totalLeft.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		totalLeft.setLineSpacing(2);
		totalLeft.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		totalLeftContainer.setContentView(totalLeft);
		tenthRow.addCell(totalLeftContainer);
			final N4TemplateCellView totalRightContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView totalRight = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
			totalRight.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			totalRight.setLineSpacing(2);
			totalRight.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			totalRightContainer.setContentView(totalRight);
			tenthRow.addCell(totalRightContainer);
			templateRowAPI.addRow(tenthRow);
	// Row 7
	final N4TemplateRow eleventhRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView totalDividerContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// totalDivider passes true, like the divider after the total in every reward layout.
		final N4TemplateHorizontalDividerCellView totalDivider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, true);
		totalDivider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		totalDividerContainer.setContentView(totalDivider);
		eleventhRow.addCell(totalDividerContainer);
		templateRowAPI.addRow(eleventhRow);
	// Row 8
	final N4TemplateRow thirteenthRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView earnedRewardsTitleContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// earnedRewardsTitle is the translated header, and its row, Row 8, has only this cell.
		final N4TemplateTextCellView earnedRewardsTitle = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		earnedRewardsTitle.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		earnedRewardsTitle.setLineSpacing(2);
		earnedRewardsTitle.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		earnedRewardsTitleContainer.setContentView(earnedRewardsTitle);
		thirteenthRow.addCell(earnedRewardsTitleContainer);
		templateRowAPI.addRow(thirteenthRow);
		// The list row is the tenth and last row; the provider's block for it is labelled Row 9.
		final N4TemplateRow fourteenthRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView earnedRewardsContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// earnedRewards is the list cell; the provider reads its enumeration view as
		// earnedRewardsView.
		final N4TemplateObjectEnumerationCellView earnedRewards = new N4TemplateObjectEnumerationCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY, N4ObjectEnumerationValueView.Mode.DOUBLE_LINE_ICON, N4TemplateStrengthType.DEEMPHASISED);
		earnedRewards.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		earnedRewardsContainer.setContentView(earnedRewards);
		fourteenthRow.addCell(earnedRewardsContainer);
		templateRowAPI.addRow(fourteenthRow);
		// The provider captures ten cells: six discount text views, two total text views, the
		// header and the list cell.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// SuppressWarnings with Duplicates only silences an IDE inspection for the repeated
			// blocks below; it has no effect at run time.
			@SuppressWarnings("Duplicates") @Override
			public void updateTemplate(Object templateValue, Object templateConfig, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleType) {
			  // typedTemplateValue here shadows the outer local of the same name, so every cell is
			  // filled from this update's argument.
			  final RegisterBonInlineFooterTemplateValue typedTemplateValue = (RegisterBonInlineFooterTemplateValue) templateValue;
				// Row 0, Cell 0
				discountLeft.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				discountLeft.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder sb0 = new N4TemplatePortionBuilder(typedTemplateValue);
				// Row 0 receives the icon and left text of discounts[0] only when the guard holds;
				// otherwise its builder gets nothing from that entry.
				if (N4TemplateBuilderBase.whenSetOrNot(typedTemplateValue, "discounts[0]", null)) {
					sb0.appendIconWithSelector("discounts[0].icon", false);
					sb0.appendSelector("discounts[0].left", null);
				}
				discountLeft.setContent(sb0.getSpannableText());
				// Row 0, Cell 1
				discountRight.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				discountRight.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder sb1 = new N4TemplatePortionBuilder(typedTemplateValue);
				if (N4TemplateBuilderBase.whenSetOrNot(typedTemplateValue, "discounts[0]", null)) {
					sb1.appendSelector("discounts[0].right", null);
				}
				discountRight.setContent(sb1.getSpannableText());
				// Row 2, Cell 0
				secondDiscountLeft.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				secondDiscountLeft.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder sb2 = new N4TemplatePortionBuilder(typedTemplateValue);
				if (N4TemplateBuilderBase.whenSetOrNot(typedTemplateValue, "discounts[1]", null)) {
					sb2.appendIconWithSelector("discounts[1].icon", false);
					sb2.appendSelector("discounts[1].left", null);
				}
				secondDiscountLeft.setContent(sb2.getSpannableText());
				// Row 2, Cell 1
				secondDiscountRight.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				secondDiscountRight.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder sb3 = new N4TemplatePortionBuilder(typedTemplateValue);
				if (N4TemplateBuilderBase.whenSetOrNot(typedTemplateValue, "discounts[1]", null)) {
					sb3.appendSelector("discounts[1].right", null);
				}
				secondDiscountRight.setContent(sb3.getSpannableText());
				// Row 4, Cell 0
				thirdDiscountLeft.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				thirdDiscountLeft.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder sb4 = new N4TemplatePortionBuilder(typedTemplateValue);
				if (N4TemplateBuilderBase.whenSetOrNot(typedTemplateValue, "discounts[2]", null)) {
					sb4.appendIconWithSelector("discounts[2].icon", false);
					sb4.appendSelector("discounts[2].left", null);
				}
				thirdDiscountLeft.setContent(sb4.getSpannableText());
				// Row 4, Cell 1
				thirdDiscountRight.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				thirdDiscountRight.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder sb5 = new N4TemplatePortionBuilder(typedTemplateValue);
				if (N4TemplateBuilderBase.whenSetOrNot(typedTemplateValue, "discounts[2]", null)) {
					sb5.appendSelector("discounts[2].right", null);
				}
				thirdDiscountRight.setContent(sb5.getSpannableText());
				// Row 6, Cell 0
				totalLeft.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				totalLeft.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder sb6 = new N4TemplatePortionBuilder(typedTemplateValue);
				sb6.appendEmphasis();
				sb6.appendSelector("total.left", null);
				sb6.endEmphasis();
				totalLeft.setContent(sb6.getSpannableText());
				// Row 6, Cell 1
				totalRight.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				totalRight.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder sb7 = new N4TemplatePortionBuilder(typedTemplateValue);
				sb7.appendEmphasis();
				sb7.appendSelector("total.right", null);
				sb7.endEmphasis();
				totalRight.setContent(sb7.getSpannableText());
				// Row 8, Cell 0
				earnedRewardsTitle.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				earnedRewardsTitle.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder sb8 = new N4TemplatePortionBuilder(typedTemplateValue);
				// The header count comes from earnedRewards.length on this update's value.
				sb8.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue.earnedRewards", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(typedTemplateValue, "earnedRewards.length")));
				earnedRewardsTitle.setContent(sb8.getSpannableText());
				// Row 9, Cell 0
				final N4ObjectEnumerationValueView<Void> earnedRewardsView = earnedRewards.getObjectEnumerationView();
				earnedRewardsView.beginUpdate();

// Each reward adds one entry; the string for left is taken before right is appended to the same
// builder.
for (Object item : typedTemplateValue.getEarnedRewards()) {
     final N4TemplateStringBuilder sb11 = new N4TemplateStringBuilder(item);
     sb11.appendSelector("left", null);
     final String left = sb11.getString();
     sb11.appendSelector("right", null);
     earnedRewardsView.addDoubleLineWithIcon(null, left, sb11.getString(), (String) PathSelector.select(item, "icon"));
}
				earnedRewardsView.endUpdate();
			}
		};
	}


	/**
	 * Builds the rows of the register bon inline footer with four discount entries, the total
	 * and the earned rewards, and returns a provider that fills those rows with values.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_4_entries_and_earnedRewardsVariant1(N4TemplateRowAPI rowAPI, Object inTemplateContent, Object inTemplatePlaceholderViewContext, N4TemplateBoxType inTemplateBoxType, N4BasicTemplateStyleSetType inTemplateStyleSet) {
		// Four discounts plus rewards: 2*4+4 = 12 rows, rowVar0 to rowVar11, appended in the order
		// of their numbers.
		final Context viewContext = rowAPI.getViewContext();
		RegisterBonInlineFooterTemplateValue inTemplateValue = (RegisterBonInlineFooterTemplateValue)inTemplateContent;

		N4TemplateRow rowVar0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellVar0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// textCellVar0 to textCellVar9 are the discount and total cells in order, two per text
		// row, and textCellVar10 is the reward header.
		N4TemplateTextCellView textCellVar0 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		textCellVar0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellVar0.setLineSpacing(2);
		textCellVar0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellVar0.setContentView(textCellVar0);
		rowVar0.addCell(cellVar0);
		N4TemplateCellView cellVar1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView textCellVar1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		textCellVar1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		textCellVar1.setLineSpacing(2);
		textCellVar1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellVar1.setContentView(textCellVar1);
		rowVar0.addCell(cellVar1);
		rowAPI.addRow(rowVar0);
		N4TemplateRow rowVar1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellVar2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// horizontalDividerCellVar0 to horizontalDividerCellVar3 pass false;
		// horizontalDividerCellVar4, after the total, passes true.
		N4TemplateHorizontalDividerCellView horizontalDividerCellVar0 = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		horizontalDividerCellVar0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellVar2.setContentView(horizontalDividerCellVar0);
		rowVar1.addCell(cellVar2);
		rowAPI.addRow(rowVar1);
		N4TemplateRow rowVar2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellVar3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView textCellVar2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		textCellVar2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellVar2.setLineSpacing(2);
		textCellVar2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellVar3.setContentView(textCellVar2);
		rowVar2.addCell(cellVar3);
		N4TemplateCellView cellVar4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView textCellVar3 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		textCellVar3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		textCellVar3.setLineSpacing(2);
		textCellVar3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellVar4.setContentView(textCellVar3);
		rowVar2.addCell(cellVar4);
		rowAPI.addRow(rowVar2);
		N4TemplateRow rowVar3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellVar5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateHorizontalDividerCellView horizontalDividerCellVar1 = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		horizontalDividerCellVar1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellVar5.setContentView(horizontalDividerCellVar1);
		rowVar3.addCell(cellVar5);
		rowAPI.addRow(rowVar3);
		N4TemplateRow rowVar4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellVar6 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView textCellVar4 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		textCellVar4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellVar4.setLineSpacing(2);
		textCellVar4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellVar6.setContentView(textCellVar4);
		rowVar4.addCell(cellVar6);
		N4TemplateCellView cellVar7 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView textCellVar5 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		textCellVar5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		textCellVar5.setLineSpacing(2);
		textCellVar5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellVar7.setContentView(textCellVar5);
		rowVar4.addCell(cellVar7);
		rowAPI.addRow(rowVar4);
		N4TemplateRow rowVar5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellVar8 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateHorizontalDividerCellView horizontalDividerCellVar2 = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		horizontalDividerCellVar2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellVar8.setContentView(horizontalDividerCellVar2);
		rowVar5.addCell(cellVar8);
		rowAPI.addRow(rowVar5);
		N4TemplateRow rowVar6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellVar9 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView textCellVar6 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		textCellVar6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellVar6.setLineSpacing(2);
		textCellVar6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellVar9.setContentView(textCellVar6);
		rowVar6.addCell(cellVar9);
		N4TemplateCellView cellVar10 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView textCellVar7 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		textCellVar7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		textCellVar7.setLineSpacing(2);
		textCellVar7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellVar10.setContentView(textCellVar7);
		rowVar6.addCell(cellVar10);
		rowAPI.addRow(rowVar6);
		N4TemplateRow rowVar7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellVar11 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateHorizontalDividerCellView horizontalDividerCellVar3 = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		horizontalDividerCellVar3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellVar11.setContentView(horizontalDividerCellVar3);
		rowVar7.addCell(cellVar11);
		rowAPI.addRow(rowVar7);
		// rowVar8 is the total row, the ninth of twelve.
		N4TemplateRow rowVar8 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellVar12 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView textCellVar8 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		textCellVar8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellVar8.setLineSpacing(2);
		textCellVar8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellVar12.setContentView(textCellVar8);
		rowVar8.addCell(cellVar12);
		N4TemplateCellView cellVar13 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView textCellVar9 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		textCellVar9.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		textCellVar9.setLineSpacing(2);
		textCellVar9.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellVar13.setContentView(textCellVar9);
		rowVar8.addCell(cellVar13);
		rowAPI.addRow(rowVar8);
		N4TemplateRow rowVar9 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellVar14 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// This divider passes true and follows the total, so the reward section comes after it.
		N4TemplateHorizontalDividerCellView horizontalDividerCellVar4 = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, true);
		horizontalDividerCellVar4.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellVar14.setContentView(horizontalDividerCellVar4);
		rowVar9.addCell(cellVar14);
		rowAPI.addRow(rowVar9);
		N4TemplateRow rowVar10 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellVar15 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The reward header, formatted CONTEXT, alone in rowVar10.
		N4TemplateTextCellView textCellVar10 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		textCellVar10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellVar10.setLineSpacing(2);
		textCellVar10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellVar15.setContentView(textCellVar10);
		rowVar10.addCell(cellVar15);
		rowAPI.addRow(rowVar10);
		N4TemplateRow rowVar11 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellVar16 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// objectEnumerationCellVar0 holds the reward list in rowVar11, the last row.
		N4TemplateObjectEnumerationCellView objectEnumerationCellVar0 = new N4TemplateObjectEnumerationCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY, N4ObjectEnumerationValueView.Mode.DOUBLE_LINE_ICON, N4TemplateStrengthType.DEEMPHASISED);
		objectEnumerationCellVar0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellVar16.setContentView(objectEnumerationCellVar0);
		rowVar11.addCell(cellVar16);
		rowAPI.addRow(rowVar11);

		// The provider captures eleven text views, textCellVar0 to textCellVar10, and the list
		// cell.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object templateContent, Object templatePlaceholderViewContext, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSet) {
				RegisterBonInlineFooterTemplateValue templateValue = (RegisterBonInlineFooterTemplateValue)templateContent;

				// The explicit type arguments TemporalValue and StatusLevel fix chooseValue's type
				// while both candidates are untyped null; the other layouts leave it to inference.
				textCellVar0.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
				textCellVar0.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder content3Builder = new N4TemplatePortionBuilder(templateValue);
				if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "discounts[0]", null)) {
					content3Builder.appendIconWithSelector("discounts[0].icon", false);
					content3Builder.appendSelector("discounts[0].left", null);
				}
				textCellVar0.setContent(content3Builder.getSpannableText());
				textCellVar1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
				textCellVar1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder content4Builder = new N4TemplatePortionBuilder(templateValue);
				if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "discounts[0]", null)) {
					content4Builder.appendSelector("discounts[0].right", null);
				}
				textCellVar1.setContent(content4Builder.getSpannableText());
				textCellVar2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
				textCellVar2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder content5Builder = new N4TemplatePortionBuilder(templateValue);
				if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "discounts[1]", null)) {
					content5Builder.appendIconWithSelector("discounts[1].icon", false);
					content5Builder.appendSelector("discounts[1].left", null);
				}
				textCellVar2.setContent(content5Builder.getSpannableText());
				textCellVar3.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
				textCellVar3.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder content6Builder = new N4TemplatePortionBuilder(templateValue);
				if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "discounts[1]", null)) {
					content6Builder.appendSelector("discounts[1].right", null);
				}
				textCellVar3.setContent(content6Builder.getSpannableText());
				textCellVar4.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
				textCellVar4.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder content7Builder = new N4TemplatePortionBuilder(templateValue);
				if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "discounts[2]", null)) {
					content7Builder.appendIconWithSelector("discounts[2].icon", false);
					content7Builder.appendSelector("discounts[2].left", null);
				}
				textCellVar4.setContent(content7Builder.getSpannableText());
				textCellVar5.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
				textCellVar5.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder content8Builder = new N4TemplatePortionBuilder(templateValue);
				if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "discounts[2]", null)) {
					content8Builder.appendSelector("discounts[2].right", null);
				}
				textCellVar5.setContent(content8Builder.getSpannableText());
				textCellVar6.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
				textCellVar6.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder content9Builder = new N4TemplatePortionBuilder(templateValue);
				// discounts[3] is the last entry read here, matching this layout's four discount
				// rows.
				if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "discounts[3]", null)) {
					content9Builder.appendIconWithSelector("discounts[3].icon", false);
					content9Builder.appendSelector("discounts[3].left", null);
				}
				textCellVar6.setContent(content9Builder.getSpannableText());
				textCellVar7.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
				textCellVar7.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder content10Builder = new N4TemplatePortionBuilder(templateValue);
				if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "discounts[3]", null)) {
					content10Builder.appendSelector("discounts[3].right", null);
				}
				textCellVar7.setContent(content10Builder.getSpannableText());
				textCellVar8.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
				textCellVar8.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder content11Builder = new N4TemplatePortionBuilder(templateValue);
				// The total cells are textCellVar8 and textCellVar9, each filled inside an
				// emphasis.
				content11Builder.appendEmphasis();
				content11Builder.appendSelector("total.left", null);
				content11Builder.endEmphasis();
				textCellVar8.setContent(content11Builder.getSpannableText());
				textCellVar9.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
				textCellVar9.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder content12Builder = new N4TemplatePortionBuilder(templateValue);
				content12Builder.appendEmphasis();
				content12Builder.appendSelector("total.right", null);
				content12Builder.endEmphasis();
				textCellVar9.setContent(content12Builder.getSpannableText());
				textCellVar10.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
				textCellVar10.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder content13Builder = new N4TemplatePortionBuilder(templateValue);
				// The header's count parameter is earnedRewards.length of this update's value.
				content13Builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue.earnedRewards", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(templateValue, "earnedRewards.length")));
				textCellVar10.setContent(content13Builder.getSpannableText());
				N4ObjectEnumerationValueView<Void> objectEnumerationCell_Enumeration = objectEnumerationCellVar0.getObjectEnumerationView();
				objectEnumerationCell_Enumeration.beginUpdate();
				// One entry is added per reward; the loop variable is the reward object on which
				// left, right and icon are selected.
				for (Object templateUpdateEnumVar0SelectionEntry : templateValue.getEarnedRewards()) {
					N4TemplateStringBuilder nodeAdd5Value = new N4TemplateStringBuilder(templateUpdateEnumVar0SelectionEntry);
					nodeAdd5Value.appendSelector("left", null);
					String nodeAdd5Label = nodeAdd5Value.getString();
					nodeAdd5Value.appendSelector("right", null);
					// nodeAdd5Secondary is taken after right is appended, from the same builder
					// whose earlier string became nodeAdd5Label.
					String nodeAdd5Secondary = nodeAdd5Value.getString();
					// The icon is selected from the reward on its own and cast to String before
					// being passed to addDoubleLineWithIcon.
					String nodeAdd5Icon = (String) PathSelector.select(templateUpdateEnumVar0SelectionEntry, "icon");
					objectEnumerationCell_Enumeration.addDoubleLineWithIcon(null, nodeAdd5Label, nodeAdd5Secondary, nodeAdd5Icon);
				}
				objectEnumerationCell_Enumeration.endUpdate();
			}
		};
	}


	/**
	 * Five discounts plus rewards, also used for any discount count outside 0 to 4 when rewards
	 * exist: 2*5+4 = 14 rows. Cell names combine row and cell numbers, so cell1101 and cell1102
	 * are the total in row 11 and cell1401 is the list in row 14.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_5_entries_and_earnedRewardsVariant1(N4TemplateRowAPI row, Object valueObject, Object contextObject, N4TemplateBoxType box, N4BasicTemplateStyleSetType prefs) {
		Context context = row.getViewContext();
	RegisterBonInlineFooterTemplateValue value = (RegisterBonInlineFooterTemplateValue)valueObject;
		//row 1
		N4TemplateRow nRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// cell0 is reassigned as the slot for every cell. The content views such as cell101 are
		// declared first and then assigned once, which still counts as effectively final, so the
		// provider can capture them.
		N4TemplateCellView cell0;
		
		cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell101;
		cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0.setContentView(cell101);
		
		
		// Two statements share this line: the left cell is added to nRow, then cell0 is reassigned
		// for the right cell.
		nRow.addCell(cell0);		cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell102;
		cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell102.setLineSpacing(2);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0.setContentView(cell102);
		
		
		// Again two statements: the right cell joins nRow, then nRow is passed to the row API as
		// its first row.
		nRow.addCell(cell0);		row.addRow(nRow);
		//row 2
		nRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateHorizontalDividerCellView cell201;
		// The divider after the first discount passes false, like the other discount dividers
		// here.
		cell201 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cell201.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell0.setContentView(cell201);
		
		
		nRow.addCell(cell0);		row.addRow(nRow);
		//row 3
		nRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell301;
		cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell301.setLineSpacing(2);
		cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0.setContentView(cell301);
		
		
		nRow.addCell(cell0);		cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell302;
		cell302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell302.setLineSpacing(2);
		cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0.setContentView(cell302);
		
		
		nRow.addCell(cell0);		row.addRow(nRow);
		//row 4
		nRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateHorizontalDividerCellView cell401;
		cell401 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cell401.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell0.setContentView(cell401);
		
		
		nRow.addCell(cell0);		row.addRow(nRow);
		//row 5
		nRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell501;
		cell501 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell501.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell501.setLineSpacing(2);
		cell501.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0.setContentView(cell501);
		
		
		nRow.addCell(cell0);		cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell502;
		cell502 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell502.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell502.setLineSpacing(2);
		cell502.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0.setContentView(cell502);
		
		
		nRow.addCell(cell0);		row.addRow(nRow);
		//row 6
		nRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateHorizontalDividerCellView cell601;
		cell601 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cell601.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell0.setContentView(cell601);
		
		
		nRow.addCell(cell0);		row.addRow(nRow);
		//row 7
		nRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell701;
		cell701 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell701.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell701.setLineSpacing(2);
		cell701.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0.setContentView(cell701);
		
		
		nRow.addCell(cell0);		cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell702;
		cell702 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell702.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell702.setLineSpacing(2);
		cell702.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0.setContentView(cell702);
		
		
		nRow.addCell(cell0);		row.addRow(nRow);
		//row 8
		nRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateHorizontalDividerCellView cell801;
		cell801 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cell801.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell0.setContentView(cell801);
		
		
		nRow.addCell(cell0);		row.addRow(nRow);
		//row 9
		nRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// cell901 and cell902 form row 9, the fifth discount row, which reads discounts[4].
		N4TemplateTextCellView cell901;
		cell901 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell901.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell901.setLineSpacing(2);
		cell901.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0.setContentView(cell901);
		
		
		nRow.addCell(cell0);		cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell902;
		cell902 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell902.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell902.setLineSpacing(2);
		cell902.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0.setContentView(cell902);
		
		
		nRow.addCell(cell0);		row.addRow(nRow);
		//row 10
		nRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateHorizontalDividerCellView cell1001;
		cell1001 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cell1001.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell0.setContentView(cell1001);
		
		
		nRow.addCell(cell0);		row.addRow(nRow);
		//row 11
		nRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell1101;
		cell1101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell1101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell1101.setLineSpacing(2);
		cell1101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0.setContentView(cell1101);
		
		
		nRow.addCell(cell0);		cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell1102;
		cell1102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell1102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell1102.setLineSpacing(2);
		cell1102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0.setContentView(cell1102);
		
		
		nRow.addCell(cell0);		row.addRow(nRow);
		//row 12
		nRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateHorizontalDividerCellView cell1201;
		// cell1201 passes true and follows the total, opening the reward section.
		cell1201 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, true);
		cell1201.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell0.setContentView(cell1201);
		
		
		nRow.addCell(cell0);		row.addRow(nRow);
		//row 13
		nRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell1301;
		// cell1301 is the reward header in row 13, formatted CONTEXT.
		cell1301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell1301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell1301.setLineSpacing(2);
		cell1301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0.setContentView(cell1301);
		
		
		nRow.addCell(cell0);		row.addRow(nRow);
		//row 14
		nRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateObjectEnumerationCellView cell1401;
		// cell1401 is the reward list in row 14, the last row.
		cell1401 = new N4TemplateObjectEnumerationCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY, N4ObjectEnumerationValueView.Mode.DOUBLE_LINE_ICON, N4TemplateStrengthType.DEEMPHASISED);
		cell1401.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell0.setContentView(cell1401);
		
		
		nRow.addCell(cell0);		row.addRow(nRow);
		// The provider captures fourteen cells: ten discount text views, two total text views, the
		// header and the list cell.
		return new N4TemplateProvider.TemplateUpdateProvider() { 
			@Override 
			public void updateTemplate(Object object, Object context, N4TemplateBoxType box, N4BasicTemplateStyleSetType preferences) {
   					// This value shadows the outer value, so the content comes from the object
   					// given to each update.
   					RegisterBonInlineFooterTemplateValue value = (RegisterBonInlineFooterTemplateValue)object;
					cell101.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,null,TemporalValue.NONE));
					
					cell101.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,null,StatusLevel.NONE));
					{
						// Each cell's builder sits in its own brace block, so the name builder can
						// be declared again for the next cell without clashing.
						N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
						if (N4TemplateBuilderBase.whenSetOrNot(value, "discounts[0]", null))
						{
							builder.appendIconWithSelector("discounts[0].icon", false);
							builder.appendSelector("discounts[0].left", null);
						}
						cell101.setContent(builder.getSpannableText());
					}
					
					cell102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,null,TemporalValue.NONE));
					
					cell102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,null,StatusLevel.NONE));
					{
						N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
						if (N4TemplateBuilderBase.whenSetOrNot(value, "discounts[0]", null))
						{
							builder.appendSelector("discounts[0].right", null);
						}
						cell102.setContent(builder.getSpannableText());
					}
					
					cell301.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,null,TemporalValue.NONE));
					
					cell301.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,null,StatusLevel.NONE));
					{
						N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
						if (N4TemplateBuilderBase.whenSetOrNot(value, "discounts[1]", null))
						{
							builder.appendIconWithSelector("discounts[1].icon", false);
							builder.appendSelector("discounts[1].left", null);
						}
						cell301.setContent(builder.getSpannableText());
					}
					
					cell302.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,null,TemporalValue.NONE));
					
					cell302.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,null,StatusLevel.NONE));
					{
						N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
						if (N4TemplateBuilderBase.whenSetOrNot(value, "discounts[1]", null))
						{
							builder.appendSelector("discounts[1].right", null);
						}
						cell302.setContent(builder.getSpannableText());
					}
					
					cell501.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,null,TemporalValue.NONE));
					
					cell501.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,null,StatusLevel.NONE));
					{
						N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
						if (N4TemplateBuilderBase.whenSetOrNot(value, "discounts[2]", null))
						{
							builder.appendIconWithSelector("discounts[2].icon", false);
							builder.appendSelector("discounts[2].left", null);
						}
						cell501.setContent(builder.getSpannableText());
					}
					
					cell502.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,null,TemporalValue.NONE));
					
					cell502.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,null,StatusLevel.NONE));
					{
						N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
						if (N4TemplateBuilderBase.whenSetOrNot(value, "discounts[2]", null))
						{
							builder.appendSelector("discounts[2].right", null);
						}
						cell502.setContent(builder.getSpannableText());
					}
					
					cell701.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,null,TemporalValue.NONE));
					
					cell701.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,null,StatusLevel.NONE));
					{
						N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
						if (N4TemplateBuilderBase.whenSetOrNot(value, "discounts[3]", null))
						{
							builder.appendIconWithSelector("discounts[3].icon", false);
							builder.appendSelector("discounts[3].left", null);
						}
						cell701.setContent(builder.getSpannableText());
					}
					
					cell702.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,null,TemporalValue.NONE));
					
					cell702.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,null,StatusLevel.NONE));
					{
						N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
						if (N4TemplateBuilderBase.whenSetOrNot(value, "discounts[3]", null))
						{
							builder.appendSelector("discounts[3].right", null);
						}
						cell702.setContent(builder.getSpannableText());
					}
					
					cell901.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,null,TemporalValue.NONE));
					
					cell901.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,null,StatusLevel.NONE));
					{
						N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
						// discounts[4] is the fifth and last discount read; a value with seven
						// discounts shows only its first five here.
						if (N4TemplateBuilderBase.whenSetOrNot(value, "discounts[4]", null))
						{
							builder.appendIconWithSelector("discounts[4].icon", false);
							builder.appendSelector("discounts[4].left", null);
						}
						cell901.setContent(builder.getSpannableText());
					}
					
					cell902.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,null,TemporalValue.NONE));
					
					cell902.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,null,StatusLevel.NONE));
					{
						N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
						if (N4TemplateBuilderBase.whenSetOrNot(value, "discounts[4]", null))
						{
							builder.appendSelector("discounts[4].right", null);
						}
						cell902.setContent(builder.getSpannableText());
					}
					
					cell1101.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,null,TemporalValue.NONE));
					
					cell1101.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,null,StatusLevel.NONE));
					{
						N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
						{
							// The inner braces around the emphasis calls only form a block; they
							// hold no condition.
							builder.appendEmphasis();
							builder.appendSelector("total.left", null);
							builder.endEmphasis();
						}
						cell1101.setContent(builder.getSpannableText());
					}
					
					cell1102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,null,TemporalValue.NONE));
					
					cell1102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,null,StatusLevel.NONE));
					{
						N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
						{
							builder.appendEmphasis();
							builder.appendSelector("total.right", null);
							builder.endEmphasis();
						}
						cell1102.setContent(builder.getSpannableText());
					}
					
					cell1301.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null,null,TemporalValue.NONE));
					
					cell1301.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null,null,StatusLevel.NONE));
					{
						N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
						// The header's translation key gets count from earnedRewards.length of
						// this update's value.
						builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue.earnedRewards", N4TemplateBuilderBase.toHashMap("count",PathSelector.select(value, "earnedRewards.length")));
						cell1301.setContent(builder.getSpannableText());
					}
					
					{
						// espv is the list view of cell1401, refilled between beginUpdate and
						// endUpdate on each update.
						N4ObjectEnumerationValueView<Void> espv = cell1401.getObjectEnumerationView();
						espv.beginUpdate();
						for(Object barrel: value.getEarnedRewards())
						{
							// The loop's builder is declared inside the loop body, after the
							// earlier blocks have closed, so it does not clash with their builder
							// names.
							N4TemplateStringBuilder builder = new N4TemplateStringBuilder(barrel);
							builder.appendSelector("left", null);
							java.lang.String firstLine = builder.getString();
							builder.appendSelector("right", null);
							// firstLine was read before right was appended, and the second line is
							// the builder's string read after it.
							espv.addDoubleLineWithIcon(null, firstLine, builder.getString(), (String) PathSelector.select(barrel, "icon"));
						}
						espv.endUpdate();
					}
				}};
	}
}
