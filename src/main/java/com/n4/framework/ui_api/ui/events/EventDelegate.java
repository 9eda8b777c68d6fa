package com.n4.framework.ui_api.ui.events;

import java.util.ArrayList;

/**
 * A delegate allowing to connect a single on individual handlers
 * @param <T> Event data purpose
 */
public class EventDelegate<T> {
    private ArrayList<EventDelegateHandler<T>> m_handler;

    public EventDelegate() {
        m_handler = new ArrayList<>(1);
    }

    public EventDelegate(EventDelegateHandler<T> handler) {
        m_handler = new ArrayList<>(1);
        m_handler.add(handler);
    }

    public void add(EventDelegateHandler<T> handler) {
        m_handler.add(handler);
    }

    /**
     * Removes only the first equal entry, so a handler added twice is still called once.
     */
    public void remove(EventDelegateHandler<T> handler) {
        m_handler.remove(handler);
    }

    /**
     * Calls handlers in the order they were added. Adding or removing a handler from inside a
     * handler during this loop makes the ArrayList iterator throw.
     */
    public void onEvent(T object) {
        for (EventDelegateHandler<T> handler : m_handler) {
            handler.onEvent(object);
        }
    }
}
