/*
 * Computes a binding value by running a getter against a root object, and keeps it current by
 * watching which paths the getter reads. The getter receives this instance as its ReadContext, and
 * every get call records a PathSelector. The result is cached until a matching change clears it.
 * Change events from the root arrive through BindingImpl and are reduced to selector strings.
 * These are matched against the recorded selectors, and when the recomputed value differs from the
 * cached one, a single BindingChangeEvent is handed to fireEvent. The cache and selector list are
 * guarded by synchronizing on this instance.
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
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.PathSelector;
import com.n4.framework.util.TriFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

class BindingComputedImpl<OBJECT, T> extends BindingImpl<T> implements Binding<T>, ReadContext<OBJECT> {

    private static final String LOG_TAG = BindingComputedImpl.class.getSimpleName();

    protected final OBJECT m_root;

    private final Function<ReadContext<OBJECT>, T> m_getter;
    /**
     * Optional equality test for old and new values that replaces CompareHelper when present; only
     * a result of Boolean.TRUE counts as unchanged, so a null result is reported as a change.
     */
    private final TriFunction<ReadContext<OBJECT>, T, T, Boolean> m_compare;

    /**
     * The cached getter result is valid only while m_hasCurrentValue is true, so a null result is
     * still cached; selector matches clear the flag to force recomputation.
     */
    protected T m_currentValue;
    protected boolean m_hasCurrentValue;

    /**
     * Holds one entry per distinct selector string read by the getter; it stays null until the
     * first get call, and while it is null onChanged ignores every event.
     */
    protected List<PathSelector<?>> m_pathSelectors;

    BindingComputedImpl(OBJECT data, Function<ReadContext<OBJECT>, T> getter,
                        TriFunction<ReadContext<OBJECT>, T, T, Boolean> compare) {

        // The superclass registers a weakly held listener on the data when it is an N4Object,
        // which is how onChanged receives events.
        super(data);
        m_root = data;
        m_getter = getter;
        m_compare = compare;
    }

    @Override
    public T getValue() {

        synchronized (this) {
            // The getter runs only when nothing is cached; it calls back into get, which is how
            // selectors are recorded during evaluation.
            if (!m_hasCurrentValue) {
                m_currentValue = m_getter.apply(this);
                m_hasCurrentValue = true;
            }
            return m_currentValue;
        }
    }

    @Override
    public <V> V get(String selector) {

        return this.<V>addPathSelector(selector).get();
    }

    /**
     * Looks up a selector by string equality: a hit is refetched against the root and returned,
     * and a miss creates and stores a new PathSelector, so repeated getter runs do not grow the
     * list.
     */
    protected <V> PathSelector<V> addPathSelector(String selector) {

        PathSelector<V> oldSelector = null;

        synchronized (this) {
            if (m_pathSelectors != null) {
                for (PathSelector<?> pselect : m_pathSelectors) {
                    if (selector.equals(pselect.getSelector())) {
                        oldSelector = (PathSelector<V>) pselect;
                        break;
                    }
                }
            }
            else {
                m_pathSelectors = new ArrayList<>();
            }
            if (oldSelector == null) {
                PathSelector<V> pathSelector = new PathSelector<>(m_root, selector);
                m_pathSelectors.add(pathSelector);
                return pathSelector;
            }
            else {
                oldSelector.refetch(m_root);
                return oldSelector;
            }
        }
    }

    @Override
    public void onChanged(Event event) {

        // Nothing is done without listeners or recorded selectors, since no value could be
        // reported and no path could match.
        if (m_listeners != null && m_pathSelectors != null) {

            if (event instanceof ChangeEvent) {
                N4Log.v(LOG_TAG, "onChanged start");

                ChangeEvent changeEvent = (ChangeEvent) event;
                ChangeEvent rootCause;
                // The inner event that caused the change decides the branch, while the selector
                // used for matching always comes from the outer event.
                if (changeEvent.rootCause != null) {
                    rootCause = changeEvent.rootCause;
                }
                else {
                    rootCause = changeEvent;
                }

                BindingChangeEvent<T> changeEvent2 = null;
                if (rootCause instanceof PropertyChangeEvent) {
                    PropertyChangeEvent pce = (PropertyChangeEvent) rootCause;
                    synchronized (this) {
                        // A property change is matched by its selector alone; the reported value
                        // comes from recomputing the getter, not from the event's old and new
                        // values.
                        changeEvent2 = createChangeEvent(changeEvent.selector, pce.oldValue, pce.value);
                    }
                }
                else if (rootCause instanceof CollectionChangeEvent) {
                    CollectionChangeEvent cce = (CollectionChangeEvent) rootCause;
                    synchronized (this) {
                        // Only ADDED, REMOVED, REPLACED and MOVED collection changes are
                        // considered; other types produce no event.
                        if (CollectionChangeType.ADDED == cce.type ||
                            CollectionChangeType.REMOVED == cce.type ||
                            CollectionChangeType.REPLACED == cce.type ||
                            CollectionChangeType.MOVED == cce.type) {
                            changeEvent2 = createChangeEvent(changeEvent.selector, cce);
                            // When no item path matched, the cached value is compared with
                            // getValue(), which recomputes only if nothing was cached yet or a
                            // match cleared the cache.
                            if (changeEvent2 == null) {
                                T oldValue = m_currentValue;
                                T newValue = getValue();
                                if (!CompareHelper.strictOrLooseEquals(oldValue, newValue, true)) {
                                    changeEvent2 = new BindingChangeEvent<>(toChangeType(oldValue, newValue), newValue);
                                }
                            }
                        }
                    }
                }
                else if (rootCause instanceof CommandExecutionEvent) {
                    CommandExecutionEvent cee = (CommandExecutionEvent) rootCause;
                    // Command executions count only for this exact root object and with at least
                    // one change; each change's selector is tried in order until one yields an
                    // event.
                    if (cee.pdo == m_root && cee.changes != null && cee.changes.size() > 0) {
                        synchronized (this) {
                            for (Change change : cee.changes) {
                                Function<Void, Object> f = (v) -> change.oldValueAsValue();
                                // These arguments resolve to the String, Object, Object overload,
                                // whose value arguments are not used in the comparison.
                                changeEvent2 = createChangeEvent(change.getSelector(), f, this);
                                if (changeEvent2 != null) {
                                    break;
                                }
                            }
                            if (changeEvent2 == null) {
                                T oldValue = m_currentValue;
                                T newValue = getValue();
                                if (!CompareHelper.strictOrLooseEquals(oldValue, newValue, true)) {
                                    changeEvent2 = new BindingChangeEvent<>(toChangeType(oldValue, newValue), newValue);
                                }
                            }
                        }
                    }
                }
                else if (rootCause instanceof ChangeApplyToEvent) {
                    ChangeApplyToEvent atce = (ChangeApplyToEvent) rootCause;
                    // Batched changes are relative to the outer selector, so outer selector a and
                    // change selector b are matched as a.b; with no outer selector, the change
                    // selector is used unchanged.
                    String sel = changeEvent.selector;
                    synchronized (this) {
                        for (ChangeEvent change : atce.collectedChangeEvents) {
                            ChangeEvent rootCause2;
                            if (change.rootCause != null) {
                                rootCause2 = change.rootCause;
                            }
                            else {
                                rootCause2 = change;
                            }
                            if (rootCause2 instanceof PropertyChangeEvent) {
                                PropertyChangeEvent pce = (PropertyChangeEvent) rootCause2;
                                if (sel == null) {
                                    changeEvent2 = createChangeEvent(change.selector, pce.oldValue, pce.value);
                                }
                                else {
                                    String subSel = new StringBuilder(sel.length() + 1 + change.selector.length())
                                            .append(sel)
                                            .append('.')
                                            .append(change.selector)
                                            .toString();
                                    changeEvent2 = createChangeEvent(subSel, pce.oldValue, pce.value);
                                }
                            }
                            else if (rootCause2 instanceof CollectionChangeEvent) {
                                CollectionChangeEvent cce = (CollectionChangeEvent) rootCause2;
                                // MOVED is not handled here, unlike in the direct collection
                                // branch; a null outer and a null inner selector give an empty
                                // base path.
                                if (CollectionChangeType.ADDED == cce.type ||
                                    CollectionChangeType.REMOVED == cce.type ||
                                    CollectionChangeType.REPLACED == cce.type) {
                                    StringBuilder sb;
                                    if (sel != null) {
                                        if (change.selector != null) {
                                            sb = new StringBuilder(sel.length() + 1 + change.selector.length());
                                            sb.append(sel);
                                            sb.append('.');
                                            sb.append(change.selector);

                                        }
                                        else {
                                            sb = new StringBuilder(sel);
                                        }
                                    }
                                    else {
                                        if (change.selector != null) {
                                            sb = new StringBuilder(change.selector);
                                        }
                                        else {
                                            sb = new StringBuilder();
                                        }
                                    }
                                    changeEvent2 = createChangeEvent(sb.toString(), cce);
                                }
                            }
                            // The first collected change that produces an event ends the loop, so
                            // one batch fires at most one event.
                            if (changeEvent2 != null) {
                                break;
                            }
                        }
                        if (changeEvent2 == null) {
                            T oldValue = m_currentValue;
                            T newValue = getValue();
                            if (!CompareHelper.strictOrLooseEquals(oldValue, newValue, true)) {
                                changeEvent2 = new BindingChangeEvent<>(toChangeType(oldValue, newValue), newValue);
                            }
                        }
                    }
                }

                if (changeEvent2 != null) {
                    fireEvent(changeEvent2);
                }

            }
            N4Log.v(LOG_TAG, "onChanged end");
        }
    }

    @Override
    public PropertyDefaultState getDefaultState() {

        return PropertyDefaultState.NO_DEFAULT;
    }

    /**
     * Builds one path per changed item and returns the event for the first item that matches. With
     * base selector items, index 3 gives items[3], key k gives items[k] and identifier 7 gives
     * items[#i:7]; a NONE position throws IllegalArgumentException.
     */
    private BindingChangeEvent<T> createChangeEvent(String selector, CollectionChangeEvent cce) {

        for (CollectionChangedItemsEntry cci : cce.items) {
            StringBuilder sb = new StringBuilder(selector.length() + 30);
            sb.append(selector);
            sb.append('[');
            switch (cci.positionType) {
            case INDEX:
                sb.append(cci.getIndex());
                break;
            case KEY:
                sb.append(cci.getKey().toString());
                break;
            case IDENTIFIER:
                sb.append("#i:");
                sb.append(cci.getID());
                break;
            case NONE:
                throw new IllegalArgumentException("Can't create change event without any valid position");
            }
            sb.append("]");
            BindingChangeEvent<T> e = createChangeEvent(sb.toString(), cci.oldValue, cci.value);
            if (e != null) {
                return e;
            }
        }
        return null;
    }


    /**
     * Tries every recorded selector against the changed path. Any match invalidates the cache,
     * even when no listener is left, and the first match whose recomputed value differs produces
     * the event.
     */
    private BindingChangeEvent<T> createChangeEvent(String selector, Object oldValue, Object value) {

        int pathSelectors = m_pathSelectors.size();
        for (int iSelectors = 0; iSelectors < pathSelectors; iSelectors++) {
            PathSelector<?> pselect = m_pathSelectors.get(iSelectors);
            int matchType = matchToSameData(pselect.getSelector(), selector);
            if (matchType != 0) {
                m_hasCurrentValue = false;
                if (!m_listeners.isEmpty()) {
                    BindingChangeEvent<T> e = createChangeEvent(matchType, oldValue, value);
                    if (e != null) {
                        return e;
                    }
                }
            }

        }

        return null;
    }

    /**
     * Compares the value cached before recomputation with the freshly computed one; the oldValue
     * and value parameters are not read. A PATH_MATCH_CHILD match is reported as MODIFIED,
     * otherwise toChangeType decides, so cached null and new value x give FILLED.
     */
    protected BindingChangeEvent<T> createChangeEvent(int matchType, Object oldValue, Object value) {

        T oldData = m_currentValue;
        T newData = getValue();
        if (m_compare != null ? !Boolean.TRUE.equals(m_compare.apply(this, oldData, newData))
                        : !CompareHelper.strictOrLooseEquals(oldData, newData, true)) {
            return new BindingChangeEvent<>(PATH_MATCH_CHILD == matchType
                                    ? BindingChangeEvent.ChangeType.MODIFIED
                                    : toChangeType(oldData, newData), newData);
        }
        return null;
    }

}
