/*
 * Callback interface taking an event object and two extra values; EventDelegate2 passes all three
 * through to each registered handler.
 */
package com.n4.framework.ui_api.ui.events;

public interface EventDelegateHandler2<T, P1, P2> {
    void onEvent(T object, P1 extra1, P2 extra2);
}
