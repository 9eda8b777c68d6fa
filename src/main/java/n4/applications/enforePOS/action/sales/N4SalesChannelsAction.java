/*
 * Declares the sales-channel workflow action. Its title comes from the static workflow
 * declaration, it has no operation description, and each request for a default controller builds a
 * new sales-channel view controller.
 */
package n4.applications.enforePOS.action.sales;

import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.enforePOS.ordermanagement.controller.N4SalesChannelViewController;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4SalesChannelsAction extends N4EnforePOSAction{

  public static final String RESOURCE_ACTION_NAME        = "sales.channels";
  /**
   * The prefix is built by appending the action name, giving
   * n4.applications.enforePOS.actions.sales.channels, and the declaration below receives it.
   */
  public static final String RESOURCE_PREFIX             = "n4.applications.enforePOS.actions."+RESOURCE_ACTION_NAME;

  public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration(
      "workflow_sales_salesChannel",
      "saleschannels",
      RESOURCE_PREFIX,
      N4SalesChannelsAction.class,
      false
  );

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
    return new N4SalesChannelViewController();
  }
}
