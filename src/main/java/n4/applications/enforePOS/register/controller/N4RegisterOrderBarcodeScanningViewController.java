/*
 * Barcode scanner screen for a register order that turns each scan into the order object it
 * affected and keeps a running tally in the header. The constructor gives the base scanner a
 * delegate whose callbacks cast the controller back to this class and forward to its private
 * methods. A scan goes to the supplied barcode handler and then through onHandleRegisterUpdate.
 * That method waits for the pending order calculation before it picks the object to list. The
 * product and other counts are shared between that method and updateHeaderValue. setup renders the
 * header once and binds it to the headerValue property.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.promotion.Coupon;
import com.n4.framework.metacompany.promotion.CouponPromotion;
import com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion;
import com.n4.framework.metacompany.promotion.Offer;
import com.n4.framework.metacompany.promotion.PreIssuedCoupon;
import com.n4.framework.metacompany.promotion.PreIssuedReward;
import com.n4.framework.metacompany.promotion.PromotionReward;
import com.n4.framework.metacompany.promotion.RewardPromotion;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.ui.controller.barcode.N4BarcodeMode;
import com.n4.framework.ui.controller.barcode.N4BarcodeResult;
import com.n4.framework.ui.controller.barcode.N4BarcodeScannerViewController;
import com.n4.framework.ui.templates.sales.register.CenteredLabelWithSublineTemplateValue;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import java.util.function.Function;

import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4RegisterOrderBarcodeScanningViewController extends N4BarcodeScannerViewController<N4Object> {

	private static final long serialVersionUID = 6468145396490311337L;

	/**
	 * Header content read through the binding created in setup; it stays null until
	 * updateHeaderValue first runs.
	 */
	private N4Object m_headerValue;
	
	/**
	 * Running header counts, both starting at zero and only ever incremented: scans that resolved
	 * to a non-line-item object, and (next field) scans that resolved to a line item.
	 */
	private int m_othersScanned;
	private int m_productsScanned;
	private N4RegisterData m_data;
	/**
	 * Optional; when null, scanned line items cannot be activated for configuration.
	 */
	private Function<LineItemCDO, Promise<Void, ?>> m_configureLineItemHandler;
	
	public N4RegisterOrderBarcodeScanningViewController(N4BarcodeMode mode, N4RegisterData data, Function<N4BarcodeResult, Promise<N4RegisterUpdateResult, ?>> barcodeHandler, Function<LineItemCDO, Promise<Void, ?>> configureLineItemHandler) {
		// The base class receives null as its second argument, plus this anonymous delegate. Each
		// callback casts the controller it gets back to this class, so the delegate only works
		// with instances of this type.
		super(mode, null, new N4BarcodeScannerDelegate<N4Object>() {

			@Override
			public Promise<N4Object, ?> onHandleBarcodeResult(N4BarcodeResult result, N4BarcodeScannerViewController<N4Object>  controller) {
				// Chains the caller's barcode handler into onHandleRegisterUpdate, so the scanner
				// lists the object that method resolves rather than the raw barcode result.
				return barcodeHandler.apply(result)
						.then((N4RegisterUpdateResult result2)->
								((N4RegisterOrderBarcodeScanningViewController)controller).onHandleRegisterUpdate(result2)
							, Promise.emptyFailureHandler())
						;
			}
			
			@Override
			public TemplateConfig<N4Object> getTemplateConfigForScannedItem(N4Object item, N4BarcodeScannerViewController<N4Object> controller){
				return N4RegisterOrderBarcodeScanningViewController.getTemplateConfigForScannedItem(item);
			}
			
			@Override
			public boolean canActivateScannedItem(N4Object item, N4BarcodeScannerViewController<N4Object> controller) {
				return ((N4RegisterOrderBarcodeScanningViewController)controller).canActivateScannedItem(item);
			}
			
			@Override
			public void handleActivateScannedItem(N4Object item, N4BarcodeScannerViewController<N4Object> controller) {
				((N4RegisterOrderBarcodeScanningViewController)controller).handleActivateScannedItem(item);
			}
		});
		this.m_data = data;
		this.m_configureLineItemHandler = configureLineItemHandler;
	}
	
	private Promise<N4Object, ?> onHandleRegisterUpdate(N4RegisterUpdateResult result) {
		// A null update means the handler resolved nothing for the code, so the scan fails with a
		// translated not-found message instead of producing an entry.
		if (result == null) {
			AsyncFailureInfo info = new AsyncFailureInfo();
			info.message = I18N.translate("n4.applications.enforePOS.register.linkResolve.code.error.notFound");
			return Promise.failure(info);
		}
		
		
		//Wait for the pending order calculation before resolving the scanned object
		return m_data.waitForCalculateOrderUpdate()
				.then((Void h)->{
					N4Object obj = null;
					// Picks one object by priority: first added line item, then first updated line
					// item, customer, promotion, pre-issued benefit, sales voucher. For example, a
					// result holding both an added item and a customer yields the added item.
					if (null != result.addLineItems && result.addLineItems.size() > 0)
						obj = result.addLineItems.get(0);
					else if (null != result.updatedLineItems && result.updatedLineItems.size() > 0)
						obj = result.updatedLineItems.get(0);
					else if (null != result.customer)
						obj = result.customer;
					else if (null != result.promotion)
						obj = result.promotion;
					else if (null != result.preIssuedBenefit) {
						// Pre-issued coupons and rewards are unwrapped to their coupon or reward
						// and returned right here, so neither counter changes for them. Any other
						// benefit kind falls through and counts as an other scan.
						if (result.preIssuedBenefit instanceof PreIssuedCoupon)
							return ((PreIssuedCoupon)result.preIssuedBenefit).getCoupon();
						else if (result.preIssuedBenefit instanceof PreIssuedReward)
							return ((PreIssuedReward)result.preIssuedBenefit).getReward();							
						
						obj = result.preIssuedBenefit;
					}
					else if (null != result.salesVoucher)
						obj = result.salesVoucher;
					
					// A line item bumps the product count and any other non-null object bumps the
					// other count. When nothing matched, obj stays null, no count changes and null
					// is returned.
					if (obj instanceof LineItemCDO) {
						m_productsScanned++;
						updateHeaderValue();
					}
					else if (null != obj) {
						m_othersScanned++;
						updateHeaderValue();
					}
					
					
					return obj;
					}, Promise.emptyFailureHandler());
		
	}
	
	/**
	 * Maps a scanned object to a template name by checking types in order, and the first match
	 * wins. Null input and unmatched types both yield null. Pre-issued coupons and rewards reuse
	 * the coupon and reward templates, and loyalty programs, offers and reward promotions all use
	 * the Collection template.
	 */
	private static TemplateConfig<N4Object> getTemplateConfigForScannedItem(N4Object item) {
		if (item == null) {
			return null;
		}

		if (item instanceof LineItemCDO) {
			return new TemplateConfig<N4Object>("RegisterBarcodeScannerSalesItem");
		}
		
		if (item instanceof SalesVoucher) {
			return new TemplateConfig<N4Object>("RegisterBarcodeScannerSalesVoucher");
		}
		
		if (item instanceof PromotionReward) {
			return new TemplateConfig<N4Object>("RegisterBarcodeScannerReward");
		}
		
		if (item instanceof Coupon || item instanceof CouponPromotion) {
			return new TemplateConfig<N4Object>("RegisterBarcodeScannerCoupon");
		}
		
		if (item instanceof LoyaltyProgramPromotion || item instanceof Offer || item instanceof RewardPromotion) {
			return new TemplateConfig<N4Object>("Collection");
		}
		
		if (item instanceof PreIssuedCoupon) {
			return new TemplateConfig<>("RegisterBarcodeScannerCoupon");
		}
		
		if (item instanceof PreIssuedReward) {
			return new TemplateConfig<>("RegisterBarcodeScannerReward");
		}
		
		// Checked last, so an object matching any earlier type never gets this template.
		if (item instanceof EntityRef) {
			return new TemplateConfig<>("RegisterBarcodeScannerCustomer");
		}
		
		return null;
	}
	
	/**
	 * Only line items can be opened, and only when a configure handler was supplied;
	 * handleActivateScannedItem repeats both checks.
	 */
	private boolean canActivateScannedItem(N4Object item) {
		return m_configureLineItemHandler != null && item instanceof LineItemCDO;
	}
	
	private void handleActivateScannedItem(N4Object item) {
		if (item instanceof LineItemCDO && m_configureLineItemHandler != null) { 
			// Casts the item, which the check above guarantees is a line item, and calls the
			// configure handler inside asyncUI.execute.
			asyncUI.execute(() -> m_configureLineItemHandler.apply((LineItemCDO)item), null);
		}
	}
	
	private void updateHeaderValue() {
		// Builds a fresh value on each call, with the product count as the main text and the other
		// count as the subline. For example, after two products and one customer it shows 2 and 1.
		CenteredLabelWithSublineTemplateValue value = new CenteredLabelWithSublineTemplateValue();
		
		value.setText(I18N.translateWithParams("n4.ui.sharedappcomponents.resources.controller.barcodeScanViewController.productsScanned", I18N.asParameterMap("count", m_productsScanned)));
		value.setSubline(I18N.translateWithParams("n4.ui.sharedappcomponents.resources.controller.barcodeScanViewController.otherScanned", I18N.asParameterMap("count", m_othersScanned)));
		
		setHeaderValue(value);
		
	}
	
	public void setHeaderValue(N4Object value) {
		// The property name must match the "headerValue" binding made in setup; the lambda stores
		// the new value when checkAndSetChangedValue applies it.
		checkAndSetChangedValue("headerValue", m_headerValue, value, (a)->m_headerValue = value);
	}
	
	public N4Object getHeaderValue() {
		return m_headerValue;
	}

	@Override
	public Promise<Void, ?> setup() {
		// Fills the header before it is bound, so the first display shows zero counts instead of a
		// null value.
		updateHeaderValue();
    	
		Header<N4Object> header = new Header<>();
		header.value = Bindings.bind(this, "headerValue");
		// Anonymous delegate with no overrides.
		header.delegate = new HeaderDelegate<Header<N4Object>, N4Object>() {
			
		};
		// The header is installed before super.setup runs, and this method returns that call's
		// promise.
		getHeaderArea().setHeader(header);
		return super.setup();
	}
	
}
