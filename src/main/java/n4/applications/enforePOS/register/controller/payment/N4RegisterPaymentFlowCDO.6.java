package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.cashRegisterSecurity.N4CashRegisterSecurityResponseData;
import com.n4.framework.cdo.metacompany.jobs.DirectPrintJobResultHandler;
import com.n4.framework.cdo.metacompany.jobs.DirectPrintJobSecondaryResultHandler;
import com.n4.framework.cdo.metacompany.jobs.N4CommandQueueCommandsCollector;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.cdo.metacompany.jobs.SplitLineItemsResultHandler;
import com.n4.framework.cdo.metacompany.jobs.SplitLineItemsSecondaryResultHandler;
import com.n4.framework.datainterchangeformat.jobs.OrderEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.commandqueues.CommandQueue;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.devices.printing.PrintJob;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderAddress;
import com.n4.framework.metacompany.jobs.OrderSingleton;
import com.n4.framework.metacompany.ledger.AssemblySlipData;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.ledger.Transaction;
import com.n4.framework.metacompany.ledger.TransactionProcessingStatusType;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.notifications.NotificationCenterDelegate;
import com.n4.framework.ui.controller.printing.N4SendOrPrintHelper;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseFailureHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.N4DispatcherMessage;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.N4MessageDispatcherQueue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import n4.applications.enforePOS.register.controller.settlement.N4RegisterInvoiceHelper;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Drives the register payment and checkout flow for one order or invoice. It keeps the resulting
 * transactions and in-flight print and assembly slip promises on the instance between steps.
 */
public class N4RegisterPaymentFlowCDO extends N4Object implements NotificationCenterDelegate {

	public PDORef<DeviceAccount> deviceAccountRef;
	public OrderCDO orderCDO;
	public List<PrintJob> directPrintablePrintJobs;

	public IncomeTransaction incomeTransaction;
	public PaymentTransaction paymentRequest;
	public PrimarySecondaryBatchQueueCommand<PDORef<PaymentTransaction>, Void> secondaryRefundCommand;
	public PDORef<? extends Transaction> paymentTransaction;
	public PDORef<? extends Transaction> paymentRefundTransaction;
	public DataList<PDORef<IncomeTransaction>> invoicesUsedForChangePayment = new DataList<>();
	public boolean print;
	public N4RegisterData registerData;
	public IndividualContact staffMember;
	private OrderSingleton m_orderSingleton;
	private EntityRef m_orderOrInvoiceEntity;
	private boolean m_useCommandQueue;
	private boolean m_isInOfflineState;
	private boolean m_isCheckoutPossible;
	private Promise<List<AssemblySlipData>, ?> m_clientGeneratedAssemblySlipsPromise;
	private Promise<Void, ?> m_prepareIndependentlyPrintOutsPromise;

	/**
	 * Records either a payment or, with no payment info or a zero amount, a due date for the
	 * income transaction. numberingRanges needs at least five entries on the payment path and four
	 * on the due date path.
	 */
	public Object recordPaymentOrDueDate(CommandQueue commandQueue, PaymentInfo paymentInfo,
			Money paymentAmount, IncomeTransaction incomeTransaction, Money becomeInvoicedFromSettlement,
			PDORef recurringAccountRef, PDORef alternativePayerRef,
			DataList dueItems, Money maximumRemainingPaymentAmount, DateTime actualDate,
			Boolean moneyTaken, EntityRef payerContact, String documentNumber, String invoicePrintingLayoutName,
			boolean printProformaInvoice, N4SendOrPrintHelper.PrintingFlags printFlags, DirectPrintJobResultHandler directPrintResultHandler,
			SplitLineItemsResultHandler splittedLineItemsHandler, String[] numberingRanges, DataList fulfillmentNotes,
			PrimarySecondaryBatchQueueCommand parentCommand, DateTime paymentListCreationDate, boolean refundToGiftCard,
			List<AssemblySlipData> clientGeneratedAssemblySlips, Quantity dueDateDuration,
			DataList paymentOptions, OrderEDIFormat editedEdiVersion) {
		// Without a command queue the collector stays null and the helper gets no commands to
		// collect.
		N4CommandQueueCommandsCollector commandsCollector = null;
		if (commandQueue != null) {
			commandsCollector = new N4CommandQueueCommandsCollector(commandQueue);
		}
		if ((paymentInfo == null) || (!Money.isNotZero(paymentAmount))) {
			// The printer is passed only when printing is on, no proforma invoice is printed and
			// the system does not print the document itself; otherwise it is null.
			return N4RegisterOrderPaymentHelper.recordDueDatePaymentForIncomeTransaction(
					commandsCollector, incomeTransaction, dueDateDuration, paymentOptions,
					this.deviceAccountRef, this.staffMember.getDOReference(false), dueItems, payerContact,
					this.getInvoiceAddress(), this.getGastroReceipt(), this.getFormalReceipt(), documentNumber,
					invoicePrintingLayoutName,
					(this.print && !printProformaInvoice && !printFlags.printDocumentBySystem)
							? printFlags.printerRef : null, directPrintResultHandler, splittedLineItemsHandler,
					numberingRanges[2], fulfillmentNotes, parentCommand, this.invoicesUsedForChangePayment,
					numberingRanges[3], paymentListCreationDate, editedEdiVersion,
					getCommandsToPersistLocalGeneratedAssemblySlipData(clientGeneratedAssemblySlips)).then(result -> {
						// The due date path leaves paymentRequest as it was, unlike the payment
						// path below.
						this.setPaymentOrRefundWasSuccess(true);
						this.incomeTransaction = incomeTransaction;
						this.secondaryRefundCommand = null;
						return null;
					}, Promise.emptyFailureHandler());
		}
		// The inverted checkout flag is passed, so a payment is recorded without checkout whenever
		// checkout is not possible.
		return (N4RegisterOrderPaymentHelper.recordPaymentForIncomeTransaction(
				commandsCollector, incomeTransaction, paymentAmount,
				becomeInvoicedFromSettlement, this.deviceAccountRef, this.staffMember.getDOReference(false),
				recurringAccountRef, paymentInfo, alternativePayerRef, dueItems, maximumRemainingPaymentAmount,
				actualDate, this.m_isCheckoutPossible == false, moneyTaken, payerContact, this.getInvoiceAddress(),
				this.getGastroReceipt(), this.getFormalReceipt(), documentNumber, invoicePrintingLayoutName,
				(this.print && !printProformaInvoice && !printFlags.printDocumentBySystem)
						? printFlags.printerRef : null, directPrintResultHandler, splittedLineItemsHandler, null,
				numberingRanges[2], fulfillmentNotes, parentCommand, this.invoicesUsedForChangePayment,
				numberingRanges[3], paymentListCreationDate, editedEdiVersion,
				refundToGiftCard ? this.getRefundGiftCard().getDOReference(false) : null,
				refundToGiftCard ? this.getRefundGiftCardID() : null,
				numberingRanges[4], getCommandsToPersistLocalGeneratedAssemblySlipData(clientGeneratedAssemblySlips))).then(
						result -> {
							this.setPaymentOrRefundWasSuccess(true);
							if (result != null) {
								this.paymentTransaction = result.paymentTransaction;
								// An earlier refund transaction is kept when this result carries
								// none.
								if(result.paymentRefundTransaction != null){
									this.paymentRefundTransaction = result.paymentRefundTransaction;
								}
							}
							this.incomeTransaction = incomeTransaction;
							this.paymentRequest = null;
							this.secondaryRefundCommand = null;
							return null;
						}, Promise.emptyFailureHandler());
	}

	/**
	 * Runs the queue, checkout status check, printing and assembly slip work in parallel.
	 * Notification deregistration happens whether that succeeds or fails.
	 */
	public Object finishCheckoutAfterPrinting(
			PrimarySecondaryBatchQueueCommand secondaryCommand,
			CommandQueue commandQueue,
			boolean skipIncomingUpdate,
			boolean showCheckoutStatus,
			IncomeTransaction incomeTransaction,
			Promise printerEntriesPromise,
			boolean useClientGeneratedAssemblySlips,
			N4CashRegisterSecurityResponseData[] responseDataHolder,
			boolean[] disableCompletePromiseEvents,
			Function processClientGeneratedAssemblySlips,
			Money returnMoney,
			Money roundingAmount,
			Money changeTakeBackAmount,
			UIController controller,
			boolean directPrint,
			DirectPrintJobSecondaryResultHandler directPrintResultHandler,
			DirectPrintJobResultHandler directPrintResultHandler2,
			N4RegisterData registerData,
			SplitLineItemsSecondaryResultHandler splittedLineItemsHandler,
			SplitLineItemsResultHandler splittedLineItemsHandler2,
			PromiseHolder checkoutPromiseHolder,
			Object object) {
		// With a secondary command the queue is processed as part of it, so index 1 below resolves
		// to null instead of running the queue a second time.
		if (secondaryCommand != null && commandQueue != null) {
			secondaryCommand.addSecondaryCommand(commandQueue.getProcessCommand());
		}
		// index 2 holds the printer entries, index 5 the client generated assembly slips
		List<Promise<?, ?>> checkInParallelPromises = Arrays.asList(
				!skipIncomingUpdate && showCheckoutStatus && secondaryCommand == null ?
						CommandExecutor.executeCommand(
								Order.getCheckCheckoutStatusCommand(incomeTransaction.getDOReference(false))) :
						Promise.success(null),
				commandQueue != null && secondaryCommand == null ? CommandExecutor.executeCommand(commandQueue.getProcessCommand()) : Promise.success(null),
				printerEntriesPromise,
				this.m_prepareIndependentlyPrintOutsPromise != null ? this.m_prepareIndependentlyPrintOutsPromise : Promise.success(null),
				secondaryCommand != null ? CommandExecutor.executeCommand(secondaryCommand) : Promise.success(null),
				useClientGeneratedAssemblySlips && m_clientGeneratedAssemblySlipsPromise != null ? m_clientGeneratedAssemblySlipsPromise : Promise.success(null));

		// Positions in this list are read by index in onCheckoutPromisesDone, so reordering it
		// breaks the printer entry and assembly slip lookups.
		return Promise.all(checkInParallelPromises)
				.then(results -> onCheckoutPromisesDone(responseDataHolder, useClientGeneratedAssemblySlips,
						disableCompletePromiseEvents, processClientGeneratedAssemblySlips, returnMoney, roundingAmount,
						changeTakeBackAmount, controller, directPrint, directPrintResultHandler,
						directPrintResultHandler2, registerData, splittedLineItemsHandler, splittedLineItemsHandler2,
						skipIncomingUpdate, checkoutPromiseHolder, incomeTransaction, (List) results),
						error -> {
					// On any failure the printer entries are still resolved and marked as failed,
					// and the original error is passed on.
					printerEntriesPromise.then(
							(Promise.SuccessHandler<List>) printerEntries -> handleFailueForGeneratedPrinterEntries(printerEntries),
							Promise.emptyFailureHandler());
					return error;
				})
				.then(o -> {
					this.deregisterForNotFullyPaidChanges();
					return o;
				}, error -> {
					this.deregisterForNotFullyPaidChanges();
					return error;
				});
	}

	/**
	 * Runs once all parallel checkout steps succeeded. results must keep the order built in
	 * finishCheckoutAfterPrinting.
	 */
	public Object onCheckoutPromisesDone(
			N4CashRegisterSecurityResponseData[] responseDataHolder,
			boolean useClientGeneratedAssemblySlips,
			boolean[] disableCompletePromiseEvents,
			Function processClientGeneratedAssemblySlips,
			Money returnMoney,
			Money roundingAmount,
			Money changeTakeBackAmount,
			UIController controller,
			boolean directPrint,
			DirectPrintJobSecondaryResultHandler directPrintResultHandler,
			DirectPrintJobResultHandler directPrintResultHandler2,
			N4RegisterData registerData,
			SplitLineItemsSecondaryResultHandler splittedLineItemsHandler,
			SplitLineItemsResultHandler splittedLineItemsHandler2,
			boolean skipIncomingUpdate,
			PromiseHolder checkoutPromiseHolder,
			IncomeTransaction incomeTransaction,
			List results) {
		N4Log.d("CHECKOUT", "before printout");
		// Security response data filled in by the caller through the one-element array is stored
		// before printing starts.
		if (responseDataHolder[0] != null) {
			N4RegisterData.getCashRegisterSecurityAPI().storeResponseData(
					responseDataHolder[0]);
		}
		List printerEntries = (List) results.get(2);
		List clientGeneratedAssemblySlips = (List) results.get(5);
		if(useClientGeneratedAssemblySlips) {
			// The shared flag is cleared so the caller sees that the assembly slip promise now
			// drives completion.
			disableCompletePromiseEvents[0] = false;
			Promise resultPromise = (Promise) processClientGeneratedAssemblySlips.apply(clientGeneratedAssemblySlips);
			// This combines the change paid out with the difference between rounding and the
			// change taken back. It is the amount the anticipated server changes are built from.
			Money negativePayedOutChange = Money.addTo(returnMoney,
					Money.subtractFrom(roundingAmount, changeTakeBackAmount));
			// Local changes are applied before the server confirms; the failure handler below
			// undoes exactly this list.
			List changes = this.anticipateCheckoutServerChanges(this.orderCDO, negativePayedOutChange);
			this.registerData.addToQuarantine(
					resultPromise.then(
							new N4UIControllerPromiseSuccessHandler<>(controller, o1 -> {
								if (directPrint) {
									this.directPrintablePrintJobs = getDirectPrintJobs(directPrintResultHandler,
											directPrintResultHandler2);
									startDirectPrintingWithErrorHandling();
								}
								// Split items from both handlers are applied, the secondary one
								// first.
								registerData.handleSplittedLineItems(
										splittedLineItemsHandler.getSplitLineItems());
								registerData.handleSplittedLineItems(
										splittedLineItemsHandler2.getSplittedLineItems());
								return o1;
							}),
							new N4UIControllerPromiseFailureHandler<>(controller, o1 -> {
								undoAnticipateCheckoutServerChanges(null, changes);
								return o1;
							}) ),
					true);
		}

		// Without an order, the local income transaction is moved to pending, its due amount
		// cleared and a modification notification sent so listeners refresh.
		if (!skipIncomingUpdate && this.orderCDO == null) {
			TransactionProcessingStatusType transactionProcessingStatusType = StatusHelper
					.toStatusType(this.incomeTransaction.getStatus());
			if (transactionProcessingStatusType == null
					|| TransactionProcessingStatusType.PLANNED == transactionProcessingStatusType) {
				this.incomeTransaction.setPropertyValue("status",
						new Status<TransactionProcessingStatusType>(TransactionProcessingStatusType.PENDING));
			}
			this.incomeTransaction.getDue().setPropertyValue("amount", null);
			N4MessageDispatcherQueue.getInstance().enqueue(new N4DispatcherMessage(
					"PersistableDataObjectModifiedNotification", this.incomeTransaction));
		}
		// Printer entries are handled first. If the checkout queue reports false, the checkout
		// status check is run again.
		return handleSuccessForGeneratedPrinterEntries(printerEntries).then(o1 -> checkoutPromiseHolder.promise.then((Promise.SuccessHandler<Boolean>) result -> {
			if(Boolean.FALSE.equals(result)) {
				N4Log.w("CHEKOUT", "CommandQueue commands execute fails");
				return CommandExecutor.executeCommand(
						Order.getCheckCheckoutStatusCommand(incomeTransaction.getDOReference(false)));
			}
			return null;
		}, Promise.emptyFailureHandler()), Promise.emptyFailureHandler());
	}

	/**
	 * Continues checkout after the order was persisted. orderCDO must be set, since its order is
	 * read unconditionally.
	 */
	public Object paymentProcessCallback(PaymentInfo paymentInfo, Money returnMoney, Money roundingAmount,
	                                     Money changeTakeBackAmount, boolean disableInteractionValidation, boolean recordPaymentOnly,
	                                     N4SendOrPrintHelper.PrintingFlags printFlags, PDORef recurringAccountRef,
	                                     SalesVoucher salesVoucher, boolean keepOpenAfterPrint, Boolean moneyTaken,
	                                     EntityRef payerContact, PDORef alternativePayer, String documentNumber,
	                                     String printLayout, DataList dueItems,
	                                     List dueDatePrinterEntries, boolean[] disableCompletePromiseEvents,
	                                     UIController controller, DirectPrintJobSecondaryResultHandler directPrintResultHandler,
	                                     DirectPrintJobResultHandler directPrintResultHandler2, N4RegisterData registerData,
	                                     SplitLineItemsSecondaryResultHandler splittedLineItemsHandler,
	                                     SplitLineItemsResultHandler splittedLineItemsHandler2, OrderCDO orderClone) {

		N4Log.d("CHECKOUT", "after persist");
		Order order = this.orderCDO.getPdo();
		Promise<CommandQueue, ?> commandQueuePromise;
		// Items are only collected while the feature preview is on; otherwise the helper gets
		// null.
		ArrayList allItems = N4Config.FEATUREPREVIEW_LANDGARD ? new ArrayList<>() : null;
		boolean fiscalMode = (N4Config.FEATUREPREVIEW_LANDGARD && Boolean.TRUE.equals(this.getFormalReceipt()));
		boolean mergeItemsOnInvoice = (m_orderSingleton != null && Boolean.TRUE.equals(m_orderSingleton.getMergeItemsOnInvoice()));
		DataList fulFillmentItems = N4RegisterInvoiceHelper
				.createFulfillmentUnitItemListForRemaining(this.orderCDO, null, allItems);
		OrderAddress invoiceAddress = this.getInvoiceAddress();
		DataList paymentOptions = new DataList<>();
		// Due date and payment option data are only fetched when no payment info is given;
		// paymentOptions is filled by that call.
		Promise requestDueDateDataPromise = (paymentInfo == null) ?
				getInvoiceDueDateDurationAndPaymentOption(orderCDO, paymentOptions) : Promise.when(null);
		// A partial payment is assumed when the paid out change is less than the invoiced amount
		// minus the total.
		boolean isPayOnlyAPartOfOrder = Money.addTo(returnMoney, Money.subtractFrom(roundingAmount, changeTakeBackAmount))
				.lessThan(Money.subtractFrom(order.getInvoicedAmount(), order.getTotalAmount()));
		if (isPayOnlyAPartOfOrder) {
			// Partial payments and skipped interaction validation both turn the command queue off,
			// and this call does not turn it back on.
			this.m_useCommandQueue = false;
		}
		if (disableInteractionValidation) {
			this.m_useCommandQueue = false;
		}
		// A queue that resolves to null keeps the Promise.all below uniform when no queue is used.
		if (recordPaymentOnly || this.m_useCommandQueue == false) {
			commandQueuePromise = Promise.<CommandQueue, Object>success(null);
		}else {
			commandQueuePromise = createCheckoutCommandQueue(this.registerData.applicationData.getDeviceRef(), order, m_isInOfflineState);
		}
		// continuePaymentProcess receives these three results in this order.
		Promise finalCheckoutPromise = Promise.all(Arrays.asList(new Promise[]{
				requestDueDateDataPromise, commandQueuePromise,
				ContactsHelper.fetchAlternativePayerEntityRef(m_orderOrInvoiceEntity)}));

		return finalCheckoutPromise
				.then((Promise.SuccessHandler<List>) value -> continuePaymentProcess(allItems, order,
						mergeItemsOnInvoice, printFlags, roundingAmount, changeTakeBackAmount, returnMoney,
						paymentInfo, invoiceAddress, recurringAccountRef, paymentOptions, salesVoucher,
						keepOpenAfterPrint, moneyTaken, payerContact, alternativePayer, fulFillmentItems,
						documentNumber, printLayout, dueItems, dueDatePrinterEntries, fiscalMode,
						isPayOnlyAPartOfOrder, disableInteractionValidation, recordPaymentOnly,
						disableCompletePromiseEvents, controller, directPrintResultHandler, directPrintResultHandler2,
						registerData, splittedLineItemsHandler, splittedLineItemsHandler2, commandQueuePromise, value),
						(Promise.FailureHandler<List>) list -> {
					// discard the checkout command queue that was created for this attempt
					commandQueuePromise.then((Promise.SuccessHandler<CommandQueue>) commandQueue -> {
						// Nothing was created, so there is nothing to discard.
						if(commandQueue == null){
							return null;
						}
						return CommandExecutor.executeCommand(commandQueue.getDiscardCommand());
					}, Promise.emptyFailureHandler());
					// The original failure list is handed on after the discard has been started.
					return Promise.emptyAllAnyFailureHandler().failure(list);
				});
	}
}
