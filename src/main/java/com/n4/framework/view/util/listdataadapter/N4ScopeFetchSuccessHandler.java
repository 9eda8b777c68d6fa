/*
 * Bridges an asynchronous fetch back to the list adapter. The request's parameters are captured
 * when the promise is set up. When it succeeds, they are passed together with the result to the
 * adapter's handleFetchDataResult, and that method's return value becomes this handler's result.
 */
package com.n4.framework.view.util.listdataadapter;

import com.n4.framework.async.Promise;
import com.n4.framework.model.datasource.DataSource;

public final class N4ScopeFetchSuccessHandler implements Promise.SuccessHandler {

	private final N4ScopeListUIAdapter adapter;

	private final N4ScopeListUIAdapterBase.RunningQueueEntry entry;

	private final long requestId;

	private final int count;

	private final long offset;

	private final boolean reverse;

	private final boolean notify;

	public N4ScopeFetchSuccessHandler(final N4ScopeListUIAdapter adapter, final N4ScopeListUIAdapterBase.RunningQueueEntry entry,
		final long requestId, final int count, final long offset, final boolean reverse, final boolean notify) {
		this.adapter = adapter;
		this.entry = entry;
		this.requestId = requestId;
		this.count = count;
		this.offset = offset;
		this.reverse = reverse;
		this.notify = notify;
	}

	@Override
	public final Object success(final Object arg0) {
		// The result is cast without a check, so a value that is not a DataSource.FetchResult
		// fails here with a ClassCastException.
		return this.adapter.handleFetchDataResult((DataSource.FetchResult)arg0, this.entry, this.requestId, this.count, this.offset, this.reverse, this.notify);
	}

}
