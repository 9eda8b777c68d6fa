/*
 * Groups two raw-material views as switcher tabs: the "items" tab holds the searchable
 * raw-material list, and the "features" tab holds a resource features list configured for Product
 * usage. Both controllers are created once in the constructor, and setup adds no further work.
 */
package n4.applications.enforePOS.register.controller.rawmaterial;

import com.n4.framework.async.Promise;
import com.n4.framework.ui.resourcemodule.features.management.N4ResourceFeaturesListController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherTab;
import com.n4.framework.util.I18N;

/**
 * The {@link N4RawMaterialViewSwitcherController} handles the different lists of raw materials
 */
public class N4RawMaterialViewSwitcherController extends ViewSwitcherController
{
    private static final long serialVersionUID = 5380284088798650557L;

    /**
     * Base Constructor
     */
    public N4RawMaterialViewSwitcherController()
    {
    	ViewSwitcherTab sourceMaterialTab = new ViewSwitcherTab( "items", "rawmaterial", I18N.translate("n4.applications.enforePOS.sales.rawMaterial.viewSwitcher.rawMaterial.tab"), new N4RawMaterialCollectionContentViewController() );
    	ViewSwitcherTab sourceMaterialFeaturesTab = new ViewSwitcherTab( "features", "rawmaterialfeatures", I18N.translate("n4.applications.enforePOS.sales.rawMaterial.viewSwitcher.features.tab"), new N4ResourceFeaturesListController(N4ResourceFeaturesListController.UsageType.Product));
    	// The items tab is listed before the features tab.
    	this.setTabs(new ViewSwitcherTab[] {sourceMaterialTab, sourceMaterialFeaturesTab});
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Promise<Void, ?> setup()
    {
        // Nothing needs preparing here, so the promise resolves at once.
        return Promise.when(null);
    }
}
