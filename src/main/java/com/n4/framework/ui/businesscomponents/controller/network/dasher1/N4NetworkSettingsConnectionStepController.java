/*
 * Drives the first step of the guided network setup flow, where the user picks Ethernet or Wi-Fi
 * from the types the device supports. setup() asks the network configuration service about both
 * types at once and fills m_options from the answers. getContent() and canGoNext() read m_options,
 * so they depend on setup() having resolved first. A selected tile is written through a binding
 * into the flow controller's networkType property, and the flow then moves straight to the next
 * step.
 */
package com.n4.framework.ui.businesscomponents.controller.network.dasher1;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4NetworkConfigurationServiceCallback;
import com.n4.framework.model.N4IdentityImageDORef;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.businesscomponents.controller.network.NetworkType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.message.Message;
import com.n4.framework.ui_api.ui.sections.MessageSection;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeTiles;
import com.n4.framework.ui_api.ui.selections.SelectionTileDisplayMode;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class N4NetworkSettingsConnectionStepController extends N4NetworkSettingsFlowStepController implements SectionSelectionDelegate<NetworkType, NetworkType> {
  private static final long serialVersionUID = 4329635441949577103L;
  /**
   * Supported types, always in the order Ethernet then Wi-Fi; assigned only when setup() resolves,
   * and empty when neither type is supported.
   */
  private List<NetworkType> m_options;

  public N4NetworkSettingsConnectionStepController() {
    // Step number 1 is what the flow controller switches on to route to the next step, set the
    // buttons and build the progress preview.
    this.m_step = 1;
    this.info = new GuidedFlowStepInfo(I18N.translate("n4.applications.settings.network.flowController.progress.step.type"));
  }

  @Override
  public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
    ((N4NetworkSettingsController) this.getGuidedFlowController()).updateHeader();

    // When no type is supported, a message replaces the selection and canGoNext() also returns
    // false, so the flow cannot advance from here.
    if(this.m_options.isEmpty()) {
      Message message = new Message();
      message.message = new StructuredText(I18N.translate("n4.applications.settings.network.flowController.step.connection.section.emptySelection"));
      MessageSection messageSection = new MessageSection();
      messageSection.messages = new Message[]{message};
      return new DetailContent(Collections.singletonList(messageSection));
    }

    SectionSingleSelection<NetworkType, NetworkType> selection = new SectionSingleSelection<>();
    SelectionDisplayModeTiles tiles = new SelectionDisplayModeTiles();
    tiles.displayMode = SelectionTileDisplayMode.IMAGE_AND_LABEL;
    tiles.aspectRatio = AspectRatio.RATIO_16_9;
    tiles.itemSize = ItemSize5.L;
    selection.displayMode = tiles;
    selection.delegate = this;
    selection.options = this.m_options;
    // The binding writes the choice through the flow controller's networkType property, which
    // getNextStep() later reads to choose the Ethernet or Wi-Fi step.
    selection.binding = Bindings.bidiBind(this.getGuidedFlowController(), "networkType");
    // Advancing on every selection change means a tap on a tile moves the flow on immediately,
    // without a press on Next.
    selection.onSelectionChanged.add((changedSelection, value, cause) -> {
      this.getGuidedFlowController().nextStep();
    });
    SelectionSection section = new SelectionSection();
    section.title = I18N.translate("n4.applications.settings.network.flowController.step.connection.section.title");
    section.addSelection(selection);
    DetailContent content = new DetailContent();
    content.addSection(section);
    return content;
  }

  @Override
  boolean canGoNext() {
    return !this.m_options.isEmpty();
  }

  /**
   * Wraps the callback-based service query in a Promise: the callback's result resolves it with
   * the supported flag, and the callback's exception rejects it.
   */
  private Promise<Boolean, ?> getSupported(final NetworkType type) {
    return new Promise<>(new Promise.PromiseExecutor<Boolean, Object>() {
      @Override
      public void execute(Promise<Boolean, Object> promise, final Promise.PromiseFunction<Boolean> resolve, final Promise.PromiseFunction<Object> reject) {
        boolean started = N4NetworkSettingsConnectionStepController.this.m_service.getSupportsNetworkType(new N4NetworkConfigurationServiceCallback() {
          @Override
          public void setSupportsNetworkTypeResult(NetworkType resultType, boolean supported) {
            resolve.call(supported?Boolean.TRUE:Boolean.FALSE);
          }

          @Override
          public void handleException(Exception e) {
            reject.call(e);
          }
        }, type);
        // A false return means the query did not start, so the promise is rejected here.
        if(!started) {
          reject.call(new RuntimeException("Can\'t start SMF client"));
        }

      }
    });
  }

  @Override
  public Promise<Void, ?> setup() {
    // Without a service no query can be made, so setup fails and the step gets no options.
    if(this.m_service == null) {
      return Promise.failure("Can\'t configure network settings");
    } else {
      // Both queries start together, and the results list keeps this order: index 0 is Ethernet
      // and index 1 is Wi-Fi. For example, results [false, true] give m_options = [WIFI].
      List<Promise<Boolean, ?>> promises = Arrays.asList(this.getSupported(NetworkType.ETHERNET), this.getSupported(NetworkType.WIFI));
      return Promise.all(promises).then((results) -> {
        this.m_options = new ArrayList<>(2);
        if(Boolean.TRUE.equals(results.get(0))) {
          this.m_options.add(NetworkType.ETHERNET);
        }

        if(Boolean.TRUE.equals(results.get(1))) {
          this.m_options.add(NetworkType.WIFI);
        }

        return null;
      }, Promise.emptyAllAnyFailureHandler());
    }
  }

  @Override
  public Promise<NetworkType, ?> convertToValue(SectionSelection<NetworkType, NetworkType> selection, NetworkType type) {
    // Options and values share the same type, so the chosen type is passed through unchanged as an
    // already-resolved promise.
    return Promise.when(type);
  }

  @Override
  public Object getImageForOption(SectionSelection<NetworkType, NetworkType> selection, NetworkType type) {
    // The tile image is looked up by the image name the network type provides.
    return new N4IdentityImageDORef(type.getImageName());
  }

  @Override
  public ComplexLabel getLabelForOption(SectionSelection<NetworkType, NetworkType> selection, NetworkType type) {
    ComplexLabel label = new ComplexLabel();
    label.primaryInfo = type.getLabel();
    return label;
  }
}
