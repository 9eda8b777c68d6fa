/*
 * Declares the order-management settings workflow entry and builds a new
 * N4SettingsViewSwitcherController, which takes no arguments, each time a default controller is
 * requested. The action keeps no instance fields; its title is read from the static workflow
 * declaration and its operation description is null.
 */
package n4.applications.enforePOS.action.orderManagment;

import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.enforePOS.ordermanagement.controller.N4SettingsViewSwitcherController;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4OrderSettingsAction extends N4EnforePOSAction
{
    public static final String RESOURCE_ACTION_NAME = "orderManagment.settings";
    public static final String RESOURCE_PREFIX = "n4.applications.enforePOS.actions.orderManagment.settings";
    public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration( "workflow_orderManagement_settings", "settings", RESOURCE_PREFIX, N4OrderSettingsAction.class, false);
  

    @Override
    public String getTitle()
    {
        return ACTION_WORKFLOW_DEFAULT.title;
    }

    @Override
    public UIController createDefaultController()
    {
        return new N4SettingsViewSwitcherController();
    }

    @Override
    public String getOperationDescription()
    {
        return null;
    }
}
