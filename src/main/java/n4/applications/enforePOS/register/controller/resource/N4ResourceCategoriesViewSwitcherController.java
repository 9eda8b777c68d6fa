/*
 * A two-tab switcher for resource categories. The browse tab explores browse-type categories and
 * the class tab explores resource-type categories. Both tabs and their explorer controllers are
 * built once in the constructor, and setup resolves at once.
 */
package n4.applications.enforePOS.register.controller.resource;

import com.n4.framework.async.Promise;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherTab;
import com.n4.framework.util.I18N;

public class N4ResourceCategoriesViewSwitcherController extends ViewSwitcherController {
	
	private static final long serialVersionUID = -1993107434731106913L;

	public N4ResourceCategoriesViewSwitcherController() {
		
		// The browse tab comes first. Each tab has its own explorer controller, which differs only
		// in the category type it is given.
		ViewSwitcherTab[] tabs = new ViewSwitcherTab[] {
			
			new ViewSwitcherTab("browse", "collaboratehome", I18N.translate("n4.applications.enforePOS.actions.sales.category.viewswitcher.browse.tab"), new N4ResourceCategoriesExplorerViewController(CategoryType.RESOURCE_BROWSE_TYPE)), //$NON-NLS-1$ //$NON-NLS-2$				
			new ViewSwitcherTab("class", "coffee", I18N.translate("n4.applications.enforePOS.actions.sales.category.viewswitcher.class.tab"), new N4ResourceCategoriesExplorerViewController(CategoryType.RESOURCE_TYPE)), //$NON-NLS-1$ //$NON-NLS-2$				
			
		};
		
		this.setTabs(tabs);
		
	}
	
	@Override
	public Promise<Void, ?> setup() {

		// The tabs are already built, so there is nothing to set up.
		return Promise.when(null);
		
	}

}
