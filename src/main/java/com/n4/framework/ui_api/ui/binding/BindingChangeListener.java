package com.n4.framework.ui_api.ui.binding;

/**
 * Listener which gets informed about changes which affect a binding.
 * The listener does not care whether the change does not affect
 * the actual value, the listener is only informed about changes to
 * an element contributing to the binding.
 *
 * @param <T> type of data in the attached binding
 */
public interface BindingChangeListener<T> {

    /**
     * Called directly on the UI thread or, for changes raised elsewhere, later from the task
     * posted by BindingImpl. A throwing listener is logged and stops delivery of that event to the
     * listeners after it.
     */
    void onChanged(BindingChangeEvent<T> changeEvent);

}
