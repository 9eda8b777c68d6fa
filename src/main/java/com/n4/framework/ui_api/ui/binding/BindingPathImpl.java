/*
 * Exposes one value reached from a root object through a path string, reading it with a lazily
 * built PathSelector and turning model change events into BindingChangeEvents for registered
 * listeners. getValue caches each read in m_curValue, and onChanged later uses that cached value
 * as the previous value. onChanged unwraps the root cause, builds the full selector of each
 * changed element and asks createChangeEvent whether it touches this binding's path. When no
 * element matches in the collection, command and apply-to branches, it refetches the selector and
 * fires only if the value read is a different reference. Reads and matching run under the instance
 * lock; fireEvent is called after the lock is released.
 */
package com.n4.framework.ui_api.ui.binding;

import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.CollectionChangeEvent;
import com.n4.framework.event.CollectionChangeType;
import com.n4.framework.event.CollectionChangedItemsEntry;
import com.n4.framework.event.CommandExecutionEvent;
import com.n4.framework.event.Event;
import com.n4.framework.event.PropertyChangeEvent;
import com.n4.framework.model.PropertyDefaultState;
import com.n4.framework.model.persistence.Change;
import com.n4.framework.model.persistence.ChangeApplyToEvent;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.PathSelector;

import java.util.function.Function;

/**
 * Binding implementation holding PathSelector pointing to source of data.
 *
 * @param <OBJECT> Type of Source (Impl. of PersistentDataObject for example)
 * @param <T>      Type of Target (int, String, Enum, see PathSelector)
 */
@SuppressWarnings("unchecked")
class BindingPathImpl<OBJECT, T> extends BindingImpl<T> implements Binding<T> {

    private static final String LOG_TAG = BindingPathImpl.class.getSimpleName();

    /**
     * Root object.
     */
    private final Object m_root;
    /**
     * Path string matched against change selectors and handed to the PathSelector.
     */
    private final String m_path;
    /**
     * Null until the first getPathSelector call; reconnectPathSelector refetches it only once it
     * has been built.
     */
    private PathSelector<T> m_pathSelector;
    /**
     * Last value read by getValue; serves as the old value when a change forces a re-read.
     */
    protected T m_curValue;

    /**
     * Set while this Binding itself is writing to the underlying data.
     */
    protected boolean m_inSetValue;

    /**
     * The root is kept here as well as passed to the superclass, because the selector is built
     * against it and command events are compared to it by identity.
     */
    BindingPathImpl(OBJECT root, String path) {
        super(root);
        m_root = root;
        m_path = path;
    }

    /**
     * Helper method for lazy getter of PathSelector
     */
    protected PathSelector<T> getPathSelector() {
        // Built on first use, so constructing a binding does not resolve the path.
        if (m_pathSelector == null) {
            m_pathSelector = new PathSelector<>(m_root, m_path);
        }
        return m_pathSelector;
    }

    /**
     * Read value from target (where PathSelector is pointing to)
     */
    @Override
    public T getValue() {
        // Locking keeps the cached m_curValue and the returned value from the same read; onChanged
        // calls this from inside its own lock, which is reentrant.
        synchronized (this) {
            m_curValue = getPathSelector().get();
            return m_curValue;
        }
    }

    /**
     * Check matching of changes and fireEvent to registered listener.
     */
    @Override
    public void onChanged(Event event) {
        // With no listeners there is nobody to notify, so matching and re-reading are skipped
        // entirely.
        if (m_listeners == null || m_listeners.isEmpty()) return;

        if (!(event instanceof ChangeEvent)) {
            N4Log.v(LOG_TAG, "onChanged end");
            return;
        }

        N4Log.v(LOG_TAG, "onChanged start");

        ChangeEvent changeEvent = (ChangeEvent) event;
        // Matching uses the root cause's data but the outer event's selector, which is the path
        // where the change was observed.
        ChangeEvent e = changeEvent.rootCause != null ? changeEvent.rootCause : changeEvent;
        BindingChangeEvent<T> bindingChangeEvent = null;
        if (e instanceof PropertyChangeEvent) {
            PropertyChangeEvent propertyChangeEvent = (PropertyChangeEvent) e;
            synchronized (this) {
                // e.g. Property www of model xyz is structured into a.b['123'].d --> www.a.b['123'].d
                bindingChangeEvent = createChangeEvent(changeEvent.selector, propertyChangeEvent.oldValue, propertyChangeEvent.value);
            }
        } else if (e instanceof CollectionChangeEvent) {
            CollectionChangeEvent collectionChangeEvent = (CollectionChangeEvent) e;
            synchronized (this) {
                // Other collection change types produce no event and also skip the fallback
                // re-read.
                if (CollectionChangeType.ADDED == collectionChangeEvent.type
                        || CollectionChangeType.REMOVED == collectionChangeEvent.type
                        || CollectionChangeType.REPLACED == collectionChangeEvent.type) {
                    bindingChangeEvent = createChangeEvent(
                            changeEvent.selector != null ? changeEvent.selector : "", collectionChangeEvent);
                    // No single item matched the path, yet the change may still lie on it, so the
                    // selector is refetched and the value compared.
                    if (bindingChangeEvent == null) {
                        T prevValue = m_curValue;
                        reconnectPathSelector();
                        T curValue = getValue();
                        // Compared by reference, so a new but equal object still counts as a
                        // change, while an in-place mutation of the same object does not.
                        if (curValue != prevValue) {
                            bindingChangeEvent = new BindingChangeEvent<>(toChangeType(prevValue, curValue), curValue);
                        }
                    }
                }
            }
        } else if (e instanceof CommandExecutionEvent) {
            CommandExecutionEvent commandEvent = (CommandExecutionEvent) e;
            // Only commands on this binding's own root carrying at least one change are
            // considered; any other command fires nothing.
            if (commandEvent.pdo == m_root
                    && commandEvent.changes != null
                    && commandEvent.changes.size() > 0) {
                synchronized (this) {
                    for (Change change : commandEvent.changes) {

                        // The old value is wrapped in a Function so it is computed only when a
                        // change matches; passing this as the new value tells createChangeEvent to
                        // re-read the current value.
                        Object lambda = (Function<Void, Object>) v -> {
                            return change.oldValueAsValue();
                        };
                        // The first matching change decides the event; later changes are not
                        // examined.
                        bindingChangeEvent = createChangeEvent(change.getSelector(), lambda, this);
                        if (bindingChangeEvent != null) {
                            break;
                        }
                    }
                    if (bindingChangeEvent == null) {
                        T prevValue = m_curValue;
                        reconnectPathSelector();
                        T curValue = getValue();
                        if (curValue != prevValue) {
                            bindingChangeEvent = new BindingChangeEvent<>(toChangeType(prevValue, curValue), curValue);
                        }
                    }
                }
            }
        } else if (e instanceof ChangeApplyToEvent) {
            ChangeApplyToEvent changeApplyToEvent = (ChangeApplyToEvent) e;
            // Stem under which the collected events' relative selectors are nested, e.g. stem
            // "order" and selector "lines[0]" give "order.lines[0]".
            String selectorStem = changeEvent.selector;

            synchronized (this) {
                for (ChangeEvent ce : changeApplyToEvent.collectedChangeEvents) {
                    ChangeEvent cause = ce.rootCause != null ? ce.rootCause : ce;
                    if (cause instanceof PropertyChangeEvent) {
                        PropertyChangeEvent propertyChangeEvent = (PropertyChangeEvent) cause;
                        StringBuilder compoundSelector;
                        if (selectorStem != null) {
                            compoundSelector = new StringBuilder(selectorStem.length() + 1 + ce.selector.length());
                            compoundSelector.append(selectorStem);
                            compoundSelector.append('.');
                            compoundSelector.append(ce.selector);
                        } else {
                            // With no stem the nested selector is used as it stands.
                            compoundSelector = new StringBuilder(ce.selector);
                        }
                        bindingChangeEvent = createChangeEvent(compoundSelector.toString(), propertyChangeEvent.oldValue, propertyChangeEvent.value);
                    } else if (cause instanceof CollectionChangeEvent) {
                        CollectionChangeEvent collectionChangeEvent = (CollectionChangeEvent) cause;
                        if (CollectionChangeType.ADDED == collectionChangeEvent.type
                                || CollectionChangeType.REMOVED == collectionChangeEvent.type
                                || CollectionChangeType.REPLACED == collectionChangeEvent.type) {
                            StringBuilder compoundSelector;
                            if (selectorStem != null) {
                                if (ce.selector != null) {
                                    compoundSelector = new StringBuilder(selectorStem.length() + 1 + ce.selector.length());
                                    compoundSelector.append(selectorStem);
                                    compoundSelector.append('.');
                                    compoundSelector.append(ce.selector);
                                } else {
                                    // A collection event without its own selector sits directly at
                                    // the stem, so the stem alone is the selector.
                                    compoundSelector = new StringBuilder(changeEvent.selector);
                                }
                            } else if (ce.selector != null) {
                                compoundSelector = new StringBuilder(ce.selector);
                            } else {
                                compoundSelector = new StringBuilder();
                            }

                            bindingChangeEvent = createChangeEvent(
                                    compoundSelector.toString(), collectionChangeEvent);
                        }
                    }
                    // Stops at the first collected event that yields a binding event.
                    if (bindingChangeEvent != null) {
                        break;
                    }
                }
                if (bindingChangeEvent == null) {
                    T prevValue = m_curValue;
                    reconnectPathSelector();
                    T curValue = getValue();
                    if (curValue != prevValue) {
                        bindingChangeEvent = new BindingChangeEvent<>(toChangeType(prevValue, curValue), curValue);
                    }
                }
            }
        }
        // At most one event is fired per call, after the lock has been released.
        if (bindingChangeEvent != null) fireEvent(bindingChangeEvent);

        N4Log.v(LOG_TAG, "onChanged end");
    }

    @Override
    public PropertyDefaultState getDefaultState() {
        synchronized (this) {
            return getPathSelector().getDefaultState();
        }
    }

    /**
     * Builds one selector per changed item by appending its position in brackets to the stem and
     * returns the first event that matches, or null if none matches or there are no items. Stem
     * "items" gives "items[3]" for index 3, "items[k]" for key k and "items[#i:7]" for identifier
     * 7.
     */
    private BindingChangeEvent<T> createChangeEvent(String selectorStem, CollectionChangeEvent collectionChangeEvent) {

        for (CollectionChangedItemsEntry item : collectionChangeEvent.items) {
            // The extra 30 characters are only an initial capacity for the bracketed position.
            StringBuilder compoundSelector = new StringBuilder(selectorStem.length() + 30);
            compoundSelector.append(selectorStem);
            compoundSelector.append('[');
            switch (item.positionType) {
                case INDEX:
                    compoundSelector.append(item.getIndex());
                    break;
                case KEY:
                    compoundSelector.append(item.getKey().toString());
                    break;
                case IDENTIFIER:
                    compoundSelector.append("#i:");
                    compoundSelector.append(item.getID());
                    break;
                case NONE:
                    // An item without a position can't be located, so this aborts the whole
                    // onChanged call.
                    throw new IllegalArgumentException("Can't create change event without any valid position");
                default:
                    break;
            }
            compoundSelector.append("]");
            BindingChangeEvent<T> bindingChangeEvent = createChangeEvent(
                    compoundSelector.toString(), item.oldValue, item.value);
            if (bindingChangeEvent != null) {
                return bindingChangeEvent;
            }
        }
        return null;
    }

    /**
     * Returns an event only if matchToSameData reports a nonzero match between m_path and the
     * selector, and only if at least one of the resulting old and new values is non-null.
     */
    private BindingChangeEvent<T> createChangeEvent(String compoundSelector, Object oldValue, Object value) {
        BindingChangeEvent<T> bindingChangeEvent = null;

        int matchType = matchToSameData(m_path, compoundSelector);
        if (matchType != 0) {
            // For match types 2 and 3 the passed values are discarded: the selector is refetched,
            // m_curValue from before the read becomes the old value and the fresh read the new
            // one.
            if (2 == matchType || 3 == matchType) {
                T prevValue = m_curValue;
                reconnectPathSelector();
                T curValue = getValue();
                oldValue = prevValue;
                value = curValue;
            } else {
                // Resolves the deferred old value built in the command branch.
                if (oldValue instanceof Function) {
                    oldValue = ((Function<Void, Object>) oldValue).apply(null);
                }
                // this binding as value stands for "read the current value"
                if (this == value) {
                    reconnectPathSelector();
                    value = getValue();
                }
            }
            // Both null means nothing to report. Match type 3 always reports MODIFIED; otherwise
            // toChangeType decides from the two values.
            if (oldValue != null || value != null) {
                bindingChangeEvent = new BindingChangeEvent<>(
                        3 == matchType ? BindingChangeEvent.ChangeType.MODIFIED : toChangeType(oldValue, value),
                        (T) value);
            }
        }
        return bindingChangeEvent;
    }

    private void reconnectPathSelector() {
        // A selector never built holds nothing stale; the next getPathSelector builds it from
        // m_root.
        if (m_pathSelector != null) {
            m_pathSelector.refetch(m_root);
        }
    }

}
