/*
 * Declares the order-assembly workflow entry and builds an N4AssemblyViewViewController from the
 * application data given at construction. The stored N4ApplicationData is the only input the
 * controller receives, and the title is read from the shared static workflow declaration.
 */
package n4.applications.enforePOS.action.orderManagment;

import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.ordermanagement.controller.N4AssemblyViewViewController;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4OrderAssemblyAction extends N4EnforePOSAction
{
    public static final String RESOURCE_ACTION_NAME    = "orderManagment.orderAssembly";
    public static final String RESOURCE_PREFIX         = "n4.applications.enforePOS.actions.orderManagment.orderAssembly";
    public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration( "workflow_orderManagement_orderAssembly", "orderassembly", RESOURCE_PREFIX, N4OrderAssemblyAction.class, false);
    
    //---------------------------------------------------------------------------------------------------------------------
    public N4OrderAssemblyAction(N4ApplicationData appData)
    {
        m_appData = appData;
    }

    //---------------------------------------------------------------------------------------------------------------------
    @Override
    public String getTitle()
    {
        return ACTION_WORKFLOW_DEFAULT.title;
    }
    
    //---------------------------------------------------------------------------------------------------------------------
    @Override
    public UIController createDefaultController()
    {
        return new N4AssemblyViewViewController(m_appData);
    }
    
    //---------------------------------------------------------------------------------------------------------------------
    @Override
    public String getOperationDescription()
    {
        return null;
    }


    private N4ApplicationData m_appData;
}
