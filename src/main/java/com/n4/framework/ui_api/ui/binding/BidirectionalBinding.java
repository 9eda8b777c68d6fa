package com.n4.framework.ui_api.ui.binding;

/**
 * Extension of the binding API for values which can be edited by the user.
 * The interface offers the ability to push the value which got entered in the
 * UI back into the model. The setter might push the data into the model, but
 * it does not have to do so, as validation could fail. In this case, ignoring
 * the value provided to the setter is totally fine.
 *
 * @param <T> type of the value
 */
public interface BidirectionalBinding<T> extends Binding<T> {

    /**
     * Pushes a new value into the related data item. The characteristics of a change
     * are up to the implementation of this interface, but the framework assumes
     * that this is a setter for a text a user enters into a field.
     * Please do not try to implement a version of this interface always firing an event which
     * asks the model whether the value is valid - basically everything between key up events is
     * acceptable, and changing the UI before the user did finish entering the value has been
     * rated as an anti-pattern. Validation should therefore be postponed until the user enters
     * a anction indicating that the entry is complete.
     *
     * @param value new value for the underlying data element
     * @return true, if this value might be applied to the model,
     * false if the value was rejected. In the latter case, the
     * caller might notify the user about the problem
     */
    boolean setValue(T value);

}
