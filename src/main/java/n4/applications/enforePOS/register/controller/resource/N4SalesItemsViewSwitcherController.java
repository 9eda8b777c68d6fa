/*
 * Builds the main sales items tab switcher. It always has three tabs: items, options and features.
 * An imports tab is added when the import/export preview flag is on and the factory provides a
 * file chooser. Every tab gets its controller when it is built, so setup() has nothing to load.
 */
package n4.applications.enforePOS.register.controller.resource;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.ui.resourcemodule.features.management.N4ResourceFeaturesListController;
import com.n4.framework.ui.resourcemodule.options.N4QbrOptionsViewController;
import com.n4.framework.ui.resourcemodule.products.imports.N4ImportsListViewController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherTab;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;

public class N4SalesItemsViewSwitcherController extends ViewSwitcherController
{
    private static final long serialVersionUID = 7457976506561207211L;

    public N4SalesItemsViewSwitcherController()
    {
        // Both conditions must hold to add the tab. For example, with the flag on but no file
        // chooser, the count stays 0 and the switcher has 3 tabs.
        int optionalTabCount = 0;

        if (N4Config.FEATUREPREVIEW_IMPORTEXPORT)
        {
            if (N4Factory.getInstance().getFileChooser() != null)
            {
                optionalTabCount++;
            }
        }

        // The fixed tabs fill slots 0 to 2, and the optional imports tab, when counted, takes slot
        // 3.
        ViewSwitcherTab[] tabs = new ViewSwitcherTab[3 + optionalTabCount];

        tabs[0] = new ViewSwitcherTab("items", "salesitems",
                I18N.translate("n4.applications.enforePOS.actions.sales.items.viewswitcher.items.tab"),
                new N4ResourceListViewController());

        tabs[1] = new ViewSwitcherTab("options", "resourceoptions",
                I18N.translate("n4.applications.enforePOS.actions.sales.items.viewswitcher.options.tab"),
                new N4QbrOptionsViewController());

        tabs[2] = new ViewSwitcherTab("features", "resourcefeatures",
                I18N.translate("n4.applications.enforePOS.actions.sales.items.viewswitcher.features.tab"),
                new N4ResourceFeaturesListController(N4ResourceFeaturesListController.UsageType.Product));

        // Tests the same count that sized the array, so slot 3 is filled only when it exists.
        if (optionalTabCount > 0)
        {
            tabs[3] = new ViewSwitcherTab("imports", "salesitemsimport",
                    I18N.translate("n4.applications.enforePOS.actions.sales.items.viewswitcher.import.tab"),
                    new N4ImportsListViewController());
        }

        this.setTabs(tabs);
    }

    @Override
    public Promise<Void, ?> setup()
    {
        return Promise.when(null);
    }
}
