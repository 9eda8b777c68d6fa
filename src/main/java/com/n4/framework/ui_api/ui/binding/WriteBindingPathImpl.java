/*
 * Makes a path binding writable by writing through its path selector, with m_inSetValue raised,
 * then saved and restored around the write.
 */
package com.n4.framework.ui_api.ui.binding;

import com.n4.framework.util.PathSelector;

class WriteBindingPathImpl<OBJECT, T> extends BindingPathImpl<OBJECT, T> implements BidirectionalBinding<T>
{
	WriteBindingPathImpl(OBJECT parent, String path)
	{
		super(parent, path);
	}

	@Override
	public boolean setValue(T value)
	{
		PathSelector<T> pathSelector = getPathSelector();
		if (!pathSelector.isCompletePathBound())
			return false;
		// Stored before the write, and only once the full path is bound.
		m_curValue = value;
		final boolean m_inSetValue_ = m_inSetValue;
		m_inSetValue = true;
		pathSelector.set(value);
		m_inSetValue = m_inSetValue_;
		return true;
	}
}
