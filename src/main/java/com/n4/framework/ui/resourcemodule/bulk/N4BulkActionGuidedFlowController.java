/*
 * Drives a bulk-action guided flow over one shared N4BulkActionCDO. It opens on a selection step,
 * then picks a sales-price or sales-tax step based on the chosen bulk action. The navigation
 * buttons for each step are built from that step's own GuidedFlowStepHandler answers. CDO changes
 * are batched through an N4BatchUpdater so the buttons are recomputed after edits, and on dispose
 * the caller's handler learns whether completing the flow persisted the CDO.
 */
package com.n4.framework.ui.resourcemodule.bulk;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.ui.controller.util.GuidedFlowStepHandler;
import com.n4.framework.ui.controller.util.N4BatchUpdater;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActionType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.util.I18N;

import java.util.function.Consumer;

class N4BulkActionGuidedFlowController extends GuidedFlowController{
		
	private static final long serialVersionUID = 7848596630870378483L;

	private final N4BulkActionCDO m_cdo;
	
	private Consumer<Boolean> m_completeHandler;
	
	private boolean m_completed;
	
	private N4BatchUpdater m_updater;

	N4BulkActionGuidedFlowController(N4BulkActionCDO cdo, Consumer<Boolean> completeHandler) {
		m_cdo = cdo;
		m_completeHandler = completeHandler;
		
		this.stepDisplayMode = GuidedFlowStepDisplayMode.NONE;
		this.title = I18N.translate("n4.ui.sharedappcomponents.resources.bulkActionGuidedFlow.selectionStep.title");
		
		// Coalesces CDO changes so that invalidateActions runs once after a delay of 100 instead
		// of once per change; onChanged feeds this updater.
		m_updater = new N4BatchUpdater(this, () -> invalidateActions());
		m_updater.setDelay(100);
		
		// The listener is removed again in dispose; until then, every CDO change reaches
		// onChanged.
		m_cdo.observe(true);
		m_cdo.addChangeListener(this);
	}
	
	@Override
	public GuidedFlowStepController getFirstStep() {
		return new N4BulkActionSelectionStep(m_cdo);
	}
	
	@Override
	public GuidedFlowStepController getNextStep(GuidedFlowStepController currentStep) {
		if (currentStep instanceof N4BulkActionSelectionStep) {
			// Only CHANGE_SALES_PRICE leads to the price step; any other bulk action goes to the
			// tax step, and the flow title is switched to match.
			switch (m_cdo.getBulkAction()) {
			case CHANGE_SALES_PRICE:
				this.setTitle(I18N.translate("n4.ui.sharedappcomponents.resources.bulkActionGuidedFlow.salesPriceStep.title"));
				return new N4BulkActionSalesPriceStep(m_cdo);
			default:
				this.setTitle(I18N.translate("n4.ui.sharedappcomponents.resources.bulkActionGuidedFlow.salesTaxStep.title"));
				return new N4BulkActionSalesTaxStep(m_cdo);
			}
		}
		// The price and tax steps have no successor, so the flow ends after them.
		return null;
	}

	@Override
	public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController step) {
		boolean isFirst = step instanceof N4BulkActionSelectionStep;
		// Every step passed in must implement GuidedFlowStepHandler, or this cast throws
		// ClassCastException.
		GuidedFlowStepHandler nextHandler = ((GuidedFlowStepHandler)step);
		// A final step gets a complete button instead of next, and the button is enabled only
		// while the step reports its input as sufficient.
		boolean next = nextHandler.isFinal();
		
		GuidedFlowNavigationActions actions = new GuidedFlowNavigationActions();
		
		GuidedFlowNavigationAction next_action = new GuidedFlowNavigationAction();
		if (next) {
			next_action.label = I18N.translate("n4.ui.sharedappcomponents.resources.bulkActionGuidedFlow.completAction.label");
			next_action.type = GuidedFlowNavigationActionType.COMPLETE_FLOW;
		}
		else {
			next_action.label = I18N.translate("n4.ui.generic.guidedflow.next.label");
			next_action.type = GuidedFlowNavigationActionType.NEXT_STEP;
		}
		next_action.isEnabled = nextHandler.nextEnabled();
		actions.primary = next_action;
		
		GuidedFlowNavigationAction back_action = new GuidedFlowNavigationAction();
		// The first step offers abort, because there is no earlier step to go back to.
		if (isFirst) {
			back_action.label = I18N.translate("n4.ui.generic.guidedflow.abort.label");
			back_action.type = GuidedFlowNavigationActionType.ABORT_FLOW;
		}
		else {
			back_action.label = I18N.translate("n4.ui.generic.guidedflow.prev.label");
			back_action.type = GuidedFlowNavigationActionType.PREVIOUS_STEP;
		}
		actions.secondary = back_action;
		
		return actions;
	}

	@Override
	public Promise<Boolean,?> handleCompleteFlow() {
		// Action selected on last page
		return m_cdo.persist().then(r -> {
			m_completed = true;
			return Boolean.TRUE;
		}, Promise.emptyFailureHandler());
	}
	
	@Override
	public Promise<Void, ?> setup() {
		return Promise.success(null);
	}
	
	@Override
	public Promise<Void, ?> dispose() {
		m_cdo.removeChangeListener(this);
		// Passes false when the flow was aborted or persisting never succeeded.
		m_completeHandler.accept(m_completed);
		
		return super.dispose();
	}

	@Override
	public void onChanged(Event event) {
		// Only ChangeEvents mark the actions stale; other events are ignored.
		if (event instanceof ChangeEvent)
			m_updater.setNeedsUpdate();
	}
}
