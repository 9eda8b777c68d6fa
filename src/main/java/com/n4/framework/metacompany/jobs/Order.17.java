package com.n4.framework.metacompany.jobs;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.datainterchangeformat.jobs.OrderEDIFormat;
import com.n4.framework.datainterchangeformat.ledger.PaymentDataEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.common.HasAttachments;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.documents.HasBusinessDocuments;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.MoneyAccount;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.PaymentOption;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.metacompany.ledger.PricingEvaluationData;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.promotion.RewardIdentifier;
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
 * Builders for order commands. Each method only assembles a command object with a parameter map
 * and its apply parameters and returns it; nothing is run here. Overloads that build the same
 * command must use the same map keys and the same command class and method name.
 */
public class Order extends Job implements HasAttachments, HasOrgDefaults, HasBusinessDocuments, SupportsNFON  {
	/**
	 * Each primary command built below is given one of these arrays as the secondary commands it
	 * admits. All three currently name only the delete command, and changing one array affects
	 * only the builders that pass it.
	 */
	protected static final String[] s_allowedSecondaryCommands_createAndPayInvoice = {"n4.metacompany.common.commands.DeleteCommand#delete"};
	protected static final String[] s_allowedSecondaryCommands_createInvoiceAndPayFromAccount = {"n4.metacompany.common.commands.DeleteCommand#delete"};
	protected static final String[] s_allowedSecondaryCommands_issueAndPayInvoice = {"n4.metacompany.common.commands.DeleteCommand#delete"};

	// BatchableQueueableCommand<Void,Void>
	public BatchableQueueableCommand<Void, Void> getRecordOrderRefundCommand(PDORef<IncomeTransaction> income, Money refundAmount, PaymentInfo refundPaymentInfo, PDORef<DeviceAccount> deviceAccount, PDORef<? extends MoneyAccount> moneyAccount, Long refundPaymentNr, PaymentDataEDIFormat paymentDataEDI)
	{
		// All seven values are stored under fixed string keys, null included. The short overload
		// uses the same keys for the three values it shares.
		Map parameters = new HashMap();
		parameters.put("income", income);
		parameters.put("amount", refundAmount);
		parameters.put("paymentInfo", refundPaymentInfo);
		parameters.put("deviceAccount", deviceAccount);
		parameters.put("moneyAccount", moneyAccount);
		parameters.put("paymentNr", refundPaymentNr);
		parameters.put("paymentEDI", paymentDataEDI);
		BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.RecordOrderRefundCommand", PersistenceOperation.OTHER, "recordOrderRefund", true, parameters);
		// Only income, amount and payment info are registered as apply parameters. The device and
		// money accounts, payment number and EDI data travel in the map only.
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, income),
			new ApplyCommandParameter(128, null, refundAmount),
			new ApplyCommandParameter(128, null, refundPaymentInfo)
		});
		return result;
	}
	// BatchableQueueableCommand<Void,Void>
	public BatchableQueueableCommand<Void, Void> getRecordOrderRefundCommand(PDORef<IncomeTransaction> income, Money refundAmount, PaymentInfo refundPaymentInfo)
	{
		// In this short overload, the deviceAccount, moneyAccount, paymentNr and paymentEDI keys
		// are absent from the map rather than null. Its apply parameters are the same three as in
		// the full overload.
		Map parameters = new HashMap();
		parameters.put("income", income);
		parameters.put("amount", refundAmount);
		parameters.put("paymentInfo", refundPaymentInfo);
		BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.RecordOrderRefundCommand", PersistenceOperation.OTHER, "recordOrderRefund", true, parameters);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, income),
			new ApplyCommandParameter(128, null, refundAmount),
			new ApplyCommandParameter(128, null, refundPaymentInfo)
		});
		return result;
	}
	// PrimaryBatchQueueCommand<Void,OrderEDIFormat>
	public PrimaryBatchQueueCommand<Void, OrderEDIFormat> getProcessIncomeTransactionCommand(PDORef<IncomeTransaction> incomeRef, String receiptEmail, String receiptPhone, DataList<PDORef<SalesVoucher>> salesVouchers)
	{
		// A null salesVouchers becomes one empty list, shared by the map and the apply parameter.
		// The receipt email and phone are stored as given and are not registered.
		DataList<PDORef<SalesVoucher>> _salesVouchers = ((salesVouchers != null)) ? salesVouchers : new DataList<PDORef<SalesVoucher>>();
		Map parameters = new HashMap();
		parameters.put("income", incomeRef);
		parameters.put("receiptEmail", receiptEmail);
		parameters.put("receiptPhone", receiptPhone);
		parameters.put("salesVouchers", _salesVouchers);
		PrimaryBatchQueueCommand<Void, OrderEDIFormat> result = new PrimaryBatchQueueCommand<Void, OrderEDIFormat>(this, "n4.metacompany.jobs.orders.commands.ProcessOrderIncomeCommand", PersistenceOperation.OTHER, "processIncomeTransaction", true, parameters, s_allowedSecondaryCommands_processIncomeTransaction);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, incomeRef),
			new ApplyCommandParameter(128, null, _salesVouchers)
		});
		return result;
	}
	// PrimaryBatchQueueCommand<Void,OrderEDIFormat>
	public PrimaryBatchQueueCommand<Void, OrderEDIFormat> getProcessIncomeTransactionCommand(PDORef<IncomeTransaction> incomeRef)
	{
		// The salesVouchers key still gets an empty list, as the full overload does for null.
		// Unlike there, it is not registered as an apply parameter, so only incomeRef is.
		Map parameters = new HashMap();
		parameters.put("income", incomeRef);
		parameters.put("salesVouchers", new DataList());
		PrimaryBatchQueueCommand<Void, OrderEDIFormat> result = new PrimaryBatchQueueCommand<Void, OrderEDIFormat>(this, "n4.metacompany.jobs.orders.commands.ProcessOrderIncomeCommand", PersistenceOperation.OTHER, "processIncomeTransaction", true, parameters, s_allowedSecondaryCommands_processIncomeTransaction);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, incomeRef)
		});
		return result;
	}
	// PrimarySecondaryBatchQueueCommand<Void,DataList<? extends PersistableDataObject>>
	public PrimarySecondaryBatchQueueCommand<Void, DataList<? extends PersistableDataObject>> getProcessInvoiceCommand(PDORef<IncomeTransaction> incomeRef, String receiptEmail, String receiptPhone, DataList<PDORef<SalesVoucher>> salesVouchers, IDORef<Device2, PrintingService> printerRef, Boolean splitItems)
	{
		// A null salesVouchers becomes one empty list, used for both the map and the apply
		// parameter. printerRef and splitItems go into the map only, and splitItems is stored as
		// null when not given.
		DataList<PDORef<SalesVoucher>> _salesVouchers = ((salesVouchers != null)) ? salesVouchers : new DataList<PDORef<SalesVoucher>>();
		Map parameters = new HashMap();
		parameters.put("income", incomeRef);
		parameters.put("receiptEmail", receiptEmail);
		parameters.put("receiptPhone", receiptPhone);
		parameters.put("salesVouchers", _salesVouchers);
		parameters.put("printer", printerRef);
		parameters.put("splitItems", splitItems);
		PrimarySecondaryBatchQueueCommand<Void, DataList<? extends PersistableDataObject>> result = new PrimarySecondaryBatchQueueCommand<Void, DataList<? extends PersistableDataObject>>(this, "n4.metacompany.jobs.orders.commands.ProcessInvoiceCommand", PersistenceOperation.OTHER, "processInvoice", true, parameters, s_allowedSecondaryCommands_processInvoice);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, incomeRef),
			new ApplyCommandParameter(128, null, _salesVouchers)
		});
		return result;
	}
	// PrimarySecondaryBatchQueueCommand<Void,DataList<? extends PersistableDataObject>>
	public PrimarySecondaryBatchQueueCommand<Void, DataList<? extends PersistableDataObject>> getProcessInvoiceCommand(PDORef<IncomeTransaction> incomeRef)
	{
		// The salesVouchers key still gets an empty list, but only incomeRef is registered as an
		// apply parameter. The receipt, printer and splitItems keys are absent.
		Map parameters = new HashMap();
		parameters.put("income", incomeRef);
		parameters.put("salesVouchers", new DataList());
		PrimarySecondaryBatchQueueCommand<Void, DataList<? extends PersistableDataObject>> result = new PrimarySecondaryBatchQueueCommand<Void, DataList<? extends PersistableDataObject>>(this, "n4.metacompany.jobs.orders.commands.ProcessInvoiceCommand", PersistenceOperation.OTHER, "processInvoice", true, parameters, s_allowedSecondaryCommands_processInvoice);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, incomeRef)
		});
		return result;
	}
	// PrimaryBatchQueueCommand<IncomeTransaction,EDIFormat>
	public PrimaryBatchQueueCommand<IncomeTransaction, EDIFormat> getCreateAndPayInvoiceCommand(DataList<FulfillmentUnitItem> unitItems, DataList<InvoiceAmountItem> amountItems, PDORef<? extends MoneyAccount> moneyAccount, PaymentInfo paymentInfo, Money amount, Money tip, DataList<Money> fees, EntityRef address, String receiptEmail, String receiptPhone, OrderAddress invoiceAddress, String description, Boolean preliminary, Boolean entertainmentExpenseReceipt, Boolean formalInvoice, Boolean createPaymentReceipt, DataList<PDORef<SalesVoucher>> salesVouchers, PDORef<PaymentTransaction> paymentRequest)
	{
		// Each null list or flag is replaced once, and the same replacement object is used for
		// both the map and the apply parameters, so the two never disagree. Example: preliminary
		// == null puts Boolean.FALSE in both places, and fees == null puts one shared empty list
		// in both.
		DataList<FulfillmentUnitItem> _unitItems = ((unitItems != null)) ? unitItems : new DataList<FulfillmentUnitItem>();
		DataList<InvoiceAmountItem> _amountItems = ((amountItems != null)) ? amountItems : new DataList<InvoiceAmountItem>();
		DataList<Money> _fees = ((fees != null)) ? fees : new DataList<Money>();
		Boolean _preliminary = ((preliminary != null)) ? preliminary : Boolean.FALSE;
		Boolean _createPaymentReceipt = ((createPaymentReceipt != null)) ? createPaymentReceipt : Boolean.FALSE;
		DataList<PDORef<SalesVoucher>> _salesVouchers = ((salesVouchers != null)) ? salesVouchers : new DataList<PDORef<SalesVoucher>>();
		Map parameters = new HashMap();
		parameters.put("unitItems", _unitItems);
		parameters.put("amountItems", _amountItems);
		parameters.put("moneyAccount", moneyAccount);
		parameters.put("paymentInfo", paymentInfo);
		parameters.put("amount", amount);
		parameters.put("tip", tip);
		parameters.put("fees", _fees);
		parameters.put("address", address);
		parameters.put("receiptEmail", receiptEmail);
		parameters.put("receiptPhone", receiptPhone);
		parameters.put("invoiceAddress", invoiceAddress);
		parameters.put("description", description);
		parameters.put("preliminary", _preliminary);
		// entertainmentExpenseReceipt and formalInvoice get no default and are stored as null when
		// not given, unlike preliminary and createPaymentReceipt.
		parameters.put("entertainmentExpenseReceipt", entertainmentExpenseReceipt);
		parameters.put("formalInvoice", formalInvoice);
		parameters.put("createPaymentReceipt", _createPaymentReceipt);
		parameters.put("salesVouchers", _salesVouchers);
		parameters.put("paymentRequest", paymentRequest);
		PrimaryBatchQueueCommand<IncomeTransaction, EDIFormat> result = new PrimaryBatchQueueCommand<IncomeTransaction, EDIFormat>(this, "n4.metacompany.jobs.orders.commands.CreateAndPayInvoiceCommand", PersistenceOperation.OTHER, "createAndPayInvoice", true, parameters, s_allowedSecondaryCommands_createAndPayInvoice);
		// Only these nine values are registered as apply parameters. Tip, address, receipt
		// contacts, invoice address, description, entertainmentExpenseReceipt, formalInvoice and
		// paymentRequest go into the map only. The lists and flags are registered as their
		// defaulted values, so none of them is null here.
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, _unitItems),
			new ApplyCommandParameter(128, null, _amountItems),
			new ApplyCommandParameter(128, null, moneyAccount),
			new ApplyCommandParameter(128, null, paymentInfo),
			new ApplyCommandParameter(128, null, amount),
			new ApplyCommandParameter(128, null, _fees),
			new ApplyCommandParameter(128, null, _preliminary),
			new ApplyCommandParameter(128, null, _createPaymentReceipt),
			new ApplyCommandParameter(128, null, _salesVouchers)
		});
		return result;
	}
	// PrimaryBatchQueueCommand<IncomeTransaction,EDIFormat>
	public PrimaryBatchQueueCommand<IncomeTransaction, EDIFormat> getCreateAndPayInvoiceCommand(PDORef<? extends MoneyAccount> moneyAccount, PaymentInfo paymentInfo, Money amount)
	{
		// In this short overload, keys for tip, address, receipt contacts, invoice address,
		// description, the two receipt flags without defaults, and paymentRequest are left out of
		// the map, not set to null. The list and flag keys get the same defaults the full overload
		// uses, but only account, payment info and amount are registered as apply parameters.
		Map parameters = new HashMap();
		parameters.put("unitItems", new DataList());
		parameters.put("amountItems", new DataList());
		parameters.put("moneyAccount", moneyAccount);
		parameters.put("paymentInfo", paymentInfo);
		parameters.put("amount", amount);
		parameters.put("fees", new DataList());
		parameters.put("preliminary", Boolean.FALSE);
		parameters.put("createPaymentReceipt", Boolean.FALSE);
		parameters.put("salesVouchers", new DataList());
		PrimaryBatchQueueCommand<IncomeTransaction, EDIFormat> result = new PrimaryBatchQueueCommand<IncomeTransaction, EDIFormat>(this, "n4.metacompany.jobs.orders.commands.CreateAndPayInvoiceCommand", PersistenceOperation.OTHER, "createAndPayInvoice", true, parameters, s_allowedSecondaryCommands_createAndPayInvoice);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, moneyAccount),
			new ApplyCommandParameter(128, null, paymentInfo),
			new ApplyCommandParameter(128, null, amount)
		});
		return result;
	}
	// PrimaryBatchQueueCommand<IncomeTransaction,EDIFormat>
	public PrimaryBatchQueueCommand<IncomeTransaction, EDIFormat> getCreateInvoiceAndPayFromAccountCommand(DataList<FulfillmentUnitItem> unitItems, DataList<InvoiceAmountItem> amountItems, Money amount, Money tip, DataList<Money> fees, EntityRef address, String receiptEmail, String receiptPhone, OrderAddress invoiceAddress, String description, Boolean preliminary, Boolean entertainmentExpenseReceipt, Boolean formalInvoice, Boolean createPaymentReceipt, DataList<PDORef<SalesVoucher>> salesVouchers, PDORef<PaymentTransaction> paymentRequest)
	{
		DataList<FulfillmentUnitItem> _unitItems = ((unitItems != null)) ? unitItems : new DataList<FulfillmentUnitItem>();
		DataList<InvoiceAmountItem> _amountItems = ((amountItems != null)) ? amountItems : new DataList<InvoiceAmountItem>();
		DataList<Money> _fees = ((fees != null)) ? fees : new DataList<Money>();
		Boolean _preliminary = ((preliminary != null)) ? preliminary : Boolean.FALSE;
		Boolean _createPaymentReceipt = ((createPaymentReceipt != null)) ? createPaymentReceipt : Boolean.FALSE;
		DataList<PDORef<SalesVoucher>> _salesVouchers = ((salesVouchers != null)) ? salesVouchers : new DataList<PDORef<SalesVoucher>>();
		Map parameters = new HashMap();
		parameters.put("unitItems", _unitItems);
		parameters.put("amountItems", _amountItems);
		// This variant takes no moneyAccount and always sets the payment method to
		// PREPAID_ACCOUNT, so the caller cannot choose another method. No moneyAccount key is put
		// in the map at all.
		parameters.put("paymentInfo", new PaymentInfo(PaymentMethod.PREPAID_ACCOUNT));
		parameters.put("amount", amount);
		parameters.put("tip", tip);
		parameters.put("fees", _fees);
		parameters.put("address", address);
		parameters.put("receiptEmail", receiptEmail);
		parameters.put("receiptPhone", receiptPhone);
		parameters.put("invoiceAddress", invoiceAddress);
		parameters.put("description", description);
		parameters.put("preliminary", _preliminary);
		parameters.put("entertainmentExpenseReceipt", entertainmentExpenseReceipt);
		parameters.put("formalInvoice", formalInvoice);
		parameters.put("createPaymentReceipt", _createPaymentReceipt);
		parameters.put("salesVouchers", _salesVouchers);
		parameters.put("paymentRequest", paymentRequest);
		// This builds the same command class under the same method name as
		// getCreateAndPayInvoiceCommand. Only the fixed payment info and the allowed secondary
		// list differ. A change to that command's parameter keys must be made in all four builders
		// of it.
		PrimaryBatchQueueCommand<IncomeTransaction, EDIFormat> result = new PrimaryBatchQueueCommand<IncomeTransaction, EDIFormat>(this, "n4.metacompany.jobs.orders.commands.CreateAndPayInvoiceCommand", PersistenceOperation.OTHER, "createAndPayInvoice", true, parameters, s_allowedSecondaryCommands_createInvoiceAndPayFromAccount);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, _unitItems),
			new ApplyCommandParameter(128, null, _amountItems),
			new ApplyCommandParameter(128, null, amount),
			new ApplyCommandParameter(128, null, _fees),
			new ApplyCommandParameter(128, null, _preliminary),
			new ApplyCommandParameter(128, null, _createPaymentReceipt),
			new ApplyCommandParameter(128, null, _salesVouchers)
		});
		return result;
	}
	// PrimaryBatchQueueCommand<IncomeTransaction,EDIFormat>
	public PrimaryBatchQueueCommand<IncomeTransaction, EDIFormat> getCreateInvoiceAndPayFromAccountCommand(Money amount)
	{
		// Only amount is registered as an apply parameter. The list and flag keys carry the same
		// defaults as the full overload, and paymentInfo is again fixed to PREPAID_ACCOUNT.
		Map parameters = new HashMap();
		parameters.put("unitItems", new DataList());
		parameters.put("amountItems", new DataList());
		parameters.put("paymentInfo", new PaymentInfo(PaymentMethod.PREPAID_ACCOUNT));
		parameters.put("amount", amount);
		parameters.put("fees", new DataList());
		parameters.put("preliminary", Boolean.FALSE);
		parameters.put("createPaymentReceipt", Boolean.FALSE);
		parameters.put("salesVouchers", new DataList());
		PrimaryBatchQueueCommand<IncomeTransaction, EDIFormat> result = new PrimaryBatchQueueCommand<IncomeTransaction, EDIFormat>(this, "n4.metacompany.jobs.orders.commands.CreateAndPayInvoiceCommand", PersistenceOperation.OTHER, "createAndPayInvoice", true, parameters, s_allowedSecondaryCommands_createInvoiceAndPayFromAccount);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, amount)
		});
		return result;
	}
	// PrimaryBatchQueueCommand<IncomeTransaction,DataList<? extends PersistableDataObject>>
	public PrimaryBatchQueueCommand<IncomeTransaction, DataList<? extends PersistableDataObject>> getIssueAndPayInvoiceCommand(DataList<FulfillmentUnitItem> unitItems, DataList<InvoiceAmountItem> amountItems, PDORef<? extends MoneyAccount> moneyAccount, PaymentInfo paymentInfo, Money amount, Money tip, DataList<Money> fees, EntityRef address, String receiptEmail, String receiptPhone, OrderAddress invoiceAddress, String description, Boolean preliminary, Boolean entertainmentExpenseReceipt, Boolean formalInvoice, Boolean createPaymentReceipt, DataList<PDORef<SalesVoucher>> salesVouchers, PDORef<PaymentTransaction> paymentRequest, IDORef<Device2, PrintingService> printerRef, Boolean splitItems, Boolean setDefault, DataList<PDORef<IncomeTransaction>> relatedInvoices, PricingEvaluationData pricingEvaluationData, DataList<PaymentOption> paymentOptions, Long incomeNr, Long paymentNr, String invoiceNumber, DataList<RewardIdentifier> rewardIdentifiers, DateTime sourceDocumentDate, OrderEDIFormat invoiceEDI)
	{
		DataList<FulfillmentUnitItem> _unitItems = ((unitItems != null)) ? unitItems : new DataList<FulfillmentUnitItem>();
		DataList<InvoiceAmountItem> _amountItems = ((amountItems != null)) ? amountItems : new DataList<InvoiceAmountItem>();
		DataList<Money> _fees = ((fees != null)) ? fees : new DataList<Money>();
		Boolean _preliminary = ((preliminary != null)) ? preliminary : Boolean.FALSE;
		Boolean _createPaymentReceipt = ((createPaymentReceipt != null)) ? createPaymentReceipt : Boolean.FALSE;
		DataList<PDORef<SalesVoucher>> _salesVouchers = ((salesVouchers != null)) ? salesVouchers : new DataList<PDORef<SalesVoucher>>();
		// Of the parameters this command adds, only relatedInvoices gets an empty-list default.
		// paymentOptions and rewardIdentifiers are stored as given, null included.
		DataList<PDORef<IncomeTransaction>> _relatedInvoices = ((relatedInvoices != null)) ? relatedInvoices : new DataList<PDORef<IncomeTransaction>>();
		Map parameters = new HashMap();
		parameters.put("unitItems", _unitItems);
		parameters.put("amountItems", _amountItems);
		parameters.put("moneyAccount", moneyAccount);
		parameters.put("paymentInfo", paymentInfo);
		parameters.put("amount", amount);
		parameters.put("tip", tip);
		parameters.put("fees", _fees);
		parameters.put("address", address);
		parameters.put("receiptEmail", receiptEmail);
		parameters.put("receiptPhone", receiptPhone);
		parameters.put("invoiceAddress", invoiceAddress);
		parameters.put("description", description);
		parameters.put("preliminary", _preliminary);
		parameters.put("entertainmentExpenseReceipt", entertainmentExpenseReceipt);
		parameters.put("formalInvoice", formalInvoice);
		parameters.put("createPaymentReceipt", _createPaymentReceipt);
		parameters.put("salesVouchers", _salesVouchers);
		parameters.put("paymentRequest", paymentRequest);
		parameters.put("printer", printerRef);
		parameters.put("splitItems", splitItems);
		parameters.put("setDefault", setDefault);
		parameters.put("relatedInvoices", _relatedInvoices);
		parameters.put("pricingEvaluationData", pricingEvaluationData);
		parameters.put("paymentOptions", paymentOptions);
		parameters.put("incomeNr", incomeNr);
		parameters.put("paymentNr", paymentNr);
		parameters.put("invoiceNumber", invoiceNumber);
		parameters.put("rewardIdentifiers", rewardIdentifiers);
		parameters.put("sourceDocumentDate", sourceDocumentDate);
		parameters.put("invoiceEDI", invoiceEDI);
		PrimaryBatchQueueCommand<IncomeTransaction, DataList<? extends PersistableDataObject>> result = new PrimaryBatchQueueCommand<IncomeTransaction, DataList<? extends PersistableDataObject>>(this, "n4.metacompany.jobs.orders.commands.IssueAndPayInvoiceCommand", PersistenceOperation.OTHER, "issueAndPayInvoice", true, parameters, s_allowedSecondaryCommands_issueAndPayInvoice);
		// This is the same nine apply parameters as getCreateAndPayInvoiceCommand, plus
		// relatedInvoices. Printer, splitItems, setDefault, pricing data, payment options,
		// numbers, reward identifiers, source document date and EDI are in the map only.
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, _unitItems),
			new ApplyCommandParameter(128, null, _amountItems),
			new ApplyCommandParameter(128, null, moneyAccount),
			new ApplyCommandParameter(128, null, paymentInfo),
			new ApplyCommandParameter(128, null, amount),
			new ApplyCommandParameter(128, null, _fees),
			new ApplyCommandParameter(128, null, _preliminary),
			new ApplyCommandParameter(128, null, _createPaymentReceipt),
			new ApplyCommandParameter(128, null, _salesVouchers),
			new ApplyCommandParameter(128, null, _relatedInvoices)
		});
		return result;
	}
	// PrimaryBatchQueueCommand<IncomeTransaction,DataList<? extends PersistableDataObject>>
	public PrimaryBatchQueueCommand<IncomeTransaction, DataList<? extends PersistableDataObject>> getIssueAndPayInvoiceCommand(PDORef<? extends MoneyAccount> moneyAccount, PaymentInfo paymentInfo, Money amount)
	{
		// In this short overload, relatedInvoices is still put in as an empty list, matching the
		// full overload's default. Every key without a default in the full overload is absent
		// here.
		Map parameters = new HashMap();
		parameters.put("unitItems", new DataList());
		parameters.put("amountItems", new DataList());
		parameters.put("moneyAccount", moneyAccount);
		parameters.put("paymentInfo", paymentInfo);
		parameters.put("amount", amount);
		parameters.put("fees", new DataList());
		parameters.put("preliminary", Boolean.FALSE);
		parameters.put("createPaymentReceipt", Boolean.FALSE);
		parameters.put("salesVouchers", new DataList());
		parameters.put("relatedInvoices", new DataList());
		PrimaryBatchQueueCommand<IncomeTransaction, DataList<? extends PersistableDataObject>> result = new PrimaryBatchQueueCommand<IncomeTransaction, DataList<? extends PersistableDataObject>>(this, "n4.metacompany.jobs.orders.commands.IssueAndPayInvoiceCommand", PersistenceOperation.OTHER, "issueAndPayInvoice", true, parameters, s_allowedSecondaryCommands_issueAndPayInvoice);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, moneyAccount),
			new ApplyCommandParameter(128, null, paymentInfo),
			new ApplyCommandParameter(128, null, amount)
		});
		return result;
	}

}
