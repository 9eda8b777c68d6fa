/*
 * Wraps a fixed value as a binding: getValue always returns the constructor value, and any
 * ChangeEvent from the bound root is reported to listeners as an OTHER change carrying that same
 * value. It never has a default state.
 */
package com.n4.framework.ui_api.ui.binding;

import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.model.PropertyDefaultState;

class BindingConstantImpl<T> extends BindingImpl<T> implements Binding<T> {

    protected T m_value;

    BindingConstantImpl(T value) {

        super(value);
        m_value = value;
    }

    @Override
    public T getValue() {

        return m_value;
    }

    @Override
    public void onChanged(Event event) {
        // any change of the bound object is reported, the constant value itself stays the same
        if (event instanceof ChangeEvent) {
            fireEvent(new BindingChangeEvent<T>(BindingChangeEvent.ChangeType.OTHER, m_value));
        }
    }

    @Override
    public PropertyDefaultState getDefaultState() {

        return PropertyDefaultState.NO_DEFAULT;
    }
}
