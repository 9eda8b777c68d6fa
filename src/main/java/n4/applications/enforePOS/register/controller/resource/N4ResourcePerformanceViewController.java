/*
 * Shows a resource's performance view as a list of features. The list is always empty and shows
 * placeholder text. The constructor stores the resource and sets a translated title, and setup()
 * resolves at once with nothing to load.
 */
package n4.applications.enforePOS.register.controller.resource;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.features.Feature;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.util.I18N;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Collections;

public class N4ResourcePerformanceViewController extends ContentViewController
{
    private static final long serialVersionUID = -7058747596773521733L;

    @SuppressWarnings("unused")
    private Resource          m_resource;

    public N4ResourcePerformanceViewController(Resource resource)
    {
        m_resource = resource;
        this.title = I18N.translate("n4.applications.enforePOS.sales.salesitems.performanceViewController.title");
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
    {
        CollectionContent<Feature> featureListContent = new CollectionContent<Feature>();
        // An empty collection is set, so the list always shows its empty-collection text.
        featureListContent.setCollection(Collections.<Feature> emptyList());

        featureListContent.delegate = new CollectionContentDelegate<Feature>()
        {
            @Override
            public Promise<Void, ?> handleAddItem(CollectionContent<Feature> collectionContent, Feature item)
            {
                return null;
            }
        };

        featureListContent.displayModes = N4UIUtilities.getListCollectionDisplayModes();
        ((CollectionDisplayModeList) featureListContent.displayModes[0]).emptyCollectionText = I18N
                .translate("n4.ui.generic.controllers.placeholder.info");

        return featureListContent;
    }

    @Override
    public Promise<Void, ?> setup()
    {
        return Promise.when(null);
    }
}
