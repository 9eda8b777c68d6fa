/*
 * Declares the service settings action: the title comes from its workflow declaration, and every
 * call to createDefaultController opens a new reservation settings view controller, without any
 * access-right check in this class.
 */
package n4.applications.enforePOS.action.service;

import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.enforePOS.service.controller.settings.N4ReservationSettingsViewController;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4ServiceSettingsAction extends N4EnforePOSAction {
	
	public static final String RESOURCE_ACTION_NAME = "service.settings";
	/**
	 * Expands to n4.applications.enforePOS.actions.service.settings and is passed to the workflow
	 * declaration below.
	 */
	public static final String RESOURCE_PREFIX = "n4.applications.enforePOS.actions." + RESOURCE_ACTION_NAME;
	public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration("workflow_service_settings", "settings", RESOURCE_PREFIX, N4ServiceSettingsAction.class, false);
	
	public N4ServiceSettingsAction() {
		super();
	}

	@Override
	public String getTitle() {
		return ACTION_WORKFLOW_DEFAULT.title;
	}
	
	@Override
	public UIController createDefaultController() {
		return new N4ReservationSettingsViewController();
	}

	@Override
	public String getOperationDescription(){
		return null;
	}
}
