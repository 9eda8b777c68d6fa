/*
 * Base class for the steps of the return-item guided flow. Each step keeps the line item it
 * configures and its position in the flow, and reports through nextEnabled whether the flow may
 * move on.
 */
package n4.applications.enforePOS.ordermgmt.controller.itemreturn;

import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;

abstract class N4ConfigureReturnItemFlowStep extends GuidedFlowStepController {
	private static final long serialVersionUID = -4969360702741411372L;
	int stepIndex;

	LineItemCDO item;

	protected N4ConfigureReturnItemFlowStep(LineItemCDO item, int stepIndex) {
		this.item = item;
		this.stepIndex = stepIndex;
	}

	/**
	 * The cast throws ClassCastException if this step is hosted by any guided flow controller
	 * other than N4ConfigureReturnItemFlow.
	 */
	N4ConfigureReturnItemFlow getFlowController() {
		return (N4ConfigureReturnItemFlow) this.getGuidedFlowController();
	}

	public static GuidedFlowStepInfo getStepInfo() {
		return null;
	}

	abstract boolean nextEnabled();
}
