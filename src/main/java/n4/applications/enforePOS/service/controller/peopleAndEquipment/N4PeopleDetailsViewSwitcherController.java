/*
 * Presents one human resource as two switchable views: a details tab backed by
 * N4PeopleDetailsViewController and a workload tab backed by N4ResourceWorkloadController. setup
 * creates both child controllers for the same resource each time it runs, installs the tabs with
 * icon and label display, and resolves at once.
 */
package n4.applications.enforePOS.service.controller.peopleAndEquipment;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherTab;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.List;

import n4.applications.enforePOS.service.controller.reservation.manager.N4ResourceWorkloadController;

public class N4PeopleDetailsViewSwitcherController extends ViewSwitcherController {

    private static final long serialVersionUID = -6399272486222860172L;
    /**
     * Passed to both tab controllers that setup creates.
     */
    private HumanResource m_resource;

    public N4PeopleDetailsViewSwitcherController(HumanResource resource) {
        m_resource = resource;
    }

    @Override
    public Promise<Void, ?> setup() {

        // Prepare the view switcher tabs
        List<ViewSwitcherTab> tabs = new ArrayList<>();

        // Each setup call builds new child controllers, so any state held by earlier ones is not
        // reused.
        N4PeopleDetailsViewController detailsController = new N4PeopleDetailsViewController(m_resource);
        tabs.add(new ViewSwitcherTab("details",
                "people",
                I18N.translate("n4.applications.enforePOS.people.viewswitcher.tab.details"),
                detailsController));

        N4ResourceWorkloadController resourceWorkloadController = new N4ResourceWorkloadController(m_resource);
        tabs.add(new ViewSwitcherTab("workload",
                "calendar",
                I18N.translate("n4.applications.enforePOS.service.viewswitcher.workload.label"),
                resourceWorkloadController));

        // setTabs takes an array, so the list is copied into one of matching size, keeping the
        // order details then workload.
        ViewSwitcherTab[] tabsArr = new ViewSwitcherTab[tabs.size()];
        tabs.toArray(tabsArr);

        setTabs(tabsArr);
        displayMode = ViewSwitcherDisplayMode.ICON_AND_LABEL;

        // Nothing here is asynchronous, so the promise resolves immediately.
        return Promise.when(null);
    }

}
