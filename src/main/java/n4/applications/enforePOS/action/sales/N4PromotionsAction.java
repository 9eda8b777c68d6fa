/*
 * Declares the sales promotions workflow entry and builds a new N4PromotionsViewSwitcherController
 * on each request for a default controller. The action holds no instance data, so the empty
 * constructor is all it needs, and its title is read from the static workflow declaration built
 * with the promotions resource prefix.
 */
package n4.applications.enforePOS.action.sales;

import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.enforePOS.register.promotions.N4PromotionsViewSwitcherController;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4PromotionsAction extends N4EnforePOSAction
{
    public static final String RESOURCE_ACTION_NAME = "sales.promotions";
    public static final String RESOURCE_PREFIX = "n4.applications.enforePOS.actions.sales.promotions";
    public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration("workflow_sales_promotions", "promotion", RESOURCE_PREFIX, N4PromotionsAction.class, false);

   
    //---------------------------------------------------------------------------------------------------------------------
    public N4PromotionsAction()
    {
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
        UIController retval;

        retval = new N4PromotionsViewSwitcherController();
        
        return retval;
    }
    
    //---------------------------------------------------------------------------------------------------------------------
    @Override
    public String getOperationDescription()
    {
        return null;
    }
    
}
