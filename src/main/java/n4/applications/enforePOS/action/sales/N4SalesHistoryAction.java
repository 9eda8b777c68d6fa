/*
 * Declares the sales-history workflow action. It keeps the application and register data it was
 * built with and passes both to whichever controller it creates. Two configuration flags, read on
 * each call, decide which controller that is, so the same action can yield a plain history view or
 * a switcher.
 */
package n4.applications.enforePOS.action.sales;

import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.util.N4Config;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.controller.N4RegisterSalesHistorySwitcherController;
import n4.applications.enforePOS.register.controller.N4RegisterSalesHistoryViewController;
import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4SalesHistoryAction extends N4EnforePOSAction{

  public static final String RESOURCE_ACTION_NAME        = "sales.history";
  public static final String RESOURCE_PREFIX             = "n4.applications.enforePOS.actions."+RESOURCE_ACTION_NAME;

  public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration(
      "workflow_sales_salesHistory",
      "saleshistory",
      RESOURCE_PREFIX,
      N4SalesHistoryAction.class,
      false
  );

  /**
   * Both are stored exactly as given at construction and handed unchanged to the controller built
   * in createDefaultController.
   */
  private N4ApplicationData m_appData;
  private N4RegisterData m_data;

  public N4SalesHistoryAction(N4ApplicationData applicationData, N4RegisterData registerData)
  {
    m_appData           = applicationData;
    m_data              = registerData;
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
    // The plain history view, with its third argument false, is used only when pickup-delivery is
    // on and developer options are off. Every other combination, for example developer options on,
    // returns the switcher instead.
    if (N4Config.FEATURE_PICKUP_DELIVERY_N4POS && !N4Config.DEVELOPER_OPTIONS_ENABLED)
    {
      return new N4RegisterSalesHistoryViewController(m_appData, m_data, false);
    }
    else
    {
      return new N4RegisterSalesHistorySwitcherController(m_appData, m_data);
    }
  }
}
