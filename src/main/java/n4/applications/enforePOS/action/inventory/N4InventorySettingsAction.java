/*
 * Provides the inventory settings action. It keeps the application and register data it is given,
 * takes its title from a static workflow declaration, and opens a new view switcher controller
 * built from the register data.
 */
package n4.applications.enforePOS.action.inventory;

import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4InventorySettingsAction extends N4EnforePOSAction {


	  public static final String RESOURCE_ACTION_NAME = "inventory.settings";
	  public static final String RESOURCE_PREFIX = "n4.applications.enforePOS.actions.inventory.settings";
	  /**
	   * Workflow declaration whose title getTitle returns, with RESOURCE_PREFIX as its resource
	   * prefix.
	   */
	  public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration("workflow_inventory_settings", "settings", RESOURCE_PREFIX, N4InventorySettingsAction.class, false);

	
	public N4InventorySettingsAction(N4ApplicationData _appData, N4RegisterData _data) {
		m_appData = _appData;
		m_data = _data;
				
	}
	
	@Override
	public String getOperationDescription() {	
		return null;
	}
	
	@Override
	public String getTitle() {
		return ACTION_WORKFLOW_DEFAULT.title;		
	}

	@Override
	public UIController createDefaultController() {
		// Each call creates a new controller; only the register data is passed on.
		UIController viewContoller = new N4InventorySettingsViewSwitcherController(m_data);		
		return viewContoller;
	}


	private N4ApplicationData m_appData;
	private N4RegisterData m_data;

	
}
