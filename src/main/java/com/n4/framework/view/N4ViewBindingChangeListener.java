/*
 * Callback through which N4ViewBinding delivers flags and the previous value.
 */
package com.n4.framework.view;

public interface N4ViewBindingChangeListener {

    public void onUpdateView(Object source, int flags, Object oldValue);

}
