/*
 * Opens an existing reward promotion for editing. The promotion given to the constructor is
 * wrapped in a RewardPromotionCDO. When the action is restored, a promotions details view
 * controller for that CDO is pushed onto the top navigation layer.
 */
package n4.applications.enforePOS.register.promotions.rewards;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.promotion.RewardPromotionCDO;
import com.n4.framework.metacompany.promotion.RewardPromotion;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.SerializedActionState;

import n4.applications.enforePOS.register.promotions.N4PromotionsDetailsViewController;
import n4.applications.shared.action.N4Action;

public class N4EditRewardPromotionAction extends N4Action
{
	private RewardPromotion m_promotion;

	public N4EditRewardPromotionAction(RewardPromotion promotion)
	{
		m_promotion = promotion;
	}

	@Override
	public String getTitle()
	{
		return "resource title";
	}

	@Override
	public Promise<ActionBase, ?> restore(SerializedActionState serializedState)
	{
		// The serialized state is ignored, so only the promotion supplied to the constructor
		// decides whether restoring succeeds.
		if(m_promotion != null)
		{
			present(m_promotion);

			return Promise.when(this);
		}

		// Without a promotion nothing is pushed, and the returned promise fails with a null
		// reason.
		return Promise.failure(null);
	}

	private void present(RewardPromotion promotion)
	{
		RewardPromotionCDO cdo = new RewardPromotionCDO(promotion);

		getNavigation().getTopLayer().push(new N4PromotionsDetailsViewController(cdo));
	}

	@Override
	public String getOperationDescription()
	{
		return null;
	}
}
