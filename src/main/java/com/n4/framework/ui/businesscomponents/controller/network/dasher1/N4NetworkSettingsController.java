/*
 * Runs the network settings guided flow and holds the state its steps share: the chosen network
 * type, the connection flag and the Wi-Fi setting. Each step is a
 * N4NetworkSettingsFlowStepController identified by its m_step number. Routing, button state and
 * progress preview all switch on that number: step 1 picks the type, steps 2 and 3 lead to the
 * final step, and step 4 ends the flow. The header is rebuilt whenever actions are computed, when
 * the connection state flips, and when the first step renders its content.
 */
package com.n4.framework.ui.businesscomponents.controller.network.dasher1;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.ui.businesscomponents.controller.network.NetworkType;
import com.n4.framework.ui.businesscomponents.controller.network.WifiSetting;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.templates.TripleLineHeaderTemplateValue;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActionType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.util.I18N;

import java.util.Arrays;
import java.util.Collections;

public class N4NetworkSettingsController extends GuidedFlowController {
  private static final long serialVersionUID = 6339195019979590753L;
  /**
   * Defaults to Wi-Fi until the first step's selection writes a value through the "networkType"
   * binding.
   */
  private NetworkType m_networkType = NetworkType.WIFI;
  private boolean m_connected;
  private WifiSetting m_wifiSetting;
  private TripleLineHeaderTemplateValue m_headerTemplateValue;
  /**
   * Stays true until the connection state first changes; while it is true, an unconnected header
   * shows a status for the current step instead of "no connection".
   */
  private boolean m_isInitial = true;

  public N4NetworkSettingsController() {
    this.stepDisplayMode = GuidedFlowStepDisplayMode.NUMBERS_WITH_LABEL_AFTER;
    this.isAbortable = false;
  }

  public NetworkType getNetworkType() {
    return this.m_networkType;
  }

  public void setNetworkType(NetworkType type) {
    this.checkImmutable();
    // The property name must match the "networkType" string bound by the connection step, or the
    // selection would not reach this field.
    this.checkAndSetChangedValue("networkType", this.m_networkType, type, (value) -> {
      this.m_networkType = value;
    });
  }

  public boolean getConnected() {
    return this.m_connected;
  }

  public void setConnected(boolean connected) {
    this.checkImmutable();
    // The old value is captured before the setter runs, so the header and actions are refreshed
    // only on a real toggle, not when the same value is set again.
    boolean wasConnected = this.m_connected;
    this.checkAndSetChangedValue("connected", this.m_connected, connected, (value) -> {
      this.m_connected = value;
    });
    if(this.m_connected != wasConnected) {
      this.m_isInitial = false;
      N4UISyncWithUIThread.syncWithUIThread(this, () -> {
        this.updateHeader();
        // Invalidating the actions makes getActionsForStep run again; step 2's Next button depends
        // on m_connected.
        this.invalidateActions();
      });
    }

  }

  public WifiSetting getWifiSetting() {
    return this.m_wifiSetting;
  }

  public void setWifiSetting(WifiSetting setting) {
    this.checkImmutable();
    this.<WifiSetting>checkAndSetChangedValue("wifiSetting", this.m_wifiSetting, setting, (value) -> {
      this.m_wifiSetting = value;
    });
  }

  void updateHeader() {
    HeaderArea headerArea = this.getHeaderArea();
    headerArea.setStyle(HeaderStyle.ACTIVE);
    Header header = new Header();
    header.size = HeaderSize.FLEXIBLE;
    header.templateSize = TemplateSize.SMALL;
    // The template value is created once and then reused; each call only overwrites its fields.
    if(this.m_headerTemplateValue == null) {
      this.m_headerTemplateValue = new TripleLineHeaderTemplateValue("network", I18N.translate("n4.applications.settings.network.flowController.header.title"), null);
    }

    // Additional info and the inline icon are reset before branching, so a previous Wi-Fi network
    // name or lock icon does not remain after a switch to Ethernet or a disconnect.
    this.m_headerTemplateValue.setAdditionalInfo(" ");
    this.m_headerTemplateValue.setAdditionalInlineIcon(null);
    if(this.m_connected) {
      switch(this.m_networkType) {
        case ETHERNET:
          this.m_headerTemplateValue.setSecondaryInfo(I18N.translate("n4.applications.settings.network.flowController.header.status.ethernetConnection"));
          this.m_headerTemplateValue.setIconIdentifier("network");
          break;
        case WIFI:
          this.m_headerTemplateValue.setSecondaryInfo(I18N.translate("n4.applications.settings.network.flowController.header.status.wifiConnection"));
          if(this.m_wifiSetting != null) {
            this.m_headerTemplateValue.setAdditionalInfo(this.m_wifiSetting.server);
            this.m_headerTemplateValue.setIconIdentifier(this.m_wifiSetting.getIconIdentifier());
            if(this.m_wifiSetting.locked) {
              this.m_headerTemplateValue.setAdditionalInlineIcon("lock");
            }
          } else {
            // Without a Wi-Fi setting, a fixed strong-signal icon is used in place of the
            // setting's own icon.
            this.m_headerTemplateValue.setIconIdentifier("wifisignalstrong");
          }

          // The Wi-Fi step gets a chance to adjust the new header before it is set.
          GuidedFlowStepController currentStep = this.getCurrentStep();
          if(currentStep instanceof N4NetworkSettingsWifiStepController) {
            ((N4NetworkSettingsWifiStepController)currentStep).updateHeader(header);
          }
          break;
        default:
          break;
      }
    } else {
      // Unconnected: step 3 shows the Ethernet status text, step 2 the Wi-Fi text, and other steps
      // keep the previous secondary info. The cast requires the current step to be a flow step
      // controller.
      switch(((N4NetworkSettingsFlowStepController)this.getCurrentStep()).m_step) {
        case 3:
          this.m_headerTemplateValue.setSecondaryInfo(I18N.translate("n4.applications.settings.network.flowController.header.status.ethernetConnection"));
          break;
        case 2:
          this.m_headerTemplateValue.setSecondaryInfo(I18N.translate("n4.applications.settings.network.flowController.header.status.wifiConnection"));
          break;
        default:
          break;
      }

      this.m_headerTemplateValue.setIconIdentifier("network");
      // Once the connection state has changed at least once, a disconnect overrides the
      // step-specific text with "no connection".
      if(!this.m_isInitial) {
        this.m_headerTemplateValue.setSecondaryInfo(I18N.translate("n4.applications.settings.network.flowController.header.status.noConnection"));
      }
    }

    header.value = Bindings.bindConstant(this.m_headerTemplateValue);
    headerArea.setHeader(header);
  }

  @Override
  public GuidedFlowStepController getFirstStep() {
    return new N4NetworkSettingsConnectionStepController();
  }

  @Override
  public GuidedFlowStepController getNextStep(GuidedFlowStepController controller) {
    // Step 1 routes to the Ethernet step only for ETHERNET and to the Wi-Fi step otherwise. Steps
    // 2 and 3 both lead to the final step, and any other number returns null.
    switch(((N4NetworkSettingsFlowStepController)controller).m_step) {
      case 1:
        switch(this.m_networkType) {
          case ETHERNET:
            return new N4NetworkSettingsEthernetStepController();
          default:
            return new N4NetworkSettingsWifiStepController();
        }
      case 2:
      case 3:
        return new N4NetworkSettingsFlowFinalStepController();
      default:
        return null;
    }
  }

  @Override
  public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController controller) {
    GuidedFlowNavigationActions actions = new GuidedFlowNavigationActions();
    actions.primary = new GuidedFlowNavigationAction();
    actions.primary.identifier = "primary";
    actions.secondary = new GuidedFlowNavigationAction();
    actions.secondary.identifier = "secondary";
    N4NetworkSettingsFlowStepController stepController = (N4NetworkSettingsFlowStepController)controller;
    // Begins with the step's own canGoNext; the step-specific rules below can override it.
    boolean canGoNext = stepController.canGoNext();
    boolean hasPrevious = true;
    boolean isLast = false;
    switch(stepController.m_step) {
      case 1:
        hasPrevious = false;
        break;
      case 2:
        // Step 2 blocks Next until a connection exists, even if the step itself would allow it.
        if(!this.m_connected) {
          canGoNext = false;
        }
        break;
      case 4:
        // Step 4 is cast to the final step, whose hasAccess alone decides whether Close is
        // enabled.
        canGoNext = ((N4NetworkSettingsFlowFinalStepController)controller).hasAccess;
        isLast = true;
        break;
      default:
        break;
    }

    // The first step has no previous step, so its secondary button cancels the flow instead.
    if(hasPrevious) {
      actions.secondary.label = I18N.translate("n4.applications.settings.network.flowController.button.previous");
      actions.secondary.type = GuidedFlowNavigationActionType.PREVIOUS_STEP;
    } else {
      actions.secondary.label = I18N.translate("n4.applications.settings.network.flowController.button.cancel");
      actions.secondary.type = GuidedFlowNavigationActionType.ABORT_FLOW;
    }

    if(isLast) {
      actions.primary.label = I18N.translate("n4.applications.settings.network.flowController.button.close");
      actions.primary.type = GuidedFlowNavigationActionType.COMPLETE_FLOW;
      actions.primary.isEnabled = canGoNext;
    } else {
      actions.primary.label = I18N.translate("n4.applications.settings.network.flowController.button.next");
      actions.primary.type = GuidedFlowNavigationActionType.NEXT_STEP;
      actions.primary.isEnabled = canGoNext;
    }

    // Rebuilding the header here keeps its status text in step with whichever step is current.
    this.updateHeader();
    return actions;
  }

  @Override
  public Iterable<GuidedFlowStepInfo> getFlowPreviewForStep(GuidedFlowStepController controller) {
    // The preview lists the steps still ahead: step 1 shows settings and final, step 4 uses the
    // default, and any other step shows only final.
    switch(((N4NetworkSettingsFlowStepController)controller).m_step) {
      case 1:
        return Arrays.asList(new GuidedFlowStepInfo[]{new GuidedFlowStepInfo(I18N.translate("n4.applications.settings.network.flowController.progress.step.settings")), new GuidedFlowStepInfo(I18N.translate("n4.applications.settings.network.flowController.progress.step.final"))});
      case 4:
        return super.getFlowPreviewForStep(controller);
      default:
        return Collections.singleton(new GuidedFlowStepInfo(I18N.translate("n4.applications.settings.network.flowController.progress.step.final")));
    }
  }

  @Override
  public Promise<Void, ?> setup() {
    // The flow itself needs no preparation; the service queries run in the first step's setup().
    return Promise.when(null);
  }

  @Override
  public Promise<Boolean, ?> handleCompleteFlow() {
    // During initial setup, completing the flow also starts the application in delayed mode before
    // the default completion result is returned.
    if(N4Factory.getInstance().getUserConfig().isInitialSetup()) {
      this.getAction().m_impl_task.impl_startApplicationDelayed(true, null);
    }

    return super.handleCompleteFlow();
  }
}
