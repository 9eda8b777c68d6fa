/*
 * Adapts a TimeSpanPatternInputComponent into a TimeSpanPatternInputField. The steps match the
 * time-span wrapper: copy the common members, binding, formats, display mode and duration-length
 * settings. The main input configuration is replaced by a new one that keeps the clear flag and
 * the default-method provider but offers only the first input method.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.ui_api.ui.fields.input.TimeSpanPatternInputField;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.InputMethod;
import com.n4.framework.ui_api.ui.toolbar.input.fields.TimeSpanPatternInputComponent;

public class N4TimeSpanPatternInputComponent2FieldWrapper extends TimeSpanPatternInputField {

    private TimeSpanPatternInputComponent m_api;

    public N4TimeSpanPatternInputComponent2FieldWrapper(TimeSpanPatternInputComponent api) {
        m_api = api;
        N4WrapperHelper.setMembers(api, this);
        binding = api.binding;
        format = api.format;
        secondLineFormat = api.secondLineFormat;
        displayMode = api.displayMode;
        // When the component's configuration is null, the field keeps its own default
        // configuration.
        if (api.inputConfiguration != null) {
            MixedInputConfiguration config = new MixedInputConfiguration();
            config.clearAllowed = api.inputConfiguration.clearAllowed;
            config.inputMethodDefaultProvider = api.inputConfiguration.inputMethodDefaultProvider;
            // Indexing [0] requires the component to list at least one input method. An empty
            // array throws here and the wrapper is never built.
            config.availableInputMethods = new InputMethod[]{api.inputConfiguration.availableInputMethods[0]};
            inputConfiguration = config;
        }
        durationLengthShown = api.durationLengthShown;
        durationLengthFormat = api.durationLengthFormat;
        // The duration-length input configuration is shared with the component unchanged, so all
        // of its input methods stay available.
        durationLengthInputConfiguration = api.durationLengthInputConfiguration;
    }

    public TimeSpanPatternInputComponent getComponentAPI() {
        return m_api;
    }

}
