/*
 * On the UI thread, takes one optional line item by position and, when allowed, copies the sales
 * type and the delivery or pickup of a reference line item onto it. It then adds the item to the
 * order unless that exact instance is already there. Before adding, it sets the controller's
 * refund mode and multiplicator and refreshes the input mode message, so these values are in place
 * when addLineItem2 runs.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.GoodsDelivery;
import com.n4.framework.metacompany.jobs.GoodsPickup;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.util.N4CoreHelper;

import java.math.BigDecimal;

class DelayedLineItemAddExecutor implements Promise.PromiseExecutor<Void, Object> {
    final N4RegisterOrderViewController orderController;
    final N4AbstractRegisterOrderViewController self;
    final DataList optionalLineItems;
    final Integer index;
    final boolean isPickupOrDelivery;
    final LineItemCDO lineItem;
    final OrderCDO order;
    final boolean refundMode;
    final BigDecimal multiplicator;

    DelayedLineItemAddExecutor(N4RegisterOrderViewController orderController, N4AbstractRegisterOrderViewController self, DataList optionalLineItems, Integer index, boolean isPickupOrDelivery, LineItemCDO lineItem, OrderCDO order, boolean refundMode, BigDecimal multiplicator) {
        this.orderController = orderController;
        this.self = self;
        this.optionalLineItems = optionalLineItems;
        this.index = index;
        this.isPickupOrDelivery = isPickupOrDelivery;
        this.lineItem = lineItem;
        this.order = order;
        this.refundMode = refundMode;
        this.multiplicator = multiplicator;
    }

    @Override
    public void execute(Promise<Void, Object> promise, Promise.PromiseFunction<Void> success, Promise.PromiseFunction<Object> failure) {
        N4UISyncWithUIThread.syncDelayedWithUIThread(self, 0L, () -> {
            LineItemCDO cdo2 = (LineItemCDO) optionalLineItems.get(index);
            // Copying happens only for pickup or delivery orders, and only when the optional
            // item's resource is quantity based and offers the reference item's sales type.
            if (isPickupOrDelivery && cdo2.getResource() instanceof QuantityBasedResource && ((QuantityBasedResource) cdo2.getResource()).getSalesTypes().has(lineItem.getPdo().getSalesType())) {
                cdo2.getPdo().setSalesType(lineItem.getPdo().getSalesType());
                // Delivery takes precedence: the pickup is copied only when the reference item has
                // no delivery.
                if (lineItem.getPdo().getDelivery() != null) {
                    cdo2.getPdo().setDelivery((GoodsDelivery) lineItem.getPdo().getDelivery().cloneObject());
                } else {
                    cdo2.getPdo().setPickup((GoodsPickup) lineItem.getPdo().getPickup().cloneObject());
                }
            }

            // Membership is checked by instance, not by ID; a negative index means this object is
            // not in the order yet. If it is already there, the promise succeeds without adding
            // anything.
            if(N4CoreHelper.findIndexByInstance(cdo2, order.getLineItems()) < 0) {
                // These controller fields are overwritten and not restored afterwards, so later
                // adds see the same refund mode and multiplicator.
                orderController.m_refundMode = refundMode;
                orderController.m_multiplicator = multiplicator;
                orderController.updateInputModeMessage();
                orderController.addLineItem2(cdo2).then(v -> {
                    success.call(null);
                    return v;
                }, o -> {
                    failure.call(o);
                    return o;
                });
            } else {
                success.call(null);
            }
        });
    }
}
