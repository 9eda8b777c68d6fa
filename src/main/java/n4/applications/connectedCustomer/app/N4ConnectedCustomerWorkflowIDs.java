package n4.applications.connectedCustomer.app;

/**
 * Each constant is the workflow ID given to exactly one communication action's
 * N4WorkflowDeclaration.
 */
public interface N4ConnectedCustomerWorkflowIDs {

	/**
	 * Workflow ID for the all incoming communication action.
	 */
	public final static String WORKFLOW_COMMUNICATION_ALL_INCOMMING = "workflow.communication.allIncoming";

	/**
	 * Workflow ID for the communication channel action.
	 */
	public final static String WORKFLOW_COMMUNICATION_CHANNEL = "workflow.communication.channel";

	/**
	 * Workflow ID for the communication settings action.
	 */
	public final static String WORKFLOW_COMMUNICATION_SETTINGS = "workflow.communication.settings";

}
