/*
 * Gives a path-bound map binding per-key edits that change the map found at the path in place,
 * creating that map on the first write.
 */
package com.n4.framework.ui_api.ui.binding;

import com.n4.framework.lang.DataMap;

public class DataMapBindingPathImpl<OBJECT, K, V> extends WriteBindingPathImpl<OBJECT, DataMap<K, V>> implements DataMapBinding<K, V>
{
	DataMapBindingPathImpl(OBJECT parent, String path)
	{
		super(parent, path);
	}

	@Override
	public boolean setKey(K key, V value)
	{
		if (key == null)
			return false;
		DataMap<K, V> curValue = getValue();
		// With no map yet, a one-entry map is built and stored through setValue, which returns
		// false if the path is not fully bound.
		if (curValue == null)
		{
			curValue = new DataMap<K, V>();
			curValue.set(key, value);
			return setValue(curValue);
		}
		final boolean m_inSetValue_ = m_inSetValue;
		m_inSetValue = true;
		boolean ret;
		try
		{
			curValue.set(key, value);
			ret = true;
		}
		catch (Exception ex)
		{
			ret = false;
		}
		m_inSetValue = m_inSetValue_;
		return ret;
	}

	@Override
	public boolean clearKey(K key)
	{
		if (key == null)
			return false;
		DataMap<K, V> curValue = getValue();
		// An absent map has nothing to remove, so the result is false.
		if (curValue == null)
			return false;
		final boolean m_inSetValue_ = m_inSetValue;
		m_inSetValue = true;
		boolean ret;
		try
		{
			ret = curValue.delete(key);
		}
		catch (Exception ex)
		{
			ret = false;
		}
		m_inSetValue = m_inSetValue_;
		return ret;
	}
}
