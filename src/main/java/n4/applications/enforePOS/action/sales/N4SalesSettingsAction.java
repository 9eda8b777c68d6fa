/*
 * Declares the sales-settings workflow action, which keeps the register data it was constructed
 * with and hands it to a settings view switcher each time a default controller is requested. The
 * title comes from the static workflow declaration.
 */
package n4.applications.enforePOS.action.sales;

import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.controller.settings.N4SalesRegisterSettingsViewSwitcherController;
import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4SalesSettingsAction extends N4EnforePOSAction{

  public static final String RESOURCE_ACTION_NAME        = "sales.settings";
  public static final String RESOURCE_PREFIX             = "n4.applications.enforePOS.actions."+RESOURCE_ACTION_NAME;

  public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration(
      "workflow_sales_salesSettings",
      "settings",
      RESOURCE_PREFIX,
      N4SalesSettingsAction.class,
      false
  );

  private N4ApplicationData m_appData;
  private N4RegisterData m_data;

  /**
   * The arguments are stored as given, with no checks.
   */
  public N4SalesSettingsAction(N4ApplicationData applicationData, N4RegisterData registerData)
  {
    m_appData         = applicationData;
    m_data            = registerData;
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
    // A new switcher is built on each call, and every one shares the single register data object
    // held by this action.
    return new N4SalesRegisterSettingsViewSwitcherController(m_data);
  }

}
