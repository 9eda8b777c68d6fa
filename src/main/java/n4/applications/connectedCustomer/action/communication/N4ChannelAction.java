/*
 * Declares the action for one communication channel: the channel reference passed at construction
 * is kept and handed to each communication view controller the action creates. The title, workflow
 * ID and resource prefix come from static constants shared with the workflow declaration.
 */
package n4.applications.connectedCustomer.action.communication;

import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.connectedCustomer.action.N4ConnectedCustomerAction;
import n4.applications.connectedCustomer.app.N4ConnectedCustomerWorkflowIDs;
import n4.applications.connectedCustomer.controller.communication.N4CommunicationViewController;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4ChannelAction extends N4ConnectedCustomerAction {

	/**
	 * Resource prefix for the action:
	 */
	public static final String RESOURCE_ACTION_NAME = "communicationChannel";
	public static final String RESOURCE_PREFIX = N4ConnectedCustomerAction.RESOURCE_PREFIX + RESOURCE_ACTION_NAME;

	/**
	 * The actual {@link N4WorkflowDeclaration}:
	 */
	public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration(
			N4ConnectedCustomerWorkflowIDs.WORKFLOW_COMMUNICATION_CHANNEL,
			"communications",
			RESOURCE_PREFIX,
			N4ChannelAction.class);

	/**
	 * The selected channel:
	 */
	private PDORef<? extends PersistableDataObject> m_channel;

	/**
	 * The reference is stored as given, without a null check, so a null channel reaches the
	 * controller unchanged.
	 */
	public N4ChannelAction(PDORef<? extends PersistableDataObject> _channel) {
		super();
		this.m_channel = _channel;
	}

	@Override
	public String getTitle() {
		// The title is read from the static declaration, so every instance has the same title
		// whatever its channel.
		return ACTION_WORKFLOW_DEFAULT.title;
	}

	@Override
	public String getOperationDescription() {
		return null;
	}

	@Override
	public UIController createDefaultController() {
		return new N4CommunicationViewController(m_channel);
	}

}
