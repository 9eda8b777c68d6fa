/*
 * Provides the related-resources step of the resource-creation flow as a collection with a single
 * display mode. Each getContent call builds new collection content and lets
 * N4OptionalResourcesCollectionUI work on it, using the CDO and the step's action. It then takes
 * the content's delegate and display mode from that UI object. setup resolves at once.
 */
package com.n4.framework.ui.resourcemodule.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.QuantityBasedResourceCDO;
import com.n4.framework.ui.resourcemodule.options.N4OptionalResourcesCollectionUI;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.util.I18N;

public class N4CreateResourceGuidedFlowOptionalResourcesStepController extends GuidedFlowStepController
{
    private static final long serialVersionUID = -5760103300665292011L;

    private N4OptionalResourcesCollectionUI m_collectionUI;

    private QuantityBasedResourceCDO m_cdo;

    public N4CreateResourceGuidedFlowOptionalResourcesStepController(QuantityBasedResourceCDO cdo)
    {
        this.m_cdo = cdo;
        this.info = new GuidedFlowStepInfo(I18N.translate(
                "n4.ui.sharedappcomponents.resources.create.guidedflow.relatedStepController.info.label"));
    }

    @Override
    public GuidedFlowContent getContent(ContentUICapabilities capabilities)
    {
        CollectionContent content = new CollectionContent<>();

        // The collection UI must exist before the next two lines, because they read its delegate
        // and display mode.
        m_collectionUI = new N4OptionalResourcesCollectionUI(content, m_cdo, getAction());

        content.delegate = m_collectionUI.getCollectionContentDelegate();
        // Only one display mode is offered: the one the collection UI reports.
        content.displayModes = new CollectionDisplayMode[] { m_collectionUI.getDisplayMode() };

        return content;
    }

    @Override
    public Promise<Void, ?> setup()
    {
        return Promise.when(null);
    }
}
