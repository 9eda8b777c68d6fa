/*
 * Modes of the quick-add view: choosing, choosing with a selected option, and editing.
 */
package com.n4.framework.view.quickadd;

public enum N4QuickAddMode {
    CHOOSE,
    CHOOSE_WITH_SELECTION,
    EDIT
}
