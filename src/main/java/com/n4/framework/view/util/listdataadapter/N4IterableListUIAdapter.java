/*
 * Makes any Iterable usable as a list adapter by copying its elements into an in-memory list,
 * which size, get, fetchData and the first and last lookups all read from. When the source is a
 * DataList or DataSet, the constructor turns on observation and reconnectAdapter registers this
 * object as its change listener, then recopies the source. onChanged turns collection change
 * events into per-item callbacks and a total-count callback on the wrapped N4ListUIDataAdapter. It
 * recopies the source first, so that positions refer to the new contents. Plain iterables get no
 * listener, so their copy only changes when updateCacheData is called. Grouping and scopes are not
 * supported: those methods return an empty list, null or false.
 */
package com.n4.framework.view.util.listdataadapter;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.CollectionChangeEvent;
import com.n4.framework.event.CollectionChangeType;
import com.n4.framework.event.CollectionChangedItemsEntry;
import com.n4.framework.event.Event;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.Identifiable;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.datasource.GroupInfo;
import com.n4.framework.model.query.Scope;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.util.N4ListUIDataAdapter;
import com.n4.framework.view.util.N4ListUIDataAdapterEvent;
import com.n4.framework.view.util.N4ListUIDataAdapterEventType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class N4IterableListUIAdapter<T> implements N4ListUIAdapter<T>, ChangeListener
{
    private final N4ListUIDataAdapter<T> m_adapter;
    private final Iterable<T> m_iterable;
    /**
     * One of OTHER, DATALIST or DATASET, fixed in the constructor; it decides whether a listener
     * is attached and whether change events recopy the source.
     */
    private final int m_dataType;
    /**
     * While true, onChanged drops every event, so no callbacks fire and the copy is not refreshed.
     */
    private boolean m_ignoreChangeEvents;
    /**
     * Elements of the source in iteration order. updateCacheData replaces it with a new list and
     * never edits it in place, so a reference held from before a refresh keeps the old contents.
     */
    private List<T> m_cachedData;
    private boolean m_enableScopeChangeNotifications;

    private static final int OTHER = 0;
    private static final int DATALIST = 1;
    private static final int DATASET = 2;

    private static final String LOG_TAG = N4IterableListUIAdapter.class.getSimpleName();

    public N4IterableListUIAdapter(final N4ListUIDataAdapter<T> _adapter,
            final Iterable<T> _iterable)
    {
        m_adapter = _adapter;
        m_iterable = _iterable;
        // The checks run in this order, so a source that is both a DataList and a DataSet is
        // handled as a DataList.
        if (m_iterable instanceof DataList)
        {
            m_dataType = DATALIST;
            ((DataList<T>) m_iterable).observe(true);
        }
        else if (m_iterable instanceof DataSet)
        {
            m_dataType = DATASET;
            ((DataSet) m_iterable).observe(true);
        }
        else
        {
            m_dataType = OTHER;
        }
        // Attaches the listener for observed sources and fills m_cachedData; get, size and
        // fetchData would fail on a null list without this call.
        reconnectAdapter();
    }

    @Override
    public void reconnectAdapter()
    {
        // The listener is removed and then added, so this can be called again while still
        // connected.
        if (DATALIST == m_dataType)
        {
            @SuppressWarnings("unchecked")
            DataList<T> dataList = (DataList<T>) m_iterable;
            dataList.removeChangeListener(this);
            dataList.addChangeListener(this);
        }
        else if (DATASET == m_dataType)
        {
            DataSet dataSet = (DataSet) m_iterable;
            dataSet.removeChangeListener(this);
            dataSet.addChangeListener(this);
        }
        // Events that arrived while unconnected were never seen by onChanged, so the copy is
        // rebuilt from the source.
        updateCacheData();
    }

    @Override
    public void unconnectAdapter()
    {
        // m_cachedData is left as it is, so get and size keep serving the last copy until the next
        // reconnect.
        if (DATALIST == m_dataType)
        {
            @SuppressWarnings("unchecked")
            DataList<T> dataList = (DataList<T>) m_iterable;
            dataList.removeChangeListener(this);
        }
        else if (DATASET == m_dataType)
        {
            DataSet dataSet = (DataSet) m_iterable;
            dataSet.removeChangeListener(this);
        }
    }

    @Override
    public void updateCacheData()
    {
        // A new list is built rather than clearing the old one, so onChanged can keep the previous
        // list as orgData. Each call iterates the whole source.
        m_cachedData = new ArrayList<T>();
        for (T data : m_iterable)
        {
            m_cachedData.add(data);
        }
    }

    @Override
    public Promise<FetchDataResult, String> fetchData(final long _firstIndex,
            final int _pageCount, final boolean _forward, final int _startUnitType)
    {
        // all data is held in the cache, so nothing is ever added before the start
        long indexOffest = N4ListUIAdapterHelper
                .calcIndexOffest(_firstIndex, _pageCount, m_cachedData.size());
        // Resolves at once and ignores _forward and _startUnitType. For example, first index 8,
        // page 5 and size 10 give an offset of -3, so the page starts at 5.
        return Promise.when(new FetchDataResult(indexOffest, 0));
    }

    @Override
    public Promise<FetchDataResult, String> jumpToItemID(final String _id, final int _pageCount)
    {
        long index = 0;
        // Counts positions over the source itself, not the copy; elements that are not
        // Identifiable advance the count but never match, and the first match wins.
        for (T data : m_iterable)
        {
            if ((data instanceof Identifiable) && _id.equals(((Identifiable) data).getID()))
            {
                long indexOffest = N4ListUIAdapterHelper
                        .calcIndexOffest(index, _pageCount, m_cachedData.size());
                return Promise.when(new FetchDataResult(indexOffest, 0));
            }
            index++;
        }
        // Rejects when no element's ID equals _id, which includes an empty source.
        return Promise.failure("Can't find item with ID");
    }

    @Override
    public T get(final long _index)
    {
        // The long is narrowed to int and only the upper bound is checked. An index at or past the
        // copy's size returns null, while a negative index makes the list throw.
        int index = (int) _index;
        if (index < m_cachedData.size())
        {
            return m_cachedData.get(index);
        }
        return null;
    }

    @Override
    public long size()
    {
        return m_cachedData.size();
    }

    @Override
    public long totalNumberOfItems()
    {
        // Because the whole source is held in the copy, this equals size().
        return m_cachedData.size();
    }

    @Override
    public void setIgnoreChangeEvents(boolean _ignoreChangeEvents)
    {
        m_ignoreChangeEvents = _ignoreChangeEvents;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onChanged(Event _changeEvent)
    {
        // Events other than CollectionChangeEvent are ignored.
        if (_changeEvent instanceof CollectionChangeEvent)
        {
            if (!m_ignoreChangeEvents)
            {
                // only react on CollectionChangeEvents
                CollectionChangeEvent changeEvent = (CollectionChangeEvent) _changeEvent;
                // Stays null unless a single REMOVED event carries several entries.
                N4ListUIDataAdapterEvent[] sortedEvents = null;

                N4ListUIDataAdapterEventType eventType = null;
                // Set for the kinds that change the item count, so that one total-count callback
                // follows the item callbacks.
                boolean updateTotalCount = false;
                switch (changeEvent.type)
                {
                    case ADDED:
                        eventType = N4ListUIDataAdapterEventType.ADDED;
                        updateTotalCount = true;
                        break;

                    case MODIFIED:
                        eventType = N4ListUIDataAdapterEventType.MODIFIED;
                        break;

                    case REFRESHED:
                        // eventType stays null here, so the per-item block below is skipped and
                        // this flag is not read again.
                        updateTotalCount = true;
                        // No adapter event maps to a refresh, so the cache and count are handled here.
                        updateCacheData();
                        m_adapter.callOnTotalNumberOfItemsChanged(totalNumberOfItems());
                        break;

                    case REMOVED:
                        eventType = N4ListUIDataAdapterEventType.REMOVED;
                        updateTotalCount = true;
                        break;

                    case MOVED:
                        // The from-position is found by looking up the single moved value in the
                        // old copy. Events with several entries are only logged and produce no
                        // callbacks.
                        if (1 == changeEvent.items.length)
                        {
                            eventType = N4ListUIDataAdapterEventType.MOVED;
                        }
                        else
                        {
                            N4Log.w(LOG_TAG, "can't handle MOVE change event because "
                                    + "contain multiple entries");
                        }
                        break;

                    case REPLACED:
                        eventType = N4ListUIDataAdapterEventType.REPLACED;
                        break;

                    // Unmapped kinds leave eventType null, so the event produces no callbacks.
                    default:
                        break;
                }
                if (eventType != null)
                {
                    // update cache data before working on the changed one
                    List<T> orgData = m_cachedData;
                    // MODIFIED skips the recopy, so orgData and m_cachedData are the same list.
                    // For other kinds, orgData keeps the old list and m_cachedData becomes the new
                    // one. OTHER sources are never recopied here, so both names refer to the same
                    // list.
                    if (((DATALIST == m_dataType) || (DATASET == m_dataType))
                            && (CollectionChangeType.MODIFIED != changeEvent.type))
                    {
                        updateCacheData();
                    }

                    int nbrOfItems = changeEvent.items.length;
                    if ((N4ListUIDataAdapterEventType.REMOVED == eventType) && (1 < nbrOfItems))
                    {
                        // multiple removals are collected first and dispatched
                        // from highest index to lowest
                        sortedEvents = new N4ListUIDataAdapterEvent[nbrOfItems];
                    }
                    for (int i = 0; i < nbrOfItems; i++)
                    {
                        final CollectionChangedItemsEntry changedItem = changeEvent.items[i];
                        long index = 0;
                        switch (changedItem.positionType)
                        {
                            case IDENTIFIER:
                                // find index in data
                                Iterable<T> dataList = orgData;
                                // Removed items exist only in the old copy, so their position is
                                // searched there; every other kind searches the refreshed copy.
                                if (N4ListUIDataAdapterEventType.REMOVED != eventType)
                                {
                                    dataList = m_cachedData;
                                }
                                for (T data : dataList)
                                {
                                    // Each element must be Identifiable or this cast throws. If no
                                    // ID matches, index ends at the list size, for example 3 for a
                                    // list of 3.
                                    if (changedItem.getID().equals(((Identifiable) data).getID()))
                                    {
                                        break;
                                    }
                                    index++;
                                }
                                break;

                            case INDEX:
                                // The entry's own index is used as given.
                                index = changedItem.getIndex();
                                break;

                            default:
                                // Any other position type reports index 0.
                                break;
                        }

                        Object data = changedItem.value;
                        // Removals and replacements report the old value; the other kinds report
                        // the new value.
                        if ((N4ListUIDataAdapterEventType.REMOVED == eventType)
                                || (N4ListUIDataAdapterEventType.REPLACED == eventType))
                        {
                            data = changedItem.oldValue;
                        }

                        if (N4ListUIDataAdapterEventType.MOVED == eventType)
                        {
                            // indexOf compares with equals against the old list. The callback
                            // carries that position as the from-index and the resolved index as
                            // the target.
                            final long moveFromIndex = orgData.indexOf(data);
                            if (-1 != moveFromIndex)
                            {
                                m_adapter.callOnChange(new N4ListUIDataAdapterEvent(eventType,
                                        moveFromIndex, data, index));
                            }
                            else
                            {
                                N4Log.w(
                                        LOG_TAG,
                                        "can't handle MOVE change event because "
                                                + "can't detect moveFrom position");
                            }
                        }
                        else
                        {
                            N4ListUIDataAdapterEvent eventObj = new N4ListUIDataAdapterEvent(
                                    eventType, index, data);
                            if (null != sortedEvents)
                            {
                                // Stored in arrival order and sorted before dispatch.
                                sortedEvents[i] = eventObj;
                            }
                            else
                            {
                                m_adapter.callOnChange(eventObj);
                            }
                        }
                    }
                    if (null != sortedEvents)
                    {
                        // The comparator returns 1 when o1's index is lower, so the order is
                        // descending. Removals at 1, 4 and 2 are sent as 4, 2, 1, and removing
                        // index 4 first leaves indices 2 and 1 in place for the later calls.
                        Arrays.sort(sortedEvents, (o1, o2) -> {
                            final long index2 = o1.index - o2.index;
                            return (0 == index2) ? 0 : ((0 > index2) ? 1 : -1);
                        } );
                        for (int i = 0; i < nbrOfItems; i++)
                        {
                            m_adapter.callOnChange(sortedEvents[i]);
                        }
                    }
                    if (updateTotalCount)
                    {
                        // Sent once, after all item callbacks, with the size of the refreshed
                        // copy.
                        m_adapter.callOnTotalNumberOfItemsChanged(totalNumberOfItems());
                    }
                }
            }
        }
    }

    @Override
    public Iterable<T> getIterable()
    {
        return m_iterable;
    }

    @Override
    public List<GroupInfo> getGroups()
    {
        // With no grouping, this is always empty, which keeps the interface rule that the result
        // is never null.
        return Collections.emptyList();
    }

    @Override
    public GroupInfo getGroupInfoOfIndex(long _index)
    {
        return null;
    }

    @Override
    public T getFirstAvailableItem()
    {
        // Returns null on an empty copy instead of throwing.
        if (!m_cachedData.isEmpty())
        {
            return m_cachedData.get(0);
        }
        return null;
    }

    @Override
    public T getLastAvailableItem()
    {
        T lastItem = null;
        if (!m_cachedData.isEmpty())
        {
            lastItem = m_cachedData.get(m_cachedData.size() - 1);
        }
        return lastItem;
    }

    @Override
    public boolean allowNegativeMovement()
    {
        return false;
    }

    @Override
    public int getIndexInGroup(GroupInfo _groupInfo, long _index)
    {
        // With no groups, the index within a group is the overall index narrowed to int.
        return (int) _index;
    }

    @Override
    public void setEnableScopeChangeNotifications(boolean _enable)
    {
        // Only stored here and handed back by the getter.
        m_enableScopeChangeNotifications = _enable;
    }

    @Override
    public boolean getEnableScopeChangeNotifications()
    {
        return m_enableScopeChangeNotifications;
    }

    @Override
    public <SCOPE_T extends ReferenceableDataObject, SCOPE extends Scope<SCOPE_T>> SCOPE getScope()
    {
        // A plain iterable has no query scope to return.
        return null;
    }

    @Override
    public boolean setMaxItemsPerGroup(int _maxItemsPerGroup)
    {
        // Returning false tells the caller the setting was not accepted.
        return false;
    }

    @Override
    public boolean setShowEmptyGroups(boolean _showEmpty)
    {
        // Rejected in the same way as setMaxItemsPerGroup.
        return false;
    }

}
