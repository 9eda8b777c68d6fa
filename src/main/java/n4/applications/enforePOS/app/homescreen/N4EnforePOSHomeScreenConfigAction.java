/*
 * Action for editing the home screen config. Its default controller is a config editor that gets
 * the shared helper and this action. The editor can finish the action through doResolve, which
 * passes the chosen dashboard refresh type on to resolveOk as the action's result.
 */
package n4.applications.enforePOS.app.homescreen;

import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.ui.content.dashboard.DashboardRefreshType;

import n4.applications.shared.action.N4Action;

class N4EnforePOSHomeScreenConfigAction extends N4Action
{
  private final N4EnforePOSHomeScreenHelper m_homeScreenHelper;

  public N4EnforePOSHomeScreenConfigAction(N4EnforePOSHomeScreenHelper homeScreenHelper)
  {
    m_homeScreenHelper = homeScreenHelper;
  }

  @Override
  public String getOperationDescription()
  {
    return null;
  }

  @Override
  public UIController createDefaultController()
  {
    return new N4EnforePOSHomeScreenConfigEditor(m_homeScreenHelper, this);
  }

  public void doResolve(DashboardRefreshType refreshStatus)
  {
    resolveOk(refreshStatus);
  }

  @Override
  public String getTitle()
  {
    return null;
  }
}
