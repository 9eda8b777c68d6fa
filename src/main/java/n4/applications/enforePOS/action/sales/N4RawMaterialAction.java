/*
 * Declares the sales raw-material workflow entry and builds a new
 * N4RawMaterialViewSwitcherController whenever a default controller is requested. With no instance
 * fields, every instance behaves the same; the title comes from the static workflow declaration
 * and the operation description is null.
 */
package n4.applications.enforePOS.action.sales;

import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.enforePOS.register.controller.rawmaterial.N4RawMaterialViewSwitcherController;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4RawMaterialAction extends N4EnforePOSAction
{
    public static final String RESOURCE_ACTION_NAME = "sales.rawMaterial";
    public static final String RESOURCE_PREFIX = "n4.applications.enforePOS.actions.sales.rawMaterial";
    public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration( "workflow_sales_rawMaterial", "rawmaterial", RESOURCE_PREFIX, N4RawMaterialAction.class, false);
    
    
    //---------------------------------------------------------------------------------------------------------------------
    public N4RawMaterialAction()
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
        return new N4RawMaterialViewSwitcherController();
    }
    
    //---------------------------------------------------------------------------------------------------------------------
    @Override
    public String getOperationDescription()
    {
        return null;
    }
}
