/*
 * Common base for the selection display modes, holding the noOptionsText field shared by each
 * subclass.
 */
package com.n4.framework.ui_api.ui.selections;

public abstract class SelectionDisplayMode {
    public String noOptionsText;
}
