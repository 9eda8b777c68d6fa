/*
 * Sets up the two tabs of the active reservations area, a reservations list and an occupancy
 * duration grid, which share one reservation context. setup waits for the context's own setup,
 * then builds both tabs. It restores the tab chosen last, whose identifier is kept in local
 * storage under a fixed key and rewritten on every tab switch.
 */
package n4.applications.enforePOS.service.controller.reservation.active;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherTab;
import com.n4.framework.util.I18N;
import com.n4.framework.util.LocalStorageAccess;
import com.n4.framework.util.StringHelper;

import n4.applications.enforePOS.service.controller.reservation.N4ReservationContext;

public class N4ActiveReservationsViewSwitcherController extends ViewSwitcherController {

	private static final long serialVersionUID = -7151181546621232192L;
	public static final String RESOUCRCE_DURATION_ID = "ResourceDuration";
	public static final String RESERVATIONS_ID = "Reservations";
	public static final String CALENDAR_ID = "Calendar";
	private N4ReservationContext m_reservationContext;

	private static final String SETTINGS_KEY_VIEW = "reservations.active.view";

	public N4ActiveReservationsViewSwitcherController(N4ReservationContext context) {
		m_reservationContext = context;
	}

	@Override
	public Promise<Void, ?> setup() {
		// Tabs are built only after the shared context has finished its own setup.
		return m_reservationContext.setup(getAction()).then(s -> {
			LocalStorageAccess store = N4Factory.getInstance().getLocalStorageAccess();
			String view = store.getStringItem(SETTINGS_KEY_VIEW, null);

			ViewSwitcherTab reservations = new ViewSwitcherTab();
			reservations.label = I18N.translate("n4.applications.enforePOS.service.viewswitcher.reservations.label");
			reservations.identifier = RESERVATIONS_ID;
			reservations.icon = "reservationmanager";
			// Both tab controllers receive the same context instance.
			reservations.controller = new N4ActiveReservationsViewController(m_reservationContext);

			// initialTab stays null when nothing is stored or the stored identifier matches
			// neither tab, for example the calendar identifier; switchToTab is then not called.
			ViewSwitcherTab initialTab = null;
			if (StringHelper.equals(view, RESERVATIONS_ID)) {
				initialTab = reservations;
			}

			ViewSwitcherTab occupancy = new ViewSwitcherTab();
			occupancy.label = I18N.translate("n4.applications.enforePOS.service.viewswitcher.occupancy.label");
			occupancy.identifier = RESOUCRCE_DURATION_ID;
			occupancy.icon = "calendar";
			occupancy.controller = new N4ActiveReservationsDurationGridController(m_reservationContext);
			if (StringHelper.equals(view, RESOUCRCE_DURATION_ID)) {
				initialTab = occupancy;
			}

			setTabs(reservations, occupancy);

			displayMode = ViewSwitcherDisplayMode.ICON_AND_LABEL;
			// Every later tab change stores the new tab's identifier, so the next setup reopens
			// that tab.
			onSwitchedToTab.add((sender, newTab, cause) -> {
				store.setStringItem(SETTINGS_KEY_VIEW, newTab.identifier);
			});

			if (initialTab != null) {
				this.switchToTab(initialTab);
			}
			return null;
		}, Promise.emptyFailureHandler());
	}
}
