package com.n4.framework.view.fields.input;

import android.content.Context;

import com.n4.framework.model.PropertyDefaultState;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.TimeSpanPattern;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.TimeSpanPatternInputField;
import com.n4.framework.ui_api.ui.input.methods.InputMethod;
import com.n4.framework.view.N4ViewHandler;

/**
 * The {@code N4TimeSpanPatternInputFieldView} is an input field for entering a {@link TimeSpanPattern} and provides the length of the selected time span.
 * Please see {@link N4AbstractTimeSpanInputFieldView} for further details.
 */
public class N4TimeSpanPatternInputFieldView
    extends N4AbstractTimeSpanInputFieldView<TimeSpanPattern, TimeSpanPattern> {

    /**
     * Creates a new {@code N4TimeSpanPatternInputFieldView} instance.
     *
     * @param context the context in which the field is used
     */
    public N4TimeSpanPatternInputFieldView(final Context context) {
        super(context);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAPI(final InputField api) {
        // ensure type
        if (!(api instanceof TimeSpanPatternInputField)) {
            // This is checked before super.setAPI, so m_api and the casts below always hold a
            // TimeSpanPatternInputField.
            throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " + api.getClass().getSimpleName());
        }
        // standard API setup
        super.setAPI(api);
        final TimeSpanPatternInputField tsif = (TimeSpanPatternInputField) api;
        // The listener added here is removed in detachFromAPI from whatever API is current at that
        // time.
        tsif.binding.addListener(this);

        // A null format keeps the format already set. The same applies to the second-line format
        // and the duration format.
        if (tsif.format != null) {
            m_format = tsif.format;
        }

        if (tsif.secondLineFormat != null) {
            m_secondLineFormat = tsif.secondLineFormat;
        }
        setStartInputConfiguration(tsif.inputConfiguration);

        // configure display of the duration length
        if (tsif.durationLengthShown) {
            // This never resets m_durationLengthShown to false. A field without the flag keeps the
            // earlier setting.
            m_durationLengthShown = true;

            if (tsif.durationLengthFormat != null) {
                m_durationLengthFormat = tsif.durationLengthFormat;
            }
            setDurationSelectionInputConfiguration(tsif.durationLengthInputConfiguration);
        }


        m_editValue = tsif.binding.getValue();
        // handle "clearness"
        final boolean nullState = (m_editValue == null);
        // If the clear state changes, setStateClear takes over the update. If it does not change,
        // nothing else would refresh, so the config update and view setup are forced here. Views
        // are only rebuilt once a box config exists.
        if (getStateClear() != nullState) {
            setStateClear(nullState, null);
        } else {
            // ensure we need to update the UI elements with content
            requestUpdateConfig();
            if (getBoxConfig() != null) {
                // refresh the views
                setUpViews();
            }
        }
    }

    @Override
    protected void detachFromAPI() {
        // Does nothing if no API has been set yet.
        if (m_api != null) {
            ((TimeSpanPatternInputField) m_api).binding.removeListener(this);
        }
    }

    /** respect the API */
    @SuppressWarnings("unchecked")
    private TimeSpanPatternInputField _getAPI() {
        return (TimeSpanPatternInputField) m_api;
    }

    @Override
    protected void setUpViews() {
        super.setUpViews();

        // The derived value slot may be empty. When it is filled, it must hold an
        // N4TextDerivedValueView, or the cast below throws.
        final N4ValueAreaView valueArea = getValueAreaView();
        // get key value view
        final N4ViewHandler derivedValueView = valueArea.getSlotView(N4ValueAreaSlotType.DERIVED_VALUE);
        if (derivedValueView != null) {
            ((N4TextDerivedValueView) derivedValueView).setText(getFormattedDurationLength());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setDurationLength(final TimeSpanPattern timeSpan,
                                  final Quantity<UnitOfTime> length) {
        notifyChange(N4OnInputFieldChangedListener.FieldChangeType.EditValue);
    }

    @Override
    public Quantity<UnitOfTime> getDurationLength(final TimeSpanPattern value) {
        return null;
    }

    @Override
    public void getFormattedValues(final TimeSpanPattern value,
                                   final Format<?> format,
                                   final Format<?> secondLineFormat,
                                   final String[] out) {
        // out must have at least five entries. Slots 0 and 4 get the same text, "" when format is
        // null. Slot 2 is written only with a double-line view and a second-line format. Slots 1
        // and 3 are never written here.
        final String formatValue = (format == null) ? "" : format.format(value);

        out[0] = formatValue;
        out[4] = formatValue;

        if (m_doubleLineView != null && secondLineFormat != null) {
            out[2] = secondLineFormat.format(value);
        }
    }

    @Override
    protected TimeSpanPattern getAPIValue() {
        // Returns null when no API is attached. setAPIValue likewise ignores values in that case.
        return (m_api != null) ? _getAPI().binding.getValue() : null;
    }

    @Override
    protected void setAPIValue(final TimeSpanPattern value) {
        if (m_api != null) {
            _getAPI().binding.setValue(value);
        }
    }

    @Override
    protected PropertyDefaultState getDefaultValueState() {
        // The binding's default state wins once an API is attached.
        if (m_api != null) {
            return _getAPI().binding.getDefaultState();
        } else {
            return super.getDefaultValueState();
        }
    }

    /**
     * Not used at the moment...
     *
     * @param isFirst {@code true} if the first input method must be created, {@code false} if the second one must be created
     *
     * @return always {@code null}
     */
    @Override
    protected InputMethod<TimeSpanPattern> createDefaultInputMethod(final boolean isFirst) {
        return null;
    }

    @Override
    protected TimeSpanPattern getInputMethodDefaultPreselectedValue(boolean isFirst) {
        return null;
    }

    @Override
    protected TimeSpanPattern getInputMethodValue(boolean isFirst) {
        return null;
    }

    @Override
    protected void onInputMethodAction(TimeSpanPattern value, boolean isFirst) {
    }
}
