/*
 * Declares the people-and-equipment service action: the title comes from its workflow declaration,
 * and every call to createDefaultController opens a new view switcher controller, without any
 * access-right check here.
 */
package n4.applications.enforePOS.action.service;

import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.enforePOS.service.controller.peopleAndEquipment.N4PeopleAndEquipmentViewSwitcherController;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4PeopleAndEquipmentAction extends N4EnforePOSAction {
	
	public static final String RESOURCE_ACTION_NAME = "service.peopleAndEquipment";
	/**
	 * Expands to n4.applications.enforePOS.actions.service.peopleAndEquipment and is passed to the
	 * workflow declaration below.
	 */
	public static final String RESOURCE_PREFIX = "n4.applications.enforePOS.actions." + RESOURCE_ACTION_NAME;
	public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration("workflow_service_peopleAndEquipment", "peopleandequipment", RESOURCE_PREFIX, N4PeopleAndEquipmentAction.class, false);
	
	public N4PeopleAndEquipmentAction() {
		super();
	}

	@Override
	public String getTitle() {
		return ACTION_WORKFLOW_DEFAULT.title;
	}
	
	@Override
	public UIController createDefaultController() {
		return new N4PeopleAndEquipmentViewSwitcherController();
	}
	
	@Override
	public String getOperationDescription(){
		return null;
	}
}
