/*
 * Adapts a TimeSpanStartEndInputComponent into a TimeSpanStartEndInputField. It copies the common
 * members, binding, formats, display mode, the duration-length settings and the default duration
 * length. It rebuilds the start and end input configurations separately, and each new
 * configuration offers only the first input method of its source. The clear flag and the
 * default-method provider are carried over in both.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.ui_api.ui.fields.input.TimeSpanStartEndInputField;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.InputMethod;
import com.n4.framework.ui_api.ui.toolbar.input.fields.TimeSpanStartEndInputComponent;

public class N4TimeSpanStartEndInputComponent2FieldWrapper extends TimeSpanStartEndInputField {

    private TimeSpanStartEndInputComponent m_api;

    public N4TimeSpanStartEndInputComponent2FieldWrapper(TimeSpanStartEndInputComponent api) {
        m_api = api;
        N4WrapperHelper.setMembers(api, this);
        binding = api.binding;
        format = api.format;
        secondLineFormat = api.secondLineFormat;
        displayMode = api.displayMode;
        // When the component has no start configuration, the field keeps its own, whatever happens
        // to the end configuration.
        if (api.startInputConfiguration != null) {
            MixedInputConfiguration config = new MixedInputConfiguration();
            config.clearAllowed = api.startInputConfiguration.clearAllowed;
            config.inputMethodDefaultProvider = api.startInputConfiguration.inputMethodDefaultProvider;
            // At least one start input method must exist, or indexing [0] throws and construction
            // fails.
            config.availableInputMethods = new InputMethod[]{api.startInputConfiguration.availableInputMethods[0]};
            startInputConfiguration = config;
        }
        // A separate copy for the end side, so changing one rebuilt configuration never touches
        // the other.
        if (api.endInputConfiguration != null) {
            MixedInputConfiguration config = new MixedInputConfiguration();
            config.clearAllowed = api.endInputConfiguration.clearAllowed;
            config.inputMethodDefaultProvider = api.endInputConfiguration.inputMethodDefaultProvider;
            config.availableInputMethods = new InputMethod[]{api.endInputConfiguration.availableInputMethods[0]};
            endInputConfiguration = config;
        }
        durationLengthShown = api.durationLengthShown;
        durationLengthFormat = api.durationLengthFormat;
        // The duration-length configuration is assigned unchanged, so it keeps every input method
        // the component lists.
        durationLengthInputConfiguration = api.durationLengthInputConfiguration;
        defaultDurationLength = api.defaultDurationLength;
    }

    public TimeSpanStartEndInputComponent getComponentAPI() {
        return m_api;
    }

}
