package com.n4.framework.ui.templates.ui.templates.inventory;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.PurchaseReturnTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builds purchase return templates: creates the rows and cells of a template
 * and supplies the provider that fills them with purchase return values.
 */
public class PurchaseReturnTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     *
     * This section creates a variant of template usable for Active criterium and Purchase Return state noSupplierDeliveryAddress .
     *
     * @param templateAPI Reference to object representing template.
     * @param value Template value which will be used to fill templates with actual data.
     * @param additionalParams Additional parameters for building template.
     * @param boxType Type of the template box.
     * @param templateStyleSet Style set of the template.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnPLACARD_LISTn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnActive_noSupplierDeliveryAddressVariant1(N4TemplateRowAPI templateAPI, Object value, Object additionalParams, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
        Context context = templateAPI.getViewContext(); // template context
        PurchaseReturnTemplateValue actualTemplateValue = (PurchaseReturnTemplateValue)value; // template value
        N4TemplateRow row;
        N4TemplateCellView containerCell;
        // Five rows are built in this order: supplier name and primary value; line items and
        // return types; spacer and status badge; the divider alone; left and right context.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Setup of supplier name cell
        containerCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Each content cell is a final local because the anonymous provider below captures it, and
        // Java allows only final or effectively final locals to be captured.
        final N4TemplateTextCellView cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell.setLineSpacing(2);
        cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        containerCell.setContentView(cell);
        row.addCell(containerCell);

        // Setup of primary value cell
        containerCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        containerCell.setContentView(cell2);
        row.addCell(containerCell);
        templateAPI.addRow(row);
        // The same row variable is reused. Each row must be passed to addRow before it is replaced
        // with a new N4TemplateRow, otherwise it is left out of the template.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Setup of line items cell
        containerCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell3.setLineSpacing(2);
        cell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        containerCell.setContentView(cell3);
        row.addCell(containerCell);

        // Setup of return types cell
        containerCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell4 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        containerCell.setContentView(cell4);
        row.addCell(containerCell);
        templateAPI.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Setup of spacer cell
        containerCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell5.setLineSpacing(2);
        cell5.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        containerCell.setContentView(cell5);
        row.addCell(containerCell);

        // Setup of status badge cell
        containerCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Unlike the text and value cells, the badge gets a maximum size and no horizontal
        // alignment.
        final N4TemplateBadgeCellView cell6 = new N4TemplateBadgeCellView(context);
        cell6.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cell6.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        containerCell.setContentView(cell6);
        row.addCell(containerCell);
        templateAPI.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Setup of horizontal divider cell
        containerCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateHorizontalDividerCellView cell7 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell7.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        containerCell.setContentView(cell7);
        row.addCell(containerCell);
        templateAPI.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Setup of left context cell
        containerCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell8 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell8.setLineSpacing(2);
        cell8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        containerCell.setContentView(cell8);
        row.addCell(containerCell);

        // Setup of right context cell
        containerCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell9 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell9.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell9.setLineSpacing(2);
        cell9.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        containerCell.setContentView(cell9);
        row.addCell(containerCell);
        templateAPI.addRow(row);

        // The returned provider captures the cell views created above and writes new content into
        // them. It never adds rows, so the layout stays as built here, and every update only
        // changes cell content.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object additionalParams, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
                // The value is cast again on every call, so a value of any other type throws
                // ClassCastException here. The cast at the top of the method is not visible inside
                // this callback.
                PurchaseReturnTemplateValue actualTemplateValue = (PurchaseReturnTemplateValue)value;

                // Update of supplier name cell content
                cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder is created for each cell on each call, so text from an earlier
                // update is not appended to.
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(actualTemplateValue);
                // The four checks place supplierName and supplierCompanyName in the first or
                // second name argument in every combination, one block for each case. The last
                // block, with both names in the second argument, shows the translated return
                // number instead of a supplier.
                if (N4TemplateBuilderBase.whenSetOrNot(actualTemplateValue, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(actualTemplateValue, "supplierCompanyName", null)) {
                    // Use path <SupplierCompanyName> as primary value
                    builder.appendValue(actualTemplateValue.getSupplierCompanyName(), null);

                    // Use property <SupplierName> as deemphasised secondary value
                    builder.appendDeemphasis();
                    // The separator is appended after appendDeemphasis, so the dot is deemphasised
                    // along with the supplier name. With both names present the text reads
                    // "Company · Name", and only "· Name" is deemphasised.
                    builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    builder.appendValue(actualTemplateValue.getSupplierName(), null);
                    builder.endDeemphasis();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(actualTemplateValue, "supplierName", "supplierCompanyName")) {
                    // Use path <SupplierName> as primary value
                    builder.appendValue(actualTemplateValue.getSupplierName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(actualTemplateValue, "supplierCompanyName", "supplierName")) {
                    builder.appendValue(actualTemplateValue.getSupplierCompanyName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(actualTemplateValue, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(actualTemplateValue, null, "supplierCompanyName")) {
                    // The return number is read through PathSelector with the path "prNumber", not
                    // through a getter, and is passed under the parameter name "number".
                    builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.purchaseReturnNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(actualTemplateValue, "prNumber")));
                }
                // Blocks append in source order, so reordering the checks above changes the order
                // of the text in this cell.
                cell.setContent(builder.getSpannableText());

                // Update of primary value cell content
                cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(actualTemplateValue);
                // Use path <PrimaryValue> as primary value
                builder2.appendValue(actualTemplateValue.getPrimaryValue(), null);
                cell2.setContent(builder2.getSpannableText());

                // Update of line items cell content
                cell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(actualTemplateValue);
                // Use path <LineItems> as primary value
                builder3.appendValue(actualTemplateValue.getLineItems(), null);
                cell3.setContent(builder3.getSpannableText());

                // Update of return types cell content
                cell4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(actualTemplateValue);
                // Use path <ReturnTypes> as primary value
                builder4.appendValue(actualTemplateValue.getReturnTypes(), null);
                cell4.setContent(builder4.getSpannableText());

                // Update of spacer cell content
                cell5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder5 = new N4TemplatePortionBuilder(actualTemplateValue);
                // The spacer's only content is an M-size space, so row 3 keeps a left cell while
                // the badge holds the data.
                builder5.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
                cell5.setContent(builder5.getSpannableText());

                // Update of status badge cell content
                cell6.setText(null, N4TemplateBuilderBase.objectToString(actualTemplateValue.getPrStatus()), null);
                cell6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell6.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell6.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));

                // Update of left context cell content
                cell8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder8 = new N4TemplatePortionBuilder(actualTemplateValue);
                if (N4TemplateBuilderBase.whenSetOrNot(actualTemplateValue, "deliveryAddress", null)) {
                    // prefix icon DeliveryAddress
                    builder8.appendIcon("DeliveryAddress", false);

                    // Use path <DeliveryAddress> as primary value
                    builder8.appendValue(actualTemplateValue.getDeliveryAddress(), null);
                }
                // The dot is added only when both deliveryAddress and purchaserName pass their
                // checks. With only one of them, the text has no leading or trailing separator.
                if (N4TemplateBuilderBase.whenSetOrNot(actualTemplateValue, "deliveryAddress", null) && N4TemplateBuilderBase.whenSetOrNot(actualTemplateValue, "purchaserName", null)) {
                    builder8.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(actualTemplateValue, "purchaserName", null)) {
                    // prefix icon UserAccount
                    builder8.appendIcon("UserAccount", false);

                    // Use path <PurchaserName> as primary value
                    builder8.appendValue(actualTemplateValue.getPurchaserName(), null);
                }
                cell8.setContent(builder8.getSpannableText());

                // Update of right context cell content
                cell9.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell9.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder9 = new N4TemplatePortionBuilder(actualTemplateValue);
                // This uses the same translation key and "number" parameter as the supplier cell's
                // fallback, but here it is added on every update, followed by a dot and the return
                // date. The map key "number" is the parameter name handed to the translation.
                builder9.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.purchaseReturnNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(actualTemplateValue, "prNumber")));
                builder9.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                builder9.appendValue(actualTemplateValue.getPrDate(), null);
                cell9.setContent(builder9.getSpannableText());
            }
        };
    }

}
