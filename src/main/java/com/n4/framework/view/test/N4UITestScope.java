/*
 * Holds a flat list of items for UI tests, exposes it by index and forwards every change event of
 * the list to an adapter listener. setItems builds a new DataList from the given items and
 * registers this scope on it, so later insertAt and deleteByValue calls reach the adapter through
 * onChanged. With no list set, get returns null, both sizes are zero and edits do nothing.
 */
package com.n4.framework.view.test;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.Event;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.Identifiable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.datasource.GroupInfo;
import com.n4.framework.model.query.Scope;

import java.util.List;

public class N4UITestScope<T> extends Scope<ReferenceableDataObject> implements N4TestScopeAPI<T>, ChangeListener
{
    private final static long serialVersionUID = 1L;

    private DataList<T> m_items;
    private ChangeListener m_adapterChangedListener;

    public N4UITestScope()
    {
        super("N4UITestScope", "N4UITestScope", "N4UITestScope");
    }

    public void setItems(List<T> items)
    {
        if(items!=null){
            m_items = new DataList<T>(items);
            m_items.addChangeListener(this);
        } else {
            m_items = null;
        }
    }

    public void setItems(DataList<T> items)
    {
        if(items!=null){
            m_items = new DataList<T>(items);
            m_items.addChangeListener(this);
        } else {
            m_items = null;
        }
    }

    public Promise<Void, String> fetchData(int startIndex, int displayLength)
    {
        // Items are all in memory, so there is nothing to load and the promise resolves at once.
        return Promise.when(null);
    }

    public Promise<Integer, String> jumpToItemID(String sItemID, int displayLength)
    {
        int index = 0;
        if (null == m_items) {
            return Promise.failure("don't exists");
        }
        // The index counts every item, including ones that are not Identifiable, so it matches the
        // index used by get.
        for (T item : m_items) {
            if (item instanceof Identifiable) {
                if(sItemID.equals(((Identifiable) item).getID())){
                    return Promise.when(index);
                }
            }
            index++;
        }

        return Promise.failure("don't exists");
    }

    public T get(int index)
    {
        return (null != m_items) ? m_items.get(index) : null;
    }

    public int size()
    {
        return (null != m_items) ? m_items.size() : 0;
    }

    public int totalNumberOfItems()
    {
        // There is no separate total, so this is the same as size.
        return (null != m_items) ? m_items.size() : 0;
    }

    public void deleteItem(T item)
    {
        if(null != m_items){
            m_items.deleteByValue(item);
        }
    }

    public void addItem(T item, int index){
        if(null != m_items){
            // -1 or any index past the end appends; e.g. with 4 items, index 9 inserts at 4. Other
            // negative values are passed on unchanged.
            if(-1 == index || index > m_items.size()) {
                index = m_items.size();
            }
            m_items.insertAt(index, item);
        }
    }

    public void setAdapterChangeListener(ChangeListener listener)
    {
        m_adapterChangedListener = listener;
    }

    public void onChanged(Event event)
    {
        // Events are dropped when no adapter listener has been set.
        if(null != m_adapterChangedListener){
            m_adapterChangedListener.onChanged(event);
        }
    }

    protected N4UITestScope(N4UITestScope<T> other, int callerDepth) {
        super(other, callerDepth);
        if(other.m_items != null){
            // The item list is copied through cloneCopy with the caller depth, while the adapter
            // listener is shared with the original.
            m_items = N4Object.cloneCopy(other.m_items, callerDepth);
        }

        m_adapterChangedListener = other.m_adapterChangedListener;
    }

    @Override
    protected Scope<ReferenceableDataObject> _createClone(int callerDepth) {
        return new N4UITestScope<T>(this, callerDepth);
    }

    @Override
    public List<GroupInfo> getGroups() {
        // Unlike the grouped scope, which returns an empty list when it has no groups, this
        // returns null.
        return null;
    }

}
