/*
 * After an order persist finishes, reconciles the OrderCDO's local state on the UI thread and then
 * resolves the promise with the command result. While holding a lock on self, it drops the
 * submitted edit-set changes and clears changes on active line items. It then refreshes the order
 * and swaps the transient order and line-item objects for their persisted forms.
 */
package com.n4.framework.cdo.metacompany.jobs;

import com.n4.framework.N4Instance;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.EditSetChange;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.util.N4Log;

import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;

class OrderCDOPersistExecutor implements Promise.PromiseExecutor<CommandResult<Void, Object>, CDOCommandError> {
    final OrderCDO outer;
    final OrderCDO self;
    /**
     * The changes that were sent with the persist; only these are removed from the edit set
     * afterwards.
     */
    final List editSetChanges;
    final boolean isTransient;
    /**
     * Raw command result: its primaryResult is read as the persisted Order, and the whole object
     * goes unchanged to the resolve callback.
     */
    final Object cmdRes;
    final Order myPdo;
    final DataList transientLineItems;

    OrderCDOPersistExecutor(OrderCDO outer, OrderCDO self, List editSetChanges, boolean isTransient, Object cmdRes, Order myPdo, DataList transientLineItems) {
        this.outer = outer;
        this.self = self;
        this.editSetChanges = editSetChanges;
        this.isTransient = isTransient;
        this.cmdRes = cmdRes;
        this.myPdo = myPdo;
        this.transientLineItems = transientLineItems;
    }

    /**
     * Does no work on the calling thread beyond scheduling, so execute returns before any
     * reconciliation has happened or the promise resolves.
     */
    @Override
    public void execute(Promise<CommandResult<Void, Object>, CDOCommandError> promise, Promise.PromiseFunction<CommandResult<Void, Object>> function, Promise.PromiseFunction<CDOCommandError> function1) {
        N4Instance.getInstance().getRuntimeConfig().executeInUIThread(() -> {
            synchronized (self) {
                // Removing only the submitted changes keeps edits made while the persist was
                // running; any that remain are counted in the warning below.
                outer.m_editSet.removeChanges(editSetChanges);
                List<EditSetChange> postChanges = outer.m_editSet.getChanges();
                if (!postChanges.isEmpty()) {
                    N4Log.w(OrderCDO.LOG_TAG, "Changes on OrderCDO after persist: %d", Integer.valueOf(postChanges.size()));
                }
                Iterator itr = outer.getLineItems().iterator();
                while (itr.hasNext()) {
                    LineItemCDO li = (LineItemCDO) itr.next();
                    // Line items in any state other than ACTIVE keep their pending changes.
                    if (ObjectState.ACTIVE == li.getPdo().getObjectState()) {
                        li.clearChanges();
                    }
                }
                outer.updateOrderAfterEvaluateOrPersist();

                // A transient order has its local Order replaced by the persisted one only when
                // the command returned a result.
                if (isTransient && cmdRes != null) {
                    CommandResult casted = (CommandResult) cmdRes;
                    outer.transientMutablePersisted(myPdo, (Order) casted.primaryResult);
                }
                transientLineItems.forEach((Consumer<LineItemCDO>) lineItemCdo -> {
                    LineItem pdo = lineItemCdo.getPdo();
                    synchronized (pdo) {
                        // Pending sync changes are applied first, so the clone handed over as the
                        // persisted copy includes them.
                        if(pdo.isOutOfSync()){
                            pdo.tryApplySyncChanges();
                        }
                        lineItemCdo.transientMutablePersisted(pdo, (LineItem) pdo.cloneObject());
                    }
                });
            }
            // Resolves after the lock on self is released, still on the UI thread.
            function.call((CommandResult<Void, Object>) cmdRes);
        });
    }
}
