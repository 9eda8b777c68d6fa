/*
 * Exposes a map-valued binding whose value comes from a getter over a ReadContext and whose
 * per-key edits go to caller-supplied callbacks, each handed this object as the WriteContext. Both
 * key edits reject a null key, run the callback with m_inSetValue raised, turn any exception into
 * a logged false, restore the prior flag and then reset m_hasCurrentValue.
 */
package com.n4.framework.ui_api.ui.binding;

import com.n4.framework.lang.DataMap;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.PathSelector;
import com.n4.framework.util.TriFunction;

import java.util.function.BiFunction;
import java.util.function.Function;

public class DataMapBindingComputedImpl<OBJECT, K, V> extends BindingComputedImpl<OBJECT, DataMap<K, V>>
	implements DataMapBinding<K, V>,
	WriteContext<OBJECT>
{
	private static final String LOG_TAG = DataMapBindingComputedImpl.class.getSimpleName();

	private final TriFunction<WriteContext<OBJECT>, K, V, Boolean> m_setKey;
	private final BiFunction<WriteContext<OBJECT>, K, Boolean> m_clearKey;

	DataMapBindingComputedImpl(OBJECT object, Function<ReadContext<OBJECT>, DataMap<K, V>> getter, TriFunction<WriteContext<OBJECT>, K, V, Boolean> setKey, BiFunction<WriteContext<OBJECT>, K, Boolean> clearKey)
	{
		// No before-change hook is passed here, unlike the writable computed binding.
		super(object, getter, null);
		m_setKey = setKey;
		m_clearKey = clearKey;
	}

	@Override
	public boolean setKey(K key, V value)
	{
		if (key == null)
			return false;
		// The previous flag is saved and restored rather than cleared, so a callback that triggers
		// a nested edit leaves the outer call's flag intact.
		boolean m_inSetValue_ = m_inSetValue;
		m_inSetValue = true;
		boolean ret;
		try
		{
			ret = m_setKey.apply(this, key, value);
		}
		catch (Exception ex)
		{
			N4Log.e(LOG_TAG, "SetKey fails with exception: %s", ex.getMessage(), ex);
			ret = false;
		}
		m_inSetValue = m_inSetValue_;
		m_hasCurrentValue = false;
		return ret;
	}

	@Override
	public boolean clearKey(K key)
	{
		if (key == null)
			return false;
		boolean m_inSetValue_ = m_inSetValue;
		m_inSetValue = true;
		boolean ret;
		try
		{
			ret = m_clearKey.apply(this, key);
		}
		catch (Exception ex)
		{
			N4Log.e(LOG_TAG, "ClearKey fails with exception: %s", ex.getMessage(), ex);
			ret = false;
		}
		m_inSetValue = m_inSetValue_;
		m_hasCurrentValue = false;
		return ret;
	}

	@Override
	public <V> boolean set(String path, V value)
	{
		// A fresh selector is resolved against m_root on each call; false means some step of the
		// path is unresolved, and nothing is written.
		PathSelector<V> pathSelector = new PathSelector<V>(m_root, path);
		if (!pathSelector.isCompletePathBound())
			return false;
		pathSelector.setValue(value);
		return true;
	}

	@Override
	protected BindingChangeEvent<DataMap<K, V>> createChangeEvent(int type, Object oldValue, Object newValue)
	{
		// A type of 3 always yields MODIFIED; other types are classified from the old and new
		// values, and the event carries the current getValue() rather than newValue.
		return new BindingChangeEvent<DataMap<K, V>>(3 == type ? BindingChangeEvent.ChangeType.MODIFIED : toChangeType(oldValue, newValue), getValue());
	}
}
