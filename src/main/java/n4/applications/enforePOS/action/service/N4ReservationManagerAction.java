/*
 * Declares the reservation-manager service action: its workflow declaration supplies the title,
 * and createDefaultController chooses the first screen from two access-right checks. Both the
 * reservations and occupancy rights give a view switcher, reservations alone gives a split view,
 * occupancy alone gives a duration grid, and neither gives a translated error controller. Each
 * reservation controller receives the context created at the start of the call.
 */
package n4.applications.enforePOS.action.service;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.ui.businesscomponents.controller.N4ErrorController;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.util.I18N;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.enforePOS.service.controller.reservation.N4ReservationContext;
import n4.applications.enforePOS.service.controller.reservation.manager.N4ReservationsManagerDurationGridController;
import n4.applications.enforePOS.service.controller.reservation.manager.N4ReservationsManagerSplitViewController;
import n4.applications.enforePOS.service.controller.reservation.manager.N4ReservationsManagerViewSwitcherController;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4ReservationManagerAction extends N4EnforePOSAction {
	
	public static final String RESOURCE_ACTION_NAME = "service.reservationManager";
	/**
	 * Expands to n4.applications.enforePOS.actions.service.reservationManager, which the
	 * declaration below takes as its resource prefix.
	 */
	public static final String RESOURCE_PREFIX = "n4.applications.enforePOS.actions." + RESOURCE_ACTION_NAME;
	public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration("workflow_service_reservationManager", "reservationmanager", RESOURCE_PREFIX, N4ReservationManagerAction.class, false);
	
	public N4ReservationManagerAction() {
		super();
	}

	@Override
	public String getTitle() {
		return ACTION_WORKFLOW_DEFAULT.title;
	}
	
	@Override
	public UIController createDefaultController() {
		final N4ReservationContext context = new N4ReservationContext();
		final boolean reservationAllowed = N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_service_reservationManager_reservations");
		final boolean occupancyAllowed = N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_service_reservationManager_occupancy");
			    
		// The combined case must come first, or a user holding both rights would stop at the
		// reservation-only branch; for example, reservation false and occupancy true falls through
		// to the duration grid.
		if(reservationAllowed && occupancyAllowed) {
		    return new N4ReservationsManagerViewSwitcherController(context);
	    } else if (reservationAllowed){
	    	return new N4ReservationsManagerSplitViewController(context);
		} else if (occupancyAllowed){
			return new N4ReservationsManagerDurationGridController(context);
		}
		// Reached only when both checks are false, so the context built above goes unused.
		return new N4ErrorController(I18N.translate("n4.applications.enforePOS.userRights.notAllowedFailure.message"));

	}

	@Override
	public String getOperationDescription(){
		return null;
	}

}
