/*
 * Declares the active-orders workflow entry for order management and, when asked, builds a fresh
 * N4OrderManagementOverviewController with no constructor arguments. The title comes from the
 * static workflow declaration, so the action holds no per-instance state.
 */
package n4.applications.enforePOS.action.orderManagment;

import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.enforePOS.ordermanagement.controller.N4OrderManagementOverviewController;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4ActiveOrdersAction extends N4EnforePOSAction
{
    public static final String RESOURCE_ACTION_NAME = "orderManagment.activeOrders";
    public static final String RESOURCE_PREFIX = "n4.applications.enforePOS.actions.orderManagment.activeOrders";
    /**
     * RESOURCE_PREFIX is a compile-time constant, so its value is already in place when this
     * declaration is built during class initialization.
     */
    public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration( "workflow_orderManagement_activeOrders", "activeorder", RESOURCE_PREFIX, N4ActiveOrdersAction.class, false);
  

    @Override
    public String getTitle()
    {
        return ACTION_WORKFLOW_DEFAULT.title;
    }

    @Override
    public UIController createDefaultController()
    {
        return new N4OrderManagementOverviewController();
    }

    @Override
    public String getOperationDescription()
    {
        return null;
    }
}
