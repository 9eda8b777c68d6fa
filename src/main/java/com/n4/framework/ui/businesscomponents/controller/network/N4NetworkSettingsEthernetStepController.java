/*
 * Guided-flow step for the cable connection. It wraps an N4NetworkSettingsEthernetContent created
 * with the given ftu flag and ethernet switched on, shows its form, and offers renew-lease as an
 * extra action. The flow's custom action saves the configuration and moves to the next step only
 * when the save promise succeeds. Connection changes reported by the content are forwarded to the
 * owning network settings flow controller.
 */
package com.n4.framework.ui.businesscomponents.controller.network;

import com.n4.framework.async.Promise;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.util.I18N;

import java.util.Collections;

public class N4NetworkSettingsEthernetStepController extends N4NetworkSettingsFlowStepController implements N4NetworkSettingsEthernetContentHandler {
   private static final long serialVersionUID = 1359865708920056825L;
   private N4NetworkSettingsEthernetContent m_content;
   private ActionItem m_renewLeaseAction;

   public N4NetworkSettingsEthernetStepController(boolean ftu) {
      m_content = new N4NetworkSettingsEthernetContent(this, this, ftu);
      m_content.setEthernetOn(true);

      m_step = 3;
      info = new GuidedFlowStepInfo(I18N.translate("n4.applications.settings.network.flowController.progress.step.cable"));

      m_renewLeaseAction = new ActionItem();
      m_renewLeaseAction.icon = "reset";
      m_renewLeaseAction.title = I18N.translate("n4.applications.settings.network.flowController.progress.step.action.renewLease");
      // The renew promise is ignored; the button only starts the request.
      m_renewLeaseAction.onTriggered.add(b -> {
         m_content.renewLease();
      });
   }

   @Override
   public GuidedFlowContent getContent(ContentUICapabilities uiCapabilities) {
      return m_content.getContent();
   }

   @Override
   public Iterable<ActionItem> getAdditionalActions() {
      return Collections.singleton(m_renewLeaseAction);
   }

   @Override
   public Promise<Void, ?> setup() {
      // setup content
      return m_content.setup();
   }

   @Override
   public Promise<Void, ?> resume() {
      m_content.resume();
      return super.resume();
   }

   @Override
   public Promise<Void, ?> suspend() {
      m_content.suspend();
      return super.suspend();
   }

   @Override
   public Promise<Void, ?> dispose() {
      m_content.dispose();
      return super.dispose();
   }

   @Override
   public boolean handleCustomAction(GuidedFlowNavigationAction action) {
      // nextStep runs only in the success branch, so a failed or rejected save leaves the flow on
      // this step.
      m_content.saveConfiguration().then(new N4UIControllerPromiseSuccessHandler<>(this, v -> {
         // Move to the next step once the configuration is saved
         getGuidedFlowController().nextStep();
         return null;
      }), Promise.emptyFailureHandler());
      // Returns true at once, before the save has finished.
      return true;
   }

   /**
    * The cast requires the owning flow controller to be an N4NetworkSettingsController; any other
    * type throws ClassCastException.
    */
   @Override
   public void setConnected(boolean val) {
      // change the workflow connection status
      ((N4NetworkSettingsController) getGuidedFlowController()).setConnected(val);
   }
}
