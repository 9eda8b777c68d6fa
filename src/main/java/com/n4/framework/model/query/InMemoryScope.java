package com.n4.framework.model.query;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.CollectionChangeEvent;
import com.n4.framework.event.CollectionChangeType;
import com.n4.framework.event.Event;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.internal.N4ItemsResult;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * This is a very simple scope implementation that fetches all data from a fixed
 * array or promise.
 */
public class InMemoryScope<T extends ReferenceableDataObject> extends Scope<T> implements ChangeListener {

    /** Internal copy constructor */
    protected InMemoryScope(InMemoryScope<T> v_orig, final int v_cloneAction) {
        // A plain List is copied into a new ArrayList. A DataList or DataSet is shared with the
        // original, so both scopes see and observe the same collection.
        super(v_orig, v_cloneAction);

        if (v_orig.m_data != null) {
            if (v_orig.m_data instanceof java.util.List<?>) {
                this.m_data = new ArrayList<>((List<T>)v_orig.m_data);
            } else if (v_orig.m_data instanceof DataList<?> || v_orig.m_data instanceof DataSet<?>) {
                this.m_data = v_orig.m_data;
            }
        }

        m_promise = v_orig.m_promise;

        // If the promise has not resolved yet, the clone registers its own handler.
        // updatePromiseResult ignores the result once m_data is set.
        if (m_data == null && m_promise != null) {
            m_promise.then(result -> {
                updatePromiseResult(result);
                return null;
            }, Promise.emptyFailureHandler());
        }
    }

    private InMemoryScope(Iterable<T> i_data, String[] i_groupEvents) {
        super(NAME_IDENTIF_TRANSPORTNAME,
              NAME_IDENTIF_TRANSPORTNAME,
              NAME_IDENTIF_TRANSPORTNAME,
              i_groupEvents);
        m_promise = null;
        m_data = i_data;
    }

    private InMemoryScope(Promise<?, ?> i_promise, String[] i_groupEvents) {
        super(NAME_IDENTIF_TRANSPORTNAME,
              NAME_IDENTIF_TRANSPORTNAME,
              NAME_IDENTIF_TRANSPORTNAME,
              i_groupEvents);
        m_promise = i_promise;
        m_data = null;
    }

    private static final String NAME_IDENTIF_TRANSPORTNAME = "InMemoryScope";

    /**
     * create with list
     * @param i_list The list to use
     * @return The scope
     */
    public static <T extends ReferenceableDataObject> InMemoryScope<T> createWithList(List<T> i_list) {
        // The raw constructor call picks the Iterable or the Promise constructor by the argument's
        // static type.
        return new InMemoryScope(i_list, null);
    }

    /**
     * create with list
     * @param i_list The list to use
     * @param i_groupEvents The group events for this scope
     * @return The scope
     */
    public static <T extends ReferenceableDataObject> InMemoryScope<T> createWithList(List<T> i_list,
                                                                                      String[] i_groupEvents) {
        return new InMemoryScope(i_list, i_groupEvents);
    }

    /**
     * create with data list
     * @param i_list The data list to use
     * @return The scope
     */
    public static <T extends ReferenceableDataObject> InMemoryScope<T> createWithDataList(DataList<T> i_list) {
        return new InMemoryScope(i_list, null);
    }

    /**
     * create with data list
     * @param i_list The data list to use
     * @param i_groupEvents The group events for this scope
     * @return The scope
     */
    public static <T extends ReferenceableDataObject> InMemoryScope<T> createWithDataList(DataList<T> i_list,
                                                                                          String[] i_groupEvents) {
        return new InMemoryScope(i_list, i_groupEvents);
    }

    /**
     * create with data set
     * @param i_set The set to use
     * @return The scope
     */
    public static <T extends ReferenceableDataObject> InMemoryScope<T> createWithDataSet(DataSet<T> i_set) {
        return new InMemoryScope(i_set, null);
    }

    /**
     * create with promise
     * @param i_promise The promise to use
     * @return The scope
     */
    public static <T extends ReferenceableDataObject> InMemoryScope<T> createWithPromiseOfList(Promise<List<T>, ?> i_promise) {
        return new InMemoryScope(i_promise, null);
    }

    /**
     * create with promise
     * @param i_promise The promise to use
     * @param i_groupEvents The group events for this scope
     * @return The scope
     */
    public static <T extends ReferenceableDataObject> InMemoryScope<T> createWithPromiseOfList(Promise<List<T>, ?> i_promise,
                                                                                               String[] i_groupEvents) {
        return new InMemoryScope(i_promise, i_groupEvents);
    }

    /**
     * create with promise
     * @param i_promise The promise to use
     * @return The scope
     */
    public static <T extends ReferenceableDataObject> InMemoryScope<T> createWithPromiseOfDataList(Promise<DataList<T>, ?> i_promise) {
        return new InMemoryScope(i_promise, null);
    }

    /**
     * create with promise
     * @param i_promise The promise to use
     * @param i_groupEvents The group events for this scope
     * @return The scope
     */
    public static <T extends ReferenceableDataObject> InMemoryScope<T> createWithPromiseOfDataList(Promise<DataList<T>, ?> i_promise,
                                                                                                   String[] i_groupEvents) {
        return new InMemoryScope(i_promise, i_groupEvents);
    }

    /**
     * create with promise
     * @param i_promise The promise to use
     * @return The scope
     */
    public static <T extends ReferenceableDataObject> InMemoryScope<T> createWithPromiseOfDataSet(Promise<DataSet<T>, ?> i_promise) {
        return new InMemoryScope(i_promise, null);
    }

    public Promise<Object, Object> fetchItems(final long i_start, final long i_length) {
        // already wrapping promise for later unwrapping
        if (m_data == null && m_promise != null) {
            return new Promise<Object, Object>(new Promise.PromiseExecutor<Object, Object>() {
                @Override
                public void execute(final Promise<Object, Object> i_result,
                                    final Promise.PromiseFunction<Object> i_successcb,
                                    final Promise.PromiseFunction<Object> i_failurecb) {

                    m_promise.then(new Promise.SuccessHandler<Object>() {
                        @Override
                        public Object success(Object arg) {
                            // The result has to be stored first, because getResult reads m_data.
                            updatePromiseResult(arg);
                            i_successcb.call(getResult(i_start, i_length));
                            return null;
                        }
                    }, new Promise.FailureHandler<Object>() {
                        @Override
                        public Object failure(Object arg) {
                            i_failurecb.call(arg);
                            return arg;
                        }
                    });
                }
            });
        } else {

            return Promise.when(this.getResult(i_start, i_length));

        }
    }

    private void updatePromiseResult(Object result) {
        if (m_data == null) {
            if (result instanceof java.util.List<?>) {
                // A List result is copied into an ArrayList and never gets a listener. DataList
                // and DataSet results are kept as the same instance and observed. Any other result
                // type leaves m_data null.
                m_data = (List<T>)result;
                m_data = new ArrayList<>((List<T>)m_data);
            } else if (result instanceof DataList<?>) { //unwrapping promise cannot use class ref for safe conversion
                m_data = (DataList<T>)result;
                addChangeListener();
            } else if (result instanceof DataSet<?>) {
                m_data = (DataSet<T>)result;
                addChangeListener();
            }
        }
    }

    private Object getResult(final long i_start, final long i_length) {
        DataList l_data = new DataList();
        int l_size;
        if (m_data instanceof java.util.List<?>) {
            List<T> l_list = (List<T>)m_data;
            l_size = l_list.size();
            // The end is capped at the size. With 7 items, start 5 and length 5 give end 7, so
            // positions 5 and 6 are returned. A start past the size returns an empty page.
            int l_endPos = Math.min((int)(i_length + i_start), l_size);
            for (int l_pos = (int)i_start; l_pos < l_endPos; l_pos++) {
                l_data.push(l_list.get(l_pos));
            }
        } else if (m_data instanceof DataList<?>) { //unwrapping promise cannot use class ref for safe conversion
            DataList<T> l_list = (DataList<T>)m_data;
            l_size = l_list.size();
            int l_endPos = Math.min((int)(i_length + i_start), l_size);
            for (int l_pos = (int)i_start; l_pos < l_endPos; l_pos++) {
                l_data.push(l_list.get(l_pos));
            }
        } else if (m_data instanceof DataSet<?>) {
            DataSet<T> l_set = (DataSet<T>)m_data;
            l_size = l_set.size();
            // The set is read through its ordered values so that positions can be used.
            List<T> l_list = l_set.getOrderedValues();
            int l_endPos = Math.min((int)(i_length + i_start), l_size);
            for (int l_pos = (int)i_start; l_pos < l_endPos; l_pos++) {
                l_data.push(l_list.get(l_pos));
            }
        } else {
            // Data that is missing or of an unknown kind gives an empty page with a total of 0.
            l_size = 0;
        }
        // Skipped is the requested start, and total is the full size of the data, not the size of
        // the page.
        return new N4ItemsResult(l_data, Long.valueOf(i_start), Long.valueOf(l_size));
    }

    @Override
    protected N4URI getN4URI() {
        return s_uri;
    }

    private static final N4URI s_uri = N4URI.fromCommandURI("n4://graph/inMemoryScope");

    /**
     * Returns true if the given item is located in this scope. This is needed
     * for joining two scopes
     */
    @Override
    public boolean isPartOfScope(T i_item) {
        if (m_data != null) {
            String l_pdoId = i_item.getID();
            // m_data can be a List, a DataList or a DataSet. An entry matches by reference first,
            // otherwise by an equal, non-null ID.
            for (final T l_entry : m_data) {
                if (i_item == l_entry)
                    return true;
                else if (l_pdoId != null && l_pdoId.equals(l_entry.getID()))
                    return true;
            }
        }

        return false;
    }

    /**
     * The list of n4 scope & filter flags.
     */
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<>();

    private transient Promise<?, ?> m_promise;

    private Iterable<T> m_data;

    private static final long serialVersionUID = 1853329101285249864L;

    /**
     * Need to keep weak references of the data sources, so that we can keep
     * track of changes in our data lists.
     */
    private transient WeakReference<DataSource<T>> m_dataSourceRef;

    public void observe(DataSource<T> i_dataSource) {
        // The data source is held weakly so this scope does not keep it alive. Listeners attach
        // only if the data is a DataList or DataSet.
        m_dataSourceRef = new WeakReference(i_dataSource);
        addChangeListener();
    }

    public void unobserve(DataSource<T> i_dataSource) {
        if (m_dataSourceRef != null && i_dataSource == m_dataSourceRef.get()) {
            removeChangeListener();
            m_dataSourceRef = null;
        }
    }

    private void addChangeListener() {
        if (m_dataSourceRef != null) {
            // A plain List never gets a listener, so changes made to it are not reported to the
            // data source.
            if (m_data instanceof DataList<?>) {
                DataList<T> l_list = (DataList<T>)m_data;
                l_list.observe(true);
                l_list.addChangeListener(this);
            } else if (m_data instanceof DataSet<?>) {
                DataSet<T> l_set = (DataSet<T>)m_data;
                l_set.observe(true);
                l_set.addChangeListener(this);
            }
        }
    }

    private void removeChangeListener() {
        if (m_dataSourceRef != null) {
            if (m_data instanceof DataList<?>) {
                DataList<T> l_list = (DataList<T>)m_data;
                l_list.removeChangeListener(this);
            } else if (m_data instanceof DataSet<?>) {
                DataSet<T> l_set = (DataSet<T>)m_data;
                l_set.removeChangeListener(this);
            }
        }
    }

    @Override
    public void onChanged(Event i_event) {
        DataSource<T> l_dataSource = m_dataSourceRef != null ? m_dataSourceRef.get() : null;
        if (l_dataSource != null && (i_event instanceof CollectionChangeEvent)) {
            CollectionChangeEvent l_event = (CollectionChangeEvent)i_event;
            // Only additions and removals are forwarded, and only while the data source is still
            // reachable.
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

    @Override
    protected Scope<T> _createClone(int v_cloneAction) {
        return new InMemoryScope<>(this, v_cloneAction);
    }

}
