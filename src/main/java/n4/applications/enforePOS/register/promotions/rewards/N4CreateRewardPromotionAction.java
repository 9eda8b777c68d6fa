/*
 * Specializes the shared promotion-creation base action for reward promotions by returning the
 * framework's reward variant of the guided creation flow from getGuidedFlow.
 */
package n4.applications.enforePOS.register.promotions.rewards;

import com.n4.framework.ui.promotions.createflow.N4CreatePromotionGuidedFlow;

import n4.applications.enforePOS.register.promotions.N4CreatePromotionBaseAction;

public class N4CreateRewardPromotionAction extends N4CreatePromotionBaseAction
{
	@Override
	protected N4CreatePromotionGuidedFlow getGuidedFlow()
	{
		return N4CreatePromotionGuidedFlow.createForReward();
	}
}
