/*
 * Maps a list UI's adapter indexes onto a scope whose groups are numeric axis units, fetching unit
 * ranges from the data source on demand. _fetchData derives a start unit and a unit count from an
 * adapter index and registers a change handler. On success it loads groups and items into the
 * shared buffer and offsets under m_syncUpdateData, then settles the entry's callback promise.
 * Jumps and prefetches follow the same load-then-notify pattern, and each of these handlers
 * reports a moved adapter offset through callOnAdapterStartMoved outside the lock. m_startUnit
 * anchors the axis: data before it is counted into m_dataOffset and m_adapterOffset, and indexes
 * before data index 0 are mapped back from it in whole groups.
 */
package com.n4.framework.view.util.listdataadapter;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.datasource.AxisUnitHelper;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.datasource.GroupInfo;
import com.n4.framework.model.datasource.Marker;
import com.n4.framework.model.query.AxisConfiguration;
import com.n4.framework.model.query.AxisQueryDirection;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ValueAxisConfiguration;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.CompareToResult;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.util.N4ListUIDataAdapter;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class N4ValueAxisScopeListUIAdapter<T extends ReferenceableDataObject> extends N4ScopeListUIAdapterBase<T> {
    //region -------------------- local Constants --------------------

    static {
        // The block size of 15 and its thirds (5 and 10) drive the missing-data thresholds in
        // calculatePrefetchEntries; getCorrectedFetchTo and calculatePrefetchEntries also use the
        // literals 15 and 10 directly, so a change here has to be mirrored there.
        LOG_TAG = N4ValueAxisScopeListUIAdapter.class.getSimpleName();
        PREFETCH_BLOCKSIZE = 15;
        PREFETCH_BLOCKSIZE_1_3 = 5;
        PREFETCH_BLOCKSIZE_2_3 = 10;
    }

    //endregion
    //region -------------------- local Fields --------------------

    private ValueAxisConfiguration m_axisConfig;
    /**
     * Axis unit that corresponds to data index 0; checkForDataOffset moves it back to the earliest
     * group loaded before it.
     */
    private Number m_startUnit;

    //endregion
    //region -------------------- local Constructors --------------------

    public N4ValueAxisScopeListUIAdapter(N4ListUIDataAdapter<T> adapter, Scope<T> scope) {
        super(adapter, scope, 5);

        // Both fields stay null when there is no data source.
        if (null != m_ds) {

            m_axisConfig = (ValueAxisConfiguration) m_scope.getGroupByConfiguration().getAxis();

            Object startUnit = m_scope.getInitialAxisStartUnit();
            // A non-numeric initial start unit falls back to 0 before it goes through
            // normalizeToUnit.
            m_startUnit = AxisUnitHelper.normalizeToUnit(startUnit instanceof Number ? (Number) startUnit : 0, m_axisConfig);
        }
    }

    //endregion
    //region -------------------- abstract ScopeListUIAdapter Implementation --------------------

    @Override
    public boolean setInitialStartUnit(Object newStart) {
        // The start can only be replaced while the data source reports -1 items and no fetch is
        // queued; otherwise false is returned and the current start stays.
        if ((newStart instanceof Number) && (-1 == m_ds.getNumberOfItems()) && m_runningFetchQueue.isEmpty()) {
            m_startUnit = AxisUnitHelper.normalizeToUnit((Number) newStart, m_axisConfig);
            return true;
        }
        return false;
    }

    @Override
    public boolean existsDataBeforeCurrentStart() {
        // Queries the data source with the unit one step below m_startUnit.
        return m_ds.hasBeforeAxisUnits(AxisUnitHelper.subUnitTo(m_startUnit, m_axisConfig, 1));
    }

    //endregion
    //region -------------------- abstract ScopeListUIAdapter Implementation --------------------

    @Override
    protected Promise<FetchDataResult, String> fetchDataAvailable(long index, int length, boolean withDataPad) {
        // The offset is read once, so both branches and the result use the same value even if
        // another thread changes the field.
        final long adapterOffset = m_adapterOffset;

        // Negative indexes address rows before the adapter start and are served only when the
        // adapter offset covers them, e.g. index -3 with offset 5 becomes adapter index 2.
        if (0 > index) {
            if ((0 != adapterOffset) && (adapterOffset >= -index)) {
                final long adapterIndex = index + adapterOffset;
                if (0 == hasMissingData(adapterIndex, length, false, false, false))
                    return Promise.when((new FetchDataResult(adapterIndex, adapterOffset)));
            }
        }
        else {
            if (0 == hasMissingData(index, length, false, false, false)) {
                long returnIdx = N4ListUIAdapterHelper.calcIndexOffest(index, length, this.size());
                return Promise.when((new FetchDataResult(returnIdx, adapterOffset)));
            }
        }

        // null, unlike a resolved promise, tells the caller that part of the range is missing and
        // a fetch is needed.
        return null;
    }

    @Override
    protected long checkForMoreGroupsAfter(long index, Object groupValue) {
        // With empty groups shown every index advances; otherwise the index stays put when the
        // data source has no unit after the next one.
        if (!m_showEmptyGroups) {
            Object nextGroupValue;
            // The next unit follows the axis direction: one unit lower on a descending axis, one
            // higher otherwise.
            if (AxisConfiguration.AxisDirection.DESCENDING == m_axisConfig.getAxisDirection())
                nextGroupValue = AxisUnitHelper.subUnitTo((Number) groupValue, m_axisConfig, 1);
            else
                nextGroupValue = AxisUnitHelper.addUnitTo((Number) groupValue, m_axisConfig, 1);
            if (!m_ds.hasAfterAxisUnits((Number) nextGroupValue))
                return index;
        }

        return index + 1;
    }

    @Override
    protected void checkForDataOffset(List<GroupInfo> scopeGroups) {
        if (scopeGroups.isEmpty())
            return;

        // A local limit of 0 means the scope's own per-group limit applies.
        final int maxItemsPerGroup = (0 == m_maxItemsPerGroup) ? m_scope.getMaxItemsPerGroup() : m_maxItemsPerGroup;

        Number dataOffsetStartUnit = m_startUnit;

        Number firstLoadedUnit = null;
        long scopeCount = 0;
        long adapterCount = 0;
        long itemCount;
        // Only a leading run of groups below the start unit is counted; the loop stops at the
        // first group that is not less. Example: start 10, groups 8 (size 3) and 9 (size 0), limit
        // 2: scopeCount 3, adapterCount 2 + 1 = 3, firstLoadedUnit 8.
        for (GroupInfo groupInfo : scopeGroups) {
            if (CompareToResult.LESS != CompareHelper.compareValueTo(groupInfo.groupValue, dataOffsetStartUnit))
                break;

            if (null == firstLoadedUnit) {
                firstLoadedUnit = (Number) groupInfo.groupValue;
            }

            if (0 < groupInfo.size) {
                scopeCount += groupInfo.size;
                itemCount = Math.min(maxItemsPerGroup, groupInfo.size);
            }
            else
                itemCount = 1;

            adapterCount += itemCount;
        }

        // Deltas are taken against what is already counted, so a second call with the same groups
        // yields 0 and changes nothing.
        long dataOffsetNew = scopeCount - m_dataOffset;
        long adapterOffsetNew = adapterCount - m_adapterOffset;

        // Offsets and the start unit only move when new adapter rows appeared before the start;
        // the buffer is shifted only when the scope-item delta is positive too.
        if (0 < adapterOffsetNew) {
            if (0 < dataOffsetNew)
                m_data.moveTo(0, dataOffsetNew);

            m_dataOffset += dataOffsetNew;
            m_adapterOffset += adapterOffsetNew;

            m_startUnit = firstLoadedUnit;
        }
    }

    @Override
    public void clearDataOffset(long dataOffsetDelta, long adapterOffsetDelta) {
        final long adapterOffset;
        // Offsets are clamped at 0 under the lock. Example: data offset 10, adapter offset 6,
        // deltas 4 and 2 give 6 and 4, and the adapter then receives (6, 4).
        synchronized (m_syncUpdateData) {
            m_dataOffset -= dataOffsetDelta;
            m_adapterOffset -= adapterOffsetDelta;
            if (0 > m_dataOffset)
                m_dataOffset = 0;
            if (0 > m_adapterOffset)
                m_adapterOffset = 0;

            adapterOffset = m_adapterOffset;
            // While rows remain before the start, the callback gets the whole remaining data
            // offset rather than the passed delta.
            if (0 < m_adapterOffset)
                dataOffsetDelta = m_dataOffset;
        }

        // The adapter is told outside the lock, and only if the adapter offset is still positive.
        if (0 < adapterOffset)
            m_adapter.callOnAdapterStartMoved(dataOffsetDelta, adapterOffset);
    }

    @Override
    protected Object calcGroupValue(Object groupValue, int steps, boolean isSubtract) {

        // Subtraction goes straight to subUnitTo even for 0 steps; only the additive path with 0
        // steps just normalizes the value.
        if (isSubtract)
            return AxisUnitHelper.subUnitTo((Number) groupValue, m_axisConfig, steps);

        if (0 == steps)
            return AxisUnitHelper.normalizeToUnit((Number) groupValue, m_axisConfig);

        return AxisUnitHelper.addUnitTo((Number) groupValue, m_axisConfig, steps);
    }

    @Override
    protected long getCorrectedFetchTo(long from, long length) {
        // Example: length 26 leaves 11 over a multiple of 15, so fetchTo becomes from + 30; length
        // 25 leaves 10 and stays from + 25.
        long fetchTo = from + length;
        // make Block multiply of the block size (15)
        // correct only > 2/3 of the block size
        long missCount = (long) Math.ceil(length % 15);
        if (10 < missCount)
            fetchTo += 15 - missCount;
        return fetchTo;
    }

    @Override
    protected void _fetchData(final RunningQueueEntry<T> entry, final boolean withWarmup)
    {
        // Cancellation is checked before anything is registered, so a canceled entry never starts
        // a fetch.
        if (entry.isCanceled) {
            entry.callbackPromiseHolder.reject(N4ListUIAdapterHelper.CANCELED);
            return;
        }

        final long from = entry.from;
        final long length = entry.length;
        final long origFrom = entry.origFrom;
        final int origLength = entry.origLength;

        // With -1 items the adapter index is used as the scope index and the length is not
        // rounded; otherwise the index is converted and the length rounded by getCorrectedFetchTo.
        boolean filledDataSource = -1 == m_ds.getNumberOfItems();
        long scopeFrom = filledDataSource ? from : this.adapterToScopeIndex(from);
        final Number unitFrom = this.getUnitFromAdapterIndex(from);
        long fetchLength = filledDataSource ? length :
                // make Block multiply of the block size
                getCorrectedFetchTo(0, length);

        if (0 < m_maxItemsPerGroup)
        {
            int scopeMaxItemsPerGroup = m_scope.getMaxItemsPerGroup();
            // Example: fetchLength 30, local limit 3 and scope limit 10 give (10 + 1) * 10 = 110.
            if (m_maxItemsPerGroup < scopeMaxItemsPerGroup)
            {
                // round the length up to whole pages of the scope's group size
                fetchLength = ((fetchLength / m_maxItemsPerGroup) + 1) * scopeMaxItemsPerGroup;
            }
        }
        final long fetchCount = fetchLength;

        // The change handler is removed again by the failure callback, by handleFetchDataResult
        // after loading, or after a synchronous throw below.
        registerChgHandler(entry, false);
        try {
            N4Log.d(LOG_TAG, "fetchAxisRange: " + unitFrom + ", count: " + fetchCount);
            // Bit 0 of cacheDataFlags selects the last argument of fetchAxisRange.
            entry.promise = m_ds.fetchAxisRange(unitFrom, fetchCount, AxisQueryDirection.AFTER,
                    0 == (entry.cacheDataFlags & 1) ? false : true);

            ((Promise<DataSource.AxisFetchResult<T>, ?>) entry.promise).then(axisFetchResult -> handleFetchDataResult(unitFrom, fetchCount, withWarmup, entry, origFrom, origLength, scopeFrom, filledDataSource, axisFetchResult),
                    reason -> {

                deRegisterChgHandler(entry);

                String reasonStr;
                // A canceled CommandError rejects with the shared CANCELED marker so callers can
                // tell cancellation from failure; other errors get a readable text.
                if (reason instanceof CommandError) {
                    CommandError cmdRes = (CommandError) reason;
                    if (cmdRes.canceled) {
                        reasonStr = N4ListUIAdapterHelper.CANCELED;
                    } else {
                        reasonStr = "CommandError: " + commandErrorToString(cmdRes);
                    }
                } else {
                    reasonStr = "Error: " + (null == reason ? "unknown" : reason.toString());
                }

                entry.callbackPromiseHolder.reject(reasonStr);
                return null;
            });
            // Returning here skips the fallback below, which runs only if starting the fetch
            // throws.
            return;
        }
        catch (Throwable th)
        {
            // fall through and resolve with the data that is already available
        }
        deRegisterChgHandler(entry);
        if (!entry.isCanceled) {
            long newOffset;
            // -1 in either original value means no window and offset 0; a window running past the
            // buffer end is pulled back to end there, e.g. buffer 20, origFrom 15, origLength 10
            // gives 20 - 10 - 15 = -5.
            if ((-1 == origFrom) || (-1 == origLength))
                newOffset = 0;
            else {
                long dataSize = m_data.size();
                if (origLength < dataSize)
                    if ((origFrom + origLength) > dataSize)
                        newOffset = (int) (dataSize - origLength - origFrom);
                    else
                        newOffset = 0;
                else
                    newOffset = 0;
            }
            entry.callbackPromiseHolder.resolve(new FetchDataResult(newOffset, 0));
        }
        else
            entry.callbackPromiseHolder.reject(N4ListUIAdapterHelper.CANCELED);
    }

    /**
     * Success step of _fetchData: loads the fetched units and settles the request entry. The
     * arguments are the values _fetchData computed when it started the fetch.
     */
    Object handleFetchDataResult(final Number unitFrom, final long fetchCount, final boolean withWarmup, final RunningQueueEntry<T> entry,
            final long origFrom, final int origLength, final long scopeFrom, final boolean filledDataSource, final DataSource.AxisFetchResult<T> axisFetchResult)
    {
                // After disposal the result is dropped without loading, deregistering or settling
                // the entry.
                if (m_beingDisposed) {
                    return null;
                }
                N4Log.d(LOG_TAG, "fetch done.");

                final long adapterFrom;
                final long adapterCount;
                final long dataFrom;
                final long dataCount;

                boolean isCanceled;
                long newDataOffset;
                long newAdapterOffset;

                // Offsets are read before and after loading so the adapter can be told by how much
                // the start moved.
                synchronized (m_syncUpdateData) {
                    adapterFrom = m_adapterOffset;
                    dataFrom = m_dataOffset;

                    // Groups for the fetched range are loaded even when no unit came back; items
                    // only when at least one did.
                    handleLoadedGroups(unitFrom, fetchCount, false);

                    if (0 < axisFetchResult.countUnits)
                        handleLoadedData(axisFetchResult, withWarmup);

                    adapterCount = m_adapterOffset;
                    dataCount = m_dataOffset;

                    deRegisterChgHandler(entry);

                    isCanceled = entry.isCanceled;
                    // Requests not flagged as last are rejected as canceled, up to 15 in a row;
                    // the counter resets when a request goes through, so the 16th such request in
                    // a row is served.
                    if (!isCanceled && !entry.isLastRequest && (15 > m_isLastRequestCnt)) {
                        m_isLastRequestCnt++;
                        isCanceled = true;
                    }
                    if (!isCanceled) {
                        long dataSize = m_data.size();

                        if ((-1 == origFrom) || (-1 == origLength))
                            newDataOffset = 0;
                        else {
                            // The offset is where the requested scope index lands now relative to
                            // where the caller asked, e.g. scopeFrom now at adapter index 12 for
                            // origFrom 10 gives 2.
                            long checkIndexStart = scopeToAdapterIndex(scopeFrom, false);
                            newDataOffset = checkIndexStart - origFrom;

                            // With empty groups shown, the shift is dropped when there are no
                            // markers, when it points back but unitFrom lies past the last
                            // marker's group, or forward but unitFrom lies before the first
                            // marker's group.
                            if ((0 != newDataOffset) && m_showEmptyGroups) {
                                List<Marker> markers = m_ds.getMarkers();

                                if (!markers.isEmpty()) {
                                    if (0 > newDataOffset) {
                                        Marker lastMarker = markers.get(markers.size() - 1);
                                        if (CompareToResult.GREATER == CompareHelper.compareValueTo(unitFrom, lastMarker.getGroup().groupValue)) {
                                            newDataOffset = 0;
                                        }
                                    } else {
                                        Marker firstMarker = markers.get(0);
                                        if (CompareToResult.LESS == CompareHelper.compareValueTo(unitFrom, firstMarker.getGroup().groupValue)) {
                                            newDataOffset = 0;
                                        }
                                    }
                                } else
                                    newDataOffset = 0;
                            }

                            if (0 < entry.splitOffset)
                                newDataOffset += entry.splitOffset;

                            // A window reaching past the buffer end is pulled back to end there;
                            // the last origLength slots are then scanned backwards, and at the
                            // first null slot the remaining count is added. Example: buffer 20,
                            // origFrom 15, origLength 10 gives -5, and 5 if slot 19 is null.
                            if (!m_showEmptyGroups) {

                                int lastIdx = origLength;
                                if ((lastIdx < dataSize) && ((origFrom + newDataOffset + lastIdx) > dataSize)) {
                                    newDataOffset = dataSize - lastIdx - origFrom;
                                    for (dataSize--; 0 < lastIdx; lastIdx--, dataSize--) {
                                        if (null == m_data.get(dataSize)) {
                                            newDataOffset += lastIdx;
                                            break;
                                        }
                                    }

                                } else if ((0 == origFrom) && (0 < newDataOffset))
                                    newDataOffset = 0;
                            }
                        }

                        m_isLastRequestCnt = 0;

                        // A positive adapter offset is returned as well and added to the data
                        // offset, so the caller's index accounts for rows before the start.
                        if (0 < m_adapterOffset) {
                            newAdapterOffset = m_adapterOffset;
                            newDataOffset += newAdapterOffset;
                        } else {
                            newAdapterOffset = 0;
                        }
                    } else {
                        newAdapterOffset = 0;
                        newDataOffset = 0;
                    }
                }

                // Notification happens outside the lock, with the deltas of both offsets caused by
                // this load.
                if (adapterFrom != adapterCount)
                    m_adapter.callOnAdapterStartMoved(dataCount - dataFrom, adapterCount - adapterFrom);

                // Canceled entries still advance the queue through fetchNext.
                if (isCanceled) {
                    entry.callbackPromiseHolder.reject(N4ListUIAdapterHelper.CANCELED);
                    fetchNext();
                }
                else {
                    // The prefetch is deferred 50 ms on the delay executor, while the queue
                    // advances and the callback resolves right away.
                    final TriggerPrefetchParameters params = new TriggerPrefetchParameters(entry);
                    N4Environment.getDelayExecutor().schedule(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            triggerPrefetch(params, filledDataSource);
                        }
                    }, 50, TimeUnit.MILLISECONDS);

                    fetchNext();

                    entry.callbackPromiseHolder.resolve(new FetchDataResult(newDataOffset, newAdapterOffset));
                }
                return null;
    }

    @Override
    protected void handleJumpToResult(DataSource.JumpToResult<T> jumpToResult, Object groupValue, final PromiseHolder<FetchDataResult, String> callbackPromiseHolder) {

        final long adapterFrom;
        final long adapterCount;
        final long dataFrom;
        final long dataCount;

        final long itemPosition;
        final TriggerPrefetchParameters params;

        synchronized (m_syncUpdateData) {
            adapterFrom = m_adapterOffset;
            dataFrom = m_dataOffset;

            // A jump is loaded as a whole group range: groups from the first jumped group value,
            // items from the first group's first item to the last group's last item.
            final long jumpGroupStartIdx = jumpToResult.firstGroupFirstItemIndex;
            final long jumpGroupEndIdx = jumpToResult.lastGroupLastItemIndex;
            handleLoadedGroups(jumpToResult.firstGroupValue, jumpToResult.groupCount, false);
            handleLoadedData(jumpGroupStartIdx, jumpGroupEndIdx, false);
            adapterCount = m_adapterOffset;
            dataCount = m_dataOffset;

            // The change handler for a jump is keyed by the group value, not by a queue entry.
            deRegisterChgHandler(groupValue);

            itemPosition = scopeToAdapterIndex(jumpToResult.itemIndex, false);
            long fetchFrom = scopeToAdapterIndex(jumpGroupStartIdx, false);
            long fetchTo = scopeToAdapterIndex(jumpGroupEndIdx, false);
            // The prefetch range spans the jumped groups in adapter indexes, inclusive at both
            // ends: 30 to 44 gives length 15.
            params = new TriggerPrefetchParameters(fetchFrom, (int) (fetchTo - fetchFrom + 1), true);
        }

        if (adapterFrom != adapterCount)
            m_adapter.callOnAdapterStartMoved(dataCount - dataFrom, adapterCount - adapterFrom);

        N4Environment.getDelayExecutor().schedule(new Runnable() {
            @Override
            public void run() {
                triggerPrefetch(params, false);
            }
        }, 50, TimeUnit.MILLISECONDS);

        fetchNext();

        // Resolves with the adapter position of the target item and an adapter offset of 0.
        callbackPromiseHolder.resolve(new FetchDataResult(itemPosition, 0));
    }

    @Override
    protected void calculatePrefetchEntries(List<RunningPrefetchQueueEntry<T>> entryList, TriggerPrefetchParameters params, boolean filledDataSource)
    {
        // With filledDataSource set and a range under 15, the look-ahead starts at index 15;
        // otherwise at the rounded end of the requested range.
        long fetchTo = filledDataSource && 15 > params.length ? 15 : getCorrectedFetchTo(params.from, params.length);
        long missCount;

        long from;

        if (0 > fetchTo) {
            // fetch last if smaller adapterOffset, its negative
            entryList.add(new RunningPrefetchQueueEntry<T>(fetchTo, PREFETCH_BLOCKSIZE, AxisQueryDirection.AFTER));
        }
        else {
            // The 15-row block after fetchTo is fetched only when more than 5 rows are missing,
            // starting at the missing tail: 8 missing gives from = fetchTo + 7 and length 8.
            missCount = hasMissingData(fetchTo, PREFETCH_BLOCKSIZE, true, false, false);
            if ((0 != missCount) && (missCount > PREFETCH_BLOCKSIZE_1_3)) {

                from = fetchTo + (PREFETCH_BLOCKSIZE - missCount);
                entryList.add(new RunningPrefetchQueueEntry<>(from, missCount, AxisQueryDirection.AFTER));
            }
        }

        // At index 0 or before it, the data source is asked for 15 units before m_startUnit;
        // otherwise the up to 15 rows before params.from are checked.
        if (0 != params.from) {
            if (0 > params.from) {
                entryList.add(new RunningPrefetchQueueEntry<T>(0, PREFETCH_BLOCKSIZE, AxisQueryDirection.BEFORE, m_startUnit));
            }
            else {
                from = params.from < PREFETCH_BLOCKSIZE ? 0 : params.from - PREFETCH_BLOCKSIZE;

                // Checks [from, params.from - 1]; e.g. params.from 40 checks 25 to 39, and 9
                // missing gives a BEFORE entry at 34 with length 9.
                missCount = hasMissingData(from, params.from - 1 - from + 1, true, true, false);
                if ((0 != missCount) && (missCount > PREFETCH_BLOCKSIZE_1_3)) {

                    fetchTo = params.from - (PREFETCH_BLOCKSIZE - missCount);

                    entryList.add(new RunningPrefetchQueueEntry<T>(fetchTo, missCount, AxisQueryDirection.BEFORE));
                }
            }
        }
        else {
            entryList.add(new RunningPrefetchQueueEntry<T>(0, PREFETCH_BLOCKSIZE, AxisQueryDirection.BEFORE, m_startUnit));
        }
    }

    @Override
    protected boolean prefetchData(RunningPrefetchQueueEntry<T> prefetchEntry) {
        // Entries built with an explicit unit, as the BEFORE entries at the start are, use it;
        // others derive the unit from their adapter index.
        Number unit = (Number) prefetchEntry.fetchUnit;
        if (null == unit)
            unit = getUnitFromAdapterIndex(prefetchEntry.fetchFrom);

        registerChgHandler(prefetchEntry, true);

        // Prefetches force a data-source block size of 1 before fetching.
        if (1 != m_ds.getBlockSize())
            m_ds.setBlockSize(1);

        N4Log.d(LOG_TAG, "prefetch data: " + unit + " (idx: " + prefetchEntry.fetchFrom + "), " + prefetchEntry.fetchToOrLength + ", dir: " + prefetchEntry.fetchDir);

        final Number number = unit;
        ((Promise<DataSource.AxisFetchResult<T>, ?>) (prefetchEntry.promise = m_ds.fetchAxisRange(unit, prefetchEntry.fetchToOrLength, prefetchEntry.fetchDir)))
                .then(axisFetchResult -> {

                      final long adapterFrom, dataFrom, adapterCount, dataCount;
                      synchronized (m_syncUpdateData) {
                          adapterFrom = m_adapterOffset;
                          dataFrom = m_dataOffset;

                          // The third argument is true only for BEFORE prefetches.
                          handleLoadedGroups(number, prefetchEntry.fetchToOrLength, AxisQueryDirection.BEFORE == prefetchEntry.fetchDir);

                          if (0 < axisFetchResult.countUnits)
                              handleLoadedData(axisFetchResult, false);

                          adapterCount = m_adapterOffset;
                          dataCount = m_dataOffset;
                      }

                      if (adapterFrom != adapterCount) {
                          m_adapter.callOnAdapterStartMoved(dataCount - dataFrom, adapterCount - adapterFrom);
                      }

                      return null;
                  }, Promise.emptyFailureHandler()
        );

        // Prefetch failures are swallowed by the empty failure handler, and the method reports the
        // prefetch as started in every case.
        return true;
    }

    //endregion
    //region -------------------- Overwritten AbstractList Methods --------------------

    @Override
    public boolean allowNegativeMovement() {
        // Negative adapter indexes are allowed; fetchDataAvailable and getUnitFromAdapterIndex map
        // them to rows before the start.
        return true;
    }

    //endregion
    //region -------------------- local Methods --------------------

    /**
     * Determines the axis unit to fetch for an adapter index.
     *
     * @param index adapterIndex
     * @return Unit für adapterIndex
     */
    private Number getUnitFromAdapterIndex(long index)
    {
        long dataIndex = m_dataOffset + index;

        // before data index 0: step back from the start unit by the number of whole groups gone back
        if (0 > dataIndex) {
            // Example with 3 rows per group: data index -7 gives 7 / 3 = 2 units back, while -2
            // gives 0 steps and the start unit itself; the integer division already truncates
            // before floor.
            Number startUnit = AxisUnitHelper.normalizeToUnit(m_startUnit, m_axisConfig);

            long gsMax = (0 == m_maxItemsPerGroup) ? m_scope.getMaxItemsPerGroup() : m_maxItemsPerGroup;

            long steps = (long) Math.floor(-dataIndex / gsMax);
            return (0 < steps) ? AxisUnitHelper.subUnitTo(startUnit, m_axisConfig, steps) : startUnit;
        }

        // Past the buffer with no groups loaded yet, the start unit is the only reference.
        if ((dataIndex >= m_data.size()) && ((null == m_scopeGroups) || m_scopeGroups.isEmpty()))
            return AxisUnitHelper.normalizeToUnit(m_startUnit, m_axisConfig);

        GroupInfo groupInfo;
        synchronized (m_syncUpdateData) {
            groupInfo = getGroupInfoOfIndex(index);
            // Past the buffer end, an index without a group falls back to the last loaded group.
            if ((null == groupInfo) && (dataIndex >= m_data.size()))
                groupInfo = m_scopeGroups.get(m_scopeGroups.size() - 1);
        }

        return (Number) groupInfo.groupValue;
    }

    private void handleLoadedData(DataSource.AxisFetchResult<T> fetchResult, boolean isBuffering) {
        // Finds the first marker whose group is not below the fetched start unit and loads items
        // for countUnits markers from there, clamped to the marker list; e.g. a match at marker 3
        // with countUnits 4 covers markers 3 to 6.
        List<Marker> markers = m_ds.getMarkers();
        int markerCount = markers.size();
        int markerIndex;

        for (markerIndex = 0; markerIndex < markerCount; markerIndex++) {
            Marker marker = markers.get(markerIndex);
            if (CompareToResult.LESS == CompareHelper.compareValueTo(marker.getGroup().groupValue, fetchResult.from))
                continue;

            long markerStart = marker.getFirstItemIndex();
            int indexEnd = (int) (markerIndex + fetchResult.countUnits);
            if (indexEnd > markerCount)
                indexEnd = markerCount;

            Marker lastMarker = markers.get(indexEnd - 1);
            // A last marker without items contributes only its first item index as the end.
            long markerEnd = lastMarker.hasItems() ? lastMarker.getLastItemIndex() : lastMarker.getFirstItemIndex();
            handleLoadedData(markerStart, markerEnd, isBuffering);
            // Only the first matching marker is used; if none matches, nothing is loaded.
            break;
        }
    }

    //endregion

}
