/*
 * Date-only input view built on the shared date/time base view. The constructor sets a default
 * date format. setAPI checks the API type and hands its binding, input configuration and format to
 * the base through handleSetAPI. By default a new Date is preselected and the calendar is the only
 * input method. onUpdateInputFieldConfig passes the matching part of the date-specific config to
 * each child component that currently exists, then lets the base apply the rest.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;

import com.n4.framework.model.common.Date;
import com.n4.framework.text.DateFormat;
import com.n4.framework.ui_api.ui.fields.input.DateInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.CalendarInputMethod;
import com.n4.framework.uidl.generated.N4DateInputFieldType;
import com.n4.framework.uidl.generated.N4InputFieldType;
import com.n4.framework.util.I18N;

import java.util.Collections;

/**
 * This view class is responsible for displaying a date input field {@link DateInputField}. It requires
 * an instance of the DateInputField API for initialisation.
 *
 */
public class N4DateInputFieldView extends N4BaseDateTimeFieldView<Date> {
    /***********************************************************************************************
     * CONSTRUCTOR
     **********************************************************************************************/
    public N4DateInputFieldView(Context context) {
        super(context);
        // Default date format, in place before any API is attached.
        m_format = DateFormat.getDateFormat(
                null
                );
    }

    /***********************************************************************************************
     * OVERRIDDEN METHODS
     **********************************************************************************************/
    @Override
    public void setAPI(InputField api) {
        // Precondition: only a DateInputField is accepted; any other API throws
        // IllegalArgumentException before the base is touched.
        if (api instanceof DateInputField) {
            super.setAPI(api);
        } else {
            throw new IllegalArgumentException(
                    "setAPI called with invalid api argument, unexpected: " + api.getClass().getSimpleName());
        }

        DateInputField nativeApi = (DateInputField) api;
        // Runs after super.setAPI has attached the API, so the base receives the binding, input
        // configuration and format of an already attached field.
        handleSetAPI(nativeApi.binding, nativeApi.inputConfiguration, nativeApi.format);
    }

    @Override
    public Date getInputMethodDefaultPreselectedValue() {
        // Each call returns a new Date, so callers never share one instance.
        return new Date();
    }

    @Override
    protected String getClearText() {
        return I18N.translate("n4.ui.generic.input.date.clearText");
    }

    @Override
    public MixedInputConfiguration<Date> getDefaultInputConfiguration() {
        // Used when the API supplies no input configuration: a calendar is the only input method.
        final MixedInputConfiguration<Date> mixedInputConfiguration = new MixedInputConfiguration<>(
                Collections.singletonList(new CalendarInputMethod()));
        return mixedInputConfiguration;
    }

    @Override
    protected void onUpdateInputFieldConfig(final N4InputFieldType config) {
        // The cast assumes the base always passes an N4DateInputFieldType here; another type would
        // throw ClassCastException.
        N4DateInputFieldType n4DateInputFieldConfig = (N4DateInputFieldType) config;
        // Only one display component is configured: the double-line-with-info view wins over the
        // single-line text view when both exist.
        if (null != m_doubleWithInfoView) {
            m_doubleWithInfoView.updateConfig(
                    n4DateInputFieldConfig.get_DoubleLineWithAdditionalInfo(getCurrentFieldComponentConfig(m_doubleWithInfoView)));
        } else if (null != m_textView) {
            m_textView.updateConfig(n4DateInputFieldConfig.get_SingleLine(getCurrentFieldComponentConfig(m_textView)));
        }
        // Editors and the confirmation view are configured independently of which display view is
        // present.
        if (null != m_textEditorView) {
            m_textEditorView.updateConfig(n4DateInputFieldConfig.get_Text(getCurrentFieldComponentConfig(m_textEditorView)));
        }
        if (null != m_maskedTextEditorView) {
            m_maskedTextEditorView.updateConfig(n4DateInputFieldConfig.get_MaskedText(getCurrentFieldComponentConfig(m_maskedTextEditorView)));
        }
        if (null != m_defaultConfirmationView) {
            // Passes this field so the confirmation view can look up the config of its own value
            // child within this field's component config.
            m_defaultConfirmationView.updateInputConfig(n4DateInputFieldConfig.get_DefaultConfirmation(getCurrentFieldComponentConfig(m_defaultConfirmationView)), this);
        }
        // The base runs last, after every child component has its specific config.
        super.onUpdateInputFieldConfig(n4DateInputFieldConfig);
    }

    @Override
    protected int getInputFieldConfigKey() {
        // Config key for this field type; the date-time view uses 6.
        return 5;
    }
}
