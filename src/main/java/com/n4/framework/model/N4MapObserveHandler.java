/*
 * Forwards change events from one value of a data map to the map's own listeners. The handler
 * holds the owning map and the watched value weakly. onChanged iterates the map's entries, and
 * each entry whose value is that exact instance either has its ChangeEvent wrapped in a MODIFIED
 * collection event keyed by the entry's key or has any other event forwarded unchanged. A value
 * stored under several keys therefore yields one event per key. A reference count starting at 1 is
 * kept for callers, and equality compares owners only.
 */
package com.n4.framework.model;

import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.CollectionChangeEvent;
import com.n4.framework.event.CollectionChangeType;
import com.n4.framework.event.CollectionChangedItemsEntry;
import com.n4.framework.event.CollectionChangedItemsEntryPositionType;
import com.n4.framework.event.Event;
import com.n4.framework.lang.IDataMap;

import java.lang.ref.WeakReference;
import java.util.Map;

@SuppressWarnings("rawtypes")
public class N4MapObserveHandler<T extends N4Object, KeyT, ValueT> implements ChangeListener
{
	private int m_refCount;
	private WeakReference<T> m_owner;
	private WeakReference<ValueT> m_value;
	
	public N4MapObserveHandler(T in_owner, ValueT in_value) 
	{
		m_refCount = 1;
		
		// The owner must be a data map because onChanged casts it to IDataMap and iterates its
		// entries.
		if (!(in_owner instanceof IDataMap<?,?>))
			throw new IllegalArgumentException("N4MapObserveHandler created for invalid owner - don't implements IDataMap");

		m_owner = new WeakReference<T>(in_owner);
		m_value = new WeakReference<ValueT>(in_value);
	}
	
	/**
	 * Only the owner is checked; a collected value still leaves the handler valid.
	 */
	public boolean isValid() 
	{
		return m_owner.get() != null;
	}
	
	public int getRefCount() 
	{
		return m_refCount;
	}
	
	public int incrementRefCount()
	{
		return ++m_refCount;
	}
	
	public int decrementRefCount()
	{
		return --m_refCount;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onChanged(Event in_event)
	{
		T owner = m_owner.get();
		if (owner == null)
			return;

		final ValueT value = m_value.get();
		if (value == null)
			return;

		if (owner.isObserving())
		{
			boolean isChangeEvent = in_event instanceof ChangeEvent;
			IDataMap<KeyT, ValueT> map = (IDataMap<KeyT, ValueT>)owner;

			// The map is iterated as raw items that are each cast to Map.Entry, so the owner's
			// iterator must yield entries.
			for (Object item : (Iterable<?>)map)
			{
				Map.Entry<KeyT, ValueT> entry = (Map.Entry<KeyT, ValueT>)item;
				
				// Identity comparison: only the watched instance matches, not values that are
				// merely equal to it.
				if (entry.getValue() == value)
				{
					if (isChangeEvent)
					{
						// For a value stored under key "a", the entry has position type KEY with
						// "a" as its position.
						CollectionChangedItemsEntry entry_ = new CollectionChangedItemsEntry(
								CollectionChangedItemsEntryPositionType.KEY, entry.getKey(), value, null);
						owner.callListeners(new CollectionChangeEvent(owner,
																 (ChangeEvent)in_event,
																 CollectionChangeType.MODIFIED,
																 new CollectionChangedItemsEntry[]{entry_}));
					}
					else
						owner.callListeners(in_event);
				}
			}
		}
	}

	/**
	 * Equal when both handlers share the same owner instance, regardless of the watched value.
	 */
	@Override
	public boolean equals(Object o) 
	{
		if (o == this)
			return true;
		
		if (o instanceof N4MapObserveHandler<?,?,?>)
			return ((N4MapObserveHandler<?,?,?>)o).m_owner.get() == m_owner.get(); 
		
		return false;
	}
}
