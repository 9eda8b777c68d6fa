/*
 * Forwards change events from one element of a data collection to the collection's own listeners.
 * The handler holds both the owning collection and the watched element weakly. When the element
 * reports a change, onChanged walks the collection. Each slot holding that exact instance either
 * has its ChangeEvent wrapped in a MODIFIED collection event or has any other event passed through
 * unchanged. The handler also keeps a reference count, starting at 1, that callers read and
 * adjust, and its equality compares owners only.
 */
package com.n4.framework.model;

import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.CollectionChangeEvent;
import com.n4.framework.event.CollectionChangeType;
import com.n4.framework.event.CollectionChangedItemsEntry;
import com.n4.framework.event.CollectionChangedItemsEntryPositionType;
import com.n4.framework.event.Event;
import com.n4.framework.lang.IDataCollection;
import com.n4.framework.lang.Identifiable;

import java.lang.ref.WeakReference;

public class N4CollectionObserveHandler<T extends N4Object, VALUE> implements ChangeListener
{
	private int m_refCount;
	/**
	 * Weak references keep neither owner nor element reachable; once either is collected,
	 * onChanged returns without doing anything.
	 */
	private WeakReference<T> m_owner;
	private WeakReference<VALUE> m_value;
	/**
	 * Fixed at construction: decides whether change entries are keyed by the element's ID or by
	 * its index in the collection.
	 */
	private boolean m_isIdentifiable;
	
	public N4CollectionObserveHandler(T in_owner, VALUE in_value) 
	{
		m_refCount = 1;
		
		// The owner must be a collection because onChanged casts it to IDataCollection.
		if (!(in_owner instanceof IDataCollection<?>))
			throw new IllegalArgumentException("N4CollectionObserverHandler created for invalid owner - don't implements IDataCollection");
		
		m_owner = new WeakReference<T>(in_owner);
		m_value = new WeakReference<VALUE>(in_value);
		
		m_isIdentifiable = in_value instanceof Identifiable;
	}
	
	/**
	 * Only the owner is checked, so a handler whose element was collected still reports valid.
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

		final VALUE value = m_value.get();
		if (value == null)
			return;
		
		if (owner.isObserving())
		{
			boolean isChangeEvent = in_event instanceof ChangeEvent;
			IDataCollection collection = (IDataCollection)owner;
			// A one-element array lets the lambda advance the index, since a captured local must
			// be effectively final.
			final int[] position = new int[1];
			collection.forEach(in_data -> {
				// Identity comparison: an equal but distinct object does not match, and an element
				// stored in several slots fires once per slot.
				if (in_data == value)
				{
					if (isChangeEvent)
					{
						// An Identifiable element is keyed by its getID(); otherwise the entry
						// carries the index, e.g. position 2 for the third element visited.
						CollectionChangedItemsEntry entry = m_isIdentifiable ? new CollectionChangedItemsEntry(
								CollectionChangedItemsEntryPositionType.IDENTIFIER, ((Identifiable)in_data).getID(), in_data, null)
								: new CollectionChangedItemsEntry(position[0], in_data, null);
						owner.callListeners(new CollectionChangeEvent(owner,
															 (ChangeEvent)in_event,
															 CollectionChangeType.MODIFIED,
															 new CollectionChangedItemsEntry[]{entry}));
					}
					else
						owner.callListeners(in_event);
				}
				
				// Runs for every visited element, matched or not, so the counter always equals the
				// current index in iteration order.
				++position[0];
			});
		}
	}

	/**
	 * Equal when both handlers share the same owner instance, whatever element each one watches;
	 * two handlers whose owners were both collected also compare equal.
	 */
	@Override
	public boolean equals(Object o) 
	{
		if (o == this)
			return true;
		
		if (o instanceof N4CollectionObserveHandler<?,?>)
			return ((N4CollectionObserveHandler<?,?>)o).m_owner.get() == m_owner.get(); 
		
		return false;
	}
}
