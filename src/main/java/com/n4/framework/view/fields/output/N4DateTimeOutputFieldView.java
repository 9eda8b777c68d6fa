/*
 * Displays a bound DateTime in one of four value views: single line, double line, double line with
 * supplemental info, or a clear-text box while the value is null. setAPI must run first. It
 * type-checks the API, registers this object as the binding's listener, adopts optional formats,
 * picks single or double line mode and sets the clear flag. Each binding change goes through
 * onChanged into setUpViews, which creates the view that fits the mode if needed and fills it.
 * activateView drops every other view reference, so at most one view is held at a time. Config
 * updates re-render and then style whichever view is active.
 */
package com.n4.framework.view.fields.output;

import android.content.Context;

import com.n4.framework.model.common.DateTime;
import com.n4.framework.text.DateFormat;
import com.n4.framework.text.Format;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.ValueDisplayMode;
import com.n4.framework.ui_api.ui.fields.output.DateTimeOutputField;
import com.n4.framework.ui_api.ui.fields.output.OutputField;
import com.n4.framework.uidl.generated.N4DateTimeOutputFieldType;
import com.n4.framework.uidl.generated.N4OutputFieldType;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.fields.N4SizeState;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4DoubleLineValueView;
import com.n4.framework.view.widget.N4DoubleLineWithAdditionalInfoView;
import com.n4.framework.view.widget.N4SingleLineValueView;

/**
 * Presenter for the {@linkplain DateTimeOutputField}, its internal <code>m_api</code> variable is backed by the former.
 */
public class N4DateTimeOutputFieldView extends N4OutputFieldView implements BindingChangeListener<DateTime>
{
    private N4SingleLineValueView m_textView = null;

    private N4DoubleLineValueView m_doubleTextView = null;

    private N4DoubleLineWithAdditionalInfoView m_doubleWithInfoView = null;

    private N4TextBoxView m_clearTextView = null;

    /**
     * Default date-time format; setAPI replaces it only when the API supplies a non-null format.
     */
    private Format<DateTime> m_format = DateFormat.getDateTimeFormat(null);

    /**
     * Stays null unless the API supplies a second-line format; while null, the second line of
     * double-line mode shows an empty string.
     */
    private Format<DateTime> m_secondLineFormat;

    /**
     * {@inheritDoc}
     */
    public N4DateTimeOutputFieldView(Context context)
    {
        super(context);
    }

    /**
     * {@inheritDoc}
     * 
     * @throws IllegalArgumentException
     *         if the argument is not an instance of the {@linkplain DateTimeOutputField}
     */
    @Override
    public void setAPI(OutputField api)
    {
        // The type check runs before super.setAPI, so m_api never holds a wrong type; a null
        // argument reaches this branch too, and api.getClass() then throws NullPointerException.
        if (!(api instanceof DateTimeOutputField))
        {
            throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: "
                    + api.getClass().getSimpleName());
        }

        super.setAPI(api);
        DateTimeOutputField dateTimeApi = (DateTimeOutputField)api;
        // From here on every value change on the binding arrives in onChanged.
        dateTimeApi.binding.addListener(this);

        // A null format on the API keeps the previously held format rather than clearing it.
        if (dateTimeApi.format != null)
        {
            m_format = dateTimeApi.format;
        }
        
        if (dateTimeApi.secondLineFormat != null)
        {
            m_secondLineFormat = dateTimeApi.secondLineFormat;
        }

        // Creates the single or double line view for the configured mode, unless the value is
        // clear.
        setDisplayModeDoubleLine(ValueDisplayMode.DOUBLE_LINE == dateTimeApi.displayMode);

        boolean clear = dateTimeApi.binding.getValue() == null;
        // When the clear flag already matches, it is not set again; requestUpdateFieldStates is
        // called instead.
        if (getValueStateClear() != clear)
        {
            setValueStateClear(clear);
        }
        else
        {
            requestUpdateFieldStates();
        }
    }

    /**
     * Convenience method which returns the api of this presenter with an appropriate type cast.
     * 
     * @return the api, casted to {@linkplain DateTimeOutputField}
     */
    private DateTimeOutputField _getAPI()
    {
        return (DateTimeOutputField)m_api;
    }

    // ---------------------------------------------------------------------------------------------------------------------
    /**
     * Uses the double line view if true, the single line view if false.
     * 
     * @param useDoubleText
     *        whether the double line view is used
     */
    public void setDisplayModeDoubleLine(boolean useDoubleText)
    {
        // No-op when the mode already matches the size state. While the value is clear the getters
        // create nothing, yet the size state is still switched, e.g.
        // setDisplayModeDoubleLine(true) on a null value only marks DOUBLE_LINE.
        if (getDisplayModeDoubleLine() != useDoubleText)
        {
            if (useDoubleText)
            {
                getDoubleTextView();
            }
            else
            {
                getTextView();
            }
            setSizeState(useDoubleText ? N4SizeState.DOUBLE_LINE : N4SizeState.SINGLE_LINE);
        }
    }

    /**
     * @return true if the double line view is in use, false otherwise.
     */
    public boolean getDisplayModeDoubleLine()
    {
        return N4SizeState.DOUBLE_LINE == getSizeState();
    }

    private void activateView(N4ViewHandler viewHandler)
    {
        // Clears every reference except the given view, so the view fields hold one view at most.
        // Both double-line kinds map to DOUBLE_LINE and the other two to SINGLE_LINE, then the
        // view is installed in the value area.
        N4ValueAreaView valueAreaView = getValueAreaView();

        if (m_textView != null && m_textView != viewHandler)
        {
            m_textView = null;
        }
        if (m_doubleTextView != null && m_doubleTextView != viewHandler)
        {
            m_doubleTextView = null;
        }
        if (m_doubleWithInfoView != null && m_doubleWithInfoView != viewHandler)
        {
            m_doubleWithInfoView = null;
        }
        if (m_clearTextView != null && m_clearTextView != viewHandler)
        {
            m_clearTextView = null;
        }

        N4SizeState wantedSize =
                ((m_doubleTextView == viewHandler) || (m_doubleWithInfoView == viewHandler)) ? N4SizeState.DOUBLE_LINE
                        : N4SizeState.SINGLE_LINE;
        setSizeState(wantedSize);
        valueAreaView.setValueView(viewHandler);
    }

    /**
     * @return the {@linkplain N4SingleLineValueView}, automatically created if necessary.
     */
    public N4SingleLineValueView getTextView()
    {
        // Returns null while the value is clear; creating it replaces whichever view was active.
        // The two getters below follow the same rule.
        if (m_textView == null && !getValueStateClear())
        {
            m_textView = new N4SingleLineValueView(getContext());
            activateView(m_textView);
        }
        return m_textView;
    }

    /**
     * @return the {@linkplain N4DoubleLineValueView}, automatically created if necessary.
     */
    public N4DoubleLineValueView getDoubleTextView()
    {
        if (m_doubleTextView == null && !getValueStateClear())
        {
            m_doubleTextView = new N4DoubleLineValueView(getContext());
            activateView(m_doubleTextView);
        }
        return m_doubleTextView;
    }

    /**
     * @return the {@linkplain N4DoubleLineWithAdditionalInfoView}, automatically created if necessary.
     */
    public N4DoubleLineWithAdditionalInfoView getDoubleLineWithAdditionalInfoView()
    {
        if (m_doubleWithInfoView == null && !getValueStateClear())
        {
            m_doubleWithInfoView = new N4DoubleLineWithAdditionalInfoView(getContext());
            activateView(m_doubleWithInfoView);
        }
        return m_doubleWithInfoView;
    }

    /**
     * @return the {@linkplain N4TextBoxView}, automatically created if necessary.
     */
    public N4TextBoxView getClearTextView()
    {
        // Inverse of the value-view getters: created only while the value is clear, and null
        // otherwise.
        if (m_clearTextView == null && getValueStateClear())
        {
            m_clearTextView = new N4TextBoxView(getContext());
            activateView(m_clearTextView);
        }
        return m_clearTextView;
    }

    // ---------------------------------------------------------------------------------------------------------------------
    /**
     * Create/update text/views and fill them with new binding value
     * 
     * @param newValue
     *        the value to display, may be null
     */
    private void setUpViews(DateTime newValue)
    {
        if (m_api != null)
        {
            // With the clear-text box active, the value views are not touched; only fillClearText
            // runs.
            if (m_clearTextView == null)
            {
                DateTimeOutputField api = _getAPI();

                // A null value becomes an empty first line instead of reaching the formatter.
                String formattedValue = newValue == null ? "" : m_format.format(newValue);
                StructuredText text = new StructuredText(formattedValue);
                // A supplemental value takes precedence over the configured display mode and
                // always uses the info view.
                if (hasSupplementalValue())
                {
                    // Called to make sure the info view exists before its lines are written.
                    getDoubleLineWithAdditionalInfoView();

                    m_doubleWithInfoView.getFirstValueLine().setText(text);
                    m_doubleWithInfoView.getSecondValueLine().setText(new StructuredText(getSupplementalValueText()));
                }
                else if (ValueDisplayMode.DOUBLE_LINE == api.displayMode)
                {
                    getDoubleTextView();

                    m_doubleTextView.getFirstValueLine().setText(text);

                    final String secondValue;
                    // The second line is blank when the value is null or no second-line format was
                    // supplied.
                    if (newValue != null && m_secondLineFormat != null)
                    {
                        secondValue = m_secondLineFormat.format(newValue);
                    }
                    else
                    {
                        secondValue = "";
                    }

                    m_doubleTextView.getSecondValueLine().setText(
                            new StructuredText(secondValue));
                }
                else
                {
                    getTextView().setText(text);
                }

                // The provider receives the raw binding value, which may be null here.
                if (api.statusLevelProvider != null)
                {
                    _setStateStatusLevel(api.statusLevelProvider.apply(newValue));
                }
            }
            // Runs in every case; m_clearTextView is null whenever a value view is active.
            fillClearText(m_clearTextView);
        }
    }

    // ---------------------------------------------------------------------------------------------------------------------
    @Override
    protected void onSupplementalValueChanged(Object newValue)
    {
        // Re-renders the current binding value so the supplemental line is refreshed.
        setUpViews(_getAPI().binding.getValue());
    }

    @Override
    public void onChanged(BindingChangeEvent<DateTime> event)
    {
        DateTime newValue = event.getValue();
        boolean clear = newValue == null;
        // The clear flag is set before setUpViews so the getters create the right kind of view.
        setValueStateClear(clear);
        setUpViews(newValue);
    }

    @Override
    protected void onUpdateOutputFieldConfig(N4OutputFieldType fieldType)
    {
        N4DateTimeOutputFieldType type = (N4DateTimeOutputFieldType)fieldType;

        // In the clear state only the clear-text box is configured. Otherwise the view is
        // re-rendered first so it exists, then the most specific active view gets its config.
        if (getValueStateClear())
        {
            getClearTextView().updateConfig(N4DateTimeOutputFieldType.get_ClearText(getCurrentFieldComponentConfig()));
        }
        else
        {
            if (m_api != null)
            {
                setUpViews(_getAPI().binding.getValue());
            }

            if (m_doubleWithInfoView != null)
            {
                m_doubleWithInfoView.updateConfig(N4DateTimeOutputFieldType.get_DoubleLineWithAdditionalInfo(getCurrentFieldComponentConfig()));
            }
            else if (m_doubleTextView != null)
            {
                m_doubleTextView.updateConfig(N4DateTimeOutputFieldType.get_DoubleLine(getCurrentFieldComponentConfig()));
            }
            else
            {
                // Falls back to the single line view and creates it if no other value view is
                // active.
                getTextView().updateConfig(N4DateTimeOutputFieldType.get_SingleLine(getCurrentFieldComponentConfig()));
            }
        }

        super.onUpdateOutputFieldConfig(type);
    }

    @Override
    protected int getOutputFieldConfigKey()
    {
        return 6;
    }
}
