/*
 * Serves as the abstract base for steps of the line-item configuration flow. Each step gets one of
 * the fixed step constants as its index. Its helpers hand toolbox changes and line-item evaluation
 * to the owning flow, which must be an N4ConfigureLineItemFlow. The other hooks do nothing by
 * default and header clicks are off, so subclasses override only what they need.
 */
package n4.applications.enforePOS.register.controller.lineitem;

import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.ui.headerandfooter.toolbox.Toolbox;

public abstract class N4ConfigureLineItemGuidedFlowStepController extends GuidedFlowStepController {
	private static final long serialVersionUID = -2648813244805366297L;

	/**
	 * The step ids run from 1 to 7. A subclass passes one of them to the constructor, for example
	 * 1 for variant selection.
	 */
	public static final int STEP_VARIANT_SELECTION = 1;
	public static final int STEP_REQUIERED_FEATURE_VALUES = 2;
	public static final int STEP_OPTIONS = 3;
	public static final int STEP_EDIT = 4;
	public static final int STEP_ASSEMBLY_LOCATIONS = 5;
	public static final int STEP_LOT = 6;
	public static final int STEP_OPTIONAL_RESOURCES = 7;
	
	private int m_stepIndex;
	
	public N4ConfigureLineItemGuidedFlowStepController(int stepIndex) {
		m_stepIndex = stepIndex;
	}

	public int getStepIndex() {
		return m_stepIndex;
	}
	
	protected void updateToolbox(Toolbox toolbox) {
		getConfigureLineItemGuidedFlowController().setToolbox(toolbox);
	}
	
	public void evaluateLineItem() {
		getConfigureLineItemGuidedFlowController().evaluateLineItem();
	}
	
	public N4ConfigureLineItemFlow getConfigureLineItemGuidedFlowController() {
		// The cast throws ClassCastException if the step runs under any other flow controller
		// type. updateToolbox and evaluateLineItem both depend on it.
		return (N4ConfigureLineItemFlow) super.getGuidedFlowController();
	}
	
	/**
	 * Header clicks are off by default. A subclass that returns true should also override
	 * onHeaderClick.
	 */
	public boolean canHeaderClick() {
		return false;
	}

	public void onCustomAction(GuidedFlowNavigationAction action) {
		
	}

	public void onHeaderClick() {
		
	}

	/**
	 * Does nothing by default. The variant step overrides this to disable the primary action until
	 * a choice exists.
	 */
	public void updateActionsForStep(GuidedFlowNavigationActions actions) {
		
	}
	
	public void updateCustomerDisplay() {
		
	}
}
