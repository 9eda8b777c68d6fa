/*
 * Shows active reservations in a frameset with two slots, a seating-chart cards view and a
 * reservations collection, both built for the current service location. setup first waits for the
 * shared reservation context's setup, then caches that context's location reference and services,
 * and slot controllers are created lazily from this cache. resume and the location switcher in the
 * right toolbar both go through updateAndFetchServiceLocation. It re-runs context setup only when
 * the context's current location differs from the cached one, then drops both slot controllers and
 * invalidates the slots so they are rebuilt.
 */
package n4.applications.enforePOS.service.controller.reservation.active;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetSlotController;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetViewController;
import com.n4.framework.ui_api.app.controllers.views.frameset.RowLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.SlotDefinition;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.input.N4InputFieldComponent;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;

import java.util.Arrays;

import n4.applications.enforePOS.register.controller.N4RegisterOrderSwitcherController;
import n4.applications.enforePOS.service.controller.reservation.N4ReservationContext;
import n4.applications.enforePOS.service.controller.reservation.N4ReservationHelper;
import n4.applications.enforePOS.service.controller.reservation.common.N4SeatingChartViewController;
import n4.applications.enforePOS.service.controller.reservation.common.N4SeatingChartViewControllerCDO;

public class N4ActiveReservationsViewController extends FramesetViewController {

	private static final long serialVersionUID = -7539039706861947972L;
	/**
	 * Both slot controllers are created lazily in getControllerForSlot and set to null by dispose
	 * and updateServiceLocation, so the next request rebuilds them.
	 */
	private N4ReservationsCollectionViewController m_selectionController;
	private N4SeatingChartViewController m_cardsController;
	/**
	 * Filled from the context by initServiceLocation after setup; until then getControllerForSlot
	 * builds slot controllers with a null location.
	 */
	private PDORef<ServiceLocation> m_locationRef;
	private DataList<Service> m_services;

	private static final String SELECTION_SLOT = "selection";
	private static final String CARDS_SLOT = "cards";

	public static final int CONFIRMED = 1;
	private N4ReservationContext m_reservationContext;

	public N4ActiveReservationsViewController(N4ReservationContext context) {
		m_reservationContext = context;
		title = I18N.translate("n4.applications.enforePOS.service.reservation.active.title");
		PlainPrimaryAction addResevation = new PlainPrimaryAction();
		addResevation.icon = "add";
		addResevation.isAddAction = true;
		addResevation.onTriggered.add(ev -> {
			// Overlapping is allowed only when a configuration exists and its flag equals
			// Boolean.TRUE; a missing configuration or a null flag gives false. The cards
			// controller passed here may still be null if its slot was never requested.
			N4SeatingChartViewControllerCDO.newReservation(m_locationRef.getObject(), m_services,
					m_reservationContext.getReservationConfiguration() != null
							? Boolean.TRUE
									.equals(m_reservationContext.getReservationConfiguration().getAllowOverlappingReservations())
							: false,
					m_cardsController, getAction());
		});
		ActionMenu actionMenu = new ActionMenu();
		actionMenu.primaryAction = addResevation;
		setActionMenu(actionMenu);
	}

	@Override
	public FramesetLayout getFramesetLayout() {
		FramesetLayout frameset = new FramesetLayout(RowLayout.AM);
		frameset.addSlot(new SlotDefinition(CARDS_SLOT, 1, 1, 1));
		frameset.addSlot(new SlotDefinition(SELECTION_SLOT, 1, 2, 1));
		return frameset;
	}

	@Override
	public FramesetSlotController getControllerForSlot(String slotIdentifier) {
		ServiceLocation location = null;
		if (m_locationRef != null) {
			location = m_locationRef.getObject();
		}

		if (SELECTION_SLOT.equals(slotIdentifier)) {
			if (m_selectionController == null) {
				m_selectionController = new N4ReservationsCollectionViewController(location);
			}
			return m_selectionController;
		} else if (CARDS_SLOT.equals(slotIdentifier)) {
			if (m_cardsController == null) {
				m_cardsController = new N4SeatingChartViewController(location, m_services);
			}
			return m_cardsController;
		}
		// Only the two slot names declared in getFramesetLayout are accepted.
		throw new IllegalArgumentException("Asked for unknown slot: " + slotIdentifier);
	}

	@Override
	public Promise<Void, ?> setup() {
		return m_reservationContext.setup(getAction()).then((v1) -> {
			initServiceLocation();
			return null;
		}, Promise.emptyFailureHandler());
	}

	@Override
	public Promise<Void, ?> resume() {
		// Once the base resume succeeds, this reloads only if the context's current location
		// differs from the cached one.
		return super.resume().then((v) -> updateAndFetchServiceLocation(), Promise.emptyFailureHandler());
	}

	@Override
	public Promise<Void, ?> dispose() {
		// The cached location and services are kept; only the slot controllers are dropped.
		m_selectionController = null;
		m_cardsController = null;
		return Promise.when(null);
	}

	@Override
	public Iterable<AbstractToolbarElement> getElementsForLeftTopBarToolbar() {
		return N4RegisterOrderSwitcherController.createUserSwitcherAndLockScreenToolbar(getAction(), this);
	}

	@Override
	public Iterable<AbstractToolbarElement> getElementsForRightTopBarToolbar() {
		// Each switch goes through the same changed-location check as resume.
		N4InputFieldComponent locationSwitcher = N4ReservationHelper
				.createServiceLocationSwitcher(m_reservationContext, (v) -> updateAndFetchServiceLocation());
		if (locationSwitcher != null) {
			ToolbarComponentGroup group = new ToolbarComponentGroup(locationSwitcher);
			return Arrays.asList(group);
		}
		return null;
	}

	private void initServiceLocation() {
		m_locationRef = m_reservationContext.getCurrentServiceLocationRef();
		m_services = m_reservationContext.getServices();
	}

	/**
	 * Controllers are cleared and the cache refreshed before the slots are invalidated. When the
	 * slots are requested again, getControllerForSlot then builds them for the new location and
	 * services.
	 */
	private void updateServiceLocation() {
		m_selectionController = null;
		m_cardsController = null;
		initServiceLocation();
		invalidateSlots(Arrays.asList(SELECTION_SLOT, CARDS_SLOT));
	}

	private Promise<Void, ?> updateAndFetchServiceLocation() {
		// When the two references compare loosely equal, nothing is reloaded and an already
		// resolved promise is returned.
		if (!CompareHelper.looseEqualsDOOrRef(m_locationRef, m_reservationContext.getCurrentServiceLocationRef())) {
			return m_reservationContext.setup(getAction()).then((v) -> {
				updateServiceLocation();
				return null;
			}, Promise.emptyFailureHandler());
		} else {
			return Promise.success(null);
		}
	}
}
