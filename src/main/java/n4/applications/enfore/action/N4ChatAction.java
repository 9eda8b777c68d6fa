/*
 * Action for the chat workflow that opens N4ChatDemoViewSwitcherController. Its title comes from
 * its workflow declaration.
 */
package n4.applications.enfore.action;

import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enfore.app.N4EnforeWorkflowIDs;
import n4.applications.enfore.controller.chat.N4ChatDemoViewSwitcherController;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4ChatAction extends N4EnforeAction {

	public static final String RESOURCE_PREFIX = N4EnforeAction.RESOURCE_PREFIX + "chat";
	public static final String RESOURCE_ACTION_NAME = "chat";

	/**
	 * Uses the chat workflow ID, "chat", the prefix "n4.applications.Enfore.actions.chat" and this
	 * class.
	 */
	public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration(N4EnforeWorkflowIDs.WORKFLOW_CHAT_CHAT, "chat",
																									N4ChatAction.RESOURCE_PREFIX, N4ChatAction.class);

	@Override
	public String getTitle() {
		return ACTION_WORKFLOW_DEFAULT.title;
	}

	@Override
	public UIController createDefaultController() {
		// Each call builds a new switcher, whose setup creates the chat tabs.
		return new N4ChatDemoViewSwitcherController();
	}

	@Override
	public String getOperationDescription() {
		return null;
	}

}
