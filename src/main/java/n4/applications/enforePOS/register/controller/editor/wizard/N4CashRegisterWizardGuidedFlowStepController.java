/*
 * Base class for the cash register wizard steps, holding the step number each subclass passes in
 * and default hooks that subclasses may override. The constants number the steps from 1 to 8, and
 * the tab selection step compares its own number with them to decide what to load. By default a
 * step always allows moving on and ignores custom actions and action updates.
 */
package n4.applications.enforePOS.register.controller.editor.wizard;

import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;

public abstract class N4CashRegisterWizardGuidedFlowStepController extends GuidedFlowStepController
{
	public static final int STEP_DEVICE_SETUP = 1;
	public static final int STEP_DEFINITION_METHOD = 2;
	public static final int STEP_IMPORT_DEVICE_SELECTION = 3;
	public static final int STEP_IMPORT_DEFINITION_SELECTION = 4;
	public static final int STEP_IMPORT_TAB_SELECTION = 5;
	public static final int STEP_PREDEFINED_TYPE_SELECTION = 6;
	public static final int STEP_PREDEFINED_TAB_SELECTION = 7;
	public static final int STEP_RESOURCE_TAB_SELECTION = 8;
	
	private static final long serialVersionUID = -8109058689311963536L;
	
	private int m_stepIndex;
	
	/**
	 * Stores which step this is; getStepIndex returns it unchanged.
	 */
	public N4CashRegisterWizardGuidedFlowStepController(final int stepIndex)
	{
		super();
		
		m_stepIndex = stepIndex;
	}
	
	public int getStepIndex()
	{
		return m_stepIndex;
	}

	/**
	 * Casts the flow controller to N4CashRegisterWizardFlowController, the same cast the steps
	 * apply to getGuidedFlowController.
	 */
	public N4CashRegisterWizardFlowController getConfigureLineItemGuidedFlowController()
	{
		return (N4CashRegisterWizardFlowController) super.getGuidedFlowController();
	}
	
	/**
	 * Overridden by steps that must block Next or Confirm, such as the device selection step.
	 */
	public boolean isNextOrConfirmPossible()
	{
		return true;
	}
	
	public void onCustomAction(GuidedFlowNavigationAction action)
	{
		// Nothing to do by default
	}
	
	public void updateActionsForStep(GuidedFlowNavigationActions actions)
	{
		// Nothing to do by default
	}
}
