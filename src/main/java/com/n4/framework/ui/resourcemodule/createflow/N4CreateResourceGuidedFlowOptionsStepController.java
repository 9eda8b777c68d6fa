/*
 * Provides the options step of the resource-creation flow, showing the resource's options as a
 * collection. getContent creates new collection content and an N4ResourceOptionsCollectionUI for
 * the CDO, passing QuantityBasedResource.class, a null argument and the step's action. The content
 * is then wired to that UI's delegate and its single display mode. The class also implements the
 * collection delegate interface itself, and its handleAddItem simply returns a settled promise.
 */
package com.n4.framework.ui.resourcemodule.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.QuantityBasedResourceCDO;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.ResourceOption;
import com.n4.framework.ui.resourcemodule.options.N4ResourceOptionsCollectionUI;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.util.I18N;

/**
 * A step controller of the resource creation flow.
 * It presents a collection of the resource's options.
 */
class N4CreateResourceGuidedFlowOptionsStepController extends GuidedFlowStepController
        implements CollectionContentDelegate<ResourceOption>
{
    private static final long serialVersionUID = 5246210203733823063L;

    private N4ResourceOptionsCollectionUI m_collectionUI;
    private QuantityBasedResourceCDO m_cdo;

    N4CreateResourceGuidedFlowOptionsStepController(QuantityBasedResourceCDO cdo)
    {
        this.m_cdo = cdo;
        this.info = new GuidedFlowStepInfo(I18N.translate(
                "n4.ui.sharedappcomponents.resources.create.guidedflow.optionsStepController.info.label"));
    }

    @Override
    public GuidedFlowContent getContent(ContentUICapabilities capabilities)
    {
        CollectionContent content = new CollectionContent<>();

        // Argument order differs from the other step controllers here: the CDO comes before the
        // content.
        m_collectionUI = new N4ResourceOptionsCollectionUI(m_cdo, content, QuantityBasedResource.class, null, getAction());

        // The delegate attached to this content is the one the collection UI supplies, not this
        // controller, so the handleAddItem below is not the method wired to this content.
        content.delegate = m_collectionUI.getCollectionContentDelegate();
        content.displayModes = new CollectionDisplayMode[] { m_collectionUI.getDisplayMode() };

        return content;
    }

    @Override
    public Promise<Void, ?> setup()
    {
        return Promise.when(null);
    }

    @Override
    public Promise<Void, ?> handleAddItem(CollectionContent<ResourceOption> content, ResourceOption value)
    {
        // Accepts the added value without doing any work and resolves immediately.
        return Promise.when(null);
    }
}
