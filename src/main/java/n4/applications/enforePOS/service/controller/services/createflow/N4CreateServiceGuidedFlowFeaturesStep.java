/*
 * Step shown only for variant-root services, listing the variant-defining features of the shared
 * service CDO. getContent builds a new collection content on each call and wires a features
 * collection UI to it; setup has nothing to prepare.
 */
package n4.applications.enforePOS.service.controller.services.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.ServiceCDO;
import com.n4.framework.ui.resourcemodule.features.N4FeaturesCollectionUI;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.util.I18N;

public class N4CreateServiceGuidedFlowFeaturesStep extends GuidedFlowStepController
{
    private static final long serialVersionUID = 4793688006795324311L;
    
    private ServiceCDO m_cdo;
    
    private N4FeaturesCollectionUI m_collectionUI;
    
    /**
     * Package-private; only the create-flow controller builds this step, passing the CDO shared by
     * all steps.
     */
    N4CreateServiceGuidedFlowFeaturesStep(ServiceCDO cdo)
    {
        m_cdo = cdo;
        
        info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.actions.service.createService.variantsStep.label"));
    }
    
    @Override
    public GuidedFlowContent getContent(ContentUICapabilities capabilities)
    {
        CollectionContent content = new CollectionContent<>();
        // The UI object fills the collection content passed to it; the field keeps it referenced
        // while the step is in use.
        m_collectionUI = new N4FeaturesCollectionUI(content, m_cdo, true, getAction(), null, null);
        return content;
    }
    
    @Override
    public Promise<Void, ?> setup()
    {
        return Promise.when(null);
    }
}
