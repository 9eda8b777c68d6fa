/*
 * Input field view for a NamedLocation, built on the shared address input base. setAPI passes that
 * base the binding's value, the NAMED_LOCATION result type and the field's usage, useFor and
 * addressType. The view listens to the binding from setAPI until detachFromAPI, and reads and
 * writes its value straight through the binding.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;

import com.n4.framework.model.common.NamedLocation;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.NamedLocationInputField;
import com.n4.framework.view.editorspickers.PlaceInputFieldResultType;

public class N4NamedLocationInputFieldView extends N4AbstractAddressInputFieldView<NamedLocation>
{
    public N4NamedLocationInputFieldView(Context context)
    {
        super(context);
    }

    @Override
    public void setAPI(InputField api)
    {
        if (!(api instanceof NamedLocationInputField))
            throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " + api.getClass().getSimpleName());
        
        NamedLocationInputField namedLocationInputField = (NamedLocationInputField)api;
        // The listener is registered before the base class is set up with the current value.
        namedLocationInputField.binding.addListener(this);
        super._setAPI(api, namedLocationInputField.binding.getValue(), PlaceInputFieldResultType.NAMED_LOCATION, namedLocationInputField.usage, namedLocationInputField.useFor, namedLocationInputField.addressType);
    }

    @Override
    protected void detachFromAPI()
    {
        if (m_api != null)
            ((NamedLocationInputField)m_api).binding.removeListener(this);
    }

    @Override
    protected void setValue(NamedLocation editValue)
    {
        if (m_api != null)
        {
            NamedLocationInputField namedLocationInputField = (NamedLocationInputField)m_api;
            // If the binding refuses the value, the edit value is reset to the binding's current
            // value, and m_editValue stores that instead of the rejected one.
            if (!namedLocationInputField.binding.setValue(editValue))
                setEditValue(editValue = namedLocationInputField.binding.getValue());
        }
        m_editValue = editValue;
    }

    @Override
    protected NamedLocation getValue()
    {
        return m_api == null ? null : ((NamedLocationInputField)m_api).binding.getValue();
    }
}
