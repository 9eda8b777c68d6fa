package com.n4.framework.ui.templates.ui.templates.inventory.purchasing;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.purchasing.PurchaseOrderTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.PathSelector;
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

public class PurchaseOrderTemplateValueTemplateAPI extends N4TemplateAPIBase {
    /**
     * Creates the rows and cells of the purchase order list placard (draft variant without supplier
     * address) and returns a provider that fills their content from a purchase order value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderPLACARD_LISTn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderDraft_noSupplierAddressVariant1(N4TemplateRowAPI api, Object value, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {

        Context viewContext = api.getViewContext();
        final PurchaseOrderTemplateValue thisTemplateValue = (PurchaseOrderTemplateValue) value;
        // Rows are added to the api in the order they are built. That order sets their order on
        // the placard: supplier and amount, line items and delivery date, the draft label, a
        // divider, then the context line and last saved info.
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell102 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The cell fields are final so the update provider below can reach them.
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // Each content view is wrapped in a sizing cell before it is added to a row. The left
        // cells are AUTO_SIZE and the right cells CONTENT_SIZE.
        cell102.setContentView(cell101);
        row2.addCell(cell102);
        N4TemplateCellView cell104 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell104.setContentView(cell103);
        row2.addCell(cell104);
        api.addRow(row2);
        N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell106 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell105 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell105.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cell105.setLineSpacing(2);
        cell105.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell106.setContentView(cell105);
        row5.addCell(cell106);
        N4TemplateCellView cell108 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell107 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell107.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

        cell107.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell108.setContentView(cell107);
        row5.addCell(cell108);
        api.addRow(row5);
        N4TemplateRow row8 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell110 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateValueCellView cell109 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        cell109.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

        cell109.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell110.setContentView(cell109);
        row8.addCell(cell110);
        api.addRow(row8);
        N4TemplateRow row11 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell112 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The divider row holds no value and is never touched by the update provider.
        final N4TemplateHorizontalDividerCellView cell111 = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);

        cell111.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell112.setContentView(cell111);
        row11.addCell(cell112);
        api.addRow(row11);
        N4TemplateRow row14 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell116 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell115 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell115.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cell115.setLineSpacing(2);
        cell115.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell116.setContentView(cell115);
        row14.addCell(cell116);
        N4TemplateCellView cell118 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell117 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell117.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

        cell117.setLineSpacing(2);
        cell117.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell118.setContentView(cell117);
        row14.addCell(cell118);
        api.addRow(row14);
        // The returned provider keeps the final cell views created above and writes only into
        // them. Each update refills the same rows, and no rows or cells are created here.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
                // The value is cast again on every update. A value that is not a
                // PurchaseOrderTemplateValue fails here with a ClassCastException.
                final PurchaseOrderTemplateValue thisTemplateValue = (PurchaseOrderTemplateValue) value;

                {
                    cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // Each block starts a new builder, so the text set on the cell comes only from
                    // the current value.
                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(thisTemplateValue);
                    b.appendValue(thisTemplateValue.getSupplierName(), null);
                    // De-emphasis opens and closes inside this branch, so the dot and the
                    // representative name are styled as one span. The span is never left open when
                    // no representative is set.
                    if (N4TemplateBuilderBase.whenSetOrNot(thisTemplateValue, "supplierRepresentativeName", null)) {
                        b.appendDeemphasis();
                        b.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        b.appendValue(thisTemplateValue.getSupplierRepresentativeName(), null);

                        b.endDeemphasis();
                    }

                    cell101.setContent(b.getSpannableText());
                }

                {
                    cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(thisTemplateValue);
                    b.appendValue(thisTemplateValue.getPoAmount(), null);
                    cell103.setContent(b.getSpannableText());
                }

                {
                    cell105.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell105.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(thisTemplateValue);
                    b.appendValue(thisTemplateValue.getLineItems(), null);
                    cell105.setContent(b.getSpannableText());
                }

                {
                    cell107.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell107.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(thisTemplateValue);
                    b.appendValue(thisTemplateValue.getDeliveryDate(), null);
                    cell107.setContent(b.getSpannableText());
                }

                {
                    cell109.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell109.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder b1 = new N4TemplatePortionBuilder(thisTemplateValue);
                    // The label depends only on the translation key and not on any field of the
                    // value. Every order shown through this draft variant carries it.
                    b1.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.draft");

                    cell109.setContent(b1.getSpannableText());
                }

                {
                    cell115.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell115.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(thisTemplateValue);
                    if (N4TemplateBuilderBase.whenSetOrNot(thisTemplateValue, "referencedRFQNumber", null)) {
                        // Each context segment starts with its own icon and is appended only when
                        // its guard holds, so an absent field adds neither icon nor text.
                        b.appendIcon("RequestForQuote", false);
                        // The request for quote number is read by path and passed as the "number"
                        // parameter of the translation. The guard above checks that same path.
                        b.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(thisTemplateValue, "referencedRFQNumber")));

                    }

                    // The dot between the request for quote and the delivery address is added only
                    // when both of those guards hold. This keeps a dot from leading, trailing or
                    // doubling when either part is absent.
                    if (N4TemplateBuilderBase.whenSetOrNot(thisTemplateValue, "referencedRFQNumber", null) && N4TemplateBuilderBase.whenSetOrNot(thisTemplateValue, "deliveryAddress", null)) {
                        b.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    }

                    if (N4TemplateBuilderBase.whenSetOrNot(thisTemplateValue, "deliveryAddress", null)) {
                        b.appendIcon("DeliveryAddress", false);
                        b.appendValue(thisTemplateValue.getDeliveryAddress(), null);

                    }

                    // The dot before the purchaser is added only when both the delivery address
                    // and the purchaser guards hold, so no dot trails the address.
                    if (N4TemplateBuilderBase.whenSetOrNot(thisTemplateValue, "deliveryAddress", null) && N4TemplateBuilderBase.whenSetOrNot(thisTemplateValue, "purchaserName", null)) {
                        b.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    }

                    // This differs from the check above only in passing "deliveryAddress" as the
                    // second argument to whenSetOrNot. Edit the two checks together, since both
                    // can add a dot before the purchaser.
                    if (N4TemplateBuilderBase.whenSetOrNot(thisTemplateValue, "referencedRFQNumber", "deliveryAddress") && N4TemplateBuilderBase.whenSetOrNot(thisTemplateValue, "purchaserName", null)) {
                        b.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    }

                    if (N4TemplateBuilderBase.whenSetOrNot(thisTemplateValue, "purchaserName", null)) {
                        b.appendIcon("UserAccount", false);
                        b.appendValue(thisTemplateValue.getPurchaserName(), null);

                    }

                    cell115.setContent(b.getSpannableText());
                }

                {
                    cell117.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell117.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(thisTemplateValue);
                    b.appendValue(thisTemplateValue.getLastSavedInfo(), null);
                    cell117.setContent(b.getSpannableText());
                }

            }
        };
    }

}
