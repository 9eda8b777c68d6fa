package com.n4.framework.ui_api.ui.events;

import java.util.ArrayList;

/**
 * A delegate allowing to connect a single on individual handlers
 * @param <T> Event data purpose
 * @param <P1> Event extra data purpose
 */
public class EventDelegate1<T, P1> {
    private ArrayList<EventDelegateHandler1<T, P1>> m_handler;

    public EventDelegate1() {
        m_handler = new ArrayList<>(1);
    }

    public EventDelegate1(EventDelegateHandler1<T, P1> handler) {
        m_handler = new ArrayList<>(1);
        m_handler.add(handler);
    }

    /**
     * Duplicates are kept, and each copy gets called.
     */
    public void add(EventDelegateHandler1<T, P1> handler) {
        m_handler.add(handler);
    }

    public void remove(EventDelegateHandler1<T, P1> handler) {
        m_handler.remove(handler);
    }

    /**
     * Calls handlers in the order they were added, all with the same two arguments. Adding or
     * removing a handler during this loop makes the iterator throw.
     */
    public void onEvent(T object, P1 extra1) {
        for (EventDelegateHandler1<T, P1> handler : m_handler) {
            handler.onEvent(object, extra1);
        }
    }
}
