/*
 * Adapts a DateTimeInputComponent to the DateTimeInputField type. Shared members come through
 * N4WrapperHelper, the binding, formats and display mode are copied by reference, and the input
 * configuration is rebuilt. getComponentAPI returns the original component.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.ui_api.ui.fields.input.DateTimeInputField;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.InputMethod;
import com.n4.framework.ui_api.ui.toolbar.input.fields.DateTimeInputComponent;

public class N4DateTimeInputComponent2FieldWrapper extends DateTimeInputField
{
    public N4DateTimeInputComponent2FieldWrapper(DateTimeInputComponent component)
    {
        m_api = component;
        N4WrapperHelper.setMembers(component, this);
        this.binding = component.binding;
        if (component.inputConfiguration != null)
        {
            // Builds a separate MixedInputConfiguration that holds only the component's first
            // available input method, so a list of three methods becomes a list of one. An empty
            // or null availableInputMethods array makes this throw. With no component
            // configuration, the field's own configuration is left untouched.
            MixedInputConfiguration inputConfig = new MixedInputConfiguration();
            inputConfig.clearAllowed = component.inputConfiguration.clearAllowed;
            inputConfig.inputMethodDefaultProvider = component.inputConfiguration.inputMethodDefaultProvider;
            inputConfig.availableInputMethods = new InputMethod[]
            { component.inputConfiguration.availableInputMethods[0] };
            this.inputConfiguration = inputConfig;
        }
        this.format = component.format;
        this.secondLineFormat = component.secondLineFormat;
        this.displayMode = component.displayMode;
    }

    public DateTimeInputComponent getComponentAPI()
    {
        return m_api;
    }

    private DateTimeInputComponent m_api;
}
