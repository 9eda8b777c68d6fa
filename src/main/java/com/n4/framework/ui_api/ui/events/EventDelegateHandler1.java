/*
 * Callback interface taking an event object and one extra value; EventDelegate1 passes both
 * through to each registered handler.
 */
package com.n4.framework.ui_api.ui.events;

public interface EventDelegateHandler1<T, P1> {
    void onEvent(T object, P1 extra1);
}
