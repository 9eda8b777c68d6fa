/*
 * Bridges a paging Scope and its DataSource to a list UI adapter. It keeps a sparse cache of
 * loaded items keyed by scope index and turns data source change events into adapter events. Range
 * requests from fetchData are merged and trimmed against a fetch queue of at most four entries,
 * started one at a time through the subclass hook _fetchData, and a separate prefetch queue is
 * worked off through prefetchData once the fetch queue drains. For grouped scopes a GroupInfo list
 * drives the mapping between adapter positions, which may include placeholders for empty groups
 * and per-group caps, and scope indexes. Scopes implementing N4TestScopeAPI bypass the data
 * source, the queues and the cache.
 */
package com.n4.framework.view.util.listdataadapter;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.async.TransactionRecordPromise;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.CollectionChangeEvent;
import com.n4.framework.event.CollectionChangeType;
import com.n4.framework.event.CollectionChangedItemsEntry;
import com.n4.framework.event.CommandExecutionEvent;
import com.n4.framework.event.Event;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.datasource.DataSourceFetchedEvent;
import com.n4.framework.model.datasource.GroupInfo;
import com.n4.framework.model.datasource.Marker;
import com.n4.framework.model.persistence.ChangeApplyToEvent;
import com.n4.framework.model.persistence.TransactionState;
import com.n4.framework.model.query.AxisQueryDirection;
import com.n4.framework.model.query.Group;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupDefinition;
import com.n4.framework.model.query.InMemoryGroupScope;
import com.n4.framework.model.query.InMemoryScope;
import com.n4.framework.model.query.Scope;
import com.n4.framework.notifications.NotificationCenter;
import com.n4.framework.notifications.NotificationCenterApplicationState;
import com.n4.framework.notifications.NotificationCenterDelegate;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.CompareToResult;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.SparseArray;
import com.n4.framework.view.content.N4ListUIAdapterRangeHelper;
import com.n4.framework.view.test.N4TestScopeAPI;
import com.n4.framework.view.util.N4ListUIDataAdapter;
import com.n4.framework.view.util.N4ListUIDataAdapterEvent;
import com.n4.framework.view.util.N4ListUIDataAdapterEventType;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

/**
 * Subclasses supply the actual loading through _fetchData, prefetchData, calculatePrefetchEntries,
 * fetchDataAvailable and handleJumpToResult, and may override the group hooks. This base listens
 * to the data source for changes and can register with the NotificationCenter as a delegate for
 * scope change notifications.
 */
public abstract class N4ScopeListUIAdapterBase<T extends ReferenceableDataObject> implements N4ListUIAdapter<T>, ChangeListener, NotificationCenterDelegate
{
    /**
     * Block size used for grouped fetches while the item count is unknown: a shorter request is
     * widened to 15 items, and getCorrectedFetchTo rounds lengths against it.
     */
    protected static final int BLOCKSIZE = 15;
    /**
     * Integer arithmetic gives 10 for two thirds and 15 minus 10, that is 5, for the remaining
     * third, so the two values add up to BLOCKSIZE.
     */
    protected static final int BLOCKSIZE_2_3 = (BLOCKSIZE * 2) / 3;
    protected static final int BLOCKSIZE_1_3 = BLOCKSIZE - BLOCKSIZE_2_3;
    /**
     * The prefetch sizes are mutable statics shared by every instance; the two-thirds and
     * one-third values are set as literals rather than derived from PREFETCH_BLOCKSIZE.
     */
    protected static int PREFETCH_BLOCKSIZE = 50;
    protected static int PREFETCH_BLOCKSIZE_2_3 = 34;
    protected static int PREFETCH_BLOCKSIZE_1_3 = 17;
    /**
     * Single shared placeholder object that tempGetItems repeats for every slot of the list it
     * builds.
     */
    static private Object m_tempItem = new Object();
    static protected String LOG_TAG;
    protected final N4ListUIDataAdapter<T> m_adapter;
    protected final Scope<T> m_scope;
    /**
     * Pending fetch requests. Index 0 is the entry that may already be running and the rest wait.
     * The queue is guarded by m_syncFetch and capped at four entries in fetchData.
     */
    protected List<RunningQueueEntry<T>> m_runningFetchQueue;
    /**
     * Pending prefetches, guarded by m_syncPrefetch. Only the head is ever started, and
     * triggerPrefetch trims the queue to four entries.
     */
    protected List<RunningPrefetchQueueEntry<T>> m_runningPrefetchQueue;
    /**
     * Group layout in display order, including size-zero entries for empty groups. While it is
     * null, needToCorrectIndex is false and adapter positions map to scope indexes by the fixed
     * offsets alone.
     */
    protected List<GroupInfo> m_scopeGroups;
    /**
     * Loaded items keyed by scope index plus m_dataOffset; a missing key means the item is not
     * loaded. It is left null for test scopes.
     */
    protected SparseArray<T> m_data;
    protected boolean m_showEmptyGroups;
    /**
     * Cap on the items shown per group. A value of 0 turns capping off in the index mapping, while
     * size() then falls back to the scope's own limit.
     */
    protected int m_maxItemsPerGroup;
    /**
     * Shift added to a scope index both when it is used as a cache key and when it is mapped to an
     * adapter position.
     */
    protected long m_dataOffset = 0;
    /**
     * Shift added to adapter positions in get, getGroupInfoOfIndex, getIndexInGroup and
     * _hasMissingData, and subtracted in adapterToScopeIndex.
     */
    protected long m_adapterOffset = 0;
    /**
     * Monitor for m_runningFetchQueue and m_fetchDataRequestSeqNo.
     */
    protected Object m_syncFetch = new Object();
    protected Object m_syncPrefetch = new Object();
    /**
     * Monitor for the cache, m_calculatedSize, the group settings and the index mapping done while
     * reading them.
     */
    protected Object m_syncUpdateData = new Object();
    protected DataSource<T> m_ds;
    protected int m_isLastRequestCnt = 0;
    /**
     * True between a DataSourceFetchedEvent without fetchDone and one with it; handleEvents drops
     * collection changes that arrive in between.
     */
    protected boolean m_inFetchDataEvent;
    /**
     * Checked by callbacks that can fire late; once it is set, queue work, listener bookkeeping
     * and event handling stop.
     */
    protected boolean m_beingDisposed;
    /**
     * Item total before it is mapped to adapter positions; -1 makes size() compute it again. Group
     * rebuilds and collection changes reset it.
     */
    protected long m_calculatedSize = -1;
    protected boolean m_enableScopeChangeNotifications;
    /**
     * Set as soon as registration is requested rather than when it succeeds, so a second enable
     * cannot register twice; it is reset when registration fails.
     */
    private boolean m_registeredForScopeNotifications;
    private String m_scopeChangeNotificationID;
    private boolean m_ignoreChangeEvents;
    /**
     * Bumped by every fetchData call. A pending search retry compares it with its own copy and
     * gives up once a newer request has arrived.
     */
    private long m_fetchDataRequestSeqNo;
    /**
     * Registration still in flight. Unregistering waits on it, so the notification ID exists
     * before it is released.
     */
    private Promise<String, ?> m_registerNotificationsPromise;

    /**
     * Test scopes are kept as they are, leaving m_ds, both queues and the cache null; methods that
     * would touch the data source check for that case first. Otherwise the data source is created
     * from the scope, and m_scope is read back from it, so it may not be the object passed in.
     */
    protected N4ScopeListUIAdapterBase(final N4ListUIDataAdapter<T> adapter, final Scope<T> scope, final int defaultMaxItemsPerGroup)
    {
        this.m_adapter = adapter;
        if (scope instanceof N4TestScopeAPI)
        {
            this.m_scope = scope;
        }
        else
        {
            this.m_runningFetchQueue = new ArrayList<>(5);
            this.m_runningPrefetchQueue = new ArrayList<>();
            this.m_data = new SparseArray<>();

            // A grouped scope without a per-group limit gets defaultMaxItemsPerGroup, which size()
            // and handleLoadedGroups then use as their cap.
            if (scope.isGroupedScope() && (0 == scope.getMaxItemsPerGroup()))
            {
                N4Log.w(N4ScopeListUIAdapterBase.LOG_TAG, "GroupDS defines no itemLimitPerGroup - set to " + defaultMaxItemsPerGroup);
                scope.setMaxItemsPerGroup(defaultMaxItemsPerGroup);
            }
            this.m_ds = scope.createDataSource();
            this.m_scope = this.m_ds.getScope();
            reconnectAdapter();
        }
    }

    @Override
    public void reconnectAdapter()
    {
        if (null != this.m_ds)
        {
            this.m_ds.setAnticipatePDOs(true);
            // Removing before adding keeps repeated reconnects from stacking duplicate listener
            // registrations.
            this.m_ds.removeChangeListener(this);
            this.m_ds.addChangeListener(this);
        }
    }

    @Override
    public void unconnectAdapter()
    {
        if (null != this.m_ds)
        {
            this.m_ds.setAnticipatePDOs(false);
            this.m_ds.removeChangeListener(this);
        }
        // Disconnecting also drops any scope change notification registration, and
        // reconnectAdapter does not restore it.
        if (this.m_enableScopeChangeNotifications)
        {
            setEnableScopeChangeNotifications(false);
        }
    }

    /**
     * Returns a promise that settles with the result for the requested range. It is rejected with
     * CANCELED when a later request absorbs the entry or pushes it out of the queue.
     */
    @Override
    public Promise<FetchDataResult, String> fetchData(final long from, int length, final boolean fetchDown, int cacheDataFlags)
    {
        if (null == this.m_ds && (this.m_scope instanceof N4TestScopeAPI))
        {
            PromiseHolder<FetchDataResult, String> ph = new PromiseHolder<>();
            fetchDataFromTestScope(ph, (int) from, length);
            return ph.promise;
        }
        // With an unknown item count nothing can be served from cache, and grouped sources (bit 1
        // of the type) load at least BLOCKSIZE items. With a known count and cache flag bit 1
        // clear, the subclass may answer from loaded data, and then nothing is queued.
        if (-1 == this.m_ds.getNumberOfItems())
        {
            // bit 1 of the data source type: grouped data source
            if (0 != (1 & this.m_ds.getDataSourceType()))
            {
                if (BLOCKSIZE > length)
                {
                    length = BLOCKSIZE;
                }
            }
        }
        else if (0 == (cacheDataFlags & 1))
        {
            Promise<FetchDataResult, String> p = fetchDataAvailable(from, length, fetchDown);
            if (null != p)
            {
                return p;
            }
        }
        // Queued fetches run with a data source block size of 1, unlike jumpToItemID, which sets
        // its own.
        if (1 != this.m_ds.getBlockSize())
        {
            this.m_ds.setBlockSize(1);
        }
        // Both low flag bits together mark a search-style request that later gets delayed retries.
        // Scopes other than AutocompleteScope2 and BrowseScope2 are reduced to plain flag 1.
        if (3 == (cacheDataFlags & 3))
        {
            if (!((this.m_scope instanceof AutocompleteScope2) || (this.m_scope instanceof BrowseScope2)))
            {
                cacheDataFlags = 1;
            }
        }
        final RunningQueueEntry<T> qEntry = new RunningQueueEntry<>(from, length, fetchDown, cacheDataFlags);
        synchronized (this.m_syncFetch)
        {
            ++this.m_fetchDataRequestSeqNo;
            // insertAt is where the new entry is placed: 0 puts it ahead of everything, and 1
            // keeps a dispatched head in front. firstWaiting is the first index the merge loop
            // below examines.
            int insertAt = 0;
            int firstWaiting = 1;
            if (!this.m_runningFetchQueue.isEmpty())
            {
                // overlapsRange: 1 = new range reaches into the old one from the left, 2 = from the right,
                // 3 = new range contains the old one, 4 = old range contains the new one
                RunningQueueEntry<T> startEntry = this.m_runningFetchQueue.get(0);
                // Only a head holding a transaction record can be inspected. Any other head,
                // including one not started yet, is only told it is no longer the latest request.
                if (startEntry.promise instanceof TransactionRecordPromise)
                {
                    TransactionRecordPromise trp = ((TransactionRecordPromise) startEntry.promise);
                    int overlaps = N4ListUIAdapterRangeHelper.overlapsRange(startEntry.from, startEntry.length, qEntry.from, qEntry.length);
                    boolean startEntryCancelled;
                    // A head that has left the QUEUED state is left alone, and the new range is
                    // trimmed so it does not refetch what the head covers. Example with head
                    // 100..114: a new request for 90..104 (overlap 1) becomes 90..99, and 110..124
                    // (overlap 2) becomes 115..124.
                    switch (trp.getTransactionRecordState())
                    {
                    case CANCELED:
                    case COMPLETED:
                    case FAILED:
                    case RUNNING:
                        insertAt = 1;
                        switch (overlaps)
                        {
                        case 1:
                            qEntry.length = (int) (startEntry.from - qEntry.from);
                            break;
                        case 2:
                            qEntry.length = (int) ((qEntry.from + qEntry.length) - (startEntry.from + startEntry.length));
                            qEntry.from = startEntry.from + startEntry.length;
                            break;
                        }
                        startEntry.isLastRequest = false;
                        break;

                    // A head that is still queued is cancelled at the data source, and an
                    // overlapping new request grows to cover both ranges and replaces it. With
                    // head 100..114, a request for 90..104 becomes 90..114 and one for 110..124
                    // becomes 100..124; when the head contains the new range, the head's range is
                    // used.
                    case QUEUED:
                        switch (overlaps)
                        {
                        case 4:
                            qEntry.length = startEntry.length;
                            qEntry.from = startEntry.from;
                            //$FALL-THROUGH$
                        case 3:
                            startEntryCancelled = true;
                            break;

                        case 1:
                            qEntry.length += (startEntry.from + startEntry.length) - (qEntry.from + qEntry.length);
                            startEntryCancelled = true;
                            break;

                        case 2:
                            qEntry.length = (int) ((qEntry.from + qEntry.length) - startEntry.from);
                            qEntry.from = startEntry.from;
                            startEntryCancelled = true;
                            break;

                        default:
                            startEntryCancelled = false;
                            break;
                        }

                        // The transaction is cancelled even without overlap. The head then stays
                        // in the queue without a promise, so fetchNext starts it again later.
                        deRegisterChgHandler(startEntry);
                        trp.cancelTransactionRecord();
                        if (startEntryCancelled)
                        {
                            startEntry.callbackPromiseHolder.reject(N4ListUIAdapterHelper.CANCELED);
                            this.m_runningFetchQueue.remove(startEntry);
                            // The head was removed, so the loop below starts at index 0 to reach
                            // the entry that moved up.
                            firstWaiting = 0;
                        }
                        else if (null != startEntry.promise)
                        {
                            startEntry.promise = null;
                            startEntry.isLastRequest = false;
                        }
                        break;

                    default:
                        startEntry.isLastRequest = false;
                        break;
                    }
                }
                else
                {
                    startEntry.isLastRequest = false;
                }
                // Each remaining waiting entry is merged in the same way as a queued head. An
                // overlapping entry is rejected as CANCELED and folded into the new range, which
                // also takes over its cache flags; any other entry stays but loses its
                // latest-request status.
                for (int count = this.m_runningFetchQueue.size(), i = firstWaiting; i < count; ++i)
                {
                    RunningQueueEntry<T> entry = this.m_runningFetchQueue.get(i);
                    boolean entryCancelled;

                    switch (N4ListUIAdapterRangeHelper.overlapsRange(entry.from, entry.length, qEntry.from, qEntry.length))
                    {
                    case 1:
                        qEntry.length += (entry.from + entry.length) - (qEntry.from + qEntry.length);
                        entryCancelled = true;
                        break;
                    case 2:
                        qEntry.length = (int) ((qEntry.from + qEntry.length) - entry.from);
                        qEntry.from = entry.from;
                        entryCancelled = true;
                        break;

                    case 4:
                        qEntry.length = entry.length;
                        qEntry.from = entry.from;
                        entryCancelled = true;
                        //$FALL-THROUGH$
                    case 3:
                        entryCancelled = true;
                        break;
                    default:
                        entryCancelled = false;
                        break;
                    }
                    entry.isCanceled = true;
                    if (entryCancelled)
                    {
                        if (0 != entry.cacheDataFlags)
                        {
                            qEntry.cacheDataFlags |= entry.cacheDataFlags;
                        }
                        if (null != entry.promise)
                        {
                            deRegisterChgHandler(entry);
                        }
                        entry.callbackPromiseHolder.reject(N4ListUIAdapterHelper.CANCELED);
                        // Removing at i and stepping both i and count back keeps the loop on the
                        // entry that shifted into this slot.
                        this.m_runningFetchQueue.remove(i);
                        --i;
                        --count;
                    }
                    else
                    {
                        entry.isLastRequest = false;
                        if (null != entry.promise)
                        {
                            deRegisterChgHandler(entry);
                        }
                    }
                }
            }
            // A range that grew to at least twice the caller's length is split so the caller's
            // part runs first. Example with length 15 merged to 100..139: fetching down, the queue
            // gets 125..139 and then 100..124; fetching up, it gets 100..114 and then 115..139.
            if (qEntry.length >= (2 * length))
            {
                int left = qEntry.length - length;
                RunningQueueEntry<T> leftEntry = qEntry.getSplitEntry(left, fetchDown);
                this.m_runningFetchQueue.add(insertAt, leftEntry);
                qEntry.length = length;
            }
            this.m_runningFetchQueue.add(insertAt, qEntry);
            int count = this.m_runningFetchQueue.size();
            // Beyond four entries, those at the tail are rejected as CANCELED, and their change
            // listeners are removed.
            while (4 < count)
            {
                --count;
                RunningQueueEntry<T> dropped = this.m_runningFetchQueue.remove(count);
                if (null != dropped.promise)
                {
                    deRegisterChgHandler(dropped);
                }
                dropped.callbackPromiseHolder.reject(N4ListUIAdapterHelper.CANCELED);
            }
        }
        // Runs outside the lock; fetchNext starts the head only when it has no promise yet and no
        // prefetch is in the RUNNING state.
        fetchNext();
        return qEntry.callbackPromiseHolder.promise;
    }

    /**
     * Moves the data source to the item with the given ID and leaves it to the subclass to turn
     * the outcome into a FetchDataResult.
     */
    @Override
    public Promise<FetchDataResult, String> jumpToItemID(final String itemID, final int blockSize)
    {
        if (null == this.m_ds && (this.m_scope instanceof N4TestScopeAPI))
        {
            PromiseHolder<FetchDataResult, String> ph = new PromiseHolder<>();
            jumpToItemIDOnTestScope(ph, itemID, blockSize);
            return ph.promise;
        }
        // The caller's block size applies only while the jump is being started. It is put back as
        // soon as the call returns, which can be before the jump has completed.
        int currentBlockSize = this.m_ds.getBlockSize();
        if (blockSize != currentBlockSize)
        {
            this.m_ds.setBlockSize(blockSize);
        }

        // A fresh key object identifies this jump's change listener, so handleJumpToResult or the
        // failure paths can remove exactly that listener.
        final Object chgHandlerKey = new Object();
        registerChgHandler(chgHandlerKey, false);
        final PromiseHolder<FetchDataResult, String> jumpToPh = new PromiseHolder<>();

        try
        {
            N4Log.d(N4ScopeListUIAdapterBase.LOG_TAG, "jumpToItemWithID: " + itemID);
            this.m_ds.jumpToItemWithID(itemID).then(jumpToResult ->
            {
                if (this.m_beingDisposed)
                {
                    return null;
                }
                N4Log.d(N4ScopeListUIAdapterBase.LOG_TAG, "jumpToItemWithID done.");
                handleJumpToResult(jumpToResult, chgHandlerKey, jumpToPh);
                return null;
            }, cmdError ->
            {
                // During disposal the listener is left in place, but the caller's promise is still
                // rejected with the error text.
                if (!this.m_beingDisposed)
                {
                    deRegisterChgHandler(chgHandlerKey);
                }
                jumpToPh.reject(commandErrorToString(cmdError));
                return null;
            });
        }
        catch (Throwable t)
        {
            // Covers a synchronous throw while starting the jump; the rejection carries the
            // throwable's message.
            if (!this.m_beingDisposed)
            {
                deRegisterChgHandler(chgHandlerKey);
            }
            jumpToPh.reject(t.getMessage());
        }
        this.m_ds.setBlockSize(currentBlockSize);
        return jumpToPh.promise;
    }

    /**
     * Returns the item at an adapter position, or null when it is not cached.
     */
    @Override
    public Object get(final long idx)
    {
        synchronized (this.m_syncUpdateData)
        {
            long raw_idx = this.m_adapterOffset + idx;
            // With empty groups shown or items capped, the adapter position is translated into a
            // scope index. A position that lands on an empty group yields an EmptyGroupItem
            // carrying that group's value instead of a cached item.
            if (needToCorrectIndex())
            {
                final long[] index_in_grp = { 0, };
                final long groupResult = adapterToScopeIndexBase(raw_idx, index_in_grp);
                raw_idx = index_in_grp[0];
                final int gidx = getGroupIndex(groupResult);
                if (-1 != gidx)
                {
                    GroupInfo group = this.m_scopeGroups.get(gidx);
                    if (0 == group.size)
                    {
                        return new N4ListUIDataAdapter.EmptyGroupItem(group.groupValue);
                    }
                }
            }
            if ((null == this.m_ds) && (this.m_scope instanceof N4TestScopeAPI))
            {
                return ((N4TestScopeAPI) this.m_scope).get((int) raw_idx);
            }
            return this.m_data.get(raw_idx);
        }
    }

    /**
     * The total is computed once and kept in m_calculatedSize until a change resets it. It is then
     * converted to adapter terms with trailing empty groups counted.
     */
    @Override
    public long size()
    {
        synchronized (this.m_syncUpdateData)
        {
            long totalSize;

            if ((null == this.m_ds) && (this.m_scope instanceof N4TestScopeAPI))
            {
                totalSize = ((N4TestScopeAPI) this.m_scope).size();
            }
            else if (-1 != this.m_calculatedSize)
            {
                totalSize = this.m_calculatedSize;
            }
            else
            {
                // For grouped sources the count is rebuilt from the markers, and each group
                // contributes at most the per-group limit. Example: markers with 3 and 12 items
                // and a limit of 5 give 3 + 5 = 8. The subclass may extend the total through
                // checkForMoreGroupsAfter. An unknown count yields 0.
                totalSize = this.m_ds.getNumberOfItems();
                if (-1 != totalSize)
                {
                    if (0 != (1 & this.m_ds.getDataSourceType()))
                    {
                        int maxItemsPerGroup = 0 == this.m_maxItemsPerGroup ? this.m_scope.getMaxItemsPerGroup()
                                : this.m_maxItemsPerGroup;

                        totalSize = 0;
                        Marker lastMarker = null;
                        List<Marker> markers = this.m_ds.getMarkers();
                        for (Marker marker : markers)
                        {
                            lastMarker = marker;
                            if (marker.hasItems())
                            {
                                long total = marker.getTotal();
                                totalSize += Math.min(total, maxItemsPerGroup);
                            }
                        }
                        if (null != lastMarker)
                        {
                            totalSize = checkForMoreGroupsAfter(totalSize, lastMarker.getGroup().groupValue);
                        }
                    }
                }
                else
                {
                    totalSize = 0;
                }
                this.m_calculatedSize = totalSize;
            }
            return scopeToAdapterIndex(totalSize, true);
        }
    }

    /**
     * Reports the data source's raw count. It can be -1 while unknown and ignores group caps and
     * empty groups.
     */
    @Override
    public long totalNumberOfItems()
    {
        if ((null == this.m_ds) && (this.m_scope instanceof N4TestScopeAPI))
        {
            return ((N4TestScopeAPI) this.m_scope).totalNumberOfItems();
        }
        return this.m_ds.getNumberOfItems();
    }

    /**
     * The cast is unchecked, so the caller's chosen type has to match the actual scope.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <SCOPE_T extends ReferenceableDataObject, SCOPE extends Scope<SCOPE_T>> SCOPE getScope()
    {
        return (SCOPE) this.m_scope;
    }

    /**
     * Returns the group that the adapter position falls in, or null when there is no group layout
     * or the position is past all groups.
     */
    @Override
    public GroupInfo getGroupInfoOfIndex(final long idx)
    {
        if (null == this.m_scopeGroups)
        {
            return null;
        }

        long raw_idx = adapterToScopeIndexBase(idx + this.m_adapterOffset, null);
        int giIdx = getGroupIndex(raw_idx);
        if (-1 == giIdx)
        {
            return null;
        }
        return this.m_scopeGroups.get(giIdx);
    }

    /**
     * The group argument is not consulted, and the position alone is mapped. Without a group
     * layout the position is returned unchanged; it returns -1 when it matches no group or falls
     * on an empty group placeholder.
     */
    @Override
    public int getIndexInGroup(GroupInfo group, long idx)
    {
        if (null == this.m_scopeGroups)
        {
            return (int) idx;
        }
        long raw_idx = adapterToScopeIndexBase(idx + this.m_adapterOffset, null);
        int rawIgidx = getGroupIndexIn(raw_idx);
        if (-1 == rawIgidx)
        {
            return -1;
        }
        return rawIgidx;
    }

    @Override
    public List<GroupInfo> getGroups()
    {
        if (null != this.m_scopeGroups)
        {
            return this.m_scopeGroups;
        }
        return Collections.emptyList();
    }

    /**
     * Returns whether the setting changed, and switches the data source's continuous axis units
     * along with it.
     */
    @Override
    public boolean setShowEmptyGroups(final boolean showEmptyGroups)
    {
        if (this.m_showEmptyGroups == showEmptyGroups)
        {
            return false;
        }

        synchronized (this.m_syncUpdateData)
        {
            this.m_showEmptyGroups = showEmptyGroups;
            if (null != this.m_ds)
            {
                this.m_ds.setContinuousAxisUnits(showEmptyGroups);
            }
            return true;
        }
    }

    /**
     * Negative limits are clamped to 0, which turns capping off; the result tells whether the
     * value changed.
     */
    @Override
    public boolean setMaxItemsPerGroup(int maxItemsPerGroup)
    {
        if (0 > maxItemsPerGroup)
        {
            maxItemsPerGroup = 0;
        }
        if (this.m_maxItemsPerGroup == maxItemsPerGroup)
        {
            return false;
        }
        synchronized (this.m_syncUpdateData)
        {
            this.m_maxItemsPerGroup = maxItemsPerGroup;
            return true;
        }
    }

    @Override
    public void updateCacheData()
    {
        // not implemented in base class
    }

    /**
     * The converter is handed over only while the item count is unknown; once the count is known,
     * the call has no effect.
     */
    @Override
    public void setGroupConverter(final Function<Group<?>, Promise<Group<T>, ?>> converter)
    {
        synchronized (this.m_syncUpdateData)
        {
            if ((null != this.m_ds) && (-1 == this.m_ds.getNumberOfItems()))
            {
                this.m_ds.setGroupConverter(converter);
            }
        }
    }

    /**
     * Only a real change of the flag does any work. Whether a registration exists is tracked
     * separately in m_registeredForScopeNotifications.
     */
    @Override
    public void setEnableScopeChangeNotifications(final boolean enableScopeChangeNotifications)
    {
        if (this.m_enableScopeChangeNotifications != enableScopeChangeNotifications)
        {
            this.m_enableScopeChangeNotifications = enableScopeChangeNotifications;
            if (enableScopeChangeNotifications)
            {
                if (!this.m_registeredForScopeNotifications)
                {
                    registerForScopeChangeNotificatons();
                }
            }
            else if (this.m_registeredForScopeNotifications)
            {
                unregisterForScopeChangeNotificatons();
            }
        }
    }

    @Override
    public boolean getEnableScopeChangeNotifications()
    {
        return this.m_enableScopeChangeNotifications;
    }

    private void registerForScopeChangeNotificatons()
    {
        if (null == this.m_scope)
        {
            return;
        }
        if (this.m_registeredForScopeNotifications)
        {
            return;
        }
        // In-memory, in-memory group, autocomplete and browse scopes are never registered with the
        // NotificationCenter.
        if (!(this.m_scope instanceof InMemoryScope) //
                && !(this.m_scope instanceof InMemoryGroupScope) //
                && !(this.m_scope instanceof AutocompleteScope2) //
                && !(this.m_scope instanceof BrowseScope2))
        {
            this.m_registeredForScopeNotifications = true;
            this.m_registerNotificationsPromise = NotificationCenter.getInstance() //
                    .registerDelegate(this, this.m_scope, true) //
                    .then(nsid ->
                    {
                        this.m_scopeChangeNotificationID = nsid;
                        this.m_registerNotificationsPromise = null;
                        return null;
                    }, err ->
                    {
                        this.m_registeredForScopeNotifications = false;
                        this.m_registerNotificationsPromise = null;
                        return err;
                    });
        }
    }

    private void unregisterForScopeChangeNotificatons()
    {
        if (null == this.m_scope)
        {
            return;
        }
        if (!this.m_registeredForScopeNotifications)
        {
            return;
        }
        // Mirrors the scope check in registerForScopeChangeNotificatons, so those scopes never
        // reach the unregister call either.
        if ((this.m_scope instanceof InMemoryScope) //
                || (this.m_scope instanceof InMemoryGroupScope) //
                || (this.m_scope instanceof AutocompleteScope2) //
                || (this.m_scope instanceof BrowseScope2))
        {
            return;
        }
        this.m_registeredForScopeNotifications = false;
        // If registration is still in flight, unregistering waits for its ID; when the
        // registration fails there is nothing to release.
        if (null != this.m_registerNotificationsPromise)
        {
            this.m_registerNotificationsPromise.then(s ->
            {
                _unregisterForScopeChangeNotificatons();
                return null;
            }, err ->
            {
                return null;
            });
        }
        else
        {
            _unregisterForScopeChangeNotificatons();
        }
    }

    /**
     * The ID is cleared only when the center confirms that same ID, so a newer one set meanwhile
     * by registrationIdentifierChanged is kept.
     */
    private void _unregisterForScopeChangeNotificatons()
    {
        NotificationCenter.getInstance()//
                .unregisterDelegate(this, this.m_scopeChangeNotificationID) //
                .then(nsid ->
                {
                    if (nsid.equals(this.m_scopeChangeNotificationID))
                    {
                        this.m_scopeChangeNotificationID = null;
                    }
                    return null;
                }, Promise.emptyFailureHandler());
    }

    /**
     * Notifications are passed straight on to the list UI adapter.
     */
    @Override
    public void handleNotification(NotificationCenter center, Notification notification, NotificationCenterApplicationState state)
    {
        this.m_adapter.callOnNotificationReceived(notification);
    }

    /**
     * Follows an ID renewal by the center, but only for the ID this adapter currently holds.
     */
    @Override
    public void registrationIdentifierChanged(String oldId, String newId)
    {
        if ((null != oldId) && oldId.equals(this.m_scopeChangeNotificationID))
        {
            this.m_scopeChangeNotificationID = newId;
        }
    }

    @Override
    public boolean allowNegativeMovement()
    {
        return false;
    }

    /**
     * Walks the groups in display order to find the group that adapter position idx lands in. It
     * returns the group index and the index within that group packed into one long, with -1 parts
     * for no match or an empty group placeholder. When index_in_grp is given, it also writes the
     * matching scope index into element 0.
     */
    private long adapterToScopeIndexBase(final long idx, final long[] index_in_grp)
    {
        int currGroupIdx = -1;
        int index_in_current_group = -1;
        boolean maxItemsPerGroup_GT_Zero = this.m_maxItemsPerGroup > 0;
        int current_total_index = 0;
        int total_offset = 0;
        if (null != this.m_scopeGroups)
        {
            // total_offset is how far adapter positions run behind scope indexes. It grows by the
            // hidden items of each capped group and drops by one for each empty group shown.
            // Example with sizes 3, 0, 5, limit 2 and empty groups shown: position 3 is group 2's
            // first item at scope index 3, since group 0's +1 and the placeholder's -1 cancel.
            for (int i = 0, count = this.m_scopeGroups.size(); i < count; ++i)
            {
                int grp_size = this.m_scopeGroups.get(i).size;
                if (0 == grp_size)
                {
                    if (this.m_showEmptyGroups)
                    {
                        // An empty group takes up one adapter position only when empty groups are
                        // shown; its index in group stays -1.
                        if (idx == (current_total_index - total_offset))
                        {
                            currGroupIdx = i;
                            break;
                        }
                        --total_offset;
                    }
                    continue;
                }

                int grp_size_ipg = grp_size;
                if (maxItemsPerGroup_GT_Zero && (grp_size > this.m_maxItemsPerGroup))
                {
                    grp_size_ipg = this.m_maxItemsPerGroup;
                }
                if (idx < ((current_total_index - total_offset) + grp_size_ipg))
                {
                    index_in_current_group = (int) ((idx - current_total_index) + total_offset);
                    currGroupIdx = i;
                    break;
                }
                // collapsed items of this group
                if (maxItemsPerGroup_GT_Zero && (grp_size > this.m_maxItemsPerGroup))
                {
                    total_offset += grp_size - this.m_maxItemsPerGroup;
                }
                current_total_index += grp_size;
                if (idx < (current_total_index - total_offset))
                {
                    currGroupIdx = i;
                    break;
                }
            }
        }
        if (null != index_in_grp)
        {
            index_in_grp[0] = idx + total_offset;
        }
        return getAdapter2ScopeResult(currGroupIdx, index_in_current_group);
    }

    /**
     * Index correction applies only to grouped data that shows empty groups or caps items;
     * otherwise positions differ from scope indexes only by the fixed offsets.
     */
    private boolean needToCorrectIndex()
    {
        return (null != this.m_scopeGroups) && (this.m_showEmptyGroups || (this.m_maxItemsPerGroup > 0));
    }

    /**
     * Converts an adapter position to a scope index, dropping the group information.
     */
    public long adapterToScopeIndex(final long idx)
    {
        long raw_idx = idx - this.m_adapterOffset;
        if (!needToCorrectIndex())
        {
            return raw_idx;
        }

        final long[] index_in_grp = { 0, };
        adapterToScopeIndexBase(raw_idx, index_in_grp);
        return index_in_grp[0];
    }

    /**
     * Converts a scope index to an adapter position. Every empty group before a non-empty group
     * moves positions down by one, and trailing empty groups count only when checkAtEnd is set, as
     * size() does. An index hidden by a group cap comes back negative.
     */
    public long scopeToAdapterIndex(final long idx, final boolean checkAtEnd)
    {
        long result = idx + this.m_dataOffset;
        if (!needToCorrectIndex())
        {
            return result;
        }

        long totalOffset = 0;
        long possibleOffset = 0;
        long currentOffset = 0;
        long currentIndex = 0;
        boolean maxItemsPerGroup_GT_Zero = this.m_maxItemsPerGroup > 0;
        for (GroupInfo group : this.m_scopeGroups)
        {
            int grp_size_ipg;
            int grp_size = group.size;
            if (0 == grp_size)
            {
                if (this.m_showEmptyGroups)
                {
                    ++possibleOffset;
                }
                continue;
            }
            totalOffset += possibleOffset;
            possibleOffset = 0;
            grp_size_ipg = grp_size;
            if (maxItemsPerGroup_GT_Zero)
            {
                grp_size_ipg = (grp_size <= this.m_maxItemsPerGroup) ? grp_size : this.m_maxItemsPerGroup;
            }
            currentOffset = (currentIndex + grp_size_ipg);
            // A result past this group's visible items is either hidden by the cap or belongs to a
            // later group. With sizes 3, 0, 5, limit 2 and empty groups shown, scope index 2 is
            // group 0's hidden item and returns -2. Scope index 4 passes group 0 with offset -1,
            // regains +1 for the empty group, and maps to 4, the second visible item of group 2.
            if (result >= currentOffset)
            {
                currentIndex += grp_size;
                if (result < currentIndex)
                {
                    return 0 - (currentOffset + totalOffset);
                }
                if (maxItemsPerGroup_GT_Zero && (grp_size > this.m_maxItemsPerGroup))
                {
                    totalOffset -= grp_size - this.m_maxItemsPerGroup;
                }
                continue;
            }
            break;
        }
        return result + (checkAtEnd ? (totalOffset + possibleOffset) : totalOffset);
    }

    /**
     * Returns the last index to fetch, rounding the length up to the next multiple of BLOCKSIZE
     * when the remainder is above two thirds of a block. Example: from 0 with length 27 leaves 12,
     * which is above 10, so it returns 29 (30 items); length 20 leaves 5 and returns 19.
     */
    protected long getCorrectedFetchTo(long from, long length)
    {
        long result = from + (length - 1);

        long misMatch = (long) Math.ceil(length % BLOCKSIZE);
        if (BLOCKSIZE_2_3 < misMatch)
        {
            misMatch = BLOCKSIZE - misMatch;
            result += misMatch;
        }
        return result;
    }

    /**
     * Returns how many items of the adapter range still need loading, or 0 when everything is
     * cached; _hasMissingData holds the base logic for subclasses that override this.
     */
    protected long hasMissingData(long from, long length, boolean allowFromPlusLengthBeyondEnd, boolean backward, boolean directBackwardSearch)
    {
        return _hasMissingData(from, length, allowFromPlusLengthBeyondEnd, backward, directBackwardSearch);
    }

    /**
     * A backward scan runs from the end of the range toward its start; a forward scan runs from
     * the start, clipped to size(). A forward range past the end returns the full length unless
     * allowed, in which case the overhang is added. Example: from 10, length 15, size 20 gives 10
     * to check and 5 overhang; if 10..13 are cached but 14 is not, it returns 6 + 5 = 11.
     */
    protected long _hasMissingData(long from, long length, boolean allowFromPlusLengthBeyondEnd, boolean backward, boolean directBackwardSearch)
    {
        long missingCount;
        long toLoad;
        long increment;
        long idx;
        if (backward)
        {
            increment = -1;
            idx = (from + length) - 1;
            missingCount = 0;
            toLoad = length;
        }
        else
        {
            increment = 1;
            idx = from;

            toLoad = size() - from;
            if (length > toLoad)
            {
                if (!allowFromPlusLengthBeyondEnd)
                {
                    return length;
                }
                missingCount = length - toLoad;
            }
            else
            {
                toLoad = length;
                missingCount = 0;
            }
        }
        if (0 >= toLoad)
        {
            return 0;
        }

        long toGet = toLoad;
        for (; 0 < toGet; idx += increment)
        {
            long scope_idx = this.m_adapterOffset + idx;

            // Empty group placeholders count as present, since nothing can be loaded for them.
            if (needToCorrectIndex())
            {
                final long[] index_in_grp = { 0, };
                final long groupResult = adapterToScopeIndexBase(scope_idx, index_in_grp);
                scope_idx = index_in_grp[0];
                final int gidx = getGroupIndex(groupResult);
                if (-1 != gidx)
                {
                    GroupInfo group = this.m_scopeGroups.get(gidx);
                    if (0 == group.size)
                    {
                        --toGet;
                        continue;
                    }
                }
            }
            if (null == this.m_data.get(scope_idx))
            {
                break;
            }
            --toGet;
        }
        // When every slot is cached, the cached items are also compared by identity with the data
        // source's current range. Any difference reports the whole range as missing so it is
        // fetched again, and directBackwardSearch skips the comparison.
        if ((0 == toGet) && !directBackwardSearch)
        {
            List<T> data;
            long adirect_idx;
            synchronized (this.m_syncUpdateData)
            {
                adirect_idx = adapterToScopeIndex(from);
                long adirect_idx_to = adapterToScopeIndex((from + toLoad) - 1);
                data = this.m_ds.getRange(adirect_idx, adirect_idx_to);
            }
            // When the range runs past the end and the data source has nothing for it, a range of
            // two thirds of the length is tried instead.
            if (allowFromPlusLengthBeyondEnd && (null == data))
            {
                synchronized (this.m_syncUpdateData)
                {
                    long adirect_idx_to = adapterToScopeIndex((from + (2 * toLoad) / 3) - 1);
                    data = this.m_ds.getRange(adirect_idx, adirect_idx_to);
                }
            }
            if ((null != data) && (data.size() >= toLoad))
            {
                boolean match = true;
                for (int i = 0, count = data.size(); i < count; i++)
                {
                    if (this.m_data.get(this.m_dataOffset + adirect_idx) != data.get(i))
                    {
                        match = false;
                        break;
                    }
                    ++adirect_idx;
                }
                if (match)
                {
                    return 0;
                }
            }
            toGet = toLoad;
        }

        return (0 != toGet) ? toGet + missingCount : 0;
    }

    /**
     * Builds the error text from a caught throwable's message followed by its stack trace, or else
     * from the code and message.
     */
    protected static String commandErrorToString(final CommandError error)
    {
        StringBuilder msg = new StringBuilder();
        if (null != error.catchedThrowable)
        {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            error.catchedThrowable.printStackTrace(pw);
            msg.append(" exeception: ").append(error.catchedThrowable.getMessage()).append('\n').append(sw.toString());
        }
        else
        {
            msg.append(" code:").append(error.getCode()).append(", '").append(error.getMessage()).append('\'');
        }
        return msg.toString();
    }

    /**
     * Starts the head fetch entry when it has no promise yet and no prefetch is in the RUNNING
     * state. If _fetchData leaves the promise null, nothing was started, so the entry is dropped
     * and the next head is tried. An empty queue hands over to prefetchNext.
     */
    protected void fetchNext()
    {
        if (this.m_runningFetchQueue.isEmpty())
        {
            return;
        }
        RunningQueueEntry<T> toRun = this.m_runningFetchQueue.get(0);
        while (!this.m_beingDisposed && (null != toRun) && (null == toRun.promise) && !isPrefetchRunning())
        {
            _fetchData(toRun, false);
            if (null == toRun.promise)
            {
                synchronized (this.m_syncFetch)
                {
                    this.m_runningFetchQueue.remove(toRun);
                    if (this.m_runningFetchQueue.isEmpty())
                    {
                        toRun = null;
                    }
                    else
                    {
                        toRun = this.m_runningFetchQueue.get(0);
                    }
                }
            }
            else
            {
                // run is now active
                final RunningQueueEntry<T> rToRun = toRun;
                // One fetch runs at a time: once it has started the loop ends, and its settlement
                // removes the entry and calls fetchNext again.
                toRun.promise.then(d ->
                {
                    removeFetchEntryAndFetchNext(rToRun);
                    return null;
                }, err ->
                {
                    removeFetchEntryAndFetchNext(rToRun);
                    return null;
                });
                toRun = null;
            }
        }
        if (this.m_runningFetchQueue.isEmpty())
        {
            prefetchNext();
        }
    }

    /**
     * Runs when a fetch settles, on success or failure. A finished search-style fetch, with both
     * low flag bits set, that leaves the queue empty schedules a delayed refetch before the next
     * entry starts.
     */
    private void removeFetchEntryAndFetchNext(final RunningQueueEntry<T> rToRun)
    {
        if (!this.m_beingDisposed)
        {
            synchronized (this.m_syncFetch)
            {
                this.m_runningFetchQueue.remove(rToRun);
                if ((3 == (rToRun.cacheDataFlags & 3)) && this.m_runningFetchQueue.isEmpty())
                {
                    retryFetchSearchResults(rToRun, this.m_fetchDataRequestSeqNo, 0);
                }
            }
            fetchNext();
        }
    }

    /**
     * Refetches a finished search-style request after 750 ms, at most three times (count 0, 1 and
     * 2), each chained to the settlement of the previous one. A retry is dropped when a newer
     * fetchData call has happened, the queue is no longer empty or disposal has begun. The normal
     * fetch listener is swapped for one that also applies collection changes during the fetch.
     */
    private void retryFetchSearchResults(final RunningQueueEntry<T> rToRun, long requestSeqNo, int count)
    {
        deRegisterSearchScopeRetryChgHandler(rToRun);
        if (2 < count)
        {
            return;
        }

        N4Environment.getDelayExecutor().schedule(() ->
        {
            synchronized (this.m_syncFetch)
            {
                if ((requestSeqNo != this.m_fetchDataRequestSeqNo) //
                        || !this.m_runningFetchQueue.isEmpty() //
                        || this.m_beingDisposed)
                {
                    return;
                }

                _fetchData(rToRun, true);
                if (null != rToRun.promise)
                {
                    deRegisterChgHandler(rToRun);
                    registerSearchScopeRetryChgHandler(rToRun);
                    rToRun.promise.then(d ->
                    {
                        retryFetchSearchResults(rToRun, requestSeqNo, count + 1);
                        return null;
                    }, err ->
                    {
                        retryFetchSearchResults(rToRun, requestSeqNo, count + 1);
                        return null;
                    });
                }
            }
        }, 750, TimeUnit.MILLISECONDS);
    }

    /**
     * The base code treats toRun.promise still being null afterwards as nothing started;
     * forceFetchData is passed true only by search retries.
     */
    abstract protected void _fetchData(final RunningQueueEntry<T> toRun, boolean forceFetchData);

    /**
     * Queues the prefetch entries the subclass computes for a fetched range. When two come back
     * for an upward fetch, their order is swapped so the other one runs first.
     */
    protected void triggerPrefetch(final TriggerPrefetchParameters fetchParameters, boolean forceFetchWith) //
    {
        if (this.m_beingDisposed)
        {
            return;
        }

        List<RunningPrefetchQueueEntry<T>> prefetchEntries = new ArrayList<>();
        calculatePrefetchEntries(prefetchEntries, fetchParameters, forceFetchWith);

        if (!prefetchEntries.isEmpty())
        {
            if ((2 == prefetchEntries.size()) && !fetchParameters.fetchDown)
            {
                prefetchEntries.add(prefetchEntries.remove(0));
            }
            synchronized (this.m_syncPrefetch)
            {
                int insertAt = 0;
                int queueCount;

                if (!this.m_runningPrefetchQueue.isEmpty())
                {
                    RunningPrefetchQueueEntry<T> startEntry = this.m_runningPrefetchQueue.get(0);
                    boolean runNewPrefetch = false;
                    // A new entry equal in range and direction to the head transaction is dropped,
                    // and the head stays untouched. Otherwise a head still QUEUED is cancelled and
                    // reset so it can run again later. A head already dispatched stays first, and
                    // the new entries go behind it.
                    if (startEntry.promise instanceof TransactionRecordPromise)
                    {
                        TransactionRecordPromise trp = (TransactionRecordPromise) startEntry.promise;
                        for (int i = 0, count = prefetchEntries.size(); i < count; ++i)
                        {
                            RunningPrefetchQueueEntry<T> entry = prefetchEntries.get(i);
                            if ((startEntry.fetchFrom == entry.fetchFrom) && (startEntry.fetchToOrLength == entry.fetchToOrLength)
                                    && (startEntry.fetchDir == entry.fetchDir))
                            {
                                // same PF == ignore this request
                                prefetchEntries.remove(i);
                                runNewPrefetch = true;
                                break;
                            }
                        }
                        if (!runNewPrefetch)
                        {
                            switch (trp.getTransactionRecordState())
                            {
                            case COMPLETED:
                            case RUNNING:
                            case FAILED:
                            case CANCELED:
                                // it is dispatched == cancel nothing, insert idx to 1
                                insertAt = 1;
                                break;

                            case QUEUED:
                                deRegisterChgHandler(startEntry);
                                trp.cancelTransactionRecord();
                                startEntry.promise = null;
                                break;

                            default:
                                break;
                            }
                        }
                    }
                    // Queued entries duplicated by the new ones are removed, so each prefetch
                    // range appears only once, as the new copy.
                    if (!prefetchEntries.isEmpty())
                    {
                        int count = this.m_runningPrefetchQueue.size();
                        for (int i = 0; i < count; ++i)
                        {
                            RunningPrefetchQueueEntry<T> entry = this.m_runningPrefetchQueue.get(i);
                            boolean entryCancelled;

                            entryCancelled = false;
                            for (int j = 0, jcount = prefetchEntries.size(); j < jcount; ++j)
                            {
                                RunningPrefetchQueueEntry<T> testEntry = prefetchEntries.get(j);
                                if ((entry.fetchFrom == testEntry.fetchFrom) && (entry.fetchToOrLength == testEntry.fetchToOrLength)
                                        && (entry.fetchDir == testEntry.fetchDir))
                                {
                                    entryCancelled = true;
                                    break;
                                }
                            }
                            if (entryCancelled)
                            {
                                this.m_runningPrefetchQueue.remove(i);
                                --i;
                                --count;
                            }
                        }
                    }
                }
                // The new entries go in at insertAt in run order, and the queue is cut back to
                // four entries from its tail.
                if (!prefetchEntries.isEmpty())
                {
                    this.m_runningPrefetchQueue.add(insertAt, prefetchEntries.get(0));
                    if (2 == prefetchEntries.size())
                    {
                        this.m_runningPrefetchQueue.add(insertAt + 1, prefetchEntries.get(1));
                    }
                    queueCount = this.m_runningPrefetchQueue.size();
                    while (4 < queueCount)
                    {
                        --queueCount;
                        this.m_runningPrefetchQueue.remove(queueCount);
                    }
                }
            }
            if (!prefetchEntries.isEmpty())
            {
                prefetchNext();
            }
        }
    }

    /**
     * A prefetch counts as running only in the RUNNING transaction state; queued or finished ones
     * do not hold back fetches.
     */
    private boolean isPrefetchRunning()
    {
        if (this.m_runningPrefetchQueue.isEmpty())
        {
            return false;
        }
        RunningPrefetchQueueEntry<T> entry = this.m_runningPrefetchQueue.get(0);
        return (entry.promise instanceof TransactionRecordPromise)
                && (TransactionState.RUNNING == ((TransactionRecordPromise) entry.promise).getTransactionRecordState());
    }

    /**
     * Starts the head prefetch only when it has not started and no fetch is queued, since fetches
     * take priority. When prefetchData returns true, the settlement of the promise it set does the
     * cleanup. A false result or an exception cleans the entry up at once.
     */
    private void prefetchNext()
    {
        RunningPrefetchQueueEntry<T> toRun;
        synchronized (this.m_syncPrefetch)
        {
            if (this.m_runningPrefetchQueue.isEmpty())
            {
                toRun = null;
            }
            else
            {
                toRun = this.m_runningPrefetchQueue.get(0);
            }
        }
        if (null == toRun)
        {
            return;
        }
        if ((null == toRun.promise) && this.m_runningFetchQueue.isEmpty())
        {
            boolean cleanUp = true;
            try
            {
                if (prefetchData(toRun))
                {
                    final RunningPrefetchQueueEntry<T> rToRun = toRun;
                    toRun.promise.then(d ->
                    {
                        refetchCleanUp(rToRun);
                        return null;
                    }, err ->
                    {
                        refetchCleanUp(rToRun);
                        return null;
                    });
                    cleanUp = false;
                }
            }
            catch (Exception e)
            {
                // a failed prefetch is just dropped from the queue
            }
            if (cleanUp)
            {
                refetchCleanUp(toRun);
            }
        }
    }

    /**
     * Removes a finished prefetch and its change listener, then continues with waiting fetches
     * first and with further prefetches only when no fetch is waiting.
     */
    private void refetchCleanUp(final RunningPrefetchQueueEntry<T> toRun)
    {
        if (!this.m_beingDisposed)
        {
            this.m_runningPrefetchQueue.remove(toRun);
            deRegisterChgHandler(toRun);
            N4Log.d(N4ScopeListUIAdapterBase.LOG_TAG, "Prefetch done.");
            if (!this.m_runningFetchQueue.isEmpty())
            {
                fetchNext();
            }
            else
            {
                prefetchNext();
            }
        }
    }

    /**
     * Fills prefetchEntries for a range; triggerPrefetch queues the first entry, and the second
     * too when exactly two are given.
     */
    abstract protected void calculatePrefetchEntries(List<RunningPrefetchQueueEntry<T>> prefetchEntries, TriggerPrefetchParameters fetchParameters,
            boolean forceFetchWith);

    /**
     * Listener tied to one fetch, prefetch or jump through its owner object, so
     * deRegisterChgHandler can remove it by identity. It ends m_inFetchDataEvent when the data
     * source reports the fetch as done.
     */
    protected class DSFetchChangeListener implements ChangeListener
    {
        private final Object m_owner;
        private final boolean m_isPrefetch;

        DSFetchChangeListener(Object owner, boolean isPrefetch)
        {
            this.m_isPrefetch = isPrefetch;
            this.m_owner = owner;
        }

        boolean isSameOwner(Object owner)
        {
            return (this.m_owner == owner);
        }

        @Override
        public void onChanged(final Event ev)
        {
            dsFetchChangeHandler(ev, this.m_isPrefetch);
        }
    }

    /**
     * Added as the first listener so that it sees each event before the others do.
     */
    protected void registerChgHandler(final Object owner, final boolean isPrefetch)
    {
        ChangeListener cl = new DSFetchChangeListener(owner, isPrefetch);
        this.m_ds.addChangeListenerAsFirst(cl);
    }

    /**
     * Removes every fetch listener registered for this exact owner object, compared by reference.
     */
    protected void deRegisterChgHandler(final Object owner)
    {
        this.m_ds.removeChangeListener(listener ->
        {
            if (listener instanceof N4ScopeListUIAdapterBase.DSFetchChangeListener)
            {
                return ((DSFetchChangeListener) listener).isSameOwner(owner);
            }
            return false;
        });
    }

    /**
     * Clears m_inFetchDataEvent on a finished fetch event; isPrefetch is not consulted.
     */
    private void dsFetchChangeHandler(final Event ev, final boolean isPrefetch)
    {
        if (this.m_beingDisposed)
        {
            return;
        }
        if (!this.m_inFetchDataEvent)
        {
            return;
        }
        if (ev instanceof DataSourceFetchedEvent)
        {
            if (((DataSourceFetchedEvent) ev).fetchDone)
            {
                this.m_inFetchDataEvent = false;
            }
        }
    }

    /**
     * Takes the place of the normal fetch listener during search retries. Besides closing the
     * fetch state, it applies collection changes that arrive while the fetch event is open, which
     * handleEvents would otherwise skip.
     */
    private class SearchScopeRetryFetchChangeListener implements ChangeListener
    {
        private final Object m_owner;

        SearchScopeRetryFetchChangeListener(Object owner)
        {
            this.m_owner = owner;
        }

        boolean isSameOwner(Object owner)
        {
            return (this.m_owner == owner);
        }

        @Override
        public void onChanged(Event ev)
        {
            if (N4ScopeListUIAdapterBase.this.m_beingDisposed)
            {
                return;
            }
            if (!N4ScopeListUIAdapterBase.this.m_inFetchDataEvent)
            {
                return;
            }

            if (ev instanceof DataSourceFetchedEvent)
            {
                if (((DataSourceFetchedEvent) ev).fetchDone)
                {
                    N4ScopeListUIAdapterBase.this.m_inFetchDataEvent = false;
                }
            }
            else if (ev instanceof CollectionChangeEvent)
            {
                N4ScopeListUIAdapterBase.this.handleCollectionChangeEvent((CollectionChangeEvent) ev);
            }
        }
    }

    private void registerSearchScopeRetryChgHandler(final Object owner)
    {
        ChangeListener cl = new SearchScopeRetryFetchChangeListener(owner);
        this.m_ds.addChangeListenerAsFirst(cl);
    }

    /**
     * Removes only retry listeners with this exact owner, leaving the normal fetch listeners
     * alone.
     */
    private void deRegisterSearchScopeRetryChgHandler(final Object owner)
    {
        this.m_ds.removeChangeListener(listener ->
        {
            if (listener instanceof N4ScopeListUIAdapterBase.SearchScopeRetryFetchChangeListener)
            {
                return ((SearchScopeRetryFetchChangeListener) listener).isSameOwner(owner);
            }
            return false;
        });
    }

    /**
     * Main data source listener; it does nothing once disposal has started.
     */
    @Override
    public void onChanged(Event event)
    {
        if (this.m_beingDisposed)
        {
            return;
        }
        handleEvents(event);
    }

    /**
     * The subclass finishes a jump with the listener key it must deregister and the holder it must
     * settle.
     */
    abstract protected void handleJumpToResult(DataSource.JumpToResult<T> jTRes, final Object chgHandlerKey,
            final PromiseHolder<FetchDataResult, String> jumpToPh);

    /**
     * Returns a promise when the range can be served from loaded data, or null so that fetchData
     * queues a real fetch.
     */
    abstract protected Promise<FetchDataResult, String> fetchDataAvailable(final long fromIndex, final int count, final boolean fetchDown);

    /**
     * Copies the data source items for scope indexes fromIndex..toIndex into the cache. For cached
     * items inside the visible window that changed by identity, it reports REMOVED when the item
     * is gone, MODIFIED when the new item has the same ID, and REPLACED otherwise. MODIFIED
     * carries the new item, the other two the old one, and all events go out after the cache is
     * updated.
     */
    protected void handleLoadedData(final long fromIndex, final long toIndex, final boolean checkTrailing)
    {
        long min = this.m_adapter.getWindowStartIndex();
        long windowSize = this.m_adapter.getWindowSize();
        long currEnd = min + windowSize;
        List<N4ListUIDataAdapterEvent> events = new ArrayList<>();
        long idx;
        long eventIdx;
        for (idx = fromIndex; idx <= toIndex; ++idx)
        {
            T elem = this.m_ds.get(idx);
            T oldElem = this.m_data.get(idx);

            if (null != oldElem)
            {
                eventIdx = scopeToAdapterIndex(idx, false);
                if ((min <= eventIdx) && (eventIdx < currEnd) && (oldElem != elem))
                {
                    N4ListUIDataAdapterEventType evntType;
                    if (null == elem)
                    {
                        evntType = N4ListUIDataAdapterEventType.REMOVED;
                    }
                    else if (elem.getID().equals(oldElem.getID()))
                    {
                        evntType = N4ListUIDataAdapterEventType.MODIFIED;
                    }
                    else
                    {
                        evntType = N4ListUIDataAdapterEventType.REPLACED;
                    }
                    events.add(new N4ListUIDataAdapterEvent(evntType, eventIdx,
                            (N4ListUIDataAdapterEventType.MODIFIED == evntType) ? elem : oldElem));
                }
            }

            this.m_data.set(idx, elem);
        }
        // For ungrouped scopes whose range reaches the data source's last item, cached items after
        // it, up to one window past fromIndex, are outdated. Visible ones are reported REMOVED,
        // and keys from the first to the last one found are deleted. Example: 20 items, 10..19
        // loaded, window 15: keys 20..24 are checked.
        if (checkTrailing)
        {
            if (!this.m_scope.isGroupedScope())
            {
                long dsSize = this.m_ds.getNumberOfItems();
                if (toIndex + 1 == dsSize)
                {
                    // check for items at end not contained in currents fetch
                    long checkNoDataToIdx = fromIndex + windowSize - 1;

                    long removeStart = -1;
                    long removeEnd = -1;
                    for (idx = toIndex + 1; idx <= checkNoDataToIdx; ++idx)
                    {
                        T elem = this.m_data.get(idx);
                        if (null != elem)
                        {
                            eventIdx = scopeToAdapterIndex(idx, false);
                            if ((min <= eventIdx) && (eventIdx < currEnd))
                            {
                                if (null != elem)
                                {
                                    events.add(new N4ListUIDataAdapterEvent(N4ListUIDataAdapterEventType.REMOVED, eventIdx, elem));
                                }
                            }

                            if (-1 == removeStart)
                            {
                                removeStart = idx;
                            }
                            removeEnd = idx;
                        }
                    }
                    if ((-1 != removeStart) && (-1 != removeEnd))
                    {
                        for (idx = removeStart; idx <= removeEnd; ++idx)
                        {
                            this.m_data.delete(idx);
                        }
                    }
                }
            }
        }
        for (N4ListUIDataAdapterEvent evnt : events)
        {
            N4Log.d(N4ScopeListUIAdapterBase.LOG_TAG, "send Event for " + evnt.type);
            this.m_adapter.callOnChange(evnt);
        }
    }

    /**
     * Rebuilds m_scopeGroups from the data source markers and sums the capped item counts. The sum
     * becomes m_calculatedSize only when all groups are known, because the markers cover every
     * group or the source is an axis source; otherwise size() computes it again later.
     */
    protected void handleLoadedGroups(Object lastGroupValue, final long countGroupsRequested, final boolean checkAtEnd)
    {
        List<Marker> markers = this.m_ds.getMarkers();
        boolean allowCheckAtEnd = (this.m_ds.getNumberOfGroups() == markers.size());
        List<GroupInfo> grps = new ArrayList<>(markers.size());
        int maxItemsPerGroup = this.m_scope.getMaxItemsPerGroup();
        long totalSize = 0;
        for (Marker marker : markers)
        {
            grps.add(marker.getGroup());
            if (marker.hasItems())
            {
                long total = marker.getTotal();
                total = (0 < maxItemsPerGroup) ? Math.min(total, maxItemsPerGroup) : total;
                totalSize += total;
            }
        }
        // With empty groups shown and fixed group definitions (no axis), definitions without a
        // marker are inserted as empty groups in definition order. Example: definitions A, B, C, D
        // with markers for B and D give A (empty), B, C (empty), D. Trailing definitions are
        // appended only when all groups are loaded.
        if (this.m_showEmptyGroups && (null != this.m_scope.getGroupByConfiguration())
                && (null == this.m_scope.getGroupByConfiguration().getAxis()))
        {
            DataList<GroupDefinition> groups = this.m_scope.getGroupByConfiguration().getGroups();
            if ((0 < groups.size()) && (grps.size() < groups.size()))
            {
                // insert empty grps && detect grps at end
                int count = grps.size();
                int i = 0;
                int gi = 0;
                while (i < count)
                {
                    GroupDefinition groupGef = groups.get(gi);
                    GroupInfo g = grps.get(i);
                    while (!groupGef.getIdentifier().equals(g.groupValue))
                    {
                        grps.add(i, new GroupInfo(groupGef.getIdentifier(), 0, 0));
                        ++gi;
                        ++i;
                        ++count;
                        groupGef = groups.get(gi);
                    }
                    ++i;
                    ++gi;
                }
                if (allowCheckAtEnd)
                {
                    if (this.m_ds.getNumberOfGroups() < groups.size())
                    {
                        for (int gcount = groups.size(); gi < gcount; ++gi)
                        {
                            GroupDefinition groupGef = groups.get(gi);
                            grps.add(i, new GroupInfo(groupGef.getIdentifier(), 0, 0));
                            ++i;
                        }
                    }
                }
            }
        }

        // Both low type bits mark an axis data source. Its empty groups come from
        // addAxisEmptyGroups; when empty groups are hidden, checkForMoreGroupsAfter may extend the
        // total instead. checkForDataOffset then sees the final list.
        if (3 == (this.m_ds.getDataSourceType() & 3))
        {
            if (this.m_showEmptyGroups)
            {
                grps = addAxisEmptyGroups(grps, lastGroupValue, (int) countGroupsRequested, checkAtEnd);
            }
            else
            {
                if (!markers.isEmpty())
                {
                    totalSize = checkForMoreGroupsAfter(totalSize, markers.get(markers.size() - 1).getGroup().groupValue);
                }
            }
            checkForDataOffset(grps);
            allowCheckAtEnd = true;
        }

        this.m_scopeGroups = grps;
        if (allowCheckAtEnd)
        {
            this.m_calculatedSize = totalSize;
        }
        else
        {
            this.m_calculatedSize = -1;
        }
    }

    /**
     * Hook returning the group value that lies idx steps from startValue for axis placeholders;
     * null, as here, adds no placeholder.
     */
    protected Object calcGroupValue(Object startValue, int idx, boolean checkAtEnd)
    {
        return null;
    }

    /**
     * Hook that receives the finished group list of an axis source; it does nothing here.
     */
    protected void checkForDataOffset(List<GroupInfo> grps)
    {
    }

    /**
     * Hook that may add the items of groups after lastGroupValue to totalSize; here the total is
     * returned unchanged.
     */
    protected long checkForMoreGroupsAfter(long totalSize, Object lastGroupValue)
    {
        return totalSize;
    }

    /**
     * Builds the group list of an axis source with empty groups shown, sorted by group value.
     * Empty groups already known are kept, and up to countGroupsRequested new ones from
     * calcGroupValue are added where missing. The loaded groups then replace entries of equal
     * value or are inserted in order.
     */
    private List<GroupInfo> addAxisEmptyGroups(List<GroupInfo> dsGrps, Object startValue, int countGroupsRequested, boolean checkAtEnd)
    {
        List<GroupInfo> grps;
        if (null != this.m_scopeGroups)
        {
            grps = new ArrayList<>(this.m_scopeGroups.size() + dsGrps.size() + countGroupsRequested);
            for (GroupInfo grp : this.m_scopeGroups)
            {
                if (0 == grp.size)
                {
                    grps.add(grp);
                }
            }
        }
        else
        {
            grps = new ArrayList<>(dsGrps.size() + countGroupsRequested);
        }
        Comparator<GroupInfo> dsGrpsCompare = new Comparator<GroupInfo>()
        {
            @SuppressWarnings("unchecked")
            @Override
            public int compare(GroupInfo gA, GroupInfo gB)
            {
                CompareToResult compRes = CompareHelper.compareValueTo(gA.groupValue, gB.groupValue);
                return (CompareToResult.EQUAL == compRes) ? 0 : ((CompareToResult.LESS == compRes) ? -1 : 1);
            }
        };
        // With checkAtEnd the step count starts at 1, which skips startValue itself.
        for (int n = 0, i = checkAtEnd ? 1 : 0; n < countGroupsRequested; ++n, ++i)
        {
            Object groupValue = calcGroupValue(startValue, i, checkAtEnd);
            if (null != groupValue)
            {
                GroupInfo grp = new GroupInfo(groupValue, 0, 0);
                int idx = Collections.binarySearch(grps, grp, dsGrpsCompare);
                // binarySearch returns minus the insertion point minus one when the value is
                // absent, so negating idx + 1 gives the insertion point; for example, -3 means
                // inserting at 2.
                if (0 > idx)
                {
                    idx += 1;
                    grps.add(-idx, grp);
                }
            }
        }
        for (GroupInfo grp : dsGrps)
        {
            int idx = Collections.binarySearch(grps, grp, dsGrpsCompare);
            if (0 > idx)
            {
                idx += 1;
                grps.add(-idx, grp);
            }
            else
            {
                grps.set(idx, grp);
            }
        }
        return grps;
    }

    /**
     * One requested range in the fetch queue. from and length can be trimmed or merged, while
     * origFrom and origLength keep the request as made and are -1 for split-off parts.
     * isLastRequest is cleared once a newer request arrives, and callbackPromiseHolder settles the
     * promise returned by fetchData.
     */
    protected static class RunningQueueEntry<T extends ReferenceableDataObject>
    {
        boolean isCanceled;
        Promise<?, ?> promise;
        long splitOffset;
        long origFrom;
        long from;
        int origLength;
        int length;
        boolean fetchDown;
        boolean isLastRequest;
        int cacheDataFlags;
        PromiseHolder<FetchDataResult, String> callbackPromiseHolder;

        RunningQueueEntry(final long from, final int length, final boolean fetchDown, int cacheDataFlags)
        {
            this.origFrom = from;
            this.from = from;
            this.origLength = length;
            this.length = length;
            this.fetchDown = fetchDown;
            this.isLastRequest = true;
            this.cacheDataFlags = cacheDataFlags;
            this.callbackPromiseHolder = new PromiseHolder<>();
        }

        /**
         * Splits off `length` items as a new entry, the first ones with fetchDown, else the last
         * ones. With fetchDown this entry then starts after them, and splitOffset records the shift
         * whenever the new start is above 0.
         */
        RunningQueueEntry<T> getSplitEntry(int length, boolean fetchDown)
        {
            RunningQueueEntry<T> splitEntry = new RunningQueueEntry<>(this.from, length, fetchDown, this.cacheDataFlags);
            if (fetchDown)
            {
                this.from += length;
                if (0 < this.from)
                {
                    this.splitOffset = length;
                }
            }
            else
            {
                splitEntry.from += this.length - length;
            }
            splitEntry.origFrom = -1;
            splitEntry.origLength = -1;

            return splitEntry;
        }
    }

    /**
     * One queued prefetch. Two entries with equal fetchFrom, fetchToOrLength and fetchDir count as
     * the same request in triggerPrefetch; fetchUnit is only stored for the subclass.
     */
    protected static class RunningPrefetchQueueEntry<T extends ReferenceableDataObject>
    {
        Promise<?, ?> promise;
        long fetchFrom;
        long fetchToOrLength;
        AxisQueryDirection fetchDir;
        Object fetchUnit;

        RunningPrefetchQueueEntry(long fetchFrom, long fetchToOrLength, AxisQueryDirection fetchDir, Object fetchUnit)
        {
            this.fetchFrom = fetchFrom;
            this.fetchToOrLength = fetchToOrLength;
            this.fetchDir = fetchDir;
            this.fetchUnit = fetchUnit;
        }

        /**
         * Without a given direction, a prefetch runs AFTER.
         */
        RunningPrefetchQueueEntry(long fetchFrom, long fetchToOrLength)
        {
            this(fetchFrom, fetchToOrLength, AxisQueryDirection.AFTER, null);
        }

        RunningPrefetchQueueEntry(long fetchFrom, long fetchToOrLength, AxisQueryDirection fetchDir)
        {
            this(fetchFrom, fetchToOrLength, fetchDir, null);
        }
    }

    /**
     * Range and direction that prefetches are computed from, taken either directly or from a fetch
     * entry's possibly trimmed range.
     */
    protected static class TriggerPrefetchParameters
    {
        final long from;
        final int length;
        final boolean fetchDown;

        TriggerPrefetchParameters(long from, int length, boolean fetchDown)
        {
            this.from = from;
            this.length = length;
            this.fetchDown = fetchDown;
        }

        TriggerPrefetchParameters(RunningQueueEntry<?> entry)
        {
            this.from = entry.from;
            this.length = entry.length;
            this.fetchDown = entry.fetchDown;
        }
    }

    /**
     * Starts the given prefetch and returns true once toRun.promise is set; false or an exception
     * makes prefetchNext drop the entry.
     */
    protected abstract boolean prefetchData(final RunningPrefetchQueueEntry<T> toRun);

    /**
     * Builds a list holding the shared placeholder once per index from fromIdx to lastIdx
     * inclusive; for example, 5..7 gives three slots.
     */
    @SuppressWarnings({ "unused", "unchecked" })
    private static <T> List<T> tempGetItems(long fromIdx, long lastIdx)
    {
        List<T> resList = new ArrayList<>((int) ((lastIdx - fromIdx) + 1));

        while (fromIdx <= lastIdx)
        {
            resList.add((T) N4ScopeListUIAdapterBase.m_tempItem);
            ++fromIdx;
        }
        return resList;
    }

    /**
     * Collection changes are skipped while a fetch event is open or while setIgnoreChangeEvents is
     * on; fetched events open and close that state.
     */
    private void handleEvents(final Event ev)
    {
        if (ev instanceof CollectionChangeEvent)
        {
            if (this.m_inFetchDataEvent)
            {
                return;
            }
            if (this.m_ignoreChangeEvents)
            {
                return;
            }
            handleCollectionChangeEvent((CollectionChangeEvent) ev);
        }
        else if (ev instanceof DataSourceFetchedEvent)
        {
            this.m_inFetchDataEvent = !((DataSourceFetchedEvent) ev).fetchDone;
        }
    }

    /**
     * Turns a data source change into cache updates and adapter events in three ways: item-level
     * modifications, a single change applied from another object, and whole-collection changes
     * with an empty selector. Events are collected under the data lock and sent after it is
     * released.
     */
    @SuppressWarnings("unchecked")
    private void handleCollectionChangeEvent(final CollectionChangeEvent colChgEvent)
    {
        // Modifications with an item selector update the cache in place. They are held back while
        // their root cause is a command that has not been processed and carries no changes.
        if ((CollectionChangeType.MODIFIED == colChgEvent.type) && DataSource.isDataSourceItemSelector(colChgEvent.selector))
        {
            // skipped while the root cause is a command that is neither processed nor has changes
            boolean pendingCommand = false;
            if (colChgEvent.rootCause instanceof CommandExecutionEvent)
            {
                CommandExecutionEvent cmdExeEvent = (CommandExecutionEvent) colChgEvent.rootCause;
                pendingCommand = !cmdExeEvent.wasProcessed && ((null == cmdExeEvent.changes) || (0 == cmdExeEvent.changes.size()));
            }
            if (!pendingCommand)
            {
                List<N4ListUIDataAdapterEvent> events = new ArrayList<>();
                synchronized (this.m_syncUpdateData)
                {
                    for (CollectionChangedItemsEntry entry : colChgEvent.items)
                    {
                        long index = entry.getIndex();
                        T value = (T) entry.value;
                        this.m_data.set(this.m_dataOffset + index, value);
                        long eventIdx = scopeToAdapterIndex(index, false);
                        events.add(new N4ListUIDataAdapterEvent(N4ListUIDataAdapterEventType.MODIFIED, eventIdx, value));
                    }
                }
                for (N4ListUIDataAdapterEvent evnt : events)
                {
                    this.m_adapter.callOnChange(evnt);
                }
            }
        }
        else if ((CollectionChangeType.MODIFIED == colChgEvent.type) && (colChgEvent.rootCause instanceof ChangeApplyToEvent)
                && (1 == colChgEvent.items.length))
        {
            // A single MODIFIED item caused by a ChangeApplyToEvent is written and reported the
            // same way, whatever its selector.
            CollectionChangedItemsEntry entry = colChgEvent.items[0];
            long index = entry.getIndex();
            N4ListUIDataAdapterEvent evnt;
            synchronized (this.m_syncUpdateData)
            {
                T value = (T) entry.value;
                this.m_data.set(this.m_dataOffset + index, value);
                long eventIdx = scopeToAdapterIndex(index, false);
                evnt = new N4ListUIDataAdapterEvent(N4ListUIDataAdapterEventType.MODIFIED, eventIdx, value);
            }
            this.m_adapter.callOnChange(evnt);
        }
        else if ((null == colChgEvent.selector) || (0 == colChgEvent.selector.length()))
        {
            N4ListUIDataAdapterEventType evntType = null;
            boolean totalChanged;
            // ADDED, REMOVED and REFRESHED change the total, MOVED and REPLACED keep it, and other
            // types lead to no events.
            switch (colChgEvent.type)
            {
            case ADDED:
                evntType = N4ListUIDataAdapterEventType.ADDED;
                totalChanged = true;
                break;
            case MOVED:
                evntType = N4ListUIDataAdapterEventType.MOVED;
                totalChanged = false;
                break;
            // REFRESHED sets no event type, so below it only resets the size and reports the total.
            case REFRESHED:
                totalChanged = true;
                break;
            case REMOVED:
                evntType = N4ListUIDataAdapterEventType.REMOVED;
                totalChanged = true;
                break;
            case REPLACED:
                evntType = N4ListUIDataAdapterEventType.REPLACED;
                totalChanged = false;
                break;
            default:
                totalChanged = false;
                break;
            }
            if (null == evntType)
            {
                if (totalChanged)
                {
                    synchronized (this.m_syncUpdateData)
                    {
                        this.m_calculatedSize = -1;
                    }
                    this.m_adapter.callOnTotalNumberOfItemsChanged(totalNumberOfItems());
                }
                return;
            }
            // For test scopes the group layout is reloaded from the scope before any positions are
            // mapped.
            if ((null == this.m_ds) && (this.m_scope instanceof N4TestScopeAPI))
            {
                this.m_scopeGroups = ((N4TestScopeAPI) this.m_scope).getGroups();
            }
            List<N4ListUIDataAdapterEvent> events = new ArrayList<>();
            synchronized (this.m_syncUpdateData)
            {
                // Each move maps both positions before the cache is touched; equal adapter
                // positions are reported as a modification.
                if (N4ListUIDataAdapterEventType.MOVED == evntType)
                {
                    for (CollectionChangedItemsEntry entry : colChgEvent.items)
                    {
                        long index = entry.getIndex();
                        long toIndex = (Long) entry.movedToIndexOrNewPositon;
                        long adapterToIndex = scopeToAdapterIndex(toIndex, false);
                        moveInData(scopeToAdapterIndex(index, false), adapterToIndex, index, toIndex, entry.value, events);
                    }
                }
                else
                {
                    // Groups are rebuilt before adding, so new items map with the new layout, and
                    // after removing, so removed items map with the old one.
                    if (N4ListUIDataAdapterEventType.ADDED == evntType)
                    {
                        checkForChangedGroups();
                    }
                    this.m_calculatedSize = -1;
                    int itemCount = colChgEvent.items.length;
                    CollectionChangedItemsEntry[] entries;
                    if ((N4ListUIDataAdapterEventType.REMOVED == evntType) && (1 < itemCount))
                    {
                        // remove from the highest index downwards
                        entries = new CollectionChangedItemsEntry[itemCount];
                        System.arraycopy(colChgEvent.items, 0, entries, 0, itemCount);
                        Arrays.sort(entries, (entryA, entryB) ->
                        {
                            long diff = entryA.getIndex() - entryB.getIndex();
                            return (0 == diff) ? 0 : ((0 > diff) ? 1 : -1);
                        });
                    }
                    else
                    {
                        entries = colChgEvent.items;
                    }
                    // Each adapter position is computed before the cache changes. REPLACED only
                    // reports the old value and leaves the cache as it is.
                    for (CollectionChangedItemsEntry entry : entries)
                    {
                        long index = entry.getIndex();
                        long eventIdx = scopeToAdapterIndex(index, false);
                        N4Log.d(N4ScopeListUIAdapterBase.LOG_TAG, "Event for " + evntType + ", newA: " + eventIdx);
                        if (N4ListUIDataAdapterEventType.REMOVED == evntType)
                        {
                            delFromData(eventIdx, index, entry.oldValue, events);
                        }
                        else if (N4ListUIDataAdapterEventType.REPLACED == evntType)
                        {
                            events.add(new N4ListUIDataAdapterEvent(evntType, eventIdx, (ReferenceableDataObject) entry.oldValue));
                        }
                        else
                        {
                            addToData(eventIdx, index, entry.value, events);
                        }
                    }
                    if (N4ListUIDataAdapterEventType.REMOVED == evntType)
                    {
                        checkForChangedGroups();
                    }
                }
            }
            for (N4ListUIDataAdapterEvent evnt : events)
            {
                N4Log.d(N4ScopeListUIAdapterBase.LOG_TAG, "send Event for " + evnt.type);
                this.m_adapter.callOnChange(evnt);
            }
            // Listeners get the raw data source count, which can differ from size().
            if (totalChanged)
            {
                this.m_adapter.callOnTotalNumberOfItemsChanged(totalNumberOfItems());
            }
        }
    }

    /**
     * Brings m_scopeGroups in line with the markers of a grouped data source and resets the cached
     * size. Without empty groups the list mirrors the markers, and the old list stays when there
     * are none. With empty groups, a first list is taken from the markers, and an empty marker
     * list turns every known group into an empty one.
     */
    private void checkForChangedGroups()
    {
        if ((null == this.m_ds) || (0 == (1 & this.m_ds.getDataSourceType())))
        {
            return;
        }
        List<Marker> markers = this.m_ds.getMarkers();
        if (!this.m_showEmptyGroups)
        {
            if (!markers.isEmpty())
            {
                List<GroupInfo> grps = new ArrayList<>(markers.size());
                for (Marker marker : markers)
                {
                    grps.add(marker.getGroup());
                }
                this.m_scopeGroups = grps;
            }
        }
        else if ((null == this.m_scopeGroups) && !markers.isEmpty())
        {
            List<GroupInfo> grps = new ArrayList<>(markers.size());
            for (Marker marker : markers)
            {
                grps.add(marker.getGroup());
            }
            this.m_scopeGroups = grps;
        }
        else if ((null != this.m_scopeGroups) && markers.isEmpty())
        {
            // keep all groups, but as empty ones
            ListIterator<GroupInfo> iter = this.m_scopeGroups.listIterator();
            while (iter.hasNext())
            {
                GroupInfo grp = iter.next();
                iter.set(new GroupInfo(grp.groupValue, 0, 0));
            }
        }
        else if (null != this.m_scopeGroups)
        {
            // With groups known and markers present, the new list starts from the markers. Former
            // groups missing from it come back as empty groups, placed by binary search in group
            // definition order when definitions exist, or else by comparing group values.
            GroupByConfiguration groupByConfiguration = this.m_scope.getGroupByConfiguration();
            Comparator<GroupInfo> grpsCompare;
            if ((null != groupByConfiguration.getGroups()) && (0 < groupByConfiguration.getGroups().size()))
            {
                List<Object> groupIds = new ArrayList<>();
                for (GroupDefinition groupDef : groupByConfiguration.getGroups())
                {
                    groupIds.add(groupDef.getIdentifier());
                }
                grpsCompare = (gA, gB) ->
                {
                    int idxA = groupIds.indexOf(gA.groupValue);
                    int idxB = groupIds.indexOf(gB.groupValue);
                    return (idxA == idxB) ? 0 : ((idxA < idxB) ? -1 : 1);
                };
            }
            else
            {
                grpsCompare = new Comparator<GroupInfo>()
                {
                    @SuppressWarnings("unchecked")
                    @Override
                    public int compare(GroupInfo gA, GroupInfo gB)
                    {
                        CompareToResult compRes = CompareHelper.compareValueTo(gA.groupValue, gB.groupValue);
                        return (CompareToResult.EQUAL == compRes) ? 0 : ((CompareToResult.LESS == compRes) ? -1 : 1);
                    }
                };
            }
            List<GroupInfo> grps = new ArrayList<>(markers.size() + this.m_scopeGroups.size());
            for (Marker marker : markers)
            {
                grps.add(marker.getGroup());
            }
            for (int i = 0, count = this.m_scopeGroups.size(); i < count; ++i)
            {
                GroupInfo grp = this.m_scopeGroups.get(i);
                int idx = Collections.binarySearch(grps, grp, grpsCompare);
                if (0 > idx)
                {
                    idx += 1;
                    grps.add(-idx, new GroupInfo(grp.groupValue, 0, 0));
                }
            }
            this.m_scopeGroups = grps;
        }
        this.m_calculatedSize = -1;
    }

    /**
     * Moves a cached item to its new scope key and reports MOVED with both adapter positions. When
     * the adapter position does not change, the item is written in place and reported MODIFIED.
     */
    @SuppressWarnings("unchecked")
    private void moveInData(long adapterFromIndex, long adapterToIndex, long scopeFromIndex, long scopeToIndex, Object value,
            List<N4ListUIDataAdapterEvent> events)
    {
        T elem = (T) value;
        if (adapterFromIndex != adapterToIndex)
        {
            if (null != this.m_data)
            {
                this.m_data.delete(this.m_dataOffset + scopeFromIndex);
                this.m_data.add(this.m_dataOffset + scopeToIndex, elem);
            }
            events.add(new N4ListUIDataAdapterEvent(N4ListUIDataAdapterEventType.MOVED, adapterFromIndex, elem, adapterToIndex));
        }
        else
        {
            if (null != this.m_data)
            {
                this.m_data.set(this.m_dataOffset + scopeToIndex, elem);
            }
            events.add(new N4ListUIDataAdapterEvent(N4ListUIDataAdapterEventType.MODIFIED, adapterToIndex, elem));
        }
    }

    /**
     * Puts the new item into the cache at its scope key and queues an ADDED event for the adapter
     * position.
     */
    @SuppressWarnings("unchecked")
    private void addToData(long adapterNewIndex, long scopeNewIndex, Object value, List<N4ListUIDataAdapterEvent> events)
    {
        T elem = (T) value;
        if (null != this.m_data)
        {
            this.m_data.add(this.m_dataOffset + scopeNewIndex, elem);
        }
        events.add(new N4ListUIDataAdapterEvent(N4ListUIDataAdapterEventType.ADDED, adapterNewIndex, elem));
    }

    /**
     * Deletes the cache key and queues a REMOVED event carrying the old value.
     */
    private void delFromData(long adapterFromIndex, long scopeFromIndex, Object value, List<N4ListUIDataAdapterEvent> events)
    {
        ReferenceableDataObject elem = (ReferenceableDataObject) value;
        if (null != this.m_data)
        {
            this.m_data.delete(this.m_dataOffset + scopeFromIndex);
        }
        events.add(new N4ListUIDataAdapterEvent(N4ListUIDataAdapterEventType.REMOVED, adapterFromIndex, elem));
    }

    /**
     * No iteration is offered; callers get null.
     */
    @Override
    public Iterable<T> getIterable()
    {
        return null;
    }

    /**
     * Returns the cached item under the first key of the cache's key iterator, or null when
     * nothing is cached or for test scopes.
     */
    @Override
    public T getFirstAvailableItem()
    {
        if ((null != this.m_data) && (0 < this.m_data.size()))
        {
            return this.m_data.get(this.m_data.getKeyIter().next());
        }
        return null;
    }

    /**
     * Same for the last key; a null last key gives null.
     */
    @Override
    public T getLastAvailableItem()
    {
        if ((null != this.m_data) && (0 < this.m_data.size()))
        {
            Long lastKey = this.m_data.getKeyIter().last();
            if (null != lastKey)
            {
                return this.m_data.get(lastKey);
            }
        }
        return null;
    }

    /**
     * While set, handleEvents drops collection change events, but fetched events are still
     * tracked.
     */
    @Override
    public void setIgnoreChangeEvents(final boolean ignoreChangeEvents)
    {
        this.m_ignoreChangeEvents = ignoreChangeEvents;

    }

    /**
     * Packs the group index into the low 32 bits and the index within the group into the high 32
     * bits. Example: group 2, index 5 gives 5 shifted left by 32, or 2. A group index of -1 makes
     * the whole value -1, so both parts read back as -1.
     */
    private static long getAdapter2ScopeResult(int groupIdx, int indexInGroup)
    {
        return (groupIdx & 0xFFFFFFFF) | ((long) (indexInGroup & 0xFFFFFFFF) << 32);
    }

    private static int getGroupIndex(long result)
    {
        return (int) (result & 0xFFFFFFFF);
    }

    private static int getGroupIndexIn(long result)
    {
        return (int) ((result >> 32) & 0xFFFFFFFF);
    }

    /**
     * Loads through the test scope and copies its groups into m_scopeGroups, or clears them when
     * it has none. The result count is 0 when from plus length fits within size(). Otherwise it is
     * the size less length, or 0 when length reaches the size, minus from.
     */
    private void fetchDataFromTestScope(final PromiseHolder<FetchDataResult, String> ph, int from, int length)
    {
        N4TestScopeAPI ts = (N4TestScopeAPI) this.m_scope;
        ts.fetchData(from, length).then(new Promise.SuccessHandler<Void>()
        {
            @Override
            public Object success(Void input)
            {
                List<GroupInfo> groups = ts.getGroups();
                if (null != groups)
                {
                    if (null != N4ScopeListUIAdapterBase.this.m_scopeGroups)
                    {
                        N4ScopeListUIAdapterBase.this.m_scopeGroups = new ArrayList<>(groups);
                    }
                    else
                    {
                        N4ScopeListUIAdapterBase.this.m_scopeGroups = new ArrayList<>(groups);
                    }
                }
                else
                {
                    if (null != N4ScopeListUIAdapterBase.this.m_scopeGroups)
                    {
                        N4ScopeListUIAdapterBase.this.m_scopeGroups = null;
                    }
                }
                long countAvailable = 0;
                long size = N4ScopeListUIAdapterBase.this.size();
                if ((from + length) > size)
                {
                    if (length < size)
                    {
                        size = size - length;
                    }
                    else
                    {
                        size = 0;
                    }
                    countAvailable = size - from;
                }
                ph.resolve(new FetchDataResult(countAvailable, 0));
                return null;
            }
        }, new Promise.FailureHandler<String>()
        {
            @Override
            public Object failure(String error)
            {
                ph.reject(error);
                return null;
            }
        });
    }

    /**
     * Works like fetchDataFromTestScope, using the position the jump reports in place of from.
     */
    private void jumpToItemIDOnTestScope(final PromiseHolder<FetchDataResult, String> ph, String id, int length)
    {
        N4TestScopeAPI ts = (N4TestScopeAPI) this.m_scope;
        ts.jumpToItemID(id, length).then(new Promise.SuccessHandler<Integer>()
        {
            @Override
            public Object success(Integer pos)
            {
                List<GroupInfo> groups = ts.getGroups();
                if (null != groups)
                {
                    if (null != N4ScopeListUIAdapterBase.this.m_scopeGroups)
                    {
                        N4ScopeListUIAdapterBase.this.m_scopeGroups = new ArrayList<>(groups);
                    }
                    else
                    {
                        N4ScopeListUIAdapterBase.this.m_scopeGroups = new ArrayList<>(groups);
                    }
                }
                else
                {
                    if (null != N4ScopeListUIAdapterBase.this.m_scopeGroups)
                    {
                        N4ScopeListUIAdapterBase.this.m_scopeGroups = null;
                    }
                }
                long countAvailable = 0;
                long size = N4ScopeListUIAdapterBase.this.size();
                if ((pos + length) > size)
                {
                    if (length < size)
                    {
                        size = size - length;
                    }
                    else
                    {
                        size = 0;
                    }
                    countAvailable = size - pos;
                }
                ph.resolve(new FetchDataResult(countAvailable, 0));
                return null;
            }
        }, new Promise.FailureHandler<String>()
        {
            @Override
            public Object failure(String error)
            {
                ph.reject(error);
                return null;
            }
        });
    }
}
