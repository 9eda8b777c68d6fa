/*
 * A set-valued collection input field that edits the DataSet held in its API's binding directly,
 * with no separate edit copy. Attaching syncs the clear state with whether the set is empty;
 * adding and removing write straight to the binding and, only when the binding reports a change,
 * notify listeners and refresh the collection views. m_ignoreChangeToUpdateViews is held true for
 * the duration of each of these writes and reset after.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;

import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.Identifiable;
import com.n4.framework.ui_api.ui.binding.DataSetBinding;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.SetInputField;

import java.util.List;

public class N4SetInputFieldView<T extends Identifiable> extends N4CollectionInputFieldView<T, DataSet<T>>
{
	public N4SetInputFieldView(Context context)
	{
		super(context);
	}

	@Override
	public void setAPI(InputField inputFieldAPI)
	{
		if (!(inputFieldAPI instanceof SetInputField))
		{
			throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " + inputFieldAPI.getClass().getSimpleName());
		}
		super.setAPI(inputFieldAPI);
		SetInputField<T> api = _getAPI();
		// The view itself listens to the binding and is removed in detachFromAPI.
		api.binding.addListener(this);

		DataSet<T> valueList = api.binding.getValue();
		// A null set counts as empty.
		boolean valueListClear = valueList == null || valueList.size() == 0;
		// If the clear flag disagrees with the set, setStateClear adjusts it; if it already
		// matches, the views are refreshed directly, and only when a box config exists.
		if (getStateClear() != valueListClear)
		{
			setStateClear(valueListClear, null);
		}
		else
		{
			requestUpdateConfig();
			if (getBoxConfig() != null)
			{
				collectionChangedByBinding(valueList);
			}
		}
	}

	@Override
	protected void detachFromAPI()
	{
		if (m_api != null)
		{
			_getAPI().binding.removeListener(this);
		}
	}

	private SetInputField<T> _getAPI()
	{
		return (SetInputField<T>) m_api;
	}

	//////////////////////////////////////////////////////////////////////////////////////////////
	// N4CollectionInputFieldView
	//////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	protected DataSet<T> getCollection()
	{
		return _getAPI().binding.getValue();
	}

	@Override
	protected void addNewValue(T newValue)
	{
		SetInputField<T> api = _getAPI();
		if (api != null)
		{
			// The flag is reset after the write even when addValue reports no change, in which
			// case no notification or refresh happens.
			m_ignoreChangeToUpdateViews = true;
			if (api.binding.addValue(newValue, null))
			{
				notifyChange(N4OnInputFieldChangedListener.FieldChangeType.EditValue);
				collectionChangedByBinding(api.binding.getValue());
			}
			m_ignoreChangeToUpdateViews = false;
		}
	}

	@Override
	protected void removeValue(T value)
	{
		SetInputField<T> api = _getAPI();
		if (api != null)
		{
			m_ignoreChangeToUpdateViews = true;
			if (api.binding.removeValue(value))
			{
				notifyChange(N4OnInputFieldChangedListener.FieldChangeType.EditValue);
				collectionChangedByBinding(api.binding.getValue());
			}
			m_ignoreChangeToUpdateViews = false;
		}
	}

	@Override
	protected boolean hasValue(T value)
	{
		SetInputField<T> api = _getAPI();
		// Membership is checked by ID; a null binding value holds nothing.
		return api != null && api.binding.getValue() != null && api.binding.getValue().hasByID(value.getID());
	}

	@Override
	public void onStateClearChanged(boolean stateClear)
	{
		// Switching to clear empties the bound set; switching back changes nothing in the binding.
		if (stateClear && m_api != null)
		{
			SetInputField<T> api = _getAPI();
			DataSet<T> collection = api.binding.getValue();
			if (collection != null && collection.size() > 0)
			{
				List<T> values = collection.getOrderedValues();
				m_ignoreChangeToUpdateViews = true;
				// Removes from last to first over the ordered snapshot, then sends one
				// notification and one refresh for the whole batch.
				for (int i = values.size(); i > 0;)
				{
					T value = values.get(--i);
					api.binding.removeValue(value);
				}
				notifyChange(N4OnInputFieldChangedListener.FieldChangeType.EditValue);
				collectionChangedByBinding(api.binding.getValue());
				m_ignoreChangeToUpdateViews = false;
			}
		}
		super.onStateClearChanged(stateClear);
	}
}
