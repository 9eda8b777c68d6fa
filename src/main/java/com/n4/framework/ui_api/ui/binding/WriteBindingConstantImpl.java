/*
 * Holds a settable constant, moving change-listener registration from an old N4Object value to a
 * new one and firing an event that describes the swap.
 */
package com.n4.framework.ui_api.ui.binding;

import com.n4.framework.model.N4Object;

class WriteBindingConstantImpl<T> extends BindingConstantImpl<T> implements BidirectionalBinding<T>
{
	WriteBindingConstantImpl(T value)
	{
		super(value);
	}

	@Override
	public boolean setValue(T value)
	{
		// Identity, not equals: an equal but distinct object still fires an event.
		if (m_value == value)
			return true;
		if (m_value instanceof N4Object)
			((N4Object) m_value).removeChangeListener(this);
		if (value instanceof N4Object)
			((N4Object) value).addChangeListener(this);
		BindingChangeEvent.ChangeType changeType;
		// For example, null to x gives FILLED, x to null gives REMOVED, and x to y gives REPLACED.
		if (m_value == null)
			changeType = BindingChangeEvent.ChangeType.FILLED;
		else
		{
			if (value == null)
				changeType = BindingChangeEvent.ChangeType.REMOVED;
			else
				changeType = BindingChangeEvent.ChangeType.REPLACED;
		}
		m_value = value;
		fireEvent(new BindingChangeEvent<T>(changeType, m_value));
		return true;
	}
}
