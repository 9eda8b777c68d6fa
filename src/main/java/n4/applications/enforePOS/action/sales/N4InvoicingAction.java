/*
 * Declares the sales invoicing workflow entry and builds an N4InvoicingViewSwitcherController from
 * two objects supplied at construction: the application data and the register data. Both are
 * stored unchanged and passed together to every controller this action creates. The title comes
 * from the static workflow declaration.
 */
package n4.applications.enforePOS.action.sales;

import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.controller.invoicing.N4InvoicingViewSwitcherController;
import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4InvoicingAction extends N4EnforePOSAction
{
    public static final String RESOURCE_ACTION_NAME    = "sales.invoicing";
    public static final String RESOURCE_PREFIX         = "n4.applications.enforePOS.actions.sales.invoicing";
    public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration( "workflow_sales_invoicing", "invoicing", RESOURCE_PREFIX, N4InvoicingAction.class, false);
    

    //---------------------------------------------------------------------------------------------------------------------
    public N4InvoicingAction(N4ApplicationData appData, N4RegisterData data)
    {
        m_appData = appData;
        m_data = data;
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
        return new N4InvoicingViewSwitcherController(m_appData, m_data);
    }

    //---------------------------------------------------------------------------------------------------------------------
    @Override
    public String getOperationDescription()
    {
        return null;
    }


    private N4ApplicationData m_appData;
    private N4RegisterData m_data;
}
