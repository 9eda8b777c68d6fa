/*
 * Base controller for a details view that saves its data object automatically and merges
 * overlapping save requests. Model changes reach schedulePersist through a change listener. It
 * creates one shared scheduled promise, stores that promise's resolve and reject functions, and
 * queues a zero-delay UI-thread task that calls persist. persist runs the subclass's persistCDO,
 * keeps at most one save in flight in m_persistPromise, and takes over any scheduled promise by
 * forwarding its own outcome to the stored functions. All these fields are read and changed under
 * the controller's own lock, and a save requested while another runs is started when that one
 * finishes.
 */
package com.n4.framework.ui.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.CommandExecutionEvent;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.persistence.ChangeApplyToEvent;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.persistence.PersistenceEvent;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;

public abstract class N4AbstractDetailsContentViewController<T extends CustomDataObject> extends ContentViewController {

    private static final long serialVersionUID = 1514316273565128587L;

    /**
     * When true, schedulePersist does nothing, while explicit persist calls still save.
     */
    protected boolean disableAutoPersist;

    protected T m_cdo;
    /**
     * The save currently running, or null; it is cleared under the lock before the save's holder
     * is settled.
     */
    private Promise<T, CDOCommandError> m_persistPromise;
    /**
     * A save that has been requested but not yet started, shared by every schedulePersist caller
     * until persist takes it over or the queued task runs it. Its settle functions are kept in the
     * next two fields.
     */
    private Promise<T, CDOCommandError> m_scheduledPersistPromise;
    private Promise.PromiseFunction<T> m_scheduledPersistPromiseResolveHandler;
    private Promise.PromiseFunction<CDOCommandError> m_scheduledPersistPromiseRejectHandler;
    /**
     * Only ChangeEvents that are not ChangeApplyToEvent, PersistenceEvent or CommandExecutionEvent
     * schedule a save; all other events are ignored.
     */
    private ChangeListener m_changeListener = (event) -> {
        if (event instanceof ChangeEvent && !(event instanceof ChangeApplyToEvent) && !(event instanceof PersistenceEvent)
                && !(event instanceof CommandExecutionEvent)) {
            onModelChange();
        }
    };

    protected N4AbstractDetailsContentViewController() {
    }

    /**
     * The cdo must be non-null, because the listener is attached to it at once; from then on its
     * changes schedule saves.
     */
    protected void setCDO(T cdo) {
        m_cdo = cdo;
        cdo.addChangeListener(m_changeListener);
    }

    public T getCDO() {
        return m_cdo;
    }

    protected void onModelChange() {
        schedulePersist();
    }

    /**
     * Returns an already-resolved promise without saving when there is no PDO, the PDO is
     * TRANSIENT, there are no changes, or auto-persist is disabled. Otherwise every call made
     * before the queued task runs gets the same promise, so a burst of ten edits yields one save.
     */
    protected Promise<T, CDOCommandError> schedulePersist() {
        final PersistableDataObject pdo = getPDOFromCDO();
        if (pdo == null || ObjectState.TRANSIENT == pdo.getObjectState() || !hasCDOChanges() || disableAutoPersist) {
            return Promise.when(m_cdo);
        }

        synchronized (this) {
            if (m_scheduledPersistPromise != null) {
                return m_scheduledPersistPromise;
            }

            // schedule the persist on the UI thread queue of this controller
            final N4AbstractDetailsContentViewController self = this;
            m_scheduledPersistPromise = new Promise<>(new Promise.PromiseExecutor<T, CDOCommandError>() {
                @Override
                public void execute(Promise<T, CDOCommandError> promise, Promise.PromiseFunction<T> resolve, Promise.PromiseFunction<CDOCommandError> reject) {
                    m_scheduledPersistPromiseResolveHandler = resolve;
                    m_scheduledPersistPromiseRejectHandler = reject;
                    UIController uiController = (UIController) self;
                    N4UISyncWithUIThread.syncDelayedWithUIThread(uiController, 0, () -> {
                        if (m_scheduledPersistPromise != promise) {
                            // persist already took place (at least started). Just noop
                            return;
                        }

                        synchronized (uiController) {
                            // A running save picks up this scheduled promise when it completes.
                            if (m_persistPromise != null) {
                                return;
                            }
                            // The fields are cleared before persist is called so that persist does
                            // not take this promise over as well; the then below settles it
                            // instead.
                            m_scheduledPersistPromise = null;
                            m_scheduledPersistPromiseResolveHandler = null;
                            m_scheduledPersistPromiseRejectHandler = null;

                            persist().then((v) -> {
                                resolve.call(v);
                                return null;
                            }, (e) -> {
                                reject.call(e);
                                return null;
                            });
                        }
                    });
                }
            });

            return m_scheduledPersistPromise;
        }
    }

    /**
     * A call made while a save runs gets that same promise; the unlocked check is a fast path that
     * is repeated under the lock. A TRANSIENT PDO with changes is still saved here, although
     * schedulePersist skips it, so a new object with edits is saved only through explicit calls.
     */
    protected Promise<T, CDOCommandError> persist() {
        if (m_persistPromise != null) {
            return m_persistPromise;
        }

        final PersistableDataObject pdo = getPDOFromCDO();
        if (pdo == null || (ObjectState.TRANSIENT == pdo.getObjectState() && !hasCDOChanges())) {
            return Promise.when(m_cdo);
        }

        synchronized (this) {
            if (m_persistPromise != null) {
                return m_persistPromise;
            }


            final PromiseHolder<T, CDOCommandError> holder = new PromiseHolder<>();
            final Promise<T, CDOCommandError> promise = holder.promise;
            m_persistPromise = promise;
            // Once the scheduled promise is taken over here, its callers are settled by this save,
            // and the queued task finds the promise replaced and returns.
            if (m_scheduledPersistPromise != null) {
                final Promise.PromiseFunction<T> scheduledPersistPromiseResolveHandler = m_scheduledPersistPromiseResolveHandler;
                final Promise.PromiseFunction<CDOCommandError> scheduledPersistPromiseRejectHandler = m_scheduledPersistPromiseRejectHandler;
                m_scheduledPersistPromise = null;
                m_scheduledPersistPromiseResolveHandler = null;
                m_scheduledPersistPromiseRejectHandler = null;

                promise
                        .then((v) -> {
                            scheduledPersistPromiseResolveHandler.call(v);
                            return null;
                        }, (e) -> {
                            scheduledPersistPromiseRejectHandler.call(e);
                            return null;
                        });
            }

            // Carries the failure reason out of the inner handler so that the outer failure
            // callback can return it.
            final CDOCommandError[] failureWrapper = new CDOCommandError[1];
            final N4AbstractDetailsContentViewController controller = this;
            asyncUI.execute(() -> {
                // m_persistPromise is cleared before the holder settles, so code that reacts to
                // the result can start a new save instead of receiving this finished one.
                return persistCDO().then((T data) -> {
                            synchronized (controller) {
                                m_persistPromise = null;
                            }
                            holder.resolve(data);
                            return data;
                        },
                        (CDOCommandError reason) -> {
                            synchronized (controller) {
                                m_persistPromise = null;
                            }
                            holder.reject(reason);
                            failureWrapper[0] = reason;
                            return toUIError(reason);
                        });
            }, null).then((o) -> {
                synchronized (controller) {
                    if (m_scheduledPersistPromise != null) {
                        persist();
                    }
                    return null;
                }
            }, (o) -> {
                synchronized (controller) {
                    // A persist scheduled during a failed save still runs.
                    if (m_scheduledPersistPromise != null) {
                        persist();
                    }
                    return failureWrapper[0];
                }
            });

            return promise;
        }
    }

    /**
     * By default the reason passes through unchanged as the failure value given to asyncUI;
     * subclasses can map it to something else.
     */
    protected Object toUIError(CDOCommandError reason) {
        return reason;
    }

    protected abstract Promise<T, CDOCommandError> persistCDO();

    /**
     * Forces any running or scheduled save to finish and turns the outcome into a void promise;
     * dispose does the same.
     */
    @Override
    public Promise<Void, ?> suspend() {
        return persist()
                .then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
    }

    @Override
    public Promise<Void, ?> dispose() {
        return persist()
                .then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
    }

    /**
     * A null result here stops both persist and schedulePersist from saving.
     */
    protected abstract PersistableDataObject getPDOFromCDO();

    protected abstract boolean hasCDOChanges();
}
