package com.n4.framework.view.util.listdataadapter;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.query.Scope;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.test.N4TestScopeAPI;
import com.n4.framework.view.util.N4ListUIDataAdapter;

import java.util.List;
import java.util.concurrent.TimeUnit;

// This class expects a scopeListAdapter (and therefore a scope) which returns a Promise object from the fetchRange() method
public class N4ScopeListUIAdapter<T extends ReferenceableDataObject> extends N4ScopeListUIAdapterBase<T>
//-----------------------------------------------------------------------------
{
	static {
		LOG_TAG = N4ScopeListUIAdapter.class.getSimpleName();
	}

	private static final int MAX_ASYNC_FETCH_RETRIES = 15;

	// ---------------------------------------------------------------------
	public N4ScopeListUIAdapter(N4ListUIDataAdapter<T> adapter, Scope<T> scope)
	// ---------------------------------------------------------------------
	{
		super(adapter, scope, MAX_ASYNC_FETCH_RETRIES);
		if (scope instanceof N4TestScopeAPI) {
			((N4TestScopeAPI) m_scope).setAdapterChangeListener(this);
		}
	}


	// ---------------------------------------------------------------------
	@Override
	protected Promise<FetchDataResult,String> fetchDataAvailable(long forIndex, int maxLen, boolean asAsync)
	// ---------------------------------------------------------------------
	{
		long scopeIdx_s = forIndex;
		long scopeIdx_e = scopeIdx_s + maxLen - 1;

		// Returns null when any data is missing; the caller must then fetch.
		if (0 == hasMissingData(scopeIdx_s, maxLen, false, false, false)) {
			// If all that is asked for is already available, return a resolved promise:
			long numEntries	= m_data.size();
			long calcOffset	= N4ListUIAdapterHelper.calcIndexOffest(scopeIdx_s, (1+scopeIdx_e - scopeIdx_s), numEntries);

			return Promise.when( new FetchDataResult(calcOffset, 0L) );
		}
		return null;
	}


	// ---------------------------------------------------------------------
	@Override
	protected void _fetchData(final RunningQueueEntry<T> entry, final boolean bImmediately)
	// ---------------------------------------------------------------------
	{
		if (entry.isCanceled)
		{
			entry.callbackPromiseHolder.reject(N4ListUIAdapterHelper.CANCELED);
			return;
		}

		// "start index" in adapter coords
		final long adIdx_s = entry.from;
		// "end index" in adapter coods
		long adIdx_e	= adIdx_s + entry.length - 1;
		// "end index" in scope coords (converted from adapter coords)
		long scopeIdx_e;
		// A count of -1 means no fetch has yet told the data source its size, so this request is
		// handled as the first fetch.
		final boolean bFirstFetch	= -1 == m_ds.getNumberOfItems();
		// "start index" in scope coords - we don't need "scope" coordinates for the first fetch (since 0 == adapter coords)
		final long scopeIdx_s	= bFirstFetch ? adIdx_s : adapterToScopeIndex(adIdx_s);

		// The next two are saved as arguments in the promise's completion callbacks
		final long savedScopeIndex		= entry.origFrom;
		final int savedScopeLen			= entry.origLength;
		final int fetchCount			= (int) (adIdx_e - adIdx_s +1);

		if (bFirstFetch) {
			// On the first fetch the corrected length also becomes the block size for grouped
			// sources. If getCorrectedFetchTo returns 19 for 20 items, the block size is 20, and
			// with adIdx_s = 0 the end is 19.
			scopeIdx_e = getCorrectedFetchTo(0, fetchCount) +1;
			if ((m_ds.getDataSourceType() & 1) != 0)
				m_ds.setBlockSize((int) scopeIdx_e);
			scopeIdx_e += (adIdx_s - 1);
		} else {
			// If the index had changed during the en-queuing process (change m_calculatedSize), re-adjust it here:
			scopeIdx_e = getCorrectedFetchTo(scopeIdx_s, fetchCount);
		}

		if ((m_ds.getDataSourceType() & 1) != 0) {
			// In order to minimize the number of fetches with big group sizes, we request data rounded up to the group size
			if (0 < m_maxItemsPerGroup) {
				long itemsPerGroup = m_scope.getMaxItemsPerGroup();
				if (m_maxItemsPerGroup < itemsPerGroup) {
					// This end comes from the item count, added to scopeIdx_s. For example, 0..49
					// with m_maxItemsPerGroup 10 and itemsPerGroup 20 gives 0 + (1 + 50/10) * 20 =
					// 120.
					scopeIdx_e = scopeIdx_s + (1 + (scopeIdx_e - scopeIdx_s +1) / m_maxItemsPerGroup) * itemsPerGroup;
				}
			}
		}

		registerChgHandler(entry, false);
		try {
			N4Log.d(LOG_TAG, "fetchRange: " + scopeIdx_s + ", to: " + scopeIdx_e);
			// Bit 0 of cacheDataFlags is passed on as the third fetchRange argument.
			entry.promise = m_ds.fetchRange(scopeIdx_s, scopeIdx_e, 0 != (entry.cacheDataFlags & 1));

			((Promise<DataSource.FetchResult<T>, ?>) entry.promise).then(result -> handleFetchDataResult(result, entry, savedScopeIndex, savedScopeLen, scopeIdx_s, bFirstFetch, bImmediately),
					          error -> handleFetchDataResultError(error, entry));
		} catch (Throwable e) {
			// A synchronous failure resolves rather than rejects, so the caller still gets a
			// usable offset.
			deRegisterChgHandler(entry);
			// Result to resolve the pending promise:
			long toReturn = 0;	// if not canceled
			if (!entry.isCanceled)
			{
				// Keep the requested window inside the available data:
				if (-1 != savedScopeIndex && -1 != savedScopeLen)
				{
					long numAvailableEntries = m_data.size();
					if (savedScopeLen < numAvailableEntries && (savedScopeIndex + savedScopeLen > numAvailableEntries))
					{
						// This pulls the window back inside the data. Index 40 with length 20 over
						// 50 entries gives 50 - 20 - 40 = -10, so rows 30..49 are shown.
						toReturn = numAvailableEntries - savedScopeLen - savedScopeIndex;
					}
				}
				// Positive result (even if it is 0)
				entry.callbackPromiseHolder.resolve(new FetchDataResult(toReturn, 0L));
			}
			else
			{
				entry.callbackPromiseHolder.reject(N4ListUIAdapterHelper.CANCELED);
			}
		}
	}

	Object handleFetchDataResult(final DataSource.FetchResult<T> result, RunningQueueEntry<T> entry,
										 final long savedScopeIndex, final int savedScopeLen,
										 long scopeIdx_s,
										 boolean bFirstFetch, final boolean bImmediately)
	{
		boolean bCanceled = false;
		long toReturn = 0;	// if not canceled

		// During disposal the callback promise is left unsettled and the queue is not advanced.
		if (m_beingDisposed)
			return null;

		N4Log.d(LOG_TAG, "fetch done.");

		// Loading and the offset calculation share one lock, so m_data.size() matches the data
		// just loaded.
		synchronized (m_syncUpdateData)
		{
			if ((m_ds.getDataSourceType() & 1) != 0)
			{
				// We invalidate all groups and size of the fetched index range
				handleLoadedGroups(null, 0, false);
			} else	// No groups, so m_calculatedSize is no longer available
			{
				m_calculatedSize = -1;
			}

			handleLoadedData(result.from, result.to, bImmediately);

			// Check if this request has been canceled during loading or processing data (and return with a CANCELED message)
			deRegisterChgHandler(entry);
			bCanceled = entry.isCanceled;
			// A request which is not the last one is treated as canceled, up to MAX_ASYNC_FETCH_RETRIES times in a row
			if (!bCanceled && !entry.isLastRequest && MAX_ASYNC_FETCH_RETRIES > m_isLastRequestCnt) {
				++m_isLastRequestCnt;
				bCanceled = true;
			}

			// For getting the number of fetched entries from the result, we don't take m_data.length as a reference
			// (since it could have been manipulated by another result from another thread in the meantime)
			if (!bCanceled) {
				long numAvailableEntries = m_data.size();
				// If savedScopeIndex == -1 (special value # of items), there is no need to calculate any result
				// (which will trigger a scroll to bottom). We need to return 0 instead.
				if (-1 != savedScopeIndex && -1 != savedScopeLen) {
					// The result must be a relative index (relative to the initial "from")
					toReturn = scopeToAdapterIndex(scopeIdx_s, false) - savedScopeIndex;
					if (0 < entry.splitOffset) {
						toReturn += entry.splitOffset;		// We need to add it for split (reversed) requests!
					}
					if (savedScopeIndex + toReturn + savedScopeLen > numAvailableEntries) {
						// We reached the end but didn't get a complete page!
						if (savedScopeLen >= numAvailableEntries)
							// Special case if there are no data, so we return the inverse startIdex to scroll ot the beginning:
							toReturn = -savedScopeIndex;
						else {
							// Special case when scrolling to the end - we want to load the last items
							toReturn = numAvailableEntries - savedScopeLen - savedScopeIndex;

							// Make sure that no null entries remain among the last items of m_data,
							// otherwise some of the requested data are missing.
							long numFetchItems = savedScopeLen;
							// Scan the last savedScopeLen entries backwards. The first null
							// triggers a refetch, and the nested handler settles the callback
							// promise.
							for (long i = numAvailableEntries - 1; 0 < numFetchItems; --i, --numFetchItems) {
								ReferenceableDataObject refObj = m_data.get(i);
								if (null == refObj) {
									// Issue another request
									long fetchFrom = toReturn + scopeIdx_s;
									long fetchTo = fetchFrom + numFetchItems;
									// The handler was deregistered above, so it must be registered
									// again for the refetch.
									registerChgHandler(entry, false);
									N4Log.d(LOG_TAG, "fetchRange - need to refetch: " + fetchFrom + ", to: " + fetchTo);
									return m_ds.fetchRange(fetchFrom, fetchTo)
											.then(result2 -> handleFetchDataResult(result2, entry, savedScopeIndex, savedScopeLen, scopeIdx_s, bFirstFetch, bImmediately),
												  o -> handleFetchDataResultError(o, entry));
								}
							}
						}
					} else if (0 == savedScopeIndex && 0 < toReturn) {
						// Special case when the scroll list should return to the top (e.g. after model change)
						// - if we are already loaded, ignore the result!
						toReturn = 0;
					}
				}

				m_isLastRequestCnt = 0;	// Reset counter
			}
		}

		if (bCanceled)
		{
			entry.callbackPromiseHolder.reject(N4ListUIAdapterHelper.CANCELED);
			fetchNext();
		}
		else {
			if (entry.isLastRequest) {
				final TriggerPrefetchParameters prefetchParameter = new TriggerPrefetchParameters(entry);
				// The prefetch starts 50 ms later and only after the last queued request, so
				// superseded requests don't prefetch.
				N4Environment.getDelayExecutor().schedule(new Runnable() {
					@Override
					public void run() {
						triggerPrefetch(prefetchParameter, bFirstFetch);
					}
				}, 50, TimeUnit.MILLISECONDS);
			}
			// Positive result (even if it is 0)
			fetchNext();
			entry.callbackPromiseHolder.resolve(new FetchDataResult(toReturn, 0L));
		}
		return null;
	}

	private Object handleFetchDataResultError(Object error, RunningQueueEntry<T> entry) {
		deRegisterChgHandler(entry);
		String errorToReturn;
		if (error instanceof CommandError)
		{
			CommandError ce = (CommandError) error;
			// A remote cancel is reported as CANCELED, the same as a local cancel.
			errorToReturn = (ce.canceled) ? N4ListUIAdapterHelper.CANCELED : ("CommandError: " + commandErrorToString(ce));
		}
		else
			errorToReturn = "Error: " + ((null != error) ? error.toString() : "unknown");

		entry.callbackPromiseHolder.reject(errorToReturn);
		return null;
	}

	@Override
	protected void handleJumpToResult(DataSource.JumpToResult<T> result, Object tag, final PromiseHolder<FetchDataResult,String> promiseHolder) {
		final TriggerPrefetchParameters prefetchParameter;
		long from;
		synchronized (m_syncUpdateData)
		{
			if ((m_ds.getDataSourceType() & 1) != 0)
			{
				handleLoadedGroups(null, 0, false);
			} else	// No groups, so m_calculatedSize is no longer available
			{
				m_calculatedSize = -1;
			}

			handleLoadedData(result.firstGroupFirstItemIndex, result.lastGroupLastItemIndex, false);

			deRegisterChgHandler(tag);

			// Position for the UI:
			from = scopeToAdapterIndex(result.itemIndex, false);
			// This will request a prefetch (initially) from this position:
			final long prefetch_i_s = scopeToAdapterIndex(result.firstGroupFirstItemIndex, false);
			final long lastIndex_e = scopeToAdapterIndex(result.lastGroupLastItemIndex, false);
			// The prefetch covers the full loaded group range, not just the jump position.
			prefetchParameter = new TriggerPrefetchParameters(prefetch_i_s, (int) (lastIndex_e-prefetch_i_s+1), true);
		}

		N4Environment.getDelayExecutor().schedule(new Runnable() {
			@Override
			public void run() {
				triggerPrefetch(prefetchParameter, false);
			}
		}, 50, TimeUnit.MILLISECONDS);

		fetchNext();
		promiseHolder.resolve(new FetchDataResult(from, 0L));
	}

	// Calculates the prefetch entries and add them to a list, which will then be processed by the prefetch-Methods below..
	@Override
	protected void calculatePrefetchEntries(List<RunningPrefetchQueueEntry<T>> entries, TriggerPrefetchParameters p, boolean bFirstFetch) {
		long scopeIdx_s = p.from;

		// Start: directly after fetchTo (on the first fetch of a short range, after MAX_ASYNC_FETCH_RETRIES-1)
		long nI_s = (bFirstFetch && (MAX_ASYNC_FETCH_RETRIES > p.length)
				? MAX_ASYNC_FETCH_RETRIES - 1
				: getCorrectedFetchTo(scopeIdx_s, p.length)
		) + 1;

		long nI_e		= nI_s + PREFETCH_BLOCKSIZE - 1;					// End:   end of prefetch window
		// Prefetch only when more than a third of the forward window is missing.
		long numMissing1= hasMissingData(nI_s, PREFETCH_BLOCKSIZE, true, false, false);
		// Trigger prefetch if more than 1/3 of PREFETCH_BLOCKSIZE are missing
		if (0 != numMissing1 && numMissing1 > PREFETCH_BLOCKSIZE_1_3) {
			// Shift the window forward by the number of present items. With a block of 30 and 15
			// missing, the window moves 15 ahead.
			long shift = PREFETCH_BLOCKSIZE - numMissing1;
			entries.add(new RunningPrefetchQueueEntry<>(nI_s + shift, nI_e + shift));
		}

		if (0 < p.from	// If we are at the beginning of the list, there is no need to fetch backwards.
		) {
			// Check (second direction): previous items. Prefetch starts "n" before p.from and ends at "p.from-1"
			long nNostI_s = (p.from < PREFETCH_BLOCKSIZE) ? 0 : p.from - PREFETCH_BLOCKSIZE;
			long numMissing2 = hasMissingData(nNostI_s,
					(p.from < PREFETCH_BLOCKSIZE) ? p.from : PREFETCH_BLOCKSIZE, true, true, false);
			long nNostI_e;
			if (0 != numMissing2) {
				if (0 == nNostI_s) {	// At the beginning of the adapter's data array, we fetch the missing entries from index 0 on
					// At the list start, fetch 0..numMissing2-1.
					nNostI_e = numMissing2 - 1;
				} else if (numMissing2 > PREFETCH_BLOCKSIZE_1_3) {
					// Prefetch backwards
					long shift = PREFETCH_BLOCKSIZE - numMissing2;
					// With p.from 100, a block of 30 and 20 missing, the shift is 10, giving
					// 60..89. Both ends are clamped at 0.
					nNostI_e = (p.from - 1 < shift) ? 0 : p.from - 1 - shift;
					nNostI_s = (nNostI_s >= shift) ? nNostI_s - shift : 0;
				} else {
					nNostI_s = 0;
					nNostI_e = 0;
				}
				// Empty and one-item ranges, including the 0/0 case above, are skipped.
				if (nNostI_s < nNostI_e)
					entries.add(new RunningPrefetchQueueEntry<>(nNostI_s, nNostI_e ));
			}
		}
	}

	@Override
	protected boolean prefetchData(RunningPrefetchQueueEntry<T> entry) {
		// For prefetchData(), we need scope coords (because we really use the scope)
		final long scopeIdx_s = adapterToScopeIndex(entry.fetchFrom);
		// Returns false beyond the known item count, and no handler is registered in that case.
		if (scopeIdx_s >= m_ds.getNumberOfItems())
			return false;

		registerChgHandler(entry, true);

		int blockSize = m_ds.getBlockSize();
		// Prefetch forces block size 1 and leaves it set afterwards.
		if (1 != blockSize)						// Keeps the group count small
			m_ds.setBlockSize(1);

		N4Log.d(LOG_TAG, "prefetch data: " + entry.fetchFrom + ", " + entry.fetchToOrLength);
		// Both ends are converted to scope coordinates.
		entry.promise = m_ds.fetchRange(scopeIdx_s, adapterToScopeIndex(entry.fetchToOrLength));
		return true;
	}
}
