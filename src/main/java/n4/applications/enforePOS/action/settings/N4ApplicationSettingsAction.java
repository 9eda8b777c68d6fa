/*
 * Declares the settings entry of the enforePOS application: its shared workflow declaration
 * supplies the title, and starting it opens a settings view switcher controller.
 */
package n4.applications.enforePOS.action.settings;

import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.enforePOS.controller.settings.N4SettingsViewSwitcherController;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4ApplicationSettingsAction extends N4EnforePOSAction
{
	public static final String RESOURCE_ACTION_NAME = "settings";
	public static final String RESOURCE_PREFIX = "n4.applications.enforePOS.actions." + N4ApplicationSettingsAction.RESOURCE_ACTION_NAME;
	/**
	 * Single shared workflow declaration for this action; getTitle reads its title field, and the
	 * staff access rights action reuses RESOURCE_PREFIX to build its translation keys.
	 */
	public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration("workflow_settings_userRights", N4ApplicationSettingsAction.RESOURCE_ACTION_NAME,
			N4ApplicationSettingsAction.RESOURCE_PREFIX, N4ApplicationSettingsAction.class);
	
	public N4ApplicationSettingsAction()
	{
	}
	
	@Override
	public String getOperationDescription()
	{
		return null;
	}
	
	@Override
	public String getTitle()
	{
		return N4ApplicationSettingsAction.ACTION_WORKFLOW_DEFAULT.title;
	}
	
	@Override
	public UIController createDefaultController()
	{
		// A new switcher controller is created on each call, so no controller state is shared
		// between runs.
		return new N4SettingsViewSwitcherController();
	}

}
