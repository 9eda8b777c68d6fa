/*
 * Declares the order-history workflow entry and builds an N4OrderHistoryViewController over the
 * N4RegisterData passed to the constructor. The action only stores that register data and hands
 * the same reference to each controller it creates, while the title is taken from the static
 * workflow declaration built with the order-history resource prefix.
 */
package n4.applications.enforePOS.action.orderManagment;

import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.enforePOS.ordermanagement.controller.N4OrderHistoryViewController;
import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4OrderHistoryAction extends N4EnforePOSAction
{
    public static final String RESOURCE_ACTION_NAME = "orderManagment.orderHistory";
    public static final String RESOURCE_PREFIX = "n4.applications.enforePOS.actions.orderManagment.orderHistory";
    public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration("workflow_orderManagement_orderHistory", "orderhistory", RESOURCE_PREFIX, N4OrderHistoryAction.class, false);

    //---------------------------------------------------------------------------------------------------------------------
    public N4OrderHistoryAction(N4RegisterData data)
    {
        m_registerData = data;
    }
    
    //---------------------------------------------------------------------------------------------------------------------
    @Override
    public String getTitle()
    {
        return  ACTION_WORKFLOW_DEFAULT.title;
    }
    
    //---------------------------------------------------------------------------------------------------------------------
    @Override
    public UIController createDefaultController()
    {
        N4OrderHistoryViewController retval;

        retval = new N4OrderHistoryViewController(m_registerData);
        
        return retval;
    }
    
    //---------------------------------------------------------------------------------------------------------------------
    @Override
    public String getOperationDescription()
    {
        return null;
    }
    
    private N4RegisterData m_registerData;
}
