/*
 * Shows the reservable features step of the service creation flow, whose content is an
 * N4ServiceReservableFeaturesContent over the cdo. The step title is the capabilities label for
 * equipment and the skills label otherwise. Each time the content is shown, the cdo is asked to
 * update its reservable features. setup has nothing to load.
 */
package n4.applications.enforePOS.service.controller.services.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.ServiceCDO;
import com.n4.framework.metacompany.resources.ServiceProviderType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.util.I18N;

import n4.applications.enforePOS.service.controller.services.N4ServiceReservableFeaturesContent;

/**
 * Implementation of the reservable features step.
 *
 */
public class N4CreateServiceGuidedFlowReservableFeaturesStep extends GuidedFlowStepController {

   /**
    * C`tor
    */
   N4CreateServiceGuidedFlowReservableFeaturesStep(ServiceCDO cdo) {
      m_cdo = cdo;
      // The provider type is read only here, when the step is built, so a later change of type
      // does not change the title. PEOPLE, or no type at all, gives the skills label.
      info = new GuidedFlowStepInfo(
            I18N.translate(ServiceProviderType.EQUIPMENT == cdo.getPdo().getServiceProviderType()?
                                   "n4.applications.enforePOS.actions.service.createService.capabilitiesStep.label"
                                  :"n4.applications.enforePOS.actions.service.createService.skillsStep.label"));

      // This handler runs on every showing of the content, not just the first.
      this.onShowContent.add((self, content) -> {
         m_cdo.updateReservableFeatures();
      });
   }

   @Override
   public GuidedFlowContent getContent(ContentUICapabilities contentUICapabilities) {
      // Each call returns a fresh content object over the same cdo.
      return new N4ServiceReservableFeaturesContent(m_cdo);
   }

   @Override
   public Promise<Void, ?> setup() {

      return Promise.when(null);
   }

   /*-- member variables ---------------------------------------------------------------------*/

   /**
    * A reference to the cdo
    */
   private ServiceCDO m_cdo;

   /**
    * generated serial version uid
    */
   private static final long serialVersionUID = 4793688006795324311L;
}
