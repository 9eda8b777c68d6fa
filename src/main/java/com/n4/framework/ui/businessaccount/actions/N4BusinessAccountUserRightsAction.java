/*
 * Menu action for user access rights settings: its title comes from the shared workflow
 * declaration and it always opens a settings view switcher controller.
 */
package com.n4.framework.ui.businessaccount.actions;

import com.n4.framework.ui.businesscomponents.shared.actions.N4InternalWorkflowDeclaration;
import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enforePOS.controller.settings.N4SettingsViewSwitcherController;

public class N4BusinessAccountUserRightsAction extends N4BusinessAccountAction {

	private static final String RESOURCE_NAME = "n4.applications.businessAccount.action.userRights.menu";

	/**
	 * Public and static so other code can use the same declaration that getTitle reads its title
	 * from.
	 */
	public static final N4InternalWorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4InternalWorkflowDeclaration(
			"workflow_settings_userRights",
			"useraccessrights",
			RESOURCE_NAME,
			N4BusinessAccountUserRightsAction.class,
			false
	);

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
		return new N4SettingsViewSwitcherController();
	}

}
