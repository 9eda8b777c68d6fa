/*
 * Declares the reports workflow entry for order management. Unlike the other actions in this
 * package, it overrides only the title, taken from the static workflow declaration, and the
 * operation description, which is null.
 */
package n4.applications.enforePOS.action.orderManagment;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4ReportsAction extends N4EnforePOSAction
{
    public static final String RESOURCE_ACTION_NAME = "orderManagment.reports";
    public static final String RESOURCE_PREFIX = "n4.applications.enforePOS.actions.orderManagment.reports";
    public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration( "workflow_orderManagement_reports", "report", RESOURCE_PREFIX, N4ReportsAction.class, false);
  

    @Override
    public String getTitle()
    {
        return ACTION_WORKFLOW_DEFAULT.title;
    }

    @Override
    public String getOperationDescription()
    {
        return null;
    }
}
