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

/**
 * Lays out and fills the purchase order header placard. Top to bottom: merchant and order number,
 * a divider, supplier with amount, line items with delivery date, another divider, then RFQ,
 * delivery address and purchaser beside the order date.
 */
public class PurchaseOrderTemplateValueTemplateAPI extends N4TemplateAPIBase {

    // Builds the rows and cells of the purchase order header and returns a provider that fills
    // those cells from a purchase order template value.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderGeneric_noSupplierAddressVariant1(N4TemplateRowAPI api, Object value, Object parent, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        PurchaseOrderTemplateValue orderValue = (PurchaseOrderTemplateValue) value;
        // These start as null and are assigned inside the layout blocks below, so they are not
        // effectively final and cannot be captured by the provider directly.
        N4TemplateTextCellView leftCell1 = null;
        N4TemplateTextCellView rightCell1 = null;
        N4TemplateTextCellView supplierLeftCell = null;
        N4TemplateValueCellView supplierRightCell = null;
        N4TemplateTextCellView lineLeftCell = null;
        N4TemplateValueCellView lineRightCell = null;
        N4TemplateTextCellView contextLeftCell = null;
        N4TemplateTextCellView contextRightCell = null;
        {
            // Rows are added to api in the order built here, and the provider fills cells by
            // reference. Moving a block changes the layout without needing any change to the fill
            // logic.
            N4TemplateRow r1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // The left cell is AUTO_SIZE and the right one CONTENT_SIZE; rows r3 and r4 repeat
                // this pairing.
                N4TemplateCellView c1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    N4TemplateTextCellView cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell1.setLineSpacing(2);
                    cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    c1.setContentView(cell1);
                    leftCell1 = cell1;
                }
                r1.addCell(c1);
            }
            {
                N4TemplateCellView c2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    N4TemplateTextCellView cell2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    cell2.setLineSpacing(2);
                    cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    c2.setContentView(cell2);
                    rightCell1 = cell2;
                }
                r1.addCell(c2);
            }
            api.addRow(r1);
        }
        {
            N4TemplateRow r2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView c3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    // Dividers carry no content and are never referenced by the provider, so they
                    // are not kept in a local.
                    N4TemplateHorizontalDividerCellView cell3 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
                    cell3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                    c3.setContentView(cell3);
                }
                r2.addCell(c3);
            }
            api.addRow(r2);
        }
        {
            N4TemplateRow r3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView c4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    N4TemplateTextCellView cell4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    cell4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell4.setLineSpacing(2);
                    cell4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    c4.setContentView(cell4);
                    supplierLeftCell = cell4;
                }
                r3.addCell(c4);
            }
            {
                N4TemplateCellView c5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    // Amount and delivery date use value cells, which get no line spacing call,
                    // while every text cell in this header sets it to 2.
                    N4TemplateValueCellView cell5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                    cell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    cell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    c5.setContentView(cell5);
                    supplierRightCell = cell5;
                }
                r3.addCell(c5);
            }
            api.addRow(r3);
        }
        {
            N4TemplateRow r4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView c6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    N4TemplateTextCellView cell6 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    cell6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell6.setLineSpacing(2);
                    cell6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    c6.setContentView(cell6);
                    lineLeftCell = cell6;
                }
                r4.addCell(c6);
            }
            {
                N4TemplateCellView c7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    N4TemplateValueCellView cell7 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                    cell7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    cell7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    c7.setContentView(cell7);
                    lineRightCell = cell7;
                }
                r4.addCell(c7);
            }
            api.addRow(r4);
        }
        {
            N4TemplateRow r5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView c8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    N4TemplateHorizontalDividerCellView cell8 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
                    cell8.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                    c8.setContentView(cell8);
                }
                r5.addCell(c8);
            }
            api.addRow(r5);
        }
        {
            N4TemplateRow r6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView c9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    N4TemplateTextCellView cell9 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                    cell9.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell9.setLineSpacing(2);
                    cell9.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    c9.setContentView(cell9);
                    contextLeftCell = cell9;
                }
                r6.addCell(c9);
            }
            {
                // Unlike the other two-cell rows, the right cell here is AUTO_SIZE as well, so
                // both context cells use the same sizing type.
                N4TemplateCellView c10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    N4TemplateTextCellView cell10 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                    cell10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    cell10.setLineSpacing(2);
                    cell10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    c10.setContentView(cell10);
                    contextRightCell = cell10;
                }
                r6.addCell(c10);
            }
            api.addRow(r6);
        }
        // These final copies let the anonymous provider capture the cells. Java will not capture
        // the locals above because they are reassigned after being declared null.
        final N4TemplateTextCellView leftCell2 = leftCell1;
        final N4TemplateTextCellView rightCell2 = rightCell1;
        final N4TemplateTextCellView supplierLeftCell2 = supplierLeftCell;
        final N4TemplateValueCellView supplierRightCell2 = supplierRightCell;
        final N4TemplateTextCellView lineLeftCell2 = lineLeftCell;
        final N4TemplateValueCellView lineRightCell2 = lineRightCell;
        final N4TemplateTextCellView contextLeftCell2 = contextLeftCell;
        final N4TemplateTextCellView contextRightCell2 = contextRightCell;
        // The returned provider keeps these cell views. Each updateTemplate call writes into the
        // same views built once above, and no rows are added later.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object value, Object parent, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // The value must be a PurchaseOrderTemplateValue; anything else fails here with a
                // ClassCastException before any cell is touched.
                PurchaseOrderTemplateValue templateValue = (PurchaseOrderTemplateValue) value;
                {
                    // Every call sets each cell's temporal value, status and content. Because the
                    // same views are reused, a cell left out here would keep the text of the
                    // previously shown order.
                    leftCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    leftCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder pb1 = new N4TemplatePortionBuilder(templateValue);
                    {
                        pb1.appendValue(templateValue.getMerchantName(), null);
                    }
                    leftCell2.setContent(pb1.getSpannableText());
                }
                {
                    rightCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    rightCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder pb2 = new N4TemplatePortionBuilder(templateValue);
                    {
                        // The two checks are complements: the first runs when poNumber is set and
                        // the second when it is not. So this cell shows either the order number
                        // text or the "no number" text, never both and never neither.
                        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "poNumber", null)) {
                            // "number" is the parameter name handed to the translation along with
                            // the poNumber value, so the key here and the translated text have to
                            // agree.
                            pb2.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.purchaseOrderNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(templateValue, "poNumber")));
                        }
                    }
                    {
                        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "poNumber")) {
                            pb2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.noPurchaseOrderNr");
                        }
                    }
                    rightCell2.setContent(pb2.getSpannableText());
                }
                {
                    // Unlike the header and context cells, supplier and value cells pass NONE as
                    // the middle candidate as well as the last.
                    supplierLeftCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    supplierLeftCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder pb3 = new N4TemplatePortionBuilder(templateValue);
                    {
                        pb3.appendValue(templateValue.getSupplierName(), null);
                    }
                    {
                        // The dot and representative name are only added when a representative is
                        // set, so a lone supplier name gets no trailing separator.
                        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "supplierRepresentativeName", null)) {
                            // The separator sits inside the de-emphasised span, so it is styled
                            // like the representative name after it. appendDeemphasis must stay
                            // paired with endDeemphasis.
                            pb3.appendDeemphasis();
                            pb3.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                            {
                                pb3.appendValue(templateValue.getSupplierRepresentativeName(), null);
                            }
                            pb3.endDeemphasis();
                        }
                    }
                    supplierLeftCell2.setContent(pb3.getSpannableText());
                }
                {
                    supplierRightCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    supplierRightCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder pb4 = new N4TemplatePortionBuilder(templateValue);
                    {
                        pb4.appendValue(templateValue.getPoAmount(), null);
                    }
                    supplierRightCell2.setContent(pb4.getSpannableText());
                }
                {
                    lineLeftCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    lineLeftCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder pb5 = new N4TemplatePortionBuilder(templateValue);
                    {
                        pb5.appendValue(templateValue.getLineItems(), null);
                    }
                    lineLeftCell2.setContent(pb5.getSpannableText());
                }
                {
                    lineRightCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    lineRightCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder pb6 = new N4TemplatePortionBuilder(templateValue);
                    {
                        pb6.appendValue(templateValue.getDeliveryDate(), null);
                    }
                    lineRightCell2.setContent(pb6.getSpannableText());
                }
                {
                    contextLeftCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    contextLeftCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder pb7 = new N4TemplatePortionBuilder(templateValue);
                    {
                        // Context items go RFQ, delivery address, then purchaser, each with its
                        // icon before its text. Any of them may be absent, which is why the
                        // separators below are conditional.
                        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "referencedRFQNumber", null)) {
                            pb7.appendIcon("RequestForQuote", false);
                            pb7.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(templateValue, "referencedRFQNumber")));
                        }
                    }
                    {
                        // Each separator is guarded by a pair of checks, so one dot lands between
                        // each two neighbouring items that are shown. With RFQ and purchaser set
                        // but no address, only the later check that names deliveryAddress as its
                        // third argument adds a dot.
                        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "referencedRFQNumber", null) && N4TemplateBuilderBase.whenSetOrNot(templateValue, "deliveryAddress", null)) {
                            pb7.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        }
                    }
                    {
                        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "deliveryAddress", null)) {
                            pb7.appendIcon("DeliveryAddress", false);
                            pb7.appendValue(templateValue.getDeliveryAddress(), null);
                        }
                    }
                    {
                        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "deliveryAddress", null) && N4TemplateBuilderBase.whenSetOrNot(templateValue, "purchaserName", null)) {
                            pb7.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        }
                    }
                    {
                        // Here deliveryAddress is in the not-set position. This dot joins RFQ and
                        // purchaser only when no address sits between them, since an address
                        // brings its own two separators.
                        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "referencedRFQNumber", "deliveryAddress") && N4TemplateBuilderBase.whenSetOrNot(templateValue, "purchaserName", null)) {
                            pb7.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        }
                    }
                    {
                        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "purchaserName", null)) {
                            pb7.appendIcon("UserAccount", false);
                            pb7.appendValue(templateValue.getPurchaserName(), null);
                        }
                    }
                    contextLeftCell2.setContent(pb7.getSpannableText());
                }
                {
                    contextRightCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    contextRightCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder pb8 = new N4TemplatePortionBuilder(templateValue);
                    {
                        pb8.appendValue(templateValue.getPoDate(), null);
                    }
                    contextRightCell2.setContent(pb8.getSpannableText());
                }
            }
        };
    }

}
