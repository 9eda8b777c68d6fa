package com.n4.framework.view.input.selection;

import com.n4.framework.view.input.N4InputMethodValueHandler;

/**
 * Used to implement N4SelectionInputMethod with FlatSelectionInputMethod use
 *
 * @param <T>
 */
public interface N4FlatInputMethodHandler<T> extends N4InputMethodValueHandler<T> {

    /**
     * In case of the input method using a FlatSelectionInputMethod, this the header to show
     *
     * @return the header to show or null
     */
    String getFlatInputHeader();

    /**
     * In case of the input method using a FlatSelectionInputMethod, this the data source related
     * with this method
     *
     * @return the data source
     */
    N4FlatInputMethodDataSource<T> getFlatInputDataSource();

}
