/*
 * Presents a movable window (start index plus size) over list data held by an inner adapter, which
 * is picked by the source's type: an Iterable, or a Scope that is time-axis, value-axis or plain.
 * Window changes run asynchronously through the inner adapter's fetch or jump promises. Their
 * success handlers compute a new start, store it, call the listener's onReady and then clear
 * queued events. Change reports enter through the callOn methods. While the consuming view is
 * attached, they are queued and coalesced under the object's lock and delivered in one runnable
 * posted to that view; otherwise they go to the listener at once. Each clear bumps a sequence
 * number, so an in-flight batch stops early.
 */
package com.n4.framework.view.util;

import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.datasource.GroupInfo;
import com.n4.framework.model.query.Group;
import com.n4.framework.model.query.Scope;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.N4UIPromiseFailureHandler;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.util.listdataadapter.FetchDataResult;
import com.n4.framework.view.util.listdataadapter.N4IterableListUIAdapter;
import com.n4.framework.view.util.listdataadapter.N4ListUIAdapter;
import com.n4.framework.view.util.listdataadapter.N4ListUIAdapterHelper;
import com.n4.framework.view.util.listdataadapter.N4ScopeListUIAdapter;
import com.n4.framework.view.util.listdataadapter.N4TimeAxisScopeListUIAdapter;
import com.n4.framework.view.util.listdataadapter.N4ValueAxisScopeListUIAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

public class N4ListUIDataAdapter<T> {

	private static final String LOG_TAG = N4ListUIDataAdapter.class.getSimpleName();
	/**
	 * Created from the source in the constructor and replaced only when a setNewSource fetch
	 * completes, so until then every read still goes to the old adapter.
	 */
	private N4ListUIAdapter<T> m_adapter;
	private N4ListUIDataAdapterListener<T> m_listener;
	/**
	 * Absolute index of the window's first item. It is changed by fetch completions, windowMoved
	 * and START_MOVED events.
	 */
	private long m_windowStartIndex = 0;
	/**
	 * The requested size, which can exceed the items left after the start; getEffectiveWindowSize
	 * gives the part actually backed by data.
	 */
	private int m_windowSize;
	/**
	 * Events waiting for the posted delivery; null means no delivery is pending. It is read and
	 * written only inside synchronized(this).
	 */
	private List<AdapterEvent> m_adapterEvents;
	/**
	 * Counts events added since the queue was created; it is only used in a log line.
	 */
	private int m_collectedChanges;
	/**
	 * Raised by each clearCollectedEvents. A posted delivery captures it and stops as soon as the
	 * current value differs.
	 */
	private int m_clearSequenceNo = 0;

	/**
	 * Target for posted event delivery and view for the promise handlers; when it is null or not
	 * attached to a window, events are delivered synchronously.
	 */
	public View m_consumingView;


	/**
	 * The inner adapter receives this instance. An unsupported source makes createAdapter throw,
	 * so no object is built.
	 */
	public N4ListUIDataAdapter(View consumingView, N4ListUIDataAdapterListener<T> listener, Object source, int windowSize) {
		this.m_consumingView = consumingView;

		m_adapter = createAdapter(source);

		m_listener = listener;
		m_windowSize = windowSize;
	}


	/**
	 * Example: size 100, start 95, window 20 gives min(5, 20) = 5. A start past the end gives a
	 * negative result.
	 */
	public int getEffectiveWindowSize(){
		return (int) Math.min(size() - m_windowStartIndex, m_windowSize);
	}

	
	public void setActiveWindow(long startIndex, int windowSize, Object contextInformation)
	{
		final long oldWinStt = m_windowStartIndex;
		N4Log.v(LOG_TAG, "(%s) S:%d:%d:%d", this, oldWinStt , startIndex, windowSize);

		N4ListUIDataAdapter<T> self = this;
		long paramStart = startIndex;

		// Fetches forward when the new start is at or after the old one, including an unchanged
		// start.
		boolean fetchForward = oldWinStt <= startIndex;

		// The last argument is 0 here; reloadItems passes 1 or 3.
		m_adapter.fetchData(startIndex, windowSize, fetchForward, 0).then(
				new N4UIPromiseSuccessHandler<>(m_consumingView, new Promise.SuccessHandler<FetchDataResult>()
				{
					public Object success(FetchDataResult model)
					{
						long effectiveIndex;
						long indexOffset = model.indexOffset;
						// A positive offset is always added. A negative one is added only if the
						// result stays above zero. Example: start 10, offset -4 gives 6; start 3,
						// offset -3 gives 0, so 3 is kept.
						if (0 < indexOffset || 0 > indexOffset && 0 < paramStart + indexOffset)
						{
							effectiveIndex = paramStart + indexOffset;
						}
						else {
							effectiveIndex = paramStart;
						}

						N4Log.v(LOG_TAG, "(%s) SetActive - call onReady: %d, oldIdx: %d, size: %d", self, effectiveIndex, oldWinStt, windowSize);

						// The window is updated only on success, so a failed or canceled fetch
						// leaves the old window in place. onReady still receives the previous
						// start.
						m_windowStartIndex = effectiveIndex;
						m_windowSize = windowSize;
						m_listener.onReady(self, oldWinStt, m_windowStartIndex, contextInformation);
						// Events queued while the fetch ran are dropped because the listener has
						// just rebuilt from the new window.
						clearCollectedEvents();
						return null;
					}
				}), new N4UIPromiseFailureHandler<>(m_consumingView, new Promise.FailureHandler<String>() {
					public Object failure(String reason) {
						// Compared by identity, so only the helper's CANCELED instance counts as a
						// cancellation and skips onError; events are cleared in both cases.
						if (N4ListUIAdapterHelper.CANCELED != reason) {
							m_listener.onError(self, reason);
						}
						clearCollectedEvents();
						return new NoDisplayAsyncFailureInfo();
					}
				})
		);
		
	}

	/**
	 * The inner adapter locates the item, and the result's offset is treated as the item's
	 * position so that the window is roughly centred on it.
	 */
	public void setActiveWindowByItemID(String itemID, int windowSize, Object contextInformation)
	{
		final long oldWinStt = m_windowStartIndex;
		N4Log.v(LOG_TAG, "(%s) SID:%d:%s:%d", this, oldWinStt , itemID, windowSize);
		
		N4ListUIDataAdapter<T> self = this;

		m_adapter.jumpToItemID(itemID, windowSize).then(
				new N4UIPromiseSuccessHandler<>(m_consumingView, new Promise.SuccessHandler<FetchDataResult>()
				{
					public Object success(FetchDataResult model)
					{
						long indexOffset = model.indexOffset;
						// Example: offset 50, window 20 gives 50 + 1 - 10 = 41. Offset 3 gives -6,
						// which is clamped to 0. The halving truncates: a window of 5 subtracts 2.
						long effectiveIndex = indexOffset+1-windowSize/2;
						if(0 > effectiveIndex){
							effectiveIndex = 0;
						}
						N4Log.v(LOG_TAG, "(%s) SetActiveByItemID - call onReady: %d, oldIdx: %d, size: %d", self, effectiveIndex, oldWinStt, windowSize);

						m_windowStartIndex = effectiveIndex;
						m_windowSize = windowSize;
						m_listener.onReady(self, oldWinStt, m_windowStartIndex, contextInformation);
						clearCollectedEvents();
						return null;
					}
				}), new N4UIPromiseFailureHandler<>(m_consumingView, new Promise.FailureHandler<String>() {
					public Object failure(String reason) {
						if (N4ListUIAdapterHelper.CANCELED != reason) {
							m_listener.onError(self, reason);
						}
						clearCollectedEvents();
						return new NoDisplayAsyncFailureInfo();
					}
				})
		);
		
		
	}
	
	
	/**
	 * Unlike the other window setters, this uses the returned offset directly as the new start,
	 * with no clamping.
	 */
	public void setActiveWindowByGroupValue(final Object groupValue, final int windowSize, final Object contextInformation) {
		final long oldWinStt = m_windowStartIndex;
		N4Log.v(LOG_TAG, "(%s) SGV:%d:%s:%d", this, oldWinStt , groupValue, windowSize);

		N4ListUIDataAdapter<T> self = this;

		m_adapter.jumpToGroupValue(groupValue, windowSize).then(new N4UIPromiseSuccessHandler<>(m_consumingView, new Promise.SuccessHandler<FetchDataResult>() {
			public Object success(FetchDataResult fetchDataResult) {
				long indexOffset = fetchDataResult.indexOffset;

				N4Log.v(LOG_TAG, "(%s) SetActiveByGroupValue - call onReady: %d, oldIdx: %d, size: %d", self, indexOffset, oldWinStt, windowSize);

				m_windowStartIndex = indexOffset;
				m_windowSize = windowSize;
				m_listener.onReady(self, oldWinStt, m_windowStartIndex, contextInformation);
				clearCollectedEvents();
				return null;
			}
		}), new N4UIPromiseFailureHandler<>(m_consumingView, new Promise.FailureHandler<String>() {
			public Object failure(String reason) {
				if (N4ListUIAdapterHelper.CANCELED != reason) {
					m_listener.onError(self, reason);
				}
				clearCollectedEvents();
				return new NoDisplayAsyncFailureInfo();
			}
		}));
	}

	/**
	 * Moves relative to the current start while keeping the current window size. Fetching runs
	 * forward only for a positive movement; a zero movement fetches backward.
	 */
	public void moveActiveWindow(long movement, Object contextInformation)
	{
		final long oldIndex = m_windowStartIndex;
		N4Log.v(LOG_TAG, "(%s) M:%d:%d:%d", this, oldIndex, movement, m_windowSize);

		long fetchIndex;
		boolean addToTop = false;

		long suggestedIndex = oldIndex + movement;
		// Example: start 5, movement -8 gives -3. If the adapter refuses negative movement, the
		// fetch starts at 0; otherwise -3 is fetched and handled as adding data on top.
		if (0 > suggestedIndex) {
			if (m_adapter.allowNegativeMovement()) {
				addToTop = true;
			}
			else {
				suggestedIndex = 0;
			}
		}

		fetchIndex = suggestedIndex;

		final boolean negMovement = addToTop;
		final long oneffectiveIndex = fetchIndex;

		N4ListUIDataAdapter<T> self = this;

		m_adapter.fetchData(fetchIndex, m_windowSize, 0 < movement, 0).then(
				new N4UIPromiseSuccessHandler<>(m_consumingView, new Promise.SuccessHandler<FetchDataResult>()
				{
					public Object success(FetchDataResult model)
					{
						final long fetchIndex = oneffectiveIndex;

						long indexOffset = model.indexOffset;
						long effectiveIndex = fetchIndex;
						long oldIdx = oldIndex;
						// Example: old start 0, ten items added before it, so the listener
						// receives 10 as the old index and the result's offset as the new start.
						if (negMovement) {
							// data was added before the start: the old index shifts, the new start comes from the result
							oldIdx = oldIdx + model.addedBeforeStart;
							effectiveIndex = indexOffset;
						}
						else if(0 < indexOffset && 0 != fetchIndex || 0 > indexOffset)
						{
							effectiveIndex = fetchIndex + indexOffset;
							if(0 > effectiveIndex) {
								effectiveIndex = 0;
							}
						}

						// Only logged; the out-of-range start is still stored.
						if (size() < effectiveIndex) {
							N4Log.w(LOG_TAG, "(%s) Wrong start index calculated!", self);
						}

						N4Log.v(LOG_TAG, "(%s) Move - call onReady: %d, oldIdx: %d, addBS: %d", self, effectiveIndex, oldIdx, model.addedBeforeStart);

						// m_windowSize is left unchanged here, unlike in the set methods.
						m_windowStartIndex = effectiveIndex;
						m_listener.onReady(self, oldIdx, m_windowStartIndex, contextInformation);
						clearCollectedEvents();
						return null;
					}
				}), new N4UIPromiseFailureHandler<>(m_consumingView, new Promise.FailureHandler<String>() {
					public Object failure(String reason) {
						if (N4ListUIAdapterHelper.CANCELED != reason) {
							m_listener.onError(self, reason);
						}
						clearCollectedEvents();
						return new NoDisplayAsyncFailureInfo();
					}
				})
		);
		
	}

	/**
	 * The new adapter is built at once and handed to the optional loader before any fetch. The old
	 * one stops sending scope notifications and ignores change events, but stays installed until
	 * the fetch settles. Success and failure both install the new adapter and reset the start to
	 * 0; only the listener call differs.
	 */
	public void setNewSource(Object source, BiConsumer<N4ListUIDataAdapter<T>, N4ListUIAdapter<T>> prefechDataLoader) {
		N4ListUIAdapter<T> oldAdapter;
		final N4ListUIAdapter<T> newAdapter = createAdapter(source);

		N4Log.d(LOG_TAG, "setNewSource");

		if(prefechDataLoader != null) {
			prefechDataLoader.accept(this, newAdapter);
		}

		oldAdapter = m_adapter;
		boolean hasScopeChangeNotifications = false;
		if (oldAdapter != null) {
			// Saved so the notification setting carries over to the new adapter when it is
			// installed.
			hasScopeChangeNotifications = oldAdapter.getEnableScopeChangeNotifications();
			oldAdapter.setEnableScopeChangeNotifications(false);

			clearCollectedEvents();
			oldAdapter.setIgnoreChangeEvents(true);
		}

		final boolean hasEnableScopeChangeNotification = hasScopeChangeNotifications;
		N4ListUIDataAdapter<T> self = this;

		// The new source is always loaded from index 0, forward, with the current window size.
		newAdapter.fetchData(0, m_windowSize, true, 0).then(
				new N4UIPromiseSuccessHandler<>(m_consumingView, new Promise.SuccessHandler<FetchDataResult>()
				{
					public Object success(FetchDataResult model)
					{
						// m_adapter is the adapter installed at completion time, normally the old
						// one; it is disconnected before the swap.
						if (m_adapter != null) {
							newAdapter.setEnableScopeChangeNotifications(hasEnableScopeChangeNotification);
							m_adapter.unconnectAdapter();
						}

						m_windowStartIndex = 0;
						m_adapter = newAdapter;
						m_listener.onNewSource(self);
						clearCollectedEvents();
						N4Log.d(LOG_TAG, "setNewSource - done with success");
						return null;
					}
				}), new N4UIPromiseFailureHandler<>(m_consumingView, new Promise.FailureHandler<String>() {
					public Object failure(String reason) {
						N4Log.e(LOG_TAG, "(%s) setNewSource error: %s", self, reason);
						if (m_adapter != null) {
							newAdapter.setEnableScopeChangeNotifications(hasEnableScopeChangeNotification);
							m_adapter.unconnectAdapter();
						}
						m_windowStartIndex = 0;
						m_adapter = newAdapter;
						m_listener.onError(self, reason);
						clearCollectedEvents();
						N4Log.d(LOG_TAG, "setNewSource - done with error");
						return new NoDisplayAsyncFailureInfo();
					}
				})
		);
		
	}

	
	/**
	 * Same as above without a prefetch loader.
	 */
	public void setNewSource(Object source) {
		setNewSource(source, null);
	}
	
	public long size()
	{
		return m_adapter.size();
	}
	
	public long totalNumberOfItems()
	{
		return m_adapter.totalNumberOfItems();
	}
	
	public void updateCacheData()
	{
		m_adapter.updateCacheData();
	}
	
	@SuppressWarnings("unchecked")
	public T get(long index)
	{
		// Only absolute indexes in [start, start + size) are served. With start 40 and size 20
		// that is 40 to 59; anything else logs and returns null.
		if (m_windowStartIndex <= index && m_windowStartIndex + m_windowSize > index)
			return (T) m_adapter.get(index);
		else
		{
			N4Log.w(LOG_TAG, "Index ("+index+") out of active window range ("+m_windowStartIndex+","+m_windowSize+")");
			return null;
		}
	}

	public GroupInfo getGroupInfoOfIndex(long index)
	{
		if (m_windowStartIndex <= index && m_windowStartIndex + m_windowSize > index)
			return m_adapter.getGroupInfoOfIndex(index);
		else
		{
			N4Log.w(LOG_TAG, "Index ("+index+") out of active window range ("+m_windowStartIndex+","+m_windowSize+")");
			return null;
		}
	}

	public int getIndexInGroup(GroupInfo group, long absoluteIndex)
	{
		// Returns -1 both for an index outside the window and for a null group.
		if (m_windowStartIndex <= absoluteIndex && m_windowStartIndex + m_windowSize > absoluteIndex)
			if(group == null)
			{
				N4Log.w(LOG_TAG, "No Group given");
				return -1;
			}
			else {
				return m_adapter.getIndexInGroup(group, absoluteIndex);
			}
		else
		{
			N4Log.w(LOG_TAG, "Index ("+absoluteIndex+") out of active window range ("+m_windowStartIndex+","+m_windowSize+")");
			return -1;
		}
	}


	public List<GroupInfo> getGroups()
	{
		return m_adapter.getGroups();
	}

	public long getWindowStartIndex()
	{
		return m_windowStartIndex;
	}

	public int getWindowSize()
	{
		return m_windowSize;
	}

	public Iterable<T> getIterable() {
		return m_adapter.getIterable();
	}

	/**
	 * Unchecked cast: a wrong SCOPE type argument shows up as a ClassCastException where the
	 * caller uses the result.
	 */
	public <SCOPE_T extends ReferenceableDataObject, SCOPE extends Scope<SCOPE_T>> SCOPE getScope()
	{
		return (SCOPE)m_adapter.getScope();
	}

	public boolean setShowEmptyGroups(boolean showEmptyGroups)
	{
		return m_adapter.setShowEmptyGroups(showEmptyGroups);
	}


	public boolean setMaxItemsPerGroup(int maxItemsPerGroup)
	{
		return m_adapter.setMaxItemsPerGroup(maxItemsPerGroup);
	}

	public void setGroupConverter(Function<Group<?>, Promise<Group<T>, ?>> groupConverter) {
		m_adapter.setGroupConverter(groupConverter);
	}

	/**
	 * A shift that would make the start negative is dropped entirely rather than clamped. Start 0
	 * with offset -1 stays 0.
	 */
	public void windowMoved(int offset)
	{
		if (0 <= m_windowStartIndex + offset) {
			m_windowStartIndex = m_windowStartIndex + offset;
		}
	}

	public T getFirstAvailableItem() {
		return m_adapter.getFirstAvailableItem();
	}

	public T getLastAvailableItem() {
		return m_adapter.getLastAvailableItem();
	}

	public boolean hasChangeEvents() {
		// True from the first queued event until the posted delivery takes the queue or a clear
		// runs.
		return null != m_adapterEvents;
	}

	/**
	 * The runnable may already be posted. If so, it finds the queue null and delivers an empty
	 * list, or it stops mid-batch because the sequence number changed.
	 */
	public void clearCollectedEvents() {
		synchronized(this) {
			m_adapterEvents = null;
			m_collectedChanges = 0;
			m_clearSequenceNo++;
		}
	}

	/**
	 * Synchronous path used when no attached view exists. It handles exactly one event, with the
	 * end check enabled for changes, and logs and swallows anything the listener throws.
	 */
	private static <T> void callListener(N4ListUIDataAdapter<T> adapter, int type, Object value, long count, long otherCount) {
		try {
			switch (type) {
				case AdapterEvent.CHANGE:
					N4Log.d(LOG_TAG, "callListener for " + ((N4ListUIDataAdapterEvent)value).type + ", idx: " + ((N4ListUIDataAdapterEvent)value).index);
					adapter.callListenerForChangeEvent((N4ListUIDataAdapterEvent)value, true);
					break;

				case AdapterEvent.TOTAL_NUMBER:
					adapter.m_listener.onTotalNumberOfItemsChanged(adapter, count);
					break;

				case AdapterEvent.ITEM_ADD_END:
					adapter.m_listener.onItemAddedAtEnd(adapter);
					break;

				case AdapterEvent.START_MOVED:
					// Advances the start by otherCount, then passes both counts on to the inner
					// adapter's clearDataOffset.
					adapter.m_windowStartIndex += otherCount;
					adapter.m_adapter.clearDataOffset(count, otherCount);
					adapter.m_listener.onAdapterStartMoved(adapter, otherCount);
					break;

				case AdapterEvent.NOTIFICATION:
					adapter.m_listener.onNotificationReceived(adapter, (Notification)value);
					break;

				case AdapterEvent.WINDOW_MOVED:
					adapter.windowMoved((int)count);
					break;

			}
		}
		catch (Throwable thr)
		{
			N4Log.e(LOG_TAG, thr);
		}
	}

	/**
	 * Converts the event's absolute indexes to window-relative ones by changing the event object
	 * in place, then forwards, rewrites or drops it.
	 */
	private void callListenerForChangeEvent(N4ListUIDataAdapterEvent changeEvent, boolean checkEnd)
	{
		long effectiveStartIdx = getWindowStartIndex();
		int windowSize = getWindowSize();

			 // A move with both ends inside the window is forwarded as is. Only the destination
			 // inside becomes ADDED there, and only the source inside becomes REMOVED there.
			 // Example: start 10, size 5, move 8 to 12 gives index -2 and moveTo 2, so ADDED at 2.
			 if(N4ListUIDataAdapterEventType.MOVED == changeEvent.type)
			 {
				 final long moveTo = changeEvent.moveTo;
				 changeEvent.moveTo = moveTo - effectiveStartIdx;
				 final long idx = changeEvent.index;
				 changeEvent.index = idx - effectiveStartIdx;

				 if(0 <= changeEvent.moveTo && changeEvent.moveTo < windowSize) {
					 if (0 <= changeEvent.index && changeEvent.index < windowSize)
					 {
						 m_listener.onChange(this, changeEvent);
					 }
					 else {
						 // add
						 N4ListUIDataAdapterEvent addEvent = new N4ListUIDataAdapterEvent(N4ListUIDataAdapterEventType.ADDED, changeEvent.moveTo, changeEvent.item);
						 m_listener.onChange(this, addEvent);
					 }
				 }
				 else {
					 if (0 <= changeEvent.index && changeEvent.index < windowSize) {
						 // remove
						 N4ListUIDataAdapterEvent removeEvent = new N4ListUIDataAdapterEvent(N4ListUIDataAdapterEventType.REMOVED, changeEvent.index, changeEvent.item);
						m_listener.onChange(this, removeEvent);
					 }
				 }
			 }
			 else if(changeEvent.index < effectiveStartIdx)
			 {
				 if(N4ListUIDataAdapterEventType.ADDED == changeEvent.type)
				 {
					 windowMoved(1);
				 }
				 else if(N4ListUIDataAdapterEventType.REMOVED == changeEvent.type)
				 {
					 windowMoved(-1);
				 }
			 }
			 else
			 {
				 changeEvent.index -= effectiveStartIdx;

				// An ADDED exactly one past the window end, when the adapter then holds start +
				// size + 1 items, becomes onItemAddedAtEnd. Example: start 0, size 10, added at 10
				// with 11 items.
				if(checkEnd && changeEvent.index == windowSize && N4ListUIDataAdapterEventType.ADDED == changeEvent.type && effectiveStartIdx+windowSize+1 == m_adapter.size()) {
					m_listener.onItemAddedAtEnd(this);
				}
				else {
					// Changes past the window end are dropped; the index cannot be negative here
					// because it was at least the start.
					if (changeEvent.index < windowSize) {
						m_listener.onChange(this, changeEvent);
					}
				}
			 }
	}

	/**
	 * One queued entry. CHANGE and NOTIFICATION carry their object in value; the other types use
	 * count and otherCount.
	 */
	private static class AdapterEvent {
		static final int CHANGE = 1;
		static final int TOTAL_NUMBER = 2;
		static final int ITEM_ADD_END = 3;
		static final int START_MOVED = 4;
		static final int NOTIFICATION = 5;
		static final int WINDOW_MOVED = 6;
		final int type;
		Object value;
		long count;
		long otherCount;

		AdapterEvent(int eventType, long cnt, long otherCnt) {
			type = eventType;
			count = cnt;
			otherCount = otherCnt;
		}
		AdapterEvent(N4ListUIDataAdapterEvent changeEvent) {
			type = CHANGE;
			value = changeEvent;
		}
		AdapterEvent(Notification notification) {
			type = NOTIFICATION;
			value = notification;
		}
	}

	/**
	 * Delivers a taken batch in order. The sequence number is checked under the lock before each
	 * event, so nothing queued before a clear is delivered after it.
	 */
	private void callListener(List<AdapterEvent> events, int clearSequenceNo) {
		int nEvents = events.size();
		AdapterEvent event;

		for(int i=0; i<nEvents; ++i) {
			synchronized (this) {
				if(clearSequenceNo != m_clearSequenceNo) {
					break;
				}
			}
			event = events.get(i);
			try {
				switch (event.type) {
					case AdapterEvent.CHANGE:
						N4Log.d(LOG_TAG, "callListener for " + ((N4ListUIDataAdapterEvent)event.value).type + ", idx: " + ((N4ListUIDataAdapterEvent)event.value).index);
						// The end check applies only to the batch's last event, so an append is
						// reported as onItemAddedAtEnd only when nothing follows it.
						callListenerForChangeEvent((N4ListUIDataAdapterEvent)event.value, i+1 == nEvents);
						break;

					case AdapterEvent.TOTAL_NUMBER:
						m_listener.onTotalNumberOfItemsChanged(this, event.count);
						break;

					case AdapterEvent.ITEM_ADD_END:
						m_listener.onItemAddedAtEnd(this);
						break;

					case AdapterEvent.START_MOVED:
						m_windowStartIndex += event.otherCount;
						m_adapter.clearDataOffset(event.count, event.otherCount);
						m_listener.onAdapterStartMoved(this, event.otherCount);
						break;

					case AdapterEvent.NOTIFICATION:
						m_listener.onNotificationReceived(this, (Notification)event.value);
						break;

					case AdapterEvent.WINDOW_MOVED:
						windowMoved((int)event.count);
						break;
				}
			}
			catch (Throwable thr) {
				N4Log.e(LOG_TAG, thr);
			}
		}
	}

	/**
	 * With no attached view, the event is delivered immediately. Otherwise it is queued, and only
	 * the event that creates the queue posts a delivery runnable; later events join the pending
	 * list.
	 */
	private void callToListener(int type, Object value, long count, long otherCount) {
		if(m_consumingView == null || !m_consumingView.isAttachedToWindow()) {
			callListener(this, type, value, count, otherCount);
			return;
		}

		boolean startView = false;
		AdapterEvent evt;

		synchronized(this) {
			if(m_adapterEvents == null) {
				m_adapterEvents = new ArrayList<>();
				m_collectedChanges = 0;
				startView = true;
			}

			if(type == AdapterEvent.CHANGE) {
				N4ListUIDataAdapterEvent changeEvent = (N4ListUIDataAdapterEvent) value;

				// Drops only the most recent older MODIFIED for the same index and the same item
				// instance, compared by identity, then queues the new event.
				if(N4ListUIDataAdapterEventType.MODIFIED == changeEvent.type || N4ListUIDataAdapterEventType.REPLACED == changeEvent.type) {
					// remove older modified event with same index and item
					int nEvents = m_adapterEvents.size();
					while(nEvents > 0) {
						--nEvents;
						AdapterEvent evt2 = m_adapterEvents.get(nEvents);
						if(AdapterEvent.CHANGE == evt2.type) {
							N4ListUIDataAdapterEvent chgEvt = (N4ListUIDataAdapterEvent)evt2.value;
							if(N4ListUIDataAdapterEventType.MODIFIED == chgEvt.type && chgEvt.index == changeEvent.index && chgEvt.item == changeEvent.item) {
								m_adapterEvents.remove(nEvents);
								break;
							}
						}
					}
				}

				else if(N4ListUIDataAdapterEventType.REMOVED == changeEvent.type) {
					// remove replace events with same index, and modify or add events with same index and item
					int nEvents = m_adapterEvents.size();
					while(nEvents > 0) {
						--nEvents;
						AdapterEvent evt2 = m_adapterEvents.get(nEvents);
						if(AdapterEvent.CHANGE == evt2.type) {
							N4ListUIDataAdapterEvent chgEvt = (N4ListUIDataAdapterEvent)evt2.value;
							if(chgEvt.index == changeEvent.index) {
								// All matching older entries are removed, scanning backward so
								// removals never shift entries not yet checked. Example: ADDED
								// then REMOVED of one item at index 4 drops the ADDED, and the
								// REMOVED is still queued.
								if((chgEvt.item == changeEvent.item && (N4ListUIDataAdapterEventType.MODIFIED == chgEvt.type || N4ListUIDataAdapterEventType.ADDED == chgEvt.type)) || N4ListUIDataAdapterEventType.REPLACED == chgEvt.type) {
									m_adapterEvents.remove(nEvents);
								}
							}
						}
					}
				}

				evt = new AdapterEvent(changeEvent);
			}
			else if(type == AdapterEvent.ITEM_ADD_END) {
				// skip this event when more than one ADDED change event is already queued
				int nEvents = m_adapterEvents.size();
				int addedCount = 0;
				while(nEvents > 0) {
					--nEvents;
					AdapterEvent evt2 = m_adapterEvents.get(nEvents);
					if(AdapterEvent.CHANGE == evt2.type && N4ListUIDataAdapterEventType.ADDED == ((N4ListUIDataAdapterEvent) evt2.value).type) {
						// A return needs at least two queued events, so a delivery is already
						// posted.
						if(1 <= addedCount)
							return;
						++addedCount;
					}
				}

				evt = new AdapterEvent(type, count, otherCount);
			}
			else if(type == AdapterEvent.TOTAL_NUMBER) {
				// only last event of this type is interesting. So remove older events
				int nEvents = m_adapterEvents.size();
				while(nEvents > 0) {
					--nEvents;
					AdapterEvent evt2 = m_adapterEvents.get(nEvents);
					// Each insert removes the previous one, so at most one TOTAL_NUMBER stays
					// queued.
					if(AdapterEvent.TOTAL_NUMBER == evt2.type) {
						m_adapterEvents.remove(nEvents);
						break;
					}
				}

				evt = new AdapterEvent(type, count, otherCount);
			}
			else if(type == AdapterEvent.NOTIFICATION){
				evt = new AdapterEvent((Notification)value);
			}
			else {
				evt = new AdapterEvent(type, count, otherCount);
			}

			m_adapterEvents.add(evt);
			m_collectedChanges++;
		}

		if (startView) {
			N4ListUIDataAdapter<T> self = this;
			// The runnable copies and nulls the queue under the lock, so events arriving during
			// delivery start a new queue and a new post.
			m_consumingView.post(new Runnable() {
				@Override
				public void run() {
					List<AdapterEvent> events = null;
					int collectedChanges = 0;
					int clearSequenceNo = 0;
					synchronized(self) {
						if(m_adapterEvents != null) {
							events = new ArrayList<>(m_adapterEvents);
							m_adapterEvents = null;
						}
						else {
							events = Collections.emptyList();
						}
						collectedChanges = m_collectedChanges;
						clearSequenceNo = m_clearSequenceNo;
					}

					N4Log.v(LOG_TAG, "send changes to view: %d (%d)", events.size(), collectedChanges);
					callListener(events, clearSequenceNo);
				}
			});
		}
	}

	/**
	 * These entry points all go through callToListener, so their events can be coalesced, skipped
	 * or cleared before delivery.
	 */
	public void callOnChange(N4ListUIDataAdapterEvent event) {
		callToListener(AdapterEvent.CHANGE, event, 0, 0);
	}

	public void callOnTotalNumberOfItemsChanged(long count) {
		callToListener(AdapterEvent.TOTAL_NUMBER, null, count, 0);
	}

	public void callOnItemAddedAtEnd() {
		callToListener(AdapterEvent.ITEM_ADD_END, null, 0, 0);
	}

	public void callOnAdapterStartMoved(long newStartIndex, long fetchSize) {
		// newStartIndex becomes count and fetchSize becomes otherCount, so on delivery the window
		// start advances by fetchSize.
		callToListener(AdapterEvent.START_MOVED, null, newStartIndex, fetchSize);
	}

	public void callOnNotificationReceived(Notification notification) {
		callToListener(AdapterEvent.NOTIFICATION, notification, 0, 0);
	}

	public boolean setInitialStartUnit(Object initialStartUnit)
	{
		return m_adapter.setInitialStartUnit(initialStartUnit);
	}


	public boolean existsDataBeforeCurrentStart()
	{
		return m_adapter.existsDataBeforeCurrentStart();
	}

	public void setEnableScopeChangeNotifications(boolean enable) {
		m_adapter.setEnableScopeChangeNotifications(enable);
	}

	public boolean getEnableScopeChangeNotifications() {
		return m_adapter.getEnableScopeChangeNotifications();
	}

	private N4ListUIAdapter<T> createAdapter(Object source) {
		// Iterable is checked first, so a Scope that is also Iterable gets the iterable adapter.
		// Time-axis is tested before value-axis. A null source reaches getClass and throws
		// NullPointerException.
		if(source instanceof Iterable)
		{
			return new N4IterableListUIAdapter<T>(this, (Iterable<T>) source);
		}
		else if(source instanceof Scope)
		{
			Scope scopeSource = (Scope) source;
			if (scopeSource.isTimeAxisScope()) {
				return new N4TimeAxisScopeListUIAdapter(this, scopeSource);
			}
			else if(scopeSource.isValueAxisScope())
			{
				return new N4ValueAxisScopeListUIAdapter(this, scopeSource);
			}
			else
			{
				return new N4ScopeListUIAdapter(this, scopeSource);
			}
		}
		else{
			throw new IllegalArgumentException("Called with unsupported type of source; type: " + source.getClass().getSimpleName());
		}
	}

	/**
	 * Reconnects the current inner adapter, which onDetach disconnects.
	 */
	public void onReAttach() {
		if(null != m_adapter) {
			m_adapter.reconnectAdapter();
		}
	}

	public void onDetach() {
		if(null != m_adapter) {
			m_adapter.unconnectAdapter();
		}
	}

	/**
	 * Refetches the current window backward and returns the promise so callers can wait. The fetch
	 * mode is 3 for a full reload and 1 otherwise, and the offset rule matches moveActiveWindow.
	 */
	public Promise<Void, ?> reloadItems(final boolean reloadAllItem, Object contextInformation)
	{
		final long oldIndex = m_windowStartIndex;
		N4Log.v(LOG_TAG, "(%s) RefreshItems:%d:%d", this, oldIndex, m_windowSize);

		N4ListUIDataAdapter<T> self = this;

		return m_adapter.fetchData(oldIndex, m_windowSize, false, reloadAllItem ? 3 : 1).then(
				new N4UIPromiseSuccessHandler<>(m_consumingView, new Promise.SuccessHandler<FetchDataResult>() {
					public Object success(FetchDataResult model) {
						long effectiveIndex = oldIndex;
						long indexOffset = model.indexOffset;

						if(0 < indexOffset && 0 != oldIndex || 0 > indexOffset)
						{
							effectiveIndex = oldIndex + indexOffset;
							if(0 > effectiveIndex) {
								effectiveIndex = 0;
							}
						}

						if (size() < effectiveIndex) {
							N4Log.w(LOG_TAG, "(%s) Wrong start index calculated!", self);
						}

						N4Log.v(LOG_TAG, "(%s) RefreshItems - call onReady: %d, oldIdx: %d, addBS: %d", self, effectiveIndex, oldIndex, model.addedBeforeStart);

						m_windowStartIndex = effectiveIndex;
						m_listener.onReady(self, oldIndex, m_windowStartIndex, contextInformation);
						clearCollectedEvents();
						return null;
					}
				}), new N4UIPromiseFailureHandler<>(m_consumingView, new Promise.FailureHandler<String>() {
					public Object failure(String reason)
					{
						if (N4ListUIAdapterHelper.CANCELED != reason) {
							m_listener.onError(self, reason);
						}
						clearCollectedEvents();
						return new NoDisplayAsyncFailureInfo();
					}
				})
		);
	}


	/**
	 * Wraps one group value in an immutable public field.
	 */
	public static class EmptyGroupItem {
		public final Object groupValue;

		public EmptyGroupItem(Object group) {
			groupValue = group;
		}
	}
}
