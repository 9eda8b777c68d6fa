/*
 * Input field view for a time of day, built on the shared date/time base view with Time as its
 * value type. The constructor sets a default time format, and setAPI accepts only a TimeInputField
 * before handing its binding, input configuration and format to the base class. The overrides
 * supply base-class hooks: a new Time as the preselected value, translated clear text, and a
 * default configuration with one TimeInputMethod. onUpdateInputFieldConfig pushes per-component
 * configuration into whichever sub-views exist before the base class runs.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;

import com.n4.framework.model.common.Time;
import com.n4.framework.text.DateFormat;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.TimeInputField;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.TimeInputMethod;
import com.n4.framework.uidl.generated.N4InputFieldType;
import com.n4.framework.uidl.generated.N4TimeInputFieldType;
import com.n4.framework.util.I18N;

import java.util.Collections;

/**
 * Input field view for entering the time of day.
 */
public class N4TimeInputFieldView extends N4BaseDateTimeFieldView<Time> {

    public N4TimeInputFieldView(Context context) {
        super(context);
        // The format is set before any API is attached, so the view already has a time format
        // before setAPI runs.
        m_format = DateFormat.getTimeFormat(null);
    }

    @Override
    public void setAPI(InputField api) {
        // Any other InputField type is refused here, before super.setAPI runs, so the cast below
        // cannot fail.
        if (!(api instanceof TimeInputField)) {
            throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " + api.getClass().getSimpleName());
        }
        super.setAPI(api);
        TimeInputField field = (TimeInputField) api;
        // Runs after super.setAPI, so the base setup is complete before the binding, input
        // configuration and format are applied.
        handleSetAPI(field.binding, field.inputConfiguration, field.format);
    }

    /**
     * Returns a new {@link Time} instance as the preselected value.
     */
    @Override
    public Time getInputMethodDefaultPreselectedValue() {
        // Each call builds a fresh instance, so callers never share a preselected value.
        return new Time();
    }

    @Override
    protected String getClearText() {
        return I18N.translate("n4.ui.generic.input.time.clearText");
    }

    /**
     * Returns the default input method configuration for a time input field.
     * The default input method configuration supports input methods of the type {@link TimeInputMethod}.
     */
    @Override
    public MixedInputConfiguration<Time> getDefaultInputConfiguration() {
        return new MixedInputConfiguration<>(Collections.singletonList(new TimeInputMethod()));
    }

    @Override
    protected void onUpdateInputFieldConfig(N4InputFieldType config) {
        N4TimeInputFieldType timeInputFieldType = (N4TimeInputFieldType) config;

        // update other Views: Double Line With Additional Info
        if (m_doubleWithInfoView != null) {
            // The double-line view wins: the single-line text view is configured only when no
            // double-line view exists, while the editor, masked editor and confirmation views are
            // each checked on their own.
            m_doubleWithInfoView.updateConfig(N4TimeInputFieldType.get_DoubleLineWithAdditionalInfo(getCurrentFieldComponentConfig(m_doubleWithInfoView)));
        } else if (m_textView != null) {
            m_textView.updateConfig(N4TimeInputFieldType.get_SingleLine(getCurrentFieldComponentConfig(m_textView)));
        }
        if (m_textEditorView != null) {
            m_textEditorView.updateConfig(N4TimeInputFieldType.get_Text(getCurrentFieldComponentConfig(m_textEditorView)));
        }
        if (m_maskedTextEditorView != null) {
            m_maskedTextEditorView.updateConfig(N4TimeInputFieldType.get_MaskedText(getCurrentFieldComponentConfig(m_maskedTextEditorView)));
        }
        if (m_defaultConfirmationView != null) {
            m_defaultConfirmationView.updateInputConfig(N4TimeInputFieldType.get_DefaultConfirmation(getCurrentFieldComponentConfig(m_defaultConfirmationView)), this);
        }
        // Called only after the sub-views have their new configuration.
        super.onUpdateInputFieldConfig(timeInputFieldType);
    }

    @Override
    protected int getInputFieldConfigKey() {
        return 23;
    }
}
