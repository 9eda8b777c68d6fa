/*
 * Adapts a TimeSpanPatternStartEndInputComponent into a TimeSpanPatternStartEndInputField. It
 * copies the common members, binding, formats, display mode, the duration-length settings and the
 * default duration length. The start and end input configurations are each rebuilt on their own,
 * keeping the clear flag and the default-method provider but only the first input method. Either
 * one can be absent while the other is set.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.ui_api.ui.fields.input.TimeSpanPatternStartEndInputField;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.InputMethod;
import com.n4.framework.ui_api.ui.toolbar.input.fields.TimeSpanPatternStartEndInputComponent;

public class N4TimeSpanPatternStartEndInputComponent2FieldWrapper extends TimeSpanPatternStartEndInputField {

    private TimeSpanPatternStartEndInputComponent m_api;

    public N4TimeSpanPatternStartEndInputComponent2FieldWrapper(TimeSpanPatternStartEndInputComponent api) {
        m_api = api;
        N4WrapperHelper.setMembers(api, this);
        binding = api.binding;
        format = api.format;
        secondLineFormat = api.secondLineFormat;
        displayMode = api.displayMode;
        // The start configuration is rebuilt only if present. A null start leaves the field's
        // default and does not affect the end.
        if (api.startInputConfiguration != null) {
            MixedInputConfiguration config = new MixedInputConfiguration();
            config.clearAllowed = api.startInputConfiguration.clearAllowed;
            config.inputMethodDefaultProvider = api.startInputConfiguration.inputMethodDefaultProvider;
            // Requires at least one start input method. For example, if the component offers
            // three, the field gets a one-element array with the first.
            config.availableInputMethods = new InputMethod[]{api.startInputConfiguration.availableInputMethods[0]};
            startInputConfiguration = config;
        }
        // The end configuration is handled the same way but separately, so start and end may end
        // up offering different first methods.
        if (api.endInputConfiguration != null) {
            MixedInputConfiguration config = new MixedInputConfiguration();
            config.clearAllowed = api.endInputConfiguration.clearAllowed;
            config.inputMethodDefaultProvider = api.endInputConfiguration.inputMethodDefaultProvider;
            config.availableInputMethods = new InputMethod[]{api.endInputConfiguration.availableInputMethods[0]};
            endInputConfiguration = config;
        }
        durationLengthShown = api.durationLengthShown;
        durationLengthFormat = api.durationLengthFormat;
        durationLengthInputConfiguration = api.durationLengthInputConfiguration;
        // Copied last, with the duration-length settings. Nothing in this constructor reads it, so
        // its position in the sequence carries no dependency here.
        defaultDurationLength = api.defaultDurationLength;
    }

    public TimeSpanPatternStartEndInputComponent getComponentAPI() {
        return m_api;
    }

}
