/*
 * Makes a computed binding writable by sending setValue to a caller-supplied setter, which gets
 * this object as a WriteContext and may write paths back through set.
 */
package com.n4.framework.ui_api.ui.binding;

import com.n4.framework.util.PathSelector;
import com.n4.framework.util.TriFunction;

import java.util.function.BiFunction;
import java.util.function.Function;

class WriteBindingComputedImpl<OBJECT, T> extends BindingComputedImpl<OBJECT, T> implements BidirectionalBinding<T>, WriteContext<OBJECT>
{
	private final BiFunction<WriteContext<OBJECT>, T, Boolean> m_setter;

	WriteBindingComputedImpl(OBJECT object, Function<ReadContext<OBJECT>, T> getter, BiFunction<WriteContext<OBJECT>, T, Boolean> setter,
		TriFunction<ReadContext<OBJECT>, T, T, Boolean> onBeforeValueChange)
	{
		super(object, getter, onBeforeValueChange);
		m_setter = setter;
	}

	@Override
	public boolean setValue(T value)
	{
		// Reset before the setter runs, so it is already cleared if the setter throws.
		m_hasCurrentValue = false;
		final boolean m_inSetValue_ = m_inSetValue;
		m_inSetValue = true;
		boolean ret = m_setter.apply(this, value);
		m_inSetValue = m_inSetValue_;
		return ret;
	}

	@Override
	public <V> boolean set(String path, V value)
	{
		// Uses addPathSelector rather than a one-off selector; false means the path is not fully
		// bound.
		PathSelector<V> pathSelector = addPathSelector(path);
		if (!pathSelector.isCompletePathBound())
			return false;
		pathSelector.setValue(value);
		return true;
	}
}
