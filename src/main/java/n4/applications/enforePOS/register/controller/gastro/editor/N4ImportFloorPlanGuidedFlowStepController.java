/*
 * Base class for the import wizard's steps, carrying the fixed step index that the flow controller
 * uses to pick the next step, the buttons and the preview. By default a step always allows
 * next/confirm and leaves the actions unchanged; subclasses override these hooks.
 */
package n4.applications.enforePOS.register.controller.gastro.editor;

import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;

public abstract class N4ImportFloorPlanGuidedFlowStepController
extends GuidedFlowStepController {
    private static final long	serialVersionUID				= 7050794293064313433L;

	/**
	 * Indexes start at 1, because the flow controller treats 0 as no current step.
	 */
	public static final int		STEP_IMPORT_DEVICE_SELECTION			= 1;
	public static final int		STEP_IMPORT_DEFINITION_SELECTION			= 2;
	public static final int		STEP_IMPORT_TAB_SELECTION			= 3;

	private int	m_stepIndex;

	public N4ImportFloorPlanGuidedFlowStepController(int stepIndex) {
		m_stepIndex =  stepIndex;
	}

	public int getStepIndex() {
		return m_stepIndex;
	}

	/**
	 * Returns the owning flow, cast to the import controller.
	 */
	public N4ImportFloorPlanFlowController getConfigureLineItemGuidedFlowController() {
		return (N4ImportFloorPlanFlowController) super.getGuidedFlowController();
	}
	
	public boolean isNextOrConfirmPossible() {
		return true;
	}

	public void onCustomAction(GuidedFlowNavigationAction action) {
	}
	
	public void updateActionsForStep(GuidedFlowNavigationActions actions) {
	}
}
