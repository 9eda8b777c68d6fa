/*
 * Runs a single-page guided flow around one N4CreateFloorPlanItemLayoutStep, used to collect a
 * direction and distance for duplicating floor-plan items. The step is created once per controller
 * and returned by both getDuplicateStep and getSinglePageStep, so the caller and the flow share
 * that same instance. On completion, the flow checks that both values are set, passes the step to
 * the confirm handler, and then defers to the base completion.
 */
package n4.applications.enforePOS.register.controller.gastro.editor;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.util.I18N;

import java.util.function.Consumer;

import n4.applications.shared.controller.N4SinglePageGuidedFlowController;

public class N4FloorPlanDuplicateController extends N4SinglePageGuidedFlowController {

    // ***************************************************************************************************************************************************************************************************
    // Fields
    // ***************************************************************************************************************************************************************************************************

    private static final long serialVersionUID = -1635076233640644080L;
    /**
     * Built once, with both constructor arguments null, and reused for the controller's whole
     * lifetime.
     */
    private N4CreateFloorPlanItemLayoutStep m_duplicateStep = new N4CreateFloorPlanItemLayoutStep(null, null);
    /**
     * May be null. In that case completion still proceeds, but nothing receives the step.
     */
    private Consumer<N4CreateFloorPlanItemLayoutStep> m_confirmHandler;
    
    // ***************************************************************************************************************************************************************************************************
    // Constructors
    // ***************************************************************************************************************************************************************************************************

    public N4FloorPlanDuplicateController(Consumer<N4CreateFloorPlanItemLayoutStep> handler) {
        super();

        // set fields
        m_confirmHandler = handler;
    }
    
    // ***************************************************************************************************************************************************************************************************
    // Methods
    // ***************************************************************************************************************************************************************************************************

    public N4CreateFloorPlanItemLayoutStep getDuplicateStep() {
        return m_duplicateStep;
    }

    // ***************************************************************************************************************************************************************************************************
    // Overrides
    // ***************************************************************************************************************************************************************************************************

    @Override
    protected GuidedFlowStepController getSinglePageStep() {
        return m_duplicateStep;
    }
    
    @Override
    public String getConfirmLabel() {
        // Replaces the base confirm label with the translated duplicate label.
        return I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.edit.duplicate.label");
    }
    
    @Override
    public Promise<Boolean, ?> handleCompleteFlow() {
        // ensure everything is set
        if (m_duplicateStep.getDirection() == null || m_duplicateStep.getDistance() == null) {
            // Resolves false without calling the handler or the base completion as long as either
            // direction or distance is null.
            return Promise.when(false);
        }
        
        // invoke handler
        if (m_confirmHandler != null) {
            // The handler runs synchronously, before the base completion, so it reads the step's
            // direction and distance while the flow is still open.
            m_confirmHandler.accept(m_duplicateStep);
        }

        // complete flow
        return super.handleCompleteFlow();
    }

}
