/*
 * Holds weakly referenced N4ViewBindingChangeListener callbacks and passes change notifications on
 * to them. The first listener sits in m_listener; a second attach moves it into m_listeners, and
 * from then on every listener lives in the list, so m_listener is non-null only while m_listeners
 * is null. Attaching immediately calls the listener with UPDATE_ALL, update notifies live
 * listeners and prunes cleared references, and the static overloads accept a null binding,
 * creating one on attach.
 */
package com.n4.framework.view;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class N4ViewBinding {

    /**
     * Flag value that attach sends, so a new listener gets a full initial update; needUpdate
     * treats it as matching any check value.
     */
    public static final int UPDATE_ALL = -1;

    /**
     * Single-listener slot used until a second listener is attached; being weak, the binding alone
     * never keeps a listener reachable.
     */
    private WeakReference<N4ViewBindingChangeListener> m_listener;
    /**
     * Created on the second attach and kept afterwards, even when detach empties it.
     */
    private List<WeakReference<N4ViewBindingChangeListener>> m_listeners = null;

    /**
     * The listener is registered before it is notified, so it is already in place if its callback
     * triggers an update. Attaching the same listener twice creates two entries, and it is then
     * notified twice per update.
     */
    public void attach(Object source, N4ViewBindingChangeListener listener) {
        WeakReference<N4ViewBindingChangeListener> reference = new WeakReference<N4ViewBindingChangeListener>(listener);
        if (m_listeners != null) {
            m_listeners.add(reference);
        } else if (m_listener != null) {
            if (m_listeners == null)
                m_listeners = new ArrayList<WeakReference<N4ViewBindingChangeListener>>(4);
            // move the single listener into the list so both get notified
            m_listeners.add(m_listener);
            m_listener = null;
            m_listeners.add(reference);
        } else {
            m_listener = reference;
        }
        listener.onUpdateView(source, UPDATE_ALL, null);
    }

    public void detach(Object source, N4ViewBindingChangeListener listener) {
        // Only the active storage is searched: the single slot when it is set, otherwise the list.
        // A cleared single slot is emptied even when it does not match.
        if (m_listener != null) {
            N4ViewBindingChangeListener listener1 = m_listener.get();
            if (listener1 == null || listener1 == listener)
                m_listener = null;
        } else if (m_listeners != null) {
            // Cleared entries met before the match are removed on the way. Removal shifts later
            // items left, so c and i are decremented to re-examine that index. The loop stops at
            // the first matching entry, so a listener attached twice keeps one entry.
            for (int i = 0, c = m_listeners.size(); i < c; i++) {
                N4ViewBindingChangeListener listener1 = m_listeners.get(i).get();
                if (listener1 == null || listener1 == listener) {
                    m_listeners.remove(i);
                    if (listener1 == listener)
                        break;
                    c--;
                    i--;
                }
            }
        }
    }

    /**
     * flags and oldValue reach each listener unchanged; a cleared single slot is emptied instead
     * of notified.
     */
    public void update(Object source, int flags, Object oldValue) {
        if (m_listener != null) {
            N4ViewBindingChangeListener listener = m_listener.get();
            if (listener != null) {
                listener.onUpdateView(source, flags, oldValue);
            } else {
                m_listener = null;
            }
        } else if (m_listeners != null) {
            // Cleared references are pruned while notifying. A copy is walked so listeners may
            // detach during their callback; entries detached meanwhile are not notified.
            List<WeakReference<N4ViewBindingChangeListener>> snapshot = new ArrayList<WeakReference<N4ViewBindingChangeListener>>(m_listeners);
            for (int i = 0, c = snapshot.size(); i < c; i++) {
                WeakReference<N4ViewBindingChangeListener> reference = snapshot.get(i);
                if (!m_listeners.contains(reference))
                    continue;
                N4ViewBindingChangeListener listener = reference.get();
                if (listener != null) {
                    listener.onUpdateView(source, flags, oldValue);
                } else {
                    // remove(Object) matches this same reference object, since WeakReference keeps
                    // Object identity equality.
                    m_listeners.remove(reference);
                }
            }
        }
    }

    /**
     * Returns the given binding, or a new one when binding is null, so the caller must keep the
     * result for later detach and update calls to reach the listener.
     */
    public static N4ViewBinding attach(N4ViewBinding binding, Object source, N4ViewBindingChangeListener listener) {
        if (binding == null) {
            binding = new N4ViewBinding();
        }
        binding.attach(source, listener);
        return binding;
    }

    public static void detach(N4ViewBinding binding, Object source, N4ViewBindingChangeListener listener) {
        if (binding != null)
            binding.detach(source, listener);
    }

    public static void update(N4ViewBinding binding, Object source, int flags, Object oldValue) {
        if (binding != null)
            binding.update(source, flags, oldValue);
    }

    public static void update(N4ViewBinding binding, Object source, int flags) {
        update(binding, source, flags, null);
    }

    /**
     * True when check equals ident or ident is UPDATE_ALL: needUpdate(UPDATE_ALL, 5) and
     * needUpdate(5, 5) are true, needUpdate(3, 5) is false. Equality is exact, so ident 3 does not
     * match check 1 even though they share a bit.
     */
    public static boolean needUpdate(int ident, int check) {
        return check == ident || ident == UPDATE_ALL;
    }

}
