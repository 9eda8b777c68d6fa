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

// Picks and builds the footer template view for the register bon inline footer, based on
// the template name, the class name and the discount and reward counts of the data object.
public class RegisterBonInlineFooterTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Returns a fill function only for the OUTPUT_FOOTER template when baseClass is null or
     * exactly the RegisterBonInlineFooter name. Every other request gets null, so another API can
     * answer it. The variant and adjectiveCount arguments do not affect the choice.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object value, int variant, String templateName, int adjectiveCount, String baseClass) {
        // baseClass is compared by exact string, so a subclass name or a different spelling falls
        // through to the null at the end.
        if (("OUTPUT_FOOTER".equals(templateName) && (baseClass == null || baseClass.equals("n4.ui.templates.sales.register.RegisterBonInlineFooterTemplateValue.RegisterBonInlineFooter")))) {
            // Builds the variant name as "with_" plus a discount bucket plus an optional rewards
            // suffix. Lengths 0 to 4 map to their own bucket; any other length falls into
            // "5_entries", so 7 discounts still select the five-entry layout. One or more earned
            // rewards append "_and_earnedRewards". For example, 2 discounts and 1 reward give
            // "with_2_entries_and_earnedRewards". The expression is parsed again on every call.
            JSONTransformator.JTLElement jtl = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",\"with_\",{\"IfThenElse\":[{\"Is\":[{\"Select\":\"obj##discounts.length\"},0]},\"0_entries\",{\"Is\":[{\"Select\":\"obj##discounts.length\"},1]},\"1_entry\",{\"Is\":[{\"Select\":\"obj##discounts.length\"},2]},\"2_entries\",{\"Is\":[{\"Select\":\"obj##discounts.length\"},3]},\"3_entries\",{\"Is\":[{\"Select\":\"obj##discounts.length\"},4]},\"4_entries\",\"5_entries\"]},{\"IfThenElse\":[{\"IsGreaterOrEqual\":[{\"Select\":\"obj##earnedRewards.length\"},1]},\"_and_earnedRewards\",\"\"]}]}");
            // A null result means the expression text could not be parsed. This fails loudly
            // instead of quietly returning no template.
            if (jtl == null) {
                throw new IllegalArgumentException("Generated JTL is invalid");
            } else {
                // The selectors in the expression read "obj##...", so the value has to be bound
                // under the key "obj".
                Map<String, Object> variables = new HashMap<String, Object>();
                variables.put("obj", value);
                // The expression only yields string literals joined together, so the cast holds.
                // If the expression is changed to produce something else, this line throws
                // ClassCastException.
                String templateNameNew = (String) JSONTransformator.transform(jtl, value, variables);
                // These literals must match the names the expression can produce, character for
                // character. If one is renamed on only one side, that case drops through to the
                // null below.
                if ("with_0_entries".equals(templateNameNew)) {
                    // The lambda defers building the rows until the caller invokes it with a row
                    // API. Picking a variant therefore adds no views yet.
                    return (N4TemplateRowAPI api, Object value1, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) -> fillTemplateView_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_0_entriesVariant1(api, value1, context, boxType, styleType);
                }
                if ("with_1_entry".equals(templateNameNew)) {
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
                if ("with_5_entries".equals(templateNameNew)) {
                    return (N4TemplateRowAPI api, Object value1, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) -> fillTemplateView_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_5_entriesVariant1(api, value1, context, boxType, styleType);
                }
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
                // Reached only when the computed name matches none of the twelve literals above.
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Layout for a footer with no discount lines: one row with the total text on the left and the
     * total amount on the right. The views are built once here. The returned provider rewrites
     * their text each time it is called.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_0_entriesVariant1(N4TemplateRowAPI api, Object value, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
        final Context appContext = api.getViewContext();
        RegisterBonInlineFooterTemplateValue value0 = (RegisterBonInlineFooterTemplateValue) value;
        // Medium row spacing, the same as every row in these footers, keeps the variants aligned
        // when the footer switches between them.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell0 = new N4TemplateCellView(appContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Both halves use size M and the ADDITIONAL formatting class with baseline alignment, so
        // left and right text share one baseline.
        final N4TemplateTextCellView cell0Cell0 = new N4TemplateTextCellView(appContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell0Cell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0Cell0.setLineSpacing(2);
        cell0Cell0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell0.setContentView(cell0Cell0);
        row.addCell(cell0);
        N4TemplateCellView cell1 = new N4TemplateCellView(appContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell1Cell0 = new N4TemplateTextCellView(appContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell1Cell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell1Cell0.setLineSpacing(2);
        cell1Cell0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(cell1Cell0);
        row.addCell(cell1);
        api.addRow(row);

        // The provider captures the final cell views and casts its own value argument. The text
        // therefore comes from the value passed at update time, not the one used to build the
        // layout.
        N4TemplateProvider.TemplateUpdateProvider updateProvider = new N4TemplateProvider.TemplateUpdateProvider () {
            public void updateTemplate(Object value, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
                RegisterBonInlineFooterTemplateValue value0 = (RegisterBonInlineFooterTemplateValue) value;
                // No temporal value or status level is supplied, so the NONE defaults are passed
                // for each cell on every update.
                cell0Cell0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, null, TemporalValue.NONE));
                cell0Cell0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder0 = new N4TemplatePortionBuilder(value0);
                // Emphasis is opened before the total selector and closed right after it, so only
                // the total text is emphasized.
                builder0.appendEmphasis();
                builder0.appendSelector("total.left", null);
                builder0.endEmphasis();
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

        return updateProvider;
    }

    /**
     * Layout for a footer with exactly one discount: a discount row, a divider row, then the total
     * row. This order is the visual order on screen.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterOUTPUT_FOOTERn4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue_RegisterBonInlineFooterwith_1_entryVariant1(N4TemplateRowAPI api, Object value, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
        final Context appContext = api.getViewContext();
        RegisterBonInlineFooterTemplateValue value0 = (RegisterBonInlineFooterTemplateValue) value;
        // Discount row: icon and label on the left, amount on the right.
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell0 = new N4TemplateCellView(appContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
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
        // Divider row separating the discount line from the total.
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell2 = new N4TemplateCellView(appContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The divider is sized by its content and centred vertically in its row.
        final N4TemplateHorizontalDividerCellView cell2Cell0 = new N4TemplateHorizontalDividerCellView(appContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell2Cell0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell2.setContentView(cell2Cell0);
        row1.addCell(cell2);
        api.addRow(row1);
        // Total row, built the same way as the only row of the zero-discount layout.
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

        N4TemplateProvider.TemplateUpdateProvider updateProvider = new N4TemplateProvider.TemplateUpdateProvider () {
            public void updateTemplate(Object value, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
                RegisterBonInlineFooterTemplateValue value0 = (RegisterBonInlineFooterTemplateValue) value;
                cell0Cell0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, null, TemporalValue.NONE));
                cell0Cell0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder0 = new N4TemplatePortionBuilder(value0);
                // The icon and label are appended only when discounts[0] passes the whenSetOrNot
                // check. Otherwise the cell gets the builder's text with nothing appended.
                if (N4TemplateBuilderBase.whenSetOrNot(value0, "discounts[0]", null)) {
                    // The icon comes before the label text, so it sits at the start of the left
                    // cell.
                    builder0.appendIconWithSelector("discounts[0].icon", false);
                    builder0.appendSelector("discounts[0].left", null);
                }
                cell0Cell0.setContent(builder0.getSpannableText());
                cell1Cell0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, null, TemporalValue.NONE));
                cell1Cell0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(value0);
                // Uses the same check as the left cell, so the amount never appears without its
                // label or the reverse.
                if (N4TemplateBuilderBase.whenSetOrNot(value0, "discounts[0]", null)) {
                    builder1.appendSelector("discounts[0].right", null);
                }
                cell1Cell0.setContent(builder1.getSpannableText());
                cell3Cell0.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, null, TemporalValue.NONE));
                cell3Cell0.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(value0);
                // Only the total is emphasized. The discount line above stays in plain ADDITIONAL
                // formatting.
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

        return updateProvider;
    }

}
