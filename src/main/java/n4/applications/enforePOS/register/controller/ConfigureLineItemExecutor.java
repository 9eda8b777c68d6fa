/*
 * Shows the line-item configuration flow over a mutable copy of a line item held in an in-memory
 * edit set, and on confirm applies the edits to the order. For an item that is already persisted,
 * special-instruction changes are sent first as a separate command, and the remaining changes are
 * committed locally. Afterwards the order's option lines are reconciled with the options the flow
 * removed and with the item's current options. The item is then moved to the top and an order
 * update is started. Cancel resolves the promise as success without committing.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.editing.InMemoryEditSet;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.navigation.LayerSize;

import java.util.Collections;
import java.util.List;

import n4.applications.enforePOS.register.controller.lineitem.N4ConfigureLineItemFlow;

class ConfigureLineItemExecutor implements Promise.PromiseExecutor<Void, Object> {
    final N4RegisterOrderViewController orderController;
    final LineItemCDO lineItem;
    final Object resource;
    final N4RegisterOrderViewController self;

    ConfigureLineItemExecutor(N4RegisterOrderViewController orderController, LineItemCDO lineItem, Object resource, N4RegisterOrderViewController self) {
        this.orderController = orderController;
        this.lineItem = lineItem;
        this.resource = resource;
        this.self = self;
    }

    @Override
    public void execute(Promise<Void, Object> promise, Promise.PromiseFunction<Void> success, Promise.PromiseFunction<Object> failure) {
        // The flow works on the mutable copy taken from this set; the confirm handler later
        // commits the set's changes, in whole or after removing some of them.
        final InMemoryEditSet set = new InMemoryEditSet();
        final LineItemCDO mutableObject = set.getMutableObject(lineItem);
        // Whether the line is a refund comes from the original item's type and is passed to the
        // flow as its last argument, along with whether a processing manager exists and whether
        // the order is not split.
        final boolean isRefund = LineItemType.REFUND == lineItem.getPdo().getType();
        final N4ConfigureLineItemFlow flow;
        flow = new N4ConfigureLineItemFlow(orderController.m_data, mutableObject, (Resource) resource, null,
                orderController.m_processingManager != null, null, false,
                !orderController.isSplitted(), isRefund);

        flow.setSourceLineItem(orderController.getSourceLineItem(lineItem));

        LineItemCDO cdo = lineItem;
        N4RegisterOrderViewController controller = self;
        N4ConfigureLineItemFlow flow2 = flow;
        flow2.setConfirmHandler((cdo3) -> {
            LineItem pdo = cdo.getPdo();
            // Only non-transient items check for changes under pdo.specialInstructions. A
            // transient item gets an empty list, so all its edits go through the plain commit.
            List list = ObjectState.TRANSIENT != pdo.getObjectState() ? set.getChangesForPrefix(mutableObject, "pdo.specialInstructions") : Collections.emptyList();
            Promise promise1;
            if (!list.isEmpty()) {
                // Special instructions are set through a command on the immutable item. Once that
                // succeeds, those changes are removed from the set before the rest is committed,
                // so the commit does not carry them as well.
                promise1 = orderController.asyncUI.execute(() ->
                        CommandExecutor.executeCommand(cdo.getImmutablePdo()
                                .getSetSpecialInstructionsCommand(mutableObject.getPdo().getSpecialInstructions()))
                                .then(new N4UIControllerPromiseSuccessHandler<>(controller, result -> {
                                    set.removeChanges(list);
                                    set.commitChanges();
                                    return null;
                                }), Promise.emptyFailureHandler()), null);
            } else {
                // With no instruction changes, the whole set is committed at once, and an already
                // resolved promise sends control down the same follow-up path.
                set.commitChanges();
                promise1 = Promise.when(null);
            }

            promise1.then(new N4UIControllerPromiseSuccessHandler<>(controller, o -> {
                OrderCDO order = orderController.m_data.data.getOrder();
                // Removed options are looked up by ID in the current order and removed only if
                // still present; null means the flow reported none.
                Iterable<LineItemCDO> removedOptions = flow.getRemovedOptions();
                if (removedOptions != null) {
                    for (LineItemCDO cdo5 : removedOptions) {
                        LineItemCDO cdo6 = order.lineItemByID(cdo5.getPdo().getID());
                        if (cdo6 != null) {
                            order.removeLineItem(cdo6);
                        }
                    }
                }

                // Each option of the item whose ID is missing from the order is added, so an
                // option already in the order is not added twice.
                for (LineItemCDO cdo5 : cdo.getOptions()) {
                    if (order.lineItemByID(cdo5.getPdo().getID()) == null) {
                        order.addLineItem(cdo5);
                    }
                }

                // Order matters: the item is moved to the top, its update is anticipated, the
                // order update is started, and the controller is notified, all before success is
                // reported.
                order.moveLineItemToTop(cdo);
                order.anticipateUpdateLineItem(cdo);
                orderController.m_data.startOrderUpdate();
                orderController.onLineItemConfigured(cdo);
                success.call(null);
                return null;
            }), o -> {
                failure.call(o);
                return o;
            });
        });

        flow2.setCancelationHandler(() -> success.call(null));

        orderController.presentAsPopup(flow2, LayerSize.L, false);
    }
}
