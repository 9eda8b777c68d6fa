/*
 * Declares the communication settings action with its workflow ID, resource prefix and static
 * workflow declaration; unlike the other two communication actions, it does not override
 * createDefaultController.
 */
package n4.applications.connectedCustomer.action.communication;

import n4.applications.connectedCustomer.action.N4ConnectedCustomerAction;
import n4.applications.connectedCustomer.app.N4ConnectedCustomerWorkflowIDs;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4SettingsAction extends N4ConnectedCustomerAction {

	/**
	 * Resource prefix for the action:
	 */
	public static final String RESOURCE_ACTION_NAME = "communicationSettings";
	/**
	 * Evaluates to "n4.applications.ConnectedCustomer.actions.communicationSettings", the same
	 * prefix given to the workflow declaration below.
	 */
	public static final String RESOURCE_PREFIX = N4ConnectedCustomerAction.RESOURCE_PREFIX + RESOURCE_ACTION_NAME;

	/**
	 * The actual {@link N4WorkflowDeclaration}:
	 */
	public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration(
			N4ConnectedCustomerWorkflowIDs.WORKFLOW_COMMUNICATION_SETTINGS,
			"settings",
			RESOURCE_PREFIX,
			N4SettingsAction.class);

	@Override
	public String getTitle() {
		return ACTION_WORKFLOW_DEFAULT.title;
	}

	@Override
	public String getOperationDescription() {
		return null;
	}

}
