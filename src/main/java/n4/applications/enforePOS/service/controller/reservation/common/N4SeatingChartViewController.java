/*
 * Shows the tables of a service location as cards, either as a live location chart or as the
 * seating chart of one reservation. setup loads the reservation's order, the default debtor and
 * the order singleton in parallel, then the tables and their bookings; createCards turns m_tables
 * and m_bookings into cards each time the collection is rebuilt. Every step on a reservation runs
 * through m_seatingCDO under asyncUI and ends in onChanged, which records the result, reports it
 * when embedded and rebuilds cards, action menu and toolbar. The location chart instead reloads on
 * resume and through a self-rescheduling delayed refresh that m_refreshSeqNo cancels.
 */
package n4.applications.enforePOS.service.controller.reservation.common;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.cdo.metacompany.resources.AbstractTimeBasedResourceCDO;
import com.n4.framework.cdo.metacompany.resources.HumanResourceCDO;
import com.n4.framework.cdo.metacompany.resources.TimeBasedResourceCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderSingleton;
import com.n4.framework.metacompany.jobs.query.LineItemAllLineItemsScope;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.AvailabilityStatusType;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.ServiceLocationAndArea;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.metacompany.resources.query.HumanResourceAllHumanResourcesScope;
import com.n4.framework.metacompany.resources.query.TimeBasedResourceAllTimeBasedResourcesScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.Time;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.TimeSpanHelper;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.customerprofile.selection.N4CustomerSelectionProfileViewController;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.generic.TemplateButtonAction;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.other.StaticOtherActionsProvider;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.fields.input.DateTimeInputField;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderActionDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.DateTimeInputMethod;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.actions.TemplateButtonActionComponent;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.UnknownCustomerSupplierSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.service.controller.reservation.N4ReservationContext;

/**
 * Seating chart of the tables of a service location.
 * <p>
 * Built for a location it shows each table with its booking now and its next one today; a free
 * table starts a reservation on it, an occupied one opens that reservation.
 * <p>
 * Built for a reservation it shows the tables of the reservation's location with the bookings
 * around the reservation's time. Tapping a table assigns it or takes it away again, the context
 * menu adds further tables. The open mode decides the steps offered:
 * {@link #MODE_NEW} a new or requested reservation (confirm, wait list, cancel),
 * {@link #MODE_CHECK_IN} check-in, {@link #MODE_SEATED} seated guests (check-out),
 * {@link #MODE_READ_ONLY} nothing can be changed, {@link #MODE_ADHOC} a new reservation whose
 * guests can be seated at once, {@link #MODE_EDIT} a reservation edited without check-in.
 * <p>
 * As a popup the completion handler runs when the chart goes away: not canceled with the order
 * once anything was changed. Embedded (in a frameset that shows the reservation header itself)
 * it runs after every change instead.
 */
public class N4SeatingChartViewController extends ContentViewController implements CollectionContentDelegate<AbstractTimeBasedResourceCDO> {

	private static final long serialVersionUID = -4527811962260418163L;

	/**
	 * Open modes for the reservation constructors; getOpenMode maps a stored reservation's status
	 * to one of them, and the location constructor always uses MODE_READ_ONLY.
	 */
	static final int MODE_NEW = 0;
	static final int MODE_CHECK_IN = 1;
	static final int MODE_SEATED = 2;
	static final int MODE_READ_ONLY = 3;
	static final int MODE_ADHOC = 4;
	static final int MODE_EDIT = 5;

	/**
	 * A location chart is brought up to date this often, since bookings start and end with time.
	 */
	private static final long LOCATION_REFRESH_MILLIS = 60000L;

	/**
	 * Fixed at construction. m_embedded decides whether the completion handler runs after every
	 * change or once at dispose, whether a header area is built, and whether a finished step pops
	 * the chart.
	 */
	private final int m_mode;
	private final boolean m_embedded;

	/**
	 * m_reservationItem is only set by the first constructor and is turned into m_reservationCDO
	 * by loadReservation. m_seatingCDO is created in setup for reservation charts only and carries
	 * every assignment and status step; it stays null for a location chart.
	 */
	private LineItem m_reservationItem;
	private TimeBasedResourceReservationCDO m_reservationCDO;
	private N4SeatingChartViewControllerCDO m_seatingCDO;

	/**
	 * Only the location constructor sets these; they feed getLocationRef, the service filter in
	 * loadTablesAndBookings and newReservation.
	 */
	private ServiceLocation m_location;
	private DataList<Service> m_services;

	/**
	 * Filled in setup. m_billReservation stays null when the order singleton has no reservation
	 * configuration and is passed on as is to endReservation.
	 */
	private PDORef<? extends ContactBase> m_defaultCustomer;
	private Boolean m_billReservation;
	private boolean m_allowOverlappingReservations;

	/**
	 * Empty until the first load, so cards built before setup finishes hold no tables; each load
	 * replaces both lists as a whole rather than changing them.
	 */
	private List<AbstractTimeBasedResource> m_tables = Collections.emptyList();
	private List<LineItem> m_bookings = Collections.emptyList();
	/**
	 * Stands for seating the guests without a table; offered where guests are checked in.
	 */
	private final TimeBasedResourceCDO m_noTableCard = new TimeBasedResourceCDO();
	/**
	 * m_content is kept so updateCards can swap its collection; before getContent runs updateCards
	 * does nothing. m_refreshSeqNo is raised by each scheduleRefresh and by dispose, and a delayed
	 * refresh only runs while its number is still current.
	 */
	private CollectionContent<AbstractTimeBasedResourceCDO> m_content;
	private int m_refreshSeqNo;

	/**
	 * m_result stays null until the first change, and dispose then reports a canceled result
	 * instead.
	 */
	private Consumer<ValueEditorResult<OrderCDO>> m_completionHandler;
	private ValueEditorResult<OrderCDO> m_result;

	/**
	 * Chart for the reservation of the given root line item.
	 */
	public N4SeatingChartViewController(LineItem reservationItem, int mode) {
		m_reservationItem = reservationItem;
		m_mode = mode;
		m_embedded = false;
		title = I18N.translate("n4.applications.enforePOS.service.seatingChartViewController.title");
	}

	/**
	 * Chart for a loaded reservation. embedded is set where the container shows the reservation
	 * header and handles each change.
	 */
	public N4SeatingChartViewController(TimeBasedResourceReservationCDO reservationCDO, int mode, boolean embedded) {
		m_reservationCDO = reservationCDO;
		m_mode = mode;
		m_embedded = embedded;
		title = I18N.translate("n4.applications.enforePOS.service.seatingChartViewController.title");
	}

	/**
	 * Chart of the tables at a location that provide one of the services. A null location shows
	 * no tables.
	 */
	public N4SeatingChartViewController(ServiceLocation location, DataList<Service> services) {
		m_location = location;
		// A null services list becomes an empty one, so newReservation can iterate it and
		// loadTablesAndBookings always has a list to filter by.
		m_services = services != null ? services : new DataList<>();
		// With embedded set, dispose never calls the completion handler; read-only mode does not
		// stop taps here, since canActivateItem checks for a location chart before the mode.
		m_mode = MODE_READ_ONLY;
		m_embedded = true;
		title = I18N.translate("n4.applications.enforePOS.service.seatingChartViewController.title");
	}

	public void setCompletionHandler(Consumer<ValueEditorResult<OrderCDO>> completionHandler) {
		m_completionHandler = completionHandler;
	}

	/**
	 * Header action for a reservation header: a customer other than the default customer opens
	 * the customer's profile.
	 */
	public static HeaderActionDelegate<Header<TimeBasedResourceReservationCDO>, TimeBasedResourceReservationCDO> getHeaderActionDelegate(PDORef<? extends ContactBase> defaultCustomer, ActionBase action) {
		// The delegate keeps the defaultCustomer passed here, so a later change of the default
		// customer does not reach an existing header.
		return new HeaderActionDelegate<Header<TimeBasedResourceReservationCDO>, TimeBasedResourceReservationCDO>() {
			@Override
			public boolean canActivateHeaderValue(Header<TimeBasedResourceReservationCDO> header, TimeBasedResourceReservationCDO value) {
				return getCustomer(value, defaultCustomer) != null;
			}

			@Override
			public void handleHeaderValueActivation(Header<TimeBasedResourceReservationCDO> header, TimeBasedResourceReservationCDO value) {
				PDORef<IndividualContact> customer = getCustomer(value, defaultCustomer);
				if (customer != null) {
					N4CustomerSelectionProfileViewController.presentForShowing(action.getNavigation(), customer, null);
				}
			}
		};
	}

	static PDORef<IndividualContact> getCustomer(TimeBasedResourceReservationCDO value, PDORef<? extends ContactBase> defaultCustomer) {
		// Only a reservation whose entity is an individual with a contact yields a customer; a
		// company entity, a missing contact or the default customer give null, which disables
		// activation of the header.
		if (value == null || value.getReservationCDO() == null) {
			return null;
		}
		EntityRef entity = value.getReservationCDO().getPdo().getEntity();
		if (entity instanceof IndividualEntityRef) {
			PDORef<IndividualContact> contact = ((IndividualEntityRef) entity).getIndividualContact();
			if (contact != null && !CompareHelper.looseEqualsDOOrRef(contact, defaultCustomer)) {
				return contact;
			}
		}
		return null;
	}

	private boolean isLocationChart() {
		// Decided only by the two reservation sources; loadReservation sets m_reservationCDO only
		// when m_reservationItem is already set, so the answer never changes during the
		// controller's life.
		return m_reservationCDO == null && m_reservationItem == null;
	}

	@Override
	public Promise<Void, ?> setup() {
		// The results come back in list order: index 0 is the reservation load (no value), 1 the
		// default debtor, 2 the order singleton. Waiting for all of them is what lets
		// createSeatingCDO below rely on m_reservationCDO being loaded.
		return Promise.all(Arrays.<Promise<?, ?>>asList(loadReservation(), UnknownCustomerSupplierSupport.getOrFetchDefaultDebtor(), JobsHelper.getOrFetchOrderSingleton(5))).then(results -> {
			m_defaultCustomer = (PDORef<? extends ContactBase>) results.get(1);
			OrderSingleton orderSingleton = (OrderSingleton) results.get(2);
			if (orderSingleton.getReservationConfiguration() != null) {
				m_billReservation = orderSingleton.getReservationConfiguration().getBillReservations();
				// A missing flag counts as false, so overlapping reservations are refused unless
				// the configuration allows them explicitly.
				m_allowOverlappingReservations = Boolean.TRUE.equals(orderSingleton.getReservationConfiguration().getAllowOverlappingReservations());
			}
			if (!isLocationChart()) {
				m_seatingCDO = N4SeatingChartViewControllerCDO.createSeatingCDO(m_reservationCDO);
			}
			// Tables load after the seating CDO exists, because the location ref and service
			// filter read m_reservationCDO and the assignment cards read m_seatingCDO.
			return loadTablesAndBookings();
		}, Promise.emptyAllAnyFailureHandler()).then(new N4UIControllerPromiseSuccessHandler<>(this, v -> {
			if (isLocationChart()) {
				scheduleRefresh();
			} else {
				if (!m_embedded) {
					createHeaderArea();
				}
				updateActionMenu();
				updateToolbar();
			}
			return null;
		}), Promise.emptyFailureHandler());
	}

	@Override
	public Promise<Void, ?> resume() {
		// A location chart reloads each time it is resumed, so bookings changed while another view
		// was on top show at once.
		return super.resume().then(v -> isLocationChart() ? reload() : null, Promise.emptyFailureHandler());
	}

	@Override
	public Promise<Void, ?> dispose() {
		// Raising the number makes any pending delayed refresh skip, which ends the refresh chain.
		m_refreshSeqNo++;
		if (!m_embedded && m_completionHandler != null) {
			// Only a popup reports here; an embedded chart has already reported each change from
			// onChanged.
			m_completionHandler.accept(m_result != null ? m_result : new ValueEditorResult<>(true, null));
		}
		return Promise.when(null);
	}

	/**
	 * Loads the order of the reservation line item, like the reservation frameset does; a line item
	 * the loaded order lacks (a canceled one) is added back so the chart can still show it.
	 */
	private Promise<Void, ?> loadReservation() {
		// Nothing to load when a CDO was passed in or for a location chart.
		if (m_reservationCDO != null || m_reservationItem == null) {
			return Promise.when(null);
		}
		return m_reservationItem.getBelongsTo().getOrFetchObject().then(o -> {
			Order order = (Order) o;
			// Pending sync changes are applied before the CDO is built, so the loaded line items
			// reflect them.
			if (order.getOutOfSync()) {
				order.tryApplySyncChanges();
			}
			OrderCDO orderCDO = new OrderCDO(order);
			return orderCDO.cmdLoadOrder().then(n -> {
				LineItemCDO itemCDO = null;
				for (LineItemCDO lineItemCDO : orderCDO.getRootLineItems()) {
					// The reservation is matched by line item ID among the order's root line
					// items.
					if (m_reservationItem.getID().equals(lineItemCDO.getPdo().getID())) {
						itemCDO = lineItemCDO;
						break;
					}
				}
				if (itemCDO == null) {
					itemCDO = new LineItemCDO(m_reservationItem);
					orderCDO.getRootLineItems().push(itemCDO);
				}
				LineItemCDO reservationItemCDO = itemCDO;
				// The reservation's service is the line item's resource; the chain settles only
				// after fetchScales, so setup waits for the scales too.
				return m_reservationItem.getResource().getOrFetchObject().then(service -> {
					m_reservationCDO = new TimeBasedResourceReservationCDO(orderCDO, (Service) service, reservationItemCDO);
					return m_reservationCDO.fetchScales();
				}, Promise.emptyFailureHandler());
			}, Promise.emptyFailureHandler());
		}, Promise.emptyFailureHandler());
	}

	/**
	 * The tables at the chart's location that provide one of its services (for a reservation also
	 * the reservable staff there that provide it), and their bookings in the chart's time window.
	 */
	private Promise<Void, ?> loadTablesAndBookings() {
		PDORef<ServiceLocation> locationRef = getLocationRef();
		if (locationRef == null) {
			return Promise.when(null);
		}
		// Only available, enabled, non-internal resources at the location, sorted by name; found
		// collects these first and, for a reservation, the staff after them.
		TimeBasedResourceAllTimeBasedResourcesScope scope = new TimeBasedResourceAllTimeBasedResourcesScope();
		scope.conditionsAvailabilityStatus = Collections.singletonList(AvailabilityStatusType.AVAILABLE);
		scope.conditionsServiceLocation = Collections.singletonList(locationRef);
		scope.conditionsIsDisabled = Boolean.FALSE;
		scope.conditionsIsInternal = Boolean.FALSE;
		scope.addSort("name");
		List<AbstractTimeBasedResource> found = new ArrayList<>();
		return DataSourceHelper.fetchAll(scope).then(resources -> {
			found.addAll(resources);
			// A location chart lists tables only, so createLocationCard can cast every resource to
			// TimeBasedResource.
			if (isLocationChart()) {
				return null;
			}
			// a reservation is assigned to the staff at its location that provide its service as well
			HumanResourceAllHumanResourcesScope people = new HumanResourceAllHumanResourcesScope();
			people.conditionsServiceLocation = Collections.singletonList(locationRef);
			people.conditionsCanBeReserved = Boolean.TRUE;
			people.conditionsIsDisabled = Boolean.FALSE;
			people.addSort("name");
			return DataSourceHelper.fetchAll(people).then(staff -> {
				found.addAll(staff);
				return null;
			}, Promise.emptyFailureHandler());
		}, Promise.emptyFailureHandler()).then(v -> {
			// The found resources are narrowed to those serving the chart's services: the
			// location's list, or the reservation's single service.
			DataList<Service> services = isLocationChart() ? m_services : new DataList<>(m_reservationCDO.getService());
			m_tables = N4ReservationContext.getResourcesForServiceAndServiceArea(found, services, null, true);
			return loadBookings();
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Location lookup order for a reservation: its own location, then the first location of its
	 * service, else null, which leaves the chart without tables.
	 */
	private PDORef<ServiceLocation> getLocationRef() {
		if (isLocationChart()) {
			return m_location != null ? m_location.getDOReference(false) : null;
		}
		if (m_reservationCDO.getReservationLocation() != null) {
			return m_reservationCDO.getReservationLocation();
		}
		ServiceLocationAndArea serviceLocation = m_reservationCDO.getService().getServiceLocations().getFirstValue();
		return serviceLocation != null ? serviceLocation.getLocation() : null;
	}

	/**
	 * The time window whose bookings the cards show: the rest of today for a location, the day from
	 * the reservation's start for a reservation.
	 */
	private TimeSpan getBookingWindow() {
		// Example: a location chart opened at 14:30 covers 14:30 until midnight, that is today
		// 00:00 plus one day; a reservation at 19:00 covers 19:00 until 19:00 the next day, and
		// one without a time covers 24 hours from now.
		Quantity<UnitOfTime> oneDay = new Quantity<UnitOfTime>(UnitOfTime.DAYS, FixedPoint6.fromInt(1));
		if (isLocationChart()) {
			DateTime now = new DateTime();
			return TimeSpanHelper.createTimeSpan(now, new DateTime(now, new Time(0, 0, 0)).addDuration(oneDay));
		}
		DateTime start = m_reservationCDO.getReservationTime() != null ? m_reservationCDO.getReservationTime() : new DateTime();
		return TimeSpanHelper.createTimeSpan(start, start.addDuration(oneDay));
	}

	/**
	 * The table reservations (the line items that put a reservation on a table) in the window,
	 * ordered by start.
	 */
	private Promise<Void, ?> loadBookings() {
		// Without tables the query is skipped and the booking list is emptied, so no stale
		// bookings stay behind.
		if (m_tables.isEmpty()) {
			m_bookings = Collections.emptyList();
			return Promise.when(null);
		}
		TimeSpan window = getBookingWindow();
		LineItemAllLineItemsScope scope = new LineItemAllLineItemsScope();
		// Active time-reservation line items that are not root items, overlap the window, have an
		// open job status and sit on one of the charted tables; sorting by start lets the card
		// builders take the first match as the earliest.
		scope.objectState = Collections.singletonList(ObjectState.ACTIVE);
		scope.type = Collections.singletonList(LineItemType.TIME_RESERVATION);
		scope.conditionsIsRoot = Boolean.FALSE;
		scope.conditionsOverlapDateRange = new ObjectScopeRange<>(window.getStart(), window.getEnd());
		scope.conditionsJobStatusType = Arrays.asList(JobStatusType.PENDING, JobStatusType.ACTIVE, JobStatusType.SCHEDULED, JobStatusType.ON_HOLD);
		List<PDORef<? extends com.n4.framework.metacompany.resources.Resource>> tableRefs = new ArrayList<>();
		for (AbstractTimeBasedResource table : m_tables) {
			tableRefs.add(table.getDOReference(false));
		}
		scope.conditionsResource = tableRefs;
		scope.addSort("duration.start");
		return DataSourceHelper.fetchAll(scope).then(bookings -> {
			m_bookings = bookings;
			return null;
		}, Promise.emptyFailureHandler());
	}

	private Promise<Void, ?> reload() {
		return loadTablesAndBookings().then(new N4UIControllerPromiseSuccessHandler<>(this, v -> {
			updateCards();
			return null;
		}), Promise.emptyFailureHandler());
	}

	private void scheduleRefresh() {
		// Each call gets a new number, and the delayed task only reloads and reschedules while no
		// later call or dispose has raised it. Example: the task scheduled as 3 finds
		// m_refreshSeqNo at 4 after dispose and does nothing, ending the cycle. The reload on
		// resume does not reschedule, so only one chain runs.
		final int seqNo = ++m_refreshSeqNo;
		N4UISyncWithUIThread.syncDelayedWithUIThread(this, LOCATION_REFRESH_MILLIS, () -> {
			if (m_refreshSeqNo == seqNo) {
				reload();
				scheduleRefresh();
			}
		});
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
		// Each call creates a new content object and keeps it, so updateCards refreshes the one
		// most recently handed out.
		m_content = new CollectionContent<>();
		m_content.delegate = this;
		m_content.displayModes = new CollectionDisplayMode[] { new CollectionDisplayModeCards<AbstractTimeBasedResourceCDO>() };
		m_content.setCollection(createCards());
		return m_content;
	}

	private void updateCards() {
		if (m_content != null) {
			m_content.setCollection(createCards());
		}
	}

	DataList<AbstractTimeBasedResourceCDO> createCards() {
		DataList<AbstractTimeBasedResourceCDO> cards = new DataList<>();
		// The same no-table card instance is placed first in check-in and ad hoc modes; template
		// choice, activation and context menu recognize it by identity.
		if (!isLocationChart() && (m_mode == MODE_CHECK_IN || m_mode == MODE_ADHOC)) {
			cards.push(m_noTableCard);
		}
		for (AbstractTimeBasedResource table : m_tables) {
			cards.push(isLocationChart() ? createLocationCard((TimeBasedResource) table) : createAssignmentCard(table));
		}
		return cards;
	}

	private List<LineItem> getBookingsOf(AbstractTimeBasedResource table) {
		List<LineItem> result = new ArrayList<>();
		for (LineItem booking : m_bookings) {
			// Bookings without a resource or a duration are left out, since the card builders read
			// the duration.
			if (booking.getResource() != null && table.getID().equals(booking.getResource().getID()) && booking.getDuration() != null) {
				result.add(booking);
			}
		}
		return result;
	}

	/**
	 * First slot: the booking running now; second slot: the next booking that starts later today.
	 */
	TimeBasedResourceCDO createLocationCard(TimeBasedResource table) {
		// Because bookings are sorted by start, the first booking containing now becomes current
		// and the first starting later becomes next. Example at 12:00 with bookings 11:30–13:00,
		// 13:30–15:00 and 18:00–20:00: current is 11:30–13:00, next 13:30–15:00, the last is
		// ignored.
		TimeBasedResourceCDO card = new TimeBasedResourceCDO(table);
		DateTime now = new DateTime();
		for (LineItem booking : getBookingsOf(table)) {
			TimeSpan span = booking.getDuration();
			if (card.getCurrentReservation() == null && TimeSpanHelper.contains(span, now)) {
				card.setCurrentReservation(booking);
				card.setFirstSlot(span);
			} else if (card.getNextReservation() == null && span.getStart().compareTo(now) > 0) {
				card.setNextReservation(booking);
				card.setSecondSlot(span);
			}
		}
		return card;
	}

	/**
	 * Current: another reservation's booking that overlaps this reservation; next: the first one
	 * starting after this reservation begins. An assigned table with a current booking is in
	 * conflict.
	 */
	AbstractTimeBasedResourceCDO createAssignmentCard(AbstractTimeBasedResource table) {
		// Staff get a HumanResourceCDO, which also selects the people template in
		// getTemplateConfigForItem.
		AbstractTimeBasedResourceCDO card = table instanceof HumanResource ? new HumanResourceCDO((HumanResource) table) : new TimeBasedResourceCDO((TimeBasedResource) table);
		LineItemCDO reservationItem = m_reservationCDO.getReservationLineItem();
		String reservationID = reservationItem != null ? reservationItem.getPdo().getID() : null;
		TimeSpan reservationSpan = reservationItem != null ? reservationItem.getPdo().getDuration() : null;
		for (LineItem booking : getBookingsOf(table)) {
			// Bookings that depend on this reservation are its own table bookings and are skipped,
			// so an assigned table does not count as taken by itself.
			if (booking.getDependsOn() != null && booking.getDependsOn().getID().equals(reservationID)) {
				continue;
			}
			TimeSpan span = booking.getDuration();
			// Without a reservation span neither slot is filled. Example for a reservation
			// 19:00–21:00: a booking 18:00–19:30 overlaps and becomes current, one at 21:30 starts
			// later and becomes next.
			if (card.getCurrentReservation() == null && reservationSpan != null && TimeSpanHelper.hasOverlap(span, reservationSpan)) {
				card.setCurrentReservation(booking);
			} else if (card.getNextReservation() == null && reservationSpan != null && span.getStart().compareTo(reservationSpan.getStart()) > 0) {
				card.setNextReservation(booking);
			}
		}
		// Only a table the reservation holds shows the reservation time, and only then can an
		// overlapping booking flag a conflict.
		boolean assigned = m_seatingCDO.isSameResource(table.getDOReference(false));
		if (assigned) {
			card.setAssignedReservationTime(m_reservationCDO.getReservationTime());
		}
		card.setHasConflicts(assigned && card.getCurrentReservation() != null);
		return card;
	}

	@Override
	public TemplateConfig<AbstractTimeBasedResourceCDO> getTemplateConfigForItem(CollectionContent<AbstractTimeBasedResourceCDO> content, AbstractTimeBasedResourceCDO card, CollectionTemplateUseCase useCase) {
		// The no-table card is recognized by identity; a location chart always uses the
		// reservation card template.
		if (card == m_noTableCard) {
			return new TemplateConfig<>("NoTableAssignmentCard");
		}
		return new TemplateConfig<>(isLocationChart() ? "TableReservationCard" : card instanceof HumanResourceCDO ? "TableAssignmentCardPeople" : "TableAssignmentCard");
	}

	@Override
	public boolean canActivateItem(CollectionContent<AbstractTimeBasedResourceCDO> content, AbstractTimeBasedResourceCDO card) {
		// A location chart always reacts to taps; a reservation chart only outside read-only mode.
		return card != null && (isLocationChart() || m_mode != MODE_READ_ONLY);
	}

	@Override
	public void handleItemActivation(CollectionContent<AbstractTimeBasedResourceCDO> content, AbstractTimeBasedResourceCDO card) {
		if (isLocationChart()) {
			// A booked table opens the reservation its current booking depends on; a table free
			// now starts a new reservation even when it is booked later today.
			if (card.getCurrentReservation() != null) {
				openReservation(card.getCurrentReservation().getDependsOn());
			} else {
				newReservation((TimeBasedResource) card.getResourcePDO());
			}
		} else if (card == m_noTableCard) {
			checkIn(true);
		} else {
			// A tap toggles with manual set to false; the context menu's add action uses true
			// instead.
			toggleAssignment((AbstractTimeBasedResource) card.getResourcePDO(), false);
		}
	}

	@Override
	public ActionItem[] getContextMenu(CollectionContent<AbstractTimeBasedResourceCDO> content, AbstractTimeBasedResourceCDO card) {
		// The no-table card has no resource, so it gets no context menu.
		if (card == null || card == m_noTableCard) {
			return null;
		}
		AbstractTimeBasedResource table = (AbstractTimeBasedResource) card.getResourcePDO();
		List<ActionItem> items = new ArrayList<>();
		// Adding is offered only for a table the reservation does not hold yet, in an editable
		// reservation chart.
		if (!isLocationChart() && m_mode != MODE_READ_ONLY && !m_seatingCDO.isSameResource(table.getDOReference(false))) {
			items.add(createActionItem("n4.applications.enforePOS.service.seatingChartViewController.contextmenu.addTable.title", "add", () -> toggleAssignment(table, true)));
		}
		items.add(createActionItem("n4.applications.enforePOS.service.seatingChartViewController.contextmenu.reservations.title", "reservationsall", () -> {
			// The resource's reservation list starts at now for a location chart or a reservation
			// without a time, else at the reservation's start.
			DateTime from = isLocationChart() || m_reservationCDO.getReservationTime() == null ? new DateTime() : m_reservationCDO.getReservationTime();
			getAction().getNavigation().presentAsPopup(new N4ReservationOfResourceViewController(table.getDOReference(false), from), null, false);
		}));
		return items.toArray(new ActionItem[items.size()]);
	}

	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<AbstractTimeBasedResourceCDO> content, AbstractTimeBasedResourceCDO card) {
		return Promise.when(null);
	}

	/**
	 * Opens the chart of a booked table's reservation in the mode the reservation list uses for it.
	 */
	private void openReservation(PDORef<LineItem> reservationRef) {
		if (reservationRef == null) {
			return;
		}
		// The opened chart is a popup, so its completion handler runs when it goes away and
		// reloads this chart to show any change made there.
		asyncUI.execute(() -> reservationRef.getOrFetchObject(), null).then(new N4UIControllerPromiseSuccessHandler<>(this, reservation -> {
			N4SeatingChartViewController controller = new N4SeatingChartViewController(reservation, getOpenMode(reservation));
			controller.setCompletionHandler(r -> reload());
			getAction().getNavigation().presentAsPopup(controller, null, false);
			return null;
		}), Promise.emptyFailureHandler());
	}

	/**
	 * Seated or checked-out guests open for check-out, finished ones read only, all others for
	 * check-in.
	 */
	static int getOpenMode(LineItem reservation) {
		// The seated check comes first, so a shipped or received reservation opens for check-out
		// even when its job status is canceled; for example a confirmed one falls through to
		// MODE_CHECK_IN.
		FulfillmentStatusType status = StatusHelper.toStatusType(reservation.getFulfillmentStatus());
		if (FulfillmentStatusType.SHIPPED == status || FulfillmentStatusType.RECEIVED == status) {
			return MODE_SEATED;
		}
		if (FulfillmentStatusType.FULFILLED == status || JobStatusType.CANCELLED == StatusHelper.toStatusType(reservation.getStatus())) {
			return MODE_READ_ONLY;
		}
		return MODE_CHECK_IN;
	}

	/**
	 * A reservation on a free table, for the first of the chart's services the table provides.
	 */
	private void newReservation(TimeBasedResource table) {
		// The first service in the chart's list that the table provides wins; if it provides none,
		// the tap does nothing.
		Service service = null;
		for (Service candidate : m_services) {
			if (Boolean.TRUE.equals(table.getProvidesAllServices()) || table.getProvidedServices().getByID(candidate.getID()) != null) {
				service = candidate;
				break;
			}
		}
		if (service == null) {
			return;
		}
		// The callback reloads the chart so the new reservation shows on its table.
		N4SeatingChartViewControllerCDO.newReservation(m_location, service, table.getDOReference(false), null, m_allowOverlappingReservations, o -> reload(), this, getAction());
	}

	private void toggleAssignment(AbstractTimeBasedResource table, boolean manual) {
		// onChanged(false) keeps the chart open after a toggle and redraws cards, menu and
		// toolbar.
		asyncUI.execute(() -> m_seatingCDO.toggleAssignment(table.getDOReference(false), manual), null).then(new N4UIControllerPromiseSuccessHandler<>(this, v -> {
			onChanged(false);
			return null;
		}), Promise.emptyFailureHandler());
	}

	private void createHeaderArea() {
		Header<TimeBasedResourceReservationCDO> header = new Header<>();
		header.size = HeaderSize.FLEXIBLE;
		m_reservationCDO.observe(true);
		header.value = Bindings.bindConstant(m_reservationCDO);
		header.templateSize = TemplateSize.MEDIUM;
		TemplateConfig<TimeBasedResourceReservationCDO> templateConfig = new TemplateConfig<>("ReservationHeader");
		header.delegate = new HeaderDelegate<Header<TimeBasedResourceReservationCDO>, TimeBasedResourceReservationCDO>() {
			@Override
			public TemplateConfig<TimeBasedResourceReservationCDO> getTemplateConfigForValue(Header<TimeBasedResourceReservationCDO> sender, TimeBasedResourceReservationCDO value) {
				return templateConfig;
			}
		};
		// Runs after setup has stored m_defaultCustomer, which the header action delegate needs to
		// tell the default customer apart.
		header.actionDelegate = getHeaderActionDelegate(m_defaultCustomer, getAction());
		getHeaderArea().setHeader(header);
		getHeaderArea().setStyle(HeaderStyle.ACTIVE);
	}

	/**
	 * The steps for the open mode and the reservation's state. Check-in needs a table; without one
	 * the guests are seated through the no-table card.
	 */
	private void updateActionMenu() {
		// A reservation with no fulfillment status or an acknowledged one can be confirmed; a
		// transient order has not been stored yet, so a save step is offered.
		LineItemCDO reservationItem = m_reservationCDO.getReservationLineItem();
		LineItem item = reservationItem != null ? reservationItem.getPdo() : null;
		FulfillmentStatusType status = item != null ? StatusHelper.toStatusType(item.getFulfillmentStatus()) : null;
		boolean onHold = item != null && JobStatusType.ON_HOLD == StatusHelper.toStatusType(item.getStatus());
		boolean confirmable = status == null || FulfillmentStatusType.ACKNOWLEDGED == status;
		boolean isTransient = ObjectState.TRANSIENT == m_reservationCDO.getReservationCDO().getPdo().getObjectState();

		PlainPrimaryAction primary = null;
		List<ActionItem> others = new ArrayList<>();
		// New, edit and ad hoc share wait list and cancel. Ad hoc puts check-in first, enabled
		// only once something is assigned, and moves confirm to the other actions; new and edit
		// get confirm as primary only when confirmable. Read-only and unknown modes fall through
		// with no steps.
		switch (m_mode) {
		case MODE_NEW:
		case MODE_EDIT:
		case MODE_ADHOC:
			if (m_mode == MODE_ADHOC) {
				primary = createPrimaryAction("n4.applications.enforePOS.service.seatingChartViewController.checkInActionButton.label", "reservationscheckedin", () -> checkIn(false));
				primary.setEnabled(m_seatingCDO.hasAssignment());
				if (confirmable) {
					others.add(createActionItem("n4.applications.enforePOS.service.seatingChartViewController.confirmActionButton.label", "checkmark2", () -> runStep(m_seatingCDO::confirmReservation, true)));
				}
			} else if (confirmable) {
				primary = createPrimaryAction("n4.applications.enforePOS.service.seatingChartViewController.confirmActionButton.label", "checkmark2", () -> runStep(m_seatingCDO::confirmReservation, true));
			}
			if (isTransient) {
				others.add(createActionItem("n4.applications.enforePOS.service.seatingChartViewController.saveActionButton.label", "save", () -> runStep(m_seatingCDO::acknowledge, true)));
			}
			addWaitListAction(others, onHold);
			addCancelAction(others);
			break;
		case MODE_CHECK_IN:
			primary = createPrimaryAction("n4.applications.enforePOS.service.seatingChartViewController.checkInActionButton.label", "reservationscheckedin", () -> checkIn(false));
			primary.setEnabled(m_seatingCDO.hasAssignment());
			// Arrival can be recorded only while the reservation is acknowledged or confirmed.
			if (FulfillmentStatusType.ACKNOWLEDGED == status || FulfillmentStatusType.CONFIRMED == status) {
				others.add(createActionItem("n4.applications.enforePOS.service.seatingChartViewController.arrivedActionButton.label", "assigned", () -> runStep(m_seatingCDO::arrived, true)));
			}
			// In check-in mode only the way off the wait list is offered, never onto it.
			if (onHold) {
				addWaitListAction(others, true);
			}
			addCancelAction(others);
			break;
		case MODE_SEATED:
			primary = createPrimaryAction("n4.applications.enforePOS.service.seatingChartViewController.checkOutActionButton.label", "checkmark2", () -> runStep(() -> m_seatingCDO.endReservation(m_billReservation, null, getAction()), true));
			break;
		default:
			break;
		}

		// With neither a primary nor other actions the menu is removed, as in read-only mode.
		if (primary == null && others.isEmpty()) {
			setActionMenu(null);
			return;
		}
		ActionMenu menu = new ActionMenu();
		menu.primaryAction = primary;
		if (!others.isEmpty()) {
			menu.otherActionsProvider = new StaticOtherActionsProvider(others.toArray(new ActionItem[others.size()]));
		}
		setActionMenu(menu);
	}

	/**
	 * The reservation's start as the toolbar's time button (the CDO's TimeButton template); where the
	 * reservation can be edited, it moves the reservation to another start.
	 */
	private void updateToolbar() {
		TemplateButtonAction<N4SeatingChartViewControllerCDO> time = new TemplateButtonAction<>();
		time.object = m_seatingCDO;
		time.templateConfigProvider = cdo -> new TemplateConfig<>("TimeButton");
		// The start can be moved only in new, edit and ad hoc modes; elsewhere the button just
		// shows the time.
		time.setEnabled(m_mode == MODE_NEW || m_mode == MODE_EDIT || m_mode == MODE_ADHOC);
		time.onTriggered.add(a -> changeTime());
		TemplateButtonActionComponent component = new TemplateButtonActionComponent();
		component.actions = new TemplateButtonAction[] { time };
		// Existing toolbars are removed first, since onChanged calls this again after each change.
		getHeaderArea().removeAllToolbars();
		getHeaderArea().addToolbar(new Toolbar(new ToolbarComponentGroup(component)));
	}

	/**
	 * A reservation moved to a new start: its line items keep their length and the order is
	 * stored; a refused change leaves the chart at the stored start.
	 */
	private void changeTime() {
		PopupFieldEditor<DateTime, DateTime> editor = new PopupFieldEditor<>();
		DateTimeInputField field = new DateTimeInputField();
		field.label = I18N.translate("n4.applications.enforePOS.service.newreservationeditor.startReservationInput.label");
		field.inputConfiguration = new MixedInputConfiguration<DateTime>(Collections.singletonList(new DateTimeInputMethod(N4ServiceReservationUIHelper.getDefaultMinuteTimeStep())));
		field.binding = Bindings.bidiBind(editor, "value");
		editor.field = field;
		editor.setValue(m_reservationCDO.getReservationTime());
		editor.delegate = new EditorDelegate<PopupFieldEditor<DateTime, DateTime>, DateTime>() {
			@Override
			public Promise<DateTime, ?> confirm(PopupFieldEditor<DateTime, DateTime> sender) {
				return Promise.when(sender.getValue());
			}

			@Override
			public Promise<Void, ?> cancel(PopupFieldEditor<DateTime, DateTime> sender) {
				return Promise.when(null);
			}

			@Override
			public boolean canConfirm(PopupFieldEditor<DateTime, DateTime> sender) {
				// Confirming is blocked while the field is empty, so the handler below never
				// receives a null start.
				return sender.getValue() != null;
			}
		};
		getAction().getNavigation().presentValueEditor(editor).then(new N4UIControllerPromiseSuccessHandler<>(this, result -> {
			if (!result.wasCanceled) {
				// The new start is set on the CDO before persisting, which reads it from there.
				// Afterwards, on success or failure, the CDO's time is read back from the
				// reservation line item's stored start, and a failure is passed on.
				m_reservationCDO.setReservationTime(result.value);
				Runnable stored = () -> m_reservationCDO.setReservationTime(m_reservationCDO.getReservationLineItem().getPdo().getDuration().getStart());
				asyncUI.execute(() -> m_seatingCDO.persistChangeTimeWithReservations(false), null).then(new N4UIControllerPromiseSuccessHandler<>(this, v -> {
					stored.run();
					onChanged(false);
					return null;
				}), e -> {
					stored.run();
					return Promise.failure(e);
				});
			}
			return null;
		}), Promise.emptyFailureHandler());
	}

	private void addWaitListAction(List<ActionItem> others, boolean onHold) {
		// onHold picks between taking the reservation off the wait list and putting it on.
		if (onHold) {
			others.add(createActionItem("n4.applications.enforePOS.service.seatingChartViewController.removeFromWaitListActionButton.label", "reservationsall", () -> runStep(m_seatingCDO::removeFromWaitList, true)));
		} else {
			others.add(createActionItem("n4.applications.enforePOS.service.seatingChartViewController.waitListActionButton.label", "reservationsawaitingresponse", () -> runStep(m_seatingCDO::addToWaitList, true)));
		}
	}

	private void addCancelAction(List<ActionItem> others) {
		ActionItem cancel = createActionItem("n4.applications.enforePOS.service.seatingChartViewController.cancelActionButton.label", "void", () -> {
			// Only a true result counts as canceled and closes a popup; any other value leaves the
			// chart as it is.
			asyncUI.execute(() -> m_seatingCDO.cancelReservation(getAction()), null).then(new N4UIControllerPromiseSuccessHandler<>(this, canceled -> {
				// A dismissed cancel popup resolves with null and changes nothing.
				if (Boolean.TRUE.equals(canceled)) {
					onChanged(true);
				}
				return null;
			}), Promise.emptyFailureHandler());
		});
		// Marks the cancel item as destructive for its display.
		cancel.destructive = true;
		others.add(cancel);
	}

	/**
	 * Seats the guests now; with withoutTable they are seated although no table is assigned.
	 */
	private void checkIn(boolean withoutTable) {
		N4ApplicationData appData = N4ApplicationData.getInstance();
		// The application data is set up first because startReservation needs its sales channel
		// reference.
		runStep(() -> appData.setup().then(v -> m_seatingCDO.startReservation(withoutTable, true, appData.getSalesChannelRef()), Promise.emptyFailureHandler()), true);
	}

	private void runStep(Supplier<Promise<Void, ?>> step, boolean close) {
		// The step runs under asyncUI and onChanged follows on the UI thread only on success; a
		// failed step is passed on without touching result, cards or menu.
		asyncUI.execute(step::get, null).then(new N4UIControllerPromiseSuccessHandler<>(this, v -> {
			onChanged(close);
			return null;
		}), Promise.emptyFailureHandler());
	}

	/**
	 * A changed order is reported as not canceled. A popup closes after a finished step; otherwise
	 * the cards and steps are brought up to date.
	 */
	private void onChanged(boolean close) {
		// Every change records the order as a not-canceled result, so a popup later reports it at
		// dispose even if it is not closed here.
		m_result = new ValueEditorResult<>(false, m_reservationCDO.getReservationCDO());
		if (m_embedded && m_completionHandler != null) {
			m_completionHandler.accept(m_result);
		}
		if (close && !m_embedded) {
			// A popup leaves the stack after a closing step and returns without refreshing, since
			// it is no longer shown.
			getUIStack().pop();
			return;
		}
		updateCards();
		updateActionMenu();
		updateToolbar();
	}

	/**
	 * Both helpers translate the key and run the handler on trigger, ignoring the trigger's
	 * argument.
	 */
	private static PlainPrimaryAction createPrimaryAction(String labelKey, String icon, Runnable handler) {
		PlainPrimaryAction action = new PlainPrimaryAction();
		action.label = I18N.translate(labelKey);
		action.icon = icon;
		action.onTriggered.add(a -> handler.run());
		return action;
	}

	private static ActionItem createActionItem(String titleKey, String icon, Runnable handler) {
		ActionItem item = new ActionItem();
		item.title = I18N.translate(titleKey);
		item.icon = icon;
		item.onTriggered.add(a -> handler.run());
		return item;
	}
}
