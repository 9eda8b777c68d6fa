/*
 * Supplies listener bookkeeping and thread-aware delivery for bindings that watch a root object. A
 * weakly held adapter forwards root changes to the subclass's onChanged, which builds events and
 * passes them to fireEvent. On the UI thread, events go straight to the listeners. From other
 * threads, they are queued per binding and drained by one posted UI task shared by all bindings.
 * Listeners are weakly referenced, so callers must keep their own strong reference.
 */
package com.n4.framework.ui_api.ui.binding;

import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.Event;
import com.n4.framework.model.N4Object;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.desktop.N4ScreenView;
import com.n4.framework.view.util.N4UISyncWithUIThread;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

abstract class BindingImpl<T> implements ChangeListener {

    private static final String LOG_TAG = BindingImpl.class.getSimpleName();

    protected static final int PATH_MATCH_NOT = 0;
    protected static final int PATH_MATCH = 1;
    protected static final int PATH_MATCH_PARENT = 2;
    protected static final int PATH_MATCH_CHILD = 3;

    /**
     * Lists bindings with queued events for all instances and is guarded by its own monitor; the
     * flag stays true while a drain task is pending or running, so only one task is posted.
     */
    private static final List<BindingImpl<?>> s_collectedBindings = new ArrayList<>();
    private static boolean s_uithreadHandlingInProgress;

    protected List<WeakReference<BindingChangeListener<T>>> m_listeners;

    protected boolean m_inSetValue;

    /**
     * Events collected while they are fired from a non-UI thread. They are copied
     * before being delivered on the UI thread.
     */
    private List<BindingChangeEvent<T>> m_events;

    private N4BindingReference<T> m_bindListener;

    BindingImpl(Object root) {

        m_bindListener = new N4BindingReference<>(this, root);
    }

    public void addListener(BindingChangeListener<? super T> listener) {

        // Only a weak reference is stored, so a listener the caller drops disappears without
        // removeListener; adding the same listener twice stores two entries.
        WeakReference<BindingChangeListener<T>> ref = new WeakReference<>((BindingChangeListener<T>) listener);

        if (m_listeners == null) {
            m_listeners = new ArrayList<>(2);
        }
        m_listeners.add(ref);
    }

    public void removeListener(BindingChangeListener<? super T> listener) {

        if (m_listeners != null) {
            int len = m_listeners.size();
            for (int i = 0; i < len; i++) {
                BindingChangeListener<T> l = m_listeners.get(i).get();
                // Cleared references found on the way are pruned, and the index and length step
                // back so that no entry is skipped; the first live match ends the search.
                if (l == null || l == listener) {
                    m_listeners.remove(i);
                    if (l != null) {
                        // we found our listener
                        return;
                    }
                    else {
                        i--;
                        len--;
                    }
                }
            }
        }
    }

    protected void fireEvent(BindingChangeEvent<T> changeEvent) {

        if (m_listeners != null && !m_listeners.isEmpty()) {
            if (N4UISyncWithUIThread.isUIThread(N4ScreenView.getGlobalScreenView())) {
                fireEventDirect(changeEvent);
            }
            else {
                boolean first = false;
                synchronized (s_collectedBindings) {
                    synchronized (this) {
                        // A null event list means this binding is not yet queued, so it joins the
                        // shared list once; the first binding queued in a batch posts the drain
                        // task.
                        if (m_events == null) {
                            if (!s_uithreadHandlingInProgress) {
                                s_uithreadHandlingInProgress = true;
                                first = true;
                            }
                            m_events = new ArrayList<>();
                            s_collectedBindings.add(this);
                        }
                        m_events.add(changeEvent);
                    }
                }
                if (first) {
                    N4ScreenView.getGlobalScreenView().postDelayed(() -> {
                        // Loops until the shared list is empty, so that bindings queued during
                        // delivery are handled by the same task; only then is the flag cleared,
                        // letting the next off-thread event post a new task.
                        for (;;) {
                            List<BindingImpl<?>> collectedEvents;
                            synchronized (s_collectedBindings) {
                                if (s_collectedBindings.size() == 0) {
                                    s_uithreadHandlingInProgress = false;
                                    return;
                                }
                                collectedEvents = new ArrayList<>(s_collectedBindings);
                                s_collectedBindings.clear();
                            }
                            collectedEvents.forEach((b) -> b.fireCollectedEvents());
                        }
                    }, 20);
                }
            }
        }
    }

    private void fireCollectedEvents() {

        List<BindingChangeEvent<T>> changeEvents;
        synchronized (this) {
            if (m_events == null) {
                return;
            }
            else {
                // The queue is copied and reset under the lock, so events arriving during delivery
                // start a new queue instead of being lost.
                changeEvents = new ArrayList<>(m_events);
                m_events = null;
            }
        }
        changeEvents.forEach((event) -> fireEventDirect(event));
    }

    private void fireEventDirect(BindingChangeEvent<T> changeEvent) {

        try {
            // Iterates over a copy, so listeners may change the listener list during the callback;
            // an exception is logged and ends delivery of this event to the remaining listeners.
            List<WeakReference<BindingChangeListener<T>>> listeners = new ArrayList<>(m_listeners);
            int m_len = listeners.size();
            for (int i = 0; i < m_len; i++) {
                WeakReference<BindingChangeListener<T>> ref = listeners.get(i);
                BindingChangeListener<T> l = ref.get();
                if (l == null) {
                    // listener is gone, remove it
                    m_listeners.remove(ref);
                }
                else {
                    l.onChanged(changeEvent);
                }
            }
        }
        catch (Throwable e) {
            N4Log.e(LOG_TAG, e, "caught exception while calling binding handler");
        }
    }

    /**
     * Equal strings give PATH_MATCH; otherwise the argument order passed to
     * PathSelector.matchSelector decides between PATH_MATCH_PARENT and PATH_MATCH_CHILD.
     */
    protected static int matchToSameData(String selector1, String selector2) {

        // does a change affect that selector?
        // that means selector1 must be equal, parent or child of selector2
        int matchType;
        if (selector1.equals(selector2)) {
            matchType = PATH_MATCH;
        }
        else if (PathSelector.matchSelector(selector1, selector2, false)) {
            matchType = PATH_MATCH_PARENT;
        }
        else if (PathSelector.matchSelector(selector2, selector1, false)) {
            matchType = PATH_MATCH_CHILD;
        }
        else {
            matchType = PATH_MATCH_NOT;
        }
        return matchType;
    }

    /**
     * Chooses the change kind from nullness: null to x is FILLED, x to null is REMOVED, x to y is
     * REPLACED, and null to null counts as FILLED.
     */
    protected static BindingChangeEvent.ChangeType toChangeType(Object oldValue, Object value) {

        BindingChangeEvent.ChangeType changeType;
        if (oldValue == null) {
            changeType = BindingChangeEvent.ChangeType.FILLED;
        }
        else if (value == null) {
            changeType = BindingChangeEvent.ChangeType.REMOVED;
        }
        else {
            changeType = BindingChangeEvent.ChangeType.REPLACED;
        }
        return changeType;
    }

    /**
     * Holds the binding weakly while listening on the root, so the root does not keep the binding
     * alive; after collection, the next event or finalization unregisters it. Roots that are not
     * N4Object get no listener.
     */
    private static class N4BindingReference<T> extends WeakReference<BindingImpl<T>> implements ChangeListener {

        private N4Object m_root;

        private N4BindingReference(BindingImpl<T> that, Object root) {

            super(that);
            if (root instanceof N4Object) {
                m_root = (N4Object) root;
                m_root.addChangeListener(this);
            }
        }

        @Override
        public void onChanged(Event changeEvent) {

            BindingImpl<T> b = get();
            if (b != null) {
                b.onChanged(changeEvent);
            }
            else {
                m_root.removeChangeListener(this);
                m_root = null;
            }
        }

        @Override
        protected void finalize() throws Throwable {

            if (m_root != null) {
                m_root.removeChangeListener(this);
            }
            super.finalize();
        }
    }

}
