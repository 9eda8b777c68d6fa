/*
 * Binds a Place value and hands the shared address-field logic its place-specific settings: the
 * PLACE result type, usage, useFor and addressType. Reads and writes of the value go through the
 * field's binding; without an API, only the local edit value is kept.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;

import com.n4.framework.model.common.Place;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.PlaceInputField;
import com.n4.framework.view.editorspickers.PlaceInputFieldResultType;

public class N4PlaceInputFieldView extends N4AbstractAddressInputFieldView<Place> {

	public N4PlaceInputFieldView(Context context) {
		super(context);
	}

	@Override
	public void setAPI(InputField api) {
		
		if (api instanceof PlaceInputField) {

            final PlaceInputField _api = (PlaceInputField)api;

            //noinspection ConstantConditions
            _api.binding.addListener(this);
            Place value = _api.binding.getValue();

            super._setAPI(api, value, PlaceInputFieldResultType.PLACE, _api.usage, _api.useFor, _api.addressType);

        } else {
			throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " + api.getClass().getSimpleName());
		}		
	}

	@Override
    protected void detachFromAPI() {
        if (m_api != null) {
            ((PlaceInputField) m_api).binding.removeListener(this);
        }
    }

    /**
     * After a refusal, m_editValue ends up holding the binding's current value rather than the
     * rejected one. Without an API, only m_editValue changes.
     */
    @Override
	protected void setValue(Place value) {

		if(m_api != null) {
            PlaceInputField api = (PlaceInputField) m_api;
            // The binding gets the value argument. If the binding refuses it, the
            // edit value falls back to the binding's current value.
            boolean valueSet = api.binding.setValue(value);
            if (!valueSet) {
                value = api.binding.getValue();
                setEditValue(value);
            }
        }

		m_editValue = value;
	}

	@Override
	protected Place getValue() {
        if(m_api != null) {
            PlaceInputField api = (PlaceInputField) m_api;
            return api.binding.getValue();
        }

		return null;
	}
}
