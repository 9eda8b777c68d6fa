/*
 * Builds the duration grid for the active reservations screen by reusing the reservations
 * manager's base grid, always passing true as the base constructor's second argument. Both
 * constructors call init after super, so the translated active-reservations title is assigned once
 * the base constructor has finished.
 */
package n4.applications.enforePOS.service.controller.reservation.active;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceArea;
import com.n4.framework.util.I18N;

import java.util.List;

import n4.applications.enforePOS.service.controller.reservation.N4ReservationContext;
import n4.applications.enforePOS.service.controller.reservation.manager.N4ReservationsBaseDurationGridController;

/**
 * Duration grid for the active reservations screen, based on the duration grid
 * of the reservations manager.
 */
public class N4ActiveReservationsDurationGridController extends N4ReservationsBaseDurationGridController {
	private static final long serialVersionUID = -4942250932945587542L;

	public N4ActiveReservationsDurationGridController(N4ReservationContext context) {
		super(context, true);
		init();
	}

	/**
	 * This constructor takes the state of an existing base controller and the lists of services,
	 * areas and filter areas, and hands them all to the base class.
	 */
	public N4ActiveReservationsDurationGridController(N4ReservationContext context,
			N4ReservationsBaseDurationGridController baseController, DataList<Service> availableServices,
			DataList<ServiceArea> availableAreas, List<AbstractTimeBasedResource> filterAreas,
			AbstractTimeBasedResource initialServiceArea) {
		super(context, true, baseController, availableServices, availableAreas, filterAreas, initialServiceArea);
		init();

		// initResourceTitle runs only when a base controller is supplied; the one-argument
		// constructor never calls it.
		if (baseController != null) {
			initResourceTitle();
		}
	}

	private void init() {
		title = I18N.translate("n4.applications.enforePOS.service.reservation.active.title");
	}
}
