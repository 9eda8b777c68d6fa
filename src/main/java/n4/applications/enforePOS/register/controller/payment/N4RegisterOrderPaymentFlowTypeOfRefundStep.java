/*
 * Runs the refund-method step of the register's guided payment flow and passes the chosen method
 * on to later steps through the shared flow CDO. On setup it clears earlier refund targets and
 * then runs three lookups in parallel: whether the original card payment of the selected invoice
 * can be refunded through a pay pad, a ZVT terminal or a payment gateway; whether any issued gift
 * card exists; and how many zero-price gift card resources exist. getContent builds the option
 * list from those results, and the delegate methods label, enable and convert each option. Picking
 * an option runs a payment-request lock check before the flow moves on, opening the cash drawer or
 * running a CashGuard refund first where needed. Activation shows a cash-account warning, and
 * suspend and dispose dismiss it.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.ServiceMessage.ServiceMessage.CashGuard.CashGuardTransactionResult;
import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.DeviceType;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.IncomeTransactionType;
import com.n4.framework.metacompany.ledger.Payment;
import com.n4.framework.metacompany.ledger.PaymentProcessingData;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.metacompany.ledger.Transaction;
import com.n4.framework.metacompany.ledger.TransactionProcessingStatusType;
import com.n4.framework.metacompany.ledger.ZVTCardTransactionProcessingData;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayObject;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.organization.devices.ZVTPaymentTransactionService;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.MissingCondition;
import com.n4.framework.search.OrCondition;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.ValueCondition;
import com.n4.framework.search.mainindexwithkeywords.SearchableGiftCard;
import com.n4.framework.search.mainindexwithkeywords.SearchableQuantityBasedResource;
import com.n4.framework.servicemessage.deviceservice.N4CashGuardServiceClient;
import com.n4.framework.servicemessage.deviceservice.N4ZVTDevicePaymentTransaction;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.CancelActionLabel;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler1;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.headerandfooter.AlertSeverity;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.messages.AlertMessage;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import n4.applications.enforePOS.customerdisplay.controller.CustomerDisplayPaymentMode;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * The step is its own selection delegate, so the labels and enabled states of the options are
 * decided next to the flags they read.
 */
public class N4RegisterOrderPaymentFlowTypeOfRefundStep extends N4RegisterOrderPaymentBasePaymentFlowStepController implements
		SectionSelectionDelegate<N4PaymentMethodType, N4PaymentMethodType> {

	private static final long serialVersionUID = 8071980959178521084L;

	/**
	 * Set by checkExistsAnyIssuedGiftCard when the gift card search returns a first item. This
	 * class only ever assigns true, so once found it stays true for the life of the step.
	 */
	private boolean m_existingIssuedGiftCardVoucher;

	/**
	 * Capped count of matching gift card resources: 0 for none, 1 for exactly one, 2 for more than
	 * one. checkExistsAnyGiftCardResource stops counting at 2, and checkExistsAnyGiftCardResource2
	 * assigns 2 directly.
	 */
	private int m_giftCardResources;
	/**
	 * Filled only when the resource search finds exactly one match. handleNext hands it to the
	 * flow CDO again when REFUND_NEW_GIFTCARD is chosen.
	 */
	private QuantityBasedResource m_existingGiftCardResource;
	/**
	 * Credit or debit method of the original card payment that covers the due amount. getContent
	 * uses it to offer a manual card refund when no gateway refund is possible.
	 */
	private PaymentMethod m_refundCardPaymentMethod = null;

	public N4RegisterOrderPaymentFlowTypeOfRefundStep(N4RegisterData data, N4RegisterPaymentFlowCDO flowCDO) {
		super(4, data, flowCDO);

		// flow type 5: account pay out
		if (flowCDO.paymentFlowType == 5) {
			// The title is chosen once, here, from the flow type that is set when the step is
			// built.
			this.info = new GuidedFlowStepInfo(
					I18N.translate("n4.applications.enforePOS.register.payment.flow.step.refundOptions.accountPayOut"));
		} else {
			this.info = new GuidedFlowStepInfo(
					I18N.translate("n4.applications.enforePOS.register.payment.flow.step.typeOfRefund.title"));
		}
	}

	/**
	 * False both when no resource was found and when more than one was found.
	 */
	boolean onlyOneGiftCardResourceAvailable() {
		return (1 == m_giftCardResources);
	}

	/**
	 * Clears any refund gift card, gift card ID and account info chosen earlier, so each
	 * activation starts without a refund target. Because setup calls this before the resource
	 * search, the search is what sets the refund gift card again.
	 */
	private void activate() {
		m_flowCDO.setRefundGiftCard(null);
		m_flowCDO.setRefundGiftCardID(null);
		m_flowCDO.setPaymentAccountInfo(null);

		if (m_flowCDO.cashAccountRef == null) {
			final HeaderArea headerArea = this.getOrderPaymewntGuidedFlowController().getHeaderAreaFromStep();
			final AlertMessage alertMessage = new AlertMessage();
			// The class name serves as the alert key, so deactivate can dismiss this exact message
			// with the same identifier.
			alertMessage.identifier = N4RegisterOrderPaymentFlowTypeOfRefundStep.class.getName();
			alertMessage.isDismissableByUser = true;
			alertMessage.body = new StructuredText(
					I18N.translate("n4.applications.enforePOS.register.payment.message.needManageCashAccount"));
			alertMessage.severity = AlertSeverity.WARN;

			headerArea.showAlert(alertMessage);
		}
	}

	/**
	 * Called from suspend and dispose, so the cash-account warning is not left behind when the
	 * step is left.
	 */
	private void deactivate() {
		this.getOrderPaymewntGuidedFlowController().getHeaderAreaFromStep()
			.dismissMessage(N4RegisterOrderPaymentFlowTypeOfRefundStep.class.getName());
	}

	/**
	 * Resolves TRUE at once when there is no income transaction or it has no PAYMENT_REQUEST
	 * reference. Otherwise it asks the user to unlock. After unlock, the request is fetched: if it
	 * is already deleted or cancelled the result is TRUE with no further action; if it is a
	 * Transaction, its delete command runs and the result is TRUE once that finishes; any other
	 * object also gives TRUE. Cancel, or any result other than "unlock", gives FALSE, so
	 * handleNext does not advance.
	 */
	private final Promise<Boolean, ?> checkPaymentRequestLocked(ActionBase action) {
		if (m_flowCDO.incomeTransaction == null) {
			return Promise.when(Boolean.TRUE);
		}

		PDORef<PersistableDataObject> paymentRequest = null;

		// Only the first PAYMENT_REQUEST reference counts; the loop stops there.
		for (Reference reference : m_flowCDO.incomeTransaction.getReferences()) {
			if (reference.getKey() == ReferenceKey.PAYMENT_REQUEST) {
				paymentRequest = (PDORef<PersistableDataObject>) reference.getRef();

				break;
			}
		}

		if (paymentRequest != null) {
			final PDORef<PersistableDataObject> finalPaymentRequest = paymentRequest;

			return PopupAlert.createWithTitleAndMessage(
					I18N.translate("n4.applications.enforePOS.payment.invoice.locked.refund.title"),
					I18N.translate("n4.applications.enforePOS.payment.invoice.locked.refund.message"),
					PopupAlertActions.impl_getActions(null,
							I18N.translate("n4.applications.enforePOS.payment.locked.button.unlock.label"), "unlock",
							CancelActionLabel.CANCEL, null, null)).present(action).then((result) -> {
				// "unlock" is the action identifier given to the unlock button above, so the popup
				// returns it only when that button is used.
				if ("unlock".equals(result)) {
					final Promise<PersistableDataObject, ?> fetchTransaction = finalPaymentRequest
						.getOrFetchObject();

					return fetchTransaction.then((transaction) -> {
						if (transaction.getObjectState() == ObjectState.DELETED) {
							return Boolean.TRUE;
						}

						if (transaction instanceof Transaction) {
							final Transaction tmpTransaction = (Transaction) transaction;

							if (StatusHelper
								.toStatusType(tmpTransaction.getStatus()) == TransactionProcessingStatusType.CANCELLED) {
								return Boolean.TRUE;
							}

							final Promise<?, ?> deleteResult = CommandExecutor
								.executeCommand(tmpTransaction.getDeleteObjectCommand());

							// The delete result itself is discarded; finishing the deletion is
							// enough to let the flow continue.
							return deleteResult.then(result2 -> Boolean.TRUE, Promise.emptyFailureHandler());
						}

						return Boolean.TRUE;
					}, Promise.emptyFailureHandler());
				}

				return Boolean.FALSE;
			}, Promise.emptyFailureHandler());

		}

		return Promise.when(Boolean.TRUE);
	}

	/**
	 * Fetches the original income transaction and looks for the first credit or debit payment
	 * whose amount covers the due amount. Example: due 30 with payments cash 50, card 20, card 40.
	 * Cash is skipped by method, card 20 is skipped because it is below 30, and card 40 is chosen.
	 * The method returns on that first match, so no later payment is examined. With no match it
	 * resolves null and leaves the refund flags as they were.
	 */
	private Promise<Void, ?> loadVoidedIncomeTransactionsAndPayments(PDORef<IncomeTransaction> incomeTransactionRef) {
		final Promise<IncomeTransaction, ?> loadIncomeTransactionsResult = incomeTransactionRef.getOrFetchObject();
		return loadIncomeTransactionsResult.then((incomeTransaction) -> {
			final DataList<Payment> payments = incomeTransaction.getPayments();

			if (payments.size() > 0) {
				final Money refundAmount = m_flowCDO.getDueAmount();

				for (Payment payment : payments) {
					if (!(payment.getPaymentMethod() == PaymentMethod.CREDIT_CARD
							|| payment.getPaymentMethod() == PaymentMethod.DEBIT_CARD)) {
						continue;
					}

					final Money paymentAmount = payment.getAmount();

					if (paymentAmount.greaterThanOrEqual(refundAmount)) {
						final Promise<Void, ?> loadPaymentInfoResult = payment.getTransaction().getOrFetchObject()
							.then((orgTransaction) -> {

								// The card method is recorded before any device check, so the
								// manual card option can appear even when no device refund is
								// possible.
								m_refundCardPaymentMethod = payment.getPaymentMethod();
								// The fetched object is the payment's transaction part. Its parent
								// PDO is the full transaction, and only a PaymentTransaction is
								// examined further.
								final Transaction transaction = (Transaction) orgTransaction.getParentPDO();
								final PaymentTransaction paymentTransaction = transaction instanceof PaymentTransaction
										? (PaymentTransaction) transaction
										: null;
								if (paymentTransaction != null) {
									PDORef<Device2> paymentDeviceRef = null;

									boolean isPayPadPayment = false;

									// All references are scanned. PAYMENT_DEVICE gives the device
									// that took the payment. PAYMENT_SERVICE_PROVIDER_PAYMENT_ID
									// marks a provider-processed payment and records it as the
									// refund target right away.
									for (Reference reference : paymentTransaction.getReferences()) {
										if (reference.getKey() == ReferenceKey.PAYMENT_DEVICE) {
											paymentDeviceRef = (PDORef<Device2>) reference.getRef();
										} else if (reference
											.getKey() == ReferenceKey.PAYMENT_SERVICE_PROVIDER_PAYMENT_ID) {
											isPayPadPayment = true;

											m_flowCDO.paymentToRefund = payment;
											m_flowCDO.paymentTransactionToRefund = paymentTransaction;
										}
									}

									// When a device is known, a pay pad refund needs both a PAYPAD
									// or DONNER device and the provider payment ID, and the ZVT
									// check follows. The refund target is kept if either route is
									// possible. With no device, a target recorded from the
									// provider ID makes a gateway refund possible instead.
									if (paymentDeviceRef != null) {
										final boolean finalIsPayPadPayment = isPayPadPayment;
										final PaymentTransaction finalPaymentTransaction = paymentTransaction;

										return paymentDeviceRef.getOrFetchObject().then((device) -> {
											m_flowCDO.isPayPadRefundPossible = (device
												.getDeviceType() == DeviceType.PAYPAD
												|| device.getDeviceType() == DeviceType.DONNER)
												&& finalIsPayPadPayment;

											return checkIfZVTRefundPossible(device, finalPaymentTransaction, payment)
												.then((i) -> {
													if (m_flowCDO.isPayPadRefundPossible
															|| m_flowCDO.isZVTRefundPossible) {
														m_flowCDO.paymentToRefund = payment;
														m_flowCDO.paymentTransactionToRefund = finalPaymentTransaction;
													}

													return (Void) null;
												}, Promise.emptyFailureHandler());

										}, Promise.emptyFailureHandler());
									} else if (m_flowCDO.paymentToRefund != null) {
										m_flowCDO.isPaymantGatewayRefundPossible = true;
									}
								}

								return null;
							}, Promise.emptyFailureHandler());
						return loadPaymentInfoResult;
					}
				}
			}

			return null;
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Works in two stages. The first, synchronous stage needs ZVT support, a payment device on the
	 * register and a device class assignable to ZVTPaymentTransactionService; if any is missing it
	 * resolves at once with the flag false. Otherwise the register's device service is fetched,
	 * and the flag stays true only if refunds are not disabled, the original device matches the
	 * register's device, and the payment carries ZVT card processing data. A failed fetch sets the
	 * flag false and passes the failure on.
	 */
	private Promise<Void, ?> checkIfZVTRefundPossible(Device2 device, PaymentTransaction finalPaymentTransaction,
			Payment payment) {
		m_flowCDO.isZVTRefundPossible = N4ZVTDevicePaymentTransaction.isSupported()
				&& m_data.cashRegisterService.getPaymentDevice() != null && ZVTPaymentTransactionService.class
					.isAssignableFrom(m_data.cashRegisterService.getPaymentDevice().getTargetURI().getIdoClass());
		if (!m_flowCDO.isZVTRefundPossible) {
			return Promise.when(null);
		} else {
			return m_data.cashRegisterService.getPaymentDevice().getOrFetchObject().then(data -> {
				// Only an explicit FALSE counts as enabled; a null getDisableRefunds goes to the
				// else branch and turns ZVT refunds off.
				if (Boolean.FALSE.equals(((ZVTPaymentTransactionService) (data)).getDisableRefunds())) {
					PaymentProcessingData paymentProcessingData = finalPaymentTransaction
						.getPaymentInfo() != null
								? finalPaymentTransaction.getPaymentInfo().getPaymentProcessingData()
								: null;
					// The original payment's device ID must equal the ID of the parent of the
					// register's service object, so only payments taken on this register's
					// terminal qualify.
					m_flowCDO.isZVTRefundPossible = StringHelper.equals(device.getID(), data.getParentPDO().getID())
							&& paymentProcessingData instanceof ZVTCardTransactionProcessingData;
				} else {
					m_flowCDO.isZVTRefundPossible = false;
				}
				return null;
			}, o -> {
				m_flowCDO.isZVTRefundPossible = false;
				return o;
			});
		}
	}

	/**
	 * Applies only when the flow type is not 5 and an invoice is selected. For an INCOME_DEBIT
	 * transaction it follows the first INCOME reference to the original income transaction. In
	 * every other case it resolves null at once.
	 */
	private Promise<Void, ?> checkCreditCardRefund() {
		if (5 != m_flowCDO.paymentFlowType && m_flowCDO
			.getSelectedInvoice() != null) {
			final IncomeTransaction incomeTransaction = m_flowCDO.getSelectedInvoice().getIncomeTransaction();

			if (incomeTransaction != null && incomeTransaction.getType() == IncomeTransactionType.INCOME_DEBIT) {
				for (Reference reference : incomeTransaction.getReferences()) {
					if (reference.getKey() == ReferenceKey.INCOME) {
						return loadVoidedIncomeTransactionsAndPayments(
								(PDORef<IncomeTransaction>) reference.getRef());
					}
				}
			}
		}

		return Promise.when(null);
	}

	/**
	 * Block size 1 with fetchRange(0, 0) loads at most the first search hit, which is enough for a
	 * yes-or-no check.
	 */
	private Promise<Void, ?> checkExistsAnyIssuedGiftCard() {
		final SearchableGiftCard searchGiftCard = new SearchableGiftCard();

		final BrowseScope2 browseScope = new BrowseScope2();
		browseScope.targets = Collections.singletonList(searchGiftCard.createBrowseTarget());
		final DataSource dataSource = browseScope.createDataSource();
		dataSource.setBlockSize(1);

		final Promise<Void, ?> result = dataSource.fetchRange(0, 0).then((intValue) -> {
			final SearchResultObject theFirstItem = (SearchResultObject) dataSource.get(0);

			// With no hits the first item is null and the flag keeps its previous value.
			if (theFirstItem != null) {
				// found one item
				m_existingIssuedGiftCardVoucher = true;
			}

			return null;
		}, Promise.emptyFailureHandler());

		return result;
	}

	/**
	 * Pushes the price filter into the search itself: pricePerUnit either equals zero in the
	 * default currency or is missing. Only the reported total is read. Exactly 1 fetches and
	 * stores the resource; any larger total sets the count to 2 and fetches nothing.
	 */
	private Promise<Void, ?> checkExistsAnyGiftCardResource2() {
		m_giftCardResources = 0;

		final SearchableQuantityBasedResource searchableQuantityBasedResource = new SearchableQuantityBasedResource();
		searchableQuantityBasedResource.matchType(QuantityBasedResourceType.GIFT_CARD).matchIsInternal(Boolean.FALSE)
			.matchIsActive(Boolean.TRUE).matchCanBeOrdered(Boolean.TRUE);

		// search for voucher resources only having price 0
		final OrCondition orCondition = new OrCondition();
		orCondition.getConditions()
			.push(new ValueCondition("pricePerUnit",
					Money.zero(m_data.defaultCurrency)));
		orCondition.getConditions().push(new MissingCondition("pricePerUnit"));
		searchableQuantityBasedResource.getConditions().push(orCondition);

		final BrowseScope2 browseScope = new BrowseScope2();
		browseScope.targets = Collections.singletonList(searchableQuantityBasedResource.createBrowseTarget());
		browseScope.addSort("amountValue");

		final DataSource dataSource = browseScope.createDataSource();
		dataSource.setBlockSize(1);

		final Promise<Void, ?> result = dataSource.fetchRange(0, 0).then((intValue) -> {
			// getNumberOfItems gives the total of the search, not the loaded block, so the count
			// holds even though only one row is fetched.
			final long numberOfItems = dataSource.getNumberOfItems();

			if (1 == numberOfItems) {
				final SearchResultObject theFirstItem = (SearchResultObject) dataSource.get(0);

				if (theFirstItem != null) {
					// found one item
					m_giftCardResources = 1;

					return theFirstItem.getDisplayObject().getReference().fetch().then(dataObject -> {
						m_existingGiftCardResource = (QuantityBasedResource) dataObject;
						m_flowCDO.setRefundGiftCard(m_existingGiftCardResource);
						return null;
					}, Promise.emptyFailureHandler());
				}
			} else if (0 < numberOfItems) {
				// found more than one (number of items no more relevant)
				m_giftCardResources = 2;

				return null;
			}

			return null;
		}, Promise.emptyFailureHandler());

		return result;
	}

	/**
	 * Fetches every active, non-internal, orderable gift card resource and filters on the client
	 * for a null or zero price. Example: prices 10, 0 and null. The 10 is skipped, the 0 makes the
	 * count 1 and is kept as singleObject, and the null makes the count 2 and ends the loop. Only
	 * when exactly one match remains is the full resource fetched and set as the flow CDO's refund
	 * gift card.
	 */
	private Promise<Void, ?> checkExistsAnyGiftCardResource() {
		m_giftCardResources = 0;

		final SearchableQuantityBasedResource searchableQuantityBasedResource = new SearchableQuantityBasedResource();
		searchableQuantityBasedResource.matchType(QuantityBasedResourceType.GIFT_CARD).matchIsInternal(Boolean.FALSE)
			.matchIsActive(Boolean.TRUE).matchCanBeOrdered(Boolean.TRUE);

		final BrowseScope2 browseScope = new BrowseScope2();
		browseScope.targets = Collections.singletonList(searchableQuantityBasedResource.createBrowseTarget());

		return browseScope.createDataSource().fetchAll().then((source) -> {
			SearchResultObject singleObject = null;

			final long numberOfItems = source.getNumberOfItems();

			for (long index = 0; (index < numberOfItems); ++index) {
				final SearchResultObject searchResultObject = source.get(index);

				if (searchResultObject == null) {
					continue;
				}

				final Money pricePerUnit = ((QuantityBasedResourceDisplayObject) searchResultObject.getDisplayObject())
					.getPricePerUnit();

				// price is not set or zero: voucher resource
				if (pricePerUnit == null || pricePerUnit.isZero()) {
					++m_giftCardResources;

					// The loop breaks before singleObject is overwritten, and with a count above 1
					// singleObject is not used.
					if (1 < m_giftCardResources) {
						// found more than one (number of items no more relevant)
						break;
					}

					singleObject = searchResultObject;
				}
			}

			if (1 == m_giftCardResources) {
				// found one item
				return singleObject.getDisplayObject().getReference().fetch().then(dataObject -> {
					m_existingGiftCardResource = (QuantityBasedResource) dataObject;
					m_flowCDO.setRefundGiftCard(m_existingGiftCardResource);
					return null;
				}, Promise.emptyFailureHandler());
			}

			return null;
		}, Promise.emptyFailureHandler());
	}

	@Override
	public Promise<Void, ?> setup() {
		// The earlier refund target and payment request are cleared before the checks below, so
		// card-refund detection starts without them.
		m_flowCDO.paymentRequest = null;
		m_flowCDO.paymentToRefund = null;
		m_flowCDO.paymentTransactionToRefund = null;

		activate();

		final Promise<Void, ?> superResult = super.setup();

		return superResult.then((v) -> {
			// The three checks start together and write separate state. Promise.all waits for all
			// of them before setup completes, so getContent sees their combined results.
			final Promise<Void, ?> checkCreditCardRefundResult = checkCreditCardRefund();
			final Promise<Void, ?> checkExistsAnyIssuedGiftCardResult = checkExistsAnyIssuedGiftCard();
			final Promise<Void, ?> checkExistsAnyGiftCardResourceResult = checkExistsAnyGiftCardResource();

			return Promise.all(Arrays.asList(checkCreditCardRefundResult, checkExistsAnyIssuedGiftCardResult,
					checkExistsAnyGiftCardResourceResult)).then(Promise.emptyVoidSuccessHandler(),
							Promise.emptyFailureHandler());
		}, Promise.emptyFailureHandler());
	}

	@Override
	public Promise<Void, ?> resume() {
		// Resuming clears the refund gift card again through activate; handleNext restores it when
		// REFUND_NEW_GIFTCARD is chosen.
		activate();

		return super.resume();
	}

	@Override
	public Promise<Void, ?> suspend() {
		deactivate();

		return super.suspend();
	}

	@Override
	public Promise<Void, ?> dispose() {
		deactivate();

		return super.dispose();
	}

	@Override
	public boolean nextEnabled() {
		// The selection binding writes selectedPaymentMethod, so Next becomes enabled as soon as
		// an option is picked.
		return m_flowCDO.getSelectedPaymentMethod() != null;
	}

	@Override
	public void onCustomAction(GuidedFlowNavigationAction action) {
		// Any custom navigation action goes through the same lock check and dispatch as a
		// selection.
		this.handleNext();
	}

	/**
	 * Runs the lock check through asyncUI and continues only on TRUE. CASH opens the cash register
	 * and then advances. CASH_GUARD hands over to handleCashGuardRefund, which advances by itself
	 * once the device succeeds. REFUND_NEW_GIFTCARD restores the resource that activate cleared.
	 * Every other method advances directly.
	 */
	private void handleNext() {
		asyncUI.execute(() -> checkPaymentRequestLocked(getAction()), null)
			.then(new N4UIControllerPromiseSuccessHandler<Boolean, Void>(this, (requestUnlocked) -> {
				if (Boolean.TRUE.equals(requestUnlocked)) {
					final N4PaymentMethodType paymentMethodType = m_flowCDO.getSelectedPaymentMethod();

					if (paymentMethodType == N4PaymentMethodType.CASH) {
						this.openCashRegister();
					} else if (paymentMethodType == N4PaymentMethodType.CASH_GUARD) {
						handleCashGuardRefund();
						return null;
					} else if (N4PaymentMethodType.REFUND_NEW_GIFTCARD == paymentMethodType) {
						m_flowCDO.setRefundGiftCard(m_existingGiftCardResource);
					}

					getGuidedFlowController().nextStep();
				}

				return null;
			}), Promise.emptyFailureHandler());
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
		final DetailContent content = new DetailContent();

		// With a zero due amount, the content has no sections and no option can be picked.
		if (Money.isNotZero(m_flowCDO.getDueAmount())) {
			final List<N4PaymentMethodType> options = new ArrayList<N4PaymentMethodType>();

			// Cash options need a cash account and an active register. CashGuard takes the place
			// of plain cash when a CashGuard client exists, so at most one of the two is offered.
			if (m_flowCDO.cashAccountRef != null && m_data.isActiveRegister()) {
				if (m_data.cashGuardServiceClient != null) {
					options.add(N4PaymentMethodType.CASH_GUARD);
				} else {
					options.add(N4PaymentMethodType.CASH);
				}
			}

			// Device and gateway options need a refund target payment and transaction recorded by
			// the card-refund check.
			if (m_flowCDO.paymentToRefund != null && m_flowCDO.paymentTransactionToRefund != null) {
				if (m_flowCDO.isPayPadRefundPossible && m_data.isActiveRegister()) {
					options.add(N4PaymentMethodType.PAYPAD);
				}
				if (m_flowCDO.isZVTRefundPossible && m_data.isActiveRegister()) {
					options.add(N4PaymentMethodType.ZVT);
				}
				if (m_flowCDO.isPaymantGatewayRefundPossible) {
					options.add(N4PaymentMethodType.PAYMENT_GATEWAY);
				}
			}

			// Manual card refunds are the fallback whenever a gateway refund is not possible, even
			// when a pay pad or ZVT option is also listed.
			if (!m_flowCDO.isPaymantGatewayRefundPossible && m_refundCardPaymentMethod != null
					&& m_data.isActiveRegister()) {
				if (m_refundCardPaymentMethod == PaymentMethod.CREDIT_CARD) {
					options.add(N4PaymentMethodType.MANUAL_CREDITCARD);
				} else if (m_refundCardPaymentMethod == PaymentMethod.DEBIT_CARD) {
					options.add(N4PaymentMethodType.MANUAL_DEBITCARD);
				}
			}

			if (m_existingIssuedGiftCardVoucher) {
				options.add(N4PaymentMethodType.REFUND_EXISTING_GIFTCARD);
			}

			// Offered for one or more resources; only with exactly one match does the search also
			// set m_existingGiftCardResource.
			if (m_giftCardResources > 0) {
				options.add(N4PaymentMethodType.REFUND_NEW_GIFTCARD);
			}

			final SectionSingleSelection<N4PaymentMethodType, N4PaymentMethodType> option = new SectionSingleSelection<N4PaymentMethodType, N4PaymentMethodType>();
			option.title = I18N.translate("n4.applications.enforePOS.register.payment.flow.step.typeOfRefund.options.intro");
			option.displayMode = new SelectionDisplayModeList();
			option.delegate = this;
			option.options = options;
			// The two-way binding writes the selection to the flow CDO's selectedPaymentMethod,
			// which nextEnabled and handleNext read.
			option.binding = Bindings.bidiBind(m_flowCDO, "selectedPaymentMethod");
			option.onSelectionChanged.add(new EventDelegateHandler2<SectionSingleSelection<N4PaymentMethodType, N4PaymentMethodType>, N4PaymentMethodType, UIEventCause>() {
				@Override
				public void onEvent(SectionSingleSelection<N4PaymentMethodType, N4PaymentMethodType> eventSender,
                                    N4PaymentMethodType arg0, UIEventCause arg1) {
					// Actions are invalidated so Next re-evaluates nextEnabled. Only a change
					// caused by the user advances the step; other causes only refresh the actions.
					N4RegisterOrderPaymentFlowTypeOfRefundStep.this.getGuidedFlowController().invalidateActions();

					if (arg1 == UIEventCause.USER_INTERACTION) {
						N4RegisterOrderPaymentFlowTypeOfRefundStep.this.handleNext();
					}
				}
			});
			option.onSelectionConfirmed.add(new EventDelegateHandler1<SectionSingleSelection<N4PaymentMethodType, N4PaymentMethodType>, N4PaymentMethodType>() {
				@Override
				public void onEvent(SectionSingleSelection<N4PaymentMethodType, N4PaymentMethodType> eventSender,
						N4PaymentMethodType arg0) {
					N4RegisterOrderPaymentFlowTypeOfRefundStep.this.getGuidedFlowController().invalidateActions();

					// A confirmation advances the step whatever caused it.
					N4RegisterOrderPaymentFlowTypeOfRefundStep.this.handleNext();
				}
			});

			final SelectionSection optionSection = new SelectionSection();
			optionSection.addSelection(option);

			content.addSection(optionSection);
		}

		return content;
	}

	@Override
	public TemplateConfig<N4PaymentMethodType> getTemplateConfigForOption(
            SectionSelection<N4PaymentMethodType, N4PaymentMethodType> eventSender, N4PaymentMethodType option) {
		final SingleLineTemplateValueWithIcon templateData = new SingleLineTemplateValueWithIcon();

		// CASH and CASH_GUARD share the cash label, and PAYPAD and DONNER share the pay pad label.
		// Any option not listed falls to default and gets an empty template.
		switch (option) {
		case CASH:
		case CASH_GUARD:
			templateData.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.register.payment.flow.step.typeOfRefund.options.cashRefund.label"));
			templateData.setIconIdentifier("payitem");

			break;

		case MANUAL_CREDITCARD:
			templateData.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.register.payment.flow.step.typeOfRefund.options.manualCreditCardRefund.label"));
			templateData.setIconIdentifier("creditcard");

			break;

		case MANUAL_DEBITCARD:
			templateData.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.register.payment.flow.step.typeOfRefund.options.manualDebitCardRefund.label"));
			templateData.setIconIdentifier("creditcard");

			break;

		case ZVT:
			templateData.setPrimaryInfo(
					I18N.translate("n4.applications.enforePOS.register.payment.flow.step.typeOfRefund.options.zvt.label"));
			templateData.setIconIdentifier("identityplaceholderdevicesdevice2paymentterminal");
			break;

		case PAYPAD:
		case DONNER:
			templateData.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.register.payment.flow.step.typeOfRefund.options.paypad.label"));
			templateData.setIconIdentifier("identityplaceholderdevicesdevice2paypad");

			break;

		case PAYMENT_GATEWAY:
  			templateData.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.register.payment.flow.step.typeOfRefund.options.cardpayment.label"));
  			templateData.setIconIdentifier("creditcard");

  			break;

		case REFUND_CUSTOMER_BANK_ACCOUNT:
			templateData.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.register.payment.flow.step.typeOfRefund.options.bankTransfer.label"));
			templateData.setIconIdentifier("bankaccount");

			break;

		case REFUND_EXISTING_GIFTCARD:
			templateData.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.register.payment.flow.step.typeOfRefund.options.existingGiftCard.label"));
			templateData.setIconIdentifier("salesvouchergiftcard");

			break;

		case REFUND_NEW_GIFTCARD:
			templateData.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.register.payment.flow.step.typeOfRefund.options.newGiftCard.label"));
			templateData.setIconIdentifier("salesvouchergiftcard");

			break;

		default:
  			break;
		}
		return new TemplateConfig<N4PaymentMethodType>(templateData);
	}

	@Override
	public Promise<N4PaymentMethodType, ?> convertToValue(
            SectionSelection<N4PaymentMethodType, N4PaymentMethodType> sectionSelection, N4PaymentMethodType option) {
		// Each option is its own value, so the conversion resolves at once.
		return Promise.when(option);
	}

	@Override
	public boolean isOptionEnabled(SectionSelection<N4PaymentMethodType, N4PaymentMethodType> eventSender,
			N4PaymentMethodType option, Object representedObject) {
		// Device-backed options are enabled only while their possibility flags are true; every
		// other option is always enabled.
		if (N4PaymentMethodType.PAYPAD == option) {
			return m_flowCDO.isPayPadRefundPossible;
		} else if (N4PaymentMethodType.ZVT == option) {
			return m_flowCDO.isZVTRefundPossible;
		} else if (N4PaymentMethodType.PAYMENT_GATEWAY == option) {
			return m_flowCDO.isPaymantGatewayRefundPossible;
		}

		return true;
	}

	/**
	 * Links the callback-based CashGuard client to a promise. updateCashGuard runs first, and its
	 * success callback starts the refund. An error in either call rejects with the CashGuard error
	 * message, and a refund result resolves it. On success the flow CDO records
	 * cashGuardPaymentSuccessful and the flow advances. Without a client the flow advances
	 * straight away.
	 */
	private void handleCashGuardRefund() {
		if (m_data.cashGuardServiceClient != null) {
			// amount in cents
			final int refundAmountValue = m_flowCDO.getDueAmount().getAmount().multiply(100).toInt();

			final PromiseHolder<Void, AsyncFailureInfo> promiseHolder = new PromiseHolder<Void, AsyncFailureInfo>();

			updateCashGuard(new N4CashGuardServiceClient.N4CashGuardCallback<Void>() {

				@Override
				public void handleError(Exception exp) {
					promiseHolder.reject(new AsyncFailureInfo(N4RegisterOrderPaymentFlowCashGuardStep.getCashGuardErrorMessage(exp)));
				}

				@Override
				public boolean handleResult(Void arg0, boolean arg1) {
					m_data.cashGuardServiceClient.refund(new N4CashGuardServiceClient.N4CashGuardCallback<CashGuardTransactionResult>() {
						@Override
						public void handleError(Exception exp) {
							promiseHolder.reject(new AsyncFailureInfo(N4RegisterOrderPaymentFlowCashGuardStep.getCashGuardErrorMessage(exp)));
						}

						@Override
						public boolean handleResult(CashGuardTransactionResult arg0, boolean arg1) {
							promiseHolder.resolve(null);
							return false;
						}
					}, refundAmountValue, null);
					return false;
				}
			});

			asyncUI.execute(() -> promiseHolder.promise, null)
				.then(new N4UIControllerPromiseSuccessHandler<Void, Void>(this, (nothing) -> {
					m_flowCDO.cashGuardPaymentSuccessful = true;
					getOrderPaymewntGuidedFlowController().nextStep();
					return null;
				}), Promise.emptyFailureHandler());
		} else {
			getOrderPaymewntGuidedFlowController().nextStep();
		}
	}



	@Override
	public void onUpdateCustomerDisplay() {
		// The customer display shows the payment intro only when the flow supports a customer
		// display and a display handler is present.
		if (this.hasFlowCustomerDisplaySupport() && m_data.customerDisplayHandler != null) {
			m_data.customerDisplayHandler.showPayment(CustomerDisplayPaymentMode.INTRO, m_flowCDO);
		}
	}
}
