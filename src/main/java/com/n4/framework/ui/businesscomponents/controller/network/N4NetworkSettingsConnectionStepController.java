/*
 * Runs the first step of the network settings flow, where the user picks the connection type.
 * setup asks the network configuration service whether Ethernet and Wi-Fi are supported, adds
 * mobile data when a mobile-data service exists, and stores the result in m_options. getContent
 * then shows either a message, when no type is offered, or image tiles bound to the flow
 * controller's networkType property. setup must finish before getContent or canGoNext run, because
 * m_options is assigned only there. The controller is also its own selection delegate, supplying
 * each tile's value, image and label.
 */
package com.n4.framework.ui.businesscomponents.controller.network;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4NetworkConfigurationService;
import com.n4.framework.factory.N4NetworkConfigurationServiceCallback;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler1;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.message.Message;
import com.n4.framework.ui_api.ui.sections.MessageSection;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeTiles;
import com.n4.framework.ui_api.ui.selections.SelectionTileDisplayMode;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4GlobalConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class N4NetworkSettingsConnectionStepController extends N4NetworkSettingsFlowStepController implements
        SectionSelectionDelegate<NetworkType, NetworkType> {

    private static final long serialVersionUID = 4329635441949577103L;

    
    /**
     * Taken from the factory in the constructor; setup fails at once when it is null.
     */
    private N4NetworkConfigurationService m_service;

    /**
     * Filled by setup in the order ETHERNET, WIFI, MOBILE_DATA, holding at most three entries; it
     * stays null until setup succeeds.
     */
    private List<NetworkType> m_options;

    public N4NetworkSettingsConnectionStepController() {
        // Step number 1 is what N4NetworkSettingsController switches on in getNextStep,
        // getActionsForStep, getFlowPreviewForStep and updateHeader to treat this as the
        // type-selection step.
        m_step = 1;
        
        info = new GuidedFlowStepInfo(I18N.translate("n4.applications.settings.network.flowController.progress.step.type")); //$NON-NLS-1$
        
        m_service = N4Factory.getInstance().getNetworkConfigurationService();
    }
    
    @Override
    public GuidedFlowContent getContent(final ContentUICapabilities capabilities) {
        ((N4NetworkSettingsController)getGuidedFlowController()).updateHeader();
        
        // No supported type means there is nothing to pick, so only an explanatory message section
        // is shown and canGoNext stays false.
        if(m_options.isEmpty()) {
            Message message = new Message();
            message.message = new StructuredText(I18N.translate("n4.applications.settings.network.flowController.step.connection.section.emptySelection")); //$NON-NLS-1$
            
            MessageSection msgSection = new MessageSection();
            msgSection.messages = new Message[] { message };
            
            return new DetailContent(Collections.singletonList(msgSection));
        } else {
            SectionSingleSelection<NetworkType, NetworkType> selection = new SectionSingleSelection<NetworkType, NetworkType>();
            SelectionDisplayModeTiles tiles = new SelectionDisplayModeTiles();
            tiles.displayMode = SelectionTileDisplayMode.IMAGE_AND_LABEL;
            // Both modes use square tiles; only the item size differs, M in mobile mode and L
            // otherwise.
            if (N4GlobalConfig.USE_MOBILE_MODE ) {
                tiles.aspectRatio = AspectRatio.SQUARE_RATIO;
                tiles.itemSize = ItemSize5.M;
            } else {
                tiles.aspectRatio = AspectRatio.SQUARE_RATIO;
                tiles.itemSize = ItemSize5.L;
            }

            selection.displayMode = tiles;
            selection.delegate = this;
            selection.options = m_options;
    
            // The selection is bound by name to the flow controller's networkType property, so the
            // string must match the name that setNetworkType passes to checkAndSetChangedValue.
            selection.binding = Bindings.bidiBind(getGuidedFlowController(), "networkType");
    
            selection.onSelectionChanged.add(new EventDelegateHandler2<SectionSingleSelection<NetworkType, NetworkType>, NetworkType, UIEventCause>() {
                private static final long serialVersionUID = 8609057487196385250L;
    
                @Override
                public void onEvent(
                        SectionSingleSelection<NetworkType, NetworkType> arg1,
                        NetworkType arg2, UIEventCause arg3) {
                    // Actions are invalidated before moving on so the buttons are recomputed with
                    // the new type; getActionsForStep keeps Next disabled while no type is chosen.
                    // Picking a tile advances straight away, with no press of Next.
                    getGuidedFlowController().invalidateActions();
                    getGuidedFlowController().nextStep();
                }
            });
    
            selection.onSelectionConfirmed.add(new EventDelegateHandler1<SectionSingleSelection<NetworkType, NetworkType>, NetworkType>() {
    
                private static final long serialVersionUID = -9096407227717303947L;
    
                @Override
                public void onEvent(
                        SectionSingleSelection<NetworkType, NetworkType> arg1,
                        NetworkType arg2) {
                    // Confirming a selection also advances, but without invalidating the actions
                    // first.
                    getGuidedFlowController().nextStep();
                }
            });
            
            SelectionSection section = new SelectionSection();
            section.title = I18N.translate("n4.applications.settings.network.flowController.step.connection.section.title");
            section.addSelection(selection);      
            
            DetailContent detailContent = new DetailContent();
            detailContent.addSection(section);
            
            return detailContent;
        }
    }

    @Override
    boolean canGoNext() {
        // Only blocks Next when nothing is offered; getActionsForStep additionally requires that a
        // network type has been chosen.
        return !m_options.isEmpty();
    }

    /**
     * Wraps the callback-based support query in a Promise that resolves with the supported flag or
     * rejects with the exception passed to handleException.
     */
    private Promise<Boolean, ?> getSupported(final NetworkType networkType) {
        return new Promise<Boolean, Object>(new Promise.PromiseExecutor<Boolean, Object>() {
            

            @Override
            public void execute(final Promise<Boolean, Object> promise,
                    final Promise.PromiseFunction<Boolean> resolve, final Promise.PromiseFunction<Object> reject) {

                boolean started = m_service
                        .getSupportsNetworkType(new N4NetworkConfigurationServiceCallback() {

                            @Override
                            public void setSupportsNetworkTypeResult(NetworkType n4NetworkType, boolean isSupported) {
                                 resolve.call(isSupported ? Boolean.TRUE : Boolean.FALSE);
                            }
                            
                            @Override
                            public void handleException(Exception e) {
                                reject.call(e);
                            }
                        }, networkType);

                // A false return means the query was not started, so the promise is rejected with
                // the general error instead of waiting on a callback.
                if (!started) {
                    reject.call(N4NetworkConfigurationBase.getGeneralError());
                }
            }
        });
    }

    @Override
    public Promise<Void, ?> setup() {
        // Fails before any query is made, leaving m_options unset.
        if (m_service == null) {
            return Promise.failure("Can't configure network settings");
        }

        // Both checks run together, and their results are read by position: index 0 is Ethernet
        // and index 1 is Wi-Fi. For example, Ethernet false, Wi-Fi true and a mobile-data service
        // present give the options [WIFI, MOBILE_DATA].
        return Promise.all(Arrays.asList(new Promise[] {
                getSupported(NetworkType.ETHERNET), getSupported(NetworkType.WIFI)}))
                .then(checks -> {
                        m_options = new ArrayList<NetworkType>(3);
                        // Boolean.TRUE.equals treats a null result the same as false.
                        if (Boolean.TRUE.equals(checks.get(0)))
                            m_options.add(NetworkType.ETHERNET);
                        if (Boolean.TRUE.equals(checks.get(1)))
                            m_options.add(NetworkType.WIFI);
                        
                        // Mobile data is not queried through getSupported; it is offered whenever
                        // the factory returns a mobile-data configuration service.
                        if (N4Factory.getInstance().getMobileDataConfigurationService() != null)
                            m_options.add(NetworkType.MOBILE_DATA);
                        
                        return null;
                }, Promise.emptyAllAnyFailureHandler());
    }

    @Override
    public Promise<NetworkType, ?> convertToValue(
            SectionSelection<NetworkType, NetworkType> selection,
            NetworkType option) {
        // Options and values share the NetworkType type, so each option is its own value, wrapped
        // in an already-settled promise.
        return Promise.when(option);
    }

    @Override
    public Object getImageForOption(
            SectionSelection<NetworkType, NetworkType> selection,
            NetworkType option) {
        // The tile image and the label below both come straight from the NetworkType constant.
        return option.getImageName();
    }

    @Override
    public ComplexLabel getLabelForOption(
            SectionSelection<NetworkType, NetworkType> selection,
            NetworkType option) {
        ComplexLabel label = new ComplexLabel();
        label.primaryInfo = option.getLabel();
        return label;
    }
}
