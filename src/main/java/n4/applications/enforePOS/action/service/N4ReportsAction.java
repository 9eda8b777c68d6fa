/*
 * Declares the reports service action, which supplies its workflow title and a null operation
 * description but does not override createDefaultController, so the default screen comes from
 * N4EnforePOSAction.
 */
package n4.applications.enforePOS.action.service;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4ReportsAction extends N4EnforePOSAction {

	public static final String RESOURCE_ACTION_NAME = "service.reports";
	public static final String RESOURCE_PREFIX = "n4.applications.enforePOS.actions." + RESOURCE_ACTION_NAME;
	/**
	 * Built with the four-argument constructor, unlike the sibling actions, which pass a trailing
	 * false.
	 */
	public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration("workflow_service_reports", "reports", RESOURCE_PREFIX, N4ReportsAction.class);
	
	public N4ReportsAction() {
		super();
	}

	@Override
	public String getTitle() {
		return ACTION_WORKFLOW_DEFAULT.title;
	}
	
	@Override
	public String getOperationDescription(){
		return null;
	}

}
