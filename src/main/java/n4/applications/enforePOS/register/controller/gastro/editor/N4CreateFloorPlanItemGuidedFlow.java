/*
 * Runs a two-step guided flow that creates a floor plan item: a type step chooses the item, then a
 * layout step places it on the given floor plan tab. The type step is built first, and moving
 * forward reads the item from it to build the layout step, so the item and layout step exist only
 * after that transition. The navigation buttons depend on which step is showing. Finishing hands
 * the whole controller to the completion handler so it can read the item and layout step.
 */
package n4.applications.enforePOS.register.controller.gastro.editor;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanItem;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanTab;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActionType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.ui.CancelActionLabel;
import com.n4.framework.ui_api.ui.ConfirmActionLabel;
import com.n4.framework.util.I18N;

import java.util.Collections;
import java.util.function.Consumer;

import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4CreateFloorPlanItemGuidedFlow extends GuidedFlowController {

    private static final long serialVersionUID = 5467654019751714526L;


    private FloorPlanTab m_tab;
    /**
     * Receives this flow when it completes; when null, completion only defers to the base class.
     */
    private Consumer<N4CreateFloorPlanItemGuidedFlow> m_completeHandler;
    private N4RegisterData m_data;

    private N4CreateFloorPlanItemTypeStep m_typeStep;
    private N4CreateFloorPlanItemLayoutStep m_layoutStep;
    /**
     * Null until getNextStep runs, then holds the type step's chosen item.
     */
    private FloorPlanItem m_item;

    public N4CreateFloorPlanItemGuidedFlow(FloorPlanTab tab, Consumer<N4CreateFloorPlanItemGuidedFlow> handler, N4RegisterData data) {
        m_tab = tab;
        m_completeHandler = handler;
        m_data = data;
        stepDisplayMode = GuidedFlowStepDisplayMode.NUMBERS_WITH_LABEL_AFTER;

        setTitle(I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.create.flow.title"));
    }

    @Override
    public Promise<Void, ?> setup() {
        // Needs no asynchronous preparation, so the promise resolves at once.
        return Promise.when(null);
    }

    @Override
    public GuidedFlowStepController getFirstStep() {
        // A fresh type step is created on each call and kept, because getNextStep and
        // getActionsForStep read from it.
        m_typeStep = new N4CreateFloorPlanItemTypeStep(m_data);
        return m_typeStep;
    }

    @Override
    public GuidedFlowStepController getNextStep(GuidedFlowStepController step) {
        // Ignores the passed step, since the only forward move is from the type step. It reads the
        // item there and builds a new layout step each time, replacing the previous one.
        m_item = m_typeStep.getItem();
        m_layoutStep = new N4CreateFloorPlanItemLayoutStep(m_tab, m_item);
        return m_layoutStep;
    }

    public FloorPlanItem getItem() {
        return m_item;
    }

    public N4CreateFloorPlanItemLayoutStep getLayoutStep() {
        return m_layoutStep;
    }


    @Override
    public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController controller) {
        GuidedFlowNavigationActions actions = new GuidedFlowNavigationActions();

        GuidedFlowNavigationAction primaryAction = new GuidedFlowNavigationAction();
        if(controller instanceof N4CreateFloorPlanItemLayoutStep) {
            primaryAction.label = ConfirmActionLabel.CONFIRM.getLocalizedString();
            primaryAction.type = GuidedFlowNavigationActionType.COMPLETE_FLOW;
        } else {
            // Next stays disabled until the type step reports it can go forward; this relies on
            // getFirstStep having created the type step.
            if(!m_typeStep.canGoForward()) {
                primaryAction.isEnabled = false;
            }
            primaryAction.label = ConfirmActionLabel.NEXT.getLocalizedString();
            primaryAction.type = GuidedFlowNavigationActionType.NEXT_STEP;
        }
        actions.primary = primaryAction;

        GuidedFlowNavigationAction secondaryAction = new GuidedFlowNavigationAction();

        // Cancel is offered only on the first step; the layout step offers going back instead.
        if(controller instanceof N4CreateFloorPlanItemTypeStep) {
            secondaryAction.label = CancelActionLabel.CANCEL.getLocalizedString();
            secondaryAction.type = GuidedFlowNavigationActionType.ABORT_FLOW;
        } else {
            secondaryAction.label = I18N.translate("n4.ui.generic.guidedflow.prev.label");
            secondaryAction.type = GuidedFlowNavigationActionType.PREVIOUS_STEP;
        }
        actions.secondary = secondaryAction;

        return actions;
    }

    @Override
    public Iterable<GuidedFlowStepInfo> getFlowPreviewForStep(GuidedFlowStepController controller) {
        // On the type step the preview lists the one step still ahead, the layout step; other
        // steps get no preview.
        if(controller instanceof N4CreateFloorPlanItemTypeStep) {
            return Collections.singletonList(new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.create.flow.step.layout.title")));
        }

        return null;
    }

    @Override
    public Promise<Boolean, ?> handleCompleteFlow() {
        // The handler runs before the base completion result is returned and can read the created
        // item through getItem and getLayoutStep.
        if(m_completeHandler != null) {
            m_completeHandler.accept(this);
        }
        return super.handleCompleteFlow();
    }
}
