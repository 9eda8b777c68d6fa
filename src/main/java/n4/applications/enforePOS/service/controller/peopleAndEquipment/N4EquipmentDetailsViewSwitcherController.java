/*
 * Groups one equipment resource into two tabs, details and workload, each backed by its own
 * controller built from the same resource. The tabs are created in setup rather than in the
 * constructor, so each call to setup builds new controllers. The tab list is converted to an array
 * for setTabs, and setup resolves at once with no asynchronous work.
 */
package n4.applications.enforePOS.service.controller.peopleAndEquipment;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherTab;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.List;

import n4.applications.enforePOS.service.controller.reservation.manager.N4ResourceWorkloadController;

public class N4EquipmentDetailsViewSwitcherController extends ViewSwitcherController
{
  private static final long serialVersionUID = 5510905716772008116L;
  /**
   * The single resource passed to both the details controller and the workload controller.
   */
  private TimeBasedResource m_resource;

  public N4EquipmentDetailsViewSwitcherController(TimeBasedResource resource)
  {
    m_resource = resource;
  }

  @SuppressWarnings("rawtypes")
  @Override
  public Promise<Void, ?> setup()
  {
    List<ViewSwitcherTab> tabs = new ArrayList<>();

    N4EquipmentDetailsViewController detailsVC = new N4EquipmentDetailsViewController(m_resource);
    tabs.add(new ViewSwitcherTab("details", "resource", I18N.translate("n4.applications.enforePOS.equipment.viewswitcher.tab.details"), detailsVC));

    N4ResourceWorkloadController workloadVC = new N4ResourceWorkloadController(m_resource);
    tabs.add(new ViewSwitcherTab("workload", "calendar", I18N.translate("n4.applications.enforePOS.service.viewswitcher.workload.label"), workloadVC));

    // setTabs takes an array, so the list is copied into one sized to match it.
    ViewSwitcherTab[] tabArray = new ViewSwitcherTab[tabs.size()];
    tabs.toArray(tabArray);

    setTabs(tabArray);

    // Shows both icon and label for each tab.
    displayMode = ViewSwitcherDisplayMode.ICON_AND_LABEL;
    
    return Promise.when(null);
  }
}
