/*
 * Pairs an array of quick-add options with the delegate asked for each option's editor.
 */
package com.n4.framework.ui_api.ui.quickadd;

public class QuickAdd {
    public QuickAddDelegate delegate;
    public QuickAddOption[] options;

}
