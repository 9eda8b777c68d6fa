package n4.applications.enforePOS.service.controller.peopleAndEquipment;

import com.n4.framework.async.Promise;
import com.n4.framework.ui.resourcemodule.features.management.N4ResourceFeaturesListController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherTab;
import com.n4.framework.util.I18N;

/**
 * The PeopleAndEquipmentViewSwitcherController is a three tab
 * view switcher for accessing people, equipment and resource features.
 * <br>
 * The "people" tab loads a collection of people.
 * <br>
 * The "equipment" tab loads a collection of equipment.
 * <br>
 * The "features" tab loads the list of time based resource features.
 */
public class N4PeopleAndEquipmentViewSwitcherController extends ViewSwitcherController
{

  private static final long serialVersionUID = -1413008839520188513L;

  /**
   * Tabs and their controllers are created once, here in the constructor, so setup has nothing
   * left to do.
   */
  public N4PeopleAndEquipmentViewSwitcherController()
  {
    ViewSwitcherTab peopleTab = new ViewSwitcherTab(
      "people", 
      "people", 
      I18N.translate("n4.applications.enforePOS.service.peopleAndEquipmentSwitcher.people.tab"),
      new N4PeopleCollectionViewController());
          
    ViewSwitcherTab equipmentTab = new ViewSwitcherTab(
      "equipment", 
      "equipment", 
      I18N.translate("n4.applications.enforePOS.service.peopleAndEquipmentSwitcher.equipment.tab"), 
      new N4EquipmentCollectionViewController());

      // This tab lists only time-based resource features, matching the people and equipment tabs.
      ViewSwitcherTab featureTab = new ViewSwitcherTab(
              "features", 
              "resourcefeatures", 
              I18N.translate("n4.applications.enforePOS.service.peopleAndEquipmentSwitcher.features.tab"), 
              new N4ResourceFeaturesListController(N4ResourceFeaturesListController.UsageType.TimeBased));

    // The array order is the order in which the tabs appear.
    setTabs(new ViewSwitcherTab[] {peopleTab, equipmentTab, featureTab});
  }

  @Override
  public Promise<Void, ?> setup()
  {
    return Promise.when(null);
  }

}
