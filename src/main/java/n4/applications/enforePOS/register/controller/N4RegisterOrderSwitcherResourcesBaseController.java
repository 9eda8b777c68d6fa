/*
 * Keeps a per-resource cache of open point-of-sale sales orders, and of time reservations when the
 * order singleton bills them, so that a subclass can give each resource a status level and act
 * when one is tapped. getStatusLevel records each resource ref it is asked about. requestFetchData
 * merges those requests into one posted run(), and fetchData then registers a notification scope,
 * pages the orders and rebuilds m_referencedOrders before posting refreshItems. All shared state
 * is guarded by m_sync, and m_loading, m_fetchDataRequested, m_waitLoading and m_fetchIndicator
 * keep overlapping loads in order.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.CollectionChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemDORef;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderDORef;
import com.n4.framework.metacompany.jobs.OrderSingleton;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.ReservationConfiguration;
import com.n4.framework.metacompany.jobs.orders.OrderBillingStatus;
import com.n4.framework.metacompany.jobs.query.LineItemAllLineItemsScope;
import com.n4.framework.metacompany.jobs.query.OrderAllOrdersScope;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.notifications.NotificationCenter;
import com.n4.framework.notifications.NotificationCenterApplicationState;
import com.n4.framework.notifications.NotificationCenterDelegate;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseFailureHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.LayerType;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.headerandfooter.AlertSeverity;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.messages.AlertMessage;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4MultiFetchHelper;
import com.n4.framework.util.SortOrder;
import com.n4.framework.util.StringHelper;
import com.n4.framework.util.TriConsumer;
import com.n4.framework.view.root.container.N4AsyncUI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.controller.settlement.N4RegisterBaseSettlementController;
import n4.applications.enforePOS.register.controller.settlement.N4SettlementBuilderCDO;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Abstract: a subclass supplies refreshItems, which is posted after each cache rebuild and on a
 * fixed auto-refresh cycle. The instance is itself the Runnable that requestFetchData posts. It is
 * also the NotificationCenter delegate for both the order scope and the reservation scope.
 */
public abstract class N4RegisterOrderSwitcherResourcesBaseController extends ContentViewController implements Runnable, NotificationCenterDelegate {
	private static final long serialVersionUID = -3286183443449887450L;
	/**
	 * Identifier of the loading-error alert. showLoadingError dismisses any alert with this
	 * identifier before showing a new one, so at most one is visible. resetLoadingError removes it
	 * after a load succeeds.
	 */
	private static final String ALERT_LOADING_ERROR = "#err";
	/**
	 * Number of items asked for per fetchRange call when paging. A result of 45 items is requested
	 * in three calls, starting at 0, 20 and 40.
	 */
	private static final long BLOCK_SIZE = 20L;
	/**
	 * Delays handed to requestFetchData and requestFetchReservationData. AGAIN follows a load that
	 * saw newer requests, ERROR follows a failure and INITIAL is for the first request.
	 * REFETCH_NOTIFICATION follows a re-registration, REFRESH and REFRESH_INITIAL are the
	 * follow-up loads after setup, and UPDATE is for refs seen during a later round.
	 */
	private static final int DELAY_AGAIN = 25;
	private static final int DELAY_ERROR = 1500;
	private static final int DELAY_INITIAL = 0;
	private static final int DELAY_REFETCH_NOTIFICATION = 50;
	private static final int DELAY_REFRESH = 3000;
	private static final int DELAY_REFRESH_INITIAL = 10000;
	private static final int DELAY_UPDATE = 125;
	/**
	 * Debounce delay between a collection change on a data source and the posted list rebuild.
	 */
	private static final int DELAY_UPDATE_AFTER_CHANGE = 100;
	private static final boolean m_handleReservationsInView = false;
	/**
	 * True between setup or resume and suspend or dispose. run and requestFetchData start loads
	 * only while it is set, and the auto refresh reschedules itself only while it is set.
	 */
	private boolean m_active;
	/**
	 * Block size the order data source had before fetchData lowered it to 1 for paging. It is
	 * restored only when a load finishes without newer requests.
	 */
	private int m_blockSize;
	protected Service m_currentService;
	private DataSource<Order> m_dataSource;
	/**
	 * Attached to the order data source only after a complete load; it debounces collection
	 * changes into m_updateHandler.
	 */
	private ChangeListener m_dataSourceChangeListener = event -> {
		handleDataSourceChangeEvent(event);
	};
	protected ServiceLocation m_deviceServiceLocation;
	private boolean m_disposed;
	/**
	 * Set while a run() is posted but has not started. It keeps requestFetchData from posting
	 * twice, and it lets fetchData and updateOrderFetchData cancel the pending run.
	 */
	private boolean m_fetchDataRequested;
	/**
	 * Counts fetch requests that arrived while a load was running. fetchData takes a snapshot and
	 * schedules another load if the value has moved by the end. updateOrderFetchData resets it to
	 * 0, which also makes getStatusLevel use DELAY_INITIAL again.
	 */
	private int m_fetchIndicator;
	private boolean m_fetchReservationDataRequested;
	private boolean m_handleReservations;
	protected boolean m_inMainLayer;
	private boolean m_initialRefresh;
	private boolean m_initialReservationRefresh;
	/**
	 * Reservation counterparts of the order fields with similar names, used the same way by the
	 * reservation methods.
	 */
	private HashSet<String> m_lastFetchedReservationResourceRefs;
	/**
	 * Resource refs covered by the last completed order load: null before any load and after a
	 * fetch with nothing requested. getStatusLevel triggers a fetch only for refs missing from
	 * this set.
	 */
	private HashSet<String> m_lastFetchedResourceRefs;
	private long m_lastUpdatedTime;
	private boolean m_loading;
	private HashSet<String> m_newRequestedReservationResourceRefs;
	private String m_notificationID;
	/**
	 * Reservation line items per resource ref string; waitForFetchResourceReservations stores them
	 * sorted by start.
	 */
	private Map<String, List<LineItem>> m_referencedReservations;
	private boolean m_refresh;
	private int m_reservationBlockSize;
	private ReservationConfiguration m_reservationConfiguration;
	private DataSource<LineItem> m_reservationDataSource;
	private int m_reservationFetchIndicator;
	private long m_reservationLastUpdatedTime;
	private boolean m_reservationLoading;
	private String m_reservationNotificationID;
	private boolean m_reservationRefresh;
	private LineItemAllLineItemsScope m_reservationScope;
	private boolean m_reservationStopLoading;
	private boolean m_reservationWaitLoading;
	private OrderAllOrdersScope m_scope;
	/**
	 * Asks a running paged load to give up at its next block boundary. fetchNextBlock then fails
	 * with NoDisplayAsyncFailureInfo, which the failure handler does not show as an alert.
	 * fetchData clears it when a new load starts.
	 */
	private boolean m_stopLoading;
	/**
	 * Set while m_updateHandler is posted, so a burst of changes produces one rebuild. It is
	 * cleared by the rebuild itself and by every path that cancels the post.
	 */
	private boolean m_updateOrderListRequested;
	private boolean m_updateReservationListRequested;
	/**
	 * Set while waitForFetchResourceOrders runs its single-resource fetch; requestFetchData drops
	 * every request meanwhile.
	 */
	private boolean m_waitLoading;
	/**
	 * Passes true so that the rebuild renews the requested-ref set and posts a subclass refresh.
	 */
	private Runnable m_updateHandler = () -> {
		updateOrderListFromDataSource(true);
	};
	/**
	 * Date window used by createResourceReservationScope; updateReservationRange resets it.
	 */
	private DateTime m_reservationStartRange = new DateTime();
	private DateTime m_reservationEndRange = new DateTime(1);
	private ChangeListener m_reservationDataSourceChangeListener = event -> {
		handleReservationDataSourceChangeEvent(event);
	};
	private Runnable m_reservationUpdateHandler = () -> {
		updateReservationListFromDataSource(true);
	};
	private Runnable m_reservationRequestUpdateHandler = () -> {
		fetchReservations();
	};
	/**
	 * Lock for all mutable state in this class. Promise callbacks and posted runnables take it
	 * before touching flags, sets or maps.
	 */
	private Object m_sync = new Object();
	/**
	 * Both refresh handlers return early once the controller is disposed.
	 */
	private Runnable m_refreshItemsHandler = () -> {
		handleRefreshItems();
	};
	private Runnable m_autoRefreshItemsHandler = () -> {
		handleAutoRefreshItems();
	};
	protected N4ApplicationData m_appData;
	protected N4RegisterData m_data;
	protected boolean m_isProcessingRegister;
	protected boolean m_hasEquipments;
	protected Supplier<Promise<?, ?>> m_setupHandler;
	protected Runnable m_popHandler;
	protected Function<N4LoadOrderSettings, Promise<?, ?>> m_selectionHandler;
	protected Function<N4CreateOrderSettings, Promise<?, ?>> m_newOrderHandler;
	/**
	 * Resource ref strings asked for through getStatusLevel since the last rebuild. fetchData
	 * builds its conditions from this set and then keeps the same set object as
	 * m_lastFetchedResourceRefs. updateOrderListFromDataSource(true) replaces it with a new empty
	 * set.
	 */
	private HashSet<String> m_newRequestedResourceRefs;
	/**
	 * Open orders per resource ref string. Every list stored here holds at least one order,
	 * because both writers remove the key rather than store an empty list.
	 */
	private Map<String, List<Order>> m_referencedOrders;

	/**
	 * Only stores the collaborators; loading begins with setup and resume.
	 */
	public N4RegisterOrderSwitcherResourcesBaseController(N4ApplicationData appdata, N4RegisterData data,
			boolean isProcessingRegister, boolean hasEquipments, Supplier<Promise<?, ?>> setupHandler,
			Runnable popHandler, Function<N4LoadOrderSettings, Promise<?, ?>> selectionHandler,
			Function<N4CreateOrderSettings, Promise<?, ?>> newOrderHandler) {
		m_appData = appdata;
		m_data = data;
		m_isProcessingRegister = isProcessingRegister;
		m_hasEquipments = hasEquipments;
		m_setupHandler = setupHandler;
		m_popHandler = popHandler;
		m_selectionHandler = selectionHandler;
		m_newOrderHandler = newOrderHandler;
		m_newRequestedResourceRefs = new HashSet<String>();
		m_referencedOrders = new HashMap<String, List<Order>>();
	}

	/**
	 * @return left/top bar toolbar actions
	 */
	@Override
	public Iterable<AbstractToolbarElement> getElementsForLeftTopBarToolbar() {
		// m_inMainLayer is decided in setup from the type of the top navigation layer.
		if (m_inMainLayer) {
			return N4RegisterOrderSwitcherController.createUserSwitcherAndLockScreenToolbar(this.getAction(), this);
		}
		return super.getElementsForLeftTopBarToolbar();
	}

	/**
	 * Delegates to the order switcher, passing the shift template and staff member from the
	 * register's cached data.
	 */
	protected boolean hasResourceAssignments(DORef<?> resourceRef) {
		return N4RegisterOrderSwitcherController.hasResourceAssignments(resourceRef,
				m_data.cachedData.getShiftTemplate(), m_data.cachedData.getStaffMember());
	}
	
	/**
	 * Uses the cached service location, shift template and staff member; getStatusLevel skips
	 * orders for which this is false.
	 */
	protected boolean allowedOpenWithoutReassignment(Order order) {
		return N4RegisterOrderSwitcherController.allowedOpenWithoutReassignment(order, m_data.cachedData.getServiceLocation(), 
				m_data.cachedData.getShiftTemplate(), m_data.cachedData.getStaffMember());
	}

	/**
	 * Returns active orders status for available item
	 * 
	 * @param resourceRef
	 *            resourceRef
	 * @return StatusLevel
	 */
	protected StatusLevel getStatusLevel(DORef<?> resourceRef) {
		// A null ref gets NONE and is not recorded for fetching.
		if (resourceRef == null) {
			return StatusLevel.NONE;
		}
		String resourceRefKey = resourceRef.getRef();
		synchronized (m_sync) {
			// add is true only the first time a ref is asked for since the set was last replaced,
			// so repeated calls within one refresh round cost nothing. A first-seen ref that is
			// missing from the last load stops any running load and requests a new one.
			if (m_newRequestedResourceRefs.add(resourceRefKey)) {
				boolean fetch = true;
				if (m_lastFetchedResourceRefs != null) {
					fetch = !m_lastFetchedResourceRefs.contains(resourceRefKey);
				}
				if (fetch) {
					if (m_loading) {
						m_stopLoading = true;
					}
					// Uses DELAY_INITIAL while no request has arrived during a load, otherwise
					// DELAY_UPDATE, so that refs arriving one by one are gathered into one load.
					requestFetchData(m_fetchIndicator == 0 ? DELAY_INITIAL : DELAY_UPDATE);
				}
			}

			// The status is read from the cache as it stands now; a load requested above changes
			// the result only on a later call.
			List<Order> referencedOrders = null;
			if (m_referencedOrders != null) {
				referencedOrders = m_referencedOrders.get(resourceRefKey);
			}
			// Without cached orders the result is NONE if the user still has an assignment for the
			// resource and GREY if not.
			StatusLevel status = StatusLevel.NONE;
			if (referencedOrders != null) {
				// there are open sales order(s) for this resource.
				status = StatusLevel.GREY;
				// Orders the user may not open without reassignment leave the status at GREY. Each
				// allowed order overwrites it, with NONE turned into BLUE, and ORANGE ends the
				// scan. A single NONE order gives BLUE; allowed orders NONE then ORANGE give
				// ORANGE; ORANGE then NONE also give ORANGE because of the break.
				for (Order referencedOrder : referencedOrders) {
					if (!allowedOpenWithoutReassignment(referencedOrder)) {
						continue;
					}
					status = N4RegisterOrderSwitcherController.getOrderStatusLevel(referencedOrder);
					if (StatusLevel.NONE == status) {
						// reset the value to BLUE
						status = StatusLevel.BLUE;
					} else if (StatusLevel.ORANGE == status) {
						break;
					}
				}
			} else if (!hasResourceAssignments(resourceRef)) {
				// the user no longer has an assignment for this resource
				status = StatusLevel.GREY;
			}
			return status;
		}
	}

	/**
	 * Returns active orders status for available item
	 * 
	 * @param salesableItem
	 *            salesableItem
	 * @return StatusLevel
	 */
	protected StatusLevel getStatusLevel(PersistableDataObject salesableItem) {
		// Only AbstractTimeBasedResource items yield a ref; any other item, including null, gives
		// NONE.
		return getStatusLevel(salesableItem instanceof AbstractTimeBasedResource
				? ((AbstractTimeBasedResource) salesableItem).getDOReference(true) : null);
	}

	/**
	 * @see com.n4.framework.ui_api.app.controllers.views.content.ContentViewController#setup()
	 */
	@Override
	public Promise<Void, ?> setup() {
		// m_refresh and m_initialRefresh drive two follow-up loads. The first success schedules a
		// load after DELAY_REFRESH and the second after DELAY_REFRESH_INITIAL. The third schedules
		// none, unless a notification during loading has set m_refresh again.
		m_active = true;
		m_inMainLayer = getAction().getNavigation().getTopLayer().getType() == LayerType.BASE;
		m_refresh = true;
		m_initialRefresh = true;

		return ((Promise<OrderSingleton, ?>) JobsHelper.getOrFetchOrderSingleton(5)).then((orderSingleton) -> {
			m_reservationConfiguration = orderSingleton.getReservationConfiguration();
			// Reservation state is created only when the reservation configuration exists and
			// bills reservations. Otherwise the reservation sets and map stay null, and
			// waitForFetchResourceReservations resolves at once.
			m_handleReservations = m_reservationConfiguration != null
					&&  Boolean.TRUE.equals(m_reservationConfiguration.getBillReservations());

			if (m_handleReservations) {
				m_reservationRefresh = true;
				m_initialReservationRefresh = true;

				m_newRequestedReservationResourceRefs = new HashSet<>();
				m_referencedReservations = new HashMap<>();
				updateReservationRange();
			}
			return null;
		}, Promise.emptyFailureHandler());
	}

	/**
	 * @see com.n4.framework.ui_api.app.controllers.views.content.ContentViewController#resume()
	 */
	@Override
	public Promise<Void, ?> resume() {
		synchronized (m_sync) {
			m_active = true;
			// Refreshes the items now and restarts the auto-refresh cycle. A load is started
			// directly only when none is running and no data source exists, as on the first resume
			// or after a failed load or updateOrderFetchData.
			handleAutoRefreshItems();
			if (!m_loading) {
				if (m_dataSource == null) {
					fetchData();
				} 
			}
		}
		return super.resume();
	}

	/**
	 * @see com.n4.framework.ui_api.app.controllers.views.content.ContentViewController#suspend()
	 */
	@Override
	public Promise<Void, ?> suspend() {
		synchronized (m_sync) {
			// With m_active cleared, requestAutoRefreshItems, requestFetchData and run no longer
			// schedule anything; the pending cycle is removed as well.
			m_active = false;
			impl_removeCallbacks(m_autoRefreshItemsHandler);
		}
		return super.suspend();
	}

	/**
	 * @see com.n4.framework.ui_api.app.controllers.views.content.ContentViewController#dispose()
	 */
	@Override
	public Promise<Void, ?> dispose() {
		synchronized (m_sync) {
			// m_disposed makes handlers and block callbacks return early. m_stopLoading ends a
			// running paged load at its next block, and removing this cancels a posted run(). The
			// change registration and data source listener are dropped last, and m_scope is
			// cleared so that a later registration compares against nothing.
			m_active = false;
			m_disposed = true;

			impl_removeCallbacks(m_autoRefreshItemsHandler);
			impl_removeCallbacks(m_refreshItemsHandler);

			m_stopLoading = true;

			impl_removeCallbacks(this);
			if (m_updateOrderListRequested) {
				impl_removeCallbacks(m_updateHandler);
				m_updateOrderListRequested = false;
			}

			unregisterForChanges();

			resetDataSource();
			m_scope = null;
		}
		return super.dispose();
	}

	/**
	 * Runs the refresh handler.
	 */
	private void handleRefreshItems() {
		// Runs as the posted callback; after dispose the subclass is not asked to refresh.
		synchronized (m_sync) {
			if (m_disposed) {
				return;
			}
			this.refreshItems();
		}
	}
	protected abstract void refreshItems();

	/**
	 * Requests the refresh handler.
	 */
	private void requestRefreshItems() {
		impl_postCallback(m_refreshItemsHandler);
	}

	/**
	 * Runs the auto refresh.
	 */
	private void handleAutoRefreshItems() {
		// Both the resume entry and the posted cycle handler: it posts a refresh now and schedules
		// the next cycle.
		synchronized (m_sync) {
			if (m_disposed) {
				return;
			}
			requestRefreshItems();
			requestAutoRefreshItems();
		}
	}

	/**
	 * Schedules the next auto refresh.
	 */
	private void requestAutoRefreshItems() {
		synchronized (m_sync) {
			if (m_active && !m_disposed) {
				// Removing before posting keeps a single pending cycle even when resume and the
				// timer overlap; 60000L is the delay passed to impl_postCallbackDelayed.
				impl_removeCallbacks(m_autoRefreshItemsHandler);
				impl_postCallbackDelayed(m_autoRefreshItemsHandler, 60000L);
			}
		}
	}

	/**
	 * The alert body is the message N4AsyncUI derives from the error, and the user may dismiss it.
	 */
	private void showLoadingError(Object error) {
		HeaderArea headerArea = getHeaderArea();
		headerArea.dismissMessage(ALERT_LOADING_ERROR);

		AlertMessage alertMessage = new AlertMessage();
		alertMessage.identifier = ALERT_LOADING_ERROR;
		alertMessage.severity = AlertSeverity.ERROR;
		alertMessage.icon = "contentstateerror";
		alertMessage.body = new StructuredText(N4AsyncUI.getErrorMessage(error));
		alertMessage.isDismissableByUser = true;
		headerArea.showAlert(alertMessage);
	}

	private void resetLoadingError() {
		getHeaderArea().dismissMessage(ALERT_LOADING_ERROR);
	}

	// resources

	protected List<Order> getReferencedOrders(DORef<?> resourceRef) {
		// Returns the cached list itself. A null ref or an uncached resource gives null, never an
		// empty list.
		if (resourceRef == null) {
			return null;
		}
		String resourceRefKey = resourceRef.getRef();
		synchronized (m_sync) {
			List<Order> referencedOrders = null;
			if (m_referencedOrders != null) {
				referencedOrders = m_referencedOrders.get(resourceRefKey);
			}
			return referencedOrders;
		}
	}

	private boolean isResourceDataUpToDate() {
		// Fresh means no load is running, no run() is pending, and the last complete load stamped
		// m_lastUpdatedTime less than 30 seconds ago (30000000000 nanoseconds of System.nanoTime).
		return !m_loading && !m_fetchDataRequested && System.nanoTime() - m_lastUpdatedTime < 30000000000L;
	}

	private Promise<Void, ?> waitForFetchResourceOrders(
			PDORef<? extends PersistableDataObject> conditionRecordedForScope) {
		// check if resources were recently updated
		boolean checkRunning;
		synchronized (m_sync) {
			// When the data is fresh, a pending debounced rebuild is applied at once so the caller
			// reads current lists, and the returned promise is already resolved.
			if (isResourceDataUpToDate()) {
				// wait if requested
				if (m_updateOrderListRequested) {
					// update immediate
					updateOrderListFromDataSource(true);
					m_updateOrderListRequested = false;

				}

				// data is up to date
				return Promise.when(null);
			}
			// Otherwise the background load is told to stop, and fetch requests are blocked until
			// the fetch below completes. checkRunning records whether a load was interrupted.
			checkRunning = m_loading;
			m_stopLoading = true;
			m_waitLoading = true;
		}

		String resourceTag = conditionRecordedForScope.getRef();

		// build conditions: resource
		List<PDORef<? extends PersistableDataObject>> resourceConditions = Collections
				.singletonList(conditionRecordedForScope);

		// build scope
		OrderAllOrdersScope scope = createResourceOrderScope(resourceConditions);

		// Loads every matching order for this one resource with fetchAll, keeps the orders
		// recorded for exactly this ref string, and then replaces or removes its cache entry.
		return scope.createDataSource().fetchAll().then(new N4UIControllerPromiseSuccessHandler<>(this, dataSource -> {

			// update state
			List<Order> singleResourceOrders = new ArrayList<>();
			long count = dataSource.getNumberOfItems();
			for (long i = 0; i < count; i++) {
				Order order = dataSource.get(i);
				if (order != null) {
					order.getRecordedFor().forEach(resourceRef -> {
						if (resourceRef.getRef().equals(resourceTag)) {
							singleResourceOrders.add(order);
						}
					});
				}
			}
			synchronized (m_sync) {
				if (singleResourceOrders.isEmpty()) {
					m_referencedOrders.remove(resourceTag);
				} else {
					m_referencedOrders.put(resourceTag, singleResourceOrders);
				}

				m_waitLoading = false;
			}

			// restart the fetch that was running before
			if (checkRunning) {
				// A load interrupted while m_waitLoading was set could not reschedule itself from
				// its failure path, so it is requested again here after DELAY_AGAIN.
				requestFetchData(DELAY_AGAIN);
			}
			return null;
		}), exception -> {
			// On failure the wait flag is cleared and a background load is requested after
			// DELAY_ERROR; the exception still reaches the caller.
			m_waitLoading = false;
			requestFetchData(DELAY_ERROR);
			return exception;
		});
	}

	/**
	 * Stops a running load, cancels a pending run, forgets the requested refs, resets the
	 * indicator and drops the data source. The order map and m_lastFetchedResourceRefs are kept,
	 * so statuses stay visible. New loads come only from later getStatusLevel calls for refs that
	 * were absent from the last load.
	 */
	protected void updateOrderFetchData() {

		synchronized (m_sync) {
			if (m_loading) {
				m_stopLoading = true;
			}
			if (m_fetchDataRequested) {
				m_fetchDataRequested = false;
				impl_removeCallbacks(this);
			}
			m_newRequestedResourceRefs.clear();
			m_fetchIndicator = 0;
			resetDataSource();
		}
	}

	/**
	 * One scope for the background load, the single-resource wait and the change registration. It
	 * selects active, draft, pending, planned or on-hold POS sales orders of the cash register's
	 * sales channel that are recorded for the given refs, newest first. A processing register
	 * filters on active orders; any other register filters on active register orders.
	 */
	private OrderAllOrdersScope createResourceOrderScope(
			List<PDORef<? extends PersistableDataObject>> conditionsRecordedFor) {
		OrderAllOrdersScope scope = new OrderAllOrdersScope();
		scope.type = Collections.singletonList(OrderType.SALES_ORDER);
		scope.conditionsJobStatusType = Arrays.asList(JobStatusType.ACTIVE, JobStatusType.DRAFT,
				JobStatusType.PENDING, JobStatusType.PLANNED, JobStatusType.ON_HOLD);
		scope.conditionsIsPOSOrder = Boolean.TRUE;
		if (m_isProcessingRegister) {
			scope.conditionsIsActiveOrder = Boolean.TRUE;
		} else {
			scope.conditionsIsActiveRegisterOrder = Boolean.TRUE;
		}
		scope.conditionsSalesChannel = Collections.singletonList((PDORef<SalesChannel>) (PDORef) m_data.cashRegisterService.getSalesChannel());
		scope.conditionsRecordedFor = conditionsRecordedFor;
		scope.addSort("createdOn", SortOrder.DESCENDING);
		return scope;
	}

	private Promise<?, ?> fetchData() {
		// build conditions: resource			
		HashSet<String> newRequestedResourceRefs;
		int fetchIndicator;
		OrderAllOrdersScope scope;
		DataSource<Order> dataSource;
		synchronized (m_sync) {
			// The live set is used, not a copy. Refs that getStatusLevel adds during the load end
			// up in the set that becomes m_lastFetchedResourceRefs. Each such ref that was missing
			// from the previous load also bumps m_fetchIndicator and forces a follow-up load.
			newRequestedResourceRefs = m_newRequestedResourceRefs;
			// With nothing requested, the data source is dropped and the change registration
			// released. The existing cache entries are left untouched, and the caller gets the
			// unregistration promise.
			if (newRequestedResourceRefs.isEmpty()) {
				m_lastFetchedResourceRefs = null;
				resetDataSource();
				return unregisterForChanges();
			}
			// Snapshot compared on completion to detect requests that arrived during the load.
			fetchIndicator = m_fetchIndicator;

			// build scope
			List<PDORef<? extends PersistableDataObject>> resourceConditions = newRequestedResourceRefs.stream()
					.map(u -> (PDORef<? extends PersistableDataObject>) PDORef.fromURI(u))
					.collect(Collectors.toList());
			scope = createResourceOrderScope(resourceConditions);

			// cleanup
			if (m_fetchDataRequested) {
				m_fetchDataRequested = false;
				impl_removeCallbacks(this);
			}
			resetDataSource();

			// fetch
			dataSource = scope.createDataSource();
			// resetDataSource switches PDO anticipation off again. The block size is lowered to 1
			// for the paging, and the previous value is kept in m_blockSize.
			dataSource.setAnticipatePDOs(true);
			m_blockSize = dataSource.getBlockSize();
			dataSource.setBlockSize(1);
			m_dataSource = dataSource;
			m_loading = true;
			m_stopLoading = false;
		}
		DataSource<Order> finalDataSource = dataSource;
		// Paging begins only after registerForChanges has resolved.
		Promise<Void, ?> promise = registerForChanges(scope)
				.then(v -> fetchNextBlock(finalDataSource, 0L), Promise.emptyFailureHandler());
		promise.then(new N4UIControllerPromiseSuccessHandler<>(this, v -> {
			// The requested set becomes the fetched set even when newer requests arrived, so refs
			// already covered are not requested again.
			synchronized (m_sync) {
				// update state
				m_lastFetchedResourceRefs = newRequestedResourceRefs;

				// handle changes while loading
				if (fetchIndicator != m_fetchIndicator) {
					// update immediate
					updateOrderListFromDataSource(false);

					// again
					m_loading = false;
					// Example: the snapshot is 0 and two new refs arrive during the load, so the
					// indicator reads 2. The lists are rebuilt from what was loaded, the requested
					// set stays as it is, and another load with a new data source follows after
					// DELAY_AGAIN.
					requestFetchData(DELAY_AGAIN);
					return null;
				}

				// add listener
				dataSource.addChangeListener(m_dataSourceChangeListener);

				// set state
				dataSource.setBlockSize(m_blockSize);
				m_loading = false;
				m_lastUpdatedTime = System.nanoTime();
				if (m_updateOrderListRequested) {
					impl_removeCallbacks(m_updateHandler);
					m_updateOrderListRequested = false;
				}

				resetLoadingError();

				// update
				updateOrderListFromDataSource(true);
				// Follow-up loads scheduled through m_refresh and m_initialRefresh, in the order
				// described in setup.
				if (m_refresh) {
					m_refresh = false;
					requestFetchData(DELAY_REFRESH);
				} else if (m_initialRefresh) {
					m_initialRefresh = false;
					requestFetchData(DELAY_REFRESH_INITIAL);
				}

				// success
				return null;
			}
		}), new N4UIControllerPromiseFailureHandler<>(this, exception -> {
			// Failure path: loading ends and an alert is shown unless the failure is
			// NoDisplayAsyncFailureInfo, the type fetchNextBlock uses for stop and dispose. The
			// data source is dropped, m_refresh cleared and a retry requested after DELAY_ERROR.
			// The registration is released before the promise fails again with the same exception.
			synchronized (m_sync) {
				m_loading = false;
				if (m_disposed) {
					return exception;
				}

				if (!(exception instanceof NoDisplayAsyncFailureInfo)) {
					showLoadingError(exception);
				}
				// cleanup
				resetDataSource();

				// again later
				m_refresh = false;

				requestFetchData(DELAY_ERROR);

				return unregisterForChanges().then(v -> Promise.failure(exception), v -> exception);
			}
		}));
		return promise;
	}

	/**
	 * Pages recursively. Each call asks fetchRange for the block starting at from, and the next
	 * start is one past the last index of the returned range. For 45 items whose returned ranges
	 * end at 19, 39 and 44, calls start at 0, 20 and 40, and the third resolves with null.
	 */
	private Promise<Void, ?> fetchNextBlock(DataSource<Order> dataSource, long from) {
		return dataSource.fetchRange(from, from + BLOCK_SIZE).then(dataSourceRange -> {
			long to = dataSourceRange.to + 1L;
			synchronized (m_sync) {
				// Dispose fails the load at any boundary. m_stopLoading fails it only while items
				// remain, so a stop that arrives after the last block lets the load succeed.
				if (m_disposed) {
					return Promise.failure(new NoDisplayAsyncFailureInfo());
				}
				if (to < dataSource.getNumberOfItems()) { // have next block?
					if (m_stopLoading) {
						return Promise.failure(new NoDisplayAsyncFailureInfo());
					}
				}
			}
			// The next block is fetched outside the lock, with the item count checked again.
			if (to < dataSource.getNumberOfItems()) { // have next block?
				return fetchNextBlock(dataSource, to);
			}
			return null;
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Checks in order: nothing after dispose, nothing while a single-resource wait runs, and only
	 * an indicator bump during a load. Otherwise at most one run() is posted, and only while
	 * active. A request made while inactive is lost; resume starts a load itself only when no data
	 * source exists.
	 */
	private void requestFetchData(int delay) {
		synchronized (m_sync) {
			if (m_disposed) {
				return;
			}

			if (m_waitLoading) {
				return;
			}

			if (m_loading) {
				m_fetchIndicator += 1;
				return;
			}

			if (!m_fetchDataRequested) {
				if (m_active) {
					// start loading
					m_fetchDataRequested = true;
					if (delay > 0) {
						impl_postCallbackDelayed(this, delay);
					} else {
						impl_postCallback(this);
					}
				}
			}
		}
	}

	/**
	 * @see Runnable#run()
	 */
	@Override
	public void run() {
		// Posted entry point. The pending flag is cleared first so later requests can post again;
		// if a load has started since posting, this run only bumps the indicator.
		synchronized (m_sync) {
			m_fetchDataRequested = false;

			if (m_disposed) {
				return;
			}

			if (m_loading) {
				m_fetchIndicator += 1;
				return;
			}

			if (m_active) {
				fetchData();
			}
		}
	}

	/**
	 * Callers hold m_sync. Detaching the listener stops change events from an abandoned data
	 * source from scheduling rebuilds.
	 */
	private void resetDataSource() {
		if (m_dataSource != null) {
			m_dataSource.setAnticipatePDOs(false);
			m_dataSource.removeChangeListener(m_dataSourceChangeListener);

			m_dataSource = null;
		}
	}

	/**
	 * Keeps the existing registration when every compared condition matches: recorded-for refs,
	 * type, job statuses, POS flag, active-order flag and sales channel. Otherwise it unregisters
	 * the old id, registers this scope, and stores scope and id only after the center answers.
	 */
	private Promise<Void, ?> registerForChanges(OrderAllOrdersScope scope) {
		synchronized (m_sync) {
			boolean change = m_scope == null || m_notificationID == null;
			if (!change) {
				change = !CompareHelper.strictOrLooseEquals(m_scope.conditionsRecordedFor,
						scope.conditionsRecordedFor, false)
						|| !CompareHelper.strictOrLooseEquals(m_scope.type, scope.type, false)
						|| !CompareHelper.strictOrLooseEquals(m_scope.conditionsJobStatusType,
								scope.conditionsJobStatusType, false)
						|| !CompareHelper.strictOrLooseEquals(m_scope.conditionsIsPOSOrder,
								scope.conditionsIsPOSOrder, false)
						|| !CompareHelper.strictOrLooseEquals(m_scope.conditionsIsActiveOrder,
								scope.conditionsIsActiveOrder, false)
						|| !CompareHelper.strictOrLooseEquals(m_scope.conditionsSalesChannel,
								scope.conditionsSalesChannel, false);
			}
			if (!change) {
				return Promise.when(null);
			}
		}
		return unregisterForChanges().then(v -> {
			return NotificationCenter.getInstance().registerDelegate(this, scope, false, true)
					.then(notificationID -> {
						synchronized (m_sync) {
							m_scope = scope;
							m_notificationID = notificationID;
							return null;
						}
					}, Promise.emptyFailureHandler());
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Releases the current id. The field is cleared only if it still holds the same string
	 * instance, so an id written meanwhile by a newer registration or by
	 * registrationIdentifierChanged is kept. An unregister failure is swallowed, and the promise
	 * resolves normally.
	 */
	@SuppressWarnings("always")
	private Promise<Void, ?> unregisterForChanges() {
		String notificationID;
		synchronized (m_sync) {
			if (m_notificationID == null) {
				return Promise.when(null);
			}
			notificationID = m_notificationID;
		}
		return NotificationCenter.getInstance().unregisterDelegate(this, notificationID).then(v -> {
			synchronized (m_sync) {
				if (m_notificationID == notificationID) {
					m_notificationID = null;
				}
				return null;
			}
		}, exception -> {
			synchronized (m_sync) {
				if (m_notificationID == notificationID) {
					m_notificationID = null;
				}
			}
			return Promise.when(null);
		});
	}

	private void handleDataSourceChangeEvent(Event event) {
		// Ignored while loading, because the end of the load rebuilds anyway, and ignored while a
		// rebuild is already posted. A burst of changes therefore yields one rebuild after
		// DELAY_UPDATE_AFTER_CHANGE.
		if (event instanceof CollectionChangeEvent) {
			synchronized (m_sync) {
				if (m_disposed) {
					return;
				}
				if (m_loading) {
					return;
				}
				if (m_updateOrderListRequested) {
					return;
				}
				m_updateOrderListRequested = true;
				impl_postCallbackDelayed(m_updateHandler, DELAY_UPDATE_AFTER_CHANGE);
			}
		}
	}

	/**
	 * Rebuilds m_referencedOrders for the refs of the last load, skipping cancelled or completed
	 * orders and ids in m_data.closedOrders. An order recorded for several fetched refs goes into
	 * each of their lists. Example: fetched {R1, R2} and order O recorded for R1 and R3 give R1 =
	 * [O], while R3 is ignored and R2 is removed.
	 */
	private void updateOrderListFromDataSource(boolean updateRequested) {
		// update state
		HashSet<String> lastFetchedResourceRefs = m_lastFetchedResourceRefs;
		if (lastFetchedResourceRefs == null) {
			return;
		}

		// load resource ids
		Map<String, List<Order>> singleResourceOrdersById = new HashMap<>(lastFetchedResourceRefs.size() << 1);
		synchronized (m_sync) {
			m_updateOrderListRequested = false;
			if (m_dataSource != null) {
				long count = m_dataSource.getNumberOfItems();
				for (long index = 0L; index < count; index++) {
					Order order = m_dataSource.get(index);
					if (order != null) {
						JobStatusType status = StatusHelper.toStatusType(order.getStatus());
						if (status != JobStatusType.CANCELLED && status != JobStatusType.COMPLETED) {
							if (m_data.closedOrders != null && m_data.closedOrders.contains(order.getID())) {
								continue;
							}
							order.getRecordedFor().forEach((resourceRef) -> {
								// get resource id
								String resourceRefKey = resourceRef.getRef();
								List<Order> singleResourceOrders = singleResourceOrdersById.get(resourceRefKey);
								if (singleResourceOrders == null) {
									if (lastFetchedResourceRefs.contains(resourceRefKey)) {
										singleResourceOrders = new ArrayList<>(4);
										singleResourceOrders.add(order);
										singleResourceOrdersById.put(resourceRefKey, singleResourceOrders);
									}
								} else {
									singleResourceOrders.add(order);
								}
							});
						}
					}
				}

				// update state
				for (String resourceRefKey : lastFetchedResourceRefs) {
					List<Order> singleResourceOrders = singleResourceOrdersById.get(resourceRefKey);
					if (singleResourceOrders == null) {
						m_referencedOrders.remove(resourceRefKey);
					} else {
						m_referencedOrders.put(resourceRefKey, singleResourceOrders);
					}
				}
			}
			// update statuses
			if (updateRequested) {
				m_newRequestedResourceRefs = new HashSet<>();
				requestRefreshItems();
			}
		}
	}

	// reservation logic --------------

	private boolean isReservationDataUpToDate() {
		// Same 30-second freshness rule as the orders, applied to the reservation load flags and
		// timestamp.
		return !m_reservationLoading && !m_fetchReservationDataRequested
				&& System.nanoTime() - m_reservationLastUpdatedTime < 30000000000L;
	}

	/**
	 * With onlyFulfillmentStatusShipped, a new list holding only SHIPPED line items is returned;
	 * otherwise the cached list itself. A null ref, unhandled reservations or no cache entry give
	 * null.
	 */
	protected List<LineItem> getReferencedReservations(DORef<?> resourceRef,
			boolean onlyFulfillmentStatusShipped) {

		if (resourceRef == null) {
			return null;
		}
		String resourceRefKey = resourceRef.getRef();
		synchronized (m_sync) {
			List<LineItem> referencedReservations = null;
			if (m_referencedReservations != null) {
				referencedReservations = m_referencedReservations.get(resourceRefKey);
			}

			// filter
			if (referencedReservations != null && onlyFulfillmentStatusShipped) {
				List<LineItem> referencedOrSippedReservations = new ArrayList<>();
				for (LineItem reservationLineItem : referencedReservations) {
					FulfillmentStatusType fulfillmentStatus = StatusHelper
							.toStatusType(reservationLineItem.getFulfillmentStatus());
					if (FulfillmentStatusType.SHIPPED == fulfillmentStatus) {
						referencedOrSippedReservations.add(reservationLineItem);
					}
				}
				referencedReservations = referencedOrSippedReservations;
			}
			return referencedReservations;
		}
	}

	private Promise<Void, ?> waitForFetchResourceReservations(PDORef<? extends Resource> conditionRecordedForScope) {

		// Nothing to wait for when reservations are not billed.
		if (!m_handleReservations) {
			return Promise.when(null);
		}

		// check if resources were recently updated
		boolean checkRunning;
		synchronized (m_sync) {
			if (isReservationDataUpToDate()) {
				// wait if requested
				if (m_updateReservationListRequested) {
					// update immediate
					updateReservationListFromDataSource(true);
					m_updateReservationListRequested = false;

				}

				// data is up to date
				return Promise.when(null);
			}
			checkRunning = m_reservationLoading;
			m_reservationStopLoading = true;
			m_reservationWaitLoading = true;
		}

		String resourceTag = conditionRecordedForScope.getRef();

		// Single-resource fetch over the reservation window; line items match by their resource
		// ref rather than by recorded-for.
		return createResourceReservationScope(Collections.singletonList(conditionRecordedForScope)).createDataSource()
				.fetchAll().then(new N4UIControllerPromiseSuccessHandler<>(this, (dataSource) -> {

					// update state
					List<LineItem> singleResourceOrders = new ArrayList<>();
					long count = dataSource.getNumberOfItems();
					for (long i = 0; i < count; i++) {
						LineItem lineItem = dataSource.get(i);

						if (lineItem != null && CompareHelper.looseEqualsDOOrRef(lineItem.getResource(),
								conditionRecordedForScope)) {
							singleResourceOrders.add(lineItem);
						}
					}
					synchronized (m_sync) {
						if (singleResourceOrders.isEmpty()) {
							m_referencedReservations.remove(resourceTag);
						} else {
							// Sorts by the start of the duration, placing missing durations or
							// starts first. Two null starts compare equal through the identity
							// check; otherwise DateTime.compareTo decides.
							Collections.sort(singleResourceOrders, (o1, o2) -> {
								TimeSpan timeSpan1 = o1.getDuration();
								TimeSpan timeSpan2 = o2.getDuration();
								DateTime start1 = timeSpan1 == null ? null : timeSpan1.getStart();
								DateTime start2 = timeSpan2 == null ? null : timeSpan2.getStart();
								if (start1 == start2) {
									return 0;
								} else if (start1 == null) {
									return -1;
								} else if (start2 == null) {
									return 1;
								}
								return start1.compareTo(start2);
							});
							m_referencedReservations.put(resourceTag, singleResourceOrders);
						}

						m_reservationWaitLoading = false;
					}

					// restart the fetch that was running before
					if (checkRunning) {
						requestFetchReservationData(DELAY_AGAIN);
					}
					return null;
				}), exception -> {
					m_reservationWaitLoading = false;
					requestFetchReservationData(DELAY_ERROR);
					return exception;
				});
	}

	/**
	 * Resets both bounds of the window that createResourceReservationScope turns into an overlap
	 * range; setup calls it.
	 */
	private void updateReservationRange() {
		m_reservationStartRange = new DateTime();
		m_reservationEndRange = new DateTime(1);
	}

	/**
	 * Selects active time-reservation line items without a sales reference that overlap the window
	 * and are in the listed fulfillment and job statuses. It filters to the device service
	 * location when one is set, and the window start also sets the scope's initial axis start.
	 */
	private LineItemAllLineItemsScope createResourceReservationScope(
			List<PDORef<? extends Resource>> conditionsResource) {

		LineItemAllLineItemsScope scope = new LineItemAllLineItemsScope();

		// The same window bounds serve as the overlap range that registerForReservationChanges
		// compares.
		ObjectScopeRange<DateTime> range = new ObjectScopeRange<>(m_reservationStartRange, m_reservationEndRange);

		scope.conditionsHasSalesReference = Boolean.FALSE;
		scope.objectState = Collections.singletonList(ObjectState.ACTIVE);
		scope.setInitialAxisStartUnit(m_reservationStartRange);

		scope.conditionsOverlapDateRange = range;
		scope.type = Collections.singletonList(LineItemType.TIME_RESERVATION);
		scope.setFulfillmentStatusFilter(Arrays.asList(FulfillmentStatusType.ACKNOWLEDGED, FulfillmentStatusType.FULFILLED,
				FulfillmentStatusType.CONFIRMED,FulfillmentStatusType.IN_PROCESS, FulfillmentStatusType.SHIPPED, FulfillmentStatusType.RECEIVED));

		scope.conditionsJobStatusType = Arrays.asList(JobStatusType.ACTIVE, JobStatusType.PENDING,JobStatusType.ON_HOLD,
				JobStatusType.SCHEDULED);
		ServiceLocation deviceServiceLocation = m_deviceServiceLocation;
		if (deviceServiceLocation != null) {
			scope.conditionsServiceLocation = Collections.singletonList(deviceServiceLocation.getDOReference(true));
		}

		scope.conditionsResource = conditionsResource;
		return scope;
	}

	private Promise<?, ?> fetchReservationData() {
		// build conditions: resource			
		HashSet<String> newRequestedReservationResourceRefs;
		int fetchIndicator;
		LineItemAllLineItemsScope scope;
		DataSource<LineItem> dataSource;
		synchronized (m_sync) {
			newRequestedReservationResourceRefs = m_newRequestedReservationResourceRefs;
			if (newRequestedReservationResourceRefs.isEmpty()) {
				m_lastFetchedReservationResourceRefs = null;
				resetReservationDataSource();
				return unregisterForReservationChanges();
			}
			fetchIndicator = m_reservationFetchIndicator;

			// build scope	
			List<PDORef<? extends Resource>> conditionsResource = new ArrayList<>();
			// Keeps refs whose target class is TimeBasedResource or one of its supertypes, since
			// isAssignableFrom is called on the target class with TimeBasedResource.class; the
			// unchecked cast below relies on this check.
			for (String resourceRefKey : newRequestedReservationResourceRefs) {
				DORef<?> resourceRef = PDORef.fromURI(resourceRefKey);
				if (resourceRef.getTargetURI().getPdoClass().isAssignableFrom(TimeBasedResource.class)) {
					@SuppressWarnings("unchecked")
					PDORef<? extends Resource> timeBasedResourceRef = (PDORef<? extends Resource>) resourceRef;
					conditionsResource.add(timeBasedResourceRef);
				}
			}
	
			scope = createResourceReservationScope(conditionsResource);

			// cleanup
			if (m_fetchReservationDataRequested) {
				m_fetchReservationDataRequested = false;
				impl_removeCallbacks(m_reservationRequestUpdateHandler);
			}
			resetReservationDataSource();

			// fetch
			dataSource = scope.createDataSource();
			dataSource.setAnticipatePDOs(true);
			m_reservationBlockSize = dataSource.getBlockSize();
			dataSource.setBlockSize(1);
			m_reservationDataSource = dataSource;
			m_reservationLoading = true;
			m_initialReservationRefresh = false;
		}
		DataSource<LineItem> finalDataSource = dataSource;
		Promise<Void, ?> promise = registerForReservationChanges(scope)
				.then(v -> fetchNextReservationBlock(finalDataSource, 0L), Promise.emptyFailureHandler());
		// Completion handling mirrors fetchData, using the reservation flags, indicator, block
		// size and listener.
		promise.then(new N4UIControllerPromiseSuccessHandler<>(this, v -> {
			synchronized (m_sync) {
				// update state
				m_lastFetchedReservationResourceRefs = newRequestedReservationResourceRefs;

				// handle changes while loading
				if (fetchIndicator != m_reservationFetchIndicator) {
					// update immediate
					updateReservationListFromDataSource(false);

					// again
					requestFetchReservationData(DELAY_AGAIN);
					return null;
				}

				// add listener
				dataSource.addChangeListener(m_reservationDataSourceChangeListener);

				// set state
				dataSource.setBlockSize(m_reservationBlockSize);
				m_reservationLoading = false;
				m_reservationLastUpdatedTime = System.nanoTime();
				if (m_updateReservationListRequested) {
					impl_removeCallbacks(m_reservationUpdateHandler);
					m_updateReservationListRequested = false;
				}

				resetLoadingError();

				// update
				updateReservationListFromDataSource(true);
				if (m_reservationRefresh) {
					m_reservationRefresh = false;
					requestFetchReservationData(DELAY_REFRESH);
				} else if (m_initialReservationRefresh) {
					m_initialReservationRefresh = false;
					requestFetchReservationData(DELAY_REFRESH_INITIAL);
				}

				// success
				return null;
			}
		}), new N4UIControllerPromiseFailureHandler<>(this, exception -> {
			synchronized (m_sync) {
				m_reservationLoading = false;
				if (m_disposed) {
					return exception;
				}

				if (!(exception instanceof NoDisplayAsyncFailureInfo)) {
					showLoadingError(exception);
				}
				// cleanup
				resetReservationDataSource();

				// again later
				m_reservationRefresh = false;

				requestFetchReservationData(DELAY_ERROR);

				return unregisterForReservationChanges().then(v -> Promise.failure(exception),
						v -> exception);
			}
		}));
		return promise;
	}

	/**
	 * Same recursive paging as fetchNextBlock, stopped by m_reservationStopLoading.
	 */
	private Promise<Void, ?> fetchNextReservationBlock(DataSource<LineItem> dataSource, long from) {
		return dataSource.fetchRange(from, from + BLOCK_SIZE).then(dataSourceRange -> {
			long to = dataSourceRange.to + 1L;
			synchronized (m_sync) {
				if (m_disposed) {
					return Promise.failure(new NoDisplayAsyncFailureInfo());
				}
				if (to < dataSource.getNumberOfItems()) { // have next block?
					if (m_reservationStopLoading) {
						return Promise.failure(new NoDisplayAsyncFailureInfo());
					}
				}
			}
			if (to < dataSource.getNumberOfItems()) { // have next block?
				return fetchNextReservationBlock(dataSource, to);
			}
			return null;
		}, Promise.emptyFailureHandler());
	}

	private void requestFetchReservationData(int delay) {
		synchronized (m_sync) {
			// reservation fetches are not scheduled
		}
	}

	/**
	 * Clears a pending reservation fetch request.
	 */
	public void fetchReservations() {
		synchronized (m_sync) {
			m_fetchReservationDataRequested = false;
		}
	}

	/**
	 * Callers hold m_sync; detaching the listener keeps an abandoned reservation source from
	 * scheduling rebuilds.
	 */
	private void resetReservationDataSource() {
		if (m_reservationDataSource != null) {
			m_reservationDataSource.setAnticipatePDOs(false);
			m_reservationDataSource.removeChangeListener(m_reservationDataSourceChangeListener);

			m_reservationDataSource = null;
		}
	}

	/**
	 * Same reuse rule as registerForChanges, comparing resources, date range, service location,
	 * type, object state, job statuses and fulfillment statuses.
	 */
	private Promise<Void, ?> registerForReservationChanges(
			LineItemAllLineItemsScope scope) {
		synchronized (m_sync) {
			boolean change = m_reservationScope == null || m_reservationNotificationID == null;
			if (!change) {
				change = !CompareHelper.strictOrLooseEquals(m_reservationScope.conditionsResource,
						scope.conditionsResource, false)
						|| !CompareHelper.strictOrLooseEquals(m_reservationScope.conditionsOverlapDateRange,
								scope.conditionsOverlapDateRange, false)
						|| !CompareHelper.strictOrLooseEquals(m_reservationScope.conditionsServiceLocation,
								scope.conditionsServiceLocation, false)
						|| !CompareHelper.strictOrLooseEquals(m_reservationScope.type, scope.type,
								false)
						|| !CompareHelper.strictOrLooseEquals(m_reservationScope.objectState,
								scope.objectState, false)
						|| !CompareHelper.strictOrLooseEquals(m_reservationScope.conditionsJobStatusType,
								scope.conditionsJobStatusType, false)
						|| !CompareHelper.strictOrLooseEquals(m_reservationScope.conditionsFulfillmentStatus,
								scope.conditionsFulfillmentStatus, false);
			}
			if (!change) {
				return Promise.when(null);
			}
		}
		return unregisterForReservationChanges().then(v -> {
			return NotificationCenter.getInstance().registerDelegate(this, scope, false, true)
					.then(notificationID -> {
						synchronized (m_sync) {
							m_reservationScope = scope;
							m_reservationNotificationID = notificationID;
							return null;
						}
					}, Promise.emptyFailureHandler());
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Same identity-checked release as unregisterForChanges, for the reservation id; failures are
	 * swallowed.
	 */
	@SuppressWarnings("always")
	private Promise<Void, ?> unregisterForReservationChanges() {
		String notificationID;
		synchronized (m_sync) {
			if (m_reservationNotificationID == null) {
				return Promise.when(null);
			}
			notificationID = m_reservationNotificationID;
		}
		return NotificationCenter.getInstance().unregisterDelegate(this, notificationID).then(v -> {
			synchronized (m_sync) {
				if (m_reservationNotificationID == notificationID) {
					m_reservationNotificationID = null;
				}
				return null;
			}
		}, exception -> {
			synchronized (m_sync) {
				if (m_reservationNotificationID == notificationID) {
					m_reservationNotificationID = null;
				}
			}
			return Promise.when(null);
		});
	}

	/**
	 * Same debounce as handleDataSourceChangeEvent, using the reservation flags.
	 */
	private void handleReservationDataSourceChangeEvent(Event event) {
		if (event instanceof CollectionChangeEvent) {
			synchronized (m_sync) {
				if (m_disposed) {
					return;
				}
				if (m_reservationLoading) {
					return;
				}
				if (m_updateReservationListRequested) {
					return;
				}
				m_updateReservationListRequested = true;
				impl_postCallbackDelayed(m_reservationUpdateHandler, DELAY_UPDATE_AFTER_CHANGE);
			}
		}
	}

	/**
	 * Works like updateOrderListFromDataSource, except that each line item goes only into the list
	 * of its own resource. Items whose depends-on line item id is listed in
	 * m_data.closedReservations are skipped.
	 */
	private void updateReservationListFromDataSource(boolean updateRequested) {
		// update state
		HashSet<String> lastFetchedResourceRefs = m_lastFetchedReservationResourceRefs;
		if (lastFetchedResourceRefs == null) {
			return;
		}

		// load resource ids
		Map<String, List<LineItem>> singleResourceReservationsById = new HashMap<>(lastFetchedResourceRefs.size() << 1);
		synchronized (m_sync) {
			m_updateReservationListRequested = false;
			if (m_reservationDataSource != null) {
				long count = m_reservationDataSource.getNumberOfItems();
				for (long index = 0L; index < count; index++) {
					LineItem lineItem = m_reservationDataSource.get(index);
					if (lineItem != null) {
						JobStatusType status = StatusHelper.toStatusType(lineItem.getStatus());
						if (status != JobStatusType.CANCELLED && status != JobStatusType.COMPLETED) {
							if (m_data.closedReservations != null) {
								PDORef<LineItem> dependsOnRef = lineItem.getDependsOn();
								if (dependsOnRef != null && m_data.closedReservations.contains(dependsOnRef.getID())) {
									continue;
								}
							}
							// Resources outside the last fetched set get no list.
							String resourceRefKey = lineItem.getResource().getRef();
							List<LineItem> singleResourceReservationes = singleResourceReservationsById
									.get(resourceRefKey);
							if (singleResourceReservationes == null) {
								if (lastFetchedResourceRefs.contains(resourceRefKey)) {
									singleResourceReservationes = new ArrayList<>(4);
									singleResourceReservationes.add(lineItem);
									singleResourceReservationsById.put(resourceRefKey, singleResourceReservationes);
								}
							} else {
								singleResourceReservationes.add(lineItem);
							}
						}
					}
				}

				// update state
				for (String resourceRefKey : lastFetchedResourceRefs) {
					List<LineItem> singleResourceReservationes = singleResourceReservationsById.get(resourceRefKey);
					if (singleResourceReservationes == null) {
						m_referencedReservations.remove(resourceRefKey);
					} else {
						m_referencedReservations.put(resourceRefKey, singleResourceReservationes);
					}
				}
			}
			// update statuses
			if (updateRequested) {
				m_newRequestedReservationResourceRefs = new HashSet<>();
				requestRefreshItems();
			}

		}
	}

	/**
	 * Wraps each reservation line item in a context and queues the lookup of its root item on one
	 * shared N4MultiFetchHelper, so all roots resolve in a single fetch. The result keeps the
	 * input order, minus removals.
	 */
	private static final Promise<DataList<N4CreateOrderSettingsReservationContext>, ?> fetchRootLineItems(List<LineItem> lineItems) {
		final DataList<N4CreateOrderSettingsReservationContext> dataList = new DataList<>();
		final N4MultiFetchHelper multiFetchHelper = new N4MultiFetchHelper();
		for (LineItem lineItem : lineItems) {
			final N4CreateOrderSettingsReservationContext resourceHandler = new N4CreateOrderSettingsReservationContext();
			dataList.push(resourceHandler);
			resourceHandler.fetchRootItemFromDependingLineItem(multiFetchHelper, lineItem);
		}

		return multiFetchHelper.fetch().then(v -> {
			// drop reservations whose root item already references a sales order
			for (int i = 0, count = dataList.size(); i < count; ++i) {
				N4CreateOrderSettingsReservationContext resourceHandler = dataList.get(i);
				Iterator<Reference> references = resourceHandler.getReservationRootLineItem().getReferences().iterator();
				while (references.hasNext()) {
					if (references.next().getKey() == ReferenceKey.SALES_ORDER) {
						// delete(i--) with --count re-examines the element that moved into slot i.
						// For [a, b, c] where b's root references a sales order, b is deleted at i
						// = 1, i becomes 0, the loop moves on to 1 which now holds c, and count
						// drops to 2.
						dataList.delete(i--);
						--count;
						break;
					}
				}
			}

			return dataList;
		}, Promise.emptyFailureHandler());

	}

	/**
	 * Notifications only matter during a load: the flag makes that load's success path schedule
	 * another load after DELAY_REFRESH. Outside a load the notification changes nothing here.
	 */
	@Override
	public void handleNotification(NotificationCenter center, Notification notification, NotificationCenterApplicationState state) {
		synchronized (m_sync) {
			Object notifiedForObject = notification.getNotifiedForObject();
			if (notifiedForObject instanceof OrderDORef) {
				if (m_loading) {
					m_refresh = true;
				}
			} else if (notifiedForObject instanceof LineItemDORef) {
				if (m_reservationLoading) {
					m_reservationRefresh = true;
				}
			}
		}
	}

	/**
	 * Renames the matching id without refetching; the order id is checked before the reservation
	 * id.
	 */
	@Override
	public void registrationIdentifierChanged(String oldRegistrationIdentifier, String newRegistrationIdentifier) {
		synchronized (m_sync) {
			if (StringHelper.equals(m_notificationID, oldRegistrationIdentifier)) {
				// update identifier
				m_notificationID = newRegistrationIdentifier;
			} else if (StringHelper.equals(m_reservationNotificationID, oldRegistrationIdentifier)) {
				// update identifier
				m_reservationNotificationID = newRegistrationIdentifier;
			}
		}
	}

	/**
	 * Replaces the matching id and requests a new load after DELAY_REFETCH_NOTIFICATION.
	 */
	@Override
	public void handleReRegistration(String oldRegistrationIdentifier, String newRegistrationIdentifier) {
		synchronized (m_sync) {
			if (StringHelper.equals(m_notificationID, oldRegistrationIdentifier)) {
				// update identifier
				m_notificationID = newRegistrationIdentifier;

				// refetch
				requestFetchData(DELAY_REFETCH_NOTIFICATION);
			} else if (StringHelper.equals(m_reservationNotificationID, oldRegistrationIdentifier)) {
				// update identifier
				m_reservationNotificationID = newRegistrationIdentifier;

				// refetch
				requestFetchReservationData(DELAY_REFETCH_NOTIFICATION);
			}
		}
	}

	/**
	 * Hook called at the start of onHandleStartPayment, before the settlement is built; empty
	 * here.
	 */
	protected void onStartPayment() {

	}

	// item handling -------------------------------------------------------------

	final Promise<?, ?> onNewOrder(N4CreateOrderSettings newOrderSettings) {
		// Runs the new-order check for the initial resource, and a refused check ends in a
		// NoDisplayAsyncFailureInfo failure. With a reservation context, its check-in must succeed
		// before m_newOrderHandler is applied.
		return N4RegisterOrderSwitcherController.onCheckNewOrder(this.getAction(), null, newOrderSettings.initialResourceRef, m_data)
		.then(new N4UIControllerPromiseSuccessHandler<>(this, userCheckInSuccessful -> {
			if (userCheckInSuccessful) {
				if (newOrderSettings.reservationContext != null) {
					return newOrderSettings.reservationContext.handleCheckIn(this.getAction())
							.then(new N4UIControllerPromiseSuccessHandler<>(this, v -> {
								return m_newOrderHandler.apply(newOrderSettings);
							}), Promise.emptyFailureHandler());
				} else {
					return m_newOrderHandler.apply(newOrderSettings);
				}
			} else {
				return Promise.failure(new NoDisplayAsyncFailureInfo());
			}
		}), Promise.emptyFailureHandler());
	}

	/**
	 * The callback handed to onCheckLoadOrder requests an order load after DELAY_REFRESH. A passed
	 * check applies m_selectionHandler to the order.
	 */
	final Promise<?, ?> onLoadOrder(Order lineItemOrderStatus) {
		return N4RegisterOrderSwitcherController.onCheckLoadOrder(this.getAction(), lineItemOrderStatus, m_data, 
				() -> requestFetchData(DELAY_REFRESH)).then(new N4UIControllerPromiseSuccessHandler<>(this, userCheckInSuccessful -> {
					if (userCheckInSuccessful) {
						return m_selectionHandler.apply(new N4LoadOrderSettings(lineItemOrderStatus));
					} else {
						return Promise.failure(new NoDisplayAsyncFailureInfo());
					}
				}), Promise.emptyFailureHandler());
	}

	/**
	 * Ignores null settings and a missing new-order handler. After the order promise resolves, the
	 * pop handler, if set, is run.
	 */
	protected void doNewItemActivation(N4CreateOrderSettings newItemSettings) {
		if (newItemSettings == null) {
			return;
		}
		if (m_newOrderHandler == null) {
			return;
		}

		// set up request
		asyncUI.execute(() -> onNewOrder(newItemSettings), null)
		.then(new N4UIControllerPromiseSuccessHandler<>(this, order -> {
			Runnable popHandler = m_popHandler;
			if (popHandler != null) {
				popHandler.run();
			}
			return null;
		}), Promise.emptyFailureHandler());

	}
	
	/**
	 * Same flow as doNewItemActivation.
	 */
	protected void doNewOrderActivation(N4CreateOrderSettings newOrderSettings) {
		if (newOrderSettings == null) {
			return;
		}
		if (m_newOrderHandler == null) {
			return;
		}

		// set up request
		asyncUI.execute(() -> onNewOrder(newOrderSettings), null)
		.then(new N4UIControllerPromiseSuccessHandler<>(this, order -> {
			Runnable popHandler = m_popHandler;
			if (popHandler != null) {
				popHandler.run();
			}
			return null;
		}), Promise.emptyFailureHandler());
	}

	protected void doHandleItemActivation(N4CreateOrderSettings newOrderSettings) {

		// resourceTag is the initial resource ref or, without one, the category ref. lineItemTag
		// is set only from an initial resource ref, so reservations are looked up only for a
		// concrete resource.
		PDORef resourceTag;
		PDORef lineItemTag;
		if (newOrderSettings != null) {
			if (newOrderSettings.initialResourceRef != null) {
				
				resourceTag = newOrderSettings.initialResourceRef;
				lineItemTag = newOrderSettings.initialResourceRef;
			} else {
				resourceTag = newOrderSettings.categoryRef;
				lineItemTag = null;
			}
		} else {
			resourceTag = null;
			lineItemTag = null;
		}
		if (resourceTag == null) {
			return;
		}

		// set up request
		asyncUI.execute(() -> {
			String resourceName = resourceTag != null ? N4CoreHelper.nameFromDataObject(resourceTag) : null;

			// The reservation and order refreshes for this resource run side by side, and
			// Promise.all waits for both.
			List<Promise<?, ?>> resolveOrders = new ArrayList<>(2);
			if (lineItemTag != null) {
				resolveOrders.add(waitForFetchResourceReservations(lineItemTag));
			}
			resolveOrders.add(waitForFetchResourceOrders(resourceTag));
			return Promise.all(resolveOrders).then(new N4UIControllerPromiseSuccessHandler<>(this, v -> {
				List<Order> referencedOrders = getReferencedOrders(resourceTag);
				// When the resource already has open orders, only SHIPPED reservations are offered
				// alongside them; without orders every cached reservation is offered.
				List<LineItem> referencedReservations = getReferencedReservations(lineItemTag,
						referencedOrders != null && referencedOrders.size() > 0);
				return (referencedReservations != null && referencedReservations.size() > 0
						? fetchRootLineItems(referencedReservations) : Promise.<DataList<N4CreateOrderSettingsReservationContext>, Object>when(null)).then(new N4UIControllerPromiseSuccessHandler<>(this, rootlineItems -> {
							// With orders and reservation roots, a combined popup opens; with
							// exactly one order it loads; with several, an order picker opens,
							// with a new-order entry when a handler exists. With no orders but a
							// new-order handler, a reservation picker opens if roots exist, else a
							// new order is started. Otherwise the result is FALSE. The Boolean
							// says whether to pop this view.
							if (referencedOrders != null && referencedOrders.size() > 0) {
								if (rootlineItems != null && rootlineItems.size() > 0) {
									PromiseHolder<Boolean, Object> orderOrSelectionViewControllerHandleHolder = new PromiseHolder<>();
									final OrderOrReservationSelectionViewController orderOrReservationSelectionViewController = new OrderOrReservationSelectionViewController(
											resourceName,
											referencedOrders,
											rootlineItems,
											m_newOrderHandler != null ? true : false);
									// Receives the popup's choice after it closes. A chosen order
									// takes precedence; newOrderTag TRUE creates an order from the
									// original settings; a reservation creates one from that
									// reservation; anything else resolves FALSE. The holder
									// settles when the chosen action does.
									orderOrReservationSelectionViewController.setCompletionHandler(new TriConsumer<Boolean, Order, N4CreateOrderSettingsReservationContext>() {
										@Override
										public void accept(final Boolean newOrderTag, final Order orderTag, final N4CreateOrderSettingsReservationContext reservationTag) {
											if (orderTag != null) {
												Promise<?, ?> promise = onLoadOrder(orderTag);
												promise.then(x -> {
													orderOrSelectionViewControllerHandleHolder.resolve(Boolean.TRUE);
													return Boolean.TRUE;
												}, y -> {
													orderOrSelectionViewControllerHandleHolder.reject(y);
													return y;
												});
											} else {
												if (Boolean.TRUE.equals(newOrderTag)) {
													if (m_newOrderHandler != null) {
														Promise<?, ?> promise = onNewOrder(newOrderSettings);
														promise.then(x -> {
															orderOrSelectionViewControllerHandleHolder.resolve(Boolean.TRUE);
															return Boolean.TRUE;
														}, y -> {
															orderOrSelectionViewControllerHandleHolder.reject(y);
															return y;
														});
													} else {
														orderOrSelectionViewControllerHandleHolder.resolve(Boolean.FALSE);
													}
												} else {
													if (reservationTag != null) {
														if (m_newOrderHandler != null) {
															N4CreateOrderSettings reservationOrderSettings = new N4CreateOrderSettings(reservationTag);
															Promise<?, ?> promise = onNewOrder(reservationOrderSettings);
															promise.then(x -> {
																orderOrSelectionViewControllerHandleHolder.resolve(Boolean.TRUE);
																return Boolean.TRUE;
															}, y -> {
																orderOrSelectionViewControllerHandleHolder.reject(y);
																return y;
															});
														} else {
															orderOrSelectionViewControllerHandleHolder.resolve(Boolean.FALSE);
														}
													} else {
														orderOrSelectionViewControllerHandleHolder.resolve(Boolean.FALSE);
													}
												}
											}
										}
									});
									orderOrReservationSelectionViewController.present(getAction());
									// Activation stays pending until the popup reports through the
									// holder.
									return orderOrSelectionViewControllerHandleHolder.promise;
								} else if (1 == referencedOrders.size()) {
									Order order = referencedOrders.get(0);
									return onLoadOrder(order)
											.then(v2 -> Boolean.TRUE, Promise.emptyFailureHandler());
								} else {
									OrderSelectionViewController orderSelectionViewController = new OrderSelectionViewController(
											resourceName,
											referencedOrders,
											m_newOrderHandler != null ? true : false);
									return getAction().getNavigation().presentValueEditor(orderSelectionViewController)
											.then(new N4UIControllerPromiseSuccessHandler<>(this, result -> {
												if (!result.wasCanceled) {

													// null is what OrderSelectionViewController.confirm
													// returns for the none entry, meaning a new order.
													if (result.value == null) {
														// new order
														if (m_newOrderHandler != null) {
															Promise<?, ?> promise = onNewOrder(newOrderSettings);
															return promise.then(v2 -> Boolean.TRUE, Promise.emptyFailureHandler());
														}
														return Boolean.FALSE;
													}
													Order salesableItem = result.value;
													Promise<?, ?> promise = onLoadOrder(salesableItem);
													return promise.then(v2 -> Boolean.TRUE, Promise.emptyFailureHandler());
												}
												return Boolean.FALSE;
											}), Promise.emptyFailureHandler());
								}
							} else if (m_newOrderHandler != null) {
								if (rootlineItems != null && rootlineItems.size() > 0) {
									final ReservationSelectionViewController reservationSelectionViewController = new ReservationSelectionViewController(
											resourceName,
											rootlineItems,
											m_newOrderHandler != null ? true : false);
									return getAction().getNavigation().presentValueEditor(reservationSelectionViewController)
											.then(new N4UIControllerPromiseSuccessHandler<>(this, result -> {
												if (!result.wasCanceled) {

													if (m_newOrderHandler != null) {
														// A null or root-less choice, including the none
														// item that confirm maps to null, creates an order
														// from lineItemTag instead.
														N4CreateOrderSettingsReservationContext reservationResourceHandler = result.value;
														N4CreateOrderSettings reservationOrderSettings;
														if (reservationResourceHandler != null && reservationResourceHandler.getReservationRootLineItem() != null) {
															reservationOrderSettings = new N4CreateOrderSettings(reservationResourceHandler);
														} else {
															reservationOrderSettings = new N4CreateOrderSettings(lineItemTag);
														}
														Promise<?, ?> promise = onNewOrder(reservationOrderSettings);
														return promise.then(v2 -> Boolean.TRUE, Promise.emptyFailureHandler());
													}
													return Boolean.FALSE;
												}
												return Boolean.FALSE;
											}), Promise.emptyFailureHandler());
								} else {
									return onNewOrder(newOrderSettings)
											.then(v2 -> Boolean.TRUE, Promise.emptyFailureHandler());
								}
							}
							return Boolean.FALSE;
						}), Promise.emptyFailureHandler());
			}), Promise.emptyAllAnyFailureHandler());
		}, null)
		.then(new N4UIControllerPromiseSuccessHandler<>(this, result -> {
			// TRUE means an order was loaded or created; m_popHandler is then run.
			if (Boolean.TRUE.equals(result)) {
				m_popHandler.run();
			}
			return null;
		}), exception -> {
			// Any failure, including a refused check, requests an order load after DELAY_ERROR,
			// and the failure still propagates.
			requestFetchData(DELAY_ERROR);
			requestFetchReservationData(DELAY_REFRESH);

			// propagate failure
			return exception;
		});
	}

	/**
	 * Only AbstractTimeBasedResource items yield a ref, taken with getDOReference(false), whereas
	 * getStatusLevel passes true.
	 */
	protected void handleItemActivation(PersistableDataObject resource) {
		// determine the selected resource ref
		PDORef<? extends Resource> resourceRef;
		if (resource instanceof AbstractTimeBasedResource) {
			resourceRef = (PDORef<? extends Resource>) ((AbstractTimeBasedResource) resource)
					.getDOReference(false);
		} else {
			resourceRef = null;
		}
		doHandleItemActivation(new N4CreateOrderSettings(resourceRef));
	}

	/**
	 * Builds a checkout settlement for the order, marking the collective UI when the billing
	 * status is merged and not split. When the settlement reports back, both caches are requested
	 * again after DELAY_REFRESH, with their follow-up flags cleared.
	 */
	private void onHandleStartPayment(PDORef<? extends PersistableDataObject> conditionRecordedForScope, Order data) {
		onStartPayment();
		N4SettlementBuilderCDO orderCDO = new N4SettlementBuilderCDO(data);

		OrderBillingStatus billingStatus = data.getBillingStatus();
		if (billingStatus != null && !Boolean.TRUE.equals(billingStatus.getSplit())) {
			if (Boolean.TRUE.equals(billingStatus.getMerged())) {
				orderCDO.markAsCollectiveUI();
			}
		}

		orderCDO.markUseAsCheckout();
		N4RegisterBaseSettlementController.present(orderCDO, true, getAction(), m_data, m_isProcessingRegister,
				success -> {
					m_refresh = false;
					requestFetchData(DELAY_REFRESH);

					m_reservationRefresh = false;
					requestFetchReservationData(DELAY_REFRESH);
				});
	}

	/**
	 * Refreshes the orders of the settings' order tag, then settles a single order directly or
	 * lets the user pick among several, with no new-order entry. A cancelled pick or no cached
	 * order does nothing. Since cached lists are never empty, the else branch always sees two or
	 * more orders.
	 */
	protected void doHandleItemPayment(N4CreateOrderSettings newOrderSettings) {

		if (newOrderSettings == null) {
			return;
		}
		PDORef<? extends PersistableDataObject> conditionRecordedForScope = newOrderSettings.getOrderTag();

		// set up request
		asyncUI.execute(() -> {
			return waitForFetchResourceOrders(conditionRecordedForScope).then(new N4UIControllerPromiseSuccessHandler<>(this, v -> {
				List<Order> referencedOrders = getReferencedOrders(conditionRecordedForScope);
				if (referencedOrders != null) {
					if (1 == referencedOrders.size()) {
						Order data = referencedOrders.get(0);
						onHandleStartPayment(conditionRecordedForScope, data);
					} else {
						// resolve the resource name
						String resourceName = null;
						if (conditionRecordedForScope != null) {
							resourceName = N4CoreHelper.nameFromDataObject(conditionRecordedForScope);
						}

						OrderSelectionViewController orderSelectionViewController = new OrderSelectionViewController(
								resourceName,
								referencedOrders,
								false);
						return getAction().getNavigation().presentValueEditor(orderSelectionViewController)
								.then(result -> {
									if (!result.wasCanceled) {
										Order data = result.value;
										if (data != null) {
											onHandleStartPayment(conditionRecordedForScope, data);
										}
									}

									return null;
								}, Promise.emptyFailureHandler());
					}
				}
				return null;
			}), Promise.emptyFailureHandler());
		}, null)
		.then(Promise.emptyVoidSuccessHandler(), exception -> {
			requestFetchData(DELAY_ERROR);
			requestFetchReservationData(DELAY_REFRESH);

			// propagate failure
			return exception;
		});
	}

	/**
	 * Label for a resource. Several orders give a translated count; one order gives the customer
	 * name, or else its order number, bare when force is set and otherwise inside a translated
	 * text, or else a translated no-number text. Nothing cached gives null.
	 */
	protected String getOrderStatus(DORef<?> itemRef, boolean force) {
		if (itemRef == null) {
			return null;
		}
		String resourceRefKey = itemRef.getRef();
		synchronized (m_sync) {
			if (m_referencedOrders != null) {
				List<Order> referencedOrders = m_referencedOrders.get(resourceRefKey);
				if (referencedOrders != null) {
					if (1 < referencedOrders.size()) {
						String msg = I18N
								.translateWithParams(
										"n4.applications.enforePOS.register.activeSales.resourcesController.salesOrder.orderList",
										I18N.asParameterMap("count", referencedOrders.size()));
						return msg;
					}
					// The list holds exactly one order at this point.
					Order order = referencedOrders.get(0);
					String customerName = N4TemplateConversionHelper
							.getNameFromEntityRef(order.getEntity(), true, true);
					if (StringHelper.isEmpty(customerName)) {
						// no customer
						String orderNumber = order.getNumber();
						if (orderNumber != null) {
							if (force) {
								return orderNumber;
							} else {
								String msg = I18N
										.translateWithParams(
												"n4.applications.enforePOS.register.activeSales.resourcesController.salesOrder.orderNumber",
												I18N.asParameterMap("number", orderNumber));
								return msg;
							}
						}
						return I18N.translate(
								"n4.applications.enforePOS.register.activeSales.resourcesController.salesOrder.orderNoNumber");
					} else {
						return customerName;
					}
				}
			}
		}
		return null;
	}

	// inner classes ---------------------------------------------------------

	private static final class OrderOrReservationSelectionViewController extends ContentViewController {
		private static final long serialVersionUID = 8264956674862621099L;
		/**
		 * Popup listing open orders and reservation roots in two single selections, bound to the
		 * order and reservation properties; the choice reaches this handler from dispose.
		 */
		private TriConsumer<Boolean, Order, N4CreateOrderSettingsReservationContext> m_completionHandler;
		private Order m_order;
		private N4CreateOrderSettingsReservationContext m_reservation;
		/** placeholder order that stands for the "new order" option */
		private Order m_noneOrder = new Order();
		private List<Order> m_orders;
		private DataList<N4CreateOrderSettingsReservationContext> m_rootReservations;
		private boolean m_newOrderOption;

		public OrderOrReservationSelectionViewController(String resourceName, List<Order> orders,
				DataList<N4CreateOrderSettingsReservationContext> rootReservations, boolean newOrderOption) {
			m_orders = orders;
			m_rootReservations = rootReservations;
			m_newOrderOption = newOrderOption;
			if (!StringHelper.isEmpty(resourceName)) {
				setTitle(resourceName);
			} else {
				setTitle(I18N.translate("n4.applications.enforePOS.register.activeSales.resourcesController.selectionEditor.title"));
			}
		}

		public void setCompletionHandler(TriConsumer<Boolean, Order, N4CreateOrderSettingsReservationContext> completionHandler) {
			m_completionHandler = completionHandler;
		}

		public void setOrder(Order order) {
			// The property name "order" is the one Bindings.bidiBind(this, "order") targets in
			// getContent.
			checkAndSetChangedValue("order", m_order, order, value -> m_order = value);
		}

		public Order getOrder() {
			return m_order;
		}

		public void setReservation(N4CreateOrderSettingsReservationContext reservation) {
			checkAndSetChangedValue("reservation", m_reservation, reservation, value -> m_reservation = value);
		}

		public N4CreateOrderSettingsReservationContext getReservation() {
			return m_reservation;
		}

		@Override
		public Promise<Void, ?> setup() {
			return Promise.when(null);
		}

		@Override
		public Promise<Void, ?> dispose() {
			// The choice is read when the popup is disposed, and 75L is passed to
			// impl_postCallbackDelayed. Picking the none order reports newOrder TRUE with no
			// order. Closing without an order choice reports a null order and null newOrder, plus
			// the selected reservation if any.
			if (m_completionHandler != null) {
				// report the selection once the popup is closed
				Order order = getOrder();
				N4CreateOrderSettingsReservationContext reservation = getReservation();
				Order selectedOrder = null;
				Boolean newOrder;
				if (order == m_noneOrder) {
					newOrder = Boolean.TRUE;
				} else {
					selectedOrder = order;
					newOrder = null;
				}
				Order finalSelectedOrder = selectedOrder;
				impl_postCallbackDelayed(() -> m_completionHandler.accept(newOrder, finalSelectedOrder, reservation), 75L);
			}
			return super.dispose();
		}

		@Override
		public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
			DetailContent content = new DetailContent();
			SelectionSection section = new SelectionSection();
			TemplateConfig<Order> orderTemplateConfig = new TemplateConfig<>("SalesOrderSwitcher_ByCustomer");

			// orders
			SectionSingleSelection<Order, Order> orderSelection = new SectionSingleSelection<>();
			orderSelection.title = I18N.translate("n4.applications.enforePOS.register.orderAndReservationSelection.orders");
			orderSelection.options = m_orders;
			orderSelection.binding = Bindings.bidiBind(this, "order");
			orderSelection.displayMode = new SelectionDisplayModeList();
			orderSelection.delegate = new SectionSelectionDelegate<Order, Order>() {
				@Override
				public Promise<Order, ?> convertToValue(SectionSelection<Order, Order> sectionSelection, Order input) {
					return Promise.when(input);
				}

				@Override
				public TemplateConfig<Order> getTemplateConfigForOption(SectionSelection<Order, Order> sectionSelection,
						Order option) {
					return orderTemplateConfig;
				}
			};
			// The none entry is offered only when the caller has a new-order handler; it is the
			// m_noneOrder instance that dispose recognises by identity.
			if (m_newOrderOption) {
				orderSelection.noneOptionDisplayMode = NoneOptionDisplayMode.LABEL;
				orderSelection.noneOptionDelegate = new NoneOptionDelegate<SectionSelection<Order, Order>, Order>() {
					@Override
					public Order getNoneOption(SectionSelection<Order, Order> sectionSelection) {
						return OrderOrReservationSelectionViewController.this.m_noneOrder;
					}

					@Override
					public String getLabelForNoneOption(SectionSelection<Order, Order> sectionSelection, Order noneOption) {
						return I18N.translate("n4.applications.enforePOS.register.activeSales.resourcesController.selectionEditor.noneOption.label");
					}

					@Override
					public String getIconForNoneOption(SectionSelection<Order, Order> sectionSelection, Order noneOption) {
						return null;
					}
				};
			}
			// Only a pick made by the user closes the popup; changes that arrive through the
			// binding do not.
			orderSelection.onSelectionChanged.add(new EventDelegateHandler2<SectionSingleSelection<Order, Order>, Order, UIEventCause>() {
				@Override
				public void onEvent(SectionSingleSelection<Order, Order> sectionSelection, Order order, UIEventCause cause) {
					if (cause == UIEventCause.USER_INTERACTION) {
						OrderOrReservationSelectionViewController.this.getUIStack().pop();
					}
				}
			});
			section.addSelection(orderSelection);

			// reservations
			SectionSingleSelection<N4CreateOrderSettingsReservationContext, N4CreateOrderSettingsReservationContext> reservationSelection = new SectionSingleSelection<>();
			reservationSelection.title = I18N.translate("n4.applications.enforePOS.register.orderAndReservationSelection.reservations");
			reservationSelection.options = m_rootReservations;
			reservationSelection.binding = Bindings.bidiBind(this, "reservation");
			reservationSelection.displayMode = new SelectionDisplayModeList();
			reservationSelection.delegate = new SectionSelectionDelegate<N4CreateOrderSettingsReservationContext, N4CreateOrderSettingsReservationContext>() {
				@Override
				public Promise<N4CreateOrderSettingsReservationContext, ?> convertToValue(
						SectionSelection<N4CreateOrderSettingsReservationContext, N4CreateOrderSettingsReservationContext> sectionSelection,
						N4CreateOrderSettingsReservationContext input) {
					return Promise.when(input);
				}

				@Override
				public TemplateConfig<N4CreateOrderSettingsReservationContext> getTemplateConfigForOption(
						SectionSelection<N4CreateOrderSettingsReservationContext, N4CreateOrderSettingsReservationContext> sectionSelection,
						N4CreateOrderSettingsReservationContext option) {
					TemplateConfig<N4CreateOrderSettingsReservationContext> template = new TemplateConfig<>("RegisterReservationNoneSalesItemSelector");
					// Each row's template shows the root line item held by the context.
					template.templateValue = option.getReservationRootLineItem();
					return template;
				}
			};
			reservationSelection.onSelectionChanged.add(new EventDelegateHandler2<SectionSingleSelection<N4CreateOrderSettingsReservationContext, N4CreateOrderSettingsReservationContext>, N4CreateOrderSettingsReservationContext, UIEventCause>() {
				@Override
				public void onEvent(
						SectionSingleSelection<N4CreateOrderSettingsReservationContext, N4CreateOrderSettingsReservationContext> sectionSelection,
						N4CreateOrderSettingsReservationContext reservation, UIEventCause cause) {
					if (cause == UIEventCause.USER_INTERACTION) {
						OrderOrReservationSelectionViewController.this.getUIStack().pop();
					}
				}
			});
			section.addSelection(reservationSelection);
			content.addSection(section);
			return content;
		}

		/**
		 * Shown as a medium popup layer.
		 */
		public void present(ActionBase action) {
			action.getNavigation().presentAsPopup(this, LayerSize.M, true);
		}
	}

	/**
	 * Value editor for picking one of several orders. An optional placeholder order acts as the
	 * none entry, and confirm turns it into null, which callers read as a new order. Cancel
	 * resolves with nothing.
	 */
	private static final class OrderSelectionViewController extends SelectionEditor<Order, Order>
	implements SectionSelectionDelegate<Order, Order>, EditorDelegate<SelectionEditor<Order, Order>, Order>,
	NoneOptionDelegate<SectionSelection<Order, Order>, Order> {
		private static final long serialVersionUID = -8583676961923378387L;
		private Order m_noneOrder;
		/** template for the order options */
		private TemplateConfig<Order> m_templateConfig;

		/**
		 * Without the none option m_noneOrder stays null, and the none delegate is installed only
		 * when the placeholder exists.
		 */
		public OrderSelectionViewController(String resourceName, List<Order> referencedOrders, boolean hasNoneOption) {
			if (hasNoneOption) {
				m_noneOrder = new Order();
				m_noneOrder.setName(I18N.translate(
						"n4.applications.enforePOS.register.activeSales.resourcesController.selectionEditor.noneOption.label"));
			}
			if (!StringHelper.isEmpty(resourceName)) {
				title = resourceName;
			} else {
				title = I18N.translate(
						"n4.applications.enforePOS.register.activeSales.resourcesController.selectionEditor.title");
			}

			configureSelection(referencedOrders, hasNoneOption);
		}

		private void configureSelection(List<Order> referencedOrders, boolean hasNoneOption) {
			// configure selection			
			dynamicHeight = true;
			m_templateConfig = new TemplateConfig<>("SalesOrderSwitcher_ByCustomer");

			SectionSingleSelection<Order, Order> sectionSingleSelection = new SectionSingleSelection<>();
			sectionSingleSelection.delegate = this;
			sectionSingleSelection.options = referencedOrders;
			// Binds to the editor's own "value" property, which confirm reads through getValue.
			sectionSingleSelection.binding = Bindings.bidiBind(this, "value");
			sectionSingleSelection.displayMode = new SelectionDisplayModeList();
			if (hasNoneOption) {
				sectionSingleSelection.noneOptionDisplayMode = NoneOptionDisplayMode.LABEL;
				sectionSingleSelection.noneOptionDelegate = this;
			}

			selection = sectionSingleSelection;
			delegate = this;
		}

		/**
		 * @see SectionSelectionDelegate#convertToValue(SectionSelection,
		 *      Object)
		 */
		@Override
		public Promise<Order, ?> convertToValue(
				SectionSelection<Order, Order> sectionSelection, Order input) {
			return Promise.when(input);
		}

		/**
		 * @see SectionSelectionDelegate#getTemplateConfigForOption(SectionSelection,
		 *      Object)
		 */
		@Override
		public TemplateConfig<Order> getTemplateConfigForOption(
				SectionSelection<Order, Order> sectionSelection, Order option) {
			return m_templateConfig;
		}

		/**
		 * @see EditorDelegate#confirm(SelectionEditor)
		 */
		@Override
		public Promise<Order, ?> confirm(SelectionEditor<Order, Order> editor) {
			Order value = editor.getValue();
			// The identity check maps the placeholder to null; real orders pass through unchanged.
			return Promise.when(m_noneOrder == value ? null : value);
		}

		/**
		 * @see EditorDelegate#cancel(SelectionEditor)
		 */
		@Override
		public Promise<Void, ?> cancel(SelectionEditor<Order, Order> editor) {
			return Promise.when(null);
		}

		/**
		 * @see NoneOptionDelegate#getNoneOption(SectionSelection)
		 */
		@Override
		public Order getNoneOption(SectionSelection<Order, Order> sectionSelection) {
			return m_noneOrder;
		}

		/**
		 * @see NoneOptionDelegate#getLabelForNoneOption(SectionSelection,
		 *      Object)
		 */
		@Override
		public String getLabelForNoneOption(SectionSelection<Order, Order> sectionSelection, Order noneOption) {
			return m_noneOrder.getName();
		}

		/**
		 * @see EditorDelegate#canConfirm(SelectionEditor)
		 */
		@Override
		public boolean canConfirm(SelectionEditor<Order, Order> editor) {
			return true;
		}

		/**
		 * @see NoneOptionDelegate#getIconForNoneOption(SectionSelection,
		 *      Object)
		 */
		@Override
		public String getIconForNoneOption(SectionSelection<Order, Order> sectionSelection, Order noneOption) {
			return null;
		}
	}

	/**
	 * Value editor over reservation contexts, following the same pattern: the none item is an
	 * empty context that confirm maps to null. The title is used as given, even when null or
	 * empty.
	 */
	private static final class ReservationSelectionViewController
	extends SelectionEditor<N4CreateOrderSettingsReservationContext, N4CreateOrderSettingsReservationContext>
	implements SectionSelectionDelegate<N4CreateOrderSettingsReservationContext, N4CreateOrderSettingsReservationContext>,
	EditorDelegate<SelectionEditor<N4CreateOrderSettingsReservationContext, N4CreateOrderSettingsReservationContext>, N4CreateOrderSettingsReservationContext>,
	NoneOptionDelegate<SectionSelection<N4CreateOrderSettingsReservationContext, N4CreateOrderSettingsReservationContext>, N4CreateOrderSettingsReservationContext> {
		private static final long serialVersionUID = -8772036910329529490L;

		private N4CreateOrderSettingsReservationContext m_noneItem;

		private ReservationSelectionViewController(String resourceName,
				DataList<N4CreateOrderSettingsReservationContext> rootlineItems, boolean hasNoneOption) {
			if (hasNoneOption) {
				m_noneItem = new N4CreateOrderSettingsReservationContext();
			}

			title = resourceName;
			// configure selection			
			dynamicHeight = true;

			SectionSingleSelection<N4CreateOrderSettingsReservationContext, N4CreateOrderSettingsReservationContext> sectionSingleSelection = new SectionSingleSelection<>();
			sectionSingleSelection.delegate = this;
			sectionSingleSelection.options = rootlineItems;
			sectionSingleSelection.binding = Bindings.bidiBind(this, "value");
			sectionSingleSelection.displayMode = new SelectionDisplayModeList();
			if (hasNoneOption) {
				sectionSingleSelection.noneOptionDisplayMode = NoneOptionDisplayMode.LABEL;
				sectionSingleSelection.noneOptionDelegate = this;
			}
			selection = sectionSingleSelection;
			delegate = this;
		}

		/**
		 * @see SectionSelectionDelegate#convertToValue(SectionSelection,
		 *      Object)
		 */
		@Override
		public Promise<N4CreateOrderSettingsReservationContext, ?> convertToValue(
				SectionSelection<N4CreateOrderSettingsReservationContext, N4CreateOrderSettingsReservationContext> sectionSelection,
				N4CreateOrderSettingsReservationContext input) {
			return Promise.when(input);
		}

		/**
		 * @see SectionSelectionDelegate#getTemplateConfigForOption(SectionSelection,
		 *      Object)
		 */
		@Override
		public TemplateConfig<N4CreateOrderSettingsReservationContext> getTemplateConfigForOption(
				SectionSelection<N4CreateOrderSettingsReservationContext, N4CreateOrderSettingsReservationContext> sectionSelection,
				N4CreateOrderSettingsReservationContext option) {
			TemplateConfig<N4CreateOrderSettingsReservationContext> template = new TemplateConfig<>("RegisterReservationNoneSalesItemSelector");
			// Same row template as the reservation list in the combined popup, showing the root
			// line item.
			template.templateValue = option.getReservationRootLineItem();
			return template;
		}

		/**
		 * @see EditorDelegate#confirm(SelectionEditor)
		 */
		@Override
		public Promise<N4CreateOrderSettingsReservationContext, ?> confirm(
				SelectionEditor<N4CreateOrderSettingsReservationContext, N4CreateOrderSettingsReservationContext> editor) {
			N4CreateOrderSettingsReservationContext value = editor.getValue();
			// The placeholder becomes null, which makes the caller create the order from the
			// tapped resource instead.
			return Promise.when(m_noneItem == value ? null : value);
		}

		/**
		 * @see EditorDelegate#cancel(SelectionEditor)
		 */
		@Override
		public Promise<Void, ?> cancel(
				SelectionEditor<N4CreateOrderSettingsReservationContext, N4CreateOrderSettingsReservationContext> editor) {
			return Promise.when((Void) null);
		}

		/**
		 * @see NoneOptionDelegate#getNoneOption(SectionSelection)
		 */
		@Override
		public N4CreateOrderSettingsReservationContext getNoneOption(
				SectionSelection<N4CreateOrderSettingsReservationContext, N4CreateOrderSettingsReservationContext> sectionSelection) {
			return m_noneItem;
		}

		/**
		 * @see NoneOptionDelegate#getLabelForNoneOption(SectionSelection,
		 *      Object)
		 */
		@Override
		public String getLabelForNoneOption(
				SectionSelection<N4CreateOrderSettingsReservationContext, N4CreateOrderSettingsReservationContext> sectionSelection,
				N4CreateOrderSettingsReservationContext noneOption) {
			return I18N.translate(
					"n4.applications.enforePOS.register.activeSales.resourcesController.selectionEditor.noneOption.label");
		}

		/**
		 * @see NoneOptionDelegate#getIconForNoneOption(SectionSelection,
		 *      Object)
		 */
		@Override
		public String getIconForNoneOption(
				SectionSelection<N4CreateOrderSettingsReservationContext, N4CreateOrderSettingsReservationContext> sectionSelection,
				N4CreateOrderSettingsReservationContext noneOption) {
			return null;
		}

		@Override
		public boolean canConfirm(
				SelectionEditor<N4CreateOrderSettingsReservationContext, N4CreateOrderSettingsReservationContext> editor) {
			return true;
		}
	}
}
