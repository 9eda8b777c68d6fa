/*
 * Relays change events from a nested object held in a named property up to the owning object's
 * listeners, so that they appear to come from the owner. For a ChangeEvent, the handler prefixes
 * the event's selector with the property name. It first offers the rewritten event to a
 * thread-local consumer registered for the owner, and calls a snapshot of the owner's listeners
 * only if the event was not consumed. The event object is changed in place: its selector is
 * restored afterwards, while source and propertyName keep their new values. Handlers match on
 * owner identity plus property name.
 */
package com.n4.framework.model;

import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.Event;
import com.n4.framework.event.PropertyChangeEvent;
import com.n4.framework.model.persistence.ChangeApplyToThreadLocal;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class N4PropertyObserveHandler<T extends N4Object> implements ChangeListener
{
	private String m_propertyName;
	/**
	 * Weak, so this handler does not keep the owner alive; a collected owner makes onChanged a
	 * no-op.
	 */
	private WeakReference<T> m_owner;

	public N4PropertyObserveHandler(T in_owner, String in_propertyName)  
	{
		m_owner = new WeakReference<T>(in_owner);
		m_propertyName = in_propertyName;
	}
	
	public boolean isValid() 
	{
		return m_owner.get() != null;
	}
	
	public T getOwner() 
	{
		return m_owner.get();
	}
	
	/**
	 * setOwner
	 * 
	 * @param in_owner new owner pass in
	 */
	void setOwner(T in_owner) 
	{
		// Replaces the weak reference, so match and equals compare against the new owner from then
		// on.
		m_owner = new WeakReference<T>(in_owner);
	}
	
	public String getPropertyName() 
	{
		return m_propertyName;
	}
	
	/**
	 * Owner is compared by identity and the property name by equals.
	 */
	public boolean match(T in_owner, String in_propertyName)
	{
		return m_owner.get() == in_owner && m_propertyName.equals(in_propertyName);
	}

	@Override
	public void onChanged(Event in_event)
	{
		final T owner = m_owner.get();
		if (owner == null)
			return;

		boolean isChangeEvent = in_event instanceof ChangeEvent;
		String selector = null;
		boolean isPropertyChange = false;
		String oldSelector = null;
		if (isChangeEvent)
		{
			// prefix the incoming selector with the observed property name
			selector = m_propertyName;

			ChangeEvent changeEvent = (ChangeEvent)in_event;
			oldSelector = changeEvent.selector;
			// With property "address": "street" becomes "address.street", "[2]" becomes
			// "address[2]", and a null or empty selector leaves just "address".
			if (oldSelector != null)
			{
				if (oldSelector.isEmpty())
					oldSelector = null;
				else
				{
					StringBuilder newSelector = new StringBuilder(
							selector.length() + 1 + oldSelector.length());
					newSelector.append(selector);
					if ('[' != oldSelector.charAt(0))
						newSelector.append('.');
					newSelector.append(oldSelector);
					selector = newSelector.toString();
				}
			}

			isPropertyChange = in_event instanceof PropertyChangeEvent;
		}

		final List<ChangeListener> changeListeners = owner.getChangeListeners();

		// With no listeners on the owner, the event is dropped before any thread-local consumer is
		// consulted.
		if (changeListeners == null || changeListeners.isEmpty())
			return;

		boolean callListeners = true;

		// selector is non-null only for ChangeEvents, so plain events skip the consumer and the
		// rewriting.
		if (selector != null)
		{
			// A consumer registered on this thread for the owner gets the rewritten event first;
			// if it consumes it, no listener is called and the selector is put back.
			ChangeApplyToThreadLocal tlsChgConsumer = ChangeApplyToThreadLocal
					.getChangeEventConsumerFor(owner);
			if (tlsChgConsumer != null)
			{
				ChangeEvent changeEvent = (ChangeEvent)in_event;
				changeEvent.source = owner;
				changeEvent.selector = selector;
				if (isPropertyChange)
					((PropertyChangeEvent)changeEvent).propertyName = m_propertyName;

				boolean consumed = tlsChgConsumer.consumeChangeEvent(changeEvent);
				if (consumed)
				{
					callListeners = false;
					changeEvent.selector = oldSelector;
				}
			}
		}

		if (callListeners)
		{
			// The snapshot is iterated so that listeners may add or remove listeners during
			// dispatch without disturbing the loop.
			List<ChangeListener> listeners = new ArrayList<>(changeListeners);

			int n = listeners.size();
			int i = 0;

			if (selector != null)
			{
				final ChangeEvent changeEvent = (ChangeEvent)in_event;

				for (; i < n; ++i)
				{
					ChangeListener cl = listeners.get(i);

					// do NOT fire on invalid listeners
					if (n == changeListeners.size() && cl == changeListeners.get(i) || changeListeners.contains(cl))
					{
						// Reset before every call because an earlier listener may have rewritten
						// the shared event object.
						changeEvent.source = owner;
						changeEvent.selector = selector;

						if (isPropertyChange)
							((PropertyChangeEvent)changeEvent).propertyName = m_propertyName;

						cl.onChanged(in_event);
					}
				}

				// Puts the caller's selector back once all listeners have run; an empty selector
				// comes back as null.
				changeEvent.selector = oldSelector;
			}
			else
			{
				for (; i < n; ++i)
				{
					ChangeListener cl = listeners.get(i);

					// do NOT fire on invalid listeners
					if ((n == changeListeners.size() && cl == changeListeners.get(i)) || changeListeners.contains(cl))
						cl.onChanged(in_event);
				}
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public boolean equals(Object o) 
	{
		if (o == this)
			return true;
		
		if (o instanceof N4PropertyObserveHandler)
		{
			N4PropertyObserveHandler<T> other = (N4PropertyObserveHandler<T>)o;

			// Equal only when both the owner instance and the property name match.
			return (other.m_owner.get() != m_owner.get() || !other.m_propertyName.equals(m_propertyName)) ? false : true; 
		}	
		
		return false;
	}
}
