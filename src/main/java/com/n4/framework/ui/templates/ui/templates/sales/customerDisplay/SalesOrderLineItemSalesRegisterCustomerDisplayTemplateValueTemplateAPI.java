/*
 * Supplies the layout and fill logic for one sales order line on a customer display list.
 * getTemplateIDFor checks the template ID, the bypass ID and the value's variantID, and returns a
 * fill lambda only for the "Generic" variant; otherwise it returns null. When the lambda is
 * invoked with a row API, it builds four rows of cell views, adds them to that API, and returns an
 * update provider that keeps references to those cells. Each updateTemplate call then rebuilds
 * every cell's spannable content from the line item passed in. Layout therefore happens once per
 * lambda call, and content is refreshed for each value.
 */
package com.n4.framework.ui.templates.ui.templates.sales.customerDisplay;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.customerDisplay.SalesOrderLineItemSalesRegisterCustomerDisplayTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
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
 * Holds no fields; all per-row state lives in the closures created by each getTemplateIDFor call.
 */
public class SalesOrderLineItemSalesRegisterCustomerDisplayTemplateValueTemplateAPI extends N4TemplateAPIBase {

    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object value, int position, String templateId, int templateCount, String byPassIDValue) {
        // A null bypass accepts the value, while a non-null bypass must equal the fully qualified
        // Generic template name. Example: "PLACARD_LIST" with a null bypass goes on to the variant
        // check, but "PLACARD_LIST" with any other bypass string returns null.
        if ("PLACARD_LIST".equals(templateId) && (null == byPassIDValue || byPassIDValue.equals("n4.ui.templates.sales.customerDisplay.SalesOrderLineItemSalesRegisterCustomerDisplayTemplateValue.SalesOrderLineItemSalesRegisterCustomerDisplay"))) {

            // The template variant is chosen by the value's variantID
            JSONTransformator.JTLElement variantIDLocSelectTree = JSONTransformator.transformationFromJSON("{\"Select\":\"obj##variantID\"}");
            // A null parse result raises IllegalArgumentException. This way a bad selector shows
            // up as an exception, not as the same null returned for templates that do not match.
            if (variantIDLocSelectTree == null) {
                throw new IllegalArgumentException("Generated JTL is invalid");
            }
            // The select expression obj##variantID reads from the property named obj, so the value
            // is registered under that key before transform runs.
            Map<String, Object> variantIDLocProperties = new HashMap<>();

            variantIDLocProperties.put("obj", value);
            // The result is cast to String. A null variantID, or any string other than Generic,
            // skips to return null, and a non-String result would throw ClassCastException here.
            String variantIDLocSelectResult = (String) JSONTransformator.transform(variantIDLocSelectTree, value, variantIDLocProperties);
            if ("Generic".equals(variantIDLocSelectResult)) {
                // Builds the layout against the given row API, adding rows in order, and returns
                // the updater that fills them. The content views are final locals so the anonymous
                // updater below can capture them.
                return (N4TemplateRowAPI api, Object templateValue, Object templateReusable, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) -> {
                    final Context ctx = api.getViewContext();

                    final SalesOrderLineItemSalesRegisterCustomerDisplayTemplateValue n4TemplateValue = (SalesOrderLineItemSalesRegisterCustomerDisplayTemplateValue) templateValue;

                    // Row
                    N4TemplateRow row100 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

                    // Column
                    N4TemplateCellView cell100 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);

                    // Cell
                    final N4TemplateTextCellView primaryText = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    primaryText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    primaryText.setLineSpacing(2);
                    primaryText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    // Each column cell wraps exactly one content view. In the first three rows, an
                    // AUTO_SIZE column holds the left-aligned text and a CONTENT_SIZE column to
                    // its right holds the right-aligned figure.
                    cell100.setContentView(primaryText);

                    row100.addCell(cell100);

                    // Column
                    N4TemplateCellView cell101 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);

                    // Cell
                    final N4TemplateFormattedTextCellView primaryValue = new N4TemplateFormattedTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M);
                    primaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    primaryValue.setLineSpacing(2);
                    primaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell101.setContentView(primaryValue);

                    row100.addCell(cell101);
                    // Rows are added in the order they are built: item name with amounts, then
                    // quantity and price with the base amount, then the first discount, then
                    // special instructions.
                    api.addRow(row100);

                    // Row
                    N4TemplateRow row200 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

                    // Column
                    N4TemplateCellView cell200 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);

                    // Cell
                    final N4TemplateTextCellView secondaryText = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    secondaryText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    secondaryText.setLineSpacing(2);
                    secondaryText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell200.setContentView(secondaryText);

                    row200.addCell(cell200);

                    // Column
                    N4TemplateCellView cell201 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);

                    // Cell
                    final N4TemplateValueCellView secondaryValue = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                    // Value cells get no setLineSpacing call, unlike the text cells.
                    secondaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    secondaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell201.setContentView(secondaryValue);

                    row200.addCell(cell201);
                    api.addRow(row200);

                    // Row
                    N4TemplateRow row300 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

                    // Column
                    N4TemplateCellView cell300 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);

                    // Cell
                    final N4TemplateTextCellView additionalText = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    additionalText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    additionalText.setLineSpacing(2);
                    additionalText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell300.setContentView(additionalText);

                    row300.addCell(cell300);

                    // Column
                    N4TemplateCellView cell301 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);

                    // Cell
                    final N4TemplateValueCellView tertiaryValue = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
                    // tertiaryValue uses the DERIVED formatting class, while the base amount above
                    // it uses SECONDARY.
                    tertiaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    tertiaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell301.setContentView(tertiaryValue);

                    row300.addCell(cell301);
                    api.addRow(row300);

                    // Row
                    N4TemplateRow row400 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

                    // Column
                    N4TemplateCellView cell400 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);

                    // Cell
                    final N4TemplateTextCellView additionalSpecialInstructionsText = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    additionalSpecialInstructionsText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    additionalSpecialInstructionsText.setLineSpacing(2);
                    additionalSpecialInstructionsText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell400.setContentView(additionalSpecialInstructionsText);

                    row400.addCell(cell400);
                    // The fourth row has a single AUTO_SIZE column and no value cell.
                    api.addRow(row400);

                    // The provider captures the cell views built above. Each updateTemplate call
                    // replaces their content, so the same layout is reused for whatever line item
                    // is passed in.
                    return new N4TemplateProvider.TemplateUpdateProvider() {
                        @Override
                        public void updateTemplate(Object value, Object templateValue, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                            // The line item is read from the value argument, not from
                            // templateValue. Anything other than a
                            // SalesOrderLineItemSalesRegisterCustomerDisplayTemplateValue throws
                            // ClassCastException here.
                            final SalesOrderLineItemSalesRegisterCustomerDisplayTemplateValue n4TemplateCurrentvalueCurrent = (SalesOrderLineItemSalesRegisterCustomerDisplayTemplateValue) value;

                            {
                            primaryText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                            primaryText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                            // Each cell gets a fresh portion builder created from the current
                            // item, so each cell's text is built only from this call's item.
                            N4TemplatePortionBuilder primaryTextBuilder = new N4TemplatePortionBuilder(n4TemplateCurrentvalueCurrent);
                            primaryTextBuilder.appendValue(n4TemplateCurrentvalueCurrent.getSalesItemName(), null);
                            primaryText.setContent(primaryTextBuilder.getSpannableText());
                            }

                            {
                            // Three amounts are joined into one spannable. The void total goes in
                            // a PRIMARY value class that is passed StatusLevel.RED. The reconciled
                            // total and the due total follow in a second PRIMARY class that is
                            // passed StatusLevel.NONE.
                            N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(n4TemplateCurrentvalueCurrent);
                            {
primaryValueBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
{
// appendCharacterStyle and endCharacterStyle bracket the value appended between them, just as
// appendValueClass and endValueClass bracket their contents. Each open call has a matching end,
// and edits must keep the pairs nested like brackets.
primaryValueBuilder.appendCharacterStyle(0, 1, null, true, null,null);
{
primaryValueBuilder.appendValue(n4TemplateCurrentvalueCurrent.getTotalAmountVoid(), null);
}
primaryValueBuilder.endCharacterStyle();
}
primaryValueBuilder.endValueClass();
}
{
primaryValueBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
{
primaryValueBuilder.appendCharacterStyle(0, 1, null, true, null,null);
{
// The reconciled total takes the same character style arguments as the void total, but inside the
// second value class.
primaryValueBuilder.appendValue(n4TemplateCurrentvalueCurrent.getTotalAmountReconciled(), null);
}
primaryValueBuilder.endCharacterStyle();
}
{
// The due amount sits inside the second value class but outside its character style. It therefore
// gets the class, but not the character style applied to the reconciled amount.
primaryValueBuilder.appendValue(n4TemplateCurrentvalueCurrent.getTotalAmountDue(), null);
}
primaryValueBuilder.endValueClass();
}
{
            primaryValue.setContent(primaryValueBuilder.getSpannableText());
            }
                            }

                            {
                            secondaryText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                            secondaryText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                            N4TemplatePortionBuilder secondaryTextBuilder = new N4TemplatePortionBuilder(n4TemplateCurrentvalueCurrent);
                            {
// The four checks are separate ifs, not else-ifs, and each passes the two option field names to
// whenSetOrNot in different argument positions. Their translation keys name the case each covers:
// plain quantity and price, with option info, with mandatory related product info, and with both.
// If more than one check held, each matching text would be appended in turn.
if (N4TemplateBuilderBase.whenSetOrNot(n4TemplateCurrentvalueCurrent, null, "shortOptionInfo") && N4TemplateBuilderBase.whenSetOrNot(n4TemplateCurrentvalueCurrent, null, "mandatoryRelatedProductInfo"))
{
// The plain case appends the getter result directly, with no translation.
secondaryTextBuilder.appendValue(n4TemplateCurrentvalueCurrent.getQuantityAndPricePerUnit(), null);
}if (N4TemplateBuilderBase.whenSetOrNot(n4TemplateCurrentvalueCurrent, "shortOptionInfo", "mandatoryRelatedProductInfo"))
{
// Parameters reach the translated format as a map built from alternating key and value arguments.
// The parameter name optionInfo is filled from the path shortOptionInfo, so the map key and the
// source field name differ.
secondaryTextBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_customerDisplay_SalesOrderLineItemSalesRegisterCustomerDisplayTemplateValue.secondaryInfo.format.quantityAndPricePerUnitWithOptionInfo"
, N4TemplateBuilderBase.toHashMap("quantityAndPricePerUnit", PathSelector.select(n4TemplateCurrentvalueCurrent, "quantityAndPricePerUnit"),"optionInfo", PathSelector.select(n4TemplateCurrentvalueCurrent, "shortOptionInfo")));
}if (N4TemplateBuilderBase.whenSetOrNot(n4TemplateCurrentvalueCurrent, "mandatoryRelatedProductInfo", "shortOptionInfo"))
{
// Same pattern with mandatoryRelatedProductInfo, whose map key matches its source path.
secondaryTextBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_customerDisplay_SalesOrderLineItemSalesRegisterCustomerDisplayTemplateValue.secondaryInfo.format.quantityAndPricePerUnitWithMandatoryRelatedProductInfo"
, N4TemplateBuilderBase.toHashMap("quantityAndPricePerUnit", PathSelector.select(n4TemplateCurrentvalueCurrent, "quantityAndPricePerUnit"),"mandatoryRelatedProductInfo", PathSelector.select(n4TemplateCurrentvalueCurrent, "mandatoryRelatedProductInfo")));
}if (N4TemplateBuilderBase.whenSetOrNot(n4TemplateCurrentvalueCurrent, "shortOptionInfo", null) && N4TemplateBuilderBase.whenSetOrNot(n4TemplateCurrentvalueCurrent, "mandatoryRelatedProductInfo", null))
{
// The combined case passes all three parameters to the translation.
secondaryTextBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_customerDisplay_SalesOrderLineItemSalesRegisterCustomerDisplayTemplateValue.secondaryInfo.format.quantityAndPricePerUnitWithOptionInfoAndMandatoryRelatedProductInfo"
, N4TemplateBuilderBase.toHashMap("quantityAndPricePerUnit", PathSelector.select(n4TemplateCurrentvalueCurrent, "quantityAndPricePerUnit"),"optionInfo", PathSelector.select(n4TemplateCurrentvalueCurrent, "shortOptionInfo"),"mandatoryRelatedProductInfo", PathSelector.select(n4TemplateCurrentvalueCurrent, "mandatoryRelatedProductInfo")));
}
}
            secondaryText.setContent(secondaryTextBuilder.getSpannableText());
                            }

                            {
                            secondaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                            secondaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                            N4TemplatePortionBuilder secondaryValueBuilder = new N4TemplatePortionBuilder(n4TemplateCurrentvalueCurrent);
                            // The base amount including options fills the value column of the
                            // quantity and price row.
                            secondaryValueBuilder.appendValue(n4TemplateCurrentvalueCurrent.getBaseAmountIncludingOptions(), null);
            secondaryValue.setContent(secondaryValueBuilder.getSpannableText());
                            }

                            {
                            // Unlike most other cells, the second argument to chooseValue here is
                            // null rather than NONE; the special instructions cell does the same.
                            additionalText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                            additionalText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                            N4TemplatePortionBuilder additionalTextBuilder = new N4TemplatePortionBuilder(n4TemplateCurrentvalueCurrent);
                            {
// Only the first entry of discountInfos is used. When this check fails, nothing is appended and
// the cell is set from an empty builder.
if (N4TemplateBuilderBase.whenSetOrNot(n4TemplateCurrentvalueCurrent, "discountInfos[0]", null))
{
// The icon and the left text are read through selector paths, resolved against the item the
// builder was created with, rather than through getters.
additionalTextBuilder.appendIconWithSelector("discountInfos[0].icon", false);
additionalTextBuilder.appendSelector("discountInfos[0].left", null);
}}
            additionalText.setContent(additionalTextBuilder.getSpannableText());
                            }

                            {
                            tertiaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                            tertiaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                            N4TemplatePortionBuilder tertiaryValueBuilder = new N4TemplatePortionBuilder(n4TemplateCurrentvalueCurrent);
                            // The right part of the first discount entry is appended without the
                            // presence check that guards the icon and left text in the row above.
                            tertiaryValueBuilder.appendSelector("discountInfos[0].right", null);
            tertiaryValue.setContent(tertiaryValueBuilder.getSpannableText());
                            }

                            {
                            additionalSpecialInstructionsText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                            additionalSpecialInstructionsText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                            N4TemplatePortionBuilder additionalSpecialInstructionsTextBuilder = new N4TemplatePortionBuilder(n4TemplateCurrentvalueCurrent);
                            // appendEmphasis and endEmphasis wrap the special instructions, so the
                            // whole row text is emphasised; the end call has to follow the
                            // appended value.
                            additionalSpecialInstructionsTextBuilder.appendEmphasis();
{
additionalSpecialInstructionsTextBuilder.appendValue(n4TemplateCurrentvalueCurrent.getSpecialInstructions(), null);
}additionalSpecialInstructionsTextBuilder.endEmphasis();
            additionalSpecialInstructionsText.setContent(additionalSpecialInstructionsTextBuilder.getSpannableText());
                            }

                        }
                    };
                };
            }
        }
        // Reached for any other template ID, a bypass ID that does not match, or a variantID other
        // than Generic.
        return null;
    }
}
