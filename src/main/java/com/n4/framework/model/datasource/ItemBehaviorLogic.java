/*
 * Applies one persistence operation on one item to its DataSource after a delay. start either
 * calls run at once or schedules it on the shared delay executor. run then removes, repositions or
 * leaves the item and sets the index info of the matching footprint marker. setPersistenceState
 * must be called before run fires, because a false state makes run fall back to default index
 * info. Every path through run, including cancellation and a thrown error, ends by unregistering
 * the logic through removeFromDataSource.
 */
package com.n4.framework.model.datasource;

import com.n4.framework.N4Environment;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.internal.IndexInformation;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.N4Log;

import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * I am a special logic to store a persistence behavior onto one item.
 * 
 * Depending on the persistence state and operation the logic decides, whether
 * the item keeps, changes or loses its index position in the DataSource and
 * updates the matching footprint marker.
 * 
 * Execution is delayed to wait for the persistence state.
 * 
 * */
public class ItemBehaviorLogic<T extends ReferenceableDataObject> implements Runnable {
    private static final String LOG_TAG = ItemBehaviorLogic.class.getSimpleName();
    /**
     * Delay in milliseconds before run fires; it is static and not final, and a value of zero
     * makes start call run synchronously on the caller's thread.
     */
    private static int DELAY = 20;
    private final DataSource<T> m_source;
    private T m_item;
    private PersistenceOperation m_persistenceOperation;
    private boolean m_persistenceState;
    /**
     * Set to true only when start schedules run, not when run is called inline.
     */
    private boolean m_isExecuting;
    private ScheduledFuture<?> m_delayHandler;

    /* internal state information of logic */
    private boolean m_isCanceled;

    ItemBehaviorLogic(final DataSource<T> source, final T item, final PersistenceOperation op) {
        m_source = source;
        m_item = item;
        m_persistenceOperation = op;
    }

    /**
     * Marks the logic as canceled, so a later run only unregisters it. If a delay handle is held,
     * it is cancelled with interruption and false is returned; otherwise the result tells whether
     * start scheduled the logic.
     */
    boolean cancel() {
        m_isCanceled = true;
        if (null != m_delayHandler) {
            m_delayHandler.cancel(true);
            m_delayHandler = null;
            return false;
        }
        return m_isExecuting;
    }

    void start() {
        if (0 == DELAY) {
            run();
        } else {
            N4Environment.getDelayExecutor().schedule(this, DELAY, TimeUnit.MILLISECONDS);

            m_isExecuting = true;
        }
    }

    @Override
    public void run() {
        // Clears the handle first, so a later cancel does not try to cancel a future that has
        // already fired.
        m_delayHandler = null;

        // A canceled logic leaves the item and every footprint marker unchanged.
        if (m_isCanceled) {
            removeFromDataSource();
            return;
        }

        // check state of logic
        if (!m_persistenceState) {
            // Without a persistence state, a CREATE marks the item as not in view, while an update
            // or delete keeps the item where it was, for example old index 4 becomes new index 4.
            FootprintMarker<T> fpm = getFootprintMarker();
            if (null != fpm) {
                if (PersistenceOperation.CREATE == m_persistenceOperation) {
                    fpm.setIndexInfo(IndexInformation.NOT_IN_VIEW);
                } else {
                    // In case of an update or delete assume that it was an
                    // update of the item. So let the old index be the new
                    // index.
                    fpm.setNewIndex(fpm.getOldIndex());
                    fpm.setIndexInfo(IndexInformation.KNOWN);
                }
            }
            removeFromDataSource();
            return;
        }

        // state of Logic can be handled
        if (PersistenceOperation.DELETE == m_persistenceOperation) {
            // A confirmed delete removes the item and sets the marker to NONE, so no new index is
            // reported.
            m_source.removeItem(m_item);

            FootprintMarker<T> fpm = getFootprintMarker();
            if (null != fpm) {
                fpm.setIndexInfo(IndexInformation.NONE);
            }
            removeFromDataSource();
            return;
        }

        if (!m_isCanceled) {
            try {
                // An item outside the data source's scope is removed and reported as not in view
                // instead of being placed.
                if (m_source.getScope().isPartOfScope(m_item)) {
                    // bit 1 of the data source type marks a grouped data source
                    if (0 != (m_source.getDataSourceType() & 1)) {
                        // Only a CREATE searches as a new item; a result of -1 means the item has
                        // no visible position and leads to NOT_IN_VIEW.
                        long index = m_source.findItemPositionWithLocalDataInGroupDS(m_item,
                            PersistenceOperation.CREATE != m_persistenceOperation ? false : true);
                        FootprintMarker<T> fpm = getFootprintMarker();
                        if (null != fpm) {
                            if (-1 != index) {
                                fpm.setNewIndex(index);
                                fpm.setIndexInfo(IndexInformation.KNOWN);
                            } else {
                                fpm.setIndexInfo(IndexInformation.NOT_IN_VIEW);
                            }
                        }
                    } else {
                        boolean coming = ((PersistenceOperation.CREATE != m_persistenceOperation) ? false : true)
                            ? true : false;
                        // For a non-create, the old index is the first entry of getIndexOf; an
                        // item at positions 5 and 9 gives 5. An empty list makes get(0) throw, and
                        // that error is caught below and rethrown.
                        long oldIndex = coming ? -1 : m_source.getIndexOf(m_item).get(0);
                        long newIndex = m_source.findItemPositionWithLocalData(m_item, coming, oldIndex);

                        FootprintMarker<T> fpm = getFootprintMarker();
                        if (null != fpm) {
                            if (-1 != newIndex) {
                                fpm.setNewIndex(newIndex);
                                fpm.setIndexInfo(IndexInformation.KNOWN);
                            } else {
                                fpm.setIndexInfo(IndexInformation.NOT_IN_VIEW);
                            }
                        }
                    }
                } else {
                    m_source.removeItem(m_item);
                    FootprintMarker<T> fpm = getFootprintMarker();
                    if (null != fpm) {
                        fpm.setIndexInfo(IndexInformation.NOT_IN_VIEW);
                    }
                }
            } catch (Throwable t) {
                // The throwable is rethrown after logging and after the logic unregisters from
                // the data source.
                N4Log.w(LOG_TAG, "Exception catched - " + t.getMessage());
                removeFromDataSource();
                throw t;
            }
        }
        removeFromDataSource();
    }

    /**
     * Returns the first marker that is not dismissed, holds this exact item instance (compared
     * with ==) and carries the mapped operation; for example an UPDATE looks for MODIFIED. Returns
     * null if no marker matches.
     */
    FootprintMarker<T> getFootprintMarker() {
        FootprintOperation foperation = persistenceOperation2FootprintOperation(m_persistenceOperation);
        for (FootprintMarker<T> fpm : m_source.getFootprintMarkers()) {
            if (!fpm.getDismissed() && (fpm.getItem() == m_item) && (fpm.getOperation() == foperation)) {
                return fpm;
            }
        }
        return null;
    }

    void update(PersistenceOperation op) {
    }

    void removeFromDataSource() {
        m_source.removeItemBehavior(this);
    }

    T getItem() {
        return m_item;
    }

    void setItem(final T item) {
        m_item = item;
    }

    boolean isExecuting() {
        return m_isExecuting;
    }

    /**
     * Must be set before run executes; run reads it only once, to choose between the fallback
     * branch and real repositioning.
     */
    void setPersistenceState(boolean state) {
        m_persistenceState = state;
    }

    /**
     * CREATE maps to ADDED, DELETE maps to REMOVED, and every other operation maps to MODIFIED. A
     * null op throws NullPointerException at the switch.
     */
    static FootprintOperation persistenceOperation2FootprintOperation(final PersistenceOperation op) {
        FootprintOperation fpo = FootprintOperation.MODIFIED;
        switch (op) {
        case CREATE:
            fpo = FootprintOperation.ADDED;
            break;
        case DELETE:
            fpo = FootprintOperation.REMOVED;
            break;
        default:
            break;
        }
        return fpo;
    }

}
