/*
 * Builds and runs ledger command batches that record payments, due-date settlements and refunds
 * against income transactions at a register. The payment methods either queue their batch on a
 * supplied commands collector, returning once it is queued, or execute it through CommandExecutor
 * and then pass the resulting transaction list to the optional print and split-line-items
 * handlers. Before a payment or refund runs, the refund paths copy the transaction's payment list
 * and afterwards compare it with the current list through findNewPaymentTransaction to locate the
 * newly created payment transaction. updateIncomeTransaction adds header changes to the same batch
 * ahead of the payment or process command, so they execute together.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.DirectPrintJobResultHandler;
import com.n4.framework.cdo.metacompany.jobs.N4AbstractCommandsCollector;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.cdo.metacompany.jobs.SplitLineItemsResultHandler;
import com.n4.framework.datainterchangeformat.jobs.OrderEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.jobs.OrderAddress;
import com.n4.framework.metacompany.jobs.OrderDORef;
import com.n4.framework.metacompany.ledger.BillingType;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.ledger.DueTracking;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.MoneyAccount;
import com.n4.framework.metacompany.ledger.Payment;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.PaymentOption;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.metacompany.ledger.PaymentTransactionDORef;
import com.n4.framework.metacompany.ledger.ReferencedTransaction;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.ledger.Transaction;
import com.n4.framework.metacompany.ledger.TransactionProcessingStatusType;
import com.n4.framework.metacompany.promotion.RewardIdentifier;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.ISecondaryCommand;
import com.n4.framework.model.command.PrimaryCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless holder of static helpers; every method takes its inputs as arguments and keeps nothing
 * between calls.
 */
public class N4RegisterOrderPaymentHelper {

	/**
	 * Appends to result only the header commands whose target values differ from what
	 * incomeTransaction already holds, except that the two Boolean flags are written whenever they
	 * are non-null. A null entity produces neither a description command nor an entity command,
	 * because the new description is derived from the entity's name.
	 */
	private static final void updateIncomeTransaction(CommandBatch result, IncomeTransaction incomeTransaction, EntityRef entity, OrderAddress invoiceAddress, Boolean entertainmentExpenseReceipt, Boolean formalInvoice) {
		String newDescription = null;
		if(entity != null) {
			newDescription = N4CoreHelper.nameFromDataObject(entity);
		}

		if(newDescription != null && !StringHelper.equals(newDescription, incomeTransaction.getDescription())) {
			result.addCommand(incomeTransaction.getUpdateCommand(newDescription, incomeTransaction.getBatchID()));
		}
		// The comparison passes the transaction's representative as well, so an entity that
		// isSameEntityContact treats as the same contact does not trigger a change.
		if(entity != null && !ContactsHelper.isSameEntityContact(entity, incomeTransaction.getEntity(), incomeTransaction.getRepresentative())) {
			result.addCommand(incomeTransaction.getSetEntityRefCommand(entity));
		}
		if(invoiceAddress != null) {
			IDORef<?, ?> newAddressRef = invoiceAddress.getAddress();
			OrderAddress incomeInvoiceAddress = incomeTransaction.getInvoiceAddress();
			IDORef<?, ?> oldAddressRef = null;
			if(incomeInvoiceAddress != null) {
				oldAddressRef = incomeInvoiceAddress.getAddress();
			}
			// Identical references and a null new reference are skipped; otherwise the address is
			// set when there was no old reference or the two getRef strings differ. Two distinct
			// ref objects with equal getRef strings therefore add no command.
			if(newAddressRef != oldAddressRef && newAddressRef != null && (oldAddressRef == null || !StringHelper.equals(newAddressRef.getRef(), oldAddressRef.getRef()))) {
				result.addCommand(incomeTransaction.getSetInvoiceAddressCommand(invoiceAddress));
			}
		}
		if(entertainmentExpenseReceipt != null) {
			result.addCommand(incomeTransaction.getSetEntertainmentExpenseReceiptCommand(entertainmentExpenseReceipt));
		}
		if(formalInvoice != null) {
			result.addCommand(incomeTransaction.getSetFormalInvoiceCommand(formalInvoice));
		}
	}

	/**
	 * Chooses one of three paths. With incomeTransactionRefs and a paymentCommand, it runs the
	 * payment first and then updates each referenced income. With only a paymentCommand, the due
	 * date and payment options ride along as secondary commands. Without a paymentCommand, the
	 * income transaction itself is processed. Only the third path can use cmds and the result
	 * handlers.
	 */
	public static final Promise<Void, ?> recordDueDatePaymentForIncomeTransaction(N4AbstractCommandsCollector cmds, IncomeTransaction incomeTransaction,
			  Quantity<UnitOfTime> daysTillPaymentDate, DataList<PaymentOption> paymentOptions,
			  PDORef<DeviceAccount> deviceAccountRef, PDORef<IndividualContact> staffMember, DataList<PDORef<SalesVoucher>> vouchers,
			  EntityRef contactedEntity, OrderAddress invoiceAddress, Boolean entertainmentExpenseReceipt, Boolean formalInvoice,
															  String description, String memo, IDORef<Device2, PrintingService> printer, DirectPrintJobResultHandler printerJobResultHandler, SplitLineItemsResultHandler splitLineItemsResultHandler, String externalSourceID, DataList<RewardIdentifier> rewards,
			PrimarySecondaryBatchQueueCommand<PDORef<PaymentTransaction>, Void> paymentCommand, DataList<PDORef<IncomeTransaction>> incomeTransactionRefs,
			String externalSystemID, DateTime processTime, OrderEDIFormat orderEDIFormat, List<ISecondaryCommand> additionalCommands) {

		SecondaryBatchQueueCommand<Void, Void> updateDueDateCommand = null;
		DateTime dueDate = null;
		// The due date is the current time plus daysTillPaymentDate, and only its date part is
		// written; for example, 30 days yields the date 30 days from now. A null duration means no
		// due date command in any path.
		if(daysTillPaymentDate != null) {
			dueDate = new DateTime().addDuration(daysTillPaymentDate);
			updateDueDateCommand = incomeTransaction.getSetDueDateCommand(dueDate.getDate());
		}

		if(incomeTransactionRefs != null && incomeTransactionRefs.size() > 0 && paymentCommand != null) {

			// The lambda below needs an effectively final copy, because dueDate is assigned
			// conditionally.
			final DateTime finalDueDate = dueDate;
			return CommandExecutor.executeCommand(paymentCommand).then((paymentResult) -> {
				List<Promise<?, ?>> internalPromise = new ArrayList<>();
				for(PDORef<IncomeTransaction> tranRef : incomeTransactionRefs) {
					internalPromise.add(tranRef.getOrFetchObject().then((tran) -> {
						// The condition reads the due tracking of incomeTransaction, the method
						// argument, rather than of tran, so the same decision applies to every
						// referenced income: due date and options are set only when that argument
						// has no non-zero due amount.
						DueTracking dueTransactionTracking = incomeTransaction.getDue();
						if(!(dueTransactionTracking != null && Money.isNotZero(dueTransactionTracking.getAmount()))) {
							CommandBatch dueTransactionBatch = new CommandBatch(tran);
							if(finalDueDate != null) {
								dueTransactionBatch.addCommand(tran.getSetDueDateCommand(finalDueDate.getDate()));
							}
							dueTransactionBatch.addCommand(tran.getSetPaymentOptionsCommand(paymentOptions));
							// Each referenced income gets its own batch; the executed result is
							// discarded and the promise resolves to null.
							return CommandExecutor.executeCommand(dueTransactionBatch).then((exResult) -> {
								return null;
							}, Promise.emptyFailureHandler());
						} else {
							return null;
						}
					}, Promise.emptyFailureHandler()));
				}
				// Resolves once every per-income promise has settled, mapping the combined outcome
				// to a Void result.
				return Promise.all(internalPromise).then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
			}, Promise.emptyFailureHandler());
		}

		//if payment is partial no need to set the payment options or due date.
		if(paymentCommand != null) {
			// A non-zero due amount still remaining on the transaction is taken to mean the
			// payment is partial.
			DueTracking dueTransactionTracking = incomeTransaction.getDue();
			if(!(dueTransactionTracking != null && Money.isNotZero(dueTransactionTracking.getAmount()))) {
				if(updateDueDateCommand != null) {
					paymentCommand.addSecondaryCommand(updateDueDateCommand);
				}
				paymentCommand.addSecondaryCommand(incomeTransaction.getSetPaymentOptionsCommand(paymentOptions));
			}
			// This path always executes directly, even when cmds is supplied.
			return CommandExecutor.executeCommand(paymentCommand).then((result) -> {
				return null;
			}, Promise.emptyFailureHandler());
		} else {
			// Without a payment command the transaction is processed instead. The header updates
			// go first in the batch, then the due date, then the process command.
			CommandBatch batch = new CommandBatch(incomeTransaction);
			updateIncomeTransaction(batch, incomeTransaction, contactedEntity, invoiceAddress, entertainmentExpenseReceipt, formalInvoice);

			if(updateDueDateCommand != null) {
				batch.addCommand(updateDueDateCommand);
			}

			PrimarySecondaryBatchQueueCommand processCommand = incomeTransaction.getProcessCommand(vouchers, description, memo, printer, deviceAccountRef, externalSourceID, rewards, processTime, orderEDIFormat);
			// The staff member and any additional commands are attached as secondaries of the
			// process command, not as separate batch entries.
			processCommand.addSecondaryCommand(incomeTransaction.getSetStaffMemberCommand(staffMember));
			batch.addCommand(processCommand);
			if(additionalCommands != null && !additionalCommands.isEmpty()) { 
				additionalCommands.forEach(commands -> processCommand.addSecondaryCommand(commands)); 
			} 
			// Queuing on the collector defers execution, so neither handler is called on this
			// branch.
			if(cmds != null) {
				return cmds.addBatchCommand(batch).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
			} else {
				return CommandExecutor.executeCommand(batch).then((result) -> {
					// After execution, the process command's secondary value holds the list of
					// transaction references that both handlers receive.
					DataList transactionRefs = (DataList)processCommand.getSecondaryValue();
					if(printerJobResultHandler != null) {
						printerJobResultHandler.handleResult(transactionRefs);
					}
					if(splitLineItemsResultHandler != null) {
						splitLineItemsResultHandler.handleResult(transactionRefs);
					}
					return null;
				}, Promise.emptyFailureHandler());
			}
		}
	}

	/**
	 * Outcome of a directly executed payment. paymentRefundTransaction is filled only when a
	 * paymentCommand was supplied.
	 */
	public static final class PaymentResult {
		public PDORef<Transaction> paymentTransaction;
		public PDORef<Transaction> paymentRefundTransaction;
	}

	/**
	 * Returns the base reference of the first payment in newPayments whose transaction loosely
	 * matches no transaction in oldPayments, skipping ignoreTransaction. For example, with old
	 * [T1], new [T1, T2, T3] and ignore T2, the result is T3. It returns null when every new
	 * payment is already known or ignored, or when newPayments is empty.
	 */
	private static PDORef<Transaction> findNewPaymentTransaction(DataList<Payment> oldPayments, DataList<Payment> newPayments, PDORef<Transaction> ignoreTransaction) {
		for(Payment p : newPayments) {
			if(ignoreTransaction != null && CompareHelper.looseEqualsDOOrRef(p.getTransaction().getBaseReference(), ignoreTransaction)) {
				continue;
			}

			boolean foundPayment = false;
			IDORef<Transaction, ReferencedTransaction> paymentRef = p.getTransaction();
			for(Payment po : oldPayments) {
				foundPayment = CompareHelper.looseEqualsDOOrRef(paymentRef, po.getTransaction());
				if(foundPayment) {
					break;
				}
			}
			if(!foundPayment) {
				return paymentRef.getBaseReference();
			}
		}
		return null;
	}

	/**
	 * Decides whether a planned transaction is being paid only partly and whether a receipt should
	 * print, then records the payment. It uses one command covering several incomes when
	 * incomeTransactionRefs is non-empty, and otherwise a batch on this transaction.
	 */
	public static final Promise<PaymentResult, ?> recordPaymentForIncomeTransaction(N4AbstractCommandsCollector cmds, IncomeTransaction incomeTransaction, Money amount, Money overpaymentAmount,
			PDORef<DeviceAccount> deviceAccountRef, PDORef<IndividualContact> staffMember, PDORef<? extends MoneyAccount> moneyAccountRef, PaymentInfo paymentInfo,
			PDORef<PaymentTransaction> paymentRef, DataList<PDORef<SalesVoucher>> vouchers, Money previouslyPaidAmount, DateTime paymentTime,
			boolean allowPartialPayment, Boolean printReceipt, EntityRef contactedEntity, OrderAddress invoiceAddress, Boolean entertainmentExpenseReceipt, Boolean formalInvoice,
			String description, String memo, IDORef<Device2, PrintingService> printer, DirectPrintJobResultHandler printerJobResultHandler, SplitLineItemsResultHandler splitLineItemsResultHandler,
																				  Long expectedDueAmounts, String externalSourceID, DataList<RewardIdentifier> rewards,
			PrimarySecondaryBatchQueueCommand<PDORef<PaymentTransaction>, Void> paymentCommand, DataList<PDORef<IncomeTransaction>> incomeTransactionRefs,
			String externalSystemID, DateTime dueDate, OrderEDIFormat orderEDIFormat,
			PDORef<QuantityBasedResource> quantityResourceRef,
			String myPaymentPackageReservationRefString,
			String myResourceToUpdateAsReserved,
			List<ISecondaryCommand> additionalCommands) {

		// Only planned transactions get the partial-payment and receipt evaluation. Otherwise
		// isPartialPayment stays false and receiptRequested keeps printReceipt unchanged.
		boolean isPlanned = StatusHelper.toStatusType(incomeTransaction.getStatus()) == TransactionProcessingStatusType.PLANNED;

		boolean isPartialPayment = false;
		Boolean receiptRequested = printReceipt;
		if(isPlanned) {
			DueTracking dueTransactionTracking = incomeTransaction.getDue();
			Money dueFromTransaction = dueTransactionTracking != null ? dueTransactionTracking.getAmount() : null;
			Money dueFromIncomes = incomeTransaction.getDueAmountOfRelatedInvoices();

			// The due amount combines what remains on the related invoices with the transaction's
			// own due tracking; a missing tracking contributes a null operand.
			Money dueAmount = Money.addTo(dueFromIncomes, dueFromTransaction);
			Money currentPayment = Money.subtractFrom(overpaymentAmount, amount);

			if(incomeTransaction.getBillingType() == BillingType.STANDARD) {
				// Payment counts as partial when the earlier and current payments together fall
				// short of the due amount. For example, 20 + 30 < 100 is partial. For STANDARD
				// billing, allowPartialPayment forces it to be partial regardless.
				isPartialPayment = Money.addTo(previouslyPaidAmount, currentPayment).lessThan(dueAmount) || allowPartialPayment;
			} else { // other billing types ignore allowPartialPayment
				isPartialPayment = Money.addTo(previouslyPaidAmount, currentPayment).lessThan(dueAmount);
			}
			// A receipt survives only for a partial payment that requested one and has a non-zero
			// amount. A full payment on a planned transaction always clears the request.
			if(isPartialPayment && receiptRequested != null && receiptRequested) {
				receiptRequested = Money.isNotZero(amount);
			} else {
				receiptRequested = false;
			}
		}

		if(incomeTransactionRefs != null && incomeTransactionRefs.size() > 0) {
			// externalSystemID must be numeric when present: Long.parseLong throws
			// NumberFormatException synchronously, before any promise is created.
			PrimaryCommand<PDORef<Transaction>, DataList<? extends PersistableDataObject>> paymentForMultiple = IncomeTransaction.getRecordPaymentForIncomesCommand(incomeTransactionRefs, amount, paymentInfo, moneyAccountRef, overpaymentAmount, null, paymentRef, paymentTime, receiptRequested, description, memo, printer, deviceAccountRef, externalSystemID != null ? Long.valueOf(Long.parseLong(externalSystemID)) : null, null);
			if(paymentCommand != null) {
				paymentForMultiple.addSecondaryCommand(paymentCommand);
			}

			if(isPlanned) {
				paymentForMultiple.addSecondaryCommand(incomeTransaction.getSetStaffMemberCommand(staffMember));
			}

			//if we do have a paymentCommands collector we need to add our recordPaymentCommand and return.
			if(cmds != null) {
				// When queued on the collector, no PaymentResult is built and no handler runs.
				return cmds.addCommand(paymentForMultiple).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
			} else { //if we don't have a paymentCommands collector we need to execute our recordPaymentCommand and return payment result.
				// The copy is taken before execution, so the later comparison can spot the payment
				// transaction that execution adds.
				DataList<Payment> paymentList = (DataList<Payment>)incomeTransaction.getPayments().copyObject();
				return CommandExecutor.executeCommand(paymentForMultiple).then((result) -> {
					// The secondary result carries the transaction references produced by the
					// secondary commands, which go to the print and split handlers.
					DataList transRefs = (DataList) result.secondaryResult;
					if(printerJobResultHandler != null) {
						printerJobResultHandler.handleResult(transRefs);
					}
					if(splitLineItemsResultHandler != null) {
						splitLineItemsResultHandler.handleResult(transRefs);
					}
					PDORef<Transaction> paymentTran = result.primaryResult;
					PaymentResult paymentResult = new PaymentResult();
					paymentResult.paymentTransaction = paymentTran;
					if (paymentCommand != null) {
						// The refund reference comes from the payment command's own value when it
						// has one. Otherwise it is found by comparing the payment lists, with the
						// main payment excluded so that it is not reported as the refund.
						PDORef<Transaction> refundPayment = (PDORef) paymentCommand.getValue();
						if (refundPayment != null) {
							paymentResult.paymentRefundTransaction = refundPayment;
						} else {
							paymentResult.paymentRefundTransaction = findNewPaymentTransaction(paymentList, incomeTransaction.getPayments(), paymentTran);
						}
					}
					return paymentResult;
				}, Promise.emptyFailureHandler());
			}
		} else {
			// Single-transaction path: the header updates and the record-payment command share one
			// batch on incomeTransaction.
			CommandBatch result = new CommandBatch(incomeTransaction);
				
			updateIncomeTransaction(result, incomeTransaction, contactedEntity, invoiceAddress, entertainmentExpenseReceipt, formalInvoice);
			
			// The partial flag and the adjusted receipt flag computed above are passed here. The
			// payment command, the staff member (planned only) and any additional commands are
			// attached as secondaries.
			PrimarySecondaryBatchQueueCommand recordPaymentCommand = incomeTransaction.getRecordPaymentCommand(amount, paymentInfo, moneyAccountRef, overpaymentAmount, null, paymentRef, vouchers, paymentTime, isPartialPayment, receiptRequested, description, memo, printer, deviceAccountRef, expectedDueAmounts, externalSourceID, rewards, dueDate, orderEDIFormat, quantityResourceRef, myPaymentPackageReservationRefString, myResourceToUpdateAsReserved, null);
			if(paymentCommand != null) {
				recordPaymentCommand.addSecondaryCommand(paymentCommand);
			}
			if(isPlanned) {
				recordPaymentCommand.addSecondaryCommand(incomeTransaction.getSetStaffMemberCommand(staffMember));
			}
			if(additionalCommands != null && !additionalCommands.isEmpty()) { 
				additionalCommands.forEach(commands -> recordPaymentCommand.addSecondaryCommand(commands)); 
			} 
			result.addCommand(recordPaymentCommand);
			//if we do have a paymentCommands collector we need to add our recordPaymentCommand and return.
			if(cmds != null) {
				return cmds.addBatchCommand(result).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
			} else {
				//if we don't have a paymentCommands collector we need to execute our recordPaymentCommand and return payment result.
				DataList<Payment> paymentList = (DataList<Payment>)incomeTransaction.getPayments().copyObject();
				return CommandExecutor.executeCommand(result).then((recordResult) -> {
					// Both values are read from the command object after the batch has executed.
					DataList transactionRefs = (DataList)recordPaymentCommand.getSecondaryValue();
					if(printerJobResultHandler != null) {
						printerJobResultHandler.handleResult(transactionRefs);
					}
					if(splitLineItemsResultHandler != null) {
						splitLineItemsResultHandler.handleResult(transactionRefs);
					}				
					PDORef<Transaction> paymentTran = (PDORef<Transaction>) recordPaymentCommand.getValue();
					PaymentResult paymentResult = new PaymentResult();
					paymentResult.paymentTransaction = paymentTran;
					if (paymentCommand != null) {
						PDORef<Transaction> refundPayment = (PDORef) paymentCommand.getValue();
						if (refundPayment != null) {
							paymentResult.paymentRefundTransaction = refundPayment;
						} else {
							paymentResult.paymentRefundTransaction = findNewPaymentTransaction(paymentList, incomeTransaction.getPayments(), paymentResult.paymentTransaction);
						}
					}
					return paymentResult;
				}, Promise.emptyFailureHandler());
			}
		}
	}

	/**
	 * Records the refund through the order CDO, refreshes the transaction, and compares its
	 * reloaded payments with the earlier copy. The promise yields the new payment reference, or
	 * null if none is found.
	 */
	public static final Promise<PDORef<Transaction>, ?> recordRefundForOrderCDO(OrderCDO orderCDO, IncomeTransaction transaction, Money amount, PDORef<? extends MoneyAccount> moneyAccountRef, PaymentInfo paymentInfo) {
		DataList<Payment> paymentList = (DataList<Payment>)transaction.getPayments().copyObject();
		return orderCDO.cmdRecordOrderRefundForIncomeTransactions(transaction, amount, moneyAccountRef, paymentInfo, null, null).then((result) -> {
			return transaction.refresh().then((updateTransaction) -> {
				return findNewPaymentTransaction(paymentList, ((IncomeTransaction)updateTransaction).getPayments(), null);
			}, Promise.emptyFailureHandler());
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Precondition: the transaction must carry a SALES_ORDER reference, because orderDO is
	 * dereferenced without a null check. The refund, invoice processing and order processing run
	 * as one batch in that order.
	 */
	public static final Promise<PDORef<Transaction>, ?> recordRefundForIncomeTransaction(IncomeTransaction transaction, Money amount, PDORef<? extends MoneyAccount> moneyAccountRef, PaymentInfo paymentInfo) {
		//Get Order from transaction.
		OrderDORef orderDO = null;
		// The loop does not break, so if several SALES_ORDER references exist, the last one wins.
		for(Reference r : transaction.getReferences()) {
			if(r.getKey() == ReferenceKey.SALES_ORDER) {
				orderDO = (OrderDORef)r.getRef();
			}
		}
		return orderDO.getOrFetchObject().then((order) -> {
			CommandBatch result = new CommandBatch(order);
			
			//Add RecordOrderRefundCommand
			result.addCommand(order.getRecordOrderRefundCommand(transaction.getDOReference(false), amount, paymentInfo, transaction.getDeviceAccount(), moneyAccountRef, null, null));
			
			//Add Process Invoice
			result.addCommand(order.getProcessInvoiceCommand(transaction.getDOReference(false)));
			
			//Add Process Order
			result.addCommand(order.getProcessOrderCommand(null));

			DataList<Payment> paymentList = (DataList<Payment>)transaction.getPayments().copyObject();
			// The payment list is read from transaction directly after execution, and execution
			// failures are wrapped in a CDOCommandError.
			return CommandExecutor.executeCommand(result).then((ignore) -> {
				return findNewPaymentTransaction(paymentList, transaction.getPayments(), null);
			}, (e) -> { return new CDOCommandError(e); });
		}, Promise.emptyFailureHandler());

	}

	/**
	 * Issues a receipt only for a PaymentTransactionDORef and only when a customer name, customer
	 * address or printer is given; in every other case it resolves at once with null.
	 */
	public static final Promise<Void, ?> handleRefundPaymentReceipt(PDORef<Transaction> paymentRef, String customerName, String customerAddress, IDORef<Device2, PrintingService> printer, DirectPrintJobResultHandler printerJobResultHandler, SplitLineItemsResultHandler splitLineItemsResultHandler) {
		// Casting through Object lets the instanceof check and the cast compile even though the
		// static types are generic references.
		if ((Object) paymentRef instanceof PaymentTransactionDORef) {
			PaymentTransactionDORef paymentTranRef = (PaymentTransactionDORef)(Object)paymentRef;
			if (customerName != null || customerAddress != null || printer != null) {
				return paymentTranRef.getOrFetchObject().then((paymentTran) -> {
					// The secondary result of the receipt command supplies the transaction
					// references for the two handlers.
					return CommandExecutor.executeCommand(paymentTran.getIssuePaymentReceiptCommand(printer, customerName, customerAddress, false, null)).then((jobLog) -> {
						DataList transRefs = (DataList) jobLog.secondaryResult;
						if (printerJobResultHandler != null) {
							printerJobResultHandler.handleResult(transRefs);
						}
						if (splitLineItemsResultHandler != null) {
							splitLineItemsResultHandler.handleResult(transRefs);
						}
						return null;
					}, Promise.emptyFailureHandler());
				}, Promise.emptyFailureHandler());
			}
		}
		// Already-resolved promise returned when no receipt is issued.
		return Promise.when((Void) null);
	}
}
