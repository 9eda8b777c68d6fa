/*
 * Declares the assignments service action: the title comes from its workflow declaration, and the
 * default screen is always a new assignments settings view controller, with no access-right check
 * in this class.
 */
package n4.applications.enforePOS.action.service;

import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.enforePOS.service.controller.assignments.N4AssignmentsSettingsViewController;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4AssignmentsAction extends N4EnforePOSAction {

	public static final String RESOURCE_ACTION_NAME = "service.assignments";
	/**
	 * Expands to n4.applications.enforePOS.actions.service.assignments and is passed to the
	 * workflow declaration below.
	 */
	public static final String RESOURCE_PREFIX = "n4.applications.enforePOS.actions." + RESOURCE_ACTION_NAME;
	public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration("workflow_service_assignments", "assign", RESOURCE_PREFIX, N4AssignmentsAction.class, false);
	
	public N4AssignmentsAction() {
		super();
	}

	@Override
	public String getTitle() {
		return ACTION_WORKFLOW_DEFAULT.title;
	}
	
	@Override
	public UIController createDefaultController() {
		return new N4AssignmentsSettingsViewController();
	}

	@Override
	public String getOperationDescription(){
		return null;
	}
	
}
