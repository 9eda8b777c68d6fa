package com.n4.framework.ui_api.ui.events;

import java.util.ArrayList;

/**
 * A delegate allowing to connect a single on individual handlers
 * @param <T> Event data purpose
 * @param <P1> Event extra 1st data purpose
 * @param <P2> Event extra 2nd data purpose
 * @param <P3> Event extra 3th data purpose
 */
public class EventDelegate3<T, P1, P2, P3> {
    private ArrayList<EventDelegateHandler3<T, P1, P2, P3>> m_handler;

    public EventDelegate3() {
        m_handler = new ArrayList<>(1);
    }

    public EventDelegate3(EventDelegateHandler3<T, P1, P2, P3> handler) {
        m_handler = new ArrayList<>(1);
        m_handler.add(handler);
    }

    public void add(EventDelegateHandler3<T, P1, P2, P3> handler) {
        m_handler.add(handler);
    }

    /**
     * Removes only the first equal entry, so a duplicate handler stays registered.
     */
    public void remove(EventDelegateHandler3<T, P1, P2, P3> handler) {
        m_handler.remove(handler);
    }

    /**
     * Calls handlers in the order they were added, all with the same four arguments. Adding or
     * removing a handler during this loop makes the iterator throw.
     */
    public void onEvent(T object, P1 extra1, P2 extra2, P3 extra3) {
        for (EventDelegateHandler3<T, P1, P2, P3> handler : m_handler) {
            handler.onEvent(object, extra1, extra2, extra3);
        }
    }
}
