/*
 * Adapts a TimeInputComponent into a TimeInputField. It copies the common members, the binding and
 * the format. It rebuilds the input configuration so that only the first of the component's input
 * methods is offered.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.ui_api.ui.fields.input.TimeInputField;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.InputMethod;
import com.n4.framework.ui_api.ui.toolbar.input.fields.TimeInputComponent;

public class N4TimeInputComponent2FieldWrapper extends TimeInputField {

    private TimeInputComponent m_api;

    public N4TimeInputComponent2FieldWrapper(TimeInputComponent api) {
        m_api = api;
        N4WrapperHelper.setMembers(api, this);
        binding = api.binding;
        format = api.format;
        // A null input configuration on the component leaves the field's own configuration
        // untouched.
        if (api.inputConfiguration != null) {
            // only the first input method of the component is offered
            MixedInputConfiguration config = new MixedInputConfiguration();
            config.clearAllowed = api.inputConfiguration.clearAllowed;
            config.inputMethodDefaultProvider = api.inputConfiguration.inputMethodDefaultProvider;
            // Precondition: availableInputMethods must hold at least one entry, or indexing [0]
            // throws. A new one-element array is built, so the field never shares the component's
            // array.
            config.availableInputMethods = new InputMethod[]{api.inputConfiguration.availableInputMethods[0]};
            inputConfiguration = config;
        }
    }

    public TimeInputComponent getComponentAPI() {
        return m_api;
    }

}
