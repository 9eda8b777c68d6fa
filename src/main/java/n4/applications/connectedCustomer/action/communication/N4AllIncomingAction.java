/*
 * Declares the all-incoming communication action: it builds its resource prefix and workflow
 * declaration from application constants and opens a communication view controller that is given
 * no channel.
 */
package n4.applications.connectedCustomer.action.communication;

import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.connectedCustomer.action.N4ConnectedCustomerAction;
import n4.applications.connectedCustomer.app.N4ConnectedCustomerWorkflowIDs;
import n4.applications.connectedCustomer.controller.communication.N4CommunicationViewController;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4AllIncomingAction extends N4ConnectedCustomerAction {

	/**
	 * Resource prefix for the action:
	 */
	public static final String RESOURCE_ACTION_NAME = "allIncomingCommunication";
	/**
	 * Evaluates to "n4.applications.ConnectedCustomer.actions.allIncomingCommunication", with no
	 * trailing dot after the action name.
	 */
	public static final String RESOURCE_PREFIX = N4ConnectedCustomerAction.RESOURCE_PREFIX + RESOURCE_ACTION_NAME;

	/**
	 * The actual {@link N4WorkflowDeclaration}:
	 */
	public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration(
			N4ConnectedCustomerWorkflowIDs.WORKFLOW_COMMUNICATION_ALL_INCOMMING,
			"allcommunication",
			RESOURCE_PREFIX,
			N4AllIncomingAction.class);

	@Override
	public String getTitle() {
		return ACTION_WORKFLOW_DEFAULT.title;
	}

	@Override
	public String getOperationDescription() {
		return null;
	}

	@Override
	public UIController createDefaultController() {
		// Passes null where N4ChannelAction passes its selected channel reference, and a fresh
		// controller is built on every call.
		return new N4CommunicationViewController(null);
	}

}
