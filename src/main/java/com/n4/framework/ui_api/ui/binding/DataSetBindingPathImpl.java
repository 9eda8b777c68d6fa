/*
 * Gives a path-bound set binding element edits that act in place on the set at the path, creating
 * a one-element set when the path holds none.
 */
package com.n4.framework.ui_api.ui.binding;

import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.Identifiable;
import com.n4.framework.model.common.NewPosition;

public class DataSetBindingPathImpl<OBJECT, T extends Identifiable> extends WriteBindingPathImpl<OBJECT, DataSet<T>> implements DataSetBinding<T>
{
	DataSetBindingPathImpl(OBJECT parent, String path)
	{
		super(parent, path);
	}

	@Override
	public boolean addValue(T value, NewPosition newPosition)
	{
		if (value == null)
			return false;
		DataSet<T> curValue = getValue();
		if (curValue == null)
			return setValue(new DataSet<T>(value));
		final boolean m_inSetValue_ = m_inSetValue;
		m_inSetValue = true;
		boolean ret;
		try
		{
			// A null position falls back to the plain add.
			ret = newPosition != null ? curValue.add(value, newPosition) : curValue.add(value);
		}
		catch (Exception ex)
		{
			ret = false;
		}
		m_inSetValue = m_inSetValue_;
		return ret;
	}

	@Override
	public boolean removeValue(T value)
	{
		if (value == null)
			return false;
		DataSet<T> curValue = getValue();
		if (curValue == null)
			return false;
		final boolean m_inSetValue_ = m_inSetValue;
		m_inSetValue = true;
		boolean ret;
		try
		{
			ret = curValue.delete(value);
		}
		catch (Exception ex)
		{
			ret = false;
		}
		m_inSetValue = m_inSetValue_;
		return ret;
	}

	@Override
	public boolean moveValue(T value, NewPosition toPos)
	{
		if (value == null)
			return false;
		DataSet<T> curValue = getValue();
		// Moving within an absent set is refused.
		if (curValue == null)
			return false;
		final boolean m_inSetValue_ = m_inSetValue;
		m_inSetValue = true;
		boolean ret;
		try
		{
			curValue.move(value, toPos);
			// move returns nothing, so success means only that it did not throw.
			ret = true;
		}
		catch (Exception ex)
		{
			ret = false;
		}
		m_inSetValue = m_inSetValue_;
		return ret;
	}
}
