/*
 * Action that opens the activity feed with a new N4ActivityFeedController. Its title comes from
 * its workflow declaration.
 */
package n4.applications.enfore.action;

import com.n4.framework.ui.controller.N4ActivityFeedController;
import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enfore.app.N4EnforeWorkflowIDs;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4ActivityFeedAction extends N4EnforeAction {

	public static final String RESOURCE_PREFIX = N4EnforeAction.RESOURCE_PREFIX + "activityFeed";
	public static final String RESOURCE_ACTION_NAME = "activityFeed";

	/**
	 * Declares the workflow with the Enfore activity-feed ID, "activities", the resource prefix
	 * "n4.applications.Enfore.actions.activityFeed" and this action's class, so the declaration
	 * can lead back to this action.
	 */
	public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration(N4EnforeWorkflowIDs.WORKFLOW_ACTIVITY_ACTIVITY_FEED, "activities",
																									N4ActivityFeedAction.RESOURCE_PREFIX,
																									N4ActivityFeedAction.class);

    @Override
    public UIController createDefaultController() {
        return new N4ActivityFeedController();
    }

    @Override
    public String getOperationDescription() {
        return null;
    }

	/**
	 * The title is read from the declaration, so menus and this action show the same text.
	 */
	@Override
	public String getTitle() {
		return ACTION_WORKFLOW_DEFAULT.title;
	}

}
