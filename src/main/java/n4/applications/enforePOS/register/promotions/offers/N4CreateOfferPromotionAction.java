/*
 * Starts the guided offer-creation flow and passes on whether the offer requires redemption. The
 * offers collection controller hands that flag in from its own list setting.
 */
package n4.applications.enforePOS.register.promotions.offers;

import com.n4.framework.ui.promotions.createflow.N4CreatePromotionGuidedFlow;

import n4.applications.enforePOS.register.promotions.N4CreatePromotionBaseAction;

public class N4CreateOfferPromotionAction extends N4CreatePromotionBaseAction
{
    private boolean m_requiresRedemption;

    public N4CreateOfferPromotionAction(boolean requiresRedemption)
    {
        m_requiresRedemption = requiresRedemption;
    }

    @Override
    protected N4CreatePromotionGuidedFlow getGuidedFlow()
    {
        return N4CreatePromotionGuidedFlow.createForOffer(m_requiresRedemption);
    }
}
