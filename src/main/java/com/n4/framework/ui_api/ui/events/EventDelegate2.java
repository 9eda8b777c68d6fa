package com.n4.framework.ui_api.ui.events;

import java.util.ArrayList;

/**
 * A delegate allowing to connect a single on individual handlers
 * @param <T> Event data purpose
 * @param <P1> Event extra 1st data purpose
 * @param <P2> Event extra 2nd data purpose
 */
public class EventDelegate2<T, P1, P2> {
    private ArrayList<EventDelegateHandler2<T, P1, P2>> m_handler;

    public EventDelegate2() {
        m_handler = new ArrayList<>(1);
    }

    public EventDelegate2(EventDelegateHandler2<T, P1, P2> handler) {
        m_handler = new ArrayList<>(1);
        m_handler.add(handler);
    }

    public void add(EventDelegateHandler2<T, P1, P2> handler) {
        m_handler.add(handler);
    }

    /**
     * Removes only the first equal entry.
     */
    public void remove(EventDelegateHandler2<T, P1, P2> handler) {
        m_handler.remove(handler);
    }

    /**
     * Calls handlers in the order they were added, all with the same three arguments. Adding or
     * removing a handler during this loop makes the iterator throw.
     */
    public void onEvent(T object, P1 extra1, P2 extra2) {
        for (EventDelegateHandler2<T, P1, P2> handler : m_handler) {
            handler.onEvent(object, extra1, extra2);
        }
    }
}
