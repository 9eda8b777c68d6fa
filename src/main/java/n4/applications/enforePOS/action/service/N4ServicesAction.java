/*
 * Declares the services action: the title comes from its workflow declaration, and every call to
 * createDefaultController opens a new service view switcher controller, without any access-right
 * check in this class.
 */
package n4.applications.enforePOS.action.service;

import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.enforePOS.service.controller.services.N4ServiceViewSwitcherController;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4ServicesAction extends N4EnforePOSAction {

	public static final String RESOURCE_ACTION_NAME = "service.services";
	/**
	 * Expands to n4.applications.enforePOS.actions.service.services and is passed to the workflow
	 * declaration below.
	 */
	public static final String RESOURCE_PREFIX = "n4.applications.enforePOS.actions." + RESOURCE_ACTION_NAME;
	public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration("workflow_service_services", "reservationservices", RESOURCE_PREFIX, N4ServicesAction.class, false);
	
	public N4ServicesAction() {
		super();
	}

	@Override
	public String getTitle() {
		return ACTION_WORKFLOW_DEFAULT.title;
	}
	
	@Override
	public UIController createDefaultController() {
		return new N4ServiceViewSwitcherController();
	}
	
	@Override
	public String getOperationDescription(){
		return null;
	}
}
