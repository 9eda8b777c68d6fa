/*
 * Carries the state of one time-axis fetch until its promise succeeds: the anchor DateTime,
 * request id, direction, queue entry, offset, count, range end and notify flag. It then hands that
 * state, with the DataSource.AxisFetchResult, to the time-axis adapter's handleFetchDataResult and
 * returns what that call gives back.
 */
package com.n4.framework.view.util.listdataadapter;

import com.n4.framework.async.Promise;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.datasource.DataSource;

public final class N4TimeAxisFetchSuccessHandler implements Promise.SuccessHandler {

	private final N4TimeAxisScopeListUIAdapter adapter;

	private final DateTime time;

	private final long requestId;

	private final boolean reverse;

	private final N4ScopeListUIAdapterBase.RunningQueueEntry entry;

	private final long offset;

	private final int count;

	private final long rangeEnd;

	private final boolean notify;

	public N4TimeAxisFetchSuccessHandler(final N4TimeAxisScopeListUIAdapter adapter, final DateTime time, final long requestId,
		final boolean reverse, final N4ScopeListUIAdapterBase.RunningQueueEntry entry, final long offset, final int count,
		final long rangeEnd, final boolean notify) {
		this.adapter = adapter;
		this.time = time;
		this.requestId = requestId;
		this.reverse = reverse;
		this.entry = entry;
		this.offset = offset;
		this.count = count;
		this.rangeEnd = rangeEnd;
		this.notify = notify;
	}

	@Override
	public final Object success(final Object arg0) {
		// The argument order differs from the constructor's, and the unchecked cast result goes
		// last; any other result type fails with a ClassCastException.
		return this.adapter.handleFetchDataResult(this.time, this.requestId, this.reverse, this.entry, this.offset, this.count, this.rangeEnd, this.notify, (DataSource.AxisFetchResult)arg0);
	}

}
