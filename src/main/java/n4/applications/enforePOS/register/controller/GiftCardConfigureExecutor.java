/*
 * Builds a line item from a gift-card resource and shows the pre-printed gift card flow for it in
 * a small popup over the top layer. The promise resolves with that line item when the flow
 * finishes. If the flow is canceled, the promise is rejected with a NoDisplayAsyncFailureInfo
 * instead.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;

import n4.applications.enforePOS.register.controller.lineitem.N4ConfigurePrePrintedGiftCardGuidedFlow;

class GiftCardConfigureExecutor implements Promise.PromiseExecutor<LineItemCDO, Object> {
    final N4RegisterOrderViewController orderController;
    final QuantityBasedResource giftCardResource;
    final Navigation navigation;

    GiftCardConfigureExecutor(N4RegisterOrderViewController orderController, QuantityBasedResource giftCardResource, Navigation navigation) {
        this.orderController = orderController;
        this.giftCardResource = giftCardResource;
        this.navigation = navigation;
    }

    @Override
    public void execute(Promise<LineItemCDO, Object> promise, Promise.PromiseFunction<LineItemCDO> success, Promise.PromiseFunction<Object> failure) {
        // The line item is created before the flow opens and is handed to it. Success returns this
        // same object, and nothing here adds it to the order.
        LineItemCDO cdo = orderController.m_data.orderLineItemFromResource(giftCardResource);

        N4ConfigurePrePrintedGiftCardGuidedFlow flow = new N4ConfigurePrePrintedGiftCardGuidedFlow(orderController.m_data, cdo, giftCardResource, result -> {
            // Cancel rejects rather than resolves, so anything chained on success does not run for
            // a canceled flow.
            if (result.wasCanceled) {
                failure.call(new NoDisplayAsyncFailureInfo());
            } else {
                success.call(cdo);
            }
        });

        Navigation navigation1 = navigation;
        navigation1.presentAsContextPopup(flow, navigation1.getTopLayer(), LayerSize.S, false);
    }
}
