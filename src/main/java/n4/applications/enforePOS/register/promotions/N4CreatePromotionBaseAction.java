/*
 * Base for actions that run a guided promotion-creation flow: restore pushes the subclass's flow
 * onto the top navigation layer and returns Promise.when wrapping this action.
 */
package n4.applications.enforePOS.register.promotions;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.promotion.Promotion;
import com.n4.framework.ui.promotions.createflow.N4CreatePromotionGuidedFlow;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.SerializedActionState;

import n4.applications.shared.action.N4Action;

public abstract class N4CreatePromotionBaseAction extends N4Action {
	
	protected abstract N4CreatePromotionGuidedFlow getGuidedFlow();

	protected N4CreatePromotionBaseAction() { }
	
	@Override
	public Promise<ActionBase, ?> restore(SerializedActionState actionState) {
		this.getNavigation().getTopLayer().push(getGuidedFlow());
		return Promise.when(this);
	}
	
	/**
	 * Completes the action successfully with the promotion the flow produced.
	 */
	public void resolve(Promotion promotion) {
		this.resolveOk(promotion);
	}
	
	@Override
	public String getTitle() { return "resource title"; }; // TODO: Needs I18N
	
	@Override
	public String getOperationDescription() { return null; }
	
}
