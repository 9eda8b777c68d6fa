/*
 * Adapts a TimeSpanInputComponent into a TimeSpanInputField. It copies the common members, the
 * binding, both formats, the display mode and the duration-length settings. It rebuilds the main
 * input configuration so that only the component's first input method is offered.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.ui_api.ui.fields.input.TimeSpanInputField;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.InputMethod;
import com.n4.framework.ui_api.ui.toolbar.input.fields.TimeSpanInputComponent;

public class N4TimeSpanInputComponent2FieldWrapper extends TimeSpanInputField {

    private TimeSpanInputComponent m_api;

    public N4TimeSpanInputComponent2FieldWrapper(TimeSpanInputComponent api) {
        m_api = api;
        N4WrapperHelper.setMembers(api, this);
        binding = api.binding;
        format = api.format;
        secondLineFormat = api.secondLineFormat;
        displayMode = api.displayMode;
        // Skipped when the component has no input configuration, which keeps the field's default.
        // The clear flag and the default-method provider are carried over.
        if (api.inputConfiguration != null) {
            MixedInputConfiguration config = new MixedInputConfiguration();
            config.clearAllowed = api.inputConfiguration.clearAllowed;
            config.inputMethodDefaultProvider = api.inputConfiguration.inputMethodDefaultProvider;
            // Needs at least one available input method. For example, if the component offers two,
            // the field gets a new array holding only the first.
            config.availableInputMethods = new InputMethod[]{api.inputConfiguration.availableInputMethods[0]};
            inputConfiguration = config;
        }
        durationLengthShown = api.durationLengthShown;
        durationLengthFormat = api.durationLengthFormat;
        // Unlike the main configuration, the duration-length configuration is assigned as is and
        // is not cut down to one method.
        durationLengthInputConfiguration = api.durationLengthInputConfiguration;
    }

    public TimeSpanInputComponent getComponentAPI() {
        return m_api;
    }

}
