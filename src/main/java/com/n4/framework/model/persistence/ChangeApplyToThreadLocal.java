/*
 * Collects the property and collection change events raised for one object on the current thread,
 * so they can be passed on as a single event. A caller installs a collector with
 * setChangeEventConsumer. Event producers find it with getChangeEventConsumerFor and feed it
 * through consumeChangeEvent. getChangeEvent then yields null, the lone event, or a
 * ChangeApplyToEvent holding all of them. unsetChangeEventConsumer clears the thread's slot.
 */
package com.n4.framework.model.persistence;

import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.CollectionChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.event.PropertyChangeEvent;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.editing.EditSetThreadLocal;

import java.util.ArrayList;
import java.util.List;

public class ChangeApplyToThreadLocal {
    private static final ThreadLocal<ChangeApplyToThreadLocal> s_threadLocal = new ThreadLocal<>();

    /**
     * Passing null clears the slot, just as unsetChangeEventConsumer does.
     */
    public static void setChangeEventConsumer(ChangeApplyToThreadLocal eventConsumer) {
        if (eventConsumer != null) {
            s_threadLocal.set(eventConsumer);
        } else {
            s_threadLocal.remove();
        }
    }

    public static void unsetChangeEventConsumer() {
        s_threadLocal.remove();
    }

    public static ChangeApplyToThreadLocal getChangeEventConsumerFor(N4Object applyTo) {
        ChangeApplyToThreadLocal eventConsumer = s_threadLocal.get();
        // This is an identity comparison, so a collector installed for another object, even an
        // equal one, is not returned.
        if (eventConsumer != null && eventConsumer.m_applyToObject == applyTo) {
            return eventConsumer;
        } else {
            return null;
        }
    }

    private final N4Object m_applyToObject;
    private ChangeEvent m_firstEvent;
    private List<ChangeEvent> m_collectedEvents;

    public ChangeApplyToThreadLocal(N4Object applyTo) {
        m_applyToObject = applyTo;
    }

    public boolean consumeChangeEvent(Event event) {
        boolean forPropertyChangeEvent = (event instanceof PropertyChangeEvent);
        boolean forCollectionChangeEvent = !forPropertyChangeEvent && (event instanceof CollectionChangeEvent);
        if (!forPropertyChangeEvent && !forCollectionChangeEvent) {
            return false;
        }
        // A clone is stored and flagged, not the caller's event.
        ChangeEvent cloned = ((ChangeEvent) event).createEventClone();
        if (EditSetThreadLocal.isIgnoreForChangeTraking(m_applyToObject)) {
            if (forPropertyChangeEvent) {
                ((PropertyChangeEvent) cloned).ignoreAsChangeTracking = true;
            } else {
                ((CollectionChangeEvent) cloned).ignoreAsChangeTracking = true;
            }
        }

        // A single event is kept in m_firstEvent with no list, and the second event moves it into
        // a new list; with three events, the first is stored alone, the second builds [first,
        // second], and the third is appended.
        if (m_collectedEvents == null) {
            if (m_firstEvent == null) {
                // save first event in single field
                m_firstEvent = cloned;
                return true;
            } else {
                // create list and add first/second/other event
                m_collectedEvents = new ArrayList<>();
                m_collectedEvents.add(m_firstEvent);
                m_firstEvent = null;
            }
        }
        m_collectedEvents.add(cloned);
        return true;
    }

    public ChangeEvent getChangeEvent() {
        if (m_collectedEvents == null) {
            return m_firstEvent;
        } else {
            // Wraps the collected list itself, so events consumed afterwards also show up in it.
            return new ChangeApplyToEvent(m_applyToObject, m_collectedEvents);
        }
    }
}
