/*
 * Builds row-based layouts for option configuration line items shown in a placard list, choosing
 * one of four layouts from the item's variantID. getTemplateIDFor reads that field through a
 * one-rule JSON transformation and returns a lambda that forwards to a static builder, or null
 * when the attribute map, expected type or variant does not match. Each builder runs once against
 * a row API: it creates the cells, adds its rows in order, and returns an update provider. That
 * provider's updateTemplate writes the item's current values into the same cells it captured at
 * build time, so a build must come before any update. Generic shows name, amount, and quantity
 * with price; Free shows name and a badge on one row; Included and No show name, a badge spanning
 * two rows, and quantity with price underneath.
 */
package com.n4.framework.ui.templates.ui.templates.sales.options;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.options.OptionConfigurationLineItemTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.I18N;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields and all builders are static, so every piece of per-layout state lives in the
 * cells captured by the returned providers.
 */
public class OptionConfigurationLineItemTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * templateId and templateWrapperType are never read; only attributeMap, expectedType and the
     * value's variantID decide the result.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object value, int templateId, String attributeMap, int templateWrapperType, String expectedType) {
        // The literal comes first in each equals call, so a null attributeMap simply fails the
        // check instead of throwing. A null expectedType counts as a match, and so does the fully
        // qualified line item type name.
        if ("PLACARD_LIST".equals(attributeMap) && (expectedType == null || expectedType.equals("n4.ui.templates.sales.options.OptionConfigurationLineItemTemplateValue.OptionConfigurationLineItem"))) {
            // The transformation is parsed again on every call. A null parse result raises
            // IllegalArgumentException here rather than being handed on to transform.
            JSONTransformator.JTLElement template = JSONTransformator.transformationFromJSON("{\"Select\":\"obj##variantID\"}");
            if(template == null) {
                throw new IllegalArgumentException("Generated JTL is invalid");
            }

            // The select expression refers to obj, so the value being laid out is bound under
            // exactly that key.
            Map<String, Object> variables = new HashMap<>();
            variables.put("obj", value);

            // The cast accepts only a String or null; any other result type throws
            // ClassCastException. A null or unrecognised variant matches none of the four checks
            // and reaches the final return null. Example: a variantID of "Free" skips the Generic
            // check, matches the second, and returns the lambda that calls fillFreeTemplateView.
            String variant = (String) JSONTransformator.transform(template, value, variables);
            if ("Generic".equals(variant)) {
                // The lambda passes its arguments on by position, so its id parameter becomes the
                // builder's value and document becomes extraValue. The same holds for all four
                // variants.
                return (view, id, document, boxType, styleSet) -> {
                    return OptionConfigurationLineItemTemplateValueTemplateAPI.fillGenericTemplateView(view, id, document, boxType, styleSet);
                };
            }
            if ("Free".equals(variant)) {
                return (view, id, document, boxType, styleSet) -> {
                    return OptionConfigurationLineItemTemplateValueTemplateAPI.fillFreeTemplateView(view, id, document, boxType, styleSet);
                };
            }
            if ("Included".equals(variant)) {
                return (view, id, document, boxType, styleSet) -> {
                    return OptionConfigurationLineItemTemplateValueTemplateAPI.fillIncludedTemplateView(view, id, document, boxType, styleSet);
                };
            }
            if ("No".equals(variant)) {
                return (view, id, document, boxType, styleSet) -> {
                    return OptionConfigurationLineItemTemplateValueTemplateAPI.fillNoTemplateView(view, id, document, boxType, styleSet);
                };
            }
        }
        // A single null covers every miss: a non-placard attribute map, another expected type, or
        // an unknown variant.
        return null;
    }

    /**
     * Generic layout has two rows. The first holds the name in an AUTO_SIZE cell on the left and
     * the amount in a CONTENT_SIZE cell on the right. The second holds quantity and price in
     * SECONDARY formatting.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillGenericTemplateView(N4TemplateRowAPI templateAPI, Object value, Object extraValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        //Create variables for the template to be built.
        Context viewContext = templateAPI.getViewContext();
        // The cast runs before any cell or row is created, so a value of another type throws
        // ClassCastException without adding anything to templateAPI.
        OptionConfigurationLineItemTemplateValue template = (OptionConfigurationLineItemTemplateValue) value;
        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //Template code for the option name
        N4TemplateCellView cellView_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_1.setLineSpacing(2);
        cell_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_1.setContentView(cell_1);
        row.addCell(cellView_1);

        //Template code for the option amount
        N4TemplateCellView cellView_2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The amount uses N4TemplateValueCellView with that class's own FormattingClass enum,
        // while the text cells use N4TemplateFormattingClass.
        N4TemplateValueCellView cell_2 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_2.setContentView(cell_2);
        row.addCell(cellView_2);

        // Rows appear in the order they are added, so this first row must be added before row_2 is
        // built and added below it.
        templateAPI.addRow(row);
        final N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //Template code for the quantity and price
        N4TemplateCellView cellView_3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_3 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_3.setLineSpacing(2);
        cell_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_3.setContentView(cell_3);
        row_2.addCell(cellView_3);

        templateAPI.addRow(row_2);

        // The provider captures cell_1, cell_2 and cell_3. It reads only its value argument and
        // casts it again, because the value passed at update time need not be the one used at
        // build time. extraValue, boxType and styleSet are ignored.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object value, final Object extraValue, final N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                OptionConfigurationLineItemTemplateValue v = (OptionConfigurationLineItemTemplateValue)value;
                //Code for showing the option name
                cell_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Despite its name, cell_3Builder feeds cell_1, the option name. Each field gets a
                // fresh builder over v, and the second argument to appendValue is null throughout
                // this file.
                N4TemplatePortionBuilder cell_3Builder = new N4TemplatePortionBuilder(v);
                cell_3Builder.appendValue(v.getOptionName(), null);
                cell_1.setContent(cell_3Builder.getSpannableText());

                //Code for showing the option amount
                cell_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // cell_3Builder_2 fills cell_2, the amount cell on the right of the first row.
                N4TemplatePortionBuilder cell_3Builder_2 = new N4TemplatePortionBuilder(v);
                cell_3Builder_2.appendValue(v.getOptionAmount(), null);
                cell_2.setContent(cell_3Builder_2.getSpannableText());

                //Code for showing the quantity and price
                cell_3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // cell_3Builder_3 fills cell_3, the only cell of the second row.
                N4TemplatePortionBuilder cell_3Builder_3 = new N4TemplatePortionBuilder(v);
                cell_3Builder_3.appendValue(v.getQuantityAndPrice(), null);
                cell_3.setContent(cell_3Builder_3.getSpannableText());

            }
        };

    }

    /**
     * Free layout is a single row with name and badge and has no quantity and price row. Its badge
     * is vertically CENTER, whereas the two-row badge layouts use TOP.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillFreeTemplateView(N4TemplateRowAPI templateAPI, Object value, Object extraValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        //Create variables for the template to be built.
        Context viewContext = templateAPI.getViewContext();
        OptionConfigurationLineItemTemplateValue template = (OptionConfigurationLineItemTemplateValue) value;
        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //Template code for the option name
        N4TemplateCellView cellView_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_1.setLineSpacing(2);
        cell_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_1.setContentView(cell_1);
        row.addCell(cellView_1);

        //Template code for the badge
        N4TemplateCellView cellView_2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The badge cell takes no size in its constructor; its limit is set afterwards through
        // setMaxCellSize.
        N4TemplateBadgeCellView cell_2 = new N4TemplateBadgeCellView(viewContext);
        cell_2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cell_2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_2.setContentView(cell_2);
        row.addCell(cellView_2);

        templateAPI.addRow(row);

        // This provider captures cell_1 and cell_2. The badge gets fixed translated text instead
        // of a field from the item.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object value, final Object extraValue, final N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                OptionConfigurationLineItemTemplateValue v = (OptionConfigurationLineItemTemplateValue)value;
                //Code for showing the option name
                cell_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // cell_2Builder fills cell_1 with the option name, not the badge.
                N4TemplatePortionBuilder cell_2Builder = new N4TemplatePortionBuilder(v);
                cell_2Builder.appendValue(v.getOptionName(), null);
                cell_1.setContent(cell_2Builder.getSpannableText());

                //Code for showing the badge
                cell_2.setText(null, I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionConfigurationLineItemTemplateValue.badgeText.free"), null);
                cell_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Badges set their status with setStateStatusLevel, while text cells use
                // setStatusLevel. Here both alternatives are NONE.
                cell_2.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Every badge layout passes DEEMPHASISED and then NORMAL as the display mode
                // alternatives.
                cell_2.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));

            }
        };

    }

    /**
     * Included layout: the first row holds the name and a badge that spans two rows, aligned TOP.
     * The second row holds quantity and price plus a null placeholder where the badge continues.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillIncludedTemplateView(N4TemplateRowAPI templateAPI, Object value, Object extraValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        //Create variables for the template to be built.
        Context viewContext = templateAPI.getViewContext();
        OptionConfigurationLineItemTemplateValue template = (OptionConfigurationLineItemTemplateValue) value;
        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //Template code for the option name
        N4TemplateCellView cellView_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_1.setLineSpacing(2);
        cell_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_1.setContentView(cell_1);
        row.addCell(cellView_1);

        //Template code for the badge, spanning both rows
        N4TemplateCellView cellView_2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateBadgeCellView cell_2 = new N4TemplateBadgeCellView(viewContext);
        cell_2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cell_2.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellView_2.setContentView(cell_2);
        // The row span of 2 and the null second cell of row_2 belong together. Removing only one
        // of them leaves the two rows with two cells and one cell respectively.
        cellView_2.setRowSpan(2);
        row.addCell(cellView_2);

        templateAPI.addRow(row);
        final N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //Template code for the quantity and price
        N4TemplateCellView cellView_4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_4 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell_4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_4.setLineSpacing(2);
        cell_4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_4.setContentView(cell_4);
        row_2.addCell(cellView_4);

        //Blank template value to cover area where the badge is rendered.
        row_2.addCell(null);

        templateAPI.addRow(row_2);

        // This provider captures cell_1, cell_2 and cell_4. Nothing is ever written to the null
        // placeholder in row_2.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object value, final Object extraValue, final N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                OptionConfigurationLineItemTemplateValue v = (OptionConfigurationLineItemTemplateValue)value;
                //Code for showing the option name
                cell_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // cell_4Builder fills cell_1 with the option name, not cell_4.
                N4TemplatePortionBuilder cell_4Builder = new N4TemplatePortionBuilder(v);
                cell_4Builder.appendValue(v.getOptionName(), null);
                cell_1.setContent(cell_4Builder.getSpannableText());

                //Code for showing the badge
                cell_2.setText(null, I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionConfigurationLineItemTemplateValue.badgeText.included"), null);
                cell_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_2.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell_2.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));

                //Code for showing the quantity and price
                cell_4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // cell_3Builder_2 fills cell_4, the quantity and price cell in the second row.
                N4TemplatePortionBuilder cell_3Builder_2 = new N4TemplatePortionBuilder(v);
                cell_3Builder_2.appendValue(v.getQuantityAndPrice(), null);
                cell_4.setContent(cell_3Builder_2.getSpannableText());

            }
        };

    }

    /**
     * The build steps match fillIncludedTemplateView line for line. This variant differs only
     * inside updateTemplate, through the no key suffix and a RED status alternative on the badge.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillNoTemplateView(N4TemplateRowAPI templateAPI, Object value, Object extraValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        //Create variables for the template to be built.
        Context viewContext = templateAPI.getViewContext();
        OptionConfigurationLineItemTemplateValue template = (OptionConfigurationLineItemTemplateValue) value;
        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //Template code for the option name
        N4TemplateCellView cellView_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_1.setLineSpacing(2);
        cell_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_1.setContentView(cell_1);
        row.addCell(cellView_1);

        //Template code for the badge, spanning both rows
        N4TemplateCellView cellView_2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateBadgeCellView cell_2 = new N4TemplateBadgeCellView(viewContext);
        cell_2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cell_2.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellView_2.setContentView(cell_2);
        cellView_2.setRowSpan(2);
        row.addCell(cellView_2);

        templateAPI.addRow(row);
        final N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //Template code for the quantity and price
        N4TemplateCellView cellView_4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_4 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell_4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_4.setLineSpacing(2);
        cell_4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_4.setContentView(cell_4);
        row_2.addCell(cellView_4);

        //Blank template value to cover area where the badge is rendered.
        row_2.addCell(null);

        templateAPI.addRow(row_2);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object value, final Object extraValue, final N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                OptionConfigurationLineItemTemplateValue v = (OptionConfigurationLineItemTemplateValue)value;
                //Code for showing the option name
                cell_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // cell_4Builder again fills cell_1 with the option name.
                N4TemplatePortionBuilder cell_4Builder = new N4TemplatePortionBuilder(v);
                cell_4Builder.appendValue(v.getOptionName(), null);
                cell_1.setContent(cell_4Builder.getSpannableText());

                //Code for showing the badge
                cell_2.setText(null, I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionConfigurationLineItemTemplateValue.badgeText.no"), null);
                cell_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // This is the only call in the file that offers a status other than NONE: RED
                // comes first and NONE second.
                cell_2.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE));
                cell_2.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));

                //Code for showing the quantity and price
                cell_4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // cell_3Builder_2 fills cell_4 with quantity and price in the second row.
                N4TemplatePortionBuilder cell_3Builder_2 = new N4TemplatePortionBuilder(v);
                cell_3Builder_2.appendValue(v.getQuantityAndPrice(), null);
                cell_4.setContent(cell_3Builder_2.getSpannableText());

            }
        };

    }
}
