/*
 * Sets up the top-level services screen as three tabs: service items, service options and service
 * features. All three are created once in the constructor. setup has nothing to load and resolves
 * immediately.
 */
package n4.applications.enforePOS.service.controller.services;

import com.n4.framework.async.Promise;
import com.n4.framework.ui.resourcemodule.features.management.N4ResourceFeaturesListController;
import com.n4.framework.ui.resourcemodule.options.N4ServiceOptionsViewController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherTab;
import com.n4.framework.util.I18N;

public class N4ServiceViewSwitcherController extends ViewSwitcherController
{
	private static final long serialVersionUID = 7832721322719937743L;

	public N4ServiceViewSwitcherController()
	{		
		// The array size must match the three tabs filled below.
		ViewSwitcherTab[] tabs = new ViewSwitcherTab[3];
		String id;
		String icon;
		String label;
				
		// Items
		id = "items";
		icon = "service";
		label = I18N.translate("n4.applications.enforePOS.actions.service.services.viewswitcher.items.tab");
		tabs[0] = new ViewSwitcherTab(id, icon, label, new N4ServiceCollectionViewController());
				
		// Options
		id = "options";
		icon = "resourceoptions";
		// The options and features labels reuse the translation keys under sales items.
		label = I18N.translate("n4.applications.enforePOS.actions.sales.items.viewswitcher.options.tab");		
		
		tabs[1] = new ViewSwitcherTab(id, icon, label, new N4ServiceOptionsViewController());

		// Features		
		id = "features";
		icon = "resourcefeatures";
		label = I18N.translate("n4.applications.enforePOS.actions.sales.items.viewswitcher.features.tab");
		
		// The features list controller is created with UsageType.Service.
		tabs[2] = new ViewSwitcherTab(id, icon, label,
				new N4ResourceFeaturesListController(N4ResourceFeaturesListController.UsageType.Service));
		
		this.setTabs(tabs);
	}
	
	@Override
	public Promise<Void, ?> setup()
	{
		// Resolves at once with null, because the tabs were already set in the constructor.
		return Promise.when(null);
	}
	
}
