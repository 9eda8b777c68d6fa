package com.n4.framework.model.query;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.datasource.DataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a DataList from a Scope block by block. The promise from fetch() settles after the first
 * block, and the all-loaded promise settles after the last.
 */
public class ScopeToDataListAsync<T extends ReferenceableDataObject> {
	private DataList<T> m_list;
	private Scope<T> m_scope;
	private final int m_initialFetchSize;
	private final int m_fetchSize;
	private PromiseHolder<Void, ?> m_allLoadedPH;
	private boolean m_stopped;

	public ScopeToDataListAsync(DataList<T> result, Scope<T> scope, int initialFetchSize, int fetchSize) {
		m_scope = scope;
		m_initialFetchSize = initialFetchSize;
		m_fetchSize = fetchSize;
		m_list = result;
	}

	public void dispose() {
		m_stopped = true;
		m_scope = null;
		m_list = null;
		if (m_allLoadedPH != null) {
			m_allLoadedPH.reject(null);
			m_allLoadedPH = null;
		}
	}

	public Promise<Void, ?> fetch() {
		if(m_list == null)
			return Promise.failure("has been stopped before");
		m_list.clear();
		PromiseHolder initialPH = new PromiseHolder();
		// Starting a new fetch rejects the all-loaded promise of the previous one.
		if (m_allLoadedPH != null) {
			m_allLoadedPH.reject(null);
		}
		final PromiseHolder allLoadedPH = new PromiseHolder();
		m_allLoadedPH = allLoadedPH;
		// A failed block fetch rejects the promise from fetch(), unless it has settled already,
		// and the all-loaded promise.
		Promise.FailureHandler<Object> failure = new Promise.FailureHandler<Object>() {

			@SuppressWarnings("unchecked")
			@Override
			public Object failure(Object error) {
				initialPH.reject(error);
				allLoadedPH.reject(error);
				return error;
			}
		};
		Promise.SuccessHandler<DataSource.FetchResult<T>> success = new Promise.SuccessHandler<DataSource.FetchResult<T>>() {

			@SuppressWarnings("unchecked")
			@Override
			public Object success(DataSource.FetchResult<T> result) {
				// This runs after dispose(). The chain ends here, and the m_list field must not be
				// touched.
				if (m_stopped) {
					if (m_allLoadedPH != null)
						m_allLoadedPH.resolve(null);
					return null;
				}
				// A newer fetch() has replaced this one, so this chain ends here.
				if (m_allLoadedPH != allLoadedPH)
					return null;
				long nextStart = result.to + 1;
				DataSource<T> dataSource = result.source;
				boolean initial = m_list.size() == 0;
				boolean loadedAll = nextStart >= dataSource.getNumberOfItems();
				if (!loadedAll) {
					if (initial) {
						// This push happens only when more items remain. A source that fits in the
						// first block is filled by the loop below instead.
						m_list.pushAll(dataSource.getRange(0, m_initialFetchSize - 1));
					}
					if (!m_stopped) {
						int blockSize;
						long nextEnd;
						if (initial) {
							blockSize = m_initialFetchSize;
							// With initialFetchSize 10 and fetchSize 50, the first result has to =
							// 9. The next request is 10..49, so the block after it starts at 50.
							nextEnd = nextStart + m_fetchSize - m_initialFetchSize - 1;
						} else {
							// first request will be about initial block size
							// then we get round numbers for the next request's end value
							blockSize = m_fetchSize;
							nextEnd = nextStart + m_fetchSize - 1;
							// This aligns the end to a block boundary. With fetchSize 50 and
							// nextStart 57, the end is 57 + 49 - 7 = 99.
							nextEnd -= nextStart % m_fetchSize;
						}
						dataSource.setBlockSize(blockSize);
						// Passing this reuses the same handler, so the chain continues until
						// loadedAll.
						dataSource.fetchRange(nextStart, nextEnd).then(this, failure);
					}
				} else {
					// The source might have changed meanwhile, so the item at position `i` of the source
					// might be different from the one at position `i` of the list.
					List<T> l = new ArrayList<>(m_initialFetchSize);
					long n = dataSource.getNumberOfItems();
					for (long i = 0; i < n; ++i) {
						T o = dataSource.get(i);
						if (o == null)
							continue;
						// Positions already in the list are replaced only when the ID differs.
						// Null items are skipped, and positions past the list end are appended in
						// order.
						if (!initial && i < m_list.size()) {
							int index = (int) i;
							if (!m_list.get(index).getID().equals(o.getID())) {
								// We have found an entry that has changed: replace it in the list
								m_list.set(index, o);
							}
						} else {
							// The list is empty or has changed its length
							l.add(o);
						}
					}
					if (!l.isEmpty())
						m_list.pushAll(l);
				}
				if (initial) {
					initialPH.resolve(null);
				}
				if (loadedAll) {
					m_allLoadedPH.resolve(null);
				}
				return null;
			}
		};
		DataSource<T> ds = m_scope.createDataSource();
		ds.setBlockSize(m_initialFetchSize);
		ds.fetchRange(0, m_initialFetchSize - 1).then(success, failure);
		return initialPH.promise;
	}

	public Promise<Void, ?> getAllLoadedPromise() {
		return m_allLoadedPH != null ? m_allLoadedPH.promise : Promise.failure("No data fetched");
	}

}
