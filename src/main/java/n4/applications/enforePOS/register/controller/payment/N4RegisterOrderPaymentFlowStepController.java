/*
 * Base for each step of the register's guided payment flow: it holds the step index, the shared
 * register data and the flow object m_flowCDO, and supplies default hooks that step subclasses
 * override. On setup it picks the cash device, first from the staff member's role and then from
 * the register, and records whether drawer use is on; that flag later decides whether the drawer
 * is opened or polled and what updateCashGuard hands to the register data. When an amount field of
 * m_flowCDO changes, handleFlowDataChanged routes to one recalculation that keeps charge amount,
 * tip, given amount and requested change consistent for the selected payment method. Abort paths
 * ask the user to confirm before leaving a step once cash has been paid. Drawer calls build a new
 * service client per call, whose callback forwards the open state to an optional consumer.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.factory.N4CashRegisterServiceCallback;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.ledger.CashContainerType;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.Money;
import com.n4.framework.organization.devices.CashDrawerService;
import com.n4.framework.organization.devices.CashDeviceService;
import com.n4.framework.organization.devices.CashGuardService;
import com.n4.framework.servicemessage.deviceservice.N4CashGuardServiceClient;
import com.n4.framework.servicemessage.deviceservice.N4CashRegisterServiceClient;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.desktop.N4ScreenView;

import java.util.function.Consumer;

import n4.applications.enforePOS.register.data.N4RegisterData;

public abstract class N4RegisterOrderPaymentFlowStepController extends GuidedFlowStepController {

	/**
	 * Step index values passed to the constructor and returned by getStepIndex; each constant is a
	 * distinct number from 1 to 20.
	 */
	public static final int STEP_ACCOUNT_AMOUNT = 1;
	public static final int STEP_SALESVOUCHER_AMOUNT = 2;
	public static final int STEP_TIP_AMOUNT = 3;
	public static final int STEP_TYPE_OF_REFUND = 4;
	public static final int STEP_PAYMENT_OPTION = 5;
	public static final int STEP_CHANGE_PAYMENT_INVOICES = 6;
	public static final int STEP_CHANGE_PAYMENT = 7;
	public static final int STEP_PAYMENT = 8;
	public static final int STEP_CASH_GUARD = 9;
	public static final int STEP_REFUND_CASH = 10;
	public static final int STEP_PAYPAD = 11;
	public static final int STEP_REFUND_PAYPAD = 12;
	public static final int STEP_ZVT = 13;
	public static final int STEP_REFUND_ZVT = 14;
	public static final int STEP_REFUND_BANK_ACCOUNT = 15;
	public static final int STEP_SELECT_BANK_ACCOUNT = 16;
	public static final int STEP_SELECT_GIFTCARD = 17;
	public static final int STEP_LINK_PREPRINTED_GIFTCARD = 18;
	public static final int STEP_SCAN_GIFTCARD_VOUCHER_ID = 19;
	public static final int STEP_RECEIPT_OPTIONS = 20;

	private static final long serialVersionUID = 5867256718138398724L;

	private int m_stepIndex;
	protected N4RegisterData m_data;
	protected N4RegisterPaymentFlowCDO m_flowCDO;
	protected CashGuardService m_cashGuardServiceIDO;
	private CashDrawerService m_cashDrawerIDO;
	/**
	 * Set only by setup; gates openCashRegister and checkCashRegisterStatus and decides whether
	 * updateCashGuard passes the guard service or null.
	 */
	private boolean m_useCashDrawer;
	/**
	 * Raised by each recalculation method while it writes into m_flowCDO, so handleFlowDataChanged
	 * drops change events that arrive during those writes instead of recalculating again.
	 */
	protected boolean m_ignoreChanges;

	protected N4RegisterOrderPaymentFlowStepController(int stepIndex, N4RegisterData data, N4RegisterPaymentFlowCDO flowCDO) {
		super();
		m_stepIndex = stepIndex;
		m_data = data;
		m_flowCDO = flowCDO;
	}

	@Override
	public Promise<Void, ?> setup() {
		// Same refresh flags as resume, so the UI is refreshed both on first entry and on return
		// to the step.
		getOrderPaymewntGuidedFlowController().refreshUI(false, true, true, false);

		//Determine relevant cashguard
		m_useCashDrawer = false;
		// Flow type 3 skips the device lookup entirely and falls through to the reset below.
		if(m_flowCDO.paymentFlowType != 3) {
			IDORef<Device2, ? extends CashDeviceService> cashGuard = null;
			// The staff role's drawer wins; the register's own drawer is only the fallback when
			// there is no staff member or the role names none.
			if (m_flowCDO.staffMember != null){
				cashGuard = m_flowCDO.staffMember.getStaffRole().getCashDrawer();
			}
			if (cashGuard == null){
				cashGuard = m_data.cashRegisterService.getCashDrawer();
			}
			if (cashGuard != null) {
				// The returned promise resolves once the device and, where needed, the cash
				// account have been fetched; failures go to Promise.emptyFailureHandler().
				Promise<Void, ?> setupPromise = cashGuard.getOrFetchObject().then(device -> {
					PersistableDataObject parent = device.getParentPDO();
					// A deactivated parent device turns drawer use off before the device type is
					// checked, and both service fields keep whatever values they had.
					if (parent instanceof Device2){
						Device2 deviceD = (Device2) parent;
						if (Boolean.TRUE.equals(deviceD.getDeactivated())){
							// device is deactivated so no cashdrawer available
							m_useCashDrawer = false;
							return null;
						}
					}
					if (device instanceof CashDrawerService) {
						m_cashDrawerIDO = (CashDrawerService) device;
						// Called while m_useCashDrawer is still false, so the register data
						// receives null here; the account check below may turn drawer use on
						// afterwards without calling updateCashGuard again.
						updateCashGuard(null);
						if (m_flowCDO.cashAccountRef != null) {
							return m_flowCDO.cashAccountRef.getOrFetchObject().then(cashAccount -> {
								CashContainerType ledgerAccountType = cashAccount.getContainerType();
								// Only an account with no container type, NONE or CASH_DRAWER
								// enables drawer use; any other container type leaves it false.
								if (ledgerAccountType == null || ledgerAccountType == CashContainerType.NONE || ledgerAccountType == CashContainerType.CASH_DRAWER) {
									// leerer Kassenbereich dann verwende die Kasse
									m_useCashDrawer = true;
								}
								return null;
							}, Promise.emptyFailureHandler());
						}
					} else if (device instanceof CashGuardService) {
						m_cashGuardServiceIDO = (CashGuardService) device;
						if (m_flowCDO.cashAccountRef != null) {
							return m_flowCDO.cashAccountRef.getOrFetchObject().then(cashAccount -> {
								CashContainerType ledgerAccountType = cashAccount.getContainerType();
								if (ledgerAccountType == null || ledgerAccountType == CashContainerType.NONE || ledgerAccountType == CashContainerType.CASH_DRAWER) {
									// leerer Kassenbereich dann verwende die Kasse
									m_useCashDrawer = true;
									// Unlike the drawer branch, the guard is pushed only after
									// m_useCashDrawer is true, so the register data receives
									// m_cashGuardServiceIDO.
									updateCashGuard(null);
								}
								return null;
							}, Promise.emptyFailureHandler());
						}
					} 
					// Reached only when there is no cash account reference or the device is
					// neither service type, because the nested account checks above return before
					// this line.
					m_useCashDrawer = false;
					return null;
				}, Promise.emptyFailureHandler());
				return setupPromise;
			}
		}
		// Flow type 3 or no drawer reference at all: both services are cleared so later drawer
		// calls are skipped and updateCashGuard passes null.
		m_cashDrawerIDO = null;
		m_cashGuardServiceIDO = null;
		m_useCashDrawer = false;
		updateCashGuard(null);
		return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> resume() {
		getOrderPaymewntGuidedFlowController().refreshUI(false, true, true, false);
		return super.resume();
	}

	@Override
	public Promise<Void, ?> suspend() {
		return super.suspend();
	}

	/**
	 * Resolves true when the step may be left: at once if no cash has been paid, otherwise only
	 * when the user picks yes; unlike handleAbortCashPayment it leaves payCashDone unchanged.
	 */
	public Promise<Boolean, ?> abort() {
		if(m_flowCDO.payCashDone) {
			PopupAlert alert = com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert.createWithMessage(I18N.translate("n4.applications.enforePOS.register.payment.flow.back.cash.message"), //$NON-NLS-1$
			PopupAlertActions.impl_getActions(null,
											  I18N.translate("n4.applications.enforePOS.register.payment.flow.back.cash.message.no"), "no", null,  //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
											  I18N.translate("n4.applications.enforePOS.register.payment.flow.back.cash.message.yes"), "yes")); //$NON-NLS-1$ //$NON-NLS-2$
			return alert.present(getAction()).then(s -> {
				if("yes".equals(s)) {
					return true;
				}
				return false;
			}, Promise.emptyFailureHandler());
		}
		return Promise.when(true);
	}

	/**
	 *  update the current cashguard; the cashguard is only passed on when the cash drawer is used
	 */
	protected void updateCashGuard(N4CashGuardServiceClient.N4CashGuardCallback<Void> callback) {
		m_data.updateCashGuard(m_useCashDrawer ? m_cashGuardServiceIDO : null, callback);
	}

	public int getStepIndex() {
		return m_stepIndex;
	}

	/**
	 * Empty default; subclasses override it to react to changes of the flow object.
	 */
	public void onFlowDataChanged(ChangeEvent event) {
	}
	
	/**
	 * Public entry that forwards to the protected hook handlePaymentTransactionChanged, which is
	 * empty here.
	 */
	public void notifyPaymentTransactionChanged() {
		handlePaymentTransactionChanged();
	}
	
	protected void handlePaymentTransactionChanged(){
		
	}
	
	public void onHandleCashDrawerStatus(Boolean isCashDrawerOpen) {
	}

	/**
	 * Header clicks are off by default; this pairs with onHeaderClick, which does nothing unless
	 * overridden.
	 */
	public boolean canHeaderClick() {
		return false;
	}

	public void onHeaderClick() {
	}

	/**
	 * Same yes/no prompt as abort, but a yes also clears payCashDone so the flow no longer counts
	 * the cash as paid.
	 */
	protected Promise<Boolean, ?> handleAbortCashPayment(){
		return com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert.createWithMessage(I18N.translate("n4.applications.enforePOS.register.payment.flow.back.cash.message"), //$NON-NLS-1$
		PopupAlertActions.impl_getActions(null,
										  I18N.translate("n4.applications.enforePOS.register.payment.flow.back.cash.message.no"), "no", null,  //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
										  I18N.translate("n4.applications.enforePOS.register.payment.flow.back.cash.message.yes"), "yes")).present(getAction()).then(s -> { //$NON-NLS-1$ //$NON-NLS-2$
			if("yes".equals(s)) { //$NON-NLS-1$
				m_flowCDO.payCashDone = false;
				return true;
			}
			return false;
		}, Promise.emptyFailureHandler());
	}

	public void onCustomAction(GuidedFlowNavigationAction action) {
		if("cash_abort".equals(action.identifier)) {
			// In this case no confirmation is asked and resetCashPayment is not called.
			if(m_flowCDO.hasCashTipStep && this instanceof N4RegisterOrderPaymentFlowReceiptOptionsStep) {
				// with a cash tip step the receipt options step only goes back one step
				getGuidedFlowController().previousStep();
			}else{
				// Only a confirmed yes resets the cash payment, and the reset runs before
				// previousStep; any other answer stays on the step.
				handleAbortCashPayment().then(abort->{
					if(Boolean.TRUE.equals(abort)) {
							getOrderPaymewntGuidedFlowController().resetCashPayment();
							getGuidedFlowController().previousStep();
						}
						return false;
				}, Promise.emptyFailureHandler());
			}
		}
	}

	/**
	 * Both navigation directions stay enabled unless a step overrides these.
	 */
	public boolean nextEnabled() {
		return true;
	}

	public boolean backEnabled() {
		return true;
	}

	public void updateActionsForStep(GuidedFlowNavigationActions actions) {
	}

	public void onUpdateCustomerDisplay() {
	}

	/**
	 * Casts the framework's flow controller, so it throws ClassCastException if the step is hosted
	 * by any other controller type.
	 */
	public N4RegisterOrderPaymentFlow getOrderPaymewntGuidedFlowController() {
		return (N4RegisterOrderPaymentFlow) super.getGuidedFlowController();
	}
	
	/**
	 * Central place to do calculations for change, tip, charge amount
	 */
	protected void handleFlowDataChanged(ChangeEvent event){
		if(m_ignoreChanges) {
			return;
		}
		// A given-amount change counts as a charge change for every method except CASH_GUARD,
		// which has its own given-amount logic.
		if (StringHelper.equals(event.selector, "chargeAmount")||(StringHelper.equals(event.selector, "givenAmount") && m_flowCDO.getSelectedPaymentMethod() != N4PaymentMethodType.CASH_GUARD)) {
			updateValuesAfterChargeAmountChange();
		} else if (StringHelper.equals(event.selector, "givenAmount")) {
			updateValuesAfterGivenAmountChange();
		} else if (StringHelper.equals(event.selector, "requestedChange")) {
			updateValuesAfterRequestedChangeChange();
		} else if (StringHelper.equals(event.selector, "tip")) {
			updateValuesAfterRequestedTipChange();
		}
	}
	
	/**
	 * Charge becomes due plus tip; for due 20 and tip 2 the charge is 22. With cash guard and 50
	 * given the change is 28; with cash and only 20 given, given is raised to 22 and change is 0.
	 */
	public void updateValuesAfterRequestedTipChange() {
		m_ignoreChanges = true;
		Money tip = m_flowCDO.getTip();
		Money charge = m_flowCDO.getDueAmount();
		Money newChargeAmount = Money.addTo(tip, charge);
		if(tip == null){
			tip = m_data.zeroMoney;
		}
		if(charge == null){
			charge = m_data.zeroMoney;
		}
		// A null sum falls back to zero money, so the charge amount is never cleared here.
		if(newChargeAmount == null){
			newChargeAmount = m_data.zeroMoney ;
		}
		m_flowCDO.setChargeAmount(newChargeAmount);
		if (m_flowCDO.getSelectedPaymentMethod() == N4PaymentMethodType.CASH_GUARD) {
			// CashGuard
			Money givenAmount = m_flowCDO.getGivenAmount();
			if (givenAmount != null) {
				Money requestedChange = givenAmount.subtract(newChargeAmount);
				// Under cash guard an underpayment clears the requested change instead of storing
				// zero.
				if (requestedChange.isNegative()) {
					m_flowCDO.setRequestedChange(null);
				} else {
					m_flowCDO.setRequestedChange(requestedChange);
				}
			}
		} else if (m_flowCDO.getSelectedPaymentMethod() == N4PaymentMethodType.VOUCHER) {
			Money valueBalance = m_flowCDO.getSalesVoucher().getValueBalance();
			// A voucher cannot cover more than its balance: the charge is capped at the balance
			// and the tip shrinks to balance minus due, so balance 21, due 20 and charge 22 give
			// charge 21 and tip 1.
			if (valueBalance.subtract(newChargeAmount).isNegative()) {
				m_flowCDO.setChargeAmount(valueBalance);
				m_flowCDO.setTip(valueBalance.subtract(m_flowCDO.getDueAmount()));
			}
		} else if (m_flowCDO.getSelectedPaymentMethod() == N4PaymentMethodType.CASH) {
			// cash
			Money givenAmount = m_flowCDO.getGivenAmount();
			if (givenAmount != null) {
				Money requestedChange = givenAmount.subtract(newChargeAmount);
				// For cash an underpayment raises the given amount to the charge, so the change
				// never goes negative.
				if (requestedChange.isNegative()) {
					requestedChange = m_data.zeroMoney;
					m_flowCDO.setGivenAmount(newChargeAmount);
				}
				m_flowCDO.setRequestedChange(requestedChange);
			}
		}
		m_ignoreChanges = false;
	}

	/**
	 * The tip follows the charge as charge minus due. For cash with due 20, charge 25 and given 30
	 * this gives change 5 and tip 5; a given of 22 is raised to 25 with change 0.
	 */
	private void updateValuesAfterChargeAmountChange() {
		m_ignoreChanges = true;
		if (m_flowCDO.getSelectedPaymentMethod() == N4PaymentMethodType.CASH_GUARD) {
			// CashGuard
			Money givenAmount = m_flowCDO.getGivenAmount();
			if (givenAmount != null) {
				Money chargeAmount = m_flowCDO.getChargeAmount();
				Money dueAmount = m_flowCDO.getDueAmount();
				// Per the relation stated in updateValuesAfterRequestedChangeChange,
				// subtractFrom(a, b) yields b minus a, so this is charge minus due; a charge below
				// due clears the tip and leaves the requested change untouched.
				Money newTip  = chargeAmount != null ? Money.subtractFrom(dueAmount, chargeAmount) : null;
				if (newTip == null || newTip.isNegative()){
					m_flowCDO.setTip(null);
				}else{
					m_flowCDO.setTip(newTip);
					Money change = Money.subtractFrom(chargeAmount, givenAmount);
					if (change == null || change.isNegative()){
						m_flowCDO.setRequestedChange(null);
					} else {
						m_flowCDO.setRequestedChange(change);		
					}
				}
			}
		} else {
			Money chargeAmount = m_flowCDO.getChargeAmount();

			if(chargeAmount == null){
				chargeAmount = m_data.zeroMoney;
			}
			if (m_flowCDO.getSelectedPaymentMethod() == N4PaymentMethodType.VOUCHER) {
				Money valueBalance = m_flowCDO.getSalesVoucher().getValueBalance();
				if (valueBalance.subtract(chargeAmount).isNegative()) {
					m_flowCDO.setChargeAmount(valueBalance);
					m_flowCDO.setTip(valueBalance.subtract(m_flowCDO.getDueAmount()));
				}
			} else if (m_flowCDO.getSelectedPaymentMethod() == N4PaymentMethodType.CASH) {
				// cash
				Money givenAmount = m_flowCDO.getGivenAmount();
				if (givenAmount != null) {
					Money requestedChange = givenAmount.subtract(chargeAmount);
					if (requestedChange.isNegative()) {
						requestedChange = m_data.zeroMoney;
						m_flowCDO.setGivenAmount(chargeAmount);
					}
					m_flowCDO.setRequestedChange(requestedChange);
				}
			}
			
			Money dueAmount = m_flowCDO.getDueAmount();
            if (dueAmount == null){
                dueAmount = m_data.zeroMoney;
            }
			// Runs for every method except cash guard, after the method-specific step, using the
			// local charge amount, which is zero if it was null.
			Money tip = chargeAmount.subtract(dueAmount );
			m_flowCDO.setTip(tip);
		} 
		m_ignoreChanges = false;
	}

	/**
	 * for CashGuard
	 */
	private void updateValuesAfterGivenAmountChange() {
		m_ignoreChanges = true;
		if (m_flowCDO.getSelectedPaymentMethod() == N4PaymentMethodType.CASH_GUARD) {
			// CashGuard
			Money givenAmount = m_flowCDO.getGivenAmount();
			if (givenAmount != null) {
				// Charge is rebuilt from due plus tip and change is given minus charge; due 20,
				// tip 1 and given 25 give charge 21 and change 4, while given 15 clears the
				// change.
				Money newChargeAmount = Money.addTo(m_flowCDO.getDueAmount(),m_flowCDO.getTip());
				Money requestedChange = Money.subtractFrom(newChargeAmount, givenAmount);
				m_flowCDO.setGivenAmount(givenAmount);
				if (requestedChange.isNegative()) {
					m_flowCDO.setRequestedChange(null);
				} else {
					m_flowCDO.setRequestedChange(requestedChange);
				}
				m_flowCDO.setChargeAmount(newChargeAmount);
			}
		}
		m_ignoreChanges = false;
	}

	/**
	 * Requested change drives the other values: under cash guard the tip absorbs it, under cash
	 * the charge becomes given minus change; a null change counts as zero.
	 */
	private void updateValuesAfterRequestedChangeChange() {
		m_ignoreChanges = true;
		Money requestedChange = m_flowCDO.getRequestedChange();
		if (requestedChange == null) {
			requestedChange = m_data.zeroMoney;
		}
		if (m_flowCDO.getSelectedPaymentMethod() == N4PaymentMethodType.CASH_GUARD) {
			// CashGuard
			// calculate new tip
			Money givenAmount = m_flowCDO.getGivenAmount();
			if (givenAmount != null) {
				// givenAmount - dueBalance - tip == requestedChange

				Money dueAmount = m_flowCDO.getDueAmount();
				// For given 50, due 42 and requested change 5 this gives tip 3 and charge 45.
				Money newTip = Money.subtractFrom(requestedChange, //
					Money.subtractFrom(dueAmount, givenAmount));
				m_flowCDO.setTip(newTip);
				// newChargeAmount must be calculated after newTip is set
				Money newChargeAmount = Money.addTo(dueAmount, newTip);
				m_flowCDO.setChargeAmount(newChargeAmount);
			}
		} else if (m_flowCDO.getSelectedPaymentMethod() == N4PaymentMethodType.CASH) {
			// cash
			// calculate new charge amount
			Money givenAmount = m_flowCDO.getGivenAmount();
			if (givenAmount != null) {
				// givenAmount - requestedChange = newChargeAmount
				Money newChargeAmount = givenAmount.subtract(requestedChange);
				m_flowCDO.setChargeAmount(newChargeAmount);

				// calculate new tip
				Money dueAmount = m_flowCDO.getDueAmount();
	            if (dueAmount == null){
	                dueAmount = m_data.zeroMoney;
	            }
	            Money newTip = newChargeAmount.subtract(dueAmount);
				m_flowCDO.setTip(newTip);
			}
		}
		m_ignoreChanges = false;
	}

	/**
	 * Customer display support is off for flow types 3, 7 and 8 and on for every other type.
	 */
	protected boolean hasFlowCustomerDisplaySupport() {
		return (m_flowCDO.paymentFlowType != 3
				&& m_flowCDO.paymentFlowType != 7
				&& m_flowCDO.paymentFlowType != 8);
	}
	
	/**
	 * Call cash register device service to open cash register.
	 */
	protected void openCashRegister(){
		// The flag is set even when drawer use is off, so the flow records an open request
		// regardless of hardware.
		m_flowCDO.cashDrawerWasOpen = true;
		if(m_useCashDrawer) {
			// The device's answer is routed to onHandleCashDrawerStatus, which subclasses
			// override.
			openCashRegister(m_cashDrawerIDO, b->this.onHandleCashDrawerStatus(b));
		}
	}
	
	/**
	 * Call cash register device service to check if cash register is open
	 */
	protected void checkCashRegisterStatus(){
		// With drawer use off no status request is sent and onHandleCashDrawerStatus is not
		// called.
		if(m_useCashDrawer) {
			checkCashRegisterStatus(m_cashDrawerIDO, b->this.onHandleCashDrawerStatus(b));
		}
	}
	
	/**
	 * Call cash register device service to open cash register.
	 */
	public static final void openCashRegister(CashDrawerService cashDrawerService){
		// Variant with no consumer; CashRegisterCallback ignores the result when its consumer is
		// null.
		openCashRegister(cashDrawerService, null);
	}
	
	public static final void openCashRegister(CashDrawerService cashDrawerService, Consumer<Boolean> isCashDrawerOpen){
		// A new client and callback are built per call; any exception is logged and not rethrown,
		// so callers get no sign of failure.
		try {
			N4CashRegisterServiceClient client = new N4CashRegisterServiceClient(cashDrawerService);
			CashRegisterCallback callback = new CashRegisterCallback(isCashDrawerOpen);
			client.openCashRegister(callback);
		}
		catch (Exception e) {
			N4Log.wtf("openCashRegister", e);
		}
	}

	/**
	 * Call cash register device service to check if cash register is open
	 */
	public static final void checkCashRegisterStatus(CashDrawerService service, Consumer<Boolean> isCashDrawerOpen){
		// Same pattern as openCashRegister; the result reaches the consumer through
		// setCashRegisterOpen.
		try {
			N4CashRegisterServiceClient client = new N4CashRegisterServiceClient(service);
			CashRegisterCallback callback = new CashRegisterCallback(isCashDrawerOpen);
			client.checkCashRegisterStatus(callback);
		}
		catch (Exception e) {
			N4Log.wtf("openCashRegister", e);
		}
	}
	
	/**
	 * Adapts the service callback to a Consumer; it is bound to the global screen view, and a null
	 * consumer is allowed.
	 */
	private final static class CashRegisterCallback extends N4CashRegisterServiceCallback {
		private Consumer<Boolean> m_callback;
		
		CashRegisterCallback(Consumer<Boolean> callback) {
			super(N4ScreenView.getGlobalScreenView());
			m_callback = callback;
		}
		
		@Override
		public void setCashRegisterOpen(Boolean isOpen) {
			if(m_callback != null) {
				m_callback.accept(isOpen);
			}
		}
		
		/**
		 * Exceptions reported through this callback are neither shown nor forwarded.
		 */
		@Override
		public void showException(Exception e) {
		}
	}
}
