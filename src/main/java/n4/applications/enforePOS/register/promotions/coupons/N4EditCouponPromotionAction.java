/*
 * Opens a coupon promotion's details screen. restore wraps the coupon given at construction in a
 * CouponPromotionCDO. It then builds a details view controller and pushes it onto navigation's top
 * layer.
 */
package n4.applications.enforePOS.register.promotions.coupons;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.promotion.CouponPromotionCDO;
import com.n4.framework.metacompany.promotion.CouponPromotion;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.SerializedActionState;

import n4.applications.enforePOS.register.promotions.N4PromotionsDetailsViewController;
import n4.applications.shared.action.N4Action;

public class N4EditCouponPromotionAction extends N4Action{

	private CouponPromotion m_coupon;
	
	/**
	 * Constructor
	 */
	public N4EditCouponPromotionAction(CouponPromotion coupon){
		
		super();
		
		this.m_coupon = coupon;
	}
	
	
	@Override
	public Promise<ActionBase, ?> restore(SerializedActionState state){
		
		// The serialized state argument is ignored; only the coupon captured at construction
		// matters.
		CouponPromotion coupon = this.m_coupon;
		
		if(coupon != null){
			
			present(coupon);
			
			return Promise.when(this);
		}

		// A null coupon fails with a null reason and pushes nothing.
		return Promise.failure(null);
	}
	
	private void present(CouponPromotion coupon){
		
		CouponPromotionCDO promotion = new CouponPromotionCDO(coupon);
		
		N4PromotionsDetailsViewController detailsVC = new N4PromotionsDetailsViewController(promotion);
		
		// Requires navigation with a top layer to be available at restore time.
		getNavigation().getTopLayer().push(detailsVC);
	}

	@Override
	public String getTitle(){

		// A fixed literal, not translated through I18N.
		return "resource title";
	}

	@Override
	public String getOperationDescription(){

		return null;
	}

}
