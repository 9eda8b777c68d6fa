/*
 * Provides a view switcher with a single purchase tab backed by a purchasing settings view
 * controller. The constructor builds the tab and its title, and setup resolves immediately because
 * there is nothing to load.
 */
package n4.applications.enforePOS.action.inventory;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherTab;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.List;

import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4InventorySettingsViewSwitcherController extends ViewSwitcherController{

	private static final long serialVersionUID = -4285240465586271540L;

	public N4InventorySettingsViewSwitcherController(N4RegisterData _data)
	{
		String inventoryPurchase = I18N.translate("n4.applications.enforePOS.inventory.settings.tab.purchase");
		N4PurchasingSettingsViewController purchaseController = new N4PurchasingSettingsViewController(_data);
		
        // The settings title is translated with the translated tab name as its "label" parameter,
        // and the same text also labels the tab.
        purchaseController.title = I18N.translateWithParams("n4.applications.enforePOS.inventory.settings.title", I18N.asParameterMap("label", inventoryPurchase));
	      
		List<ViewSwitcherTab> tabs = new ArrayList<>();
		tabs.add(new ViewSwitcherTab("purchase", "inventorypurchase",inventoryPurchase, purchaseController));
	     
		// The tab list is converted to an array because setTabs takes one.
		setTabs(tabs.toArray(new ViewSwitcherTab[0]));

	}

	@Override
	public Promise<Void, ?> setup() {	
		return Promise.when( (Void) null);
	}

}
