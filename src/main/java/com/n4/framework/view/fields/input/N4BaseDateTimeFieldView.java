/*
 * Shared base for date and time input fields that hold a binding and a format. A subclass passes
 * its binding, input configuration and optional format to handleSetAPI, which registers this view
 * as the binding's listener and loads the first value and state; detachFromAPI removes that
 * listener.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;

import com.n4.framework.model.PropertyDefaultState;
import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;

public abstract class N4BaseDateTimeFieldView<T> extends N4MixedInputFieldView<T> {

    protected BidirectionalBinding<T> m_binding;
    protected Format<T> m_format;

    public N4BaseDateTimeFieldView(Context context) {
        super(context);
    }

    @Override
    protected void detachFromAPI() {
        if(m_binding != null){
            m_binding.removeListener(this);
        }
    }

    @Override
    protected BidirectionalBinding<T> getBinding() {
        return m_binding;
    }

    @Override
    protected String formatValue(T value) {
        return m_format.format(value);
    }

    @Override
    protected PropertyDefaultState getDefaultValueState() {
        // Before handleSetAPI has run, the default state comes from the base class.
        if(m_binding != null){
            return m_binding.getDefaultState();
        }
        return super.getDefaultValueState();
    }

    /**
     * Must be called before formatValue, because m_format is set only when a non-null format is
     * given; a null one keeps whatever format is already set.
     */
    protected void handleSetAPI(BidirectionalBinding<T> binding, MixedInputConfiguration<T> inputConfiguration, Format<T> defaultFormat){
        m_binding = binding;
        m_binding.addListener(this);
        if(defaultFormat != null) {
            m_format = defaultFormat;
        }
        // The input configuration is applied before the initial value so the views built by
        // setUpViews can rely on it.
        setInputConfiguration(inputConfiguration);

        // initialize current value and state
        m_editValue = m_binding.getValue();
        m_editValue = setInitialBindingStates(m_binding , this::setUpViews);
    }
}
