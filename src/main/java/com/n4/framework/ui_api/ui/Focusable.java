package com.n4.framework.ui_api.ui;

/**
 * Defines a view that can get focus.
 */
public interface Focusable {

}
