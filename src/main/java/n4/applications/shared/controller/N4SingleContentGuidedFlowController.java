package n4.applications.shared.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;

/**
 * Base class for guided flow controllers that provide a single
 * step which just presents a single content. The content of that step
 * is provided by {@link #getContent(ContentUICapabilities)}.
 */
public abstract class N4SingleContentGuidedFlowController extends N4SinglePageGuidedFlowController {

	private static final long serialVersionUID = -6287344073597975386L;
	
	/**
	 * The step keeps the outer controller so that its content always comes from the subclass's
	 * getContent.
	 */
	private static final class N4SinglePageGuidedFlowStepController
	extends GuidedFlowStepController {
		private static final long serialVersionUID = -6065084994209221013L;
		
		private N4SingleContentGuidedFlowController m_mainController;
		
		public N4SinglePageGuidedFlowStepController(
				N4SingleContentGuidedFlowController pMainController) {
			m_mainController = pMainController;
		}

		@Override
		public Promise<Void, ?> setup() {
			// This step needs no preparation, so setup reports completion at once.
			return Promise.when(null);
		}

		@Override
		public GuidedFlowContent getContent(ContentUICapabilities contentUICapabilities) {
			return m_mainController.getContent(contentUICapabilities);
		}

		@Override
		public Iterable<ActionItem> getAdditionalActions() {
			return m_mainController.getAdditionalActions();
		}
	}

	@Override
	protected GuidedFlowStepController getSinglePageStep() {
		// A new step object is returned on every call. Each getSteps call therefore yields a
		// different step instance.
		return new N4SinglePageGuidedFlowStepController(this); 
	}

	protected abstract GuidedFlowContent getContent(ContentUICapabilities contentUICapabilities);

	/**
	 * The additional actions of the single step; none by default.
	 */
	protected Iterable<ActionItem> getAdditionalActions() {
		return null;
	}
}
