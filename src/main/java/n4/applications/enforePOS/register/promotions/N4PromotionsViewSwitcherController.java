/*
 * Builds the promotions screen as a tab switcher in which each tab wraps its own collection view
 * controller. The tab set is chosen once, in the constructor, from
 * N4Config.FEATUREPREVIEW_IMPORTEXPORT. With the flag on there are five tabs, and a second offers
 * controller built with true appears as a marketing tokens tab. With the flag off there are four.
 * setup does no loading of its own and resolves at once.
 */
package n4.applications.enforePOS.register.promotions;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherTab;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;

import n4.applications.enforePOS.register.promotions.coupons.N4CouponsCollectionViewController;
import n4.applications.enforePOS.register.promotions.loyaltyprograms.N4LoyaltyProgramsCollectionViewController;
import n4.applications.enforePOS.register.promotions.offers.N4OffersCollectionViewController;
import n4.applications.enforePOS.register.promotions.rewards.N4RewardsCollectionViewController;

/**
 * This ViewSwitcherController controls the promotion tabs: offers, coupons, rewards and loyalty programs,
 * plus marketing tokens when data import/export is enabled.
 */
public class N4PromotionsViewSwitcherController extends ViewSwitcherController{
	
	private static final long serialVersionUID = 401500183218921609L;

	/**
	 * Constructor
	 */
	public N4PromotionsViewSwitcherController(){
		
		super();
		
		// Tabs show both icon and label; this is set before the tabs are assigned.
		this.displayMode = ViewSwitcherDisplayMode.ICON_AND_LABEL;
		
		// The flag is read only at construction, so changing it later does not alter an existing
		// switcher's tabs.
		if (N4Config.FEATUREPREVIEW_IMPORTEXPORT) {
			// Array order is tab order. Every tab gets a fresh controller instance created here,
			// eagerly. The marketing tokens tab reuses the offers controller class and icon, and
			// differs only by the true constructor argument.
			setTabs(new ViewSwitcherTab[]{
				new ViewSwitcherTab("offers", "identityplaceholderpromotionoffer", I18N.translate("n4.applications.enforePOS.promotions.viewswitcher.offers.label"), new N4OffersCollectionViewController(false)),
				new ViewSwitcherTab("marketingtokens", "identityplaceholderpromotionoffer", I18N.translate("n4.applications.enforePOS.promotions.viewswitcher.marketingtokens.label"), new N4OffersCollectionViewController(true)),
				new ViewSwitcherTab("coupons", "identityplaceholderpromotioncouponpromotion", I18N.translate("n4.applications.enforePOS.promotions.viewswitcher.coupons.label"), new N4CouponsCollectionViewController()),
				new ViewSwitcherTab("rewards", "identityplaceholderpromotionrewardpromotion", I18N.translate("n4.applications.enforePOS.promotions.viewswitcher.reward.label"), new N4RewardsCollectionViewController()),
				new ViewSwitcherTab("loyalty", "customer", I18N.translate("n4.applications.enforePOS.promotions.viewswitcher.loyalty.label"), new N4LoyaltyProgramsCollectionViewController())
			});
		} else {
			// Same tabs as above minus marketing tokens, so offers, coupons, rewards and loyalty
			// stay in the same relative order.
			setTabs(new ViewSwitcherTab[]{
				new ViewSwitcherTab("offers", "identityplaceholderpromotionoffer", I18N.translate("n4.applications.enforePOS.promotions.viewswitcher.offers.label"), new N4OffersCollectionViewController(false)),
				new ViewSwitcherTab("coupons", "identityplaceholderpromotioncouponpromotion", I18N.translate("n4.applications.enforePOS.promotions.viewswitcher.coupons.label"), new N4CouponsCollectionViewController()),
				new ViewSwitcherTab("rewards", "identityplaceholderpromotionrewardpromotion", I18N.translate("n4.applications.enforePOS.promotions.viewswitcher.reward.label"), new N4RewardsCollectionViewController()),
				new ViewSwitcherTab("loyalty", "customer", I18N.translate("n4.applications.enforePOS.promotions.viewswitcher.loyalty.label"), new N4LoyaltyProgramsCollectionViewController())
			});
		}
	}

	@Override
	public Promise<Void, ?> setup(){
		
		// Tabs are already in place from the constructor, so setup returns a promise already
		// resolved with null.
		return Promise.when(null);
	}
}
