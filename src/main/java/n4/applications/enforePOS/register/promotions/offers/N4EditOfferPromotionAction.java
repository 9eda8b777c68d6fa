/*
 * Opens the details screen for one existing offer. On restore, it wraps the offer given at
 * construction in an OfferCDO and pushes a details view controller onto the top navigation layer.
 * A null offer makes restore return a failed promise and show nothing.
 */
package n4.applications.enforePOS.register.promotions.offers;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.promotion.OfferCDO;
import com.n4.framework.metacompany.promotion.Offer;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.SerializedActionState;

import n4.applications.enforePOS.register.promotions.N4PromotionsDetailsViewController;
import n4.applications.shared.action.N4Action;

public class N4EditOfferPromotionAction extends N4Action
{
    private Offer m_offer;

    public N4EditOfferPromotionAction(Offer offer)
    {
        m_offer = offer;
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
        if (m_offer != null)
        {
            present(m_offer);
            // Resolves with the action itself after the push.
            return Promise.when(this);
        }

        return Promise.failure(null);
    }

    private void present(Offer offer)
    {
        OfferCDO cdo = new OfferCDO(offer);
        getNavigation().getTopLayer().push(new N4PromotionsDetailsViewController(cdo));
    }
}
