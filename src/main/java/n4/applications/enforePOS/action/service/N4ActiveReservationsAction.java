/*
 * Declares the active-reservations service action: its workflow declaration supplies the title,
 * and createDefaultController picks the first screen from two access-right checks. A user holding
 * both the reservations and the occupancy right gets a view switcher. A user holding only one gets
 * the matching single view, and a user holding neither gets an error controller with a translated
 * message. Whichever reservation controller is chosen receives the reservation context created at
 * the start of the call.
 */
package n4.applications.enforePOS.action.service;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.ui.businesscomponents.controller.N4ErrorController;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.util.I18N;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.enforePOS.service.controller.reservation.N4ReservationContext;
import n4.applications.enforePOS.service.controller.reservation.active.N4ActiveReservationsDurationGridController;
import n4.applications.enforePOS.service.controller.reservation.active.N4ActiveReservationsViewController;
import n4.applications.enforePOS.service.controller.reservation.active.N4ActiveReservationsViewSwitcherController;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4ActiveReservationsAction extends N4EnforePOSAction {
	
	public static final String RESOURCE_ACTION_NAME = "service.activeReservations";
	/**
	 * Expands to n4.applications.enforePOS.actions.service.activeReservations, which the
	 * declaration below takes as its resource prefix.
	 */
	public static final String RESOURCE_PREFIX = "n4.applications.enforePOS.actions." + RESOURCE_ACTION_NAME;
	public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration("workflow_service_activeReservation", "activereservations", RESOURCE_PREFIX,  N4ActiveReservationsAction.class, false);
	
	public N4ActiveReservationsAction() {
		super();
	}

	@Override
	public String getTitle() {
		return ACTION_WORKFLOW_DEFAULT.title;
	}
	
	@Override
	public UIController createDefaultController() {
		final N4ReservationContext context = new N4ReservationContext();
		final boolean reservationAllowed = N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_service_activeReservations_reservations");
		final boolean occupancyAllowed = N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_service_activeReservations_occupancy");
			    
		// The combined case must be tested first, or a user holding both rights would stop at the
		// reservation-only branch; for example, reservation true and occupancy false selects the
		// plain view controller.
		if(reservationAllowed && occupancyAllowed) {
		    return new N4ActiveReservationsViewSwitcherController(context);
	    } else if (reservationAllowed){
	    	return new N4ActiveReservationsViewController(context);
		} else if (occupancyAllowed){
			return new N4ActiveReservationsDurationGridController(context);
		}
		// Reached only when both checks are false, so the context built above goes unused.
		return new N4ErrorController(I18N.translate("n4.applications.enforePOS.userRights.notAllowedFailure.message"));

	}

	@Override
	public String getOperationDescription(){
		return null;
	}

}
