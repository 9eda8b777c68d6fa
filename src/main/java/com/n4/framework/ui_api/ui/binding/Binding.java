package com.n4.framework.ui_api.ui.binding;

import com.n4.framework.model.PropertyDefaultState;

/**
 * Interface mirroring the interface offered by property binding based
 * UI technologies.
 *
 * @param <T> type of data in this binding
 */
public interface Binding<T> {

    /**
     * Getter for the underlying data. Used to create the UI.
     * If the underlying data changes, the {@link BindingChangeEvent}
     * event is fired.
     *
     * @return data
     */
    T getValue();

    /**
     * Getter for the default state of the data. If values are deleted, the data
     * might reset to the default, which also implies that the property
     * is non-existent if there is no default value.
     *
     * @return default state of this value
     */
    PropertyDefaultState getDefaultState();

    /**
     * Attaches a listener to the binding which gets informed
     * when something relevant for the graphical representation
     * of the binding has changed.
     *
     * @param listener listener to be informed
     */
    void addListener(BindingChangeListener<? super T> listener);

    /**
     * Detaches a listener from the binding
     *
     * @param listener listener to be detached
     */
    void removeListener(BindingChangeListener<? super T> listener);

}
