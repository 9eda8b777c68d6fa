/*
 * Adapts a DateInputComponent to the DateInputField type. Shared members are copied through
 * N4WrapperHelper, then the binding and format, and the wrapper builds its own input
 * configuration. getComponentAPI returns the original component.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.ui_api.ui.fields.input.DateInputField;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.InputMethod;
import com.n4.framework.ui_api.ui.toolbar.input.fields.DateInputComponent;

public class N4DateInputComponent2FieldWrapper extends DateInputField
{
    public N4DateInputComponent2FieldWrapper(DateInputComponent component)
    {
        m_api = component;
        N4WrapperHelper.setMembers(component, this);
        this.binding = component.binding;
        this.format = component.format;
        if (component.inputConfiguration != null)
        {
            // A new MixedInputConfiguration is built rather than sharing the component's, and it
            // keeps only the first available input method: a component offering methods A and B
            // yields a field offering only A. availableInputMethods must hold at least one entry,
            // or this throws.
            MixedInputConfiguration inputConfig = new MixedInputConfiguration();
            inputConfig.clearAllowed = component.inputConfiguration.clearAllowed;
            inputConfig.inputMethodDefaultProvider = component.inputConfiguration.inputMethodDefaultProvider;
            inputConfig.availableInputMethods = new InputMethod[]
            { component.inputConfiguration.availableInputMethods[0] };
            this.inputConfiguration = inputConfig;
        }
    }

    public DateInputComponent getComponentAPI()
    {
        return m_api;
    }

    private DateInputComponent m_api;
}
