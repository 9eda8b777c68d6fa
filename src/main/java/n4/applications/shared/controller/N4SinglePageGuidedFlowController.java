package n4.applications.shared.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.controllers.guided.StaticGuidedFlowController;

import java.util.Arrays;

/**
 * Base class for guided flow controllers that provide a single
 * step, without a step display.
 */
public abstract class N4SinglePageGuidedFlowController extends StaticGuidedFlowController {

	private static final long serialVersionUID = -3240549699524200335L;
	
	protected abstract GuidedFlowStepController getSinglePageStep();
	
	public N4SinglePageGuidedFlowController() {
		// Hides the step indicator, since there is only ever one step.
		stepDisplayMode = GuidedFlowStepDisplayMode.NONE;
	}
	
	/**
	 * In subclasses this may return the label for the confirm button.
	 * By default this returns null, so that just the standard label 
	 * will be displayed. 
	 * @return The label for the confirm button. Returns null, if the 
	 * standard label should be shown.
	 */
	public String getConfirmLabel() {
		return null;
	}
	
	/**
	 * Checks if confirmation of the single page step is possible.
	 * Called when the navigation actions for the step are determined.
	 * @return <code>true</code> if confirmation is possible, <code>false</code> otherwise.
	 */
	public boolean isConfirmPossible() {
		return true;
	}

	@Override
	public Promise<Void, ?> setup() {
		// No preparation is needed, so setup completes immediately.
		return Promise.when(null);
	}

	@Override
	public Iterable<GuidedFlowStepController> getSteps() {
		// getSinglePageStep runs on every getSteps call, so the list holds whatever step that call
		// returns.
		return Arrays.asList(getSinglePageStep());
	}

	@Override
	public GuidedFlowNavigationActions getActionsForStep(
			GuidedFlowStepController thisStep) {
		GuidedFlowNavigationActions actions = super.getActionsForStep(thisStep);
		String confirmLabel = getConfirmLabel();
		// Only a non-null label replaces the primary label; null keeps the label that super set.
		if(confirmLabel != null) {
			actions.primary.label = confirmLabel;
		}
		// This always overwrites the enabled state that super returned, so isConfirmPossible alone
		// decides it.
		actions.primary.isEnabled = isConfirmPossible();
		return actions;
	}
}
