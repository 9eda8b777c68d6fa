/*
 * Drives a register payment dialog as a guided flow. The constructors record the flow type, the
 * order or income transaction and the completion handler, and setup prepares the
 * N4RegisterPaymentFlowCDO that every step reads and writes. internalNextStep picks each next step
 * from the previous step's index and the payment method stored in that CDO. getActionsForStep maps
 * the same indices to back, cancel, next and complete buttons. Changes to the CDO reach onChanged,
 * which forwards them to the current step and batches header, footer, customer display and action
 * refreshes through refreshUI. Completing and aborting both run through handleCompleteAbort, which
 * waits on the CDO's persist promise, records or cancels the payment, and then disposes the CDO.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.event.PropertyChangeEvent;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4SystemIntegration;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.devices.printing.PrintJob;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderAddress;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.orders.SalesVoucherAdjustment;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.IncomeTransactionHelper;
import com.n4.framework.metacompany.ledger.IncomeTransactionType;
import com.n4.framework.metacompany.ledger.Payment;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.PaymentItem;
import com.n4.framework.metacompany.ledger.PaymentRequestData;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.promotion.PromotionReward;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.ui.controller.printing.N4PrintingHelper;
import com.n4.framework.ui.controller.printing.N4SendOrPrintHelper;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.RegisterPaymentHeaderTemplateValue;
import com.n4.framework.ui.templates.TripleLineTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActionType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.headerandfooter.FooterArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderActionDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import n4.applications.enforePOS.register.controller.invoicing.N4PaymentInfo;
import n4.applications.enforePOS.register.controller.settlement.N4RegisterInvoice;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * The class is its own step-activation listener: init adds it to onStepActivated, so onEvent runs
 * whenever a step becomes current, and only after that first call does refreshUI do any work.
 */
public class N4RegisterOrderPaymentFlow extends GuidedFlowController
		implements EventDelegateHandler2<GuidedFlowController, GuidedFlowStepController, UIEventCause> {

	private static final long serialVersionUID = -909179059807709048L;

	/**
	 * Header templates that the print-invoice header delegate returns for a plain Order value: one
	 * for sales estimates, one for credit memos, and the order header for every other order type.
	 */
	private static final TemplateConfig<N4Object> TEMPLATE_ID_SALES_ORDER_HEADER = new TemplateConfig<>(
			"SalesOrderHeader");
	private static final TemplateConfig<N4Object> TEMPLATE_ID_SALES_OFFER_HEADER = new TemplateConfig<>(
			"SalesOfferHeader");
	private static final TemplateConfig<N4Object> TEMPLATE_ID_SALES_CREDIT_MEMO_HEADER = new TemplateConfig<>(
			"SalesCreditMemoHeader");

	/**
	 * Flow type codes. One of them is stored in m_type and selects the first step, the back-button
	 * threshold, the header text and the abort clean-up; the copy constructor passes it on to a
	 * follow-up flow.
	 */
	public static final int PAYMENT_FLOW_TYPE_CHECKOUT = 1;

	public static final int PAYMENT_FLOW_TYPE_PAY_INVOICE = 2;

	/**
	 * Printing flows skip the header, footer and customer-display refresh, never enable back, and
	 * complete through completeHistoryProcess rather than through the persist chain.
	 */
	public static final int PAYMENT_FLOW_TYPE_PRINT_INVOICE = 3;

	public static final int PAYMENT_FLOW_TYPE_ACCOUNT_CHARGE = 4;

	public static final int PAYMENT_FLOW_TYPE_ACCOUNT_PAY_OUT = 5;

	public static final int PAYMENT_FLOW_TYPE_CHANGE_PAYMENT = 6;

	public static final int PAYMENT_FLOW_TYPE_ADD_TIP = 7;

	/**
	 * Only the constructor taking a PaymentTransaction uses this type; setup and internalNextStep
	 * then expect m_paymentTransaction and the CDO's paymentRequest to be set.
	 */
	public static final int PAYMENT_FLOW_TYPE_RESOLVE_PAYMENT = 8;

	/**
	 * Register-wide data: localized button labels, zeroMoney used as the fallback for every null
	 * amount, the customer display and cash guard handles, and the register's current order.
	 */
	private N4RegisterData m_data;

	private int m_type;

	/**
	 * Order passed to preSetupPaymentFlow. It is null for account charge and pay-out flows built
	 * with the first constructor and for flows built around an income transaction.
	 */
	private OrderCDO m_orderCDO;

	/**
	 * State shared with every step. init creates a fresh instance per flow, and
	 * handleCompleteAbort disposes it at the end of a completed or accepted abort path.
	 */
	private N4RegisterPaymentFlowCDO m_flowCDO;

	/**
	 * Created on the first header update that needs it and then reused, so later updates only
	 * change its title, subtitle and amount before it is bound into a new Header.
	 */
	private RegisterPaymentHeaderTemplateValue m_headerTemplateValue;

	/**
	 * Allows at most one posted refresh at a time. It stays false until setup's preload succeeds,
	 * is cleared when refreshUI posts a callback, and is set again once that callback runs.
	 */
	private boolean m_needUpdate;

	/**
	 * Set in dispose. Refresh callbacks and header updates that arrive afterwards return without
	 * touching the UI.
	 */
	private boolean m_disposed;

	/**
	 * False until the first onEvent call. Until then refreshUI ignores every request, including
	 * the one made from resume.
	 */
	private boolean m_updateNecessary;

	/**
	 * The three flags below record which refresh work is pending. refreshUI(boolean...) only ever
	 * sets them, and the private refreshUI clears each one after doing its work.
	 */
	private boolean m_updateCustomerDisplay;

	private boolean m_updateHeaderFooter;

	private boolean m_invalidateActions;

	private IncomeTransaction m_incomeTransaction;

	/**
	 * Kept from step 7 so that the refund steps reached afterwards (cases 10, 12, 14 and 15) can
	 * continue with the new payment through getNextStepForChangePayment.
	 */
	private N4RegisterOrderPaymentFlowChangePaymentStep m_changePaymentStep;

	/**
	 * Called with the CDO after handlePaymentOrRefund on completion, and on a checkout abort after
	 * cash was taken. Its TRUE result is required before a follow-up partial-payment flow opens.
	 */
	private Function<N4RegisterPaymentFlowCDO, Promise<Boolean, ?>> m_completeHandler;

	/**
	 * Posted from dispose and given m_wasCanceled, so the owner learns whether the flow ended by
	 * cancel.
	 */
	private Consumer<Boolean> m_onCompletionCallback;

	/**
	 * Most recently created payment options step; resetCashPayment forwards only to this instance.
	 */
	private N4RegisterOrderPaymentFlowPaymentOptionsStep m_paymentOptionsStep;

	/**
	 * Applied to the CDO in setup, so it only takes effect when set before setup runs.
	 */
	private ContactBase m_customer;

	/**
	 * Set by handleAbortFlow. Cleared again when a cancel on the receipt step after a successful
	 * cash guard, ZVT or donner payment is turned into a completion.
	 */
	private boolean m_wasCanceled;

	/**
	 * Set only by the resolve constructor; setup reads it for RESOLVE_PAYMENT flows.
	 */
	private PaymentTransaction m_paymentTransaction;

	/**
	 * Account charge and pay-out flows start without an order; every other type uses the
	 * register's current order. reevaluate is passed as true.
	 */
	public N4RegisterOrderPaymentFlow(N4RegisterData data, int type,
			Function<N4RegisterPaymentFlowCDO, Promise<Boolean, ?>> completeHandler) {
		init(data, type,
				type == PAYMENT_FLOW_TYPE_ACCOUNT_CHARGE || type == PAYMENT_FLOW_TYPE_ACCOUNT_PAY_OUT
						? null
						: data.data.getOrder(),
				null, null, true, null, null, null, completeHandler);
	}

	/**
	 * A null order falls back to the register's current order, so m_orderCDO is only null here if
	 * the register has none.
	 */
	public N4RegisterOrderPaymentFlow(N4RegisterData data, int type, OrderCDO order,
			Function<N4RegisterPaymentFlowCDO, Promise<Boolean, ?>> completeHandler) {
		init(data, type, order != null ? order : data.data.getOrder(), null, null, true, null, null, null,
				completeHandler);
	}

	/**
	 * Starts from an income transaction rather than an order and seeds the CDO with the payment to
	 * refund, the reevaluate flag, the vouchers, the earned rewards and any orders already loaded.
	 */
	public N4RegisterOrderPaymentFlow(N4RegisterData data, int type, IncomeTransaction incomeTransaction,
			Payment paymentToRefund, boolean reevaluate, DataList<SalesVoucherAdjustment> applicableSalesVouchers,
			DataList<PromotionReward> earnedRewards, Iterable<Order> loadedOrders,
			Function<N4RegisterPaymentFlowCDO, Promise<Boolean, ?>> completeHandler) {
		init(data, type, null, incomeTransaction, paymentToRefund, reevaluate, applicableSalesVouchers, earnedRewards,
				loadedOrders, completeHandler);
	}

	/**
	 * Built without a complete handler, so completion resolves TRUE once handlePaymentOrRefund
	 * finishes, and no partial-payment prompt result can open a follow-up flow.
	 */
	public N4RegisterOrderPaymentFlow(N4RegisterData data, int type, IncomeTransaction incomeTransaction) {
		init(data, type, null, incomeTransaction, null, false, null, null, null, null);
	}

	/**
	 * m_paymentTransaction is assigned after init, which is fine because nothing reads it before
	 * setup.
	 */
	public N4RegisterOrderPaymentFlow(N4RegisterData data, PaymentTransaction paymentTransaction, OrderCDO order,
			IncomeTransaction incomeTransaction,
			Function<N4RegisterPaymentFlowCDO, Promise<Boolean, ?>> completeHandler) {
		init(data, PAYMENT_FLOW_TYPE_RESOLVE_PAYMENT, order, incomeTransaction, null, false, null, null, null,
				completeHandler);
		this.m_paymentTransaction = paymentTransaction;
	}

	/**
	 * Builds the follow-up flow for another partial payment from an existing flow. isEMailReceipt
	 * picks the register's current order (true) or the reference's order (false). Type, income
	 * transaction, refund payment, vouchers, rewards, loaded orders and complete handler are
	 * copied; the customer, the completion callback and a resolve transaction are not.
	 */
	public N4RegisterOrderPaymentFlow(N4RegisterOrderPaymentFlow reference, boolean isEMailReceipt) {
		OrderCDO order = isEMailReceipt ? reference.m_data.data.getOrder() : reference.m_orderCDO;
		init(reference.m_data, reference.m_type, order, reference.m_incomeTransaction,
				reference.m_flowCDO.paymentToRefund, reference.m_flowCDO.reevaluate,
				reference.m_flowCDO.applicableSalesVouchers, reference.m_flowCDO.earnedRewards,
				reference.m_flowCDO.loadedOrders.values(), reference.m_completeHandler);
	}

	/**
	 * Common constructor body. It replaces m_flowCDO with a new instance, registers this
	 * controller for step activation and loads the payment strings into the register data, so it
	 * must run before any other member is used.
	 */
	private void init(N4RegisterData data, int type, OrderCDO orderCDO, IncomeTransaction incomeTransaction,
			Payment paymentToRefund, boolean reevaluate, DataList<SalesVoucherAdjustment> applicableSalesVouchers,
			DataList<PromotionReward> earnedRewards, Iterable<Order> loadedOrders,
			Function<N4RegisterPaymentFlowCDO, Promise<Boolean, ?>> completeHandler) {
		m_data = data;
		m_type = type;
		m_orderCDO = orderCDO;
		m_incomeTransaction = incomeTransaction;
		m_completeHandler = completeHandler;

		m_flowCDO = new N4RegisterPaymentFlowCDO();
		m_flowCDO.paymentToRefund = paymentToRefund;
		m_flowCDO.reevaluate = reevaluate;
		m_flowCDO.applicableSalesVouchers = applicableSalesVouchers;
		m_flowCDO.earnedRewards = earnedRewards;
		m_flowCDO.initPreloadedOrders(loadedOrders);

		onStepActivated.add(this);

		// Only the current step's label is shown in the flow's step indicator.
		this.stepDisplayMode = GuidedFlowStepDisplayMode.CURRENT_LABEL_ONLY;

		m_data.initPaymentStrings();
	}

	public void setCustomer(ContactBase customer) {
		m_customer = customer;
	}

	/**
	 * Writes straight into the CDO, so it may be called any time after construction.
	 */
	public void setPayOutAccountAmount(Money money) {
		m_flowCDO.setAccountAmount(money);
	}

	public void setIsReservationCheckout(boolean isReservationCheckout) {
		m_flowCDO.setIsReservationCheckout(isReservationCheckout);
	}

	/**
	 * A missing persist promise is replaced by one already resolved with the CDO's order, so
	 * handleCompleteAbort always has a promise to chain on. Due amounts are computed before the
	 * listener is attached, so that first calculation does not trigger a refresh.
	 */
	private void initFlowData() {
		if (m_flowCDO.persistPromise == null) {
			m_flowCDO.persistPromise = Promise.when(m_flowCDO.orderCDO);
		}

		m_flowCDO.updateDueAmounts();
		m_flowCDO.addChangeListener(this);
	}

	/**
	 * Runs preSetupPaymentFlow, then initFlowData, then the customer update, then a type-specific
	 * preload. Only after the preload succeeds is m_needUpdate set, which allows the first posted
	 * refresh. A failure at any stage passes through unchanged.
	 */
	@Override
	public Promise<Void, ?> setup() {

		return this.m_flowCDO.preSetupPaymentFlow(m_data, m_type, m_incomeTransaction, m_orderCDO).then(preSetup -> {
			initFlowData();

			if (m_customer != null) {
				this.m_flowCDO.updateCustomerContact(m_customer);
			}

			Promise<Void, ?> preload = null;

			if (PAYMENT_FLOW_TYPE_ACCOUNT_PAY_OUT == m_type) {
				// A pay-out flow creates its account order here; an abort later cancels it through
				// cancelAccountOrder.
				preload = m_flowCDO.createAccountOrder();
			} else if (PAYMENT_FLOW_TYPE_CHANGE_PAYMENT == m_type) {
				// Wraps the payment being changed. Once it is loaded, its referenced transactions
				// fill multiPaymentsForChangePayments, whose size decides whether the invoice
				// selection step comes first, and its tip becomes the flow's tip.
				m_flowCDO.paymentInfo = new N4PaymentInfo(m_flowCDO.paymentToRefund);
				preload = m_flowCDO.paymentInfo.setup().then(b -> {
					PaymentTransaction paymentTransaction = m_flowCDO.paymentInfo.getPaymentTransaction();
					if (paymentTransaction != null) {
						DataList<PaymentItem> items = paymentTransaction.getReferencedTransactions();
						m_flowCDO.multiPaymentsForChangePayments.pushAll(items);
						m_flowCDO.setTip(m_flowCDO.paymentInfo.getTipAmount());
					}
					return null;
				}, Promise.emptyFailureHandler());
			} else if (PAYMENT_FLOW_TYPE_RESOLVE_PAYMENT == m_type) {
				// Stores both a reference and the live transaction. internalNextStep reads
				// paymentRequest for the amount, tip and request data.
				m_flowCDO.paymentTransaction = m_paymentTransaction.getDOReference(false);
				m_flowCDO.paymentRequest = m_paymentTransaction;
				preload = Promise.when(null);
			} else {
				preload = Promise.when(null);
			}

			return preload.then((Promise.SuccessHandler<Void>) b -> {
				this.m_needUpdate = true;
				return null;
			}, Promise.emptyFailureHandler());
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Re-attaches the listener removed by suspend and queues a customer-display refresh. That
	 * refresh only runs once onEvent has set m_updateNecessary.
	 */
	@Override
	public Promise<Void, ?> resume() {
		m_flowCDO.addChangeListener(this);
		refreshUI(false, false, true, false);
		return super.resume();
	}

	/**
	 * Detaches the listener so CDO changes made while the flow is hidden do not reach the UI, and
	 * closes the payment view on the customer display.
	 */
	@Override
	public Promise<Void, ?> suspend() {
		m_flowCDO.removeChangeListener(this);
		if (m_data.customerDisplayHandler != null) {
			m_data.customerDisplayHandler.closePayment();
		}
		return super.suspend();
	}

	/**
	 * Keep-screen-on is switched off again for a donner payment. m_disposed is set before the
	 * completion callback is posted, so a refresh that is still queued finds the flow disposed.
	 */
	@Override
	public Promise<Void, ?> dispose() {
		if (m_flowCDO.isMyDonner) {
			N4SystemIntegration systemIntegration = N4Factory.getInstance().getSystemIntegration();
			if (systemIntegration != null) {
				systemIntegration.enableKeepScreenOn(false);
			}
		}

		m_disposed = true;

		m_flowCDO.removeChangeListener(this);

		if (m_data.customerDisplayHandler != null) {
			m_data.customerDisplayHandler.closePayment();
		}

		if (m_onCompletionCallback != null) {
			// Posted rather than called directly; the callback receives true when the flow was
			// cancelled.
			impl_postCallback(() -> m_onCompletionCallback.accept(m_wasCanceled));
		}

		return super.dispose();
	}

	public boolean isDisposed() {
		return m_disposed;
	}

	/**
	 * Adds the requested work to the pending flags. When synchronous, it runs immediately;
	 * otherwise it posts a callback only if none is outstanding. For example, a call with
	 * updateHeader followed by one with invalidateActions before the callback runs results in one
	 * callback that does both.
	 */
	public void refreshUI(boolean synchronously, boolean updateHeader, boolean updateCustomerDisplay,
			boolean invalidateActions) {
		if (!m_updateNecessary) {
			return;
		}

		if (updateHeader) {
			m_updateHeaderFooter = true;
		}

		if (updateCustomerDisplay) {
			m_updateCustomerDisplay = true;
		}

		if (invalidateActions) {
			m_invalidateActions = true;
		}

		if (synchronously) {
			refreshUI();
		} else if (m_needUpdate) {
			this.m_needUpdate = false;

			impl_postCallback(() -> refreshUI());
		}
	}

	/**
	 * m_needUpdate is set first so requests arriving during or after this run can post again. A
	 * printing flow skips header, footer and customer display but still invalidates actions. Each
	 * flag is cleared only after its work is done.
	 */
	final private void refreshUI() {
		if (m_disposed) {
			return;
		}

		this.m_needUpdate = true;

		if (m_type != PAYMENT_FLOW_TYPE_PRINT_INVOICE) {
			if (m_updateHeaderFooter) {
				updateHeader();
				updateFooter();
				m_updateHeaderFooter = false;
			}

			if (m_updateCustomerDisplay) {
				GuidedFlowStepController currentStep = getCurrentStep();

				if (currentStep instanceof N4RegisterOrderPaymentFlowStepController) {
					((N4RegisterOrderPaymentFlowStepController) currentStep).onUpdateCustomerDisplay();
				}
				m_updateCustomerDisplay = false;
			}
		}

		if (m_invalidateActions) {
			invalidateActions();
			m_invalidateActions = false;
		}
	}

	// whether a cash return step is needed: always if the register requires it,
	// otherwise unless a zero change and no tip were requested
	public boolean hasPaymentCashReturnStep() {
		if (m_data.showCashTIPStep) {
			return true;
		}

		Money requestedChange = m_flowCDO.getRequestedChange();
		Money tip = m_flowCDO.getTip();

		// Example: requested change of zero and a null tip gives false. A null requested change,
		// or a tip of 1.00, gives true.
		if (requestedChange != null && requestedChange.isZero() && (tip == null || tip.isZero())) {
			return false;
		}

		return true;
	}

	/**
	 * A null previous step makes internalNextStep choose the entry step for the flow type.
	 */
	@Override
	public GuidedFlowStepController getFirstStep() {
		return internalNextStep(null);
	}

	@Override
	public GuidedFlowStepController getNextStep(GuidedFlowStepController _currentStep) {
		return internalNextStep(_currentStep);
	}

	/**
	 * Chooses the step that follows the given step, or the first step when it is null, using the
	 * step index and the payment method in the CDO. A null result means the flow has no further
	 * step.
	 */
	private GuidedFlowStepController internalNextStep(GuidedFlowStepController _currentStep) {
		N4RegisterOrderPaymentFlowStepController currentStep = (N4RegisterOrderPaymentFlowStepController) _currentStep;
		int stepIndex = -1;

		if (currentStep != null) {
			stepIndex = currentStep.getStepIndex();
		} else {
			// Due amounts are recomputed before the entry step is chosen, because the refund and
			// resolve branches read them.
			m_flowCDO.updateDueAmounts();

			if (m_type == PAYMENT_FLOW_TYPE_PRINT_INVOICE) {
				// RegisterPaymentReceiptOptionsStep
				return new N4RegisterOrderPaymentFlowReceiptOptionsStep(m_data, m_flowCDO);
			} else if (m_type == PAYMENT_FLOW_TYPE_ACCOUNT_CHARGE) {
				// RegisterPaymentFlowAccountAmountStep
				return new N4RegisterOrderPaymentFlowAccountAmountStep(m_data, m_flowCDO);
			} else if (m_type == PAYMENT_FLOW_TYPE_ACCOUNT_PAY_OUT) {
				// RegisterPaymentFlowTypeOfRefundStep
				return new N4RegisterOrderPaymentFlowTypeOfRefundStep(m_data, m_flowCDO);
			} else if (m_type == PAYMENT_FLOW_TYPE_CHANGE_PAYMENT) {
				// More than one referenced payment means the user first picks the invoices to
				// change.
				if (m_flowCDO.multiPaymentsForChangePayments.size() > 1) {
					// RegisterPaymentFlowChangePaymentInvoicesStep
					return new N4RegisterOrderPaymentFlowChangePaymentInvoicesStep(m_data, m_flowCDO);
				} else {
					// RegisterPaymentFlowChangePaymentStep
					return new N4RegisterOrderPaymentFlowChangePaymentStep(m_data, m_flowCDO);
				}
			} else if (m_type == PAYMENT_FLOW_TYPE_ADD_TIP) {
				// N4RegisterOrderPaymentFlowTipAmountStep
				return new N4RegisterOrderPaymentFlowTipAmountStep(m_data, m_flowCDO);
			} else if (m_type == PAYMENT_FLOW_TYPE_RESOLVE_PAYMENT) {
				// Money.subtractFrom takes the subtrahend first, as in the pay-out balance below,
				// so the local named tip holds amount minus tip. When that value is below the
				// current due amount, it becomes both the partial amount and the due amount.
				// Example: amount 32, tip 2, due 50 gives 30 < 50, so due becomes 30.
				PaymentTransaction paymentTransaction = m_flowCDO.paymentRequest;
				Money tip = Money.subtractFrom(paymentTransaction.getTip(), paymentTransaction.getAmount());
				if (tip.lessThan(m_flowCDO.getDueAmount())) {
					m_flowCDO.setPartialAmount(tip);
					m_flowCDO.setDueAmount(m_flowCDO.getPartialAmount());
				}

				// With request data the amounts are taken from the terminal and the method is set
				// to PAYPAD. The success flag makes the receipt step offer a terminal abort
				// identifier in getActionsForStep.
				PaymentRequestData paymentData = paymentTransaction.getPaymentRequestData();
				if (paymentData != null) {
					m_flowCDO.updatePaymentAmounts(paymentData);
					m_flowCDO.setSelectedPaymentMethod(N4PaymentMethodType.PAYPAD);
				}

				m_flowCDO.payTerminalPaymentSuccessful = true;

				return new N4RegisterOrderPaymentFlowReceiptOptionsStep(m_data, m_flowCDO);
			}

			else if (m_flowCDO.refund) {
				// A refund with nothing left to pay back skips the refund type choice and goes
				// straight to the receipt.
				if (Money.isNotZero(m_flowCDO.getDueAmount())) {
					// RegisterPaymentFlowTypeOfRefundStep
					return new N4RegisterOrderPaymentFlowTypeOfRefundStep(m_data, m_flowCDO);
				} else {
					// RegisterPaymentReceiptOptionsStep
					return new N4RegisterOrderPaymentFlowReceiptOptionsStep(m_data, m_flowCDO);
				}
			} else {
				// RegisterPaymentOptionsStep
				this.m_paymentOptionsStep = new N4RegisterOrderPaymentFlowPaymentOptionsStep(m_data, m_flowCDO);
				return this.m_paymentOptionsStep;
			}
		}

		// From here on the previous step's index decides the next step. Some branches recompute
		// due amounts first, because the previous step may have changed them.
		switch (stepIndex) {
		case 1:
			// The last step was the account amount step, continue with the payment options
			m_flowCDO.updateDueAmounts();
			this.m_paymentOptionsStep = new N4RegisterOrderPaymentFlowPaymentOptionsStep(m_data, m_flowCDO);
			return this.m_paymentOptionsStep;

		case 3:
			// continue with the payment options
			m_flowCDO.updateDueAmounts();
			this.m_paymentOptionsStep = new N4RegisterOrderPaymentFlowPaymentOptionsStep(m_data, m_flowCDO);
			return this.m_paymentOptionsStep;

		case 4:
			// The last step was the Refund Type selection. Check which type of refund was
			// selected and open the corresponding step
			N4PaymentMethodType refundMethod = m_flowCDO.getSelectedPaymentMethod();
			// With no refund method selected, the cash refund step is used.
			if (refundMethod == null) {
				return new N4RegisterOrderPaymentFlowRefundCashStep(m_data, m_flowCDO);
			}

			switch (refundMethod) {
			case CASH:
				return new N4RegisterOrderPaymentFlowRefundCashStep(m_data, m_flowCDO);

			case REFUND_CUSTOMER_BANK_ACCOUNT:
				// RegisterPaymentRefundBankAccountStep
				return new N4RegisterOrderPaymentFlowRefundBankAccountStep(m_data, m_flowCDO);

			case PAYPAD:
			case PAYMENT_GATEWAY:
				// RegisterPaymentRefundPayPadStep
				return new N4RegisterOrderPaymentFlowRefundPayPadStep(m_data, m_flowCDO);

			case ZVT:
				// RegisterPaymentRefundZVTStep
				return new N4RegisterOrderPaymentFlowRefundZVTStep(m_data, m_flowCDO);

			case REFUND_NEW_GIFTCARD:
				// RegisterPaymentSelectGiftCardStep
				if (m_flowCDO.getRefundGiftCard() == null) {
					return new N4RegisterOrderPaymentFlowSelectGiftCardStep(m_data, m_flowCDO);
				} else if (Boolean.TRUE.equals(m_flowCDO.getRefundGiftCard().getCanTrackUniqueItems())) {
					// RegisterPaymentLinkGiftCardStep
					return new N4RegisterOrderPaymentFlowLinkGiftCardStep(m_data, m_flowCDO);
				}
				// RegisterPaymentReceiptOptionsStep
				return new N4RegisterOrderPaymentFlowReceiptOptionsStep(m_data, m_flowCDO);

			case REFUND_EXISTING_GIFTCARD:
				// RegisterPaymentGiftCardAccountIDStep
				return new N4RegisterOrderPaymentFlowScanGiftCardCodeStep(m_data, m_flowCDO);

			default:
				// RegisterPaymentReceiptOptionsStep
				return new N4RegisterOrderPaymentFlowReceiptOptionsStep(m_data, m_flowCDO);
			}

		case 5:
			// The last step was the Payment Type selection. Check which payment type was
			// selected and open the corresponding step
			N4PaymentMethodType paymentMethod = m_flowCDO.getSelectedPaymentMethod();
			// Donner payments use the pay pad step as well.
			if (N4PaymentMethodType.PAYPAD == paymentMethod || N4PaymentMethodType.DONNER == paymentMethod) {
				return new N4RegisterOrderPaymentFlowPayPadStep(m_data, m_flowCDO);
			}

			else if (N4PaymentMethodType.ZVT == paymentMethod) {
				// RegisterPaymentFlowZVTStep
				return new N4RegisterOrderPaymentFlowZVTStep(m_data, m_flowCDO);
			}

			else if (N4PaymentMethodType.BANK_TRANSFER == paymentMethod) {
				// RegisterPaymentSelectBankAccountStep
				return new N4RegisterOrderPaymentFlowSelectBankAccountStep(m_data, m_flowCDO);
			}

			else if (N4PaymentMethodType.PAY_LATER == paymentMethod) {
				// RegisterPaymentReceiptOptionsStep
				return new N4RegisterOrderPaymentFlowReceiptOptionsStep(m_data, m_flowCDO);
			}

			else if (N4PaymentMethodType.CASH_GUARD == paymentMethod) {
				// N4RegisterOrderPaymentFlowCashGuardStep
				return new N4RegisterOrderPaymentFlowCashGuardStep(m_data, m_flowCDO);
			}

			else if (N4PaymentMethodType.CASH == paymentMethod) {
				// In an add-tip flow a cash tip is stored as the given cash amount with zeroMoney
				// as the second value, and the flow ends without a further step.
				if (m_flowCDO.paymentFlowType == PAYMENT_FLOW_TYPE_ADD_TIP) {
					m_flowCDO.initCashPaymentValues(m_flowCDO.getTip(), m_data.zeroMoney);
					return null;
				} else if (!this.hasPaymentCashReturnStep()) {
					return new N4RegisterOrderPaymentFlowReceiptOptionsStep(m_data, m_flowCDO);
				}
			}

			// Reached by every method not matched above, including cash when a cash return step
			// applies; all of these paths end on the receipt step.
			if (N4PaymentMethodType.ACCOUNT == paymentMethod) {
				// RegisterPaymentReceiptOptionsStep
				return new N4RegisterOrderPaymentFlowReceiptOptionsStep(m_data, m_flowCDO);
			}

			else if (m_flowCDO.paymentFlowType == PAYMENT_FLOW_TYPE_ACCOUNT_CHARGE) {
				return new N4RegisterOrderPaymentFlowReceiptOptionsStep(m_data, m_flowCDO);
			}

			else if (m_flowCDO.paymentFlowType == PAYMENT_FLOW_TYPE_ADD_TIP) {
				return null;
			}

			// All remaining Payment Types lead to the Receipt step
			// RegisterPaymentReceiptOptionsStep
			return new N4RegisterOrderPaymentFlowReceiptOptionsStep(m_data, m_flowCDO);

		case 6:
			// The last step was the change invoice selection. Save information constituted
			// by the user and proceed.
			m_flowCDO.updateDueAmounts();
			// RegisterPaymentFlowChangePaymentStep
			return new N4RegisterOrderPaymentFlowChangePaymentStep(m_data, m_flowCDO);

		case 7:
			// The last step was the change payment step. If the payment was not changed the
			// flow ends, otherwise refund the old payment and continue with the new one

			this.m_changePaymentStep = (N4RegisterOrderPaymentFlowChangePaymentStep) currentStep;

			// The old payment's info, payment and transaction become the refund target before due
			// amounts are recomputed, so the refund steps see the amount to return.
			if (m_changePaymentStep.isPaymentChanged()) {
				N4PaymentInfo refundPaymentInfo = m_changePaymentStep.getPaymentInfo();
				m_flowCDO.refundPaymentInfoForChangePayment = refundPaymentInfo;
				m_flowCDO.paymentToRefund = refundPaymentInfo.getPayment();
				m_flowCDO.paymentTransactionToRefund = refundPaymentInfo.getPaymentTransaction();
				m_flowCDO.updateDueAmounts();

				if (m_changePaymentStep.isPayPadPayment()) {
					return new N4RegisterOrderPaymentFlowRefundPayPadStep(m_data, m_flowCDO);
				} else if (m_changePaymentStep.isZVTPayment()) {
					return new N4RegisterOrderPaymentFlowRefundZVTStep(m_data, m_flowCDO);
				}

				// The refund is recorded with the old payment's method. The command is only built
				// here; handleCompleteAbort runs it when the flow is aborted.
				PaymentInfo refundInfo = new PaymentInfo(m_flowCDO.paymentToRefund.getPaymentMethod());
				m_flowCDO.secondaryRefundCommand = m_flowCDO.paymentTransactionToRefund.getRecordPaymentRefundCommand(
						m_flowCDO.refundAmountForChangePayment, refundInfo, m_flowCDO.invoicesUsedForChangePayment,
						m_flowCDO.deviceAccountRef, m_flowCDO.refundTipAmountForChangePayment, null, null);

				if (m_changePaymentStep.isCashPayment() && !m_changePaymentStep.isCashGuardUsed()) {
					// the payment tool was a cash payment, then open the cash register
					return new N4RegisterOrderPaymentFlowRefundCashStep(m_data, m_flowCDO);
				}

				return getNextStepForChangePayment(m_changePaymentStep);
			}
			// An unchanged payment leaves the switch, and the method returns null.
			break;

		case 8:
			// RegisterPaymentReceiptOptionsStep
			return new N4RegisterOrderPaymentFlowReceiptOptionsStep(m_data, m_flowCDO);

		// An add-tip flow ends after this step instead of showing a receipt.
		case 9:
			if (m_flowCDO.paymentFlowType == PAYMENT_FLOW_TYPE_ADD_TIP) {
				return null;
			}
			// RegisterPaymentReceiptOptionsStep
			return new N4RegisterOrderPaymentFlowReceiptOptionsStep(m_data, m_flowCDO);

		case 10:
			// In a change payment flow, the refund step is followed by the new payment chosen in
			// the step kept in m_changePaymentStep, which must already be set by case 7.
			if (this.m_type == PAYMENT_FLOW_TYPE_CHANGE_PAYMENT) {
				return getNextStepForChangePayment(m_changePaymentStep);
			}
			// RegisterPaymentReceiptOptionsStep
			return new N4RegisterOrderPaymentFlowReceiptOptionsStep(m_data, m_flowCDO);

		case 11:
			// RegisterPaymentReceiptOptionsStep
			return new N4RegisterOrderPaymentFlowReceiptOptionsStep(m_data, m_flowCDO);

		case 12:
			if (this.m_type == PAYMENT_FLOW_TYPE_CHANGE_PAYMENT) {
				return getNextStepForChangePayment(m_changePaymentStep);
			}
			// RegisterPaymentReceiptOptionsStep
			return new N4RegisterOrderPaymentFlowReceiptOptionsStep(m_data, m_flowCDO);

		case 13:
			// RegisterPaymentReceiptOptionsStep
			return new N4RegisterOrderPaymentFlowReceiptOptionsStep(m_data, m_flowCDO);

		case 14:
			if (this.m_type == PAYMENT_FLOW_TYPE_CHANGE_PAYMENT) {
				return getNextStepForChangePayment(m_changePaymentStep);
			}
			// RegisterPaymentReceiptOptionsStep
			return new N4RegisterOrderPaymentFlowReceiptOptionsStep(m_data, m_flowCDO);

		case 15:
			if (this.m_type == PAYMENT_FLOW_TYPE_CHANGE_PAYMENT) {
				return getNextStepForChangePayment(m_changePaymentStep);
			}

			// RegisterPaymentReceiptOptionsStep
			return new N4RegisterOrderPaymentFlowReceiptOptionsStep(m_data, m_flowCDO);

		// getRefundGiftCard is dereferenced without a null check, so the select step is expected
		// to have set a card before next.
		case 17:
			// RegisterPaymentSelectGiftCardStep
			// The last step was the select gift card dialog
			if (Boolean.TRUE.equals(m_flowCDO.getRefundGiftCard().getCanTrackUniqueItems())) {
				// RegisterPaymentLinkGiftCardStep
				return new N4RegisterOrderPaymentFlowLinkGiftCardStep(m_data, m_flowCDO);
			}

			// RegisterPaymentReceiptOptionsStep
			return new N4RegisterOrderPaymentFlowReceiptOptionsStep(m_data, m_flowCDO);

		case 18:
		case 19:
			// RegisterPaymentReceiptOptionsStep
			return new N4RegisterOrderPaymentFlowReceiptOptionsStep(m_data, m_flowCDO);

		case 20:
			// The last step was the receipt step
			return null;

		// Unknown indices end the flow, as does an unchanged payment in case 7.
		default:
			break;
		}
		return null;
	}

	/**
	 * Picks the step for the new payment in a change payment flow. Terminal payments clear the
	 * tip; bank transfer, account, pay later and cash guard return their own steps. Cash and any
	 * other method continue to the payment step prepared at the end.
	 */
	private N4RegisterOrderPaymentFlowStepController getNextStepForChangePayment(
			N4RegisterOrderPaymentFlowChangePaymentStep changePaymentStep) {
		N4PaymentMethodType paymentMethod = m_flowCDO.getSelectedPaymentMethod();
		if (N4PaymentMethodType.PAYPAD == paymentMethod || N4PaymentMethodType.DONNER == paymentMethod) {
			m_flowCDO.setTip(null);
			return new N4RegisterOrderPaymentFlowPayPadStep(m_data, m_flowCDO);
		}

		else if (N4PaymentMethodType.ZVT == paymentMethod) {
			// RegisterPaymentFlowZVTStep
			m_flowCDO.setTip(null);
			return new N4RegisterOrderPaymentFlowZVTStep(m_data, m_flowCDO);
		}

		else if (N4PaymentMethodType.BANK_TRANSFER == paymentMethod) {
			// RegisterPaymentSelectBankAccountStep
			return new N4RegisterOrderPaymentFlowSelectBankAccountStep(m_data, m_flowCDO);
		}

		else if (N4PaymentMethodType.ACCOUNT == paymentMethod) {
			// RegisterPaymentReceiptOptionsStep
			return new N4RegisterOrderPaymentFlowReceiptOptionsStep(m_data, m_flowCDO);
		}

		else if (N4PaymentMethodType.PAY_LATER == paymentMethod) {
			// RegisterPaymentReceiptOptionsStep
			return new N4RegisterOrderPaymentFlowReceiptOptionsStep(m_data, m_flowCDO);
		}

		else if (N4PaymentMethodType.CASH_GUARD == paymentMethod) {
			// N4RegisterOrderPaymentFlowCashGuardStep
			return new N4RegisterOrderPaymentFlowCashGuardStep(m_data, m_flowCDO);
		}

		else if (N4PaymentMethodType.CASH == paymentMethod) {
			// The drawer is opened and the cash received is stored as the given amount before the
			// change is worked out from it.
			changePaymentStep.openCashRegister();
			// save the complete cash amount for later use in the PaymentStep
			Money inCashAmount = changePaymentStep.getCashReceived();
			m_flowCDO.initCashPaymentValues(inCashAmount, m_data.zeroMoney);

			// Change still to hand back. Example: given 100, due 80 gives 20; a tip of 25 is cut
			// to 20, while a tip of 5 stays 5.
			Money notSetChange = m_flowCDO.getGivenAmount().subtract(m_flowCDO.getDueAmount());

			Money tipAmount = m_flowCDO.getTip();
			if (Money.isNotZero(tipAmount)) {
				// the tip can't exceed the change
				if (tipAmount.greaterThan(notSetChange)) {
					m_flowCDO.setTip(notSetChange);
				} else {
					m_flowCDO.setTip(tipAmount);
				}
			}
		}

		// The cash tip step is marked only once the cash payment is already done.
		if (m_flowCDO.payCashDone == true) {
			m_flowCDO.hasCashTipStep = true;
		}

		N4RegisterOrderPaymentFlowPaymentStep paymentStep = new N4RegisterOrderPaymentFlowPaymentStep(m_data,
				m_flowCDO);

		// Recomputes the payment step's values after the tip may have been changed above, before
		// the step is shown.
		paymentStep.updateValuesAfterRequestedTipChange();

		// RegisterPaymentPaymentStep
		return paymentStep;
	}

	/**
	 * Validates the entered amounts for cash, cash guard, manual card, ZVT and account payments
	 * only; any other method, or none, returns true. Nulls count as zeroMoney. The due-plus-tip
	 * sum is built before the tip's null is replaced, so a null sum also becomes zeroMoney.
	 */
	public boolean isNextPossibleInPayment() {
		if ((N4PaymentMethodType.CASH == m_flowCDO.getSelectedPaymentMethod())
				|| (N4PaymentMethodType.CASH_GUARD == m_flowCDO.getSelectedPaymentMethod())) {
			Money givenAmount = m_flowCDO.getGivenAmount();
			if (givenAmount == null) {
				givenAmount = m_data.zeroMoney;
			}
			Money dueAmount = m_flowCDO.getDueAmount();
			Money tip = m_flowCDO.getTip();
			Money dueUntilGiven = Money.addTo(tip, dueAmount);
			Money requestedChange = m_flowCDO.getRequestedChange();
			Money chargeAmount = m_flowCDO.getChargeAmount();

			if (dueUntilGiven == null) {
				dueUntilGiven = m_data.zeroMoney;
			}

			if (tip == null) {
				tip = m_data.zeroMoney;
			}

			if (chargeAmount == null) {
				chargeAmount = m_data.zeroMoney;
			}

			if (requestedChange == null) {
				requestedChange = m_data.zeroMoney;
			}

			// no next on a negative tip or change, or if the given or charged amount
			// doesn't cover due amount and tip
			if (tip.isNegative() || requestedChange.isNegative() || givenAmount.lessThan(dueUntilGiven)
					|| chargeAmount.lessThan(dueUntilGiven)) {
				return false;
			}
		} else if ((N4PaymentMethodType.MANUAL_CREDITCARD == m_flowCDO.getSelectedPaymentMethod())
				|| (N4PaymentMethodType.MANUAL_DEBITCARD == m_flowCDO.getSelectedPaymentMethod())
				|| (N4PaymentMethodType.ZVT == m_flowCDO.getSelectedPaymentMethod())) {
			Money dueAmount = m_flowCDO.getDueAmount();
			Money tip = m_flowCDO.getTip();
			Money dueUntilGiven = Money.addTo(tip, dueAmount);
			Money chargeAmount = m_flowCDO.getChargeAmount();

			if (dueUntilGiven == null) {
				dueUntilGiven = m_data.zeroMoney;
			}

			if (tip == null) {
				tip = m_data.zeroMoney;
			}

			if (chargeAmount == null) {
				chargeAmount = m_data.zeroMoney;
			}

			// no next on a negative tip or if the charge amount doesn't cover due amount
			// and tip
			if (tip.isNegative() || chargeAmount.lessThan(dueUntilGiven)) {
				return false;
			}
		}

		else if (N4PaymentMethodType.ACCOUNT == m_flowCDO.getSelectedPaymentMethod()) {
			Money accountBalance = m_flowCDO.getCustomerAccountBalance();
			Money dueAmount = m_flowCDO.getDueAmount();
			Money tip = m_flowCDO.getTip();
			Money dueUntilGiven = Money.addTo(tip, dueAmount);
			Money chargeAmount = m_flowCDO.getChargeAmount();

			if (dueUntilGiven == null) {
				dueUntilGiven = m_data.zeroMoney;
			}

			if (tip == null) {
				tip = m_data.zeroMoney;
			}

			if (chargeAmount == null) {
				chargeAmount = m_data.zeroMoney;
			}

			if (accountBalance == null) {
				accountBalance = m_data.zeroMoney;
			}

			// Check the following combinations:
			// a negative tip
			// DueAmount > available balance. -> No next
			// DueAmount > charge amount. -> No next
			if (tip.isNegative() || accountBalance.lessThan(dueUntilGiven) || chargeAmount.lessThan(dueUntilGiven)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Builds the two buttons for a step: secondary as back or cancel, primary as next or complete.
	 * Index-specific overrides follow, and the step gets the last word through
	 * updateActionsForStep. The cast means every step of this flow must be an
	 * N4RegisterOrderPaymentFlowStepController.
	 */
	@Override
	public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController _currentStep) {
		N4RegisterOrderPaymentFlowStepController currentStep = (N4RegisterOrderPaymentFlowStepController) _currentStep;
		int stepIndex = currentStep.getStepIndex();

		GuidedFlowNavigationActions navigationActions = new GuidedFlowNavigationActions();

		navigationActions.primary = new GuidedFlowNavigationAction();
		navigationActions.primary.identifier = "primary";

		navigationActions.secondary = new GuidedFlowNavigationAction();
		navigationActions.secondary.identifier = "secondary";

		boolean isBackEnabled = false;

		// A printing flow never enables back, so its secondary button always starts as cancel.
		if (m_type != PAYMENT_FLOW_TYPE_PRINT_INVOICE) {
			// back is only allowed after the initial steps of each flow type
			if (m_flowCDO.refund) {
				// Example: in a checkout the options step (5) shows cancel and later steps show
				// back; a refund shows back only after the refund type step (4).
				if (stepIndex > 4) {
					isBackEnabled = true;
				}
			} else if (m_type == PAYMENT_FLOW_TYPE_ACCOUNT_CHARGE) {
				if (stepIndex > 1) {
					isBackEnabled = true;
				}
			} else if (m_type == PAYMENT_FLOW_TYPE_CHANGE_PAYMENT) {
				// no back on these steps of the change payment flow
				if ((stepIndex != 8) && (stepIndex != 11) && (stepIndex != 13) && (stepIndex != 9) && (stepIndex != 10)
						&& (stepIndex != 12) && (stepIndex != 14) && (stepIndex != 15)) {

					// Back is offered only after the payment selection step, which is 6 when there
					// are several invoices to choose from and 7 otherwise.
					int stepIndexSelectPaymentMethod = 7;
					if (m_flowCDO.multiPaymentsForChangePayments.size() > 1) {
						stepIndexSelectPaymentMethod = 6;
					}

					if (stepIndex > stepIndexSelectPaymentMethod) {
						isBackEnabled = true;
					}
				}
			}

			else if (m_type == PAYMENT_FLOW_TYPE_ADD_TIP) {
				if (stepIndex > 3) {
					isBackEnabled = true;
				}
			} else if (stepIndex > 5) {
				isBackEnabled = true;
			}
		}

		// Set the secondary button to "Back" or "Cancel"
		String backName = "back";

		if (isBackEnabled) {
			navigationActions.secondary.label = m_data.paymentFlowButtonPrev;
			navigationActions.secondary.type = GuidedFlowNavigationActionType.PREVIOUS_STEP;

			// after a cash payment back becomes a custom cash abort
			if (m_flowCDO.payCashDone == true) {
				// After cash has been taken, back becomes a custom action the step handles itself,
				// and the step's backEnabled is not consulted.
				backName = "cash_abort";
				navigationActions.secondary.type = GuidedFlowNavigationActionType.CUSTOM;
			} else {
				navigationActions.secondary.isEnabled = currentStep.backEnabled();
			}
		} else {
			navigationActions.secondary.label = m_data.paymentFlowButtonCancel;
			navigationActions.secondary.type = GuidedFlowNavigationActionType.ABORT_FLOW;
		}

		// The identifier is set in both cases, so a cancel button also carries "back".
		navigationActions.secondary.identifier = backName;

		// Set the primary button to "Next" or "Complete"

		boolean isNextEnabled = stepIndex < 20 ? true : false;

		if (isNextEnabled) {
			navigationActions.primary.identifier = "next";
			navigationActions.primary.label = m_data.paymentFlowButtonNext;
			navigationActions.primary.type = GuidedFlowNavigationActionType.NEXT_STEP;

			// these steps handle next as a custom action
			if ((stepIndex == 5) || (stepIndex == 7) || (stepIndex == 6) || (stepIndex == 1) || (stepIndex == 8)
					|| (stepIndex == 16) || (stepIndex == 9)) {
				navigationActions.primary.identifier = "custom_next";
				navigationActions.primary.type = GuidedFlowNavigationActionType.CUSTOM;
			}
		} else {
			navigationActions.primary.label = m_data.paymentFlowButtonComplete;
			// triggering complete handling on receipt step
			if (stepIndex == 20) {
				navigationActions.primary.identifier = "custom_next";
				navigationActions.primary.type = GuidedFlowNavigationActionType.CUSTOM;
			} else {
				navigationActions.primary.type = GuidedFlowNavigationActionType.COMPLETE_FLOW;
			}
		}

		// The step decides whether next or complete is clickable, after the label and type have
		// been set.
		if (currentStep instanceof N4RegisterOrderPaymentFlowStepController) {
			navigationActions.primary.isEnabled = currentStep.nextEnabled();
		}

		// Applied after the general setup, so the refund type step's next is always custom.
		if (4 == stepIndex) {
			navigationActions.primary.identifier = "custom_next";
			navigationActions.primary.type = GuidedFlowNavigationActionType.CUSTOM;
		}

		// For these steps the step handles back itself. It is disabled on 12 and 14, which the
		// header code labels as the pay pad and ZVT refund steps.
		if ((11 == stepIndex) || (12 == stepIndex) || (13 == stepIndex) || (14 == stepIndex) || (9 == stepIndex)) {
			navigationActions.secondary.type = GuidedFlowNavigationActionType.CUSTOM;
			if ((12 == stepIndex) || (14 == stepIndex)) {
				navigationActions.secondary.isEnabled = false;
			}
		}

		// On the receipt step the first success flag that is set decides; if its method does not
		// match, no abort identifier is used even when a later flag would match. Example: cash
		// guard success with CASH selected and terminal success also set leaves the plain cancel.
		if (20 == stepIndex) {
			String abortIdentifier = null;
			if (m_flowCDO.cashGuardPaymentSuccessful) {
				if (N4PaymentMethodType.CASH_GUARD == m_flowCDO.getSelectedPaymentMethod()) {
					// cash guard payment was done, enables cash guard cancel
					abortIdentifier = "cashguard_abort";
				}
			} else if (m_flowCDO.payTerminalPaymentSuccessful) {
				if (N4PaymentMethodType.ZVT == m_flowCDO.getSelectedPaymentMethod()) {
					// ZVT payment was successful, enable ZVT cancel
					abortIdentifier = "payterminal_abort";
				} else {
					// pay pad payment was successful, enable pay pad cancel
					abortIdentifier = "paypad_abort";
				}
			} else if (m_flowCDO.payDonnerPaymentSuccessful) {
				if (N4PaymentMethodType.DONNER == m_flowCDO.getSelectedPaymentMethod()) {
					// donner payment was successful, display donner cancel
					abortIdentifier = "donner_abort";
				}
			} else if (m_flowCDO.paypadRefundSuccessful) {
				if (N4PaymentMethodType.PAYPAD == m_flowCDO.getSelectedPaymentMethod()) {
					// pay pad refund was successful, enable pay pad cancel
					abortIdentifier = "paypad_refund_abort";
				}
			} else if (m_flowCDO.payTerminalRefundSuccessful) {
				if (N4PaymentMethodType.ZVT == m_flowCDO.getSelectedPaymentMethod()) {
					// ZVT refund was successful, enable ZVT cancel
					abortIdentifier = "payterminal_refund_abort";
				}
			}

			if (abortIdentifier != null) {
				navigationActions.secondary.type = GuidedFlowNavigationActionType.CUSTOM;
				navigationActions.secondary.label = m_data.paymentFlowButtonCancel;
				navigationActions.secondary.identifier = abortIdentifier;
			}
		}

		// Called last, so the step can override anything set above.
		if (currentStep instanceof N4RegisterOrderPaymentFlowStepController) {
			currentStep.updateActionsForStep(navigationActions);
		}

		return navigationActions;
	}

	@Override
	public Promise<Boolean, ?> handleCompleteFlow() {
		return handleCompleteAbort(false);
	}

	/**
	 * m_wasCanceled is set before the abort work runs. A failed abort resolves to TRUE instead of
	 * failing.
	 */
	@Override
	public Promise<Boolean, ?> handleAbortFlow() {
		m_wasCanceled = true;
		return handleCompleteAbort(true).then(b -> b, error -> Promise.when(Boolean.TRUE));
	}

	/**
	 * Custom buttons (custom_next, cash_abort, the terminal abort identifiers) are handled by the
	 * current step, not by the flow.
	 */
	@Override
	public void handleCustomAction(GuidedFlowNavigationAction action) {
		GuidedFlowStepController currentStep = getCurrentStep();

		if (currentStep instanceof N4RegisterOrderPaymentFlowStepController) {
			((N4RegisterOrderPaymentFlowStepController) currentStep).onCustomAction(action);
		}
	}

	/**
	 * Only ChangeEvents from the CDO are forwarded to the step and trigger a deferred refresh of
	 * header, customer display and actions; every event still reaches the superclass.
	 */
	@Override
	public void onChanged(Event e) {
		if (e instanceof ChangeEvent) {
			ChangeEvent changeEvent = (ChangeEvent) e;

			GuidedFlowStepController currentStep = getCurrentStep();

			if (currentStep instanceof N4RegisterOrderPaymentFlowStepController) {
				((N4RegisterOrderPaymentFlowStepController) currentStep).onFlowDataChanged(changeEvent);
			}

			refreshUI(false, true, true, true);
		}
		super.onChanged(e);
	}

	/**
	 * Only the most recent payment options step is reset; nothing happens before one was created.
	 */
	public void resetCashPayment() {
		if (this.m_paymentOptionsStep != null) {
			this.m_paymentOptionsStep.resetCashPayment();
		}
	}

	/**
	 * The cast throws if the current step is not a payment flow step.
	 */
	private void updateHeader() {
		N4RegisterOrderPaymentFlowStepController currentStep = (N4RegisterOrderPaymentFlowStepController) getCurrentStep();
		updateHeader(currentStep);
	}

	/**
	 * Only the change payment step provides a footer; any other step clears it.
	 */
	public void updateFooter() {
		N4RegisterOrderPaymentFlowStepController currentStep = (N4RegisterOrderPaymentFlowStepController) getCurrentStep();
		FooterArea footer = getFooterArea();
		if (currentStep instanceof N4RegisterOrderPaymentFlowChangePaymentStep) {
			footer.setFooter(((N4RegisterOrderPaymentFlowChangePaymentStep) currentStep).getFooter());

		} else {
			footer.setFooter(null);
		}
	}

	/**
	 * Three lines: a fixed recipient label, the customer name, and the full invoice address when
	 * the address has a snapshot. An empty name is shown as a single space.
	 */
	private static TemplateValue getNewInvoiceHeaderTemplateValue(N4RegisterPaymentFlowCDO paymentCDO) {
		TripleLineTemplateValue tripleLine = new TripleLineTemplateValue();
		tripleLine.setPrimaryInfo(
				I18N.translate("n4.applications.enforePOS.register.payment.newInvoiceRecipient"));

		String customerName = null;

		EntityRef customer = paymentCDO.getEntity();
		if (customer != null) {
			customerName = N4CoreHelper.nameFromDataObject(customer);
		}
		tripleLine.setSecondaryInfo(StringHelper.isEmpty(customerName) ? " " : customerName);

		OrderAddress invoiceAddress = paymentCDO.getInvoiceAddress();
		if (invoiceAddress != null) {
			Address address = invoiceAddress.getSnapshot();
			if (address != null) {
				tripleLine.setContext(address.getFullAddress());
			}
		}

		return tripleLine;
	}

	/**
	 * Returns null when the tip is null or zero, because forceValue is false.
	 */
	public String subtitleForAddTip() {

		return getSubTitleStringFromValue(m_flowCDO.getTip(),
				"n4.applications.enforePOS.register.payment.flow.header.subtitle.tip", "tip", false);
	}

	/**
	 * Example: balance 30 and account amount 20 gives 50 after a charge and 10 after a pay-out. A
	 * null old balance is shown as zeroMoney.
	 */
	public String subtitleForAccountChargeOrPayOut() {
		final Money oldBalance = m_flowCDO.getCustomerAccountBalance();
		final Money newBalance = m_type == PAYMENT_FLOW_TYPE_ACCOUNT_CHARGE
				? Money.addTo(m_flowCDO.getAccountAmount(), oldBalance)
				: Money.subtractFrom(m_flowCDO.getAccountAmount(), oldBalance);

		return I18N.translateWithParams("n4.applications.enforePOS.register.payment.header.chargeAccount.subtitle",
				I18N.asParameterMap("current", FormatHelper.formatMoney(oldBalance == null ? m_data.zeroMoney : oldBalance),
						"new", FormatHelper.formatMoney(newBalance)));
	}

	private static String getSubTitleStringFromValue(String formatedValue, String keyPrefix, String key) {
		return I18N.translateWithParams(keyPrefix, I18N.asParameterMap(key, formatedValue));
	}

	/**
	 * With forceValue, a null value is shown as zeroMoney; without it, a null or zero value yields
	 * null so the caller leaves the entry out.
	 */
	private String getSubTitleStringFromValue(Money value, String keyPrefix, String key, boolean forceValue) {
		if (forceValue) {
			if (value == null) {
				value = m_data.zeroMoney;
			}
		} else {
			if (!Money.isNotZero(value)) {
				return null;
			}
		}

		return getSubTitleStringFromValue(FormatHelper.formatMoney(value), keyPrefix, key);
	}

	private void addSubTitleValue(List<String> subTitleList, Money value, String keyPrefix, String key, boolean forceValue) {
		String entry = getSubTitleStringFromValue(value, keyPrefix, key, forceValue);
		if (entry != null) {
			subTitleList.add(entry);
		}
	}

	/**
	 * The due amount is added in every case, already formatted, including any partial-of-total
	 * text.
	 */
	private static void addSubTitleAmount(List<String> subTitleList, String formatedDueAmount) {
		subTitleList.add(getSubTitleStringFromValue(formatedDueAmount,
				"n4.applications.enforePOS.register.payment.flow.header.subtitle.amount", "amount"));
	}

	/**
	 * Tip and cashback are optional entries; the given, change, charge, account and voucher
	 * entries below are forced and shown even when zero.
	 */
	private void addSubTitleTipAmount(List<String> subTitleList, Money value) {
		addSubTitleValue(subTitleList, value, "n4.applications.enforePOS.register.payment.flow.header.subtitle.tip",
				"tip", false);
	}

	private void addSubTitleCashbackAmount(List<String> subTitleList, Money value) {
		addSubTitleValue(subTitleList, value,
				"n4.applications.enforePOS.register.payment.flow.header.subtitle.cashback", "cashback", false);
	}

	private void addSubTitleGivenAmount(List<String> subTitleList, Money value) {
		addSubTitleValue(subTitleList, value,
				"n4.applications.enforePOS.register.payment.flow.header.subtitle.given", "given", true);
	}

	private void addSubTitleChangeAmount(List<String> subTitleList, Money value) {
		addSubTitleValue(subTitleList, value,
				"n4.applications.enforePOS.register.payment.flow.header.subtitle.change", "change", true);
	}

	private void addSubTitleChargeAmount(List<String> subTitleList, Money value) {
		addSubTitleValue(subTitleList, value,
				"n4.applications.enforePOS.register.payment.flow.header.subtitle.charge", "charge", true);
	}

	private void addSubTitleAccountBalance(List<String> subTitleList, Money value) {
		addSubTitleValue(subTitleList, value,
				"n4.applications.enforePOS.register.payment.flow.header.subtitle.account", "balance", true);
	}

	private void addSubTitleVoucherBalance(List<String> subTitleList, Money balance) {
		addSubTitleValue(subTitleList, balance,
				"n4.applications.enforePOS.register.payment.flow.header.subtitle.voucher", "balance", true);
	}

	/**
	 * Joins the entries using the template helper's separator; an empty list gives an empty
	 * string.
	 */
	private static String getSubTitleText(List<String> subTitleList) {
		StringBuilder subTitleText = new StringBuilder();
		for (String subTitle : subTitleList) {
			N4TemplateConversionHelper.appendWithSeparator(subTitleText, subTitle);
		}
		return subTitleText.toString();
	}

	/**
	 * Builds the header for the given step. A printing flow gets a passive header bound to the CDO
	 * or the order. The change payment steps supply their own header, and the tip step shows none.
	 * Every other step gets the shared title, subtitle and amount value.
	 */
	private void updateHeader(N4RegisterOrderPaymentFlowStepController currentStep) {
		if (m_disposed) {
			return;
		}

		HeaderArea headerArea = getHeaderArea();

		// RegisterPaymentReceiptOptionsStep
		if (this.m_type == PAYMENT_FLOW_TYPE_PRINT_INVOICE) {
			if (currentStep instanceof N4RegisterOrderPaymentFlowReceiptOptionsStep) {
				headerArea.setStyle(HeaderStyle.PASSIVE);

				N4RegisterOrderPaymentFlowReceiptOptionsStep receiptStep = (N4RegisterOrderPaymentFlowReceiptOptionsStep) currentStep;

				Header header = new Header<>();
				header.size = HeaderSize.FLEXIBLE;
				header.templateSize = TemplateSize.SMALL;
				// The CDO is bound only when an income transaction exists. Without a transaction
				// or an order, header.value stays unset.
				if (m_flowCDO.incomeTransaction != null) {
					header.value = Bindings.bindConstant(m_flowCDO);
				} else if (m_flowCDO.orderCDO != null) {
					header.value = Bindings.bindConstant(m_flowCDO.orderCDO.getPdo());
				}
				header.delegate = new HeaderDelegate<Header<N4Object>, N4Object>() {

					@Override
					public TemplateConfig<N4Object> getTemplateConfigForValue(Header<N4Object> header,
							N4Object value) {

						// The CDO shows either a new-recipient summary or the sales history
						// template for its income transaction, depending on
						// getShowNewInvoiceRecipient.
						if (value instanceof N4RegisterPaymentFlowCDO) {
							N4RegisterPaymentFlowCDO paymentCDO = (N4RegisterPaymentFlowCDO) value;
							if (Boolean.TRUE.equals(paymentCDO.getShowNewInvoiceRecipient())) {
								TemplateConfig templateConfig = new TemplateConfig<>();
								templateConfig.templateValue = getNewInvoiceHeaderTemplateValue(paymentCDO);
								return templateConfig;
							} else {
								TemplateConfig templateConfig = new TemplateConfig<>(
										"SalesHistory");
								templateConfig.templateValue = paymentCDO.incomeTransaction;
								return templateConfig;
							}
						} else if (value instanceof Order) {
							Order order = (Order) value;
							if (order.getType() == OrderType.SALES_ESTIMATE) {
								return TEMPLATE_ID_SALES_OFFER_HEADER;
							} else if (order.getType() == OrderType.SALES_CREDIT_MEMO) {
								return TEMPLATE_ID_SALES_CREDIT_MEMO_HEADER;
							} else {
								return TEMPLATE_ID_SALES_ORDER_HEADER;
							}
						}
						return null;
					}

					@Override
					public ActionItem[] getContextMenuForValue(Header<N4Object> header,
							N4Object value) {

						if (!(value instanceof N4RegisterPaymentFlowCDO)) {
							return null;
						}

						N4RegisterPaymentFlowCDO paymentCDO = (N4RegisterPaymentFlowCDO) value;

						IncomeTransaction incomeTransaction = paymentCDO.incomeTransaction;
						// incomeTransaction is not null here, because the CDO is bound as the
						// header value only when it has one.
						boolean isDebit = incomeTransaction
								.getType() == IncomeTransactionType.INCOME_DEBIT;

						// no invoice address change for debits and fully refunded transactions
						if (isDebit || IncomeTransactionHelper.getRefundStatus(incomeTransaction)
								== IncomeTransactionHelper.IncomeTransactionRefundStatus.FULLY) {
							return null;
						}

						ActionItem action = new ActionItem();
						action.title = I18N.translate(
								"n4.applications.enforePOS.register.payment.editInvoiceAddress");
						action.icon = "edit";
						action.onTriggered.add(new EventDelegateHandler<ActionItem>() {

							@Override
							public void onEvent(ActionItem item) {
								// Uses the receipt step captured when the header was built, not
								// whichever step is current when the menu is triggered.
								receiptStep.onChangeEntity();
							}

						});

						return new ActionItem[] { action };
					}

				};

				headerArea.setHeader(header);

			}

			return;
		} else {
			headerArea.setStyle(HeaderStyle.ACTIVE);
		}

		if (currentStep instanceof N4RegisterOrderPaymentFlowChangePaymentStep) {
			headerArea.setHeader(((N4RegisterOrderPaymentFlowChangePaymentStep) currentStep).getHeader());

			return;
		}
		if (currentStep instanceof N4RegisterOrderPaymentFlowChangePaymentInvoicesStep) {
			headerArea.setHeader(((N4RegisterOrderPaymentFlowChangePaymentInvoicesStep) currentStep).getHeader());
			return;
		}

		if (currentStep instanceof N4RegisterOrderPaymentFlowTipAmountStep) {
			headerArea.setHeader(null);
			return;
		}

		if (m_headerTemplateValue == null) {
			m_headerTemplateValue = new RegisterPaymentHeaderTemplateValue();
		}

		int stepIndex = currentStep.getStepIndex();

		String headerTitle = null;
		String headerSubHeader = null;
		String formatedDueAmount = null;
		Money dueAmount = m_flowCDO.getDueAmount();

		if (dueAmount == null) {
			dueAmount = m_data.zeroMoney;
		}

		formatedDueAmount = FormatHelper.formatMoney(dueAmount);

		Money totalDueAmount = m_flowCDO.getTotalDueAmount();

		// When only part of the total is being paid, the due text shows both values. Example: due
		// 30 of total 50 uses the partial-of-due translation with 30 and 50.
		if (!dueAmount.equals(totalDueAmount)) {
			formatedDueAmount = I18N.translateWithParams(
					"n4.applications.enforePOS.register.payment.partialPayment.header.partialAmountOfDueAmount.text",
					I18N.asParameterMap("partial", formatedDueAmount, "due",
							FormatHelper.formatMoney(totalDueAmount)));
		}

		List<String> subTitleList = null;
		Money chargeAmount = null;
		Money amountToShow = null;
		String formatedAmount = null;

		// Titles are kept as keys here and translated once at the end.
		if (stepIndex == 1) {
			// account amount step, show the current account balance
			headerSubHeader = I18N
					.translate("n4.applications.enforePOS.register.payment.flow.step.accountAmount.header.subtitle");
			Money balance = m_flowCDO.getCustomerAccountBalance();
			amountToShow = balance == null ? m_data.zeroMoney : balance;
			headerTitle = "n4.applications.enforePOS.register.payment.flow.step.accountAmount.header.title";
		} else if (stepIndex == 5 && !((currentStep instanceof N4RegisterOrderPaymentFlowPaymentOptionsStep)
				&& ((N4RegisterOrderPaymentFlowPaymentOptionsStep) currentStep).isPaymentHeaderRequired())) {
			headerSubHeader = I18N.translate("n4.applications.enforePOS.register.payment.header.noPaymentSelected");
			headerTitle = "n4.applications.enforePOS.register.payment.flow.step.paymentOptions.header.title";

			amountToShow = null;
			formatedAmount = formatedDueAmount;
		} else if (!m_flowCDO.refund && (stepIndex == 5 || stepIndex == 8 || stepIndex == 9 || stepIndex == 11
				|| stepIndex == 13 || stepIndex == 16)) {
			// payment details
			headerTitle = "n4.applications.enforePOS.register.payment.header.charge.amount";

			Money tip = m_flowCDO.getTip();
			chargeAmount = Money.addTo(tip, dueAmount);
			Money cashback = m_flowCDO.getCashback();
			chargeAmount = Money.addTo(cashback, chargeAmount);
			amountToShow = chargeAmount;

			subTitleList = new ArrayList<>();

			N4PaymentMethodType paymentMethod = m_flowCDO.getSelectedPaymentMethod();
			if (paymentMethod != null) {
				// For cash the header shows the change. A null or zero change replaces the amount
				// with a no-change text, and the charge is listed only when it differs from the
				// due amount.
				if (paymentMethod == N4PaymentMethodType.CASH) {
					Money given = m_flowCDO.getGivenAmount();
					Money change = m_flowCDO.getRequestedChange();
					if (change == null || change.isZero()) {
						formatedAmount = I18N
								.translate("n4.applications.enforePOS.register.payment.header.no.change.amount");
					}
					addSubTitleGivenAmount(subTitleList, given);
					if ((chargeAmount != null) && (!chargeAmount.equals(dueAmount))) {
						addSubTitleChargeAmount(subTitleList, chargeAmount);
					}
					headerTitle = "n4.applications.enforePOS.register.payment.header.change.amount";
					amountToShow = change;
				} else if (paymentMethod == N4PaymentMethodType.CASH_GUARD) {
					Money given = m_flowCDO.getGivenAmount();
					Money change = m_flowCDO.getRequestedChange();
					if ((chargeAmount != null) && (!chargeAmount.equals(dueAmount))) {
						addSubTitleChargeAmount(subTitleList, chargeAmount);
					}
					if ((change != null) && change.isPositive()) {
						addSubTitleChangeAmount(subTitleList, change);
					}
					headerTitle = "n4.applications.enforePOS.register.payment.header.given.amount";
					amountToShow = given;
				} else if (paymentMethod == N4PaymentMethodType.ACCOUNT) {
					Money balance = m_flowCDO.getCustomerAccountBalance();
					// Shows the account balance left after the charge. Example: balance 50, charge
					// 32 shows 18.
					addSubTitleAccountBalance(subTitleList, Money.subtractFrom(chargeAmount, balance));
				} else if (paymentMethod == N4PaymentMethodType.VOUCHER) {
					SalesVoucher voucher = m_flowCDO.getSalesVoucher();
					if (voucher != null) {
						Money valueBalance = voucher.getValueBalance();
						addSubTitleVoucherBalance(subTitleList, Money.subtractFrom(chargeAmount, valueBalance));
					}
				}
			}

			addSubTitleCashbackAmount(subTitleList, cashback);
			addSubTitleTipAmount(subTitleList, tip);
			addSubTitleAmount(subTitleList, formatedDueAmount);
		} else if (stepIndex == 4 || stepIndex == 5 || (stepIndex >= 8 && stepIndex <= 20)) {
			// The receipt step after a payment repeats the payment-detail layout. For account and
			// voucher payments the charge is subtracted from the shown balance only until
			// getPaymentOrRefundWasSuccess is TRUE.
			if (!m_flowCDO.refund && stepIndex == 20) {
				// receipt step after a payment
				headerTitle = "n4.applications.enforePOS.register.payment.header.charge.amount";

				Money tip = m_flowCDO.getTip();
				chargeAmount = Money.addTo(tip, dueAmount);
				Money cashback = m_flowCDO.getCashback();
				chargeAmount = Money.addTo(cashback, chargeAmount);
				amountToShow = chargeAmount;

				subTitleList = new ArrayList<>();

				N4PaymentMethodType paymentMethod = m_flowCDO.getSelectedPaymentMethod();
				if (paymentMethod != null) {
					if ((paymentMethod == N4PaymentMethodType.CASH)
							|| (paymentMethod == N4PaymentMethodType.CASH_GUARD)) {
						Money given = m_flowCDO.getGivenAmount();
						Money change = m_flowCDO.getRequestedChange();
						addSubTitleGivenAmount(subTitleList, given);
						if ((change != null) && change.isPositive()) {
							addSubTitleChangeAmount(subTitleList, change);
						}
					} else if (paymentMethod == N4PaymentMethodType.ACCOUNT) {
						Money balance = m_flowCDO.getCustomerAccountBalance();
						addSubTitleAccountBalance(subTitleList,
								(!Boolean.TRUE.equals(m_flowCDO.getPaymentOrRefundWasSuccess()))
										? Money.subtractFrom(chargeAmount, balance)
										: balance);
					} else if (paymentMethod == N4PaymentMethodType.VOUCHER) {
						SalesVoucher voucher = m_flowCDO.getSalesVoucher();
						if (voucher != null) {
							Money valueBalance = voucher.getValueBalance();
							addSubTitleVoucherBalance(subTitleList,
									(!Boolean.TRUE.equals(m_flowCDO.getPaymentOrRefundWasSuccess()))
											? Money.subtractFrom(chargeAmount, valueBalance)
											: valueBalance);
						}
					} else if (paymentMethod == N4PaymentMethodType.PAY_LATER) {
						if (m_flowCDO.getCustomer() != null) {
							Money creditLimit = m_flowCDO.getCustomerCreditLimit();
							Money availableCreditLimit = null;
							// With a credit limit, the header shows the limit and the available
							// credit minus this charge. Without one, and if the register allows
							// pay later without a contact, it shows current debt and debt plus
							// charge.
							if (creditLimit != null) {
								availableCreditLimit = Money.subtractFrom(chargeAmount,
										m_flowCDO.getCustomerAvailableCreditLimit());
								subTitleList.add(I18N.translateWithParams(
										"n4.applications.enforePOS.register.payment.flow.header.subtitle.credit",
										I18N.asParameterMap("creditlimit", FormatHelper.formatMoney(creditLimit),
												"credit", FormatHelper.formatMoney(availableCreditLimit))));
							} else if (m_data.allowPayLaterWithoutContact) {
								Money usedCreditLimit = m_flowCDO.getCustomerUsedCreditLimit();
								Money newDebt = null;
								newDebt = Money.addTo(chargeAmount, usedCreditLimit);
								subTitleList.add(I18N.translateWithParams(
										"n4.applications.enforePOS.register.payment.flow.header.subtitle.due",
										I18N.asParameterMap("due", FormatHelper.formatMoney(
												usedCreditLimit == null ? m_data.zeroMoney : usedCreditLimit),
												"new", FormatHelper.formatMoney(newDebt))));
							}
						}
						headerTitle = "n4.applications.enforePOS.register.payment.flow.step.receipt.header.title.invoice";
					}
				}

				addSubTitleCashbackAmount(subTitleList, cashback);
				addSubTitleTipAmount(subTitleList, tip);
				addSubTitleAmount(subTitleList, formatedDueAmount);
			}

			// Refunds and change payments replace the amount, title and subtitle chosen above.
			// formatedAmount is cleared so amountToShow is formatted below; a change payment shows
			// its refund amount.
			if (m_flowCDO.refund || m_type == PAYMENT_FLOW_TYPE_CHANGE_PAYMENT) {
				amountToShow = m_type == PAYMENT_FLOW_TYPE_CHANGE_PAYMENT ? m_flowCDO.refundAmountForChangePayment
						: m_flowCDO.getDueAmount();
				switch (stepIndex) {
				case 4:
					headerSubHeader = I18N.translate(
							"n4.applications.enforePOS.register.payment.flow.step.refundOptions.header.subtitle");
					break;
				case 10:
					headerSubHeader = I18N.translate(
							"n4.applications.enforePOS.register.payment.flow.step.cash.header.subtitle.refund");
					break;
				case 12:
					headerSubHeader = I18N.translate(
							"n4.applications.enforePOS.register.payment.flow.step.payPadRefund.header.subtitle");
					break;
				case 14:
					headerSubHeader = I18N.translate(
							"n4.applications.enforePOS.register.payment.flow.step.zvtRefund.header.subtitle");
					break;
				case 15:
					headerSubHeader = I18N.translate(
							"n4.applications.enforePOS.register.payment.flow.step.bankTransferRefund.header.subtitle");
					break;
				case 17:
					headerSubHeader = I18N.translate(
							"n4.applications.enforePOS.register.payment.flow.step.selectGiftCard.header.subtitle");
					break;
				case 18:
					headerSubHeader = I18N.translate(
							"n4.applications.enforePOS.register.payment.flow.step.linkGiftCard.header.subtitle");
					break;
				case 19:
					headerSubHeader = I18N.translate(
							"n4.applications.enforePOS.register.payment.flow.step.scanGiftCardVoucherID.header.subtitle");
					break;
				case 20:
					headerSubHeader = I18N.translate(
							"n4.applications.enforePOS.register.payment.flow.step.receipt.header.subtitle.refund");
					break;
				default:
					headerSubHeader = null;
					break;
				}
				headerTitle = "n4.applications.enforePOS.register.payment.header.refund.title";
				formatedAmount = null;
			}
		}

		// The flow type overrides run last: add-tip always shows the tip, and account flows show
		// the balance change except on the account amount step. Other flows use the joined
		// subtitle list only when no subtitle was set.
		if (m_flowCDO.paymentFlowType == PAYMENT_FLOW_TYPE_ADD_TIP) {
			formatedAmount = FormatHelper.formatMoney(m_flowCDO.getTip());
			headerSubHeader = subtitleForAddTip();

		} else if (m_type == PAYMENT_FLOW_TYPE_ACCOUNT_CHARGE || m_type == PAYMENT_FLOW_TYPE_ACCOUNT_PAY_OUT) {
			// the account amount step keeps its own subtitle
			if (stepIndex != 1) {
				headerSubHeader = subtitleForAccountChargeOrPayOut();
			}
		} else {
			if (headerSubHeader == null && subTitleList != null && subTitleList.size() > 0) {
				headerSubHeader = getSubTitleText(subTitleList);
			}
		}

		if (null != headerTitle) {
			m_headerTemplateValue.setTitle(I18N.translate(headerTitle));
		} else {
			m_headerTemplateValue.setTitle(null);
		}
		m_headerTemplateValue.setSubtitle(headerSubHeader);

		// Any missing amount is shown as zeroMoney.
		if (formatedAmount == null) {
			if (amountToShow == null) {
				amountToShow = m_data.zeroMoney;
			}
			formatedAmount = FormatHelper.formatMoney(amountToShow);
		}

		m_headerTemplateValue.setAmount(formatedAmount);

		Header header = new Header<>();
		header.size = HeaderSize.FLEXIBLE;
		header.templateSize = TemplateSize.SMALL;
		header.value = Bindings.bindConstant(m_headerTemplateValue);
		// Tapping the header is allowed and handled by the current step through canHeaderClick and
		// onHeaderClick.
		header.actionDelegate = new HeaderActionDelegate<Header<RegisterPaymentHeaderTemplateValue>, RegisterPaymentHeaderTemplateValue>() {

			@Override
			public boolean canActivateHeaderValue(
					Header<RegisterPaymentHeaderTemplateValue> header,
					RegisterPaymentHeaderTemplateValue value) {
				GuidedFlowStepController currentStep = getCurrentStep();
				if (currentStep instanceof N4RegisterOrderPaymentFlowStepController) {
					return ((N4RegisterOrderPaymentFlowStepController) currentStep).canHeaderClick();
				}
				return false;
			}

			@Override
			public void handleHeaderValueActivation(
					Header<RegisterPaymentHeaderTemplateValue> header,
					RegisterPaymentHeaderTemplateValue value) {

				GuidedFlowStepController currentStep = getCurrentStep();
				if (currentStep instanceof N4RegisterOrderPaymentFlowStepController) {
					((N4RegisterOrderPaymentFlowStepController) currentStep).onHeaderClick();
				}

			}

		};

		headerArea.setHeader(header);
		invalidateActions();
	}

	/**
	 * Called on each step activation. It unlocks refreshUI and updates the header and customer
	 * display at once instead of waiting for a posted refresh.
	 */
	@Override
	public void onEvent(GuidedFlowController flowController, GuidedFlowStepController currentStep,
			UIEventCause eventCause) {
		m_updateNecessary = true;

		if (currentStep instanceof N4RegisterOrderPaymentFlowStepController) {
			N4RegisterOrderPaymentFlowStepController controller = (N4RegisterOrderPaymentFlowStepController) currentStep;
			updateHeader(controller);

			controller.onUpdateCustomerDisplay();
		}
	}

	/**
	 * Shared by complete and abort. The order is fixed: stop payment notifications, wait for the
	 * flow's persist promise, optionally refresh the income transaction, and on abort run the
	 * pending secondary refund command. Only then is the flow aborted through the current step, or
	 * completed through handlePaymentOrRefund and the complete handler. m_flowCDO is disposed at
	 * the end of either path unless the step refuses the abort, so nothing may use it once a
	 * closing promise settles.
	 */
	private Promise<Boolean, ?> handleCompleteAbort(boolean isAbort) {
		// A printing flow has no persist chain: abort just closes, and complete reissues or prints
		// through completeHistoryProcess.
		if (m_type == PAYMENT_FLOW_TYPE_PRINT_INVOICE) {
			if (isAbort) {
				return Promise.when(Boolean.TRUE);
			}
			return completeHistoryProcess();
		}

		m_flowCDO.unregisterPaymentNotification();

		long startTime = System.nanoTime();

		Promise promise = m_flowCDO.persistPromise;

		if (m_flowCDO.refreshIncomeTransaction && m_flowCDO.incomeTransaction != null) {
			// A failed refresh of the income transaction becomes null, so completion still goes
			// on.
			promise = promise.then(persisted -> m_flowCDO.incomeTransaction.refresh()
					.then(Promise.emptySuccessHandler(), error -> Promise.when(null)), Promise.emptyFailureHandler());
		}

		if (isAbort && m_flowCDO.secondaryRefundCommand != null) {
			promise = promise.then(persisted -> {
				// The command is cleared once it has run, so a later abort does not execute it
				// again.
				return CommandExecutor.executeCommand(m_flowCDO.secondaryRefundCommand).then(result -> {
					m_flowCDO.secondaryRefundCommand = null;
					return null;
				}, Promise.emptyFailureHandler());
			}, Promise.emptyFailureHandler());
		}

		N4RegisterOrderPaymentFlow flow = this;

		return promise.then(new N4UIControllerPromiseSuccessHandler<>(this, (voidValue) -> {
			boolean wasAborted = isAbort;
			// wasAborted starts as the requested mode and may be turned into a completion below.
			if (wasAborted && getCurrentStep() instanceof N4RegisterOrderPaymentFlowReceiptOptionsStep) {
				if ((m_flowCDO.cashGuardPaymentSuccessful
						&& N4PaymentMethodType.CASH_GUARD == m_flowCDO.getSelectedPaymentMethod())
						|| (m_flowCDO.payTerminalPaymentSuccessful
								&& N4PaymentMethodType.ZVT == m_flowCDO.getSelectedPaymentMethod())
						|| (m_flowCDO.payDonnerPaymentSuccessful
								&& N4PaymentMethodType.DONNER == m_flowCDO.getSelectedPaymentMethod())) {
					// cancel on the receipt step after a successful external payment
					// completes the flow instead of aborting it
					m_wasCanceled = false;
					wasAborted = false;
				}
			}

			if (wasAborted) {
				GuidedFlowStepController currentStep = getCurrentStep();

				Promise<Boolean, ?> promise0;

				// The step can refuse the abort by resolving anything other than TRUE. The
				// clean-up below is then skipped, the CDO is not disposed, and that value is
				// returned.
				if (currentStep instanceof N4RegisterOrderPaymentFlowStepController) {
					promise0 = ((N4RegisterOrderPaymentFlowStepController) currentStep).abort();
				} else {
					promise0 = Promise.when(Boolean.TRUE);
				}

				return promise0.then(b -> {
					if (Boolean.TRUE.equals(b)) {
						if (m_data.cashGuardServiceClient != null) {
							m_data.cashGuardServiceClient.cancelPendingTransaction(null);
						}
						Promise promise2;

						// A ZVT refund that already succeeded is persisted; every other case
						// cancels the pending payment request.
						if ((m_flowCDO.payTerminalRefundSuccessful)
								&& (N4PaymentMethodType.ZVT == m_flowCDO.getSelectedPaymentMethod())) {
							promise2 = m_flowCDO.handlePersistZVTRefund(true);
						} else {
							promise2 = m_flowCDO.cancelPaymentRequest(getAction());
						}

						return promise2.then(cancelled -> {
							// A checkout abort after cash was taken hands the CDO to the complete
							// handler. Otherwise, if the cash drawer was opened, the order's
							// process command is run and TRUE returned.
							if (PAYMENT_FLOW_TYPE_CHECKOUT == m_type) {
								if ((m_flowCDO.payCashDone) && m_completeHandler != null) {
									return m_completeHandler.apply(m_flowCDO);
								}
								if ((m_flowCDO.cashDrawerWasOpen) && m_flowCDO.orderCDO != null) {
									Promise promise2a = CommandExecutor.executeCommand(
											m_flowCDO.orderCDO.getImmutablePdo().getProcessOrderCommand(null));
									return promise2a.then(processed -> true, Promise.emptyFailureHandler());
								}
								else{
									return true;
								}
							}
							else if((PAYMENT_FLOW_TYPE_ACCOUNT_CHARGE == m_type ||
									PAYMENT_FLOW_TYPE_ACCOUNT_PAY_OUT == m_type)
										&& m_flowCDO.orderCDO != null){
								// The account order created for these flows is cancelled before
								// the abort resolves TRUE.
								Promise<Void, ?> promiseCancel = m_flowCDO.cancelAccountOrder();
								return promiseCancel.then((orderCancelled) -> {
									return true;
								}, Promise.emptyFailureHandler());
							}
							else {
								return true;
							}
						}, Promise.emptyFailureHandler());
					}

					return b;
				}, Promise.emptyFailureHandler()).then((result) -> {
					// Disposes the flow data only when the abort goes on.
					if (Boolean.TRUE.equals(result)) {
						m_flowCDO.dispose();
					}

					return result;
				}, Promise.emptyFailureHandler());
			}

			long endTime = System.nanoTime();
			System.out.println("Waiting for Persist: " + String.valueOf((endTime - startTime) / 1000000));

			Promise<?, ?> conversionPromise = Promise.when(null);

			OrderCDO salesOrderCDO = null;
			N4RegisterInvoice invoice = m_flowCDO.getSelectedInvoice();
			if (invoice != null) {
				salesOrderCDO = invoice.getOrderCDO();
			}

			// The selected invoice's order takes the flow's customer when it has none or only the
			// default customer, and is persisted before the payment is handled.
			if (salesOrderCDO != null) {
				Order order = salesOrderCDO.getPdo();

				EntityRef newCustomer = m_flowCDO.getEntity();
				EntityRef oldCustomer = order.getEntity();

				boolean noCustomerSet = (newCustomer != null && (oldCustomer == null || m_flowCDO.isDefaultCustomer(oldCustomer)));

				if (noCustomerSet) {
					order.setEntity(newCustomer);
					conversionPromise = salesOrderCDO.cmdPersist();
				}
			}

			ActionBase action = getAction();
			return conversionPromise.then(new N4UIControllerPromiseSuccessHandler<>(flow, (voidValue1) -> {
				Promise<Boolean, ?> nextPaymentPromise;

				// A partial checkout payment asks whether another payment follows; only "yes"
				// continues.
				if ((PAYMENT_FLOW_TYPE_CHECKOUT == m_type) && m_flowCDO.isPartialPayment()) {
					PopupAlert popupAlert = PopupAlert.createWithMessage(
							I18N.translate("n4.applications.enforePOS.register.payment.flow.message.next.payment"),
							PopupAlertActions.getActionsYesNo());
					nextPaymentPromise = popupAlert.present(action).then(s -> {
						return "yes".equals(s);
					}, Promise.emptyFailureHandler());
				} else {
					nextPaymentPromise = Promise.when(Boolean.FALSE);
				}

				return nextPaymentPromise;

			}), Promise.emptyFailureHandler()).then((nextPayment) -> {
				if (Boolean.TRUE.equals(nextPayment)) {
					// Switches the CDO to continuous partial payment before handlePaymentOrRefund
					// runs, so it is part of this recording.
					m_flowCDO.useContinousPartialPayment();
				}

				Promise<Boolean, ?> promise2 = m_flowCDO
						.handlePaymentOrRefund(flow, flow.getAction(), m_data);

				return promise2.then(new N4UIControllerPromiseSuccessHandler<>(flow,
						(b) -> {
					// Identity comparison: true when the CDO's order is the register's current
					// order. It is passed on as the copy constructor's isEMailReceipt flag.
					boolean didConvertToInvoice = m_flowCDO.orderCDO == m_data.data.getOrder();

					long endTime2 = System.nanoTime();
					System.out.println("handlePaymentOrRefund: " + String.valueOf((endTime2 - endTime) / 1000000));

					// Observation is turned back on after payment handling on the success path and
					// on both error paths.
					reenableObserve();

					Promise<Boolean, ?> promise3;
					if (m_completeHandler != null) {
						promise3 = m_completeHandler.apply(m_flowCDO);
					} else {
						promise3 = Promise.when(Boolean.TRUE);
					}

					return promise3.then(new N4UIControllerPromiseSuccessHandler<>(flow, b2 -> {
						// A follow-up flow opens only when the complete handler returned TRUE and
						// the user chose another payment. It opens 150 ms later as a popup with
						// the current top layer's size.
						if (Boolean.TRUE.equals(b2) && Boolean.TRUE.equals(nextPayment)) {
							Navigation navigation = action.getNavigation();
							LayerSize layerSize = navigation.getTopLayer().getSize();

							impl_postCallbackDelayed(() -> {
								GuidedFlowController newFlowController = new N4RegisterOrderPaymentFlow(this,
										didConvertToInvoice);
								navigation.presentAsPopup(newFlowController, layerSize, false);
							}, 150);
						}

						return Boolean.TRUE;
					}), Promise.emptyFailureHandler());
				}), (error) -> {
					reenableObserve();

					return error;
				});
			}, (error) -> {
				reenableObserve();

				return error;
			}).then((result) -> {
				// Reached only when the chain succeeds; failures skip this and reach the outer
				// handler.
				m_flowCDO.dispose();

				return result;
			}, Promise.emptyFailureHandler());

		}), (error) -> {
			// A failed abort still disposes the CDO and resolves TRUE; a failed completion passes
			// the error on.
			if (isAbort) {
				m_flowCDO.dispose();
				return Promise.when(Boolean.TRUE);
			}
			return error;
		});
	}

	/**
	 * Does nothing without an order or when it is already observed. Otherwise it turns observation
	 * on and, unless the order is completed or cancelled, fires a property change with identical
	 * old and new values, flagged ignoreAsChangeTracking, to notify the order's listeners.
	 */
	private void reenableObserve() {
		OrderCDO order = m_flowCDO.orderCDO;
		if (order == null) {
			return;
		}

		if (order.isObserving()) {
			return;
		}

		Order pdo = order.getPdo();

		order.observe(true);

		JobStatusType status = StatusHelper.toStatusType(order.getPdo().getStatus());

		boolean isCompletedOrCancelled = (JobStatusType.COMPLETED == status
				|| JobStatusType.CANCELLED == status);

		if (!isCompletedOrCancelled) {
			PropertyChangeEvent changeEvent = new PropertyChangeEvent(order, "pdo.ignore", pdo, pdo);
			changeEvent.ignoreAsChangeTracking = true;
			order.callListeners(changeEvent);
		}
	}

	/**
	 * Print flags are built only when printing; the formal flag is set by a formal receipt or a
	 * delivery-note invoice. Without an income transaction, or when nothing differs from it, the
	 * receipt is printed directly. Otherwise a reissue command runs first.
	 */
	private Promise<Boolean, ?> completeHistoryProcess() {
		N4SendOrPrintHelper.PrintingFlags printFlags = null;

		if (m_flowCDO.print) {
			boolean formalReceipt = Boolean.TRUE.equals(m_flowCDO.getFormalReceipt())
					|| m_flowCDO.deliveryNoteInvoice;

			printFlags = new N4SendOrPrintHelper.PrintingFlags(m_flowCDO.registerData.cashRegisterService,
					formalReceipt);
		}

		IncomeTransaction transaction = m_flowCDO.incomeTransaction;

		if (transaction == null) {
			if (printFlags != null && printFlags.printerRef != null) {
				printFlags.sendToPrintQueue = true;
			}

			return m_flowCDO.startReceiptPrinting(this, getAction(), m_flowCDO.print, printFlags);
		}

		EntityRef customer = m_flowCDO.getEntity();

		OrderAddress invoiceAddress = m_flowCDO.getInvoiceAddress();
		boolean isInvoiceAddressChanged = false;

		// Only a non-default customer is compared; the default customer never causes a reissue.
		if (customer != null && !m_flowCDO.isDefaultCustomer(customer)) {
			PDORef contactEntityRef = ContactsHelper.getContactRef(customer);

			if (contactEntityRef != null) {
				PDORef transactionContactEntityRef = transaction.getEntity();

				// Contacts are compared by target URI text, and a transaction without a contact
				// always counts as changed.
				if (transactionContactEntityRef == null || !StringHelper.equals(
						contactEntityRef.getTargetURI().toString(),
						transactionContactEntityRef.getTargetURI().toString())) {
					isInvoiceAddressChanged = true;
				}
			}

			if (invoiceAddress != null) {

				Address adress1 = invoiceAddress.getSnapshot();
				Address address2 = transaction.getInvoiceAddress() != null
						? transaction.getInvoiceAddress().getSnapshot()
						: null;

				String fullAddress1 = adress1 != null ? adress1.getFullAddress() : null;
				String fullAddress2 = address2 != null ? address2.getFullAddress() : null;

				if (!StringHelper.equals(fullAddress1, fullAddress2)) {
					isInvoiceAddressChanged = true;
				}
			}
		}

		boolean isProcessRequred = isInvoiceAddressChanged;

		// Boolean.TRUE.equals treats null as false. Example: a null stored flag and FALSE in the
		// flow do not differ, while null and TRUE do.
		isProcessRequred = isProcessRequred
				|| (Boolean.TRUE.equals(transaction.getEntertainmentExpenseReceipt()) != Boolean.TRUE
						.equals(m_flowCDO.getGastroReceipt()));

		isProcessRequred = isProcessRequred
				|| (Boolean.TRUE.equals(transaction.getFormalInvoice()) != Boolean.TRUE
						.equals(m_flowCDO.getFormalReceipt()));

		if (!isProcessRequred) {
			if (printFlags != null && printFlags.printerRef != null) {
				printFlags.sendToPrintQueue = true;
			}

			return m_flowCDO.startReceiptPrinting(this, getAction(), m_flowCDO.print, printFlags);
		}

		String email = m_flowCDO.email != null ? m_flowCDO.email.getAddress() : null;
		String phone = m_flowCDO.phone != null ? m_flowCDO.phone.getPhoneNumber() : null;
		Boolean gastroReceipt = m_flowCDO.getGastroReceipt();
		Boolean formalReceipt = m_flowCDO.getFormalReceipt();

		IDORef<Device2, PrintingService> printerRef = printFlags != null ? printFlags.printerRef : null;

		final N4SendOrPrintHelper.PrintingFlags flags = printFlags;

		return CommandExecutor.executeCommand(transaction.getReissueSalesInvoiceCommand(gastroReceipt, formalReceipt,
				email, phone, customer, invoiceAddress, printerRef, null)).then(result -> {
			// Email and phone are cleared after the reissue and before startReceiptPrinting runs.
			m_flowCDO.email = null;
			m_flowCDO.phone = null;

			// Print jobs returned by the reissue are printed directly.
			List<PrintJob> printJobs = N4SendOrPrintHelper.PrintingFlags
					.filterPrintJobs((DataList) result.secondaryResult);
			if (!printJobs.isEmpty()) {
				N4PrintingHelper.printDirectPrintJobs(printJobs);
			}

			@SuppressWarnings("unchecked")
			DataList<PDORef<IncomeTransaction>> incomeTransactions = result.primaryResult;

			// Additional transactions are handed on only when more than one came back and the
			// system prints the documents.
			if (incomeTransactions.size() > 1 && flags != null && flags.printDocumentBySystem) {
				m_flowCDO.additionalIncomeTransactions = incomeTransactions;
			}

			return m_flowCDO.startReceiptPrinting(this, getAction(), m_flowCDO.print, flags);
		}, Promise.emptyFailureHandler());
	}

	/**
	 * The callback runs from dispose via a posted callback and receives whether the flow was
	 * cancelled.
	 */
	public void setOnCompletionCallback(Consumer<Boolean> onCompletion) {
		m_onCompletionCallback = onCompletion;
	}

	public HeaderArea getHeaderAreaFromStep() {
		return super.getHeaderArea();
	}
}
