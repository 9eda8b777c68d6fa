/*
 * Presents a time-grouped data source as a flat, scrollable list whose rows can also lie before
 * the starting time unit. Adapter rows are mapped to DateTime axis units, and each fetch, jump or
 * prefetch asks the data source for a run of units from such a unit, then loads the returned
 * groups and items into the base class's data. Two counters, the data offset and the adapter
 * offset, count the items and rows that lie before the start unit. They are read and changed under
 * m_syncUpdateData, while the list adapter is told about start moves only after that lock is
 * released. Once the last queued fetch or a jump completes, a prefetch around the loaded range is
 * scheduled 50 ms later.
 */
package com.n4.framework.view.util.listdataadapter;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.datasource.AxisUnitHelper;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.datasource.GroupInfo;
import com.n4.framework.model.datasource.Marker;
import com.n4.framework.model.query.AxisConfiguration;
import com.n4.framework.model.query.AxisQueryDirection;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.TimeAxisConfiguration;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.CompareToResult;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.test.N4TestScopeAPI;
import com.n4.framework.view.util.N4ListUIDataAdapter;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A list adapter for scopes grouped by a time axis; the constructor casts the scope's group-by
 * axis to TimeAxisConfiguration, and every DateTime this class derives is normalized to, or
 * stepped by, that axis unit through AxisUnitHelper.
 */
public class N4TimeAxisScopeListUIAdapter<T extends ReferenceableDataObject> extends N4ScopeListUIAdapterBase<T> {

    // log tag and prefetch sizes are shared static settings of the base class
    static {
        LOG_TAG = N4TimeAxisScopeListUIAdapter.class.getSimpleName();
        // The values 15, 5 and 10 are a full prefetch block and its thirds;
        // calculatePrefetchEntries only queues a prefetch when more than the one-third value is
        // missing, while getCorrectedFetchTo uses the literals 15 and 10 rather than these fields.
        PREFETCH_BLOCKSIZE = 15;
        PREFETCH_BLOCKSIZE_1_3 = 5;
        PREFETCH_BLOCKSIZE_2_3 = 10;
    }

    /**
     * Axis unit the list starts at, kept normalized; getUnitFromAdapterIndex steps back from it
     * for rows before the loaded data, and checkForDataOffset replaces it with the earliest loaded
     * group that lies before it.
     */
    private DateTime m_startUnit;
    private TimeAxisConfiguration m_axisConfig;
    /**
     * Set once the first prefetch in the BEFORE direction has completed; until then
     * existsDataBeforeCurrentStart reports no earlier data without asking the data source.
     */
    private boolean m_isFirstPastPrefetchDone;

    public N4TimeAxisScopeListUIAdapter(N4ListUIDataAdapter<T> adapter, Scope<T> scope) {
        super(adapter, scope, 5);
        // Without a data source the axis configuration and start unit are left unset, so the
        // methods that use them depend on m_ds being present.
        if (null != m_ds) {
            m_axisConfig = (TimeAxisConfiguration) m_scope.getGroupByConfiguration()
                    .getAxis();
            // The scope's initial start unit is used only if it is a DateTime; any other value,
            // null included, falls back to a newly constructed DateTime, and either one is
            // normalized to the axis unit below.
            DateTime dtNow = scope.getInitialAxisStartUnit() instanceof DateTime
                    ? (DateTime) scope.getInitialAxisStartUnit()
                    : new DateTime();
            m_startUnit = AxisUnitHelper.normalizeToUnit(dtNow, m_axisConfig);
        }
    }

    @Override
    public boolean allowNegativeMovement() {
        return true;
    }

    @Override
    public boolean setInitialStartUnit(Object startUnit) {
        // The start unit can only be replaced while the item count is still unknown (-1) and no
        // fetch is queued; in any other state, or for a non-DateTime value, the call is ignored
        // and false tells the caller so.
        if (startUnit instanceof DateTime && -1 == m_ds.getNumberOfItems() && m_runningFetchQueue.isEmpty()) {
            m_startUnit = AxisUnitHelper.normalizeToUnit((DateTime) startUnit, m_axisConfig);
            return true;
        }
        return false;
    }

    @Override
    public boolean existsDataBeforeCurrentStart() {
        if (!m_isFirstPastPrefetchDone) return false;

        // Asks the data source whether units exist before the unit one step earlier than the start
        // unit.
        return m_ds.hasBeforeAxisUnits(AxisUnitHelper.subUnitTo(m_startUnit, m_axisConfig, 1));
    }

    /**
     * Removes the given item and row counts from the offsets, clamping each at zero, and reports
     * to the adapter only while some rows remain before the start. The reported values are the
     * remaining offsets, not the removed amounts: with offsets 20 and 8, clearing 5 and 3 leaves
     * 15 and 5, and the adapter receives (15, 5); clearing 20 and 8 leaves both at 0 and sends
     * nothing.
     */
    @Override
    public void clearDataOffset(long dataOffset, long adapterOffset) {
        long finalAdapterOffset;
        synchronized (m_syncUpdateData) {
            m_dataOffset -= dataOffset;
            m_adapterOffset -= adapterOffset;
            if (0 > m_dataOffset) m_dataOffset = 0;
            if (0 > m_adapterOffset) m_adapterOffset = 0;

            finalAdapterOffset = m_adapterOffset;
            if (0 < m_adapterOffset) {
                // The parameter is reused to carry the remaining data offset out of the lock.
                dataOffset = m_dataOffset;
            }
        }
        if (0 < finalAdapterOffset) {
            m_adapter.callOnAdapterStartMoved(dataOffset, finalAdapterOffset);
        }
    }

    /**
     * Answers without fetching when the requested rows are already loaded, returning a promise
     * already resolved with the result; it returns null whenever anything is missing, so the
     * caller must start a real fetch.
     */
    @Override
    protected Promise<FetchDataResult, String> fetchDataAvailable(long from, int length, boolean isClosedEnd) {
        // Read once so the check and the returned result use one value.
        long adapterOffset = m_adapterOffset;
        if (0 > from) {
            // A negative index addresses rows before the start and is only served from memory when
            // the adapter offset covers it: with offset 6, from -4 becomes row 2; with offset 3 it
            // is out of reach and null is returned.
            if (0 != adapterOffset && adapterOffset >= -from) {
                from = from + adapterOffset;
                long fLength = length;
                if(0 == hasMissingData(from, fLength, false, false, false)) {
                    FetchDataResult result = new FetchDataResult(from, adapterOffset);
                    return Promise.when(result);
                }
            }
        } else {
            long fFrom = from;
            long fLength = length;

            if(0 == hasMissingData(fFrom, fLength, false, false, false)) {
                // When the helper's index offset comes out zero while rows lie before the start,
                // the adapter offset is used in its place.
                long indexOffset = N4ListUIAdapterHelper.calcIndexOffest(fFrom, fLength, size());
                if (0 != adapterOffset && 0 == indexOffset) {
                    indexOffset += adapterOffset;
                }
                FetchDataResult result = new FetchDataResult(indexOffset, adapterOffset);
                return Promise.when(result);
            }
        }
        return null;
    }

    /**
     * Decides whether group counting continues past i: with empty groups shown it always advances,
     * otherwise it returns i unchanged when the data source has no units after the unit next to
     * lowerLimit, one step back on a descending axis and one step forward on an ascending one.
     */
    @Override
    protected long checkForMoreGroupsAfter(long i, Object lowerLimit) {
        if(!m_showEmptyGroups) {
            boolean hasSomethingAfter;
            DateTime ll = (DateTime) lowerLimit;
            if (AxisConfiguration.AxisDirection.DESCENDING == m_axisConfig.getAxisDirection()) {
                hasSomethingAfter = m_ds.hasAfterAxisUnits(AxisUnitHelper.subUnitTo(ll, m_axisConfig, 1));
            } else {
                hasSomethingAfter = m_ds.hasAfterAxisUnits(AxisUnitHelper.addUnitTo(ll, m_axisConfig, 1));
            }
            if (!hasSomethingAfter) return i;
        }
        return ++i;
    }

    /**
     * Recomputes the offsets from the groups lying before the start unit, where "before" means
     * GREATER on a descending axis and LESS on an ascending one. The scan stops at the first group
     * not before the start, so only a leading run counts. Each group adds its item count to the
     * data offset, and min(maxItems, size) rows, or one row when empty, to the adapter offset:
     * sizes 3, 0 and 12 with maxItems 5 give 15 items and 9 rows.
     */
    @Override
    protected void checkForDataOffset(List<GroupInfo> groups) {
        if(groups.isEmpty()) return;
        DateTime unit = m_startUnit;
        long newDataOffset = 0, newAdapterOffset = 0;
        DateTime newStartUnit = null;
        // A cap of zero on this adapter means the scope's own cap applies.
        int maxItems = m_maxItemsPerGroup == 0 ? m_scope.getMaxItemsPerGroup() : m_maxItemsPerGroup;

        CompareToResult invalidRelPos;
        if(AxisConfiguration.AxisDirection.DESCENDING == m_axisConfig.getAxisDirection()) {
            invalidRelPos = CompareToResult.GREATER;
        } else {
            invalidRelPos = CompareToResult.LESS;
        }

        for(GroupInfo gi : groups) {
            if(invalidRelPos != CompareHelper.compareValueTo(gi.groupValue, unit)) {
                break;
            }
            // The first matching group becomes the new start unit.
            if(null == newStartUnit) newStartUnit = (DateTime) gi.groupValue;
            int isize = gi.size;
            long gsize = 1;
            if(0 < isize) {
                newDataOffset += isize;
                gsize = Math.min(maxItems, isize);
            }
            newAdapterOffset += gsize;
        }
        long dataOffsetDiff = newDataOffset - m_dataOffset;
        long adapterOffsetDiff = newAdapterOffset - m_adapterOffset;

        // Offsets are only raised here; when the row count did not grow nothing changes, and
        // lowering them is left to clearDataOffset. The data list is moved only when the item
        // count grew as well.
        if(0 < adapterOffsetDiff) {
            if(0 < dataOffsetDiff) {
                m_data.moveTo(0, dataOffsetDiff);
            }
            m_dataOffset += dataOffsetDiff;
            m_adapterOffset += adapterOffsetDiff;
            m_startUnit = newStartUnit;
        }
    }

    /**
     * Derives the group value cntGroups units away from orgGroupVal. Only the forward case with
     * zero units normalizes; the backward case always goes through subUnitTo, even for zero.
     */
    @Override
    protected Object calcGroupValue(Object orgGroupVal, int cntGroups, boolean isBackward) {
        if(isBackward) {
            return AxisUnitHelper.subUnitTo((DateTime)orgGroupVal, m_axisConfig, cntGroups);
        }
        if(cntGroups == 0) {
            return AxisUnitHelper.normalizeToUnit((DateTime)orgGroupVal, m_axisConfig);
        }
        return AxisUnitHelper.addUnitTo((DateTime)orgGroupVal, m_axisConfig, cntGroups);
    }

    /**
     * The argument from only shifts the end; the rounding depends on length alone.
     */
    @Override
    protected long getCorrectedFetchTo(long from, long length) {
        long fetchTo = from + length;
        // round up to a full block of 15 when the remainder is above 10
        long modulo = (long) Math.ceil(length % 15);
        // With length 27 the remainder is 12, so three rows are added and the end becomes from +
        // 30; with length 23 the remainder is 8 and the end stays from + 23; exact multiples of 15
        // have remainder 0 and are kept.
        if(10 < modulo) {
            fetchTo += (15 - modulo);
        }
        return fetchTo;
    }

    /**
     * Starts the data-source fetch for a queued request; on success handleFetchDataResult settles
     * the entry, on error it is rejected with a readable message. A canceled entry is rejected
     * before anything is requested.
     */
    @Override
    protected void _fetchData(final RunningQueueEntry<T> reqEntry, final boolean isInitialCall) {
        if(reqEntry.isCanceled) {
            reqEntry.callbackPromiseHolder.reject(N4ListUIAdapterHelper.CANCELED);
            return;
        }
        final long forceType;

        long from = reqEntry.from;
        long length = reqEntry.length;

        // The request's original start and length are kept as forceType and forceLength; -1 in
        // either one makes the resulting target position 0.
        forceType = reqEntry.origFrom;
        final int forceLength = reqEntry.origLength;

        final long numberOfItems = m_ds.getNumberOfItems();
        final boolean isUnknownNumItems = -1 == numberOfItems;
        final long firstIdx = isUnknownNumItems ? from : adapterToScopeIndex(from);

        DateTime fetchUnit = getUnitFromAdapterIndex(from);

        long lengthAtFetch;
        Promise<DataSource.AxisFetchResult<T>, ?> promise;
        // With a known item count the length is rounded up by getCorrectedFetchTo(0, length); with
        // an unknown count it is taken as is.
        if (isUnknownNumItems) {
            lengthAtFetch = length;
        } else {
            lengthAtFetch = getCorrectedFetchTo(0, length);
        }

        // When this adapter shows fewer items per group than the scope holds, the fetch is widened
        // to whole scope groups: 15 rows with a cap of 5 against a scope cap of 20 gives (15 / 5 +
        // 1) * 20 = 80 items.
        if(0 < m_maxItemsPerGroup) {
            int scopeMaxItemsPerGroup = m_scope.getMaxItemsPerGroup();
            if(m_maxItemsPerGroup < scopeMaxItemsPerGroup) {
                lengthAtFetch = ((lengthAtFetch / m_maxItemsPerGroup) + 1)  * scopeMaxItemsPerGroup;
            }
        }
        final long fetchLength = lengthAtFetch;

        // The change handler is registered before the fetch starts and is deregistered in the
        // success step, the error handler and the fallback below.
        registerChgHandler(reqEntry, false);
        try {
            N4Log.d(LOG_TAG, "fetchAxisRange: " + fetchUnit.toISOString() + ", count: " + fetchLength);
            // Bit 1 of the request's cache flags becomes the last argument of fetchAxisRange.
            promise = m_ds.fetchAxisRange(fetchUnit, fetchLength, AxisQueryDirection.AFTER, 0 != (reqEntry.cacheDataFlags & 1));
            reqEntry.promise = promise;
            promise.then(result -> handleFetchDataResult(fetchUnit, fetchLength, isInitialCall, reqEntry, forceType, forceLength, firstIdx, isUnknownNumItems, result),
                    error -> {
                deRegisterChgHandler(reqEntry);
                String errMsg;
                if(error instanceof CommandError) {
                    CommandError cmdError = (CommandError) error;
                    errMsg = cmdError.canceled ? N4ListUIAdapterHelper.CANCELED : "CommandError: " + commandErrorToString(cmdError);
                } else {
                    errMsg = "Error: " + (null != error ? error.toString() : "unknown");
                }

                reqEntry.callbackPromiseHolder.reject(errMsg);
                return null;
            });
            return;

        } catch (Throwable t) {
            // proceed below
        }
        // Reached only when starting the fetch threw: the entry is not rejected but resolved with
        // a position computed from the loaded items. When the original range runs past them it is
        // shifted back: with 40 items, start 35 and length 10, targetFrom is (40 - 10) - 35 = -5;
        // otherwise it is 0. A request canceled meanwhile is rejected instead.
        deRegisterChgHandler(reqEntry);
        if (!reqEntry.isCanceled) {
            long isSize = m_data.size();
            long targetFrom;
            if (-1 == forceType || -1 == forceLength) {
                targetFrom = 0;
            } else if (forceLength < isSize && forceType + forceLength > isSize) {
                targetFrom = (isSize - forceLength) - forceType;
            } else {
                targetFrom = 0;
            }

            FetchDataResult result = new FetchDataResult(targetFrom, 0);
            reqEntry.callbackPromiseHolder.resolve(result);

        } else {
            reqEntry.callbackPromiseHolder.reject(N4ListUIAdapterHelper.CANCELED);
        }
    }

    /**
     * Success step of _fetchData: loads the fetched units and settles the request entry. The
     * arguments are the values _fetchData computed when it started the fetch.
     */
    Object handleFetchDataResult(final DateTime fetchUnit, final long fetchLength, final boolean isInitialCall, final RunningQueueEntry<T> reqEntry,
            final long forceType, final int forceLength, final long firstIdx, final boolean isUnknownNumItems, final DataSource.AxisFetchResult<T> result) {
                long adapterOffset, dataOffset;

                // After disposal the result is dropped and the request's promise is never settled.
                if (m_beingDisposed) return null;
                N4Log.d(LOG_TAG, "fetch done.");
                Marker lastMarker;
                long newAdapterOffset, newTargetFrom;
                long newDataOffset;
                boolean isCanceled;
                long diffDataOffset, diffAdapterOffset;
                long targetFrom;

                // Both offsets are snapshotted before loading so the differences reported to the
                // adapter cover exactly what this load changed.
                synchronized (m_syncUpdateData) {
                    adapterOffset = m_adapterOffset;
                    dataOffset = m_dataOffset;

                    // Groups are loaded before data, and data only when at least one unit came
                    // back.
                    handleLoadedGroups(fetchUnit, fetchLength, false);
                    if(0 < result.countUnits) {
                        handleLoadedData(result, isInitialCall);
                    }

                    newAdapterOffset = m_adapterOffset;
                    newDataOffset = m_dataOffset;
                    deRegisterChgHandler(reqEntry);
                    isCanceled = reqEntry.isCanceled;
                    if (!isCanceled) {
                        // A request that is not the last one queued is treated as canceled, up to
                        // 15 times in a row; the counter is cleared whenever a request is
                        // resolved, so after 15 dropped requests the next one is served even if it
                        // is not the last.
                        if(!reqEntry.isLastRequest) {
                            if (15 > m_isLastRequestCnt) {
                                isCanceled = true;
                                m_isLastRequestCnt++;
                            }
                        }
                    }
                    if(!isCanceled) {
                        long totSize = m_data.size();
                        if (-1 != forceType && -1 != forceLength) {
                            // The target is the adapter row of the request's first index minus its
                            // original start.
                            targetFrom = scopeToAdapterIndex(firstIdx, false) - forceType;

                            if (0 != targetFrom && m_showEmptyGroups) {
                                List<Marker> markers = m_ds.getMarkers();
                                if (!markers.isEmpty()) {
                                    CompareToResult compLess;
                                    CompareToResult compGreater;
                                    if (AxisConfiguration.AxisDirection.DESCENDING == m_axisConfig.getAxisDirection()) {
                                        compLess = CompareToResult.LESS;
                                        compGreater = CompareToResult.GREATER;
                                    } else {
                                        compGreater = CompareToResult.LESS;
                                        compLess = CompareToResult.GREATER;
                                    }
                                    // reset the offset when the fetch unit lies beyond the returned markers
                                    boolean isOutOfRange;
                                    // A negative target is checked against the last marker and any
                                    // other against the first; the LESS/GREATER pair swaps with
                                    // the axis direction so that "beyond" follows it. With no
                                    // markers at all the target is reset as well.
                                    if (0 > targetFrom) {
                                        lastMarker = markers.get(markers.size() - 1);
                                        isOutOfRange = compLess == CompareHelper.compareValueTo(fetchUnit, lastMarker.getGroup().groupValue);
                                    } else {
                                        lastMarker = markers.get(0);
                                        isOutOfRange = compGreater == CompareHelper.compareValueTo(fetchUnit, lastMarker.getGroup().groupValue);
                                    }
                                    if (isOutOfRange) {
                                        targetFrom = 0;
                                    }

                                } else {
                                    targetFrom = 0;
                                }
                            }

                            // For a request split into parts, the part's offset is added.
                            if (0 < reqEntry.splitOffset) {
                                targetFrom += reqEntry.splitOffset;
                            }

                            // Without empty groups, a target that would push the requested range
                            // past the loaded items is pulled back so the range ends at the last
                            // item. The loop then walks back over forceLength items from the end
                            // and, at the first null entry, adds the items not yet walked: with 50
                            // items, length 10 and a null at index 46, after passing 49, 48 and
                            // 47, 7 is added.
                            if (!m_showEmptyGroups) {
                                if (forceLength < totSize && forceType + targetFrom + forceLength > totSize) {
                                    targetFrom = (totSize - forceLength) - forceType;
                                    long ixPtr = totSize - 1;
                                    long item2change = forceLength;
                                    while (0 < item2change) {
                                        Object dataObject = m_data.get(ixPtr);
                                        if (dataObject == null) {
                                            targetFrom += item2change;
                                            break;
                                        }
                                        --item2change;
                                        --ixPtr;
                                    }
                                } else if (0 == forceType && 0 < targetFrom) {
                                    // A request starting at row 0 never gets a positive target.
                                    targetFrom = 0;
                                }
                            }
                        } else {
                            targetFrom = 0;
                        }

                        m_isLastRequestCnt = 0;
                        // Rows before the start are added to the target and also returned as the
                        // second result value.
                        if(0 < m_adapterOffset) {
                            newTargetFrom = m_adapterOffset;
                            targetFrom += newTargetFrom;
                        } else {
                            newTargetFrom = 0;
                        }
                    } else {
                        newTargetFrom = 0;
                        targetFrom = 0;
                    }
                    diffDataOffset = newDataOffset - dataOffset;
                    diffAdapterOffset = newAdapterOffset - adapterOffset;
                }
                // notify the adapter outside of the lock
                if (adapterOffset != newAdapterOffset) {
                    m_adapter.callOnAdapterStartMoved(diffDataOffset, diffAdapterOffset);
                }
                // Canceled or superseded entries are rejected, and the queue still advances with
                // fetchNext.
                if (isCanceled) {
                    reqEntry.callbackPromiseHolder.reject(N4ListUIAdapterHelper.CANCELED);
                    fetchNext();

                } else {
                    // Only the last request starts a prefetch, built from the entry and delayed by
                    // 50 ms on the shared delay executor.
                    if(reqEntry.isLastRequest) {
                        final TriggerPrefetchParameters params = new TriggerPrefetchParameters(reqEntry);


                        N4Environment.getDelayExecutor().schedule(new Runnable() {
                            @Override
                            public void run () {
                                triggerPrefetch(params, isUnknownNumItems);
                            }
                        }, 50, TimeUnit.MILLISECONDS);
                    }
                    fetchNext();

                    FetchDataResult fetchResult = new FetchDataResult(targetFrom, newTargetFrom);
                    reqEntry.callbackPromiseHolder.resolve(fetchResult);
                }
                return null;
    }

    /**
     * Applies a completed jump: loads its groups and the items from the first group's first item
     * to the last group's last item, then resolves with the adapter row of the jumped-to item and
     * a second value of 0. Unlike _fetchData it always schedules a prefetch, here over the rows of
     * the loaded span.
     */
    @Override
    protected void handleJumpToResult(DataSource.JumpToResult<T> jumpExecuted, Object regHandlerToken,
                                      PromiseHolder<FetchDataResult, String> callbackPromiseHolder) {
        long adapterOffset;
        long dataOffset;
        long newDataOffset;
        long newAdapterOffset;
        long fetchFrom;
        long fetchTo;
        TriggerPrefetchParameters params;
        long returnAdapterOffset;

        synchronized (m_syncUpdateData) {
            adapterOffset = m_adapterOffset;
            dataOffset = m_dataOffset;

            long startAtIdx = jumpExecuted.firstGroupFirstItemIndex;
            long endAtIdx = jumpExecuted.lastGroupLastItemIndex;
            handleLoadedGroups(jumpExecuted.firstGroupValue, jumpExecuted.groupCount, false);
            handleLoadedData(startAtIdx, endAtIdx, false);

            newAdapterOffset = m_adapterOffset;
            newDataOffset = m_dataOffset;

            deRegisterChgHandler(regHandlerToken);

            returnAdapterOffset = scopeToAdapterIndex(jumpExecuted.itemIndex, false);

            fetchFrom = scopeToAdapterIndex(startAtIdx, false);
            fetchTo = scopeToAdapterIndex(endAtIdx, false);

            // The span is inclusive, hence + 1: rows 20 to 34 give a length of 15.
            params = new TriggerPrefetchParameters(fetchFrom, (int) (fetchTo - fetchFrom + 1),true);

            m_isLastRequestCnt = 0;
        }
        // notify the adapter outside of the lock
        if(adapterOffset != newAdapterOffset) {
            m_adapter.callOnAdapterStartMoved(newDataOffset - dataOffset, newAdapterOffset - adapterOffset);
        }

        N4Environment.getDelayExecutor().schedule(new Runnable() {
            @Override
            public void run () {
                triggerPrefetch(params, false);
            }
        }, 50, TimeUnit.MILLISECONDS);

        fetchNext();

        FetchDataResult fetchResult = new FetchDataResult(returnAdapterOffset, 0);
        callbackPromiseHolder.resolve(fetchResult);
    }

    /**
     * Loads the units starting at the given DateTime and resolves with the row of the first item
     * at or after it, widening the count as _fetchData does. A non-DateTime value fails the cast
     * inside the try and rejects with the exception message.
     */
    @Override
    public Promise<FetchDataResult, String> jumpToGroupValue(Object v, int maxRetCount) {
        if(null == m_ds && m_scope instanceof N4TestScopeAPI) {
            return Promise.failure("Not implemented yet");
        }
        boolean isUnknownNumItems = -1 == m_ds.getNumberOfItems();
        long count;
        if (isUnknownNumItems) {
            count = maxRetCount;
        } else {
            count = getCorrectedFetchTo(0, maxRetCount);
        }

        if(0 < m_maxItemsPerGroup) {
            int scopeMaxItemsPerGroup = m_scope.getMaxItemsPerGroup();
            if(m_maxItemsPerGroup < scopeMaxItemsPerGroup) {
                count = ((count / m_maxItemsPerGroup) + 1)  * scopeMaxItemsPerGroup;
            }
        }

        // A fresh object serves as the handler token; it is deregistered when the result is
        // applied and, unless disposal has begun, on failure.
        Object listenerKey = new Object();

        registerChgHandler(listenerKey, false);

        final PromiseHolder<FetchDataResult, String> promiseHolder = new PromiseHolder<>();
        Promise<DataSource.AxisFetchResult<T>, ?> promise = null;
        try {
            DateTime to = (DateTime)v;
            N4Log.d(LOG_TAG,  "jumpToGroupValue: "+ to.toISOString());

            promise = m_ds.fetchAxisRange(to, count, AxisQueryDirection.AFTER);
            long fCount = count;
            promise.then(result -> {
                TriggerPrefetchParameters params;
                long otherDataOffset;
                long newDataOffset;
                long newAdapterOffset;
                long adapterOffset;
                long dataOffset;
                long fReturnAdapterOffset;

                if (m_beingDisposed) return null;
                N4Log.d(LOG_TAG,  "jumpToGroupValue done.");

                synchronized (m_syncUpdateData) {
                    adapterOffset = m_adapterOffset;
                    dataOffset = m_dataOffset;

                    handleLoadedGroups(to, fCount, false);
                    if(0 < result.countUnits) {
                        handleLoadedData(result, false);
                    }

                    newAdapterOffset = m_adapterOffset;
                    newDataOffset = m_dataOffset;
                    deRegisterChgHandler(listenerKey);

                    // Markers whose group lies before the target in axis order are skipped: LESS
                    // on an ascending axis, GREATER on a descending one.
                    CompareToResult compBelowGroup;
                    if(AxisConfiguration.AxisDirection.ASCENDING == m_axisConfig.getAxisDirection()) {
                        compBelowGroup = CompareToResult.LESS;
                    } else {
                        compBelowGroup = CompareToResult.GREATER;
                    }

                    long firstItemIdx = -1;
                    long fetchFrom = 0;
                    // fetchFrom counts the skipped markers, and firstItemIdx ends on the first
                    // item of the first marker at or after the target, or one past the last
                    // skipped marker's items when all lie before it; with no markers it stays -1.
                    for (Marker marker : m_ds.getMarkers()) {
                        if (compBelowGroup != CompareHelper.compareValueTo(marker.getGroup().groupValue, to)) {
                            firstItemIdx = marker.getFirstItemIndex();
                            break;
                        }
                        ++fetchFrom;
                        firstItemIdx = marker.getLastItemIndex() + 1;
                    }
                    // The marker count is converted like an index, and that row starts the
                    // scheduled prefetch of fCount rows.
                    fetchFrom = scopeToAdapterIndex(fetchFrom, false);
                    long fetchTo = scopeToAdapterIndex(firstItemIdx, false);

                    params = new TriggerPrefetchParameters(fetchFrom, (int) fCount, true);

                    otherDataOffset = fetchTo;

                    m_isLastRequestCnt = 0;
                    // As in handleFetchDataResult, rows before the start are added to the returned
                    // row and returned as the second value.
                    if(0 < m_adapterOffset) {
                        fReturnAdapterOffset = m_adapterOffset;
                        otherDataOffset += fReturnAdapterOffset;
                    } else {
                        fReturnAdapterOffset = 0;
                    }
                }

                // notify the adapter outside of the lock
                if(adapterOffset != newAdapterOffset) {
                    m_adapter.callOnAdapterStartMoved(newDataOffset - dataOffset, newAdapterOffset - adapterOffset);
                }

                N4Environment.getDelayExecutor().schedule(new Runnable() {
                    @Override
                    public void run () {
                        triggerPrefetch(params, isUnknownNumItems);
                    }
                }, 50, TimeUnit.MILLISECONDS);

                fetchNext();

                FetchDataResult fetchResult = new FetchDataResult(otherDataOffset, fReturnAdapterOffset);
                promiseHolder.resolve(fetchResult);

                return null;

            }, dsError -> {
                // During disposal the handler is left registered and only the promise is rejected.
                if (!m_beingDisposed) {
                    deRegisterChgHandler(listenerKey);
                }
                String errMsg;
                if(dsError instanceof CommandError) {
                    CommandError cmdError = (CommandError) dsError;
                    errMsg = cmdError.canceled ? N4ListUIAdapterHelper.CANCELED : "CommandError: " + commandErrorToString(cmdError);
                } else {
                    errMsg = "Error: " + (null != dsError ? dsError.toString() : "unknown");
                }
                promiseHolder.reject(errMsg);
                return null;
            });
        } catch (Throwable ex) {
            // Covers the cast of v and any failure while starting the fetch.
            if (!m_beingDisposed) {
                deRegisterChgHandler(listenerKey);
            }
            promiseHolder.reject(ex.getMessage());
        }
        return promiseHolder.promise;
    }

    /**
     * Maps an adapter row to the axis unit to fetch from. Rows before the loaded data step back
     * from the start unit by whole groups: with groupIdx -12 and 5 items per group the unit is two
     * units before the start, while -4 stays on the start unit because the division truncates.
     */
    private DateTime getUnitFromAdapterIndex(long idx) {
        DateTime retval;
        long groupIdx = m_adapterOffset + idx;
        if (0 > groupIdx) {
            retval = AxisUnitHelper.normalizeToUnit(m_startUnit, m_axisConfig);
            int itemsPerGroup = m_maxItemsPerGroup == 0 ? m_scope.getMaxItemsPerGroup() : m_maxItemsPerGroup;

            long countGroups = (long) Math.floor((-groupIdx) / itemsPerGroup);
            if (0 < countGroups) {
                retval = AxisUnitHelper.subUnitTo(retval, m_axisConfig, countGroups);
            }

        } else if (groupIdx >= m_data.size() && (null == m_scopeGroups || m_scopeGroups.isEmpty())) {
            // Past the loaded data with no groups known, the start unit is the only reference.
            retval = AxisUnitHelper.normalizeToUnit(m_startUnit, m_axisConfig);
        } else {
            // find correct group idx
            synchronized (m_syncUpdateData) {
                // The lookup uses the raw index, not groupIdx; an index beyond the loaded data
                // without a group falls back to the last known group.
                GroupInfo gi = getGroupInfoOfIndex(idx);
                if (null == gi && groupIdx >= m_data.size()) {
                    gi = m_scopeGroups.get(m_scopeGroups.size() - 1);
                }
                retval = (DateTime) gi.groupValue;
            }
        }
        return retval;
    }

    /**
     * Translates a fetch result into an item range. The first marker not lying before results.from
     * starts it, and the range ends countUnits markers later, clamped to the last marker: with 10
     * markers, a start at marker 3 and 4 units it covers markers 3 to 6, with 10 units markers 3
     * to 9. When no marker qualifies nothing is loaded.
     */
    private void handleLoadedData(DataSource.AxisFetchResult<T> results, boolean isInitialCall) {

        CompareToResult invalidRelPos;
        if(AxisConfiguration.AxisDirection.DESCENDING == m_axisConfig.getAxisDirection()) {
            invalidRelPos = CompareToResult.GREATER;
        } else {
            invalidRelPos = CompareToResult.LESS;
        }

        final List<Marker> markers = m_ds.getMarkers();
        final int sizeMarkers = markers.size();
        for (int idx = 0; idx < sizeMarkers; ++idx) {
            Marker marker = markers.get(idx);
            if (invalidRelPos == CompareHelper.compareValueTo(marker.getGroup().groupValue, results.from)) {
                continue;
            }
            long from = marker.getFirstItemIndex();
            int idxEndMarker = (int) (idx + results.countUnits);
            if (idxEndMarker > sizeMarkers) idxEndMarker = sizeMarkers;
            --idxEndMarker;
            Marker endMarker = markers.get(idxEndMarker);
            // An empty end marker ends the range at its first item index.
            long to = endMarker.hasItems() ? endMarker.getLastItemIndex() : endMarker.getFirstItemIndex();

            handleLoadedData(from, to, isInitialCall);
            break;
        }
    }

    /**
     * Queues up to two prefetches around a range, one AFTER its end and one BEFORE its start. A
     * forward block is queued outright when the end lies before row 0, otherwise only when more
     * than PREFETCH_BLOCKSIZE_1_3 of it is missing; a full backward block from the start unit is
     * queued whenever the range starts at or before row 0.
     */
    @Override
    protected void calculatePrefetchEntries(List<RunningPrefetchQueueEntry<T>> target,
                                            TriggerPrefetchParameters params, final boolean isInitialCall) {
        long idx = params.from;
        // An initial call shorter than 15 rows always looks for data from row 15 onward.
        long dataFetchUpTo = isInitialCall && 15 > params.length
                ? 15 : getCorrectedFetchTo(idx, params.length);

        if(0 > dataFetchUpTo) {
            RunningPrefetchQueueEntry qItem = new RunningPrefetchQueueEntry(dataFetchUpTo, 
                    PREFETCH_BLOCKSIZE, AxisQueryDirection.AFTER);
            target.add(qItem);

        } else {
            long missingItems = hasMissingData(dataFetchUpTo, PREFETCH_BLOCKSIZE, true, false, false);
            if(0 != missingItems && missingItems > PREFETCH_BLOCKSIZE_1_3) {
                // The request skips the part of the block already present: with 12 of 15 missing
                // it starts 3 rows after the end of the range.
                long nextIdx = dataFetchUpTo + (PREFETCH_BLOCKSIZE - missingItems);
                RunningPrefetchQueueEntry qItem = new RunningPrefetchQueueEntry(nextIdx, 
                        missingItems, AxisQueryDirection.AFTER);
                target.add(qItem);
            }
        }
        if (0 != params.from) {
            if (0 > params.from) {
                RunningPrefetchQueueEntry qItem = new RunningPrefetchQueueEntry(0, 
                        PREFETCH_BLOCKSIZE, AxisQueryDirection.BEFORE, m_startUnit);
                target.add(qItem);
            } else {
                // The window checked covers up to 15 rows before from, cut off at row 0; with from
                // 40 and 9 missing, the BEFORE request for 9 items starts at 40 - 6 = 34.
                long dataFetchFrom = params.from < PREFETCH_BLOCKSIZE ? 0 : params.from - PREFETCH_BLOCKSIZE;
                long dataFetchTo = params.from - 1;
                long missingItems = hasMissingData(dataFetchFrom, dataFetchTo - dataFetchFrom + 1, true, true, false);
                if(0 != missingItems && missingItems > PREFETCH_BLOCKSIZE_1_3) {
                    long fetchIdx = params.from - (PREFETCH_BLOCKSIZE - missingItems);
                    RunningPrefetchQueueEntry qItem = new RunningPrefetchQueueEntry(fetchIdx, 
                            missingItems, AxisQueryDirection.BEFORE);
                    target.add(qItem);

                }
            }
        } else {
            RunningPrefetchQueueEntry qItem = new RunningPrefetchQueueEntry(0, 
                    PREFETCH_BLOCKSIZE, AxisQueryDirection.BEFORE, m_startUnit);
            target.add(qItem);
        }
    }

    /**
     * Starts one prefetch and always returns true; failures go to an empty handler, so a failed
     * prefetch leaves its data unloaded without any rejection.
     */
    @Override
    protected boolean prefetchData(RunningPrefetchQueueEntry<T> prefetchEntry) {
        DateTime fetchUnit;

        Promise<DataSource.AxisFetchResult<T>, ?> promise;

        fetchUnit = (DateTime) prefetchEntry.fetchUnit;
        // Entries without an explicit unit take it from their start row.
        if(null == fetchUnit) {
            fetchUnit = getUnitFromAdapterIndex(prefetchEntry.fetchFrom);
        }
        registerChgHandler(prefetchEntry, true);

        // The data source's block size is set to 1 before each prefetch unless it already is.
        if(1 != m_ds.getBlockSize()) m_ds.setBlockSize(1);

        N4Log.d(LOG_TAG,  "prefetch data: " + fetchUnit.toISOString() + " (idx: " + prefetchEntry.fetchFrom  +"), " +
                prefetchEntry.fetchToOrLength + ", dir: " +prefetchEntry.fetchDir);
        final DateTime loadedUnit = fetchUnit;
        promise = m_ds.fetchAxisRange(fetchUnit, prefetchEntry.fetchToOrLength, prefetchEntry.fetchDir);
        prefetchEntry.promise = promise;
        promise.then(result -> {
            long adapterOffset;
            long dataOffset;
            long newDataOffset;
            long newAdapterOffset;

            synchronized (m_syncUpdateData) {
                // The first completed BEFORE prefetch enables existsDataBeforeCurrentStart.
                if(!m_isFirstPastPrefetchDone && AxisQueryDirection.BEFORE == prefetchEntry.fetchDir) {
                    m_isFirstPastPrefetchDone = true;
                }
                adapterOffset = m_adapterOffset;
                dataOffset = m_dataOffset;

                // Groups from a BEFORE prefetch are loaded in backward mode.
                handleLoadedGroups(loadedUnit, prefetchEntry.fetchToOrLength, AxisQueryDirection.BEFORE == prefetchEntry.fetchDir);
                if(0 < result.countUnits) {
                    handleLoadedData(result, false);
                }
                newAdapterOffset = m_adapterOffset;
                newDataOffset = m_dataOffset;
            }
            // notify the adapter outside of the lock
            if (adapterOffset != newAdapterOffset) {
                m_adapter.callOnAdapterStartMoved(newDataOffset - dataOffset, newAdapterOffset - adapterOffset);
            }
            return null;
        }, Promise.emptyFailureHandler());

        return true;
    }
}
