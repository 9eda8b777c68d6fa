/*
 * Binds an address picker view to an AddressInputField and passes its binding, usage, useFor and
 * addressType to the generic base class. The view listens to the binding from setAPI until
 * detachFromAPI. Edits go through setValue, which writes to the binding and falls back to the
 * binding's current value if the write is refused.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;

import com.n4.framework.model.common.Address;
import com.n4.framework.ui_api.ui.fields.input.AddressInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.view.editorspickers.PlaceInputFieldResultType;

public class N4AddressInputFieldView extends N4AbstractAddressInputFieldView<Address>
{
	public N4AddressInputFieldView(Context context)
	{
		super(context);
	}

	@Override
	public void setAPI(InputField api)
	{
		// Any other InputField type is refused before anything is registered.
		if (api instanceof AddressInputField == false)
		{
			throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " + api.getClass().getSimpleName());
		}

		AddressInputField api2 = (AddressInputField)api;

		// Registering as a listener lets binding changes reach this view; detachFromAPI is its
		// only removal.
		api2.binding.addListener(this);

		super._setAPI(
		    api,
		    api2.binding.getValue(),
		    PlaceInputFieldResultType.ADDRESS,
			api2.usage,
			api2.useFor,
			api2.addressType);
	}

	@Override
	protected void detachFromAPI()
	{
		// Does nothing if no API was ever set.
		if (m_api != null)
		{
			AddressInputField api2 = (AddressInputField)m_api;

			api2.binding.removeListener(this);
		}
	}

	@Override
	protected void setValue(Address value)
	{
		if (m_api != null)
		{
			AddressInputField api = (AddressInputField)m_api;

			// If the binding refuses the value, the binding's current value is read back and shown
			// again, so the edit field never keeps a value the binding refused.
			if (api.binding.setValue(value) == false)
			{
				// revert to original
				value = api.binding.getValue();

				setEditValue(value);
			}
		}

		// Without an API the value is only kept locally; with one, m_editValue ends up as either
		// the accepted value or the reverted one.
		m_editValue = value;
	}

	@Override
	protected Address getValue()
	{
		// Returns null while no API is attached.
		return (m_api != null) ? ((AddressInputField)m_api).binding.getValue() : null;
	}
}
