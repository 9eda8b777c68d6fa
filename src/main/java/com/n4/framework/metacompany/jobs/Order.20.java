package com.n4.framework.metacompany.jobs;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.datainterchangeformat.jobs.TrackAndTraceAlert;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.common.HasAttachments;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.HasBusinessDocuments;
import com.n4.framework.metacompany.jobs.orders.IncomeEvaluationResult;
import com.n4.framework.metacompany.jobs.orders.ResolvePickupIDResult;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.PaymentOption;
import com.n4.framework.metacompany.ledger.PricingEvaluationData;
import com.n4.framework.metacompany.pricerules.OrderEvaluationContext;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.settings.HasOrgDefaults;
import com.n4.framework.metacompany.settings.OrgObjectDefaults;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.PrimaryCommand;
import com.n4.framework.model.command.PrimarySecondaryCommand;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.organization.devices.PrintingService;
import java.util.HashMap;
import java.util.Map;

/**
 * An order job. Instance get...Command methods only build queueable commands whose receiver is
 * this order. Static get...Command methods build commands with a StaticCommandReceiver aimed at
 * the current organization's order collection, and their unprefixed twins execute them at once and
 * return the promise.
 */
public class Order extends Job implements HasAttachments, HasOrgDefaults, HasBusinessDocuments, SupportsNFON {


    /**
     * Only ProcessCommandQueueCommand#process may run as a secondary command of
     * checkCheckoutStatus. Each entry is the fully qualified command name, a hash, and the method
     * name.
     */
    protected static final String[] s_allowedSecondaryCommands_checkCheckoutStatus = new String[] { "n4.metacompany.commandqueues.commands.ProcessCommandQueueCommand#process" };
    public BatchableQueueableCommand<Void,Void> getProcessTrackingCommand(TrackAndTraceAlert alert) {
      Map<String, Object> commandParameters = new HashMap<String,Object>();
      commandParameters.put("alert", alert);
      // This is the only command built here with true as the fifth constructor argument; all
      // others pass false.
      BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.jobs.orders.commands.ProcessTrackingCommand", PersistenceOperation.OTHER, "processTracking", true, commandParameters);
      command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, alert)});
      return command;
    }
    
    public BatchableQueueableCommand<Void,Void> getPrintReceiptCommand(String email, String phone, DataList<String> emailAdditions, DataList<String> phoneAdditions, DataMap<String,String> emailUpdates, DataMap<String,String> phoneUpdates, DataList<String> emailDeletes, DataList<String> phoneDeletes) {
      // Null collections become empty ones, so the command map never holds null for them; email
      // and phone are not defaulted and may be null.
      if(emailAdditions == null) {
        emailAdditions = new DataList<String>();
      }
      if(phoneAdditions == null) {
        phoneAdditions = new DataList<String>();
      }
      if(emailUpdates == null) {
        emailUpdates = new DataMap<String,String>();
      }
      if(phoneUpdates == null) {
        phoneUpdates = new DataMap<String,String>();
      }
      if(emailDeletes == null) {
        emailDeletes = new DataList<String>();
      }
      if(phoneDeletes == null) {
        phoneDeletes = new DataList<String>();
      }
      Map<String, Object> commandParameters = new HashMap<String,Object>();
      commandParameters.put("email", email);
      commandParameters.put("phone", phone);
      commandParameters.put("emailAdditions", emailAdditions);
      commandParameters.put("phoneAdditions", phoneAdditions);
      commandParameters.put("emailUpdates", emailUpdates);
      commandParameters.put("phoneUpdates", phoneUpdates);
      commandParameters.put("emailDeletes", emailDeletes);
      commandParameters.put("phoneDeletes", phoneDeletes);
      BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.jobs.orders.commands.PrintReceiptCommand", PersistenceOperation.OTHER, "printReceipt", false, commandParameters);
      command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, email), new ApplyCommandParameter(128, null, phone), new ApplyCommandParameter(128, null, emailAdditions), new ApplyCommandParameter(128, null, phoneAdditions), new ApplyCommandParameter(128, null, emailUpdates), new ApplyCommandParameter(128, null, phoneUpdates), new ApplyCommandParameter(128, null, emailDeletes), new ApplyCommandParameter(128, null, phoneDeletes)});
      return command;
    }
    
    public BatchableQueueableCommand<Void,Void> getPrintReceiptCommand(String email, String phone) {
      Map<String, Object> commandParameters = new HashMap<String,Object>();
      commandParameters.put("email", email);
      commandParameters.put("phone", phone);
      commandParameters.put("emailAdditions", new DataList<String>());
      commandParameters.put("phoneAdditions", new DataList<String>());
      commandParameters.put("emailUpdates", new DataMap<String,String>());
      commandParameters.put("phoneUpdates", new DataMap<String,String>());
      commandParameters.put("emailDeletes", new DataList<String>());
      commandParameters.put("phoneDeletes", new DataList<String>());
      BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.jobs.orders.commands.PrintReceiptCommand", PersistenceOperation.OTHER, "printReceipt", false, commandParameters);
      // Unlike the full overload, only email and phone go into the apply parameters, though the
      // map still carries all eight keys, with the six collections as fresh empty instances.
      command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, email), new ApplyCommandParameter(128, null, phone)});
      return command;
    }
    
    /**
     * No apply parameters are set, unlike the print and income-receipt commands; email and phone
     * travel only in the parameter map.
     */
    public BatchableQueueableCommand<Void,Void> getSendReceiptCommand(String email, String phone) {
      Map<String, Object> commandParameters = new HashMap<String,Object>();
      commandParameters.put("email", email);
      commandParameters.put("phone", phone);
      BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.jobs.orders.commands.SendReceiptCommand", PersistenceOperation.OTHER, "sendReceipt", false, commandParameters);
      return command;
    }
    
    public BatchableQueueableCommand<Void,Void> getSendReceiptForIncomeCommand(PDORef<IncomeTransaction> income, String email, String phone) {
      Map<String, Object> commandParameters = new HashMap<String,Object>();
      commandParameters.put("income", income);
      commandParameters.put("email", email);
      commandParameters.put("phone", phone);
      BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.jobs.orders.commands.SendReceiptForIncomeCommand", PersistenceOperation.OTHER, "sendReceiptForIncome", false, commandParameters);
      command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, income)});
      return command;
    }
    
    /**
     * The map here has no email or phone key at all, while the three-argument overload always puts
     * both keys, possibly with null values.
     */
    public BatchableQueueableCommand<Void,Void> getSendReceiptForIncomeCommand(PDORef<IncomeTransaction> income) {
      Map<String, Object> commandParameters = new HashMap<String,Object>();
      commandParameters.put("income", income);
      BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.jobs.orders.commands.SendReceiptForIncomeCommand", PersistenceOperation.OTHER, "sendReceiptForIncome", false, commandParameters);
      command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, income)});
      return command;
    }
    
    
    /**
     * No arguments, but an empty map is still passed rather than null.
     */
    public BatchableQueueableCommand<DateTime,Void> getGetPreparationReminderTimeCommand() {
      Map<String, Object> commandParameters = new HashMap<String,Object>();
      BatchableQueueableCommand<DateTime,Void> command = new BatchableQueueableCommand<DateTime,Void>(this, "n4.metacompany.jobs.orders.commands.GetPreparationReminderTimeCommand", PersistenceOperation.OTHER, "getPreparationReminderTime", false, commandParameters);
      return command;
    }
 
    
    /**
     * This list is the one getIssueInvoiceForOrdersCommand passes as its allowed secondary
     * commands, not the command declared just below it; getCheckCheckoutStatusCommand uses
     * s_allowedSecondaryCommands_checkCheckoutStatus instead.
     */
    protected static final String[] s_allowedSecondaryCommands_issueInvoiceForOrders = new String[] { "n4.metacompany.common.commands.DeleteCommand#delete","n4.metacompany.ledger.commands.IncomeChangeInvoiceCommand#changeInvoice" };
    public static PrimarySecondaryCommand<Void,Void> getCheckCheckoutStatusCommand(PDORef<IncomeTransaction> income) {
      Map<String, Object> commandParameters = new HashMap<String,Object>();
      commandParameters.put("income", income);
      // The target URI is concatenated when the command is built, so it names the organization
      // context current at that moment, even if the command runs later.
      PrimarySecondaryCommand<Void,Void> command = new PrimarySecondaryCommand<Void,Void>(new StaticCommandReceiver(), "n4.metacompany.jobs.orders.commands.CheckCheckoutStatusCommand", PersistenceOperation.OTHER, "checkCheckoutStatus", false, commandParameters, "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/jobs_order", s_allowedSecondaryCommands_checkCheckoutStatus);
      command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, income)});
      return command;
    }
    
    public static Promise<CommandResult<Void,Void> ,CommandError> checkCheckoutStatus(PDORef<IncomeTransaction> income) {
      // Builds and executes in one step; callers that need to inspect or batch the command first
      // should call getCheckCheckoutStatusCommand instead.
      return CommandExecutor.executeCommand(getCheckCheckoutStatusCommand(income));
    }

    /**
     * Used by getIssueInvoiceForOrderContextWithItemsCommand. Its entries equal the
     * issueInvoiceForOrders list, but it is a separate array, so editing one leaves the other
     * unchanged.
     */
    protected static final String[] s_allowedSecondaryCommands_issueInvoiceForOrderContextWithItems = new String[] { "n4.metacompany.common.commands.DeleteCommand#delete","n4.metacompany.ledger.commands.IncomeChangeInvoiceCommand#changeInvoice" };
    public static PrimaryCommand<IncomeTransaction,DataList<? extends PersistableDataObject>> getIssueInvoiceForOrdersCommand(DataList<PDORef<Order>> orders, DataList<PDORef<IncomeTransaction>> plannedInvoices, Boolean proFormaInvoice, EntityRef entity, OrderAddress invoiceAddress, Boolean entertainmentExpenseReceipt, Boolean formalInvoice, String description, String receiptEmail, String receiptPhone, IDORef<Device2,PrintingService> printer, Boolean setDefault, DataList<PDORef<IncomeTransaction>> relatedInvoices, PricingEvaluationData pricingEvaluationData, DataList<PaymentOption> paymentOptions) {
      if(orders == null) {
        orders = new DataList<PDORef<Order>>();
      }
      if(plannedInvoices == null) {
        plannedInvoices = new DataList<PDORef<IncomeTransaction>>();
      }
      // Only proFormaInvoice among the Boolean flags gets a default, false;
      // entertainmentExpenseReceipt, formalInvoice and setDefault, like the other non-list
      // arguments, are passed on as given, including null.
      if(proFormaInvoice == null) {
        proFormaInvoice = Boolean.FALSE;
      }
      if(relatedInvoices == null) {
        relatedInvoices = new DataList<PDORef<IncomeTransaction>>();
      }
      Map<String, Object> commandParameters = new HashMap<String,Object>();
      commandParameters.put("orders", orders);
      commandParameters.put("plannedInvoices", plannedInvoices);
      commandParameters.put("proFormaInvoice", proFormaInvoice);
      commandParameters.put("entity", entity);
      commandParameters.put("invoiceAddress", invoiceAddress);
      commandParameters.put("entertainmentExpenseReceipt", entertainmentExpenseReceipt);
      commandParameters.put("formalInvoice", formalInvoice);
      commandParameters.put("description", description);
      commandParameters.put("receiptEmail", receiptEmail);
      commandParameters.put("receiptPhone", receiptPhone);
      commandParameters.put("printer", printer);
      commandParameters.put("setDefault", setDefault);
      commandParameters.put("relatedInvoices", relatedInvoices);
      commandParameters.put("pricingEvaluationData", pricingEvaluationData);
      commandParameters.put("paymentOptions", paymentOptions);
      PrimaryCommand<IncomeTransaction,DataList<? extends PersistableDataObject>> command = new PrimaryCommand<IncomeTransaction,DataList<? extends PersistableDataObject>>(new StaticCommandReceiver(), "n4.metacompany.jobs.orders.commands.IssueInvoiceForOrdersCommand", PersistenceOperation.OTHER, "issueInvoiceForOrders", false, commandParameters, "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/jobs_order", s_allowedSecondaryCommands_issueInvoiceForOrders);
      // The apply parameters are exactly the four arguments defaulted above, in declaration order.
      command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, orders), new ApplyCommandParameter(128, null, plannedInvoices), new ApplyCommandParameter(128, null, proFormaInvoice), new ApplyCommandParameter(128, null, relatedInvoices)});
      return command;
    }
    
    public static Promise<CommandResult<IncomeTransaction,DataList<? extends PersistableDataObject>> ,CommandError> issueInvoiceForOrders(DataList<PDORef<Order>> orders, DataList<PDORef<IncomeTransaction>> plannedInvoices, Boolean proFormaInvoice, EntityRef entity, OrderAddress invoiceAddress, Boolean entertainmentExpenseReceipt, Boolean formalInvoice, String description, String receiptEmail, String receiptPhone, IDORef<Device2,PrintingService> printer, Boolean setDefault, DataList<PDORef<IncomeTransaction>> relatedInvoices, PricingEvaluationData pricingEvaluationData, DataList<PaymentOption> paymentOptions) {
      return CommandExecutor.executeCommand(getIssueInvoiceForOrdersCommand(orders, plannedInvoices, proFormaInvoice, entity, invoiceAddress, entertainmentExpenseReceipt, formalInvoice, description, receiptEmail, receiptPhone, printer, setDefault, relatedInvoices, pricingEvaluationData, paymentOptions));
    }

    /**
     * Same defaults as getIssueInvoiceForOrdersCommand, plus unitItems becoming an empty list when
     * null.
     */
    public static PrimaryCommand<IncomeTransaction,DataList<? extends PersistableDataObject>> getIssueInvoiceForOrderContextWithItemsCommand(DataList<PDORef<Order>> orders, DataList<PDORef<IncomeTransaction>> plannedInvoices, DataList<FulfillmentUnitItem> unitItems, Boolean proFormaInvoice, EntityRef entity, OrderAddress invoiceAddress, Boolean entertainmentExpenseReceipt, Boolean formalInvoice, String description, String receiptEmail, String receiptPhone, IDORef<Device2,PrintingService> printer, Boolean setDefault, DataList<PDORef<IncomeTransaction>> relatedInvoices, PricingEvaluationData pricingEvaluationData, DataList<PaymentOption> paymentOptions) {
      if(orders == null) {
        orders = new DataList<PDORef<Order>>();
      }
      if(plannedInvoices == null) {
        plannedInvoices = new DataList<PDORef<IncomeTransaction>>();
      }
      if(unitItems == null) {
        unitItems = new DataList<FulfillmentUnitItem>();
      }
      if(proFormaInvoice == null) {
        proFormaInvoice = Boolean.FALSE;
      }
      if(relatedInvoices == null) {
        relatedInvoices = new DataList<PDORef<IncomeTransaction>>();
      }
      Map<String, Object> commandParameters = new HashMap<String,Object>();
      commandParameters.put("orders", orders);
      commandParameters.put("plannedInvoices", plannedInvoices);
      commandParameters.put("unitItems", unitItems);
      commandParameters.put("proFormaInvoice", proFormaInvoice);
      commandParameters.put("entity", entity);
      commandParameters.put("invoiceAddress", invoiceAddress);
      commandParameters.put("entertainmentExpenseReceipt", entertainmentExpenseReceipt);
      commandParameters.put("formalInvoice", formalInvoice);
      commandParameters.put("description", description);
      commandParameters.put("receiptEmail", receiptEmail);
      commandParameters.put("receiptPhone", receiptPhone);
      commandParameters.put("printer", printer);
      commandParameters.put("setDefault", setDefault);
      commandParameters.put("relatedInvoices", relatedInvoices);
      commandParameters.put("pricingEvaluationData", pricingEvaluationData);
      commandParameters.put("paymentOptions", paymentOptions);
      // Targets the same command class and method name as getIssueInvoiceForOrdersCommand; the
      // only differences are the extra unitItems parameter and the allowed secondary command list
      // passed.
      PrimaryCommand<IncomeTransaction,DataList<? extends PersistableDataObject>> command = new PrimaryCommand<IncomeTransaction,DataList<? extends PersistableDataObject>>(new StaticCommandReceiver(), "n4.metacompany.jobs.orders.commands.IssueInvoiceForOrdersCommand", PersistenceOperation.OTHER, "issueInvoiceForOrders", false, commandParameters, "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/jobs_order", s_allowedSecondaryCommands_issueInvoiceForOrderContextWithItems);
      command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, orders), new ApplyCommandParameter(128, null, plannedInvoices), new ApplyCommandParameter(128, null, unitItems), new ApplyCommandParameter(128, null, proFormaInvoice), new ApplyCommandParameter(128, null, relatedInvoices)});
      return command;
    }
    
    public static Promise<CommandResult<IncomeTransaction,DataList<? extends PersistableDataObject>> ,CommandError> issueInvoiceForOrderContextWithItems(DataList<PDORef<Order>> orders, DataList<PDORef<IncomeTransaction>> plannedInvoices, DataList<FulfillmentUnitItem> unitItems, Boolean proFormaInvoice, EntityRef entity, OrderAddress invoiceAddress, Boolean entertainmentExpenseReceipt, Boolean formalInvoice, String description, String receiptEmail, String receiptPhone, IDORef<Device2,PrintingService> printer, Boolean setDefault, DataList<PDORef<IncomeTransaction>> relatedInvoices, PricingEvaluationData pricingEvaluationData, DataList<PaymentOption> paymentOptions) {
      return CommandExecutor.executeCommand(getIssueInvoiceForOrderContextWithItemsCommand(orders, plannedInvoices, unitItems, proFormaInvoice, entity, invoiceAddress, entertainmentExpenseReceipt, formalInvoice, description, receiptEmail, receiptPhone, printer, setDefault, relatedInvoices, pricingEvaluationData, paymentOptions));
    }

    public static Command<Void,Void> getDeclineOrderCommand(PDORef<Document> document) {
      Map<String, Object> commandParameters = new HashMap<String,Object>();
      commandParameters.put("document", document);
      Command<Void,Void> command = new Command<Void,Void>(new StaticCommandReceiver(), "n4.metacompany.jobs.orders.commands.DeclineOrderCommand", PersistenceOperation.OTHER, "declineOrder", false, commandParameters, "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/jobs_order");
      command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, document)});
      return command;
    }
    
    public static Promise<CommandResult<Void,Void> ,CommandError> declineOrder(PDORef<Document> document) {
      return CommandExecutor.executeCommand(getDeclineOrderCommand(document));
    }

    /**
     * Neither context nor incomes is defaulted; a null argument reaches the command as null.
     */
    public static Command<IncomeEvaluationResult,Void> getEvaluateIncomesCommand(OrderEvaluationContext context, DataList<IncomeTransaction> incomes) {
      Map<String, Object> commandParameters = new HashMap<String,Object>();
      commandParameters.put("context", context);
      commandParameters.put("incomes", incomes);
      Command<IncomeEvaluationResult,Void> command = new Command<IncomeEvaluationResult,Void>(new StaticCommandReceiver(), "n4.metacompany.jobs.orders.commands.EvaluateIncomesCommand", PersistenceOperation.OTHER, "evaluateIncomes", false, commandParameters, "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/jobs_order");
      command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, context), new ApplyCommandParameter(128, null, incomes)});
      return command;
    }
    
    public static Promise<CommandResult<IncomeEvaluationResult,Void> ,CommandError> evaluateIncomes(OrderEvaluationContext context, DataList<IncomeTransaction> incomes) {
      return CommandExecutor.executeCommand(getEvaluateIncomesCommand(context, incomes));
    }

    /**
     * pickupID is passed through unchanged, null or empty included.
     */
    public static Command<ResolvePickupIDResult,Void> getResolvePickupIDCommand(String pickupID) {
      Map<String, Object> commandParameters = new HashMap<String,Object>();
      commandParameters.put("pickupID", pickupID);
      Command<ResolvePickupIDResult,Void> command = new Command<ResolvePickupIDResult,Void>(new StaticCommandReceiver(), "n4.metacompany.jobs.orders.commands.ResolvePickupIDCommand", PersistenceOperation.OTHER, "resolvePickupID", false, commandParameters, "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/jobs_order");
      command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, pickupID)});
      return command;
    }
    
    public static Promise<CommandResult<ResolvePickupIDResult,Void> ,CommandError> resolvePickupID(String pickupID) {
      return CommandExecutor.executeCommand(getResolvePickupIDCommand(pickupID));
    }

    /**
     * resources and duration are not defaulted; a null list reaches the command as null.
     */
    public static Command<DataList<String>,Void> getGetResourcesInUseCommand(DataList<PDORef<? extends AbstractTimeBasedResource>> resources, TimeSpan duration) {
      Map<String, Object> commandParameters = new HashMap<String,Object>();
      commandParameters.put("resources", resources);
      commandParameters.put("duration", duration);
      Command<DataList<String>,Void> command = new Command<DataList<String>,Void>(new StaticCommandReceiver(), "n4.metacompany.jobs.orders.commands.GetResourcesInUseCommand", PersistenceOperation.OTHER, "getResourcesInUse", false, commandParameters, "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/jobs_order");
      command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, resources), new ApplyCommandParameter(128, null, duration)});
      return command;
    }
    
    public static Promise<CommandResult<DataList<String>,Void> ,CommandError> getResourcesInUse(DataList<PDORef<? extends AbstractTimeBasedResource>> resources, TimeSpan duration) {
      return CommandExecutor.executeCommand(getGetResourcesInUseCommand(resources, duration));
    }

    /**
     * The command class comes from the settings package, but the target URI names the order
     * collection, which is what ties this call to orders.
     */
    public static Command<OrgObjectDefaults,Void> getGetDefaultsCommand() {
      Map<String, Object> commandParameters = new HashMap<String,Object>();
      Command<OrgObjectDefaults,Void> command = new Command<OrgObjectDefaults,Void>(new StaticCommandReceiver(), "n4.metacompany.settings.commands.GetDefaultsCommand", PersistenceOperation.OTHER, "getDefaults", false, commandParameters, "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/jobs_order");
      return command;
    }
    
    public static Promise<CommandResult<OrgObjectDefaults,Void> ,CommandError> getDefaults() {
      return CommandExecutor.executeCommand(getGetDefaultsCommand());
    }

    @Override
    public PDORef<Order> getDOReference(boolean createIfMissing) {
      return _getDOReference(OrderDORef.class,createIfMissing);
    }
    public OrderDORef getOrderDOReference(boolean createIfMissing) {
      // The cast fails with ClassCastException at run time if the returned reference is not an
      // OrderDORef, so the class passed must stay OrderDORef.class.
      return (OrderDORef)_getDOReference(OrderDORef.class,createIfMissing);
    }
        @Override
    public N4URI getTargetURI() {
        // Built from the organization this order belongs to, whereas getN4URI and the static
        // commands use the current organization context; the two differ when an order from another
        // organization is handled. The collection name must stay "jobs_order" in both.
        return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "jobs_order", getID());
    }
    /**
     * Must produce the same string that the static command builders concatenate inline; changing
     * one without the others sends them to different collections.
     */
    public static String getN4URI() {
        return "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/jobs_order";
    }
    
    /**
     * The URI names the current organization context, not any organization taken from the ID.
     */
    public static Promise<Order, ?> loadByID(String id) {
      return PersistableDataObject._loadByID(Order.getN4URI(), id);
    }
}
