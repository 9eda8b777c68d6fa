/*
 * Forwards change events from one identified member of a data set to the set's own listeners. The
 * handler holds the owning set and the member weakly. On each event it looks the member up by its
 * ID and forwards only if the set still returns that same instance. A ChangeEvent is wrapped in a
 * MODIFIED collection event keyed by the ID, and any other event passes through unchanged.
 * Handlers carry a reference count starting at 1 and count as equal when they share an owner.
 */
package com.n4.framework.model;

import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.CollectionChangeEvent;
import com.n4.framework.event.CollectionChangeType;
import com.n4.framework.event.CollectionChangedItemsEntry;
import com.n4.framework.event.CollectionChangedItemsEntryPositionType;
import com.n4.framework.event.Event;
import com.n4.framework.lang.IDataSet;
import com.n4.framework.lang.Identifiable;

import java.lang.ref.WeakReference;

public class N4DataSetObserveHandler<T extends N4Object, VALUE extends Identifiable> implements ChangeListener
{
	private int m_refCount;
	private WeakReference<T> m_owner;
	private WeakReference<VALUE> m_value;
	
	public N4DataSetObserveHandler(T in_owner, VALUE in_value) 
	{
		m_refCount = 1;
		
		// The owner must be a data set because onChanged casts it to IDataSet for the ID lookup.
		if (!(in_owner instanceof IDataSet<?>))
			throw new IllegalArgumentException("N4DataSetObserverHandler created for invalid owner - don't implements IDataSet");
		
		m_owner = new WeakReference<T>(in_owner);
		m_value = new WeakReference<VALUE>(in_value);
	}
	
	/**
	 * Only the owner is checked; a collected member does not make the handler invalid.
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
	
	@SuppressWarnings("rawtypes")
	@Override
	public void onChanged(Event in_event)
	{
		T owner = m_owner.get();
		if (owner == null)
			return;
		
		Identifiable value = m_value.get();
		if (value == null)
			return;

		if (owner.isObserving())
		{
			boolean isChangeEvent = in_event instanceof ChangeEvent;
			IDataSet set = (IDataSet)owner;
			String id = value.getID();
			// A single lookup by ID replaces iteration, so each event is forwarded at most once.
			// If the ID now maps to another object or to nothing, the event is dropped.
			Object identifiable = set.getByID(id);
			if (identifiable == value) // existing?
			{
				if (isChangeEvent)
				{
					CollectionChangedItemsEntry entry = new CollectionChangedItemsEntry(
							CollectionChangedItemsEntryPositionType.IDENTIFIER, id, identifiable, null);
					owner.callListeners(new CollectionChangeEvent(owner, 
							(ChangeEvent)in_event,
							CollectionChangeType.MODIFIED,
							new CollectionChangedItemsEntry[]{entry}));
				}
				else
					owner.callListeners(in_event);
			}
		}
	}

	/**
	 * Compares owners by identity only; the watched member plays no part.
	 */
	@Override
	public boolean equals(Object o) 
	{
		if (o == this)
			return true;
		
		if (o instanceof N4DataSetObserveHandler<?,?>)
			return ((N4DataSetObserveHandler<?,?>)o).m_owner.get() == m_owner.get(); 
		
		return false;
	}
}
