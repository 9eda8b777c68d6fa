/*
 * Builds the tab bar for the sales settings: the sales register tab and the invoicing tab are
 * always present, while the sales channel tab appears only for users holding the sales channel
 * access right. Tabs appear in the order added, and both the register tab and the invoicing tab
 * receive the same register data. The constructor sets the tabs, while setup resolves immediately
 * without further work.
 */
package n4.applications.enforePOS.controller.settings;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherTab;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.List;

import n4.applications.enforePOS.ordermanagement.controller.N4SalesChannelViewController;
import n4.applications.enforePOS.register.controller.N4InvoicingSettingsViewController;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4SalesRegisterSettingsViewSwitcherController extends ViewSwitcherController {
    private static final long serialVersionUID = 6031181800151596495L;

    public N4SalesRegisterSettingsViewSwitcherController(N4RegisterData registerData) {
        List<ViewSwitcherTab> tabs = new ArrayList<>();
        tabs.add(new ViewSwitcherTab("channels", "salesregister",
                I18N.translate("n4.applications.enforePOS.sales.settings.tab.salesRegister"),
                new N4SalesRegisterSettingsViewController(registerData)));
        // The access check runs once in the constructor, so a right granted later does not add the
        // tab to an existing switcher.
        if (N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("workflow_sales_salesChannel"))
            tabs.add(new ViewSwitcherTab("assembly", "saleschannels",
                    I18N.translate("n4.applications.enforePOS.sales.settings.tab.salesChannel"),
                    new N4SalesChannelViewController()));
        tabs.add(new ViewSwitcherTab("invoicing", "invoicing",
                I18N.translate("n4.applications.enforePOS.sales.settings.tab.invoicing"),
                new N4InvoicingSettingsViewController(
                        I18N.translate("n4.applications.enforePOS.sales.settings.tab.invoicing"), registerData)));

        // Converts the list to an array sized to the tabs actually added, two or three.
        setTabs(tabs.toArray(new ViewSwitcherTab[tabs.size()]));
    }

    @Override
    public Promise<Void, ?> setup() {
        return Promise.when(null);
    }
}
