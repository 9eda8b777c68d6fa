package com.n4.framework.model.datasource;

import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.CollectionChangeEvent;
import com.n4.framework.event.CollectionChangeType;
import com.n4.framework.event.CollectionChangedItemsEntry;
import com.n4.framework.event.Event;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.persistence.PersistenceEvent;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * N4DataSourceObserveHandler is a change listener for an item of a datasource.<br/>
 * While the datasource is observing, the handler has two behaviors.
 * <ul>
 * <li>On change events a collection changed event is passed through the listeners of the datasource
 * for every index of the item.
 * <li>Other events are passed through the listeners of the datasource, persistence events are
 * handled by the datasource before.
 * </ul>
 * The datasource and the item are weak referenced.
 *
 */
public class N4DataSourceObserveHandler<ITEM extends ReferenceableDataObject> implements ChangeListener {
    private WeakReference<DataSource<ITEM>> m_owner;
    private WeakReference<ITEM> m_item;

    /**
     * Starts at 1 for the registration that creates the handler. Increment and decrement return
     * the new count, and no lower bound is enforced here.
     */
    private int m_refCount = 1;

    N4DataSourceObserveHandler(DataSource<ITEM> owner, ITEM item) {
        m_owner = new WeakReference<>(owner);
        m_item = new WeakReference<>(item);
    }

    public boolean isValid() {
        return null != (m_owner.get());
    }

    public int getRefCount() {
        return m_refCount;
    }

    public int incrementRefCount() {
        return ++m_refCount;
    }

    public int decrementRefCount() {
        return --m_refCount;
    }

    @Override
    public void onChanged(Event event) {
        // If either reference has been cleared by garbage collection, the event is silently
        // dropped.
        DataSource<ITEM> owner = m_owner.get();
        if (null == owner) {
            return;
        }
        ITEM item = m_item.get();
        if (null == item) {
            return;
        }

        // Events arriving while the source is not observing are dropped, not queued.
        if (owner.isObserving()) {
            if (event instanceof ChangeEvent) {
                // One MODIFIED event is sent per index, so an item held at several positions
                // notifies listeners several times. Each index is narrowed to int.
                List<Long> indices = owner.getIndexOf(item);
                for (Long index : indices) {
                    Event callEvent = new CollectionChangeEvent(
                        owner,
                        (ChangeEvent) event,
                        CollectionChangeType.MODIFIED,
                        new CollectionChangedItemsEntry[] { new CollectionChangedItemsEntry(new Integer(index.intValue())
                                .intValue(), item, null) });
                    owner.callListeners(callEvent);
                }
            } else {
                if (event instanceof PersistenceEvent) {
                    // Persistence events reach the data source before its listeners see them.
                    owner.handlePersistenceEvent((PersistenceEvent) event);
                }
                owner.callListeners(event);
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Equality compares only the owners by identity and ignores the item. Two handlers whose
        // owners have both been collected compare equal.
        if (obj == this) {
            return true;
        }
        if (obj instanceof N4DataSourceObserveHandler) {
            N4DataSourceObserveHandler<ITEM> handler = (N4DataSourceObserveHandler<ITEM>) obj;
            if (handler.m_owner.get() != m_owner.get()) {
                return false;
            }
            return true;
        }
        return false;
    }
}
