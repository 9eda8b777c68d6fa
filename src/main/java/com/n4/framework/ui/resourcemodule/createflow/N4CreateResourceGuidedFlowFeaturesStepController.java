/*
 * Supplies the features step of the guided resource-creation flow, showing the features of a
 * quantity-based resource as a collection. A flag fixed at construction picks between the
 * variant-definition title and the plain features title. The constructor stores the CDO and that
 * flag, and each getContent call passes them to a newly built N4FeaturesCollectionUI together with
 * fresh collection content and the step's action. setup has nothing to prepare.
 */
package com.n4.framework.ui.resourcemodule.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.QuantityBasedResourceCDO;
import com.n4.framework.ui.resourcemodule.features.N4FeaturesCollectionUI;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.util.I18N;

class N4CreateResourceGuidedFlowFeaturesStepController extends GuidedFlowStepController
{
    private static final long serialVersionUID = 1360135580570480151L;

    /**
     * Replaced on every getContent call, so it refers to the UI built for the most recent content.
     */
    private N4FeaturesCollectionUI m_collectionUI;

    private QuantityBasedResourceCDO m_cdo;

    /**
     * Chooses both the step's title key and the mode passed to the collection UI.
     */
    private boolean m_isVariantDefining;

    N4CreateResourceGuidedFlowFeaturesStepController(QuantityBasedResourceCDO cdo, boolean isVariantDefining)
    {
        this.m_cdo = cdo;
        this.m_isVariantDefining = isVariantDefining;
        this.info = new GuidedFlowStepInfo(I18N.translate(m_isVariantDefining
                ? "n4.ui.sharedappcomponents.resources.create.guidedflow.featuresStepController.info.variantDefinition.label"
                : "n4.ui.sharedappcomponents.resources.create.guidedflow.featuresStepController.info.features.label"));
    }

    @Override
    public GuidedFlowContent getContent(ContentUICapabilities capabilities)
    {
        CollectionContent texecContent = new CollectionContent<>();

        m_collectionUI = new N4FeaturesCollectionUI(texecContent, m_cdo, m_isVariantDefining, getAction());

        return texecContent;
    }

    @Override
    public Promise<Void, ?> setup()
    {
        // No data is loaded before content is built, so an already settled promise is returned.
        return Promise.when(null);
    }
}
