package com.n4.framework.ui_api.ui.binding;

import com.n4.framework.event.Event;

import java.util.Collections;
import java.util.List;

/**
 * Event providing data for a change displayed by the model instance
 * providing a binding.
 * <br>In some framework implementations, change events - for example
 * in collections or nested data elements are merged and only
 * the top level data element gets related events
 *
 * @param <T> value type
 */
public class BindingChangeEvent<T> extends Event {

    private ChangeType m_changeType;

    private T m_value;

    private List<Event> m_childEvents;

    /**
     * The child list is wrapped read-only rather than copied, and null becomes an empty list, so
     * getChildEvents never returns null.
     */
    public BindingChangeEvent(ChangeType changeType, T value, List<Event> childEvents) {

        m_changeType = changeType;
        m_value = value;
        if (childEvents != null) {
            m_childEvents = Collections.unmodifiableList(childEvents);
        }
        else {
            m_childEvents = Collections.emptyList();
        }
    }

    /**
     * Event without child events; getChildEvents returns an empty list.
     */
    public BindingChangeEvent(ChangeType changeType, T value) {

        this(changeType, value, null);
    }

    public T getValue() {

        return m_value;
    }

    public ChangeType getChangeType() {

        return m_changeType;
    }

    public List<Event> getChildEvents() {

        return m_childEvents;
    }

    /**
     * Enumeration mirroring the different operations which might get applied
     * according to the event.
     */
    public enum ChangeType {

        /**
         * The binding got a value, at this time an undefined value
         */
        FILLED,

        /**
         * A new value replaced the previous one
         */
        REPLACED,

        /**
         * The value got deleted. This implies that there is no
         * default value, as the default value would be in place
         */
        REMOVED,

        /**
         * Computed bindings use this when the selector match type is PATH_MATCH_CHILD, whatever
         * the old and new values are.
         */
        MODIFIED,

        DATABRIDGE_RESET,

        /**
         * UI must assume that the value has changed.
         * <br>In (some) multithreaded builds, changes to data happening in
         * an "illegal" thread can be reported to the UI, in this case, we know that
         * something changed but we dont know what. It might be a new value,
         * a removed value or a modified value. So do some normalization and
         * assume nothing
         */
        OTHER
    }

}
