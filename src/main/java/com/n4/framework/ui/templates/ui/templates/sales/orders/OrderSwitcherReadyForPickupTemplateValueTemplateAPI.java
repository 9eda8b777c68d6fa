/*
 * Builds and refills a five-row order card for OrderSwitcherReadyForPickupTemplateValue objects,
 * used for both the PLACARD_LIST and OUTPUT_SELECTION base templates. getTemplateIDFor returns the
 * single fill method whenever the base ID and hint match. The fill method lays out title and
 * total, pickup time and order number, line items, a divider, and a context line, then returns an
 * update provider that captures the content cells. Each update call rebuilds every cell's text
 * from the given object with portion builders, choosing parts through whenSetOrNot checks on
 * property names.
 */
package com.n4.framework.ui.templates.ui.templates.sales.orders;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.orders.OrderSwitcherReadyForPickupTemplateValue;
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

public class OrderSwitcherReadyForPickupTemplateValueTemplateAPI extends N4TemplateAPIBase {
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object object, int position, String baseTemplateID, int variant, String templateHint) {
        // Either base template ID is accepted, and the hint must be absent or equal this
        // template's fully qualified key; otherwise null is returned.
        if (("PLACARD_LIST".equals(baseTemplateID) || "OUTPUT_SELECTION".equals(baseTemplateID)) && (templateHint == null || templateHint.equals("n4.ui.templates.sales.orders.OrderSwitcherReadyForPickupTemplateValue.OrderSwitcherReadyForPickup"))) {
            // Both accepted base IDs share the one PLACARD_LIST Variant1 fill method, so a layout
            // change here affects both.
            return OrderSwitcherReadyForPickupTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_sales_orders_OrderSwitcherReadyForPickupTemplateValue_OrderSwitcherReadyForPickupPLACARD_LISTVariant1;
        }
        return null;
    }

    /**
     * Appends the rows to the container in order, top to bottom, and returns the updater; the
     * divider cell is the only one not captured, because it never changes.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_OrderSwitcherReadyForPickupTemplateValue_OrderSwitcherReadyForPickupPLACARD_LISTVariant1(N4TemplateRowAPI row, Object objectClass, Object parent, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
        Context viewContext = row.getViewContext();
        final OrderSwitcherReadyForPickupTemplateValue objectData = (OrderSwitcherReadyForPickupTemplateValue) objectClass;
        N4TemplateRow templateRow = null;
        N4TemplateCellView view = null;
        N4TemplateRow templateRow1 = null;
        N4TemplateCellView view1 = null;
        N4TemplateCellView view2 = null;
        N4TemplateRow templateRow2 = null;
        N4TemplateCellView view3 = null;
        N4TemplateRow templateRow3 = null;
        N4TemplateCellView view4 = null;
        N4TemplateRow templateRow4 = null;
        N4TemplateCellView view5 = null;
        // The final content cells are assigned once during layout and read later by the anonymous
        // updater.
        final N4TemplateTextCellView orderTitleCell;
        final N4TemplateValueCellView totalAmountCell;
        final N4TemplateTextCellView pickupTimeCell;
        final N4TemplateValueCellView orderNumberCell;
        final N4TemplateTextCellView lineItemsCell;
        final N4TemplateTextCellView contextCell;
        {
            templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                view = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    orderTitleCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    orderTitleCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    orderTitleCell.setLineSpacing(2);
                    orderTitleCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    view.setContentView(orderTitleCell);
                }
                templateRow.addCell(view);
            }
            {
                // The CONTENT_SIZE right-aligned amount takes only its content's width beside the
                // AUTO_SIZE title.
                view1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    totalAmountCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                    totalAmountCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    totalAmountCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    view1.setContentView(totalAmountCell);
                }
                templateRow.addCell(view1);
            }
            row.addRow(templateRow);
        }
        {
            templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                view2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    pickupTimeCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    pickupTimeCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    pickupTimeCell.setLineSpacing(2);
                    pickupTimeCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    view2.setContentView(pickupTimeCell);
                }
                templateRow1.addCell(view2);
            }
            {
                // view1 is reused for the order number cell; the earlier instance was already
                // added to the first row, so the reassignment leaves it in place.
                view1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    orderNumberCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                    orderNumberCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    orderNumberCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    view1.setContentView(orderNumberCell);
                }
                templateRow1.addCell(view1);
            }
            row.addRow(templateRow1);
        }
        {
            templateRow2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                view3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    // Line items use the ADDITIONAL formatting class, setting them apart from the
                    // PRIMARY title row and SECONDARY time row.
                    lineItemsCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    lineItemsCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    lineItemsCell.setLineSpacing(2);
                    lineItemsCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    view3.setContentView(lineItemsCell);
                }
                templateRow2.addCell(view3);
            }
            row.addRow(templateRow2);
        }
        {
            templateRow3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                view4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    // The divider gets its own AUTO_SIZE cell and row between the line items and
                    // the context line.
                    final N4TemplateHorizontalDividerCellView divider = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
                    divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                    view4.setContentView(divider);
                }
                templateRow3.addCell(view4);
            }
            row.addRow(templateRow3);
        }
        {
            templateRow4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                view5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    // The last row uses the CONTEXT formatting class for device, channel, staff
                    // and date details.
                    contextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                    contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    contextCell.setLineSpacing(2);
                    contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    view5.setContentView(contextCell);
                }
                templateRow4.addCell(view5);
            }
            row.addRow(templateRow4);
        }
        // Updates never touch the row structure; they only replace temporal value, status level
        // and text content of the captured cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object objectClass, Object parent, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
                final OrderSwitcherReadyForPickupTemplateValue objectData = (OrderSwitcherReadyForPickupTemplateValue) objectClass;
                {
                    orderTitleCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    orderTitleCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // The title is assembled in order from customer name, then an order-number
                    // translation, then the pager or pickup code, each part guarded by its own
                    // check.
                    final N4TemplatePortionBuilder ps1 = new N4TemplatePortionBuilder(objectData);{
                        if(N4TemplateBuilderBase.whenSetOrNot(objectData, "customerName", null)){
                            ps1.appendValue(objectData.getCustomerName(), null);
                        }
                        // The sales-order translation's "number" parameter is taken from the
                        // salesOrderNumber path, and its guard names customerName in the third
                        // argument.
                        if(N4TemplateBuilderBase.whenSetOrNot(objectData, "salesOrderNumber", "customerName")){
                            ps1.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_OrderSwitcherReadyForPickupTemplateValue.salesOrderNumber", N4TemplateBuilderBase.<Object>toHashMap("number", PathSelector.select(objectData, "salesOrderNumber")));
                        }
                        // The goods-out translation is guarded by two checks that both use the
                        // third argument, for customerName and salesOrderNumber, and reads its
                        // "number" from the goodsOutNumber path.
                        if(N4TemplateBuilderBase.whenSetOrNot(objectData, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(objectData, null, "salesOrderNumber")){
                            ps1.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_OrderSwitcherReadyForPickupTemplateValue.goodsOutNumber", N4TemplateBuilderBase.<Object>toHashMap("number", PathSelector.select(objectData, "goodsOutNumber")));
                        }
                        if(N4TemplateBuilderBase.whenSetOrNot(objectData, "pagerNumberOrPickupCode", null)){
                            // The separator and the code are both placed between appendDeemphasis
                            // and endDeemphasis, so both take the de-emphasised style; the start
                            // and end calls must stay paired.
                            ps1.appendDeemphasis();
                            ps1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                            ps1.appendValue(objectData.getPagerNumberOrPickupCode(), null);
                            ps1.endDeemphasis();
                        }
                    }
                    orderTitleCell.setContent(ps1.getSpannableText());
                }
                {
                    totalAmountCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    totalAmountCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    final N4TemplatePortionBuilder ps2 = new N4TemplatePortionBuilder(objectData);{
                        ps2.appendValue(objectData.getTotalAmount(), null);
                    }
                    totalAmountCell.setContent(ps2.getSpannableText());
                }
                {
                    pickupTimeCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    pickupTimeCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    final N4TemplatePortionBuilder ps3 = new N4TemplatePortionBuilder(objectData);{
                        // The Clock2 icon is appended before the pickup time, so it leads the
                        // text.
                        ps3.appendIcon("Clock2", false);
                        ps3.appendValue(objectData.getPickupTime(), null);
                    }
                    pickupTimeCell.setContent(ps3.getSpannableText());
                }
                {
                    orderNumberCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    orderNumberCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    final N4TemplatePortionBuilder ps4 = new N4TemplatePortionBuilder(objectData);{
                        // The order number cell repeats the title's pattern without the customer
                        // name: the sales-order translation under one guard, the goods-out
                        // translation under the guard using the third argument.
                        if(N4TemplateBuilderBase.whenSetOrNot(objectData, "salesOrderNumber", null)){
                            ps4.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_OrderSwitcherReadyForPickupTemplateValue.salesOrderNumber", N4TemplateBuilderBase.<Object>toHashMap("number", PathSelector.select(objectData, "salesOrderNumber")));
                        }
                        if(N4TemplateBuilderBase.whenSetOrNot(objectData, null, "salesOrderNumber")){
                            ps4.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_OrderSwitcherReadyForPickupTemplateValue.goodsOutNumber", N4TemplateBuilderBase.<Object>toHashMap("number", PathSelector.select(objectData, "goodsOutNumber")));
                        }
                    }
                    orderNumberCell.setContent(ps4.getSpannableText());
                }
                {
                    // Unlike the cells above, the second chooseValue argument here is null rather
                    // than NONE; the context cell below does the same.
                    lineItemsCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
                    lineItemsCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
                    final N4TemplatePortionBuilder ps5 = new N4TemplatePortionBuilder(objectData);{
                        ps5.appendValue(objectData.getLineItems(), null);
                    }
                    lineItemsCell.setContent(ps5.getSpannableText());
                }
                {
                    contextCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
                    contextCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
                    final N4TemplatePortionBuilder ps6 = new N4TemplatePortionBuilder(objectData);{
                        // The device part brings its own trailing DOT, because the sales channel
                        // after it is always present.
                        if(N4TemplateBuilderBase.whenSetOrNot(objectData, "deviceName", null)){
                            ps6.appendIcon("SalesRegister", false);
                            ps6.appendValue(objectData.getDeviceName(), null);
                            ps6.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        }
                        // The channel icon and name are appended without a guard, so the context
                        // line always has at least this part.
                        ps6.appendIcon("SalesChannels", false);
                        ps6.appendValue(objectData.getSalesChannelName(), null);
                        // Staff and date each put their DOT before their icon; if the device and
                        // date checks pass but the staff check does not, the line is SalesRegister
                        // icon, device, DOT, SalesChannels icon, channel, DOT, Calendar icon,
                        // date.
                        if(N4TemplateBuilderBase.whenSetOrNot(objectData, "staffMemberName", null)){
                            ps6.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                            ps6.appendIcon("UserAccount", false);
                            ps6.appendValue(objectData.getStaffMemberName(), null);
                        }
                        if(N4TemplateBuilderBase.whenSetOrNot(objectData, "salesOrderDateAndTime", null)){
                            ps6.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                            ps6.appendIcon("Calendar", false);
                            ps6.appendValue(objectData.getSalesOrderDateAndTime(), null);
                        }
                    }
                    contextCell.setContent(ps6.getSpannableText());
                }
            }
        };
    }
}
