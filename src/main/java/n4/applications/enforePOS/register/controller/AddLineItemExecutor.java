/*
 * Runs on the UI thread to add the line item at one position of a list to the order, then settles
 * its own promise from the outcome of that add.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;

import java.util.List;

class AddLineItemExecutor implements Promise.PromiseExecutor<Void, Object> {
    final N4RegisterOrderViewController orderController;
    final N4RegisterOrderViewController self;
    final List lineItemCDOs;
    final Integer index;

    AddLineItemExecutor(N4RegisterOrderViewController orderController, N4RegisterOrderViewController self, List lineItemCDOs, Integer index) {
        this.orderController = orderController;
        this.self = self;
        this.lineItemCDOs = lineItemCDOs;
        this.index = index;
    }

    @Override
    public void execute(Promise<Void, Object> promise, Promise.PromiseFunction<Void> success, Promise.PromiseFunction<Object> failure) {
        // The task is queued through self with a zero delay, so the list entry is read only when
        // the task runs on the UI thread, not when the executor is built.
        N4UISyncWithUIThread.syncDelayedWithUIThread(self, 0L, () -> {
            LineItemCDO cdo = (LineItemCDO) lineItemCDOs.get(index);
            // Success is reported with null because this promise carries Void; a failure object is
            // passed on unchanged.
            orderController.addLineItem2(cdo).then(v -> {
                success.call(null);
                return v;
            }, o -> {
                failure.call(o);
                return o;
            });
        });
    }
}
