package n4.applications.enforePOS.service.controller.reservation.manager;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherTab;
import com.n4.framework.util.I18N;
import com.n4.framework.util.LocalStorageAccess;
import com.n4.framework.util.StringHelper;

import n4.applications.enforePOS.service.controller.reservation.N4ReservationContext;

/**
 * Controller used for showing the view switcher for the reservations view.
 */
public class N4ReservationsManagerViewSwitcherController extends ViewSwitcherController {
  // #region Members
  private static final long serialVersionUID = 1291424611599888217L;

  /**
   * Constants used for views.
   */
  public static final String RESERVATIONS_ID = "Reservations";
  public static final String CALENDAR_ID = "Calendar";
  /**
   * These values are written to local storage and matched on the next setup. Changing a string
   * makes previously stored views no longer restore.
   */
  public static final String RESOUCRCE_DURATION_ID = "ResourceDuration";

  /**
   * Constant used for accessing and storing the view.
   */
  private static final String SETTINGS_KEY_VIEW = "reservations.view";

  private N4ReservationContext m_reservationContext;

  // #endregion

  // #region Constructors
  public N4ReservationsManagerViewSwitcherController(N4ReservationContext reservationContext) {
    m_reservationContext = reservationContext;
  }

  // #endregion

  // #region Methods
  /**
   * {@inheritDoc}
   */
  @Override
  public Promise<Void, ?> setup() {

    // The context setup must complete before the tabs are built, because both tab controllers are
    // created from that context.
    return m_reservationContext.setup(getAction()).then(ignoredValue -> {
      // Get the view the user last had open from the local storage
      LocalStorageAccess localStorage = N4Factory.getInstance().getLocalStorageAccess();
      // This is null when nothing is stored yet. With no match, initialTab stays null and no
      // explicit switch happens.
      String currentView = localStorage.getStringItem(SETTINGS_KEY_VIEW, null);
      ViewSwitcherTab initialTab = null;

      // Setup the current tabs and the associated controllers
      ViewSwitcherTab reservationsTab = new ViewSwitcherTab();
      reservationsTab.label = I18N.translate("n4.applications.enforePOS.service.viewswitcher.reservations.label");
      reservationsTab.identifier = RESERVATIONS_ID;
      reservationsTab.icon = "reservationmanager";
      reservationsTab.controller = new N4ReservationsManagerSplitViewController(m_reservationContext);

      // If the active view, then set the initial tab
      if (StringHelper.equals(currentView, RESERVATIONS_ID)) {
        initialTab = reservationsTab;
      }

      ViewSwitcherTab calendarTab = new ViewSwitcherTab();
      calendarTab.label = I18N.translate("n4.applications.enforePOS.service.viewswitcher.occupancy.label");
      // The calendar tab is stored and matched under RESOUCRCE_DURATION_ID, not CALENDAR_ID.
      calendarTab.identifier = RESOUCRCE_DURATION_ID;
      calendarTab.icon = "calendar";
      calendarTab.controller = new N4ReservationsManagerDurationGridController(m_reservationContext);

      if (StringHelper.equals(currentView, RESOUCRCE_DURATION_ID)) {
        initialTab = calendarTab;
      }

      // The tabs must be registered before switchToTab below, so the initial tab is one of them.
      setTabs(new ViewSwitcherTab[] { reservationsTab, calendarTab });

      // Show both icon and label
      displayMode = ViewSwitcherDisplayMode.ICON_AND_LABEL;

      // Handle when the view switches the tab
      onSwitchedToTab.add((sender, newTab, via) -> {
        // Persist the current tab
        localStorage.setStringItem(SETTINGS_KEY_VIEW, newTab.identifier);
      });

      // If the active view, then set the initial tab
      if (initialTab != null) {
        // The persisting listener is already attached at this point.
        switchToTab(initialTab);
      }

      // The promise resolves with no value once the tabs are in place.
      return null;
    }, Promise.emptyFailureHandler());
  }

  // #endregion
}
