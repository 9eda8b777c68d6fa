/*
 * Workflow identifier strings that the Enfore action declarations share.
 */
package n4.applications.enfore.app;

public interface N4EnforeWorkflowIDs {

	public static final String WORKFLOW_ACTIVITY_ACTIVITY_FEED = "workflow.activity.activityFeed";

	public static final String WORKFLOW_CHAT_CHAT = "workflow.chat.chat";

}
