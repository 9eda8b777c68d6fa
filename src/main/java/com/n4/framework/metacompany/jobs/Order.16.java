package com.n4.framework.metacompany.jobs;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.datainterchangeformat.jobs.OrderEDIFormat;
import com.n4.framework.datainterchangeformat.ledger.PaymentDataEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.common.HasAttachments;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.documents.HasBusinessDocuments;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.MoneyAccount;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.metacompany.ledger.ResolutionPlan;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.ledger.Transaction;
import com.n4.framework.metacompany.settings.HasOrgDefaults;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.organization.devices.PrintingService;
import java.util.HashMap;
import java.util.Map;

/**
 * Order is a Job whose methods here only build command objects for invoicing and payments. None of
 * them runs a command or changes the order. Each call makes a new parameter map and a new
 * apply-parameter array, so two returned commands never share those.
 */
public class Order extends Job implements HasAttachments, HasOrgDefaults, HasBusinessDocuments, SupportsNFON {

	/**
	 * Builds the invoice command with the due-date resolution plan. Only the unit items come from
	 * the caller; every other list starts empty.
	 */
	public PrimarySecondaryBatchQueueCommand<IncomeTransaction,DataList<? extends PersistableDataObject>> getIssueDueDateInvoiceCommand (
			final DataList<FulfillmentUnitItem> unitItems
	) {
		// Build map
		final Map<String, Object> commandParameters = new HashMap<String, Object>();
		// The resolution plan is always DUEDATE here, so callers cannot pick another plan through
		// this method.
		commandParameters.put("resolutionPlan", ResolutionPlan.DUEDATE);
		commandParameters.put("unitItems", unitItems);
		// These three lists are new for each call. Filling one in a returned command does not
		// touch any other command.
		commandParameters.put("amountItems", new DataList<InvoiceAmountItem>());
		commandParameters.put("salesVouchers", new DataList<PDORef<SalesVoucher>>());
		commandParameters.put("relatedInvoices", new DataList<>());

		// The command class name and the operation name "issueInvoice" are passed as strings, so
		// renaming the command class does not update them here. This is the only method that
		// passes the issue-due-date secondary-command set.
		final PrimarySecondaryBatchQueueCommand<IncomeTransaction,DataList<? extends PersistableDataObject>> result = new PrimarySecondaryBatchQueueCommand<IncomeTransaction,DataList<? extends PersistableDataObject>>(
				this,
				"n4.metacompany.jobs.orders.commands.IssueInvoiceCommand",
				PersistenceOperation.OTHER, "issueInvoice", true, commandParameters,
				s_allowedSecondaryCommands_issueDueDateInvoice
			);
		
		// Only unitItems goes into the apply list. The empty lists and the resolution plan appear
		// only in the map.
		result.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128,null,unitItems)
		});
		
		return result;
	}

	/**
	 * Builds the change-invoice command. All three arguments appear both as map entries and in the
	 * apply list, in the same order as the parameters.
	 */
	public BatchableQueueableCommand<Void,Void> getChangeInvoiceCommand (
			final PDORef<IncomeTransaction> income,
			final DataList<FulfillmentUnitItem> unitItems,
			final DataList<InvoiceAmountItem> amountItems
	) {
		// Build map
		final Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("income", income);
		commandParameters.put("unitItems", unitItems);
		commandParameters.put("amountItems", amountItems);
		
		final BatchableQueueableCommand<Void,Void> result = new BatchableQueueableCommand<Void, Void>(
				this,
				"n4.metacompany.jobs.orders.commands.ChangeInvoiceCommand",
				PersistenceOperation.OTHER, "changeInvoice", true, commandParameters
			);
		
		result.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128,null,income),
			new ApplyCommandParameter(128,null,unitItems),
			new ApplyCommandParameter(128,null,amountItems)
		});
		
		return result;
	}

	/**
	 * Builds the pro forma invoice command for one income transaction. The income reference is its
	 * only input.
	 */
	public BatchableQueueableCommand<Void,OrderEDIFormat> getCreateProFormaInvoiceCommand (
			final PDORef<IncomeTransaction> income
	) {
		// Build map
		final Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("income", income);
		
		final BatchableQueueableCommand<Void,OrderEDIFormat> result = new BatchableQueueableCommand<Void,OrderEDIFormat>(
				this,
				"n4.metacompany.jobs.orders.commands.CreateProFormaInvoiceCommand",
				PersistenceOperation.OTHER, "createProFormaInvoice", true, commandParameters
			);
		
		result.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128,null,income)
		});
		
		return result;
	}

	/**
	 * The printer is stored in the map under "printer" but is not added to the apply list; only
	 * income is.
	 */
	public BatchableQueueableCommand<Void,DataList<? extends PersistableDataObject>> getIssueProFormaInvoiceCommand (
			final PDORef<IncomeTransaction> income,
			final IDORef<Device2, PrintingService> printer
	) {
		// Build map
		final Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("income", income);
		commandParameters.put("printer", printer);
		
		final BatchableQueueableCommand<Void,DataList<? extends PersistableDataObject>> result = new BatchableQueueableCommand<Void,DataList<? extends PersistableDataObject>>(
				this,
				"n4.metacompany.jobs.orders.commands.IssueProFormaInvoiceCommand",
				PersistenceOperation.OTHER, "issueProFormaInvoice", true, commandParameters
			);
		
		result.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128,null,income)
		});
		
		return result;
	}

	/**
	 * This overload builds the same command without the printer. The "printer" key is left out of
	 * the map, not stored as null, so code that checks for the key can tell the two overloads
	 * apart.
	 */
	public BatchableQueueableCommand<Void,DataList<? extends PersistableDataObject>> getIssueProFormaInvoiceCommand (
			final PDORef<IncomeTransaction> income
	) {
		// Build map
		final Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("income", income);
		
		final BatchableQueueableCommand<Void,DataList<? extends PersistableDataObject>> result = new BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>>(
				this,
				"n4.metacompany.jobs.orders.commands.IssueProFormaInvoiceCommand",
				PersistenceOperation.OTHER, "issueProFormaInvoice", true, commandParameters
			);
		
		result.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128,null,income)
		});
		
		return result;
	}

	/**
	 * Builds the change-invoice-entity command with address and receipt contact details. Only
	 * income and entity go into the apply list; the address, email and phone exist only as map
	 * entries.
	 */
	public BatchableQueueableCommand<DataList<PDORef<IncomeTransaction>>,DataList<? extends EDIFormat>> getChangeInvoiceEntityCommand (
			final PDORef<IncomeTransaction> income,
			final EntityRef entity,
			final OrderAddress invoiceAddress,
			final String receiptEmail,
			final String receiptPhone
	) {
		// Build map
		final Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("income", income);
		commandParameters.put("entity", entity);
		commandParameters.put("invoiceAddress", invoiceAddress);
		commandParameters.put("receiptEmail", receiptEmail);
		commandParameters.put("receiptPhone", receiptPhone);

		
		final BatchableQueueableCommand<DataList<PDORef<IncomeTransaction>>,DataList<? extends EDIFormat>> result = new BatchableQueueableCommand<DataList<PDORef<IncomeTransaction>>,DataList<? extends EDIFormat>>(
				this,
				"n4.metacompany.jobs.orders.commands.ChangeInvoiceEntityCommand",
				PersistenceOperation.OTHER, "changeInvoiceEntity", true, commandParameters
			);

		result.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128,null,income),
			new ApplyCommandParameter(128,null,entity)
		});
		
		return result;
	}
	
	/**
	 * This overload uses the same command but puts only income and entity in the map. The address
	 * and receipt keys are absent, not null.
	 */
	public BatchableQueueableCommand<DataList<PDORef<IncomeTransaction>>,DataList<? extends EDIFormat>> getChangeInvoiceEntityCommand (
			final PDORef<IncomeTransaction> income,
			final EntityRef entity
	) {
		// Build map
		final Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("income", income);
		commandParameters.put("entity", entity);

		
		final BatchableQueueableCommand<DataList<PDORef<IncomeTransaction>>,DataList<? extends EDIFormat>> result = new BatchableQueueableCommand<DataList<PDORef<IncomeTransaction>>,DataList<? extends EDIFormat>>(
				this,
				"n4.metacompany.jobs.orders.commands.ChangeInvoiceEntityCommand",
				PersistenceOperation.OTHER, "changeInvoiceEntity", true, commandParameters
			);

		result.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128,null,income),
			new ApplyCommandParameter(128,null,entity)
		});
		
		return result;
	}

	/**
	 * This has the same inputs as the longer change-invoice-entity overload plus a printer. It
	 * names a different command class and returns a different result type. As there, only income
	 * and entity are in the apply list.
	 */
	public BatchableQueueableCommand<DataList<PDORef<IncomeTransaction>>,DataList<? extends PersistableDataObject>> getReassignInvoiceCommand (
			final PDORef<IncomeTransaction> income,
			final EntityRef entity,
			final OrderAddress invoiceAddress,
			final String receiptEmail,
			final String receiptPhone,
			final IDORef<Device2,PrintingService> printer
	) {
		// Build map
		final Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("income", income);
		commandParameters.put("entity", entity);
		commandParameters.put("invoiceAddress", invoiceAddress);
		commandParameters.put("receiptEmail", receiptEmail);
		commandParameters.put("receiptPhone", receiptPhone);
		commandParameters.put("printer", printer);
		
		final BatchableQueueableCommand<DataList<PDORef<IncomeTransaction>>,DataList<? extends PersistableDataObject>> result = new BatchableQueueableCommand<DataList<PDORef<IncomeTransaction>>,DataList<? extends PersistableDataObject>>(
				this,
				"n4.metacompany.jobs.orders.commands.ReassignInvoiceCommand",
				PersistenceOperation.OTHER, "reassignInvoice", true, commandParameters
			);

		result.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128,null,income),
			new ApplyCommandParameter(128,null,entity)
		});
		
		return result;
	}
	
	/**
	 * This is the short form of the reassign command. The address, receipt and printer keys are
	 * absent from the map.
	 */
	public BatchableQueueableCommand<DataList<PDORef<IncomeTransaction>>,DataList<? extends PersistableDataObject>> getReassignInvoiceCommand (
			final PDORef<IncomeTransaction> income,
			final EntityRef entity
	) {
		// Build map
		final Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("income", income);
		commandParameters.put("entity", entity);
		
		final BatchableQueueableCommand<DataList<PDORef<IncomeTransaction>>,DataList<? extends PersistableDataObject>> result = new BatchableQueueableCommand<DataList<PDORef<IncomeTransaction>>,DataList<? extends PersistableDataObject>>(
				this,
				"n4.metacompany.jobs.orders.commands.ReassignInvoiceCommand",
				PersistenceOperation.OTHER, "reassignInvoice", true, commandParameters
			);

		result.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128,null,income),
			new ApplyCommandParameter(128,null,entity)
		});
		
		return result;
	}
	
	
	/**
	 * Get a command to record a payment on an order.
	 * 
	 * @param moneyAccount - The reference to the {@link MoneyAccount} object to which the payment was received.
	 * @param paymentInfo - The {@link PaymentInfo} for the payment being recorded.
	 * @param amount - The amount of the payment.
	 * @param tip - An additional tip for the payment.
	 * @param fees - Additional fees for the payment (null is treated as an empty list).
	 * @param income - The reference to the {@link IncomeTransaction} object being paid.
	 * @param preliminary - The preliminary flag (null is treated as false).
	 * @param receiptEmail - The receipt email address.
	 * @param receiptPhone - The receipt phone number.
	 * @param createPaymentReceipt - Whether a payment receipt is to be created (null is treated as false).
	 * @param salesVouchers - A list of {@link SalesVoucher} objects by reference (null is treated as an empty list).
	 * @param paymentRequest - The payment request to be paid by this payment.
	 * @return The {@link PrimaryBatchQueueCommand} object.
	 */
	public PrimaryBatchQueueCommand<PDORef<Transaction>,EDIFormat> getRecordOrderPaymentCommand (
			final PDORef<? extends MoneyAccount> moneyAccount,
			final PaymentInfo paymentInfo,
			final Money amount,
			final Money tip,
			final DataList<Money> fees,
			final PDORef<IncomeTransaction> income,
			final Boolean preliminary,
			final String receiptEmail,
			final String receiptPhone,
			final Boolean createPaymentReceipt,
			final DataList<PDORef<SalesVoucher>> salesVouchers,
			final PDORef<PaymentTransaction> paymentRequest
	) {
		// Build map
		final DataList<Money> feeList;
		// The four defaults below replace only null. A non-null fees or vouchers list from the
		// caller is stored as that same object, not copied, so later changes to it show through
		// the command.
		if (fees == null) {
			feeList = new DataList<Money>();
		} else {
			feeList = fees;
		}
		final Boolean preliminaryFlag;
		if (preliminary == null) {
			preliminaryFlag = Boolean.FALSE;
		} else {
			preliminaryFlag = preliminary;
		}
		final Boolean receiptFlag;
		if (createPaymentReceipt == null) {
			receiptFlag = Boolean.FALSE;
		} else {
			receiptFlag = createPaymentReceipt;
		}
		final DataList<PDORef<SalesVoucher>> voucherList;
		if (salesVouchers == null) {
			voucherList = new DataList<PDORef<SalesVoucher>>();
		} else {
			voucherList = salesVouchers;
		}
		// moneyAccount, paymentInfo, amount, tip, income, receiptEmail, receiptPhone and
		// paymentRequest are stored as given, so null stays null for them.
		final Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("moneyAccount", moneyAccount);
		commandParameters.put("paymentInfo", paymentInfo);
		commandParameters.put("amount", amount);
		commandParameters.put("tip", tip);
		commandParameters.put("fees", feeList);
		commandParameters.put("income", income);
		commandParameters.put("preliminary", preliminaryFlag);
		commandParameters.put("receiptEmail", receiptEmail);
		commandParameters.put("receiptPhone", receiptPhone);
		commandParameters.put("createPaymentReceipt", receiptFlag);
		commandParameters.put("salesVouchers", voucherList); 
		commandParameters.put("paymentRequest", paymentRequest);

		
		// This uses the same command class, operation name and secondary-command set as the
		// three-argument overload. The two differ only in the map and the apply list.
		final PrimaryBatchQueueCommand<PDORef<Transaction>,EDIFormat> result = new PrimaryBatchQueueCommand<PDORef<Transaction>,EDIFormat>(
				this,
				"n4.metacompany.jobs.orders.commands.RecordOrderPaymentCommand",
				PersistenceOperation.OTHER, "recordOrderPayment", true, commandParameters,
				s_allowedSecondaryCommands_recordOrderPayment
			);
		
		// The apply list uses the defaulted locals, so it holds the same objects as the map, never
		// the raw nulls. Tip, income, the receipt fields and paymentRequest are left out.
		result.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128,null,moneyAccount),
			new ApplyCommandParameter(128,null,paymentInfo),
			new ApplyCommandParameter(128,null,amount),
			new ApplyCommandParameter(128,null,feeList),
			new ApplyCommandParameter(128,null,preliminaryFlag),
			new ApplyCommandParameter(128,null,receiptFlag),
			new ApplyCommandParameter(128,null,voucherList)
		});
		
		return result;
	}
	
	/**
	 * Uses the same command as the full getRecordOrderPaymentCommand, filling in defaults for the other parameters.
	 * 
	 * @param moneyAccount - The reference to the MoneyAccount object to which the payment was received.
	 * @param paymentInfo - The PaymentInfo for the payment being recorded.
	 * @param amount - The amount of the payment.
	 */
	public PrimaryBatchQueueCommand<PDORef<Transaction>,EDIFormat> getRecordOrderPaymentCommand (
			final PDORef<? extends MoneyAccount> moneyAccount,
			final PaymentInfo paymentInfo,
			final Money amount
	) {
		// Build map
		final Map<String, Object> commandParameters = new HashMap<String, Object>();
		// This overload leaves the tip, income, receiptEmail, receiptPhone and paymentRequest keys
		// out of the map. The values it puts in match what the full overload substitutes for null,
		// so both overloads stay consistent.
		commandParameters.put("moneyAccount", moneyAccount);
		commandParameters.put("paymentInfo", paymentInfo);
		commandParameters.put("amount", amount);
		commandParameters.put("fees", new DataList<Money>());
		commandParameters.put("preliminary", Boolean.FALSE);
		commandParameters.put("createPaymentReceipt", Boolean.FALSE);
		commandParameters.put("salesVouchers", new DataList<PDORef<SalesVoucher>>()); 

		
		final PrimaryBatchQueueCommand<PDORef<Transaction>,EDIFormat> result = new PrimaryBatchQueueCommand<PDORef<Transaction>,EDIFormat>(
				this,
				"n4.metacompany.jobs.orders.commands.RecordOrderPaymentCommand",
				PersistenceOperation.OTHER, "recordOrderPayment", true, commandParameters,
				s_allowedSecondaryCommands_recordOrderPayment
			);
		
		result.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128,null,moneyAccount),
			new ApplyCommandParameter(128,null,paymentInfo),
			new ApplyCommandParameter(128,null,amount)
		});
		
		return result;
	}
	
	/**
	 * Get a command to record a payment on an order with the prepaid account payment method.
	 */
	public PrimaryBatchQueueCommand<PDORef<Transaction>,EDIFormat> getRecordOrderAccountPaymentCommand (
			final Money amount,
			final Money tip,
			final DataList<Money> fees,
			final PDORef<IncomeTransaction> income,
			final Boolean preliminary,
			final String receiptEmail,
			final String receiptPhone,
			final Boolean createPaymentReceipt,
			final DataList<PDORef<SalesVoucher>> salesVouchers,
			final PDORef<PaymentTransaction> paymentRequest
	) {
		// Build map
		final DataList<Money> feeList;
		// The null handling matches getRecordOrderPaymentCommand: fees and vouchers default to
		// empty lists, and both flags default to false.
		if (fees == null) {
			feeList = new DataList<Money>();
		} else {
			feeList = fees;
		}
		final Boolean preliminaryFlag;
		if (preliminary == null) {
			preliminaryFlag = Boolean.FALSE;
		} else {
			preliminaryFlag = preliminary;
		}
		final Boolean receiptFlag;
		if (createPaymentReceipt == null) {
			receiptFlag = Boolean.FALSE;
		} else {
			receiptFlag = createPaymentReceipt;
		}
		final DataList<PDORef<SalesVoucher>> voucherList;
		if (salesVouchers == null) {
			voucherList = new DataList<PDORef<SalesVoucher>>();
		} else {
			voucherList = salesVouchers;
		}
		final Map<String, Object> commandParameters = new HashMap<String, Object>();
		// The payment method is always PREPAID_ACCOUNT, and no "moneyAccount" key is written. The
		// command class matches the card variant; the secondary-command set passed below is what
		// differs.
		commandParameters.put("paymentInfo", new PaymentInfo(PaymentMethod.PREPAID_ACCOUNT));
		commandParameters.put("amount", amount);
		commandParameters.put("tip", tip);
		commandParameters.put("fees", feeList);
		commandParameters.put("income", income);
		commandParameters.put("preliminary", preliminaryFlag);
		commandParameters.put("receiptEmail", receiptEmail);
		commandParameters.put("receiptPhone", receiptPhone);
		commandParameters.put("createPaymentReceipt", receiptFlag);
		commandParameters.put("salesVouchers", voucherList); 
		commandParameters.put("paymentRequest", paymentRequest);
		
		// This uses the account-payment secondary-command set, not the one used by
		// getRecordOrderPaymentCommand, even though the command class is the same.
		final PrimaryBatchQueueCommand<PDORef<Transaction>,EDIFormat> result = new PrimaryBatchQueueCommand<PDORef<Transaction>,EDIFormat>(
				this,
				"n4.metacompany.jobs.orders.commands.RecordOrderPaymentCommand",
				PersistenceOperation.OTHER, "recordOrderPayment", true, commandParameters,
				s_allowedSecondaryCommands_recordOrderAccountPayment
			);
		
		// paymentInfo is not in the apply list because it is built here and is not a caller
		// argument. moneyAccount does not exist in this variant.
		result.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128,null,amount),
			new ApplyCommandParameter(128,null,feeList),
			new ApplyCommandParameter(128,null,preliminaryFlag),
			new ApplyCommandParameter(128,null,receiptFlag),
			new ApplyCommandParameter(128,null,voucherList)
		});
		
		return result;
	}
	
	/**
	 * Uses the same command as the full getRecordOrderAccountPaymentCommand, filling in defaults for the other parameters.
	 * 
	 * @param amount - The amount of the payment.
	 */
	public PrimaryBatchQueueCommand<PDORef<Transaction>,EDIFormat> getRecordOrderAccountPaymentCommand (
			final Money amount
	) {
		// Build map
		final Map<String, Object> commandParameters = new HashMap<String, Object>();
		// This is the short account form. Only amount comes from the caller, and the omitted keys
		// are absent, not null.
		commandParameters.put("paymentInfo", new PaymentInfo(PaymentMethod.PREPAID_ACCOUNT));
		commandParameters.put("amount", amount);
		commandParameters.put("fees", new DataList<Money>());
		commandParameters.put("preliminary", Boolean.FALSE);
		commandParameters.put("createPaymentReceipt", Boolean.FALSE);
		commandParameters.put("salesVouchers", new DataList<PDORef<SalesVoucher>>()); 

		
		final PrimaryBatchQueueCommand<PDORef<Transaction>,EDIFormat> result = new PrimaryBatchQueueCommand<PDORef<Transaction>,EDIFormat>(
				this,
				"n4.metacompany.jobs.orders.commands.RecordOrderPaymentCommand",
				PersistenceOperation.OTHER, "recordOrderPayment", true, commandParameters,
				s_allowedSecondaryCommands_recordOrderAccountPayment
			);
		
		result.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128,null,amount)
		});
		
		return result;
	}

	/**
	 * Get a command to record a payment on an order.
	 * 
	 * @param moneyAccount - The reference to the {@link MoneyAccount} object to which the payment was received.
	 * @param paymentInfo - The {@link PaymentInfo} for the payment being recorded.
	 * @param amount - The amount of the payment.
	 * @param tip - An additional tip for the payment.
	 * @param fees - Additional fees for the payment (null is treated as an empty list).
	 * @param income - The reference to the {@link IncomeTransaction} object being paid.
	 * @param preliminary - The preliminary flag (null is treated as false).
	 * @param receiptEmail - The receipt email address.
	 * @param receiptPhone - The receipt phone number.
	 * @param createPaymentReceipt - Whether a payment receipt is to be created (null is treated as false).
	 * @param salesVouchers - A list of {@link SalesVoucher} objects by reference (null is treated as an empty list).
	 * @param paymentRequest - The payment request to be paid by this payment.
	 * @param printer - The printer to use.
	 * @param splitItems - The split items flag.
	 * @param transactionDate - The transaction date.
	 * @param paymentEDI - The payment data in EDI format.
	 * @return The {@link PrimaryBatchQueueCommand} object.
	 */
	public PrimaryBatchQueueCommand<PDORef<Transaction>,DataList<? extends PersistableDataObject>> getRecordPaymentCommand (
			final PDORef<? extends MoneyAccount> moneyAccount,
			final PaymentInfo paymentInfo,
			final Money amount,
			final Money tip,
			final DataList<Money> fees,
			final PDORef<IncomeTransaction> income,
			final Boolean preliminary,
			final String receiptEmail,
			final String receiptPhone,
			final Boolean createPaymentReceipt,
			final DataList<PDORef<SalesVoucher>> salesVouchers,
			final PDORef<PaymentTransaction> paymentRequest,
			final IDORef<Device2, PrintingService> printer,
			final Boolean splitItems,
			final DateTime transactionDate,
			final PaymentDataEDIFormat paymentEDI
	) {
		// Build map
		final DataList<Money> feeList;
		// The null defaults are the same as in the order-payment methods. Non-null lists are
		// stored as the caller's own objects.
		if (fees == null) {
			feeList = new DataList<Money>();
		} else {
			feeList = fees;
		}
		final Boolean preliminaryFlag;
		if (preliminary == null) {
			preliminaryFlag = Boolean.FALSE;
		} else {
			preliminaryFlag = preliminary;
		}
		final Boolean receiptFlag;
		if (createPaymentReceipt == null) {
			receiptFlag = Boolean.FALSE;
		} else {
			receiptFlag = createPaymentReceipt;
		}
		final DataList<PDORef<SalesVoucher>> voucherList;
		if (salesVouchers == null) {
			voucherList = new DataList<PDORef<SalesVoucher>>();
		} else {
			voucherList = salesVouchers;
		}
		final Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("moneyAccount", moneyAccount);
		commandParameters.put("paymentInfo", paymentInfo);
		commandParameters.put("amount", amount);
		commandParameters.put("tip", tip);
		commandParameters.put("fees", feeList);
		commandParameters.put("income", income);
		commandParameters.put("preliminary", preliminaryFlag);
		commandParameters.put("receiptEmail", receiptEmail);
		commandParameters.put("receiptPhone", receiptPhone);
		commandParameters.put("createPaymentReceipt", receiptFlag);
		commandParameters.put("salesVouchers", voucherList); 
		commandParameters.put("paymentRequest", paymentRequest);
		// These four values are stored as given. splitItems is a Boolean but, unlike preliminary
		// and createPaymentReceipt, is not defaulted, so a null is stored as null.
		commandParameters.put("printer", printer);
		commandParameters.put("splitItems", splitItems);
		commandParameters.put("transactionDate", transactionDate);
		commandParameters.put("paymentEDI", paymentEDI);
		
		// This names RecordPaymentCommand with operation "recordPayment", not
		// RecordOrderPaymentCommand. Its result type is a data-object list instead of an
		// EDIFormat.
		final PrimaryBatchQueueCommand<PDORef<Transaction>,DataList<? extends PersistableDataObject>> result = new PrimaryBatchQueueCommand<PDORef<Transaction>,DataList<? extends PersistableDataObject>>(
				this,
				"n4.metacompany.jobs.orders.commands.RecordPaymentCommand",
				PersistenceOperation.OTHER, "recordPayment", true, commandParameters,
				s_allowedSecondaryCommands_recordPayment
			);
		
		// The apply list matches the one in getRecordOrderPaymentCommand. Printer, splitItems,
		// transactionDate and paymentEDI reach the command only through the map.
		result.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128,null,moneyAccount),
			new ApplyCommandParameter(128,null,paymentInfo),
			new ApplyCommandParameter(128,null,amount),
			new ApplyCommandParameter(128,null,feeList),
			new ApplyCommandParameter(128,null,preliminaryFlag),
			new ApplyCommandParameter(128,null,receiptFlag),
			new ApplyCommandParameter(128,null,voucherList)
		});
		
		return result;
	}
	
	/**
	 * Uses the same command as the full getRecordPaymentCommand, filling in defaults for the other parameters.
	 * 
	 * @param moneyAccount - The reference to the MoneyAccount object to which the payment was received.
	 * @param paymentInfo - The PaymentInfo for the payment being recorded.
	 * @param amount - The amount of the payment.
	 */
	public PrimaryBatchQueueCommand<PDORef<Transaction>,DataList<? extends PersistableDataObject>> getRecordPaymentCommand (
			final PDORef<? extends MoneyAccount> moneyAccount,
			final PaymentInfo paymentInfo,
			final Money amount
	) {
		// Build map
		final Map<String, Object> commandParameters = new HashMap<String, Object>();
		// This is the short form of recordPayment. The omitted keys are absent, not null, and the
		// filled-in defaults equal the full overload's null substitutes.
		commandParameters.put("moneyAccount", moneyAccount);
		commandParameters.put("paymentInfo", paymentInfo);
		commandParameters.put("amount", amount);
		commandParameters.put("fees", new DataList<Money>());
		commandParameters.put("preliminary", Boolean.FALSE);
		commandParameters.put("createPaymentReceipt", Boolean.FALSE);
		commandParameters.put("salesVouchers", new DataList<PDORef<SalesVoucher>>()); 

		
		final PrimaryBatchQueueCommand<PDORef<Transaction>,DataList<? extends PersistableDataObject>> result = new PrimaryBatchQueueCommand<PDORef<Transaction>,DataList<? extends PersistableDataObject>>(
				this,
				"n4.metacompany.jobs.orders.commands.RecordPaymentCommand",
				PersistenceOperation.OTHER, "recordPayment", true, commandParameters,
				s_allowedSecondaryCommands_recordPayment
			);
		
		result.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128,null,moneyAccount),
			new ApplyCommandParameter(128,null,paymentInfo),
			new ApplyCommandParameter(128,null,amount)
		});
		
		return result;
	}
	
	/**
	 * Record a payment with the prepaid account payment method.
	 * 
	 * @param amount - The amount of the payment.
	 * @param tip - An optional additional tip.
	 * @param fees - Additional fees for the payment (null is treated as an empty list).
	 * @param income - A reference to the {@link IncomeTransaction} on which this payment is recorded.
	 * @param preliminary - The preliminary flag (null is treated as false).
	 * @param receiptEmail - The receipt email address.
	 * @param receiptPhone - The receipt phone number.
	 * @param createPaymentReceipt - Whether a payment receipt is to be created (null is treated as false).
	 * @param salesVouchers - A list of {@link SalesVoucher} objects by reference (null is treated as an empty list).
	 * @param paymentRequest - The payment request to be paid by this payment.
	 * @param printer - The reference to the {@link Device2} of type {@link PrintingService} to print to.
	 * @param splitItems - The split items flag.
	 * @param transactionDate - The transaction date.
	 * @param paymentEDI - The payment data in EDI format.
	 * @return The {@link PrimaryBatchQueueCommand} object.
	 */
	public PrimaryBatchQueueCommand<PDORef<Transaction>,DataList<? extends PersistableDataObject>> getRecordAccountPaymentCommand (
			final Money amount,
			final Money tip,
			final DataList<Money> fees,
			final PDORef<IncomeTransaction> income,
			final Boolean preliminary,
			final String receiptEmail,
			final String receiptPhone,
			final Boolean createPaymentReceipt,
			final DataList<PDORef<SalesVoucher>> salesVouchers,
			final PDORef<PaymentTransaction> paymentRequest,
			final IDORef<Device2,PrintingService> printer,
			final Boolean splitItems,
			final DateTime transactionDate,
			final PaymentDataEDIFormat paymentEDI
	) {
		// Build map
		final DataList<Money> feeList;
		if (fees == null) {
			feeList = new DataList<Money>();
		} else {
			feeList = fees;
		}
		final Boolean preliminaryFlag;
		if (preliminary == null) {
			preliminaryFlag = Boolean.FALSE;
		} else {
			preliminaryFlag = preliminary;
		}
		final Boolean receiptFlag;
		if (createPaymentReceipt == null) {
			receiptFlag = Boolean.FALSE;
		} else {
			receiptFlag = createPaymentReceipt;
		}
		final DataList<PDORef<SalesVoucher>> voucherList;
		if (salesVouchers == null) {
			voucherList = new DataList<PDORef<SalesVoucher>>();
		} else {
			voucherList = salesVouchers;
		}
		final Map<String, Object> commandParameters = new HashMap<String, Object>();
		// The payment method is always PREPAID_ACCOUNT and there is no "moneyAccount" key.
		// Printer, splitItems, transactionDate and paymentEDI below are stored as given, with no
		// defaults.
		commandParameters.put("paymentInfo", new PaymentInfo(PaymentMethod.PREPAID_ACCOUNT));
		commandParameters.put("amount", amount);
		commandParameters.put("tip", tip);
		commandParameters.put("fees", feeList);
		commandParameters.put("income", income);
		commandParameters.put("preliminary", preliminaryFlag);
		commandParameters.put("receiptEmail", receiptEmail);
		commandParameters.put("receiptPhone", receiptPhone);
		commandParameters.put("createPaymentReceipt", receiptFlag);
		commandParameters.put("salesVouchers", voucherList); 
		commandParameters.put("paymentRequest", paymentRequest);
		commandParameters.put("printer", printer);
		commandParameters.put("splitItems", splitItems);
		commandParameters.put("transactionDate", transactionDate);
		commandParameters.put("paymentEDI", paymentEDI);
		
		// This is the same command as getRecordPaymentCommand, with the account-payment
		// secondary-command set.
		final PrimaryBatchQueueCommand<PDORef<Transaction>,DataList<? extends PersistableDataObject>> result = new PrimaryBatchQueueCommand<PDORef<Transaction>,DataList<? extends PersistableDataObject>>(
				this,
				"n4.metacompany.jobs.orders.commands.RecordPaymentCommand",
				PersistenceOperation.OTHER, "recordPayment", true, commandParameters,
				s_allowedSecondaryCommands_recordAccountPayment
			);
		
		result.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128,null,amount),
			new ApplyCommandParameter(128,null,feeList),
			new ApplyCommandParameter(128,null,preliminaryFlag),
			new ApplyCommandParameter(128,null,receiptFlag),
			new ApplyCommandParameter(128,null,voucherList)
		});
		
		return result;
	}
	
	/**
	 * Uses the same command as the full getRecordAccountPaymentCommand, filling in defaults for the other parameters.
	 * 
	 * @param amount - The amount of the payment.
	 * @return The {@link PrimaryBatchQueueCommand} object.
	 */
	public PrimaryBatchQueueCommand<PDORef<Transaction>,DataList<? extends PersistableDataObject>> getRecordAccountPaymentCommand (
			final Money amount
	) {
		// Build map
		final Map<String, Object> commandParameters = new HashMap<String, Object>();
		// Only amount comes from the caller. Printer, date, EDI data and the other optional keys
		// are absent from the map.
		commandParameters.put("paymentInfo", new PaymentInfo(PaymentMethod.PREPAID_ACCOUNT));
		commandParameters.put("amount", amount);
		commandParameters.put("fees", new DataList<Money>());
		commandParameters.put("preliminary", Boolean.FALSE);
		commandParameters.put("createPaymentReceipt", Boolean.FALSE);
		commandParameters.put("salesVouchers", new DataList<PDORef<SalesVoucher>>()); 

		
		final PrimaryBatchQueueCommand<PDORef<Transaction>,DataList<? extends PersistableDataObject>> result = new PrimaryBatchQueueCommand<PDORef<Transaction>,DataList<? extends PersistableDataObject>>(
				this,
				"n4.metacompany.jobs.orders.commands.RecordPaymentCommand",
				PersistenceOperation.OTHER, "recordPayment", true, commandParameters,
				s_allowedSecondaryCommands_recordAccountPayment
			);
		
		result.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128,null,amount)
		});
		
		return result;
	}

	
}
