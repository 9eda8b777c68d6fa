/*
 * Callback interface taking an event object and three extra values; EventDelegate3 passes all four
 * through to each registered handler.
 */
package com.n4.framework.ui_api.ui.events;

public interface EventDelegateHandler3<T, P1, P2, P3> {
    void onEvent(T object, P1 extra1, P2 extra2, P3 extra3);
}
