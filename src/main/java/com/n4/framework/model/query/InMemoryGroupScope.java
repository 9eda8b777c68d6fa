/*
 * Serves paged groups from an in-memory list of groups, given either directly or by a promise that
 * delivers it later. fetchGroups waits for the promise at most until m_data is set, then getResult
 * slices m_data into an N4GroupsResult page, applying a per-group and an overall item limit.
 * m_data is the shared state: it fills lazily, and change listeners go onto each group's item list
 * only once both m_data and an observed data source exist, so observe and data arrival may happen
 * in either order. Clones get their own outer list but share the Group objects and the promise.
 */
package com.n4.framework.model.query;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.CollectionChangeEvent;
import com.n4.framework.event.CollectionChangeType;
import com.n4.framework.event.Event;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.internal.N4GroupsResult;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * This is a very simple grouped-scope implementation that fetches all data from
 * a fixed array or promise.
 */
public class InMemoryGroupScope<T extends ReferenceableDataObject> extends Scope<T> implements ChangeListener {

    /**
     * Copy constructor used by _createClone; new ArrayList copies only the outer list, so groups
     * and their item lists stay shared with the original.
     */
    protected InMemoryGroupScope(InMemoryGroupScope<T> v_orig, final int v_cloneAction) {
        super(v_orig, v_cloneAction);

        if (v_orig.m_data != null) {
            this.m_data = new ArrayList<>(v_orig.m_data);
        }

        itemLimitPerGroup = v_orig.itemLimitPerGroup;

        m_promise = v_orig.m_promise;

        // The original had not resolved yet, so the clone registers its own handler to fill its
        // own m_data; failures are dropped here and reach callers only through fetchGroups. The
        // data source reference is not copied, so addChangeListener does nothing in the clone
        // until observe is called.
        if (m_data == null && m_promise != null) {
            // already wrapping promise for later unwrapping
            m_promise.then(i_data -> {
                if (m_data == null) {
                    m_data = i_data;
                    addChangeListener();
                }
                return null;
            }, Promise.emptyFailureHandler());
        }

        m_groupBy = N4Object.cloneCopy(v_orig.m_groupBy, v_cloneAction);
    }

    /**
     * m_data stays null until the promise resolves through fetchGroups or a clone's handler.
     */
    public InMemoryGroupScope(Promise<List<Group<T>>, ?> i_promise, String[] i_groupEvents) {
        super(NAME_IDENTIF_TRANSPORTNAME,
              NAME_IDENTIF_TRANSPORTNAME,
              NAME_IDENTIF_TRANSPORTNAME,
              i_groupEvents);
        m_promise = i_promise;
        m_data = null;
    }

    /**
     * The list is kept by reference, so later changes to it show up in later fetches.
     */
    public InMemoryGroupScope(List<Group<T>> i_list, String[] i_groupEvents) {
        super(NAME_IDENTIF_TRANSPORTNAME,
              NAME_IDENTIF_TRANSPORTNAME,
              NAME_IDENTIF_TRANSPORTNAME,
              i_groupEvents);
        m_promise = null;
        m_data = i_list;
    }

    public InMemoryGroupScope(List<Group<T>> i_list) {
        this(i_list, null);
    }

    public InMemoryGroupScope(Promise<List<Group<T>>, ?> i_promise) {
        this(i_promise, null);
    }

    private static final String NAME_IDENTIF_TRANSPORTNAME = "InMemoryGroupScope";

    /**
     * When data is still pending, returns a promise that resolves with the requested page once
     * m_promise resolves; otherwise it resolves at once with the page built from m_data.
     */
    public Promise<Object, Object> fetchGroups(final long i_groupStart,
                                               final long i_groupLength,
                                               final long i_amountOfItems,
                                               final int i_amountOfItemsPerGroup) {
        // already wrapping promise for later unwrapping
        if (m_data == null && m_promise != null) {
            return new Promise<Object, Object>(new Promise.PromiseExecutor<Object, Object>() {
                @Override
                public void execute(final Promise<Object, Object> i_result,
                                    final Promise.PromiseFunction<Object> i_successcb,
                                    final Promise.PromiseFunction<Object> i_failurecb) {

                    m_promise.then(new Promise.SuccessHandler<List<Group<T>>>() {
                        @Override
                        public Object success(List<Group<T>> arg) {

                            // Another handler may already have stored data; the check keeps the
                            // first list and stops listeners being added twice.
                            if (m_data == null) {
                                m_data = arg;
                                addChangeListener();
                            }

                            i_successcb.call(getResult(i_groupStart,
                                                       i_groupLength,
                                                       i_amountOfItems,
                                                       i_amountOfItemsPerGroup));
                            return null;
                        }
                    }, new Promise.FailureHandler<Object>() {
                        @Override
                        public Object failure(Object arg) {
                            // Forwards the source failure to the caller's promise.
                            i_failurecb.call(arg);
                            return arg;
                        }
                    });
                }
            });
        } else {

            return Promise.when(this.getResult(i_groupStart,
                                               i_groupLength,
                                               i_amountOfItems,
                                               i_amountOfItemsPerGroup));

        }
    }

    /**
     * Get the result
     * @param i_groupStart The start index
     * @param i_groupLength The amount of groups to load
     * @param i_amountOfItems The amount of items to load overall (maximum)
     * @param i_amountOfItemsPerGroup The amount of items to load per group
     * @return The groups result for the requested range
     */
    private Object getResult(long i_groupStart,
                             long i_groupLength,
                             long i_amountOfItems,
                             int i_amountOfItemsPerGroup) {
        N4GroupsResult l_result = new N4GroupsResult();

        int l_pos;
        // Exclusive end index of the group range. With 10 groups, start 8 and length 5 give 13,
        // clamped to 10 with hasMoreGroups false; start 0 and length 5 give 5 with hasMoreGroups
        // true. A start at or past the size yields no items.
        int l_end = (int)(i_groupStart + i_groupLength);
        if (l_end >= m_data.size()) {
            l_end = m_data.size();
            l_result.setHasMoreGroups(false);
        } else {
            l_result.setHasMoreGroups(true);
        }
        l_result.setSkipped(i_groupStart);
        // Total counts groups, not items.
        l_result.setTotal(m_data.size() + 0l);
        for (l_pos = (int)i_groupStart; l_pos < l_end; l_pos++) {
            Group l_group = m_data.get(l_pos);
            DataList l_list = l_group.getItems();
            // A limit of zero or less keeps every item. Otherwise a new Group holds the first
            // items but keeps the original total: a group of 7 items with limit 3 becomes items 0
            // to 2 with total still taken from the original.
            if ((i_amountOfItemsPerGroup <= 0) || (l_list.size() <= i_amountOfItemsPerGroup)) {
                // fully
            } else {
                DataList l_filteredList = new DataList();
                for (int l_i = 0; l_i < i_amountOfItemsPerGroup; l_i++) {
                    l_filteredList.push(l_list.get(l_i));
                }
                l_group = new Group(l_group.getGroupValue(), l_filteredList, l_group.getTotal());
            }
            l_result.getItems().push(l_group);

            // Overall item budget. The group that uses it up is still included, then the loop
            // stops and hasMoreGroups becomes true even at the last group: budget 5 with groups of
            // 3 and 3 leaves 2, then -1, so both groups are returned.
            i_amountOfItems -= l_group.getItems().size();
            if (0 >= i_amountOfItems) {
                l_result.setHasMoreGroups(true);
                break;
            }
        }
        return l_result;
    }

    @Override
    protected N4URI getN4URI() {
        return s_uri;
    }

    private static final N4URI s_uri = N4URI.fromCommandURI("n4://graph/inMemoryGroupScope");

    /**
     * Matches group values by reference identity. The returned scope wraps the group's own item
     * list; an empty scope is returned when nothing matches or data has not arrived.
     */
    @Override
    public Scope<T> getScopeForGroupValue(Object i_groupValue) {
        if (m_data != null) {
            int l_amountOfItems = m_data.size();
            for (int l_groupPos = 0; l_groupPos < l_amountOfItems; l_groupPos++) {
                Group<T> l_group = m_data.get(l_groupPos);
                if (l_group.getGroupValue() == i_groupValue) {
                    return InMemoryScope.createWithDataList(l_group.getItems());
                }
            }
        }
        return InMemoryScope.createWithList(Collections.<T> emptyList());
    }

    /**
     * Returns true if the given item is located in this scope. This is needed
     * for joining two scopes
     */
    @Override
    public boolean isPartOfScope(T i_item) {
        // Scans every group and matches by identity or by equal ID, so a different instance with
        // the same ID counts as part of the scope.
        if (m_data != null) {
            String l_pdoId = i_item.getID();
            for (final Group<T> l_group : m_data) {
                for (final T l_entry : l_group.getItems()) {
                    if (i_item == l_entry)
                        return true;
                    else if (l_entry.getID().equals(l_pdoId))
                        return true;
                }
            }
        }

        return false;
    }

    @Override
    public List<Object> getGroupValuesOfPDO(T i_item, boolean i_optional) {
        // Returns the value of each group whose items contain the item, in group order; the list
        // is empty while data is pending.
        if (m_data != null) {
            return m_data.stream()
                         .filter((g)->(-1 != g.getItems().indexOf(i_item)))
                         .map((g)->g.getGroupValue())
                         .collect(Collectors.toList());
        }
        return Collections.<Object> emptyList();
    }

    @Override
    public boolean isGroupedScope() {
        return true;
    }

    @Override
    public GroupByConfiguration getGroupByConfiguration() {
        return m_groupBy;
    }

    /**
     * The list of n4 scope & filter flags.
     */
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<>();

    /**
     * Default grouping config; the copy constructor replaces it with a cloneCopy of the
     * original's.
     */
    private GroupByConfiguration m_groupBy = new GroupByConfiguration();

    /**
     * Limit of items per group.
     */
    public int itemLimitPerGroup;

    /**
     * Transient, so a deserialized scope holds only whatever m_data was written.
     */
    private transient Promise<List<Group<T>>, ?> m_promise;

    /**
     * Null until the list is given or the promise resolves; every reader checks for null first.
     */
    private List<Group<T>> m_data;

    private static final long serialVersionUID = 8918157957820573582L;

    /**
     * Need to keep weak references of the data sources, so that we can keep
     * track of changes in our data lists.
     */
    private transient WeakReference<DataSource<T>> m_dataSourceRef;

    /**
     * A weak reference avoids keeping the data source alive through this scope. Listeners attach
     * now if data is present, otherwise when the promise's data is stored.
     */
    public void observe(DataSource<T> i_dataSource) {
        m_dataSourceRef = new WeakReference(i_dataSource);
        addChangeListener();
    }

    /**
     * Only the currently observed source can detach. Listeners are removed before the reference is
     * cleared because removeChangeListener does nothing once it is null.
     */
    public void unobserve(DataSource<T> i_dataSource) {
        if (m_dataSourceRef != null && i_dataSource == m_dataSourceRef.get()) {
            removeChangeListener();
            m_dataSourceRef = null;
        }
    }

    /**
     * Each group's item list is switched to observed mode before this scope registers; the outer
     * group list itself is not watched, so adding or removing groups sends no event.
     */
    private void addChangeListener() {
        if (m_data != null && m_dataSourceRef != null) {
            m_data.forEach(l_pair -> {
                DataList l_list = l_pair.getItems();
                l_list.observe(true);
                l_list.addChangeListener(this);
            });
        }
    }

    private void removeChangeListener() {
        if (m_data != null && m_dataSourceRef != null) {
            m_data.forEach(l_pair -> {
                l_pair.getItems().removeChangeListener(this);
            });
        }
    }

    /**
     * Only ADDED and REMOVED collection changes reach the data source; events are dropped once the
     * weakly held source is gone.
     */
    @Override
    public void onChanged(Event i_event) {
        DataSource<T> l_dataSource = m_dataSourceRef != null ? m_dataSourceRef.get() : null;
        if (l_dataSource != null && (i_event instanceof CollectionChangeEvent)) {
            CollectionChangeEvent l_event = (CollectionChangeEvent)i_event;
            if (CollectionChangeType.ADDED == l_event.type || CollectionChangeType.REMOVED == l_event.type) {
                l_dataSource.handleInMemoryScopeCollectionChange(this, l_event);
            }
        }
    }

    private void writeObject(ObjectOutputStream i_stream) throws IOException {
        // The non-transient fields are written, so readObject must read them back the same way.
        i_stream.defaultWriteObject();
    }

    private void readObject(ObjectInputStream i_stream) throws IOException, ClassNotFoundException {
        i_stream.defaultReadObject();
    }

    /**
     * Each clone action builds a new instance through the copy constructor.
     */
    @Override
    protected Scope<T> _createClone(int v_cloneAction) {
        return new InMemoryGroupScope<>(this, v_cloneAction);
    }

}
