/*
 * One selectable entry: a value with the label and icon shown for it.
 */
package com.n4.framework.ui_api.ui.toolbar.selections;

public class SelectionOption<T> {
    public String icon;
    public String label;
    public T value;
}
