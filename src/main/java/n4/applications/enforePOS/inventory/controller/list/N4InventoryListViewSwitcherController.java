/*
 * Builds a view switcher with two tabs, stock and inventory movements, each pairing a translated
 * label and a fixed key with its own list controller; setup does no further work.
 */
package n4.applications.enforePOS.inventory.controller.list;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherTab;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.List;

public class N4InventoryListViewSwitcherController extends ViewSwitcherController
{
    private static final long serialVersionUID = -5898434947147771346L;

    public N4InventoryListViewSwitcherController() {

        final List<ViewSwitcherTab> viewSwitcherTabs = new ArrayList<>();

        // The same translated text is passed as both the first and third tab argument.
        final String labelStock = I18N.translate("n4.applications.enforePOS.inventory.list.viewswitcher.label.stock");
        viewSwitcherTabs.add(new ViewSwitcherTab(labelStock,"stock", labelStock, new N4InventoryListViewController()));

        final String labelMovements = I18N.translate("n4.applications.enforePOS.inventory.list.viewswitcher.label.movements");
        viewSwitcherTabs.add(new ViewSwitcherTab(labelMovements,"inventorymovements", labelMovements, new N4GoodsLogEntryListViewController()));

        // The array keeps insertion order: stock, then movements.
        setTabs(viewSwitcherTabs.toArray(new ViewSwitcherTab[viewSwitcherTabs.size()]));
    }

    @Override
    public Promise<Void, ?> setup() {
        // Resolves at once with null, since the constructor has already built the tabs.
        return Promise.when(null);
    }
}
