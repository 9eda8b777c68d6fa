/*
 * Callback interface taking one event object; EventDelegate calls onEvent on each registered
 * handler in turn.
 */
package com.n4.framework.ui_api.ui.events;

public interface EventDelegateHandler<T> {
    void onEvent(T object);
}
