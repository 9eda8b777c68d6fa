/*
 * Contract a register controller offers to its helper components. It gives access to the
 * controller's action and header area, and to order-level state such as the customer, coupons,
 * rewards, sales vouchers, offers, price adjustments and the manual discount. It also covers
 * item-level values such as totals, quick-sale adds and external pricing. The interface only
 * declares methods; each implementation defines the behaviour, including when changes are applied
 * or evaluated.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.orders.ExternalPricingInformation;
import com.n4.framework.metacompany.jobs.orders.PriceAdjustmentApplication;
import com.n4.framework.metacompany.jobs.orders.SalesVoucherAdjustment;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.promotion.Offer;
import com.n4.framework.metacompany.promotion.PromotionReward;
import com.n4.framework.metacompany.resources.ModelInformation;
import com.n4.framework.metacompany.resources.ProductIdentifier;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.lots.Lot;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui.templates.sales.register.RegisterBonInlineFooterTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;

public interface N4RegisterHelperHandler
{
	ActionBase getControllerAction();

	HeaderArea getControllerHeaderArea();


	// Order header level
	boolean isRefundMode();
	void assignCustomer(EntityRef entity, boolean clear);
	EntityRef getCustomer();
	/**
	 * Applied and user-selected coupons and rewards are exposed as separate lists, each holding
	 * references to referenceable data objects.
	 */
	DataList<DORef<? extends ReferenceableDataObject>> getAppliedCoupons();
	DataList<DORef<? extends ReferenceableDataObject>> getUserSelectedCoupons();
	DataList<DORef<? extends ReferenceableDataObject>> getUserSelectedRewards();
	DataList<PDORef<SalesVoucher>> getUserSelectedSalesVouchers();
	void addCoupon(DORef<? extends ReferenceableDataObject> promotionRef);
	void updateCoupons(DataList<DORef<? extends ReferenceableDataObject>> value);
	void addReward(DORef<? extends ReferenceableDataObject> promotionRef);
	void updateRewards(DataList<DORef<? extends ReferenceableDataObject>> value);
	DataList<PromotionReward> getEarnedRewards();
	DataList<DORef<? extends ReferenceableDataObject>> getAppliedRewards();
	DataList<SalesVoucherAdjustment> getApplicableSalesVouchers();
	void addSalesVoucher(PDORef<SalesVoucher> salesVoucher);
	/**
	 * Takes the selected vouchers as a list and the revoked ones as a separate array, so an
	 * implementation receives both sets in one call.
	 */
	void updateSalesVouchers(DataList<PDORef<SalesVoucher>> selectedSalesVouchers, SalesVoucher[] revokedSalesVouchers);
	void activateOffers(Iterable<Offer> offers);
	/**
	 * Unlike the other mutators, this call and addResource return promises, so callers must chain
	 * on them to know when the addition has finished.
	 */
	Promise<Void, ?> addProductSalesVoucher(SalesVoucher salesVoucher);
	Promise<Void, ?> addResource(Resource resource, Lot lot);
	void setFooterTemplateValue(RegisterBonInlineFooterTemplateValue value);
	void updateCheckoutActions();
	String checkCouponAndVoucherPossible();
	/**
	 * Two boolean flags are passed for automatic and manual adjustments; the same pair is used by
	 * getMarkupPriceAdjustments.
	 */
	DataList<PriceAdjustmentApplication> getPriceAdjustments(boolean automatic, boolean manual);
	DataList<PriceAdjustmentApplication> getMarkupPriceAdjustments(boolean automatic, boolean manual);
	/**
	 * Markups are the first argument and discounts the second, so swapping them would apply each
	 * list as the other kind.
	 */
	void updatePriceAdjustments(DataList<PriceAdjustmentApplication> markups, DataList<PriceAdjustmentApplication> discounts);
	/**
	 * Gets the value of the manual discount.
	 */
	public Money getManualDiscount();
	/**
	 * Sets the value of the manual discount.
	 */
	public void setManualDiscount(Money amount);
	void startEvaluation();

	// Order item level
	Money getTotalFooterPriceAdjustment();
	Money getTotalDiscountedAmount();
	void handleQuickSalesItemsAdd(ModelInformation item, ProductIdentifier id);
	ExternalPricingInformation getExternalPricingInformation();
	boolean areAppliedNotificationsVisible();
}
