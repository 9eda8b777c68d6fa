package com.n4.framework.metacompany.jobs;
import com.n4.framework.datainterchangeformat.jobs.OrderEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.common.HasAttachments;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.documents.HasBusinessDocuments;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.PaymentOption;
import com.n4.framework.metacompany.ledger.PricingEvaluationData;
import com.n4.framework.metacompany.ledger.ResolutionPlan;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.promotion.RewardIdentifier;
import com.n4.framework.metacompany.settings.HasOrgDefaults;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.organization.devices.PrintingService;
import java.util.HashMap;
import java.util.Map;

/**
 * Order job that builds invoice commands against itself. Each getter only assembles a
 * PrimarySecondaryBatchQueueCommand and returns it. Create variants target
 * CreateInvoiceCommand#createInvoice and issue variants target IssueInvoiceCommand#issueInvoice,
 * all with PersistenceOperation.OTHER and the true flag.
 */
public class Order extends Job implements HasAttachments, HasOrgDefaults, HasBusinessDocuments, SupportsNFON {

	/**
	 * Constant storing the list of currently allowed secondary commands for
	 * command getCreateTentativeInvoiceCommand
	 */
	protected static final String[] s_allowedSecondaryCommands_createTentativeInvoice = new String[] { "n4.metacompany.common.commands.DeleteCommand#delete" };

	/**
	 * Constant storing the list of currently allowed secondary commands for
	 * command getCreateAccountSettlementInvoiceCommand
	 */
	protected static final String[] s_allowedSecondaryCommands_createAccountSettlementInvoice = new String[] { "n4.metacompany.common.commands.DeleteCommand#delete" };

	/**
	 * Constant storing the list of currently allowed secondary commands for
	 * command getCreateDueDateInvoiceCommand
	 */
	protected static final String[] s_allowedSecondaryCommands_createDueDateInvoice = new String[] { "n4.metacompany.common.commands.DeleteCommand#delete" };

	/**
	 * Tentative create form taking only unitItems. No resolutionPlan is put, so it differs from
	 * the other create variants both by that absent key and by tentative=true.
	 */
	public PrimarySecondaryBatchQueueCommand<IncomeTransaction, OrderEDIFormat> getCreateTentativeInvoiceCommand(
			DataList<FulfillmentUnitItem> unitItems) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		// The tentative key is set to true only in the tentative variants. The other variants
		// leave the key out instead of setting it to false.
		parameters.put("tentative", true);
		parameters.put("unitItems", unitItems);
		parameters.put("amountItems", new DataList<InvoiceAmountItem>());
		parameters.put("salesVouchers", new DataList<PDORef<SalesVoucher>>());
		// The last argument is the whitelist of secondary commands allowed with this primary. Each
		// create constant holds only DeleteCommand#delete, so no other secondary command is listed
		// for invoice creation.
		PrimarySecondaryBatchQueueCommand<IncomeTransaction, OrderEDIFormat> command = new PrimarySecondaryBatchQueueCommand<IncomeTransaction, OrderEDIFormat>(
				this, "n4.metacompany.jobs.orders.commands.CreateInvoiceCommand", PersistenceOperation.OTHER,
				"createInvoice", true, parameters, s_allowedSecondaryCommands_createTentativeInvoice);
		// apply command parameters
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(
				128, null, unitItems) });
		return command;
	}

	/**
	 * Long create form for an account-settlement invoice. It has no printer, pricing, payment or
	 * numbering inputs, which only the issue variants accept.
	 */
	public PrimarySecondaryBatchQueueCommand<IncomeTransaction, OrderEDIFormat> getCreateAccountSettlementInvoiceCommand(
			DataList<FulfillmentUnitItem> unitItems, EntityRef address, DataList<InvoiceAmountItem> amountItems,
			String description, OrderAddress invoiceAddress, Boolean entertainmentExpenseReceipt, Boolean formalInvoice,
			String receiptEmail, String receiptPhone, DataList<PDORef<SalesVoucher>> salesVouchers) {
		// A null amountItems or salesVouchers is replaced with a new empty list, so the parameter
		// map and the apply parameters below always get a list object. unitItems has no such check
		// and is passed on as given, including null.
		if (amountItems == null) {
			amountItems = new DataList<InvoiceAmountItem>();
		}
		if (salesVouchers == null) {
			salesVouchers = new DataList<PDORef<SalesVoucher>>();
		}
		Map<String, Object> parameters = new HashMap<String, Object>();
		// The resolutionPlan key is what separates account-settlement commands from due-date ones.
		// The plain and tentative variants leave it out.
		parameters.put("resolutionPlan", ResolutionPlan.ACCOUNT_SETTLEMENT);
		parameters.put("unitItems", unitItems);
		parameters.put("address", address);
		parameters.put("amountItems", amountItems);
		// Strings, Booleans and the address are put as given, null included, since HashMap accepts
		// null values. A null argument therefore gives a present key with a null value, whereas
		// the short overloads leave these keys absent.
		parameters.put("description", description);
		parameters.put("invoiceAddress", invoiceAddress);
		parameters.put("entertainmentExpenseReceipt", entertainmentExpenseReceipt);
		parameters.put("formalInvoice", formalInvoice);
		parameters.put("receiptEmail", receiptEmail);
		parameters.put("receiptPhone", receiptPhone);
		parameters.put("salesVouchers", salesVouchers);
		PrimarySecondaryBatchQueueCommand<IncomeTransaction, OrderEDIFormat> command = new PrimarySecondaryBatchQueueCommand<IncomeTransaction, OrderEDIFormat>(
				this, "n4.metacompany.jobs.orders.commands.CreateInvoiceCommand", PersistenceOperation.OTHER,
				"createInvoice", true, parameters, s_allowedSecondaryCommands_createAccountSettlementInvoice);
		// apply command parameters
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, unitItems),
				new ApplyCommandParameter(128, null, amountItems),
				new ApplyCommandParameter(128, null, salesVouchers) });
		return command;
	}

	/**
	 * Short account-settlement create form. Keys for address, description, invoiceAddress and the
	 * receipt fields are absent rather than null.
	 */
	public PrimarySecondaryBatchQueueCommand<IncomeTransaction, OrderEDIFormat> getCreateAccountSettlementInvoiceCommand(
			DataList<FulfillmentUnitItem> unitItems) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("resolutionPlan", ResolutionPlan.ACCOUNT_SETTLEMENT);
		parameters.put("unitItems", unitItems);
		parameters.put("amountItems", new DataList<InvoiceAmountItem>());
		parameters.put("salesVouchers", new DataList<PDORef<SalesVoucher>>());
		PrimarySecondaryBatchQueueCommand<IncomeTransaction, OrderEDIFormat> command = new PrimarySecondaryBatchQueueCommand<IncomeTransaction, OrderEDIFormat>(
				this, "n4.metacompany.jobs.orders.commands.CreateInvoiceCommand", PersistenceOperation.OTHER,
				"createInvoice", true, parameters, s_allowedSecondaryCommands_createAccountSettlementInvoice);
		// apply command parameters
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(
				128, null, unitItems) });
		return command;
	}

	/**
	 * Long create form for a due-date invoice. It matches the account-settlement form apart from
	 * the DUEDATE plan and the added dueDate entry.
	 */
	public PrimarySecondaryBatchQueueCommand<IncomeTransaction, OrderEDIFormat> getCreateDueDateInvoiceCommand(
			DataList<FulfillmentUnitItem> unitItems, EntityRef address, DataList<InvoiceAmountItem> amountItems,
			String description, Date dueDate, OrderAddress invoiceAddress, Boolean entertainmentExpenseReceipt,
			Boolean formalInvoice, String receiptEmail, String receiptPhone, DataList<PDORef<SalesVoucher>> salesVouchers) {
		if (amountItems == null) {
			amountItems = new DataList<InvoiceAmountItem>();
		}
		if (salesVouchers == null) {
			salesVouchers = new DataList<PDORef<SalesVoucher>>();
		}
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("resolutionPlan", ResolutionPlan.DUEDATE);
		parameters.put("unitItems", unitItems);
		parameters.put("address", address);
		parameters.put("amountItems", amountItems);
		parameters.put("description", description);
		// dueDate is stored unchecked, so a null date is passed through to the command.
		parameters.put("dueDate", dueDate);
		parameters.put("invoiceAddress", invoiceAddress);
		parameters.put("entertainmentExpenseReceipt", entertainmentExpenseReceipt);
		parameters.put("formalInvoice", formalInvoice);
		parameters.put("receiptEmail", receiptEmail);
		parameters.put("receiptPhone", receiptPhone);
		parameters.put("salesVouchers", salesVouchers);
		PrimarySecondaryBatchQueueCommand<IncomeTransaction, OrderEDIFormat> command = new PrimarySecondaryBatchQueueCommand<IncomeTransaction, OrderEDIFormat>(
				this, "n4.metacompany.jobs.orders.commands.CreateInvoiceCommand", PersistenceOperation.OTHER,
				"createInvoice", true, parameters, s_allowedSecondaryCommands_createDueDateInvoice);
		// apply command parameters
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, unitItems),
				new ApplyCommandParameter(128, null, amountItems),
				new ApplyCommandParameter(128, null, salesVouchers) });
		return command;
	}

	/**
	 * Short due-date create form. No dueDate key is put at all.
	 */
	public PrimarySecondaryBatchQueueCommand<IncomeTransaction, OrderEDIFormat> getCreateDueDateInvoiceCommand(
			DataList<FulfillmentUnitItem> unitItems) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("resolutionPlan", ResolutionPlan.DUEDATE);
		parameters.put("unitItems", unitItems);
		parameters.put("amountItems", new DataList<InvoiceAmountItem>());
		parameters.put("salesVouchers", new DataList<PDORef<SalesVoucher>>());
		PrimarySecondaryBatchQueueCommand<IncomeTransaction, OrderEDIFormat> command = new PrimarySecondaryBatchQueueCommand<IncomeTransaction, OrderEDIFormat>(
				this, "n4.metacompany.jobs.orders.commands.CreateInvoiceCommand", PersistenceOperation.OTHER,
				"createInvoice", true, parameters, s_allowedSecondaryCommands_createDueDateInvoice);
		// apply command parameters
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(
				128, null, unitItems) });
		return command;
	}

	/**
	 * Long issue form with neither a tentative nor a resolutionPlan key. It adds printer,
	 * splitting, pricing, payment, numbering, reward and EDI inputs to the create parameters.
	 */
	public PrimarySecondaryBatchQueueCommand<IncomeTransaction, DataList<? extends PersistableDataObject>> getIssueInvoiceCommand(
			DataList<FulfillmentUnitItem> unitItems, EntityRef address, DataList<InvoiceAmountItem> amountItems,
			String description, OrderAddress invoiceAddress, Boolean entertainmentExpenseReceipt, Boolean formalInvoice,
			String receiptEmail, String receiptPhone, DataList<PDORef<SalesVoucher>> salesVouchers,
			IDORef<Device2, PrintingService> printer, Boolean splitItems, Boolean setDefault,
			DataList<PDORef<IncomeTransaction>> relatedInvoices, PricingEvaluationData pricingEvaluationData,
			DataList<PaymentOption> paymentOptions, Long incomeNr, String invoiceNumber,
			DataList<RewardIdentifier> rewardIdentifiers, DateTime sourceDocumentDate, OrderEDIFormat invoiceEDI) {
		if (amountItems == null) {
			amountItems = new DataList<InvoiceAmountItem>();
		}
		if (salesVouchers == null) {
			salesVouchers = new DataList<PDORef<SalesVoucher>>();
		}
		// relatedInvoices is defaulted like the other lists, so all four apply parameters always
		// receive a list.
		if (relatedInvoices == null) {
			relatedInvoices = new DataList<PDORef<IncomeTransaction>>();
		}
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("unitItems", unitItems);
		parameters.put("address", address);
		parameters.put("amountItems", amountItems);
		parameters.put("description", description);
		parameters.put("invoiceAddress", invoiceAddress);
		parameters.put("entertainmentExpenseReceipt", entertainmentExpenseReceipt);
		parameters.put("formalInvoice", formalInvoice);
		parameters.put("receiptEmail", receiptEmail);
		parameters.put("receiptPhone", receiptPhone);
		parameters.put("salesVouchers", salesVouchers);
		parameters.put("printer", printer);
		parameters.put("splitItems", splitItems);
		parameters.put("setDefault", setDefault);
		parameters.put("relatedInvoices", relatedInvoices);
		parameters.put("pricingEvaluationData", pricingEvaluationData);
		parameters.put("paymentOptions", paymentOptions);
		parameters.put("incomeNr", incomeNr);
		parameters.put("invoiceNumber", invoiceNumber);
		parameters.put("rewardIdentifiers", rewardIdentifiers);
		parameters.put("sourceDocumentDate", sourceDocumentDate);
		parameters.put("invoiceEDI", invoiceEDI);
		// The issue commands use DataList<? extends PersistableDataObject> as the second type
		// argument, where the create commands use OrderEDIFormat. Here the EDI value travels only
		// as the invoiceEDI map entry.
		PrimarySecondaryBatchQueueCommand<IncomeTransaction, DataList<? extends PersistableDataObject>> command = new PrimarySecondaryBatchQueueCommand<IncomeTransaction, DataList<? extends PersistableDataObject>>(
				this, "n4.metacompany.jobs.orders.commands.IssueInvoiceCommand", PersistenceOperation.OTHER,
				"issueInvoice", true, parameters, s_allowedSecondaryCommands_issueInvoice);
		// apply command parameters
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, unitItems),
				new ApplyCommandParameter(128, null, amountItems),
				new ApplyCommandParameter(128, null, salesVouchers),
				new ApplyCommandParameter(128, null, relatedInvoices) });
		return command;
	}

	/**
	 * Short plain issue form. Only unitItems and the three empty lists are put.
	 */
	public PrimarySecondaryBatchQueueCommand<IncomeTransaction, DataList<? extends PersistableDataObject>> getIssueInvoiceCommand(
			DataList<FulfillmentUnitItem> unitItems) {
		// As in the short create overloads, the three empty lists go only into the map. The apply
		// array below has one entry, not the four of the long issue form.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("unitItems", unitItems);
		parameters.put("amountItems", new DataList<InvoiceAmountItem>());
		parameters.put("salesVouchers", new DataList<PDORef<SalesVoucher>>());
		parameters.put("relatedInvoices", new DataList<PDORef<IncomeTransaction>>());
		PrimarySecondaryBatchQueueCommand<IncomeTransaction, DataList<? extends PersistableDataObject>> command = new PrimarySecondaryBatchQueueCommand<IncomeTransaction, DataList<? extends PersistableDataObject>>(
				this, "n4.metacompany.jobs.orders.commands.IssueInvoiceCommand", PersistenceOperation.OTHER,
				"issueInvoice", true, parameters, s_allowedSecondaryCommands_issueInvoice);
		// apply command parameters
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(
				128, null, unitItems) });
		return command;
	}

	/**
	 * Tentative issue form. The map is the same as in the long plain issue form plus
	 * tentative=true, and it passes its own secondary-command constant.
	 */
	public PrimarySecondaryBatchQueueCommand<IncomeTransaction, DataList<? extends PersistableDataObject>> getIssueTentativeInvoiceCommand(
			DataList<FulfillmentUnitItem> unitItems, EntityRef address, DataList<InvoiceAmountItem> amountItems,
			String description, OrderAddress invoiceAddress, Boolean entertainmentExpenseReceipt, Boolean formalInvoice,
			String receiptEmail, String receiptPhone, DataList<PDORef<SalesVoucher>> salesVouchers,
			IDORef<Device2, PrintingService> printer, Boolean splitItems, Boolean setDefault,
			DataList<PDORef<IncomeTransaction>> relatedInvoices, PricingEvaluationData pricingEvaluationData,
			DataList<PaymentOption> paymentOptions, Long incomeNr, String invoiceNumber,
			DataList<RewardIdentifier> rewardIdentifiers, DateTime sourceDocumentDate, OrderEDIFormat invoiceEDI) {
		if (amountItems == null) {
			amountItems = new DataList<InvoiceAmountItem>();
		}
		if (salesVouchers == null) {
			salesVouchers = new DataList<PDORef<SalesVoucher>>();
		}
		if (relatedInvoices == null) {
			relatedInvoices = new DataList<PDORef<IncomeTransaction>>();
		}
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("tentative", true);
		parameters.put("unitItems", unitItems);
		parameters.put("address", address);
		parameters.put("amountItems", amountItems);
		parameters.put("description", description);
		parameters.put("invoiceAddress", invoiceAddress);
		parameters.put("entertainmentExpenseReceipt", entertainmentExpenseReceipt);
		parameters.put("formalInvoice", formalInvoice);
		parameters.put("receiptEmail", receiptEmail);
		parameters.put("receiptPhone", receiptPhone);
		parameters.put("salesVouchers", salesVouchers);
		parameters.put("printer", printer);
		parameters.put("splitItems", splitItems);
		parameters.put("setDefault", setDefault);
		parameters.put("relatedInvoices", relatedInvoices);
		parameters.put("pricingEvaluationData", pricingEvaluationData);
		parameters.put("paymentOptions", paymentOptions);
		parameters.put("incomeNr", incomeNr);
		parameters.put("invoiceNumber", invoiceNumber);
		parameters.put("rewardIdentifiers", rewardIdentifiers);
		parameters.put("sourceDocumentDate", sourceDocumentDate);
		parameters.put("invoiceEDI", invoiceEDI);
		PrimarySecondaryBatchQueueCommand<IncomeTransaction, DataList<? extends PersistableDataObject>> command = new PrimarySecondaryBatchQueueCommand<IncomeTransaction, DataList<? extends PersistableDataObject>>(
				this, "n4.metacompany.jobs.orders.commands.IssueInvoiceCommand", PersistenceOperation.OTHER,
				"issueInvoice", true, parameters, s_allowedSecondaryCommands_issueTentativeInvoice);
		// apply command parameters
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, unitItems),
				new ApplyCommandParameter(128, null, amountItems),
				new ApplyCommandParameter(128, null, salesVouchers),
				new ApplyCommandParameter(128, null, relatedInvoices) });
		return command;
	}

	/**
	 * Short tentative issue form. It is tentative=true with unitItems and empty lists only.
	 */
	public PrimarySecondaryBatchQueueCommand<IncomeTransaction, DataList<? extends PersistableDataObject>> getIssueTentativeInvoiceCommand(
			DataList<FulfillmentUnitItem> unitItems) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("tentative", true);
		parameters.put("unitItems", unitItems);
		parameters.put("amountItems", new DataList<InvoiceAmountItem>());
		parameters.put("salesVouchers", new DataList<PDORef<SalesVoucher>>());
		parameters.put("relatedInvoices", new DataList<PDORef<IncomeTransaction>>());
		PrimarySecondaryBatchQueueCommand<IncomeTransaction, DataList<? extends PersistableDataObject>> command = new PrimarySecondaryBatchQueueCommand<IncomeTransaction, DataList<? extends PersistableDataObject>>(
				this, "n4.metacompany.jobs.orders.commands.IssueInvoiceCommand", PersistenceOperation.OTHER,
				"issueInvoice", true, parameters, s_allowedSecondaryCommands_issueTentativeInvoice);
		// apply command parameters
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(
				128, null, unitItems) });
		return command;
	}

	/**
	 * Long account-settlement issue form. It is the plain issue map plus the ACCOUNT_SETTLEMENT
	 * plan, with its own secondary-command constant.
	 */
	public PrimarySecondaryBatchQueueCommand<IncomeTransaction, DataList<? extends PersistableDataObject>> getIssueAccountSettlementInvoiceCommand(
			DataList<FulfillmentUnitItem> unitItems, EntityRef address, DataList<InvoiceAmountItem> amountItems,
			String description, OrderAddress invoiceAddress, Boolean entertainmentExpenseReceipt, Boolean formalInvoice,
			String receiptEmail, String receiptPhone, DataList<PDORef<SalesVoucher>> salesVouchers,
			IDORef<Device2, PrintingService> printer, Boolean splitItems, Boolean setDefault,
			DataList<PDORef<IncomeTransaction>> relatedInvoices, PricingEvaluationData pricingEvaluationData,
			DataList<PaymentOption> paymentOptions, Long incomeNr, String invoiceNumber,
			DataList<RewardIdentifier> rewardIdentifiers, DateTime sourceDocumentDate, OrderEDIFormat invoiceEDI) {
		if (amountItems == null) {
			amountItems = new DataList<InvoiceAmountItem>();
		}
		if (salesVouchers == null) {
			salesVouchers = new DataList<PDORef<SalesVoucher>>();
		}
		if (relatedInvoices == null) {
			relatedInvoices = new DataList<PDORef<IncomeTransaction>>();
		}
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("resolutionPlan", ResolutionPlan.ACCOUNT_SETTLEMENT);
		parameters.put("unitItems", unitItems);
		parameters.put("address", address);
		parameters.put("amountItems", amountItems);
		parameters.put("description", description);
		parameters.put("invoiceAddress", invoiceAddress);
		parameters.put("entertainmentExpenseReceipt", entertainmentExpenseReceipt);
		parameters.put("formalInvoice", formalInvoice);
		parameters.put("receiptEmail", receiptEmail);
		parameters.put("receiptPhone", receiptPhone);
		parameters.put("salesVouchers", salesVouchers);
		parameters.put("printer", printer);
		parameters.put("splitItems", splitItems);
		parameters.put("setDefault", setDefault);
		parameters.put("relatedInvoices", relatedInvoices);
		parameters.put("pricingEvaluationData", pricingEvaluationData);
		parameters.put("paymentOptions", paymentOptions);
		parameters.put("incomeNr", incomeNr);
		parameters.put("invoiceNumber", invoiceNumber);
		parameters.put("rewardIdentifiers", rewardIdentifiers);
		parameters.put("sourceDocumentDate", sourceDocumentDate);
		parameters.put("invoiceEDI", invoiceEDI);
		PrimarySecondaryBatchQueueCommand<IncomeTransaction, DataList<? extends PersistableDataObject>> command = new PrimarySecondaryBatchQueueCommand<IncomeTransaction, DataList<? extends PersistableDataObject>>(
				this, "n4.metacompany.jobs.orders.commands.IssueInvoiceCommand", PersistenceOperation.OTHER,
				"issueInvoice", true, parameters, s_allowedSecondaryCommands_issueAccountSettlementInvoice);
		// apply command parameters
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, unitItems),
				new ApplyCommandParameter(128, null, amountItems),
				new ApplyCommandParameter(128, null, salesVouchers),
				new ApplyCommandParameter(128, null, relatedInvoices) });
		return command;
	}

	/**
	 * Short account-settlement issue form. Only the plan, unitItems and empty lists are put.
	 */
	public PrimarySecondaryBatchQueueCommand<IncomeTransaction, DataList<? extends PersistableDataObject>> getIssueAccountSettlementInvoiceCommand(
			DataList<FulfillmentUnitItem> unitItems) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("resolutionPlan", ResolutionPlan.ACCOUNT_SETTLEMENT);
		parameters.put("unitItems", unitItems);
		parameters.put("amountItems", new DataList<InvoiceAmountItem>());
		parameters.put("salesVouchers", new DataList<PDORef<SalesVoucher>>());
		parameters.put("relatedInvoices", new DataList<PDORef<IncomeTransaction>>());
		PrimarySecondaryBatchQueueCommand<IncomeTransaction, DataList<? extends PersistableDataObject>> command = new PrimarySecondaryBatchQueueCommand<IncomeTransaction, DataList<? extends PersistableDataObject>>(
				this, "n4.metacompany.jobs.orders.commands.IssueInvoiceCommand", PersistenceOperation.OTHER,
				"issueInvoice", true, parameters, s_allowedSecondaryCommands_issueAccountSettlementInvoice);
		// apply command parameters
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(
				128, null, unitItems) });
		return command;
	}

	/**
	 * Long due-date issue form. It is the plain issue map plus the DUEDATE plan and dueDate, with
	 * its own secondary-command constant.
	 */
	public PrimarySecondaryBatchQueueCommand<IncomeTransaction, DataList<? extends PersistableDataObject>> getIssueDueDateInvoiceCommand(
			DataList<FulfillmentUnitItem> unitItems, EntityRef address, DataList<InvoiceAmountItem> amountItems,
			String description, Date dueDate, OrderAddress invoiceAddress, Boolean entertainmentExpenseReceipt,
			Boolean formalInvoice, String receiptEmail, String receiptPhone, DataList<PDORef<SalesVoucher>> salesVouchers,
			IDORef<Device2, PrintingService> printer, Boolean splitItems, Boolean setDefault,
			DataList<PDORef<IncomeTransaction>> relatedInvoices, PricingEvaluationData pricingEvaluationData,
			DataList<PaymentOption> paymentOptions, Long incomeNr, String invoiceNumber,
			DataList<RewardIdentifier> rewardIdentifiers, DateTime sourceDocumentDate, OrderEDIFormat invoiceEDI) {
		if (amountItems == null) {
			amountItems = new DataList<InvoiceAmountItem>();
		}
		if (salesVouchers == null) {
			salesVouchers = new DataList<PDORef<SalesVoucher>>();
		}
		if (relatedInvoices == null) {
			relatedInvoices = new DataList<PDORef<IncomeTransaction>>();
		}
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("resolutionPlan", ResolutionPlan.DUEDATE);
		parameters.put("unitItems", unitItems);
		parameters.put("address", address);
		parameters.put("amountItems", amountItems);
		parameters.put("description", description);
		parameters.put("dueDate", dueDate);
		parameters.put("invoiceAddress", invoiceAddress);
		parameters.put("entertainmentExpenseReceipt", entertainmentExpenseReceipt);
		parameters.put("formalInvoice", formalInvoice);
		parameters.put("receiptEmail", receiptEmail);
		parameters.put("receiptPhone", receiptPhone);
		parameters.put("salesVouchers", salesVouchers);
		parameters.put("printer", printer);
		parameters.put("splitItems", splitItems);
		parameters.put("setDefault", setDefault);
		parameters.put("relatedInvoices", relatedInvoices);
		parameters.put("pricingEvaluationData", pricingEvaluationData);
		parameters.put("paymentOptions", paymentOptions);
		parameters.put("incomeNr", incomeNr);
		parameters.put("invoiceNumber", invoiceNumber);
		parameters.put("rewardIdentifiers", rewardIdentifiers);
		parameters.put("sourceDocumentDate", sourceDocumentDate);
		parameters.put("invoiceEDI", invoiceEDI);
		PrimarySecondaryBatchQueueCommand<IncomeTransaction, DataList<? extends PersistableDataObject>> command = new PrimarySecondaryBatchQueueCommand<IncomeTransaction, DataList<? extends PersistableDataObject>>(
				this, "n4.metacompany.jobs.orders.commands.IssueInvoiceCommand", PersistenceOperation.OTHER,
				"issueInvoice", true, parameters, s_allowedSecondaryCommands_issueDueDateInvoice);
		// apply command parameters
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, unitItems),
				new ApplyCommandParameter(128, null, amountItems),
				new ApplyCommandParameter(128, null, salesVouchers),
				new ApplyCommandParameter(128, null, relatedInvoices) });
		return command;
	}

}
