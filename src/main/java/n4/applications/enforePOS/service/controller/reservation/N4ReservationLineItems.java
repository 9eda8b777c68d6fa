/*
 * Loads and keeps current two sets of reservation data for a time span: active time-reservation
 * line items matching status, location and resource filters, and blocking or work-time log entries
 * of the given resources. start builds both query scopes and begins two independent loads. Each
 * load first registers with the notification center, then pages through its data source in ranges
 * of BLOCK_SIZE items, and only then attaches this object as change listener. All state is guarded
 * by m_sync, and the loading, stop, refetch and active flags decide whether a finished load,
 * change event or notification calls the update handler, defers it until resume, or restarts the
 * load. Callers read results through getUpdatedLineItems and getUpdatedTimeLogEntries, while
 * suspend, resume and dispose control the lifecycle.
 */
package n4.applications.enforePOS.service.controller.reservation;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.CollectionChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.query.LineItemAllLineItemsScope;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.log.LogEntryStatus;
import com.n4.framework.metacompany.resources.log.TimeLogEntry;
import com.n4.framework.metacompany.resources.log.TimeLogEntryType;
import com.n4.framework.metacompany.resources.log.query.TimeLogEntryAllTimeLogEntriesScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.notifications.NotificationCenter;
import com.n4.framework.notifications.NotificationCenterApplicationState;
import com.n4.framework.notifications.NotificationCenterDelegate;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Provides access to N4 line items and time log entries which match the reservation criteria.
 */
public class N4ReservationLineItems implements ChangeListener, NotificationCenterDelegate
{
	// constants ------------------------------------------

	private static final long BLOCK_SIZE = 40L;

	// instance -------------------------------------------

	private N4ReservationContext m_reservationContext;
	private TimeSpan m_timeSpan;
	private PDORef<ServiceLocation> m_serviceLocationRef;
	private DataList<Service> m_services;
	private List<AbstractTimeBasedResource> m_resources;
	private LineItemAllLineItemsScope m_scope;
	private DataSource<LineItem> m_dataSource;
	private String m_notificationID;
	/**
	 * Holds the data source's own block size while loading runs at block size 1, so the success
	 * path can put it back.
	 */
	private int m_blockSize;
	private boolean m_loading; // true if currently loading a block
	private boolean m_stopLoading; // true if loading should be aborted
	private boolean m_refetchData; // true if data shall be reloaded completely
	private boolean m_active; // true if this controller is active
	private boolean m_disposed; // true if this controller was disposed
	private boolean m_updateContent; // true if an update is pending
	private TimeLogEntryAllTimeLogEntriesScope m_timeLogEntriesScope;
	private DataSource<TimeLogEntry> m_timeLogEntriesDataSource;
	private String m_timeLogEntriesNotificationID;
	/**
	 * Same role as m_blockSize, for the time log entry data source.
	 */
	private int m_timeLogEntriesBlockSize;
	private boolean m_timeLogEntriesLoading;
	/**
	 * Set by handleNotification while time log entries load; makes the finished load reload once
	 * more.
	 */
	private boolean m_timeLogEntriesRefetchData;

	/**
	 * Receives true whenever loaded or changed data should be shown again; it is called only while
	 * the controller is active.
	 */
	private Consumer<Boolean> m_updateHandler;
	/**
	 * Gets the failure info of a failed load, but only while the controller is active.
	 */
	private Consumer<Object> m_errorHandler;

	/**
	 * Snapshot of loaded line items handed to callers; it is rebuilt only when no load runs, so a
	 * reload in progress still serves the previous contents.
	 */
	private List<LineItem> m_currentLineItems = new ArrayList<>();
	private List<TimeLogEntry> m_currentTimeLogEntries = new ArrayList<>();
	/**
	 * Single lock for all flags, lists and registration IDs; promise callbacks and notification
	 * callbacks take it before touching state.
	 */
	private Object m_sync = new Object();

	// client -----------------------------------------------------------------

	public N4ReservationLineItems(final N4ReservationContext reservationContext, final TimeSpan timeSpan,
			final PDORef<ServiceLocation> serviceLocationRef, final DataList<Service> services,
			final List<AbstractTimeBasedResource> resources, Consumer<Boolean> updateHandler,
			Consumer<Object> errorHandler)
	{
		// Nothing is loaded here; start must be called to build the scopes and begin loading.
		m_reservationContext = reservationContext;
		m_timeSpan = timeSpan;
		m_serviceLocationRef = serviceLocationRef;
		m_services = services;
		m_resources = resources;
		m_updateHandler = updateHandler;
		m_errorHandler = errorHandler;
	}

	public TimeSpan getTimeSpan()
	{
		return m_timeSpan;
	}
	
	/**
	 * Rebuilds the snapshot from every index of the line item data source, locking m_sync first
	 * and the data source second.
	 */
	private void updateCurrentLineItems()
	{
		synchronized (m_sync)
		{
			m_currentLineItems.clear();
			
			final DataSource<LineItem> dataSource = m_dataSource;
			
			if (dataSource != null)
			{
				synchronized (dataSource)
				{
					// Indexes for which the data source returns null are skipped, so the snapshot
					// may hold fewer entries than size.
					final long size = dataSource.getNumberOfItems();
					
					for (long i = 0; i < size; ++i)
					{
						final LineItem li = dataSource.get(i);
						
						if (li != null)
						{
							li.setDelegate(null);
							m_currentLineItems.add(li);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Adds all new line items to the given line items list.
	 */
	public void getUpdatedLineItems(final List<LineItem> arrayToUpdate, final Map<String, LineItem> lineItemIDToLineItem)
	{
		synchronized (m_sync)
		{
			// While a load runs the data source is only partly filled, so the previous snapshot is
			// reused instead of being rebuilt.
			if (!m_loading)
			{
				if (m_dataSource != null)
				{
					updateCurrentLineItems();
				}
			}
			
			for (final LineItem li : m_currentLineItems)
			{
				// Example: the map holds ID "A" with an older instance; put stores the new one and
				// returns the old, which is then swapped in the list. If the same instance comes
				// back, nothing changes.
				final LineItem oldLi = lineItemIDToLineItem.put(li.getID(), li);
				
				// Items with a dependsOn link are only recorded in the map and are never added to
				// the list.
				if (li.getDependsOn() == null && oldLi != li)
				{
					if (oldLi != null)
					{
						arrayToUpdate.remove(oldLi);
					}
					
					arrayToUpdate.add(li);
				}
			}
		}
	}
	
	private void updateCurrentTimeLogEntries()
	{
		synchronized (m_sync)
		{
			m_currentTimeLogEntries.clear();
			
			final DataSource<TimeLogEntry> dataSource = m_timeLogEntriesDataSource;
			
			if (dataSource != null)
			{
				synchronized (dataSource)
				{
					final long size = dataSource.getNumberOfItems();
				
					for (long i = 0; i < size; ++i)
					{
						final TimeLogEntry tle = dataSource.get(i);
						
						if (tle != null)
						{
							m_currentTimeLogEntries.add(tle);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Appends every entry of the current snapshot without checking for duplicates, so each call
	 * adds each entry to the given list once more.
	 */
	public void getUpdatedTimeLogEntries(final List<TimeLogEntry> arrayToUpdate)
	{
		synchronized (m_sync)
		{
			// As for line items, a running load leaves the previous snapshot in place.
			if (!m_timeLogEntriesLoading)
			{
				if (m_timeLogEntriesDataSource != null)
				{
					updateCurrentTimeLogEntries();
				}
			}
			
			for (final TimeLogEntry tle : m_currentTimeLogEntries)
			{
				arrayToUpdate.add(tle);
			}
		}
	}

	// State, Load, Change ----------------------------------------------------

	public void start()
	{
		synchronized (m_sync)
		{
			m_active = true;
			// Both scopes must exist before fetching, since fetchData and the registrations read
			// m_scope and m_timeLogEntriesScope. The time log scope is null when no resources were
			// given, which makes its fetch return at once.
			m_scope = createLineItemScope();
			m_timeLogEntriesScope = createTimeLogEntryScope();
			fetchData();
			fetchTimeLogEntriesData();
		}
	}

	public void resume()
	{
		synchronized (m_sync)
		{
			// After dispose the scope is gone, so nothing may be restarted.
			if (m_disposed)
			{
				return;
			}

			m_active = true;
			// A stop requested by suspend is withdrawn, so running and new loads are not aborted.
			m_stopLoading = false;

			if (m_loading)
			{
				m_stopLoading = false;
			}
			else if (m_dataSource == null)
			{
				// A load aborted by suspend ends in its failure handler, which clears the data
				// source, so it is started again here.
				fetchData();
			}
			else if (m_updateContent)
			{
				// Replays, once, a change that onChanged held back while inactive.
				m_updateHandler.accept(true);
				m_updateContent = false;
			}

			// Time log entries whose load was aborted or failed are loaded again as well.
			if (!m_timeLogEntriesLoading && m_timeLogEntriesDataSource == null)
			{
				fetchTimeLogEntriesData();
			}
		}
	}

	public void suspend()
	{
		synchronized (m_sync)
		{
			m_active = false;
			// A running load with items left fails with a no-display failure once its current
			// range arrives, and its failure handler drops the data source; as m_active is false,
			// the error handler is not called.
			m_stopLoading = true;
		}
	}

	public void dispose()
	{
		synchronized (m_sync)
		{
			m_active = false;
			m_disposed = true;
			m_stopLoading = true;
			// The unregister promises are not awaited; their callbacks only clear the stored IDs.
			unregisterForChanges();
			resetDataSource();
			unregisterForTimeLogEntriesChanges();
			resetTimeLogEntriesDataSource();
			// m_timeLogEntriesScope stays set.
			m_scope = null;
		}
	}

	private void resetDataSource()
	{
		final DataSource<LineItem> dataSource = m_dataSource;

		if (dataSource != null)
		{
			// Undoes the anticipate setting made in fetchData and detaches this listener, so the
			// dropped source sends no more events here.
			dataSource.setAnticipatePDOs(false);
			dataSource.removeChangeListener(this);
			m_dataSource = null;
		}
	}

	private void resetTimeLogEntriesDataSource()
	{
		final DataSource<TimeLogEntry> dataSource = m_timeLogEntriesDataSource;
		
		if (dataSource != null)
		{
			dataSource.setAnticipatePDOs(false);
			dataSource.removeChangeListener(this);
			m_timeLogEntriesDataSource = null;
		}
	}
	
	private void refetchData()
	{
		synchronized (m_sync)
		{
			if (m_disposed)
			{
				return;
			}

			// Drops the current source even while inactive; the next resume then sees a null
			// source and fetches anew.
			resetDataSource();

			if (m_active)
			{
				fetchData();
			}
		}
	}

	private void refetchTimeLogEntriesData()
	{
		synchronized (m_sync)
		{
			if (m_disposed)
			{
				return;
			}
			
			resetTimeLogEntriesDataSource();
			
			if (m_active)
			{
				fetchTimeLogEntriesData();
			}
		}
	}
	
	// internal ---------------------------------------------------------------

	private LineItemAllLineItemsScope createLineItemScope()
	{
		final LineItemAllLineItemsScope scope = new LineItemAllLineItemsScope();

		// Both the initial axis start and the overlap condition take this range built from the
		// time span.
		ObjectScopeRange range = new ObjectScopeRange<>(m_timeSpan.getStart(), m_timeSpan.getEnd());

		scope.objectState = Collections.singletonList(ObjectState.ACTIVE);

		scope.setInitialAxisStartUnit(range.getLower());

		scope.conditionsOverlapDateRange = range;
		
		scope.type = Collections.singletonList(LineItemType.TIME_RESERVATION);
		scope.setFulfillmentStatusFilter(Arrays.asList(
			FulfillmentStatusType.ACKNOWLEDGED,
			FulfillmentStatusType.FULFILLED,
			FulfillmentStatusType.CONFIRMED,
			FulfillmentStatusType.IN_PROCESS,
			FulfillmentStatusType.SHIPPED,
			FulfillmentStatusType.RECEIVED
		));
		scope.conditionsJobStatusType = Arrays.asList(
			JobStatusType.COMPLETED,
			JobStatusType.ACTIVE,
			JobStatusType.PENDING,
			JobStatusType.ON_HOLD,
			JobStatusType.SCHEDULED
		);

		if (m_serviceLocationRef != null)
		{
			scope.conditionsServiceLocation = Collections.singletonList(m_serviceLocationRef);
		}

		// With neither services nor resources no resource condition is set; a non-null but empty
		// services list with null resources sets an empty condition list.
		if (m_services != null || m_resources != null)
		{
			List<PDORef<? extends Resource>> conditionsResource = new ArrayList<>();

			if (m_services != null)
			{
				for (final Service s : m_services)
				{
					// Each service contributes its own reference followed by any variant
					// references the reservation context returns for it.
					conditionsResource.add(s.getDOReference(true));
					
					final List<PDORef<? extends Resource>> variants = m_reservationContext.getServiceVariants(s);
					
					if (variants != null)
					{
						for (final PDORef<? extends Resource> r : variants)
						{
							conditionsResource.add(r);
						}
					}
				}
			}

			if (m_resources != null)
			{
				for (final AbstractTimeBasedResource r : m_resources)
				{
					conditionsResource.add(r.getDOReference(true));
				}
			}
			
			scope.conditionsResource = conditionsResource;
		}

		return scope;
	}

	private TimeLogEntryAllTimeLogEntriesScope createTimeLogEntryScope()
	{
		// Without resources there is nothing to filter log entries by, so null is returned and
		// fetchTimeLogEntriesData returns without loading.
		if (m_resources != null)
		{
			List<PDORef<? extends Resource>> targetsBelongsTo = new ArrayList<>();

			for (final AbstractTimeBasedResource r : m_resources)
			{
				targetsBelongsTo.add(r.getDOReference(true));
			}

			TimeLogEntryAllTimeLogEntriesScope scope = new TimeLogEntryAllTimeLogEntriesScope();

			ObjectScopeRange range = new ObjectScopeRange<>(m_timeSpan.getStart(), m_timeSpan.getEnd());

			scope.type = Arrays.asList(
				TimeLogEntryType.BLOCK,
				TimeLogEntryType.WORK_TIME,
				TimeLogEntryType.BLOCK_FOR_RESERVATIONS,
				TimeLogEntryType.BLOCK_FOR_RESERVATIONS_AND_CHECKINS
			);
			scope.setStatusFilter(Arrays.asList(
				LogEntryStatus.TENTATIVE,
				LogEntryStatus.BOOKED,
				LogEntryStatus.CONFIRMED
			));
			scope.objectState = Collections.singletonList(ObjectState.ACTIVE);

			scope.setInitialAxisStartUnit(range.getLower());

			scope.conditionsOverlapDateRange = range;
			scope.targetsBelongsTo = targetsBelongsTo;
			
			return scope;
		}

		return null;
	}

	private void fetchData()
	{
		// Each fetch creates a fresh data source from the scope; m_dataSource points to it at
		// once, so resume and the getters see it while it loads.
		final DataSource<LineItem> dataSource = m_scope.createDataSource();

		dataSource.setAnticipatePDOs(true);

		m_blockSize = dataSource.getBlockSize();

		// the original block size is restored once loading has finished
		dataSource.setBlockSize(1);

		m_dataSource = dataSource;

		m_loading = true;
		// Clears any refetch request left from an earlier load, since this load starts over.
		m_refetchData = false;

		// Registration comes first, so notifications arriving during paging can set m_refetchData;
		// the change listener is only added after the last range, so collection events during
		// paging trigger no updates.
		registerForChanges().then((final Void n) ->
		{
			return fetchNextBlock(dataSource, 0);
		}, Promise.emptyFailureHandler()).then((x) ->
		{
			synchronized (m_sync)
			{
				dataSource.addChangeListener(N4ReservationLineItems.this);
				dataSource.setBlockSize(m_blockSize);

				m_loading = false;
				
				// The update handler fires here only when the time log load is done too; whichever
				// load finishes last triggers it.
				if (m_active && !m_timeLogEntriesLoading) //TODO kann problematisch werden?
				{
					m_updateHandler.accept(true);
				}

				// A notification arrived mid-load. The snapshot is taken from the just-loaded
				// source first, so getUpdatedLineItems keeps serving it while refetchData drops
				// the source and starts a new load.
				if (m_refetchData)
				{
					updateCurrentLineItems();
					refetchData();
					m_refetchData = false;
				}

				return null;
			}
		}, (Object failureInfo) ->
		{
			synchronized (m_sync)
			{
				// Reached on load errors and on the no-display failures fetchNextBlock returns
				// after dispose or suspend.
				m_loading = false;

				if (m_disposed)
				{
					return failureInfo;
				}

				// Clearing the source lets resume or refetchData start a fresh load later.
				resetDataSource();

				// Whether unregistering succeeds or fails, the handlers hand on the original
				// failure info, not the unregister failure.
				final Promise<?, ?> unregisterPromise = unregisterForChanges().then((final Void n) ->
				{
					return Promise.failure(failureInfo);
				}, (failureInfo2) ->
				{
					return failureInfo;
				});

				if (m_active)
				{
					m_errorHandler.accept(failureInfo);
				}

				return unregisterPromise;
			}
		});
	}

	private Promise<Void, ?> fetchNextBlock(final DataSource<LineItem> dataSource, final long index)
	{
		return dataSource.fetchRange(index, index + BLOCK_SIZE).then((result) ->
		{
			// Example: with 100 items and result.to of 39, nextIndex is 40, so the next request
			// covers 40 to 80; recursion ends when nextIndex reaches the item count.
			final long nextIndex = result.to + 1L;

			synchronized (m_sync)
			{
				if (m_disposed)
				{
					return Promise.failure(new NoDisplayAsyncFailureInfo());
				}

				// A stop aborts only when items remain; a load whose last range just arrived
				// completes normally even after suspend.
				if (nextIndex < dataSource.getNumberOfItems() && m_stopLoading)
				{
					return Promise.failure(new NoDisplayAsyncFailureInfo());
				}
			}

			if (nextIndex < dataSource.getNumberOfItems())
			{
				// Returning the recursive promise chains all ranges into the one promise fetchData
				// waits on.
				return fetchNextBlock(dataSource, nextIndex);
			}
			else
			{
				return null;
			}
		}, Promise.emptyFailureHandler());
	}
	
	private void fetchTimeLogEntriesData()
	{
		// Null when the controller has no resources; no load starts and the loading flag stays
		// false.
		if (m_timeLogEntriesScope == null)
		{
			return;
		}
		
		final DataSource<TimeLogEntry> dataSource = m_timeLogEntriesScope.createDataSource();

		dataSource.setAnticipatePDOs(true);

		m_timeLogEntriesBlockSize = dataSource.getBlockSize();

		// the original block size is restored once loading has finished
		dataSource.setBlockSize(1);

		m_timeLogEntriesDataSource = dataSource;

		m_timeLogEntriesLoading = true;
		m_timeLogEntriesRefetchData = false;

		registerForTimeLogEntryChanges().then((final Void n) ->
		{
			return fetchNextTimeLogEntriesBlock(dataSource, 0);
		}, Promise.emptyFailureHandler()).then((x) ->
		{
			synchronized (m_sync)
			{
				dataSource.addChangeListener(N4ReservationLineItems.this);
				dataSource.setBlockSize(m_timeLogEntriesBlockSize);

				m_timeLogEntriesLoading = false;
				
				// Mirrors the line item path: the handler fires only once both loads are done.
				if (m_active && !m_loading) //TODO kann problematisch werden?
				{
					m_updateHandler.accept(true);
				}

				// Same snapshot-then-reload sequence as for line items.
				if (m_timeLogEntriesRefetchData)
				{
					updateCurrentTimeLogEntries();
					refetchTimeLogEntriesData();
					m_timeLogEntriesRefetchData = false;
				}

				return null;
			}
		}, (Object failureInfo) ->
		{
			synchronized (m_sync)
			{
				m_timeLogEntriesLoading = false;

				if (m_disposed)
				{
					return failureInfo;
				}

				resetTimeLogEntriesDataSource();

				final Promise<?, ?> unregisterPromise = unregisterForTimeLogEntriesChanges().then((final Void n) ->
				{
					return Promise.failure(failureInfo);
				}, (failureInfo2) ->
				{
					return failureInfo;
				});

				if (m_active)
				{
					m_errorHandler.accept(failureInfo);
				}

				return unregisterPromise;
			}
		});
	}
	
	private Promise<Void, ?> fetchNextTimeLogEntriesBlock(final DataSource<TimeLogEntry> dataSource, final long index)
	{
		return dataSource.fetchRange(index, index + BLOCK_SIZE).then((result) ->
		{
			final long nextIndex = result.to + 1L;

			synchronized (m_sync)
			{
				if (m_disposed)
				{
					return Promise.failure(new NoDisplayAsyncFailureInfo());
				}

				if (nextIndex < dataSource.getNumberOfItems() && m_stopLoading)
				{
					return Promise.failure(new NoDisplayAsyncFailureInfo());
				}
			}

			if (nextIndex < dataSource.getNumberOfItems())
			{
				return fetchNextTimeLogEntriesBlock(dataSource, nextIndex);
			}
			else
			{
				return null;
			}
		}, Promise.emptyFailureHandler());
	}
	
	// NotificationCenterDelegate --------------------------------------------------------------

	private Promise<Void, ?> registerForChanges()
	{
		synchronized (m_sync)
		{
			// Already registered, so a reload reuses the existing registration instead of
			// registering the scope again.
			if (m_notificationID != null)
			{
				return Promise.when(null);
			}
		}

		// The ID is stored only when registration succeeds; until then another call would register
		// again.
		return NotificationCenter.getInstance().registerDelegate(this, m_scope, false).then((String notificationID) ->
		{
			synchronized (m_sync)
			{
				m_notificationID = notificationID;
				return null;
			}
		}, Promise.emptyFailureHandler());
	}

	private Promise<Void, ?> unregisterForChanges()
	{
		final String notificationID;

		synchronized (m_sync)
		{
			if (m_notificationID == null)
			{
				return Promise.when(null);
			}

			// Copied under the lock so the async callback can tell whether the ID was replaced
			// meanwhile.
			notificationID = m_notificationID;
		}

		return NotificationCenter.getInstance().unregisterDelegate(this, notificationID).then((final String regID) ->
		{
			synchronized (m_sync)
			{
				// Identity comparison: if registrationIdentifierChanged replaced the ID while
				// unregistering ran, the newer ID is kept.
				if (m_notificationID == notificationID)
				{
					m_notificationID = null;
				}

				return null;
			}
		}, Promise.emptyFailureHandler());
	}
	
	private Promise<Void, ?> registerForTimeLogEntryChanges()
	{
		synchronized (m_sync)
		{
			if (m_timeLogEntriesNotificationID != null)
			{
				return Promise.when(null);
			}
		}

		return NotificationCenter.getInstance().registerDelegate(this, m_timeLogEntriesScope, false).then((String notificationID) ->
		{
			synchronized (m_sync)
			{
				m_timeLogEntriesNotificationID = notificationID;
				return null;
			}
		}, Promise.emptyFailureHandler());
	}

	private Promise<Void, ?> unregisterForTimeLogEntriesChanges()
	{
		final String notificationID;

		synchronized (m_sync)
		{
			if (m_timeLogEntriesNotificationID == null)
			{
				return Promise.when(null);
			}

			notificationID = m_timeLogEntriesNotificationID;
		}

		return NotificationCenter.getInstance().unregisterDelegate(this, notificationID).then((final String regID) ->
		{
			synchronized (m_sync)
			{
				if (m_timeLogEntriesNotificationID == notificationID)
				{
					m_timeLogEntriesNotificationID = null;
				}

				return null;
			}
		}, Promise.emptyFailureHandler());
	}
	
	@Override
	public void handleNotification(NotificationCenter center, Notification notification,
			NotificationCenterApplicationState applicationState)
	{
		synchronized (m_sync)
		{
			// Notifications only mark a running load for reload; when no load runs they change
			// nothing here.
			if (m_loading)
			{
				m_refetchData = true;
			}
			
			if (m_timeLogEntriesLoading)
			{
				m_timeLogEntriesRefetchData = true;
			}
		}
	}

	@Override
	public void registrationIdentifierChanged(String oldID, String newID)
	{
		synchronized (m_sync)
		{
			// The one old ID is checked against both registrations, so either or both may be
			// renamed.
			if (StringHelper.equals(m_notificationID, oldID))
			{
				m_notificationID = newID;
			}
			
			if (StringHelper.equals(m_timeLogEntriesNotificationID, oldID))
			{
				m_timeLogEntriesNotificationID = newID;
			}
		}
	}

	@Override
	public void handleReRegistration(String oldID, String newID)
	{
		synchronized (m_sync)
		{
			if (StringHelper.equals(m_notificationID, oldID))
			{
				m_notificationID = newID;
				// Unlike registrationIdentifierChanged, a re-registration also reloads the
				// matching data through refetchData.
				refetchData();
			}
			
			if (StringHelper.equals(m_timeLogEntriesNotificationID, oldID))
			{
				m_timeLogEntriesNotificationID = newID;
				refetchTimeLogEntriesData();
			}
		}
	}
	
	// ChangeListener --------------------------------------------------------------

	@Override
	public void onChanged(Event event)
	{
		// Other event kinds are ignored.
		if (event instanceof CollectionChangeEvent)
		{
			synchronized (m_sync)
			{
				if (m_active)
				{
					// During a load, its completion calls the handler, so events are not reported
					// separately.
					if (!m_loading && !m_timeLogEntriesLoading) //TODO kann problematisch werden?
					{
						m_updateHandler.accept(true);
					}
				}
				else
				{
					// Remembered for resume, which then calls the update handler once.
					m_updateContent = true;
				}
			}
		}
	}
}
