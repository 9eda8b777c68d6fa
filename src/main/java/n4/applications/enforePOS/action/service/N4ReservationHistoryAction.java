/*
 * Declares the reservation-history service action: the title comes from its workflow declaration,
 * and the default screen is always a new reservation history view controller, with no context
 * passed in and no access-right check here.
 */
package n4.applications.enforePOS.action.service;

import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.enforePOS.service.controller.reservation.history.N4ReservationHistorysViewController;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4ReservationHistoryAction extends N4EnforePOSAction {

	public static final String RESOURCE_ACTION_NAME = "service.reservationHistory";
	/**
	 * Expands to n4.applications.enforePOS.actions.service.reservationHistory and is passed to the
	 * workflow declaration below.
	 */
	public static final String RESOURCE_PREFIX = "n4.applications.enforePOS.actions." + RESOURCE_ACTION_NAME;
	public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration("workflow_service_reservationHistory", "reservationhistory", RESOURCE_PREFIX, N4ReservationHistoryAction.class, false);
	
	public N4ReservationHistoryAction() {
		super();
	}

	@Override
	public String getTitle() {
		return ACTION_WORKFLOW_DEFAULT.title;
	}
	
	@Override
	public UIController createDefaultController() {
		return new N4ReservationHistorysViewController();
	}

	@Override
	public String getOperationDescription(){
		return null;
	}
}
