/*
 * Exposes a set-valued binding read through a getter over a ReadContext, with add, remove and move
 * delegated to caller-supplied callbacks that receive this object as the WriteContext for path
 * writes. Each edit rejects a null element, runs its callback with m_inSetValue raised, turns an
 * exception into a logged false, restores the prior flag and resets m_hasCurrentValue afterwards.
 */
package com.n4.framework.ui_api.ui.binding;

import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.Identifiable;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.PathSelector;
import com.n4.framework.util.TriFunction;

import java.util.function.BiFunction;
import java.util.function.Function;

public class DataSetBindingComputedImpl<OBJECT, T extends Identifiable> extends BindingComputedImpl<OBJECT, DataSet<T>> implements
	DataSetBinding<T>, WriteContext<OBJECT>
{
	private static final String LOG_TAG = DataSetBindingComputedImpl.class.getSimpleName();

	private final TriFunction<WriteContext<OBJECT>, T, NewPosition, Boolean> m_addValue;
	private final BiFunction<WriteContext<OBJECT>, T, Boolean> m_removeValue;
	/**
	 * May be null; moveValue then reports false without calling anything.
	 */
	private final TriFunction<WriteContext<OBJECT>, T, NewPosition, Boolean> m_moveValue;

	DataSetBindingComputedImpl(OBJECT object, Function<ReadContext<OBJECT>, DataSet<T>> getter, TriFunction<WriteContext<OBJECT>, T, NewPosition, Boolean> add,
		BiFunction<WriteContext<OBJECT>, T, Boolean> remove, TriFunction<WriteContext<OBJECT>, T, NewPosition, Boolean> move)
	{
		super(object, getter, null);
		m_addValue = add;
		m_removeValue = remove;
		m_moveValue = move;
	}

	@Override
	public boolean addValue(T value, NewPosition newPosition)
	{
		if (value == null)
			return false;
		boolean m_inSetValue_ = m_inSetValue;
		m_inSetValue = true;
		boolean ret;
		try
		{
			// newPosition is passed through unchanged, null included; how it is handled is left to
			// the callback.
			ret = m_addValue.apply(this, value, newPosition);
		}
		catch (Exception ex)
		{
			N4Log.e(LOG_TAG, "AddValue fails with exception: %s", ex.getMessage(), ex);
			ret = false;
		}
		m_inSetValue = m_inSetValue_;
		m_hasCurrentValue = false;
		return ret;
	}

	@Override
	public boolean removeValue(T value)
	{
		if (value == null)
			return false;
		boolean m_inSetValue_ = m_inSetValue;
		m_inSetValue = true;
		boolean ret;
		try
		{
			ret = m_removeValue.apply(this, value);
		}
		catch (Exception ex)
		{
			N4Log.e(LOG_TAG, "RemoveValue fails with exception: %s", ex.getMessage(), ex);
			ret = false;
		}
		m_inSetValue = m_inSetValue_;
		m_hasCurrentValue = false;
		return ret;
	}

	@Override
	public boolean moveValue(T value, NewPosition toPos)
	{
		// Unlike add and remove, move is optional, so a missing callback is checked here.
		if (value == null || m_moveValue == null)
			return false;
		boolean m_inSetValue_ = m_inSetValue;
		m_inSetValue = true;
		boolean ret;
		try
		{
			ret = m_moveValue.apply(this, value, toPos);
		}
		catch (Exception ex)
		{
			N4Log.e(LOG_TAG, "MoveValue fails with exception: %s", ex.getMessage(), ex);
			ret = false;
		}
		m_inSetValue = m_inSetValue_;
		// Reset on every path that reaches the callback, including a caught exception.
		m_hasCurrentValue = false;
		return ret;
	}

	@Override
	public <V> boolean set(String path, V value)
	{
		// Resolved against m_root on each call; an unbound path returns false and writes nothing.
		PathSelector<V> pathSelector = new PathSelector<V>(m_root, path);
		if (!pathSelector.isCompletePathBound())
			return false;
		pathSelector.setValue(value);
		return true;
	}

	@Override
	protected BindingChangeEvent<DataSet<T>> createChangeEvent(int type, Object oldValue, Object newValue)
	{
		// Type 3 maps straight to MODIFIED; other types are classified by toChangeType, and the
		// event carries getValue() instead of newValue.
		return new BindingChangeEvent<DataSet<T>>(3 == type ? BindingChangeEvent.ChangeType.MODIFIED : toChangeType(oldValue, newValue), getValue());
	}
}
