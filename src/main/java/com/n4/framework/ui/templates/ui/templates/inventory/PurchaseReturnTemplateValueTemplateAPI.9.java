package com.n4.framework.ui.templates.ui.templates.inventory;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.PurchaseReturnTemplateValue;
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
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builds the purchase return header layout: merchant name and draft status, a divider, supplier
 * with primary value, delivery address with return types, line items, a second divider, then a
 * context row.
 */
public class PurchaseReturnTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Creates the purchase return header rows and their cells, then returns a
     * provider that fills those cells with values from a purchase return.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderDraft_withSupplierDeliveryAddressVariant1(
            N4TemplateRowAPI rowApi,
            Object templateValue,
            Object additionalData,
            N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType styleSet) {

        Context context = rowApi.getViewContext();
        final N4TemplateTextCellView merchantNameCell;
        final N4TemplateTextCellView draftStatusCell;
        final N4TemplateTextCellView supplierCell;
        final N4TemplateValueCellView primaryValueCell;
        final N4TemplateTextCellView deliveryAddressCell;
        final N4TemplateValueCellView returnTypesCell;
        final N4TemplateTextCellView lineItemsCell;
        final N4TemplateTextCellView contextLeftCell;
        final N4TemplateTextCellView contextRightCell;
        // cellView is reassigned for every cell. Only the content cells that the update provider
        // fills later are kept in the final locals.
        N4TemplateCellView cellView;

        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        merchantNameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        merchantNameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        merchantNameCell.setLineSpacing(2);
        merchantNameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(merchantNameCell);
        row0.addCell(cellView);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        draftStatusCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        draftStatusCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        draftStatusCell.setLineSpacing(2);
        draftStatusCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(draftStatusCell);
        row0.addCell(cellView);
        // Rows are added in the order they should stack; moving an addRow call changes where that
        // row appears relative to the dividers.
        rowApi.addRow(row0);

        {
            // The braces scope row and horizontalDividerCellView to this block, so the second
            // divider below can reuse the same names. The divider has no content for the provider
            // to update.
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateHorizontalDividerCellView horizontalDividerCellView = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
            horizontalDividerCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cellView.setContentView(horizontalDividerCellView);
            row.addCell(cellView);
            rowApi.addRow(row);
        }

        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        supplierCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        supplierCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        supplierCell.setLineSpacing(2);
        supplierCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(supplierCell);
        row1.addCell(cellView);

        // In the two-column rows the right cell uses CONTENT_SIZE against an AUTO_SIZE left cell.
        // The context row further down uses AUTO_SIZE for both.
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Value cells get no setLineSpacing call, unlike the text cells, which all use 2.
        primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(primaryValueCell);
        row1.addCell(cellView);
        rowApi.addRow(row1);

        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        deliveryAddressCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        deliveryAddressCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        deliveryAddressCell.setLineSpacing(2);
        deliveryAddressCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(deliveryAddressCell);
        row2.addCell(cellView);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        returnTypesCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        returnTypesCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        returnTypesCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(returnTypesCell);
        row2.addCell(cellView);
        rowApi.addRow(row2);

        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        lineItemsCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        lineItemsCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        lineItemsCell.setLineSpacing(2);
        lineItemsCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(lineItemsCell);
        row3.addCell(cellView);
        rowApi.addRow(row3);

        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateHorizontalDividerCellView horizontalDividerCellView = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
            horizontalDividerCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cellView.setContentView(horizontalDividerCellView);
            row.addCell(cellView);
            rowApi.addRow(row);
        }

        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        contextLeftCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextLeftCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextLeftCell.setLineSpacing(2);
        contextLeftCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(contextLeftCell);
        row4.addCell(cellView);

        // Both context cells are AUTO_SIZE, unlike the right-hand cells in the supplier and
        // address rows.
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        contextRightCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextRightCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        contextRightCell.setLineSpacing(2);
        contextRightCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(contextRightCell);
        row4.addCell(cellView);
        rowApi.addRow(row4);

        // The layout is built once, above. Each update only resets temporal value, status level
        // and content on the captured cells, so it can run repeatedly without adding rows. Any new
        // cell that needs content must be declared final and filled here.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object templateValue, Object additionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // The provider expects a non-null PurchaseReturnTemplateValue. Any other type
                // fails this cast, and a null value fails at the first getter. This parameter
                // shadows the outer templateValue, so content always comes from the value passed
                // to each update call, not the one given when the layout was built.
                final PurchaseReturnTemplateValue templateValue__casted = (PurchaseReturnTemplateValue) templateValue;
                merchantNameCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
                merchantNameCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(templateValue__casted);
                portionBuilder1.appendValue(templateValue__casted.getMerchantName(), null);
                merchantNameCell.setContent(portionBuilder1.getSpannableText());
                draftStatusCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
                draftStatusCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(templateValue__casted);
                portionBuilder2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.draft");
                draftStatusCell.setContent(portionBuilder2.getSpannableText());
                supplierCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                supplierCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(templateValue__casted);
                // The four supplier checks cover every combination of supplierName and
                // supplierCompanyName being set or unset, one branch each, so the cell never gets
                // both single-field texts or the combined text twice. With both set it shows the
                // company name first, then a dot and the supplier name.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue__casted, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(templateValue__casted, "supplierCompanyName", null)) {
                    portionBuilder3.appendValue(templateValue__casted.getSupplierCompanyName(), null);
                    // Only the dot separator and the supplier name sit inside the deemphasis span,
                    // so the company name keeps the full primary styling. The end call must follow
                    // the name or the span stays open for anything appended after it.
                    portionBuilder3.appendDeemphasis();
                    portionBuilder3.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    portionBuilder3.appendValue(templateValue__casted.getSupplierName(), null);
                    portionBuilder3.endDeemphasis();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue__casted, "supplierName", "supplierCompanyName")) {
                    portionBuilder3.appendValue(templateValue__casted.getSupplierName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue__casted, "supplierCompanyName", "supplierName")) {
                    portionBuilder3.appendValue(templateValue__casted.getSupplierCompanyName(), null);
                }
                // With neither supplier field set, the supplier cell falls back to the same draft
                // translation key the status cell in the top row uses, so it never renders empty.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue__casted, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(templateValue__casted, null, "supplierCompanyName")) {
                    portionBuilder3.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.draft");
                }
                supplierCell.setContent(portionBuilder3.getSpannableText());
                primaryValueCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(templateValue__casted);
                portionBuilder4.appendValue(templateValue__casted.getPrimaryValue(), null);
                primaryValueCell.setContent(portionBuilder4.getSpannableText());
                deliveryAddressCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                deliveryAddressCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder5 = new N4TemplatePortionBuilder(templateValue__casted);
                portionBuilder5.appendValue(templateValue__casted.getSupplierDeliveryAddress(), null);
                deliveryAddressCell.setContent(portionBuilder5.getSpannableText());
                returnTypesCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                returnTypesCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder6 = new N4TemplatePortionBuilder(templateValue__casted);
                portionBuilder6.appendValue(templateValue__casted.getReturnTypes(), null);
                returnTypesCell.setContent(portionBuilder6.getSpannableText());
                lineItemsCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
                lineItemsCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder7 = new N4TemplatePortionBuilder(templateValue__casted);
                portionBuilder7.appendValue(templateValue__casted.getLineItems(), null);
                lineItemsCell.setContent(portionBuilder7.getSpannableText());
                contextLeftCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
                contextLeftCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder8 = new N4TemplatePortionBuilder(templateValue__casted);
                // An icon is appended just before each context value. It is only added when that
                // value's field is set, so an unset field leaves neither icon nor text.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue__casted, "deliveryAddress", null)) {
                    portionBuilder8.appendIcon("DeliveryAddress", false);
                    portionBuilder8.appendValue(templateValue__casted.getDeliveryAddress(), null);
                }
                // This separator goes between the two context parts, so it needs both
                // deliveryAddress and purchaserName. Keep this check between the address and
                // purchaser appends, or the dot ends up at an edge of the text.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue__casted, "deliveryAddress", null) && N4TemplateBuilderBase.whenSetOrNot(templateValue__casted, "purchaserName", null)) {
                    portionBuilder8.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue__casted, "purchaserName", null)) {
                    portionBuilder8.appendIcon("UserAccount", false);
                    portionBuilder8.appendValue(templateValue__casted.getPurchaserName(), null);
                }
                contextLeftCell.setContent(portionBuilder8.getSpannableText());
                contextRightCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
                contextRightCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder9 = new N4TemplatePortionBuilder(templateValue__casted);
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue__casted, "prLastSavedDate", null)) {
                    portionBuilder9.appendValue(templateValue__casted.getPrLastSavedDate(), null);
                }
                // This is the exact complement of the check above, so the right context cell shows
                // either the saved date or the not-saved-yet text, never both and never nothing.
                if (N4TemplateBuilderBase.whenSetOrNot(templateValue__casted, null, "prLastSavedDate")) {
                    portionBuilder9.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.notSavedYet");
                }
                contextRightCell.setContent(portionBuilder9.getSpannableText());
            }
        };
    }

}
