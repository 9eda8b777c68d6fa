/*
 * Declares the sales-items workflow action, whose default controller is a new sales-items view
 * switcher built without arguments. The title comes from the static workflow declaration, and the
 * operation description is null.
 */
package n4.applications.enforePOS.action.sales;

import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.enforePOS.register.controller.resource.N4SalesItemsViewSwitcherController;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4SalesItemsAction extends N4EnforePOSAction
{
  public static final String RESOURCE_ACTION_NAME        = "sales.items";
  public static final String RESOURCE_PREFIX             = "n4.applications.enforePOS.actions."+RESOURCE_ACTION_NAME;

  public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration(
      "workflow_sales_salesItems",
      "salesitems",
      RESOURCE_PREFIX,
      N4SalesItemsAction.class,
      false
  );

  /**
   * Takes no arguments, because the controller it creates needs none, unlike the history and
   * settings actions.
   */
  public N4SalesItemsAction()
  {

  }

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

  @Override
  public UIController createDefaultController()
  {
    return new N4SalesItemsViewSwitcherController();
  }
}
