/*
 * Test dashboard that serves widgets from N4TestWidgetHelper and uses a counter to cycle through
 * refresh behaviours each time the user configures it. The controller is its own content delegate,
 * so the dashboard asks it for the widget count, each widget and the context line, and the count
 * and context line depend on m_configStep. handleConfigureDashboard advances that counter and
 * returns the refresh type for the new step.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.views.dashboard.DashboardController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.dashboard.DashboardContent;
import com.n4.framework.ui_api.ui.content.dashboard.DashboardContentDelegate;
import com.n4.framework.ui_api.ui.content.dashboard.DashboardContextInfo;
import com.n4.framework.ui_api.ui.content.dashboard.DashboardRefreshType;
import com.n4.framework.ui_api.ui.widgets.WidgetBase;

import java.util.ArrayList;

public class N4TestDashboardController extends DashboardController<Object> implements DashboardContentDelegate
{
  private static final long serialVersionUID = 7720936823069793539L;
  
  /**
   * Cycles from 0 to 3 and back to 0 through handleConfigureDashboard; shown in the context info,
   * and at 1 it fixes the widget count at 4.
   */
  private int m_configStep;
  private N4TestWidgetHelper m_widgetHelper = new N4TestWidgetHelper();
  /**
   * Field initializers run in order, so m_widgetHelper exists before this list is built; the list
   * is built once per controller.
   */
  private ArrayList<WidgetBase> widgets = m_widgetHelper.createTestWidgets();

  @Override
  public Promise<Void, ?> setup()
  {
    return Promise.when(null);
  }

  @Override
  public DashboardContent getContent(ContentUICapabilities uiCaps)
  {
    DashboardContent content = new DashboardContent();
    content.delegate = this;
    return content;
  }

  @Override
  public DashboardContextInfo getContextInfo(DashboardContent dashboard)
  {
    return new DashboardContextInfo("Test Widgets", "worldwide", "config step: " + m_configStep);
  }

  @Override
  public int getNumberOfWidgets(DashboardContent dashboard)
  {
    if (m_configStep == 1)
      return 4;
    else
      return widgets.size();
  }

  @Override
  public WidgetBase getWidgetForIndex(DashboardContent dashboard, int index)
  {
    return widgets.get(index);
  }

  @Override
  public Promise<DashboardRefreshType, ?> handleConfigureDashboard(DashboardContent dashboard)
  {
    // Example starting from 0: successive calls give 1 with FULL_RELOAD, 2 with FULL_RELOAD, 3
    // with REFRESH_WIDGET_DATA, then 4, which resets to 0 with NO_REFRESH.
    m_configStep++;
    if ((1 == m_configStep) || (2 == m_configStep))
      return Promise.when(DashboardRefreshType.FULL_RELOAD);
    else if (3 == m_configStep)
      return Promise.when(DashboardRefreshType.REFRESH_WIDGET_DATA);
    else
    {
      m_configStep = 0;
      return Promise.when(DashboardRefreshType.NO_REFRESH);
    }
  }

  @Override
  public boolean canConfigureDashboard(DashboardContent dashboard)
  {
    return true;
  }
}
