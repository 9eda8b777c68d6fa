/*
 * Plugs the coupon variant of the create-promotion guided flow into the shared create-promotion
 * base action.
 */
package n4.applications.enforePOS.register.promotions.coupons;

import com.n4.framework.ui.promotions.createflow.N4CreatePromotionGuidedFlow;

import n4.applications.enforePOS.register.promotions.N4CreatePromotionBaseAction;

public class N4CreateCouponPromotionAction extends N4CreatePromotionBaseAction{

	@Override
	protected N4CreatePromotionGuidedFlow getGuidedFlow(){

		// Returns a newly created coupon flow on each call.
		return N4CreatePromotionGuidedFlow.createForCoupon();
	}
}
