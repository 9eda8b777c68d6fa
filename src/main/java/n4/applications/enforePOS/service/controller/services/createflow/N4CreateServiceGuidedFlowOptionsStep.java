/*
 * Step where the user manages the option groups and options offered with the new service.
 * getContent builds a new collection on each call, hands it to an options collection UI for the
 * service CDO, and takes both the collection delegate and the only display mode from that UI.
 * Groups left empty here trigger the warning when the flow completes.
 */
package n4.applications.enforePOS.service.controller.services.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.ServiceCDO;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.ui.resourcemodule.options.N4ResourceOptionsCollectionUI;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.util.I18N;

public class N4CreateServiceGuidedFlowOptionsStep extends GuidedFlowStepController
{
    private static final long serialVersionUID = 5481824977107778159L;
    
    private ServiceCDO m_cdo;
    
    private N4ResourceOptionsCollectionUI m_collectionUI;
    
    N4CreateServiceGuidedFlowOptionsStep(ServiceCDO cdo)
    {
        m_cdo = cdo;
        
        info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.actions.service.createService.optionsStep.label"));
    }
    
    @Override
    public GuidedFlowContent getContent(ContentUICapabilities capabilities)
    {
        CollectionContent content = new CollectionContent<>();
        
        // The content delegate and display mode below are read from this object, so it must be
        // created first.
        m_collectionUI = new N4ResourceOptionsCollectionUI(m_cdo, content, Service.class, null, getAction());        
        content.delegate = m_collectionUI.getCollectionContentDelegate();

        // The collection offers exactly one display mode, the one chosen by the options UI.
        content.displayModes = new CollectionDisplayMode[] { m_collectionUI.getDisplayMode() };
        
        return content;
    }
    
    @Override
    public Promise<Void, ?> setup()
    {
        return Promise.when(null);
    }
}
