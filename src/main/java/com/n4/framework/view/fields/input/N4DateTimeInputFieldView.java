/*
 * Date-time input view that can show its value on two lines, with the date on the first and the
 * time on the second. The constructor prepares three formats: date and time together, date only,
 * and time only. setAPI may replace the two line formats with ones taken from the API. A private
 * setUpViews chooses between the base single-line rendering and its own double-line rendering. It
 * receives view-creating suppliers, so the field itself and its default confirmation view share
 * the same logic. onEmbeddedContextChanged can force single-line display in compact contexts
 * through a flag that setUpViews reads.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;

import com.n4.framework.model.common.DateTime;
import com.n4.framework.text.DateFormat;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.fields.ValueDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.DateTimeInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.DateTimeInputMethod;
import com.n4.framework.uidl.generated.N4DateTimeInputFieldType;
import com.n4.framework.uidl.generated.N4InputFieldType;
import com.n4.framework.util.I18N;
import com.n4.framework.view.widget.N4DoubleLineValueView;
import com.n4.framework.view.widget.N4DoubleLineWithAdditionalInfoView;
import com.n4.framework.view.widget.N4SingleLineValueView;

import java.util.Collections;
import java.util.function.Supplier;

/**
 * This view class is responsible for displaying a date time input field {@link DateTimeInputField}. It requires
 * an instance of the DateTimeInputField API for initialisation.
 *
 */
public class N4DateTimeInputFieldView extends N4BaseDateTimeFieldView<DateTime> {
    /***********************************************************************************************
     * MEMBERS
     **********************************************************************************************/
    private DateFormat<DateTime> m_firstLineFormat;
    /**
     * Time-only format for the second line, unless the API supplies a DateFormat as
     * secondLineFormat.
     */
    private DateFormat<DateTime> m_secondLineFormat;
    /**
     * Set in onEmbeddedContextChanged and read in setUpViews; while true, the double-line branch
     * is never taken.
     */
    private boolean m_onlySingleLineAllowed;

    /***********************************************************************************************
     * CONSTRUCTOR
     **********************************************************************************************/
    public N4DateTimeInputFieldView(Context context) {
        super(context);
        // Short date plus short time on one line, for single-line display.
        m_format = DateFormat.getDateTimeFormat(
                DateFormat.FORMAT.SHORT,
                DateFormat.FORMAT.SHORT,
                null
                );
        // Date only (time NONE), the first line in double-line mode.
        m_firstLineFormat = DateFormat.getDateTimeFormat(
                DateFormat.FORMAT.SHORT,
                DateFormat.FORMAT.NONE,
                null
                );
        // Time only (date NONE), the second line in double-line mode.
        m_secondLineFormat = DateFormat.getDateTimeFormat(
                DateFormat.FORMAT.NONE,
                DateFormat.FORMAT.SHORT,
                null
                );
    }

    /***********************************************************************************************
     * OVERRIDDEN METHODS
     **********************************************************************************************/
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setAPI(InputField api) {
        // Precondition: only a DateTimeInputField is accepted; any other API throws
        // IllegalArgumentException.
        if (api instanceof DateTimeInputField) {
            super.setAPI(api);
        } else {
            throw new IllegalArgumentException(
                    "setAPI called with invalid api argument, unexpected: " + api.getClass().getSimpleName());
        }

        final DateTimeInputField nativeApi = (DateTimeInputField) api;

        // The API format replaces the first-line format only in DOUBLE_LINE mode and only if it is
        // a DateFormat; it is still passed to handleSetAPI below in every case.
        if( nativeApi.format instanceof DateFormat && ValueDisplayMode.DOUBLE_LINE == nativeApi.displayMode) {
            // in double line mode the given format is used for the first line
            m_firstLineFormat = (DateFormat<DateTime>) nativeApi.format;
        }

        // The second-line format is replaced whenever a DateFormat is given, whatever the display
        // mode.
        if( nativeApi.secondLineFormat instanceof DateFormat ) {
            m_secondLineFormat = (DateFormat<DateTime>) nativeApi.secondLineFormat;
        }

        // Both line formats are set before the base receives the binding.
        handleSetAPI(nativeApi.binding, nativeApi.inputConfiguration, nativeApi.format);
    }

    private DateTimeInputField _getAPI() {
        // setUpViews reads displayMode through this cast, so the double-line decision needs an
        // attached API.
        return (DateTimeInputField) m_api;
    }

    @Override
    public DateTime getInputMethodDefaultPreselectedValue() {
        // Each call returns a new DateTime instance.
        return new DateTime();
    }

    @Override
    protected String getClearText() {
        return I18N.translate("n4.ui.generic.input.datetime.clearText");
    }

    @Override
    public MixedInputConfiguration<DateTime> getDefaultInputConfiguration() {
        // Used when the API supplies no input configuration: one combined date-time input method.
        final MixedInputConfiguration<DateTime> mixedInputConfiguration = new MixedInputConfiguration<>(
                Collections.singletonList(new DateTimeInputMethod()));
        return mixedInputConfiguration;
    }

    @Override
    protected void setUpViews(final DateTime value) {
        // For the field itself, the base's show methods create or show the views inside this
        // field.
        setUpViews(value,
                this::showSingleLineValueView,
                this::showDoubleLineValueView,
                this::showDoubleLineWithAdditionalInfoView);
    }

    @Override
    protected void setUpDefaultConfirmationView(final DateTime value, final N4DefaultConfirmationView defaultConfirmationView) {
        // For the confirmation view, each supplier creates a fresh view and installs it there,
        // with config key 0 for single-line and 3 for both double-line kinds; setValueView stores
        // that key in its config path.
        setUpViews(value, () -> {
            final N4SingleLineValueView v = new N4SingleLineValueView(getContext());
            defaultConfirmationView.setValueView(v, 0);
            return v;
        }, () -> {
            final N4DoubleLineValueView v = new N4DoubleLineValueView(getContext());
            defaultConfirmationView.setValueView(v, 3);
            return v;
        }, () -> {
            final N4DoubleLineWithAdditionalInfoView v = new N4DoubleLineWithAdditionalInfoView(getContext());
            defaultConfirmationView.setValueView(v, 3);
            return v;
        });
    }

    private void setUpViews(final DateTime value,
                            final Supplier<N4SingleLineValueView> singleLineViewCreator,
                            final Supplier<N4DoubleLineValueView> doubleLineValueViewCreator,
                            final Supplier<N4DoubleLineWithAdditionalInfoView> doubleLineViewWithAdditionalInfoCreator) {
        // The base single-line path is used when there is a supplemental value, when single-line
        // is forced, or when the mode is not DOUBLE_LINE; the base gets only the single-line and
        // with-info creators.
        if (hasSupplementalValue() || m_onlySingleLineAllowed
                || ValueDisplayMode.DOUBLE_LINE != _getAPI().displayMode) {
            super.setUpViews(value, singleLineViewCreator, doubleLineViewWithAdditionalInfoCreator);
        } else {
            // The supplier runs on every call, so in the confirmation case each update installs a
            // new view in place of the old one.
            final N4DoubleLineValueView valueView = doubleLineValueViewCreator.get();

            final String firstLine;
            final String secondLine;
            // A null value clears both lines instead of formatting.
            if (value == null) {
                firstLine = "";
                secondLine = "";
            } else {
                // The same value is rendered twice, once with the date format and once with the
                // time format.
                firstLine = m_firstLineFormat.format(value);
                secondLine = m_secondLineFormat.format(value);
            }
            valueView.getFirstValueLine().setText(new StructuredText( firstLine) );
            valueView.getSecondValueLine().setText(new StructuredText( secondLine) );
        }
    }

    @Override
    protected void onEmbeddedContextChanged(final EmbeddingContext previous, final EmbeddingContext current) {
        // The flag is reset on every context change, so leaving a compact context allows
        // double-line again.
        m_onlySingleLineAllowed = false;
        if (EmbeddingContext.TOOLBAR_SMALLCONTENTSIZE == current
                || EmbeddingContext.QUICKADD_APPLING_INPUT_SECTION == current
                || EmbeddingContext.QUICKADD_HEADER_INPUT_SECTION == current) {
            // The flag is set only when this call creates the single-line view; if a text view
            // already exists, it stays false.
            if (m_textView == null) {
                showSingleLineValueView();
                m_onlySingleLineAllowed = true;
            }
        }
        // The base runs after the local flag is settled.
        super.onEmbeddedContextChanged(previous, current);
    }

    @Override
    protected void onUpdateInputFieldConfig(final N4InputFieldType config) {
        // The cast assumes a N4DateTimeInputFieldType; another type would throw
        // ClassCastException.
        N4DateTimeInputFieldType n4DateTimeInputFieldConfig = (N4DateTimeInputFieldType) config;
        // Only one display component is configured, in this order of precedence: plain
        // double-line, then double-line with info, then single-line.
        if (null != m_doubleTextView) {
            m_doubleTextView.updateConfig(n4DateTimeInputFieldConfig.get_DoubleLine(getCurrentFieldComponentConfig(m_doubleTextView)));
        } else if (null != m_doubleWithInfoView) {
            m_doubleWithInfoView.updateConfig(n4DateTimeInputFieldConfig.get_DoubleLineWithAdditionalInfo(getCurrentFieldComponentConfig(m_doubleWithInfoView)));
        } else if (null != m_textView) {
            m_textView.updateConfig(n4DateTimeInputFieldConfig.get_SingleLine(getCurrentFieldComponentConfig(m_textView)));
        }
        if (null != m_textEditorView) {
            m_textEditorView.updateConfig(n4DateTimeInputFieldConfig.get_Text(getCurrentFieldComponentConfig(m_textEditorView)));
        }
        if (null != m_maskedTextEditorView) {
            m_maskedTextEditorView.updateConfig(n4DateTimeInputFieldConfig.get_MaskedText(getCurrentFieldComponentConfig(m_maskedTextEditorView)));
        }
        if (null != m_defaultConfirmationView) {
            // Passes this field so the confirmation view can resolve its value child's config.
            m_defaultConfirmationView.updateInputConfig(n4DateTimeInputFieldConfig.get_DefaultConfirmation(getCurrentFieldComponentConfig(m_defaultConfirmationView)), this);
        }
        // The base runs last, after the child components.
        super.onUpdateInputFieldConfig(n4DateTimeInputFieldConfig);
    }

    @Override
    protected int getInputFieldConfigKey() {
        // Config key for this field type; the date view uses 5.
        return 6;
    }
}
