/*
 * Keeps a list copy of a bound source's items and tells a listener, through the consuming view's
 * message queue, when to redraw. attach picks how the source is loaded: a Scope is fetched once
 * asynchronously, an observed DataList or DataSet is copied again on each change event, and any
 * other Iterable is copied again only when updateData is called. Each copy replaces m_itemList,
 * then notifyUI posts this Runnable to the view, and its run calls the listener's onUpdateUI. The
 * m_needUpdate flag keeps at most one such post pending until the listener has been called.
 */
package com.n4.framework.view.util;

import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.Event;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.model.query.Scope;

import java.util.ArrayList;
import java.util.List;

/**
 * N4SimpleListUIDataAdapter allow to simplify Iterable object preparation
 * to update UI action. This simply prepare List<T>,object and expose it by listener.
 *
 * @param <T>
 */
public class N4SimpleListUIDataAdapter<T> implements ChangeListener,Runnable{
    private View m_consumingView;
    private N4SimpleListUIDataAdapterListener<T> m_listener;
    private Iterable<T> m_iterable;
    private Scope<ReferenceableDataObject> m_scope;

    /**
     * Replaced by a new list on each reload and not modified in place, so a list taken from
     * getItemList does not follow later changes.
     */
    private List<T> m_itemList = new ArrayList<>();
    private static final int OTHER = 0;
    private static final int DATALIST = 1;
    private static final int SCOPE = 2;
    private static final int DATASET = 2;
    private static final int NOT_ATTACHED = -1;

    /**
     * Starts as NOT_ATTACHED, so the first attach skips detaching.
     */
    private int m_dataType = -1;
    private boolean m_needUpdate;

    /**
     * @param consumingView view to be notify when necessary
     * @param listener listener
     */
    public N4SimpleListUIDataAdapter(
            View consumingView,
            N4SimpleListUIDataAdapterListener<T> listener){
        m_consumingView = consumingView;
        m_listener = listener;
    }

    public List<T> getItemList() {
        return m_itemList;
    }

    /**
     *
     * @param iterable it can be DataList DataSet Scope or other iterable
     */
    public void attach(Object iterable){
        // Removes this adapter as change listener from any previous source before the new one is
        // bound.
        if (m_dataType!=NOT_ATTACHED) detached();

        // Re-arms notifyUI so a reload of the new source can post an update even while an earlier
        // post is still pending.
        m_needUpdate = true;

        // A Scope is tested first, so it is always fetched asynchronously; the refreshUI right
        // after the fetch call reports the item list as it was before, and the fetched items
        // arrive later through notifyUI.
        if (iterable instanceof Scope){
            m_dataType = SCOPE;
            m_scope = (Scope<ReferenceableDataObject>)iterable;

            fetchAllData();
            refreshUI();
        }
        else if (iterable instanceof Iterable){
            m_iterable = (Iterable<T>)iterable;
            if (iterable instanceof DataList){
                m_dataType = DATALIST;
                DataList dataList = (DataList)iterable;
                // Turns on observation so the list fires change events that reach onChanged.
                dataList.observe(true);
                dataList.addChangeListener(this);

            }else if(iterable instanceof DataSet){
                m_dataType = DATASET;
                DataSet dataSet = (DataSet)iterable;
                dataSet.observe(true);
                dataSet.addChangeListener(this);
            }else{
                m_dataType = OTHER;
            }
            // Copies without posting, because refreshUI on the next line already calls the
            // listener on the calling thread.
            updateCacheData(false);
            refreshUI();
        }
    }

    /**
     *  detach existing
     */
    public void detached(){
        // Calling it while detached does nothing.
        if (m_dataType==NOT_ATTACHED) return;
        // A Scope has no listener to remove, so only the reference is dropped; a fetch still
        // running then fails the check in its success handler and its result is discarded.
        if (m_scope != null){
            m_scope = null;
        }else if(m_iterable!=null){
            if (DATALIST == m_dataType) {
                ((DataList) m_iterable).removeChangeListener(this);
            }else if (DATASET == m_dataType){
                ((DataSet)m_iterable).removeChangeListener(this);
            }
            m_iterable = null;
        }
        m_dataType = NOT_ATTACHED;
    }

    public void fetchAllData(){
        if (m_scope!=null){
            // Captures the scope being fetched so the result can be compared with the scope
            // attached when it arrives.
            final Scope<ReferenceableDataObject> scope = m_scope;
            DataSourceHelper.fetchAll(m_scope).then(
                    new Promise.SuccessHandler<List<ReferenceableDataObject>>() {
                        @Override
                        public Object success(List<ReferenceableDataObject> result) {
                            // Drops the result if the adapter was detached or attached to another
                            // source in the meantime.
                            if (m_scope != scope) return null;
                            List<T> newList = new ArrayList<T>();
                            for(ReferenceableDataObject object:result){
                                // Unchecked cast of each fetched object to T.
                                newList.add((T)object);
                            }
                            m_itemList = newList;
                            N4SimpleListUIDataAdapter.this.notifyUI();
                            return null;
                        }
                    },
                    Promise.emptyFailureHandler());
        }
    }

    /**
     * to call when the data is changed,
     * but it only works for iterable attach when it is other
     */
    public void updateData(){
        // DataList and DataSet sources reload through onChanged and a Scope through fetchAllData,
        // so this call does nothing for them or when detached.
        if (m_dataType ==OTHER){
            updateCacheData(true);
        }
    }

    private void updateCacheData(boolean notify){
        List<T> newList = new ArrayList<T>();
        for(T object:m_iterable){
            newList.add(object);
        }
        m_itemList = newList;
        if (notify) notifyUI();
    }

    private void notifyUI(){
        // Example: two change events arrive before the posted run executes; the first clears the
        // flag and posts, the second returns here, and run then calls the listener once, with the
        // newest list.
        if (!m_needUpdate) return;
        m_needUpdate = false;
        m_consumingView.post(this);
    }

    private void refreshUI(){
        if (m_listener !=null){
            // Re-arms notifyUI before the callback, so a change made during or after onUpdateUI
            // posts again.
            m_needUpdate = true;
            m_listener.onUpdateUI(this);
        }
    }


    @Override
    public void run() {
        refreshUI();
    }

    @Override
    public void onChanged(Event event) {
        // The event's content is not used; the whole source is copied again.
        updateCacheData(true);
    }
}
