/*
 * Builds a settings view switcher with two tabs, workflow rights and workflow access levels, each
 * backed by its own settings view controller created in the constructor. setup loads nothing more
 * and resolves at once.
 */
package n4.applications.enforePOS.controller.settings;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherTab;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.List;

public class N4SettingsViewSwitcherController extends ViewSwitcherController {

     private static final long serialVersionUID = 6778645075144932317L;

    public N4SettingsViewSwitcherController() {
        super();

        final List<ViewSwitcherTab> tabs = new ArrayList<>();

        tabs.add(new ViewSwitcherTab("rights", "useraccessrights",
                I18N.translate("n4.applications.enforePOS.settings.settings.tab.workflowRights"),
                new N4UserRightsSettingsViewController()));

        tabs.add(new ViewSwitcherTab("levels", "useraccesslevels",
                I18N.translate("n4.applications.enforePOS.settings.settings.tab.workflowLevels"),
                new N4UserAccessLevelSettingsViewController()));

        // The tabs are gathered in a list and then passed to setTabs as an array, keeping the
        // order they were added.
        setTabs(tabs.toArray(new ViewSwitcherTab[tabs.size()]));
    }

    @Override
    public Promise<Void, ?> setup() {
        return Promise.when(null);
    }

}
