package com.n4.framework.ui_api.ui;

/**
 * Defines a view that can get focus.
 */
public interface Focusable {

    /**
     * @return whether the focus moved to this component
     */
    public boolean impl_requestFocus();
}
