/*
 * Opens the details screen for one existing loyalty-program promotion. When the action is
 * restored, the promotion given at construction is wrapped in a CDO and a details view controller
 * is pushed onto the top navigation layer. Without a promotion, the restore fails instead.
 */
package n4.applications.enforePOS.register.promotions.loyaltyprograms;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.promotion.LoyaltyProgramPromotionCDO;
import com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.SerializedActionState;

import n4.applications.enforePOS.register.promotions.N4PromotionsDetailsViewController;
import n4.applications.shared.action.N4Action;

public class N4EditLoyaltyProgramsPromotionAction extends N4Action
{
    private LoyaltyProgramPromotion m_promotion;

    public N4EditLoyaltyProgramsPromotionAction(LoyaltyProgramPromotion promotion)
    {
        m_promotion = promotion;
    }

    @Override
    public String getOperationDescription()
    {
        return null;
    }

    @Override
    public String getTitle()
    {
        return "resource title";
    }

    @Override
    public Promise<ActionBase, ?> restore(SerializedActionState state)
    {
        // A null promotion yields a failed promise rather than pushing an empty details screen.
        if (m_promotion != null)
        {
            present(m_promotion);
            // Resolves with this action itself once the view has been pushed.
            return Promise.when(this);
        }

        return Promise.failure(null);
    }

    private void present(LoyaltyProgramPromotion promotion)
    {
        LoyaltyProgramPromotionCDO cdo = new LoyaltyProgramPromotionCDO(promotion);
        // The push goes onto the current top layer, so the details view stacks over whatever that
        // layer already shows.
        getNavigation().getTopLayer().push(new N4PromotionsDetailsViewController(cdo));
    }
}
